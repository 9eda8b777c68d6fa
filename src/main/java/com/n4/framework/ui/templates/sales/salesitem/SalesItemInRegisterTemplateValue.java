/*
 * Extends the shared sales item template value with a list of product features for the register
 * view. The list can be supplied by the map constructor or by the setter, or copied when cloning
 * at a given depth. serializeToNFON writes it before the base class's properties. After every
 * constructor the list is non-null, possibly empty.
 */
package com.n4.framework.ui.templates.sales.salesitem;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.documents.Document;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.ui.templates.util.TextWithIconOrLabel;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.io.Serializable;
import java.util.Map;

public class SalesItemInRegisterTemplateValue extends SalesItemTemplateValueBase implements SupportsNFON, Serializable
{
  private static final long serialVersionUID = 20200331183253926L;
  protected static final String PROPERTY_PRODUCTFEATURES = "productFeatures";
  @NFON_READ
  private DataList<TextWithIconOrLabel> m_productFeatures;
  
  /**
   * Called after the base constructor in the argument constructors, so productFeatures starts
   * empty there.
   */
  private final void _setupPropertyDefaults()
  {
    m_productFeatures = new DataList<TextWithIconOrLabel>();
  }
  
  public SalesItemInRegisterTemplateValue()
  {
    this._setupPropertyDefaults();
  }
  
  /**
   * No features can be passed here; they must be added later through the getter's list or replaced
   * with setProductFeatures.
   */
  public SalesItemInRegisterTemplateValue(final PDORef<Document> identityImage, final String itemName, final String salesTypeInfo, final String variantID)
  {
    super(identityImage, itemName, salesTypeInfo, variantID);
    this._setupPropertyDefaults();
  }
  
  /**
   * The feature list goes through N4Object.cloneCopy with the same depth, while the base fields
   * are handled by the superclass copy constructor.
   */
  protected SalesItemInRegisterTemplateValue(final SalesItemInRegisterTemplateValue value, final int depth)
  {
    super(value, depth);
    m_productFeatures = ((DataList)N4Object.cloneCopy(value.m_productFeatures, depth));
  }
  
  /**
   * Consumes the productFeatures key from the caller's map. An empty map (after the base
   * constructor runs) or a missing key both give an empty list, and a value that is not a DataList
   * throws ClassCastException.
   */
  public SalesItemInRegisterTemplateValue(final Map<String, Object> map)
  {
    super(map);
    if (map.isEmpty())
    {
      this._setupPropertyDefaults();
      return;
    }
    Object tmp = map.remove("productFeatures");
    m_productFeatures = ((tmp != null ? checkProperty("productFeatures", null, (DataList)tmp) : new DataList()));
  }
  
  /**
   * Swaps the list object only when CompareHelper.strictOrLooseEquals reports a difference; null
   * is accepted and makes serialization skip the key.
   */
  public void setProductFeatures(final DataList<TextWithIconOrLabel> productFeatures)
  {
    if (!CompareHelper.strictOrLooseEquals(m_productFeatures, productFeatures, true)) {
      m_productFeatures = productFeatures;
    }
  }
  
  public DataList<TextWithIconOrLabel> getProductFeatures()
  {
    return m_productFeatures;
  }
  
  protected N4Object _createClone(final int depth)
  {
    return new SalesItemInRegisterTemplateValue(this, depth);
  }
  
  /**
   * Null features produce no entry.
   */
  protected void serializeToNFON(final NFONSerializerAPI api) throws IOException
  {
    Object tmp = m_productFeatures;
    if (tmp != null) {
      api.serializeValue("productFeatures", (DataList)tmp);
    }
    super.serializeToNFON(api);
  }
  
  public void toNFON(final NFONSerializerAPI api)
    throws IOException
  {
    api.serializeValue("@type", "n4.ui.templates.sales.salesitem.SalesItemInRegisterTemplateValue");
    serializeToNFON(api);
  }
}
