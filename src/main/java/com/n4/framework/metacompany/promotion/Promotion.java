/*
 * Models a promotion as an abstract persistable data object. It holds names and descriptions,
 * start and end dates, a price-rule benefit, value and target, a status that starts as draft,
 * KPIs, a preview hint, and two owned collections: identity-image document references and general
 * references. Instances are built empty, from a name and type, as a flag-controlled copy of
 * another promotion, or from a property map whose entries are removed as they are read. The empty,
 * name-and-type and map paths apply the same defaults to any property left unset. Setters guard
 * immutability and route writes through a change helper. Status and type have no setters;
 * activation, scheduling, archiving and detail updates are built as queueable commands, and
 * equality, observation and NFON output each walk the property list before deferring to the
 * superclass.
 */
package com.n4.framework.metacompany.promotion;

import com.n4.framework.N4Environment;
import com.n4.framework.NFON_READ;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.common.Deletable;
import com.n4.framework.metacompany.common.HasIdentityImages;
import com.n4.framework.metacompany.common.HasReferences;
import com.n4.framework.metacompany.documents.Document;
import com.n4.framework.metacompany.marketing.campaigns.actions.data.PageData;
import com.n4.framework.metacompany.pricerules.PriceRule;
import com.n4.framework.metacompany.pricerules.PriceRuleTarget;
import com.n4.framework.metacompany.pricerules.PriceRuleValue;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.command.BatchableQueueableCommand;
import com.n4.framework.model.command.SecondaryBatchQueueCommand;
import com.n4.framework.model.commands.mapping.Mapping;
import com.n4.framework.model.commands.mapping.MappingCommandDefinition;
import com.n4.framework.model.commands.mapping.MappingCommandEntry;
import com.n4.framework.model.commands.mapping.MappingCommandHint;
import com.n4.framework.model.commands.mapping.MappingCommandParameterEntry;
import com.n4.framework.model.commands.mapping.MappingCommandParameterType;
import com.n4.framework.model.commands.mapping.MappingCommandType;
import com.n4.framework.model.commands.mapping.MappingEntry;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.Reference;
import com.n4.framework.model.common.SpaceType;
import com.n4.framework.model.common.Status;
import com.n4.framework.model.common.uri.N4URI;
import com.n4.framework.model.content.ContentDataList;
import com.n4.framework.model.internal.ApplyCommandParameter;
import com.n4.framework.model.persistence.PersistenceOperation;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Abstract base for promotion kinds. The copy constructor and attributesEquals are protected so
 * subclasses can chain to them. The two final collections back the HasIdentityImages and
 * HasReferences getters.
 */
public abstract class Promotion extends PersistableDataObject implements HasReferences, HasIdentityImages, Deletable, SupportsNFON {
    /**
     * Property keys used by the map constructor, checkProperty, setter change calls, NFON output,
     * command parameter maps and the command mappings. Renaming one changes every path at once, so
     * data or commands keyed by the old name stop matching.
     */
    protected static final String PROPERTY_BENEFIT = "benefit";
    protected static final String PROPERTY_CONDITIONDESCRIPTION = "conditionDescription";
    protected static final String PROPERTY_DESCRIPTION = "description";
    protected static final String PROPERTY_ENDDATE = "endDate";
    protected static final String PROPERTY_EXTERNALID = "externalID";
    protected static final String PROPERTY_IDENTITYIMAGES = "identityImages";
    protected static final String PROPERTY_LANDINGPAGEDATA = "landingPageData";
    protected static final String PROPERTY_NAME = "name";
    protected static final String PROPERTY_PREVIEWHINT = "previewHint";
    protected static final String PROPERTY_PROMOTIONKPIS = "promotionKPIs";
    protected static final String PROPERTY_REFERENCES = "references";
    protected static final String PROPERTY_REQUIRESREDEMPTION = "requiresRedemption";
    protected static final String PROPERTY_SHORTDESCRIPTION = "shortDescription";
    protected static final String PROPERTY_STARTDATE = "startDate";
    protected static final String PROPERTY_STATUS = "status";
    protected static final String PROPERTY_TYPE = "type";
    protected static final String PROPERTY_VALUE = "value";
    protected static final String PROPERTY_VALUEDESCRIPTION = "valueDescription";
    protected static final String PROPERTY_VALUETARGET = "valueTarget";
    /**
     * Java serialization compares this value when reading stored instances, so changing it makes
     * previously serialized promotions unreadable.
     */
    private static final long serialVersionUID = 20200717112825603L;

    /*********************************Field********************************************************/
    @NFON_READ
    private final DataList<PDORef<Document>> m_identityImages;
    @NFON_READ
    private final ContentDataList<Reference> m_references;
    @NFON_READ
    private PDORef<PriceRule> m_benefit;
    @NFON_READ
    private String m_conditionDescription;
    @NFON_READ
    private String m_description;
    @NFON_READ
    private DateTime m_endDate;
    @NFON_READ
    private String m_externalID;
    @NFON_READ
    private PageData m_landingPageData;
    @NFON_READ
    private String m_name;
    @NFON_READ
    private PromotionKPIs m_promotionKPIs;
    @NFON_READ
    private Boolean m_requiresRedemption;
    @NFON_READ
    private String m_shortDescription;
    @NFON_READ
    private DateTime m_startDate;
    @NFON_READ
    private Status<PromotionStatusType> m_status;
    @NFON_READ
    private PromotionType m_type;
    @NFON_READ
    private PriceRuleValue m_value;
    @NFON_READ
    private String m_valueDescription;
    @NFON_READ
    private PriceRuleTarget m_valueTarget;
    @NFON_READ
    private Long m_previewHint;
    /********************************* Constructors ********************************************************/
    public Promotion() {
        // Defaults come first so the property fields hold their starting values before anything
        // else. The final collections are assigned here and not in the helper, because Java allows
        // final fields to be assigned only in a constructor or initializer.
        this._setupPropertyDefaults();
        this.m_identityImages = new DataList<>();
        this.m_references = new ContentDataList<>(this);
    }

    public Promotion(String name, PromotionType type) {
        this._setupPropertyDefaults();
        this.m_identityImages = new DataList<>();
        this.m_references = new ContentDataList<>(this);
        // A null name or type is skipped, leaving the field null. The old value passed to
        // checkProperty is the field itself, which is still null at this point.
        if (name != null) {
            this.m_name = this.checkProperty(PROPERTY_NAME, this.m_name, name);
        }
        if (type != null) {
            this.m_type = this.checkProperty(PROPERTY_TYPE, this.m_type, type);
        }
    }

    /**
     * Builds a copy whose depth is controlled by copyFlags. Strings, the benefit reference, type,
     * requiresRedemption and previewHint are shared directly. Every other owned value goes through
     * N4Object.cloneCopy and then checkProperty with null as the previous value, so each copied
     * value is registered as newly set.
     */
    protected Promotion(Promotion old, int copyFlags) {
        // The superclass copies its own state first, before these fields are assigned.
        super(old, copyFlags);
        this.m_benefit = old.m_benefit;
        this.m_conditionDescription = old.m_conditionDescription;
        this.m_description = old.m_description;
        this.m_endDate = this.checkProperty(PROPERTY_ENDDATE, null, N4Object.cloneCopy(old.m_endDate, copyFlags));
        this.m_externalID = old.m_externalID;
        this.m_landingPageData = this.checkProperty(PROPERTY_LANDINGPAGEDATA, null, N4Object.cloneCopy(old.m_landingPageData, copyFlags));
        this.m_name = old.m_name;
        this.m_promotionKPIs = this.checkProperty(PROPERTY_PROMOTIONKPIS, null, N4Object.cloneCopy(old.m_promotionKPIs, copyFlags));
        this.m_requiresRedemption = old.m_requiresRedemption;
        this.m_shortDescription = old.m_shortDescription;
        this.m_startDate = this.checkProperty(PROPERTY_STARTDATE, null, N4Object.cloneCopy(old.m_startDate, copyFlags));
        this.m_status = this.checkProperty(PROPERTY_STATUS, null, N4Object.cloneCopy(old.m_status, copyFlags));
        this.m_type = old.m_type;
        this.m_value = this.checkProperty(PROPERTY_VALUE, null, N4Object.cloneCopy(old.m_value, copyFlags));
        this.m_valueDescription = old.m_valueDescription;
        this.m_valueTarget = this.checkProperty(PROPERTY_VALUETARGET, null, N4Object.cloneCopy(old.m_valueTarget, copyFlags));
        // Both collections are cloned, so adding or removing items on the copy does not touch the
        // source lists. The references list is cloned from the source's list; it is not rebuilt
        // with the copy as owner.
        this.m_identityImages = this.checkProperty(PROPERTY_IDENTITYIMAGES, null, N4Object.cloneCopy(old.m_identityImages, copyFlags));
        this.m_previewHint = old.m_previewHint;
        this.m_references = this.checkProperty(PROPERTY_REFERENCES, null, N4Object.cloneCopy(old.m_references, copyFlags));
    }

    /**
     * Consumes entries from the given map: each recognized key is removed as it is read, so the
     * caller's map is left holding only keys this class and its superclass did not take. The
     * superclass sees the map first.
     */
    public Promotion(Map<String, Object> map) {
        super(map);
        // An empty map produces the same state as the no-arg constructor. Without this early
        // return, the empty path would run all the absent-key branches below; those set status,
        // preview hint and collections directly rather than through _setupPropertyDefaults.
        if (map.isEmpty()) {
            this._setupPropertyDefaults();
            this.m_identityImages = new DataList<>();
            this.m_references = new ContentDataList<>(this);
            return;
        }
        // Each value is cast without checks. A value of the wrong type throws ClassCastException,
        // and a key mapped to null is treated as absent.
        Object obj = null;
        obj = map.remove(PROPERTY_BENEFIT);
        if (obj != null) {
            this.m_benefit = this.checkProperty(PROPERTY_BENEFIT, null, (PDORef<PriceRule>) obj);
        }
        obj = map.remove(PROPERTY_CONDITIONDESCRIPTION);
        if (obj != null) {
            this.m_conditionDescription = this.checkProperty(PROPERTY_CONDITIONDESCRIPTION, null, (String) obj);
        }
        obj = map.remove(PROPERTY_DESCRIPTION);
        if (obj != null) {
            this.m_description = this.checkProperty(PROPERTY_DESCRIPTION, null, (String) obj);
        }
        obj = map.remove(PROPERTY_ENDDATE);
        if (obj != null) {
            this.m_endDate = this.checkProperty(PROPERTY_ENDDATE, null, (DateTime) obj);
        }
        obj = map.remove(PROPERTY_EXTERNALID);
        if (obj != null) {
            this.m_externalID = this.checkProperty(PROPERTY_EXTERNALID, null, (String) obj);
        }
        obj = map.remove(PROPERTY_LANDINGPAGEDATA);
        if (obj != null) {
            this.m_landingPageData = this.checkProperty(PROPERTY_LANDINGPAGEDATA, null, (PageData) obj);
        }
        obj = map.remove(PROPERTY_NAME);
        if (obj != null) {
            this.m_name = this.checkProperty(PROPERTY_NAME, null, (String) obj);
        }

        /*
         * default value on demand
         */
        obj = map.remove(PROPERTY_PROMOTIONKPIS);
        // For example, a map without promotionKPIs gets the platform default, exactly as the
        // empty-map path would.
        if (obj != null) {
            this.m_promotionKPIs = this.checkProperty(PROPERTY_PROMOTIONKPIS, null, (PromotionKPIs) obj);
        }
        else {
            this.m_promotionKPIs = (PromotionKPIs) this._getPlatformDefaultAndUpdateState(PROPERTY_PROMOTIONKPIS);
        }
        /*
         * default value on demand
         */
        obj = map.remove(PROPERTY_REQUIRESREDEMPTION);
        if (obj != null) {
            this.m_requiresRedemption = this.checkProperty(PROPERTY_REQUIRESREDEMPTION, null, (Boolean) obj);
        }
        else {
            // The platform default may itself be null. Serialization then omits this property.
            this.m_requiresRedemption = (Boolean) this._getPlatformDefaultAndUpdateState(PROPERTY_REQUIRESREDEMPTION);
        }
        obj = map.remove(PROPERTY_SHORTDESCRIPTION);
        if (obj != null) {
            this.m_shortDescription = this.checkProperty(PROPERTY_SHORTDESCRIPTION, null, (String) obj);
        }
        obj = map.remove(PROPERTY_STARTDATE);
        if (obj != null) {
            this.m_startDate = this.checkProperty(PROPERTY_STARTDATE, null, (DateTime) obj);
        }
        obj = map.remove(PROPERTY_STATUS);
        if (obj != null) {
            // An explicit status is kept as given. Otherwise a fresh DRAFT status is created, so
            // map-built promotions never start with a null status.
            this.m_status = this.checkProperty(PROPERTY_STATUS, null, (Status<PromotionStatusType>) obj);
        }
        else {
            this.m_status = new Status<>(PromotionStatusType.DRAFT);
        }
        obj = map.remove(PROPERTY_TYPE);
        if (obj != null) {
            this.m_type = this.checkProperty(PROPERTY_TYPE, null, (PromotionType) obj);
        }
        obj = map.remove(PROPERTY_VALUE);
        if (obj != null) {
            this.m_value = this.checkProperty(PROPERTY_VALUE, null, (PriceRuleValue) obj);
        }
        obj = map.remove(PROPERTY_VALUEDESCRIPTION);
        if (obj != null) {
            this.m_valueDescription = this.checkProperty(PROPERTY_VALUEDESCRIPTION, null, (String) obj);
        }
        obj = map.remove(PROPERTY_VALUETARGET);
        if (obj != null) {
            this.m_valueTarget = this.checkProperty(PROPERTY_VALUETARGET, null, (PriceRuleTarget) obj);
        }
        /*
         * Collections always present
         */
        obj = map.remove(PROPERTY_IDENTITYIMAGES);
        // The collections are never null after construction. A missing key yields an empty list
        // rather than null, so serialization and the getters can use them without null checks.
        this.m_identityImages = obj != null ? this.checkProperty(PROPERTY_IDENTITYIMAGES, null,
                (DataList<PDORef<Document>>) obj) : new DataList<>();
        obj = map.remove(PROPERTY_PREVIEWHINT);
        if (obj != null) {
            this.m_previewHint = this.checkProperty(PROPERTY_PREVIEWHINT, null, (Long) obj);
        }
        else {
            // A missing preview hint becomes 0, matching _setupPropertyDefaults.
            this.m_previewHint = 0L;
        }
        obj = map.remove(PROPERTY_REFERENCES);
        // The incoming value is checked as a DataList but stored after a cast to ContentDataList.
        // A map built from NFON or a copy must therefore carry a ContentDataList here, or the cast
        // throws.
        this.m_references = obj != null ? (ContentDataList<Reference>) this.checkProperty(PROPERTY_REFERENCES, null,
                (DataList<Reference>) obj) : new ContentDataList<>(this);
    }

    /**
     * Accepts any Promotion, including a different subclass, and compares attributes in strict
     * mode. Identity short-circuits to true before any field is read.
     */
    @Override
    public boolean strictEquals(Object o) {
        if (this == o)
            return true;
            if (o == null || !(o instanceof Promotion)) {
                return false;
            }
        return this.attributesEquals((Promotion) o, true);
    }

    /**
     * Compares fields in a fixed order and returns false at the first mismatch, so later fields
     * and the superclass are skipped. The strict flag is passed unchanged to every comparison and
     * to the superclass.
     */
    protected boolean attributesEquals(Promotion obj, boolean strict) {
        if (!CompareHelper.strictOrLooseEquals(this.m_benefit, obj.m_benefit, strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(this.m_conditionDescription, obj.m_conditionDescription, strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(this.m_description, obj.m_description, strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(this.m_endDate, obj.m_endDate, strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(this.m_externalID, obj.m_externalID, strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(this.m_landingPageData, obj.m_landingPageData, strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(this.m_name, obj.m_name, strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(this.m_promotionKPIs, obj.m_promotionKPIs, strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(this.m_requiresRedemption, obj.m_requiresRedemption, strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(this.m_shortDescription, obj.m_shortDescription, strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(this.m_startDate, obj.m_startDate, strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(this.m_status, obj.m_status, strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(this.m_type, obj.m_type, strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(this.m_value, obj.m_value, strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(this.m_valueDescription, obj.m_valueDescription, strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(this.m_valueTarget, obj.m_valueTarget, strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(this.m_identityImages, obj.m_identityImages, strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(this.m_previewHint, obj.m_previewHint, strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(this.m_references, obj.m_references, strict)) {
            return false;
        }
        // The superclass comparison runs only after every promotion field matched.
        return super.attributesEquals(obj, strict);
    }

    /*********************************Setter/Getter********************************************************/
    public void setBenefit(PDORef<PriceRule> benefit) {
        // Every setter follows this pattern. The immutability check runs first, then the change
        // helper receives the property key, the current value, the new value and a lambda. The
        // lambda is the only code in the setter that writes the field, so the field changes only
        // when the helper invokes it.
        this.checkImmutable();
        checkAndSetChangedValue(PROPERTY_BENEFIT, this.m_benefit, benefit,
                m_benefit -> this.m_benefit = m_benefit);
    }

    public PDORef<PriceRule> getBenefit() {
        return this.m_benefit;
    }

    public void setConditionDescription(String conditionDescription) {
        this.checkImmutable();
        checkAndSetChangedValue(PROPERTY_CONDITIONDESCRIPTION, this.m_conditionDescription, conditionDescription,
                m_conditionDescription -> this.m_conditionDescription = m_conditionDescription);
    }

    public String getConditionDescription() {
        return this.m_conditionDescription;
    }

    public void setDescription(String description) {
        this.checkImmutable();
        checkAndSetChangedValue(PROPERTY_DESCRIPTION, this.m_description, description,
                m_description -> this.m_description = m_description);
    }

    public String getDescription() {
        return this.m_description;
    }

    public void setEndDate(DateTime endDate) {
        this.checkImmutable();
        checkAndSetChangedValue(PROPERTY_ENDDATE, this.m_endDate, endDate,
                m_endDate -> this.m_endDate = m_endDate);
    }

    public DateTime getEndDate() {
        return this.m_endDate;
    }

    public void setExternalID(String externalID) {
        this.checkImmutable();
        checkAndSetChangedValue(PROPERTY_EXTERNALID, this.m_externalID, externalID,
                m_externalID -> this.m_externalID = m_externalID);
    }

    public String getExternalID() {
        return this.m_externalID;
    }

    public void setLandingPageData(PageData landingPageData) {
        this.checkImmutable();
        checkAndSetChangedValue(PROPERTY_LANDINGPAGEDATA, this.m_landingPageData, landingPageData,
                m_landingPageData -> this.m_landingPageData = m_landingPageData);
    }

    public PageData getLandingPageData() {
        return this.m_landingPageData;
    }

    public void setName(String name) {
        this.checkImmutable();
        checkAndSetChangedValue(PROPERTY_NAME, this.m_name, name,
                m_name -> this.m_name = m_name);
    }

    public String getName() {
        return this.m_name;
    }

    public void setPromotionKPIs(PromotionKPIs promotionKPIs) {
        this.checkImmutable();
        checkAndSetChangedValue(PROPERTY_PROMOTIONKPIS, this.m_promotionKPIs, promotionKPIs,
                m_promotionKPIs -> this.m_promotionKPIs = m_promotionKPIs);
    }

    public PromotionKPIs getPromotionKPIs() {
        return this.m_promotionKPIs;
    }

    public void setRequiresRedemption(Boolean requiresRedemption) {
        this.checkImmutable();
        checkAndSetChangedValue(PROPERTY_REQUIRESREDEMPTION, this.m_requiresRedemption, requiresRedemption,
                m_requiresRedemption -> this.m_requiresRedemption = m_requiresRedemption);
    }

    public Boolean getRequiresRedemption() {
        return this.m_requiresRedemption;
    }

    public void setShortDescription(String shortDescription) {
        this.checkImmutable();
        checkAndSetChangedValue(PROPERTY_SHORTDESCRIPTION, this.m_shortDescription, shortDescription,
                m_shortDescription -> this.m_shortDescription = m_shortDescription);
    }

    public String getShortDescription() {
        return this.m_shortDescription;
    }

    public void setStartDate(DateTime startDate) {
        this.checkImmutable();
        checkAndSetChangedValue(PROPERTY_STARTDATE, this.m_startDate, startDate,
                m_startDate -> this.m_startDate = m_startDate);
    }

    public DateTime getStartDate() {
        return this.m_startDate;
    }

    /**
     * Returns the live status object; callers that change it change this promotion directly. No
     * setStatus exists.
     */
    public Status<PromotionStatusType> getStatus() {
        return this.m_status;
    }

    /**
     * Type has no setter and is set only at construction.
     */
    public PromotionType getType() {
        return this.m_type;
    }

    public void setValue(PriceRuleValue value) {
        this.checkImmutable();
        checkAndSetChangedValue(PROPERTY_VALUE, this.m_value, value,
                m_value -> this.m_value = m_value);
    }

    public PriceRuleValue getValue() {
        return this.m_value;
    }

    public void setValueDescription(String valueDescription) {
        this.checkImmutable();
        checkAndSetChangedValue(PROPERTY_VALUEDESCRIPTION, this.m_valueDescription, valueDescription,
                m_valueDescription -> this.m_valueDescription = m_valueDescription);
    }

    public String getValueDescription() {
        return this.m_valueDescription;
    }

    public void setValueTarget(PriceRuleTarget valueTarget) {
        this.checkImmutable();
        checkAndSetChangedValue(PROPERTY_VALUETARGET, this.m_valueTarget, valueTarget,
                m_valueTarget -> this.m_valueTarget = m_valueTarget);
    }

    public PriceRuleTarget getValueTarget() {
        return this.m_valueTarget;
    }

    /**
     * Named group IdentityImages
     */
    @Override
    public DataList<PDORef<Document>> getIdentityImages() {
        // Returns the owned list itself, not a copy. Add and remove operations act on this
        // promotion's state.
        return m_identityImages;
    }

    @Override
    public Long getPreviewHint() {
        // Reports 0 by default rather than null on the non-copy construction paths.
        return this.m_previewHint;
    }

    /**
     * Named group references
     */
    @Override
    public DataList<Reference> getReferences() {
        // Returns the owned ContentDataList, typed as DataList. Changes go straight into this
        // promotion.
        return m_references;
    }

    /**
     * Observation is switched on or off only for owned values: the dates, landing page data, KPIs,
     * status, value, value target and both collections. Strings, the benefit reference, type,
     * requiresRedemption and previewHint are skipped.
     */
    @Override
    protected void observingChanged(boolean observe) {
        /*
         * Observe all ContainmentReferences (owned References) - not:
         * PersistableDORefs, NonContainmentReferences.
         */
        checkForObserving(observe, PROPERTY_ENDDATE, this.m_endDate);
        checkForObserving(observe, PROPERTY_LANDINGPAGEDATA, this.m_landingPageData);
        checkForObserving(observe, PROPERTY_PROMOTIONKPIS, this.m_promotionKPIs);
        checkForObserving(observe, PROPERTY_STARTDATE, this.m_startDate);
        checkForObserving(observe, PROPERTY_STATUS, this.m_status);
        checkForObserving(observe, PROPERTY_VALUE, this.m_value);
        checkForObserving(observe, PROPERTY_VALUETARGET, this.m_valueTarget);
        checkForObserving(observe, PROPERTY_IDENTITYIMAGES, this.m_identityImages);
        checkForObserving(observe, PROPERTY_REFERENCES, this.m_references);
        // The superclass is notified after this class's properties, so its own observed values
        // follow these.
        super.observingChanged(observe);
    }

    /*
     * ##############################Commands##########################################
     */
    /**
     * Creates the command that activates the Promotion.
     *
     * @return SecondaryBatchQueueCommand<Void, Void>
     */
    public SecondaryBatchQueueCommand<Void, Void> getActivateCommand() {
        // An empty parameter map, since activation needs no arguments. This is the only command
        // here built as a SecondaryBatchQueueCommand; the others use BatchableQueueableCommand.
        HashMap<String, Object> params = new HashMap<>();
        // Each command is named by a fully qualified class string plus a method name. Both must
        // match the command on the executing side, and neither is checked at compile time.
        return new SecondaryBatchQueueCommand<>(this, "n4.metacompany.promotion.commands.ActivatePromotionCommand", PersistenceOperation.OTHER, "activate", true, params);
    }

    /**
     * Creates the command that schedules the Promotion for the given start and end date.
     *
     * @param startDate
     * @param endDate
     * @return BatchableQueueableCommand<Void, Void>
     */
    public BatchableQueueableCommand<Void, Void> getScheduleCommand(DateTime startDate, DateTime endDate) {
        // Both dates go into the params map under the same keys the map constructor reads.
        Map<String, Object> params = new HashMap<>();
        params.put(PROPERTY_STARTDATE, startDate);
        params.put(PROPERTY_ENDDATE, endDate);
        BatchableQueueableCommand<Void, Void> res = new BatchableQueueableCommand<>(this,
                "n4.metacompany.promotion.commands.SchedulePromotionCommand", PersistenceOperation.OTHER,
                "schedule", true, params);
        // The start date is additionally attached as an apply-command parameter. The end date
        // travels only in the params map.
        res.setApplyCommandParameters(new ApplyCommandParameter[]{
                new ApplyCommandParameter(128, null, startDate)});

        return res;
    }


    /**
     * Creates the command that schedules the Promotion for the given start date only.
     *
     * @param startDate
     * @return BatchableQueueableCommand<Void, Void>
     */
    public BatchableQueueableCommand<Void, Void> getScheduleCommand(DateTime startDate) {
        // The single-date overload builds the same command class and method as the two-date one,
        // but with no endDate key at all rather than a null entry.
        Map<String, Object> params = new HashMap<>();
        params.put(PROPERTY_STARTDATE, startDate);
        BatchableQueueableCommand<Void, Void> res = new BatchableQueueableCommand<>(this,
                "n4.metacompany.promotion.commands.SchedulePromotionCommand", PersistenceOperation.OTHER,
                "schedule", true, params);
        res.setApplyCommandParameters(new ApplyCommandParameter[]{
                new ApplyCommandParameter(128, null, startDate)});

        return res;
    }

    /**
     * Creates the command that archives the Promotion.
     *
     * @return BatchableQueueableCommand<Void, Void>
     */
    public BatchableQueueableCommand<Void, Void> getArchiveCommand() {
        // No parameters, so the command carries only this promotion as its target.
        HashMap<String, Object> params = new HashMap<>();
        return new BatchableQueueableCommand<>(this, "n4.metacompany.promotion.commands.ArchivePromotionCommand", PersistenceOperation.OTHER, "archive", true, params);
    }

    /**
     * Sets the Promotion EndDate.
     *
     * @param endDate
     * @return BatchableQueueableCommand<Void, Void>
     */
    public BatchableQueueableCommand<Void, Void> getSetEndDateCommand(DateTime endDate) {
        // The end date is both a params entry and an apply-command parameter. This matches how the
        // schedule commands attach their start date.
        Map<String, Object> params = new HashMap<>();
        params.put(PROPERTY_ENDDATE, endDate);
        BatchableQueueableCommand<Void, Void> res = new BatchableQueueableCommand<>(this,
                "n4.metacompany.promotion.commands.SetEndDateCommand", PersistenceOperation.OTHER,
                "setEndDate", true, params);
        res.setApplyCommandParameters(new ApplyCommandParameter[]{
                new ApplyCommandParameter(128, null, endDate)});

        return res;
    }

    /**
     * Updates Promotion details.
     *
     * @param name
     * @param description
     * @param shortDescription
     * @param startDate
     * @param endDate
     * @param conditionDescription
     * @param valueDescription
     * @return BatchableQueueableCommand<Void, Void>
     */
    public BatchableQueueableCommand<Void, Void> getUpdateCommand(String name, String description, String shortDescription, DateTime startDate, DateTime endDate, String conditionDescription, String valueDescription) {
        // All seven keys are always put, even for null arguments. HashMap keeps null values, so a
        // null becomes an explicit null entry rather than a missing key.
        Map<String, Object> params = new HashMap<>();
        params.put(PROPERTY_NAME, name);
        params.put(PROPERTY_DESCRIPTION, description);
        params.put(PROPERTY_SHORTDESCRIPTION, shortDescription);
        params.put(PROPERTY_STARTDATE, startDate);
        params.put(PROPERTY_ENDDATE, endDate);
        params.put(PROPERTY_CONDITIONDESCRIPTION, conditionDescription);
        params.put(PROPERTY_VALUEDESCRIPTION, valueDescription);

        BatchableQueueableCommand<Void, Void> res = new BatchableQueueableCommand<>(this,
                "n4.metacompany.promotion.commands.UpdatePromotionCommand", PersistenceOperation.OTHER,
                "update", true, params);
        // No apply-command parameters are attached, unlike the schedule and end-date commands.
        return res;
    }

    /**
     * Updates Promotion Description and ShortDescription.
     *
     * @param description
     * @param shortDescription
     * @return BatchableQueueableCommand<Void, Void>
     */
    public BatchableQueueableCommand<Void, Void> getUpdateDescriptionCommand(String description, String shortDescription) {
        // Both keys are always present in the map, even when a value is null.
        Map<String, Object> params = new HashMap<>();
        params.put(PROPERTY_DESCRIPTION, description);
        params.put(PROPERTY_SHORTDESCRIPTION, shortDescription);
        BatchableQueueableCommand<Void, Void> res = new BatchableQueueableCommand<>(this,
                "n4.metacompany.promotion.commands.UpdatePromotionDescriptionCommand", PersistenceOperation.OTHER,
                "updateDescription", true, params);
        return res;
    }

    /**
     * Updates Promotion Landing Page Data.
     *
     * @param landingPageData
     * @return BatchableQueueableCommand<Void, Void>
     */
    public BatchableQueueableCommand<Void, Void> getUpdateLandingPageDataCommand(PageData landingPageData) {
        // The page data object is placed into the map as given, without copying.
        Map<String, Object> params = new HashMap<>();
        params.put(PROPERTY_LANDINGPAGEDATA, landingPageData);
        BatchableQueueableCommand<Void, Void> res = new BatchableQueueableCommand<>(this,
                "n4.metacompany.promotion.commands.UpdatePromotionLandingPageDataCommand", PersistenceOperation.OTHER,
                "updateLandingPageData", true, params);
        return res;
    }

    /**
     * Sets the ExternalID of the Promotion.
     *
     * @param officeExternalId
     * @return BatchableQueueableCommand<Void, Void>
     */
    public BatchableQueueableCommand<Void, Void> getSetExternalIDCommand(String officeExternalId) {
        // The argument is stored under the externalID key. The command class and method name here
        // are the same ones the command mappings list for that property.
        Map<String, Object> params = new HashMap<>();
        params.put(PROPERTY_EXTERNALID, officeExternalId);
        BatchableQueueableCommand<Void, Void> res = new BatchableQueueableCommand<>(this,
                "n4.metacompany.promotion.commands.SetPromotionExternalIDCommand", PersistenceOperation.OTHER,
                "setExternalID", true, params);
        return res;
    }

    /*********************************DataObjectReference********************************************************/

    @Override
    public PDORef<? extends Promotion> getDOReference(boolean copyDisplayInfo) {
        // Both reference getters pass PromotionDORef.class to the same helper. This one casts to a
        // wildcard type for the overridden signature, the other to PromotionDORef for callers
        // needing the concrete type.
        return (PDORef<? extends Promotion>) _getDOReference(PromotionDORef.class, copyDisplayInfo);
    }

    public PromotionDORef getPromotionDOReference(boolean copyDisplayInfo) {
        return (PromotionDORef) _getDOReference(PromotionDORef.class, copyDisplayInfo);
    }
    /********************************* PDO ********************************************************/

    @Override
    public N4URI getTargetURI() {
        // Targets this instance in its own organization space, using the same type short name as
        // getTypeShortName and the ID from getID.
        return new N4URI(SpaceType.ORGANIZATION, this.getSpaceOrg(), "promotion_promotion", this.getID());
    }

    /********************************* URI ********************************************************/

    public static String getN4URI() {
        // Static and instance-free: it builds the collection URI from the organization in the
        // current environment context, not from any promotion's space organization.
        return "n4://organization:" + N4Environment.getCurrentOrganizationContext() + "/promotion_promotion";
    }

    @Override
    protected void serializeToNFON(NFONSerializerAPI out) throws IOException {
        // Null scalar properties are left out of the output entirely. A reader therefore sees them
        // as absent, and on the map path absent KPIs, requiresRedemption and status fall back to
        // defaults.
        if (this.m_benefit != null) {
            out.serializeValue(PROPERTY_BENEFIT, this.m_benefit);
        }
        if (this.m_conditionDescription != null) {
            out.serializeValue(PROPERTY_CONDITIONDESCRIPTION, this.m_conditionDescription);
        }
        if (this.m_description != null) {
            out.serializeValue(PROPERTY_DESCRIPTION, this.m_description);
        }
        if (this.m_endDate != null) {
            out.serializeValue(PROPERTY_ENDDATE, this.m_endDate);
        }
        if (this.m_externalID != null) {
            out.serializeValue(PROPERTY_EXTERNALID, this.m_externalID);
        }
        if (this.m_landingPageData != null) {
            out.serializeValue(PROPERTY_LANDINGPAGEDATA, this.m_landingPageData);
        }
        if (this.m_name != null) {
            out.serializeValue(PROPERTY_NAME, this.m_name);
        }
        if (this.m_promotionKPIs != null) {
            out.serializeValue(PROPERTY_PROMOTIONKPIS, this.m_promotionKPIs);
        }
        if (this.m_requiresRedemption != null) {
            out.serializeValue(PROPERTY_REQUIRESREDEMPTION, this.m_requiresRedemption);
        }
        if (this.m_shortDescription != null) {
            out.serializeValue(PROPERTY_SHORTDESCRIPTION, this.m_shortDescription);
        }
        if (this.m_startDate != null) {
            out.serializeValue(PROPERTY_STARTDATE, this.m_startDate);
        }
        if (this.m_status != null) {
            out.serializeValue(PROPERTY_STATUS, this.m_status);
        }
        if (this.m_type != null) {
            out.serializeValue(PROPERTY_TYPE, this.m_type);
        }
        if (this.m_value != null) {
            out.serializeValue(PROPERTY_VALUE, this.m_value);
        }
        if (this.m_valueDescription != null) {
            out.serializeValue(PROPERTY_VALUEDESCRIPTION, this.m_valueDescription);
        }
        if (this.m_valueTarget != null) {
            out.serializeValue(PROPERTY_VALUETARGET, this.m_valueTarget);
        }
        // The collections are written unconditionally; they may be written as empty.
        out.serializeValue(PROPERTY_IDENTITYIMAGES, this.m_identityImages);
        out.serializeValue(PROPERTY_REFERENCES, this.m_references);
        // Superclass state is written after this class's properties.
        super.serializeToNFON(out);
    }

    /**
     * Shared by the no-arg, name-and-type and empty-map paths. It must run before any property is
     * set from arguments: it overwrites KPIs, requiresRedemption, status and previewHint. Being
     * private and final keeps subclasses from altering the defaults through it.
     */
    private final void _setupPropertyDefaults() {
        this.m_promotionKPIs = (PromotionKPIs) this._getPlatformDefaultAndUpdateState(PROPERTY_PROMOTIONKPIS);
        this.m_requiresRedemption = (Boolean) this._getPlatformDefaultAndUpdateState(PROPERTY_REQUIRESREDEMPTION);
        // Each call creates a new Status, so promotions never share one status instance.
        this.m_status = new Status<>(PromotionStatusType.DRAFT);
        this.m_previewHint = 0L;
    }
    /*********************************ClassCommandMappings********************************************************/

    @SuppressWarnings({"deprecation", "boxing"})
    private static Mapping getClassCommandMappings() {
        // Declares which commands apply when mapped properties change, for four properties. The
        // externalID and landing page data entries are VALUE mappings that fill only the first
        // definitions slot. Identity images leave the first slot null and fill the second and
        // third with add and remove commands. References fill all three slots with update, add and
        // remove. Remove for references uses a REFPATH parameter where the others use PATH, and
        // the update command's path is the singular reference.
        return new Mapping(new MappingEntry[]{
                new MappingEntry(PROPERTY_EXTERNALID,
                        new MappingCommandEntry[]{new MappingCommandEntry(
                                MappingCommandType.VALUE,
                                new MappingCommandDefinition[]{new MappingCommandDefinition(
                                        "n4.metacompany.promotion.commands.SetPromotionExternalIDCommand",
                                        new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(MappingCommandParameterType.PATH, PROPERTY_EXTERNALID)},
                                        MappingCommandHint.PROMOTION_SETEXTERNALID, PersistenceOperation.OTHER, true, false, "setExternalID", false, null,
                                        null)},
                                null,
                                null)}),
                new MappingEntry(PROPERTY_IDENTITYIMAGES,
                        new MappingCommandEntry[]{new MappingCommandEntry(
                                MappingCommandType.COLLECTION,
                                null,
                                new MappingCommandDefinition[]{new MappingCommandDefinition(
                                        "n4.metacompany.common.commands.AddIdentityImagesCommand",
                                        new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(MappingCommandParameterType.PATH, PROPERTY_IDENTITYIMAGES)},
                                        MappingCommandHint.PROMOTION_ADDIDENTITYIMAGES, PersistenceOperation.OTHER, true, false, "addIdentityImages", true, null,
                                        new String[]{
                                                "n4.metacompany.documents.commands.CreateDocumentCommand#createDocument",
                                                "n4.metacompany.documents.commands.UploadDocumentCommand#upload"
                                        })},
                                new MappingCommandDefinition[]{new MappingCommandDefinition(
                                        "n4.metacompany.common.commands.RemoveIdentityImagesCommand",
                                        new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(MappingCommandParameterType.PATH, PROPERTY_IDENTITYIMAGES)},
                                        MappingCommandHint.PROMOTION_REMOVEIDENTITYIMAGES, PersistenceOperation.OTHER, true, false, "removeIdentityImages", true, null,
                                        null)})}),
                new MappingEntry(PROPERTY_LANDINGPAGEDATA,
                        new MappingCommandEntry[]{new MappingCommandEntry(
                                MappingCommandType.VALUE,
                                new MappingCommandDefinition[]{new MappingCommandDefinition(
                                        "n4.metacompany.promotion.commands.UpdatePromotionLandingPageDataCommand",
                                        new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(MappingCommandParameterType.PATH, PROPERTY_LANDINGPAGEDATA)},
                                        MappingCommandHint.PROMOTION_UPDATELANDINGPAGEDATA, PersistenceOperation.OTHER, true, false, "updateLandingPageData", false, null,
                                        null)},
                                null,
                                null)}),
                new MappingEntry(PROPERTY_REFERENCES,
                        new MappingCommandEntry[]{new MappingCommandEntry(
                                MappingCommandType.COLLECTION,
                                new MappingCommandDefinition[]{new MappingCommandDefinition(
                                        "n4.metacompany.common.commands.UpdateReferenceCommand",
                                        new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "reference")},
                                        MappingCommandHint.PROMOTION_UPDATEREFERENCE, PersistenceOperation.OTHER, true, false, "updateReference", false, null,
                                        null)},
                                new MappingCommandDefinition[]{new MappingCommandDefinition(
                                        "n4.metacompany.common.commands.AddReferencesCommand",
                                        new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(MappingCommandParameterType.PATH, PROPERTY_REFERENCES)},
                                        MappingCommandHint.PROMOTION_ADDREFERENCES, PersistenceOperation.OTHER, true, false, "addReferences", true, null,
                                        null)},
                                new MappingCommandDefinition[]{new MappingCommandDefinition(
                                        "n4.metacompany.common.commands.RemoveReferencesCommand",
                                        new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(MappingCommandParameterType.REFPATH, PROPERTY_REFERENCES)},
                                        MappingCommandHint.PROMOTION_REMOVEREFERENCES, PersistenceOperation.OTHER, true, false, "removeReferences", true, null,
                                        null)})})});
    }

    @Override
    protected String getTypeShortName() {
        // Must equal the type segment used in getTargetURI and getN4URI, so all three identify the
        // same type.
        return "promotion_promotion";
    }

}
