/*
 * Lists five lead times, ranging from some hours to one month before.
 */
package com.n4.framework.metacompany.jobs;

import com.n4.framework.lang.N4EnumObject;

public enum ReminderTriggerPoints implements N4EnumObject
{
  SOME_HOURS_BEFORE,
  ONE_DAY_BEFORE,
  TWO_DAYS_BEFORE,
  ONE_WEEK_BEFORE,
  ONE_MONTH_BEFORE
}
