package com.n4.framework.dataexchange.connector.bank;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.PaymentAccountInfo;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

/**
 * Command used to load a transaction report for credentials
 *
 */
public class TransactionReportCommand extends SimpleDataObject implements SupportsNFON {
	/**
	 * Three optional properties, all starting null. startDate has no constructor argument and is
	 * set only through setStartDate or the NFON map.
	 */
	protected static final String PROPERTY_BANKACCOUNTINFO = "bankAccountInfo";

	protected static final String PROPERTY_CREDENTIALS = "credentials";

	protected static final String PROPERTY_STARTDATE = "startDate";

	public TransactionReportCommand() {
		super();
		
	}

	/**
	 * startDate is not a constructor argument and stays null here. A null argument leaves that
	 * property null.
	 */
	public TransactionReportCommand(PaymentAccountInfo bankAccountInfo, AbstractBankCredentials credentials) {
		super();
		
		// Apply class constructor arguments
		if(bankAccountInfo != null) {
			this.m_bankAccountInfo = checkProperty(PROPERTY_BANKACCOUNTINFO, this.m_bankAccountInfo, bankAccountInfo);
		}
		if(credentials != null) {
			this.m_credentials = checkProperty(PROPERTY_CREDENTIALS, this.m_credentials, credentials);
		}
		
	}

	protected TransactionReportCommand(TransactionReportCommand source, int copyMode) {
		super(source, copyMode);
		this.m_bankAccountInfo = checkProperty(PROPERTY_BANKACCOUNTINFO, null, N4Object.cloneCopy(source.m_bankAccountInfo, copyMode));
		this.m_credentials = checkProperty(PROPERTY_CREDENTIALS, null, N4Object.cloneCopy(source.m_credentials, copyMode));
		// startDate is cloned like the other nested objects, according to copyMode.
		this.m_startDate = checkProperty(PROPERTY_STARTDATE, null, N4Object.cloneCopy(source.m_startDate, copyMode));
	}

	@Override
	protected N4Object _createClone(int cloneMode){
		return new TransactionReportCommand(this, cloneMode);
	}

	public TransactionReportCommand(Map<String, Object> toNFON) {
		super(toNFON);
		// An empty map leaves all three properties null.
		if(toNFON.isEmpty()) {
			return;
		}
		Object bankAccountInfoNFON = toNFON.remove("bankAccountInfo");
		if(bankAccountInfoNFON != null) {
			this.m_bankAccountInfo = checkProperty(PROPERTY_BANKACCOUNTINFO, null, (PaymentAccountInfo) bankAccountInfoNFON);
		}
		Object credentialsNFON = toNFON.remove("credentials");
		if(credentialsNFON != null) {
			this.m_credentials = checkProperty(PROPERTY_CREDENTIALS, null, (AbstractBankCredentials) credentialsNFON);
		}
		// A missing startDate stays null, matching serializeToNFON, which skips a null start date.
		Object startDateNFON = toNFON.remove("startDate");
		if(startDateNFON != null) {
			// The value must already be a DateTime, or the cast throws ClassCastException.
			this.m_startDate = checkProperty(PROPERTY_STARTDATE, null, (DateTime) startDateNFON);
		}
	}

	/**
	 * Performs a strict comparison between this object and the given object.
	 * <p>For two objects strict equals results in true, all their attributes must be strict equal.</p>
	 * @param object The other object to compare this object to
	 * @return true if strict equals, false otherwise
	 */
	@Override
	public boolean strictEquals(Object object) {
		if(this == object) {
			return true;
		}
		if(object == null || !(object instanceof TransactionReportCommand)) {
			return false;
		}
		return attributesEquals((TransactionReportCommand) object, true);
	}

	/**
	 * Performs a loose comparison between this object (current object) and the given object.
	 * <p>For two objects loose equals results in true, their attributes must be loose equals.</p>
	 * @param object The other object to compare this object to
	 * @return true if loose equals, false otherwise
	 */
	@Override
	public boolean looseEquals(Object object) {
		if(this == object) {
			return true;
		}
		if(object == null || !(object instanceof TransactionReportCommand)) {
			return false;
		}
		return attributesEquals((TransactionReportCommand) object, false);
	}

	protected boolean attributesEquals(TransactionReportCommand otherTransactionReportCommand, boolean strict) {
		if(!CompareHelper.strictOrLooseEquals(m_bankAccountInfo, otherTransactionReportCommand.m_bankAccountInfo, strict)) {
			return false;
		}
		if(!CompareHelper.strictOrLooseEquals(m_credentials, otherTransactionReportCommand.m_credentials, strict)) {
			return false;
		}
		// startDate takes part in both strict and loose equality, so two commands that differ only
		// in start date are not equal.
		if(!CompareHelper.strictOrLooseEquals(m_startDate, otherTransactionReportCommand.m_startDate, strict)) {
			return false;
		}
		return super.attributesEquals(otherTransactionReportCommand, strict);
	}

	public void setBankAccountInfo(PaymentAccountInfo value) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_BANKACCOUNTINFO, m_bankAccountInfo, value, (newValue) -> {
			m_bankAccountInfo = newValue;
		});
	}

	public PaymentAccountInfo getBankAccountInfo() {
		return m_bankAccountInfo;
	}

	public void setCredentials(AbstractBankCredentials value) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_CREDENTIALS, m_credentials, value, (newValue) -> {
			m_credentials = newValue;
		});
	}

	public AbstractBankCredentials getCredentials() {
		return m_credentials;
	}

	/**
	 * Start date for loading the transaction report
	 */
	public void setStartDate(DateTime value) {
		// Immutability is checked before the value is compared or stored.
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_STARTDATE, m_startDate, value, (newValue) -> {
			m_startDate = newValue;
		});
	}

	/**
	 * Start date for loading the transaction report
	 */
	public DateTime getStartDate() {
		return m_startDate;
	}

	/**
	 * Register or deregister listeners.
	 * @param registerListener if true then register listeners (add) else deregister listeners (remove).
	 */
	@Override
	protected void observingChanged(boolean registerListener) {
		checkForObserving(registerListener, PROPERTY_BANKACCOUNTINFO, m_bankAccountInfo);
		checkForObserving(registerListener, PROPERTY_CREDENTIALS, m_credentials);
		// startDate is registered like the other nested objects, in the same order as
		// serialization.
		checkForObserving(registerListener, PROPERTY_STARTDATE, m_startDate);
		super.observingChanged(registerListener);
	}

	@Override
	protected void serializeToNFON(NFONSerializerAPI toNFONAPI) throws IOException {
		if(m_bankAccountInfo != null) {
			// only serialize bankAccountInfo if value set
			toNFONAPI.serializeValue(PROPERTY_BANKACCOUNTINFO, m_bankAccountInfo); // non-embedded object/value
		}
		if(m_credentials != null) {
			// only serialize credentials if value set
			toNFONAPI.serializeValue(PROPERTY_CREDENTIALS, m_credentials); // non-embedded object/value
		}
		// A null start date is not written and reads back as null.
		if(m_startDate != null) {
			// only serialize startDate if value set
			toNFONAPI.serializeValue(PROPERTY_STARTDATE, m_startDate); // non-embedded object/value
		}// serialize attributes of parent classes (from the most top super class to the direct super)
		super.serializeToNFON(toNFONAPI);
	}

	@Override
	public void toNFON(NFONSerializerAPI toNFONAPI) throws IOException {
		// Always serialize definitive model type
		toNFONAPI.serializeValue("@type", "n4.dataexchange.connector.bank.TransactionReportCommand");
		// Serialize class and inherited attributes 
		serializeToNFON(toNFONAPI);
	}

	@NFON_READ
	private PaymentAccountInfo m_bankAccountInfo;

	@NFON_READ
	private AbstractBankCredentials m_credentials;

	@NFON_READ
	private DateTime m_startDate;

	private static final long serialVersionUID = 20181025110847914L;

}
