/*
 * Enumerates the four MarkupType values, each pairing primary or secondary with discountable or
 * non-discountable.
 */
package com.n4.framework.metacompany.jobs.orders;

import com.n4.framework.lang.N4EnumObject;

public enum MarkupType implements N4EnumObject	{
	PRIMARY_DISCOUNTABLE,
	SECONDARY_DISCOUNTABLE,
	PRIMARY_NON_DISCOUNTABLE,
	SECONDARY_NON_DISCOUNTABLE
}
