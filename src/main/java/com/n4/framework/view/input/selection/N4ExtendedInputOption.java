/*
 * Wraps an InputOption together with its position in the list and links to the neighbouring
 * wrappers, so an index-based data source can step to the previous or next option without
 * searching.
 */
package com.n4.framework.view.input.selection;

import com.n4.framework.ui_api.ui.input.datasource.InputOption;

/**
 * Extends an InputOption for N4FlatInputMethodIndexBasedDataSource
 * 
 */
public class N4ExtendedInputOption<T> extends N4InputOption<T> {

	public int index;
	public InputOption<T> parentOption;
	public N4ExtendedInputOption<T> prevOption;
	public N4ExtendedInputOption<T> nextOption;

	public N4ExtendedInputOption(InputOption<T> inputOption) {
		super(inputOption);
	}

}
