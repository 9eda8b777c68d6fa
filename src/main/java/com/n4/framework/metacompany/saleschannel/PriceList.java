/*
 * Holds one sales-channel price list as a persistable object: scalar settings (description, price
 * type, binding flag, sales channel, owner, list type), a status and validity, and three lists of
 * prices, references and tags. Objects are built by one of four constructors (empty, from a price
 * list, copied to a given depth, or from a property map whose known keys are consumed), and each
 * of them gives status and validity defaults when none are supplied. Simple values change through
 * setters that first check immutability and then record the change. Larger updates are expressed
 * as command objects built by the command getters. The object is written to NFON, compared field
 * by field, and addressed by an organization-scoped URI.
 */
package com.n4.framework.metacompany.saleschannel;

import com.n4.framework.N4Environment;
import com.n4.framework.NFON_READ;
import com.n4.framework.async.Promise;
import com.n4.framework.graph.taxes.Tax;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.DataSet;
import com.n4.framework.metacompany.common.Deletable;
import com.n4.framework.metacompany.common.HasMCLocations;
import com.n4.framework.metacompany.common.HasReferences;
import com.n4.framework.metacompany.common.HasTags;
import com.n4.framework.metacompany.common.Tagger;
import com.n4.framework.metacompany.jobs.orders.ManualPrice;
import com.n4.framework.metacompany.resources.Resource;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.DisplayObject;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.command.BatchableQueueableCommand;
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
import com.n4.framework.model.common.Reference;
import com.n4.framework.model.common.SpaceType;
import com.n4.framework.model.common.Status;
import com.n4.framework.model.common.Validity;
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

public class PriceList extends PersistableDataObject implements HasTags, Tagger, HasReferences, Deletable, HasMCLocations,
        SupportsNFON {
    /**
     * Fixed so Java serialization accepts instances written earlier; changing it makes previously
     * serialized price lists fail to deserialize.
     */
    private static final long serialVersionUID = 201812041227128653L;
    /**
     * These names are the keys used by the map constructor, the setters' change records,
     * observation and NFON output, so renaming one changes the serialized property name.
     */
    protected static final String PROPERTY_BELONGSTO = "belongsTo";
    protected static final String PROPERTY_DESCRIPTION = "description";
    protected static final String PROPERTY_PRICEISBINDING = "priceIsBinding";
    protected static final String PROPERTY_PRICETYPE = "priceType";
    protected static final String PROPERTY_PRICES = "prices";
    protected static final String PROPERTY_SALESCHANNEL = "salesChannel";
    protected static final String PROPERTY_STATUS = "status";
    protected static final String PROPERTY_TYPE = "type";
    protected static final String PROPERTY_VALIDITY = "validity";
    protected static final String PROPERTY_REFERENCES = "references";
    protected static final String PROPERTY_TAGS = "tags";
    protected static final String PROPERTY_USEDASTAGCOUNT = "usedAsTagCount";
    
    /**
     * Per-property default values keyed by property name; only validity has an entry, and it is
     * stored as a Supplier rather than a ready Validity.
     */
    private static final Map<String, Object> s_platformDefaultValues = new HashMap<>();
    static
    {
        // The supplier builds a new Validity on each call, so price lists that take this default
        // do not share one mutable Validity instance.
        Supplier<Validity> validitySupplier = new Supplier<Validity>()
        {
            public Validity get()
            {
                return new Validity();
            }
        };
        s_platformDefaultValues.put(PROPERTY_VALIDITY, validitySupplier);
    }
    /**
     * Has no setter here; it is filled only by the map constructor or copied from another price
     * list.
     */
    @NFON_READ
    private PDORef<? extends PersistableDataObject> m_belongsTo;
    @NFON_READ
    private String m_description;
    @NFON_READ
    private Boolean m_priceIsBinding;
    @NFON_READ
    private PriceType m_priceType;
    /**
     * Final: the list instance is fixed at construction and callers change its contents through
     * getPrices; the empty-list paths pass this object as the list's owner.
     */
    @NFON_READ
    private final ContentDataList<ResourcePrice> m_prices;
    @NFON_READ
    private PDORef<SalesChannel> m_salesChannel;
    /**
     * Starts as DRAFT in every constructor path that has no status value to take.
     */
    @NFON_READ
    private Status<PriceListStatusType> m_status;
    @NFON_READ
    private PriceListType m_type;
    @NFON_READ
    private Validity m_validity;
    @NFON_READ
    private final ContentDataList<Reference> m_references;
    @NFON_READ
    private final DataList<PDORef<? extends PersistableDataObject>> m_tags;
    /**
     * Starts at 0 when no value is given; it is compared and copied, but serializeToNFON leaves it
     * out.
     */
    @NFON_READ
    private Long m_usedAsTagCount;

    /**
     * Setup the fields with their default values.
     */
    private final void _setupPropertyDefaults()
    {
        // Defaults only status, validity and the tag count; all other scalar fields stay null
        // until set, and the collections are created separately by each constructor.
        m_status = new Status<PriceListStatusType>(PriceListStatusType.DRAFT);
        m_validity = (Validity) _getPlatformDefaultAndUpdateState(PROPERTY_VALIDITY);
        m_usedAsTagCount = 0L;
    }

    /**
     * Produces an empty draft price list with empty price, reference and tag lists.
     */
    public PriceList()
    {
        this._setupPropertyDefaults();
        this.m_prices = new ContentDataList<>(this);
        this.m_references = new ContentDataList<>(this);
        this.m_tags = new DataList<>();
    }

    /**
     * A null argument leaves the price list empty; otherwise the entries are pushed into this
     * object's own list, and the passed DataList itself is not kept as the field.
     */
    public PriceList(DataList<ResourcePrice> prices)
    {
        this._setupPropertyDefaults();
        this.m_prices = new ContentDataList<>(this);
        this.m_references = new ContentDataList<>(this);
        this.m_tags = new DataList<>();
        if (prices != null)
        {
            this.m_prices.pushAll(prices);
        }
    }

    /**
     * Scalars and PDORef values are shared with the source; prices, status, validity, references
     * and tags go through cloneCopy with the same depth and then through checkProperty.
     */
    protected PriceList(PriceList pricelist, int depth)
    {
        super(pricelist, depth);
        this.m_belongsTo = pricelist.m_belongsTo;
        this.m_description = pricelist.m_description;
        this.m_priceIsBinding = pricelist.m_priceIsBinding;
        this.m_priceType = pricelist.m_priceType;
        this.m_prices = checkProperty(PROPERTY_PRICES, null, cloneCopy(pricelist.m_prices, depth));
        this.m_salesChannel = pricelist.m_salesChannel;
        this.m_status = checkProperty(PROPERTY_STATUS, null, cloneCopy(pricelist.m_status, depth));
        this.m_type = pricelist.m_type;
        this.m_validity = checkProperty(PROPERTY_VALIDITY, null, cloneCopy(pricelist.m_validity, depth));
        this.m_references = checkProperty(PROPERTY_REFERENCES, null, cloneCopy(pricelist.m_references, depth));
        this.m_tags = checkProperty(PROPERTY_TAGS, null, cloneCopy(pricelist.m_tags, depth));
        this.m_usedAsTagCount = pricelist.m_usedAsTagCount;
    }

    /**
     * Cloning by depth is routed through the protected copy constructor, so any new field must
     * also be copied there.
     */
    @Override
    protected N4Object _createClone(int depth)
    {
        return new PriceList(this, depth);
    }

    /**
     * Each known key is removed from the caller's map, so after construction the map no longer
     * holds any of the twelve keys handled here.
     */
    public PriceList(Map<String, Object> properties)
    {
        super(properties);
        // Checked after the superclass constructor has received the map; an empty map gives the
        // same state as the no-argument constructor.
        if (properties.isEmpty())
        {
            this._setupPropertyDefaults();
            this.m_prices = new ContentDataList<>(this);
            this.m_references = new ContentDataList<>(this);
            this.m_tags = new DataList<>();
            return;
        }
        // For each scalar key, a present non-null value is cast and passed through checkProperty;
        // a missing or null value leaves the field null, and a value of the wrong type throws
        // ClassCastException at the cast.
        Object belongsToObj = properties.remove(PROPERTY_BELONGSTO);
        if (belongsToObj != null)
        {
            this.m_belongsTo = checkProperty(PROPERTY_BELONGSTO, null, (PDORef) belongsToObj);
        }
        Object descriptionObj = properties.remove(PROPERTY_DESCRIPTION);
        if (descriptionObj != null)
        {
            this.m_description = checkProperty(PROPERTY_DESCRIPTION, null, (String) descriptionObj);
        }
        Object priceIsBindingObj = properties.remove(PROPERTY_PRICEISBINDING);
        if (priceIsBindingObj != null)
        {
            this.m_priceIsBinding = checkProperty(PROPERTY_PRICEISBINDING, null, (Boolean) priceIsBindingObj);
        }
        Object priceTypeObj = properties.remove(PROPERTY_PRICETYPE);
        if (priceTypeObj != null)
        {
            this.m_priceType = checkProperty(PROPERTY_PRICETYPE, null, (PriceType) priceTypeObj);
        }
        Object pricesObj = properties.remove(PROPERTY_PRICES);
        // The value is cast to DataList for checkProperty, and the result must be a
        // ContentDataList or the cast throws; a missing key gives a new empty list owned by this
        // object.
        this.m_prices = (pricesObj != null) ? ((ContentDataList<ResourcePrice>) checkProperty(PROPERTY_PRICES, null, (DataList<?>) pricesObj))
                : new ContentDataList<>(this);
        Object salesChannelObj = properties.remove(PROPERTY_SALESCHANNEL);
        if (salesChannelObj != null)
        {
            this.m_salesChannel = checkProperty(PROPERTY_SALESCHANNEL, null, (PDORef) salesChannelObj);
        }
        Object statusObj = properties.remove(PROPERTY_STATUS);
        if (statusObj != null)
        {
            // A missing status falls back to DRAFT, matching the defaults of the other
            // constructors.
            this.m_status = checkProperty(PROPERTY_STATUS, null, (Status<PriceListStatusType>) statusObj);
        }
        else
        {
            this.m_status = new Status<PriceListStatusType>(PriceListStatusType.DRAFT);
        }
        Object typeObj = properties.remove(PROPERTY_TYPE);
        if (typeObj != null)
        {
            this.m_type = checkProperty(PROPERTY_TYPE, null, (PriceListType) typeObj);
        }
        Object validityObj = properties.remove(PROPERTY_VALIDITY);
        if (validityObj != null)
        {
            this.m_validity = checkProperty(PROPERTY_VALIDITY, null, (Validity) validityObj);
        }
        else
        {
            // A missing validity takes the platform default, the same source
            // _setupPropertyDefaults uses.
            this.m_validity = (Validity) _getPlatformDefaultAndUpdateState(PROPERTY_VALIDITY);
        }
        Object referencesObj = properties.remove(PROPERTY_REFERENCES);
        this.m_references = (referencesObj != null) ? ((ContentDataList<Reference>) checkProperty(PROPERTY_REFERENCES, null, (DataList<?>) referencesObj))
                : new ContentDataList<>(this);
        Object tagsObj = properties.remove(PROPERTY_TAGS);
        // Tags are a plain DataList, not a ContentDataList, so no owner is attached, unlike prices
        // and references.
        this.m_tags = (tagsObj != null) ? ((DataList<PDORef<? extends PersistableDataObject>>) checkProperty(PROPERTY_TAGS, null, (DataList<?>) tagsObj))
                : new DataList<>();
        // The value must be a Long: an Integer 5 in the map would throw ClassCastException at the
        // cast below, while a missing key gives 0.
        Object usedAsTagCountObj = properties.remove(PROPERTY_USEDASTAGCOUNT);
        if (usedAsTagCountObj != null)
        {
            this.m_usedAsTagCount = checkProperty(PROPERTY_USEDASTAGCOUNT, null, (Long) usedAsTagCountObj);
        }
        else
        {
            this.m_usedAsTagCount = 0L;
        }
    }

    /**
     * Identity short-circuits to true; any PriceList, including a subclass instance, is then
     * compared attribute by attribute in strict mode.
     */
    @Override
    public boolean strictEquals(Object that)
    {
        if (this == that)
        {
            return true;
        }
        if (that != null && that instanceof PriceList)
        {
            return attributesEquals((PriceList) that, true);
        }
        return false;
    }

    /**
     * Compares the twelve fields in declaration order and returns false at the first mismatch, so
     * superclass attributes are compared only when all of them match; the strict flag is passed
     * unchanged to each comparison.
     */
    protected boolean attributesEquals(PriceList that, boolean strict)
    {
        if (!CompareHelper.strictOrLooseEquals(m_belongsTo, that.m_belongsTo, strict))
        {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_description, that.m_description, strict))
        {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_priceIsBinding, that.m_priceIsBinding, strict))
        {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_priceType, that.m_priceType, strict))
        {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_prices, that.m_prices, strict))
        {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_salesChannel, that.m_salesChannel, strict))
        {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_status, that.m_status, strict))
        {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_type, that.m_type, strict))
        {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_validity, that.m_validity, strict))
        {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_references, that.m_references, strict))
        {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_tags, that.m_tags, strict))
        {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_usedAsTagCount, that.m_usedAsTagCount, strict))
        {
            return false;
        }
        return super.attributesEquals(that, strict);
    }

    /**
     * The object to which this pricelist belongs.
     */
    public PDORef<? extends PersistableDataObject> getBelongsTo()
    {
        // There is no matching setter; the owner can only come from construction or copying.
        return this.m_belongsTo;
    }

    /**
     * Description that explains the use of a particular price list.
     */
    public void setDescription(String description)
    {
        // The immutability check runs before any change, so an immutable list rejects the call
        // without touching the field; the field itself is written only inside the lambda handed to
        // checkAndSetChangedValue along with the old value.
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_DESCRIPTION, this.m_description, description, newValue -> m_description = newValue);
    }

    /**
     * Description that explains the use of a particular price list.
     */
    public String getDescription()
    {
        return this.m_description;
    }

    /**
     * Determines whether the prices in this price list are binding.
     */
    public void setPriceIsBinding(Boolean priceIsBinding)
    {
        checkImmutable();
        // Uses the same check-then-record pattern; null is passed through as a value like any
        // other.
        checkAndSetChangedValue(PROPERTY_PRICEISBINDING, this.m_priceIsBinding, priceIsBinding, newValue -> m_priceIsBinding = newValue);
    }

    /**
     * Determines whether the prices in this price list are binding.
     */
    public Boolean getPriceIsBinding()
    {
        return this.m_priceIsBinding;
    }

    /**
     * The price type of this price list.
     */
    public void setPriceType(PriceType priceType)
    {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_PRICETYPE, this.m_priceType, priceType, newValue -> m_priceType = newValue);
    }

    /**
     * The price type of this price list.
     */
    public PriceType getPriceType()
    {
        return this.m_priceType;
    }

    /**
     * List of resources with individual price data.
     */
    public DataList<ResourcePrice> getPrices()
    {
        // Returns the live list, not a copy, so changes the caller makes to it change this price
        // list.
        return this.m_prices;
    }

    /**
     * Sales channel for which this price list is used.
     */
    public void setSalesChannel(PDORef<SalesChannel> salesChannel)
    {
        // The sales channel is stored as a reference, so setting it does not load or change the
        // channel object.
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_SALESCHANNEL, this.m_salesChannel, salesChannel, newValue -> m_salesChannel = newValue);
    }

    /**
     * Sales channel for which this price list is used.
     */
    public PDORef<SalesChannel> getSalesChannel()
    {
        return this.m_salesChannel;
    }

    /**
     * Status of the price list.
     */
    public Status<PriceListStatusType> getStatus()
    {
        // There is no setter; the returned Status is the object's own instance, which is observed
        // through observingChanged.
        return this.m_status;
    }

    /**
     * Type of the price list.
     */
    public PriceListType getType()
    {
        // No setter exists; the type is set only through the map constructor or copying.
        return this.m_type;
    }

    /**
     * Validity indicates when the pricelist can be used.
     */
    public void setValidity(Validity validity)
    {
        // Same check-then-record pattern as the other setters; the new Validity replaces the old
        // instance rather than being merged into it.
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_VALIDITY, this.m_validity, validity, newValue -> m_validity = newValue);
    }

    /**
     * Validity indicates when the pricelist can be used.
     */
    public Validity getValidity()
    {
        return this.m_validity;
    }

    /**
     * Returns the live list; reference changes are described as commands in
     * getClassCommandMappings.
     */
    public DataList<Reference> getReferences()
    {
        return this.m_references;
    }

    /**
     * Returns the live list; tag changes map to the add and remove tag commands in
     * getClassCommandMappings.
     */
    public DataList<PDORef<? extends PersistableDataObject>> getTags()
    {
        return this.m_tags;
    }

    /**
     * Starts at 0 in the default and no-argument paths and when the map lacks the key.
     */
    public Long getUsedAsTagCount()
    {
        return this.m_usedAsTagCount;
    }

    /**
     * Only the object-valued properties (prices, status, validity, references, tags) are toggled
     * here, since scalars are replaced through setters; a new collection field needs its own line
     * before the superclass call.
     */
    @Override
    protected void observingChanged(boolean observing)
    {
        checkForObserving(observing, PROPERTY_PRICES, this.m_prices);
        checkForObserving(observing, PROPERTY_STATUS, this.m_status);
        checkForObserving(observing, PROPERTY_VALIDITY, this.m_validity);
        checkForObserving(observing, PROPERTY_REFERENCES, this.m_references);
        checkForObserving(observing, PROPERTY_TAGS, this.m_tags);
        super.observingChanged(observing);
    }

    /**
     * The transform is looked up by this fully qualified name string, which does not follow a
     * class rename automatically.
     */
    @Override
    protected DisplayInfo _createDisplayInfo()
    {
        return (DisplayInfo) JSONTransformator
                .transformWithName("com.n4.framework.metacompany.saleschannel.PriceList##DisplayInfo", this, true, null);
    }

    /**
     * Uses the same named-transform lookup as the display info, with its own DisplayObject suffix.
     */
    @Override
    public DisplayObject _createDisplayObject()
    {
        return (DisplayObject) JSONTransformator
                .transformWithName("com.n4.framework.metacompany.saleschannel.PriceList##DisplayObject", this, true, null);
    }

    /**
     * Command getter for UpdatePriceListValidityCommand, which updates the validUntil value of
     * this price list.
     */
    public BatchableQueueableCommand<Void, Void> getUpdateValidityCommand(DateTime validUntil)
    {
        // The parameter map keys are the names the command reads, so "validUntil" must match the
        // command's parameter name.
        Map<String, Object> _commandParameters = new HashMap<>();
        _commandParameters.put("validUntil", validUntil);
        BatchableQueueableCommand<Void, Void> _cmd = new BatchableQueueableCommand<Void, Void>(this,
                "n4.metacompany.saleschannel.commands.UpdatePriceListValidityCommand", PersistenceOperation.OTHER,
                "updateValidity", true, _commandParameters);
        // Also attaches validUntil as an apply parameter, which getUpdatePriceSettingsCommand does
        // not do.
        _cmd.setApplyCommandParameters(new ApplyCommandParameter[]{new ApplyCommandParameter(128, null, validUntil)});
        return _cmd;
    }

    /**
     * Command getter for UpdatePriceListPriceSettingsCommand, which updates the price settings
     * (priceType and priceIsBinding).
     */
    public BatchableQueueableCommand<Void, Void> getUpdatePriceSettingsCommand(PriceType priceType, Boolean priceIsBinding)
    {
        // Both values go into the map as given, including nulls, since HashMap accepts null
        // values.
        Map<String, Object> _commandParameters = new HashMap<>();
        _commandParameters.put("priceType", priceType);
        _commandParameters.put("priceIsBinding", priceIsBinding);
        BatchableQueueableCommand<Void, Void> _cmd = new BatchableQueueableCommand<Void, Void>(this,
                "n4.metacompany.saleschannel.commands.UpdatePriceListPriceSettingsCommand", PersistenceOperation.OTHER,
                "updatePriceSettings", true, _commandParameters);
        return _cmd;
    }

    /**
     * Command getter for SetManualPricePerUnitCommand with a value and a quantity for the
     * resource.
     */
    public BatchableQueueableCommand<Void, Void> getSetManualPricePerUnitCommand(PDORef<? extends Resource> resource,
            ManualPrice parameterValue, Quantity<?> minQuantity)
    {
        // The map keys differ from the Java parameter names: parameterValue is stored as "value"
        // and minQuantity as "quantity".
        Map<String, Object> _commandParameters = new HashMap<>();
        _commandParameters.put("resource", resource);
        _commandParameters.put("value", parameterValue);
        _commandParameters.put("quantity", minQuantity);
        BatchableQueueableCommand<Void, Void> _cmd = new BatchableQueueableCommand<Void, Void>(this,
                "n4.metacompany.saleschannel.commands.SetManualPricePerUnitCommand", PersistenceOperation.OTHER,
                "setManualPricePerUnit", true, _commandParameters);
        // Only the resource is attached as an apply parameter; the price value and quantity travel
        // in the parameter map alone.
        _cmd.setApplyCommandParameters(new ApplyCommandParameter[]{new ApplyCommandParameter(128, null, resource)});
        return _cmd;
    }

    /**
     * Command getter for SetManualPricePerUnitCommand with only the resource.
     */
    public BatchableQueueableCommand<Void, Void> getSetManualPricePerUnitCommand(PDORef<? extends Resource> resource)
    {
        // Builds the same command type and name as the overload above, but with only the resource
        // key and no value or quantity.
        Map<String, Object> _commandParameters = new HashMap<>();
        _commandParameters.put("resource", resource);
        BatchableQueueableCommand<Void, Void> _cmd = new BatchableQueueableCommand<Void, Void>(this,
                "n4.metacompany.saleschannel.commands.SetManualPricePerUnitCommand", PersistenceOperation.OTHER,
                "setManualPricePerUnit", true, _commandParameters);
        _cmd.setApplyCommandParameters(new ApplyCommandParameter[]{new ApplyCommandParameter(128, null, resource)});
        return _cmd;
    }

    /**
     * Command getter for SetManualTaxesCommand, which sets the taxes for a resource.
     */
    public BatchableQueueableCommand<Void, Void> getSetManualTaxesCommand(PDORef<? extends Resource> resource,
            DataSet<PDORef<Tax>> taxes)
    {
        // Both resource and taxes go into the parameter map under their own names.
        Map<String, Object> _commandParameters = new HashMap<>();
        _commandParameters.put("resource", resource);
        _commandParameters.put("taxes", taxes);
        BatchableQueueableCommand<Void, Void> _cmd = new BatchableQueueableCommand<Void, Void>(this,
                "n4.metacompany.saleschannel.commands.SetManualTaxesCommand", PersistenceOperation.OTHER,
                "setManualTaxes", true, _commandParameters);
        // Attaches two apply parameters, resource first and taxes second, in that order.
        _cmd.setApplyCommandParameters(new ApplyCommandParameter[]{new ApplyCommandParameter(128, null, resource),
                new ApplyCommandParameter(128, null, taxes)});
        return _cmd;
    }

    /**
     * Command getter for RecalculatePriceListCommand.
     */
    public BatchableQueueableCommand<Void, Void> getRecalculateCommand()
    {
        // Sends an empty parameter map; it is also the only command getter here that passes false
        // as the fifth constructor argument.
        HashMap<String, Object> _commandParameters = new HashMap<>();
        BatchableQueueableCommand<Void, Void> _cmd = new BatchableQueueableCommand<Void, Void>(this,
                "n4.metacompany.saleschannel.commands.RecalculatePriceListCommand", PersistenceOperation.OTHER, "recalculate",
                false, _commandParameters);
        return _cmd;
    }

    /**
     * The reference is built as a PriceListDORef but returned under the general PDORef type
     * required by the override.
     */
    @Override
    public PDORef<PriceList> getDOReference(boolean copyDisplayInfo)
    {
        return this._getDOReference(PriceListDORef.class, copyDisplayInfo);
    }

    /**
     * Same reference as getDOReference, cast to the concrete PriceListDORef type for callers that
     * need it.
     */
    public PriceListDORef getPriceListDOReference(boolean copyDisplayInfo)
    {
        return (PriceListDORef) this._getDOReference(PriceListDORef.class, copyDisplayInfo);
    }

    @Override
    public N4URI getTargetURI()
    {
        // Built from this object's own space organization and ID; for ID "abc" the URI holds the
        // organization space, that organization, "saleschannel_pricelist" and "abc".
        return new N4URI(SpaceType.ORGANIZATION, getSpaceOrg(), "saleschannel_pricelist", getID());
    }

    public static String getN4URI()
    {
        return "n4://organization:" + N4Environment.getCurrentOrganizationContext() + "/saleschannel_pricelist";
    }

    public static Promise<PriceList, ?> loadByID(String id)
    {
        // The lookup is scoped to the current organization context through getN4URI, and the
        // result arrives through the returned Promise.
        return _loadByID(getN4URI(), id);
    }

    @Override
    protected void serializeToNFON(NFONSerializerAPI api) throws IOException
    {
        // Null scalar properties are left out of the output entirely rather than written as null.
        if (m_belongsTo != null)
        {
            api.serializeValue(PROPERTY_BELONGSTO, m_belongsTo);
        }
        if (m_description != null)
        {
            api.serializeValue(PROPERTY_DESCRIPTION, m_description);
        }
        if (m_priceIsBinding != null)
        {
            api.serializeValue(PROPERTY_PRICEISBINDING, m_priceIsBinding);
        }
        if (m_priceType != null)
        {
            api.serializeValue(PROPERTY_PRICETYPE, m_priceType);
        }
        // Prices, references and tags are written unconditionally because the constructors always
        // assign them; the tag count is not written at all.
        api.serializeValue(PROPERTY_PRICES, m_prices);
        if (m_salesChannel != null)
        {
            api.serializeValue(PROPERTY_SALESCHANNEL, m_salesChannel);
        }
        if (m_status != null)
        {
            api.serializeValue(PROPERTY_STATUS, m_status);
        }
        if (m_type != null)
        {
            api.serializeValue(PROPERTY_TYPE, m_type);
        }
        if (m_validity != null)
        {
            api.serializeValue(PROPERTY_VALIDITY, m_validity);
        }
        api.serializeValue(PROPERTY_REFERENCES, m_references);
        api.serializeValue(PROPERTY_TAGS, m_tags);
        // Superclass properties follow this class's own properties in the output.
        super.serializeToNFON(api);
    }

    /**
     * Basic PDO type: PriceList
     */
    @Override
    public void toNFON(NFONSerializerAPI api) throws IOException
    {
        // The type marker is written before any property so a reader knows the type before the
        // fields.
        api.serializeValue("@type", "n4.metacompany.saleschannel.PriceList");
        this.serializeToNFON(api);
    }

    private static Mapping getClassCommandMappings()
    {
        // References get update, add and remove commands, the update keyed on the single
        // "reference" path and removal on a reference path; tags have no update command (null) and
        // only add and remove on the "tags" path.
        return new Mapping(new MappingEntry[]{
                new MappingEntry(PROPERTY_REFERENCES,
                        new MappingCommandEntry[]{
                                new MappingCommandEntry(MappingCommandType.COLLECTION,
                                        new MappingCommandDefinition[]{new MappingCommandDefinition("n4.metacompany.common.commands.UpdateReferenceCommand",
                                                new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(
                                                        MappingCommandParameterType.PATH, "reference")},
                                                MappingCommandHint.PRICELIST_UPDATEREFERENCE, PersistenceOperation.OTHER, true, false,
                                                "updateReference", false, null, null)},
                                        new MappingCommandDefinition[]{new MappingCommandDefinition("n4.metacompany.common.commands.AddReferencesCommand",
                                                new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(
                                                        MappingCommandParameterType.PATH, "references")},
                                                MappingCommandHint.PRICELIST_ADDREFERENCES, PersistenceOperation.OTHER, true, false,
                                                "addReferences", true, null, null)},
                                        new MappingCommandDefinition[]{new MappingCommandDefinition("n4.metacompany.common.commands.RemoveReferencesCommand",
                                                new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(
                                                        MappingCommandParameterType.REFPATH, "references")},
                                                MappingCommandHint.PRICELIST_REMOVEREFERENCES, PersistenceOperation.OTHER, true, false,
                                                "removeReferences", true, null, null)})}),
                new MappingEntry(PROPERTY_TAGS, new MappingCommandEntry[]{new MappingCommandEntry(MappingCommandType.COLLECTION,
                                null,
                                new MappingCommandDefinition[]{new MappingCommandDefinition("n4.metacompany.common.commands.AddTagsCommand",
                                        new MappingCommandParameterEntry[]{
                                                new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "tags")},
                                        MappingCommandHint.PRICELIST_ADDTAGS, PersistenceOperation.OTHER, true, false,
                                        "addTags", true, null, null)},
                                new MappingCommandDefinition[]{new MappingCommandDefinition("n4.metacompany.common.commands.RemoveTagsCommand",
                                        new MappingCommandParameterEntry[]{
                                                new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "tags")},
                                        MappingCommandHint.PRICELIST_REMOVETAGS, PersistenceOperation.OTHER, true, false,
                                        "removeTags", true, null, null)})})});
    }

    @Override
    protected String getTypeShortName()
    {
        // Must match the collection name literal used in getTargetURI and getN4URI, or objects and
        // lookups would point at different collections.
        return "saleschannel_pricelist";
    }
}
