/*
 * Describes the UIDL resource type named TextDerivedValue, a text box type with two integer
 * properties (minWidth under key 14, maxWidth under key 15) and an actionable state flag. It
 * reports that it has states and reads its state map from a binary reader. Key names for keys 14
 * and 15 are resolved here, and all other keys are left to the superclass.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;
import com.n4.framework.uidl.N4ResourceStateException;
import com.n4.framework.uidl.N4States;
import com.n4.framework.util.BinaryReaderWriter;

public class N4TextDerivedValueType extends N4TextBoxType {

  /**
   * Property key and type definition for property 'minWidth'.
   */
  public static final int KEY_minWidth = 14;
  /**
   * Property key and type definition for property 'maxWidth'.
   */
  public static final int KEY_maxWidth = 15;


  /**
   * The [actionable] state flag.
   */
  public static final long STATE_actionable = 0x10000000000L;

  /**
   * The bitmask for the [actionable] state flag.
   */
  public static final long STATE_actionable_MASK = 0x10000000000L;


  public int get_minWidth() {
    return getInt(KEY_minWidth);
  }

  public int get_maxWidth() {
    return getInt(KEY_maxWidth);
  }

  @Override
  public void readStateMapData(BinaryReaderWriter reader) throws N4ResourceException {
    readStateMap(reader);
  }

  @Override
  public N4TextDerivedValueType applyStates(N4States states) throws N4ResourceStateException {
    // Narrows the superclass result so callers get this type; a ClassCastException follows if the
    // superclass returns an object of another class.
    return (N4TextDerivedValueType)super.applyStates(states);
  }

  @Override
  protected N4ResourceObjectBase createNewInstance() {
    try {
      // Uses the runtime class, so a subclass gets an instance of its own type; this needs a
      // public no-argument constructor, and any reflection failure is wrapped in
      // N4ResourceException.
      return getClass().getConstructor().newInstance();
    }catch(Exception e) {
      throw new N4ResourceException(e);
    }
  }

  @Override
  public boolean hasStates() {
    return true;
  }

  @Override
  public String getUIDLName() {
    return "TextDerivedValue";
  }

  @Override
  public String getKeyName(int key) {
    switch (key) {
      case KEY_minWidth:
        return "minWidth";
      case KEY_maxWidth:
        return "maxWidth";
    }

    // Keys other than 14 and 15, for example key 1, get their names from the superclass.
    return super.getKeyName(key);
  }
}
