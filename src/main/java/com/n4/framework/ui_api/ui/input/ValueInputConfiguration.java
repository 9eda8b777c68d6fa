package com.n4.framework.ui_api.ui.input;

import java.util.function.Supplier;

/**
 * Base class for all configurations that allow to edit single values.
 * 
 * @param <T> The type of values to be edited.
 */
public abstract class ValueInputConfiguration<T> extends InputConfiguration {
	/**
	 * true by default. If set, allows to reset the value to 'no value'.
	 * <ul>
	 * <li>null: No value</li>
	 * </ul>
	 */
	public boolean clearAllowed = true;
	
	/**
	 * Provider to be used to return a default value which is used to initialize user input elements, if the value of the edited binding is <code>null</code>. <br>
	 * Default: null
	 */
	public Supplier<T> inputMethodDefaultProvider;
}
