/*
 * Describes a popup selection editor as a keyed resource object built on N4PopupType. Getters read
 * five height and position integers and the Header, Body and ActionContainer children by key, and
 * getKeyName maps those keys to names. Keys start at 15, after N4PopupType's 13 and 14, and
 * createResourceObject builds the nested N4BodyConfig for 982 before deferring to the parent. A
 * two-bit size state is validated by checkStates before the parent's checks, and applyStates
 * narrows the result to this type. The nested Body holds a header container child and a selection
 * child.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;
import com.n4.framework.uidl.N4ResourceStateException;
import com.n4.framework.uidl.N4States;
import com.n4.framework.util.BinaryReaderWriter;

public class N4PopupSelectionEditorType extends N4PopupType implements N4ComplexPopupSizeAndPositionTrait {

  public static final int KEY_maxHeight = 15;
  public static final int KEY_minHeight = 16;
  public static final int KEY_defaultHeight = 17;
  public static final int KEY_verticalPosition = 18;
  public static final int KEY_verticalPositionIfPushed = 19;
  /**
   * Header, Body and ActionContainer follow the trait integers at 20 to 22.
   * N4PopupCompoundEditorType puts complexFieldMode at 20 instead, so its Header and Body sit one
   * number higher.
   */
  public static final int KEY_Header = 20;
  public static final int KEY_Body = 21;
  public static final int KEY_ActionContainer = 22;

  /**
   * The mask covers bits 40 and 41 only, narrower than the root-view containers' three-bit field.
   * Size s is 1, size m is 2, and the value 3 has no constant.
   */
  public static final long STATE_size_MASK = 0x0000030000000000l;

  public static final long STATE_size_s = 0x0000010000000000l;
  public static final long STATE_size_m = 0x0000020000000000l;

  //{ Constructor(s) & factory methods
  public N4PopupSelectionEditorType() {
  }

  //}

  //{ Configured child(ren)
  public N4EditorOverlayHeaderType get_Header() {
    return (N4EditorOverlayHeaderType)getResourceObject(KEY_Header);
  }
  public N4BodyConfig get_Body() {
    return (N4BodyConfig)getResourceObject(KEY_Body);
  }
  public N4PopupActionContainerType get_ActionContainer() {
    // Reads through getResourceObject, whereas N4PopupFieldEditorType reads its ActionContainer
    // through optResourceObject.
    return (N4PopupActionContainerType)getResourceObject(KEY_ActionContainer);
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
  //}

  //{ N4UIDLResourceObject API
  @Override
  protected N4ResourceObjectBase createResourceObject(int key) {
    switch(key) {
      // 982 identifies the nested N4BodyConfig
      case 982:
        return new N4BodyConfig();
    }

    // Any other value, including this class's KEY_ constants, goes to the parent's factory.
    return super.createResourceObject(key);
  }

  @Override
  public String getUIDLName() {
    return "PopupSelectionEditor";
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
      case KEY_Header:
        return "Header";
      case KEY_Body:
        return "Body";
      case KEY_ActionContainer:
        return "ActionContainer";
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
  public N4PopupSelectionEditorType applyStates(N4States states) throws N4ResourceStateException {
    // The cast keeps this editor's type for callers and succeeds only when the parent returns an
    // instance of this class.
    return (N4PopupSelectionEditorType)super.applyStates(states);
  }
  //}

  //{ 'Java Language' API
    //{ N4ResourceObject API
  /** Each Resource Object must have a public non-argument default constructor */
    @Override
    protected N4ResourceObjectBase createNewInstance() {
      try {
        // getClass() makes the new instance match the runtime class; any reflective exception is
        // wrapped in N4ResourceException.
        return getClass().getConstructor().newInstance();
      } catch(Exception e) {
        throw new N4ResourceException(e);
      }
    }

    //}
  //}

    public static final class N4BodyConfig extends N4ScrollContainerType {

     /**
      * Numbering restarts at 11 in this nested type, as it does in the compound editor's Body,
      * where 12 names TextContentCC instead of SelectionCC.
      */
     public static final int KEY_HeaderContainerCC = 11;
     public static final int KEY_SelectionCC = 12;

     //{ Constructor(s) & factory methods
     public N4BodyConfig() {
     }

     //}

     //{ Configured child(ren)
     public N4StaticHeaderContainerCCType get_HeaderContainerCC() {
       return (N4StaticHeaderContainerCCType)getResourceObject(KEY_HeaderContainerCC);
     }
     public N4SelectionCCType get_SelectionCC() {
       return (N4SelectionCCType)getResourceObject(KEY_SelectionCC);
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
         case KEY_SelectionCC:
           return "SelectionCC";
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
           // For a body instance, getClass() yields this nested N4BodyConfig, so copies keep the
           // nested type.
           return getClass().getConstructor().newInstance();
         } catch(Exception e) {
           throw new N4ResourceException(e);
         }
       }

       //}
     //}
    }
}
