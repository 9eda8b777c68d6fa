/*
 * Models a sales channel as a persistable data object: a name and identifier, price settings, a
 * type, several flags, configuration objects for offers, orders, returns, delivery, pickup and
 * invoicing, and references and tags. Instances come from the no-argument and convenience
 * constructors, from a cloning constructor, or from a property-map constructor that consumes the
 * keys it knows and fills per-property defaults. Local setters change fields through the inherited
 * immutability and change-tracking helpers. The get...Command factories build queueable commands,
 * named by type strings, that carry a change as parameters. serializeToNFON and toNFON write the
 * state out, and getClassCommandMappings ties editable properties to the same command type strings
 * the factories use.
 */
package com.n4.framework.metacompany.saleschannel;

import com.n4.framework.N4Environment;
import com.n4.framework.NFON_READ;
import com.n4.framework.async.Promise;
import com.n4.framework.coreservices.registry.RegistryEntry;
import com.n4.framework.lang.DataEnumSet;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.DataMap;
import com.n4.framework.metacompany.common.Deletable;
import com.n4.framework.metacompany.common.HasMCLocations;
import com.n4.framework.metacompany.common.HasReferences;
import com.n4.framework.metacompany.common.HasTags;
import com.n4.framework.metacompany.common.Tagger;
import com.n4.framework.metacompany.documents.DocumentCopyInfo;
import com.n4.framework.metacompany.ledger.TrackingAccount;
import com.n4.framework.metacompany.resources.SalesItemType;
import com.n4.framework.metacompany.resources.SalesType;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.DisplayObject;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.command.BatchableQueueableCommand;
import com.n4.framework.model.command.PrimaryBatchQueueCommand;
import com.n4.framework.model.command.PrimaryQueueCommand;
import com.n4.framework.model.commands.mapping.Mapping;
import com.n4.framework.model.commands.mapping.MappingCommandDefinition;
import com.n4.framework.model.commands.mapping.MappingCommandEntry;
import com.n4.framework.model.commands.mapping.MappingCommandHint;
import com.n4.framework.model.commands.mapping.MappingCommandParameterEntry;
import com.n4.framework.model.commands.mapping.MappingCommandParameterType;
import com.n4.framework.model.commands.mapping.MappingCommandType;
import com.n4.framework.model.commands.mapping.MappingEntry;
import com.n4.framework.model.common.Reference;
import com.n4.framework.model.common.SpaceType;
import com.n4.framework.model.common.auth.AuthPermissionGroup;
import com.n4.framework.model.common.uri.N4URI;
import com.n4.framework.model.content.ContentDataList;
import com.n4.framework.model.internal.ApplyCommandParameter;
import com.n4.framework.model.persistence.PersistenceOperation;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.JSONTransformator;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

public class SalesChannel extends PersistableDataObject implements HasTags,Tagger,HasReferences,Deletable,HasMCLocations,SupportsNFON
{
	/**
	 * These keys are shared by checkProperty in the constructors, checkAndSetChangedValue in the
	 * setters, remove in the map constructor, the serializer output names and the mapping entries.
	 * Changing a value here changes all of those at once. The command factories use their own
	 * string literals for parameter keys, so those keys do not follow a change made here.
	 */
	protected static final String PROPERTY_ACCOUNT = "account";
	protected static final String PROPERTY_ACTIVE = "active";
	protected static final String PROPERTY_AUTOMATICDOCUMENTCOPYCONFIGURATION = "automaticDocumentCopyConfiguration";
	protected static final String PROPERTY_DELIVERYCONFIGURATION = "deliveryConfiguration";
	protected static final String PROPERTY_ENFORCEPICKUPSALESTYPE = "enforcePickupSalesType";
	protected static final String PROPERTY_INVOICINGCONFIGURATION = "invoicingConfiguration";
	protected static final String PROPERTY_NAME = "name";
	protected static final String PROPERTY_PICKUPCONFIGURATION = "pickupConfiguration";
	protected static final String PROPERTY_PICKUPTYPES = "pickupTypes";
	protected static final String PROPERTY_PRICEISBINDING = "priceIsBinding";
	protected static final String PROPERTY_PRICETYPE = "priceType";
	protected static final String PROPERTY_REFERENCES = "references";
	protected static final String PROPERTY_SALESCHANNELID = "salesChannelID";
	protected static final String PROPERTY_SALESCHANNELTRACKINGACCOUNT = "salesChannelTrackingAccount";
	protected static final String PROPERTY_SALESOFFERCONFIGURATION = "salesOfferConfiguration";
	protected static final String PROPERTY_SALESORDERCONFIGURATION = "salesOrderConfiguration";
	protected static final String PROPERTY_SALESRETURNCONFIGURATION = "salesReturnConfiguration";
	protected static final String PROPERTY_SALESTYPES = "salesTypes";
	protected static final String PROPERTY_SERVICELOCATIONPICKUPS = "serviceLocationPickups";
	protected static final String PROPERTY_TAGS = "tags";
	protected static final String PROPERTY_TYPE = "type";
	protected static final String PROPERTY_USEDASTAGCOUNT = "usedAsTagCount";
	/**
	 * This is the fixed stream version for Java serialization. Changing it makes previously
	 * serialized instances fail to deserialize with InvalidClassException.
	 */
	private static final long serialVersionUID = 20200407093124545L;
	/**
	 * Each entry joins a command type and a method name with '#'. getCreateCommand hands this
	 * array to its PrimaryQueueCommand as the list of allowed secondary commands.
	 */
	protected static final String[] s_allowedSecondaryCommands_create = new String[] {"n4.metacompany.common.commands.AddReferencesCommand#addReferences","n4.metacompany.common.commands.AddTagsCommand#addTags"};
	/**
	 * This array has one entry, and getSetSalesChannelTrackingAccountCommand passes it to its
	 * PrimaryBatchQueueCommand.
	 */
	protected static final String[] s_allowedSecondaryCommands_setSalesChannelTrackingAccount = new String[] {"n4.metacompany.ledger.commands.CreateTrackingAccountCommand#createTrackingAccount"};


	/**
	 * Has no default and stays null until it is set. It is set through the map constructor,
	 * setAccount or the cloning constructor, which shares the same PDORef instance with the
	 * source. getChangeAccountCommand carries a replacement value as its parameter.
	 */
	@NFON_READ
	private PDORef<RegistryEntry> m_account;
	
	
	/**
	 * Starts as true in _setupPropertyDefaults, and also in the map constructor when the key is
	 * missing. There is no local setter; the class offers deactivate and reactivate commands
	 * instead.
	 */
	@NFON_READ
	private Boolean m_active;
	
	
	/**
	 * This final map is keyed by String and holds lists of DocumentCopyInfo. Every constructor
	 * path assigns it exactly once: a new empty DataMap, the result of cloneCopy, or the value
	 * taken from the property map. Because it has no setter, local edits go through the live map
	 * that the getter returns.
	 */
	@NFON_READ
	private final DataMap<String,DataList<DocumentCopyInfo>> m_automaticDocumentCopyConfiguration;
	
	
	/**
	 * Has no default and is null until given, and serializeToNFON skips it while null. The cloning
	 * constructor passes it through cloneCopy instead of sharing the reference.
	 */
	@NFON_READ
	private SalesChannelConfiguration m_deliveryConfiguration;
	
	
	/**
	 * When no value is supplied, it is taken from the platform default for its key, which the
	 * static block sets to false.
	 */
	@NFON_READ
	private Boolean m_enforcePickupSalesType;
	
	
	/**
	 * Null until given. The cloning constructor passes it through cloneCopy, and
	 * getSetInvoicingConfigurationCommand sends a replacement without apply-command parameters.
	 */
	@NFON_READ
	private InvoicingConfiguration m_invoicingConfiguration;
	
	
	/**
	 * Null unless a constructor, the property map or setName supplies it. getSetNameCommand
	 * carries a new value as a command.
	 */
	@NFON_READ
	private String m_name;
	
	
	/**
	 * Uses the same type as m_deliveryConfiguration but is stored, cloned, observed and serialized
	 * as a separate property.
	 */
	@NFON_READ
	private SalesChannelConfiguration m_pickupConfiguration;
	
	
	/**
	 * Starts from the PROPERTY_PICKUPTYPES platform default instead of a literal. serializeToNFON
	 * writes it only when it is non-null.
	 */
	@NFON_READ
	private DataEnumSet<PickupType> m_pickupTypes;
	
	
	/**
	 * Starts as true through the platform default map. Only the five-argument constructor, the
	 * property map, setPriceIsBinding or the price-settings command change it.
	 */
	@NFON_READ
	private Boolean m_priceIsBinding;
	
	
	/**
	 * Has no default. getUpdatePriceSettingsCommand sends it together with priceIsBinding in a
	 * single command.
	 */
	@NFON_READ
	private PriceType m_priceType;
	
	
	/**
	 * When created in this class, the content list is given this object as its owner. In the map
	 * constructor, a supplied value is cast straight to ContentDataList, so it must already be one
	 * at runtime.
	 */
	@NFON_READ
	private final ContentDataList<Reference> m_references;
	
	
	/**
	 * This string is separate from the persistence ID returned by getID, which is what
	 * getTargetURI uses.
	 */
	@NFON_READ
	private String m_salesChannelID;
	
	
	/**
	 * The cloning constructor shares the same PDORef instance with the source.
	 * getSetSalesChannelTrackingAccountCommand allows a CreateTrackingAccountCommand to accompany
	 * it as a secondary command.
	 */
	@NFON_READ
	private PDORef<TrackingAccount> m_salesChannelTrackingAccount;
	
	
	/**
	 * Null until given. It is cloned in copies, observed in observingChanged, and has both its own
	 * command factory and its own mapping entry.
	 */
	@NFON_READ
	private SalesOfferConfiguration m_salesOfferConfiguration;
	
	
	/**
	 * Follows the same rules as m_salesOfferConfiguration: null by default, cloned in copies, and
	 * observed.
	 */
	@NFON_READ
	private SalesOrderConfiguration m_salesOrderConfiguration;
	
	
	/**
	 * Follows the same rules as the offer and order configurations above.
	 */
	@NFON_READ
	private SalesReturnConfiguration m_salesReturnConfiguration;
	
	
	/**
	 * Unlike m_pickupTypes, this set has no default. It stays null after any constructor that does
	 * not receive it, and serializeToNFON then omits it.
	 */
	@NFON_READ
	private DataEnumSet<SalesType> m_salesTypes;
	
	
	/**
	 * Built under the same rule as m_references: an owned empty content list, or a supplied value
	 * that must already be a ContentDataList.
	 */
	@NFON_READ
	private final ContentDataList<ServiceLocationPickup> m_serviceLocationPickups;
	
	
	/**
	 * This final plain DataList is created without an owner, unlike the two content lists. The
	 * mapping edits it with AddTagsCommand and RemoveTagsCommand.
	 */
	@NFON_READ
	private final DataList<com.n4.framework.model.PDORef<? extends PersistableDataObject>> m_tags;
	
	
	/**
	 * Null unless a constructor, the property map or setType supplies it.
	 */
	@NFON_READ
	private SalesChannelType m_type;
	
	
	/**
	 * Starts at 0 in both default paths. It has a getter and no setter or command here, so this
	 * class only reads it.
	 */
	@NFON_READ
	private Long m_usedAsTagCount;
	

	/**
	 * The static block fills this map once. Its entries are keyed by the same property constants
	 * that are passed to _getPlatformDefaultAndUpdateState.
	 */
	private static final Map<String, Object> s_platformDefaultValues = new HashMap<>();

	/**
	 * Runs once at class initialization, before any constructor can ask for these defaults.
	 * Boolean.valueOf yields Boolean.FALSE for "false" and Boolean.TRUE for "true".
	 */
	static
	{
		// Platform defaults; pickupTypes gets a fresh set from a supplier each time
		s_platformDefaultValues.put(PROPERTY_ENFORCEPICKUPSALESTYPE, Boolean.valueOf("false"));
		// Callers cast the default for this key to DataEnumSet<PickupType>. For that cast to
		// succeed, the value they receive must be the set produced by get(), not this Supplier
		// itself.
		s_platformDefaultValues.put(PROPERTY_PICKUPTYPES, new Supplier<DataEnumSet<PickupType>>() { @Override public DataEnumSet<PickupType> get() { return new DataEnumSet<>(); }});
		// Only three properties have platform defaults. m_active and m_usedAsTagCount get their
		// starting values as literals in _setupPropertyDefaults, not from this map.
		s_platformDefaultValues.put(PROPERTY_PRICEISBINDING, Boolean.valueOf("true"));
	}

	/**
	 * Sets the non-final defaults for the no-argument and convenience constructors and for the
	 * empty-map case. It must run before any argument is applied, so that a non-null argument
	 * replaces the default rather than being overwritten by it. It leaves every other non-final
	 * field null. The four final collections are left to the constructors, because Java allows
	 * final fields to be assigned only there.
	 */
	private final void _setupPropertyDefaults()
	{
		// A literal default, not looked up in the platform map.
		m_active = Boolean.valueOf("true");
		// The Object returned is cast here. A default of the wrong type in the map would fail with
		// ClassCastException at this point.
		m_enforcePickupSalesType = (Boolean)_getPlatformDefaultAndUpdateState(PROPERTY_ENFORCEPICKUPSALESTYPE);
		m_pickupTypes = (DataEnumSet<PickupType>)_getPlatformDefaultAndUpdateState(PROPERTY_PICKUPTYPES);
		m_priceIsBinding = (Boolean)_getPlatformDefaultAndUpdateState(PROPERTY_PRICEISBINDING);
		// The tag-use counter starts at zero.
		m_usedAsTagCount = Long.valueOf("0");
	}

	/**
	 * Gives defaults, empty collections (the two content lists owned by this object) and null for
	 * name, type, price type, identifiers, references to other objects and all configurations.
	 */
	public SalesChannel()
	{
		super();
		_setupPropertyDefaults();
		// Each constructor path must assign the four final fields exactly once, otherwise the
		// class does not compile.
		m_automaticDocumentCopyConfiguration = new DataMap<>();
		m_serviceLocationPickups = new ContentDataList<ServiceLocationPickup>(this);
		m_references = new ContentDataList<Reference>(this);
		m_tags = new DataList<com.n4.framework.model.PDORef<? extends PersistableDataObject>>();
	}

	/**
	 * Each argument is applied only when it is non-null, and it goes through checkProperty with
	 * the current default as the old value. For example, new SalesChannel(null, "Web", false, p,
	 * t) keeps active as true, sets the name to "Web" and replaces the default priceIsBinding of
	 * true with false.
	 */
	public SalesChannel(Boolean active, String name, Boolean priceIsBinding, PriceType priceType, SalesChannelType type)
	{
		super();
		_setupPropertyDefaults();
		m_automaticDocumentCopyConfiguration = new DataMap<>();
		m_serviceLocationPickups = new ContentDataList<ServiceLocationPickup>(this);
		m_references = new ContentDataList<Reference>(this);
		m_tags = new DataList<com.n4.framework.model.PDORef<? extends PersistableDataObject>>();
		// The null checks here are what let a caller keep a default by passing null.
		if (active != null)
			m_active = checkProperty(PROPERTY_ACTIVE, m_active, active);
		if (name != null)
			m_name = checkProperty(PROPERTY_NAME, m_name, name);
		if (priceIsBinding != null)
			m_priceIsBinding = checkProperty(PROPERTY_PRICEISBINDING, m_priceIsBinding, priceIsBinding);
		if (priceType != null)
			m_priceType = checkProperty(PROPERTY_PRICETYPE, m_priceType, priceType);
		if (type != null)
			m_type = checkProperty(PROPERTY_TYPE, m_type, type);
	}

	/**
	 * Same as the five-argument form, except that active, priceIsBinding and
	 * enforcePickupSalesType always keep their defaults.
	 */
	public SalesChannel(String name, PriceType priceType, SalesChannelType type)
	{
		super();
		_setupPropertyDefaults();
		m_automaticDocumentCopyConfiguration = new DataMap<>();
		m_serviceLocationPickups = new ContentDataList<ServiceLocationPickup>(this);
		m_references = new ContentDataList<Reference>(this);
		m_tags = new DataList<com.n4.framework.model.PDORef<? extends PersistableDataObject>>();
		if (name != null)
			m_name = checkProperty(PROPERTY_NAME, m_name, name);
		if (priceType != null)
			m_priceType = checkProperty(PROPERTY_PRICETYPE, m_priceType, priceType);
		if (type != null)
			m_type = checkProperty(PROPERTY_TYPE, m_type, type);
	}

	/**
	 * _createClone calls this constructor. Fields of type String, Boolean, Long, PDORef, PriceType
	 * and SalesChannelType are assigned directly, so the copy holds the same references as cpy.
	 * The configurations, enum sets, map and lists go through N4Object.cloneCopy with the same
	 * cloneMode, and then through checkProperty with null as the old value. _setupPropertyDefaults
	 * is not called, so a property that is null in cpy stays null in the copy.
	 */
	@SuppressWarnings("deprecation")
	protected SalesChannel(SalesChannel cpy, int cloneMode)
	{
		super(cpy, cloneMode);
		m_account = cpy.m_account;
		m_active = cpy.m_active;
		m_automaticDocumentCopyConfiguration = checkProperty(PROPERTY_AUTOMATICDOCUMENTCOPYCONFIGURATION, null, N4Object.cloneCopy(cpy.m_automaticDocumentCopyConfiguration, cloneMode));
		m_deliveryConfiguration = checkProperty(PROPERTY_DELIVERYCONFIGURATION, null, N4Object.cloneCopy(cpy.m_deliveryConfiguration, cloneMode));
		m_enforcePickupSalesType = cpy.m_enforcePickupSalesType;
		m_invoicingConfiguration = checkProperty(PROPERTY_INVOICINGCONFIGURATION, null, N4Object.cloneCopy(cpy.m_invoicingConfiguration, cloneMode));
		m_name = cpy.m_name;
		m_pickupConfiguration = checkProperty(PROPERTY_PICKUPCONFIGURATION, null, N4Object.cloneCopy(cpy.m_pickupConfiguration, cloneMode));
		m_pickupTypes = checkProperty(PROPERTY_PICKUPTYPES, null, N4Object.cloneCopy(cpy.m_pickupTypes, cloneMode));
		m_priceIsBinding = cpy.m_priceIsBinding;
		m_priceType = cpy.m_priceType;
		m_salesChannelID = cpy.m_salesChannelID;
		m_salesChannelTrackingAccount = cpy.m_salesChannelTrackingAccount;
		m_salesOfferConfiguration = checkProperty(PROPERTY_SALESOFFERCONFIGURATION, null, N4Object.cloneCopy(cpy.m_salesOfferConfiguration, cloneMode));
		m_salesOrderConfiguration = checkProperty(PROPERTY_SALESORDERCONFIGURATION, null, N4Object.cloneCopy(cpy.m_salesOrderConfiguration, cloneMode));
		m_salesReturnConfiguration = checkProperty(PROPERTY_SALESRETURNCONFIGURATION, null, N4Object.cloneCopy(cpy.m_salesReturnConfiguration, cloneMode));
		m_salesTypes = checkProperty(PROPERTY_SALESTYPES, null, N4Object.cloneCopy(cpy.m_salesTypes, cloneMode));
		m_serviceLocationPickups = checkProperty(PROPERTY_SERVICELOCATIONPICKUPS, null, N4Object.cloneCopy(cpy.m_serviceLocationPickups, cloneMode));
		m_type = cpy.m_type;
		m_references = checkProperty(PROPERTY_REFERENCES, null, N4Object.cloneCopy(cpy.m_references, cloneMode));
		m_tags = checkProperty(PROPERTY_TAGS, null, N4Object.cloneCopy(cpy.m_tags, cloneMode));
		m_usedAsTagCount = cpy.m_usedAsTagCount;
	}

	/**
	 * Passes the requested clone mode unchanged to the cloning constructor.
	 */
	@Override
	protected N4Object _createClone(int cloneMode)
	{
		return new SalesChannel(this, cloneMode);
	}
	
	/**
	 * The superclass constructor runs first with the same map. Each key handled here is then taken
	 * out with remove, so the caller's map loses all 22 of these keys. Any key this class does not
	 * know is left in the map.
	 */
	@SuppressWarnings("deprecation")
	public SalesChannel(Map<String, Object> jsonProperties)
	{
		super(jsonProperties);
		// An empty map yields a default-initialized object
		if (jsonProperties.isEmpty())
		{
			_setupPropertyDefaults();
			m_automaticDocumentCopyConfiguration = new DataMap<>();
			m_serviceLocationPickups = new ContentDataList<ServiceLocationPickup>(this);
			m_references = new ContentDataList<Reference>(this);
			m_tags = new DataList<com.n4.framework.model.PDORef<? extends PersistableDataObject>>();
			// Returning early is only legal here because every final field has already been
			// assigned above.
			return;
		}
		// Every key is handled the same way: remove it, and if a value is present, cast it and
		// store the checkProperty result with null as the old value; otherwise use the default or
		// leave the field null. A value of the wrong type fails with ClassCastException at its
		// cast. A key mapped to null is treated like a missing key, because remove returns null in
		// both cases.
		Object account = jsonProperties.remove(PROPERTY_ACCOUNT);
		if (account != null)
			m_account = checkProperty(PROPERTY_ACCOUNT, null, (PDORef<RegistryEntry>)account);
		// A missing or null active becomes true, the same as in _setupPropertyDefaults.
		Object active = jsonProperties.remove(PROPERTY_ACTIVE);
		if (active != null)
			m_active = checkProperty(PROPERTY_ACTIVE, null, (Boolean)active);
		else
			m_active = Boolean.valueOf("true");
		// Falls back to a new empty DataMap, so this final field is never left null by this
		// constructor.
		Object automaticDocumentCopyConfiguration = jsonProperties.remove(PROPERTY_AUTOMATICDOCUMENTCOPYCONFIGURATION);
		if (automaticDocumentCopyConfiguration != null)
			m_automaticDocumentCopyConfiguration = checkProperty(PROPERTY_AUTOMATICDOCUMENTCOPYCONFIGURATION, null, (DataMap<String,DataList<DocumentCopyInfo>>)automaticDocumentCopyConfiguration);
		else
			m_automaticDocumentCopyConfiguration = new DataMap<>();
		Object deliveryConfiguration = jsonProperties.remove(PROPERTY_DELIVERYCONFIGURATION);
		if (deliveryConfiguration != null)
			m_deliveryConfiguration = checkProperty(PROPERTY_DELIVERYCONFIGURATION, null, (SalesChannelConfiguration)deliveryConfiguration);
		// When absent, it falls back to the platform default, which is false.
		Object enforcePickupSalesType = jsonProperties.remove(PROPERTY_ENFORCEPICKUPSALESTYPE);
		if (enforcePickupSalesType != null)
			m_enforcePickupSalesType = checkProperty(PROPERTY_ENFORCEPICKUPSALESTYPE, null, (Boolean)enforcePickupSalesType);
		else
			m_enforcePickupSalesType = (Boolean)_getPlatformDefaultAndUpdateState(PROPERTY_ENFORCEPICKUPSALESTYPE);
		Object invoicingConfiguration = jsonProperties.remove(PROPERTY_INVOICINGCONFIGURATION);
		if (invoicingConfiguration != null)
			m_invoicingConfiguration = checkProperty(PROPERTY_INVOICINGCONFIGURATION, null, (InvoicingConfiguration)invoicingConfiguration);
		Object name = jsonProperties.remove(PROPERTY_NAME);
		if (name != null)
			m_name = checkProperty(PROPERTY_NAME, null, (String)name);
		Object pickupConfiguration = jsonProperties.remove(PROPERTY_PICKUPCONFIGURATION);
		if (pickupConfiguration != null)
			m_pickupConfiguration = checkProperty(PROPERTY_PICKUPCONFIGURATION, null, (SalesChannelConfiguration)pickupConfiguration);
		// When absent, it falls back to the platform default for pickup types.
		Object pickupTypes = jsonProperties.remove(PROPERTY_PICKUPTYPES);
		if (pickupTypes != null)
			m_pickupTypes = checkProperty(PROPERTY_PICKUPTYPES, null, (DataEnumSet<PickupType>)pickupTypes);
		else
			m_pickupTypes = (DataEnumSet<PickupType>)_getPlatformDefaultAndUpdateState(PROPERTY_PICKUPTYPES);
		// When absent, it falls back to the platform default, which is true.
		Object priceIsBinding = jsonProperties.remove(PROPERTY_PRICEISBINDING);
		if (priceIsBinding != null)
			m_priceIsBinding = checkProperty(PROPERTY_PRICEISBINDING, null, (Boolean)priceIsBinding);
		else
			m_priceIsBinding = (Boolean)_getPlatformDefaultAndUpdateState(PROPERTY_PRICEISBINDING);
		Object priceType = jsonProperties.remove(PROPERTY_PRICETYPE);
		if (priceType != null)
			m_priceType = checkProperty(PROPERTY_PRICETYPE, null, (PriceType)priceType);
		// salesChannelID, the tracking account, the three sales configurations, salesTypes and
		// type have no fallback and stay null when absent.
		Object salesChannelID = jsonProperties.remove(PROPERTY_SALESCHANNELID);
		if (salesChannelID != null)
			m_salesChannelID = checkProperty(PROPERTY_SALESCHANNELID, null, (String)salesChannelID);
		Object salesChannelTrackingAccount = jsonProperties.remove(PROPERTY_SALESCHANNELTRACKINGACCOUNT);
		if (salesChannelTrackingAccount != null)
			m_salesChannelTrackingAccount = checkProperty(PROPERTY_SALESCHANNELTRACKINGACCOUNT, null, (PDORef<TrackingAccount>)salesChannelTrackingAccount);
		Object salesOfferConfiguration = jsonProperties.remove(PROPERTY_SALESOFFERCONFIGURATION);
		if (salesOfferConfiguration != null)
			m_salesOfferConfiguration = checkProperty(PROPERTY_SALESOFFERCONFIGURATION, null, (SalesOfferConfiguration)salesOfferConfiguration);
		Object salesOrderConfiguration = jsonProperties.remove(PROPERTY_SALESORDERCONFIGURATION);
		if (salesOrderConfiguration != null)
			m_salesOrderConfiguration = checkProperty(PROPERTY_SALESORDERCONFIGURATION, null, (SalesOrderConfiguration)salesOrderConfiguration);
		Object salesReturnConfiguration = jsonProperties.remove(PROPERTY_SALESRETURNCONFIGURATION);
		if (salesReturnConfiguration != null)
			m_salesReturnConfiguration = checkProperty(PROPERTY_SALESRETURNCONFIGURATION, null, (SalesReturnConfiguration)salesReturnConfiguration);
		Object salesTypes = jsonProperties.remove(PROPERTY_SALESTYPES);
		if (salesTypes != null)
			m_salesTypes = checkProperty(PROPERTY_SALESTYPES, null, (DataEnumSet<SalesType>)salesTypes);
		// The supplied value is cast to DataList for checkProperty, and the result is then cast to
		// ContentDataList. A plain DataList would therefore fail at the second cast. When the key
		// is absent, a new empty list owned by this object is used.
		Object serviceLocationPickups = jsonProperties.remove(PROPERTY_SERVICELOCATIONPICKUPS);
		if (serviceLocationPickups != null)
			m_serviceLocationPickups = (ContentDataList<ServiceLocationPickup>)checkProperty(PROPERTY_SERVICELOCATIONPICKUPS, null, (DataList<ServiceLocationPickup>)serviceLocationPickups);
		else
			m_serviceLocationPickups = new ContentDataList<ServiceLocationPickup>(this);
		Object type = jsonProperties.remove(PROPERTY_TYPE);
		if (type != null)
			m_type = checkProperty(PROPERTY_TYPE, null, (SalesChannelType)type);
		// Uses the same two casts and the same owned-empty fallback as serviceLocationPickups.
		Object references = jsonProperties.remove(PROPERTY_REFERENCES);
		if (references != null)
			m_references = (ContentDataList<Reference>)checkProperty(PROPERTY_REFERENCES, null, (DataList<Reference>)references);
		else
			m_references = new ContentDataList<Reference>(this);
		// Tags only need to be a DataList. When absent, a new unowned empty list is used.
		Object tags = jsonProperties.remove(PROPERTY_TAGS);
		if (tags != null)
			m_tags = checkProperty(PROPERTY_TAGS, null, (DataList<com.n4.framework.model.PDORef<? extends PersistableDataObject>>)tags);
		else
			m_tags = new DataList<com.n4.framework.model.PDORef<? extends PersistableDataObject>>();
		// When absent, the counter starts at 0, as it does in _setupPropertyDefaults.
		Object usedAsTagCount = jsonProperties.remove(PROPERTY_USEDASTAGCOUNT);
		if (usedAsTagCount != null)
			m_usedAsTagCount = checkProperty(PROPERTY_USEDASTAGCOUNT, null, (Long)usedAsTagCount);
		else
			m_usedAsTagCount = Long.valueOf("0");
	}

	/**
	 * Returns true for the same reference. Otherwise the other object must be a SalesChannel
	 * (instanceof also accepts subclasses), and attributesEquals must pass in strict mode.
	 */
	@Override
	public boolean strictEquals(Object other)
	{
		if (this == other)
			return true;
		if (other == null || !(other instanceof SalesChannel))
			return false;
		return attributesEquals((SalesChannel)other, true);
	}
	
	/**
	 * Compares the 22 local properties in declaration order through
	 * CompareHelper.strictOrLooseEquals, passing the strict flag to each comparison. It returns
	 * false at the first mismatch. A new field is ignored by equality until a comparison for it is
	 * added here.
	 */
	protected boolean attributesEquals(SalesChannel obj, boolean strict)
	{
		if (!CompareHelper.strictOrLooseEquals(m_account, obj.m_account, strict))
			return false;
		if (!CompareHelper.strictOrLooseEquals(m_active, obj.m_active, strict))
			return false;
		if (!CompareHelper.strictOrLooseEquals(m_automaticDocumentCopyConfiguration, obj.m_automaticDocumentCopyConfiguration, strict))
			return false;
		if (!CompareHelper.strictOrLooseEquals(m_deliveryConfiguration, obj.m_deliveryConfiguration, strict))
			return false;
		if (!CompareHelper.strictOrLooseEquals(m_enforcePickupSalesType, obj.m_enforcePickupSalesType, strict))
			return false;
		if (!CompareHelper.strictOrLooseEquals(m_invoicingConfiguration, obj.m_invoicingConfiguration, strict))
			return false;
		if (!CompareHelper.strictOrLooseEquals(m_name, obj.m_name, strict))
			return false;
		if (!CompareHelper.strictOrLooseEquals(m_pickupConfiguration, obj.m_pickupConfiguration, strict))
			return false;
		if (!CompareHelper.strictOrLooseEquals(m_pickupTypes, obj.m_pickupTypes, strict))
			return false;
		if (!CompareHelper.strictOrLooseEquals(m_priceIsBinding, obj.m_priceIsBinding, strict))
			return false;
		if (!CompareHelper.strictOrLooseEquals(m_priceType, obj.m_priceType, strict))
			return false;
		if (!CompareHelper.strictOrLooseEquals(m_salesChannelID, obj.m_salesChannelID, strict))
			return false;
		if (!CompareHelper.strictOrLooseEquals(m_salesChannelTrackingAccount, obj.m_salesChannelTrackingAccount, strict))
			return false;
		if (!CompareHelper.strictOrLooseEquals(m_salesOfferConfiguration, obj.m_salesOfferConfiguration, strict))
			return false;
		if (!CompareHelper.strictOrLooseEquals(m_salesOrderConfiguration, obj.m_salesOrderConfiguration, strict))
			return false;
		if (!CompareHelper.strictOrLooseEquals(m_salesReturnConfiguration, obj.m_salesReturnConfiguration, strict))
			return false;
		if (!CompareHelper.strictOrLooseEquals(m_salesTypes, obj.m_salesTypes, strict))
			return false;
		if (!CompareHelper.strictOrLooseEquals(m_serviceLocationPickups, obj.m_serviceLocationPickups, strict))
			return false;
		if (!CompareHelper.strictOrLooseEquals(m_type, obj.m_type, strict))
			return false;
		if (!CompareHelper.strictOrLooseEquals(m_references, obj.m_references, strict))
			return false;
		if (!CompareHelper.strictOrLooseEquals(m_tags, obj.m_tags, strict))
			return false;
		if (!CompareHelper.strictOrLooseEquals(m_usedAsTagCount, obj.m_usedAsTagCount, strict))
			return false;
		// The superclass attributes are compared only after every local property has matched.
		if (!super.attributesEquals(obj, strict))
			return false;
		return true;
	}

	/**
	 * Every setter follows this order. checkImmutable runs before checkAndSetChangedValue, so it
	 * executes before the field can change. The field is written only inside the lambda that the
	 * helper receives, together with the key, the old value and the new value.
	 */
	public void setAccount(PDORef<RegistryEntry> value)
	{
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_ACCOUNT, m_account, value, revalue -> m_account = revalue);
	}

	/**
	 * Returns the stored reference; this class makes no copy.
	 */
	public PDORef<RegistryEntry> getAccount()
	{
		return m_account;
	}

	/**
	 * Read-only here, because active has no setter.
	 */
	public Boolean getActive()
	{
		return m_active;
	}

	/**
	 * Returns the live final map itself. Edits made through it change this object directly.
	 */
	public DataMap<String,DataList<DocumentCopyInfo>> getAutomaticDocumentCopyConfiguration()
	{
		return m_automaticDocumentCopyConfiguration;
	}

	/**
	 * Replaces the whole configuration reference rather than merging values into the existing
	 * object.
	 */
	public void setDeliveryConfiguration(SalesChannelConfiguration value)
	{
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_DELIVERYCONFIGURATION, m_deliveryConfiguration, value, revalue -> m_deliveryConfiguration = revalue);
	}

	public SalesChannelConfiguration getDeliveryConfiguration()
	{
		return m_deliveryConfiguration;
	}

	/**
	 * A Boolean wrapper, so null can be passed. serializeToNFON then omits the property.
	 */
	public void setEnforcePickupSalesType(Boolean value)
	{
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_ENFORCEPICKUPSALESTYPE, m_enforcePickupSalesType, value, revalue -> m_enforcePickupSalesType = revalue);
	}

	public Boolean getEnforcePickupSalesType()
	{
		return m_enforcePickupSalesType;
	}

	public void setInvoicingConfiguration(InvoicingConfiguration value)
	{
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_INVOICINGCONFIGURATION, m_invoicingConfiguration, value, revalue -> m_invoicingConfiguration = revalue);
	}

	public InvoicingConfiguration getInvoicingConfiguration()
	{
		return m_invoicingConfiguration;
	}

	/**
	 * Only changes the local field. getSetNameCommand builds the separate queueable command for
	 * the same property.
	 */
	public void setName(String value)
	{
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_NAME, m_name, value, revalue -> m_name = revalue);
	}

	public String getName()
	{
		return m_name;
	}

	public void setPickupConfiguration(SalesChannelConfiguration value)
	{
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_PICKUPCONFIGURATION, m_pickupConfiguration, value, revalue -> m_pickupConfiguration = revalue);
	}

	public SalesChannelConfiguration getPickupConfiguration()
	{
		return m_pickupConfiguration;
	}

	/**
	 * Swaps in the given set object. Later edits to that set by the caller are edits to this
	 * object's set.
	 */
	public void setPickupTypes(DataEnumSet<PickupType> value)
	{
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_PICKUPTYPES, m_pickupTypes, value, revalue -> m_pickupTypes = revalue);
	}

	public DataEnumSet<PickupType> getPickupTypes()
	{
		return m_pickupTypes;
	}

	/**
	 * Like the other Boolean properties, this one can be set to null here even though it starts as
	 * true.
	 */
	public void setPriceIsBinding(Boolean value)
	{
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_PRICEISBINDING, m_priceIsBinding, value, revalue -> m_priceIsBinding = revalue);
	}

	public Boolean getPriceIsBinding()
	{
		return m_priceIsBinding;
	}

	/**
	 * getUpdatePriceSettingsCommand is the command that sends this value together with
	 * priceIsBinding.
	 */
	public void setPriceType(PriceType value)
	{
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_PRICETYPE, m_priceType, value, revalue -> m_priceType = revalue);
	}

	public PriceType getPriceType()
	{
		return m_priceType;
	}

	/**
	 * Returns the live content list, so adding or removing elements changes this object.
	 */
	@Override
	public DataList<Reference> getReferences()
	{
		return m_references;
	}

	/**
	 * Local change to the channel identifier, which is separate from getID.
	 */
	public void setSalesChannelID(String value)
	{
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_SALESCHANNELID, m_salesChannelID, value, revalue -> m_salesChannelID = revalue);
	}

	public String getSalesChannelID()
	{
		return m_salesChannelID;
	}

	/**
	 * Only changes the stored reference. The command form is
	 * getSetSalesChannelTrackingAccountCommand.
	 */
	public void setSalesChannelTrackingAccount(PDORef<TrackingAccount> value)
	{
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_SALESCHANNELTRACKINGACCOUNT, m_salesChannelTrackingAccount, value, revalue -> m_salesChannelTrackingAccount = revalue);
	}

	public PDORef<TrackingAccount> getSalesChannelTrackingAccount()
	{
		return m_salesChannelTrackingAccount;
	}

	public void setSalesOfferConfiguration(SalesOfferConfiguration value)
	{
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_SALESOFFERCONFIGURATION, m_salesOfferConfiguration, value, revalue -> m_salesOfferConfiguration = revalue);
	}

	public SalesOfferConfiguration getSalesOfferConfiguration()
	{
		return m_salesOfferConfiguration;
	}

	public void setSalesOrderConfiguration(SalesOrderConfiguration value)
	{
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_SALESORDERCONFIGURATION, m_salesOrderConfiguration, value, revalue -> m_salesOrderConfiguration = revalue);
	}

	public SalesOrderConfiguration getSalesOrderConfiguration()
	{
		return m_salesOrderConfiguration;
	}

	public void setSalesReturnConfiguration(SalesReturnConfiguration value)
	{
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_SALESRETURNCONFIGURATION, m_salesReturnConfiguration, value, revalue -> m_salesReturnConfiguration = revalue);
	}

	public SalesReturnConfiguration getSalesReturnConfiguration()
	{
		return m_salesReturnConfiguration;
	}

	/**
	 * Replaces the set reference, and null is accepted. serializeToNFON then omits the property.
	 */
	public void setSalesTypes(DataEnumSet<SalesType> value)
	{
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_SALESTYPES, m_salesTypes, value, revalue -> m_salesTypes = revalue);
	}

	public DataEnumSet<SalesType> getSalesTypes()
	{
		return m_salesTypes;
	}

	/**
	 * Returns the live content list. The only replacement path shown here is
	 * getSetServiceLocationPickupsCommand.
	 */
	public DataList<ServiceLocationPickup> getServiceLocationPickups()
	{
		return m_serviceLocationPickups;
	}

	/**
	 * The type is also a field of the convenience constructors and has no mapping entry.
	 */
	public void setType(SalesChannelType value)
	{
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_TYPE, m_type, value, revalue -> m_type = revalue);
	}

	public SalesChannelType getType()
	{
		return m_type;
	}

	/**
	 * Returns the live tag list, so changes made through it go straight into m_tags.
	 */
	@Override
	public DataList<com.n4.framework.model.PDORef<? extends PersistableDataObject>> getTags()
	{
		return m_tags;
	}

	@Override
	public Long getUsedAsTagCount()
	{
		return m_usedAsTagCount;
	}

	/**
	 * Calls checkForObserving for the 12 properties that hold nested objects or collections.
	 * Scalar fields and PDORef fields are not listed. The superclass runs last. A new nested
	 * property needs a line here as well as in the constructors, equality and serialization.
	 */
	@Override
	protected void observingChanged(boolean on)
	{
		checkForObserving(on, PROPERTY_AUTOMATICDOCUMENTCOPYCONFIGURATION, m_automaticDocumentCopyConfiguration);
		checkForObserving(on, PROPERTY_DELIVERYCONFIGURATION, m_deliveryConfiguration);
		checkForObserving(on, PROPERTY_INVOICINGCONFIGURATION, m_invoicingConfiguration);
		checkForObserving(on, PROPERTY_PICKUPCONFIGURATION, m_pickupConfiguration);
		checkForObserving(on, PROPERTY_PICKUPTYPES, m_pickupTypes);
		checkForObserving(on, PROPERTY_SALESOFFERCONFIGURATION, m_salesOfferConfiguration);
		checkForObserving(on, PROPERTY_SALESORDERCONFIGURATION, m_salesOrderConfiguration);
		checkForObserving(on, PROPERTY_SALESRETURNCONFIGURATION, m_salesReturnConfiguration);
		checkForObserving(on, PROPERTY_SALESTYPES, m_salesTypes);
		checkForObserving(on, PROPERTY_SERVICELOCATIONPICKUPS, m_serviceLocationPickups);
		checkForObserving(on, PROPERTY_REFERENCES, m_references);
		checkForObserving(on, PROPERTY_TAGS, m_tags);
		super.observingChanged(on);
	}

	/**
	 * Applies the named transformation for display info to this object and casts the result, so
	 * that transformation must produce a DisplayInfo.
	 */
	@Override
	protected DisplayInfo _createDisplayInfo()
	{
		return (DisplayInfo)JSONTransformator.transformWithName("com.n4.framework.metacompany.saleschannel.SalesChannel##DisplayInfo", this, true, null);
	}

	/**
	 * Follows the same approach with the display-object transformation, but this method is public
	 * while the display-info hook is protected.
	 */
	@Override
	public DisplayObject _createDisplayObject()
	{
		return (DisplayObject)JSONTransformator.transformWithName("com.n4.framework.metacompany.saleschannel.SalesChannel##DisplayObject", this, true, null);
	}


	/**
	 * Each factory builds a command against this object from a command type string, a persistence
	 * operation, a method name, a flag and a map keyed by the command's parameter names. Create is
	 * the only one that uses PersistenceOperation.CREATE, false as the flag, an empty parameter
	 * map and s_allowedSecondaryCommands_create.
	 */
	public  PrimaryQueueCommand<? extends SalesChannel,Void> getCreateCommand()
	{
		Map<String,Object> mapCreateCommand = new HashMap<>();
		return new  PrimaryQueueCommand<SalesChannel,Void>(this,"n4.metacompany.saleschannel.commands.CreateSalesChannelCommand",PersistenceOperation.CREATE,"create",false,mapCreateCommand,s_allowedSecondaryCommands_create);
	}

	/**
	 * Deactivate and reactivate carry an empty map and set no apply-command parameters.
	 */
	public  BatchableQueueableCommand<Void,Void> getDeactivateCommand()
	{
		Map<String,Object> mapDeactivateCommand = new HashMap<>();
		return new  BatchableQueueableCommand<Void,Void>(this,"n4.metacompany.saleschannel.commands.DeactivateSalesChannelCommand",PersistenceOperation.OTHER,"deactivate",true,mapDeactivateCommand);
	}

	public  BatchableQueueableCommand<Void,Void> getReactivateCommand()
	{
		Map<String,Object> mapReactivateCommand = new HashMap<>();
		return new  BatchableQueueableCommand<Void,Void>(this,"n4.metacompany.saleschannel.commands.ReactivateSalesChannelCommand",PersistenceOperation.OTHER,"reactivate",true,mapReactivateCommand);
	}

	/**
	 * This is the common pattern for commands with values: each value goes into the map under its
	 * parameter name and is also wrapped in an ApplyCommandParameter, listed in the same order as
	 * the map entries.
	 */
	public  BatchableQueueableCommand<Void,Void> getChangeAccountCommand(PDORef<RegistryEntry> account)
	{
		Map<String,Object> mapChangeAccountCommand = new HashMap<>();
		mapChangeAccountCommand.put("account", account);
		BatchableQueueableCommand<Void,Void> result = new  BatchableQueueableCommand<Void,Void>(this,"n4.metacompany.saleschannel.commands.ChangeAccountCommand",PersistenceOperation.OTHER,"changeAccount",true,mapChangeAccountCommand);
		result.setApplyCommandParameters(new ApplyCommandParameter[] {
			new ApplyCommandParameter(128, null, account)});
		return result;
	}

	/**
	 * Both price values travel in one command. Like SetSalesChannelID and
	 * SetInvoicingConfiguration, it sets no apply-command parameters.
	 */
	public  BatchableQueueableCommand<Void,Void> getUpdatePriceSettingsCommand(PriceType priceType, Boolean priceIsBinding)
	{
		Map<String,Object> mapUpdatePriceSettingsCommand = new HashMap<>();
		mapUpdatePriceSettingsCommand.put("priceType", priceType);
		mapUpdatePriceSettingsCommand.put("priceIsBinding", priceIsBinding);
		return new  BatchableQueueableCommand<Void,Void>(this,"n4.metacompany.saleschannel.commands.UpdatePriceSettingsCommand",PersistenceOperation.OTHER,"updatePriceSettings",true,mapUpdatePriceSettingsCommand);
	}

	/**
	 * The given set becomes both the map value and the single apply-command parameter.
	 */
	public  BatchableQueueableCommand<Void,Void> getSetSalesTypesCommand(DataEnumSet<SalesType> salesTypes)
	{
		Map<String,Object> mapSetSalesTypesCommand = new HashMap<>();
		mapSetSalesTypesCommand.put("salesTypes", salesTypes);
		BatchableQueueableCommand<Void,Void> result = new  BatchableQueueableCommand<Void,Void>(this,"n4.metacompany.saleschannel.commands.SetChannelSalesTypesCommand",PersistenceOperation.OTHER,"setSalesTypes",true,mapSetSalesTypesCommand);
		result.setApplyCommandParameters(new ApplyCommandParameter[] {
			new ApplyCommandParameter(128, null, salesTypes)});
		return result;
	}

	/**
	 * Built the same way as the sales-types command, with the pickup set as the single
	 * apply-command parameter.
	 */
	public  BatchableQueueableCommand<Void,Void> getSetPickupTypesCommand(DataEnumSet<PickupType> pickupTypes)
	{
		Map<String,Object> mapSetPickupTypesCommand = new HashMap<>();
		mapSetPickupTypesCommand.put("pickupTypes", pickupTypes);
		BatchableQueueableCommand<Void,Void> result = new  BatchableQueueableCommand<Void,Void>(this,"n4.metacompany.saleschannel.commands.SetChannelPickupTypesCommand",PersistenceOperation.OTHER,"setPickupTypes",true,mapSetPickupTypesCommand);
		result.setApplyCommandParameters(new ApplyCommandParameter[] {
			new ApplyCommandParameter(128, null, pickupTypes)});
		return result;
	}

	/**
	 * The list given here is placed as is, as the map value and as the single apply-command
	 * parameter.
	 */
	public  BatchableQueueableCommand<Void,Void> getSetServiceLocationPickupsCommand(DataList<ServiceLocationPickup> serviceLocationPickups)
	{
		Map<String,Object> mapSetServiceLocationPickupsCommand = new HashMap<>();
		mapSetServiceLocationPickupsCommand.put("serviceLocationPickups", serviceLocationPickups);
		BatchableQueueableCommand<Void,Void> result = new  BatchableQueueableCommand<Void,Void>(this,"n4.metacompany.saleschannel.commands.SetServiceLocationPickupsCommand",PersistenceOperation.OTHER,"setServiceLocationPickups",true,mapSetServiceLocationPickupsCommand);
		result.setApplyCommandParameters(new ApplyCommandParameter[] {
			new ApplyCommandParameter(128, null, serviceLocationPickups)});
		return result;
	}

	/**
	 * This factory differs in two ways. Its type string has no ".commands" package segment, and
	 * its mapping entry uses the same string, so a change must be made in both places. It is also
	 * the only factory that passes an AuthPermissionGroup array, containing N4_TOKEN_SCOPE.
	 */
	public  BatchableQueueableCommand<Void,Void> getSetEnforcePickupSalesTypeCommand(Boolean enforcePickupSalesType)
	{
		Map<String,Object> mapSetEnforcePickupSalesTypeCommand = new HashMap<>();
		mapSetEnforcePickupSalesTypeCommand.put("enforcePickupSalesType", enforcePickupSalesType);
		BatchableQueueableCommand<Void,Void> result = new  BatchableQueueableCommand<Void,Void>(this,"n4.metacompany.saleschannel.SetEnforcePickupSalesTypeCommand",PersistenceOperation.OTHER,"setEnforcePickupSalesType",true,mapSetEnforcePickupSalesTypeCommand, new AuthPermissionGroup[]{AuthPermissionGroup.N4_TOKEN_SCOPE});
		result.setApplyCommandParameters(new ApplyCommandParameter[] {
			new ApplyCommandParameter(128, null, enforcePickupSalesType)});
		return result;
	}

	/**
	 * Carries the new name both in the map under "name" and as the single apply-command parameter.
	 */
	public  BatchableQueueableCommand<Void,Void> getSetNameCommand(String name)
	{
		Map<String,Object> mapSetNameCommand = new HashMap<>();
		mapSetNameCommand.put("name", name);
		BatchableQueueableCommand<Void,Void> result = new  BatchableQueueableCommand<Void,Void>(this,"n4.metacompany.saleschannel.commands.SetSalesChannelNameCommand",PersistenceOperation.OTHER,"setName",true,mapSetNameCommand);
		result.setApplyCommandParameters(new ApplyCommandParameter[] {
			new ApplyCommandParameter(128, null, name)});
		return result;
	}

	/**
	 * The identifier is sent only in the map, with no apply-command parameters.
	 */
	public  BatchableQueueableCommand<Void,Void> getSetSalesChannelIDCommand(String salesChannelID)
	{
		Map<String,Object> mapSetSalesChannelIDCommand = new HashMap<>();
		mapSetSalesChannelIDCommand.put("salesChannelID", salesChannelID);
		return new  BatchableQueueableCommand<Void,Void>(this,"n4.metacompany.saleschannel.commands.SetSalesChannelIDCommand",PersistenceOperation.OTHER,"setSalesChannelID",true,mapSetSalesChannelIDCommand);
	}

	/**
	 * The delivery and pickup factories share a parameter type but use different command type
	 * strings and parameter names.
	 */
	public  BatchableQueueableCommand<Void,Void> getSetDeliveryConfigurationCommand(SalesChannelConfiguration deliveryConfiguration)
	{
		Map<String,Object> mapSetDeliveryConfigurationCommand = new HashMap<>();
		mapSetDeliveryConfigurationCommand.put("deliveryConfiguration", deliveryConfiguration);
		BatchableQueueableCommand<Void,Void> result = new  BatchableQueueableCommand<Void,Void>(this,"n4.metacompany.saleschannel.commands.SetDeliveryConfigurationCommand",PersistenceOperation.OTHER,"setDeliveryConfiguration",true,mapSetDeliveryConfigurationCommand);
		result.setApplyCommandParameters(new ApplyCommandParameter[] {
			new ApplyCommandParameter(128, null, deliveryConfiguration)});
		return result;
	}

	public  BatchableQueueableCommand<Void,Void> getSetPickupConfigurationCommand(SalesChannelConfiguration pickupConfiguration)
	{
		Map<String,Object> mapSetPickupConfigurationCommand = new HashMap<>();
		mapSetPickupConfigurationCommand.put("pickupConfiguration", pickupConfiguration);
		BatchableQueueableCommand<Void,Void> result = new  BatchableQueueableCommand<Void,Void>(this,"n4.metacompany.saleschannel.commands.SetPickupConfigurationCommand",PersistenceOperation.OTHER,"setPickupConfiguration",true,mapSetPickupConfigurationCommand);
		result.setApplyCommandParameters(new ApplyCommandParameter[] {
			new ApplyCommandParameter(128, null, pickupConfiguration)});
		return result;
	}

	/**
	 * The returns, offer and order configuration factories follow the single-parameter pattern
	 * with apply-command parameters.
	 */
	public  BatchableQueueableCommand<Void,Void> getSetSalesReturnConfigurationCommand(SalesReturnConfiguration salesReturnConfiguration)
	{
		Map<String,Object> mapSetSalesReturnConfigurationCommand = new HashMap<>();
		mapSetSalesReturnConfigurationCommand.put("salesReturnConfiguration", salesReturnConfiguration);
		BatchableQueueableCommand<Void,Void> result = new  BatchableQueueableCommand<Void,Void>(this,"n4.metacompany.saleschannel.commands.SetSalesReturnConfigurationCommand",PersistenceOperation.OTHER,"setSalesReturnConfiguration",true,mapSetSalesReturnConfigurationCommand);
		result.setApplyCommandParameters(new ApplyCommandParameter[] {
			new ApplyCommandParameter(128, null, salesReturnConfiguration)});
		return result;
	}

	public  BatchableQueueableCommand<Void,Void> getSetSalesOfferConfigurationCommand(SalesOfferConfiguration salesOfferConfiguration)
	{
		Map<String,Object> mapSetSalesOfferConfigurationCommand = new HashMap<>();
		mapSetSalesOfferConfigurationCommand.put("salesOfferConfiguration", salesOfferConfiguration);
		BatchableQueueableCommand<Void,Void> result = new  BatchableQueueableCommand<Void,Void>(this,"n4.metacompany.saleschannel.commands.SetSalesOfferConfigurationCommand",PersistenceOperation.OTHER,"setSalesOfferConfiguration",true,mapSetSalesOfferConfigurationCommand);
		result.setApplyCommandParameters(new ApplyCommandParameter[] {
			new ApplyCommandParameter(128, null, salesOfferConfiguration)});
		return result;
	}

	public  BatchableQueueableCommand<Void,Void> getSetSalesOrderConfigurationCommand(SalesOrderConfiguration salesOrderConfiguration)
	{
		Map<String,Object> mapSetSalesOrderConfigurationCommand = new HashMap<>();
		mapSetSalesOrderConfigurationCommand.put("salesOrderConfiguration", salesOrderConfiguration);
		BatchableQueueableCommand<Void,Void> result = new  BatchableQueueableCommand<Void,Void>(this,"n4.metacompany.saleschannel.commands.SetSalesOrderConfigurationCommand",PersistenceOperation.OTHER,"setSalesOrderConfiguration",true,mapSetSalesOrderConfigurationCommand);
		result.setApplyCommandParameters(new ApplyCommandParameter[] {
			new ApplyCommandParameter(128, null, salesOrderConfiguration)});
		return result;
	}

	/**
	 * The invoicing configuration goes only into the map; no apply-command parameters are set.
	 */
	public  BatchableQueueableCommand<Void,Void> getSetInvoicingConfigurationCommand(InvoicingConfiguration invoicingConfiguration)
	{
		Map<String,Object> mapSetInvoicingConfigurationCommand = new HashMap<>();
		mapSetInvoicingConfigurationCommand.put("invoicingConfiguration", invoicingConfiguration);
		return new  BatchableQueueableCommand<Void,Void>(this,"n4.metacompany.saleschannel.commands.SetInvoicingConfigurationCommand",PersistenceOperation.OTHER,"setInvoicingConfiguration",true,mapSetInvoicingConfigurationCommand);
	}

	/**
	 * The type string has no "Command" suffix, and the mapping entry uses the same string.
	 */
	public  BatchableQueueableCommand<Void,Void> getSetAutomaticDocumentCopyConfigurationCommand(DataMap<String,DataList<DocumentCopyInfo>> automaticDocumentCopyConfiguration)
	{
		Map<String,Object> mapSetAutomaticDocumentCopyConfigurationCommand = new HashMap<>();
		mapSetAutomaticDocumentCopyConfigurationCommand.put("automaticDocumentCopyConfiguration", automaticDocumentCopyConfiguration);
		BatchableQueueableCommand<Void,Void> result = new  BatchableQueueableCommand<Void,Void>(this,"n4.metacompany.saleschannel.commands.SetAutomaticDocumentCopyConfiguration",PersistenceOperation.OTHER,"setAutomaticDocumentCopyConfiguration",true,mapSetAutomaticDocumentCopyConfigurationCommand);
		result.setApplyCommandParameters(new ApplyCommandParameter[] {
			new ApplyCommandParameter(128, null, automaticDocumentCopyConfiguration)});
		return result;
	}

	/**
	 * Built against this channel, with the PriceList as the single parameter in both the map and
	 * the apply-command array.
	 */
	public  BatchableQueueableCommand<Void,Void> getCreatePriceListCommand(PriceList priceList)
	{
		Map<String,Object> mapCreatePriceListCommand = new HashMap<>();
		mapCreatePriceListCommand.put("priceList", priceList);
		BatchableQueueableCommand<Void,Void> result = new  BatchableQueueableCommand<Void,Void>(this,"n4.metacompany.saleschannel.commands.CreatePriceListCommand",PersistenceOperation.OTHER,"createPriceList",true,mapCreatePriceListCommand);
		result.setApplyCommandParameters(new ApplyCommandParameter[] {
			new ApplyCommandParameter(128, null, priceList)});
		return result;
	}

	/**
	 * add and remove are both placed in the map and become two apply-command parameters, in that
	 * order.
	 */
	public  BatchableQueueableCommand<Void,Void> getAssignSalesItemsCommand(DataList<String> add, DataList<String> remove)
	{
		Map<String,Object> mapAssignSalesItemsCommand = new HashMap<>();
		mapAssignSalesItemsCommand.put("add", add);
		mapAssignSalesItemsCommand.put("remove", remove);
		BatchableQueueableCommand<Void,Void> result = new  BatchableQueueableCommand<Void,Void>(this,"n4.metacompany.saleschannel.commands.AssignSalesItemsChannelCommand",PersistenceOperation.OTHER,"assignSalesItems",true,mapAssignSalesItemsCommand);
		result.setApplyCommandParameters(new ApplyCommandParameter[] {
			new ApplyCommandParameter(128, null, add),
			new ApplyCommandParameter(128, null, remove)});
		return result;
	}

	/**
	 * Both values go into the map, but only assign becomes an apply-command parameter.
	 */
	public  BatchableQueueableCommand<Void,Void> getAssignAllSalesItemsCommand(Boolean assign, DataList<SalesItemType> salesItemTypes)
	{
		Map<String,Object> mapAssignAllSalesItemsCommand = new HashMap<>();
		mapAssignAllSalesItemsCommand.put("assign", assign);
		mapAssignAllSalesItemsCommand.put("salesItemTypes", salesItemTypes);
		BatchableQueueableCommand<Void,Void> result = new  BatchableQueueableCommand<Void,Void>(this,"n4.metacompany.saleschannel.commands.AssignAllSalesItemsChannelCommand",PersistenceOperation.OTHER,"assignAllSalesItems",true,mapAssignAllSalesItemsCommand);
		result.setApplyCommandParameters(new ApplyCommandParameter[] {
			new ApplyCommandParameter(128, null, assign)});
		return result;
	}

	/**
	 * This overload leaves out the "salesItemTypes" key entirely instead of storing it as null.
	 */
	public  BatchableQueueableCommand<Void,Void> getAssignAllSalesItemsCommand(Boolean assign)
	{
		Map<String,Object> mapAssignAllSalesItemsCommand = new HashMap<>();
		mapAssignAllSalesItemsCommand.put("assign", assign);
		BatchableQueueableCommand<Void,Void> result = new  BatchableQueueableCommand<Void,Void>(this,"n4.metacompany.saleschannel.commands.AssignAllSalesItemsChannelCommand",PersistenceOperation.OTHER,"assignAllSalesItems",true,mapAssignAllSalesItemsCommand);
		result.setApplyCommandParameters(new ApplyCommandParameter[] {
			new ApplyCommandParameter(128, null, assign)});
		return result;
	}

	/**
	 * The only factory that builds a PrimaryBatchQueueCommand. Its parameter key is "account", the
	 * same name that getChangeAccountCommand uses, but the value here is a
	 * PDORef<TrackingAccount>.
	 */
	public  PrimaryBatchQueueCommand<Void,Void> getSetSalesChannelTrackingAccountCommand(PDORef<TrackingAccount> account)
	{
		Map<String,Object> mapSetSalesChannelTrackingAccountCommand = new HashMap<>();
		mapSetSalesChannelTrackingAccountCommand.put("account", account);
		PrimaryBatchQueueCommand<Void,Void> result = new  PrimaryBatchQueueCommand<Void,Void>(this,"n4.metacompany.saleschannel.commands.SetSalesChannelTrackingAccountCommand",PersistenceOperation.OTHER,"setSalesChannelTrackingAccount",true,mapSetSalesChannelTrackingAccountCommand,s_allowedSecondaryCommands_setSalesChannelTrackingAccount);
		result.setApplyCommandParameters(new ApplyCommandParameter[] {
			new ApplyCommandParameter(128, null, account)});
		return result;
	}

	/**
	 * Both methods call _getDOReference with SalesChannelDORef.class. This one returns it under
	 * the wildcard type required by the override.
	 */
	@Override
	public PDORef<? extends SalesChannel> getDOReference(boolean copyDisplayInfo)
	{
		return _getDOReference(SalesChannelDORef.class , copyDisplayInfo);
	}

	/**
	 * The cast gives callers the concrete SalesChannelDORef type.
	 */
	public SalesChannelDORef getSalesChannelDOReference(boolean copyDisplayInfo)
	{
		return (SalesChannelDORef)_getDOReference(SalesChannelDORef.class, copyDisplayInfo);
	}


	/**
	 * Builds the URI of this stored object from the organization space, the object's own
	 * organization from getSpaceOrg, the short type name and getID.
	 */
	@Override
	public N4URI getTargetURI()
	{
			return new N4URI(SpaceType.ORGANIZATION, getSpaceOrg(), "saleschannel_saleschannel", getID());
	}
	public static String getN4URI()
	{
			return "n4://organization:"+N4Environment.getCurrentOrganizationContext()+"/saleschannel_saleschannel";
	}

	/**
	 * Resolves the type URI from the current organization context and returns a Promise rather
	 * than the object, so the result arrives asynchronously.
	 */
	public static Promise<? extends SalesChannel, ?> loadByID(String id)
	{
		return PersistableDataObject._loadByID(getN4URI(), id);
	}


	/**
	 * Writes the local properties first and the superclass properties last. Nullable properties
	 * are skipped when null, and the map constructor then applies its fallbacks. For example, a
	 * null m_active is left out here and comes back as true. The map and the three lists are
	 * written without a null check, because the constructors set them.
	 */
	@Override
	protected void serializeToNFON(NFONSerializerAPI serializer) throws IOException
	{
		if (m_account != null)
			serializer.serializeValue(PROPERTY_ACCOUNT, m_account);
		if (m_active != null)
			serializer.serializeValue(PROPERTY_ACTIVE, m_active);
		serializer.serializeValue(PROPERTY_AUTOMATICDOCUMENTCOPYCONFIGURATION, m_automaticDocumentCopyConfiguration);
		if (m_deliveryConfiguration != null)
			serializer.serializeValue(PROPERTY_DELIVERYCONFIGURATION, m_deliveryConfiguration);
		if (m_enforcePickupSalesType != null)
			serializer.serializeValue(PROPERTY_ENFORCEPICKUPSALESTYPE, m_enforcePickupSalesType);
		if (m_invoicingConfiguration != null)
			serializer.serializeValue(PROPERTY_INVOICINGCONFIGURATION, m_invoicingConfiguration);
		if (m_name != null)
			serializer.serializeValue(PROPERTY_NAME, m_name);
		if (m_pickupConfiguration != null)
			serializer.serializeValue(PROPERTY_PICKUPCONFIGURATION, m_pickupConfiguration);
		if (m_pickupTypes != null)
			serializer.serializeValue(PROPERTY_PICKUPTYPES, m_pickupTypes);
		if (m_priceIsBinding != null)
			serializer.serializeValue(PROPERTY_PRICEISBINDING, m_priceIsBinding);
		if (m_priceType != null)
			serializer.serializeValue(PROPERTY_PRICETYPE, m_priceType);
		if (m_salesChannelID != null)
			serializer.serializeValue(PROPERTY_SALESCHANNELID, m_salesChannelID);
		if (m_salesChannelTrackingAccount != null)
			serializer.serializeValue(PROPERTY_SALESCHANNELTRACKINGACCOUNT, m_salesChannelTrackingAccount);
		if (m_salesOfferConfiguration != null)
			serializer.serializeValue(PROPERTY_SALESOFFERCONFIGURATION, m_salesOfferConfiguration);
		if (m_salesOrderConfiguration != null)
			serializer.serializeValue(PROPERTY_SALESORDERCONFIGURATION, m_salesOrderConfiguration);
		if (m_salesReturnConfiguration != null)
			serializer.serializeValue(PROPERTY_SALESRETURNCONFIGURATION, m_salesReturnConfiguration);
		if (m_salesTypes != null)
			serializer.serializeValue(PROPERTY_SALESTYPES, m_salesTypes);
		serializer.serializeValue(PROPERTY_SERVICELOCATIONPICKUPS, m_serviceLocationPickups);
		if (m_type != null)
			serializer.serializeValue(PROPERTY_TYPE, m_type);
		serializer.serializeValue(PROPERTY_REFERENCES, m_references);
		serializer.serializeValue(PROPERTY_TAGS, m_tags);
		super.serializeToNFON(serializer);
	}

	@Override
	public void toNFON(SupportsNFON.NFONSerializerAPI serializer) throws IOException 
	{
		// The type tag is written before any property, and serializeToNFON follows.
		serializer.serializeValue("@type", "n4.metacompany.saleschannel.SalesChannel");
		serializeToNFON(serializer);
	}

	/**
	 * Each MappingEntry names a property and the commands that change it. VALUE entries hold a
	 * single definition whose only parameter is the property's own PATH. Every command type string
	 * here must equal the one in the matching factory above. account, active, priceIsBinding,
	 * priceType, salesChannelTrackingAccount, type and usedAsTagCount have no entry.
	 */
	@SuppressWarnings("deprecation")
	private static Mapping getClassCommandMappings()
	{
		// The two COLLECTION entries take three definition arrays. For references these are
		// UpdateReferenceCommand with the "reference" path, AddReferencesCommand with a PATH
		// parameter, and RemoveReferencesCommand with a REFPATH parameter. For tags the first
		// array is null and the other two are AddTagsCommand and RemoveTagsCommand, both on
		// "tags".
		return
		new Mapping(new MappingEntry[] {
			new MappingEntry(PROPERTY_AUTOMATICDOCUMENTCOPYCONFIGURATION, 
				new MappingCommandEntry[] 
				{
					new MappingCommandEntry(MappingCommandType.VALUE, 
						new MappingCommandDefinition[] 
						{
							new MappingCommandDefinition("n4.metacompany.saleschannel.commands.SetAutomaticDocumentCopyConfiguration", 
								new MappingCommandParameterEntry[] 
								{
									new MappingCommandParameterEntry(MappingCommandParameterType.PATH, PROPERTY_AUTOMATICDOCUMENTCOPYCONFIGURATION)
								}, MappingCommandHint.SALESCHANNEL_SETAUTOMATICDOCUMENTCOPYCONFIGURATION, PersistenceOperation.OTHER, true, false, "setAutomaticDocumentCopyConfiguration", false, null, null )
						}, null, null )
				}),
			new MappingEntry(PROPERTY_DELIVERYCONFIGURATION, 
				new MappingCommandEntry[] 
				{
					new MappingCommandEntry(MappingCommandType.VALUE, 
						new MappingCommandDefinition[] 
						{
							new MappingCommandDefinition("n4.metacompany.saleschannel.commands.SetDeliveryConfigurationCommand", 
								new MappingCommandParameterEntry[] 
								{
									new MappingCommandParameterEntry(MappingCommandParameterType.PATH, PROPERTY_DELIVERYCONFIGURATION)
								}, MappingCommandHint.SALESCHANNEL_SETDELIVERYCONFIGURATION, PersistenceOperation.OTHER, true, false, "setDeliveryConfiguration", false, null, null )
						}, null, null )
				}),
			new MappingEntry(PROPERTY_ENFORCEPICKUPSALESTYPE, 
				new MappingCommandEntry[] 
				{
					new MappingCommandEntry(MappingCommandType.VALUE, 
						new MappingCommandDefinition[] 
						{
							new MappingCommandDefinition("n4.metacompany.saleschannel.SetEnforcePickupSalesTypeCommand", 
								new MappingCommandParameterEntry[] 
								{
									new MappingCommandParameterEntry(MappingCommandParameterType.PATH, PROPERTY_ENFORCEPICKUPSALESTYPE)
								}, MappingCommandHint.SALESCHANNEL_SETENFORCEPICKUPSALESTYPE, PersistenceOperation.OTHER, true, false, "setEnforcePickupSalesType", false, null, null )
						}, null, null )
				}),
			new MappingEntry(PROPERTY_INVOICINGCONFIGURATION, 
				new MappingCommandEntry[] 
				{
					new MappingCommandEntry(MappingCommandType.VALUE, 
						new MappingCommandDefinition[] 
						{
							new MappingCommandDefinition("n4.metacompany.saleschannel.commands.SetInvoicingConfigurationCommand", 
								new MappingCommandParameterEntry[] 
								{
									new MappingCommandParameterEntry(MappingCommandParameterType.PATH, PROPERTY_INVOICINGCONFIGURATION)
								}, MappingCommandHint.SALESCHANNEL_SETINVOICINGCONFIGURATION, PersistenceOperation.OTHER, true, false, "setInvoicingConfiguration", false, null, null )
						}, null, null )
				}),
			new MappingEntry(PROPERTY_NAME, 
				new MappingCommandEntry[] 
				{
					new MappingCommandEntry(MappingCommandType.VALUE, 
						new MappingCommandDefinition[] 
						{
							new MappingCommandDefinition("n4.metacompany.saleschannel.commands.SetSalesChannelNameCommand", 
								new MappingCommandParameterEntry[] 
								{
									new MappingCommandParameterEntry(MappingCommandParameterType.PATH, PROPERTY_NAME)
								}, MappingCommandHint.SALESCHANNEL_SETNAME, PersistenceOperation.OTHER, true, false, "setName", false, null, null )
						}, null, null )
				}),
			new MappingEntry(PROPERTY_PICKUPCONFIGURATION, 
				new MappingCommandEntry[] 
				{
					new MappingCommandEntry(MappingCommandType.VALUE, 
						new MappingCommandDefinition[] 
						{
							new MappingCommandDefinition("n4.metacompany.saleschannel.commands.SetPickupConfigurationCommand", 
								new MappingCommandParameterEntry[] 
								{
									new MappingCommandParameterEntry(MappingCommandParameterType.PATH, PROPERTY_PICKUPCONFIGURATION)
								}, MappingCommandHint.SALESCHANNEL_SETPICKUPCONFIGURATION, PersistenceOperation.OTHER, true, false, "setPickupConfiguration", false, null, null )
						}, null, null )
				}),
			new MappingEntry(PROPERTY_PICKUPTYPES, 
				new MappingCommandEntry[] 
				{
					new MappingCommandEntry(MappingCommandType.VALUE, 
						new MappingCommandDefinition[] 
						{
							new MappingCommandDefinition("n4.metacompany.saleschannel.commands.SetChannelPickupTypesCommand", 
								new MappingCommandParameterEntry[] 
								{
									new MappingCommandParameterEntry(MappingCommandParameterType.PATH, PROPERTY_PICKUPTYPES)
								}, MappingCommandHint.SALESCHANNEL_SETPICKUPTYPES, PersistenceOperation.OTHER, true, false, "setPickupTypes", false, null, null )
						}, null, null )
				}),
			new MappingEntry(PROPERTY_REFERENCES, 
				new MappingCommandEntry[] 
				{
					new MappingCommandEntry(MappingCommandType.COLLECTION, 
						new MappingCommandDefinition[] 
						{
							new MappingCommandDefinition("n4.metacompany.common.commands.UpdateReferenceCommand", 
								new MappingCommandParameterEntry[] 
								{
									new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "reference")
								}, MappingCommandHint.SALESCHANNEL_UPDATEREFERENCE, PersistenceOperation.OTHER, true, false, "updateReference", false, null, null )
						},
						new MappingCommandDefinition[] 
						{
							new MappingCommandDefinition("n4.metacompany.common.commands.AddReferencesCommand", 
								new MappingCommandParameterEntry[] 
								{
									new MappingCommandParameterEntry(MappingCommandParameterType.PATH, PROPERTY_REFERENCES)
								}, MappingCommandHint.SALESCHANNEL_ADDREFERENCES, PersistenceOperation.OTHER, true, false, "addReferences", true, null, null )
						},
						new MappingCommandDefinition[] 
						{
							new MappingCommandDefinition("n4.metacompany.common.commands.RemoveReferencesCommand", 
								new MappingCommandParameterEntry[] 
								{
									new MappingCommandParameterEntry(MappingCommandParameterType.REFPATH, PROPERTY_REFERENCES)
								}, MappingCommandHint.SALESCHANNEL_REMOVEREFERENCES, PersistenceOperation.OTHER, true, false, "removeReferences", true, null, null )
						})
				}),
			new MappingEntry(PROPERTY_SALESCHANNELID, 
				new MappingCommandEntry[] 
				{
					new MappingCommandEntry(MappingCommandType.VALUE, 
						new MappingCommandDefinition[] 
						{
							new MappingCommandDefinition("n4.metacompany.saleschannel.commands.SetSalesChannelIDCommand", 
								new MappingCommandParameterEntry[] 
								{
									new MappingCommandParameterEntry(MappingCommandParameterType.PATH, PROPERTY_SALESCHANNELID)
								}, MappingCommandHint.SALESCHANNEL_SETSALESCHANNELID, PersistenceOperation.OTHER, true, false, "setSalesChannelID", false, null, null )
						}, null, null )
				}),
			new MappingEntry(PROPERTY_SALESOFFERCONFIGURATION, 
				new MappingCommandEntry[] 
				{
					new MappingCommandEntry(MappingCommandType.VALUE, 
						new MappingCommandDefinition[] 
						{
							new MappingCommandDefinition("n4.metacompany.saleschannel.commands.SetSalesOfferConfigurationCommand", 
								new MappingCommandParameterEntry[] 
								{
									new MappingCommandParameterEntry(MappingCommandParameterType.PATH, PROPERTY_SALESOFFERCONFIGURATION)
								}, MappingCommandHint.SALESCHANNEL_SETSALESOFFERCONFIGURATION, PersistenceOperation.OTHER, true, false, "setSalesOfferConfiguration", false, null, null )
						}, null, null )
				}),
			new MappingEntry(PROPERTY_SALESORDERCONFIGURATION, 
				new MappingCommandEntry[] 
				{
					new MappingCommandEntry(MappingCommandType.VALUE, 
						new MappingCommandDefinition[] 
						{
							new MappingCommandDefinition("n4.metacompany.saleschannel.commands.SetSalesOrderConfigurationCommand", 
								new MappingCommandParameterEntry[] 
								{
									new MappingCommandParameterEntry(MappingCommandParameterType.PATH, PROPERTY_SALESORDERCONFIGURATION)
								}, MappingCommandHint.SALESCHANNEL_SETSALESORDERCONFIGURATION, PersistenceOperation.OTHER, true, false, "setSalesOrderConfiguration", false, null, null )
						}, null, null )
				}),
			new MappingEntry(PROPERTY_SALESRETURNCONFIGURATION, 
				new MappingCommandEntry[] 
				{
					new MappingCommandEntry(MappingCommandType.VALUE, 
						new MappingCommandDefinition[] 
						{
							new MappingCommandDefinition("n4.metacompany.saleschannel.commands.SetSalesReturnConfigurationCommand", 
								new MappingCommandParameterEntry[] 
								{
									new MappingCommandParameterEntry(MappingCommandParameterType.PATH, PROPERTY_SALESRETURNCONFIGURATION)
								}, MappingCommandHint.SALESCHANNEL_SETSALESRETURNCONFIGURATION, PersistenceOperation.OTHER, true, false, "setSalesReturnConfiguration", false, null, null )
						}, null, null )
				}),
			new MappingEntry(PROPERTY_SALESTYPES, 
				new MappingCommandEntry[] 
				{
					new MappingCommandEntry(MappingCommandType.VALUE, 
						new MappingCommandDefinition[] 
						{
							new MappingCommandDefinition("n4.metacompany.saleschannel.commands.SetChannelSalesTypesCommand", 
								new MappingCommandParameterEntry[] 
								{
									new MappingCommandParameterEntry(MappingCommandParameterType.PATH, PROPERTY_SALESTYPES)
								}, MappingCommandHint.SALESCHANNEL_SETSALESTYPES, PersistenceOperation.OTHER, true, false, "setSalesTypes", false, null, null )
						}, null, null )
				}),
			new MappingEntry(PROPERTY_SERVICELOCATIONPICKUPS, 
				new MappingCommandEntry[] 
				{
					new MappingCommandEntry(MappingCommandType.VALUE, 
						new MappingCommandDefinition[] 
						{
							new MappingCommandDefinition("n4.metacompany.saleschannel.commands.SetServiceLocationPickupsCommand", 
								new MappingCommandParameterEntry[] 
								{
									new MappingCommandParameterEntry(MappingCommandParameterType.PATH, PROPERTY_SERVICELOCATIONPICKUPS)
								}, MappingCommandHint.SALESCHANNEL_SETSERVICELOCATIONPICKUPS, PersistenceOperation.OTHER, true, false, "setServiceLocationPickups", false, null, null )
						}, null, null )
				}),
			new MappingEntry(PROPERTY_TAGS, 
				new MappingCommandEntry[] 
				{
					new MappingCommandEntry(MappingCommandType.COLLECTION, null, 
						new MappingCommandDefinition[] 
						{
							new MappingCommandDefinition("n4.metacompany.common.commands.AddTagsCommand", 
								new MappingCommandParameterEntry[] 
								{
									new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "tags")
								}, MappingCommandHint.SALESCHANNEL_ADDTAGS, PersistenceOperation.OTHER, true, false, "addTags", true, null, null )
						},
						new MappingCommandDefinition[] 
						{
							new MappingCommandDefinition("n4.metacompany.common.commands.RemoveTagsCommand", 
								new MappingCommandParameterEntry[] 
								{
									new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "tags")
								}, MappingCommandHint.SALESCHANNEL_REMOVETAGS, PersistenceOperation.OTHER, true, false, "removeTags", true, null, null )
						})
				})
		});
	}


	/**
	 * Must match the type segment used in getTargetURI and getN4URI. The three are separate
	 * literals, so all of them must change together.
	 */
	@Override
	protected String getTypeShortName()
	{
		return "saleschannel_saleschannel";
	}

}
