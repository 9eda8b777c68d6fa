/*
 * Display info for a service area that adds no fields of its own. It reads and serializes exactly
 * what DisplayInfo does and contributes only its own @type tag.
 */
package com.n4.framework.metacompany.resources;

import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.SupportsNFON;

import java.io.IOException;
import java.util.Map;

/**
 * Service Area display information to show in the client
 * 
 */
public class ServiceAreaDisplayInfo extends DisplayInfo {

  private static final long serialVersionUID = 201706291252248053L;

  public ServiceAreaDisplayInfo() {
  }

  public ServiceAreaDisplayInfo(Map<String, Object> props) {
    super(props);
  }

  @Override
  protected void serializeToNFON(SupportsNFON.NFONSerializerAPI api) throws IOException {
    super.serializeToNFON(api);
  }

  @Override
  public void toNFON(SupportsNFON.NFONSerializerAPI api) throws IOException {
    // The type tag goes first, then the inherited properties.
    api.serializeValue("@type", "n4.metacompany.resources.ServiceAreaDisplayInfo");
    serializeToNFON(api);
  }

}
