/*
 * Six named parts of a day, from ALL_DAY to NIGHT, as an N4EnumObject enum.
 */
package com.n4.framework.metacompany.jobs.reservations;

import com.n4.framework.lang.N4EnumObject;

public enum ServiceTimeType implements N4EnumObject
{
	ALL_DAY, MORNING, MID_DAY, AFTERNOON, EVENING, NIGHT

}
