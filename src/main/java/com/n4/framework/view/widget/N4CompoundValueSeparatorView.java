/*
 * Icon view placed between compound values that turns a focus state into a view state.
 * setFocusState stores a changed state and requests a state update; onUpdateStates then adds one
 * flag for that state before the superclass adds its own.
 */
package com.n4.framework.view.widget;

import android.content.Context;

import com.n4.framework.uidl.N4States;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.view.N4FocusActionableTraitAPI;

/**
 * A separator view between the values of compound value views.
 * 
 * Supports the focus states NOT_ACTIVE, ACTIVE_FOCUSSED and ACTIVE_EDITING.
 * 
 */
public class N4CompoundValueSeparatorView extends N4IconBoxView {

	/**
	 * Starts as not active, so a separator never given a focus state still adds the not-active
	 * flag.
	 */
	private N4FocusActionableTraitAPI.FocusActionable m_focusState = N4FocusActionableTraitAPI.FocusActionable.NOT_ACTIVE;

	// ==============================================================================================

	public N4CompoundValueSeparatorView(Context context) {
		super(context);
	}

	// ==============================================================================================

	public void setFocusState(N4FocusActionableTraitAPI.FocusActionable focusState) {
		// An unchanged state requests no update.
		if (m_focusState != focusState) {
			m_focusState = focusState;

			requestUpdateStates();
		}
	}

	// ==============================================================================================

	@Override
	protected void onUpdateStates(N4BoxType box, N4States states) {
		// Each known focus state adds its own distinct flag; any other value adds none.
		switch (m_focusState) {
			case NOT_ACTIVE: 		states.addState(1099511627776L); break;
			case ACTIVE_FOCUSSED: 	states.addState(2199023255552L); break;
			case ACTIVE_EDITING: 	states.addState(3298534883328L); break;
			default:
				break;
		}
		super.onUpdateStates(box, states);
	}

}
