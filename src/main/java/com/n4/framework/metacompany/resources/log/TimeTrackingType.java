/*
 * Lists the four kinds of tracked time as a framework enum object.
 */
package com.n4.framework.metacompany.resources.log;

import com.n4.framework.lang.N4EnumObject;

public enum TimeTrackingType implements N4EnumObject {
	WORKING_TIME, BREAK_TIME, TRAVEL_TIME, ABSENCE
}
