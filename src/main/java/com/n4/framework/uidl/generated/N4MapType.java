/*
 * Defines a map element as a styled box with no keys of its own, giving only a reflective
 * createNewInstance of the runtime class, which wraps any failure in N4ResourceException, and the
 * UIDL name "Map".
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;

public class N4MapType
    extends N4StyledBoxType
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
  { return "Map"; }
}
