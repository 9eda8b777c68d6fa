/*
 * Holds a PDORef to a Document used as the identity image, plus a primary-info string, for a
 * one-line entry, and writes them in NFON form. Values arrive through the two-argument, map or
 * copy constructors or through the setters, and _createClone goes through the copy constructor.
 * toNFON writes the @type marker, then serializeToNFON writes the non-null image and info,
 * followed by the TemplateValue fields.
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
 * One-line entry with identity image on the left, primary information on the right
 */
@Deprecated
public class SingleLineTemplateValueWithIdentityImage extends TemplateValue implements SupportsNFON, Serializable
{
  /**
   * These keys name the fields in NFON output and must match the literal keys the map constructor
   * removes.
   */
  protected static final String PROPERTY_IDENTITYIMAGE = "identityImage";
  protected static final String PROPERTY_PRIMARYINFO   = "primaryInfo";

  private static final long serialVersionUID = 20191014182224681L;

  
  @NFON_READ
  private PDORef<Document> m_identityImage;
  @NFON_READ
  private String   m_primaryInfo;

  public SingleLineTemplateValueWithIdentityImage()
  {
  }

  public SingleLineTemplateValueWithIdentityImage(PDORef<Document> identityImage, String primaryInfo)
  {
    if (identityImage != null)
      m_identityImage = checkProperty(PROPERTY_IDENTITYIMAGE, m_identityImage, identityImage);
    if (primaryInfo != null)
      m_primaryInfo = checkProperty(PROPERTY_PRIMARYINFO, m_primaryInfo, primaryInfo);
  }

  protected SingleLineTemplateValueWithIdentityImage(SingleLineTemplateValueWithIdentityImage clone, int recursionCount)
  {
    super(clone, recursionCount);

    // The copy shares the same PDORef instance as the source. Any state changed inside that object
    // is therefore seen by both.
    m_identityImage = clone.m_identityImage;
    m_primaryInfo = clone.m_primaryInfo;
  }

  public SingleLineTemplateValueWithIdentityImage(Map<String, Object> properties)
  {
    super(properties);

    if (properties.isEmpty())
      return;

    // The key is removed from the caller's map. At run time the cast to PDORef<Document> checks
    // only that the value is a PDORef; any other type fails with ClassCastException.
    Object identityImage = properties.remove("identityImage");
    if (identityImage != null)
      m_identityImage = (PDORef<Document>) identityImage;
    Object primaryInfo = properties.remove("primaryInfo");
    if (primaryInfo != null)
      m_primaryInfo = (String) primaryInfo;
  }

  /**
   * The field is reassigned only when CompareHelper reports that the stored reference and the new
   * reference differ.
   */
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

  protected N4Object _createClone(int recursionCount)
  {
    return new SingleLineTemplateValueWithIdentityImage(this, recursionCount);
  }

  protected void serializeToNFON(NFONSerializerAPI aNsApi) throws IOException
  {
    if (m_identityImage != null)
      aNsApi.serializeValue(PROPERTY_IDENTITYIMAGE, m_identityImage);
    if (m_primaryInfo != null)
      aNsApi.serializeValue(PROPERTY_PRIMARYINFO, m_primaryInfo);

    super.serializeToNFON(aNsApi);
  }

  public void toNFON(NFONSerializerAPI aNsApi) throws IOException
  {
    aNsApi.serializeValue("@type", "n4.ui.templates.SingleLineTemplateValueWithIdentityImage");

    serializeToNFON(aNsApi);
  }
}
