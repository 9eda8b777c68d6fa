/*
 * Keeps the display state of an active-border layer with the same setters as the background layer,
 * each storing a value and requesting a state update only on change. onUpdateStates gives a drop
 * state priority over everything else, then the active flag, then the type state. The pinned state
 * is added on top in every case.
 */
package com.n4.framework.view.root;

import android.content.Context;

import com.n4.framework.uidl.N4States;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.view.N4View;
import com.n4.framework.view.draganddrop.N4DropStateType;

public class N4ActiveBorderView extends N4View {
    private N4DropStateType m_dropStateType;
    private boolean m_active;
    private boolean m_pinned;
    private long m_typeState;

    public N4ActiveBorderView(Context context) {
        super(context);
    }

    public void updateTypeState(long typeState) {
        if (m_typeState != typeState) {
            m_typeState = typeState;
            requestUpdateStates();
        }
    }

    public void setActive(boolean active) {
        if (m_active != active) {
            m_active = active;
            requestUpdateStates();
        }
    }

    public boolean isActive() {
        return m_active;
    }

    public void setDropState(N4DropStateType dropStateType) {
        if (m_dropStateType != dropStateType) {
            m_dropStateType = dropStateType;
            requestUpdateStates();
        }
    }

    public N4DropStateType getDropState() {
        return m_dropStateType;
    }

    public void setPinned(boolean pinned) {
        if (m_pinned != pinned) {
            m_pinned = pinned;
            requestUpdateStates();
        }
    }

    public boolean isPinned() {
        return m_pinned;
    }

    @Override
    protected void onUpdateStates(N4BoxType configBoxType, N4States states) {

        // Four drop states map to four different constants. Any other non-null drop state adds
        // nothing here and still suppresses the active and type states, because the else branch is
        // skipped.
        if (m_dropStateType != null) {
            switch (m_dropStateType) {
                case DROP_CONTAINER_HIGHLIGHT:
                    states.addState(3298534883328L);
                    break;
                case DROP_TARGET_VALID:
                    states.addState(4398046511104L);
                    break;
                case DROP_TARGET_VALID_WITH_CONFLICT:
                    states.addState(5497558138880L);
                    break;
                case DROP_SOURCE_INVALID:
                    states.addState(6597069766656L);
                    break;
            }
        } else {
            // With no drop state, active wins over the type state: an active border that also has
            // a type state adds only the active constant.
            if (m_active) {
                states.addState(2199023255552L);
            } else if (m_typeState != 0) {
                states.addState(m_typeState);
            }
        }

        // Pinned is added whichever branch ran above.
        if (m_pinned) {

            states.addState(8796093022208L);
        }

        super.onUpdateStates(configBoxType, states);
    }
}
