/*
 * Connects a line chart dashboard tile to a LineChartComponent. setAPI stores the component and
 * calls handleAPI. Chart data is then requested from the component's delegate and placed into the
 * chart content view before the base class continues showing it. Activation checks and activation
 * handling also go to that delegate.
 */
package com.n4.framework.view.dashboard;

import android.content.Context;

import com.n4.framework.async.Promise;
import com.n4.framework.ui_api.ui.data.chart.line.LineChartData;
import com.n4.framework.ui_api.ui.widgets.components.chart.line.LineChartComponent;

public class N4DashboardLineChartComponentView extends N4DashboardChartComponentView<LineChartData>
{
	private LineChartComponent m_api = null;
	
	public N4DashboardLineChartComponentView(Context context)
	{
		super(context);
	}
	
	public void setAPI(LineChartComponent api)
	{
		m_api = api;
		
		handleAPI();
	}

	@Override
	protected Promise<LineChartData, ?> onRequestData()
	{
		// With no component or no delegate, no promise is returned and activation is refused in
		// canActivateComponent below.
		if (m_api != null && m_api.delegate != null)
			return m_api.delegate.getChartData(m_api);
		else
			return null;
	}
	
	@Override
	protected void onShowData(LineChartData chartData)
	{
		m_contentView.setLineChartData(chartData);
		
		super.onShowData(chartData);
	}
	
	@Override
	protected boolean canActivateComponent()
	{
		if (m_api != null && m_api.delegate != null)
			return m_api.delegate.canActivateComponent(m_api);
		else
			return false;
	}

	@Override
	protected void onComponentActivated()
	{
		if (m_api != null && m_api.delegate != null)
			m_api.delegate.handleComponentActivation(m_api);
	}
}
