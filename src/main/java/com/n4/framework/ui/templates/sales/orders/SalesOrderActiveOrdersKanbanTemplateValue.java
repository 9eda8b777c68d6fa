/*
 * Holds the values shown on a kanban card for an active sales order: order number, sales channel,
 * customer, badge state, two fulfillment info and time entries, paid and unpaid amounts, and a
 * variant ID. Each value sits in a private field paired with a string key constant, and those keys
 * link the map-reading constructor to serializeToNFON, which writes the values back out. Instances
 * come from the default and convenience constructors (which apply _setupPropertyDefaults), from a
 * property map, or from _createClone through the protected copy constructor. Output starts at
 * toNFON, which writes a type tag, then this class's non-null properties, then the superclass's.
 */
package com.n4.framework.ui.templates.sales.orders;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.N4Object;

import java.io.IOException;
import java.util.Map;

public class SalesOrderActiveOrdersKanbanTemplateValue extends com.n4.framework.model.TemplateValue implements com.n4.framework.model.SupportsNFON, java.io.Serializable {
  /**
   * Property keys shared by the map constructor and serializeToNFON; a key written by one must be
   * spelled the same in the other, or the value is silently dropped on a round trip.
   */
  protected static final String PROPERTY_ADDITIONALFULFILLMENTSUMMARY = "additionalFulfillmentSummary";
  protected static final String PROPERTY_BADGECONTEXTTEXT = "badgeContextText";
  protected static final String PROPERTY_BADGEDISPLAYMODE = "badgeDisplayMode";
  protected static final String PROPERTY_BADGESTATUSLEVEL = "badgeStatusLevel";
  protected static final String PROPERTY_BADGEVALUETEXT = "badgeValueText";
  protected static final String PROPERTY_CUSTOMERNAME = "customerName";
  protected static final String PROPERTY_FULFILLMENTINFO1 = "fulfillmentInfo1";
  protected static final String PROPERTY_FULFILLMENTINFO2 = "fulfillmentInfo2";
  protected static final String PROPERTY_FULFILLMENTTIME1 = "fulfillmentTime1";
  protected static final String PROPERTY_FULFILLMENTTIME2 = "fulfillmentTime2";
  protected static final String PROPERTY_ORDERNUMBER = "orderNumber";
  protected static final String PROPERTY_PAIDAMOUNT = "paidAmount";
  protected static final String PROPERTY_SALESCHANNELNAME = "salesChannelName";
  protected static final String PROPERTY_UNPAIDAMOUNT = "unpaidAmount";
  protected static final String PROPERTY_VARIANTID = "variantID";
  /**
   * Fixed version number for standard Java serialization; changing it makes previously serialized
   * instances unreadable by this class.
   */
  private static final long serialVersionUID = 20200331191026473L;
  /**
   * One of three fields with a non-null default (NORMAL), set by _setupPropertyDefaults and
   * restored by the map constructor when its key is absent.
   */
  @NFON_READ
  private com.n4.framework.ui.templates.RibbonAndBadgeCellDisplayMode
      m_badgeDisplayMode;
  @NFON_READ
  private com.n4.framework.model.common.StatusLevel m_badgeStatusLevel;
  @NFON_READ
  private String m_orderNumber;
  @NFON_READ
  private String m_salesChannelName;
  @NFON_READ
  private com.n4.framework.ui.templates.util.TextPair
      m_additionalFulfillmentSummary;
  @NFON_READ
  private String m_badgeContextText;
  @NFON_READ
  private String m_badgeValueText;
  @NFON_READ
  private String m_customerName;
  @NFON_READ
  private com.n4.framework.ui.templates.util.TextPairWithIcon
      m_fulfillmentInfo1;
  @NFON_READ
  private com.n4.framework.ui.templates.util.TextPairWithIcon
      m_fulfillmentInfo2;
  /**
   * The two fulfillment time entries and the two info entries are nested template objects, so the
   * copy constructor passes them through cloneCopy instead of sharing the reference.
   */
  @NFON_READ
  private com.n4.framework.ui.templates.util.TextWithStatusLevel
      m_fulfillmentTime1;
  @NFON_READ
  private com.n4.framework.ui.templates.util.TextWithStatusLevel
      m_fulfillmentTime2;
  @NFON_READ
  private com.n4.framework.model.common.Money m_paidAmount;
  @NFON_READ
  private com.n4.framework.model.common.Money m_unpaidAmount;
  /**
   * Defaults to "Generic" both in _setupPropertyDefaults and in the map constructor's else branch;
   * the two literals must stay equal.
   */
  @NFON_READ
  private String m_variantID;

  /**
   * Sets only the badge display mode, badge status level and variant ID; every other field stays
   * null until set. The map constructor repeats these same three values in its else branches, so a
   * change here must be made there too.
   */
  private final void _setupPropertyDefaults() {
    m_badgeDisplayMode
        = com.n4.framework.ui.templates.RibbonAndBadgeCellDisplayMode.NORMAL;
    m_badgeStatusLevel = com.n4.framework.model.common.StatusLevel.NONE;
    m_variantID = "Generic";
  }

  /**
   * Leaves the object holding just the three defaults; order number, channel name and all other
   * fields are null.
   */
  public SalesOrderActiveOrdersKanbanTemplateValue() {
    _setupPropertyDefaults();
  }

  /**
   * Applies the defaults first so that a null argument leaves the default in place; for example,
   * passing null for the status level keeps NONE rather than storing null.
   */
  public SalesOrderActiveOrdersKanbanTemplateValue(com.n4.framework.ui.templates.RibbonAndBadgeCellDisplayMode
                                                       _badgeDisplayMode_,
                                                   com.n4.framework.model.common.StatusLevel
                                                       _badgeStatusLevel_,
                                                   String _orderNumber_,
                                                   String _salesChannelName_) {
    _setupPropertyDefaults();
    // Each non-null argument goes through the inherited checkProperty with the key, the current
    // field value and the argument, and the field receives whatever it returns.
    if (_badgeDisplayMode_ != null) {
      m_badgeDisplayMode
          = 
              checkProperty(PROPERTY_BADGEDISPLAYMODE, m_badgeDisplayMode,
                            _badgeDisplayMode_);
    }
    if (_badgeStatusLevel_ != null) {
      m_badgeStatusLevel
          = 
              checkProperty(PROPERTY_BADGESTATUSLEVEL, m_badgeStatusLevel,
                            _badgeStatusLevel_);
    }
    if (_orderNumber_ != null) {
      m_orderNumber
          = checkProperty(PROPERTY_ORDERNUMBER, m_orderNumber,
                                   _orderNumber_);
    }
    if (_salesChannelName_ != null) {
      m_salesChannelName
          = checkProperty(PROPERTY_SALESCHANNELNAME,
                                   m_salesChannelName, _salesChannelName_);
    }
  }

  /**
   * Same as the four-argument constructor but keeps the default badge mode and status level; a
   * null order number or channel name leaves that field null.
   */
  public SalesOrderActiveOrdersKanbanTemplateValue(String _orderNumber_,
                                                   String _salesChannelName_) {
    _setupPropertyDefaults();
    if (_orderNumber_ != null) {
      m_orderNumber
          = checkProperty(PROPERTY_ORDERNUMBER, m_orderNumber,
                                   _orderNumber_);
    }
    if (_salesChannelName_ != null) {
      m_salesChannelName
          = checkProperty(PROPERTY_SALESCHANNELNAME,
                                   m_salesChannelName, _salesChannelName_);
    }
  }

  /**
   * Does not call _setupPropertyDefaults: every field, including the three defaulted ones, is
   * taken from src, so a null badge mode on the source stays null on the copy.
   */
  protected SalesOrderActiveOrdersKanbanTemplateValue(SalesOrderActiveOrdersKanbanTemplateValue src,
                                                      int cloneMode) {
    super(src, cloneMode);
    // Nested template values are copied with cloneCopy using the caller's cloneMode, while
    // strings, enum constants and Money amounts are assigned by reference.
    m_additionalFulfillmentSummary
        = 
            com.n4.framework.model.N4Object.cloneCopy(src.m_additionalFulfillmentSummary,
                                                      cloneMode);
    m_badgeContextText = src.m_badgeContextText;
    m_badgeDisplayMode = src.m_badgeDisplayMode;
    m_badgeStatusLevel = src.m_badgeStatusLevel;
    m_badgeValueText = src.m_badgeValueText;
    m_customerName = src.m_customerName;
    m_fulfillmentInfo1
        = 
            com.n4.framework.model.N4Object.cloneCopy(src.m_fulfillmentInfo1,
                                                      cloneMode);
    m_fulfillmentInfo2
        = 
            com.n4.framework.model.N4Object.cloneCopy(src.m_fulfillmentInfo2,
                                                      cloneMode);
    m_fulfillmentTime1
        = 
            com.n4.framework.model.N4Object.cloneCopy(src.m_fulfillmentTime1,
                                                      cloneMode);
    m_fulfillmentTime2
        = 
            com.n4.framework.model.N4Object.cloneCopy(src.m_fulfillmentTime2,
                                                      cloneMode);
    m_orderNumber = src.m_orderNumber;
    m_paidAmount = src.m_paidAmount;
    m_salesChannelName = src.m_salesChannelName;
    m_unpaidAmount = src.m_unpaidAmount;
    m_variantID = src.m_variantID;
  }

  /**
   * Reads properties out of the map after the superclass constructor has processed it. Each key is
   * removed as it is read, so the map must be mutable (Map.remove on an unmodifiable map throws
   * UnsupportedOperationException) and afterwards holds only keys this class did not claim.
   */
  public SalesOrderActiveOrdersKanbanTemplateValue(final Map<String, Object>
                                                       nfonDeserializerAPI) {
    super(nfonDeserializerAPI);
    {
      // An empty map yields a default object; otherwise the defaults are not applied up front, and
      // only the three else branches below supply them for missing keys.
      if (nfonDeserializerAPI.isEmpty()) {
        _setupPropertyDefaults();
        return;

      }
    }
    {
      // Each value is cast straight to the field type, so a value of the wrong type throws
      // ClassCastException; a missing or null value leaves the field null. Example: a map holding
      // only orderNumber "A-17" gives orderNumber "A-17", NORMAL, NONE, "Generic", and nulls
      // elsewhere.
      final Object value =
        nfonDeserializerAPI.remove(PROPERTY_ADDITIONALFULFILLMENTSUMMARY);
      if (value != null) {
        m_additionalFulfillmentSummary
            = (com.n4.framework.ui.templates.util.TextPair) value;
      }
    }
    {
      final Object value =
        nfonDeserializerAPI.remove(PROPERTY_BADGECONTEXTTEXT);
      if (value != null) {
        m_badgeContextText = (String) value;
      }
    }
    {
      // Missing or null badge mode falls back to NORMAL, so a null written out by serializeToNFON
      // (which skips it) reads back as NORMAL.
      final Object value =
        nfonDeserializerAPI.remove(PROPERTY_BADGEDISPLAYMODE);
      if (value != null) {
        m_badgeDisplayMode
            = (com.n4.framework.ui.templates.RibbonAndBadgeCellDisplayMode) value;
      }
      else {
        m_badgeDisplayMode
            = com.n4.framework.ui.templates.RibbonAndBadgeCellDisplayMode.NORMAL;
      }
    }
    {
      // Same fallback as the display mode: an absent status level becomes NONE.
      final Object value =
        nfonDeserializerAPI.remove(PROPERTY_BADGESTATUSLEVEL);
      if (value != null) {
        m_badgeStatusLevel = (com.n4.framework.model.common.StatusLevel) value;
      }
      else {
        m_badgeStatusLevel = com.n4.framework.model.common.StatusLevel.NONE;
      }
    }
    {
      final Object value =
        nfonDeserializerAPI.remove(PROPERTY_BADGEVALUETEXT);
      if (value != null) {
        m_badgeValueText = (String) value;
      }
    }
    {
      final Object value = nfonDeserializerAPI.remove(PROPERTY_CUSTOMERNAME);
      if (value != null) {
        m_customerName = (String) value;
      }
    }
    {
      final Object value =
        nfonDeserializerAPI.remove(PROPERTY_FULFILLMENTINFO1);
      if (value != null) {
        m_fulfillmentInfo1
            = (com.n4.framework.ui.templates.util.TextPairWithIcon) value;
      }
    }
    {
      final Object value =
        nfonDeserializerAPI.remove(PROPERTY_FULFILLMENTINFO2);
      if (value != null) {
        m_fulfillmentInfo2
            = (com.n4.framework.ui.templates.util.TextPairWithIcon) value;
      }
    }
    {
      final Object value =
        nfonDeserializerAPI.remove(PROPERTY_FULFILLMENTTIME1);
      if (value != null) {
        m_fulfillmentTime1
            = (com.n4.framework.ui.templates.util.TextWithStatusLevel) value;
      }
    }
    {
      final Object value =
        nfonDeserializerAPI.remove(PROPERTY_FULFILLMENTTIME2);
      if (value != null) {
        m_fulfillmentTime2
            = (com.n4.framework.ui.templates.util.TextWithStatusLevel) value;
      }
    }
    {
      final Object value =
        nfonDeserializerAPI.remove(PROPERTY_ORDERNUMBER);
      if (value != null) {
        m_orderNumber = (String) value;
      }
    }
    {
      final Object value = nfonDeserializerAPI.remove(PROPERTY_PAIDAMOUNT);
      if (value != null) {
        m_paidAmount = (com.n4.framework.model.common.Money) value;
      }
    }
    {
      final Object value =
        nfonDeserializerAPI.remove(PROPERTY_SALESCHANNELNAME);
      if (value != null) {
        m_salesChannelName = (String) value;
      }
    }
    {
      final Object value =
        nfonDeserializerAPI.remove(PROPERTY_UNPAIDAMOUNT);
      if (value != null) {
        m_unpaidAmount = (com.n4.framework.model.common.Money) value;
      }
    }
    {
      // Absent variant ID becomes "Generic", matching _setupPropertyDefaults.
      final Object value = nfonDeserializerAPI.remove(PROPERTY_VARIANTID);
      if (value != null) {
        m_variantID = (String) value;
      }
      else {
        m_variantID = "Generic";
      }
    }
  }

  /**
   * Each setter stores the argument only when CompareHelper.strictOrLooseEquals, called with the
   * flag true, reports it differs from the current value; otherwise the existing reference is
   * kept.
   */
  public void setAdditionalFulfillmentSummary(com.n4.framework.ui.templates.util.TextPair
                                                  aAdditionalFulfillmentSummary) {
    if
    (!com.n4.framework.util.CompareHelper.strictOrLooseEquals(m_additionalFulfillmentSummary,
                                                              aAdditionalFulfillmentSummary,
                                                              true)) {
      m_additionalFulfillmentSummary = aAdditionalFulfillmentSummary;
    }
  }

  public com.n4.framework.ui.templates.util.TextPair getAdditionalFulfillmentSummary() {
    return m_additionalFulfillmentSummary;
  }

  public void setBadgeContextText(String aBadgeContextText) {
    if
    (!com.n4.framework.util.CompareHelper.strictOrLooseEquals(m_badgeContextText,
                                                              aBadgeContextText,
                                                              true)) {
      m_badgeContextText = aBadgeContextText;
    }
  }

  public String getBadgeContextText() {
    return m_badgeContextText;
  }

  /**
   * Unlike the constructors, no null check is made here, and if null ends up stored,
   * serializeToNFON omits the key and a reload turns it back into NORMAL.
   */
  public void setBadgeDisplayMode(com.n4.framework.ui.templates.RibbonAndBadgeCellDisplayMode
                                      aBadgeDisplayMode) {
    if
    (!com.n4.framework.util.CompareHelper.strictOrLooseEquals(m_badgeDisplayMode,
                                                              aBadgeDisplayMode,
                                                              true)) {
      m_badgeDisplayMode = aBadgeDisplayMode;
    }
  }

  public com.n4.framework.ui.templates.RibbonAndBadgeCellDisplayMode getBadgeDisplayMode() {
    return m_badgeDisplayMode;
  }

  /**
   * Same as setBadgeDisplayMode: a status level that ends up null is not written and comes back as
   * NONE after a reload.
   */
  public void setBadgeStatusLevel(com.n4.framework.model.common.StatusLevel
                                      aBadgeStatusLevel) {
    if
    (!com.n4.framework.util.CompareHelper.strictOrLooseEquals(m_badgeStatusLevel,
                                                              aBadgeStatusLevel,
                                                              true)) {
      m_badgeStatusLevel = aBadgeStatusLevel;
    }
  }

  public com.n4.framework.model.common.StatusLevel getBadgeStatusLevel() {
    return m_badgeStatusLevel;
  }

  public void setBadgeValueText(String aBadgeValueText) {
    if
    (!com.n4.framework.util.CompareHelper.strictOrLooseEquals(m_badgeValueText,
                                                              aBadgeValueText,
                                                              true)) {
      m_badgeValueText = aBadgeValueText;
    }
  }

  public String getBadgeValueText() {
    return m_badgeValueText;
  }

  public void setCustomerName(String aCustomerName) {
    if
    (!com.n4.framework.util.CompareHelper.strictOrLooseEquals(m_customerName,
                                                              aCustomerName,
                                                              true)) {
      m_customerName = aCustomerName;
    }
  }

  public String getCustomerName() {
    return m_customerName;
  }

  public void setFulfillmentInfo1(com.n4.framework.ui.templates.util.TextPairWithIcon
                                      aFulfillmentInfo1) {
    if
    (!com.n4.framework.util.CompareHelper.strictOrLooseEquals(m_fulfillmentInfo1,
                                                              aFulfillmentInfo1,
                                                              true)) {
      m_fulfillmentInfo1 = aFulfillmentInfo1;
    }
  }

  public com.n4.framework.ui.templates.util.TextPairWithIcon getFulfillmentInfo1() {
    return m_fulfillmentInfo1;
  }

  public void setFulfillmentInfo2(com.n4.framework.ui.templates.util.TextPairWithIcon
                                      aFulfillmentInfo2) {
    if
    (!com.n4.framework.util.CompareHelper.strictOrLooseEquals(m_fulfillmentInfo2,
                                                              aFulfillmentInfo2,
                                                              true)) {
      m_fulfillmentInfo2 = aFulfillmentInfo2;
    }
  }

  public com.n4.framework.ui.templates.util.TextPairWithIcon getFulfillmentInfo2() {
    return m_fulfillmentInfo2;
  }

  public void setFulfillmentTime1(com.n4.framework.ui.templates.util.TextWithStatusLevel
                                      aFulfillmentTime1) {
    if
    (!com.n4.framework.util.CompareHelper.strictOrLooseEquals(m_fulfillmentTime1,
                                                              aFulfillmentTime1,
                                                              true)) {
      m_fulfillmentTime1 = aFulfillmentTime1;
    }
  }

  public com.n4.framework.ui.templates.util.TextWithStatusLevel getFulfillmentTime1() {
    return m_fulfillmentTime1;
  }

  public void setFulfillmentTime2(com.n4.framework.ui.templates.util.TextWithStatusLevel
                                      aFulfillmentTime2) {
    if
    (!com.n4.framework.util.CompareHelper.strictOrLooseEquals(m_fulfillmentTime2,
                                                              aFulfillmentTime2,
                                                              true)) {
      m_fulfillmentTime2 = aFulfillmentTime2;
    }
  }

  public com.n4.framework.ui.templates.util.TextWithStatusLevel getFulfillmentTime2() {
    return m_fulfillmentTime2;
  }

  /**
   * The constructors pass the order number through checkProperty, but this setter does not; it
   * only applies the equality test shared by all setters.
   */
  public void setOrderNumber(String aOrderNumber) {
    if
    (!com.n4.framework.util.CompareHelper.strictOrLooseEquals(m_orderNumber,
                                                              aOrderNumber,
                                                              true)) {
      m_orderNumber = aOrderNumber;
    }
  }

  public String getOrderNumber() {
    return m_orderNumber;
  }

  /**
   * The argument's reference is kept as given, with no copy, so a change to that Money object
   * after the call is seen through this object.
   */
  public void setPaidAmount(com.n4.framework.model.common.Money aPaidAmount) {
    if
    (!com.n4.framework.util.CompareHelper.strictOrLooseEquals(m_paidAmount,
                                                              aPaidAmount,
                                                              true)) {
      m_paidAmount = aPaidAmount;
    }
  }

  public com.n4.framework.model.common.Money getPaidAmount() {
    return m_paidAmount;
  }

  public void setSalesChannelName(String aSalesChannelName) {
    if
    (!com.n4.framework.util.CompareHelper.strictOrLooseEquals(m_salesChannelName,
                                                              aSalesChannelName,
                                                              true)) {
      m_salesChannelName = aSalesChannelName;
    }
  }

  public String getSalesChannelName() {
    return m_salesChannelName;
  }

  public void setUnpaidAmount(com.n4.framework.model.common.Money
                                  aUnpaidAmount) {
    if
    (!com.n4.framework.util.CompareHelper.strictOrLooseEquals(m_unpaidAmount,
                                                              aUnpaidAmount,
                                                              true)) {
      m_unpaidAmount = aUnpaidAmount;
    }
  }

  public com.n4.framework.model.common.Money getUnpaidAmount() {
    return m_unpaidAmount;
  }

  /**
   * An empty value is stored as given; only null, on a reload, is replaced by "Generic".
   */
  public void setVariantID(String aVariantID) {
    if
    (!com.n4.framework.util.CompareHelper.strictOrLooseEquals(m_variantID,
                                                              aVariantID,
                                                              true)) {
      m_variantID = aVariantID;
    }
  }

  public String getVariantID() {
    return m_variantID;
  }

  /**
   * Cloning goes through the copy constructor, with the requested level passed on as its
   * cloneMode.
   */
  @Override
  protected N4Object _createClone(int cloneLevel) {
    return
      new SalesOrderActiveOrdersKanbanTemplateValue(this,
                                                    cloneLevel);
  }

  /**
   * Writes this class's properties in alphabetical key order and skips every null field, so nulls
   * never reach the output; the map constructor then leaves those fields null or restores the
   * three defaults.
   */
  @Override
  protected void serializeToNFON(NFONSerializerAPI nfonSerializerAPI) throws IOException {
    {
      // Each block reads the field once into a local and then writes that local, so the null test
      // and the written value are the same reference.
      final com.n4.framework.ui.templates.util.TextPair value
          = m_additionalFulfillmentSummary;
      if (value != null) {
        nfonSerializerAPI.serializeValue(PROPERTY_ADDITIONALFULFILLMENTSUMMARY,
                                         value);
      }
    }
    {
      final String value = m_badgeContextText;
      if (value != null) {
        nfonSerializerAPI.serializeValue(PROPERTY_BADGECONTEXTTEXT, value);
      }
    }
    {
      final com.n4.framework.ui.templates.RibbonAndBadgeCellDisplayMode value
          = m_badgeDisplayMode;
      if (value != null) {
        nfonSerializerAPI.serializeValue(PROPERTY_BADGEDISPLAYMODE, value);
      }
    }
    {
      final com.n4.framework.model.common.StatusLevel value
          = m_badgeStatusLevel;
      if (value != null) {
        nfonSerializerAPI.serializeValue(PROPERTY_BADGESTATUSLEVEL, value);
      }
    }
    {
      final String value = m_badgeValueText;
      if (value != null) {
        nfonSerializerAPI.serializeValue(PROPERTY_BADGEVALUETEXT, value);
      }
    }
    {
      final String value = m_customerName;
      if (value != null) {
        nfonSerializerAPI.serializeValue(PROPERTY_CUSTOMERNAME, value);
      }
    }
    {
      final com.n4.framework.ui.templates.util.TextPairWithIcon value
          = m_fulfillmentInfo1;
      if (value != null) {
        nfonSerializerAPI.serializeValue(PROPERTY_FULFILLMENTINFO1, value);
      }
    }
    {
      final com.n4.framework.ui.templates.util.TextPairWithIcon value
          = m_fulfillmentInfo2;
      if (value != null) {
        nfonSerializerAPI.serializeValue(PROPERTY_FULFILLMENTINFO2, value);
      }
    }
    {
      final com.n4.framework.ui.templates.util.TextWithStatusLevel value
          = m_fulfillmentTime1;
      if (value != null) {
        nfonSerializerAPI.serializeValue(PROPERTY_FULFILLMENTTIME1, value);
      }
    }
    {
      final com.n4.framework.ui.templates.util.TextWithStatusLevel value
          = m_fulfillmentTime2;
      if (value != null) {
        nfonSerializerAPI.serializeValue(PROPERTY_FULFILLMENTTIME2, value);
      }
    }
    {
      final String value = m_orderNumber;
      if (value != null) {
        nfonSerializerAPI.serializeValue(PROPERTY_ORDERNUMBER, value);
      }
    }
    {
      final com.n4.framework.model.common.Money value = m_paidAmount;
      if (value != null) {
        nfonSerializerAPI.serializeValue(PROPERTY_PAIDAMOUNT, value);
      }
    }
    {
      final String value = m_salesChannelName;
      if (value != null) {
        nfonSerializerAPI.serializeValue(PROPERTY_SALESCHANNELNAME, value);
      }
    }
    {
      final com.n4.framework.model.common.Money value = m_unpaidAmount;
      if (value != null) {
        nfonSerializerAPI.serializeValue(PROPERTY_UNPAIDAMOUNT, value);
      }
    }
    {
      // Written whenever non-null, even when it equals the default "Generic".
      final String value = m_variantID;
      if (value != null) {
        nfonSerializerAPI.serializeValue(PROPERTY_VARIANTID, value);
      }
    }
    // The superclass properties are written after this class's own, so they follow them in the
    // output.
    super.serializeToNFON(nfonSerializerAPI);
  }

  /**
   * Entry point for writing: the type tag must be written before any property, and the properties
   * themselves come from serializeToNFON.
   */
  @Override
  public void toNFON(final NFONSerializerAPI nfonSerializerAPI) throws IOException {
    // This fixed type name is what the output records for this class, so it must not change while
    // previously written data is still read back.
    nfonSerializerAPI.serializeValue("@type",
                                     "n4.ui.templates.sales.orders.SalesOrderActiveOrdersKanbanTemplateValue");
    serializeToNFON(nfonSerializerAPI);
  }
}
