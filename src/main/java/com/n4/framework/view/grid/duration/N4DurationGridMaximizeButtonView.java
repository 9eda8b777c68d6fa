/*
 * Maximize button that reports a popped-out state. setPoppedOut requests a state update only when
 * the value changes, and onUpdateStates then adds the popped-out flag before the base class
 * applies the states.
 */
package com.n4.framework.view.grid.duration;

import android.content.Context;

import com.n4.framework.uidl.N4States;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4DurationGridType;
import com.n4.framework.view.grid.N4MaximizeButtonView;

public class N4DurationGridMaximizeButtonView extends N4MaximizeButtonView {

	public N4DurationGridMaximizeButtonView(final Context context) {
		super(context);
	}

	public void setPoppedOut(final boolean pop) {
		if (m_poppedOut != pop) {
			m_poppedOut = pop;
			requestUpdateStates();
		}
	}

	@Override
	protected void onUpdateStates(final N4BoxType boxConfig, final N4States states) {
		final N4DurationGridType.N4MaximizeButtonConfig config = (N4DurationGridType.N4MaximizeButtonConfig) boxConfig;
		if (m_poppedOut) {
			states.addState(2199023255552L);
		}
		super.onUpdateStates(config, states);
	}

	private boolean m_poppedOut;
}
