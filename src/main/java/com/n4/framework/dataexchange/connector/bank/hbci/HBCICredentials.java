/*
 * Holds the settings and secrets for one HBCI bank login: bank code, country data, customer and
 * user IDs, dialog language, service URI, version numbers, PIN and TAN media name. Country,
 * country code and dialog language start from a shared static table of defaults.
 * _setupPropertyDefaults applies them in the no-state constructors, and the state constructor
 * applies each one when its key is missing. The copy constructor assigns every value by reference.
 * Serialization writes the non-null fields and then the superclass fields, and equality compares
 * all twelve fields in declaration order before deferring to AbstractBankCredentials.
 */
package com.n4.framework.dataexchange.connector.bank.hbci;

import com.n4.framework.NFON_READ;
import com.n4.framework.dataexchange.connector.bank.AbstractBankCredentials;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.Country;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class HBCICredentials extends AbstractBankCredentials implements SupportsNFON
{
	/**
	 * These names are the keys used in the state map, in the serializer output, in
	 * s_platformDefaultValues and in the checkProperty and checkAndSetChangedValue calls.
	 */
	protected static final String PROPERTY_BANKCODE = "bankCode";
	protected static final String PROPERTY_COUNTRY = "country";
	protected static final String PROPERTY_COUNTRYCODE = "countryCode";
	protected static final String PROPERTY_CUSTOMERID = "customerId";
	protected static final String PROPERTY_CUSTOMERSYSID = "customerSysId";
	protected static final String PROPERTY_DIALOGLANGUAGE = "dialogLanguage";
	protected static final String PROPERTY_HBCISERVICEURI = "hbciServiceURI";
	protected static final String PROPERTY_HBCIVERSION = "hbciVersion";
	protected static final String PROPERTY_PIN = "pin";
	protected static final String PROPERTY_SECURITYFUNCTIONCODE = "securityFunctionCode";
	protected static final String PROPERTY_TANMEDIANAME = "tanMediaName";
	protected static final String PROPERTY_USERID = "userId";

	private static final long serialVersionUID = 20170622175522632L;

	/**
	 * The map is static, so every instance reads the same defaults. It is filled once by the
	 * static block below when the class loads.
	 */
	private static final Map<String, Object> s_platformDefaultValues = new HashMap<>();

	static
	{
		// Three property defaults and an "initialized" entry are stored under their property-name
		// keys. _setupPropertyDefaults reads only the three property keys.
		s_platformDefaultValues.put(PROPERTY_COUNTRY, Country.DE);
		s_platformDefaultValues.put(PROPERTY_COUNTRYCODE, "280");
		s_platformDefaultValues.put(PROPERTY_DIALOGLANGUAGE, "1");

		s_platformDefaultValues.put("initialized", Boolean.FALSE);
	}

	/**
	 * Each default is fetched through _getPlatformDefaultAndUpdateState and cast to the field's
	 * type, so a table entry of another type throws ClassCastException. Every constructor except
	 * the copy constructor runs this after super(), and before applying its own arguments.
	 */
	private final void _setupPropertyDefaults()
	{
		m_country = (Country)_getPlatformDefaultAndUpdateState(PROPERTY_COUNTRY);
		m_countryCode = (String)_getPlatformDefaultAndUpdateState(PROPERTY_COUNTRYCODE);
		m_dialogLanguage = (String)_getPlatformDefaultAndUpdateState(PROPERTY_DIALOGLANGUAGE);
	}

	@NFON_READ
	private String m_bankCode;

	@NFON_READ
	private Country m_country;

	@NFON_READ
	private String m_countryCode;

	@NFON_READ
	private String m_customerId;

	@NFON_READ
	private String m_customerSysId;

	@NFON_READ
	private String m_dialogLanguage;

	@NFON_READ
	private String m_hbciServiceURI;

	@NFON_READ
	private Long m_hbciVersion;

	@NFON_READ
	private String m_pin;

	@NFON_READ
	private Long m_securityFunctionCode;

	@NFON_READ
	private String m_tanMediaName;

	@NFON_READ
	private String m_userId;

	/**
	 * After this constructor, country, countryCode and dialogLanguage hold their defaults and
	 * every other field is null.
	 */
	public HBCICredentials()
	{
		super();
		_setupPropertyDefaults();
	}

	/**
	 * This variant passes initialized to the superclass, and the four-argument variant below calls
	 * super() without it. None of the four string arguments has a default, so a null argument
	 * leaves its field null.
	 */
	public HBCICredentials(final String bankCode, final String hbciServiceURI, final String pin, final String userId, final Boolean initialized)
	{
		super(initialized);
		_setupPropertyDefaults();
		if (bankCode != null)
			m_bankCode = checkProperty(PROPERTY_BANKCODE, m_bankCode, bankCode);
		if (hbciServiceURI != null)
			m_hbciServiceURI = checkProperty(PROPERTY_HBCISERVICEURI, m_hbciServiceURI, hbciServiceURI);
		if (pin != null)
			m_pin = checkProperty(PROPERTY_PIN, m_pin, pin);
		if (userId != null)
			m_userId = checkProperty(PROPERTY_USERID, m_userId, userId);
	}

	public HBCICredentials(final String bankCode, final String hbciServiceURI, final String pin, final String userId)
	{
		super();
		_setupPropertyDefaults();
		if (bankCode != null)
			m_bankCode = checkProperty(PROPERTY_BANKCODE, m_bankCode, bankCode);
		if (hbciServiceURI != null)
			m_hbciServiceURI = checkProperty(PROPERTY_HBCISERVICEURI, m_hbciServiceURI, hbciServiceURI);
		if (pin != null)
			m_pin = checkProperty(PROPERTY_PIN, m_pin, pin);
		if (userId != null)
			m_userId = checkProperty(PROPERTY_USERID, m_userId, userId);
	}

	/**
	 * All twelve values are shared with the original without cloneCopy, unlike the object fields
	 * in TransferMoneyCommand. No defaults are applied, so a null country in the original stays
	 * null in the copy.
	 */
	protected HBCICredentials(final HBCICredentials original, final int depth)
	{
		super(original, depth);
		m_bankCode = original.m_bankCode;
		m_country = original.m_country;
		m_countryCode = original.m_countryCode;
		m_customerId = original.m_customerId;
		m_customerSysId = original.m_customerSysId;
		m_dialogLanguage = original.m_dialogLanguage;
		m_hbciServiceURI = original.m_hbciServiceURI;
		m_hbciVersion = original.m_hbciVersion;
		m_pin = original.m_pin;
		m_securityFunctionCode = original.m_securityFunctionCode;
		m_tanMediaName = original.m_tanMediaName;
		m_userId = original.m_userId;
	}

	@Override
	protected N4Object _createClone(final int depth)
	{
		return new HBCICredentials(this, depth);
	}

	/**
	 * super(state) reads its keys first, and each key read here is removed from the map. The three
	 * defaulted properties fall back to the table whenever remove returns null, whether the key is
	 * absent or maps to null. For example, a map holding only bankCode gives a bankCode plus the
	 * three defaults, and customerId, pin and the rest stay null.
	 */
	public HBCICredentials(final Map<String, Object> state)
	{
		super(state);

		// If the map is already empty after the superclass constructor, all defaults are applied
		// at once and no keys are read.
		if (state.isEmpty())
		{
			_setupPropertyDefaults();
			return;
		}

		final Object bankCodeValue = state.remove(PROPERTY_BANKCODE);
		if (bankCodeValue != null)
			m_bankCode = checkProperty(PROPERTY_BANKCODE, null, (String)bankCodeValue);

		final Object countryValue = state.remove(PROPERTY_COUNTRY);
		if (countryValue != null)
			m_country = checkProperty(PROPERTY_COUNTRY, null, (Country)countryValue);
		else
			m_country = (Country)_getPlatformDefaultAndUpdateState(PROPERTY_COUNTRY);

		final Object countryCodeValue = state.remove(PROPERTY_COUNTRYCODE);
		if (countryCodeValue != null)
			m_countryCode = checkProperty(PROPERTY_COUNTRYCODE, null, (String)countryCodeValue);
		else
			m_countryCode = (String)_getPlatformDefaultAndUpdateState(PROPERTY_COUNTRYCODE);

		final Object customerIdValue = state.remove(PROPERTY_CUSTOMERID);
		if (customerIdValue != null)
			m_customerId = checkProperty(PROPERTY_CUSTOMERID, null, (String)customerIdValue);

		final Object customerSysIdValue = state.remove(PROPERTY_CUSTOMERSYSID);
		if (customerSysIdValue != null)
			m_customerSysId = checkProperty(PROPERTY_CUSTOMERSYSID, null, (String)customerSysIdValue);

		final Object dialogLanguageValue = state.remove(PROPERTY_DIALOGLANGUAGE);
		if (dialogLanguageValue != null)
			m_dialogLanguage = checkProperty(PROPERTY_DIALOGLANGUAGE, null, (String)dialogLanguageValue);
		else
			m_dialogLanguage = (String)_getPlatformDefaultAndUpdateState(PROPERTY_DIALOGLANGUAGE);

		final Object hbciServiceURIValue = state.remove(PROPERTY_HBCISERVICEURI);
		if (hbciServiceURIValue != null)
			m_hbciServiceURI = checkProperty(PROPERTY_HBCISERVICEURI, null, (String)hbciServiceURIValue);

		// hbciVersion and securityFunctionCode are cast to Long, so an Integer stored under either
		// key throws ClassCastException.
		final Object hbciVersionValue = state.remove(PROPERTY_HBCIVERSION);
		if (hbciVersionValue != null)
			m_hbciVersion = checkProperty(PROPERTY_HBCIVERSION, null, (Long)hbciVersionValue);

		final Object pinValue = state.remove(PROPERTY_PIN);
		if (pinValue != null)
			m_pin = checkProperty(PROPERTY_PIN, null, (String)pinValue);

		final Object securityFunctionCodeValue = state.remove(PROPERTY_SECURITYFUNCTIONCODE);
		if (securityFunctionCodeValue != null)
			m_securityFunctionCode = checkProperty(PROPERTY_SECURITYFUNCTIONCODE, null, (Long)securityFunctionCodeValue);

		final Object tanMediaNameValue = state.remove(PROPERTY_TANMEDIANAME);
		if (tanMediaNameValue != null)
			m_tanMediaName = checkProperty(PROPERTY_TANMEDIANAME, null, (String)tanMediaNameValue);

		final Object userIdValue = state.remove(PROPERTY_USERID);
		if (userIdValue != null)
			m_userId = checkProperty(PROPERTY_USERID, null, (String)userIdValue);
	}

	/**
	 * Returns true for the same reference and false for null or any non-HBCICredentials, then
	 * compares fields in strict mode.
	 */
	@Override
	public boolean strictEquals(final Object other)
	{
		if (this == other)
			return true;

		if (other == null || other instanceof HBCICredentials == false)
			return false;

		return attributesEquals((HBCICredentials)other, true);
	}

	@Override
	public boolean looseEquals(final Object other)
	{
		if (this == other)
			return true;

		if (other == null || other instanceof HBCICredentials == false)
			return false;

		return attributesEquals((HBCICredentials)other, false);
	}

	/**
	 * The fields are checked one by one, and the first mismatch returns false without consulting
	 * the superclass. strict selects CompareHelper's strict or loose comparison for every field.
	 */
	protected boolean attributesEquals(final HBCICredentials other, final boolean strict)
	{
		if (CompareHelper.strictOrLooseEquals(m_bankCode, other.m_bankCode, strict) == false)
			return false;

		if (CompareHelper.strictOrLooseEquals(m_country, other.m_country, strict) == false)
			return false;

		if (CompareHelper.strictOrLooseEquals(m_countryCode, other.m_countryCode, strict) == false)
			return false;

		if (CompareHelper.strictOrLooseEquals(m_customerId, other.m_customerId, strict) == false)
			return false;

		if (CompareHelper.strictOrLooseEquals(m_customerSysId, other.m_customerSysId, strict) == false)
			return false;

		if (CompareHelper.strictOrLooseEquals(m_dialogLanguage, other.m_dialogLanguage, strict) == false)
			return false;

		if (CompareHelper.strictOrLooseEquals(m_hbciServiceURI, other.m_hbciServiceURI, strict) == false)
			return false;

		if (CompareHelper.strictOrLooseEquals(m_hbciVersion, other.m_hbciVersion, strict) == false)
			return false;

		if (CompareHelper.strictOrLooseEquals(m_pin, other.m_pin, strict) == false)
			return false;

		if (CompareHelper.strictOrLooseEquals(m_securityFunctionCode, other.m_securityFunctionCode, strict) == false)
			return false;

		if (CompareHelper.strictOrLooseEquals(m_tanMediaName, other.m_tanMediaName, strict) == false)
			return false;

		if (CompareHelper.strictOrLooseEquals(m_userId, other.m_userId, strict) == false)
			return false;

		return super.attributesEquals(other, strict);
	}

	/**
	 * Every setter calls checkImmutable first, so an immutable instance is refused before
	 * checkAndSetChangedValue runs. Its lambda is the only write to the field.
	 */
	public void setBankCode(final String bankCode)
	{
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_BANKCODE, m_bankCode, bankCode, m_bankCode -> {this.m_bankCode = m_bankCode;});
	}

	public String getBankCode()
	{
		return m_bankCode;
	}

	/**
	 * Passing null clears the default. If that null is later rebuilt through the state constructor
	 * as a missing key, the default comes back.
	 */
	public void setCountry(final Country country)
	{
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_COUNTRY, m_country, country, m_country -> {this.m_country = m_country;});
	}

	public Country getCountry()
	{
		return m_country;
	}

	public void setCountryCode(final String countryCode)
	{
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_COUNTRYCODE, m_countryCode, countryCode, m_countryCode -> {this.m_countryCode = m_countryCode;});
	}

	public String getCountryCode()
	{
		return m_countryCode;
	}

	public void setCustomerId(final String customerId)
	{
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_CUSTOMERID, m_customerId, customerId, m_customerId -> {this.m_customerId = m_customerId;});
	}

	public String getCustomerId()
	{
		return m_customerId;
	}

	public void setCustomerSysId(final String customerSysId)
	{
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_CUSTOMERSYSID, m_customerSysId, customerSysId, m_customerSysId -> {this.m_customerSysId = m_customerSysId;});
	}

	public String getCustomerSysId()
	{
		return m_customerSysId;
	}

	public void setDialogLanguage(final String dialogLanguage)
	{
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_DIALOGLANGUAGE, m_dialogLanguage, dialogLanguage, m_dialogLanguage -> {this.m_dialogLanguage = m_dialogLanguage;});
	}

	public String getDialogLanguage()
	{
		return m_dialogLanguage;
	}

	public void setHbciServiceURI(final String hbciServiceURI)
	{
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_HBCISERVICEURI, m_hbciServiceURI, hbciServiceURI, m_hbciServiceURI -> {this.m_hbciServiceURI = m_hbciServiceURI;});
	}

	public String getHbciServiceURI()
	{
		return m_hbciServiceURI;
	}

	public void setHbciVersion(final Long hbciVersion)
	{
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_HBCIVERSION, m_hbciVersion, hbciVersion, m_hbciVersion -> {this.m_hbciVersion = m_hbciVersion;});
	}

	public Long getHbciVersion()
	{
		return m_hbciVersion;
	}

	/**
	 * The PIN is stored as given, and serializeToNFON writes it whenever it is non-null.
	 */
	public void setPin(final String pin)
	{
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_PIN, m_pin, pin, m_pin -> {this.m_pin = m_pin;});
	}

	public String getPin()
	{
		return m_pin;
	}

	public void setSecurityFunctionCode(final Long securityFunctionCode)
	{
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_SECURITYFUNCTIONCODE, m_securityFunctionCode, securityFunctionCode, m_securityFunctionCode -> {this.m_securityFunctionCode = m_securityFunctionCode;});
	}

	public Long getSecurityFunctionCode()
	{
		return m_securityFunctionCode;
	}

	public void setTanMediaName(final String tanMediaName)
	{
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_TANMEDIANAME, m_tanMediaName, tanMediaName, m_tanMediaName -> {this.m_tanMediaName = m_tanMediaName;});
	}

	public String getTanMediaName()
	{
		return m_tanMediaName;
	}

	public void setUserId(final String userId)
	{
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_USERID, m_userId, userId, m_userId -> {this.m_userId = m_userId;});
	}

	public String getUserId()
	{
		return m_userId;
	}

	/**
	 * Null fields are skipped, including defaulted ones cleared through a setter. The superclass
	 * fields are written after all twelve local ones.
	 */
	@Override
	protected void serializeToNFON(final NFONSerializerAPI serializer) throws IOException
	{
		if (m_bankCode != null)
			serializer.serializeValue(PROPERTY_BANKCODE, m_bankCode);
		if (m_country != null)
			serializer.serializeValue(PROPERTY_COUNTRY, m_country);
		if (m_countryCode != null)
			serializer.serializeValue(PROPERTY_COUNTRYCODE, m_countryCode);
		if (m_customerId != null)
			serializer.serializeValue(PROPERTY_CUSTOMERID, m_customerId);
		if (m_customerSysId != null)
			serializer.serializeValue(PROPERTY_CUSTOMERSYSID, m_customerSysId);
		if (m_dialogLanguage != null)
			serializer.serializeValue(PROPERTY_DIALOGLANGUAGE, m_dialogLanguage);
		if (m_hbciServiceURI != null)
			serializer.serializeValue(PROPERTY_HBCISERVICEURI, m_hbciServiceURI);
		if (m_hbciVersion != null)
			serializer.serializeValue(PROPERTY_HBCIVERSION, m_hbciVersion);
		if (m_pin != null)
			serializer.serializeValue(PROPERTY_PIN, m_pin);
		if (m_securityFunctionCode != null)
			serializer.serializeValue(PROPERTY_SECURITYFUNCTIONCODE, m_securityFunctionCode);
		if (m_tanMediaName != null)
			serializer.serializeValue(PROPERTY_TANMEDIANAME, m_tanMediaName);
		if (m_userId != null)
			serializer.serializeValue(PROPERTY_USERID, m_userId);
		super.serializeToNFON(serializer);
	}

	/**
	 * The type tag is written before any property.
	 */
	@Override
	public void toNFON(final NFONSerializerAPI serializer) throws IOException
	{
		serializer.serializeValue("@type", "n4.dataexchange.connector.bank.hbci.HBCICredentials");
		serializeToNFON(serializer);
	}
}
