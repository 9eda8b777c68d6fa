package com.n4.framework.businessfunctions.licenses;

import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.SupportsNFON;

import java.io.IOException;
import java.util.Map;

/**
 * Display info for EnterpriseLicense. It adds no fields, so its NFON form is the inherited
 * properties preceded by a type tag.
 */
public class EnterpriseLicenseDisplayInfo extends DisplayInfo
{
  private static final long serialVersionUID = 20200313171623756L;

  /**
   * Default constructor
   */
  public EnterpriseLicenseDisplayInfo()
  {
    super();
  }

  /**
   * Constructor of instance initialized from JSON property map.
   * @param jsonObject the property map, in a JSON environment, having String as keys and values
   * as Object or List or Map.
   */
  public EnterpriseLicenseDisplayInfo(Map<String, Object> jsonObject)
  {
    super(jsonObject);
  }

  @Override
  protected void serializeToNFON(SupportsNFON.NFONSerializerAPI serializer) throws IOException
  {
    super.serializeToNFON(serializer);
  }

  @Override
  public void toNFON(SupportsNFON.NFONSerializerAPI serializer) throws IOException
  {
    // The type tag is written before the inherited properties.
    serializer.serializeValue("@type", "n4.businessfunctions.licenses.EnterpriseLicenseDisplayInfo");
    serializeToNFON(serializer);
  }

}
