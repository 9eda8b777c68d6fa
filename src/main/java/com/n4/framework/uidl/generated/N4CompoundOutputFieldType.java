/*
 * Models a CompoundOutputField flow box with an int baseline adjustment, a Fields child, and a
 * getter that finds an output field through findPath. hasStates reports it as stateful, but it
 * adds no state group of its own. getKeyName names keys 13 and 14 and passes other keys to the
 * parent.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;
import com.n4.framework.uidl.N4ResourceStateException;
import com.n4.framework.uidl.N4States;
import com.n4.framework.util.BinaryReaderWriter;

public class N4CompoundOutputFieldType
    extends N4FlowBoxType
    implements N4PositionInFlowTrait
{
  public static final int KEY_baseLineAdjustmentValue = 13;
  public static final int KEY_Fields = 14;


  public int get_baseLineAdjustmentValue()
  {
    // Read by key through the inherited getInt.
    return getInt( KEY_baseLineAdjustmentValue );
  }

  public N4OutputFieldsType get_Fields()
  {
    return (N4OutputFieldsType) getResourceObject( KEY_Fields );
  }

  public N4OutputFieldType get_OutputField()
  {
    // Asks findPath for an N4OutputFieldType, passing null for the other two arguments, instead of
    // looking up a key, and casts the result.
    return (N4OutputFieldType) findPath( N4OutputFieldType.class, null, null );
  }

  @Override
  public void readStateMapData( BinaryReaderWriter reader )
    throws N4ResourceException
  {
    readStateMap( reader );
  }


  @Override
  public N4CompoundOutputFieldType applyStates( N4States states )
    throws N4ResourceStateException
  {
    // Narrows the inherited result to this type; the cast fails if another class is returned.
    return (N4CompoundOutputFieldType) super.applyStates( states );
  }

  @Override
  protected N4ResourceObjectBase createNewInstance()
  {
    try
    {
       // Builds the runtime class reflectively; failures come out as N4ResourceException.
       return (getClass().getConstructor().newInstance());
    }
    catch( Exception exc )
    {
      throw new N4ResourceException( exc );
    }
  }


  public String getKeyName( int key )
  {
    switch( key )
    {
      case KEY_baseLineAdjustmentValue: return "baseLineAdjustmentValue";
      case KEY_Fields: return "Fields";

      default: return super.getKeyName( key );
    }
  }


  public String getUIDLName()
  {
    return "CompoundOutputField";
  }

  public boolean hasStates()
  {
    return( true );
  }

}
