package com.n4.framework.metacompany.resources;
import com.n4.framework.NFON_READ;
import com.n4.framework.graph.categories.AbstractCategory;
import com.n4.framework.lang.DataEnumSet;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.DataSet;
import com.n4.framework.lang.DataSetWithDefaults;
import com.n4.framework.metacompany.resources.cuwo.CustomWorkflowConfigForResource;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.DisplayObject;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.command.BatchableQueueableCommand;
import com.n4.framework.model.command.PrimarySecondaryQueueCommand;
import com.n4.framework.model.command.SecondaryBatchQueueCommand;
import com.n4.framework.model.common.Country;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.PhysicalDimensions;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.model.common.UnitOfMeasure;
import com.n4.framework.model.common.UnitOfTime;
import com.n4.framework.model.content.ContentDataList;
import com.n4.framework.model.content.ContentDataSet;
import com.n4.framework.model.content.ContentDataSetWithDefaults;
import com.n4.framework.model.internal.ApplyCommandParameter;
import com.n4.framework.model.persistence.PersistenceOperation;
import com.n4.framework.util.JSONTransformator;
import java.util.HashMap;
import java.util.Map;

/**
 * Quantity-based resource with its inventory, purchasing, pricing and identity properties.
 * Collection properties are final and have no setters, so their contents change only through the
 * returned collections. Scalar properties change only through setters that check mutability first.
 */
public class QuantityBasedResource extends CompositeResource implements SupportsNFON
{

	/**
	 * The same key strings name each property in the setters, in observingChanged and in the
	 * command parameter maps. They are the field name without the m_ prefix, so renaming a field
	 * means changing every copy of its string.
	 */
	@NFON_READ
	private final ContentDataSet<ResourceAssemblyArea> m_assemblyAreas;

	@NFON_READ
	private final ContentDataSet<Component> m_components;

	@NFON_READ
	private final ContentDataList<ProductIdentifier> m_productIdentifiers;

	@NFON_READ
	private final DataSet<PDORef<? extends Resource>> m_sourceMaterialFor;

	@NFON_READ
	private final ContentDataSetWithDefaults<ResourceStorageLocation> m_storageLocations;

	@NFON_READ
	private final ContentDataSet<Supplier> m_suppliers;

	@NFON_READ
	private final ContentDataList<UniqueItemsManufacturerIDConstraints> m_uniqueItemsManufacturerIDConstraintsList;

	/**
	 * A single value, while actualUse below holds a set of the same enum.
	 */
	@NFON_READ
	private IntendedUse m_intendedUse;

	@NFON_READ
	private DataEnumSet<IntendedUse> m_actualUse;

	@NFON_READ
	private String m_articleID;

	@NFON_READ
	private PDORef<? extends AbstractCategory> m_brand;

	/**
	 * Boxed Booleans here and below can be null, which is a third state apart from false. Callers
	 * must check for null before unboxing.
	 */
	@NFON_READ
	private Boolean m_canBePurchased;

	@NFON_READ
	private Boolean m_canTrackUniqueItems;

	@NFON_READ
	private Country m_countryOfOrigin;

	@NFON_READ
	private CustomWorkflowConfigForResource m_customWorkflowConfig;

	@NFON_READ
	private UnitOfMeasure m_displayUnit;

	@NFON_READ
	private GoodsLogEntriesKPI m_goodsLogEntriesKPI;

	@NFON_READ
	private Boolean m_hasIncomingConversionRules;

	@NFON_READ
	private Boolean m_hasOutgoingConversionRules;

	/**
	 * Read-only here: unlike the other scalar properties, this class has no setter for it, though
	 * observingChanged still observes it.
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

	@NFON_READ
	private Quantity<?> m_purchaseUnit;

	@NFON_READ
	private Boolean m_recommendedRetailPriceIsGross;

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
	 * Boxed, so null is possible and unboxing an unset limit throws.
	 */
	@NFON_READ
	private Long m_restockingLimit;

	@NFON_READ
	private Quantity<UnitOfTime> m_restockingTime;

	@NFON_READ
	private DataEnumSet<SalesType> m_salesTypes;

	@NFON_READ
	private PhysicalDimensions m_shippingDimensions;

	@NFON_READ
	private Boolean m_trackInventory;

	@NFON_READ
	private Quantity<?> m_trackingUnit;

	@NFON_READ
	private QuantityBasedResourceType m_type;

	@NFON_READ
	private Boolean m_useLots;

	/**
	 * Every setter follows this shape. checkImmutable runs before checkAndSetChangedValue, so a
	 * frozen resource is rejected before the old value is read or the field is assigned. The
	 * lambda is the only place the field is written.
	 */
	public void setActualUse(final DataEnumSet<IntendedUse> actualUse)
	{
		checkImmutable();
		checkAndSetChangedValue("actualUse", m_actualUse, actualUse, ac -> m_actualUse = ac);
	}

	public DataEnumSet<IntendedUse> getActualUse()
	{
		return m_actualUse;
	}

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
	 * Returns the live set held by this resource, typed as the plainer DataSet, not a copy.
	 * Changes made through it change this resource.
	 */
	public DataSet<ResourceAssemblyArea> getAssemblyAreas()
	{
		return m_assemblyAreas;
	}

	public void setBrand(final PDORef<? extends AbstractCategory> brand)
	{
		checkImmutable();
		checkAndSetChangedValue("brand", m_brand, brand, bn -> m_brand = bn);
	}

	public PDORef<? extends AbstractCategory> getBrand()
	{
		return m_brand;
	}

	public void setCanBePurchased(final Boolean canBePurchased)
	{
		checkImmutable();
		checkAndSetChangedValue("canBePurchased", m_canBePurchased, canBePurchased, cp -> m_canBePurchased = cp);
	}

	public Boolean getCanBePurchased()
	{
		return m_canBePurchased;
	}

	public void setCanTrackUniqueItems(final Boolean canTrackUniqueItems)
	{
		checkImmutable();
		checkAndSetChangedValue("canTrackUniqueItems", m_canTrackUniqueItems, canTrackUniqueItems, ci -> m_canTrackUniqueItems = ci);
	}

	public Boolean getCanTrackUniqueItems()
	{
		return m_canTrackUniqueItems;
	}

	public DataSet<Component> getComponents()
	{
		return m_components;
	}

	public void setCountryOfOrigin(final Country countryOfOrigin)
	{
		checkImmutable();
		checkAndSetChangedValue("countryOfOrigin", m_countryOfOrigin, countryOfOrigin, pp -> m_countryOfOrigin = pp);
	}

	public Country getCountryOfOrigin()
	{
		return m_countryOfOrigin;
	}

	public void setCustomWorkflowConfig(final CustomWorkflowConfigForResource customWorkflowConfig)
	{
		checkImmutable();
		checkAndSetChangedValue("customWorkflowConfig", m_customWorkflowConfig, customWorkflowConfig, pp -> m_customWorkflowConfig = pp);
	}

	public CustomWorkflowConfigForResource getCustomWorkflowConfig()
	{
		return m_customWorkflowConfig;
	}

	public void setDisplayUnit(final UnitOfMeasure displayUnit)
	{
		checkImmutable();
		checkAndSetChangedValue("displayUnit", m_displayUnit, displayUnit, dp -> m_displayUnit = dp);
	}

	public UnitOfMeasure getDisplayUnit()
	{
		return m_displayUnit;
	}

	public void setGoodsLogEntriesKPI(final GoodsLogEntriesKPI goodsLogEntriesKPI)
	{
		checkImmutable();
		checkAndSetChangedValue("goodsLogEntriesKPI", m_goodsLogEntriesKPI, goodsLogEntriesKPI, gk -> m_goodsLogEntriesKPI = gk);
	}

	public GoodsLogEntriesKPI getGoodsLogEntriesKPI()
	{
		return m_goodsLogEntriesKPI;
	}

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

	public void setIntendedUse(final IntendedUse intendedUse)
	{
		checkImmutable();
		checkAndSetChangedValue("intendedUse", m_intendedUse, intendedUse, ic -> m_intendedUse = ic);
	}

	public IntendedUse getIntendedUse()
	{
		return m_intendedUse;
	}

	public InventoryKPI getInventoryKPI()
	{
		return m_inventoryKPI;
	}

	public void setManufacturer(final String manufacturer)
	{
		checkImmutable();
		checkAndSetChangedValue("manufacturer", m_manufacturer, manufacturer, ma -> m_manufacturer = ma);
	}

	public String getManufacturer()
	{
		return m_manufacturer;
	}

	public void setManufacturerProductID(final String manufacturerProductID)
	{
		checkImmutable();
		checkAndSetChangedValue("manufacturerProductID", m_manufacturerProductID, manufacturerProductID, mp -> m_manufacturerProductID = mp);
	}

	public String getManufacturerProductID()
	{
		return m_manufacturerProductID;
	}

	public void setModelTree(final ModelTree modelTree)
	{
		checkImmutable();
		checkAndSetChangedValue("modelTree", m_modelTree, modelTree, mt -> m_modelTree = mt);
	}

	public ModelTree getModelTree()
	{
		return m_modelTree;
	}

	public DataList<ProductIdentifier> getProductIdentifiers()
	{
		return m_productIdentifiers;
	}

	public void setPurchasePrice(final Money purchasePrice)
	{
		checkImmutable();
		checkAndSetChangedValue("purchasePrice", m_purchasePrice, purchasePrice, pp -> m_purchasePrice = pp);
	}

	public Money getPurchasePrice()
	{
		return m_purchasePrice;
	}

	public void setPurchaseUnit(final Quantity<?> purchaseUnit)
	{
		checkImmutable();
		checkAndSetChangedValue("purchaseUnit", m_purchaseUnit, purchaseUnit, pp -> m_purchaseUnit = pp);
	}

	public Quantity<?> getPurchaseUnit()
	{
		return m_purchaseUnit;
	}

	public void setRecommendedRetailPriceIsGross(final Boolean recommendedRetailPriceIsGross)
	{
		checkImmutable();
		checkAndSetChangedValue("recommendedRetailPriceIsGross", m_recommendedRetailPriceIsGross, recommendedRetailPriceIsGross, rr -> m_recommendedRetailPriceIsGross = rr);
	}

	public Boolean getRecommendedRetailPriceIsGross()
	{
		return m_recommendedRetailPriceIsGross;
	}

	public void setRecommendedRetailPricePerUnit(final Money recommendedRetailPricePerUnit)
	{
		checkImmutable();
		checkAndSetChangedValue("recommendedRetailPricePerUnit", m_recommendedRetailPricePerUnit, recommendedRetailPricePerUnit, rr -> m_recommendedRetailPricePerUnit = rr);
	}

	public Money getRecommendedRetailPricePerUnit()
	{
		return m_recommendedRetailPricePerUnit;
	}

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

	public void setRequireLotForSalesFulfillment(final Boolean requireLotForSalesFulfillment)
	{
		checkImmutable();
		checkAndSetChangedValue("requireLotForSalesFulfillment", m_requireLotForSalesFulfillment, requireLotForSalesFulfillment, rs -> m_requireLotForSalesFulfillment = rs);
	}

	public Boolean getRequireLotForSalesFulfillment()
	{
		return m_requireLotForSalesFulfillment;
	}

	public void setResourceDimensions(final PhysicalDimensions resourceDimensions)
	{
		checkImmutable();
		checkAndSetChangedValue("resourceDimensions", m_resourceDimensions, resourceDimensions, rd -> m_resourceDimensions = rd);
	}

	public PhysicalDimensions getResourceDimensions()
	{
		return m_resourceDimensions;
	}

	public void setRestockingLimit(final Long restockingLimit)
	{
		checkImmutable();
		checkAndSetChangedValue("restockingLimit", m_restockingLimit, restockingLimit, rl -> m_restockingLimit = rl);
	}

	public Long getRestockingLimit()
	{
		return m_restockingLimit;
	}

	public void setRestockingTime(final Quantity<UnitOfTime> restockingTime)
	{
		checkImmutable();
		checkAndSetChangedValue("restockingTime", m_restockingTime, restockingTime, rt -> m_restockingTime = rt);
	}

	public Quantity<UnitOfTime> getRestockingTime()
	{
		return m_restockingTime;
	}

	public void setSalesTypes(final DataEnumSet<SalesType> salesTypes)
	{
		checkImmutable();
		checkAndSetChangedValue("salesTypes", m_salesTypes, salesTypes, sc -> m_salesTypes = sc);
	}

	public DataEnumSet<SalesType> getSalesTypes()
	{
		return m_salesTypes;
	}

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
	 * Holds references to other resources, not the resources themselves.
	 */
	public DataSet<PDORef<? extends Resource>> getSourceMaterialFor()
	{
		return m_sourceMaterialFor;
	}

	public DataSetWithDefaults<ResourceStorageLocation> getStorageLocations()
	{
		return m_storageLocations;
	}

	public DataSet<Supplier> getSuppliers()
	{
		return m_suppliers;
	}

	public void setTrackInventory(final Boolean trackInventory)
	{
		checkImmutable();
		checkAndSetChangedValue("trackInventory", m_trackInventory, trackInventory, tr -> m_trackInventory = tr);
	}

	public Boolean getTrackInventory()
	{
		return m_trackInventory;
	}

	public void setTrackingUnit(final Quantity<?> trackingUnit)
	{
		checkImmutable();
		checkAndSetChangedValue("trackingUnit", m_trackingUnit, trackingUnit, tt -> m_trackingUnit = tt);
	}

	public Quantity<?> getTrackingUnit()
	{
		return m_trackingUnit;
	}

	public void setType(final QuantityBasedResourceType type)
	{
		checkImmutable();
		checkAndSetChangedValue("type", m_type, type, ty -> m_type = ty);
	}

	public QuantityBasedResourceType getType()
	{
		return m_type;
	}

	public DataList<UniqueItemsManufacturerIDConstraints> getUniqueItemsManufacturerIDConstraintsList()
	{
		return m_uniqueItemsManufacturerIDConstraintsList;
	}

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
	 * Starts or stops observing every property whose value is itself a data object or collection.
	 * Strings, Booleans, Money, Country, the brand reference and the Quantity properties are not
	 * listed. A new field of an observed type must be added here with the same key its setter
	 * uses.
	 */
	@Override
	protected void observingChanged(final boolean observing)
	{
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
		// Forwards to CompositeResource after this class's own properties, so inherited properties
		// are also switched.
		super.observingChanged(observing);
	}

	/**
	 * Built from a transformation looked up by a literal name: this class's fully qualified name
	 * plus "##DisplayInfo". Moving or renaming the class does not update the string. The cast
	 * assumes that transformation yields a DisplayInfo.
	 */
	@Override
	protected DisplayInfo _createDisplayInfo()
	{
		return (DisplayInfo) JSONTransformator.transformWithName("com.n4.framework.metacompany.resources.QuantityBasedResource##DisplayInfo", this, true, null);
	}

	@Override
	public DisplayObject _createDisplayObject()
	{
		// Same lookup scheme as above, with the "##DisplayObject" suffix.
		return (DisplayObject) JSONTransformator.transformWithName("com.n4.framework.metacompany.resources.QuantityBasedResource##DisplayObject", this, true, null);
	}

	/**
	 * The only command here using PersistenceOperation.CREATE. Its parameter map is empty, so it
	 * carries no property values of its own. The allowed secondary commands passed last are the
	 * shared create list for this command name.
	 */
	public PrimarySecondaryQueueCommand<QuantityBasedResource, Void> getCreateQuantityBasedResourceCommand()
	{
		final HashMap<String, Object> parameters = new HashMap<>();
		return new PrimarySecondaryQueueCommand<QuantityBasedResource, Void>(this, "n4.metacompany.resources.commands.CreateQuantityBasedResourceCommand", PersistenceOperation.CREATE, "createQuantityBasedResource", false, parameters, s_allowedSecondaryCommands_createQuantityBasedResource);
	}

	/**
	 * Sends seven identity values together in one command rather than through the single-property
	 * commands below. HashMap accepts null values, so a null argument is sent as a key present
	 * with null, not as an absent key.
	 */
	public BatchableQueueableCommand<Void, Void> getUpdateQuantityBasedResourceIdentityCommand(final String articleID, final DataList<ProductIdentifier> productIdentifiers, final String name, final String description, final String manufacturer, final String manufacturerProductID, final Country countryOfOrigin)
	{
		final Map<String, Object> parameters = new HashMap<>();
		// Keys must match what the named server command reads. They reuse the property key
		// strings, with name and description taken from the inherited properties.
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
	 * The single-property commands below all use PersistenceOperation.OTHER and pass true where
	 * the create and retail-price commands pass false.
	 */
	public BatchableQueueableCommand<Void, Void> getSetArticleIDCommand(final String articleID)
	{
		final Map<String, Object> parameters = new HashMap<>();
		parameters.put("articleID", articleID);
		return new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.resources.commands.SetArticleIDCommand", PersistenceOperation.OTHER, "setArticleID", true, parameters);
	}

	public BatchableQueueableCommand<Void, Void> getSetProductIdentifiersCommand(final DataList<ProductIdentifier> productIdentifiers)
	{
		final Map<String, Object> parameters = new HashMap<>();
		parameters.put("productIdentifiers", productIdentifiers);
		final BatchableQueueableCommand<Void, Void> cmd = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.resources.commands.SetProductIdentifiersCommand", PersistenceOperation.OTHER, "setProductIdentifiers", true, parameters);
		// Unlike most setter commands here, this one also attaches the new list as an
		// apply-command parameter. The value therefore travels twice, once in the map and once in
		// the apply parameter, and both must stay the same object.
		cmd.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, productIdentifiers) });
		return cmd;
	}

	/**
	 * Returns a SecondaryBatchQueueCommand, unlike its neighbours, and the server command name
	 * differs from the method name "setName".
	 */
	public SecondaryBatchQueueCommand<Void, Void> getSetNameCommand(final String name)
	{
		final Map<String, Object> parameters = new HashMap<>();
		parameters.put("name", name);
		final SecondaryBatchQueueCommand<Void, Void> cmd = new SecondaryBatchQueueCommand<Void, Void>(this, "n4.metacompany.resources.commands.SetQuantityBasedResourceNameCommand", PersistenceOperation.OTHER, "setName", true, parameters);
		// Same apply-command parameter shape as for product identifiers, carrying the new name.
		cmd.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, name) });
		return cmd;
	}

	public BatchableQueueableCommand<Void, Void> getSetManufacturerCommand(final String manufacturer)
	{
		final Map<String, Object> parameters = new HashMap<>();
		parameters.put("manufacturer", manufacturer);
		return new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.resources.commands.SetManufacturerCommand", PersistenceOperation.OTHER, "setManufacturer", true, parameters);
	}

	public BatchableQueueableCommand<Void, Void> getSetManufacturerProductIDCommand(final String manufacturerProductID)
	{
		final Map<String, Object> parameters = new HashMap<>();
		parameters.put("manufacturerProductID", manufacturerProductID);
		return new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.resources.commands.SetManufacturerProductIDCommand", PersistenceOperation.OTHER, "setManufacturerProductID", true, parameters);
	}

	public BatchableQueueableCommand<Void, Void> getSetCountryOfOriginCommand(final Country countryOfOrigin)
	{
		final Map<String, Object> parameters = new HashMap<>();
		parameters.put("countryOfOrigin", countryOfOrigin);
		return new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.resources.commands.SetCountryOfOriginCommand", PersistenceOperation.OTHER, "setCountryOfOrigin", true, parameters);
	}

	/**
	 * Price and gross flag are sent in one command so both change together. Passing only one of
	 * them still puts the other key in the map, possibly with a null value.
	 */
	public BatchableQueueableCommand<Void, Void> getSetRecommendedRetailPricePerUnitCommand(final Money recommendedRetailPricePerUnit, final Boolean recommendedRetailPriceIsGross)
	{
		final Map<String, Object> parameters = new HashMap<>();
		parameters.put("recommendedRetailPricePerUnit", recommendedRetailPricePerUnit);
		parameters.put("recommendedRetailPriceIsGross", recommendedRetailPriceIsGross);
		return new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.resources.commands.SetRecommendedRetailPricePerUnitCommand", PersistenceOperation.OTHER, "setRecommendedRetailPricePerUnit", false, parameters);
	}

}
