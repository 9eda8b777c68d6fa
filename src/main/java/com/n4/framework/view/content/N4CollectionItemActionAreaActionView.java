/*
 * Flow-layout cell that wraps one icon anchor, passes the action data on to it, and keeps a type
 * that picks the visual state: regular, destructive or overflow. A type change requests a state
 * update, and onUpdateStates adds one flag for each type. Its config is an action config, and the
 * icon part of that config configures the icon view.
 */
package com.n4.framework.view.content;

import android.content.Context;

import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.uidl.N4States;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4CollectionItemActionAreaType;
import com.n4.framework.view.N4FlowLayout;

public class N4CollectionItemActionAreaActionView extends N4FlowLayout {
    private enum Type {
        REGULAR,
        DESTRUCTIVE,
        MORE
    }

    private Type m_stateType = Type.REGULAR;
    private N4CollectionItemActionAreaActionIconView m_iconView;

    public N4CollectionItemActionAreaActionView(Context context) {
        super(context);
        m_iconView = new N4CollectionItemActionAreaActionIconView(context);
        addView(m_iconView);
    }

    public N4CollectionItemActionAreaActionIconView getIconView() {
        return m_iconView;
    }

    public void setMoreActions(ActionItem[] actionItems) {
        m_iconView.setMoreActions(actionItems);
        if (Type.MORE != m_stateType) {
            m_stateType = Type.MORE;
            requestUpdateStates();
        }
    }

    public void setAction(ActionItem actionItem) {
        m_iconView.setAction(actionItem);
        // The item's destructive flag picks the type; a state update is requested only when the
        // type actually changes.
        Type type = actionItem.destructive ? Type.DESTRUCTIVE : Type.REGULAR;
        if (type != m_stateType) {
            m_stateType = type;
            requestUpdateStates();
        }
    }

    @Override
    public void dispatchActionClick() {
        // Passing the icon view as the clicked view takes the same path as tapping the icon, so it
        // either runs the single action or opens the overflow popover.
        m_iconView.onActionClick(m_iconView);
    }

    @Override
    protected void onUpdateStates(N4BoxType boxConfig, N4States nextStates) {
        switch (m_stateType) {
            case DESTRUCTIVE:
                nextStates.addState(2199023255552L);
                break;
            case MORE:
                nextStates.addState(3298534883328L);
                break;
            default:
                nextStates.addState(1099511627776L);
                break;
        }
        super.onUpdateStates(boxConfig, nextStates);
    }

    @Override
    protected void onUpdateConfig(N4BoxType config) {
        // The config must be an N4ActionConfig; the cast fails for any other box type.
        N4CollectionItemActionAreaType.N4ActionConfig actionConfig = (N4CollectionItemActionAreaType.N4ActionConfig)config;
        m_iconView.updateConfig(actionConfig.get_Icon());
        super.onUpdateConfig(actionConfig);
    }
}
