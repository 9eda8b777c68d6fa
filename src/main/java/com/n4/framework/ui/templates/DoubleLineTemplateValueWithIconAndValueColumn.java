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
 * TemplateValue for a content with icon and four text entry fields
 * (primaryValue, primaryInfo, secondaryValue, secondaryInfo).
 */
public class DoubleLineTemplateValueWithIconAndValueColumn extends TemplateValue implements SupportsNFON, Serializable
{
  /**
   * Changing this value makes instances serialized with the previous value fail to deserialize
   * with InvalidClassException.
   */
  private static final long serialVersionUID = 20170405132224731L;

  /**
   * Each key is used both when reading the property map and when writing NFON, so renaming one
   * changes both the expected input and the produced output.
   */
  protected static final String PROPERTY_ICONIDENTIFIER = "iconIdentifier";
  protected static final String PROPERTY_PRIMARYINFO = "primaryInfo";
  protected static final String PROPERTY_PRIMARYVALUE = "primaryValue";
  protected static final String PROPERTY_SECONDARYINFO = "secondaryInfo";
  protected static final String PROPERTY_SECONDARYVALUE = "secondaryValue";

  @NFON_READ
  private String m_iconIdentifier;

  @NFON_READ
  private String m_primaryInfo;

  @NFON_READ
  private String m_primaryValue;

  @NFON_READ
  private String m_secondaryInfo;

  @NFON_READ
  private String m_secondaryValue;
  
  /**
   * Creates an empty template value
   */
  public DoubleLineTemplateValueWithIconAndValueColumn()
  {
  }
  
  /**
   * Create the double line text content with given icon, infos and values
   * @param iconIdentifier icon identifier
   * @param primaryInfo primary content info
   * @param primaryValue primary content value
   * @param secondaryInfo secondary content info
   * @param secondaryValue secondary content value
   */
  public DoubleLineTemplateValueWithIconAndValueColumn( String iconIdentifier, String primaryInfo, String primaryValue, String secondaryInfo, String secondaryValue )
  {
    // Every argument is optional: a null leaves its field null and skips checkProperty, so for
    // example only the icon and primary line may be set.
    if ( iconIdentifier != null )
    {
      m_iconIdentifier = checkProperty( PROPERTY_ICONIDENTIFIER, m_iconIdentifier, iconIdentifier );
    }
    if ( primaryInfo != null )
    {
      m_primaryInfo = checkProperty( PROPERTY_PRIMARYINFO, m_primaryInfo, primaryInfo );
    }
    if ( primaryValue != null )
    {
      m_primaryValue = checkProperty( PROPERTY_PRIMARYVALUE, m_primaryValue, primaryValue );
    }
    if ( secondaryInfo != null )
    {
      m_secondaryInfo = checkProperty( PROPERTY_SECONDARYINFO, m_secondaryInfo, secondaryInfo );
    }
    if ( secondaryValue != null )
    {
      m_secondaryValue = checkProperty( PROPERTY_SECONDARYVALUE, m_secondaryValue, secondaryValue );
    }
  }
  
  /**
   * Create a copy of the given DoubleLineTemplateValueWithIconAndValueColumn by applying the mechanism
   * specified by the given copy mode.
   * 
   * @param value  The DoubleLineTemplateValueWithIconAndValueColumn to copy.
   * @param mode The copy mode to apply.
   */
  protected DoubleLineTemplateValueWithIconAndValueColumn( DoubleLineTemplateValueWithIconAndValueColumn value, int mode )
  {
    // All five fields are assigned by reference after the superclass copy, regardless of mode; the
    // strings are immutable, so sharing them with the source is harmless.
    super( value, mode );

    m_iconIdentifier = value.m_iconIdentifier;
    m_primaryInfo = value.m_primaryInfo;
    m_primaryValue = value.m_primaryValue;
    m_secondaryInfo = value.m_secondaryInfo;
    m_secondaryValue = value.m_secondaryValue;
  }

  /**
   * Create a template value from the given property map.
   * The map is passed to the super class first; the known properties are then
   * removed from the map and taken over.
   * 
   * @param properties The properties to evaluate.
   */
  public DoubleLineTemplateValueWithIconAndValueColumn( Map<String, Object> properties )
  {
    super( properties );

    // An empty map leaves every field null and no remove is attempted on it.
    if ( properties.isEmpty() )
    {
      return;
    }

    // Each remove changes the caller's map, so a non-empty map must be modifiable; entries
    // consumed here are gone for anyone reading the map afterwards.
    Object iconIdentifierObject = properties.remove( PROPERTY_ICONIDENTIFIER );
    if ( iconIdentifierObject != null )
    {
      // A non-String value throws ClassCastException and stops construction partway; fields taken
      // over before it stay set on the discarded object only.
      m_iconIdentifier = (String) iconIdentifierObject;
    }

    Object primaryInfoObject = properties.remove( PROPERTY_PRIMARYINFO );
    if ( primaryInfoObject != null )
    {
      m_primaryInfo = (String) primaryInfoObject;
    }

    Object primaryValueObject = properties.remove( PROPERTY_PRIMARYVALUE );
    if ( primaryValueObject != null )
    {
      m_primaryValue = (String) primaryValueObject;
    }

    Object secondaryInfoObject = properties.remove( PROPERTY_SECONDARYINFO );
    if ( secondaryInfoObject != null )
    {
      m_secondaryInfo = (String) secondaryInfoObject;
    }

    Object secondaryValueObject = properties.remove( PROPERTY_SECONDARYVALUE );
    if ( secondaryValueObject != null )
    {
      m_secondaryValue = (String) secondaryValueObject;
    }
  }
  
  /**
   * Sets the iconIdentifier
   * 
   * @param iconIdentifier the iconIdentifier to set
   */
  public void setIconIdentifier( String iconIdentifier )
  {
    // The field is reassigned only when the helper reports the values as different, so an equal
    // value keeps the existing reference.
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
   * Sets the primaryValue
   * 
   * @param primaryValue the primaryValue to set
   */
  public void setPrimaryValue( String primaryValue )
  {
    if ( !CompareHelper.strictOrLooseEquals( m_primaryValue, primaryValue, true ) )
    {
      m_primaryValue = primaryValue;
    }
  }
  
  /**
   * Gets the primaryValue
   * 
   * @return Returns the primaryValue from the object
   */
  public String getPrimaryValue()
  {
    return m_primaryValue;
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
  
  /**
   * Sets the secondaryValue
   * 
   * @param secondaryValue the secondaryValue to set
   */
  public void setSecondaryValue( String secondaryValue )
  {
    if ( !CompareHelper.strictOrLooseEquals( m_secondaryValue, secondaryValue, true ) )
    {
      m_secondaryValue = secondaryValue;
    }
  }
  
  /**
   * Gets the secondaryValue
   * 
   * @return Returns the secondaryValue from the object
   */
  public String getSecondaryValue()
  {
    return m_secondaryValue;
  }


  @Override
  protected N4Object _createClone( int mode )
  {
    return new DoubleLineTemplateValueWithIconAndValueColumn( this, mode );
  }

  @Override
  protected void serializeToNFON( NFONSerializerAPI output ) throws IOException
  {

    // Null fields are omitted from the output rather than written as null; the order written is
    // icon, primary info, primary value, secondary info, secondary value.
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

    String primaryValue = m_primaryValue;
    if ( primaryValue != null )
    {
      output.serializeValue( PROPERTY_PRIMARYVALUE, primaryValue );
    }
    
    String secondaryInfo = m_secondaryInfo;
    if ( secondaryInfo != null )
    {
      output.serializeValue( PROPERTY_SECONDARYINFO, secondaryInfo );
    }
    
    String secondaryValue = m_secondaryValue;
    if ( secondaryValue != null )
    {
      output.serializeValue( PROPERTY_SECONDARYVALUE, secondaryValue );
    }

    // The superclass properties follow this class's own.
    super.serializeToNFON( output );
  }

  /**
   * Writes the type name followed by the properties in NFON format
   */
  @Override
  public void toNFON( NFONSerializerAPI api ) throws IOException
  {
    // The type name is written ahead of all properties.
    api.serializeValue( "@type", "n4.ui.templates.DoubleLineTemplateValueWithIconAndValueColumn" );
    serializeToNFON( api );
  }

}
