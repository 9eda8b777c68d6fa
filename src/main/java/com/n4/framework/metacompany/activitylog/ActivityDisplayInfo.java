/*
 * Display info for an activity that adds no fields of its own. Reading and serialization defer
 * entirely to DisplayInfo, and toNFON only prefixes the @type tag naming this subtype, which
 * ActivityDORef.getDisplayInfo casts to.
 */
package com.n4.framework.metacompany.activitylog;

import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.SupportsNFON;

import java.io.IOException;
import java.util.Map;

public class ActivityDisplayInfo extends DisplayInfo {

  private static final long serialVersionUID = 201702231549528743L;

  public ActivityDisplayInfo() {
  }

  public ActivityDisplayInfo(Map<String,Object> nfon) {
    super(nfon);
  }

  @Override
  protected void serializeToNFON(SupportsNFON.NFONSerializerAPI serializer) throws IOException {
    super.serializeToNFON(serializer);
  }

  @Override
  public void toNFON(SupportsNFON.NFONSerializerAPI serializer) throws IOException {
    serializer.serializeValue("@type","n4.metacompany.activitylog.ActivityDisplayInfo");
    serializeToNFON(serializer);
  }

}
