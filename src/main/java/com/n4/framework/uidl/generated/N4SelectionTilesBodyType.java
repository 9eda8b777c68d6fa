/*
 * Defines SelectionTilesBody: a selection body described by three packed state fields (size,
 * aspectRatio and mode) in bits 41 to 47 of a long state word, each passed to checkRequiredState
 * in checkStates. Its OptionGroupContainer child unfolds into nested configs: the option group
 * container, the option group, a uniform grid item container, the item, and a content box with an
 * image and a label. Each level's createResourceObject resolves one type id, 1005 through 1009
 * going down, and passes other ids to its parent. The opt_ getters call optResourceObject, while
 * the get_ getters call getResourceObject.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;
import com.n4.framework.uidl.N4ResourceStateException;

public class N4SelectionTilesBodyType extends N4SelectionBodyBaseType {

   public static final int KEY_OptionGroupContainer = 16; //automatically generated

   //UIDLResourceProperty [OptionGroupContainer]
   //propertyType=[OptionGroupContainer]
   @Override
   public N4OptionGroupContainerConfig get_OptionGroupContainer()
   {
      // This overrides the parent's getter with a narrower return type. The stored object must be
      // an N4OptionGroupContainerConfig, which createResourceObject builds for id 1005, or the
      // cast throws ClassCastException.
      return (N4OptionGroupContainerConfig) this.getResourceObject(KEY_OptionGroupContainer);
   }

   /* begin State definitions */

   public static final long STATE_size_MASK = 0x07L << 41; //32+8+1

   /**
    * Size is a three-bit field at bits 41 to 43 with mask 7 << 41. The constants are declared
    * alphabetically, but the codes rise with size: xs 1, s 2, m 3, l 4, xl 5. Codes 0, 6 and 7
    * have no constant. For example, a state word holds size m when state & STATE_size_MASK equals
    * 3 << 41.
    */
   public static final long STATE_size_l = 0x04L << 41; //32+8+1

   public static final long STATE_size_m = 0x03L << 41; //32+8+1

   public static final long STATE_size_s = 0x02L << 41; //32+8+1

   public static final long STATE_size_xl = 0x05L << 41; //32+8+1

   public static final long STATE_size_xs = 0x01L << 41; //32+8+1

   public static final long STATE_aspectRatio_MASK = 0x03L << 44; //32+8+4

   /**
    * aspectRatio is a two-bit field at bits 44 and 45, just above size's top bit 43, so the two
    * masks share no bit. Portrait is 1 << 44 and landscape is 2 << 44; 0 and 3 have no constant.
    */
   public static final long STATE_aspectRatio_landscape = 0x02L << 44; //32+8+4

   public static final long STATE_aspectRatio_portrait = 0x01L << 44; //32+8+4

   public static final long STATE_mode_MASK = 0x03L << 46; //32+8+6

   /**
    * mode takes bits 46 and 47 and uses all three nonzero codes: imageAndLabel 1, imageOnly 2,
    * labelOnly 3. So labelOnly is 3 << 46 = 211106232532992, which equals STATE_mode_MASK itself.
    */
   public static final long STATE_mode_imageAndLabel = 0x01L << 46; //32+8+6

   public static final long STATE_mode_imageOnly = 0x02L << 46; //32+8+6

   public static final long STATE_mode_labelOnly = 0x03L << 46; //32+8+6

   @Override
   public void checkStates(long currentState) throws N4ResourceStateException
   {
      // The fields are checked by name and mask in the order size, aspectRatio, mode, before the
      // parent's checks. If one call throws, the later calls and super.checkStates do not run.
      checkRequiredState("size", currentState, STATE_size_MASK);
      checkRequiredState("aspectRatio", currentState, STATE_aspectRatio_MASK);
      checkRequiredState("mode", currentState, STATE_mode_MASK);
      super.checkStates(currentState);
   }

   /* end State definitions */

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
         case KEY_OptionGroupContainer:
            return "OptionGroupContainer";
         default:
            return super.getKeyName(key);
      }
   }

   //maps the resource type id of the nested config to its class
   @Override
   protected N4ResourceObjectBase createResourceObject(int typeId)
   {
      switch (typeId)
      {
         // 1005 is this level's only case. Ids 1006 to 1009 are each resolved one level deeper,
         // inside the config that owns that child.
         case 1005:
            return new N4OptionGroupContainerConfig();
         default:
            return super.createResourceObject(typeId);
      }
   }

   @Override
   public String getUIDLName()
   {
      return "SelectionTilesBody";
   }

   //UIDLResourceProperty [OptionGroupContainer]
   //propertyType=[OptionGroupContainer]
   public static final class N4OptionGroupContainerConfig extends N4OptionGroupContainerType {

      /**
       * N4OptionGroupContainerConfig keys its option group at 13 and a collapsed block container
       * at 14. Only the option group has a nested class and a local type id, 1006.
       */
      public static final int KEY_OptionGroup = 13; //automatically generated
      public static final int KEY_CollapsedSelectionBlockContainer = 14; //automatically generated

      //UIDLResourceProperty [OptionGroup]
      //propertyType=[OptionGroup]
      //[FlowBox]
      public N4OptionGroupConfig get_OptionGroup()
      {
         return (N4OptionGroupConfig) this.getResourceObject(KEY_OptionGroup);
      }

      //UIDLResourceProperty [CollapsedSelectionBlockContainer]
      //propertyType=[CollapsedSelectionBlockContainer]
      //[CollapsedSelectionBlockContainer]
      public N4CollapsedSelectionBlockContainerType opt_CollapsedSelectionBlockContainer()
      {
         // This reads through optResourceObject, unlike the get_ getters. A null result passes the
         // cast unchanged, so callers may receive null.
         return (N4CollapsedSelectionBlockContainerType) this.optResourceObject(KEY_CollapsedSelectionBlockContainer);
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
            case KEY_OptionGroup:
               return "OptionGroup";
            case KEY_CollapsedSelectionBlockContainer:
               return "CollapsedSelectionBlockContainer";
            default:
               return super.getKeyName(key);
         }
      }

      //maps the resource type id of the nested config to its class
      @Override
      protected N4ResourceObjectBase createResourceObject(int typeId)
      {
         switch (typeId)
         {
            case 1006:
               return new N4OptionGroupConfig();
            default:
               return super.createResourceObject(typeId);
         }
      }

      @Override
      public String getUIDLName()
      {
         return "OptionGroupContainer";
      }

      //UIDLResourceProperty [OptionGroup]
      //propertyType=[OptionGroup]
      //[FlowBox]
      public static final class N4OptionGroupConfig extends N4FlowBoxType {

         /**
          * N4OptionGroupConfig is a flow box with three children. Header and ListStateIndicator
          * are read through optResourceObject, and ItemContainer, the one read through
          * getResourceObject, is the nested N4ItemContainerConfig for id 1007.
          */
         public static final int KEY_Header = 13; //automatically generated
         public static final int KEY_ItemContainer = 14; //automatically generated
         public static final int KEY_ListStateIndicator = 15; //automatically generated

         //UIDLResourceProperty [Header]
         //propertyType=[Header]
         //[ItemListGroupHeader]
         public N4ItemListGroupHeaderType opt_Header()
         {
            return (N4ItemListGroupHeaderType) this.optResourceObject(KEY_Header);
         }

         //UIDLResourceProperty [ItemContainer]
         //propertyType=[ItemContainer]
         //[UniformGridBox]
         public N4ItemContainerConfig get_ItemContainer()
         {
            return (N4ItemContainerConfig) this.getResourceObject(KEY_ItemContainer);
         }

         //UIDLResourceProperty [ListStateIndicator]
         //propertyType=[ListStateIndicator]
         //[ListStateIndicator]
         public N4ListStateIndicatorType opt_ListStateIndicator()
         {
            return (N4ListStateIndicatorType) this.optResourceObject(KEY_ListStateIndicator);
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
               case KEY_ItemContainer:
                  return "ItemContainer";
               case KEY_ListStateIndicator:
                  return "ListStateIndicator";
               default:
                  return super.getKeyName(key);
            }
         }

         //maps the resource type id of the nested config to its class
         @Override
         protected N4ResourceObjectBase createResourceObject(int typeId)
         {
            switch (typeId)
            {
               case 1007:
                  return new N4ItemContainerConfig();
               default:
                  return super.createResourceObject(typeId);
            }
         }

         @Override
         public String getUIDLName()
         {
            return "OptionGroup";
         }

         //UIDLResourceProperty [ItemContainer]
         //propertyType=[ItemContainer]
         //[UniformGridBox]
         public static final class N4ItemContainerConfig extends N4UniformGridBoxType {

            /**
             * N4ItemContainerConfig extends the uniform grid with keys 25 to 28. minCellWidth is a
             * plain int read through getInt, while Item, Placeholder and More are child objects.
             */
            public static final int KEY_minCellWidth = 25; //automatically generated
            public static final int KEY_Item = 26; //automatically generated
            public static final int KEY_Placeholder = 27; //automatically generated
            public static final int KEY_More = 28; //automatically generated

            //UIDLResourceProperty [minCellWidth]
            public int get_minCellWidth()
            {
               return this.getInt(KEY_minCellWidth);
            }

            //UIDLResourceProperty [Item]
            //propertyType=[Item]
            //[SelectionItem]
            public N4ItemConfig get_Item()
            {
               // Item is the only child here with a nested config class, built for type id 1008.
               // Placeholder and More reuse N4SelectionPlaceholderType and N4SelectionMoreType.
               return (N4ItemConfig) this.getResourceObject(KEY_Item);
            }

            //UIDLResourceProperty [Placeholder]
            //propertyType=[Placeholder]
            //[StyledBox]
            public N4SelectionPlaceholderType get_Placeholder()
            {
               return (N4SelectionPlaceholderType) this.getResourceObject(KEY_Placeholder);
            }

            //UIDLResourceProperty [More]
            //propertyType=[More]
            //[SelectionMore]
            //[FocusActionable]
            public N4SelectionMoreType get_More()
            {
               // More is the N4SelectionMoreType defined with its own Icon and Badge keys and its
               // own checkStates.
               return (N4SelectionMoreType) this.getResourceObject(KEY_More);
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
                  case KEY_minCellWidth:
                     return "minCellWidth";
                  case KEY_Item:
                     return "Item";
                  case KEY_Placeholder:
                     return "Placeholder";
                  case KEY_More:
                     return "More";
                  default:
                     return super.getKeyName(key);
               }
            }

            //maps the resource type id of the nested config to its class
            @Override
            protected N4ResourceObjectBase createResourceObject(int typeId)
            {
               switch (typeId)
               {
                  // Only 1008 resolves here; every other id goes to N4UniformGridBoxType's
                  // createResourceObject.
                  case 1008:
                     return new N4ItemConfig();
                  default:
                     return super.createResourceObject(typeId);
               }
            }

            @Override
            public String getUIDLName()
            {
               return "ItemContainer";
            }

            //UIDLResourceProperty [Item]
            //propertyType=[Item]
            //[SelectionItem]
            public static final class N4ItemConfig extends N4SelectionItemType {

               /**
                * N4ItemConfig extends N4SelectionItemType with only a ContentBox at key 11, built
                * as N4ContentBoxConfig for id 1009, the deepest mapped id in this file.
                */
               public static final int KEY_ContentBox = 11; //automatically generated

               //UIDLResourceProperty [ContentBox]
               //propertyType=[ContentBox]
               //[FlowBox]
               public N4ContentBoxConfig get_ContentBox()
               {
                  return (N4ContentBoxConfig) this.getResourceObject(KEY_ContentBox);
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
                     case KEY_ContentBox:
                        return "ContentBox";
                     default:
                        return super.getKeyName(key);
                  }
               }

               //maps the resource type id of the nested config to its class
               @Override
               protected N4ResourceObjectBase createResourceObject(int typeId)
               {
                  switch (typeId)
                  {
                     case 1009:
                        return new N4ContentBoxConfig();
                     default:
                        return super.createResourceObject(typeId);
                  }
               }

               @Override
               public String getUIDLName()
               {
                  return "Item";
               }

               //UIDLResourceProperty [ContentBox]
               //propertyType=[ContentBox]
               //[FlowBox]
               public static final class N4ContentBoxConfig extends N4FlowBoxType {

                  /**
                   * N4ContentBoxConfig, the innermost level, is a flow box with an image at key 13
                   * and a label at key 14. It does not override createResourceObject, so every
                   * type id at this level is handled by the inherited N4FlowBoxType method.
                   */
                  public static final int KEY_Image = 13; //automatically generated
                  public static final int KEY_Label = 14; //automatically generated

                  //UIDLResourceProperty [Image]
                  //propertyType=[Image]
                  //[ImageBox]
                  public N4ImageBoxType get_Image()
                  {
                     return (N4ImageBoxType) this.getResourceObject(KEY_Image);
                  }

                  //UIDLResourceProperty [Label]
                  //propertyType=[Label]
                  //[ComplexLabel]
                  public N4ComplexLabelType get_Label()
                  {
                     return (N4ComplexLabelType) this.getResourceObject(KEY_Label);
                  }

                  @Override
                  protected N4ResourceObjectBase createNewInstance()
                  {
                     try
                     {
                         // Because this class is final, getClass() here always yields
                         // N4ContentBoxConfig.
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
                        case KEY_Image:
                           return "Image";
                        case KEY_Label:
                           return "Label";
                        default:
                           return super.getKeyName(key);
                     }
                  }

                  @Override
                  public String getUIDLName()
                  {
                     return "ContentBox";
                  }
               }

            }

         }

      }

   }

}
