/*
 * Defines the header form of a sales item template value. It adds no fields, so every constructor
 * passes its arguments straight to SalesItemTemplateValueBase. Serialization writes only this
 * class's type tag followed by the base class's properties.
 */
package com.n4.framework.ui.templates.sales.salesitem;

import com.n4.framework.metacompany.documents.Document;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.SupportsNFON;

import java.io.IOException;
import java.io.Serializable;
import java.util.Map;

public class SalesItemHeaderTemplateValue extends SalesItemTemplateValueBase
  implements SupportsNFON, Serializable
{
  private static final long serialVersionUID = 20190724141023493L;
  
  public SalesItemHeaderTemplateValue() {}
  
  public SalesItemHeaderTemplateValue(final PDORef<Document> identityImage, final String itemName, final String salesTypeInfo, final String variantID)
  {
    super(identityImage, itemName, salesTypeInfo, variantID);
  }
  
  /**
   * Used by _createClone; all copying at the given depth happens in the base class.
   */
  protected SalesItemHeaderTemplateValue(final SalesItemHeaderTemplateValue value, final int depth)
  {
    super(value, depth);
  }
  
  /**
   * The map is handed to the base constructor unchanged, and this class reads no keys of its own.
   */
  public SalesItemHeaderTemplateValue(final Map<String, Object> map)
  {
    super(map);
  }
  
  /**
   * Returning this concrete class keeps the header type tag on clones.
   */
  protected N4Object _createClone(final int depth)
  {
    return new SalesItemHeaderTemplateValue(this, depth);
  }
  
  protected void serializeToNFON(final NFONSerializerAPI api) throws IOException
  {
    super.serializeToNFON(api);
  }
  
  public void toNFON(final NFONSerializerAPI api)
    throws IOException
  {
    api.serializeValue("@type", "n4.ui.templates.sales.salesitem.SalesItemHeaderTemplateValue");
    serializeToNFON(api);
  }
}
