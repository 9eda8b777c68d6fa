/*
 * Provides a flow layout for a dashboard page and adds nothing beyond the base constructor.
 */
package com.n4.framework.view.desktop;

import android.content.Context;

import com.n4.framework.view.N4FlowLayout;

public class N4DesktopDashboardPageView extends N4FlowLayout {
	public N4DesktopDashboardPageView(Context context) {
		super(context);
	}
}
