/*
 * Whether switcher tabs show an icon alone or with a label.
 */
package com.n4.framework.ui_api.app.controllers.views.viewswitcher;

public enum ViewSwitcherDisplayMode {

    ICON_ONLY, ICON_AND_LABEL

}
