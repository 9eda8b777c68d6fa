package com.n4.framework.view.input.selection;

import com.n4.framework.ui_api.ui.input.datasource.InputOption;

/**
 * Provides reference and base to modelise a generated selection.
 *
 */
public class N4InputOption<T> {
	
	/**
	 * User defined option including value reference.
	 */
	public final InputOption<T> inputOption;
	
	/**
	 * The field is final, so a wrapper always refers to the same option.
	 */
	public N4InputOption(InputOption<T> inputOption) {
		this.inputOption = inputOption;
	}

}
