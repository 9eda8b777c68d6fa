/*
 * Display info for a cash ledger entry that adds no fields of its own. It builds from a property
 * map through the base class, and its output is a type tag followed by the base class fields.
 */
package com.n4.framework.metacompany.ledger;

import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.SupportsNFON;

import java.io.IOException;
import java.util.Map;

public class CashLedgerEntryDisplayInfo extends DisplayInfo
{
   private static final long serialVersionUID = 201804201807232753L;

   public CashLedgerEntryDisplayInfo()
   {
   }

   public CashLedgerEntryDisplayInfo(Map<String, Object> values)
   {
      super(values);
   }

   @Override
   protected void serializeToNFON(SupportsNFON.NFONSerializerAPI api) throws IOException
   {
      // Only delegates, because this class has no fields of its own to write.
      super.serializeToNFON(api);
   }

   @Override
   public void toNFON(SupportsNFON.NFONSerializerAPI api) throws IOException
   {
      api.serializeValue("@type", "n4.metacompany.ledger.CashLedgerEntryDisplayInfo");
      serializeToNFON(api);
   }
}
