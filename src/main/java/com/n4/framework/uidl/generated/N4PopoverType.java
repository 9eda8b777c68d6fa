/*
 * Describes the popover flow box as a keyed resource object: typed getters read values by the KEY_
 * constants, and getKeyName turns the same numbers back into names, deferring unknown keys to the
 * parent type. Unlike the popover root-view container, it declares no states.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;

public class N4PopoverType extends N4FlowBoxType implements N4HasOuterShadowTrait, N4HasPinoekelTrait {

  public static final int KEY_outerShadow = 13;
  public static final int KEY_pinoekel = 14;
  public static final int KEY_maxHeight = 15;
  public static final int KEY_minHeight = 16;
  /**
   * This key is separate from KEY_pinoekel at 14 even though the names differ only in case.
   * getKeyName returns "pinoekel" and "Pinoekel" respectively, and the two getters return
   * different types.
   */
  public static final int KEY_Pinoekel = 17;

  //{ Constructor(s) & factory methods
  public N4PopoverType() {
  }

  //}

  //{ Trait API
  //{ N4HasOuterShadowTrait
  @Override
  public N4OuterShadow get_outerShadow() {
      return (N4OuterShadow)get(KEY_outerShadow);
  }
  //}
  //{ N4HasPinoekelTrait
  @Override
  public N4pinoekel get_pinoekel() {
      return (N4pinoekel)getResourceObject(KEY_pinoekel);
  }
  //}

  //}

  //{ Member API
  public int get_maxHeight() {
    return getInt(KEY_maxHeight);
  }

  public int get_minHeight() {
    return getInt(KEY_minHeight);
  }

  public N4PinoekelType get_Pinoekel() {
    return (N4PinoekelType)getResourceObject(KEY_Pinoekel);
  }
  //}

  //{ N4UIDLResourceObject API

  @Override
  public String getUIDLName() {
    return "Popover";
  }

  @Override
  public String getKeyName(int key) {
    switch(key) {
      case KEY_outerShadow:
        return "outerShadow";
      case KEY_pinoekel:
        return "pinoekel";
      case KEY_maxHeight:
        return "maxHeight";
      case KEY_minHeight:
        return "minHeight";
      case KEY_Pinoekel:
        return "Pinoekel";
    }
    // Because this switch runs first, a parent key that reused any of 13 to 17 would be reported
    // here under this class's name.
    return super.getKeyName(key);
  }
  //}

  //{ 'Java Language' API
    //{ N4ResourceObject API
  /** Each Resource Object must have a public non-argument default constructor */
    @Override
    protected N4ResourceObjectBase createNewInstance() {
      try {
        return getClass().getConstructor().newInstance();
      } catch(Exception e) {
        throw new N4ResourceException(e);
      }
    }
    //}
  //}

}
