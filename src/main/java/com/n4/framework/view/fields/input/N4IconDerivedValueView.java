package com.n4.framework.view.fields.input;

import android.content.Context;

import com.n4.framework.uidl.N4States;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.view.widget.N4IconBoxView;

/**
 * N4IconDerivedValueView specializes is a specialized N4IconBoxView use for derived values.
 * It handles the setStateActionable() method to set the actionable state.
 *
 */
public class N4IconDerivedValueView extends N4IconBoxView {

    private boolean m_stateActionable;

    public N4IconDerivedValueView(final Context context) {
        super(context);
    }

    /**
     * Set state actionable.
     */
    public void setStateActionable(boolean actionable) {
        // Equal values return early, so repeated calls trigger no extra state update.
        if (m_stateActionable != actionable) {
            m_stateActionable = actionable;
            requestUpdateStates();
        }
    }

    /**
     * Get state actionable.
     */
    public boolean getStateActionable() {
        return m_stateActionable;
    }

    @Override
    protected void onUpdateStates(N4BoxType uiElement, N4States states) {
        // The actionable flag is added before delegating, so the superclass sees it in the same
        // states set.
        if (m_stateActionable) {
          states.addState(1099511627776L);
        }
        super.onUpdateStates(uiElement, states);
    }

    @Override
    protected void onUpdateConfig(N4BoxType boxConfig) {
        // Height limits are applied before the superclass processes the rest of the config.
        setMinMaxHeight(boxConfig, -1, 15, getViewOptions());
        super.onUpdateConfig(boxConfig);
    }

}
