/*
 * Describes the SectionDescription resource type, which adds two integer properties, lineSpacing
 * and maxLines, and a single isHeader state bit. Because of that bit, hasStates is always true.
 * Reading the state map and applying states both hand off to the base class, and applyStates
 * narrows the returned type.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;
import com.n4.framework.uidl.N4ResourceStateException;
import com.n4.framework.uidl.N4States;
import com.n4.framework.util.BinaryReaderWriter;

public class N4SectionDescriptionType extends N4StructuredTextBoxType implements N4MultilineTrait {
  public static final int KEY_lineSpacing = 12;

  public int get_lineSpacing() {
    return getInt(KEY_lineSpacing);
  }

  public static final int KEY_maxLines = 13;

  public int get_maxLines() {
    return getInt(KEY_maxLines);
  }

  /**
   * The mask and the value are the same single bit, so masking a state word gives either this
   * value or zero.
   */
  public static final long STATE_isHeader_MASK = 0x10000000000L;
  public static final long STATE_isHeader = 0x10000000000L;

  public void readStateMapData(BinaryReaderWriter reader) throws N4ResourceException {
    readStateMap(reader);
  }

  public N4SectionDescriptionType applyStates(N4States states) throws N4ResourceStateException {
    return (N4SectionDescriptionType)super.applyStates(states);
  }

  public boolean hasStates() {
    return true;
  }

  /**
   * Creates an instance of the runtime class through its public no-argument constructor, so a
   * subclass gets copies of its own type. Any reflection failure is wrapped in
   * N4ResourceException.
   */
  protected N4ResourceObjectBase createNewInstance() {
    try {
      return getClass().getConstructor().newInstance();
    } catch(Exception e) {
      throw new N4ResourceException(e);
    }
  }

  public String getKeyName(int key) {
    switch(key) {
    case KEY_lineSpacing:
      return "lineSpacing";
    case KEY_maxLines:
      return "maxLines";
    default:
      return super.getKeyName(key);
    }
  }

  public String getUIDLName() {
    return "SectionDescription";
  }
}
