package com.n4.framework.metacompany.resources;

import com.n4.framework.lang.N4EnumObject;

/**
* Time tracking period for work time, reservation time and block time.
* */
public enum TimeTrackingPeriod implements N4EnumObject
{
	/**
	 * Periods run from shortest to longest. Reordering changes ordinal() values.
	 */
	DAILY,
	WEEKLY,
	BI_WEEKLY,
	MONTHLY;
};
