/*
 * Raises onSwitchedToTab with the tab and its cause each time a tab action runs, then hands the
 * action to the base view switcher, so UI tests can observe tab switches.
 */
package com.n4.framework.view.test;

import android.content.Context;

import com.n4.framework.async.Promise;
import com.n4.framework.ui_api.app.controllers.views.viewswitcher.ViewSwitcherTab;
import com.n4.framework.ui_api.ui.UIEventCause;
import com.n4.framework.ui_api.ui.events.EventDelegate2;
import com.n4.framework.view.switcher.N4ViewSwitcherView;

public class N4UITestViewSwitcherView extends N4ViewSwitcherView {

    public final EventDelegate2<N4UITestViewSwitcherView,ViewSwitcherTab,UIEventCause> onSwitchedToTab = new EventDelegate2<N4UITestViewSwitcherView, ViewSwitcherTab, UIEventCause>();

    /**
     * Constructor.
     *
     * @param context Context.
     */
    public N4UITestViewSwitcherView(Context context) {
        super(context);
    }

    public Promise<Void,?> onTabAction(ViewSwitcherTab tab,UIEventCause cause) {
        // Listeners are notified before the base action runs, and the base promise is returned
        // unchanged.
        onSwitchedToTab.onEvent(this,tab,cause);
        return super.onTabAction(tab,cause);
    }
}
