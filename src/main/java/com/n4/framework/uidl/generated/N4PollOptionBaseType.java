/*
 * Provides the shared base for poll option resources: a content box child, a context menu child,
 * one isWinner state bit and a layer table that names the context menu key. The nested content box
 * holds the label, vote state indicator, selection handle and percentage indicator, with its own
 * layer entry for the indicator. The display and focusable option subclasses inherit these keys,
 * layers and states.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4Layer;
import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;
import com.n4.framework.uidl.N4ResourceStateException;
import com.n4.framework.uidl.N4States;
import com.n4.framework.util.BinaryReaderWriter;

/**
 * <p>Combines functionality shared by poll option types.</p>
 */
public class N4PollOptionBaseType extends N4StyledBoxType implements N4SelectableTrait
{
   public static final int KEY_ContentBox = 10;
   public static final int KEY_contextMenu_ContextMenu = 11;

   /**
    * isWinner is the single bit 2^40 and serves as its own mask, so the state is either set or
    * clear.
    */
   public static final long STATE_isWinner = 1099511627776L;
   public static final long STATE_isWinner_MASK = 1099511627776L;

   /**
    * Static and shared by all instances; the int array lists key 11, the context menu child, so
    * this layer refers to that child by key.
    */
   private static final N4Layer[] m_layers = new N4Layer[] {
      new N4Layer(1, 2, new int[] {11})
   };

   public N4ContentBoxConfig get_ContentBox()
   {
      return (N4ContentBoxConfig)getResourceObject(KEY_ContentBox);
   }

   public N4SwipeInContextMenuType get_contextMenu_ContextMenu()
   {
      return (N4SwipeInContextMenuType)getResourceObject(KEY_contextMenu_ContextMenu);
   }

   @Override
   public void readStateMapData(BinaryReaderWriter brw) throws N4ResourceException
   {
      readStateMap(brw);
   }

   @Override
   public N4PollOptionBaseType applyStates(N4States states) throws N4ResourceStateException
   {
      return (N4PollOptionBaseType)super.applyStates(states);
   }

   @Override
   public N4Layer[] getLayers()
   {
      // Merges the inherited layers with this class's table on each call, so every level's entries
      // are kept.
      return N4Layer.combine(super.getLayers(), m_layers);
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
         case 10:
            return "ContentBox";
         case 11:
            return "contextMenu_ContextMenu";
         default:
            return super.getKeyName(nKey);
      }
   }

   @Override
   protected N4ResourceObjectBase createResourceObject(int nKey)
   {
      // Id 1035 builds the nested content box; all other ids go to the superclass factory.
      if (nKey == 1035)
      {
         return new N4ContentBoxConfig();
      }
      return super.createResourceObject(nKey);
   }

   @Override
   public String getUIDLName()
   {
      return "PollOptionBase";
   }

   @Override
   public boolean hasStates()
   {
      return true;
   }

   /**
    * Nested content box with keys 13 to 16 in its own table; the percentage indicator is typed
    * only as N4StyledBoxType.
    */
   public static final class N4ContentBoxConfig extends N4FlowBoxType
   {
      public static final int KEY_PollOptionLabel = 13;
      public static final int KEY_OptionVoteStateIndicator = 14;
      public static final int KEY_SelectionHandle = 15;
      public static final int KEY_percentageIndicator_PercentageIndicator = 16;

      /**
       * Lists key 16, the percentage indicator, in a layer. This private table hides the enclosing
       * class's field of the same name, and getLayers below combines it with the flow box layers.
       */
      private static final N4Layer[] m_layers = new N4Layer[] {
         new N4Layer(1, -1, new int[] {16})
      };

      public N4PollOptionLabelType get_PollOptionLabel()
      {
         return (N4PollOptionLabelType)getResourceObject(KEY_PollOptionLabel);
      }

      public N4OptionVoteStateIndicatorType get_OptionVoteStateIndicator()
      {
         return (N4OptionVoteStateIndicatorType)getResourceObject(KEY_OptionVoteStateIndicator);
      }

      public N4SelectionHandleType get_SelectionHandle()
      {
         return (N4SelectionHandleType)getResourceObject(KEY_SelectionHandle);
      }

      public N4StyledBoxType get_percentageIndicator_PercentageIndicator()
      {
         return (N4StyledBoxType)getResourceObject(KEY_percentageIndicator_PercentageIndicator);
      }

      @Override
      public N4Layer[] getLayers()
      {
         return N4Layer.combine(super.getLayers(), m_layers);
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
               return "PollOptionLabel";
            case 14:
               return "OptionVoteStateIndicator";
            case 15:
               return "SelectionHandle";
            case 16:
               return "percentageIndicator_PercentageIndicator";
            default:
               return super.getKeyName(nKey);
         }
      }

      @Override
      public String getUIDLName()
      {
         return "ContentBox";
      }
   }

}
