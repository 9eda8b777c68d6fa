/*
 * Builds a row of action cells from a list of actions. Up to a configured maximum are shown one by
 * one, each preceded by a divider, and any remaining actions are gathered into one overflow cell.
 * Views are only built once the maximum is known from config, so actions set earlier wait until
 * onUpdateConfig, and a changed maximum rebuilds the row. Dividers and action cells each get their
 * own part of the area config.
 */
package com.n4.framework.view.content;

import android.content.Context;

import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4CollectionItemActionAreaType;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.N4ViewHandler;
import com.n4.framework.view.widget.N4DividerView;

public class N4CollectionItemActionAreaView extends N4FlowLayout {
    /**
     * -1 means no config has been applied yet, and no views are built until the value changes.
     */
    private int m_maxActionsShown = -1;
    private ActionItem[] m_actionItems;

    public N4CollectionItemActionAreaView(Context context) {
        super(context);
    }

    public void setActions(ActionItem[] actionItems) {
        m_actionItems = actionItems;
        createActionViews();
        requestLayout();
    }

    private void createActionViews() {
        if (-1 == m_maxActionsShown) {
            return;
        }
        // All existing children are removed, so each call rebuilds the row from scratch; a null
        // action list leaves the row empty.
        removeAllViews();
        if (m_actionItems == null) {
            return;
        }
        Context context = getContext();
        int size = m_actionItems.length;
        int maxActions = m_maxActionsShown;
        if (maxActions >= size) {
            maxActions = size;
        }
        int i;
        // size counts the actions not yet placed. With 5 actions and a maximum of 2, actions 0 and
        // 1 are shown and size is left at 3, so actions 2 to 4 go into one overflow cell. A
        // maximum of 0 puts every action into the overflow cell, and a maximum at or above the
        // length leaves no overflow cell.
        for (i = 0; i < maxActions; i++, size--) {
            addDivider();
            N4CollectionItemActionAreaActionView actionView = new N4CollectionItemActionAreaActionView(context);
            actionView.setAction(m_actionItems[i]);
            addItem(actionView);
        }
        if (size > 0) {
            addDivider();
            N4CollectionItemActionAreaActionView actionView = new N4CollectionItemActionAreaActionView(context);
            ActionItem[] restActions = new ActionItem[size];
            System.arraycopy(m_actionItems, i, restActions, 0, size);
            actionView.setMoreActions(restActions);
            addItem(actionView);
        }
    }

    @Override
    protected void onUpdateItemConfig(N4BoxType config, N4ViewHandler viewHandler) {
        N4CollectionItemActionAreaType areaConfig = (N4CollectionItemActionAreaType)config;
        // Each child type gets the matching part of the area config.
        if (viewHandler instanceof N4DividerView) {
            viewHandler.updateConfig(areaConfig.get_Divider());
        }
        else if (viewHandler instanceof N4CollectionItemActionAreaActionView) {
            viewHandler.updateConfig(areaConfig.get_Action());
        }
        else {
            super.onUpdateItemConfig(areaConfig, viewHandler);
        }
    }

    @Override
    protected void onUpdateConfig(N4BoxType config) {
        N4CollectionItemActionAreaType areaConfig = (N4CollectionItemActionAreaType)config;
        int oldValue = m_maxActionsShown;
        m_maxActionsShown = areaConfig.get_maxActionsShown();
        if (oldValue != m_maxActionsShown) {
            createActionViews();
        }
        super.onUpdateConfig(areaConfig);
    }
}
