/*
 * Divider that adds a caller-chosen state flag while it is marked as adjacent to a highlighted
 * item; subclasses choose the flag through the constructor.
 */
package com.n4.framework.view.menu;

import android.content.Context;

import com.n4.framework.uidl.N4States;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.view.widget.N4DividerView;

public abstract class N4MenuDividerView extends N4DividerView
{
    private final long m_stateConfigKey;
    private boolean m_stateAdjacentToHighlightedItem;

    public N4MenuDividerView(Context context, long stateConfigKey)
    {
        super(context);
        m_stateConfigKey = stateConfigKey;
    }

    void setStateAdjacentToHighlightedItem(boolean adjacentToHighlightedItem)
    {
        // States are recomputed only when the flag actually changes, so repeated calls with the
        // same value cost nothing.
        if (m_stateAdjacentToHighlightedItem != adjacentToHighlightedItem)
        {
            m_stateAdjacentToHighlightedItem = adjacentToHighlightedItem;
            requestUpdateStates();
        }
    }

    boolean getStateAdjacentToHighlightedItem()
    {
        return m_stateAdjacentToHighlightedItem;
    }

    protected void onUpdateStates(N4BoxType boxType, N4States states)
    {
        // The flag is added before the superclass adds its own states.
        if (m_stateAdjacentToHighlightedItem)
            states.addState(m_stateConfigKey);

        super.onUpdateStates(boxType, states);
    }
}
