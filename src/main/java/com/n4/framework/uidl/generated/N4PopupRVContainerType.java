/*
 * Describes the popup root-view container as a keyed resource object. Getters read an outer
 * shadow, five height and position integers and a dimming color by key, and getKeyName maps those
 * keys to names before deferring to the parent. It uses the same three-bit size state layout as
 * the popover root-view container. checkStates validates that field before the parent's checks,
 * and applyStates narrows the result to this type. get_RootViews_Root looks up an
 * N4RootViewsConfig through findPath, passing the class and two null arguments.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4Color;
import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;
import com.n4.framework.uidl.N4ResourceStateException;
import com.n4.framework.uidl.N4States;
import com.n4.framework.util.BinaryReaderWriter;

public class N4PopupRVContainerType extends N4RootViewContainerType implements N4HasOuterShadowTrait, N4ComplexPopupSizeAndPositionTrait {

  public static final int KEY_outerShadow = 13;
  /**
   * Numbering differs from N4PopoverRVContainerType, which shares the same parent: maxHeight is 14
   * here and 15 there, so key numbers mean something only within their own class.
   */
  public static final int KEY_maxHeight = 14;
  public static final int KEY_minHeight = 15;
  public static final int KEY_defaultHeight = 16;
  public static final int KEY_verticalPosition = 17;
  public static final int KEY_verticalPositionIfPushed = 18;
  public static final int KEY_dimmingColor = 19;

  /**
   * The mask covers bits 40 to 42. Values 1 to 5 are named below, so STATE_size_xl is 5 in that
   * field, and 6 and 7 are unnamed.
   */
  public static final long STATE_size_MASK = 0x0000070000000000l;

  public static final long STATE_size_xs = 0x0000010000000000l;
  public static final long STATE_size_s = 0x0000020000000000l;
  public static final long STATE_size_m = 0x0000030000000000l;
  public static final long STATE_size_l = 0x0000040000000000l;
  public static final long STATE_size_xl = 0x0000050000000000l;

  //{ Constructor(s) & factory methods
  public N4PopupRVContainerType() {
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
  @Override
  public int get_maxHeight() {
    return getInt(KEY_maxHeight);
  }

  @Override
  public int get_minHeight() {
    return getInt(KEY_minHeight);
  }

  @Override
  public int get_defaultHeight() {
    return getInt(KEY_defaultHeight);
  }

  @Override
  public int get_verticalPosition() {
    return getInt(KEY_verticalPosition);
  }

  @Override
  public int get_verticalPositionIfPushed() {
    return getInt(KEY_verticalPositionIfPushed);
  }

  public N4Color get_dimmingColor() {
    // The color comes from the untyped get and is cast, as the outer shadow is, rather than being
    // read through getResourceObject.
    return (N4Color)get(KEY_dimmingColor);
  }
  //}

  //{ Referenced paths
  public N4RootViewsConfig get_RootViews_Root() {
    return (N4RootViewsConfig)findPath(N4RootViewsConfig.class, null, null);
  }
  //}

  //{ N4UIDLResourceObject API

  @Override
  public String getUIDLName() {
    return "PopupRVContainer";
  }

  @Override
  public String getKeyName(int key) {
    switch(key) {
      case KEY_outerShadow:
        return "outerShadow";
      case KEY_maxHeight:
        return "maxHeight";
      case KEY_minHeight:
        return "minHeight";
      case KEY_defaultHeight:
        return "defaultHeight";
      case KEY_verticalPosition:
        return "verticalPosition";
      case KEY_verticalPositionIfPushed:
        return "verticalPositionIfPushed";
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
        // getClass() makes the new instance match the runtime class; any reflective exception is
        // wrapped in N4ResourceException.
        return getClass().getConstructor().newInstance();
      } catch(Exception e) {
        throw new N4ResourceException(e);
      }
    }

    @Override
    public boolean hasStates() {
        return true;
    }

    @Override
    public void checkStates(long activeStates) throws N4ResourceStateException {
        // If this check throws, the parent's checks never run.
        checkRequiredState("size", activeStates, STATE_size_MASK);
        super.checkStates(activeStates);
    }

    @Override
    public void readStateMapData(BinaryReaderWriter din) throws N4ResourceException {
        readStateMap(din);
    }

    @Override
    public N4PopupRVContainerType applyStates(N4States states) throws N4ResourceStateException {
      // Narrows the parent's result to this container type; the cast succeeds only when the parent
      // returns an instance of this class.
      return (N4PopupRVContainerType)super.applyStates(states);
    }
    //}
  //}

}
