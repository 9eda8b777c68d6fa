/*
 * Holds two counters for a smart list, its number of elements and its number of crossed-out
 * elements, both defaulting to zero. The no-argument and map constructors apply these defaults,
 * and the map constructor does so per key when a count is missing. The copy constructor behind
 * _createClone takes both counters from the source. Setters call checkImmutable and then
 * checkAndSetChangedValue. strictEquals and looseEquals share attributesEquals and differ only in
 * the strict flag. Output writes the @type tag, then the non-null counts, then the base-class
 * fields.
 */
package com.n4.framework.metacompany.smartlists;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class SmartListKPI
  extends SimpleDataObject
  implements SupportsNFON
{
  protected static final String PROPERTY_COUNTCROSSEDOUTELEMENTS = "countCrossedOutElements";
  protected static final String PROPERTY_COUNTELEMENTS = "countElements";

  private static final long serialVersionUID = 20170622175524205L;
  /**
   * Both entries are Long zeros (0L), not Integer.
   */
  private static final Map<String, Object> s_platformDefaultValues = new HashMap<String, Object>();

  static
  {
    s_platformDefaultValues.put( PROPERTY_COUNTCROSSEDOUTELEMENTS, 0L );
    s_platformDefaultValues.put( PROPERTY_COUNTELEMENTS, 0L );
  }

  @NFON_READ
  private Long m_countCrossedOutElements;
  @NFON_READ
  private Long m_countElements;

  private final void _setupPropertyDefaults(  )
  {
    // COUNTCROSSEDOUTELEMENTS
    m_countCrossedOutElements = (Long)_getPlatformDefaultAndUpdateState( SmartListKPI.PROPERTY_COUNTCROSSEDOUTELEMENTS );
    // COUNTELEMENTS
    m_countElements = (Long)_getPlatformDefaultAndUpdateState( SmartListKPI.PROPERTY_COUNTELEMENTS );
  }

  public SmartListKPI(  )
  {
    super(  );
    this._setupPropertyDefaults(  );
  }


  /**
   * Long values are immutable, so sharing the source's references is enough. Unlike
   * SmartListElement, this constructor uses neither cloneCopy nor checkProperty.
   */
  protected SmartListKPI( SmartListKPI source, int options )
  {
    super( (SimpleDataObject)source, options );
      m_countCrossedOutElements = source.m_countCrossedOutElements;
      m_countElements = source.m_countElements;
  }

  protected N4Object _createClone( int options )
  {
    return new SmartListKPI( this, options );
  }

  public SmartListKPI( Map<String, Object> map )
  {
    super( map );
    // If super(map) leaves the map empty, both counters take defaults; otherwise each key is
    // handled on its own below.
    if( map.isEmpty() )
    {
      _setupPropertyDefaults(  );
      return;
    }
    {
      // A present key is removed and cast to Long, so an Integer would throw ClassCastException. A
      // missing key falls back to the platform default. For example, a map holding only
      // countElements=5 yields countElements 5 and countCrossedOutElements from the default.
      Object value = map.remove( "countCrossedOutElements" );
      if( value != null )
      {
        m_countCrossedOutElements = checkProperty( SmartListKPI.PROPERTY_COUNTCROSSEDOUTELEMENTS, null, (Long)value );
      }
      else
      {
        m_countCrossedOutElements = (Long)_getPlatformDefaultAndUpdateState( SmartListKPI.PROPERTY_COUNTCROSSEDOUTELEMENTS );
      }
    }
    {
      Object value = map.remove( "countElements" );
      if( value != null )
      {
        m_countElements = checkProperty( SmartListKPI.PROPERTY_COUNTELEMENTS, null, (Long)value );
      }
      else
      {
        m_countElements = (Long)_getPlatformDefaultAndUpdateState( SmartListKPI.PROPERTY_COUNTELEMENTS );
      }
    }
  }

  public boolean strictEquals( Object value )
  {
    if( this == value )
    {
      return true;
    }
    if( value == null || !(value instanceof SmartListKPI) )
    {
      return false;
    }

    return attributesEquals( (SmartListKPI)value, true );
  }
  /**
   * Same shape as strictEquals but with strict false; CompareHelper decides what a loose
   * comparison tolerates.
   */
  public boolean looseEquals( Object value )
  {
    if( this == value )
    {
      return true;
    }
    if( value == null || !(value instanceof SmartListKPI) )
    {
      return false;
    }

    return attributesEquals( (SmartListKPI)value, false );
  }

  protected boolean attributesEquals( SmartListKPI other, boolean strict )
  {
    // The crossed-out count is compared first, and a mismatch returns false without checking the
    // total or the base class.
    if( !CompareHelper.strictOrLooseEquals( m_countCrossedOutElements, other.m_countCrossedOutElements, strict ) ) { return false; }
    if( !CompareHelper.strictOrLooseEquals( m_countElements, other.m_countElements, strict ) ) { return false; }

    return super.attributesEquals( other, strict );
  }

  public void setCountCrossedOutElements( Long value )
  {
    checkImmutable(  );

    /* Set value */
    checkAndSetChangedValue( SmartListKPI.PROPERTY_COUNTCROSSEDOUTELEMENTS, m_countCrossedOutElements, value,
      newValue -> m_countCrossedOutElements = newValue );
  }
  public Long getCountCrossedOutElements(  )
  {
    return m_countCrossedOutElements;
  }
  public void setCountElements( Long value )
  {
    checkImmutable(  );

    /* Set value */
    checkAndSetChangedValue( SmartListKPI.PROPERTY_COUNTELEMENTS, m_countElements, value,
      newValue -> m_countElements = newValue );
  }
  public Long getCountElements(  )
  {
    return m_countElements;
  }

  @Override
  protected void serializeToNFON( SupportsNFON.NFONSerializerAPI serializer )
    throws IOException
  {
    // A counter set to null through its setter is left out of the output.
    if( m_countCrossedOutElements != null )
    {
      serializer.serializeValue( "countCrossedOutElements", m_countCrossedOutElements );
    }
    if( m_countElements != null )
    {
      serializer.serializeValue( "countElements", m_countElements );
    }

    super.serializeToNFON( serializer );
  }

  @Override
  public void toNFON( SupportsNFON.NFONSerializerAPI serializer )
    throws IOException
  {
    // Writes the tag first, then the fields.
    serializer.serializeValue( "@type", "n4.metacompany.smartlists.SmartListKPI" );
    serializeToNFON( serializer );
  }
}
