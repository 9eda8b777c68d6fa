package com.n4.framework.businessfunctions;

import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.SupportsNFON;

import java.io.IOException;
import java.util.Map;

/**
 * Display info for LicensedBusinessFunction. It adds no fields, so its NFON form is the inherited
 * properties preceded by a type tag.
 */
public class LicensedBusinessFunctionDisplayInfo extends DisplayInfo
{
  private static final long serialVersionUID = 20200313171623737L;

  /**
   * Default constructor
   */
  public LicensedBusinessFunctionDisplayInfo()
  {
    super();
  }

  /**
   * Constructor of instance initialized from JSON property map.
   * @param jsonObject the property map, in a JSON environment, having String as keys and values
   * as Object or List or Map.
   */
  public LicensedBusinessFunctionDisplayInfo(Map<String, Object> jsonObject)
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
    serializer.serializeValue("@type", "n4.businessfunctions.LicensedBusinessFunctionDisplayInfo");
    serializeToNFON(serializer);
  }

}
