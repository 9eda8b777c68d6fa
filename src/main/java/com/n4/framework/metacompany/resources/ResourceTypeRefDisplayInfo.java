/*
 * Display info with no fields of its own: the map constructor and serialization defer to
 * DisplayInfo. toNFON adds only the "@type" tag for this class.
 */
package com.n4.framework.metacompany.resources;

import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.SupportsNFON;

import java.io.IOException;
import java.util.Map;

public class ResourceTypeRefDisplayInfo extends DisplayInfo
{
  private static final long serialVersionUID = 201702231549540033L;

  public ResourceTypeRefDisplayInfo()
  {
    super();
  }

  public ResourceTypeRefDisplayInfo(Map<String,Object> values)
  {
    super(values);
  }

  @Override
  protected void serializeToNFON(SupportsNFON.NFONSerializerAPI nfonApi)
    throws IOException
  {
    super.serializeToNFON(nfonApi);
  }

  @Override
  public void toNFON(SupportsNFON.NFONSerializerAPI nfonApi)
    throws IOException
  {
    nfonApi.serializeValue("@type", "n4.metacompany.resources.ResourceTypeRefDisplayInfo");
    serializeToNFON(nfonApi);
  }
}
