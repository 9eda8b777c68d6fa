/*
 * A line chart component whose data comes from a public delegate. Each call to impl_createView
 * builds a new line chart view and passes this component to it through setAPI.
 */
package com.n4.framework.ui_api.ui.widgets.components.chart.line;

import android.content.Context;

import com.n4.framework.ui_api.ui.widgets.components.ComponentBase;
import com.n4.framework.view.dashboard.N4DashboardLineChartComponentView;

/**
 * Represents a line-based chart component
 */
public class LineChartComponent extends ComponentBase {
		
	/**
	 * Data delegate
	 */
	public LineChartComponentDelegate delegate;
	
	
	@Override
	public N4DashboardLineChartComponentView impl_createView(Context context) {
		N4DashboardLineChartComponentView chart = new N4DashboardLineChartComponentView(context);
		// The view is handed this component, not the delegate, so it can reach the delegate field
		// as set at that point.
		chart.setAPI(this);
		return chart;
	}
}
