/*
 * Defines the plain sales item template value as a concrete form of SalesItemTemplateValueBase
 * with no fields of its own. Its constructors delegate to the base, and serialization writes this
 * class's type tag before the base properties.
 */
package com.n4.framework.ui.templates.sales.salesitem;

import com.n4.framework.metacompany.documents.Document;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.SupportsNFON;

import java.io.IOException;
import java.io.Serializable;
import java.util.Map;

public class SalesItemTemplateValue extends SalesItemTemplateValueBase implements SupportsNFON, Serializable
{
  private static final long serialVersionUID = 20190724141023497L;
  
  public SalesItemTemplateValue() {}
  
  public SalesItemTemplateValue(final PDORef<Document> identityImage, final String itemName, final String salesTypeInfo, final String variantID)
  {
    super(identityImage, itemName, salesTypeInfo, variantID);
  }
  
  /**
   * Used by _createClone; copying at the given depth is left to the base class.
   */
  protected SalesItemTemplateValue(final SalesItemTemplateValue value, final int depth)
  {
    super(value, depth);
  }
  
  /**
   * Reads no keys itself, and passes the map unchanged to the base constructor.
   */
  public SalesItemTemplateValue(final Map<String, Object> map)
  {
    super(map);
  }
  
  /**
   * Returning this concrete class keeps the plain type tag on clones.
   */
  protected N4Object _createClone(final int depth)
  {
    return new SalesItemTemplateValue(this, depth);
  }
  
  protected void serializeToNFON(final NFONSerializerAPI api) throws IOException
  {
    super.serializeToNFON(api);
  }
  
  public void toNFON(final NFONSerializerAPI api)
    throws IOException
  {
    api.serializeValue("@type", "n4.ui.templates.sales.salesitem.SalesItemTemplateValue");
    serializeToNFON(api);
  }
}
