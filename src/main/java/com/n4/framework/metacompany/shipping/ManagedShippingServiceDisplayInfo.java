package com.n4.framework.metacompany.shipping;

import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.SupportsNFON;

import java.io.IOException;
import java.util.Map;

/**
 * Adds no fields of its own. Only its NFON type name sets it apart from DisplayInfo.
 */
@SuppressWarnings("rawtypes")
public class ManagedShippingServiceDisplayInfo extends DisplayInfo
{

  private static final long serialVersionUID = 201903051231231713L;

  /**
   * Constructor (Marshalling)
   */
  public ManagedShippingServiceDisplayInfo()
  {
    super();
    return;
  }

  /**
   * Constructor (Marshalling)
   * 
   * @param data
   *          Map with label/value pairs. The map may be modified by the constructor (values may be
   *          'consumed') -- hence the client code should use the putAll() method of the underlying payload or it may pass a map which will
   *          not be used after calling the constructor.
   */
  public ManagedShippingServiceDisplayInfo(final Map<String, Object> data)
  {
    // Entries may be consumed from the map by the superclass.
    super(data);
  }

  @Override
  protected void serializeToNFON(final SupportsNFON.NFONSerializerAPI serializer) throws IOException
  {
    super.serializeToNFON(serializer);
    return;
  }

  @Override
  public void toNFON(final SupportsNFON.NFONSerializerAPI serializer) throws IOException
  {
    // The "@type" entry comes first, followed by the fields inherited from DisplayInfo.
    serializer.serializeValue("@type", "n4.metacompany.shipping.ManagedShippingServiceDisplayInfo");
    serializeToNFON(serializer);
    return;
  }

}
