/*
 * Shows a two-state switch with one thumb icon box; a new value requests a state update, which
 * adds one of two state bits, and each config update passes the thumb its own sub-config before
 * the superclass runs.
 */
package com.n4.framework.view.fields;

import android.content.Context;

import com.n4.framework.uidl.N4States;
import com.n4.framework.uidl.generated.N4BooleanSwitcherType;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.widget.N4IconBoxView;

public class N4BooleanSwitcherView extends N4FlowLayout {

	private Boolean m_value;
	private N4IconBoxView m_thumb;

	public N4BooleanSwitcherView(final Context context) {
		super(context);
		m_thumb = new N4IconBoxView(context);
		addView(m_thumb);
	}

	public void setValue(final Boolean value) {
		// Identity check first, then equals; a change from null to a value, or from a value back
		// to null, both count as a change.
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
		// Null is treated like false here, so it adds bit 41 rather than bit 40.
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
		final N4BooleanSwitcherType booleanSwitcherConfig = (N4BooleanSwitcherType) config;
		m_thumb.updateConfig(booleanSwitcherConfig.get_Thumb());
		super.onUpdateConfig(config);
	}
}
