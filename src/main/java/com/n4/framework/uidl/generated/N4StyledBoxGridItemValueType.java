/*
 * Extends N4BoxType directly and stores background colors, divider colors and a divider thickness.
 * The keys are 8, 9 and 10.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;

public class N4StyledBoxGridItemValueType extends N4BoxType
{
  /**
   * Keys 8 and 9 have the same numbers N4StyledBoxType uses for background and border. Because the
   * two types sit on separate branches under N4BoxType, the numbers don't clash.
   */
  public static final int KEY_backgroundColors = 8;
  public static final int KEY_dividerColors = 9;
  public static final int KEY_dividerThickness = 10;

  public N4statusAndHighlightColors get_backgroundColors()
  {
    return (N4statusAndHighlightColors)getResourceObject(KEY_backgroundColors);
  }

  public N4statusAndHighlightColors get_dividerColors()
  {
    return (N4statusAndHighlightColors)getResourceObject(KEY_dividerColors);
  }

  public int get_dividerThickness()
  {
    // Read as a plain int through getInt, not as a resource object.
    return getInt(KEY_dividerThickness);
  }

  @Override
  public String getUIDLName()
  {
    return "StyledBoxGridItemValue";
  }

  public String getKeyName(int key)
  {
    switch (key)
    {
      case KEY_backgroundColors:
        return "backgroundColors";
      case KEY_dividerColors:
        return "dividerColors";
      case KEY_dividerThickness:
        return "dividerThickness";
    }
    // Keys not named above are named by N4BoxType.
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
