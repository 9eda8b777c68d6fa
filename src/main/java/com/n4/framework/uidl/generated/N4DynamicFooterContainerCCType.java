/*
 * Declares the DynamicFooterContainerCC uidl type, keeping the dynamic container's properties and
 * overriding only its UIDL name and instance factory.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;

/**
 * uidl type definition: DynamicFooterContainerCC class
 */
public class N4DynamicFooterContainerCCType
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
    return "DynamicFooterContainerCC";
  }
}
