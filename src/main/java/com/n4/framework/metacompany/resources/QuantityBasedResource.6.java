package com.n4.framework.metacompany.resources;

import com.n4.framework.N4Environment;
import com.n4.framework.NFON_READ;
import com.n4.framework.async.Promise;
import com.n4.framework.graph.categories.AbstractCategory;
import com.n4.framework.lang.DataEnumSet;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.DataSet;
import com.n4.framework.metacompany.resources.cuwo.CustomWorkflowConfigForResource;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.command.Command;
import com.n4.framework.model.command.CommandError;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.command.CommandResult;
import com.n4.framework.model.common.ContactRef;
import com.n4.framework.model.common.Country;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.PhysicalDimensions;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.model.common.SpaceType;
import com.n4.framework.model.common.UnitOfMeasure;
import com.n4.framework.model.common.UnitOfTime;
import com.n4.framework.model.common.uri.N4URI;
import com.n4.framework.model.content.ContentDataList;
import com.n4.framework.model.content.ContentDataSet;
import com.n4.framework.model.content.ContentDataSetWithDefaults;
import com.n4.framework.model.internal.ApplyCommandParameter;
import com.n4.framework.model.internal.StaticCommandReceiver;
import com.n4.framework.model.persistence.PersistenceOperation;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Quantity-based resource whose state is written to NFON by the methods below. Collection fields
 * are final and always serialized. Scalar fields are boxed or reference types, so null means unset
 * and the field is left out of the output.
 */
public class QuantityBasedResource extends CompositeResource implements SupportsNFON {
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
    @NFON_READ
    private IntendedUse m_intendedUse;
    @NFON_READ
    private DataEnumSet<IntendedUse> m_actualUse;
    @NFON_READ
    private String m_articleID;
    @NFON_READ
    private PDORef<? extends AbstractCategory> m_brand;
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
     * Builds the supplier inventory import command without running it. Content is passed through
     * unchanged. A null delimiter becomes a comma and null recipients become an empty list.
     * Subject may stay null.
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
        // The apply parameters follow the argument order: schemaVersion, content, delimiter,
        // recipients. Subject goes only into the parameter map, never into this list. Delimiter
        // and recipients are added after their null fallbacks, so they are never null here.
        cmd.setApplyCommandParameters(new ApplyCommandParameter[]{new ApplyCommandParameter(128, null, schemaVersion),
                                      new ApplyCommandParameter(128, null, content),
                                      new ApplyCommandParameter(128, null, delimiter),
                                      new ApplyCommandParameter(128, null, recipients)});
        return cmd;
    }
    /**
     * The argument named url is passed as the command's content parameter. Null delimiter and
     * recipients get the defaults of the builder.
     */
    public static Promise<CommandResult<Void, Void>, CommandError> importSupplierInventory(Long schemaVersion, String url,
                                                                                           String delimiter, DataList<ContactRef> recipients,
                                                                                           String subject){
           return CommandExecutor.executeCommand(getImportSupplierInventoryCommand(schemaVersion,url,delimiter,recipients,subject));
    }
    /**
     * Two-argument variant. The parameter map carries the defaults, a comma delimiter and an empty
     * recipient list, and has no "subject" key at all. Only schemaVersion and url are in the apply
     * parameter list, so the defaults exist only in the map.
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
        // This list holds just the two caller arguments, unlike the four entries in the
        // five-argument builder. Keep it in step with the map if more arguments are exposed here.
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
           return CommandExecutor.executeCommand(getImportSupplierInventoryCommand(schemaVersion,url));
    }

    /**
     * Builds the option group import command. A null delimiter falls back to a semicolon, unlike
     * the comma used by the supplier inventory import. The result type is Long, where the supplier
     * import returns Void.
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
        // Same four-entry order as the other five-argument import builders. Subject stays in the
        // map only.
        cmd.setApplyCommandParameters(new ApplyCommandParameter[]{new ApplyCommandParameter(128, null, schemaVersion),
                new ApplyCommandParameter(128, null, content),
                new ApplyCommandParameter(128, null, delimiter),
                new ApplyCommandParameter(128, null, recipients)});
        return cmd;
    }
    /**
     * Runs the five-argument builder. Null delimiter and recipients become a semicolon and an
     * empty list.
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
     * Runs the two-argument builder, which applies the semicolon default.
     */
    public static Promise<CommandResult<Long, Void>, CommandError> importQuantityBasedResourceOptionGroups(Long schemaVersion, String url) {
        return CommandExecutor.executeCommand(getImportQuantityBasedResourceOptionGroupsCommand(schemaVersion, url));
    }

    /**
     * Builds the option mapping import command with the same defaults and parameter layout as the
     * option group import. Only the command class and operation name differ.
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
     * Null delimiter and recipients get the defaults of the five-argument builder.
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
     * Runs the two-argument builder, which applies the semicolon default.
     */
    public static Promise<CommandResult<Long, Void>, CommandError> importQuantityBasedResourceOptionMappings(Long schemaVersion, String url) {
        return CommandExecutor.executeCommand(getImportQuantityBasedResourceOptionMappingsCommand(schemaVersion, url));
    }
    /**
     * The identifier list goes into the map and the apply parameter list unchanged, with no null
     * or empty check here. The command result is a list, so one identifier set can match several
     * resources.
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
     * Builds and runs the lookup in one step. Use the builder when the command must be inspected
     * or queued first.
     */
    public static Promise<CommandResult<DataList<QuantityBasedResource>, Void>, CommandError> getByProductIdentifier(DataList<ProductIdentifier> productIdentifiers) {
        return CommandExecutor.executeCommand(getGetByProductIdentifierCommand(productIdentifiers));
    }

    /**
     * Convenience method, equivalent to <code>(QuantityBasedResourceDORef)this.getDOReference(allowCreate)</code>
     */
    public QuantityBasedResourceDORef getQuantityBasedResourceDOReference(boolean allowCreate) {
        // The cast holds because the reference is requested with QuantityBasedResourceDORef as its
        // class.
        return (QuantityBasedResourceDORef)_getDOReference(QuantityBasedResourceDORef.class, allowCreate);
    }

    /**
     * Narrows the inherited reference type to QuantityBasedResource and uses the same reference
     * class as the convenience method above.
     */
    @Override
    public PDORef<QuantityBasedResource> getDOReference(boolean allowCreate){
        return _getDOReference(QuantityBasedResourceDORef.class, allowCreate);
    }
    /**
     * Uses this object's own space organization, which can differ from the current context that
     * getN4URI reads.
     */
    @Override
    public N4URI getTargetURI() {
    	return new N4URI(SpaceType.ORGANIZATION, getSpaceOrg(), "resources_commodity", getID());
    }

    /**
     * Built from the organization context current at call time. Commands and loads that use it
     * target whichever organization is current when they are built, not the one that owns a given
     * instance.
     */
    public static String getN4URI() {
        return("n4://organization:" + N4Environment.getCurrentOrganizationContext() + "/resources_commodity");
    } 
	/**
	 * Looks the id up in the current organization's resource space, so the same id can resolve
	 * differently under another context.
	 */
	public static Promise<QuantityBasedResource, ?> loadByID(String id) {
		return PersistableDataObject._loadByID(getN4URI(), id);
	}

    /**
     * Writes this class's fields in alphabetical key order, then the inherited fields through
     * super. Each scalar field is read once into a local, so the null check and the written value
     * come from the same read. Null scalars are skipped rather than written as null.
     */
    @Override
    protected void serializeToNFON(SupportsNFON.NFONSerializerAPI api) throws IOException {
        DataEnumSet<IntendedUse> m_actualUse = this.m_actualUse;
        if (m_actualUse != null) {
            api.serializeValue("actualUse", m_actualUse);
        }
        String m_articleID = this.m_articleID;
        if (m_articleID != null) {
            api.serializeValue("articleID", m_articleID);
        }
        // Final collection fields are written without a null check, so an empty collection still
        // appears in the output.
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
        // Inherited fields follow this class's fields, so a key written by both levels appears
        // twice, the subclass value first.
        super.serializeToNFON(api);
    }

    @Override
    public void toNFON(SupportsNFON.NFONSerializerAPI api) throws IOException {
        api.serializeValue("@type", "n4.metacompany.resources.QuantityBasedResource");
        serializeToNFON(api);
    }
}
