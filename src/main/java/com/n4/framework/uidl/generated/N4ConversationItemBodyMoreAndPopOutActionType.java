/*
 * A flow box holding a more action under key 13 and a pop-out action under key 14, both typed
 * N4MoreActionType. getKeyName names the two keys, and createNewInstance reflectively builds a new
 * object of the runtime class.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;

/**
 * Contains the more action and the pop out action of a conversation item.
 */
public class N4ConversationItemBodyMoreAndPopOutActionType extends N4FlowBoxType {

   public static final int KEY_MoreAction = 13;
   public N4MoreActionType get_MoreAction() {
      return (N4MoreActionType) getResourceObject(KEY_MoreAction);
   }

   public static final int KEY_PopOutAction = 14;
   /**
    * Reads through optResourceObject, whereas get_MoreAction uses getResourceObject.
    */
   public N4MoreActionType opt_PopOutAction() {
      return (N4MoreActionType) optResourceObject(KEY_PopOutAction);
   }

   @Override
   public String getUIDLName() {
      return "ConversationItemBodyMoreAndPopOutAction";
   }

   @Override
   public String getKeyName(int pKey) {
      switch (pKey) {
         case KEY_MoreAction:
            return "MoreAction";
         case KEY_PopOutAction:
            return "PopOutAction";
      }
      // Keys other than 13 and 14 go to N4FlowBoxType.getKeyName.
      return super.getKeyName(pKey);
   }

   @Override
   protected N4ResourceObjectBase createNewInstance() {
      try {
         return (N4ResourceObjectBase) getClass().getConstructor().newInstance();
      } catch (Exception e) {
         throw new N4ResourceException(e);
      }
   }
}
