/*
 * Describes a popup compound editor as a keyed resource object built on N4PopupType. Getters read
 * five height and position integers, a complexFieldMode integer and the Header and Body children
 * by key, and getKeyName maps those keys to names. Its keys start at 15, after N4PopupType's 13
 * and 14, and createResourceObject builds the nested N4BodyConfig for 981 before deferring to the
 * parent. A two-bit size state is validated by checkStates before the parent's checks, and
 * applyStates narrows the result to this type. The nested Body holds three content-container
 * children keyed 11 to 13.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;
import com.n4.framework.uidl.N4ResourceStateException;
import com.n4.framework.uidl.N4States;
import com.n4.framework.util.BinaryReaderWriter;

public class N4PopupCompoundEditorType extends N4PopupType implements N4ComplexPopupSizeAndPositionTrait {

  /**
   * Numbering continues from N4PopupType's KEY_outerShadow at 13 and KEY_dimmingColor at 14. A key
   * added to N4PopupType at 15 would share a number with maxHeight, and getKeyName here would
   * report it as maxHeight.
   */
  public static final int KEY_maxHeight = 15;
  public static final int KEY_minHeight = 16;
  public static final int KEY_defaultHeight = 17;
  public static final int KEY_verticalPosition = 18;
  public static final int KEY_verticalPositionIfPushed = 19;
  public static final int KEY_complexFieldMode = 20;
  public static final int KEY_Header = 21;
  public static final int KEY_Body = 22;

  /**
   * The mask is 3 shifted left by 40, covering bits 40 and 41. Size s is 1 and size m is 2 in that
   * field, so activeStates & STATE_size_MASK equal to STATE_size_m means size m, and the value 3
   * has no constant.
   */
  public static final long STATE_size_MASK = 0x0000030000000000l;

  public static final long STATE_size_s = 0x0000010000000000l;
  public static final long STATE_size_m = 0x0000020000000000l;

  //{ Constructor(s) & factory methods
  public N4PopupCompoundEditorType() {
  }

  //}

  //{ Configured child(ren)
  public N4EditorOverlayHeaderType get_Header() {
    return (N4EditorOverlayHeaderType)getResourceObject(KEY_Header);
  }
  public N4BodyConfig get_Body() {
    return (N4BodyConfig)getResourceObject(KEY_Body);
  }
  //}

  //{ Member API
  @Override
  public int get_maxHeight() {
    return getInt(KEY_maxHeight);
  }

  @Override
  public int get_minHeight() {
    return getInt(KEY_minHeight);
  }

  @Override
  public int get_defaultHeight() {
    return getInt(KEY_defaultHeight);
  }

  @Override
  public int get_verticalPosition() {
    return getInt(KEY_verticalPosition);
  }

  @Override
  public int get_verticalPositionIfPushed() {
    return getInt(KEY_verticalPositionIfPushed);
  }

  public int get_complexFieldMode() {
    return getInt(KEY_complexFieldMode);
  }
  //}

  //{ N4UIDLResourceObject API
  @Override
  protected N4ResourceObjectBase createResourceObject(int key) {
    switch(key) {
      // 981 identifies the nested N4BodyConfig
      case 981:
        return new N4BodyConfig();
    }

    // Any other value, including the KEY_ constants above, is passed to the parent's factory.
    return super.createResourceObject(key);
  }

  @Override
  public String getUIDLName() {
    return "PopupCompoundEditor";
  }

  @Override
  public String getKeyName(int key) {
    switch(key) {
      case KEY_maxHeight:
        return "maxHeight";
      case KEY_minHeight:
        return "minHeight";
      case KEY_defaultHeight:
        return "defaultHeight";
      case KEY_verticalPosition:
        return "verticalPosition";
      case KEY_verticalPositionIfPushed:
        return "verticalPositionIfPushed";
      case KEY_complexFieldMode:
        return "complexFieldMode";
      case KEY_Header:
        return "Header";
      case KEY_Body:
        return "Body";
    }
    return super.getKeyName(key);
  }

  @Override
  public boolean hasStates() {
      return true;
  }

  @Override
  public void checkStates(long activeStates) throws N4ResourceStateException {
      // If this check throws, the parent's checks are skipped.
      checkRequiredState("size", activeStates, STATE_size_MASK);
      super.checkStates(activeStates);
  }

  @Override
  public void readStateMapData(BinaryReaderWriter din) throws N4ResourceException {
      readStateMap(din);
  }

  @Override
  public N4PopupCompoundEditorType applyStates(N4States states) throws N4ResourceStateException {
    // The cast keeps this editor's type for callers and succeeds only when the parent returns an
    // instance of this class.
    return (N4PopupCompoundEditorType)super.applyStates(states);
  }
  //}

  //{ 'Java Language' API
    //{ N4ResourceObject API
  /** Each Resource Object must have a public non-argument default constructor */
    @Override
    protected N4ResourceObjectBase createNewInstance() {
      try {
        return getClass().getConstructor().newInstance();
      } catch(Exception e) {
        throw new N4ResourceException(e);
      }
    }

    //}
  //}

    public static final class N4BodyConfig extends N4ScrollContainerType {

     /**
      * Keys start at 11 here, independent of the outer numbering, where Body itself is 22.
      */
     public static final int KEY_HeaderContainerCC = 11;
     public static final int KEY_TextContentCC = 12;
     public static final int KEY_FooterContainerCC = 13;

     //{ Constructor(s) & factory methods
     public N4BodyConfig() {
     }

     //}

     //{ Configured child(ren)
     public N4StaticHeaderContainerCCType get_HeaderContainerCC() {
       return (N4StaticHeaderContainerCCType)getResourceObject(KEY_HeaderContainerCC);
     }
     public N4StaticTextContentCCType get_TextContentCC() {
       return (N4StaticTextContentCCType)getResourceObject(KEY_TextContentCC);
     }
     public N4StaticFooterContainerCCType get_FooterContainerCC() {
       return (N4StaticFooterContainerCCType)getResourceObject(KEY_FooterContainerCC);
     }
     //}

     //{ N4UIDLResourceObject API
     @Override
     public String getUIDLName() {
       return "Body";
     }

     @Override
     public String getKeyName(int key) {
       switch(key) {
         case KEY_HeaderContainerCC:
           return "HeaderContainerCC";
         case KEY_TextContentCC:
           return "TextContentCC";
         case KEY_FooterContainerCC:
           return "FooterContainerCC";
       }
       return super.getKeyName(key);
     }
     //}

     //{ 'Java Language' API
       //{ N4ResourceObject API
     /** Each Resource Object must have a public non-argument default constructor */
       @Override
       protected N4ResourceObjectBase createNewInstance() {
         try {
           // For a body instance, getClass() yields N4BodyConfig, so the new instance is the
           // nested type and not the outer editor.
           return getClass().getConstructor().newInstance();
         } catch(Exception e) {
           throw new N4ResourceException(e);
         }
       }

       //}
     //}
    }
}
