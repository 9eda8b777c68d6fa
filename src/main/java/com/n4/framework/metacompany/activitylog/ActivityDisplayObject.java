/*
 * Display object for an activity that adds no fields of its own. The map constructor and
 * serializeToNFON defer to DisplayObject, and toNFON only writes the @type tag naming this subtype
 * before the inherited properties.
 */
package com.n4.framework.metacompany.activitylog;

import com.n4.framework.model.DisplayObject;
import com.n4.framework.model.SupportsNFON;

import java.io.IOException;
import java.util.Map;

public class ActivityDisplayObject extends DisplayObject {

  private static final long serialVersionUID = 20170223154952874L;

  public ActivityDisplayObject() {
  }

  public ActivityDisplayObject(Map<String,Object> nfon) {
    super(nfon);
  }

  @Override
  protected void serializeToNFON(SupportsNFON.NFONSerializerAPI serializer) throws IOException {
    super.serializeToNFON(serializer);
  }

  @Override
  public void toNFON(SupportsNFON.NFONSerializerAPI serializer) throws IOException {
    serializer.serializeValue("@type","n4.metacompany.activitylog.ActivityDisplayObject");
    serializeToNFON(serializer);
  }

}
