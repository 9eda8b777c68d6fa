/*
 * Names the "StructuredTextOutputField" resource type, which adds no keys or states. Its static
 * helpers find child configs in an N4OutputFieldComponentConfigurationType by int path through
 * findChild and cast them.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;

public class N4StructuredTextOutputFieldType extends N4OutputFieldType
{
  public static N4OutputFieldComponentConfigurationType.N4ValuesConfig.N4SingleConfig.N4SingleLineConfig get_SingleLine(N4OutputFieldComponentConfigurationType confType)
  {
    return (N4OutputFieldComponentConfigurationType.N4ValuesConfig.N4SingleConfig.N4SingleLineConfig)confType.findChild(new int[] {0, 0, 0}, null);
  }

  public static N4OutputFieldComponentConfigurationType.N4ValuesConfig.N4SingleConfig.N4SoftWrappedConfig get_SoftWrapped(N4OutputFieldComponentConfigurationType confType)
  {
    // Index 7 here differs from the input field's index 8 for the same soft wrapped config.
    return (N4OutputFieldComponentConfigurationType.N4ValuesConfig.N4SingleConfig.N4SoftWrappedConfig)confType.findChild(new int[] {0, 0, 7}, null);
  }

  public static N4OutputFieldComponentConfigurationType.N4OtherConfig.N4ClearTextConfig get_ClearText(N4OutputFieldComponentConfigurationType confType)
  {
    // The two-entry path matches the two nesting levels of N4OtherConfig.N4ClearTextConfig.
    return (N4OutputFieldComponentConfigurationType.N4OtherConfig.N4ClearTextConfig)confType.findChild(new int[] {1, 0}, null);
  }

  @Override
  public String getUIDLName()
  {
    return "StructuredTextOutputField";
  }

  /*
   * INSTANTIATE OBJECTS  --------------------------------------------------------
   */
  @Override
  protected N4ResourceObjectBase createNewInstance()
  {
    try
    {
      // Wraps any reflection failure in N4ResourceException.
      return getClass().getConstructor().newInstance();
    }
    catch (Exception ex)
    {
      throw new N4ResourceException(ex);
    }
  }
}
