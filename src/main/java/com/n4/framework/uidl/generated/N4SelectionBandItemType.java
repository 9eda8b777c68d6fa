/*
 * Describes the SelectionBandItem resource type, which packs two state groups into the state word:
 * selectionState in two bits and sizes in three bits. checkStates requires a sizes value before
 * the inherited checks run. The class also keeps a list of supported sizes states read from the
 * binary stream. clone shares that list, and apply takes it from a source only when the source has
 * one.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObject;
import com.n4.framework.uidl.N4ResourceObjectBase;
import com.n4.framework.uidl.N4ResourceStateException;
import com.n4.framework.uidl.N4States;
import com.n4.framework.uidl.N4UIDLResourceElement;
import com.n4.framework.util.BinaryReaderWriter;

public class N4SelectionBandItemType extends N4FlowBoxType {
  /**
   * The mask 0x180000000000 covers bits 43 and 44. preselected sets bit 44 and notSelectable sets
   * bit 43, so each option is its own bit within the group.
   */
  public static final long STATE_selectionState_MASK = 0x180000000000L;
  public static final long STATE_selectionState_preselected = 0x100000000000L;
  public static final long STATE_selectionState_notSelectable = 0x80000000000L;

  /**
   * Sizes occupies bits 40 to 42 and holds a number rather than flags: l through outside are 1 to
   * 5 shifted left by 40. Compare values only after masking. For example, s is 0x30000000000 and
   * contains the bits of both l and m, so testing single bits would match the wrong size.
   */
  public static final long STATE_sizes_MASK = 0x70000000000L;
  public static final long STATE_sizes_l = 0x10000000000L;
  public static final long STATE_sizes_m = 0x20000000000L;
  public static final long STATE_sizes_s = 0x30000000000L;
  public static final long STATE_sizes_xs = 0x40000000000L;
  public static final long STATE_sizes_outside = 0x50000000000L;

  /**
   * Passes the group name and mask to checkRequiredState for sizes only; selectionState is not
   * checked here.
   */
  public void checkStates(long states) throws N4ResourceStateException {
    checkRequiredState("sizes", states, STATE_sizes_MASK);
    super.checkStates(states);
  }

  public void readStateMapData(BinaryReaderWriter reader) throws N4ResourceException {
    readStateMap(reader);
  }

  public N4SelectionBandItemType applyStates(N4States states) throws N4ResourceStateException {
    return (N4SelectionBandItemType)super.applyStates(states);
  }

  public boolean hasStates() {
    return true;
  }

  private long[] m_supportedStatesForStateGroupSizes;

  public long[] getSupportedStatesForStateGroupSizes() {
    return m_supportedStatesForStateGroupSizes;
  }

  public N4UIDLResourceElement clone() {
    N4SelectionBandItemType clone = (N4SelectionBandItemType)super.clone();
    
    // The array reference is shared, not copied, so changing an element through the clone also
    // changes the original.
    clone.m_supportedStatesForStateGroupSizes = m_supportedStatesForStateGroupSizes;
    return clone;
  }

  public void apply(N4ResourceObject object) {
    super.apply(object);
    
    // Only a source of this same type contributes a list, and a null list leaves the current one
    // in place, so apply never clears an existing list.
    if(object instanceof N4SelectionBandItemType) {
      N4SelectionBandItemType source = (N4SelectionBandItemType)object;

      long[] tmp = source.m_supportedStatesForStateGroupSizes;
      if(tmp != null) {
        m_supportedStatesForStateGroupSizes = tmp;
      }
    }
  }

  public void readSupportedStateListsData(BinaryReaderWriter reader) throws N4ResourceException {
    // The parent's supported-state lists are read first and this class's list after them, so the
    // order matches how the stream is laid out by class level.
    super.readSupportedStateListsData(reader);

    m_supportedStatesForStateGroupSizes = readSupportedStateList(reader);
  }

  protected N4ResourceObjectBase createNewInstance() {
    try {
      return getClass().getConstructor().newInstance();
    } catch(Exception e) {
      throw new N4ResourceException(e);
    }
  }

  public String getUIDLName() {
    return "SelectionBandItem";
  }
}
