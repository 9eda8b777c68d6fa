package com.n4.framework.ui_api.app.controllers.views.viewswitcher;

/**
 * Marker interface for controllers which can be used in {@link ViewSwitcherController}s.
 */
public interface UsableInViewSwitcher {

}
