/*
 * Defines a checked, package-private exception that always carries the same fixed message about a
 * failed save validation.
 */
package com.n4.framework.model.command;

class ValidateForSaveException extends Exception {

	private static final long serialVersionUID = 745395886186100805L;

	public ValidateForSaveException() {

		super("Constraint validation for save fails");
	}
}
