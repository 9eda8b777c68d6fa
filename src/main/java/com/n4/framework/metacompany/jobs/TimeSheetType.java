/*
 * Enumerates three time-sheet modes as an N4EnumObject: TRACKING, TRACKING_AND_BILLING, INHERIT.
 */
package com.n4.framework.metacompany.jobs;

import com.n4.framework.lang.N4EnumObject;

public enum TimeSheetType
   implements
      N4EnumObject
{
	TRACKING,
	TRACKING_AND_BILLING,
	INHERIT
}
