/*
 * Models a CompoundOutputFieldSet: a field set with a Content child, a two-bit cols state group, a
 * one-bit large flag and a per-instance list of supported cols states. readSupportedStateListsData
 * fills that list from the reader after the inherited lists. clone shares it by reference, and
 * apply takes it from a prototype only when the prototype's list is not null. Nested configs lead
 * from Content to FieldContainer to CompoundOutputField, each built by its parent's
 * createResourceObject for one numeric key.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObject;
import com.n4.framework.uidl.N4ResourceObjectBase;
import com.n4.framework.uidl.N4ResourceStateException;
import com.n4.framework.uidl.N4States;
import com.n4.framework.uidl.N4UIDLResourceElement;
import com.n4.framework.util.BinaryReaderWriter;

public class N4CompoundOutputFieldSetType
    extends N4FieldSetType
{
  public static final int KEY_Content = 18;

  /**
   * Supported cols states. The field is null until read or applied, and clones share the same
   * array.
   */
  private long[] m_supportedStatesForStateGroupCols;

  public N4ContentConfig get_Content()
  {
    return (N4ContentConfig) getResourceObject( KEY_Content );
  }

  /**
   * cols sits at bits 41 and 42, leaving bit 40 to large: cols2 is 1 in that field (1L << 41),
   * cols3 is 2 (1L << 42), and cols4 is 3, the same as the mask.
   */
  public static final long STATE_cols_cols2 = 1L << 41;
  public static final long STATE_cols_cols3 = 1L << 42;
  public static final long STATE_cols_cols4 = 3L << 41;
  public static final long STATE_cols_MASK = 3L << 41;
  /**
   * large is a single bit, so its value and its mask are equal and a states value simply has it on
   * or off.
   */
  public static final long STATE_large = 1L << 40;
  public static final long STATE_large_MASK = 1L << 40;

  @Override
  public void checkStates( long states )
      throws N4ResourceStateException
  {
    // The cols group goes to checkRequiredState before the inherited checks run.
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
  public N4CompoundOutputFieldSetType applyStates( N4States states )
    throws N4ResourceStateException
  {
    return (N4CompoundOutputFieldSetType) super.applyStates( states );
  }

  public long[] getSupportedStatesForStateGroupCols()
  {
    // Returns the shared internal array directly; it may be null.
    return( m_supportedStatesForStateGroupCols );
  }

  @Override
  public N4UIDLResourceElement clone()
  {
    N4CompoundOutputFieldSetType clone = (N4CompoundOutputFieldSetType) super.clone();
    // Only the reference is copied, so the clone and the original share one array.
    clone.m_supportedStatesForStateGroupCols = m_supportedStatesForStateGroupCols;

    return( clone );
  }

  @Override
  public void apply( N4ResourceObject protoResource )
  {
    // Inherited data is applied before this class's own list.
    super.apply( protoResource );

    if( protoResource instanceof N4CompoundOutputFieldSetType )
    {
      long[] supportedStatesForStateGroupCols = ((N4CompoundOutputFieldSetType) protoResource).m_supportedStatesForStateGroupCols;

      // A null list on the prototype keeps this object's existing list.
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
    super.readSupportedStateListsData( reader );
    // Read after the inherited lists, so it consumes the next data from the same reader.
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
    // A key of 857 yields a new Content config; other keys go to the inherited factory.
    if( key == 857 )
    {
      return new N4ContentConfig();
    }

    return super.createResourceObject( key );
  }

  public String getUIDLName()
  {
    return "CompoundOutputFieldSet";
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
      // A key of 858 yields the nested FieldContainer config; other keys fall through to
      // N4FieldSetContentType.
      if( key == 858 )
      {
        return new N4FieldContainerConfig();
      }

      return super.createResourceObject( key );
    }

    public String getUIDLName()
    {
      return "Content";
    }

    /**
     * Unlike the input-side container, this nested field container implements
     * N4BorderCollapsingTrait itself.
     */
    public final static class N4FieldContainerConfig extends N4FlowBoxType implements N4BorderCollapsingTrait
    {
      public static final int KEY_CompoundOutputField = 13;


      public N4CompoundOutputFieldType get_CompoundOutputField()
      {
        return (N4CompoundOutputFieldType) getResourceObject( KEY_CompoundOutputField );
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
          case KEY_CompoundOutputField: return "CompoundOutputField";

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
