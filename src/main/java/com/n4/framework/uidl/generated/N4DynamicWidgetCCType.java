/*
 * Declares the DynamicWidgetCC uidl type, changing only the UIDL name and the reflective instance
 * factory of the dynamic component container.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;

/**
 * uidl type definition: DynamicWidgetCC class
 */
public class N4DynamicWidgetCCType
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
    return "DynamicWidgetCC";
  }
}
