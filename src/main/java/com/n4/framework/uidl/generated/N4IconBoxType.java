/*
 * A styled box that describes an icon in slots 10 to 14: a string identifier, int size, alignment
 * and effect values, and an N4Color. The icon and close-button configs in
 * N4HeaderInformationBarType extend it.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4Color;
import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;

public class N4IconBoxType extends N4StyledBoxType {
  public static final int KEY_iconIdentifier=10;
  public static final int KEY_iconSize=11;
  public static final int KEY_iconAlignment=12;
  public static final int KEY_color=13;
  public static final int KEY_effect=14;

  public String get_iconIdentifier() {
    // Read as a string, and the identifier is not resolved to an icon here.
    return getString(10);
  }

  public int get_iconSize() {
    return getInt(11);
  }

  public int get_iconAlignment() {
    return getInt(12);
  }

  public N4Color get_color() {
    // Uses the untyped get and a cast, unlike the int and string slots. Any other type stored in
    // slot 13 fails the cast with a ClassCastException.
    return (N4Color)get(13);
  }

  public int get_effect() {
    return getInt(14);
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
    switch (key) {
      case KEY_iconIdentifier: return "iconIdentifier";
      case KEY_iconSize: return "iconSize";
      case KEY_iconAlignment: return "iconAlignment";
      case KEY_color: return "color";
      case KEY_effect: return "effect";
      // Any key other than 10 to 14 is named by N4StyledBoxType.
      default: return super.getKeyName(key);
    }
  }

  @Override
  public String getUIDLName() {
    return "IconBox";
  }
}
