/*
 * Holds the state shared by resources that carry scheduling, reservation, time-tracking and
 * service-provision properties, on top of Resource. State comes in four ways: three plain
 * constructors that fill platform defaults and empty collections, a copy constructor that clones
 * the object-valued fields, and a map constructor that consumes serialized properties and falls
 * back to defaults. serializeToNFON writes the same property keys back out and leaves out most
 * null values. Direct setters check immutability and then write through checkAndSetChangedValue,
 * while the get...Command builders package each change as a named command with a parameter map. A
 * static table links each property path to the command that changes it, and equality, observation
 * and serialization each end by calling the superclass.
 */
package com.n4.framework.metacompany.resources;

import com.n4.framework.N4Environment;
import com.n4.framework.NFON_READ;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.DataSet;
import com.n4.framework.metacompany.jobs.TimeSheet;
import com.n4.framework.metacompany.resources.log.TimeLogEntry;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.command.BatchableQueueableCommand;
import com.n4.framework.model.command.PrimarySecondaryBatchQueueCommand;
import com.n4.framework.model.command.SecondaryBatchQueueCommand;
import com.n4.framework.model.commands.mapping.Mapping;
import com.n4.framework.model.commands.mapping.MappingCommandDefinition;
import com.n4.framework.model.commands.mapping.MappingCommandEntry;
import com.n4.framework.model.commands.mapping.MappingCommandHint;
import com.n4.framework.model.commands.mapping.MappingCommandParameterEntry;
import com.n4.framework.model.commands.mapping.MappingCommandParameterType;
import com.n4.framework.model.commands.mapping.MappingCommandType;
import com.n4.framework.model.commands.mapping.MappingEntry;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.model.common.SpaceType;
import com.n4.framework.model.common.Status;
import com.n4.framework.model.common.TimeConstraints;
import com.n4.framework.model.common.TimeSpan;
import com.n4.framework.model.common.UnitOfTime;
import com.n4.framework.model.common.commands.PositionedItems;
import com.n4.framework.model.common.commands.SetOperation;
import com.n4.framework.model.common.uri.N4URI;
import com.n4.framework.model.content.ContentDataSet;
import com.n4.framework.model.internal.ApplyCommandParameter;
import com.n4.framework.model.persistence.PersistenceOperation;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.JSONTransformator;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Abstract base class for resources that can be <i>time tracked</i> or <i>allocated</i>.
 */
public abstract class AbstractTimeBasedResource extends Resource implements SupportsNFON {

	/**
	 * Ten mapping hints. Each one also appears in getClassCommandMappings, on an entry for a
	 * property that has a field in this class: scheduling, time tracking, allocation status,
	 * provided services, provides-all-services, service location, time-tracking period, the two
	 * reservation flags and resource planning. Hints for other fields of this class, such as
	 * SETTITLE, SETADDITIONALSERVICELOCATIONS and UPDATEAVAILABILITYHOURSSET, are not in this
	 * array. Adding a hint to the mapping table does not add it here.
	 */
	private static final MappingCommandHint[] classDirectPathForMappings = new MappingCommandHint[] {
			MappingCommandHint.ABSTRACTTIMEBASEDRESOURCE_ALLOWSCHEDULING,
			MappingCommandHint.ABSTRACTTIMEBASEDRESOURCE_ALLOWTIMETRACKING,
			MappingCommandHint.ABSTRACTTIMEBASEDRESOURCE_SETALLOCATIONSTATUS,
			MappingCommandHint.ABSTRACTTIMEBASEDRESOURCE_UPDATEPROVIDEDSERVICESET,
			MappingCommandHint.ABSTRACTTIMEBASEDRESOURCE_SETPROVIDESALLSERVICES,
			MappingCommandHint.ABSTRACTTIMEBASEDRESOURCE_SETSERVICELOCATION,
			MappingCommandHint.ABSTRACTTIMEBASEDRESOURCE_SETTIMETRACKINGPERIOD,
			MappingCommandHint.ABSTRACTTIMEBASEDRESOURCE_SETCANBERESERVED,
			MappingCommandHint.ABSTRACTTIMEBASEDRESOURCE_SETCANBERESERVEDONLINE,
			MappingCommandHint.ABSTRACTTIMEBASEDRESOURCE_SETAVAILABLEFORRESOURCEPLANNING
	};

	/**
	 * Property value for "additionalServiceLocations".
	 * Supplemental service locations of this resource.
	 */
	protected static final String PROPERTY_ADDITIONALSERVICELOCATIONS = "additionalServiceLocations";

	/**
	 * Property value for "allocationStatus".
	 * The allocation status of the resource.
	 */
	protected static final String PROPERTY_ALLOCATIONSTATUS = "allocationStatus";

	/**
	 * Property value for "availabilityHours".
	 * The availability hours of the resource.
	 */
	protected static final String PROPERTY_AVAILABILITYHOURS = "availabilityHours";

	/**
	 * Property value for "availableForResourcePlanning".
	 * Whether the resource is available for resource planning.
	 */
	protected static final String PROPERTY_AVAILABLEFORRESOURCEPLANNING = "availableForResourcePlanning";

	/**
	 * Property value for "canBeReserved".
	 * Whether the resource can be reserved.
	 */
	protected static final String PROPERTY_CANBERESERVED = "canBeReserved";

	/**
	 * Property value for "canBeReservedOnline".
	 * Whether the resource can be reserved online.
	 */
	protected static final String PROPERTY_CANBERESERVEDONLINE = "canBeReservedOnline";

	/**
	 * Property value for "canBeScheduled".
	 * Whether the resource can be scheduled.
	 */
	protected static final String PROPERTY_CANBESCHEDULED = "canBeScheduled";

	/**
	 * Property value for "canBeScheduledStartingOn".
	 * Starting from when the resource can be scheduled.
	 */
	protected static final String PROPERTY_CANBESCHEDULEDSTARTINGON = "canBeScheduledStartingOn";

	/**
	 * Property value for "canBeTimeTracked".
	 * Whether the resource can be time tracked.
	 */
	protected static final String PROPERTY_CANBETIMETRACKED = "canBeTimeTracked";

	/**
	 * Property value for "confirmedUse".
	 */
	protected static final String PROPERTY_CONFIRMEDUSE = "confirmedUse";

	/**
	 * Property value for "currentTimeSheet".
	 */
	protected static final String PROPERTY_CURRENTTIMESHEET = "currentTimeSheet";

	/**
	 * Property value for "peopleAndEquipmentFor".
	 * People and equipment that can represent this resource.
	 */
	protected static final String PROPERTY_PEOPLEANDEQUIPMENTFOR = "peopleAndEquipmentFor";

	/**
	 * Property value for "providedServices".
	 * The services that this resource can provide.
	 */
	protected static final String PROPERTY_PROVIDEDSERVICES = "providedServices";

	/**
	 * Property value for "providesAllServices".
	 * Whether the resource provides all services.
	 */
	protected static final String PROPERTY_PROVIDESALLSERVICES = "providesAllServices";

	/**
	 * Property value for "serviceAreas".
	 * The service areas where the resource can do the service.
	 */
	protected static final String PROPERTY_SERVICEAREAS = "serviceAreas";

	/**
	 * Property value for "serviceLocation".
	 * The service location where the resource can do the service.
	 */
	protected static final String PROPERTY_SERVICELOCATION = "serviceLocation";

	/**
	 * Property value for "timeLogEntriesKPI".
	 * The Key Performance Indicator regarding time log entries on this resource.
	 */
	protected static final String PROPERTY_TIMELOGENTRIESKPI = "timeLogEntriesKPI";

	/**
	 * Property value for "timeTrackingPeriod".
	 * Optional period of time for tracking work time on the resource.
	 */
	protected static final String PROPERTY_TIMETRACKINGPERIOD = "timeTrackingPeriod";

	/**
	 * Property value for "title".
	 * The title of the resource.
	 */
	protected static final String PROPERTY_TITLE = "title";

	/**
	 * Type version for serialization.
	 */
	private static final long serialVersionUID = 202004281640308443L;

	/**
	 * Allowed secondary commands, each written as command class name, '#', method name. Both
	 * getCreateNoReservationTimeLogEntryCommand overloads hand this array to
	 * PrimarySecondaryBatchQueueCommand. It names three time-log-entry editing commands (duration,
	 * update, status change) and three create-entry commands, and the last of these is the primary
	 * command itself. The array is a static field shared by every command built from it.
	 */
	protected static final String[] s_allowedSecondaryCommands_createNoReservationTimeLogEntry = new String[] {
			"n4.metacompany.resources.log.commands.SetDurationCommand#setDuration",
			"n4.metacompany.resources.log.commands.UpdateTimeLogEntryCommand#updateTimeLogEntry",
			"n4.metacompany.resources.log.commands.ChangeLogEntryStatusCommand#changeStatus",
			"n4.metacompany.resources.commands.CreateWorkTimeLogEntryCommand#createWorkTimeLogEntry",
			"n4.metacompany.resources.commands.CreateBlockedTimeLogEntryCommand#createBlockedTimeLogEntry",
			"n4.metacompany.resources.commands.CreateNoReservationTimeLogEntryCommand#createNoReservationTimeLogEntry"
	};

	/**
	 * Returns the short name of this type, which is also used as the URI path segment.
	 *
	 * @return the type short name
	 */
	@Override
	protected String getTypeShortName() {
		// The same literal is written in getTargetURI and getN4URI. All three must stay identical,
		// or the URI built for an instance and the URI built for the type will not carry the
		// segment returned here.
		return "resources_invalid2";
	}

	/**
	 * Supplemental service locations of this resource.
	 */
	@NFON_READ
	private final DataList<PDORef<ServiceLocation>> m_additionalServiceLocations;

	/**
	 * The allocation status of the resource.
	 */
	@NFON_READ
	private Status<AllocationStatusType> m_allocationStatus;

	/**
	 * Data set for availability hours of this resource.
	 */
	@NFON_READ
	private final ContentDataSet<TimeConstraints> m_availabilityHours;

	/**
	 * Whether the resource is available for resource planning.
	 */
	@NFON_READ
	private Boolean m_availableForResourcePlanning;

	/**
	 * Whether the resource can be reserved.
	 */
	@NFON_READ
	private Boolean m_canBeReserved;

	/**
	 * Whether the resource can be reserved online.
	 */
	@NFON_READ
	private Boolean m_canBeReservedOnline;

	/**
	 * Whether the resource can be scheduled.
	 */
	@NFON_READ
	@Deprecated
	private Boolean m_canBeScheduled;

	/**
	 * Starting from when the resource can be scheduled.
	 */
	@NFON_READ
	private DateTime m_canBeScheduledStartingOn;

	/**
	 * Whether the resource can be time tracked.
	 */
	@NFON_READ
	private Boolean m_canBeTimeTracked;

	/**
	 * The confirmed use of the resource.
	 */
	@NFON_READ
	private Quantity<UnitOfTime> m_confirmedUse;

	/**
	 * The current TimeSheet of this resource.
	 */
	@NFON_READ
	private PDORef<TimeSheet> m_currentTimeSheet;

	/**
	 * Data set of persons or equipment that represent this resource.
	 */
	@NFON_READ
	private final DataSet<PDORef<? extends Resource>> m_peopleAndEquipmentFor;

	/**
	 * Data set of references to the services that this resource can provide.
	 */
	@NFON_READ
	private final DataSet<PDORef<Service>> m_providedServices;

	/**
	 * Whether the resource provides all services.
	 */
	@NFON_READ
	private Boolean m_providesAllServices;

	/**
	 * Data set for service areas of this resource.
	 */
	@NFON_READ
	private final DataSet<IDORef<ServiceLocation, ServiceArea>> m_serviceAreas;

	/**
	 * The service location of this resource.
	 */
	@NFON_READ
	private PDORef<ServiceLocation> m_serviceLocation;

	/**
	 * The Key Performance Indicator regarding time log entries on this resource.
	 */
	@NFON_READ
	private TimeLogEntriesKPI m_timeLogEntriesKPI;

	/**
	 * Optional period of time for tracking work time on the resource.
	 */
	@NFON_READ
	private TimeTrackingPeriod m_timeTrackingPeriod;

	/**
	 * The title of the resource.
	 */
	@NFON_READ
	private String m_title;

	/**
	 * Fills the six properties that have platform defaults: four Boolean flags,
	 * providesAllServices and the time-log KPI. It asks _getPlatformDefaultAndUpdateState for each
	 * property name and casts the result, so a default of another type throws ClassCastException
	 * during construction. The three plain constructors and the empty-map branch of the map
	 * constructor call it. The copy constructor does not; it takes the source's values instead.
	 * The non-empty map branch repeats the same six lookups one at a time for absent keys, so a
	 * property added here must be added there as well.
	 */
	private final void _setupPropertyDefaults() {
		this.m_canBeReserved = (Boolean)_getPlatformDefaultAndUpdateState(PROPERTY_CANBERESERVED);
		this.m_canBeReservedOnline = (Boolean)_getPlatformDefaultAndUpdateState(PROPERTY_CANBERESERVEDONLINE);
		this.m_canBeScheduled = (Boolean)_getPlatformDefaultAndUpdateState(PROPERTY_CANBESCHEDULED);
		this.m_canBeTimeTracked = (Boolean)_getPlatformDefaultAndUpdateState(PROPERTY_CANBETIMETRACKED);
		this.m_providesAllServices = (Boolean)_getPlatformDefaultAndUpdateState(PROPERTY_PROVIDESALLSERVICES);
		this.m_timeLogEntriesKPI = (TimeLogEntriesKPI)_getPlatformDefaultAndUpdateState(PROPERTY_TIMELOGENTRIESKPI);
	}

	/**
	 * Constructor, sets the platform defaults for various properties.
	 */
	public AbstractTimeBasedResource() {
		// Defaults are set before the five final collections are assigned. Java requires every
		// final field to be assigned exactly once on every constructor path. A new final
		// collection must therefore be added to each constructor, including both branches of the
		// map constructor. Fields without a default, such as allocationStatus and serviceLocation,
		// start as null.
		_setupPropertyDefaults();
		this.m_additionalServiceLocations = new DataList<PDORef<ServiceLocation>>();
		// Of the five collections, only the availability-hours set is constructed with a reference
		// to this resource; the other four are created on their own.
		this.m_availabilityHours = new ContentDataSet<TimeConstraints>(this);
		this.m_peopleAndEquipmentFor = new DataSet<PDORef<? extends Resource>>();
		this.m_providedServices = new DataSet<PDORef<Service>>();
		this.m_serviceAreas = new DataSet<IDORef<ServiceLocation, ServiceArea>>();
	}

	/**
	 * Constructor, sets the platform defaults for various properties.
	 * 
	 * @param resourceclass the resource class
	 * @param title the title of the resource
	 */
	public AbstractTimeBasedResource(ResourceClassType resourceclass, String title) {
		// The superclass constructor runs first and receives both arguments. This class then
		// applies the same defaults and empty collections as the no-argument constructor.
		super(resourceclass, title);
		_setupPropertyDefaults();
		this.m_additionalServiceLocations = new DataList<PDORef<ServiceLocation>>();
		this.m_availabilityHours = new ContentDataSet<TimeConstraints>(this);
		this.m_peopleAndEquipmentFor = new DataSet<PDORef<? extends Resource>>();
		this.m_providedServices = new DataSet<PDORef<Service>>();
		this.m_serviceAreas = new DataSet<IDORef<ServiceLocation, ServiceArea>>();
	}

	/**
	 * Constructor, sets the platform defaults for various properties.
	 * 
	 * @param title the title of the resource
	 */
	public AbstractTimeBasedResource(String title) {
		// Passes the title to the superclass, then repeats the default and collection setup of the
		// no-argument constructor.
		super(title);
		_setupPropertyDefaults();
		this.m_additionalServiceLocations = new DataList<PDORef<ServiceLocation>>();
		this.m_availabilityHours = new ContentDataSet<TimeConstraints>(this);
		this.m_peopleAndEquipmentFor = new DataSet<PDORef<? extends Resource>>();
		this.m_providedServices = new DataSet<PDORef<Service>>();
		this.m_serviceAreas = new DataSet<IDORef<ServiceLocation, ServiceArea>>();
	}

	/**
	 * Copy Constructor.
	 * This one can also do a deep-copy.
	 * 
	 * @param source original resource to clone
	 * @param copyCode the type of the copy
	 */
	protected AbstractTimeBasedResource(AbstractTimeBasedResource source, int copyCode) {
		// The superclass copy runs first, with the same copyCode. Eight object-valued fields go
		// through N4Object.cloneCopy with copyCode and then through checkProperty; they are
		// exactly the eight fields that observingChanged registers. Booleans and the String are
		// immutable, so plain assignment is enough for them. m_confirmedUse, m_currentTimeSheet,
		// m_serviceLocation and m_timeTrackingPeriod are also assigned directly, so after
		// construction the copy and the source refer to the same instances of those four.
		super(source, copyCode);
		this.m_additionalServiceLocations = checkProperty(PROPERTY_ADDITIONALSERVICELOCATIONS, null, N4Object.cloneCopy(source.m_additionalServiceLocations, copyCode));
		this.m_allocationStatus = checkProperty(PROPERTY_ALLOCATIONSTATUS, null, N4Object.cloneCopy(source.m_allocationStatus, copyCode));
		this.m_availabilityHours = checkProperty(PROPERTY_AVAILABILITYHOURS, null, N4Object.cloneCopy(source.m_availabilityHours, copyCode));
		// Values read from source here are used as they stand; no platform default is looked up,
		// so a null flag in the source stays null in the copy.
		this.m_availableForResourcePlanning = source.m_availableForResourcePlanning;
		this.m_canBeReserved = source.m_canBeReserved;
		this.m_canBeReservedOnline = source.m_canBeReservedOnline;
		this.m_canBeScheduled = source.m_canBeScheduled;
		this.m_canBeScheduledStartingOn = checkProperty(PROPERTY_CANBESCHEDULEDSTARTINGON, null, N4Object.cloneCopy(source.m_canBeScheduledStartingOn, copyCode));
		this.m_canBeTimeTracked = source.m_canBeTimeTracked;
		this.m_confirmedUse = source.m_confirmedUse;
		this.m_currentTimeSheet = source.m_currentTimeSheet;
		this.m_peopleAndEquipmentFor = checkProperty(PROPERTY_PEOPLEANDEQUIPMENTFOR, null, N4Object.cloneCopy(source.m_peopleAndEquipmentFor, copyCode));
		this.m_providedServices = checkProperty(PROPERTY_PROVIDEDSERVICES, null, N4Object.cloneCopy(source.m_providedServices, copyCode));
		this.m_providesAllServices = source.m_providesAllServices;
		this.m_serviceAreas = checkProperty(PROPERTY_SERVICEAREAS, null, N4Object.cloneCopy(source.m_serviceAreas, copyCode));
		this.m_serviceLocation = source.m_serviceLocation;
		this.m_timeLogEntriesKPI = checkProperty(PROPERTY_TIMELOGENTRIESKPI, null, N4Object.cloneCopy(source.m_timeLogEntriesKPI, copyCode));
		this.m_timeTrackingPeriod = source.m_timeTrackingPeriod;
		this.m_title = source.m_title;
	}

	/**
	 * De-serialization constructor.
	 * Consumes the known properties from the given map.
	 * 
	 * @param properties the serialized properties to interpret
	 */
	public AbstractTimeBasedResource(Map<String, Object> properties) {
		// The superclass constructor gets the map first, so the emptiness test below sees the map
		// in whatever state that constructor left it.
		super(properties);

		// A non-empty map is read key by key with remove. The caller's map therefore loses every
		// key consumed here, and anything left afterwards was not claimed by this class. A key
		// mapped to null is treated exactly like an absent key. An empty map takes the else
		// branch, which gives the same state as the no-argument constructor.
		if (!properties.isEmpty()) {
			Object value;

			value = properties.remove(PROPERTY_ADDITIONALSERVICELOCATIONS);
			// A collection property never stays unset here: a missing key gives a fresh empty
			// collection. The cast checks only the raw DataList type, not its element type, so a
			// list holding other elements gets past this line and fails only when an element is
			// read as a PDORef.
			this.m_additionalServiceLocations = value != null ? checkProperty(PROPERTY_ADDITIONALSERVICELOCATIONS, null, (DataList<PDORef<ServiceLocation>>)value) : new DataList<PDORef<ServiceLocation>>();

			// Properties without a platform default stay null when their key is absent. Among them
			// are allocationStatus, availableForResourcePlanning, canBeScheduledStartingOn,
			// confirmedUse, currentTimeSheet, serviceLocation, timeTrackingPeriod and title.
			value = properties.remove(PROPERTY_ALLOCATIONSTATUS);
			if (value != null) {
				this.m_allocationStatus = checkProperty(PROPERTY_ALLOCATIONSTATUS, null, (Status<AllocationStatusType>)value);
			}

			value = properties.remove(PROPERTY_AVAILABILITYHOURS);
			// The value is cast to DataSet for checkProperty, and the result is then cast to
			// ContentDataSet. The map must therefore carry a ContentDataSet instance; a plain
			// DataSet throws ClassCastException here. The empty fallback binds the new set to this
			// resource, as the plain constructors do.
			this.m_availabilityHours = value != null ? (ContentDataSet<TimeConstraints>)checkProperty(PROPERTY_AVAILABILITYHOURS, null, (DataSet<TimeConstraints>)value) : new ContentDataSet<TimeConstraints>(this);

			// availableForResourcePlanning has no entry in _setupPropertyDefaults, so when the key
			// is absent it stays null and takes no default.
			value = properties.remove(PROPERTY_AVAILABLEFORRESOURCEPLANNING);
			if (value != null) {
				this.m_availableForResourcePlanning = checkProperty(PROPERTY_AVAILABLEFORRESOURCEPLANNING, null, (Boolean)value);
			}

			// Here and for the other five defaulted properties, an absent key triggers the same
			// lookup that _setupPropertyDefaults performs. Example: a map holding
			// canBeReserved=false and no canBeReservedOnline. Boolean.FALSE is not null, so
			// m_canBeReserved becomes false from the map, and m_canBeReservedOnline comes from
			// _getPlatformDefaultAndUpdateState.
			value = properties.remove(PROPERTY_CANBERESERVED);
			if (value != null) {
				this.m_canBeReserved = checkProperty(PROPERTY_CANBERESERVED, null, (Boolean)value);
			}
			else {
				this.m_canBeReserved = (Boolean)_getPlatformDefaultAndUpdateState(PROPERTY_CANBERESERVED);
			}

			value = properties.remove(PROPERTY_CANBERESERVEDONLINE);
			if (value != null) {
				this.m_canBeReservedOnline = checkProperty(PROPERTY_CANBERESERVEDONLINE, null, (Boolean)value);
			}
			else {
				this.m_canBeReservedOnline = (Boolean)_getPlatformDefaultAndUpdateState(PROPERTY_CANBERESERVEDONLINE);
			}

			// The deprecated scheduling flag is still read and defaulted exactly like the other
			// flags. serializeToNFON also still writes it when it is non-null.
			value = properties.remove(PROPERTY_CANBESCHEDULED);
			if (value != null) {
				this.m_canBeScheduled = checkProperty(PROPERTY_CANBESCHEDULED, null, (Boolean)value);
			}
			else {
				this.m_canBeScheduled = (Boolean)_getPlatformDefaultAndUpdateState(PROPERTY_CANBESCHEDULED);
			}

			// A date that is present passes a checked cast to DateTime, so a value of another type
			// throws ClassCastException rather than being skipped.
			value = properties.remove(PROPERTY_CANBESCHEDULEDSTARTINGON);
			if (value != null) {
				this.m_canBeScheduledStartingOn = checkProperty(PROPERTY_CANBESCHEDULEDSTARTINGON, null, (DateTime)value);
			}

			value = properties.remove(PROPERTY_CANBETIMETRACKED);
			if (value != null) {
				this.m_canBeTimeTracked = checkProperty(PROPERTY_CANBETIMETRACKED, null, (Boolean)value);
			}
			else {
				this.m_canBeTimeTracked = (Boolean)_getPlatformDefaultAndUpdateState(PROPERTY_CANBETIMETRACKED);
			}

			// confirmedUse and currentTimeSheet use generic casts that check only the raw Quantity
			// or PDORef type at runtime; the unit or target type is not verified here.
			value = properties.remove(PROPERTY_CONFIRMEDUSE);
			if (value != null) {
				this.m_confirmedUse = checkProperty(PROPERTY_CONFIRMEDUSE, null, (Quantity<UnitOfTime>)value);
			}

			value = properties.remove(PROPERTY_CURRENTTIMESHEET);
			if (value != null) {
				this.m_currentTimeSheet = checkProperty(PROPERTY_CURRENTTIMESHEET, null, (PDORef<TimeSheet>)value);
			}

			value = properties.remove(PROPERTY_PEOPLEANDEQUIPMENTFOR);
			// As with the other collections, a missing key gives a new empty set, so
			// getPeopleAndEquipmentFor never returns a set that is left unassigned on this path.
			this.m_peopleAndEquipmentFor = value != null ? checkProperty(PROPERTY_PEOPLEANDEQUIPMENTFOR, null, (DataSet<PDORef<? extends Resource>>)value) : new DataSet<PDORef<? extends Resource>>();

			value = properties.remove(PROPERTY_PROVIDEDSERVICES);
			this.m_providedServices = value != null ? checkProperty(PROPERTY_PROVIDEDSERVICES, null, (DataSet<PDORef<Service>>)value) : new DataSet<PDORef<Service>>();

			value = properties.remove(PROPERTY_PROVIDESALLSERVICES);
			if (value != null) {
				this.m_providesAllServices = checkProperty(PROPERTY_PROVIDESALLSERVICES, null, (Boolean)value);
			}
			else {
				this.m_providesAllServices = (Boolean)_getPlatformDefaultAndUpdateState(PROPERTY_PROVIDESALLSERVICES);
			}

			value = properties.remove(PROPERTY_SERVICEAREAS);
			this.m_serviceAreas = value != null ? checkProperty(PROPERTY_SERVICEAREAS, null, (DataSet<IDORef<ServiceLocation, ServiceArea>>)value) : new DataSet<IDORef<ServiceLocation, ServiceArea>>();

			value = properties.remove(PROPERTY_SERVICELOCATION);
			if (value != null) {
				this.m_serviceLocation = checkProperty(PROPERTY_SERVICELOCATION, null, (PDORef<ServiceLocation>)value);
			}

			// The KPI is the only non-Boolean property with a platform default. Its cast to
			// TimeLogEntriesKPI is checked, so a value of another type in the map throws
			// ClassCastException.
			value = properties.remove(PROPERTY_TIMELOGENTRIESKPI);
			if (value != null) {
				this.m_timeLogEntriesKPI = checkProperty(PROPERTY_TIMELOGENTRIESKPI, null, (TimeLogEntriesKPI)value);
			}
			else {
				this.m_timeLogEntriesKPI = (TimeLogEntriesKPI)_getPlatformDefaultAndUpdateState(PROPERTY_TIMELOGENTRIESKPI);
			}

			value = properties.remove(PROPERTY_TIMETRACKINGPERIOD);
			if (value != null) {
				this.m_timeTrackingPeriod = checkProperty(PROPERTY_TIMETRACKINGPERIOD, null, (TimeTrackingPeriod)value);
			}

			// When the title key is absent, m_title stays null; no default is looked up for it.
			value = properties.remove(PROPERTY_TITLE);
			if (value != null) {
				this.m_title = checkProperty(PROPERTY_TITLE, null, (String)value);
			}
		}
		else {
			// explicitly set defaults
			_setupPropertyDefaults();

			// Both branches must assign all five final collections; the compiler rejects a branch
			// that leaves one unassigned or assigns one twice.
			this.m_additionalServiceLocations = new DataList<PDORef<ServiceLocation>>();
			this.m_availabilityHours = new ContentDataSet<TimeConstraints>(this);
			this.m_peopleAndEquipmentFor = new DataSet<PDORef<? extends Resource>>();
			this.m_providedServices = new DataSet<PDORef<Service>>();
			this.m_serviceAreas = new DataSet<IDORef<ServiceLocation, ServiceArea>>();
		}
	}

	/**
	 * Equality check.
	 * 
	 * @param o the other object
	 * @return true if equals
	 */
	@Override
	public boolean strictEquals(final Object o) {
		// Identity returns true before any field is compared. Any instance of this class or of a
		// subclass passes the type test, so a subclass instance falls through to the field
		// comparison below.
		if (this == o) {
			return true;
		}
		else if (o == null || !(o instanceof AbstractTimeBasedResource)) {
			return false;
		}

		// strict=true is fixed here. Loose comparison is reachable only by calling
		// attributesEquals directly with false.
		return attributesEquals((AbstractTimeBasedResource)o, true);
	}

	/**
	 * Attributes equality check.
	 * 
	 * @param that the other object
	 * @param strict flag for strict comparison
	 * @return true if equals
	 */
	protected boolean attributesEquals(final AbstractTimeBasedResource that, boolean strict) {
		// Compares the nineteen fields of this class in declaration order and returns false at the
		// first mismatch. Only if all of them match does it ask the superclass to compare its own
		// attributes. Collections are compared as whole objects through CompareHelper, and the
		// strict flag goes unchanged to every comparison. A field left out of this chain would let
		// two resources differing only in that field compare equal.
		if (!CompareHelper.strictOrLooseEquals(this.m_additionalServiceLocations, that.m_additionalServiceLocations, strict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(this.m_allocationStatus, that.m_allocationStatus, strict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(this.m_availabilityHours, that.m_availabilityHours, strict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(this.m_availableForResourcePlanning, that.m_availableForResourcePlanning, strict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(this.m_canBeReserved, that.m_canBeReserved, strict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(this.m_canBeReservedOnline, that.m_canBeReservedOnline, strict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(this.m_canBeScheduled, that.m_canBeScheduled, strict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(this.m_canBeScheduledStartingOn, that.m_canBeScheduledStartingOn, strict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(this.m_canBeTimeTracked, that.m_canBeTimeTracked, strict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(this.m_confirmedUse, that.m_confirmedUse, strict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(this.m_currentTimeSheet, that.m_currentTimeSheet, strict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(this.m_peopleAndEquipmentFor, that.m_peopleAndEquipmentFor, strict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(this.m_providedServices, that.m_providedServices, strict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(this.m_providesAllServices, that.m_providesAllServices, strict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(this.m_serviceAreas, that.m_serviceAreas, strict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(this.m_serviceLocation, that.m_serviceLocation, strict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(this.m_timeLogEntriesKPI, that.m_timeLogEntriesKPI, strict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(this.m_timeTrackingPeriod, that.m_timeTrackingPeriod, strict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(this.m_title, that.m_title, strict)) {
			return false;
		}

		// The superclass is consulted last, so a difference in this class's fields returns false
		// without calling it.
		return super.attributesEquals(that, strict);
	}

	/**
	 * Returns a modifiable list of supplemental service locations of this resource.
	 * 
	 * @return list of supplemental service locations
	 */
	public DataList<PDORef<ServiceLocation>> getAdditionalServiceLocations() {
		// Returns the live list, not a copy. Edits through it change this resource directly and do
		// not go through checkImmutable or checkAndSetChangedValue in this class.
		return m_additionalServiceLocations;
	}

	/**
	 * Sets the allocation status of the resource.
	 * 
	 * @param allocationStatus the new allocation status
	 */
	public void setAllocationStatus(Status<AllocationStatusType> allocationStatus) {
		// Every setter in this class takes the same two steps. First checkImmutable runs, so the
		// immutability check comes before any change. Then the old value, the new value and a
		// lambda that writes the field go to checkAndSetChangedValue, and the field is assigned
		// only through that lambda. Writing the field directly instead would bypass whatever that
		// helper does for the given property name.
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_ALLOCATIONSTATUS, m_allocationStatus, allocationStatus, value -> this.m_allocationStatus = value);
	}

	/**
	 * Returns the allocation status of the resource.
	 * 
	 * @return the allocation status
	 */
	public Status<AllocationStatusType> getAllocationStatus() {
		return m_allocationStatus;
	}

	/**
	 * Returns a modifiable data set for availability hours of the resource.
	 * 
	 * @return data set of availability hours
	 */
	public DataSet<TimeConstraints> getAvailabilityHours() {
		// Returns the ContentDataSet under its DataSet type. Callers get the live set that is
		// bound to this resource, not a copy.
		return m_availabilityHours;
	}

	/**
	 * Sets whether the resource is available for resource planning.
	 * 
	 * @param availableForResourcePlanning true if the resource is available for resource planning
	 */
	public void setAvailableForResourcePlanning(Boolean availableForResourcePlanning) {
		checkImmutable();
		// Null is accepted. Because availableForResourcePlanning has no platform default, a null
		// written here is left out by serializeToNFON and read back as null by the map
		// constructor.
		checkAndSetChangedValue(PROPERTY_AVAILABLEFORRESOURCEPLANNING, m_availableForResourcePlanning, availableForResourcePlanning, value -> this.m_availableForResourcePlanning = value);
	}

	/**
	 * Returns whether the resource is available for resource planning.
	 * 
	 * @return true if the resource is available for resource planning
	 */
	public Boolean getAvailableForResourcePlanning() {
		return m_availableForResourcePlanning;
	}

	/**
	 * Sets whether the resource can be reserved.
	 * 
	 * @param canBeReserved true if the resource can be reserved
	 */
	public void setCanBeReserved(Boolean canBeReserved) {
		checkImmutable();
		// Null is accepted here. serializeToNFON then leaves out the canBeReserved key, and the
		// map constructor replaces the absent key with the platform default, so a null does not
		// survive a serialization round trip for this flag.
		checkAndSetChangedValue(PROPERTY_CANBERESERVED, m_canBeReserved, canBeReserved, value -> this.m_canBeReserved = value);
	}

	/**
	 * Returns whether the resource can be reserved.
	 * 
	 * @return true if the resource can be reserved
	 */
	public Boolean getCanBeReserved() {
		return m_canBeReserved;
	}

	/**
	 * Sets whether the resource can be reserved online.
	 * 
	 * @param canBeReservedOnline true if the resource can be reserved online
	 */
	public void setCanBeReservedOnline(Boolean canBeReservedOnline) {
		checkImmutable();
		// The online flag is stored apart from canBeReserved. Nothing in this class ties the two
		// together, so setting one leaves the other unchanged.
		checkAndSetChangedValue(PROPERTY_CANBERESERVEDONLINE, m_canBeReservedOnline, canBeReservedOnline, value -> this.m_canBeReservedOnline = value);
	}

	/**
	 * Returns whether the resource can be reserved online.
	 * 
	 * @return true if the resource can be reserved online
	 */
	public Boolean getCanBeReservedOnline() {
		return m_canBeReservedOnline;
	}

	/**
	 * Sets whether the resource can be scheduled.
	 * 
	 * @param canBeScheduled true if the resource can be scheduled
	 */
	@Deprecated
	public void setCanBeScheduled(Boolean canBeScheduled) {
		// The deprecated flag still takes part in equality, serialization and the command table,
		// where canBeScheduled maps to AllowSchedulingCommand.
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_CANBESCHEDULED, m_canBeScheduled, canBeScheduled, value -> this.m_canBeScheduled = value);
	}

	/**
	 * Returns whether the resource can be scheduled.
	 * 
	 * @return true if the resource can be scheduled
	 */
	@Deprecated
	public Boolean getCanBeScheduled() {
		return m_canBeScheduled;
	}

	/**
	 * Sets from when the resource can be scheduled.
	 * 
	 * @param canBeScheduledStartingOn the DateTime from which on the resource can be scheduled
	 */
	public void setCanBeScheduledStartingOn(DateTime canBeScheduledStartingOn) {
		checkImmutable();
		// Changes only the date. The command route, the two-argument getAllowSchedulingCommand,
		// sends the flag together with the date.
		checkAndSetChangedValue(PROPERTY_CANBESCHEDULEDSTARTINGON, m_canBeScheduledStartingOn, canBeScheduledStartingOn, value -> this.m_canBeScheduledStartingOn = value);
	}

	/**
	 * Returns from when the resource can be scheduled.
	 * 
	 * @return the DateTime from which on the resource can be scheduled
	 */
	public DateTime getCanBeScheduledStartingOn() {
		return m_canBeScheduledStartingOn;
	}

	/**
	 * Sets whether the resource can be time tracked.
	 * 
	 * @param canBeTimeTracked true if the resource can be time tracked
	 */
	public void setCanBeTimeTracked(Boolean canBeTimeTracked) {
		checkImmutable();
		// Like the other defaulted flags, a null set here comes back as the platform default after
		// serializeToNFON and the map constructor.
		checkAndSetChangedValue(PROPERTY_CANBETIMETRACKED, m_canBeTimeTracked, canBeTimeTracked, value -> this.m_canBeTimeTracked = value);
	}

	/**
	 * Returns whether the resource can be time tracked.
	 * 
	 * @return true if the resource can be time tracked
	 */
	public Boolean getCanBeTimeTracked() {
		return m_canBeTimeTracked;
	}

	/**
	 * Sets the confirmed use of the resource.
	 * 
	 * @param confirmedUse the confirmed use
	 */
	public void setConfirmedUse(Quantity<UnitOfTime> confirmedUse) {
		checkImmutable();
		// confirmedUse is not among the fields observingChanged registers, and the copy
		// constructor shares it rather than cloning it. Only replacing the whole Quantity through
		// this setter goes through the change handling in this class.
		checkAndSetChangedValue(PROPERTY_CONFIRMEDUSE, m_confirmedUse, confirmedUse, value -> this.m_confirmedUse = value);
	}

	/**
	 * Returns the confirmed use of the resource.
	 * 
	 * @return the confirmed use
	 */
	public Quantity<UnitOfTime> getConfirmedUse() {
		return m_confirmedUse;
	}

	/**
	 * Sets the current TimeSheet of the resource.
	 * 
	 * @param currentTimeSheet the new current TimeSheet
	 */
	public void setCurrentTimeSheet(PDORef<TimeSheet> currentTimeSheet) {
		checkImmutable();
		// currentTimeSheet has no command builder and no mapping entry in this class. Apart from
		// construction, this setter is the only writer for it here.
		checkAndSetChangedValue(PROPERTY_CURRENTTIMESHEET, m_currentTimeSheet, currentTimeSheet, value -> this.m_currentTimeSheet = value);
	}

	/**
	 * Returns the current TimeSheet of the resource.
	 * 
	 * @return the current TimeSheet
	 */
	public PDORef<TimeSheet> getCurrentTimeSheet() {
		return m_currentTimeSheet;
	}

	/**
	 * Returns a modifiable data set of persons and equipment that represent this resource.
	 * 
	 * @return data set of persons and equipment
	 */
	public DataSet<PDORef<? extends Resource>> getPeopleAndEquipmentFor() {
		// Returns the live set without copying. This class has no command builder and no mapping
		// entry for this property.
		return m_peopleAndEquipmentFor;
	}

	/**
	 * Returns a modifiable data set of provided services with references to services.
	 * 
	 * @return data set of provided services
	 */
	public DataSet<PDORef<Service>> getProvidedServices() {
		// Returns the live set. Commands change it through the add, remove, move and update
		// builders below, while the mapping table lists only UpdateProvidedServiceSetCommand for
		// providedServices.
		return m_providedServices;
	}

	/**
	 * Sets whether the resource provides all services.
	 * 
	 * @param providesAllServices true if the resource can do all services
	 */
	public void setProvidesAllServices(Boolean providesAllServices) {
		checkImmutable();
		// Like the other defaulted properties, a null set here reads back as the platform default
		// after a serialization round trip.
		checkAndSetChangedValue(PROPERTY_PROVIDESALLSERVICES, m_providesAllServices, providesAllServices, value -> this.m_providesAllServices = value);
	}

	/**
	 * Returns whether the resource provides all services.
	 * 
	 * @return true if the resource can do all services
	 */
	public Boolean getProvidesAllServices() {
		return m_providesAllServices;
	}

	/**
	 * Returns a modifiable data set of service areas where the resource can do the service.
	 * 
	 * @return data set of service areas
	 */
	public DataSet<IDORef<ServiceLocation, ServiceArea>> getServiceAreas() {
		// Returns the live set. On the command route it changes only through
		// SetServiceLocationCommand, which carries the location and the areas together.
		return m_serviceAreas;
	}

	/**
	 * Sets the service location for the resource.
	 * 
	 * @param serviceLocation the new service location
	 */
	public void setServiceLocation(PDORef<ServiceLocation> serviceLocation) {
		checkImmutable();
		// Changes only the location and leaves serviceAreas as it is, whereas
		// getSetServiceLocationCommand always sends both values.
		checkAndSetChangedValue(PROPERTY_SERVICELOCATION, m_serviceLocation, serviceLocation, value -> this.m_serviceLocation = value);
	}

	/**
	 * Returns the service location where the resource can do the service.
	 * 
	 * @return the service location
	 */
	public PDORef<ServiceLocation> getServiceLocation() {
		return m_serviceLocation;
	}

	/**
	 * Sets the Key Performance Indicator regarding time log entries on this resource.
	 * 
	 * @param timeLogEntriesKPI new TimeLogEntriesKPI
	 */
	public void setTimeLogEntriesKPI(TimeLogEntriesKPI timeLogEntriesKPI) {
		checkImmutable();
		// Null is accepted. serializeToNFON leaves a null KPI out, and the map constructor then
		// fills in the platform default, so a null KPI does not survive a round trip.
		checkAndSetChangedValue(PROPERTY_TIMELOGENTRIESKPI, m_timeLogEntriesKPI, timeLogEntriesKPI, value -> this.m_timeLogEntriesKPI = value);
	}

	/**
	 * Returns the Key Performance Indicator regarding time log entries on this resource.
	 * 
	 * @return the TimeLogEntriesKPI
	 */
	public TimeLogEntriesKPI getTimeLogEntriesKPI() {
		return m_timeLogEntriesKPI;
	}

	/**
	 * Sets the optional period of time for tracking work time on the resource.
	 * 
	 * @param timeTrackingPeriod the new time tracking period
	 */
	public void setTimeTrackingPeriod(TimeTrackingPeriod timeTrackingPeriod) {
		checkImmutable();
		// The time-tracking period is shared by reference in the copy constructor and is not
		// registered in observingChanged.
		checkAndSetChangedValue(PROPERTY_TIMETRACKINGPERIOD, m_timeTrackingPeriod, timeTrackingPeriod, value -> this.m_timeTrackingPeriod = value);
	}

	/**
	 * Returns the period of time for tracking work time on the resource.
	 * 
	 * @return the time tracking period
	 */
	public TimeTrackingPeriod getTimeTrackingPeriod() {
		return m_timeTrackingPeriod;
	}

	/**
	 * Sets the title of the resource.
	 * 
	 * @param title the new title
	 */
	public void setTitle(String title) {
		checkImmutable();
		// m_title is the title compared in attributesEquals and written under the key "title" in
		// serializeToNFON.
		checkAndSetChangedValue(PROPERTY_TITLE, m_title, title, value -> this.m_title = value);
	}

	/**
	 * Returns the title of the resource.
	 * 
	 * @return the title
	 */
	public String getTitle() {
		return m_title;
	}

	/**
	 * Starts or stops observation of the object's properties.
	 *
	 * @param beginObserve true to begin observation, false to halt observation
	 */
	@Override
	protected void observingChanged(boolean beginObserve) {
		// Starts or stops observation for the eight object-valued fields, the same eight that the
		// copy constructor clones. Booleans, the String and the four directly assigned references
		// are not registered. This class's fields are handled first, then super.observingChanged,
		// so one call switches both levels. A new mutable field belongs both here and in the copy
		// constructor's cloneCopy list, to keep the two sets aligned.
		checkForObserving(beginObserve, PROPERTY_ADDITIONALSERVICELOCATIONS, m_additionalServiceLocations);
		checkForObserving(beginObserve, PROPERTY_ALLOCATIONSTATUS, m_allocationStatus);
		checkForObserving(beginObserve, PROPERTY_AVAILABILITYHOURS, m_availabilityHours);
		checkForObserving(beginObserve, PROPERTY_CANBESCHEDULEDSTARTINGON, m_canBeScheduledStartingOn);
		checkForObserving(beginObserve, PROPERTY_PEOPLEANDEQUIPMENTFOR, m_peopleAndEquipmentFor);
		checkForObserving(beginObserve, PROPERTY_PROVIDEDSERVICES, m_providedServices);
		checkForObserving(beginObserve, PROPERTY_SERVICEAREAS, m_serviceAreas);
		checkForObserving(beginObserve, PROPERTY_TIMELOGENTRIESKPI, m_timeLogEntriesKPI);
		super.observingChanged(beginObserve);
	}

	/**
	 * Creates a new display info object and returns it.
	 * 
	 * @return DisplayInfo object
	 */
	@Override
	protected DisplayInfo _createDisplayInfo() {
		// Builds the display info by running a named JSON transformation over this object and
		// casting the result. A transformation that returns any other type makes the cast throw
		// ClassCastException. The name joins this class's fully qualified name with
		// '##DisplayInfo'.
		return (DisplayInfo)JSONTransformator.transformWithName("com.n4.framework.metacompany.resources.AbstractTimeBasedResource##DisplayInfo", this, true, null);
	}

	/**
	 * Puts the title under the key "title", the same name the title mapping entry uses as its PATH
	 * parameter. The command is built in one expression, and no apply-command parameters are
	 * attached to it.
	 */
	public BatchableQueueableCommand<Void, Void> getSetTitleCommand(String title) {
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("title", title);

		return new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.resources.commands.SetTitleCommand", PersistenceOperation.OTHER, "setTitle", true, parameters);
	}

	/**
	 * Command: n4.metacompany.resources.commands.AllowSchedulingCommand#allowScheduling
	 * 
	 * @param allowScheduling new value for "allowScheduling"
	 * @param allowSchedulingStartingOn new value for "allowSchedulingStartingOn"
	 * @return new BatchableQueueableCommand<Void, Void>
	 */
	public BatchableQueueableCommand<Void, Void> getAllowSchedulingCommand(Boolean allowScheduling, DateTime allowSchedulingStartingOn) {
		// Both overloads target AllowSchedulingCommand. This one always puts
		// allowSchedulingStartingOn into the map, even when it is null, so the map holds two keys.
		// The one-argument overload leaves that key out entirely, so containsKey differs between a
		// null date here and no date there. Only allowScheduling is attached as an apply-command
		// parameter; the date travels in the parameter map alone.
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("allowScheduling", allowScheduling);
		parameters.put("allowSchedulingStartingOn", allowSchedulingStartingOn);

		// The boolean argument is false here and in the time-tracking, reservation,
		// resource-planning and no-reservation time-log builders, and true in the rest. In each
		// case it equals the first boolean of the matching MappingCommandDefinition, e.g. false
		// for AllowSchedulingCommand and true for SetTitleCommand.
		BatchableQueueableCommand<Void, Void>
				command =
				new BatchableQueueableCommand<Void, Void>(this,
						"n4.metacompany.resources.commands.AllowSchedulingCommand",
						PersistenceOperation.OTHER,
						"allowScheduling",
						false,
						parameters
				);
		// Every ApplyCommandParameter in this class is built with 128 as its first argument and
		// null as its second. Only the third argument, the value, changes from builder to builder.
		command.setApplyCommandParameters(new ApplyCommandParameter[] {
				new ApplyCommandParameter(128, null, allowScheduling)
		});
		return command;
	}

	/**
	 * Command: n4.metacompany.resources.commands.AllowSchedulingCommand#allowScheduling
	 * 
	 * @param allowScheduling new value for "allowScheduling"
	 * @return new BatchableQueueableCommand<Void, Void>
	 */
	public BatchableQueueableCommand<Void, Void> getAllowSchedulingCommand(Boolean allowScheduling) {
		// Leaves the date key out altogether. The canBeScheduled mapping entry likewise supplies
		// only allowScheduling.
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("allowScheduling", allowScheduling);

		BatchableQueueableCommand<Void, Void>
				command =
				new BatchableQueueableCommand<Void, Void>(this,
						"n4.metacompany.resources.commands.AllowSchedulingCommand",
						PersistenceOperation.OTHER,
						"allowScheduling",
						false,
						parameters
				);
		command.setApplyCommandParameters(new ApplyCommandParameter[] {
				new ApplyCommandParameter(128, null, allowScheduling)
		});
		return command;
	}

	/**
	 * Command: n4.metacompany.resources.commands.AllowTimeTrackingCommand#allowTimeTracking
	 * 
	 * @param allowTimeTracking new value for "allowTimeTracking"
	 * @return new BatchableQueueableCommand<Void, Void>
	 */
	public BatchableQueueableCommand<Void, Void> getAllowTimeTrackingCommand(Boolean allowTimeTracking) {
		// The parameter key allowTimeTracking matches the PATH parameter of the canBeTimeTracked
		// mapping entry, not the property name.
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("allowTimeTracking", allowTimeTracking);

		BatchableQueueableCommand<Void, Void>
				command =
				new BatchableQueueableCommand<Void, Void>(this,
						"n4.metacompany.resources.commands.AllowTimeTrackingCommand",
						PersistenceOperation.OTHER,
						"allowTimeTracking",
						false,
						parameters
				);
		command.setApplyCommandParameters(new ApplyCommandParameter[] {
				new ApplyCommandParameter(128, null, allowTimeTracking)
		});
		return command;
	}

	/**
	 * Command: n4.metacompany.resources.commands.SetAllocationStatusCommand#setAllocationStatus
	 * 
	 * @param allocationStatus new value for "allocationStatus"
	 * @return new BatchableQueueableCommand<Void, Void>
	 */
	public BatchableQueueableCommand<Void, Void> getSetAllocationStatusCommand(Status<AllocationStatusType> allocationStatus) {
		// Matches the allocationStatus mapping entry: same command name, same method name
		// 'setAllocationStatus', and a parameter key equal to the property name.
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("allocationStatus", allocationStatus);

		BatchableQueueableCommand<Void, Void>
				command =
				new BatchableQueueableCommand<Void, Void>(this,
						"n4.metacompany.resources.commands.SetAllocationStatusCommand",
						PersistenceOperation.OTHER,
						"setAllocationStatus",
						true,
						parameters
				);
		command.setApplyCommandParameters(new ApplyCommandParameter[] {
				new ApplyCommandParameter(128, null, allocationStatus)
		});
		return command;
	}

	/**
	 * Command: n4.metacompany.resources.commands.SetServiceLocationCommand#setServiceLocation
	 * 
	 * @param serviceLocation new value for "serviceLocation"
	 * @param serviceAreas new value for "serviceAreas"
	 * @return new BatchableQueueableCommand<Void, Void>
	 */
	public BatchableQueueableCommand<Void, Void> getSetServiceLocationCommand(PDORef<ServiceLocation> serviceLocation, DataSet<IDORef<ServiceLocation, ServiceArea>> serviceAreas) {
		// A null serviceAreas is replaced by a new empty set before anything else, so both the map
		// and the apply-command parameter always carry a set. serviceLocation is passed as given
		// and may be null. Example: getSetServiceLocationCommand(loc, null) sends
		// serviceLocation=loc and serviceAreas as an empty set.
		if (serviceAreas == null) {
			serviceAreas = new DataSet<IDORef<ServiceLocation, ServiceArea>>();
		}

		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("serviceLocation", serviceLocation);
		parameters.put("serviceAreas", serviceAreas);

		BatchableQueueableCommand<Void, Void>
				command =
				new BatchableQueueableCommand<Void, Void>(this,
						"n4.metacompany.resources.commands.SetServiceLocationCommand",
						PersistenceOperation.OTHER,
						"setServiceLocation",
						true,
						parameters
				);
		// Only serviceAreas is attached as an apply-command parameter; the location travels in the
		// map alone. In the mapping table, the serviceLocation entry and the serviceAreas entry
		// both lead to this command, each supplying the other property as a second parameter.
		command.setApplyCommandParameters(new ApplyCommandParameter[] {
				new ApplyCommandParameter(128, null, serviceAreas)
		});
		return command;
	}

	/**
	 * Command: n4.metacompany.resources.commands.AddProvidedServicesCommand#addProvidedServices
	 * 
	 * @param providedServices objects to add to "providedServices"
	 * @return new SecondaryBatchQueueCommand<Void, Void>
	 */
	public SecondaryBatchQueueCommand<Void, Void> getAddProvidedServicesCommand(DataList<PositionedItems<PDORef<Service>>> providedServices) {
		// Returns a SecondaryBatchQueueCommand, unlike the other builders here. Items come wrapped
		// in PositionedItems, so each reference travels with a position.
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("providedServices", providedServices);

		SecondaryBatchQueueCommand<Void, Void>
				command =
				new SecondaryBatchQueueCommand<Void, Void>(this,
						"n4.metacompany.resources.commands.AddProvidedServicesCommand",
						PersistenceOperation.OTHER,
						"addProvidedServices",
						true,
						parameters
				);
		command.setApplyCommandParameters(new ApplyCommandParameter[] {
				new ApplyCommandParameter(128, null, providedServices)
		});
		return command;
	}

	/**
	 * Command: n4.metacompany.resources.commands.RemoveProvidedServicesCommand#removeProvidedServices
	 * 
	 * @param providedServices object IDs to remove from "providedServices"
	 * @return new BatchableQueueableCommand<Void, Void>
	 */
	public BatchableQueueableCommand<Void, Void> getRemoveProvidedServicesCommand(DataList<String> providedServices) {
		// Takes object IDs as strings rather than references and stores them under the key "ids",
		// not under "providedServices".
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("ids", providedServices);

		BatchableQueueableCommand<Void, Void>
				command =
				new BatchableQueueableCommand<Void, Void>(this,
						"n4.metacompany.resources.commands.RemoveProvidedServicesCommand",
						PersistenceOperation.OTHER,
						"removeProvidedServices",
						true,
						parameters
				);
		command.setApplyCommandParameters(new ApplyCommandParameter[] {
				new ApplyCommandParameter(128, null, providedServices)
		});
		return command;
	}

	/**
	 * Command: n4.metacompany.resources.commands.MoveProvidedServicesCommand#moveProvidedServices
	 * 
	 * @param providedServices positioned objects to move in "providedServices"
	 * @return new BatchableQueueableCommand<Void, Void>
	 */
	public BatchableQueueableCommand<Void, Void> getMoveProvidedServicesCommand(DataList<PositionedItems<String>> providedServices) {
		// The positioned IDs are stored under the key "positions". Apart from that key it follows
		// the same pattern as the remove builder.
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("positions", providedServices);

		BatchableQueueableCommand<Void, Void>
				command =
				new BatchableQueueableCommand<Void, Void>(this,
						"n4.metacompany.resources.commands.MoveProvidedServicesCommand",
						PersistenceOperation.OTHER,
						"moveProvidedServices",
						true,
						parameters
				);
		command.setApplyCommandParameters(new ApplyCommandParameter[] {
				new ApplyCommandParameter(128, null, providedServices)
		});
		return command;
	}

	/**
	 * Command: n4.metacompany.resources.commands.UpdateProvidedServiceSetCommand#updateProvidedServiceSet
	 * 
	 * @param operations "providedServices" update operations
	 * @return new BatchableQueueableCommand<Void, Void>
	 */
	public BatchableQueueableCommand<Void, Void> getUpdateProvidedServiceSetCommand(DataList<SetOperation<PDORef<Service>>> operations) {
		// Set operations go under "operations", the same name the providedServices mapping entry
		// uses as its PATH parameter, so a mapped change and this builder use the same parameter
		// key.
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("operations", operations);

		BatchableQueueableCommand<Void, Void>
				command =
				new BatchableQueueableCommand<Void, Void>(this,
						"n4.metacompany.resources.commands.UpdateProvidedServiceSetCommand",
						PersistenceOperation.OTHER,
						"updateProvidedServiceSet",
						true,
						parameters
				);
		command.setApplyCommandParameters(new ApplyCommandParameter[] {
				new ApplyCommandParameter(128, null, operations)
		});
		return command;
	}

	/**
	 * Command: n4.metacompany.resources.commands.SetProvidesAllServicesCommand#setProvidesAllServices
	 * 
	 * @param providesAllServices new value for "providesAllServices"
	 * @return new BatchableQueueableCommand<Void, Void>
	 */
	public BatchableQueueableCommand<Void, Void> getSetProvidesAllServicesCommand(Boolean providesAllServices) {
		// The key is "providesAllServices", matching the PATH parameter of the providesAllServices
		// mapping entry.
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("providesAllServices", providesAllServices);

		BatchableQueueableCommand<Void, Void>
				command =
				new BatchableQueueableCommand<Void, Void>(this,
						"n4.metacompany.resources.commands.SetProvidesAllServicesCommand",
						PersistenceOperation.OTHER,
						"setProvidesAllServices",
						true,
						parameters
				);
		command.setApplyCommandParameters(new ApplyCommandParameter[] {
				new ApplyCommandParameter(128, null, providesAllServices)
		});
		return command;
	}

	/**
	 * Command: n4.metacompany.resources.commands.AddAvailabilityHoursCommand#addAvailabilityHours
	 * 
	 * @param availabilityHours objects to add to "availabilityHours"
	 * @return new BatchableQueueableCommand<Void, Void>
	 */
	public BatchableQueueableCommand<Void, Void> getAddAvailabilityHoursCommand(DataList<PositionedItems<TimeConstraints>> availabilityHours) {
		// Returns a BatchableQueueableCommand, while the matching add builder for provided
		// services returns a SecondaryBatchQueueCommand.
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("availabilityHours", availabilityHours);

		BatchableQueueableCommand<Void, Void>
				command =
				new BatchableQueueableCommand<Void, Void>(this,
						"n4.metacompany.resources.commands.AddAvailabilityHoursCommand",
						PersistenceOperation.OTHER,
						"addAvailabilityHours",
						true,
						parameters
				);
		command.setApplyCommandParameters(new ApplyCommandParameter[] {
				new ApplyCommandParameter(128, null, availabilityHours)
		});
		return command;
	}

	/**
	 * Command: n4.metacompany.resources.commands.RemoveAvailabilityHoursCommand#removeAvailabilityHours
	 * 
	 * @param availabilityHours object IDs to remove from "availabilityHours"
	 * @return new BatchableQueueableCommand<Void, Void>
	 */
	public BatchableQueueableCommand<Void, Void> getRemoveAvailabilityHoursCommand(DataList<String> availabilityHours) {
		// As with provided services, IDs go under "ids" and not under the property name.
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("ids", availabilityHours);

		BatchableQueueableCommand<Void, Void>
				command =
				new BatchableQueueableCommand<Void, Void>(this,
						"n4.metacompany.resources.commands.RemoveAvailabilityHoursCommand",
						PersistenceOperation.OTHER,
						"removeAvailabilityHours",
						true,
						parameters
				);
		command.setApplyCommandParameters(new ApplyCommandParameter[] {
				new ApplyCommandParameter(128, null, availabilityHours)
		});
		return command;
	}

	/**
	 * Command: n4.metacompany.resources.commands.UpdateAvailabilityHoursSetCommand#updateAvailabilityHoursSet
	 * 
	 * @param operations "availabilityHours" update operations
	 * @return new BatchableQueueableCommand<Void, Void>
	 */
	public BatchableQueueableCommand<Void, Void> getUpdateAvailabilityHoursSetCommand(DataList<SetOperation<TimeConstraints>> operations) {
		// "operations" matches the PATH parameter of the availabilityHours mapping entry, which
		// names UpdateAvailabilityHoursSetCommand.
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("operations", operations);

		BatchableQueueableCommand<Void, Void>
				command =
				new BatchableQueueableCommand<Void, Void>(this,
						"n4.metacompany.resources.commands.UpdateAvailabilityHoursSetCommand",
						PersistenceOperation.OTHER,
						"updateAvailabilityHoursSet",
						true,
						parameters
				);
		command.setApplyCommandParameters(new ApplyCommandParameter[] {
				new ApplyCommandParameter(128, null, operations)
		});
		return command;
	}

	/**
	 * Command: n4.metacompany.resources.commands.SetTimeTrackingPeriodCommand#setTimeTrackingPeriod
	 * 
	 * @param timeTrackingPeriod new value for "timeTrackingPeriod"
	 * @return new BatchableQueueableCommand<Void, Void>
	 */
	public BatchableQueueableCommand<Void, Void> getSetTimeTrackingPeriodCommand(TimeTrackingPeriod timeTrackingPeriod) {
		// Built in one expression, with no apply-command parameters attached. The key matches the
		// timeTrackingPeriod mapping entry.
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("timeTrackingPeriod", timeTrackingPeriod);

		return new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.resources.commands.SetTimeTrackingPeriodCommand", PersistenceOperation.OTHER, "setTimeTrackingPeriod", true, parameters);
	}

	/**
	 * Command: n4.metacompany.resources.commands.SetAdditionalServiceLocationsCommand#setAdditionalServiceLocations
	 * 
	 * @param additionalServiceLocations new value for "additionalServiceLocations"
	 * @return new BatchableQueueableCommand<Void, Void>
	 */
	public BatchableQueueableCommand<Void, Void> getSetAdditionalServiceLocationsCommand(DataList<PDORef<ServiceLocation>> additionalServiceLocations) {
		// Also built without apply-command parameters. The whole list is sent as the new value, in
		// line with the VALUE type of its mapping entry.
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("additionalServiceLocations", additionalServiceLocations);

		return new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.resources.commands.SetAdditionalServiceLocationsCommand", PersistenceOperation.OTHER, "setAdditionalServiceLocations", true, parameters);
	}

	/**
	 * Command: n4.metacompany.resources.commands.SetCanBeReservedCommand#setCanBeReserved
	 * 
	 * @param canBeReserved new value for "canBeReserved"
	 * @return new BatchableQueueableCommand<Void, Void>
	 */
	public BatchableQueueableCommand<Void, Void> getSetCanBeReservedCommand(Boolean canBeReserved) {
		// Flag argument false, matching the canBeReserved mapping definition. The key equals the
		// property name.
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("canBeReserved", canBeReserved);

		BatchableQueueableCommand<Void, Void>
				command =
				new BatchableQueueableCommand<Void, Void>(this,
						"n4.metacompany.resources.commands.SetCanBeReservedCommand",
						PersistenceOperation.OTHER,
						"setCanBeReserved",
						false,
						parameters
				);
		command.setApplyCommandParameters(new ApplyCommandParameter[] {
				new ApplyCommandParameter(128, null, canBeReserved)
		});
		return command;
	}

	/**
	 * Command: n4.metacompany.resources.commands.SetCanBeReservedOnlineCommand#setCanBeReservedOnline
	 * 
	 * @param canBeReservedOnline new value for "canBeReservedOnline"
	 * @return new BatchableQueueableCommand<Void, Void>
	 */
	public BatchableQueueableCommand<Void, Void> getSetCanBeReservedOnlineCommand(Boolean canBeReservedOnline) {
		// Same shape as the canBeReserved builder, with its own command name and key.
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("canBeReservedOnline", canBeReservedOnline);

		BatchableQueueableCommand<Void, Void>
				command =
				new BatchableQueueableCommand<Void, Void>(this,
						"n4.metacompany.resources.commands.SetCanBeReservedOnlineCommand",
						PersistenceOperation.OTHER,
						"setCanBeReservedOnline",
						false,
						parameters
				);
		command.setApplyCommandParameters(new ApplyCommandParameter[] {
				new ApplyCommandParameter(128, null, canBeReservedOnline)
		});
		return command;
	}

	/**
	 * Command: n4.metacompany.resources.commands.SetAvailableForResourcePlanning#setAvailableForResourcePlanning
	 * 
	 * @param availableForResourcePlanning new value for "availableForResourcePlanning"
	 * @return new BatchableQueueableCommand<Void, Void>
	 */
	public BatchableQueueableCommand<Void, Void> getSetAvailableForResourcePlanningCommand(Boolean availableForResourcePlanning) {
		// The command name is SetAvailableForResourcePlanning, spelled the same way in the
		// availableForResourcePlanning mapping entry, so the two must change together.
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("availableForResourcePlanning", availableForResourcePlanning);

		BatchableQueueableCommand<Void, Void>
				command =
				new BatchableQueueableCommand<Void, Void>(this,
						"n4.metacompany.resources.commands.SetAvailableForResourcePlanning",
						PersistenceOperation.OTHER,
						"setAvailableForResourcePlanning",
						false,
						parameters
				);
		command.setApplyCommandParameters(new ApplyCommandParameter[] {
				new ApplyCommandParameter(128, null, availableForResourcePlanning)
		});
		return command;
	}

	/**
	 * Command: n4.metacompany.resources.commands.CreateNoReservationTimeLogEntryCommand#createNoReservationTimeLogEntry
	 * 
	 * @param timeSpan "timeSpan" of the object to create
	 * @param allowCheckIns "allowCheckIns" of the object to create
	 * @param description "description" of the object to create
	 * @return new PrimarySecondaryBatchQueueCommand<TimeLogEntry, Void>
	 */
	public PrimarySecondaryBatchQueueCommand<TimeLogEntry, Void> getCreateNoReservationTimeLogEntryCommand(TimeSpan timeSpan, Boolean allowCheckIns, String description) {
		// The primary result type is TimeLogEntry, and the whitelist of allowed secondary commands
		// is passed as the last constructor argument. The description goes only into the parameter
		// map. timeSpan and allowCheckIns are attached as two apply-command parameters, in that
		// order.
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("timeSpan", timeSpan);
		parameters.put("allowCheckIns", allowCheckIns);
		parameters.put("description", description);

		PrimarySecondaryBatchQueueCommand<TimeLogEntry, Void>
				command =
				new PrimarySecondaryBatchQueueCommand<TimeLogEntry, Void>(this,
						"n4.metacompany.resources.commands.CreateNoReservationTimeLogEntryCommand",
						PersistenceOperation.OTHER,
						"createNoReservationTimeLogEntry",
						false,
						parameters,
						s_allowedSecondaryCommands_createNoReservationTimeLogEntry
				);
		command.setApplyCommandParameters(new ApplyCommandParameter[] {
				new ApplyCommandParameter(128, null, timeSpan),
				new ApplyCommandParameter(128, null, allowCheckIns)
		});
		return command;
	}

	/**
	 * Command: n4.metacompany.resources.commands.CreateNoReservationTimeLogEntryCommand#createNoReservationTimeLogEntry
	 * 
	 * @param timeSpan "timeSpan" of the object to create
	 * @param allowCheckIns "allowCheckIns" of the object to create
	 * @return new PrimarySecondaryBatchQueueCommand<TimeLogEntry, Void>
	 */
	public PrimarySecondaryBatchQueueCommand<TimeLogEntry, Void> getCreateNoReservationTimeLogEntryCommand(TimeSpan timeSpan, Boolean allowCheckIns) {
		// Leaves the description key out entirely; otherwise it builds the same command as the
		// three-argument overload.
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("timeSpan", timeSpan);
		parameters.put("allowCheckIns", allowCheckIns);

		PrimarySecondaryBatchQueueCommand<TimeLogEntry, Void>
				command =
				new PrimarySecondaryBatchQueueCommand<TimeLogEntry, Void>(this,
						"n4.metacompany.resources.commands.CreateNoReservationTimeLogEntryCommand",
						PersistenceOperation.OTHER,
						"createNoReservationTimeLogEntry",
						false,
						parameters,
						s_allowedSecondaryCommands_createNoReservationTimeLogEntry
				);
		command.setApplyCommandParameters(new ApplyCommandParameter[] {
				new ApplyCommandParameter(128, null, timeSpan),
				new ApplyCommandParameter(128, null, allowCheckIns)
		});
		return command;
	}

	/**
	 * Delegates to _getDOReference with AbstractTimeBasedResourceDORef.class, passing
	 * copyDisplayInfo through, and casts the result to the wildcard PDORef type.
	 */
	@Override
	public PDORef<? extends AbstractTimeBasedResource> getDOReference(boolean copyDisplayInfo) {
		return (PDORef<? extends AbstractTimeBasedResource>)_getDOReference(AbstractTimeBasedResourceDORef.class, copyDisplayInfo);
	}

	/**
	 * Same call as getDOReference, but typed as the concrete reference class so that callers need
	 * no cast.
	 */
	public AbstractTimeBasedResourceDORef getAbstractTimeBasedResourceDOReference(boolean copyDisplayInfo) {
		return (AbstractTimeBasedResourceDORef)_getDOReference(AbstractTimeBasedResourceDORef.class, copyDisplayInfo);
	}

	/**
	 * Gets the target URI for this object in its organization space.
	 * 
	 * @return the target URI
	 */
	@Override
	public N4URI getTargetURI() {
		// Built from the organization space, getSpaceOrg(), the fixed type segment and getID().
		// The segment must equal the literal in getTypeShortName.
		return new N4URI(SpaceType.ORGANIZATION, getSpaceOrg(), "resources_invalid2", getID());
	}

	/**
	 * Returns the URI for this type in the current organization context.
	 * 
	 * @return the URI
	 */
	public static String getN4URI() {
		return "n4://organization:" + N4Environment.getCurrentOrganizationContext() + "/resources_invalid2";
	}

	/**
	 * Writes this class's properties first, then the superclass's. The five collection fields are
	 * written without a null test; every other property is written only when non-null, so a null
	 * value leaves no key. On reading, the map constructor turns a missing key into null, an empty
	 * collection or a platform default, depending on the property. For example, a null
	 * canBeScheduled is written as nothing and read back as the platform default.
	 */
	@Override
	protected void serializeToNFON(NFONSerializerAPI api) throws IOException {
		api.serializeValue(PROPERTY_ADDITIONALSERVICELOCATIONS, this.m_additionalServiceLocations);
		if (this.m_allocationStatus != null) api.serializeValue(PROPERTY_ALLOCATIONSTATUS, this.m_allocationStatus);
		api.serializeValue(PROPERTY_AVAILABILITYHOURS, this.m_availabilityHours);
		if (this.m_availableForResourcePlanning != null) api.serializeValue(PROPERTY_AVAILABLEFORRESOURCEPLANNING, this.m_availableForResourcePlanning);
		if (this.m_canBeReserved != null) api.serializeValue(PROPERTY_CANBERESERVED, this.m_canBeReserved);
		if (this.m_canBeReservedOnline != null) api.serializeValue(PROPERTY_CANBERESERVEDONLINE, this.m_canBeReservedOnline);
		if (this.m_canBeScheduled != null) api.serializeValue(PROPERTY_CANBESCHEDULED, this.m_canBeScheduled);
		if (this.m_canBeScheduledStartingOn != null) api.serializeValue(PROPERTY_CANBESCHEDULEDSTARTINGON, this.m_canBeScheduledStartingOn);
		if (this.m_canBeTimeTracked != null) api.serializeValue(PROPERTY_CANBETIMETRACKED, this.m_canBeTimeTracked);
		if (this.m_confirmedUse != null) api.serializeValue(PROPERTY_CONFIRMEDUSE, this.m_confirmedUse);
		if (this.m_currentTimeSheet != null) api.serializeValue(PROPERTY_CURRENTTIMESHEET, this.m_currentTimeSheet);
		api.serializeValue(PROPERTY_PEOPLEANDEQUIPMENTFOR, this.m_peopleAndEquipmentFor);
		api.serializeValue(PROPERTY_PROVIDEDSERVICES, this.m_providedServices);
		if (this.m_providesAllServices != null) api.serializeValue(PROPERTY_PROVIDESALLSERVICES, this.m_providesAllServices);
		api.serializeValue(PROPERTY_SERVICEAREAS, this.m_serviceAreas);
		if (this.m_serviceLocation != null) api.serializeValue(PROPERTY_SERVICELOCATION, this.m_serviceLocation);
		if (this.m_timeLogEntriesKPI != null) api.serializeValue(PROPERTY_TIMELOGENTRIESKPI, this.m_timeLogEntriesKPI);
		if (this.m_timeTrackingPeriod != null) api.serializeValue(PROPERTY_TIMETRACKINGPERIOD, this.m_timeTrackingPeriod);
		if (this.m_title != null) api.serializeValue(PROPERTY_TITLE, this.m_title);

		super.serializeToNFON(api);
	}

	/**
	 * Maps the properties of this class to the commands that change them.
	 * 
	 * @return the command mappings of this class
	 */
	private static Mapping getClassCommandMappings() {
		// Builds a new Mapping on each call, with entries keyed by property name in alphabetical
		// order, each holding one MappingCommandEntry. After the type, its arrays hold replace or
		// update definitions, add definitions and remove definitions, with null where a kind is
		// absent. PATH parameters name the command parameter; a third argument names another
		// property whose value fills it. VALUE parameters fix a constant: canBeScheduledStartingOn
		// sends allowScheduling=TRUE, and discontinuationDate sends an empty supersededBy. Some
		// mapped properties, such as tags, have no field here; peopleAndEquipmentFor,
		// confirmedUse, currentTimeSheet and timeLogEntriesKPI have no entry.
		return new Mapping(new MappingEntry[] {
				new MappingEntry("additionalServiceLocations", new MappingCommandEntry[] {
						new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[] {
								new MappingCommandDefinition("n4.metacompany.resources.commands.SetAdditionalServiceLocationsCommand",
										new MappingCommandParameterEntry[] {
												new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "additionalServiceLocations")
										},
										MappingCommandHint.ABSTRACTTIMEBASEDRESOURCE_SETADDITIONALSERVICELOCATIONS,
										PersistenceOperation.OTHER, true, false, "setAdditionalServiceLocations", false, null, null)
						}, null, null)
				}),
				new MappingEntry("allocationStatus", new MappingCommandEntry[] {
						new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[] {
								new MappingCommandDefinition("n4.metacompany.resources.commands.SetAllocationStatusCommand",
										new MappingCommandParameterEntry[] {
												new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "allocationStatus")
										},
										MappingCommandHint.ABSTRACTTIMEBASEDRESOURCE_SETALLOCATIONSTATUS,
										PersistenceOperation.OTHER, true, false, "setAllocationStatus", false, null, null)
						}, null, null)
				}),
				new MappingEntry("availabilityHours", new MappingCommandEntry[] {
						new MappingCommandEntry(MappingCommandType.SET, new MappingCommandDefinition[] {
								new MappingCommandDefinition("n4.metacompany.resources.commands.UpdateAvailabilityHoursSetCommand",
										new MappingCommandParameterEntry[] {
												new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "operations")
										},
										MappingCommandHint.ABSTRACTTIMEBASEDRESOURCE_UPDATEAVAILABILITYHOURSSET,
										PersistenceOperation.OTHER, true, false, "updateAvailabilityHoursSet", false, null, null)
						}, null, null)
				}),
				new MappingEntry("availableForResourcePlanning", new MappingCommandEntry[] {
						new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[] {
								new MappingCommandDefinition("n4.metacompany.resources.commands.SetAvailableForResourcePlanning",
										new MappingCommandParameterEntry[] {
												new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "availableForResourcePlanning")
										},
										MappingCommandHint.ABSTRACTTIMEBASEDRESOURCE_SETAVAILABLEFORRESOURCEPLANNING,
										PersistenceOperation.OTHER, false, false, "setAvailableForResourcePlanning", false, null, null)
						}, null, null)
				}),
				new MappingEntry("browseCategories", new MappingCommandEntry[] {
						new MappingCommandEntry(MappingCommandType.COLLECTION, null,
								new MappingCommandDefinition[] {
										new MappingCommandDefinition("n4.metacompany.resources.commands.AddBrowseCategoriesCommand",
												new MappingCommandParameterEntry[] {
														new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "browseCategories")
												},
												MappingCommandHint.ABSTRACTTIMEBASEDRESOURCE_ADDBROWSECATEGORIES,
												PersistenceOperation.OTHER, false, false, "addBrowseCategories", true, null,
												s_allowedSecondaryCommands_addBrowseCategories)
								},
								new MappingCommandDefinition[] {
										new MappingCommandDefinition("n4.metacompany.resources.commands.RemoveBrowseCategoriesCommand",
												new MappingCommandParameterEntry[] {
														new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "browseCategories")
												},
												MappingCommandHint.ABSTRACTTIMEBASEDRESOURCE_REMOVEBROWSECATEGORIES,
												PersistenceOperation.OTHER, false, false, "removeBrowseCategories", true, null, null)
								})
				}),
				new MappingEntry("canBeOrdered", new MappingCommandEntry[] {
						new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[] {
								new MappingCommandDefinition("n4.metacompany.resources.commands.SetCanBeOrderedCommand",
										new MappingCommandParameterEntry[] {
												new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "canBeOrdered")
										},
										MappingCommandHint.ABSTRACTTIMEBASEDRESOURCE_SETCANBEORDERED,
										PersistenceOperation.OTHER, false, false, "setCanBeOrdered", false, null, null)
						}, null, null)
				}),
				new MappingEntry("canBeReserved", new MappingCommandEntry[] {
						new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[] {
								new MappingCommandDefinition("n4.metacompany.resources.commands.SetCanBeReservedCommand",
										new MappingCommandParameterEntry[] {
												new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "canBeReserved")
										},
										MappingCommandHint.ABSTRACTTIMEBASEDRESOURCE_SETCANBERESERVED,
										PersistenceOperation.OTHER, false, false, "setCanBeReserved", false, null, null)
						}, null, null)
				}),
				new MappingEntry("canBeReservedOnline", new MappingCommandEntry[] {
						new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[] {
								new MappingCommandDefinition("n4.metacompany.resources.commands.SetCanBeReservedOnlineCommand",
										new MappingCommandParameterEntry[] {
												new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "canBeReservedOnline")
										},
										MappingCommandHint.ABSTRACTTIMEBASEDRESOURCE_SETCANBERESERVEDONLINE,
										PersistenceOperation.OTHER, false, false, "setCanBeReservedOnline", false, null, null)
						}, null, null)
				}),
				new MappingEntry("canBeScheduled", new MappingCommandEntry[] {
						new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[] {
								new MappingCommandDefinition("n4.metacompany.resources.commands.AllowSchedulingCommand",
										new MappingCommandParameterEntry[] {
												new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "allowScheduling")
										},
										MappingCommandHint.ABSTRACTTIMEBASEDRESOURCE_ALLOWSCHEDULING,
										PersistenceOperation.OTHER, false, false, "allowScheduling", false, null, null)
						}, null, null)
				}),
				new MappingEntry("canBeScheduledStartingOn", new MappingCommandEntry[] {
						new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[] {
								new MappingCommandDefinition("n4.metacompany.resources.commands.AllowSchedulingCommand",
										new MappingCommandParameterEntry[] {
												new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "allowSchedulingStartingOn"),
												new MappingCommandParameterEntry(MappingCommandParameterType.VALUE, "allowScheduling", Boolean.TRUE)
										},
										MappingCommandHint.ABSTRACTTIMEBASEDRESOURCE_ALLOWSCHEDULING,
										PersistenceOperation.OTHER, false, false, "allowScheduling", false, null, null)
						}, null, null)
				}),
				new MappingEntry("canBeTimeTracked", new MappingCommandEntry[] {
						new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[] {
								new MappingCommandDefinition("n4.metacompany.resources.commands.AllowTimeTrackingCommand",
										new MappingCommandParameterEntry[] {
												new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "allowTimeTracking")
										},
										MappingCommandHint.ABSTRACTTIMEBASEDRESOURCE_ALLOWTIMETRACKING,
										PersistenceOperation.OTHER, false, false, "allowTimeTracking", false, null, null)
						}, null, null)
				}),
				new MappingEntry("category", new MappingCommandEntry[] {
						new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[] {
								new MappingCommandDefinition("n4.metacompany.resources.commands.SetCategoryCommand",
										new MappingCommandParameterEntry[] {
												new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "category")
										},
										MappingCommandHint.ABSTRACTTIMEBASEDRESOURCE_SETCATEGORY,
										PersistenceOperation.OTHER, false, false, "setCategory", false, null,
										s_allowedSecondaryCommands_setCategory)
						}, null, null)
				}),
				new MappingEntry("costPerUnit", new MappingCommandEntry[] {
						new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[] {
								new MappingCommandDefinition("n4.metacompany.resources.commands.SetCostPerQuantityUnitCommand",
										new MappingCommandParameterEntry[] {
												new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "costPerQuantityUnit")
										},
										MappingCommandHint.ABSTRACTTIMEBASEDRESOURCE_SETCOSTPERQUANTITYUNIT,
										PersistenceOperation.OTHER, false, false, "setCostPerQuantityUnit", false, null, null)
						}, null, null)
				}),
				new MappingEntry("data", new MappingCommandEntry[] {
						new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[] {
								new MappingCommandDefinition("n4.metacompany.common.commands.DataBagModificationCommand",
										new MappingCommandParameterEntry[] {
												new MappingCommandParameterEntry(MappingCommandParameterType.CHANGESET, "changes")
										},
										MappingCommandHint.ABSTRACTTIMEBASEDRESOURCE_UPDATEDATABAG,
										PersistenceOperation.OTHER, true, false, "updateDataBag", false, null, null)
						}, null, null)
				}),
				new MappingEntry("description", new MappingCommandEntry[] {
						new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[] {
								new MappingCommandDefinition("n4.metacompany.resources.commands.SetResourceDescriptionCommand",
										new MappingCommandParameterEntry[] {
												new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "description")
										},
										MappingCommandHint.ABSTRACTTIMEBASEDRESOURCE_SETDESCRIPTION,
										PersistenceOperation.OTHER, true, false, "setDescription", false, null, null)
						}, null, null)
				}),
				new MappingEntry("discontinuationDate", new MappingCommandEntry[] {
						new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[] {
								new MappingCommandDefinition("n4.metacompany.resources.commands.SetDiscontinuedCommand",
										new MappingCommandParameterEntry[] {
												new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "discontinuationDate"),
												new MappingCommandParameterEntry(MappingCommandParameterType.VALUE, "supersededBy", new DataList<>())
										},
										MappingCommandHint.ABSTRACTTIMEBASEDRESOURCE_SETDISCONTINUED,
										PersistenceOperation.OTHER, false, false, "setDiscontinued", false, null, null)
						}, null, null)
				}),
				new MappingEntry("excludeFromDiscounts", new MappingCommandEntry[] {
						new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[] {
								new MappingCommandDefinition("n4.metacompany.resources.commands.SetExcludeFromDiscounts",
										new MappingCommandParameterEntry[] {
												new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "excludeFromDiscounts")
										},
										MappingCommandHint.ABSTRACTTIMEBASEDRESOURCE_SETEXCLUDEFROMDISCOUNTS,
										PersistenceOperation.OTHER, false, false, "setExcludeFromDiscounts", false, null, null)
						}, null, null)
				}),
				new MappingEntry("features", new MappingCommandEntry[] {
						new MappingCommandEntry(MappingCommandType.SET, null,
								new MappingCommandDefinition[] {
										new MappingCommandDefinition("n4.metacompany.resources.commands.AddFeaturesCommand",
												new MappingCommandParameterEntry[] {
														new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "features")
												},
												MappingCommandHint.ABSTRACTTIMEBASEDRESOURCE_ADDFEATURES,
												PersistenceOperation.OTHER, false, false, "addFeatures", true, null,
												s_allowedSecondaryCommands_addFeatures)
								},
								new MappingCommandDefinition[] {
										new MappingCommandDefinition("n4.metacompany.resources.commands.RemoveFeaturesCommand",
												new MappingCommandParameterEntry[] {
														new MappingCommandParameterEntry(MappingCommandParameterType.REFPATH, "features")
												},
												MappingCommandHint.ABSTRACTTIMEBASEDRESOURCE_REMOVEFEATURES,
												PersistenceOperation.OTHER, false, false, "removeFeatures", true, null, null)
								})
				}),
				new MappingEntry("identityImages", new MappingCommandEntry[] {
						new MappingCommandEntry(MappingCommandType.COLLECTION, null,
								new MappingCommandDefinition[] {
										new MappingCommandDefinition("n4.metacompany.common.commands.AddIdentityImagesCommand",
												new MappingCommandParameterEntry[] {
														new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "identityImages")
												},
												MappingCommandHint.ABSTRACTTIMEBASEDRESOURCE_ADDIDENTITYIMAGES,
												PersistenceOperation.OTHER, true, false, "addIdentityImages", true, null,
												new String[] {
														"n4.metacompany.documents.commands.CreateDocumentCommand#createDocument",
														"n4.metacompany.documents.commands.UploadDocumentCommand#upload"
												})
								},
								new MappingCommandDefinition[] {
										new MappingCommandDefinition("n4.metacompany.common.commands.RemoveIdentityImagesCommand",
												new MappingCommandParameterEntry[] {
														new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "identityImages")
												},
												MappingCommandHint.ABSTRACTTIMEBASEDRESOURCE_REMOVEIDENTITYIMAGES,
												PersistenceOperation.OTHER, true, false, "removeIdentityImages", true, null, null)
								})
				}),
				new MappingEntry("longDescription", new MappingCommandEntry[] {
						new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[] {
								new MappingCommandDefinition("n4.metacompany.resources.commands.SetResourceLongDescriptionCommand",
										new MappingCommandParameterEntry[] {
												new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "longDescription")
										},
										MappingCommandHint.ABSTRACTTIMEBASEDRESOURCE_SETLONGDESCRIPTION,
										PersistenceOperation.OTHER, false, false, "setLongDescription", false, null, null)
						}, null, null)
				}),
				new MappingEntry("managedBy", new MappingCommandEntry[] {
						new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[] {
								new MappingCommandDefinition("n4.metacompany.resources.commands.SetManagedByCommand",
										new MappingCommandParameterEntry[] {
												new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "managedBy")
										},
										MappingCommandHint.ABSTRACTTIMEBASEDRESOURCE_SETMANAGEDBY,
										PersistenceOperation.OTHER, false, false, "setManagedBy", false, null, null)
						}, null, null)
				}),
				new MappingEntry("maximumManualPricePerUnit", new MappingCommandEntry[] {
						new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[] {
								new MappingCommandDefinition("n4.metacompany.resources.commands.SetMaximumManualPricePerUnitCommand",
										new MappingCommandParameterEntry[] {
												new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "maximumManualPricePerUnit")
										},
										MappingCommandHint.ABSTRACTTIMEBASEDRESOURCE_SETMAXIMUMMANUALPRICEPERUNIT,
										PersistenceOperation.OTHER, false, false, "setMaximumManualPricePerUnit", false, null, null)
						}, null, null)
				}),
				new MappingEntry("priceIsGross", new MappingCommandEntry[] {
						new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[] {
								new MappingCommandDefinition("n4.metacompany.resources.commands.SetPricePerQuantityUnitCommand",
										new MappingCommandParameterEntry[] {
												new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "priceIsGross"),
												new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "pricePerQuantityUnit", "pricePerUnit")
										},
										MappingCommandHint.ABSTRACTTIMEBASEDRESOURCE_SETPRICEPERQUANTITYUNIT,
										PersistenceOperation.OTHER, false, false, "setPricePerQuantityUnit", false, null,
										s_allowedSecondaryCommands_setPricePerQuantityUnit)
						}, null, null)
				}),
				new MappingEntry("pricePerUnit", new MappingCommandEntry[] {
						new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[] {
								new MappingCommandDefinition("n4.metacompany.resources.commands.SetPricePerQuantityUnitCommand",
										new MappingCommandParameterEntry[] {
												new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "pricePerQuantityUnit"),
												new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "priceIsGross", "priceIsGross")
										},
										MappingCommandHint.ABSTRACTTIMEBASEDRESOURCE_SETPRICEPERQUANTITYUNIT,
										PersistenceOperation.OTHER, false, false, "setPricePerQuantityUnit", false, null,
										s_allowedSecondaryCommands_setPricePerQuantityUnit)
						}, null, null)
				}),
				new MappingEntry("providedServices", new MappingCommandEntry[] {
						new MappingCommandEntry(MappingCommandType.SET, new MappingCommandDefinition[] {
								new MappingCommandDefinition("n4.metacompany.resources.commands.UpdateProvidedServiceSetCommand",
										new MappingCommandParameterEntry[] {
												new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "operations")
										},
										MappingCommandHint.ABSTRACTTIMEBASEDRESOURCE_UPDATEPROVIDEDSERVICESET,
										PersistenceOperation.OTHER, true, false, "updateProvidedServiceSet", false, null, null)
						}, null, null)
				}),
				new MappingEntry("providesAllServices", new MappingCommandEntry[] {
						new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[] {
								new MappingCommandDefinition("n4.metacompany.resources.commands.SetProvidesAllServicesCommand",
										new MappingCommandParameterEntry[] {
												new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "providesAllServices")
										},
										MappingCommandHint.ABSTRACTTIMEBASEDRESOURCE_SETPROVIDESALLSERVICES,
										PersistenceOperation.OTHER, true, false, "setProvidesAllServices", false, null, null)
						}, null, null)
				}),
				new MappingEntry("references", new MappingCommandEntry[] {
						new MappingCommandEntry(MappingCommandType.COLLECTION,
								new MappingCommandDefinition[] {
										new MappingCommandDefinition("n4.metacompany.common.commands.UpdateReferenceCommand",
												new MappingCommandParameterEntry[] {
														new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "reference")
												},
												MappingCommandHint.ABSTRACTTIMEBASEDRESOURCE_UPDATEREFERENCE,
												PersistenceOperation.OTHER, true, false, "updateReference", false, null, null)
								},
								new MappingCommandDefinition[] {
										new MappingCommandDefinition("n4.metacompany.common.commands.AddReferencesCommand",
												new MappingCommandParameterEntry[] {
														new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "references")
												},
												MappingCommandHint.ABSTRACTTIMEBASEDRESOURCE_ADDREFERENCES,
												PersistenceOperation.OTHER, true, false, "addReferences", true, null, null)
								},
								new MappingCommandDefinition[] {
										new MappingCommandDefinition("n4.metacompany.common.commands.RemoveReferencesCommand",
												new MappingCommandParameterEntry[] {
														new MappingCommandParameterEntry(MappingCommandParameterType.REFPATH, "references")
												},
												MappingCommandHint.ABSTRACTTIMEBASEDRESOURCE_REMOVEREFERENCES,
												PersistenceOperation.OTHER, true, false, "removeReferences", true, null, null)
								})
				}),
				new MappingEntry("serviceAreas", new MappingCommandEntry[] {
						new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[] {
								new MappingCommandDefinition("n4.metacompany.resources.commands.SetServiceLocationCommand",
										new MappingCommandParameterEntry[] {
												new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "serviceAreas"),
												new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "serviceLocation", "serviceLocation")
										},
										MappingCommandHint.ABSTRACTTIMEBASEDRESOURCE_SETSERVICELOCATION,
										PersistenceOperation.OTHER, true, false, "setServiceLocation", false, null, null)
						}, null, null)
				}),
				new MappingEntry("serviceLocation", new MappingCommandEntry[] {
						new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[] {
								new MappingCommandDefinition("n4.metacompany.resources.commands.SetServiceLocationCommand",
										new MappingCommandParameterEntry[] {
												new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "serviceLocation"),
												new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "serviceAreas", "serviceAreas")
										},
										MappingCommandHint.ABSTRACTTIMEBASEDRESOURCE_SETSERVICELOCATION,
										PersistenceOperation.OTHER, true, false, "setServiceLocation", false, null, null)
						}, null, null)
				}),
				new MappingEntry("soldOn", new MappingCommandEntry[] {
						new MappingCommandEntry(MappingCommandType.SET, new MappingCommandDefinition[] {
								new MappingCommandDefinition("n4.metacompany.resources.commands.UpdateSoldOnCommand",
										new MappingCommandParameterEntry[] {
												new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "operations")
										},
										MappingCommandHint.ABSTRACTTIMEBASEDRESOURCE_UPDATESOLDON,
										PersistenceOperation.OTHER, false, false, "updateSoldOn", false, null, null)
						}, null, null)
				}),
				new MappingEntry("soldOnSalesChannels", new MappingCommandEntry[] {
						new MappingCommandEntry(MappingCommandType.SET, new MappingCommandDefinition[] {
								new MappingCommandDefinition("n4.metacompany.resources.commands.UpdateSoldOnSalesChannelsCommand",
										new MappingCommandParameterEntry[] {
												new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "operations")
										},
										MappingCommandHint.ABSTRACTTIMEBASEDRESOURCE_UPDATESOLDONSALESCHANNELS,
										PersistenceOperation.OTHER, false, false, "updateSoldOnSalesChannels", false, null, null)
						}, null, null)
				}),
				new MappingEntry("substitutes", new MappingCommandEntry[] {
						new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[] {
								new MappingCommandDefinition("n4.metacompany.resources.commands.SetSubstitutedByCommand",
										new MappingCommandParameterEntry[] {
												new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "substitutes")
										},
										MappingCommandHint.ABSTRACTTIMEBASEDRESOURCE_SETSUBSTITUTEDBY,
										PersistenceOperation.OTHER, false, false, "setSubstitutedBy", false, null, null)
						}, null, null)
				}),
				new MappingEntry("supersededBy", new MappingCommandEntry[] {
						new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[] {
								new MappingCommandDefinition("n4.metacompany.resources.commands.SetSupersededByCommand",
										new MappingCommandParameterEntry[] {
												new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "supersededBy")
										},
										MappingCommandHint.ABSTRACTTIMEBASEDRESOURCE_SETSUPERSEDEDBY,
										PersistenceOperation.OTHER, false, false, "setSupersededBy", false, null, null)
						}, null, null)
				}),
				new MappingEntry("tags", new MappingCommandEntry[] {
						new MappingCommandEntry(MappingCommandType.COLLECTION, null,
								new MappingCommandDefinition[] {
										new MappingCommandDefinition("n4.metacompany.common.commands.AddTagsCommand",
												new MappingCommandParameterEntry[] {
														new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "tags")
												},
												MappingCommandHint.ABSTRACTTIMEBASEDRESOURCE_ADDTAGS,
												PersistenceOperation.OTHER, true, false, "addTags", true, null, null)
								},
								new MappingCommandDefinition[] {
										new MappingCommandDefinition("n4.metacompany.common.commands.RemoveTagsCommand",
												new MappingCommandParameterEntry[] {
														new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "tags")
												},
												MappingCommandHint.ABSTRACTTIMEBASEDRESOURCE_REMOVETAGS,
												PersistenceOperation.OTHER, true, false, "removeTags", true, null, null)
								})
				}),
				new MappingEntry("takeAwayPricePerUnit", new MappingCommandEntry[] {
						new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[] {
								new MappingCommandDefinition("n4.metacompany.resources.commands.SetTakeAwayPricePerQuantityUnitCommand",
										new MappingCommandParameterEntry[] {
												new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "takeAwayPricePerQuantityUnit")
										},
										MappingCommandHint.ABSTRACTTIMEBASEDRESOURCE_SETTAKEAWAYPRICEPERQUANTITYUNIT,
										PersistenceOperation.OTHER, false, false, "setTakeAwayPricePerQuantityUnit", false, null, null)
						}, null, null)
				}),
				new MappingEntry("taxCategory", new MappingCommandEntry[] {
						new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[] {
								new MappingCommandDefinition("n4.metacompany.resources.commands.SetTaxCategoryCommand",
										new MappingCommandParameterEntry[] {
												new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "taxCategory"),
												new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "taxExemption", "taxExemption")
										},
										MappingCommandHint.ABSTRACTTIMEBASEDRESOURCE_SETTAXCATEGORY,
										PersistenceOperation.OTHER, false, false, "setTaxCategory", false, null,
										s_allowedSecondaryCommands_setTaxCategory)
						}, null, null)
				}),
				new MappingEntry("taxExemption", new MappingCommandEntry[] {
						new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[] {
								new MappingCommandDefinition("n4.metacompany.resources.commands.SetTaxCategoryCommand",
										new MappingCommandParameterEntry[] {
												new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "taxExemption"),
												new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "taxCategory", "taxCategory")
										},
										MappingCommandHint.ABSTRACTTIMEBASEDRESOURCE_SETTAXCATEGORY,
										PersistenceOperation.OTHER, false, false, "setTaxCategory", false, null,
										s_allowedSecondaryCommands_setTaxCategory)
						}, null, null)
				}),
				new MappingEntry("timeTrackingPeriod", new MappingCommandEntry[] {
						new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[] {
								new MappingCommandDefinition("n4.metacompany.resources.commands.SetTimeTrackingPeriodCommand",
										new MappingCommandParameterEntry[] {
												new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "timeTrackingPeriod")
										},
										MappingCommandHint.ABSTRACTTIMEBASEDRESOURCE_SETTIMETRACKINGPERIOD,
										PersistenceOperation.OTHER, true, false, "setTimeTrackingPeriod", false, null, null)
						}, null, null)
				}),
				new MappingEntry("title", new MappingCommandEntry[] {
						new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[] {
								new MappingCommandDefinition("n4.metacompany.resources.commands.SetTitleCommand",
										new MappingCommandParameterEntry[] {
												new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "title")
										},
										MappingCommandHint.ABSTRACTTIMEBASEDRESOURCE_SETTITLE,
										PersistenceOperation.OTHER, true, false, "setTitle", false, null, null)
						}, null, null)
				}),
				new MappingEntry("unit", new MappingCommandEntry[] {
						new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[] {
								new MappingCommandDefinition("n4.metacompany.resources.commands.SetUnitCommand",
										new MappingCommandParameterEntry[] {
												new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "unit")
										},
										MappingCommandHint.ABSTRACTTIMEBASEDRESOURCE_SETUNIT,
										PersistenceOperation.OTHER, true, false, "setUnit", false, null, null)
						}, null, null)
				}),
				new MappingEntry("variantDefiningFeatureDefinitions", new MappingCommandEntry[] {
						new MappingCommandEntry(MappingCommandType.SET, new MappingCommandDefinition[] {
								new MappingCommandDefinition("n4.metacompany.resources.commands.UpdateVariantDefiningFeatureDefinitionSetCommand",
										new MappingCommandParameterEntry[] {
												new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "operations")
										},
										MappingCommandHint.ABSTRACTTIMEBASEDRESOURCE_UPDATEVARIANTDEFININGFEATUREDEFINITIONSET,
										PersistenceOperation.OTHER, true, false, "updateVariantDefiningFeatureDefinitionSet", false, null,
										s_allowedSecondaryCommands_updateVariantDefiningFeatureDefinitionSet)
						}, null, null)
				})
		});
	}

}
