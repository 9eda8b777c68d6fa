/*
 * Holds the display data for a sales invoice template: nullable strings, three Money amounts, two
 * ribbon settings and a list of TextWithIcon entries. An instance is built in one of four ways:
 * with no arguments, from a few invoice fields, from a key/value map, or by copying an existing
 * instance for a clone. Fields then change through setters that skip the write when the new value
 * compares equal to the current one. toNFON writes a type tag, then every non-null field under its
 * PROPERTY_ key, then the base class's own properties. The overdue ribbon display mode, its status
 * level and the resources list start non-null on every path except copying, which takes the
 * source's values.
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
 * Extends TemplateValue and relies on its checkProperty, clone and serialization hooks; the fields
 * declared here are added on top of whatever the base class holds.
 */
public class SalesInvoiceTemplateValue extends TemplateValue implements SupportsNFON, Serializable
{

/**
 * Each key names one property in the map constructor, the checkProperty calls and serializeToNFON
 * alike, so what serializeToNFON writes under a key is what the map constructor looks up under
 * that same key.
 */
protected static final String PROPERTY_ALTERNATIVEPAYERNAME = "alternativePayerName";
protected static final String PROPERTY_CUSTOMERCOMPANYNAME = "customerCompanyName";
protected static final String PROPERTY_CUSTOMERNAME = "customerName";
protected static final String PROPERTY_DUEDATE = "dueDate";
protected static final String PROPERTY_INVOICEADDRESS = "invoiceAddress";
protected static final String PROPERTY_INVOICEAMOUNT = "invoiceAmount";
protected static final String PROPERTY_INVOICEDATE = "invoiceDate";
protected static final String PROPERTY_INVOICENUMBER = "invoiceNumber";
protected static final String PROPERTY_LINEITEMS = "lineItems";
protected static final String PROPERTY_MERCHANTNAME = "merchantName";
protected static final String PROPERTY_ORDERNUMBER = "orderNumber";
protected static final String PROPERTY_OVERDUERIBBONDISPLAYMODE = "overdueRibbonDisplayMode";
protected static final String PROPERTY_OVERDUERIBBONSTATUSLEVEL = "overdueRibbonStatusLevel";
protected static final String PROPERTY_OVERDUERIBBONTEXT = "overdueRibbonText";
protected static final String PROPERTY_OVERDUESINCEINFO = "overdueSinceInfo";
protected static final String PROPERTY_PAIDAMOUNT = "paidAmount";
protected static final String PROPERTY_PAYMENTINFO = "paymentInfo";
protected static final String PROPERTY_RESOURCESANDTAGS = "resourcesAndTags";
protected static final String PROPERTY_SALESCHANNELNAME = "salesChannelName";
protected static final String PROPERTY_STAFFMEMBERNAME = "staffMemberName";
protected static final String PROPERTY_UNPAIDAMOUNT = "unpaidAmount";
protected static final String PROPERTY_VARIANTID = "variantID";
protected static final String PROPERTY_VOIDINFO = "voidInfo";
protected static final String PROPERTY_VOIDREASON = "voidReason";

/**
 * Java serialization compares this value with the one recorded in a stream, so changing it makes
 * instances serialized before the change fail to deserialize.
 */
private static final long serialVersionUID = 20200331182825987L;

@NFON_READ
private String m_alternativePayerName;

@NFON_READ
private String m_customerCompanyName;

@NFON_READ
private String m_customerName;

@NFON_READ
private String m_dueDate;

@NFON_READ
private String m_invoiceAddress;

@NFON_READ
private Money m_invoiceAmount;

@NFON_READ
private String m_invoiceDate;

@NFON_READ
private String m_invoiceNumber;

@NFON_READ
private String m_lineItems;

@NFON_READ
private String m_merchantName;

@NFON_READ
private String m_orderNumber;

@NFON_READ
private RibbonAndBadgeCellDisplayMode m_overdueRibbonDisplayMode;

@NFON_READ
private StatusLevel m_overdueRibbonStatusLevel;

@NFON_READ
private String m_overdueRibbonText;

@NFON_READ
private String m_overdueSinceInfo;

@NFON_READ
private Money m_paidAmount;

@NFON_READ
private String m_paymentInfo;

/**
 * The only collection field, and the only one the copy constructor passes through
 * N4Object.cloneCopy instead of assigning by reference.
 */
@NFON_READ
private DataList<TextWithIcon> m_resourcesAndTags;

@NFON_READ
private String m_salesChannelName;

@NFON_READ
private String m_staffMemberName;

@NFON_READ
private Money m_unpaidAmount;

@NFON_READ
private String m_variantID;

@NFON_READ
private String m_voidInfo;

@NFON_READ
private String m_voidReason;


/**
 * Gives the three fields that must not start null their starting values; every other field stays
 * null until set. The map constructor repeats these same values inline for its non-empty case, so
 * a new default has to be added in both places.
 */
private final void _setupPropertyDefaults()
{
	m_overdueRibbonDisplayMode = RibbonAndBadgeCellDisplayMode.NORMAL;
	m_overdueRibbonStatusLevel = StatusLevel.NONE;
	m_resourcesAndTags = new DataList<>();
}


/**
 * Leaves the base class in its default state and applies only the property defaults, so every
 * field without a default reads as null.
 */
public SalesInvoiceTemplateValue()
{
	super();

	_setupPropertyDefaults();
}


/**
 * Arguments that are null are skipped, so those fields keep their default or null. Each non-null
 * string goes through checkProperty with its key, the current (still null) field value and the new
 * value, and whatever checkProperty returns is stored.
 */
public SalesInvoiceTemplateValue(String invoiceDate, String invoiceNumber, String lineItems, DataList<TextWithIcon> resourcesAndTags, String salesChannelName, String variantID)
{
	super();

	_setupPropertyDefaults();

	if (invoiceDate != null)
		m_invoiceDate = checkProperty(PROPERTY_INVOICEDATE, m_invoiceDate, invoiceDate);

	if (invoiceNumber != null)
		m_invoiceNumber = checkProperty(PROPERTY_INVOICENUMBER, m_invoiceNumber, invoiceNumber);

	if (lineItems != null)
		m_lineItems = checkProperty(PROPERTY_LINEITEMS, m_lineItems, lineItems);

	// The field keeps the list instance made by _setupPropertyDefaults and the caller's list is
	// handed to pushAll on it, so the field never refers to the caller's list object.
	if (resourcesAndTags != null)
		m_resourcesAndTags.pushAll(resourcesAndTags);

	if (salesChannelName != null)
		m_salesChannelName = checkProperty(PROPERTY_SALESCHANNELNAME, m_salesChannelName, salesChannelName);

	if (variantID != null)
		m_variantID = checkProperty(PROPERTY_VARIANTID, m_variantID, variantID);
}


/**
 * Same as the constructor above without the resources argument; resourcesAndTags stays the empty
 * list created by the defaults.
 */
public SalesInvoiceTemplateValue(String invoiceDate, String invoiceNumber, String lineItems, String salesChannelName, String variantID)
{
	super();

	_setupPropertyDefaults();

	if (invoiceDate != null)
		m_invoiceDate = checkProperty(PROPERTY_INVOICEDATE, m_invoiceDate, invoiceDate);

	if (invoiceNumber != null)
		m_invoiceNumber = checkProperty(PROPERTY_INVOICENUMBER, m_invoiceNumber, invoiceNumber);

	if (lineItems != null)
		m_lineItems = checkProperty(PROPERTY_LINEITEMS, m_lineItems, lineItems);

	if (salesChannelName != null)
		m_salesChannelName = checkProperty(PROPERTY_SALESCHANNELNAME, m_salesChannelName, salesChannelName);

	if (variantID != null)
		m_variantID = checkProperty(PROPERTY_VARIANTID, m_variantID, variantID);
}


/**
 * Every field except the resources list is assigned by reference, so the copy refers to the same
 * Money and enum instances as v. The depth only affects the base class and the list.
 */
protected SalesInvoiceTemplateValue(SalesInvoiceTemplateValue v, int cloneDepth)
{
	super(v, cloneDepth);

	m_alternativePayerName = v.m_alternativePayerName;
	m_customerCompanyName = v.m_customerCompanyName;
	m_customerName = v.m_customerName;
	m_dueDate = v.m_dueDate;
	m_invoiceAddress = v.m_invoiceAddress;
	m_invoiceAmount = v.m_invoiceAmount;
	m_invoiceDate = v.m_invoiceDate;
	m_invoiceNumber = v.m_invoiceNumber;
	m_lineItems = v.m_lineItems;
	m_merchantName = v.m_merchantName;
	m_orderNumber = v.m_orderNumber;
	m_overdueRibbonDisplayMode = v.m_overdueRibbonDisplayMode;
	m_overdueRibbonStatusLevel = v.m_overdueRibbonStatusLevel;
	m_overdueRibbonText = v.m_overdueRibbonText;
	m_overdueSinceInfo = v.m_overdueSinceInfo;
	m_paidAmount = v.m_paidAmount;
	m_paymentInfo = v.m_paymentInfo;
	// The list is copied through N4Object.cloneCopy with the same depth passed to the base class,
	// so how deep the entries are copied follows cloneDepth.
	m_resourcesAndTags = N4Object.cloneCopy(v.m_resourcesAndTags, cloneDepth);
	m_salesChannelName = v.m_salesChannelName;
	m_staffMemberName = v.m_staffMemberName;
	m_unpaidAmount = v.m_unpaidAmount;
	m_variantID = v.m_variantID;
	m_voidInfo = v.m_voidInfo;
	m_voidReason = v.m_voidReason;
}


/**
 * An empty map yields the same state as the no-argument constructor. Otherwise each known key is
 * read and cast to its field type; a value of the wrong type throws ClassCastException.
 */
public SalesInvoiceTemplateValue(Map<String,Object> values)
{
	super(values);

	// Returning here skips all key lookups; the non-empty path below sets the same three defaults
	// itself when their keys are absent.
	if (values.isEmpty())
	{
		_setupPropertyDefaults();
		return;
	}

	Object x;

	// remove takes each known key out of the caller's map, so afterwards the map holds only keys
	// this constructor does not read.
	x = values.remove(PROPERTY_ALTERNATIVEPAYERNAME);
	if (x != null)
		m_alternativePayerName = (String) x;

	x = values.remove(PROPERTY_CUSTOMERCOMPANYNAME);
	if (x != null)
		m_customerCompanyName = (String) x;

	x = values.remove(PROPERTY_CUSTOMERNAME);
	if (x != null)
		m_customerName = (String) x;

	x = values.remove(PROPERTY_DUEDATE);
	if (x != null)
		m_dueDate = (String) x;

	x = values.remove(PROPERTY_INVOICEADDRESS);
	if (x != null)
		m_invoiceAddress = (String) x;

	x = values.remove(PROPERTY_INVOICEAMOUNT);
	if (x != null)
		m_invoiceAmount = (Money) x;

	x = values.remove(PROPERTY_INVOICEDATE);
	if (x != null)
		m_invoiceDate = (String) x;

	x = values.remove(PROPERTY_INVOICENUMBER);
	if (x != null)
		m_invoiceNumber = (String) x;

	x = values.remove(PROPERTY_LINEITEMS);
	if (x != null)
		m_lineItems = (String) x;

	x = values.remove(PROPERTY_MERCHANTNAME);
	if (x != null)
		m_merchantName = (String) x;

	x = values.remove(PROPERTY_ORDERNUMBER);
	if (x != null)
		m_orderNumber = (String) x;

	// A missing or null value falls back to the same defaults _setupPropertyDefaults uses. For
	// example, a map holding only invoiceNumber yields display mode NORMAL, status level NONE and
	// an empty resources list, with every other field null.
	x = values.remove(PROPERTY_OVERDUERIBBONDISPLAYMODE);
	if (x != null)
		m_overdueRibbonDisplayMode = (RibbonAndBadgeCellDisplayMode) x;
	else
		m_overdueRibbonDisplayMode = RibbonAndBadgeCellDisplayMode.NORMAL;

	x = values.remove(PROPERTY_OVERDUERIBBONSTATUSLEVEL);
	if (x != null)
		m_overdueRibbonStatusLevel = (StatusLevel) x;
	else
		m_overdueRibbonStatusLevel = StatusLevel.NONE;

	x = values.remove(PROPERTY_OVERDUERIBBONTEXT);
	if (x != null)
		m_overdueRibbonText = (String) x;

	x = values.remove(PROPERTY_OVERDUESINCEINFO);
	if (x != null)
		m_overdueSinceInfo = (String) x;

	x = values.remove(PROPERTY_PAIDAMOUNT);
	if (x != null)
		m_paidAmount = (Money) x;

	x = values.remove(PROPERTY_PAYMENTINFO);
	if (x != null)
		m_paymentInfo = (String) x;

	// The cast to DataList<TextWithIcon> is unchecked, so only the outer type is verified here.
	// checkProperty receives null as the old value, because no list exists yet on this path.
	x = values.remove(PROPERTY_RESOURCESANDTAGS);
	if (x != null)
		m_resourcesAndTags = checkProperty(PROPERTY_RESOURCESANDTAGS, null, (DataList<TextWithIcon>) x);
	else
		m_resourcesAndTags = new DataList<>();

	x = values.remove(PROPERTY_SALESCHANNELNAME);
	if (x != null)
		m_salesChannelName = (String) x;

	x = values.remove(PROPERTY_STAFFMEMBERNAME);
	if (x != null)
		m_staffMemberName = (String) x;

	x = values.remove(PROPERTY_UNPAIDAMOUNT);
	if (x != null)
		m_unpaidAmount = (Money) x;

	x = values.remove(PROPERTY_VARIANTID);
	if (x != null)
		m_variantID = (String) x;

	x = values.remove(PROPERTY_VOIDINFO);
	if (x != null)
		m_voidInfo = (String) x;

	x = values.remove(PROPERTY_VOIDREASON);
	if (x != null)
		m_voidReason = (String) x;
}


/**
 * Every setter follows this pattern: CompareHelper.strictOrLooseEquals is asked whether the
 * current and new values match, and the field is left untouched when it says they do. Null is
 * accepted and stored like any other value.
 */
public void setAlternativePayerName(String v)
{
	if (CompareHelper.strictOrLooseEquals(m_alternativePayerName, v, true))
		return;

	m_alternativePayerName = v;
}


public String getAlternativePayerName()
{
	return m_alternativePayerName;
}


public void setCustomerCompanyName(String v)
{
	if (CompareHelper.strictOrLooseEquals(m_customerCompanyName, v, true))
		return;

	m_customerCompanyName = v;
}


public String getCustomerCompanyName()
{
	return m_customerCompanyName;
}


public void setCustomerName(String v)
{
	if (CompareHelper.strictOrLooseEquals(m_customerName, v, true))
		return;

	m_customerName = v;
}


public String getCustomerName()
{
	return m_customerName;
}


public void setDueDate(String v)
{
	if (CompareHelper.strictOrLooseEquals(m_dueDate, v, true))
		return;

	m_dueDate = v;
}


public String getDueDate()
{
	return m_dueDate;
}


public void setInvoiceAddress(String v)
{
	if (CompareHelper.strictOrLooseEquals(m_invoiceAddress, v, true))
		return;

	m_invoiceAddress = v;
}


public String getInvoiceAddress()
{
	return m_invoiceAddress;
}


public void setInvoiceAmount(Money v)
{
	if (CompareHelper.strictOrLooseEquals(m_invoiceAmount, v, true))
		return;

	m_invoiceAmount = v;
}


public Money getInvoiceAmount()
{
	return m_invoiceAmount;
}


public void setInvoiceDate(String v)
{
	if (CompareHelper.strictOrLooseEquals(m_invoiceDate, v, true))
		return;

	m_invoiceDate = v;
}


public String getInvoiceDate()
{
	return m_invoiceDate;
}


public void setInvoiceNumber(String v)
{
	if (CompareHelper.strictOrLooseEquals(m_invoiceNumber, v, true))
		return;

	m_invoiceNumber = v;
}


public String getInvoiceNumber()
{
	return m_invoiceNumber;
}


public void setLineItems(String v)
{
	if (CompareHelper.strictOrLooseEquals(m_lineItems, v, true))
		return;

	m_lineItems = v;
}


public String getLineItems()
{
	return m_lineItems;
}


public void setMerchantName(String v)
{
	if (CompareHelper.strictOrLooseEquals(m_merchantName, v, true))
		return;

	m_merchantName = v;
}


public String getMerchantName()
{
	return m_merchantName;
}


public void setOrderNumber(String v)
{
	if (CompareHelper.strictOrLooseEquals(m_orderNumber, v, true))
		return;

	m_orderNumber = v;
}


public String getOrderNumber()
{
	return m_orderNumber;
}


/**
 * Storing null here means serializeToNFON omits the key. The map constructor then restores NORMAL,
 * so a null display mode does not survive that round trip.
 */
public void setOverdueRibbonDisplayMode(RibbonAndBadgeCellDisplayMode v)
{
	if (CompareHelper.strictOrLooseEquals(m_overdueRibbonDisplayMode, v, true))
		return;

	m_overdueRibbonDisplayMode = v;
}


public RibbonAndBadgeCellDisplayMode getOverdueRibbonDisplayMode()
{
	return m_overdueRibbonDisplayMode;
}


public void setOverdueRibbonStatusLevel(StatusLevel v)
{
	if (CompareHelper.strictOrLooseEquals(m_overdueRibbonStatusLevel, v, true))
		return;

	m_overdueRibbonStatusLevel = v;
}


public StatusLevel getOverdueRibbonStatusLevel()
{
	return m_overdueRibbonStatusLevel;
}


public void setOverdueRibbonText(String v)
{
	if (CompareHelper.strictOrLooseEquals(m_overdueRibbonText, v, true))
		return;

	m_overdueRibbonText = v;
}


public String getOverdueRibbonText()
{
	return m_overdueRibbonText;
}


public void setOverdueSinceInfo(String v)
{
	if (CompareHelper.strictOrLooseEquals(m_overdueSinceInfo, v, true))
		return;

	m_overdueSinceInfo = v;
}


public String getOverdueSinceInfo()
{
	return m_overdueSinceInfo;
}


public void setPaidAmount(Money v)
{
	if (CompareHelper.strictOrLooseEquals(m_paidAmount, v, true))
		return;

	m_paidAmount = v;
}


public Money getPaidAmount()
{
	return m_paidAmount;
}


public void setPaymentInfo(String v)
{
	if (CompareHelper.strictOrLooseEquals(m_paymentInfo, v, true))
		return;

	m_paymentInfo = v;
}


public String getPaymentInfo()
{
	return m_paymentInfo;
}


/**
 * Unlike the constructor, which copies entries into its own list, this stores the caller's list
 * reference itself. Later changes to that list show up here, and a null stored here makes
 * serializeToNFON leave the key out.
 */
public void setResourcesAndTags(DataList<TextWithIcon> v)
{
	if (CompareHelper.strictOrLooseEquals(m_resourcesAndTags, v, true))
		return;

	m_resourcesAndTags = v;
}


public DataList<TextWithIcon> getResourcesAndTags()
{
	return m_resourcesAndTags;
}


public void setSalesChannelName(String v)
{
	if (CompareHelper.strictOrLooseEquals(m_salesChannelName, v, true))
		return;

	m_salesChannelName = v;
}


public String getSalesChannelName()
{
	return m_salesChannelName;
}


public void setStaffMemberName(String v)
{
	if (CompareHelper.strictOrLooseEquals(m_staffMemberName, v, true))
		return;

	m_staffMemberName = v;
}


public String getStaffMemberName()
{
	return m_staffMemberName;
}


public void setUnpaidAmount(Money v)
{
	if (CompareHelper.strictOrLooseEquals(m_unpaidAmount, v, true))
		return;

	m_unpaidAmount = v;
}


public Money getUnpaidAmount()
{
	return m_unpaidAmount;
}


public void setVariantID(String v)
{
	if (CompareHelper.strictOrLooseEquals(m_variantID, v, true))
		return;

	m_variantID = v;
}


public String getVariantID()
{
	return m_variantID;
}


public void setVoidInfo(String v)
{
	if (CompareHelper.strictOrLooseEquals(m_voidInfo, v, true))
		return;

	m_voidInfo = v;
}


public String getVoidInfo()
{
	return m_voidInfo;
}


public void setVoidReason(String v)
{
	if (CompareHelper.strictOrLooseEquals(m_voidReason, v, true))
		return;

	m_voidReason = v;
}


public String getVoidReason()
{
	return m_voidReason;
}


/**
 * Builds the clone through the copy constructor, passing cloneType as its depth argument.
 */
@Override
protected N4Object _createClone(int cloneType)
{
	return new SalesInvoiceTemplateValue(this,cloneType);
}


/**
 * Fields are written in the same alphabetical order as the constants, and only when non-null. For
 * example, with only invoiceNumber set and the defaults in place, the output holds invoiceNumber,
 * overdueRibbonDisplayMode, overdueRibbonStatusLevel and resourcesAndTags, followed by the base
 * class's properties.
 */
@Override
protected void serializeToNFON(NFONSerializerAPI api) throws IOException
{
	Object x;

	x = m_alternativePayerName;
	if (x != null)
		api.serializeValue(PROPERTY_ALTERNATIVEPAYERNAME, (String) x);

	x = m_customerCompanyName;
	if (x != null)
		api.serializeValue(PROPERTY_CUSTOMERCOMPANYNAME, (String) x);

	x = m_customerName;
	if (x != null)
		api.serializeValue(PROPERTY_CUSTOMERNAME, (String) x);

	x = m_dueDate;
	if (x != null)
		api.serializeValue(PROPERTY_DUEDATE, (String) x);

	x = m_invoiceAddress;
	if (x != null)
		api.serializeValue(PROPERTY_INVOICEADDRESS, (String) x);

	x = m_invoiceAmount;
	if (x != null)
		api.serializeValue(PROPERTY_INVOICEAMOUNT, (Money) x);

	x = m_invoiceDate;
	if (x != null)
		api.serializeValue(PROPERTY_INVOICEDATE, (String) x);

	x = m_invoiceNumber;
	if (x != null)
		api.serializeValue(PROPERTY_INVOICENUMBER, (String) x);

	x = m_lineItems;
	if (x != null)
		api.serializeValue(PROPERTY_LINEITEMS, (String) x);

	x = m_merchantName;
	if (x != null)
		api.serializeValue(PROPERTY_MERCHANTNAME, (String) x);

	x = m_orderNumber;
	if (x != null)
		api.serializeValue(PROPERTY_ORDERNUMBER, (String) x);

	x = m_overdueRibbonDisplayMode;
	if (x != null)
		api.serializeValue(PROPERTY_OVERDUERIBBONDISPLAYMODE, (RibbonAndBadgeCellDisplayMode) x);

	x = m_overdueRibbonStatusLevel;
	if (x != null)
		api.serializeValue(PROPERTY_OVERDUERIBBONSTATUSLEVEL, (StatusLevel) x);

	x = m_overdueRibbonText;
	if (x != null)
		api.serializeValue(PROPERTY_OVERDUERIBBONTEXT, (String) x);

	x = m_overdueSinceInfo;
	if (x != null)
		api.serializeValue(PROPERTY_OVERDUESINCEINFO, (String) x);

	x = m_paidAmount;
	if (x != null)
		api.serializeValue(PROPERTY_PAIDAMOUNT, (Money) x);

	x = m_paymentInfo;
	if (x != null)
		api.serializeValue(PROPERTY_PAYMENTINFO, (String) x);

	x = m_resourcesAndTags;
	if (x != null)
		api.serializeValue(PROPERTY_RESOURCESANDTAGS, (DataList<TextWithIcon>) x);

	x = m_salesChannelName;
	if (x != null)
		api.serializeValue(PROPERTY_SALESCHANNELNAME, (String) x);

	x = m_staffMemberName;
	if (x != null)
		api.serializeValue(PROPERTY_STAFFMEMBERNAME, (String) x);

	x = m_unpaidAmount;
	if (x != null)
		api.serializeValue(PROPERTY_UNPAIDAMOUNT, (Money) x);

	x = m_variantID;
	if (x != null)
		api.serializeValue(PROPERTY_VARIANTID, (String) x);

	x = m_voidInfo;
	if (x != null)
		api.serializeValue(PROPERTY_VOIDINFO, (String) x);

	x = m_voidReason;
	if (x != null)
		api.serializeValue(PROPERTY_VOIDREASON, (String) x);

	// The base class's properties go last, after all of this class's keys.
	super.serializeToNFON(api);
}


/**
 * Public entry point: the type tag is written before any property, and then serializeToNFON writes
 * this class's fields followed by the base class's.
 */
@Override
public void toNFON(NFONSerializerAPI api) throws IOException
{
	// The type name is fixed to this class, so a subclass that keeps this method would also be
	// tagged with this name.
	api.serializeValue("@type", "n4.ui.templates.sales.SalesInvoiceTemplateValue");
	serializeToNFON(api);
}


}
