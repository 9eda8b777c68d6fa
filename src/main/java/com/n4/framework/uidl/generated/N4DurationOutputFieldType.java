/*
 * Describes the DurationOutputField uidl type: two string properties, stored under integer keys 0
 * and 1, are read through the inherited getString, and getKeyName turns those keys back into
 * property names. Static helpers take an output field component configuration from the caller,
 * look up one nested config by a fixed index path through findChild, and cast the result to the
 * expected class.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;

/**
 * uidl type definition: DurationOutputField class
 */
public class N4DurationOutputFieldType
    extends N4OutputFieldType {

  /**
   * uidl property definition: String startEndSeparatorIcon
   *
   * @see #get_startEndSeparatorIcon()
   */
  public static final int KEY_startEndSeparatorIcon = 0;
  /**
   * uidl property definition: String contextRangeSeparatorIcon
   *
   * @see #get_contextRangeSeparatorIcon()
   */
  public static final int KEY_contextRangeSeparatorIcon = 1;

  /**
   * Reflectively calls the public no-argument constructor of the runtime class, so a subclass gets
   * an instance of its own class; any reflective failure is wrapped in N4ResourceException.
   */
  @Override
  protected N4ResourceObjectBase createNewInstance() {
    try {
      return this.getClass().getConstructor().newInstance();
    } catch (Exception e) {
      throw new N4ResourceException(e);
    }
  }

  /**
   * uidl property definition: String startEndSeparatorIcon
   * 
   * @see #KEY_startEndSeparatorIcon
   */
  public String get_startEndSeparatorIcon() {
    return getString(KEY_startEndSeparatorIcon);
  }

  /**
   * uidl property definition: String contextRangeSeparatorIcon
   * 
   * @see #KEY_contextRangeSeparatorIcon
   */
  public String get_contextRangeSeparatorIcon() {
    return getString(KEY_contextRangeSeparatorIcon);
  }

  /**
   * uidl composite type definition: OutputFieldComponentConfiguration$ValuesConfig$SingleConfig$SingleLineConfig
   */
  public static N4OutputFieldComponentConfigurationType.N4ValuesConfig.N4SingleConfig.N4SingleLineConfig get_SingleLine(N4OutputFieldComponentConfigurationType type) {
    // Static, so it ignores this instance; it asks the given configuration for the child at index
    // path {0, 0, 0} and casts it, and a ClassCastException follows if the object found there has
    // another class.
    return (N4OutputFieldComponentConfigurationType.N4ValuesConfig.N4SingleConfig.N4SingleLineConfig)type.findChild(new int[]{0, 0, 0}, null);
  }

  /**
   * uidl composite type definition: OutputFieldComponentConfiguration$ValuesConfig$SingleConfig$DoubleLineConfig
   */
  public static N4OutputFieldComponentConfigurationType.N4ValuesConfig.N4SingleConfig.N4DoubleLineConfig get_DoubleLine(N4OutputFieldComponentConfigurationType type) {
    // Same lookup as get_SingleLine with only the last index changed, to 3.
    return (N4OutputFieldComponentConfigurationType.N4ValuesConfig.N4SingleConfig.N4DoubleLineConfig)type.findChild(new int[]{0, 0, 3}, null);
  }

  /**
   * uidl composite type definition: DoubleLineWithAdditionalInfo
   */
  public static N4DoubleLineValueType get_DoubleLineWithAdditionalInfo(N4OutputFieldComponentConfigurationType type) {
    // Index path {0, 0, 11} shares its first two steps with the single-line lookups but yields an
    // N4DoubleLineValueType, not a nested config class.
    return (N4DoubleLineValueType)type.findChild(new int[]{0, 0, 11}, null);
  }

  /**
   * uidl composite type definition: OutputFieldComponentConfiguration$ValuesConfig$CompoundConfig$SingleLineConfig
   */
  public static N4OutputFieldComponentConfigurationType.N4ValuesConfig.N4CompoundConfig.N4SingleLineConfig get_CompoundSingleLine(N4OutputFieldComponentConfigurationType type) {
    // Differs from get_SingleLine only in the second index, 1, and casts to the compound variant
    // of the config class.
    return (N4OutputFieldComponentConfigurationType.N4ValuesConfig.N4CompoundConfig.N4SingleLineConfig)type.findChild(new int[]{0, 1, 0}, null);
  }

  /**
   * uidl composite type definition: OutputFieldComponentConfiguration$ValuesConfig$CompoundConfig$DoubleLineConfig
   */
  public static N4OutputFieldComponentConfigurationType.N4ValuesConfig.N4CompoundConfig.N4DoubleLineConfig get_CompoundDoubleLine(N4OutputFieldComponentConfigurationType type) {
    return (N4OutputFieldComponentConfigurationType.N4ValuesConfig.N4CompoundConfig.N4DoubleLineConfig)type.findChild(new int[]{0, 1, 1}, null);
  }

  /**
   * uidl composite type definition: OutputFieldComponentConfiguration$OtherConfig$ClearTextConfig
   */
  public static N4OutputFieldComponentConfigurationType.N4OtherConfig.N4ClearTextConfig get_ClearText(N4OutputFieldComponentConfigurationType type) {
    // A two-element path {1, 0}, so this lookup starts from a different first index than the other
    // five helpers.
    return (N4OutputFieldComponentConfigurationType.N4OtherConfig.N4ClearTextConfig)type.findChild(new int[]{1, 0}, null);
  }

  @Override
  public String getKeyName(int key) {
    // Names only keys 0 and 1 here; every other key is resolved by the superclass.
    switch (key) {
      case KEY_startEndSeparatorIcon: {
        return "startEndSeparatorIcon";
      }
      case KEY_contextRangeSeparatorIcon: {
        return "contextRangeSeparatorIcon";
      }
      default: {
        return super.getKeyName(key);
      }
    }
  }

  @Override
  public String getUIDLName() {
    return "DurationOutputField";
  }
}
