package com.n4.framework.datainterchangeformat.resources;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.ValueObject;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

/**
 * EDI format for a service provider
 */
@SuppressWarnings("UnusedDeclaration")
public class ServiceProviderEDIFormat extends ValueObject implements SupportsNFON
{

	protected final static String PROPERTY_DELETED = "deleted";

	protected final static String PROPERTY_PROVIDERID = "providerID";

	protected final static String PROPERTY_SERVICEID = "serviceID";

	private static final long serialVersionUID = 20190611113122529L;
	@NFON_READ
	private Boolean m_deleted;
	@NFON_READ
	private String m_providerID;
	@NFON_READ
	private String m_serviceID;


	/**
	 * Initializes a new instance of this class.
	 */
	public ServiceProviderEDIFormat()
	{
		// Deleted starts as FALSE. The two IDs start null.
		super();
		_setupPropertyDefaults();
	}

	/**
	 * Initializes a new instance of this class.
	 */
	public ServiceProviderEDIFormat(final String providerID, final String serviceID)
	{
		// The base constructor runs implicitly here. A null ID is skipped, which leaves that field
		// null, as the no-argument constructor does.
		_setupPropertyDefaults();
		if (providerID != null)
		{
			m_providerID = providerID;
		}
		if (serviceID != null)
		{
			m_serviceID = serviceID;
		}
	}

	/**
	 * Initializes a new instance of this class.
	 */
	public ServiceProviderEDIFormat(final Map<String, Object> values)
	{
		super(values);

		// An empty map gives the same state as the no-argument constructor.
		if (values.isEmpty())
		{
			_setupPropertyDefaults();
		}
		else
		{
			Object value;

			// Each key is removed from the caller's map once it is read.
			value = values.remove(PROPERTY_DELETED);
			if (value != null)
			{
				m_deleted = (Boolean)value;
			}
			else
			{
				// An absent key reads as FALSE, the same default the other constructors apply.
				m_deleted = Boolean.FALSE;
			}
			value = values.remove(PROPERTY_PROVIDERID);
			if (value != null)
			{
				m_providerID = (String)value;
			}
			value = values.remove(PROPERTY_SERVICEID);
			if (value != null)
			{
				m_serviceID = (String)value;
			}

		}
	}

	/**
	 * Initializes properties with their default values.
	 */
	private final void _setupPropertyDefaults()
	{
		m_deleted = Boolean.FALSE;

	}

	@Override
	public boolean strictEquals(final Object value)
	{
		return this == value || (value != null && value instanceof ServiceProviderEDIFormat && attributesEquals((ServiceProviderEDIFormat)value, true));
	}


	@Override
	public boolean looseEquals(final Object value)
	{
		return this == value || (value != null && value instanceof ServiceProviderEDIFormat && attributesEquals((ServiceProviderEDIFormat)value, false));
	}


	protected boolean attributesEquals(final ServiceProviderEDIFormat obj, final boolean strict)
	{
		// Fields are compared in declaration order, then the base class's. The first mismatch ends
		// the comparison.
		if (!CompareHelper.strictOrLooseEquals(m_deleted, obj.m_deleted, strict))
		{
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_providerID, obj.m_providerID, strict))
		{
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_serviceID, obj.m_serviceID, strict))
		{
			return false;
		}

		return super.attributesEquals(obj, strict);
	}


	/**
	 * Sets the value of the "deleted" attribute.
	 *
	 * @param value The new value
	 */
	public void setDeleted(final Boolean value)
	{
		m_deleted = value;
	}

	/**
	 * Returns the value of the "deleted" attribute.
	 */
	public Boolean getDeleted()
	{
		return m_deleted;
	}

	/**
	 * Sets the value of the "providerID" attribute.
	 *
	 * @param value The new value
	 */
	public void setProviderID(final String value)
	{
		m_providerID = value;
	}

	/**
	 * Returns the value of the "providerID" attribute.
	 */
	public String getProviderID()
	{
		return m_providerID;
	}

	/**
	 * Sets the value of the "serviceID" attribute.
	 *
	 * @param value The new value
	 */
	public void setServiceID(final String value)
	{
		m_serviceID = value;
	}

	/**
	 * Returns the value of the "serviceID" attribute.
	 */
	public String getServiceID()
	{
		return m_serviceID;
	}


	@Override
	protected void serializeToNFON(final NFONSerializerAPI out) throws IOException
	{
		// Deleted is written even when FALSE. It is omitted only when set to null through
		// setDeleted, and then it reads back as FALSE.
		final Boolean deleted = m_deleted;
		if (deleted != null)
		{
			out.serializeValue(PROPERTY_DELETED, deleted);
		}
		final String providerID = m_providerID;
		if (providerID != null)
		{
			out.serializeValue(PROPERTY_PROVIDERID, providerID);
		}
		final String serviceID = m_serviceID;
		if (serviceID != null)
		{
			out.serializeValue(PROPERTY_SERVICEID, serviceID);
		}

		super.serializeToNFON(out);
	}


	@Override
	public void toNFON(final NFONSerializerAPI out) throws IOException
	{
		// The type tag is written before any property.
		out.serializeValue("@type", "n4.datainterchangeformat.resources.ServiceProviderEDIFormat");
		serializeToNFON(out);
	}
}
