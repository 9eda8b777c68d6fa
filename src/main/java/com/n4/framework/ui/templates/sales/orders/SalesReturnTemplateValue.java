/*
 * Holds the display values for one sales-return template: text fields, two badge settings, two
 * Money amounts and a list of TextWithIcon references. It is filled in one of four ways: defaults
 * only, explicit constructor arguments, a copy of another instance, or a map of properties read
 * from NFON. Every constructor path except the copy sets the badge mode to NORMAL, the status
 * level to NONE and the references to a non-null list, either from _setupPropertyDefaults or from
 * its own fallbacks. Output runs through toNFON, which writes a type tag first. serializeToNFON
 * then writes each non-null field under the same keys the map constructor reads, and finally hands
 * over to the superclass.
 */
package com.n4.framework.ui.templates.sales.orders;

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

public class SalesReturnTemplateValue 
    extends TemplateValue
    implements SupportsNFON, Serializable
{

	/**
	 * Fixed identifier for Java serialization; changing it makes instances serialized under the
	 * old value fail to deserialize.
	 */
	private static final long serialVersionUID = 20180412095527393L;

	/**
	 * Each PROPERTY_ constant is the key the map constructor removes and the key serializeToNFON
	 * writes, so renaming one changes both reading and writing of that property at once.
	 */
	protected static final String PROPERTY_BADGECONTEXTTEXT = "badgeContextText";

	protected static final String PROPERTY_BADGEDISPLAYMODE = "badgeDisplayMode";

	protected static final String PROPERTY_BADGESTATUSLEVEL = "badgeStatusLevel";

	protected static final String PROPERTY_BADGEVALUETEXT = "badgeValueText";

	protected static final String PROPERTY_CUSTOMERCOMPANYNAME = "customerCompanyName";

	protected static final String PROPERTY_CUSTOMERNAME = "customerName";

	protected static final String PROPERTY_INVOICEADDRESS = "invoiceAddress";

	protected static final String PROPERTY_LASTSAVEDINFO = "lastSavedInfo";

	protected static final String PROPERTY_LISTOFRETURNTYPES = "listOfReturnTypes";

	protected static final String PROPERTY_MERCHANTNAME = "merchantName";

	protected static final String PROPERTY_PAIDAMOUNT = "paidAmount";

	protected static final String PROPERTY_REFERENCES = "references";

	protected static final String PROPERTY_RETURNLINEITEMS = "returnLineItems";

	protected static final String PROPERTY_SALESRETURNDATE = "salesReturnDate";

	protected static final String PROPERTY_SALESRETURNNUMBER = "salesReturnNumber";

	protected static final String PROPERTY_STAFFMEMBERNAME = "staffMemberName";

	protected static final String PROPERTY_UNPAIDAMOUNT = "unpaidAmount";

	protected static final String PROPERTY_VARIANTID = "variantID";

		
    /**
     * Fields without a value in _setupPropertyDefaults start as null, and serializeToNFON leaves
     * them out of the output while they stay null.
     */
    @NFON_READ()
    private String m_badgeContextText;
    
    @NFON_READ()
    private RibbonAndBadgeCellDisplayMode m_badgeDisplayMode;
    
    @NFON_READ()
    private StatusLevel m_badgeStatusLevel;
    
    @NFON_READ()
    private String m_badgeValueText;
    
    @NFON_READ()
    private String m_customerCompanyName;
    
    @NFON_READ()
    private String m_customerName;
    
    @NFON_READ()
    private String m_invoiceAddress;
    
    @NFON_READ()
    private String m_lastSavedInfo;
    
    @NFON_READ()
    private String m_listOfReturnTypes;
    
    @NFON_READ()
    private String m_merchantName;
    
    @NFON_READ()
    private Money m_paidAmount;
    
    @NFON_READ()
    private DataList<TextWithIcon> m_references;
    
    @NFON_READ()
    private String m_returnLineItems;
    
    @NFON_READ()
    private String m_salesReturnDate;
    
    @NFON_READ()
    private String m_salesReturnNumber;
    
    @NFON_READ()
    private String m_staffMemberName;
    
    @NFON_READ()
    private Money m_unpaidAmount;
    
    @NFON_READ()
    private String m_variantID;

    /**
     * Only the badge mode, the badge status level and the reference list get non-null starting
     * values here; every other field stays null.
     */
    private final void _setupPropertyDefaults()
    {
    	m_badgeDisplayMode = RibbonAndBadgeCellDisplayMode.NORMAL;
    	m_badgeStatusLevel = StatusLevel.NONE;
    	// Each instance gets its own empty list, so adding to one object's references never
    	// affects another object.
    	m_references = new DataList<TextWithIcon>();
    }
    
			
    /**
     * <p>Creates a new object using the default values.</p>
     */
    public SalesReturnTemplateValue()
    {
		_setupPropertyDefaults();
    }

    
			
    /** 
     * <p>Creates a new object using the specified values.</p>
     * 
	 * @param badgeDisplayMode the initial value of the "badgeDisplayMode" property of this object.
	 * @param listOfReturnTypes the initial value of the "listOfReturnTypes" property of this object.
	 * @param references the initial value of the "references" property of this object.
	 * @param returnLineItems the initial value of the "returnLineItems" property of this object.
	 * @param salesReturnDate the initial value of the "salesReturnDate" property of this object.
	 * @param variantID the initial value of the "variantID" property of this object.
     */
    public SalesReturnTemplateValue(
    		RibbonAndBadgeCellDisplayMode badgeDisplayMode,
    		String listOfReturnTypes,
    		DataList<TextWithIcon> references,
    		String returnLineItems,
    		String salesReturnDate,
    		String variantID)
    {
		// Defaults must be set first, because the references branch adds to m_references and would
		// fail on a null list. Each checkProperty call also receives the current default (or null)
		// as the old value.
		_setupPropertyDefaults();

		// A null argument keeps the default NORMAL rather than clearing the mode, and the same
		// skip-on-null rule applies to every argument below.
		if (badgeDisplayMode != null)
			this.m_badgeDisplayMode = checkProperty(PROPERTY_BADGEDISPLAYMODE, this.m_badgeDisplayMode, badgeDisplayMode);

		if (listOfReturnTypes != null)
			this.m_listOfReturnTypes = checkProperty(PROPERTY_LISTOFRETURNTYPES, this.m_listOfReturnTypes, listOfReturnTypes);

		// The given elements are pushed into the instance's own fresh list instead of storing the
		// caller's list object, so later changes to the caller's list are not reflected here.
		if (references != null)
			this.m_references.pushAll(references);

		if (returnLineItems != null)
			this.m_returnLineItems = checkProperty(PROPERTY_RETURNLINEITEMS, this.m_returnLineItems, returnLineItems);

		if (salesReturnDate != null)
			this.m_salesReturnDate = checkProperty(PROPERTY_SALESRETURNDATE, this.m_salesReturnDate, salesReturnDate);

		if (variantID != null)
			this.m_variantID = checkProperty(PROPERTY_VARIANTID, this.m_variantID, variantID);
    }

    
			
    /** 
     * <p>Creates a new object using the specified values.</p>
     * 
	 * @param listOfReturnTypes the initial value of the "listOfReturnTypes" property of this object.
	 * @param returnLineItems the initial value of the "returnLineItems" property of this object.
	 * @param salesReturnDate the initial value of the "salesReturnDate" property of this object.
	 * @param variantID the initial value of the "variantID" property of this object.
     */
    public SalesReturnTemplateValue(
    		String listOfReturnTypes,
    		String returnLineItems,
    		String salesReturnDate,
    		String variantID)
    {
		// Same as the six-argument constructor without badge mode and references, so those keep
		// their defaults of NORMAL and an empty list.
		_setupPropertyDefaults();

		if (listOfReturnTypes != null)
			this.m_listOfReturnTypes = checkProperty(PROPERTY_LISTOFRETURNTYPES, this.m_listOfReturnTypes, listOfReturnTypes);

		if (returnLineItems != null)
			this.m_returnLineItems = checkProperty(PROPERTY_RETURNLINEITEMS, this.m_returnLineItems, returnLineItems);

		if (salesReturnDate != null)
			this.m_salesReturnDate = checkProperty(PROPERTY_SALESRETURNDATE, this.m_salesReturnDate, salesReturnDate);

		if (variantID != null)
			this.m_variantID = checkProperty(PROPERTY_VARIANTID, this.m_variantID, variantID);
    }
    
		    
    /**
     * <p>Creates a new object by cloning an existing object.</p>
     * 
     * @param value The object used to initialize the new object
     * that is created.
     * @param depth The depth passed on when cloning nested objects.
     */
    protected SalesReturnTemplateValue(SalesReturnTemplateValue value, int depth)
    {
		// The superclass copies its own state first; the fields below are then taken from the
		// source object.
		super(value, depth);

		this.m_badgeContextText = value.m_badgeContextText;
		this.m_badgeDisplayMode = value.m_badgeDisplayMode;
		this.m_badgeStatusLevel = value.m_badgeStatusLevel;
		this.m_badgeValueText = value.m_badgeValueText;
		this.m_customerCompanyName = value.m_customerCompanyName;
		this.m_customerName = value.m_customerName;
		this.m_invoiceAddress = value.m_invoiceAddress;
		this.m_lastSavedInfo = value.m_lastSavedInfo;
		this.m_listOfReturnTypes = value.m_listOfReturnTypes;
		this.m_merchantName = value.m_merchantName;
		// Money values and enum values are assigned directly, so the copy and the source refer to
		// the same Money objects.
		this.m_paidAmount = value.m_paidAmount;
		// references is the only field passed through N4Object.cloneCopy, with the same depth the
		// caller gave, so this list's copy depth follows the clone request.
		this.m_references = N4Object.cloneCopy(value.m_references, depth);
		this.m_returnLineItems = value.m_returnLineItems;
		this.m_salesReturnDate = value.m_salesReturnDate;
		this.m_salesReturnNumber = value.m_salesReturnNumber;
		this.m_staffMemberName = value.m_staffMemberName;
		this.m_unpaidAmount = value.m_unpaidAmount;
		this.m_variantID = value.m_variantID;
    }

    
    /**
      * <p>This constructor is used by the "NFON framework" to create a new
      * object from NFON.</p>
      */
    public SalesReturnTemplateValue(Map<String, Object> props)
    {
    	// The superclass gets the map before this class reads its own keys from it.
    	super(props);
    
    	// An empty map yields the same state as the no-argument constructor, and the method
    	// returns before any key lookups.
    	if (props.isEmpty())
    	{
			_setupPropertyDefaults();
			return;
		}
		
		Object o;

		// Each known key is removed from the map as it is read, so the caller's map is changed by
		// this constructor. A value of an unexpected type fails the cast with a
		// ClassCastException.
		o = props.remove(PROPERTY_BADGECONTEXTTEXT);
		if (o != null)
			this.m_badgeContextText = (String)o;

		// A missing or null entry falls back to NORMAL, the same as _setupPropertyDefaults, which
		// the non-empty path never calls.
		o = props.remove(PROPERTY_BADGEDISPLAYMODE);
		if (o != null)
			this.m_badgeDisplayMode = (RibbonAndBadgeCellDisplayMode)o;
		else
			this.m_badgeDisplayMode = RibbonAndBadgeCellDisplayMode.NORMAL;

		// Missing or null falls back to NONE, matching the default.
		o = props.remove(PROPERTY_BADGESTATUSLEVEL);
		if (o != null)
			this.m_badgeStatusLevel = (StatusLevel)o;
		else
			this.m_badgeStatusLevel = StatusLevel.NONE;

		o = props.remove(PROPERTY_BADGEVALUETEXT);
		if (o != null)
			this.m_badgeValueText = (String)o;

		o = props.remove(PROPERTY_CUSTOMERCOMPANYNAME);
		if (o != null)
			this.m_customerCompanyName = (String)o;

		o = props.remove(PROPERTY_CUSTOMERNAME);
		if (o != null)
			this.m_customerName = (String)o;

		o = props.remove(PROPERTY_INVOICEADDRESS);
		if (o != null)
			this.m_invoiceAddress = (String)o;

		o = props.remove(PROPERTY_LASTSAVEDINFO);
		if (o != null)
			this.m_lastSavedInfo = (String)o;

		o = props.remove(PROPERTY_LISTOFRETURNTYPES);
		if (o != null)
			this.m_listOfReturnTypes = (String)o;

		o = props.remove(PROPERTY_MERCHANTNAME);
		if (o != null)
			this.m_merchantName = (String)o;

		o = props.remove(PROPERTY_PAIDAMOUNT);
		if (o != null)
			this.m_paidAmount = (Money)o;

		// The list passes through checkProperty with null as the old value. A missing entry gives
		// an empty list, so references is never null after this constructor. Example: a map
		// holding only customerName gives that name, mode NORMAL, level NONE, an empty reference
		// list, and null for every other field.
		o = props.remove(PROPERTY_REFERENCES);
		if (o != null)
			this.m_references = checkProperty(PROPERTY_REFERENCES, null, (DataList<TextWithIcon>)o);
		else
			this.m_references = new DataList<TextWithIcon>();

		o = props.remove(PROPERTY_RETURNLINEITEMS);
		if (o != null)
			this.m_returnLineItems = (String)o;

		o = props.remove(PROPERTY_SALESRETURNDATE);
		if (o != null)
			this.m_salesReturnDate = (String)o;

		o = props.remove(PROPERTY_SALESRETURNNUMBER);
		if (o != null)
			this.m_salesReturnNumber = (String)o;

		o = props.remove(PROPERTY_STAFFMEMBERNAME);
		if (o != null)
			this.m_staffMemberName = (String)o;

		o = props.remove(PROPERTY_UNPAIDAMOUNT);
		if (o != null)
			this.m_unpaidAmount = (Money)o;

		o = props.remove(PROPERTY_VARIANTID);
		if (o != null)
			this.m_variantID = (String)o;
    }

		  
	public void setBadgeContextText(String badgeContextText)
	{
		// The field is only overwritten when CompareHelper.strictOrLooseEquals, with true as its
		// third argument, reports the old and new values as different. Every setter below follows
		// this pattern.
		if (!CompareHelper.strictOrLooseEquals(this.m_badgeContextText, badgeContextText, true))
			this.m_badgeContextText = badgeContextText;
	}
			  
	public String getBadgeContextText()
	{
		return this.m_badgeContextText;
	}
			  
	public void setBadgeDisplayMode(RibbonAndBadgeCellDisplayMode badgeDisplayMode)
	{
		// Passing null here clears the mode, and serializeToNFON then leaves it out, unlike the
		// constructors, which keep NORMAL for a null argument.
		if (!CompareHelper.strictOrLooseEquals(this.m_badgeDisplayMode, badgeDisplayMode, true))
			this.m_badgeDisplayMode = badgeDisplayMode;
	}
			  
	public RibbonAndBadgeCellDisplayMode getBadgeDisplayMode()
	{
		return this.m_badgeDisplayMode;
	}
			  
	public void setBadgeStatusLevel(StatusLevel badgeStatusLevel)
	{
		// As with the mode, a null status level is stored as given and then skipped during
		// serialization.
		if (!CompareHelper.strictOrLooseEquals(this.m_badgeStatusLevel, badgeStatusLevel, true))
			this.m_badgeStatusLevel = badgeStatusLevel;
	}
			  
	public StatusLevel getBadgeStatusLevel()
	{
		return this.m_badgeStatusLevel;
	}
			  
	public void setBadgeValueText(String badgeValueText)
	{
		if (!CompareHelper.strictOrLooseEquals(this.m_badgeValueText, badgeValueText, true))
			this.m_badgeValueText = badgeValueText;
	}
			  
	public String getBadgeValueText()
	{
		return this.m_badgeValueText;
	}
			  
	public void setCustomerCompanyName(String customerCompanyName)
	{
		if (!CompareHelper.strictOrLooseEquals(this.m_customerCompanyName, customerCompanyName, true))
			this.m_customerCompanyName = customerCompanyName;
	}
			  
	public String getCustomerCompanyName()
	{
		return this.m_customerCompanyName;
	}
			  
	public void setCustomerName(String customerName)
	{
		if (!CompareHelper.strictOrLooseEquals(this.m_customerName, customerName, true))
			this.m_customerName = customerName;
	}
			  
	public String getCustomerName()
	{
		return this.m_customerName;
	}
			  
	public void setInvoiceAddress(String invoiceAddress)
	{
		if (!CompareHelper.strictOrLooseEquals(this.m_invoiceAddress, invoiceAddress, true))
			this.m_invoiceAddress = invoiceAddress;
	}
			  
	public String getInvoiceAddress()
	{
		return this.m_invoiceAddress;
	}
			  
	public void setLastSavedInfo(String lastSavedInfo)
	{
		if (!CompareHelper.strictOrLooseEquals(this.m_lastSavedInfo, lastSavedInfo, true))
			this.m_lastSavedInfo = lastSavedInfo;
	}
			  
	public String getLastSavedInfo()
	{
		return this.m_lastSavedInfo;
	}
			  
	public void setListOfReturnTypes(String listOfReturnTypes)
	{
		if (!CompareHelper.strictOrLooseEquals(this.m_listOfReturnTypes, listOfReturnTypes, true))
			this.m_listOfReturnTypes = listOfReturnTypes;
	}
			  
	public String getListOfReturnTypes()
	{
		return this.m_listOfReturnTypes;
	}
			  
	public void setMerchantName(String merchantName)
	{
		if (!CompareHelper.strictOrLooseEquals(this.m_merchantName, merchantName, true))
			this.m_merchantName = merchantName;
	}
			  
	public String getMerchantName()
	{
		return this.m_merchantName;
	}
			  
	public void setPaidAmount(Money paidAmount)
	{
		// The Money object is stored as given, not copied, so later changes to it through another
		// reference show up here.
		if (!CompareHelper.strictOrLooseEquals(this.m_paidAmount, paidAmount, true))
			this.m_paidAmount = paidAmount;
	}
			  
	public Money getPaidAmount()
	{
		return this.m_paidAmount;
	}
			  
	public void setReferences(DataList<TextWithIcon> references)
	{
		// Unlike the constructors, which push elements into a fresh list, this stores the caller's
		// list object itself, and null is accepted.
		if (!CompareHelper.strictOrLooseEquals(this.m_references, references, true))
			this.m_references = references;
	}
			  
	public DataList<TextWithIcon> getReferences()
	{
		// Returns the live list, so callers that add or remove elements change this object's
		// references directly.
		return this.m_references;
	}
			  
	public void setReturnLineItems(String returnLineItems)
	{
		if (!CompareHelper.strictOrLooseEquals(this.m_returnLineItems, returnLineItems, true))
			this.m_returnLineItems = returnLineItems;
	}
			  
	public String getReturnLineItems()
	{
		return this.m_returnLineItems;
	}
			  
	public void setSalesReturnDate(String salesReturnDate)
	{
		if (!CompareHelper.strictOrLooseEquals(this.m_salesReturnDate, salesReturnDate, true))
			this.m_salesReturnDate = salesReturnDate;
	}
			  
	public String getSalesReturnDate()
	{
		return this.m_salesReturnDate;
	}
			  
	public void setSalesReturnNumber(String salesReturnNumber)
	{
		if (!CompareHelper.strictOrLooseEquals(this.m_salesReturnNumber, salesReturnNumber, true))
			this.m_salesReturnNumber = salesReturnNumber;
	}
			  
	public String getSalesReturnNumber()
	{
		return this.m_salesReturnNumber;
	}
			  
	public void setStaffMemberName(String staffMemberName)
	{
		if (!CompareHelper.strictOrLooseEquals(this.m_staffMemberName, staffMemberName, true))
			this.m_staffMemberName = staffMemberName;
	}
			  
	public String getStaffMemberName()
	{
		return this.m_staffMemberName;
	}
			  
	public void setUnpaidAmount(Money unpaidAmount)
	{
		// Same rule as the paid amount: the given Money object is kept as is, and null removes the
		// value from serialized output.
		if (!CompareHelper.strictOrLooseEquals(this.m_unpaidAmount, unpaidAmount, true))
			this.m_unpaidAmount = unpaidAmount;
	}
			  
	public Money getUnpaidAmount()
	{
		return this.m_unpaidAmount;
	}
			  
	public void setVariantID(String variantID)
	{
		if (!CompareHelper.strictOrLooseEquals(this.m_variantID, variantID, true))
			this.m_variantID = variantID;
	}
			  
	public String getVariantID()
	{
		return this.m_variantID;
	}


    /**
     * <p>Creates a clone of this object.</p>
     */
    @Override
    protected N4Object _createClone(int depth)
    {
    	// Cloning is routed through the copy constructor, which gives the depth to the superclass
    	// and to the references list.
    	return new SalesReturnTemplateValue(this, depth); 
    }


    /**
     * <p>Serializes the values of all properties of this object to NFON by 
     * calling methods of the "NFON serializer API".</p>
     * 
     * @param api The "NFON serializer API".
     * @exception IOException An I/O error occurred.
     */
    @Override
    protected void serializeToNFON(NFONSerializerAPI api) throws IOException
    {
		// Each property is written only when non-null, so fields never set are absent from the
		// output rather than written as null.
		if (this.m_badgeContextText != null)
			api.serializeValue(PROPERTY_BADGECONTEXTTEXT, this.m_badgeContextText);

		if (this.m_badgeDisplayMode != null)
			api.serializeValue(PROPERTY_BADGEDISPLAYMODE, this.m_badgeDisplayMode);

		if (this.m_badgeStatusLevel != null)
			api.serializeValue(PROPERTY_BADGESTATUSLEVEL, this.m_badgeStatusLevel);

		if (this.m_badgeValueText != null)
			api.serializeValue(PROPERTY_BADGEVALUETEXT, this.m_badgeValueText);

		if (this.m_customerCompanyName != null)
			api.serializeValue(PROPERTY_CUSTOMERCOMPANYNAME, this.m_customerCompanyName);

		if (this.m_customerName != null)
			api.serializeValue(PROPERTY_CUSTOMERNAME, this.m_customerName);

		if (this.m_invoiceAddress != null)
			api.serializeValue(PROPERTY_INVOICEADDRESS, this.m_invoiceAddress);

		if (this.m_lastSavedInfo != null)
			api.serializeValue(PROPERTY_LASTSAVEDINFO, this.m_lastSavedInfo);

		if (this.m_listOfReturnTypes != null)
			api.serializeValue(PROPERTY_LISTOFRETURNTYPES, this.m_listOfReturnTypes);

		if (this.m_merchantName != null)
			api.serializeValue(PROPERTY_MERCHANTNAME, this.m_merchantName);

		if (this.m_paidAmount != null)
			api.serializeValue(PROPERTY_PAIDAMOUNT, this.m_paidAmount);

		// Only a null check is made, so an empty reference list is still written, which happens
		// after any constructor path except the copy constructor.
		if (this.m_references != null)
			api.serializeValue(PROPERTY_REFERENCES, this.m_references);

		if (this.m_returnLineItems != null)
			api.serializeValue(PROPERTY_RETURNLINEITEMS, this.m_returnLineItems);

		if (this.m_salesReturnDate != null)
			api.serializeValue(PROPERTY_SALESRETURNDATE, this.m_salesReturnDate);

		if (this.m_salesReturnNumber != null)
			api.serializeValue(PROPERTY_SALESRETURNNUMBER, this.m_salesReturnNumber);

		if (this.m_staffMemberName != null)
			api.serializeValue(PROPERTY_STAFFMEMBERNAME, this.m_staffMemberName);

		if (this.m_unpaidAmount != null)
			api.serializeValue(PROPERTY_UNPAIDAMOUNT, this.m_unpaidAmount);

		if (this.m_variantID != null)
			api.serializeValue(PROPERTY_VARIANTID, this.m_variantID);

		// This class's properties are written before the superclass's, so in the output they
		// appear after @type and before any inherited properties.
		super.serializeToNFON(api);
    }


    /**
     * <p>This method is used by the "NFON framework" to serialize 
     * the values of all properties of this object to NFON by calling 
     * methods of the "NFON serializer API".</p>
     */
    @Override
	public void toNFON(SupportsNFON.NFONSerializerAPI api) throws IOException
	{
    	// The fixed type string is written before any property, so it comes first in the object's
    	// NFON output. serializeToNFON then adds the field values.
    	api.serializeValue("@type", "n4.ui.templates.sales.orders.SalesReturnTemplateValue");
    	serializeToNFON(api);
	}


} // SalesReturnTemplateValue
