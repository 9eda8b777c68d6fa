package com.n4.framework.ui.templates.devicemanagement.selftest;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.TemplateValue;
import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.io.Serializable;
import java.util.Map;

/**
 * Result row of a payment self-test. Only statusLevel has a default, NONE; code, description, name
 * and statusText start null.
 */
public class PaymentSelfTestResultTemplateValue extends TemplateValue implements SupportsNFON, Serializable
{
	
	//
	// Serialization ID
	//
	private static final long serialVersionUID = 20190906154327153L;

	//
	// Properties
	//
	@NFON_READ
	private String m_code;
	@NFON_READ
	private String m_description;
	@NFON_READ
	private String m_name;
	@NFON_READ
	private StatusLevel m_statusLevel;
	@NFON_READ
	private String m_statusText;

	//
	// Property Keys
	//
	protected static final String PROPERTY_CODE = "code";

	protected static final String PROPERTY_DESCRIPTION = "description";

	protected static final String PROPERTY_NAME = "name";

	protected static final String PROPERTY_STATUSLEVEL = "statusLevel";

	protected static final String PROPERTY_STATUSTEXT = "statusText";

	//
	// Default Values Setup Method
	//
	private final void _setupPropertyDefaults()
	{
		// Every constructor except the clone constructor runs this before reading its arguments.
		// The map constructor runs it only for an empty map.
		m_statusLevel = StatusLevel.NONE;
	}

	//
	// Constructors
	//
	public PaymentSelfTestResultTemplateValue()
	{
		super();
		this._setupPropertyDefaults();
	}

	/**
	 * A null statusLevel argument is skipped, so the field keeps NONE rather than becoming null.
	 */
	public PaymentSelfTestResultTemplateValue(String code, String description, String name, StatusLevel statusLevel, String statusText)
	{
		super();
		this._setupPropertyDefaults();

		if (code != null)
			m_code = checkProperty(PROPERTY_CODE, this.m_code, code);
		if (description != null)
			m_description = checkProperty(PROPERTY_DESCRIPTION, this.m_description, description);
		if (name != null)
			m_name = checkProperty(PROPERTY_NAME, this.m_name, name);
		if (statusLevel != null)
			m_statusLevel = checkProperty(PROPERTY_STATUSLEVEL, this.m_statusLevel, statusLevel);
		if (statusText != null)
			m_statusText = checkProperty(PROPERTY_STATUSTEXT, this.m_statusText, statusText);
	}

	/**
	 * This constructor has no statusLevel parameter, so the field always stays at its NONE
	 * default.
	 */
	public PaymentSelfTestResultTemplateValue(String code, String description, String name, String statusText)
	{
		super();
		this._setupPropertyDefaults();

		if (code != null)
			m_code = checkProperty(PROPERTY_CODE, this.m_code, code);
		if (description != null)
			m_description = checkProperty(PROPERTY_DESCRIPTION, this.m_description, description);
		if (name != null)
			m_name = checkProperty(PROPERTY_NAME, this.m_name, name);
		if (statusText != null)
			m_statusText = checkProperty(PROPERTY_STATUSTEXT, this.m_statusText, statusText);
	}

	/**
	 * Copies statusLevel as it stands, including null if a setter stored null. Defaults are not
	 * reapplied.
	 */
	protected PaymentSelfTestResultTemplateValue(PaymentSelfTestResultTemplateValue obj, int cloneMode)
	{
		super(obj, cloneMode);

		//
		// Properties of the PaymentSelfTestResultTemplateValue class (Owner)
		//
		this.m_code = obj.m_code;
		this.m_description = obj.m_description;
		this.m_name = obj.m_name;
		this.m_statusLevel = obj.m_statusLevel;
		this.m_statusText = obj.m_statusText;
	}

	/**
	 * Owner keys are removed from the caller's map as they are consumed. A value of the wrong type
	 * fails its cast with ClassCastException.
	 */
	@SuppressWarnings("unchecked")
	public PaymentSelfTestResultTemplateValue(Map<String, Object> properties)
	{
		super(properties);

		// Set up Default Values for PaymentSelfTestResultTemplateValue class (Owner)
		if (properties.isEmpty())
		{
			// The early return skips the per-key reads below, so the defaults have to be applied
			// here.
			this._setupPropertyDefaults();
			return;
		}

		//
		// Properties of the PaymentSelfTestResultTemplateValue class (Owner)
		//
		Object code = properties.remove(PROPERTY_CODE);
		if (code != null)
			m_code = (String) code;
		Object description = properties.remove(PROPERTY_DESCRIPTION);
		if (description != null)
			m_description = (String) description;
		Object name = properties.remove(PROPERTY_NAME);
		if (name != null)
			m_name = (String) name;
		Object statusLevel = properties.remove(PROPERTY_STATUSLEVEL);
		// Defaults have not run on this path, so a missing or null statusLevel entry is set to
		// NONE here. That matches what every other constructor produces.
		if (statusLevel != null)
			m_statusLevel = (StatusLevel) statusLevel;
		else
			m_statusLevel = StatusLevel.NONE;
		Object statusText = properties.remove(PROPERTY_STATUSTEXT);
		if (statusText != null)
			m_statusText = (String) statusText;
	}

	//
	// Property code Setter Method
	//
	public void setCode(String value)
	{
		if (!CompareHelper.strictOrLooseEquals(this.m_code, value, true))
		{// Only update if new value differs from old one.
			this.m_code = value;
		}
	}

	//
	// Property code Getter Method
	//
	public String getCode()
	{
		return m_code;
	}

	//
	// Property description Setter Method
	//
	public void setDescription(String value)
	{
		if (!CompareHelper.strictOrLooseEquals(this.m_description, value, true))
		{// Only update if new value differs from old one.
			this.m_description = value;
		}
	}

	//
	// Property description Getter Method
	//
	public String getDescription()
	{
		return m_description;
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
	// Property statusLevel Setter Method
	//
	public void setStatusLevel(StatusLevel value)
	{
		// Unlike the constructors, this setter stores null when given null. A null statusLevel is
		// then dropped from NFON output.
		if (!CompareHelper.strictOrLooseEquals(this.m_statusLevel, value, true))
		{// Only update if new value differs from old one.
			this.m_statusLevel = value;
		}
	}

	//
	// Property statusLevel Getter Method
	//
	public StatusLevel getStatusLevel()
	{
		return m_statusLevel;
	}

	//
	// Property statusText Setter Method
	//
	public void setStatusText(String value)
	{
		if (!CompareHelper.strictOrLooseEquals(this.m_statusText, value, true))
		{// Only update if new value differs from old one.
			this.m_statusText = value;
		}
	}

	//
	// Property statusText Getter Method
	//
	public String getStatusText()
	{
		return m_statusText;
	}

	//
	// Factory Method for Cloning
	//
	@Override
	protected N4Object _createClone(int cloneMode)
	{
		return new PaymentSelfTestResultTemplateValue(this, cloneMode);
	}

	//
	// Serialization Method to NFON format
	//
	@Override
	protected void serializeToNFON(NFONSerializerAPI serializer) throws IOException
	{
		//
		// Serialize the properties of PaymentSelfTestResultTemplateValue class (Owner)
		//
		String codeValue = m_code;
		if (codeValue != null)
		{
			serializer.serializeValue(PROPERTY_CODE, codeValue);
		}
		String descriptionValue = m_description;
		if (descriptionValue != null)
		{
			serializer.serializeValue(PROPERTY_DESCRIPTION, descriptionValue);
		}
		String nameValue = m_name;
		if (nameValue != null)
		{
			serializer.serializeValue(PROPERTY_NAME, nameValue);
		}
		StatusLevel statusLevelValue = m_statusLevel;
		// A null statusLevel writes no key at all, and the map constructor reads an absent key as
		// NONE.
		if (statusLevelValue != null)
		{
			serializer.serializeValue(PROPERTY_STATUSLEVEL, statusLevelValue);
		}
		String statusTextValue = m_statusText;
		if (statusTextValue != null)
		{
			serializer.serializeValue(PROPERTY_STATUSTEXT, statusTextValue);
		}
		//
		// Serialize the properties of the parent class
		//
		super.serializeToNFON(serializer);
	}

	@Override
	public void toNFON(NFONSerializerAPI serializer) throws IOException
	{
		// The type tag goes out first, then the owner's properties, then the parent's.
		serializer.serializeValue("@type", "n4.ui.templates.devicemanagement.selftest.PaymentSelfTestResultTemplateValue");
		serializeToNFON(serializer);
	}

}
