package com.n4.framework.util;

/**
 * This exception is thrown when the underlying N4 object has been disposed and an attempt to access it is made
 *
 */
public class ObjectDisposeException  extends RuntimeException  {
	private static final long serialVersionUID = -5373025224164971560L;

	/**
	 * Constructor 
	 *
	 * @param message String
	 */
	public ObjectDisposeException(final String message) {
		// Unchecked, so any access path can throw it without declaring it.
		super(message);
	}

}
