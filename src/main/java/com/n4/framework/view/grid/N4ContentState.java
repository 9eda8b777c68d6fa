package com.n4.framework.view.grid;

import com.n4.framework.uidl.N4States;

/**
 * N4 content state.
 */
public enum N4ContentState {
	LOADING,
	ERROR,
	;
	
	/**
	 * Add content state UIDL states.
	 * 
	 * @param state the content state. Null is accepted.
	 * @param states UIDL states to add to.
	 */
	public static final void addContentStateStates (N4ContentState state, N4States states) {
		// Null adds nothing. Each non-null value adds exactly one state flag.
		if (state != null) {
			if (state == LOADING) {
				states.addState(33554432L);
			} else if (state == ERROR) {
				states.addState(67108864L);
			}
		}
	}
}
