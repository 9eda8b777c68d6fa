/*
 * Describes an add-item action by title, an optional icon and an optional slide navigation flag;
 * clicking it fires onActivated with the item itself as the payload.
 */
package com.n4.framework.view.templatebasedlists;

import android.view.View;

import com.n4.framework.ui_api.ui.events.EventDelegate;
import com.n4.framework.view.N4OnActionClickListener;

public class N4AddItemActionItem implements N4OnActionClickListener {
    public final String title;
    public final String icon;

    /**
     * Boxed so that null, which the first constructor leaves, stays distinct from true and false.
     */
    public final Boolean slideInOutNavigation;

    public final EventDelegate<N4AddItemActionItem> onActivated = new EventDelegate<>();

    public N4AddItemActionItem(String title) {
        this.title = title;
        icon = null;
        slideInOutNavigation = null;
    }

    public N4AddItemActionItem(String title, Boolean slideInOutNavigation) {
        this.title = title;
        icon = null;
        this.slideInOutNavigation = slideInOutNavigation;
    }

    public N4AddItemActionItem(String title, String icon, Boolean slideInOutNavigation) {
        this.title = title;
        this.icon = icon;
        this.slideInOutNavigation = slideInOutNavigation;
    }

    /**
     * The source view is ignored; every click fires the event with this item.
     */
    public void onActionClick(View source){
        onActivated.onEvent(this);
    }
}
