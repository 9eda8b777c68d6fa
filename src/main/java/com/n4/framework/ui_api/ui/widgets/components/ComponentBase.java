/*
 * Base for dashboard widget components: a public identifier plus a view factory each subclass must
 * implement.
 */
package com.n4.framework.ui_api.ui.widgets.components;

import android.content.Context;

import com.n4.framework.ui_api.ui.widgets.WidgetDataSetDescription;
import com.n4.framework.view.dashboard.N4DashboardComponentBaseView;

public abstract class ComponentBase {
	public String identifier;
	
	/**
	 * Returns null here; subclasses may override to expose a data set.
	 */
	public WidgetDataSetDescription getCurrentDataSet() {
		return null;
	}
	public abstract N4DashboardComponentBaseView<?> impl_createView(Context context);
}
