/*
 * Styled box config that adds a flow direction and a column count, both read as plain ints through
 * getInt.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;

/**
A box arranging its child boxes in columns.
The number of columns is specified by property "numberOfColumns".
 */
public class N4ColumnFlowBoxType extends N4StyledBoxType {
  
  /**
   * This class applies no range check; a column count of zero or below reaches callers just as the
   * base returns it.
   */
  public static final int KEY_flowDirection = 10;
  public int get_flowDirection() {
    return getInt(KEY_flowDirection);
  }

  public static final int KEY_numberOfColumns = 11;
  public int get_numberOfColumns() {
    return getInt(KEY_numberOfColumns);
  }

  @Override
  protected N4ResourceObjectBase createNewInstance() {
    try {
      return (N4ResourceObjectBase)getClass().getConstructor().newInstance();
    } catch (Exception e) {
      throw new N4ResourceException(e);
    }
  }

  @Override
  public String getKeyName(int key) {
    switch (key) {
      case KEY_flowDirection:
        return "flowDirection";
      case KEY_numberOfColumns:
        return "numberOfColumns";
      default:
        return super.getKeyName(key);
    }
  }

  @Override
  public String getUIDLName() {
    return "ColumnFlowBox";
  }
}
