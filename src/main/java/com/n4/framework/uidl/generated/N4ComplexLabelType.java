/*
 * Describes a label built from an image and an icon fetched through optResourceObject, and an info
 * block. The info block holds a context text, a primary info and an additional info. The two info
 * configs implement N4MultilineTrait by reading line spacing and maximum lines as ints under their
 * own key numbers. A five-bit info state field, which checkStates requires, selects one of
 * nineteen combinations of primary lines, additional lines, context and decoration.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;
import com.n4.framework.uidl.N4ResourceStateException;
import com.n4.framework.uidl.N4States;
import com.n4.framework.util.BinaryReaderWriter;

public class N4ComplexLabelType extends N4FlowBoxType {
  public static final int KEY_Image = 13;
  public N4ThumbnailImageBoxType opt_Image() {
    return (N4ThumbnailImageBoxType)optResourceObject(KEY_Image);
  }
  
  public static final int KEY_Icon = 14;
  public N4IconBoxType opt_Icon() {
    return (N4IconBoxType)optResourceObject(KEY_Icon);
  }
  
  public static final int KEY_InfoBlock = 15;
  /**
   * Casts to the nested N4InfoBlockConfig, which createResourceObject below builds for its type
   * id.
   */
  public N4InfoBlockConfig get_InfoBlock() {
    return (N4InfoBlockConfig)getResourceObject(KEY_InfoBlock);
  }
  
  /**
   * Info block config; its createResourceObject builds the primary and additional info classes,
   * while the context is fetched as a plain N4TextBoxType.
   */
  public static final class N4InfoBlockConfig extends N4FlowBoxType {
    
    public static final int KEY_Context = 13;
    public N4TextBoxType opt_Context() {
      return (N4TextBoxType)optResourceObject(KEY_Context);
    }
    
    /**
     * Keys 12 and 13 here differ from 14 and 15 in N4AdditionalInfoConfig because each class
     * numbers after its own parent, so the trait getters must use the class's own constants.
     */
    public static final class N4PrimaryInfoConfig extends N4StructuredTextBoxType implements N4MultilineTrait {
      public static final int KEY_lineSpacing = 12;
      @Override
      public int get_lineSpacing() {
        return getInt(KEY_lineSpacing);
      }
      
      public static final int KEY_maxLines = 13;
      @Override
      public int get_maxLines() {
        return getInt(KEY_maxLines);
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
          case KEY_lineSpacing:
            return "lineSpacing";
          case KEY_maxLines:
            return "maxLines";
          default:
            return super.getKeyName(key);
        }
      }

      @Override
      public String getUIDLName() {
        return "PrimaryInfo";
      }
    }
    
    public static final int KEY_PrimaryInfo = 14;
    public N4PrimaryInfoConfig get_PrimaryInfo() {
      return (N4PrimaryInfoConfig)getResourceObject(KEY_PrimaryInfo);
    }
    
    /**
     * Same N4MultilineTrait contract as the primary info, but built on N4TextBoxType, hence the
     * different key numbers.
     */
    public static final class N4AdditionalInfoConfig extends N4TextBoxType implements N4MultilineTrait {
      public static final int KEY_lineSpacing = 14;
      @Override
      public int get_lineSpacing() {
        return getInt(KEY_lineSpacing);
      }
      
      public static final int KEY_maxLines = 15;
      @Override
      public int get_maxLines() {
        return getInt(KEY_maxLines);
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
          case KEY_lineSpacing:
            return "lineSpacing";
          case KEY_maxLines:
            return "maxLines";
          default:
            return super.getKeyName(key);
        }
      }

      @Override
      public String getUIDLName() {
        return "AdditionalInfo";
      }
    }
    
    /**
     * Key spaces are per class: this 15 is unrelated to the outer KEY_InfoBlock, which is also 15.
     */
    public static final int KEY_AdditionalInfo = 15;
    public N4AdditionalInfoConfig opt_AdditionalInfo() {
      return (N4AdditionalInfoConfig)optResourceObject(KEY_AdditionalInfo);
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
        case KEY_Context:
          return "Context";
        case KEY_PrimaryInfo:
          return "PrimaryInfo";
        case KEY_AdditionalInfo:
          return "AdditionalInfo";
        default:
          return super.getKeyName(key);
      }
    }

    // typeId is the generated resource type id of the nested config class
    @Override
    protected N4ResourceObjectBase createResourceObject(int typeId) {
      // Builds the primary and additional info configs; every other id goes to N4FlowBoxType.
      switch (typeId) {
        case 1109:
          return new N4PrimaryInfoConfig();
        case 1110:
          return new N4AdditionalInfoConfig();
        default:
          return super.createResourceObject(typeId);
      }
    }

    @Override
    public String getUIDLName() {
      return "InfoBlock";
    }
  }

  /**
   * The five-bit field holds the numbers 1 to 19, each used once, not flags. For example, 0x03...
   * (primaryInfo1AndAdditionalInfo1) equals 0x01... OR 0x02..., so only equality of the masked
   * value picks the state. Zero means unset.
   */
  public static final long STATE_info_MASK = 0x1F0000000000L;
  public static final long STATE_info_primaryInfo1 = 0x010000000000L;
  public static final long STATE_info_primaryInfo1AndAdditionalInfo1 = 0x030000000000L;
  public static final long STATE_info_primaryInfo1AndAdditionalInfo2 = 0x050000000000L;
  public static final long STATE_info_primaryInfo1AndAdditionalInfo1AndContext = 0x040000000000L;
  public static final long STATE_info_primaryInfo1AndAdditionalInfo2AndContext = 0x060000000000L;
  public static final long STATE_info_primaryInfo1AndContext = 0x070000000000L;
  public static final long STATE_info_primaryInfo1AndDecoration = 0x020000000000L;
  public static final long STATE_info_primaryInfo2 = 0x080000000000L;
  public static final long STATE_info_primaryInfo2AndAdditionalInfo1 = 0x090000000000L;
  public static final long STATE_info_primaryInfo2AndAdditionalInfo2 = 0x0b0000000000L;
  public static final long STATE_info_primaryInfo2AndAdditionalInfo1AndContext = 0x0a0000000000L;
  public static final long STATE_info_primaryInfo2AndAdditionalInfo2AndContext = 0x0c0000000000L;
  public static final long STATE_info_primaryInfo2AndContext = 0x0d0000000000L;
  public static final long STATE_info_primaryInfo3 = 0x0e0000000000L;
  public static final long STATE_info_primaryInfo3AndAdditionalInfo1 = 0x0f0000000000L;
  public static final long STATE_info_primaryInfo3AndAdditionalInfo2 = 0x110000000000L;
  public static final long STATE_info_primaryInfo3AndAdditionalInfo1AndContext = 0x100000000000L;
  public static final long STATE_info_primaryInfo3AndAdditionalInfo2AndContext = 0x120000000000L;
  public static final long STATE_info_primaryInfo3AndContext = 0x130000000000L;

  // the info state must be set
  @Override
  public void checkStates(long stateBits) throws N4ResourceStateException {
    // The info field is checked before super.checkStates, so a missing info state throws before
    // any inherited check runs.
    checkRequiredState("info", stateBits, STATE_info_MASK);
    super.checkStates(stateBits);
  }

  @Override
  public void readStateMapData(BinaryReaderWriter reader) throws N4ResourceException {
    readStateMap(reader);
  }

  @Override
  public N4ComplexLabelType applyStates(N4States states) throws N4ResourceStateException {
    return (N4ComplexLabelType)super.applyStates(states);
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
      case KEY_Icon:
        return "Icon";
      case KEY_InfoBlock:
        return "InfoBlock";
      default:
        return super.getKeyName(key);
    }
  }

  @Override
  protected N4ResourceObjectBase createResourceObject(int typeId) {
    // Only the info block's type id is handled here; the image and icon ids go to the parent.
    if (typeId == 1108) {
      return new N4InfoBlockConfig();
    }
    return super.createResourceObject(typeId);
  }

  @Override
  public String getUIDLName() {
    return "ComplexLabel";
  }

  @Override
  public boolean hasStates() {
    return true;
  }
}
