/*
 * Wraps the value widget and adds one extra state flag while a graphical component is shown, so
 * state-based styling can differ for those.
 */
package com.n4.framework.view.fields.output;

import android.content.Context;

import com.n4.framework.uidl.N4States;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.view.N4FlowLayout;

public class N4ValueView extends N4FlowLayout {
	private boolean m_showGraphicalComponnent;

	public N4ValueView(Context context) {
		super(context);
	}
	
	public void setShowGraphicalComponnent(boolean show) {
		// States are recomputed only when the flag actually changes.
		if (m_showGraphicalComponnent != show) {
			m_showGraphicalComponnent = show;
			requestUpdateStates();
		}
	}
	
	public boolean getShowGraphicalComponnent() {
		return m_showGraphicalComponnent;
	}
	
	@Override
	protected void onUpdateStates(N4BoxType boxConfig, N4States states) {
		// The flag is added before the base class handles the collected states.
		if (m_showGraphicalComponnent) {
			// state flag for a shown graphical component
			states.addState(1099511627776L);
		}
		super.onUpdateStates(boxConfig, states);
	}

}
