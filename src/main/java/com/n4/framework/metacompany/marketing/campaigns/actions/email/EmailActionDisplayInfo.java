/*
 * Display info for an EmailAction that adds no fields of its own. serializeToNFON only delegates
 * to DisplayInfo, and toNFON tags the output with its type name before the inherited fields are
 * written.
 */
package com.n4.framework.metacompany.marketing.campaigns.actions.email;

import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.SupportsNFON;

import java.io.IOException;
import java.util.Map;

public class EmailActionDisplayInfo extends DisplayInfo {
   private static final long serialVersionUID = 20200615181027221L;


   public EmailActionDisplayInfo() {
   }

   public EmailActionDisplayInfo(Map<String, Object> d_originalMap) {
      super(d_originalMap);
   }


   protected void serializeToNFON(SupportsNFON.NFONSerializerAPI d_serializer) throws IOException {
      super.serializeToNFON(d_serializer);
   }


   public void toNFON(SupportsNFON.NFONSerializerAPI d_serializer) throws IOException {
      // The @type entry is written before every inherited field, and its value is the dotted type
      // name rather than the Java package.
      d_serializer.serializeValue("@type", "n4.metacompany.marketing.campaigns.actions.email.EmailActionDisplayInfo");
      serializeToNFON(d_serializer);
   }
}
