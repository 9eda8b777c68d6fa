/*
 * Six kinds of time log entry; the display object's type field holds one.
 */
package com.n4.framework.metacompany.resources.log;

import com.n4.framework.lang.N4EnumObject;

@SuppressWarnings("all")
public enum TimeLogEntryType implements N4EnumObject
{
  BLOCK,
  BLOCK_FOR_RESERVATIONS,
  BLOCK_FOR_RESERVATIONS_AND_CHECKINS,
  RESERVATION,
  WORK_TIME,
  TIME_TRACKED
}
