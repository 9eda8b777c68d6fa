/*
 * Lays out a row of action views and routes configuration to them by child type. setAPI rebuilds
 * the children from an ActionItem array. onChildViewAdded makes every menu-anchor child use this
 * view as its popover properties provider. onUpdateItemConfig gives each child the Action or
 * Divider part of the area's config. Because the area implements getProperties, anchor views
 * placed here read their popover settings from an action config.
 */
package com.n4.framework.view.widget;

import android.content.Context;
import android.view.View;

import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.uidl.generated.N4ActionAreaType;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4anchoredSystemPopover;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.N4ViewHandler;
import com.n4.framework.view.N4ViewHelper;

public class N4ActionAreaView extends N4FlowLayout implements N4ActionsMenuAnchoredSystemPopoverPropertiesProvider {

    public N4ActionAreaView(Context context) {
        super(context);
    }

    /**
     * Existing items are removed first, so a second call replaces the row instead of extending it.
     * A null array leaves the area empty. Each item gets its own N4IconBoxView, added in array
     * order.
     */
    public void setAPI(ActionItem[] a_items) {
        removeAllItems();

        if (a_items != null) {
            Context context = getContext();

            for (ActionItem item : a_items) {
                N4IconBoxView v_iconBoxView = new N4IconBoxView(context);
                v_iconBoxView.setAPI(item);
                addItem(v_iconBoxView);
            }
        }
    }

    /**
     * The anchor is built with this view as its properties provider. useMoreIcon later decides, in
     * onUpdateItemConfig, whether the config's more icon replaces its icon.
     */
    public N4IconActionsMenuAnchorView createIconActionMenuAnchorView(boolean a_associateMoreButton, boolean a_useGridLayout) {
        N4IconActionsMenuAnchorView v_anchorView = new N4IconActionsMenuAnchorView(getContext(), this);
        v_anchorView.useMoreIcon = a_associateMoreButton;
        v_anchorView.setGridContent(a_useGridLayout);
        return v_anchorView;
    }

    @Override
    public void onChildViewAdded(View parent, View child) {
        super.onChildViewAdded(parent, child);

        // Anchors added by any path, not only through createIconActionMenuAnchorView, get this
        // view as provider, so getProperties serves every anchor child.
        if (child instanceof N4IconActionsMenuAnchorView) {
            ((N4IconActionsMenuAnchorView)child).setPropertiesProvider(this);
        }

        N4ViewHelper.addItemDividerHandling(this, child);
    }

    @Override
    public void onChildViewRemoved(View parent, View child) {
        super.onChildViewRemoved(parent, child);
        N4ViewHelper.removeItemDividerHandling(this, child);
    }

    @Override
    public N4anchoredSystemPopover getProperties(N4BoxType a_boxConfig) {
        // Any other config type yields null, so the popover receives no anchored properties from
        // this area.
        if (a_boxConfig instanceof N4ActionAreaType.N4ActionConfig) {
            return ((N4ActionAreaType.N4ActionConfig)a_boxConfig).get_anchoredSystemPopover();
        }

        return null;
    }

    @Override
    protected void onUpdateItemConfig(N4BoxType a_boxConfig, N4ViewHandler a_view) {
        N4ActionAreaType v_config = (N4ActionAreaType)a_boxConfig;

        // Anchor views get the same Action config as plain icons. Only anchors created with a more
        // button also take the more icon. Children of no listed type fall back to the base
        // handling.
        if (a_view instanceof N4IconActionsMenuAnchorView) {
            N4IconActionsMenuAnchorView v_actionMenuView = (N4IconActionsMenuAnchorView)a_view;
            a_view.updateConfig(v_config.get_Action());

            if (v_actionMenuView.useMoreIcon) {
                v_actionMenuView.setIconIdentifier(v_config.get_Action().get_moreIcon());
            }
        }
        else if (a_view instanceof N4IconBoxView) {
            a_view.updateConfig(v_config.get_Action());
        }
        else if (a_view instanceof N4DividerView) {
            a_view.updateConfig(v_config.get_Divider());
        }
        else {
            super.onUpdateItemConfig(a_boxConfig, a_view);
        }
    }
}
