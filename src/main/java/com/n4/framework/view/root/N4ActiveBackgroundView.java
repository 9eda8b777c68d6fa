/*
 * Keeps the display state of an active-background layer: a long type state, an optional
 * drag-and-drop state, and pinned and active flags. Each setter stores its value and requests a
 * state update only when the value changes. onUpdateStates then turns the stored values into state
 * constants added to N4States before the base view handles them.
 */
package com.n4.framework.view.root;

import android.content.Context;

import com.n4.framework.uidl.N4States;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.view.N4View;
import com.n4.framework.view.draganddrop.N4DropStateType;

public class N4ActiveBackgroundView extends N4View {

    private N4DropStateType m_dropStateType;
    private boolean m_active;
    private boolean m_pinned;
    /**
     * Zero means no type state; a non-zero value is added to the states unchanged.
     */
    private long m_typeState;

    public N4ActiveBackgroundView(Context context) {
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

        // A valid drop target, with or without conflict, adds its own constant in place of the
        // type state. Any other drop state, such as DROP_CONTAINER_HIGHLIGHT, or none at all,
        // leaves the type state in effect.
        boolean useTypeState = true;
        if (m_dropStateType != null) {
            switch (m_dropStateType) {
                case DROP_TARGET_VALID:
                    states.addState(3298534883328L);
                    useTypeState = false;
                    break;
                case DROP_TARGET_VALID_WITH_CONFLICT:
                    states.addState(4398046511104L);
                    useTypeState = false;
                    break;
            }
        }
        if (useTypeState && m_typeState != 0) {
            states.addState(m_typeState);
        }

        // Pinned is added regardless of the drop and type states.
        if (m_pinned) {
            states.addState(8796093022208L);
        }

        super.onUpdateStates(configBoxType, states);
    }
}
