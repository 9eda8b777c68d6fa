package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;

/**
 * Declares no properties and no getKeyName override, so N4OutputFieldType names every key.
 */
public class N4TextOutputFieldType extends N4OutputFieldType {


  /**
   * Looks up the SingleLine child of the given configuration by its index path.
   */
  public static N4OutputFieldComponentConfigurationType.N4ValuesConfig.N4SingleConfig.N4SingleLineConfig get_SingleLine(
      N4OutputFieldComponentConfigurationType parent) {
    return (N4OutputFieldComponentConfigurationType.N4ValuesConfig.N4SingleConfig.N4SingleLineConfig)parent.findChild(new int[] { 0, 0, 0}, null);
  }

  /**
   * Looks up the SoftWrapped child of the given configuration by its index path.
   */
  public static N4OutputFieldComponentConfigurationType.N4ValuesConfig.N4SingleConfig.N4SoftWrappedConfig get_SoftWrapped(
      N4OutputFieldComponentConfigurationType parent) {
    // SoftWrapped sits at index 7 here, not 8 as in the input field configuration.
    return (N4OutputFieldComponentConfigurationType.N4ValuesConfig.N4SingleConfig.N4SoftWrappedConfig)parent.findChild(new int[] { 0, 0, 7}, null);
  }

  /**
   * Looks up the ClearText child of the given configuration by its index path.
   */
  public static N4OutputFieldComponentConfigurationType.N4OtherConfig.N4ClearTextConfig get_ClearText(
      N4OutputFieldComponentConfigurationType parent) {
    // The cast throws ClassCastException if the node at {1, 0} has another type.
    return (N4OutputFieldComponentConfigurationType.N4OtherConfig.N4ClearTextConfig)parent.findChild(new int[] { 1, 0}, null);
  }

  @Override
  protected N4ResourceObjectBase createNewInstance() {
    try {
      // getClass() keeps the runtime subclass, which must have a public no-arg constructor.
      return getClass().getConstructor().newInstance();
    }catch(Exception e) {
      throw new N4ResourceException(e);
    }
  }

  @Override
  public String getUIDLName() {
    return "TextOutputField";
  }
}
