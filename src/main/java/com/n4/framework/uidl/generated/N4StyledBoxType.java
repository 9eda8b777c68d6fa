/*
 * Adds a background (key 8) and a border (key 9) to the box type. N4StructuredTextBoxType extends
 * it and numbers its own keys from 10.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;

public class N4StyledBoxType extends N4BoxType
{
  public static final int KEY_background = 8;
  public static final int KEY_border = 9;

  public N4Background get_background()
  {
    // Background is read through get, while border below goes through getResourceObject.
    return (N4Background)get(KEY_background);
  }

  public N4border get_border()
  {
    return (N4border)getResourceObject(KEY_border);
  }

  @Override
  public String getUIDLName()
  {
    return "StyledBox";
  }

  public String getKeyName(int key)
  {
    switch (key)
    {
      case KEY_background:
        return "background";
      case KEY_border:
        return "border";
    }
    // Other keys are named by N4BoxType.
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
