/*
 * Defines SelectionOptionsList: a template-based list with no keys or states of its own, which
 * only reports its UIDL name and builds instances of its runtime class by reflection.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;

public class N4SelectionOptionsListType extends N4TemplateBasedListType {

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
   public String getUIDLName()
   {
      return "SelectionOptionsList";
   }
}
