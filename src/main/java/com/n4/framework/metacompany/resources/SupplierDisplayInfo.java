/*
 * Display info for a Supplier; it adds no properties and only tags its NFON output with its own
 * type name before the superclass serializes the inherited fields.
 */
package com.n4.framework.metacompany.resources;

import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.SupportsNFON;

import java.io.IOException;
import java.util.Map;

public class SupplierDisplayInfo extends DisplayInfo
{
   private static final long serialVersionUID = 201707140931237783L;

   public SupplierDisplayInfo()
   {
      super();
   }

   public SupplierDisplayInfo(Map<String, Object> map)
   {
      super(map);
   }

   @Override
   protected void serializeToNFON(SupportsNFON.NFONSerializerAPI toWriter) throws IOException
   {
      super.serializeToNFON(toWriter);
   }

   @Override
   public void toNFON(SupportsNFON.NFONSerializerAPI toWriter) throws IOException
   {
      toWriter.serializeValue("@type", "n4.metacompany.resources.SupplierDisplayInfo");
      this.serializeToNFON(toWriter);
   }
}
