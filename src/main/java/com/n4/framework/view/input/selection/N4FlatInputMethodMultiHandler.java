package com.n4.framework.view.input.selection;

import com.n4.framework.view.input.N4InputMethodValueHandler;

/**
 * Handler with usual split API that require N4 implementation instead of framework implementation.<br/><br/>
 *
 */
public interface N4FlatInputMethodMultiHandler<T> extends N4InputMethodValueHandler<T> {

	/**
	 * Used for input preferences
	 * 
	 * @return the num of lines
	 */
	int getFlatInputLineCount();
	
	/**
	 * Provides the header for input
	 * @param lineIdx
	 * @return the line input header
	 */
	String getFlatInputHeader(int lineIdx);
	
	/**
	 * Provides an internal data source related to the zero-based index ( lineIdx )
	 * @param lineIdx
	 * @return data source interface reference based for a flat input
	 */
	N4FlatInputMethodDataSource<?> getFlatInputDataSource(int lineIdx);
	
	
	/**
	 * The data source provides a linear mean to select options/items using keyboard or
	 * a rotator.<br/><br/>
	 * Related to previous/next option interplay, some items could be visually transparent,
	 * so there is a need for mean to test options visibility.   
	 * @param lineIdx
	 * @param inputOption
	 * @return true if the option recommended for flat input
	 */
	boolean isFlatInputOptionSelectable(int lineIdx, N4InputOption<?> inputOption);
	
	/**
	 * Used for input preferences
	 * Provides a way for user action on data source related user selection
	 * @param lineIdx 
	 * @param selectedOption 
	 */
	void onFlatInputAction(int lineIdx, N4InputOption<?> selectedOption);
	
	
	/**
	 * Caller will query this for each new input value in order to get the selection
	 * for filter lines.<br/><br/>
	 * For example, creates an item (could be an enum or a simple container)
	 * mapped to the same line index internal related data source.
	 * @param lineIdx 
	 * @param inputValue
	 * @return the line value related to the data source
	 */
	Object getFlatInputLineValue(int lineIdx, T inputValue);
	
}
