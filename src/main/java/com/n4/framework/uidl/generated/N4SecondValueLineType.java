/*
 * Describes the SecondValueLine resource type, which adds no keys to N4ValueTextBoxType and only
 * supplies its own UIDL name and a reflective copy factory.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;

public class N4SecondValueLineType extends N4ValueTextBoxType {
  protected N4ResourceObjectBase createNewInstance() {
    try {
      return getClass().getConstructor().newInstance();
    } catch(Exception e) {
      throw new N4ResourceException(e);
    }
  }

  public String getUIDLName() {
    return "SecondValueLine";
  }
}
