/*
 * Builds a widget footer with one action view for each action item, and gives each of them the
 * footer's action config.
 */
package com.n4.framework.view.dashboard;

import android.content.Context;

import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4DashboardWidgetFooterType;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.N4ViewHandler;

public class N4DashboardWidgetFooterView extends N4FlowLayout {

    public N4DashboardWidgetFooterView(final Context context) {
        super(context);
    }

    public void setAPI(final ActionItem[] actionItems) {
        // Existing action views are cleared first; a null array leaves the footer empty.
        removeAllItems();
        if (actionItems != null) {
            final Context context = getContext();
            for (final ActionItem actionItem : actionItems) {
                final N4DashboardWidgetFooterActionView actionView = new N4DashboardWidgetFooterActionView(context);
                actionView.setAPI(actionItem);
                // Items keep the order of the array.
                addItem(actionView);
            }
        }

    }

    @Override
    public void onUpdateItemConfig(final N4BoxType config, final N4ViewHandler itemHandler) {
        final N4DashboardWidgetFooterType configuration = (N4DashboardWidgetFooterType) config;
        // Every action view gets the same action section of the footer config.
        if (itemHandler instanceof N4DashboardWidgetFooterActionView) {
            itemHandler.updateConfig(configuration.get_Action());
        } else {
            super.onUpdateItemConfig(config, itemHandler);
        }
    }

}
