/*
 * Describes the poll section footer, a flow box with footer text under key 13 and a button action
 * under key 14, both read through getResourceObject. getKeyName names these two keys and defers
 * the rest to the superclass; with no createResourceObject override, the children come from the
 * inherited factory.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;

public class N4PollSectionBodyFooterType extends N4FlowBoxType
{
   public static final int KEY_FooterText = 13;
   public static final int KEY_Action = 14;

   public N4FooterTextType get_FooterText()
   {
      return (N4FooterTextType)getResourceObject(KEY_FooterText);
   }

   public N4ButtonActionType get_Action()
   {
      return (N4ButtonActionType)getResourceObject(KEY_Action);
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
   public String getKeyName(int nKey)
   {
      switch(nKey)
      {
         case 13:
            return "FooterText";
         case 14:
            return "Action";
         default:
            return super.getKeyName(nKey);
      }
   }

   @Override
   public String getUIDLName()
   {
      return "PollSectionBodyFooter";
   }
}
