/*
 * Plain data for one switcher tab: identifier, icon, label, and the controller to show. The
 * switcher matches tabs by reference, not by identifier, and the exception message for an unknown
 * tab includes the identifier and label.
 */
package com.n4.framework.ui_api.app.controllers.views.viewswitcher;

import com.n4.framework.ui_api.ui.IUIComponent;

public class ViewSwitcherTab implements IUIComponent {

    // -- Tab: fields --

    // Info

    public String identifier;
    public String icon;
    public String label;

    // Action

    public UsableInViewSwitcher controller;

    // -- Module: Basic --

    public ViewSwitcherTab() {

    }

    public ViewSwitcherTab(final String identifier, final String icon, final String label, final UsableInViewSwitcher controller) {
        this.identifier = identifier;
        this.icon = icon;
        this.label = label;
        this.controller = controller;
    }

}
