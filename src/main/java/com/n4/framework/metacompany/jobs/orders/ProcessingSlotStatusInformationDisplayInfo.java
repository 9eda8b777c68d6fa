package com.n4.framework.metacompany.jobs.orders;

import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.SupportsNFON;

import java.io.IOException;
import java.util.Map;

/**
 * Adds no fields of its own. It differs from DisplayInfo only by its type tag.
 */
public class ProcessingSlotStatusInformationDisplayInfo
    extends DisplayInfo
{
  /**
   * The serial version id of this object. It is used for
   * the serialization process.
   */
  private static final long serialVersionUID = 201903131319242323L;


  /**
   * Create a new <code>ProcessingSlotStatusInformationDisplayInfo</code> without attributes.
   */
  public ProcessingSlotStatusInformationDisplayInfo()
  {
  }

  /**
   * Create a new <code>ProcessingSlotStatusInformationDisplayInfo</code> from an existing <code>Map</code>.
   * @param data JSON object as map.
   */
  public ProcessingSlotStatusInformationDisplayInfo(Map<String, Object> data)
  {
    super(data);
  }

  /**
   * {@inheritDoc}
   * @see com.n4.framework.model.DisplayInfo#serializeToNFON(com.n4.framework.model.SupportsNFON.NFONSerializerAPI)
   */
  @Override
  protected void serializeToNFON(final NFONSerializerAPI serializer)
    throws IOException
  {
    // With no own fields, only the superclass fields are written.
    super.serializeToNFON(serializer);
  }

  /**
   * {@inheritDoc}
   * @see com.n4.framework.model.SupportsNFON#toNFON(com.n4.framework.model.SupportsNFON.NFONSerializerAPI)
   */
  @Override
  public void toNFON(NFONSerializerAPI serializer)
    throws IOException
  {
    // The type tag is written before the fields, so readers can pick this class.
    serializer.serializeValue("@type", "n4.metacompany.jobs.orders.ProcessingSlotStatusInformationDisplayInfo");
    serializeToNFON(serializer);
  }
}
