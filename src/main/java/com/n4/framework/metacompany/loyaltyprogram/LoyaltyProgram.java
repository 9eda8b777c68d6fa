/*
 * Models a loyalty program as a persistable object holding its name, earning strategy, payment
 * settings, expiration periods, status, KPIs, references and tags, and builds the queued commands
 * that create, update, activate and archive it and add or remove its reward and earning rules. An
 * instance comes from one of three public constructors, from the clone constructor, or from an
 * attribute map that is consumed key by key. Every path except cloning gives earningStrategy,
 * paymentsEnabled, status and usedAsTagCount the same starting values. Setters check immutability
 * before writing. Several fields have no setter and are filled only at construction. State leaves
 * the object through NFON serialization, the display transforms and the command builders, and
 * getClassCommandMappings ties property paths to the commands that change them.
 */
package com.n4.framework.metacompany.loyaltyprogram;

import com.n4.framework.N4Environment;
import com.n4.framework.NFON_READ;
import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.common.Deletable;
import com.n4.framework.metacompany.common.HasMCLocations;
import com.n4.framework.metacompany.common.HasReferences;
import com.n4.framework.metacompany.common.HasTags;
import com.n4.framework.metacompany.common.Tagger;
import com.n4.framework.metacompany.promotion.LoyaltyProgramPromotion;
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
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.model.common.Reference;
import com.n4.framework.model.common.SpaceType;
import com.n4.framework.model.common.Status;
import com.n4.framework.model.common.UnitOfTime;
import com.n4.framework.model.common.uri.N4URI;
import com.n4.framework.model.content.ContentDataList;
import com.n4.framework.model.internal.ApplyCommandParameter;
import com.n4.framework.model.persistence.PersistenceOperation;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.JSONTransformator;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * The LoyaltyProgram defines generic properties (name, earning strategy, etc..) as well as all rewards, points earning rules 
 * and promotions related to a loyalty program.
 */
@SuppressWarnings("unused")
public class LoyaltyProgram extends PersistableDataObject implements HasTags, Tagger, HasReferences, Deletable, HasMCLocations, SupportsNFON
{
    /**
     * Property names serve as keys when reading the attribute map, when registering values through
     * checkProperty and checkAndSetChangedValue, and as paths in the command mappings.
     * serializeToNFON, getUpdateCommand and the static defaults block spell the same names as
     * literals, so renaming one of these constants also means changing those literals, or written
     * and read names no longer match.
     */
    protected static final String     PROPERTY_EARNINGSTRATEGY                    = "earningStrategy";
    protected static final String     PROPERTY_ENABLEPAYMENTSFORNEWSUBSCRIPTIONS  = "enablePaymentsForNewSubscriptions";
    protected static final String     PROPERTY_GROSSAMOUNTPERPOINTFORPAYMENTS     = "grossAmountPerPointForPayments";
    protected static final String     PROPERTY_KPIS                               = "kpis";
    protected static final String     PROPERTY_NAME                               = "name";
    protected static final String     PROPERTY_NUMBEROFSUBSCRIPTIONS              = "numberOfSubscriptions";
    protected static final String     PROPERTY_PAYMENTSENABLED                    = "paymentsEnabled";
    protected static final String     PROPERTY_POINTSEXPIRATIONPERIOD             = "pointsExpirationPeriod";
    protected static final String     PROPERTY_PROMOTION                          = "promotion";
    protected static final String     PROPERTY_REFERENCES                         = "references";
    protected static final String     PROPERTY_REWARDEXPIRATIONPERIOD             = "rewardExpirationPeriod";
    protected static final String     PROPERTY_STATUS                             = "status";
    protected static final String     PROPERTY_TAGS                               = "tags";
    protected static final String     PROPERTY_USEDASTAGCOUNT                     = "usedAsTagCount";

    /**
     * Each entry is a command class name, a '#', and a method name. This array is passed only to
     * the PrimaryQueueCommand built in getCreateCommand, and it names the add-references and
     * add-tags commands.
     */
    protected static final String[]   s_allowedSecondaryCommands_create           = new String[]
    { "n4.metacompany.common.commands.AddReferencesCommand#addReferences", "n4.metacompany.common.commands.AddTagsCommand#addTags" };

    /**
     * Passed only by getAddRewardRulesCommand, with the reward-rule activate command as its single
     * entry.
     */
    protected static final String[]   s_allowedSecondaryCommands_addRewardRules   = new String[]
    { "n4.metacompany.loyaltyprogram.commands.ActivateLoyaltyRewardRuleCommand#activate" };

    /**
     * Passed only by getAddEarningRulesCommand, with the earning-rule activate command as its
     * single entry.
     */
    protected static final String[]   s_allowedSecondaryCommands_addEarningRules  = new String[]
    { "n4.metacompany.loyaltyprogram.commands.ActivateLoyaltyPointsEarningRuleCommand#activate" };
    /**
     * Holds the single LOYALTYPROGRAM_UPDATE hint. The name, pointsExpirationPeriod and
     * rewardExpirationPeriod entries in getClassCommandMappings use the same hint.
     */
    private static final MappingCommandHint[] classDirectPathForMappings         = new MappingCommandHint[]
    { MappingCommandHint.LOYALTYPROGRAM_UPDATE };

    /**
     * Static, so one map serves all instances, and it is filled once in the block below. Its keys
     * are the same strings that _setupPropertyDefaults and the attribute-map constructor pass to
     * _getPlatformDefaultAndUpdateState.
     */
    private static final Map<String, Object> s_platformDefaultValues              = new HashMap<>();

    /**
     * Runs once at class load, before any constructor can run. Only earningStrategy and
     * paymentsEnabled get entries here. Status and usedAsTagCount get their starting values
     * directly in _setupPropertyDefaults instead.
     */
    static
    {
        s_platformDefaultValues.put("earningStrategy", LoyaltyProgramEarningStrategy.DISCOUNTED_AMOUNTS);
        s_platformDefaultValues.put("paymentsEnabled", Boolean.FALSE);
    }

    /**
     * Called first by the three public constructors and by the empty-map branch of the attribute
     * constructor, but not by the clone constructor, which copies values instead. It sets
     * earningStrategy and paymentsEnabled through the platform-default lookup, status to DRAFT and
     * usedAsTagCount to 0. It leaves the other scalar fields null.
     */
    private final void _setupPropertyDefaults()
    {
        // The lookup returns an Object, so each result is cast to the field's type.
        m_earningStrategy = (LoyaltyProgramEarningStrategy) _getPlatformDefaultAndUpdateState("earningStrategy");
        m_paymentsEnabled = (Boolean) _getPlatformDefaultAndUpdateState("paymentsEnabled");
        // A new Status object is made for each instance, so no two programs share one Status.
        m_status = new Status<>(LoyaltyProgramStatusType.DRAFT);
        // Starts the counter at 0 rather than null, which matches what the attribute-map
        // constructor does when the key is absent.
        m_usedAsTagCount = Long.valueOf(0);
    }

    /**
     * Create a new LoyaltyProgram.
     */
    public LoyaltyProgram()
    {
        // Defaults are set first so that any assignment made afterwards, here or in the other
        // constructors, overrides them.
        _setupPropertyDefaults();
        // The three collection fields are final, so every constructor path, including the early
        // return for an empty attribute map, must assign each of them exactly once. KPI and
        // reference lists are ContentDataLists built with this program passed in. Tags use a plain
        // DataList.
        m_kpis = new ContentDataList<>(this);
        m_references = new ContentDataList<>(this);
        m_tags = new DataList<>();
    }

    /**
     * Create a new LoyaltyProgram.
     * 
     * @param earningStrategy The loyalty points earning strategy
     * @param name A name for the loyalty program
     * @param paymentsEnabled Indicates whether the loyalty program allows to pay rewards in cash
     */
    public LoyaltyProgram(LoyaltyProgramEarningStrategy earningStrategy, String name, Boolean paymentsEnabled)
    {
        // Same setup as the no-argument constructor. Each non-null argument then replaces its
        // default, and a null argument keeps the default. Example: new LoyaltyProgram(null,
        // "Gold", null) keeps the platform earning strategy and payment flag and sets only the
        // name.
        _setupPropertyDefaults();
        m_kpis = new ContentDataList<>(this);
        m_references = new ContentDataList<>(this);
        m_tags = new DataList<>();
        if (earningStrategy != null)
            m_earningStrategy = checkProperty(PROPERTY_EARNINGSTRATEGY, m_earningStrategy, earningStrategy);
        if (name != null)
            m_name = checkProperty(PROPERTY_NAME, m_name, name);
        if (paymentsEnabled != null)
            m_paymentsEnabled = checkProperty(PROPERTY_PAYMENTSENABLED, m_paymentsEnabled, paymentsEnabled);
    }

    /**
     * Create a new LoyaltyProgram.
     * 
     * @param name A name for the loyalty program
     */
    public LoyaltyProgram(String name)
    {
        // Behaves like the three-argument constructor called with a null strategy and a null
        // payment flag.
        _setupPropertyDefaults();
        m_kpis = new ContentDataList<>(this);
        m_references = new ContentDataList<>(this);
        m_tags = new DataList<>();
        if (name != null)
            m_name = checkProperty(PROPERTY_NAME, m_name, name);
    }

    /**
     * Clone constructor
     */
    protected LoyaltyProgram(LoyaltyProgram other, int cloneMode)
    {
        // The superclass copies its own state first, using the same clone mode.
        super(other, cloneMode);

        // Plain values and reference-typed values such as Money, Quantity and PDORef are assigned
        // directly. The clone therefore points at the same instances as the source.
        m_earningStrategy = other.m_earningStrategy;
        m_enablePaymentsForNewSubscriptions = other.m_enablePaymentsForNewSubscriptions;
        m_grossAmountPerPointForPayments = other.m_grossAmountPerPointForPayments;
        // KPIs, status, references and tags go through cloneCopy in the requested mode and are
        // then registered with checkProperty with no old value. Each field takes whatever that
        // call returns.
        m_kpis = checkProperty(PROPERTY_KPIS, null, cloneCopy(other.m_kpis, cloneMode));
        m_name = other.m_name;
        m_numberOfSubscriptions = other.m_numberOfSubscriptions;
        m_paymentsEnabled = other.m_paymentsEnabled;
        m_pointsExpirationPeriod = other.m_pointsExpirationPeriod;
        m_promotion = other.m_promotion;
        m_rewardExpirationPeriod = other.m_rewardExpirationPeriod;
        m_status = checkProperty(PROPERTY_STATUS, null, cloneCopy(other.m_status, cloneMode));
        m_references = checkProperty(PROPERTY_REFERENCES, null, cloneCopy(other.m_references, cloneMode));
        m_tags = checkProperty(PROPERTY_TAGS, null, cloneCopy(other.m_tags, cloneMode));
        m_usedAsTagCount = other.m_usedAsTagCount;
    }

    @Override
    protected N4Object _createClone(final int cloneMode)
    {
        // Returns a new instance built by the clone constructor, passing on the given mode.
        return new LoyaltyProgram(this, cloneMode);
    }

    /**
     * Create a LoyaltyProgram from an attribute map.
     */
    @SuppressWarnings("unchecked")
    public LoyaltyProgram(Map<String, Object> attributes)
    {
        // The superclass receives the map first. This constructor then changes the caller's map:
        // each key it handles is taken out with remove as it is read, so a map reused after
        // construction no longer holds those keys.
        super(attributes);

        // An empty map produces the same object as the no-argument constructor. The final
        // collections are assigned before the early return because the compiler requires it.
        if (attributes.isEmpty())
        {
            _setupPropertyDefaults();
            m_kpis = new ContentDataList<>(this);
            m_references = new ContentDataList<>(this);
            m_tags = new DataList<>();
            return;
        }

        // A missing key or a null value falls back to the platform default, as for a new object.
        // Any value of the wrong type fails with a ClassCastException at the cast. This pattern
        // holds for every key below.
        Object earningStrategy = attributes.remove(PROPERTY_EARNINGSTRATEGY);
        if (earningStrategy != null)
            m_earningStrategy = checkProperty(PROPERTY_EARNINGSTRATEGY, null, (LoyaltyProgramEarningStrategy) earningStrategy);
        else
            m_earningStrategy = (LoyaltyProgramEarningStrategy) _getPlatformDefaultAndUpdateState("earningStrategy");
        // Unlike earningStrategy, paymentsEnabled, kpis, status, references, tags and
        // usedAsTagCount, a missing key here leaves the field null. Example: a map holding only
        // name "Gold" yields the default strategy and payment flag, DRAFT status, a count of 0 and
        // empty collections. It leaves enablePaymentsForNewSubscriptions,
        // grossAmountPerPointForPayments, both expiration periods, numberOfSubscriptions and
        // promotion null.
        Object enablePaymentsForNewSubscriptions = attributes.remove(PROPERTY_ENABLEPAYMENTSFORNEWSUBSCRIPTIONS);
        if (enablePaymentsForNewSubscriptions != null)
            m_enablePaymentsForNewSubscriptions = checkProperty(PROPERTY_ENABLEPAYMENTSFORNEWSUBSCRIPTIONS, null, (Boolean) enablePaymentsForNewSubscriptions);
        Object grossAmountPerPointForPayments = attributes.remove(PROPERTY_GROSSAMOUNTPERPOINTFORPAYMENTS);
        if (grossAmountPerPointForPayments != null)
            m_grossAmountPerPointForPayments = checkProperty(PROPERTY_GROSSAMOUNTPERPOINTFORPAYMENTS, null, (Money) grossAmountPerPointForPayments);
        Object kpis = attributes.remove(PROPERTY_KPIS);
        // The result of checkProperty is cast to ContentDataList. It must be one at that point, or
        // a ClassCastException is thrown. The same holds for references below.
        if (kpis != null)
            m_kpis = (ContentDataList<LoyaltyProgramKPI>) checkProperty(PROPERTY_KPIS, null, (DataList<LoyaltyProgramKPI>) kpis);
        else
            m_kpis = new ContentDataList<>(this);
        Object name = attributes.remove(PROPERTY_NAME);
        if (name != null)
            m_name = checkProperty(PROPERTY_NAME, null, (String) name);
        Object numberOfSubscriptions = attributes.remove(PROPERTY_NUMBEROFSUBSCRIPTIONS);
        if (numberOfSubscriptions != null)
            m_numberOfSubscriptions = checkProperty(PROPERTY_NUMBEROFSUBSCRIPTIONS, null, (Long) numberOfSubscriptions);
        Object paymentsEnabled = attributes.remove(PROPERTY_PAYMENTSENABLED);
        // Falls back to the platform default when the key is absent, like earningStrategy.
        if (paymentsEnabled != null)
            m_paymentsEnabled = checkProperty(PROPERTY_PAYMENTSENABLED, null, (Boolean) paymentsEnabled);
        else
            m_paymentsEnabled = (Boolean) _getPlatformDefaultAndUpdateState("paymentsEnabled");
        Object pointsExpirationPeriod = attributes.remove(PROPERTY_POINTSEXPIRATIONPERIOD);
        if (pointsExpirationPeriod != null)
            m_pointsExpirationPeriod = checkProperty(PROPERTY_POINTSEXPIRATIONPERIOD, null, (Quantity<UnitOfTime>) pointsExpirationPeriod);
        Object promotion = attributes.remove(PROPERTY_PROMOTION);
        if (promotion != null)
            m_promotion = checkProperty(PROPERTY_PROMOTION, null, (PDORef<LoyaltyProgramPromotion>) promotion);
        Object rewardExpirationPeriod = attributes.remove(PROPERTY_REWARDEXPIRATIONPERIOD);
        if (rewardExpirationPeriod != null)
            m_rewardExpirationPeriod = checkProperty(PROPERTY_REWARDEXPIRATIONPERIOD, null, (Quantity<UnitOfTime>) rewardExpirationPeriod);
        // Falls back to a new DRAFT status, the same start state as a new object.
        Object status = attributes.remove(PROPERTY_STATUS);
        if (status != null)
            m_status = checkProperty(PROPERTY_STATUS, null, (Status<LoyaltyProgramStatusType>) status);
        else
            m_status = new Status<>(LoyaltyProgramStatusType.DRAFT);
        Object references = attributes.remove(PROPERTY_REFERENCES);
        if (references != null)
            m_references = (ContentDataList<Reference>) checkProperty(PROPERTY_REFERENCES, null, (DataList<Reference>) references);
        else
            m_references = new ContentDataList<>(this);
        // Tags stay a plain DataList, so there is no ContentDataList cast here.
        Object tags = attributes.remove(PROPERTY_TAGS);
        if (tags != null)
            m_tags = checkProperty(PROPERTY_TAGS, null, (DataList<PDORef<? extends PersistableDataObject>>) tags);
        else
            m_tags = new DataList<>();
        // Falls back to 0, matching _setupPropertyDefaults.
        Object usedAsTagCount = attributes.remove(PROPERTY_USEDASTAGCOUNT);
        if (usedAsTagCount != null)
            m_usedAsTagCount = checkProperty(PROPERTY_USEDASTAGCOUNT, null, (Long) usedAsTagCount);
        else
            m_usedAsTagCount = Long.valueOf(0);
    }

    /**
     * Returns true at once for the same instance and false for null or for any object that is not
     * a LoyaltyProgram. Otherwise it compares all attributes in strict mode. Because instanceof
     * accepts subclasses, a subclass instance with equal fields can compare equal from this side.
     */
    @Override
    public boolean strictEquals(Object other)
    {
        if (this == other)
            return true;
        if (other == null || !(other instanceof LoyaltyProgram))
            return false;
        return attributesEquals((LoyaltyProgram) other, true);
    }

    /**
     * Compares this class's fourteen fields one by one through CompareHelper, with strict choosing
     * strict or loose comparison, and returns false at the first difference. The superclass state
     * is compared last, and only when all fourteen match. A new field also needs a line here, in
     * both copying constructors and in serializeToNFON.
     */
    protected boolean attributesEquals(LoyaltyProgram other, boolean strict)
    {
        if (!CompareHelper.strictOrLooseEquals(m_earningStrategy, other.m_earningStrategy, strict))
            return false;
        if (!CompareHelper.strictOrLooseEquals(m_enablePaymentsForNewSubscriptions, other.m_enablePaymentsForNewSubscriptions, strict))
            return false;
        if (!CompareHelper.strictOrLooseEquals(m_grossAmountPerPointForPayments, other.m_grossAmountPerPointForPayments, strict))
            return false;
        if (!CompareHelper.strictOrLooseEquals(m_kpis, other.m_kpis, strict))
            return false;
        if (!CompareHelper.strictOrLooseEquals(m_name, other.m_name, strict))
            return false;
        if (!CompareHelper.strictOrLooseEquals(m_numberOfSubscriptions, other.m_numberOfSubscriptions, strict))
            return false;
        if (!CompareHelper.strictOrLooseEquals(m_paymentsEnabled, other.m_paymentsEnabled, strict))
            return false;
        if (!CompareHelper.strictOrLooseEquals(m_pointsExpirationPeriod, other.m_pointsExpirationPeriod, strict))
            return false;
        if (!CompareHelper.strictOrLooseEquals(m_promotion, other.m_promotion, strict))
            return false;
        if (!CompareHelper.strictOrLooseEquals(m_rewardExpirationPeriod, other.m_rewardExpirationPeriod, strict))
            return false;
        if (!CompareHelper.strictOrLooseEquals(m_status, other.m_status, strict))
            return false;
        if (!CompareHelper.strictOrLooseEquals(m_references, other.m_references, strict))
            return false;
        if (!CompareHelper.strictOrLooseEquals(m_tags, other.m_tags, strict))
            return false;
        if (!CompareHelper.strictOrLooseEquals(m_usedAsTagCount, other.m_usedAsTagCount, strict))
            return false;
        return super.attributesEquals(other, strict);
    }

    /**
     * Set the loyalty points earning strategy.
     * 
     * @param earningStrategy
     */
    public void setEarningStrategy(LoyaltyProgramEarningStrategy earningStrategy)
    {
        // The setters share this pattern. checkImmutable runs before anything changes, so an
        // object that rejects changes fails before its field is touched. checkAndSetChangedValue
        // receives the property name, the old and new values, and a lambda that is the only place
        // the field is written.
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_EARNINGSTRATEGY, m_earningStrategy, earningStrategy, value -> m_earningStrategy = value);
    }

    /**
     * The loyalty points earning strategy.
     */
    public LoyaltyProgramEarningStrategy getEarningStrategy()
    {
        return m_earningStrategy;
    }

    /**
     * Defines whether payments are enabled for new subscriptions
     */
    public void setEnablePaymentsForNewSubscriptions(Boolean enablePaymentsForNewSubscriptions)
    {
        checkImmutable();
        // Null is accepted and passed on, since the field is a Boolean object rather than a
        // primitive.
        checkAndSetChangedValue(PROPERTY_ENABLEPAYMENTSFORNEWSUBSCRIPTIONS, m_enablePaymentsForNewSubscriptions, enablePaymentsForNewSubscriptions, value -> m_enablePaymentsForNewSubscriptions = value);
    }

    /**
     * Defines whether payments are enabled for new subscriptions
     */
    public Boolean getEnablePaymentsForNewSubscriptions()
    {
        return m_enablePaymentsForNewSubscriptions;
    }

    /**
     * Specifies how much a loyalty points is worth in real money
     */
    public void setGrossAmountPerPointForPayments(Money grossAmountPerPointForPayments)
    {
        checkImmutable();
        // The new Money instance is stored as given, under the same name that getUpdateCommand
        // uses as its parameter key.
        checkAndSetChangedValue(PROPERTY_GROSSAMOUNTPERPOINTFORPAYMENTS, m_grossAmountPerPointForPayments, grossAmountPerPointForPayments, value -> m_grossAmountPerPointForPayments = value);
    }

    /**
     * Specifies how much a loyalty points is worth in real money
     */
    public Money getGrossAmountPerPointForPayments()
    {
        return m_grossAmountPerPointForPayments;
    }

    /**
     * A list of KPIs for a loyalty program
     */
    public DataList<LoyaltyProgramKPI> getKpis()
    {
        // Returns the program's own list, not a copy. There is no setter, so the list instance
        // stays the one fixed at construction.
        return m_kpis;
    }

    /**
     * Set a name for the loyalty program.
     * 
     * @param name
     */
    public void setName(String name)
    {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_NAME, m_name, name, value -> m_name = value);
    }

    /**
     * The name of the loyalty program.
     */
    public String getName()
    {
        return m_name;
    }

    /**
     * the number of subscriptions to a loyalty program
     */
    public Long getNumberOfSubscriptions()
    {
        // There is no setter. The value comes only from the attribute map or a clone, and it stays
        // null otherwise.
        return m_numberOfSubscriptions;
    }

    /**
     * Indicates whether the loyalty program allows to pay rewards in cash
     */
    public void setPaymentsEnabled(Boolean paymentsEnabled)
    {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_PAYMENTSENABLED, m_paymentsEnabled, paymentsEnabled, value -> m_paymentsEnabled = value);
    }

    /**
     * Indicates whether the loyalty program allows to pay rewards in cash
     */
    public Boolean getPaymentsEnabled()
    {
        return m_paymentsEnabled;
    }

    /**
     * Specifies the period of time after which a point expires.
     */
    public void setPointsExpirationPeriod(Quantity<UnitOfTime> pointsExpirationPeriod)
    {
        checkImmutable();
        // A null period is passed through to checkAndSetChangedValue like any other value.
        checkAndSetChangedValue(PROPERTY_POINTSEXPIRATIONPERIOD, m_pointsExpirationPeriod, pointsExpirationPeriod, value -> m_pointsExpirationPeriod = value);
    }

    /**
     * Specifies the period of time after which a point expires.
     */
    public Quantity<UnitOfTime> getPointsExpirationPeriod()
    {
        return m_pointsExpirationPeriod;
    }

    /**
     * Reference to the promotion of the loyalty program
     */
    public PDORef<LoyaltyProgramPromotion> getPromotion()
    {
        // Read-only. It is filled only from the attribute map or a clone.
        return m_promotion;
    }

    /**
     * Specifies the period of time after which rewards expire.
     */
    public void setRewardExpirationPeriod(Quantity<UnitOfTime> rewardExpirationPeriod)
    {
        checkImmutable();
        // Same setter pattern as the points period.
        checkAndSetChangedValue(PROPERTY_REWARDEXPIRATIONPERIOD, m_rewardExpirationPeriod, rewardExpirationPeriod, value -> m_rewardExpirationPeriod = value);
    }

    /**
     * Specifies the period of time after which rewards expire.
     */
    public Quantity<UnitOfTime> getRewardExpirationPeriod()
    {
        return m_rewardExpirationPeriod;
    }

    /**
     * Has no setter. New objects start at DRAFT, and other states arrive only through the
     * attribute map or a clone.
     */
    public Status<LoyaltyProgramStatusType> getStatus()
    {
        return m_status;
    }

    /**
     * @see com.n4.framework.metacompany.common.HasReferences#getReferences()
     */
    @Override
    public DataList<Reference> getReferences()
    {
        // Returns the live list. The command mappings below define how changes to it are expressed
        // as update, add and remove commands.
        return m_references;
    }

    /**
     * @see com.n4.framework.metacompany.common.HasTags#getTags()
     */
    @Override
    public DataList<PDORef<? extends PersistableDataObject>> getTags()
    {
        // Returns the live tag list, which the mappings cover with add and remove commands only.
        return m_tags;
    }

    @Override
    public Long getUsedAsTagCount()
    {
        // Read-only. It is 0 for new objects, and another value can arrive only through the
        // attribute map or a clone.
        return m_usedAsTagCount;
    }

    @Override
    protected void observingChanged(final boolean observing)
    {
        // Only the four container fields (kpis, status, references and tags) are passed to
        // checkForObserving under their property names. The scalar fields are not. The superclass
        // hook runs after them.
        checkForObserving(observing, PROPERTY_KPIS, m_kpis);
        checkForObserving(observing, PROPERTY_STATUS, m_status);
        checkForObserving(observing, PROPERTY_REFERENCES, m_references);
        checkForObserving(observing, PROPERTY_TAGS, m_tags);
        super.observingChanged(observing);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected DisplayInfo _createDisplayInfo()
    {
        // The transform is looked up by a name made from the class name plus a suffix, e.g.
        // "com.n4.framework.metacompany.loyaltyprogram.LoyaltyProgram##DisplayInfo", and its
        // result is cast to DisplayInfo.
        return (DisplayInfo) JSONTransformator.transformWithName(LoyaltyProgram.class.getName() + "##DisplayInfo", this, true, null);
    }

    @Override
    public DisplayObject _createDisplayObject()
    {
        // Same lookup as the display info, using the "##DisplayObject" suffix.
        return (DisplayObject) JSONTransformator.transformWithName(LoyaltyProgram.class.getName() + "##DisplayObject", this, true, null);
    }

    public PrimaryQueueCommand<LoyaltyProgram, Void> getCreateCommand(final DataList<LoyaltyRewardRule> rewardRules, final DataList<LoyaltyPointsEarningRule> earningRules)
    {
        // Null lists become empty ones, so the parameter map, the apply parameters and the
        // coordinator call all receive a list. Example: getCreateCommand(null, rules) sends an
        // empty rewardRules list together with the given earning rules.
        DataList<LoyaltyRewardRule> l_rewardRules = rewardRules == null ? new DataList<LoyaltyRewardRule>() : rewardRules;
        DataList<LoyaltyPointsEarningRule> l_earningRules = earningRules == null ? new DataList<LoyaltyPointsEarningRule>() : earningRules;
        Map<String, Object> l_parameters = new HashMap<>();
        l_parameters.put("rewardRules", l_rewardRules);
        l_parameters.put("earningRules", l_earningRules);
        // Uses the CREATE operation with method "create" and the create-specific secondary
        // commands. The fifth argument is false here, while every other builder in this class
        // passes true.
        PrimaryQueueCommand<LoyaltyProgram, Void> l_cmd = new PrimaryQueueCommand<>(this,
                "n4.metacompany.loyaltyprogram.commands.CreateLoyaltyProgramCommand", PersistenceOperation.CREATE, "create", false,
                l_parameters, s_allowedSecondaryCommands_create);
        // The same list instances go into both the parameter map and the apply parameters, in the
        // order rewardRules then earningRules. Each is given the value 128, like every apply
        // parameter in this class.
        l_cmd.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, l_rewardRules), new ApplyCommandParameter(128, null, l_earningRules) });
        // The names passed here must match the keys put into l_parameters above.
        l_cmd.applyCreateParameterToPersistenceCoordinator("rewardRules", "earningRules");
        return l_cmd;
    }

    /**
     * Unlike getCreateCommand, this does no null check. A null list is stored as it is in both the
     * parameter map and the apply parameters.
     */
    public PrimaryBatchQueueCommand<Void, Void> getAddRewardRulesCommand(final DataList<LoyaltyRewardRule> rewardRules)
    {
        Map<String, Object> l_parameters = new HashMap<>();
        l_parameters.put("rewardRules", rewardRules);
        // A batch primary command with the OTHER operation and method "addRewardRules". Its only
        // allowed secondary command is the reward-rule activate command.
        PrimaryBatchQueueCommand<Void, Void> l_cmd = new PrimaryBatchQueueCommand<>(this,
                "n4.metacompany.loyaltyprogram.commands.AddRewardRulesCommand", PersistenceOperation.OTHER, "addRewardRules", true,
                l_parameters, s_allowedSecondaryCommands_addRewardRules);
        l_cmd.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, rewardRules) });
        // Registers the "rewardRules" key, which matches the key in the parameter map.
        l_cmd.applyCreateParameterToPersistenceCoordinator("rewardRules");
        return l_cmd;
    }

    /**
     * Takes references to existing rules rather than rule objects. It builds a plain
     * BatchableQueueableCommand with no allowed secondary commands and does not call
     * applyCreateParameterToPersistenceCoordinator, unlike the add builders.
     */
    public BatchableQueueableCommand<Void, Void> getRemoveRewardRulesCommand(final DataList<PDORef<LoyaltyRewardRule>> pdoRefs)
    {
        Map<String, Object> l_parameters = new HashMap<>();
        l_parameters.put("rewardRules", pdoRefs);
        BatchableQueueableCommand<Void, Void> l_cmd = new BatchableQueueableCommand<>(this,
                "n4.metacompany.loyaltyprogram.commands.RemoveRewardRulesCommand", PersistenceOperation.OTHER, "removeRewardRules", true,
                l_parameters);
        l_cmd.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, pdoRefs) });
        return l_cmd;
    }

    /**
     * Mirrors getAddRewardRulesCommand for earning rules, using the "earningRules" key and the
     * earning-rule activate secondary command.
     */
    public PrimaryBatchQueueCommand<Void, Void> getAddEarningRulesCommand(final DataList<LoyaltyPointsEarningRule> earningRules)
    {
        Map<String, Object> l_parameters = new HashMap<>();
        l_parameters.put("earningRules", earningRules);
        PrimaryBatchQueueCommand<Void, Void> l_cmd = new PrimaryBatchQueueCommand<>(this,
                "n4.metacompany.loyaltyprogram.commands.AddEarningRulesCommand", PersistenceOperation.OTHER, "addEarningRules", true,
                l_parameters, s_allowedSecondaryCommands_addEarningRules);
        l_cmd.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, earningRules) });
        l_cmd.applyCreateParameterToPersistenceCoordinator("earningRules");
        return l_cmd;
    }

    /**
     * Mirrors getRemoveRewardRulesCommand, with the references stored under "earningRules".
     */
    public BatchableQueueableCommand<Void, Void> getRemoveEarningRulesCommand(final DataList<PDORef<LoyaltyPointsEarningRule>> pdoRefs)
    {
        Map<String, Object> l_parameters = new HashMap<>();
        l_parameters.put("earningRules", pdoRefs);
        BatchableQueueableCommand<Void, Void> l_cmd = new BatchableQueueableCommand<>(this,
                "n4.metacompany.loyaltyprogram.commands.RemoveEarningRulesCommand", PersistenceOperation.OTHER, "removeEarningRules", true,
                l_parameters);
        l_cmd.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, pdoRefs) });
        return l_cmd;
    }

    /**
     * All six values go into the map even when null, so the command always carries all six keys.
     * The parameter paymentsEnable is stored under "paymentsEnabled". No apply parameters are set,
     * and the program's own fields are not changed by this builder.
     */
    public BatchableQueueableCommand<Void, Void> getUpdateCommand(final String name, final Quantity<UnitOfTime> pointsExpirationPeriod, final Quantity<UnitOfTime> rewardExpirationPeriod, final Boolean paymentsEnable, final Money grossAmountPerPointForPayments, final Boolean enablePaymentsForNewSubscriptions)
    {
        Map<String, Object> l_parameters = new HashMap<>();
        l_parameters.put("name", name);
        l_parameters.put("pointsExpirationPeriod", pointsExpirationPeriod);
        l_parameters.put("rewardExpirationPeriod", rewardExpirationPeriod);
        l_parameters.put("paymentsEnabled", paymentsEnable);
        l_parameters.put("grossAmountPerPointForPayments", grossAmountPerPointForPayments);
        l_parameters.put("enablePaymentsForNewSubscriptions", enablePaymentsForNewSubscriptions);
        BatchableQueueableCommand<Void, Void> l_cmd = new BatchableQueueableCommand<>(this,
                "n4.metacompany.loyaltyprogram.commands.UpdateLoyaltyProgramCommand", PersistenceOperation.OTHER, "update", true,
                l_parameters);
        return l_cmd;
    }

    /**
     * The map stays empty, so the command carries no parameters besides the program given as its
     * target.
     */
    public BatchableQueueableCommand<Void, Void> getActivateCommand()
    {
        Map<String, Object> l_parameters = new HashMap<>();
        BatchableQueueableCommand<Void, Void> l_cmd = new BatchableQueueableCommand<>(this,
                "n4.metacompany.loyaltyprogram.commands.ActivateLoyaltyProgramCommand", PersistenceOperation.OTHER, "activate", true,
                l_parameters);
        return l_cmd;
    }

    /**
     * Same shape as getActivateCommand, using ArchiveLoyaltyProgramCommand and method "archive".
     */
    public BatchableQueueableCommand<Void, Void> getArchiveCommand()
    {
        Map<String, Object> l_parameters = new HashMap<>();
        BatchableQueueableCommand<Void, Void> l_cmd = new BatchableQueueableCommand<>(this,
                "n4.metacompany.loyaltyprogram.commands.ArchiveLoyaltyProgramCommand", PersistenceOperation.OTHER, "archive", true,
                l_parameters);
        return l_cmd;
    }

    @SuppressWarnings("unchecked")
    @Override
    public PDORef<LoyaltyProgram> getDOReference(boolean copyDisplayInfo)
    {
        // Both reference getters ask _getDOReference for a LoyaltyProgramDORef. This one returns
        // it as the generic PDORef type, and the next returns it as LoyaltyProgramDORef.
        return (PDORef<LoyaltyProgram>) _getDOReference(LoyaltyProgramDORef.class, copyDisplayInfo);
    }

    public LoyaltyProgramDORef getLoyaltyProgramDOReference(boolean copyDisplayInfo)
    {
        return (LoyaltyProgramDORef) _getDOReference(LoyaltyProgramDORef.class, copyDisplayInfo);
    }

    @Override
    public N4URI getTargetURI()
    {
        // Built from the organization space type, this object's space organization, the type short
        // name and its ID. The literal "loyaltyprogram_program" is repeated in getN4URI and
        // getTypeShortName and must stay the same in all three.
        return new N4URI(SpaceType.ORGANIZATION, getSpaceOrg(), "loyaltyprogram_program", getID());
    }

    private static final long serialVersionUID = 20181204122712139L;

    /**
     * Get the application URI to access loyalty programs.
     */
    public static String getN4URI()
    {
        return "n4://organization:" + N4Environment.getCurrentOrganizationContext() + "/" + "loyaltyprogram_program";
    }

    public static Promise<LoyaltyProgram, ?> loadByID(String id)
    {
        // Because the URI comes from getN4URI, the lookup runs in the caller's current
        // organization. The result is a Promise rather than the object itself.
        return _loadByID(getN4URI(), id);
    }

    @Override
    protected String getTypeShortName()
    {
        // Same literal as in getTargetURI and getN4URI.
        return "loyaltyprogram_program";
    }

    @NFON_READ
    private LoyaltyProgramEarningStrategy             m_earningStrategy;

    @NFON_READ
    private Boolean                                   m_enablePaymentsForNewSubscriptions;

    @NFON_READ
    private Money                                     m_grossAmountPerPointForPayments;

    /**
     * Final, so KPI content always lives in the same list instance for the lifetime of the object.
     */
    @NFON_READ
    private final ContentDataList<LoyaltyProgramKPI>  m_kpis;

    @NFON_READ
    private String                                    m_name;

    @NFON_READ
    private Long                                      m_numberOfSubscriptions;

    @NFON_READ
    private Boolean                                   m_paymentsEnabled;

    @NFON_READ
    private Quantity<UnitOfTime>                      m_pointsExpirationPeriod;

    @NFON_READ
    private PDORef<LoyaltyProgramPromotion>           m_promotion;

    @NFON_READ
    private Quantity<UnitOfTime>                      m_rewardExpirationPeriod;

    @NFON_READ
    private Status<LoyaltyProgramStatusType>          m_status;

    @NFON_READ
    private final ContentDataList<Reference>          m_references;

    @NFON_READ
    private final DataList<PDORef<? extends PersistableDataObject>> m_tags;

    @NFON_READ
    private Long                                      m_usedAsTagCount;

    @Override
    protected void serializeToNFON(NFONSerializerAPI api) throws IOException
    {
        // Scalar fields are written only when non-null, so absent values are omitted rather than
        // written as null. kpis, references and tags are written every time. This class's fields
        // come before the superclass's.
        if (m_earningStrategy != null)
            api.serializeValue("earningStrategy", m_earningStrategy);
        if (m_enablePaymentsForNewSubscriptions != null)
            api.serializeValue("enablePaymentsForNewSubscriptions", m_enablePaymentsForNewSubscriptions);
        if (m_grossAmountPerPointForPayments != null)
            api.serializeValue("grossAmountPerPointForPayments", m_grossAmountPerPointForPayments);
        api.serializeValue("kpis", m_kpis);
        if (m_name != null)
            api.serializeValue("name", m_name);
        if (m_numberOfSubscriptions != null)
            api.serializeValue("numberOfSubscriptions", m_numberOfSubscriptions);
        if (m_paymentsEnabled != null)
            api.serializeValue("paymentsEnabled", m_paymentsEnabled);
        if (m_pointsExpirationPeriod != null)
            api.serializeValue("pointsExpirationPeriod", m_pointsExpirationPeriod);
        if (m_promotion != null)
            api.serializeValue("promotion", m_promotion);
        if (m_rewardExpirationPeriod != null)
            api.serializeValue("rewardExpirationPeriod", m_rewardExpirationPeriod);
        if (m_status != null)
            api.serializeValue("status", m_status);
        api.serializeValue("references", m_references);
        api.serializeValue("tags", m_tags);

        super.serializeToNFON(api);
    }

    @Override
    public void toNFON(NFONSerializerAPI api) throws IOException
    {
        // Writes the "@type" marker before any field. This type name differs from the Java class
        // name, which starts with "com.n4.framework".
        api.serializeValue("@type", "n4.metacompany.loyaltyprogram.LoyaltyProgram");
        serializeToNFON(api);
    }

    /**
     * Describes, for each mapped property, which command changes it and how the parameter is
     * addressed. VALUE entries hold one definition array. COLLECTION entries hold three slots,
     * used here for update, add and remove.
     */
    private static Mapping getClassCommandMappings()
    {
        // Name and both expiration periods map to UpdateLoyaltyProgramCommand with method
        // "update". References map to update (path "reference"), add (path "references") and
        // remove (REFPATH "references"). Tags leave the update slot null and use PATH for both add
        // and remove. Properties without an entry, such as earningStrategy or paymentsEnabled, are
        // not mapped here.
        return new Mapping(new MappingEntry[]
        {
                new MappingEntry(PROPERTY_NAME, new MappingCommandEntry[]
                {
                        new MappingCommandEntry(MappingCommandType.VALUE,
                                new MappingCommandDefinition[]
                                {
                                        new MappingCommandDefinition(
                                                "n4.metacompany.loyaltyprogram.commands.UpdateLoyaltyProgramCommand",
                                                new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(MappingCommandParameterType.PATH, PROPERTY_NAME) },
                                                MappingCommandHint.LOYALTYPROGRAM_UPDATE, PersistenceOperation.OTHER, true, false, "update",
                                                false, null, null)
                                },
                                null, null)
                }),
                new MappingEntry(PROPERTY_POINTSEXPIRATIONPERIOD, new MappingCommandEntry[]
                {
                        new MappingCommandEntry(MappingCommandType.VALUE,
                                new MappingCommandDefinition[]
                                {
                                        new MappingCommandDefinition(
                                                "n4.metacompany.loyaltyprogram.commands.UpdateLoyaltyProgramCommand",
                                                new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "pointsExpirationPeriod") },
                                                MappingCommandHint.LOYALTYPROGRAM_UPDATE, PersistenceOperation.OTHER, true, false, "update",
                                                false, null, null)
                                },
                                null, null)
                }),
                new MappingEntry(PROPERTY_REFERENCES, new MappingCommandEntry[]
                {
                        new MappingCommandEntry(MappingCommandType.COLLECTION,
                                new MappingCommandDefinition[]
                                {
                                        new MappingCommandDefinition(
                                                "n4.metacompany.common.commands.UpdateReferenceCommand",
                                                new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "reference") },
                                                MappingCommandHint.LOYALTYPROGRAM_UPDATEREFERENCE, PersistenceOperation.OTHER, true,
                                                false, "updateReference", false, null, null)
                                },
                                new MappingCommandDefinition[]
                                {
                                        new MappingCommandDefinition(
                                                "n4.metacompany.common.commands.AddReferencesCommand",
                                                new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(MappingCommandParameterType.PATH, PROPERTY_REFERENCES) },
                                                MappingCommandHint.LOYALTYPROGRAM_ADDREFERENCES, PersistenceOperation.OTHER, true, false,
                                                "addReferences", true, null, null)
                                },
                                new MappingCommandDefinition[]
                                {
                                        new MappingCommandDefinition(
                                                "n4.metacompany.common.commands.RemoveReferencesCommand",
                                                new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(MappingCommandParameterType.REFPATH, PROPERTY_REFERENCES) },
                                                MappingCommandHint.LOYALTYPROGRAM_REMOVEREFERENCES, PersistenceOperation.OTHER, true, false,
                                                "removeReferences", true, null, null)
                                })
                }),
                new MappingEntry(PROPERTY_REWARDEXPIRATIONPERIOD, new MappingCommandEntry[]
                {
                        new MappingCommandEntry(MappingCommandType.VALUE,
                                new MappingCommandDefinition[]
                                {
                                        new MappingCommandDefinition(
                                                "n4.metacompany.loyaltyprogram.commands.UpdateLoyaltyProgramCommand",
                                                new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(MappingCommandParameterType.PATH, PROPERTY_REWARDEXPIRATIONPERIOD) },
                                                MappingCommandHint.LOYALTYPROGRAM_UPDATE, PersistenceOperation.OTHER, true, false, "update",
                                                false, null, null)
                                },
                                null, null)
                }),
                new MappingEntry(PROPERTY_TAGS, new MappingCommandEntry[]
                {
                        new MappingCommandEntry(MappingCommandType.COLLECTION,
                                null,
                                new MappingCommandDefinition[]
                                {
                                        new MappingCommandDefinition(
                                                "n4.metacompany.common.commands.AddTagsCommand",
                                                new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(MappingCommandParameterType.PATH, PROPERTY_TAGS) },
                                                MappingCommandHint.LOYALTYPROGRAM_ADDTAGS, PersistenceOperation.OTHER, true, false, "addTags",
                                                true, null, null)
                                },
                                new MappingCommandDefinition[]
                                {
                                        new MappingCommandDefinition(
                                                "n4.metacompany.common.commands.RemoveTagsCommand",
                                                new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(MappingCommandParameterType.PATH, PROPERTY_TAGS) },
                                                MappingCommandHint.LOYALTYPROGRAM_REMOVETAGS, PersistenceOperation.OTHER, true, false,
                                                "removeTags", true, null, null)
                                })
                })
        });
    }
}
