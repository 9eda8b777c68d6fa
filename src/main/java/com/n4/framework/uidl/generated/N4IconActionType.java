/*
 * An action element with a required icon, an optional text and int width bounds, named
 * "IconAction" in UIDL. Typed getters read slots 13 to 16, and getKeyName names them.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;

public class N4IconActionType extends N4ActionBaseType {
  public static final int KEY_minWidth=13;
  public static final int KEY_maxWidth=14;
  public static final int KEY_Icon=15;
  public static final int KEY_Text=16;

  public int get_minWidth() {
    // A raw int from slot 13, not compared with maxWidth here.
    return getInt(13);
  }

  public int get_maxWidth() {
    return getInt(14);
  }

  public N4IconBoxType get_Icon() {
    // Icon is read with getResourceObject, while Text below uses optResourceObject.
    return (N4IconBoxType)getResourceObject(15);
  }

  public N4TextBoxType opt_Text() {
    return (N4TextBoxType)optResourceObject(16);
  }

  protected N4ResourceObjectBase createNewInstance() {
    try {
      return getClass().getConstructor().newInstance();
    } catch (Exception e) {
      throw new N4ResourceException(e);
    }
  }

  @Override
  public String getKeyName(int key) {
    // Names keys 13 to 16 and passes any other key to N4ActionBaseType.
    switch (key) {
      case KEY_minWidth: return "minWidth";
      case KEY_maxWidth: return "maxWidth";
      case KEY_Icon: return "Icon";
      case KEY_Text: return "Text";
      default: return super.getKeyName(key);
    }
  }

  @Override
  public String getUIDLName() {
    return "IconAction";
  }
}
