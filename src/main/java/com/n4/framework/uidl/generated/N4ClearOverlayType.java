package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;
import com.n4.framework.uidl.N4ResourceStateException;
import com.n4.framework.uidl.N4States;
import com.n4.framework.util.BinaryReaderWriter;

/**
 * Resource Type ClearOverlay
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
 *      All StyledBox keys</td>
 * </tr>
 * <tfoot><td colspan="5"><hr></td></tfoot>
 *  <tr>
 *    <td><tt>10</tt></td>
 *      <td><tt>{@link #KEY_Icon }</tt></td>
 *      <td>&nbsp;</td>
 *      <td><tt>{@link com.n4.framework.uidl.generated.N4IconBoxType }</tt></td>
 *      <td><b>Child [required]:</b><br>
 *                        Enables the selection of the clear button used by a sapui5 control.
 * </td>
 *  </tr>
*
 * </table>
 */
public class N4ClearOverlayType extends N4StyledBoxType implements N4ActionableTrait
{
  /**
   * The only child key. The StyledBox keys are inherited and named by the superclass.
   */
  public static final int KEY_Icon = 10; // Only child key.

  /**
   * Gets the Icon child.
   *
   * @return the requested resource object, never <code>null</code>
   */
  public N4IconBoxType get_Icon()
  {
    // Non-null per the Javadoc; the cast assumes key 10 holds an N4IconBoxType.
    return (N4IconBoxType)getResourceObject( KEY_Icon );
  }

  /**
   * Reads the states from the binary stream.
   *
   * @param data the stream to read from
   * @throws N4ResourceException if an error occurs
   */
  @Override
  public void readStateMapData( BinaryReaderWriter data )
    throws N4ResourceException
  {
    // Delegates to readStateMap directly.
    readStateMap( data );
  }

  /**
   * Creates a duplicate of this object and applies the given states.
   * @throws N4ResourceStateException if a required state is missing
   */
  @Override
  public N4ClearOverlayType applyStates( N4States states )
    throws N4ResourceStateException
  {
    // The cast holds only if the duplicate from super.applyStates is an N4ClearOverlayType.
    return (N4ClearOverlayType)super.applyStates( states );
  }

  /** Returns a new instance of this type. */
  protected N4ResourceObjectBase createNewInstance()
  {
    try {
      // Reflection on getClass(), so a subclass needs its own public no-argument constructor.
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
      case KEY_Icon: return "Icon";
      default: return super.getKeyName( key );
    }
  }

  /** Returns the UIDL name of this type. */
  public String getUIDLName()
  {
    return "ClearOverlay";
  }

  /** Returns whether this object type can have states. */
  @Override
  public boolean hasStates()
  {
    // Always true, although this class defines no state constants or checkStates override of its
    // own.
    return true;
  }

} // class N4ClearOverlayType
