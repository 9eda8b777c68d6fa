package com.n4.framework.metacompany.resources.features;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

/**
 * A feature value holding a string value and an optional zalandoKey. Either may be null, and a
 * null field is left out of the NFON output.
 */
public class StringFeatureValue extends FeatureValue
implements SupportsNFON
{

	private static final long serialVersionUID = 20170622175524110L;

	protected static final String PROPERTY_VALUE = "value";

	protected static final String PROPERTY_ZALANDOKEY = "zalandoKey";

	@NFON_READ private String m_value;

	@NFON_READ private String m_zalandoKey;

	/**
	* default constructor
	*/
	public StringFeatureValue()
	{
		super();
	}

	/**
	 * Only the value is set here. zalandoKey stays null until it is set explicitly or read from a
	 * map.
	 */
	public StringFeatureValue(String value)
	{
		super();
		if (value != null)
		{
			m_value = checkProperty("value", m_value, value);
		}
	}

	/**
	* constructor for cloning
	* @param orig The object to clone from. Must not be null.
	* @param mode The cloning mode to use.
	*/
	protected StringFeatureValue(StringFeatureValue orig, int mode)
	{
		super(orig, mode);
		// Strings are immutable, so both fields are shared with the original whatever the clone
		// mode.
		m_value = orig.m_value;
		m_zalandoKey = orig.m_zalandoKey;
	}

	/**
	* create a (shallow or deep) copy of this object
	* @param mode The cloning mode to use.
	*/
	@Override
	protected N4Object _createClone(int mode)
	{
		return new StringFeatureValue(this, mode);
	}

	/**
	* constructor for reading values from a Map
	* @param data Map containing property values to be initialized. If empty, no property is set.
	*/
	@SuppressWarnings("deprecation")
	public StringFeatureValue(Map<String,Object> data)
	{
		super(data);
		if (data.isEmpty())
			return;
		// Each key is removed from the caller's map once it is read. An absent or null entry
		// leaves the field null.
		Object _value = data.remove("value");
		if (_value != null)
			m_value = checkProperty("value", null, (String)_value);
		Object _zalandoKey = data.remove("zalandoKey");
		if (_zalandoKey != null)
			m_zalandoKey = checkProperty("zalandoKey", null, (String)_zalandoKey);
	}

	@Override
	public boolean strictEquals(Object obj)
	{
		if (this == obj)
			return true; // the same object
		if (obj == null || !(obj instanceof StringFeatureValue))
			return false;
		return attributesEquals((StringFeatureValue)obj, true);
	}

	@Override
	public boolean looseEquals(Object obj)
	{
		if (this == obj)
			return true; // the same object
		if (obj == null || !(obj instanceof StringFeatureValue))
			return false;
		return attributesEquals((StringFeatureValue)obj, false);
	}

	protected boolean attributesEquals(StringFeatureValue obj, boolean bStrict)
	{
		if (!CompareHelper.strictOrLooseEquals(m_value, obj.m_value, bStrict))
			return false;
		// Both fields must match for the objects to be equal. The base class attributes are
		// compared last.
		if (!CompareHelper.strictOrLooseEquals(m_zalandoKey, obj.m_zalandoKey, bStrict))
			return false;
		return super.attributesEquals(obj, bStrict);
	}


	// Default value setters and getters

	public void setValue(String value)
	{
		checkImmutable();
		checkAndSetChangedValue("value", m_value, value, v -> m_value = v);
	}

	public String getValue()
	{
		return m_value;
	}

	public void setZalandoKey(String zalandoKey)
	{
		checkImmutable();
		// The immutability check runs before any change is recorded.
		checkAndSetChangedValue("zalandoKey", m_zalandoKey, zalandoKey, v -> m_zalandoKey = v);
	}

	public String getZalandoKey()
	{
		return m_zalandoKey;
	}

	@Override
	protected void serializeToNFON(SupportsNFON.NFONSerializerAPI out)
	throws IOException
	{
		if (m_value != null)
			out.serializeValue("value", m_value);
		if (m_zalandoKey != null)
			out.serializeValue("zalandoKey", m_zalandoKey);
		super.serializeToNFON(out);
	}

	@Override
	public void toNFON(SupportsNFON.NFONSerializerAPI out)
	throws IOException
	{
		// This type name identifies the class in NFON output. Renaming it changes the serialized
		// form.
		out.serializeValue("@type", "n4.metacompany.resources.features.StringFeatureValue");
		serializeToNFON(out);
	}

}
