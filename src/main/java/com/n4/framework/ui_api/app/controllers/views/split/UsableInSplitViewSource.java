package com.n4.framework.ui_api.app.controllers.views.split;

/**
 * Marker interface for controllers which can be used as source views in {@link SplitViewController}s.
 */
public interface UsableInSplitViewSource {

}
