/*
 * Enum with three activity type values: ALL, ACTIVITY and EXTERNAL_ACTIVITY, usable as an
 * N4EnumObject.
 */
package com.n4.framework.metacompany.activitylog.query;

import com.n4.framework.lang.N4EnumObject;

public enum ActivityType implements N4EnumObject
{
  ALL,
  ACTIVITY,
  EXTERNAL_ACTIVITY;
}
