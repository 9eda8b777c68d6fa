/*
 * Unchecked exception carrying only a message, so callers need not declare it.
 */
package com.n4.framework.model.internal;

public class RefreshAccessTokenException extends RuntimeException {
	private static final long serialVersionUID = -4581390846132100499L;
	
	public RefreshAccessTokenException(String message) {
		super(message);
	}

}
