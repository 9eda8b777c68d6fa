/*
 * Display object for an EmailAction with no fields of its own. serializeToNFON only delegates to
 * DisplayObject, and toNFON writes the @type entry first and then the inherited fields.
 */
package com.n4.framework.metacompany.marketing.campaigns.actions.email;

import com.n4.framework.model.DisplayObject;
import com.n4.framework.model.SupportsNFON;

import java.io.IOException;
import java.util.Map;

public class EmailActionDisplayObject extends DisplayObject {
   private static final long serialVersionUID = 202006151810272213L;


   public EmailActionDisplayObject() {
   }

   public EmailActionDisplayObject(Map<String, Object> d_originalMap) {
      super(d_originalMap);
   }


   protected void serializeToNFON(SupportsNFON.NFONSerializerAPI d_serializer) throws IOException {
      super.serializeToNFON(d_serializer);
   }


   public void toNFON(SupportsNFON.NFONSerializerAPI d_serializer) throws IOException {
      // The @type value drops the Java package prefix, so it differs from the class's own
      // qualified name.
      d_serializer.serializeValue("@type", "n4.metacompany.marketing.campaigns.actions.email.EmailActionDisplayObject");
      serializeToNFON(d_serializer);
   }
}
