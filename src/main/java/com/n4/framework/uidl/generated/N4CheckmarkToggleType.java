package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;
import com.n4.framework.uidl.N4ResourceStateException;
import com.n4.framework.uidl.N4States;
import com.n4.framework.util.BinaryReaderWriter;

/**
 * Resource Type CheckmarkToggle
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
 *      All IconBox keys</td>
 * </tr>
 * <tfoot><td colspan="5"><hr></td></tfoot>
 * </table>
 */
public class N4CheckmarkToggleType extends N4IconBoxType
{
  /**
   * State "state=on" (1).
   */
  public static final long STATE_state_on = 0x10000000000L;

  /**
   * State "state=off" (2).
   */
  public static final long STATE_state_off = 0x20000000000L;

  /** The bitmask to access state {@link #STATE_state_on state=on}. */
  public static final long STATE_state_MASK = 0x30000000000L;

  /**
   * Checks whether the required states are present.
   *
   * @param states the N4 states of the resource
   * @throws N4ResourceStateException if a required state is not present
   */
  @Override
  public void checkStates( long states )
    throws N4ResourceStateException
  {
    // A 2-bit field at bits 40–41: on = 1<<40 (0x10000000000L), off = 2<<40 (0x20000000000L), mask
    // 0x30000000000L. The value 3 has no named constant. If this check throws, super.checkStates
    // is skipped.
    checkRequiredState( "state", states, STATE_state_MASK );
    super.checkStates( states );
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
    // Delegates straight to readStateMap.
    readStateMap( data );
  }

  /**
   * Creates a duplicate of this object and applies the given states.
   * @throws N4ResourceStateException if a required state is missing
   */
  @Override
  public N4CheckmarkToggleType applyStates( N4States states )
    throws N4ResourceStateException
  {
    // The cast needs super.applyStates to return an N4CheckmarkToggleType or a subclass.
    return (N4CheckmarkToggleType)super.applyStates( states );
  }

  /** Returns a new instance of this type. */
  @Override
  protected N4ResourceObjectBase createNewInstance()
  {
    try {
      // A subclass reaching this line must itself have a public no-argument constructor.
      return (N4ResourceObjectBase)getClass().getConstructor().newInstance();
    }
    catch( Exception ex )
    {
      throw new N4ResourceException( ex );
    }
  }

  /** Returns the UIDL name of this type. */
  public String getUIDLName()
  {
    return "CheckmarkToggle";
  }

  /** Returns whether this object type can have states. */
  @Override
  public boolean hasStates()
  {
    // Always true, consistent with the required on/off group above.
    return true;
  }

} // class N4CheckmarkToggleType
