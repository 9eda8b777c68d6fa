/*
 * Concrete settings data object over its generated base that adds cloning through the copy
 * constructor and serialization that writes a type tag before the inherited properties.
 */
package com.n4.framework.cdo.metacompany.jobs;

import com.n4.framework.model.N4Object;
import com.n4.framework.model.SupportsNFON;

import java.io.IOException;

public class TicketSettingsCDO extends TicketSettingsCDO_gen
{
  private static final long serialVersionUID = 8602439111740842340L;

  public TicketSettingsCDO()
  {
    super();
  }

  protected TicketSettingsCDO(TicketSettingsCDO source, int cloneMode)
  {
    super(source, cloneMode);
  }

  @Override
  protected N4Object _createClone(int cloneMode)
  {
    return new TicketSettingsCDO(this, cloneMode);
  }

  @Override
  public void toNFON(SupportsNFON.NFONSerializerAPI _serializer) throws IOException
  {
    // The type tag is written before anything serializeToNFON emits.
    _serializer.serializeValue("@type", "n4.cdo.metacompany.jobs.TicketSettingsCDO");
    serializeToNFON(_serializer);
  }
}
