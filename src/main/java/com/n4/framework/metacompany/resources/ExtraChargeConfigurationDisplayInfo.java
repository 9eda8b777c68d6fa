/*
 * Display info for ExtraChargeConfiguration without fields of its own; its NFON form is its
 * "@type" name followed by the inherited DisplayInfo properties.
 */
package com.n4.framework.metacompany.resources;

import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.SupportsNFON;

import java.io.IOException;
import java.util.Map;

public class ExtraChargeConfigurationDisplayInfo extends DisplayInfo
{
  private static final long serialVersionUID = 202004290843240393L;

  public ExtraChargeConfigurationDisplayInfo()
  {
  }

  public ExtraChargeConfigurationDisplayInfo(Map<String, Object> props)
  {
    super(props);
  }

  @Override
  protected void serializeToNFON(SupportsNFON.NFONSerializerAPI serializer) throws IOException
  {
    // Nothing is added here, so the output is exactly what DisplayInfo writes.
    super.serializeToNFON(serializer);
  }

  @Override
  public void toNFON(SupportsNFON.NFONSerializerAPI serializer) throws IOException
  {
    serializer.serializeValue("@type", "n4.metacompany.resources.ExtraChargeConfigurationDisplayInfo");
    serializeToNFON(serializer);
  }
}
