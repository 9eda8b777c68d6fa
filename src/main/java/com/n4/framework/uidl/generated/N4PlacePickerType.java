/*
 * Declares the place picker resource type, adding to its picker base only a reflective copy
 * factory for its runtime class and the UIDL name PlacePicker.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;

public class N4PlacePickerType extends N4PickerBaseType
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
      return "PlacePicker";
   }
}
