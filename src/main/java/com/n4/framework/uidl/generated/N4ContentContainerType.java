/*
 * Names the ContentContainer UIDL type, a flow box with no keys of its own. It clones itself
 * reflectively as its runtime class and wraps any failure in N4ResourceException.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;

public class N4ContentContainerType extends N4FlowBoxType {

  @Override
  public String getUIDLName() {
    return "ContentContainer";
  }

  @Override
  protected N4ResourceObjectBase createNewInstance() {
    try {
      return (N4ResourceObjectBase) getClass().getConstructor().newInstance();
    } catch (Exception e) {
      throw new N4ResourceException(e);
    }
  }
}
