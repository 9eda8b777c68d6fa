package com.n4.framework.model.common;

import com.n4.framework.lang.N4EnumObject;

/**
 * Declared in ISO 8601 order, so ordinal() runs from 0 for MONDAY to 6 for SUNDAY. This is not
 * the numbering of java.util.Calendar, which starts with SUNDAY at 1.
 */
public enum DayOfWeek implements N4EnumObject {
	MONDAY,
	TUESDAY,
	WEDNESDAY,
	THURSDAY,
	FRIDAY,
	SATURDAY,
	SUNDAY
}
