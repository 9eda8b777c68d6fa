/*
 * Describes the popover root-view container as a keyed resource object: typed getters read values
 * by the KEY_ constants, and getKeyName maps those same numbers back to names, leaving any other
 * number to the parent type. Its states rest on a three-bit size field. checkStates validates that
 * field before running the parent's checks, and applyStates narrows the parent's result back to
 * this type. get_RootViews_Root looks up an N4RootViewsConfig through findPath, passing the class
 * and two null arguments.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;
import com.n4.framework.uidl.N4ResourceStateException;
import com.n4.framework.uidl.N4States;
import com.n4.framework.util.BinaryReaderWriter;

public class N4PopoverRVContainerType extends N4RootViewContainerType implements N4HasOuterShadowTrait, N4HasPinoekelTrait {

  /**
   * Keys 13 to 16 are numbered per class, and the same names carry other numbers in sibling types,
   * so compare keys only within this class.
   */
  public static final int KEY_outerShadow = 13;
  public static final int KEY_pinoekel = 14;
  public static final int KEY_maxHeight = 15;
  public static final int KEY_minHeight = 16;

  /**
   * The mask is 7 shifted left by 40, covering bits 40 to 42. The five sizes below are the values
   * 1 to 5 in that field, so activeStates & STATE_size_MASK equal to STATE_size_m means size m; 6
   * and 7 have no constant.
   */
  public static final long STATE_size_MASK = 0x0000070000000000l;

  public static final long STATE_size_xs = 0x0000010000000000l;
  public static final long STATE_size_s = 0x0000020000000000l;
  public static final long STATE_size_m = 0x0000030000000000l;
  public static final long STATE_size_l = 0x0000040000000000l;
  public static final long STATE_size_xl = 0x0000050000000000l;

  //{ Constructor(s) & factory methods
  public N4PopoverRVContainerType() {
  }

  //}

  //{ Trait API
  //{ N4HasOuterShadowTrait
  @Override
  public N4OuterShadow get_outerShadow() {
      // Reads through get, whereas the pinoekel trait below reads through getResourceObject; both
      // cast the result to the trait's return type.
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
  //}

  //{ Referenced paths
  public N4RootViewsConfig get_RootViews_Root() {
    return (N4RootViewsConfig)findPath(N4RootViewsConfig.class, null, null);
  }
  //}

  //{ N4UIDLResourceObject API

  @Override
  public String getUIDLName() {
    return "PopoverRVContainer";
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
        // getClass() makes the new instance match the runtime class, and getConstructor finds only
        // public constructors, so a reflective failure surfaces here wrapped in
        // N4ResourceException.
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
        // If this check throws, the parent's checks below never run.
        checkRequiredState("size", activeStates, STATE_size_MASK);
        super.checkStates(activeStates);
    }

    @Override
    public void readStateMapData(BinaryReaderWriter din) throws N4ResourceException {
        readStateMap(din);
    }

    @Override
    public N4PopoverRVContainerType applyStates(N4States states) throws N4ResourceStateException {
      // The cast lets callers keep this type without casting themselves, and it succeeds only when
      // the parent returns an instance of this class.
      return (N4PopoverRVContainerType)super.applyStates(states);
    }
    //}
  //}

}
