/*
 * Models a reward promotion as a persistable object built on Promotion, holding audience lists,
 * invitation rule expressions, reward settings, KPIs and time constraints. Instances come from one
 * of four constructors: a blank default, typed arguments, a copy at a given depth, or a property
 * map whose keys are removed as they are read. Setters pass through checkImmutable and
 * checkAndSetChangedValue, and the nested list and object fields are switched in and out of
 * observation by observingChanged. Changes meant for the server are expressed as command objects
 * built by the command-getter methods. serializeToNFON writes the reward fields before the
 * inherited ones.
 */
package com.n4.framework.metacompany.promotion;

import com.n4.framework.N4Environment;
import com.n4.framework.NFON_READ;
import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.pricerules.PriceRuleTarget;
import com.n4.framework.metacompany.pricerules.PriceRuleValue;
import com.n4.framework.metacompany.smartlists.SmartList;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.DisplayObject;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.model.common.SpaceType;
import com.n4.framework.model.common.TimeConstraints;
import com.n4.framework.model.common.UnitOfTime;
import com.n4.framework.model.common.uri.N4URI;
import com.n4.framework.model.content.ContentDataList;
import com.n4.framework.model.persistence.PersistenceOperation;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.JSONTransformator;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

/**
 * The same fields are handled in several places: the map constructor, the copy constructor,
 * attributesEquals, serializeToNFON and, for the nested ones, observingChanged. A field left out
 * of one of these is not read, copied, compared, written or observed by that path.
 */
public class RewardPromotion extends Promotion implements com.n4.framework.model.SupportsNFON
{
  private static final long serialVersionUID = 202007171128256323L;

  /**
   * The property constants serve as the keys removed from the map in the map constructor and as
   * the names passed to checkProperty and checkAndSetChangedValue. serializeToNFON writes string
   * literals with the same text, so changing a constant's text without the matching literal there
   * would make the keys read and the keys written differ.
   */
  protected static final String PROPERTY_ALLOWANONYMOUSREDEMPTION = "allowAnonymousRedemption";
  protected static final String PROPERTY_ALLOWMULTIPLEUSAGESPERCUSTOMER = "allowMultipleUsagesPerCustomer";
  protected static final String PROPERTY_AUDIENCE = "audience";
  protected static final String PROPERTY_CONDITIONS = "conditions";
  protected static final String PROPERTY_INVITATIONDELIVERYCHANNEL = "invitationDeliveryChannel";
  protected static final String PROPERTY_INVITATIONRULE = "invitationRule";
  protected static final String PROPERTY_LIMITATIONS = "limitations";
  protected static final String PROPERTY_REWARDEXPIRATIONPERIOD = "rewardExpirationPeriod";
  protected static final String PROPERTY_REWARDPROMOTIONKPIS = "rewardPromotionKPIs";
  protected static final String PROPERTY_REWARDPROMOTIONTYPE = "rewardPromotionType";
  protected static final String PROPERTY_REWARDTARGET = "rewardTarget";
  protected static final String PROPERTY_REWARDTYPE = "rewardType";
  protected static final String PROPERTY_SPECIALCOUPONTYPE = "specialCouponType";
  protected static final String PROPERTY_TIMECONSTRAINTS = "timeConstraints";

  /**
   * Command identifiers in class#method form that getCreateCommand passes to its
   * PrimaryQueueCommand as the secondary commands allowed alongside a create. The one static array
   * is shared by every create command built by this class.
   */
  protected static final String[] s_allowedSecondaryCommands_create = new String[] {
    "n4.metacompany.pricerules.commands.CreatePriceRuleCommand#create",
    "n4.metacompany.promotion.commands.ActivatePromotionCommand#activate",
    "n4.metacompany.marketing.campaigns.commands.CreateMarketingCampaignCommand#create",
    "n4.metacompany.common.commands.AddIdentityImagesCommand#addIdentityImages",
    "n4.metacompany.common.commands.AddReferencesCommand#addReferences",
  };

  /**
   * Defaults looked up by property name through _getPlatformDefaultAndUpdateState. The two KPI
   * entries are Supplier lambdas that construct a new KPI object each time they run, while the
   * type and requiresRedemption entries are single shared values.
   */
  private static final Map<String, Object> s_platformDefaultValues = new HashMap<String, Object>();

  static
  {
    // The cast gives the lambda a functional target type; the map's value type is Object, which a
    // lambda cannot target directly.
    s_platformDefaultValues.put(PROPERTY_REWARDPROMOTIONKPIS, (Supplier<RewardPromotionKPIs>) () -> new RewardPromotionKPIs());
    s_platformDefaultValues.put("type", PromotionType.REWARD);
    s_platformDefaultValues.put("promotionKPIs", (Supplier<PromotionKPIs>) () -> new PromotionKPIs());
    s_platformDefaultValues.put("requiresRedemption", Boolean.FALSE);
  }


  /**
   * Applies the defaults a fresh instance starts with: the KPI object is assigned straight to the
   * field, and the type property is set through setPropertyValueWithoutChangeEvent so that
   * initialisation raises no change event. The no-argument and typed constructors call it, and the
   * map constructor calls it only for an empty map. The copy constructor does not call it and
   * takes its KPIs from the source instead.
   */
  private final void _setupPropertyDefaults()
  {
    m_rewardPromotionKPIs = (RewardPromotionKPIs) _getPlatformDefaultAndUpdateState(PROPERTY_REWARDPROMOTIONKPIS);
    setPropertyValueWithoutChangeEvent("type", _getPlatformDefaultAndUpdateState("type"));
  }


  @NFON_READ
  private Boolean                                m_allowAnonymousRedemption;
  @NFON_READ
  private Boolean                                m_allowMultipleUsagesPerCustomer;
  /**
   * Final and assigned exactly once in each constructor, so the list object stays the same for the
   * life of the instance. Its contents change through the list itself, since getAudience hands out
   * this same object.
   */
  @NFON_READ
  private final DataList<PDORef<SmartList>>      m_audience;
  /**
   * Built with this instance as owner wherever the constructors create a new list; the map and
   * copy constructors instead keep whatever checkProperty returns for the supplied or cloned list.
   */
  @NFON_READ
  private final ContentDataList<RewardInvitationRuleExpression>  m_conditions;
  @NFON_READ
  private InvitationDeliveryChannel              m_invitationDeliveryChannel;
  /**
   * No setter exists for this field in the class; it is assigned only by the copy and map
   * constructors.
   */
  @NFON_READ
  private PDORef<RewardInvitationRule>           m_invitationRule;
  @NFON_READ
  private final ContentDataList<RewardInvitationRuleExpression>  m_limitations;
  @NFON_READ
  private Quantity<UnitOfTime>                   m_rewardExpirationPeriod;
  @NFON_READ
  private RewardPromotionKPIs                    m_rewardPromotionKPIs;
  @NFON_READ
  private RewardPromotionType                    m_rewardPromotionType;
  @NFON_READ
  private RewardTarget                           m_rewardTarget;
  @NFON_READ
  private RewardType                             m_rewardType;
  @NFON_READ
  private CouponPromotionType                    m_specialCouponType;
  @NFON_READ
  private TimeConstraints                        m_timeConstraints;


  /**
   * Builds an empty instance: defaults first, then the three empty collections. All other fields
   * stay null until a setter or a constructor path assigns them.
   */
  public RewardPromotion()
  {
    _setupPropertyDefaults();
    m_audience = new DataList<PDORef<SmartList>>();
    m_conditions = new ContentDataList<RewardInvitationRuleExpression>(this);
    m_limitations = new ContentDataList<RewardInvitationRuleExpression>(this);
  }


  /**
   * Two promotion type arguments exist: promotionType2 goes to the Promotion constructor together
   * with baseCurrency, while promotionType sets this class's reward promotion type. Each reward
   * argument is applied only when non-null, so passing null leaves that field null without calling
   * checkProperty.
   */
  public RewardPromotion(RewardPromotionType promotionType, RewardTarget rewardTarget, RewardType rewardType, String baseCurrency, PromotionType promotionType2)
  {
    super(baseCurrency, promotionType2);
    _setupPropertyDefaults();
    m_audience = new DataList<PDORef<SmartList>>();
    m_conditions = new ContentDataList<RewardInvitationRuleExpression>(this);
    m_limitations = new ContentDataList<RewardInvitationRuleExpression>(this);
    if(promotionType != null)
    {
      // The field, still null at this point, is passed as the old value, and the value returned by
      // checkProperty is what gets stored.
      m_rewardPromotionType = checkProperty(PROPERTY_REWARDPROMOTIONTYPE, m_rewardPromotionType, promotionType);
    }
    if(rewardTarget != null)
    {
      m_rewardTarget = checkProperty(PROPERTY_REWARDTARGET, m_rewardTarget, rewardTarget);
    }
    if(rewardType != null)
    {
      m_rewardType = checkProperty(PROPERTY_REWARDTYPE, m_rewardType, rewardType);
    }
  }


  /**
   * Copies a source at the given depth. The audience, both expression lists, the KPIs, the reward
   * target and the time constraints go through N4Object.cloneCopy with the same copyDepth and then
   * checkProperty with a null old value; these are the same six fields registered in
   * observingChanged. Every other field, including the invitation rule reference and the
   * expiration period, is assigned from the source by reference.
   */
  protected RewardPromotion(RewardPromotion source, int copyDepth)
  {
    super(source, copyDepth);

    m_allowAnonymousRedemption = source.m_allowAnonymousRedemption;
    m_allowMultipleUsagesPerCustomer = source.m_allowMultipleUsagesPerCustomer;
    m_audience = checkProperty(PROPERTY_AUDIENCE, null, N4Object.cloneCopy(source.m_audience, copyDepth));
    m_conditions = checkProperty(PROPERTY_CONDITIONS, null, N4Object.cloneCopy(source.m_conditions, copyDepth));
    m_invitationDeliveryChannel = source.m_invitationDeliveryChannel;
    m_invitationRule = source.m_invitationRule;
    m_limitations = checkProperty(PROPERTY_LIMITATIONS, null, N4Object.cloneCopy(source.m_limitations, copyDepth));
    m_rewardExpirationPeriod = source.m_rewardExpirationPeriod;
    m_rewardPromotionKPIs = checkProperty(PROPERTY_REWARDPROMOTIONKPIS, null, N4Object.cloneCopy(source.m_rewardPromotionKPIs, copyDepth));
    m_rewardPromotionType = source.m_rewardPromotionType;
    m_rewardTarget = checkProperty(PROPERTY_REWARDTARGET, null, N4Object.cloneCopy(source.m_rewardTarget, copyDepth));
    m_rewardType = source.m_rewardType;
    m_specialCouponType = source.m_specialCouponType;
    m_timeConstraints = checkProperty(PROPERTY_TIMECONSTRAINTS, null, N4Object.cloneCopy(source.m_timeConstraints, copyDepth));
  }


  /**
   * Routes cloning through the copy constructor so that a clone carries the reward fields as well
   * as the inherited ones.
   */
  @Override
  protected N4Object _createClone(int copyDepth)
  {
    return new RewardPromotion(this, copyDepth);
  }


  /**
   * Reads properties from a map and removes each key it consumes, so the caller's map is modified.
   * It must be mutable: remove throws UnsupportedOperationException on maps such as those from
   * Collections.unmodifiableMap. Values are cast directly, so a value of the wrong type fails with
   * ClassCastException.
   */
  public RewardPromotion(Map<String, Object> target)
  {
    super(target);

    Object valueObj;

    // The emptiness test runs after super(target) has received the same map. An empty map gets the
    // same defaults and empty lists as the no-argument constructor, and the early return skips
    // every read below.
    if(target.isEmpty())
    {
      _setupPropertyDefaults();
      m_audience = new DataList<PDORef<SmartList>>();
      m_conditions = new ContentDataList<RewardInvitationRuleExpression>(this);
      m_limitations = new ContentDataList<RewardInvitationRuleExpression>(this);
      return;
    }

    // A missing key and a key mapped to null both leave the field null, since remove returns null
    // in both cases and the test only looks at the returned value.
    valueObj = target.remove(PROPERTY_ALLOWANONYMOUSREDEMPTION);
    if(valueObj != null)
    {
      m_allowAnonymousRedemption = checkProperty(PROPERTY_ALLOWANONYMOUSREDEMPTION, null, (Boolean) valueObj);
    }

    valueObj = target.remove(PROPERTY_ALLOWMULTIPLEUSAGESPERCUSTOMER);
    if(valueObj != null)
    {
      m_allowMultipleUsagesPerCustomer = checkProperty(PROPERTY_ALLOWMULTIPLEUSAGESPERCUSTOMER, null, (Boolean) valueObj);
    }

    valueObj = target.remove(PROPERTY_AUDIENCE);
    // The collection fields are final, so both branches must assign them. A missing key gives a
    // new empty list, which keeps getAudience from returning null for maps that omit the key.
    m_audience = valueObj != null ? checkProperty(PROPERTY_AUDIENCE, null, (DataList<PDORef<SmartList>>) valueObj) : new DataList<PDORef<SmartList>>();

    valueObj = target.remove(PROPERTY_CONDITIONS);
    // The supplied value is checked as a DataList and the result is then cast to ContentDataList.
    // If the value is a DataList but not a ContentDataList, that outer cast throws
    // ClassCastException. A missing key gives a new ContentDataList owned by this instance.
    m_conditions = valueObj != null ? (ContentDataList<RewardInvitationRuleExpression>)checkProperty(PROPERTY_CONDITIONS, null, (DataList<RewardInvitationRuleExpression>) valueObj) : new ContentDataList<RewardInvitationRuleExpression>(this);

    valueObj = target.remove(PROPERTY_INVITATIONDELIVERYCHANNEL);
    if(valueObj != null)
    {
      m_invitationDeliveryChannel = checkProperty(PROPERTY_INVITATIONDELIVERYCHANNEL, null, (InvitationDeliveryChannel) valueObj);
    }

    valueObj = target.remove(PROPERTY_INVITATIONRULE);
    if(valueObj != null)
    {
      m_invitationRule = checkProperty(PROPERTY_INVITATIONRULE, null, (PDORef<RewardInvitationRule>) valueObj);
    }

    valueObj = target.remove(PROPERTY_LIMITATIONS);
    m_limitations = valueObj != null ? (ContentDataList<RewardInvitationRuleExpression>) checkProperty(PROPERTY_LIMITATIONS, null, (DataList<RewardInvitationRuleExpression>) valueObj) : new ContentDataList<RewardInvitationRuleExpression>(this);

    valueObj = target.remove(PROPERTY_REWARDEXPIRATIONPERIOD);
    if(valueObj != null)
    {
      m_rewardExpirationPeriod = checkProperty(PROPERTY_REWARDEXPIRATIONPERIOD, null, (Quantity<UnitOfTime>) valueObj);
    }

    // The KPIs are the only reward field here with a fallback. A non-empty map without a KPI entry
    // still receives the platform default, so getRewardPromotionKPIs returns a value for it.
    // Unlike the empty-map path, this branch does not set the type default.
    valueObj = target.remove(PROPERTY_REWARDPROMOTIONKPIS);
    if(valueObj != null)
    {
      m_rewardPromotionKPIs = checkProperty(PROPERTY_REWARDPROMOTIONKPIS, null, (RewardPromotionKPIs) valueObj);
    }
    else
    {
      m_rewardPromotionKPIs = (RewardPromotionKPIs) _getPlatformDefaultAndUpdateState(PROPERTY_REWARDPROMOTIONKPIS);
    }

    valueObj = target.remove(PROPERTY_REWARDPROMOTIONTYPE);
    if(valueObj != null)
    {
      m_rewardPromotionType = checkProperty(PROPERTY_REWARDPROMOTIONTYPE, null, (RewardPromotionType) valueObj);
    }

    valueObj = target.remove(PROPERTY_REWARDTARGET);
    if(valueObj != null)
    {
      m_rewardTarget = checkProperty(PROPERTY_REWARDTARGET, null, (RewardTarget) valueObj);
    }

    valueObj = target.remove(PROPERTY_REWARDTYPE);
    if(valueObj != null)
    {
      m_rewardType = checkProperty(PROPERTY_REWARDTYPE, null, (RewardType) valueObj);
    }

    valueObj = target.remove(PROPERTY_SPECIALCOUPONTYPE);
    if(valueObj != null)
    {
      m_specialCouponType = checkProperty(PROPERTY_SPECIALCOUPONTYPE, null, (CouponPromotionType) valueObj);
    }

    // Keys still left in the map after this point are not consumed by this constructor and stay in
    // the caller's map.
    valueObj = target.remove(PROPERTY_TIMECONSTRAINTS);
    if(valueObj != null)
    {
      m_timeConstraints = checkProperty(PROPERTY_TIMECONSTRAINTS, null, (TimeConstraints) valueObj);
    }
  }


  /**
   * Checks identity first. Otherwise any RewardPromotion, including a subclass, is compared field
   * by field in strict mode. instanceof is false for null, so a null argument returns false.
   */
  @Override
  public boolean strictEquals(Object that)
  {
    if(this == that)
      return true;
    if(that != null && that instanceof RewardPromotion)
      return attributesEquals((RewardPromotion) that, true);
    return false;
  }


  /**
   * Compares this class's fields one by one with CompareHelper.strictOrLooseEquals, in declaration
   * order, returning false at the first difference. Only when all of them match does it delegate
   * to Promotion for the inherited fields. strict is passed unchanged to every comparison. Fields
   * that a subclass instance may add are not looked at here.
   */
  protected boolean attributesEquals(RewardPromotion that, boolean strict)
  {
    if(!CompareHelper.strictOrLooseEquals(m_allowAnonymousRedemption, that.m_allowAnonymousRedemption, strict))
      return false;
    if(!CompareHelper.strictOrLooseEquals(m_allowMultipleUsagesPerCustomer, that.m_allowMultipleUsagesPerCustomer, strict))
      return false;
    if(!CompareHelper.strictOrLooseEquals(m_audience, that.m_audience, strict))
      return false;
    if(!CompareHelper.strictOrLooseEquals(m_conditions, that.m_conditions, strict))
      return false;
    if(!CompareHelper.strictOrLooseEquals(m_invitationDeliveryChannel, that.m_invitationDeliveryChannel, strict))
      return false;
    if(!CompareHelper.strictOrLooseEquals(m_invitationRule, that.m_invitationRule, strict))
      return false;
    if(!CompareHelper.strictOrLooseEquals(m_limitations, that.m_limitations, strict))
      return false;
    if(!CompareHelper.strictOrLooseEquals(m_rewardExpirationPeriod, that.m_rewardExpirationPeriod, strict))
      return false;
    if(!CompareHelper.strictOrLooseEquals(m_rewardPromotionKPIs, that.m_rewardPromotionKPIs, strict))
      return false;
    if(!CompareHelper.strictOrLooseEquals(m_rewardPromotionType, that.m_rewardPromotionType, strict))
      return false;
    if(!CompareHelper.strictOrLooseEquals(m_rewardTarget, that.m_rewardTarget, strict))
      return false;
    if(!CompareHelper.strictOrLooseEquals(m_rewardType, that.m_rewardType, strict))
      return false;
    if(!CompareHelper.strictOrLooseEquals(m_specialCouponType, that.m_specialCouponType, strict))
      return false;
    if(!CompareHelper.strictOrLooseEquals(m_timeConstraints, that.m_timeConstraints, strict))
      return false;
    return super.attributesEquals(that, strict);
  }


  /**
  * Setter for PROPERTY_ALLOWANONYMOUSREDEMPTION.
  * @param value
  */
  public void setAllowAnonymousRedemption(Boolean value)
  {
    // Every setter in the class follows this pattern. checkImmutable runs first, then
    // checkAndSetChangedValue receives the property name, the current value and the new one. The
    // field is written only inside the lambda, so the assignment happens only if
    // checkAndSetChangedValue invokes it.
    checkImmutable();
    checkAndSetChangedValue(PROPERTY_ALLOWANONYMOUSREDEMPTION, m_allowAnonymousRedemption, value, p_allowAnonymousRedemption ->
    {
      this.m_allowAnonymousRedemption = p_allowAnonymousRedemption;
    });
  }


  /**
  * Getter for PROPERTY_ALLOWANONYMOUSREDEMPTION.
  * Value may be null.
  */
  public Boolean getAllowAnonymousRedemption()
  {
    return this.m_allowAnonymousRedemption;
  }


  /**
  * Setter for PROPERTY_ALLOWMULTIPLEUSAGESPERCUSTOMER.
  * @param value
  */
  public void setAllowMultipleUsagesPerCustomer(Boolean value)
  {
    checkImmutable();
    checkAndSetChangedValue(PROPERTY_ALLOWMULTIPLEUSAGESPERCUSTOMER, m_allowMultipleUsagesPerCustomer, value, p_allowMultipleUsagesPerCustomer ->
    {
      this.m_allowMultipleUsagesPerCustomer = p_allowMultipleUsagesPerCustomer;
    });
  }


  /**
  * Getter for PROPERTY_ALLOWMULTIPLEUSAGESPERCUSTOMER.
  * Value may be null.
  */
  public Boolean getAllowMultipleUsagesPerCustomer()
  {
    return this.m_allowMultipleUsagesPerCustomer;
  }


  /**
  * @return The not null list of audience references.
  */
  public DataList<PDORef<SmartList>> getAudience()
  {
    // Returns the live list rather than a copy, so callers edit this promotion's audience
    // directly. There is no setter and the field is final.
    return m_audience;
  }


  /**
  * @return The not null list of condition expressions.
  */
  public DataList<RewardInvitationRuleExpression> getConditions()
  {
    // Declared as DataList although the field is a ContentDataList; callers receive the same live
    // object.
    return m_conditions;
  }


  /**
  * Setter for PROPERTY_INVITATIONDELIVERYCHANNEL.
  * @param value
  */
  public void setInvitationDeliveryChannel(InvitationDeliveryChannel value)
  {
    checkImmutable();
    checkAndSetChangedValue(PROPERTY_INVITATIONDELIVERYCHANNEL, m_invitationDeliveryChannel, value, p_invitationDeliveryChannel ->
    {
      this.m_invitationDeliveryChannel = p_invitationDeliveryChannel;
    });
  }


  /**
  * Getter for PROPERTY_INVITATIONDELIVERYCHANNEL.
  * Value may be null.
  */
  public InvitationDeliveryChannel getInvitationDeliveryChannel()
  {
    return this.m_invitationDeliveryChannel;
  }


  /**
  * Getter for PROPERTY_INVITATIONRULE.
  * Value may be null.
  */
  public PDORef<RewardInvitationRule> getInvitationRule()
  {
    return this.m_invitationRule;
  }


  /**
  * @return The not null list of limitation expressions.
  */
  public DataList<RewardInvitationRuleExpression> getLimitations()
  {
    // Same arrangement as getConditions: the live limitations list, with no setter for replacing
    // it.
    return m_limitations;
  }


  /**
  * Setter for PROPERTY_REWARDEXPIRATIONPERIOD.
  * @param value
  */
  public void setRewardExpirationPeriod(Quantity<UnitOfTime> value)
  {
    checkImmutable();
    checkAndSetChangedValue(PROPERTY_REWARDEXPIRATIONPERIOD, m_rewardExpirationPeriod, value, p_rewardExpirationPeriod ->
    {
      this.m_rewardExpirationPeriod = p_rewardExpirationPeriod;
    });
  }


  /**
  * Getter for PROPERTY_REWARDEXPIRATIONPERIOD.
  * Value may be null.
  */
  public Quantity<UnitOfTime> getRewardExpirationPeriod()
  {
    return this.m_rewardExpirationPeriod;
  }


  /**
  * Setter for PROPERTY_REWARDPROMOTIONKPIS.
  * @param value
  */
  public void setRewardPromotionKPIs(RewardPromotionKPIs value)
  {
    // If null is stored here, getRewardPromotionKPIs returns null and serializeToNFON leaves the
    // rewardPromotionKPIs key out.
    checkImmutable();
    checkAndSetChangedValue(PROPERTY_REWARDPROMOTIONKPIS, m_rewardPromotionKPIs, value, p_rewardPromotionKPIs ->
    {
      this.m_rewardPromotionKPIs = p_rewardPromotionKPIs;
    });
  }


  /**
  * Getter for PROPERTY_REWARDPROMOTIONKPIS.
  * Value may be null.
  */
  public RewardPromotionKPIs getRewardPromotionKPIs()
  {
    return this.m_rewardPromotionKPIs;
  }


  /**
  * Setter for PROPERTY_REWARDPROMOTIONTYPE.
  * @param value
  */
  public void setRewardPromotionType(RewardPromotionType value)
  {
    checkImmutable();
    checkAndSetChangedValue(PROPERTY_REWARDPROMOTIONTYPE, m_rewardPromotionType, value, p_rewardPromotionType ->
    {
      this.m_rewardPromotionType = p_rewardPromotionType;
    });
  }


  /**
  * Getter for PROPERTY_REWARDPROMOTIONTYPE.
  * Value may be null.
  */
  public RewardPromotionType getRewardPromotionType()
  {
    return this.m_rewardPromotionType;
  }


  /**
  * Setter for PROPERTY_REWARDTARGET.
  * @param value
  */
  public void setRewardTarget(RewardTarget value)
  {
    checkImmutable();
    checkAndSetChangedValue(PROPERTY_REWARDTARGET, m_rewardTarget, value, p_rewardTarget ->
    {
      this.m_rewardTarget = p_rewardTarget;
    });
  }


  /**
  * Getter for PROPERTY_REWARDTARGET.
  * Value may be null.
  */
  public RewardTarget getRewardTarget()
  {
    return this.m_rewardTarget;
  }


  /**
  * Setter for PROPERTY_REWARDTYPE.
  * @param value
  */
  public void setRewardType(RewardType value)
  {
    checkImmutable();
    checkAndSetChangedValue(PROPERTY_REWARDTYPE, m_rewardType, value, p_rewardType ->
    {
      this.m_rewardType = p_rewardType;
    });
  }


  /**
  * Getter for PROPERTY_REWARDTYPE.
  * Value may be null.
  */
  public RewardType getRewardType()
  {
    return this.m_rewardType;
  }


  /**
  * Setter for PROPERTY_SPECIALCOUPONTYPE.
  * @param value
  */
  public void setSpecialCouponType(CouponPromotionType value)
  {
    checkImmutable();
    checkAndSetChangedValue(PROPERTY_SPECIALCOUPONTYPE, m_specialCouponType, value, p_specialCouponType ->
    {
      this.m_specialCouponType = p_specialCouponType;
    });
  }


  /**
  * Getter for PROPERTY_SPECIALCOUPONTYPE.
  * Value may be null.
  */
  public CouponPromotionType getSpecialCouponType()
  {
    return this.m_specialCouponType;
  }


  /**
  * Setter for PROPERTY_TIMECONSTRAINTS.
  * @param value
  */
  public void setTimeConstraints(TimeConstraints value)
  {
    checkImmutable();
    checkAndSetChangedValue(PROPERTY_TIMECONSTRAINTS, m_timeConstraints, value, p_timeConstraints ->
    {
      this.m_timeConstraints = p_timeConstraints;
    });
  }


  /**
  * Getter for PROPERTY_TIMECONSTRAINTS.
  * Value may be null.
  */
  public TimeConstraints getTimeConstraints()
  {
    return this.m_timeConstraints;
  }


  @Override
  protected void observingChanged(boolean _observing)
  {
    // Passes observing on or off to each nested list or object field under its property name, then
    // to Promotion. The other eight fields of this class, which are replaced as a whole through
    // setters or constructors, are not passed here.
    checkForObserving(_observing, PROPERTY_AUDIENCE, m_audience);
    checkForObserving(_observing, PROPERTY_CONDITIONS, m_conditions);
    checkForObserving(_observing, PROPERTY_LIMITATIONS, m_limitations);
    checkForObserving(_observing, PROPERTY_REWARDPROMOTIONKPIS, m_rewardPromotionKPIs);
    checkForObserving(_observing, PROPERTY_REWARDTARGET, m_rewardTarget);
    checkForObserving(_observing, PROPERTY_TIMECONSTRAINTS, m_timeConstraints);
    super.observingChanged(_observing);
  }


  @Override
  protected DisplayInfo _createDisplayInfo()
  {
    // Both display methods pass this object to JSONTransformator under a named transformation,
    // with true and null as the remaining arguments, and cast the result. A transformation
    // returning any other type would fail with ClassCastException.
    return (DisplayInfo) JSONTransformator.transformWithName("com.n4.framework.metacompany.promotion.RewardPromotion##DisplayInfo", this, true, null);
  }


  @Override
  public DisplayObject _createDisplayObject()
  {
    return (DisplayObject) JSONTransformator.transformWithName("com.n4.framework.metacompany.promotion.RewardPromotion##DisplayObject", this, true, null);
  }


  /**
   * Builds the create command with the invitation rule object itself as its only parameter, the
   * CREATE operation and the shared list of allowed secondary commands.
   * applyCreateParameterToPersistenceCoordinator then names the same invitationRule key that was
   * put into params.
   */
  public com.n4.framework.model.command.PrimaryQueueCommand<RewardPromotion, Void> getCreateCommand(RewardInvitationRule invitationRule)
  {
    final Map<String, Object> params = new HashMap<String, Object>();
    params.put("invitationRule", invitationRule);
    final com.n4.framework.model.command.PrimaryQueueCommand<RewardPromotion, Void> ret = new com.n4.framework.model.command.PrimaryQueueCommand<RewardPromotion, Void>(this, "n4.metacompany.promotion.commands.CreateRewardPromotionCommand", PersistenceOperation.CREATE, "create", false,
      params, s_allowedSecondaryCommands_create);
    ret.applyCreateParameterToPersistenceCoordinator("invitationRule");
    return ret;
  }


  /**
   * The update-command builders share one pattern. Each creates a fresh parameter map keyed by
   * argument name and a BatchableQueueableCommand bound to this object with
   * PersistenceOperation.OTHER, a command identifier and a method name. Building a command does
   * not change any field of this promotion.
   */
  public com.n4.framework.model.command.BatchableQueueableCommand<Void, Void> getUpdateRewardPromotionCommand(DataList<PDORef<? extends PersistableDataObject>> rewardTargetReferences, PDORef<? extends PersistableDataObject> rewardTargetRef)
  {
    final Map<String, Object> params = new HashMap<String, Object>();
    params.put("rewardTargetReferences", rewardTargetReferences);
    params.put("rewardTargetRef", rewardTargetRef);
    return new com.n4.framework.model.command.BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.promotion.commands.UpdateRewardPromotionCommand", PersistenceOperation.OTHER, "updateRewardPromotion", true,
      params);
  }


  /**
   * The parameters are stored exactly as given. Nothing here compares them with this promotion's
   * current rewardTarget or conditions.
   */
  public com.n4.framework.model.command.BatchableQueueableCommand<Void, Void> getUpdatePriceRuleDataCommand(RewardTarget rewardTarget, DataList<RewardInvitationRuleExpression> conditions, PriceRuleTarget valueTarget, PriceRuleValue value)
  {
    final Map<String, Object> params = new HashMap<String, Object>();
    params.put("rewardTarget", rewardTarget);
    params.put("conditions", conditions);
    params.put("valueTarget", valueTarget);
    params.put("value", value);
    return new com.n4.framework.model.command.BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.promotion.commands.UpdateRewardPriceRuleDataCommand", PersistenceOperation.OTHER, "updatePriceRuleData", true,
      params);
  }


  public com.n4.framework.model.command.BatchableQueueableCommand<Void, Void> getSetLimitationsCommand(DataList<RewardInvitationRuleExpression> limitations)
  {
    final Map<String, Object> params = new HashMap<String, Object>();
    params.put("limitations", limitations);
    final com.n4.framework.model.command.BatchableQueueableCommand<Void, Void> ret = new com.n4.framework.model.command.BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.promotion.commands.SetRewardLimitationsCommand", PersistenceOperation.OTHER, "setLimitations", true, params);
    // Unlike the other setter commands, this one and getSetAudienceCommand also attach an
    // ApplyCommandParameter holding the new list, with the same code and a null second argument.
    ret.setApplyCommandParameters(new com.n4.framework.model.internal.ApplyCommandParameter[] { new com.n4.framework.model.internal.ApplyCommandParameter(128, null, limitations)});
    return ret;
  }


  public com.n4.framework.model.command.BatchableQueueableCommand<Void, Void> getSetTimeConstraintsCommand(TimeConstraints timeConstraints)
  {
    final Map<String, Object> params = new HashMap<String, Object>();
    params.put("timeConstraints", timeConstraints);
    // Carries only the new time constraints. No ApplyCommandParameter is attached, in contrast to
    // the limitations and audience commands.
    return new com.n4.framework.model.command.BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.promotion.commands.SetRewardTimeConstraintsCommand", PersistenceOperation.OTHER, "setTimeConstraints", true,
      params);
  }


  public com.n4.framework.model.command.BatchableQueueableCommand<Void, Void> getSetAudienceCommand(DataList<PDORef<SmartList>> audience)
  {
    final Map<String, Object> params = new HashMap<String, Object>();
    params.put("audience", audience);
    final com.n4.framework.model.command.BatchableQueueableCommand<Void, Void> ret = new com.n4.framework.model.command.BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.promotion.commands.SetRewardAudienceCommand", PersistenceOperation.OTHER, "setAudience", true, params);
    ret.setApplyCommandParameters(new com.n4.framework.model.internal.ApplyCommandParameter[] { new com.n4.framework.model.internal.ApplyCommandParameter(128, null, audience)});
    return ret;
  }


  public com.n4.framework.model.command.BatchableQueueableCommand<Void, Void> getSetInvitationDeliveryChannelCommand(InvitationDeliveryChannel invitationDeliveryChannel)
  {
    final Map<String, Object> params = new HashMap<String, Object>();
    params.put("invitationDeliveryChannel", invitationDeliveryChannel);
    return new com.n4.framework.model.command.BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.promotion.commands.SetRewardInvitationDeliveryChannelCommand", PersistenceOperation.OTHER, "setInvitationDeliveryChannel", true, params);
  }


  public com.n4.framework.model.command.BatchableQueueableCommand<Void, Void> getSetRewardExpirationPeriodCommand(Quantity<UnitOfTime> rewardExpirationPeriod)
  {
    final Map<String, Object> params = new HashMap<String, Object>();
    params.put("rewardExpirationPeriod", rewardExpirationPeriod);
    return new com.n4.framework.model.command.BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.promotion.commands.SetRewardExpirationPeriodCommand", PersistenceOperation.OTHER, "setRewardExpirationPeriod", true, params);
  }


  @Override
  public PDORef<RewardPromotion> getDOReference(boolean copyDisplayInfo)
  {
    // Creates a reference typed by RewardPromotionDORef. copyDisplayInfo is passed straight
    // through to _getDOReference.
    return _getDOReference(RewardPromotionDORef.class, copyDisplayInfo);
  }


  public RewardPromotionDORef getRewardPromotionDOReference(boolean copyDisplayInfo)
  {
    // Makes the same call as getDOReference, with the result cast so callers get the
    // RewardPromotionDORef type without casting it themselves.
    return (RewardPromotionDORef) (_getDOReference(RewardPromotionDORef.class, copyDisplayInfo));
  }


  @Override
  public N4URI getTargetURI()
  {
    // Built from the instance's own space organization and ID. getN4URI instead uses the current
    // organization context, so the two differ when getSpaceOrg returns a different organization.
    return new N4URI(SpaceType.ORGANIZATION, getSpaceOrg(), "promotion_rewardpromotion", getID());
  }


  public static String getN4URI()
  {
    return "n4://organization:" + N4Environment.getCurrentOrganizationContext() + "/" + "promotion_rewardpromotion";
  }


  public static Promise<RewardPromotion, ?> loadByID(String id)
  {
    // The URI is resolved on each call, so the load targets whichever organization context is
    // current when loadByID runs. The asynchronous Promise from _loadByID is returned unchanged.
    return PersistableDataObject._loadByID(getN4URI(), id);
  }


  @Override
  protected String getTypeShortName()
  {
    return "promotion_rewardpromotion";
  }


  @Override
  protected void serializeToNFON(com.n4.framework.model.SupportsNFON.NFONSerializerAPI serializer) throws java.io.IOException
  {
    // Writes this class's fields first, then the inherited ones through super. Nullable fields are
    // skipped when null, so an absent key in the output stands for null. The three collections are
    // always written, even when empty. Each field is read into a local once, and that local is
    // used for both the null test and the write.
    Boolean allowAnonymousRedemption = m_allowAnonymousRedemption;
    if(allowAnonymousRedemption != null)
      serializer.serializeValue("allowAnonymousRedemption", allowAnonymousRedemption);
    Boolean allowMultipleUsagesPerCustomer = m_allowMultipleUsagesPerCustomer;
    if(allowMultipleUsagesPerCustomer != null)
      serializer.serializeValue("allowMultipleUsagesPerCustomer", allowMultipleUsagesPerCustomer);
    serializer.serializeValue("audience", m_audience);
    serializer.serializeValue("conditions", m_conditions);
    InvitationDeliveryChannel invitationDeliveryChannel = m_invitationDeliveryChannel;
    if(invitationDeliveryChannel != null)
      serializer.serializeValue("invitationDeliveryChannel", invitationDeliveryChannel);
    PDORef<RewardInvitationRule> invitationRule = m_invitationRule;
    if(invitationRule != null)
      serializer.serializeValue("invitationRule", invitationRule);
    serializer.serializeValue("limitations", m_limitations);
    Quantity<UnitOfTime> rewardExpirationPeriod = m_rewardExpirationPeriod;
    if(rewardExpirationPeriod != null)
      serializer.serializeValue("rewardExpirationPeriod", rewardExpirationPeriod);
    RewardPromotionKPIs rewardPromotionKPIs = m_rewardPromotionKPIs;
    if(rewardPromotionKPIs != null)
      serializer.serializeValue("rewardPromotionKPIs", rewardPromotionKPIs);
    RewardPromotionType rewardPromotionType = m_rewardPromotionType;
    if(rewardPromotionType != null)
      serializer.serializeValue("rewardPromotionType", rewardPromotionType);
    RewardTarget rewardTarget = m_rewardTarget;
    if(rewardTarget != null)
      serializer.serializeValue("rewardTarget", rewardTarget);
    RewardType rewardType = m_rewardType;
    if(rewardType != null)
      serializer.serializeValue("rewardType", rewardType);
    CouponPromotionType specialCouponType = m_specialCouponType;
    if(specialCouponType != null)
      serializer.serializeValue("specialCouponType", specialCouponType);
    TimeConstraints timeConstraints = m_timeConstraints;
    if(timeConstraints != null)
      serializer.serializeValue("timeConstraints", timeConstraints);
    super.serializeToNFON(serializer);
  }


  @Override
  public void toNFON(com.n4.framework.model.SupportsNFON.NFONSerializerAPI serializer) throws java.io.IOException
  {
    // Emits the @type discriminator before calling serializeToNFON, so it comes ahead of every
    // reward and inherited field in the output.
    serializer.serializeValue("@type", "n4.metacompany.promotion.RewardPromotion");
    serializeToNFON(serializer);
  }



  @SuppressWarnings({ "unchecked", "rawtypes" })
  private static com.n4.framework.model.commands.mapping.Mapping getClassCommandMappings()
  {
    // Describes, for four property paths, which commands apply a change. externalID and
    // landingPageData each map a value change to one command. identityImages maps additions and
    // removals to an add command and a remove command, and the add entry lists the create-document
    // and upload-document commands as its allowed secondary commands. references maps an entry
    // update, additions and removals to three commands, with removal addressed by REFPATH instead
    // of PATH.
    return new com.n4.framework.model.commands.mapping.Mapping(
      new com.n4.framework.model.commands.mapping.MappingEntry[] {
        new com.n4.framework.model.commands.mapping.MappingEntry("externalID", new com.n4.framework.model.commands.mapping.MappingCommandEntry[] {
          new com.n4.framework.model.commands.mapping.MappingCommandEntry(com.n4.framework.model.commands.mapping.MappingCommandType.VALUE, new com.n4.framework.model.commands.mapping.MappingCommandDefinition[] {
            new com.n4.framework.model.commands.mapping.MappingCommandDefinition("n4.metacompany.promotion.commands.SetPromotionExternalIDCommand", new com.n4.framework.model.commands.mapping.MappingCommandParameterEntry[] {
              new com.n4.framework.model.commands.mapping.MappingCommandParameterEntry(com.n4.framework.model.commands.mapping.MappingCommandParameterType.PATH, "externalID")
            }, com.n4.framework.model.commands.mapping.MappingCommandHint.REWARDPROMOTION_SETEXTERNALID, PersistenceOperation.OTHER, true, false, "setExternalID", false, null, null)
          }, null, null)
        }),
        new com.n4.framework.model.commands.mapping.MappingEntry("identityImages", new com.n4.framework.model.commands.mapping.MappingCommandEntry[] {
          new com.n4.framework.model.commands.mapping.MappingCommandEntry(com.n4.framework.model.commands.mapping.MappingCommandType.COLLECTION, null, new com.n4.framework.model.commands.mapping.MappingCommandDefinition[] {
            new com.n4.framework.model.commands.mapping.MappingCommandDefinition("n4.metacompany.common.commands.AddIdentityImagesCommand", new com.n4.framework.model.commands.mapping.MappingCommandParameterEntry[] {
              new com.n4.framework.model.commands.mapping.MappingCommandParameterEntry(com.n4.framework.model.commands.mapping.MappingCommandParameterType.PATH, "identityImages")
            }, com.n4.framework.model.commands.mapping.MappingCommandHint.REWARDPROMOTION_ADDIDENTITYIMAGES, PersistenceOperation.OTHER, true, false, "addIdentityImages", true, null, new String[] {
              "n4.metacompany.documents.commands.CreateDocumentCommand#createDocument",
              "n4.metacompany.documents.commands.UploadDocumentCommand#upload"
            })
          }, new com.n4.framework.model.commands.mapping.MappingCommandDefinition[] {
            new com.n4.framework.model.commands.mapping.MappingCommandDefinition("n4.metacompany.common.commands.RemoveIdentityImagesCommand", new com.n4.framework.model.commands.mapping.MappingCommandParameterEntry[] {
              new com.n4.framework.model.commands.mapping.MappingCommandParameterEntry(com.n4.framework.model.commands.mapping.MappingCommandParameterType.PATH, "identityImages")
            }, com.n4.framework.model.commands.mapping.MappingCommandHint.REWARDPROMOTION_REMOVEIDENTITYIMAGES, PersistenceOperation.OTHER, true, false, "removeIdentityImages", true, null, null)
          })
        }),
        new com.n4.framework.model.commands.mapping.MappingEntry("landingPageData", new com.n4.framework.model.commands.mapping.MappingCommandEntry[] {
          new com.n4.framework.model.commands.mapping.MappingCommandEntry(com.n4.framework.model.commands.mapping.MappingCommandType.VALUE, new com.n4.framework.model.commands.mapping.MappingCommandDefinition[] {
            new com.n4.framework.model.commands.mapping.MappingCommandDefinition("n4.metacompany.promotion.commands.UpdatePromotionLandingPageDataCommand", new com.n4.framework.model.commands.mapping.MappingCommandParameterEntry[] {
              new com.n4.framework.model.commands.mapping.MappingCommandParameterEntry(com.n4.framework.model.commands.mapping.MappingCommandParameterType.PATH, "landingPageData")
            }, com.n4.framework.model.commands.mapping.MappingCommandHint.REWARDPROMOTION_UPDATELANDINGPAGEDATA, PersistenceOperation.OTHER, true, false, "updateLandingPageData", false, null, null)
          }, null, null)
        }),
        new com.n4.framework.model.commands.mapping.MappingEntry("references", new com.n4.framework.model.commands.mapping.MappingCommandEntry[] {
          new com.n4.framework.model.commands.mapping.MappingCommandEntry(com.n4.framework.model.commands.mapping.MappingCommandType.COLLECTION, new com.n4.framework.model.commands.mapping.MappingCommandDefinition[] {
            new com.n4.framework.model.commands.mapping.MappingCommandDefinition("n4.metacompany.common.commands.UpdateReferenceCommand", new com.n4.framework.model.commands.mapping.MappingCommandParameterEntry[] {
              new com.n4.framework.model.commands.mapping.MappingCommandParameterEntry(com.n4.framework.model.commands.mapping.MappingCommandParameterType.PATH, "reference")
            }, com.n4.framework.model.commands.mapping.MappingCommandHint.REWARDPROMOTION_UPDATEREFERENCE, PersistenceOperation.OTHER, true, false, "updateReference", false, null, null)
          }, new com.n4.framework.model.commands.mapping.MappingCommandDefinition[] {
            new com.n4.framework.model.commands.mapping.MappingCommandDefinition("n4.metacompany.common.commands.AddReferencesCommand", new com.n4.framework.model.commands.mapping.MappingCommandParameterEntry[] {
              new com.n4.framework.model.commands.mapping.MappingCommandParameterEntry(com.n4.framework.model.commands.mapping.MappingCommandParameterType.PATH, "references")
            }, com.n4.framework.model.commands.mapping.MappingCommandHint.REWARDPROMOTION_ADDREFERENCES, PersistenceOperation.OTHER, true, false, "addReferences", true, null, null)
          }, new com.n4.framework.model.commands.mapping.MappingCommandDefinition[] {
            new com.n4.framework.model.commands.mapping.MappingCommandDefinition("n4.metacompany.common.commands.RemoveReferencesCommand", new com.n4.framework.model.commands.mapping.MappingCommandParameterEntry[] {
              new com.n4.framework.model.commands.mapping.MappingCommandParameterEntry(com.n4.framework.model.commands.mapping.MappingCommandParameterType.REFPATH, "references")
            }, com.n4.framework.model.commands.mapping.MappingCommandHint.REWARDPROMOTION_REMOVEREFERENCES, PersistenceOperation.OTHER, true, false, "removeReferences", true, null, null)
          })
        })
      });
  }
}
