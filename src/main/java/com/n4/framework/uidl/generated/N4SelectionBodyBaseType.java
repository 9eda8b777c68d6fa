/*
 * Describes the SelectionBodyBase resource type, a field set content with three children read
 * through optResourceObject: NoneOption, ListStateIndicator and AddItemAction, under keys 13 to
 * 15. An OptionGroupContainer is found by searching rather than by key. createResourceObject
 * builds the nested AddItemAction config for number 993, and that config adds an
 * anchoredSystemPopover child under key 16.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;

public class N4SelectionBodyBaseType extends N4FieldSetContentType {
  public static final int KEY_NoneOption = 13;

  public N4FocusableNoneOptionType opt_NoneOption() {
    return (N4FocusableNoneOptionType)optResourceObject(KEY_NoneOption);
  }

  public static final int KEY_ListStateIndicator = 14;

  public N4ListStateIndicatorType opt_ListStateIndicator() {
    return (N4ListStateIndicatorType)optResourceObject(KEY_ListStateIndicator);
  }

  public static final int KEY_AddItemAction = 15;

  public N4AddItemActionConfig opt_AddItemAction() {
    return (N4AddItemActionConfig)optResourceObject(KEY_AddItemAction);
  }

  /**
   * No key backs this getter. findPath is asked only by class, with both other arguments null, and
   * its result is cast to N4OptionGroupContainerType.
   */
  public N4OptionGroupContainerType get_OptionGroupContainer() {
    return (N4OptionGroupContainerType)findPath(N4OptionGroupContainerType.class, null, null);
  }

  protected N4ResourceObjectBase createNewInstance() {
    try {
      return getClass().getConstructor().newInstance();
    } catch(Exception e) {
      throw new N4ResourceException(e);
    }
  }

  public String getKeyName(int key) {
    switch(key) {
    case KEY_NoneOption:
      return "NoneOption";
    case KEY_ListStateIndicator:
      return "ListStateIndicator";
    case KEY_AddItemAction:
      return "AddItemAction";
    default:
      return super.getKeyName(key);
    }
  }

  /**
   * Number 993 produces the nested N4AddItemActionConfig; every other number goes to
   * N4FieldSetContentType's factory.
   */
  protected N4ResourceObjectBase createResourceObject(int key) {
    switch(key) {
    case 993:
      return new N4AddItemActionConfig();

    default:
      return super.createResourceObject(key);
    }
  }

  public String getUIDLName() {
    return "SelectionBodyBase";
  }

  /**
   * AddItemAction configuration extending the focusable add-item action with one child. Its
   * getKeyName adds only key 16 and hands every other key to N4FocusableAddItemActionType.
   */
  public static final class N4AddItemActionConfig extends N4FocusableAddItemActionType {
    public static final int KEY_anchoredSystemPopover = 16;

    public N4anchoredSystemPopover get_anchoredSystemPopover() {
      return (N4anchoredSystemPopover)getResourceObject(KEY_anchoredSystemPopover);
    }

    protected N4ResourceObjectBase createNewInstance() {
      try {
        return getClass().getConstructor().newInstance();
      } catch(Exception e) {
        throw new N4ResourceException(e);
      }
    }

    public String getKeyName(int key) {
      switch(key) {
      case KEY_anchoredSystemPopover:
        return "anchoredSystemPopover";
      default:
        return super.getKeyName(key);
      }
    }

    public String getUIDLName() {
      return "AddItemAction";
    }
  }
}
