/*
 * Text box that can be dimmed; while dimmed, it adds an extra state each time its states are
 * rebuilt.
 */
package com.n4.framework.view.input;

import android.content.Context;

import com.n4.framework.uidl.N4States;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.view.text.N4TextBoxView;

public class N4InputMethodAdditionalInfoView extends N4TextBoxView {

	private boolean m_dimmed = false;
			
	public N4InputMethodAdditionalInfoView(Context context) {
		super(context);
	}

	/**
	 * States are refreshed only when the flag actually changes.
	 */
	public void setDimmed(boolean dim) {
		if (m_dimmed != dim) {
			m_dimmed = dim;
			requestUpdateStates();
		}
	}
	
	public boolean isDimmed() { return m_dimmed; }
	
	@Override
	protected void onUpdateStates(N4BoxType config, N4States states) {
		// state flag applied while dimmed
		if (m_dimmed) states.addState(1099511627776L);
		// Added before super so the dimmed state is already present when the base class processes
		// the states.
		super.onUpdateStates(config, states);
	}
}
