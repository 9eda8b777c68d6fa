/*
 * Describes a tile-style collection body as a tree of nested config classes: tile group, then
 * group header and tile section, then item and placeholder, then content box, then image. Each
 * level exposes its children through cast accessors keyed by int constants. Its getKeyName names
 * those keys before handing other keys to the parent class. Levels that own nested configs build
 * them in createResourceObject from a type id and pass unknown ids to the parent. The outer body
 * packs size, aspect ratio, grouping and a without-label flag into bit fields of a long state
 * value, and checks the required fields in checkStates.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4Layer;
import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;
import com.n4.framework.uidl.N4ResourceStateException;
import com.n4.framework.uidl.N4States;
import com.n4.framework.util.BinaryReaderWriter;

/** Collection view body presenting its items as tiles, arranged in tile groups. */
public class N4CollectionViewTilesBodyType extends N4CollectionViewBodyBaseType {
  
  /**
   * Tile group config, the top of the nested tree; its createResourceObject builds the group
   * header and tile section classes below, and its keys 13 to 17 live in this class's own key
   * space.
   */
  public static final class N4TileGroupConfig extends N4FlowBoxType {
    public static final class N4GroupHeaderConfig extends N4ItemListGroupHeaderType {
      
      /**
       * Mask and value are equal because the flag is a single bit: state bits ANDed with the mask
       * either equal STATE_synchronized or are zero.
       */
      public static final long STATE_synchronized_MASK = 0x020000000000L;
      public static final long STATE_synchronized = 0x020000000000L;

      /**
       * Builds a fresh object through getClass(), so the copy has the runtime class, which needs a
       * public no-argument constructor; any reflective failure, including an exception thrown by
       * that constructor, is rethrown wrapped in N4ResourceException.
       */
      @Override
      protected N4ResourceObjectBase createNewInstance() {
        try {
          return (N4ResourceObjectBase)getClass().getConstructor().newInstance();
        } catch (Exception e) {
          throw new N4ResourceException(e);
        }
      }

      @Override
      public String getUIDLName() {
        return "GroupHeader";
      }
    }

    public static final class N4TileSectionConfig extends N4UniformGridBoxType {
      public static final class N4ItemConfig extends N4CollectionItemType {
        public static final class N4ContentBoxConfig extends N4FlowBoxType {
          /**
           * Image config inside the content box: on top of the image box keys it carries an outer
           * shadow, a touch area, an indicator, an overlay and two overlay children that are also
           * registered as a layer.
           */
          public static final class N4ImageConfig extends N4ImageBoxType implements N4HasOuterShadowTrait {
            
            public static final int KEY_outerShadow = 14;
            /**
             * Implements N4HasOuterShadowTrait by reading with plain get rather than
             * getResourceObject and then casting; a value of another type fails with
             * ClassCastException.
             */
            @Override
            public N4OuterShadow get_outerShadow() {
              return (N4OuterShadow)get(KEY_outerShadow);
            }

            public static final int KEY_AugmentationRowTouchArea = 15;
            public N4AugmentationRowTouchAreaType get_AugmentationRowTouchArea() {
              return (N4AugmentationRowTouchAreaType)getResourceObject(KEY_AugmentationRowTouchArea);
            }

            public static final int KEY_AugmentationIndicator = 16;
            public N4AugmentationIndicatorType opt_AugmentationIndicator() {
              return (N4AugmentationIndicatorType)optResourceObject(KEY_AugmentationIndicator);
            }

            public static final int KEY_Overlay = 17;
            public N4StyledBoxType get_Overlay() {
              return (N4StyledBoxType)getResourceObject(KEY_Overlay);
            }

            public static final int KEY_overlays_AugmentationRowCloseButton = 18;
            public N4AugmentationRowCloseButtonType get_overlays_AugmentationRowCloseButton() {
              return (N4AugmentationRowCloseButtonType)getResourceObject(KEY_overlays_AugmentationRowCloseButton);
            }

            public static final int KEY_overlays_MultiselectCheckmark = 19;
            public N4MultiselectCheckmarkType get_overlays_MultiselectCheckmark() {
              return (N4MultiselectCheckmarkType)getResourceObject(KEY_overlays_MultiselectCheckmark);
            }
            
            /**
             * Static, so it is shared by every instance; it lists the two overlay keys so that
             * getLayers can add them to the inherited layers.
             */
            private static final N4Layer[] m_layers = {
                new N4Layer(1, 1, new int[]{KEY_overlays_AugmentationRowCloseButton, KEY_overlays_MultiselectCheckmark})
            };
            
            /**
             * The result comes from N4Layer.combine of the parent's layers and m_layers, so the
             * inherited layers are kept and this layer is added; the order of the combined array
             * is decided in N4Layer.
             */
            @Override
            public N4Layer[] getLayers() {
              return N4Layer.combine(super.getLayers(), m_layers);
            }

            @Override
            protected N4ResourceObjectBase createNewInstance() {
              try {
                return (N4ResourceObjectBase)getClass().getConstructor().newInstance();
              } catch (Exception e) {
                throw new N4ResourceException(e);
              }
            }

            /**
             * Own keys are tested first, so a key number that also exists in a parent class would
             * report this class's name; every other key falls through to super.
             */
            @Override
            public String getKeyName(int key) {
              switch (key) {
                case KEY_outerShadow:
                  return "outerShadow";
                case KEY_AugmentationRowTouchArea:
                  return "AugmentationRowTouchArea";
                case KEY_AugmentationIndicator:
                  return "AugmentationIndicator";
                case KEY_Overlay:
                  return "Overlay";
                case KEY_overlays_AugmentationRowCloseButton:
                  return "overlays_AugmentationRowCloseButton";
                case KEY_overlays_MultiselectCheckmark:
                  return "overlays_MultiselectCheckmark";
                default:
                  return super.getKeyName(key);
              }
            }

            @Override
            public String getUIDLName() {
              return "Image";
            }
          }
          
          /**
           * Key numbers are per class: KEY_Image 13 here is unrelated to the keys 14 to 19
           * declared inside N4ImageConfig.
           */
          public static final int KEY_Image = 13;
          public N4ImageConfig get_Image() {
            return (N4ImageConfig)getResourceObject(KEY_Image);
          }
          
          public static final int KEY_Label = 14;
          public N4ComplexLabelType opt_Label() {
            return (N4ComplexLabelType)optResourceObject(KEY_Label);
          }

          @Override
          protected N4ResourceObjectBase createNewInstance() {
            try {
              return (N4ResourceObjectBase)getClass().getConstructor().newInstance();
            } catch (Exception e) {
              throw new N4ResourceException(e);
            }
          }

          @Override
          public String getKeyName(int key) {
            switch (key) {
              case KEY_Image:
                return "Image";
              case KEY_Label:
                return "Label";
              default:
                return super.getKeyName(key);
            }
          }

          // typeId is the generated resource type id of the nested config class
          @Override
          protected N4ResourceObjectBase createResourceObject(int typeId) {
            // Only the image config's type id is handled here; any other id, for example the
            // label's, goes to the parent's createResourceObject.
            if (typeId == 1073) {
              return new N4ImageConfig();
            }
            return super.createResourceObject(typeId);
          }

          @Override
          public String getUIDLName() {
            return "ContentBox";
          }
        }
        
        /**
         * get_ContentBox casts to the nested N4ContentBoxConfig, which the createResourceObject
         * below builds for its type id.
         */
        public static final int KEY_ContentBox = 14;
        public N4ContentBoxConfig get_ContentBox() {
          return (N4ContentBoxConfig)getResourceObject(KEY_ContentBox);
        }

        @Override
        protected N4ResourceObjectBase createNewInstance() {
          try {
            return (N4ResourceObjectBase)getClass().getConstructor().newInstance();
          } catch (Exception e) {
            throw new N4ResourceException(e);
          }
        }

        @Override
        public String getKeyName(int key) {
          if (key == KEY_ContentBox) {
            return "ContentBox";
          }
          return super.getKeyName(key);
        }

        @Override
        protected N4ResourceObjectBase createResourceObject(int typeId) {
          // Item level: only the content box config is built here and every other id is delegated.
          if (typeId == 1072) {
            return new N4ContentBoxConfig();
          }
          return super.createResourceObject(typeId);
        }

        @Override
        public String getUIDLName() {
          return "Item";
        }
      }

      /**
       * Drop-target placeholder config with an image placeholder and a label placeholder; only the
       * image placeholder has a nested class, while the label placeholder is fetched as a plain
       * N4BoxType.
       */
      public static final class N4PlaceholderConfig extends N4DropTargetPlaceholderType {
        public static final class N4ImagePlaceholderConfig extends N4StyledBoxType {
          /**
           * KEY_Overlay is 10 here but 17 in N4ImageConfig, because each class numbers its keys
           * after its own parent.
           */
          public static final int KEY_Overlay = 10;
          public N4StyledBoxType get_Overlay() {
            return (N4StyledBoxType)getResourceObject(KEY_Overlay);
          }

          @Override
          protected N4ResourceObjectBase createNewInstance() {
            try {
              return (N4ResourceObjectBase)getClass().getConstructor().newInstance();
            } catch (Exception e) {
              throw new N4ResourceException(e);
            }
          }

          @Override
          public String getKeyName(int key) {
            if (key == KEY_Overlay) {
              return "Overlay";
            }
            return super.getKeyName(key);
          }

          @Override
          public String getUIDLName() {
            return "ImagePlaceholder";
          }
        }
        
        public static final int KEY_ImagePlaceholder = 14;
        public N4ImagePlaceholderConfig get_ImagePlaceholder() {
          return (N4ImagePlaceholderConfig)getResourceObject(KEY_ImagePlaceholder);
        }
        
        public static final int KEY_LabelPlaceholder = 15;
        public N4BoxType get_LabelPlaceholder() {
          return (N4BoxType)getResourceObject(KEY_LabelPlaceholder);
        }

        @Override
        protected N4ResourceObjectBase createNewInstance() {
          try {
            return (N4ResourceObjectBase)getClass().getConstructor().newInstance();
          } catch (Exception e) {
            throw new N4ResourceException(e);
          }
        }

        @Override
        public String getKeyName(int key) {
          switch (key) {
            case KEY_ImagePlaceholder:
              return "ImagePlaceholder";
            case KEY_LabelPlaceholder:
              return "LabelPlaceholder";
            default:
              return super.getKeyName(key);
          }
        }

        @Override
        protected N4ResourceObjectBase createResourceObject(int typeId) {
          if (typeId == 1075) {
            return new N4ImagePlaceholderConfig();
          }
          return super.createResourceObject(typeId);
        }

        @Override
        public String getUIDLName() {
          return "Placeholder";
        }
      }
      
      /**
       * Read with getInt; this class applies no range check, so whatever int the base returns
       * reaches callers unchanged.
       */
      public static final int KEY_minCellWidth = 25;
      public int get_minCellWidth() {
        return getInt(KEY_minCellWidth);
      }
      
      public static final int KEY_Item = 26;
      public N4ItemConfig get_Item() {
        return (N4ItemConfig)getResourceObject(KEY_Item);
      }
      
      public static final int KEY_Placeholder = 27;
      public N4PlaceholderConfig get_Placeholder() {
        return (N4PlaceholderConfig)getResourceObject(KEY_Placeholder);
      }

      @Override
      protected N4ResourceObjectBase createNewInstance() {
        try {
          return (N4ResourceObjectBase)getClass().getConstructor().newInstance();
        } catch (Exception e) {
          throw new N4ResourceException(e);
        }
      }

      @Override
      public String getKeyName(int key) {
        switch (key) {
          case KEY_minCellWidth:
            return "minCellWidth";
          case KEY_Item:
            return "Item";
          case KEY_Placeholder:
            return "Placeholder";
          default:
            return super.getKeyName(key);
        }
      }

      @Override
      protected N4ResourceObjectBase createResourceObject(int typeId) {
        // Tile section builds both the item config and the placeholder config from their ids; any
        // other id goes to the uniform grid parent.
        switch (typeId) {
          case 1071:
            return new N4ItemConfig();
          case 1074:
            return new N4PlaceholderConfig();
          default:
            return super.createResourceObject(typeId);
        }
      }

      @Override
      public String getUIDLName() {
        return "TileSection";
      }
    }
    
    public static final int KEY_GroupHeader = 13;
    public N4GroupHeaderConfig get_GroupHeader() {
      return (N4GroupHeaderConfig)getResourceObject(KEY_GroupHeader);
    }
    
    public static final int KEY_TileSection = 14;
    public N4TileSectionConfig get_TileSection() {
      return (N4TileSectionConfig)getResourceObject(KEY_TileSection);
    }

    /**
     * Unlike its siblings, this accessor uses optResourceObject rather than getResourceObject; the
     * difference between the two lies in the base class.
     */
    public static final int KEY_ListStateIndicator = 15;
    public N4ListStateIndicatorType opt_ListStateIndicator() {
      return (N4ListStateIndicatorType)optResourceObject(KEY_ListStateIndicator);
    }
    
    public static final int KEY_AugmentationRow = 16;
    public N4AugmentationRowType get_AugmentationRow() {
      return (N4AugmentationRowType)getResourceObject(KEY_AugmentationRow);
    }

    public static final int KEY_MoreAction = 17;
    public N4MoreActionType get_MoreAction() {
      return (N4MoreActionType)getResourceObject(KEY_MoreAction);
    }

    @Override
    protected N4ResourceObjectBase createNewInstance() {
      try {
        return (N4ResourceObjectBase)getClass().getConstructor().newInstance();
      } catch (Exception e) {
        throw new N4ResourceException(e);
      }
    }

    @Override
    public String getKeyName(int key) {
      switch (key) {
        case KEY_GroupHeader:
          return "GroupHeader";
        case KEY_TileSection:
          return "TileSection";
        case KEY_ListStateIndicator:
          return "ListStateIndicator";
        case KEY_AugmentationRow:
          return "AugmentationRow";
        case KEY_MoreAction:
          return "MoreAction";
        default:
          return super.getKeyName(key);
      }
    }

    @Override
    protected N4ResourceObjectBase createResourceObject(int typeId) {
      // Builds the group header and tile section configs; with their own createResourceObject
      // methods, the deeper levels are created one level at a time down the tree.
      switch (typeId) {
        case 1069:
          return new N4GroupHeaderConfig();
        case 1070:
          return new N4TileSectionConfig();
        default:
          return super.createResourceObject(typeId);
      }
    }

    @Override
    public String getUIDLName() {
      return "TileGroup";
    }
  }
  
  public static final int KEY_TileGroup = 17;
  /**
   * Entry point into the nested tree; the cast fails with ClassCastException if the stored object
   * is not an N4TileGroupConfig.
   */
  public N4TileGroupConfig get_TileGroup() {
    return (N4TileGroupConfig)getResourceObject(KEY_TileGroup);
  }
  
  /**
   * Two bits just above the size field. Portrait and landscape each use one of them, so the masked
   * value is 0 when unset, never 0x18... for a valid state.
   */
  public static final long STATE_aspectRatio_MASK = 0x180000000000L;
  public static final long STATE_aspectRatio_portrait = 0x080000000000L;
  public static final long STATE_aspectRatio_landscape = 0x100000000000L;
  
  /**
   * Three-bit field whose values are the numbers 1 to 5, not flags: size_m is 0x03..., which
   * shares bits with xs and s, so compare the masked value for equality. Example: size m, portrait
   * and grouped give 0x4B0000000000, and ANDing with this mask yields 0x030000000000, which is
   * STATE_size_m.
   */
  public static final long STATE_size_MASK = 0x070000000000L;
  public static final long STATE_size_xs = 0x010000000000L;
  public static final long STATE_size_s = 0x020000000000L;
  public static final long STATE_size_m = 0x030000000000L;
  public static final long STATE_size_l = 0x040000000000L;
  public static final long STATE_size_xl = 0x050000000000L;
  
  /**
   * Two bits above aspect ratio; the size, aspect ratio, grouping and without-label masks do not
   * overlap and together cover 0xFF0000000000.
   */
  public static final long STATE_grouping_MASK = 0x600000000000L;
  public static final long STATE_grouping_ungrouped = 0x200000000000L;
  public static final long STATE_grouping_grouped = 0x400000000000L;
  
  /**
   * Single-bit flag that checkStates does not require, so a state value may leave it clear.
   */
  public static final long STATE_withoutLabel_MASK = 0x800000000000L;
  public static final long STATE_withoutLabel = 0x800000000000L;

  // size, aspectRatio and grouping must each be set
  @Override
  public void checkStates(long stateBits) throws N4ResourceStateException {
    // This type's own required fields are tested before super.checkStates, so a missing field here
    // throws N4ResourceStateException before any inherited check runs.
    checkRequiredState("size", stateBits, STATE_size_MASK);
    checkRequiredState("aspectRatio", stateBits, STATE_aspectRatio_MASK);
    checkRequiredState("grouping", stateBits, STATE_grouping_MASK);
    super.checkStates(stateBits);
  }

  @Override
  public void readStateMapData(BinaryReaderWriter reader) throws N4ResourceException {
    readStateMap(reader);
  }

  @Override
  public N4CollectionViewTilesBodyType applyStates(N4States states) throws N4ResourceStateException {
    return (N4CollectionViewTilesBodyType)super.applyStates(states);
  }

  @Override
  protected N4ResourceObjectBase createNewInstance() {
    try {
      return (N4ResourceObjectBase)getClass().getConstructor().newInstance();
    } catch (Exception e) {
      throw new N4ResourceException(e);
    }
  }

  @Override
  public String getKeyName(int key) {
    if (key == KEY_TileGroup) {
      return "TileGroup";
    }
    return super.getKeyName(key);
  }

  @Override
  protected N4ResourceObjectBase createResourceObject(int typeId) {
    // The body level builds only the tile group config; every other type id is left to
    // N4CollectionViewBodyBaseType.
    if (typeId == 1068) {
      return new N4TileGroupConfig();
    }
    return super.createResourceObject(typeId);
  }

  @Override
  public String getUIDLName() {
    return "CollectionViewTilesBody";
  }

  @Override
  public boolean hasStates() {
    return true;
  }
}
