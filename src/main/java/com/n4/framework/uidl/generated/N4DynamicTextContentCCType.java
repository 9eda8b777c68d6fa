/*
 * Declares the DynamicTextContentCC uidl type, a dynamic component container with its own UIDL
 * name and reflective instance factory and nothing else added.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;

/**
 * uidl type definition: DynamicTextContentCC class
 */
public class N4DynamicTextContentCCType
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
    return "DynamicTextContentCC";
  }
}
