/*
 * Display form of a managed shipping carrier that adds no properties of its own; it differs from
 * DisplayObject only by writing its own type tag before the inherited NFON properties.
 */
package com.n4.framework.metacompany.shipping;

import com.n4.framework.model.DisplayObject;
import com.n4.framework.model.SupportsNFON;

import java.io.IOException;
import java.util.Map;

public class ManagedShippingCarrierDisplayObject extends DisplayObject
{
  private static final long serialVersionUID = 201901291246255213L;

  public ManagedShippingCarrierDisplayObject()
  {
  }


  public ManagedShippingCarrierDisplayObject(Map<String, Object> properties)
  {
    super(properties);
  }


  @Override
  protected void serializeToNFON(SupportsNFON.NFONSerializerAPI API) throws IOException
  {
    super.serializeToNFON(API);
  }


  @Override
  public void toNFON(SupportsNFON.NFONSerializerAPI API) throws IOException
  {
    // The type tag precedes the inherited properties.
    API.serializeValue("@type", "n4.metacompany.shipping.ManagedShippingCarrierDisplayObject");
    serializeToNFON(API);
  }

}
