/*
 * Lists the kinds of action an activity records; Activity defaults to OTHER.
 */
package com.n4.framework.metacompany.activitylog;

import com.n4.framework.lang.N4EnumObject;

public enum ActionType implements N4EnumObject {
  CREATE,
  DELETE,
  OTHER,
  STAR,
  LIKE,
  ARCHIVE,
  UNARCHIVE,
  SHARE,
  UNSTAR,
  UNLIKE;

  private ActionType() {
  }
}
