/*
 * Dashboard UI component whose widgets and behaviour come from its delegate.
 */
package com.n4.framework.ui_api.ui.content.dashboard;

import com.n4.framework.ui_api.ui.IUIComponent;

public class DashboardContent implements IUIComponent {

    public DashboardContentDelegate delegate;
}
