package com.n4.framework.metacompany.resources;

import com.n4.framework.N4Environment;
import com.n4.framework.NFON_READ;
import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataEnumSet;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.DataSet;
import com.n4.framework.lang.DataSetWithDefaults;
import com.n4.framework.metacompany.contacts.OrganizationContact;
import com.n4.framework.metacompany.contacts.OrganizationLocation;
import com.n4.framework.metacompany.devices.Device2;
import com.n4.framework.metacompany.settings.HasOrgDefaults;
import com.n4.framework.metacompany.settings.HasOrgSettings;
import com.n4.framework.metacompany.settings.OrgObjectDefaults;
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
import com.n4.framework.model.command.PrimaryQueueCommand;
import com.n4.framework.model.commands.mapping.Mapping;
import com.n4.framework.model.commands.mapping.MappingCommandDefinition;
import com.n4.framework.model.commands.mapping.MappingCommandEntry;
import com.n4.framework.model.commands.mapping.MappingCommandHint;
import com.n4.framework.model.commands.mapping.MappingCommandParameterEntry;
import com.n4.framework.model.commands.mapping.MappingCommandParameterType;
import com.n4.framework.model.commands.mapping.MappingCommandType;
import com.n4.framework.model.commands.mapping.MappingEntry;
import com.n4.framework.model.common.Address;
import com.n4.framework.model.common.Place;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.model.common.SpaceType;
import com.n4.framework.model.common.UnitOfTime;
import com.n4.framework.model.common.commands.SetOperation;
import com.n4.framework.model.common.uri.N4URI;
import com.n4.framework.model.internal.ApplyCommandParameter;
import com.n4.framework.model.internal.StaticCommandReceiver;
import com.n4.framework.model.persistence.PersistenceOperation;
import com.n4.framework.organization.devices.PagingDeviceService;
import com.n4.framework.organization.devices.PrintingService;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.JSONTransformator;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Persistable assembly location. Fields are changed only through the property setters, or through
 * the queued commands built below. Only three fields are always non-null after construction: the
 * invoice printer set, the take-away printer set and the used storage location set. Every other
 * property may be null, and null properties are left out of NFON output.
 */
@SuppressWarnings({"WeakerAccess", "unused"})
public class AssemblyLocation
		extends PersistableDataObject
		implements HasOrgSettings, HasOrgDefaults, SupportsNFON {

	// Secondary commands handed to the create command built by getCreateCommand. Each entry is
	// written as the command class name, then '#', then the method name. An entry must match a
	// command and method pair exactly to be recognized.
	protected final static String[] s_allowedSecondaryCommands_create = new String[] {
			"n4.metacompany.contacts.commands.AddLocationsCommand#addLocations",
			"n4.metacompany.resources.commands.UpdateAssemblyLocationsForOTCCommand#updateAssemblyLocationsForOTC"
	};

	/**
	 * The assembly printer.
	 */
	@NFON_READ private IDORef<Device2,PrintingService> m_assemblyPrinter;

	/**
	 * The assembly configuration for the Build-To-Order case.
	 */
	@NFON_READ private AssemblyLocationConfiguration m_btoConfiguration;

	/**
	 * The assembly configuration that is used for orders that are meant for delivery.
	 */
	@NFON_READ private AssemblyLocationConfiguration m_deliveryConfiguration;

	// Final and never null, so this set is mutated in place. It has no setter. Changes go through
	// getUpdateInvoicePrintersCommand, which matches the SET mapping for this property.
	@NFON_READ private final DataSet<IDORef<Device2,PrintingService>> m_invoicePrinters;

	/**
	 * The OrganizationLocation that shall be used as reference for this AssemblyLocation
	 */
	@NFON_READ private IDORef<OrganizationContact,OrganizationLocation> m_location;

	/**
	 * The estimated preparation time for an order.
	 */
	@NFON_READ private Quantity<UnitOfTime> m_orderPreparationTime;

	/**
	 * The paging device of this assembly location.
	 */
	@NFON_READ private IDORef<Device2,PagingDeviceService> m_pagingDevice;

	/**
	 * The assembly configuration that is used for orders that are meant for takeaway.
	 */
	@NFON_READ private AssemblyLocationConfiguration m_pickupConfiguration;

	/**
	 * The place that shall be used as reference for this AssemblyLocation
	 */
	@NFON_READ private Place m_place;

	/**
	 * Purposes that are to be assigned to the location.
	 */
	@NFON_READ private DataEnumSet<AssemblyLocationPurpose> m_purposes;

	/**
	 * The ServiceLocation of this assembly location.
	 */
	@NFON_READ private PDORef<ServiceLocation> m_serviceLocation;

	/**
	 * The printer(s) used for printing take away receipts.
	 */
	@NFON_READ private final DataSet<IDORef<Device2,PrintingService>> m_takeAwayAssemblyPrinters;

	/**
	 * If set to true assembly tracking will be done after this location.
	 */
	@NFON_READ @Deprecated private Boolean m_trackAssembly;

	/**
	 * If set to true assembly tracking will be done per item.
	 */
	@NFON_READ @Deprecated private Boolean m_trackAssemblyPerItem;

	/**
	 * If set to true separate fulfillment units are used in this assembly location.
	 */
	@NFON_READ @Deprecated private Boolean m_trackFulfillmentUnits;

	// Final and never null, like the two printer sets. Its contents change only through the
	// "operations" parameter of getUpdateUsedStorageLocationSetCommand.
	@NFON_READ private final DataSetWithDefaults<PDORef<StorageLocation>> m_usedStorageLocations;

	// Property defaults are set up before the final sets are assigned. Any default added to
	// _setupPropertyDefaults must therefore not touch those three sets.
	public AssemblyLocation() {
		super();
		_setupPropertyDefaults();

		m_invoicePrinters = new DataSet<IDORef<Device2,PrintingService>>();
		m_takeAwayAssemblyPrinters = new DataSet<IDORef<Device2,PrintingService>>();
		m_usedStorageLocations = new DataSetWithDefaults<PDORef<StorageLocation>>();
	}

	// Same initialization as the no-argument constructor. The place is assigned only when it is
	// non-null.
	public AssemblyLocation(Place place) {
		super();
		_setupPropertyDefaults();

		m_invoicePrinters = new DataSet<IDORef<Device2,PrintingService>>();
		m_takeAwayAssemblyPrinters = new DataSet<IDORef<Device2,PrintingService>>();
		m_usedStorageLocations = new DataSetWithDefaults<PDORef<StorageLocation>>();

		// m_place is still null here, so checkProperty receives null as the old value. A null
		// place leaves the field null.
		if(place != null) {
			this.m_place = checkProperty(PROPERTY_PLACE, m_place, place);
		}
	}

	// Clone constructor used by _createClone. Plain references, the quantity and the Boolean flags
	// are shared with the source. Configurations, the place, the purposes and the three sets are
	// deep-copied with the same round. They are registered through checkProperty with a null old
	// value, because they belong to this new object. The cloned fields are the same ones listed in
	// observingChanged. A new nested field has to be added in both places.
	protected AssemblyLocation(AssemblyLocation source, int round) {
		super(source, round);
		// Shared with the source, not cloned. The same holds for the location, the paging device,
		// the service location, the preparation time and the three deprecated flags.
		m_assemblyPrinter = source.m_assemblyPrinter;
		m_btoConfiguration = checkProperty(PROPERTY_BTOCONFIGURATION, null, cloneCopy(source.m_btoConfiguration, round));
		m_deliveryConfiguration = checkProperty(PROPERTY_DELIVERYCONFIGURATION, null, cloneCopy(source.m_deliveryConfiguration, round));
		m_invoicePrinters = checkProperty(PROPERTY_INVOICEPRINTERS, null, cloneCopy(source.m_invoicePrinters, round));
		m_location = source.m_location;
		m_orderPreparationTime = source.m_orderPreparationTime;
		m_pagingDevice = source.m_pagingDevice;
		m_pickupConfiguration = checkProperty(PROPERTY_PICKUPCONFIGURATION, null, cloneCopy(source.m_pickupConfiguration, round));
		m_place = checkProperty(PROPERTY_PLACE, null, cloneCopy(source.m_place, round));
		m_purposes = checkProperty(PROPERTY_PURPOSES, null, cloneCopy(source.m_purposes, round));
		m_serviceLocation = source.m_serviceLocation;
		m_takeAwayAssemblyPrinters = checkProperty(PROPERTY_TAKEAWAYASSEMBLYPRINTERS, null, cloneCopy(source.m_takeAwayAssemblyPrinters, round));
		m_trackAssembly = source.m_trackAssembly;
		m_trackAssemblyPerItem = source.m_trackAssemblyPerItem;
		m_trackFulfillmentUnits = source.m_trackFulfillmentUnits;
		m_usedStorageLocations = checkProperty(PROPERTY_USEDSTORAGELOCATIONS, null, cloneCopy(source.m_usedStorageLocations, round));
	}

	// Delegates to the clone constructor so that subclass-specific copying stays in one place.
	@Override
	protected N4Object _createClone(int round) {
		return new AssemblyLocation(this, round);
	}

	/**
	 * Instantiate this AssemblyLocation from the given Map. The map should contain
	 * the properties described in
	 * {@link PersistableDataObject#PersistableDataObject(Map)}.
	 * 
	 * @param serializedAssemblyLocation
	 *            serialized AssemblyLocation object(property names are the
	 *            keys, values are the property values)
	 */
	@SuppressWarnings("unchecked")
	public AssemblyLocation(final Map<String, Object> serializedAssemblyLocation) {
		// Builds the object from a property map. Each known key is removed from the map as it is
		// read, so the caller's map loses these entries. Keys this class does not read are left in
		// the map. A value of the wrong type fails with a ClassCastException at its cast.
		super(serializedAssemblyLocation);

		// An empty map yields the same state as the no-argument constructor. This is the only path
		// here that runs _setupPropertyDefaults. A non-empty map takes its values only from the
		// map.
		if(serializedAssemblyLocation.isEmpty()) {
			_setupPropertyDefaults();
			m_invoicePrinters = new DataSet<IDORef<Device2,PrintingService>>();
			m_takeAwayAssemblyPrinters = new DataSet<IDORef<Device2,PrintingService>>();
			m_usedStorageLocations = new DataSetWithDefaults<PDORef<StorageLocation>>();
			return; // Empty map, nothing more to do.
		}

		// Absent or null keys leave scalar and reference fields null. The next three collection
		// fields are the exception: each falls back to a new empty set, so the "never null" rule
		// also holds after deserialization.
		Object temp;
		temp = serializedAssemblyLocation.remove(PROPERTY_ASSEMBLYPRINTER);
		if(temp != null) {
			m_assemblyPrinter = this.checkProperty(PROPERTY_ASSEMBLYPRINTER, null, (IDORef<Device2,PrintingService>)temp);
		}
		temp = serializedAssemblyLocation.remove(PROPERTY_BTOCONFIGURATION);
		if(temp != null) {
			m_btoConfiguration = this.checkProperty(PROPERTY_BTOCONFIGURATION, null, (AssemblyLocationConfiguration)temp);
		}
		temp = serializedAssemblyLocation.remove(PROPERTY_DELIVERYCONFIGURATION);
		if(temp != null) {
			m_deliveryConfiguration = this.checkProperty(PROPERTY_DELIVERYCONFIGURATION, null, (AssemblyLocationConfiguration)temp);
		}
		temp = serializedAssemblyLocation.remove(PROPERTY_INVOICEPRINTERS);
		// The printer set is always either the deserialized set or a new empty one, never null.
		// The same pattern is used for the take-away printers and the used storage locations.
		m_invoicePrinters = temp != null ? this.checkProperty(PROPERTY_INVOICEPRINTERS, null, (DataSet<IDORef<Device2,PrintingService>>)temp) : new DataSet<IDORef<Device2,PrintingService>>();
		temp = serializedAssemblyLocation.remove(PROPERTY_LOCATION);
		if(temp != null) {
			m_location = this.checkProperty(PROPERTY_LOCATION, null, (IDORef<OrganizationContact,OrganizationLocation>)temp);
		}
		temp = serializedAssemblyLocation.remove(PROPERTY_ORDERPREPARATIONTIME);
		if(temp != null) {
			m_orderPreparationTime = this.checkProperty(PROPERTY_ORDERPREPARATIONTIME, null, (Quantity<UnitOfTime>)temp);
		}
		temp = serializedAssemblyLocation.remove(PROPERTY_PAGINGDEVICE);
		if(temp != null) {
			m_pagingDevice = this.checkProperty(PROPERTY_PAGINGDEVICE, null, (IDORef<Device2,PagingDeviceService>)temp);
		}
		temp = serializedAssemblyLocation.remove(PROPERTY_PICKUPCONFIGURATION);
		if(temp != null) {
			m_pickupConfiguration = this.checkProperty(PROPERTY_PICKUPCONFIGURATION, null, (AssemblyLocationConfiguration)temp);
		}
		temp = serializedAssemblyLocation.remove(PROPERTY_PLACE);
		if(temp != null) {
			m_place = this.checkProperty(PROPERTY_PLACE, null, (Place)temp);
		}
		temp = serializedAssemblyLocation.remove(PROPERTY_PURPOSES);
		if(temp != null) {
			m_purposes = this.checkProperty(PROPERTY_PURPOSES, null, (DataEnumSet<AssemblyLocationPurpose>)temp);
		}
		temp = serializedAssemblyLocation.remove(PROPERTY_SERVICELOCATION);
		if(temp != null) {
			m_serviceLocation = this.checkProperty(PROPERTY_SERVICELOCATION, null, (PDORef<ServiceLocation>)temp);
		}
		temp = serializedAssemblyLocation.remove(PROPERTY_TAKEAWAYASSEMBLYPRINTERS);
		m_takeAwayAssemblyPrinters = temp != null ? this.checkProperty(PROPERTY_TAKEAWAYASSEMBLYPRINTERS, null, (DataSet<IDORef<Device2,PrintingService>>)temp) : new DataSet<IDORef<Device2,PrintingService>>();
		temp = serializedAssemblyLocation.remove(PROPERTY_TRACKASSEMBLY);
		if(temp != null) {
			m_trackAssembly = this.checkProperty(PROPERTY_TRACKASSEMBLY, null, (Boolean)temp);
		}
		temp = serializedAssemblyLocation.remove(PROPERTY_TRACKASSEMBLYPERITEM);
		if(temp != null) {
			m_trackAssemblyPerItem = this.checkProperty(PROPERTY_TRACKASSEMBLYPERITEM, null, (Boolean)temp);
		}
		temp = serializedAssemblyLocation.remove(PROPERTY_TRACKFULFILLMENTUNITS);
		if(temp != null) {
			m_trackFulfillmentUnits = this.checkProperty(PROPERTY_TRACKFULFILLMENTUNITS, null, (Boolean)temp);
		}
		temp = serializedAssemblyLocation.remove(PROPERTY_USEDSTORAGELOCATIONS);
		m_usedStorageLocations = temp != null ? this.checkProperty(PROPERTY_USEDSTORAGELOCATIONS, null, (DataSetWithDefaults<PDORef<StorageLocation>>)temp) : new DataSetWithDefaults<PDORef<StorageLocation>>();
	}

	// Any AssemblyLocation, including subclasses, is compared field by field in strict mode.
	// Identity is checked first as a shortcut.
	@Override
	public boolean strictEquals(final Object other) {
		if(this == other) {
			return true;
		}
		if(other != null && other instanceof AssemblyLocation) {
			return attributesEquals((AssemblyLocation)other, true);
		}
		return false;
	}

	// Compares every field of this class, including the deprecated flags, using CompareHelper's
	// strict or loose rule. It stops at the first difference. Inherited attributes are compared
	// last, by the superclass. A new field must be added here, or equality will ignore it.
	protected boolean attributesEquals(final AssemblyLocation other, final boolean strict) {
		if(!CompareHelper.strictOrLooseEquals(this.m_assemblyPrinter, other.m_assemblyPrinter, strict))
		{
			return false; // Values not equal.
		}

		if(!CompareHelper.strictOrLooseEquals(this.m_btoConfiguration, other.m_btoConfiguration, strict))
		{
			return false; // Values not equal.
		}

		if(!CompareHelper.strictOrLooseEquals(this.m_deliveryConfiguration, other.m_deliveryConfiguration, strict))
		{
			return false; // Values not equal.
		}

		if(!CompareHelper.strictOrLooseEquals(this.m_invoicePrinters, other.m_invoicePrinters, strict))
		{
			return false; // Values not equal.
		}

		if(!CompareHelper.strictOrLooseEquals(this.m_location, other.m_location, strict))
		{
			return false; // Values not equal.
		}

		if(!CompareHelper.strictOrLooseEquals(this.m_orderPreparationTime, other.m_orderPreparationTime, strict))
		{
			return false; // Values not equal.
		}

		if(!CompareHelper.strictOrLooseEquals(this.m_pagingDevice, other.m_pagingDevice, strict))
		{
			return false; // Values not equal.
		}

		if(!CompareHelper.strictOrLooseEquals(this.m_pickupConfiguration, other.m_pickupConfiguration, strict))
		{
			return false; // Values not equal.
		}

		if(!CompareHelper.strictOrLooseEquals(this.m_place, other.m_place, strict))
		{
			return false; // Values not equal.
		}

		if(!CompareHelper.strictOrLooseEquals(this.m_purposes, other.m_purposes, strict))
		{
			return false; // Values not equal.
		}

		if(!CompareHelper.strictOrLooseEquals(this.m_serviceLocation, other.m_serviceLocation, strict))
		{
			return false; // Values not equal.
		}

		if(!CompareHelper.strictOrLooseEquals(this.m_takeAwayAssemblyPrinters, other.m_takeAwayAssemblyPrinters, strict))
		{
			return false; // Values not equal.
		}

		if(!CompareHelper.strictOrLooseEquals(this.m_trackAssembly, other.m_trackAssembly, strict))
		{
			return false; // Values not equal.
		}

		if(!CompareHelper.strictOrLooseEquals(this.m_trackAssemblyPerItem, other.m_trackAssemblyPerItem, strict))
		{
			return false; // Values not equal.
		}

		if(!CompareHelper.strictOrLooseEquals(this.m_trackFulfillmentUnits, other.m_trackFulfillmentUnits, strict))
		{
			return false; // Values not equal.
		}

		if(!CompareHelper.strictOrLooseEquals(this.m_usedStorageLocations, other.m_usedStorageLocations, strict))
		{
			return false; // Values not equal.
		}

		// The superclass comparison runs only when all local fields match.
		return super.attributesEquals(other, strict);
	}

	// Each PROPERTY_ string is used at once as the map key in the map constructor, as the NFON
	// key, as the change and observer name, and as the command mapping path. Renaming one breaks
	// reading of data stored under the old name.
	protected final static String PROPERTY_ASSEMBLYPRINTER = "assemblyPrinter"; //$NON-NLS-1$

	/**
	 * Sets the assembly printer.
	 *
	 * @param value the assembly printer
	 */
	public void setAssemblyPrinter(final IDORef<Device2,PrintingService> value) {
		// Every setter rejects changes on an immutable instance before anything else.
		// checkAndSetChangedValue receives the old value and a lambda that writes the field, and
		// it performs the store itself.
		this.checkImmutable();
		this.checkAndSetChangedValue(PROPERTY_ASSEMBLYPRINTER, this.m_assemblyPrinter, value, param -> this.m_assemblyPrinter = param);
	}

	/**
	 * Gets the assembly printer.
	 *
	 * @return the assembly printer
	 */
	public IDORef<Device2,PrintingService> getAssemblyPrinter() {
		return this.m_assemblyPrinter;
	}

	protected final static String PROPERTY_BTOCONFIGURATION = "btoConfiguration"; //$NON-NLS-1$

	/**
	 * Sets the assembly configuration for the Build-To-Order case.
	 *
	 * @param value the assembly configuration for the Build-To-Order case
	 */
	public void setBtoConfiguration(final AssemblyLocationConfiguration value) {
		this.checkImmutable();
		this.checkAndSetChangedValue(PROPERTY_BTOCONFIGURATION, this.m_btoConfiguration, value, param -> this.m_btoConfiguration = param);
	}

	/**
	 * Gets the assembly configuration for the Build-To-Order case.
	 *
	 * @return the assembly configuration for the Build-To-Order case
	 */
	public AssemblyLocationConfiguration getBtoConfiguration() {
		return this.m_btoConfiguration;
	}

	protected final static String PROPERTY_DELIVERYCONFIGURATION = "deliveryConfiguration"; //$NON-NLS-1$

	/**
	 * Sets the assembly configuration that is used for orders that are meant for delivery.
	 *
	 * @param value the assembly configuration that is used for orders that are meant for delivery
	 */
	public void setDeliveryConfiguration(final AssemblyLocationConfiguration value) {
		this.checkImmutable();
		this.checkAndSetChangedValue(PROPERTY_DELIVERYCONFIGURATION, this.m_deliveryConfiguration, value, param -> this.m_deliveryConfiguration = param);
	}

	/**
	 * Gets the assembly configuration that is used for orders that are meant for delivery.
	 *
	 * @return the assembly configuration that is used for orders that are meant for delivery
	 */
	public AssemblyLocationConfiguration getDeliveryConfiguration() {
		return this.m_deliveryConfiguration;
	}

	// No setter exists for this set. It is replaced only by deserialization or cloning, and
	// otherwise edited in place.
	protected final static String PROPERTY_INVOICEPRINTERS = "invoicePrinters"; //$NON-NLS-1$

	/**
	 * Gets the invoice printers.
	 */
	public DataSet<IDORef<Device2,PrintingService>> getInvoicePrinters() {
		return this.m_invoicePrinters;
	}

	protected final static String PROPERTY_LOCATION = "location"; //$NON-NLS-1$

	/**
	 * Sets the OrganizationLocation that shall be used as reference for this AssemblyLocation
	 *
	 * @param value the OrganizationLocation that shall be used as reference for this AssemblyLocation
	 */
	public void setLocation(final IDORef<OrganizationContact,OrganizationLocation> value) {
		this.checkImmutable();
		this.checkAndSetChangedValue(PROPERTY_LOCATION, this.m_location, value, param -> this.m_location = param);
	}

	/**
	 * Gets the OrganizationLocation that shall be used as reference for this AssemblyLocation
	 *
	 * @return the OrganizationLocation that shall be used as reference for this AssemblyLocation
	 */
	public IDORef<OrganizationContact,OrganizationLocation> getLocation() {
		return this.m_location;
	}

	protected final static String PROPERTY_ORDERPREPARATIONTIME = "orderPreparationTime"; //$NON-NLS-1$

	/**
	 * Sets the estimated preparation time for an order.
	 *
	 * @param value the estimated preparation time for an order
	 */
	public void setOrderPreparationTime(final Quantity<UnitOfTime> value) {
		this.checkImmutable();
		this.checkAndSetChangedValue(PROPERTY_ORDERPREPARATIONTIME, this.m_orderPreparationTime, value, param -> this.m_orderPreparationTime = param);
	}

	/**
	 * Gets the estimated preparation time for an order.
	 *
	 * @return the estimated preparation time for an order
	 */
	public Quantity<UnitOfTime> getOrderPreparationTime() {
		return this.m_orderPreparationTime;
	}

	protected final static String PROPERTY_PAGINGDEVICE = "pagingDevice"; //$NON-NLS-1$

	/**
	 * Sets the paging device of this assembly location.
	 *
	 * @param value the paging device
	 */
	public void setPagingDevice(final IDORef<Device2,PagingDeviceService> value) {
		this.checkImmutable();
		this.checkAndSetChangedValue(PROPERTY_PAGINGDEVICE, this.m_pagingDevice, value, param -> this.m_pagingDevice = param);
	}

	/**
	 * Gets the paging device of this assembly location.
	 *
	 * @return the paging device
	 */
	public IDORef<Device2,PagingDeviceService> getPagingDevice() {
		return this.m_pagingDevice;
	}

	protected final static String PROPERTY_PICKUPCONFIGURATION = "pickupConfiguration"; //$NON-NLS-1$

	/**
	 * Sets the assembly configuration that is used for orders that are meant for takeaway.
	 *
	 * @param value the assembly configuration that is used for orders that are meant for takeaway
	 */
	public void setPickupConfiguration(final AssemblyLocationConfiguration value) {
		this.checkImmutable();
		this.checkAndSetChangedValue(PROPERTY_PICKUPCONFIGURATION, this.m_pickupConfiguration, value, param -> this.m_pickupConfiguration = param);
	}

	/**
	 * Gets the assembly configuration that is used for orders that are meant for takeaway.
	 *
	 * @return the assembly configuration that is used for orders that are meant for takeaway
	 */
	public AssemblyLocationConfiguration getPickupConfiguration() {
		return this.m_pickupConfiguration;
	}

	protected final static String PROPERTY_PLACE = "place"; //$NON-NLS-1$

	/**
	 * Sets the place that shall be used as reference for this AssemblyLocation
	 *
	 * @param value the place that shall be used as reference for this AssemblyLocation
	 */
	public void setPlace(final Place value) {
		this.checkImmutable();
		this.checkAndSetChangedValue(PROPERTY_PLACE, this.m_place, value, param -> this.m_place = param);
	}

	/**
	 * Gets the place that shall be used as reference for this AssemblyLocation
	 *
	 * @return the place that shall be used as reference for this AssemblyLocation
	 */
	public Place getPlace() {
		return this.m_place;
	}

	protected final static String PROPERTY_PURPOSES = "purposes"; //$NON-NLS-1$

	/**
	 * Sets purposes that are to be assigned to the location.
	 *
	 * @param value purposes that are to be assigned to the location
	 */
	public void setPurposes(final DataEnumSet<AssemblyLocationPurpose> value) {
		this.checkImmutable();
		this.checkAndSetChangedValue(PROPERTY_PURPOSES, this.m_purposes, value, param -> this.m_purposes = param);
	}

	/**
	 * Gets purposes that are to be assigned to the location.
	 *
	 * @return purposes that are to be assigned to the location
	 */
	public DataEnumSet<AssemblyLocationPurpose> getPurposes() {
		return this.m_purposes;
	}

	protected final static String PROPERTY_SERVICELOCATION = "serviceLocation"; //$NON-NLS-1$

	/**
	 * Sets the ServiceLocation of this assembly location.
	 *
	 * @param value the ServiceLocation of this assembly location
	 */
	public void setServiceLocation(final PDORef<ServiceLocation> value) {
		this.checkImmutable();
		this.checkAndSetChangedValue(PROPERTY_SERVICELOCATION, this.m_serviceLocation, value, param -> this.m_serviceLocation = param);
	}

	/**
	 * Gets the ServiceLocation of this assembly location.
	 *
	 * @return the ServiceLocation of this assembly location
	 */
	public PDORef<ServiceLocation> getServiceLocation() {
		return this.m_serviceLocation;
	}

	protected final static String PROPERTY_TAKEAWAYASSEMBLYPRINTERS = "takeAwayAssemblyPrinters"; //$NON-NLS-1$

	/**
	 * Gets the printer(s) used for printing take away receipts.
	 */
	public DataSet<IDORef<Device2,PrintingService>> getTakeAwayAssemblyPrinters() {
		return this.m_takeAwayAssemblyPrinters;
	}

	protected final static String PROPERTY_TRACKASSEMBLY = "trackAssembly"; //$NON-NLS-1$

	/**
	 * Sets If set to true assembly tracking will be done after this location.
	 *
	 * @param value If set to true assembly tracking will be done after this location
	 */
	@Deprecated
	public void setTrackAssembly(final Boolean value) {
		this.checkImmutable();
		this.checkAndSetChangedValue(PROPERTY_TRACKASSEMBLY, this.m_trackAssembly, value, param -> this.m_trackAssembly = param);
	}

	/**
	 * Gets If set to true assembly tracking will be done after this location.
	 *
	 * @return If set to true assembly tracking will be done after this location
	 */
	@Deprecated
	public Boolean getTrackAssembly() {
		return this.m_trackAssembly;
	}

	protected final static String PROPERTY_TRACKASSEMBLYPERITEM = "trackAssemblyPerItem"; //$NON-NLS-1$

	/**
	 * Sets If set to true assembly tracking will be done per item.
	 *
	 * @param value If set to true assembly tracking will be done per item
	 */
	@Deprecated
	public void setTrackAssemblyPerItem(final Boolean value) {
		this.checkImmutable();
		this.checkAndSetChangedValue(PROPERTY_TRACKASSEMBLYPERITEM, this.m_trackAssemblyPerItem, value, param -> this.m_trackAssemblyPerItem = param);
	}

	/**
	 * Gets If set to true assembly tracking will be done per item.
	 *
	 * @return If set to true assembly tracking will be done per item
	 */
	@Deprecated
	public Boolean getTrackAssemblyPerItem() {
		return this.m_trackAssemblyPerItem;
	}

	protected final static String PROPERTY_TRACKFULFILLMENTUNITS = "trackFulfillmentUnits"; //$NON-NLS-1$

	/**
	 * Sets If set to true separate fulfillment units are used in this assembly location.
	 *
	 * @param value If set to true separate fulfillment units are used in this assembly location
	 */
	@Deprecated
	public void setTrackFulfillmentUnits(final Boolean value) {
		this.checkImmutable();
		this.checkAndSetChangedValue(PROPERTY_TRACKFULFILLMENTUNITS, this.m_trackFulfillmentUnits, value, param -> this.m_trackFulfillmentUnits = param);
	}

	/**
	 * Gets If set to true separate fulfillment units are used in this assembly location.
	 *
	 * @return If set to true separate fulfillment units are used in this assembly location
	 */
	@Deprecated
	public Boolean getTrackFulfillmentUnits() {
		return this.m_trackFulfillmentUnits;
	}

	// DataSetWithDefaults rather than a plain DataSet, unlike the two printer sets. Like them, it
	// has no setter.
	protected final static String PROPERTY_USEDSTORAGELOCATIONS = "usedStorageLocations"; //$NON-NLS-1$

	/**
	 * Gets the used storage locations.
	 */
	public DataSetWithDefaults<PDORef<StorageLocation>> getUsedStorageLocations() {
		return this.m_usedStorageLocations;
	}

	// Passes the observing state on to the nested objects and collections, which are the same
	// fields deep-copied by the clone constructor. Plain references are not observed. The
	// superclass runs last so that it sees the children already updated.
	@Override
	protected void observingChanged(final boolean status) {
		this.checkForObserving(status, PROPERTY_BTOCONFIGURATION, this.m_btoConfiguration);
		this.checkForObserving(status, PROPERTY_DELIVERYCONFIGURATION, this.m_deliveryConfiguration);
		this.checkForObserving(status, PROPERTY_INVOICEPRINTERS, this.m_invoicePrinters);
		this.checkForObserving(status, PROPERTY_PICKUPCONFIGURATION, this.m_pickupConfiguration);
		this.checkForObserving(status, PROPERTY_PLACE, this.m_place);
		this.checkForObserving(status, PROPERTY_PURPOSES, this.m_purposes);
		this.checkForObserving(status, PROPERTY_TAKEAWAYASSEMBLYPRINTERS, this.m_takeAwayAssemblyPrinters);
		this.checkForObserving(status, PROPERTY_USEDSTORAGELOCATIONS, this.m_usedStorageLocations);
		
		super.observingChanged(status);
	}

	@Override
	protected DisplayInfo _createDisplayInfo() {
		// The display form comes from a named transformation. The name must match a registered
		// transformation, and the cast fails if that transformation produces another type.
		return (DisplayInfo)JSONTransformator.transformWithName("com.n4.framework.metacompany.resources.AssemblyLocation##DisplayInfo", this, true, null);
	}

	@Override
	public DisplayObject _createDisplayObject() {
		return (DisplayObject)JSONTransformator.transformWithName("com.n4.framework.metacompany.resources.AssemblyLocation##DisplayObject", this, true, null);
	}

	/**
	 * Creation command for this AssemblyLocation.
	 *
	 * @return initialized command
	 */
	public PrimaryQueueCommand<AssemblyLocation,Void> getCreateCommand() {
		// The create command takes no parameters. The object itself is the payload, with the
		// CREATE operation. The allowed secondary commands are those in
		// s_allowedSecondaryCommands_create.
		final Map<String, Object> parameterMapping = new HashMap<>();

		return new PrimaryQueueCommand<AssemblyLocation,Void>(
			this,
			"n4.metacompany.resources.commands.CreateAssemblyLocationCommand",
			PersistenceOperation.CREATE,
			"create",
			false, 
			parameterMapping, 
			s_allowedSecondaryCommands_create);
	}

	/**
	* Updates several properties of an assembly location.
	* @param name The new name of the assembly location.
	* @param address The new address of the assembly location.
	* @param location The new organization contact and location.
	*
	*/
	public BatchableQueueableCommand<Void,Void> getUpdateAssemblyLocationCommand(
		final String name, 
		final Address address, 
		final IDORef<OrganizationContact,OrganizationLocation> location) {
		// The map keys are the parameter names the update command reads. Null arguments are put
		// into the map as null values, not left out.
		final Map<String, Object> parameterMapping = new HashMap<>();
		
		parameterMapping.put("name", name); //$NON-NLS-1$
		parameterMapping.put("address", address); //$NON-NLS-1$
		parameterMapping.put("location", location); //$NON-NLS-1$
		
		return new BatchableQueueableCommand<Void,Void>(
			this,
			"n4.metacompany.resources.commands.UpdateAssemblyLocationCommand",
			PersistenceOperation.OTHER,
			"updateAssemblyLocation",
			true, 
			parameterMapping);
	}

	/**
	* Sets the service location for an assembly location.
	* @param serviceLocation The service location that shall be used for this assembly location.
	*
	*/
	public BatchableQueueableCommand<Void,Void> getSetServiceLocationCommand(
		final PDORef<ServiceLocation> serviceLocation) {
		final Map<String, Object> parameterMapping = new HashMap<>();
		
		parameterMapping.put("serviceLocation", serviceLocation); //$NON-NLS-1$
		
		BatchableQueueableCommand<Void,Void> batchableCommand = new BatchableQueueableCommand<Void,Void>(
			this,
			"n4.metacompany.resources.commands.SetAssemblyServiceLocationCommand",
			PersistenceOperation.OTHER,
			"setServiceLocation",
			true, 
			parameterMapping);
		// The apply parameter wraps the same object that was put into the parameter map. Both have
		// to be changed together.
		batchableCommand.setApplyCommandParameters(new ApplyCommandParameter[] {
		new ApplyCommandParameter(128, null, serviceLocation)
		});
		return(batchableCommand);
	}

	/**
	* Sets the purposes that are assigned to the assembly location.
	* @param purposes The purposes to be assigned to the assembly location.
	*
	*/
	public BatchableQueueableCommand<Void,Void> getSetAssemblyLocationPurposesCommand(
		final DataEnumSet<AssemblyLocationPurpose> purposes) {
		final Map<String, Object> parameterMapping = new HashMap<>();
		
		parameterMapping.put("purposes", purposes); //$NON-NLS-1$
		
		BatchableQueueableCommand<Void,Void> batchableCommand = new BatchableQueueableCommand<Void,Void>(
			this,
			"n4.metacompany.resources.commands.SetAssemblyLocationPurposesCommand",
			PersistenceOperation.OTHER,
			"setAssemblyLocationPurposes",
			true, 
			parameterMapping);
		batchableCommand.setApplyCommandParameters(new ApplyCommandParameter[] {
		new ApplyCommandParameter(128, null, purposes)
		});
		return(batchableCommand);
	}

	/**
	* Update the used storage location set for this assembly location.
	* @param operations Set operations: Add storage location to location list or remove it.
	*
	*/
	public BatchableQueueableCommand<Void,Void> getUpdateUsedStorageLocationSetCommand(
		final DataList<SetOperation<PDORef<StorageLocation>>> operations) {
		final Map<String, Object> parameterMapping = new HashMap<>();
		
		parameterMapping.put("operations", operations); //$NON-NLS-1$
		
		BatchableQueueableCommand<Void,Void> batchableCommand = new BatchableQueueableCommand<Void,Void>(
			this,
			"n4.metacompany.resources.commands.UpdateUsedStorageLocationSetCommand",
			PersistenceOperation.OTHER,
			"updateUsedStorageLocationSet",
			true, 
			parameterMapping);
		batchableCommand.setApplyCommandParameters(new ApplyCommandParameter[] {
		new ApplyCommandParameter(128, null, operations)
		});
		return(batchableCommand);
	}

	/**
	* Sets / Updates the assembly printer
	* @param assemblyPrinter Set the assemblyPrinter printer
	*
	*/
	public BatchableQueueableCommand<Void,Void> getSetAssemblyPrinterCommand(
		final IDORef<Device2, PrintingService> assemblyPrinter) {
		final Map<String, Object> parameterMapping = new HashMap<>();
		
		parameterMapping.put("assemblyPrinter", assemblyPrinter); //$NON-NLS-1$
		
		return new BatchableQueueableCommand<Void,Void>(
			this,
			"n4.metacompany.resources.commands.SetAssemblyPrinterCommand",
			PersistenceOperation.OTHER,
			"setAssemblyPrinter",
			true, 
			parameterMapping);
	}

	/**
	* Updates the take away assembly printers.
	* @param operations Set operations: Add printer to set or remove printer from set
	*
	*/
	public BatchableQueueableCommand<Void,Void> getUpdateTakeAwayAssemblyPrinterCommand(
		final DataList<SetOperation<IDORef<Device2, PrintingService>>> operations) {
		final Map<String, Object> parameterMapping = new HashMap<>();
		
		parameterMapping.put("operations", operations); //$NON-NLS-1$
		
		BatchableQueueableCommand<Void,Void> batchableCommand = new BatchableQueueableCommand<Void,Void>(
			this,
			"n4.metacompany.resources.commands.UpdateTakeAwayAssemblyPrintersCommand",
			PersistenceOperation.OTHER,
			"updateTakeAwayAssemblyPrinters",
			true, 
			parameterMapping);
		batchableCommand.setApplyCommandParameters(new ApplyCommandParameter[] {
		new ApplyCommandParameter(128, null, operations)
		});
		return(batchableCommand);
	}

	/**
	* Sets / Updates the paging device
	* @param pagingDevice Set the paging device
	*
	*/
	public BatchableQueueableCommand<Void,Void> getSetPagingDeviceCommand(
		final IDORef<Device2, PagingDeviceService> pagingDevice) {
		final Map<String, Object> parameterMapping = new HashMap<>();
		
		parameterMapping.put("pagingDevice", pagingDevice); //$NON-NLS-1$
		
		return new BatchableQueueableCommand<Void,Void>(
			this,
			"n4.metacompany.resources.commands.SetPagingDeviceCommand",
			PersistenceOperation.OTHER,
			"setPagingDevice",
			true, 
			parameterMapping);
	}

	/**
	* Updates the invoice printers.
	* @param operations Set operations: Add printer to set or remove printer from set
	*
	*/
	public BatchableQueueableCommand<Void,Void> getUpdateInvoicePrintersCommand(
		final DataList<SetOperation<IDORef<Device2, PrintingService>>> operations) {
		final Map<String, Object> parameterMapping = new HashMap<>();
		
		parameterMapping.put("operations", operations); //$NON-NLS-1$
		
		BatchableQueueableCommand<Void,Void> batchableCommand = new BatchableQueueableCommand<Void,Void>(
			this,
			"n4.metacompany.resources.commands.UpdateInvoicePrintersCommand",
			PersistenceOperation.OTHER,
			"updateInvoicePrinters",
			true, 
			parameterMapping);
		batchableCommand.setApplyCommandParameters(new ApplyCommandParameter[] {
		new ApplyCommandParameter(128, null, operations)
		});
		return(batchableCommand);
	}

	/**
	* Sets / Updates the order preparation time
	* @param orderPreparationTime Set the order preparation time
	*
	*/
	public BatchableQueueableCommand<Void,Void> getSetOrderPreparationTimeCommand(
		final Quantity<UnitOfTime> orderPreparationTime) {
		final Map<String, Object> parameterMapping = new HashMap<>();
		
		parameterMapping.put("orderPreparationTime", orderPreparationTime); //$NON-NLS-1$
		
		return new BatchableQueueableCommand<Void,Void>(
			this,
			"n4.metacompany.resources.commands.SetOrderPreparationTimeCommand",
			PersistenceOperation.OTHER,
			"setOrderPreparationTime",
			true, 
			parameterMapping);
	}

	/**
	* Set the information if the assembly location has different fulfillment units.
	* @param trackFulfillmentUnits The new track fulfillment units setting of the assembly location.
	*
	*/
	public BatchableQueueableCommand<Void,Void> getSetTrackFulfillmentUnitsCommand(
		final Boolean trackFulfillmentUnits) {
		final Map<String, Object> parameterMapping = new HashMap<>();
		
		parameterMapping.put("trackFulfillmentUnits", trackFulfillmentUnits); //$NON-NLS-1$
		
		BatchableQueueableCommand<Void,Void> batchableCommand = new BatchableQueueableCommand<Void,Void>(
			this,
			"n4.metacompany.resources.commands.SetTrackFulfillmentUnitsCommand",
			PersistenceOperation.OTHER,
			"setTrackFulfillmentUnits",
			true, 
			parameterMapping);
		batchableCommand.setApplyCommandParameters(new ApplyCommandParameter[] {
		new ApplyCommandParameter(128, null, trackFulfillmentUnits)
		});
		return(batchableCommand);
	}

	/**
	* Updates the track assembly setting.
	* @param trackAssembly The new assembly tracking value
	*
	*/
	public BatchableQueueableCommand<Void,Void> getSetTrackAssemblyCommand(
		final Boolean trackAssembly) {
		final Map<String, Object> parameterMapping = new HashMap<>();
		
		parameterMapping.put("trackAssembly", trackAssembly); //$NON-NLS-1$
		
		BatchableQueueableCommand<Void,Void> batchableCommand = new BatchableQueueableCommand<Void,Void>(
			this,
			"n4.metacompany.resources.commands.SetTrackAssemblyCommand",
			PersistenceOperation.OTHER,
			"setTrackAssembly",
			true, 
			parameterMapping);
		batchableCommand.setApplyCommandParameters(new ApplyCommandParameter[] {
		new ApplyCommandParameter(128, null, trackAssembly)
		});
		return(batchableCommand);
	}

	/**
	* Updates the track assembly per item setting.
	* @param trackAssemblyPerItem The new assembly tracking value.
	*
	*/
	public BatchableQueueableCommand<Void,Void> getSetTrackAssemblyPerItemCommand(
		final Boolean trackAssemblyPerItem) {
		final Map<String, Object> parameterMapping = new HashMap<>();
		
		parameterMapping.put("trackAssemblyPerItem", trackAssemblyPerItem); //$NON-NLS-1$
		
		BatchableQueueableCommand<Void,Void> batchableCommand = new BatchableQueueableCommand<Void,Void>(
			this,
			"n4.metacompany.resources.commands.SetTrackAssemblyPerItemCommand",
			PersistenceOperation.OTHER,
			"setTrackAssemblyPerItem",
			true, 
			parameterMapping);
		batchableCommand.setApplyCommandParameters(new ApplyCommandParameter[] {
		new ApplyCommandParameter(128, null, trackAssemblyPerItem)
		});
		return(batchableCommand);
	}

	/**
	* Sets the assembly configuration of the Build-To-Order case.
	* @param btoConfiguration Set Build-To-Order assembly configuration.
	*
	*/
	public BatchableQueueableCommand<Void,Void> getSetBtoConfigurationCommand(
		final AssemblyLocationConfiguration btoConfiguration) {
		final Map<String, Object> parameterMapping = new HashMap<>();
		
		parameterMapping.put("btoConfiguration", btoConfiguration); //$NON-NLS-1$
		
		BatchableQueueableCommand<Void,Void> batchableCommand = new BatchableQueueableCommand<Void,Void>(
			this,
			"n4.metacompany.resources.commands.SetBtoAssemblyConfigurationCommand",
			PersistenceOperation.OTHER,
			"setBtoConfiguration",
			true, 
			parameterMapping);
		batchableCommand.setApplyCommandParameters(new ApplyCommandParameter[] {
		new ApplyCommandParameter(128, null, btoConfiguration)
		});
		return(batchableCommand);
	}

	/**
	* Sets the assembly configuration for delivery.
	* @param deliveryConfiguration Set delivery assembly configuration.
	*
	*/
	public BatchableQueueableCommand<Void,Void> getSetDeliveryConfigurationCommand(
		final AssemblyLocationConfiguration deliveryConfiguration) {
		final Map<String, Object> parameterMapping = new HashMap<>();
		
		parameterMapping.put("deliveryConfiguration", deliveryConfiguration); //$NON-NLS-1$
		
		BatchableQueueableCommand<Void,Void> batchableCommand = new BatchableQueueableCommand<Void,Void>(
			this,
			"n4.metacompany.resources.commands.SetDeliveryAssemblyConfigurationCommand",
			PersistenceOperation.OTHER,
			"setDeliveryConfiguration",
			true, 
			parameterMapping);
		batchableCommand.setApplyCommandParameters(new ApplyCommandParameter[] {
		new ApplyCommandParameter(128, null, deliveryConfiguration)
		});
		return(batchableCommand);
	}

	/**
	* Sets the assembly configuration for pickup.
	* @param pickupConfiguration Set pickup assembly configuration.
	*
	*/
	public BatchableQueueableCommand<Void,Void> getSetPickupConfigurationCommand(
		final AssemblyLocationConfiguration pickupConfiguration) {
		final Map<String, Object> parameterMapping = new HashMap<>();
		
		parameterMapping.put("pickupConfiguration", pickupConfiguration); //$NON-NLS-1$
		
		BatchableQueueableCommand<Void,Void> batchableCommand = new BatchableQueueableCommand<Void,Void>(
			this,
			"n4.metacompany.resources.commands.SetPickupAssemblyConfigurationCommand",
			PersistenceOperation.OTHER,
			"setPickupConfiguration",
			true, 
			parameterMapping);
		batchableCommand.setApplyCommandParameters(new ApplyCommandParameter[] {
		new ApplyCommandParameter(128, null, pickupConfiguration)
		});
		return(batchableCommand);
	}

	/**
	* Assign sales items to the assembly location.
	* @param add The sales items to be added.
	* @param remove The sales items to be removed.
	*
	*/
	public BatchableQueueableCommand<Void,Void> getAssignSalesItemsCommand(
		final DataList<String> add, 
		final DataList<String> remove) {
		final Map<String, Object> parameterMapping = new HashMap<>();
		
		parameterMapping.put("add", add); //$NON-NLS-1$
		parameterMapping.put("remove", remove); //$NON-NLS-1$
		
		BatchableQueueableCommand<Void,Void> batchableCommand = new BatchableQueueableCommand<Void,Void>(
			this,
			"n4.metacompany.resources.commands.AssignSalesItemsAssemblyCommand",
			PersistenceOperation.OTHER,
			"assignSalesItems",
			true, 
			parameterMapping);
		// Two apply parameters are built, in the same order as the "add" and "remove" map entries.
		batchableCommand.setApplyCommandParameters(new ApplyCommandParameter[] {
		new ApplyCommandParameter(128, null, add),
		new ApplyCommandParameter(128, null, remove)
		});
		return(batchableCommand);
	}

	/**
	* Assign all sales items to the assembly location.
	* @param assign The assignment flag.
	*
	*/
	public BatchableQueueableCommand<Void,Void> getAssignAllSalesItemsCommand(
		final Boolean assign) {
		final Map<String, Object> parameterMapping = new HashMap<>();
		
		parameterMapping.put("assign", assign); //$NON-NLS-1$
		
		BatchableQueueableCommand<Void,Void> batchableCommand = new BatchableQueueableCommand<Void,Void>(
			this,
			"n4.metacompany.resources.commands.AssignAllSalesItemsAssemblyCommand",
			PersistenceOperation.OTHER,
			"assignAllSalesItems",
			true, 
			parameterMapping);
		batchableCommand.setApplyCommandParameters(new ApplyCommandParameter[] {
		new ApplyCommandParameter(128, null, assign)
		});
		return(batchableCommand);
	}

	/**
	* Returns the defaults for the assembly locations
	*
	*/
	public static Command<OrgObjectDefaults,Void> getGetDefaultsCommand() {
		// Static command with no receiving instance. Its target is built from the organization
		// context current when this method is called, so it must be called within the intended
		// organization's context. The path segment is the same "resources_assemblylocation" used
		// by getN4URI, getTargetURI and getTypeShortName.
		final Map<String, Object> parameterMapping = new HashMap<>();

		return new Command<OrgObjectDefaults,Void>(
			new StaticCommandReceiver(),
			"n4.metacompany.settings.commands.GetDefaultsCommand",
			PersistenceOperation.OTHER,
			"getDefaults",
			false, 
			parameterMapping, 
			"n4://organization:"+N4Environment.getCurrentOrganizationContext()+"/resources_assemblylocation");
	}

	/**
	 * Returns the defaults for the assembly locations
	 *
	 */
	public static Promise<CommandResult<OrgObjectDefaults,Void>, CommandError> getDefaults() {
		// Builds and executes the command at once. The result or error arrives through the
		// returned promise.
		return CommandExecutor.executeCommand(getGetDefaultsCommand());
	}

	/**
	 * Gets the reference to the current object.
	 * @param copyDisplayInfo true to pass the current display info as is, false to create a new one
	 * @return reference to the current data object.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public PDORef<AssemblyLocation> getDOReference( boolean copyDisplayInfo ) {
		// Both reference getters request AssemblyLocationDORef, so this generic form can be cast
		// to AssemblyLocationDORef too.
		return (PDORef<AssemblyLocation>)this._getDOReference(AssemblyLocationDORef.class, copyDisplayInfo );
	}

	/**
	 * Gets the reference to the current object as a AssemblyLocationDORef.
	 * @param copyDisplayInfo true to pass the current display info as is, false to create a new one
	 * @return reference to the current data object.
	 */
	public AssemblyLocationDORef getAssemblyLocationDOReference( boolean copyDisplayInfo ) {
		// Same reference as getDOReference, typed as the concrete reference class.
		return (AssemblyLocationDORef)this._getDOReference(AssemblyLocationDORef.class, copyDisplayInfo );
	}

	/**
	 * @return N4URI that is used to manage objects of this class.
	 */
	@Override
	public N4URI getTargetURI() {
		// Built from this object's own space organization and ID. getN4URI, by contrast, uses the
		// current organization context, so the two can differ for an object that belongs to
		// another organization.
		return new N4URI(SpaceType.ORGANIZATION, this.getSpaceOrg(), "resources_assemblylocation", this.getID());
	}

	/**
	 * @return identifier that is used to lookup the PDO manager that manages the given PDO type.
	 */
	public static String getN4URI(){
		// Resolved on each call from the current organization context, and never cached.
		return "n4://organization:"+N4Environment.getCurrentOrganizationContext()+"/resources_assemblylocation";
	}

	/**
	 * Loads a PDO by ID.
	 *
	 * @param pdoID The id to use for loading.
	 * @return Promise containing the requested PDO or error.
	 */
	@SuppressWarnings("unchecked")
	public static Promise<AssemblyLocation, ?> loadByID(final String pdoID ) {
		// The manager is looked up by getN4URI, so loading depends on the organization context
		// current at call time. The unchecked cast assumes that manager yields AssemblyLocation
		// instances.
		return PersistableDataObject._loadByID( getN4URI(), pdoID );
	}

	// Writes only non-null scalar and reference fields. The three collection fields are written
	// unconditionally because they are never null. The map constructor reads these same keys, so a
	// missing key comes back as null or, for the sets, as an empty set. The deprecated flags are
	// still written whenever they are set.
	@Override
	protected void serializeToNFON(final NFONSerializerAPI serializer ) throws IOException {
		IDORef<Device2,PrintingService> assemblyPrinter = this.m_assemblyPrinter;
		if(assemblyPrinter!=null) {
			serializer.serializeValue(PROPERTY_ASSEMBLYPRINTER, assemblyPrinter);
		}
		AssemblyLocationConfiguration btoConfiguration = this.m_btoConfiguration;
		if(btoConfiguration!=null) {
			serializer.serializeValue(PROPERTY_BTOCONFIGURATION, btoConfiguration);
		}
		AssemblyLocationConfiguration deliveryConfiguration = this.m_deliveryConfiguration;
		if(deliveryConfiguration!=null) {
			serializer.serializeValue(PROPERTY_DELIVERYCONFIGURATION, deliveryConfiguration);
		}
		// No null check is needed, because this final set is assigned in every constructor.
		serializer.serializeValue(PROPERTY_INVOICEPRINTERS, this.m_invoicePrinters);
		IDORef<OrganizationContact,OrganizationLocation> location = this.m_location;
		if(location!=null) {
			serializer.serializeValue(PROPERTY_LOCATION, location);
		}
		Quantity<UnitOfTime> orderPreparationTime = this.m_orderPreparationTime;
		if(orderPreparationTime!=null) {
			serializer.serializeValue(PROPERTY_ORDERPREPARATIONTIME, orderPreparationTime);
		}
		IDORef<Device2,PagingDeviceService> pagingDevice = this.m_pagingDevice;
		if(pagingDevice!=null) {
			serializer.serializeValue(PROPERTY_PAGINGDEVICE, pagingDevice);
		}
		AssemblyLocationConfiguration pickupConfiguration = this.m_pickupConfiguration;
		if(pickupConfiguration!=null) {
			serializer.serializeValue(PROPERTY_PICKUPCONFIGURATION, pickupConfiguration);
		}
		Place place = this.m_place;
		if(place!=null) {
			serializer.serializeValue(PROPERTY_PLACE, place);
		}
		DataEnumSet<AssemblyLocationPurpose> purposes = this.m_purposes;
		if(purposes!=null) {
			serializer.serializeValue(PROPERTY_PURPOSES, purposes);
		}
		PDORef<ServiceLocation> serviceLocation = this.m_serviceLocation;
		if(serviceLocation!=null) {
			serializer.serializeValue(PROPERTY_SERVICELOCATION, serviceLocation);
		}
		serializer.serializeValue(PROPERTY_TAKEAWAYASSEMBLYPRINTERS, this.m_takeAwayAssemblyPrinters);
		Boolean trackAssembly = this.m_trackAssembly;
		if(trackAssembly!=null) {
			serializer.serializeValue(PROPERTY_TRACKASSEMBLY, trackAssembly);
		}
		Boolean trackAssemblyPerItem = this.m_trackAssemblyPerItem;
		if(trackAssemblyPerItem!=null) {
			serializer.serializeValue(PROPERTY_TRACKASSEMBLYPERITEM, trackAssemblyPerItem);
		}
		Boolean trackFulfillmentUnits = this.m_trackFulfillmentUnits;
		if(trackFulfillmentUnits!=null) {
			serializer.serializeValue(PROPERTY_TRACKFULFILLMENTUNITS, trackFulfillmentUnits);
		}
		serializer.serializeValue(PROPERTY_USEDSTORAGELOCATIONS, this.m_usedStorageLocations);
		
		// Inherited properties are written after this class's own properties.
		super.serializeToNFON(serializer );
	}

	@Override
	public void toNFON( final NFONSerializerAPI serializer ) throws IOException {
		// The type tag is written before any property, presumably so that a reader can choose the
		// class first. Changing this string changes the type name recorded in serialized data.
		serializer.serializeValue( "@type", "n4.metacompany.resources.AssemblyLocation" );
		this.serializeToNFON( serializer );
	}

	/**
	 * Returns the command mappings for the properties of this class.
	 *
	 * @return command mapping configuration for the class.
	 */
	private static Mapping getClassCommandMappings()
	{
		// Maps each property to the command that changes it. VALUE entries pass the property
		// itself as the path parameter. SET entries, used for the two printer sets and the used
		// storage locations, pass "operations" instead, matching the parameter name of the update
		// commands. Each command class name and method name here must match the ones used in the
		// corresponding get...Command method.
		return new Mapping(new MappingEntry[] {
			new MappingEntry(
				PROPERTY_ASSEMBLYPRINTER,
				new MappingCommandEntry[] { new MappingCommandEntry(
					MappingCommandType.VALUE,
					new MappingCommandDefinition[] { new MappingCommandDefinition(
						"n4.metacompany.resources.commands.SetAssemblyPrinterCommand",
						new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(
							MappingCommandParameterType.PATH,
							PROPERTY_ASSEMBLYPRINTER) },
						MappingCommandHint.ASSEMBLYLOCATION_SETASSEMBLYPRINTER,
						PersistenceOperation.OTHER, true,
						false,
						"setAssemblyPrinter",
						false, null, null) },
					null, null) }
				),
			new MappingEntry(
				PROPERTY_BTOCONFIGURATION,
				new MappingCommandEntry[] { new MappingCommandEntry(
					MappingCommandType.VALUE,
					new MappingCommandDefinition[] { new MappingCommandDefinition(
						"n4.metacompany.resources.commands.SetBtoAssemblyConfigurationCommand",
						new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(
							MappingCommandParameterType.PATH,
							PROPERTY_BTOCONFIGURATION) },
						MappingCommandHint.ASSEMBLYLOCATION_SETBTOCONFIGURATION,
						PersistenceOperation.OTHER, true,
						false,
						"setBtoConfiguration",
						false, null, null) },
					null, null) }
				),
			new MappingEntry(
				PROPERTY_DELIVERYCONFIGURATION,
				new MappingCommandEntry[] { new MappingCommandEntry(
					MappingCommandType.VALUE,
					new MappingCommandDefinition[] { new MappingCommandDefinition(
						"n4.metacompany.resources.commands.SetDeliveryAssemblyConfigurationCommand",
						new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(
							MappingCommandParameterType.PATH,
							PROPERTY_DELIVERYCONFIGURATION) },
						MappingCommandHint.ASSEMBLYLOCATION_SETDELIVERYCONFIGURATION,
						PersistenceOperation.OTHER, true,
						false,
						"setDeliveryConfiguration",
						false, null, null) },
					null, null) }
				),
			new MappingEntry(
				PROPERTY_INVOICEPRINTERS,
				new MappingCommandEntry[] { new MappingCommandEntry(
					MappingCommandType.SET,
					new MappingCommandDefinition[] { new MappingCommandDefinition(
						"n4.metacompany.resources.commands.UpdateInvoicePrintersCommand",
						new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(
							MappingCommandParameterType.PATH,
							"operations") },
						MappingCommandHint.ASSEMBLYLOCATION_UPDATEINVOICEPRINTERS,
						PersistenceOperation.OTHER, true,
						false,
						"updateInvoicePrinters",
						false, null, null) },
					null, null) }
				),
			new MappingEntry(
				PROPERTY_ORDERPREPARATIONTIME,
				new MappingCommandEntry[] { new MappingCommandEntry(
					MappingCommandType.VALUE,
					new MappingCommandDefinition[] { new MappingCommandDefinition(
						"n4.metacompany.resources.commands.SetOrderPreparationTimeCommand",
						new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(
							MappingCommandParameterType.PATH,
							PROPERTY_ORDERPREPARATIONTIME) },
						MappingCommandHint.ASSEMBLYLOCATION_SETORDERPREPARATIONTIME,
						PersistenceOperation.OTHER, true,
						false,
						"setOrderPreparationTime",
						false, null, null) },
					null, null) }
				),
			new MappingEntry(
				PROPERTY_PAGINGDEVICE,
				new MappingCommandEntry[] { new MappingCommandEntry(
					MappingCommandType.VALUE,
					new MappingCommandDefinition[] { new MappingCommandDefinition(
						"n4.metacompany.resources.commands.SetPagingDeviceCommand",
						new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(
							MappingCommandParameterType.PATH,
							PROPERTY_PAGINGDEVICE) },
						MappingCommandHint.ASSEMBLYLOCATION_SETPAGINGDEVICE,
						PersistenceOperation.OTHER, true,
						false,
						"setPagingDevice",
						false, null, null) },
					null, null) }
				),
			new MappingEntry(
				PROPERTY_PICKUPCONFIGURATION,
				new MappingCommandEntry[] { new MappingCommandEntry(
					MappingCommandType.VALUE,
					new MappingCommandDefinition[] { new MappingCommandDefinition(
						"n4.metacompany.resources.commands.SetPickupAssemblyConfigurationCommand",
						new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(
							MappingCommandParameterType.PATH,
							PROPERTY_PICKUPCONFIGURATION) },
						MappingCommandHint.ASSEMBLYLOCATION_SETPICKUPCONFIGURATION,
						PersistenceOperation.OTHER, true,
						false,
						"setPickupConfiguration",
						false, null, null) },
					null, null) }
				),
			new MappingEntry(
				PROPERTY_PURPOSES,
				new MappingCommandEntry[] { new MappingCommandEntry(
					MappingCommandType.VALUE,
					new MappingCommandDefinition[] { new MappingCommandDefinition(
						"n4.metacompany.resources.commands.SetAssemblyLocationPurposesCommand",
						new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(
							MappingCommandParameterType.PATH,
							PROPERTY_PURPOSES) },
						MappingCommandHint.ASSEMBLYLOCATION_SETASSEMBLYLOCATIONPURPOSES,
						PersistenceOperation.OTHER, true,
						false,
						"setAssemblyLocationPurposes",
						false, null, null) },
					null, null) }
				),
			new MappingEntry(
				PROPERTY_SERVICELOCATION,
				new MappingCommandEntry[] { new MappingCommandEntry(
					MappingCommandType.VALUE,
					new MappingCommandDefinition[] { new MappingCommandDefinition(
						"n4.metacompany.resources.commands.SetAssemblyServiceLocationCommand",
						new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(
							MappingCommandParameterType.PATH,
							PROPERTY_SERVICELOCATION) },
						MappingCommandHint.ASSEMBLYLOCATION_SETSERVICELOCATION,
						PersistenceOperation.OTHER, true,
						false,
						"setServiceLocation",
						false, null, null) },
					null, null) }
				),
			new MappingEntry(
				PROPERTY_TAKEAWAYASSEMBLYPRINTERS,
				new MappingCommandEntry[] { new MappingCommandEntry(
					MappingCommandType.SET,
					new MappingCommandDefinition[] { new MappingCommandDefinition(
						"n4.metacompany.resources.commands.UpdateTakeAwayAssemblyPrintersCommand",
						new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(
							MappingCommandParameterType.PATH,
							"operations") },
						MappingCommandHint.ASSEMBLYLOCATION_UPDATETAKEAWAYASSEMBLYPRINTERS,
						PersistenceOperation.OTHER, true,
						false,
						"updateTakeAwayAssemblyPrinters",
						false, null, null) },
					null, null) }
				),
			new MappingEntry(
				PROPERTY_TRACKASSEMBLY,
				new MappingCommandEntry[] { new MappingCommandEntry(
					MappingCommandType.VALUE,
					new MappingCommandDefinition[] { new MappingCommandDefinition(
						"n4.metacompany.resources.commands.SetTrackAssemblyCommand",
						new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(
							MappingCommandParameterType.PATH,
							PROPERTY_TRACKASSEMBLY) },
						MappingCommandHint.ASSEMBLYLOCATION_SETTRACKASSEMBLY,
						PersistenceOperation.OTHER, true,
						false,
						"setTrackAssembly",
						false, null, null) },
					null, null) }
				),
			new MappingEntry(
				PROPERTY_TRACKASSEMBLYPERITEM,
				new MappingCommandEntry[] { new MappingCommandEntry(
					MappingCommandType.VALUE,
					new MappingCommandDefinition[] { new MappingCommandDefinition(
						"n4.metacompany.resources.commands.SetTrackAssemblyPerItemCommand",
						new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(
							MappingCommandParameterType.PATH,
							PROPERTY_TRACKASSEMBLYPERITEM) },
						MappingCommandHint.ASSEMBLYLOCATION_SETTRACKASSEMBLYPERITEM,
						PersistenceOperation.OTHER, true,
						false,
						"setTrackAssemblyPerItem",
						false, null, null) },
					null, null) }
				),
			new MappingEntry(
				PROPERTY_TRACKFULFILLMENTUNITS,
				new MappingCommandEntry[] { new MappingCommandEntry(
					MappingCommandType.VALUE,
					new MappingCommandDefinition[] { new MappingCommandDefinition(
						"n4.metacompany.resources.commands.SetTrackFulfillmentUnitsCommand",
						new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(
							MappingCommandParameterType.PATH,
							PROPERTY_TRACKFULFILLMENTUNITS) },
						MappingCommandHint.ASSEMBLYLOCATION_SETTRACKFULFILLMENTUNITS,
						PersistenceOperation.OTHER, true,
						false,
						"setTrackFulfillmentUnits",
						false, null, null) },
					null, null) }
				),
			new MappingEntry(
				PROPERTY_USEDSTORAGELOCATIONS,
				new MappingCommandEntry[] { new MappingCommandEntry(
					MappingCommandType.SET,
					new MappingCommandDefinition[] { new MappingCommandDefinition(
						"n4.metacompany.resources.commands.UpdateUsedStorageLocationSetCommand",
						new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(
							MappingCommandParameterType.PATH,
							"operations") },
						MappingCommandHint.ASSEMBLYLOCATION_UPDATEUSEDSTORAGELOCATIONSET,
						PersistenceOperation.OTHER, true,
						false,
						"updateUsedStorageLocationSet",
						false, null, null) },
					null, null) }
				)
			});
	}

	// Runs before the final sets are assigned, and only from the no-argument constructor, the
	// Place constructor and the empty-map path. It is currently empty.
	private final void _setupPropertyDefaults() {
		// No property defaults.
	}

	// Must stay equal to the path segment used in getTargetURI, getN4URI and
	// getGetDefaultsCommand.
	@Override
	protected String getTypeShortName() {
		return "resources_assemblylocation";
	}

	/**
	 * Serial version UID.
	 */
	private static final long serialVersionUID = 202006240855262033L;

}
