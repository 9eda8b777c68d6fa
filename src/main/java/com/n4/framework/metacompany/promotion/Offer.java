/*
 * Offer is a promotion data object that holds an activation code, an auto-apply flag, lists of
 * condition and limitation price-rule expressions, KPIs, a target, an offer type and time
 * constraints. It can be built four ways: empty, from optional target/type arguments, as a clone
 * of another Offer, or from a deserialized value map; defaults come from a shared static map keyed
 * by property name. Setters pass through an immutability check and change tracking, and equality
 * compares each own field before handing over to Promotion. Command factory methods package
 * arguments into maps and name server-side command classes by string. NFON serialization writes a
 * type tag, then the own fields, then the inherited ones, and static helpers build the collection
 * URI and load an Offer by ID.
 */
package com.n4.framework.metacompany.promotion;

import com.n4.framework.N4Environment;
import com.n4.framework.NFON_READ;
import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.pricerules.PriceRuleExpression;
import com.n4.framework.metacompany.pricerules.PriceRuleTarget;
import com.n4.framework.metacompany.pricerules.PriceRuleType;
import com.n4.framework.metacompany.pricerules.PriceRuleValue;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.DisplayObject;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.command.BatchableQueueableCommand;
import com.n4.framework.model.command.PrimaryQueueCommand;
import com.n4.framework.model.commands.mapping.Mapping;
import com.n4.framework.model.commands.mapping.MappingCommandDefinition;
import com.n4.framework.model.commands.mapping.MappingCommandEntry;
import com.n4.framework.model.commands.mapping.MappingCommandHint;
import com.n4.framework.model.commands.mapping.MappingCommandParameterEntry;
import com.n4.framework.model.commands.mapping.MappingCommandParameterType;
import com.n4.framework.model.commands.mapping.MappingCommandType;
import com.n4.framework.model.commands.mapping.MappingEntry;
import com.n4.framework.model.common.SpaceType;
import com.n4.framework.model.common.TimeConstraints;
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

/**
 *
 * Offer - Offer base data obj type
 *
 */
public class Offer extends Promotion implements SupportsNFON
{

  /**
   * s_allowedSecondaryCommands_create
   */
  protected static final String[] s_allowedSecondaryCommands_create = new String[] { "n4.metacompany.pricerules.commands.CreatePriceRuleCommand#create", "n4.metacompany.promotion.commands.ActivatePromotionCommand#activate", "n4.metacompany.marketing.campaigns.commands.CreateMarketingCampaignCommand#create", "n4.metacompany.common.commands.AddIdentityImagesCommand#addIdentityImages", "n4.metacompany.common.commands.AddReferencesCommand#addReferences" };

  /**
   * PROPERTY_ACTIVATIONCODE
   */
  protected static final String PROPERTY_ACTIVATIONCODE = "activationCode";

  /**
   * PROPERTY_APPLYAUTOMATICALLY
   */
  protected static final String PROPERTY_APPLYAUTOMATICALLY = "applyAutomatically";

  /**
   * PROPERTY_CONDITIONS
   */
  protected static final String PROPERTY_CONDITIONS = "conditions";

  /**
   * PROPERTY_LIMITATIONS
   */
  protected static final String PROPERTY_LIMITATIONS = "limitations";

  /**
   * PROPERTY_OFFERKPIS
   */
  protected static final String PROPERTY_OFFERKPIS = "offerKPIs";

  /**
   * PROPERTY_OFFERTARGET
   */
  protected static final String PROPERTY_OFFERTARGET = "offerTarget";

  /**
   * PROPERTY_OFFERTYPE
   */
  protected static final String PROPERTY_OFFERTYPE = "offerType";

  /**
   * PROPERTY_TIMECONSTRAINTS
   */
  protected static final String PROPERTY_TIMECONSTRAINTS = "timeConstraints";

  /**
   * Corresponding serialVersionUID
   */
  private static final long serialVersionUID = 20200717112825585L;

  /**
   * s_platformDefaultValues
   */
  private static final Map<String, Object> s_platformDefaultValues = new HashMap<String, Object>();

  static {
    // Defaults are keyed by the same property-name strings the constructors and serializer use.
    // Mutable KPI objects are stored as Suppliers and not as ready instances, because each get()
    // call can build a new object and no single instance has to be shared between Offers.
    s_platformDefaultValues.put(PROPERTY_OFFERKPIS, new Supplier<OfferKPIs>() {

      @Override
      public OfferKPIs get() {
        // Each call yields a new, empty OfferKPIs, so two Offers that take this default do not
        // hold the same KPI object.
        return new OfferKPIs();
      }
    });
    // "type" has no PROPERTY_ constant here because it belongs to the superclass; this entry fixes
    // its default to OFFER, and _setupPropertyDefaults applies it to every Offer built through
    // that method.
    s_platformDefaultValues.put("type", PromotionType.OFFER);
    // Like offerKPIs, the inherited promotionKPIs default is a Supplier, so each get() call
    // creates a separate PromotionKPIs.
    s_platformDefaultValues.put("promotionKPIs", new Supplier<PromotionKPIs>() {

      @Override
      public PromotionKPIs get() {
        return new PromotionKPIs();
      }
    });
    // Boolean.FALSE is immutable, so one shared value is enough, and no Supplier is needed.
    s_platformDefaultValues.put("requiresRedemption", Boolean.FALSE);
  }

  /**
   * activationCode
   */
  @NFON_READ
  private String m_activationCode;

  /**
   * applyAutomatically
   */
  @NFON_READ
  private Boolean m_applyAutomatically;

  /**
   * conditions
   */
  @NFON_READ
  private final ContentDataList<PriceRuleExpression> m_conditions;

  /**
   * limitations
   */
  @NFON_READ
  private final ContentDataList<PriceRuleExpression> m_limitations;

  /**
   * offerKPIs
   */
  @NFON_READ
  private OfferKPIs m_offerKPIs;

  /**
   * offerTarget
   */
  @NFON_READ
  private OfferTarget m_offerTarget;

  /**
   * offerType
   */
  @NFON_READ
  private OfferType m_offerType;

  /**
   * timeConstraints
   */
  @NFON_READ
  private TimeConstraints m_timeConstraints;

  /**
   * _setupPropertyDefaults
   */
  private final void _setupPropertyDefaults() {
    // The helper returns Object, so this cast relies on it yielding an OfferKPIs for the offerKPIs
    // key. If that map entry changes type, every constructor that calls this method fails with a
    // ClassCastException.
    m_offerKPIs = (OfferKPIs) _getPlatformDefaultAndUpdateState(PROPERTY_OFFERKPIS);
    // The type property belongs to the superclass, so it is set through a property-name call, not
    // through a field of this class.
    setPropertyValueWithoutChangeEvent("type", _getPlatformDefaultAndUpdateState("type"));
  }

  /**
   * Offer
   */
  public Offer()
  {
    // Defaults are applied before the lists are created. This order is harmless, because
    // _setupPropertyDefaults touches only offerKPIs and type, never the lists.
    _setupPropertyDefaults();
    // The condition and limitation lists are final, are created with this Offer as their owner,
    // and have no setters. Callers change them in place through the getters, and after any
    // constructor they are non-null.
    m_conditions = new ContentDataList<PriceRuleExpression>(this);
    m_limitations = new ContentDataList<PriceRuleExpression>(this);
  }

  /**
   * Offer
   *
   * @param offerTarget
   *          optional parameter
   * @param offerType
   *          optional parameter
   * @param identityImages
   *          optional parameter
   * @param promotionType
   *          optional parameter
   */
  public Offer(OfferTarget offerTarget, OfferType offerType, String identityImages, PromotionType promotionType)
  {
    // The superclass is built first from identityImages and promotionType. _setupPropertyDefaults
    // runs afterwards, so the type default it writes lands after anything the superclass
    // constructor did.
    super(identityImages, promotionType);
    _setupPropertyDefaults();
    m_conditions = new ContentDataList<PriceRuleExpression>(this);
    m_limitations = new ContentDataList<PriceRuleExpression>(this);
    // A null argument is skipped and the field stays null. Otherwise checkProperty receives the
    // current field value, which is still null, as the old value, and its result is what gets
    // stored.
    if (offerTarget != null) {
      m_offerTarget = checkProperty(PROPERTY_OFFERTARGET, m_offerTarget, offerTarget);
    }
    // This follows the same rule as offerTarget: a null offerType leaves the field null, and a
    // non-null one passes through checkProperty.
    if (offerType != null) {
      m_offerType = checkProperty(PROPERTY_OFFERTYPE, m_offerType, offerType);
    }
  }

  /**
   * Offer - Copy-Constructor
   *
   * @param source
   *          Object source
   * @param cloneMode
   *          The mode the new object should adapt during clone
   */
  protected Offer(Offer source, int cloneMode)
  {
    // Inherited state is copied by the superclass before the fields of this class, so the
    // superclass part is fully set up when the lines below run.
    super(source, cloneMode);

    // String and Boolean are immutable in Java, so sharing these references with the source cannot
    // let a change to one object show up in the other.
    m_activationCode = source.m_activationCode;
    m_applyAutomatically = source.m_applyAutomatically;
    // Mutable members are deep-copied with N4Object.cloneCopy using the same cloneMode. null is
    // passed as the previous value because the new object has no earlier value for any property.
    m_conditions = checkProperty(PROPERTY_CONDITIONS, null, N4Object.cloneCopy(source.m_conditions, cloneMode));
    m_limitations = checkProperty(PROPERTY_LIMITATIONS, null, N4Object.cloneCopy(source.m_limitations, cloneMode));
    m_offerKPIs = checkProperty(PROPERTY_OFFERKPIS, null, N4Object.cloneCopy(source.m_offerKPIs, cloneMode));
    m_offerTarget = checkProperty(PROPERTY_OFFERTARGET, null, N4Object.cloneCopy(source.m_offerTarget, cloneMode));
    // offerType is copied by reference, without cloneCopy, unlike the target, KPIs and time
    // constraints around it.
    m_offerType = source.m_offerType;
    m_timeConstraints = checkProperty(PROPERTY_TIMECONSTRAINTS, null, N4Object.cloneCopy(source.m_timeConstraints, cloneMode));
  }

  /**
   * _createClone
   *
   * @param cloneMode
   *          The mode the new object should adapt during clone
   */
  @Override
  protected N4Object _createClone(int cloneMode)
  {
    // Cloning goes through the copy constructor. A subclass that adds fields has to override this
    // method too; otherwise its clones would be plain Offer instances without the extra state.
    return new Offer(this, cloneMode);
  }

  /**
   * Offer - prebuilt Constructor (used while de-serializing)
   *
   * @param valueMap
   *          Map with entries
   */
  public Offer(Map<String, Object> valueMap)
  {
    // The superclass consumes the map first. Each key this class reads is then removed from the
    // map with remove(), so the caller's map is changed and ends up holding only the entries that
    // neither constructor took.
    super(valueMap);

    // An empty map means a fresh object, and it is set up exactly like the no-argument
    // constructor. In the non-empty branch below, only offerKPIs falls back to its default; the
    // type default is not written here.
    if (valueMap.isEmpty()) {
      _setupPropertyDefaults();
      m_conditions = new ContentDataList<PriceRuleExpression>(this);
      m_limitations = new ContentDataList<PriceRuleExpression>(this);
    } else {
      // A null holder covers both an absent key and a key mapped to null, and either case leaves
      // the field null. A value of the wrong type fails with a ClassCastException at the cast.
      Object valueHolder = valueMap.remove(PROPERTY_ACTIVATIONCODE);
      if (valueHolder != null) {
        m_activationCode = checkProperty(PROPERTY_ACTIVATIONCODE, null, (String) valueHolder);
      }
      valueHolder = valueMap.remove(PROPERTY_APPLYAUTOMATICALLY);
      if (valueHolder != null) {
        m_applyAutomatically = checkProperty(PROPERTY_APPLYAUTOMATICALLY, null, (Boolean) valueHolder);
      }
      valueHolder = valueMap.remove(PROPERTY_CONDITIONS);
      // Both lists use raw casts: the map value is treated as a DataList, and checkProperty's
      // result is treated as a ContentDataList. A missing key gives an empty list owned by this
      // Offer, so neither field is ever left null.
      m_conditions = valueHolder != null ? (ContentDataList) checkProperty(PROPERTY_CONDITIONS, null, (DataList) valueHolder) : new ContentDataList<PriceRuleExpression>(this);
      valueHolder = valueMap.remove(PROPERTY_LIMITATIONS);
      m_limitations = valueHolder != null ? (ContentDataList) checkProperty(PROPERTY_LIMITATIONS, null, (DataList) valueHolder) : new ContentDataList<PriceRuleExpression>(this);
      // Unlike the other scalar fields, a missing offerKPIs entry is not left null but filled from
      // the platform default. For example, a map without "offerKPIs" gives an Offer whose
      // getOfferKPIs() returns a new OfferKPIs.
      valueHolder = valueMap.remove(PROPERTY_OFFERKPIS);
      if (valueHolder != null) {
        m_offerKPIs = checkProperty(PROPERTY_OFFERKPIS, null, (OfferKPIs) valueHolder);
      } else {
        m_offerKPIs = (OfferKPIs) _getPlatformDefaultAndUpdateState(PROPERTY_OFFERKPIS);
      }
      // Target, type and time constraints have no defaults, so an absent key leaves each of them
      // null.
      valueHolder = valueMap.remove(PROPERTY_OFFERTARGET);
      if (valueHolder != null) {
        m_offerTarget = checkProperty(PROPERTY_OFFERTARGET, null, (OfferTarget) valueHolder);
      }
      valueHolder = valueMap.remove(PROPERTY_OFFERTYPE);
      if (valueHolder != null) {
        m_offerType = checkProperty(PROPERTY_OFFERTYPE, null, (OfferType) valueHolder);
      }
      valueHolder = valueMap.remove(PROPERTY_TIMECONSTRAINTS);
      if (valueHolder != null) {
        m_timeConstraints = checkProperty(PROPERTY_TIMECONSTRAINTS, null, (TimeConstraints) valueHolder);
      }
    }
  }

  /**
   * strictEquals
   *
   * @param obj
   *          Other Object
   * @return True if the attributes are equal in strict mode.
   */
  @Override
  public boolean strictEquals(Object obj)
  {
    // The identity check short-circuits comparing an object with itself. The instanceof test
    // accepts subclasses of Offer, and the attribute comparison then runs in strict mode.
    if (this == obj) {
      return true;
    }
    if (obj == null || !(obj instanceof Offer)) {
      return false;
    }
    Offer other = (Offer) obj;
    return attributesEquals(other, true);
  }

  /**
   * Compare attribute values from this object against another one
   * 
   * @param obj
   *          The other object to compare to
   * @param strict
   *          Whether the comparison is strict or loose
   * @return True if the objects are equal and false otherwise.
   */
  protected boolean attributesEquals(Offer obj, boolean strict)
  {
    // Fields are compared one at a time in a fixed order, and the first mismatch returns false
    // right away. The strict flag is passed to every CompareHelper call, so the caller alone picks
    // strict or loose comparison for all fields at once.
    if (!CompareHelper.strictOrLooseEquals(m_activationCode, obj.m_activationCode, strict)) {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(m_applyAutomatically, obj.m_applyAutomatically, strict)) {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(m_conditions, obj.m_conditions, strict)) {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(m_limitations, obj.m_limitations, strict)) {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(m_offerKPIs, obj.m_offerKPIs, strict)) {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(m_offerTarget, obj.m_offerTarget, strict)) {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(m_offerType, obj.m_offerType, strict)) {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(m_timeConstraints, obj.m_timeConstraints, strict)) {
      return false;
    }
    // The superclass attributes are checked last, so two Offers are equal only if both their own
    // fields and their inherited fields match.
    return super.attributesEquals(obj, strict);
  }

  /**
   * setActivationCode
   *
   * @param activationCode
   *          optional parameter
   */
  public void setActivationCode(String activationCode)
  {
    // The immutability check runs before any change, so a frozen object is rejected before the
    // field is touched. The field is written only inside the lambda passed to
    // checkAndSetChangedValue, which receives the property name, the old value and the new value,
    // so that helper decides when the write happens.
    checkImmutable();
    checkAndSetChangedValue(PROPERTY_ACTIVATIONCODE, m_activationCode, activationCode, aValue -> {
      m_activationCode = aValue;
    });
  }

  /**
   * getActivationCode
   *
   * @return value of activationCode
   */
  public String getActivationCode()
  {
    return m_activationCode;
  }

  /**
   * setApplyAutomatically
   *
   * @param applyAutomatically
   *          optional parameter
   */
  public void setApplyAutomatically(Boolean applyAutomatically)
  {
    // This uses the same guarded pattern as setActivationCode. The flag is a Boolean object, so
    // null is a possible value, distinct from false.
    checkImmutable();
    checkAndSetChangedValue(PROPERTY_APPLYAUTOMATICALLY, m_applyAutomatically, applyAutomatically, aValue -> {
      m_applyAutomatically = aValue;
    });
  }

  /**
   * getApplyAutomatically
   *
   * @return value of applyAutomatically
   */
  public Boolean getApplyAutomatically()
  {
    return m_applyAutomatically;
  }

  /**
   * getConditions
   *
   * @return value of conditions
   */
  public DataList<PriceRuleExpression> getConditions()
  {
    // This returns the live owned list, not a copy, so adding or removing expressions through it
    // changes this Offer directly; no setter exists to swap the list.
    return m_conditions;
  }

  /**
   * getLimitations
   *
   * @return value of limitations
   */
  public DataList<PriceRuleExpression> getLimitations()
  {
    // Like getConditions, this returns the owned list itself, which is also what observingChanged
    // and serializeToNFON work on.
    return m_limitations;
  }

  /**
   * setOfferKPIs
   *
   * @param offerKPIs
   *          optional parameter
   */
  public void setOfferKPIs(OfferKPIs offerKPIs)
  {
    // Passing null clears the KPIs, which are otherwise set at construction. A later
    // serialize-then-deserialize round trip would then bring back a default OfferKPIs, not null.
    checkImmutable();
    checkAndSetChangedValue(PROPERTY_OFFERKPIS, m_offerKPIs, offerKPIs, aValue -> {
      m_offerKPIs = aValue;
    });
  }

  /**
   * getOfferKPIs
   *
   * @return value of offerKPIs
   */
  public OfferKPIs getOfferKPIs()
  {
    return m_offerKPIs;
  }

  /**
   * setOfferTarget
   *
   * @param offerTarget
   *          optional parameter
   */
  public void setOfferTarget(OfferTarget offerTarget)
  {
    // This uses the guarded change-tracked pattern; null is accepted and clears the target.
    checkImmutable();
    checkAndSetChangedValue(PROPERTY_OFFERTARGET, m_offerTarget, offerTarget, aValue -> {
      m_offerTarget = aValue;
    });
  }

  /**
   * getOfferTarget
   *
   * @return value of offerTarget
   */
  public OfferTarget getOfferTarget()
  {
    return m_offerTarget;
  }

  /**
   * setOfferType
   *
   * @param offerType
   *          optional parameter
   */
  public void setOfferType(OfferType offerType)
  {
    // offerType is set the same way as the other properties, though it is not among the members
    // passed to observingChanged.
    checkImmutable();
    checkAndSetChangedValue(PROPERTY_OFFERTYPE, m_offerType, offerType, aValue -> {
      m_offerType = aValue;
    });
  }

  /**
   * getOfferType
   *
   * @return value of offerType
   */
  public OfferType getOfferType()
  {
    return m_offerType;
  }

  /**
   * setTimeConstraints
   *
   * @param timeConstraints
   *          optional parameter
   */
  public void setTimeConstraints(TimeConstraints timeConstraints)
  {
    // This uses the guarded change-tracked pattern. The new TimeConstraints object is stored as
    // is, with no copy made.
    checkImmutable();
    checkAndSetChangedValue(PROPERTY_TIMECONSTRAINTS, m_timeConstraints, timeConstraints, aValue -> {
      m_timeConstraints = aValue;
    });
  }

  /**
   * getTimeConstraints
   *
   * @return value of timeConstraints
   */
  public TimeConstraints getTimeConstraints()
  {
    return m_timeConstraints;
  }

  /**
   * observingChanged
   *
   * @param observing
   */
  @Override
  protected void observingChanged(boolean observing)
  {
    // The observing flag is passed on to each nested object member by its property name: both
    // lists, the KPIs, the target and the time constraints. The String, Boolean and offerType
    // fields are not passed. A new property that holds a nested object needs its own line here,
    // and the superclass then handles the inherited members.
    checkForObserving(observing, PROPERTY_CONDITIONS, m_conditions);
    checkForObserving(observing, PROPERTY_LIMITATIONS, m_limitations);
    checkForObserving(observing, PROPERTY_OFFERKPIS, m_offerKPIs);
    checkForObserving(observing, PROPERTY_OFFERTARGET, m_offerTarget);
    checkForObserving(observing, PROPERTY_TIMECONSTRAINTS, m_timeConstraints);
    super.observingChanged(observing);
  }

  /**
   * _createDisplayInfo
   *
   * @return DisplayInfo of this
   */
  @Override
  protected DisplayInfo _createDisplayInfo()
  {
    // The DisplayInfo is built by a JSON transformation looked up by this name string. The name
    // has to match a registered transformation, and the result is cast, so it must produce a
    // DisplayInfo.
    return (DisplayInfo) JSONTransformator.transformWithName("com.n4.framework.metacompany.promotion.Offer##DisplayInfo", this, true, null);
  }

  /**
   * _createDisplayObject
   *
   * @return DisplayObject of this
   */
  @Override
  public DisplayObject _createDisplayObject()
  {
    // This works the same way as _createDisplayInfo, but with the DisplayObject transformation
    // name and cast.
    return (DisplayObject) JSONTransformator.transformWithName("com.n4.framework.metacompany.promotion.Offer##DisplayObject", this, true, null);
  }

  /**
   * getCreateCommand
   *
   * @param priceRuleType
   *          priceRuleType
   * @param showOldPrice
   *          optional parameter
   * @return PrimaryQueueCommand implementation
   */
  public PrimaryQueueCommand<Offer, Void> getCreateCommand(PriceRuleType priceRuleType, Boolean showOldPrice)
  {
    // The command arguments travel as a map whose keys are the parameter names the named command
    // class expects. HashMap accepts null values, so an omitted showOldPrice is stored as a null
    // entry rather than left out.
    Map<String, Object> cmdCtorMap = null;
    // Init param Map
    cmdCtorMap = new HashMap<String, Object>();
    cmdCtorMap.put("priceRuleType", priceRuleType);
    cmdCtorMap.put("showOldPrice", showOldPrice);

    // This is a primary CREATE command on this Offer that calls method "create". Only the
    // "class#method" entries listed in s_allowedSecondaryCommands_create may be attached to it as
    // secondary commands.
    return new PrimaryQueueCommand<Offer, Void>(this,
                                                "n4.metacompany.promotion.commands.CreateOfferCommand",
                                                PersistenceOperation.CREATE,
                                                "create",
                                                false,
                                                cmdCtorMap,
                                                s_allowedSecondaryCommands_create);
  }

  /**
   * getUpdateOfferCommand
   *
   * @param offerTargetReferences
   *          optional parameter
   * @param offerTargetRef
   *          optional parameter
   * @return BatchableQueueableCommand implementation
   */
  public BatchableQueueableCommand<Void, Void> getUpdateOfferCommand(DataList<PDORef<? extends PersistableDataObject>> offerTargetReferences, PDORef<? extends PersistableDataObject> offerTargetRef)
  {
    // Both the list of target references and the single reference are optional and are put into
    // the map even when null. The command is batchable and uses PersistenceOperation.OTHER, not
    // CREATE.
    Map<String, Object> cmdCtorMap = null;
    // Init param Map
    cmdCtorMap = new HashMap<String, Object>();
    cmdCtorMap.put("offerTargetReferences", offerTargetReferences);
    cmdCtorMap.put("offerTargetRef", offerTargetRef);

    return new BatchableQueueableCommand<Void, Void>(this,
                                                     "n4.metacompany.promotion.commands.UpdateOfferCommand",
                                                     PersistenceOperation.OTHER,
                                                     "updateOffer",
                                                     true,
                                                     cmdCtorMap);
  }

  /**
   * getUpdatePriceRuleDataCommand
   *
   * @param offerTarget
   *          Offer target
   * @param condition
   *          Condition
   * @param valueTarget
   *          Price rule target
   * @param value
   *          Price rule value
   * @return BatchableQueueableCommand implementation
   */
  public BatchableQueueableCommand<Void, Void> getUpdatePriceRuleDataCommand(OfferTarget offerTarget, DataList<PriceRuleExpression> condition, PriceRuleTarget valueTarget, PriceRuleValue value)
  {
    Map<String, Object> cmdCtorMap = null;
    // Init param Map
    cmdCtorMap = new HashMap<String, Object>();
    cmdCtorMap.put("offerTarget", offerTarget);
    // The map key is "conditions" even though the Java parameter is named condition; the command
    // class sees only the map key.
    cmdCtorMap.put("conditions", condition);
    cmdCtorMap.put("valueTarget", valueTarget);
    cmdCtorMap.put("value", value);

    return new BatchableQueueableCommand<Void, Void>(this,
                                                     "n4.metacompany.promotion.commands.UpdateOfferPriceRuleDataCommand",
                                                     PersistenceOperation.OTHER,
                                                     "updatePriceRuleData",
                                                     true,
                                                     cmdCtorMap);
  }

  /**
   * getSetLimitationsCommand
   *
   * @param limitations
   *          limitations
   * @return BatchableQueueableCommand implementation
   */
  public BatchableQueueableCommand<Void, Void> getSetLimitationsCommand(DataList<PriceRuleExpression> limitations)
  {
    Map<String, Object> cmdCtorMap = null;
    // Init param Map
    cmdCtorMap = new HashMap<String, Object>();
    cmdCtorMap.put("limitations", limitations);

    BatchableQueueableCommand<Void, Void> cmd = new BatchableQueueableCommand<Void, Void>(this,
                                                                                          "n4.metacompany.promotion.commands.SetOfferLimitationsCommand",
                                                                                          PersistenceOperation.OTHER,
                                                                                          "setLimitations",
                                                                                          true,
                                                                                          cmdCtorMap);

    // Besides the map entry, the limitations list is also attached as an ApplyCommandParameter
    // with code 128 and a null second argument. Both the map entry and this parameter refer to the
    // same list object.
    cmd.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128,
                                                                                          null,

                                                                                          limitations) });

    return cmd;
  }

  /**
   * getSetTimeConstraintsCommand
   *
   * @param timeConstraints
   *          timeConstraints
   * @return BatchableQueueableCommand implementation
   */
  public BatchableQueueableCommand<Void, Void> getSetTimeConstraintsCommand(TimeConstraints timeConstraints)
  {
    Map<String, Object> cmdCtorMap = null;
    // Init param Map
    cmdCtorMap = new HashMap<String, Object>();
    // Only the map entry is set here. Unlike the limitations and applyAutomatically commands, no
    // ApplyCommandParameter is attached.
    cmdCtorMap.put("timeConstraints", timeConstraints);

    return new BatchableQueueableCommand<Void, Void>(this,
                                                     "n4.metacompany.promotion.commands.SetOfferTimeConstraintsCommand",
                                                     PersistenceOperation.OTHER,
                                                     "setTimeConstraints",
                                                     true,
                                                     cmdCtorMap);
  }

  /**
   * getSetApplyAutomaticallyCommand
   *
   * @param applyAutomatically
   *          applyAutomatically
   * @return BatchableQueueableCommand implementation
   */
  public BatchableQueueableCommand<Void, Void> getSetApplyAutomaticallyCommand(Boolean applyAutomatically)
  {
    Map<String, Object> cmdCtorMap = null;
    // Init param Map
    cmdCtorMap = new HashMap<String, Object>();
    // The Boolean is stored in the map as given, and null is kept as a null entry.
    cmdCtorMap.put("applyAutomatically", applyAutomatically);

    BatchableQueueableCommand<Void, Void> cmd = new BatchableQueueableCommand<Void, Void>(this,
                                                                                          "n4.metacompany.promotion.commands.SetApplyAutomaticallyCommand",
                                                                                          PersistenceOperation.OTHER,
                                                                                          "setApplyAutomatically",
                                                                                          true,
                                                                                          cmdCtorMap);

    // As in getSetLimitationsCommand, the value is attached a second time as an
    // ApplyCommandParameter with code 128.
    cmd.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128,
                                                                                          null,

                                                                                          applyAutomatically) });

    return cmd;
  }

  /**
   * getDOReference
   *
   * @param copyDisplayInfo true to pass the current display info as is, false to create a new one
   *
   * @return DO reference for object
   */
  @Override
  public PDORef<Offer> getDOReference(boolean copyDisplayInfo)
  {
    // Both reference getters ask _getDOReference for an OfferDORef. The typed variant below casts
    // the result, so the helper has to return an instance of the class it is given.
    return this._getDOReference(OfferDORef.class, copyDisplayInfo);
  }

  /**
   * getOfferDOReference
   *
   * @param copyDisplayInfo true to pass the current display info as is, false to create a new one
   * @return PDODORef implementation
   */
  public OfferDORef getOfferDOReference(boolean copyDisplayInfo)
  {
    return (OfferDORef) this._getDOReference(OfferDORef.class, copyDisplayInfo);
  }

  /**
   * getTargetURI
   *
   * @return Target URI of this object
   */
  @Override
  public N4URI getTargetURI()
  {
    // The URI combines the organization space, this object's space org, the short type name
    // "promotion_offer" and the object ID. The short name must stay the same as in
    // getTypeShortName and getN4URI.
    return new N4URI(SpaceType.ORGANIZATION, this.getSpaceOrg(), "promotion_offer", this.getID());
  }

  /**
   * getTypeShortName
   *
   * @return The shortname for the type
   */
  @Override
  protected String getTypeShortName()
  {
    // This literal is repeated in getTargetURI and getN4URI, so all three must be changed
    // together.
    return "promotion_offer";
  }

  /**
   * getN4URI - DAO implementation
   *
   * @return n4URI
   */
  public static String getN4URI()
  {
    return "n4://organization:" + N4Environment.getCurrentOrganizationContext() + "/promotion_offer";
  }

  /**
   * loadByID - DAO implementation
   *
   * @param objID
   *          objID
   * @return Promise implementation
   */
  public static Promise<Offer, ?> loadByID(final String objID)
  {
    // Loading goes through the collection URI of the current organization context, so the lookup
    // is scoped to that organization when this is called. The result arrives asynchronously as a
    // Promise.
    return PersistableDataObject._loadByID(getN4URI(), objID);
  }

  /**
   * serializeToNFON
   *
   * @param outStream
   *          outStream
   * @throws IOException
   *           IOException
   */
  @Override
  protected void serializeToNFON(NFONSerializerAPI outStream) throws IOException
  {
    // Null scalar fields are left out of the output. The deserialization constructor reads a
    // missing key as null, so these fields come back null after a round trip, except offerKPIs,
    // which comes back as a new default OfferKPIs.
    if (m_activationCode != null)
    {
      outStream.serializeValue(PROPERTY_ACTIVATIONCODE, m_activationCode);
    }
    if (m_applyAutomatically != null)
    {
      outStream.serializeValue(PROPERTY_APPLYAUTOMATICALLY, m_applyAutomatically);
    }
    // The lists are always written, even when empty, because every constructor leaves them
    // non-null.
    outStream.serializeValue(PROPERTY_CONDITIONS, m_conditions);
    outStream.serializeValue(PROPERTY_LIMITATIONS, m_limitations);
    if (m_offerKPIs != null)
    {
      outStream.serializeValue(PROPERTY_OFFERKPIS, m_offerKPIs);
    }
    if (m_offerTarget != null)
    {
      outStream.serializeValue(PROPERTY_OFFERTARGET, m_offerTarget);
    }
    if (m_offerType != null)
    {
      outStream.serializeValue(PROPERTY_OFFERTYPE, m_offerType);
    }
    if (m_timeConstraints != null)
    {
      outStream.serializeValue(PROPERTY_TIMECONSTRAINTS, m_timeConstraints);
    }
    // The own fields go first and the inherited fields last, matching the order in which
    // attributesEquals compares them.
    super.serializeToNFON(outStream);
  }

  /**
   * toNFON
   *
   * @param outStream
   *          Stream to which the serialization will be written
   * @throws IOException
   *           if the serialization fails due to an I/O issue
   */
  @Override
  public void toNFON(NFONSerializerAPI outStream) throws IOException
  {
    // The "@type" discriminator is written before any field. serializeToNFON leaves it out, so the
    // subclass chain can reuse that method without writing the tag twice.
    outStream.serializeValue("@type", "n4.metacompany.promotion.Offer");
    serializeToNFON(outStream);
  }

  /**
   * getClassCommandMappings
   *
   * @return Mapping
   */
  private static Mapping getClassCommandMappings()
  {
    // This maps property names to the commands that change them. externalID and landingPageData
    // are VALUE entries with one command each. identityImages is a COLLECTION with add and remove
    // commands, where the add allows document create and upload as secondary commands. references
    // is a COLLECTION holding UpdateReferenceCommand, AddReferencesCommand and
    // RemoveReferencesCommand in its three array positions. Every definition uses PATH parameters,
    // except the reference removal, which uses REFPATH. The update command's path is "reference",
    // singular.
    return new Mapping(new MappingEntry[] { new MappingEntry("externalID", new MappingCommandEntry[] { new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[] { new MappingCommandDefinition("n4.metacompany.promotion.commands.SetPromotionExternalIDCommand",
                                                                                                                                                                                                          new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(MappingCommandParameterType.PATH,
                                                                                                                                                                                                                                                                                "externalID") },
                                                                                                                                                                                                          MappingCommandHint.OFFER_SETEXTERNALID,
                                                                                                                                                                                                          PersistenceOperation.OTHER,
                                                                                                                                                                                                          true,
                                                                                                                                                                                                          false,
                                                                                                                                                                                                          "setExternalID",
                                                                                                                                                                                                          false,
                                                                                                                                                                                                          null,
                                                                                                                                                                                                          null) },
                                                                                                               null,
                                                                                                               null) }),
                              new MappingEntry("identityImages", new MappingCommandEntry[] { new MappingCommandEntry(MappingCommandType.COLLECTION, null, new MappingCommandDefinition[] { new MappingCommandDefinition("n4.metacompany.common.commands.AddIdentityImagesCommand",
                                                                                                                                                                                                                new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "identityImages") },
                                                                                                                                                                                                                MappingCommandHint.OFFER_ADDIDENTITYIMAGES,
                                                                                                                                                                                                                PersistenceOperation.OTHER,
                                                                                                                                                                                                                true,
                                                                                                                                                                                                                false,
                                                                                                                                                                                                                "addIdentityImages",
                                                                                                                                                                                                                true,
                                                                                                                                                                                                                null,
                                                                                                                                                                                                                new String[] { "n4.metacompany.documents.commands.CreateDocumentCommand#createDocument",
                                                                                                                                                                                                                               "n4.metacompany.documents.commands.UploadDocumentCommand#upload" }) },
                                                                                          new MappingCommandDefinition[] { new MappingCommandDefinition("n4.metacompany.common.commands.RemoveIdentityImagesCommand",
                                                                                                                                                        new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "identityImages") },
                                                                                                                                                        MappingCommandHint.OFFER_REMOVEIDENTITYIMAGES,
                                                                                                                                                        PersistenceOperation.OTHER,
                                                                                                                                                        true,
                                                                                                                                                        false,
                                                                                                                                                        "removeIdentityImages",
                                                                                                                                                        true,
                                                                                                                                                        null,
                                                                                                                                                        null) }) }),
                              new MappingEntry("landingPageData", new MappingCommandEntry[] { new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[] { new MappingCommandDefinition("n4.metacompany.promotion.commands.UpdatePromotionLandingPageDataCommand",
                                                                                                                                                                                                          new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(MappingCommandParameterType.PATH,
                                                                                                                                                                                                                                                                                "landingPageData") },
                                                                                                                                                                                                          MappingCommandHint.OFFER_UPDATELANDINGPAGEDATA,
                                                                                                                                                                                                          PersistenceOperation.OTHER,
                                                                                                                                                                                                          true,
                                                                                                                                                                                                          false,
                                                                                                                                                                                                          "updateLandingPageData",
                                                                                                                                                                                                          false,
                                                                                                                                                                                                          null,
                                                                                                                                                                                                          null) },
                                                                                          null,
                                                                                          null) }),
                              new MappingEntry("references", new MappingCommandEntry[] { new MappingCommandEntry(MappingCommandType.COLLECTION, new MappingCommandDefinition[] { new MappingCommandDefinition("n4.metacompany.common.commands.UpdateReferenceCommand",
                                                                                                                                                                                                      new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(MappingCommandParameterType.PATH,
                                                                                                                                                                                                                                                                            "reference") },
                                                                                                                                                                                                      MappingCommandHint.OFFER_UPDATEREFERENCE,
                                                                                                                                                                                                      PersistenceOperation.OTHER,
                                                                                                                                                                                                      true,
                                                                                                                                                                                                      false,
                                                                                                                                                                                                      "updateReference",
                                                                                                                                                                                                      false,
                                                                                                                                                                                                      null,
                                                                                                                                                                                                      null) },
                                                                                          new MappingCommandDefinition[] { new MappingCommandDefinition("n4.metacompany.common.commands.AddReferencesCommand",
                                                                                                                                                        new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "references") },
                                                                                                                                                        MappingCommandHint.OFFER_ADDREFERENCES,
                                                                                                                                                        PersistenceOperation.OTHER,
                                                                                                                                                        true,
                                                                                                                                                        false,
                                                                                                                                                        "addReferences",
                                                                                                                                                        true,
                                                                                                                                                        null,
                                                                                                                                                        null) },
                                                                                          new MappingCommandDefinition[] { new MappingCommandDefinition("n4.metacompany.common.commands.RemoveReferencesCommand",
                                                                                                                                                        new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(MappingCommandParameterType.REFPATH, "references") },
                                                                                                                                                        MappingCommandHint.OFFER_REMOVEREFERENCES,
                                                                                                                                                        PersistenceOperation.OTHER,
                                                                                                                                                        true,
                                                                                                                                                        false,
                                                                                                                                                        "removeReferences",
                                                                                                                                                        true,
                                                                                                                                                        null,
                                                                                                                                                        null) }) }) });
  }
}
