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
 * Template value for a simple 2-line content (primary info, secondary info)
 */
@Deprecated
public class DoubleLineTemplateValue extends TemplateValue implements SupportsNFON, Serializable
{
  /**
   * Changing this value makes instances serialized with the previous value fail to deserialize
   * with InvalidClassException.
   */
  private static final long serialVersionUID = 20191014182224623L;

  /**
   * These keys are used both to read the property map and to write NFON output, so renaming one
   * changes both at once.
   */
  protected static final String PROPERTY_PRIMARYINFO = "primaryInfo";
  protected static final String PROPERTY_SECONDARYINFO = "secondaryInfo";

  @NFON_READ
  private String m_primaryInfo;

  @NFON_READ
  private String m_secondaryInfo;


  /**
   * Creates an empty template value
   */
  public DoubleLineTemplateValue()
  {
  }

  /**
   * Create the double line content with given primary and secondary info
   * @param primaryInfo primary content info
   * @param secondaryInfo secondary content info
   */
  public DoubleLineTemplateValue( String primaryInfo, String secondaryInfo )
  {
    // A null argument leaves the field null and skips checkProperty.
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
   * Create a copy of the given DoubleLineTemplateValue by applying the mechanism
   * specified by the given copy mode.
   * 
   * @param value
   *          The DoubleLineTemplateValue to copy.
   * @param mode
   *          The copy mode to apply.
   */
  protected DoubleLineTemplateValue( DoubleLineTemplateValue value, int mode )
  {
    // Fields are assigned by reference after the superclass copy, whatever the mode; sharing
    // immutable strings between source and clone is harmless.
    super( value, mode );

    m_primaryInfo = value.m_primaryInfo;
    m_secondaryInfo = value.m_secondaryInfo;
  }

  /**
   * Create a template value from the given property map. <br>
   * The map is passed to the super class first; the known properties are then
   * removed from the map and taken over. <br>
   * 
   * @param properties
   *          The properties to evaluate.
   */
  public DoubleLineTemplateValue( Map<String, Object> properties )
  {
    super( properties );

    // An empty map has nothing to take over, so no remove is attempted on it.
    if ( properties.isEmpty() )
    {
      return;
    }

    // remove changes the caller's map, so a non-empty map must be modifiable; keys consumed here
    // are no longer in the map for later readers.
    Object primaryInfoObject = properties.remove( PROPERTY_PRIMARYINFO );
    if ( primaryInfoObject != null )
    {
      // A non-String value throws ClassCastException; a missing or null entry leaves the field
      // null.
      m_primaryInfo = (String) primaryInfoObject;
    }

    Object secondaryInfoObject = properties.remove( PROPERTY_SECONDARYINFO );
    if ( secondaryInfoObject != null )
    {
      m_secondaryInfo = (String) secondaryInfoObject;
    }

  }

  /**
   * Sets the primaryInfo
   * 
   * @param primaryInfo
   *          the primaryInfo to set
   */
  public void setPrimaryInfo( String primaryInfo )
  {
    // The field is reassigned only when the helper reports the values as different, so an equal
    // value keeps the existing reference.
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
   * @param secondaryInfo
   *          the secondaryInfo to set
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
    return new DoubleLineTemplateValue( this, mode );
  }



  @Override
  protected void serializeToNFON( NFONSerializerAPI output ) throws IOException
  {

    // Null fields are left out of the output rather than written as null, and this class's
    // properties are written before the superclass's.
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

    super.serializeToNFON( output );
  }

  /**
   * Writes the type name followed by the properties in NFON format
   */
  @Override
  public void toNFON( NFONSerializerAPI api ) throws IOException
  {
    // The type name goes out before any property is written.
    api.serializeValue( "@type", "n4.ui.templates.DoubleLineTemplateValue" );
    serializeToNFON( api );
  }

}
