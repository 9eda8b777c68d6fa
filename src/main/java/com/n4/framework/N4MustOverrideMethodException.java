/*
 * Unchecked exception that only carries a message; callers need not declare it.
 */
package com.n4.framework;

public class N4MustOverrideMethodException extends RuntimeException {

	private static final long serialVersionUID = 8696081680471744009L;

	public N4MustOverrideMethodException(String msg) {
		super(msg);
	}

}
