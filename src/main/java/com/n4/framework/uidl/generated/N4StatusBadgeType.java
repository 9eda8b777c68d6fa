/*
 * Declares the "StatusBadge" resource type, an N4StyledBoxType with a single Label sub-resource
 * under key 10; getKeyName names that key and leaves all others to the superclass, and
 * createNewInstance reflectively instantiates the runtime class.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;

public class N4StatusBadgeType extends N4StyledBoxType
{

   /*
    * Key-values for sub-resources of this type:
    */
   public static final int KEY_Label = 10;


   /*
    * Type-safe accessors for subresource of this type:
    */

   public N4LabelBoxType get_Label()
   {
      // The cast expects an N4LabelBoxType under key 10; null passes through unchanged.
      return (N4LabelBoxType)getResourceObject(KEY_Label);
   }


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
   public String getKeyName(int key)
   {
      switch (key)
      {
      case KEY_Label:
         return "Label";

      default:
         return super.getKeyName(key);
      }
   }


   @Override
   public String getUIDLName()
   {
      return "StatusBadge";
   }

}
