/*
 * Lists the twelve calendar months in order, as framework enum objects.
 */
package com.n4.framework.model.common;

import com.n4.framework.lang.N4EnumObject;

public enum Month implements N4EnumObject {
	JANUARY,
	FEBRUARY,
	MARCH,
	APRIL,
	MAY,
	JUNE,
	JULY,
	AUGUST,
	SEPTEMBER,
	OCTOBER,
	NOVEMBER,
	DECEMBER
}
