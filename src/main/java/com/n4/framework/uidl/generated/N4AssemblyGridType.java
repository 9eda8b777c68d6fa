/*
 * Describes the AssemblyGrid UIDL resource as a tree of typed config classes. AssemblyGrid holds a
 * PagingContainer, which holds a PageContainer; its Page holds Placeholder, Item and ConfigItem
 * children, and ConfigItem's Body may hold a Label. Each class fetches children by an integer key,
 * names those keys in getKeyName, and builds its own nested config classes in createResourceObject
 * from a separate numeric type id, handing every other key and id to its superclass. Stateful
 * classes read a state map and return a narrowed result from applyStates, with state values packed
 * as small bit fields at bit 40 and above of a long.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4Layer;
import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;
import com.n4.framework.uidl.N4ResourceStateException;
import com.n4.framework.uidl.N4States;
import com.n4.framework.util.BinaryReaderWriter;

/**
 * Root of the tree. The nested classes are public static, so each is built on its own by its
 * parent's factory and needs no enclosing instance.
 */
public class N4AssemblyGridType extends N4FlowBoxType {
  
  /**
   * Property index used by get_PagingContainer and getKeyName. The value 13 is reused for a
   * different property in most nested classes, so a key only has meaning within its own class.
   */
  public static final int KEY_PagingContainer = 13;
  
  /**
   * The cast throws ClassCastException if the object stored under this key is not an
   * N4PagingContainerConfig.
   */
  public N4PagingContainerConfig get_PagingContainer() {
    return (N4PagingContainerConfig)getResourceObject(KEY_PagingContainer);
  }

  /**
   * Every class in this document that returns true from hasStates also overrides this method to
   * read its state map from the binary reader.
   */
  public void readStateMapData(BinaryReaderWriter reader) throws N4ResourceException {
    readStateMap(reader);
  }

  /**
   * Covariant override that narrows the inherited result so callers need no cast. It assumes the
   * inherited applyStates returns an object of this runtime class; otherwise the cast fails.
   */
  public N4AssemblyGridType applyStates(N4States states) throws N4ResourceStateException {
    return (N4AssemblyGridType)super.applyStates(states);
  }

  /**
   * Reflectively calls the public no-argument constructor of the runtime class, not of the
   * declaring class, so a copy keeps its exact type. Reflection treats the null parameter and
   * argument arrays as empty ones. Nested classes get a public implicit constructor because they
   * are declared public.
   */
  protected N4ResourceObjectBase createNewInstance() {
    try {
      return (N4ResourceObjectBase)getClass().getConstructor((Class[])null).newInstance(null);
    }
    catch (Exception exception) {
      // Reflection failures are wrapped rather than declared. N4ResourceException must therefore
      // be unchecked, since this method has no throws clause.
      throw new N4ResourceException(exception);
    }
  }

  /**
   * Names only the keys this class adds. Any other key, including inherited ones, is resolved by
   * the superclass chain.
   */
  public String getKeyName(int key) {
    switch (key) {
    case 13:           return "PagingContainer";
    }
    return super.getKeyName(key);
  }

  /**
   * Chooses the config class by a type id (1130 here), which is numbered apart from the KEY_
   * indices. Ids 1130 to 1139 are spread over the nested factories, each handling only its direct
   * child config classes, and unmatched ids fall through to the superclass.
   */
  protected N4ResourceObjectBase createResourceObject(int key) {
    switch(key) {
    case 1130: return new N4PagingContainerConfig();
    }
    return super.createResourceObject(key);
  }

  public String getUIDLName() {
    return "AssemblyGrid";
  }

  /**
   * Marks this type as carrying states; it pairs with the readStateMapData and applyStates
   * overrides above.
   */
  public boolean hasStates() {
    return true;
  }

  /**
   * Mask and value are both 2^40 (1099511627776), so edit is a single on/off bit. The same value
   * appears as STATE_size_xs and STATE_labelMode_noLabel in nested classes, so state constants are
   * not unique across the hierarchy.
   */
  public static final long STATE_edit_MASK = 1099511627776L;
  public static final long STATE_edit = 1099511627776L;

  /**
   * Config for the grid's paging container. Its own factory builds only the PageContainer child;
   * PagingIndicator is left to inherited code.
   */
  public static final class N4PagingContainerConfig extends N4PagingContainerType {
    
    /**
     * Keys 13 and 14 here are separate from AssemblyGrid's key 13.
     */
    public static final int KEY_PageContainer = 13;
    public static final int KEY_PagingIndicator = 14;
    
    public N4PageContainerConfig get_PageContainer() {
      return (N4PageContainerConfig)getResourceObject(KEY_PageContainer);
    }
    
    /**
     * This class's factory has no case for the indicator's type, so whatever object it holds comes
     * from inherited creation code.
     */
    public N4PositionalPagingIndicatorType get_PagingIndicator() {
      return (N4PositionalPagingIndicatorType)getResourceObject(KEY_PagingIndicator);
    }
    
    protected N4ResourceObjectBase createNewInstance() {
      try {
        return (N4ResourceObjectBase)getClass().getConstructor((Class[])null).newInstance(null);
      }
      catch (Exception exception) {
        throw new N4ResourceException(exception);
      }
    }

    public String getKeyName(int key) {
      switch (key) {
      case 13:           return "PageContainer";
      case 14:           return "PagingIndicator";
      }
      return super.getKeyName(key);
    }

    /**
     * Id 1131 builds the PageContainer config. It is the only id handled here, and all others go
     * to N4PagingContainerType's factory.
     */
    protected N4ResourceObjectBase createResourceObject(int key) {
      switch(key) {
      case 1131: return new N4PageContainerConfig();
      }
      return super.createResourceObject(key);
    }

    public String getUIDLName() {
      return "PagingContainer";
    }

    /**
     * Single-child level between the paging container and the Page grid.
     */
    public static final class N4PageContainerConfig extends N4PageContainerType {
      
      public static final int KEY_Page = 13;
      
      public N4PageConfig get_Page() {
        return (N4PageConfig)getResourceObject(KEY_Page);
      }
      
      protected N4ResourceObjectBase createNewInstance() {
        try {
          return (N4ResourceObjectBase)getClass().getConstructor((Class[])null).newInstance(null);
        }
        catch (Exception exception) {
          throw new N4ResourceException(exception);
        }
      }

      public String getKeyName(int key) {
        switch (key) {
        case 13:           return "Page";
        }
        return super.getKeyName(key);
      }

      protected N4ResourceObjectBase createResourceObject(int key) {
        switch(key) {
        // Id 1132 yields the Page config, which carries the grid's states and its three item
        // kinds.
        case 1132: return new N4PageConfig();
        }
        return super.createResourceObject(key);
      }

      public String getUIDLName() {
        return "PageContainer";
      }

      /**
       * Page grid config built on N4UniformGridBoxType. It adds four int properties, three child
       * configs, and two required state fields.
       */
      public static final class N4PageConfig extends N4UniformGridBoxType {
        
        /**
         * Keys start at 25 here, unlike the 13-based keys of the flow-box classes. Each key's
         * number and name must stay matched in getKeyName.
         */
        public static final int KEY_defaultCellWidth = 25;
        public static final int KEY_defaultImageAspectRatio = 26;
        public static final int KEY_reduceHeightImageAspectRatio = 27;
        public static final int KEY_increaseHeightImageAspectRatio = 28;
        public static final int KEY_Placeholder = 29;
        public static final int KEY_Item = 30;
        public static final int KEY_ConfigItem = 31;
        
        /**
         * Int-valued properties are read with getInt rather than fetched as child resource
         * objects.
         */
        public int get_defaultCellWidth() {
          return getInt(KEY_defaultCellWidth);
        }
        
        public int get_defaultImageAspectRatio() {
          return getInt(KEY_defaultImageAspectRatio);
        }
        
        public int get_reduceHeightImageAspectRatio() {
          return getInt(KEY_reduceHeightImageAspectRatio);
        }
        
        public int get_increaseHeightImageAspectRatio() {
          return getInt(KEY_increaseHeightImageAspectRatio);
        }
        
        public N4PlaceholderConfig get_Placeholder() {
          return (N4PlaceholderConfig)getResourceObject(KEY_Placeholder);
        }
        
        public N4ItemConfig get_Item() {
          return (N4ItemConfig)getResourceObject(KEY_Item);
        }
        
        public N4ConfigItemConfig get_ConfigItem() {
          return (N4ConfigItemConfig)getResourceObject(KEY_ConfigItem);
        }

        /**
         * Both the size and itemMode fields are handed to checkRequiredState before the inherited
         * checks run. Example: size_m | itemMode_button is 3·2^40 + 16·2^40 = 20890720927744;
         * masking with STATE_size_MASK leaves 3·2^40 (size_m), and with STATE_itemMode_MASK leaves
         * 16·2^40 (button).
         */
        public void checkStates(long stateBits) throws N4ResourceStateException {
          checkRequiredState("size", stateBits, STATE_size_MASK);
          checkRequiredState("itemMode", stateBits, STATE_itemMode_MASK);
          super.checkStates(stateBits);
        }

        public void readStateMapData(BinaryReaderWriter reader) throws N4ResourceException {
          readStateMap(reader);
        }

        public N4PageConfig applyStates(N4States states) throws N4ResourceStateException {
          return (N4PageConfig)super.applyStates(states);
        }

        protected N4ResourceObjectBase createNewInstance() {
          try {
            return (N4ResourceObjectBase)getClass().getConstructor((Class[])null).newInstance(null);
          }
          catch (Exception exception) {
            throw new N4ResourceException(exception);
          }
        }

        public String getKeyName(int key) {
          switch (key) {
          case 25:           return "defaultCellWidth";
          case 26:           return "defaultImageAspectRatio";
          case 27:           return "reduceHeightImageAspectRatio";
          case 28:           return "increaseHeightImageAspectRatio";
          case 29:           return "Placeholder";
          case 30:           return "Item";
          case 31:           return "ConfigItem";
          }
          return super.getKeyName(key);
        }

        /**
         * Three ids, one per child config class. Id 1134 is absent because Placeholder's own
         * factory handles it.
         */
        protected N4ResourceObjectBase createResourceObject(int key) {
          switch(key) {
          case 1133: return new N4PlaceholderConfig();
          case 1135: return new N4ItemConfig();
          case 1137: return new N4ConfigItemConfig();
          }
          return super.createResourceObject(key);
        }

        public String getUIDLName() {
          return "Page";
        }

        public boolean hasStates() {
          return true;
        }

        /**
         * Size occupies bits 40–42: the mask is 7·2^40. Values run from 1·2^40 (xs) to 5·2^40
         * (xl), so field values 0, 6 and 7 have no constant.
         */
        public static final long STATE_size_MASK = 7696581394432L;
        public static final long STATE_size_xs = 1099511627776L;
        public static final long STATE_size_s = 2199023255552L;
        public static final long STATE_size_m = 3298534883328L;
        public static final long STATE_size_l = 4398046511104L;
        public static final long STATE_size_xl = 5497558138880L;
        /**
         * ItemMode occupies bits 43–45: the mask is 7·2^43 = 56·2^40. Tile, button, frameless and
         * config are 1, 2, 3 and 4 shifted left 43 (8, 16, 24 and 32 times 2^40), so they never
         * overlap the size bits.
         */
        public static final long STATE_itemMode_MASK = 61572651155456L;
        public static final long STATE_itemMode_tile = 8796093022208L;
        public static final long STATE_itemMode_button = 17592186044416L;
        public static final long STATE_itemMode_frameless = 26388279066624L;
        public static final long STATE_itemMode_config = 35184372088832L;

        /**
         * Drop-target placeholder slot with an image part and a label part. It declares no states.
         */
        public static final class N4PlaceholderConfig extends N4DropTargetPlaceholderType implements N4ActionableTrait {
          
          public static final int KEY_ImagePlaceholder = 14;
          public static final int KEY_LabelPlaceholder = 15;
          
          public N4ImagePlaceholderConfig get_ImagePlaceholder() {
            return (N4ImagePlaceholderConfig)getResourceObject(KEY_ImagePlaceholder);
          }
          
          /**
           * Plain N4BoxType with no nested config. No case in this class's factory creates it.
           */
          public N4BoxType get_LabelPlaceholder() {
            return (N4BoxType)getResourceObject(KEY_LabelPlaceholder);
          }
          
          protected N4ResourceObjectBase createNewInstance() {
            try {
              return (N4ResourceObjectBase)getClass().getConstructor((Class[])null).newInstance(null);
            }
            catch (Exception exception) {
              throw new N4ResourceException(exception);
            }
          }

          public String getKeyName(int key) {
            switch (key) {
            case 14:               return "ImagePlaceholder";
            case 15:               return "LabelPlaceholder";
            }
            return super.getKeyName(key);
          }

          protected N4ResourceObjectBase createResourceObject(int key) {
            switch(key) {
            // Id 1134 builds the image placeholder config. All other ids, including the label
            // placeholder's, go to the superclass.
            case 1134: return new N4ImagePlaceholderConfig();
            }
            return super.createResourceObject(key);
          }

          public String getUIDLName() {
            return "Placeholder";
          }

          /**
           * Keys start at 10 because this class extends N4StyledBoxType. There is no
           * createResourceObject override, so its Overlay comes from inherited creation code.
           */
          public static final class N4ImagePlaceholderConfig extends N4StyledBoxType {
            
            public static final int KEY_Overlay = 10;
            
            public N4StyledBoxType get_Overlay() {
              return (N4StyledBoxType)getResourceObject(KEY_Overlay);
            }
            
            protected N4ResourceObjectBase createNewInstance() {
              try {
                return (N4ResourceObjectBase)getClass().getConstructor((Class[])null).newInstance(null);
              }
              catch (Exception exception) {
                throw new N4ResourceException(exception);
              }
            }

            public String getKeyName(int key) {
              switch (key) {
              case 10:                 return "Overlay";
              }
              return super.getKeyName(key);
            }

            public String getUIDLName() {
              return "ImagePlaceholder";
            }

          }

        }

        /**
         * Config for a regular grid item, with drag, drop, shadow and actionable traits. It holds
         * an Image, a Label and an overlay drawn on a separate layer.
         */
        public static final class N4ItemConfig extends N4FlowBoxType implements N4ActionableTrait, N4DraggableTrait, N4DroptargetTrait, N4HasOuterShadowTrait {
          
          public static final int KEY_draggable = 13;
          public static final int KEY_droptarget = 14;
          public static final int KEY_outerShadow = 15;
          public static final int KEY_Image = 16;
          public static final int KEY_Label = 17;
          /**
           * The overlay child is the only key listed in m_layers below.
           */
          public static final int KEY_overlay_Overlay = 18;
          
          public N4draggable get_draggable() {
            return (N4draggable)getResourceObject(KEY_draggable);
          }
          
          public N4droptarget get_droptarget() {
            return (N4droptarget)getResourceObject(KEY_droptarget);
          }
          
          /**
           * Read with get rather than getResourceObject, so the shadow is a stored property value
           * rather than a created child resource.
           */
          public N4OuterShadow get_outerShadow() {
            return (N4OuterShadow)get(KEY_outerShadow);
          }
          
          public N4ImageConfig get_Image() {
            return (N4ImageConfig)getResourceObject(KEY_Image);
          }
          
          public N4TextBoxType get_Label() {
            return (N4TextBoxType)getResourceObject(KEY_Label);
          }
          
          public N4StyledBoxType get_overlay_Overlay() {
            return (N4StyledBoxType)getResourceObject(KEY_overlay_Overlay);
          }

          public void readStateMapData(BinaryReaderWriter reader) throws N4ResourceException {
            readStateMap(reader);
          }

          public N4ItemConfig applyStates(N4States states) throws N4ResourceStateException {
            return (N4ItemConfig)super.applyStates(states);
          }

          protected N4ResourceObjectBase createNewInstance() {
            try {
              return (N4ResourceObjectBase)getClass().getConstructor((Class[])null).newInstance(null);
            }
            catch (Exception exception) {
              throw new N4ResourceException(exception);
            }
          }

          /**
           * Static and shared by every ItemConfig instance. It defines one layer whose only member
           * is the overlay_Overlay key.
           */
          private static final N4Layer[] m_layers = new N4Layer[] {
            new N4Layer(1, 1, new int[] { KEY_overlay_Overlay }),
          };

          /**
           * Merges the inherited layers with this class's overlay layer through N4Layer.combine.
           */
          public N4Layer[] getLayers() {
            return N4Layer.combine(super.getLayers(), m_layers);
          }

          public String getKeyName(int key) {
            switch (key) {
            case 13:               return "draggable";
            case 14:               return "droptarget";
            case 15:               return "outerShadow";
            case 16:               return "Image";
            case 17:               return "Label";
            case 18:               return "overlay_Overlay";
            }
            return super.getKeyName(key);
          }

          protected N4ResourceObjectBase createResourceObject(int key) {
            switch(key) {
            // Only the Image child has a class-specific config. Label and overlay_Overlay use
            // inherited factories.
            case 1136: return new N4ImageConfig();
            }
            return super.createResourceObject(key);
          }

          public String getUIDLName() {
            return "Item";
          }

          public boolean hasStates() {
            return true;
          }

          /**
           * Image config with its own shadow and overlay. Key 14 here is outerShadow, while in
           * ItemConfig 14 is droptarget.
           */
          public static final class N4ImageConfig extends N4ImageBoxType implements N4HasOuterShadowTrait {
            
            public static final int KEY_outerShadow = 14;
            public static final int KEY_Overlay = 15;
            
            public N4OuterShadow get_outerShadow() {
              return (N4OuterShadow)get(KEY_outerShadow);
            }
            
            public N4StyledBoxType get_Overlay() {
              return (N4StyledBoxType)getResourceObject(KEY_Overlay);
            }
            
            protected N4ResourceObjectBase createNewInstance() {
              try {
                return (N4ResourceObjectBase)getClass().getConstructor((Class[])null).newInstance(null);
              }
              catch (Exception exception) {
                throw new N4ResourceException(exception);
              }
            }

            public String getKeyName(int key) {
              switch (key) {
              case 14:                 return "outerShadow";
              case 15:                 return "Overlay";
              }
              return super.getKeyName(key);
            }

            public String getUIDLName() {
              return "Image";
            }

          }

        }

        /**
         * Config for the item kind that carries a Body and an ActionBar. Unlike ItemConfig it is
         * not actionable itself; the actionable trait sits on its Body.
         */
        public static final class N4ConfigItemConfig extends N4FlowBoxType implements N4DraggableTrait, N4DroptargetTrait, N4HasOuterShadowTrait {
          
          public static final int KEY_draggable = 13;
          public static final int KEY_droptarget = 14;
          public static final int KEY_outerShadow = 15;
          public static final int KEY_Body = 16;
          public static final int KEY_ActionBar = 17;
          
          public N4draggable get_draggable() {
            return (N4draggable)getResourceObject(KEY_draggable);
          }
          
          public N4droptarget get_droptarget() {
            return (N4droptarget)getResourceObject(KEY_droptarget);
          }
          
          public N4OuterShadow get_outerShadow() {
            return (N4OuterShadow)get(KEY_outerShadow);
          }
          
          public N4BodyConfig get_Body() {
            return (N4BodyConfig)getResourceObject(KEY_Body);
          }
          
          /**
           * No case in this class's factory builds the ActionBar, so its object comes from
           * inherited creation code.
           */
          public N4AssemblyGridItemActionBarType get_ActionBar() {
            return (N4AssemblyGridItemActionBarType)getResourceObject(KEY_ActionBar);
          }

          /**
           * Only labelMode is required at this level; size and itemMode are checked on the
           * enclosing Page config.
           */
          public void checkStates(long stateBits) throws N4ResourceStateException {
            checkRequiredState("labelMode", stateBits, STATE_labelMode_MASK);
            super.checkStates(stateBits);
          }

          public void readStateMapData(BinaryReaderWriter reader) throws N4ResourceException {
            readStateMap(reader);
          }

          public N4ConfigItemConfig applyStates(N4States states) throws N4ResourceStateException {
            return (N4ConfigItemConfig)super.applyStates(states);
          }

          protected N4ResourceObjectBase createNewInstance() {
            try {
              return (N4ResourceObjectBase)getClass().getConstructor((Class[])null).newInstance(null);
            }
            catch (Exception exception) {
              throw new N4ResourceException(exception);
            }
          }

          public String getKeyName(int key) {
            switch (key) {
            case 13:               return "draggable";
            case 14:               return "droptarget";
            case 15:               return "outerShadow";
            case 16:               return "Body";
            case 17:               return "ActionBar";
            }
            return super.getKeyName(key);
          }

          protected N4ResourceObjectBase createResourceObject(int key) {
            switch(key) {
            // Id 1138 builds the Body config, whose own factory handles id 1139 for the Label.
            case 1138: return new N4BodyConfig();
            }
            return super.createResourceObject(key);
          }

          public String getUIDLName() {
            return "ConfigItem";
          }

          public boolean hasStates() {
            return true;
          }

          /**
           * LabelMode occupies bits 40–41 with mask 3·2^40. The values 1, 2 and 3 times 2^40 fill
           * the field, so doubleLineLabel equals the mask; a result of (bits & mask) == mask
           * therefore means double-line, not merely that some label mode is set.
           */
          public static final long STATE_labelMode_MASK = 3298534883328L;
          public static final long STATE_labelMode_noLabel = 1099511627776L;
          public static final long STATE_labelMode_singleLineLabel = 2199023255552L;
          public static final long STATE_labelMode_doubleLineLabel = 3298534883328L;

          /**
           * Actionable body of a config item. Its image, optional two-line label and overlay are
           * laid out like ItemConfig's, with the overlay on its own layer.
           */
          public static final class N4BodyConfig extends N4FlowBoxType implements N4ActionableTrait {
            
            public static final int KEY_Image = 13;
            public static final int KEY_Label = 14;
            public static final int KEY_overlay_Overlay = 15;
            
            public N4ImageBoxType get_Image() {
              return (N4ImageBoxType)getResourceObject(KEY_Image);
            }
            
            /**
             * Uses optResourceObject rather than getResourceObject, so the Label is treated as
             * optional. Callers must handle its absence in whatever form that method defines.
             */
            public N4LabelConfig opt_Label() {
              return (N4LabelConfig)optResourceObject(KEY_Label);
            }
            
            public N4StyledBoxType get_overlay_Overlay() {
              return (N4StyledBoxType)getResourceObject(KEY_overlay_Overlay);
            }

            public void readStateMapData(BinaryReaderWriter reader) throws N4ResourceException {
              readStateMap(reader);
            }

            public N4BodyConfig applyStates(N4States states) throws N4ResourceStateException {
              return (N4BodyConfig)super.applyStates(states);
            }

            protected N4ResourceObjectBase createNewInstance() {
              try {
                return (N4ResourceObjectBase)getClass().getConstructor((Class[])null).newInstance(null);
              }
              catch (Exception exception) {
                throw new N4ResourceException(exception);
              }
            }

            /**
             * Same single overlay layer as ItemConfig's, keyed here by index 15 instead of 18.
             */
            private static final N4Layer[] m_layers = new N4Layer[] {
              new N4Layer(1, 1, new int[] { KEY_overlay_Overlay }),
            };

            public N4Layer[] getLayers() {
              return N4Layer.combine(super.getLayers(), m_layers);
            }

            public String getKeyName(int key) {
              switch (key) {
              case 13:                 return "Image";
              case 14:                 return "Label";
              case 15:                 return "overlay_Overlay";
              }
              return super.getKeyName(key);
            }

            protected N4ResourceObjectBase createResourceObject(int key) {
              switch(key) {
              case 1139: return new N4LabelConfig();
              }
              return super.createResourceObject(key);
            }

            public String getUIDLName() {
              return "Body";
            }

            public boolean hasStates() {
              return true;
            }

            /**
             * Label with two text lines. It has no states and no factory override, so both lines
             * are created by inherited code.
             */
            public static final class N4LabelConfig extends N4FlowBoxType {
              
              public static final int KEY_FirstLine = 13;
              public static final int KEY_SecondLine = 14;
              
              public N4TextBoxType get_FirstLine() {
                return (N4TextBoxType)getResourceObject(KEY_FirstLine);
              }
              
              public N4TextBoxType get_SecondLine() {
                return (N4TextBoxType)getResourceObject(KEY_SecondLine);
              }
              
              protected N4ResourceObjectBase createNewInstance() {
                try {
                  return (N4ResourceObjectBase)getClass().getConstructor((Class[])null).newInstance(null);
                }
                catch (Exception exception) {
                  throw new N4ResourceException(exception);
                }
              }

              public String getKeyName(int key) {
                switch (key) {
                case 13:                   return "FirstLine";
                case 14:                   return "SecondLine";
                }
                return super.getKeyName(key);
              }

              public String getUIDLName() {
                return "Label";
              }

            }

          }

        }

      }

    }
  }

}
