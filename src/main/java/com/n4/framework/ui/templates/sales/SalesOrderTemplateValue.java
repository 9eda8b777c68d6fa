/*
 * Holds the display values of a sales order template in plain fields: mostly strings and Money
 * amounts, plus a list of TextWithIcon references and two enum-typed badge settings. Values arrive
 * through the convenience constructors, a property map, setters or a depth-based clone. They leave
 * through the NFON serializer, which writes each non-null field under the same key string that the
 * map constructor reads. Four fields carry defaults (badge display mode NORMAL, badge status level
 * NONE, an empty references list and variant ID "Generic"), and the copy constructor copies
 * whatever the source holds instead. Setters assign only when CompareHelper reports the new value
 * as different.
 */
package com.n4.framework.ui.templates.sales;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.DataList;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.TemplateValue;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.RibbonAndBadgeCellDisplayMode;
import com.n4.framework.ui.templates.util.TextWithIcon;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.io.Serializable;
import java.util.Map;

/**
 * Extends TemplateValue, whose own state goes through the super constructors and is serialized
 * after this class's fields.
 */
public class SalesOrderTemplateValue extends TemplateValue implements SupportsNFON, Serializable {
  /**
   * Fixed serialization version, so Java serialization of instances does not depend on a computed
   * class fingerprint.
   */
  private static final long serialVersionUID = 20180726113126510L;

  /**
   * These keys are shared by the map constructor and serializeToNFON; renaming one means a map
   * carrying the old key no longer fills that field.
   */
  protected static final String PROPERTY_BADGECONTEXTTEXT = "badgeContextText";
  protected static final String PROPERTY_BADGEDISPLAYMODE = "badgeDisplayMode";
  protected static final String PROPERTY_BADGESTATUSLEVEL = "badgeStatusLevel";
  protected static final String PROPERTY_BADGEVALUETEXT = "badgeValueText";
  protected static final String PROPERTY_CUSTOMERCOMPANYNAME = "customerCompanyName";
  protected static final String PROPERTY_CUSTOMERNAME = "customerName";
  protected static final String PROPERTY_DEVICENAME = "deviceName";
  protected static final String PROPERTY_INVOICEADDRESS = "invoiceAddress";
  protected static final String PROPERTY_LASTSAVEDINFO = "lastSavedInfo";
  protected static final String PROPERTY_LINEITEMS = "lineItems";
  protected static final String PROPERTY_LISTOFSALESTYPES = "listOfSalesTypes";
  protected static final String PROPERTY_MERCHANTNAME = "merchantName";
  protected static final String PROPERTY_ORDERAMOUNT = "orderAmount";
  protected static final String PROPERTY_ORDERDATE = "orderDate";
  protected static final String PROPERTY_ORDERDATEANDTIME = "orderDateAndTime";
  protected static final String PROPERTY_ORDERNUMBER = "orderNumber";
  protected static final String PROPERTY_PAIDAMOUNT = "paidAmount";
  protected static final String PROPERTY_REFERENCES = "references";
  protected static final String PROPERTY_SALESCHANNELNAME = "salesChannelName";
  protected static final String PROPERTY_STAFFMEMBERNAME = "staffMemberName";
  protected static final String PROPERTY_TAGS = "tags";
  protected static final String PROPERTY_UNPAIDAMOUNT = "unpaidAmount";
  protected static final String PROPERTY_VARIANTID = "variantID";
  protected static final String PROPERTY_VOIDAMOUNT = "voidAmount";
  protected static final String PROPERTY_VOIDBY = "voidBy";
  protected static final String PROPERTY_VOIDDATE = "voidDate";
  protected static final String PROPERTY_VOIDEDLINEITEMS = "voidedLineItems";
  protected static final String PROPERTY_VOIDREASON = "voidReason";

  /**
   * Every backing field starts null except the four set in _setupPropertyDefaults.
   */
  @NFON_READ
  private String m_badgeContextText;
  @NFON_READ
  private RibbonAndBadgeCellDisplayMode m_badgeDisplayMode;
  @NFON_READ
  private StatusLevel m_badgeStatusLevel;
  @NFON_READ
  private String m_badgeValueText;
  @NFON_READ
  private String m_customerCompanyName;
  @NFON_READ
  private String m_customerName;
  @NFON_READ
  private String m_deviceName;
  @NFON_READ
  private String m_invoiceAddress;
  @NFON_READ
  private String m_lastSavedInfo;
  @NFON_READ
  private String m_lineItems;
  @NFON_READ
  private String m_listOfSalesTypes;
  @NFON_READ
  private String m_merchantName;
  /**
   * Money amounts are held by reference: the copy constructor and the setters keep the very
   * instance they are given.
   */
  @NFON_READ
  private Money m_orderAmount;
  @NFON_READ
  private String m_orderDate;
  @NFON_READ
  private String m_orderDateAndTime;
  @NFON_READ
  private String m_orderNumber;
  @NFON_READ
  private Money m_paidAmount;
  /**
   * The only collection field, and the only one the copy constructor passes to N4Object.cloneCopy
   * instead of assigning.
   */
  @NFON_READ
  private DataList<TextWithIcon> m_references;
  @NFON_READ
  private String m_salesChannelName;
  @NFON_READ
  private String m_staffMemberName;
  @NFON_READ
  private String m_tags;
  @NFON_READ
  private Money m_unpaidAmount;
  @NFON_READ
  private String m_variantID;
  @NFON_READ
  private Money m_voidAmount;
  @NFON_READ
  private String m_voidBy;
  @NFON_READ
  private String m_voidDate;
  @NFON_READ
  private String m_voidReason;
  @NFON_READ
  private String m_voidedLineItems;

  /**
   * Sets the four defaulted fields; constructors building fresh state call it before applying
   * arguments, so non-null arguments override these defaults, and the map constructor repeats the
   * same defaults inline for absent keys.
   */
  private final void _setupPropertyDefaults() {
    m_badgeDisplayMode = RibbonAndBadgeCellDisplayMode.NORMAL;
    m_badgeStatusLevel = StatusLevel.NONE;
    // A new list on each call, so separately constructed instances never share the default
    // references list.
    m_references = new DataList<>();
    m_variantID = "Generic";
  }

  /**
   * Leaves every field other than the four defaults null.
   */
  public SalesOrderTemplateValue() {
    _setupPropertyDefaults();
  }

  /**
   * Applies only non-null arguments, so a null argument keeps the default (NORMAL mode, empty
   * references) or leaves the field null.
   */
  public SalesOrderTemplateValue(
      RibbonAndBadgeCellDisplayMode badgeDisplayMode,
      String lineItems,
      DataList<TextWithIcon> references,
      String salesChannelName) {
    _setupPropertyDefaults();
    if (badgeDisplayMode != null) {
      // checkProperty gets the key, the default just set and the new value, and its result is what
      // gets stored.
      m_badgeDisplayMode = checkProperty(PROPERTY_BADGEDISPLAYMODE, m_badgeDisplayMode, badgeDisplayMode);
    }
    if (lineItems != null) {
      m_lineItems = checkProperty(PROPERTY_LINEITEMS, m_lineItems, lineItems);
    }
    // The references are appended into this instance's own new list rather than storing the
    // caller's list object.
    if (references != null) {
      m_references.pushAll(references);
    }
    if (salesChannelName != null) {
      m_salesChannelName = checkProperty(PROPERTY_SALESCHANNELNAME, m_salesChannelName, salesChannelName);
    }
  }

  /**
   * Like the four-argument form with the display mode and references left at their defaults; null
   * arguments leave the two fields null.
   */
  public SalesOrderTemplateValue(String lineItems, String salesChannelName) {
    _setupPropertyDefaults();
    if (lineItems != null) {
      m_lineItems = checkProperty(PROPERTY_LINEITEMS, m_lineItems, lineItems);
    }
    if (salesChannelName != null) {
      m_salesChannelName = checkProperty(PROPERTY_SALESCHANNELNAME, m_salesChannelName, salesChannelName);
    }
  }

  /**
   * Backs _createClone and does not reapply defaults: every field takes the source's value as is,
   * nulls included, and scalar, enum and Money fields are the same instances as in other.
   */
  protected SalesOrderTemplateValue(SalesOrderTemplateValue other, int depth) {
    // Base class state is handled first by the TemplateValue constructor with the same depth.
    super(other, depth);
    m_badgeContextText = other.m_badgeContextText;
    m_badgeDisplayMode = other.m_badgeDisplayMode;
    m_badgeStatusLevel = other.m_badgeStatusLevel;
    m_badgeValueText = other.m_badgeValueText;
    m_customerCompanyName = other.m_customerCompanyName;
    m_customerName = other.m_customerName;
    m_deviceName = other.m_deviceName;
    m_invoiceAddress = other.m_invoiceAddress;
    m_lastSavedInfo = other.m_lastSavedInfo;
    m_lineItems = other.m_lineItems;
    m_listOfSalesTypes = other.m_listOfSalesTypes;
    m_merchantName = other.m_merchantName;
    m_orderAmount = other.m_orderAmount;
    m_orderDate = other.m_orderDate;
    m_orderDateAndTime = other.m_orderDateAndTime;
    m_orderNumber = other.m_orderNumber;
    m_paidAmount = other.m_paidAmount;
    // Only the references list is passed through N4Object.cloneCopy together with depth.
    m_references = N4Object.cloneCopy(other.m_references, depth);
    m_salesChannelName = other.m_salesChannelName;
    m_staffMemberName = other.m_staffMemberName;
    m_tags = other.m_tags;
    m_unpaidAmount = other.m_unpaidAmount;
    m_variantID = other.m_variantID;
    m_voidAmount = other.m_voidAmount;
    m_voidBy = other.m_voidBy;
    m_voidDate = other.m_voidDate;
    m_voidReason = other.m_voidReason;
    m_voidedLineItems = other.m_voidedLineItems;
  }

  /**
   * Reads properties by removing each key from the map, so afterward the caller's map no longer
   * holds any key listed here. A key mapped to null counts as missing. Example: a map holding only
   * orderNumber "A-1" gives orderNumber "A-1", mode NORMAL, level NONE, an empty references list,
   * variant "Generic" and null elsewhere.
   */
  public SalesOrderTemplateValue(Map<String, Object> map) {
    // The base constructor runs before this class removes any entries.
    super(map);
    // An empty map gives the same state as the no-argument constructor; the shortcut only skips
    // the lookups, since each would miss and the else branches would set the same four defaults.
    if (map.isEmpty()) {
      _setupPropertyDefaults();
      return;
    }
    Object value;
    value = map.remove(PROPERTY_BADGECONTEXTTEXT);
    if (value != null) {
      // Values are cast directly: a value of another type throws ClassCastException and the
      // constructor fails, while keys already removed stay removed from the map.
      m_badgeContextText = (String) value;
    }
    // A missing display mode falls back to NORMAL, matching _setupPropertyDefaults, which this
    // path never calls.
    value = map.remove(PROPERTY_BADGEDISPLAYMODE);
    if (value != null) {
      m_badgeDisplayMode = (RibbonAndBadgeCellDisplayMode) value;
    } else {
      m_badgeDisplayMode = RibbonAndBadgeCellDisplayMode.NORMAL;
    }
    // A missing status level falls back to NONE.
    value = map.remove(PROPERTY_BADGESTATUSLEVEL);
    if (value != null) {
      m_badgeStatusLevel = (StatusLevel) value;
    } else {
      m_badgeStatusLevel = StatusLevel.NONE;
    }
    value = map.remove(PROPERTY_BADGEVALUETEXT);
    if (value != null) {
      m_badgeValueText = (String) value;
    }
    value = map.remove(PROPERTY_CUSTOMERCOMPANYNAME);
    if (value != null) {
      m_customerCompanyName = (String) value;
    }
    value = map.remove(PROPERTY_CUSTOMERNAME);
    if (value != null) {
      m_customerName = (String) value;
    }
    value = map.remove(PROPERTY_DEVICENAME);
    if (value != null) {
      m_deviceName = (String) value;
    }
    value = map.remove(PROPERTY_INVOICEADDRESS);
    if (value != null) {
      m_invoiceAddress = (String) value;
    }
    value = map.remove(PROPERTY_LASTSAVEDINFO);
    if (value != null) {
      m_lastSavedInfo = (String) value;
    }
    value = map.remove(PROPERTY_LINEITEMS);
    if (value != null) {
      m_lineItems = (String) value;
    }
    value = map.remove(PROPERTY_LISTOFSALESTYPES);
    if (value != null) {
      m_listOfSalesTypes = (String) value;
    }
    value = map.remove(PROPERTY_MERCHANTNAME);
    if (value != null) {
      m_merchantName = (String) value;
    }
    value = map.remove(PROPERTY_ORDERAMOUNT);
    if (value != null) {
      m_orderAmount = (Money) value;
    }
    value = map.remove(PROPERTY_ORDERDATE);
    if (value != null) {
      m_orderDate = (String) value;
    }
    value = map.remove(PROPERTY_ORDERDATEANDTIME);
    if (value != null) {
      m_orderDateAndTime = (String) value;
    }
    value = map.remove(PROPERTY_ORDERNUMBER);
    if (value != null) {
      m_orderNumber = (String) value;
    }
    value = map.remove(PROPERTY_PAIDAMOUNT);
    if (value != null) {
      m_paidAmount = (Money) value;
    }
    // References go through checkProperty with null as the old value; the cast to the raw DataList
    // is unchecked, so element types are not verified here.
    value = map.remove(PROPERTY_REFERENCES);
    if (value != null) {
      m_references = checkProperty(PROPERTY_REFERENCES, null, (DataList) value);
    } else {
      // Without the key a new empty list is used, so the field is non-null after every constructor
      // except possibly the copy constructor.
      m_references = new DataList<>();
    }
    value = map.remove(PROPERTY_SALESCHANNELNAME);
    if (value != null) {
      m_salesChannelName = (String) value;
    }
    value = map.remove(PROPERTY_STAFFMEMBERNAME);
    if (value != null) {
      m_staffMemberName = (String) value;
    }
    value = map.remove(PROPERTY_TAGS);
    if (value != null) {
      m_tags = (String) value;
    }
    value = map.remove(PROPERTY_UNPAIDAMOUNT);
    if (value != null) {
      m_unpaidAmount = (Money) value;
    }
    // A missing variant ID falls back to "Generic".
    value = map.remove(PROPERTY_VARIANTID);
    if (value != null) {
      m_variantID = (String) value;
    } else {
      m_variantID = "Generic";
    }
    value = map.remove(PROPERTY_VOIDAMOUNT);
    if (value != null) {
      m_voidAmount = (Money) value;
    }
    value = map.remove(PROPERTY_VOIDBY);
    if (value != null) {
      m_voidBy = (String) value;
    }
    value = map.remove(PROPERTY_VOIDDATE);
    if (value != null) {
      m_voidDate = (String) value;
    }
    value = map.remove(PROPERTY_VOIDREASON);
    if (value != null) {
      m_voidReason = (String) value;
    }
    value = map.remove(PROPERTY_VOIDEDLINEITEMS);
    if (value != null) {
      m_voidedLineItems = (String) value;
    }
  }

  /**
   * Like every setter below, this assigns only when CompareHelper.strictOrLooseEquals, called with
   * its flag set to true, reports a difference; an equal value leaves the current instance in
   * place.
   */
  public void setBadgeContextText(String badgeContextText) {
    if (!CompareHelper.strictOrLooseEquals(m_badgeContextText, badgeContextText, true)) {
      m_badgeContextText = badgeContextText;
    }
  }

  public String getBadgeContextText() {
    return m_badgeContextText;
  }

  /**
   * If null ends up stored here, serializeToNFON omits the key and the map constructor turns the
   * absent key back into NORMAL, so null does not survive that round trip.
   */
  public void setBadgeDisplayMode(RibbonAndBadgeCellDisplayMode badgeDisplayMode) {
    if (!CompareHelper.strictOrLooseEquals(m_badgeDisplayMode, badgeDisplayMode, true)) {
      m_badgeDisplayMode = badgeDisplayMode;
    }
  }

  public RibbonAndBadgeCellDisplayMode getBadgeDisplayMode() {
    return m_badgeDisplayMode;
  }

  /**
   * The same round trip turns a stored null back into NONE.
   */
  public void setBadgeStatusLevel(StatusLevel badgeStatusLevel) {
    if (!CompareHelper.strictOrLooseEquals(m_badgeStatusLevel, badgeStatusLevel, true)) {
      m_badgeStatusLevel = badgeStatusLevel;
    }
  }

  public StatusLevel getBadgeStatusLevel() {
    return m_badgeStatusLevel;
  }

  public void setBadgeValueText(String badgeValueText) {
    if (!CompareHelper.strictOrLooseEquals(m_badgeValueText, badgeValueText, true)) {
      m_badgeValueText = badgeValueText;
    }
  }

  public String getBadgeValueText() {
    return m_badgeValueText;
  }

  public void setCustomerCompanyName(String customerCompanyName) {
    if (!CompareHelper.strictOrLooseEquals(m_customerCompanyName, customerCompanyName, true)) {
      m_customerCompanyName = customerCompanyName;
    }
  }

  public String getCustomerCompanyName() {
    return m_customerCompanyName;
  }

  public void setCustomerName(String customerName) {
    if (!CompareHelper.strictOrLooseEquals(m_customerName, customerName, true)) {
      m_customerName = customerName;
    }
  }

  public String getCustomerName() {
    return m_customerName;
  }

  public void setDeviceName(String deviceName) {
    if (!CompareHelper.strictOrLooseEquals(m_deviceName, deviceName, true)) {
      m_deviceName = deviceName;
    }
  }

  public String getDeviceName() {
    return m_deviceName;
  }

  public void setInvoiceAddress(String invoiceAddress) {
    if (!CompareHelper.strictOrLooseEquals(m_invoiceAddress, invoiceAddress, true)) {
      m_invoiceAddress = invoiceAddress;
    }
  }

  public String getInvoiceAddress() {
    return m_invoiceAddress;
  }

  public void setLastSavedInfo(String lastSavedInfo) {
    if (!CompareHelper.strictOrLooseEquals(m_lastSavedInfo, lastSavedInfo, true)) {
      m_lastSavedInfo = lastSavedInfo;
    }
  }

  public String getLastSavedInfo() {
    return m_lastSavedInfo;
  }

  public void setLineItems(String lineItems) {
    if (!CompareHelper.strictOrLooseEquals(m_lineItems, lineItems, true)) {
      m_lineItems = lineItems;
    }
  }

  public String getLineItems() {
    return m_lineItems;
  }

  public void setListOfSalesTypes(String listOfSalesTypes) {
    if (!CompareHelper.strictOrLooseEquals(m_listOfSalesTypes, listOfSalesTypes, true)) {
      m_listOfSalesTypes = listOfSalesTypes;
    }
  }

  public String getListOfSalesTypes() {
    return m_listOfSalesTypes;
  }

  public void setMerchantName(String merchantName) {
    if (!CompareHelper.strictOrLooseEquals(m_merchantName, merchantName, true)) {
      m_merchantName = merchantName;
    }
  }

  public String getMerchantName() {
    return m_merchantName;
  }

  /**
   * Keeps the caller's Money instance itself; any later change made to that instance shows here
   * too.
   */
  public void setOrderAmount(Money orderAmount) {
    if (!CompareHelper.strictOrLooseEquals(m_orderAmount, orderAmount, true)) {
      m_orderAmount = orderAmount;
    }
  }

  public Money getOrderAmount() {
    return m_orderAmount;
  }

  public void setOrderDate(String orderDate) {
    if (!CompareHelper.strictOrLooseEquals(m_orderDate, orderDate, true)) {
      m_orderDate = orderDate;
    }
  }

  public String getOrderDate() {
    return m_orderDate;
  }

  public void setOrderDateAndTime(String orderDateAndTime) {
    if (!CompareHelper.strictOrLooseEquals(m_orderDateAndTime, orderDateAndTime, true)) {
      m_orderDateAndTime = orderDateAndTime;
    }
  }

  public String getOrderDateAndTime() {
    return m_orderDateAndTime;
  }

  public void setOrderNumber(String orderNumber) {
    if (!CompareHelper.strictOrLooseEquals(m_orderNumber, orderNumber, true)) {
      m_orderNumber = orderNumber;
    }
  }

  public String getOrderNumber() {
    return m_orderNumber;
  }

  public void setPaidAmount(Money paidAmount) {
    if (!CompareHelper.strictOrLooseEquals(m_paidAmount, paidAmount, true)) {
      m_paidAmount = paidAmount;
    }
  }

  public Money getPaidAmount() {
    return m_paidAmount;
  }

  /**
   * Stores the caller's list object itself, unlike the four-argument constructor, which appends
   * into its own list.
   */
  public void setReferences(DataList<TextWithIcon> references) {
    if (!CompareHelper.strictOrLooseEquals(m_references, references, true)) {
      m_references = references;
    }
  }

  /**
   * Returns the live list, so changes made through it show up in later serialization of this
   * object.
   */
  public DataList<TextWithIcon> getReferences() {
    return m_references;
  }

  public void setSalesChannelName(String salesChannelName) {
    if (!CompareHelper.strictOrLooseEquals(m_salesChannelName, salesChannelName, true)) {
      m_salesChannelName = salesChannelName;
    }
  }

  public String getSalesChannelName() {
    return m_salesChannelName;
  }

  public void setStaffMemberName(String staffMemberName) {
    if (!CompareHelper.strictOrLooseEquals(m_staffMemberName, staffMemberName, true)) {
      m_staffMemberName = staffMemberName;
    }
  }

  public String getStaffMemberName() {
    return m_staffMemberName;
  }

  public void setTags(String tags) {
    if (!CompareHelper.strictOrLooseEquals(m_tags, tags, true)) {
      m_tags = tags;
    }
  }

  public String getTags() {
    return m_tags;
  }

  public void setUnpaidAmount(Money unpaidAmount) {
    if (!CompareHelper.strictOrLooseEquals(m_unpaidAmount, unpaidAmount, true)) {
      m_unpaidAmount = unpaidAmount;
    }
  }

  public Money getUnpaidAmount() {
    return m_unpaidAmount;
  }

  /**
   * If null is stored, the key is dropped from serialization and the map constructor reads back
   * "Generic".
   */
  public void setVariantID(String variantID) {
    if (!CompareHelper.strictOrLooseEquals(m_variantID, variantID, true)) {
      m_variantID = variantID;
    }
  }

  public String getVariantID() {
    return m_variantID;
  }

  public void setVoidAmount(Money voidAmount) {
    if (!CompareHelper.strictOrLooseEquals(m_voidAmount, voidAmount, true)) {
      m_voidAmount = voidAmount;
    }
  }

  public Money getVoidAmount() {
    return m_voidAmount;
  }

  public void setVoidBy(String voidBy) {
    if (!CompareHelper.strictOrLooseEquals(m_voidBy, voidBy, true)) {
      m_voidBy = voidBy;
    }
  }

  public String getVoidBy() {
    return m_voidBy;
  }

  public void setVoidDate(String voidDate) {
    if (!CompareHelper.strictOrLooseEquals(m_voidDate, voidDate, true)) {
      m_voidDate = voidDate;
    }
  }

  public String getVoidDate() {
    return m_voidDate;
  }

  public void setVoidReason(String voidReason) {
    if (!CompareHelper.strictOrLooseEquals(m_voidReason, voidReason, true)) {
      m_voidReason = voidReason;
    }
  }

  public String getVoidReason() {
    return m_voidReason;
  }

  public void setVoidedLineItems(String voidedLineItems) {
    if (!CompareHelper.strictOrLooseEquals(m_voidedLineItems, voidedLineItems, true)) {
      m_voidedLineItems = voidedLineItems;
    }
  }

  public String getVoidedLineItems() {
    return m_voidedLineItems;
  }

  /**
   * Delegates to the copy constructor with the same depth, so the references list is the only
   * field handed to cloneCopy.
   */
  @Override
  protected N4Object _createClone(int depth) {
    return new SalesOrderTemplateValue(this, depth);
  }

  /**
   * Writes each non-null field under its key, in the same order the map constructor reads them,
   * then the base class values. Example: new SalesOrderTemplateValue("x", null) writes
   * badgeDisplayMode, badgeStatusLevel, lineItems, references and variantID, and nothing for
   * salesChannelName.
   */
  @Override
  protected void serializeToNFON(SupportsNFON.NFONSerializerAPI api) throws IOException {
    if (m_badgeContextText != null) {
      api.serializeValue(PROPERTY_BADGECONTEXTTEXT, m_badgeContextText);
    }
    if (m_badgeDisplayMode != null) {
      api.serializeValue(PROPERTY_BADGEDISPLAYMODE, m_badgeDisplayMode);
    }
    if (m_badgeStatusLevel != null) {
      api.serializeValue(PROPERTY_BADGESTATUSLEVEL, m_badgeStatusLevel);
    }
    if (m_badgeValueText != null) {
      api.serializeValue(PROPERTY_BADGEVALUETEXT, m_badgeValueText);
    }
    if (m_customerCompanyName != null) {
      api.serializeValue(PROPERTY_CUSTOMERCOMPANYNAME, m_customerCompanyName);
    }
    if (m_customerName != null) {
      api.serializeValue(PROPERTY_CUSTOMERNAME, m_customerName);
    }
    if (m_deviceName != null) {
      api.serializeValue(PROPERTY_DEVICENAME, m_deviceName);
    }
    if (m_invoiceAddress != null) {
      api.serializeValue(PROPERTY_INVOICEADDRESS, m_invoiceAddress);
    }
    if (m_lastSavedInfo != null) {
      api.serializeValue(PROPERTY_LASTSAVEDINFO, m_lastSavedInfo);
    }
    if (m_lineItems != null) {
      api.serializeValue(PROPERTY_LINEITEMS, m_lineItems);
    }
    if (m_listOfSalesTypes != null) {
      api.serializeValue(PROPERTY_LISTOFSALESTYPES, m_listOfSalesTypes);
    }
    if (m_merchantName != null) {
      api.serializeValue(PROPERTY_MERCHANTNAME, m_merchantName);
    }
    if (m_orderAmount != null) {
      api.serializeValue(PROPERTY_ORDERAMOUNT, m_orderAmount);
    }
    if (m_orderDate != null) {
      api.serializeValue(PROPERTY_ORDERDATE, m_orderDate);
    }
    if (m_orderDateAndTime != null) {
      api.serializeValue(PROPERTY_ORDERDATEANDTIME, m_orderDateAndTime);
    }
    if (m_orderNumber != null) {
      api.serializeValue(PROPERTY_ORDERNUMBER, m_orderNumber);
    }
    if (m_paidAmount != null) {
      api.serializeValue(PROPERTY_PAIDAMOUNT, m_paidAmount);
    }
    // An empty references list is still written, because only null is skipped.
    if (m_references != null) {
      api.serializeValue(PROPERTY_REFERENCES, m_references);
    }
    if (m_salesChannelName != null) {
      api.serializeValue(PROPERTY_SALESCHANNELNAME, m_salesChannelName);
    }
    if (m_staffMemberName != null) {
      api.serializeValue(PROPERTY_STAFFMEMBERNAME, m_staffMemberName);
    }
    if (m_tags != null) {
      api.serializeValue(PROPERTY_TAGS, m_tags);
    }
    if (m_unpaidAmount != null) {
      api.serializeValue(PROPERTY_UNPAIDAMOUNT, m_unpaidAmount);
    }
    if (m_variantID != null) {
      api.serializeValue(PROPERTY_VARIANTID, m_variantID);
    }
    if (m_voidAmount != null) {
      api.serializeValue(PROPERTY_VOIDAMOUNT, m_voidAmount);
    }
    if (m_voidBy != null) {
      api.serializeValue(PROPERTY_VOIDBY, m_voidBy);
    }
    if (m_voidDate != null) {
      api.serializeValue(PROPERTY_VOIDDATE, m_voidDate);
    }
    if (m_voidReason != null) {
      api.serializeValue(PROPERTY_VOIDREASON, m_voidReason);
    }
    if (m_voidedLineItems != null) {
      api.serializeValue(PROPERTY_VOIDEDLINEITEMS, m_voidedLineItems);
    }
    // Base class values come last, after all of this class's properties.
    super.serializeToNFON(api);
  }

  @Override
  public void toNFON(SupportsNFON.NFONSerializerAPI api) throws IOException {
    api.serializeValue("@type", "n4.ui.templates.sales.SalesOrderTemplateValue");
    serializeToNFON(api);
  }
}
