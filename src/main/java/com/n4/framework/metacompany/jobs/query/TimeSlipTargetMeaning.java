/*
 * An N4EnumObject enum with a single constant, BELONGS_TO.
 */
package com.n4.framework.metacompany.jobs.query;

import com.n4.framework.lang.N4EnumObject;

public enum TimeSlipTargetMeaning implements N4EnumObject
{
	BELONGS_TO

}
