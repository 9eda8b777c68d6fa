/*
 * Declares the poll option display resource, a poll option base subtype with the same keys, layers
 * and isWinner state, adding only its own reflective factory and the UIDL name PollOptionDisplay.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;

public class N4PollOptionDisplayType extends N4PollOptionBaseType
{
   @Override
   protected N4ResourceObjectBase createNewInstance()
   {
      try
      {
         return getClass().getConstructor().newInstance();
      }
      catch (Exception ex)
      {
         throw new N4ResourceException(ex);
      }
   }

   @Override
   public String getUIDLName()
   {
      return "PollOptionDisplay";
   }
}
