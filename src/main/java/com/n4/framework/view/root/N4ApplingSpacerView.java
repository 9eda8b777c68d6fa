/*
 * Marks a spacer as being in window or appling mode: setStateMode requests a state update only
 * when the mode changes, and onUpdateStates adds one constant for the current mode.
 */
package com.n4.framework.view.root;

import android.content.Context;

import com.n4.framework.uidl.N4States;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.view.N4View;

public class N4ApplingSpacerView extends N4View {

    public enum Mode {
        WINDOW,
        APPLING
    }

    /**
     * Starts in WINDOW, so the first state pass adds the window constant even if setStateMode is
     * never called.
     */
    private Mode m_stateMode = Mode.WINDOW;

    public N4ApplingSpacerView(Context context) {
        super(context);
    }

    public void setStateMode(Mode stateMode) {
        if (m_stateMode != stateMode) {
            m_stateMode = stateMode;
            requestUpdateStates();
        }
    }

    public Mode getStateMode() {
        return m_stateMode;
    }

    @Override
    protected void onUpdateStates(N4BoxType configBoxType, N4States states) {

        switch (m_stateMode) {
            case APPLING:
                states.addState(2199023255552L);
                break;
            case WINDOW:
                states.addState(1099511627776L);
                break;
        }

        super.onUpdateStates(configBoxType, states);
    }
}
