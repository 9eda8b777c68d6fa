package com.n4.framework.ui.templates;

import com.n4.framework.NFON_READ;
import com.n4.framework.metacompany.documents.Document;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.TemplateValue;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.io.Serializable;
import java.util.Map;

/**
 * Template value for a simple 2-line content (primary info, secondary info) with identity image
 */
@Deprecated
public class DoubleLineTemplateValueWithIdentityImage extends TemplateValue implements SupportsNFON, Serializable
{
  /**
   * Changing this value makes instances serialized with the previous value fail to deserialize
   * with InvalidClassException.
   */
  private static final long serialVersionUID = 20190912141631642L;

  /**
   * Each key is shared by the map constructor and serializeToNFON, so renaming one changes both
   * what is read and what is written.
   */
  protected static final String PROPERTY_IDENTITYIMAGE = "identityImage";
  protected static final String PROPERTY_PRIMARYINFO = "primaryInfo";
  protected static final String PROPERTY_SECONDARYINFO = "secondaryInfo";

  /**
   * Unlike the other fields, this holds a reference object rather than a string.
   */
  @NFON_READ
  private PDORef<Document> m_identityImage;

  @NFON_READ
  private String m_primaryInfo;

  @NFON_READ
  private String m_secondaryInfo;


  /**
   * Creates an empty template value
   */
  public DoubleLineTemplateValueWithIdentityImage()
  {
  }

  /**
   * Create the double line content with given image pdo ref and info
   * @param documentRef document for image
   * @param primaryInfo primary content info
   * @param secondaryInfo secondary content info
   */
  public DoubleLineTemplateValueWithIdentityImage( PDORef<Document> documentRef, String primaryInfo, String secondaryInfo )
  {
    // A null argument leaves its field null and skips checkProperty.
    if ( documentRef != null )
    {
      m_identityImage = checkProperty( PROPERTY_IDENTITYIMAGE, m_identityImage, documentRef );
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
   * Create a copy of the given DoubleLineTemplateValueWithIdentityImage by applying the mechanism
   * specified by the given copy mode.
   * 
   * @param value  The DoubleLineTemplateValueWithIdentityImage to copy.
   * @param mode The copy mode to apply.
   */
  protected DoubleLineTemplateValueWithIdentityImage( DoubleLineTemplateValueWithIdentityImage value, int mode )
  {
    // Fields are assigned by reference after the superclass copy, whatever the mode, so the clone
    // holds the same PDORef object as the source; changing that object through one is visible
    // through the other.
    super( value, mode );

    m_identityImage = value.m_identityImage;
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
  public DoubleLineTemplateValueWithIdentityImage( Map<String, Object> properties )
  {
    super( properties );

    // An empty map leaves all fields null and no remove is attempted.
    if ( properties.isEmpty() )
    {
      return;
    }

    // remove changes the caller's map, which must be modifiable when non-empty; consumed entries
    // are no longer available to later readers.
    Object identityImageObject = properties.remove( PROPERTY_IDENTITYIMAGE );
    if ( identityImageObject != null )
    {
      // Type arguments are erased at runtime, so this cast only checks for PDORef; a PDORef of
      // another type passes here and fails later where a Document is expected.
      m_identityImage = (PDORef<Document>) identityImageObject;
    }

    Object primaryInfoObject = properties.remove( PROPERTY_PRIMARYINFO );
    if ( primaryInfoObject != null )
    {
      // A non-String value throws ClassCastException; a null entry is treated as absent.
      m_primaryInfo = (String) primaryInfoObject;
    }

    Object secondaryInfoObject = properties.remove( PROPERTY_SECONDARYINFO );
    if ( secondaryInfoObject != null )
    {
      m_secondaryInfo = (String) secondaryInfoObject;
    }
  }

  /**
   * Sets the identityImage
   * 
   * @param identityImage the identityImage to set
   */
  public void setIdentityImage( PDORef<Document> identityImage )
  {
    // The field is reassigned only when the helper reports a difference, so an equal reference
    // keeps the existing one.
    if ( !CompareHelper.strictOrLooseEquals( m_identityImage, identityImage, true ) )
    {
      m_identityImage = identityImage;
    }
  }

  /**
   * Gets the identityImage
   * 
   * @return Returns the identityImage from the object
   */
  public PDORef<Document> getIdentityImage()
  {
    return m_identityImage;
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
    return new DoubleLineTemplateValueWithIdentityImage( this, mode );
  }

  @Override
  protected void serializeToNFON( NFONSerializerAPI output ) throws IOException
  {

    // Null fields are omitted from the output rather than written as null, and this class's
    // properties come before the superclass's.
    PDORef<Document> documentRef = m_identityImage;
    if ( documentRef != null )
    {
      output.serializeValue( PROPERTY_IDENTITYIMAGE, documentRef );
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

    super.serializeToNFON( output );
  }

  /**
   * Writes the type name followed by the properties in NFON format
   */
  @Override
  public void toNFON( NFONSerializerAPI api ) throws IOException
  {
    // The type name is written before any property.
    api.serializeValue( "@type", "n4.ui.templates.DoubleLineTemplateValueWithIdentityImage" );
    serializeToNFON( api );
  }
}
