/*
 * Dashboard chart tile for a single data point. Its data and activation come from the delegate of
 * the SinglePointChartComponent set through setAPI. The component's type chooses how the content
 * view draws the value.
 */
package com.n4.framework.view.dashboard;

import android.content.Context;

import com.n4.framework.async.Promise;
import com.n4.framework.ui_api.ui.data.chart.singlepoint.SinglePointChartData;
import com.n4.framework.ui_api.ui.data.chart.singlepoint.SinglePointChartType;
import com.n4.framework.ui_api.ui.widgets.components.chart.singlepoint.SinglePointChartComponent;

public class N4DashboardSinglePointChartComponentView extends N4DashboardChartComponentView<SinglePointChartData>
{
	private SinglePointChartComponent m_api = null;
	
	public N4DashboardSinglePointChartComponentView(Context context)
	{
		super(context);
	}
	
	public void setAPI(SinglePointChartComponent api)
	{
		m_api = api;
		
		handleAPI();
	}

	@Override
	protected Promise<SinglePointChartData, ?> onRequestData()
	{
		if (m_api != null && m_api.delegate != null)
			return m_api.delegate.getChartData(m_api);
		else
			return null;
	}
	
	@Override
	protected void onShowData(SinglePointChartData chartData)
	{
		// With no component set, the content view falls back to the BAR type so the data can still
		// be drawn. The base class then finishes showing it.
		if (m_api != null)
			m_contentView.setSinglePointChartData(m_api.type, chartData);
		else
			m_contentView.setSinglePointChartData(SinglePointChartType.BAR, chartData);
		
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
