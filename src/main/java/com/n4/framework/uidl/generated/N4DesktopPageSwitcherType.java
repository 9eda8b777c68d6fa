/*
 * Declares DesktopPageSwitcher directly on N4UIDLResourceElement, with no keys or accessors. It
 * supplies only a reflective copy of its runtime class, which wraps failures in
 * N4ResourceException, and its UIDL name.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;
import com.n4.framework.uidl.N4UIDLResourceElement;

public class N4DesktopPageSwitcherType extends N4UIDLResourceElement {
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
    return "DesktopPageSwitcher";
  }
}
