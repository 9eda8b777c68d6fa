/*
 * Holds the service-specific attributes of a resource on top of ResourceEDIFormat: three list
 * fields, plus scalar fields that may be null. An instance is built empty, from a classification
 * and optional resource ID, or from a map of decoded values whose entries the map constructor
 * removes as it reads them. strictEquals and looseEquals both run attributesEquals, which checks
 * this class's fields and then the superclass's. toNFON writes a type tag, then serializeToNFON
 * writes these fields under the same keys the map constructor reads, followed by the superclass
 * fields.
 */
package com.n4.framework.datainterchangeformat.resources;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.resources.ExtraChargeType;
import com.n4.framework.metacompany.resources.ResourceClassType;
import com.n4.framework.metacompany.resources.ServiceProviderType;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.model.common.TimeConstraints;
import com.n4.framework.model.common.UnitOfTime;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

/**
 * EDI format for additional information about a service resource
 */
@SuppressWarnings("UnusedDeclaration")
public class ServiceEDIFormat extends ResourceEDIFormat implements SupportsNFON
{

	/**
	 * These keys are shared by the map constructor and serializeToNFON, so renaming one changes
	 * both the read and the written name of the attribute.
	 */
	protected final static String PROPERTY_AVAILABILITYHOURS = "availabilityHours";

	protected final static String PROPERTY_CLASSIFICATION = "classification";

	protected final static String PROPERTY_DEPENDINGFEATURES = "dependingFeatures";

	protected final static String PROPERTY_EXTRACHARGETYPE = "extraChargeType";

	protected final static String PROPERTY_ISSALESITEM = "isSalesItem";

	protected final static String PROPERTY_NOSHOWGRACEPERIOD = "noShowGracePeriod";

	protected final static String PROPERTY_REQUIRESRESERVATION = "requiresReservation";

	protected final static String PROPERTY_SERVICEDURATION = "serviceDuration";

	protected final static String PROPERTY_SERVICELOCATIONS = "serviceLocations";

	protected final static String PROPERTY_SERVICEPROVIDERTYPE = "serviceProviderType";

	/**
	 * Changing this value makes previously Java-serialized instances fail to deserialize.
	 */
	private static final long serialVersionUID = 20200510193720867L;
	/**
	 * The three list fields are final, assigned a non-null list in every constructor, and have no
	 * setters, so callers change their contents through the getter's returned list.
	 */
	@NFON_READ
	private final DataList<TimeConstraints> m_availabilityHours;
	@NFON_READ
	private String m_classification;
	@NFON_READ
	private final DataList<String> m_dependingFeatures;
	@NFON_READ
	private ExtraChargeType m_extraChargeType;
	@NFON_READ
	private Boolean m_isSalesItem;
	@NFON_READ
	private Quantity<UnitOfTime> m_noShowGracePeriod;
	@NFON_READ
	private Boolean m_requiresReservation;
	@NFON_READ
	private Quantity<UnitOfTime> m_serviceDuration;
	@NFON_READ
	private final DataList<String> m_serviceLocations;
	@NFON_READ
	private ServiceProviderType m_serviceProviderType;


	/**
	 * Initializes a new instance of this class.
	 */
	public ServiceEDIFormat()
	{
		super();
		// Sets the extraChargeType default, NONE; every other scalar field starts as null.
		_setupPropertyDefaults();
		m_availabilityHours = new DataList<>();
		m_dependingFeatures = new DataList<>();
		m_serviceLocations = new DataList<>();
	}

	/**
	 * Initializes a new instance of this class.
	 */
	public ServiceEDIFormat(final ResourceClassType classification, final String resourceID)
	{
		// Unlike the other constructors, this one passes both the classification and the resource
		// ID to the superclass before applying the same defaults and empty lists.
		super(classification, resourceID);
		_setupPropertyDefaults();
		m_availabilityHours = new DataList<>();
		m_dependingFeatures = new DataList<>();
		m_serviceLocations = new DataList<>();
	}

	/**
	 * Initializes a new instance of this class.
	 */
	public ServiceEDIFormat(final ResourceClassType classification)
	{
		super(classification);
		_setupPropertyDefaults();
		m_availabilityHours = new DataList<>();
		m_dependingFeatures = new DataList<>();
		m_serviceLocations = new DataList<>();
	}

	/**
	 * Initializes a new instance of this class.
	 */
	public ServiceEDIFormat(final Map<String, Object> values)
	{
		super(values);

		// This check sees the map as the superclass constructor left it; when it is empty, the
		// result is the same as with the no-argument constructor.
		if (values.isEmpty())
		{
			_setupPropertyDefaults();
			m_availabilityHours = new DataList<>();
			m_dependingFeatures = new DataList<>();
			m_serviceLocations = new DataList<>();
		}
		else
		{
			Object value;

			// Each remove takes its entry out of the caller's map, so keys this class reads are
			// gone afterwards. The casts are unchecked: a value of the wrong type throws
			// ClassCastException here, or for the generic lists only when an element is later
			// used.
			value = values.remove(PROPERTY_AVAILABILITYHOURS);
			// A map without an availabilityHours entry, or with a null value for it, gets a new
			// empty list, so the field is never null.
			m_availabilityHours = value != null ? (DataList<TimeConstraints>)value : new DataList<>();
			value = values.remove(PROPERTY_CLASSIFICATION);
			if (value != null)
			{
				m_classification = (String)value;
			}
			value = values.remove(PROPERTY_DEPENDINGFEATURES);
			m_dependingFeatures = value != null ? (DataList<String>)value : new DataList<>();

			// A missing extraChargeType becomes NONE, the same default as _setupPropertyDefaults.
			// For example, an object whose value was set to null omits the key when serialized, so
			// it reads back as NONE rather than null.
			value = values.remove(PROPERTY_EXTRACHARGETYPE);
			if (value != null)
			{
				m_extraChargeType = (ExtraChargeType)value;
			}
			else
			{
				m_extraChargeType = ExtraChargeType.NONE;
			}
			// A missing isSalesItem, noShowGracePeriod, requiresReservation, serviceDuration or
			// serviceProviderType leaves that field null, the same as the other constructors.
			value = values.remove(PROPERTY_ISSALESITEM);
			if (value != null)
			{
				m_isSalesItem = (Boolean)value;
			}
			value = values.remove(PROPERTY_NOSHOWGRACEPERIOD);
			if (value != null)
			{
				m_noShowGracePeriod = (Quantity<UnitOfTime>)value;
			}
			value = values.remove(PROPERTY_REQUIRESRESERVATION);
			if (value != null)
			{
				m_requiresReservation = (Boolean)value;
			}
			value = values.remove(PROPERTY_SERVICEDURATION);
			if (value != null)
			{
				m_serviceDuration = (Quantity<UnitOfTime>)value;
			}
			value = values.remove(PROPERTY_SERVICELOCATIONS);
			m_serviceLocations = value != null ? (DataList<String>)value : new DataList<>();

			value = values.remove(PROPERTY_SERVICEPROVIDERTYPE);
			if (value != null)
			{
				m_serviceProviderType = (ServiceProviderType)value;
			}

		}
	}

	/**
	 * Initializes properties with their default values.
	 */
	private final void _setupPropertyDefaults()
	{
		// Only extraChargeType has a default; the constructors create the list fields separately
		// because final fields cannot be assigned in this method.
		m_extraChargeType = ExtraChargeType.NONE;
	}

	@Override
	public boolean strictEquals(final Object value)
	{
		// instanceof also accepts subclass instances. The comparison then covers only the fields
		// known to this class and its superclasses.
		return this == value || (value != null && value instanceof ServiceEDIFormat && attributesEquals((ServiceEDIFormat)value, true));
	}


	@Override
	public boolean looseEquals(final Object value)
	{
		return this == value || (value != null && value instanceof ServiceEDIFormat && attributesEquals((ServiceEDIFormat)value, false));
	}


	/**
	 * Fields are compared in declaration order and the method returns false at the first mismatch,
	 * so the superclass fields are checked only when all of this class's fields match. The strict
	 * flag is passed unchanged to every comparison.
	 */
	protected boolean attributesEquals(final ServiceEDIFormat obj, final boolean strict)
	{
		if (!CompareHelper.strictOrLooseEquals(m_availabilityHours, obj.m_availabilityHours, strict))
		{
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_classification, obj.m_classification, strict))
		{
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_dependingFeatures, obj.m_dependingFeatures, strict))
		{
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_extraChargeType, obj.m_extraChargeType, strict))
		{
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_isSalesItem, obj.m_isSalesItem, strict))
		{
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_noShowGracePeriod, obj.m_noShowGracePeriod, strict))
		{
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_requiresReservation, obj.m_requiresReservation, strict))
		{
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_serviceDuration, obj.m_serviceDuration, strict))
		{
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_serviceLocations, obj.m_serviceLocations, strict))
		{
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_serviceProviderType, obj.m_serviceProviderType, strict))
		{
			return false;
		}

		return super.attributesEquals(obj, strict);
	}


	/**
	 * Returns the value of the "availabilityHours" attribute.
	 */
	public DataList<TimeConstraints> getAvailabilityHours()
	{
		// Returns the field itself, not a copy, so adding to the returned list changes this object
		// and what serializeToNFON writes.
		return m_availabilityHours;
	}

	/**
	 * Sets the value of the "classification" attribute.
	 *
	 * @param value The new value
	 */
	public void setClassification(final String value)
	{
		m_classification = value;
	}

	/**
	 * Returns the value of the "classification" attribute.
	 */
	public String getClassification()
	{
		return m_classification;
	}

	/**
	 * Returns the value of the "dependingFeatures" attribute.
	 */
	public DataList<String> getDependingFeatures()
	{
		return m_dependingFeatures;
	}

	/**
	 * Sets the value of the "extraChargeType" attribute.
	 *
	 * @param value The new value
	 */
	public void setExtraChargeType(final ExtraChargeType value)
	{
		m_extraChargeType = value;
	}

	/**
	 * Returns the value of the "extraChargeType" attribute.
	 */
	public ExtraChargeType getExtraChargeType()
	{
		return m_extraChargeType;
	}

	/**
	 * Sets the value of the "isSalesItem" attribute.
	 *
	 * @param value The new value
	 */
	public void setIsSalesItem(final Boolean value)
	{
		m_isSalesItem = value;
	}

	/**
	 * Returns the value of the "isSalesItem" attribute.
	 */
	public Boolean getIsSalesItem()
	{
		return m_isSalesItem;
	}

	/**
	 * Sets the value of the "noShowGracePeriod" attribute.
	 *
	 * @param value The new value
	 */
	public void setNoShowGracePeriod(final Quantity<UnitOfTime> value)
	{
		m_noShowGracePeriod = value;
	}

	/**
	 * Returns the value of the "noShowGracePeriod" attribute.
	 */
	public Quantity<UnitOfTime> getNoShowGracePeriod()
	{
		return m_noShowGracePeriod;
	}

	/**
	 * Sets the value of the "requiresReservation" attribute.
	 *
	 * @param value The new value
	 */
	public void setRequiresReservation(final Boolean value)
	{
		m_requiresReservation = value;
	}

	/**
	 * Returns the value of the "requiresReservation" attribute.
	 */
	public Boolean getRequiresReservation()
	{
		return m_requiresReservation;
	}

	/**
	 * Sets the value of the "serviceDuration" attribute.
	 *
	 * @param value The new value
	 */
	public void setServiceDuration(final Quantity<UnitOfTime> value)
	{
		m_serviceDuration = value;
	}

	/**
	 * Returns the value of the "serviceDuration" attribute.
	 */
	public Quantity<UnitOfTime> getServiceDuration()
	{
		return m_serviceDuration;
	}

	/**
	 * Returns the value of the "serviceLocations" attribute.
	 */
	public DataList<String> getServiceLocations()
	{
		return m_serviceLocations;
	}

	/**
	 * Sets the value of the "serviceProviderType" attribute.
	 *
	 * @param value The new value
	 */
	public void setServiceProviderType(final ServiceProviderType value)
	{
		m_serviceProviderType = value;
	}

	/**
	 * Returns the value of the "serviceProviderType" attribute.
	 */
	public ServiceProviderType getServiceProviderType()
	{
		return m_serviceProviderType;
	}


	@Override
	protected void serializeToNFON(final NFONSerializerAPI out) throws IOException
	{
		// The three lists are always written, even when empty, while each scalar field is written
		// only when it is non-null.
		out.serializeValue(PROPERTY_AVAILABILITYHOURS, m_availabilityHours);
		// Each field is read once into a local, so the null check and the written value use the
		// same reference.
		final String classification = m_classification;
		if (classification != null)
		{
			out.serializeValue(PROPERTY_CLASSIFICATION, classification);
		}
		out.serializeValue(PROPERTY_DEPENDINGFEATURES, m_dependingFeatures);
		final ExtraChargeType extraChargeType = m_extraChargeType;
		// This is null only after setExtraChargeType(null), because every constructor assigns a
		// non-null value.
		if (extraChargeType != null)
		{
			out.serializeValue(PROPERTY_EXTRACHARGETYPE, extraChargeType);
		}
		final Boolean isSalesItem = m_isSalesItem;
		if (isSalesItem != null)
		{
			out.serializeValue(PROPERTY_ISSALESITEM, isSalesItem);
		}
		final Quantity<UnitOfTime> noShowGracePeriod = m_noShowGracePeriod;
		if (noShowGracePeriod != null)
		{
			out.serializeValue(PROPERTY_NOSHOWGRACEPERIOD, noShowGracePeriod);
		}
		final Boolean requiresReservation = m_requiresReservation;
		if (requiresReservation != null)
		{
			out.serializeValue(PROPERTY_REQUIRESRESERVATION, requiresReservation);
		}
		final Quantity<UnitOfTime> serviceDuration = m_serviceDuration;
		if (serviceDuration != null)
		{
			out.serializeValue(PROPERTY_SERVICEDURATION, serviceDuration);
		}
		out.serializeValue(PROPERTY_SERVICELOCATIONS, m_serviceLocations);
		final ServiceProviderType serviceProviderType = m_serviceProviderType;
		if (serviceProviderType != null)
		{
			out.serializeValue(PROPERTY_SERVICEPROVIDERTYPE, serviceProviderType);
		}

		// The superclass fields are written after this class's own, so the output order is
		// subclass first.
		super.serializeToNFON(out);
	}


	@Override
	public void toNFON(final NFONSerializerAPI out) throws IOException
	{
		// The "@type" tag comes before every property. serializeToNFON writes no tag, so a
		// subclass can override toNFON, write its own tag, and reuse serializeToNFON for the
		// fields.
		out.serializeValue("@type", "n4.datainterchangeformat.resources.ServiceEDIFormat");
		serializeToNFON(out);
	}
}
