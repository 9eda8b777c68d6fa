/*
 * Holds the login data for a bank connector (account, item and service ids, user name, password
 * and language) as a change-tracked model object that can be cloned, compared and written out as
 * NFON. Each PROPERTY_ constant names its field everywhere: when a value is checked on
 * construction, when a setter reports a change, and as the key under which it is serialized or
 * read from a value map. Objects come from explicit arguments, from a value map whose entries are
 * consumed, or from the copy constructor that _createClone calls. Setters first call
 * checkImmutable and then route each write through checkAndSetChangedValue.
 */
package com.n4.framework.dataexchange.connector.bank.yodlee;

import com.n4.framework.NFON_READ;
import com.n4.framework.dataexchange.connector.bank.AbstractBankCredentials;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class YodleeCredentials extends AbstractBankCredentials implements SupportsNFON {
	
	protected static final String PROPERTY_ACCOUNTID = "accountId";

	protected static final String PROPERTY_ITEMID = "itemId";

	protected static final String PROPERTY_LANGUAGE = "language";

	protected static final String PROPERTY_PASSWORD = "password";

	protected static final String PROPERTY_SERVICEID = "serviceId";

	protected static final String PROPERTY_USERNAME = "userName";
	
	private static final long serialVersionUID = 20170622175522634L;
	
	private final static Map<String, Object> s_platformDefaultValues;
	static {
		s_platformDefaultValues = new HashMap<String,Object>();
		s_platformDefaultValues.put("initialized", Boolean.FALSE);
	}

	@NFON_READ
	private Long m_accountId;

	@NFON_READ
	private Long m_itemId;

	@NFON_READ
	private String m_language;

	@NFON_READ
	private String m_password;

	@NFON_READ
	private Long m_serviceId;

	@NFON_READ
	private String m_userName;
	
	public YodleeCredentials() {
		super();
	}

	/**
	 * Passes the initialized flag to the superclass and sets only the non-null arguments. Language
	 * is not a parameter here, so it stays null until setLanguage sets it. The old value handed to
	 * checkProperty is always null at this point, because the fields are fresh.
	 */
	public YodleeCredentials(final Long accountId, final Long itemId, final String password, final Long serviceId, final String userName, final Boolean initialized) {
		super(initialized);
		if(accountId != null) {
			m_accountId = checkProperty(PROPERTY_ACCOUNTID, m_accountId, accountId);
		}
		if(itemId != null) {
			m_itemId = checkProperty(PROPERTY_ITEMID, m_itemId, itemId);
		}
		if(password != null) {
			m_password = checkProperty(PROPERTY_PASSWORD, m_password, password);
		}
		if(serviceId != null) {
			m_serviceId = checkProperty(PROPERTY_SERVICEID, m_serviceId, serviceId);
		}
		if(userName != null) {
			m_userName = checkProperty(PROPERTY_USERNAME, m_userName, userName);
		}
	}
	
	/**
	 * Same as the constructor above, but leaves the initialized flag to the superclass's
	 * no-argument constructor.
	 */
	public YodleeCredentials(final Long accountId, final Long itemId, final String password, final Long serviceId, final String userName) {
		super();
		if(accountId != null) {
			m_accountId = checkProperty(PROPERTY_ACCOUNTID, m_accountId, accountId);
		}
		if(itemId != null) {
			m_itemId = checkProperty(PROPERTY_ITEMID, m_itemId, itemId);
		}
		if(password != null) {
			m_password = checkProperty(PROPERTY_PASSWORD, m_password, password);
		}
		if(serviceId != null) {
			m_serviceId = checkProperty(PROPERTY_SERVICEID, m_serviceId, serviceId);
		}
		if(userName != null) {
			m_userName = checkProperty(PROPERTY_USERNAME, m_userName, userName);
		}
	}
	
	/**
	 * Copies the six fields by reference; they are Long and String, which are immutable, so depth
	 * is used only by the superclass constructor.
	 */
	protected YodleeCredentials(YodleeCredentials other, int depth) {
		super(other, depth);
		m_accountId = other.m_accountId;
		m_itemId = other.m_itemId;
		m_language = other.m_language;
		m_password = other.m_password;
		m_serviceId = other.m_serviceId;
		m_userName = other.m_userName;
	}
	
	@Override
	protected N4Object _createClone(int depth) {
		return new YodleeCredentials(this, depth);
	}
	
	/**
	 * super(values) runs first, and an empty map then leaves every field here null. Each entry is
	 * removed as it is read, so the caller's map loses the six keys handled here. A value of the
	 * wrong type, such as an Integer under accountId, fails its cast with a ClassCastException.
	 */
	public YodleeCredentials(final Map<String, Object> values) {
		super(values);
		if(values.isEmpty()) return;
		
		final Object accountId = values.remove(PROPERTY_ACCOUNTID);
		if(accountId != null) {
			m_accountId = checkProperty(PROPERTY_ACCOUNTID, null, (Long)accountId);
		}
		final Object itemId = values.remove(PROPERTY_ITEMID);
		if(itemId != null) {
			m_itemId = checkProperty(PROPERTY_ITEMID, null, (Long)itemId);
		}
		final Object language = values.remove(PROPERTY_LANGUAGE);
		if(language != null) {
			m_language = checkProperty(PROPERTY_LANGUAGE, null, (String)language);
		}
		final Object password = values.remove(PROPERTY_PASSWORD);
		if(password != null) {
			m_password = checkProperty(PROPERTY_PASSWORD, null, (String)password);
		}
		final Object serviceId = values.remove(PROPERTY_SERVICEID);
		if(serviceId != null) {
			m_serviceId = checkProperty(PROPERTY_SERVICEID, null, (Long)serviceId);
		}
		final Object userName = values.remove(PROPERTY_USERNAME);
		if(userName != null) {
			m_userName = checkProperty(PROPERTY_USERNAME, null, (String)userName);
		}
	}

	/**
	 * instanceof also accepts subclasses, so a subclass instance is compared on these fields plus
	 * the inherited ones.
	 */
	@Override
	public boolean strictEquals(Object other) {
		if(this == other) return true;
		if(other == null || (other instanceof YodleeCredentials == false)) {
			return false;
		}
		return attributesEquals((YodleeCredentials)other, true);
	}

	@Override
	public boolean looseEquals(Object other) {
		if(this == other) return true;
		if(other == null || (other instanceof YodleeCredentials == false)) {
			return false;
		}
		return attributesEquals((YodleeCredentials)other, false);
	}

	/**
	 * Checks the six fields in declaration order and stops at the first mismatch, then leaves the
	 * inherited fields to the superclass. The strict flag picks which comparison CompareHelper
	 * applies to each pair.
	 */
	protected boolean attributesEquals(final YodleeCredentials other, boolean strict) {
		if(!CompareHelper.strictOrLooseEquals(this.m_accountId, other.m_accountId, strict)) {
			return false;
		}
		if(!CompareHelper.strictOrLooseEquals(this.m_itemId, other.m_itemId, strict)) {
			return false;
		}
		if(!CompareHelper.strictOrLooseEquals(this.m_language, other.m_language, strict)) {
			return false;
		}
		if(!CompareHelper.strictOrLooseEquals(this.m_password, other.m_password, strict)) {
			return false;
		}
		if(!CompareHelper.strictOrLooseEquals(this.m_serviceId, other.m_serviceId, strict)) {
			return false;
		}
		if(!CompareHelper.strictOrLooseEquals(this.m_userName, other.m_userName, strict)) {
			return false;
		}
		return super.attributesEquals(other, strict);
	}
	
	/**
	 * The old value is captured before the call, and the field is written only through the lambda.
	 * This gives checkAndSetChangedValue both values and the assignment. The other setters follow
	 * the same pattern.
	 */
	public void setAccountId(final Long p_value) {
		checkImmutable();
		
		final Long o_value = this.m_accountId;
		checkAndSetChangedValue(PROPERTY_ACCOUNTID, o_value, p_value, (v) -> this.m_accountId = v );
	}

	public Long getAccountId() {
		return m_accountId;
	}
	
	public void setItemId(final Long p_value) {
		checkImmutable();
		
		final Long o_value = this.m_itemId;
		checkAndSetChangedValue(PROPERTY_ITEMID, o_value, p_value, (v) -> this.m_itemId = v );
	}

	public Long getItemId() {
		return m_itemId;
	}
	
	public void setLanguage(final String p_value) {
		checkImmutable();
		
		final String o_value = this.m_language;
		checkAndSetChangedValue(PROPERTY_LANGUAGE, o_value, p_value, (v) -> this.m_language = v );
	}

	public String getLanguage() {
		return m_language;
	}
	
	public void setPassword(final String p_value) {
		checkImmutable();
		
		final String o_value = this.m_password;
		checkAndSetChangedValue(PROPERTY_PASSWORD, o_value, p_value, (v) -> this.m_password = v );
	}

	public String getPassword() {
		return m_password;
	}
	
	public void setServiceId(final Long p_value) {
		checkImmutable();
		
		final Long o_value = this.m_serviceId;
		checkAndSetChangedValue(PROPERTY_SERVICEID, o_value, p_value, (v) -> this.m_serviceId = v );
	}

	public Long getServiceId() {
		return m_serviceId;
	}
	
	public void setUserName(final String p_value) {
		checkImmutable();
		
		final String o_value = this.m_userName;
		checkAndSetChangedValue(PROPERTY_USERNAME, o_value, p_value, (v) -> this.m_userName = v );
	}

	public String getUserName() {
		return m_userName;
	}
	
	/**
	 * Null fields are left out rather than written as null, and this class's fields go out before
	 * the superclass's.
	 */
	@Override
	protected void serializeToNFON(NFONSerializerAPI nfonWriter) throws IOException {
		if(m_accountId != null) {
			nfonWriter.serializeValue(PROPERTY_ACCOUNTID, m_accountId);
		}
		if(m_itemId != null) {
			nfonWriter.serializeValue(PROPERTY_ITEMID, m_itemId);
		}
		if(m_language != null) {
			nfonWriter.serializeValue(PROPERTY_LANGUAGE, m_language);
		}
		if(m_password != null) {
			nfonWriter.serializeValue(PROPERTY_PASSWORD, m_password);
		}
		if(m_serviceId != null) {
			nfonWriter.serializeValue(PROPERTY_SERVICEID, m_serviceId);
		}
		if(m_userName != null) {
			nfonWriter.serializeValue(PROPERTY_USERNAME, m_userName);
		}
		super.serializeToNFON(nfonWriter);
	}

	/**
	 * The type tag is written before any field and is a fixed string, so a subclass that does not
	 * override toNFON is tagged as this class.
	 */
	@Override
	public void toNFON(NFONSerializerAPI nfonWriter) throws IOException {
		nfonWriter.serializeValue("@type", "n4.dataexchange.connector.bank.yodlee.YodleeCredentials");
		serializeToNFON(nfonWriter);
	}


}
