/*
 * Base for dashboard chart tiles that owns the chart content view and shows or hides it as the
 * base component reports data. It routes plot-area clicks back to the component. It also passes
 * the chart sub-configuration to the content view before the base class handles the full
 * configuration.
 */
package com.n4.framework.view.dashboard;

import android.content.Context;
import android.view.View;

import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4DashboardChartComponentType;

public abstract class N4DashboardChartComponentView<T> extends N4DashboardComponentBaseView<T> {

	protected N4DashboardChartComponentContentView m_contentView;
	
	public N4DashboardChartComponentView(Context context) {
		super(context);
		m_contentView = new N4DashboardChartComponentContentView(context);
		// Starts hidden so that no empty chart appears before the first onShowData.
		m_contentView.setViewVisibility(View.GONE);
		this.addView(m_contentView);
	}
	
	
	@Override
	protected void setComponentActionable(Boolean actionable) {
		m_contentView.getPlotAreaView().setOnActionClickInternalListener(this);
		m_contentView.getPlotAreaView().setActionable(actionable);
		m_contentView.getLegendView().setActionable(Boolean.TRUE);
	}
	
	@Override
	protected void onShowData(T data) {	
		m_contentView.setViewVisibility(View.VISIBLE);
	}
	
	@Override
	protected void onHideData() {
		m_contentView.setViewVisibility(View.GONE);
	}

	@Override
	public void onUpdateConfig(N4BoxType config) {
		N4DashboardChartComponentType chartConfig = (N4DashboardChartComponentType) config;
		m_contentView.updateConfig(chartConfig.get_Chart());
		
		super.onUpdateConfig(config);
	}

}
