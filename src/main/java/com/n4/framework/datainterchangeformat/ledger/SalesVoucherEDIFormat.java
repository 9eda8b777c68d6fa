package com.n4.framework.datainterchangeformat.ledger;

import com.n4.framework.NFON_READ;
import com.n4.framework.datainterchangeformat.common.CustomerDocumentEDIFormat;
import com.n4.framework.datainterchangeformat.common.EDIImage;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.ledger.SalesVoucherType;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

/**
 * This class describes the sales voucher object
 * (Gutschein)
 */
public class SalesVoucherEDIFormat extends CustomerDocumentEDIFormat implements SupportsNFON {
	/**
	 * Changing this value breaks standard Java deserialization of instances stored under the old
	 * value.
	 */
	private static final long serialVersionUID = 20200421164320784L;
	/**
	 * These keys are used both by the map constructor and by serializeToNFON. A rename changes
	 * what is read and what is written.
	 */
	protected static final String PROPERTY_INITIALQUANTITY = "initialQuantity";
	protected static final String PROPERTY_INITIALVALUE = "initialValue";
	protected static final String PROPERTY_PRICEISGROSS = "priceIsGross";
	protected static final String PROPERTY_PRICEPERUNIT = "pricePerUnit";
	protected static final String PROPERTY_QUANTITYBALANCE = "quantityBalance";
	protected static final String PROPERTY_RECIPIENTMESSAGE = "recipientMessage";
	protected static final String PROPERTY_RESOURCES = "resources";
	protected static final String PROPERTY_TYPE = "type";
	protected static final String PROPERTY_UNIT = "unit";
	protected static final String PROPERTY_UPDATEDON = "updatedOn";
	protected static final String PROPERTY_VALUEBALANCE = "valueBalance";

	// default constructor
	public SalesVoucherEDIFormat() {
		_setupPropertyDefaults();
		m_resources = new DataList<String>();
	}

	// constructor with mandatory fields
	public SalesVoucherEDIFormat(Money aInitialValue, SalesVoucherType aType, Money aValueBalance, EDIImage aImageObject, DateTime aIssueDate, String aNumber, String aReferenceNumber) {
		// The parent's mandatory values are set first. After that, a null argument for the voucher
		// fields leaves that field null and raises no error.
		super(aImageObject, aIssueDate, aNumber, aReferenceNumber);
		_setupPropertyDefaults();
		m_resources = new DataList<String>();

		if (aInitialValue != null)
			m_initialValue = aInitialValue;
		if (aType != null)
			m_type = aType;
		if (aValueBalance != null)
			m_valueBalance = aValueBalance;

	}

	// constructor with property map
	public SalesVoucherEDIFormat(Map<String, Object> aPropertyMap) {
		// Keys read here are removed from the caller's map. After construction the map keeps only
		// keys that no constructor in the chain consumed. A value of the wrong runtime type causes
		// a ClassCastException.
		super(aPropertyMap);
		// An empty map is handled like the default constructor. The non-empty path never calls
		// _setupPropertyDefaults.
		if(aPropertyMap.isEmpty()) {
			_setupPropertyDefaults();
			m_resources = new DataList<String>();
			return;
		}
		Object property;

		property = aPropertyMap.remove(PROPERTY_INITIALQUANTITY);
		if(property != null) {
			// The cast to Quantity<?> checks only the raw class. The unit type inside is not
			// verified here.
			m_initialQuantity = (Quantity<?>) property;
		}
		property = aPropertyMap.remove(PROPERTY_INITIALVALUE);
		if(property != null) {
			m_initialValue = (Money) property;
		}
		property = aPropertyMap.remove(PROPERTY_PRICEISGROSS);
		if(property != null) {
			m_priceIsGross = (Boolean) property;
		}
		property = aPropertyMap.remove(PROPERTY_PRICEPERUNIT);
		if(property != null) {
			m_pricePerUnit = (Money) property;
		}
		property = aPropertyMap.remove(PROPERTY_QUANTITYBALANCE);
		if(property != null) {
			m_quantityBalance = (Quantity<?>) property;
		}
		property = aPropertyMap.remove(PROPERTY_RECIPIENTMESSAGE);
		if(property != null) {
			m_recipientMessage = (String) property;
		}
		property = aPropertyMap.remove(PROPERTY_RESOURCES);
		// A missing or null value gives an empty list, so m_resources is never null. A supplied
		// list is kept as that same object, not copied.
		m_resources = (property == null) ? new DataList<String>() : (DataList<String>) property;
		property = aPropertyMap.remove(PROPERTY_TYPE);
		if(property != null) {
			// The "type" key holds a SalesVoucherType object here, not a String.
			m_type = (SalesVoucherType) property;
		}
		property = aPropertyMap.remove(PROPERTY_UNIT);
		if(property != null) {
			m_unit = (Quantity<?>) property;
		}
		property = aPropertyMap.remove(PROPERTY_UPDATEDON);
		if(property != null) {
			m_updatedOn = (DateTime) property;
		}
		property = aPropertyMap.remove(PROPERTY_VALUEBALANCE);
		if(property != null) {
			m_valueBalance = (Money) property;
		}
	}

	/** 
	 * This method implements strict comparison of this SalesVoucherEDIFormat and the given Object
	 * @param anObject	Object to be compared with
	 * @return			true, if attributes are equal. false if not equal or anObject is unequal or null Object
	 */	
	@Override
	public boolean strictEquals(Object anObject) {
		if(this == anObject)
			return true;
		// Subclass instances also pass this check, and only the fields of SalesVoucherEDIFormat
		// and its parent take part in the comparison.
		if(anObject == null || !(anObject instanceof SalesVoucherEDIFormat))
			return false;

		return attributesEquals((SalesVoucherEDIFormat) anObject, true);
	}

	/** 
	 * This method implements loose comparison of this SalesVoucherEDIFormat and the given Object
	 * @param anObject	Object to be compared with
	 * @return			true, if attributes are equal. false if not equal or anObject is unequal or null Object
	 */	
	@Override
	public boolean looseEquals(Object anObject) {
		if(this == anObject)
			return true;
		if(anObject == null || !(anObject instanceof SalesVoucherEDIFormat))
			return false;

		return attributesEquals((SalesVoucherEDIFormat) anObject, false);
	}

	/** 
	 * This method implements the logic for strict or loose comparison of this SalesVoucherEDIFormat object and the given SalesVoucherEDIFormat
	 * @param aSalesVoucherEDIFormatObject 	SalesVoucherEDIFormat to be compared with
	 * @param isStrict									boolean indicating strict (true) or loose (false) comparison
	 * @return											true, if attributes are equal. false if not equal
	 */	
	protected boolean attributesEquals(SalesVoucherEDIFormat aSalesVoucherEDIFormatObject, boolean isStrict) {
		// Fields are compared in the requested mode, and the first difference returns false. The
		// parent's attributes are checked last.
		if(!CompareHelper.strictOrLooseEquals(m_initialQuantity, aSalesVoucherEDIFormatObject.m_initialQuantity, isStrict))
			return false;
		if(!CompareHelper.strictOrLooseEquals(m_initialValue, aSalesVoucherEDIFormatObject.m_initialValue, isStrict))
			return false;
		if(!CompareHelper.strictOrLooseEquals(m_priceIsGross, aSalesVoucherEDIFormatObject.m_priceIsGross, isStrict))
			return false;
		if(!CompareHelper.strictOrLooseEquals(m_pricePerUnit, aSalesVoucherEDIFormatObject.m_pricePerUnit, isStrict))
			return false;
		if(!CompareHelper.strictOrLooseEquals(m_quantityBalance, aSalesVoucherEDIFormatObject.m_quantityBalance, isStrict))
			return false;
		if(!CompareHelper.strictOrLooseEquals(m_recipientMessage, aSalesVoucherEDIFormatObject.m_recipientMessage, isStrict))
			return false;
		if(!CompareHelper.strictOrLooseEquals(m_resources, aSalesVoucherEDIFormatObject.m_resources, isStrict))
			return false;
		if(!CompareHelper.strictOrLooseEquals(m_type, aSalesVoucherEDIFormatObject.m_type, isStrict))
			return false;
		if(!CompareHelper.strictOrLooseEquals(m_unit, aSalesVoucherEDIFormatObject.m_unit, isStrict))
			return false;
		if(!CompareHelper.strictOrLooseEquals(m_updatedOn, aSalesVoucherEDIFormatObject.m_updatedOn, isStrict))
			return false;
		if(!CompareHelper.strictOrLooseEquals(m_valueBalance, aSalesVoucherEDIFormatObject.m_valueBalance, isStrict))
			return false;

		return super.attributesEquals(aSalesVoucherEDIFormatObject, isStrict);
	}

	/** 
	 * This method sets the initial quantity which can be redeemed
	 * @param aParameter 	The initial quantity
	 */
	public void setInitialQuantity(Quantity<?> aParameter) {
		m_initialQuantity = aParameter;
	}

	/**
	 * This method gets the initial quantity which can be redeemed
	 * @return 				The initial quantity
	 */
	public Quantity<?> getInitialQuantity() {
		return m_initialQuantity;
	}

	/** 
	 * This method sets the initial value of the voucher
	 * @param aParameter 	The initial value
	 */
	public void setInitialValue(Money aParameter) {
		m_initialValue = aParameter;
	}

	/**
	 * This method gets the initial value of the voucher
	 * @return 				The initial value
	 */
	public Money getInitialValue() {
		return m_initialValue;
	}

	/** 
	 * This method sets if the price per unit and value is entered gross price value
	 * @param aParameter 	The price is gross value
	 */
	public void setPriceIsGross(Boolean aParameter) {
		m_priceIsGross = aParameter;
	}

	/**
	 * This method gets if the price per unit and value is entered gross price value
	 * @return 				The price is gross value
	 */
	public Boolean getPriceIsGross() {
		return m_priceIsGross;
	}

	/** 
	 * This method sets the quantified price which is applied for each unit
	 * @param aParameter 	The price per quantity
	 */
	public void setPricePerUnit(Money aParameter) {
		m_pricePerUnit = aParameter;
	}

	/**
	 * This method gets the quantified price which is applied for each unit
	 * @return 				The price per unit 
	 */
	public Money getPricePerUnit() {
		return m_pricePerUnit;
	}

	/** 
	 * This method sets the quantity which can still be redeemed
	 * @param aParameter 	The quantity balance
	 */
	public void setQuantityBalance(Quantity<?> aParameter) {
		m_quantityBalance = aParameter;
	}

	/**
	 * This method gets the quantity which can still be redeemed
	 * @return 				The quantity balance
	 */
	public Quantity<?> getQuantityBalance() {
		return m_quantityBalance;
	}

	/** 
	 * This method sets the free message for the recipient of the sales voucher
	 * @param aParameter 	The message
	 */
	public void setRecipientMessage(String aParameter) {
		m_recipientMessage = aParameter;
	}

	/**
	 * This method gets free message for the recipient of the sales voucher
	 * @return 				The message
	 */
	public String getRecipientMessage() {
		return m_recipientMessage;
	}

	/** 
	 * This method returns the list of resource URI's for this sales voucher
	 * @return 				The list of resources
	 */
	public DataList<String> getResources() {
		return m_resources;
	}

	/** 
	 * This method sets the Sales voucher type reference
	 * @param aParameter 	The sales voucher type reference
	 */
	public void setType(SalesVoucherType aParameter) {
		m_type = aParameter;
	}

	/**
	 * This method gets the sales voucher type reference
	 * @return 				The sales voucher type reference
	 */
	public SalesVoucherType getType() {
		return m_type;
	}

	/** 
	 * This method sets the unit in which the quantities are measured which can be redeemed
	 * @param aParameter 	The unit
	 */
	public void setUnit(Quantity<?> aParameter) {
		m_unit = aParameter;
	}

	/**
	 * This method gets the unit in which the quantities are measured which can be redeemed
	 * @return 				The unit
	 */
	public Quantity<?> getUnit() {
		return m_unit;
	}

	/**
	 * This method sets the last time-stamp of changes on the sales voucher
	 * @param aParameter  The value to be set
	 */
	public void setUpdatedOn(DateTime aParameter) {
		m_updatedOn = aParameter;
	}

	/**
	 * This method gets the last time-stamp of changes on the sales voucher
	 * @return  The last time-stamp of changes
	 */
	public DateTime getUpdatedOn() {
		return m_updatedOn;
	}

	/** 
	 * This method sets the current voucher value
	 * @param aParameter 	The current voucher value
	 */
	public void setValueBalance(Money aParameter) {
		m_valueBalance = aParameter;
	}

	/**
	 * This method gets the current voucher value
	 * @return 				The current voucher value
	 */
	public Money getValueBalance() {
		return m_valueBalance;
	}

	// attributes (with NFON read)
	@NFON_READ private Quantity<?> m_initialQuantity;
	@NFON_READ private Money m_initialValue;
	/**
	 * Boolean, so that null means "not given" and the key is left out of serialization.
	 */
	@NFON_READ private Boolean m_priceIsGross;
	@NFON_READ private Money m_pricePerUnit;
	@NFON_READ private Quantity<?> m_quantityBalance;
	@NFON_READ private String m_recipientMessage;
	/**
	 * The list is final, so it must be assigned exactly once in every constructor path, including
	 * the early return for an empty map.
	 */
	@NFON_READ private final DataList<String> m_resources;
	@NFON_READ private SalesVoucherType m_type;
	@NFON_READ private Quantity<?> m_unit;
	@NFON_READ private DateTime m_updatedOn;
	@NFON_READ private Money m_valueBalance;

	/**
	 * This method has no body and is not reached on the non-empty map path.
	 */
	private final void _setupPropertyDefaults() {
	}

	// serialization
	@Override
	protected void serializeToNFON(NFONSerializerAPI aSerializer) throws IOException {
		// A null field is left out of the output. The resources list is always written, even when
		// empty, and the parent's properties follow these.
		if(m_initialQuantity != null)
			aSerializer.serializeValue(PROPERTY_INITIALQUANTITY, m_initialQuantity);
		if(m_initialValue != null)
			aSerializer.serializeValue(PROPERTY_INITIALVALUE, m_initialValue);
		if(m_priceIsGross != null)
			aSerializer.serializeValue(PROPERTY_PRICEISGROSS, m_priceIsGross);
		if(m_pricePerUnit != null)
			aSerializer.serializeValue(PROPERTY_PRICEPERUNIT, m_pricePerUnit);
		if(m_quantityBalance != null)
			aSerializer.serializeValue(PROPERTY_QUANTITYBALANCE, m_quantityBalance);
		if(m_recipientMessage != null)
			aSerializer.serializeValue(PROPERTY_RECIPIENTMESSAGE, m_recipientMessage);
		aSerializer.serializeValue(PROPERTY_RESOURCES, m_resources);
		if(m_type != null)
			aSerializer.serializeValue(PROPERTY_TYPE, m_type);
		if(m_unit != null)
			aSerializer.serializeValue(PROPERTY_UNIT, m_unit);
		if(m_updatedOn != null)
			aSerializer.serializeValue(PROPERTY_UPDATEDON, m_updatedOn);
		if(m_valueBalance != null)
			aSerializer.serializeValue(PROPERTY_VALUEBALANCE, m_valueBalance);
		super.serializeToNFON(aSerializer);
	}

	@Override
	public void toNFON(NFONSerializerAPI aSerializer) throws IOException {
		// "@type" goes out before any property. The string identifies this class to readers, so it
		// must stay in step with the class.
		aSerializer.serializeValue("@type", "n4.datainterchangeformat.ledger.SalesVoucherEDIFormat");
		serializeToNFON(aSerializer);
	}
}
