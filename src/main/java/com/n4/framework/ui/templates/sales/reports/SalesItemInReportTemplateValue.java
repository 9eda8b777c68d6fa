/*
 * Holds one sales item row for a report template: an optional image reference, a name, two lists
 * of text pairs (overall and tax info) and a total amount. It is built from arguments, from a
 * property map whose known keys are consumed, or by _createClone at a given depth, and toNFON
 * writes a type tag followed by serializeToNFON's properties. Both lists get empty defaults, so
 * every constructor leaves them non-null. The image is never taken by an argument constructor,
 * only by the map, the setter or cloning.
 */
package com.n4.framework.ui.templates.sales.reports;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.documents.Document;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.TemplateValue;
import com.n4.framework.model.common.Money;
import com.n4.framework.ui.templates.util.TextPair;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.io.Serializable;
import java.util.Map;

public class SalesItemInReportTemplateValue extends TemplateValue implements SupportsNFON, Serializable
{
  private static final long serialVersionUID = 20180404104024540L;
  protected static final String PROPERTY_IDENTITYIMAGE = "identityImage";
  protected static final String PROPERTY_NAME = "name";
  protected static final String PROPERTY_OVERALLINFO = "overallInfo";
  protected static final String PROPERTY_TAXINFO = "taxInfo";
  protected static final String PROPERTY_TOTALAMOUNT = "totalAmount";
  @NFON_READ
  private PDORef<Document> m_identityImage;
  @NFON_READ
  private String m_name;
  @NFON_READ
  private DataList<TextPair> m_overallInfo;
  @NFON_READ
  private DataList<TextPair> m_taxInfo;
  @NFON_READ
  private Money m_totalAmount;
  
  /**
   * Both lists must exist before the argument constructors call pushAll on them.
   */
  private final void _setupPropertyDefaults()
  {
    m_overallInfo = new DataList<TextPair>();
    m_taxInfo = new DataList<TextPair>();
  }
  
  public SalesItemInReportTemplateValue()
  {
    this._setupPropertyDefaults();
  }
  
  /**
   * Null arguments are skipped. For example, passing null for overallInfo and a two-entry taxInfo
   * leaves overallInfo empty and taxInfo holding those two pairs in a new list object owned by
   * this instance.
   */
  public SalesItemInReportTemplateValue(final String name, final DataList<TextPair> overallInfo, final DataList<TextPair> taxInfo, final Money totalAmount)
  {
    this._setupPropertyDefaults();
    if (name != null) {
      this.m_name = this.checkProperty("name", this.m_name, name);
    }
    if (overallInfo != null) {
      this.m_overallInfo.pushAll(overallInfo);
    }
    if (taxInfo != null) {
      this.m_taxInfo.pushAll(taxInfo);
    }
    if (totalAmount != null) {
      this.m_totalAmount = this.checkProperty("totalAmount", this.m_totalAmount, totalAmount);
    }
  }
  
  /**
   * Leaves both lists empty and the image reference null.
   */
  public SalesItemInReportTemplateValue(final String name, final Money totalAmount)
  {
    this._setupPropertyDefaults();
    if (name != null) {
      this.m_name = this.checkProperty("name", this.m_name, name);
    }
    if (totalAmount != null) {
      this.m_totalAmount = this.checkProperty("totalAmount", this.m_totalAmount, totalAmount);
    }
  }
  
  /**
   * Used by _createClone. The image reference, name and amount are shared by reference, while each
   * list goes separately through N4Object.cloneCopy with the same depth.
   */
  protected SalesItemInReportTemplateValue(final SalesItemInReportTemplateValue value, final int depth)
  {
    super(value, depth);
    this.m_identityImage = value.m_identityImage;
    this.m_name = value.m_name;
    this.m_overallInfo = ((DataList)N4Object.cloneCopy(value.m_overallInfo, depth));
    this.m_taxInfo = ((DataList)N4Object.cloneCopy(value.m_taxInfo, depth));
    this.m_totalAmount = value.m_totalAmount;
  }
  
  /**
   * Each known key is removed from the caller's map as it is read, so the map is changed. If
   * nothing is left after the superclass constructor, only the list defaults are set. Otherwise
   * each list key that is missing becomes a new empty list, while missing image, name or amount
   * stay null. Values are cast without checks, so a wrong type throws ClassCastException.
   */
  public SalesItemInReportTemplateValue(final Map<String, Object> map)
  {
    super(map);
    if (map.isEmpty())
    {
      this._setupPropertyDefaults();
      return;
    }
    Object tmp = map.remove("identityImage");
    if (tmp != null) {
      this.m_identityImage = ((PDORef)tmp);
    }
    tmp = map.remove("name");
    if (tmp != null) {
      this.m_name = ((String)tmp);
    }
    tmp = map.remove("overallInfo");
    this.m_overallInfo = ((tmp != null ? this.checkProperty("overallInfo", null, (DataList)tmp) : new DataList()));
    tmp = map.remove("taxInfo");
    this.m_taxInfo = ((tmp != null ? this.checkProperty("taxInfo", null, (DataList)tmp) : new DataList()));
    tmp = map.remove("totalAmount");
    if (tmp != null) {
      this.m_totalAmount = ((Money)tmp);
    }
  }
  
  /**
   * Assigns only when CompareHelper.strictOrLooseEquals reports a difference; null clears the
   * reference.
   */
  public void setIdentityImage(final PDORef<Document> identityImage)
  {
    if (!CompareHelper.strictOrLooseEquals(this.m_identityImage, identityImage, true)) {
      this.m_identityImage = identityImage;
    }
  }
  
  public PDORef<Document> getIdentityImage()
  {
    return this.m_identityImage;
  }
  
  public void setName(final String name)
  {
    if (!CompareHelper.strictOrLooseEquals(this.m_name, name, true)) {
      this.m_name = name;
    }
  }
  
  public String getName()
  {
    return this.m_name;
  }
  
  /**
   * Replaces the list object, not its contents. Null is accepted and then both the getter and
   * serialization treat the property as absent.
   */
  public void setOverallInfo(final DataList<TextPair> overallInfo)
  {
    if (!CompareHelper.strictOrLooseEquals(this.m_overallInfo, overallInfo, true)) {
      this.m_overallInfo = overallInfo;
    }
  }
  
  public DataList<TextPair> getOverallInfo()
  {
    return this.m_overallInfo;
  }
  
  /**
   * Same rule as setOverallInfo: the list object is swapped, and null removes the key from
   * serialized output.
   */
  public void setTaxInfo(final DataList<TextPair> taxInfo)
  {
    if (!CompareHelper.strictOrLooseEquals(this.m_taxInfo, taxInfo, true)) {
      this.m_taxInfo = taxInfo;
    }
  }
  
  public DataList<TextPair> getTaxInfo()
  {
    return this.m_taxInfo;
  }
  
  public void setTotalAmount(final Money totalAmount)
  {
    if (!CompareHelper.strictOrLooseEquals(this.m_totalAmount, totalAmount, true)) {
      this.m_totalAmount = totalAmount;
    }
  }
  
  public Money getTotalAmount()
  {
    return this.m_totalAmount;
  }
  
  protected N4Object _createClone(final int depth)
  {
    return new SalesItemInReportTemplateValue(this, depth);
  }
  
  /**
   * Order is identityImage, name, overallInfo, taxInfo, totalAmount, then superclass properties;
   * null fields are skipped.
   */
  protected void serializeToNFON(final NFONSerializerAPI api) throws IOException
  {
    Object tmp = this.m_identityImage;
    if (tmp != null) {
      api.serializeValue("identityImage", (PDORef)tmp);
    }
    tmp = this.m_name;
    if (tmp != null) {
      api.serializeValue("name", (String)tmp);
    }
    tmp = this.m_overallInfo;
    if (tmp != null) {
      api.serializeValue("overallInfo", (DataList)tmp);
    }
    tmp = this.m_taxInfo;
    if (tmp != null) {
      api.serializeValue("taxInfo", (DataList)tmp);
    }
    tmp = this.m_totalAmount;
    if (tmp != null) {
      api.serializeValue("totalAmount", (Money)tmp);
    }
    super.serializeToNFON(api);
  }
  
  /**
   * The type tag is written before every property that serializeToNFON emits.
   */
  public void toNFON(final NFONSerializerAPI api)
    throws IOException
  {
    api.serializeValue("@type", "n4.ui.templates.sales.reports.SalesItemInReportTemplateValue");
    serializeToNFON(api);
  }
}
