package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;
import com.n4.framework.uidl.N4ResourceStateException;
import com.n4.framework.uidl.N4States;
import com.n4.framework.util.BinaryReaderWriter;

/**
 * Resource Type ChatTimeArea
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
 *      <td><tt>{@link #KEY_Time }</tt></td>
 *      <td>&nbsp;</td>
 *      <td><tt>{@link com.n4.framework.uidl.generated.N4TextBoxType }</tt></td>
 *      <td><b>Child [optional]:</b><br>
 *                        Text for the sent/send time.
 * </td>
 *  </tr>
 *  <tr>
 *    <td><tt>14</tt></td>
 *      <td><tt>{@link #KEY_SentReceivedStateIndicator }</tt></td>
 *      <td>&nbsp;</td>
 *      <td><tt>{@link com.n4.framework.uidl.generated.N4ChatTimeAreaType.N4SentReceivedStateIndicatorConfig }</tt></td>
 *      <td><b>Child [optional]:</b><br>
 *                        State indicator icon, i.e. "seen".
 * </td>
 *  </tr>
*
 * </table>
 */
public class N4ChatTimeAreaType extends N4FlowBoxType
{
  /**
   * Both children are optional, so both accessors below use optResourceObject.
   */
  public static final int KEY_Time = 13;
  public static final int KEY_SentReceivedStateIndicator = 14;

  /**
   * Gets the Time child.
   *
   * @return the requested resource object, or <code>null</code> if not found
   */
  public N4TextBoxType opt_Time()
  {
    // Returns null when the Time child is absent, unlike the get_ accessors. Callers must handle
    // null.
    return (N4TextBoxType)optResourceObject( KEY_Time );
  }

  /**
   * Gets the SentReceivedStateIndicator child.
   *
   * @return the requested resource object, or <code>null</code> if not found
   */
  public N4SentReceivedStateIndicatorConfig opt_SentReceivedStateIndicator()
  {
    // Null when the indicator is absent. The cast assumes the stored child is the nested config
    // type.
    return (N4SentReceivedStateIndicatorConfig)optResourceObject( KEY_SentReceivedStateIndicator );
  }

  /** Returns a new instance of this type. */
  protected N4ResourceObjectBase createNewInstance()
  {
    try {
      // Needs a public no-argument constructor on the runtime class; a subclass therefore gets an
      // instance of itself.
      return (N4ResourceObjectBase)getClass().getConstructor().newInstance();
    }
    catch( Exception ex )
    {
      // Reflective and constructor failures alike end up wrapped in N4ResourceException.
      throw new N4ResourceException( ex );
    }
  }

  /** Returns the key name of this key. */
  @Override
  public String getKeyName( int key )
  {
    switch( key )
    {
      case KEY_Time: return "Time";
      case KEY_SentReceivedStateIndicator: return "SentReceivedStateIndicator";
      // Keys other than 13 and 14 are named by the superclass.
      default: return super.getKeyName( key );
    }
  }

  /** Creates an empty child resource object for the key. */
  @Override
  protected N4ResourceObjectBase createResourceObject( int key )
  {
    switch( key )
    {
      // Only 1212 creates the nested indicator config. All other values go to the superclass
      // factory.
      case 1212:
       return new N4SentReceivedStateIndicatorConfig();
      default: return super.createResourceObject( key );
    }
  }

  /** Returns the UIDL name of this type. */
  public String getUIDLName()
  {
    return "ChatTimeArea";
  }

  /**
   * Resource Type SentReceivedStateIndicator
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
   *  <tr>
   *    <td><tt>4</tt></td>
   *      <td><tt>{@link #STATE_state_received }</tt></td>
   *      <td><tt>state</tt></td>
   *      <td><tt>{@link #STATE_state_received }</tt></td>
   *      <td><i>Required state:</i><br>
   *                          Indicates that the message was received by the server and is stored there, i.e. double checkmark (grey).
   * </td>
   *  </tr>
   *  <tr>
   *    <td><tt>5</tt></td>
   *      <td><tt>{@link #STATE_state_seen }</tt></td>
   *      <td><tt>state</tt></td>
   *      <td><tt>{@link #STATE_state_seen }</tt></td>
   *      <td><i>Required state:</i><br>
   *                          Indicates that the message was "seen" by the backend receiver, i.e. double checkmark (blue).
   * </td>
   *  </tr>
   *  <tr>
   *    <td><tt>2</tt></td>
   *      <td><tt>{@link #STATE_state_sent }</tt></td>
   *      <td><tt>state</tt></td>
   *      <td><tt>{@link #STATE_state_sent }</tt></td>
   *      <td><i>Required state:</i><br>
   *                          Indicates that the message was sent to the server, i.e. single checkmark.
   * </td>
   *  </tr>
   *  <tr>
   *    <td><tt>1</tt></td>
   *      <td><tt>{@link #STATE_state_sending }</tt></td>
   *      <td><tt>state</tt></td>
   *      <td><tt>{@link #STATE_state_sending }</tt></td>
   *      <td><i>Required state:</i><br>
   *                          Indicates that the message was not sent yet, i.e. clock icon.
   * </td>
   *  </tr>
   *  <tr>
   *    <td><tt>15</tt></td>
   *      <td><tt>{@link #KEY_anchoredSystemPopover }</tt></td>
   *      <td>&nbsp;</td>
   *      <td><tt>{@link com.n4.framework.uidl.generated.N4anchoredSystemPopover }</tt></td>
   *      <td><b>Child [replaced]:</b><br>
   *                        Settings for an optional anchored & replaced system popover subtree.
   * </td>
   *  </tr>
  *
   * </table>
   */
  public static final class N4SentReceivedStateIndicatorConfig extends N4IconBoxType implements N4ActionableTrait
  {
    /**
     * This is the only child key of the indicator. The inherited IconBox keys are named by the
     * superclass.
     */
    public static final int KEY_anchoredSystemPopover = 15;

    /**
     * State "state=received" (4).
     *
     * Indicates that the message was received by the server and is stored there, i.e. double checkmark (grey).
     */
    public static final long STATE_state_received = 0x40000000000L;

    /**
     * State "state=seen" (5).
     *
     * Indicates that the message was "seen" by the backend receiver, i.e. double checkmark (blue).
     */
    public static final long STATE_state_seen = 0x50000000000L;

    /**
     * State "state=sent" (2).
     *
     * Indicates that the message was sent to the server, i.e. single checkmark.
     */
    public static final long STATE_state_sent = 0x20000000000L;

    /**
     * State "state=sending" (1).
     *
     * Indicates that the message was not sent yet, i.e. clock icon.
     */
    public static final long STATE_state_sending = 0x10000000000L;

    /** State "state=deliveryFailed" (3). */
    public static final long STATE_state_deliveryFailed = 0x30000000000L;

    /** The bitmask to access state {@link #STATE_state_received state=received}. */
    public static final long STATE_state_MASK = 0x70000000000L;

    /**
     * Gets the anchoredSystemPopover child.
     *
     * @return the requested resource object, never <code>null</code>
     */
    public N4anchoredSystemPopover get_anchoredSystemPopover()
    {
      // Non-null per the Javadoc. The cast assumes the child stored under key 15 is an
      // N4anchoredSystemPopover.
      return (N4anchoredSystemPopover)getResourceObject( KEY_anchoredSystemPopover );
    }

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
      // The state group is a 3-bit field at bits 40–42 (mask 0x70000000000L). Each value is its
      // number shifted left by 40, for example received 4 becomes 0x40000000000L. Values share
      // bits (seen 5 = received 4 | sending 1), so read a state by comparing (states &
      // STATE_state_MASK) with one constant, never by testing a single bit. If this check throws,
      // super.checkStates is not reached.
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
      // Calls readStateMap directly; no superclass readStateMapData runs from here.
      readStateMap( data );
    }

    /**
     * Creates a duplicate of this object and applies the given states.
     * @throws N4ResourceStateException if a required state is missing
     */
    @Override
    public N4SentReceivedStateIndicatorConfig applyStates( N4States states )
      throws N4ResourceStateException
    {
      // Narrows the return type for callers. The cast holds only if super.applyStates returns an
      // N4SentReceivedStateIndicatorConfig, and because this class is final it must be exactly
      // this class.
      return (N4SentReceivedStateIndicatorConfig)super.applyStates( states );
    }

    /** Returns a new instance of this type. */
    @Override
    protected N4ResourceObjectBase createNewInstance()
    {
      try {
        // Reflection on getClass(), so the final class's public no-argument constructor is what
        // gets invoked.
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
        // Only key 15 is named here; all IconBox keys fall through to super.
        case KEY_anchoredSystemPopover: return "anchoredSystemPopover";
        default: return super.getKeyName( key );
      }
    }

    /** Returns the UIDL name of this type. */
    @Override
    public String getUIDLName()
    {
      return "SentReceivedStateIndicator";
    }

    /** Returns whether this object type can have states. */
    @Override
    public boolean hasStates()
    {
      // Always true, which matches the required state group enforced in checkStates.
      return true;
    }

  } // class N4SentReceivedStateIndicatorConfig
} // class N4ChatTimeAreaType
