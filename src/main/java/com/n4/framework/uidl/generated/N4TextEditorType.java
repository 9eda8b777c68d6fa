/*
 * Describes the UIDL resource type named TextEditor, a text box type that adds one character-style
 * property under key 14. New instances come reflectively from the runtime class, and names for
 * other keys fall back to the superclass.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;

public class N4TextEditorType extends N4TextBoxType {

  /**
   * Property key and type definition for property 'promptOrPresetCharacterStyle'.
   */
  public static final int KEY_promptOrPresetCharacterStyle = 14;


  public N4CharacterStyle get_promptOrPresetCharacterStyle() {
    // The cast throws ClassCastException if the value stored under key 14 is not an
    // N4CharacterStyle.
    return (N4CharacterStyle)get(KEY_promptOrPresetCharacterStyle);
  }

  @Override
  protected N4ResourceObjectBase createNewInstance() {
    try {
      return getClass().getConstructor().newInstance();
    }catch(Exception e) {
      throw new N4ResourceException(e);
    }
  }

  @Override
  public String getUIDLName() {
    return "TextEditor";
  }

  @Override
  public String getKeyName(int key) {
    switch (key) {
      case KEY_promptOrPresetCharacterStyle:
        return "promptOrPresetCharacterStyle";
    }

    return super.getKeyName(key);
  }
}
