package com.n4.framework.ui.templates.devices;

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
 * Display value for one device with fifteen optional properties. Only the two status levels have a
 * default, NONE; all string properties start null.
 */
public class DeviceTemplateValue extends TemplateValue implements SupportsNFON, Serializable
{
	
	//
	// Serialization ID
	//
	private static final long serialVersionUID = 20200615130725501L;

	//
	// Properties
	//
	@NFON_READ
	private String m_connectionType;
	@NFON_READ
	private String m_connectionTypeIcon;
	@NFON_READ
	private String m_identityIcon;
	@NFON_READ
	private String m_identityImageIdentifier;
	@NFON_READ
	private String m_manufacturer;
	@NFON_READ
	private String m_name;
	@NFON_READ
	private String m_posLocation;
	@NFON_READ
	private String m_primaryValue;
	@NFON_READ
	private StatusLevel m_primaryValueStatusLevel;
	@NFON_READ
	private String m_productName;
	@NFON_READ
	private String m_serialNumber;
	@NFON_READ
	private String m_serviceLocation;
	@NFON_READ
	private StatusLevel m_statusLevel;
	@NFON_READ
	private String m_statusText;
	@NFON_READ
	private String m_variantID;

	//
	// Property Keys
	//
	protected static final String PROPERTY_CONNECTIONTYPE = "connectionType";

	/**
	 * These strings are the NFON keys that serializeToNFON writes and the map constructor reads.
	 * Data written under an old key would not be picked up after a rename.
	 */
	protected static final String PROPERTY_CONNECTIONTYPEICON = "connectionTypeIcon";

	protected static final String PROPERTY_IDENTITYICON = "identityIcon";

	protected static final String PROPERTY_IDENTITYIMAGEIDENTIFIER = "identityImageIdentifier";

	protected static final String PROPERTY_MANUFACTURER = "manufacturer";

	protected static final String PROPERTY_NAME = "name";

	protected static final String PROPERTY_POSLOCATION = "posLocation";

	protected static final String PROPERTY_PRIMARYVALUE = "primaryValue";

	protected static final String PROPERTY_PRIMARYVALUESTATUSLEVEL = "primaryValueStatusLevel";

	protected static final String PROPERTY_PRODUCTNAME = "productName";

	protected static final String PROPERTY_SERIALNUMBER = "serialNumber";

	protected static final String PROPERTY_SERVICELOCATION = "serviceLocation";

	protected static final String PROPERTY_STATUSLEVEL = "statusLevel";

	protected static final String PROPERTY_STATUSTEXT = "statusText";

	protected static final String PROPERTY_VARIANTID = "variantID";

	//
	// Default Values Setup Method
	//
	private final void _setupPropertyDefaults()
	{
		// Both status levels default to NONE. The map constructor runs this only for an empty map,
		// so it repeats the same fallback per key.
		m_primaryValueStatusLevel = StatusLevel.NONE;
		m_statusLevel = StatusLevel.NONE;
	}

	//
	// Constructors
	//
	public DeviceTemplateValue()
	{
		super();
		this._setupPropertyDefaults();
	}

	/**
	 * The only argument constructor, and it sets variantID alone; all other properties come from
	 * setters or the map constructor. A null variantID leaves the field null.
	 */
	public DeviceTemplateValue(String variantID)
	{
		super();
		this._setupPropertyDefaults();

		if (variantID != null)
			m_variantID = checkProperty(PROPERTY_VARIANTID, this.m_variantID, variantID);
	}

	/**
	 * Each of the fifteen fields is copied by reference after the parent copy. A property added to
	 * the class must also be added here, or clones will lose it.
	 */
	protected DeviceTemplateValue(DeviceTemplateValue obj, int cloneMode)
	{
		super(obj, cloneMode);

		//
		// Properties of the DeviceTemplateValue class (Owner)
		//
		this.m_connectionType = obj.m_connectionType;
		this.m_connectionTypeIcon = obj.m_connectionTypeIcon;
		this.m_identityIcon = obj.m_identityIcon;
		this.m_identityImageIdentifier = obj.m_identityImageIdentifier;
		this.m_manufacturer = obj.m_manufacturer;
		this.m_name = obj.m_name;
		this.m_posLocation = obj.m_posLocation;
		this.m_primaryValue = obj.m_primaryValue;
		this.m_primaryValueStatusLevel = obj.m_primaryValueStatusLevel;
		this.m_productName = obj.m_productName;
		this.m_serialNumber = obj.m_serialNumber;
		this.m_serviceLocation = obj.m_serviceLocation;
		this.m_statusLevel = obj.m_statusLevel;
		this.m_statusText = obj.m_statusText;
		this.m_variantID = obj.m_variantID;
	}

	/**
	 * Reads each owner key and removes it from the caller's map, so the map loses up to fifteen
	 * entries. A value of the wrong type fails its cast with ClassCastException.
	 */
	@SuppressWarnings("unchecked")
	public DeviceTemplateValue(Map<String, Object> properties)
	{
		super(properties);

		// Set up Default Values for DeviceTemplateValue class (Owner)
		if (properties.isEmpty())
		{
			// Needed because the early return skips the per-key reads that would otherwise set
			// both status levels.
			this._setupPropertyDefaults();
			return;
		}

		//
		// Properties of the DeviceTemplateValue class (Owner)
		//
		Object connectionType = properties.remove(PROPERTY_CONNECTIONTYPE);
		if (connectionType != null)
			m_connectionType = (String) connectionType;
		Object connectionTypeIcon = properties.remove(PROPERTY_CONNECTIONTYPEICON);
		if (connectionTypeIcon != null)
			m_connectionTypeIcon = (String) connectionTypeIcon;
		Object identityIcon = properties.remove(PROPERTY_IDENTITYICON);
		if (identityIcon != null)
			m_identityIcon = (String) identityIcon;
		Object identityImageIdentifier = properties.remove(PROPERTY_IDENTITYIMAGEIDENTIFIER);
		if (identityImageIdentifier != null)
			m_identityImageIdentifier = (String) identityImageIdentifier;
		Object manufacturer = properties.remove(PROPERTY_MANUFACTURER);
		if (manufacturer != null)
			m_manufacturer = (String) manufacturer;
		Object name = properties.remove(PROPERTY_NAME);
		if (name != null)
			m_name = (String) name;
		Object posLocation = properties.remove(PROPERTY_POSLOCATION);
		if (posLocation != null)
			m_posLocation = (String) posLocation;
		Object primaryValue = properties.remove(PROPERTY_PRIMARYVALUE);
		if (primaryValue != null)
			m_primaryValue = (String) primaryValue;
		// Defaults have not run on this path, so a missing or null primaryValueStatusLevel falls
		// back to NONE here. Missing string properties stay null.
		Object primaryValueStatusLevel = properties.remove(PROPERTY_PRIMARYVALUESTATUSLEVEL);
		if (primaryValueStatusLevel != null)
			m_primaryValueStatusLevel = (StatusLevel) primaryValueStatusLevel;
		else
			m_primaryValueStatusLevel = StatusLevel.NONE;
		Object productName = properties.remove(PROPERTY_PRODUCTNAME);
		if (productName != null)
			m_productName = (String) productName;
		Object serialNumber = properties.remove(PROPERTY_SERIALNUMBER);
		if (serialNumber != null)
			m_serialNumber = (String) serialNumber;
		Object serviceLocation = properties.remove(PROPERTY_SERVICELOCATION);
		if (serviceLocation != null)
			m_serviceLocation = (String) serviceLocation;
		// Same fallback as primaryValueStatusLevel: an absent or null entry becomes NONE, never
		// null.
		Object statusLevel = properties.remove(PROPERTY_STATUSLEVEL);
		if (statusLevel != null)
			m_statusLevel = (StatusLevel) statusLevel;
		else
			m_statusLevel = StatusLevel.NONE;
		Object statusText = properties.remove(PROPERTY_STATUSTEXT);
		if (statusText != null)
			m_statusText = (String) statusText;
		Object variantID = properties.remove(PROPERTY_VARIANTID);
		if (variantID != null)
			m_variantID = (String) variantID;
	}

	//
	// Property connectionType Setter Method
	//
	public void setConnectionType(String value)
	{
		// Every setter in this class calls CompareHelper with true as the third argument and
		// assigns only when it reports a difference.
		if (!CompareHelper.strictOrLooseEquals(this.m_connectionType, value, true))
		{// Only update if new value differs from old one.
			this.m_connectionType = value;
		}
	}

	//
	// Property connectionType Getter Method
	//
	public String getConnectionType()
	{
		return m_connectionType;
	}

	//
	// Property connectionTypeIcon Setter Method
	//
	public void setConnectionTypeIcon(String value)
	{
		if (!CompareHelper.strictOrLooseEquals(this.m_connectionTypeIcon, value, true))
		{// Only update if new value differs from old one.
			this.m_connectionTypeIcon = value;
		}
	}

	//
	// Property connectionTypeIcon Getter Method
	//
	public String getConnectionTypeIcon()
	{
		return m_connectionTypeIcon;
	}

	//
	// Property identityIcon Setter Method
	//
	public void setIdentityIcon(String value)
	{
		if (!CompareHelper.strictOrLooseEquals(this.m_identityIcon, value, true))
		{// Only update if new value differs from old one.
			this.m_identityIcon = value;
		}
	}

	//
	// Property identityIcon Getter Method
	//
	public String getIdentityIcon()
	{
		return m_identityIcon;
	}

	//
	// Property identityImageIdentifier Setter Method
	//
	public void setIdentityImageIdentifier(String value)
	{
		if (!CompareHelper.strictOrLooseEquals(this.m_identityImageIdentifier, value, true))
		{// Only update if new value differs from old one.
			this.m_identityImageIdentifier = value;
		}
	}

	//
	// Property identityImageIdentifier Getter Method
	//
	public String getIdentityImageIdentifier()
	{
		return m_identityImageIdentifier;
	}

	//
	// Property manufacturer Setter Method
	//
	public void setManufacturer(String value)
	{
		if (!CompareHelper.strictOrLooseEquals(this.m_manufacturer, value, true))
		{// Only update if new value differs from old one.
			this.m_manufacturer = value;
		}
	}

	//
	// Property manufacturer Getter Method
	//
	public String getManufacturer()
	{
		return m_manufacturer;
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
	// Property posLocation Setter Method
	//
	public void setPosLocation(String value)
	{
		if (!CompareHelper.strictOrLooseEquals(this.m_posLocation, value, true))
		{// Only update if new value differs from old one.
			this.m_posLocation = value;
		}
	}

	//
	// Property posLocation Getter Method
	//
	public String getPosLocation()
	{
		return m_posLocation;
	}

	//
	// Property primaryValue Setter Method
	//
	public void setPrimaryValue(String value)
	{
		if (!CompareHelper.strictOrLooseEquals(this.m_primaryValue, value, true))
		{// Only update if new value differs from old one.
			this.m_primaryValue = value;
		}
	}

	//
	// Property primaryValue Getter Method
	//
	public String getPrimaryValue()
	{
		return m_primaryValue;
	}

	//
	// Property primaryValueStatusLevel Setter Method
	//
	public void setPrimaryValueStatusLevel(StatusLevel value)
	{
		// Null is accepted here, unlike in the map constructor, which turns a null entry into
		// NONE. A null level is then left out of NFON output.
		if (!CompareHelper.strictOrLooseEquals(this.m_primaryValueStatusLevel, value, true))
		{// Only update if new value differs from old one.
			this.m_primaryValueStatusLevel = value;
		}
	}

	//
	// Property primaryValueStatusLevel Getter Method
	//
	public StatusLevel getPrimaryValueStatusLevel()
	{
		return m_primaryValueStatusLevel;
	}

	//
	// Property productName Setter Method
	//
	public void setProductName(String value)
	{
		if (!CompareHelper.strictOrLooseEquals(this.m_productName, value, true))
		{// Only update if new value differs from old one.
			this.m_productName = value;
		}
	}

	//
	// Property productName Getter Method
	//
	public String getProductName()
	{
		return m_productName;
	}

	//
	// Property serialNumber Setter Method
	//
	public void setSerialNumber(String value)
	{
		if (!CompareHelper.strictOrLooseEquals(this.m_serialNumber, value, true))
		{// Only update if new value differs from old one.
			this.m_serialNumber = value;
		}
	}

	//
	// Property serialNumber Getter Method
	//
	public String getSerialNumber()
	{
		return m_serialNumber;
	}

	//
	// Property serviceLocation Setter Method
	//
	public void setServiceLocation(String value)
	{
		if (!CompareHelper.strictOrLooseEquals(this.m_serviceLocation, value, true))
		{// Only update if new value differs from old one.
			this.m_serviceLocation = value;
		}
	}

	//
	// Property serviceLocation Getter Method
	//
	public String getServiceLocation()
	{
		return m_serviceLocation;
	}

	//
	// Property statusLevel Setter Method
	//
	public void setStatusLevel(StatusLevel value)
	{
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
	// Property variantID Setter Method
	//
	public void setVariantID(String value)
	{
		if (!CompareHelper.strictOrLooseEquals(this.m_variantID, value, true))
		{// Only update if new value differs from old one.
			this.m_variantID = value;
		}
	}

	//
	// Property variantID Getter Method
	//
	public String getVariantID()
	{
		return m_variantID;
	}

	//
	// Factory Method for Cloning
	//
	@Override
	protected N4Object _createClone(int cloneMode)
	{
		return new DeviceTemplateValue(this, cloneMode);
	}

	//
	// Serialization Method to NFON format
	//
	@Override
	protected void serializeToNFON(NFONSerializerAPI serializer) throws IOException
	{
		//
		// Serialize the properties of DeviceTemplateValue class (Owner)
		//
		String connectionTypeValue = m_connectionType;
		// Each property is written only when non-null. A null field produces no key at all rather
		// than a null value.
		if (connectionTypeValue != null)
		{
			serializer.serializeValue(PROPERTY_CONNECTIONTYPE, connectionTypeValue);
		}
		String connectionTypeIconValue = m_connectionTypeIcon;
		if (connectionTypeIconValue != null)
		{
			serializer.serializeValue(PROPERTY_CONNECTIONTYPEICON, connectionTypeIconValue);
		}
		String identityIconValue = m_identityIcon;
		if (identityIconValue != null)
		{
			serializer.serializeValue(PROPERTY_IDENTITYICON, identityIconValue);
		}
		String identityImageIdentifierValue = m_identityImageIdentifier;
		if (identityImageIdentifierValue != null)
		{
			serializer.serializeValue(PROPERTY_IDENTITYIMAGEIDENTIFIER, identityImageIdentifierValue);
		}
		String manufacturerValue = m_manufacturer;
		if (manufacturerValue != null)
		{
			serializer.serializeValue(PROPERTY_MANUFACTURER, manufacturerValue);
		}
		String nameValue = m_name;
		if (nameValue != null)
		{
			serializer.serializeValue(PROPERTY_NAME, nameValue);
		}
		String posLocationValue = m_posLocation;
		if (posLocationValue != null)
		{
			serializer.serializeValue(PROPERTY_POSLOCATION, posLocationValue);
		}
		String primaryValueValue = m_primaryValue;
		if (primaryValueValue != null)
		{
			serializer.serializeValue(PROPERTY_PRIMARYVALUE, primaryValueValue);
		}
		// A null status level is omitted like the strings, and the map constructor reads the
		// missing key as NONE, not null.
		StatusLevel primaryValueStatusLevelValue = m_primaryValueStatusLevel;
		if (primaryValueStatusLevelValue != null)
		{
			serializer.serializeValue(PROPERTY_PRIMARYVALUESTATUSLEVEL, primaryValueStatusLevelValue);
		}
		String productNameValue = m_productName;
		if (productNameValue != null)
		{
			serializer.serializeValue(PROPERTY_PRODUCTNAME, productNameValue);
		}
		String serialNumberValue = m_serialNumber;
		if (serialNumberValue != null)
		{
			serializer.serializeValue(PROPERTY_SERIALNUMBER, serialNumberValue);
		}
		String serviceLocationValue = m_serviceLocation;
		if (serviceLocationValue != null)
		{
			serializer.serializeValue(PROPERTY_SERVICELOCATION, serviceLocationValue);
		}
		StatusLevel statusLevelValue = m_statusLevel;
		if (statusLevelValue != null)
		{
			serializer.serializeValue(PROPERTY_STATUSLEVEL, statusLevelValue);
		}
		String statusTextValue = m_statusText;
		if (statusTextValue != null)
		{
			serializer.serializeValue(PROPERTY_STATUSTEXT, statusTextValue);
		}
		String variantIDValue = m_variantID;
		if (variantIDValue != null)
		{
			serializer.serializeValue(PROPERTY_VARIANTID, variantIDValue);
		}
		//
		// Serialize the properties of the parent class
		//
		super.serializeToNFON(serializer);
	}

	@Override
	public void toNFON(NFONSerializerAPI serializer) throws IOException
	{
		// The type tag comes first, then the fifteen owner properties in declaration order, then
		// the parent's properties.
		serializer.serializeValue("@type", "n4.ui.templates.devices.DeviceTemplateValue");
		serializeToNFON(serializer);
	}

}
