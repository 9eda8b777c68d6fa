package com.n4.framework.ui.templates;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.TemplateValue;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.io.Serializable;
import java.util.Map;

/**
 * Template value for a double line content with icon
 */
public class DoubleLineTemplateValueWithIcon extends TemplateValue implements SupportsNFON, Serializable
{
  /**
   * Changing this value makes instances serialized with the previous value fail to deserialize
   * with InvalidClassException.
   */
  private static final long serialVersionUID = 20170405132224730L;

  /**
   * Each key serves both the map constructor and serializeToNFON, so a rename changes the key that
   * is read and the key that is written.
   */
  protected static final String PROPERTY_ICONIDENTIFIER = "iconIdentifier";
  protected static final String PROPERTY_PRIMARYINFO = "primaryInfo";
  protected static final String PROPERTY_SECONDARYINFO = "secondaryInfo";

  @NFON_READ
  private String m_iconIdentifier;

  @NFON_READ
  private String m_primaryInfo;

  @NFON_READ
  private String m_secondaryInfo;


  /**
   * Creates an empty template value
   */
  public DoubleLineTemplateValueWithIcon()
  {
  }

  /**
   * Create the double line text content with given icon and info
   * @param iconIdentifier icon identifier
   * @param primaryInfo primary content info
   * @param secondaryInfo secondary content info
   */
  public DoubleLineTemplateValueWithIcon( String iconIdentifier, String primaryInfo, String secondaryInfo )
  {
    // Each null argument leaves its field null and skips checkProperty, so any subset of the three
    // may be given.
    if ( iconIdentifier != null )
    {
      m_iconIdentifier = checkProperty( PROPERTY_ICONIDENTIFIER, m_iconIdentifier, iconIdentifier );
    }
    if ( primaryInfo != null )
    {
      m_primaryInfo = checkProperty( PROPERTY_PRIMARYINFO, m_primaryInfo, primaryInfo );
    }
    if ( secondaryInfo != null )
    {
      m_secondaryInfo = checkProperty( PROPERTY_SECONDARYINFO, m_secondaryInfo, secondaryInfo );
    }
  }

  /**
   * Create a copy of the given DoubleLineTemplateValueWithIcon by applying the mechanism
   * specified by the given copy mode.
   * 
   * @param value  The DoubleLineTemplateValueWithIcon to copy.
   * @param mode The copy mode to apply.
   */
  protected DoubleLineTemplateValueWithIcon( DoubleLineTemplateValueWithIcon value, int mode )
  {
    // Fields are assigned by reference after the superclass copy, independent of mode; the strings
    // are immutable, so the clone and source may share them.
    super( value, mode );

    m_iconIdentifier = value.m_iconIdentifier;
    m_primaryInfo = value.m_primaryInfo;
    m_secondaryInfo = value.m_secondaryInfo;
  }

  /**
   * Create a template value from the given property map.
   * The map is passed to the super class first; the known properties are then
   * removed from the map and taken over.
   * 
   * @param properties The properties to evaluate.
   */
  public DoubleLineTemplateValueWithIcon( Map<String, Object> properties )
  {
    super( properties );

    // With an empty map the fields stay null and no remove is attempted.
    if ( properties.isEmpty() )
    {
      return;
    }

    // Removing the keys changes the caller's map, which must therefore be modifiable when
    // non-empty; later readers no longer see these entries.
    Object iconIdentifierObject = properties.remove( PROPERTY_ICONIDENTIFIER );
    if ( iconIdentifierObject != null )
    {
      // A value of any type other than String throws ClassCastException here; a null entry is
      // treated as absent.
      m_iconIdentifier = (String) iconIdentifierObject;
    }

    Object primaryInfoObject = properties.remove( PROPERTY_PRIMARYINFO );
    if ( primaryInfoObject != null )
    {
      m_primaryInfo = (String) primaryInfoObject;
    }

    Object secondaryInfoObject = properties.remove( PROPERTY_SECONDARYINFO );
    if ( secondaryInfoObject != null )
    {
      m_secondaryInfo = (String) secondaryInfoObject;
    }
  }

  /**
   * Sets the iconIdentifier
   * 
   * @param iconIdentifier the iconIdentifier to set
   */
  public void setIconIdentifier( String iconIdentifier )
  {
    // The field is reassigned only when the helper reports a difference, so setting an equal value
    // keeps the existing reference.
    if ( !CompareHelper.strictOrLooseEquals( m_iconIdentifier, iconIdentifier, true ) )
    {
      m_iconIdentifier = iconIdentifier;
    }
  }

  /**
   * Gets the iconIdentifier
   * 
   * @return Returns the iconIdentifier from the object
   */
  public String getIconIdentifier()
  {
    return m_iconIdentifier;
  }

  /**
   * Sets the primaryInfo
   * 
   * @param primaryInfo the primaryInfo to set
   */
  public void setPrimaryInfo( String primaryInfo )
  {
    if ( !CompareHelper.strictOrLooseEquals( m_primaryInfo, primaryInfo, true ) )
    {
      m_primaryInfo = primaryInfo;
    }
  }

  /**
   * Gets the primaryInfo
   * 
   * @return Returns the primaryInfo from the object
   */
  public String getPrimaryInfo()
  {
    return m_primaryInfo;
  }

  /**
   * Sets the secondaryInfo
   * 
   * @param secondaryInfo the secondaryInfo to set
   */
  public void setSecondaryInfo( String secondaryInfo )
  {
    if ( !CompareHelper.strictOrLooseEquals( m_secondaryInfo, secondaryInfo, true ) )
    {
      m_secondaryInfo = secondaryInfo;
    }
  }

  /**
   * Gets the secondaryInfo
   * 
   * @return Returns the secondaryInfo from the object
   */
  public String getSecondaryInfo()
  {
    return m_secondaryInfo;
  }

  @Override
  protected N4Object _createClone( int mode )
  {
    return new DoubleLineTemplateValueWithIcon( this, mode );
  }

  @Override
  protected void serializeToNFON( NFONSerializerAPI output ) throws IOException
  {

    // Null fields are omitted from the output, not written as null; a reader must treat a missing
    // key as null.
    String iconIdentifier = m_iconIdentifier;
    if ( iconIdentifier != null )
    {
      output.serializeValue( PROPERTY_ICONIDENTIFIER, iconIdentifier );
    }

    String primaryInfo = m_primaryInfo;
    if ( primaryInfo != null )
    {
      output.serializeValue( PROPERTY_PRIMARYINFO, primaryInfo );
    }

    String secondaryInfo = m_secondaryInfo;
    if ( secondaryInfo != null )
    {
      output.serializeValue( PROPERTY_SECONDARYINFO, secondaryInfo );
    }

    // The superclass properties are written after this class's own.
    super.serializeToNFON( output );
  }

  /**
   * Writes the type name followed by the properties in NFON format
   */
  @Override
  public void toNFON( NFONSerializerAPI api ) throws IOException
  {
    // The type name is written first, before any property.
    api.serializeValue( "@type", "n4.ui.templates.DoubleLineTemplateValueWithIcon" );
    serializeToNFON( api );
  }

}
