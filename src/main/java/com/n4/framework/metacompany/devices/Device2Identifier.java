package com.n4.framework.metacompany.devices;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.DataList;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

/**
 * Device2 Identifier
 * 
 */
public class Device2Identifier extends SimpleDataObject implements SupportsNFON
{
	/**
	 * Every constructor leaves the four list fields non-null: empty lists by default or when a map
	 * key is missing, and clones of the original's lists otherwise. localConnection, serialNumber
	 * and uuid may stay null.
	 */
	@NFON_READ
	private final DataList<String> m_hostNames;

	@NFON_READ
	private LocalConnection m_localConnection;

	@NFON_READ
	private final DataList<String> m_macAddresses;

	@NFON_READ
	private final DataList<String> m_productIdentifiers;

	@NFON_READ
	private String m_serialNumber;

	@NFON_READ
	private String m_uuid;

	@NFON_READ
	private final DataList<String> m_vendorIdentifiers;

	/**
	 * Default constructor. Creates empty lists, all other attributes are null.
	 */
	public Device2Identifier()
	{
		// Both the default constructor and the empty-map branch below produce the same state: four
		// empty lists and three null attributes.
		super();
		_setupPropertyDefaults();
		m_hostNames = new DataList<String>();
		m_macAddresses = new DataList<String>();
		m_productIdentifiers = new DataList<String>();
		m_vendorIdentifiers = new DataList<String>();
	}

	/**
	 * Constructs a Device2Identifier, cloning the properties from the given original instance.
	 * 
	 * @param original
	 *            the original instance to clone from
	 * @param numberOfCopies
	 *            the copy level passed on to the cloned properties
	 */
	protected Device2Identifier(Device2Identifier original, final int numberOfCopies)
	{
		// Lists and localConnection are copied through cloneCopy at the requested copy level. The
		// two Strings are shared because Strings are immutable. checkProperty gets null as the old
		// value because nothing has been set yet.
		super(original, numberOfCopies);
		m_hostNames = checkProperty(PROPERTY_HOSTNAMES, null, N4Object.cloneCopy(original.m_hostNames, numberOfCopies));
		m_localConnection = checkProperty(PROPERTY_LOCALCONNECTION, null, N4Object.cloneCopy(original.m_localConnection, numberOfCopies));
		m_macAddresses = checkProperty(PROPERTY_MACADDRESSES, null, N4Object.cloneCopy(original.m_macAddresses, numberOfCopies));
		m_productIdentifiers = checkProperty(PROPERTY_PRODUCTIDENTIFIERS, null, N4Object.cloneCopy(original.m_productIdentifiers, numberOfCopies));
		m_serialNumber = original.m_serialNumber;
		m_uuid = original.m_uuid;
		m_vendorIdentifiers = checkProperty(PROPERTY_VENDORIDENTIFIERS, null, N4Object.cloneCopy(original.m_vendorIdentifiers, numberOfCopies));

	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected N4Object _createClone(final int numberOfCopies)
	{
		return new Device2Identifier(this, numberOfCopies);
	}

	/**
	 * Constructs a new <code>Device2Identifier</code> with attrbutte values given via <code>Map</code>, using each Map entrys key for the attributes name and the value for the attributes value.
	 * 
	 * @param attributeValues
	 *            a map of attributes
	 */
	public Device2Identifier(Map<String, Object> attributeValues)
	{
		// The superclass receives the full map first. This constructor then removes each of its
		// own keys, so the caller's map is changed and keeps only the keys nobody consumed.
		super(attributeValues);

		// If no attribute value is given, simply return with default values set.
		if (attributeValues.isEmpty())
		{
			// set default values
			_setupPropertyDefaults();
			m_hostNames = new DataList<String>();
			m_macAddresses = new DataList<String>();
			m_productIdentifiers = new DataList<String>();
			m_vendorIdentifiers = new DataList<String>();
			return;
		}

		Object value;
		value = attributeValues.remove(PROPERTY_HOSTNAMES);
		// The list casts are unchecked: a value of another type throws ClassCastException, and
		// element types are not verified at all.
		m_hostNames = (value != null ? checkProperty(PROPERTY_HOSTNAMES, null, (DataList<String>) value) : new DataList<String>());
		value = attributeValues.remove(PROPERTY_LOCALCONNECTION);
		// A missing or null value leaves the attribute null, unlike the lists, which fall back to
		// a new empty list.
		if (value != null)
			m_localConnection = checkProperty(PROPERTY_LOCALCONNECTION, null, (LocalConnection) value);
		value = attributeValues.remove(PROPERTY_MACADDRESSES);
		m_macAddresses = (value != null ? checkProperty(PROPERTY_MACADDRESSES, null, (DataList<String>) value) : new DataList<String>());
		value = attributeValues.remove(PROPERTY_PRODUCTIDENTIFIERS);
		m_productIdentifiers = (value != null ? checkProperty(PROPERTY_PRODUCTIDENTIFIERS, null, (DataList<String>) value) : new DataList<String>());
		value = attributeValues.remove(PROPERTY_SERIALNUMBER);
		if (value != null)
			m_serialNumber = checkProperty(PROPERTY_SERIALNUMBER, null, (String) value);
		value = attributeValues.remove(PROPERTY_UUID);
		if (value != null)
			m_uuid = checkProperty(PROPERTY_UUID, null, (String) value);
		value = attributeValues.remove(PROPERTY_VENDORIDENTIFIERS);
		m_vendorIdentifiers = (value != null ? checkProperty(PROPERTY_VENDORIDENTIFIERS, null, (DataList<String>) value) : new DataList<String>());

	}

	@Override
	public boolean strictEquals(final Object obj)
	{
		if (this == obj)
			return true;
		// instanceof also accepts subclasses; strict and loose comparison differ only in the flag
		// passed to attributesEquals.
		if (obj == null || !(obj instanceof Device2Identifier))
			return false;
		return attributesEquals((Device2Identifier) obj, true);
	}

	@Override
	public boolean looseEquals(final Object obj)
	{
		if (this == obj)
			return true;
		if (obj == null || !(obj instanceof Device2Identifier))
			return false;
		return attributesEquals((Device2Identifier) obj, false);
	}

	/**
	 * Helper method for checking attributes consistency.
	 * 
	 * @param obj
	 *            object of this class to compare with
	 * @param strict
	 *            <code>true</code> if strict comparison is requested
	 * @return <code>true</code> if attributes are consistent
	 */
	protected boolean attributesEquals(final Device2Identifier obj, final boolean strict)
	{
		// Returns at the first differing attribute and checks superclass attributes last. A new
		// property must be added here or it is ignored by both equality modes.
		if (!CompareHelper.strictOrLooseEquals(m_hostNames, obj.m_hostNames, strict))
			return false;
		if (!CompareHelper.strictOrLooseEquals(m_localConnection, obj.m_localConnection, strict))
			return false;
		if (!CompareHelper.strictOrLooseEquals(m_macAddresses, obj.m_macAddresses, strict))
			return false;
		if (!CompareHelper.strictOrLooseEquals(m_productIdentifiers, obj.m_productIdentifiers, strict))
			return false;
		if (!CompareHelper.strictOrLooseEquals(m_serialNumber, obj.m_serialNumber, strict))
			return false;
		if (!CompareHelper.strictOrLooseEquals(m_uuid, obj.m_uuid, strict))
			return false;
		if (!CompareHelper.strictOrLooseEquals(m_vendorIdentifiers, obj.m_vendorIdentifiers, strict))
			return false;
		return super.attributesEquals(obj, strict);
	}

	/**
	 * Returns the <code>DataList hostNames</code> of this object. A list with all known host names for this device.
	 * 
	 * @return DataList of type String.
	 */
	public DataList<String> getHostNames()
	{
		// Returns the live list, not a copy, and there is no list setter, so callers change host
		// names by editing this list.
		return m_hostNames;
	}

	/**
	 * Sets the attribute <code>localConnection</code> to <code>value</code>.
	 * 
	 * @param value
	 */
	public void setLocalConnection(final LocalConnection value)
	{
		// The immutability check comes first, so a frozen object throws before any value or change
		// notification is touched.
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_LOCALCONNECTION, this.m_localConnection, value, l -> m_localConnection = l);
	}

	/**
	 * Returns the attribute <code>localConnection</code> of this object.
	 * 
	 * @return localConnection.
	 */
	public LocalConnection getLocalConnection()
	{
		return (m_localConnection);
	}

	/**
	 * Returns the <code>DataList macAddresses</code> of this object. A list with all known MAC addresses for this device.
	 * 
	 * @return DataList of type String.
	 */
	public DataList<String> getMacAddresses()
	{
		return m_macAddresses;
	}

	/**
	 * Returns the <code>DataList productIdentifiers</code> of this object. A list with all known product identifiers (e.g. USB product ID) for this device.
	 * 
	 * @return DataList of type String.
	 */
	public DataList<String> getProductIdentifiers()
	{
		return m_productIdentifiers;
	}

	/**
	 * Sets the attribute <code>serialNumber</code> to <code>value</code>.
	 * 
	 * @param value
	 */
	public void setSerialNumber(final String value)
	{
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_SERIALNUMBER, this.m_serialNumber, value, s -> m_serialNumber = s);
	}

	/**
	 * Returns the attribute <code>serialNumber</code> of this object.
	 * 
	 * @return serialNumber.
	 */
	public String getSerialNumber()
	{
		return (m_serialNumber);
	}

	/**
	 * Sets the attribute <code>uuid</code> to <code>value</code>.
	 * 
	 * @param value
	 */
	public void setUuid(final String value)
	{
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_UUID, this.m_uuid, value, s -> m_uuid = s);
	}

	/**
	 * Returns the attribute <code>uuid</code> of this object.
	 * 
	 * @return uuid.
	 */
	public String getUuid()
	{
		return (m_uuid);
	}

	/**
	 * Returns the <code>DataList vendorIdentifiers</code> of this object. A list with all known vendor identifiers (e.g. USB vendor ID) for this device.
	 * 
	 * @return DataList of type String.
	 */
	public DataList<String> getVendorIdentifiers()
	{
		return m_vendorIdentifiers;
	}

	@Override
	protected void observingChanged(final boolean observe)
	{
		// Only the list and object properties are registered for observation; serialNumber and
		// uuid are immutable Strings with no internal changes to report. A new list or object
		// property must be added here as well.
		checkForObserving(observe, PROPERTY_HOSTNAMES, m_hostNames);
		checkForObserving(observe, PROPERTY_LOCALCONNECTION, m_localConnection);
		checkForObserving(observe, PROPERTY_MACADDRESSES, m_macAddresses);
		checkForObserving(observe, PROPERTY_PRODUCTIDENTIFIERS, m_productIdentifiers);
		checkForObserving(observe, PROPERTY_VENDORIDENTIFIERS, m_vendorIdentifiers);
		super.observingChanged(observe);
	}

	@Override
	protected void serializeToNFON(NFONSerializerAPI serializer) throws IOException
	{

		// Lists are always written, even when empty, while the nullable attributes are written
		// only when set. Own properties are written before the superclass's.
		serializer.serializeValue(PROPERTY_HOSTNAMES, m_hostNames);
		if (m_localConnection != null)
			serializer.serializeValue(PROPERTY_LOCALCONNECTION, m_localConnection);
		serializer.serializeValue(PROPERTY_MACADDRESSES, m_macAddresses);
		serializer.serializeValue(PROPERTY_PRODUCTIDENTIFIERS, m_productIdentifiers);
		if (m_serialNumber != null)
			serializer.serializeValue(PROPERTY_SERIALNUMBER, m_serialNumber);
		if (m_uuid != null)
			serializer.serializeValue(PROPERTY_UUID, m_uuid);
		serializer.serializeValue(PROPERTY_VENDORIDENTIFIERS, m_vendorIdentifiers);
		super.serializeToNFON(serializer);
	}

	@Override
	public void toNFON(final NFONSerializerAPI serializer) throws IOException
	{
		// The type tag is written before any property.
		serializer.serializeValue("@type", "n4.metacompany.devices.Device2Identifier");
		this.serializeToNFON(serializer);
	}

	private final void _setupPropertyDefaults()
	{
	}

	protected static final String PROPERTY_HOSTNAMES = "hostNames";

	protected static final String PROPERTY_LOCALCONNECTION = "localConnection";

	protected static final String PROPERTY_MACADDRESSES = "macAddresses";

	protected static final String PROPERTY_PRODUCTIDENTIFIERS = "productIdentifiers";

	protected static final String PROPERTY_SERIALNUMBER = "serialNumber";

	protected static final String PROPERTY_UUID = "uuid";

	protected static final String PROPERTY_VENDORIDENTIFIERS = "vendorIdentifiers";

	private static final long serialVersionUID = 20190403114922061L;

}
