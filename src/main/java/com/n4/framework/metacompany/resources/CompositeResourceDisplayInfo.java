/*
 * Display info for CompositeResource with no fields of its own; it writes its "@type" name and
 * then the inherited DisplayInfo properties.
 */
package com.n4.framework.metacompany.resources;

import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.SupportsNFON;

import java.io.IOException;
import java.util.Map;

public class CompositeResourceDisplayInfo extends DisplayInfo
{
  private static final long serialVersionUID = 20170223154953895L;

  public CompositeResourceDisplayInfo()
  {
  }

  /**
   * All keys in the map are left to DisplayInfo; nothing is read here.
   */
  public CompositeResourceDisplayInfo(Map<String, Object> props)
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
    serializer.serializeValue("@type", "n4.metacompany.resources.CompositeResourceDisplayInfo");
    serializeToNFON(serializer);
  }
}
