package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;

/**
 * Resource Type ChatTextMessageBubble
 * 
 * Text message bubble, shown in chats.
 * 
 * <table border=0 cellspacing=3 cellpadding=0 summary="Keys">
 *  <tr>
 *    <th align=left>Key</th>
 *    <th align=left>Constant</th>
 *    <th align=left>Attribute</th>
 *    <th align=left>Type</t>
 *    <th align=left>Description</th>
 *  </tr>
 *  <tr><td colspan="5"><hr></td></tr>
 *  <tr>
 *    <td><tt>20</tt></td>
 *      <td><tt>{@link #KEY_Text }</tt></td>
 *      <td>&nbsp;</td>
 *      <td><tt>{@link com.n4.framework.uidl.generated.N4ChatTextMessageBubbleType.N4TextConfig }</tt></td>
 *      <td><b>Child [required]:</b><br>
 *                        Text that is displayed as bubble message.
 * </td>
 *  </tr>
*
 * </table>
 */
public class N4ChatTextMessageBubbleType extends N4ChatMessageBubbleBaseType
{
  public static final int KEY_Text = 20; // Only child key.

  /**
   * Gets the Text child.
   * @return the requested resource object, never <code>null</code>
   */
  public N4TextConfig get_Text()
  {
    // The Javadoc promises a non-null result, so callers need no null check. The cast assumes the
    // child stored under key 20 is an N4TextConfig.
    return (N4TextConfig)getResourceObject( KEY_Text );
  }

  /** Returns a new instance of this type. */
  protected N4ResourceObjectBase createNewInstance()
  {
    try {
      // getClass() gives the runtime class, so a subclass gets a new instance of its own type.
      // That class must have a public no-argument constructor.
      return (N4ResourceObjectBase)getClass().getConstructor().newInstance();
    }
    catch( Exception ex )
    {
      // Every reflective failure is rethrown wrapped in N4ResourceException, including an
      // exception thrown by the constructor itself.
      throw new N4ResourceException( ex );
    }
  }

  /** Returns the key name of this key. */
  @Override
  public String getKeyName( int key )
  {
    switch( key )
    {
      case KEY_Text: return "Text";
      // Only keys this type declares are named here. Every other number is passed to the
      // superclass.
      default: return super.getKeyName( key );
    }
  }

  /** Creates an empty child resource object for the key. */
  @Override
  protected N4ResourceObjectBase createResourceObject( int key )
  {
    switch( key )
    {
      // Only 1208 produces the nested N4TextConfig, and 1208 is not the value of KEY_Text. Every
      // other value goes to the superclass factory.
      case 1208:
       return new N4TextConfig();
      default: return super.createResourceObject( key );
    }
  }

  /** Returns the UIDL name of this type. */
  public String getUIDLName()
  {
    return "ChatTextMessageBubble";
  }

  /**
   * Resource Type Text
   * 
   * Generic structured text box type for i.e. for labels or text.
   * 
   * <table border=0 cellspacing=3 cellpadding=0 summary="Keys">
   *  <tr>
   *    <th align=left>Key</th>
   *    <th align=left>Constant</th>
   *    <th align=left>Attribute</th>
   *    <th align=left>Type</t>
   *    <th align=left>Description</th>
   *  </tr>
   *  <tr><td colspan="5"><hr></td></tr>
   *  <tr>
   *
   *      <td>&nbsp;</td>
   *    <td colspan=4><i>extended key:</i><br>
   *      All StructuredTextBox keys</td>
   * </tr>
   * <tfoot><td colspan="5"><hr></td></tfoot>
   *  <tr>
   *    <td><tt>12</tt></td>
   *      <td><tt>{@link #KEY_lineSpacing }</tt></td>
   *      <td>&nbsp;</td>
   *      <td><tt>java.lang.Number</tt></td>
   *      <td><i>optional attribute</i><br>
   *                          Minimum height between each line.
   * </td>
   *  </tr>
   *  <tr>
   *    <td><tt>13</tt></td>
   *      <td><tt>{@link #KEY_maxLines }</tt></td>
   *      <td>&nbsp;</td>
   *      <td><tt>java.lang.Number</tt></td>
   *      <td><i>optional attribute</i><br>
   *                          Maximum number of lines to be displayed.
   * </td>
   *  </tr>
  *
   * </table>
   */
  public static final class N4TextConfig extends com.n4.framework.uidl.generated.N4StructuredTextBoxType implements com.n4.framework.uidl.generated.N4MultilineTrait
  {
    /**
     * These numbers are resolved by N4TextConfig.getKeyName, not by the outer bubble type.
     */
    public static final int KEY_lineSpacing = 12;
    public static final int KEY_maxLines = 13;

    /**
     * Gets the lineSpacing attribute.
     *
     * @return the requested attribute value, or
     * the default value {@link #MISSING_INT} if not specified
     */
    public int get_lineSpacing()
    {
      // Returns MISSING_INT when the attribute is absent. Compare against MISSING_INT before using
      // the result as a spacing.
      return getInt( KEY_lineSpacing );
    }

    /**
     * Gets the maxLines attribute.
     *
     * @return the requested attribute value, or
     * the default value {@link #MISSING_INT} if not specified
     */
    public int get_maxLines()
    {
      // Also MISSING_INT when absent, so an unset limit has to be told apart from a real line
      // count.
      return getInt( KEY_maxLines );
    }

    /** Returns a new instance of this type. */
    protected N4ResourceObjectBase createNewInstance()
    {
      try {
        return (N4ResourceObjectBase)getClass().getConstructor().newInstance();
      }
      catch( Exception ex )
      {
        throw new N4ResourceException( ex );
      }
    }

    /** Returns the key name of this key. */
    @Override
    public String getKeyName( int key )
    {
      switch( key )
      {
        // A number matched here is named here even if a superclass uses the same number. Only
        // unmatched keys reach super.
        case KEY_lineSpacing: return "lineSpacing";
        case KEY_maxLines: return "maxLines";
        default: return super.getKeyName( key );
      }
    }

    /** Returns the UIDL name of this type. */
    public String getUIDLName()
    {
      return "Text";
    }

  } // class N4TextConfig
} // class N4ChatTextMessageBubbleType
