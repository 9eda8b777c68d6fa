package com.n4.framework.model.internal;

/**
 * Evaluated in RulesAndConditions.checkPreconditions, which always fails IS_CURRENT_USER with an
 * error text.
 */
public enum CommandPreconditionType {
	IS,
	IS_NOT,
	IS_SET,
	IS_NOT_SET,
	DOES_CONTAIN,
	DOES_NOT_CONTAIN,
	DOES_CONTAIN_ONLY,  // true if selector contains zero or more of the values (same as IS if single entry in set)
	DOES_NOT_CONTAIN_ONLY,  // true if selector is empty or contains a value which is not in the values (same as IS_NOT if single entry in set)
	HAS_DEFAULT,
	IN,
	NOT_IN,
	IS_CURRENT_USER
}
