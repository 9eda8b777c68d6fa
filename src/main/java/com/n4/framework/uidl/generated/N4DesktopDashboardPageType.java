/*
 * Declares the DesktopDashboardPage resource type on N4BoxType; it adds no keys and supplies only
 * a reflective copy factory and its UIDL name.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;

public class N4DesktopDashboardPageType extends N4BoxType {
  @Override
  protected N4ResourceObjectBase createNewInstance() {
    try {
      return getClass().getConstructor().newInstance();
    } catch (Exception e) {
      throw new N4ResourceException(e);
    }
  }
  
  @Override
  public String getUIDLName() {
    return "DesktopDashboardPage";
  }
}
