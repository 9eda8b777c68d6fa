/*
 * A flexible-width circle gauge component with a public data delegate that callers set.
 * impl_createView builds a fresh gauge view and passes this component to it.
 */
package com.n4.framework.ui_api.ui.widgets.components.circlegauge;

import android.content.Context;

import com.n4.framework.ui_api.ui.widgets.components.FlexibleWidthComponent;
import com.n4.framework.view.dashboard.N4DashboardCircleGaugeComponentView;

/**
 * Represents a circle style gauge.
 */
public class CircleGaugeComponent extends FlexibleWidthComponent {
	
	/**
	 * Gauge data delegate
	 */
	public CircleGaugeComponentDelegate delegate;

	@Override
	public N4DashboardCircleGaugeComponentView impl_createView(Context context) {
		N4DashboardCircleGaugeComponentView gauge = new N4DashboardCircleGaugeComponentView(context);
		gauge.setAPI(this);
		// A new view is built on every call; this class keeps no reference to it.
		return gauge;
	}
}
