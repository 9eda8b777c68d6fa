/*
 * Describes the SelectionBand resource type, a styled box with two integer properties read through
 * getInt: orientation under key 10 and interChildSpacing under key 11. getKeyName names both keys
 * and passes the rest to N4StyledBoxType.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;

public class N4SelectionBandType extends N4StyledBoxType {
  public static final int KEY_orientation = 10;

  public int get_orientation() {
    return getInt(KEY_orientation);
  }

  public static final int KEY_interChildSpacing = 11;

  public int get_interChildSpacing() {
    return getInt(KEY_interChildSpacing);
  }

  protected N4ResourceObjectBase createNewInstance() {
    try {
      return getClass().getConstructor().newInstance();
    } catch(Exception e) {
      throw new N4ResourceException(e);
    }
  }

  public String getKeyName(int key) {
    switch(key) {
    case KEY_orientation:
      return "orientation";
    case KEY_interChildSpacing:
      return "interChildSpacing";
    default:
      return super.getKeyName(key);
    }
  }

  public String getUIDLName() {
    return "SelectionBand";
  }
}
