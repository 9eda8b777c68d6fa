/*
 * Holds a PDORef to a Document for the identity image, a primary-info string and a primary-value
 * string for a one-line entry, and writes them in NFON form. The three-argument, map and copy
 * constructors and the per-field setters each fill the fields independently, and a field that is
 * never given a value stays null. _createClone goes through the copy constructor. toNFON writes
 * the @type marker, then serializeToNFON writes the non-null fields in the order image, info,
 * value, followed by the TemplateValue fields.
 */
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
 * One-line entry with identity image avatar on the left, primary information and primary value on the right
 */
@Deprecated
public class SingleLineTemplateValueWithIdentityImageAndValueColumn extends TemplateValue 
      implements SupportsNFON, Serializable
{
  /**
   * These keys name the fields in NFON output and must equal the literal keys the map constructor
   * removes.
   */
  protected static final String PROPERTY_IDENTITYIMAGE = "identityImage";
  protected static final String PROPERTY_PRIMARYINFO   = "primaryInfo";
  protected static final String PROPERTY_PRIMARYVALUE  = "primaryValue";

  /**
   * This is the fixed version id for Java serialization. Changing it makes instances serialized
   * earlier unreadable by this class.
   */
  private static final long serialVersionUID = 20191014182224684L;

  @NFON_READ
  private PDORef<Document> m_identityImage;
  @NFON_READ
  private String   m_primaryInfo;
  @NFON_READ
  private String   m_primaryValue;

  public SingleLineTemplateValueWithIdentityImageAndValueColumn()
  {
  }

  public SingleLineTemplateValueWithIdentityImageAndValueColumn(PDORef<Document> identityImage,
                                                                String primaryInfo, String primaryValue)
  {
    // A null argument skips checkProperty, and its field stays null.
    if (identityImage != null)
      m_identityImage = checkProperty(PROPERTY_IDENTITYIMAGE, m_identityImage, identityImage);
    if (primaryInfo != null)
      m_primaryInfo = checkProperty(PROPERTY_PRIMARYINFO, m_primaryInfo, primaryInfo);
    if (primaryValue != null)
      m_primaryValue = checkProperty(PROPERTY_PRIMARYVALUE, m_primaryValue, primaryValue);
  }
  protected SingleLineTemplateValueWithIdentityImageAndValueColumn(SingleLineTemplateValueWithIdentityImageAndValueColumn clone, int recursionCount)
  {
    super(clone, recursionCount);

    // The copy shares the same PDORef instance as the source. State changed inside that object is
    // seen through both.
    m_identityImage = clone.m_identityImage;
    m_primaryInfo = clone.m_primaryInfo;
    m_primaryValue = clone.m_primaryValue;
  }

  public SingleLineTemplateValueWithIdentityImageAndValueColumn(Map<String, Object> properties)
  {
    super(properties);

    // An empty map returns after the TemplateValue constructor, leaving all three fields null.
    if (properties.isEmpty())
      return;

    // The key is removed from the caller's map. At run time the generic cast checks only that the
    // value is a PDORef; a value of another type fails with ClassCastException.
    Object identityImage = properties.remove("identityImage");
    if (identityImage != null)
      m_identityImage = (PDORef<Document>) identityImage;

    Object primaryInfo = properties.remove("primaryInfo");
    if (primaryInfo != null)
      m_primaryInfo = (String) primaryInfo;
    Object primaryValue = properties.remove("primaryValue");
    if (primaryValue != null)
      m_primaryValue = (String) primaryValue;
  }

  public void setIdentityImage(PDORef<Document> value)
  {
    if (!CompareHelper.strictOrLooseEquals(m_identityImage, value, true))
    {
      m_identityImage = value;
    }
  }
  public PDORef<Document> getIdentityImage()
  {
    return m_identityImage;
  }
  public void setPrimaryInfo(String value)
  {
    if (!CompareHelper.strictOrLooseEquals(m_primaryInfo, value, true))
    {
      m_primaryInfo = value;
    }
  }
  public String getPrimaryInfo()
  {
    return m_primaryInfo;
  }
  public void setPrimaryValue(String value)
  {
    if (!CompareHelper.strictOrLooseEquals(m_primaryValue, value, true))
    {
      m_primaryValue = value;
    }
  }
  public String getPrimaryValue()
  {
    return m_primaryValue;
  }

  protected N4Object _createClone(int recursionCount)
  {
    return new SingleLineTemplateValueWithIdentityImageAndValueColumn(this, recursionCount);
  }

  protected void serializeToNFON(NFONSerializerAPI aNsApi) throws IOException
  {
    if (m_identityImage != null)
      aNsApi.serializeValue(PROPERTY_IDENTITYIMAGE, m_identityImage);
    if (m_primaryInfo != null)
      aNsApi.serializeValue(PROPERTY_PRIMARYINFO, m_primaryInfo);
    if (m_primaryValue != null)
      aNsApi.serializeValue(PROPERTY_PRIMARYVALUE, m_primaryValue);

    super.serializeToNFON(aNsApi);
  }

  public void toNFON(NFONSerializerAPI aNsApi) throws IOException
  {
    // The @type name is written before the fields, so it comes first in this object's output.
    aNsApi.serializeValue("@type", "n4.ui.templates.SingleLineTemplateValueWithIdentityImageAndValueColumn");

    serializeToNFON(aNsApi);
  }
}
