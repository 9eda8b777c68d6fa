/*
 * Models a persisted device record and turns changes to it into named server commands. The record
 * holds a name, a type, identifiers, location references, onboarded applications and services.
 * Objects are built empty, from a name and type, from a property map, or by depth-limited cloning,
 * and every path leaves the two content sets non-null and fills the device type from the platform
 * default when nothing else supplies it. Setters pass through the base class's immutability check
 * and change tracking, while command factories pack their arguments into parameter maps for the
 * command executor. The static query helpers address the current organization's devices_device2
 * collection, and the property-name constants are the shared keys that tie map loading, equality,
 * NFON output and the command mappings together.
 */
package com.n4.framework.metacompany.devices;

import com.n4.framework.N4Environment;
import com.n4.framework.NFON_READ;
import com.n4.framework.async.Promise;
import com.n4.framework.graph.applications.EnforeApplication;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.DataSet;
import com.n4.framework.metacompany.common.Deletable;
import com.n4.framework.metacompany.common.HasMCLocations;
import com.n4.framework.metacompany.contacts.OrganizationContact;
import com.n4.framework.metacompany.contacts.OrganizationLocation;
import com.n4.framework.metacompany.resources.ServiceLocationAndArea;
import com.n4.framework.metacompany.settings.HasOrgIDOSettings;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.DisplayObject;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.command.BatchableQueueableCommand;
import com.n4.framework.model.command.Command;
import com.n4.framework.model.command.CommandError;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.command.CommandResult;
import com.n4.framework.model.command.PrimaryBatchQueueCommand;
import com.n4.framework.model.command.PrimarySecondaryQueueCommand;
import com.n4.framework.model.command.SecondaryBatchQueueCommand;
import com.n4.framework.model.commands.mapping.Mapping;
import com.n4.framework.model.commands.mapping.MappingCommandDefinition;
import com.n4.framework.model.commands.mapping.MappingCommandEntry;
import com.n4.framework.model.commands.mapping.MappingCommandHint;
import com.n4.framework.model.commands.mapping.MappingCommandParameterEntry;
import com.n4.framework.model.commands.mapping.MappingCommandParameterType;
import com.n4.framework.model.commands.mapping.MappingCommandType;
import com.n4.framework.model.commands.mapping.MappingEntry;
import com.n4.framework.model.common.SpaceType;
import com.n4.framework.model.common.auth.AuthPermissionGroup;
import com.n4.framework.model.common.commands.SetOperation;
import com.n4.framework.model.common.uri.N4URI;
import com.n4.framework.model.content.ContentDataSet;
import com.n4.framework.model.internal.ApplyCommandParameter;
import com.n4.framework.model.internal.StaticCommandReceiver;
import com.n4.framework.model.persistence.PersistenceOperation;
import com.n4.framework.organization.devices.DeviceService;
import com.n4.framework.organization.devices.OnboardedApplicationInfo;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.JSONTransformator;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class Device2 extends PersistableDataObject implements Deletable, HasOrgIDOSettings, HasMCLocations, SupportsNFON {
	/**
	 * Each constant is the key for one field in the properties map, in checkProperty and
	 * checkAndSetChangedValue calls, in NFON output and in the mapping entries. Renaming one
	 * changes all of these at once, so data written under the old key would no longer be removed
	 * and read by the map constructor.
	 */
	protected static final String PROPERTY_ACTIVEAPPLICATION = "activeApplication";
	protected static final String PROPERTY_DEACTIVATED = "deactivated";
	protected static final String PROPERTY_DESCRIPTION = "description";
	protected static final String PROPERTY_DEVICEIDENTIFIER = "deviceIdentifier";
	protected static final String PROPERTY_DEVICETYPE = "deviceType";
	protected static final String PROPERTY_HARDWAREID = "hardwareID";
	protected static final String PROPERTY_LOCATION = "location";
	protected static final String PROPERTY_MACADDRESS = "macAddress";
	protected static final String PROPERTY_NAME = "name";
	protected static final String PROPERTY_ONBOARDEDAPPLICATIONS = "onboardedApplications";
	protected static final String PROPERTY_PRODUCT = "product";
	protected static final String PROPERTY_SERVICELOCATION = "serviceLocation";
	protected static final String PROPERTY_SERVICES = "services";
	protected static final String PROPERTY_UUID = "uuid";
	protected static final String PROPERTY_VENDOR = "vendor";

	/**
	 * Java serialization compares this value when reading a stream; a changed value makes streams
	 * written with the previous one fail with InvalidClassException.
	 */
	private static final long serialVersionUID = 20200512094923958L;
	/**
	 * Per-property defaults for this class, filled once in the static block below; only the device
	 * type has an entry, set to GENERIC.
	 */
	private static final Map<String, Object> s_platformDefaultValues;
	/**
	 * Command identifiers in Type#method form that getCreateCommand passes as the allowed
	 * secondaries of the create command; the list includes the create command itself.
	 */
	protected final static String[] s_allowedSecondaryCommands_create = {
		"n4.metacompany.devices.SetCashAccountCommand#setCashAccount",
		"n4.metacompany.devices.SetDeviceAccountCommand#setDeviceAccount",
		"n4.metacompany.devices.ActivateCashRegisterCommand#activate",
		"n4.metacompany.devices.CreateDeviceCommand#create"
	};
	/**
	 * Allowed secondaries for the UUID command. The same array is handed to getSetUUIDCommand and
	 * to the deviceIdentifier.uuid mapping entry, so both always agree. SetSerialNumberCommand and
	 * UpdateLocalConnectionCommand, listed here, are the two commands this class builds as
	 * secondary batch commands.
	 */
	protected final static String[] s_allowedSecondaryCommands_setUUID = {
		"n4.metacompany.devices.CreateDeviceCommand#create",
		"n4.metacompany.devices.UpdateLocalConnectionCommand#updateLocalConnection",
		"n4.metacompany.devices.SetSerialNumberCommand#setSerialNumber",
		"n4.metacompany.common.commands.DeleteCommand#delete",
		"n4.metacompany.common.commands.RestoreCommand#restore"
	};
	static {
		// Static initialization completes before any constructor of this class runs, so the map is
		// populated before any instance exists.
		s_platformDefaultValues = new HashMap<String, Object>();
		// Adding a default here does not apply it by itself: a field receives it only where code
		// calls _getPlatformDefaultAndUpdateState with its key, as _setupPropertyDefaults and the
		// map constructor's fallback do for the type.
		s_platformDefaultValues.put(PROPERTY_DEVICETYPE, DeviceType.GENERIC);
	}
	/**
	 * Called first in the plain constructors and in the empty-map branch, so a new device starts
	 * with the platform default type rather than null. It writes only the device type, so it does
	 * not depend on the content sets existing yet.
	 */
	private final void _setupPropertyDefaults() {
		m_deviceType = (DeviceType)_getPlatformDefaultAndUpdateState(PROPERTY_DEVICETYPE);
	}
	
	@NFON_READ
	private PDORef<EnforeApplication> m_activeApplication;
	@NFON_READ
	private Boolean m_deactivated;
	@NFON_READ
	private String m_description;
	/**
	 * Nested object: unlike the plain-valued fields, it is cloned in the copy constructor and
	 * registered in observingChanged.
	 */
	@NFON_READ
	private Device2Identifier m_deviceIdentifier;
	@NFON_READ
	private DeviceType m_deviceType;
	@NFON_READ
	private String m_hardwareID;
	@NFON_READ
	private IDORef<OrganizationContact, OrganizationLocation> m_location;
	@NFON_READ
	private String m_macAddress;
	@NFON_READ
	private String m_name;
	/**
	 * Final, so every constructor branch must assign it. getOnboardedApplications returns this
	 * same instance and there is no setter, so contents change through the set itself or through
	 * the update command.
	 */
	@NFON_READ
	private final ContentDataSet<OnboardedApplicationInfo> m_onboardedApplications;
	@NFON_READ
	private String m_product;
	@NFON_READ
	private ServiceLocationAndArea m_serviceLocation;
	/**
	 * Final and handled exactly like the onboarded applications: assigned in every constructor,
	 * returned directly by getServices, and written to NFON even when empty.
	 */
	@NFON_READ
	private final ContentDataSet<DeviceService> m_services;
	@NFON_READ
	private String m_uuid;
	@NFON_READ
	private String m_vendor;
	
	/**
	 * Builds an empty device: base construction, then the default type, then two empty content
	 * sets, each constructed with this device passed in.
	 */
	public Device2() {
		super();
		_setupPropertyDefaults();
		m_onboardedApplications = new ContentDataSet<OnboardedApplicationInfo>(this);
		m_services = new ContentDataSet<DeviceService>(this);
	}
	
	/**
	 * Null arguments leave the field at its default: the type stays the platform default and the
	 * name stays null. For a non-null type, checkProperty receives the default as the old value,
	 * so it sees the default being replaced.
	 */
	public Device2(final DeviceType deviceType, final String name) {
		super();
		_setupPropertyDefaults();
		m_onboardedApplications = new ContentDataSet<OnboardedApplicationInfo>(this);
		m_services = new ContentDataSet<DeviceService>(this);
		if (deviceType != null)
			m_deviceType = checkProperty(PROPERTY_DEVICETYPE, m_deviceType, deviceType);
		if (name != null)
			m_name = checkProperty(PROPERTY_NAME, m_name, name);
	}

	/**
	 * Same as the no-argument form plus an optional name; a null name leaves the field null.
	 */
	public Device2(final String name) {
		super();
		_setupPropertyDefaults();
		m_onboardedApplications = new ContentDataSet<OnboardedApplicationInfo>(this);
		m_services = new ContentDataSet<DeviceService>(this);
		if (name != null)
			m_name = checkProperty(PROPERTY_NAME, m_name, name);
	}
	
	/**
	 * Copy used by _createClone. Plain values and the two reference fields are copied as
	 * references. The four nested objects go through N4Object.cloneCopy with the same copyDepth
	 * and then through checkProperty with a null old value, just as freshly read data would.
	 */
	protected Device2(final Device2 copy, final int copyDepth) {
		super(copy, copyDepth);
		m_activeApplication = copy.m_activeApplication;
		m_deactivated = copy.m_deactivated;
		m_description = copy.m_description;
		m_deviceIdentifier = checkProperty(PROPERTY_DEVICEIDENTIFIER, null, N4Object.cloneCopy(copy.m_deviceIdentifier, copyDepth));
		m_deviceType = copy.m_deviceType;
		m_hardwareID = copy.m_hardwareID;
		m_location = copy.m_location;
		m_macAddress = copy.m_macAddress;
		m_name = copy.m_name;
		m_onboardedApplications = checkProperty(PROPERTY_ONBOARDEDAPPLICATIONS, null, N4Object.cloneCopy(copy.m_onboardedApplications, copyDepth));
		m_product = copy.m_product;
		m_serviceLocation = checkProperty(PROPERTY_SERVICELOCATION, null, N4Object.cloneCopy(copy.m_serviceLocation, copyDepth));
		m_services = checkProperty(PROPERTY_SERVICES, null, N4Object.cloneCopy(copy.m_services, copyDepth));
		m_uuid = copy.m_uuid;
		m_vendor = copy.m_vendor;
	}

	/**
	 * Routes base-class cloning to the copy constructor so that all device fields are carried
	 * over.
	 */
	@Override
	protected N4Object _createClone(int copyDepth) {
		return new Device2(this, copyDepth);
	}
	
	/**
	 * Reads fields out of a property map and removes each known key as it goes. The caller's map
	 * is therefore modified and, after return, holds only keys this class did not consume. A null
	 * map fails with NullPointerException at isEmpty.
	 */
	public Device2(final Map<String, Object> properties) {
		super(properties);
		// Checked after super(properties), so the base class saw every entry before any were
		// removed below. An empty map follows the same path as the no-argument constructor.
		if (properties.isEmpty()) {
			_setupPropertyDefaults();
			m_onboardedApplications = new ContentDataSet<OnboardedApplicationInfo>(this);
			m_services = new ContentDataSet<DeviceService>(this);
		}
		else {
			// Each value is cast to its field's type. A value of the wrong runtime class throws
			// ClassCastException, while generic type arguments are not checked by the cast. Absent
			// or null entries leave the field null.
			Object activeApplication = properties.remove(PROPERTY_ACTIVEAPPLICATION);
			if (activeApplication != null)
				m_activeApplication = checkProperty(PROPERTY_ACTIVEAPPLICATION, null, (PDORef<EnforeApplication>)activeApplication);

			Object deactivated = properties.remove(PROPERTY_DEACTIVATED);
			if (deactivated != null)
				m_deactivated = checkProperty(PROPERTY_DEACTIVATED, null, (Boolean)deactivated);

			Object description = properties.remove(PROPERTY_DESCRIPTION);
			if (description != null)
				m_description = checkProperty(PROPERTY_DESCRIPTION, null, (String)description);

			Object deviceIdentifier = properties.remove(PROPERTY_DEVICEIDENTIFIER);
			if (deviceIdentifier != null)
				m_deviceIdentifier = checkProperty(PROPERTY_DEVICEIDENTIFIER, null, (Device2Identifier)deviceIdentifier);

			// Unlike the other scalar fields, a missing device type falls back to the platform
			// default, so a map without a type gets the same type as a freshly constructed device.
			Object deviceType = properties.remove(PROPERTY_DEVICETYPE);
			if (deviceType != null)
				m_deviceType = checkProperty(PROPERTY_DEVICETYPE, null, (DeviceType)deviceType);
			else
				m_deviceType = (DeviceType)_getPlatformDefaultAndUpdateState(PROPERTY_DEVICETYPE);

			Object hardwareID = properties.remove(PROPERTY_HARDWAREID);
			if (hardwareID != null)
				m_hardwareID = checkProperty(PROPERTY_HARDWAREID, null, (String)hardwareID);

			Object location = properties.remove(PROPERTY_LOCATION);
			if (location != null)
				m_location = checkProperty(PROPERTY_LOCATION, null, (IDORef<OrganizationContact, OrganizationLocation>)location);

			Object macAddress = properties.remove(PROPERTY_MACADDRESS);
			if (macAddress != null)
				m_macAddress = checkProperty(PROPERTY_MACADDRESS, null, (String)macAddress);

			Object name = properties.remove(PROPERTY_NAME);
			if (name != null)
				m_name = checkProperty(PROPERTY_NAME, null, (String)name);

			// The content sets are final and always serialized, so a map without them gets a new
			// empty set. When the set is present, the checked value is cast to ContentDataSet, and
			// a DataSet of any other implementation class throws ClassCastException.
			Object onboardedApplications = properties.remove(PROPERTY_ONBOARDEDAPPLICATIONS);
			if (onboardedApplications != null)
				m_onboardedApplications = (ContentDataSet<OnboardedApplicationInfo>)checkProperty(PROPERTY_ONBOARDEDAPPLICATIONS, null, (DataSet<OnboardedApplicationInfo>)onboardedApplications);
			else
				m_onboardedApplications = new ContentDataSet<OnboardedApplicationInfo>(this);
			
			Object product = properties.remove(PROPERTY_PRODUCT);
			if (product != null)
				m_product = checkProperty(PROPERTY_PRODUCT, null, (String)product);

			Object serviceLocation = properties.remove(PROPERTY_SERVICELOCATION);
			if (serviceLocation != null)
				m_serviceLocation = checkProperty(PROPERTY_SERVICELOCATION, null, (ServiceLocationAndArea)serviceLocation);

			Object services = properties.remove(PROPERTY_SERVICES);
			if (services != null)
				m_services = (ContentDataSet<DeviceService>)checkProperty(PROPERTY_SERVICES, null, (DataSet<DeviceService>)services);
			else
				m_services = new ContentDataSet<DeviceService>(this);
			
			Object uuid = properties.remove(PROPERTY_UUID);
			if (uuid != null)
				m_uuid = checkProperty(PROPERTY_UUID, null, (String)uuid);
			
			Object vendor = properties.remove(PROPERTY_VENDOR);
			if (vendor != null)
				m_vendor = checkProperty(PROPERTY_VENDOR, null, (String)vendor);
		}
	}

	/**
	 * Returns true for the same instance and false for null or any non-Device2 object; subclasses
	 * pass the instanceof test. Otherwise it compares every field in strict mode, then the
	 * base-class attributes.
	 */
	@Override
	public boolean strictEquals(Object other) {
		if (this == other)
			return true;
		if (other == null)
			return false;
		if (!(other instanceof Device2))
			return false;
		
		return attributesEquals((Device2)other, true);
	}
	
	/**
	 * Compares fields in declaration order and returns false at the first difference, so later
	 * fields and the base class are compared only when all earlier ones match. The strict flag
	 * goes to CompareHelper for each field and on to the base class. A field added to this class
	 * needs a line here, or it takes no part in equality.
	 */
	protected boolean attributesEquals(Device2 other, boolean strict) {
		if (!CompareHelper.strictOrLooseEquals(m_activeApplication, other.m_activeApplication, strict))
			return false;
		if (!CompareHelper.strictOrLooseEquals(m_deactivated, other.m_deactivated, strict))
			return false;
		if (!CompareHelper.strictOrLooseEquals(m_description, other.m_description, strict))
			return false;
		if (!CompareHelper.strictOrLooseEquals(m_deviceIdentifier, other.m_deviceIdentifier, strict))
			return false;
		if (!CompareHelper.strictOrLooseEquals(m_deviceType, other.m_deviceType, strict))
			return false;
		if (!CompareHelper.strictOrLooseEquals(m_hardwareID, other.m_hardwareID, strict))
			return false;
		if (!CompareHelper.strictOrLooseEquals(m_location, other.m_location, strict))
			return false;
		if (!CompareHelper.strictOrLooseEquals(m_macAddress, other.m_macAddress, strict))
			return false;
		if (!CompareHelper.strictOrLooseEquals(m_name, other.m_name, strict))
			return false;
		if (!CompareHelper.strictOrLooseEquals(m_onboardedApplications, other.m_onboardedApplications, strict))
			return false;
		if (!CompareHelper.strictOrLooseEquals(m_product, other.m_product, strict))
			return false;
		if (!CompareHelper.strictOrLooseEquals(m_serviceLocation, other.m_serviceLocation, strict))
			return false;
		if (!CompareHelper.strictOrLooseEquals(m_services, other.m_services, strict))
			return false;
		if (!CompareHelper.strictOrLooseEquals(m_uuid, other.m_uuid, strict))
			return false;
		if (!CompareHelper.strictOrLooseEquals(m_vendor, other.m_vendor, strict))
			return false;

		return super.attributesEquals(other, strict);
	}

	/**
	 * Every setter calls checkImmutable before anything else, so an immutable instance fails
	 * before any state is touched. The field itself is written only inside the lambda handed to
	 * checkAndSetChangedValue, together with the property key and the old value.
	 */
	public void setActiveApplication(final PDORef<EnforeApplication> activeApplication) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_ACTIVEAPPLICATION, m_activeApplication, activeApplication, val -> { m_activeApplication = val; });
	}

	public PDORef<EnforeApplication> getActiveApplication() {
		return m_activeApplication;
	}

	public void setDeactivated(final Boolean deactivated) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_DEACTIVATED, m_deactivated, deactivated, val -> { m_deactivated = val; });
	}

	public Boolean getDeactivated() {
		return m_deactivated;
	}

	public void setDescription(final String description) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_DESCRIPTION, m_description, description, val -> { m_description = val; });
	}

	public String getDescription() {
		return m_description;
	}

	public void setDeviceIdentifier(final Device2Identifier deviceIdentifier) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_DEVICEIDENTIFIER, m_deviceIdentifier, deviceIdentifier, val -> { m_deviceIdentifier = val; });
	}

	public Device2Identifier getDeviceIdentifier() {
		return m_deviceIdentifier;
	}

	public void setDeviceType(final DeviceType deviceType) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_DEVICETYPE, m_deviceType, deviceType, val -> { m_deviceType = val; });
	}

	public DeviceType getDeviceType() {
		return m_deviceType;
	}

	public void setHardwareID(final String hardwareID) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_HARDWAREID, m_hardwareID, hardwareID, val -> { m_hardwareID = val; });
	}

	public String getHardwareID() {
		return m_hardwareID;
	}

	public void setLocation(final IDORef<OrganizationContact, OrganizationLocation> location) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_LOCATION, m_location, location, val -> { m_location = val; });
	}

	public IDORef<OrganizationContact, OrganizationLocation> getLocation() {
		return m_location;
	}

	public void setMacAddress(final String macAddress) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_MACADDRESS, m_macAddress, macAddress, val -> { m_macAddress = val; });
	}

	public String getMacAddress() {
		return m_macAddress;
	}

	public void setName(final String name) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_NAME, m_name, name, val -> { m_name = val; });
	}

	public String getName() {
		return m_name;
	}

	/**
	 * Returns the field itself, not a copy, so changes made through the result act directly on
	 * this device.
	 */
	public DataSet<OnboardedApplicationInfo> getOnboardedApplications() {
		return m_onboardedApplications;
	}

	public void setProduct(final String product) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_PRODUCT, m_product, product, val -> { m_product = val; });
	}

	public String getProduct() {
		return m_product;
	}

	public void setServiceLocation(final ServiceLocationAndArea serviceLocation) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_SERVICELOCATION, m_serviceLocation, serviceLocation, val -> { m_serviceLocation = val; });
	}

	public ServiceLocationAndArea getServiceLocation() {
		return m_serviceLocation;
	}

	/**
	 * Returns the live services set held in the final field; no copy is made here.
	 */
	public DataSet<DeviceService> getServices() {
		return m_services;
	}
	
	public void setUuid(final String uuid) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_UUID, m_uuid, uuid, val -> { m_uuid = val; });
	}

	public String getUuid() {
		return m_uuid;
	}

	public void setVendor(final String vendor) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_VENDOR, m_vendor, vendor, val -> { m_vendor = val; });
	}

	public String getVendor() {
		return m_vendor;
	}

	/**
	 * Forwards the observation state to the four nested objects, the same four that are cloned in
	 * the copy constructor, each under its property key, and then lets the base class handle its
	 * own. A new nested field belongs in this list as well.
	 */
	@Override
	protected void observingChanged(boolean observing) {
		checkForObserving(observing, PROPERTY_DEVICEIDENTIFIER, m_deviceIdentifier);
		checkForObserving(observing, PROPERTY_ONBOARDEDAPPLICATIONS, m_onboardedApplications);
		checkForObserving(observing, PROPERTY_SERVICELOCATION, m_serviceLocation);
		checkForObserving(observing, PROPERTY_SERVICES, m_services);

		super.observingChanged(observing);
	}

	/**
	 * Builds the display info through a JSON transform registered under this class's name plus a
	 * suffix. The result is cast, so a transform that returns another type throws
	 * ClassCastException.
	 */
	@Override
	protected DisplayInfo _createDisplayInfo() {
		return (DisplayInfo)JSONTransformator.transformWithName("com.n4.framework.metacompany.devices.Device2##DisplayInfo", this, true, null);
	}
	
	/**
	 * Uses the same mechanism with the DisplayObject transform name and the same cast.
	 */
	@Override
	public DisplayObject _createDisplayObject() {
		return (DisplayObject)JSONTransformator.transformWithName("com.n4.framework.metacompany.devices.Device2##DisplayObject", this, true, null);
	}

	/**
	 * Builds the create command with an empty parameter map, the CREATE persistence operation and
	 * the create allowed-secondary list. It attaches no apply parameters, unlike most factories
	 * below.
	 */
	public PrimarySecondaryQueueCommand<Device2, Void> getCreateCommand() {
		Map<String, Object> cmdParameters = new HashMap<String, Object>();

		return new PrimarySecondaryQueueCommand<Device2, Void>(
				this,
				"n4.metacompany.devices.CreateDeviceCommand",
				PersistenceOperation.CREATE,
				"create",
				false,
				cmdParameters,
				new AuthPermissionGroup[] { AuthPermissionGroup.N4_TOKEN_SCOPE },
				s_allowedSecondaryCommands_create);
	}
	
	/**
	 * The parameter map uses the literal key name, which equals PROPERTY_NAME and the PATH
	 * parameter of the name mapping entry.
	 */
	public BatchableQueueableCommand<Void, Void> getRenameCommand(final String name) {
		Map<String, Object> cmdParameters = new HashMap<String, Object>();
		cmdParameters.put("name", name);

		BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(
				this,
				"n4.metacompany.devices.RenameDeviceCommand",
				PersistenceOperation.OTHER,
				"rename",
				false,
				cmdParameters,
				new AuthPermissionGroup[] { AuthPermissionGroup.N4_TOKEN_SCOPE });

		// Two apply parameters are attached: the first carries the given name directly, and the
		// second is built with withDynamicValue from the path THIS.name under the key name.
		command.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, name), ApplyCommandParameter.withDynamicValue(256, "THIS.name", "name") });
		return command;
	}
	
	/**
	 * Mirrors the rename command: the type is stored under PROPERTY_DEVICETYPE and attached both
	 * directly and as a dynamic value read from THIS.deviceType.
	 */
	public BatchableQueueableCommand<Void, Void> getSetDeviceTypeCommand(final DeviceType deviceType) {
		Map<String, Object> cmdParameters = new HashMap<String, Object>();
		cmdParameters.put(PROPERTY_DEVICETYPE, deviceType);

		BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(
				this,
				"n4.metacompany.devices.SetDeviceTypeCommand",
				PersistenceOperation.OTHER,
				"setDeviceType",
				false,
				cmdParameters,
				new AuthPermissionGroup[] { AuthPermissionGroup.N4_TOKEN_SCOPE });

		command.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, deviceType), ApplyCommandParameter.withDynamicValue(256, "THIS.deviceType", "deviceType") });
		return command;
	}
	
	/**
	 * The operations list is stored under the services key, matching the PATH parameter of the
	 * services SET mapping. A null list is still stored, because HashMap accepts null values.
	 */
	public BatchableQueueableCommand<Void, Void> getUpdateServicesCommand(final DataList<SetOperation<DeviceService>> operations) {
		Map<String, Object> cmdParameters = new HashMap<String, Object>();
		cmdParameters.put(PROPERTY_SERVICES, operations);

		BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(
				this,
				"n4.metacompany.devices.UpdateServicesCommand",
				PersistenceOperation.OTHER,
				"updateServices",
				true,
				cmdParameters,
				new AuthPermissionGroup[] { AuthPermissionGroup.N4_TOKEN_SCOPE });

		command.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, operations) });
		return command;
	}
	
	/**
	 * Built as a primary batch command carrying the setUUID allowed-secondary list. The
	 * serial-number and local-connection commands built further down as secondary commands appear
	 * in that list.
	 */
	public PrimaryBatchQueueCommand<Void, Void> getSetUUIDCommand(final String uuid) {
		Map<String, Object> cmdParameters = new HashMap<String, Object>();
		cmdParameters.put(PROPERTY_UUID, uuid);

		PrimaryBatchQueueCommand<Void, Void> command = new PrimaryBatchQueueCommand<Void, Void>(
				this,
				"n4.metacompany.devices.SetUUIDCommand",
				PersistenceOperation.OTHER,
				"setUUID",
				true,
				cmdParameters,
				new AuthPermissionGroup[] { AuthPermissionGroup.N4_TOKEN_SCOPE },
				s_allowedSecondaryCommands_setUUID);

		// Only the UUID is attached as an apply parameter; the allowed list is the shared static
		// array, not something chosen per call.
		command.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, uuid) });
		return command;
	}
	
	/**
	 * Secondary batch command whose identifier appears in s_allowedSecondaryCommands_setUUID. The
	 * serialNumber key matches the deviceIdentifier.serialNumber mapping entry.
	 */
	public SecondaryBatchQueueCommand<Void, Void> getSetSerialNumberCommand(final String serialNumber) {
		Map<String, Object> cmdParameters = new HashMap<String, Object>();
		cmdParameters.put("serialNumber", serialNumber);

		SecondaryBatchQueueCommand<Void, Void> command = new SecondaryBatchQueueCommand<Void, Void>(
				this,
				"n4.metacompany.devices.SetSerialNumberCommand",
				PersistenceOperation.OTHER,
				"setSerialNumber",
				true,
				cmdParameters,
				new AuthPermissionGroup[] { AuthPermissionGroup.N4_TOKEN_SCOPE });

		command.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, serialNumber) });
		return command;
	}
	
	/**
	 * This factory and the MAC address, host name and product identifier factories around it use
	 * the constructor overload without an AuthPermissionGroup array. Each one passes its single
	 * string both in the parameter map and as its only apply parameter.
	 */
	public BatchableQueueableCommand<Void, Void> getAddVendorIdentifierCommand(final String vendorIdentifier) {
		Map<String, Object> cmdParameters = new HashMap<String, Object>();
		cmdParameters.put("vendorIdentifier", vendorIdentifier);

		BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(
				this,
				"n4.metacompany.devices.AddVendorIdentifierCommand",
				PersistenceOperation.OTHER,
				"addVendorIdentifier",
				false,
				cmdParameters);

		command.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, vendorIdentifier) });
		return command;
	}
	
	public BatchableQueueableCommand<Void, Void> getAddProductIdentifierCommand(final String productIdentifier) {
		Map<String, Object> cmdParameters = new HashMap<String, Object>();
		cmdParameters.put("productIdentifier", productIdentifier);

		BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(
				this,
				"n4.metacompany.devices.AddProductIdentifierCommand",
				PersistenceOperation.OTHER,
				"addProductIdentifier",
				false,
				cmdParameters);

		command.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, productIdentifier) });
		return command;
	}
	
	public BatchableQueueableCommand<Void, Void> getAddMACAddressCommand(final String macAddress) {
		Map<String, Object> cmdParameters = new HashMap<String, Object>();
		cmdParameters.put("macAddress", macAddress);

		BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(
				this,
				"n4.metacompany.devices.AddMACAddressCommand",
				PersistenceOperation.OTHER,
				"addMACAddress",
				false,
				cmdParameters);

		command.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, macAddress) });
		return command;
	}
	
	/**
	 * Uses the same macAddress parameter key as the add command.
	 */
	public BatchableQueueableCommand<Void, Void> getRemoveMacAddressCommand(final String macAddress) {
		Map<String, Object> cmdParameters = new HashMap<String, Object>();
		cmdParameters.put("macAddress", macAddress);

		BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(
				this,
				"n4.metacompany.devices.RemoveMACAddressCommand",
				PersistenceOperation.OTHER,
				"removeMACAddress",
				false,
				cmdParameters);

		command.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, macAddress) });
		return command;
	}
	
	public BatchableQueueableCommand<Void, Void> getAddHostNameCommand(final String hostName) {
		Map<String, Object> cmdParameters = new HashMap<String, Object>();
		cmdParameters.put("hostName", hostName);

		BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(
				this,
				"n4.metacompany.devices.AddHostNameCommand",
				PersistenceOperation.OTHER,
				"addHostname",
				false,
				cmdParameters);

		command.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, hostName) });
		return command;
	}
	
	public BatchableQueueableCommand<Void, Void> getRemoveHostNameCommand(final String hostName) {
		Map<String, Object> cmdParameters = new HashMap<String, Object>();
		cmdParameters.put("hostName", hostName);

		BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(
				this,
				"n4.metacompany.devices.RemoveHostName",
				PersistenceOperation.OTHER,
				"removeHostName",
				false,
				cmdParameters);

		command.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, hostName) });
		return command;
	}
	
	/**
	 * Secondary batch command with no apply parameters. The localConnection key matches the PATH
	 * parameter of the deviceIdentifier.localConnection mapping, and the command is listed as an
	 * allowed secondary of the UUID command.
	 */
	public SecondaryBatchQueueCommand<Void, Void> getUpdateLocalConnectionCommand(final LocalConnection localConnection) {
		Map<String, Object> cmdParameters = new HashMap<String, Object>();
		cmdParameters.put("localConnection", localConnection);
		
		return new SecondaryBatchQueueCommand<Void, Void>(
				this,
				"n4.metacompany.devices.UpdateLocalConnectionCommand",
				PersistenceOperation.OTHER,
				"updateLocalConnection",
				true,
				cmdParameters,
				new AuthPermissionGroup[] { AuthPermissionGroup.N4_TOKEN_SCOPE });
	}
	
	/**
	 * The location and service-location commands attach no apply parameters. Each stores its
	 * argument under the property key that its mapping entry also uses as the PATH parameter.
	 */
	public BatchableQueueableCommand<Void, Void> getSetLocationCommand(final IDORef<OrganizationContact, OrganizationLocation> location) {
		Map<String, Object> cmdParameters = new HashMap<String, Object>();
		cmdParameters.put(PROPERTY_LOCATION, location);
		
		return new BatchableQueueableCommand<Void, Void>(
				this,
				"n4.metacompany.devices.SetLocationCommand",
				PersistenceOperation.OTHER,
				"setLocation",
				true,
				cmdParameters,
				new AuthPermissionGroup[] { AuthPermissionGroup.N4_TOKEN_SCOPE });
	}
	
	public BatchableQueueableCommand<Void, Void> getSetServiceLocationCommand(final ServiceLocationAndArea serviceLocationAndArea) {
		Map<String, Object> cmdParameters = new HashMap<String, Object>();
		cmdParameters.put(PROPERTY_SERVICELOCATION, serviceLocationAndArea);
		
		return new BatchableQueueableCommand<Void, Void>(
				this,
				"n4.metacompany.devices.SetServiceLocationCommand",
				PersistenceOperation.OTHER,
				"setServiceLocation",
				true,
				cmdParameters,
				new AuthPermissionGroup[] { AuthPermissionGroup.N4_TOKEN_SCOPE });
	}
	
	/**
	 * The boxed Boolean may be null. It is stored under enable in the map and is also the single
	 * apply parameter.
	 */
	public BatchableQueueableCommand<Void, Void> getEnableDeviceCommand(final Boolean enable) {
		Map<String, Object> cmdParameters = new HashMap<String, Object>();
		cmdParameters.put("enable", enable);

		BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(
				this,
				"n4.metacompany.devices.EnableDeviceCommand",
				PersistenceOperation.OTHER,
				"enableDevice",
				true,
				cmdParameters,
				new AuthPermissionGroup[] { AuthPermissionGroup.N4_TOKEN_SCOPE });

		command.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, enable) });
		return command;
	}
	
	public BatchableQueueableCommand<Void, Void> getSetDescriptionCommand(final String description) {
		Map<String, Object> cmdParameters = new HashMap<String, Object>();
		cmdParameters.put(PROPERTY_DESCRIPTION, description);

		BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(
				this,
				"n4.metacompany.devices.SetDescriptionCommand",
				PersistenceOperation.OTHER,
				"setDescription",
				true,
				cmdParameters,
				new AuthPermissionGroup[] { AuthPermissionGroup.N4_TOKEN_SCOPE });

		command.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, description) });
		return command;
	}
	
	/**
	 * The map key is application rather than the property name activeApplication, matching the
	 * PATH parameter in the activeApplication mapping entry.
	 */
	public BatchableQueueableCommand<Void, Void> getSetActiveApplicationCommand(final PDORef<EnforeApplication> activeApplication) {
		Map<String, Object> cmdParameters = new HashMap<String, Object>();
		cmdParameters.put("application", activeApplication);

		BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(
				this,
				"n4.metacompany.devices.SetActiveApplicationCommand",
				PersistenceOperation.OTHER,
				"setActiveApplication",
				true,
				cmdParameters,
				new AuthPermissionGroup[] { AuthPermissionGroup.N4_TOKEN_SCOPE });

		command.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, activeApplication) });
		return command;
	}
	
	/**
	 * Operations are stored under the key operations, which is the PATH parameter of the
	 * onboardedApplications SET mapping.
	 */
	public BatchableQueueableCommand<Void, Void> getUpdateOnboardedApplicationsCommand(final DataList<SetOperation<OnboardedApplicationInfo>> operations) {
		Map<String, Object> cmdParameters = new HashMap<String, Object>();
		cmdParameters.put("operations", operations);

		BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(
				this,
				"n4.metacompany.devices.UpdateOnboardedApplicationsCommand",
				PersistenceOperation.OTHER,
				"updateOnboardedApplications",
				true,
				cmdParameters,
				new AuthPermissionGroup[] { AuthPermissionGroup.N4_TOKEN_SCOPE });

		command.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, operations) });
		return command;
	}
	
	public static Command<DataList<Device2>, DataList<Device2>> getGetMatchingDevicesCommand(final Device2Identifier deviceIdentifier, final Boolean deactivated, final Boolean active, final String hardwareID) {
		Map<String, Object> cmdParameters = new HashMap<String, Object>();
		cmdParameters.put(PROPERTY_DEVICEIDENTIFIER, deviceIdentifier);
		cmdParameters.put(PROPERTY_DEACTIVATED, deactivated);
		cmdParameters.put("active", active);
		cmdParameters.put(PROPERTY_HARDWAREID, hardwareID);

		Command<DataList<Device2>, DataList<Device2>> command = new Command<DataList<Device2>, DataList<Device2>>(
				new StaticCommandReceiver(),
				"n4.metacompany.devices.GetMatchingDevicesCommand",
				PersistenceOperation.OTHER,
				"getMatchingDevices",
				false,
				cmdParameters,
				"n4://organization:" + N4Environment.getCurrentOrganizationContext() + "/devices_device2");

		// Only the identifier is attached as an apply parameter; the other three filters travel in
		// the parameter map.
		command.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, deviceIdentifier) });
		return command;
	}
	
	/**
	 * Builds the four-filter query and hands it to CommandExecutor in one step. By its type, the
	 * returned promise carries a CommandResult holding a device list, or a CommandError.
	 */
	public static Promise<CommandResult<DataList<Device2>, DataList<Device2>>, CommandError> getMatchingDevices(final Device2Identifier deviceIdentifier, final Boolean deactivated, final Boolean active, final String hardwareID) {
		return CommandExecutor.executeCommand(getGetMatchingDevicesCommand(deviceIdentifier, deactivated, active, hardwareID));
	}

	/**
	 * Single-filter form: only the device identifier goes into the map, with the same command
	 * identifier and target URI as the four-argument version.
	 */
	public static Command<DataList<Device2>, DataList<Device2>> getGetMatchingDevicesCommand(final Device2Identifier deviceIdentifier) {
		Map<String, Object> cmdParameters = new HashMap<String, Object>();
		cmdParameters.put(PROPERTY_DEVICEIDENTIFIER, deviceIdentifier);

		Command<DataList<Device2>, DataList<Device2>> command = new Command<DataList<Device2>, DataList<Device2>>(
				new StaticCommandReceiver(),
				"n4.metacompany.devices.GetMatchingDevicesCommand",
				PersistenceOperation.OTHER,
				"getMatchingDevices",
				false,
				cmdParameters,
				"n4://organization:" + N4Environment.getCurrentOrganizationContext() + "/devices_device2");

		command.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, deviceIdentifier) });
		return command;
	}
	
	public static Promise<CommandResult<DataList<Device2>, DataList<Device2>>, CommandError> getMatchingDevices(final Device2Identifier deviceIdentifier) {
		return CommandExecutor.executeCommand(getGetMatchingDevicesCommand(deviceIdentifier));
	}

	/**
	 * The host device reference is stored under hostDevice and is also the only apply parameter.
	 * The target is the current organization's device collection.
	 */
	public static Command<DataList<Device2>, Void> getGetLocallyConnectedDevicesCommand(final PDORef<Device2> hostDevice) {
		Map<String, Object> cmdParameters = new HashMap<String, Object>();
		cmdParameters.put("hostDevice", hostDevice);
		
		Command<DataList<Device2>, Void> command = new Command<DataList<Device2>, Void>(
				new StaticCommandReceiver(),
				"n4.metacompany.devices.GetLocallyConnectedDevices",
				PersistenceOperation.OTHER,
				"getLocallyConnectedDevices",
				false,
				cmdParameters,
				"n4://organization:" + N4Environment.getCurrentOrganizationContext() + "/devices_device2");
		
		command.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, hostDevice) });
		return command;
	}
	
	public static Promise<CommandResult<DataList<Device2>, Void>, CommandError> getLocallyConnectedDevices(final PDORef<Device2> hostDevice) {
		return CommandExecutor.executeCommand(getGetLocallyConnectedDevicesCommand(hostDevice));
	}
	
	/**
	 * Looks up one device by UUID in the current organization's device collection; the result type
	 * is a single Device2 rather than a list.
	 */
	public static Command<Device2, Void> getGetByUUIDCommand(final String uuid) {
		Map<String, Object> cmdParameters = new HashMap<String, Object>();
		cmdParameters.put(PROPERTY_UUID, uuid);
		
		Command<Device2, Void> command = new Command<Device2, Void>(
				new StaticCommandReceiver(),
				"n4.metacompany.devices.GetByUUIDCommand",
				PersistenceOperation.OTHER,
				"getByUUID",
				false,
				cmdParameters,
				"n4://organization:" + N4Environment.getCurrentOrganizationContext() + "/devices_device2");
		
		command.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, uuid) });
		return command;
	}
	
	public static Promise<CommandResult<Device2, Void>, CommandError> getByUUID(final String uuid) {
		return CommandExecutor.executeCommand(getGetByUUIDCommand(uuid));
	}
	
	/**
	 * Both reference getters call _getDOReference with Device2DORef.class. The typed variant below
	 * only casts that same result to Device2DORef.
	 */
	@Override
	public PDORef<Device2> getDOReference(boolean copyDisplayInfo) {
		return _getDOReference(Device2DORef.class, copyDisplayInfo);
	}

	public Device2DORef getDevice2DOReference(boolean copyDisplayInfo) {
		return (Device2DORef)_getDOReference(Device2DORef.class, copyDisplayInfo);
	}

	/**
	 * Builds the URI from the organization space, this object's space organization, the short type
	 * name devices_device2 and its ID. It therefore points into the collection that getN4URI names
	 * for the current context.
	 */
	@Override
	public N4URI getTargetURI() {
		return new N4URI(SpaceType.ORGANIZATION, getSpaceOrg(), getTypeShortName(), getID());
	}

	/**
	 * Reads the organization context on every call instead of caching it, so the string always
	 * follows the current context.
	 */
	public static String getN4URI() {
		return "n4://organization:" + N4Environment.getCurrentOrganizationContext() + "/devices_device2";
	}

	/**
	 * Loads through the base-class helper, using the collection URI of the organization context
	 * current at call time.
	 */
	public static Promise<Device2, ?> loadByID(String id) {
		return PersistableDataObject._loadByID(getN4URI(), id);
	}

	/**
	 * Scalar and reference fields are written only when non-null, so absent values are left out
	 * rather than written as null. The keys are the constants the map constructor removes, so
	 * output can be read back field by field. Base-class fields are written last.
	 */
	@Override
	protected void serializeToNFON(SupportsNFON.NFONSerializerAPI api) throws IOException {
		if (m_activeApplication != null)
			api.serializeValue(PROPERTY_ACTIVEAPPLICATION, m_activeApplication);
		if (m_deactivated != null)
			api.serializeValue(PROPERTY_DEACTIVATED, m_deactivated);
		if (m_description != null)
			api.serializeValue(PROPERTY_DESCRIPTION, m_description);
		if (m_deviceIdentifier != null)
			api.serializeValue(PROPERTY_DEVICEIDENTIFIER, m_deviceIdentifier);
		if (m_deviceType != null)
			api.serializeValue(PROPERTY_DEVICETYPE, m_deviceType);
		if (m_hardwareID != null)
			api.serializeValue(PROPERTY_HARDWAREID, m_hardwareID);
		if (m_location != null)
			api.serializeValue(PROPERTY_LOCATION, m_location);
		if (m_macAddress != null)
			api.serializeValue(PROPERTY_MACADDRESS, m_macAddress);
		if (m_name != null)
			api.serializeValue(PROPERTY_NAME, m_name);
		// No null check is needed: this final set is assigned in every constructor path, so it is
		// written even when empty.
		api.serializeValue(PROPERTY_ONBOARDEDAPPLICATIONS, m_onboardedApplications);
		if (m_product != null)
			api.serializeValue(PROPERTY_PRODUCT, m_product);
		if (m_serviceLocation != null)
			api.serializeValue(PROPERTY_SERVICELOCATION, m_serviceLocation);
		api.serializeValue(PROPERTY_SERVICES, m_services);
		if (m_uuid != null)
			api.serializeValue(PROPERTY_UUID, m_uuid);
		if (m_vendor != null)
			api.serializeValue(PROPERTY_VENDOR, m_vendor);

		super.serializeToNFON(api);
	}

	@Override
	public void toNFON(SupportsNFON.NFONSerializerAPI api) throws IOException {
		api.serializeValue("@type", "n4.metacompany.devices.Device2");

		serializeToNFON(api);
	}

	/**
	 * Maps property paths to the commands that apply changes to them. Plain fields and the nested
	 * deviceIdentifier paths use VALUE entries, while onboardedApplications and services use SET
	 * entries. Each PATH parameter names the key that the matching factory above uses in its
	 * parameter map. The first boolean in each definition equals the boolean its factory passes to
	 * the command constructor, false only for rename and setDeviceType, so a change to one should
	 * be mirrored in the other.
	 */
	private static Mapping getClassCommandMappings() {
		return new Mapping(
				new MappingEntry[] {
					new MappingEntry(
							PROPERTY_ACTIVEAPPLICATION,
							new MappingCommandEntry[] {
								new MappingCommandEntry(
									MappingCommandType.VALUE,
									new MappingCommandDefinition[] {
										new MappingCommandDefinition(
											"n4.metacompany.devices.SetActiveApplicationCommand",
											new MappingCommandParameterEntry[] {
												new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "application")
											},
											MappingCommandHint.DEVICE2_SETACTIVEAPPLICATION,
											PersistenceOperation.OTHER,
											true,
											false,
											"setActiveApplication",
											false,
											null,
											null)
									},
									null,
									null)
							}),
					new MappingEntry(
							PROPERTY_DESCRIPTION,
							new MappingCommandEntry[] {
								new MappingCommandEntry(
									MappingCommandType.VALUE,
									new MappingCommandDefinition[] {
										new MappingCommandDefinition(
											"n4.metacompany.devices.SetDescriptionCommand",
											new MappingCommandParameterEntry[] {
												new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "description")
											},
											MappingCommandHint.DEVICE2_SETDESCRIPTION,
											PersistenceOperation.OTHER,
											true,
											false,
											"setDescription",
											false,
											null,
											null)
									},
									null,
									null
								)
							}),
					new MappingEntry(
							"deviceIdentifier.localConnection",
							new MappingCommandEntry[] {
								new MappingCommandEntry(
									MappingCommandType.VALUE,
									new MappingCommandDefinition[] {
										new MappingCommandDefinition(
											"n4.metacompany.devices.UpdateLocalConnectionCommand",
											new MappingCommandParameterEntry[] {
												new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "localConnection")
											},
											MappingCommandHint.DEVICE2_UPDATELOCALCONNECTION,
											PersistenceOperation.OTHER,
											true,
											false,
											"updateLocalConnection",
											false,
											null,
											null)
									},
									null,
									null
								)
							}),
					new MappingEntry(
							"deviceIdentifier.serialNumber",
							new MappingCommandEntry[] {
								new MappingCommandEntry(
									MappingCommandType.VALUE,
									new MappingCommandDefinition[] {
										new MappingCommandDefinition(
											"n4.metacompany.devices.SetSerialNumberCommand",
											new MappingCommandParameterEntry[] {
												new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "serialNumber")
											},
											MappingCommandHint.DEVICE2_SETSERIALNUMBER,
											PersistenceOperation.OTHER,
											true,
											false,
											"setSerialNumber",
											false,
											null,
											null)
									},
									null,
									null
								)
							}),
					new MappingEntry(
							"deviceIdentifier.uuid",
							new MappingCommandEntry[] {
								new MappingCommandEntry(
									MappingCommandType.VALUE,
									new MappingCommandDefinition[] {
										new MappingCommandDefinition(
											"n4.metacompany.devices.SetUUIDCommand",
											new MappingCommandParameterEntry[] {
												new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "uuid")
											},
											MappingCommandHint.DEVICE2_SETUUID,
											PersistenceOperation.OTHER,
											true,
											false,
											"setUUID",
											false,
											null,
											s_allowedSecondaryCommands_setUUID)
									},
									null,
									null
								)
							}),
					new MappingEntry(
							PROPERTY_DEVICETYPE,
							new MappingCommandEntry[] {
								new MappingCommandEntry(
									MappingCommandType.VALUE,
									new MappingCommandDefinition[] {
										new MappingCommandDefinition(
											"n4.metacompany.devices.SetDeviceTypeCommand",
											new MappingCommandParameterEntry[] {
												new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "deviceType")
											},
											MappingCommandHint.DEVICE2_SETDEVICETYPE,
											PersistenceOperation.OTHER,
											false,
											false,
											"setDeviceType",
											false,
											null,
											null)
									},
									null,
									null
								)
							}),
					new MappingEntry(
							PROPERTY_LOCATION,
							new MappingCommandEntry[] {
								new MappingCommandEntry(
									MappingCommandType.VALUE,
									new MappingCommandDefinition[] {
										new MappingCommandDefinition(
											"n4.metacompany.devices.SetLocationCommand",
											new MappingCommandParameterEntry[] {
												new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "location")
											},
											MappingCommandHint.DEVICE2_SETLOCATION,
											PersistenceOperation.OTHER,
											true,
											false,
											"setLocation",
											false,
											null,
											null)
									},
									null,
									null
								)
							}),
					new MappingEntry(
							PROPERTY_NAME,
							new MappingCommandEntry[] {
								new MappingCommandEntry(
									MappingCommandType.VALUE,
									new MappingCommandDefinition[] {
										new MappingCommandDefinition(
											"n4.metacompany.devices.RenameDeviceCommand",
											new MappingCommandParameterEntry[] {
												new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "name")
											},
											MappingCommandHint.DEVICE2_RENAME,
											PersistenceOperation.OTHER,
											false,
											false,
											"rename",
											false,
											null,
											null)
									},
									null,
									null
								)
							}),
					new MappingEntry(
							PROPERTY_ONBOARDEDAPPLICATIONS,
							new MappingCommandEntry[] {
								new MappingCommandEntry(
									MappingCommandType.SET,
									new MappingCommandDefinition[] {
										new MappingCommandDefinition(
											"n4.metacompany.devices.UpdateOnboardedApplicationsCommand",
											new MappingCommandParameterEntry[] {
												new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "operations")
											},
											MappingCommandHint.DEVICE2_UPDATEONBOARDEDAPPLICATIONS,
											PersistenceOperation.OTHER,
											true,
											false,
											"updateOnboardedApplications",
											false,
											null,
											null)
									},
									null,
									null
								)
							}),
					new MappingEntry(
							PROPERTY_SERVICELOCATION,
							new MappingCommandEntry[] {
								new MappingCommandEntry(
									MappingCommandType.VALUE,
									new MappingCommandDefinition[] {
										new MappingCommandDefinition(
											"n4.metacompany.devices.SetServiceLocationCommand",
											new MappingCommandParameterEntry[] {
												new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "serviceLocation")
											},
											MappingCommandHint.DEVICE2_SETSERVICELOCATION,
											PersistenceOperation.OTHER,
											true,
											false,
											"setServiceLocation",
											false,
											null,
											null)
									},
									null,
									null
								)
							}),
					new MappingEntry(
							PROPERTY_SERVICES,
							new MappingCommandEntry[] {
								new MappingCommandEntry(
									MappingCommandType.SET,
									new MappingCommandDefinition[] {
										new MappingCommandDefinition(
											"n4.metacompany.devices.UpdateServicesCommand",
											new MappingCommandParameterEntry[] {
												new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "services")
											},
											MappingCommandHint.DEVICE2_UPDATESERVICES,
											PersistenceOperation.OTHER,
											true,
											false,
											"updateServices",
											false,
											null,
											null)
									},
									null,
									null
								)
							})
				});
	}
	
	/**
	 * Must equal the collection segment used in getN4URI and the static query URIs, because
	 * getTargetURI builds instance URIs from this value.
	 */
	@Override
	protected String getTypeShortName() {
		return "devices_device2";
	}
}
