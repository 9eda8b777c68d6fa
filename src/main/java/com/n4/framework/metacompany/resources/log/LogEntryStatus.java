/*
 * Six fixed statuses a log entry can hold, used by two classes here.
 */
package com.n4.framework.metacompany.resources.log;

import com.n4.framework.lang.N4EnumObject;

@SuppressWarnings("all")
public enum LogEntryStatus implements N4EnumObject
{
  BOOKED,
  TENTATIVE,
  CONFIRMED,
  CANCELLED,
  REJECTED,
  ADVISED
}
