/*
 * Declares seven comparison operators, including CONTAINS, as an N4EnumObject enum.
 */
package com.n4.framework.model.common;

import com.n4.framework.lang.N4EnumObject;

public enum StatusOperator implements N4EnumObject
{

	EQUAL,
	NOT_EQUAL,
	GREATER,
	GREATER_EQUAL,
	LESS,
	LESS_EQUAL,
	CONTAINS,
}
