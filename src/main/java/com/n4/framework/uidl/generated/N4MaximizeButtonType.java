/*
 * Describes a maximize button as a styled, actionable box with one icon child under key 10 and a
 * single maximized state flag. It reads a state map, reports that it has states, and narrows
 * applyStates to return this type.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;
import com.n4.framework.uidl.N4ResourceStateException;
import com.n4.framework.uidl.N4States;
import com.n4.framework.util.BinaryReaderWriter;

public class N4MaximizeButtonType
    extends N4StyledBoxType
    implements N4ActionableTrait
{
  public static final int KEY_Icon = 10;
  public N4IconBoxType get_Icon()
  { return (N4IconBoxType) getResourceObject(KEY_Icon); }

  /**
   * Value and mask are both bit 40, so a state word ANDed with the mask is either 0 or exactly
   * this value.
   */
  public static final long STATE_maximized = 1099511627776L;

  public static final long STATE_maximized_MASK = 1099511627776L;

  public void readStateMapData(BinaryReaderWriter rhs)
    throws N4ResourceException
  { readStateMap(rhs); }
  public boolean hasStates() { return true; }

  /**
   * Only narrows the return type; the cast assumes the superclass hands back an instance of this
   * class.
   */
  public N4MaximizeButtonType applyStates(N4States states)
    throws N4ResourceStateException
  { return (N4MaximizeButtonType) super.applyStates(states); }

  protected N4ResourceObjectBase createNewInstance()
  {
    try {
      java.lang.reflect.Constructor<?> c = getClass().getConstructor(new Class<?>[]{});
      return (N4ResourceObjectBase) c.newInstance();
    }
    catch (java.lang.Exception e) { throw new N4ResourceException(e); }
  }

  public String getKeyName(int k)
  { switch (k)
    {
      case KEY_Icon: return "Icon";
    }
    return super.getKeyName(k);
  }

  public String getUIDLName()
  { return "MaximizeButton"; }
}
