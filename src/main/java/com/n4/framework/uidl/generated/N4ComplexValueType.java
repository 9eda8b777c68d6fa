/*
 * Models a ComplexValue resource: a flow box with three child slots (label, icon, text value) and
 * a two-bit style state group. Each child is fetched by its numeric key through getResourceObject
 * and cast to the slot's type. getKeyName turns keys into names, and createResourceObject builds
 * nested config objects when a matching key arrives. The nested N4TextValueConfig is a flow box of
 * its own with two text box children. checkStates, readStateMapData and applyStates tie the style
 * group into the inherited state handling.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;
import com.n4.framework.uidl.N4ResourceStateException;
import com.n4.framework.uidl.N4States;
import com.n4.framework.util.BinaryReaderWriter;

public class N4ComplexValueType
    extends N4FlowBoxType
{
  public static final int KEY_Label = 13;
  public static final int KEY_IconValue = 14;
  public static final int KEY_TextValue = 15;


  public N4TextBoxType get_Label()
  {
    // The cast throws ClassCastException if the object stored under this key is of another type;
    // the other getters behave the same way.
    return (N4TextBoxType) getResourceObject( KEY_Label );
  }

  public N4IconBoxType get_IconValue()
  {
    return (N4IconBoxType) getResourceObject( KEY_IconValue );
  }

  public N4TextValueConfig get_TextValue()
  {
    return (N4TextValueConfig) getResourceObject( KEY_TextValue );
  }

  /**
   * The style group takes bits 40 and 41. singleLine is 1 in that field (bit 40) and doubleLine is
   * 2 (bit 41). The mask 3L << 40 covers both bits.
   */
  public static final long STATE_style_doubleLine = 1L << 41;
  public static final long STATE_style_singleLine = 1L << 40;
  public static final long STATE_style_MASK = 3L << 40;

  @Override
  public void checkStates( long states )
      throws N4ResourceStateException
  {
    // This class's style group is handed to checkRequiredState first; the inherited groups are
    // checked after it.
    checkRequiredState( "style", states, STATE_style_MASK );
    super.checkStates( states );
  }

  @Override
  public void readStateMapData( BinaryReaderWriter reader )
    throws N4ResourceException
  {
    readStateMap( reader );
  }


  @Override
  public N4ComplexValueType applyStates( N4States states )
    throws N4ResourceStateException
  {
    // The cast narrows the inherited result so callers get this type back; it fails if the
    // inherited method returns an object of another class.
    return (N4ComplexValueType) super.applyStates( states );
  }

  @Override
  protected N4ResourceObjectBase createNewInstance()
  {
    try
    {
       // Reflection on getClass() builds the runtime class, so a subclass gets a new instance of
       // its own type. That class needs a public no-argument constructor.
       return (getClass().getConstructor().newInstance());
    }
    catch( Exception exc )
    {
      // Any reflective failure, such as a missing constructor or an exception thrown inside it, is
      // wrapped in N4ResourceException, which must be unchecked since the method declares no
      // throws.
      throw new N4ResourceException( exc );
    }
  }


  public String getKeyName( int key )
  {
    switch( key )
    {
      case KEY_Label: return "Label";
      case KEY_IconValue: return "IconValue";
      case KEY_TextValue: return "TextValue";

      default: return super.getKeyName( key );
    }
  }


  
  protected N4ResourceObjectBase createResourceObject( int key )
  {
    // A key of 930 yields a fresh N4TextValueConfig; every other key goes to the inherited
    // factory.
    if( key == 930 )
    {
      return new N4TextValueConfig();
    }

    return super.createResourceObject( key );
  }

  public String getUIDLName()
  {
    return "ComplexValue";
  }

  public boolean hasStates()
  {
    return( true );
  }

  public final static class N4TextValueConfig extends N4FlowBoxType
  {
    /**
     * Key numbers are local to each class, so in this nested class 13 and 14 are named Value and
     * AdditionalValue, not Label and IconValue.
     */
    public static final int KEY_Value = 13;
    public static final int KEY_AdditionalValue = 14;


    public N4TextBoxType get_Value()
    {
      return (N4TextBoxType) getResourceObject( KEY_Value );
    }

    public N4TextBoxType get_AdditionalValue()
    {
      return (N4TextBoxType) getResourceObject( KEY_AdditionalValue );
    }

    @Override
    protected N4ResourceObjectBase createNewInstance()
    {
      try
      {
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
        case KEY_Value: return "Value";
        case KEY_AdditionalValue: return "AdditionalValue";

        default: return super.getKeyName( key );
      }
    }


    public String getUIDLName()
    {
      return "TextValue";
    }

  }

}
