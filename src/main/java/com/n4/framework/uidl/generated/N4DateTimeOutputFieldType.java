/*
 * Declares the DateTimeOutputField resource type on top of N4OutputFieldType and adds four static
 * helpers that reach into an N4OutputFieldComponentConfigurationType given as an argument. Each
 * helper hands findChild a fixed int path and casts what it returns. None of the helpers reads or
 * changes this object's own state.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;

public class N4DateTimeOutputFieldType extends N4OutputFieldType {
  @Override
  protected N4ResourceObjectBase createNewInstance() {
    // Builds a new object of the runtime class by reflection, so a subclass gets its own type
    // back. This needs a public no-argument constructor, and any reflective failure is rethrown
    // wrapped in N4ResourceException.
    try {
      return getClass().getConstructor().newInstance();
    } catch (Exception e) {
      throw new N4ResourceException(e);
    }
  }
  
  public static N4OutputFieldComponentConfigurationType.N4ValuesConfig.N4SingleConfig.N4SingleLineConfig get_SingleLine(N4OutputFieldComponentConfigurationType p_parent) {
    // The paths share the prefix {0, 0}, except get_ClearText, which uses {1, 0}. If findChild
    // returns an object of another type, the cast throws ClassCastException.
    return (N4OutputFieldComponentConfigurationType.N4ValuesConfig.N4SingleConfig.N4SingleLineConfig) p_parent.findChild(new int[]{0, 0, 0}, null);
  }
  
  public static N4OutputFieldComponentConfigurationType.N4ValuesConfig.N4SingleConfig.N4DoubleLineConfig get_DoubleLine(N4OutputFieldComponentConfigurationType p_parent) {
    return (N4OutputFieldComponentConfigurationType.N4ValuesConfig.N4SingleConfig.N4DoubleLineConfig) p_parent.findChild(new int[]{0, 0, 3}, null);
  }
  
  public static com.n4.framework.uidl.generated.N4DoubleLineValueType get_DoubleLineWithAdditionalInfo(N4OutputFieldComponentConfigurationType p_parent) {
    return (com.n4.framework.uidl.generated.N4DoubleLineValueType) p_parent.findChild(new int[]{0, 0, 11}, null);
  }
  
  public static N4OutputFieldComponentConfigurationType.N4OtherConfig.N4ClearTextConfig get_ClearText(N4OutputFieldComponentConfigurationType p_parent) {
    return (N4OutputFieldComponentConfigurationType.N4OtherConfig.N4ClearTextConfig) p_parent.findChild(new int[]{1, 0}, null);
  }
  
  @Override
  public String getUIDLName() {
    return "DateTimeOutputField";
  }
}
