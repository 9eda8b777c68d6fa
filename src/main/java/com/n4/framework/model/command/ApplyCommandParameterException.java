package com.n4.framework.model.command;

/**
 * Runtime exception indicating an execution of an {@link ApplyCommandParameter} resource with an illegal argument 
 * 
 * <p><em>Internal API</em>
 *
 */
public class ApplyCommandParameterException extends RuntimeException {
	/**
	 * Changing this value makes previously serialized instances of this exception fail to
	 * deserialize.
	 */
	private static final long serialVersionUID = 793298499522680372L;

	public ApplyCommandParameterException(String message) {
		super(message);
	}
}
