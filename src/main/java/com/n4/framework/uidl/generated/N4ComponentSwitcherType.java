/*
 * Models a ComponentSwitcher: the switcher base type plus one two-bit mode state group, and
 * hasStates reports it as stateful. checkStates passes the mode group to checkRequiredState before
 * the inherited checks run. applyStates narrows the inherited result to this type.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;
import com.n4.framework.uidl.N4ResourceStateException;
import com.n4.framework.uidl.N4States;
import com.n4.framework.util.BinaryReaderWriter;

public class N4ComponentSwitcherType
    extends N4SwitcherBaseType
{
  /**
   * Mode values share bits 40 and 41: iconAndLabel is 1, icon is 2 and label is 3. Label is equal
   * to the mask, so it sets both bits, and a value with neither bit set selects no mode.
   */
  public static final long STATE_mode_iconAndLabel = 1L << 40;
  public static final long STATE_mode_icon = 1L << 41;
  public static final long STATE_mode_label = 3L << 40;
  public static final long STATE_mode_MASK = 3L << 40;

  @Override
  public void checkStates( long states )
      throws N4ResourceStateException
  {
    checkRequiredState( "mode", states, STATE_mode_MASK );
    super.checkStates( states );
  }

  @Override
  public void readStateMapData( BinaryReaderWriter reader )
    throws N4ResourceException
  {
    readStateMap( reader );
  }


  @Override
  public N4ComponentSwitcherType applyStates( N4States states )
    throws N4ResourceStateException
  {
    // Throws ClassCastException if the inherited applyStates returns an object of another class.
    return (N4ComponentSwitcherType) super.applyStates( states );
  }

  @Override
  protected N4ResourceObjectBase createNewInstance()
  {
    try
    {
       // Creates a new instance of the runtime class, not always this one, and wraps reflective
       // errors in N4ResourceException.
       return (getClass().getConstructor().newInstance());
    }
    catch( Exception exc )
    {
      throw new N4ResourceException( exc );
    }
  }



  public String getUIDLName()
  {
    return "ComponentSwitcher";
  }

  public boolean hasStates()
  {
    return( true );
  }

}
