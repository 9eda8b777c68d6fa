/*
 * Models a CompoundValueBox flow box that adds only its UIDL name and a reflective
 * createNewInstance.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;

public class N4CompoundValueBoxType
    extends N4FlowBoxType
{
  @Override
  protected N4ResourceObjectBase createNewInstance()
  {
    try
    {
       // Builds the runtime class through its public no-argument constructor and wraps failures in
       // N4ResourceException.
       return (getClass().getConstructor().newInstance());
    }
    catch( Exception exc )
    {
      throw new N4ResourceException( exc );
    }
  }


  public String getUIDLName()
  {
    return "CompoundValueBox";
  }

}
