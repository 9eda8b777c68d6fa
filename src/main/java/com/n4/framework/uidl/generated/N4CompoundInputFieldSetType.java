/*
 * Models a CompoundInputFieldSet: a field set with a Content child, a two-bit cols state group and
 * a per-instance list of supported cols states. readSupportedStateListsData fills that list from
 * the reader. clone copies it by reference, and apply takes it over from a prototype when the
 * prototype has one. Nested configs form a chain from Content to FieldContainer to
 * CompoundInputField, each built by its parent's createResourceObject when the matching numeric
 * key is seen.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObject;
import com.n4.framework.uidl.N4ResourceObjectBase;
import com.n4.framework.uidl.N4ResourceStateException;
import com.n4.framework.uidl.N4States;
import com.n4.framework.uidl.N4UIDLResourceElement;
import com.n4.framework.util.BinaryReaderWriter;

public class N4CompoundInputFieldSetType
    extends N4FieldSetType
{
  public static final int KEY_Content = 18;

  /**
   * Supported cols states. The field stays null until readSupportedStateListsData or apply assigns
   * it, and clones share the same array.
   */
  private long[] m_supportedStatesForStateGroupCols;

  public N4ContentConfig get_Content()
  {
    return (N4ContentConfig) getResourceObject( KEY_Content );
  }

  /**
   * cols2 is 1 in bits 40–41, cols3 is 2 and cols4 is 3, so cols4 has the same value as the mask.
   */
  public static final long STATE_cols_cols2 = 1L << 40;
  public static final long STATE_cols_cols3 = 1L << 41;
  public static final long STATE_cols_cols4 = 3L << 40;
  public static final long STATE_cols_MASK = 3L << 40;

  @Override
  public void checkStates( long states )
      throws N4ResourceStateException
  {
    // The cols group is handed to checkRequiredState before the inherited groups are checked.
    checkRequiredState( "cols", states, STATE_cols_MASK );
    super.checkStates( states );
  }

  @Override
  public void readStateMapData( BinaryReaderWriter reader )
    throws N4ResourceException
  {
    readStateMap( reader );
  }


  @Override
  public N4CompoundInputFieldSetType applyStates( N4States states )
    throws N4ResourceStateException
  {
    return (N4CompoundInputFieldSetType) super.applyStates( states );
  }

  public long[] getSupportedStatesForStateGroupCols()
  {
    // Returns the internal array itself, which may be null, so a caller's changes to it reach this
    // object and every clone that shares it.
    return( m_supportedStatesForStateGroupCols );
  }

  @Override
  public N4UIDLResourceElement clone()
  {
    N4CompoundInputFieldSetType clone = (N4CompoundInputFieldSetType) super.clone();
    // Only the reference is copied, so the clone and the original point to one array.
    clone.m_supportedStatesForStateGroupCols = m_supportedStatesForStateGroupCols;

    return( clone );
  }

  @Override
  public void apply( N4ResourceObject protoResource )
  {
    // Inherited data is applied first, then this class's own list.
    super.apply( protoResource );

    // instanceof also accepts subclasses, so a prototype of a derived type still passes its list
    // on.
    if( protoResource instanceof N4CompoundInputFieldSetType )
    {
      long[] supportedStatesForStateGroupCols = ((N4CompoundInputFieldSetType) protoResource).m_supportedStatesForStateGroupCols;

      // A prototype whose list is null leaves this object's current list unchanged instead of
      // clearing it.
      if( supportedStatesForStateGroupCols != null )
      {
        m_supportedStatesForStateGroupCols = supportedStatesForStateGroupCols;
      }
    }
  }

  @Override
  public void readSupportedStateListsData( BinaryReaderWriter reader )
    throws N4ResourceException
  {
    // The inherited lists are read from the reader first and the cols list after them; swapping
    // these two calls would assign the bytes to the wrong lists.
    super.readSupportedStateListsData( reader );
    m_supportedStatesForStateGroupCols = readSupportedStateList( reader );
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
      case KEY_Content: return "Content";

      default: return super.getKeyName( key );
    }
  }


  
  protected N4ResourceObjectBase createResourceObject( int key )
  {
    // A key of 852 yields a new Content config; other keys go to the inherited factory.
    if( key == 852 )
    {
      return new N4ContentConfig();
    }

    return super.createResourceObject( key );
  }

  public String getUIDLName()
  {
    return "CompoundInputFieldSet";
  }

  public boolean hasStates()
  {
    return( true );
  }

  public final static class N4ContentConfig extends N4FieldSetContentType
  {
    public static final int KEY_FieldContainer = 13;


    public N4FieldContainerConfig get_FieldContainer()
    {
      // Key 13 is local to this nested class and has nothing to do with the outer KEY_Content.
      return (N4FieldContainerConfig) getResourceObject( KEY_FieldContainer );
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
        case KEY_FieldContainer: return "FieldContainer";

        default: return super.getKeyName( key );
      }
    }


    
    protected N4ResourceObjectBase createResourceObject( int key )
    {
      // A key of 853 yields the nested FieldContainer config; other keys go to
      // N4FieldSetContentType's factory.
      if( key == 853 )
      {
        return new N4FieldContainerConfig();
      }

      return super.createResourceObject( key );
    }

    public String getUIDLName()
    {
      return "Content";
    }

    public final static class N4FieldContainerConfig extends N4FlowBoxType
    {
      public static final int KEY_CompoundInputField = 13;


      public N4CompoundInputFieldType get_CompoundInputField()
      {
        // Gives the innermost child in the chain, cast to N4CompoundInputFieldType.
        return (N4CompoundInputFieldType) getResourceObject( KEY_CompoundInputField );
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
          case KEY_CompoundInputField: return "CompoundInputField";

          default: return super.getKeyName( key );
        }
      }


      public String getUIDLName()
      {
        return "FieldContainer";
      }

    }

  }

}
