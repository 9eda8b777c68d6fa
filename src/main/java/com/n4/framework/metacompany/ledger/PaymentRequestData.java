/*
 * Holds the state of one payment request (amounts, a cash account reference, receipt options and
 * contacts, signature capture, device state and status, result and transaction type) as a
 * property-tracked data object. Six properties get platform defaults at construction. The
 * no-argument and typed constructors do this through _setupPropertyDefaults. The map constructor
 * does it through per-key fallbacks, and the clone constructor copies every field from the
 * original instead. Each setter calls checkImmutable and then hands the name, old value, new value
 * and a field-writing lambda to checkAndSetChangedValue. Equality checks and NFON output walk the
 * same 22 fields in the same order and then defer to the superclass.
 */
package com.n4.framework.metacompany.ledger;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.Money;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;

public class PaymentRequestData
	extends SimpleDataObject
	implements SupportsNFON
{
	/**
	 * These names are the keys used by checkProperty, checkAndSetChangedValue, the defaults map
	 * and the map constructor. serializeToNFON spells the same names as string literals instead of
	 * using these constants, so renaming a property means changing both places.
	 */
	protected static final String PROPERTY_DEVICESTATE="deviceState";
	protected static final String PROPERTY_ENABLENFC="enableNFC";
	protected static final String PROPERTY_ENTERTAINMENTEXPENSERECEIPTAVAILABLE="entertainmentExpenseReceiptAvailable";
	protected static final String PROPERTY_ENTERTAINMENTEXPENSERECEIPTREQUESTED="entertainmentExpenseReceiptRequested";
	protected static final String PROPERTY_PRINTRECEIPT="printReceipt";
	protected static final String PROPERTY_RECEIPTEMAIL="receiptEmail";
	protected static final String PROPERTY_RECEIPTPHONE="receiptPhone";
	protected static final String PROPERTY_RECEIPTPRINTERAVAILABLE="receiptPrinterAvailable";
	protected static final String PROPERTY_RECEIPTREQUIRED="receiptRequired";
	protected static final String PROPERTY_RECEIPTURL="receiptURL";
	protected static final String PROPERTY_REFERRALCODE="referralCode";
	protected static final String PROPERTY_REQUESTEDAMOUNT="requestedAmount";
	protected static final String PROPERTY_RESULT="result";
	protected static final String PROPERTY_SIGNATURECONFIRMED="signatureConfirmed";
	protected static final String PROPERTY_SIGNATUREDATA="signatureData";
	protected static final String PROPERTY_SIGNATUREMEDIATYPE="signatureMediaType";
	protected static final String PROPERTY_STATUS="status";
	protected static final String PROPERTY_TIPAMOUNT="tipAmount";
	protected static final String PROPERTY_TRANSACTIONTYPE="transactionType";
	protected static final String PROPERTY_AUTHORIZEDAMOUNT="authorizedAmount";
	protected static final String PROPERTY_CASHACCOUNTREF="cashAccountRef";
	protected static final String PROPERTY_CASHBACKAMOUNT="cashbackAmount";

	/**
	 * Standard Java serialization version id; changing it makes instances serialized under the
	 * current value unreadable by Java deserialization.
	 */
	private static final long serialVersionUID = 20200430183423160L;

	/**
	 * Only the six properties listed in _setupPropertyDefaults are given values here; every other
	 * field stays null until a setter runs.
	 */
	public PaymentRequestData ()
	{
		_setupPropertyDefaults();
	}

	/**
	 * Defaults are applied first, so each non-null argument replaces a default and a null argument
	 * keeps it. For example, a null transactionType leaves whatever
	 * _getPlatformDefaultAndUpdateState returned for that key. A null requestedAmount leaves the
	 * field null, because that property has no default.
	 */
	public PaymentRequestData (PaymentRequestDeviceState deviceState, Money requestedAmount, PaymentRequestTransactionType transactionType)
	{
		_setupPropertyDefaults();
		if ( deviceState != null )
		{
			// The defaulted value just assigned is passed to checkProperty as the old value, and
			// its result, not the raw argument, is what is stored.
			m_deviceState = checkProperty (PROPERTY_DEVICESTATE, m_deviceState, deviceState);
		}
		if ( requestedAmount != null )
		{
			m_requestedAmount = checkProperty (PROPERTY_REQUESTEDAMOUNT, m_requestedAmount, requestedAmount);
		}
		if ( transactionType != null )
		{
			m_transactionType = checkProperty (PROPERTY_TRANSACTIONTYPE, m_transactionType, transactionType);
		}
	}

	/**
	 * requestedAmount has no entry in the defaults map, so a null argument leaves the amount null
	 * while the six defaulted properties are still filled.
	 */
	public PaymentRequestData (Money requestedAmount)
	{
		_setupPropertyDefaults();
		if ( requestedAmount != null )
		{
			m_requestedAmount = checkProperty (PROPERTY_REQUESTEDAMOUNT, m_requestedAmount, requestedAmount);
		}
	}


	/**
	 * Asks the inherited _getPlatformDefaultAndUpdateState for each of the six properties that
	 * have an entry in s_platformDefaultValues. Each cast assumes the returned object has the
	 * field's type; a mismatch throws ClassCastException during construction. The method is
	 * private and final, so subclasses cannot change which defaults their constructors get.
	 */
	private final void _setupPropertyDefaults ()
	{

		m_deviceState = (PaymentRequestDeviceState) _getPlatformDefaultAndUpdateState (PROPERTY_DEVICESTATE);
		m_enableNFC = (Boolean) _getPlatformDefaultAndUpdateState (PROPERTY_ENABLENFC);
		m_entertainmentExpenseReceiptAvailable = (Boolean) _getPlatformDefaultAndUpdateState (PROPERTY_ENTERTAINMENTEXPENSERECEIPTAVAILABLE);
		m_receiptPrinterAvailable = (Boolean) _getPlatformDefaultAndUpdateState (PROPERTY_RECEIPTPRINTERAVAILABLE);
		m_receiptRequired = (Boolean) _getPlatformDefaultAndUpdateState (PROPERTY_RECEIPTREQUIRED);
		m_transactionType = (PaymentRequestTransactionType) _getPlatformDefaultAndUpdateState (PROPERTY_TRANSACTIONTYPE);

	}

	/**
	 * The superclass copy runs first with cloneMode. Every field below is then assigned directly,
	 * whatever cloneMode is, so the clone and the original share the same Money, PDORef and
	 * ByteBuffer objects. A field added to this class must also be added here, in the map
	 * constructor, in attributesEquals and in serializeToNFON.
	 */
	protected PaymentRequestData (PaymentRequestData original, int cloneMode)
	{
		super (original,cloneMode);

		m_authorizedAmount = original.m_authorizedAmount;
		m_cashAccountRef = original.m_cashAccountRef;
		m_cashbackAmount = original.m_cashbackAmount;
		m_deviceState = original.m_deviceState;
		m_enableNFC = original.m_enableNFC;
		m_entertainmentExpenseReceiptAvailable = original.m_entertainmentExpenseReceiptAvailable;
		m_entertainmentExpenseReceiptRequested = original.m_entertainmentExpenseReceiptRequested;
		m_printReceipt = original.m_printReceipt;
		m_receiptEmail = original.m_receiptEmail;
		m_receiptPhone = original.m_receiptPhone;
		m_receiptPrinterAvailable = original.m_receiptPrinterAvailable;
		m_receiptRequired = original.m_receiptRequired;
		m_receiptURL = original.m_receiptURL;
		m_referralCode = original.m_referralCode;
		m_requestedAmount = original.m_requestedAmount;
		m_result = original.m_result;
		m_signatureConfirmed = original.m_signatureConfirmed;
		m_signatureData = original.m_signatureData;
		m_signatureMediaType = original.m_signatureMediaType;
		m_status = original.m_status;
		m_tipAmount = original.m_tipAmount;
		m_transactionType = original.m_transactionType;
	}

	/**
	 * Routes cloning through the copy constructor, so the clone is always created as a
	 * PaymentRequestData; a subclass must override this to keep its own type.
	 */
	@Override
	protected N4Object _createClone (int cloneMode)
	{
		return new PaymentRequestData(this,cloneMode);
	}

	/**
	 * The map goes to the superclass first, then each known key is taken out with remove, which
	 * means the caller's map loses these entries. An absent key and a key mapped to null are
	 * treated the same. A value of the wrong type fails with ClassCastException at its cast. Each
	 * checkProperty call gets null as the old value because no defaults were applied on this path.
	 */
	public PaymentRequestData (Map<String, Object> initialProperties)
	{
		super (initialProperties);
		// An empty map only sets up the property defaults.
		if ( initialProperties.isEmpty() )
		{
			_setupPropertyDefaults();
			return;
		}


		// Properties without an else branch (authorizedAmount, cashAccountRef, cashbackAmount and
		// the rest that have no default) stay null when their key is missing.
		Object authorizedAmount = initialProperties.remove (PROPERTY_AUTHORIZEDAMOUNT);
		if ( authorizedAmount != null )
		{
			m_authorizedAmount = checkProperty (PROPERTY_AUTHORIZEDAMOUNT, null, (Money)authorizedAmount);
		}
		Object cashAccountRef = initialProperties.remove (PROPERTY_CASHACCOUNTREF);
		if ( cashAccountRef != null )
		{
			// This generic cast is unchecked: at run time only the raw PDORef type is verified,
			// not the CashAccount type argument.
			m_cashAccountRef = checkProperty (PROPERTY_CASHACCOUNTREF, null, (PDORef<CashAccount>)cashAccountRef);
		}
		Object cashbackAmount = initialProperties.remove (PROPERTY_CASHBACKAMOUNT);
		if ( cashbackAmount != null )
		{
			m_cashbackAmount = checkProperty (PROPERTY_CASHBACKAMOUNT, null, (Money)cashbackAmount);
		}
		// The six else branches here and below mirror _setupPropertyDefaults, so a non-empty map
		// still gets the same defaults as an empty one. For example, a map holding only
		// requestedAmount leaves deviceState, enableNFC, entertainmentExpenseReceiptAvailable,
		// receiptPrinterAvailable, receiptRequired and transactionType to
		// _getPlatformDefaultAndUpdateState. The other fields stay null.
		Object deviceState = initialProperties.remove (PROPERTY_DEVICESTATE);
		if ( deviceState != null )
		{
			m_deviceState = checkProperty (PROPERTY_DEVICESTATE, null, (PaymentRequestDeviceState)deviceState);
		}
		else
		{
			m_deviceState = (PaymentRequestDeviceState) _getPlatformDefaultAndUpdateState (PROPERTY_DEVICESTATE);
		}
		Object enableNFC = initialProperties.remove (PROPERTY_ENABLENFC);
		if ( enableNFC != null )
		{
			m_enableNFC = checkProperty (PROPERTY_ENABLENFC, null, (Boolean)enableNFC);
		}
		else
		{
			m_enableNFC = (Boolean) _getPlatformDefaultAndUpdateState (PROPERTY_ENABLENFC);
		}
		Object entertainmentExpenseReceiptAvailable = initialProperties.remove (PROPERTY_ENTERTAINMENTEXPENSERECEIPTAVAILABLE);
		if ( entertainmentExpenseReceiptAvailable != null )
		{
			m_entertainmentExpenseReceiptAvailable = checkProperty (PROPERTY_ENTERTAINMENTEXPENSERECEIPTAVAILABLE, null, (Boolean)entertainmentExpenseReceiptAvailable);
		}
		else
		{
			m_entertainmentExpenseReceiptAvailable = (Boolean) _getPlatformDefaultAndUpdateState (PROPERTY_ENTERTAINMENTEXPENSERECEIPTAVAILABLE);
		}
		Object entertainmentExpenseReceiptRequested = initialProperties.remove (PROPERTY_ENTERTAINMENTEXPENSERECEIPTREQUESTED);
		if ( entertainmentExpenseReceiptRequested != null )
		{
			m_entertainmentExpenseReceiptRequested = checkProperty (PROPERTY_ENTERTAINMENTEXPENSERECEIPTREQUESTED, null, (Boolean)entertainmentExpenseReceiptRequested);
		}
		Object printReceipt = initialProperties.remove (PROPERTY_PRINTRECEIPT);
		if ( printReceipt != null )
		{
			m_printReceipt = checkProperty (PROPERTY_PRINTRECEIPT, null, (Boolean)printReceipt);
		}
		Object receiptEmail = initialProperties.remove (PROPERTY_RECEIPTEMAIL);
		if ( receiptEmail != null )
		{
			m_receiptEmail = checkProperty (PROPERTY_RECEIPTEMAIL, null, (String)receiptEmail);
		}
		Object receiptPhone = initialProperties.remove (PROPERTY_RECEIPTPHONE);
		if ( receiptPhone != null )
		{
			m_receiptPhone = checkProperty (PROPERTY_RECEIPTPHONE, null, (String)receiptPhone);
		}
		Object receiptPrinterAvailable = initialProperties.remove (PROPERTY_RECEIPTPRINTERAVAILABLE);
		if ( receiptPrinterAvailable != null )
		{
			m_receiptPrinterAvailable = checkProperty (PROPERTY_RECEIPTPRINTERAVAILABLE, null, (Boolean)receiptPrinterAvailable);
		}
		else
		{
			m_receiptPrinterAvailable = (Boolean) _getPlatformDefaultAndUpdateState (PROPERTY_RECEIPTPRINTERAVAILABLE);
		}
		Object receiptRequired = initialProperties.remove (PROPERTY_RECEIPTREQUIRED);
		if ( receiptRequired != null )
		{
			m_receiptRequired = checkProperty (PROPERTY_RECEIPTREQUIRED, null, (Boolean)receiptRequired);
		}
		else
		{
			m_receiptRequired = (Boolean) _getPlatformDefaultAndUpdateState (PROPERTY_RECEIPTREQUIRED);
		}
		Object receiptURL = initialProperties.remove (PROPERTY_RECEIPTURL);
		if ( receiptURL != null )
		{
			m_receiptURL = checkProperty (PROPERTY_RECEIPTURL, null, (String)receiptURL);
		}
		Object referralCode = initialProperties.remove (PROPERTY_REFERRALCODE);
		if ( referralCode != null )
		{
			m_referralCode = checkProperty (PROPERTY_REFERRALCODE, null, (String)referralCode);
		}
		Object requestedAmount = initialProperties.remove (PROPERTY_REQUESTEDAMOUNT);
		if ( requestedAmount != null )
		{
			m_requestedAmount = checkProperty (PROPERTY_REQUESTEDAMOUNT, null, (Money)requestedAmount);
		}
		Object result = initialProperties.remove (PROPERTY_RESULT);
		if ( result != null )
		{
			m_result = checkProperty (PROPERTY_RESULT, null, (PaymentRequestResultType)result);
		}
		Object signatureConfirmed = initialProperties.remove (PROPERTY_SIGNATURECONFIRMED);
		if ( signatureConfirmed != null )
		{
			m_signatureConfirmed = checkProperty (PROPERTY_SIGNATURECONFIRMED, null, (Boolean)signatureConfirmed);
		}
		Object signatureData = initialProperties.remove (PROPERTY_SIGNATUREDATA);
		if ( signatureData != null )
		{
			// The buffer object from the map is stored itself, so its position and limit remain
			// shared with whoever supplied it.
			m_signatureData = checkProperty (PROPERTY_SIGNATUREDATA, null, (ByteBuffer)signatureData);
		}
		Object signatureMediaType = initialProperties.remove (PROPERTY_SIGNATUREMEDIATYPE);
		if ( signatureMediaType != null )
		{
			m_signatureMediaType = checkProperty (PROPERTY_SIGNATUREMEDIATYPE, null, (String)signatureMediaType);
		}
		Object status = initialProperties.remove (PROPERTY_STATUS);
		if ( status != null )
		{
			m_status = checkProperty (PROPERTY_STATUS, null, (PaymentRequestDeviceStatusType)status);
		}
		Object tipAmount = initialProperties.remove (PROPERTY_TIPAMOUNT);
		if ( tipAmount != null )
		{
			m_tipAmount = checkProperty (PROPERTY_TIPAMOUNT, null, (Money)tipAmount);
		}
		// transactionType is the last key read; any keys this class does not know remain in the
		// map after construction.
		Object transactionType = initialProperties.remove (PROPERTY_TRANSACTIONTYPE);
		if ( transactionType != null )
		{
			m_transactionType = checkProperty (PROPERTY_TRANSACTIONTYPE, null, (PaymentRequestTransactionType)transactionType);
		}
		else
		{
			m_transactionType = (PaymentRequestTransactionType) _getPlatformDefaultAndUpdateState (PROPERTY_TRANSACTIONTYPE);
		}

	}

	/**
	 * An identity match short-circuits. The instanceof test also accepts subclasses of
	 * PaymentRequestData. The final answer comes from attributesEquals in strict mode.
	 */
	@Override
	public boolean strictEquals (Object obj)
	{
		if ( this == obj )
			return true;

		if ( obj == null || obj instanceof PaymentRequestData == false )
                return false;

		final PaymentRequestData other = (PaymentRequestData)obj;

		return this.attributesEquals (other,true);
	}

	/**
	 * Same shape as strictEquals but passes strict=false. Exactly what loose comparison tolerates
	 * is decided per field inside CompareHelper.strictOrLooseEquals.
	 */
	@Override
	public boolean looseEquals (Object obj)
	{
		if ( this == obj )
			return true;

		if ( obj == null || obj instanceof PaymentRequestData == false )
                return false;

		final PaymentRequestData other = (PaymentRequestData)obj;

		return this.attributesEquals (other,false);
	}

	/**
	 * Compares all 22 fields in declaration order with the same strict flag and returns false at
	 * the first mismatch. Only when every field here matches are the inherited attributes compared
	 * by the superclass. Each new field needs its own check here, or two objects that differ only
	 * in that field will compare equal.
	 */
	protected boolean attributesEquals (PaymentRequestData other, boolean strict)
	{
		if (!CompareHelper.strictOrLooseEquals (m_authorizedAmount, other.m_authorizedAmount,strict))
		{
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals (m_cashAccountRef, other.m_cashAccountRef,strict))
		{
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals (m_cashbackAmount, other.m_cashbackAmount,strict))
		{
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals (m_deviceState, other.m_deviceState,strict))
		{
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals (m_enableNFC, other.m_enableNFC,strict))
		{
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals (m_entertainmentExpenseReceiptAvailable, other.m_entertainmentExpenseReceiptAvailable,strict))
		{
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals (m_entertainmentExpenseReceiptRequested, other.m_entertainmentExpenseReceiptRequested,strict))
		{
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals (m_printReceipt, other.m_printReceipt,strict))
		{
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals (m_receiptEmail, other.m_receiptEmail,strict))
		{
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals (m_receiptPhone, other.m_receiptPhone,strict))
		{
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals (m_receiptPrinterAvailable, other.m_receiptPrinterAvailable,strict))
		{
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals (m_receiptRequired, other.m_receiptRequired,strict))
		{
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals (m_receiptURL, other.m_receiptURL,strict))
		{
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals (m_referralCode, other.m_referralCode,strict))
		{
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals (m_requestedAmount, other.m_requestedAmount,strict))
		{
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals (m_result, other.m_result,strict))
		{
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals (m_signatureConfirmed, other.m_signatureConfirmed,strict))
		{
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals (m_signatureData, other.m_signatureData,strict))
		{
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals (m_signatureMediaType, other.m_signatureMediaType,strict))
		{
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals (m_status, other.m_status,strict))
		{
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals (m_tipAmount, other.m_tipAmount,strict))
		{
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals (m_transactionType, other.m_transactionType,strict))
		{
			return false;
		}

		return super.attributesEquals(other,strict);
	}

	/**
	 * All setters follow this order: checkImmutable runs before anything is compared or written.
	 * The field itself is written only through the lambda passed to checkAndSetChangedValue, which
	 * also receives the property name and the current value.
	 */
	public void setAuthorizedAmount (
		Money authorizedAmount)
	{
		checkImmutable();
		checkAndSetChangedValue (
			PROPERTY_AUTHORIZEDAMOUNT,
			m_authorizedAmount,
			authorizedAmount,
			v -> m_authorizedAmount = v);
	}

	public Money getAuthorizedAmount ()
	{
		return m_authorizedAmount;
	}

	/**
	 * The PDORef object is stored as given and returned as-is by getCashAccountRef.
	 */
	public void setCashAccountRef (
		PDORef<CashAccount> cashAccountRef)
	{
		checkImmutable();
		checkAndSetChangedValue (
			PROPERTY_CASHACCOUNTREF,
			m_cashAccountRef,
			cashAccountRef,
			v -> m_cashAccountRef = v);
	}

	public PDORef<CashAccount> getCashAccountRef ()
	{
		return m_cashAccountRef;
	}

	public void setCashbackAmount (
		Money cashbackAmount)
	{
		checkImmutable();
		checkAndSetChangedValue (
			PROPERTY_CASHBACKAMOUNT,
			m_cashbackAmount,
			cashbackAmount,
			v -> m_cashbackAmount = v);
	}

	public Money getCashbackAmount ()
	{
		return m_cashbackAmount;
	}

	/**
	 * Unlike the constructors, this setter passes its argument straight through and never consults
	 * the platform defaults, so a null here is not replaced by one.
	 */
	public void setDeviceState (
		PaymentRequestDeviceState deviceState)
	{
		checkImmutable();
		checkAndSetChangedValue (
			PROPERTY_DEVICESTATE,
			m_deviceState,
			deviceState,
			v -> m_deviceState = v);
	}

	public PaymentRequestDeviceState getDeviceState ()
	{
		return m_deviceState;
	}

	/**
	 * Like setDeviceState, this does not fall back to a default; whatever checkAndSetChangedValue
	 * accepts, including null, becomes the new value.
	 */
	public void setEnableNFC (
		Boolean enableNFC)
	{
		checkImmutable();
		checkAndSetChangedValue (
			PROPERTY_ENABLENFC,
			m_enableNFC,
			enableNFC,
			v -> m_enableNFC = v);
	}

	public Boolean getEnableNFC ()
	{
		return m_enableNFC;
	}

	public void setEntertainmentExpenseReceiptAvailable (
		Boolean entertainmentExpenseReceiptAvailable)
	{
		checkImmutable();
		checkAndSetChangedValue (
			PROPERTY_ENTERTAINMENTEXPENSERECEIPTAVAILABLE,
			m_entertainmentExpenseReceiptAvailable,
			entertainmentExpenseReceiptAvailable,
			v -> m_entertainmentExpenseReceiptAvailable = v);
	}

	public Boolean getEntertainmentExpenseReceiptAvailable ()
	{
		return m_entertainmentExpenseReceiptAvailable;
	}

	public void setEntertainmentExpenseReceiptRequested (
		Boolean entertainmentExpenseReceiptRequested)
	{
		checkImmutable();
		checkAndSetChangedValue (
			PROPERTY_ENTERTAINMENTEXPENSERECEIPTREQUESTED,
			m_entertainmentExpenseReceiptRequested,
			entertainmentExpenseReceiptRequested,
			v -> m_entertainmentExpenseReceiptRequested = v);
	}

	public Boolean getEntertainmentExpenseReceiptRequested ()
	{
		return m_entertainmentExpenseReceiptRequested;
	}

	public void setPrintReceipt (
		Boolean printReceipt)
	{
		checkImmutable();
		checkAndSetChangedValue (
			PROPERTY_PRINTRECEIPT,
			m_printReceipt,
			printReceipt,
			v -> m_printReceipt = v);
	}

	public Boolean getPrintReceipt ()
	{
		return m_printReceipt;
	}

	public void setReceiptEmail (
		String receiptEmail)
	{
		checkImmutable();
		checkAndSetChangedValue (
			PROPERTY_RECEIPTEMAIL,
			m_receiptEmail,
			receiptEmail,
			v -> m_receiptEmail = v);
	}

	public String getReceiptEmail ()
	{
		return m_receiptEmail;
	}

	public void setReceiptPhone (
		String receiptPhone)
	{
		checkImmutable();
		checkAndSetChangedValue (
			PROPERTY_RECEIPTPHONE,
			m_receiptPhone,
			receiptPhone,
			v -> m_receiptPhone = v);
	}

	public String getReceiptPhone ()
	{
		return m_receiptPhone;
	}

	public void setReceiptPrinterAvailable (
		Boolean receiptPrinterAvailable)
	{
		checkImmutable();
		checkAndSetChangedValue (
			PROPERTY_RECEIPTPRINTERAVAILABLE,
			m_receiptPrinterAvailable,
			receiptPrinterAvailable,
			v -> m_receiptPrinterAvailable = v);
	}

	public Boolean getReceiptPrinterAvailable ()
	{
		return m_receiptPrinterAvailable;
	}

	public void setReceiptRequired (
		Boolean receiptRequired)
	{
		checkImmutable();
		checkAndSetChangedValue (
			PROPERTY_RECEIPTREQUIRED,
			m_receiptRequired,
			receiptRequired,
			v -> m_receiptRequired = v);
	}

	public Boolean getReceiptRequired ()
	{
		return m_receiptRequired;
	}

	public void setReceiptURL (
		String receiptURL)
	{
		checkImmutable();
		checkAndSetChangedValue (
			PROPERTY_RECEIPTURL,
			m_receiptURL,
			receiptURL,
			v -> m_receiptURL = v);
	}

	public String getReceiptURL ()
	{
		return m_receiptURL;
	}

	public void setReferralCode (
		String referralCode)
	{
		checkImmutable();
		checkAndSetChangedValue (
			PROPERTY_REFERRALCODE,
			m_referralCode,
			referralCode,
			v -> m_referralCode = v);
	}

	public String getReferralCode ()
	{
		return m_referralCode;
	}

	/**
	 * The requested amount is kept separate from authorizedAmount, tipAmount and cashbackAmount;
	 * no code in this class derives or cross-checks one amount from another.
	 */
	public void setRequestedAmount (
		Money requestedAmount)
	{
		checkImmutable();
		checkAndSetChangedValue (
			PROPERTY_REQUESTEDAMOUNT,
			m_requestedAmount,
			requestedAmount,
			v -> m_requestedAmount = v);
	}

	public Money getRequestedAmount ()
	{
		return m_requestedAmount;
	}

	public void setResult (
		PaymentRequestResultType result)
	{
		checkImmutable();
		checkAndSetChangedValue (
			PROPERTY_RESULT,
			m_result,
			result,
			v -> m_result = v);
	}

	public PaymentRequestResultType getResult ()
	{
		return m_result;
	}

	public void setSignatureConfirmed (
		Boolean signatureConfirmed)
	{
		checkImmutable();
		checkAndSetChangedValue (
			PROPERTY_SIGNATURECONFIRMED,
			m_signatureConfirmed,
			signatureConfirmed,
			v -> m_signatureConfirmed = v);
	}

	public Boolean getSignatureConfirmed ()
	{
		return m_signatureConfirmed;
	}

	/**
	 * The buffer is stored without duplication, so later writes or position changes by the caller
	 * are visible through this object.
	 */
	public void setSignatureData (
		ByteBuffer signatureData)
	{
		checkImmutable();
		checkAndSetChangedValue (
			PROPERTY_SIGNATUREDATA,
			m_signatureData,
			signatureData,
			v -> m_signatureData = v);
	}

	/**
	 * Returns the stored buffer itself, so a caller's relative get calls move its position for
	 * every holder of this reference.
	 */
	public ByteBuffer getSignatureData ()
	{
		return m_signatureData;
	}

	public void setSignatureMediaType (
		String signatureMediaType)
	{
		checkImmutable();
		checkAndSetChangedValue (
			PROPERTY_SIGNATUREMEDIATYPE,
			m_signatureMediaType,
			signatureMediaType,
			v -> m_signatureMediaType = v);
	}

	public String getSignatureMediaType ()
	{
		return m_signatureMediaType;
	}

	public void setStatus (
		PaymentRequestDeviceStatusType status)
	{
		checkImmutable();
		checkAndSetChangedValue (
			PROPERTY_STATUS,
			m_status,
			status,
			v -> m_status = v);
	}

	public PaymentRequestDeviceStatusType getStatus ()
	{
		return m_status;
	}

	public void setTipAmount (
		Money tipAmount)
	{
		checkImmutable();
		checkAndSetChangedValue (
			PROPERTY_TIPAMOUNT,
			m_tipAmount,
			tipAmount,
			v -> m_tipAmount = v);
	}

	public Money getTipAmount ()
	{
		return m_tipAmount;
	}

	/**
	 * Like setDeviceState, this setter passes its argument straight through and does not fall back
	 * to the default that the constructors use for transactionType.
	 */
	public void setTransactionType (
		PaymentRequestTransactionType transactionType)
	{
		checkImmutable();
		checkAndSetChangedValue (
			PROPERTY_TRANSACTIONTYPE,
			m_transactionType,
			transactionType,
			v -> m_transactionType = v);
	}

	public PaymentRequestTransactionType getTransactionType ()
	{
		return m_transactionType;
	}

	/**
	 * Each field is written under its literal name, in the same alphabetical order as
	 * attributesEquals, and only when it is non-null. A property that was never set is absent from
	 * the output, while a property holding its default (for example enableNFC FALSE) is still
	 * written, because only null is skipped. The superclass writes its own properties after this
	 * class's fields.
	 */
	@Override
	protected void serializeToNFON (NFONSerializerAPI out)
		throws IOException
	{
		{
			// Each block copies the field into a local of its exact type, so serializeValue is
			// called with the field's declared type.
			Money param = m_authorizedAmount;
			if ( param != null )
			{
				out.serializeValue ("authorizedAmount", param);
			}
		}
		{
			PDORef<CashAccount> param = m_cashAccountRef;
			if ( param != null )
			{
				out.serializeValue ("cashAccountRef", param);
			}
		}
		{
			Money param = m_cashbackAmount;
			if ( param != null )
			{
				out.serializeValue ("cashbackAmount", param);
			}
		}
		{
			PaymentRequestDeviceState param = m_deviceState;
			if ( param != null )
			{
				out.serializeValue ("deviceState", param);
			}
		}
		{
			Boolean param = m_enableNFC;
			if ( param != null )
			{
				out.serializeValue ("enableNFC", param);
			}
		}
		{
			Boolean param = m_entertainmentExpenseReceiptAvailable;
			if ( param != null )
			{
				out.serializeValue ("entertainmentExpenseReceiptAvailable", param);
			}
		}
		{
			Boolean param = m_entertainmentExpenseReceiptRequested;
			if ( param != null )
			{
				out.serializeValue ("entertainmentExpenseReceiptRequested", param);
			}
		}
		{
			Boolean param = m_printReceipt;
			if ( param != null )
			{
				out.serializeValue ("printReceipt", param);
			}
		}
		{
			String param = m_receiptEmail;
			if ( param != null )
			{
				out.serializeValue ("receiptEmail", param);
			}
		}
		{
			String param = m_receiptPhone;
			if ( param != null )
			{
				out.serializeValue ("receiptPhone", param);
			}
		}
		{
			Boolean param = m_receiptPrinterAvailable;
			if ( param != null )
			{
				out.serializeValue ("receiptPrinterAvailable", param);
			}
		}
		{
			Boolean param = m_receiptRequired;
			if ( param != null )
			{
				out.serializeValue ("receiptRequired", param);
			}
		}
		{
			String param = m_receiptURL;
			if ( param != null )
			{
				out.serializeValue ("receiptURL", param);
			}
		}
		{
			String param = m_referralCode;
			if ( param != null )
			{
				out.serializeValue ("referralCode", param);
			}
		}
		{
			Money param = m_requestedAmount;
			if ( param != null )
			{
				out.serializeValue ("requestedAmount", param);
			}
		}
		{
			PaymentRequestResultType param = m_result;
			if ( param != null )
			{
				out.serializeValue ("result", param);
			}
		}
		{
			Boolean param = m_signatureConfirmed;
			if ( param != null )
			{
				out.serializeValue ("signatureConfirmed", param);
			}
		}
		{
			// The signature buffer is passed to serializeValue as is; how much of it is written
			// depends on the serializer and on the buffer's current position and limit.
			ByteBuffer param = m_signatureData;
			if ( param != null )
			{
				out.serializeValue ("signatureData", param);
			}
		}
		{
			String param = m_signatureMediaType;
			if ( param != null )
			{
				out.serializeValue ("signatureMediaType", param);
			}
		}
		{
			PaymentRequestDeviceStatusType param = m_status;
			if ( param != null )
			{
				out.serializeValue ("status", param);
			}
		}
		{
			Money param = m_tipAmount;
			if ( param != null )
			{
				out.serializeValue ("tipAmount", param);
			}
		}
		{
			PaymentRequestTransactionType param = m_transactionType;
			if ( param != null )
			{
				out.serializeValue ("transactionType", param);
			}
		}
		
		// The superclass properties come last, so readers of the stream see this class's fields
		// before the inherited ones.
		super.serializeToNFON(out);
	}

	@Override
	public void toNFON (NFONSerializerAPI out)
		throws IOException
	{
		// The type tag is written before any property. It is a fixed literal rather than one taken
		// from getClass(), so a subclass that does not override toNFON is written with this same
		// tag.
		out.serializeValue ("@type", "n4.metacompany.ledger.PaymentRequestData");
		serializeToNFON (out);
	}

	
	/**
	 * Every field uses an object type, so null is a distinct "not set" state that serializeToNFON
	 * leaves out. Only the six properties named in _setupPropertyDefaults are given values at
	 * construction when no argument supplies one.
	 */
	@NFON_READ
	private Money m_authorizedAmount;
	@NFON_READ
	private PDORef<CashAccount> m_cashAccountRef;
	@NFON_READ
	private Money m_cashbackAmount;
	@NFON_READ
	private PaymentRequestDeviceState m_deviceState;
	@NFON_READ
	private Boolean m_enableNFC;
	@NFON_READ
	private Boolean m_entertainmentExpenseReceiptAvailable;
	@NFON_READ
	private Boolean m_entertainmentExpenseReceiptRequested;
	@NFON_READ
	private Boolean m_printReceipt;
	@NFON_READ
	private String m_receiptEmail;
	@NFON_READ
	private String m_receiptPhone;
	@NFON_READ
	private Boolean m_receiptPrinterAvailable;
	@NFON_READ
	private Boolean m_receiptRequired;
	@NFON_READ
	private String m_receiptURL;
	@NFON_READ
	private String m_referralCode;
	@NFON_READ
	private Money m_requestedAmount;
	@NFON_READ
	private PaymentRequestResultType m_result;
	@NFON_READ
	private Boolean m_signatureConfirmed;
	/**
	 * The signature bytes and signatureMediaType are separate properties; nothing here requires
	 * one to be set when the other is.
	 */
	@NFON_READ
	private ByteBuffer m_signatureData;
	@NFON_READ
	private String m_signatureMediaType;
	@NFON_READ
	private PaymentRequestDeviceStatusType m_status;
	@NFON_READ
	private Money m_tipAmount;
	@NFON_READ
	private PaymentRequestTransactionType m_transactionType;

	/**
	 * Filled once in the static initializer, before any constructor can run, and not written
	 * anywhere else in this class. Adding a key here alone changes nothing in the constructors,
	 * because _setupPropertyDefaults and the map constructor's else branches each name their
	 * properties explicitly.
	 */
	private static final Map<String, Object> s_platformDefaultValues = new HashMap<>();
	static {
		// These six keys are exactly the properties that _setupPropertyDefaults and the map
		// constructor's else branches fill; the values are the enum and Boolean constants listed
		// here.
		s_platformDefaultValues.put (PROPERTY_DEVICESTATE,PaymentRequestDeviceState.UNKNOWN);
		s_platformDefaultValues.put (PROPERTY_ENABLENFC,Boolean.FALSE);
		s_platformDefaultValues.put (PROPERTY_ENTERTAINMENTEXPENSERECEIPTAVAILABLE,Boolean.FALSE);
		s_platformDefaultValues.put (PROPERTY_RECEIPTPRINTERAVAILABLE,Boolean.TRUE);
		s_platformDefaultValues.put (PROPERTY_RECEIPTREQUIRED,Boolean.TRUE);
		s_platformDefaultValues.put (PROPERTY_TRANSACTIONTYPE,PaymentRequestTransactionType.SALE);
	}
}
