/*
 * Builds command objects that act on the QuantityBasedResource this reference points to; nothing
 * here runs them. Each get…Command method puts its arguments into a fresh HashMap keyed by
 * parameter name. It then constructs one of four command types, bound to this reference, with a
 * command class string, PersistenceOperation.OTHER, an operation name, a boolean flag and that
 * map. Primary and PrimarySecondary commands also receive a static array of "class#operation"
 * strings naming commands allowed alongside them. Many builders register chosen values through
 * setApplyCommandParameters, and shorter overloads fill optional parameters with fixed defaults.
 */
package com.n4.framework.metacompany.resources;

import com.n4.framework.graph.categories.AbstractCategory;
import com.n4.framework.graph.features.AbstractFeatureValue;
import com.n4.framework.graph.features.FeatureDisplayConfiguration;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.contacts.IndividualContact;
import com.n4.framework.metacompany.contacts.ProfessionalIdentity;
import com.n4.framework.metacompany.conversations.ConversationItem;
import com.n4.framework.metacompany.documents.Document;
import com.n4.framework.metacompany.documents.DocumentFolder;
import com.n4.framework.metacompany.jobs.JobStatusType;
import com.n4.framework.metacompany.jobs.Task;
import com.n4.framework.metacompany.ledger.TaxExemption;
import com.n4.framework.metacompany.resources.log.GoodsLogEntry;
import com.n4.framework.metacompany.resources.log.TimeLogEntry;
import com.n4.framework.metacompany.saleschannel.SalesChannel;
import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.command.BatchableQueueableCommand;
import com.n4.framework.model.command.PrimaryBatchQueueCommand;
import com.n4.framework.model.command.PrimarySecondaryBatchQueueCommand;
import com.n4.framework.model.command.SecondaryBatchQueueCommand;
import com.n4.framework.model.common.AbstractTimeSpan;
import com.n4.framework.model.common.ContactRef;
import com.n4.framework.model.common.Country;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.LinkedExtendedReferences;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.PhysicalDimensions;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.model.common.Reference;
import com.n4.framework.model.common.Status;
import com.n4.framework.model.common.UnitOfTime;
import com.n4.framework.model.common.commands.PositionedItems;
import com.n4.framework.model.common.commands.SetOperation;
import com.n4.framework.model.common.uri.N4URI;
import com.n4.framework.model.internal.ApplyCommandParameter;
import com.n4.framework.model.persistence.PersistenceOperation;

import java.util.HashMap;
import java.util.Map;

/**
 * <b>QuantityBasedResource</b>.
 * <p/>
 * Reference to a QuantityBasedResource that creates the command objects for it.
 */
public class QuantityBasedResourceDORef extends PDORef<QuantityBasedResource> {


    /**
     * serialVersionUID for serialization
     */
    private static final long serialVersionUID = 20200710141028596L;


    /**
     * Public no-argument constructor.
     */
    public QuantityBasedResourceDORef() {
    }


    /**
     * Constructor for a reference to the given data object.
     *
     * @param dataObject  the data object instance.
     * @param displayInfo the to be used displayInfo.
     * @param uri         the uri of the data object.
     */
    public QuantityBasedResourceDORef(final QuantityBasedResource dataObject, final DisplayInfo displayInfo, final N4URI uri) {
        // Hands everything to PDORef unchanged. getDisplayInfo later casts whatever the superclass
        // stores to QuantityBasedResourceDisplayInfo, so a displayInfo of any other DisplayInfo
        // subtype would make that cast throw ClassCastException on first read.
        super(dataObject, displayInfo, uri);
    }


    /**
     * Protected clone constructor.
     */
    protected QuantityBasedResourceDORef(final QuantityBasedResourceDORef original, final int dummy) {
        // The dummy int is passed straight to the superclass without being read here. The only
        // caller in this class is _createClone, which forwards its own dummy argument and this
        // instance as the original.
        super(original, dummy);
    }


    /**
     * Narrows the superclass result to QuantityBasedResourceDisplayInfo so callers need no cast of
     * their own. A null from super passes through the cast as null, but any other DisplayInfo
     * subtype fails with ClassCastException, so whoever sets the display info must supply this
     * subtype.
     */
    @Override
    public QuantityBasedResourceDisplayInfo getDisplayInfo() {
        return (QuantityBasedResourceDisplayInfo)super.getDisplayInfo();
    }


    /**
     * Create a command object for updateQuantityBasedResourceIdentity on the instance.
     */
    public BatchableQueueableCommand<Void, Void> getUpdateQuantityBasedResourceIdentityCommand(final String articleID,
                                                                                               final DataList<ProductIdentifier> productIdentifiers,
                                                                                               final String name,
                                                                                               final String description,
                                                                                               final String manufacturer,
                                                                                               final String manufacturerProductID,
                                                                                               final Country countryOfOrigin) {
        // All seven arguments go into the map, null ones included, because HashMap accepts null
        // values. A call that sets only name still yields seven keys, six of them mapped to null.
        // No setApplyCommandParameters call follows, so none of these values is also registered as
        // an apply-command parameter.
        final Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("articleID", articleID);
        parameters.put("productIdentifiers", productIdentifiers);
        parameters.put("name", name);
        parameters.put("description", description);
        parameters.put("manufacturer", manufacturer);
        parameters.put("manufacturerProductID", manufacturerProductID);
        parameters.put("countryOfOrigin", countryOfOrigin);
        // The fifth constructor argument is true here, as it is for the single-field identity
        // setters below (articleID, productIdentifiers, name, manufacturer, manufacturerProductID,
        // countryOfOrigin). Most other builders in this class pass false, including
        // setRecommendedRetailPricePerUnit.
        final BatchableQueueableCommand<Void, Void> batchableQueueableCommand = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.resources.commands.UpdateQuantityBasedResourceIdentityCommand", PersistenceOperation.OTHER, "updateQuantityBasedResourceIdentity", true, parameters);

        return batchableQueueableCommand;
    }

    /**
     * Create a command object for setArticleID on the instance.
     */
    public BatchableQueueableCommand<Void, Void> getSetArticleIDCommand(final String articleID) {
        // A single key, "articleID", is stored, so getSetArticleIDCommand(null) yields a map of
        // {"articleID": null} rather than an empty map. Unlike the product-identifier builder that
        // follows, this one registers no apply-command parameter.
        final Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("articleID", articleID);
        final BatchableQueueableCommand<Void, Void> batchableQueueableCommand = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.resources.commands.SetArticleIDCommand", PersistenceOperation.OTHER, "setArticleID", true, parameters);

        return batchableQueueableCommand;
    }

    /**
     * Create a command object for setProductIdentifiers on the instance.
     */
    public BatchableQueueableCommand<Void, Void> getSetProductIdentifiersCommand(final DataList<ProductIdentifier> productIdentifiers) {
        final Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("productIdentifiers", productIdentifiers);
        // Only this command class string and the "setProductIdentifiers" operation name
        // distinguish this builder from the other Batchable setters, which share the same
        // constructor shape.
        final BatchableQueueableCommand<Void, Void> batchableQueueableCommand = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.resources.commands.SetProductIdentifiersCommand", PersistenceOperation.OTHER, "setProductIdentifiers", true, parameters);
        // The DataList that went into the map is the same object wrapped here, so both the
        // parameter map and the apply-command parameter refer to one list instance. Every
        // ApplyCommandParameter built in this class uses 128 and null as its first two arguments;
        // only the third, the value, varies.
        batchableQueueableCommand.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, productIdentifiers) });
        return batchableQueueableCommand;
    }

    /**
     * Create a command object for setName on the instance.
     */
    public SecondaryBatchQueueCommand<Void, Void> getSetNameCommand(final String name) {
        // Unlike the other identity setters, this one builds a SecondaryBatchQueueCommand. The
        // pair "SetQuantityBasedResourceNameCommand#setName" appears in the convertToVariant
        // whitelist below, so that string and the class and operation strings used here have to
        // stay identical.
        final Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("name", name);
        // The class string names SetQuantityBasedResourceNameCommand while the operation is just
        // "setName". Any whitelist entry for this command must combine exactly these two strings
        // with a "#" between them.
        final SecondaryBatchQueueCommand<Void, Void> secondaryBatchQueueCommand = new SecondaryBatchQueueCommand<Void, Void>(this, "n4.metacompany.resources.commands.SetQuantityBasedResourceNameCommand", PersistenceOperation.OTHER, "setName", true, parameters);
        secondaryBatchQueueCommand.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, name) });
        return secondaryBatchQueueCommand;
    }

    /**
     * Create a command object for setManufacturer on the instance.
     */
    public BatchableQueueableCommand<Void, Void> getSetManufacturerCommand(final String manufacturer) {
        // This builder has the same shape as the articleID setter: one key, flag true, and no
        // apply-command parameter. A null manufacturer is stored as a null value under
        // "manufacturer".
        final Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("manufacturer", manufacturer);
        final BatchableQueueableCommand<Void, Void> batchableQueueableCommand = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.resources.commands.SetManufacturerCommand", PersistenceOperation.OTHER, "setManufacturer", true, parameters);

        return batchableQueueableCommand;
    }

    /**
     * Create a command object for setManufacturerProductID on the instance.
     */
    public BatchableQueueableCommand<Void, Void> getSetManufacturerProductIDCommand(final String manufacturerProductID) {
        // The value is stored under "manufacturerProductID", the same key the identity update
        // above uses. A single-field change therefore carries the same parameter name as the
        // combined update.
        final Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("manufacturerProductID", manufacturerProductID);
        final BatchableQueueableCommand<Void, Void> batchableQueueableCommand = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.resources.commands.SetManufacturerProductIDCommand", PersistenceOperation.OTHER, "setManufacturerProductID", true, parameters);

        return batchableQueueableCommand;
    }

    /**
     * Create a command object for setCountryOfOrigin on the instance.
     */
    public BatchableQueueableCommand<Void, Void> getSetCountryOfOriginCommand(final Country countryOfOrigin) {
        // The Country value is stored as given and is not converted or validated here. The key
        // matches the one used by getUpdateQuantityBasedResourceIdentityCommand.
        final Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("countryOfOrigin", countryOfOrigin);
        final BatchableQueueableCommand<Void, Void> batchableQueueableCommand = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.resources.commands.SetCountryOfOriginCommand", PersistenceOperation.OTHER, "setCountryOfOrigin", true, parameters);

        return batchableQueueableCommand;
    }

    /**
     * Create a command object for setRecommendedRetailPricePerUnit on the instance.
     */
    public BatchableQueueableCommand<Void, Void> getSetRecommendedRetailPricePerUnitCommand(final Money recommendedRetailPricePerUnit, final Boolean recommendedRetailPriceIsGross) {
        // The builder stores both the price and the gross flag, and neither is defaulted. A null
        // recommendedRetailPriceIsGross stays null in the map, whereas optional Booleans elsewhere
        // in this class are replaced by a fixed value when null.
        final Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("recommendedRetailPricePerUnit", recommendedRetailPricePerUnit);
        parameters.put("recommendedRetailPriceIsGross", recommendedRetailPriceIsGross);
        // The flag here is false, although this is an identity-area setter, and no apply-command
        // parameter is registered for either value.
        final BatchableQueueableCommand<Void, Void> batchableQueueableCommand = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.resources.commands.SetRecommendedRetailPricePerUnitCommand", PersistenceOperation.OTHER, "setRecommendedRetailPricePerUnit", false, parameters);

        return batchableQueueableCommand;
    }

    /**
     * Create a command object for setBrand on the instance.
     */

    protected static final String[] s_allowedSecondaryCommands_setBrand = {
            "n4.graph.categories.commands.CreateNewGlobalCategoryCommand#createGlobalCategory",
            "n4.metacompany.categories.commands.CreateNewCategoryCommand#createCategory"
    };


    /**
     * This builds a PrimaryBatchQueueCommand and passes it s_allowedSecondaryCommands_setBrand,
     * whose two "class#operation" entries name the global and company category-creation commands.
     * Every command this method returns shares that one static array object. No apply-command
     * parameter is registered for brandCategory.
     */
    public PrimaryBatchQueueCommand<Void, Void> getSetBrandCommand(final PDORef<? extends AbstractCategory> brandCategory) {
        final Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("brandCategory", brandCategory);
        final PrimaryBatchQueueCommand<Void, Void> primaryBatchQueueCommand = new PrimaryBatchQueueCommand<Void, Void>(this, "n4.metacompany.resources.commands.SetBrandCommand", PersistenceOperation.OTHER, "setBrand", false, parameters, s_allowedSecondaryCommands_setBrand);

        return primaryBatchQueueCommand;
    }

    /**
     * Create a command object for createQuantityBasedResourceVariants on the instance.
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
     * In this full overload makeAvailable is optional, and a null argument is replaced by
     * Boolean.TRUE before use. The map and the apply-command list therefore never hold null for
     * it.
     */
    public PrimarySecondaryBatchQueueCommand<Void, Void> getCreateQuantityBasedResourceVariantsCommand(final DataList<QuantityBasedResource> variants, final Boolean makeAvailable) {

        // building-block set optional parameter to default value
        Boolean makeAvailable_defaultAppliedIfNecessary = makeAvailable;
        // This is the null check that applies the default. For example,
        // getCreateQuantityBasedResourceVariantsCommand(list, null) stores TRUE under
        // "makeAvailable", exactly as if TRUE had been passed, while an explicit FALSE is kept.
        if (makeAvailable_defaultAppliedIfNecessary == null) {
            makeAvailable_defaultAppliedIfNecessary = Boolean.TRUE;
        }

        final Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("variants", variants);
        // The defaulted local is stored, not the raw argument, so the receiving command sees TRUE
        // whenever the caller passed null.
        parameters.put("makeAvailable", makeAvailable_defaultAppliedIfNecessary);
        // The whitelist has thirteen entries. Two of them,
        // AddIdentityImagesCommand#addIdentityImages and RecordMaterialCommand#recordMaterial,
        // match commands that getAddIdentityImagesCommand and getRecordMaterialCommand in this
        // class build as PrimarySecondaryBatchQueueCommand.
        final PrimarySecondaryBatchQueueCommand<Void, Void> primarySecondaryBatchQueueCommand = new PrimarySecondaryBatchQueueCommand<Void, Void>(this, "n4.metacompany.resources.commands.CreateQuantityBasedResourceVariantsCommand", PersistenceOperation.OTHER, "createQuantityBasedResourceVariants", false, parameters, s_allowedSecondaryCommands_createQuantityBasedResourceVariants);
        // Both the variants list and the defaulted makeAvailable value are registered, in that
        // order. The subsequent applyCreateParameterToPersistenceCoordinator call names
        // "variants", the same string used as the map key above, so renaming one means renaming
        // the other.
        primarySecondaryBatchQueueCommand.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, variants), new ApplyCommandParameter(128, null, makeAvailable_defaultAppliedIfNecessary) });
        // support commands during creation
        primarySecondaryBatchQueueCommand.applyCreateParameterToPersistenceCoordinator("variants");
        return primarySecondaryBatchQueueCommand;
    }

    /**
     * This overload has no makeAvailable argument and always uses TRUE, giving the same parameter
     * map as calling the full overload with null.
     */
    public PrimarySecondaryBatchQueueCommand<Void, Void> getCreateQuantityBasedResourceVariantsCommand(final DataList<QuantityBasedResource> variants) {

        // building-block set optional parameter to default value

        Boolean makeAvailable_defaultAppliedIfNecessary = Boolean.TRUE;

        // default value for parameter makeAvailable has been explicitly specified
        final Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("variants", variants);
        parameters.put("makeAvailable", makeAvailable_defaultAppliedIfNecessary);
        final PrimarySecondaryBatchQueueCommand<Void, Void> primarySecondaryBatchQueueCommand = new PrimarySecondaryBatchQueueCommand<Void, Void>(this, "n4.metacompany.resources.commands.CreateQuantityBasedResourceVariantsCommand", PersistenceOperation.OTHER, "createQuantityBasedResourceVariants", false, parameters, s_allowedSecondaryCommands_createQuantityBasedResourceVariants);
        // Only variants is registered here, while the full overload registers both variants and
        // makeAvailable. The parameter maps match, but the apply-command lists of the two
        // overloads differ in length.
        primarySecondaryBatchQueueCommand.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, variants) });
        // support commands during creation
        primarySecondaryBatchQueueCommand.applyCreateParameterToPersistenceCoordinator("variants");
        return primarySecondaryBatchQueueCommand;
    }

    /**
     * Create a command object for convertToVariant on the instance.
     */

    protected static final String[] s_allowedSecondaryCommands_convertToVariant = {
            "n4.metacompany.resources.commands.CreateQuantityBasedResourceCommand#createQuantityBasedResource",
            "n4.metacompany.resources.commands.AddFeaturesCommand#addFeatures",
            "n4.metacompany.resources.commands.SetQuantityBasedResourceNameCommand#setName"
    };


    /**
     * This Primary command carries three whitelist entries: creating a QuantityBasedResource,
     * AddFeaturesCommand#addFeatures and SetQuantityBasedResourceNameCommand#setName. The last two
     * are built in this class by getAddFeaturesCommand (PrimarySecondary) and getSetNameCommand
     * (Secondary).
     */
    public PrimaryBatchQueueCommand<Void, Void> getConvertToVariantCommand(final PDORef<QuantityBasedResource> variantRoot, final DataList<LinkedExtendedReferences> companionReferences) {
        final Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("variantRoot", variantRoot);
        parameters.put("companionReferences", companionReferences);
        final PrimaryBatchQueueCommand<Void, Void> primaryBatchQueueCommand = new PrimaryBatchQueueCommand<Void, Void>(this, "n4.metacompany.resources.commands.ConvertQuantityBasedResourceToVariantCommand", PersistenceOperation.OTHER, "convertToVariant", false, parameters, s_allowedSecondaryCommands_convertToVariant);
        // Both arguments are registered in declaration order, variantRoot then
        // companionReferences. Both are also stored in the map, so each value reaches the command
        // through two routes.
        primaryBatchQueueCommand.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, variantRoot), new ApplyCommandParameter(128, null, companionReferences) });
        return primaryBatchQueueCommand;
    }

    /**
     * Create a command object for setDimensions on the instance.
     */
    public BatchableQueueableCommand<Void, Void> getSetDimensionsCommand(final PhysicalDimensions resourceDimensions, final PhysicalDimensions shippingDimensions) {
        // Both dimension objects are stored under their own keys and may be null independently. No
        // apply-command parameter is registered, so the values travel only in the map.
        final Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("resourceDimensions", resourceDimensions);
        parameters.put("shippingDimensions", shippingDimensions);
        final BatchableQueueableCommand<Void, Void> batchableQueueableCommand = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.resources.commands.SetDimensionsCommand", PersistenceOperation.OTHER, "setDimensions", false, parameters);

        return batchableQueueableCommand;
    }

    /**
     * Create a command object for setRestockingTime on the instance.
     */
    public BatchableQueueableCommand<Void, Void> getSetRestockingTimeCommand(final Quantity<UnitOfTime> restockingTime) {
        // The Quantity is typed with UnitOfTime, so the compiler rules out other units. The same
        // object goes into the map and into the apply-command parameter.
        final Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("restockingTime", restockingTime);
        final BatchableQueueableCommand<Void, Void> batchableQueueableCommand = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.resources.commands.SetRestockingTimeCommand", PersistenceOperation.OTHER, "setRestockingTime", false, parameters);
        batchableQueueableCommand.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, restockingTime) });
        return batchableQueueableCommand;
    }

    /**
     * Create a command object for setRestockingLimit on the instance.
     */
    public BatchableQueueableCommand<Void, Void> getSetRestockingLimitCommand(final Long restockingLimit) {
        // A boxed Long is used, so null is accepted and stored under "restockingLimit". The same
        // Long is also registered as the sole apply-command parameter.
        final Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("restockingLimit", restockingLimit);
        final BatchableQueueableCommand<Void, Void> batchableQueueableCommand = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.resources.commands.SetRestockingLimitCommand", PersistenceOperation.OTHER, "setRestockingLimit", false, parameters);
        batchableQueueableCommand.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, restockingLimit) });
        return batchableQueueableCommand;
    }

    /**
     * Create a command object for addStorageLocation on the instance.
     */
    public SecondaryBatchQueueCommand<ResourceStorageLocation, Void> getAddStorageLocationCommand(final ResourceStorageLocation storageLocation, final Boolean makeDefault, final DataList<String> tokens) {

        // building-block set optional parameter to default value
        Boolean makeDefault_defaultAppliedIfNecessary = makeDefault;
        // When makeDefault is null it becomes Boolean.FALSE, so a new storage location is not made
        // the default unless the caller passes TRUE explicitly.
        if (makeDefault_defaultAppliedIfNecessary == null) {
            makeDefault_defaultAppliedIfNecessary = Boolean.FALSE;
        }
        // building-block set optional parameter to default value
        DataList<String> tokens_defaultAppliedIfNecessary = tokens;
        // A null tokens argument is replaced by a newly created empty DataList on each call.
        // Commands built separately therefore never share one default list instance.
        if (tokens_defaultAppliedIfNecessary == null) {
            tokens_defaultAppliedIfNecessary = new DataList<String>();
        }

        final Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("storageLocation", storageLocation);
        parameters.put("makeDefault", makeDefault_defaultAppliedIfNecessary);
        parameters.put("tokens", tokens_defaultAppliedIfNecessary);
        // The first type argument is ResourceStorageLocation rather than Void, which sets this
        // builder apart from most builders in this class. The pair
        // AddStorageLocationCommand#addStorageLocation is in the recordMaterial whitelist.
        final SecondaryBatchQueueCommand<ResourceStorageLocation, Void> secondaryBatchQueueCommand = new SecondaryBatchQueueCommand<ResourceStorageLocation, Void>(this, "n4.metacompany.resources.commands.AddStorageLocationCommand", PersistenceOperation.OTHER, "addStorageLocation", false, parameters);
        // All three values are registered, each after its default has been applied:
        // storageLocation, makeDefault and tokens, in that order. None of them is null unless
        // storageLocation itself is.
        secondaryBatchQueueCommand.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, storageLocation), new ApplyCommandParameter(128, null, makeDefault_defaultAppliedIfNecessary), new ApplyCommandParameter(128, null, tokens_defaultAppliedIfNecessary) });
        return secondaryBatchQueueCommand;
    }

    /**
     * This overload fixes makeDefault to FALSE and tokens to a new empty DataList, which gives the
     * same map as calling the full overload with two nulls.
     */
    public SecondaryBatchQueueCommand<ResourceStorageLocation, Void> getAddStorageLocationCommand(final ResourceStorageLocation storageLocation) {

        // building-block set optional parameter to default value

        Boolean makeDefault_defaultAppliedIfNecessary = Boolean.FALSE;

        // default value for parameter makeDefault has been explicitly specified

        // building-block set optional parameter to default value

        DataList<String> tokens_defaultAppliedIfNecessary = new DataList<String>();

        // default value for parameter tokens has been explicitly specified
        final Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("storageLocation", storageLocation);
        parameters.put("makeDefault", makeDefault_defaultAppliedIfNecessary);
        parameters.put("tokens", tokens_defaultAppliedIfNecessary);
        final SecondaryBatchQueueCommand<ResourceStorageLocation, Void> secondaryBatchQueueCommand = new SecondaryBatchQueueCommand<ResourceStorageLocation, Void>(this, "n4.metacompany.resources.commands.AddStorageLocationCommand", PersistenceOperation.OTHER, "addStorageLocation", false, parameters);
        // Only storageLocation is registered here, whereas the full overload registers all three
        // values. The maps of the two overloads match, but their apply-command lists differ.
        secondaryBatchQueueCommand.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, storageLocation) });
        return secondaryBatchQueueCommand;
    }

    /**
     * Create a command object for addStorageLocations on the instance.
     */
    public BatchableQueueableCommand<Void, Void> getAddStorageLocationsCommand(final DataList<ResourceStorageLocation> storageLocations) {
        // The plural form takes a list, applies no defaults and uses a plain Batchable command
        // with Void as its first type argument, unlike the single-location builder above.
        final Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("storageLocations", storageLocations);
        final BatchableQueueableCommand<Void, Void> batchableQueueableCommand = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.resources.commands.AddStorageLocationsCommand", PersistenceOperation.OTHER, "addStorageLocations", false, parameters);
        batchableQueueableCommand.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, storageLocations) });
        return batchableQueueableCommand;
    }

    /**
     * Create a command object for setDefaultStorageLocation on the instance.
     */
    public BatchableQueueableCommand<Void, Void> getSetDefaultStorageLocationCommand(final IDORef<QuantityBasedResource, ResourceStorageLocation> storageLocation, final DataList<String> tokens) {
        // The location is identified by an IDORef typed to QuantityBasedResource and
        // ResourceStorageLocation. Unlike addStorageLocation, a null tokens argument is not
        // replaced here and is stored and registered as null.
        final Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("storageLocation", storageLocation);
        parameters.put("tokens", tokens);
        final BatchableQueueableCommand<Void, Void> batchableQueueableCommand = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.resources.commands.SetDefaultStorageLocationCommand", PersistenceOperation.OTHER, "setDefaultStorageLocation", false, parameters);
        batchableQueueableCommand.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, storageLocation), new ApplyCommandParameter(128, null, tokens) });
        return batchableQueueableCommand;
    }

    /**
     * Create a command object for clearDefaultStorageLocation on the instance.
     */
    public BatchableQueueableCommand<Void, Void> getClearDefaultStorageLocationCommand(final DataList<String> tokens) {
        // Only tokens is passed. Which location is cleared is not given here and is left to the
        // command acting on this reference.
        final Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("tokens", tokens);
        final BatchableQueueableCommand<Void, Void> batchableQueueableCommand = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.resources.commands.ClearDefaultStorageLocationCommand", PersistenceOperation.OTHER, "clearDefaultStorageLocation", false, parameters);
        batchableQueueableCommand.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, tokens) });
        return batchableQueueableCommand;
    }

    /**
     * Create a command object for removeStorageLocations on the instance.
     */
    public BatchableQueueableCommand<Void, Void> getRemoveStorageLocationsCommand(final DataList<IDORef<QuantityBasedResource, ResourceStorageLocation>> storageLocations) {
        // Locations are identified by IDORefs, the same reference type setDefaultStorageLocation
        // takes, rather than by the ResourceStorageLocation objects that addStorageLocations
        // accepts.
        final Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("storageLocations", storageLocations);
        final BatchableQueueableCommand<Void, Void> batchableQueueableCommand = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.resources.commands.RemoveStorageLocationsCommand", PersistenceOperation.OTHER, "removeStorageLocations", false, parameters);
        batchableQueueableCommand.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, storageLocations) });
        return batchableQueueableCommand;
    }

    /**
     * Create a command object for addComponents on the instance.
     */
    public BatchableQueueableCommand<Void, Void> getAddComponentsCommand(final DataList<Component> components) {
        // The list of Component objects is stored and registered as one value. The adding itself
        // is left to AddComponentsCommand.
        final Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("components", components);
        final BatchableQueueableCommand<Void, Void> batchableQueueableCommand = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.resources.commands.AddComponentsCommand", PersistenceOperation.OTHER, "addComponents", false, parameters);
        batchableQueueableCommand.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, components) });
        return batchableQueueableCommand;
    }

    /**
     * Create a command object for removeComponents on the instance.
     */
    public BatchableQueueableCommand<Void, Void> getRemoveComponentsCommand(final DataList<IDORef<? extends Resource, Component>> components) {
        // The IDORef element type here accepts any Resource subtype as owner, which is wider than
        // the QuantityBasedResource owner that getUpdateComponentCommand requires.
        final Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("components", components);
        final BatchableQueueableCommand<Void, Void> batchableQueueableCommand = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.resources.commands.RemoveComponentsCommand", PersistenceOperation.OTHER, "removeComponents", false, parameters);
        batchableQueueableCommand.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, components) });
        return batchableQueueableCommand;
    }

    /**
     * Create a command object for updateComponent on the instance.
     */
    public BatchableQueueableCommand<Void, Void> getUpdateComponentCommand(final IDORef<QuantityBasedResource, Component> component, final String name, final PhysicalDimensions physicalDimensions, final PhysicalDimensions shippingDimensions) {
        // All four values go into the map, but of them only component is registered at the next
        // step. Null name or dimensions are stored as null values under their keys.
        final Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("component", component);
        parameters.put("name", name);
        parameters.put("physicalDimensions", physicalDimensions);
        parameters.put("shippingDimensions", shippingDimensions);
        final BatchableQueueableCommand<Void, Void> batchableQueueableCommand = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.resources.commands.UpdateComponentCommand", PersistenceOperation.OTHER, "updateComponent", false, parameters);
        // Only the component reference is registered; name and both dimensions travel in the map
        // alone.
        batchableQueueableCommand.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, component) });
        return batchableQueueableCommand;
    }

    /**
     * Create a command object for updateComponent on the instance with only the component set.
     */
    public BatchableQueueableCommand<Void, Void> getUpdateComponentCommand(final IDORef<QuantityBasedResource, Component> component) {
        // This overload stores only "component", so the map has no name, physicalDimensions or
        // shippingDimensions keys at all, rather than keys mapped to null as in the full overload.
        final Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("component", component);
        final BatchableQueueableCommand<Void, Void> batchableQueueableCommand = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.resources.commands.UpdateComponentCommand", PersistenceOperation.OTHER, "updateComponent", false, parameters);
        batchableQueueableCommand.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, component) });
        return batchableQueueableCommand;
    }

    /**
     * Create a command object for allowUniqueItemsTracking on the instance.
     */
    public BatchableQueueableCommand<Void, Void> getAllowUniqueItemsTrackingCommand(final Boolean allowUniqueItemsTracking) {
        // A boxed Boolean is used and not defaulted, so a null is stored and registered as null.
        final Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("allowUniqueItemsTracking", allowUniqueItemsTracking);
        final BatchableQueueableCommand<Void, Void> batchableQueueableCommand = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.resources.commands.AllowUniqueItemsTrackingCommand", PersistenceOperation.OTHER, "allowUniqueItemsTracking", false, parameters);
        batchableQueueableCommand.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, allowUniqueItemsTracking) });
        return batchableQueueableCommand;
    }

    /**
     * Create a command object for addSourceMaterials on the instance.
     */

    protected static final String[] s_allowedSecondaryCommands_addSourceMaterials = {
            "n4.metacompany.resources.commands.CreateQuantityBasedResourceCommand#createQuantityBasedResource",
            "n4.metacompany.resources.commands.CreateResourceTypeCommand#createResourceType"
    };


    /**
     * This Primary command may be accompanied by creating a QuantityBasedResource or a resource
     * type, and those two pairs are the whole whitelist. The list of source materials is
     * registered as one value.
     */
    public PrimaryBatchQueueCommand<Void, Void> getAddSourceMaterialsCommand(final DataList<SourceMaterial> sourceMaterials) {
        final Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("sourceMaterials", sourceMaterials);
        final PrimaryBatchQueueCommand<Void, Void> primaryBatchQueueCommand = new PrimaryBatchQueueCommand<Void, Void>(this, "n4.metacompany.resources.commands.AddSourceMaterialsCommand", PersistenceOperation.OTHER, "addSourceMaterials", false, parameters, s_allowedSecondaryCommands_addSourceMaterials);
        primaryBatchQueueCommand.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, sourceMaterials) });
        return primaryBatchQueueCommand;
    }

    /**
     * Create a command object for removeSourceMaterials on the instance.
     */
    public BatchableQueueableCommand<Void, Void> getRemoveSourceMaterialsCommand(final DataList<IDORef<? extends CompositeResource, SourceMaterial>> sourceMaterials) {
        // Source materials are addressed through IDORefs whose owner is any CompositeResource
        // subtype, not through the SourceMaterial objects that the add builder takes.
        final Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("sourceMaterials", sourceMaterials);
        final BatchableQueueableCommand<Void, Void> batchableQueueableCommand = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.resources.commands.RemoveSourceMaterialsCommand", PersistenceOperation.OTHER, "removeSourceMaterials", false, parameters);
        batchableQueueableCommand.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, sourceMaterials) });
        return batchableQueueableCommand;
    }

    /**
     * Create a command object for updateSourceMaterial on the instance.
     */
    public BatchableQueueableCommand<Void, Void> getUpdateSourceMaterialCommand(final IDORef<? extends CompositeResource, SourceMaterial> sourceMaterial, final Quantity<?> quantity, final Boolean includedInPricePerUnit, final IDORef<QuantityBasedResource, Component> component) {
        // Four values are stored, and only the sourceMaterial reference is registered. The
        // component argument, if given, must be an IDORef owned by a QuantityBasedResource.
        final Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("sourceMaterial", sourceMaterial);
        parameters.put("quantity", quantity);
        parameters.put("includedInPricePerUnit", includedInPricePerUnit);
        parameters.put("component", component);
        final BatchableQueueableCommand<Void, Void> batchableQueueableCommand = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.resources.commands.UpdateSourceMaterialCommand", PersistenceOperation.OTHER, "updateSourceMaterial", false, parameters);
        batchableQueueableCommand.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, sourceMaterial) });
        return batchableQueueableCommand;
    }

    /**
     * Create a command object for updateSourceMaterial on the instance with only the source material set.
     */
    public BatchableQueueableCommand<Void, Void> getUpdateSourceMaterialCommand(final IDORef<? extends CompositeResource, SourceMaterial> sourceMaterial) {
        // Only the "sourceMaterial" key is present, so quantity, includedInPricePerUnit and
        // component are absent from the map instead of null.
        final Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("sourceMaterial", sourceMaterial);
        final BatchableQueueableCommand<Void, Void> batchableQueueableCommand = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.resources.commands.UpdateSourceMaterialCommand", PersistenceOperation.OTHER, "updateSourceMaterial", false, parameters);
        batchableQueueableCommand.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, sourceMaterial) });
        return batchableQueueableCommand;
    }

    /**
     * Create a command object for addPeopleAndEquipment on the instance.
     */

    protected static final String[] s_allowedSecondaryCommands_addPeopleAndEquipment = {
            "n4.metacompany.resources.commands.CreateTimeBasedResourceCommand#createTimeBasedResource",
            "n4.metacompany.resources.commands.CreateResourceTypeCommand#createResourceType"
    };


    /**
     * The whitelist has two entries, for creating a TimeBasedResource and a resource type. It is
     * the same size as the source-materials list, but its first entry differs.
     */
    public PrimaryBatchQueueCommand<Void, Void> getAddPeopleAndEquipmentCommand(final DataList<PeopleAndEquipment> peopleAndEquipment) {
        final Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("peopleAndEquipment", peopleAndEquipment);
        final PrimaryBatchQueueCommand<Void, Void> primaryBatchQueueCommand = new PrimaryBatchQueueCommand<Void, Void>(this, "n4.metacompany.resources.commands.AddPeopleAndEquipmentCommand", PersistenceOperation.OTHER, "addPeopleAndEquipment", false, parameters, s_allowedSecondaryCommands_addPeopleAndEquipment);
        primaryBatchQueueCommand.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, peopleAndEquipment) });
        return primaryBatchQueueCommand;
    }

    /**
     * Create a command object for removePeopleAndEquipment on the instance.
     */
    public BatchableQueueableCommand<Void, Void> getRemovePeopleAndEquipmentCommand(final DataList<IDORef<? extends CompositeResource, PeopleAndEquipment>> peopleAndEquipment) {
        // Entries are removed by IDORefs owned by any CompositeResource subtype, which matches the
        // reference type the update builder below takes.
        final Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("peopleAndEquipment", peopleAndEquipment);
        final BatchableQueueableCommand<Void, Void> batchableQueueableCommand = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.resources.commands.RemovePeopleAndEquipmentCommand", PersistenceOperation.OTHER, "removePeopleAndEquipment", false, parameters);
        batchableQueueableCommand.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, peopleAndEquipment) });
        return batchableQueueableCommand;
    }

    /**
     * Create a command object for updatePeopleAndEquipment on the instance.
     */
    public BatchableQueueableCommand<Void, Void> getUpdatePeopleAndEquipmentCommand(final IDORef<? extends CompositeResource, PeopleAndEquipment> peopleAndEquipment, final Quantity<?> quantity, final AbstractTimeSpan duration, final Boolean includedInPricePerUnit, final IDORef<QuantityBasedResource, Component> component) {
        // Five values are stored, including an AbstractTimeSpan duration that the source-material
        // update lacks, but only the peopleAndEquipment reference is registered.
        final Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("peopleAndEquipment", peopleAndEquipment);
        parameters.put("quantity", quantity);
        parameters.put("duration", duration);
        parameters.put("includedInPricePerUnit", includedInPricePerUnit);
        parameters.put("component", component);
        final BatchableQueueableCommand<Void, Void> batchableQueueableCommand = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.resources.commands.UpdatePeopleAndEquipmentCommand", PersistenceOperation.OTHER, "updatePeopleAndEquipment", false, parameters);
        batchableQueueableCommand.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, peopleAndEquipment) });
        return batchableQueueableCommand;
    }

    /**
     * Create a command object for updatePeopleAndEquipment on the instance with only the people and equipment entry set.
     */
    public BatchableQueueableCommand<Void, Void> getUpdatePeopleAndEquipmentCommand(final IDORef<? extends CompositeResource, PeopleAndEquipment> peopleAndEquipment) {
        // The map carries a single key, so quantity, duration, includedInPricePerUnit and
        // component are absent rather than null.
        final Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("peopleAndEquipment", peopleAndEquipment);
        final BatchableQueueableCommand<Void, Void> batchableQueueableCommand = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.resources.commands.UpdatePeopleAndEquipmentCommand", PersistenceOperation.OTHER, "updatePeopleAndEquipment", false, parameters);
        batchableQueueableCommand.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, peopleAndEquipment) });
        return batchableQueueableCommand;
    }

    /**
     * Create a command object for setExtraChargeType on the instance.
     */
    public SecondaryBatchQueueCommand<Void, Void> getSetExtraChargeTypeCommand(final ExtraChargeType extraChargeType) {
        // This builds a SecondaryBatchQueueCommand with the flag true. The pair
        // SetExtraChargeTypeCommand#setExtraChargeType appears in the addOptionalResources
        // whitelist, so both strings here must stay in step with that entry.
        final Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("extraChargeType", extraChargeType);
        final SecondaryBatchQueueCommand<Void, Void> secondaryBatchQueueCommand = new SecondaryBatchQueueCommand<Void, Void>(this, "n4.metacompany.resources.commands.SetExtraChargeTypeCommand", PersistenceOperation.OTHER, "setExtraChargeType", true, parameters);
        secondaryBatchQueueCommand.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, extraChargeType) });
        return secondaryBatchQueueCommand;
    }

    /**
     * Create a command object for setDescription on the instance.
     */
    public BatchableQueueableCommand<Void, Void> getSetDescriptionCommand(final String description) {
        // The class string is SetResourceDescriptionCommand, not SetDescriptionCommand, while the
        // operation name is "setDescription". No apply-command parameter is registered.
        final Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("description", description);
        final BatchableQueueableCommand<Void, Void> batchableQueueableCommand = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.resources.commands.SetResourceDescriptionCommand", PersistenceOperation.OTHER, "setDescription", true, parameters);

        return batchableQueueableCommand;
    }

    /**
     * Create a command object for setCanBeOrdered on the instance.
     */
    public BatchableQueueableCommand<Void, Void> getSetCanBeOrderedCommand(final Boolean canBeOrdered, final Boolean updateVariants) {

        // building-block set optional parameter to default value
        Boolean updateVariants_defaultAppliedIfNecessary = updateVariants;
        // A null updateVariants becomes Boolean.FALSE, so variants are left untouched unless the
        // caller passes TRUE. For example, getSetCanBeOrderedCommand(TRUE, null) stores
        // {"canBeOrdered": TRUE, "updateVariants": FALSE}.
        if (updateVariants_defaultAppliedIfNecessary == null) {
            updateVariants_defaultAppliedIfNecessary = Boolean.FALSE;
        }

        final Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("canBeOrdered", canBeOrdered);
        parameters.put("updateVariants", updateVariants_defaultAppliedIfNecessary);
        final BatchableQueueableCommand<Void, Void> batchableQueueableCommand = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.resources.commands.SetCanBeOrderedCommand", PersistenceOperation.OTHER, "setCanBeOrdered", false, parameters);
        // Both values are registered, the second after defaulting, so it is never null.
        batchableQueueableCommand.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, canBeOrdered), new ApplyCommandParameter(128, null, updateVariants_defaultAppliedIfNecessary) });
        return batchableQueueableCommand;
    }

    /**
     * This overload always uses FALSE for updateVariants, which gives the same map as the full
     * overload called with null.
     */
    public BatchableQueueableCommand<Void, Void> getSetCanBeOrderedCommand(final Boolean canBeOrdered) {

        // building-block set optional parameter to default value

        Boolean updateVariants_defaultAppliedIfNecessary = Boolean.FALSE;

        // default value for parameter updateVariants has been explicitly specified
        final Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("canBeOrdered", canBeOrdered);
        parameters.put("updateVariants", updateVariants_defaultAppliedIfNecessary);
        final BatchableQueueableCommand<Void, Void> batchableQueueableCommand = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.resources.commands.SetCanBeOrderedCommand", PersistenceOperation.OTHER, "setCanBeOrdered", false, parameters);
        // Only canBeOrdered is registered, while the full overload registers both values. The two
        // overloads agree on the map but not on the apply-command list.
        batchableQueueableCommand.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, canBeOrdered) });
        return batchableQueueableCommand;
    }

    /**
     * Create a command object for setExcludeFromDiscounts on the instance.
     */
    public BatchableQueueableCommand<Void, Void> getSetExcludeFromDiscountsCommand(final Boolean excludeFromDiscounts) {
        // A boxed Boolean, not defaulted, is stored and registered. A null therefore reaches the
        // command unchanged.
        final Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("excludeFromDiscounts", excludeFromDiscounts);
        final BatchableQueueableCommand<Void, Void> batchableQueueableCommand = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.resources.commands.SetExcludeFromDiscounts", PersistenceOperation.OTHER, "setExcludeFromDiscounts", false, parameters);
        batchableQueueableCommand.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, excludeFromDiscounts) });
        return batchableQueueableCommand;
    }

    /**
     * Create a command object for setAvailable on the instance.
     */
    public BatchableQueueableCommand<Void, Void> getSetAvailableCommand(final String description) {
        // Only a description is stored; no other state is passed. No apply-command parameter is
        // registered.
        final Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("description", description);
        final BatchableQueueableCommand<Void, Void> batchableQueueableCommand = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.resources.commands.SetAvailableCommand", PersistenceOperation.OTHER, "setAvailable", false, parameters);

        return batchableQueueableCommand;
    }

    /**
     * Create a command object for setTemporarilyUnavailable on the instance.
     */
    public BatchableQueueableCommand<Void, Void> getSetTemporarilyUnavailableCommand(final DateTime until, final String description) {
        // Both until and description are stored as given. A null until is kept as a null value
        // under "until".
        final Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("until", until);
        parameters.put("description", description);
        final BatchableQueueableCommand<Void, Void> batchableQueueableCommand = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.resources.commands.SetTemporarilyUnavailableCommand", PersistenceOperation.OTHER, "setTemporarilyUnavailable", false, parameters);

        return batchableQueueableCommand;
    }

    /**
     * Create a command object for setDiscontinued on the instance.
     */
    public BatchableQueueableCommand<Void, Void> getSetDiscontinuedCommand(final DateTime discontinuationDate, final DataList<PDORef<? extends Resource>> supersededBy, final String description) {

        // building-block set optional parameter to default value
        DataList<PDORef<? extends Resource>> supersededBy_defaultAppliedIfNecessary = supersededBy;
        // A null supersededBy becomes a new empty DataList on each call, so the command always
        // receives a list, never null, and no two commands share one default.
        if (supersededBy_defaultAppliedIfNecessary == null) {
            supersededBy_defaultAppliedIfNecessary = new DataList<PDORef<? extends Resource>>();
        }

        final Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("discontinuationDate", discontinuationDate);
        parameters.put("supersededBy", supersededBy_defaultAppliedIfNecessary);
        parameters.put("description", description);
        final BatchableQueueableCommand<Void, Void> batchableQueueableCommand = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.resources.commands.SetDiscontinuedCommand", PersistenceOperation.OTHER, "setDiscontinued", false, parameters);
        // The date and the defaulted list are registered, but the description travels only in the
        // map.
        batchableQueueableCommand.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, discontinuationDate), new ApplyCommandParameter(128, null, supersededBy_defaultAppliedIfNecessary) });
        return batchableQueueableCommand;
    }

    /**
     * This overload puts no "description" key at all, unlike the full overload, which stores it
     * even when null. supersededBy is a new empty list.
     */
    public BatchableQueueableCommand<Void, Void> getSetDiscontinuedCommand(final DateTime discontinuationDate) {

        // building-block set optional parameter to default value

        DataList<PDORef<? extends Resource>> supersededBy_defaultAppliedIfNecessary = new DataList<PDORef<? extends Resource>>();

        // default value for parameter supersededBy has been explicitly specified
        final Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("discontinuationDate", discontinuationDate);
        parameters.put("supersededBy", supersededBy_defaultAppliedIfNecessary);
        final BatchableQueueableCommand<Void, Void> batchableQueueableCommand = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.resources.commands.SetDiscontinuedCommand", PersistenceOperation.OTHER, "setDiscontinued", false, parameters);
        // Only discontinuationDate is registered here, while the full overload also registers
        // supersededBy.
        batchableQueueableCommand.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, discontinuationDate) });
        return batchableQueueableCommand;
    }

    /**
     * Create a command object for setCannotBeOrdered on the instance.
     */
    public BatchableQueueableCommand<Void, Void> getSetCannotBeOrderedCommand(final DateTime until, final String description) {
        // This has the same two-parameter shape as setTemporarilyUnavailable, with only the
        // command class and operation strings differing. Nothing is registered as an apply-command
        // parameter.
        final Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("until", until);
        parameters.put("description", description);
        final BatchableQueueableCommand<Void, Void> batchableQueueableCommand = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.resources.commands.SetCannotBeOrderedCommand", PersistenceOperation.OTHER, "setCannotBeOrdered", false, parameters);

        return batchableQueueableCommand;
    }

    /**
     * Create a command object for setManagedBy on the instance.
     */
    public BatchableQueueableCommand<Void, Void> getSetManagedByCommand(final IDORef<IndividualContact, ProfessionalIdentity> managedBy) {
        // The manager is given as an IDORef to a ProfessionalIdentity owned by an
        // IndividualContact, not as a contact reference.
        final Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("managedBy", managedBy);
        final BatchableQueueableCommand<Void, Void> batchableQueueableCommand = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.resources.commands.SetManagedByCommand", PersistenceOperation.OTHER, "setManagedBy", false, parameters);
        batchableQueueableCommand.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, managedBy) });
        return batchableQueueableCommand;
    }

    /**
     * Create a command object for setSubstitutedBy on the instance.
     */
    public BatchableQueueableCommand<Void, Void> getSetSubstitutedByCommand(final DataList<PDORef<? extends Resource>> substitutes) {
        // The set, add and remove substitute builders that follow all take the same list type and
        // key "substitutes". Only the command class and operation strings tell them apart.
        final Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("substitutes", substitutes);
        final BatchableQueueableCommand<Void, Void> batchableQueueableCommand = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.resources.commands.SetSubstitutedByCommand", PersistenceOperation.OTHER, "setSubstitutedBy", false, parameters);
        batchableQueueableCommand.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, substitutes) });
        return batchableQueueableCommand;
    }

    /**
     * Create a command object for addSubstitutes on the instance.
     */
    public BatchableQueueableCommand<Void, Void> getAddSubstitutesCommand(final DataList<PDORef<? extends Resource>> substitutes) {
        // The builder has the same map and registration as the set variant above. The merge with
        // existing substitutes, if any, is left to AddSubstitutesCommand.
        final Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("substitutes", substitutes);
        final BatchableQueueableCommand<Void, Void> batchableQueueableCommand = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.resources.commands.AddSubstitutesCommand", PersistenceOperation.OTHER, "addSubstitutes", false, parameters);
        batchableQueueableCommand.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, substitutes) });
        return batchableQueueableCommand;
    }

    /**
     * Create a command object for removeSubstitutes on the instance.
     */
    public BatchableQueueableCommand<Void, Void> getRemoveSubstitutesCommand(final DataList<PDORef<? extends Resource>> substitutes) {
        // The builder has the same shape as the add variant. Which items are removed depends on
        // RemoveSubstitutesCommand matching the given references.
        final Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("substitutes", substitutes);
        final BatchableQueueableCommand<Void, Void> batchableQueueableCommand = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.resources.commands.RemoveSubstitutesCommand", PersistenceOperation.OTHER, "removeSubstitutes", false, parameters);
        batchableQueueableCommand.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, substitutes) });
        return batchableQueueableCommand;
    }

    /**
     * Create a command object for setSupersededBy on the instance.
     */
    public BatchableQueueableCommand<Void, Void> getSetSupersededByCommand(final DataList<PDORef<? extends Resource>> supersededBy) {
        // The list type is the same as the supersededBy parameter of getSetDiscontinuedCommand,
        // but here a null list is not replaced by an empty one.
        final Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("supersededBy", supersededBy);
        final BatchableQueueableCommand<Void, Void> batchableQueueableCommand = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.resources.commands.SetSupersededByCommand", PersistenceOperation.OTHER, "setSupersededBy", false, parameters);
        batchableQueueableCommand.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, supersededBy) });
        return batchableQueueableCommand;
    }

    /**
     * Create a command object for setPricePerQuantityUnit on the instance.
     */

    protected static final String[] s_allowedSecondaryCommands_setPricePerQuantityUnit = {
            "n4.metacompany.resources.commands.ChangeResourceOptionsCommand#changeOptions"
    };


    /**
     * This Primary command has a one-entry whitelist, ChangeResourceOptionsCommand#changeOptions,
     * which getChangeOptionsCommand in this class builds as a SecondaryBatchQueueCommand. No
     * apply-command parameter is registered.
     */
    public PrimaryBatchQueueCommand<Void, Void> getSetPricePerQuantityUnitCommand(final Money pricePerQuantityUnit, final Boolean isGross) {
        final Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("pricePerQuantityUnit", pricePerQuantityUnit);
        // The Java parameter isGross is stored under the key "priceIsGross", so the map key
        // differs from the argument name. Code reading this map has to use "priceIsGross".
        parameters.put("priceIsGross", isGross);
        final PrimaryBatchQueueCommand<Void, Void> primaryBatchQueueCommand = new PrimaryBatchQueueCommand<Void, Void>(this, "n4.metacompany.resources.commands.SetPricePerQuantityUnitCommand", PersistenceOperation.OTHER, "setPricePerQuantityUnit", false, parameters, s_allowedSecondaryCommands_setPricePerQuantityUnit);
        return primaryBatchQueueCommand;
    }

    /**
     * Create a command object for setMaximumManualPricePerUnit on the instance.
     */
    public BatchableQueueableCommand<Void, Void> getSetMaximumManualPricePerUnitCommand(final Money maximumManualPricePerUnit) {
        // A single Money value is stored, with no whitelist and no apply-command parameter.
        final Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("maximumManualPricePerUnit", maximumManualPricePerUnit);
        final BatchableQueueableCommand<Void, Void> batchableQueueableCommand = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.resources.commands.SetMaximumManualPricePerUnitCommand", PersistenceOperation.OTHER, "setMaximumManualPricePerUnit", false, parameters);
        return batchableQueueableCommand;
    }

    /**
     * Create a command object for setTakeAwayPricePerQuantityUnit on the instance.
     */
    public BatchableQueueableCommand<Void, Void> getSetTakeAwayPricePerQuantityUnitCommand(final Money takeAwayPricePerQuantityUnit) {
        // This builder has the same shape as the maximum manual price setter, only with its own
        // key and command strings.
        final Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("takeAwayPricePerQuantityUnit", takeAwayPricePerQuantityUnit);
        final BatchableQueueableCommand<Void, Void> batchableQueueableCommand = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.resources.commands.SetTakeAwayPricePerQuantityUnitCommand", PersistenceOperation.OTHER, "setTakeAwayPricePerQuantityUnit", false, parameters);
        return batchableQueueableCommand;
    }

    /**
     * Create a command object for setCostPerQuantityUnit on the instance.
     */
    public BatchableQueueableCommand<Void, Void> getSetCostPerQuantityUnitCommand(final Money costPerQuantityUnit) {
        // This builder has the same shape as the other single-Money setters. The value travels
        // only in the map.
        final Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("costPerQuantityUnit", costPerQuantityUnit);
        final BatchableQueueableCommand<Void, Void> batchableQueueableCommand = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.resources.commands.SetCostPerQuantityUnitCommand", PersistenceOperation.OTHER, "setCostPerQuantityUnit", false, parameters);
        return batchableQueueableCommand;
    }

    /**
     * Create a command object for setCategory on the instance.
     */

    protected static final String[] s_allowedSecondaryCommands_setCategory = {
            "n4.graph.categories.commands.CreateNewGlobalCategoryCommand#createGlobalCategory",
            "n4.metacompany.categories.commands.CreateNewCategoryCommand#createCategory"
    };


    /**
     * The whitelist has the same two category-creation entries as setBrand, but it is a separate
     * array object, so editing one list leaves the other unchanged.
     */
    public PrimaryBatchQueueCommand<Void, Void> getSetCategoryCommand(final PDORef<? extends AbstractCategory> category) {
        final Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("category", category);
        final PrimaryBatchQueueCommand<Void, Void> primaryBatchQueueCommand = new PrimaryBatchQueueCommand<Void, Void>(this, "n4.metacompany.resources.commands.SetCategoryCommand", PersistenceOperation.OTHER, "setCategory", false, parameters, s_allowedSecondaryCommands_setCategory);
        return primaryBatchQueueCommand;
    }

    /**
     * Create a command object for setTaxCategory on the instance.
     */

    protected static final String[] s_allowedSecondaryCommands_setTaxCategory = {
            "n4.graph.categories.commands.CreateNewGlobalCategoryCommand#createGlobalCategory",
            "n4.metacompany.categories.commands.CreateNewCategoryCommand#createCategory"
    };


    /**
     * This is the full overload. Only overwriteVariants is defaulted; taxCategory and taxExemption
     * are stored as given, including null.
     */
    public PrimaryBatchQueueCommand<Void, Void> getSetTaxCategoryCommand(final PDORef<? extends AbstractCategory> taxCategory, final TaxExemption taxExemption, final Boolean overwriteVariants) {

        // building-block set optional parameter to default value
        Boolean overwriteVariants_defaultAppliedIfNecessary = overwriteVariants;
        // A null overwriteVariants becomes Boolean.FALSE, so existing variant tax categories are
        // kept unless TRUE is passed explicitly.
        if (overwriteVariants_defaultAppliedIfNecessary == null) {
            overwriteVariants_defaultAppliedIfNecessary = Boolean.FALSE;
        }

        final Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("taxCategory", taxCategory);
        // taxExemption is always present as a key here, even when null. The short overload below
        // omits the key entirely.
        parameters.put("taxExemption", taxExemption);
        parameters.put("overwriteVariants", overwriteVariants_defaultAppliedIfNecessary);
        final PrimaryBatchQueueCommand<Void, Void> primaryBatchQueueCommand = new PrimaryBatchQueueCommand<Void, Void>(this, "n4.metacompany.resources.commands.SetTaxCategoryCommand", PersistenceOperation.OTHER, "setTaxCategory", false, parameters, s_allowedSecondaryCommands_setTaxCategory);
        // taxCategory and the defaulted overwriteVariants are registered, but taxExemption is not.
        primaryBatchQueueCommand.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, taxCategory), new ApplyCommandParameter(128, null, overwriteVariants_defaultAppliedIfNecessary) });
        return primaryBatchQueueCommand;
    }

    /**
     * Create a command object for setTaxCategory on the instance without a tax exemption and without overwriting variants.
     */
    public PrimaryBatchQueueCommand<Void, Void> getSetTaxCategoryCommand(final PDORef<? extends AbstractCategory> taxCategory) {

        // building-block set optional parameter to default value

        Boolean overwriteVariants_defaultAppliedIfNecessary = Boolean.FALSE;

        // default value for parameter overwriteVariants has been explicitly specified
        final Map<String, Object> parameters = new HashMap<String, Object>();
        // This overload stores "taxCategory" and "overwriteVariants" (FALSE) and has no
        // "taxExemption" key.
        parameters.put("taxCategory", taxCategory);
        parameters.put("overwriteVariants", overwriteVariants_defaultAppliedIfNecessary);
        final PrimaryBatchQueueCommand<Void, Void> primaryBatchQueueCommand = new PrimaryBatchQueueCommand<Void, Void>(this, "n4.metacompany.resources.commands.SetTaxCategoryCommand", PersistenceOperation.OTHER, "setTaxCategory", false, parameters, s_allowedSecondaryCommands_setTaxCategory);
        // Only taxCategory is registered, whereas the full overload also registers
        // overwriteVariants.
        primaryBatchQueueCommand.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, taxCategory) });
        return primaryBatchQueueCommand;
    }

    /**
     * Create a command object for addBrowseCategories on the instance.
     */

    protected static final String[] s_allowedSecondaryCommands_addBrowseCategories = {
            "n4.graph.categories.commands.CreateNewGlobalCategoryCommand#createGlobalCategory",
            "n4.metacompany.categories.commands.CreateNewCategoryCommand#createCategory"
    };


    /**
     * Adding browse categories is a Primary command that may come with category creation. The
     * whitelist has the same two entries as setCategory but lives in its own array.
     */
    public PrimaryBatchQueueCommand<Void, Void> getAddBrowseCategoriesCommand(final DataList<PDORef<? extends AbstractCategory>> browseCategories) {
        final Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("browseCategories", browseCategories);
        final PrimaryBatchQueueCommand<Void, Void> primaryBatchQueueCommand = new PrimaryBatchQueueCommand<Void, Void>(this, "n4.metacompany.resources.commands.AddBrowseCategoriesCommand", PersistenceOperation.OTHER, "addBrowseCategories", false, parameters, s_allowedSecondaryCommands_addBrowseCategories);
        primaryBatchQueueCommand.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, browseCategories) });
        return primaryBatchQueueCommand;
    }

    /**
     * Create a command object for removeBrowseCategories on the instance.
     */
    public BatchableQueueableCommand<Void, Void> getRemoveBrowseCategoriesCommand(final DataList<PDORef<? extends AbstractCategory>> browseCategories) {
        // Removal builds a plain Batchable command with no whitelist, so it carries no list of
        // accompanying commands.
        final Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("browseCategories", browseCategories);
        final BatchableQueueableCommand<Void, Void> batchableQueueableCommand = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.resources.commands.RemoveBrowseCategoriesCommand", PersistenceOperation.OTHER, "removeBrowseCategories", false, parameters);
        batchableQueueableCommand.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, browseCategories) });
        return batchableQueueableCommand;
    }

    /**
     * Create a command object for addSoldOn on the instance.
     */
    public BatchableQueueableCommand<Void, Void> getAddSoldOnCommand(final DataList<PDORef<SalesChannel>> salesChannels) {
        // Sales channels are given as PDORefs, stored and registered as one list.
        final Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("salesChannels", salesChannels);
        final BatchableQueueableCommand<Void, Void> batchableQueueableCommand = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.resources.commands.AddSoldOnCommand", PersistenceOperation.OTHER, "addSoldOn", false, parameters);
        batchableQueueableCommand.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, salesChannels) });
        return batchableQueueableCommand;
    }

    /**
     * Create a command object for removeSoldOn on the instance.
     */
    public BatchableQueueableCommand<Void, Void> getRemoveSoldOnCommand(final DataList<PDORef<SalesChannel>> salesChannels) {
        // This builder has the same list type and key as addSoldOn. The command class and
        // operation strings tell the two apart.
        final Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("salesChannels", salesChannels);
        final BatchableQueueableCommand<Void, Void> batchableQueueableCommand = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.resources.commands.RemoveSoldOnCommand", PersistenceOperation.OTHER, "removeSoldOn", false, parameters);
        batchableQueueableCommand.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, salesChannels) });
        return batchableQueueableCommand;
    }

    /**
     * Create a command object for updateSoldOn on the instance.
     */
    public BatchableQueueableCommand<Void, Void> getUpdateSoldOnCommand(final DataList<SetOperation<PDORef<SalesChannel>>> operations) {
        // Each element is a SetOperation over a sales channel reference, so one command can carry
        // several changes to the channel set at once.
        final Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("operations", operations);
        final BatchableQueueableCommand<Void, Void> batchableQueueableCommand = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.resources.commands.UpdateSoldOnCommand", PersistenceOperation.OTHER, "updateSoldOn", false, parameters);
        batchableQueueableCommand.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, operations) });
        return batchableQueueableCommand;
    }

    /**
     * Create a command object for updateSoldOnSalesChannels on the instance.
     */
    public BatchableQueueableCommand<Void, Void> getUpdateSoldOnSalesChannelsCommand(final DataList<SetOperation<ResourceSalesChannelInformation>> operations) {
        // This uses the same key, "operations", as updateSoldOn, but its elements are
        // SetOperations over ResourceSalesChannelInformation and it goes to a different command
        // class.
        final Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("operations", operations);
        final BatchableQueueableCommand<Void, Void> batchableQueueableCommand = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.resources.commands.UpdateSoldOnSalesChannelsCommand", PersistenceOperation.OTHER, "updateSoldOnSalesChannels", false, parameters);
        batchableQueueableCommand.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, operations) });
        return batchableQueueableCommand;
    }

    /**
     * Create a command object for addFeatures on the instance.
     */

    protected static final String[] s_allowedSecondaryCommands_addFeatures = {
            "n4.graph.categories.commands.CreateNewGlobalCategoryCommand#createGlobalCategory",
            "n4.metacompany.categories.commands.CreateNewCategoryCommand#createCategory",
            "n4.graph.features.commands.CreateGlobalFeatureCommand#create",
            "n4.metacompany.resources.commands.CreateFeatureCommand#create",
            "n4.metacompany.resources.commands.CreateFeatureValueTemplateCommand#create",
            "n4.metacompany.resources.commands.AddFeatureValuesCommand#addFeatureValues",
            "n4.metacompany.resources.commands.SetFeatureValuesCommand#setFeatureValues"
    };


    /**
     * The seven-entry whitelist is the only one in this class that includes
     * CreateGlobalFeatureCommand#create. The pair AddFeaturesCommand#addFeatures is itself listed
     * in the convertToVariant whitelist.
     */
    public PrimarySecondaryBatchQueueCommand<Void, Void> getAddFeaturesCommand(final DataList<ResourceFeature> features) {
        final Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("features", features);
        final PrimarySecondaryBatchQueueCommand<Void, Void> primarySecondaryBatchQueueCommand = new PrimarySecondaryBatchQueueCommand<Void, Void>(this, "n4.metacompany.resources.commands.AddFeaturesCommand", PersistenceOperation.OTHER, "addFeatures", false, parameters, s_allowedSecondaryCommands_addFeatures);
        primarySecondaryBatchQueueCommand.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, features) });
        return primarySecondaryBatchQueueCommand;
    }

    /**
     * Create a command object for removeFeatures on the instance.
     */
    public BatchableQueueableCommand<Void, Void> getRemoveFeaturesCommand(final DataList<IDORef<? extends Resource, ResourceFeature>> features) {
        // Features are addressed through IDORefs owned by any Resource subtype, rather than the
        // ResourceFeature objects that addFeatures takes.
        final Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("features", features);
        final BatchableQueueableCommand<Void, Void> batchableQueueableCommand = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.resources.commands.RemoveFeaturesCommand", PersistenceOperation.OTHER, "removeFeatures", false, parameters);
        batchableQueueableCommand.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, features) });
        return batchableQueueableCommand;
    }

    /**
     * Create a command object for updateFeatureValue on the instance.
     */
    public BatchableQueueableCommand<Void, Void> getUpdateFeatureValueCommand(final IDORef<? extends Resource, ResourceFeature> feature, final AbstractFeatureValue value) {
        // Both feature and value are stored, but only the feature reference is registered.
        final Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("feature", feature);
        parameters.put("value", value);
        final BatchableQueueableCommand<Void, Void> batchableQueueableCommand = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.resources.commands.UpdateFeatureValueCommand", PersistenceOperation.OTHER, "updateFeatureValue", false, parameters);
        batchableQueueableCommand.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, feature) });
        return batchableQueueableCommand;
    }

    /**
     * Create a command object for updateFeatureValue on the instance with only the feature set.
     */
    public BatchableQueueableCommand<Void, Void> getUpdateFeatureValueCommand(final IDORef<? extends Resource, ResourceFeature> feature) {
        // Only the "feature" key is present, so the map has no "value" key at all.
        final Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("feature", feature);
        final BatchableQueueableCommand<Void, Void> batchableQueueableCommand = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.resources.commands.UpdateFeatureValueCommand", PersistenceOperation.OTHER, "updateFeatureValue", false, parameters);
        batchableQueueableCommand.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, feature) });
        return batchableQueueableCommand;
    }

    /**
     * Create a command object for setFeatureDisplayConfiguration on the instance.
     */
    public BatchableQueueableCommand<Void, Void> getSetDisplayConfigurationCommand(final IDORef<? extends Resource, ResourceFeature> feature, final FeatureDisplayConfiguration displayConfiguration) {
        // The method is named getSetDisplayConfigurationCommand, but the operation string is
        // "setFeatureDisplayConfiguration" and the class is
        // SetResourceFeatureDisplayConfigurationCommand. A whitelist entry for it would need those
        // two strings.
        final Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("feature", feature);
        parameters.put("displayConfiguration", displayConfiguration);
        final BatchableQueueableCommand<Void, Void> batchableQueueableCommand = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.resources.commands.SetResourceFeatureDisplayConfigurationCommand", PersistenceOperation.OTHER, "setFeatureDisplayConfiguration", false, parameters);
        batchableQueueableCommand.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, feature) });
        return batchableQueueableCommand;
    }

    /**
     * Create a command object for setFeatureDisplayConfiguration on the instance with only the feature set.
     */
    public BatchableQueueableCommand<Void, Void> getSetDisplayConfigurationCommand(final IDORef<? extends Resource, ResourceFeature> feature) {
        // The map carries only "feature", so displayConfiguration is absent rather than null. Only
        // the feature is registered.
        final Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("feature", feature);
        final BatchableQueueableCommand<Void, Void> batchableQueueableCommand = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.resources.commands.SetResourceFeatureDisplayConfigurationCommand", PersistenceOperation.OTHER, "setFeatureDisplayConfiguration", false, parameters);
        batchableQueueableCommand.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, feature) });
        return batchableQueueableCommand;
    }

    /**
     * Create a command object for addOptions on the instance.
     */

    protected static final String[] s_allowedSecondaryCommands_addOptions = {
            "n4.metacompany.resources.commands.CreateQuantityBasedResourceCommand#createQuantityBasedResource",
            "n4.metacompany.resources.commands.CreateTimeBasedResourceCommand#createTimeBasedResource",
            "n4.metacompany.resources.commands.CreateServiceCommand#createService"
    };


    /**
     * The class string is AddResourceOptionsCommand, not AddOptionsCommand. Its three-entry
     * whitelist lists creation of the three resource kinds.
     */
    public PrimaryBatchQueueCommand<Void, Void> getAddOptionsCommand(final DataList<ResourceOption> options) {
        final Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("options", options);
        final PrimaryBatchQueueCommand<Void, Void> primaryBatchQueueCommand = new PrimaryBatchQueueCommand<Void, Void>(this, "n4.metacompany.resources.commands.AddResourceOptionsCommand", PersistenceOperation.OTHER, "addOptions", false, parameters, s_allowedSecondaryCommands_addOptions);
        primaryBatchQueueCommand.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, options) });
        return primaryBatchQueueCommand;
    }

    /**
     * Create a command object for addOptionalResources on the instance.
     */

    protected static final String[] s_allowedSecondaryCommands_addOptionalResources = {
            "n4.metacompany.resources.commands.CreateQuantityBasedResourceCommand#createQuantityBasedResource",
            "n4.metacompany.resources.commands.CreateTimeBasedResourceCommand#createTimeBasedResource",
            "n4.metacompany.resources.commands.CreateServiceCommand#createService",
            "n4.metacompany.resources.commands.SetExtraChargeTypeCommand#setExtraChargeType"
    };


    /**
     * This builder uses the same options list type as addOptions. Its whitelist adds a fourth
     * entry, SetExtraChargeTypeCommand#setExtraChargeType, which getSetExtraChargeTypeCommand
     * builds as a SecondaryBatchQueueCommand.
     */
    public PrimaryBatchQueueCommand<Void, Void> getAddOptionalResourcesCommand(final DataList<ResourceOption> options) {
        final Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("options", options);
        final PrimaryBatchQueueCommand<Void, Void> primaryBatchQueueCommand = new PrimaryBatchQueueCommand<Void, Void>(this, "n4.metacompany.resources.commands.AddOptionalResourcesCommand", PersistenceOperation.OTHER, "addOptionalResources", false, parameters, s_allowedSecondaryCommands_addOptionalResources);
        primaryBatchQueueCommand.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, options) });
        return primaryBatchQueueCommand;
    }

    /**
     * Create a command object for addGroupedOptions on the instance.
     */

    protected static final String[] s_allowedSecondaryCommands_addGroupedOptions = {
            "n4.metacompany.resources.commands.CreateQuantityBasedResourceCommand#createQuantityBasedResource",
            "n4.metacompany.resources.commands.CreateTimeBasedResourceCommand#createTimeBasedResource",
            "n4.metacompany.resources.commands.CreateServiceCommand#createService",
            "n4.metacompany.resources.commands.AddGroupedResourceOptionsCommand#addGroupedOptions"
    };


    /**
     * This builds a PrimarySecondaryBatchQueueCommand whose whitelist includes its own pair,
     * AddGroupedResourceOptionsCommand#addGroupedOptions. Both options and group are registered.
     */
    public PrimarySecondaryBatchQueueCommand<Void, Void> getAddGroupedOptionsCommand(final DataList<ResourceOption> options, final IDORef<? extends Resource, ResourceOptionGroup> group) {
        final Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("options", options);
        parameters.put("group", group);
        final PrimarySecondaryBatchQueueCommand<Void, Void> primarySecondaryBatchQueueCommand = new PrimarySecondaryBatchQueueCommand<Void, Void>(this, "n4.metacompany.resources.commands.AddGroupedResourceOptionsCommand", PersistenceOperation.OTHER, "addGroupedOptions", false, parameters, s_allowedSecondaryCommands_addGroupedOptions);
        primarySecondaryBatchQueueCommand.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, options), new ApplyCommandParameter(128, null, group) });
        return primarySecondaryBatchQueueCommand;
    }

    /**
     * Create a command object for addOptionsToGroup on the instance.
     */

    protected static final String[] s_allowedSecondaryCommands_addOptionsToGroup = {
            "n4.metacompany.resources.commands.CreateQuantityBasedResourceCommand#createQuantityBasedResource",
            "n4.metacompany.resources.commands.CreateTimeBasedResourceCommand#createTimeBasedResource",
            "n4.metacompany.resources.commands.CreateServiceCommand#createService",
            "n4.metacompany.resources.commands.AddGroupedResourceOptionsCommand#addGroupedOptions"
    };


    /**
     * The options are wrapped in PositionedItems, so each batch carries where it goes. The
     * whitelist has the same four entries as addGroupedOptions but in a separate array.
     */
    public PrimaryBatchQueueCommand<Void, Void> getAddOptionsToGroupCommand(final DataList<PositionedItems<ResourceOption>> options, final IDORef<? extends Resource, ResourceOptionGroup> group) {
        final Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("options", options);
        parameters.put("group", group);
        final PrimaryBatchQueueCommand<Void, Void> primaryBatchQueueCommand = new PrimaryBatchQueueCommand<Void, Void>(this, "n4.metacompany.resources.commands.AddOptionsToGroupCommand", PersistenceOperation.OTHER, "addOptionsToGroup", false, parameters, s_allowedSecondaryCommands_addOptionsToGroup);
        primaryBatchQueueCommand.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, options), new ApplyCommandParameter(128, null, group) });
        return primaryBatchQueueCommand;
    }

    /**
     * Create a command object for moveOptionsInGroup on the instance.
     */
    public BatchableQueueableCommand<Void, Void> getMoveOptionsInGroupCommand(final DataList<PositionedItems<String>> positions, final IDORef<? extends Resource, ResourceOptionGroup> group) {
        // Options are identified here by String inside PositionedItems, not by ResourceOption
        // objects. Both positions and group are registered.
        final Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("positions", positions);
        parameters.put("group", group);
        final BatchableQueueableCommand<Void, Void> batchableQueueableCommand = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.resources.commands.MoveOptionsInGroupCommand", PersistenceOperation.OTHER, "moveOptionsInGroup", false, parameters);
        batchableQueueableCommand.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, positions), new ApplyCommandParameter(128, null, group) });
        return batchableQueueableCommand;
    }

    /**
     * Create a command object for moveResourceOptionGroups on the instance.
     */
    public BatchableQueueableCommand<Void, Void> getMoveResourceOptionGroupsCommand(final DataList<PositionedItems<String>> positions) {
        // This builder takes the same positions type as moveOptionsInGroup but no group, and only
        // positions is registered.
        final Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("positions", positions);
        final BatchableQueueableCommand<Void, Void> batchableQueueableCommand = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.resources.commands.MoveResourceOptionGroupsCommand", PersistenceOperation.OTHER, "moveResourceOptionGroups", false, parameters);
        batchableQueueableCommand.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, positions) });
        return batchableQueueableCommand;
    }

    /**
     * Create a command object for moveResourceOptions on the instance.
     */
    public BatchableQueueableCommand<Void, Void> getMoveResourceOptionsCommand(final DataList<PositionedItems<String>> positions) {
        // This builder has the same shape as moveResourceOptionGroups, differing only in the
        // command class and operation strings.
        final Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("positions", positions);
        final BatchableQueueableCommand<Void, Void> batchableQueueableCommand = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.resources.commands.MoveResourceOptionsCommand", PersistenceOperation.OTHER, "moveResourceOptions", false, parameters);
        batchableQueueableCommand.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, positions) });
        return batchableQueueableCommand;
    }

    /**
     * Create a command object for removeOptions on the instance.
     */

    protected static final String[] s_allowedSecondaryCommands_removeOptions = {
            "n4.metacompany.resources.commands.RemoveResourceOptionGroupsCommand#removeOptionGroups",
            "n4.metacompany.resources.commands.RemoveResourceOptionsCommand#removeOptions"
    };


    /**
     * Options are identified by String. The whitelist includes this command's own pair and
     * RemoveResourceOptionGroupsCommand#removeOptionGroups, which getRemoveOptionGroupsCommand
     * builds as a SecondaryBatchQueueCommand.
     */
    public PrimarySecondaryBatchQueueCommand<Void, Void> getRemoveOptionsCommand(final DataList<String> options) {
        final Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("options", options);
        final PrimarySecondaryBatchQueueCommand<Void, Void> primarySecondaryBatchQueueCommand = new PrimarySecondaryBatchQueueCommand<Void, Void>(this, "n4.metacompany.resources.commands.RemoveResourceOptionsCommand", PersistenceOperation.OTHER, "removeOptions", false, parameters, s_allowedSecondaryCommands_removeOptions);
        primarySecondaryBatchQueueCommand.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, options) });
        return primarySecondaryBatchQueueCommand;
    }

    /**
     * Create a command object for removeOptionalResources on the instance.
     */
    public BatchableQueueableCommand<Void, Void> getRemoveOptionalResourcesCommand(final DataList<String> options) {
        // This builder takes the same String list as removeOptions, but as a Batchable command
        // with no whitelist.
        final Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("options", options);
        final BatchableQueueableCommand<Void, Void> batchableQueueableCommand = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.resources.commands.RemoveOptionalResourcesCommand", PersistenceOperation.OTHER, "removeOptionalResources", false, parameters);
        batchableQueueableCommand.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, options) });
        return batchableQueueableCommand;
    }

    /**
     * Create a command object for changeOptions on the instance.
     */
    public SecondaryBatchQueueCommand<Void, Void> getChangeOptionsCommand(final DataList<ResourceOption> options) {
        // This builds a SecondaryBatchQueueCommand. Its pair
        // ChangeResourceOptionsCommand#changeOptions is the sole entry in the
        // setPricePerQuantityUnit whitelist, so the class and operation strings must keep matching
        // it.
        final Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("options", options);
        final SecondaryBatchQueueCommand<Void, Void> secondaryBatchQueueCommand = new SecondaryBatchQueueCommand<Void, Void>(this, "n4.metacompany.resources.commands.ChangeResourceOptionsCommand", PersistenceOperation.OTHER, "changeOptions", false, parameters);
        secondaryBatchQueueCommand.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, options) });
        return secondaryBatchQueueCommand;
    }

    /**
     * Create a command object for changeOptionalResources on the instance.
     */
    public BatchableQueueableCommand<Void, Void> getChangeOptionalResourcesCommand(final DataList<ResourceOption> options) {
        // This builder takes the same ResourceOption list as changeOptions, but builds a Batchable
        // command with its own class and operation strings.
        final Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("options", options);
        final BatchableQueueableCommand<Void, Void> batchableQueueableCommand = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.resources.commands.ChangeOptionalResourcesCommand", PersistenceOperation.OTHER, "changeOptionalResources", false, parameters);
        batchableQueueableCommand.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, options) });
        return batchableQueueableCommand;
    }

    /**
     * Create a command object for addOptionGroups on the instance.
     */

    protected static final String[] s_allowedSecondaryCommands_addOptionGroups = {
            "n4.metacompany.resources.commands.CreateQuantityBasedResourceCommand#createQuantityBasedResource",
            "n4.metacompany.resources.commands.CreateTimeBasedResourceCommand#createTimeBasedResource",
            "n4.metacompany.resources.commands.CreateServiceCommand#createService"
    };


    /**
     * The three-entry whitelist is identical to that of addOptions but held in a separate array.
     */
    public PrimaryBatchQueueCommand<Void, Void> getAddOptionGroupsCommand(final DataList<ResourceOptionGroup> groups) {
        final Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("groups", groups);
        final PrimaryBatchQueueCommand<Void, Void> primaryBatchQueueCommand = new PrimaryBatchQueueCommand<Void, Void>(this, "n4.metacompany.resources.commands.AddResourceOptionGroupsCommand", PersistenceOperation.OTHER, "addOptionGroups", false, parameters, s_allowedSecondaryCommands_addOptionGroups);
        primaryBatchQueueCommand.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, groups) });
        return primaryBatchQueueCommand;
    }

    /**
     * Create a command object for removeOptionGroups on the instance.
     */
    public SecondaryBatchQueueCommand<Void, Void> getRemoveOptionGroupsCommand(final DataList<String> groups) {
        // Groups are identified by String. As a SecondaryBatchQueueCommand, this builder matches
        // its entry in the removeOptions whitelist.
        final Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("groups", groups);
        final SecondaryBatchQueueCommand<Void, Void> secondaryBatchQueueCommand = new SecondaryBatchQueueCommand<Void, Void>(this, "n4.metacompany.resources.commands.RemoveResourceOptionGroupsCommand", PersistenceOperation.OTHER, "removeOptionGroups", false, parameters);
        secondaryBatchQueueCommand.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, groups) });
        return secondaryBatchQueueCommand;
    }

    /**
     * Create a command object for changeOptionGroup on the instance.
     */
    public BatchableQueueableCommand<Void, Void> getChangeOptionGroupCommand(final IDORef<? extends Resource, ResourceOptionGroup> group, final String name, final Boolean multiSelectionAllowed) {
        // All three values are stored, but only the group reference is registered. A null name or
        // multiSelectionAllowed is kept as a null value.
        final Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("group", group);
        parameters.put("name", name);
        parameters.put("multiSelectionAllowed", multiSelectionAllowed);
        final BatchableQueueableCommand<Void, Void> batchableQueueableCommand = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.resources.commands.ChangeResourceOptionGroupCommand", PersistenceOperation.OTHER, "changeOptionGroup", false, parameters);
        batchableQueueableCommand.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, group) });
        return batchableQueueableCommand;
    }

    /**
     * Create a command object for changeOptionGroup on the instance with only the group set.
     */
    public BatchableQueueableCommand<Void, Void> getChangeOptionGroupCommand(final IDORef<? extends Resource, ResourceOptionGroup> group) {
        // Only "group" is in the map, so name and multiSelectionAllowed are absent rather than
        // null.
        final Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("group", group);
        final BatchableQueueableCommand<Void, Void> batchableQueueableCommand = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.resources.commands.ChangeResourceOptionGroupCommand", PersistenceOperation.OTHER, "changeOptionGroup", false, parameters);
        batchableQueueableCommand.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, group) });
        return batchableQueueableCommand;
    }

    /**
     * Create a command object for setFeatureRequiresValueAtInstantiation on the instance.
     */
    public BatchableQueueableCommand<Void, Void> getSetFeatureRequiresValueAtInstantiationCommand(final IDORef<? extends Resource, ResourceFeature> resourceFeature, final Boolean requiresValueAtInstantiation) {
        // Both the feature reference and the Boolean are registered. The Boolean is not defaulted,
        // so a null is passed on unchanged.
        final Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("resourceFeature", resourceFeature);
        parameters.put("requiresValueAtInstantiation", requiresValueAtInstantiation);
        final BatchableQueueableCommand<Void, Void> batchableQueueableCommand = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.resources.commands.SetFeatureRequiresValueAtInstantiationCommand", PersistenceOperation.OTHER, "setFeatureRequiresValueAtInstantiation", false, parameters);
        batchableQueueableCommand.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, resourceFeature), new ApplyCommandParameter(128, null, requiresValueAtInstantiation) });
        return batchableQueueableCommand;
    }




    /**
     * Create a command object for star on the instance.
     */
    public SecondaryBatchQueueCommand<Void, Void> getStarCommand() {
        // The value TRUE is fixed and the caller passes nothing. Star and unstar share StarCommand
        // and the operation "star" and differ only in this map value.
        final Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("isStarred", Boolean.TRUE);
        final SecondaryBatchQueueCommand<Void, Void> secondaryBatchQueueCommand = new SecondaryBatchQueueCommand<Void, Void>(this, "n4.coreservices.userenrichments.commands.StarCommand", PersistenceOperation.OTHER, "star", false, parameters);

        return secondaryBatchQueueCommand;
    }

    /**
     * Create a command object for unstar on the instance.
     */
    public SecondaryBatchQueueCommand<Void, Void> getUnstarCommand() {
        // This is the same command class and operation as getStarCommand, with FALSE under
        // "isStarred". No apply-command parameter is registered.
        final Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("isStarred", Boolean.FALSE);
        final SecondaryBatchQueueCommand<Void, Void> secondaryBatchQueueCommand = new SecondaryBatchQueueCommand<Void, Void>(this, "n4.coreservices.userenrichments.commands.StarCommand", PersistenceOperation.OTHER, "star", false, parameters);

        return secondaryBatchQueueCommand;
    }

    /**
     * Create a command object for mute on the instance.
     */
    public SecondaryBatchQueueCommand<Void, Void> getMuteCommand() {
        // Muting follows the star pattern: a fixed TRUE under "isMuted", sent to MuteCommand with
        // the operation "mute".
        final Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("isMuted", Boolean.TRUE);
        final SecondaryBatchQueueCommand<Void, Void> secondaryBatchQueueCommand = new SecondaryBatchQueueCommand<Void, Void>(this, "n4.coreservices.userenrichments.commands.MuteCommand", PersistenceOperation.OTHER, "mute", false, parameters);

        return secondaryBatchQueueCommand;
    }

    /**
     * Create a command object for unmute on the instance.
     */
    public SecondaryBatchQueueCommand<Void, Void> getUnmuteCommand() {
        // This is the unmute form: the same MuteCommand and "mute" operation as above, with FALSE
        // under "isMuted".
        final Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("isMuted", Boolean.FALSE);
        final SecondaryBatchQueueCommand<Void, Void> secondaryBatchQueueCommand = new SecondaryBatchQueueCommand<Void, Void>(this, "n4.coreservices.userenrichments.commands.MuteCommand", PersistenceOperation.OTHER, "mute", false, parameters);

        return secondaryBatchQueueCommand;
    }

    /**
     * Create a command object for like on the instance.
     */
    public SecondaryBatchQueueCommand<Void, Void> getLikeCommand() {
        // Liking follows the same toggle pattern: a fixed TRUE under "isLiked", sent to
        // LikeCommand with the operation "like".
        final Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("isLiked", Boolean.TRUE);
        final SecondaryBatchQueueCommand<Void, Void> secondaryBatchQueueCommand = new SecondaryBatchQueueCommand<Void, Void>(this, "n4.coreservices.userenrichments.commands.LikeCommand", PersistenceOperation.OTHER, "like", false, parameters);

        return secondaryBatchQueueCommand;
    }

    /**
     * Create a command object for unlike on the instance.
     */
    public SecondaryBatchQueueCommand<Void, Void> getUnlikeCommand() {
        // This is the unlike form: the same LikeCommand and "like" operation, with FALSE under
        // "isLiked".
        final Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("isLiked", Boolean.FALSE);
        final SecondaryBatchQueueCommand<Void, Void> secondaryBatchQueueCommand = new SecondaryBatchQueueCommand<Void, Void>(this, "n4.coreservices.userenrichments.commands.LikeCommand", PersistenceOperation.OTHER, "like", false, parameters);

        return secondaryBatchQueueCommand;
    }

    /**
     * Create a command object for archive on the instance.
     */
    public SecondaryBatchQueueCommand<Void, Void> getArchiveCommand() {
        // Archiving follows the same pattern: a fixed TRUE under "isArchived", sent to
        // ArchiveCommand with the operation "archive".
        final Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("isArchived", Boolean.TRUE);
        final SecondaryBatchQueueCommand<Void, Void> secondaryBatchQueueCommand = new SecondaryBatchQueueCommand<Void, Void>(this, "n4.coreservices.userenrichments.commands.ArchiveCommand", PersistenceOperation.OTHER, "archive", false, parameters);

        return secondaryBatchQueueCommand;
    }

    /**
     * Create a command object for unarchive on the instance.
     */
    public SecondaryBatchQueueCommand<Void, Void> getUnarchiveCommand() {
        // This is the unarchive form: the same ArchiveCommand and "archive" operation, with FALSE
        // under "isArchived".
        final Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("isArchived", Boolean.FALSE);
        final SecondaryBatchQueueCommand<Void, Void> secondaryBatchQueueCommand = new SecondaryBatchQueueCommand<Void, Void>(this, "n4.coreservices.userenrichments.commands.ArchiveCommand", PersistenceOperation.OTHER, "archive", false, parameters);

        return secondaryBatchQueueCommand;
    }

    /**
     * Create a command object for addComment on the instance.
     */
    public SecondaryBatchQueueCommand<ConversationItem, Void> getAddCommentCommand(final String comment, final ContactRef originator) {
        // The first type argument is ConversationItem. Both comment and originator are stored, but
        // only comment is registered.
        final Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("comment", comment);
        parameters.put("originator", originator);
        final SecondaryBatchQueueCommand<ConversationItem, Void> secondaryBatchQueueCommand = new SecondaryBatchQueueCommand<ConversationItem, Void>(this, "n4.metacompany.conversations.commands.AddCommentCommand", PersistenceOperation.OTHER, "addComment", false, parameters);
        secondaryBatchQueueCommand.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, comment) });
        return secondaryBatchQueueCommand;
    }

    /**
     * Create a command object for addComment on the instance without an originator.
     */
    public SecondaryBatchQueueCommand<ConversationItem, Void> getAddCommentCommand(final String comment) {
        // There is no "originator" key at all here, as opposed to a key mapped to null. The
        // registration is the same as in the full overload.
        final Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("comment", comment);
        final SecondaryBatchQueueCommand<ConversationItem, Void> secondaryBatchQueueCommand = new SecondaryBatchQueueCommand<ConversationItem, Void>(this, "n4.metacompany.conversations.commands.AddCommentCommand", PersistenceOperation.OTHER, "addComment", false, parameters);
        secondaryBatchQueueCommand.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, comment) });
        return secondaryBatchQueueCommand;
    }

    /**
     * Create a command object for addTodo on the instance.
     */
    public SecondaryBatchQueueCommand<Task, Void> getAddTodoCommand(final String name, final DateTime dueDate, final ContactRef assignedTo, final Status<JobStatusType> status) {

        // building-block set optional parameter to default value
        Status<JobStatusType> status_defaultAppliedIfNecessary = status;
        // A null status becomes a new Status built with JobStatusType.ACTIVE, created afresh on
        // each call so that commands never share one Status object.
        if (status_defaultAppliedIfNecessary == null) {
            status_defaultAppliedIfNecessary = new Status<JobStatusType>(JobStatusType.ACTIVE);
        }

        final Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("name", name);
        parameters.put("dueDate", dueDate);
        parameters.put("assignedTo", assignedTo);
        parameters.put("status", status_defaultAppliedIfNecessary);
        final SecondaryBatchQueueCommand<Task, Void> secondaryBatchQueueCommand = new SecondaryBatchQueueCommand<Task, Void>(this, "n4.metacompany.jobs.commands.AddTodoCommand", PersistenceOperation.OTHER, "addTodo", false, parameters);
        // name and the defaulted status are registered; dueDate and assignedTo travel only in the
        // map.
        secondaryBatchQueueCommand.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, name), new ApplyCommandParameter(128, null, status_defaultAppliedIfNecessary) });
        return secondaryBatchQueueCommand;
    }

    /**
     * Create a command object for addTodo on the instance with the default status.
     */
    public SecondaryBatchQueueCommand<Task, Void> getAddTodoCommand(final String name) {

        // building-block set optional parameter to default value

        Status<JobStatusType> status_defaultAppliedIfNecessary = new Status<JobStatusType>(JobStatusType.ACTIVE);

        // default value for parameter status has been explicitly specified
        final Map<String, Object> parameters = new HashMap<String, Object>();
        // This overload stores only "name" and an ACTIVE "status"; dueDate and assignedTo are
        // absent as keys.
        parameters.put("name", name);
        parameters.put("status", status_defaultAppliedIfNecessary);
        final SecondaryBatchQueueCommand<Task, Void> secondaryBatchQueueCommand = new SecondaryBatchQueueCommand<Task, Void>(this, "n4.metacompany.jobs.commands.AddTodoCommand", PersistenceOperation.OTHER, "addTodo", false, parameters);
        // Only name is registered, while the full overload also registers status.
        secondaryBatchQueueCommand.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, name) });
        return secondaryBatchQueueCommand;
    }

    /**
     * Create a command object for addTags on the instance.
     */
    public SecondaryBatchQueueCommand<Void, Void> getAddTagsCommand(final DataList<PDORef<? extends PersistableDataObject>> tags) {
        // This builds a SecondaryBatchQueueCommand with the flag true. Any persistable data object
        // reference can serve as a tag.
        final Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("tags", tags);
        final SecondaryBatchQueueCommand<Void, Void> secondaryBatchQueueCommand = new SecondaryBatchQueueCommand<Void, Void>(this, "n4.metacompany.common.commands.AddTagsCommand", PersistenceOperation.OTHER, "addTags", true, parameters);
        secondaryBatchQueueCommand.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, tags) });
        return secondaryBatchQueueCommand;
    }

    /**
     * Create a command object for removeTags on the instance.
     */
    public BatchableQueueableCommand<Void, Void> getRemoveTagsCommand(final DataList<PDORef<? extends PersistableDataObject>> tags) {
        // Removal uses a Batchable command rather than Secondary, but it keeps the flag true, the
        // key "tags" and the same list type.
        final Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("tags", tags);
        final BatchableQueueableCommand<Void, Void> batchableQueueableCommand = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.common.commands.RemoveTagsCommand", PersistenceOperation.OTHER, "removeTags", true, parameters);
        batchableQueueableCommand.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, tags) });
        return batchableQueueableCommand;
    }

    /**
     * Create a command object for addIdentityImages on the instance.
     */

    protected static final String[] s_allowedSecondaryCommands_addIdentityImages = {
            "n4.metacompany.documents.commands.CreateDocumentCommand#createDocument",
            "n4.metacompany.documents.commands.UploadDocumentCommand#upload"
    };


    /**
     * This builds a PrimarySecondaryBatchQueueCommand with the flag true. Its whitelist allows
     * document creation and upload, and its own pair is listed in the
     * createQuantityBasedResourceVariants whitelist.
     */
    public PrimarySecondaryBatchQueueCommand<Void, Void> getAddIdentityImagesCommand(final DataList<PDORef<Document>> identityImages) {
        final Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("identityImages", identityImages);
        final PrimarySecondaryBatchQueueCommand<Void, Void> primarySecondaryBatchQueueCommand = new PrimarySecondaryBatchQueueCommand<Void, Void>(this, "n4.metacompany.common.commands.AddIdentityImagesCommand", PersistenceOperation.OTHER, "addIdentityImages", true, parameters, s_allowedSecondaryCommands_addIdentityImages);
        primarySecondaryBatchQueueCommand.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, identityImages) });
        return primarySecondaryBatchQueueCommand;
    }

    /**
     * Create a command object for removeIdentityImages on the instance.
     */
    public BatchableQueueableCommand<Void, Void> getRemoveIdentityImagesCommand(final DataList<PDORef<Document>> identityImages) {
        // This builder takes the same PDORef<Document> list as the add builder, but as a plain
        // Batchable command with no whitelist.
        final Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("identityImages", identityImages);
        final BatchableQueueableCommand<Void, Void> batchableQueueableCommand = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.common.commands.RemoveIdentityImagesCommand", PersistenceOperation.OTHER, "removeIdentityImages", true, parameters);
        batchableQueueableCommand.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, identityImages) });
        return batchableQueueableCommand;
    }

    /**
     * Create a command object for addNote on the instance.
     */
    public BatchableQueueableCommand<Void, Void> getAddNoteCommand(final Document note, final String content, final ContactRef creator) {
        // The note is passed as a Document object, not a reference. creator is stored but is not
        // among the registered values.
        final Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("note", note);
        parameters.put("content", content);
        parameters.put("creator", creator);
        final BatchableQueueableCommand<Void, Void> batchableQueueableCommand = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.common.commands.AddNoteCommand", PersistenceOperation.OTHER, "addNote", true, parameters);
        // note and content are registered. The following call names "note", the same string as the
        // map key, so a rename has to change both.
        batchableQueueableCommand.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, note), new ApplyCommandParameter(128, null, content) });
        // support commands during creation
        batchableQueueableCommand.applyCreateParameterToPersistenceCoordinator("note");
        return batchableQueueableCommand;
    }

    /**
     * Create a command object for addNote on the instance without a creator.
     */
    public BatchableQueueableCommand<Void, Void> getAddNoteCommand(final Document note, final String content) {
        // There is no "creator" key in this map; note, content and the create-parameter setup
        // match the full overload.
        final Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("note", note);
        parameters.put("content", content);
        final BatchableQueueableCommand<Void, Void> batchableQueueableCommand = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.common.commands.AddNoteCommand", PersistenceOperation.OTHER, "addNote", true, parameters);
        batchableQueueableCommand.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, note), new ApplyCommandParameter(128, null, content) });
        // support commands during creation
        batchableQueueableCommand.applyCreateParameterToPersistenceCoordinator("note");
        return batchableQueueableCommand;
    }

    /**
     * Create a command object for addNotebookSection on the instance.
     */
    public BatchableQueueableCommand<Void, Void> getAddNotebookSectionCommand(final DocumentFolder section) {
        // The section is a DocumentFolder object. The create-parameter call after registration
        // names "section", which matches the map key.
        final Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("section", section);
        final BatchableQueueableCommand<Void, Void> batchableQueueableCommand = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.common.commands.AddNotebookSectionCommand", PersistenceOperation.OTHER, "addNotebookSection", true, parameters);
        batchableQueueableCommand.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, section) });
        // support commands during creation
        batchableQueueableCommand.applyCreateParameterToPersistenceCoordinator("section");
        return batchableQueueableCommand;
    }

    /**
     * Create a command object for recordMaterial on the instance.
     */

    protected static final String[] s_allowedSecondaryCommands_recordMaterial = {
            "n4.metacompany.resources.commands.AddStorageLocationCommand#addStorageLocation"
    };


    /**
     * The first type argument is GoodsLogEntry. The one-entry whitelist allows
     * AddStorageLocationCommand#addStorageLocation, built in this class as a
     * SecondaryBatchQueueCommand. The create-parameter call names "logEntry".
     */
    public PrimarySecondaryBatchQueueCommand<GoodsLogEntry, Void> getRecordMaterialCommand(final GoodsLogEntry logEntry) {
        final Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("logEntry", logEntry);
        final PrimarySecondaryBatchQueueCommand<GoodsLogEntry, Void> primarySecondaryBatchQueueCommand = new PrimarySecondaryBatchQueueCommand<GoodsLogEntry, Void>(this, "n4.metacompany.common.commands.RecordMaterialCommand", PersistenceOperation.OTHER, "recordMaterial", false, parameters, s_allowedSecondaryCommands_recordMaterial);
        primarySecondaryBatchQueueCommand.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, logEntry) });
        // support commands during creation
        primarySecondaryBatchQueueCommand.applyCreateParameterToPersistenceCoordinator("logEntry");
        return primarySecondaryBatchQueueCommand;
    }

    /**
     * Create a command object for recordTime on the instance.
     */
    public SecondaryBatchQueueCommand<TimeLogEntry, Void> getRecordTimeCommand(final TimeLogEntry logEntry) {
        // Unlike recordMaterial, this builds a Secondary command typed with TimeLogEntry and has
        // no whitelist, but it names "logEntry" for the create parameter in the same way.
        final Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("logEntry", logEntry);
        final SecondaryBatchQueueCommand<TimeLogEntry, Void> secondaryBatchQueueCommand = new SecondaryBatchQueueCommand<TimeLogEntry, Void>(this, "n4.metacompany.common.commands.RecordTimeCommand", PersistenceOperation.OTHER, "recordTime", false, parameters);
        secondaryBatchQueueCommand.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, logEntry) });
        // support commands during creation
        secondaryBatchQueueCommand.applyCreateParameterToPersistenceCoordinator("logEntry");
        return secondaryBatchQueueCommand;
    }

    /**
     * Create a command object for addReferences on the instance.
     */
    public SecondaryBatchQueueCommand<Void, Void> getAddReferencesCommand(final DataList<Reference> references) {
        // This builds a SecondaryBatchQueueCommand with the flag true, taking the Reference
        // objects themselves.
        final Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("references", references);
        final SecondaryBatchQueueCommand<Void, Void> secondaryBatchQueueCommand = new SecondaryBatchQueueCommand<Void, Void>(this, "n4.metacompany.common.commands.AddReferencesCommand", PersistenceOperation.OTHER, "addReferences", true, parameters);
        secondaryBatchQueueCommand.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, references) });
        return secondaryBatchQueueCommand;
    }

    /**
     * Create a command object for updateReference on the instance.
     */
    public BatchableQueueableCommand<Void, Void> getUpdateReferenceCommand(final Reference reference) {
        // A single Reference object is stored and registered. Which existing entry it updates is
        // left to UpdateReferenceCommand.
        final Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("reference", reference);
        final BatchableQueueableCommand<Void, Void> batchableQueueableCommand = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.common.commands.UpdateReferenceCommand", PersistenceOperation.OTHER, "updateReference", true, parameters);
        batchableQueueableCommand.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, reference) });
        return batchableQueueableCommand;
    }

    /**
     * Create a command object for removeReferences on the instance.
     */
    public BatchableQueueableCommand<Void, Void> getRemoveReferencesCommand(final DataList<IDORef<? extends PersistableDataObject, Reference>> references) {
        // Removal addresses references through IDORefs owned by any persistable data object, not
        // through the Reference objects that the add builder takes.
        final Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("references", references);
        final BatchableQueueableCommand<Void, Void> batchableQueueableCommand = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.common.commands.RemoveReferencesCommand", PersistenceOperation.OTHER, "removeReferences", true, parameters);
        batchableQueueableCommand.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, references) });
        return batchableQueueableCommand;
    }

    /**
     * Returns a new reference through the protected clone constructor, passing this instance as
     * the original and forwarding dummy unread.
     */
    @Override
    protected DORef<QuantityBasedResource> _createClone(final int dummy) {
        return new QuantityBasedResourceDORef(this, dummy);
    }


}
