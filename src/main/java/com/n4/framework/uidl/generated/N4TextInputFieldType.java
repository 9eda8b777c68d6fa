package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;

/**
 * Adds anchoredSystemPopover at key 1 to N4InputFieldType. getKeyName names only that key and
 * defers the rest to the superclass.
 */
public class N4TextInputFieldType extends N4InputFieldType {

  /**
   * Property key and type definition for property 'anchoredSystemPopover'.
   */
  public static final int KEY_anchoredSystemPopover = 1;


  public N4anchoredSystemPopover get_anchoredSystemPopover() {
    return (N4anchoredSystemPopover)getResourceObject(KEY_anchoredSystemPopover);
  }

  /**
   * Looks up the SingleLine child of the given configuration by its index path.
   */
  public static N4InputFieldComponentConfigurationType.N4ValuesConfig.N4SingleConfig.N4SingleLineConfig get_SingleLine(
      N4InputFieldComponentConfigurationType parent) {
    // Each int picks a child index one level deeper, so {0, 0, 0} is child 0 of child 0 of child
    // 0. If the configuration tree order changes, the path reaches another node and the cast
    // throws.
    return (N4InputFieldComponentConfigurationType.N4ValuesConfig.N4SingleConfig.N4SingleLineConfig)parent.findChild(new int[] { 0, 0, 0}, null);
  }

  /**
   * Looks up the SoftWrapped child of the given configuration by its index path.
   */
  public static N4InputFieldComponentConfigurationType.N4ValuesConfig.N4SingleConfig.N4SoftWrappedConfig get_SoftWrapped(
      N4InputFieldComponentConfigurationType parent) {
    // Index 8 here differs from the 7 used for SoftWrapped in N4TextOutputFieldType, because paths
    // depend on each configuration type.
    return (N4InputFieldComponentConfigurationType.N4ValuesConfig.N4SingleConfig.N4SoftWrappedConfig)parent.findChild(new int[] { 0, 0, 8}, null);
  }

  /**
   * Looks up the Text child of the given configuration by its index path.
   */
  public static N4InputFieldComponentConfigurationType.N4EditorsConfig.N4TextConfig get_Text(
      N4InputFieldComponentConfigurationType parent) {
    return (N4InputFieldComponentConfigurationType.N4EditorsConfig.N4TextConfig)parent.findChild(new int[] { 1, 0}, null);
  }

  /**
   * Looks up the SoftWrappedText child of the given configuration by its index path.
   */
  public static N4InputFieldComponentConfigurationType.N4EditorsConfig.N4SoftWrappedTextConfig get_SoftWrappedText(
      N4InputFieldComponentConfigurationType parent) {
    return (N4InputFieldComponentConfigurationType.N4EditorsConfig.N4SoftWrappedTextConfig)parent.findChild(new int[] { 1, 3}, null);
  }

  /**
   * Looks up the StructuredText child of the given configuration by its index path.
   */
  public static N4InputFieldComponentConfigurationType.N4EditorsConfig.N4StructuredTextConfig get_StructuredText(
      N4InputFieldComponentConfigurationType parent) {
    return (N4InputFieldComponentConfigurationType.N4EditorsConfig.N4StructuredTextConfig)parent.findChild(new int[] { 1, 4}, null);
  }

  /**
   * Looks up the SoftWrappedStructuredText child of the given configuration by its index path.
   */
  public static N4InputFieldComponentConfigurationType.N4EditorsConfig.N4SoftWrappedStructuredTextConfig get_SoftWrappedStructuredText(
      N4InputFieldComponentConfigurationType parent) {
    return (N4InputFieldComponentConfigurationType.N4EditorsConfig.N4SoftWrappedStructuredTextConfig)parent.findChild(new int[] { 1, 5}, null);
  }

  /**
   * Looks up the CallToAction child of the given configuration by its index path.
   */
  public static N4CallToActionType get_CallToAction(
      N4InputFieldComponentConfigurationType parent) {
    // Unlike the other lookups, this path yields an N4CallToActionType rather than a class nested
    // in the configuration type.
    return (N4CallToActionType)parent.findChild(new int[] { 4, 1}, null);
  }

  /**
   * Looks up the DefaultConfirmation child of the given configuration by its index path.
   */
  public static N4InputFieldComponentConfigurationType.N4OtherConfig.N4DefaultConfirmationConfig get_DefaultConfirmation(
      N4InputFieldComponentConfigurationType parent) {
    return (N4InputFieldComponentConfigurationType.N4OtherConfig.N4DefaultConfirmationConfig)parent.findChild(new int[] { 4, 2}, null);
  }

  @Override
  protected N4ResourceObjectBase createNewInstance() {
    try {
      // Reflection needs a public no-arg constructor on the runtime class, and failures surface as
      // N4ResourceException.
      return getClass().getConstructor().newInstance();
    }catch(Exception e) {
      throw new N4ResourceException(e);
    }
  }

  @Override
  public String getUIDLName() {
    return "TextInputField";
  }

  @Override
  public String getKeyName(int key) {
    switch (key) {
      case KEY_anchoredSystemPopover:
        return "anchoredSystemPopover";
    }

    return super.getKeyName(key);
  }
}
