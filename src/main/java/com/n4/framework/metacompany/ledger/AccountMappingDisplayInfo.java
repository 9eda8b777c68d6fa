/*
 * Display info for an AccountMapping that adds no fields of its own: NFON output is a type tag
 * followed by whatever the DisplayInfo superclass writes.
 */
package com.n4.framework.metacompany.ledger;

import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.SupportsNFON;

import java.io.IOException;
import java.util.Map;

public class AccountMappingDisplayInfo extends DisplayInfo
{
  private static final long serialVersionUID = 20180118150724823L;

  public AccountMappingDisplayInfo()
  {
    super();
  }

  public AccountMappingDisplayInfo(Map<String, Object> attributes)
  {
    super(attributes);
  }

  @Override
  protected void serializeToNFON(SupportsNFON.NFONSerializerAPI w) throws IOException
  {
    super.serializeToNFON(w);
  }

  @Override
  public void toNFON(SupportsNFON.NFONSerializerAPI w) throws IOException
  {
    // The tag comes first so it precedes every field the superclass writes.
    w.serializeValue("@type", "n4.metacompany.ledger.AccountMappingDisplayInfo");

    serializeToNFON(w);
  }
}
