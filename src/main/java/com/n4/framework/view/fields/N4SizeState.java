package com.n4.framework.view.fields;

/**
 * N4SizeState is an enumeration that contains all possible text field state.
 */
public enum N4SizeState {
	SINGLE_LINE,
	DOUBLE_LINE,
	DYNAMIC,
	BUTTON_FLOW
}
