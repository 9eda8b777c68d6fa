/*
 * Defines the EditorOrPickerBase uidl type, a flow box with state behavior: it reports hasStates
 * as true, reads its state map from binary data through the inherited readStateMap, and narrows
 * the return type of applyStates by casting the superclass result.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;
import com.n4.framework.uidl.N4ResourceStateException;
import com.n4.framework.uidl.N4States;
import com.n4.framework.util.BinaryReaderWriter;

/**
 * uidl type definition: EditorOrPickerBase class
 */
public class N4EditorOrPickerBaseType
    extends N4FlowBoxType
    implements N4BorderCollapsingTrait {

  /**
   * state behavior definition: invalid
   */
  public static final long STATE_invalid = 1099511627776L;
  /**
   * The mask equals the flag, 2^40, so it covers exactly that one bit of the long state value.
   */
  public static final long STATE_invalid_MASK = 1099511627776L;

  @Override
  protected N4ResourceObjectBase createNewInstance() {
    try {
      return this.getClass().getConstructor().newInstance();
    } catch (Exception e) {
      throw new N4ResourceException(e);
    }
  }

  @Override
  public void readStateMapData(BinaryReaderWriter reader)
      throws N4ResourceException {
    readStateMap(reader);
  }

  @Override
  public N4EditorOrPickerBaseType applyStates(N4States states)
      throws N4ResourceStateException {
    return (N4EditorOrPickerBaseType)super.applyStates(states);
  }

  @Override
  public String getUIDLName() {
    return "EditorOrPickerBase";
  }

  @Override
  public boolean hasStates() {
    return true;
  }
}
