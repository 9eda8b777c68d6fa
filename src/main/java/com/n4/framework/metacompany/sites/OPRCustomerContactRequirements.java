/*
 * Models customer contact requirements as a set of required channels plus an anyOf flag, with
 * platform defaults of true and an empty set. The blank and map constructors start from those
 * defaults, the map one per missing key, while the copy constructor copies the source. Setters run
 * the immutability check before recording a change. Serialization writes each non-null property
 * before the superclass state, and toNFON writes the type tag first.
 */
package com.n4.framework.metacompany.sites;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.DataEnumSet;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

public class OPRCustomerContactRequirements extends SimpleDataObject implements SupportsNFON
{
	protected static final java.lang.String PROPERTY_ANYOF = "anyOf";
	protected static final java.lang.String PROPERTY_REQUIRED = "required";

	private static final long serialVersionUID = 20190917135828681L;
	
	/**
	 * Platform defaults keyed by property name, read through _getPlatformDefaultAndUpdateState;
	 * anyOf maps to a plain value while required maps to a Supplier.
	 */
	private static final Map<String, Object> s_platformDefaultValues = new HashMap<String, Object>();
	
	static
	{
		s_platformDefaultValues.put(PROPERTY_ANYOF, Boolean.TRUE);
		// The required default is a Supplier that returns a new empty DataEnumSet on each get, so
		// no single mutable set is stored as the default.
		s_platformDefaultValues.put(PROPERTY_REQUIRED, new Supplier<DataEnumSet<OPRCustomerContactChannel>>() { @Override public DataEnumSet<OPRCustomerContactChannel> get() { return new DataEnumSet<OPRCustomerContactChannel>(); } });
	}
	
	/**
	 * Whether any one of the required contact channels is sufficient
	 */
	@NFON_READ
	private java.lang.Boolean m_anyOf;

	/**
	 * Defines which contact channels are required
	 */
	@NFON_READ
	private com.n4.framework.lang.DataEnumSet<com.n4.framework.metacompany.sites.OPRCustomerContactChannel> m_required;
	
	/**
	 * Fills both fields from the platform defaults table; used by the blank constructor and by the
	 * map constructor when the map is empty.
	 */
	private final void _setupPropertyDefaults()
	{
		m_anyOf = (java.lang.Boolean)_getPlatformDefaultAndUpdateState(PROPERTY_ANYOF);
		m_required = (com.n4.framework.lang.DataEnumSet<com.n4.framework.metacompany.sites.OPRCustomerContactChannel>)_getPlatformDefaultAndUpdateState(PROPERTY_REQUIRED);
	}
	
	/**
	 * Blank constructor
	 */
	public OPRCustomerContactRequirements()
	{
		_setupPropertyDefaults();
	}
	
	protected OPRCustomerContactRequirements(OPRCustomerContactRequirements source, int cloneMode)
	{
		super(source, cloneMode);
		m_anyOf = source.m_anyOf;
		// anyOf is shared as is because a Boolean cannot change, while the required set is copied
		// through cloneCopy according to cloneMode and passed through checkProperty again.
		m_required = checkProperty(PROPERTY_REQUIRED, null, N4Object.cloneCopy(source.m_required, cloneMode));
	}
	
	@Override
	protected N4Object _createClone(int cloneMode)
	{
		return new OPRCustomerContactRequirements(this, cloneMode);
	}
	
	/**
	 * Map constructor; consumes the known properties from the given map and falls back to the platform defaults
	 * 
	 * @param properties
	 */
	public OPRCustomerContactRequirements(final Map<String, Object> properties)
	{
		// CHECKSTYLE.OFF: OperatorWrap
		super(properties);
		// CHECKSTYLE.ON: OperatorWrap
		if (properties.isEmpty())
		{
			// An empty map gives the same state as the blank constructor.
			_setupPropertyDefaults();
			return;
		}
		
		Object property;
		
		// remove consumes the key from the caller's map. A missing key and a key mapped to null
		// both fall back to the platform default rather than leaving the field null.
		property = properties.remove(PROPERTY_ANYOF);
		if (property != null)
		{
			m_anyOf = checkProperty(PROPERTY_ANYOF, null, (java.lang.Boolean)property);
		}
		else
		{
			m_anyOf = (java.lang.Boolean)_getPlatformDefaultAndUpdateState(PROPERTY_ANYOF);
		}
		
		property = properties.remove(PROPERTY_REQUIRED);
		if (property != null)
		{
			m_required = checkProperty(PROPERTY_REQUIRED, null, (com.n4.framework.lang.DataEnumSet<com.n4.framework.metacompany.sites.OPRCustomerContactChannel>)property);
		}
		else
		{
			m_required = (com.n4.framework.lang.DataEnumSet<com.n4.framework.metacompany.sites.OPRCustomerContactChannel>)_getPlatformDefaultAndUpdateState(PROPERTY_REQUIRED);
		}
	}
	
	@Override
	public boolean strictEquals(Object obj)
	{
		if (this == obj)
		{
			return true;
		}
		if (obj == null || !(obj instanceof OPRCustomerContactRequirements))
		{
			return false;
		}
		return attributesEquals((OPRCustomerContactRequirements)obj, true);
	}
	
	@Override
	public boolean looseEquals(Object obj)
	{
		if (this == obj)
		{
			return true;
		}
		if (obj == null || !(obj instanceof OPRCustomerContactRequirements))
		{
			return false;
		}
		return attributesEquals((OPRCustomerContactRequirements)obj, false);
	}
	
	/**
	 * Compares anyOf, then required, and stops at the first difference; the superclass fields are
	 * compared only when both match, with the strict or loose choice passed down unchanged.
	 */
	protected boolean attributesEquals(OPRCustomerContactRequirements other, boolean useStrictEquals)
	{
		if (!CompareHelper.strictOrLooseEquals(m_anyOf, other.m_anyOf, useStrictEquals))
		{
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_required, other.m_required, useStrictEquals))
		{
			return false;
		}
		
		return super.attributesEquals(other, useStrictEquals);
	}
	
	/**
	 * Sets whether any one of the required contact channels is sufficient
	 * 
	 * @param anyOf
	 */
	public void setAnyOf(final java.lang.Boolean anyOf)
	{
		// The immutability check runs before the old and new values are handed to
		// checkAndSetChangedValue, which writes the new one through the lambda.
		checkImmutable();
		// CHECKSTYLE.OFF: OverloadMethods
		checkAndSetChangedValue(PROPERTY_ANYOF, m_anyOf, anyOf, (newValue) -> this.m_anyOf = newValue);
		// CHECKSTYLE.ON: OverloadMethods
	}
	
	/**
	 * Gets whether any one of the required contact channels is sufficient
	 * 
	 * @return java.lang.Boolean
	 */
	public java.lang.Boolean getAnyOf()
	{
		return this.m_anyOf;
	}
	
	/**
	 * Sets which contact channels are required
	 * 
	 * @param required
	 */
	public void setRequired(com.n4.framework.lang.DataEnumSet<com.n4.framework.metacompany.sites.OPRCustomerContactChannel> required)
	{
		checkImmutable();
		// CHECKSTYLE.OFF: OverloadMethods
		checkAndSetChangedValue(PROPERTY_REQUIRED, m_required, required, (newValue) -> this.m_required = newValue);
		// CHECKSTYLE.ON: OverloadMethods
	}
	
	/**
	 * Gets which contact channels are required
	 * 
	 * @return com.n4.framework.lang.DataEnumSet<com.n4.framework.metacompany.sites.OPRCustomerContactChannel>
	 */
	public com.n4.framework.lang.DataEnumSet<com.n4.framework.metacompany.sites.OPRCustomerContactChannel> getRequired()
	{
		return this.m_required;
	}
	
	@Override
	protected void observingChanged(boolean observing)
	{
		// required is a mutable set, so it is passed to checkForObserving whenever observing
		// switches; anyOf is an immutable Boolean and is not.
		checkForObserving(observing, PROPERTY_REQUIRED, this.m_required);
		super.observingChanged(observing);
	}
	
	@Override
	protected void serializeToNFON(NFONSerializerAPI serializer) throws IOException
	{
		// Only non-null properties are written, so a field cleared through a setter is left out of
		// the output rather than written as null.
		if (m_anyOf != null)
		{
			serializer.serializeValue(PROPERTY_ANYOF, m_anyOf);
		}
		if (m_required != null)
		{
			serializer.serializeValue(PROPERTY_REQUIRED, m_required);
		}
		super.serializeToNFON(serializer);
	}
	
	@Override
	public void toNFON(NFONSerializerAPI serializer) throws IOException
	{
		// The type tag is written before any property; serializeToNFON then adds this class's
		// fields, followed by the superclass's.
		serializer.serializeValue("@type", "n4.metacompany.sites.OPRCustomerContactRequirements");
		serializeToNFON(serializer);
	}
}
