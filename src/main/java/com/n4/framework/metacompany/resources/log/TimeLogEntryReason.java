/*
 * Nine fixed reasons for an entry; the display object holds one, beside a separate free-text
 * customReason field.
 */
package com.n4.framework.metacompany.resources.log;

import com.n4.framework.lang.N4EnumObject;

@SuppressWarnings("all")
public enum TimeLogEntryReason implements N4EnumObject
{
  PAID_VACATION,
  UNPAID_VACATION,
  SICKNESS,
  PERSONAL_TIME,
  CHILD_SICK,
  PARENTAL_LEAVE,
  ORGANIZATIONAL_TIME,
  TRAINING,
  CUSTOM
}
