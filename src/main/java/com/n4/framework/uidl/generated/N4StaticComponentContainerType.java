/*
 * Names the "StaticComponentContainer" type, which the shown Static...CC types extend, on top of
 * N4ComponentContainerType; createNewInstance reflectively builds the runtime class, wrapping
 * failures in N4ResourceException.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;

public class N4StaticComponentContainerType extends N4ComponentContainerType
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
      return "StaticComponentContainer";
   }

}
