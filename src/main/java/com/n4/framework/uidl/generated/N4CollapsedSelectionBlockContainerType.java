package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;

/**
 * Resource Type CollapsedSelectionBlockContainer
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
 *    <td><tt>13</tt></td>
 *      <td><tt>{@link #KEY_AllOptionsHeader }</tt></td>
 *      <td>&nbsp;</td>
 *      <td><tt>{@link com.n4.framework.uidl.generated.N4ItemListGroupHeaderType }</tt></td>
 *      <td><b>Child [optional]:</b><br>
 *                        "All Options" header label. May be there as a header for the selector list.
 * </td>
 *  </tr>
 *  <tr>
 *    <td><tt>14</tt></td>
 *      <td><tt>{@link #KEY_CollapsedSelectionBlock }</tt></td>
 *      <td>&nbsp;</td>
 *      <td><tt>{@link com.n4.framework.uidl.generated.N4CollapsedSelectionBlockType }</tt></td>
 *      <td><b>Child [required]:</b><br>
 *                        Collapsed Selection Block.
 * </td>
 *  </tr>
*
 * </table>
 */
public class N4CollapsedSelectionBlockContainerType extends N4FlowBoxType
{
  /**
   * Key 13 is optional and 14 is required, which is why one accessor is opt_ and the other get_.
   */
  public static final int KEY_AllOptionsHeader = 13;
  public static final int KEY_CollapsedSelectionBlock = 14;

  /**
   * Gets the AllOptionsHeader child.
   *
   * @return the requested resource object, or <code>null</code> if not found
   */
  public N4ItemListGroupHeaderType opt_AllOptionsHeader()
  {
    // Returns null when the header is absent.
    return (N4ItemListGroupHeaderType)optResourceObject( KEY_AllOptionsHeader );
  }

  /**
   * Gets the CollapsedSelectionBlock child.
   *
   * @return the requested resource object, never <code>null</code>
   */
  public N4CollapsedSelectionBlockType get_CollapsedSelectionBlock()
  {
    // Non-null per the Javadoc; the cast assumes key 14 holds an N4CollapsedSelectionBlockType.
    return (N4CollapsedSelectionBlockType)getResourceObject( KEY_CollapsedSelectionBlock );
  }

  /** Returns a new instance of this type. */
  protected N4ResourceObjectBase createNewInstance()
  {
    try {
      // Instantiates the runtime class through its public no-argument constructor.
      return (N4ResourceObjectBase)getClass().getConstructor().newInstance();
    }
    catch( Exception ex )
    {
      // Reflective failures reach callers only as N4ResourceException.
      throw new N4ResourceException( ex );
    }
  }

  /** Returns the key name of this key. */
  @Override
  public String getKeyName( int key )
  {
    switch( key )
    {
      case KEY_AllOptionsHeader: return "AllOptionsHeader";
      case KEY_CollapsedSelectionBlock: return "CollapsedSelectionBlock";
      // Only keys 13 and 14 are named here; the rest come from the FlowBox chain.
      default: return super.getKeyName( key );
    }
  }

  /** Returns the UIDL name of this type. */
  public String getUIDLName()
  {
    return "CollapsedSelectionBlockContainer";
  }

} // class N4CollapsedSelectionBlockContainerType
