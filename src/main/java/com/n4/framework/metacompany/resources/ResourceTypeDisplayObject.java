/*
 * Display object for a resource type with six optional fields: kind, description, identifier,
 * preview hint, an identity image reference and a required-features string. The map constructor
 * fills them by removing matching keys, and serializeToNFON writes the non-null ones before the
 * base class fields. toNFON adds an "@type" tag first.
 */
package com.n4.framework.metacompany.resources;

import com.n4.framework.NFON_READ;
import com.n4.framework.metacompany.documents.Document;
import com.n4.framework.model.DisplayObject;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.SupportsNFON;

import java.io.IOException;
import java.util.Map;

public class ResourceTypeDisplayObject extends DisplayObject
{
  private static final long serialVersionUID = 20170223154954000L;

  @NFON_READ
  private ResourceTypeType m_type;
  @NFON_READ
  private String m_description;
  @NFON_READ
  private String m_identifier;
  @NFON_READ
  private Long m_previewHint;
  @NFON_READ
  private PDORef<Document> m_identityImage;
  @NFON_READ
  private String m_requiredFeatures;

  public ResourceTypeDisplayObject()
  {
    super();
  }

  /**
   * The base class reads the map before this constructor does. Each key read here is then removed,
   * so the caller's map loses those entries. A null or absent value leaves the field null.
   */
  public ResourceTypeDisplayObject(Map<String,Object> values)
  {
    super(values);
    // For an empty map the base constructor has already run; every field here stays null.
    if (values.isEmpty())
    {
      return;
    }
    Object tmp;
    tmp = values.remove("type");
    if (tmp != null)
    {
      m_type = (ResourceTypeType)tmp;
    }
    tmp = values.remove("description");
    if (tmp != null)
    {
      m_description = (String)tmp;
    }
    tmp = values.remove("identifier");
    if (tmp != null)
    {
      m_identifier = (String)tmp;
    }
    tmp = values.remove("previewHint");
    if (tmp != null)
    {
      // The value must already be a Long. An Integer, for example 5 rather than 5L, throws
      // ClassCastException.
      m_previewHint = (Long)tmp;
    }
    tmp = values.remove("identityImage");
    if (tmp != null)
    {
      // The cast is unchecked: only PDORef is checked at runtime, so a reference to a non-Document
      // object is not caught here.
      m_identityImage = (PDORef<Document>)tmp;
    }
    tmp = values.remove("requiredFeatures");
    if (tmp != null)
    {
      m_requiredFeatures = (String)tmp;
    }
  }

  public void setType(ResourceTypeType type)
  {
    m_type = type;
  }

  public ResourceTypeType getType()
  {
    return m_type;
  }

  public void setDescription(String description)
  {
    m_description = description;
  }

  public String getDescription()
  {
    return m_description;
  }

  public void setIdentifier(String identifier)
  {
    m_identifier = identifier;
  }

  public String getIdentifier()
  {
    return m_identifier;
  }

  public void setPreviewHint(Long previewHint)
  {
    m_previewHint = previewHint;
  }

  public Long getPreviewHint()
  {
    return m_previewHint;
  }

  public void setIdentityImage(PDORef<Document> identityImage)
  {
    m_identityImage = identityImage;
  }

  public PDORef<Document> getIdentityImage()
  {
    return m_identityImage;
  }

  public void setRequiredFeatures(String requiredFeatures)
  {
    m_requiredFeatures = requiredFeatures;
  }

  public String getRequiredFeatures()
  {
    return m_requiredFeatures;
  }

  @Override
  protected void serializeToNFON(SupportsNFON.NFONSerializerAPI nfonApi)
    throws IOException
  {
    // Each field is written only when non-null, in declaration order, so an object with only a
    // description outputs just that key and then the base fields.
    if (m_type != null)
    {
      nfonApi.serializeValue("type", m_type);
    }
    if (m_description != null)
    {
      nfonApi.serializeValue("description", m_description);
    }
    if (m_identifier != null)
    {
      nfonApi.serializeValue("identifier", m_identifier);
    }
    if (m_previewHint != null)
    {
      nfonApi.serializeValue("previewHint", m_previewHint);
    }
    if (m_identityImage != null)
    {
      nfonApi.serializeValue("identityImage", m_identityImage);
    }
    if (m_requiredFeatures != null)
    {
      nfonApi.serializeValue("requiredFeatures", m_requiredFeatures);
    }
    super.serializeToNFON(nfonApi);
  }

  @Override
  public void toNFON(SupportsNFON.NFONSerializerAPI nfonApi)
    throws IOException
  {
    // The "@type" tag always comes before the fields, which are written by serializeToNFON.
    nfonApi.serializeValue("@type", "n4.metacompany.resources.ResourceTypeDisplayObject");
    serializeToNFON(nfonApi);
  }
}
