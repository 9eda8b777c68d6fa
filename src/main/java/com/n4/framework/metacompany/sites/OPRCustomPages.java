package com.n4.framework.metacompany.sites;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

/**
 * Five optional page texts for a site. There are no defaults: each field stays null until set, and
 * null fields are left out of NFON output.
 */
public class OPRCustomPages extends SimpleDataObject implements SupportsNFON
{
	/**
	 * These keys are used by the map constructor, the setters and the serializer alike, so
	 * renaming one changes both which input key is read and which name is written.
	 */
	protected static final java.lang.String PROPERTY_CANCELLATIONPOLICY = "cancellationPolicy";
	protected static final java.lang.String PROPERTY_HOMEPAGE = "homepage";
	protected static final java.lang.String PROPERTY_IMPRINT = "imprint";
	protected static final java.lang.String PROPERTY_PRIVACYPOLICY = "privacyPolicy";
	protected static final java.lang.String PROPERTY_TERMSOFSERVICE = "termsOfService";

	private static final long serialVersionUID = 20190211144024475L;

	/**
	 * The cancellation policy for an order
	 */
	@NFON_READ
	private java.lang.String m_cancellationPolicy;
	
	/**
	 * The homepage
	 */
	@NFON_READ
	private java.lang.String m_homepage;
	
	/**
	 * The imprint for the web site
	 */
	@NFON_READ
	private java.lang.String m_imprint;
	
	/**
	 * The privacy policy for the web site
	 */
	@NFON_READ
	private java.lang.String m_privacyPolicy;
	
	/**
	 * The terms of service for placing an order on {@code this} site
	 */
	@NFON_READ
	private java.lang.String m_termsOfService;
	
	/**
	 * Blank constructor
	 */
	public OPRCustomPages()
	{
	}
	
	/**
	 * Clone constructor; all five fields are Strings, so the references are copied as they are for
	 * every clone mode.
	 */
	protected OPRCustomPages(OPRCustomPages source, int cloneMode)
	{
		super(source, cloneMode);
		m_cancellationPolicy = source.m_cancellationPolicy;
		m_homepage = source.m_homepage;
		m_imprint = source.m_imprint;
		m_privacyPolicy = source.m_privacyPolicy;
		m_termsOfService = source.m_termsOfService;
	}
	
	@Override
	protected N4Object _createClone(int cloneMode)
	{
		return new OPRCustomPages(this, cloneMode);
	}
	
	/**
	 * Map constructor; consumes the known properties from the given map
	 * 
	 * @param properties
	 */
	public OPRCustomPages(final Map<String, Object> properties)
	{
		// CHECKSTYLE.OFF: OperatorWrap
		super(properties);
		// CHECKSTYLE.ON: OperatorWrap
		if (properties.isEmpty())
		{
			// An empty map leaves all five fields null; unlike OPRCustomerContactRequirements,
			// nothing falls back to platform defaults.
			return;
		}
		
		Object property;
		
		// remove() takes each known key out of the caller's map, so the map has changed once
		// construction ends. A key mapped to null is treated like a missing key, and a non-String
		// value throws ClassCastException at the cast.
		property = properties.remove(PROPERTY_CANCELLATIONPOLICY);
		if (property != null)
		{
			m_cancellationPolicy = checkProperty(PROPERTY_CANCELLATIONPOLICY, null, (java.lang.String)property);
		}
		
		property = properties.remove(PROPERTY_HOMEPAGE);
		if (property != null)
		{
			m_homepage = checkProperty(PROPERTY_HOMEPAGE, null, (java.lang.String)property);
		}
		
		property = properties.remove(PROPERTY_IMPRINT);
		if (property != null)
		{
			m_imprint = checkProperty(PROPERTY_IMPRINT, null, (java.lang.String)property);
		}
		
		property = properties.remove(PROPERTY_PRIVACYPOLICY);
		if (property != null)
		{
			m_privacyPolicy = checkProperty(PROPERTY_PRIVACYPOLICY, null, (java.lang.String)property);
		}
		
		property = properties.remove(PROPERTY_TERMSOFSERVICE);
		if (property != null)
		{
			m_termsOfService = checkProperty(PROPERTY_TERMSOFSERVICE, null, (java.lang.String)property);
		}
	}
	
	/**
	 * strictEquals and looseEquals differ only in the flag passed to attributesEquals; any
	 * subclass instance passes the type check.
	 */
	@Override
	public boolean strictEquals(Object obj)
	{
		if (this == obj)
		{
			return true;
		}
		if (obj == null || !(obj instanceof OPRCustomPages))
		{
			return false;
		}
		return attributesEquals((OPRCustomPages)obj, true);
	}
	
	@Override
	public boolean looseEquals(Object obj)
	{
		if (this == obj)
		{
			return true;
		}
		if (obj == null || !(obj instanceof OPRCustomPages))
		{
			return false;
		}
		return attributesEquals((OPRCustomPages)obj, false);
	}
	
	/**
	 * Compares the five fields, then defers to the superclass. A new field needs a check here as
	 * well as in the clone constructor, the map constructor and serializeToNFON.
	 */
	protected boolean attributesEquals(OPRCustomPages other, boolean useStrictEquals)
	{
		if (!CompareHelper.strictOrLooseEquals(m_cancellationPolicy, other.m_cancellationPolicy, useStrictEquals))
		{
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_homepage, other.m_homepage, useStrictEquals))
		{
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_imprint, other.m_imprint, useStrictEquals))
		{
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_privacyPolicy, other.m_privacyPolicy, useStrictEquals))
		{
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_termsOfService, other.m_termsOfService, useStrictEquals))
		{
			return false;
		}
		
		return super.attributesEquals(other, useStrictEquals);
	}
	
	/**
	 * Sets the cancellation policy for an order
	 * 
	 * @param cancellationPolicy
	 */
	public void setCancellationPolicy(final java.lang.String cancellationPolicy)
	{
		// Every setter follows this pattern: checkImmutable() first, then the old value, the new
		// value and a lambda are passed to checkAndSetChangedValue. The field is written only
		// through that lambda.
		checkImmutable();
		// CHECKSTYLE.OFF: OverloadMethods
		checkAndSetChangedValue(PROPERTY_CANCELLATIONPOLICY, m_cancellationPolicy, cancellationPolicy, (newValue) -> this.m_cancellationPolicy = newValue);
		// CHECKSTYLE.ON: OverloadMethods
	}
	
	/**
	 * Gets the cancellation policy for an order
	 * 
	 * @return java.lang.String
	 */
	public java.lang.String getCancellationPolicy()
	{
		return this.m_cancellationPolicy;
	}
	
	/**
	 * Sets the homepage
	 * 
	 * @param homepage
	 */
	public void setHomepage(final java.lang.String homepage)
	{
		checkImmutable();
		// CHECKSTYLE.OFF: OverloadMethods
		checkAndSetChangedValue(PROPERTY_HOMEPAGE, m_homepage, homepage, (newValue) -> this.m_homepage = newValue);
		// CHECKSTYLE.ON: OverloadMethods
	}
	
	/**
	 * Gets the homepage
	 * 
	 * @return java.lang.String
	 */
	public java.lang.String getHomepage()
	{
		return this.m_homepage;
	}
	
	/**
	 * Sets the imprint for the web site
	 * 
	 * @param imprint
	 */
	public void setImprint(final java.lang.String imprint)
	{
		checkImmutable();
		// CHECKSTYLE.OFF: OverloadMethods
		checkAndSetChangedValue(PROPERTY_IMPRINT, m_imprint, imprint, (newValue) -> this.m_imprint = newValue);
		// CHECKSTYLE.ON: OverloadMethods
	}
	
	/**
	 * Gets the imprint for the web site
	 * 
	 * @return java.lang.String
	 */
	public java.lang.String getImprint()
	{
		return this.m_imprint;
	}
	
	/**
	 * Sets the privacy policy for the web site
	 * 
	 * @param privacyPolicy
	 */
	public void setPrivacyPolicy(final java.lang.String privacyPolicy)
	{
		checkImmutable();
		// CHECKSTYLE.OFF: OverloadMethods
		checkAndSetChangedValue(PROPERTY_PRIVACYPOLICY, m_privacyPolicy, privacyPolicy, (newValue) -> this.m_privacyPolicy = newValue);
		// CHECKSTYLE.ON: OverloadMethods
	}
	
	/**
	 * Gets the privacy policy for the web site
	 * 
	 * @return java.lang.String
	 */
	public java.lang.String getPrivacyPolicy()
	{
		return this.m_privacyPolicy;
	}
	
	/**
	 * Sets the terms of service for placing an order on {@code this} site
	 * 
	 * @param termsOfService
	 */
	public void setTermsOfService(final java.lang.String termsOfService)
	{
		checkImmutable();
		// CHECKSTYLE.OFF: OverloadMethods
		checkAndSetChangedValue(PROPERTY_TERMSOFSERVICE, m_termsOfService, termsOfService, (newValue) -> this.m_termsOfService = newValue);
		// CHECKSTYLE.ON: OverloadMethods
	}
	
	/**
	 * Gets the terms of service for placing an order on {@code this} site
	 * 
	 * @return java.lang.String
	 */
	public java.lang.String getTermsOfService()
	{
		return this.m_termsOfService;
	}
	
	@Override
	protected void serializeToNFON(NFONSerializerAPI serializer) throws IOException
	{
		// Null fields are skipped rather than written, so the output holds only the keys that have
		// a value.
		if (m_cancellationPolicy != null)
		{
			serializer.serializeValue(PROPERTY_CANCELLATIONPOLICY, m_cancellationPolicy);
		}
		if (m_homepage != null)
		{
			serializer.serializeValue(PROPERTY_HOMEPAGE, m_homepage);
		}
		if (m_imprint != null)
		{
			serializer.serializeValue(PROPERTY_IMPRINT, m_imprint);
		}
		if (m_privacyPolicy != null)
		{
			serializer.serializeValue(PROPERTY_PRIVACYPOLICY, m_privacyPolicy);
		}
		if (m_termsOfService != null)
		{
			serializer.serializeValue(PROPERTY_TERMSOFSERVICE, m_termsOfService);
		}
		// The superclass properties are written after this class's own.
		super.serializeToNFON(serializer);
	}
	
	@Override
	public void toNFON(NFONSerializerAPI serializer) throws IOException
	{
		// The @type entry is written before any property; its name starts with n4.metacompany, not
		// the Java package com.n4.framework.
		serializer.serializeValue("@type", "n4.metacompany.sites.OPRCustomPages");
		serializeToNFON(serializer);
	}
}
