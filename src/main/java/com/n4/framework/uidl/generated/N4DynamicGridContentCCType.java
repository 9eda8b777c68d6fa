/*
 * Declares the DynamicGridContentCC uidl type, inheriting the dynamic container properties and
 * overriding only the UIDL name and instance factory.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;

/**
 * uidl type definition: DynamicGridContentCC class
 */
public class N4DynamicGridContentCCType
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
    return "DynamicGridContentCC";
  }
}
