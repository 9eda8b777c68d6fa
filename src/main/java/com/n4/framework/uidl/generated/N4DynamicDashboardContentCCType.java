/*
 * Declares the DynamicDashboardContentCC uidl type: the inherited dynamic container properties
 * unchanged, plus its own UIDL name and reflective instance factory.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;

/**
 * uidl type definition: DynamicDashboardContentCC class
 */
public class N4DynamicDashboardContentCCType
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
    return "DynamicDashboardContentCC";
  }
}
