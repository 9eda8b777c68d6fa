package com.n4.framework.ui_api.ui.input;

import com.n4.framework.ui_api.ui.input.methods.selection.TreeSelectionInputMethod;

/**
 * A configuration for selection input providing a tree selection {@link InputMethod}.
 *
 * @param <T> the type of values to be edited
 */
public class TreeSelectionInputConfiguration<T> extends ValueInputConfiguration<T> {
	/** The tree selection input method to be used for editing. */
	public TreeSelectionInputMethod<T> inputMethod;

	/** Constructs a tree selection input configuration */
	public TreeSelectionInputConfiguration() {}

	/** Constructs a tree selection input configuration for the given selection input method. */
	public TreeSelectionInputConfiguration(TreeSelectionInputMethod<T> inputMethod) {
		// null is accepted. The no-argument constructor leaves the method null as well.
		this.inputMethod = inputMethod;
	}
}
