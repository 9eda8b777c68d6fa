/*
 * Records a device status code with an optional description as a property object that can be built
 * from a map, cloned, compared and written to NFON. The convenience constructor accepts only the
 * status; the description comes from the map or from setDescription. Strict and loose equality
 * both go through attributesEquals, which compares description and then status before the
 * superclass fields.
 */
package com.n4.framework.devices;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

public class DeviceStatus extends SimpleDataObject implements SupportsNFON
{

	private static final long serialVersionUID = 20170622175522746L;

	protected static final String PROPERTY_DESCRIPTION = "description";
	protected static final String PROPERTY_STATUS = "status";
	@NFON_READ private String m_description;
	@NFON_READ private DeviceStatusType m_status;

	/**
	 * Public no-arg constructor used for reflection if instantiating objects.
	 */
	public DeviceStatus()
	{
	}

	/**
	 * Public constructor without any optional arguments
	 */
	public DeviceStatus(DeviceStatusType status)
	{
		// A null status leaves the field unset instead of passing null through checkProperty.
		if (status != null)
		{
			m_status = checkProperty(PROPERTY_STATUS, m_status, status);
		}
	}

	/**
	 * Clone constructor for DeviceStatus
	 */
	protected DeviceStatus(DeviceStatus prototype, int cloneMode)
	{
		super(prototype, cloneMode);
		// The two fields are a string and an enum constant, so the clone shares them with the
		// prototype.
		m_description = prototype.m_description;
		m_status = prototype.m_status;
	}

	@Override
	protected N4Object _createClone(int cloneMode)
	{
		return new DeviceStatus(this, cloneMode);
	}

	/**
	 * Constructor for DeviceStatus based on Map-instance
	 */
	@SuppressWarnings("unchecked")
	public DeviceStatus(Map<String, Object> jsonMap)
	{
		super(jsonMap);
		// The superclass reads its keys first. Here each key is removed when read, and the values
		// must already be a String and a DeviceStatusType, so a status given as "TIMEOUT" fails
		// the cast.
		if (jsonMap.isEmpty())
			return;

		Object propDescription = jsonMap.remove(PROPERTY_DESCRIPTION);
		if (propDescription != null)
		{
			m_description = checkProperty(PROPERTY_DESCRIPTION, null, (String) propDescription);
		}

		Object propStatus = jsonMap.remove(PROPERTY_STATUS);
		if (propStatus != null)
		{
			m_status = checkProperty(PROPERTY_STATUS, null, (DeviceStatusType) propStatus);
		}

	}

	@Override
	public boolean strictEquals(Object o)
	{
		if (this == o)
			return true;
		if (o == null || !(o instanceof DeviceStatus))
			return false;

		return attributesEquals((DeviceStatus) o, true);
	}

	@Override
	public boolean looseEquals(Object o)
	{
		if (this == o)
			return true;
		if (o == null || !(o instanceof DeviceStatus))
			return false;

		// Same path as strictEquals, but passes strict as false, which CompareHelper receives for
		// each field.
		return attributesEquals((DeviceStatus) o, false);
	}

	protected boolean attributesEquals(DeviceStatus o, boolean strict)
	{
		if (!CompareHelper.strictOrLooseEquals(m_description, o.m_description, strict))
		{
			return false;
		}

		if (!CompareHelper.strictOrLooseEquals(m_status, o.m_status, strict))
		{
			return false;
		}

		return super.attributesEquals(o, strict);
	}

	/**
	 * Property setter for description
	 */
	public void setDescription(String description)
	{
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_DESCRIPTION, m_description, description, m_propDescription -> m_description = m_propDescription);
	}

	/**
	 * Property getter for description
	 */
	public String getDescription()
	{
		return m_description;
	}

	/**
	 * Property setter for status
	 */
	public void setStatus(DeviceStatusType status)
	{
		// checkImmutable comes first; the status field changes only through the lambda passed to
		// checkAndSetChangedValue.
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_STATUS, m_status, status, m_propStatus -> m_status = m_propStatus);
	}

	/**
	 * Property getter for status
	 */
	public DeviceStatusType getStatus()
	{
		return m_status;
	}


	@Override
	protected void serializeToNFON(NFONSerializerAPI api) throws IOException
	{
		// Example: status TIMEOUT with no description writes @type, then status, then the
		// superclass fields; the description is left out while it is null.
		if (m_description != null)
		{
			api.serializeValue(PROPERTY_DESCRIPTION, m_description);
		}
		if (m_status != null)
		{
			api.serializeValue(PROPERTY_STATUS, m_status);
		}
		super.serializeToNFON(api);
	}

	@Override
	public void toNFON(NFONSerializerAPI api) throws IOException
	{
		api.serializeValue("@type", "n4.devices.DeviceStatus");

        serializeToNFON(api);
	}
}
