/*
 * Overloads that resolve the sync view from a UIController or an ActionBase and forward the UI
 * code to the view-layer helper of the same name. N4BatchUpdater, in this package, calls the
 * delayed forms.
 */
package com.n4.framework.ui.controller.util;

import com.n4.framework.ui_api.app.actions.ActionBase;
import com.n4.framework.ui_api.app.controllers.UIController;

public class N4UISyncWithUIThread {
	
	public static final void syncWithUIThread(UIController controller, com.n4.framework.view.util.N4UISyncWithUIThread.UICode uiCode) {
		com.n4.framework.view.util.N4UISyncWithUIThread.syncWithUIThread(controller.impl_getSyncView(), uiCode);
	}
	
	/**
	 * The delay is passed on unchanged; N4BatchUpdater passes its int delay, which widens to long
	 * here.
	 */
	public static final void syncDelayedWithUIThread(UIController controller, long delay, com.n4.framework.view.util.N4UISyncWithUIThread.UICode uiCode) {
		com.n4.framework.view.util.N4UISyncWithUIThread.syncDelayedWithUIThread(controller.impl_getSyncView(), delay, uiCode);
	}

    /**
     * Action overloads let callers holding only an ActionBase, as in N4BatchUpdater's second
     * constructor, reach the same helper.
     */
    public static final void syncWithUIThread(ActionBase action, com.n4.framework.view.util.N4UISyncWithUIThread.UICode uiCode) {
        com.n4.framework.view.util.N4UISyncWithUIThread.syncWithUIThread(action.impl_getSyncView(), uiCode);
    }
    
    public static final void syncDelayedWithUIThread(ActionBase action, long delay, com.n4.framework.view.util.N4UISyncWithUIThread.UICode uiCode) {
        com.n4.framework.view.util.N4UISyncWithUIThread.syncDelayedWithUIThread(action.impl_getSyncView(), delay, uiCode);
    }
	

}
