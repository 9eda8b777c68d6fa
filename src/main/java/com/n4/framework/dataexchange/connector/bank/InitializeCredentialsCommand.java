package com.n4.framework.dataexchange.connector.bank;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.PaymentAccountInfo;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

/**
 * Command used to initialize the credentials of a bank account
 *
 */
public class InitializeCredentialsCommand extends SimpleDataObject implements SupportsNFON {
	/**
	 * Both properties are optional and have no platform defaults, so they start null.
	 */
	protected static final String PROPERTY_BANKACCOUNTINFO = "bankAccountInfo";

	protected static final String PROPERTY_CREDENTIALS = "credentials";

	public InitializeCredentialsCommand() {
		super();
		
	}

	/**
	 * A null argument leaves that property null.
	 */
	public InitializeCredentialsCommand(PaymentAccountInfo bankAccountInfo, AbstractBankCredentials credentials) {
		super();
		
		// Apply class constructor arguments
		if(bankAccountInfo != null) {
			this.m_bankAccountInfo = checkProperty(PROPERTY_BANKACCOUNTINFO, this.m_bankAccountInfo, bankAccountInfo);
		}
		if(credentials != null) {
			this.m_credentials = checkProperty(PROPERTY_CREDENTIALS, this.m_credentials, credentials);
		}
		
	}

	protected InitializeCredentialsCommand(InitializeCredentialsCommand source, int copyMode) {
		super(source, copyMode);
		// Nested objects are copied with cloneCopy according to copyMode, not shared as
		// references.
		this.m_bankAccountInfo = checkProperty(PROPERTY_BANKACCOUNTINFO, null, N4Object.cloneCopy(source.m_bankAccountInfo, copyMode));
		this.m_credentials = checkProperty(PROPERTY_CREDENTIALS, null, N4Object.cloneCopy(source.m_credentials, copyMode));
	}

	@Override
	protected N4Object _createClone(int cloneMode){
		return new InitializeCredentialsCommand(this, cloneMode);
	}

	public InitializeCredentialsCommand(Map<String, Object> toNFON) {
		super(toNFON);
		// An empty map leaves both properties null, since this class has no defaults to apply.
		if(toNFON.isEmpty()) {
			return;
		}
		Object bankAccountInfoNFON = toNFON.remove("bankAccountInfo");
		if(bankAccountInfoNFON != null) {
			// Map values must already be deserialized objects of the declared type, or the cast
			// throws ClassCastException.
			this.m_bankAccountInfo = checkProperty(PROPERTY_BANKACCOUNTINFO, null, (PaymentAccountInfo) bankAccountInfoNFON);
		}
		Object credentialsNFON = toNFON.remove("credentials");
		if(credentialsNFON != null) {
			this.m_credentials = checkProperty(PROPERTY_CREDENTIALS, null, (AbstractBankCredentials) credentialsNFON);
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
		if(object == null || !(object instanceof InitializeCredentialsCommand)) {
			return false;
		}
		return attributesEquals((InitializeCredentialsCommand) object, true);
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
		if(object == null || !(object instanceof InitializeCredentialsCommand)) {
			return false;
		}
		return attributesEquals((InitializeCredentialsCommand) object, false);
	}

	/**
	 * Account info is compared first and credentials second, both with the same strict flag,
	 * before the parent's attributes.
	 */
	protected boolean attributesEquals(InitializeCredentialsCommand otherInitializeCredentialsCommand, boolean strict) {
		if(!CompareHelper.strictOrLooseEquals(m_bankAccountInfo, otherInitializeCredentialsCommand.m_bankAccountInfo, strict)) {
			return false;
		}
		if(!CompareHelper.strictOrLooseEquals(m_credentials, otherInitializeCredentialsCommand.m_credentials, strict)) {
			return false;
		}
		return super.attributesEquals(otherInitializeCredentialsCommand, strict);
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

	/**
	 * Immutability is checked before the value is compared or stored.
	 */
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
	 * Register or deregister listeners.
	 * @param registerListener if true then register listeners (add) else deregister listeners (remove).
	 */
	@Override
	protected void observingChanged(boolean registerListener) {
		// Each nested object is registered under its own property name, in the same order as
		// serialization.
		checkForObserving(registerListener, PROPERTY_BANKACCOUNTINFO, m_bankAccountInfo);
		checkForObserving(registerListener, PROPERTY_CREDENTIALS, m_credentials);
		super.observingChanged(registerListener);
	}

	@Override
	protected void serializeToNFON(NFONSerializerAPI toNFONAPI) throws IOException {
		// Null properties are omitted. The NFON constructor leaves absent keys null, so null reads
		// back as null.
		if(m_bankAccountInfo != null) {
			// only serialize bankAccountInfo if value set
			toNFONAPI.serializeValue(PROPERTY_BANKACCOUNTINFO, m_bankAccountInfo); // non-embedded object/value
		}
		if(m_credentials != null) {
			// only serialize credentials if value set
			toNFONAPI.serializeValue(PROPERTY_CREDENTIALS, m_credentials); // non-embedded object/value
		}// serialize attributes of parent classes (from the most top super class to the direct super)
		super.serializeToNFON(toNFONAPI);
	}

	/**
	 * The type tag is written first and names this exact class.
	 */
	@Override
	public void toNFON(NFONSerializerAPI toNFONAPI) throws IOException {
		// Always serialize definitive model type
		toNFONAPI.serializeValue("@type", "n4.dataexchange.connector.bank.InitializeCredentialsCommand");
		// Serialize class and inherited attributes 
		serializeToNFON(toNFONAPI);
	}

	@NFON_READ
	private PaymentAccountInfo m_bankAccountInfo;

	@NFON_READ
	private AbstractBankCredentials m_credentials;

	private static final long serialVersionUID = 20170622175522626L;

}
