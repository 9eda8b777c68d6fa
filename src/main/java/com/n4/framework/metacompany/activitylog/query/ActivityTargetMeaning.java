/*
 * Enum with three constants whose names match the suffixes of the three target list fields in
 * AllActivities.
 */
package com.n4.framework.metacompany.activitylog.query;

import com.n4.framework.lang.N4EnumObject;

public enum ActivityTargetMeaning implements N4EnumObject
{
  ALL,
  ACTOR,
  RELATED;
}
