/*
 * Defines SelectionSection: a section with a section header under key 14 and a selection under key
 * 15, each read by key and cast to its declared type. getKeyName names these two keys and
 * delegates the rest to the parent, and createNewInstance builds an instance of the runtime class
 * by reflection. It defines no states and no nested configs.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;

public class N4SelectionSectionType extends N4SectionType {

   public static final int KEY_Header = 14; //automatically generated
   public static final int KEY_Selection = 15; //automatically generated

   //UIDLResourceProperty [Header]
   //propertyType=[Header]
   //[SectionHeader]
   public N4SectionHeaderType get_Header()
   {
      return (N4SectionHeaderType) this.getResourceObject(KEY_Header);
   }

   //UIDLResourceProperty [Selection]
   //propertyType=[Selection]
   //[Selection]
   public N4SelectionType get_Selection()
   {
      // This is the same N4SelectionType as the popup content's Selection child, but it sits under
      // key 15 here instead of 12.
      return (N4SelectionType) this.getResourceObject(KEY_Selection);
   }

   @Override
   protected N4ResourceObjectBase createNewInstance()
   {
      try
      {
          return getClass().getConstructor().newInstance();
      }
      catch (Exception e)
      {
         throw new N4ResourceException(e);
      }
   }

   @Override
   public String getKeyName(int key)
   {
      switch (key)
      {
         case KEY_Header:
            return "Header";
         case KEY_Selection:
            return "Selection";
         default:
            return super.getKeyName(key);
      }
   }

   @Override
   public String getUIDLName()
   {
      return "SelectionSection";
   }
}
