package com.n4.framework.view.input.selection;

/**
 * Bridge between selection input setup and UI input method actions<br/><br/>
 * Provides base for all data sources related to flat input method.<br/><br/>
 * Input options will be wrapped with a N4InputOption instance. The instance will
 * be provided to user input actions. N4FlatInputMethodIndexBasedDataSource provides
 * N4ExtendedInputOption instances that are linked to their neighbours.
 *
 */
public interface N4FlatInputMethodDataSource<T> {
	
	/**
	 * Returns the nearest option related to the current input value
	 * <br/><br/>
	 * Used to keep selection cursor
	 */
	N4InputOption<T> getFlatInputNearestOption(T currentValue);
	
	/**
	 * Returns the previous option related to the reference option
	 * <br/><br/>
	 * Used to move the selection cursor to the previous item/option
	 */
	N4InputOption<T> getFlatInputPrevOption(N4InputOption<T> inputOption);
	
	/**
	 * Returns the next option related to the reference option
	 * <br/><br/>
	 * Used to move the selection cursor to the next item/option
	 */
	N4InputOption<T> getFlatInputNextOption(N4InputOption<T> inputOption);
	
}
