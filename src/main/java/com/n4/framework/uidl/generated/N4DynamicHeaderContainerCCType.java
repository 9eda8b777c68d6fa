/*
 * Declares the DynamicHeaderContainerCC uidl type, a dynamic component container differing only in
 * its UIDL name and reflective instance factory.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;

/**
 * uidl type definition: DynamicHeaderContainerCC class
 */
public class N4DynamicHeaderContainerCCType
    extends N4DynamicComponentContainerType {

  @Override
  protected N4ResourceObjectBase createNewInstance() {
    try {
      return this.getClass().getConstructor().newInstance();
    } catch (Exception e) {
      throw new N4ResourceException(e);
    }
  }

  @Override
  public String getUIDLName() {
    return "DynamicHeaderContainerCC";
  }
}
