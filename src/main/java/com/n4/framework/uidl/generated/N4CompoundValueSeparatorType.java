/*
 * Models a CompoundValueSeparator: an icon box whose only addition is a two-bit fieldActivity
 * state group. checkStates passes that group to checkRequiredState before the inherited groups.
 * applyStates narrows the inherited result to this type, and hasStates reports it as stateful.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;
import com.n4.framework.uidl.N4ResourceStateException;
import com.n4.framework.uidl.N4States;
import com.n4.framework.util.BinaryReaderWriter;

public class N4CompoundValueSeparatorType
    extends N4IconBoxType
{
  /**
   * fieldActivity takes bits 40 and 41: fieldIsNotActive is 1, fieldIsActiveFocussed is 2 and
   * fieldIsActiveEditing is 3, which equals the mask. A value with neither bit set selects none of
   * them.
   */
  public static final long STATE_fieldActivity_fieldIsNotActive = 1L << 40;
  public static final long STATE_fieldActivity_fieldIsActiveFocussed = 1L << 41;
  public static final long STATE_fieldActivity_fieldIsActiveEditing = 3L << 40;
  public static final long STATE_fieldActivity_MASK = 3L << 40;

  @Override
  public void checkStates( long states )
      throws N4ResourceStateException
  {
    checkRequiredState( "fieldActivity", states, STATE_fieldActivity_MASK );
    super.checkStates( states );
  }

  @Override
  public void readStateMapData( BinaryReaderWriter reader )
    throws N4ResourceException
  {
    readStateMap( reader );
  }


  @Override
  public N4CompoundValueSeparatorType applyStates( N4States states )
    throws N4ResourceStateException
  {
    // The cast fails with ClassCastException if the inherited method returns an object of another
    // class.
    return (N4CompoundValueSeparatorType) super.applyStates( states );
  }

  @Override
  protected N4ResourceObjectBase createNewInstance()
  {
    try
    {
       // Creates the runtime class, so a subclass gets its own type. A missing public no-argument
       // constructor, or any other reflective error, becomes N4ResourceException.
       return (getClass().getConstructor().newInstance());
    }
    catch( Exception exc )
    {
      throw new N4ResourceException( exc );
    }
  }



  public String getUIDLName()
  {
    return "CompoundValueSeparator";
  }

  public boolean hasStates()
  {
    return( true );
  }

}
