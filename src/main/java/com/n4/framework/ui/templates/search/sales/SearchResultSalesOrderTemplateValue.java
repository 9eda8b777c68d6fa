package com.n4.framework.ui.templates.search.sales;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.TemplateValue;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.RibbonAndBadgeCellDisplayMode;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.io.Serializable;
import java.util.Map;

/**
 * Search-result template value for a sales order. It holds display strings, Money amounts and
 * badge settings, and can be built empty, from required properties, from an NFON property map, or
 * as a clone. Every property written by serializeToNFON is read back by the map constructor under
 * the same PROPERTY_ name.
 */
public class SearchResultSalesOrderTemplateValue extends TemplateValue implements SupportsNFON, Serializable
{

	/**
	 *  Property name for Badge Context Text - {@value}
	 */
	protected final static String PROPERTY_BADGECONTEXTTEXT = "badgeContextText";
	/**
	 * Property name for Badge Display Mode - {@value}
	 */
	protected final static String PROPERTY_BADGEDISPLAYMODE = "badgeDisplayMode";
	/**
	 * Property name for Badge Status Level - {@value}
	 */
	protected final static String PROPERTY_BADGESTATUSLEVEL = "badgeStatusLevel";
	/**
	 *  Property name for Badge Value Text - {@value}
	 */
	protected final static String PROPERTY_BADGEVALUETEXT = "badgeValueText";
	/**
	 *  Property name for Customer's Company Name - {@value}
	 */
	protected final static String PROPERTY_CUSTOMERCOMPANYNAME = "customerCompanyName";
	/**
	 *  Property name for Customer Name - {@value}
	 */
	protected final static String PROPERTY_CUSTOMERNAME = "customerName";
	/**
	 *  Property name for Last Saved Date - {@value}
	 */
	protected final static String PROPERTY_LASTSAVEDDATE = "lastSavedDate";
	/**
	 *  Property name for Line Items - {@value}
	 */
	protected final static String PROPERTY_LINEITEMS = "lineItems";
	/**
	 *  Property name for Order Amount - {@value}
	 */
	protected final static String PROPERTY_ORDERAMOUNT = "orderAmount";
	/**
	 *  Property name for Order Date - {@value}
	 */
	protected final static String PROPERTY_ORDERDATE = "orderDate";
	/**
	 *  Property name for Order number - {@value}
	 */
	protected final static String PROPERTY_ORDERNUMBER = "orderNumber";
	/**
	 *  Property name for Paid Amount - {@value}
	 */
	protected final static String PROPERTY_PAIDAMOUNT = "paidAmount";
	/**
	 *  Property name for Sales Channel Name - {@value}
	 */
	protected final static String PROPERTY_SALESCHANNELNAME = "salesChannelName";
	/**
	 *  Property name for Staff Member Name - {@value}
	 */
	protected final static String PROPERTY_STAFFMEMBERNAME = "staffMemberName";
	/**
	 *  Property name for unPaid Amount - {@value}
	 */
	protected final static String PROPERTY_UNPAIDAMOUNT = "unpaidAmount";
	/**
	 *  Property name for Template Variant ID - {@value}
	 */
	protected final static String PROPERTY_VARIANTID = "variantID";
	/**
	 *  Property name for void Amount - {@value}
	 */
	protected final static String PROPERTY_VOIDAMOUNT = "voidAmount";
	/**
	 *  Property name for Void Date - {@value}
	 */
	protected final static String PROPERTY_VOIDDATE = "voidDate";
	/**
	 *  Property name for Voided Line Items - {@value}
	 */
	protected final static String PROPERTY_VOIDEDLINEITEMS = "voidedLineItems";



	/**
	 * These are the defaults every freshly built value starts from. It runs after super() in each
	 * constructor except the clone constructor and the non-empty map path. It is final so that
	 * subclasses cannot change the defaults these constructors set. Any value changed here must
	 * also be changed in the fallback branches of the map constructor.
	 */
	private final void _setupPropertyDefaults() {
		m_badgeDisplayMode = RibbonAndBadgeCellDisplayMode.NORMAL;
		m_badgeStatusLevel = StatusLevel.NONE;
		m_variantID = "Generic";
}

	/**
	 * Default constructor.
	 */
	public SearchResultSalesOrderTemplateValue() {
		super();
		// This must come after super() so that the defaults are written to this class's fields
		// once the superclass is set up.
		_setupPropertyDefaults(); // for SearchResultSalesOrderTemplateValue

	}

	/**
	 * Constructor with the required properties.
	 */
	public SearchResultSalesOrderTemplateValue(
		final RibbonAndBadgeCellDisplayMode badgeDisplayMode_thepropertyvalue, final String lineItems_thepropertyvalue, final String salesChannelName_thepropertyvalue
		) {
		super();
		_setupPropertyDefaults(); // for SearchResultSalesOrderTemplateValue
		// A null argument keeps the default from _setupPropertyDefaults (NORMAL for the display
		// mode, null for the two strings). A non-null argument is stored as whatever checkProperty
		// returns for the property name, current value and new value.
		if ( badgeDisplayMode_thepropertyvalue != null ) {
			m_badgeDisplayMode = checkProperty(PROPERTY_BADGEDISPLAYMODE, this.m_badgeDisplayMode, badgeDisplayMode_thepropertyvalue);
		}
		if ( lineItems_thepropertyvalue != null ) {
			m_lineItems = checkProperty(PROPERTY_LINEITEMS, this.m_lineItems, lineItems_thepropertyvalue);
		}
		if ( salesChannelName_thepropertyvalue != null ) {
			m_salesChannelName = checkProperty(PROPERTY_SALESCHANNELNAME, this.m_salesChannelName, salesChannelName_thepropertyvalue);
		}
	}

	/**
	 * Constructor with the required properties.
	 */
	public SearchResultSalesOrderTemplateValue(
		final String lineItems_thepropertyvalue, final String salesChannelName_thepropertyvalue
		) {
		super();
		_setupPropertyDefaults(); // for SearchResultSalesOrderTemplateValue
		// With this constructor the badge display mode always stays at its default, NORMAL.
		if ( lineItems_thepropertyvalue != null ) {
			m_lineItems = checkProperty(PROPERTY_LINEITEMS, this.m_lineItems, lineItems_thepropertyvalue);
		}
		if ( salesChannelName_thepropertyvalue != null ) {
			m_salesChannelName = checkProperty(PROPERTY_SALESCHANNELNAME, this.m_salesChannelName, salesChannelName_thepropertyvalue);
		}
	}

	/**
	* Clone constructor, used by _createClone().
	*/
	protected SearchResultSalesOrderTemplateValue(final SearchResultSalesOrderTemplateValue src, final int ignore) {
	// Every field is copied by reference, so the clone and the source share the same Money
	// instances. This constructor does not call _setupPropertyDefaults, so the source's values are
	// kept, nulls included.
	super(src, ignore);
		
		this.m_badgeContextText = src.m_badgeContextText;
		this.m_badgeDisplayMode = src.m_badgeDisplayMode;
		this.m_badgeStatusLevel = src.m_badgeStatusLevel;
		this.m_badgeValueText = src.m_badgeValueText;
		this.m_customerCompanyName = src.m_customerCompanyName;
		this.m_customerName = src.m_customerName;
		this.m_lastSavedDate = src.m_lastSavedDate;
		this.m_lineItems = src.m_lineItems;
		this.m_orderAmount = src.m_orderAmount;
		this.m_orderDate = src.m_orderDate;
		this.m_orderNumber = src.m_orderNumber;
		this.m_paidAmount = src.m_paidAmount;
		this.m_salesChannelName = src.m_salesChannelName;
		this.m_staffMemberName = src.m_staffMemberName;
		this.m_unpaidAmount = src.m_unpaidAmount;
		this.m_variantID = src.m_variantID;
		this.m_voidAmount = src.m_voidAmount;
		this.m_voidDate = src.m_voidDate;
		this.m_voidedLineItems = src.m_voidedLineItems;
	}

	/**
	* Constructor that populates properties from a map of itemized values. 
	* <code>_nfonProperties</code> is freed up of all items that get processed here 
	* so that subclasses can use <code>super(_nfonProperties)</code> and can continue 
	* working on the same <code>_nfonProperties</code> map to populate their own properties. 
	* The properties processed by this constructor are:
	* <ul>
	* <li>{@value PROPERTY_BADGECONTEXTTEXT}</li>
	* <li>{@value PROPERTY_BADGEDISPLAYMODE}</li>
	* <li>{@value PROPERTY_BADGESTATUSLEVEL}</li>
	* <li>{@value PROPERTY_BADGEVALUETEXT}</li>
	* <li>{@value PROPERTY_CUSTOMERCOMPANYNAME}</li>
	* <li>{@value PROPERTY_CUSTOMERNAME}</li>
	* <li>{@value PROPERTY_LASTSAVEDDATE}</li>
	* <li>{@value PROPERTY_LINEITEMS}</li>
	* <li>{@value PROPERTY_ORDERAMOUNT}</li>
	* <li>{@value PROPERTY_ORDERDATE}</li>
	* <li>{@value PROPERTY_ORDERNUMBER}</li>
	* <li>{@value PROPERTY_PAIDAMOUNT}</li>
	* <li>{@value PROPERTY_SALESCHANNELNAME}</li>
	* <li>{@value PROPERTY_STAFFMEMBERNAME}</li>
	* <li>{@value PROPERTY_UNPAIDAMOUNT}</li>
	* <li>{@value PROPERTY_VARIANTID}</li>
	* <li>{@value PROPERTY_VOIDAMOUNT}</li>
	* <li>{@value PROPERTY_VOIDDATE}</li>
	* <li>{@value PROPERTY_VOIDEDLINEITEMS}</li>
	* </ul>
	*/
	public SearchResultSalesOrderTemplateValue(Map<String,Object> _nfonProperties) {
		super(_nfonProperties);
	
		// An empty map yields the same defaults as the no-argument constructor. A non-empty map
		// skips _setupPropertyDefaults, so the three fields that have defaults must fall back to
		// them explicitly below. Adding a new defaulted property means adding an else branch for
		// it as well.
		if ( _nfonProperties.isEmpty() ) {
			_setupPropertyDefaults(); // for SearchResultSalesOrderTemplateValue
	
			return;
		}
	
		// Each key is removed as it is read, so only entries this class does not handle are left
		// for a subclass calling super(_nfonProperties). An entry that is present but null is
		// removed too, and leaves the field at null.
		Object _o_badgeContextText = _nfonProperties.remove(PROPERTY_BADGECONTEXTTEXT);
		if ( _o_badgeContextText != null ) {
			this.m_badgeContextText = (String)_o_badgeContextText;
		}
		// null means string properties default to null
	
		Object _o_badgeDisplayMode = _nfonProperties.remove(PROPERTY_BADGEDISPLAYMODE);
		// A missing or null entry gives NORMAL, matching _setupPropertyDefaults. A value of any
		// other type fails the cast with ClassCastException.
		if ( _o_badgeDisplayMode != null ) {
			this.m_badgeDisplayMode = (RibbonAndBadgeCellDisplayMode)_o_badgeDisplayMode;
		} else {
			this.m_badgeDisplayMode = RibbonAndBadgeCellDisplayMode.NORMAL;
		}
	
		Object _o_badgeStatusLevel = _nfonProperties.remove(PROPERTY_BADGESTATUSLEVEL);
		if ( _o_badgeStatusLevel != null ) {
			this.m_badgeStatusLevel = (StatusLevel)_o_badgeStatusLevel;
		} else {
			this.m_badgeStatusLevel = StatusLevel.NONE;
		}
	
		Object _o_badgeValueText = _nfonProperties.remove(PROPERTY_BADGEVALUETEXT);
		if ( _o_badgeValueText != null ) {
			this.m_badgeValueText = (String)_o_badgeValueText;
		}
		// null means string properties default to null
	
		Object _o_customerCompanyName = _nfonProperties.remove(PROPERTY_CUSTOMERCOMPANYNAME);
		if ( _o_customerCompanyName != null ) {
			this.m_customerCompanyName = (String)_o_customerCompanyName;
		}
		// null means string properties default to null
	
		Object _o_customerName = _nfonProperties.remove(PROPERTY_CUSTOMERNAME);
		if ( _o_customerName != null ) {
			this.m_customerName = (String)_o_customerName;
		}
		// null means string properties default to null
	
		Object _o_lastSavedDate = _nfonProperties.remove(PROPERTY_LASTSAVEDDATE);
		if ( _o_lastSavedDate != null ) {
			this.m_lastSavedDate = (String)_o_lastSavedDate;
		}
		// null means string properties default to null
	
		Object _o_lineItems = _nfonProperties.remove(PROPERTY_LINEITEMS);
		if ( _o_lineItems != null ) {
			this.m_lineItems = (String)_o_lineItems;
		}
		// null means string properties default to null
	
		Object _o_orderAmount = _nfonProperties.remove(PROPERTY_ORDERAMOUNT);
		if ( _o_orderAmount != null ) {
			this.m_orderAmount = (Money)_o_orderAmount;
		}
		// null means object properties default to null
	
		Object _o_orderDate = _nfonProperties.remove(PROPERTY_ORDERDATE);
		if ( _o_orderDate != null ) {
			this.m_orderDate = (String)_o_orderDate;
		}
		// null means string properties default to null
	
		Object _o_orderNumber = _nfonProperties.remove(PROPERTY_ORDERNUMBER);
		if ( _o_orderNumber != null ) {
			this.m_orderNumber = (String)_o_orderNumber;
		}
		// null means string properties default to null
	
		Object _o_paidAmount = _nfonProperties.remove(PROPERTY_PAIDAMOUNT);
		if ( _o_paidAmount != null ) {
			this.m_paidAmount = (Money)_o_paidAmount;
		}
		// null means object properties default to null
	
		Object _o_salesChannelName = _nfonProperties.remove(PROPERTY_SALESCHANNELNAME);
		if ( _o_salesChannelName != null ) {
			this.m_salesChannelName = (String)_o_salesChannelName;
		}
		// null means string properties default to null
	
		Object _o_staffMemberName = _nfonProperties.remove(PROPERTY_STAFFMEMBERNAME);
		if ( _o_staffMemberName != null ) {
			this.m_staffMemberName = (String)_o_staffMemberName;
		}
		// null means string properties default to null
	
		Object _o_unpaidAmount = _nfonProperties.remove(PROPERTY_UNPAIDAMOUNT);
		if ( _o_unpaidAmount != null ) {
			this.m_unpaidAmount = (Money)_o_unpaidAmount;
		}
		// null means object properties default to null
	
		Object _o_variantID = _nfonProperties.remove(PROPERTY_VARIANTID);
		// A missing entry gives "Generic". Because serializeToNFON omits null fields, a variantID
		// set to null comes back as "Generic" after a round trip through this constructor. The
		// same holds for the badge display mode (NORMAL) and the badge status level (NONE).
		if ( _o_variantID != null ) {
			this.m_variantID = (String)_o_variantID;
		} else {
			this.m_variantID = "Generic";
		}
	
		Object _o_voidAmount = _nfonProperties.remove(PROPERTY_VOIDAMOUNT);
		if ( _o_voidAmount != null ) {
			this.m_voidAmount = (Money)_o_voidAmount;
		}
		// null means object properties default to null
	
		Object _o_voidDate = _nfonProperties.remove(PROPERTY_VOIDDATE);
		if ( _o_voidDate != null ) {
			this.m_voidDate = (String)_o_voidDate;
		}
		// null means string properties default to null
	
		Object _o_voidedLineItems = _nfonProperties.remove(PROPERTY_VOIDEDLINEITEMS);
		if ( _o_voidedLineItems != null ) {
			this.m_voidedLineItems = (String)_o_voidedLineItems;
		}
		// null means string properties default to null

	}

	
		
		public void setBadgeContextText(String badgeContextText) {
			// The field is assigned only when CompareHelper.strictOrLooseEquals reports a
			// difference, so setting a value it treats as equal keeps the existing reference. Null
			// is accepted, and a null field is then omitted by serializeToNFON.
			if (!CompareHelper.strictOrLooseEquals(this.m_badgeContextText, badgeContextText, true)) {
				this.m_badgeContextText = badgeContextText;
			}
		}
		
		public String getBadgeContextText() {
			return this.m_badgeContextText;
		}
	
		public void setBadgeDisplayMode(RibbonAndBadgeCellDisplayMode badgeDisplayMode) {
			if (!CompareHelper.strictOrLooseEquals(this.m_badgeDisplayMode, badgeDisplayMode, true)) {
				this.m_badgeDisplayMode = badgeDisplayMode;
			}
		}
		
		public RibbonAndBadgeCellDisplayMode getBadgeDisplayMode() {
			return this.m_badgeDisplayMode;
		}
	
		public void setBadgeStatusLevel(StatusLevel badgeStatusLevel) {
			if (!CompareHelper.strictOrLooseEquals(this.m_badgeStatusLevel, badgeStatusLevel, true)) {
				this.m_badgeStatusLevel = badgeStatusLevel;
			}
		}
		
		public StatusLevel getBadgeStatusLevel() {
			return this.m_badgeStatusLevel;
		}
	
		public void setBadgeValueText(String badgeValueText) {
			if (!CompareHelper.strictOrLooseEquals(this.m_badgeValueText, badgeValueText, true)) {
				this.m_badgeValueText = badgeValueText;
			}
		}
		
		public String getBadgeValueText() {
			return this.m_badgeValueText;
		}
	
		public void setCustomerCompanyName(String customerCompanyName) {
			if (!CompareHelper.strictOrLooseEquals(this.m_customerCompanyName, customerCompanyName, true)) {
				this.m_customerCompanyName = customerCompanyName;
			}
		}
		
		public String getCustomerCompanyName() {
			return this.m_customerCompanyName;
		}
	
		public void setCustomerName(String customerName) {
			if (!CompareHelper.strictOrLooseEquals(this.m_customerName, customerName, true)) {
				this.m_customerName = customerName;
			}
		}
		
		public String getCustomerName() {
			return this.m_customerName;
		}
	
		public void setLastSavedDate(String lastSavedDate) {
			if (!CompareHelper.strictOrLooseEquals(this.m_lastSavedDate, lastSavedDate, true)) {
				this.m_lastSavedDate = lastSavedDate;
			}
		}
		
		public String getLastSavedDate() {
			return this.m_lastSavedDate;
		}
	
		public void setLineItems(String lineItems) {
			if (!CompareHelper.strictOrLooseEquals(this.m_lineItems, lineItems, true)) {
				this.m_lineItems = lineItems;
			}
		}
		
		public String getLineItems() {
			return this.m_lineItems;
		}
	
		public void setOrderAmount(Money orderAmount) {
			if (!CompareHelper.strictOrLooseEquals(this.m_orderAmount, orderAmount, true)) {
				this.m_orderAmount = orderAmount;
			}
		}
		
		public Money getOrderAmount() {
			return this.m_orderAmount;
		}
	
		public void setOrderDate(String orderDate) {
			if (!CompareHelper.strictOrLooseEquals(this.m_orderDate, orderDate, true)) {
				this.m_orderDate = orderDate;
			}
		}
		
		public String getOrderDate() {
			return this.m_orderDate;
		}
	
		public void setOrderNumber(String orderNumber) {
			if (!CompareHelper.strictOrLooseEquals(this.m_orderNumber, orderNumber, true)) {
				this.m_orderNumber = orderNumber;
			}
		}
		
		public String getOrderNumber() {
			return this.m_orderNumber;
		}
	
		public void setPaidAmount(Money paidAmount) {
			if (!CompareHelper.strictOrLooseEquals(this.m_paidAmount, paidAmount, true)) {
				this.m_paidAmount = paidAmount;
			}
		}
		
		public Money getPaidAmount() {
			return this.m_paidAmount;
		}
	
		public void setSalesChannelName(String salesChannelName) {
			if (!CompareHelper.strictOrLooseEquals(this.m_salesChannelName, salesChannelName, true)) {
				this.m_salesChannelName = salesChannelName;
			}
		}
		
		public String getSalesChannelName() {
			return this.m_salesChannelName;
		}
	
		public void setStaffMemberName(String staffMemberName) {
			if (!CompareHelper.strictOrLooseEquals(this.m_staffMemberName, staffMemberName, true)) {
				this.m_staffMemberName = staffMemberName;
			}
		}
		
		public String getStaffMemberName() {
			return this.m_staffMemberName;
		}
	
		public void setUnpaidAmount(Money unpaidAmount) {
			if (!CompareHelper.strictOrLooseEquals(this.m_unpaidAmount, unpaidAmount, true)) {
				this.m_unpaidAmount = unpaidAmount;
			}
		}
		
		public Money getUnpaidAmount() {
			return this.m_unpaidAmount;
		}
	
		public void setVariantID(String variantID) {
			if (!CompareHelper.strictOrLooseEquals(this.m_variantID, variantID, true)) {
				this.m_variantID = variantID;
			}
		}
		
		public String getVariantID() {
			return this.m_variantID;
		}
	
		public void setVoidAmount(Money voidAmount) {
			if (!CompareHelper.strictOrLooseEquals(this.m_voidAmount, voidAmount, true)) {
				this.m_voidAmount = voidAmount;
			}
		}
		
		public Money getVoidAmount() {
			return this.m_voidAmount;
		}
	
		public void setVoidDate(String voidDate) {
			if (!CompareHelper.strictOrLooseEquals(this.m_voidDate, voidDate, true)) {
				this.m_voidDate = voidDate;
			}
		}
		
		public String getVoidDate() {
			return this.m_voidDate;
		}
	
		public void setVoidedLineItems(String voidedLineItems) {
			if (!CompareHelper.strictOrLooseEquals(this.m_voidedLineItems, voidedLineItems, true)) {
				this.m_voidedLineItems = voidedLineItems;
			}
		}
		
		public String getVoidedLineItems() {
			return this.m_voidedLineItems;
		}
	
	
	@Override
	protected N4Object _createClone(final int ignore) {
		// The int argument is passed through unchanged to the clone constructor and on to the
		// superclass.
		return new SearchResultSalesOrderTemplateValue(this, ignore);
	}
	/**
	 * {@inheritDoc}
	 * 
	 * Properties serialized by this implementation when not null:
	 * <ul>
	 * <li>{@value PROPERTY_BADGECONTEXTTEXT}</li>
	 * <li>{@value PROPERTY_BADGEDISPLAYMODE}</li>
	 * <li>{@value PROPERTY_BADGESTATUSLEVEL}</li>
	 * <li>{@value PROPERTY_BADGEVALUETEXT}</li>
	 * <li>{@value PROPERTY_CUSTOMERCOMPANYNAME}</li>
	 * <li>{@value PROPERTY_CUSTOMERNAME}</li>
	 * <li>{@value PROPERTY_LASTSAVEDDATE}</li>
	 * <li>{@value PROPERTY_LINEITEMS}</li>
	 * <li>{@value PROPERTY_ORDERAMOUNT}</li>
	 * <li>{@value PROPERTY_ORDERDATE}</li>
	 * <li>{@value PROPERTY_ORDERNUMBER}</li>
	 * <li>{@value PROPERTY_PAIDAMOUNT}</li>
	 * <li>{@value PROPERTY_SALESCHANNELNAME}</li>
	 * <li>{@value PROPERTY_STAFFMEMBERNAME}</li>
	 * <li>{@value PROPERTY_UNPAIDAMOUNT}</li>
	 * <li>{@value PROPERTY_VARIANTID}</li>
	 * <li>{@value PROPERTY_VOIDAMOUNT}</li>
	 * <li>{@value PROPERTY_VOIDDATE}</li>
	 * <li>{@value PROPERTY_VOIDEDLINEITEMS}</li>
	 * </ul>
	 */
	@Override
	protected void serializeToNFON(NFONSerializerAPI m) throws IOException {
	
		// Null properties are left out of the output entirely rather than written as null. On
		// reading, a missing key gives null, or the default for the three defaulted fields.
		String badgeContextText = this.m_badgeContextText;
		if ( badgeContextText != null ) {
			m.serializeValue(PROPERTY_BADGECONTEXTTEXT, badgeContextText);
		}
	
		RibbonAndBadgeCellDisplayMode badgeDisplayMode = this.m_badgeDisplayMode;
		if ( badgeDisplayMode != null ) {
			m.serializeValue(PROPERTY_BADGEDISPLAYMODE, badgeDisplayMode);
		}
	
		StatusLevel badgeStatusLevel = this.m_badgeStatusLevel;
		if ( badgeStatusLevel != null ) {
			m.serializeValue(PROPERTY_BADGESTATUSLEVEL, badgeStatusLevel);
		}
	
		String badgeValueText = this.m_badgeValueText;
		if ( badgeValueText != null ) {
			m.serializeValue(PROPERTY_BADGEVALUETEXT, badgeValueText);
		}
	
		String customerCompanyName = this.m_customerCompanyName;
		if ( customerCompanyName != null ) {
			m.serializeValue(PROPERTY_CUSTOMERCOMPANYNAME, customerCompanyName);
		}
	
		String customerName = this.m_customerName;
		if ( customerName != null ) {
			m.serializeValue(PROPERTY_CUSTOMERNAME, customerName);
		}
	
		String lastSavedDate = this.m_lastSavedDate;
		if ( lastSavedDate != null ) {
			m.serializeValue(PROPERTY_LASTSAVEDDATE, lastSavedDate);
		}
	
		String lineItems = this.m_lineItems;
		if ( lineItems != null ) {
			m.serializeValue(PROPERTY_LINEITEMS, lineItems);
		}
	
		Money orderAmount = this.m_orderAmount;
		if ( orderAmount != null ) {
			m.serializeValue(PROPERTY_ORDERAMOUNT, orderAmount);
		}
	
		String orderDate = this.m_orderDate;
		if ( orderDate != null ) {
			m.serializeValue(PROPERTY_ORDERDATE, orderDate);
		}
	
		String orderNumber = this.m_orderNumber;
		if ( orderNumber != null ) {
			m.serializeValue(PROPERTY_ORDERNUMBER, orderNumber);
		}
	
		Money paidAmount = this.m_paidAmount;
		if ( paidAmount != null ) {
			m.serializeValue(PROPERTY_PAIDAMOUNT, paidAmount);
		}
	
		String salesChannelName = this.m_salesChannelName;
		if ( salesChannelName != null ) {
			m.serializeValue(PROPERTY_SALESCHANNELNAME, salesChannelName);
		}
	
		String staffMemberName = this.m_staffMemberName;
		if ( staffMemberName != null ) {
			m.serializeValue(PROPERTY_STAFFMEMBERNAME, staffMemberName);
		}
	
		Money unpaidAmount = this.m_unpaidAmount;
		if ( unpaidAmount != null ) {
			m.serializeValue(PROPERTY_UNPAIDAMOUNT, unpaidAmount);
		}
	
		String variantID = this.m_variantID;
		if ( variantID != null ) {
			m.serializeValue(PROPERTY_VARIANTID, variantID);
		}
	
		Money voidAmount = this.m_voidAmount;
		if ( voidAmount != null ) {
			m.serializeValue(PROPERTY_VOIDAMOUNT, voidAmount);
		}
	
		String voidDate = this.m_voidDate;
		if ( voidDate != null ) {
			m.serializeValue(PROPERTY_VOIDDATE, voidDate);
		}
	
		String voidedLineItems = this.m_voidedLineItems;
		if ( voidedLineItems != null ) {
			m.serializeValue(PROPERTY_VOIDEDLINEITEMS, voidedLineItems);
		}
	
		// This class writes its own properties before the superclass's, so they come first in the
		// output. Keep this order consistent if more properties are added.
		super.serializeToNFON(m);
	}
	
	@Override
	public void toNFON(NFONSerializerAPI m) throws IOException {
		// The "@type" entry is written before any property. Changing this string changes the type
		// tag on every value serialized from now on.
		m.serializeValue("@type", "n4.ui.templates.search.sales.SearchResultSalesOrderTemplateValue");
		serializeToNFON(m);
	}	
	
	/**
	 * Changing this value makes instances written by Java serialization under the current value
	 * unreadable with an InvalidClassException.
	 */
	private static final long serialVersionUID = 20181129105828184l;


	/**
	 * None of these fields has an initializer, so the values set by _setupPropertyDefaults in the
	 * constructor bodies are not overwritten. An initializer added here would run before the
	 * constructor body and would then be replaced by those defaults.
	 */
	@NFON_READ private RibbonAndBadgeCellDisplayMode m_badgeDisplayMode;
	@NFON_READ private String m_lineItems;
	@NFON_READ private String m_salesChannelName;
	@NFON_READ private String m_badgeContextText;
	@NFON_READ private StatusLevel m_badgeStatusLevel;
	@NFON_READ private String m_badgeValueText;
	@NFON_READ private String m_customerCompanyName;
	@NFON_READ private String m_customerName;
	@NFON_READ private String m_lastSavedDate;
	@NFON_READ private Money m_orderAmount;
	@NFON_READ private String m_orderDate;
	@NFON_READ private String m_orderNumber;
	@NFON_READ private Money m_paidAmount;
	@NFON_READ private String m_staffMemberName;
	@NFON_READ private Money m_unpaidAmount;
	@NFON_READ private String m_variantID;
	@NFON_READ private Money m_voidAmount;
	@NFON_READ private String m_voidDate;
	@NFON_READ private String m_voidedLineItems;

}
