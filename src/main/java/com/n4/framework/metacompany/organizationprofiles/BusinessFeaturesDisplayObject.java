/*
 * Carries a display object for business features, adding an optional business-type category object
 * to what DisplayObject holds. The map constructor lets the base read the map first, then takes
 * the business type out of that same map. toNFON writes the type tag, then this field, then the
 * base fields.
 */
package com.n4.framework.metacompany.organizationprofiles;

import com.n4.framework.NFON_READ;
import com.n4.framework.graph.categories.GlobalCategoryDisplayObject;
import com.n4.framework.model.DisplayObject;
import com.n4.framework.model.SupportsNFON;

import java.io.IOException;
import java.util.Map;

/**
 * @hint Business Features Display-Objekt
 */
public class BusinessFeaturesDisplayObject extends DisplayObject
{
  private static final long serialVersionUID = 20170223154953813L;

  /**
   * Stays null when the map has no business-type entry, and is then left out of the output.
   */
  @NFON_READ
  private GlobalCategoryDisplayObject m_businessType;

  public BusinessFeaturesDisplayObject()
  {
  }

  public BusinessFeaturesDisplayObject(Map<String, Object> properties)
  {
    super(properties);

    // After the base constructor has run, an empty map has nothing more to read.
    if (properties.isEmpty())
      return;

    /// # BusinessType
    Object businessType = properties.remove("businessType");
    // A value that is not a GlobalCategoryDisplayObject makes the cast throw ClassCastException.
    if (businessType != null)
      m_businessType = (GlobalCategoryDisplayObject) businessType;
  }

  public void setBusinessType(GlobalCategoryDisplayObject m_businessType)
  {
    this.m_businessType = m_businessType;
  }

  public GlobalCategoryDisplayObject getBusinessType()
  {
    return m_businessType;
  }

  @Override
  protected void serializeToNFON(SupportsNFON.NFONSerializerAPI serAPI) throws IOException
  {
    /// # BusinessType
    if (m_businessType != null)
      serAPI.serializeValue("businessType", m_businessType);
    // The base fields follow the business type in the output.
    super.serializeToNFON(serAPI);
  }

  @Override
  public void toNFON(SupportsNFON.NFONSerializerAPI serAPI) throws IOException
  {
    serAPI.serializeValue("@type", "n4.metacompany.organizationprofiles.BusinessFeaturesDisplayObject");
    serializeToNFON(serAPI);
  }

}
