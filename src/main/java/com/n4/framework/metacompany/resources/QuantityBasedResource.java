/*
 * Models a stock item that is counted or measured in quantities. It holds identity, pricing,
 * units, inventory and lot settings, and owned collections such as storage locations, components
 * and suppliers. Each constructor assigns every final collection, and all but the copy constructor
 * fill the defaulted flags they are not given, through _setupPropertyDefaults or the platform
 * default table. Setters run checkImmutable and record changes through checkAndSetChangedValue,
 * while the get...Command builders package a server-side change as a parameter map, a command
 * class name, an operation and optional apply parameters. Static builders target a type URI taken
 * from the current organization context, and serializeToNFON writes this class's fields before the
 * superclass's.
 */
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
import com.n4.framework.lang.DataList;
import com.n4.framework.model.N4Object;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.command.BatchableQueueableCommand;
import com.n4.framework.model.command.PrimarySecondaryQueueCommand;
import com.n4.framework.model.command.SecondaryBatchQueueCommand;
import com.n4.framework.model.internal.ApplyCommandParameter;
import com.n4.framework.model.persistence.PersistenceOperation;
import com.n4.framework.metacompany.resources.log.GoodsLogEntry;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.command.PrimaryBatchQueueCommand;
import com.n4.framework.model.command.PrimarySecondaryBatchQueueCommand;
import com.n4.framework.model.common.LinkedExtendedReferences;
import com.n4.framework.model.common.commands.PositionedItems;
import com.n4.framework.model.common.commands.SetOperation;
import com.n4.framework.N4Environment;
import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataMap;
import com.n4.framework.metacompany.saleschannel.SalesChannel;
import com.n4.framework.model.command.Command;
import com.n4.framework.model.command.CommandError;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.command.CommandResult;
import com.n4.framework.model.common.ContactRef;
import com.n4.framework.model.internal.StaticCommandReceiver;
import com.n4.framework.model.common.SpaceType;
import com.n4.framework.model.common.uri.N4URI;
import java.io.IOException;
import com.n4.framework.model.commands.mapping.Mapping;
import com.n4.framework.model.commands.mapping.MappingCommandDefinition;
import com.n4.framework.model.commands.mapping.MappingCommandEntry;
import com.n4.framework.model.commands.mapping.MappingCommandParameterEntry;
import com.n4.framework.model.commands.mapping.MappingCommandParameterType;
import com.n4.framework.model.commands.mapping.MappingCommandType;
import com.n4.framework.model.commands.mapping.MappingEntry;


// Resource that is counted or measured in quantities. Holds the property name constants,
// the allowed secondary command lists, the contextual display mappings, the platform
// default values, the backing fields and the constructors that set up the initial state.
public class QuantityBasedResource extends CompositeResource implements SupportsNFON
{
	// Names of the properties
	protected static final String PROPERTY_ACTUALUSE = "actualUse";
	/**
	 * Each value equals the literal key that the setters, the argument-map constructor,
	 * serializeToNFON, observingChanged and the copy constructor spell out by hand. Renaming a
	 * property therefore means changing the constant and every one of those literals together.
	 */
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
	/**
	 * Both conversion-rule flags default to FALSE through the platform table. No command builder
	 * in this class targets them, so they change only through their setters, the constructors or a
	 * copy.
	 */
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
	/**
	 * Sales types are held as a DataEnumSet. They are replaced as a whole by setSalesTypes or by
	 * the command from getSetSalesTypesCommand.
	 */
	protected static final String PROPERTY_SALESTYPES = "salesTypes";
	protected static final String PROPERTY_SHIPPINGDIMENSIONS = "shippingDimensions";
	
	/**
	 * Name of the sourceMaterialFor property
	 */
	protected static final String PROPERTY_SOURCEMATERIALFOR = "sourceMaterialFor";
	/**
	 * This key names the final ContentDataSetWithDefaults field, which is never null after
	 * construction and is always written by serializeToNFON.
	 */
	protected static final String PROPERTY_STORAGELOCATIONS = "storageLocations";
	protected static final String PROPERTY_SUPPLIERS = "suppliers";
	protected static final String PROPERTY_TRACKINGUNIT = "trackingUnit";
	protected static final String PROPERTY_TRACKINVENTORY = "trackInventory";
	/**
	 * The same key "type" appears in s_platformDefaultValues, where its default is
	 * QuantityBasedResourceType.PRODUCT.
	 */
	protected static final String PROPERTY_TYPE = "type";
	protected static final String PROPERTY_UNIQUEITEMSMANUFACTURERIDCONSTRAINTSLIST = "uniqueItemsManufacturerIDConstraintsList";
	protected static final String PROPERTY_USELOTS = "useLots";
	
	/**
	 * Java serialization compares this value with the one recorded in a stream. Changing it makes
	 * streams written with the old value unreadable.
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
	 * An end-count command may spawn only a reconcile-count command as a secondary.
	 * getEndCountCommand passes this array, and getReconcileCountCommand builds that secondary as
	 * a SecondaryBatchQueueCommand. Entries use the form command class, then #, then method name,
	 * like the other allowed-secondary arrays.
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
			// The array alternates a String[] of property path patterns with the BiFunction that
			// builds a DisplayObject for an element found under those paths, given the owning
			// resource. Code reading it must step through in pairs, so a new path group needs its
			// function placed directly after it.
			@Override
			public DisplayObject apply(final QuantityBasedResource resource, final ResourceFeature feature)
			{
				// The template name ends in ContextualDisplayInfo_1, and the resource travels in a
				// single-entry map under the key "context". The template therefore receives both
				// the feature and the resource it belongs to. Plain and optional features share
				// this one function.
				return (DisplayObject) JSONTransformator.transformWithName("com.n4.framework.metacompany.resources.QuantityBasedResource##ContextualDisplayInfo_1",
						feature, true, Collections.singletonMap("context", resource));
			}
		},
		new String[] { "variantDefiningFeatureDefinitions[*]" },
		new BiFunction<QuantityBasedResource, VariantDefiningFeatureDefinition, DisplayObject>()
		{
			// Variant-defining feature definitions use template suffix 2, built the same way as
			// the feature pair above with the resource passed as context.
			@Override
			public DisplayObject apply(final QuantityBasedResource resource, final VariantDefiningFeatureDefinition definition)
			{
				// The result is cast to DisplayObject, so the named template must produce an
				// object of that type or the cast throws ClassCastException.
				return (DisplayObject) JSONTransformator.transformWithName("com.n4.framework.metacompany.resources.QuantityBasedResource##ContextualDisplayInfo_2",
						definition, true, Collections.singletonMap("context", resource));
			}
		},
		new String[] { "availableOptions[*]", "availableOptionGroups[*].options[*]", "availableOptionalResources[*]" },
		new BiFunction<QuantityBasedResource, ResourceOption, DisplayObject>()
		{
			// Three patterns share this function: top-level options, options nested inside option
			// groups, and optional resources. The generic type declares all of them as
			// ResourceOption.
			@Override
			public DisplayObject apply(final QuantityBasedResource resource, final ResourceOption option)
			{
				// Template suffix 3 renders each option with the owning resource as context. The
				// pattern availableOptionGroups[*].options[*] reaches one level below the groups
				// that the next pair handles.
				return (DisplayObject) JSONTransformator.transformWithName("com.n4.framework.metacompany.resources.QuantityBasedResource##ContextualDisplayInfo_3",
						option, true, Collections.singletonMap("context", resource));
			}
		},
		new String[] { "availableOptionGroups[*]" },
		new BiFunction<QuantityBasedResource, ResourceOptionGroup, DisplayObject>()
		{
			// Option groups themselves use template suffix 4. A group and the options inside it
			// are therefore rendered by different functions even though their paths share the
			// availableOptionGroups prefix.
			@Override
			public DisplayObject apply(final QuantityBasedResource resource, final ResourceOptionGroup group)
			{
				return (DisplayObject) JSONTransformator.transformWithName("com.n4.framework.metacompany.resources.QuantityBasedResource##ContextualDisplayInfo_4",
						group, true, Collections.singletonMap("context", resource));
			}
		}
	};
	
	/**
	 * Every hint listed here matches a command builder defined in this class and also appears in
	 * an entry of getClassCommandMappings. The mapping also uses hints left out of this list, such
	 * as SETCATEGORY and ADDTAGS.
	 */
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
	 * The set is final and created with this resource as owner in every constructor except the
	 * copy and argument-map paths, which may take a supplied set. It is changed through the add,
	 * remove, move and update-set assembly area commands.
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
	 * Unlike the content collections, this set is created without an owner argument. It holds
	 * plain PDORef values, is observed and serialized, and has no command builder in this class.
	 */
	@NFON_READ
	private final DataSet<PDORef<? extends Resource>> m_sourceMaterialFor;
	
	/**
	 * The set is created empty and owned by this resource. The four-argument constructor fills it
	 * from storageLocationsToClone, and the add and remove storage location commands change it on
	 * the server.
	 */
	@NFON_READ
	private final ContentDataSetWithDefaults<ResourceStorageLocation> m_storageLocations;
	
	/**
	 * Suppliers change on the server through getUpdateSuppliersCommand, which takes a list of
	 * SetOperation values rather than the complete set.
	 */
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
	 * The field has no platform default. It stays null unless a constructor receives a non-null
	 * value, the argument map contains one, or setIntendedUse is called. The import command
	 * defaults to SELL on its own.
	 */
	@NFON_READ
	private IntendedUse m_intendedUse;
	
	/**
	 * This is a set of IntendedUse values, distinct from the single m_intendedUse. No constructor
	 * creates it, so it is null until it is set.
	 */
	@NFON_READ
	private DataEnumSet<IntendedUse> m_actualUse;

	/**
	 * The field is nullable and has no default. It is set by setArticleID, the argument map or a
	 * copy.
	 */
	@NFON_READ
	private String m_articleID;

	/**
	 * The field holds a reference to a category rather than the category object. The copy
	 * constructor shares the same reference instance with the original.
	 */
	@NFON_READ
	private PDORef<? extends AbstractCategory> m_brand;
	
	/**
	 * There is no platform default, so a fresh resource reports null here, while most other
	 * Boolean flags report FALSE.
	 */
	@NFON_READ
	private Boolean m_canBePurchased;

	/**
	 * The default is FALSE from the platform table. On the server,
	 * getAllowUniqueItemsTrackingCommand changes it under the parameter key
	 * allowUniqueItemsTracking.
	 */
	@NFON_READ
	private Boolean m_canTrackUniqueItems;

	/**
	 * The country is copied by reference in the copy constructor and sent on its own by
	 * getSetCountryOfOriginCommand or inside the identity update command.
	 */
	@NFON_READ
	private Country m_countryOfOrigin;

	/**
	 * The configuration is cloned with cloneCopy on copy and registered in observingChanged. Its
	 * command sends it under the key "config", not "customWorkflowConfig".
	 */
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

	/**
	 * The platform default is a Supplier entry, so each resource is set up from a newly created
	 * GoodsLogEntriesKPI rather than one shared object.
	 */
	@NFON_READ
	private GoodsLogEntriesKPI m_goodsLogEntriesKPI;

	/**
	 * The default is FALSE through _setupPropertyDefaults or the argument-map fallback.
	 */
	@NFON_READ
	private Boolean m_hasIncomingConversionRules;

	/**
	 * This mirrors the incoming flag: the default is FALSE, and it is copied by reference and
	 * compared in attributesEquals.
	 */
	@NFON_READ
	private Boolean m_hasOutgoingConversionRules;	
	
	/**
	 * The static table has no key for this KPI. Every constructor path builds a new InventoryKPI
	 * directly instead, and there is no setter for it.
	 */
	@NFON_READ
	private InventoryKPI m_inventoryKPI;	

	/**
	 * This is a plain nullable string with no default. It is sent by getSetManufacturerCommand or
	 * inside the identity update command.
	 */
	@NFON_READ
	private String m_manufacturer;

	/**
	 * This is a nullable string sent either on its own or as part of
	 * getUpdateQuantityBasedResourceIdentityCommand.
	 */
	@NFON_READ
	private String m_manufacturerProductID;

	/**
	 * The tree is cloned on copy and observed. Its command, getSetModelTreeCommand, attaches no
	 * apply parameters.
	 */
	@NFON_READ
	private ModelTree m_modelTree;
	
	/**
	 * Money is assigned by reference in the copy constructor, so the copy and the original share
	 * the same Money instance.
	 */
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

	/**
	 * The conversion unit and the reference price unit are sent together by
	 * getSetReferencePriceUnitsCommand. Each one's mapping entry carries the other as a second
	 * parameter.
	 */
	@NFON_READ
	private Quantity<?> m_referencePriceConversionUnit;

	/**
	 * This is nullable and has no default. See the conversion unit above for how the pair is
	 * changed on the server.
	 */
	@NFON_READ
	private Quantity<?> m_referencePriceUnit;

	/**
	 * The default is FALSE. Its commands can carry an updateVariants flag, which the two-argument
	 * builder defaults to false.
	 */
	@NFON_READ
	private Boolean m_requireLotForSalesFulfillment;

	/**
	 * These dimensions and the shipping dimensions are set together by getSetDimensionsCommand.
	 * Both are cloned on copy and observed.
	 */
	@NFON_READ
	private PhysicalDimensions m_resourceDimensions;

	/**
	 * The limit is a boxed Long that stays null until set. Unboxing it without a null check throws
	 * NullPointerException.
	 */
	@NFON_READ
	private Long m_restockingLimit;

	/**
	 * The restocking time is typed to time units. It is assigned by reference on copy and sent
	 * with one apply parameter by getSetRestockingTimeCommand.
	 */
	@NFON_READ
	private Quantity<UnitOfTime> m_restockingTime;	

	/**
	 * No constructor creates this set, so it is null until the setter, the argument map or a copy
	 * supplies one.
	 */
	@NFON_READ
	private DataEnumSet<SalesType> m_salesTypes;

	/**
	 * The shipping dimensions are cloned on copy and observed. The setDimensions mapping entry for
	 * this property passes only shippingDimensions.
	 */
	@NFON_READ
	private PhysicalDimensions m_shippingDimensions;
	
	/**
	 * There is no platform default, so a fresh resource holds null. The server-side change is
	 * getSetTrackInventoryCommand, optionally applied to variants.
	 */
	@NFON_READ
	private Boolean m_trackInventory;
	
	/**
	 * No command builder or mapping entry in this class targets the tracking unit, so it changes
	 * only through its setter, the argument map or a copy.
	 */
	@NFON_READ
	private Quantity<?> m_trackingUnit;
	
	/**
	 * @see QuantityBasedResourceType
	 */
	@NFON_READ
	private QuantityBasedResourceType m_type;

	/**
	 * The default is FALSE. Like requireLotForSalesFulfillment, its commands can carry an
	 * updateVariants flag.
	 */
	@NFON_READ
	private Boolean m_useLots;
	
	/**
	 * The table is filled once, when the class is initialized, before any constructor can read it.
	 * Plain entries are handed to every resource as the same object; the Boolean, enum and Long
	 * values stored here cannot change, which makes that sharing harmless.
	 */
	static
	{
		s_platformDefaultValues.put("canTrackUniqueItems", Boolean.FALSE);
		// This entry is a Supplier rather than a value, so every request for the default builds a
		// separate GoodsLogEntriesKPI instance.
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
		// PRODUCT is the default type here and also the fallback used by
		// getImportQuantityBasedResourcesCommand when type is null.
		s_platformDefaultValues.put("type", QuantityBasedResourceType.PRODUCT);
		s_platformDefaultValues.put("useLots", Boolean.FALSE);
		// This key and the ones after it have no field in this class. _setupPropertyDefaults and
		// the argument-map constructor never request them here.
		s_platformDefaultValues.put("extraChargeType", ExtraChargeType.NONE);
		// Availability is another Supplier entry, so each request yields a new AvailabilityStatus
		// that starts as AVAILABLE.
		s_platformDefaultValues.put("availabilityStatus", new java.util.function.Supplier<AvailabilityStatus>()
		{
			@Override
			public AvailabilityStatus get()
			{
				return new AvailabilityStatus(AvailabilityStatusType.AVAILABLE);
			}
		});
		// canBeOrdered is the only entry in the table that defaults to TRUE.
		s_platformDefaultValues.put("canBeOrdered", Boolean.TRUE);
		s_platformDefaultValues.put("classType", ResourceClassType.RESOURCE);
		s_platformDefaultValues.put("excludeFromDiscounts", Boolean.FALSE);
		// 0L is boxed to a Long. The variant creation commands address THIS.variantsCount in their
		// apply parameters.
		s_platformDefaultValues.put("variantsCount", 0L);
		s_platformDefaultValues.put("customStatusLevel", StatusLevel.NONE);
	}
	
	/**
	 * Establishes defaults of properties from the platform defaults.
	 */
	private final void _setupPropertyDefaults()
	{
		// This runs in the no-argument constructor, both helpURL constructors and the empty-map
		// path, but not in the copy constructor. Each literal key must match an entry put by the
		// static block, and each result is cast to the field's type, so the entry stored under a
		// key must be convertible to that type.
		m_canTrackUniqueItems = (Boolean) _getPlatformDefaultAndUpdateState("canTrackUniqueItems");
		m_goodsLogEntriesKPI = (GoodsLogEntriesKPI) _getPlatformDefaultAndUpdateState("goodsLogEntriesKPI");
		m_hasIncomingConversionRules = (Boolean) _getPlatformDefaultAndUpdateState("hasIncomingConversionRules");
		m_hasOutgoingConversionRules = (Boolean) _getPlatformDefaultAndUpdateState("hasOutgoingConversionRules");
		// InventoryKPI has no table entry, so it is created directly, and every call gives this
		// resource its own instance.
		m_inventoryKPI = new InventoryKPI();
		m_requireLotForSalesFulfillment = (Boolean) _getPlatformDefaultAndUpdateState("requireLotForSalesFulfillment");
		// With the table as filled by the static block, this yields
		// QuantityBasedResourceType.PRODUCT.
		m_type = (QuantityBasedResourceType) _getPlatformDefaultAndUpdateState("type");
		m_useLots = (Boolean) _getPlatformDefaultAndUpdateState("useLots");
	}
	
	/**
	 * Creates a resource with the platform defaults and empty collections.
	 */
	public QuantityBasedResource()
	{
		// The superclass is set up first. Defaults are then filled before the final collections
		// are created, which works because _setupPropertyDefaults touches only non-collection
		// fields.
		super();
		_setupPropertyDefaults();
		// Content collections receive this resource as their owner, while m_sourceMaterialFor
		// below is a plain DataSet with no owner argument.
		m_assemblyAreas = new ContentDataSet<ResourceAssemblyArea>(this);
		m_components = new ContentDataSet<Component>(this);
		m_productIdentifiers= new ContentDataList<ProductIdentifier>(this);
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
		// The entity kind and help URL go to the superclass. Defaults and empty collections are
		// then set up exactly as in the no-argument constructor.
		super(entityKind, helpURL);
		_setupPropertyDefaults();
		m_assemblyAreas = new ContentDataSet<ResourceAssemblyArea>(this);
		m_components = new ContentDataSet<Component>(this);
		m_productIdentifiers= new ContentDataList<ProductIdentifier>(this);
		m_sourceMaterialFor = new DataSet<PDORef<? extends Resource>>();
		m_storageLocations = new ContentDataSetWithDefaults<ResourceStorageLocation>(this);
		m_suppliers = new ContentDataSet<Supplier>(this);					
		m_uniqueItemsManufacturerIDConstraintsList= new ContentDataList<UniqueItemsManufacturerIDConstraints>(this);		
		
		// A null intendedUse leaves the field null. checkProperty receives the current field
		// value, which is still null at this point, and its result becomes the stored value. This
		// path bypasses setIntendedUse, so checkImmutable does not run here.
		if ( intendedUse != null )
			m_intendedUse = checkProperty(PROPERTY_INTENDEDUSE, m_intendedUse, intendedUse);
		
		// Every element of the given set is added to the freshly created, owned set. A null
		// argument leaves the resource with no storage locations.
		if ( storageLocationsToClone != null )
			m_storageLocations.addAll(storageLocationsToClone);
	}
	
	/**
	 * @param intendedUse intended use
	 * @param helpURL helpURL
	 */
	public QuantityBasedResource(final IntendedUse intendedUse, final String helpURL)
	{
		// Only the help URL reaches the superclass. This constructor has no storage-location
		// argument, so m_storageLocations stays empty.
		super(helpURL);
		_setupPropertyDefaults();
		m_assemblyAreas = new ContentDataSet<ResourceAssemblyArea>(this);
		m_components = new ContentDataSet<Component>(this);
		m_productIdentifiers= new ContentDataList<ProductIdentifier>(this);
		m_sourceMaterialFor = new DataSet<PDORef<? extends Resource>>();
		m_storageLocations = new ContentDataSetWithDefaults<ResourceStorageLocation>(this);
		m_suppliers = new ContentDataSet<Supplier>(this);
		m_uniqueItemsManufacturerIDConstraintsList= new ContentDataList<UniqueItemsManufacturerIDConstraints>(this);
		
		// The same conditional assignment as the four-argument constructor: a null intendedUse
		// leaves the field null.
		if ( intendedUse != null )
			m_intendedUse = checkProperty(PROPERTY_INTENDEDUSE, m_intendedUse, intendedUse);
	}
 
    /**
     * Creates a copy of the given {@link QuantityBasedResource}.
     *
     * @param origin the object to copy
     * @param flags flags that specify the behavior of the copy
     */
    protected QuantityBasedResource(QuantityBasedResource origin, int flags) {
        // The superclass copies its own state first. _setupPropertyDefaults is not called, so
        // every field below takes the origin's value, null included.
        super(origin, flags);
        // Collection and structured fields go through N4Object.cloneCopy with the same flags and
        // then through checkProperty with a null old value. Scalars, enums and references are
        // assigned directly, so the copy refers to the same instances as the origin.
        m_actualUse = checkProperty("actualUse", null, N4Object.cloneCopy(origin.m_actualUse, flags));
        m_articleID = origin.m_articleID;
        m_assemblyAreas = checkProperty("assemblyAreas", null, N4Object.cloneCopy(origin.m_assemblyAreas, flags));
        // The brand reference is shared with the origin rather than passed through cloneCopy.
        m_brand = origin.m_brand;
        m_canBePurchased = origin.m_canBePurchased;
        m_canTrackUniqueItems = origin.m_canTrackUniqueItems;
        m_components = checkProperty("components", null, N4Object.cloneCopy(origin.m_components, flags));
        m_countryOfOrigin = origin.m_countryOfOrigin;
        m_customWorkflowConfig = checkProperty("customWorkflowConfig", null, N4Object.cloneCopy(origin.m_customWorkflowConfig, flags));
        m_displayUnit = checkProperty("displayUnit", null, N4Object.cloneCopy(origin.m_displayUnit, flags));
        m_goodsLogEntriesKPI = checkProperty("goodsLogEntriesKPI", null, N4Object.cloneCopy(origin.m_goodsLogEntriesKPI, flags));
        m_hasIncomingConversionRules = origin.m_hasIncomingConversionRules;
        m_hasOutgoingConversionRules = origin.m_hasOutgoingConversionRules;
        m_intendedUse = origin.m_intendedUse;
        m_inventoryKPI = checkProperty("inventoryKPI", null, N4Object.cloneCopy(origin.m_inventoryKPI, flags));
        m_manufacturer = origin.m_manufacturer;
        m_manufacturerProductID = origin.m_manufacturerProductID;
        m_modelTree = checkProperty("modelTree", null, N4Object.cloneCopy(origin.m_modelTree, flags));
        m_productIdentifiers = checkProperty("productIdentifiers", null, N4Object.cloneCopy(origin.m_productIdentifiers, flags));
        // Money and Quantity fields such as this price and the units below are assigned by
        // reference, so they are shared between the copy and the origin.
        m_purchasePrice = origin.m_purchasePrice;
        m_purchaseUnit = origin.m_purchaseUnit;
        m_recommendedRetailPriceIsGross = origin.m_recommendedRetailPriceIsGross;
        m_recommendedRetailPricePerUnit = origin.m_recommendedRetailPricePerUnit;
        m_referencePriceConversionUnit = origin.m_referencePriceConversionUnit;
        m_referencePriceUnit = origin.m_referencePriceUnit;
        m_requireLotForSalesFulfillment = origin.m_requireLotForSalesFulfillment;
        m_resourceDimensions = checkProperty("resourceDimensions", null, N4Object.cloneCopy(origin.m_resourceDimensions, flags));
        m_restockingLimit = origin.m_restockingLimit;
        m_restockingTime = origin.m_restockingTime;
        m_salesTypes = checkProperty("salesTypes", null, N4Object.cloneCopy(origin.m_salesTypes, flags));
        m_shippingDimensions = checkProperty("shippingDimensions", null, N4Object.cloneCopy(origin.m_shippingDimensions, flags));
        m_sourceMaterialFor = checkProperty("sourceMaterialFor", null, N4Object.cloneCopy(origin.m_sourceMaterialFor, flags));
        // The storage-location set goes through cloneCopy and checkProperty like the other final
        // collections. The result is assigned to the final field without the empty-set fallback
        // used by the other constructors.
        m_storageLocations = checkProperty("storageLocations", null, N4Object.cloneCopy(origin.m_storageLocations, flags));
        m_suppliers = checkProperty("suppliers", null, N4Object.cloneCopy(origin.m_suppliers, flags));
        m_trackInventory = origin.m_trackInventory;
        m_trackingUnit = origin.m_trackingUnit;
        m_type = origin.m_type;
        m_uniqueItemsManufacturerIDConstraintsList = checkProperty("uniqueItemsManufacturerIDConstraintsList", null, N4Object.cloneCopy(origin.m_uniqueItemsManufacturerIDConstraintsList, flags));
        m_useLots = origin.m_useLots;
    }

    @Override
    protected N4Object _createClone(int flags) {
        // This always creates exactly QuantityBasedResource. A subclass must override _createClone
        // to get a clone of its own type.
        return new QuantityBasedResource(this, flags);
    }

    /**
	 * @param argMap a map of all the properties and their values
	 */
	public QuantityBasedResource(Map<String, Object> argMap) {
		// The superclass consumes its properties first. The map is then inspected, and each entry
		// handled here is removed, so the caller's map shrinks as this constructor runs.
		super(argMap);
		// An empty map takes the same path as the no-argument constructor: defaults and empty
		// owned collections, then an early return. The removal code below is skipped.
		if (argMap.isEmpty()) { // defaultObject
			_setupPropertyDefaults();
			m_assemblyAreas = new ContentDataSet<ResourceAssemblyArea>(this);
			m_components = new ContentDataSet<Component>(this);
			m_productIdentifiers = new ContentDataList<ProductIdentifier>(this);
			m_sourceMaterialFor = new DataSet<PDORef<? extends Resource>>();
			m_storageLocations = new ContentDataSetWithDefaults<ResourceStorageLocation>(this);
			m_suppliers = new ContentDataSet<Supplier>(this);
			m_uniqueItemsManufacturerIDConstraintsList = new ContentDataList<UniqueItemsManufacturerIDConstraints>(this);
			// The return ends the constructor here, so the field-by-field branch below runs only
			// for a non-empty map.
			return;
		}

            // process properties not handled by super(Map)
Object actualUse = argMap.remove("actualUse"); if (actualUse != null) m_actualUse = checkProperty("actualUse", null, (DataEnumSet<IntendedUse>) actualUse);
// Each value must already have the field's type, or the cast throws ClassCastException. An absent
// key and an explicit null both leave fields without a default at null.
Object articleID = argMap.remove("articleID"); if (articleID != null) m_articleID = checkProperty("articleID", null, (String) articleID);
// For collections, a missing entry yields a new owned empty set. A supplied set passes through
// checkProperty, and the result is cast to ContentDataSet, so it must have that runtime type.
Object assemblyAreas = argMap.remove("assemblyAreas"); m_assemblyAreas = (assemblyAreas != null) ? (ContentDataSet<ResourceAssemblyArea>) checkProperty("assemblyAreas", null, (DataSet<ResourceAssemblyArea>) assemblyAreas) : new ContentDataSet<ResourceAssemblyArea>(this);
Object brand = argMap.remove("brand"); if (brand != null) m_brand = checkProperty("brand", null, (PDORef<? extends AbstractCategory>) brand);
Object canBePurchased = argMap.remove("canBePurchased"); if (canBePurchased != null) m_canBePurchased = checkProperty("canBePurchased", null, (Boolean) canBePurchased);
// Defaulted flags fall back to the platform table when the key is absent. For example, a map
// without canTrackUniqueItems gives FALSE.
Object canTrackUniqueItems = argMap.remove("canTrackUniqueItems"); if (canTrackUniqueItems != null) m_canTrackUniqueItems = checkProperty("canTrackUniqueItems", null, (Boolean) canTrackUniqueItems); else m_canTrackUniqueItems = (Boolean) _getPlatformDefaultAndUpdateState("canTrackUniqueItems");
Object components = argMap.remove("components"); m_components = (components != null) ? (ContentDataSet<Component>) checkProperty("components", null, (DataSet<Component>) components) : new ContentDataSet<Component>(this);
Object countryOfOrigin = argMap.remove("countryOfOrigin"); if (countryOfOrigin != null) m_countryOfOrigin = checkProperty("countryOfOrigin", null, (Country) countryOfOrigin);
Object customWorkflowConfig = argMap.remove("customWorkflowConfig"); if (customWorkflowConfig != null) m_customWorkflowConfig = checkProperty("customWorkflowConfig", null, (CustomWorkflowConfigForResource) customWorkflowConfig);
Object displayUnit = argMap.remove("displayUnit"); if (displayUnit != null) m_displayUnit = checkProperty("displayUnit", null, (UnitOfMeasure) displayUnit);
// The fallback goes through the Supplier entry, so a map without this key still gives the resource
// its own GoodsLogEntriesKPI.
Object goodsLogEntriesKPI = argMap.remove("goodsLogEntriesKPI"); if (goodsLogEntriesKPI != null) m_goodsLogEntriesKPI = checkProperty("goodsLogEntriesKPI", null, (GoodsLogEntriesKPI) goodsLogEntriesKPI); else m_goodsLogEntriesKPI = (GoodsLogEntriesKPI) _getPlatformDefaultAndUpdateState("goodsLogEntriesKPI");
Object hasIncomingConversionRules = argMap.remove("hasIncomingConversionRules"); if (hasIncomingConversionRules != null) m_hasIncomingConversionRules = checkProperty("hasIncomingConversionRules", null, (Boolean) hasIncomingConversionRules); else m_hasIncomingConversionRules = (Boolean) _getPlatformDefaultAndUpdateState("hasIncomingConversionRules");
Object hasOutgoingConversionRules = argMap.remove("hasOutgoingConversionRules"); if (hasOutgoingConversionRules != null) m_hasOutgoingConversionRules = checkProperty("hasOutgoingConversionRules", null, (Boolean) hasOutgoingConversionRules); else m_hasOutgoingConversionRules = (Boolean) _getPlatformDefaultAndUpdateState("hasOutgoingConversionRules");
// No fallback applies here, so a map without intendedUse leaves the field null, unlike the type
// and lot flags.
Object intendedUse = argMap.remove("intendedUse"); if (intendedUse != null) m_intendedUse = checkProperty("intendedUse", null, (IntendedUse) intendedUse); 
// The fallback builds a new InventoryKPI directly, matching _setupPropertyDefaults, because the
// table has no inventoryKPI key.
Object inventoryKPI = argMap.remove("inventoryKPI"); if (inventoryKPI != null) m_inventoryKPI = checkProperty("inventoryKPI", null, (InventoryKPI) inventoryKPI); else m_inventoryKPI = new InventoryKPI();
Object manufacturer = argMap.remove("manufacturer"); if (manufacturer != null) m_manufacturer = checkProperty("manufacturer", null, (String) manufacturer);
Object manufacturerProductID = argMap.remove("manufacturerProductID"); if (manufacturerProductID != null) m_manufacturerProductID = checkProperty("manufacturerProductID", null, (String) manufacturerProductID);
Object modelTree = argMap.remove("modelTree"); if (modelTree != null) m_modelTree = checkProperty("modelTree", null, (ModelTree) modelTree); 
// A supplied list must be a ContentDataList after checkProperty; otherwise a new owned list is
// created.
Object productIdentifiers = argMap.remove("productIdentifiers"); m_productIdentifiers = (productIdentifiers != null) ? (ContentDataList<ProductIdentifier>) checkProperty("productIdentifiers", null, (DataList<ProductIdentifier>) productIdentifiers) : new ContentDataList<ProductIdentifier>(this);
Object purchasePrice = argMap.remove("purchasePrice"); if (purchasePrice != null) m_purchasePrice = checkProperty("purchasePrice", null, (Money) purchasePrice);
Object purchaseUnit = argMap.remove("purchaseUnit"); if (purchaseUnit != null) m_purchaseUnit = checkProperty("purchaseUnit", null, (Quantity<?>) purchaseUnit);
Object recommendedRetailPriceIsGross = argMap.remove("recommendedRetailPriceIsGross"); if (recommendedRetailPriceIsGross != null) m_recommendedRetailPriceIsGross = checkProperty("recommendedRetailPriceIsGross", null, (Boolean) recommendedRetailPriceIsGross);
Object recommendedRetailPricePerUnit = argMap.remove("recommendedRetailPricePerUnit"); if (recommendedRetailPricePerUnit != null) m_recommendedRetailPricePerUnit = checkProperty("recommendedRetailPricePerUnit", null, (Money) recommendedRetailPricePerUnit);
Object referencePriceConversionUnit = argMap.remove("referencePriceConversionUnit"); if (referencePriceConversionUnit != null) m_referencePriceConversionUnit = checkProperty("referencePriceConversionUnit", null, (Quantity<?>) referencePriceConversionUnit);
Object referencePriceUnit = argMap.remove("referencePriceUnit"); if (referencePriceUnit != null) m_referencePriceUnit = checkProperty("referencePriceUnit", null, (Quantity<?>) referencePriceUnit);
Object requireLotForSalesFulfillment = argMap.remove("requireLotForSalesFulfillment"); if (requireLotForSalesFulfillment != null) m_requireLotForSalesFulfillment = checkProperty("requireLotForSalesFulfillment", null, (Boolean) requireLotForSalesFulfillment); else m_requireLotForSalesFulfillment = (Boolean) _getPlatformDefaultAndUpdateState("requireLotForSalesFulfillment");
Object resourceDimensions = argMap.remove("resourceDimensions"); if (resourceDimensions != null) m_resourceDimensions = checkProperty("resourceDimensions", null, (PhysicalDimensions) resourceDimensions); 
Object restockingLimit = argMap.remove("restockingLimit"); if (restockingLimit != null) m_restockingLimit = checkProperty("restockingLimit", null, (Long) restockingLimit);
Object restockingTime = argMap.remove("restockingTime"); if (restockingTime != null) m_restockingTime = checkProperty("restockingTime", null, (Quantity<UnitOfTime>) restockingTime);
Object salesTypes = argMap.remove("salesTypes"); if (salesTypes != null) m_salesTypes = checkProperty("salesTypes", null, (DataEnumSet<SalesType>) salesTypes);
Object shippingDimensions = argMap.remove("shippingDimensions"); if (shippingDimensions != null) m_shippingDimensions = checkProperty("shippingDimensions", null, (PhysicalDimensions) shippingDimensions);
// The fallback is a plain DataSet with no owner argument, the same as in the other constructors.
Object sourceMaterialFor = argMap.remove("sourceMaterialFor"); m_sourceMaterialFor = (sourceMaterialFor != null) ? checkProperty("sourceMaterialFor", null, (DataSet<PDORef<? extends Resource>>) sourceMaterialFor) : new DataSet<PDORef<? extends Resource>>();
// Worked case: a map with only articleID "A-1" and useLots true gives articleID "A-1", useLots
// true, type PRODUCT, canTrackUniqueItems FALSE and empty owned collections, while intendedUse
// stays null.
Object storageLocations = argMap.remove("storageLocations"); m_storageLocations = (storageLocations != null) ? (ContentDataSetWithDefaults<ResourceStorageLocation>) checkProperty("storageLocations", null, (DataSetWithDefaults<ResourceStorageLocation>) storageLocations) : new ContentDataSetWithDefaults<ResourceStorageLocation>(this);
Object suppliers = argMap.remove("suppliers"); m_suppliers = (suppliers != null) ? (ContentDataSet<Supplier>) checkProperty("suppliers", null, (DataSet<Supplier>) suppliers) : new ContentDataSet<Supplier>(this);
Object trackInventory = argMap.remove("trackInventory"); if (trackInventory != null) m_trackInventory = checkProperty("trackInventory", null, (Boolean) trackInventory);
Object trackingUnit = argMap.remove("trackingUnit"); if (trackingUnit != null) m_trackingUnit = checkProperty("trackingUnit", null, (Quantity<?>) trackingUnit);
// A missing type resolves to PRODUCT through the platform table, the same value the other
// constructors use.
Object type = argMap.remove("type"); if (type != null) m_type = checkProperty("type", null, (QuantityBasedResourceType) type); else m_type = (QuantityBasedResourceType) _getPlatformDefaultAndUpdateState("type");
Object uniqueItemsManufacturerIDConstraintsList = argMap.remove("uniqueItemsManufacturerIDConstraintsList"); m_uniqueItemsManufacturerIDConstraintsList = (uniqueItemsManufacturerIDConstraintsList != null) ? (ContentDataList<UniqueItemsManufacturerIDConstraints>) checkProperty("uniqueItemsManufacturerIDConstraintsList", null, (DataList<UniqueItemsManufacturerIDConstraints>) uniqueItemsManufacturerIDConstraintsList) : new ContentDataList<UniqueItemsManufacturerIDConstraints>(this);
// After this line the map holds only the keys that neither the superclass nor this constructor
// removed.
Object useLots = argMap.remove("useLots"); if (useLots != null) m_useLots = checkProperty("useLots", null, (Boolean) useLots); else m_useLots = (Boolean) _getPlatformDefaultAndUpdateState("useLots");
}

	/**
	 * Strict comparison: identical references are equal at once, other types are unequal, and
	 * everything else is compared field by field with strict set to true.
	 */
	@Override
    public boolean strictEquals(Object obj) {
        if (this == obj) {
            return true;
        }
        // instanceof accepts subclasses, so a subclass instance can compare equal to a
        // QuantityBasedResource when all the attributes checked here and in the superclass match.
        if (obj == null || !(obj instanceof QuantityBasedResource)) {
            return false;
        }
        final QuantityBasedResource other = (QuantityBasedResource) obj;
        // attributesEquals is called with strict fixed to true. A loose comparison has to call
        // attributesEquals with false directly.
        return attributesEquals(other, true);
    }

    /**
     * Fields are checked in a fixed order, and the method returns false at the first mismatch. The
     * superclass's attributes are compared only after all of this class's fields agree. A new
     * field needs a line here as well as in the copy constructor, the serializer and the
     * argument-map constructor.
     */
    protected boolean attributesEquals(final QuantityBasedResource other, final boolean strict) {
        // CompareHelper.strictOrLooseEquals decides per field how the strict flag changes the
        // comparison. This method only passes the flag through.
        if (!CompareHelper.strictOrLooseEquals(m_actualUse, other.m_actualUse, strict)) { return false; }
        if (!CompareHelper.strictOrLooseEquals(m_articleID, other.m_articleID, strict)) { return false; }
        if (!CompareHelper.strictOrLooseEquals(m_assemblyAreas, other.m_assemblyAreas, strict)) { return false; }
        if (!CompareHelper.strictOrLooseEquals(m_brand, other.m_brand, strict)) { return false; }
        if (!CompareHelper.strictOrLooseEquals(m_canBePurchased, other.m_canBePurchased, strict)) { return false; }
        if (!CompareHelper.strictOrLooseEquals(m_canTrackUniqueItems, other.m_canTrackUniqueItems, strict)) { return false; }
        if (!CompareHelper.strictOrLooseEquals(m_components, other.m_components, strict)) { return false; }
        if (!CompareHelper.strictOrLooseEquals(m_countryOfOrigin, other.m_countryOfOrigin, strict)) { return false; }
        if (!CompareHelper.strictOrLooseEquals(m_customWorkflowConfig, other.m_customWorkflowConfig, strict)) { return false; }
        if (!CompareHelper.strictOrLooseEquals(m_displayUnit, other.m_displayUnit, strict)) { return false; }
        if (!CompareHelper.strictOrLooseEquals(m_goodsLogEntriesKPI, other.m_goodsLogEntriesKPI, strict)) { return false; }
        if (!CompareHelper.strictOrLooseEquals(m_hasIncomingConversionRules, other.m_hasIncomingConversionRules, strict)) { return false; }
        if (!CompareHelper.strictOrLooseEquals(m_hasOutgoingConversionRules, other.m_hasOutgoingConversionRules, strict)) { return false; }
        if (!CompareHelper.strictOrLooseEquals(m_intendedUse, other.m_intendedUse, strict)) { return false; }
        if (!CompareHelper.strictOrLooseEquals(m_inventoryKPI, other.m_inventoryKPI, strict)) { return false; }
        if (!CompareHelper.strictOrLooseEquals(m_manufacturer, other.m_manufacturer, strict)) { return false; }
        if (!CompareHelper.strictOrLooseEquals(m_manufacturerProductID, other.m_manufacturerProductID, strict)) { return false; }
        if (!CompareHelper.strictOrLooseEquals(m_modelTree, other.m_modelTree, strict)) { return false; }
        if (!CompareHelper.strictOrLooseEquals(m_productIdentifiers, other.m_productIdentifiers, strict)) { return false; }
        if (!CompareHelper.strictOrLooseEquals(m_purchasePrice, other.m_purchasePrice, strict)) { return false; }
        if (!CompareHelper.strictOrLooseEquals(m_purchaseUnit, other.m_purchaseUnit, strict)) { return false; }
        if (!CompareHelper.strictOrLooseEquals(m_recommendedRetailPriceIsGross, other.m_recommendedRetailPriceIsGross, strict)) { return false; }
        if (!CompareHelper.strictOrLooseEquals(m_recommendedRetailPricePerUnit, other.m_recommendedRetailPricePerUnit, strict)) { return false; }
        if (!CompareHelper.strictOrLooseEquals(m_referencePriceConversionUnit, other.m_referencePriceConversionUnit, strict)) { return false; }
        if (!CompareHelper.strictOrLooseEquals(m_referencePriceUnit, other.m_referencePriceUnit, strict)) { return false; }
        if (!CompareHelper.strictOrLooseEquals(m_requireLotForSalesFulfillment, other.m_requireLotForSalesFulfillment, strict)) { return false; }
        if (!CompareHelper.strictOrLooseEquals(m_resourceDimensions, other.m_resourceDimensions, strict)) { return false; }
        if (!CompareHelper.strictOrLooseEquals(m_restockingLimit, other.m_restockingLimit, strict)) { return false; }
        if (!CompareHelper.strictOrLooseEquals(m_restockingTime, other.m_restockingTime, strict)) { return false; }
        if (!CompareHelper.strictOrLooseEquals(m_salesTypes, other.m_salesTypes, strict)) { return false; }
        if (!CompareHelper.strictOrLooseEquals(m_shippingDimensions, other.m_shippingDimensions, strict)) { return false; }
        if (!CompareHelper.strictOrLooseEquals(m_sourceMaterialFor, other.m_sourceMaterialFor, strict)) { return false; }
        if (!CompareHelper.strictOrLooseEquals(m_storageLocations, other.m_storageLocations, strict)) { return false; }
        if (!CompareHelper.strictOrLooseEquals(m_suppliers, other.m_suppliers, strict)) { return false; }
        if (!CompareHelper.strictOrLooseEquals(m_trackInventory, other.m_trackInventory, strict)) { return false; }
        if (!CompareHelper.strictOrLooseEquals(m_trackingUnit, other.m_trackingUnit, strict)) { return false; }
        if (!CompareHelper.strictOrLooseEquals(m_type, other.m_type, strict)) { return false; }
        if (!CompareHelper.strictOrLooseEquals(m_uniqueItemsManufacturerIDConstraintsList, other.m_uniqueItemsManufacturerIDConstraintsList, strict)) { return false; }
        if (!CompareHelper.strictOrLooseEquals(m_useLots, other.m_useLots, strict)) { return false; }
        // The superclass's fields are checked last, so a difference there is reported only when
        // every local field matches.
        return super.attributesEquals(other, strict);
    }

	/**
	 * checkImmutable runs before any write. The field is then written only through the lambda
	 * handed to checkAndSetChangedValue together with the property name, the old value and the new
	 * value.
	 */
	public void setActualUse(final DataEnumSet<IntendedUse> actualUse)
	{
		checkImmutable();
		checkAndSetChangedValue("actualUse", m_actualUse, actualUse, ac -> m_actualUse = ac);
	}

	/**
	 * This returns the stored set itself, so changes a caller makes to it act on this resource. It
	 * is null until set, because no constructor creates it.
	 */
	public DataEnumSet<IntendedUse> getActualUse()
	{
		return m_actualUse;
	}

	/**
	 * The article ID starts null in the no-argument and helpURL constructors. Its server-side
	 * counterparts are getSetArticleIDCommand and the identity update command.
	 */
	public void setArticleID(final String articleID)
	{
		checkImmutable();
		checkAndSetChangedValue("articleID", m_articleID, articleID, ai -> m_articleID = ai);
	}

	public String getArticleID()
	{
		return m_articleID;
	}

	/**
	 * There is no setter because the field is final. The owned set is returned under the wider
	 * DataSet type, so callers change its contents rather than replace it.
	 */
	public DataSet<ResourceAssemblyArea> getAssemblyAreas()
	{
		return m_assemblyAreas;
	}

	/**
	 * The reference is stored as given. The command counterpart getSetBrandCommand sends the value
	 * under the key brandCategory instead.
	 */
	public void setBrand(final PDORef<? extends AbstractCategory> brand)
	{
		checkImmutable();
		checkAndSetChangedValue("brand", m_brand, brand, bn -> m_brand = bn);
	}

	public PDORef<? extends AbstractCategory> getBrand()
	{
		return m_brand;
	}

	/**
	 * canBePurchased has no platform default, so it reads null until set. Callers of
	 * getCanBePurchased must check for null before unboxing.
	 */
	public void setCanBePurchased(final Boolean canBePurchased)
	{
		checkImmutable();
		checkAndSetChangedValue("canBePurchased", m_canBePurchased, canBePurchased, cp -> m_canBePurchased = cp);
	}

	public Boolean getCanBePurchased()
	{
		return m_canBePurchased;
	}

	/**
	 * The value starts as FALSE from the platform table. Passing null here replaces that default
	 * with null.
	 */
	public void setCanTrackUniqueItems(final Boolean canTrackUniqueItems)
	{
		checkImmutable();
		checkAndSetChangedValue("canTrackUniqueItems", m_canTrackUniqueItems, canTrackUniqueItems, ci -> m_canTrackUniqueItems = ci);
	}

	public Boolean getCanTrackUniqueItems()
	{
		return m_canTrackUniqueItems;
	}

	/**
	 * This returns the owned component set. Server-side changes go through
	 * getAddComponentsCommand, getRemoveComponentsCommand and the update-component builders.
	 */
	public DataSet<Component> getComponents()
	{
		return m_components;
	}

	/**
	 * The country is a single value with no default and is assigned by reference on copy.
	 */
	public void setCountryOfOrigin(final Country countryOfOrigin)
	{
		checkImmutable();
		checkAndSetChangedValue("countryOfOrigin", m_countryOfOrigin, countryOfOrigin, pp -> m_countryOfOrigin = pp);
	}

	public Country getCountryOfOrigin()
	{
		return m_countryOfOrigin;
	}

	/**
	 * The configuration object is stored as given. Because observingChanged registers this field,
	 * its contents are watched while observation is on.
	 */
	public void setCustomWorkflowConfig(final CustomWorkflowConfigForResource customWorkflowConfig)
	{
		checkImmutable();
		checkAndSetChangedValue("customWorkflowConfig", m_customWorkflowConfig, customWorkflowConfig, pp -> m_customWorkflowConfig = pp);
	}

	public CustomWorkflowConfigForResource getCustomWorkflowConfig()
	{
		return m_customWorkflowConfig;
	}

	/**
	 * The display unit is observed and cloned on copy. Its server-side counterpart is
	 * getSetDisplayUnitCommand.
	 */
	public void setDisplayUnit(final UnitOfMeasure displayUnit)
	{
		checkImmutable();
		checkAndSetChangedValue("displayUnit", m_displayUnit, displayUnit, dp -> m_displayUnit = dp);
	}

	public UnitOfMeasure getDisplayUnit()
	{
		return m_displayUnit;
	}

	/**
	 * Replacing the KPI swaps the whole object; the previous instance is no longer referenced by
	 * this resource.
	 */
	public void setGoodsLogEntriesKPI(final GoodsLogEntriesKPI goodsLogEntriesKPI)
	{
		checkImmutable();
		checkAndSetChangedValue("goodsLogEntriesKPI", m_goodsLogEntriesKPI, goodsLogEntriesKPI, gk -> m_goodsLogEntriesKPI = gk);
	}

	public GoodsLogEntriesKPI getGoodsLogEntriesKPI()
	{
		return m_goodsLogEntriesKPI;
	}

	/**
	 * The flag defaults to FALSE and can be set back to null through this setter.
	 */
	public void setHasIncomingConversionRules(final Boolean hasIncomingConversionRules)
	{
		checkImmutable();
		checkAndSetChangedValue("hasIncomingConversionRules", m_hasIncomingConversionRules, hasIncomingConversionRules, hi -> m_hasIncomingConversionRules = hi);
	}

	public Boolean getHasIncomingConversionRules()
	{
		return m_hasIncomingConversionRules;
	}

	public void setHasOutgoingConversionRules(final Boolean hasOutgoingConversionRules)
	{
		checkImmutable();
		checkAndSetChangedValue("hasOutgoingConversionRules", m_hasOutgoingConversionRules, hasOutgoingConversionRules, ho -> m_hasOutgoingConversionRules = ho);
	}

	public Boolean getHasOutgoingConversionRules()
	{
		return m_hasOutgoingConversionRules;
	}

	/**
	 * The constructors assign m_intendedUse with checkProperty rather than calling this setter, so
	 * only later changes pass through checkImmutable.
	 */
	public void setIntendedUse(final IntendedUse intendedUse)
	{
		checkImmutable();
		checkAndSetChangedValue("intendedUse", m_intendedUse, intendedUse, ic -> m_intendedUse = ic);
	}

	public IntendedUse getIntendedUse()
	{
		return m_intendedUse;
	}

	/**
	 * There is no setter, so the KPI instance is fixed after construction, apart from changes to
	 * its own contents.
	 */
	public InventoryKPI getInventoryKPI()
	{
		return m_inventoryKPI;
	}

	/**
	 * The manufacturer is a plain string with no validation in this class.
	 */
	public void setManufacturer(final String manufacturer)
	{
		checkImmutable();
		checkAndSetChangedValue("manufacturer", m_manufacturer, manufacturer, ma -> m_manufacturer = ma);
	}

	public String getManufacturer()
	{
		return m_manufacturer;
	}

	/**
	 * This value is sent to the server on its own by getSetManufacturerProductIDCommand, or
	 * together with the other identity fields.
	 */
	public void setManufacturerProductID(final String manufacturerProductID)
	{
		checkImmutable();
		checkAndSetChangedValue("manufacturerProductID", m_manufacturerProductID, manufacturerProductID, mp -> m_manufacturerProductID = mp);
	}

	public String getManufacturerProductID()
	{
		return m_manufacturerProductID;
	}

	/**
	 * The model tree is one of the observed fields, so replacing it here replaces what
	 * observingChanged registers on the next toggle.
	 */
	public void setModelTree(final ModelTree modelTree)
	{
		checkImmutable();
		checkAndSetChangedValue("modelTree", m_modelTree, modelTree, mt -> m_modelTree = mt);
	}

	public ModelTree getModelTree()
	{
		return m_modelTree;
	}

	/**
	 * Identifiers are kept in a list, so their order is preserved. Server-side changes replace the
	 * list through getSetProductIdentifiersCommand.
	 */
	public DataList<ProductIdentifier> getProductIdentifiers()
	{
		return m_productIdentifiers;
	}

	/**
	 * The Money instance is stored as given; later copies share it.
	 */
	public void setPurchasePrice(final Money purchasePrice)
	{
		checkImmutable();
		checkAndSetChangedValue("purchasePrice", m_purchasePrice, purchasePrice, pp -> m_purchasePrice = pp);
	}

	public Money getPurchasePrice()
	{
		return m_purchasePrice;
	}

	/**
	 * The purchase unit is a Quantity of any unit type. It has no default and is sent alone by
	 * getSetPurchaseUnitCommand.
	 */
	public void setPurchaseUnit(final Quantity<?> purchaseUnit)
	{
		checkImmutable();
		checkAndSetChangedValue("purchaseUnit", m_purchaseUnit, purchaseUnit, pp -> m_purchaseUnit = pp);
	}

	public Quantity<?> getPurchaseUnit()
	{
		return m_purchaseUnit;
	}

	/**
	 * The gross flag can be set apart from the price here. The server command
	 * getSetRecommendedRetailPricePerUnitCommand always carries both values.
	 */
	public void setRecommendedRetailPriceIsGross(final Boolean recommendedRetailPriceIsGross)
	{
		checkImmutable();
		checkAndSetChangedValue("recommendedRetailPriceIsGross", m_recommendedRetailPriceIsGross, recommendedRetailPriceIsGross, rr -> m_recommendedRetailPriceIsGross = rr);
	}

	public Boolean getRecommendedRetailPriceIsGross()
	{
		return m_recommendedRetailPriceIsGross;
	}

	/**
	 * The price and its gross flag are paired in the mapping entries, each sending the other along
	 * as a second parameter.
	 */
	public void setRecommendedRetailPricePerUnit(final Money recommendedRetailPricePerUnit)
	{
		checkImmutable();
		checkAndSetChangedValue("recommendedRetailPricePerUnit", m_recommendedRetailPricePerUnit, recommendedRetailPricePerUnit, rr -> m_recommendedRetailPricePerUnit = rr);
	}

	public Money getRecommendedRetailPricePerUnit()
	{
		return m_recommendedRetailPricePerUnit;
	}

	/**
	 * Locally the two reference units are independent. getSetReferencePriceUnitsCommand sends both
	 * at once.
	 */
	public void setReferencePriceConversionUnit(final Quantity<?> referencePriceConversionUnit)
	{
		checkImmutable();
		checkAndSetChangedValue("referencePriceConversionUnit", m_referencePriceConversionUnit, referencePriceConversionUnit, rp -> m_referencePriceConversionUnit = rp);
	}

	public Quantity<?> getReferencePriceConversionUnit()
	{
		return m_referencePriceConversionUnit;
	}

	public void setReferencePriceUnit(final Quantity<?> referencePriceUnit)
	{
		checkImmutable();
		checkAndSetChangedValue("referencePriceUnit", m_referencePriceUnit, referencePriceUnit, rp -> m_referencePriceUnit = rp);
	}

	public Quantity<?> getReferencePriceUnit()
	{
		return m_referencePriceUnit;
	}

	/**
	 * The flag defaults to FALSE. The server command variants can also apply it to variants.
	 */
	public void setRequireLotForSalesFulfillment(final Boolean requireLotForSalesFulfillment)
	{
		checkImmutable();
		checkAndSetChangedValue("requireLotForSalesFulfillment", m_requireLotForSalesFulfillment, requireLotForSalesFulfillment, rs -> m_requireLotForSalesFulfillment = rs);
	}

	public Boolean getRequireLotForSalesFulfillment()
	{
		return m_requireLotForSalesFulfillment;
	}

	/**
	 * The dimensions are stored by reference, and the copy constructor clones them.
	 */
	public void setResourceDimensions(final PhysicalDimensions resourceDimensions)
	{
		checkImmutable();
		checkAndSetChangedValue("resourceDimensions", m_resourceDimensions, resourceDimensions, rd -> m_resourceDimensions = rd);
	}

	public PhysicalDimensions getResourceDimensions()
	{
		return m_resourceDimensions;
	}

	/**
	 * A null limit means no limit is stored. getRestockingLimit returns the boxed value unchanged.
	 */
	public void setRestockingLimit(final Long restockingLimit)
	{
		checkImmutable();
		checkAndSetChangedValue("restockingLimit", m_restockingLimit, restockingLimit, rl -> m_restockingLimit = rl);
	}

	public Long getRestockingLimit()
	{
		return m_restockingLimit;
	}

	/**
	 * The type parameter restricts this value to time units at compile time.
	 */
	public void setRestockingTime(final Quantity<UnitOfTime> restockingTime)
	{
		checkImmutable();
		checkAndSetChangedValue("restockingTime", m_restockingTime, restockingTime, rt -> m_restockingTime = rt);
	}

	public Quantity<UnitOfTime> getRestockingTime()
	{
		return m_restockingTime;
	}

	/**
	 * This replaces the whole enum set, including its observation registration at the next
	 * observingChanged call.
	 */
	public void setSalesTypes(final DataEnumSet<SalesType> salesTypes)
	{
		checkImmutable();
		checkAndSetChangedValue("salesTypes", m_salesTypes, salesTypes, sc -> m_salesTypes = sc);
	}

	public DataEnumSet<SalesType> getSalesTypes()
	{
		return m_salesTypes;
	}

	/**
	 * The shipping dimensions can be set apart from the resource dimensions here, while
	 * getSetDimensionsCommand sends both.
	 */
	public void setShippingDimensions(final PhysicalDimensions shippingDimensions)
	{
		checkImmutable();
		checkAndSetChangedValue("shippingDimensions", m_shippingDimensions, shippingDimensions, sd -> m_shippingDimensions = sd);
	}

	public PhysicalDimensions getShippingDimensions()
	{
		return m_shippingDimensions;
	}

	/**
	 * This returns the plain DataSet, created without an owner argument in the constructors.
	 */
	public DataSet<PDORef<? extends Resource>> getSourceMaterialFor()
	{
		return m_sourceMaterialFor;
	}

	/**
	 * The owned set is returned under the DataSetWithDefaults type, which keeps that interface's
	 * default-related members available to callers.
	 */
	public DataSetWithDefaults<ResourceStorageLocation> getStorageLocations()
	{
		return m_storageLocations;
	}

	/**
	 * This returns the live supplier set, which the constructors always create or take from a map
	 * or copy.
	 */
	public DataSet<Supplier> getSuppliers()
	{
		return m_suppliers;
	}

	/**
	 * trackInventory starts as null, not FALSE, because it has no platform default.
	 */
	public void setTrackInventory(final Boolean trackInventory)
	{
		checkImmutable();
		checkAndSetChangedValue("trackInventory", m_trackInventory, trackInventory, tr -> m_trackInventory = tr);
	}

	public Boolean getTrackInventory()
	{
		return m_trackInventory;
	}

	/**
	 * A nullable Quantity of any unit type, with no command counterpart in this class.
	 */
	public void setTrackingUnit(final Quantity<?> trackingUnit)
	{
		checkImmutable();
		checkAndSetChangedValue("trackingUnit", m_trackingUnit, trackingUnit, tt -> m_trackingUnit = tt);
	}

	public Quantity<?> getTrackingUnit()
	{
		return m_trackingUnit;
	}

	/**
	 * The type defaults to PRODUCT in every constructor path except the copy, which takes the
	 * origin's value.
	 */
	public void setType(final QuantityBasedResourceType type)
	{
		checkImmutable();
		checkAndSetChangedValue("type", m_type, type, ty -> m_type = ty);
	}

	public QuantityBasedResourceType getType()
	{
		return m_type;
	}

	/**
	 * This returns the owned list, created in every constructor that has no origin or map value
	 * for it.
	 */
	public DataList<UniqueItemsManufacturerIDConstraints> getUniqueItemsManufacturerIDConstraintsList()
	{
		return m_uniqueItemsManufacturerIDConstraintsList;
	}

	/**
	 * useLots starts as FALSE. This setter records the change locally only, while
	 * getSetUseLotsCommand sends it to the server.
	 */
	public void setUseLots(final Boolean useLots)
	{
		checkImmutable();
		checkAndSetChangedValue("useLots", m_useLots, useLots, ul -> m_useLots = ul);
	}

	public Boolean getUseLots()
	{
		return m_useLots;
	}

	/**
	 * Structured fields are passed to checkForObserving under their property names, so they are
	 * registered or unregistered together with the owner. Strings, Booleans, single enum values,
	 * Money, Quantity and references are not listed here; their changes go through
	 * checkAndSetChangedValue in the setters.
	 */
	@Override
	protected void observingChanged(final boolean observing)
	{
		// checkForObserving receives the field's current value, so an object replaced by a setter
		// is not re-registered until this method runs again.
		checkForObserving(observing, "actualUse", m_actualUse);
		checkForObserving(observing, "assemblyAreas", m_assemblyAreas);
		checkForObserving(observing, "components", m_components);
		checkForObserving(observing, "customWorkflowConfig", m_customWorkflowConfig);
		checkForObserving(observing, "displayUnit", m_displayUnit);
		checkForObserving(observing, "goodsLogEntriesKPI", m_goodsLogEntriesKPI);
		checkForObserving(observing, "inventoryKPI", m_inventoryKPI);
		checkForObserving(observing, "modelTree", m_modelTree);
		checkForObserving(observing, "productIdentifiers", m_productIdentifiers);
		checkForObserving(observing, "resourceDimensions", m_resourceDimensions);
		checkForObserving(observing, "salesTypes", m_salesTypes);
		checkForObserving(observing, "shippingDimensions", m_shippingDimensions);
		checkForObserving(observing, "sourceMaterialFor", m_sourceMaterialFor);
		checkForObserving(observing, "storageLocations", m_storageLocations);
		checkForObserving(observing, "suppliers", m_suppliers);
		checkForObserving(observing, "uniqueItemsManufacturerIDConstraintsList", m_uniqueItemsManufacturerIDConstraintsList);
		// The superclass toggles its own children after this class's fields.
		super.observingChanged(observing);
	}

	/**
	 * The display info comes from the named JSON transformation of this resource, with no extra
	 * context map, unlike the contextual transformations, which pass a context.
	 */
	@Override
	protected DisplayInfo _createDisplayInfo()
	{
		return (DisplayInfo) JSONTransformator.transformWithName("com.n4.framework.metacompany.resources.QuantityBasedResource##DisplayInfo", this, true, null);
	}

	/**
	 * This is public despite the underscore prefix and uses the ##DisplayObject template. The cast
	 * requires that template to produce a DisplayObject.
	 */
	@Override
	public DisplayObject _createDisplayObject()
	{
		return (DisplayObject) JSONTransformator.transformWithName("com.n4.framework.metacompany.resources.QuantityBasedResource##DisplayObject", this, true, null);
	}

	/**
	 * This is the only builder in this class that passes PersistenceOperation.CREATE. The
	 * parameter map is empty because the command works from this resource itself, and the
	 * s_allowedSecondaryCommands_createQuantityBasedResource list limits which commands may run
	 * under it.
	 */
	public PrimarySecondaryQueueCommand<QuantityBasedResource, Void> getCreateQuantityBasedResourceCommand()
	{
		final HashMap<String, Object> parameters = new HashMap<>();
		return new PrimarySecondaryQueueCommand<QuantityBasedResource, Void>(this, "n4.metacompany.resources.commands.CreateQuantityBasedResourceCommand", PersistenceOperation.CREATE, "createQuantityBasedResource", false, parameters, s_allowedSecondaryCommands_createQuantityBasedResource);
	}

	/**
	 * All seven values go into the map only, with no apply parameters. name and description have
	 * no field in this class.
	 */
	public BatchableQueueableCommand<Void, Void> getUpdateQuantityBasedResourceIdentityCommand(final String articleID, final DataList<ProductIdentifier> productIdentifiers, final String name, final String description, final String manufacturer, final String manufacturerProductID, final Country countryOfOrigin)
	{
		final Map<String, Object> parameters = new HashMap<>();
		parameters.put("articleID", articleID);
		parameters.put("productIdentifiers", productIdentifiers);
		parameters.put("name", name);
		parameters.put("description", description);
		parameters.put("manufacturer", manufacturer);
		parameters.put("manufacturerProductID", manufacturerProductID);
		parameters.put("countryOfOrigin", countryOfOrigin);
		return new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.resources.commands.UpdateQuantityBasedResourceIdentityCommand", PersistenceOperation.OTHER, "updateQuantityBasedResourceIdentity", true, parameters);
	}

	/**
	 * The article ID travels only in the map; no apply parameters are attached.
	 */
	public BatchableQueueableCommand<Void, Void> getSetArticleIDCommand(final String articleID)
	{
		final Map<String, Object> parameters = new HashMap<>();
		parameters.put("articleID", articleID);
		return new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.resources.commands.SetArticleIDCommand", PersistenceOperation.OTHER, "setArticleID", true, parameters);
	}

	/**
	 * The identifier list is attached as an apply parameter with code 128 and no path, besides its
	 * map entry.
	 */
	public BatchableQueueableCommand<Void, Void> getSetProductIdentifiersCommand(final DataList<ProductIdentifier> productIdentifiers)
	{
		final Map<String, Object> parameters = new HashMap<>();
		parameters.put("productIdentifiers", productIdentifiers);
		final BatchableQueueableCommand<Void, Void> cmd = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.resources.commands.SetProductIdentifiersCommand", PersistenceOperation.OTHER, "setProductIdentifiers", true, parameters);
		cmd.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, productIdentifiers) });
		return cmd;
	}

	/**
	 * This is built as a SecondaryBatchQueueCommand. Its class and method,
	 * SetQuantityBasedResourceNameCommand#setName, appear in
	 * s_allowedSecondaryCommands_convertToVariant, so it can run under a convert-to-variant
	 * command.
	 */
	public SecondaryBatchQueueCommand<Void, Void> getSetNameCommand(final String name)
	{
		final Map<String, Object> parameters = new HashMap<>();
		parameters.put("name", name);
		final SecondaryBatchQueueCommand<Void, Void> cmd = new SecondaryBatchQueueCommand<Void, Void>(this, "n4.metacompany.resources.commands.SetQuantityBasedResourceNameCommand", PersistenceOperation.OTHER, "setName", true, parameters);
		cmd.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, name) });
		return cmd;
	}

	/**
	 * This is a single-value command with no apply parameters. A null manufacturer is stored in
	 * the map as a null value.
	 */
	public BatchableQueueableCommand<Void, Void> getSetManufacturerCommand(final String manufacturer)
	{
		final Map<String, Object> parameters = new HashMap<>();
		parameters.put("manufacturer", manufacturer);
		return new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.resources.commands.SetManufacturerCommand", PersistenceOperation.OTHER, "setManufacturer", true, parameters);
	}

	/**
	 * This has the same shape as the manufacturer command: a map entry under manufacturerProductID
	 * and no apply parameters.
	 */
	public BatchableQueueableCommand<Void, Void> getSetManufacturerProductIDCommand(final String manufacturerProductID)
	{
		final Map<String, Object> parameters = new HashMap<>();
		parameters.put("manufacturerProductID", manufacturerProductID);
		return new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.resources.commands.SetManufacturerProductIDCommand", PersistenceOperation.OTHER, "setManufacturerProductID", true, parameters);
	}

	/**
	 * The country is placed in the map only, with no apply parameters.
	 */
	public BatchableQueueableCommand<Void, Void> getSetCountryOfOriginCommand(final Country countryOfOrigin)
	{
		final Map<String, Object> parameters = new HashMap<>();
		parameters.put("countryOfOrigin", countryOfOrigin);
		return new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.resources.commands.SetCountryOfOriginCommand", PersistenceOperation.OTHER, "setCountryOfOrigin", true, parameters);
	}

	/**
	 * Both values go in one map. Unlike most setters here, the fifth constructor argument is
	 * false. No apply parameters are set.
	 */
	public BatchableQueueableCommand<Void, Void> getSetRecommendedRetailPricePerUnitCommand(final Money recommendedRetailPricePerUnit, final Boolean recommendedRetailPriceIsGross)
	{
		final Map<String, Object> parameters = new HashMap<>();
		parameters.put("recommendedRetailPricePerUnit", recommendedRetailPricePerUnit);
		parameters.put("recommendedRetailPriceIsGross", recommendedRetailPriceIsGross);
		return new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.resources.commands.SetRecommendedRetailPricePerUnitCommand", PersistenceOperation.OTHER, "setRecommendedRetailPricePerUnit", false, parameters);
	}

	/**
	 * The parameter key is brandCategory rather than brand. Secondaries are limited to the two
	 * category-creation commands in s_allowedSecondaryCommands_setBrand.
	 */
	public PrimaryBatchQueueCommand<Void, Void> getSetBrandCommand(final PDORef<? extends AbstractCategory> brandCategory)
	{
		Map<String, Object> fieldMap = new HashMap<>();
		fieldMap.put("brandCategory", brandCategory);

		PrimaryBatchQueueCommand<Void, Void> command = new PrimaryBatchQueueCommand<>(this,
			"n4.metacompany.resources.commands.SetBrandCommand",
			PersistenceOperation.OTHER, "setBrand", false, fieldMap, s_allowedSecondaryCommands_setBrand);

		// Both dynamic entries name the THIS.brand path together with the brandCategory parameter
		// key, with code 256.
		command.setApplyCommandParameters(new ApplyCommandParameter[]{
			ApplyCommandParameter.withDynamicValue(256, "THIS.brand", "brandCategory"),
			ApplyCommandParameter.withDynamicValue(256, "THIS.brand", "brandCategory")
		});
		return command;
	}
	
	/**
	 * Creates the given variants of this {@link QuantityBasedResource}.
	 * If {@code makeAvailable} is {@code null}, it is treated as {@code true}.
	 */
	public PrimarySecondaryBatchQueueCommand<Void, Void> getCreateQuantityBasedResourceVariantsCommand(final DataList<QuantityBasedResource> variants, Boolean makeAvailable)
	{
		// A null makeAvailable becomes true before it reaches the map, so the server never sees
		// null for it.
		if (makeAvailable == null)
			makeAvailable = true;
		
		Map<String, Object> fieldMap = new HashMap<>();
		fieldMap.put("variants", variants);
		fieldMap.put("makeAvailable", makeAvailable);

		PrimarySecondaryBatchQueueCommand<Void, Void> command = new PrimarySecondaryBatchQueueCommand<>(this,
			"n4.metacompany.resources.commands.CreateQuantityBasedResourceVariantsCommand",
			PersistenceOperation.OTHER, "createQuantityBasedResourceVariants", false, fieldMap, s_allowedSecondaryCommands_createQuantityBasedResourceVariants);

        // The apply list carries both raw arguments with code 128, and dynamic entries with code
        // 1024 tie the THIS.variantsCount path to variants.length with an extra argument of 1L.
        command.setApplyCommandParameters(new ApplyCommandParameter[]{
                new ApplyCommandParameter(128, null, variants),
                new ApplyCommandParameter(128, null, makeAvailable),
                ApplyCommandParameter.withDynamicValue(1024, "THIS.variantsCount", "variants.length", 1L),
                ApplyCommandParameter.withDynamicValue(1024, "THIS.variantsCount", "variants.length", 1L)
        });
        // The key passed here is the same variants key used in fieldMap, so both spellings must
        // stay in step.
        command.applyCreateParameterToPersistenceCoordinator("variants");

		return command;
	}

	/**
	 * See {@link #getCreateQuantityBasedResourceVariantsCommand(DataList, Boolean)} with {@code makeAvailable} being {@code true} by default.
	 */
	public PrimarySecondaryBatchQueueCommand<Void, Void> getCreateQuantityBasedResourceVariantsCommand(final DataList<QuantityBasedResource> variants)
	{
		// makeAvailable is fixed to true in the map. The apply list holds variants and the two
		// variantsCount entries but no makeAvailable entry.
		Map<String, Object> fieldMap = new HashMap<>();
		fieldMap.put("variants", variants);
		fieldMap.put("makeAvailable", true);

		PrimarySecondaryBatchQueueCommand<Void, Void> command = new PrimarySecondaryBatchQueueCommand<>(this,
			"n4.metacompany.resources.commands.CreateQuantityBasedResourceVariantsCommand",
			PersistenceOperation.OTHER, "createQuantityBasedResourceVariants", false, fieldMap, s_allowedSecondaryCommands_createQuantityBasedResourceVariants);

        command.setApplyCommandParameters(new ApplyCommandParameter[]{
                new ApplyCommandParameter(128, null, variants),
                ApplyCommandParameter.withDynamicValue(1024, "THIS.variantsCount", "variants.length", 1L),
                ApplyCommandParameter.withDynamicValue(1024, "THIS.variantsCount", "variants.length", 1L)
        });
        command.applyCreateParameterToPersistenceCoordinator("variants");

		return command;
	}

	/**
	 * Converts this {@link QuantityBasedResource} into a variant of the given root and links the given companions.
	 *
	 * @param composite The root the converted resource becomes a variant of
	 * @param companionsToLink Companions that should be linked
	 * @return a command that converts this QuantityBasedResource to a variant
	 */
	public PrimaryBatchQueueCommand<Void, Void> getConvertToVariantCommand(final PDORef<QuantityBasedResource> composite, final DataList<LinkedExtendedReferences> companionsToLink)
	{
		// The map keys are variantRoot and companionReferences, not the Java parameter names. The
		// secondaries allowed under this command are create, addFeatures and setName.
		Map<String, Object> fieldMap = new HashMap<>();
		fieldMap.put("variantRoot", composite);
		fieldMap.put("companionReferences", companionsToLink);

		PrimaryBatchQueueCommand<Void, Void> command = new PrimaryBatchQueueCommand<>(this,
				"n4.metacompany.resources.commands.ConvertQuantityBasedResourceToVariantCommand",
				PersistenceOperation.OTHER, "convertToVariant", false, fieldMap, s_allowedSecondaryCommands_convertToVariant);

		// Besides the two raw arguments, the apply list sets THIS.classType to
		// ResourceClassType.VARIANT and links THIS.variantRoot to the variantRoot parameter, each
		// with code 256.
		command.setApplyCommandParameters(new ApplyCommandParameter[]{
				new ApplyCommandParameter(128, null, composite),
				new ApplyCommandParameter(128, null, companionsToLink),
				new ApplyCommandParameter(256, "THIS.classType", ResourceClassType.VARIANT),
				ApplyCommandParameter.withDynamicValue(256, "THIS.variantRoot", "variantRoot"),
				new ApplyCommandParameter(256, "THIS.classType", ResourceClassType.VARIANT),
				ApplyCommandParameter.withDynamicValue(256, "THIS.variantRoot", "variantRoot")
		});
		return command;
	}

	/**
	 * The command's result type is GoodsLogEntry. All five arguments go into the map, null ones as
	 * null values, but only quantity and recordedFor are attached as apply parameters.
	 */
	public BatchableQueueableCommand<GoodsLogEntry, Void> getReserveQuantityCommand(
		final Quantity<?> quantity, final DataList<PDORef<? extends PersistableDataObject>> recordedFor, final String description, final Quantity<UnitOfTime> expirationPeriod,
		final PDORef<StorageLocation> storageLocation)
	{
		Map<String, Object> fieldMap = new HashMap<>();
		fieldMap.put("quantity", quantity);
		fieldMap.put("recordedFor", recordedFor);
		fieldMap.put("description", description);
		fieldMap.put("expirationPeriod", expirationPeriod);
		fieldMap.put("storageLocation", storageLocation);
		
		BatchableQueueableCommand<GoodsLogEntry, Void> command = new BatchableQueueableCommand<>(this,
			"n4.metacompany.resources.commands.ReserveQuantityCommand", 
			PersistenceOperation.OTHER, "reserveQuantity", false, fieldMap);

        command.setApplyCommandParameters(new ApplyCommandParameter[]{
            new ApplyCommandParameter(128, null, quantity),
            new ApplyCommandParameter(128, null, recordedFor)
        });
		return command;
	}

	/**
	 * The short overload leaves description, expirationPeriod and storageLocation out of the map
	 * entirely, so those keys are absent rather than mapped to null.
	 */
	public BatchableQueueableCommand<GoodsLogEntry, Void> getReserveQuantityCommand(
		final Quantity<?> quantity, final DataList<PDORef<? extends PersistableDataObject>> recordedFor)
	{
		Map<String, Object> fieldMap = new HashMap<>();
		fieldMap.put("quantity", quantity);
		fieldMap.put("recordedFor", recordedFor);
		
		BatchableQueueableCommand<GoodsLogEntry, Void> command = new BatchableQueueableCommand<>(this,
			"n4.metacompany.resources.commands.ReserveQuantityCommand", 
			PersistenceOperation.OTHER, "reserveQuantity", false, fieldMap);

        command.setApplyCommandParameters(new ApplyCommandParameter[]{
            new ApplyCommandParameter(128, null, quantity),
            new ApplyCommandParameter(128, null, recordedFor)
        });
		return command;
	}
	
	
	/**
	 * Both dimensions travel together in the map with no apply parameters, and the fifth
	 * constructor argument is false.
	 */
	public BatchableQueueableCommand<Void, Void> getSetDimensionsCommand(final PhysicalDimensions resourceDimensions, final PhysicalDimensions shippingDimensions)
	{
		Map<String, Object> fieldMap = new HashMap<>();
		fieldMap.put("resourceDimensions", resourceDimensions);
		fieldMap.put("shippingDimensions", shippingDimensions);

		return new BatchableQueueableCommand<>(this,
			"n4.metacompany.resources.commands.SetDimensionsCommand", 
			PersistenceOperation.OTHER, "setDimensions", false, fieldMap);
	}
	
	/**
	 * The restocking time is both in the map and attached as one code-128 apply parameter.
	 */
	public BatchableQueueableCommand<Void, Void> getSetRestockingTimeCommand(final Quantity<UnitOfTime> restockingTime)
	{
		Map<String, Object> fieldMap = new HashMap<>();
		fieldMap.put("restockingTime", restockingTime);

		BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<>(this,
				"n4.metacompany.resources.commands.SetRestockingTimeCommand", 
				PersistenceOperation.OTHER, "setRestockingTime", false, fieldMap);

		command.setApplyCommandParameters(new ApplyCommandParameter[]{
			new ApplyCommandParameter(128, null, restockingTime)});
		return command;
	}

	/**
	 * This has the same shape as the restocking-time command, carrying the Long limit, null
	 * included.
	 */
	public BatchableQueueableCommand<Void, Void> getSetRestockingLimitCommand(final Long restockingLimit)
	{
		Map<String, Object> fieldMap = new HashMap<>();
		fieldMap.put("restockingLimit", restockingLimit);

		BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<>(this,
			"n4.metacompany.resources.commands.SetRestockingLimitCommand", 
			PersistenceOperation.OTHER, "setRestockingLimit", false, fieldMap);

		command.setApplyCommandParameters(new ApplyCommandParameter[]{
			new ApplyCommandParameter(128, null, restockingLimit)});
		return command;
	}
	
	/**
	 * Unlike the two restocking commands, this one passes true as the fifth constructor argument.
	 */
	public BatchableQueueableCommand<Void, Void> getSetSalesTypesCommand(final DataEnumSet<SalesType> salesTypes)
	{
		Map<String, Object> fieldMap = new HashMap<>();
		fieldMap.put("salesTypes", salesTypes);

		BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<>(this,
			"n4.metacompany.resources.commands.SetSalesTypesCommand", 
			PersistenceOperation.OTHER, "setSalesTypes", true, fieldMap);

		command.setApplyCommandParameters(new ApplyCommandParameter[]{
			new ApplyCommandParameter(128, null, salesTypes)});
		return command;
	}
	
	/**
	 * Sets whether inventory is tracked. If {@code updateVariants} is {@code null}, it is treated as {@code false}.
	 */
	public BatchableQueueableCommand<Void, Void> getSetTrackInventoryCommand(final Boolean trackInventory, Boolean updateVariants)
	{
		// A null updateVariants becomes false. Both values are then placed in the map and in the
		// apply list.
		if (updateVariants == null)
			updateVariants = false;
		
		Map<String, Object> fieldMap = new HashMap<>();
		fieldMap.put("trackInventory", trackInventory);
		fieldMap.put("updateVariants", updateVariants);

		BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<>(this,
			"n4.metacompany.resources.commands.SetTrackInventoryCommand", 
			PersistenceOperation.OTHER, "setTrackInventory", true, fieldMap);

		command.setApplyCommandParameters(new ApplyCommandParameter[]{
			new ApplyCommandParameter(128, null, trackInventory),
			new ApplyCommandParameter(128, null, updateVariants)
		});
		return command;
	}

	/**
	 * Convenience version of {@link #getSetTrackInventoryCommand(Boolean, Boolean)} with {@code updateVariants} param
	 * being {@code false}
	 */
	public BatchableQueueableCommand<Void, Void> getSetTrackInventoryCommand(final Boolean trackInventory)
	{
		
		// updateVariants is fixed to false in the map, but only trackInventory is attached as an
		// apply parameter.
		Map<String, Object> fieldMap = new HashMap<>();
		fieldMap.put("trackInventory", trackInventory);
		fieldMap.put("updateVariants", false);

		BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<>(this,
			"n4.metacompany.resources.commands.SetTrackInventoryCommand", 
			PersistenceOperation.OTHER, "setTrackInventory", true, fieldMap);

		command.setApplyCommandParameters(new ApplyCommandParameter[]{
			new ApplyCommandParameter(128, null, trackInventory)
		});
		return command;
	}

	/**
	 * Registers a new storage location with the {@link QuantityBasedResource}. The command returns the new
	 * {@link ResourceStorageLocation}; see {@link #getRemoveStorageLocationsCommand(DataList)}.
	 *
	 * @param storageLocation The storage location to add
	 * @param makeDefault If true, also assigns the new storage location as the default storage location; {@code null} is treated as {@code false}
	 * @param tokens Tokens for the default storage location; {@code null} is treated as an empty list
	 */
	public SecondaryBatchQueueCommand<ResourceStorageLocation, Void> getAddStorageLocationCommand(final ResourceStorageLocation storageLocation, Boolean makeDefault, DataList<String> tokens)
	{
		// makeDefault null becomes false, and tokens null becomes a new empty DataList. The
		// returned command's result type is the new ResourceStorageLocation.
		if (makeDefault == null)
			makeDefault = false;
		
		if (tokens == null)
			tokens = new DataList<>();
		
		Map<String, Object> fieldMap = new HashMap<>();
		fieldMap.put("storageLocation", storageLocation);
		fieldMap.put("makeDefault", makeDefault);
		fieldMap.put("tokens", tokens);

		SecondaryBatchQueueCommand<ResourceStorageLocation, Void> command = new SecondaryBatchQueueCommand<>(this,
			"n4.metacompany.resources.commands.AddStorageLocationCommand", 
			PersistenceOperation.OTHER, "addStorageLocation", false, fieldMap);

		// Besides the three raw arguments, two dynamic entries with code 4096 name the
		// THIS.storageLocations path and the storageLocation parameter.
		command.setApplyCommandParameters(new ApplyCommandParameter[]{
			new ApplyCommandParameter(128, null, storageLocation), 
			new ApplyCommandParameter(128, null, makeDefault), 
			new ApplyCommandParameter(128, null, tokens), 
			ApplyCommandParameter.withDynamicValue(4096, "THIS.storageLocations", "storageLocation"),		
			ApplyCommandParameter.withDynamicValue(4096, "THIS.storageLocations", "storageLocation")		
		});
		return command;
	}
	
	/**
	 * Convenience version of {@link #getAddStorageLocationCommand(ResourceStorageLocation, Boolean, DataList)}
	 * with {@code makeDefault} being {@code false} and an empty {@code tokens} list.
	 *
	 * @param storageLocation The storage location to add
	 */
	public SecondaryBatchQueueCommand<ResourceStorageLocation, Void> getAddStorageLocationCommand(final ResourceStorageLocation storageLocation)
	{
		
		// Each call builds a new empty token list, so two commands never share one list instance.
		Map<String, Object> fieldMap = new HashMap<>();
		fieldMap.put("storageLocation", storageLocation);
		fieldMap.put("makeDefault", false);
		fieldMap.put("tokens", new DataList<>());

		SecondaryBatchQueueCommand<ResourceStorageLocation, Void> command = new SecondaryBatchQueueCommand<>(this,
			"n4.metacompany.resources.commands.AddStorageLocationCommand", 
			PersistenceOperation.OTHER, "addStorageLocation", false, fieldMap);

		command.setApplyCommandParameters(new ApplyCommandParameter[]{
			new ApplyCommandParameter(128, null, storageLocation), 
			ApplyCommandParameter.withDynamicValue(4096, "THIS.storageLocations", "storageLocation"),		
			ApplyCommandParameter.withDynamicValue(4096, "THIS.storageLocations", "storageLocation")
		});
		return command;
	}

	/**
	 * Adds this {@link QuantityBasedResource} to the given {@link StorageLocation}.
	 *
	 * @param storageLocation The storage location
	 */
	public BatchableQueueableCommand<Void, Void> getAddToStorageLocationCommand(final PDORef<StorageLocation> storageLocation)
	{
		
		// This takes a PDORef to a StorageLocation rather than a ResourceStorageLocation, and no
		// THIS path is attached, only the raw reference.
		Map<String, Object> fieldMap = new HashMap<>();
		fieldMap.put("storageLocation", storageLocation);

		BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<>(this,
			"n4.metacompany.resources.commands.AddToStorageLocationCommand", 
			PersistenceOperation.OTHER, "addToStorageLocation", false, fieldMap);

		command.setApplyCommandParameters(new ApplyCommandParameter[]{
			new ApplyCommandParameter(128, null, storageLocation)
		});
		return command;
	}
	
	/**
	 * Registers the given storage locations with the {@link QuantityBasedResource}.
	 *
	 * @param storageLocations The storage locations to register
	 */
	public BatchableQueueableCommand<Void, Void> getAddStorageLocationsCommand(final DataList<ResourceStorageLocation> storageLocations)
	{
		// The dynamic entries use the source pattern storageLocations.[*], addressing each element
		// of the list rather than the list as a whole.
		Map<String, Object> fieldMap = new HashMap<>();
		fieldMap.put("storageLocations", storageLocations);

		BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<>(this,
			"n4.metacompany.resources.commands.AddStorageLocationsCommand", 
			PersistenceOperation.OTHER, "addStorageLocations", false, fieldMap);

		command.setApplyCommandParameters(new ApplyCommandParameter[]{
				new ApplyCommandParameter(128, null, storageLocations), 
				ApplyCommandParameter.withDynamicValue(4096, "THIS.storageLocations", "storageLocations.[*]"),		
				ApplyCommandParameter.withDynamicValue(4096, "THIS.storageLocations", "storageLocations.[*]")		
			});
		return command;
	}
	
	/**
	 * The map keys are storageLocation and tokens, not the Java parameter names, and those keys
	 * are what the command receives.
	 */
	public BatchableQueueableCommand<Void, Void> getSetDefaultStorageLocationCommand(final IDORef<QuantityBasedResource, ResourceStorageLocation> defaultStorageLocation, final DataList<String> consumptionTokens)
	{
		Map<String, Object> fieldMap = new HashMap<>();
		fieldMap.put("storageLocation", defaultStorageLocation);
		fieldMap.put("tokens", consumptionTokens);

		BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<>(this,
			"n4.metacompany.resources.commands.SetDefaultStorageLocationCommand", 
			PersistenceOperation.OTHER, "setDefaultStorageLocation", false, fieldMap);

		command.setApplyCommandParameters(new ApplyCommandParameter[]{
			new ApplyCommandParameter(128, null, defaultStorageLocation),
			new ApplyCommandParameter(128, null, consumptionTokens)
		});
		return command;
	}

	/**
	 * Only the token list is sent; the command is addressed to this resource through its receiver.
	 */
	public BatchableQueueableCommand<Void, Void> getClearDefaultStorageLocationCommand(final DataList<String> consumptionTokens)
	{
		Map<String, Object> fieldMap = new HashMap<>();
		fieldMap.put("tokens", consumptionTokens);

		BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<>(this,
			"n4.metacompany.resources.commands.ClearDefaultStorageLocationCommand", 
			PersistenceOperation.OTHER, "clearDefaultStorageLocation", false, fieldMap);

		command.setApplyCommandParameters(new ApplyCommandParameter[]{
			new ApplyCommandParameter(128, null, consumptionTokens)
		});
		return command;
	}
	
	/**
	 * Removes the given storage locations - specified using refs - from this {@link Resource}.
	 *
	 * @see	#getAddStorageLocationsCommand(DataList)
	 */
	public BatchableQueueableCommand<Void, Void> getRemoveStorageLocationsCommand(final DataList<IDORef<QuantityBasedResource, ResourceStorageLocation>> storageLocations)
	{
		// Locations are identified by IDORef values scoped to this resource type, not by the
		// location objects themselves.
		Map<String, Object> fieldMap = new HashMap<>();
		fieldMap.put("storageLocations", storageLocations);

		BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<>(this,
			"n4.metacompany.resources.commands.RemoveStorageLocationsCommand", 
			PersistenceOperation.OTHER, "removeStorageLocations", false, fieldMap);

		command.setApplyCommandParameters(new ApplyCommandParameter[]{
			new ApplyCommandParameter(128, null, storageLocations)
		});
		return command;
	}

	/**
	 * Adds the given {@link ResourceAssemblyArea}s to this {@link Resource}.
	 *
	 * @see	#getMoveAssemblyAreasCommand(DataList)
	 * @see	#getRemoveAssemblyAreasCommand(DataList)
	 */
	public BatchableQueueableCommand<Void, Void> getAddAssemblyAreasCommand(final DataList<PositionedItems<ResourceAssemblyArea>> assemblyAreas)
	{
		// Each entry pairs assembly areas with a position. The command goes to
		// AddResourceAssemblyAreasCommand with true as the fifth argument.
		Map<String, Object> fieldMap = new HashMap<>();
		fieldMap.put("assemblyAreas", assemblyAreas);

		BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<>(this,
			"n4.metacompany.resources.commands.AddResourceAssemblyAreasCommand",
			PersistenceOperation.OTHER, "addAssemblyAreas", true, fieldMap);

		command.setApplyCommandParameters(new ApplyCommandParameter[]{
			new ApplyCommandParameter(128, null, assemblyAreas)
		});
		return command;
	}

	/**
	 * Removes the given {@link ResourceAssemblyArea}s - specified by ID - from this {@link Resource}.
	 */
	public BatchableQueueableCommand<Void, Void> getRemoveAssemblyAreasCommand(final DataList<String> ids)
	{
		// Areas are removed by their ID strings, unlike components, which are removed by IDORef.
		Map<String, Object> fieldMap = new HashMap<>();
		fieldMap.put("ids", ids);

		BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<>(this,
			"n4.metacompany.resources.commands.RemoveResourceAssemblyAreasCommand", 
			PersistenceOperation.OTHER, "removeAssemblyAreas", true, fieldMap);

		command.setApplyCommandParameters(new ApplyCommandParameter[]{
			new ApplyCommandParameter(128, null, ids)
		});
		return command;
	}

	/**
	 * Re-sorts the given {@link ResourceAssemblyArea}s - specified by ID - on this {@link Resource}.
	 */
	public BatchableQueueableCommand<Void, Void> getMoveAssemblyAreasCommand(final DataList<PositionedItems<String>> positions)
	{
		// Each PositionedItems entry pairs area IDs with a target position.
		Map<String, Object> fieldMap = new HashMap<>();
		fieldMap.put("positions", positions);

		BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<>(this,
			"n4.metacompany.resources.commands.MoveResourceAssemblyAreasCommand", 
			PersistenceOperation.OTHER, "moveAssemblyAreas", true, fieldMap);

		command.setApplyCommandParameters(new ApplyCommandParameter[]{
			new ApplyCommandParameter(128, null, positions)
		});
		return command;
	}
	
	/**
	 * SetOperation entries describe changes to the set. This is the command the assemblyAreas
	 * mapping entry uses.
	 */
	public BatchableQueueableCommand<Void, Void> getUpdateAssemblyAreaSetCommand(final DataList<SetOperation<ResourceAssemblyArea>> operations)
	{
		Map<String, Object> fieldMap = new HashMap<>();
		fieldMap.put("operations", operations);

		BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<>(this,
			"n4.metacompany.resources.commands.UpdateResourceAssemblyAreaSetCommand", 
			PersistenceOperation.OTHER, "updateAssemblyAreaSet", true, fieldMap);

		command.setApplyCommandParameters(new ApplyCommandParameter[]{
			new ApplyCommandParameter(128, null, operations)
		});
		return command;
	}
	
	/**
	 * Components are attached as a raw list plus two dynamic entries with code 4096, addressing
	 * THIS.components and each element through components.[*].
	 */
	public BatchableQueueableCommand<Void, Void> getAddComponentsCommand(final DataList<Component> components)
	{
		Map<String, Object> fieldMap = new HashMap<>();
		fieldMap.put("components", components);

		BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<>(this,
			"n4.metacompany.resources.commands.AddComponentsCommand", 
			PersistenceOperation.OTHER, "addComponents", false, fieldMap);

		command.setApplyCommandParameters(new ApplyCommandParameter[]{
			new ApplyCommandParameter(128, null, components), 
			ApplyCommandParameter.withDynamicValue(4096, "THIS.components", "components.[*]"),		
			ApplyCommandParameter.withDynamicValue(4096, "THIS.components", "components.[*]")	
		});
		return command;
	}
	
	/**
	 * The dynamic entries here use code 32768, where the add command uses 4096, with the same path
	 * and element pattern.
	 */
	public BatchableQueueableCommand<Void, Void> getRemoveComponentsCommand(final DataList<IDORef<? extends Resource, Component>> components)
	{
		Map<String, Object> fieldMap = new HashMap<>();
		fieldMap.put("components", components);

		BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<>(this,
			"n4.metacompany.resources.commands.RemoveComponentsCommand", 
			PersistenceOperation.OTHER, "removeComponents", false, fieldMap);

		command.setApplyCommandParameters(new ApplyCommandParameter[]{
			new ApplyCommandParameter(128, null, components), 
			ApplyCommandParameter.withDynamicValue(32768, "THIS.components", "components.[*]"),		
			ApplyCommandParameter.withDynamicValue(32768, "THIS.components", "components.[*]")	
		});
		return command;
	}
	
	/**
	 * All four values go into the map, but only the component reference is attached as an apply
	 * parameter.
	 */
	public BatchableQueueableCommand<Void, Void> getUpdateComponentCommand(final IDORef<QuantityBasedResource, Component> component,
			final String name, final PhysicalDimensions physicalDimensions, final PhysicalDimensions shippingDimensions)
	{
		Map<String, Object> fieldMap = new HashMap<>();
		fieldMap.put("component", component);
		fieldMap.put("name", name);
		fieldMap.put("physicalDimensions", physicalDimensions);
		fieldMap.put("shippingDimensions", shippingDimensions);

		BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<>(this,
			"n4.metacompany.resources.commands.UpdateComponentCommand", 
			PersistenceOperation.OTHER, "updateComponent", false, fieldMap);

		command.setApplyCommandParameters(new ApplyCommandParameter[]{
			new ApplyCommandParameter(128, null, component)
		});
		return command;
	}
	
	/**
	 * The short overload sends only the component key, so name and both dimension keys are absent
	 * from the map.
	 */
	public BatchableQueueableCommand<Void, Void> getUpdateComponentCommand(final IDORef<QuantityBasedResource, Component> component)
	{
		Map<String, Object> fieldMap = new HashMap<>();
		fieldMap.put("component", component);

		BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<>(this,
			"n4.metacompany.resources.commands.UpdateComponentCommand", 
			PersistenceOperation.OTHER, "updateComponent", false, fieldMap);

		command.setApplyCommandParameters(new ApplyCommandParameter[]{
			new ApplyCommandParameter(128, null, component)
		});
		return command;
	}
    
    /**
     * The map key allowUniqueItemsTracking differs from the field name. The dynamic entries with
     * code 256 name THIS.canTrackUniqueItems together with that key.
     */
    public BatchableQueueableCommand<Void, Void> getAllowUniqueItemsTrackingCommand(Boolean allowUniqueItemsTracking) {
        Map<String,Object> parameters = new HashMap<String, Object>();
        parameters.put("allowUniqueItemsTracking", allowUniqueItemsTracking);
        BatchableQueueableCommand<Void, Void> command = 
            new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.resources.commands.AllowUniqueItemsTrackingCommand", PersistenceOperation.OTHER, "allowUniqueItemsTracking", false, parameters);
        command.setApplyCommandParameters(new ApplyCommandParameter[] { 
                new ApplyCommandParameter(128, null, allowUniqueItemsTracking),
                ApplyCommandParameter.withDynamicValue(256, "THIS.canTrackUniqueItems", "allowUniqueItemsTracking"),
                ApplyCommandParameter.withDynamicValue(256, "THIS.canTrackUniqueItems", "allowUniqueItemsTracking")
        });
        return command;
    }
    
    /**
     * The constraints list is both in the map and attached as one apply parameter.
     */
    public BatchableQueueableCommand<Void, Void> getSetUniqueItemsManufacturerIDConstraintsListCommand(DataList<UniqueItemsManufacturerIDConstraints> uniqueItemsManufacturerIDConstraintsList) {
        Map<String,Object> parameters = new HashMap<String, Object>();
        parameters.put("uniqueItemsManufacturerIDConstraintsList", uniqueItemsManufacturerIDConstraintsList);
        BatchableQueueableCommand<Void, Void> command = 
            new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.resources.commands.SetUniqueItemsManufacturerIDConstraintsListCommand", PersistenceOperation.OTHER, "setUniqueItemsManufacturerIDConstraintsList", false, parameters);
        command.setApplyCommandParameters(new ApplyCommandParameter[] { 
                new ApplyCommandParameter(128, null, uniqueItemsManufacturerIDConstraintsList) 
        });
        return command;
    }
    
    /**
     * The model tree travels in the map only, and the fifth constructor argument is false.
     */
    public BatchableQueueableCommand<Void, Void> getSetModelTreeCommand(ModelTree modelTree) {
        Map<String,Object> parameters = new HashMap<String, Object>();
        parameters.put("modelTree", modelTree);
        BatchableQueueableCommand<Void, Void> command = 
            new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.resources.commands.SetModelTreeCommand", PersistenceOperation.OTHER, "setModelTree", false, parameters);
        return command;
    }
    
    /**
     * The supplier set changes by SetOperation entries, the same shape the suppliers mapping entry
     * uses.
     */
    public BatchableQueueableCommand<Void, Void> getUpdateSuppliersCommand(DataList<SetOperation<Supplier>> operations) {
        Map<String,Object> parameters = new HashMap<String, Object>();
        parameters.put("operations", operations);
        BatchableQueueableCommand<Void, Void> command = 
            new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.resources.commands.UpdateSuppliersCommand", PersistenceOperation.OTHER, "updateSuppliers", true, parameters);
        command.setApplyCommandParameters(new ApplyCommandParameter[] { 
                new ApplyCommandParameter(128, null, operations) 
        });
        return command;
    }
    
    /**
     * No apply parameters are attached; the unit reaches the command only through the map.
     */
    public BatchableQueueableCommand<Void, Void> getSetDisplayUnitCommand(UnitOfMeasure displayUnit) {
        Map<String,Object> parameters = new HashMap<String, Object>();
        parameters.put("displayUnit", displayUnit);
        BatchableQueueableCommand<Void, Void> command = 
            new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.resources.commands.SetDisplayUnitCommand", PersistenceOperation.OTHER, "setDisplayUnit", true, parameters);
        return command;
    }
    
    /**
     * Both units go into one map with no apply parameters, matching the paired reference-price
     * mapping entries.
     */
    public BatchableQueueableCommand<Void, Void> getSetReferencePriceUnitsCommand(Quantity<?> referencePriceUnit, Quantity<?> referencePriceConversionUnit) {
        Map<String,Object> parameters = new HashMap<String, Object>();
        parameters.put("referencePriceUnit", referencePriceUnit);
        parameters.put("referencePriceConversionUnit", referencePriceConversionUnit);
        BatchableQueueableCommand<Void, Void> command = 
            new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.resources.commands.SetReferencePriceUnitsCommand", PersistenceOperation.OTHER, "setReferencePriceUnits", true, parameters);
        return command;
    }
    
    /**
     * A null updateVariants becomes false before both values are placed in the map and the apply
     * list.
     */
    public BatchableQueueableCommand<Void, Void> getSetCanBePurchasedCommand(Boolean canBePurchased, Boolean updateVariants) {
        updateVariants = (updateVariants == null ? false : updateVariants);
        Map<String,Object> parameters = new HashMap<String, Object>();
        parameters.put("canBePurchased", canBePurchased);
        parameters.put("updateVariants", updateVariants);
        BatchableQueueableCommand<Void, Void> command = 
            (BatchableQueueableCommand<Void, Void>) new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.resources.commands.SetCanBePurchasedCommand", PersistenceOperation.OTHER, "setCanBePurchased", true, parameters);
        command.setApplyCommandParameters(new ApplyCommandParameter[] { 
                new ApplyCommandParameter(128, null, canBePurchased),
                new ApplyCommandParameter(128, null, updateVariants) 
        });
        return command;
    }
    
    /**
     * updateVariants is fixed to false in the map, with only canBePurchased attached as an apply
     * parameter.
     */
    public BatchableQueueableCommand<Void, Void> getSetCanBePurchasedCommand(Boolean canBePurchased) {
        Map<String,Object> parameters = new HashMap<String, Object>();
        parameters.put("canBePurchased", canBePurchased);
        parameters.put("updateVariants", false);
        BatchableQueueableCommand<Void, Void> command = 
            (BatchableQueueableCommand<Void, Void>) new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.resources.commands.SetCanBePurchasedCommand", PersistenceOperation.OTHER, "setCanBePurchased", true, parameters);
        command.setApplyCommandParameters(new ApplyCommandParameter[] { 
                new ApplyCommandParameter(128, null, canBePurchased) 
        });
        return command;
    }
    
    /**
     * The purchase unit travels in the map only.
     */
    public BatchableQueueableCommand<Void, Void> getSetPurchaseUnitCommand(Quantity<?> purchaseUnit) {
        Map<String,Object> parameters = new HashMap<String, Object>();
        parameters.put("purchaseUnit", purchaseUnit);
        BatchableQueueableCommand<Void, Void> command = 
            (BatchableQueueableCommand<Void, Void>) new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.resources.commands.SetPurchaseUnitCommand", PersistenceOperation.OTHER, "setPurchaseUnit", true, parameters);
        return command;
    }
    
    /**
     * The purchase price travels in the map only.
     */
    public BatchableQueueableCommand<Void, Void> getSetPurchasePriceCommand(Money purchasePrice) {
        Map<String,Object> parameters = new HashMap<String, Object>();
        parameters.put("purchasePrice", purchasePrice);
        BatchableQueueableCommand<Void, Void> command = 
            (BatchableQueueableCommand<Void, Void>) new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.resources.commands.SetPurchasePriceCommand", PersistenceOperation.OTHER, "setPurchasePrice", true, parameters);
        return command;
    }
    
    /**
     * The builder checks nothing about the state of the count; it only packages the storage
     * location reference.
     */
    public BatchableQueueableCommand<Void, Void> getStartCountCommand(IDORef<QuantityBasedResource,ResourceStorageLocation> storageLocation) {
        Map<String,Object> parameters = new HashMap<String, Object>();
        parameters.put("storageLocation", storageLocation);
        BatchableQueueableCommand<Void, Void> command = 
            new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.resources.commands.StartCountCommand", PersistenceOperation.OTHER, "startCount", true, parameters);
        command.setApplyCommandParameters(new ApplyCommandParameter[] { 
                new ApplyCommandParameter(128, null, storageLocation) 
        });
        return command;
    }
    
    /**
     * This has the same shape as the start-count command, addressed to StopCountCommand.
     */
    public BatchableQueueableCommand<Void, Void> getStopCountCommand(IDORef<QuantityBasedResource,ResourceStorageLocation> storageLocation) {
        Map<String,Object> parameters = new HashMap<String, Object>();
        parameters.put("storageLocation", storageLocation);
        BatchableQueueableCommand<Void, Void> command = 
            new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.resources.commands.StopCountCommand", PersistenceOperation.OTHER, "stopCount", true, parameters);
        command.setApplyCommandParameters(new ApplyCommandParameter[] { 
                new ApplyCommandParameter(128, null, storageLocation) 
        });
        return command;
    }
    
    /**
     * Partial counts travel with the location, both in the map and as apply parameters.
     */
    public BatchableQueueableCommand<Void, Void> getPauseCountCommand(IDORef<QuantityBasedResource,ResourceStorageLocation> storageLocation, DataList<PartialCount> partialCounts) {
        Map<String,Object> parameters = new HashMap<String, Object>();
        parameters.put("storageLocation", storageLocation);
        parameters.put("partialCounts", partialCounts);
        BatchableQueueableCommand<Void, Void> command = 
            new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.resources.commands.PauseCountCommand", PersistenceOperation.OTHER, "pauseCount", true, parameters);
        command.setApplyCommandParameters(new ApplyCommandParameter[] { 
                new ApplyCommandParameter(128, null, storageLocation),
                new ApplyCommandParameter(128, null, partialCounts) 
        });
        return command;
    }
    
    /**
     * This has the same shape as start and stop, addressed to ContinueCountCommand.
     */
    public BatchableQueueableCommand<Void, Void> getContinueCountCommand(IDORef<QuantityBasedResource,ResourceStorageLocation> storageLocation) {
        Map<String,Object> parameters = new HashMap<String, Object>();
        parameters.put("storageLocation", storageLocation);
        BatchableQueueableCommand<Void, Void> command = 
            new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.resources.commands.ContinueCountCommand", PersistenceOperation.OTHER, "continueCount", true, parameters);
        command.setApplyCommandParameters(new ApplyCommandParameter[] { 
                new ApplyCommandParameter(128, null, storageLocation) 
        });
        return command;
    }
    
    /**
     * countedStock maps String keys to Long amounts. This is a PrimaryBatchQueueCommand whose only
     * allowed secondary is ReconcileCountCommand#reconcileCount.
     */
    public PrimaryBatchQueueCommand<Void, Void> getEndCountCommand(IDORef<QuantityBasedResource,ResourceStorageLocation> storageLocation, DataMap<String,Long> countedStock) {
        Map<String,Object> parameters = new HashMap<String, Object>();
        parameters.put("storageLocation", storageLocation);
        parameters.put("countedStock", countedStock);
        PrimaryBatchQueueCommand<Void, Void> command = 
            new PrimaryBatchQueueCommand<Void, Void>(this, "n4.metacompany.resources.commands.EndCountCommand", PersistenceOperation.OTHER, "endCount", true, parameters, s_allowedSecondaryCommands_endCount);
        command.setApplyCommandParameters(new ApplyCommandParameter[] { 
                new ApplyCommandParameter(128, null, storageLocation),
                new ApplyCommandParameter(128, null, countedStock) 
        });
        return command;
    }
    
    /**
     * This has the same single-location shape as start, stop and continue, addressed to
     * RecountCommand.
     */
    public BatchableQueueableCommand<Void, Void> getRecountCommand(IDORef<QuantityBasedResource,ResourceStorageLocation> storageLocation) {
        Map<String,Object> parameters = new HashMap<String, Object>();
        parameters.put("storageLocation", storageLocation);
        BatchableQueueableCommand<Void, Void> command = 
            new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.resources.commands.RecountCommand", PersistenceOperation.OTHER, "recount", true, parameters);
        command.setApplyCommandParameters(new ApplyCommandParameter[] { 
                new ApplyCommandParameter(128, null, storageLocation) 
        });
        return command;
    }
    
    /**
     * This is built as a SecondaryBatchQueueCommand and listed in
     * s_allowedSecondaryCommands_endCount, so it can run under an end-count command.
     */
    public SecondaryBatchQueueCommand<Void, Void> getReconcileCountCommand(DataList<StockChange> operations) {
        Map<String,Object> parameters = new HashMap<String, Object>();
        parameters.put("operations", operations);
        SecondaryBatchQueueCommand<Void, Void> command = 
            new SecondaryBatchQueueCommand<Void, Void>(this, "n4.metacompany.resources.commands.ReconcileCountCommand", PersistenceOperation.OTHER, "reconcileCount", true, parameters);
        command.setApplyCommandParameters(new ApplyCommandParameter[] { 
                new ApplyCommandParameter(128, null, operations) 
        });
        return command;
    }
    
    /**
     * The locations are StorageLocation references, attached in the map and as one apply
     * parameter.
     */
    public BatchableQueueableCommand<Void, Void> getDecommissionResourceCommand(DataList<PDORef<StorageLocation>> locations) {
        Map<String,Object> parameters = new HashMap<String, Object>();
        parameters.put("locations", locations);
        BatchableQueueableCommand<Void, Void> command = 
            new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.resources.commands.DecommissionResourceCommand", PersistenceOperation.OTHER, "decommissionResource", true, parameters);
        command.setApplyCommandParameters(new ApplyCommandParameter[] { 
                new ApplyCommandParameter(128, null, locations) 
        });
        return command;
    }
    
    /**
     * The command's result type is a list of StockCountingCompanion. location is in the map but is
     * not attached as an apply parameter.
     */
    public BatchableQueueableCommand<DataList<StockCountingCompanion>, Void> getAddToStockTakingCommand(PDORef<StockTaking> stockTaking, PDORef<StorageLocation> location) {
        Map<String,Object> parameters = new HashMap<String, Object>();
        parameters.put("stockTaking", stockTaking);
        parameters.put("location", location);
        BatchableQueueableCommand<DataList<StockCountingCompanion>, Void> command = 
            new BatchableQueueableCommand<DataList<StockCountingCompanion>, Void>(this, "n4.metacompany.resources.commands.AddToStockTakingCommand", PersistenceOperation.OTHER, "addToStockTaking", true, parameters);
        command.setApplyCommandParameters(new ApplyCommandParameter[] { 
                new ApplyCommandParameter(128, null, stockTaking) 
        });
        return command;
    }
    
    /**
     * Without a location, the map holds only the stockTaking key.
     */
    public BatchableQueueableCommand<DataList<StockCountingCompanion>, Void> getAddToStockTakingCommand(PDORef<StockTaking> stockTaking) {
        Map<String,Object> parameters = new HashMap<String, Object>();
        parameters.put("stockTaking", stockTaking);
        BatchableQueueableCommand<DataList<StockCountingCompanion>, Void> command = 
            new BatchableQueueableCommand<DataList<StockCountingCompanion>, Void>(this, "n4.metacompany.resources.commands.AddToStockTakingCommand", PersistenceOperation.OTHER, "addToStockTaking", true, parameters);
        command.setApplyCommandParameters(new ApplyCommandParameter[] { 
                new ApplyCommandParameter(128, null, stockTaking) 
        });
        return command;
    }
    
    /**
     * Stock changes may spawn AddStorageLocationCommand#addStorageLocation as a secondary.
     * ChangeStockCommand itself appears in the create and create-variants secondary lists.
     */
    public PrimarySecondaryBatchQueueCommand<Void, Void> getChangeStockCommand(DataList<StockChange> operations) {
        Map<String,Object> parameters = new HashMap<String, Object>();
        parameters.put("operations", operations);
        PrimarySecondaryBatchQueueCommand<Void, Void> command = 
            new PrimarySecondaryBatchQueueCommand<Void, Void>(this, "n4.metacompany.resources.commands.ChangeStockCommand", PersistenceOperation.OTHER, "changeStock", true, parameters, s_allowedSecondaryCommands_changeStock);
        command.setApplyCommandParameters(new ApplyCommandParameter[] { 
                new ApplyCommandParameter(128, null, operations) 
        });
        return command;
    }
    
    /**
     * The configuration is sent under the key config, and no apply parameters are attached.
     */
    public BatchableQueueableCommand<Void, Void> getSetCustomWorkflowConfigCommand(CustomWorkflowConfigForResource config) {
        Map<String,Object> parameters = new HashMap<String, Object>();
        parameters.put("config", config);
        BatchableQueueableCommand<Void, Void> command = 
            new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.resources.commands.SetCustomWorkflowConfigCommand", PersistenceOperation.OTHER, "setCustomWorkflowConfig", true, parameters);
        return command;
    }
    
    /**
     * A null updateVariants becomes false. useLots is passed through unchanged, null included.
     */
    public BatchableQueueableCommand<Void, Void> getSetUseLotsCommand(Boolean useLots, Boolean updateVariants) {
        updateVariants = (updateVariants == null ? false : updateVariants);
        Map<String,Object> parameters = new HashMap<String, Object>();
        parameters.put("useLots", useLots);
        parameters.put("updateVariants", updateVariants);
        BatchableQueueableCommand<Void, Void> command = 
            new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.resources.commands.SetUseLotsCommand", PersistenceOperation.OTHER, "setUseLots", true, parameters);
        command.setApplyCommandParameters(new ApplyCommandParameter[] { 
                new ApplyCommandParameter(128, null, useLots),
                new ApplyCommandParameter(128, null, updateVariants) 
        });
        return command;
    }
    
    /**
     * updateVariants is fixed to false in the map, with only useLots as an apply parameter.
     */
    public BatchableQueueableCommand<Void, Void> getSetUseLotsCommand(Boolean useLots) {
        Map<String,Object> parameters = new HashMap<String, Object>();
        parameters.put("useLots", useLots);
        parameters.put("updateVariants", false);
        BatchableQueueableCommand<Void, Void> command = 
            new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.resources.commands.SetUseLotsCommand", PersistenceOperation.OTHER, "setUseLots", true, parameters);
        command.setApplyCommandParameters(new ApplyCommandParameter[] { 
                new ApplyCommandParameter(128, null, useLots) 
        });
        return command;
    }
    
    /**
     * The same defaulting as the useLots builder: a null updateVariants becomes false.
     */
    public BatchableQueueableCommand<Void, Void> getSetRequireLotForSalesFulfillmentCommand(Boolean requireLotForSalesFulfillment, Boolean updateVariants) {
        updateVariants = (updateVariants == null ? false : updateVariants);
        Map<String,Object> parameters = new HashMap<String, Object>();
        parameters.put("requireLotForSalesFulfillment", requireLotForSalesFulfillment);
        parameters.put("updateVariants", updateVariants);
        BatchableQueueableCommand<Void, Void> command = 
            new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.resources.commands.SetRequireLotForSalesFulfillmentCommand", PersistenceOperation.OTHER, "setRequireLotForSalesFulfillment", true, parameters);
        command.setApplyCommandParameters(new ApplyCommandParameter[] { 
                new ApplyCommandParameter(128, null, requireLotForSalesFulfillment),
                new ApplyCommandParameter(128, null, updateVariants) 
        });
        return command;
    }
    
    /**
     * Only the flag is attached as an apply parameter, while the map also holds updateVariants
     * false.
     */
    public BatchableQueueableCommand<Void, Void> getSetRequireLotForSalesFulfillmentCommand(Boolean requireLotForSalesFulfillment) {
        Map<String,Object> parameters = new HashMap<String, Object>();
        parameters.put("requireLotForSalesFulfillment", requireLotForSalesFulfillment);
        parameters.put("updateVariants", false);
        BatchableQueueableCommand<Void, Void> command = 
            new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.resources.commands.SetRequireLotForSalesFulfillmentCommand", PersistenceOperation.OTHER, "setRequireLotForSalesFulfillment", true, parameters);
        command.setApplyCommandParameters(new ApplyCommandParameter[] { 
                new ApplyCommandParameter(128, null, requireLotForSalesFulfillment) 
        });
        return command;
    }
    
    /**
     * Nulls are replaced by defaults before the map is built. Example: delimiter, every Boolean,
     * type, intendedUse, soldOn and recipients given as null produce delimiter ",", three false
     * flags, PRODUCT, SELL and two new empty lists. baseURL, testPrefix and subject are stored as
     * given, null included.
     */
    public static Command<DataList<PDORef<? extends Resource>>, Void> getImportQuantityBasedResourcesCommand(Long schemaVersion, String content, String delimiter, Boolean updateExistingResources, Boolean createMissingFeatures, Boolean useExternalImageURLs, QuantityBasedResourceType type, IntendedUse intendedUse, String baseURL, String testPrefix, DataList<PDORef<SalesChannel>> soldOn, DataList<ContactRef> recipients, String subject) {
        delimiter = (delimiter == null ? "," : delimiter);
        updateExistingResources = (updateExistingResources == null ? false : updateExistingResources);
        createMissingFeatures = (createMissingFeatures == null ? false : createMissingFeatures);
        useExternalImageURLs = (useExternalImageURLs == null ? false : useExternalImageURLs);
        type = (type == null ? QuantityBasedResourceType.PRODUCT : type);
        intendedUse = (intendedUse == null ? IntendedUse.SELL : intendedUse);
        soldOn = (soldOn == null ? new DataList<PDORef<SalesChannel>>() : soldOn);
        recipients = (recipients == null ? new DataList<ContactRef>() : recipients);
        Map<String,Object> parameters = new HashMap<String, Object>();
        parameters.put("schemaVersion", schemaVersion);
        parameters.put("content", content);
        parameters.put("delimiter", delimiter);
        parameters.put("updateExistingResources", updateExistingResources);
        parameters.put("createMissingFeatures", createMissingFeatures);
        parameters.put("useExternalImageURLs", useExternalImageURLs);
        parameters.put("type", type);
        parameters.put("intendedUse", intendedUse);
        parameters.put("baseURL", baseURL);
        parameters.put("testPrefix", testPrefix);
        parameters.put("soldOn", soldOn);
        parameters.put("recipients", recipients);
        parameters.put("subject", subject);
        // The method is static, so a new StaticCommandReceiver is the receiver. The target URI is
        // built inline from the same parts that getN4URI joins, read at the time of the call.
        Command<DataList<PDORef<? extends Resource>>, Void> command = 
            new Command<DataList<PDORef<? extends Resource>>, Void>(new StaticCommandReceiver(), "n4.metacompany.resources.commands.ImportQuantityBasedResourcesCommand", PersistenceOperation.OTHER, "importQuantityBasedResources", false, parameters, "n4://organization:" + N4Environment.getCurrentOrganizationContext() + "/resources_commodity");
        // Ten of the thirteen values are attached as apply parameters; baseURL, testPrefix and
        // subject travel only in the map.
        command.setApplyCommandParameters(new ApplyCommandParameter[] { 
                new ApplyCommandParameter(128, null, schemaVersion),
                new ApplyCommandParameter(128, null, content),
                new ApplyCommandParameter(128, null, delimiter),
                new ApplyCommandParameter(128, null, updateExistingResources),
                new ApplyCommandParameter(128, null, createMissingFeatures),
                new ApplyCommandParameter(128, null, useExternalImageURLs),
                new ApplyCommandParameter(128, null, type),
                new ApplyCommandParameter(128, null, intendedUse),
                new ApplyCommandParameter(128, null, soldOn),
                new ApplyCommandParameter(128, null, recipients) 
        });
        return command;
    }
    
    /**
     * This builds the full command and hands it straight to CommandExecutor.executeCommand. The
     * returned Promise settles with the list of resource references or a CommandError.
     */
    public static Promise<CommandResult<DataList<PDORef<? extends Resource>>, Void>, CommandError> importQuantityBasedResources(Long schemaVersion, String content, String delimiter, Boolean updateExistingResources, Boolean createMissingFeatures, Boolean useExternalImageURLs, QuantityBasedResourceType type, IntendedUse intendedUse, String baseURL, String testPrefix, DataList<PDORef<SalesChannel>> soldOn, DataList<ContactRef> recipients, String subject) {
        return CommandExecutor.executeCommand(QuantityBasedResource.getImportQuantityBasedResourcesCommand(schemaVersion, content, delimiter, updateExistingResources, createMissingFeatures, useExternalImageURLs, type, intendedUse, baseURL, testPrefix, soldOn, recipients, subject));
    }
    
    /**
     * This writes the same defaults as the full builder's null handling, but leaves baseURL,
     * testPrefix and subject out of the map, and attaches only schemaVersion and content.
     */
    public static Command<DataList<PDORef<? extends Resource>>, Void> getImportQuantityBasedResourcesCommand(Long schemaVersion, String content) {
        Map<String,Object> parameters = new HashMap<String, Object>();
        parameters.put("schemaVersion", schemaVersion);
        parameters.put("content", content);
        parameters.put("delimiter", ",");
        parameters.put("updateExistingResources", false);
        parameters.put("createMissingFeatures", false);
        parameters.put("useExternalImageURLs", false);
        parameters.put("type", QuantityBasedResourceType.PRODUCT);
        parameters.put("intendedUse", IntendedUse.SELL);
        parameters.put("soldOn", new DataList<PDORef<SalesChannel>>());
        parameters.put("recipients", new DataList<ContactRef>());
        Command<DataList<PDORef<? extends Resource>>, Void> command = 
            new Command<DataList<PDORef<? extends Resource>>, Void>(new StaticCommandReceiver(), "n4.metacompany.resources.commands.ImportQuantityBasedResourcesCommand", PersistenceOperation.OTHER, "importQuantityBasedResources", false, parameters, "n4://organization:" + N4Environment.getCurrentOrganizationContext() + "/resources_commodity");
        command.setApplyCommandParameters(new ApplyCommandParameter[] { 
                new ApplyCommandParameter(128, null, schemaVersion),
                new ApplyCommandParameter(128, null, content) 
        });
        return command;
    }
    
    /**
     * This executes the two-argument command.
     */
    public static Promise<CommandResult<DataList<PDORef<? extends Resource>>, Void>, CommandError> importQuantityBasedResources(Long schemaVersion, String content) {
        return CommandExecutor.executeCommand(QuantityBasedResource.getImportQuantityBasedResourcesCommand(schemaVersion, content));
    }

    /**
     * Here the default delimiter is ",", unlike the option-group and option-mapping imports, which
     * use ";". The target is QuantityBasedResource.getN4URI().
     */
    public static Command<Void, Void> getImportSupplierInventoryCommand(Long schemaVersion, String content, String delimiter,
                                                                        DataList<ContactRef> recipients, String subject) {
        // Falls back to the default delimiter and an empty recipient list
        if (delimiter == null) {
            delimiter = ",";
        }
        if (recipients == null) {
            recipients = new DataList<>();
        }
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("schemaVersion", schemaVersion);
        params.put("content", content);
        params.put("delimiter", delimiter);
        params.put("recipients", recipients);
        params.put("subject", subject);
        Command<Void, Void> cmd  =  new Command<>(new StaticCommandReceiver(), "n4.metacompany.resources.commands.ImportSupplierInventoryCommand",
                                                   PersistenceOperation.OTHER, "importSupplierInventory",
                                                   false, params, QuantityBasedResource.getN4URI());
        cmd.setApplyCommandParameters(new ApplyCommandParameter[]{new ApplyCommandParameter(128, null, schemaVersion),
                                      new ApplyCommandParameter(128, null, content),
                                      new ApplyCommandParameter(128, null, delimiter),
                                      new ApplyCommandParameter(128, null, recipients)});
        return cmd;
    }
    /**
     * The url argument becomes the content parameter of the full builder.
     */
    public static Promise<CommandResult<Void, Void>, CommandError> importSupplierInventory(Long schemaVersion, String url,
                                                                                           String delimiter, DataList<ContactRef> recipients,
                                                                                           String subject){
           return CommandExecutor.executeCommand(getImportSupplierInventoryCommand(schemaVersion,url,delimiter,recipients,subject));
    }
    /**
     * url is stored under the key content, the delimiter is ",", recipients is an empty list, and
     * subject is absent.
     */
    public static Command<Void, Void> getImportSupplierInventoryCommand(Long schemaVersion, String url) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("schemaVersion", schemaVersion);
        params.put("content", url);
        params.put("delimiter", ",");
        params.put("recipients", new DataList<>());
        Command<Void, Void> cmd = new Command<>(new StaticCommandReceiver(), "n4.metacompany.resources.commands.ImportSupplierInventoryCommand",
                                                 PersistenceOperation.OTHER, "importSupplierInventory",
                                                 false, params, QuantityBasedResource.getN4URI());
        cmd.setApplyCommandParameters(new ApplyCommandParameter[]{new ApplyCommandParameter(128, null, schemaVersion),
                                      new ApplyCommandParameter(128, null, url)});
        return cmd;
    }
    /**
     * Convenience variant which omits <code>delimiter</code> and <code>recipients</code>;
     * it imports with default delimiter (<code>,</code>) and no recipients.
     *
     * @see QuantityBasedResource#importSupplierInventory(Long, String, String, DataList, String)
     */
    public static Promise<CommandResult<Void, Void>, CommandError> importSupplierInventory(Long schemaVersion, String url){
           // This executes the two-argument supplier-inventory command.
           return CommandExecutor.executeCommand(getImportSupplierInventoryCommand(schemaVersion,url));
    }

    /**
     * A null delimiter becomes ";" here. For example, passing null gives ";", where the resource
     * and supplier imports would give ",".
     */
    public static Command<Long, Void> getImportQuantityBasedResourceOptionGroupsCommand(Long schemaVersion, String content, String delimiter,
                                                                                        DataList<ContactRef> recipients, String subject) {
        if (delimiter == null) {
            delimiter = ";";
        }
        if (recipients == null) {
            recipients = new DataList<>();
        }
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("schemaVersion", schemaVersion);
        params.put("content", content);
        params.put("delimiter", delimiter);
        params.put("recipients", recipients);
        params.put("subject", subject);
        Command<Long, Void> cmd = new Command<>(new StaticCommandReceiver(),
                "n4.metacompany.resources.commands.ImportQuantityBasedResourceOptionGroupsCommand",
                PersistenceOperation.OTHER, "importQuantityBasedResourceOptionGroups",
                false, params, QuantityBasedResource.getN4URI());
        cmd.setApplyCommandParameters(new ApplyCommandParameter[]{new ApplyCommandParameter(128, null, schemaVersion),
                new ApplyCommandParameter(128, null, content),
                new ApplyCommandParameter(128, null, delimiter),
                new ApplyCommandParameter(128, null, recipients)});
        return cmd;
    }
    /**
     * The url argument is passed as content, and the command's result type is Long.
     */
    public static Promise<CommandResult<Long, Void>, CommandError> importQuantityBasedResourceOptionGroups(Long schemaVersion, String url,
                                                                                                            String delimiter, DataList<ContactRef> recipients,
                                                                                                            String subject) {
        return CommandExecutor.executeCommand(getImportQuantityBasedResourceOptionGroupsCommand(schemaVersion, url, delimiter, recipients, subject));

    }
    /**
     * Convenience variant which omits <code>delimiter</code>, <code>recipients</code> and <code>subject</code>;
     * it imports with default delimiter (<code>;</code>) and no recipients/subject.
     *
     * @see QuantityBasedResource#importQuantityBasedResourceOptionGroups(Long, String, String, DataList, String)
     */
    public static Command<Long, Void> getImportQuantityBasedResourceOptionGroupsCommand(Long schemaVersion, String url) {
        // This fixes delimiter ";" and an empty recipients list, and leaves subject out of the
        // map.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("schemaVersion", schemaVersion);
        params.put("content", url);
        params.put("delimiter", ";");
        params.put("recipients", new DataList<>());
        Command<Long, Void> cmd = new Command<>(new StaticCommandReceiver(),
                "n4.metacompany.resources.commands.ImportQuantityBasedResourceOptionGroupsCommand",
                PersistenceOperation.OTHER, "importQuantityBasedResourceOptionGroups",
                false, params, QuantityBasedResource.getN4URI());
        cmd.setApplyCommandParameters(new ApplyCommandParameter[]{new ApplyCommandParameter(128, null, schemaVersion),
                new ApplyCommandParameter(128, null, url)});
        return cmd;
    }
    /**
     * This executes the two-argument option-group command.
     */
    public static Promise<CommandResult<Long, Void>, CommandError> importQuantityBasedResourceOptionGroups(Long schemaVersion, String url) {
        return CommandExecutor.executeCommand(getImportQuantityBasedResourceOptionGroupsCommand(schemaVersion, url));
    }

    /**
     * This mirrors the option-group import with its own command class, also defaulting the
     * delimiter to ";".
     */
    public static Command<Long, Void> getImportQuantityBasedResourceOptionMappingsCommand(Long schemaVersion, String content, String delimiter,
                                                                                          DataList<ContactRef> recipients, String subject) {
        if (delimiter == null) {
            delimiter = ";";
        }
        if (recipients == null) {
            recipients = new DataList<>();
        }
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("schemaVersion", schemaVersion);
        params.put("content", content);
        params.put("delimiter", delimiter);
        params.put("recipients", recipients);
        params.put("subject", subject);
        Command<Long, Void> cmd = new Command<>(new StaticCommandReceiver(),
                "n4.metacompany.resources.commands.ImportQuantityBasedResourceOptionMappingsCommand",
                PersistenceOperation.OTHER, "importQuantityBasedResourceOptionMappings",
                false, params, QuantityBasedResource.getN4URI());
        cmd.setApplyCommandParameters(new ApplyCommandParameter[]{new ApplyCommandParameter(128, null, schemaVersion),
                new ApplyCommandParameter(128, null, content),
                new ApplyCommandParameter(128, null, delimiter),
                new ApplyCommandParameter(128, null, recipients)});
        return cmd;
    }
    /**
     * url is passed as content to the full option-mapping builder.
     */
    public static Promise<CommandResult<Long, Void>, CommandError> importQuantityBasedResourceOptionMappings(Long schemaVersion, String url,
                                                                                                             String delimiter, DataList<ContactRef> recipients,
                                                                                                             String subject) {
        return CommandExecutor.executeCommand(getImportQuantityBasedResourceOptionMappingsCommand(schemaVersion, url, delimiter, recipients, subject));

    }
    /**
     * Convenience variant which omits <code>delimiter</code>, <code>recipients</code> and <code>subject</code>;
     * it imports with default delimiter (<code>;</code>) and no recipients/subject.
     *
     * @see QuantityBasedResource#importQuantityBasedResourceOptionMappings(Long, String, String, DataList, String)
     */
    public static Command<Long, Void> getImportQuantityBasedResourceOptionMappingsCommand(Long schemaVersion, String url) {
        // This has the same defaults as the short option-group builder: delimiter ";", empty
        // recipients and no subject key.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("schemaVersion", schemaVersion);
        params.put("content", url);
        params.put("delimiter", ";");
        params.put("recipients", new DataList<>());
        Command<Long, Void> cmd = new Command<>(new StaticCommandReceiver(),
                "n4.metacompany.resources.commands.ImportQuantityBasedResourceOptionMappingsCommand",
                PersistenceOperation.OTHER, "importQuantityBasedResourceOptionMappings",
                false, params, QuantityBasedResource.getN4URI());
        cmd.setApplyCommandParameters(new ApplyCommandParameter[]{new ApplyCommandParameter(128, null, schemaVersion),
                new ApplyCommandParameter(128, null, url)});
        return cmd;
    }
    /**
     * This executes the two-argument option-mapping command.
     */
    public static Promise<CommandResult<Long, Void>, CommandError> importQuantityBasedResourceOptionMappings(Long schemaVersion, String url) {
        return CommandExecutor.executeCommand(getImportQuantityBasedResourceOptionMappingsCommand(schemaVersion, url));
    }
    /**
     * This is a static lookup: the identifiers go into the map and the apply list, and the result
     * type is a list of QuantityBasedResource.
     */
    public static Command<DataList<QuantityBasedResource>, Void> getGetByProductIdentifierCommand(DataList<ProductIdentifier> productIdentifiers) {
        Map<String, Object> params = new HashMap<>();
        params.put("productIdentifiers", productIdentifiers);
        Command<DataList<QuantityBasedResource>, Void> cmd = new Command<>(new StaticCommandReceiver(),
                "n4.metacompany.resources.commands.GetByProductIdentifierCommand",
                PersistenceOperation.OTHER, "getByProductIdentifier",
                false, params, QuantityBasedResource.getN4URI());
        cmd.setApplyCommandParameters(new ApplyCommandParameter[]{new ApplyCommandParameter(128, null, productIdentifiers)});
        return cmd;
    }
    /**
     * This executes the lookup and returns the Promise from CommandExecutor.
     */
    public static Promise<CommandResult<DataList<QuantityBasedResource>, Void>, CommandError> getByProductIdentifier(DataList<ProductIdentifier> productIdentifiers) {
        return CommandExecutor.executeCommand(getGetByProductIdentifierCommand(productIdentifiers));
    }

    /**
     * Convenience method, equivalent to <code>(QuantityBasedResourceDORef)this.getDOReference(allowCreate)</code>
     */
    public QuantityBasedResourceDORef getQuantityBasedResourceDOReference(boolean copyDisplayInfo) {
        // This passes QuantityBasedResourceDORef.class to _getDOReference and casts the result to
        // that class.
        return (QuantityBasedResourceDORef)_getDOReference(QuantityBasedResourceDORef.class, copyDisplayInfo);
    }

    @Override
    public PDORef<QuantityBasedResource> getDOReference(boolean copyDisplayInfo){
        // This uses the same class token as the typed helper above, returning the reference as a
        // PDORef.
        return _getDOReference(QuantityBasedResourceDORef.class, copyDisplayInfo);
    }
    @Override
    public N4URI getTargetURI() {
    	// The URI is built from this object's space organization and ID, whereas getN4URI uses the
    	// current organization context and no ID.
    	return new N4URI(SpaceType.ORGANIZATION, getSpaceOrg(), "resources_commodity", getID());
    }

    public static String getN4URI() {
        // The result depends on N4Environment.getCurrentOrganizationContext() at call time, so
        // commands built while a different context is current target a different organization.
        return("n4://organization:" + N4Environment.getCurrentOrganizationContext() + "/resources_commodity");
    } 
	public static Promise<QuantityBasedResource, ?> loadByID(String id) {
		// The lookup uses the type URI for the current organization context together with the
		// given id.
		return PersistableDataObject._loadByID(getN4URI(), id);
	}

    @Override
    protected void serializeToNFON(SupportsNFON.NFONSerializerAPI api) throws IOException {
        // Each nullable field is read once into a local, so the value tested for null is the value
        // written. Null properties are omitted rather than written as null.
        DataEnumSet<IntendedUse> m_actualUse = this.m_actualUse;
        if (m_actualUse != null) {
            api.serializeValue("actualUse", m_actualUse);
        }
        String m_articleID = this.m_articleID;
        if (m_articleID != null) {
            api.serializeValue("articleID", m_articleID);
        }
        // The final collections, such as assemblyAreas here, are written without a null check.
        api.serializeValue("assemblyAreas", m_assemblyAreas);
        PDORef<? extends AbstractCategory> m_brand = this.m_brand;
        if (m_brand != null) {
            api.serializeValue("brand", m_brand);
        }
        Boolean m_canBePurchased = this.m_canBePurchased;
        if (m_canBePurchased != null) {
            api.serializeValue("canBePurchased", m_canBePurchased);
        }
        Boolean m_canTrackUniqueItems = this.m_canTrackUniqueItems;
        if (m_canTrackUniqueItems != null) {
            api.serializeValue("canTrackUniqueItems", m_canTrackUniqueItems);
        }
        api.serializeValue("components", m_components);
        Country m_countryOfOrigin = this.m_countryOfOrigin;
        if (m_countryOfOrigin != null) {
            api.serializeValue("countryOfOrigin", m_countryOfOrigin);
        }
        CustomWorkflowConfigForResource m_customWorkflowConfig = this.m_customWorkflowConfig;
        if (m_customWorkflowConfig != null) {
            api.serializeValue("customWorkflowConfig", m_customWorkflowConfig);
        }
        UnitOfMeasure m_displayUnit = this.m_displayUnit;
        if (m_displayUnit != null) {
            api.serializeValue("displayUnit", m_displayUnit);
        }
        GoodsLogEntriesKPI m_goodsLogEntriesKPI = this.m_goodsLogEntriesKPI;
        if (m_goodsLogEntriesKPI != null) {
            api.serializeValue("goodsLogEntriesKPI", m_goodsLogEntriesKPI);
        }
        Boolean m_hasIncomingConversionRules = this.m_hasIncomingConversionRules;
        if (m_hasIncomingConversionRules != null) {
            api.serializeValue("hasIncomingConversionRules", m_hasIncomingConversionRules);
        }
        Boolean m_hasOutgoingConversionRules = this.m_hasOutgoingConversionRules;
        if (m_hasOutgoingConversionRules != null) {
            api.serializeValue("hasOutgoingConversionRules", m_hasOutgoingConversionRules);
        }
        IntendedUse m_intendedUse = this.m_intendedUse;
        if (m_intendedUse != null) {
            api.serializeValue("intendedUse", m_intendedUse);
        }
        InventoryKPI m_inventoryKPI = this.m_inventoryKPI;
        if (m_inventoryKPI != null) {
            api.serializeValue("inventoryKPI", m_inventoryKPI);
        }
        String m_manufacturer = this.m_manufacturer;
        if (m_manufacturer != null) {
            api.serializeValue("manufacturer", m_manufacturer);
        }
        String m_manufacturerProductID = this.m_manufacturerProductID;
        if (m_manufacturerProductID != null) {
            api.serializeValue("manufacturerProductID", m_manufacturerProductID);
        }
        ModelTree m_modelTree = this.m_modelTree;
        if (m_modelTree != null) {
            api.serializeValue("modelTree", m_modelTree);
        }
        api.serializeValue("productIdentifiers", m_productIdentifiers);
        Money m_purchasePrice = this.m_purchasePrice;
        if (m_purchasePrice != null) {
            api.serializeValue("purchasePrice", m_purchasePrice);
        }
        Quantity<?> m_purchaseUnit = this.m_purchaseUnit;
        if (m_purchaseUnit != null) {
            api.serializeValue("purchaseUnit", m_purchaseUnit);
        }
        Boolean m_recommendedRetailPriceIsGross = this.m_recommendedRetailPriceIsGross;
        if (m_recommendedRetailPriceIsGross != null) {
            api.serializeValue("recommendedRetailPriceIsGross", m_recommendedRetailPriceIsGross);
        }
        Money m_recommendedRetailPricePerUnit = this.m_recommendedRetailPricePerUnit;
        if (m_recommendedRetailPricePerUnit != null) {
            api.serializeValue("recommendedRetailPricePerUnit", m_recommendedRetailPricePerUnit);
        }
        Quantity<?> m_referencePriceConversionUnit = this.m_referencePriceConversionUnit;
        if (m_referencePriceConversionUnit != null) {
            api.serializeValue("referencePriceConversionUnit", m_referencePriceConversionUnit);
        }
        Quantity<?> m_referencePriceUnit = this.m_referencePriceUnit;
        if (m_referencePriceUnit != null) {
            api.serializeValue("referencePriceUnit", m_referencePriceUnit);
        }
        Boolean m_requireLotForSalesFulfillment = this.m_requireLotForSalesFulfillment;
        if (m_requireLotForSalesFulfillment != null) {
            api.serializeValue("requireLotForSalesFulfillment", m_requireLotForSalesFulfillment);
        }
        PhysicalDimensions m_resourceDimensions = this.m_resourceDimensions;
        if (m_resourceDimensions != null) {
            api.serializeValue("resourceDimensions", m_resourceDimensions);
        }
        Long m_restockingLimit = this.m_restockingLimit;
        if (m_restockingLimit != null) {
            api.serializeValue("restockingLimit", m_restockingLimit);
        }
        Quantity<UnitOfTime> m_restockingTime = this.m_restockingTime;
        if (m_restockingTime != null) {
            api.serializeValue("restockingTime", m_restockingTime);
        }
        DataEnumSet<SalesType> m_salesTypes = this.m_salesTypes;
        if (m_salesTypes != null) {
            api.serializeValue("salesTypes", m_salesTypes);
        }
        PhysicalDimensions m_shippingDimensions = this.m_shippingDimensions;
        if (m_shippingDimensions != null) {
            api.serializeValue("shippingDimensions", m_shippingDimensions);
        }
        api.serializeValue("sourceMaterialFor", m_sourceMaterialFor);
        api.serializeValue("storageLocations", m_storageLocations);
        api.serializeValue("suppliers", m_suppliers);
        Boolean m_trackInventory = this.m_trackInventory;
        if (m_trackInventory != null) {
            api.serializeValue("trackInventory", m_trackInventory);
        }
        Quantity<?> m_trackingUnit = this.m_trackingUnit;
        if (m_trackingUnit != null) {
            api.serializeValue("trackingUnit", m_trackingUnit);
        }
        QuantityBasedResourceType m_type = this.m_type;
        if (m_type != null) {
            api.serializeValue("type", m_type);
        }
        api.serializeValue("uniqueItemsManufacturerIDConstraintsList", m_uniqueItemsManufacturerIDConstraintsList);
        Boolean m_useLots = this.m_useLots;
        if (m_useLots != null) {
            api.serializeValue("useLots", m_useLots);
        }
        // The superclass's properties are written after this class's.
        super.serializeToNFON(api);
    }

    @Override
    public void toNFON(SupportsNFON.NFONSerializerAPI api) throws IOException {
        // The @type entry is written first, then the properties through serializeToNFON.
        api.serializeValue("@type", "n4.metacompany.resources.QuantityBasedResource");
        serializeToNFON(api);
    }

	@Override
	protected String getTypeShortName() {
		// This short name is also the path segment used by getTargetURI and getN4URI.
		return "resources_commodity";
	}
	
	// Maps each property name to the commands that change it.
	private static Mapping getClassCommandMappings() {
		// Each MappingEntry ties a property name to its commands. VALUE entries put one definition
		// in the second slot; SET and COLLECTION entries use the second slot for Set or Update
		// commands, the third for Add and the fourth for Remove. Paired properties, such as the
		// two recommended retail price fields or the two tax fields, share one command and pass
		// the companion as an extra PATH parameter. Remove commands addressed by reference use
		// REFPATH, and the data entry uses CHANGESET.
		return new Mapping(new MappingEntry[]{
				
				new MappingEntry("articleID", new MappingCommandEntry[]{new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[]{new MappingCommandDefinition(
						"n4.metacompany.resources.commands.SetArticleIDCommand",
						new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "articleID")},
						MappingCommandHint.QUANTITYBASEDRESOURCE_SETARTICLEID, PersistenceOperation.OTHER, true, false, "setArticleID", false, null, null)}, null, null)}),
				
				new MappingEntry("assemblyAreas", new MappingCommandEntry[]{new MappingCommandEntry(MappingCommandType.SET, new MappingCommandDefinition[]{new MappingCommandDefinition(
						"n4.metacompany.resources.commands.UpdateResourceAssemblyAreaSetCommand",
						new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "operations")},
						MappingCommandHint.QUANTITYBASEDRESOURCE_UPDATEASSEMBLYAREASET, PersistenceOperation.OTHER, true, false, "updateAssemblyAreaSet", false, null, null)}, null, null)}),
				
				new MappingEntry("brand", new MappingCommandEntry[]{new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[]{new MappingCommandDefinition(
						"n4.metacompany.resources.commands.SetBrandCommand",
						new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "brandCategory")},
						MappingCommandHint.QUANTITYBASEDRESOURCE_SETBRAND, PersistenceOperation.OTHER, false, false, "setBrand", false, null, s_allowedSecondaryCommands_setBrand)}, null, null)}),
				
				new MappingEntry("browseCategories", new MappingCommandEntry[]{new MappingCommandEntry(MappingCommandType.COLLECTION, null, new MappingCommandDefinition[]{new MappingCommandDefinition(
						"n4.metacompany.resources.commands.AddBrowseCategoriesCommand",
						new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "browseCategories")},
						MappingCommandHint.QUANTITYBASEDRESOURCE_ADDBROWSECATEGORIES, PersistenceOperation.OTHER, false, false, "addBrowseCategories", true, null, s_allowedSecondaryCommands_addBrowseCategories)}, new MappingCommandDefinition[]{new MappingCommandDefinition(
						"n4.metacompany.resources.commands.RemoveBrowseCategoriesCommand",
						new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "browseCategories")},
						MappingCommandHint.QUANTITYBASEDRESOURCE_REMOVEBROWSECATEGORIES, PersistenceOperation.OTHER, false, false, "removeBrowseCategories", true, null, null)})}),
				
				new MappingEntry("canBeOrdered", new MappingCommandEntry[]{new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[]{new MappingCommandDefinition(
						"n4.metacompany.resources.commands.SetCanBeOrderedCommand",
						new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "canBeOrdered")},
						MappingCommandHint.QUANTITYBASEDRESOURCE_SETCANBEORDERED, PersistenceOperation.OTHER, false, false, "setCanBeOrdered", false, null, null)}, null, null)}),
				
				new MappingEntry("canBePurchased", new MappingCommandEntry[]{new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[]{new MappingCommandDefinition(
						"n4.metacompany.resources.commands.SetCanBePurchasedCommand",
						new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "canBePurchased")},
						MappingCommandHint.QUANTITYBASEDRESOURCE_SETCANBEPURCHASED, PersistenceOperation.OTHER, true, false, "setCanBePurchased", false, null, null)}, null, null)}),
				
				new MappingEntry("canTrackUniqueItems", new MappingCommandEntry[]{new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[]{new MappingCommandDefinition(
						"n4.metacompany.resources.commands.AllowUniqueItemsTrackingCommand",
						new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "allowUniqueItemsTracking")},
						MappingCommandHint.QUANTITYBASEDRESOURCE_ALLOWUNIQUEITEMSTRACKING, PersistenceOperation.OTHER, false, false, "allowUniqueItemsTracking", false, null, null)}, null, null)}),
				
				new MappingEntry("category", new MappingCommandEntry[]{new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[]{new MappingCommandDefinition(
						"n4.metacompany.resources.commands.SetCategoryCommand",
						new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "category")},
						MappingCommandHint.QUANTITYBASEDRESOURCE_SETCATEGORY, PersistenceOperation.OTHER, false, false, "setCategory", false, null, s_allowedSecondaryCommands_setCategory)}, null, null)}),
				
				new MappingEntry("costPerUnit", new MappingCommandEntry[]{new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[]{new MappingCommandDefinition(
						"n4.metacompany.resources.commands.SetCostPerQuantityUnitCommand",
						new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "costPerQuantityUnit")},
						MappingCommandHint.QUANTITYBASEDRESOURCE_SETCOSTPERQUANTITYUNIT, PersistenceOperation.OTHER, false, false, "setCostPerQuantityUnit", false, null, null)}, null, null)}),
				
				new MappingEntry("countryOfOrigin", new MappingCommandEntry[]{new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[]{new MappingCommandDefinition(
						"n4.metacompany.resources.commands.SetCountryOfOriginCommand",
						new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "countryOfOrigin")},
						MappingCommandHint.QUANTITYBASEDRESOURCE_SETCOUNTRYOFORIGIN, PersistenceOperation.OTHER, true, false, "setCountryOfOrigin", false, null, null)}, null, null)}),
				
				new MappingEntry("customWorkflowConfig", new MappingCommandEntry[]{new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[]{new MappingCommandDefinition(
						"n4.metacompany.resources.commands.SetCustomWorkflowConfigCommand",
						new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "config")},
						MappingCommandHint.QUANTITYBASEDRESOURCE_SETCUSTOMWORKFLOWCONFIG, PersistenceOperation.OTHER, true, false, "setCustomWorkflowConfig", false, null, null)}, null, null)}),
				
				new MappingEntry("data", new MappingCommandEntry[]{new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[]{new MappingCommandDefinition(
						"n4.metacompany.common.commands.DataBagModificationCommand",
						new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(MappingCommandParameterType.CHANGESET, "changes")},
						MappingCommandHint.QUANTITYBASEDRESOURCE_UPDATEDATABAG, PersistenceOperation.OTHER, true, false, "updateDataBag", false, null, null)}, null, null)}),
				
				new MappingEntry("description", new MappingCommandEntry[]{new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[]{new MappingCommandDefinition(
						"n4.metacompany.resources.commands.SetResourceDescriptionCommand",
						new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "description")},
						MappingCommandHint.QUANTITYBASEDRESOURCE_SETDESCRIPTION, PersistenceOperation.OTHER, true, false, "setDescription", false, null, null)}, null, null)}),
				
				new MappingEntry("discontinuationDate", new MappingCommandEntry[]{new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[]{new MappingCommandDefinition(
						"n4.metacompany.resources.commands.SetDiscontinuedCommand",
						new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "discontinuationDate"),
						new MappingCommandParameterEntry(MappingCommandParameterType.VALUE, "supersededBy", new DataList())},
						MappingCommandHint.QUANTITYBASEDRESOURCE_SETDISCONTINUED, PersistenceOperation.OTHER, false, false, "setDiscontinued", false, null, null)}, null, null)}),
				
				new MappingEntry("displayUnit", new MappingCommandEntry[]{new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[]{new MappingCommandDefinition(
						"n4.metacompany.resources.commands.SetDisplayUnitCommand",
						new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "displayUnit")},
						MappingCommandHint.QUANTITYBASEDRESOURCE_SETDISPLAYUNIT, PersistenceOperation.OTHER, true, false, "setDisplayUnit", false, null, null)}, null, null)}),
				
				new MappingEntry("excludeFromDiscounts", new MappingCommandEntry[]{new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[]{new MappingCommandDefinition(
						"n4.metacompany.resources.commands.SetExcludeFromDiscounts",
						new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "excludeFromDiscounts")},
						MappingCommandHint.QUANTITYBASEDRESOURCE_SETEXCLUDEFROMDISCOUNTS, PersistenceOperation.OTHER, false, false, "setExcludeFromDiscounts", false, null, null)}, null, null)}),
				
				new MappingEntry("features", new MappingCommandEntry[]{new MappingCommandEntry(MappingCommandType.SET, null, new MappingCommandDefinition[]{new MappingCommandDefinition(
						"n4.metacompany.resources.commands.AddFeaturesCommand",
						new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "features")},
						MappingCommandHint.QUANTITYBASEDRESOURCE_ADDFEATURES, PersistenceOperation.OTHER, false, false, "addFeatures", true, null, s_allowedSecondaryCommands_addFeatures)}, new MappingCommandDefinition[]{new MappingCommandDefinition(
						"n4.metacompany.resources.commands.RemoveFeaturesCommand",
						new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(MappingCommandParameterType.REFPATH, "features")},
						MappingCommandHint.QUANTITYBASEDRESOURCE_REMOVEFEATURES, PersistenceOperation.OTHER, false, false, "removeFeatures", true, null, null)})}),
				
				new MappingEntry("identityImages", new MappingCommandEntry[]{new MappingCommandEntry(MappingCommandType.COLLECTION, null, new MappingCommandDefinition[]{new MappingCommandDefinition(
						"n4.metacompany.common.commands.AddIdentityImagesCommand",
						new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "identityImages")},
						MappingCommandHint.QUANTITYBASEDRESOURCE_ADDIDENTITYIMAGES, PersistenceOperation.OTHER, true, false, "addIdentityImages", true, null, new String[]{
						"n4.metacompany.documents.commands.CreateDocumentCommand#createDocument",
						"n4.metacompany.documents.commands.UploadDocumentCommand#upload"})}, new MappingCommandDefinition[]{new MappingCommandDefinition(
						"n4.metacompany.common.commands.RemoveIdentityImagesCommand",
						new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "identityImages")},
						MappingCommandHint.QUANTITYBASEDRESOURCE_REMOVEIDENTITYIMAGES, PersistenceOperation.OTHER, true, false, "removeIdentityImages", true, null, null)})}),
				
				new MappingEntry("longDescription", new MappingCommandEntry[]{new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[]{new MappingCommandDefinition(
						"n4.metacompany.resources.commands.SetResourceLongDescriptionCommand",
						new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "longDescription")},
						MappingCommandHint.QUANTITYBASEDRESOURCE_SETLONGDESCRIPTION, PersistenceOperation.OTHER, false, false, "setLongDescription", false, null, null)}, null, null)}),
				
				new MappingEntry("managedBy", new MappingCommandEntry[]{new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[]{new MappingCommandDefinition(
						"n4.metacompany.resources.commands.SetManagedByCommand",
						new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "managedBy")},
						MappingCommandHint.QUANTITYBASEDRESOURCE_SETMANAGEDBY, PersistenceOperation.OTHER, false, false, "setManagedBy", false, null, null)}, null, null)}),
				
				new MappingEntry("manufacturer", new MappingCommandEntry[]{new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[]{new MappingCommandDefinition(
						"n4.metacompany.resources.commands.SetManufacturerCommand",
						new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "manufacturer")},
						MappingCommandHint.QUANTITYBASEDRESOURCE_SETMANUFACTURER, PersistenceOperation.OTHER, true, false, "setManufacturer", false, null, null)}, null, null)}),
				
				new MappingEntry("manufacturerProductID", new MappingCommandEntry[]{new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[]{new MappingCommandDefinition(
						"n4.metacompany.resources.commands.SetManufacturerProductIDCommand",
						new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "manufacturerProductID")},
						MappingCommandHint.QUANTITYBASEDRESOURCE_SETMANUFACTURERPRODUCTID, PersistenceOperation.OTHER, true, false, "setManufacturerProductID", false, null, null)}, null, null)}),
				
				new MappingEntry("maximumManualPricePerUnit", new MappingCommandEntry[]{new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[]{new MappingCommandDefinition(
						"n4.metacompany.resources.commands.SetMaximumManualPricePerUnitCommand",
						new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "maximumManualPricePerUnit")},
						MappingCommandHint.QUANTITYBASEDRESOURCE_SETMAXIMUMMANUALPRICEPERUNIT, PersistenceOperation.OTHER, false, false, "setMaximumManualPricePerUnit", false, null, null)}, null, null)}),
				
				new MappingEntry("modelTree", new MappingCommandEntry[]{new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[]{new MappingCommandDefinition(
						"n4.metacompany.resources.commands.SetModelTreeCommand",
						new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "modelTree")},
						MappingCommandHint.QUANTITYBASEDRESOURCE_SETMODELTREE, PersistenceOperation.OTHER, false, false, "setModelTree", false, null, null)}, null, null)}),
				
				new MappingEntry("name", new MappingCommandEntry[]{new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[]{new MappingCommandDefinition(
						"n4.metacompany.resources.commands.SetQuantityBasedResourceNameCommand",
						new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "name")},
						MappingCommandHint.QUANTITYBASEDRESOURCE_SETNAME, PersistenceOperation.OTHER, true, false, "setName", false, null, null)}, null, null)}),
				
				new MappingEntry("priceIsGross", new MappingCommandEntry[]{new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[]{new MappingCommandDefinition(
						"n4.metacompany.resources.commands.SetPricePerQuantityUnitCommand",
						new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "priceIsGross"),
						new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "pricePerQuantityUnit", "pricePerUnit")},
						MappingCommandHint.QUANTITYBASEDRESOURCE_SETPRICEPERQUANTITYUNIT, PersistenceOperation.OTHER, false, false, "setPricePerQuantityUnit", false, null, s_allowedSecondaryCommands_setPricePerQuantityUnit)}, null, null)}),
				
				new MappingEntry("pricePerUnit", new MappingCommandEntry[]{new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[]{new MappingCommandDefinition(
						"n4.metacompany.resources.commands.SetPricePerQuantityUnitCommand",
						new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "pricePerQuantityUnit"),
						new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "priceIsGross", "priceIsGross")},
						MappingCommandHint.QUANTITYBASEDRESOURCE_SETPRICEPERQUANTITYUNIT, PersistenceOperation.OTHER, false, false, "setPricePerQuantityUnit", false, null, s_allowedSecondaryCommands_setPricePerQuantityUnit)}, null, null)}),
				
				new MappingEntry("productIdentifiers", new MappingCommandEntry[]{new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[]{new MappingCommandDefinition(
						"n4.metacompany.resources.commands.SetProductIdentifiersCommand",
						new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "productIdentifiers")},
						MappingCommandHint.QUANTITYBASEDRESOURCE_SETPRODUCTIDENTIFIERS, PersistenceOperation.OTHER, true, false, "setProductIdentifiers", false, null, null)}, null, null)}),
				
				new MappingEntry("purchasePrice", new MappingCommandEntry[]{new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[]{new MappingCommandDefinition(
						"n4.metacompany.resources.commands.SetPurchasePriceCommand",
						new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "purchasePrice")},
						MappingCommandHint.QUANTITYBASEDRESOURCE_SETPURCHASEPRICE, PersistenceOperation.OTHER, true, false, "setPurchasePrice", false, null, null)}, null, null)}),
				
				new MappingEntry("purchaseUnit", new MappingCommandEntry[]{new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[]{new MappingCommandDefinition(
						"n4.metacompany.resources.commands.SetPurchaseUnitCommand",
						new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "purchaseUnit")},
						MappingCommandHint.QUANTITYBASEDRESOURCE_SETPURCHASEUNIT, PersistenceOperation.OTHER, true, false, "setPurchaseUnit", false, null, null)}, null, null)}),
				
				new MappingEntry("recommendedRetailPriceIsGross", new MappingCommandEntry[]{new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[]{new MappingCommandDefinition(
						"n4.metacompany.resources.commands.SetRecommendedRetailPricePerUnitCommand",
						new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "recommendedRetailPriceIsGross"),
						new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "recommendedRetailPricePerUnit", "recommendedRetailPricePerUnit")},
						MappingCommandHint.QUANTITYBASEDRESOURCE_SETRECOMMENDEDRETAILPRICEPERUNIT, PersistenceOperation.OTHER, false, false, "setRecommendedRetailPricePerUnit", false, null, null)}, null, null)}),
				
				new MappingEntry("recommendedRetailPricePerUnit", new MappingCommandEntry[]{new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[]{new MappingCommandDefinition(
						"n4.metacompany.resources.commands.SetRecommendedRetailPricePerUnitCommand",
						new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "recommendedRetailPricePerUnit"),
						new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "recommendedRetailPriceIsGross", "recommendedRetailPriceIsGross")},
						MappingCommandHint.QUANTITYBASEDRESOURCE_SETRECOMMENDEDRETAILPRICEPERUNIT, PersistenceOperation.OTHER, false, false, "setRecommendedRetailPricePerUnit", false, null, null)}, null, null)}),
				
				new MappingEntry("referencePriceConversionUnit", new MappingCommandEntry[]{new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[]{new MappingCommandDefinition(
						"n4.metacompany.resources.commands.SetReferencePriceUnitsCommand",
						new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "referencePriceConversionUnit"),
						new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "referencePriceUnit", "referencePriceUnit")},
						MappingCommandHint.QUANTITYBASEDRESOURCE_SETREFERENCEPRICEUNITS, PersistenceOperation.OTHER, true, false, "setReferencePriceUnits", false, null, null)}, null, null)}),
				
				new MappingEntry("referencePriceUnit", new MappingCommandEntry[]{new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[]{new MappingCommandDefinition(
						"n4.metacompany.resources.commands.SetReferencePriceUnitsCommand",
						new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "referencePriceUnit"),
						new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "referencePriceConversionUnit", "referencePriceConversionUnit")},
						MappingCommandHint.QUANTITYBASEDRESOURCE_SETREFERENCEPRICEUNITS, PersistenceOperation.OTHER, true, false, "setReferencePriceUnits", false, null, null)}, null, null)}),
				
				new MappingEntry("references", new MappingCommandEntry[]{new MappingCommandEntry(MappingCommandType.COLLECTION, new MappingCommandDefinition[]{new MappingCommandDefinition(
						"n4.metacompany.common.commands.UpdateReferenceCommand",
						new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "reference")},
						MappingCommandHint.QUANTITYBASEDRESOURCE_UPDATEREFERENCE, PersistenceOperation.OTHER, true, false, "updateReference", false, null, null)}, new MappingCommandDefinition[]{new MappingCommandDefinition(
						"n4.metacompany.common.commands.AddReferencesCommand",
						new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "references")},
						MappingCommandHint.QUANTITYBASEDRESOURCE_ADDREFERENCES, PersistenceOperation.OTHER, true, false, "addReferences", true, null, null)}, new MappingCommandDefinition[]{new MappingCommandDefinition(
						"n4.metacompany.common.commands.RemoveReferencesCommand",
						new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(MappingCommandParameterType.REFPATH, "references")},
						MappingCommandHint.QUANTITYBASEDRESOURCE_REMOVEREFERENCES, PersistenceOperation.OTHER, true, false, "removeReferences", true, null, null)})}),
				
				new MappingEntry("requireLotForSalesFulfillment", new MappingCommandEntry[]{new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[]{new MappingCommandDefinition(
						"n4.metacompany.resources.commands.SetRequireLotForSalesFulfillmentCommand",
						new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "requireLotForSalesFulfillment")},
						MappingCommandHint.QUANTITYBASEDRESOURCE_SETREQUIRELOTFORSALESFULFILLMENT, PersistenceOperation.OTHER, true, false, "setRequireLotForSalesFulfillment", false, null, null)}, null, null)}),
				
				new MappingEntry("resourceDimensions", new MappingCommandEntry[]{new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[]{new MappingCommandDefinition(
						"n4.metacompany.resources.commands.SetDimensionsCommand",
						new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "resourceDimensions")},
						MappingCommandHint.QUANTITYBASEDRESOURCE_SETDIMENSIONS, PersistenceOperation.OTHER, false, false, "setDimensions", false, null, null)}, null, null)}),
				
				new MappingEntry("restockingLimit", new MappingCommandEntry[]{new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[]{new MappingCommandDefinition(
						"n4.metacompany.resources.commands.SetRestockingLimitCommand",
						new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "restockingLimit")},
						MappingCommandHint.QUANTITYBASEDRESOURCE_SETRESTOCKINGLIMIT, PersistenceOperation.OTHER, false, false, "setRestockingLimit", false, null, null)}, null, null)}),
				
				new MappingEntry("restockingTime", new MappingCommandEntry[]{new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[]{new MappingCommandDefinition(
						"n4.metacompany.resources.commands.SetRestockingTimeCommand",
						new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "restockingTime")},
						MappingCommandHint.QUANTITYBASEDRESOURCE_SETRESTOCKINGTIME, PersistenceOperation.OTHER, false, false, "setRestockingTime", false, null, null)}, null, null)}),
				
				new MappingEntry("salesTypes", new MappingCommandEntry[]{new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[]{new MappingCommandDefinition(
						"n4.metacompany.resources.commands.SetSalesTypesCommand",
						new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "salesTypes")},
						MappingCommandHint.QUANTITYBASEDRESOURCE_SETSALESTYPES, PersistenceOperation.OTHER, true, false, "setSalesTypes", false, null, null)}, null, null)}),
				
				new MappingEntry("shippingDimensions", new MappingCommandEntry[]{new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[]{new MappingCommandDefinition(
						"n4.metacompany.resources.commands.SetDimensionsCommand",
						new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "shippingDimensions")},
						MappingCommandHint.QUANTITYBASEDRESOURCE_SETDIMENSIONS, PersistenceOperation.OTHER, false, false, "setDimensions", false, null, null)}, null, null)}),
				
				new MappingEntry("soldOn", new MappingCommandEntry[]{new MappingCommandEntry(MappingCommandType.SET, new MappingCommandDefinition[]{new MappingCommandDefinition(
						"n4.metacompany.resources.commands.UpdateSoldOnCommand",
						new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "operations")},
						MappingCommandHint.QUANTITYBASEDRESOURCE_UPDATESOLDON, PersistenceOperation.OTHER, false, false, "updateSoldOn", false, null, null)}, null, null)}),
				
				new MappingEntry("soldOnSalesChannels", new MappingCommandEntry[]{new MappingCommandEntry(MappingCommandType.SET, new MappingCommandDefinition[]{new MappingCommandDefinition(
						"n4.metacompany.resources.commands.UpdateSoldOnSalesChannelsCommand",
						new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "operations")},
						MappingCommandHint.QUANTITYBASEDRESOURCE_UPDATESOLDONSALESCHANNELS, PersistenceOperation.OTHER, false, false, "updateSoldOnSalesChannels", false, null, null)}, null, null)}),
				
				new MappingEntry("sourceMaterials", new MappingCommandEntry[]{new MappingCommandEntry(MappingCommandType.SET, new MappingCommandDefinition[]{new MappingCommandDefinition(
						"n4.metacompany.resources.commands.UpdateCompositeSourceMaterialSetCommand",
						new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "operations")},
						MappingCommandHint.QUANTITYBASEDRESOURCE_UPDATECOMPOSITESOURCEMATERIALSET, PersistenceOperation.OTHER, true, false, "updateCompositeSourceMaterialSet", false, null, s_allowedSecondaryCommands_updateCompositeSourceMaterialSet)}, null, null)}),
				
				new MappingEntry("storageLocations", new MappingCommandEntry[]{new MappingCommandEntry(MappingCommandType.SET, null, new MappingCommandDefinition[]{new MappingCommandDefinition(
						"n4.metacompany.resources.commands.AddStorageLocationCommand",
						new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "storageLocation")},
						MappingCommandHint.QUANTITYBASEDRESOURCE_ADDSTORAGELOCATION, PersistenceOperation.OTHER, false, false, "addStorageLocation", false, null, null)}, new MappingCommandDefinition[]{new MappingCommandDefinition(
						"n4.metacompany.resources.commands.RemoveStorageLocationsCommand",
						new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(MappingCommandParameterType.REFPATH, "storageLocations")},
						MappingCommandHint.QUANTITYBASEDRESOURCE_REMOVESTORAGELOCATIONS, PersistenceOperation.OTHER, false, false, "removeStorageLocations", true, null, null)})}),
				
				new MappingEntry("substitutes", new MappingCommandEntry[]{new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[]{new MappingCommandDefinition(
						"n4.metacompany.resources.commands.SetSubstitutedByCommand",
						new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "substitutes")},
						MappingCommandHint.QUANTITYBASEDRESOURCE_SETSUBSTITUTEDBY, PersistenceOperation.OTHER, false, false, "setSubstitutedBy", false, null, null)}, null, null)}),
				
				new MappingEntry("supersededBy", new MappingCommandEntry[]{new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[]{new MappingCommandDefinition(
						"n4.metacompany.resources.commands.SetSupersededByCommand",
						new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "supersededBy")},
						MappingCommandHint.QUANTITYBASEDRESOURCE_SETSUPERSEDEDBY, PersistenceOperation.OTHER, false, false, "setSupersededBy", false, null, null)}, null, null)}),
				
				new MappingEntry("suppliers", new MappingCommandEntry[]{new MappingCommandEntry(MappingCommandType.SET, new MappingCommandDefinition[]{new MappingCommandDefinition(
						"n4.metacompany.resources.commands.UpdateSuppliersCommand",
						new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "operations")},
						MappingCommandHint.QUANTITYBASEDRESOURCE_UPDATESUPPLIERS, PersistenceOperation.OTHER, true, false, "updateSuppliers", false, null, null)}, null, null)}),
				
				new MappingEntry("tags", new MappingCommandEntry[]{new MappingCommandEntry(MappingCommandType.COLLECTION, null, new MappingCommandDefinition[]{new MappingCommandDefinition(
						"n4.metacompany.common.commands.AddTagsCommand",
						new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "tags")},
						MappingCommandHint.QUANTITYBASEDRESOURCE_ADDTAGS, PersistenceOperation.OTHER, true, false, "addTags", true, null, null)}, new MappingCommandDefinition[]{new MappingCommandDefinition(
						"n4.metacompany.common.commands.RemoveTagsCommand",
						new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "tags")},
						MappingCommandHint.QUANTITYBASEDRESOURCE_REMOVETAGS, PersistenceOperation.OTHER, true, false, "removeTags", true, null, null)})}),
				
				new MappingEntry("takeAwayPricePerUnit", new MappingCommandEntry[]{new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[]{new MappingCommandDefinition(
						"n4.metacompany.resources.commands.SetTakeAwayPricePerQuantityUnitCommand",
						new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "takeAwayPricePerQuantityUnit")},
						MappingCommandHint.QUANTITYBASEDRESOURCE_SETTAKEAWAYPRICEPERQUANTITYUNIT, PersistenceOperation.OTHER, false, false, "setTakeAwayPricePerQuantityUnit", false, null, null)}, null, null)}),
				
				new MappingEntry("taxCategory", new MappingCommandEntry[]{new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[]{new MappingCommandDefinition(
						"n4.metacompany.resources.commands.SetTaxCategoryCommand",
						new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "taxCategory"),
						new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "taxExemption", "taxExemption")},
						MappingCommandHint.QUANTITYBASEDRESOURCE_SETTAXCATEGORY, PersistenceOperation.OTHER, false, false, "setTaxCategory", false, null, s_allowedSecondaryCommands_setTaxCategory)}, null, null)}),
				
				new MappingEntry("taxExemption", new MappingCommandEntry[]{new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[]{new MappingCommandDefinition(
						"n4.metacompany.resources.commands.SetTaxCategoryCommand",
						new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "taxExemption"),
						new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "taxCategory", "taxCategory")},
						MappingCommandHint.QUANTITYBASEDRESOURCE_SETTAXCATEGORY, PersistenceOperation.OTHER, false, false, "setTaxCategory", false, null, s_allowedSecondaryCommands_setTaxCategory)}, null, null)}),
				
				new MappingEntry("trackInventory", new MappingCommandEntry[]{new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[]{new MappingCommandDefinition(
						"n4.metacompany.resources.commands.SetTrackInventoryCommand",
						new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "trackInventory")},
						MappingCommandHint.QUANTITYBASEDRESOURCE_SETTRACKINVENTORY, PersistenceOperation.OTHER, true, false, "setTrackInventory", false, null, null)}, null, null)}),
				
				new MappingEntry("uniqueItemsManufacturerIDConstraintsList", new MappingCommandEntry[]{new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[]{new MappingCommandDefinition(
						"n4.metacompany.resources.commands.SetUniqueItemsManufacturerIDConstraintsListCommand",
						new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "uniqueItemsManufacturerIDConstraintsList")},
						MappingCommandHint.QUANTITYBASEDRESOURCE_SETUNIQUEITEMSMANUFACTURERIDCONSTRAINTSLIST, PersistenceOperation.OTHER, false, false, "setUniqueItemsManufacturerIDConstraintsList", false, null, null)}, null, null)}),
				
				new MappingEntry("unit", new MappingCommandEntry[]{new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[]{new MappingCommandDefinition(
						"n4.metacompany.resources.commands.SetUnitCommand",
						new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "unit")},
						MappingCommandHint.QUANTITYBASEDRESOURCE_SETUNIT, PersistenceOperation.OTHER, true, false, "setUnit", false, null, null)}, null, null)}),
				
				new MappingEntry("useLots", new MappingCommandEntry[]{new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[]{new MappingCommandDefinition(
						"n4.metacompany.resources.commands.SetUseLotsCommand",
						new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "useLots")},
						MappingCommandHint.QUANTITYBASEDRESOURCE_SETUSELOTS, PersistenceOperation.OTHER, true, false, "setUseLots", false, null, null)}, null, null)}),
				
				new MappingEntry("variantDefiningFeatureDefinitions", new MappingCommandEntry[]{new MappingCommandEntry(MappingCommandType.SET, new MappingCommandDefinition[]{new MappingCommandDefinition(
						"n4.metacompany.resources.commands.UpdateVariantDefiningFeatureDefinitionSetCommand",
						new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "operations")},
						MappingCommandHint.QUANTITYBASEDRESOURCE_UPDATEVARIANTDEFININGFEATUREDEFINITIONSET, PersistenceOperation.OTHER, true, false, "updateVariantDefiningFeatureDefinitionSet", false, null, s_allowedSecondaryCommands_updateVariantDefiningFeatureDefinitionSet)}, null, null)})
		});
	}
}
