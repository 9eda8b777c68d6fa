package com.n4.framework.ui.templates.devicemanagement.selftest;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.TemplateValue;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.io.Serializable;
import java.util.Map;

/**
 * Header of a payment self-test result with four optional string properties. No field has a
 * default, so each one starts null and stays null unless something sets it.
 */
public class PaymentSelfTestResultHeaderTemplateValue extends TemplateValue implements SupportsNFON, Serializable
{
	
	//
	// Serialization ID
	//
	private static final long serialVersionUID = 20190906154327151L;

	//
	// Properties
	//
	@NFON_READ
	private String m_identityIcon;
	@NFON_READ
	private String m_info;
	@NFON_READ
	private String m_name;
	@NFON_READ
	private String m_timestamp;

	//
	// Property Keys
	//
	protected static final String PROPERTY_IDENTITYICON = "identityIcon";

	/**
	 * These keys name the properties in both the NFON output and the map constructor. After
	 * renaming one, data written under the old key would no longer be read.
	 */
	protected static final String PROPERTY_INFO = "info";

	protected static final String PROPERTY_NAME = "name";

	protected static final String PROPERTY_TIMESTAMP = "timestamp";

	//
	// Constructors
	//
	public PaymentSelfTestResultHeaderTemplateValue()
	{
		super();
	}

	/**
	 * Null arguments are skipped, leaving that field null. Each non-null value goes through
	 * checkProperty with the field's current value before it is stored.
	 */
	public PaymentSelfTestResultHeaderTemplateValue(String identityIcon, String info, String name, String timestamp)
	{
		super();

		if (identityIcon != null)
			m_identityIcon = checkProperty(PROPERTY_IDENTITYICON, this.m_identityIcon, identityIcon);
		if (info != null)
			m_info = checkProperty(PROPERTY_INFO, this.m_info, info);
		if (name != null)
			m_name = checkProperty(PROPERTY_NAME, this.m_name, name);
		if (timestamp != null)
			m_timestamp = checkProperty(PROPERTY_TIMESTAMP, this.m_timestamp, timestamp);
	}

	/**
	 * Copies each field reference after the parent copy made for this cloneMode. A new property
	 * must be added here or clones will lack it.
	 */
	protected PaymentSelfTestResultHeaderTemplateValue(PaymentSelfTestResultHeaderTemplateValue obj, int cloneMode)
	{
		super(obj, cloneMode);

		//
		// Properties of the PaymentSelfTestResultHeaderTemplateValue class (Owner)
		//
		this.m_identityIcon = obj.m_identityIcon;
		this.m_info = obj.m_info;
		this.m_name = obj.m_name;
		this.m_timestamp = obj.m_timestamp;
	}

	/**
	 * Each owner key is removed from the caller's map as it is read, so this constructor changes
	 * that map. A value of the wrong type fails its cast with ClassCastException.
	 */
	@SuppressWarnings("unchecked")
	public PaymentSelfTestResultHeaderTemplateValue(Map<String, Object> properties)
	{
		super(properties);

		// Shortcut for empty initially created default objects
		if (properties.isEmpty())
			return;

		//
		// Properties of the PaymentSelfTestResultHeaderTemplateValue class (Owner)
		//
		Object identityIcon = properties.remove(PROPERTY_IDENTITYICON);
		// An absent or null entry leaves the field null. Because this class has no defaults to
		// apply, the empty-map shortcut can simply return.
		if (identityIcon != null)
			m_identityIcon = (String) identityIcon;
		Object info = properties.remove(PROPERTY_INFO);
		if (info != null)
			m_info = (String) info;
		Object name = properties.remove(PROPERTY_NAME);
		if (name != null)
			m_name = (String) name;
		Object timestamp = properties.remove(PROPERTY_TIMESTAMP);
		if (timestamp != null)
			m_timestamp = (String) timestamp;
	}

	//
	// Property identityIcon Setter Method
	//
	public void setIdentityIcon(String value)
	{
		// All setters here call CompareHelper with true as the third argument, and they assign
		// only when it reports the values as different.
		if (!CompareHelper.strictOrLooseEquals(this.m_identityIcon, value, true))
		{// Only update if new value differs from old one.
			this.m_identityIcon = value;
		}
	}

	//
	// Property identityIcon Getter Method
	//
	public String getIdentityIcon()
	{
		return m_identityIcon;
	}

	//
	// Property info Setter Method
	//
	public void setInfo(String value)
	{
		if (!CompareHelper.strictOrLooseEquals(this.m_info, value, true))
		{// Only update if new value differs from old one.
			this.m_info = value;
		}
	}

	//
	// Property info Getter Method
	//
	public String getInfo()
	{
		return m_info;
	}

	//
	// Property name Setter Method
	//
	public void setName(String value)
	{
		if (!CompareHelper.strictOrLooseEquals(this.m_name, value, true))
		{// Only update if new value differs from old one.
			this.m_name = value;
		}
	}

	//
	// Property name Getter Method
	//
	public String getName()
	{
		return m_name;
	}

	//
	// Property timestamp Setter Method
	//
	public void setTimestamp(String value)
	{
		if (!CompareHelper.strictOrLooseEquals(this.m_timestamp, value, true))
		{// Only update if new value differs from old one.
			this.m_timestamp = value;
		}
	}

	//
	// Property timestamp Getter Method
	//
	public String getTimestamp()
	{
		return m_timestamp;
	}

	//
	// Factory Method for Cloning
	//
	@Override
	protected N4Object _createClone(int cloneMode)
	{
		return new PaymentSelfTestResultHeaderTemplateValue(this, cloneMode);
	}

	//
	// Serialization Method to NFON format
	//
	@Override
	protected void serializeToNFON(NFONSerializerAPI serializer) throws IOException
	{
		//
		// Serialize the properties of PaymentSelfTestResultHeaderTemplateValue class (Owner)
		//
		String identityIconValue = m_identityIcon;
		// A null property is left out of the output, not written as null. The owner's properties
		// are written before the parent's.
		if (identityIconValue != null)
		{
			serializer.serializeValue(PROPERTY_IDENTITYICON, identityIconValue);
		}
		String infoValue = m_info;
		if (infoValue != null)
		{
			serializer.serializeValue(PROPERTY_INFO, infoValue);
		}
		String nameValue = m_name;
		if (nameValue != null)
		{
			serializer.serializeValue(PROPERTY_NAME, nameValue);
		}
		String timestampValue = m_timestamp;
		if (timestampValue != null)
		{
			serializer.serializeValue(PROPERTY_TIMESTAMP, timestampValue);
		}
		//
		// Serialize the properties of the parent class
		//
		super.serializeToNFON(serializer);
	}

	@Override
	public void toNFON(NFONSerializerAPI serializer) throws IOException
	{
		// The type tag is written before any property.
		serializer.serializeValue("@type", "n4.ui.templates.devicemanagement.selftest.PaymentSelfTestResultHeaderTemplateValue");
		serializeToNFON(serializer);
	}

}
