/*
 * Stores one service location's settings as a persistable object and moves them between a
 * key-to-value map, a field-by-field NFON output and in-memory copies. Scalar settings change
 * through setters, and each setter runs checkImmutable and then checkAndSetChangedValue. The ten
 * set-valued properties hand out their live set instances and change through command objects built
 * by the get...Command factories. Each factory puts its arguments into a parameter map keyed by
 * property name and names a command class. getClassCommandMappings links property paths to the
 * same command classes and parameter names. Two Boolean properties get platform defaults when the
 * object is built empty or is read from a map that lacks them.
 */
package com.n4.framework.metacompany.resources;

import com.n4.framework.N4Environment;
import com.n4.framework.NFON_READ;
import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataEnumSet;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.DataSet;
import com.n4.framework.lang.DataSetWithDefaults;
import com.n4.framework.metacompany.categories.Category;
import com.n4.framework.metacompany.contacts.OrganizationContact;
import com.n4.framework.metacompany.contacts.OrganizationLocation;
import com.n4.framework.metacompany.documents.CustomerDocumentInformation;
import com.n4.framework.metacompany.jobs.ShiftTemplate;
import com.n4.framework.metacompany.ledger.BookingPeriod;
import com.n4.framework.metacompany.ledger.CashAccount;
import com.n4.framework.metacompany.ledger.CashLedgerPeriod;
import com.n4.framework.metacompany.saleschannel.ExternalSalesChannel;
import com.n4.framework.metacompany.shipping.AbstractShippingService;
import com.n4.framework.metacompany.sites.POSLocationCatalogConfig;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.DisplayObject;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.command.BatchableQueueableCommand;
import com.n4.framework.model.command.PrimarySecondaryBatchQueueCommand;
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
import com.n4.framework.model.common.Address;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.Place;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.model.common.SpaceType;
import com.n4.framework.model.common.TimeConstraints;
import com.n4.framework.model.common.TimezoneRegion;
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

public class ServiceLocation
extends 
	PersistableDataObject
implements
	SupportsNFON
{
	/**
	 * These names are what checkProperty, checkAndSetChangedValue and checkForObserving receive.
	 * The map constructor and serializeToNFON use string literals with the same text instead of
	 * these constants. If one constant's value is changed without changing those literals, the
	 * name used for change tracking no longer matches the key used for reading and writing.
	 */
	protected static final String PROPERTY_ASSEMBLYLOCATIONS = "assemblyLocations";
	protected static final String PROPERTY_ASSEMBLYLOCATIONSFOROTC = "assemblyLocationsForOTC";
	protected static final String PROPERTY_AUTORECONCILESTOCKCOUNTING = "autoreconcileStockCounting";
	protected static final String PROPERTY_BLINDSTOCKCOUNTING = "blindStockCounting";
	protected static final String PROPERTY_CURRENTSHIFTTEMPLATE = "currentShiftTemplate";
	protected static final String PROPERTY_CURRENTSTAFFMEMBERISDEFAULTRESPONSIBLEFORPRODUCTLINEITEMS = "currentStaffMemberIsDefaultResponsibleForProductLineItems";
	protected static final String PROPERTY_CUSTOMERDOCUMENTINFORMATION = "customerDocumentInformation";
	protected static final String PROPERTY_DELIVERYASSEMBLYLOCATIONS = "deliveryAssemblyLocations";
	protected static final String PROPERTY_ENABLEUNASSIGNEDREVENUEFORPRODUCTLINEITEMS = "enableUnassignedRevenueForProductLineItems";
	/**
	 * onlineCatalogConfig holds a POSLocationCatalogConfig value. The copy constructor passes it
	 * through cloneCopy, observingChanged watches it, and it also has its own setter and its own
	 * command factory.
	 */
	protected static final String PROPERTY_ONLINECATALOGCONFIG = "onlineCatalogConfig";
	protected static final String PROPERTY_PICKUPAREAS = "pickupAreas";
	protected static final String PROPERTY_PICKUPASSEMBLYLOCATIONS = "pickupAssemblyLocations";
	/**
	 * pickupBellThreshold and pickupTimeThreshold are stored as Quantity of any unit. Their
	 * command factories further down accept only Quantity<UnitOfTime>, so a value that is not a
	 * time quantity can only arrive through the setter or the map constructor.
	 */
	protected static final String PROPERTY_PICKUPBELLTHRESHOLD = "pickupBellThreshold";
	protected static final String PROPERTY_PICKUPPREPARATIONTIME = "pickupPreparationTime";
	protected static final String PROPERTY_PICKUPTIMETHRESHOLD = "pickupTimeThreshold";
	protected static final String PROPERTY_PROCESSINGONLINESALESCHANNEL = "processingOnlineSalesChannel";
	protected static final String PROPERTY_REQUIRERESPONSIBLEFORPRODUCTLINEITEMS = "requireResponsibleForProductLineItems";
	protected static final String PROPERTY_SHIPPINGPREPARATIONTIME = "shippingPreparationTime";
	protected static final String PROPERTY_STARTASSEMBLYFORPICKEDUPPRODUCTSWHENCUSTOMERISPRESENT = "startAssemblyForPickedUpProductsWhenCustomerIsPresent";
	/**
	 * The properties from here to the end of the list are in alphabetical order, and the entries
	 * above them are not. The field declarations, serializeToNFON and getClassCommandMappings are
	 * all in alphabetical order by key, so use that order when adding a property there.
	 */
	protected static final String PROPERTY_ALLOWVAULTDEPOSITANDDRAWING = "allowVaultDepositAndDrawing";
	protected static final String PROPERTY_AMOUNTTHRESHOLD = "amountThreshold";
	protected static final String PROPERTY_AREAS = "areas";
	protected static final String PROPERTY_AUTOREVENUEREASSIGNMENT = "autoRevenueReassignment";
	/**
	 * currentCashLedgerPeriod has no setter and no command mapping in this class. It is filled
	 * only by the map constructor or the copy constructor, and it is read through
	 * getCurrentCashLedgerPeriod.
	 */
	protected static final String PROPERTY_CURRENTCASHLEDGERPERIOD = "currentCashLedgerPeriod";
	protected static final String PROPERTY_DEFAULTCASHACCOUNT = "defaultCashAccount";
	protected static final String PROPERTY_DISABLEDIRECTBANKTRANSFER = "disableDirectBankTransfer";
	protected static final String PROPERTY_FUNCTIONS = "functions";
	/**
	 * Two properties share the word location. "location" holds an IDORef to an
	 * OrganizationLocation owned by an OrganizationContact and is changed through
	 * updateServiceLocation. "locationID" holds a plain String and has its own setLocationID
	 * command.
	 */
	protected static final String PROPERTY_LOCATION = "location";
	protected static final String PROPERTY_LOCATIONID = "locationID";
	protected static final String PROPERTY_MANAGECASHLEDGER = "manageCashLedger";
	protected static final String PROPERTY_MAXADVANCEPICKUPPERIOD = "maxAdvancePickupPeriod";
	protected static final String PROPERTY_MAXADVANCESHIPPINGPERIOD = "maxAdvanceShippingPeriod";
	protected static final String PROPERTY_OTCSTORAGELOCATION = "otcStorageLocation";
	protected static final String PROPERTY_PICKUPHOURS = "pickupHours";
	/**
	 * place is the only property whose mapping is split into sub-paths ("place.address" and
	 * "place.name"). Both sub-paths go to the same updateServiceLocation command that also handles
	 * "location".
	 */
	protected static final String PROPERTY_PLACE = "place";
	protected static final String PROPERTY_PRESETDENOMINATIONSFORLATECASHDRAWING = "presetDenominationsForLateCashDrawing";
	protected static final String PROPERTY_REASSIGNMENTREQUIRESPERMISSION = "reassignmentRequiresPermission";
	protected static final String PROPERTY_RESOURCEASSIGNMENTALLOWONLYONESTAFF = "resourceAssignmentAllowOnlyOneStaff";
	protected static final String PROPERTY_REVENUETOACCOUNTREP = "revenueToAccountRep";
	protected static final String PROPERTY_SERVICEPROCESSINGCONFIGURATION = "serviceProcessingConfiguration";
	protected static final String PROPERTY_SHIPPINGHOURS = "shippingHours";
	protected static final String PROPERTY_SHIPPINGSERVICES = "shippingServices";
	protected static final String PROPERTY_SHOWEXPECTEDAMOUNTWHENCOUNTINGCASH = "showExpectedAmountWhenCountingCash";
	protected static final String PROPERTY_SHOWUNCOUNTEDPRODUCTSINSTOCKTAKINGS = "showUncountedProductsInStockTakings";
	/**
	 * timezone is observed and passed through cloneCopy like the composite values. It has no
	 * setter and no mapping entry, so only the constructors assign it in this class.
	 */
	protected static final String PROPERTY_TIMEZONE = "timezone";
	protected static final String PROPERTY_USEPICKUPBELL = "usePickupBell";
	protected static final String PROPERTY_VAULTS = "vaults";
	/**
	 * This is the first of three ContentDataSet fields, alongside pickupHours and shippingHours.
	 * Each one is constructed with this instance as its argument. The map constructor casts the
	 * incoming value down to ContentDataSet, so the deserialized object must really be one, or a
	 * ClassCastException is thrown.
	 */
	@NFON_READ	private final ContentDataSet<ServiceArea> m_areas;
	@NFON_READ	private final DataSet<PDORef<com.n4.framework.metacompany.resources.AssemblyLocation>> m_assemblyLocations;
	/**
	 * This is the only set that uses DataSetWithDefaults. The map constructor casts the incoming
	 * value to that exact type rather than to a plain DataSet, and it creates a new empty instance
	 * when the key is absent.
	 */
	@NFON_READ	private final DataSetWithDefaults<PDORef<com.n4.framework.metacompany.resources.AssemblyLocation>> m_assemblyLocationsForOTC;
	@NFON_READ	private final DataSet<PDORef<com.n4.framework.metacompany.resources.AssemblyLocation>> m_deliveryAssemblyLocations;
	@NFON_READ	private final DataSet<PDORef<Category>> m_pickupAreas;
	@NFON_READ	private final DataSet<PDORef<com.n4.framework.metacompany.resources.AssemblyLocation>> m_pickupAssemblyLocations;
	@NFON_READ	private final ContentDataSet<TimeConstraints> m_pickupHours;
	@NFON_READ	private final ContentDataSet<TimeConstraints> m_shippingHours;
	/**
	 * The wildcard element type lets this set hold references to any subclass of
	 * AbstractShippingService. getUpdateShippingServicesCommand takes set operations with the same
	 * wildcard type.
	 */
	@NFON_READ	private final DataSet<PDORef<? extends AbstractShippingService>> m_shippingServices;
	/**
	 * vaults holds CashAccount references. It has no mapping entry; it changes only through
	 * getAddVaultCommand, which takes a name, and getDecommissionVaultCommand, which takes an
	 * existing reference.
	 */
	@NFON_READ	private final DataSet<PDORef<CashAccount>> m_vaults;
	/**
	 * The Boolean settings below are boxed, so null is a third state. null is skipped by
	 * serializeToNFON and left unassigned by the map constructor. Callers that unbox these values
	 * must handle null themselves.
	 */
	@NFON_READ	private Boolean m_allowVaultDepositAndDrawing;
	/**
	 * amountThreshold is changed together with showExpectedAmountWhenCountingCash. Both mapping
	 * entries point at the same command, and each entry carries the other property as a second
	 * parameter.
	 */
	@NFON_READ	private Money m_amountThreshold;
	@NFON_READ	private Boolean m_autoRevenueReassignment;
	@NFON_READ	private Boolean m_autoreconcileStockCounting;
	@NFON_READ	private Boolean m_blindStockCounting;
	@NFON_READ	private PDORef<CashLedgerPeriod> m_currentCashLedgerPeriod;
	@NFON_READ	private PDORef<ShiftTemplate> m_currentShiftTemplate;
	@NFON_READ	private Boolean m_currentStaffMemberIsDefaultResponsibleForProductLineItems;
	@NFON_READ	private CustomerDocumentInformation m_customerDocumentInformation;
	/**
	 * defaultCashAccount has no setter and no mapping entry. The related
	 * getEnsureDefaultCashAccountCommand sends no parameters at all, and nothing in this class
	 * assigns the field from the command's result.
	 */
	@NFON_READ	private PDORef<CashAccount> m_defaultCashAccount;
	@NFON_READ	private Boolean m_disableDirectBankTransfer;
	@NFON_READ	private Boolean m_enableUnassignedRevenueForProductLineItems;
	/**
	 * Unlike the ten final set fields, functions is not final and starts as null. The constructors
	 * do not create it when data is missing, and setFunctions or the map constructor can replace
	 * the whole instance.
	 */
	@NFON_READ	private DataEnumSet<ServiceLocationFunction> m_functions;
	@NFON_READ	private IDORef<OrganizationContact,OrganizationLocation> m_location;
	@NFON_READ	private String m_locationID;
	@NFON_READ	private Boolean m_manageCashLedger;
	@NFON_READ	private Quantity<UnitOfTime> m_maxAdvancePickupPeriod;
	@NFON_READ	private Quantity<UnitOfTime> m_maxAdvanceShippingPeriod;
	@NFON_READ	private POSLocationCatalogConfig m_onlineCatalogConfig;
	/**
	 * otcStorageLocation is read-only here. It has no setter, no command factory and no mapping
	 * entry, so it changes only through the constructors.
	 */
	@NFON_READ	private PDORef<StorageLocation> m_otcStorageLocation;
	@NFON_READ	private Quantity<?> m_pickupBellThreshold;
	@NFON_READ	private Quantity<UnitOfTime> m_pickupPreparationTime;
	@NFON_READ	private Quantity<?> m_pickupTimeThreshold;
	@NFON_READ	private Place m_place;
	@NFON_READ	private Boolean m_presetDenominationsForLateCashDrawing;
	@NFON_READ	private PDORef<ExternalSalesChannel> m_processingOnlineSalesChannel;
	@NFON_READ	private Boolean m_reassignmentRequiresPermission;
	@NFON_READ	private Boolean m_requireResponsibleForProductLineItems;
	@NFON_READ	private Boolean m_resourceAssignmentAllowOnlyOneStaff;
	@NFON_READ	private Boolean m_revenueToAccountRep;
	@NFON_READ	private ServiceProcessingConfiguration m_serviceProcessingConfiguration;
	@NFON_READ	private Quantity<UnitOfTime> m_shippingPreparationTime;
	@NFON_READ	private Boolean m_showExpectedAmountWhenCountingCash;
	@NFON_READ	private Boolean m_showUncountedProductsInStockTakings;
	/**
	 * This is one of the two fields that take a platform default. It is filled by
	 * _setupPropertyDefaults, or by the map constructor's else-branch when its key is missing, so
	 * a newly built instance normally does not hold null here.
	 */
	@NFON_READ	private Boolean m_startAssemblyForPickedUpProductsWhenCustomerIsPresent;
	@NFON_READ	private TimezoneRegion m_timezone;
	@NFON_READ	private Boolean m_usePickupBell;
	/**
	 * Java serialization compares this value with the one stored in the serialized stream.
	 * Changing it makes instances serialized earlier fail to deserialize with
	 * InvalidClassException.
	 */
	private static final long serialVersionUID = 20200707210728013L;
	/**
	 * The static initializer fills this map once, at class load, with a default for each of the
	 * two properties. Because it is static, every instance reads the same defaults, and no shown
	 * code modifies the map afterwards.
	 */
	private static final Map<String,Object> s_platformDefaultValues;
	/**
	 * These entries name the secondary commands that getCreateCommand allows to run with the
	 * create command. Each entry is written as a command class name, then '#', then the command
	 * name. Both entries here are location commands from the contacts package.
	 */
	protected static final String[] s_allowedSecondaryCommands_create = new String[] { 
		"n4.metacompany.contacts.commands.AddLocationsCommand#addLocations" ,
		"n4.metacompany.contacts.commands.UpdateLocationSetCommand#updateLocationSet"};
	/**
	 * This list belongs to the assembly-location set update, and its only entry is the OTC update
	 * command. The next list is the reverse, so each of the two commands allows the other as a
	 * secondary. The same arrays are also handed to the two matching definitions in
	 * getClassCommandMappings.
	 */
	protected static final String[] s_allowedSecondaryCommands_updateAssemblyLocationSet = new String[] { 
		"n4.metacompany.resources.commands.UpdateAssemblyLocationsForOTCCommand#updateAssemblyLocationsForOTC"};
	protected static final String[] s_allowedSecondaryCommands_updateAssemblyLocationsForOTC = new String[] { 
		"n4.metacompany.resources.commands.UpdateAssemblyLocationSetCommand#updateAssemblyLocationSet"};
	
	/**
	 * Runs once when the class loads, before any constructor. The default map is therefore
	 * complete by the time _setupPropertyDefaults or the map constructor looks up a default.
	 */
	static 
	{
		
		
		s_platformDefaultValues = new HashMap<String,Object>();
		// Both defaults are Boolean.FALSE. The map has no entries for other properties, so they
		// have no platform default and start as null.
		s_platformDefaultValues.put(PROPERTY_STARTASSEMBLYFORPICKEDUPPRODUCTSWHENCUSTOMERISPRESENT, Boolean.FALSE);
		s_platformDefaultValues.put(PROPERTY_USEPICKUPBELL, Boolean.FALSE);
	}
	
	/**
	 * Assigns the two default-bearing Booleans. It is called by the no-argument constructor, the
	 * Place constructor, and the map constructor when the map is empty. The copy constructor does
	 * not call it and copies the source's values instead.
	 */
	private final void _setupPropertyDefaults()
	{
		// _getPlatformDefaultAndUpdateState returns Object, so the cast to Boolean assumes the
		// value registered for this key is a Boolean. The FALSE placed in the static map for this
		// key meets that assumption.
		m_startAssemblyForPickedUpProductsWhenCustomerIsPresent = (Boolean)_getPlatformDefaultAndUpdateState(PROPERTY_STARTASSEMBLYFORPICKEDUPPRODUCTSWHENCUSTOMERISPRESENT);
		m_usePickupBell = (Boolean)_getPlatformDefaultAndUpdateState(PROPERTY_USEPICKUPBELL);
	}
	
	/**
	 * Creates a new, empty ServiceLocation instance.
	 */	
	public ServiceLocation()
	{
		super();
		// The defaults are applied before the sets are created. The two steps do not depend on
		// each other, so their order only matters if _getPlatformDefaultAndUpdateState reads other
		// fields.
		_setupPropertyDefaults();
		// Passing this gives the content set a reference to the object that is still being
		// constructed. The plain DataSet fields created next take no such argument.
		m_areas = new ContentDataSet<ServiceArea>(this);
		m_assemblyLocations = new DataSet<PDORef<com.n4.framework.metacompany.resources.AssemblyLocation>>();
		m_assemblyLocationsForOTC = new DataSetWithDefaults<PDORef<com.n4.framework.metacompany.resources.AssemblyLocation>>();
		m_deliveryAssemblyLocations = new DataSet<PDORef<com.n4.framework.metacompany.resources.AssemblyLocation>>();
		m_pickupAreas = new DataSet<PDORef<Category>>();
		m_pickupAssemblyLocations = new DataSet<PDORef<com.n4.framework.metacompany.resources.AssemblyLocation>>();
		m_pickupHours = new ContentDataSet<TimeConstraints>(this);
		m_shippingHours = new ContentDataSet<TimeConstraints>(this);
		m_shippingServices = new DataSet<PDORef<? extends AbstractShippingService>>();
		// After this line all ten final set fields hold new empty sets. serializeToNFON writes
		// those fields without a null check, so they must always be assigned.
		m_vaults = new DataSet<PDORef<CashAccount>>();
	}
	
	/**
	 * Creates a new ServiceLocation instance.
	 *
	 * @param place This is the place that represents this service location.
	 */
	public ServiceLocation(Place place /* com.n4.framework.model.common.Place */)
	{
		super();
		// This constructor builds the same default state as the no-argument one and then sets the
		// optional place.
		_setupPropertyDefaults();
		m_areas = new ContentDataSet<ServiceArea>(this);
		m_assemblyLocations = new DataSet<PDORef<com.n4.framework.metacompany.resources.AssemblyLocation>>();
		m_assemblyLocationsForOTC = new DataSetWithDefaults<PDORef<com.n4.framework.metacompany.resources.AssemblyLocation>>();
		m_deliveryAssemblyLocations = new DataSet<PDORef<com.n4.framework.metacompany.resources.AssemblyLocation>>();
		m_pickupAreas = new DataSet<PDORef<Category>>();
		m_pickupAssemblyLocations = new DataSet<PDORef<com.n4.framework.metacompany.resources.AssemblyLocation>>();
		m_pickupHours = new ContentDataSet<TimeConstraints>(this);
		m_shippingHours = new ContentDataSet<TimeConstraints>(this);
		m_shippingServices = new DataSet<PDORef<? extends AbstractShippingService>>();
		m_vaults = new DataSet<PDORef<CashAccount>>();
		// A null place leaves m_place null rather than calling checkProperty, so new
		// ServiceLocation(null) ends up in the same state as the no-argument constructor.
		if (place != null)
		{
			// The old value passed in is the field's current value, which is still null at this
			// point. checkProperty therefore sees the place as a change from null.
			m_place = checkProperty(PROPERTY_PLACE, m_place, place);
		}		
	}
	
	/**
	 * Builds a copy of source, where depth is handed to super and to every cloneCopy call. Boxed,
	 * reference and quantity values are assigned directly and therefore shared with the source.
	 * The sixteen composite or set-valued properties go through N4Object.cloneCopy and
	 * checkProperty with a null old value.
	 */
	protected ServiceLocation(ServiceLocation source, int depth)
	{
		// The superclass copies the base state first, so the fields below can assume that part of
		// the object is already built.
		super(source, depth);
		// Booleans, Money, PDORef, IDORef, Quantity and String values are assigned as the same
		// references the source holds. These are exactly the properties that observingChanged does
		// not watch.
		m_allowVaultDepositAndDrawing = source.m_allowVaultDepositAndDrawing;
		m_amountThreshold = source.m_amountThreshold;
		// The result of cloneCopy is passed through checkProperty with null as the old value, just
		// as the map constructor does, so each copied composite is handled as a newly set
		// property.
		m_areas = checkProperty(PROPERTY_AREAS, null, N4Object.cloneCopy(source.m_areas, depth));
		m_assemblyLocations = checkProperty(PROPERTY_ASSEMBLYLOCATIONS, null, N4Object.cloneCopy(source.m_assemblyLocations, depth));
		m_assemblyLocationsForOTC = checkProperty(PROPERTY_ASSEMBLYLOCATIONSFOROTC, null, N4Object.cloneCopy(source.m_assemblyLocationsForOTC, depth));
		m_autoRevenueReassignment = source.m_autoRevenueReassignment;
		m_autoreconcileStockCounting = source.m_autoreconcileStockCounting;
		m_blindStockCounting = source.m_blindStockCounting;
		m_currentCashLedgerPeriod = source.m_currentCashLedgerPeriod;
		m_currentShiftTemplate = source.m_currentShiftTemplate;
		m_currentStaffMemberIsDefaultResponsibleForProductLineItems = source.m_currentStaffMemberIsDefaultResponsibleForProductLineItems;
		m_customerDocumentInformation = checkProperty(PROPERTY_CUSTOMERDOCUMENTINFORMATION, null, N4Object.cloneCopy(source.m_customerDocumentInformation, depth));
		m_defaultCashAccount = source.m_defaultCashAccount;
		m_deliveryAssemblyLocations = checkProperty(PROPERTY_DELIVERYASSEMBLYLOCATIONS, null, N4Object.cloneCopy(source.m_deliveryAssemblyLocations, depth));
		m_disableDirectBankTransfer = source.m_disableDirectBankTransfer;
		m_enableUnassignedRevenueForProductLineItems = source.m_enableUnassignedRevenueForProductLineItems;
		m_functions = checkProperty(PROPERTY_FUNCTIONS, null, N4Object.cloneCopy(source.m_functions, depth));
		m_location = source.m_location;
		m_locationID = source.m_locationID;
		m_manageCashLedger = source.m_manageCashLedger;
		m_maxAdvancePickupPeriod = source.m_maxAdvancePickupPeriod;
		m_maxAdvanceShippingPeriod = source.m_maxAdvanceShippingPeriod;
		m_onlineCatalogConfig = checkProperty(PROPERTY_ONLINECATALOGCONFIG, null, N4Object.cloneCopy(source.m_onlineCatalogConfig, depth));
		m_otcStorageLocation = source.m_otcStorageLocation;
		m_pickupAreas = checkProperty(PROPERTY_PICKUPAREAS, null, N4Object.cloneCopy(source.m_pickupAreas, depth));
		m_pickupAssemblyLocations = checkProperty(PROPERTY_PICKUPASSEMBLYLOCATIONS, null, N4Object.cloneCopy(source.m_pickupAssemblyLocations, depth));
		m_pickupBellThreshold = source.m_pickupBellThreshold;
		m_pickupHours = checkProperty(PROPERTY_PICKUPHOURS, null, N4Object.cloneCopy(source.m_pickupHours, depth));
		m_pickupPreparationTime = source.m_pickupPreparationTime;
		m_pickupTimeThreshold = source.m_pickupTimeThreshold;
		m_place = checkProperty(PROPERTY_PLACE, null, N4Object.cloneCopy(source.m_place, depth));
		m_presetDenominationsForLateCashDrawing = source.m_presetDenominationsForLateCashDrawing;
		m_processingOnlineSalesChannel = source.m_processingOnlineSalesChannel;
		m_reassignmentRequiresPermission = source.m_reassignmentRequiresPermission;
		m_requireResponsibleForProductLineItems = source.m_requireResponsibleForProductLineItems;
		m_resourceAssignmentAllowOnlyOneStaff = source.m_resourceAssignmentAllowOnlyOneStaff;
		m_revenueToAccountRep = source.m_revenueToAccountRep;
		m_serviceProcessingConfiguration = checkProperty(PROPERTY_SERVICEPROCESSINGCONFIGURATION, null, N4Object.cloneCopy(source.m_serviceProcessingConfiguration, depth));
		m_shippingHours = checkProperty(PROPERTY_SHIPPINGHOURS, null, N4Object.cloneCopy(source.m_shippingHours, depth));
		m_shippingPreparationTime = source.m_shippingPreparationTime;
		m_shippingServices = checkProperty(PROPERTY_SHIPPINGSERVICES, null, N4Object.cloneCopy(source.m_shippingServices, depth));
		m_showExpectedAmountWhenCountingCash = source.m_showExpectedAmountWhenCountingCash;
		m_showUncountedProductsInStockTakings = source.m_showUncountedProductsInStockTakings;
		// The default-bearing fields are copied from the source rather than reset. A copy of a
		// location where usePickupBell is true therefore keeps true.
		m_startAssemblyForPickedUpProductsWhenCustomerIsPresent = source.m_startAssemblyForPickedUpProductsWhenCustomerIsPresent;
		m_timezone = checkProperty(PROPERTY_TIMEZONE, null, N4Object.cloneCopy(source.m_timezone, depth));
		m_usePickupBell = source.m_usePickupBell;
		m_vaults = checkProperty(PROPERTY_VAULTS, null, N4Object.cloneCopy(source.m_vaults, depth));
		
	}
	
	/**
	 * Called by the base class's cloning code with the requested depth. It simply runs the copy
	 * constructor, so any new field must also be added there or clones will leave it null.
	 */
	protected N4Object _createClone(int depth)
	{
		// Returning the concrete type keeps a clone of a ServiceLocation a ServiceLocation, not a
		// base-class instance.
		return new ServiceLocation(this, depth);
	}

	/**
	 * The unchecked casts below turn untyped map values into the generic field types. A value of
	 * the wrong runtime class causes a ClassCastException during construction, and a wrong generic
	 * element type only fails later, when an element is used.
	 */
	@SuppressWarnings("unchecked")
	public ServiceLocation(Map<String,Object> n4SerializedData)
	{
		// super receives the map before any key is removed here, so the base class sees the full
		// map. The check that follows looks at whatever the map holds after super returns.
		super(n4SerializedData);
		
		// An empty map takes the same path as the no-argument constructor. Each non-empty map goes
		// through the key-by-key branch, even one that holds only unrelated keys.
		if (n4SerializedData.isEmpty())
		{
			_setupPropertyDefaults();
			m_areas = new ContentDataSet<ServiceArea>(this);
			m_assemblyLocations = new DataSet<PDORef<com.n4.framework.metacompany.resources.AssemblyLocation>>();
			m_assemblyLocationsForOTC = new DataSetWithDefaults<PDORef<com.n4.framework.metacompany.resources.AssemblyLocation>>();
			m_deliveryAssemblyLocations = new DataSet<PDORef<com.n4.framework.metacompany.resources.AssemblyLocation>>();
			m_pickupAreas = new DataSet<PDORef<Category>>();
			m_pickupAssemblyLocations = new DataSet<PDORef<com.n4.framework.metacompany.resources.AssemblyLocation>>();
			m_pickupHours = new ContentDataSet<TimeConstraints>(this);
			m_shippingHours = new ContentDataSet<TimeConstraints>(this);
			m_shippingServices = new DataSet<PDORef<? extends AbstractShippingService>>();
			m_vaults = new DataSet<PDORef<CashAccount>>();
		}
		else
		{		
			// Each property below follows the same pattern: remove its key, and assign the value
			// only when it is not null. Because remove is used, the caller's map loses every key
			// this constructor recognises, and only keys not recognised here remain afterwards.
			Object val;
			// A key that is missing and a key mapped to null are treated the same, because
			// Map.remove returns null in both cases.
			val = n4SerializedData.remove("allowVaultDepositAndDrawing");
			if (val != null)
			{
				m_allowVaultDepositAndDrawing = checkProperty(PROPERTY_ALLOWVAULTDEPOSITANDDRAWING, null, (Boolean)val);
			}
			val = n4SerializedData.remove("amountThreshold");
			if (val != null)
			{
				m_amountThreshold = checkProperty(PROPERTY_AMOUNTTHRESHOLD, null, (Money)val);
			}
			val = n4SerializedData.remove("areas");
			if (val != null)
			{
				// The value is cast to DataSet for checkProperty, and the result is then cast to
				// ContentDataSet. The second cast fails unless the deserialized object is really a
				// ContentDataSet.
				m_areas = (ContentDataSet<ServiceArea>)checkProperty(PROPERTY_AREAS, null, (DataSet<ServiceArea>)val);
			}
			else
			{
				// Any set whose key is missing gets a new empty instance, so the ten final set
				// fields are assigned on every path through this constructor.
				m_areas = new ContentDataSet<ServiceArea>(this);
			}
			val = n4SerializedData.remove("assemblyLocations");
			if (val != null)
			{
				m_assemblyLocations = checkProperty(PROPERTY_ASSEMBLYLOCATIONS, null, (DataSet<PDORef<com.n4.framework.metacompany.resources.AssemblyLocation>>)val);
			}
			else
			{
				m_assemblyLocations = new DataSet<PDORef<com.n4.framework.metacompany.resources.AssemblyLocation>>();
			}
			val = n4SerializedData.remove("assemblyLocationsForOTC");
			if (val != null)
			{
				// The cast is to DataSetWithDefaults, matching the field type. A plain DataSet
				// value under this key would throw a ClassCastException.
				m_assemblyLocationsForOTC = checkProperty(PROPERTY_ASSEMBLYLOCATIONSFOROTC, null, (DataSetWithDefaults<PDORef<com.n4.framework.metacompany.resources.AssemblyLocation>>)val);
			}
			else
			{
				m_assemblyLocationsForOTC = new DataSetWithDefaults<PDORef<com.n4.framework.metacompany.resources.AssemblyLocation>>();
			}
			val = n4SerializedData.remove("autoRevenueReassignment");
			if (val != null)
			{
				m_autoRevenueReassignment = checkProperty(PROPERTY_AUTOREVENUEREASSIGNMENT, null, (Boolean)val);
			}
			val = n4SerializedData.remove("autoreconcileStockCounting");
			if (val != null)
			{
				m_autoreconcileStockCounting = checkProperty(PROPERTY_AUTORECONCILESTOCKCOUNTING, null, (Boolean)val);
			}
			val = n4SerializedData.remove("blindStockCounting");
			if (val != null)
			{
				m_blindStockCounting = checkProperty(PROPERTY_BLINDSTOCKCOUNTING, null, (Boolean)val);
			}
			val = n4SerializedData.remove("currentCashLedgerPeriod");
			if (val != null)
			{
				m_currentCashLedgerPeriod = checkProperty(PROPERTY_CURRENTCASHLEDGERPERIOD, null, (PDORef<CashLedgerPeriod>)val);
			}
			val = n4SerializedData.remove("currentShiftTemplate");
			if (val != null)
			{
				m_currentShiftTemplate = checkProperty(PROPERTY_CURRENTSHIFTTEMPLATE, null, (PDORef<ShiftTemplate>)val);
			}
			val = n4SerializedData.remove("currentStaffMemberIsDefaultResponsibleForProductLineItems");
			if (val != null)
			{
				m_currentStaffMemberIsDefaultResponsibleForProductLineItems = checkProperty(PROPERTY_CURRENTSTAFFMEMBERISDEFAULTRESPONSIBLEFORPRODUCTLINEITEMS, null, (Boolean)val);
			}
			val = n4SerializedData.remove("customerDocumentInformation");
			if (val != null)
			{
				m_customerDocumentInformation = checkProperty(PROPERTY_CUSTOMERDOCUMENTINFORMATION, null, (CustomerDocumentInformation)val);
			}
			val = n4SerializedData.remove("defaultCashAccount");
			if (val != null)
			{
				m_defaultCashAccount = checkProperty(PROPERTY_DEFAULTCASHACCOUNT, null, (PDORef<CashAccount>)val);
			}
			val = n4SerializedData.remove("deliveryAssemblyLocations");
			if (val != null)
			{
				m_deliveryAssemblyLocations = checkProperty(PROPERTY_DELIVERYASSEMBLYLOCATIONS, null, (DataSet<PDORef<com.n4.framework.metacompany.resources.AssemblyLocation>>)val);
			}
			else
			{
				m_deliveryAssemblyLocations = new DataSet<PDORef<com.n4.framework.metacompany.resources.AssemblyLocation>>();
			}
			val = n4SerializedData.remove("disableDirectBankTransfer");
			if (val != null)
			{
				m_disableDirectBankTransfer = checkProperty(PROPERTY_DISABLEDIRECTBANKTRANSFER, null, (Boolean)val);
			}
			val = n4SerializedData.remove("enableUnassignedRevenueForProductLineItems");
			if (val != null)
			{
				m_enableUnassignedRevenueForProductLineItems = checkProperty(PROPERTY_ENABLEUNASSIGNEDREVENUEFORPRODUCTLINEITEMS, null, (Boolean)val);
			}
			val = n4SerializedData.remove("functions");
			if (val != null)
			{
				// functions has no else-branch, so a map without this key leaves m_functions null,
				// unlike the ten set fields.
				m_functions = checkProperty(PROPERTY_FUNCTIONS, null, (DataEnumSet<ServiceLocationFunction>)val);
			}
			val = n4SerializedData.remove("location");
			if (val != null)
			{
				// The value must already be an IDORef with the generic types shown. The cast is
				// unchecked, so a reference to a different contact or location type is not
				// detected here.
				m_location = checkProperty(PROPERTY_LOCATION, null, (IDORef<OrganizationContact,OrganizationLocation>)val);
			}
			val = n4SerializedData.remove("locationID");
			if (val != null)
			{
				m_locationID = checkProperty(PROPERTY_LOCATIONID, null, (String)val);
			}
			val = n4SerializedData.remove("manageCashLedger");
			if (val != null)
			{
				m_manageCashLedger = checkProperty(PROPERTY_MANAGECASHLEDGER, null, (Boolean)val);
			}
			val = n4SerializedData.remove("maxAdvancePickupPeriod");
			if (val != null)
			{
				m_maxAdvancePickupPeriod = checkProperty(PROPERTY_MAXADVANCEPICKUPPERIOD, null, (Quantity<UnitOfTime>)val);
			}
			val = n4SerializedData.remove("maxAdvanceShippingPeriod");
			if (val != null)
			{
				m_maxAdvanceShippingPeriod = checkProperty(PROPERTY_MAXADVANCESHIPPINGPERIOD, null, (Quantity<UnitOfTime>)val);
			}
			val = n4SerializedData.remove("onlineCatalogConfig");
			if (val != null)
			{
				m_onlineCatalogConfig = checkProperty(PROPERTY_ONLINECATALOGCONFIG, null, (POSLocationCatalogConfig)val);
			}
			val = n4SerializedData.remove("otcStorageLocation");
			if (val != null)
			{
				m_otcStorageLocation = checkProperty(PROPERTY_OTCSTORAGELOCATION, null, (PDORef<StorageLocation>)val);
			}
			val = n4SerializedData.remove("pickupAreas");
			if (val != null)
			{
				m_pickupAreas = checkProperty(PROPERTY_PICKUPAREAS, null, (DataSet<PDORef<Category>>)val);
			}
			else
			{
				m_pickupAreas = new DataSet<PDORef<Category>>();
			}
			val = n4SerializedData.remove("pickupAssemblyLocations");
			if (val != null)
			{
				m_pickupAssemblyLocations = checkProperty(PROPERTY_PICKUPASSEMBLYLOCATIONS, null, (DataSet<PDORef<com.n4.framework.metacompany.resources.AssemblyLocation>>)val);
			}
			else
			{
				m_pickupAssemblyLocations = new DataSet<PDORef<com.n4.framework.metacompany.resources.AssemblyLocation>>();
			}
			val = n4SerializedData.remove("pickupBellThreshold");
			if (val != null)
			{
				// The threshold is stored as Quantity of any unit, so any Quantity is accepted
				// here whatever its unit.
				m_pickupBellThreshold = checkProperty(PROPERTY_PICKUPBELLTHRESHOLD, null, (Quantity<?>)val);
			}
			val = n4SerializedData.remove("pickupHours");
			if (val != null)
			{
				// This field gets the same downcast as areas: the value is checked as a DataSet
				// and then cast to ContentDataSet.
				m_pickupHours = (ContentDataSet<TimeConstraints>)checkProperty(PROPERTY_PICKUPHOURS, null, (DataSet<TimeConstraints>)val);
			}
			else
			{
				m_pickupHours = new ContentDataSet<TimeConstraints>(this);
			}
			val = n4SerializedData.remove("pickupPreparationTime");
			if (val != null)
			{
				m_pickupPreparationTime = checkProperty(PROPERTY_PICKUPPREPARATIONTIME, null, (Quantity<UnitOfTime>)val);
			}
			val = n4SerializedData.remove("pickupTimeThreshold");
			if (val != null)
			{
				m_pickupTimeThreshold = checkProperty(PROPERTY_PICKUPTIMETHRESHOLD, null, (Quantity<?>)val);
			}
			val = n4SerializedData.remove("place");
			if (val != null)
			{
				m_place = checkProperty(PROPERTY_PLACE, null, (Place)val);
			}
			val = n4SerializedData.remove("presetDenominationsForLateCashDrawing");
			if (val != null)
			{
				m_presetDenominationsForLateCashDrawing = checkProperty(PROPERTY_PRESETDENOMINATIONSFORLATECASHDRAWING, null, (Boolean)val);
			}
			val = n4SerializedData.remove("processingOnlineSalesChannel");
			if (val != null)
			{
				m_processingOnlineSalesChannel = checkProperty(PROPERTY_PROCESSINGONLINESALESCHANNEL, null, (PDORef<ExternalSalesChannel>)val);
			}
			val = n4SerializedData.remove("reassignmentRequiresPermission");
			if (val != null)
			{
				m_reassignmentRequiresPermission = checkProperty(PROPERTY_REASSIGNMENTREQUIRESPERMISSION, null, (Boolean)val);
			}
			val = n4SerializedData.remove("requireResponsibleForProductLineItems");
			if (val != null)
			{
				m_requireResponsibleForProductLineItems = checkProperty(PROPERTY_REQUIRERESPONSIBLEFORPRODUCTLINEITEMS, null, (Boolean)val);
			}
			val = n4SerializedData.remove("resourceAssignmentAllowOnlyOneStaff");
			if (val != null)
			{
				m_resourceAssignmentAllowOnlyOneStaff = checkProperty(PROPERTY_RESOURCEASSIGNMENTALLOWONLYONESTAFF, null, (Boolean)val);
			}
			val = n4SerializedData.remove("revenueToAccountRep");
			if (val != null)
			{
				m_revenueToAccountRep = checkProperty(PROPERTY_REVENUETOACCOUNTREP, null, (Boolean)val);
			}
			val = n4SerializedData.remove("serviceProcessingConfiguration");
			if (val != null)
			{
				m_serviceProcessingConfiguration = checkProperty(PROPERTY_SERVICEPROCESSINGCONFIGURATION, null, (ServiceProcessingConfiguration)val);
			}
			val = n4SerializedData.remove("shippingHours");
			if (val != null)
			{
				m_shippingHours = (ContentDataSet<TimeConstraints>)checkProperty(PROPERTY_SHIPPINGHOURS, null, (DataSet<TimeConstraints>)val);
			}
			else
			{
				m_shippingHours = new ContentDataSet<TimeConstraints>(this);
			}
			val = n4SerializedData.remove("shippingPreparationTime");
			if (val != null)
			{
				m_shippingPreparationTime = checkProperty(PROPERTY_SHIPPINGPREPARATIONTIME, null, (Quantity<UnitOfTime>)val);
			}
			val = n4SerializedData.remove("shippingServices");
			if (val != null)
			{
				m_shippingServices = checkProperty(PROPERTY_SHIPPINGSERVICES, null, (DataSet<PDORef<? extends AbstractShippingService>>)val);
			}
			else
			{
				m_shippingServices = new DataSet<PDORef<? extends AbstractShippingService>>();
			}
			val = n4SerializedData.remove("showExpectedAmountWhenCountingCash");
			if (val != null)
			{
				m_showExpectedAmountWhenCountingCash = checkProperty(PROPERTY_SHOWEXPECTEDAMOUNTWHENCOUNTINGCASH, null, (Boolean)val);
			}
			val = n4SerializedData.remove("showUncountedProductsInStockTakings");
			if (val != null)
			{
				m_showUncountedProductsInStockTakings = checkProperty(PROPERTY_SHOWUNCOUNTEDPRODUCTSINSTOCKTAKINGS, null, (Boolean)val);
			}
			val = n4SerializedData.remove("startAssemblyForPickedUpProductsWhenCustomerIsPresent");
			if (val != null)
			{
				// When the key is present, the stored Boolean is used as it is, even FALSE, and
				// the platform default is not consulted.
				m_startAssemblyForPickedUpProductsWhenCustomerIsPresent = checkProperty(PROPERTY_STARTASSEMBLYFORPICKEDUPPRODUCTSWHENCUSTOMERISPRESENT, null, (Boolean)val);
			}
			else
			{
				// A missing key falls back to the platform default. For example, a map holding
				// only "locationID" → "A1" gives m_locationID "A1", this field the default,
				// m_manageCashLedger null and every set empty.
				m_startAssemblyForPickedUpProductsWhenCustomerIsPresent = (Boolean)_getPlatformDefaultAndUpdateState(PROPERTY_STARTASSEMBLYFORPICKEDUPPRODUCTSWHENCUSTOMERISPRESENT);
			}
			val = n4SerializedData.remove("timezone");
			if (val != null)
			{
				m_timezone = checkProperty(PROPERTY_TIMEZONE, null, (TimezoneRegion)val);
			}
			val = n4SerializedData.remove("usePickupBell");
			if (val != null)
			{
				m_usePickupBell = checkProperty(PROPERTY_USEPICKUPBELL, null, (Boolean)val);
			}
			else
			{
				// This is the same fallback as for
				// startAssemblyForPickedUpProductsWhenCustomerIsPresent. These two properties are
				// the only ones with an else-branch that is not for a set.
				m_usePickupBell = (Boolean)_getPlatformDefaultAndUpdateState(PROPERTY_USEPICKUPBELL);
			}
			val = n4SerializedData.remove("vaults");
			if (val != null)
			{
				m_vaults = checkProperty(PROPERTY_VAULTS, null, (DataSet<PDORef<CashAccount>>)val);
			}
			else
			{
				m_vaults = new DataSet<PDORef<CashAccount>>();
			}
		}
	}
	
	//--- Attributes Equality ------------------------------------------------------------------------------

	public boolean strictEquals(Object right)
	{
		// Identity returns true at once, before any field is compared.
		if (this == right)
		{
			return true;
		}
		// instanceof also accepts subclasses, so a subclass instance with equal attributes can
		// compare as equal. Whether a subclass's own fields are compared depends on its
		// attributesEquals.
		if (right == null || !(right instanceof ServiceLocation))
		{
			return false;
		}
		// The true argument selects strict comparison for every field and for the superclass.
		return attributesEquals((ServiceLocation)right, true);
	}
	
	/**
	 * Compares the fields one by one in alphabetical order, each through
	 * CompareHelper.strictOrLooseEquals with the same strict flag, and returns false at the first
	 * difference. Base-class attributes are compared last.
	 */
	protected boolean attributesEquals(ServiceLocation right, boolean strict) 
	{
		if (!CompareHelper.strictOrLooseEquals(m_allowVaultDepositAndDrawing, right.m_allowVaultDepositAndDrawing, strict)) return false;
		if (!CompareHelper.strictOrLooseEquals(m_amountThreshold, right.m_amountThreshold, strict)) return false;
		// Sets are compared through the same helper as scalars, so how set order and content are
		// compared is up to CompareHelper.
		if (!CompareHelper.strictOrLooseEquals(m_areas, right.m_areas, strict)) return false;
		if (!CompareHelper.strictOrLooseEquals(m_assemblyLocations, right.m_assemblyLocations, strict)) return false;
		if (!CompareHelper.strictOrLooseEquals(m_assemblyLocationsForOTC, right.m_assemblyLocationsForOTC, strict)) return false;
		if (!CompareHelper.strictOrLooseEquals(m_autoRevenueReassignment, right.m_autoRevenueReassignment, strict)) return false;
		if (!CompareHelper.strictOrLooseEquals(m_autoreconcileStockCounting, right.m_autoreconcileStockCounting, strict)) return false;
		if (!CompareHelper.strictOrLooseEquals(m_blindStockCounting, right.m_blindStockCounting, strict)) return false;
		if (!CompareHelper.strictOrLooseEquals(m_currentCashLedgerPeriod, right.m_currentCashLedgerPeriod, strict)) return false;
		if (!CompareHelper.strictOrLooseEquals(m_currentShiftTemplate, right.m_currentShiftTemplate, strict)) return false;
		if (!CompareHelper.strictOrLooseEquals(m_currentStaffMemberIsDefaultResponsibleForProductLineItems, right.m_currentStaffMemberIsDefaultResponsibleForProductLineItems, strict)) return false;
		if (!CompareHelper.strictOrLooseEquals(m_customerDocumentInformation, right.m_customerDocumentInformation, strict)) return false;
		if (!CompareHelper.strictOrLooseEquals(m_defaultCashAccount, right.m_defaultCashAccount, strict)) return false;
		if (!CompareHelper.strictOrLooseEquals(m_deliveryAssemblyLocations, right.m_deliveryAssemblyLocations, strict)) return false;
		if (!CompareHelper.strictOrLooseEquals(m_disableDirectBankTransfer, right.m_disableDirectBankTransfer, strict)) return false;
		if (!CompareHelper.strictOrLooseEquals(m_enableUnassignedRevenueForProductLineItems, right.m_enableUnassignedRevenueForProductLineItems, strict)) return false;
		if (!CompareHelper.strictOrLooseEquals(m_functions, right.m_functions, strict)) return false;
		if (!CompareHelper.strictOrLooseEquals(m_location, right.m_location, strict)) return false;
		if (!CompareHelper.strictOrLooseEquals(m_locationID, right.m_locationID, strict)) return false;
		if (!CompareHelper.strictOrLooseEquals(m_manageCashLedger, right.m_manageCashLedger, strict)) return false;
		if (!CompareHelper.strictOrLooseEquals(m_maxAdvancePickupPeriod, right.m_maxAdvancePickupPeriod, strict)) return false;
		if (!CompareHelper.strictOrLooseEquals(m_maxAdvanceShippingPeriod, right.m_maxAdvanceShippingPeriod, strict)) return false;
		if (!CompareHelper.strictOrLooseEquals(m_onlineCatalogConfig, right.m_onlineCatalogConfig, strict)) return false;
		if (!CompareHelper.strictOrLooseEquals(m_otcStorageLocation, right.m_otcStorageLocation, strict)) return false;
		if (!CompareHelper.strictOrLooseEquals(m_pickupAreas, right.m_pickupAreas, strict)) return false;
		if (!CompareHelper.strictOrLooseEquals(m_pickupAssemblyLocations, right.m_pickupAssemblyLocations, strict)) return false;
		if (!CompareHelper.strictOrLooseEquals(m_pickupBellThreshold, right.m_pickupBellThreshold, strict)) return false;
		if (!CompareHelper.strictOrLooseEquals(m_pickupHours, right.m_pickupHours, strict)) return false;
		if (!CompareHelper.strictOrLooseEquals(m_pickupPreparationTime, right.m_pickupPreparationTime, strict)) return false;
		if (!CompareHelper.strictOrLooseEquals(m_pickupTimeThreshold, right.m_pickupTimeThreshold, strict)) return false;
		if (!CompareHelper.strictOrLooseEquals(m_place, right.m_place, strict)) return false;
		if (!CompareHelper.strictOrLooseEquals(m_presetDenominationsForLateCashDrawing, right.m_presetDenominationsForLateCashDrawing, strict)) return false;
		if (!CompareHelper.strictOrLooseEquals(m_processingOnlineSalesChannel, right.m_processingOnlineSalesChannel, strict)) return false;
		if (!CompareHelper.strictOrLooseEquals(m_reassignmentRequiresPermission, right.m_reassignmentRequiresPermission, strict)) return false;
		if (!CompareHelper.strictOrLooseEquals(m_requireResponsibleForProductLineItems, right.m_requireResponsibleForProductLineItems, strict)) return false;
		if (!CompareHelper.strictOrLooseEquals(m_resourceAssignmentAllowOnlyOneStaff, right.m_resourceAssignmentAllowOnlyOneStaff, strict)) return false;
		if (!CompareHelper.strictOrLooseEquals(m_revenueToAccountRep, right.m_revenueToAccountRep, strict)) return false;
		if (!CompareHelper.strictOrLooseEquals(m_serviceProcessingConfiguration, right.m_serviceProcessingConfiguration, strict)) return false;
		if (!CompareHelper.strictOrLooseEquals(m_shippingHours, right.m_shippingHours, strict)) return false;
		if (!CompareHelper.strictOrLooseEquals(m_shippingPreparationTime, right.m_shippingPreparationTime, strict)) return false;
		if (!CompareHelper.strictOrLooseEquals(m_shippingServices, right.m_shippingServices, strict)) return false;
		if (!CompareHelper.strictOrLooseEquals(m_showExpectedAmountWhenCountingCash, right.m_showExpectedAmountWhenCountingCash, strict)) return false;
		if (!CompareHelper.strictOrLooseEquals(m_showUncountedProductsInStockTakings, right.m_showUncountedProductsInStockTakings, strict)) return false;
		if (!CompareHelper.strictOrLooseEquals(m_startAssemblyForPickedUpProductsWhenCustomerIsPresent, right.m_startAssemblyForPickedUpProductsWhenCustomerIsPresent, strict)) return false;
		if (!CompareHelper.strictOrLooseEquals(m_timezone, right.m_timezone, strict)) return false;
		if (!CompareHelper.strictOrLooseEquals(m_usePickupBell, right.m_usePickupBell, strict)) return false;
		if (!CompareHelper.strictOrLooseEquals(m_vaults, right.m_vaults, strict)) return false;
		// The base-class attributes are reached only when every field of this class matched. A new
		// property must be added to this chain, or two locations that differ only in that property
		// will compare as equal.
		return super.attributesEquals(right, strict);
	}
	
	//--- m_allowVaultDepositAndDrawing --------------------------------------------------------------------

	/**
	 * Sets a new value for the <code>allowVaultDepositAndDrawing</code> property.
	 */	
	public void setAllowVaultDepositAndDrawing(Boolean allowVaultDepositAndDrawing)
	{
		// Each setter calls checkImmutable before anything else, so an immutable instance is
		// refused before the old value is read or compared.
		checkImmutable();
		// The field is not assigned directly. checkAndSetChangedValue gets the property name, the
		// old value, the new value and a callback, and the field changes only if that callback
		// runs.
		checkAndSetChangedValue(PROPERTY_ALLOWVAULTDEPOSITANDDRAWING, m_allowVaultDepositAndDrawing, allowVaultDepositAndDrawing ,new SetValueHandler<Boolean>()
		{
			public void setValue(Boolean allowVaultDepositAndDrawing)
			{
				// Inside the anonymous handler the parameter hides the setter's argument of the
				// same name. The value assigned is the one passed to setValue by
				// checkAndSetChangedValue.
				m_allowVaultDepositAndDrawing = allowVaultDepositAndDrawing;
			}
		});
	}

	/**
	 * Returns the value of the <code>allowVaultDepositAndDrawing</code> property.
	 */	
	public Boolean getAllowVaultDepositAndDrawing()
	{
		// Returns the boxed value as it is, which may be null if it was never set.
		return m_allowVaultDepositAndDrawing;
	}

	//--- m_amountThreshold --------------------------------------------------------------------------------

	/**
	 * Sets a new value for the <code>amountThreshold</code> property.
	 */	
	public void setAmountThreshold(Money amountThreshold)
	{
		// Setting amountThreshold here changes only this field. The queued command that sets it,
		// from the two-argument getSetShowExpectedAmountWhenCountingCashCommand, also carries
		// showExpectedAmountWhenCountingCash.
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_AMOUNTTHRESHOLD, m_amountThreshold, amountThreshold ,new SetValueHandler<Money>()
		{
			public void setValue(Money amountThreshold)
			{
				m_amountThreshold = amountThreshold;
			}
		});
	}

	/**
	 * Returns the value of the <code>amountThreshold</code> property.
	 */	
	public Money getAmountThreshold()
	{
		// Returns the shared Money reference. The copy constructor also shares it, so a copy and
		// its source point at the same value.
		return m_amountThreshold;
	}

	//--- m_areas ------------------------------------------------------------------------------------------

	/**
	 * Returns the <code>Set</code> for the <code>areas</code> property.
	 */	
	public DataSet<ServiceArea> getAreas()
	{
		// Returns the live field instance, not a copy, so changes made through the returned set
		// change this object. Areas has no setter, and whole-set changes go through the area
		// commands.
		return m_areas;
	}

	//--- m_assemblyLocations ------------------------------------------------------------------------------

	/**
	 * Returns the <code>Set</code> for the <code>assembly locations</code> property.
	 */	
	public DataSet<PDORef<com.n4.framework.metacompany.resources.AssemblyLocation>> getAssemblyLocations()
	{
		// Returns the live set. The queued way to change it is
		// getUpdateAssemblyLocationSetCommand, whose command lists the OTC update as an allowed
		// secondary.
		return m_assemblyLocations;
	}

	//--- m_assemblyLocationsForOTC ------------------------------------------------------------------------

	/**
	 * Returns the <code>Set</code> for the <code>assembly locations for OTC</code> property.
	 */	
	public DataSetWithDefaults<PDORef<com.n4.framework.metacompany.resources.AssemblyLocation>> getAssemblyLocationsForOTC()
	{
		// The declared return type is DataSetWithDefaults, so callers keep access to the
		// default-related API that the plain DataSet getters do not expose.
		return m_assemblyLocationsForOTC;
	}

	//--- m_autoRevenueReassignment ------------------------------------------------------------------------

	/**
	 * Sets a new value for the <code>autoRevenueReassignment</code> property.
	 */	
	public void setAutoRevenueReassignment(Boolean autoRevenueReassignment)
	{
		// autoRevenueReassignment is changed directly here, and in queued form by
		// getSetAutoRevenueReassignmentCommand, whose parameter key is the property name.
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_AUTOREVENUEREASSIGNMENT, m_autoRevenueReassignment, autoRevenueReassignment ,new SetValueHandler<Boolean>()
		{
			public void setValue(Boolean autoRevenueReassignment)
			{
				m_autoRevenueReassignment = autoRevenueReassignment;
			}
		});
	}

	/**
	 * Returns the value of the <code>autoRevenueReassignment</code> property.
	 */	
	public Boolean getAutoRevenueReassignment()
	{
		return m_autoRevenueReassignment;
	}

	//--- m_autoreconcileStockCounting ---------------------------------------------------------------------

	/**
	 * Sets a new value for the <code>autoreconcileStockCounting</code> property.
	 */	
	public void setAutoreconcileStockCounting(Boolean autoreconcileStockCounting)
	{
		// Stock-counting settings use the same setter pattern. Their command factories pass false
		// as the flag argument that most other factories set to true.
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_AUTORECONCILESTOCKCOUNTING, m_autoreconcileStockCounting, autoreconcileStockCounting ,new SetValueHandler<Boolean>()
		{
			public void setValue(Boolean autoreconcileStockCounting)
			{
				m_autoreconcileStockCounting = autoreconcileStockCounting;
			}
		});
	}

	/**
	 * Returns the value of the <code>autoreconcileStockCounting</code> property.
	 */	
	public Boolean getAutoreconcileStockCounting()
	{
		return m_autoreconcileStockCounting;
	}

	//--- m_blindStockCounting -----------------------------------------------------------------------------

	/**
	 * Sets a new value for the <code>blindStockCounting</code> property.
	 */	
	public void setBlindStockCounting(Boolean blindStockCounting)
	{
		// blindStockCounting is set the same way as autoreconcileStockCounting, and its command
		// factory also passes false for that flag.
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_BLINDSTOCKCOUNTING, m_blindStockCounting, blindStockCounting ,new SetValueHandler<Boolean>()
		{
			public void setValue(Boolean blindStockCounting)
			{
				m_blindStockCounting = blindStockCounting;
			}
		});
	}

	/**
	 * Returns the value of the <code>blindStockCounting</code> property.
	 */	
	public Boolean getBlindStockCounting()
	{
		return m_blindStockCounting;
	}

	//--- m_currentCashLedgerPeriod ------------------------------------------------------------------------

	/**
	 * Returns the value of the <code>currentCashLedgerPeriod</code> property.
	 */	
	public PDORef<CashLedgerPeriod> getCurrentCashLedgerPeriod()
	{
		// There is no setter to pair with this getter. The value comes from the constructors only.
		return m_currentCashLedgerPeriod;
	}

	//--- m_currentShiftTemplate ---------------------------------------------------------------------------

	/**
	 * Sets a new value for the <code>currentShiftTemplate</code> property.
	 */	
	public void setCurrentShiftTemplate(PDORef<ShiftTemplate> currentShiftTemplate)
	{
		// currentShiftTemplate holds a reference, not a ShiftTemplate object. Passing null clears
		// the reference through the same changed-value path.
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_CURRENTSHIFTTEMPLATE, m_currentShiftTemplate, currentShiftTemplate ,new SetValueHandler<PDORef<ShiftTemplate>>()
		{
			public void setValue(PDORef<ShiftTemplate> currentShiftTemplate)
			{
				m_currentShiftTemplate = currentShiftTemplate;
			}
		});
	}

	/**
	 * Returns the value of the <code>currentShiftTemplate</code> property.
	 */	
	public PDORef<ShiftTemplate> getCurrentShiftTemplate()
	{
		return m_currentShiftTemplate;
	}

	//--- m_currentStaffMemberIsDefaultResponsibleForProductLineItems --------------------------------------

	/**
	 * Sets a new value for the <code>currentStaffMemberIsDefaultResponsibleForProductLineItems</code> property.
	 */	
	public void setCurrentStaffMemberIsDefaultResponsibleForProductLineItems(Boolean currentStaffMemberIsDefaultResponsibleForProductLineItems)
	{
		// The command counterpart uses the key
		// "currentStaffMemberIsDefaultResponsibleForProductLineItems", while its Java parameter is
		// named enable.
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_CURRENTSTAFFMEMBERISDEFAULTRESPONSIBLEFORPRODUCTLINEITEMS, m_currentStaffMemberIsDefaultResponsibleForProductLineItems, currentStaffMemberIsDefaultResponsibleForProductLineItems ,new SetValueHandler<Boolean>()
		{
			public void setValue(Boolean currentStaffMemberIsDefaultResponsibleForProductLineItems)
			{
				m_currentStaffMemberIsDefaultResponsibleForProductLineItems = currentStaffMemberIsDefaultResponsibleForProductLineItems;
			}
		});
	}

	/**
	 * Returns the value of the <code>currentStaffMemberIsDefaultResponsibleForProductLineItems</code> property.
	 */	
	public Boolean getCurrentStaffMemberIsDefaultResponsibleForProductLineItems()
	{
		return m_currentStaffMemberIsDefaultResponsibleForProductLineItems;
	}

	//--- m_customerDocumentInformation --------------------------------------------------------------------

	/**
	 * Sets a new value for the <code>customerDocumentInformation</code> property.
	 */	
	public void setCustomerDocumentInformation(CustomerDocumentInformation customerDocumentInformation)
	{
		// The property holds a CustomerDocumentInformation object that observingChanged watches.
		// Replacing it through this setter swaps the instance that checkForObserving registered
		// earlier.
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_CUSTOMERDOCUMENTINFORMATION, m_customerDocumentInformation, customerDocumentInformation ,new SetValueHandler<CustomerDocumentInformation>()
		{
			public void setValue(CustomerDocumentInformation customerDocumentInformation)
			{
				m_customerDocumentInformation = customerDocumentInformation;
			}
		});
	}

	/**
	 * Returns the value of the <code>customerDocumentInformation</code> property.
	 */	
	public CustomerDocumentInformation getCustomerDocumentInformation()
	{
		return m_customerDocumentInformation;
	}

	//--- m_defaultCashAccount -----------------------------------------------------------------------------

	/**
	 * Returns the value of the <code>defaultCashAccount</code> property.
	 */	
	public PDORef<CashAccount> getDefaultCashAccount()
	{
		// Read-only accessor. The only related command, ensureDefaultCashAccount, takes no
		// arguments and does not write this field in shown code.
		return m_defaultCashAccount;
	}

	//--- m_deliveryAssemblyLocations ----------------------------------------------------------------------

	/**
	 * Returns the <code>Set</code> for the <code>delivery assembly locations</code> property.
	 */	
	public DataSet<PDORef<com.n4.framework.metacompany.resources.AssemblyLocation>> getDeliveryAssemblyLocations()
	{
		// Live set for delivery assembly locations. It changes through
		// getUpdateDeliveryAssemblyLocationSetCommand, which, unlike the general assembly-location
		// set, uses a plain BatchableQueueableCommand with no list of allowed secondaries.
		return m_deliveryAssemblyLocations;
	}

	//--- m_disableDirectBankTransfer ----------------------------------------------------------------------

	/**
	 * Sets a new value for the <code>disableDirectBankTransfer</code> property.
	 */	
	public void setDisableDirectBankTransfer(Boolean disableDirectBankTransfer)
	{
		// disableDirectBankTransfer follows the standard pattern. Its queued counterpart is
		// getSetDisableDirectBankTransferCommand.
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_DISABLEDIRECTBANKTRANSFER, m_disableDirectBankTransfer, disableDirectBankTransfer ,new SetValueHandler<Boolean>()
		{
			public void setValue(Boolean disableDirectBankTransfer)
			{
				m_disableDirectBankTransfer = disableDirectBankTransfer;
			}
		});
	}

	/**
	 * Returns the value of the <code>disableDirectBankTransfer</code> property.
	 */	
	public Boolean getDisableDirectBankTransfer()
	{
		return m_disableDirectBankTransfer;
	}

	//--- m_enableUnassignedRevenueForProductLineItems -----------------------------------------------------

	/**
	 * Sets a new value for the <code>enableUnassignedRevenueForProductLineItems</code> property.
	 */	
	public void setEnableUnassignedRevenueForProductLineItems(Boolean enableUnassignedRevenueForProductLineItems)
	{
		// The matching command class name, SetEnableUnassignedRevenueForProductLineItems, has no
		// Command suffix. The factory and the mapping both use that exact string.
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_ENABLEUNASSIGNEDREVENUEFORPRODUCTLINEITEMS, m_enableUnassignedRevenueForProductLineItems, enableUnassignedRevenueForProductLineItems ,new SetValueHandler<Boolean>()
		{
			public void setValue(Boolean enableUnassignedRevenueForProductLineItems)
			{
				m_enableUnassignedRevenueForProductLineItems = enableUnassignedRevenueForProductLineItems;
			}
		});
	}

	/**
	 * Returns the value of the <code>enableUnassignedRevenueForProductLineItems</code> property.
	 */	
	public Boolean getEnableUnassignedRevenueForProductLineItems()
	{
		return m_enableUnassignedRevenueForProductLineItems;
	}

	//--- m_functions --------------------------------------------------------------------------------------

	/**
	 * Sets a new value for the <code>functions</code> property.
	 */	
	public void setFunctions(DataEnumSet<ServiceLocationFunction> functions)
	{
		// Replaces the whole DataEnumSet instance instead of changing its contents. Because
		// functions is observed, the old and new instances are handled by the
		// checkAndSetChangedValue path, not by changes inside the set.
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_FUNCTIONS, m_functions, functions ,new SetValueHandler<DataEnumSet<ServiceLocationFunction>>()
		{
			public void setValue(DataEnumSet<ServiceLocationFunction> functions)
			{
				m_functions = functions;
			}
		});
	}

	/**
	 * Returns the value of the <code>functions</code> property.
	 */	
	public DataEnumSet<ServiceLocationFunction> getFunctions()
	{
		return m_functions;
	}

	//--- m_location ---------------------------------------------------------------------------------------

	/**
	 * Sets a new value for the <code>location</code> property.
	 */	
	public void setLocation(IDORef<com.n4.framework.metacompany.contacts.OrganizationContact,OrganizationLocation> location)
	{
		// The location reference is also one of the three parameters of
		// getUpdateServiceLocationCommand, together with name and address.
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_LOCATION, m_location, location ,new SetValueHandler<IDORef<com.n4.framework.metacompany.contacts.OrganizationContact,OrganizationLocation>>()
		{
			public void setValue(IDORef<com.n4.framework.metacompany.contacts.OrganizationContact,OrganizationLocation> location)
			{
				m_location = location;
			}
		});
	}

	/**
	 * Returns the value of the <code>location</code> property.
	 */	
	public IDORef<com.n4.framework.metacompany.contacts.OrganizationContact,OrganizationLocation> getLocation()
	{
		return m_location;
	}

	//--- m_locationID -------------------------------------------------------------------------------------

	/**
	 * Sets a new value for the <code>locationID</code> property.
	 */	
	public void setLocationID(String locationID)
	{
		// locationID is an independent String, not derived from the location reference. Setting
		// one does not change the other.
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_LOCATIONID, m_locationID, locationID ,new SetValueHandler<String>()
		{
			public void setValue(String locationID)
			{
				m_locationID = locationID;
			}
		});
	}

	/**
	 * Returns the value of the <code>locationID</code> property.
	 */	
	public String getLocationID()
	{
		return m_locationID;
	}

	//--- m_manageCashLedger -------------------------------------------------------------------------------

	/**
	 * Sets a new value for the <code>manageCashLedger</code> property.
	 */	
	public void setManageCashLedger(Boolean manageCashLedger)
	{
		// manageCashLedger is set directly here. getCreateCashLedgerEntriesCommand is a separate
		// command and does not read this flag in the code shown.
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_MANAGECASHLEDGER, m_manageCashLedger, manageCashLedger ,new SetValueHandler<Boolean>()
		{
			public void setValue(Boolean manageCashLedger)
			{
				m_manageCashLedger = manageCashLedger;
			}
		});
	}

	/**
	 * Returns the value of the <code>manageCashLedger</code> property.
	 */	
	public Boolean getManageCashLedger()
	{
		return m_manageCashLedger;
	}

	//--- m_maxAdvancePickupPeriod -------------------------------------------------------------------------

	/**
	 * Sets a new value for the <code>maxAdvancePickupPeriod</code> property.
	 */	
	public void setMaxAdvancePickupPeriod(Quantity<UnitOfTime> maxAdvancePickupPeriod)
	{
		// The period must be a time quantity, as the generic type shows. The matching command
		// factory accepts the same type.
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_MAXADVANCEPICKUPPERIOD, m_maxAdvancePickupPeriod, maxAdvancePickupPeriod ,new SetValueHandler<Quantity<UnitOfTime>>()
		{
			public void setValue(Quantity<UnitOfTime> maxAdvancePickupPeriod)
			{
				m_maxAdvancePickupPeriod = maxAdvancePickupPeriod;
			}
		});
	}

	/**
	 * Returns the value of the <code>maxAdvancePickupPeriod</code> property.
	 */	
	public Quantity<UnitOfTime> getMaxAdvancePickupPeriod()
	{
		return m_maxAdvancePickupPeriod;
	}

	//--- m_maxAdvanceShippingPeriod -----------------------------------------------------------------------

	/**
	 * Sets a new value for the <code>maxAdvanceShippingPeriod</code> property.
	 */	
	public void setMaxAdvanceShippingPeriod(Quantity<UnitOfTime> maxAdvanceShippingPeriod)
	{
		// This is the shipping counterpart of maxAdvancePickupPeriod, with the same type and
		// pattern.
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_MAXADVANCESHIPPINGPERIOD, m_maxAdvanceShippingPeriod, maxAdvanceShippingPeriod ,new SetValueHandler<Quantity<UnitOfTime>>()
		{
			public void setValue(Quantity<UnitOfTime> maxAdvanceShippingPeriod)
			{
				m_maxAdvanceShippingPeriod = maxAdvanceShippingPeriod;
			}
		});
	}

	/**
	 * Returns the value of the <code>maxAdvanceShippingPeriod</code> property.
	 */	
	public Quantity<UnitOfTime> getMaxAdvanceShippingPeriod()
	{
		return m_maxAdvanceShippingPeriod;
	}

	//--- m_onlineCatalogConfig ----------------------------------------------------------------------------

	/**
	 * Sets a new value for the <code>onlineCatalogConfig</code> property.
	 */	
	public void setOnlineCatalogConfig(POSLocationCatalogConfig onlineCatalogConfig)
	{
		// Replaces the catalog configuration object. The field is observed, and the copy
		// constructor passes it through cloneCopy.
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_ONLINECATALOGCONFIG, m_onlineCatalogConfig, onlineCatalogConfig ,new SetValueHandler<POSLocationCatalogConfig>()
		{
			public void setValue(POSLocationCatalogConfig onlineCatalogConfig)
			{
				m_onlineCatalogConfig = onlineCatalogConfig;
			}
		});
	}

	/**
	 * Returns the value of the <code>onlineCatalogConfig</code> property.
	 */	
	public POSLocationCatalogConfig getOnlineCatalogConfig()
	{
		return m_onlineCatalogConfig;
	}

	//--- m_otcStorageLocation -----------------------------------------------------------------------------

	/**
	 * Returns the value of the <code>otcStorageLocation</code> property.
	 */	
	public PDORef<StorageLocation> getOtcStorageLocation()
	{
		// Read-only reference to a StorageLocation. It has no command factory and no mapping
		// entry.
		return m_otcStorageLocation;
	}

	//--- m_pickupAreas ------------------------------------------------------------------------------------

	/**
	 * Returns the <code>Set</code> for the <code>pickup areas</code> property.
	 */	
	public DataSet<PDORef<Category>> getPickupAreas()
	{
		// Live set of Category references. It changes through getUpdatePickupAreasCommand, whose
		// SET mapping uses the parameter name "operations".
		return m_pickupAreas;
	}

	//--- m_pickupAssemblyLocations ------------------------------------------------------------------------

	/**
	 * Returns the <code>Set</code> for the <code>pick up assembly locations</code> property.
	 */	
	public DataSet<PDORef<com.n4.framework.metacompany.resources.AssemblyLocation>> getPickupAssemblyLocations()
	{
		// Live set of pickup assembly locations, changed through
		// getUpdatePickupAssemblyLocationSetCommand.
		return m_pickupAssemblyLocations;
	}

	//--- m_pickupBellThreshold ----------------------------------------------------------------------------

	/**
	 * Sets a new value for the <code>pickupBellThreshold</code> property.
	 */	
	public void setPickupBellThreshold(Quantity<?> pickupBellThreshold)
	{
		// The setter accepts Quantity of any unit, while getSetPickupBellThresholdCommand accepts
		// only Quantity<UnitOfTime>.
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_PICKUPBELLTHRESHOLD, m_pickupBellThreshold, pickupBellThreshold ,new SetValueHandler<Quantity<?>>()
		{
			public void setValue(Quantity<?> pickupBellThreshold)
			{
				m_pickupBellThreshold = pickupBellThreshold;
			}
		});
	}

	/**
	 * Returns the value of the <code>pickupBellThreshold</code> property.
	 */	
	public Quantity<?> getPickupBellThreshold()
	{
		return m_pickupBellThreshold;
	}

	/**
	 * Returns the live pickup-hours ContentDataSet as a DataSet. The add, remove and update
	 * commands are the ways to change it through the command queue.
	 */
	public DataSet<TimeConstraints> getPickupHours()
	{
		return m_pickupHours;
	}

	//--- m_pickupPreparationTime --------------------------------------------------------------------------

	/**
	 * Sets a new value for the <code>pickupPreparationTime</code> property.
	 */	
	public void setPickupPreparationTime(Quantity<UnitOfTime> pickupPreparationTime)
	{
		// Preparation times use Quantity<UnitOfTime>, so only time quantities reach this field
		// through the setter.
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_PICKUPPREPARATIONTIME, m_pickupPreparationTime, pickupPreparationTime ,new SetValueHandler<Quantity<UnitOfTime>>()
		{
			public void setValue(Quantity<UnitOfTime> pickupPreparationTime)
			{
				m_pickupPreparationTime = pickupPreparationTime;
			}
		});
	}

	/**
	 * Returns the value of the <code>pickupPreparationTime</code> property.
	 */	
	public Quantity<UnitOfTime> getPickupPreparationTime()
	{
		return m_pickupPreparationTime;
	}

	//--- m_pickupTimeThreshold ----------------------------------------------------------------------------

	/**
	 * Sets a new value for the <code>pickupTimeThreshold</code> property.
	 */	
	public void setPickupTimeThreshold(Quantity<?> pickupTimeThreshold)
	{
		// Like the bell threshold, the field accepts any Quantity, while its command factory
		// narrows the type to UnitOfTime.
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_PICKUPTIMETHRESHOLD, m_pickupTimeThreshold, pickupTimeThreshold ,new SetValueHandler<Quantity<?>>()
		{
			public void setValue(Quantity<?> pickupTimeThreshold)
			{
				m_pickupTimeThreshold = pickupTimeThreshold;
			}
		});
	}

	/**
	 * Returns the value of the <code>pickupTimeThreshold</code> property.
	 */	
	public Quantity<?> getPickupTimeThreshold()
	{
		return m_pickupTimeThreshold;
	}

	//--- m_place ------------------------------------------------------------------------------------------

	/**
	 * Sets a new value for the <code>place</code> property.
	 */	
	public void setPlace(Place place)
	{
		// Replaces the whole Place. The observing registration for place is then handled through
		// checkAndSetChangedValue. Changes to the name or address alone are mapped to
		// updateServiceLocation instead.
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_PLACE, m_place, place ,new SetValueHandler<Place>()
		{
			public void setValue(Place place)
			{
				m_place = place;
			}
		});
	}

	/**
	 * Returns the value of the <code>place</code> property.
	 */	
	public Place getPlace()
	{
		return m_place;
	}

	//--- m_presetDenominationsForLateCashDrawing ----------------------------------------------------------

	/**
	 * Sets a new value for the <code>presetDenominationsForLateCashDrawing</code> property.
	 */	
	public void setPresetDenominationsForLateCashDrawing(Boolean presetDenominationsForLateCashDrawing)
	{
		// presetDenominationsForLateCashDrawing follows the standard pattern. Its command key
		// matches the property name.
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_PRESETDENOMINATIONSFORLATECASHDRAWING, m_presetDenominationsForLateCashDrawing, presetDenominationsForLateCashDrawing ,new SetValueHandler<Boolean>()
		{
			public void setValue(Boolean presetDenominationsForLateCashDrawing)
			{
				m_presetDenominationsForLateCashDrawing = presetDenominationsForLateCashDrawing;
			}
		});
	}

	/**
	 * Returns the value of the <code>presetDenominationsForLateCashDrawing</code> property.
	 */	
	public Boolean getPresetDenominationsForLateCashDrawing()
	{
		return m_presetDenominationsForLateCashDrawing;
	}

	//--- m_processingOnlineSalesChannel -------------------------------------------------------------------

	/**
	 * Sets a new value for the <code>processingOnlineSalesChannel</code> property.
	 */	
	public void setProcessingOnlineSalesChannel(PDORef<ExternalSalesChannel> processingOnlineSalesChannel)
	{
		// Holds a reference to an ExternalSalesChannel. Its command factory attaches no apply
		// parameters.
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_PROCESSINGONLINESALESCHANNEL, m_processingOnlineSalesChannel, processingOnlineSalesChannel ,new SetValueHandler<PDORef<ExternalSalesChannel>>()
		{
			public void setValue(PDORef<ExternalSalesChannel> processingOnlineSalesChannel)
			{
				m_processingOnlineSalesChannel = processingOnlineSalesChannel;
			}
		});
	}

	/**
	 * Returns the value of the <code>processingOnlineSalesChannel</code> property.
	 */	
	public PDORef<ExternalSalesChannel> getProcessingOnlineSalesChannel()
	{
		return m_processingOnlineSalesChannel;
	}

	//--- m_reassignmentRequiresPermission -----------------------------------------------------------------

	/**
	 * Sets a new value for the <code>reassignmentRequiresPermission</code> property.
	 */	
	public void setReassignmentRequiresPermission(Boolean reassignmentRequiresPermission)
	{
		// reassignmentRequiresPermission is set directly here, and in queued form by
		// getSetReassignmentRequiresPermissionCommand.
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_REASSIGNMENTREQUIRESPERMISSION, m_reassignmentRequiresPermission, reassignmentRequiresPermission ,new SetValueHandler<Boolean>()
		{
			public void setValue(Boolean reassignmentRequiresPermission)
			{
				m_reassignmentRequiresPermission = reassignmentRequiresPermission;
			}
		});
	}

	/**
	 * Returns the value of the <code>reassignmentRequiresPermission</code> property.
	 */	
	public Boolean getReassignmentRequiresPermission()
	{
		return m_reassignmentRequiresPermission;
	}

	//--- m_requireResponsibleForProductLineItems ----------------------------------------------------------

	/**
	 * Sets a new value for the <code>requireResponsibleForProductLineItems</code> property.
	 */	
	public void setRequireResponsibleForProductLineItems(Boolean requireResponsibleForProductLineItems)
	{
		// requireResponsibleForProductLineItems is one of three line-item settings, each with its
		// own setter and its own command.
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_REQUIRERESPONSIBLEFORPRODUCTLINEITEMS, m_requireResponsibleForProductLineItems, requireResponsibleForProductLineItems ,new SetValueHandler<Boolean>()
		{
			public void setValue(Boolean requireResponsibleForProductLineItems)
			{
				m_requireResponsibleForProductLineItems = requireResponsibleForProductLineItems;
			}
		});
	}

	/**
	 * Returns the value of the <code>requireResponsibleForProductLineItems</code> property.
	 */	
	public Boolean getRequireResponsibleForProductLineItems()
	{
		return m_requireResponsibleForProductLineItems;
	}

	//--- m_resourceAssignmentAllowOnlyOneStaff ------------------------------------------------------------

	/**
	 * Sets a new value for the <code>resourceAssignmentAllowOnlyOneStaff</code> property.
	 */	
	public void setResourceAssignmentAllowOnlyOneStaff(Boolean resourceAssignmentAllowOnlyOneStaff)
	{
		// resourceAssignmentAllowOnlyOneStaff follows the same pattern. Its factory parameter is
		// named enable, but the map key is the full property name.
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_RESOURCEASSIGNMENTALLOWONLYONESTAFF, m_resourceAssignmentAllowOnlyOneStaff, resourceAssignmentAllowOnlyOneStaff ,new SetValueHandler<Boolean>()
		{
			public void setValue(Boolean resourceAssignmentAllowOnlyOneStaff)
			{
				m_resourceAssignmentAllowOnlyOneStaff = resourceAssignmentAllowOnlyOneStaff;
			}
		});
	}

	/**
	 * Returns the value of the <code>resourceAssignmentAllowOnlyOneStaff</code> property.
	 */	
	public Boolean getResourceAssignmentAllowOnlyOneStaff()
	{
		return m_resourceAssignmentAllowOnlyOneStaff;
	}

	//--- m_revenueToAccountRep ----------------------------------------------------------------------------

	/**
	 * Sets a new value for the <code>revenueToAccountRep</code> property.
	 */	
	public void setRevenueToAccountRep(Boolean revenueToAccountRep)
	{
		// revenueToAccountRep is a Boolean setting whose queued command uses the property name as
		// its only key.
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_REVENUETOACCOUNTREP, m_revenueToAccountRep, revenueToAccountRep ,new SetValueHandler<Boolean>()
		{
			public void setValue(Boolean revenueToAccountRep)
			{
				m_revenueToAccountRep = revenueToAccountRep;
			}
		});
	}

	/**
	 * Returns the value of the <code>revenueToAccountRep</code> property.
	 */	
	public Boolean getRevenueToAccountRep()
	{
		return m_revenueToAccountRep;
	}

	//--- m_serviceProcessingConfiguration -----------------------------------------------------------------

	/**
	 * Sets a new value for the <code>serviceProcessingConfiguration</code> property.
	 */	
	public void setServiceProcessingConfiguration(ServiceProcessingConfiguration serviceProcessingConfiguration)
	{
		// The configuration object is observed and passed through cloneCopy when copied. Its
		// command factory passes false as the flag argument.
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_SERVICEPROCESSINGCONFIGURATION, m_serviceProcessingConfiguration, serviceProcessingConfiguration ,new SetValueHandler<ServiceProcessingConfiguration>()
		{
			public void setValue(ServiceProcessingConfiguration serviceProcessingConfiguration)
			{
				m_serviceProcessingConfiguration = serviceProcessingConfiguration;
			}
		});
	}

	/**
	 * Returns the value of the <code>serviceProcessingConfiguration</code> property.
	 */	
	public ServiceProcessingConfiguration getServiceProcessingConfiguration()
	{
		return m_serviceProcessingConfiguration;
	}

	/**
	 * Returns the live shipping-hours ContentDataSet. Only one update command exists for it, and
	 * it carries a list of set operations.
	 */
	public DataSet<TimeConstraints> getShippingHours()
	{
		return m_shippingHours;
	}

	//--- m_shippingPreparationTime ------------------------------------------------------------------------

	/**
	 * Sets a new value for the <code>shippingPreparationTime</code> property.
	 */	
	public void setShippingPreparationTime(Quantity<UnitOfTime> shippingPreparationTime)
	{
		// shippingPreparationTime is the shipping counterpart of pickupPreparationTime, with the
		// same Quantity<UnitOfTime> type.
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_SHIPPINGPREPARATIONTIME, m_shippingPreparationTime, shippingPreparationTime ,new SetValueHandler<Quantity<UnitOfTime>>()
		{
			public void setValue(Quantity<UnitOfTime> shippingPreparationTime)
			{
				m_shippingPreparationTime = shippingPreparationTime;
			}
		});
	}

	/**
	 * Returns the value of the <code>shippingPreparationTime</code> property.
	 */	
	public Quantity<UnitOfTime> getShippingPreparationTime()
	{
		return m_shippingPreparationTime;
	}

	//--- m_shippingServices -------------------------------------------------------------------------------

	/**
	 * Returns the <code>Set</code> for the <code>shipping services</code> property.
	 */	
	public DataSet<PDORef<? extends AbstractShippingService>> getShippingServices()
	{
		// Live set of shipping-service references of any AbstractShippingService subtype. It is
		// changed through getUpdateShippingServicesCommand.
		return m_shippingServices;
	}

	//--- m_showExpectedAmountWhenCountingCash -------------------------------------------------------------

	/**
	 * Sets a new value for the <code>showExpectedAmountWhenCountingCash</code> property.
	 */	
	public void setShowExpectedAmountWhenCountingCash(Boolean showExpectedAmountWhenCountingCash)
	{
		// Changing only this flag leaves amountThreshold as it is. The one-argument command
		// overload does the same, because it sends no threshold key.
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_SHOWEXPECTEDAMOUNTWHENCOUNTINGCASH, m_showExpectedAmountWhenCountingCash, showExpectedAmountWhenCountingCash ,new SetValueHandler<Boolean>()
		{
			public void setValue(Boolean showExpectedAmountWhenCountingCash)
			{
				m_showExpectedAmountWhenCountingCash = showExpectedAmountWhenCountingCash;
			}
		});
	}

	/**
	 * Returns the value of the <code>showExpectedAmountWhenCountingCash</code> property.
	 */	
	public Boolean getShowExpectedAmountWhenCountingCash()
	{
		return m_showExpectedAmountWhenCountingCash;
	}

	//--- m_showUncountedProductsInStockTakings ------------------------------------------------------------

	/**
	 * Sets a new value for the <code>showUncountedProductsInStockTakings</code> property.
	 */	
	public void setShowUncountedProductsInStockTakings(Boolean showUncountedProductsInStockTakings)
	{
		// showUncountedProductsInStockTakings is the third stock-counting setting whose command
		// factory passes false for the flag argument.
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_SHOWUNCOUNTEDPRODUCTSINSTOCKTAKINGS, m_showUncountedProductsInStockTakings, showUncountedProductsInStockTakings ,new SetValueHandler<Boolean>()
		{
			public void setValue(Boolean showUncountedProductsInStockTakings)
			{
				m_showUncountedProductsInStockTakings = showUncountedProductsInStockTakings;
			}
		});
	}

	/**
	 * Returns the value of the <code>showUncountedProductsInStockTakings</code> property.
	 */	
	public Boolean getShowUncountedProductsInStockTakings()
	{
		return m_showUncountedProductsInStockTakings;
	}

	//--- m_startAssemblyForPickedUpProductsWhenCustomerIsPresent ------------------------------------------

	/**
	 * Sets a new value for the <code>startAssemblyForPickedUpProductsWhenCustomerIsPresent</code> property.
	 */	
	public void setStartAssemblyForPickedUpProductsWhenCustomerIsPresent(Boolean startAssemblyForPickedUpProductsWhenCustomerIsPresent)
	{
		// The platform default for this property is set at construction. A later call here, even
		// with null, replaces it through the normal changed-value path.
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_STARTASSEMBLYFORPICKEDUPPRODUCTSWHENCUSTOMERISPRESENT, m_startAssemblyForPickedUpProductsWhenCustomerIsPresent, startAssemblyForPickedUpProductsWhenCustomerIsPresent ,new SetValueHandler<Boolean>()
		{
			public void setValue(Boolean startAssemblyForPickedUpProductsWhenCustomerIsPresent)
			{
				m_startAssemblyForPickedUpProductsWhenCustomerIsPresent = startAssemblyForPickedUpProductsWhenCustomerIsPresent;
			}
		});
	}

	/**
	 * Returns the value of the <code>startAssemblyForPickedUpProductsWhenCustomerIsPresent</code> property.
	 */	
	public Boolean getStartAssemblyForPickedUpProductsWhenCustomerIsPresent()
	{
		return m_startAssemblyForPickedUpProductsWhenCustomerIsPresent;
	}

	//--- m_timezone ---------------------------------------------------------------------------------------

	/**
	 * Returns the value of the <code>timezone</code> property.
	 */	
	public TimezoneRegion getTimezone()
	{
		// Read-only accessor. The constructors assign timezone, and no setter or command in this
		// class changes it.
		return m_timezone;
	}

	//--- m_usePickupBell ----------------------------------------------------------------------------------

	/**
	 * Sets a new value for the <code>usePickupBell</code> property.
	 */	
	public void setUsePickupBell(Boolean usePickupBell)
	{
		// usePickupBell starts with the platform default and can be overridden here or through
		// getSetUsePickupBellCommand.
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_USEPICKUPBELL, m_usePickupBell, usePickupBell ,new SetValueHandler<Boolean>()
		{
			public void setValue(Boolean usePickupBell)
			{
				m_usePickupBell = usePickupBell;
			}
		});
	}

	/**
	 * Returns the value of the <code>usePickupBell</code> property.
	 */	
	public Boolean getUsePickupBell()
	{
		return m_usePickupBell;
	}

	//--- m_vaults -----------------------------------------------------------------------------------------

	/**
	 * Returns the <code>Set</code> for the <code>vaults</code> property.
	 */	
	public DataSet<PDORef<CashAccount>> getVaults()
	{
		// Returns the live vault set. The vault commands add a vault by name or decommission one
		// by reference, and there is no whole-set update.
		return m_vaults;
	}

	/**
	 * Called with true or false to switch observing on or off. It passes the flag to
	 * checkForObserving for each composite or set-valued property and then to super. The sixteen
	 * properties listed are exactly those that the copy constructor routes through cloneCopy.
	 */
	@SuppressWarnings("unchecked")
	protected void observingChanged(boolean enableObserving)
	{
		
		// Each call pairs a property name with its current field value. An instance assigned to a
		// field after this runs is registered only through the changed-value path, not through
		// this method.
		checkForObserving(enableObserving, PROPERTY_AREAS, m_areas);
		checkForObserving(enableObserving, PROPERTY_ASSEMBLYLOCATIONS, m_assemblyLocations);
		checkForObserving(enableObserving, PROPERTY_ASSEMBLYLOCATIONSFOROTC, m_assemblyLocationsForOTC);
		checkForObserving(enableObserving, PROPERTY_CUSTOMERDOCUMENTINFORMATION, m_customerDocumentInformation);
		checkForObserving(enableObserving, PROPERTY_DELIVERYASSEMBLYLOCATIONS, m_deliveryAssemblyLocations);
		// m_functions and the other non-final composites may be null here. checkForObserving
		// receives that null as it is.
		checkForObserving(enableObserving, PROPERTY_FUNCTIONS, m_functions);
		checkForObserving(enableObserving, PROPERTY_ONLINECATALOGCONFIG, m_onlineCatalogConfig);
		checkForObserving(enableObserving, PROPERTY_PICKUPAREAS, m_pickupAreas);
		checkForObserving(enableObserving, PROPERTY_PICKUPASSEMBLYLOCATIONS, m_pickupAssemblyLocations);
		checkForObserving(enableObserving, PROPERTY_PICKUPHOURS, m_pickupHours);
		checkForObserving(enableObserving, PROPERTY_PLACE, m_place);
		checkForObserving(enableObserving, PROPERTY_SERVICEPROCESSINGCONFIGURATION, m_serviceProcessingConfiguration);
		checkForObserving(enableObserving, PROPERTY_SHIPPINGHOURS, m_shippingHours);
		checkForObserving(enableObserving, PROPERTY_SHIPPINGSERVICES, m_shippingServices);
		checkForObserving(enableObserving, PROPERTY_TIMEZONE, m_timezone);
		checkForObserving(enableObserving, PROPERTY_VAULTS, m_vaults);
		
		
		// The base class is told last, after every property of this class has been registered or
		// unregistered.
		super.observingChanged(enableObserving);
	}

	/**
	 * Creates a new DisplayInfo defined in this class but including the DisplayInfo of all base classes.
	 */	
	protected DisplayInfo _createDisplayInfo()
	{
		// The DisplayInfo comes from a named JSONTransformator transform applied to this instance,
		// not from fields read here. The string names the transform, and the result is cast to
		// DisplayInfo.
		return (DisplayInfo) JSONTransformator.transformWithName("com.n4.framework.metacompany.resources.ServiceLocation##DisplayInfo", this, true, null);
	}
	/**
	 * Creates a new DisplayObject defined in this class but including the DisplayObject of all base classes.
	 */	
	public DisplayObject _createDisplayObject()
	{
		// This uses the same transform call as _createDisplayInfo with a different named
		// transform, and the result is cast to DisplayObject. Both pass true and null as the last
		// two arguments.
		return (DisplayObject) JSONTransformator.transformWithName("com.n4.framework.metacompany.resources.ServiceLocation##DisplayObject", this, true, null);
	}
	
	/**
	 * This is the only factory that uses PersistenceOperation.CREATE. Its parameter map is empty,
	 * and it allows the two location secondaries listed in s_allowedSecondaryCommands_create.
	 */
	public PrimarySecondaryQueueCommand<ServiceLocation, Void> getCreateCommand()
	{
		// No arguments are sent; the command is built around this instance, which is passed as its
		// first constructor argument.
		Map<String, Object> parameter = new HashMap<String, Object>();
		return new PrimarySecondaryQueueCommand<ServiceLocation, Void>(this, "n4.metacompany.resources.commands.CreateServiceLocationCommand", PersistenceOperation.CREATE, "create", false, parameter, s_allowedSecondaryCommands_create);
	}
	
	/**
	 * Sends name, address and location together. The mapping routes "place.name", "place.address"
	 * and "location" to this same command. Null arguments are still stored, because HashMap
	 * accepts null values, and no apply parameters are attached.
	 */
	public BatchableQueueableCommand<Void, Void> getUpdateServiceLocationCommand(String name,Address address, IDORef<com.n4.framework.metacompany.contacts.OrganizationContact,OrganizationLocation> location)
	{
		Map<String, Object> parameter = new HashMap<String, Object>();
		// The keys must match the PATH names in getClassCommandMappings ("name", "address",
		// "location"), or a mapped update will look under keys that this map does not use.
		parameter.put("name",name);parameter.put("address",address);parameter.put("location",location);
		return new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.resources.commands.UpdateServiceLocationCommand", PersistenceOperation.OTHER, "updateServiceLocation", false, parameter);
	}
	
	/**
	 * Adds service areas with positions, given as a DataList of PositionedItems. The areas set has
	 * a ContentDataSet, so positions are part of the data sent.
	 */
	public BatchableQueueableCommand<Void, Void> getAddAreasCommand(DataList<PositionedItems<ServiceArea>> areas)
	{
		Map<String, Object> parameter = new HashMap<String, Object>();
		parameter.put("areas",areas);
		// The flag is true here, as in most factories. The same true value appears in the matching
		// mapping definitions for the properties that have one.
		BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.resources.commands.AddServiceAreasCommand", PersistenceOperation.OTHER, "addAreas", true, parameter);
		// Attaches the argument as a single ApplyCommandParameter built with 128 and null as its
		// first two arguments. Every factory that attaches one uses those same two values.
		command.setApplyCommandParameters(new ApplyCommandParameter[] {
			new ApplyCommandParameter(128, null, areas)});
		return command;
	}
	
	/**
	 * Removes areas by their String ids, not by ServiceArea objects. The key "ids" is also used by
	 * the pickup-hours remove command.
	 */
	public BatchableQueueableCommand<Void, Void> getRemoveAreasCommand(DataList<String> ids)
	{
		Map<String, Object> parameter = new HashMap<String, Object>();
		parameter.put("ids",ids);
		BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.resources.commands.RemoveServiceAreasCommand", PersistenceOperation.OTHER, "removeAreas", true, parameter);
		command.setApplyCommandParameters(new ApplyCommandParameter[] {
			new ApplyCommandParameter(128, null, ids)});
		return command;
	}
	
	/**
	 * Moves areas by id to new positions. Like add and remove, it has no entry in
	 * getClassCommandMappings, where only the set update is mapped for areas.
	 */
	public BatchableQueueableCommand<Void, Void> getMoveAreasCommand(DataList<PositionedItems<String>> positions)
	{
		Map<String, Object> parameter = new HashMap<String, Object>();
		parameter.put("positions",positions);
		BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.resources.commands.MoveServiceAreasCommand", PersistenceOperation.OTHER, "moveAreas", true, parameter);
		command.setApplyCommandParameters(new ApplyCommandParameter[] {
			new ApplyCommandParameter(128, null, positions)});
		return command;
	}
	
	/**
	 * The SET mapping entry for "areas" names this command with the parameter "operations", so
	 * set-style changes to areas are sent through it.
	 */
	public BatchableQueueableCommand<Void, Void> getUpdateAreaSetCommand(DataList<SetOperation<ServiceArea>> operations)
	{
		Map<String, Object> parameter = new HashMap<String, Object>();
		parameter.put("operations",operations);
		BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.resources.commands.UpdateServiceAreaSetCommand", PersistenceOperation.OTHER, "updateAreaSet", true, parameter);
		command.setApplyCommandParameters(new ApplyCommandParameter[] {
			new ApplyCommandParameter(128, null, operations)});
		return command;
	}
	
	/**
	 * Builds a PrimarySecondaryBatchQueueCommand that allows the OTC assembly-location update as a
	 * secondary. The same array is used by the mapping definition for "assemblyLocations".
	 */
	public PrimarySecondaryBatchQueueCommand<Void, Void> getUpdateAssemblyLocationSetCommand(DataList<SetOperation<PDORef<com.n4.framework.metacompany.resources.AssemblyLocation>>> operations)
	{
		Map<String, Object> parameter = new HashMap<String, Object>();
		parameter.put("operations",operations);
		PrimarySecondaryBatchQueueCommand<Void, Void> command = new PrimarySecondaryBatchQueueCommand<Void, Void>(this, "n4.metacompany.resources.commands.UpdateAssemblyLocationSetCommand", PersistenceOperation.OTHER, "updateAssemblyLocationSet", true, parameter, s_allowedSecondaryCommands_updateAssemblyLocationSet);
		command.setApplyCommandParameters(new ApplyCommandParameter[] {
			new ApplyCommandParameter(128, null, operations)});
		return command;
	}
	
	/**
	 * This is the reverse pairing: the OTC update allows the general assembly-location set update
	 * as its secondary.
	 */
	public PrimarySecondaryBatchQueueCommand<Void, Void> getUpdateAssemblyLocationsForOTCCommand(DataList<SetOperation<PDORef<com.n4.framework.metacompany.resources.AssemblyLocation>>> operations)
	{
		Map<String, Object> parameter = new HashMap<String, Object>();
		parameter.put("operations",operations);
		PrimarySecondaryBatchQueueCommand<Void, Void> command = new PrimarySecondaryBatchQueueCommand<Void, Void>(this, "n4.metacompany.resources.commands.UpdateAssemblyLocationsForOTCCommand", PersistenceOperation.OTHER, "updateAssemblyLocationsForOTC", true, parameter, s_allowedSecondaryCommands_updateAssemblyLocationsForOTC);
		command.setApplyCommandParameters(new ApplyCommandParameter[] {
			new ApplyCommandParameter(128, null, operations)});
		return command;
	}
	
	/**
	 * A plain batchable command with no list of secondaries, unlike the general and OTC
	 * assembly-location updates above.
	 */
	public BatchableQueueableCommand<Void, Void> getUpdatePickupAssemblyLocationSetCommand(DataList<SetOperation<PDORef<com.n4.framework.metacompany.resources.AssemblyLocation>>> operations)
	{
		Map<String, Object> parameter = new HashMap<String, Object>();
		parameter.put("operations",operations);
		BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.resources.commands.UpdatePickupAssemblyLocationSetCommand", PersistenceOperation.OTHER, "updatePickupAssemblyLocationSet", true, parameter);
		command.setApplyCommandParameters(new ApplyCommandParameter[] {
			new ApplyCommandParameter(128, null, operations)});
		return command;
	}
	
	/**
	 * Same shape as the pickup variant, but for the delivery assembly-location set.
	 */
	public BatchableQueueableCommand<Void, Void> getUpdateDeliveryAssemblyLocationSetCommand(DataList<SetOperation<PDORef<com.n4.framework.metacompany.resources.AssemblyLocation>>> operations)
	{
		Map<String, Object> parameter = new HashMap<String, Object>();
		parameter.put("operations",operations);
		BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.resources.commands.UpdateDeliveryAssemblyLocationSetCommand", PersistenceOperation.OTHER, "updateDeliveryAssemblyLocationSet", true, parameter);
		command.setApplyCommandParameters(new ApplyCommandParameter[] {
			new ApplyCommandParameter(128, null, operations)});
		return command;
	}
	
	/**
	 * Queued counterpart of setFunctions. The whole DataEnumSet is sent under the key "functions".
	 */
	public BatchableQueueableCommand<Void, Void> getSetFunctionsCommand(DataEnumSet<ServiceLocationFunction> functions)
	{
		Map<String, Object> parameter = new HashMap<String, Object>();
		parameter.put("functions",functions);
		BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.resources.commands.SetServiceLocationFunctionsCommand", PersistenceOperation.OTHER, "setFunctions", true, parameter);
		command.setApplyCommandParameters(new ApplyCommandParameter[] {
			new ApplyCommandParameter(128, null, functions)});
		return command;
	}
	
	/**
	 * The two-argument overload sends both showExpectedAmountWhenCountingCash and amountThreshold.
	 * Only the Boolean is attached as an apply parameter, so the threshold travels in the
	 * parameter map only.
	 */
	public BatchableQueueableCommand<Void, Void> getSetShowExpectedAmountWhenCountingCashCommand(Boolean showExpectedAmount, Money amountThreshold)
	{
		Map<String, Object> parameter = new HashMap<String, Object>();
		// The Java parameter is named showExpectedAmount, but the key is the full property name.
		// The mapping's PATH entries use the full names too.
		parameter.put("showExpectedAmountWhenCountingCash",showExpectedAmount);parameter.put("amountThreshold",amountThreshold);
		BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.resources.commands.SetShowExpectedAmountWhenCountingCashCommand", PersistenceOperation.OTHER, "setShowExpectedAmountWhenCountingCash", true, parameter);
		command.setApplyCommandParameters(new ApplyCommandParameter[] {
			new ApplyCommandParameter(128, null, showExpectedAmount)});
		return command;
	}
	
	/**
	 * The one-argument overload leaves out the amountThreshold key entirely rather than storing
	 * null. A command that reads that key will find it absent.
	 */
	public BatchableQueueableCommand<Void, Void> getSetShowExpectedAmountWhenCountingCashCommand(Boolean showExpectedAmount)
	{
		Map<String, Object> parameter = new HashMap<String, Object>();
		parameter.put("showExpectedAmountWhenCountingCash",showExpectedAmount);
		BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.resources.commands.SetShowExpectedAmountWhenCountingCashCommand", PersistenceOperation.OTHER, "setShowExpectedAmountWhenCountingCash", true, parameter);
		command.setApplyCommandParameters(new ApplyCommandParameter[] {
			new ApplyCommandParameter(128, null, showExpectedAmount)});
		return command;
	}
	
	/**
	 * The Java parameter is called enable, and the key is presetDenominationsForLateCashDrawing.
	 * The value is also attached as the apply parameter.
	 */
	public BatchableQueueableCommand<Void, Void> getSetPresetDenominationsForLateCashDrawingCommand(Boolean enable)
	{
		Map<String, Object> parameter = new HashMap<String, Object>();
		parameter.put("presetDenominationsForLateCashDrawing",enable);
		BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.resources.commands.SetPresetDenominationsForLateCashDrawingCommand", PersistenceOperation.OTHER, "setPresetDenominationsForLateCashDrawing", true, parameter);
		command.setApplyCommandParameters(new ApplyCommandParameter[] {
			new ApplyCommandParameter(128, null, enable)});
		return command;
	}
	
	/**
	 * Boolean command for revenueToAccountRep, with the same key-versus-parameter naming as the
	 * other enable factories.
	 */
	public BatchableQueueableCommand<Void, Void> getSetRevenueToAccountRepCommand(Boolean enable)
	{
		Map<String, Object> parameter = new HashMap<String, Object>();
		parameter.put("revenueToAccountRep",enable);
		BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.resources.commands.SetRevenueToAccountRepCommand", PersistenceOperation.OTHER, "setRevenueToAccountRep", true, parameter);
		command.setApplyCommandParameters(new ApplyCommandParameter[] {
			new ApplyCommandParameter(128, null, enable)});
		return command;
	}
	
	/**
	 * Boolean command for reassignmentRequiresPermission. Its mapping definition also passes true
	 * for the flag argument.
	 */
	public BatchableQueueableCommand<Void, Void> getSetReassignmentRequiresPermissionCommand(Boolean enable)
	{
		Map<String, Object> parameter = new HashMap<String, Object>();
		parameter.put("reassignmentRequiresPermission",enable);
		BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.resources.commands.SetReassignmentRequiresPermissionCommand", PersistenceOperation.OTHER, "setReassignmentRequiresPermission", true, parameter);
		command.setApplyCommandParameters(new ApplyCommandParameter[] {
			new ApplyCommandParameter(128, null, enable)});
		return command;
	}
	
	/**
	 * Boolean command for resourceAssignmentAllowOnlyOneStaff, with key and apply parameter as in
	 * the other enable factories.
	 */
	public BatchableQueueableCommand<Void, Void> getSetResourceAssignmentAllowOnlyOneStaffCommand(Boolean enable)
	{
		Map<String, Object> parameter = new HashMap<String, Object>();
		parameter.put("resourceAssignmentAllowOnlyOneStaff",enable);
		BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.resources.commands.SetResourceAssignmentAllowOnlyOneStaffCommand", PersistenceOperation.OTHER, "setResourceAssignmentAllowOnlyOneStaff", true, parameter);
		command.setApplyCommandParameters(new ApplyCommandParameter[] {
			new ApplyCommandParameter(128, null, enable)});
		return command;
	}
	
	/**
	 * The Java parameter here is called allow rather than enable, and the key is still the
	 * property name allowVaultDepositAndDrawing.
	 */
	public BatchableQueueableCommand<Void, Void> getSetAllowVaultDepositAndDrawingCommand(Boolean allow)
	{
		Map<String, Object> parameter = new HashMap<String, Object>();
		parameter.put("allowVaultDepositAndDrawing",allow);
		BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.resources.commands.SetAllowVaultDepositAndDrawingCommand", PersistenceOperation.OTHER, "setAllowVaultDepositAndDrawing", true, parameter);
		command.setApplyCommandParameters(new ApplyCommandParameter[] {
			new ApplyCommandParameter(128, null, allow)});
		return command;
	}
	
	/**
	 * Boolean command for disableDirectBankTransfer. The true value means whatever the command
	 * does with it; this factory only passes it on.
	 */
	public BatchableQueueableCommand<Void, Void> getSetDisableDirectBankTransferCommand(Boolean enable)
	{
		Map<String, Object> parameter = new HashMap<String, Object>();
		parameter.put("disableDirectBankTransfer",enable);
		BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.resources.commands.SetDisableDirectBankTransferCommand", PersistenceOperation.OTHER, "setDisableDirectBankTransfer", true, parameter);
		command.setApplyCommandParameters(new ApplyCommandParameter[] {
			new ApplyCommandParameter(128, null, enable)});
		return command;
	}
	
	/**
	 * Boolean command for autoRevenueReassignment, the queued counterpart of
	 * setAutoRevenueReassignment.
	 */
	public BatchableQueueableCommand<Void, Void> getSetAutoRevenueReassignmentCommand(Boolean enable)
	{
		Map<String, Object> parameter = new HashMap<String, Object>();
		parameter.put("autoRevenueReassignment",enable);
		BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.resources.commands.SetAutoRevenueReassignmentCommand", PersistenceOperation.OTHER, "setAutoRevenueReassignment", true, parameter);
		command.setApplyCommandParameters(new ApplyCommandParameter[] {
			new ApplyCommandParameter(128, null, enable)});
		return command;
	}
	
	/**
	 * Boolean command for requireResponsibleForProductLineItems, paired with the next two
	 * factories for the other line-item settings.
	 */
	public BatchableQueueableCommand<Void, Void> getSetRequireResponsibleForProductLineItemsCommand(Boolean enable)
	{
		Map<String, Object> parameter = new HashMap<String, Object>();
		parameter.put("requireResponsibleForProductLineItems",enable);
		BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.resources.commands.SetRequireResponsibleForProductLineItemsCommand", PersistenceOperation.OTHER, "setRequireResponsibleForProductLineItems", true, parameter);
		command.setApplyCommandParameters(new ApplyCommandParameter[] {
			new ApplyCommandParameter(128, null, enable)});
		return command;
	}
	
	/**
	 * Boolean command for currentStaffMemberIsDefaultResponsibleForProductLineItems. The key, the
	 * command name and the mapping path are all the same long property name.
	 */
	public BatchableQueueableCommand<Void, Void> getSetCurrentStaffMemberIsDefaultResponsibleForProductLineItemsCommand(Boolean enable)
	{
		Map<String, Object> parameter = new HashMap<String, Object>();
		parameter.put("currentStaffMemberIsDefaultResponsibleForProductLineItems",enable);
		BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.resources.commands.SetCurrentStaffMemberIsDefaultResponsibleForProductLineItemsCommand", PersistenceOperation.OTHER, "setCurrentStaffMemberIsDefaultResponsibleForProductLineItems", true, parameter);
		command.setApplyCommandParameters(new ApplyCommandParameter[] {
			new ApplyCommandParameter(128, null, enable)});
		return command;
	}
	
	/**
	 * The command class string has no Command suffix, and the mapping entry uses that same string.
	 * Both places must stay equal.
	 */
	public BatchableQueueableCommand<Void, Void> getSetEnableUnassignedRevenueForProductLineItemsCommand(Boolean enable)
	{
		Map<String, Object> parameter = new HashMap<String, Object>();
		parameter.put("enableUnassignedRevenueForProductLineItems",enable);
		BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.resources.commands.SetEnableUnassignedRevenueForProductLineItems", PersistenceOperation.OTHER, "setEnableUnassignedRevenueForProductLineItems", true, parameter);
		command.setApplyCommandParameters(new ApplyCommandParameter[] {
			new ApplyCommandParameter(128, null, enable)});
		return command;
	}
	
	/**
	 * Sends the ShiftTemplate reference under "currentShiftTemplate" without attaching an apply
	 * parameter, unlike the Boolean factories.
	 */
	public BatchableQueueableCommand<Void, Void> getSetCurrentShiftTemplateCommand(PDORef<ShiftTemplate> shiftTemplate)
	{
		Map<String, Object> parameter = new HashMap<String, Object>();
		parameter.put("currentShiftTemplate",shiftTemplate);
		return new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.resources.commands.SetCurrentShiftTemplateCommand", PersistenceOperation.OTHER, "setCurrentShiftTemplate", true, parameter);
	}
	
	/**
	 * Takes no arguments and sends an empty parameter map. The command name
	 * ensureDefaultCashAccount is the only link to the defaultCashAccount property, which has no
	 * setter of its own.
	 */
	public BatchableQueueableCommand<Void, Void> getEnsureDefaultCashAccountCommand()
	{
		Map<String, Object> parameter = new HashMap<String, Object>();
		return new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.resources.commands.InternalEnsureDefaultCashAccount", PersistenceOperation.OTHER, "ensureDefaultCashAccount", true, parameter);
	}
	
	/**
	 * Boolean command for manageCashLedger, with an apply parameter like the other Boolean
	 * settings.
	 */
	public BatchableQueueableCommand<Void, Void> getSetManageCashLedgerCommand(Boolean enable)
	{
		Map<String, Object> parameter = new HashMap<String, Object>();
		parameter.put("manageCashLedger",enable);
		BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.resources.commands.SetManageCashLedgerCommand", PersistenceOperation.OTHER, "setManageCashLedger", true, parameter);
		command.setApplyCommandParameters(new ApplyCommandParameter[] {
			new ApplyCommandParameter(128, null, enable)});
		return command;
	}
	
	/**
	 * The Java parameter is previousCashLedgerPeriods, but the key is "bookingPeriods". A command
	 * reading the parameter map must use "bookingPeriods".
	 */
	public BatchableQueueableCommand<Void, Void> getCreateCashLedgerEntriesCommand(DataList<PDORef<BookingPeriod>> previousCashLedgerPeriods)
	{
		Map<String, Object> parameter = new HashMap<String, Object>();
		parameter.put("bookingPeriods",previousCashLedgerPeriods);
		BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.resources.commands.CreateCashLedgerEntriesCommand", PersistenceOperation.OTHER, "createCashLedgerEntries", true, parameter);
		command.setApplyCommandParameters(new ApplyCommandParameter[] {
			new ApplyCommandParameter(128, null, previousCashLedgerPeriods)});
		return command;
	}
	
	/**
	 * Adds pickup hours with positions, as getAddAreasCommand does for areas. Only the set update,
	 * not this add, appears in the mapping.
	 */
	public BatchableQueueableCommand<Void, Void> getAddPickupHoursCommand(DataList<PositionedItems<TimeConstraints>> pickupHours)
	{
		Map<String, Object> parameter = new HashMap<String, Object>();
		parameter.put("pickupHours",pickupHours);
		BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.resources.commands.AddPickupHoursCommand", PersistenceOperation.OTHER, "addPickupHours", true, parameter);
		command.setApplyCommandParameters(new ApplyCommandParameter[] {
			new ApplyCommandParameter(128, null, pickupHours)});
		return command;
	}
	
	/**
	 * Removes pickup hours by String id under the key "ids", the same key the area removal uses.
	 */
	public BatchableQueueableCommand<Void, Void> getRemovePickupHoursCommand(DataList<String> ids)
	{
		Map<String, Object> parameter = new HashMap<String, Object>();
		parameter.put("ids",ids);
		BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.resources.commands.RemovePickupHoursCommand", PersistenceOperation.OTHER, "removePickupHours", true, parameter);
		command.setApplyCommandParameters(new ApplyCommandParameter[] {
			new ApplyCommandParameter(128, null, ids)});
		return command;
	}
	
	/**
	 * The SET mapping for "pickupHours" points to this command with the parameter "operations".
	 */
	public BatchableQueueableCommand<Void, Void> getUpdatePickupHoursSetCommand(DataList<SetOperation<TimeConstraints>> operations)
	{
		Map<String, Object> parameter = new HashMap<String, Object>();
		parameter.put("operations",operations);
		BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.resources.commands.UpdatePickupHoursSetCommand", PersistenceOperation.OTHER, "updatePickupHoursSet", true, parameter);
		command.setApplyCommandParameters(new ApplyCommandParameter[] {
			new ApplyCommandParameter(128, null, operations)});
		return command;
	}
	
	/**
	 * Quantity factories like this one attach no apply parameters. The value travels only in the
	 * parameter map, under "pickupPreparationTime".
	 */
	public BatchableQueueableCommand<Void, Void> getSetPickupPreparationTimeCommand(Quantity<UnitOfTime> time)
	{
		Map<String, Object> parameter = new HashMap<String, Object>();
		parameter.put("pickupPreparationTime",time);
		return new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.resources.commands.SetPickupPreparationTimeCommand", PersistenceOperation.OTHER, "setPickupPreparationTime", true, parameter);
	}
	
	/**
	 * Sends the maximum advance pickup period under its property name, with no apply parameter.
	 */
	public BatchableQueueableCommand<Void, Void> getSetMaxAdvancePickupPeriodCommand(Quantity<UnitOfTime> time)
	{
		Map<String, Object> parameter = new HashMap<String, Object>();
		parameter.put("maxAdvancePickupPeriod",time);
		return new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.resources.commands.SetMaxAdvancePickupPeriodCommand", PersistenceOperation.OTHER, "setMaxAdvancePickupPeriod", true, parameter);
	}
	
	/**
	 * The parameter type is Quantity<UnitOfTime>, narrower than the Quantity<?> field and setter,
	 * so callers of this factory can send only time quantities.
	 */
	public BatchableQueueableCommand<Void, Void> getSetPickupBellThresholdCommand(Quantity<UnitOfTime> threshold)
	{
		Map<String, Object> parameter = new HashMap<String, Object>();
		parameter.put("pickupBellThreshold",threshold);
		return new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.resources.commands.SetPickupBellThresholdCommand", PersistenceOperation.OTHER, "setPickupBellThreshold", true, parameter);
	}
	
	/**
	 * Same narrowing as the bell-threshold factory: a time-only quantity is sent under
	 * "pickupTimeThreshold".
	 */
	public BatchableQueueableCommand<Void, Void> getSetPickupTimeThresholdCommand(Quantity<UnitOfTime> threshold)
	{
		Map<String, Object> parameter = new HashMap<String, Object>();
		parameter.put("pickupTimeThreshold",threshold);
		return new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.resources.commands.SetPickupTimeThresholdCommand", PersistenceOperation.OTHER, "setPickupTimeThreshold", true, parameter);
	}
	
	/**
	 * Sends set operations on Category references under "operations", matching the SET mapping for
	 * "pickupAreas".
	 */
	public BatchableQueueableCommand<Void, Void> getUpdatePickupAreasCommand(DataList<SetOperation<PDORef<Category>>> operations)
	{
		Map<String, Object> parameter = new HashMap<String, Object>();
		parameter.put("operations",operations);
		BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.resources.commands.UpdatePickupAreasCommand", PersistenceOperation.OTHER, "updatePickupAreas", true, parameter);
		command.setApplyCommandParameters(new ApplyCommandParameter[] {
			new ApplyCommandParameter(128, null, operations)});
		return command;
	}
	
	/**
	 * Queued change for the default-bearing startAssembly flag. The parameter start is sent under
	 * the full property name.
	 */
	public BatchableQueueableCommand<Void, Void> getSetStartAssemblyForPickedUpProductsWhenCustomerIsPresentCommand(Boolean start)
	{
		Map<String, Object> parameter = new HashMap<String, Object>();
		parameter.put("startAssemblyForPickedUpProductsWhenCustomerIsPresent",start);
		BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.resources.commands.SetStartAssemblyForPickedUpProductsWhenCustomerIsPresentCommand", PersistenceOperation.OTHER, "setStartAssemblyForPickedUpProductsWhenCustomerIsPresent", true, parameter);
		command.setApplyCommandParameters(new ApplyCommandParameter[] {
			new ApplyCommandParameter(128, null, start)});
		return command;
	}
	
	/**
	 * Queued change for the default-bearing usePickupBell flag. The parameter use is sent under
	 * the key "usePickupBell".
	 */
	public BatchableQueueableCommand<Void, Void> getSetUsePickupBellCommand(Boolean use)
	{
		Map<String, Object> parameter = new HashMap<String, Object>();
		parameter.put("usePickupBell",use);
		BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.resources.commands.SetUsePickupBellCommand", PersistenceOperation.OTHER, "setUsePickupBell", true, parameter);
		command.setApplyCommandParameters(new ApplyCommandParameter[] {
			new ApplyCommandParameter(128, null, use)});
		return command;
	}
	
	/**
	 * Shipping counterpart of the pickup preparation time factory, also with no apply parameter.
	 */
	public BatchableQueueableCommand<Void, Void> getSetShippingPreparationTimeCommand(Quantity<UnitOfTime> time)
	{
		Map<String, Object> parameter = new HashMap<String, Object>();
		parameter.put("shippingPreparationTime",time);
		return new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.resources.commands.SetShippingPreparationTimeCommand", PersistenceOperation.OTHER, "setShippingPreparationTime", true, parameter);
	}
	
	/**
	 * Shipping counterpart of the maximum advance pickup period, sent under
	 * "maxAdvanceShippingPeriod".
	 */
	public BatchableQueueableCommand<Void, Void> getSetMaxAdvanceShippingPeriodCommand(Quantity<UnitOfTime> time)
	{
		Map<String, Object> parameter = new HashMap<String, Object>();
		parameter.put("maxAdvanceShippingPeriod",time);
		return new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.resources.commands.SetMaxAdvanceShippingPeriodCommand", PersistenceOperation.OTHER, "setMaxAdvanceShippingPeriod", true, parameter);
	}
	
	/**
	 * The class string ends in SetCommand, while the command name is "updateShippingHours". The
	 * mapping for "shippingHours" uses the same pair.
	 */
	public BatchableQueueableCommand<Void, Void> getUpdateShippingHoursCommand(DataList<SetOperation<TimeConstraints>> operations)
	{
		Map<String, Object> parameter = new HashMap<String, Object>();
		parameter.put("operations",operations);
		BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.resources.commands.UpdateShippingHoursSetCommand", PersistenceOperation.OTHER, "updateShippingHours", true, parameter);
		command.setApplyCommandParameters(new ApplyCommandParameter[] {
			new ApplyCommandParameter(128, null, operations)});
		return command;
	}
	
	/**
	 * This is the only factory that builds a SecondaryBatchQueueCommand. It passes false for the
	 * flag and no list of allowed secondaries, and the shippingServices mapping definition also
	 * has false there.
	 */
	public SecondaryBatchQueueCommand<Void, Void> getUpdateShippingServicesCommand(DataList<SetOperation<PDORef<? extends AbstractShippingService>>> operations)
	{
		Map<String, Object> parameter = new HashMap<String, Object>();
		parameter.put("operations",operations);
		SecondaryBatchQueueCommand<Void, Void> command = new SecondaryBatchQueueCommand<Void, Void>(this, "n4.metacompany.resources.commands.UpdateShippingServicesCommand", PersistenceOperation.OTHER, "updateShippingServices", false, parameter);
		command.setApplyCommandParameters(new ApplyCommandParameter[] {
			new ApplyCommandParameter(128, null, operations)});
		return command;
	}
	
	/**
	 * The Java parameter is named location, but its value is stored under "locationID" and changes
	 * the String ID, not the location reference. The flag is false here and in its mapping
	 * definition.
	 */
	public BatchableQueueableCommand<Void, Void> getSetLocationIDCommand(String location)
	{
		Map<String, Object> parameter = new HashMap<String, Object>();
		parameter.put("locationID",location);
		BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.resources.commands.SetLoctionIDCommand", PersistenceOperation.OTHER, "setLocationID", false, parameter);
		command.setApplyCommandParameters(new ApplyCommandParameter[] {
			new ApplyCommandParameter(128, null, location)});
		return command;
	}
	
	/**
	 * Sends the whole CustomerDocumentInformation object. The flag is false, as in the matching
	 * mapping definition.
	 */
	public BatchableQueueableCommand<Void, Void> getSetCustomerDocumentInformationCommand(CustomerDocumentInformation customerDocumentInformation)
	{
		Map<String, Object> parameter = new HashMap<String, Object>();
		parameter.put("customerDocumentInformation",customerDocumentInformation);
		BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.resources.commands.SetCustomerDocumentInformationCommand", PersistenceOperation.OTHER, "setCustomerDocumentInformation", false, parameter);
		command.setApplyCommandParameters(new ApplyCommandParameter[] {
			new ApplyCommandParameter(128, null, customerDocumentInformation)});
		return command;
	}
	
	/**
	 * Sends the whole ServiceProcessingConfiguration, with false for the flag, as in its mapping
	 * definition.
	 */
	public BatchableQueueableCommand<Void, Void> getSetServiceProcessingConfigurationCommand(ServiceProcessingConfiguration config)
	{
		Map<String, Object> parameter = new HashMap<String, Object>();
		parameter.put("serviceProcessingConfiguration",config);
		BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.resources.commands.SetServiceProcessingConfigurationCommand", PersistenceOperation.OTHER, "setServiceProcessingConfiguration", false, parameter);
		command.setApplyCommandParameters(new ApplyCommandParameter[] {
			new ApplyCommandParameter(128, null, config)});
		return command;
	}
	
	/**
	 * Stock-counting commands pass false for the flag. The value is sent under
	 * "autoreconcileStockCounting" and also attached as the apply parameter.
	 */
	public BatchableQueueableCommand<Void, Void> getSetAutoreconcileStockCountingCommand(Boolean autoreconcile)
	{
		Map<String, Object> parameter = new HashMap<String, Object>();
		parameter.put("autoreconcileStockCounting",autoreconcile);
		BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.resources.commands.SetAutoreconcileStockCountingCommand", PersistenceOperation.OTHER, "setAutoreconcileStockCounting", false, parameter);
		command.setApplyCommandParameters(new ApplyCommandParameter[] {
			new ApplyCommandParameter(128, null, autoreconcile)});
		return command;
	}
	
	/**
	 * Same shape as the autoreconcile factory, for blindStockCounting.
	 */
	public BatchableQueueableCommand<Void, Void> getSetBlindStockCountingCommand(Boolean blind)
	{
		Map<String, Object> parameter = new HashMap<String, Object>();
		parameter.put("blindStockCounting",blind);
		BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.resources.commands.SetBlindStockCountingCommand", PersistenceOperation.OTHER, "setBlindStockCounting", false, parameter);
		command.setApplyCommandParameters(new ApplyCommandParameter[] {
			new ApplyCommandParameter(128, null, blind)});
		return command;
	}
	
	/**
	 * Third stock-counting factory with false for the flag, for
	 * showUncountedProductsInStockTakings.
	 */
	public BatchableQueueableCommand<Void, Void> getSetShowUncountedProductsInStockTakingsCommand(Boolean show)
	{
		Map<String, Object> parameter = new HashMap<String, Object>();
		parameter.put("showUncountedProductsInStockTakings",show);
		BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.resources.commands.SetShowUncountedProductsInStockTakingsCommand", PersistenceOperation.OTHER, "setShowUncountedProductsInStockTakings", false, parameter);
		command.setApplyCommandParameters(new ApplyCommandParameter[] {
			new ApplyCommandParameter(128, null, show)});
		return command;
	}
	
	/**
	 * Adds a vault identified only by a new name. No CashAccount reference exists yet when this
	 * command is built.
	 */
	public BatchableQueueableCommand<Void, Void> getAddVaultCommand(String name)
	{
		Map<String, Object> parameter = new HashMap<String, Object>();
		parameter.put("name",name);
		BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.resources.commands.AddVaultCommand", PersistenceOperation.OTHER, "addVault", true, parameter);
		command.setApplyCommandParameters(new ApplyCommandParameter[] {
			new ApplyCommandParameter(128, null, name)});
		return command;
	}
	
	/**
	 * Decommissions an existing vault by its CashAccount reference, sent under the key "vault".
	 */
	public BatchableQueueableCommand<Void, Void> getDecommissionVaultCommand(PDORef<CashAccount> vault)
	{
		Map<String, Object> parameter = new HashMap<String, Object>();
		parameter.put("vault",vault);
		BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.resources.commands.DecommissionVaultCommand", PersistenceOperation.OTHER, "decommissionVault", true, parameter);
		command.setApplyCommandParameters(new ApplyCommandParameter[] {
			new ApplyCommandParameter(128, null, vault)});
		return command;
	}
	
	/**
	 * Sends the sales-channel reference without an apply parameter, as the other reference and
	 * quantity factories do.
	 */
	public BatchableQueueableCommand<Void, Void> getSetProcessingOnlineSalesChannelCommand(PDORef<ExternalSalesChannel> salesChannel)
	{
		Map<String, Object> parameter = new HashMap<String, Object>();
		parameter.put("processingOnlineSalesChannel",salesChannel);
		return new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.resources.commands.SetProcessingOnlineSalesChannelCommand", PersistenceOperation.OTHER, "setProcessingOnlineSalesChannel", true, parameter);
	}
	
	/**
	 * Sends the whole catalog configuration under "onlineCatalogConfig", with no apply parameter.
	 */
	public BatchableQueueableCommand<Void, Void> getSetOnlineCatalogConfigCommand(POSLocationCatalogConfig config)
	{
		Map<String, Object> parameter = new HashMap<String, Object>();
		parameter.put("onlineCatalogConfig",config);
		return new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.resources.commands.SetOnlineCatalogConfigCommand", PersistenceOperation.OTHER, "setOnlineCatalogConfig", true, parameter);
	}
	
	/**
	 * Both reference getters ask _getDOReference for a ServiceLocationDORef. This one returns it
	 * through the general PDORef<ServiceLocation> type.
	 */
	public PDORef<com.n4.framework.metacompany.resources.ServiceLocation> getDOReference(boolean copyDisplayInfo)
	{
		return _getDOReference(ServiceLocationDORef.class, copyDisplayInfo);
	}
	
	/**
	 * Same call as getDOReference, but typed as the concrete ServiceLocationDORef. copyDisplayInfo
	 * is passed through unchanged.
	 */
	public ServiceLocationDORef getServiceLocationDOReference(boolean copyDisplayInfo)
	{
		return _getDOReference(ServiceLocationDORef.class, copyDisplayInfo);
	}
	
	/**
	 * Builds the instance URI from the organization space, this object's space organization, the
	 * type segment "resources_servicelocation" and this object's ID. The segment must stay equal
	 * to getTypeShortName and getN4URI.
	 */
	public N4URI getTargetURI()
	{
		return new N4URI(SpaceType.ORGANIZATION, getSpaceOrg(), "resources_servicelocation", getID());
	}
	
	public static String getN4URI()
	{
		return "n4://organization:" + N4Environment.getCurrentOrganizationContext() + "/resources_servicelocation";
	}
	
	/**
	 * The lookup goes to the collection URI of the current organization context. If the context
	 * changes between calls, the same id may be looked up in a different organization.
	 */
	public static Promise<ServiceLocation, ?> loadByID(String id)
	{
		return _loadByID(getN4URI(), id);
	}
	
	/**
	 * Returns the same type segment used in both URIs.
	 */
	protected String getTypeShortName()
	{
		return "resources_servicelocation";
	}
	
	/**
	 * Writes the fields in alphabetical key order under the same keys the map constructor removes,
	 * so output from here can be read back by that constructor. Scalar values are written only
	 * when not null, while the ten final sets are always written. Base-class data is written last.
	 */
	protected void serializeToNFON(NFONSerializerAPI serializer) throws IOException
	{
		
		// Each nullable field is copied into a local variable before the null check, so the same
		// value is both tested and written.
		Boolean allowVaultDepositAndDrawing = m_allowVaultDepositAndDrawing;
		if (allowVaultDepositAndDrawing != null)
		{
			serializer.serializeValue("allowVaultDepositAndDrawing", allowVaultDepositAndDrawing);
		}
		Money amountThreshold = m_amountThreshold;
		if (amountThreshold != null)
		{
			serializer.serializeValue("amountThreshold", amountThreshold);
		}
		// The set fields are written without a null check. This relies on every constructor
		// assigning them; a null here is passed straight to serializeValue.
		serializer.serializeValue("areas", m_areas);
		serializer.serializeValue("assemblyLocations", m_assemblyLocations);
		serializer.serializeValue("assemblyLocationsForOTC", m_assemblyLocationsForOTC);
		Boolean autoRevenueReassignment = m_autoRevenueReassignment;
		if (autoRevenueReassignment != null)
		{
			serializer.serializeValue("autoRevenueReassignment", autoRevenueReassignment);
		}
		Boolean autoreconcileStockCounting = m_autoreconcileStockCounting;
		if (autoreconcileStockCounting != null)
		{
			serializer.serializeValue("autoreconcileStockCounting", autoreconcileStockCounting);
		}
		Boolean blindStockCounting = m_blindStockCounting;
		if (blindStockCounting != null)
		{
			serializer.serializeValue("blindStockCounting", blindStockCounting);
		}
		PDORef<CashLedgerPeriod> currentCashLedgerPeriod = m_currentCashLedgerPeriod;
		if (currentCashLedgerPeriod != null)
		{
			serializer.serializeValue("currentCashLedgerPeriod", currentCashLedgerPeriod);
		}
		PDORef<ShiftTemplate> currentShiftTemplate = m_currentShiftTemplate;
		if (currentShiftTemplate != null)
		{
			serializer.serializeValue("currentShiftTemplate", currentShiftTemplate);
		}
		Boolean currentStaffMemberIsDefaultResponsibleForProductLineItems = m_currentStaffMemberIsDefaultResponsibleForProductLineItems;
		if (currentStaffMemberIsDefaultResponsibleForProductLineItems != null)
		{
			serializer.serializeValue("currentStaffMemberIsDefaultResponsibleForProductLineItems", currentStaffMemberIsDefaultResponsibleForProductLineItems);
		}
		CustomerDocumentInformation customerDocumentInformation = m_customerDocumentInformation;
		if (customerDocumentInformation != null)
		{
			serializer.serializeValue("customerDocumentInformation", customerDocumentInformation);
		}
		PDORef<CashAccount> defaultCashAccount = m_defaultCashAccount;
		if (defaultCashAccount != null)
		{
			serializer.serializeValue("defaultCashAccount", defaultCashAccount);
		}
		serializer.serializeValue("deliveryAssemblyLocations", m_deliveryAssemblyLocations);
		Boolean disableDirectBankTransfer = m_disableDirectBankTransfer;
		if (disableDirectBankTransfer != null)
		{
			serializer.serializeValue("disableDirectBankTransfer", disableDirectBankTransfer);
		}
		Boolean enableUnassignedRevenueForProductLineItems = m_enableUnassignedRevenueForProductLineItems;
		if (enableUnassignedRevenueForProductLineItems != null)
		{
			serializer.serializeValue("enableUnassignedRevenueForProductLineItems", enableUnassignedRevenueForProductLineItems);
		}
		// functions is not final and may be null, so unlike the final sets it is guarded like a
		// scalar value.
		DataEnumSet<ServiceLocationFunction> functions = m_functions;
		if (functions != null)
		{
			serializer.serializeValue("functions", functions);
		}
		IDORef<com.n4.framework.metacompany.contacts.OrganizationContact,OrganizationLocation> location = m_location;
		if (location != null)
		{
			serializer.serializeValue("location", location);
		}
		String locationID = m_locationID;
		if (locationID != null)
		{
			serializer.serializeValue("locationID", locationID);
		}
		Boolean manageCashLedger = m_manageCashLedger;
		if (manageCashLedger != null)
		{
			serializer.serializeValue("manageCashLedger", manageCashLedger);
		}
		Quantity<UnitOfTime> maxAdvancePickupPeriod = m_maxAdvancePickupPeriod;
		if (maxAdvancePickupPeriod != null)
		{
			serializer.serializeValue("maxAdvancePickupPeriod", maxAdvancePickupPeriod);
		}
		Quantity<UnitOfTime> maxAdvanceShippingPeriod = m_maxAdvanceShippingPeriod;
		if (maxAdvanceShippingPeriod != null)
		{
			serializer.serializeValue("maxAdvanceShippingPeriod", maxAdvanceShippingPeriod);
		}
		POSLocationCatalogConfig onlineCatalogConfig = m_onlineCatalogConfig;
		if (onlineCatalogConfig != null)
		{
			serializer.serializeValue("onlineCatalogConfig", onlineCatalogConfig);
		}
		PDORef<StorageLocation> otcStorageLocation = m_otcStorageLocation;
		if (otcStorageLocation != null)
		{
			serializer.serializeValue("otcStorageLocation", otcStorageLocation);
		}
		serializer.serializeValue("pickupAreas", m_pickupAreas);
		serializer.serializeValue("pickupAssemblyLocations", m_pickupAssemblyLocations);
		Quantity<?> pickupBellThreshold = m_pickupBellThreshold;
		if (pickupBellThreshold != null)
		{
			serializer.serializeValue("pickupBellThreshold", pickupBellThreshold);
		}
		serializer.serializeValue("pickupHours", m_pickupHours);
		Quantity<UnitOfTime> pickupPreparationTime = m_pickupPreparationTime;
		if (pickupPreparationTime != null)
		{
			serializer.serializeValue("pickupPreparationTime", pickupPreparationTime);
		}
		Quantity<?> pickupTimeThreshold = m_pickupTimeThreshold;
		if (pickupTimeThreshold != null)
		{
			serializer.serializeValue("pickupTimeThreshold", pickupTimeThreshold);
		}
		Place place = m_place;
		if (place != null)
		{
			serializer.serializeValue("place", place);
		}
		Boolean presetDenominationsForLateCashDrawing = m_presetDenominationsForLateCashDrawing;
		if (presetDenominationsForLateCashDrawing != null)
		{
			serializer.serializeValue("presetDenominationsForLateCashDrawing", presetDenominationsForLateCashDrawing);
		}
		PDORef<ExternalSalesChannel> processingOnlineSalesChannel = m_processingOnlineSalesChannel;
		if (processingOnlineSalesChannel != null)
		{
			serializer.serializeValue("processingOnlineSalesChannel", processingOnlineSalesChannel);
		}
		Boolean reassignmentRequiresPermission = m_reassignmentRequiresPermission;
		if (reassignmentRequiresPermission != null)
		{
			serializer.serializeValue("reassignmentRequiresPermission", reassignmentRequiresPermission);
		}
		Boolean requireResponsibleForProductLineItems = m_requireResponsibleForProductLineItems;
		if (requireResponsibleForProductLineItems != null)
		{
			serializer.serializeValue("requireResponsibleForProductLineItems", requireResponsibleForProductLineItems);
		}
		Boolean resourceAssignmentAllowOnlyOneStaff = m_resourceAssignmentAllowOnlyOneStaff;
		if (resourceAssignmentAllowOnlyOneStaff != null)
		{
			serializer.serializeValue("resourceAssignmentAllowOnlyOneStaff", resourceAssignmentAllowOnlyOneStaff);
		}
		Boolean revenueToAccountRep = m_revenueToAccountRep;
		if (revenueToAccountRep != null)
		{
			serializer.serializeValue("revenueToAccountRep", revenueToAccountRep);
		}
		ServiceProcessingConfiguration serviceProcessingConfiguration = m_serviceProcessingConfiguration;
		if (serviceProcessingConfiguration != null)
		{
			serializer.serializeValue("serviceProcessingConfiguration", serviceProcessingConfiguration);
		}
		serializer.serializeValue("shippingHours", m_shippingHours);
		Quantity<UnitOfTime> shippingPreparationTime = m_shippingPreparationTime;
		if (shippingPreparationTime != null)
		{
			serializer.serializeValue("shippingPreparationTime", shippingPreparationTime);
		}
		serializer.serializeValue("shippingServices", m_shippingServices);
		Boolean showExpectedAmountWhenCountingCash = m_showExpectedAmountWhenCountingCash;
		if (showExpectedAmountWhenCountingCash != null)
		{
			serializer.serializeValue("showExpectedAmountWhenCountingCash", showExpectedAmountWhenCountingCash);
		}
		Boolean showUncountedProductsInStockTakings = m_showUncountedProductsInStockTakings;
		if (showUncountedProductsInStockTakings != null)
		{
			serializer.serializeValue("showUncountedProductsInStockTakings", showUncountedProductsInStockTakings);
		}
		// Because the constructors fill this field with a default, it is normally not null and is
		// written out. Reading it back then takes the key-present branch of the map constructor.
		Boolean startAssemblyForPickedUpProductsWhenCustomerIsPresent = m_startAssemblyForPickedUpProductsWhenCustomerIsPresent;
		if (startAssemblyForPickedUpProductsWhenCustomerIsPresent != null)
		{
			serializer.serializeValue("startAssemblyForPickedUpProductsWhenCustomerIsPresent", startAssemblyForPickedUpProductsWhenCustomerIsPresent);
		}
		TimezoneRegion timezone = m_timezone;
		if (timezone != null)
		{
			serializer.serializeValue("timezone", timezone);
		}
		Boolean usePickupBell = m_usePickupBell;
		if (usePickupBell != null)
		{
			serializer.serializeValue("usePickupBell", usePickupBell);
		}
		serializer.serializeValue("vaults", m_vaults);
		
		// The superclass writes its part after this class's fields, so a reader sees these keys
		// before the base-class keys in the output.
		super.serializeToNFON(serializer);
	}
	
	/**
	 * Public entry point for NFON output: it writes the type tag first and then the fields.
	 */
	public void toNFON(NFONSerializerAPI serializer) throws IOException
	{
		// "@type" is written before any field, so a reader can pick the concrete class before it
		// reads the properties.
		serializer.serializeValue("@type", "n4.metacompany.resources.ServiceLocation");
		// Writes this class's fields followed by the base-class fields. A subclass that overrides
		// serializeToNFON still gets this type tag unless it also overrides toNFON.
		serializeToNFON(serializer);
	}
	
	/**
	 * Lists, per property path, the command that changes it: VALUE entries for single values and
	 * SET entries, with the parameter "operations", for sets. "amountThreshold" and
	 * "showExpectedAmountWhenCountingCash" share one command, and each lists the other as a second
	 * PATH parameter. The two assembly-location sets pass their allowed-secondary arrays.
	 * currentCashLedgerPeriod, defaultCashAccount, otcStorageLocation, timezone and vaults have no
	 * entry.
	 */
	private static Mapping getClassCommandMappings()
	{
		return new Mapping(new MappingEntry[]
			{
				new MappingEntry("allowVaultDepositAndDrawing", new MappingCommandEntry[] 
					{
						new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[] 
							{
								new MappingCommandDefinition("n4.metacompany.resources.commands.SetAllowVaultDepositAndDrawingCommand", new MappingCommandParameterEntry[] 
									{
										new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "allowVaultDepositAndDrawing")
									}, MappingCommandHint.SERVICELOCATION_SETALLOWVAULTDEPOSITANDDRAWING, PersistenceOperation.OTHER, true, false,  "setAllowVaultDepositAndDrawing", false, null, null)
							}, null, null)
					}),
				new MappingEntry("amountThreshold", new MappingCommandEntry[] 
					{
						new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[] 
							{
								new MappingCommandDefinition("n4.metacompany.resources.commands.SetShowExpectedAmountWhenCountingCashCommand", new MappingCommandParameterEntry[] 
									{
										new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "amountThreshold"),
										new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "showExpectedAmountWhenCountingCash", "showExpectedAmountWhenCountingCash")
									}, MappingCommandHint.SERVICELOCATION_SETSHOWEXPECTEDAMOUNTWHENCOUNTINGCASH, PersistenceOperation.OTHER, true, false,  "setShowExpectedAmountWhenCountingCash", false, null, null)
							}, null, null)
					}),
				new MappingEntry("areas", new MappingCommandEntry[] 
					{
						new MappingCommandEntry(MappingCommandType.SET, new MappingCommandDefinition[] 
							{
								new MappingCommandDefinition("n4.metacompany.resources.commands.UpdateServiceAreaSetCommand", new MappingCommandParameterEntry[] 
									{
										new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "operations")
									}, MappingCommandHint.SERVICELOCATION_UPDATEAREASET, PersistenceOperation.OTHER, true, false,  "updateAreaSet", false, null, null)
							}, null, null)
					}),
				new MappingEntry("assemblyLocations", new MappingCommandEntry[] 
					{
						new MappingCommandEntry(MappingCommandType.SET, new MappingCommandDefinition[] 
							{
								new MappingCommandDefinition("n4.metacompany.resources.commands.UpdateAssemblyLocationSetCommand", new MappingCommandParameterEntry[] 
									{
										new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "operations")
									}, MappingCommandHint.SERVICELOCATION_UPDATEASSEMBLYLOCATIONSET, PersistenceOperation.OTHER, true, false,  "updateAssemblyLocationSet", false, null, s_allowedSecondaryCommands_updateAssemblyLocationSet)
							}, null, null)
					}),
				new MappingEntry("assemblyLocationsForOTC", new MappingCommandEntry[] 
					{
						new MappingCommandEntry(MappingCommandType.SET, new MappingCommandDefinition[] 
							{
								new MappingCommandDefinition("n4.metacompany.resources.commands.UpdateAssemblyLocationsForOTCCommand", new MappingCommandParameterEntry[] 
									{
										new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "operations")
									}, MappingCommandHint.SERVICELOCATION_UPDATEASSEMBLYLOCATIONSFOROTC, PersistenceOperation.OTHER, true, false,  "updateAssemblyLocationsForOTC", false, null, s_allowedSecondaryCommands_updateAssemblyLocationsForOTC)
							}, null, null)
					}),
				new MappingEntry("autoRevenueReassignment", new MappingCommandEntry[] 
					{
						new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[] 
							{
								new MappingCommandDefinition("n4.metacompany.resources.commands.SetAutoRevenueReassignmentCommand", new MappingCommandParameterEntry[] 
									{
										new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "autoRevenueReassignment")
									}, MappingCommandHint.SERVICELOCATION_SETAUTOREVENUEREASSIGNMENT, PersistenceOperation.OTHER, true, false,  "setAutoRevenueReassignment", false, null, null)
							}, null, null)
					}),
				new MappingEntry("autoreconcileStockCounting", new MappingCommandEntry[] 
					{
						new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[] 
							{
								new MappingCommandDefinition("n4.metacompany.resources.commands.SetAutoreconcileStockCountingCommand", new MappingCommandParameterEntry[] 
									{
										new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "autoreconcileStockCounting")
									}, MappingCommandHint.SERVICELOCATION_SETAUTORECONCILESTOCKCOUNTING, PersistenceOperation.OTHER, false, false,  "setAutoreconcileStockCounting", false, null, null)
							}, null, null)
					}),
				new MappingEntry("blindStockCounting", new MappingCommandEntry[] 
					{
						new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[] 
							{
								new MappingCommandDefinition("n4.metacompany.resources.commands.SetBlindStockCountingCommand", new MappingCommandParameterEntry[] 
									{
										new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "blindStockCounting")
									}, MappingCommandHint.SERVICELOCATION_SETBLINDSTOCKCOUNTING, PersistenceOperation.OTHER, false, false,  "setBlindStockCounting", false, null, null)
							}, null, null)
					}),
				new MappingEntry("currentShiftTemplate", new MappingCommandEntry[] 
					{
						new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[] 
							{
								new MappingCommandDefinition("n4.metacompany.resources.commands.SetCurrentShiftTemplateCommand", new MappingCommandParameterEntry[] 
									{
										new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "currentShiftTemplate")
									}, MappingCommandHint.SERVICELOCATION_SETCURRENTSHIFTTEMPLATE, PersistenceOperation.OTHER, true, false,  "setCurrentShiftTemplate", false, null, null)
							}, null, null)
					}),
				new MappingEntry("currentStaffMemberIsDefaultResponsibleForProductLineItems", new MappingCommandEntry[] 
					{
						new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[] 
							{
								new MappingCommandDefinition("n4.metacompany.resources.commands.SetCurrentStaffMemberIsDefaultResponsibleForProductLineItemsCommand", new MappingCommandParameterEntry[] 
									{
										new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "currentStaffMemberIsDefaultResponsibleForProductLineItems")
									}, MappingCommandHint.SERVICELOCATION_SETCURRENTSTAFFMEMBERISDEFAULTRESPONSIBLEFORPRODUCTLINEITEMS, PersistenceOperation.OTHER, true, false,  "setCurrentStaffMemberIsDefaultResponsibleForProductLineItems", false, null, null)
							}, null, null)
					}),
				new MappingEntry("customerDocumentInformation", new MappingCommandEntry[] 
					{
						new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[] 
							{
								new MappingCommandDefinition("n4.metacompany.resources.commands.SetCustomerDocumentInformationCommand", new MappingCommandParameterEntry[] 
									{
										new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "customerDocumentInformation")
									}, MappingCommandHint.SERVICELOCATION_SETCUSTOMERDOCUMENTINFORMATION, PersistenceOperation.OTHER, false, false,  "setCustomerDocumentInformation", false, null, null)
							}, null, null)
					}),
				new MappingEntry("deliveryAssemblyLocations", new MappingCommandEntry[] 
					{
						new MappingCommandEntry(MappingCommandType.SET, new MappingCommandDefinition[] 
							{
								new MappingCommandDefinition("n4.metacompany.resources.commands.UpdateDeliveryAssemblyLocationSetCommand", new MappingCommandParameterEntry[] 
									{
										new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "operations")
									}, MappingCommandHint.SERVICELOCATION_UPDATEDELIVERYASSEMBLYLOCATIONSET, PersistenceOperation.OTHER, true, false,  "updateDeliveryAssemblyLocationSet", false, null, null)
							}, null, null)
					}),
				new MappingEntry("disableDirectBankTransfer", new MappingCommandEntry[] 
					{
						new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[] 
							{
								new MappingCommandDefinition("n4.metacompany.resources.commands.SetDisableDirectBankTransferCommand", new MappingCommandParameterEntry[] 
									{
										new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "disableDirectBankTransfer")
									}, MappingCommandHint.SERVICELOCATION_SETDISABLEDIRECTBANKTRANSFER, PersistenceOperation.OTHER, true, false,  "setDisableDirectBankTransfer", false, null, null)
							}, null, null)
					}),
				new MappingEntry("enableUnassignedRevenueForProductLineItems", new MappingCommandEntry[] 
					{
						new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[] 
							{
								new MappingCommandDefinition("n4.metacompany.resources.commands.SetEnableUnassignedRevenueForProductLineItems", new MappingCommandParameterEntry[] 
									{
										new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "enableUnassignedRevenueForProductLineItems")
									}, MappingCommandHint.SERVICELOCATION_SETENABLEUNASSIGNEDREVENUEFORPRODUCTLINEITEMS, PersistenceOperation.OTHER, true, false,  "setEnableUnassignedRevenueForProductLineItems", false, null, null)
							}, null, null)
					}),
				new MappingEntry("functions", new MappingCommandEntry[] 
					{
						new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[] 
							{
								new MappingCommandDefinition("n4.metacompany.resources.commands.SetServiceLocationFunctionsCommand", new MappingCommandParameterEntry[] 
									{
										new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "functions")
									}, MappingCommandHint.SERVICELOCATION_SETFUNCTIONS, PersistenceOperation.OTHER, true, false,  "setFunctions", false, null, null)
							}, null, null)
					}),
				new MappingEntry("location", new MappingCommandEntry[] 
					{
						new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[] 
							{
								new MappingCommandDefinition("n4.metacompany.resources.commands.UpdateServiceLocationCommand", new MappingCommandParameterEntry[] 
									{
										new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "location")
									}, MappingCommandHint.SERVICELOCATION_UPDATESERVICELOCATION, PersistenceOperation.OTHER, false, false,  "updateServiceLocation", false, null, null)
							}, null, null)
					}),
				new MappingEntry("locationID", new MappingCommandEntry[] 
					{
						new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[] 
							{
								new MappingCommandDefinition("n4.metacompany.resources.commands.SetLoctionIDCommand", new MappingCommandParameterEntry[] 
									{
										new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "locationID")
									}, MappingCommandHint.SERVICELOCATION_SETLOCATIONID, PersistenceOperation.OTHER, false, false,  "setLocationID", false, null, null)
							}, null, null)
					}),
				new MappingEntry("manageCashLedger", new MappingCommandEntry[] 
					{
						new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[] 
							{
								new MappingCommandDefinition("n4.metacompany.resources.commands.SetManageCashLedgerCommand", new MappingCommandParameterEntry[] 
									{
										new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "manageCashLedger")
									}, MappingCommandHint.SERVICELOCATION_SETMANAGECASHLEDGER, PersistenceOperation.OTHER, true, false,  "setManageCashLedger", false, null, null)
							}, null, null)
					}),
				new MappingEntry("maxAdvancePickupPeriod", new MappingCommandEntry[] 
					{
						new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[] 
							{
								new MappingCommandDefinition("n4.metacompany.resources.commands.SetMaxAdvancePickupPeriodCommand", new MappingCommandParameterEntry[] 
									{
										new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "maxAdvancePickupPeriod")
									}, MappingCommandHint.SERVICELOCATION_SETMAXADVANCEPICKUPPERIOD, PersistenceOperation.OTHER, true, false,  "setMaxAdvancePickupPeriod", false, null, null)
							}, null, null)
					}),
				new MappingEntry("maxAdvanceShippingPeriod", new MappingCommandEntry[] 
					{
						new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[] 
							{
								new MappingCommandDefinition("n4.metacompany.resources.commands.SetMaxAdvanceShippingPeriodCommand", new MappingCommandParameterEntry[] 
									{
										new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "maxAdvanceShippingPeriod")
									}, MappingCommandHint.SERVICELOCATION_SETMAXADVANCESHIPPINGPERIOD, PersistenceOperation.OTHER, true, false,  "setMaxAdvanceShippingPeriod", false, null, null)
							}, null, null)
					}),
				new MappingEntry("onlineCatalogConfig", new MappingCommandEntry[] 
					{
						new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[] 
							{
								new MappingCommandDefinition("n4.metacompany.resources.commands.SetOnlineCatalogConfigCommand", new MappingCommandParameterEntry[] 
									{
										new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "onlineCatalogConfig")
									}, MappingCommandHint.SERVICELOCATION_SETONLINECATALOGCONFIG, PersistenceOperation.OTHER, true, false,  "setOnlineCatalogConfig", false, null, null)
							}, null, null)
					}),
				new MappingEntry("pickupAreas", new MappingCommandEntry[] 
					{
						new MappingCommandEntry(MappingCommandType.SET, new MappingCommandDefinition[] 
							{
								new MappingCommandDefinition("n4.metacompany.resources.commands.UpdatePickupAreasCommand", new MappingCommandParameterEntry[] 
									{
										new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "operations")
									}, MappingCommandHint.SERVICELOCATION_UPDATEPICKUPAREAS, PersistenceOperation.OTHER, true, false,  "updatePickupAreas", false, null, null)
							}, null, null)
					}),
				new MappingEntry("pickupAssemblyLocations", new MappingCommandEntry[] 
					{
						new MappingCommandEntry(MappingCommandType.SET, new MappingCommandDefinition[] 
							{
								new MappingCommandDefinition("n4.metacompany.resources.commands.UpdatePickupAssemblyLocationSetCommand", new MappingCommandParameterEntry[] 
									{
										new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "operations")
									}, MappingCommandHint.SERVICELOCATION_UPDATEPICKUPASSEMBLYLOCATIONSET, PersistenceOperation.OTHER, true, false,  "updatePickupAssemblyLocationSet", false, null, null)
							}, null, null)
					}),
				new MappingEntry("pickupBellThreshold", new MappingCommandEntry[] 
					{
						new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[] 
							{
								new MappingCommandDefinition("n4.metacompany.resources.commands.SetPickupBellThresholdCommand", new MappingCommandParameterEntry[] 
									{
										new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "pickupBellThreshold")
									}, MappingCommandHint.SERVICELOCATION_SETPICKUPBELLTHRESHOLD, PersistenceOperation.OTHER, true, false,  "setPickupBellThreshold", false, null, null)
							}, null, null)
					}),
				new MappingEntry("pickupHours", new MappingCommandEntry[] 
					{
						new MappingCommandEntry(MappingCommandType.SET, new MappingCommandDefinition[] 
							{
								new MappingCommandDefinition("n4.metacompany.resources.commands.UpdatePickupHoursSetCommand", new MappingCommandParameterEntry[] 
									{
										new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "operations")
									}, MappingCommandHint.SERVICELOCATION_UPDATEPICKUPHOURSSET, PersistenceOperation.OTHER, true, false,  "updatePickupHoursSet", false, null, null)
							}, null, null)
					}),
				new MappingEntry("pickupPreparationTime", new MappingCommandEntry[] 
					{
						new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[] 
							{
								new MappingCommandDefinition("n4.metacompany.resources.commands.SetPickupPreparationTimeCommand", new MappingCommandParameterEntry[] 
									{
										new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "pickupPreparationTime")
									}, MappingCommandHint.SERVICELOCATION_SETPICKUPPREPARATIONTIME, PersistenceOperation.OTHER, true, false,  "setPickupPreparationTime", false, null, null)
							}, null, null)
					}),
				new MappingEntry("pickupTimeThreshold", new MappingCommandEntry[] 
					{
						new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[] 
							{
								new MappingCommandDefinition("n4.metacompany.resources.commands.SetPickupTimeThresholdCommand", new MappingCommandParameterEntry[] 
									{
										new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "pickupTimeThreshold")
									}, MappingCommandHint.SERVICELOCATION_SETPICKUPTIMETHRESHOLD, PersistenceOperation.OTHER, true, false,  "setPickupTimeThreshold", false, null, null)
							}, null, null)
					}),
				new MappingEntry("place.address", new MappingCommandEntry[] 
					{
						new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[] 
							{
								new MappingCommandDefinition("n4.metacompany.resources.commands.UpdateServiceLocationCommand", new MappingCommandParameterEntry[] 
									{
										new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "address")
									}, MappingCommandHint.SERVICELOCATION_UPDATESERVICELOCATION, PersistenceOperation.OTHER, false, false,  "updateServiceLocation", false, null, null)
							}, null, null)
					}),
				new MappingEntry("place.name", new MappingCommandEntry[] 
					{
						new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[] 
							{
								new MappingCommandDefinition("n4.metacompany.resources.commands.UpdateServiceLocationCommand", new MappingCommandParameterEntry[] 
									{
										new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "name")
									}, MappingCommandHint.SERVICELOCATION_UPDATESERVICELOCATION, PersistenceOperation.OTHER, false, false,  "updateServiceLocation", false, null, null)
							}, null, null)
					}),
				new MappingEntry("presetDenominationsForLateCashDrawing", new MappingCommandEntry[] 
					{
						new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[] 
							{
								new MappingCommandDefinition("n4.metacompany.resources.commands.SetPresetDenominationsForLateCashDrawingCommand", new MappingCommandParameterEntry[] 
									{
										new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "presetDenominationsForLateCashDrawing")
									}, MappingCommandHint.SERVICELOCATION_SETPRESETDENOMINATIONSFORLATECASHDRAWING, PersistenceOperation.OTHER, true, false,  "setPresetDenominationsForLateCashDrawing", false, null, null)
							}, null, null)
					}),
				new MappingEntry("processingOnlineSalesChannel", new MappingCommandEntry[] 
					{
						new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[] 
							{
								new MappingCommandDefinition("n4.metacompany.resources.commands.SetProcessingOnlineSalesChannelCommand", new MappingCommandParameterEntry[] 
									{
										new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "processingOnlineSalesChannel")
									}, MappingCommandHint.SERVICELOCATION_SETPROCESSINGONLINESALESCHANNEL, PersistenceOperation.OTHER, true, false,  "setProcessingOnlineSalesChannel", false, null, null)
							}, null, null)
					}),
				new MappingEntry("reassignmentRequiresPermission", new MappingCommandEntry[] 
					{
						new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[] 
							{
								new MappingCommandDefinition("n4.metacompany.resources.commands.SetReassignmentRequiresPermissionCommand", new MappingCommandParameterEntry[] 
									{
										new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "reassignmentRequiresPermission")
									}, MappingCommandHint.SERVICELOCATION_SETREASSIGNMENTREQUIRESPERMISSION, PersistenceOperation.OTHER, true, false,  "setReassignmentRequiresPermission", false, null, null)
							}, null, null)
					}),
				new MappingEntry("requireResponsibleForProductLineItems", new MappingCommandEntry[] 
					{
						new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[] 
							{
								new MappingCommandDefinition("n4.metacompany.resources.commands.SetRequireResponsibleForProductLineItemsCommand", new MappingCommandParameterEntry[] 
									{
										new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "requireResponsibleForProductLineItems")
									}, MappingCommandHint.SERVICELOCATION_SETREQUIRERESPONSIBLEFORPRODUCTLINEITEMS, PersistenceOperation.OTHER, true, false,  "setRequireResponsibleForProductLineItems", false, null, null)
							}, null, null)
					}),
				new MappingEntry("resourceAssignmentAllowOnlyOneStaff", new MappingCommandEntry[] 
					{
						new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[] 
							{
								new MappingCommandDefinition("n4.metacompany.resources.commands.SetResourceAssignmentAllowOnlyOneStaffCommand", new MappingCommandParameterEntry[] 
									{
										new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "resourceAssignmentAllowOnlyOneStaff")
									}, MappingCommandHint.SERVICELOCATION_SETRESOURCEASSIGNMENTALLOWONLYONESTAFF, PersistenceOperation.OTHER, true, false,  "setResourceAssignmentAllowOnlyOneStaff", false, null, null)
							}, null, null)
					}),
				new MappingEntry("revenueToAccountRep", new MappingCommandEntry[] 
					{
						new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[] 
							{
								new MappingCommandDefinition("n4.metacompany.resources.commands.SetRevenueToAccountRepCommand", new MappingCommandParameterEntry[] 
									{
										new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "revenueToAccountRep")
									}, MappingCommandHint.SERVICELOCATION_SETREVENUETOACCOUNTREP, PersistenceOperation.OTHER, true, false,  "setRevenueToAccountRep", false, null, null)
							}, null, null)
					}),
				new MappingEntry("serviceProcessingConfiguration", new MappingCommandEntry[] 
					{
						new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[] 
							{
								new MappingCommandDefinition("n4.metacompany.resources.commands.SetServiceProcessingConfigurationCommand", new MappingCommandParameterEntry[] 
									{
										new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "serviceProcessingConfiguration")
									}, MappingCommandHint.SERVICELOCATION_SETSERVICEPROCESSINGCONFIGURATION, PersistenceOperation.OTHER, false, false,  "setServiceProcessingConfiguration", false, null, null)
							}, null, null)
					}),
				new MappingEntry("shippingHours", new MappingCommandEntry[] 
					{
						new MappingCommandEntry(MappingCommandType.SET, new MappingCommandDefinition[] 
							{
								new MappingCommandDefinition("n4.metacompany.resources.commands.UpdateShippingHoursSetCommand", new MappingCommandParameterEntry[] 
									{
										new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "operations")
									}, MappingCommandHint.SERVICELOCATION_UPDATESHIPPINGHOURS, PersistenceOperation.OTHER, true, false,  "updateShippingHours", false, null, null)
							}, null, null)
					}),
				new MappingEntry("shippingPreparationTime", new MappingCommandEntry[] 
					{
						new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[] 
							{
								new MappingCommandDefinition("n4.metacompany.resources.commands.SetShippingPreparationTimeCommand", new MappingCommandParameterEntry[] 
									{
										new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "shippingPreparationTime")
									}, MappingCommandHint.SERVICELOCATION_SETSHIPPINGPREPARATIONTIME, PersistenceOperation.OTHER, true, false,  "setShippingPreparationTime", false, null, null)
							}, null, null)
					}),
				new MappingEntry("shippingServices", new MappingCommandEntry[] 
					{
						new MappingCommandEntry(MappingCommandType.SET, new MappingCommandDefinition[] 
							{
								new MappingCommandDefinition("n4.metacompany.resources.commands.UpdateShippingServicesCommand", new MappingCommandParameterEntry[] 
									{
										new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "operations")
									}, MappingCommandHint.SERVICELOCATION_UPDATESHIPPINGSERVICES, PersistenceOperation.OTHER, false, false,  "updateShippingServices", false, null, null)
							}, null, null)
					}),
				new MappingEntry("showExpectedAmountWhenCountingCash", new MappingCommandEntry[] 
					{
						new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[] 
							{
								new MappingCommandDefinition("n4.metacompany.resources.commands.SetShowExpectedAmountWhenCountingCashCommand", new MappingCommandParameterEntry[] 
									{
										new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "showExpectedAmountWhenCountingCash"),
										new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "amountThreshold", "amountThreshold")
									}, MappingCommandHint.SERVICELOCATION_SETSHOWEXPECTEDAMOUNTWHENCOUNTINGCASH, PersistenceOperation.OTHER, true, false,  "setShowExpectedAmountWhenCountingCash", false, null, null)
							}, null, null)
					}),
				new MappingEntry("showUncountedProductsInStockTakings", new MappingCommandEntry[] 
					{
						new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[] 
							{
								new MappingCommandDefinition("n4.metacompany.resources.commands.SetShowUncountedProductsInStockTakingsCommand", new MappingCommandParameterEntry[] 
									{
										new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "showUncountedProductsInStockTakings")
									}, MappingCommandHint.SERVICELOCATION_SETSHOWUNCOUNTEDPRODUCTSINSTOCKTAKINGS, PersistenceOperation.OTHER, false, false,  "setShowUncountedProductsInStockTakings", false, null, null)
							}, null, null)
					}),
				new MappingEntry("startAssemblyForPickedUpProductsWhenCustomerIsPresent", new MappingCommandEntry[] 
					{
						new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[] 
							{
								new MappingCommandDefinition("n4.metacompany.resources.commands.SetStartAssemblyForPickedUpProductsWhenCustomerIsPresentCommand", new MappingCommandParameterEntry[] 
									{
										new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "startAssemblyForPickedUpProductsWhenCustomerIsPresent")
									}, MappingCommandHint.SERVICELOCATION_SETSTARTASSEMBLYFORPICKEDUPPRODUCTSWHENCUSTOMERISPRESENT, PersistenceOperation.OTHER, true, false,  "setStartAssemblyForPickedUpProductsWhenCustomerIsPresent", false, null, null)
							}, null, null)
					}),
				new MappingEntry("usePickupBell", new MappingCommandEntry[] 
					{
						new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[] 
							{
								new MappingCommandDefinition("n4.metacompany.resources.commands.SetUsePickupBellCommand", new MappingCommandParameterEntry[] 
									{
										new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "usePickupBell")
									}, MappingCommandHint.SERVICELOCATION_SETUSEPICKUPBELL, PersistenceOperation.OTHER, true, false,  "setUsePickupBell", false, null, null)
							}, null, null)
					})
			}
		);
	}
	  
	  
}
