/*
 * Names the "StatusValue" type, adding no keys to N4SingleLineValueType; createNewInstance builds
 * the runtime class via its public no-argument constructor, wrapping failures in
 * N4ResourceException.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;

public class N4StatusValueType extends N4SingleLineValueType
{

   @Override
   protected N4ResourceObjectBase createNewInstance()
   {
      try
      {
         return (N4ResourceObjectBase)getClass().getConstructor().newInstance();
      }
      catch (Exception ex)
      {
         throw new N4ResourceException(ex);
      }
   }


   @Override
   public String getUIDLName()
   {
      return "StatusValue";
   }

}
