package com.n4.framework.ui_api.ui.widgets.components.summary;

import android.content.Context;

import com.n4.framework.ui_api.ui.widgets.components.FlexibleWidthComponent;
import com.n4.framework.view.dashboard.N4DashboardSummaryComponentView;

/**
 * Represents a summary of key:value pair data.
 *
 */
public class SummaryComponent extends FlexibleWidthComponent {
	
	/**
	 * Data delegate for this summary component
	 * Can be an instance of {@link StaticSummaryComponentDelegate}
	 */
	public SummaryComponentDelegate delegate;
	
	/**
	 * Use this constructor when the data is provided by the delegate
	 */
	public SummaryComponent() {
		
	}
	@Override
	public N4DashboardSummaryComponentView impl_createView(Context context) {
		// Each call builds a new view bound to this component; data comes only through the
		// delegate field.
		N4DashboardSummaryComponentView summary = new N4DashboardSummaryComponentView(context);
		summary.setAPI(this);
		return summary;
	}
}
