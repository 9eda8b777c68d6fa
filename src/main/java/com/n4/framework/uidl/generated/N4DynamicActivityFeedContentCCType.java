/*
 * Declares the DynamicActivityFeedContentCC uidl type, keeping all dynamic component container
 * behavior and overriding only the UIDL name and the reflective instance factory.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;

/**
 * uidl type definition: DynamicActivityFeedContentCC class
 */
public class N4DynamicActivityFeedContentCCType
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
    return "DynamicActivityFeedContentCC";
  }
}
