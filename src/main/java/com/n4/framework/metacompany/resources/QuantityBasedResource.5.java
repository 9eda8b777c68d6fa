package com.n4.framework.metacompany.resources;

import com.n4.framework.N4Environment;
import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.DataMap;
import com.n4.framework.metacompany.resources.cuwo.CustomWorkflowConfigForResource;
import com.n4.framework.metacompany.saleschannel.SalesChannel;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.command.BatchableQueueableCommand;
import com.n4.framework.model.command.Command;
import com.n4.framework.model.command.CommandError;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.command.CommandResult;
import com.n4.framework.model.command.PrimaryBatchQueueCommand;
import com.n4.framework.model.command.PrimarySecondaryBatchQueueCommand;
import com.n4.framework.model.command.SecondaryBatchQueueCommand;
import com.n4.framework.model.common.ContactRef;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.model.common.UnitOfMeasure;
import com.n4.framework.model.common.commands.SetOperation;
import com.n4.framework.model.internal.ApplyCommandParameter;
import com.n4.framework.model.internal.StaticCommandReceiver;
import com.n4.framework.model.persistence.PersistenceOperation;
import java.util.HashMap;
import java.util.Map;

/**
 * Each method builds a command object for this resource without running it. Only the two static
 * import methods also execute one. Map keys are the parameter names, and the string arguments name
 * the command class and its method.
 */
public class QuantityBasedResource extends CompositeResource  implements SupportsNFON  {
    
    /**
     * Each entry names a command as "command class#method" and must match the class and method
     * name that getReconcileCountCommand passes. If either side is renamed, the reconcile command
     * no longer matches the only secondary that endCount lists.
     */
    protected static final String[] s_allowedSecondaryCommands_endCount = new String[] { "n4.metacompany.resources.commands.ReconcileCountCommand#reconcileCount" };
    /**
     * The same "command class#method" format as above. changeStock accepts only addStorageLocation
     * as a secondary. The factory for that command is not on this class.
     */
    protected static final String[] s_allowedSecondaryCommands_changeStock = new String[] { "n4.metacompany.resources.commands.AddStorageLocationCommand#addStorageLocation" };
    
    /**
     * Passes false as the fifth constructor argument, as do the unique-items, model-tree and
     * import factories. The other instance factories here pass true.
     */
    public BatchableQueueableCommand<Void, Void> getAllowUniqueItemsTrackingCommand(Boolean allowUniqueItemsTracking) {
        Map<String,Object> parameters = new HashMap<String, Object>();
        parameters.put("allowUniqueItemsTracking", allowUniqueItemsTracking);
        BatchableQueueableCommand<Void, Void> command = 
            (BatchableQueueableCommand<Void, Void>) new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.resources.commands.AllowUniqueItemsTrackingCommand", PersistenceOperation.OTHER, "allowUniqueItemsTracking", false, parameters);
        // The first entry carries the argument itself with 128. The next two carry no argument
        // value but the expression "THIS.canTrackUniqueItems" and the parameter name, using 256.
        // The order of the array is kept as written.
        command.setApplyCommandParameters(new ApplyCommandParameter[] { 
                new ApplyCommandParameter(128, null, allowUniqueItemsTracking),
                ApplyCommandParameter.withDynamicValue(256, "THIS.canTrackUniqueItems", "allowUniqueItemsTracking"),
                ApplyCommandParameter.withDynamicValue(256, "THIS.canTrackUniqueItems", "allowUniqueItemsTracking")
        });
        return command;
    }
    
    public BatchableQueueableCommand<Void, Void> getSetUniqueItemsManufacturerIDConstraintsListCommand(DataList<UniqueItemsManufacturerIDConstraints> uniqueItemsManufacturerIDConstraintsList) {
        Map<String,Object> parameters = new HashMap<String, Object>();
        parameters.put("uniqueItemsManufacturerIDConstraintsList", uniqueItemsManufacturerIDConstraintsList);
        BatchableQueueableCommand<Void, Void> command = 
            (BatchableQueueableCommand<Void, Void>) new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.resources.commands.SetUniqueItemsManufacturerIDConstraintsListCommand", PersistenceOperation.OTHER, "setUniqueItemsManufacturerIDConstraintsList", false, parameters);
        command.setApplyCommandParameters(new ApplyCommandParameter[] { 
                new ApplyCommandParameter(128, null, uniqueItemsManufacturerIDConstraintsList) 
        });
        return command;
    }
    
    /**
     * No apply parameters are set for this command; modelTree travels only in the parameters map.
     */
    public BatchableQueueableCommand<Void, Void> getSetModelTreeCommand(ModelTree modelTree) {
        Map<String,Object> parameters = new HashMap<String, Object>();
        parameters.put("modelTree", modelTree);
        BatchableQueueableCommand<Void, Void> command = 
            (BatchableQueueableCommand<Void, Void>) new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.resources.commands.SetModelTreeCommand", PersistenceOperation.OTHER, "setModelTree", false, parameters);
        return command;
    }
    
    public BatchableQueueableCommand<Void, Void> getUpdateSuppliersCommand(DataList<SetOperation<Supplier>> operations) {
        Map<String,Object> parameters = new HashMap<String, Object>();
        parameters.put("operations", operations);
        BatchableQueueableCommand<Void, Void> command = 
            (BatchableQueueableCommand<Void, Void>) new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.resources.commands.UpdateSuppliersCommand", PersistenceOperation.OTHER, "updateSuppliers", true, parameters);
        command.setApplyCommandParameters(new ApplyCommandParameter[] { 
                new ApplyCommandParameter(128, null, operations) 
        });
        return command;
    }
    
    /**
     * No apply parameters are set; displayUnit travels only in the parameters map.
     */
    public BatchableQueueableCommand<Void, Void> getSetDisplayUnitCommand(UnitOfMeasure displayUnit) {
        Map<String,Object> parameters = new HashMap<String, Object>();
        parameters.put("displayUnit", displayUnit);
        BatchableQueueableCommand<Void, Void> command = 
            (BatchableQueueableCommand<Void, Void>) new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.resources.commands.SetDisplayUnitCommand", PersistenceOperation.OTHER, "setDisplayUnit", true, parameters);
        return command;
    }
    
    /**
     * Both units are stored under their own keys, and no apply parameters are set.
     */
    public BatchableQueueableCommand<Void, Void> getSetReferencePriceUnitsCommand(Quantity<?> referencePriceUnit, Quantity<?> referencePriceConversionUnit) {
        Map<String,Object> parameters = new HashMap<String, Object>();
        parameters.put("referencePriceUnit", referencePriceUnit);
        parameters.put("referencePriceConversionUnit", referencePriceConversionUnit);
        BatchableQueueableCommand<Void, Void> command = 
            (BatchableQueueableCommand<Void, Void>) new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.resources.commands.SetReferencePriceUnitsCommand", PersistenceOperation.OTHER, "setReferencePriceUnits", true, parameters);
        return command;
    }
    
    public BatchableQueueableCommand<Void, Void> getSetCanBePurchasedCommand(Boolean canBePurchased, Boolean updateVariants) {
        // A null updateVariants becomes false first, so both the map and the apply parameters
        // always see a Boolean value.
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
     * This overload stores updateVariants as false in the map, but its apply parameters hold only
     * canBePurchased. The two-argument form adds updateVariants as a second entry.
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
     * No apply parameters are set; purchaseUnit travels only in the parameters map.
     */
    public BatchableQueueableCommand<Void, Void> getSetPurchaseUnitCommand(Quantity<?> purchaseUnit) {
        Map<String,Object> parameters = new HashMap<String, Object>();
        parameters.put("purchaseUnit", purchaseUnit);
        BatchableQueueableCommand<Void, Void> command = 
            (BatchableQueueableCommand<Void, Void>) new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.resources.commands.SetPurchaseUnitCommand", PersistenceOperation.OTHER, "setPurchaseUnit", true, parameters);
        return command;
    }
    
    /**
     * No apply parameters are set; purchasePrice travels only in the parameters map.
     */
    public BatchableQueueableCommand<Void, Void> getSetPurchasePriceCommand(Money purchasePrice) {
        Map<String,Object> parameters = new HashMap<String, Object>();
        parameters.put("purchasePrice", purchasePrice);
        BatchableQueueableCommand<Void, Void> command = 
            (BatchableQueueableCommand<Void, Void>) new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.resources.commands.SetPurchasePriceCommand", PersistenceOperation.OTHER, "setPurchasePrice", true, parameters);
        return command;
    }
    
    /**
     * Start, stop, continue and recount all take the same storage location reference and put it
     * both in the map and as the single apply parameter.
     */
    public BatchableQueueableCommand<Void, Void> getStartCountCommand(IDORef<QuantityBasedResource,ResourceStorageLocation> storageLocation) {
        Map<String,Object> parameters = new HashMap<String, Object>();
        parameters.put("storageLocation", storageLocation);
        BatchableQueueableCommand<Void, Void> command = 
            (BatchableQueueableCommand<Void, Void>) new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.resources.commands.StartCountCommand", PersistenceOperation.OTHER, "startCount", true, parameters);
        command.setApplyCommandParameters(new ApplyCommandParameter[] { 
                new ApplyCommandParameter(128, null, storageLocation) 
        });
        return command;
    }
    
    public BatchableQueueableCommand<Void, Void> getStopCountCommand(IDORef<QuantityBasedResource,ResourceStorageLocation> storageLocation) {
        Map<String,Object> parameters = new HashMap<String, Object>();
        parameters.put("storageLocation", storageLocation);
        BatchableQueueableCommand<Void, Void> command = 
            (BatchableQueueableCommand<Void, Void>) new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.resources.commands.StopCountCommand", PersistenceOperation.OTHER, "stopCount", true, parameters);
        command.setApplyCommandParameters(new ApplyCommandParameter[] { 
                new ApplyCommandParameter(128, null, storageLocation) 
        });
        return command;
    }
    
    /**
     * The apply parameters keep the same order as the arguments: storage location first, then
     * partialCounts.
     */
    public BatchableQueueableCommand<Void, Void> getPauseCountCommand(IDORef<QuantityBasedResource,ResourceStorageLocation> storageLocation, DataList<PartialCount> partialCounts) {
        Map<String,Object> parameters = new HashMap<String, Object>();
        parameters.put("storageLocation", storageLocation);
        parameters.put("partialCounts", partialCounts);
        BatchableQueueableCommand<Void, Void> command = 
            (BatchableQueueableCommand<Void, Void>) new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.resources.commands.PauseCountCommand", PersistenceOperation.OTHER, "pauseCount", true, parameters);
        command.setApplyCommandParameters(new ApplyCommandParameter[] { 
                new ApplyCommandParameter(128, null, storageLocation),
                new ApplyCommandParameter(128, null, partialCounts) 
        });
        return command;
    }
    
    public BatchableQueueableCommand<Void, Void> getContinueCountCommand(IDORef<QuantityBasedResource,ResourceStorageLocation> storageLocation) {
        Map<String,Object> parameters = new HashMap<String, Object>();
        parameters.put("storageLocation", storageLocation);
        BatchableQueueableCommand<Void, Void> command = 
            (BatchableQueueableCommand<Void, Void>) new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.resources.commands.ContinueCountCommand", PersistenceOperation.OTHER, "continueCount", true, parameters);
        command.setApplyCommandParameters(new ApplyCommandParameter[] { 
                new ApplyCommandParameter(128, null, storageLocation) 
        });
        return command;
    }
    
    /**
     * Unlike the other count steps, this builds a primary command carrying the endCount
     * allow-list. countedStock maps a String key to a Long count, and both values also go into the
     * apply parameters in argument order.
     */
    public PrimaryBatchQueueCommand<Void, Void> getEndCountCommand(IDORef<QuantityBasedResource,ResourceStorageLocation> storageLocation, DataMap<String,Long> countedStock) {
        Map<String,Object> parameters = new HashMap<String, Object>();
        parameters.put("storageLocation", storageLocation);
        parameters.put("countedStock", countedStock);
        PrimaryBatchQueueCommand<Void, Void> command = 
            (PrimaryBatchQueueCommand<Void, Void>) new PrimaryBatchQueueCommand<Void, Void>(this, "n4.metacompany.resources.commands.EndCountCommand", PersistenceOperation.OTHER, "endCount", true, parameters, s_allowedSecondaryCommands_endCount);
        command.setApplyCommandParameters(new ApplyCommandParameter[] { 
                new ApplyCommandParameter(128, null, storageLocation),
                new ApplyCommandParameter(128, null, countedStock) 
        });
        return command;
    }
    
    public BatchableQueueableCommand<Void, Void> getRecountCommand(IDORef<QuantityBasedResource,ResourceStorageLocation> storageLocation) {
        Map<String,Object> parameters = new HashMap<String, Object>();
        parameters.put("storageLocation", storageLocation);
        BatchableQueueableCommand<Void, Void> command = 
            (BatchableQueueableCommand<Void, Void>) new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.resources.commands.RecountCommand", PersistenceOperation.OTHER, "recount", true, parameters);
        command.setApplyCommandParameters(new ApplyCommandParameter[] { 
                new ApplyCommandParameter(128, null, storageLocation) 
        });
        return command;
    }
    
    /**
     * The class string and "reconcileCount" here must stay identical to the entry in
     * s_allowedSecondaryCommands_endCount, so this secondary pairs with the endCount primary.
     */
    public SecondaryBatchQueueCommand<Void, Void> getReconcileCountCommand(DataList<StockChange> operations) {
        Map<String,Object> parameters = new HashMap<String, Object>();
        parameters.put("operations", operations);
        SecondaryBatchQueueCommand<Void, Void> command = 
            (SecondaryBatchQueueCommand<Void, Void>) new SecondaryBatchQueueCommand<Void, Void>(this, "n4.metacompany.resources.commands.ReconcileCountCommand", PersistenceOperation.OTHER, "reconcileCount", true, parameters);
        command.setApplyCommandParameters(new ApplyCommandParameter[] { 
                new ApplyCommandParameter(128, null, operations) 
        });
        return command;
    }
    
    /**
     * The list of storage location references is passed through unchanged, both in the map and as
     * the single apply parameter.
     */
    public BatchableQueueableCommand<Void, Void> getDecommissionResourceCommand(DataList<PDORef<StorageLocation>> locations) {
        Map<String,Object> parameters = new HashMap<String, Object>();
        parameters.put("locations", locations);
        BatchableQueueableCommand<Void, Void> command = 
            (BatchableQueueableCommand<Void, Void>) new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.resources.commands.DecommissionResourceCommand", PersistenceOperation.OTHER, "decommissionResource", true, parameters);
        command.setApplyCommandParameters(new ApplyCommandParameter[] { 
                new ApplyCommandParameter(128, null, locations) 
        });
        return command;
    }
    
    /**
     * The location goes into the map but not into the apply parameters, which hold only
     * stockTaking.
     */
    public BatchableQueueableCommand<DataList<StockCountingCompanion>, Void> getAddToStockTakingCommand(PDORef<StockTaking> stockTaking, PDORef<StorageLocation> location) {
        Map<String,Object> parameters = new HashMap<String, Object>();
        parameters.put("stockTaking", stockTaking);
        parameters.put("location", location);
        BatchableQueueableCommand<DataList<StockCountingCompanion>, Void> command = 
            (BatchableQueueableCommand<DataList<StockCountingCompanion>, Void>) new BatchableQueueableCommand<DataList<StockCountingCompanion>, Void>(this, "n4.metacompany.resources.commands.AddToStockTakingCommand", PersistenceOperation.OTHER, "addToStockTaking", true, parameters);
        command.setApplyCommandParameters(new ApplyCommandParameter[] { 
                new ApplyCommandParameter(128, null, stockTaking) 
        });
        return command;
    }
    
    /**
     * Unlike the two-argument form, the map has no "location" key here rather than a null one.
     * Both forms produce a list of StockCountingCompanion as the command result.
     */
    public BatchableQueueableCommand<DataList<StockCountingCompanion>, Void> getAddToStockTakingCommand(PDORef<StockTaking> stockTaking) {
        Map<String,Object> parameters = new HashMap<String, Object>();
        parameters.put("stockTaking", stockTaking);
        BatchableQueueableCommand<DataList<StockCountingCompanion>, Void> command = 
            (BatchableQueueableCommand<DataList<StockCountingCompanion>, Void>) new BatchableQueueableCommand<DataList<StockCountingCompanion>, Void>(this, "n4.metacompany.resources.commands.AddToStockTakingCommand", PersistenceOperation.OTHER, "addToStockTaking", true, parameters);
        command.setApplyCommandParameters(new ApplyCommandParameter[] { 
                new ApplyCommandParameter(128, null, stockTaking) 
        });
        return command;
    }
    
    /**
     * This command is built as both primary and secondary and carries the changeStock allow-list.
     * Its apply parameters hold only the operations list.
     */
    public PrimarySecondaryBatchQueueCommand<Void, Void> getChangeStockCommand(DataList<StockChange> operations) {
        Map<String,Object> parameters = new HashMap<String, Object>();
        parameters.put("operations", operations);
        PrimarySecondaryBatchQueueCommand<Void, Void> command = 
            (PrimarySecondaryBatchQueueCommand<Void, Void>) new PrimarySecondaryBatchQueueCommand<Void, Void>(this, "n4.metacompany.resources.commands.ChangeStockCommand", PersistenceOperation.OTHER, "changeStock", true, parameters, s_allowedSecondaryCommands_changeStock);
        command.setApplyCommandParameters(new ApplyCommandParameter[] { 
                new ApplyCommandParameter(128, null, operations) 
        });
        return command;
    }
    
    /**
     * No apply parameters are set; config travels only in the parameters map.
     */
    public BatchableQueueableCommand<Void, Void> getSetCustomWorkflowConfigCommand(CustomWorkflowConfigForResource config) {
        Map<String,Object> parameters = new HashMap<String, Object>();
        parameters.put("config", config);
        BatchableQueueableCommand<Void, Void> command = 
            (BatchableQueueableCommand<Void, Void>) new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.resources.commands.SetCustomWorkflowConfigCommand", PersistenceOperation.OTHER, "setCustomWorkflowConfig", true, parameters);
        return command;
    }
    
    public BatchableQueueableCommand<Void, Void> getSetUseLotsCommand(Boolean useLots, Boolean updateVariants) {
        // A null updateVariants is turned into false before use, as in
        // getSetCanBePurchasedCommand.
        updateVariants = (updateVariants == null ? false : updateVariants);
        Map<String,Object> parameters = new HashMap<String, Object>();
        parameters.put("useLots", useLots);
        parameters.put("updateVariants", updateVariants);
        BatchableQueueableCommand<Void, Void> command = 
            (BatchableQueueableCommand<Void, Void>) new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.resources.commands.SetUseLotsCommand", PersistenceOperation.OTHER, "setUseLots", true, parameters);
        command.setApplyCommandParameters(new ApplyCommandParameter[] { 
                new ApplyCommandParameter(128, null, useLots),
                new ApplyCommandParameter(128, null, updateVariants) 
        });
        return command;
    }
    
    /**
     * The map gets updateVariants false, while the apply parameters hold only useLots.
     */
    public BatchableQueueableCommand<Void, Void> getSetUseLotsCommand(Boolean useLots) {
        Map<String,Object> parameters = new HashMap<String, Object>();
        parameters.put("useLots", useLots);
        parameters.put("updateVariants", false);
        BatchableQueueableCommand<Void, Void> command = 
            (BatchableQueueableCommand<Void, Void>) new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.resources.commands.SetUseLotsCommand", PersistenceOperation.OTHER, "setUseLots", true, parameters);
        command.setApplyCommandParameters(new ApplyCommandParameter[] { 
                new ApplyCommandParameter(128, null, useLots) 
        });
        return command;
    }
    
    public BatchableQueueableCommand<Void, Void> getSetRequireLotForSalesFulfillmentCommand(Boolean requireLotForSalesFulfillment, Boolean updateVariants) {
        // A null updateVariants is turned into false before use.
        updateVariants = (updateVariants == null ? false : updateVariants);
        Map<String,Object> parameters = new HashMap<String, Object>();
        parameters.put("requireLotForSalesFulfillment", requireLotForSalesFulfillment);
        parameters.put("updateVariants", updateVariants);
        BatchableQueueableCommand<Void, Void> command = 
            (BatchableQueueableCommand<Void, Void>) new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.resources.commands.SetRequireLotForSalesFulfillmentCommand", PersistenceOperation.OTHER, "setRequireLotForSalesFulfillment", true, parameters);
        command.setApplyCommandParameters(new ApplyCommandParameter[] { 
                new ApplyCommandParameter(128, null, requireLotForSalesFulfillment),
                new ApplyCommandParameter(128, null, updateVariants) 
        });
        return command;
    }
    
    /**
     * The map gets updateVariants false, while the apply parameters hold only
     * requireLotForSalesFulfillment.
     */
    public BatchableQueueableCommand<Void, Void> getSetRequireLotForSalesFulfillmentCommand(Boolean requireLotForSalesFulfillment) {
        Map<String,Object> parameters = new HashMap<String, Object>();
        parameters.put("requireLotForSalesFulfillment", requireLotForSalesFulfillment);
        parameters.put("updateVariants", false);
        BatchableQueueableCommand<Void, Void> command = 
            (BatchableQueueableCommand<Void, Void>) new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.resources.commands.SetRequireLotForSalesFulfillmentCommand", PersistenceOperation.OTHER, "setRequireLotForSalesFulfillment", true, parameters);
        command.setApplyCommandParameters(new ApplyCommandParameter[] { 
                new ApplyCommandParameter(128, null, requireLotForSalesFulfillment) 
        });
        return command;
    }
    
    /**
     * Static factory for a bulk import, so the receiver is a StaticCommandReceiver rather than
     * this. Null optional arguments get defaults before anything is stored: delimiter ",", the
     * three flags false, type PRODUCT, intendedUse SELL, and new empty lists for soldOn and
     * recipients. schemaVersion, content, baseURL, testPrefix and subject get no default and go
     * into the map as passed, null included.
     */
    public static Command<DataList<PDORef<? extends Resource>>, Void> getImportQuantityBasedResourcesCommand(Long schemaVersion, String content, String delimiter, Boolean updateExistingResources, Boolean createMissingFeatures, Boolean useExternalImageURLs, QuantityBasedResourceType type, IntendedUse intendedUse, String baseURL, String testPrefix, DataList<PDORef<SalesChannel>> soldOn, DataList<ContactRef> recipients, String subject) {
        delimiter = (delimiter == null ? "," : delimiter);
        updateExistingResources = (updateExistingResources == null ? false : updateExistingResources);
        createMissingFeatures = (createMissingFeatures == null ? false : createMissingFeatures);
        useExternalImageURLs = (useExternalImageURLs == null ? false : useExternalImageURLs);
        type = (type == null ? QuantityBasedResourceType.PRODUCT : type);
        intendedUse = (intendedUse == null ? IntendedUse.SELL : intendedUse);
        // A fresh empty list is made on every call, so no two commands share one default list.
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
        Command<DataList<PDORef<? extends Resource>>, Void> command = 
            (Command<DataList<PDORef<? extends Resource>>, Void>) new Command<DataList<PDORef<? extends Resource>>, Void>(new StaticCommandReceiver(), "n4.metacompany.resources.commands.ImportQuantityBasedResourcesCommand", PersistenceOperation.OTHER, "importQuantityBasedResources", false, parameters, "n4://organization:" + N4Environment.getCurrentOrganizationContext() + "/resources_commodity");
        // The apply parameters follow the argument order but leave out baseURL, testPrefix and
        // subject. Those three reach the command only through the parameters map.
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
     * Builds the command and hands it to CommandExecutor right away. Defaults are applied by the
     * factory, so passing null here behaves the same as building the command by hand.
     */
    public static Promise<CommandResult<DataList<PDORef<? extends Resource>>, Void>, CommandError> importQuantityBasedResources(Long schemaVersion, String content, String delimiter, Boolean updateExistingResources, Boolean createMissingFeatures, Boolean useExternalImageURLs, QuantityBasedResourceType type, IntendedUse intendedUse, String baseURL, String testPrefix, DataList<PDORef<SalesChannel>> soldOn, DataList<ContactRef> recipients, String subject) {
        return CommandExecutor.executeCommand(QuantityBasedResource.getImportQuantityBasedResourcesCommand(schemaVersion, content, delimiter, updateExistingResources, createMissingFeatures, useExternalImageURLs, type, intendedUse, baseURL, testPrefix, soldOn, recipients, subject));
    }
    
    /**
     * This short form writes the same defaults as the long form straight into the map. It adds no
     * baseURL, testPrefix or subject keys at all, rather than null values. Its apply parameters
     * hold only schemaVersion and content.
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
            (Command<DataList<PDORef<? extends Resource>>, Void>) new Command<DataList<PDORef<? extends Resource>>, Void>(new StaticCommandReceiver(), "n4.metacompany.resources.commands.ImportQuantityBasedResourcesCommand", PersistenceOperation.OTHER, "importQuantityBasedResources", false, parameters, "n4://organization:" + N4Environment.getCurrentOrganizationContext() + "/resources_commodity");
        command.setApplyCommandParameters(new ApplyCommandParameter[] { 
                new ApplyCommandParameter(128, null, schemaVersion),
                new ApplyCommandParameter(128, null, content) 
        });
        return command;
    }
    
    /**
     * Runs the two-argument form, so every option takes the default written by that factory.
     */
    public static Promise<CommandResult<DataList<PDORef<? extends Resource>>, Void>, CommandError> importQuantityBasedResources(Long schemaVersion, String content) {
        return CommandExecutor.executeCommand(QuantityBasedResource.getImportQuantityBasedResourcesCommand(schemaVersion, content));
    }
}
