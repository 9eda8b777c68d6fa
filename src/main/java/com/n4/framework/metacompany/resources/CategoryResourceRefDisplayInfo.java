/*
 * Display-info type that adds no fields of its own: its NFON output is its own "@type" name
 * followed by whatever the inherited DisplayInfo state holds.
 */
package com.n4.framework.metacompany.resources;

import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.SupportsNFON;

import java.io.IOException;
import java.util.Map;

public class CategoryResourceRefDisplayInfo extends DisplayInfo
{
  private static final long serialVersionUID = 201801131104235053L;

  public CategoryResourceRefDisplayInfo()
  {
  }

  /**
   * Hands the property map to DisplayInfo unchanged; this class reads no keys itself.
   */
  public CategoryResourceRefDisplayInfo(Map<String, Object> props)
  {
    super(props);
  }

  @Override
  protected void serializeToNFON(SupportsNFON.NFONSerializerAPI serializer) throws IOException
  {
    super.serializeToNFON(serializer);
  }

  @Override
  public void toNFON(SupportsNFON.NFONSerializerAPI serializer) throws IOException
  {
    // The "@type" entry is written before the inherited properties, so it always leads the output.
    serializer.serializeValue("@type", "n4.metacompany.resources.CategoryResourceRefDisplayInfo");
    serializeToNFON(serializer);
  }
}
