/*
 * Adds a prompt character style, stored under key 12, to the structured text box. That key comes
 * after the parent's keys 10 and 11, and the names of all other keys come from the parent.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;

public class N4StructuredTextEditorType extends N4StructuredTextBoxType
{
  public static final int KEY_promptCharacterStyle = 12;

  public N4CharacterStyle get_promptCharacterStyle()
  {
    // Reads through get rather than getResourceObject, which the parent's accessors use.
    return (N4CharacterStyle)get(KEY_promptCharacterStyle);
  }

  @Override
  public String getUIDLName()
  {
    return "StructuredTextEditor";
  }

  public String getKeyName(int key)
  {
    switch (key)
    {
      case KEY_promptCharacterStyle:
        return "promptCharacterStyle";
    }
    return super.getKeyName(key);
  }

  /*
   * INSTANTIATE OBJECTS  --------------------------------------------------------
   */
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
}
