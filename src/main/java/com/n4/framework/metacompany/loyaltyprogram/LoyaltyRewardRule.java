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
import com.n4.framework.metacompany.pricerules.PriceRule;
import com.n4.framework.metacompany.promotion.Promotion;
import com.n4.framework.metacompany.promotion.RewardSelectionType;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.DisplayObject;
import com.n4.framework.model.IDORef;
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
import com.n4.framework.model.common.Reference;
import com.n4.framework.model.common.SpaceType;
import com.n4.framework.model.common.uri.N4URI;
import com.n4.framework.model.content.ContentDataList;
import com.n4.framework.model.internal.ApplyCommandParameter;
import com.n4.framework.model.persistence.PersistenceOperation;
import com.n4.framework.rules.Rule;
import com.n4.framework.rules.RuleExpression;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.JSONTransformator;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * A LoyaltyRewardRule defines a reward which can be activated by customers facing certain conditions. With covering the
 * conditions of additional rules to be valid and with achieving the required number of points by the customer.
 * 
 * @inherit com.n4.framework.rules.Rule
 * 
 * @implements com.n4.framework.metacompany.common.HasTags
 * @implements com.n4.framework.metacompany.common.Tagger
 * @implements com.n4.framework.metacompany.common.HasReferences
 * @implements com.n4.framework.metacompany.common.Deletable
 * @implements com.n4.framework.metacompany.common.HasMCLocations
 * @implements com.n4.framework.model.SupportsNFON
 */
public class LoyaltyRewardRule extends Rule implements HasTags, Tagger, HasReferences, Deletable, HasMCLocations, SupportsNFON
{

	// private fields

	/**
	 * Stores the PDORef on the {@link LoyaltyProgram} the reward belongs to.
	 */
	@NFON_READ
	private PDORef<LoyaltyProgram> m_belongsTo;

	/**
	 * Stores the list of reward conditions.
	 */
	@NFON_READ
	private final ContentDataList<RuleExpression> m_conditions;

	/**
	 * Stores the PDORef on the {@link PriceRule} to be applied.
	 */
	@NFON_READ
	private PDORef<PriceRule> m_discountRule;

	/**
	 * Stores the list of reward limits.
	 */
	@NFON_READ
	private final ContentDataList<RuleExpression> m_limits;

	/**
	 * Stores the number of points needed to get the reward.
	 */
	@NFON_READ
	private Long m_points;

	/**
	 * Stores the PDORef on the {@link Promotion} belonging to the reward.
	 */
	@NFON_READ
	private PDORef<? extends Promotion> m_promotion;

	/**
	 * Stores the selection type the reward has.
	 */
	@NFON_READ
	private RewardSelectionType m_selectionType;

	// - references

	/**
	 * Stores the references which are added to a {@link LoyaltyRewardRule}.
	 */
	@NFON_READ
	private final ContentDataList<Reference> m_references;

	// - tags

	/**
	 * Stores the tags which are used for a {@link LoyaltyRewardRule}.
	 */
	@NFON_READ
	private final DataList<PDORef<? extends PersistableDataObject>> m_tags;

	/**
	 * Stores the count for the usage as tag for other objects.
	 */
	@NFON_READ
	private Long m_usedAsTagCount;

	// protected final fields

	protected static final String PROPERTY_BELONGSTO = "belongsTo";

	/**
	 * These names are the keys read by the map constructor, written to NFON and put into command
	 * parameters. Renaming one changes all three formats at once.
	 */
	protected static final String PROPERTY_CONDITIONS = "conditions";

	protected static final String PROPERTY_DISCOUNTRULE = "discountRule";

	protected static final String PROPERTY_LIMITS = "limits";

	protected static final String PROPERTY_POINTS = "points";

	protected static final String PROPERTY_PROMOTION = "promotion";

	protected static final String PROPERTY_SELECTIONTYPE = "selectionType";

	// - references

	protected static final String PROPERTY_REFERENCES = "references";

	// - tags

	protected static final String PROPERTY_TAGS = "tags";

	/**
	 * This key is read by the map constructor but is not written by serializeToNFON.
	 */
	protected static final String PROPERTY_USEDASTAGCOUNT = "usedAsTagCount";

	// static fields

	// - mapping hints

	private final static MappingCommandHint[] classDirectPathForMappings = new MappingCommandHint[] { MappingCommandHint.LOYALTYREWARDRULE_UPDATE };

	/**
	 * Changing this value makes instances serialized under the old value fail to deserialize with
	 * Java serialization.
	 */
	private static final long serialVersionUID = 20181204122712155L;

	// private methods

	private final void _setupPropertyDefaults()
	{
		// The tag usage count starts at 0, never null, for newly built rules.
		m_usedAsTagCount = 0L;
	}

	// public constructors

	public LoyaltyRewardRule()
	{
		super();

		// Defaults are set before the lists are created, and the lists are created with this rule
		// as their owner.
		_setupPropertyDefaults();

		m_conditions = new ContentDataList<>(this);

		m_limits = new ContentDataList<>(this);

		m_references = new ContentDataList<>(this);

		m_tags = new DataList<>();
	}

	/**
	 * Creates a reward rule with the given discount rule, points, selection type and name.
	 * 
	 * @param discountRule The PDORef on the {@link PriceRule} to be used by the reward.
	 * @param points The number of points needed to get the reward.
	 * @param selectionType The selection type of the reward.
	 * @param name The name of the reward to be created.
	 */
	public LoyaltyRewardRule(PDORef<PriceRule> discountRule, Long points, RewardSelectionType selectionType, String name)
	{
		// Here the name goes to the superclass, and the other arguments are stored below.
		super(name);

		_setupPropertyDefaults();
		
		m_conditions = new ContentDataList<>(this);

		m_limits = new ContentDataList<>(this);

		m_references = new ContentDataList<>(this);

		m_tags = new DataList<>();

		// Null arguments leave the field unset rather than passing null through checkProperty.
		if(discountRule != null)
			m_discountRule = checkProperty(PROPERTY_DISCOUNTRULE, m_discountRule, discountRule);

		if(points != null)
			m_points = checkProperty(PROPERTY_POINTS, m_points, points);

		if(selectionType != null)
			m_selectionType = checkProperty(PROPERTY_SELECTIONTYPE, m_selectionType, selectionType);
	}

	// protected constructors

	@SuppressWarnings("unchecked")
	protected LoyaltyRewardRule(final LoyaltyRewardRule other, final int cloneDepth)
	{
		super(other, cloneDepth);

		// Reference fields and the scalar fields are assigned directly, so the clone and the
		// source hold the same PDORef objects. Only the lists go through cloneCopy with the given
		// depth.
		this.m_belongsTo = other.m_belongsTo;

		// checkProperty is passed null as the previous value because this instance has no earlier
		// list to compare against.
		this.m_conditions = checkProperty(PROPERTY_CONDITIONS, null, N4Object.cloneCopy(other.m_conditions, cloneDepth));

		this.m_discountRule = other.m_discountRule;

		this.m_limits = checkProperty(PROPERTY_LIMITS, null, N4Object.cloneCopy(other.m_limits, cloneDepth));

		this.m_points = other.m_points;

		this.m_promotion = other.m_promotion;

		this.m_selectionType = other.m_selectionType;

		// -- references
		{
			this.m_references = checkProperty(PROPERTY_REFERENCES, null, N4Object.cloneCopy(other.m_references, cloneDepth));
		}

		// -- tags
		{
			this.m_tags = checkProperty(PROPERTY_TAGS, null, N4Object.cloneCopy(other.m_tags, cloneDepth));
			this.m_usedAsTagCount = other.m_usedAsTagCount;
		}
	}

	// protected methods

	@Override
	protected N4Object _createClone(final int cloneDepth)
	{
		// Cloning always goes through the copy constructor, so a new field must be copied there as
		// well.
		return new LoyaltyRewardRule(this, cloneDepth);
	}

	// public constructors

	public LoyaltyRewardRule(Map<String, Object> values)
	{
		super(values);

		// The map is consumed: each known key is removed after being read, so the caller's map
		// ends up holding only the keys this class did not handle. super(values) runs first and
		// still sees every key.
		if(values.isEmpty())
		{
			// An empty map means nothing to read, so this branch builds the same defaults as the
			// no-argument constructor. Every final list field must be assigned on both branches.
			_setupPropertyDefaults();

			m_conditions = new ContentDataList<>(this);

			m_limits = new ContentDataList<>(this);

			m_references = new ContentDataList<>(this);

			m_tags = new DataList<>();
		}
		else
		{
			// -- belongsTo	
			{
				Object v = values.remove(PROPERTY_BELONGSTO);
				if(v != null)
				{
					m_belongsTo = checkProperty(PROPERTY_BELONGSTO, null, (PDORef<LoyaltyProgram>)v);
				}
			}

			// -- conditions
			{
				Object v = values.remove(PROPERTY_CONDITIONS);
				// A present value must be a ContentDataList, or the cast fails with a
				// ClassCastException. An absent or null value gives a fresh empty list owned by
				// this rule. The same rule holds for limits and references.
				m_conditions = v != null ? (ContentDataList<RuleExpression>)checkProperty(PROPERTY_CONDITIONS, null, (DataList<RuleExpression>)v) : new ContentDataList<>(this);
			}

			// -- discountRule
			{
				Object v = values.remove(PROPERTY_DISCOUNTRULE);
				if(v != null)
				{
					m_discountRule = checkProperty(PROPERTY_DISCOUNTRULE, null, (PDORef<PriceRule>)v);
				}
			}

			// -- limits
			{
				Object v = values.remove(PROPERTY_LIMITS);
				m_limits = v != null ? (ContentDataList<RuleExpression>)checkProperty(PROPERTY_LIMITS, null, (DataList<RuleExpression>)v) : new ContentDataList<>(this);
			}

			// -- points
			{
				Object v = values.remove(PROPERTY_POINTS);
				if(v != null)
				{
					m_points = checkProperty(PROPERTY_POINTS, null, (Long)v);
				}
			}

			// -- promotion
			{
				Object v = values.remove(PROPERTY_PROMOTION);
				if(v != null)
				{
					m_promotion = checkProperty(PROPERTY_PROMOTION, null, (PDORef<? extends Promotion>)v);
				}
			}

			// -- selectionType
			{
				Object v = values.remove(PROPERTY_SELECTIONTYPE);
				if(v != null)
				{
					m_selectionType = checkProperty(PROPERTY_SELECTIONTYPE, null, (RewardSelectionType)v);
				}
			}

			// -- references
			{
				Object v = values.remove(PROPERTY_REFERENCES);
				m_references = v != null ? (ContentDataList<Reference>)checkProperty(PROPERTY_REFERENCES, null, (DataList<Reference>)v) : new ContentDataList<>(this);
			}

			// -- tags
			{
				Object v = values.remove(PROPERTY_TAGS);
				// Tags accept any DataList, unlike the content lists above. An absent value gives
				// an empty list.
				m_tags = v != null ? checkProperty(PROPERTY_TAGS, null, (DataList<PDORef<? extends PersistableDataObject>>)v) : new DataList<>();
			}

			// -- usedAsTagCount
			{
				Object v = values.remove(PROPERTY_USEDASTAGCOUNT);
				if(v != null)
				{
					m_usedAsTagCount = checkProperty(PROPERTY_USEDASTAGCOUNT, null, (Long)v);
				}
				else
				{
					// In this branch _setupPropertyDefaults is never called, so the 0 default for
					// a missing count has to be set here.
					m_usedAsTagCount = 0L;
				}
			}
		}
	}

	// comparison methods

	@Override
	public boolean strictEquals(Object other)
	{
		// The check uses instanceof, so subclass instances are compared on the attributes declared
		// here.
		if(this == other)
			return true;

		if(other == null || !(other instanceof LoyaltyRewardRule))
			return false;

		return attributesEquals((LoyaltyRewardRule)other, true);
	}

	/**
	 * Compares all attributes of the LoyaltyRewardRule passed in with the attributes of this LoyaltyRewardRule.
	 * 
	 * @param other The other LoyaltyRewardRule instance to compare.
	 * @param strict Whether the attributes are compared strictly or loosely.
	 * @return true if all attributes are equal.
	 */
	protected boolean attributesEquals(LoyaltyRewardRule other, boolean strict)
	{
		// -- belongsTo	
		{
			// Comparison stops at the first attribute that differs. The superclass attributes are
			// compared last, at the end of the method.
			if(!CompareHelper.strictOrLooseEquals(this.m_belongsTo, other.m_belongsTo, strict))
				return false;
		}

		// -- conditions
		{
			if(!CompareHelper.strictOrLooseEquals(this.m_conditions, other.m_conditions, strict))
				return false;
		}

		// -- discountRule
		{
			if(!CompareHelper.strictOrLooseEquals(this.m_discountRule, other.m_discountRule, strict))
				return false;
		}

		// -- limits
		{
			if(!CompareHelper.strictOrLooseEquals(this.m_limits, other.m_limits, strict))
				return false;
		}

		// -- points
		{
			if(!CompareHelper.strictOrLooseEquals(this.m_points, other.m_points, strict))
				return false;
		}

		// -- promotion
		{
			if(!CompareHelper.strictOrLooseEquals(this.m_promotion, other.m_promotion, strict))
				return false;
		}

		// -- selectionType
		{
			if(!CompareHelper.strictOrLooseEquals(this.m_selectionType, other.m_selectionType, strict))
				return false;
		}

		// -- references
		{
			if(!CompareHelper.strictOrLooseEquals(this.m_references, other.m_references, strict))
				return false;
		}

		// -- tags
		{
			if(!CompareHelper.strictOrLooseEquals(this.m_tags, other.m_tags, strict))
				return false;
		}

		// -- usedAsTagCount
		{
			if(!CompareHelper.strictOrLooseEquals(this.m_usedAsTagCount, other.m_usedAsTagCount, strict))
				return false;
		}

		// The superclass is reached only if every attribute of this class matched.
		return super.attributesEquals(other, strict);
	}

	// getters and setters

	/**
	 * Returns the PDORef on the {@link LoyaltyProgram} the reward belongs to.<br>
	 * The resulting value is read-only.
	 */
	public PDORef<LoyaltyProgram> getBelongsTo()
	{
		return m_belongsTo;
	}

	/**
	 * Returns a DataList instance with the conditions for the reward.
	 * 
	 * @return A DataList instance containing the RuleExpression instances of the conditions.
	 */
	public DataList<RuleExpression> getConditions()
	{
		return m_conditions;
	}

	/**
	 * Sets the PDORef on the {@link PriceRule} to be applied.
	 * 
	 * @param discountRule The new PDORef on the PriceRule to be applied.
	 */
	public void setDiscountRule(PDORef<PriceRule> discountRule)
	{
		// A rule marked immutable is rejected here, before any value is compared or assigned.
		checkImmutable();

		// The lambda assigns the field only if checkAndSetChangedValue decides the value has
		// changed.
		checkAndSetChangedValue(PROPERTY_DISCOUNTRULE, m_discountRule, discountRule, v -> m_discountRule = v);
	}

	/**
	 * Returns the PDORef on the {@link PriceRule} to be applied.
	 * 
	 * @return The PDORef on the PriceRule.
	 */
	public PDORef<PriceRule> getDiscountRule()
	{
		return m_discountRule;
	}

	/**
	 * Returns a DataList instance with the limits for the reward.
	 * 
	 * @return A DataList instance containing the RuleExpression instances of the limits.
	 */
	public DataList<RuleExpression> getLimits()
	{
		return m_limits;
	}

	/**
	 * Sets the number of points needed to get the reward.
	 * 
	 * @param points The new number of points.
	 */
	public void setPoints(Long points)
	{
		checkImmutable();

		checkAndSetChangedValue(PROPERTY_POINTS, m_points, points, v -> m_points = v);
	}

	/**
	 * Returns the number of points needed to get the reward.
	 * 
	 * @return Returns the number of points needed by the reward.
	 */
	public Long getPoints()
	{
		return m_points;
	}

	/**
	 * Returns the PDORef on the {@link Promotion} belonging to the reward.<br>
	 * The resulting value is read-only.
	 */
	public PDORef<? extends Promotion> getPromotion()
	{
		return m_promotion;
	}

	/**
	 * Sets the selection type the reward has.
	 * 
	 * @param selectionType The new selection type to be set.
	 */
	public void setSelectionType(RewardSelectionType selectionType)
	{
		checkImmutable();

		checkAndSetChangedValue(PROPERTY_SELECTIONTYPE, m_selectionType, selectionType, v -> m_selectionType = v);
	}

	/**
	 * Returns the selection type the reward has.
	 * 
	 * @return The selection type the reward has.
	 */
	public RewardSelectionType getSelectionType()
	{
		return m_selectionType;
	}

	// - references

	/**
	 * Returns the references which are added to a {@link LoyaltyRewardRule}.
	 * 
	 * @return The references which are added to a {@link LoyaltyRewardRule}.
	 */
	@Override
	public DataList<Reference> getReferences()
	{
		return m_references;
	}

	// - tags

	/**
	 * Returns the tags which are used for a {@link LoyaltyRewardRule}.
	 * 
	 * @return The tags which are used for a {@link LoyaltyRewardRule}.
	 */
	@Override
	public DataList<PDORef<? extends PersistableDataObject>> getTags()
	{
		return m_tags;
	}

	/**
	 * Returns the count for the usage as tag for other objects.
	 * 
	 * @return The count for the usage as tag for other objects.
	 */
	@Override
	public Long getUsedAsTagCount()
	{
		return m_usedAsTagCount;
	}

	// protected methods

	@Override
	protected void observingChanged(boolean observing)
	{
		// check for observing content data lists
		{
			// Every content list must be registered here whenever observing changes. A list field
			// added to this class needs its own call, or changes to it go unreported.
			checkForObserving(observing, PROPERTY_CONDITIONS, m_conditions);
			checkForObserving(observing, PROPERTY_LIMITS, m_limits);
			// -- references
			{
				checkForObserving(observing, PROPERTY_REFERENCES, m_references);
			}

			// -- tags
			{
				checkForObserving(observing, PROPERTY_TAGS, m_tags);
			}
		}

		// The superclass is notified only after this class's own lists have been handled.
		super.observingChanged(observing);
	}

	/**
	 * Creates a {@link DisplayInfo} object for the {@link LoyaltyRewardRule}.<br>
	 * The transformation 'com.n4.framework.metacompany.loyaltyprogram.LoyaltyRewardRule##DisplayInfo' is used for this task.
	 */
	@Override
	protected DisplayInfo _createDisplayInfo()
	{
		// The transformation name must match a registered transformation exactly. The result is
		// cast to DisplayInfo without any check.
		return (DisplayInfo)JSONTransformator.transformWithName("com.n4.framework.metacompany.loyaltyprogram.LoyaltyRewardRule##DisplayInfo", this, true, null);
	}

	/**
	 * Creates a {@link DisplayObject} for the {@link LoyaltyRewardRule}.<br>
	 * The transformation 'com.n4.framework.metacompany.loyaltyprogram.LoyaltyRewardRule##DisplayObject' is used for this task.
	 */
	@Override
	public DisplayObject _createDisplayObject()
	{
		return (DisplayObject)JSONTransformator.transformWithName("com.n4.framework.metacompany.loyaltyprogram.LoyaltyRewardRule##DisplayObject", this, true, null);
	}

	// public functionality

	public BatchableQueueableCommand<Void, Void> getAddConditionsCommand(DataList<RuleExpression> conditions)
	{
		Map<String, Object> params = new HashMap<>();
		params.put(LoyaltyRewardRule.PROPERTY_CONDITIONS, conditions);

		BatchableQueueableCommand<Void, Void> cmd = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.loyaltyprogram.commands.AddRewardConditionsCommand",
				PersistenceOperation.OTHER, "addConditions", true, params);
		// The list passed in is used both as the command parameter and as the apply parameter, so
		// both see the same instance.
		cmd.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, conditions) });
		return cmd;
	}

	public BatchableQueueableCommand<Void, Void> getUpdateConditionsCommand(DataList<RuleExpression> conditions)
	{
		Map<String, Object> params = new HashMap<>();
		params.put(LoyaltyRewardRule.PROPERTY_CONDITIONS, conditions);

		BatchableQueueableCommand<Void, Void> cmd = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.loyaltyprogram.commands.UpdateRewardConditionsCommand",
				PersistenceOperation.OTHER, "updateConditions", true, params);
		cmd.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, conditions) });
		return cmd;
	}

	/**
	 * Removal takes IDORefs to existing expressions, not the expressions themselves. Limits are
	 * removed the same way.
	 */
	public BatchableQueueableCommand<Void, Void> getRemoveConditionsCommand(DataList<IDORef<LoyaltyRewardRule, RuleExpression>> conditions)
	{
		Map<String, Object> params = new HashMap<>();
		params.put(LoyaltyRewardRule.PROPERTY_CONDITIONS, conditions);

		BatchableQueueableCommand<Void, Void> cmd = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.loyaltyprogram.commands.RemoveRewardConditionsCommand",
				PersistenceOperation.OTHER, "removeConditions", true, params);
		cmd.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, conditions) });
		return cmd;
	}

	public BatchableQueueableCommand<Void, Void> getAddLimitsCommand(DataList<RuleExpression> limits)
	{
		Map<String, Object> params = new HashMap<>();
		params.put(LoyaltyRewardRule.PROPERTY_LIMITS, limits);

		BatchableQueueableCommand<Void, Void> cmd = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.loyaltyprogram.commands.AddRewardLimitsCommand",
				PersistenceOperation.OTHER, "addLimits", true, params);
		cmd.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, limits) });
		return cmd;
	}

	public BatchableQueueableCommand<Void, Void> getUpdateLimitsCommand(DataList<RuleExpression> limits)
	{
		Map<String, Object> params = new HashMap<>();
		params.put(LoyaltyRewardRule.PROPERTY_LIMITS, limits);

		BatchableQueueableCommand<Void, Void> cmd = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.loyaltyprogram.commands.UpdateRewardLimitsCommand",
				PersistenceOperation.OTHER, "updateLimits", true, params);
		cmd.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, limits) });
		return cmd;
	}

	public BatchableQueueableCommand<Void, Void> getRemoveLimitsCommand(DataList<IDORef<LoyaltyRewardRule, RuleExpression>> limits)
	{
		Map<String, Object> params = new HashMap<>();
		params.put(LoyaltyRewardRule.PROPERTY_LIMITS, limits);

		BatchableQueueableCommand<Void, Void> cmd = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.loyaltyprogram.commands.RemoveRewardLimitsCommand",
				PersistenceOperation.OTHER, "removeLimits", true, params);
		cmd.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, limits) });
		return cmd;
	}

	/**
	 * "name" is written as a literal here and in the mapping, because the constant for it is not
	 * part of this class. Null arguments are stored as null entries in the map.
	 */
	public BatchableQueueableCommand<Void, Void> getUpdateCommand(String name, Long points, PDORef<PriceRule> discountRule)
	{
		Map<String, Object> params = new HashMap<>();
		params.put("name", name);
		params.put(LoyaltyRewardRule.PROPERTY_POINTS, points);
		params.put(LoyaltyRewardRule.PROPERTY_DISCOUNTRULE, discountRule);

		BatchableQueueableCommand<Void, Void> cmd = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.loyaltyprogram.commands.UpdateLoyaltyRewardRuleCommand",
				PersistenceOperation.OTHER, "update", true, params);
		return cmd;
	}
	
	/**
	 * Unlike the other command factories, activation builds a SecondaryBatchQueueCommand, and it
	 * carries no parameters.
	 */
	public SecondaryBatchQueueCommand<Void, Void> getActivateCommand()
	{
		Map<String, Object> params = new HashMap<>();
		
		SecondaryBatchQueueCommand<Void, Void> cmd = new SecondaryBatchQueueCommand<>(this, "n4.metacompany.loyaltyprogram.commands.ActivateLoyaltyRewardRuleCommand", PersistenceOperation.OTHER, "activate",
				true, params);
		return cmd;
	}
	
	public BatchableQueueableCommand<Void, Void> getArchiveCommand()
	{
		Map<String, Object> params = new HashMap<>();
		
		BatchableQueueableCommand<Void, Void> cmd = new BatchableQueueableCommand<>(this, "n4.metacompany.loyaltyprogram.commands.ArchiveLoyaltyRewardRuleCommand", PersistenceOperation.OTHER, "archive",
				true, params);
		return cmd;
	}

	@Override
	public PDORef<LoyaltyRewardRule> getDOReference(boolean copyDisplayInfo)
	{
		// Both reference getters ask for LoyaltyRewardRuleDORef, so this cast to
		// PDORef<LoyaltyRewardRule> relies on that class being a PDORef of this type.
		return (PDORef<LoyaltyRewardRule>)_getDOReference(LoyaltyRewardRuleDORef.class, copyDisplayInfo);
	}

	public LoyaltyRewardRuleDORef getLoyaltyRewardRuleDOReference(boolean copyDisplayInfo)
	{
		return (LoyaltyRewardRuleDORef)_getDOReference(LoyaltyRewardRuleDORef.class, copyDisplayInfo);
	}
	
	@Override
	public N4URI getTargetURI()
	{
		// The URI is built from the object's own space organization, while getN4URI uses the
		// current organization context. The two differ for a rule that belongs to another
		// organization.
		return new N4URI(SpaceType.ORGANIZATION, this.getSpaceOrg(), "loyaltyprogram_rewardrule", getID());
	}

	public static String getN4URI()
	{
		// The type segment must stay equal to getTypeShortName and to the one in getTargetURI.
		// Otherwise loadByID and getTargetURI address different paths.
		return "n4://organization:" + N4Environment.getCurrentOrganizationContext() + "/loyaltyprogram_rewardrule";
	}

	/**
	 * Loads the {@link LoyaltyRewardRule} object with the passed ID.
	 * 
	 * @param iD The ID of the object to be loaded.
	 * @return The instance of the LoyaltyRewardRule object loaded.
	 */
	public static Promise<LoyaltyRewardRule, ?> loadByID(String iD)
	{
		// The lookup always runs in the current organization context, whatever organization the ID
		// came from.
		return PersistableDataObject._loadByID(getN4URI(), iD);
	}

	// SupportsNFON methods
	@Override
	protected void serializeToNFON(NFONSerializerAPI serializerAPI)
		throws IOException
	{
		// -- belongsTo
		if(m_belongsTo != null)
			serializerAPI.serializeValue(PROPERTY_BELONGSTO, m_belongsTo);
		// -- conditions
		serializerAPI.serializeValue(PROPERTY_CONDITIONS, m_conditions);
		// -- discountRule
		if(m_discountRule != null)
			serializerAPI.serializeValue(PROPERTY_DISCOUNTRULE, m_discountRule);
		// -- limits
		serializerAPI.serializeValue(PROPERTY_LIMITS, m_limits);
		// -- points
		if(m_points != null)
			serializerAPI.serializeValue(PROPERTY_POINTS, m_points);
		// -- promotion
		if(m_promotion != null)
			serializerAPI.serializeValue(PROPERTY_PROMOTION, m_promotion);
		// -- selectionType
		if(m_selectionType != null)
			serializerAPI.serializeValue(PROPERTY_SELECTIONTYPE, m_selectionType);
		// -- references
		serializerAPI.serializeValue(PROPERTY_REFERENCES, m_references);
		// -- tags
		serializerAPI.serializeValue(PROPERTY_TAGS, m_tags);

		// Fields of this class are written before those of the superclass. Null scalar references
		// and values are left out, but the lists are always written, even when empty.
		super.serializeToNFON(serializerAPI);
	}

	@Override
	public void toNFON(NFONSerializerAPI serializerAPI)
		throws IOException
	{
		// The type name is written before any property. It is a separate string from the short
		// name used in URIs.
		serializerAPI.serializeValue("@type", "n4.metacompany.loyaltyprogram.LoyaltyRewardRule");
		serializeToNFON(serializerAPI);
	}

	@Override
	protected String getTypeShortName()
	{
		// This name must match the type segment used in getTargetURI and getN4URI.
		return "loyaltyprogram_rewardrule";
	}

	private static Mapping getClassCommandMappings()
	{
		// Changes to discountRule, name and points all map to the same
		// UpdateLoyaltyRewardRuleCommand under the LOYALTYREWARDRULE_UPDATE hint. Tags have no
		// update definition, so they can only be added or removed. References are removed by
		// REFPATH rather than by PATH.
		return
			new Mapping
			(
				new MappingEntry[]
				{
					// -- discountRule
					new MappingEntry
					(
						PROPERTY_DISCOUNTRULE,
						new MappingCommandEntry[]
						{
							new MappingCommandEntry
							(
								MappingCommandType.VALUE,
								new MappingCommandDefinition[]
								{
									new MappingCommandDefinition
									(
										"n4.metacompany.loyaltyprogram.commands.UpdateLoyaltyRewardRuleCommand",
										new MappingCommandParameterEntry[]
										{
											new MappingCommandParameterEntry
											(
												MappingCommandParameterType.PATH,
												PROPERTY_DISCOUNTRULE
											)
										},
										MappingCommandHint.LOYALTYREWARDRULE_UPDATE,
										PersistenceOperation.OTHER,
										true,
										false,
										"update",
										false,
										null,
										null
									)
								},
								null,
								null
							)
						}
					),
					// -- name
					new MappingEntry
					(
						"name",
						new MappingCommandEntry[]
						{
							new MappingCommandEntry
							(
								MappingCommandType.VALUE,
								new MappingCommandDefinition[]
								{
									new MappingCommandDefinition
									(
										"n4.metacompany.loyaltyprogram.commands.UpdateLoyaltyRewardRuleCommand",
										new MappingCommandParameterEntry[]
										{
											new MappingCommandParameterEntry
											(
												MappingCommandParameterType.PATH,
												"name"
											)
										},
										MappingCommandHint.LOYALTYREWARDRULE_UPDATE,
										PersistenceOperation.OTHER,
										true,
										false,
										"update",
										false,
										null,
										null
									)
								},
								null,
								null
							)
						}
					),
					// -- points
					new MappingEntry
					(
						PROPERTY_POINTS,
						new MappingCommandEntry[]
						{
							new MappingCommandEntry
							(
								MappingCommandType.VALUE,
								new MappingCommandDefinition[]
								{
									new MappingCommandDefinition
									(
										"n4.metacompany.loyaltyprogram.commands.UpdateLoyaltyRewardRuleCommand",
										new MappingCommandParameterEntry[]
										{
											new MappingCommandParameterEntry
											(
												MappingCommandParameterType.PATH,
												PROPERTY_POINTS
											)
										},
										MappingCommandHint.LOYALTYREWARDRULE_UPDATE,
										PersistenceOperation.OTHER,
										true,
										false,
										"update",
										false,
										null,
										null
									)
								},
								null,
								null
							)
						}
					),
					// -- references
					new MappingEntry
					(
						PROPERTY_REFERENCES,
						new MappingCommandEntry[]
						{
							new MappingCommandEntry
							(
								MappingCommandType.COLLECTION,
								new MappingCommandDefinition[]
								{
									new MappingCommandDefinition
									(
										"n4.metacompany.common.commands.UpdateReferenceCommand",
										new MappingCommandParameterEntry[]
										{
											new MappingCommandParameterEntry
											(
												MappingCommandParameterType.PATH,
												"reference"
											)
										},
										MappingCommandHint.LOYALTYREWARDRULE_UPDATEREFERENCE,
										PersistenceOperation.OTHER,
										true,
										false,
										"updateReference",
										false,
										null,
										null
									)
								},
								new MappingCommandDefinition[]
								{
									new MappingCommandDefinition
									(
										"n4.metacompany.common.commands.AddReferencesCommand",
										new MappingCommandParameterEntry[]
										{
											new MappingCommandParameterEntry
											(
												MappingCommandParameterType.PATH,
												PROPERTY_REFERENCES
											)
										},
										MappingCommandHint.LOYALTYREWARDRULE_ADDREFERENCES,
										PersistenceOperation.OTHER,
										true,
										false,
										"addReferences",
										true,
										null,
										null
									)
								},
								new MappingCommandDefinition[]
								{
									new MappingCommandDefinition
									(
										"n4.metacompany.common.commands.RemoveReferencesCommand",
										new MappingCommandParameterEntry[]
										{
											new MappingCommandParameterEntry
											(
												MappingCommandParameterType.REFPATH,
												PROPERTY_REFERENCES
											)
										},
										MappingCommandHint.LOYALTYREWARDRULE_REMOVEREFERENCES,
										PersistenceOperation.OTHER,
										true,
										false,
										"removeReferences",
										true,
										null,
										null
									)
								}
							)
						}
					),
					// -- tags
					new MappingEntry
					(
						PROPERTY_TAGS,
						new MappingCommandEntry[]
						{
							new MappingCommandEntry
							(
								MappingCommandType.COLLECTION,
								null,
								new MappingCommandDefinition[]
								{
									new MappingCommandDefinition
									(
										"n4.metacompany.common.commands.AddTagsCommand",
										new MappingCommandParameterEntry[]
										{
											new MappingCommandParameterEntry
											(
												MappingCommandParameterType.PATH,
												PROPERTY_TAGS
											)
										},
										MappingCommandHint.LOYALTYREWARDRULE_ADDTAGS,
										PersistenceOperation.OTHER,
										true,
										false,
										"addTags",
										true,
										null,
										null
									)
								},
								new MappingCommandDefinition[]
								{
									new MappingCommandDefinition
									(
										"n4.metacompany.common.commands.RemoveTagsCommand",
										new MappingCommandParameterEntry[]
										{
											new MappingCommandParameterEntry
											(
												MappingCommandParameterType.PATH,
												PROPERTY_TAGS
											)
										},
										MappingCommandHint.LOYALTYREWARDRULE_REMOVETAGS,
										PersistenceOperation.OTHER,
										true,
										false,
										"removeTags",
										true,
										null,
										null
									)
								}
							)
						}
					)
				}
			);
	}

}
