package com.n4.framework.view.content;

import android.content.Context;

import com.n4.framework.uidl.N4States;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.view.widget.N4DividerView;

/**
 * Divider between list collection items. Can be flagged as adjacent to an item with an inline editor,
 * which adds the corresponding state when the states are updated.
 */
public class N4ListCollectionItemDividerView extends N4DividerView {

    /**
     * Kept separately so the state can be re-added on every state update.
     */
    private boolean m_stateAdjacentToItemWithInlineEditor;

    public N4ListCollectionItemDividerView(final Context context) {
        super(context);
    }

    public void setAdjacentToItemWithInlineEditor(boolean adjacent) {
        // A state update is requested only when the flag actually changes.
        if (m_stateAdjacentToItemWithInlineEditor != adjacent) {
            m_stateAdjacentToItemWithInlineEditor = adjacent;
            requestUpdateStates();
        }
    }

    public boolean getStateAdjacentToItemWithInlineEditor() {
        return m_stateAdjacentToItemWithInlineEditor;
    }

    @Override
    protected void onUpdateStates(N4BoxType config, N4States states) {
        // The state is added before delegating, on each update while the flag is set. Clearing the
        // flag drops it on the update the setter requests.
        if (m_stateAdjacentToItemWithInlineEditor) {
            // adjacent-to-item-with-inline-editor state
            states.addState(1099511627776L);
        }
        super.onUpdateStates(config, states);
    }

}
