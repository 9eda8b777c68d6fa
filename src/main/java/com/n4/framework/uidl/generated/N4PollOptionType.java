/*
 * Declares the focus-actionable poll option, which adds a focusActionable state check to the poll
 * option base, along with its own reflective factory and the UIDL name PollOption.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;
import com.n4.framework.uidl.N4ResourceStateException;

public class N4PollOptionType extends N4PollOptionBaseType implements N4FocusActionableTrait
{
   @Override
   public void checkStates(long nStates) throws N4ResourceStateException
   {
      // 48L is the focusActionable state mask
      checkRequiredState("focusActionable", nStates, 48L);
      // Runs after the focusActionable check, so the inherited state checks still apply.
      super.checkStates(nStates);
   }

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
      return "PollOption";
   }
}
