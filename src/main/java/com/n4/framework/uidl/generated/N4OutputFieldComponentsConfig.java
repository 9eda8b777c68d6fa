/*
 * Serves as a container for six child configurations, each an
 * N4OutputFieldComponentConfigurationType stored under a fixed integer key from 0 to 5. Getters
 * fetch a child by key through getResourceObject. getKeyName maps the same keys back to element
 * names, and getUIDLName gives this element's own name.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;
import com.n4.framework.uidl.N4UIDLResourceElement;

public class N4OutputFieldComponentsConfig
  extends N4UIDLResourceElement
{
  /**
   * Constants for mounted element keys.
   */
  public static final int KEY_S30_DP26_DS24 = 0;
  /**
   * Keys run in one contiguous block from 0, and each key must appear both in a getter and in
   * getKeyName's switch; adding a key means updating both.
   */
  public static final int KEY_S32_DP30_DS26 = 1;
  public static final int KEY_S36_DP34_DS30 = 2;
  public static final int KEY_S40_DP36_DS32 = 3;
  public static final int KEY_S44_DP40_DS34 = 4;
  public static final int KEY_S48_DP44_DS40 = 5;

  /**
   * The cast throws ClassCastException if an object of another type is stored under this key; a
   * null result passes through the cast unchanged.
   */
  public N4OutputFieldComponentConfigurationType get_S30_DP26_DS24() {
    return (N4OutputFieldComponentConfigurationType) getResourceObject(KEY_S30_DP26_DS24);
  }

  public N4OutputFieldComponentConfigurationType get_S32_DP30_DS26() {
    return (N4OutputFieldComponentConfigurationType) getResourceObject(KEY_S32_DP30_DS26);
  }

  public N4OutputFieldComponentConfigurationType get_S36_DP34_DS30() {
    return (N4OutputFieldComponentConfigurationType) getResourceObject(KEY_S36_DP34_DS30);
  }

  public N4OutputFieldComponentConfigurationType get_S40_DP36_DS32() {
    return (N4OutputFieldComponentConfigurationType) getResourceObject(KEY_S40_DP36_DS32);
  }

  public N4OutputFieldComponentConfigurationType get_S44_DP40_DS34() {
    return (N4OutputFieldComponentConfigurationType) getResourceObject(KEY_S44_DP40_DS34);
  }

  public N4OutputFieldComponentConfigurationType get_S48_DP44_DS40() {
    return (N4OutputFieldComponentConfigurationType) getResourceObject(KEY_S48_DP44_DS40);
  }

  protected N4ResourceObjectBase createNewInstance()
  {
    try {
      // The runtime class is used rather than this class, so a subclass gets a copy of its own
      // type; it needs a public no-argument constructor.
      return (N4ResourceObjectBase)getClass().getConstructor().newInstance();
    }
    catch (Exception ex) {
      // Any reflection failure surfaces as N4ResourceException.
      throw new N4ResourceException(ex);
    }
  }

  /**
   * Obtains the element name that corresponds to the key.
   *
   *@param key the identifier of the element in question.
   *
   *@return the name of the mounted sub-node for the key; the result of the
   * superclass otherwise.
   */
  public String getKeyName(int key)
  {
    switch (key) {
      case KEY_S30_DP26_DS24:
        return "S30_DP26_DS24";
      case KEY_S32_DP30_DS26:
        return "S32_DP30_DS26";
      case KEY_S36_DP34_DS30:
        return "S36_DP34_DS30";
      case KEY_S40_DP36_DS32:
        return "S40_DP36_DS32";
      case KEY_S44_DP40_DS34:
        return "S44_DP40_DS34";
      case KEY_S48_DP44_DS40:
        return "S48_DP44_DS40";
      // Keys outside 0 to 5 fall through to the superclass, so key 6 returns super.getKeyName(6).
      default:
        return super.getKeyName(key);
    }
  }

  public String getUIDLName()
  {
    return "OutputFieldComponents";
  }
}
