/*
 * A context-menu action icon view. Besides the base icon box behavior, it carries two flags: a
 * destructive flag taken from its ActionItem, and a default-action flag set by callers. The
 * destructive flag adds an extra state to the state set that styling is resolved from.
 */
package com.n4.framework.view.menu;

import android.content.Context;

import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.uidl.N4States;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.view.widget.N4IconBoxView;

public class N4SwipeInContextMenuActionView extends N4IconBoxView {
	private boolean m_stateDestructive = false;
	private boolean m_default = false;

	public N4SwipeInContextMenuActionView(Context context) {
		super(context);
	}

	@Override
	public void setAPI(ActionItem action) {
		super.setAPI(action);
		setStateDestructive(action.destructive);
	}

	public void setStateDestructive(boolean value) {
		// Only a real change requests a state update, so repeated setAPI calls with an unchanged
		// flag do no extra work.
		if (m_stateDestructive != value) {
			m_stateDestructive = value;
			requestUpdateStates();
		}
	}

	public boolean getStateDestructive() {
		return m_stateDestructive;
	}

	public void setDefaulAction(boolean aDefault) {
		m_default = aDefault;
	}

	public boolean isDefaultAction() {
		return m_default;
	}

	@Override
	protected void onUpdateStates(N4BoxType config, N4States stateSet) {
		if (m_stateDestructive) {
			stateSet.addState(1099511627776L);
		}
		super.onUpdateStates(config, stateSet);
	}
}
