/*
 * Display object type for settlements with no fields of its own: both constructors defer to
 * DisplayObject, and serializeToNFON only calls the inherited version.
 */
package com.n4.framework.metacompany.jobs.orders;

import com.n4.framework.model.DisplayObject;
import com.n4.framework.model.SupportsNFON;

import java.io.IOException;
import java.util.Map;

public class SettlementDisplayObject extends DisplayObject{
   
   private static final long serialVersionUID = 202002281449257483L;

   public SettlementDisplayObject() {
   }
   
   public SettlementDisplayObject(Map<String, Object> p_sourceMap) {
      super(p_sourceMap);
   }

   @Override
   protected void serializeToNFON(SupportsNFON.NFONSerializerAPI p_api) throws IOException {
      super.serializeToNFON(p_api);
   }
   
   @Override
   public void toNFON(SupportsNFON.NFONSerializerAPI api) throws IOException
   {
      // The "@type" tag goes out ahead of the inherited properties, naming this class in the NFON
      // output.
      api.serializeValue("@type", "n4.metacompany.jobs.orders.SettlementDisplayObject");  
      serializeToNFON(api);
   }
}
