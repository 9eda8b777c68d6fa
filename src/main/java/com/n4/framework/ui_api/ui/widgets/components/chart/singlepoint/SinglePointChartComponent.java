package com.n4.framework.ui_api.ui.widgets.components.chart.singlepoint;

import android.content.Context;

import com.n4.framework.ui_api.ui.data.chart.singlepoint.SinglePointChartType;
import com.n4.framework.ui_api.ui.widgets.components.ComponentBase;
import com.n4.framework.view.dashboard.N4DashboardSinglePointChartComponentView;

/**
 * Represents a chart with a single point in time or value category
 */
public class SinglePointChartComponent extends ComponentBase {
		
	/**
	 * The type of the chart to display
	 */
	public SinglePointChartType type = SinglePointChartType.BAR;
	
	/**
	 * Data delegate
	 */
	public SinglePointChartComponentDelegate delegate;
	
	@Override
	public N4DashboardSinglePointChartComponentView impl_createView(Context context) {
		// Each call builds a new view bound to this component; type is BAR unless it has been
		// assigned another value.
		N4DashboardSinglePointChartComponentView chart = new N4DashboardSinglePointChartComponentView(context);
		chart.setAPI(this);
		return chart;
	}
}
