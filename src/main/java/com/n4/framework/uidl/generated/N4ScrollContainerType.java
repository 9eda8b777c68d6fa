/*
 * Describes the ScrollContainer resource type, which adds one integer property, scrollAxis, to
 * N4StyledBoxType under key 10. getKeyName returns the name for that key and passes every other
 * key to the parent class.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;

public class N4ScrollContainerType extends N4StyledBoxType {
  public static final int KEY_scrollAxis = 10;

  public int get_scrollAxis() {
    return getInt(KEY_scrollAxis);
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
    case KEY_scrollAxis:
      return "scrollAxis";
    default:
      return super.getKeyName(key);
    }
  }

  public String getUIDLName() {
    return "ScrollContainer";
  }
}
