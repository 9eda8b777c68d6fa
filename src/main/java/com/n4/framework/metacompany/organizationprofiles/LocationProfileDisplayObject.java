/*
 * Display object for location profiles. It adds no fields of its own and passes the property map
 * and serialization straight to DisplayObject.
 */
package com.n4.framework.metacompany.organizationprofiles;

import com.n4.framework.model.DisplayObject;
import com.n4.framework.model.SupportsNFON;

import java.io.IOException;
import java.util.Map;

/**
 * Display-Objekt für die LocationProfile-Klasse
 * 
 * @hint Location Profile Display-Objekt
 */
public class LocationProfileDisplayObject extends DisplayObject
{
  private static final long serialVersionUID = 20170223154953825L;

  public LocationProfileDisplayObject()
  {
  }

  public LocationProfileDisplayObject(Map<String, Object> properties)
  {
    super(properties);
  }

  /**
   * There are no fields of its own, so only the base fields are written.
   */
  @Override
  protected void serializeToNFON(SupportsNFON.NFONSerializerAPI serAPI) throws IOException
  {
    super.serializeToNFON(serAPI);
  }

  @Override
  public void toNFON(SupportsNFON.NFONSerializerAPI serAPI) throws IOException
  {
    serAPI.serializeValue("@type", "n4.metacompany.organizationprofiles.LocationProfileDisplayObject");
    serializeToNFON(serAPI);
  }

}
