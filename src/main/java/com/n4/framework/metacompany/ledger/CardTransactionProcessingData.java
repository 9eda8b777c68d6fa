package com.n4.framework.metacompany.ledger;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.Money;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

/**
 *
 * Complex type CardTransactionProcessingData
 */
public class CardTransactionProcessingData extends PaymentProcessingData implements SupportsNFON {

	/**
	 * Changing this value makes Java serialization reject instances that were written with the old
	 * value.
	 */
	private static final long serialVersionUID = 20191016191624638L;



	/**
	 *
	 * Property action of complex type CardTransactionProcessingData
	 */
	protected static final String PROPERTY_ACTION = "action";

	/**
	 *
	 * Property amount of complex type CardTransactionProcessingData
	 */
	protected static final String PROPERTY_AMOUNT = "amount";

	/**
	 *
	 * Property applicationIdentifier of complex type CardTransactionProcessingData
	 */
	protected static final String PROPERTY_APPLICATIONIDENTIFIER = "applicationIdentifier";

	/**
	 *
	 * Property applicationPreferredName of complex type CardTransactionProcessingData
	 */
	protected static final String PROPERTY_APPLICATIONPREFERREDNAME = "applicationPreferredName";

	/**
	 *
	 * Property approvalCode of complex type CardTransactionProcessingData
	 */
	protected static final String PROPERTY_APPROVALCODE = "approvalCode";

	/**
	 *
	 * Property cashbackAmount of complex type CardTransactionProcessingData
	 */
	protected static final String PROPERTY_CASHBACKAMOUNT = "cashbackAmount";

	/**
	 *
	 * Property deviceTransactionID of complex type CardTransactionProcessingData
	 */
	protected static final String PROPERTY_DEVICETRANSACTIONID = "deviceTransactionID";

	/**
	 *
	 * Property entryMode of complex type CardTransactionProcessingData
	 */
	protected static final String PROPERTY_ENTRYMODE = "entryMode";

	/**
	 *
	 * Property merchantIdentificationNumber of complex type CardTransactionProcessingData
	 */
	protected static final String PROPERTY_MERCHANTIDENTIFICATIONNUMBER = "merchantIdentificationNumber";

	/**
	 *
	 * Property merchantLocation of complex type CardTransactionProcessingData
	 */
	protected static final String PROPERTY_MERCHANTLOCATION = "merchantLocation";

	/**
	 *
	 * Property merchantName of complex type CardTransactionProcessingData
	 */
	protected static final String PROPERTY_MERCHANTNAME = "merchantName";

	/**
	 *
	 * Property paymentID of complex type CardTransactionProcessingData
	 */
	protected static final String PROPERTY_PAYMENTID = "paymentID";

	/**
	 *
	 * Property retrievalID of complex type CardTransactionProcessingData
	 */
	protected static final String PROPERTY_RETRIEVALID = "retrievalID";

	/**
	 *
	 * Property terminalID of complex type CardTransactionProcessingData
	 */
	protected static final String PROPERTY_TERMINALID = "terminalID";

	/**
	 *
	 * Property terminalVerificationResults of complex type CardTransactionProcessingData
	 */
	protected static final String PROPERTY_TERMINALVERIFICATIONRESULTS = "terminalVerificationResults";

	/**
	 *
	 * Property transactionStatusInformation of complex type CardTransactionProcessingData
	 */
	protected static final String PROPERTY_TRANSACTIONSTATUSINFORMATION = "transactionStatusInformation";

	/**
	 *
	 * Property verifiedByDevice of complex type CardTransactionProcessingData
	 */
	protected static final String PROPERTY_VERIFIEDBYDEVICE = "verifiedByDevice";

	
	// Single fields ...
	

	/**
	 *
	 * Property action of complex type CardTransactionProcessingData
	 */
	@NFON_READ
    private CardTransactionProcessingAction m_action;

	/**
	 *
	 * Property amount of complex type CardTransactionProcessingData
	 */
	@NFON_READ
    private Money m_amount;

	/**
	 *
	 * Property entry mode of complex type CardTransactionProcessingData
	 */
	@NFON_READ
    private CardTransactionProcessingEntryMode m_entryMode;

	/**
	 *
	 * Property applicationIdentifier of complex type CardTransactionProcessingData
	 */
	@NFON_READ
    private String m_applicationIdentifier;

	/**
	 *
	 * Property applicationPreferredName of complex type CardTransactionProcessingData
	 */
	@NFON_READ
    private String m_applicationPreferredName;

	/**
	 *
	 * Property approvalCode of complex type CardTransactionProcessingData
	 */
	@NFON_READ
    private String m_approvalCode;

	/**
	 *
	 * Property cashbackAmount of complex type CardTransactionProcessingData
	 */
	@NFON_READ
    private Money m_cashbackAmount;

	/**
	 *
	 * Property deviceTransactionID of complex type CardTransactionProcessingData
	 */
	@NFON_READ
    private String m_deviceTransactionID;

	/**
	 *
	 * Property merchantIdentificationNumber of complex type CardTransactionProcessingData
	 */
	@NFON_READ
    private String m_merchantIdentificationNumber;

	/**
	 *
	 * Property merchantLocation of complex type CardTransactionProcessingData
	 */
	@NFON_READ
    private String m_merchantLocation;

	/**
	 *
	 * Property merchantName of complex type CardTransactionProcessingData
	 */
	@NFON_READ
    private String m_merchantName;

	/**
	 *
	 * Property paymentID of complex type CardTransactionProcessingData
	 */
	@NFON_READ
    private String m_paymentID;

	/**
	 *
	 * Property retrievalID of complex type CardTransactionProcessingData
	 */
	@NFON_READ
    private String m_retrievalID;

	/**
	 *
	 * Property terminalID of complex type CardTransactionProcessingData
	 */
	@NFON_READ
    private String m_terminalID;

	/**
	 *
	 * Property terminalVerificationResults of complex type CardTransactionProcessingData
	 */
	@NFON_READ
    private String m_terminalVerificationResults;

	/**
	 *
	 * Property transactionStatusInformation of complex type CardTransactionProcessingData
	 */
	@NFON_READ
    private String m_transactionStatusInformation;

	/**
	 *
	 * Property verifiedByDevice of complex type CardTransactionProcessingData
	 */
	@NFON_READ
    private Boolean m_verifiedByDevice;


	// Constructors ...

	/** Default constructor. */
	public CardTransactionProcessingData() {
		super();
	}

	

	/**
	 * Sets only action, amount and entryMode. All other properties start as null and need their
	 * setters.
	 */
	public CardTransactionProcessingData(
			CardTransactionProcessingAction action,
			Money amount,
	        CardTransactionProcessingEntryMode entryMode) {
		super();
		if (action != null) {
			// m_action is still null here because no field initializer or earlier statement sets
			// it. The old value passed to checkProperty is therefore always null. A null argument
			// skips the call and leaves the field null.
			m_action = checkProperty(PROPERTY_ACTION, m_action, action);
		}
		if (amount != null) {
			m_amount = checkProperty(PROPERTY_AMOUNT, m_amount, amount);
		}
		if (entryMode != null) {
			m_entryMode = checkProperty(PROPERTY_ENTRYMODE, m_entryMode, entryMode);
		}

	}



	/**
	 * Copy constructor used by cloning. Fields are copied as references, so the clone and the
	 * source share the same Money and enum instances; no new Money is created here. The cloneMode
	 * value only goes to the superclass constructor. A new field must be added here, in the map
	 * constructor, in attributesEquals and in serializeToNFON, or clones, loaded objects,
	 * comparisons and output will silently drop it.
	 */
	protected CardTransactionProcessingData(CardTransactionProcessingData source, int cloneMode) {
		super(source, cloneMode);
		m_action = source.m_action;
		m_amount = source.m_amount;
		m_applicationIdentifier = source.m_applicationIdentifier;
		m_applicationPreferredName = source.m_applicationPreferredName;
		m_approvalCode = source.m_approvalCode;
		m_cashbackAmount = source.m_cashbackAmount;
		m_deviceTransactionID = source.m_deviceTransactionID;
		m_entryMode = source.m_entryMode;
		m_merchantIdentificationNumber = source.m_merchantIdentificationNumber;
		m_merchantLocation = source.m_merchantLocation;
		m_merchantName = source.m_merchantName;
		m_paymentID = source.m_paymentID;
		m_retrievalID = source.m_retrievalID;
		m_terminalID = source.m_terminalID;
		m_terminalVerificationResults = source.m_terminalVerificationResults;
		m_transactionStatusInformation = source.m_transactionStatusInformation;
		m_verifiedByDevice = source.m_verifiedByDevice;
	}

	

	@Override
	protected N4Object _createClone(int cloneMode) {
		// Returns this exact type. A subclass that does not override this method gets a plain
		// CardTransactionProcessingData from it, which loses the subclass fields.
		return new CardTransactionProcessingData(this, cloneMode);
	}

	/**
	 * Builds the object from a property map and consumes it. Every key this class reads is
	 * removed, so afterwards the map holds only keys this constructor did not handle. The
	 * superclass constructor sees the map first, with all keys still present. A key that is
	 * missing or maps to null leaves its field null. A value of the wrong runtime type fails the
	 * cast with a ClassCastException, and no field after it gets set.
	 */
	public CardTransactionProcessingData(Map<String, Object> rawData) {
		super(rawData);
		// If the map is empty at this point, every field here stays null and nothing is cast.
		if (rawData.isEmpty()) {
			return;
		}
		Object value;
		
		
		// Single fields ...
		
		value = rawData.remove(PROPERTY_ACTION);
		// Passes null as the previous value because nothing has been assigned to this field yet in
		// this constructor.
		if (value != null) {
			m_action = checkProperty(PROPERTY_ACTION, null, (CardTransactionProcessingAction) value);
		}
		value = rawData.remove(PROPERTY_AMOUNT);
		if (value != null) {
			// The value must already be a Money instance. Raw numbers or strings are not converted
			// here and fail the cast.
			m_amount = checkProperty(PROPERTY_AMOUNT, null, (Money) value);
		}
		value = rawData.remove(PROPERTY_APPLICATIONIDENTIFIER);
		if (value != null) {
			m_applicationIdentifier = checkProperty(PROPERTY_APPLICATIONIDENTIFIER, null, (String) value);
		}
		value = rawData.remove(PROPERTY_APPLICATIONPREFERREDNAME);
		if (value != null) {
			m_applicationPreferredName = checkProperty(PROPERTY_APPLICATIONPREFERREDNAME, null, (String) value);
		}
		value = rawData.remove(PROPERTY_APPROVALCODE);
		if (value != null) {
			m_approvalCode = checkProperty(PROPERTY_APPROVALCODE, null, (String) value);
		}
		value = rawData.remove(PROPERTY_CASHBACKAMOUNT);
		if (value != null) {
			m_cashbackAmount = checkProperty(PROPERTY_CASHBACKAMOUNT, null, (Money) value);
		}
		value = rawData.remove(PROPERTY_DEVICETRANSACTIONID);
		if (value != null) {
			m_deviceTransactionID = checkProperty(PROPERTY_DEVICETRANSACTIONID, null, (String) value);
		}
		value = rawData.remove(PROPERTY_ENTRYMODE);
		if (value != null) {
			// Expects an enum constant, not its name as a string. A string value fails the cast.
			m_entryMode = checkProperty(PROPERTY_ENTRYMODE, null, (CardTransactionProcessingEntryMode) value);
		}
		value = rawData.remove(PROPERTY_MERCHANTIDENTIFICATIONNUMBER);
		if (value != null) {
			m_merchantIdentificationNumber = checkProperty(PROPERTY_MERCHANTIDENTIFICATIONNUMBER, null, (String) value);
		}
		value = rawData.remove(PROPERTY_MERCHANTLOCATION);
		if (value != null) {
			m_merchantLocation = checkProperty(PROPERTY_MERCHANTLOCATION, null, (String) value);
		}
		value = rawData.remove(PROPERTY_MERCHANTNAME);
		if (value != null) {
			m_merchantName = checkProperty(PROPERTY_MERCHANTNAME, null, (String) value);
		}
		value = rawData.remove(PROPERTY_PAYMENTID);
		if (value != null) {
			m_paymentID = checkProperty(PROPERTY_PAYMENTID, null, (String) value);
		}
		value = rawData.remove(PROPERTY_RETRIEVALID);
		if (value != null) {
			m_retrievalID = checkProperty(PROPERTY_RETRIEVALID, null, (String) value);
		}
		value = rawData.remove(PROPERTY_TERMINALID);
		if (value != null) {
			m_terminalID = checkProperty(PROPERTY_TERMINALID, null, (String) value);
		}
		value = rawData.remove(PROPERTY_TERMINALVERIFICATIONRESULTS);
		if (value != null) {
			m_terminalVerificationResults = checkProperty(PROPERTY_TERMINALVERIFICATIONRESULTS, null, (String) value);
		}
		value = rawData.remove(PROPERTY_TRANSACTIONSTATUSINFORMATION);
		if (value != null) {
			m_transactionStatusInformation = checkProperty(PROPERTY_TRANSACTIONSTATUSINFORMATION, null, (String) value);
		}
		value = rawData.remove(PROPERTY_VERIFIEDBYDEVICE);
		if (value != null) {
			// The value must be a Boolean object. A string such as "true" fails the cast rather
			// than being converted.
			m_verifiedByDevice = checkProperty(PROPERTY_VERIFIEDBYDEVICE, null, (Boolean) value);
		}
	}
	
	

	/**
	 *
	 * Checks if the passed object equals this complex data type with strict checks.
	 */
	@Override
    public boolean strictEquals(Object other) {
		if (this == other){
			return true;
		}
		// The instanceof test also accepts subclass instances. A subclass object is then compared
		// using only the fields known to this class and its superclass.
		if (other == null || !(other instanceof CardTransactionProcessingData)) {
			return false;
		}
		// Strict comparison of all attributes, after the identity and type checks above.
		return attributesEquals((CardTransactionProcessingData) other, true);
	}
	
	

	/**
	 *
	 * Checks if the passed object equals this complex data type with loose checks.
	 */
	@Override
    public boolean looseEquals(Object other) {
		if (this == other){
			return true;
		}
		if (other == null || !(other instanceof CardTransactionProcessingData)) {
			return false;
		}
		// Same as strictEquals, except that each field is compared under the loose rule.
		return attributesEquals((CardTransactionProcessingData) other, false);
	}

	/**
	 * Compares every own field first and stops at the first mismatch. The flag passes the strict
	 * or loose rule on to each field comparison.
	 */
	protected boolean attributesEquals(CardTransactionProcessingData other, boolean useStrictCriteria) {
        // All fields must be checked ...
        if (!CompareHelper.strictOrLooseEquals(m_action, other.m_action, useStrictCriteria)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_amount, other.m_amount, useStrictCriteria)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_applicationIdentifier, other.m_applicationIdentifier, useStrictCriteria)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_applicationPreferredName, other.m_applicationPreferredName, useStrictCriteria)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_approvalCode, other.m_approvalCode, useStrictCriteria)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_cashbackAmount, other.m_cashbackAmount, useStrictCriteria)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_deviceTransactionID, other.m_deviceTransactionID, useStrictCriteria)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_entryMode, other.m_entryMode, useStrictCriteria)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_merchantIdentificationNumber, other.m_merchantIdentificationNumber, useStrictCriteria)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_merchantLocation, other.m_merchantLocation, useStrictCriteria)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_merchantName, other.m_merchantName, useStrictCriteria)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_paymentID, other.m_paymentID, useStrictCriteria)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_retrievalID, other.m_retrievalID, useStrictCriteria)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_terminalID, other.m_terminalID, useStrictCriteria)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_terminalVerificationResults, other.m_terminalVerificationResults, useStrictCriteria)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_transactionStatusInformation, other.m_transactionStatusInformation, useStrictCriteria)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_verifiedByDevice, other.m_verifiedByDevice, useStrictCriteria)) {
            return false;
        }
        // The superclass attributes are only compared when all fields of this class match.
        return super.attributesEquals(other, useStrictCriteria);
	}
	
	
	
	/**
	 * 
	 * Sets the value of action. 
	 */	
	public void setAction(CardTransactionProcessingAction action) {
		// Runs before the old and new values are handed on, so this check comes before any change
		// to the field. The field is written only through the callback passed to
		// checkAndSetChangedValue, never assigned directly here. A null argument is passed through
		// unchanged.
		checkImmutable();
		this.<CardTransactionProcessingAction>checkAndSetChangedValue(PROPERTY_ACTION, m_action, action, (CardTransactionProcessingAction value) -> { m_action = value; });
	}
	
	/*
	 * 
	 * Retrieves the value of action. 
	 */	
	public CardTransactionProcessingAction getAction() {
		return m_action;
	}
	
	
	
	/**
	 * 
	 * Sets the value of amount. 
	 */	
	public void setAmount(Money amount) {
		checkImmutable();
		// Stores the given Money reference itself. Later changes to that object by the caller are
		// seen by this instance.
		this.<Money>checkAndSetChangedValue(PROPERTY_AMOUNT, m_amount, amount, (Money value) -> { m_amount = value; });
	}
	
	/*
	 * 
	 * Retrieves the value of amount. 
	 */	
	public Money getAmount() {
		// Returns the stored reference, not a copy.
		return m_amount;
	}
	
	
	
	/**
	 * 
	 * Sets the value of applicationIdentifier. 
	 */	
	public void setApplicationIdentifier(String applicationIdentifier) {
		checkImmutable();
		this.<String>checkAndSetChangedValue(PROPERTY_APPLICATIONIDENTIFIER, m_applicationIdentifier, applicationIdentifier, (String value) -> { m_applicationIdentifier = value; });
	}
	
	/*
	 * 
	 * Retrieves the value of applicationIdentifier. 
	 */	
	public String getApplicationIdentifier() {
		return m_applicationIdentifier;
	}
	
	
	
	/**
	 * 
	 * Sets the value of applicationPreferredName. 
	 */	
	public void setApplicationPreferredName(String applicationPreferredName) {
		checkImmutable();
		this.<String>checkAndSetChangedValue(PROPERTY_APPLICATIONPREFERREDNAME, m_applicationPreferredName, applicationPreferredName, (String value) -> { m_applicationPreferredName = value; });
	}
	
	/*
	 * 
	 * Retrieves the value of applicationPreferredName. 
	 */	
	public String getApplicationPreferredName() {
		return m_applicationPreferredName;
	}
	
	
	
	/**
	 * 
	 * Sets the value of approvalCode. 
	 */	
	public void setApprovalCode(String approvalCode) {
		checkImmutable();
		this.<String>checkAndSetChangedValue(PROPERTY_APPROVALCODE, m_approvalCode, approvalCode, (String value) -> { m_approvalCode = value; });
	}
	
	/*
	 * 
	 * Retrieves the value of approvalCode. 
	 */	
	public String getApprovalCode() {
		return m_approvalCode;
	}
	
	
	
	/**
	 * 
	 * Sets the value of cashbackAmount. 
	 */	
	public void setCashbackAmount(Money cashbackAmount) {
		checkImmutable();
		this.<Money>checkAndSetChangedValue(PROPERTY_CASHBACKAMOUNT, m_cashbackAmount, cashbackAmount, (Money value) -> { m_cashbackAmount = value; });
	}
	
	/*
	 * 
	 * Retrieves the value of cashbackAmount. 
	 */	
	public Money getCashbackAmount() {
		return m_cashbackAmount;
	}
	
	
	
	/**
	 * 
	 * Sets the value of deviceTransactionID. 
	 */	
	public void setDeviceTransactionID(String deviceTransactionID) {
		checkImmutable();
		this.<String>checkAndSetChangedValue(PROPERTY_DEVICETRANSACTIONID, m_deviceTransactionID, deviceTransactionID, (String value) -> { m_deviceTransactionID = value; });
	}
	
	/*
	 * 
	 * Retrieves the value of deviceTransactionID. 
	 */	
	public String getDeviceTransactionID() {
		return m_deviceTransactionID;
	}
	
	
	
	/**
	 * 
	 * Sets the value of entryMode. 
	 */	
	public void setEntryMode(CardTransactionProcessingEntryMode entryMode) {
		checkImmutable();
		this.<CardTransactionProcessingEntryMode>checkAndSetChangedValue(PROPERTY_ENTRYMODE, m_entryMode, entryMode, (CardTransactionProcessingEntryMode value) -> { m_entryMode = value; });
	}
	
	/*
	 * 
	 * Retrieves the value of entryMode. 
	 */	
	public CardTransactionProcessingEntryMode getEntryMode() {
		return m_entryMode;
	}
	
	
	
	/**
	 * 
	 * Sets the value of merchantIdentificationNumber. 
	 */	
	public void setMerchantIdentificationNumber(String merchantIdentificationNumber) {
		checkImmutable();
		this.<String>checkAndSetChangedValue(PROPERTY_MERCHANTIDENTIFICATIONNUMBER, m_merchantIdentificationNumber, merchantIdentificationNumber, (String value) -> { m_merchantIdentificationNumber = value; });
	}
	
	/*
	 * 
	 * Retrieves the value of merchantIdentificationNumber. 
	 */	
	public String getMerchantIdentificationNumber() {
		return m_merchantIdentificationNumber;
	}
	
	
	
	/**
	 * 
	 * Sets the value of merchantLocation. 
	 */	
	public void setMerchantLocation(String merchantLocation) {
		checkImmutable();
		this.<String>checkAndSetChangedValue(PROPERTY_MERCHANTLOCATION, m_merchantLocation, merchantLocation, (String value) -> { m_merchantLocation = value; });
	}
	
	/*
	 * 
	 * Retrieves the value of merchantLocation. 
	 */	
	public String getMerchantLocation() {
		return m_merchantLocation;
	}
	
	
	
	/**
	 * 
	 * Sets the value of merchantName. 
	 */	
	public void setMerchantName(String merchantName) {
		checkImmutable();
		this.<String>checkAndSetChangedValue(PROPERTY_MERCHANTNAME, m_merchantName, merchantName, (String value) -> { m_merchantName = value; });
	}
	
	/*
	 * 
	 * Retrieves the value of merchantName. 
	 */	
	public String getMerchantName() {
		return m_merchantName;
	}
	
	
	
	/**
	 * 
	 * Sets the value of paymentID. 
	 */	
	public void setPaymentID(String paymentID) {
		checkImmutable();
		this.<String>checkAndSetChangedValue(PROPERTY_PAYMENTID, m_paymentID, paymentID, (String value) -> { m_paymentID = value; });
	}
	
	/*
	 * 
	 * Retrieves the value of paymentID. 
	 */	
	public String getPaymentID() {
		return m_paymentID;
	}
	
	
	
	/**
	 * 
	 * Sets the value of retrievalID. 
	 */	
	public void setRetrievalID(String retrievalID) {
		checkImmutable();
		this.<String>checkAndSetChangedValue(PROPERTY_RETRIEVALID, m_retrievalID, retrievalID, (String value) -> { m_retrievalID = value; });
	}
	
	/*
	 * 
	 * Retrieves the value of retrievalID. 
	 */	
	public String getRetrievalID() {
		return m_retrievalID;
	}
	
	
	
	/**
	 * 
	 * Sets the value of terminalID. 
	 */	
	public void setTerminalID(String terminalID) {
		checkImmutable();
		this.<String>checkAndSetChangedValue(PROPERTY_TERMINALID, m_terminalID, terminalID, (String value) -> { m_terminalID = value; });
	}
	
	/*
	 * 
	 * Retrieves the value of terminalID. 
	 */	
	public String getTerminalID() {
		return m_terminalID;
	}
	
	
	
	/**
	 * 
	 * Sets the value of terminalVerificationResults. 
	 */	
	public void setTerminalVerificationResults(String terminalVerificationResults) {
		checkImmutable();
		this.<String>checkAndSetChangedValue(PROPERTY_TERMINALVERIFICATIONRESULTS, m_terminalVerificationResults, terminalVerificationResults, (String value) -> { m_terminalVerificationResults = value; });
	}
	
	/*
	 * 
	 * Retrieves the value of terminalVerificationResults. 
	 */	
	public String getTerminalVerificationResults() {
		return m_terminalVerificationResults;
	}
	
	
	
	/**
	 * 
	 * Sets the value of transactionStatusInformation. 
	 */	
	public void setTransactionStatusInformation(String transactionStatusInformation) {
		checkImmutable();
		this.<String>checkAndSetChangedValue(PROPERTY_TRANSACTIONSTATUSINFORMATION, m_transactionStatusInformation, transactionStatusInformation, (String value) -> { m_transactionStatusInformation = value; });
	}
	
	/*
	 * 
	 * Retrieves the value of transactionStatusInformation. 
	 */	
	public String getTransactionStatusInformation() {
		return m_transactionStatusInformation;
	}
	
	
	
	/**
	 * 
	 * Sets the value of verifiedByDevice. 
	 */	
	public void setVerifiedByDevice(Boolean verifiedByDevice) {
		checkImmutable();
		// A null argument is passed to checkAndSetChangedValue unchanged, so the stored value can
		// be null as well as TRUE or FALSE. Serialization then omits the property.
		this.<Boolean>checkAndSetChangedValue(PROPERTY_VERIFIEDBYDEVICE, m_verifiedByDevice, verifiedByDevice, (Boolean value) -> { m_verifiedByDevice = value; });
	}
	
	/*
	 * 
	 * Retrieves the value of verifiedByDevice. 
	 */	
	public Boolean getVerifiedByDevice() {
		return m_verifiedByDevice;
	}
	
	
	
	// Serialization ...

	/**
	 * 
	 * Executes the actual NFON serialization by invoking serializeValue for all non-null fields,
	 * followed by the fields of the superclass.
	 */
	@Override
	protected void serializeToNFON(NFONSerializerAPI serializer) throws IOException {
		// Single fields ...
		if (m_action != null) {
			// Fields that are null are left out of the output entirely. Reading that output back
			// through the map constructor leaves them null, so a round trip preserves null. The
			// property names used as keys must match the ones the map constructor removes, or
			// values are lost on the way back.
			serializer.serializeValue(PROPERTY_ACTION, m_action);
		}
		if (m_amount != null) {
			serializer.serializeValue(PROPERTY_AMOUNT, m_amount);
		}
		if (m_applicationIdentifier != null) {
			serializer.serializeValue(PROPERTY_APPLICATIONIDENTIFIER, m_applicationIdentifier);
		}
		if (m_applicationPreferredName != null) {
			serializer.serializeValue(PROPERTY_APPLICATIONPREFERREDNAME, m_applicationPreferredName);
		}
		if (m_approvalCode != null) {
			serializer.serializeValue(PROPERTY_APPROVALCODE, m_approvalCode);
		}
		if (m_cashbackAmount != null) {
			serializer.serializeValue(PROPERTY_CASHBACKAMOUNT, m_cashbackAmount);
		}
		if (m_deviceTransactionID != null) {
			serializer.serializeValue(PROPERTY_DEVICETRANSACTIONID, m_deviceTransactionID);
		}
		if (m_entryMode != null) {
			serializer.serializeValue(PROPERTY_ENTRYMODE, m_entryMode);
		}
		if (m_merchantIdentificationNumber != null) {
			serializer.serializeValue(PROPERTY_MERCHANTIDENTIFICATIONNUMBER, m_merchantIdentificationNumber);
		}
		if (m_merchantLocation != null) {
			serializer.serializeValue(PROPERTY_MERCHANTLOCATION, m_merchantLocation);
		}
		if (m_merchantName != null) {
			serializer.serializeValue(PROPERTY_MERCHANTNAME, m_merchantName);
		}
		if (m_paymentID != null) {
			serializer.serializeValue(PROPERTY_PAYMENTID, m_paymentID);
		}
		if (m_retrievalID != null) {
			serializer.serializeValue(PROPERTY_RETRIEVALID, m_retrievalID);
		}
		if (m_terminalID != null) {
			serializer.serializeValue(PROPERTY_TERMINALID, m_terminalID);
		}
		if (m_terminalVerificationResults != null) {
			serializer.serializeValue(PROPERTY_TERMINALVERIFICATIONRESULTS, m_terminalVerificationResults);
		}
		if (m_transactionStatusInformation != null) {
			serializer.serializeValue(PROPERTY_TRANSACTIONSTATUSINFORMATION, m_transactionStatusInformation);
		}
		if (m_verifiedByDevice != null) {
			serializer.serializeValue(PROPERTY_VERIFIEDBYDEVICE, m_verifiedByDevice);
		}
		// The fields of this class are written before the superclass fields. Moving this call
		// changes the order of properties in the output.
		super.serializeToNFON(serializer);
	}

	

	/**
	 * 
	 * Executes the NFON serialization by writing the type name and then
	 * calling serializeToNFON.
	 */
	@Override
	public void toNFON(NFONSerializerAPI serializer) throws IOException {
		// The "@type" entry is written ahead of every property. A subclass that overrides toNFON
		// must write its own type name, or its output is labelled with this type.
		serializer.serializeValue("@type", "n4.metacompany.ledger.CardTransactionProcessingData");
		// This dispatches to the most specific serializeToNFON override. Each such override ends
		// by calling its superclass, so all levels are written.
		serializeToNFON(serializer);
	}

}
