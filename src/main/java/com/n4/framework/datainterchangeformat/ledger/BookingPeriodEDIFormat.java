/*
 * Carries the figures of one booking period for data interchange: six lists of
 * BookingPeriodElementEDIFormat entries for card, cash and invoice revenue and refunds, a set of
 * Money totals, a closing DateTime and two strings. An instance is built either empty by the
 * no-argument constructor or from a raw map by the map constructor, which takes out each of its
 * own keys. On both paths the six lists end up non-null, while every other field may be null.
 * toNFON writes a type tag and then calls serializeToNFON, which writes this class's properties
 * before the superclass's. strictEquals and looseEquals share attributesEquals, which checks the
 * fields in declaration order and then defers to the superclass.
 */
package com.n4.framework.datainterchangeformat.ledger;

import com.n4.framework.NFON_READ;

/**
 * Data interchange format of a booking period.
 */
public class BookingPeriodEDIFormat
	extends com.n4.framework.datainterchangeformat.common.EDIFormat
	implements com.n4.framework.model.SupportsNFON
{
	/**
	 * Changing this value makes Java serialization reject instances that were serialized with the
	 * old value.
	 */
	private static final long serialVersionUID = 20190611184920577L;

	/**
	 * Final and assigned on every constructor path, so this list and the five other list fields
	 * are never null; there is no setter, so callers change the contents through the list the
	 * getter returns.
	 */
	@NFON_READ
	private final com.n4.framework.lang.DataList<com.n4.framework.datainterchangeformat.ledger.BookingPeriodElementEDIFormat> m_cardRefunds;
	/**
	 * The PROPERTY_ keys are what serializeToNFON writes, and each one matches the string literal
	 * the map constructor removes; renaming one without the other means a written value is no
	 * longer read back.
	 */
	protected static final String PROPERTY_CARDREFUNDS = "cardRefunds";
	@NFON_READ
	private final com.n4.framework.lang.DataList<com.n4.framework.datainterchangeformat.ledger.BookingPeriodElementEDIFormat> m_cardRevenue;
	protected static final String PROPERTY_CARDREVENUE = "cardRevenue";
	/**
	 * Scalar fields like this one have no default and stay null until set; a null value is left
	 * out of serializeToNFON output instead of being written.
	 */
	@NFON_READ
	private com.n4.framework.model.common.Money m_cashDeposits;
	protected static final String PROPERTY_CASHDEPOSITS = "cashDeposits";
	@NFON_READ
	private com.n4.framework.model.common.Money m_cashPayouts;
	protected static final String PROPERTY_CASHPAYOUTS = "cashPayouts";
	@NFON_READ
	private final com.n4.framework.lang.DataList<com.n4.framework.datainterchangeformat.ledger.BookingPeriodElementEDIFormat> m_cashRefunds;
	protected static final String PROPERTY_CASHREFUNDS = "cashRefunds";
	@NFON_READ
	private final com.n4.framework.lang.DataList<com.n4.framework.datainterchangeformat.ledger.BookingPeriodElementEDIFormat> m_cashRevenue;
	protected static final String PROPERTY_CASHREVENUE = "cashRevenue";
	@NFON_READ
	private com.n4.framework.model.common.DateTime m_closingDate;
	protected static final String PROPERTY_CLOSINGDATE = "closingDate";
	@NFON_READ
	private final com.n4.framework.lang.DataList<com.n4.framework.datainterchangeformat.ledger.BookingPeriodElementEDIFormat> m_invoiceRefunds;
	protected static final String PROPERTY_INVOICEREFUNDS = "invoiceRefunds";
	@NFON_READ
	private final com.n4.framework.lang.DataList<com.n4.framework.datainterchangeformat.ledger.BookingPeriodElementEDIFormat> m_invoiceRevenue;
	protected static final String PROPERTY_INVOICEREVENUE = "invoiceRevenue";
	@NFON_READ
	private String m_location;
	protected static final String PROPERTY_LOCATION = "location";
	@NFON_READ
	private String m_periodID;
	protected static final String PROPERTY_PERIODID = "periodID";
	@NFON_READ
	private com.n4.framework.model.common.Money m_totalBalance;
	protected static final String PROPERTY_TOTALBALANCE = "totalBalance";
	@NFON_READ
	private com.n4.framework.model.common.Money m_totalCardRefund;
	protected static final String PROPERTY_TOTALCARDREFUND = "totalCardRefund";
	@NFON_READ
	private com.n4.framework.model.common.Money m_totalCardRevenue;
	protected static final String PROPERTY_TOTALCARDREVENUE = "totalCardRevenue";
	@NFON_READ
	private com.n4.framework.model.common.Money m_totalCashRefund;
	protected static final String PROPERTY_TOTALCASHREFUND = "totalCashRefund";
	@NFON_READ
	private com.n4.framework.model.common.Money m_totalCashRevenue;
	protected static final String PROPERTY_TOTALCASHREVENUE = "totalCashRevenue";
	@NFON_READ
	private com.n4.framework.model.common.Money m_totalInvoiceRefund;
	protected static final String PROPERTY_TOTALINVOICEREFUND = "totalInvoiceRefund";
	@NFON_READ
	private com.n4.framework.model.common.Money m_totalInvoiceRevenue;
	protected static final String PROPERTY_TOTALINVOICEREVENUE = "totalInvoiceRevenue";
	@NFON_READ
	private com.n4.framework.model.common.Money m_totalRefunds;
	protected static final String PROPERTY_TOTALREFUNDS = "totalRefunds";
	@NFON_READ
	private com.n4.framework.model.common.Money m_totalRevenue;
	protected static final String PROPERTY_TOTALREVENUE = "totalRevenue";
	@NFON_READ
	private com.n4.framework.model.common.Money m_totalRevenueBalance;
	protected static final String PROPERTY_TOTALREVENUEBALANCE = "totalRevenueBalance";
	@NFON_READ
	private com.n4.framework.model.common.Money m_totalTip;
	protected static final String PROPERTY_TOTALTIP = "totalTip";

	/**
	 * Leaves every Money, DateTime and String field null, since _setupPropertyDefaults does
	 * nothing, and gives each list field a new empty DataList.
	 */
	public BookingPeriodEDIFormat() {
		_setupPropertyDefaults();
		m_cardRefunds = new com.n4.framework.lang.DataList<com.n4.framework.datainterchangeformat.ledger.BookingPeriodElementEDIFormat>();
		m_cardRevenue = new com.n4.framework.lang.DataList<com.n4.framework.datainterchangeformat.ledger.BookingPeriodElementEDIFormat>();
		m_cashRefunds = new com.n4.framework.lang.DataList<com.n4.framework.datainterchangeformat.ledger.BookingPeriodElementEDIFormat>();
		m_cashRevenue = new com.n4.framework.lang.DataList<com.n4.framework.datainterchangeformat.ledger.BookingPeriodElementEDIFormat>();
		m_invoiceRefunds = new com.n4.framework.lang.DataList<com.n4.framework.datainterchangeformat.ledger.BookingPeriodElementEDIFormat>();
		m_invoiceRevenue = new com.n4.framework.lang.DataList<com.n4.framework.datainterchangeformat.ledger.BookingPeriodElementEDIFormat>();
	}

	/**
	 * This constructor should only be used internally by the system for creating instances quickly from a raw map. This constructor is for un-serialization. It is not meant to be used externally.
	 */
	@java.lang.SuppressWarnings("unchecked")
	public BookingPeriodEDIFormat(java.util.Map<String, Object> aMap) {
		// The superclass gets the same map first, so the emptiness check below sees the map as the
		// superclass left it.
		super(aMap);
		@SuppressWarnings("unused")
		Object temp;
		// An empty map yields the same state as the no-argument constructor; the lists are built
		// here before returning because final fields must be assigned on every path out of the
		// constructor.
		if (aMap.isEmpty()) {
			_setupPropertyDefaults();
			m_cardRefunds = new com.n4.framework.lang.DataList<com.n4.framework.datainterchangeformat.ledger.BookingPeriodElementEDIFormat>();
			m_cardRevenue = new com.n4.framework.lang.DataList<com.n4.framework.datainterchangeformat.ledger.BookingPeriodElementEDIFormat>();
			m_cashRefunds = new com.n4.framework.lang.DataList<com.n4.framework.datainterchangeformat.ledger.BookingPeriodElementEDIFormat>();
			m_cashRevenue = new com.n4.framework.lang.DataList<com.n4.framework.datainterchangeformat.ledger.BookingPeriodElementEDIFormat>();
			m_invoiceRefunds = new com.n4.framework.lang.DataList<com.n4.framework.datainterchangeformat.ledger.BookingPeriodElementEDIFormat>();
			m_invoiceRevenue = new com.n4.framework.lang.DataList<com.n4.framework.datainterchangeformat.ledger.BookingPeriodElementEDIFormat>();
			return;
		}
		{
			// remove rather than get takes the key out of the caller's map as it is read. The cast
			// to a generic DataList is unchecked: only the DataList type is checked here, so a
			// list holding other element types is accepted and fails later where an element is
			// used. A missing or null entry gives an empty list.
			temp = aMap.remove("cardRefunds");
			m_cardRefunds = temp != null ? (com.n4.framework.lang.DataList<com.n4.framework.datainterchangeformat.ledger.BookingPeriodElementEDIFormat>)temp : new com.n4.framework.lang.DataList<com.n4.framework.datainterchangeformat.ledger.BookingPeriodElementEDIFormat>();
		}
		{
			temp = aMap.remove("cardRevenue");
			m_cardRevenue = temp != null ? (com.n4.framework.lang.DataList<com.n4.framework.datainterchangeformat.ledger.BookingPeriodElementEDIFormat>)temp : new com.n4.framework.lang.DataList<com.n4.framework.datainterchangeformat.ledger.BookingPeriodElementEDIFormat>();
		}
		// Scalar entries are copied only when non-null, so a key that is absent or mapped to null
		// leaves the field null; for example {"cashDeposits": null} removes the key and keeps
		// m_cashDeposits null. A value of another type throws ClassCastException.
		temp = aMap.remove("cashDeposits");
		if (temp != null) {
			m_cashDeposits = (com.n4.framework.model.common.Money)temp;
		}
		temp = aMap.remove("cashPayouts");
		if (temp != null) {
			m_cashPayouts = (com.n4.framework.model.common.Money)temp;
		}
		{
			temp = aMap.remove("cashRefunds");
			m_cashRefunds = temp != null ? (com.n4.framework.lang.DataList<com.n4.framework.datainterchangeformat.ledger.BookingPeriodElementEDIFormat>)temp : new com.n4.framework.lang.DataList<com.n4.framework.datainterchangeformat.ledger.BookingPeriodElementEDIFormat>();
		}
		{
			temp = aMap.remove("cashRevenue");
			m_cashRevenue = temp != null ? (com.n4.framework.lang.DataList<com.n4.framework.datainterchangeformat.ledger.BookingPeriodElementEDIFormat>)temp : new com.n4.framework.lang.DataList<com.n4.framework.datainterchangeformat.ledger.BookingPeriodElementEDIFormat>();
		}
		// closingDate must already be a DateTime object in the map; a string or number here causes
		// ClassCastException, because the constructor does no parsing.
		temp = aMap.remove("closingDate");
		if (temp != null) {
			m_closingDate = (com.n4.framework.model.common.DateTime)temp;
		}
		{
			temp = aMap.remove("invoiceRefunds");
			m_invoiceRefunds = temp != null ? (com.n4.framework.lang.DataList<com.n4.framework.datainterchangeformat.ledger.BookingPeriodElementEDIFormat>)temp : new com.n4.framework.lang.DataList<com.n4.framework.datainterchangeformat.ledger.BookingPeriodElementEDIFormat>();
		}
		{
			temp = aMap.remove("invoiceRevenue");
			m_invoiceRevenue = temp != null ? (com.n4.framework.lang.DataList<com.n4.framework.datainterchangeformat.ledger.BookingPeriodElementEDIFormat>)temp : new com.n4.framework.lang.DataList<com.n4.framework.datainterchangeformat.ledger.BookingPeriodElementEDIFormat>();
		}
		// Strings are stored as they are; no trimming or format check is done on location or
		// periodID.
		temp = aMap.remove("location");
		if (temp != null) {
			m_location = (String)temp;
		}
		temp = aMap.remove("periodID");
		if (temp != null) {
			m_periodID = (String)temp;
		}
		temp = aMap.remove("totalBalance");
		if (temp != null) {
			m_totalBalance = (com.n4.framework.model.common.Money)temp;
		}
		temp = aMap.remove("totalCardRefund");
		if (temp != null) {
			m_totalCardRefund = (com.n4.framework.model.common.Money)temp;
		}
		temp = aMap.remove("totalCardRevenue");
		if (temp != null) {
			m_totalCardRevenue = (com.n4.framework.model.common.Money)temp;
		}
		temp = aMap.remove("totalCashRefund");
		if (temp != null) {
			m_totalCashRefund = (com.n4.framework.model.common.Money)temp;
		}
		temp = aMap.remove("totalCashRevenue");
		if (temp != null) {
			m_totalCashRevenue = (com.n4.framework.model.common.Money)temp;
		}
		temp = aMap.remove("totalInvoiceRefund");
		if (temp != null) {
			m_totalInvoiceRefund = (com.n4.framework.model.common.Money)temp;
		}
		temp = aMap.remove("totalInvoiceRevenue");
		if (temp != null) {
			m_totalInvoiceRevenue = (com.n4.framework.model.common.Money)temp;
		}
		temp = aMap.remove("totalRefunds");
		if (temp != null) {
			m_totalRefunds = (com.n4.framework.model.common.Money)temp;
		}
		temp = aMap.remove("totalRevenue");
		if (temp != null) {
			m_totalRevenue = (com.n4.framework.model.common.Money)temp;
		}
		temp = aMap.remove("totalRevenueBalance");
		if (temp != null) {
			m_totalRevenueBalance = (com.n4.framework.model.common.Money)temp;
		}
		// After this last key, any key this class does not know is left in aMap untouched by this
		// constructor.
		temp = aMap.remove("totalTip");
		if (temp != null) {
			m_totalTip = (com.n4.framework.model.common.Money)temp;
		}
	}

	/**
	 * Equal references return true at once; otherwise the other object must be non-null and an
	 * instance of this class or a subclass, and the fields are then compared in strict mode.
	 */
	@Override
	public boolean strictEquals(Object other) {
		if (this == other) {
			return true;
		}
		if (other == null)	{ return false; }
		if (!(other instanceof BookingPeriodEDIFormat)) { return false; }
		return attributesEquals((BookingPeriodEDIFormat)other, true);
	}

	/**
	 * Same checks as strictEquals, but the fields are compared with strictEquality false; what
	 * loose equality accepts is decided by CompareHelper.strictOrLooseEquals for each field type.
	 */
	@Override
	public boolean looseEquals(Object other) {
		if (this == other) {
			return true;
		}
		if (other == null)	{ return false; }
		if (!(other instanceof BookingPeriodEDIFormat)) { return false; }
		return attributesEquals((BookingPeriodEDIFormat)other, false);
	}

	/**
	 * Returns false at the first field that differs, checking fields in declaration order, and
	 * calls the superclass only when all of them match. A new field has to be added here as well
	 * as to the map constructor and serializeToNFON, or equality ignores it.
	 */
	protected boolean attributesEquals(BookingPeriodEDIFormat other, boolean strictEquality) {
		if (!com.n4.framework.util.CompareHelper.strictOrLooseEquals(m_cardRefunds, other.m_cardRefunds, strictEquality)) { return false; }
		if (!com.n4.framework.util.CompareHelper.strictOrLooseEquals(m_cardRevenue, other.m_cardRevenue, strictEquality)) { return false; }
		if (!com.n4.framework.util.CompareHelper.strictOrLooseEquals(m_cashDeposits, other.m_cashDeposits, strictEquality)) { return false; }
		if (!com.n4.framework.util.CompareHelper.strictOrLooseEquals(m_cashPayouts, other.m_cashPayouts, strictEquality)) { return false; }
		if (!com.n4.framework.util.CompareHelper.strictOrLooseEquals(m_cashRefunds, other.m_cashRefunds, strictEquality)) { return false; }
		if (!com.n4.framework.util.CompareHelper.strictOrLooseEquals(m_cashRevenue, other.m_cashRevenue, strictEquality)) { return false; }
		if (!com.n4.framework.util.CompareHelper.strictOrLooseEquals(m_closingDate, other.m_closingDate, strictEquality)) { return false; }
		if (!com.n4.framework.util.CompareHelper.strictOrLooseEquals(m_invoiceRefunds, other.m_invoiceRefunds, strictEquality)) { return false; }
		if (!com.n4.framework.util.CompareHelper.strictOrLooseEquals(m_invoiceRevenue, other.m_invoiceRevenue, strictEquality)) { return false; }
		if (!com.n4.framework.util.CompareHelper.strictOrLooseEquals(m_location, other.m_location, strictEquality)) { return false; }
		if (!com.n4.framework.util.CompareHelper.strictOrLooseEquals(m_periodID, other.m_periodID, strictEquality)) { return false; }
		if (!com.n4.framework.util.CompareHelper.strictOrLooseEquals(m_totalBalance, other.m_totalBalance, strictEquality)) { return false; }
		if (!com.n4.framework.util.CompareHelper.strictOrLooseEquals(m_totalCardRefund, other.m_totalCardRefund, strictEquality)) { return false; }
		if (!com.n4.framework.util.CompareHelper.strictOrLooseEquals(m_totalCardRevenue, other.m_totalCardRevenue, strictEquality)) { return false; }
		if (!com.n4.framework.util.CompareHelper.strictOrLooseEquals(m_totalCashRefund, other.m_totalCashRefund, strictEquality)) { return false; }
		if (!com.n4.framework.util.CompareHelper.strictOrLooseEquals(m_totalCashRevenue, other.m_totalCashRevenue, strictEquality)) { return false; }
		if (!com.n4.framework.util.CompareHelper.strictOrLooseEquals(m_totalInvoiceRefund, other.m_totalInvoiceRefund, strictEquality)) { return false; }
		if (!com.n4.framework.util.CompareHelper.strictOrLooseEquals(m_totalInvoiceRevenue, other.m_totalInvoiceRevenue, strictEquality)) { return false; }
		if (!com.n4.framework.util.CompareHelper.strictOrLooseEquals(m_totalRefunds, other.m_totalRefunds, strictEquality)) { return false; }
		if (!com.n4.framework.util.CompareHelper.strictOrLooseEquals(m_totalRevenue, other.m_totalRevenue, strictEquality)) { return false; }
		if (!com.n4.framework.util.CompareHelper.strictOrLooseEquals(m_totalRevenueBalance, other.m_totalRevenueBalance, strictEquality)) { return false; }
		if (!com.n4.framework.util.CompareHelper.strictOrLooseEquals(m_totalTip, other.m_totalTip, strictEquality)) { return false; }
		// For two instances that differ only in superclass fields, every local check passes and
		// the result comes from this call.
		return super.attributesEquals(other, strictEquality);
	}

	/**
	 * Returns the list held by this object, not a copy, so additions by the caller show up in
	 * later equality checks and serialization.
	 */
	public com.n4.framework.lang.DataList<com.n4.framework.datainterchangeformat.ledger.BookingPeriodElementEDIFormat> getCardRefunds() {
		return m_cardRefunds;
	}

	public com.n4.framework.lang.DataList<com.n4.framework.datainterchangeformat.ledger.BookingPeriodElementEDIFormat> getCardRevenue() {
		return m_cardRevenue;
	}

	/**
	 * Default value is: <code>null</code>.
	 */
	public void setCashDeposits(com.n4.framework.model.common.Money value) {
		// No validation: any value, including null, is stored; null removes the property from
		// serializeToNFON output.
		m_cashDeposits = value;
	}

	/**
	 * Default value is: <code>null</code>.
	 */
	public com.n4.framework.model.common.Money getCashDeposits() {
		return m_cashDeposits;
	}

	/**
	 * Default value is: <code>null</code>.
	 */
	public void setCashPayouts(com.n4.framework.model.common.Money value) {
		m_cashPayouts = value;
	}

	/**
	 * Default value is: <code>null</code>.
	 */
	public com.n4.framework.model.common.Money getCashPayouts() {
		return m_cashPayouts;
	}

	public com.n4.framework.lang.DataList<com.n4.framework.datainterchangeformat.ledger.BookingPeriodElementEDIFormat> getCashRefunds() {
		return m_cashRefunds;
	}

	public com.n4.framework.lang.DataList<com.n4.framework.datainterchangeformat.ledger.BookingPeriodElementEDIFormat> getCashRevenue() {
		return m_cashRevenue;
	}

	/**
	 * Default value is: <code>null</code>.
	 */
	public void setClosingDate(com.n4.framework.model.common.DateTime value) {
		m_closingDate = value;
	}

	/**
	 * Default value is: <code>null</code>.
	 */
	public com.n4.framework.model.common.DateTime getClosingDate() {
		return m_closingDate;
	}

	/**
	 * Like the other list getters, returns the stored list itself; clearing it makes
	 * serializeToNFON write invoiceRefunds as an empty list.
	 */
	public com.n4.framework.lang.DataList<com.n4.framework.datainterchangeformat.ledger.BookingPeriodElementEDIFormat> getInvoiceRefunds() {
		return m_invoiceRefunds;
	}

	public com.n4.framework.lang.DataList<com.n4.framework.datainterchangeformat.ledger.BookingPeriodElementEDIFormat> getInvoiceRevenue() {
		return m_invoiceRevenue;
	}

	/**
	 * Default value is: <code>null</code>.
	 */
	public void setLocation(String value) {
		m_location = value;
	}

	/**
	 * Default value is: <code>null</code>.
	 */
	public String getLocation() {
		return m_location;
	}

	/**
	 * Default value is: <code>null</code>.
	 */
	public void setPeriodID(String value) {
		m_periodID = value;
	}

	/**
	 * Default value is: <code>null</code>.
	 */
	public String getPeriodID() {
		return m_periodID;
	}

	/**
	 * Balance.
	 * Default value is: <code>null</code>.
	 */
	public void setTotalBalance(com.n4.framework.model.common.Money value) {
		// Stored as given; nothing in this class computes the totals from the element lists or
		// checks them against each other, so keeping them consistent is up to whoever sets them.
		m_totalBalance = value;
	}

	/**
	 * Balance.
	 * Default value is: <code>null</code>.
	 */
	public com.n4.framework.model.common.Money getTotalBalance() {
		return m_totalBalance;
	}

	/**
	 * Default value is: <code>null</code>.
	 */
	public void setTotalCardRefund(com.n4.framework.model.common.Money value) {
		m_totalCardRefund = value;
	}

	/**
	 * Default value is: <code>null</code>.
	 */
	public com.n4.framework.model.common.Money getTotalCardRefund() {
		return m_totalCardRefund;
	}

	/**
	 * Default value is: <code>null</code>.
	 */
	public void setTotalCardRevenue(com.n4.framework.model.common.Money value) {
		m_totalCardRevenue = value;
	}

	/**
	 * Default value is: <code>null</code>.
	 */
	public com.n4.framework.model.common.Money getTotalCardRevenue() {
		return m_totalCardRevenue;
	}

	/**
	 * Default value is: <code>null</code>.
	 */
	public void setTotalCashRefund(com.n4.framework.model.common.Money value) {
		m_totalCashRefund = value;
	}

	/**
	 * Default value is: <code>null</code>.
	 */
	public com.n4.framework.model.common.Money getTotalCashRefund() {
		return m_totalCashRefund;
	}

	/**
	 * Default value is: <code>null</code>.
	 */
	public void setTotalCashRevenue(com.n4.framework.model.common.Money value) {
		m_totalCashRevenue = value;
	}

	/**
	 * Default value is: <code>null</code>.
	 */
	public com.n4.framework.model.common.Money getTotalCashRevenue() {
		return m_totalCashRevenue;
	}

	/**
	 * Default value is: <code>null</code>.
	 */
	public void setTotalInvoiceRefund(com.n4.framework.model.common.Money value) {
		m_totalInvoiceRefund = value;
	}

	/**
	 * Default value is: <code>null</code>.
	 */
	public com.n4.framework.model.common.Money getTotalInvoiceRefund() {
		return m_totalInvoiceRefund;
	}

	/**
	 * Default value is: <code>null</code>.
	 */
	public void setTotalInvoiceRevenue(com.n4.framework.model.common.Money value) {
		m_totalInvoiceRevenue = value;
	}

	/**
	 * Default value is: <code>null</code>.
	 */
	public com.n4.framework.model.common.Money getTotalInvoiceRevenue() {
		return m_totalInvoiceRevenue;
	}

	/**
	 * Default value is: <code>null</code>.
	 */
	public void setTotalRefunds(com.n4.framework.model.common.Money value) {
		m_totalRefunds = value;
	}

	/**
	 * Default value is: <code>null</code>.
	 */
	public com.n4.framework.model.common.Money getTotalRefunds() {
		return m_totalRefunds;
	}

	/**
	 * Default value is: <code>null</code>.
	 */
	public void setTotalRevenue(com.n4.framework.model.common.Money value) {
		// Independent of totalCardRevenue, totalCashRevenue and totalInvoiceRevenue: setting those
		// does not update this value, nor the reverse.
		m_totalRevenue = value;
	}

	/**
	 * Default value is: <code>null</code>.
	 */
	public com.n4.framework.model.common.Money getTotalRevenue() {
		return m_totalRevenue;
	}

	/**
	 * Default value is: <code>null</code>.
	 */
	public void setTotalRevenueBalance(com.n4.framework.model.common.Money value) {
		m_totalRevenueBalance = value;
	}

	/**
	 * Default value is: <code>null</code>.
	 */
	public com.n4.framework.model.common.Money getTotalRevenueBalance() {
		return m_totalRevenueBalance;
	}

	/**
	 * Default value is: <code>null</code>.
	 */
	public void setTotalTip(com.n4.framework.model.common.Money value) {
		m_totalTip = value;
	}

	/**
	 * Default value is: <code>null</code>.
	 */
	public com.n4.framework.model.common.Money getTotalTip() {
		return m_totalTip;
	}
	/**
	 * List properties are always written, even when empty, while each scalar property is written
	 * only when non-null. Reading the output back through the map constructor therefore gives
	 * empty lists and null scalars for anything not set, matching the state a fresh instance
	 * starts in.
	 */
	@Override
	protected void serializeToNFON(com.n4.framework.model.SupportsNFON.NFONSerializerAPI api) throws java.io.IOException {
		// Properties are written in the same alphabetical order in which the fields are declared
		// and the map constructor reads them.
		api.serializeValue(PROPERTY_CARDREFUNDS, m_cardRefunds);
		api.serializeValue(PROPERTY_CARDREVENUE, m_cardRevenue);
		if (m_cashDeposits != null) {
			api.serializeValue(PROPERTY_CASHDEPOSITS, m_cashDeposits);
		}
		if (m_cashPayouts != null) {
			api.serializeValue(PROPERTY_CASHPAYOUTS, m_cashPayouts);
		}
		api.serializeValue(PROPERTY_CASHREFUNDS, m_cashRefunds);
		api.serializeValue(PROPERTY_CASHREVENUE, m_cashRevenue);
		if (m_closingDate != null) {
			api.serializeValue(PROPERTY_CLOSINGDATE, m_closingDate);
		}
		api.serializeValue(PROPERTY_INVOICEREFUNDS, m_invoiceRefunds);
		api.serializeValue(PROPERTY_INVOICEREVENUE, m_invoiceRevenue);
		if (m_location != null) {
			api.serializeValue(PROPERTY_LOCATION, m_location);
		}
		if (m_periodID != null) {
			api.serializeValue(PROPERTY_PERIODID, m_periodID);
		}
		if (m_totalBalance != null) {
			api.serializeValue(PROPERTY_TOTALBALANCE, m_totalBalance);
		}
		if (m_totalCardRefund != null) {
			api.serializeValue(PROPERTY_TOTALCARDREFUND, m_totalCardRefund);
		}
		if (m_totalCardRevenue != null) {
			api.serializeValue(PROPERTY_TOTALCARDREVENUE, m_totalCardRevenue);
		}
		if (m_totalCashRefund != null) {
			api.serializeValue(PROPERTY_TOTALCASHREFUND, m_totalCashRefund);
		}
		if (m_totalCashRevenue != null) {
			api.serializeValue(PROPERTY_TOTALCASHREVENUE, m_totalCashRevenue);
		}
		if (m_totalInvoiceRefund != null) {
			api.serializeValue(PROPERTY_TOTALINVOICEREFUND, m_totalInvoiceRefund);
		}
		if (m_totalInvoiceRevenue != null) {
			api.serializeValue(PROPERTY_TOTALINVOICEREVENUE, m_totalInvoiceRevenue);
		}
		if (m_totalRefunds != null) {
			api.serializeValue(PROPERTY_TOTALREFUNDS, m_totalRefunds);
		}
		if (m_totalRevenue != null) {
			api.serializeValue(PROPERTY_TOTALREVENUE, m_totalRevenue);
		}
		if (m_totalRevenueBalance != null) {
			api.serializeValue(PROPERTY_TOTALREVENUEBALANCE, m_totalRevenueBalance);
		}
		if (m_totalTip != null) {
			api.serializeValue(PROPERTY_TOTALTIP, m_totalTip);
		}
		// Superclass properties come after this class's, so they appear last in the output.
		super.serializeToNFON(api);
	}

	/**
	 * The type tag is written before any property. The tag string is fixed, so a subclass that
	 * does not override toNFON is tagged with this class's name.
	 */
	@Override
	public void toNFON(com.n4.framework.model.SupportsNFON.NFONSerializerAPI api) throws java.io.IOException {
		api.serializeValue("@type", "n4.datainterchangeformat.ledger.BookingPeriodEDIFormat");
		serializeToNFON(api);
	}

	/**
	 * Has no body, so the null defaults stated on the accessors hold: calling it from the
	 * no-argument constructor and the empty-map path sets nothing.
	 */
	private final void _setupPropertyDefaults() {
	}
}
