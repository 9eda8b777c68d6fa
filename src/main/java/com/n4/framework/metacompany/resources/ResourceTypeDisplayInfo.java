/*
 * Display info for a resource type: its kind and a required-features string, set through setters
 * or read from a value map. Both fields are written to NFON after an "@type" tag.
 */
package com.n4.framework.metacompany.resources;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.SupportsNFON;

import java.io.IOException;
import java.util.Map;

public class ResourceTypeDisplayInfo extends DisplayInfo
{
  private static final long serialVersionUID = 201702231549539993L;

  @NFON_READ
  private ResourceTypeType m_type;
  @NFON_READ
  private String m_requiredFeatures;

  public ResourceTypeDisplayInfo()
  {
    super();
  }

  /**
   * The base constructor runs first on the same map. Then this constructor removes the keys it
   * reads, so the caller's map is changed. A missing or null value leaves the field null, and a
   * value of the wrong class throws ClassCastException.
   */
  public ResourceTypeDisplayInfo(Map<String,Object> values)
  {
    super(values);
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
    // Null fields are left out of the output, so reading the output back leaves them null.
    if (m_type != null)
    {
      nfonApi.serializeValue("type", m_type);
    }
    if (m_requiredFeatures != null)
    {
      nfonApi.serializeValue("requiredFeatures", m_requiredFeatures);
    }
    // This class's fields are written before those of the base class.
    super.serializeToNFON(nfonApi);
  }

  @Override
  public void toNFON(SupportsNFON.NFONSerializerAPI nfonApi)
    throws IOException
  {
    // The type tag is written first, then the fields by way of serializeToNFON.
    nfonApi.serializeValue("@type", "n4.metacompany.resources.ResourceTypeDisplayInfo");
    serializeToNFON(nfonApi);
  }
}
