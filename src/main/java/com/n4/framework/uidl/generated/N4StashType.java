/*
 * Describes the "Stash" resource type and, as nested classes, the configurations of its
 * sub-resources: a usage hint, an item grid with item and placeholder cells, and a trash drop
 * target. Each class maps its integer keys to names in getKeyName, hands unknown keys to its
 * superclass, and offers typed getters that cast the object stored under a key. Where a class
 * overrides createResourceObject, a numeric resource type id picks which nested class is
 * instantiated. The item, placeholder and trash classes also read state maps and return their own
 * type from applyStates, and the item class adds an overlay layer to the inherited layers.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4Layer;
import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;
import com.n4.framework.uidl.N4ResourceStateException;
import com.n4.framework.uidl.N4States;
import com.n4.framework.util.BinaryReaderWriter;

public class N4StashType extends N4FlowBoxType
{

   /*
    * Key-values for sub-resources of this type:
    */
   public static final int KEY_ItemGrid = 14;

   public static final int KEY_TrashDropTarget = 15;

   /**
    * Key values only need to be unique within one type: N4UsageHintConfig reuses 13 and 14 for
    * Label and Divider, and each getKeyName resolves its own values before deferring to its
    * superclass.
    */
   public static final int KEY_UsageHint = 13;


   /*
    * Type-safe accessors for subresource of this type:
    */

   public N4UsageHintConfig get_UsageHint()
   {
      // The cast assumes the object stored under KEY_UsageHint is an N4UsageHintConfig; a null
      // passes through unchanged, while an object of another class raises ClassCastException here.
      return (N4UsageHintConfig)getResourceObject(KEY_UsageHint);
   }


   public N4ItemGridConfig get_ItemGrid()
   {
      return (N4ItemGridConfig)getResourceObject(KEY_ItemGrid);
   }


   public N4TrashDropTargetConfig get_TrashDropTarget()
   {
      return (N4TrashDropTargetConfig)getResourceObject(KEY_TrashDropTarget);
   }


   @Override
   protected N4ResourceObjectBase createNewInstance()
   {
      try
      {
         // getClass() resolves to the runtime class, so a subclass gets an instance of itself,
         // provided it has a public no-argument constructor; any reflection failure, including an
         // exception thrown by that constructor, is rethrown wrapped in N4ResourceException.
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
      case KEY_ItemGrid:
         return "ItemGrid";

      case KEY_TrashDropTarget:
         return "TrashDropTarget";

      case KEY_UsageHint:
         return "UsageHint";

      default:
         // Keys not declared here, including those inherited from N4FlowBoxType, are named by the
         // superclass.
         return super.getKeyName(key);
      }      
   }


   /*
    * Selects the sub-resource class by its resource type id:
    */
   @Override
   protected N4ResourceObjectBase createResourceObject(int key)
   {
      // The switch matches resource type ids, not KEY_ values: 1146 creates an N4ItemGridConfig,
      // 1149 an N4TrashDropTargetConfig and 1145 an N4UsageHintConfig, and any other id is passed
      // to N4FlowBoxType's factory.
      switch (key)
      {
      case 1146:
         return new N4ItemGridConfig();

      case 1149:
         return new N4TrashDropTargetConfig();

      case 1145:
         return new N4UsageHintConfig();

      default:
         return super.createResourceObject(key);
      }
   }


   @Override
   public String getUIDLName()
   {
      return "Stash";
   }


   /**
    * Holds the Label text box and the Divider; it does not override createResourceObject, so its
    * sub-resources are created by the factory inherited from N4FlowBoxType.
    */
   public static final class N4UsageHintConfig extends N4FlowBoxType
   {

      /*
       * Key-values for sub-resources of this type:
       */
      public static final int KEY_Divider = 14;

      public static final int KEY_Label = 13;


      /*
       * Type-safe accessors for subresource of this type:
       */

      public N4TextBoxType get_Label()
      {
         return (N4TextBoxType)getResourceObject(KEY_Label);
      }


      public N4DividerType get_Divider()
      {
         return (N4DividerType)getResourceObject(KEY_Divider);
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
         case KEY_Divider:
            return "Divider";

         case KEY_Label:
            return "Label";

         default:
            return super.getKeyName(key);
         }
      }


      @Override
      public String getUIDLName()
      {
         return "UsageHint";
      }

   } // class N4UsageHintConfig


   /**
    * Declares the Item and Placeholder sub-resources on top of N4UniformGridBoxType and overrides
    * createResourceObject so their type ids produce the nested classes below.
    */
   public static final class N4ItemGridConfig extends N4UniformGridBoxType
   {

      /*
       * Key-values for sub-resources of this type:
       */
      public static final int KEY_Item = 25;

      public static final int KEY_Placeholder = 26;


      /*
       * Type-safe accessors for subresource of this type:
       */

      public N4ItemConfig get_Item()
      {
         return (N4ItemConfig)getResourceObject(KEY_Item);
      }


      public N4PlaceholderConfig get_Placeholder()
      {
         return (N4PlaceholderConfig)getResourceObject(KEY_Placeholder);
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
         case KEY_Item:
            return "Item";

         case KEY_Placeholder:
            return "Placeholder";

         default:
            return super.getKeyName(key);
         }      
      }


      /*
       * Selects the sub-resource class by its resource type id:
       */
      @Override
      protected N4ResourceObjectBase createResourceObject(int key)
      {
         // Type id 1147 yields an N4ItemConfig and 1148 an N4PlaceholderConfig; other ids fall
         // through to N4UniformGridBoxType's factory.
         switch (key)
         {
         case 1147:
            return new N4ItemConfig();

         case 1148:
            return new N4PlaceholderConfig();

         default:
            return super.createResourceObject(key);
         }
      }


      @Override
      public String getUIDLName()
      {
         return "ItemGrid";
      }


      /**
       * Item cell that carries droptarget and outerShadow through its two trait interfaces, an
       * Image, and an overlay box that it places in an extra layer; it reads a state map, so
       * hasStates reports true.
       */
      public static final class N4ItemConfig extends N4StyledBoxType implements N4DroptargetTrait, N4HasOuterShadowTrait
      {

         /*
          * Key-values for sub-resources/keys of this type:
          */
         public static final int KEY_droptarget = 10;

         public static final int KEY_outerShadow = 11;

         public static final int KEY_Image = 12;

         /**
          * The overlay key is the only entry in m_layers, which getLayers merges with the
          * inherited layers.
          */
         public static final int KEY_overlay_Overlay = 13;


         /*
          * Definition of the (recursive) layer structure of this type:
          */
         private static final N4Layer[] m_layers = new N4Layer[] {
            new N4Layer(1, 1, new int[] { KEY_overlay_Overlay }), 
            };


         /*
          * Type-safe accessors for subresource of this type:
          */

         @Override
         public N4droptarget get_droptarget()
         {
            return (N4droptarget)getResourceObject(KEY_droptarget);
         }


         @Override
         public N4OuterShadow get_outerShadow()
         {
            // Unlike the other getters, this one reads through get rather than getResourceObject,
            // then casts the result to N4OuterShadow.
            return (N4OuterShadow)get(KEY_outerShadow);
         }


         public N4ImageBoxType get_Image()
         {
            return (N4ImageBoxType)getResourceObject(KEY_Image);
         }


         public N4StyledBoxType get_overlay_Overlay()
         {
            return (N4StyledBoxType)getResourceObject(KEY_overlay_Overlay);
         }


         @Override
         public void readStateMapData(BinaryReaderWriter reader)
            throws N4ResourceException
         {
            // Delegates the whole read to the inherited readStateMap with the same reader.
            readStateMap(reader);
         }


         @Override
         public N4ItemConfig applyStates(N4States states) throws N4ResourceStateException
         {
            // Narrows the inherited result to N4ItemConfig so callers need no cast; this depends
            // on super.applyStates returning an N4ItemConfig, otherwise ClassCastException is
            // thrown here.
            return (N4ItemConfig)super.applyStates(states);
         }


         @Override
         public N4Layer[] getLayers()
         {
            // Built afresh on each call from the superclass layers and this type's static
            // m_layers, passed to N4Layer.combine in that order.
            return N4Layer.combine(super.getLayers(), m_layers);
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
            case KEY_droptarget:
               return "droptarget";

            case KEY_outerShadow:
               return "outerShadow";

            case KEY_Image:
               return "Image";

            case KEY_overlay_Overlay:
               return "overlay_Overlay";

            default:
               return super.getKeyName(key);
            }
         }


         @Override
         public String getUIDLName()
         {
            return "Item";
         }


         @Override
         public boolean hasStates()
         {
            // Returns true so the type counts as state-bearing, matching the readStateMapData and
            // applyStates overrides above.
            return true;
         }

      } // class N4ItemConfig


      /**
       * Placeholder cell that only adds the droptarget trait to N4StyledBoxType; like N4ItemConfig
       * it reads a state map and reports hasStates as true, but defines no layers.
       */
      public static final class N4PlaceholderConfig extends N4StyledBoxType implements N4DroptargetTrait
      {

         /*
          * Key-values for sub-resources of this type:
          */
         public static final int KEY_droptarget = 10;


         /*
          * Type-safe accessors for subresource of this type:
          */

         @Override
         public N4droptarget get_droptarget()
         {
            return (N4droptarget)getResourceObject(KEY_droptarget);
         }


         @Override
         public void readStateMapData(BinaryReaderWriter reader)
            throws N4ResourceException
         {
            readStateMap(reader);
         }


         @Override
         public N4PlaceholderConfig applyStates(N4States states) throws N4ResourceStateException
         {
            // Same narrowing as in N4ItemConfig: throws ClassCastException if super.applyStates
            // returns another class.
            return (N4PlaceholderConfig)super.applyStates(states);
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
            case KEY_droptarget:
               return "droptarget";

            default:
               return super.getKeyName(key);
            }
         }


         @Override
         public String getUIDLName()
         {
            return "Placeholder";
         }


         @Override
         public boolean hasStates()
         {
            return true;
         }

      } // class N4PlaceholderConfig

   } // class N4ItemGridConfig


   /**
    * Drop target configuration built on N4IconBoxType; its droptarget key is 15, unlike the 10
    * used by the cells built on N4StyledBoxType, and it reads a state map like them.
    */
   public static final class N4TrashDropTargetConfig extends N4IconBoxType implements N4DroptargetTrait
   {

      /*
       * Key-values for sub-resources of this type:
       */
      public static final int KEY_droptarget = 15;


      /*
       * Type-safe accessors for subresource of this type:
       */

      @Override
      public N4droptarget get_droptarget()
      {
         return (N4droptarget)getResourceObject(KEY_droptarget);
      }


      @Override
      public void readStateMapData(BinaryReaderWriter reader)
         throws N4ResourceException
      {
         readStateMap(reader);
      }


      @Override
      public N4TrashDropTargetConfig applyStates(N4States states) throws N4ResourceStateException
      {
         // Narrows the return type to N4TrashDropTargetConfig; a result of another class raises
         // ClassCastException.
         return (N4TrashDropTargetConfig)super.applyStates(states);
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
         case KEY_droptarget:
            return "droptarget";

         default:
            return super.getKeyName(key);
         }
      }


      @Override
      public String getUIDLName()
      {
         return "TrashDropTarget";
      }


      @Override
      public boolean hasStates()
      {
         return true;
      }

   } // class N4TrashDropTargetConfig

} // class N4StashType
