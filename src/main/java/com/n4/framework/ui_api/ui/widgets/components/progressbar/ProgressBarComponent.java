/*
 * A flexible-width linear progress bar whose data comes from a public delegate. impl_createView
 * builds a new progress bar view and links it to this component through setAPI.
 */
package com.n4.framework.ui_api.ui.widgets.components.progressbar;

import android.content.Context;

import com.n4.framework.ui_api.ui.widgets.components.FlexibleWidthComponent;
import com.n4.framework.view.dashboard.N4DashboardProgressBarComponentView;

/**
 * Represents a linear progress bar
 */
public class ProgressBarComponent extends FlexibleWidthComponent {
	
	/**
	 * Data delegate
	 */
	public ProgressBarComponentDelegate delegate;
	
	@Override
	public N4DashboardProgressBarComponentView impl_createView(Context context) {
		N4DashboardProgressBarComponentView chart = new N4DashboardProgressBarComponentView(context);
		// The view is given the component rather than the delegate, so the delegate can still be
		// reassigned afterward.
		chart.setAPI(this);
		return chart;
	}
}
