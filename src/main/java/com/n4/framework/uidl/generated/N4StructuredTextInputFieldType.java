/*
 * Describes the "StructuredTextInputField" resource type with one key of its own, an anchored
 * system popover. Its static helpers find child configs inside an
 * N4InputFieldComponentConfigurationType by passing an int path to findChild. Each helper casts
 * the result to the config class expected at that path.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;

public class N4StructuredTextInputFieldType extends N4InputFieldType
{
  public static final int KEY_anchoredSystemPopover = 1;

  public N4anchoredSystemPopover get_anchoredSystemPopover()
  {
    return (N4anchoredSystemPopover)getResourceObject(KEY_anchoredSystemPopover);
  }

  public static N4InputFieldComponentConfigurationType.N4ValuesConfig.N4SingleConfig.N4SingleLineConfig get_SingleLine(N4InputFieldComponentConfigurationType confType)
  {
    // The three path entries match the three nesting levels of the cast type. A non-null result of
    // another class throws ClassCastException.
    return (N4InputFieldComponentConfigurationType.N4ValuesConfig.N4SingleConfig.N4SingleLineConfig)confType.findChild(new int[] {0, 0, 0}, null);
  }

  public static N4InputFieldComponentConfigurationType.N4ValuesConfig.N4SingleConfig.N4SoftWrappedConfig get_SoftWrapped(N4InputFieldComponentConfigurationType confType)
  {
    // Soft wrapped sits at index 8 here. The output field's configuration uses index 7, so paths
    // belong to each configuration type and cannot be copied between them.
    return (N4InputFieldComponentConfigurationType.N4ValuesConfig.N4SingleConfig.N4SoftWrappedConfig)confType.findChild(new int[] {0, 0, 8}, null);
  }

  public static N4InputFieldComponentConfigurationType.N4EditorsConfig.N4StructuredTextConfig get_StructuredText(N4InputFieldComponentConfigurationType confType)
  {
    // Both editor configs share the leading 1 and differ only in the last index, 4 or 5.
    return (N4InputFieldComponentConfigurationType.N4EditorsConfig.N4StructuredTextConfig)confType.findChild(new int[] {1, 4}, null);
  }

  public static N4InputFieldComponentConfigurationType.N4EditorsConfig.N4SoftWrappedStructuredTextConfig get_SoftWrappedStructuredText(N4InputFieldComponentConfigurationType confType)
  {
    return (N4InputFieldComponentConfigurationType.N4EditorsConfig.N4SoftWrappedStructuredTextConfig)confType.findChild(new int[] {1, 5}, null);
  }

  public static N4CallToActionType get_CallToAction(N4InputFieldComponentConfigurationType confType)
  {
    // This path shares the leading 4 with DefaultConfirmation, yet its result is cast to the
    // top-level N4CallToActionType rather than a nested config.
    return (N4CallToActionType)confType.findChild(new int[] {4, 1}, null);
  }

  public static N4InputFieldComponentConfigurationType.N4OtherConfig.N4DefaultConfirmationConfig get_DefaultConfirmation(N4InputFieldComponentConfigurationType confType)
  {
    return (N4InputFieldComponentConfigurationType.N4OtherConfig.N4DefaultConfirmationConfig)confType.findChild(new int[] {4, 2}, null);
  }

  @Override
  public String getUIDLName()
  {
    return "StructuredTextInputField";
  }

  public String getKeyName(int key)
  {
    switch (key)
    {
      case KEY_anchoredSystemPopover:
        return "anchoredSystemPopover";
    }
    return super.getKeyName(key);
  }

  /*
   * INSTANTIATE OBJECTS  --------------------------------------------------------
   */
  @Override
  protected N4ResourceObjectBase createNewInstance()
  {
    try
    {
      // Uses the runtime class, so a subclass with its own public no-arg constructor gets an
      // instance of its own type.
      return getClass().getConstructor().newInstance();
    }
    catch (Exception ex)
    {
      throw new N4ResourceException(ex);
    }
  }
}
