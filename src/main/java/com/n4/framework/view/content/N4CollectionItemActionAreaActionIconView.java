/*
 * Icon anchor in a collection item's action area that either runs one action directly or opens a
 * system popover listing several overflow actions. setAction and setMoreActions each clear the
 * other's field, so the last call decides the mode. When the popover is filled, this view
 * registers itself as the click listener of the popover's list body and as the list's data
 * provider. List item clicks therefore come back to onActionClick, which closes the popover and
 * then triggers the chosen item.
 */
package com.n4.framework.view.content;

import android.content.Context;
import android.view.View;

import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4CollectionItemActionAreaType;
import com.n4.framework.uidl.generated.N4anchoredSystemPopover;
import com.n4.framework.util.I18N;
import com.n4.framework.view.popup.N4SystemPopoverView;
import com.n4.framework.view.templatebasedlists.N4LabelBasedActionListView;
import com.n4.framework.view.templatebasedlists.N4LabelBasedListDataProvider;
import com.n4.framework.view.templatebasedlists.N4LabelBasedListItemView;
import com.n4.framework.view.widget.N4ActionsMenuAnchoredSystemPopoverPropertiesProvider;
import com.n4.framework.view.widget.N4ActionsMenuSystemPopoverViewDataProvider;
import com.n4.framework.view.widget.N4IconActionsMenuAnchorView;

import java.util.Arrays;
import java.util.Collections;

public class N4CollectionItemActionAreaActionIconView extends N4IconActionsMenuAnchorView implements N4ActionsMenuSystemPopoverViewDataProvider, N4LabelBasedListDataProvider<ActionItem> {
    private ActionItem[] m_actionItems;
    private ActionItem m_actionItem;

    public N4CollectionItemActionAreaActionIconView(Context context) {
        // The popover properties come from the box config, which must be an N4IconConfig for the
        // cast to succeed.
        super(context, new N4ActionsMenuAnchoredSystemPopoverPropertiesProvider() {
            @Override
            public N4anchoredSystemPopover getProperties(N4BoxType boxConfig) {
                return  ((N4CollectionItemActionAreaType.N4ActionConfig.N4IconConfig)boxConfig).get_anchoredSystemPopover();
            }
        });
        setFillSystemPopoverViewDataProvider(this);
    }

    public void setMoreActions(ActionItem[] actionItems) {
        // The icon is left unchanged here; only a single action sets its own icon.
        m_actionItems = actionItems;
        m_actionItem = null;
    }

    public void setAction(ActionItem actionItem) {
        m_actionItem = actionItem;
        m_actionItems = null;
        // actionItem must not be null, since its icon is read right away.
        setIconIdentifier(actionItem.icon, true);
    }

    @Override
    public String getLabelFor(ActionItem item) {
        return item.title;
    }

    @Override
    public String getIconIDFor(ActionItem item) {
        return item.icon;
    }

    @Override
    public String getGlobalListLabel() {
        return I18N.translate("n4.ui.generic.collections.itemActionArea.moreAction.labelbasedlist.title.default");
    }

    @Override
    public void fillSystemPopoverView(N4SystemPopoverView systemPopoverView) {
        systemPopoverView.getListOverlayBodyView().setOnActionClickInternalListener(this);
        N4LabelBasedActionListView<ActionItem> actionListView = new N4LabelBasedActionListView<>(getContext());
        systemPopoverView.getListOverlayBodyView().addItem(actionListView);
        actionListView.setListDataProvider(this, null, null);
        // Without overflow items the list still gets a source, an empty one.
        if (m_actionItems != null) {
            actionListView.setSource(Arrays.asList(m_actionItems));
        }
        else {
            actionListView.setSource(Collections.<ActionItem>emptyList());
        }
    }

    @Override
    public void onActionClick(View view) {
        if (view instanceof N4LabelBasedListItemView) {
            N4LabelBasedListItemView actionView = (N4LabelBasedListItemView)view;
            // The popover is closed before the item's handler runs.
            showPopover(false);
            Object item = actionView.getItem();
            if (item instanceof ActionItem) {
                ActionItem actionItem = (ActionItem)item;
                actionItem.onTriggered.onEvent(actionItem);
            }
        }
        else if (view == this) {
           // A click on the icon itself runs the single action if one is set, and otherwise opens
           // the overflow popover; with neither set, nothing happens.
           if (m_actionItem != null) {
               m_actionItem.onTriggered.onEvent(m_actionItem);
           }
           else if (m_actionItems != null) {
               showPopover(true);
           }

        }
        else {
            // Other views fall back to the anchor view's own click handling.
            super.onActionClick(view);
        }
    }
}
