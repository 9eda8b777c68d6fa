/*
 * Display info for an EmailActionKPIs record that adds no fields. serializeToNFON only delegates
 * to DisplayInfo, and toNFON writes the @type entry before the inherited fields.
 */
package com.n4.framework.metacompany.marketing.campaigns.actions.email;

import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.SupportsNFON;

import java.io.IOException;
import java.util.Map;

public class EmailActionKPIsDisplayInfo extends DisplayInfo {
   private static final long serialVersionUID = 202006151810272263L;


   public EmailActionKPIsDisplayInfo() {
   }

   public EmailActionKPIsDisplayInfo(Map<String, Object> d_originalMap) {
      super(d_originalMap);
   }


   protected void serializeToNFON(SupportsNFON.NFONSerializerAPI d_serializer) throws IOException {
      super.serializeToNFON(d_serializer);
   }


   public void toNFON(SupportsNFON.NFONSerializerAPI d_serializer) throws IOException {
      // The @type value uses the dotted type name without the Java package prefix, and it is
      // always the first entry written.
      d_serializer.serializeValue("@type", "n4.metacompany.marketing.campaigns.actions.email.EmailActionKPIsDisplayInfo");
      serializeToNFON(d_serializer);
   }
}
