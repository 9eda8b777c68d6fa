/*
 * Holds one sales category row for a report template (a name, a list of tax text pairs and a total
 * amount) and lets it be built, cloned and written out as NFON. Instances come from the argument
 * constructors, from a property map whose known keys are consumed, or from _createClone at a given
 * depth. toNFON writes the type tag, then serializeToNFON writes each non-null property ahead of
 * the superclass ones. The tax list is the only field with a default, so every constructor leaves
 * it as a list, possibly empty.
 */
package com.n4.framework.ui.templates.sales.reports;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.DataList;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.TemplateValue;
import com.n4.framework.model.common.Money;
import com.n4.framework.ui.templates.util.TextPair;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.io.Serializable;
import java.util.Map;

public class SalesCategoryInReportTemplateValue extends TemplateValue implements SupportsNFON, Serializable
{
  private static final long serialVersionUID = 20180404104024538L;
  protected static final String PROPERTY_NAME = "name";
  protected static final String PROPERTY_TAXINFO = "taxInfo";
  protected static final String PROPERTY_TOTALAMOUNT = "totalAmount";
  @NFON_READ
  private String m_name;
  @NFON_READ
  private DataList<TextPair> m_taxInfo;
  @NFON_READ
  private Money m_totalAmount;
  
  /**
   * Must run before the argument constructors call pushAll, which needs an existing list to append
   * into.
   */
  private final void _setupPropertyDefaults()
  {
    m_taxInfo = new DataList<TextPair>();
  }
  
  public SalesCategoryInReportTemplateValue()
  {
    this._setupPropertyDefaults();
  }
  
  /**
   * Null arguments are skipped, leaving name and amount null and the tax list empty. A non-null
   * taxInfo has its elements appended to the freshly created list, so the instance never holds the
   * caller's list object.
   */
  public SalesCategoryInReportTemplateValue(final String name, final DataList<TextPair> taxInfo, final Money totalAmount)
  {
    this._setupPropertyDefaults();
    if (name != null) {
      this.m_name = this.checkProperty("name", this.m_name, name);
    }
    if (taxInfo != null) {
      this.m_taxInfo.pushAll(taxInfo);
    }
    if (totalAmount != null) {
      this.m_totalAmount = this.checkProperty("totalAmount", this.m_totalAmount, totalAmount);
    }
  }
  
  public SalesCategoryInReportTemplateValue(final String name, final Money totalAmount)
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
   * Used by _createClone. Name and amount are shared by reference, while the tax list goes through
   * N4Object.cloneCopy with the same depth.
   */
  protected SalesCategoryInReportTemplateValue(final SalesCategoryInReportTemplateValue value, final int depth)
  {
    super(value, depth);
    this.m_name = value.m_name;
    this.m_taxInfo = ((DataList)N4Object.cloneCopy(value.m_taxInfo, depth));
    this.m_totalAmount = value.m_totalAmount;
  }
  
  /**
   * Each known key is removed from the caller's map as it is read, so the map is changed. If the
   * map is empty once the superclass constructor has run, only defaults are set. Otherwise a
   * missing taxInfo still yields a new empty list, while a missing name or amount stays null. A
   * value of the wrong type throws ClassCastException at its cast.
   */
  public SalesCategoryInReportTemplateValue(final Map<String, Object> map)
  {
    super(map);
    if (map.isEmpty())
    {
      this._setupPropertyDefaults();
      return;
    }
    Object tmp = map.remove("name");
    if (tmp != null) {
      this.m_name = ((String)tmp);
    }
    tmp = map.remove("taxInfo");
    this.m_taxInfo = ((tmp != null ? this.checkProperty("taxInfo", null, (DataList)tmp) : new DataList()));
    tmp = map.remove("totalAmount");
    if (tmp != null) {
      this.m_totalAmount = ((Money)tmp);
    }
  }
  
  /**
   * Assigns only when CompareHelper.strictOrLooseEquals reports a difference; passing null clears
   * the name.
   */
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
   * Replaces the list object itself, not its contents, and accepts null, after which getTaxInfo
   * returns null and serialization skips the key.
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
    return new SalesCategoryInReportTemplateValue(this, depth);
  }
  
  /**
   * Writes name, taxInfo and totalAmount in that order, then the superclass properties; a null
   * field produces no entry.
   */
  protected void serializeToNFON(final NFONSerializerAPI api) throws IOException
  {
    Object tmp = this.m_name;
    if (tmp != null) {
      api.serializeValue("name", (String)tmp);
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
  
  public void toNFON(final NFONSerializerAPI api)
    throws IOException
  {
    api.serializeValue("@type", "n4.ui.templates.sales.reports.SalesCategoryInReportTemplateValue");
    serializeToNFON(api);
  }
}
