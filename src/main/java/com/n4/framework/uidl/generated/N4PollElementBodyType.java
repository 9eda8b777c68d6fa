/*
 * Models the poll element body, its nested option container and that container's add-option action
 * as three resource classes, each adding keys to its superclass's key table. Children are read by
 * key through getResourceObject, or through optResourceObject for the opt_ getters.
 * createResourceObject maps one factory id per level to the nested class and defers all other ids,
 * so getKeyName, the KEY constants and the factory ids must stay in step.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;

public class N4PollElementBodyType extends N4FieldSetContentType
{
   public static final int KEY_VotePrivacyToggle = 13;
   public static final int KEY_OptionContainer = 14;

   public N4VotePrivacyToggleType opt_VotePrivacyToggle()
   {
      return (N4VotePrivacyToggleType)optResourceObject(KEY_VotePrivacyToggle);
   }

   public N4OptionContainerConfig get_OptionContainer()
   {
      return (N4OptionContainerConfig)getResourceObject(KEY_OptionContainer);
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
            return "VotePrivacyToggle";
         case 14:
            return "OptionContainer";
         default:
            return super.getKeyName(nKey);
      }
   }

   @Override
   protected N4ResourceObjectBase createResourceObject(int nKey)
   {
      // Id 1033 is the only id this class builds itself; it yields the nested option container.
      if (nKey == 1033)
      {
         return new N4OptionContainerConfig();
      }
      return super.createResourceObject(nKey);
   }

   @Override
   public String getUIDLName()
   {
      return "PollElementBody";
   }

   /**
    * Nested container for the body's option slot; the enclosing factory creates it for id 1033,
    * and it builds its add-option action for id 1034.
    */
   public static final class N4OptionContainerConfig extends N4FlowBoxType implements N4BorderCollapsingTrait
   {
      /**
       * Keys 13 and 14 belong to this class's own key table; they are separate from the enclosing
       * body's keys with the same numbers.
       */
      public static final int KEY_Option = 13;
      public static final int KEY_AddOptionAction = 14;

      public N4PollOptionType get_Option()
      {
         return (N4PollOptionType)getResourceObject(KEY_Option);
      }

      public N4AddOptionActionConfig opt_AddOptionAction()
      {
         return (N4AddOptionActionConfig)optResourceObject(KEY_AddOptionAction);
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
               return "Option";
            case 14:
               return "AddOptionAction";
            default:
               return super.getKeyName(nKey);
         }
      }

      @Override
      protected N4ResourceObjectBase createResourceObject(int nKey)
      {
         // Id 1034 yields the nested add-option action; every other id goes to the superclass
         // factory.
         if (nKey == 1034)
         {
            return new N4AddOptionActionConfig();
         }
         return super.createResourceObject(nKey);
      }

      @Override
      public String getUIDLName()
      {
         return "OptionContainer";
      }

      /**
       * Adds one key, 16, read as an anchored system popover; with no createResourceObject
       * override, its children come from the inherited factory.
       */
      public static final class N4AddOptionActionConfig extends N4FocusableAddItemActionType
      {
         public static final int KEY_anchoredSystemPopover = 16;

         public N4anchoredSystemPopover get_anchoredSystemPopover()
         {
            return (N4anchoredSystemPopover)getResourceObject(KEY_anchoredSystemPopover);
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
               case 16:
                  return "anchoredSystemPopover";
               default:
                  return super.getKeyName(nKey);
            }
         }

         @Override
         public String getUIDLName()
         {
            return "AddOptionAction";
         }
      }

   }
}
