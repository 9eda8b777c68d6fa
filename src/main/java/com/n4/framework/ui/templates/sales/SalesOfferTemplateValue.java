/*
 * Holds the display data for one sales offer: amount, offer number and date, the names of the
 * customer, merchant, staff member and sales channel, a badge with display mode, status level and
 * texts, and a list of validity and reference entries. The value constructors fill only a subset
 * of these fields. The remaining fields are set only by the map constructor or the setters. Unset
 * values default to NORMAL for the badge mode, NONE for the status level and an empty validity
 * list. serializeToNFON writes each non-null field under the same key that the map constructor
 * reads.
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
 * 	Default implementation of View SalesOfferTemplate
 **/
@SuppressWarnings({"unused", "squid:S1199"})
public class SalesOfferTemplateValue extends TemplateValue implements SupportsNFON, Serializable
{
  // Keys shared by the map constructor and serializeToNFON; changing one changes both the read and
  // the write side.
  protected static final String PROPERTY_AMOUNT = "amount";
  protected static final String PROPERTY_BADGECONTEXTTEXT = "badgeContextText";
  protected static final String PROPERTY_BADGEDISPLAYMODE = "badgeDisplayMode";
  protected static final String PROPERTY_BADGESTATUSLEVEL = "badgeStatusLevel";
  protected static final String PROPERTY_BADGEVALUETEXT = "badgeValueText";
  protected static final String PROPERTY_CUSTOMERCOMPANYNAME = "customerCompanyName";
  protected static final String PROPERTY_CUSTOMERNAME = "customerName";
  protected static final String PROPERTY_INVOICEADDRESS = "invoiceAddress";
  protected static final String PROPERTY_LASTSAVEDINFO = "lastSavedInfo";
  protected static final String PROPERTY_LINEITEMS = "lineItems";
  protected static final String PROPERTY_LISTOFSALESTYPES = "listOfSalesTypes";
  protected static final String PROPERTY_MERCHANTNAME = "merchantName";
  protected static final String PROPERTY_OFFERDATE = "offerDate";
  protected static final String PROPERTY_OFFERNUMBER = "offerNumber";
  protected static final String PROPERTY_SALESCHANNELNAME = "salesChannelName";
  protected static final String PROPERTY_STAFFMEMBERNAME = "staffMemberName";
  protected static final String PROPERTY_VALIDITYINFOANDREFERENCES = "validityInfoAndReferences";
  protected static final String PROPERTY_VARIANTID = "variantID";
private static final long serialVersionUID = 20180417184626657L;

// The fields from here through m_variantID, together with the validity list, are exactly the
// arguments of the longer value constructor.
@NFON_READ
 private Money m_amount;

// Starts as NORMAL in every constructor except the clone constructor, which copies the source's
// value, null included.
@NFON_READ
 private RibbonAndBadgeCellDisplayMode m_badgeDisplayMode;

@NFON_READ
 private String m_lineItems;

@NFON_READ
 private String m_offerDate;

@NFON_READ
 private String m_salesChannelName;

@NFON_READ
 private String m_variantID;

// From here on, the fields other than the validity list have no constructor argument; they are
// filled only from a map or through their setters.
@NFON_READ
 private String m_badgeContextText;

// Starts as NONE in every constructor except the clone constructor, which copies the source's
// value.
@NFON_READ
 private StatusLevel m_badgeStatusLevel;

@NFON_READ
 private String m_badgeValueText;

@NFON_READ
 private String m_customerCompanyName;

@NFON_READ
 private String m_customerName;

@NFON_READ
 private String m_invoiceAddress;

@NFON_READ
 private String m_lastSavedInfo;

@NFON_READ
 private String m_listOfSalesTypes;

@NFON_READ
 private String m_merchantName;

@NFON_READ
 private String m_offerNumber;

@NFON_READ
 private String m_staffMemberName;

// Non-null after the plain, value and map constructors; it can become null only through the setter
// or by cloning a source whose list is null.
@NFON_READ
 private DataList<TextWithIcon> m_validityInfoAndReferences;

// Runs first in the plain and value constructors, and in the map constructor for an empty map. The
// non-empty map path applies the same three defaults itself when keys are missing, so changing a
// default means changing both places.
private final void _setupPropertyDefaults()
{

      // With non-null enum defaults, serializeToNFON writes both badge keys even for an offer
      // whose badge was never set.
      m_badgeDisplayMode = RibbonAndBadgeCellDisplayMode.NORMAL;
      m_badgeStatusLevel = StatusLevel.NONE;
      m_validityInfoAndReferences = new DataList<TextWithIcon>();

  }

  public SalesOfferTemplateValue()
    {
    super();
    _setupPropertyDefaults();
  }

  // Arguments are applied in parameter order on top of the defaults, and each null argument is
  // skipped; for example, passing null for badgeDisplayMode keeps NORMAL rather than clearing it.
  public SalesOfferTemplateValue(Money amount, RibbonAndBadgeCellDisplayMode badgeDisplayMode, String lineItems, String offerDate, String salesChannelName, DataList<TextWithIcon> validityInfoAndReferences, String variantID)
  {
    super();
    _setupPropertyDefaults();
    if(amount != null)
    {
      // checkProperty receives the key, the current value (still null, since the defaults do not
      // set it) and the argument, and its result is what gets stored.
      m_amount = checkProperty(PROPERTY_AMOUNT, m_amount, amount);
    }

    if(badgeDisplayMode != null)
    {
      // Here the prior value passed to checkProperty is NORMAL, not null, because the defaults
      // have already run.
      m_badgeDisplayMode = checkProperty(PROPERTY_BADGEDISPLAYMODE, m_badgeDisplayMode, badgeDisplayMode);
    }

    if(lineItems != null)
    {
      m_lineItems = checkProperty(PROPERTY_LINEITEMS, m_lineItems, lineItems);
    }

    if(offerDate != null)
    {
      m_offerDate = checkProperty(PROPERTY_OFFERDATE, m_offerDate, offerDate);
    }

    if(salesChannelName != null)
    {
      m_salesChannelName = checkProperty(PROPERTY_SALESCHANNELNAME, m_salesChannelName, salesChannelName);
    }

    if(validityInfoAndReferences != null)
    {
      // Entries are appended to the list created by _setupPropertyDefaults, so the field keeps its
      // own list object; an empty argument leaves it empty.
      m_validityInfoAndReferences.pushAll(validityInfoAndReferences);
    }

    if(variantID != null)
    {
      m_variantID = checkProperty(PROPERTY_VARIANTID, m_variantID, variantID);
    }

  }

  // Same as the longer constructor without the badge mode and validity list, which keep NORMAL and
  // an empty list.
  public SalesOfferTemplateValue(Money amount, String lineItems, String offerDate, String salesChannelName, String variantID)
  {
    super();
    _setupPropertyDefaults();
    if(amount != null)
    {
      m_amount = checkProperty(PROPERTY_AMOUNT, m_amount, amount);
    }

    if(lineItems != null)
    {
      m_lineItems = checkProperty(PROPERTY_LINEITEMS, m_lineItems, lineItems);
    }

    if(offerDate != null)
    {
      m_offerDate = checkProperty(PROPERTY_OFFERDATE, m_offerDate, offerDate);
    }

    if(salesChannelName != null)
    {
      m_salesChannelName = checkProperty(PROPERTY_SALESCHANNELNAME, m_salesChannelName, salesChannelName);
    }

    if(variantID != null)
    {
      m_variantID = checkProperty(PROPERTY_VARIANTID, m_variantID, variantID);
    }

  }

  /** Clone Constructor */
  protected SalesOfferTemplateValue(SalesOfferTemplateValue value, int cloneMode)
  {
    // Every field except the validity list shares the source's reference; that list goes through
    // N4Object.cloneCopy with the same mode. Defaults are not reapplied, so a null badge mode in
    // the source stays null.
    super(value, cloneMode);
    m_amount = value.m_amount;
    m_badgeContextText = value.m_badgeContextText;
    m_badgeDisplayMode = value.m_badgeDisplayMode;
    m_badgeStatusLevel = value.m_badgeStatusLevel;
    m_badgeValueText = value.m_badgeValueText;
    m_customerCompanyName = value.m_customerCompanyName;
    m_customerName = value.m_customerName;
    m_invoiceAddress = value.m_invoiceAddress;
    m_lastSavedInfo = value.m_lastSavedInfo;
    m_lineItems = value.m_lineItems;
    m_listOfSalesTypes = value.m_listOfSalesTypes;
    m_merchantName = value.m_merchantName;
    m_offerDate = value.m_offerDate;
    m_offerNumber = value.m_offerNumber;
    m_salesChannelName = value.m_salesChannelName;
    m_staffMemberName = value.m_staffMemberName;
    m_validityInfoAndReferences = N4Object.cloneCopy(value.m_validityInfoAndReferences, cloneMode);
    m_variantID = value.m_variantID;
  }
  
  public SalesOfferTemplateValue(Map<String, Object> map) {
    super(map);
    // Tested after super(map) has run; an empty map gives the same state as the no-argument
    // constructor, and no keys are read.
    if (map.isEmpty()) {
    	_setupPropertyDefaults();
    	return;
    }
	Object amountValue;
	// Each key is taken with remove, so the caller's map loses every entry this class reads; plain
	// fields whose key is absent stay null.
	amountValue = map.remove(PROPERTY_AMOUNT);
	if(amountValue != null) {
		// The casts are unchecked against the expected type; a value of another class throws
		// ClassCastException during construction.
		m_amount = (Money)amountValue;
	}

	Object badgeContextTextValue;
	badgeContextTextValue = map.remove(PROPERTY_BADGECONTEXTTEXT);
	if(badgeContextTextValue != null) {
		m_badgeContextText = (String)badgeContextTextValue;
	}

	Object badgeDisplayModeValue;
	badgeDisplayModeValue = map.remove(PROPERTY_BADGEDISPLAYMODE);
	// A missing badge mode falls back to NORMAL here because _setupPropertyDefaults is skipped for
	// a non-empty map.
	if(badgeDisplayModeValue != null) {
		m_badgeDisplayMode = (RibbonAndBadgeCellDisplayMode)badgeDisplayModeValue;
	} else {
		m_badgeDisplayMode = RibbonAndBadgeCellDisplayMode.NORMAL;

    }

	Object badgeStatusLevelValue;
	badgeStatusLevelValue = map.remove(PROPERTY_BADGESTATUSLEVEL);
	// Same fallback for the status level, which becomes NONE.
	if(badgeStatusLevelValue != null) {
		m_badgeStatusLevel = (StatusLevel)badgeStatusLevelValue;
	} else {
		m_badgeStatusLevel = StatusLevel.NONE;

    }

	Object badgeValueTextValue;
	badgeValueTextValue = map.remove(PROPERTY_BADGEVALUETEXT);
	// The remaining String fields follow one pattern: cast and stored when present, otherwise left
	// null.
	if(badgeValueTextValue != null) {
		m_badgeValueText = (String)badgeValueTextValue;
	}

	Object customerCompanyNameValue;
	customerCompanyNameValue = map.remove(PROPERTY_CUSTOMERCOMPANYNAME);
	if(customerCompanyNameValue != null) {
		m_customerCompanyName = (String)customerCompanyNameValue;
	}

	Object customerNameValue;
	customerNameValue = map.remove(PROPERTY_CUSTOMERNAME);
	if(customerNameValue != null) {
		m_customerName = (String)customerNameValue;
	}

	Object invoiceAddressValue;
	invoiceAddressValue = map.remove(PROPERTY_INVOICEADDRESS);
	if(invoiceAddressValue != null) {
		m_invoiceAddress = (String)invoiceAddressValue;
	}

	Object lastSavedInfoValue;
	lastSavedInfoValue = map.remove(PROPERTY_LASTSAVEDINFO);
	if(lastSavedInfoValue != null) {
		m_lastSavedInfo = (String)lastSavedInfoValue;
	}

	Object lineItemsValue;
	lineItemsValue = map.remove(PROPERTY_LINEITEMS);
	if(lineItemsValue != null) {
		m_lineItems = (String)lineItemsValue;
	}

	Object listOfSalesTypesValue;
	listOfSalesTypesValue = map.remove(PROPERTY_LISTOFSALESTYPES);
	if(listOfSalesTypesValue != null) {
		m_listOfSalesTypes = (String)listOfSalesTypesValue;
	}

	Object merchantNameValue;
	merchantNameValue = map.remove(PROPERTY_MERCHANTNAME);
	if(merchantNameValue != null) {
		m_merchantName = (String)merchantNameValue;
	}

	Object offerDateValue;
	offerDateValue = map.remove(PROPERTY_OFFERDATE);
	if(offerDateValue != null) {
		m_offerDate = (String)offerDateValue;
	}

	Object offerNumberValue;
	offerNumberValue = map.remove(PROPERTY_OFFERNUMBER);
	if(offerNumberValue != null) {
		m_offerNumber = (String)offerNumberValue;
	}

	Object salesChannelNameValue;
	salesChannelNameValue = map.remove(PROPERTY_SALESCHANNELNAME);
	if(salesChannelNameValue != null) {
		m_salesChannelName = (String)salesChannelNameValue;
	}

	Object staffMemberNameValue;
	staffMemberNameValue = map.remove(PROPERTY_STAFFMEMBERNAME);
	if(staffMemberNameValue != null) {
		m_staffMemberName = (String)staffMemberNameValue;
	}

	Object validityInfoAndReferencesValue;
	validityInfoAndReferencesValue = map.remove(PROPERTY_VALIDITYINFOANDREFERENCES);
	if(validityInfoAndReferencesValue != null) {
		// Only the validity list passes through checkProperty, with null as its prior value;
		// without the key a fresh empty list is made. The generic cast checks only for DataList,
		// not the element type.
		m_validityInfoAndReferences = checkProperty(PROPERTY_VALIDITYINFOANDREFERENCES, null, (DataList<TextWithIcon>)validityInfoAndReferencesValue);
	} else {
	    m_validityInfoAndReferences = new DataList<TextWithIcon>();
    }

	Object variantIDValue;
	variantIDValue = map.remove(PROPERTY_VARIANTID);
	if(variantIDValue != null) {
		m_variantID = (String)variantIDValue;
	}

}

  // Property "amount"
  public void setAmount(Money value)
  {
    // When CompareHelper.strictOrLooseEquals reports the stored and new values as equal, the
    // setter returns without assigning; otherwise the value is stored as given, null included.
    // Every setter below works the same way.
    if (CompareHelper.strictOrLooseEquals(m_amount, value, true)) {
      return;
    }
    
    m_amount = value;
  }
  public Money getAmount()
  {
    return m_amount;
  }

  // Property "badgeContextText"
  public void setBadgeContextText(String value)
  {
    if (CompareHelper.strictOrLooseEquals(m_badgeContextText, value, true)) {
      return;
    }
    
    m_badgeContextText = value;
  }
  public String getBadgeContextText()
  {
    return m_badgeContextText;
  }

  // Property "badgeDisplayMode"
  public void setBadgeDisplayMode(RibbonAndBadgeCellDisplayMode value)
  {
    if (CompareHelper.strictOrLooseEquals(m_badgeDisplayMode, value, true)) {
      return;
    }
    
    // A null mode replaces NORMAL; serializeToNFON then omits the key, and a map without that key
    // rebuilds the mode as NORMAL.
    m_badgeDisplayMode = value;
  }
  public RibbonAndBadgeCellDisplayMode getBadgeDisplayMode()
  {
    return m_badgeDisplayMode;
  }

  // Property "badgeStatusLevel"
  public void setBadgeStatusLevel(StatusLevel value)
  {
    if (CompareHelper.strictOrLooseEquals(m_badgeStatusLevel, value, true)) {
      return;
    }
    
    // Likewise, a null level replaces NONE, is omitted on write, and a map lacking the key
    // rebuilds it as NONE.
    m_badgeStatusLevel = value;
  }
  public StatusLevel getBadgeStatusLevel()
  {
    return m_badgeStatusLevel;
  }

  // Property "badgeValueText"
  public void setBadgeValueText(String value)
  {
    if (CompareHelper.strictOrLooseEquals(m_badgeValueText, value, true)) {
      return;
    }
    
    m_badgeValueText = value;
  }
  public String getBadgeValueText()
  {
    return m_badgeValueText;
  }

  // Property "customerCompanyName"
  public void setCustomerCompanyName(String value)
  {
    if (CompareHelper.strictOrLooseEquals(m_customerCompanyName, value, true)) {
      return;
    }
    
    m_customerCompanyName = value;
  }
  public String getCustomerCompanyName()
  {
    return m_customerCompanyName;
  }

  // Property "customerName"
  public void setCustomerName(String value)
  {
    if (CompareHelper.strictOrLooseEquals(m_customerName, value, true)) {
      return;
    }
    
    m_customerName = value;
  }
  public String getCustomerName()
  {
    return m_customerName;
  }

  // Property "invoiceAddress"
  public void setInvoiceAddress(String value)
  {
    if (CompareHelper.strictOrLooseEquals(m_invoiceAddress, value, true)) {
      return;
    }
    
    m_invoiceAddress = value;
  }
  public String getInvoiceAddress()
  {
    return m_invoiceAddress;
  }

  // Property "lastSavedInfo"
  public void setLastSavedInfo(String value)
  {
    if (CompareHelper.strictOrLooseEquals(m_lastSavedInfo, value, true)) {
      return;
    }
    
    m_lastSavedInfo = value;
  }
  public String getLastSavedInfo()
  {
    return m_lastSavedInfo;
  }

  // Property "lineItems"
  public void setLineItems(String value)
  {
    if (CompareHelper.strictOrLooseEquals(m_lineItems, value, true)) {
      return;
    }
    
    m_lineItems = value;
  }
  public String getLineItems()
  {
    return m_lineItems;
  }

  // Property "listOfSalesTypes"
  public void setListOfSalesTypes(String value)
  {
    if (CompareHelper.strictOrLooseEquals(m_listOfSalesTypes, value, true)) {
      return;
    }
    
    m_listOfSalesTypes = value;
  }
  public String getListOfSalesTypes()
  {
    return m_listOfSalesTypes;
  }

  // Property "merchantName"
  public void setMerchantName(String value)
  {
    if (CompareHelper.strictOrLooseEquals(m_merchantName, value, true)) {
      return;
    }
    
    m_merchantName = value;
  }
  public String getMerchantName()
  {
    return m_merchantName;
  }

  // Property "offerDate"
  public void setOfferDate(String value)
  {
    if (CompareHelper.strictOrLooseEquals(m_offerDate, value, true)) {
      return;
    }
    
    m_offerDate = value;
  }
  public String getOfferDate()
  {
    return m_offerDate;
  }

  // Property "offerNumber"
  public void setOfferNumber(String value)
  {
    if (CompareHelper.strictOrLooseEquals(m_offerNumber, value, true)) {
      return;
    }
    
    m_offerNumber = value;
  }
  public String getOfferNumber()
  {
    return m_offerNumber;
  }

  // Property "salesChannelName"
  public void setSalesChannelName(String value)
  {
    if (CompareHelper.strictOrLooseEquals(m_salesChannelName, value, true)) {
      return;
    }
    
    m_salesChannelName = value;
  }
  public String getSalesChannelName()
  {
    return m_salesChannelName;
  }

  // Property "staffMemberName"
  public void setStaffMemberName(String value)
  {
    if (CompareHelper.strictOrLooseEquals(m_staffMemberName, value, true)) {
      return;
    }
    
    m_staffMemberName = value;
  }
  public String getStaffMemberName()
  {
    return m_staffMemberName;
  }

  // Property "validityInfoAndReferences"
  public void setValidityInfoAndReferences(DataList<TextWithIcon> value)
  {
    if (CompareHelper.strictOrLooseEquals(m_validityInfoAndReferences, value, true)) {
      return;
    }
    
    // The caller's list object is stored directly, unlike in the longer constructor, so later
    // edits to that list show up here; null is accepted and is then omitted by serializeToNFON.
    m_validityInfoAndReferences = value;
  }
  public DataList<TextWithIcon> getValidityInfoAndReferences()
  {
    // Returns the stored list itself, so changes made through it change this object.
    return m_validityInfoAndReferences;
  }

  // Property "variantID"
  public void setVariantID(String value)
  {
    if (CompareHelper.strictOrLooseEquals(m_variantID, value, true)) {
      return;
    }
    
    m_variantID = value;
  }
  public String getVariantID()
  {
    return m_variantID;
  }

  ///////////////////////////////////////////////////////////
  // NFON Serialization
  ///////////////////////////////////////////////////////////

  protected N4Object _createClone(int cloneMode) {
    // Routes cloning through the clone constructor, so the subclass fields and the mode-dependent
    // copy of the validity list are applied.
    return new SalesOfferTemplateValue(this, cloneMode);
  }

  // Writes each non-null field under its key in alphabetical key order, then the superclass
  // properties; null fields are skipped entirely rather than written as null.
  protected void serializeToNFON(NFONSerializerAPI serializerAPI)
    throws IOException
  {    
    Money amountValue;
    amountValue = m_amount;
    if(amountValue != null) {    
     serializerAPI.serializeValue(PROPERTY_AMOUNT, amountValue);
    }
    String badgeContextTextValue;
    badgeContextTextValue = m_badgeContextText;
    if(badgeContextTextValue != null) {    
     serializerAPI.serializeValue(PROPERTY_BADGECONTEXTTEXT, badgeContextTextValue);
    }
    RibbonAndBadgeCellDisplayMode badgeDisplayModeValue;
    badgeDisplayModeValue = m_badgeDisplayMode;
    if(badgeDisplayModeValue != null) {    
     // Because of the NORMAL default, this key is present unless the mode was set to null or
     // cloned from a null source.
     serializerAPI.serializeValue(PROPERTY_BADGEDISPLAYMODE, badgeDisplayModeValue);
    }
    StatusLevel badgeStatusLevelValue;
    badgeStatusLevelValue = m_badgeStatusLevel;
    if(badgeStatusLevelValue != null) {    
     serializerAPI.serializeValue(PROPERTY_BADGESTATUSLEVEL, badgeStatusLevelValue);
    }
    String badgeValueTextValue;
    badgeValueTextValue = m_badgeValueText;
    if(badgeValueTextValue != null) {    
     serializerAPI.serializeValue(PROPERTY_BADGEVALUETEXT, badgeValueTextValue);
    }
    String customerCompanyNameValue;
    customerCompanyNameValue = m_customerCompanyName;
    if(customerCompanyNameValue != null) {    
     serializerAPI.serializeValue(PROPERTY_CUSTOMERCOMPANYNAME, customerCompanyNameValue);
    }
    String customerNameValue;
    customerNameValue = m_customerName;
    if(customerNameValue != null) {    
     serializerAPI.serializeValue(PROPERTY_CUSTOMERNAME, customerNameValue);
    }
    String invoiceAddressValue;
    invoiceAddressValue = m_invoiceAddress;
    if(invoiceAddressValue != null) {    
     serializerAPI.serializeValue(PROPERTY_INVOICEADDRESS, invoiceAddressValue);
    }
    String lastSavedInfoValue;
    lastSavedInfoValue = m_lastSavedInfo;
    if(lastSavedInfoValue != null) {    
     serializerAPI.serializeValue(PROPERTY_LASTSAVEDINFO, lastSavedInfoValue);
    }
    String lineItemsValue;
    lineItemsValue = m_lineItems;
    if(lineItemsValue != null) {    
     serializerAPI.serializeValue(PROPERTY_LINEITEMS, lineItemsValue);
    }
    String listOfSalesTypesValue;
    listOfSalesTypesValue = m_listOfSalesTypes;
    if(listOfSalesTypesValue != null) {    
     serializerAPI.serializeValue(PROPERTY_LISTOFSALESTYPES, listOfSalesTypesValue);
    }
    String merchantNameValue;
    merchantNameValue = m_merchantName;
    if(merchantNameValue != null) {    
     serializerAPI.serializeValue(PROPERTY_MERCHANTNAME, merchantNameValue);
    }
    String offerDateValue;
    offerDateValue = m_offerDate;
    if(offerDateValue != null) {    
     serializerAPI.serializeValue(PROPERTY_OFFERDATE, offerDateValue);
    }
    String offerNumberValue;
    offerNumberValue = m_offerNumber;
    if(offerNumberValue != null) {    
     serializerAPI.serializeValue(PROPERTY_OFFERNUMBER, offerNumberValue);
    }
    String salesChannelNameValue;
    salesChannelNameValue = m_salesChannelName;
    if(salesChannelNameValue != null) {    
     serializerAPI.serializeValue(PROPERTY_SALESCHANNELNAME, salesChannelNameValue);
    }
    String staffMemberNameValue;
    staffMemberNameValue = m_staffMemberName;
    if(staffMemberNameValue != null) {    
     serializerAPI.serializeValue(PROPERTY_STAFFMEMBERNAME, staffMemberNameValue);
    }
    DataList<TextWithIcon> validityInfoAndReferencesValue;
    validityInfoAndReferencesValue = m_validityInfoAndReferences;
    // The list is written even when empty, since only null skips it.
    if(validityInfoAndReferencesValue != null) {    
     serializerAPI.serializeValue(PROPERTY_VALIDITYINFOANDREFERENCES, validityInfoAndReferencesValue);
    }
    String variantIDValue;
    variantIDValue = m_variantID;
    if(variantIDValue != null) {    
     serializerAPI.serializeValue(PROPERTY_VARIANTID, variantIDValue);
    }
    // The superclass properties come after all of this class's keys.
    super.serializeToNFON(serializerAPI);
  }

  public void toNFON(NFONSerializerAPI serializerAPI)
    throws IOException
  {
    // The type tag precedes every property; serializeToNFON supplies the rest.
    serializerAPI.serializeValue("@type", "n4.ui.templates.sales.SalesOfferTemplateValue");
    serializeToNFON(serializerAPI);
  }

}
