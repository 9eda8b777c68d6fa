/*
 * Describes the base popup as a keyed flow box with an outer shadow and a dimming color, read by
 * keys 13 and 14 and named by getKeyName before deferring to the parent. The compound, field and
 * selection editors extend it and number their own keys from 15 onward. It declares no states and
 * no nested types.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4Color;
import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;

public class N4PopupType extends N4FlowBoxType implements N4HasOuterShadowTrait {

  public static final int KEY_outerShadow = 13;
  /**
   * Subclasses start their keys at 15, so a key added here at 15 or above would collide with
   * theirs.
   */
  public static final int KEY_dimmingColor = 14;

  //{ Constructor(s) & factory methods
  public N4PopupType() {
  }

  //}

  //{ Trait API
  //{ N4HasOuterShadowTrait
  @Override
  public N4OuterShadow get_outerShadow() {
      return (N4OuterShadow)get(KEY_outerShadow);
  }
  //}

  //}

  //{ Member API
  public N4Color get_dimmingColor() {
    return (N4Color)get(KEY_dimmingColor);
  }
  //}

  //{ N4UIDLResourceObject API

  @Override
  public String getUIDLName() {
    return "Popup";
  }

  @Override
  public String getKeyName(int key) {
    switch(key) {
      case KEY_outerShadow:
        return "outerShadow";
      case KEY_dimmingColor:
        return "dimmingColor";
    }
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
