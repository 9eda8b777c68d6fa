/*
 * Marks a content spacer with one of seven modes. setStateMode requests a state update only on
 * change, and onUpdateStates adds the one constant for the current mode. onUpdateConfig gives the
 * spacer a minimum width before the base config runs.
 */
package com.n4.framework.view.root;

import android.content.Context;

import com.n4.framework.uidl.N4States;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.view.N4View;

public class N4ContentSpacerView extends N4View {

    public enum Mode {
        WINDOW,
        FRAMESETSLOT,
        FORM,
        DETAIL,
        CONTEXT,
        TEXT,
        PAGE,
    }

    /**
     * Starts in WINDOW, the only mode that getWindowContentSpacerWidth in the container counts
     * toward its sum.
     */
    private Mode m_stateMode = Mode.WINDOW;

    public N4ContentSpacerView(Context context) {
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

        // Each mode adds exactly one constant, so a spacer never carries two mode states at once.
        switch (m_stateMode) {
            case WINDOW:
                states.addState(1099511627776L);
                break;
            case FRAMESETSLOT:
                states.addState(2199023255552L);
                break;
            case FORM:
                states.addState(3298534883328L);
                break;
            case DETAIL:
                states.addState(4398046511104L);
                break;
            case CONTEXT:
                states.addState(5497558138880L);
                break;
            case TEXT:
                states.addState(6597069766656L);
                break;
            case PAGE:
                states.addState(7696581394432L);
                break;
        }

        super.onUpdateStates(configBoxType, states);
    }

    @Override
    protected void onUpdateConfig(N4BoxType configBoxType) {

        // spacers always need something to take space
        setMinMaxWidth(configBoxType, 10, -1, getViewOptions());

        super.onUpdateConfig(configBoxType);
    }
}
