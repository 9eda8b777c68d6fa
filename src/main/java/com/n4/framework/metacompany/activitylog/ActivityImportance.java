/*
 * Ranks an activity's importance; Activity defaults to ADDITIONAL.
 */
package com.n4.framework.metacompany.activitylog;

import com.n4.framework.lang.N4EnumObject;

public enum ActivityImportance implements N4EnumObject {
  PRIMARY,
  SECONDARY,
  ADDITIONAL,
  MINOR;

  private ActivityImportance() {
  }
}
