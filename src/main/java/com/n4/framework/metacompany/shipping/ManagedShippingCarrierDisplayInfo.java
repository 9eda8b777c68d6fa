/*
 * Display summary of a managed shipping carrier that adds no properties of its own; it differs
 * from DisplayInfo only by writing its own type tag before the inherited NFON properties.
 */
package com.n4.framework.metacompany.shipping;

import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.SupportsNFON;

import java.io.IOException;
import java.util.Map;

public class ManagedShippingCarrierDisplayInfo extends DisplayInfo
{
  private static final long serialVersionUID = 20190305123123167L;

  public ManagedShippingCarrierDisplayInfo()
  {
  }


  public ManagedShippingCarrierDisplayInfo(Map<String, Object> properties)
  {
    super(properties);
  }


  @Override
  protected void serializeToNFON(SupportsNFON.NFONSerializerAPI API) throws IOException
  {
    // Nothing is added here; every property comes from DisplayInfo.
    super.serializeToNFON(API);
  }


  @Override
  public void toNFON(SupportsNFON.NFONSerializerAPI API) throws IOException
  {
    API.serializeValue("@type", "n4.metacompany.shipping.ManagedShippingCarrierDisplayInfo");
    serializeToNFON(API);
  }

}
