package com.n4.framework.metacompany.resources.features;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

/**
 * A feature value holding one SizeValue. The value may be null, and a null value is left out of
 * the NFON output.
 */
public class SizeValueFeatureValue extends FeatureValue
implements SupportsNFON
{

	private static final long serialVersionUID = 20170622175524108L;

	protected static final String PROPERTY_VALUE = "value";

	@NFON_READ private SizeValue m_value;

	/**
	* default constructor
	*/
	public SizeValueFeatureValue()
	{
		super();
	}

	public SizeValueFeatureValue(SizeValue value)
	{
		super();
		if (value != null)
		{
			// A null argument leaves the value unset, the same state the default constructor
			// gives.
			m_value = checkProperty("value", m_value, value);
		}
	}

	/**
	* constructor for cloning
	* @param orig The object to clone from. Must not be null.
	* @param mode The cloning mode to use.
	*/
	protected SizeValueFeatureValue(SizeValueFeatureValue orig, int mode)
	{
		super(orig, mode);
		// The SizeValue is copied according to the clone mode, so a deep clone does not share it
		// with the original.
		m_value = checkProperty("value", null, N4Object.cloneCopy(orig.m_value, mode));
	}

	/**
	* create a (shallow or deep) copy of this object
	* @param mode The cloning mode to use.
	*/
	@Override
	protected N4Object _createClone(int mode)
	{
		return new SizeValueFeatureValue(this, mode);
	}

	/**
	* constructor for reading values from a Map
	* @param data Map containing property values to be initialized. If empty, no property is set.
	*/
	@SuppressWarnings("deprecation")
	public SizeValueFeatureValue(Map<String,Object> data)
	{
		super(data);
		if (data.isEmpty())
			return;
		// Keys are removed from the caller's map as they are read, so this constructor changes the
		// map it is given.
		Object _value = data.remove("value");
		if (_value != null)
			m_value = checkProperty("value", null, (SizeValue)_value);
	}

	@Override
	public boolean strictEquals(Object obj)
	{
		if (this == obj)
			return true; // the same object
		if (obj == null || !(obj instanceof SizeValueFeatureValue))
			return false;
		return attributesEquals((SizeValueFeatureValue)obj, true);
	}

	@Override
	public boolean looseEquals(Object obj)
	{
		if (this == obj)
			return true; // the same object
		if (obj == null || !(obj instanceof SizeValueFeatureValue))
			return false;
		return attributesEquals((SizeValueFeatureValue)obj, false);
	}

	protected boolean attributesEquals(SizeValueFeatureValue obj, boolean bStrict)
	{
		if (!CompareHelper.strictOrLooseEquals(m_value, obj.m_value, bStrict))
			return false;
		return super.attributesEquals(obj, bStrict);
	}


	// Default value setters and getters

	public void setValue(SizeValue value)
	{
		// The immutability check runs before any change is recorded.
		checkImmutable();
		checkAndSetChangedValue("value", m_value, value, v -> m_value = v);
	}

	public SizeValue getValue()
	{
		return m_value;
	}

	@Override
	protected void observingChanged(boolean isObserved)
	{
		// The SizeValue child gets the observing state before the base class handles its own
		// properties.
		checkForObserving(isObserved, "value", m_value);
		super.observingChanged(isObserved);
	}

	@Override
	protected void serializeToNFON(SupportsNFON.NFONSerializerAPI out)
	throws IOException
	{
		if (m_value != null)
			out.serializeValue("value", m_value);
		super.serializeToNFON(out);
	}

	@Override
	public void toNFON(SupportsNFON.NFONSerializerAPI out)
	throws IOException
	{
		// This type name identifies the class in NFON output. Renaming it changes the serialized
		// form.
		out.serializeValue("@type", "n4.metacompany.resources.features.SizeValueFeatureValue");
		serializeToNFON(out);
	}

}
