package com.n4.framework.datainterchangeformat.ledger;

import com.n4.framework.NFON_READ;
import com.n4.framework.datainterchangeformat.LinkEDIFormat;
import com.n4.framework.lang.DataList;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.ValueObject;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.Money;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

/** This class describes the payment transaction properties. */
public class PaymentTransactionEntryEDIFormat extends ValueObject implements SupportsNFON {
	/**
	 * Changing this value makes instances written by standard Java serialization under the old
	 * value unreadable.
	 */
	private static final long serialVersionUID = 20190611184920612L;
	/**
	 * These keys are shared by the map constructor and serializeToNFON. Renaming one changes the
	 * wire format on both the read and the write side.
	 */
	protected static final String PROPERTY_AMOUNT = "amount";
	protected static final String PROPERTY_CAPTUREID = "captureId";
	protected static final String PROPERTY_CREATIONTIME = "creationTime";
	protected static final String PROPERTY_DESCRIPTION = "description";
	protected static final String PROPERTY_ERRORMESSAGE = "errorMessage";
	protected static final String PROPERTY_EXTERNALID = "externalID";
	protected static final String PROPERTY_INTERNALID = "internalID";
	protected static final String PROPERTY_ISFINAL = "isFinal";
	protected static final String PROPERTY_LINKS = "links";
	protected static final String PROPERTY_MODIFICATIONTIME = "modificationTime";
	protected static final String PROPERTY_PARENTPAYMENTID = "parentPaymentId";
	protected static final String PROPERTY_SALEID = "saleId";
	protected static final String PROPERTY_STATE = "state";
	protected static final String PROPERTY_TYPE = "type";
	protected static final String PROPERTY_VALIDUNTIL = "validUntil";


	// default constructor
	public PaymentTransactionEntryEDIFormat() {
		_setupPropertyDefaults();
		
		m_errorMessage = new DataList<String>();
		m_links = new DataList<LinkEDIFormat>();
	}
	
	// constructor with mandatory properties
	public PaymentTransactionEntryEDIFormat(Money aAmount, DateTime aCreationTime, String aInternalID, String aParentPaymentId, String aState, String aType) {
		_setupPropertyDefaults();

		m_errorMessage = new DataList<String>();
		m_links = new DataList<LinkEDIFormat>();
		
		if(aAmount != null)
			m_amount = aAmount;
		if(aCreationTime != null)
			m_creationTime = aCreationTime;
		if(aInternalID != null)
			m_internalID = aInternalID;
		if(aParentPaymentId != null)
			m_parentPaymentId = aParentPaymentId;
		if(aState != null)
			m_state = aState;
		if(aType != null)
			m_type = aType;
	}

	// constructor with property map
	public PaymentTransactionEntryEDIFormat(Map<String, Object> aPropertyMap) {
		super(aPropertyMap);
		
		// An empty map takes the same path as the default constructor. Only the non-empty path
		// skips _setupPropertyDefaults, so any defaults added there will not reach objects built
		// from a populated map.
		if(aPropertyMap.isEmpty()) {
			_setupPropertyDefaults();

			m_errorMessage = new DataList<String>();
			m_links = new DataList<LinkEDIFormat>();		
			return;
		}
		
		Object property = aPropertyMap.remove(PROPERTY_AMOUNT);
		if(property != null) {
			m_amount = (Money) property;
		}
		property = aPropertyMap.remove(PROPERTY_CAPTUREID);
		if(property != null) {
			m_captureId = (String) property;
		}
		property = aPropertyMap.remove(PROPERTY_CREATIONTIME);
		if(property != null) {
			m_creationTime = (DateTime) property;
		}
		property = aPropertyMap.remove(PROPERTY_DESCRIPTION);
		if(property != null) {
			m_description = (String) property;
		}
		property = aPropertyMap.remove(PROPERTY_ERRORMESSAGE);
		// A missing or null value still yields an empty list, so m_errorMessage is never null and
		// serializeToNFON can write it without a check. A supplied list is stored as given, so
		// later changes through getErrorMessage() affect that same list object.
		m_errorMessage = (property == null) ? new DataList<String>() : (DataList<String>) property;
		property = aPropertyMap.remove(PROPERTY_EXTERNALID);
		if(property != null) {
			m_externalID = (String) property;
		}
		property = aPropertyMap.remove(PROPERTY_INTERNALID);
		if(property != null) {
			m_internalID = (String) property;
		}
		property = aPropertyMap.remove(PROPERTY_ISFINAL);
		if(property != null) {
			m_isFinal = (Boolean) property;
		}
		property = aPropertyMap.remove(PROPERTY_LINKS);
		// Same rule as errorMessage: m_links is always a non-null list after construction.
		m_links = (property == null) ? new DataList<LinkEDIFormat>() : (DataList<LinkEDIFormat>) property;
		property = aPropertyMap.remove(PROPERTY_MODIFICATIONTIME);
		if(property != null) {
			m_modificationTime = (DateTime) property;
		}
		property = aPropertyMap.remove(PROPERTY_PARENTPAYMENTID);
		if(property != null) {
			m_parentPaymentId = (String) property;
		}
		property = aPropertyMap.remove(PROPERTY_SALEID);
		if(property != null) {
			m_saleId = (String) property;
		}
		property = aPropertyMap.remove(PROPERTY_STATE);
		if(property != null) {
			m_state = (String) property;
		}
		property = aPropertyMap.remove(PROPERTY_TYPE);
		if(property != null) {
			m_type = (String) property;
		}
		property = aPropertyMap.remove(PROPERTY_VALIDUNTIL);
		if(property != null) {
			m_validUntil = (DateTime) property;
		}
		
	}

	/** 
	 * This method implements strict comparison of this PaymentTransactionEntryEDIFormat and the given Object
	 * @param anObject	Object to be compared with
	 * @return			true, if attributes are equal. false if not equal or anObject is unequal or null Object
	 */	
	@Override
	public boolean strictEquals(Object anObject) {
		if(this == anObject)
			return true;
		// instanceof also accepts subclasses, and only the attributes declared here and in
		// ValueObject are compared.
		if(anObject == null || !(anObject instanceof PaymentTransactionEntryEDIFormat))
			return false;

		return attributesEquals((PaymentTransactionEntryEDIFormat) anObject, true);
	}

	/** 
	 * This method implements loose comparison of this PaymentTransactionEntryEDIFormat and the given Object
	 * @param anObject	Object to be compared with
	 * @return			true, if attributes are equal. false if not equal or anObject is unequal or null Object
	 */	
	@Override
	public boolean looseEquals(Object anObject) {
		if(this == anObject)
			return true;
		if(anObject == null || !(anObject instanceof PaymentTransactionEntryEDIFormat))
			return false;

		return attributesEquals((PaymentTransactionEntryEDIFormat) anObject, false);
	}

	/** 
	 * This method implements the logic for strict or loose comparison of this PaymentTransactionEntryEDIFormat object and the given PaymentTransactionEntryEDIFormat
	 * @param aPaymentTransactionEntryEDIFormatObject 	PaymentTransactionEntryEDIFormat to be compared with
	 * @param isStrict									boolean indicating strict (true) or loose (false) comparison
	 * @return											true, if attributes are equal. false if not equal
	 */	
	protected boolean attributesEquals(PaymentTransactionEntryEDIFormat aPaymentTransactionEntryEDIFormatObject, boolean isStrict) {
		// Each field is compared in the requested mode, and the first mismatch ends the check. The
		// attributes of ValueObject are compared only after all of these match.
		if(!CompareHelper.strictOrLooseEquals(m_amount, aPaymentTransactionEntryEDIFormatObject.m_amount, isStrict))
			return false;
		if(!CompareHelper.strictOrLooseEquals(m_captureId, aPaymentTransactionEntryEDIFormatObject.m_captureId, isStrict))
			return false;
		if(!CompareHelper.strictOrLooseEquals(m_creationTime, aPaymentTransactionEntryEDIFormatObject.m_creationTime, isStrict))
			return false;
		if(!CompareHelper.strictOrLooseEquals(m_description, aPaymentTransactionEntryEDIFormatObject.m_description, isStrict))
			return false;
		if(!CompareHelper.strictOrLooseEquals(m_errorMessage, aPaymentTransactionEntryEDIFormatObject.m_errorMessage, isStrict))
			return false;
		if(!CompareHelper.strictOrLooseEquals(m_externalID, aPaymentTransactionEntryEDIFormatObject.m_externalID, isStrict))
			return false;
		if(!CompareHelper.strictOrLooseEquals(m_internalID, aPaymentTransactionEntryEDIFormatObject.m_internalID, isStrict))
			return false;
		if(!CompareHelper.strictOrLooseEquals(m_isFinal, aPaymentTransactionEntryEDIFormatObject.m_isFinal, isStrict))
			return false;
		if(!CompareHelper.strictOrLooseEquals(m_links, aPaymentTransactionEntryEDIFormatObject.m_links, isStrict))
			return false;
		if(!CompareHelper.strictOrLooseEquals(m_modificationTime, aPaymentTransactionEntryEDIFormatObject.m_modificationTime, isStrict))
			return false;
		if(!CompareHelper.strictOrLooseEquals(m_parentPaymentId, aPaymentTransactionEntryEDIFormatObject.m_parentPaymentId, isStrict))
			return false;
		if(!CompareHelper.strictOrLooseEquals(m_saleId, aPaymentTransactionEntryEDIFormatObject.m_saleId, isStrict))
			return false;
		if(!CompareHelper.strictOrLooseEquals(m_state, aPaymentTransactionEntryEDIFormatObject.m_state, isStrict))
			return false;
		if(!CompareHelper.strictOrLooseEquals(m_type, aPaymentTransactionEntryEDIFormatObject.m_type, isStrict))
			return false;
		if(!CompareHelper.strictOrLooseEquals(m_validUntil, aPaymentTransactionEntryEDIFormatObject.m_validUntil, isStrict))
			return false;

		return super.attributesEquals(aPaymentTransactionEntryEDIFormatObject, isStrict);
	}

	/** 
	 * This method sets the transaction amount 
	 * @param aParameter 	Transaction amount to be set
	 */
	public void setAmount(Money aParameter) {
		m_amount = aParameter;
	}

	/**
	 * This method gets the transaction amount 
	 * @return 				Transaction amount
	 */
	public Money getAmount() {
		return m_amount;
	}
	/** 
	 * This method sets the capture id of the payment  
	 * @param aParameter 	Capture id of the payment
	 */
	public void setCaptureId(String aParameter) {
		m_captureId = aParameter;
	}
	/**
	 * This method gets the captureId of the payment 
	 * @return 				Payment capture Id
	 */
	public String getCaptureId() {
		return m_captureId;
	}

	/** 
	 * This method sets the creation time of the PaymentTransactionEntry 
	 * @param aParameter 	creation time to be set
	 */
	public void setCreationTime(DateTime aParameter) {
		m_creationTime = aParameter;
	}

	/**
	 * This method gets the creation time of the PaymentTransactionEntry 
	 * @return 				Creation time
	 */
	public DateTime getCreationTime() {
		return m_creationTime;
	}

	/** 
	 * This method sets the transaction description
	 * @param aParameter 	Transaction description
	 */
	public void setDescription(String aParameter) {
		m_description = aParameter;
	}
	/**
	 * This method gets the transaction description 
	 * @return 				Transaction description
	 */
	public String getDescription() {
		return m_description;
	}

	/** 
	 * This method returns the list of error messages
	 * @return 				list of Error Message
	 */
	public DataList<String> getErrorMessage() {
		return m_errorMessage;
	}
	/** 
	 * This method sets the externalID of the PaymentTransactionEntry
	 * @param aParameter 	externalID
	 */
	public void setExternalID(String aParameter) {
		m_externalID = aParameter;
	}

	/**
	 * This method gets the externalID 
	 * @return 				the external id
	 */
	public String getExternalID() {
		return m_externalID;
	}

	/** 
	 * This method sets the internalID of the PaymentTransactionEntry
	 * @param aParameter 	internalID
	 */
	public void setInternalID(String aParameter) {
		m_internalID = aParameter;
	}

	/**
	 * This method gets the internalID 
	 * @return 				the internal id
	 */
	public String getInternalID() {
		return m_internalID;
	}


	/** 
	 * This method sets the bolean for PaymentTransactionEntry is in final form or no. True if isFinal.  
	 * @param aParameter 	PaymentTransactionEntry is in final form or no
	 */
	public void setIsFinal(Boolean aParameter) {
		m_isFinal = aParameter;
	}

	/**
	 * This method gets the isFinal 
	 * @return 				is Final
	 */
	public Boolean getIsFinal() {
		return m_isFinal;
	}
	/** 
	 * This method provides a list of all links
	 * @return 				a list of Links
	 */
	public DataList<LinkEDIFormat> getLinks() {
		return m_links;
	}

	/** 
	 * This method sets the modification time of the PaymentTransactionEntry 
	 * @param aParameter 	modification time to be set
	 */
	public void setModificationTime(DateTime aParameter) {
		m_modificationTime = aParameter;
	}

	/**
	 * This method gets the modification time of the PaymentTransactionEntry 
	 * @return 				Modification time
	 */
	public DateTime getModificationTime() {
		return m_modificationTime;
	}

	/**
	* This method sets the Parent payment ID
	* @param aParameter  Parent payment ID
	*/
	public void setParentPaymentId(String aParameter) {		
		m_parentPaymentId = aParameter;
	}
	/**
	 * This method gets the parent payment id 
	 * @return 				The payment id
	 */
	public String getParentPaymentId() {
		return m_parentPaymentId;
	}	

	/** 
	 * This method sets the sale ID
	 * @param aParameter 	sale ID
	 */
	public void setSaleId(String aParameter) {
		m_saleId = aParameter;
	}

	/**
	 * This method gets the saleId 
	 * @return 				the sale id
	 */
	public String getSaleId() {
		return m_saleId;
	}
	/**
	*This method sets the status of PaymentTransactionEntry
	* @param aParameter  PaymentTransactionEntry status
	*/
	public void setState(String aParameter) {		
		m_state = aParameter;
	}

	/**
	 * This method gets the state of PaymentTransactionEntry 
	 * @return 				The state
	 */
	public String getState() {
		return m_state;
	}

	/**
	*This method sets the Type of object
	* @param aParameter  Type of object
	*/
	public void setType(String aParameter) {		
		m_type = aParameter;
	}
	/**
	 * This method gets the Type of object
	 * @return 				The object type
	 */
	public String getType() {
		return m_type;
	}

	/**
	 * This method sets the validUntil attribute, may be null
	 * @param aParameter  The value to be set
	 */
	public void setValidUntil(DateTime aParameter) {
		m_validUntil = aParameter;
	}

	/**
	 * This method gets the validUntil attribute, may be null
	 * @return  The validUntil value
	 */
	public DateTime getValidUntil() {
		return m_validUntil;
	}

	// read attributes
	@NFON_READ private String m_captureId;
	@NFON_READ private DateTime m_creationTime;
	@NFON_READ private String m_description;
	/**
	 * The list fields are final and have no setter. Callers change their content through the
	 * getter, and the list object is fixed at construction.
	 */
	@NFON_READ private final DataList<String> m_errorMessage;
	@NFON_READ private String m_externalID;
	@NFON_READ private String m_internalID;
	/**
	 * Boolean rather than boolean, so that null can mean "not set" and be left out of
	 * serialization.
	 */
	@NFON_READ private Boolean m_isFinal;
	@NFON_READ private final DataList<LinkEDIFormat> m_links;
	@NFON_READ private DateTime m_modificationTime;
	@NFON_READ private String m_parentPaymentId;
	@NFON_READ private String m_saleId;
	@NFON_READ private String m_state;
	@NFON_READ private String m_type;
	@NFON_READ private Money m_amount;
	@NFON_READ private DateTime m_validUntil;

	/**
	 * This method has no body. It is called from the default and mandatory constructors and from
	 * the empty-map path.
	 */
	private final void _setupPropertyDefaults() {
	}
	
	@Override
	protected void serializeToNFON(NFONSerializerAPI aSerializer) throws IOException {
		if(m_amount != null)
			aSerializer.serializeValue(PROPERTY_AMOUNT, m_amount);
		if(m_captureId != null)
			aSerializer.serializeValue(PROPERTY_CAPTUREID, m_captureId);
		if(m_creationTime != null)
			aSerializer.serializeValue(PROPERTY_CREATIONTIME, m_creationTime);
		if(m_description != null)
			aSerializer.serializeValue(PROPERTY_DESCRIPTION, m_description);
		aSerializer.serializeValue(PROPERTY_ERRORMESSAGE, m_errorMessage);
		if(m_externalID != null)
			aSerializer.serializeValue(PROPERTY_EXTERNALID, m_externalID);
		if(m_internalID != null)
			aSerializer.serializeValue(PROPERTY_INTERNALID, m_internalID);
		if(m_isFinal != null)
			aSerializer.serializeValue(PROPERTY_ISFINAL, m_isFinal);
		aSerializer.serializeValue(PROPERTY_LINKS, m_links);
		if(m_modificationTime != null)
			aSerializer.serializeValue(PROPERTY_MODIFICATIONTIME, m_modificationTime);
		if(m_parentPaymentId != null)
			aSerializer.serializeValue(PROPERTY_PARENTPAYMENTID, m_parentPaymentId);
		if(m_saleId != null)
			aSerializer.serializeValue(PROPERTY_SALEID, m_saleId);
		if(m_state != null)
			aSerializer.serializeValue(PROPERTY_STATE, m_state);
		if(m_type != null)
			aSerializer.serializeValue(PROPERTY_TYPE, m_type);
		if(m_validUntil != null)
			aSerializer.serializeValue(PROPERTY_VALIDUNTIL, m_validUntil);
		
		super.serializeToNFON(aSerializer);
	}

	@Override
	public void toNFON(NFONSerializerAPI aSerializer) throws IOException {
		// "@type" is written before any property and names this class. Changing the string changes
		// the wire format for every reader that relies on it.
		aSerializer.serializeValue("@type", "n4.datainterchangeformat.ledger.PaymentTransactionEntryEDIFormat");

		serializeToNFON(aSerializer);
	}
}
