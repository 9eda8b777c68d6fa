/*
 * Adds a "pendingly invalid" flag to the return view, which adds an extra state while the view's
 * states are rebuilt.
 */
package com.n4.framework.view.fields.input;

import android.content.Context;

import com.n4.framework.uidl.N4States;
import com.n4.framework.uidl.generated.N4BoxType;

public class N4ReturnView extends com.n4.framework.view.widget.N4ReturnView {

    private boolean m_statePendinglyInvalid;

    public N4ReturnView(Context context) {
        super(context);
    }

    public void setStatePendinglyInvalid(boolean statePendinglyInvalid) {

        // Only a real change requests a state update.
        if (m_statePendinglyInvalid != statePendinglyInvalid) {

            m_statePendinglyInvalid = statePendinglyInvalid;

            requestUpdateStates();
        }
    }

    public boolean getStatePendinglyInvalid() {
        return m_statePendinglyInvalid;
    }

    @Override
    protected void onUpdateStates(N4BoxType boxType, N4States returnViewStates) {

        // Added before the base class handles the states, so the base class sees the extra state.
        if (m_statePendinglyInvalid) {
            // pendingly invalid state flag
            returnViewStates.addState(1099511627776L);
        }

        super.onUpdateStates(boxType, returnViewStates);
    }
}
