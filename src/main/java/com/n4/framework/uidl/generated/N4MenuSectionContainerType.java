/*
 * Describes a menu section container as a flow box holding one menu section child under key 13. It
 * has a usage state whose two values, forSidebar on bit 40 and forKanban on bit 41, share one
 * mask. checkStates validates the usage field before the superclass checks run. Reading the state
 * map, hasStates and applyStates follow the pattern of the other state-bearing types.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;
import com.n4.framework.uidl.N4ResourceStateException;
import com.n4.framework.uidl.N4States;
import com.n4.framework.util.BinaryReaderWriter;

public class N4MenuSectionContainerType
    extends N4FlowBoxType
{
  public static final int KEY_MenuSection = 13;
  public N4MenuSectionType get_MenuSection()
  { return (N4MenuSectionType) getResourceObject(KEY_MenuSection); }

  public static final long STATE_usage_forKanban = 2199023255552L;
  public static final long STATE_usage_forSidebar = 1099511627776L;

  public static final long STATE_usage_MASK = 3298534883328L;

  public void checkStates(long requiredStates)
    throws N4ResourceStateException
  {
    // The literal equals STATE_usage_MASK, so changing the mask means changing it here too. The
    // usage check runs first; if it throws, the superclass checks do not run.
    checkRequiredState("usage", requiredStates, 3298534883328L);
    super.checkStates(requiredStates);
  }
  public void readStateMapData(BinaryReaderWriter rhs)
    throws N4ResourceException
  { readStateMap(rhs); }
  public boolean hasStates() { return true; }

  public N4MenuSectionContainerType applyStates(N4States states)
    throws N4ResourceStateException
  { return (N4MenuSectionContainerType) super.applyStates(states); }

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
      case KEY_MenuSection: return "MenuSection";
    }
    return super.getKeyName(k);
  }

  public String getUIDLName()
  { return "MenuSectionContainer"; }
}
