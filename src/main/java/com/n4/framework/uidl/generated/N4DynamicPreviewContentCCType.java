/*
 * Declares the DynamicPreviewContentCC uidl type, which overrides nothing of the dynamic component
 * container except its UIDL name and instance factory.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;

/**
 * uidl type definition: DynamicPreviewContentCC class
 */
public class N4DynamicPreviewContentCCType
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
    return "DynamicPreviewContentCC";
  }
}
