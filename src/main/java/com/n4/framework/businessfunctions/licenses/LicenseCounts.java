/*
 * Holds five optional Long license counts (device, enterprise, organization, sales channel and
 * staff member) as a SimpleDataObject. Instances come from the empty constructor, the five-value
 * constructor, a property map or cloning, and each setter calls checkImmutable before handing the
 * new value to checkAndSetChangedValue. Equality compares the five fields in a fixed order through
 * CompareHelper and then defers to the superclass. NFON output writes the type tag, then every
 * non-null count, then the superclass content, so a null count is simply absent from the output.
 */
package com.n4.framework.businessfunctions.licenses;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

/**
 * Object that contains license counts.
 *
 */
public class LicenseCounts extends SimpleDataObject implements SupportsNFON
{
	private static final long serialVersionUID = 20200722105233182L;
	/**
	 * Each key is used by the map constructor, the setters and serializeToNFON, so renaming one
	 * changes the map key that is read and the NFON property that is written.
	 */
	protected static final String PROPERTY_DEVICELICENSES = "deviceLicenses";
	protected static final String PROPERTY_ENTERPRISELICENSES = "enterpriseLicenses";
	protected static final String PROPERTY_ORGANIZATIONLICENSES = "organizationLicenses";
	protected static final String PROPERTY_SALESCHANNELLICENSES = "salesChannelLicenses";
	protected static final String PROPERTY_STAFFMEMBERLICENSES = "staffMemberLicenses";
	@NFON_READ
	private Long m_deviceLicenses;
	@NFON_READ
	private Long m_enterpriseLicenses;
	@NFON_READ
	private Long m_organizationLicenses;
	@NFON_READ
	private Long m_salesChannelLicenses;
	@NFON_READ
	private Long m_staffMemberLicenses;

	/**
	 * Default constructor
	 */
	public LicenseCounts()
	{
	}

	/**
	 * Creating constructor
	 */
	public LicenseCounts(Long deviceLicenses /* deviceLicenses */, Long enterpriseLicenses /* enterpriseLicenses */, Long organizationLicenses /* organizationLicenses */,
			Long salesChannelLicenses /* salesChannelLicenses */, Long staffMemberLicenses /* staffMemberLicenses */)
	{
		/** create constructor code */
		if (deviceLicenses != null)
		{ // Simple(Long)
			// The fields have no initializer, so the old value passed here is always null; a null
			// argument skips the assignment and leaves that count null.
			m_deviceLicenses = checkProperty(PROPERTY_DEVICELICENSES, m_deviceLicenses /* this */, deviceLicenses);
		}
		if (enterpriseLicenses != null)
		{ // Simple(Long)
			m_enterpriseLicenses = checkProperty(PROPERTY_ENTERPRISELICENSES, m_enterpriseLicenses /* this */, enterpriseLicenses);
		}
		if (organizationLicenses != null)
		{ // Simple(Long)
			m_organizationLicenses = checkProperty(PROPERTY_ORGANIZATIONLICENSES, m_organizationLicenses /* this */, organizationLicenses);
		}
		if (salesChannelLicenses != null)
		{ // Simple(Long)
			m_salesChannelLicenses = checkProperty(PROPERTY_SALESCHANNELLICENSES, m_salesChannelLicenses /* this */, salesChannelLicenses);
		}
		if (staffMemberLicenses != null)
		{ // Simple(Long)
			m_staffMemberLicenses = checkProperty(PROPERTY_STAFFMEMBERLICENSES, m_staffMemberLicenses /* this */, staffMemberLicenses);
		}
	}

	/**
	 * Constructor for cloning
	 */
	protected LicenseCounts(LicenseCounts source /* licenseCounts */, int cloneMode)
	{
		// The superclass copies its own state first, before the five counts are assigned.
		super(source /* superClass */, cloneMode);
		// Long is immutable, so source and clone can share the same reference whatever the clone
		// mode.
		m_deviceLicenses = source.m_deviceLicenses; // Simple(Long)
		m_enterpriseLicenses = source.m_enterpriseLicenses; // Simple(Long)
		m_organizationLicenses = source.m_organizationLicenses; // Simple(Long)
		m_salesChannelLicenses = source.m_salesChannelLicenses; // Simple(Long)
		m_staffMemberLicenses = source.m_staffMemberLicenses; // Simple(Long)
	}

	/**
	 * Create copy
	 */
	@Override // com.n4.framework.model.N4Object
	protected N4Object _createClone(int cloneMode)
	{
		// This returns a LicenseCounts, so a subclass must override it to get clones of its own
		// type.
		return new LicenseCounts(this, cloneMode);
	}

	/**
	 * Constructor for creating
	 */
	public LicenseCounts(Map<String, Object> properties /* properties */)
	{
		// The superclass constructor receives the map before any keys are removed below, so it
		// sees every entry.
		super(properties /* superProperties */);
		/** optimized code for creating a new object */
		if (properties.isEmpty())
		{
			// An empty map yields an object with all five counts null.
			return;
		}
		/** code for reading an existing object */
		Object value_deviceLicenses = properties.remove(PROPERTY_DEVICELICENSES);
		// Keys are removed from the caller's map as they are read, so the caller's map is changed.
		// For example, {deviceLicenses=5} sets the device count to 5, leaves the other four null
		// and empties the map. A value that is not a Long throws ClassCastException at the cast.
		if (value_deviceLicenses != null)
		{ // Simple(Long)
			m_deviceLicenses = checkProperty(PROPERTY_DEVICELICENSES, null /* this */, (Long) value_deviceLicenses);
		}
		Object value_enterpriseLicenses = properties.remove(PROPERTY_ENTERPRISELICENSES);
		if (value_enterpriseLicenses != null)
		{ // Simple(Long)
			m_enterpriseLicenses = checkProperty(PROPERTY_ENTERPRISELICENSES, null /* this */, (Long) value_enterpriseLicenses);
		}
		Object value_organizationLicenses = properties.remove(PROPERTY_ORGANIZATIONLICENSES);
		if (value_organizationLicenses != null)
		{ // Simple(Long)
			m_organizationLicenses = checkProperty(PROPERTY_ORGANIZATIONLICENSES, null /* this */, (Long) value_organizationLicenses);
		}
		Object value_salesChannelLicenses = properties.remove(PROPERTY_SALESCHANNELLICENSES);
		if (value_salesChannelLicenses != null)
		{ // Simple(Long)
			m_salesChannelLicenses = checkProperty(PROPERTY_SALESCHANNELLICENSES, null /* this */, (Long) value_salesChannelLicenses);
		}
		Object value_staffMemberLicenses = properties.remove(PROPERTY_STAFFMEMBERLICENSES);
		if (value_staffMemberLicenses != null)
		{ // Simple(Long)
			m_staffMemberLicenses = checkProperty(PROPERTY_STAFFMEMBERLICENSES, null /* this */, (Long) value_staffMemberLicenses);
		}
	}

	/**
	 * Strict equality of two LicenseCounts
	 *
	 * @param other comparison object
	 * @return true, if equal
	 */
	@Override // com.n4.framework.model.N4Object
	public boolean strictEquals(Object other)
	{
		if (this == other)
		{
			return true;
		}
		// check, if other is a compatible object
		if (other != null && other instanceof LicenseCounts)
		{
			// instanceof also accepts subclasses, but only the LicenseCounts fields and the
			// superclass attributes are compared.
			return attributesEquals((LicenseCounts) other, true /* strict */);
		}
		return false;
	}

	/**
	 * Loose equality of two LicenseCounts
	 *
	 * @param other comparison object
	 * @return true, if equal
	 */
	@Override // com.n4.framework.model.N4Object
	public boolean looseEquals(Object other)
	{
		if (this == other)
		{
			return true;
		}
		// check, if other is a compatible object
		if (other != null && other instanceof LicenseCounts)
		{
			// Same path as strictEquals, differing only in the strict flag given to CompareHelper.
			return attributesEquals((LicenseCounts) other, false /* strict */);
		}
		return false;
	}

	/**
	 * Strict or loose equality of two LicenseCounts
	 *
	 * @param other comparison object
	 * @param strict whether to do strict comparison
	 * @return true, if equal
	 */
	protected boolean attributesEquals(LicenseCounts other /* licenseCounts */, boolean strict)
	{
		// Checks stop at the first differing count, so the superclass comparison runs only when
		// all five counts match.
		if (!CompareHelper.strictOrLooseEquals(m_deviceLicenses, other.m_deviceLicenses/* deviceLicenses */, strict))
		{
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_enterpriseLicenses, other.m_enterpriseLicenses/* enterpriseLicenses */, strict))
		{
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_organizationLicenses, other.m_organizationLicenses/* organizationLicenses */, strict))
		{
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_salesChannelLicenses, other.m_salesChannelLicenses/* salesChannelLicenses */, strict))
		{
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_staffMemberLicenses, other.m_staffMemberLicenses/* staffMemberLicenses */, strict))
		{
			return false;
		}
		return super.attributesEquals(other /* superOther */, strict);
	}

	public void setDeviceLicenses(Long deviceLicenses)
	{
		// The immutability check runs first, so the change check and the assignment are not
		// reached if it rejects the call.
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_DEVICELICENSES, m_deviceLicenses /* oldValue */, deviceLicenses /* newValue */, newValue -> {
			// The field is written only through this callback passed to checkAndSetChangedValue.
			m_deviceLicenses = newValue;
		});
	}

	public Long getDeviceLicenses()
	{
		return m_deviceLicenses;
	}

	public void setEnterpriseLicenses(Long enterpriseLicenses)
	{
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_ENTERPRISELICENSES, m_enterpriseLicenses /* oldValue */, enterpriseLicenses /* newValue */, newValue -> {
			m_enterpriseLicenses = newValue;
		});
	}

	public Long getEnterpriseLicenses()
	{
		return m_enterpriseLicenses;
	}

	public void setOrganizationLicenses(Long organizationLicenses)
	{
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_ORGANIZATIONLICENSES, m_organizationLicenses /* oldValue */, organizationLicenses /* newValue */, newValue -> {
			m_organizationLicenses = newValue;
		});
	}

	public Long getOrganizationLicenses()
	{
		return m_organizationLicenses;
	}

	public void setSalesChannelLicenses(Long salesChannelLicenses)
	{
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_SALESCHANNELLICENSES, m_salesChannelLicenses /* oldValue */, salesChannelLicenses /* newValue */, newValue -> {
			m_salesChannelLicenses = newValue;
		});
	}

	public Long getSalesChannelLicenses()
	{
		return m_salesChannelLicenses;
	}

	public void setStaffMemberLicenses(Long staffMemberLicenses)
	{
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_STAFFMEMBERLICENSES, m_staffMemberLicenses /* oldValue */, staffMemberLicenses /* newValue */, newValue -> {
			m_staffMemberLicenses = newValue;
		});
	}

	public Long getStaffMemberLicenses()
	{
		return m_staffMemberLicenses;
	}

	/**
	 * Method for serializing the content to NFON. Should be overridden only in sub classes.
	 */
	@Override
	protected void serializeToNFON(NFONSerializerAPI serializer /* serializer */) throws IOException
	{
		// Null counts are skipped, which fits the map constructor leaving absent keys null. For
		// example, device 5 and organization 2 with the rest null emit only deviceLicenses and
		// organizationLicenses.
		if (m_deviceLicenses != null)
		{
			serializer.serializeValue(PROPERTY_DEVICELICENSES, m_deviceLicenses);
		}
		if (m_enterpriseLicenses != null)
		{
			serializer.serializeValue(PROPERTY_ENTERPRISELICENSES, m_enterpriseLicenses);
		}
		if (m_organizationLicenses != null)
		{
			serializer.serializeValue(PROPERTY_ORGANIZATIONLICENSES, m_organizationLicenses);
		}
		if (m_salesChannelLicenses != null)
		{
			serializer.serializeValue(PROPERTY_SALESCHANNELLICENSES, m_salesChannelLicenses);
		}
		if (m_staffMemberLicenses != null)
		{
			serializer.serializeValue(PROPERTY_STAFFMEMBERLICENSES, m_staffMemberLicenses);
		}
		// Superclass content is written after this class's five counts.
		super.serializeToNFON(serializer /* superSerializer */);
	}

	@Override // SupportsNFON
	public void toNFON(NFONSerializerAPI serializer /* serializer */) throws IOException
	{
		// The type tag is written before any property, and the class name in it is a fixed string.
		serializer.serializeValue("@type", "n4.businessfunctions.licenses.LicenseCounts");
		serializeToNFON(serializer /* superSerializer */);
	}
}
