package com.n4.framework.view.fields.input;

import android.content.Context;

import com.n4.framework.uidl.N4States;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.view.text.N4TextBoxView;

/**
 * A text box with an extra actionable flag. While the flag is set, onUpdateStates adds one more
 * state before the superclass adds its own.
 */
public class N4TextDerivedValueView extends N4TextBoxView {

	private boolean m_stateActionable;

	public N4TextDerivedValueView(Context context) {
		super(context);
	}

	public void setStateActionable(boolean stateActionable) {
		// A state update is requested only when the value actually changes, so repeating the same
		// value does nothing.
		if (m_stateActionable != stateActionable) {
			m_stateActionable = stateActionable;
			this.requestUpdateStates();
		}
	}

	public boolean getStateActionable() {
		return m_stateActionable;
	}

	@Override
	protected void onUpdateStates(N4BoxType config, N4States states) {
		// state flag for the actionable state
		if (m_stateActionable)
			states.addState(1099511627776L);
		super.onUpdateStates(config, states);
	}

	@Override
	protected void onUpdateConfig(N4BoxType config) {
		setMinMaxWidth(config, 14, 15, this.getViewOptions());
		super.onUpdateConfig(config);
	}
}
