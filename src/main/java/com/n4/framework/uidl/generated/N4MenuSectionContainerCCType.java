/*
 * Defines the MenuSectionContainerCC type as a static component container with no keys of its own,
 * supplying only a reflective createNewInstance for the runtime class and its UIDL name.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;

public class N4MenuSectionContainerCCType
    extends N4StaticComponentContainerType
{
  protected N4ResourceObjectBase createNewInstance()
  {
    try
    {
      java.lang.reflect.Constructor<?> c = getClass().getConstructor(new Class<?>[]{});
      return (N4ResourceObjectBase) c.newInstance();
    }
    catch (java.lang.Exception e) { throw new N4ResourceException(e); }
  }

  public String getUIDLName()
  { return "MenuSectionContainerCC"; }
}
