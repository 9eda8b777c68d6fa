/*
 * A box view with one extra boolean state that adds a fixed state bit to the box's states while it
 * is on. The setter requests a state update only when the value actually changes, so repeated
 * calls with the same value do no work.
 */
package com.n4.framework.view.widget;

import android.content.Context;

import com.n4.framework.uidl.N4States;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.view.N4BoxView;

public class N4ValueBoxView extends N4BoxView {

    private boolean m_stateShowCursorReplacement;

    public N4ValueBoxView(Context context) {
        super(context);
    }

    public void setShowCursorReplacement(boolean showCursorReplacement) {
        if (m_stateShowCursorReplacement != showCursorReplacement) {
            m_stateShowCursorReplacement = showCursorReplacement;
            requestUpdateStates(); // TODO :: Consider explicitly invalidating only the TextValue? (would pre-validated status objects help)
        }
    }

    public boolean isShowCursorReplacement() {
        return m_stateShowCursorReplacement;
    }

    @Override
    protected void onUpdateStates(N4BoxType config, N4States states) {

        // state bit for the cursor replacement
        if (m_stateShowCursorReplacement) states.addState(1099511627776L);

        // The bit is added before the superclass handles the state set, so the superclass receives
        // it with the other states.
        super.onUpdateStates(config, states);
    }
}
