package com.n4.framework.metacompany.resources;

import com.n4.framework.NFON_READ;
import com.n4.framework.graph.categories.AbstractCategory;
import com.n4.framework.lang.DataEnumSet;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.DataSet;
import com.n4.framework.lang.DataSetWithDefaults;
import com.n4.framework.metacompany.resources.cuwo.CustomWorkflowConfigForResource;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.Country;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.PhysicalDimensions;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.model.common.UnitOfMeasure;
import com.n4.framework.model.common.UnitOfTime;
import com.n4.framework.model.content.ContentDataList;
import com.n4.framework.model.content.ContentDataSet;
import com.n4.framework.model.content.ContentDataSetWithDefaults;
import com.n4.framework.util.CompareHelper;
import java.util.Map;

/**
 * Quantity-based resource whose properties are all marked NFON_READ. The collection fields are
 * final and always non-null after either constructor. Most scalar fields may be null when no value
 * and no platform default was given.
 */
public class QuantityBasedResource extends CompositeResource implements SupportsNFON {
	// NFON properties
		@NFON_READ private final ContentDataSet<ResourceAssemblyArea> m_assemblyAreas; 
		@NFON_READ private final ContentDataSet<Component> m_components; 
		@NFON_READ private final ContentDataList<ProductIdentifier> m_productIdentifiers; 
		/**
		 * The only collection here that is a plain DataSet of references rather than a content
		 * collection bound to this object.
		 */
		@NFON_READ private final DataSet<PDORef<? extends Resource>> m_sourceMaterialFor; 
		@NFON_READ private final ContentDataSetWithDefaults<ResourceStorageLocation> m_storageLocations;
		@NFON_READ private final ContentDataSet<Supplier> m_suppliers; 
		@NFON_READ private final ContentDataList<UniqueItemsManufacturerIDConstraints> m_uniqueItemsManufacturerIDConstraintsList; 
		@NFON_READ private IntendedUse m_intendedUse; 
		@NFON_READ private DataEnumSet<IntendedUse> m_actualUse; 
		@NFON_READ private String m_articleID; 
		@NFON_READ private PDORef<? extends AbstractCategory> m_brand; 
		@NFON_READ private Boolean m_canBePurchased; 
		@NFON_READ private Boolean m_canTrackUniqueItems; 
		@NFON_READ private Country m_countryOfOrigin; 
		@NFON_READ private CustomWorkflowConfigForResource m_customWorkflowConfig; 
		@NFON_READ private UnitOfMeasure m_displayUnit; 
		@NFON_READ private GoodsLogEntriesKPI m_goodsLogEntriesKPI; 
		@NFON_READ private Boolean m_hasIncomingConversionRules; 
		@NFON_READ private Boolean m_hasOutgoingConversionRules; 
        @NFON_READ private InventoryKPI m_inventoryKPI;
		@NFON_READ private String m_manufacturer; 
		@NFON_READ private String m_manufacturerProductID; 
		@NFON_READ private ModelTree m_modelTree; 
		@NFON_READ private Money m_purchasePrice; 
		@NFON_READ private Quantity<?> m_purchaseUnit; 
		@NFON_READ private Boolean m_recommendedRetailPriceIsGross; 
		@NFON_READ private Money m_recommendedRetailPricePerUnit; 
		@NFON_READ private Quantity<?> m_referencePriceConversionUnit; 
		@NFON_READ private Quantity<?> m_referencePriceUnit; 
		@NFON_READ private Boolean m_requireLotForSalesFulfillment; 
		@NFON_READ private PhysicalDimensions m_resourceDimensions; 
		@NFON_READ private Long m_restockingLimit; 
		@NFON_READ private Quantity<UnitOfTime> m_restockingTime; 
		@NFON_READ private DataEnumSet<SalesType> m_salesTypes; 
		@NFON_READ private PhysicalDimensions m_shippingDimensions; 
		@NFON_READ private Boolean m_trackInventory; 
		@NFON_READ private Quantity<?> m_trackingUnit; 
		@NFON_READ private QuantityBasedResourceType m_type; 
		@NFON_READ private Boolean m_useLots; 
    /**
     * Creates a copy of the given {@link QuantityBasedResource}.
     *
     * @param origin the object to copy
     * @param flags flags that specify the behavior of the copy
     */
    protected QuantityBasedResource(QuantityBasedResource origin, int flags) {
        // The fields passed through N4Object.cloneCopy are copied with the given flags. Every
        // other field is assigned directly and holds the same reference as origin. A new field
        // must be added here, in the map constructor and in attributesEquals.
        super(origin, flags);
        // checkProperty receives the clone produced with the caller's flags, not the origin's own
        // object.
        m_actualUse = checkProperty("actualUse", null, N4Object.cloneCopy(origin.m_actualUse, flags));
        m_articleID = origin.m_articleID;
        m_assemblyAreas = checkProperty("assemblyAreas", null, N4Object.cloneCopy(origin.m_assemblyAreas, flags));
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
        // Creates the clone through the copy constructor. A subclass that does not override this
        // gets a plain QuantityBasedResource as its clone.
        return new QuantityBasedResource(this, flags);
    }

    /**
	 * @param argMap a map of all the properties and their values
	 */
	public QuantityBasedResource(Map<String, Object> argMap) {
		super(argMap);
		// Emptiness is tested after super(argMap) has run. An empty map builds the default object:
		// property defaults come from _setupPropertyDefaults, and only the final collections are
		// created here.
		if (argMap.isEmpty()) { // defaultObject
			_setupPropertyDefaults();
			m_assemblyAreas = new ContentDataSet<ResourceAssemblyArea>(this);
			m_components = new ContentDataSet<Component>(this);
			m_productIdentifiers = new ContentDataList<ProductIdentifier>(this);
			m_sourceMaterialFor = new DataSet<PDORef<? extends Resource>>();
			m_storageLocations = new ContentDataSetWithDefaults<ResourceStorageLocation>(this);
			m_suppliers = new ContentDataSet<Supplier>(this);
			m_uniqueItemsManufacturerIDConstraintsList = new ContentDataList<UniqueItemsManufacturerIDConstraints>(this);
			// This return skips all per-key processing below. Every final field must therefore be
			// assigned before it.
			return;
		}

            // process properties not handled by super(Map)
Object actualUse = argMap.remove("actualUse"); if (actualUse != null) m_actualUse = checkProperty("actualUse", null, (DataEnumSet<IntendedUse>) actualUse);
Object articleID = argMap.remove("articleID"); if (articleID != null) m_articleID = checkProperty("articleID", null, (String) articleID);
// Final collection fields are assigned on every path. A missing value becomes a new empty set
// owned by this object. A supplied value must still be a ContentDataSet after checkProperty, or
// the outer cast throws.
Object assemblyAreas = argMap.remove("assemblyAreas"); m_assemblyAreas = (assemblyAreas != null) ? (ContentDataSet<ResourceAssemblyArea>) checkProperty("assemblyAreas", null, (DataSet<ResourceAssemblyArea>) assemblyAreas) : new ContentDataSet<ResourceAssemblyArea>(this);
Object brand = argMap.remove("brand"); if (brand != null) m_brand = checkProperty("brand", null, (PDORef<? extends AbstractCategory>) brand);
Object canBePurchased = argMap.remove("canBePurchased"); if (canBePurchased != null) m_canBePurchased = checkProperty("canBePurchased", null, (Boolean) canBePurchased);
// Only some scalar fields fall back to _getPlatformDefaultAndUpdateState when absent:
// canTrackUniqueItems, goodsLogEntriesKPI, hasIncomingConversionRules, hasOutgoingConversionRules,
// requireLotForSalesFulfillment, type and useLots. The other scalars stay null.
Object canTrackUniqueItems = argMap.remove("canTrackUniqueItems"); if (canTrackUniqueItems != null) m_canTrackUniqueItems = checkProperty("canTrackUniqueItems", null, (Boolean) canTrackUniqueItems); else m_canTrackUniqueItems = (Boolean) _getPlatformDefaultAndUpdateState("canTrackUniqueItems");
Object components = argMap.remove("components"); m_components = (components != null) ? (ContentDataSet<Component>) checkProperty("components", null, (DataSet<Component>) components) : new ContentDataSet<Component>(this);
Object countryOfOrigin = argMap.remove("countryOfOrigin"); if (countryOfOrigin != null) m_countryOfOrigin = checkProperty("countryOfOrigin", null, (Country) countryOfOrigin);
Object customWorkflowConfig = argMap.remove("customWorkflowConfig"); if (customWorkflowConfig != null) m_customWorkflowConfig = checkProperty("customWorkflowConfig", null, (CustomWorkflowConfigForResource) customWorkflowConfig);
Object displayUnit = argMap.remove("displayUnit"); if (displayUnit != null) m_displayUnit = checkProperty("displayUnit", null, (UnitOfMeasure) displayUnit);
Object goodsLogEntriesKPI = argMap.remove("goodsLogEntriesKPI"); if (goodsLogEntriesKPI != null) m_goodsLogEntriesKPI = checkProperty("goodsLogEntriesKPI", null, (GoodsLogEntriesKPI) goodsLogEntriesKPI); else m_goodsLogEntriesKPI = (GoodsLogEntriesKPI) _getPlatformDefaultAndUpdateState("goodsLogEntriesKPI");
Object hasIncomingConversionRules = argMap.remove("hasIncomingConversionRules"); if (hasIncomingConversionRules != null) m_hasIncomingConversionRules = checkProperty("hasIncomingConversionRules", null, (Boolean) hasIncomingConversionRules); else m_hasIncomingConversionRules = (Boolean) _getPlatformDefaultAndUpdateState("hasIncomingConversionRules");
Object hasOutgoingConversionRules = argMap.remove("hasOutgoingConversionRules"); if (hasOutgoingConversionRules != null) m_hasOutgoingConversionRules = checkProperty("hasOutgoingConversionRules", null, (Boolean) hasOutgoingConversionRules); else m_hasOutgoingConversionRules = (Boolean) _getPlatformDefaultAndUpdateState("hasOutgoingConversionRules");
Object intendedUse = argMap.remove("intendedUse"); if (intendedUse != null) m_intendedUse = checkProperty("intendedUse", null, (IntendedUse) intendedUse); 
// Unlike the other KPI field, a missing inventoryKPI gets a fresh InventoryKPI instead of a
// platform default.
Object inventoryKPI = argMap.remove("inventoryKPI"); if (inventoryKPI != null) m_inventoryKPI = checkProperty("inventoryKPI", null, (InventoryKPI) inventoryKPI); else m_inventoryKPI = new InventoryKPI();
Object manufacturer = argMap.remove("manufacturer"); if (manufacturer != null) m_manufacturer = checkProperty("manufacturer", null, (String) manufacturer);
Object manufacturerProductID = argMap.remove("manufacturerProductID"); if (manufacturerProductID != null) m_manufacturerProductID = checkProperty("manufacturerProductID", null, (String) manufacturerProductID);
Object modelTree = argMap.remove("modelTree"); if (modelTree != null) m_modelTree = checkProperty("modelTree", null, (ModelTree) modelTree); 
// A supplied list must be a ContentDataList after checkProperty. A missing one becomes an empty
// list owned by this object.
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
// sourceMaterialFor is a plain DataSet of references with no owner. The fallback is created
// without this, and the supplied value is not cast to a content type.
Object sourceMaterialFor = argMap.remove("sourceMaterialFor"); m_sourceMaterialFor = (sourceMaterialFor != null) ? checkProperty("sourceMaterialFor", null, (DataSet<PDORef<? extends Resource>>) sourceMaterialFor) : new DataSet<PDORef<? extends Resource>>();
// A supplied value must be a ContentDataSetWithDefaults after checkProperty. A missing one becomes
// an empty set owned by this object.
Object storageLocations = argMap.remove("storageLocations"); m_storageLocations = (storageLocations != null) ? (ContentDataSetWithDefaults<ResourceStorageLocation>) checkProperty("storageLocations", null, (DataSetWithDefaults<ResourceStorageLocation>) storageLocations) : new ContentDataSetWithDefaults<ResourceStorageLocation>(this);
Object suppliers = argMap.remove("suppliers"); m_suppliers = (suppliers != null) ? (ContentDataSet<Supplier>) checkProperty("suppliers", null, (DataSet<Supplier>) suppliers) : new ContentDataSet<Supplier>(this);
Object trackInventory = argMap.remove("trackInventory"); if (trackInventory != null) m_trackInventory = checkProperty("trackInventory", null, (Boolean) trackInventory);
Object trackingUnit = argMap.remove("trackingUnit"); if (trackingUnit != null) m_trackingUnit = checkProperty("trackingUnit", null, (Quantity<?>) trackingUnit);
// A missing type takes the platform default, so type is non-null whenever that default is.
Object type = argMap.remove("type"); if (type != null) m_type = checkProperty("type", null, (QuantityBasedResourceType) type); else m_type = (QuantityBasedResourceType) _getPlatformDefaultAndUpdateState("type");
// Same rule as the other content lists: a supplied value must end up a ContentDataList, and a
// missing one becomes an empty list owned by this object.
Object uniqueItemsManufacturerIDConstraintsList = argMap.remove("uniqueItemsManufacturerIDConstraintsList"); m_uniqueItemsManufacturerIDConstraintsList = (uniqueItemsManufacturerIDConstraintsList != null) ? (ContentDataList<UniqueItemsManufacturerIDConstraints>) checkProperty("uniqueItemsManufacturerIDConstraintsList", null, (DataList<UniqueItemsManufacturerIDConstraints>) uniqueItemsManufacturerIDConstraintsList) : new ContentDataList<UniqueItemsManufacturerIDConstraints>(this);
Object useLots = argMap.remove("useLots"); if (useLots != null) m_useLots = checkProperty("useLots", null, (Boolean) useLots); else m_useLots = (Boolean) _getPlatformDefaultAndUpdateState("useLots");
}

	@Override
    public boolean strictEquals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Instances of subclasses pass this check. Only the fields declared here and in the
        // superclasses are then compared.
        if (obj == null || !(obj instanceof QuantityBasedResource)) {
            return false;
        }
        final QuantityBasedResource other = (QuantityBasedResource) obj;
        // Passing true selects the strict form of every field comparison in attributesEquals.
        return attributesEquals(other, true);
    }

    /**
     * Compares each field of this class and stops at the first mismatch. The superclass fields are
     * compared only after all of these have matched. The strict flag is handed unchanged to every
     * CompareHelper call and to the superclass.
     */
    protected boolean attributesEquals(final QuantityBasedResource other, final boolean strict) {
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
        // Runs last, so a difference in a superclass field is reached only when every field above
        // is equal.
        return super.attributesEquals(other, strict);
    }

}
