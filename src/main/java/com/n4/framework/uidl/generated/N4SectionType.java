/*
 * Describes the Section resource type, a flow box with one extra child, clearDockables, under key
 * 13, fetched with getResourceObject and cast to N4clearDockables. getKeyName names that key and
 * passes the others to N4FlowBoxType.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;

public class N4SectionType extends N4FlowBoxType implements N4ClearDockablesTrait {
  public static final int KEY_clearDockables = 13;

  public N4clearDockables get_clearDockables() {
    return (N4clearDockables)getResourceObject(KEY_clearDockables);
  }

  protected N4ResourceObjectBase createNewInstance() {
    try {
      return getClass().getConstructor().newInstance();
    } catch(Exception e) {
      throw new N4ResourceException(e);
    }
  }

  public String getKeyName(int key) {
    switch(key) {
    case KEY_clearDockables:
      return "clearDockables";
    default:
      return super.getKeyName(key);
    }
  }

  public String getUIDLName() {
    return "Section";
  }
}
