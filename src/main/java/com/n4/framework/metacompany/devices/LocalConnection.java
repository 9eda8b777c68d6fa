package com.n4.framework.metacompany.devices;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.ValueObject;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

/**
 * This class can be used to represent a local connection. While a Device2 objects represents an abstraction, this class contains information about the device facing the local system
 * 
 */
public class LocalConnection extends ValueObject implements SupportsNFON
{
	/**
	 * Unlike Device2Identifier, the setters here assign directly, without checkImmutable or change
	 * notification.
	 */
	@NFON_READ
	private PDORef<Device2> m_hostDevice;

	@NFON_READ
	private String m_portIdentifier;

	@NFON_READ
	private String m_displayName;

	@NFON_READ
	private Long m_hostProductID;

	@NFON_READ
	private String m_hostSerial;

	@NFON_READ
	private Long m_hostVendorID;

	/**
	 * Default constructor. Sets all attributes to null.
	 */
	public LocalConnection()
	{
		super();
	}

	/**
	 * Constructor for setting mandatory attributes.
	 * 
	 * @param hostDevice
	 * @param portIdentifier
	 */
	public LocalConnection(final PDORef<Device2> hostDevice, final String portIdentifier)
	{
		// A null argument leaves its field null, which is the same as not passing it.
		super();

		if (hostDevice != null)
			m_hostDevice = hostDevice;
		if (portIdentifier != null)
			m_portIdentifier = portIdentifier;
	}

	/**
	 * Constructs a new <code>LocalConnection</code> with attrbutte values given via <code>Map</code>, using each Map entrys key for the attributes name and the value for the attributes value.
	 * 
	 * @param attributeValues
	 *            a map of attributes
	 */
	public LocalConnection(Map<String, Object> attributeValues)
	{
		// Values are cast without checkProperty. hostProductID and hostVendorID must be Long
		// exactly: an Integer such as 1234 throws ClassCastException. The PDORef cast is
		// unchecked.
		super(attributeValues);

		// If no attribute value is given, simply return with default values set.
		if (attributeValues.isEmpty())
		{
			return;
		}

		Object value;
		// Each recognised key is removed from the caller's map, so afterwards only unconsumed keys
		// remain in it.
		value = attributeValues.remove(PROPERTY_DISPLAYNAME);
		if (value != null)
			m_displayName = (String) value;
		value = attributeValues.remove(PROPERTY_HOSTDEVICE);
		if (value != null)
			m_hostDevice = (PDORef<Device2>) value;
		value = attributeValues.remove(PROPERTY_HOSTPRODUCTID);
		if (value != null)
			m_hostProductID = (Long) value;
		value = attributeValues.remove(PROPERTY_HOSTSERIAL);
		if (value != null)
			m_hostSerial = (String) value;
		value = attributeValues.remove(PROPERTY_HOSTVENDORID);
		if (value != null)
			m_hostVendorID = (Long) value;
		value = attributeValues.remove(PROPERTY_PORTIDENTIFIER);
		if (value != null)
			m_portIdentifier = (String) value;

	}

	@Override
	public boolean strictEquals(final Object obj)
	{
		if (this == obj)
			return true;
		if (obj == null || !(obj instanceof LocalConnection))
			return false;
		return attributesEquals((LocalConnection) obj, true);
	}

	@Override
	public boolean looseEquals(final Object obj)
	{
		if (this == obj)
			return true;
		if (obj == null || !(obj instanceof LocalConnection))
			return false;
		return attributesEquals((LocalConnection) obj, false);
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
	protected boolean attributesEquals(final LocalConnection obj, final boolean strict)
	{
		// displayName takes part in equality, so two connections to the same port that differ only
		// in display name compare unequal.
		if (!CompareHelper.strictOrLooseEquals(m_displayName, obj.m_displayName, strict))
			return false;
		if (!CompareHelper.strictOrLooseEquals(m_hostDevice, obj.m_hostDevice, strict))
			return false;
		if (!CompareHelper.strictOrLooseEquals(m_hostProductID, obj.m_hostProductID, strict))
			return false;
		if (!CompareHelper.strictOrLooseEquals(m_hostSerial, obj.m_hostSerial, strict))
			return false;
		if (!CompareHelper.strictOrLooseEquals(m_hostVendorID, obj.m_hostVendorID, strict))
			return false;
		if (!CompareHelper.strictOrLooseEquals(m_portIdentifier, obj.m_portIdentifier, strict))
			return false;
		return super.attributesEquals(obj, strict);
	}

	/**
	 * Sets the attribute <code>displayName</code> to <code>value</code>.
	 * 
	 * @param value
	 */
	public void setDisplayName(final String value)
	{
		// Plain assignment: nothing prevents changes on a shared or frozen instance, and observers
		// are not notified.
		m_displayName = value;
	}

	/**
	 * Returns the attribute <code>displayName</code> of this object.
	 * 
	 * @return displayName.
	 */
	public String getDisplayName()
	{
		return (m_displayName);
	}

	/**
	 * Sets the attribute <code>hostDevice</code> to <code>value</code>. May point to the Device2 device that is the host of the described port
	 * 
	 * @param value
	 */
	public void setHostDevice(final PDORef<Device2> value)
	{
		m_hostDevice = value;
	}

	/**
	 * Returns the attribute <code>hostDevice</code> of this object.
	 * 
	 * @return hostDevice.
	 */
	public PDORef<Device2> getHostDevice()
	{
		return (m_hostDevice);
	}

	/**
	 * Sets the attribute <code>hostProductID</code> to <code>value</code>. May contain the product ID (e.g. USB) of the host device this port connects to.
	 * 
	 * @param value
	 */
	public void setHostProductID(final Long value)
	{
		m_hostProductID = value;
	}

	/**
	 * Returns the attribute <code>hostProductID</code> of this object.
	 * 
	 * @return hostProductID.
	 */
	public Long getHostProductID()
	{
		return (m_hostProductID);
	}

	/**
	 * Sets the attribute <code>hostSerial</code> to <code>value</code>. May contain the serial (e.g. USB) of the host device this port connects to.
	 * 
	 * @param value
	 */
	public void setHostSerial(final String value)
	{
		m_hostSerial = value;
	}

	/**
	 * Returns the attribute <code>hostSerial</code> of this object.
	 * 
	 * @return hostSerial.
	 */
	public String getHostSerial()
	{
		return (m_hostSerial);
	}

	/**
	 * Sets the attribute <code>hostVendorID</code> to <code>value</code>. May contain the vendor ID (e.g. USB) of the host device this port connects to.
	 * 
	 * @param value
	 */
	public void setHostVendorID(final Long value)
	{
		m_hostVendorID = value;
	}

	/**
	 * Returns the attribute <code>hostVendorID</code> of this object.
	 * 
	 * @return hostVendorID.
	 */
	public Long getHostVendorID()
	{
		return (m_hostVendorID);
	}

	/**
	 * Sets the attribute <code>portIdentifier</code> to <code>value</code>. This might be used to set the identifier of the local port, e.g. the USB port path.
	 * 
	 * @param value
	 */
	public void setPortIdentifier(final String value)
	{
		m_portIdentifier = value;
	}

	/**
	 * Returns the attribute <code>portIdentifier</code> of this object.
	 * 
	 * @return portIdentifier.
	 */
	public String getPortIdentifier()
	{
		return (m_portIdentifier);
	}

	@Override
	protected void serializeToNFON(NFONSerializerAPI serializer) throws IOException
	{

		// Every attribute is optional; null attributes are omitted from the output rather than
		// written as null.
		if (m_displayName != null)
			serializer.serializeValue(PROPERTY_DISPLAYNAME, m_displayName);
		if (m_hostDevice != null)
			serializer.serializeValue(PROPERTY_HOSTDEVICE, m_hostDevice);
		if (m_hostProductID != null)
			serializer.serializeValue(PROPERTY_HOSTPRODUCTID, m_hostProductID);
		if (m_hostSerial != null)
			serializer.serializeValue(PROPERTY_HOSTSERIAL, m_hostSerial);
		if (m_hostVendorID != null)
			serializer.serializeValue(PROPERTY_HOSTVENDORID, m_hostVendorID);
		if (m_portIdentifier != null)
			serializer.serializeValue(PROPERTY_PORTIDENTIFIER, m_portIdentifier);
		super.serializeToNFON(serializer);
	}

	@Override
	public void toNFON(final NFONSerializerAPI serializer) throws IOException
	{
		// The type tag is written before any property.
		serializer.serializeValue("@type", "n4.metacompany.devices.LocalConnection");
		this.serializeToNFON(serializer);
	}

	protected static final String PROPERTY_DISPLAYNAME = "displayName";

	protected static final String PROPERTY_HOSTDEVICE = "hostDevice";

	protected static final String PROPERTY_HOSTPRODUCTID = "hostProductID";

	protected static final String PROPERTY_HOSTSERIAL = "hostSerial";

	protected static final String PROPERTY_HOSTVENDORID = "hostVendorID";

	protected static final String PROPERTY_PORTIDENTIFIER = "portIdentifier";

	private static final long serialVersionUID = 20200501202822915L;

}
