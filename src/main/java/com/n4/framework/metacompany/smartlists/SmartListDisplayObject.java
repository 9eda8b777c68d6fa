/*
 * Holds the display attributes of a smart list and moves them in and out of NFON form: a
 * crossed-out flag, type, purpose, the object types its elements are restricted to, a KPI, an icon
 * and a highlight color. The map constructor consumes a map of decoded properties by removing each
 * key it reads. Plain getters and setters expose the fields with no change tracking. Output writes
 * the @type tag, then each non-null field of this class, then the DisplayObject fields.
 */
package com.n4.framework.metacompany.smartlists;

import com.n4.framework.NFON_READ;
import com.n4.framework.coreservices.userenrichments.HighlightColor;
import com.n4.framework.lang.DataList;
import com.n4.framework.model.DisplayObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.ObjectType;

import java.io.IOException;
import java.util.Map;

public class SmartListDisplayObject
  extends DisplayObject
{
  private static final long serialVersionUID = 20200428165526643L;
  @NFON_READ
  private Boolean m_isCrossedOut;
  @NFON_READ
  private SmartListType m_type;
  @NFON_READ
  private SmartListPurpose m_purpose;
  @NFON_READ
  private DataList<ObjectType> m_restrictElementsTo;
  @NFON_READ
  private SmartListKPI m_kpi;
  @NFON_READ
  private String m_icon;
  @NFON_READ
  private HighlightColor m_color;

  /**
   * Leaves every field null, because this class defines no default values.
   */
  public SmartListDisplayObject()
  {
  }

  public SmartListDisplayObject( Map<String, Object> map )
  {
    // The superclass reads the map first; if nothing is left after it, every field here stays
    // null.
    super( map );
    if( map.isEmpty() )
    {
      return;
    }

    {
      // Each block removes its key, so the entry is gone from the map afterwards. An absent or
      // null entry leaves the field null, and a value of another type throws ClassCastException at
      // the cast.
      Object value = map.remove( "isCrossedOut" );
      if( value != null )
      {
        m_isCrossedOut = (Boolean)value;
      }
    }
    {
      Object value = map.remove( "type" );
      if( value != null )
      {
        m_type = (SmartListType)value;
      }
    }
    {
      Object value = map.remove( "purpose" );
      if( value != null )
      {
        m_purpose = (SmartListPurpose)value;
      }
    }
    {
      Object value = map.remove( "restrictElementsTo" );
      if( value != null )
      {
        // The generic cast is unchecked, so only the DataList type itself is verified at run time,
        // not the type of its elements.
        m_restrictElementsTo = (DataList<ObjectType>)value;
      }
    }
    {
      Object value = map.remove( "kpi" );
      if( value != null )
      {
        m_kpi = (SmartListKPI)value;
      }
    }
    {
      Object value = map.remove( "icon" );
      if( value != null )
      {
        m_icon = (String)value;
      }
    }
    {
      Object value = map.remove( "color" );
      if( value != null )
      {
        m_color = (HighlightColor)value;
      }
    }
  }

  /**
   * The setters here only assign; none calls checkImmutable or checkAndSetChangedValue as the
   * SmartListElement setters do.
   */
  public void setIsCrossedOut( Boolean value )
  {
    m_isCrossedOut = value;
  }

  public Boolean getIsCrossedOut()
  {
    return m_isCrossedOut;
  }

  public void setType( SmartListType value )
  {
    m_type = value;
  }

  public SmartListType getType()
  {
    return m_type;
  }

  public void setPurpose( SmartListPurpose value )
  {
    m_purpose = value;
  }

  public SmartListPurpose getPurpose()
  {
    return m_purpose;
  }

  public void setRestrictElementsTo( DataList<ObjectType> value )
  {
    m_restrictElementsTo = value;
  }

  public DataList<ObjectType> getRestrictElementsTo()
  {
    return m_restrictElementsTo;
  }

  public void setKpi( SmartListKPI value )
  {
    m_kpi = value;
  }

  public SmartListKPI getKpi()
  {
    return m_kpi;
  }

  public void setIcon( String value )
  {
    m_icon = value;
  }

  public String getIcon()
  {
    return m_icon;
  }

  public void setColor( HighlightColor value )
  {
    m_color = value;
  }

  public HighlightColor getColor()
  {
    return m_color;
  }

  @Override
  protected void serializeToNFON( SupportsNFON.NFONSerializerAPI serializer )
    throws IOException
  {
    // Null fields are omitted entirely, so a reader sees a missing key rather than a null value.
    if( m_isCrossedOut != null )
    {
      serializer.serializeValue( "isCrossedOut", m_isCrossedOut );
    }
    if( m_type != null )
    {
      serializer.serializeValue( "type", m_type );
    }
    if( m_purpose != null )
    {
      serializer.serializeValue( "purpose", m_purpose );
    }
    if( m_restrictElementsTo != null )
    {
      serializer.serializeValue( "restrictElementsTo", m_restrictElementsTo );
    }
    if( m_kpi != null )
    {
      serializer.serializeValue( "kpi", m_kpi );
    }
    if( m_icon != null )
    {
      serializer.serializeValue( "icon", m_icon );
    }
    if( m_color != null )
    {
      serializer.serializeValue( "color", m_color );
    }

    // Base-class fields are written after this class's own.
    super.serializeToNFON( serializer );
  }

  @Override
  public void toNFON( SupportsNFON.NFONSerializerAPI serializer )
    throws IOException
  {
    // The tag is written before any field; serializeToNFON itself writes no tag, so calling it
    // directly yields fields only.
    serializer.serializeValue( "@type", "n4.metacompany.smartlists.SmartListDisplayObject" );
    serializeToNFON( serializer );
  }
}
