/*
 * Describes the "StructuredTextBox" resource type, a styled box with two more keys: a text
 * alignment and a nested Text config. The nested N4TextConfig carries state bits for style
 * emphasis and link, and reads its state map from the binary stream. When a child resource with
 * type id 0x296 is decoded, createResourceObject builds an N4TextConfig; every other id goes to
 * the parent. Both getKeyName methods name their own keys and pass any other key up the chain.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;
import com.n4.framework.uidl.N4ResourceStateException;
import com.n4.framework.uidl.N4States;
import com.n4.framework.util.BinaryReaderWriter;

public class N4StructuredTextBoxType extends N4StyledBoxType
{
  /**
   * Keys 10 and 11 follow N4StyledBoxType's keys 8 and 9, so none of the inherited keys are
   * overwritten.
   */
  public static final int KEY_textAlignment = 10;
  public static final int KEY_Text = 11;

  public static final class N4TextConfig extends N4TextType
  {
    public static final int KEY_statusAndHighlightColors = 3;
    public static final long STATE_style_emphasised = 0x0000010000000000L;
    public static final long STATE_style_deemphasised = 0x0000020000000000L;
    /**
     * The style mask is the OR of both style bits (0x010… | 0x020… = 0x030…), so masking keeps
     * either choice. The link mask is the single link bit.
     */
    public static final long STATE_style_MASK = 0x0000030000000000L;
    public static final long STATE_link = 0x0000040000000000L;
    public static final long STATE_link_MASK = 0x0000040000000000L;

    @Override
    public String getUIDLName()
    {
      return "Text";
    }

    @Override
    public boolean hasStates()
    {
      return true;
    }

    public N4statusAndHighlightColors get_statusAndHighlightColors()
    {
      return (N4statusAndHighlightColors)getResourceObject(KEY_statusAndHighlightColors);
    }

    @Override
    public void readStateMapData(BinaryReaderWriter in) throws N4ResourceException
    {
      readStateMap(in);
    }

    @Override
    public N4TextConfig applyStates(N4States states) throws N4ResourceStateException
    {
      // Narrows the inherited result to this class by a cast. If the parent returned another
      // class, this would throw ClassCastException.
      return (N4TextConfig)super.applyStates(states);
    }

    @Override
    public String getKeyName(int key)
    {
      switch (key)
      {
        case KEY_statusAndHighlightColors:
          return "statusAndHighlightColors";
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
        // Builds a fresh object of the runtime class through its public no-arg constructor. Any
        // reflection failure is wrapped in N4ResourceException. That exception must be unchecked,
        // because this method declares no throws clause.
        return getClass().getConstructor().newInstance();
      }
      catch (Exception ex)
      {
        throw new N4ResourceException(ex);
      }
    }
  }

  public N4textAlignment get_textAlignment()
  {
    return (N4textAlignment)getResourceObject(KEY_textAlignment);
  }

  public N4TextConfig get_Text()
  {
    return (N4TextConfig)getResourceObject(KEY_Text);
  }

  @Override
  public String getUIDLName()
  {
    return "StructuredTextBox";
  }

  public String getKeyName(int key)
  {
    switch (key)
    {
      case KEY_textAlignment:
        return "textAlignment";
      case KEY_Text:
        return "Text";
    }
    return super.getKeyName(key);
  }

  @Override
  protected N4ResourceObjectBase createResourceObject(int resTypeId)
  {
    switch (resTypeId)
    {
      case 0x296:
        return new N4TextConfig();
    }
    // Ids that are not matched here fall back to the parent's factory.
    return super.createResourceObject(resTypeId);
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
