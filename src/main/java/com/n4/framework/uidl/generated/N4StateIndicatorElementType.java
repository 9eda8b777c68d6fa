/*
 * Declares the "StateIndicatorElement" resource type, which adds a Spacer box under key 15 and a
 * ListStateIndicator under key 16 to N4ActivityFeedElementType; getKeyName names these two and
 * defers other keys to the superclass.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;

public class N4StateIndicatorElementType extends N4ActivityFeedElementType
{

   /*
    * Key-values for sub-resources of this type:
    */
   public static final int KEY_ListStateIndicator = 16;

   public static final int KEY_Spacer = 15;


   /*
    * Type-safe accessors for subresource of this type:
    */

   public N4BoxType get_Spacer()
   {
      return (N4BoxType)getResourceObject(KEY_Spacer);
   }


   public N4ListStateIndicatorType get_ListStateIndicator()
   {
      // Casts whatever is stored under key 16; null passes through, an object of another class
      // raises ClassCastException.
      return (N4ListStateIndicatorType)getResourceObject(KEY_ListStateIndicator);
   }


   @Override
   protected N4ResourceObjectBase createNewInstance()
   {
      try
      {
         // Instantiates the runtime class reflectively through its public no-argument constructor,
         // wrapping any failure in N4ResourceException.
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
      case KEY_ListStateIndicator:
         return "ListStateIndicator";

      case KEY_Spacer:
         return "Spacer";

      default:
         return super.getKeyName(key);
      }
   }


   @Override
   public String getUIDLName()
   {
      return "StateIndicatorElement";
   }

}
