/*
 * Defines a lock icon as an icon box that adds no keys of its own, supplying only a reflective
 * createNewInstance for the runtime class and the UIDL name "Lock".
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;

public class N4LockType
    extends N4IconBoxType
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
  { return "Lock"; }
}
