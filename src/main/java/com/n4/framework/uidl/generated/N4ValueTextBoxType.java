/*
 * Gives the ValueTextBox resource type nothing beyond N4StructuredTextBoxType except its UIDL name
 * and a reflective createNewInstance that builds the runtime class and wraps failures in
 * N4ResourceException.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;

/**
 * UIDL type ValueTextBox.
 */
public class N4ValueTextBoxType extends N4StructuredTextBoxType {

   @Override
   protected N4ResourceObjectBase createNewInstance()  {
      try {
         return getClass()
                   .getConstructor()
                   .newInstance();
      }
      catch (Exception e) {
         throw new N4ResourceException(e);
      }
   }

   @Override
   public String getUIDLName() { return "ValueTextBox"; }
}
