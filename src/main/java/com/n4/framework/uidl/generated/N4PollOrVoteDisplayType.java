/*
 * Describes a poll-or-vote display: a description text, a container of top options and an optional
 * footer, each read by key. The nested top options container holds an int under key 13, a poll
 * option display under 14 and an optional more indicator under 15. createResourceObject builds
 * that container for factory id 1036, and each level's getKeyName names only its own keys.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;

public class N4PollOrVoteDisplayType extends N4FlowBoxType
{
   public static final int KEY_Description = 13;
   public static final int KEY_TopOptionsContainer = 14;
   public static final int KEY_Footer = 15;

   public N4TextBoxType get_Description()
   {
      return (N4TextBoxType)getResourceObject(KEY_Description);
   }

   public N4TopOptionsContainerConfig get_TopOptionsContainer()
   {
      return (N4TopOptionsContainerConfig)getResourceObject(KEY_TopOptionsContainer);
   }

   public N4PollSectionBodyFooterType opt_Footer()
   {
      return (N4PollSectionBodyFooterType)optResourceObject(KEY_Footer);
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
            return "Description";
         case 14:
            return "TopOptionsContainer";
         case 15:
            return "Footer";
         default:
            return super.getKeyName(nKey);
      }
   }

   @Override
   protected N4ResourceObjectBase createResourceObject(int nKey)
   {
      // Id 1036 is the only id built here; all others fall through to the superclass factory.
      if (nKey == 1036)
      {
         return new N4TopOptionsContainerConfig();
      }
      return super.createResourceObject(nKey);
   }

   @Override
   public String getUIDLName()
   {
      return "PollOrVoteDisplay";
   }

   /**
    * Has no createResourceObject override, so its children, including the N4PollOptionDisplayType
    * under key 14, come from the inherited factory.
    */
   public static final class N4TopOptionsContainerConfig extends N4FlowBoxType implements N4BorderCollapsingTrait
   {
      public static final int KEY_maxOptionsShown = 13;
      public static final int KEY_TopOption = 14;
      public static final int KEY_MoreIndicator = 15;

      public int get_maxOptionsShown()
      {
         // Read straight from the key slot with getInt; nothing here clamps the value or compares
         // it with the number of options.
         return getInt(KEY_maxOptionsShown);
      }

      public N4PollOptionDisplayType get_TopOption()
      {
         return (N4PollOptionDisplayType)getResourceObject(KEY_TopOption);
      }

      public N4TextBoxType opt_MoreIndicator()
      {
         return (N4TextBoxType)optResourceObject(KEY_MoreIndicator);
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
               return "maxOptionsShown";
            case 14:
               return "TopOption";
            case 15:
               return "MoreIndicator";
            default:
               return super.getKeyName(nKey);
         }
      }

      @Override
      public String getUIDLName()
      {
         return "TopOptionsContainer";
      }

   }

}
