/*
 * Icon box that picks one of two state bits from a Boolean: true adds bit 40, false or null adds
 * bit 41, and only a real change of value requests a state update.
 */
package com.n4.framework.view.fields;

import android.content.Context;

import com.n4.framework.uidl.N4States;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.view.widget.N4IconBoxView;

public class N4CheckmarkToggleView extends N4IconBoxView {

	private Boolean m_value;

	public N4CheckmarkToggleView(final Context context) {
		super(context);
	}

	public void setValue(final Boolean value) {
		if (m_value != value) {
			if (m_value == null || !m_value.equals(value)) {
				m_value = value;
				requestUpdateStates();
			}
		}
	}

	public Boolean getValue() {
		return m_value;
	}

	@Override
	protected void onUpdateStates(final N4BoxType config, final N4States states) {
		if (m_value != null && m_value) {
			final long state = 1L << 40;
			states.addState(state);
		}
		else {
			final long state = 1L << 41;
			states.addState(state);
		}
		super.onUpdateStates(config, states);
	}

	@Override
	protected void onUpdateConfig(final N4BoxType config) {
		// Adds nothing of its own; the icon box superclass applies the whole config.
		super.onUpdateConfig(config);
	}
}
