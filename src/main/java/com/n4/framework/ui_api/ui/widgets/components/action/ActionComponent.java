package com.n4.framework.ui_api.ui.widgets.components.action;

import android.content.Context;

import com.n4.framework.ui_api.ui.widgets.components.FlexibleWidthComponent;
import com.n4.framework.view.dashboard.N4DashboardActionComponentView;

/**
 * Represents a quick action button as part of a widget.
 */
public class ActionComponent extends FlexibleWidthComponent {

	/**
	 * The filename of an icon/image
	 */
	public String icon;
	
	public ActionComponentDelegate delegate;

	@Override
	public N4DashboardActionComponentView impl_createView(Context context) {
		// A new view is built and bound to this component on every call; nothing here caches or
		// reuses it.
		N4DashboardActionComponentView view = new N4DashboardActionComponentView(context);
		view.setAPI(this);
		return view;
	}
}
