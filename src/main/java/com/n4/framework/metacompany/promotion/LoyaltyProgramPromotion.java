/*
 * Models a loyalty-program promotion as a persistable data object. On top of what Promotion holds,
 * it stores the audience, earning and reward rules, conditions, limitations, reward settings and
 * KPIs, and it builds the queued commands that change them. Instances come from the constructors,
 * from a property map whose recognised keys are removed as they are read, or from the copy
 * constructor used by _createClone. Setters call checkImmutable and then checkAndSetChangedValue,
 * while the list properties are edited through the live lists or the command factories.
 * serializeToNFON writes this class's properties before Promotion's, toNFON prefixes them with an
 * @type tag, and equality checks every field here before deferring to Promotion.
 */
package com.n4.framework.metacompany.promotion;

import com.n4.framework.N4Environment;
import com.n4.framework.NFON_READ;
import com.n4.framework.async.Promise;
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
import com.n4.framework.model.common.uri.N4URI;
import com.n4.framework.model.persistence.PersistenceOperation;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

/**
 * Each property name used in the map constructor, checkProperty calls, change calls, observation
 * and NFON output comes from the PROPERTY_ constants below, so renaming one changes the key in all
 * of those places at once.
 */
public class LoyaltyProgramPromotion extends Promotion implements SupportsNFON
{
	/**
	 * There are 14 keys, one for each field declared below; they are protected so subclasses use
	 * the same names.
	 */
	protected static final String PROPERTY_AUDIENCE = "audience";
	protected static final String PROPERTY_COLLECTIONRULE = "collectionRule";
	protected static final String PROPERTY_CONDITIONS = "conditions";
	protected static final String PROPERTY_INVITATIONDELIVERYCHANNEL = "invitationDeliveryChannel";
	protected static final String PROPERTY_LIMITATIONS = "limitations";
	protected static final String PROPERTY_LOYALTYPROGRAMPROMOTIONKPIS = "loyaltyProgramPromotionKPIs";
	protected static final String PROPERTY_LOYALTYPROGRAMPROMOTIONTYPE = "loyaltyProgramPromotionType";
	protected static final String PROPERTY_PROGRAM = "program";
	protected static final String PROPERTY_REQUIREDNUMBER = "requiredNumber";
	protected static final String PROPERTY_REWARDCOLLECTIONTARGET = "rewardCollectionTarget";
	protected static final String PROPERTY_REWARDEXPIRATIONPERIOD = "rewardExpirationPeriod";
	protected static final String PROPERTY_REWARDRULE = "rewardRule";
	protected static final String PROPERTY_REWARDTYPE = "rewardType";
	protected static final String PROPERTY_SPECIALCOUPONTYPE = "specialCouponType";

	/**
	 * This is the Java serialization version; changing it makes instances serialized earlier
	 * unreadable by this class.
	 */
	private static final long serialVersionUID = 20200717112825575L;
	/**
	 * Lists the commands a create command may carry as secondary commands, each written as command
	 * class name, '#', and method name; getCreateCommand passes the array to its
	 * PrimaryQueueCommand.
	 */
	protected final static String[] s_allowedSecondaryCommands_create = { "n4.metacompany.pricerules.commands.CreatePriceRuleCommand#create", "n4.metacompany.promotion.commands.ActivatePromotionCommand#activate", "n4.metacompany.marketing.campaigns.commands.CreateMarketingCampaignCommand#create", "n4.metacompany.common.commands.AddIdentityImagesCommand#addIdentityImages", "n4.metacompany.common.commands.AddReferencesCommand#addReferences" };
	/**
	 * Holds default values keyed by property name; object-valued defaults are stored as Supplier
	 * instances, and each get() call builds a new object instead of returning a shared one.
	 */
	private final static Map<String, Object> s_platformDefaultValues = new java.util.HashMap<String, Object>();
	static
	{
		// Supplies a fresh LoyaltyProgramPromotionKPIs per call; _setupPropertyDefaults and the
		// map constructor both request this key.
		s_platformDefaultValues.put(PROPERTY_LOYALTYPROGRAMPROMOTIONKPIS, new java.util.function.Supplier<LoyaltyProgramPromotionKPIs>() {

			public LoyaltyProgramPromotionKPIs get()
			{
				return new LoyaltyProgramPromotionKPIs();
			}
		});
		// Holds the inherited type property's default, LOYALTY_PROGRAM; _setupPropertyDefaults
		// reads it under the literal key "type".
		s_platformDefaultValues.put("type", PromotionType.LOYALTY_PROGRAM);
		// These are inherited properties: promotionKPIs gets a new PromotionKPIs per call, and
		// requiresRedemption defaults to false.
		s_platformDefaultValues.put("promotionKPIs", new java.util.function.Supplier<PromotionKPIs>() {

			public PromotionKPIs get()
			{
				return new PromotionKPIs();
			}
		});
		s_platformDefaultValues.put("requiresRedemption", Boolean.FALSE);
	}
	/**
	 * Holds the smart lists forming the audience. The field is final and every constructor assigns
	 * it, so the audience changes by editing the list's contents, not by replacing the list.
	 */
	@NFON_READ
	private final com.n4.framework.lang.DataList<com.n4.framework.model.PDORef<com.n4.framework.metacompany.smartlists.SmartList>> m_audience;
	/**
	 * There is no setter, so only the map and copy constructors assign this earning-rule
	 * reference.
	 */
	@NFON_READ
	private com.n4.framework.model.PDORef<com.n4.framework.metacompany.loyaltyprogram.LoyaltyPointsEarningRule> m_collectionRule;
	/**
	 * Conditions and limitations are both ContentDataLists constructed with this promotion passed
	 * in, unless the map constructor accepts a supplied list.
	 */
	@NFON_READ
	private final com.n4.framework.model.content.ContentDataList<com.n4.framework.metacompany.loyaltyprogram.LoyaltyPointsEarningRuleExpression> m_conditions;
	@NFON_READ
	private com.n4.framework.metacompany.promotion.InvitationDeliveryChannel m_invitationDeliveryChannel;
	@NFON_READ
	private final com.n4.framework.model.content.ContentDataList<com.n4.framework.metacompany.loyaltyprogram.LoyaltyPointsEarningRuleExpression> m_limitations;
	/**
	 * Every constructor except the copy one starts this from the platform default. The copy
	 * constructor clones the original's value, and the map constructor keeps a supplied value when
	 * one is given.
	 */
	@NFON_READ
	private com.n4.framework.metacompany.promotion.LoyaltyProgramPromotionKPIs m_loyaltyProgramPromotionKPIs;
	@NFON_READ
	private com.n4.framework.metacompany.promotion.LoyaltyProgramPromotionType m_loyaltyProgramPromotionType;
	@NFON_READ
	private com.n4.framework.model.PDORef<com.n4.framework.metacompany.loyaltyprogram.LoyaltyProgram> m_program;
	/**
	 * The value is boxed, so null means not set; serializeToNFON omits it while it is null.
	 */
	@NFON_READ
	private Long m_requiredNumber;
	@NFON_READ
	private com.n4.framework.metacompany.promotion.RewardCollectionTarget m_rewardCollectionTarget;
	/**
	 * The copy constructor shares this time quantity with the original rather than cloning it, and
	 * observingChanged does not register it.
	 */
	@NFON_READ
	private com.n4.framework.model.common.Quantity<com.n4.framework.model.common.UnitOfTime> m_rewardExpirationPeriod;
	@NFON_READ
	private com.n4.framework.model.PDORef<com.n4.framework.metacompany.loyaltyprogram.LoyaltyRewardRule> m_rewardRule;
	@NFON_READ
	private com.n4.framework.metacompany.promotion.RewardType m_rewardType;
	@NFON_READ
	private com.n4.framework.metacompany.promotion.CouponPromotionType m_specialCouponType;

	/**
	 * Applies the two per-instance platform defaults: a new KPI object and the type property.
	 * Called in the no-argument and five-argument constructors, and for an empty map, always
	 * before the final list fields are assigned.
	 */
	private final void _setupPropertyDefaults()
	{
		m_loyaltyProgramPromotionKPIs = (LoyaltyProgramPromotionKPIs) _getPlatformDefaultAndUpdateState(PROPERTY_LOYALTYPROGRAMPROMOTIONKPIS);
		setPropertyValueWithoutChangeEvent("type", _getPlatformDefaultAndUpdateState("type"));
	}

	public LoyaltyProgramPromotion()
	{
		// Defaults come first, then the three final lists, which start empty.
		_setupPropertyDefaults();
		m_audience = new com.n4.framework.lang.DataList<com.n4.framework.model.PDORef<com.n4.framework.metacompany.smartlists.SmartList>>();
		m_conditions = new com.n4.framework.model.content.ContentDataList<com.n4.framework.metacompany.loyaltyprogram.LoyaltyPointsEarningRuleExpression>(this);
		m_limitations = new com.n4.framework.model.content.ContentDataList<com.n4.framework.metacompany.loyaltyprogram.LoyaltyPointsEarningRuleExpression>(this);
	}

	public LoyaltyProgramPromotion(com.n4.framework.metacompany.promotion.LoyaltyProgramPromotionType loyaltyProgramPromotionType, com.n4.framework.metacompany.promotion.RewardCollectionTarget rewardCollectionTarget, com.n4.framework.metacompany.promotion.RewardType rewardType, String name, com.n4.framework.metacompany.promotion.PromotionType type)
	{
		// Promotion receives the name and type before this class's defaults and lists are set up.
		super(name, type);
		_setupPropertyDefaults();
		m_audience = new com.n4.framework.lang.DataList<com.n4.framework.model.PDORef<com.n4.framework.metacompany.smartlists.SmartList>>();
		m_conditions = new com.n4.framework.model.content.ContentDataList<com.n4.framework.metacompany.loyaltyprogram.LoyaltyPointsEarningRuleExpression>(this);
		m_limitations = new com.n4.framework.model.content.ContentDataList<com.n4.framework.metacompany.loyaltyprogram.LoyaltyPointsEarningRuleExpression>(this);
		// A null argument is skipped and leaves the field null. A non-null one goes through
		// checkProperty with the current field value as the old value, and the result is stored.
		if(loyaltyProgramPromotionType != null)
			m_loyaltyProgramPromotionType = checkProperty(PROPERTY_LOYALTYPROGRAMPROMOTIONTYPE, m_loyaltyProgramPromotionType, loyaltyProgramPromotionType);
		if(rewardCollectionTarget != null)
			m_rewardCollectionTarget = checkProperty(PROPERTY_REWARDCOLLECTIONTARGET, m_rewardCollectionTarget, rewardCollectionTarget);
		if(rewardType != null)
			m_rewardType = checkProperty(PROPERTY_REWARDTYPE, m_rewardType, rewardType);
	}

	/** Creates a copy of the given instance.
	 * @param original the instance whose data initializes the new instance.
	 * @param depth passed on when copying the nested values. */
	protected LoyaltyProgramPromotion(LoyaltyProgramPromotion original, int depth)
	{
		// The three lists, the KPIs and rewardCollectionTarget are cloned at the given depth and
		// registered through checkProperty with no old value. References, enums, the number and
		// the expiration period are shared with the original.
		super(original, depth);
		m_audience = checkProperty(PROPERTY_AUDIENCE, null, N4Object.cloneCopy(original.m_audience, depth));
		m_collectionRule = original.m_collectionRule;
		m_conditions = checkProperty(PROPERTY_CONDITIONS, null, N4Object.cloneCopy(original.m_conditions, depth));
		m_invitationDeliveryChannel = original.m_invitationDeliveryChannel;
		m_limitations = checkProperty(PROPERTY_LIMITATIONS, null, N4Object.cloneCopy(original.m_limitations, depth));
		m_loyaltyProgramPromotionKPIs = checkProperty(PROPERTY_LOYALTYPROGRAMPROMOTIONKPIS, null, N4Object.cloneCopy(original.m_loyaltyProgramPromotionKPIs, depth));
		m_loyaltyProgramPromotionType = original.m_loyaltyProgramPromotionType;
		m_program = original.m_program;
		m_requiredNumber = original.m_requiredNumber;
		m_rewardCollectionTarget = checkProperty(PROPERTY_REWARDCOLLECTIONTARGET, null, N4Object.cloneCopy(original.m_rewardCollectionTarget, depth));
		m_rewardExpirationPeriod = original.m_rewardExpirationPeriod;
		m_rewardRule = original.m_rewardRule;
		m_rewardType = original.m_rewardType;
		m_specialCouponType = original.m_specialCouponType;
	}

	/** @see N4Object#_createClone(int) */
	@Override
	protected N4Object _createClone(int depth)
	{
		// Cloning goes through the copy constructor, so every field of this class is handled at
		// the requested depth.
		return new LoyaltyProgramPromotion(this, depth);
	}

	/**
	 * Builds an instance from a property map and consumes it: each key of this class is removed
	 * from jsObj as it is read, so the caller's map changes. Promotion sees the full map first.
	 * Values must already have the field's type or the casts throw ClassCastException.
	 */
	public LoyaltyProgramPromotion(java.util.Map<String, Object> jsObj)
	{
		super(jsObj);
		// An empty map gives the same state as the no-argument constructor and returns early; the
		// final lists still have to be assigned on this path.
		if(jsObj.isEmpty())
		{
			_setupPropertyDefaults();
			m_audience = new com.n4.framework.lang.DataList<com.n4.framework.model.PDORef<com.n4.framework.metacompany.smartlists.SmartList>>();
			m_conditions = new com.n4.framework.model.content.ContentDataList<com.n4.framework.metacompany.loyaltyprogram.LoyaltyPointsEarningRuleExpression>(this);
			m_limitations = new com.n4.framework.model.content.ContentDataList<com.n4.framework.metacompany.loyaltyprogram.LoyaltyPointsEarningRuleExpression>(this);
			return;
		}
		// From here on, a missing key leaves a scalar field null, while the lists fall back to new
		// empty lists. Example: {requiredNumber=5L} gives requiredNumber 5, three empty lists, the
		// default KPIs and nulls elsewhere, and leaves the map without that key.
		com.n4.framework.lang.DataList<com.n4.framework.model.PDORef<com.n4.framework.metacompany.smartlists.SmartList>> audience = (com.n4.framework.lang.DataList<com.n4.framework.model.PDORef<com.n4.framework.metacompany.smartlists.SmartList>>) jsObj.remove(PROPERTY_AUDIENCE);
		m_audience = audience != null ? checkProperty(PROPERTY_AUDIENCE, null, audience) : new com.n4.framework.lang.DataList<com.n4.framework.model.PDORef<com.n4.framework.metacompany.smartlists.SmartList>>();
		com.n4.framework.model.PDORef<com.n4.framework.metacompany.loyaltyprogram.LoyaltyPointsEarningRule> collectionRule = (com.n4.framework.model.PDORef<com.n4.framework.metacompany.loyaltyprogram.LoyaltyPointsEarningRule>) jsObj.remove(PROPERTY_COLLECTIONRULE);
		if(collectionRule != null)
			m_collectionRule = checkProperty(PROPERTY_COLLECTIONRULE, null, collectionRule);
		com.n4.framework.lang.DataList<com.n4.framework.metacompany.loyaltyprogram.LoyaltyPointsEarningRuleExpression> conditions = (com.n4.framework.lang.DataList<com.n4.framework.metacompany.loyaltyprogram.LoyaltyPointsEarningRuleExpression>) jsObj.remove(PROPERTY_CONDITIONS);
		// The value is read as a DataList but stored as a ContentDataList, so the value
		// checkProperty returns must be a ContentDataList for the cast to succeed. An absent key
		// yields a new list constructed with this object.
		m_conditions = conditions != null ? (com.n4.framework.model.content.ContentDataList<com.n4.framework.metacompany.loyaltyprogram.LoyaltyPointsEarningRuleExpression>) checkProperty(PROPERTY_CONDITIONS, null, conditions) : new com.n4.framework.model.content.ContentDataList<com.n4.framework.metacompany.loyaltyprogram.LoyaltyPointsEarningRuleExpression>(this);
		com.n4.framework.metacompany.promotion.InvitationDeliveryChannel invitationDeliveryChannel = (com.n4.framework.metacompany.promotion.InvitationDeliveryChannel) jsObj.remove(PROPERTY_INVITATIONDELIVERYCHANNEL);
		if(invitationDeliveryChannel != null)
			m_invitationDeliveryChannel = checkProperty(PROPERTY_INVITATIONDELIVERYCHANNEL, null, invitationDeliveryChannel);
		com.n4.framework.lang.DataList<com.n4.framework.metacompany.loyaltyprogram.LoyaltyPointsEarningRuleExpression> limitations = (com.n4.framework.lang.DataList<com.n4.framework.metacompany.loyaltyprogram.LoyaltyPointsEarningRuleExpression>) jsObj.remove(PROPERTY_LIMITATIONS);
		m_limitations = limitations != null ? (com.n4.framework.model.content.ContentDataList<com.n4.framework.metacompany.loyaltyprogram.LoyaltyPointsEarningRuleExpression>) checkProperty(PROPERTY_LIMITATIONS, null, limitations) : new com.n4.framework.model.content.ContentDataList<com.n4.framework.metacompany.loyaltyprogram.LoyaltyPointsEarningRuleExpression>(this);
		com.n4.framework.metacompany.promotion.LoyaltyProgramPromotionKPIs loyaltyProgramPromotionKPIs = (com.n4.framework.metacompany.promotion.LoyaltyProgramPromotionKPIs) jsObj.remove(PROPERTY_LOYALTYPROGRAMPROMOTIONKPIS);
		// The KPIs are the only non-list property with a fallback here: an absent key takes the
		// platform default, as _setupPropertyDefaults would.
		if(loyaltyProgramPromotionKPIs != null)
			m_loyaltyProgramPromotionKPIs = checkProperty(PROPERTY_LOYALTYPROGRAMPROMOTIONKPIS, null, loyaltyProgramPromotionKPIs);
		else
			m_loyaltyProgramPromotionKPIs = (LoyaltyProgramPromotionKPIs) _getPlatformDefaultAndUpdateState(PROPERTY_LOYALTYPROGRAMPROMOTIONKPIS);
		com.n4.framework.metacompany.promotion.LoyaltyProgramPromotionType loyaltyProgramPromotionType = (com.n4.framework.metacompany.promotion.LoyaltyProgramPromotionType) jsObj.remove(PROPERTY_LOYALTYPROGRAMPROMOTIONTYPE);
		if(loyaltyProgramPromotionType != null)
			m_loyaltyProgramPromotionType = checkProperty(PROPERTY_LOYALTYPROGRAMPROMOTIONTYPE, null, loyaltyProgramPromotionType);
		com.n4.framework.model.PDORef<com.n4.framework.metacompany.loyaltyprogram.LoyaltyProgram> program = (com.n4.framework.model.PDORef<com.n4.framework.metacompany.loyaltyprogram.LoyaltyProgram>) jsObj.remove(PROPERTY_PROGRAM);
		if(program != null)
			m_program = checkProperty(PROPERTY_PROGRAM, null, program);
		// The cast accepts only a Long; an Integer or other numeric box throws instead of being
		// converted.
		Long requiredNumber = (Long) jsObj.remove(PROPERTY_REQUIREDNUMBER);
		if(requiredNumber != null)
			m_requiredNumber = checkProperty(PROPERTY_REQUIREDNUMBER, null, requiredNumber);
		com.n4.framework.metacompany.promotion.RewardCollectionTarget rewardCollectionTarget = (com.n4.framework.metacompany.promotion.RewardCollectionTarget) jsObj.remove(PROPERTY_REWARDCOLLECTIONTARGET);
		if(rewardCollectionTarget != null)
			m_rewardCollectionTarget = checkProperty(PROPERTY_REWARDCOLLECTIONTARGET, null, rewardCollectionTarget);
		com.n4.framework.model.common.Quantity<com.n4.framework.model.common.UnitOfTime> rewardExpirationPeriod = (com.n4.framework.model.common.Quantity<com.n4.framework.model.common.UnitOfTime>) jsObj.remove(PROPERTY_REWARDEXPIRATIONPERIOD);
		if(rewardExpirationPeriod != null)
			m_rewardExpirationPeriod = checkProperty(PROPERTY_REWARDEXPIRATIONPERIOD, null, rewardExpirationPeriod);
		com.n4.framework.model.PDORef<com.n4.framework.metacompany.loyaltyprogram.LoyaltyRewardRule> rewardRule = (com.n4.framework.model.PDORef<com.n4.framework.metacompany.loyaltyprogram.LoyaltyRewardRule>) jsObj.remove(PROPERTY_REWARDRULE);
		if(rewardRule != null)
			m_rewardRule = checkProperty(PROPERTY_REWARDRULE, null, rewardRule);
		com.n4.framework.metacompany.promotion.RewardType rewardType = (com.n4.framework.metacompany.promotion.RewardType) jsObj.remove(PROPERTY_REWARDTYPE);
		if(rewardType != null)
			m_rewardType = checkProperty(PROPERTY_REWARDTYPE, null, rewardType);
		com.n4.framework.metacompany.promotion.CouponPromotionType specialCouponType = (com.n4.framework.metacompany.promotion.CouponPromotionType) jsObj.remove(PROPERTY_SPECIALCOUPONTYPE);
		if(specialCouponType != null)
			m_specialCouponType = checkProperty(PROPERTY_SPECIALCOUPONTYPE, null, specialCouponType);
	}

	/**
	 * Identity returns true at once. The instanceof test rejects null and unrelated objects but
	 * lets subclasses pass. Otherwise all fields are compared in strict mode.
	 */
	public boolean strictEquals(final Object o)
	{
		if(this == o)
		{
			return true;
		}
		if(o == null || !(o instanceof LoyaltyProgramPromotion))
		{
			return false;
		}
		return attributesEquals((LoyaltyProgramPromotion) o, true);
	}

	/**
	 * Compares each field of this class in declaration order and stops at the first difference;
	 * only when all match does it defer to Promotion with the same mode. strictEquals chooses
	 * CompareHelper's strict or loose comparison. A field added here without a check would let two
	 * instances differing only in it compare equal.
	 */
	protected boolean attributesEquals(LoyaltyProgramPromotion other, boolean strictEquals)
	{
		if(!CompareHelper.strictOrLooseEquals(m_audience, other.m_audience, strictEquals))
			return false;
		if(!CompareHelper.strictOrLooseEquals(m_collectionRule, other.m_collectionRule, strictEquals))
			return false;
		if(!CompareHelper.strictOrLooseEquals(m_conditions, other.m_conditions, strictEquals))
			return false;
		if(!CompareHelper.strictOrLooseEquals(m_invitationDeliveryChannel, other.m_invitationDeliveryChannel, strictEquals))
			return false;
		if(!CompareHelper.strictOrLooseEquals(m_limitations, other.m_limitations, strictEquals))
			return false;
		if(!CompareHelper.strictOrLooseEquals(m_loyaltyProgramPromotionKPIs, other.m_loyaltyProgramPromotionKPIs, strictEquals))
			return false;
		if(!CompareHelper.strictOrLooseEquals(m_loyaltyProgramPromotionType, other.m_loyaltyProgramPromotionType, strictEquals))
			return false;
		if(!CompareHelper.strictOrLooseEquals(m_program, other.m_program, strictEquals))
			return false;
		if(!CompareHelper.strictOrLooseEquals(m_requiredNumber, other.m_requiredNumber, strictEquals))
			return false;
		if(!CompareHelper.strictOrLooseEquals(m_rewardCollectionTarget, other.m_rewardCollectionTarget, strictEquals))
			return false;
		if(!CompareHelper.strictOrLooseEquals(m_rewardExpirationPeriod, other.m_rewardExpirationPeriod, strictEquals))
			return false;
		if(!CompareHelper.strictOrLooseEquals(m_rewardRule, other.m_rewardRule, strictEquals))
			return false;
		if(!CompareHelper.strictOrLooseEquals(m_rewardType, other.m_rewardType, strictEquals))
			return false;
		if(!CompareHelper.strictOrLooseEquals(m_specialCouponType, other.m_specialCouponType, strictEquals))
			return false;

		return super.attributesEquals(other, strictEquals);
	}

	/**
	 * Returns the live list, not a copy, so callers change the audience by editing it; the list
	 * itself has no setter.
	 */
	public com.n4.framework.lang.DataList<com.n4.framework.model.PDORef<com.n4.framework.metacompany.smartlists.SmartList>> getAudience()
	{
		return m_audience;
	}

	/**
	 * This earning-rule reference is read-only here.
	 */
	public com.n4.framework.model.PDORef<com.n4.framework.metacompany.loyaltyprogram.LoyaltyPointsEarningRule> getCollectionRule()
	{
		return m_collectionRule;
	}

	/**
	 * The declared type is DataList, but the object returned is the ContentDataList a constructor
	 * created or accepted, live.
	 */
	public com.n4.framework.lang.DataList<com.n4.framework.metacompany.loyaltyprogram.LoyaltyPointsEarningRuleExpression> getConditions()
	{
		return m_conditions;
	}

	/**
	 * Every setter follows this pattern: checkImmutable is called before the field is touched,
	 * then checkAndSetChangedValue receives the property name, the old and new values, and a
	 * lambda that writes the field.
	 */
	public void setInvitationDeliveryChannel(com.n4.framework.metacompany.promotion.InvitationDeliveryChannel invitationDeliveryChannel)
	{
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_INVITATIONDELIVERYCHANNEL, m_invitationDeliveryChannel, invitationDeliveryChannel, v -> m_invitationDeliveryChannel = v);
	}

	public com.n4.framework.metacompany.promotion.InvitationDeliveryChannel getInvitationDeliveryChannel()
	{
		return m_invitationDeliveryChannel;
	}

	/**
	 * Returned live, like the other lists.
	 */
	public com.n4.framework.lang.DataList<com.n4.framework.metacompany.loyaltyprogram.LoyaltyPointsEarningRuleExpression> getLimitations()
	{
		return m_limitations;
	}

	/**
	 * Replaces the KPI object as a whole rather than editing the current one.
	 */
	public void setLoyaltyProgramPromotionKPIs(com.n4.framework.metacompany.promotion.LoyaltyProgramPromotionKPIs loyaltyProgramPromotionKPIs)
	{
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_LOYALTYPROGRAMPROMOTIONKPIS, m_loyaltyProgramPromotionKPIs, loyaltyProgramPromotionKPIs, v -> m_loyaltyProgramPromotionKPIs = v);
	}

	public com.n4.framework.metacompany.promotion.LoyaltyProgramPromotionKPIs getLoyaltyProgramPromotionKPIs()
	{
		return m_loyaltyProgramPromotionKPIs;
	}

	/**
	 * The five-argument constructor also sets this field, but through checkProperty, not
	 * checkAndSetChangedValue.
	 */
	public void setLoyaltyProgramPromotionType(com.n4.framework.metacompany.promotion.LoyaltyProgramPromotionType loyaltyProgramPromotionType)
	{
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_LOYALTYPROGRAMPROMOTIONTYPE, m_loyaltyProgramPromotionType, loyaltyProgramPromotionType, v -> m_loyaltyProgramPromotionType = v);
	}

	public com.n4.framework.metacompany.promotion.LoyaltyProgramPromotionType getLoyaltyProgramPromotionType()
	{
		return m_loyaltyProgramPromotionType;
	}

	/**
	 * No setter exists; only the map and copy constructors assign the program reference.
	 */
	public com.n4.framework.model.PDORef<com.n4.framework.metacompany.loyaltyprogram.LoyaltyProgram> getProgram()
	{
		return m_program;
	}

	/**
	 * A null argument is passed on to checkAndSetChangedValue, not skipped as in the constructors.
	 */
	public void setRequiredNumber(Long requiredNumber)
	{
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_REQUIREDNUMBER, m_requiredNumber, requiredNumber, v -> m_requiredNumber = v);
	}

	public Long getRequiredNumber()
	{
		return m_requiredNumber;
	}

	/**
	 * rewardCollectionTarget is one of the five properties observingChanged registers, and one of
	 * those the copy constructor clones.
	 */
	public void setRewardCollectionTarget(com.n4.framework.metacompany.promotion.RewardCollectionTarget rewardCollectionTarget)
	{
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_REWARDCOLLECTIONTARGET, m_rewardCollectionTarget, rewardCollectionTarget, v -> m_rewardCollectionTarget = v);
	}

	public com.n4.framework.metacompany.promotion.RewardCollectionTarget getRewardCollectionTarget()
	{
		return m_rewardCollectionTarget;
	}

	/**
	 * Unlike most object-valued properties, the period is neither cloned by the copy constructor
	 * nor registered in observingChanged.
	 */
	public void setRewardExpirationPeriod(com.n4.framework.model.common.Quantity<com.n4.framework.model.common.UnitOfTime> rewardExpirationPeriod)
	{
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_REWARDEXPIRATIONPERIOD, m_rewardExpirationPeriod, rewardExpirationPeriod, v -> m_rewardExpirationPeriod = v);
	}

	public com.n4.framework.model.common.Quantity<com.n4.framework.model.common.UnitOfTime> getRewardExpirationPeriod()
	{
		return m_rewardExpirationPeriod;
	}

	/**
	 * Read-only here; getCreateCommand takes a reward rule object as a separate argument rather
	 * than reading this reference.
	 */
	public com.n4.framework.model.PDORef<com.n4.framework.metacompany.loyaltyprogram.LoyaltyRewardRule> getRewardRule()
	{
		return m_rewardRule;
	}

	public void setRewardType(com.n4.framework.metacompany.promotion.RewardType rewardType)
	{
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_REWARDTYPE, m_rewardType, rewardType, v -> m_rewardType = v);
	}

	public com.n4.framework.metacompany.promotion.RewardType getRewardType()
	{
		return m_rewardType;
	}

	public void setSpecialCouponType(com.n4.framework.metacompany.promotion.CouponPromotionType specialCouponType)
	{
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_SPECIALCOUPONTYPE, m_specialCouponType, specialCouponType, v -> m_specialCouponType = v);
	}

	public com.n4.framework.metacompany.promotion.CouponPromotionType getSpecialCouponType()
	{
		return m_specialCouponType;
	}

	/**
	 * Registers or unregisters, according to subscribing, the five properties holding nested
	 * objects: the three lists, the KPIs and rewardCollectionTarget. Promotion then handles its
	 * own. References, enums and the number are not passed. For a new property to take part in
	 * observation, it would need its own call here.
	 */
	@Override
	protected void observingChanged(boolean subscribing)
	{
		checkForObserving(subscribing, PROPERTY_AUDIENCE, m_audience);
		checkForObserving(subscribing, PROPERTY_CONDITIONS, m_conditions);
		checkForObserving(subscribing, PROPERTY_LIMITATIONS, m_limitations);
		checkForObserving(subscribing, PROPERTY_LOYALTYPROGRAMPROMOTIONKPIS, m_loyaltyProgramPromotionKPIs);
		checkForObserving(subscribing, PROPERTY_REWARDCOLLECTIONTARGET, m_rewardCollectionTarget);
		super.observingChanged(subscribing);
	}

	/**
	 * The transform is looked up by a name made of the class name plus ##DisplayInfo, and the
	 * result is cast to DisplayInfo.
	 */
	@Override
	protected DisplayInfo _createDisplayInfo()
	{
		return (DisplayInfo)com.n4.framework.util.JSONTransformator.transformWithName("com.n4.framework.metacompany.promotion.LoyaltyProgramPromotion##DisplayInfo", this, true, null);
	}

	/**
	 * Works like _createDisplayInfo, but under the ##DisplayObject name and with a DisplayObject
	 * cast.
	 */
	@Override
	public DisplayObject _createDisplayObject()
	{
		return (DisplayObject)com.n4.framework.util.JSONTransformator.transformWithName("com.n4.framework.metacompany.promotion.LoyaltyProgramPromotion##DisplayObject", this, true, null);
	}

	/**
	 * Builds the create command for this promotion. The earning and reward rule objects travel in
	 * the parameter map under collectionRule and rewardRule, the operation is CREATE, and
	 * s_allowedSecondaryCommands_create limits the secondary commands. Both names are then passed
	 * to applyCreateParameterToPersistenceCoordinator, so they must match the map keys.
	 */
	public PrimaryQueueCommand<LoyaltyProgramPromotion, Void> getCreateCommand(com.n4.framework.metacompany.loyaltyprogram.LoyaltyPointsEarningRule collectionRule, com.n4.framework.metacompany.loyaltyprogram.LoyaltyRewardRule rewardRule)
	{
		Map<String, Object> parameters = new java.util.HashMap<String, Object>();
		parameters.put("collectionRule", collectionRule);
		parameters.put("rewardRule", rewardRule);
		PrimaryQueueCommand<LoyaltyProgramPromotion, Void> command = new PrimaryQueueCommand<LoyaltyProgramPromotion, Void>(this, "n4.metacompany.promotion.commands.CreateLoyaltyProgramPromotionCommand", PersistenceOperation.CREATE, "create", false, parameters, s_allowedSecondaryCommands_create);
		command.applyCreateParameterToPersistenceCoordinator("collectionRule", "rewardRule");
		return command;
	}

	/**
	 * The update and set commands below use PersistenceOperation.OTHER and pass true where create
	 * passes false; each puts its arguments in a new map keyed by parameter name.
	 */
	public BatchableQueueableCommand<Void, Void> getUpdateLoyaltyProgramPromotionCommand(com.n4.framework.lang.DataList<com.n4.framework.model.PDORef<? extends com.n4.framework.model.PersistableDataObject>> rewardCollectionTargetReferences, com.n4.framework.model.PDORef<? extends com.n4.framework.model.PersistableDataObject> rewardCollectionTargetRef)
	{
		Map<String, Object> parameters = new java.util.HashMap<String, Object>();
		parameters.put("rewardCollectionTargetReferences", rewardCollectionTargetReferences);
		parameters.put("rewardCollectionTargetRef", rewardCollectionTargetRef);
		return new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.promotion.commands.UpdateLoyaltyProgramPromotionCommand", PersistenceOperation.OTHER, "updateLoyaltyProgramPromotion", true, parameters);
	}

	/**
	 * The four arguments go into the map under rewardCollectionTarget, conditions, valueTarget and
	 * value; building the command changes none of this promotion's fields.
	 */
	public BatchableQueueableCommand<Void, Void> getUpdatePriceRuleDataCommand(com.n4.framework.metacompany.promotion.RewardCollectionTarget rewardCollectionTarget, com.n4.framework.lang.DataList<com.n4.framework.metacompany.loyaltyprogram.LoyaltyPointsEarningRuleExpression> conditions, com.n4.framework.metacompany.pricerules.PriceRuleTarget valueTarget, com.n4.framework.metacompany.pricerules.PriceRuleValue value)
	{
		Map<String, Object> parameters = new java.util.HashMap<String, Object>();
		parameters.put("rewardCollectionTarget", rewardCollectionTarget);
		parameters.put("conditions", conditions);
		parameters.put("valueTarget", valueTarget);
		parameters.put("value", value);
		return new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.promotion.commands.UpdateLoyaltyProgramPriceRuleDataCommand", PersistenceOperation.OTHER, "updatePriceRuleData", true, parameters);
	}

	/**
	 * Besides the parameter map, this command gets a one-element apply-parameter array holding the
	 * same limitations list; getSetAudienceCommand and getSetRequiredNumberCommand follow the same
	 * pattern.
	 */
	public BatchableQueueableCommand<Void, Void> getSetLimitationsCommand(com.n4.framework.lang.DataList<com.n4.framework.metacompany.loyaltyprogram.LoyaltyPointsEarningRuleExpression> limitations)
	{
		Map<String, Object> parameters = new java.util.HashMap<String, Object>();
		parameters.put("limitations", limitations);
		BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.promotion.commands.SetLoyaltyProgramLimitationsCommand", PersistenceOperation.OTHER, "setLimitations", true, parameters);
		command.setApplyCommandParameters(new com.n4.framework.model.internal.ApplyCommandParameter[] { new com.n4.framework.model.internal.ApplyCommandParameter(128, null, limitations) });
		return command;
	}

	public BatchableQueueableCommand<Void, Void> getSetAudienceCommand(com.n4.framework.lang.DataList<com.n4.framework.model.PDORef<com.n4.framework.metacompany.smartlists.SmartList>> audience)
	{
		Map<String, Object> parameters = new java.util.HashMap<String, Object>();
		parameters.put("audience", audience);
		BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.promotion.commands.SetLoyaltyProgramAudienceCommand", PersistenceOperation.OTHER, "setAudience", true, parameters);
		command.setApplyCommandParameters(new com.n4.framework.model.internal.ApplyCommandParameter[] { new com.n4.framework.model.internal.ApplyCommandParameter(128, null, audience) });
		return command;
	}

	/**
	 * requiredNumber may be null; it goes into the map and the apply parameter exactly as given.
	 */
	public BatchableQueueableCommand<Void, Void> getSetRequiredNumberCommand(Long requiredNumber)
	{
		Map<String, Object> parameters = new java.util.HashMap<String, Object>();
		parameters.put("requiredNumber", requiredNumber);
		BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.promotion.commands.SetRequiredNumberCommand", PersistenceOperation.OTHER, "setRequiredNumber", true, parameters);
		command.setApplyCommandParameters(new com.n4.framework.model.internal.ApplyCommandParameter[] { new com.n4.framework.model.internal.ApplyCommandParameter(128, null, requiredNumber) });
		return command;
	}

	/**
	 * The channel is sent only in the parameter map, under invitationDeliveryChannel.
	 */
	public BatchableQueueableCommand<Void, Void> getSetInvitationDeliveryChannelCommand(com.n4.framework.metacompany.promotion.InvitationDeliveryChannel invitationDeliveryChannel)
	{
		Map<String, Object> parameters = new java.util.HashMap<String, Object>();
		parameters.put("invitationDeliveryChannel", invitationDeliveryChannel);
		return new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.promotion.commands.SetLoyaltyInvitationDeliveryChannelCommand", PersistenceOperation.OTHER, "setInvitationDeliveryChannel", true, parameters);
	}

	public BatchableQueueableCommand<Void, Void> getSetRewardExpirationPeriodCommand(com.n4.framework.model.common.Quantity<com.n4.framework.model.common.UnitOfTime> rewardExpirationPeriod)
	{
		Map<String, Object> parameters = new java.util.HashMap<String, Object>();
		parameters.put("rewardExpirationPeriod", rewardExpirationPeriod);
		return new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.promotion.commands.LoyaltyProgramPromotionSetRewardExpirationPeriodCommand", PersistenceOperation.OTHER, "setRewardExpirationPeriod", true, parameters);
	}

	/**
	 * Both reference getters ask _getDOReference for a LoyaltyProgramPromotionDORef and differ
	 * only in their declared return type; callers needing the specific reference class use the
	 * second.
	 */
	@Override
	public PDORef<LoyaltyProgramPromotion> getDOReference(boolean copyDisplayInfo)
	{
		return (PDORef<LoyaltyProgramPromotion>) _getDOReference(LoyaltyProgramPromotionDORef.class, copyDisplayInfo);
	}

	public LoyaltyProgramPromotionDORef getLoyaltyProgramPromotionDOReference(boolean copyDisplayInfo)
	{
		return (LoyaltyProgramPromotionDORef) _getDOReference(LoyaltyProgramPromotionDORef.class, copyDisplayInfo);
	}

	/**
	 * Builds the instance URI from the organization space, this object's own space org, the type
	 * short name and its ID.
	 */
	public N4URI getTargetURI()
	{
		return new N4URI(SpaceType.ORGANIZATION, getSpaceOrg(), "promotion_loyaltyprogrampromotion", getID());
	}

	public static String getN4URI()
	{
		return "n4://organization:" + N4Environment.getCurrentOrganizationContext() + "/" + "promotion_loyaltyprogrampromotion";
	}

	/**
	 * Loads through the current-context URI from getN4URI, so the lookup happens in the caller's
	 * organization context; the result arrives as a Promise.
	 */
	public static Promise<LoyaltyProgramPromotion, ?> loadByID(String id)
	{
		return PersistableDataObject._loadByID(LoyaltyProgramPromotion.getN4URI(), id);
	}

	/**
	 * Writes the three lists unconditionally and every other field only when it is non-null, so an
	 * unset property is absent from the output rather than written as null. Promotion's properties
	 * follow this class's.
	 */
	protected void serializeToNFON(SupportsNFON.NFONSerializerAPI nfonObj) throws IOException
	{
		nfonObj.serializeValue(PROPERTY_AUDIENCE, m_audience);
		if(m_collectionRule != null)
		{
			nfonObj.serializeValue(PROPERTY_COLLECTIONRULE, m_collectionRule);
		}
		nfonObj.serializeValue(PROPERTY_CONDITIONS, m_conditions);
		if(m_invitationDeliveryChannel != null)
		{
			nfonObj.serializeValue(PROPERTY_INVITATIONDELIVERYCHANNEL, m_invitationDeliveryChannel);
		}
		nfonObj.serializeValue(PROPERTY_LIMITATIONS, m_limitations);
		if(m_loyaltyProgramPromotionKPIs != null)
		{
			nfonObj.serializeValue(PROPERTY_LOYALTYPROGRAMPROMOTIONKPIS, m_loyaltyProgramPromotionKPIs);
		}
		if(m_loyaltyProgramPromotionType != null)
		{
			nfonObj.serializeValue(PROPERTY_LOYALTYPROGRAMPROMOTIONTYPE, m_loyaltyProgramPromotionType);
		}
		if(m_program != null)
		{
			nfonObj.serializeValue(PROPERTY_PROGRAM, m_program);
		}
		if(m_requiredNumber != null)
		{
			nfonObj.serializeValue(PROPERTY_REQUIREDNUMBER, m_requiredNumber);
		}
		if(m_rewardCollectionTarget != null)
		{
			nfonObj.serializeValue(PROPERTY_REWARDCOLLECTIONTARGET, m_rewardCollectionTarget);
		}
		if(m_rewardExpirationPeriod != null)
		{
			nfonObj.serializeValue(PROPERTY_REWARDEXPIRATIONPERIOD, m_rewardExpirationPeriod);
		}
		if(m_rewardRule != null)
		{
			nfonObj.serializeValue(PROPERTY_REWARDRULE, m_rewardRule);
		}
		if(m_rewardType != null)
		{
			nfonObj.serializeValue(PROPERTY_REWARDTYPE, m_rewardType);
		}
		if(m_specialCouponType != null)
		{
			nfonObj.serializeValue(PROPERTY_SPECIALCOUPONTYPE, m_specialCouponType);
		}
		super.serializeToNFON(nfonObj);
	}

	@Override
	public void toNFON(SupportsNFON.NFONSerializerAPI nfonObj) throws IOException
	{
		// The @type tag is written before any property, so it comes first in the object's output.
		nfonObj.serializeValue("@type", "n4.metacompany.promotion.LoyaltyProgramPromotion");
		serializeToNFON(nfonObj);
	}

	/** Commands that apply changes of the mapped properties. */
	@SuppressWarnings("rawtypes")
	private static Mapping getClassCommandMappings()
	{
		// Maps four inherited properties to the commands that apply their changes. externalID and
		// landingPageData are VALUE entries with one command each; identityImages and references
		// are COLLECTION entries with separate command arrays. Adding identity images allows
		// document create and upload as secondary commands, and removing references addresses
		// items by REFPATH, while the other definitions use PATH.
		return new Mapping(new MappingEntry[] {
					//Property externalID
					new MappingEntry("externalID", new MappingCommandEntry[] {
							new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[] {
									new MappingCommandDefinition("n4.metacompany.promotion.commands.SetPromotionExternalIDCommand",
											new MappingCommandParameterEntry[] {
													new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "externalID") },
											MappingCommandHint.LOYALTYPROGRAMPROMOTION_SETEXTERNALID, PersistenceOperation.OTHER, true, false, "setExternalID", false, null, null) }, null, null) }),
					//Property identityImages
					new MappingEntry("identityImages",
							new MappingCommandEntry[] {
									new MappingCommandEntry(MappingCommandType.COLLECTION,
											null,
											new MappingCommandDefinition[] {
													new MappingCommandDefinition("n4.metacompany.common.commands.AddIdentityImagesCommand",
															new MappingCommandParameterEntry[] {
																	new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "identityImages") },
															MappingCommandHint.LOYALTYPROGRAMPROMOTION_ADDIDENTITYIMAGES, PersistenceOperation.OTHER, true, false, "addIdentityImages", true, null, new String[] { "n4.metacompany.documents.commands.CreateDocumentCommand#createDocument", "n4.metacompany.documents.commands.UploadDocumentCommand#upload" }) },
											new MappingCommandDefinition[] {
													new MappingCommandDefinition("n4.metacompany.common.commands.RemoveIdentityImagesCommand",
															new MappingCommandParameterEntry[] {
																	new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "identityImages") },
															MappingCommandHint.LOYALTYPROGRAMPROMOTION_REMOVEIDENTITYIMAGES, PersistenceOperation.OTHER, true, false, "removeIdentityImages", true, null, null) })
							}),
					//Property landingPageData
					new MappingEntry("landingPageData", new MappingCommandEntry[] {
							new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[] {
									new MappingCommandDefinition("n4.metacompany.promotion.commands.UpdatePromotionLandingPageDataCommand",
											new MappingCommandParameterEntry[] {
													new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "landingPageData") },
											MappingCommandHint.LOYALTYPROGRAMPROMOTION_UPDATELANDINGPAGEDATA, PersistenceOperation.OTHER, true, false, "updateLandingPageData", false, null, null) }, null, null) }),
					//Property references
					new MappingEntry("references",
							new MappingCommandEntry[] {
									new MappingCommandEntry(MappingCommandType.COLLECTION,
											new MappingCommandDefinition[] {
													new MappingCommandDefinition("n4.metacompany.common.commands.UpdateReferenceCommand",
															new MappingCommandParameterEntry[] {
																	new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "reference") },
															MappingCommandHint.LOYALTYPROGRAMPROMOTION_UPDATEREFERENCE, PersistenceOperation.OTHER, true, false, "updateReference", false, null, null) },
											new MappingCommandDefinition[] {
													new MappingCommandDefinition("n4.metacompany.common.commands.AddReferencesCommand",
															new MappingCommandParameterEntry[] {
																	new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "references") },
															MappingCommandHint.LOYALTYPROGRAMPROMOTION_ADDREFERENCES, PersistenceOperation.OTHER, true, false, "addReferences", true, null, null) },
											new MappingCommandDefinition[] {
													new MappingCommandDefinition("n4.metacompany.common.commands.RemoveReferencesCommand",
															new MappingCommandParameterEntry[] {
																	new MappingCommandParameterEntry(MappingCommandParameterType.REFPATH, "references") },
															MappingCommandHint.LOYALTYPROGRAMPROMOTION_REMOVEREFERENCES, PersistenceOperation.OTHER, true, false, "removeReferences", true, null, null) }
									)
									}) });
	}

	@Override
	protected String getTypeShortName()
	{
		// This must stay equal to the literal in getTargetURI and getN4URI, which repeat the
		// string instead of calling this method.
		return "promotion_loyaltyprogrampromotion";
	}
}
