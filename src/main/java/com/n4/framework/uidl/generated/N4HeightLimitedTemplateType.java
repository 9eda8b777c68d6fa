/*
 * A styled box with int minimum and maximum heights in slots 10 and 11 and a custom template box
 * in slot 12. N4HeaderContainerType's basic header config extends it.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;

public class N4HeightLimitedTemplateType extends N4StyledBoxType {
  public static final int KEY_minHeight=10;
  public static final int KEY_maxHeight=11;
  public static final int KEY_Template=12;

  /**
   * Minimum height of the template.
   */
  public int get_minHeight() {
    // A plain int from slot 10. This class does not compare it with maxHeight.
    return getInt(10);
  }

  /**
   * Maximum height of the template.
   */
  public int get_maxHeight() {
    return getInt(11);
  }

  public N4CustomTemplateBoxType get_Template() {
    // Read with getResourceObject, not optResourceObject, and cast to N4CustomTemplateBoxType.
    return (N4CustomTemplateBoxType)getResourceObject(12);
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
    // Names keys 10 to 12 and passes every other key to N4StyledBoxType's getKeyName.
    switch (key) {
      case KEY_minHeight: return "minHeight";
      case KEY_maxHeight: return "maxHeight";
      case KEY_Template: return "Template";
      default: return super.getKeyName(key);
    }
  }

  @Override
  public String getUIDLName() {
    return "HeightLimitedTemplate";
  }
}
