/*
 * Flow box for conversation content: a maxItemsShown count plus seven sub-objects at keys 14 to
 * 20. They cover a root item, a list header, a conversation item, a folding marker, a list state
 * indicator, a full-conversation action and a top activities section. Each getter casts the object
 * stored under its key, and getKeyName maps keys 13 to 20 back to the same names.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;

public class N4ConversationContentType extends N4FlowBoxType {

   /**
    * Key 13 is the first key of this class, as in the other N4FlowBoxType subclasses shown here.
    */
   public static final int KEY_maxItemsShown = 13;
   public int get_maxItemsShown() {
      return getInt(KEY_maxItemsShown);
   }

   public static final int KEY_RootItem = 14;
   /**
    * RootItem and ConversationItem share N4ConversationItemType under different keys, 14 and 16,
    * so each returns its own configuration.
    */
   public N4ConversationItemType get_RootItem() {
      return (N4ConversationItemType) getResourceObject(KEY_RootItem);
   }

   public static final int KEY_ConversationListHeader = 15;
   public N4SectionHeaderType get_ConversationListHeader() {
      return (N4SectionHeaderType) getResourceObject(KEY_ConversationListHeader);
   }

   public static final int KEY_ConversationItem = 16;
   public N4ConversationItemType get_ConversationItem() {
      return (N4ConversationItemType) getResourceObject(KEY_ConversationItem);
   }

   public static final int KEY_FoldingMarker = 17;
   public N4FoldingMarkerType get_FoldingMarker() {
      // Each cast throws ClassCastException if the object stored under the key has another type.
      return (N4FoldingMarkerType) getResourceObject(KEY_FoldingMarker);
   }

   public static final int KEY_ConversationListStateIndicator = 18;
   public N4ListStateIndicatorType get_ConversationListStateIndicator() {
      return (N4ListStateIndicatorType) getResourceObject(KEY_ConversationListStateIndicator);
   }

   public static final int KEY_FullConversationAction = 19;
   public N4MoreActionType get_FullConversationAction() {
      return (N4MoreActionType) getResourceObject(KEY_FullConversationAction);
   }

   public static final int KEY_TopActivitiesSection = 20;
   public N4TopActivitiesSectionType get_TopActivitiesSection() {
      return (N4TopActivitiesSectionType) getResourceObject(KEY_TopActivitiesSection);
   }

   @Override
   public String getUIDLName() {
      return "ConversationContent";
   }

   @Override
   public String getKeyName(int pKey) {
      switch (pKey) {
         case KEY_maxItemsShown:
            return "maxItemsShown";
         case KEY_RootItem:
            return "RootItem";
         case KEY_ConversationListHeader:
            return "ConversationListHeader";
         case KEY_ConversationItem:
            return "ConversationItem";
         case KEY_FoldingMarker:
            return "FoldingMarker";
         case KEY_ConversationListStateIndicator:
            return "ConversationListStateIndicator";
         case KEY_FullConversationAction:
            return "FullConversationAction";
         case KEY_TopActivitiesSection:
            return "TopActivitiesSection";
      }
      // Keys outside 13 to 20 go to N4FlowBoxType.getKeyName.
      return super.getKeyName(pKey);
   }

   @Override
   protected N4ResourceObjectBase createNewInstance() {
      try {
         // Builds a new instance of the runtime class through its public no-argument constructor.
         // Any reflective failure is rethrown as N4ResourceException.
         return (N4ResourceObjectBase) getClass().getConstructor().newInstance();
      } catch (Exception e) {
         throw new N4ResourceException(e);
      }
   }
}
