package com.n4.framework.metacompany.resources;
import com.n4.framework.NFON_READ;
import com.n4.framework.graph.categories.AbstractCategory;
import com.n4.framework.lang.DataEnumSet;
import com.n4.framework.lang.DataSet;
import com.n4.framework.lang.DataSetWithDefaults;
import com.n4.framework.metacompany.resources.cuwo.CustomWorkflowConfigForResource;
import com.n4.framework.metacompany.resources.features.VariantDefiningFeatureDefinition;
import com.n4.framework.model.DisplayObject;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.commands.mapping.MappingCommandHint;
import com.n4.framework.model.common.Country;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.PhysicalDimensions;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.model.common.UnitOfMeasure;
import com.n4.framework.model.common.UnitOfTime;
import com.n4.framework.model.content.ContentDataList;
import com.n4.framework.model.content.ContentDataSet;
import com.n4.framework.model.content.ContentDataSetWithDefaults;
import com.n4.framework.util.JSONTransformator;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BiFunction;

// Resource that is counted or measured in quantities. Holds the property name constants,
// the allowed secondary command lists, the contextual display mappings, the platform
// default values, the backing fields and the constructors that set up the initial state.
public class QuantityBasedResource extends CompositeResource implements SupportsNFON
{
	// Names of the properties
	protected static final String PROPERTY_ACTUALUSE = "actualUse";
	protected static final String PROPERTY_ARTICLEID = "articleID";
	protected static final String PROPERTY_ASSEMBLYAREAS = "assemblyAreas";
	protected static final String PROPERTY_BRAND = "brand";
	protected static final String PROPERTY_CANBEPURCHASED = "canBePurchased";
	protected static final String PROPERTY_CANTRACKUNIQUEITEMS = "canTrackUniqueItems";
	protected static final String PROPERTY_COMPONENTS = "components";
	protected static final String PROPERTY_COUNTRYOFORIGIN = "countryOfOrigin";
	protected static final String PROPERTY_CUSTOMWORKFLOWCONFIG = "customWorkflowConfig";
	protected static final String PROPERTY_DISPLAYUNIT = "displayUnit";
	protected static final String PROPERTY_GOODSLOGENTRIESKPI = "goodsLogEntriesKPI";
	protected static final String PROPERTY_HASINCOMINGCONVERSIONRULES = "hasIncomingConversionRules";
	protected static final String PROPERTY_HASOUTGOINGCONVERSIONRULES = "hasOutgoingConversionRules";
	protected static final String PROPERTY_INTENDEDUSE = "intendedUse";
	protected static final String PROPERTY_INVENTORYKPI = "inventoryKPI";
	protected static final String PROPERTY_MANUFACTURER = "manufacturer";
	protected static final String PROPERTY_MANUFACTURERPRODUCTID = "manufacturerProductID";
	protected static final String PROPERTY_MODELTREE = "modelTree";
	protected static final String PROPERTY_PRODUCTIDENTIFIERS = "productIdentifiers";
	protected static final String PROPERTY_PURCHASEPRICE = "purchasePrice";
	protected static final String PROPERTY_PURCHASEUNIT = "purchaseUnit";
	protected static final String PROPERTY_RECOMMENDEDRETAILPRICEISGROSS = "recommendedRetailPriceIsGross";
	protected static final String PROPERTY_RECOMMENDEDRETAILPRICEPERUNIT = "recommendedRetailPricePerUnit";
	protected static final String PROPERTY_REFERENCEPRICECONVERSIONUNIT = "referencePriceConversionUnit";
	protected static final String PROPERTY_REFERENCEPRICEUNIT = "referencePriceUnit";
	protected static final String PROPERTY_REQUIRELOTFORSALESFULFILLMENT = "requireLotForSalesFulfillment";
	protected static final String PROPERTY_RESOURCEDIMENSIONS = "resourceDimensions";
	protected static final String PROPERTY_RESTOCKINGLIMIT = "restockingLimit";
	protected static final String PROPERTY_RESTOCKINGTIME = "restockingTime";
	protected static final String PROPERTY_SALESTYPES = "salesTypes";
	protected static final String PROPERTY_SHIPPINGDIMENSIONS = "shippingDimensions";
	
	/**
	 * Name of the sourceMaterialFor property
	 */
	protected static final String PROPERTY_SOURCEMATERIALFOR = "sourceMaterialFor";
	protected static final String PROPERTY_STORAGELOCATIONS = "storageLocations";
	protected static final String PROPERTY_SUPPLIERS = "suppliers";
	protected static final String PROPERTY_TRACKINGUNIT = "trackingUnit";
	protected static final String PROPERTY_TRACKINVENTORY = "trackInventory";
	protected static final String PROPERTY_TYPE = "type";
	protected static final String PROPERTY_UNIQUEITEMSMANUFACTURERIDCONSTRAINTSLIST = "uniqueItemsManufacturerIDConstraintsList";
	protected static final String PROPERTY_USELOTS = "useLots";
	
	/**
	 * Changing this value makes instances serialized under the current value fail to deserialize.
	 */
	private static final long serialVersionUID = 20200710141028606L;
	
	/**
	 * <b>Allowed secondary commands, each given as command name and method.</b>
	 */
	protected static final String[] s_allowedSecondaryCommands_createQuantityBasedResource = {
		"n4.graph.categories.commands.CreateNewGlobalCategoryCommand#createGlobalCategory", 
		"n4.metacompany.categories.commands.CreateNewCategoryCommand#createCategory", 
		"n4.metacompany.resources.commands.CreateFeatureCommand#create",
		"n4.metacompany.resources.commands.CreateFeatureValueTemplateCommand#create",
        "n4.metacompany.resources.commands.AddFeatureValuesCommand#addFeatureValues",
        "n4.metacompany.resources.commands.SetFeatureValuesCommand#setFeatureValues",
		"n4.metacompany.resources.commands.CreateQuantityBasedResourceCommand#createQuantityBasedResource",
		"n4.metacompany.resources.commands.CreateTimeBasedResourceCommand#createTimeBasedResource",
		"n4.metacompany.resources.commands.CreateServiceCommand#createService",
		"n4.metacompany.resources.commands.CreateResourceTypeCommand#createResourceType",
		"n4.metacompany.resources.commands.CreateQuantityBasedResourceVariantsCommand#createQuantityBasedResourceVariants",
		"n4.metacompany.resources.commands.ChangeStockCommand#changeStock",
		"n4.coreservices.userenrichments.commands.ArchiveCommand#archive",
		"n4.coreservices.userenrichments.commands.SetHighlightColorCommand#setHighlightColor",
		"n4.coreservices.userenrichments.commands.LikeCommand#like",
		"n4.coreservices.userenrichments.commands.MuteCommand#mute",
		"n4.coreservices.userenrichments.commands.StarCommand#star",
		"n4.metacompany.alerts.commands.AddAlertCommand#addAlert",
		"n4.metacompany.common.commands.SetCustomStatusLevelCommand#setCustomStatusLevel",
		"n4.metacompany.common.commands.StoreDataBagCommand#storeDataBag",
		"n4.metacompany.common.commands.RecordMaterialCommand#recordMaterial",
		"n4.metacompany.common.commands.AddIdentityImagesCommand#addIdentityImages",
		"n4.metacompany.common.commands.AddPollCommand#addPoll",
		"n4.metacompany.common.commands.AddQuestionCommand#addQuestion",
		"n4.metacompany.common.commands.AddReferencesCommand#addReferences",
		"n4.metacompany.common.commands.AddStatusUpdateCommand#addStatusUpdate",
		"n4.metacompany.common.commands.AddTagsCommand#addTags",
		"n4.metacompany.common.commands.RecordTimeCommand#recordTime",
		"n4.metacompany.common.commands.AddTopicChatCommand#addTopicChat",
		"n4.metacompany.common.commands.AddQuoteCommand#addQuote",
		"n4.metacompany.conversations.commands.AddCommentCommand#addComment",
		"n4.metacompany.jobs.commands.AddTodoCommand#addTodo"
	};
		
	/**
	 * <b>Allowed secondary commands, each given as command name and method.</b>
	 */
	protected static final String[] s_allowedSecondaryCommands_setBrand = {
            "n4.graph.categories.commands.CreateNewGlobalCategoryCommand#createGlobalCategory",
		"n4.metacompany.categories.commands.CreateNewCategoryCommand#createCategory",
	};		

	/**
	 * <b>Allowed secondary commands, each given as command name and method.</b>
	 */
	protected static final String[] s_allowedSecondaryCommands_createQuantityBasedResourceVariants = {
		"n4.graph.categories.commands.CreateNewGlobalCategoryCommand#createGlobalCategory", 
		"n4.metacompany.categories.commands.CreateNewCategoryCommand#createCategory", 
		"n4.metacompany.resources.commands.CreateFeatureCommand#create",
		"n4.metacompany.resources.commands.CreateFeatureValueTemplateCommand#create",
        "n4.metacompany.resources.commands.AddFeatureValuesCommand#addFeatureValues",
        "n4.metacompany.resources.commands.SetFeatureValuesCommand#setFeatureValues",
		"n4.metacompany.resources.commands.CreateQuantityBasedResourceCommand#createQuantityBasedResource",
		"n4.metacompany.resources.commands.CreateTimeBasedResourceCommand#createTimeBasedResource",
		"n4.metacompany.resources.commands.CreateServiceCommand#createService",
		"n4.metacompany.resources.commands.CreateResourceTypeCommand#createResourceType",
		"n4.metacompany.common.commands.AddIdentityImagesCommand#addIdentityImages",
		"n4.metacompany.common.commands.RecordMaterialCommand#recordMaterial",
		"n4.metacompany.resources.commands.ChangeStockCommand#changeStock"
	};

	/**
	 * <b>Allowed secondary commands, each given as command name and method.</b>
	 */
	protected static final String[] s_allowedSecondaryCommands_convertToVariant = {
		"n4.metacompany.resources.commands.CreateQuantityBasedResourceCommand#createQuantityBasedResource", 
		"n4.metacompany.resources.commands.AddFeaturesCommand#addFeatures",
		"n4.metacompany.resources.commands.SetQuantityBasedResourceNameCommand#setName"
	};		

	/**
	 * The only secondary command allowed while ending a count is reconciling it. Entries use the
	 * same "command#method" form as the other lists.
	 */
	protected static final String[] s_allowedSecondaryCommands_endCount = {"n4.metacompany.resources.commands.ReconcileCountCommand#reconcileCount"};
	
	/**
	 * <b>Allowed secondary commands, each given as command name and method.</b>
	 */
	protected static final String[] s_allowedSecondaryCommands_changeStock = {
		"n4.metacompany.resources.commands.AddStorageLocationCommand#addStorageLocation"
	};
	
	// Pairs of property paths and the functions that build their contextual display info
	private static final Object[] s_contextualIDOMapping = {
		new String[] { "features[*]", "optionalFeatures[*]" },
		new BiFunction<QuantityBasedResource, ResourceFeature, DisplayObject>()
		{
			@Override
			public DisplayObject apply(final QuantityBasedResource resource, final ResourceFeature feature)
			{
				// The numeric suffix of the transform name pairs it with the path group above. The
				// resource is passed in as "context" so the display info can depend on the owning
				// resource, not just the feature.
				return (DisplayObject) JSONTransformator.transformWithName("com.n4.framework.metacompany.resources.QuantityBasedResource##ContextualDisplayInfo_1",
						feature, true, Collections.singletonMap("context", resource));
			}
		},
		new String[] { "variantDefiningFeatureDefinitions[*]" },
		new BiFunction<QuantityBasedResource, VariantDefiningFeatureDefinition, DisplayObject>()
		{
			@Override
			public DisplayObject apply(final QuantityBasedResource resource, final VariantDefiningFeatureDefinition definition)
			{
				return (DisplayObject) JSONTransformator.transformWithName("com.n4.framework.metacompany.resources.QuantityBasedResource##ContextualDisplayInfo_2",
						definition, true, Collections.singletonMap("context", resource));
			}
		},
		new String[] { "availableOptions[*]", "availableOptionGroups[*].options[*]", "availableOptionalResources[*]" },
		new BiFunction<QuantityBasedResource, ResourceOption, DisplayObject>()
		{
			@Override
			public DisplayObject apply(final QuantityBasedResource resource, final ResourceOption option)
			{
				return (DisplayObject) JSONTransformator.transformWithName("com.n4.framework.metacompany.resources.QuantityBasedResource##ContextualDisplayInfo_3",
						option, true, Collections.singletonMap("context", resource));
			}
		},
		new String[] { "availableOptionGroups[*]" },
		new BiFunction<QuantityBasedResource, ResourceOptionGroup, DisplayObject>()
		{
			@Override
			public DisplayObject apply(final QuantityBasedResource resource, final ResourceOptionGroup group)
			{
				return (DisplayObject) JSONTransformator.transformWithName("com.n4.framework.metacompany.resources.QuantityBasedResource##ContextualDisplayInfo_4",
						group, true, Collections.singletonMap("context", resource));
			}
		}
	};
	
	private static final MappingCommandHint[] classDirectPathForMappings = {
		MappingCommandHint.QUANTITYBASEDRESOURCE_SETARTICLEID,
		MappingCommandHint.QUANTITYBASEDRESOURCE_SETPRODUCTIDENTIFIERS,
		MappingCommandHint.QUANTITYBASEDRESOURCE_SETNAME,
		MappingCommandHint.QUANTITYBASEDRESOURCE_SETMANUFACTURER,
		MappingCommandHint.QUANTITYBASEDRESOURCE_SETMANUFACTURERPRODUCTID,
		MappingCommandHint.QUANTITYBASEDRESOURCE_SETCOUNTRYOFORIGIN,
		MappingCommandHint.QUANTITYBASEDRESOURCE_SETRECOMMENDEDRETAILPRICEPERUNIT,
		MappingCommandHint.QUANTITYBASEDRESOURCE_SETBRAND,
		MappingCommandHint.QUANTITYBASEDRESOURCE_SETDIMENSIONS,
		MappingCommandHint.QUANTITYBASEDRESOURCE_SETRESTOCKINGLIMIT,
		MappingCommandHint.QUANTITYBASEDRESOURCE_SETRESTOCKINGTIME,
		MappingCommandHint.QUANTITYBASEDRESOURCE_SETSALESTYPES,
		MappingCommandHint.QUANTITYBASEDRESOURCE_SETTRACKINVENTORY,
		MappingCommandHint.QUANTITYBASEDRESOURCE_ADDSTORAGELOCATION,
		MappingCommandHint.QUANTITYBASEDRESOURCE_REMOVESTORAGELOCATIONS,
		MappingCommandHint.QUANTITYBASEDRESOURCE_UPDATEASSEMBLYAREASET,
		MappingCommandHint.QUANTITYBASEDRESOURCE_ALLOWUNIQUEITEMSTRACKING,
		MappingCommandHint.QUANTITYBASEDRESOURCE_SETUNIQUEITEMSMANUFACTURERIDCONSTRAINTSLIST,
		MappingCommandHint.QUANTITYBASEDRESOURCE_SETMODELTREE,
		MappingCommandHint.QUANTITYBASEDRESOURCE_UPDATESUPPLIERS,
		MappingCommandHint.QUANTITYBASEDRESOURCE_SETDISPLAYUNIT,
		MappingCommandHint.QUANTITYBASEDRESOURCE_SETREFERENCEPRICEUNITS,
		MappingCommandHint.QUANTITYBASEDRESOURCE_SETCANBEPURCHASED,
		MappingCommandHint.QUANTITYBASEDRESOURCE_SETPURCHASEUNIT,
		MappingCommandHint.QUANTITYBASEDRESOURCE_SETPURCHASEPRICE
	};
	
	// Platform default values by property name; suppliers create a fresh instance per use
	private static final Map<String, Object> s_platformDefaultValues = new HashMap<>();

	/**
	 * Every constructor creates the content collections with this resource as owner, so they are
	 * never null after construction.
	 */
	@NFON_READ
	private final ContentDataSet<ResourceAssemblyArea> m_assemblyAreas;
	
	/**
	 * <p>Collection of all components.</p>
	 */
	@NFON_READ
	private final ContentDataSet<Component> m_components;


	/**
	 * <p>Product identifiers.</p>
	 */
	@NFON_READ
	private final ContentDataList<ProductIdentifier> m_productIdentifiers;


	/**
	 * Unlike the content collections beside it, this set is created without an owner in every
	 * constructor.
	 */
	@NFON_READ
	private final DataSet<PDORef<? extends Resource>> m_sourceMaterialFor;
	
	@NFON_READ
	private final ContentDataSetWithDefaults<ResourceStorageLocation> m_storageLocations;
	
	@NFON_READ
	private final ContentDataSet<Supplier> m_suppliers;	
	
	/**
	 * <p> Unique items manufacturer ID constraints</p>
	 *
	 * @see UniqueItemsManufacturerIDConstraints 
	 */
	@NFON_READ
	private final ContentDataList<UniqueItemsManufacturerIDConstraints> m_uniqueItemsManufacturerIDConstraintsList;	
	
	/**
	 * There is no platform default for this. It stays null unless a constructor receives a
	 * non-null intended use.
	 */
	@NFON_READ
	private IntendedUse m_intendedUse;
	
	/**
	 * No constructor initializes this set, so it is null until something assigns it.
	 */
	@NFON_READ
	private DataEnumSet<IntendedUse> m_actualUse;

	@NFON_READ
	private String m_articleID;

	@NFON_READ
	private PDORef<? extends AbstractCategory> m_brand;
	
	/**
	 * There is no platform default for this, so it is null after construction rather than false.
	 */
	@NFON_READ
	private Boolean m_canBePurchased;

	@NFON_READ
	private Boolean m_canTrackUniqueItems;

	@NFON_READ
	private Country m_countryOfOrigin;

	@NFON_READ
	private CustomWorkflowConfigForResource m_customWorkflowConfig;

	/**
	 * <p>
	 * Unit that is used to display the stock of an item.
	 * </p>
	 * @see UnitOfMeasure
	 */
	@NFON_READ
	private UnitOfMeasure m_displayUnit;

	@NFON_READ
	private GoodsLogEntriesKPI m_goodsLogEntriesKPI;

	@NFON_READ
	private Boolean m_hasIncomingConversionRules;

	@NFON_READ
	private Boolean m_hasOutgoingConversionRules;	
	
	/**
	 * There is no key for this in the platform defaults. Each constructor gives it a fresh
	 * instance directly.
	 */
	@NFON_READ
	private InventoryKPI m_inventoryKPI;	

	@NFON_READ
	private String m_manufacturer;

	@NFON_READ
	private String m_manufacturerProductID;

	@NFON_READ
	private ModelTree m_modelTree;
	
	@NFON_READ
	private Money m_purchasePrice;

	/**
	 * <p> Purchase unit is the unit in which the stock of this item can be purchased.</p>
	 */
	@NFON_READ
	private Quantity<?> m_purchaseUnit;

	/**
	 * <p>
	 * Specifies whether the manufacturer's recommended retail price is gross or not.
	 * </p>
	 * @see #m_recommendedRetailPricePerUnit
	 */
	@NFON_READ
	private Boolean m_recommendedRetailPriceIsGross;
	
	/**
	 * <p>
	 * Manufacturer's recommended retail price for the resource.
	 * </p>
	 */
	@NFON_READ
	private Money m_recommendedRetailPricePerUnit;	

	@NFON_READ
	private Quantity<?> m_referencePriceConversionUnit;

	@NFON_READ
	private Quantity<?> m_referencePriceUnit;

	@NFON_READ
	private Boolean m_requireLotForSalesFulfillment;

	@NFON_READ
	private PhysicalDimensions m_resourceDimensions;

	/**
	 * This is boxed and no constructor sets it, so it starts out null.
	 */
	@NFON_READ
	private Long m_restockingLimit;

	@NFON_READ
	private Quantity<UnitOfTime> m_restockingTime;	

	@NFON_READ
	private DataEnumSet<SalesType> m_salesTypes;

	@NFON_READ
	private PhysicalDimensions m_shippingDimensions;
	
	/**
	 * There is no platform default for this, so it starts out null, unlike the Boolean fields that
	 * get FALSE.
	 */
	@NFON_READ
	private Boolean m_trackInventory;
	
	@NFON_READ
	private Quantity<?> m_trackingUnit;
	
	/**
	 * @see QuantityBasedResourceType
	 */
	@NFON_READ
	private QuantityBasedResourceType m_type;

	@NFON_READ
	private Boolean m_useLots;
	
	/**
	 * Filled once at class load. Booleans and enum constants are shared across all resources
	 * because they are immutable. Mutable defaults are stored as suppliers instead.
	 */
	static
	{
		// Keys are string literals that must equal the matching PROPERTY_ constant. Renaming a
		// property means changing both places, or the lookup finds no default.
		s_platformDefaultValues.put("canTrackUniqueItems", Boolean.FALSE);
		// Stored as a supplier so that each resource gets its own KPI object. A single shared
		// instance would let one resource's changes show up in all others.
		s_platformDefaultValues.put("goodsLogEntriesKPI", new java.util.function.Supplier<GoodsLogEntriesKPI>()
		{
			@Override
			public GoodsLogEntriesKPI get()
			{
				return new GoodsLogEntriesKPI();
			}
		});
		s_platformDefaultValues.put("hasIncomingConversionRules", Boolean.FALSE);
		s_platformDefaultValues.put("hasOutgoingConversionRules", Boolean.FALSE);
		s_platformDefaultValues.put("requireLotForSalesFulfillment", Boolean.FALSE);
		s_platformDefaultValues.put("type", QuantityBasedResourceType.PRODUCT);
		s_platformDefaultValues.put("useLots", Boolean.FALSE);
		// This key and the ones after it have no field in this class. They are still kept here and
		// looked up by property name.
		s_platformDefaultValues.put("extraChargeType", ExtraChargeType.NONE);
		// Stored as a supplier for the same reason as the KPI above: each resource needs its own
		// mutable status object.
		s_platformDefaultValues.put("availabilityStatus", new java.util.function.Supplier<AvailabilityStatus>()
		{
			@Override
			public AvailabilityStatus get()
			{
				return new AvailabilityStatus(AvailabilityStatusType.AVAILABLE);
			}
		});
		s_platformDefaultValues.put("canBeOrdered", Boolean.TRUE);
		s_platformDefaultValues.put("classType", ResourceClassType.RESOURCE);
		s_platformDefaultValues.put("excludeFromDiscounts", Boolean.FALSE);
		// Written as 0L so it boxes to Long. A plain 0 would box to Integer, and a cast to Long
		// would then throw ClassCastException.
		s_platformDefaultValues.put("variantsCount", 0L);
		s_platformDefaultValues.put("customStatusLevel", StatusLevel.NONE);
	}
	
	/**
	 * Establishes defaults of properties from the platform defaults.
	 */
	private final void _setupPropertyDefaults()
	{
		// Runs after the superclass constructor and before the collections are created. It touches
		// only the scalar fields, so that order is safe.
		m_canTrackUniqueItems = (Boolean) _getPlatformDefaultAndUpdateState("canTrackUniqueItems");
		// This cast succeeds only because the helper hands back the supplier's product. If the
		// helper returned the supplier itself, the cast would throw.
		m_goodsLogEntriesKPI = (GoodsLogEntriesKPI) _getPlatformDefaultAndUpdateState("goodsLogEntriesKPI");
		m_hasIncomingConversionRules = (Boolean) _getPlatformDefaultAndUpdateState("hasIncomingConversionRules");
		m_hasOutgoingConversionRules = (Boolean) _getPlatformDefaultAndUpdateState("hasOutgoingConversionRules");
		// Created directly because there is no "inventoryKPI" entry in the platform defaults.
		m_inventoryKPI = new InventoryKPI();
		m_requireLotForSalesFulfillment = (Boolean) _getPlatformDefaultAndUpdateState("requireLotForSalesFulfillment");
		m_type = (QuantityBasedResourceType) _getPlatformDefaultAndUpdateState("type");
		m_useLots = (Boolean) _getPlatformDefaultAndUpdateState("useLots");
	}
	
	/**
	 * Creates a resource with the platform defaults and empty collections.
	 */
	public QuantityBasedResource()
	{
		super();
		_setupPropertyDefaults();
		// The collection fields are final, so each constructor must assign every one of them. A
		// new collection field has to be added to all three constructors or compilation fails.
		m_assemblyAreas = new ContentDataSet<ResourceAssemblyArea>(this);
		m_components = new ContentDataSet<Component>(this);
		m_productIdentifiers= new ContentDataList<ProductIdentifier>(this);
		// No owner argument, matching the field's plain DataSet type.
		m_sourceMaterialFor = new DataSet<PDORef<? extends Resource>>();		
		m_storageLocations = new ContentDataSetWithDefaults<ResourceStorageLocation>(this);
		m_suppliers = new ContentDataSet<Supplier>(this);		
		m_uniqueItemsManufacturerIDConstraintsList= new ContentDataList<UniqueItemsManufacturerIDConstraints>(this);
	}
	
	/**
	 * @param intendedUse intended use
	 * @param storageLocationsToClone storage locations to add
	 * @param entityKind entityKind
	 * @param helpURL helpURL
	 */
	public QuantityBasedResource(final IntendedUse intendedUse, 
			final DataSetWithDefaults<ResourceStorageLocation> storageLocationsToClone, 
			final ResourceClassType entityKind, 
			final String helpURL)
	{
		// The entity kind and help URL go to the superclass. The defaults and collections here are
		// set up the same way as in the no-argument constructor.
		super(entityKind, helpURL);
		_setupPropertyDefaults();
		m_assemblyAreas = new ContentDataSet<ResourceAssemblyArea>(this);
		m_components = new ContentDataSet<Component>(this);
		m_productIdentifiers= new ContentDataList<ProductIdentifier>(this);
		m_sourceMaterialFor = new DataSet<PDORef<? extends Resource>>();
		m_storageLocations = new ContentDataSetWithDefaults<ResourceStorageLocation>(this);
		m_suppliers = new ContentDataSet<Supplier>(this);					
		m_uniqueItemsManufacturerIDConstraintsList= new ContentDataList<UniqueItemsManufacturerIDConstraints>(this);		
		
		// A null intended use skips the check and leaves the field null. The old value passed to
		// checkProperty is still null at this point.
		if ( intendedUse != null )
			m_intendedUse = checkProperty(PROPERTY_INTENDEDUSE, m_intendedUse, intendedUse);
		
		// Runs after the set exists and the defaults are in place. Each location is added to this
		// resource's own set, so later changes to the caller's set do not reach it. Null means the
		// resource starts with no storage locations.
		if ( storageLocationsToClone != null )
			m_storageLocations.addAll(storageLocationsToClone);
	}
	
	/**
	 * @param intendedUse intended use
	 * @param helpURL helpURL
	 */
	public QuantityBasedResource(final IntendedUse intendedUse, final String helpURL)
	{
		// Only the help URL goes to the superclass. No storage locations are taken here, so the
		// set always starts empty.
		super(helpURL);
		_setupPropertyDefaults();
		m_assemblyAreas = new ContentDataSet<ResourceAssemblyArea>(this);
		m_components = new ContentDataSet<Component>(this);
		m_productIdentifiers= new ContentDataList<ProductIdentifier>(this);
		m_sourceMaterialFor = new DataSet<PDORef<? extends Resource>>();
		m_storageLocations = new ContentDataSetWithDefaults<ResourceStorageLocation>(this);
		m_suppliers = new ContentDataSet<Supplier>(this);
		m_uniqueItemsManufacturerIDConstraintsList= new ContentDataList<UniqueItemsManufacturerIDConstraints>(this);
		
		if ( intendedUse != null )
			m_intendedUse = checkProperty(PROPERTY_INTENDEDUSE, m_intendedUse, intendedUse);
	}
}
