/*
 * Describes a popup field editor as a keyed resource object built on N4PopupType. Getters read
 * four integers and the Header, Body and ActionContainer children by key, and getKeyName maps
 * those keys to names. Keys start at 15, after N4PopupType's 13 and 14, and createResourceObject
 * builds the nested N4BodyConfig for 980 before deferring to the parent. It declares no states of
 * its own, and its nested Body holds a single content-container child keyed 10.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;

public class N4PopupFieldEditorType extends N4PopupType {

  /**
   * Starting at 15 avoids N4PopupType's 13 and 14. Here 15 names verticalPositionIfSimple, whereas
   * in N4PopupCompoundEditorType the same number names maxHeight.
   */
  public static final int KEY_verticalPositionIfSimple = 15;
  public static final int KEY_verticalPositionIfComplex = 16;
  public static final int KEY_heightWithEmbeddedList = 17;
  public static final int KEY_complexFieldMode = 18;
  public static final int KEY_Header = 19;
  public static final int KEY_Body = 20;
  public static final int KEY_ActionContainer = 21;

  //{ Constructor(s) & factory methods
  public N4PopupFieldEditorType() {
  }

  //}

  //{ Configured child(ren)
  public N4EditorOverlayHeaderType get_Header() {
    return (N4EditorOverlayHeaderType)getResourceObject(KEY_Header);
  }
  public N4BodyConfig get_Body() {
    return (N4BodyConfig)getResourceObject(KEY_Body);
  }
  public N4PopupActionContainerType opt_ActionContainer() {
    // Reads through optResourceObject where Header and Body use getResourceObject;
    // N4PopupSelectionEditorType reads its ActionContainer child through getResourceObject.
    return (N4PopupActionContainerType)optResourceObject(KEY_ActionContainer);
  }
  //}

  //{ Member API
  public int get_verticalPositionIfSimple() {
    return getInt(KEY_verticalPositionIfSimple);
  }

  public int get_verticalPositionIfComplex() {
    return getInt(KEY_verticalPositionIfComplex);
  }

  public int get_heightWithEmbeddedList() {
    return getInt(KEY_heightWithEmbeddedList);
  }

  public int get_complexFieldMode() {
    return getInt(KEY_complexFieldMode);
  }
  //}

  //{ N4UIDLResourceObject API
  @Override
  protected N4ResourceObjectBase createResourceObject(int key) {
    switch(key) {
      // 980 identifies the nested N4BodyConfig
      case 980:
        // 980 differs from 981 and 982, which the compound and selection editors use for their own
        // nested Body types, so each value yields a distinct class even though every one reports
        // the UIDL name "Body".
        return new N4BodyConfig();
    }

    return super.createResourceObject(key);
  }

  @Override
  public String getUIDLName() {
    return "PopupFieldEditor";
  }

  @Override
  public String getKeyName(int key) {
    switch(key) {
      case KEY_verticalPositionIfSimple:
        return "verticalPositionIfSimple";
      case KEY_verticalPositionIfComplex:
        return "verticalPositionIfComplex";
      case KEY_heightWithEmbeddedList:
        return "heightWithEmbeddedList";
      case KEY_complexFieldMode:
        return "complexFieldMode";
      case KEY_Header:
        return "Header";
      case KEY_Body:
        return "Body";
      case KEY_ActionContainer:
        return "ActionContainer";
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
        // getClass() makes the new instance match the runtime class; a reflective failure, such as
        // a missing public no-argument constructor, is wrapped in N4ResourceException.
        return getClass().getConstructor().newInstance();
      } catch(Exception e) {
        throw new N4ResourceException(e);
      }
    }
    //}
  //}

    public static final class N4BodyConfig extends N4StyledBoxType {

     /**
      * Key numbering restarts at 10 in the nested type, independent of KEY_Body at 20 in the outer
      * class.
      */
     public static final int KEY_FieldEditorBodyContentCC = 10;

     //{ Constructor(s) & factory methods
     public N4BodyConfig() {
     }

     //}

     //{ Configured child(ren)
     public N4FieldEditorBodyContentCCType get_FieldEditorBodyContentCC() {
       return (N4FieldEditorBodyContentCCType)getResourceObject(KEY_FieldEditorBodyContentCC);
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
         case KEY_FieldEditorBodyContentCC:
           return "FieldEditorBodyContentCC";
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
