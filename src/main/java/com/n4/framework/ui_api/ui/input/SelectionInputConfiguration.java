package com.n4.framework.ui_api.ui.input;

import com.n4.framework.ui_api.ui.input.methods.selection.SelectionInputMethod;

/**
 * A configuration for selection input providing a selection (flat list) {@link InputMethod}.
 *
 * @param <T> the type of values to be edited
 */
public class SelectionInputConfiguration<T> extends ValueInputConfiguration<T> {
	/** The selection input method to be used for editing. */
	public SelectionInputMethod<T> inputMethod;

	/** Constructs a selection input configuration. */
	public SelectionInputConfiguration() {}

	/** Constructs a selection input configuration for the given selection input method. */
	public SelectionInputConfiguration(SelectionInputMethod<T> inputMethod) {
		// null is accepted. The no-argument constructor leaves the method null as well.
		this.inputMethod = inputMethod;
	}
}
