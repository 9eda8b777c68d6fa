/*
 * Keeps a loyalty program promotion's editable properties and its wrapped promotion object in
 * step, in both directions. The update methods copy reward targets, the benefit price rule, the
 * points collection rule and the limitations from the edited properties into the wrapped object.
 * The updateFrom methods read them back from the wrapped object into the properties. Saving,
 * validating and change collection each run the update methods before the inherited logic builds
 * commands, so those commands see current data. Draft promotions also get extra commands issued
 * against the unchanged copy, carrying the new values.
 */
package com.n4.framework.cdo.metacompany.promotion;

import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.FixedPoint6;
import com.n4.framework.metacompany.loyaltyprogram.LoyaltyPointsEarningRuleExpression;
import com.n4.framework.metacompany.loyaltyprogram.LoyaltyPointsEarningRuleExpressionType;
import com.n4.framework.metacompany.pricerules.PriceRuleExpression;
import com.n4.framework.metacompany.pricerules.PriceRuleTarget;
import com.n4.framework.metacompany.pricerules.PriceRuleTargetType;
import com.n4.framework.metacompany.pricerules.PriceRuleValue;
import com.n4.framework.metacompany.pricerules.PriceRulesHelper;
import com.n4.framework.metacompany.promotion.CouponTargetType;
import com.n4.framework.metacompany.promotion.LoyaltyProgramPromotion;
import com.n4.framework.metacompany.promotion.LoyaltyProgramPromotionType;
import com.n4.framework.metacompany.promotion.Promotion;
import com.n4.framework.metacompany.promotion.PromotionStatusType;
import com.n4.framework.metacompany.promotion.RewardCollectionTarget;
import com.n4.framework.metacompany.promotion.RewardType;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.command.Command;
import com.n4.framework.model.command.CommandBatch;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.command.CommandResult;
import com.n4.framework.model.command.PrimaryQueueCommand;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.model.common.StatusHelper;
import com.n4.framework.model.common.UnitOfQuantity;
import com.n4.framework.model.constraint.ConstraintFailure;
import com.n4.framework.rules.RuleExpression;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.N4Log;
import com.n4.framework.util.StringScanner;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;
import com.n4.framework.metacompany.resources.Resource;
import com.n4.framework.metacompany.saleschannel.SalesChannel;

/**
 * This class implements a CDO wrapper for loyalty program promotions. The class holds
 * a PDO of the promotion and keeps the PDO's reward target, benefit price rule,
 * collection rule and limitations in sync with the CDO's properties.
 * 
 * The validation and saving of the promotion CDO is done by using the methods 
 * of super class.
 */
public class LoyaltyProgramPromotionCDO extends LoyaltyProgramPromotionCDO_gen
{
	/**
	 * Identifies the serialized form of this class; changing it makes older serialized instances
	 * unreadable.
	 */
	private static final long serialVersionUID = -783710561950213497L;
	/**
	 * Tag used when a collection condition cannot be parsed back into properties.
	 */
	private static final String LOG_TAG = LoyaltyProgramPromotionCDO.class.getSimpleName();
	
	/**
	 * Property name prefixes that feed the benefit price rule, the collection rule or the
	 * limitations. getCommandsForChanges rebuilds all three if the edit set shows a change under
	 * any one prefix, so a new property that affects the benefit must be added here or its edits
	 * will not reach the stored rule.
	 */
	private static String[] BENEFIT_CDO_CHANGE_SELECTORS =
		{
			"targetResource", "targetVariants", "targetCategory",
			"freeResource", "freeCategory",
			"quantity", "amount", "amountIncludesTaxes",
			"requiredQuantity", "requiredAmount",
			"applicableCustomer", "applicableTags", "applicableSalesChannel",
			"discount"
		};

    /**
     * Creates a new promotion CDO.
     */
	public LoyaltyProgramPromotionCDO()
	{
        super();
    }
	
	// *************************************************************************
	// The CDOs concrete interface to the promotion PDO implementations.
	// *************************************************************************
	/**
     * Creates a new promotion CDO wrapping the given promotion.
     *
     * @param pro the promotion to wrap
     */
	public LoyaltyProgramPromotionCDO(LoyaltyProgramPromotion pro)
	{
        super(pro);
    }

	/**
	 * Copy constructor used only by _createClone; the meaning of cloneMode is handled by the
	 * superclass.
	 */
	protected LoyaltyProgramPromotionCDO(LoyaltyProgramPromotionCDO promotion, int cloneMode)
	{
        super(promotion, cloneMode);
    }

	/**
	 * Loads the properties from the wrapped promotion by delegating to the inherited fromPdo.
	 */
	@Override
	protected void fromPDO()
	{
		super.fromPdo(getPdo());
	}
	
	/**
	 * Persist to promotion PDO.
	 */
	@Override
	protected Promise<Promotion, ?> persistTransient()
	{
		// The four update calls must run before getCreateCommand so that the create command is
		// built from synced targets, rules, limitations and descriptions rather than stale ones.
		LoyaltyProgramPromotion promotion = getPdo();
		updateTarget();
		updatePriceRule();
		updateCollectionRule();
		updateDescriptions();
		
		List<Command<?, ?>> commands = new ArrayList<>();
		PrimaryQueueCommand<LoyaltyProgramPromotion, Void> mainCmd = promotion.getCreateCommand(null, null);

		// Fills commands with any extra commands the create needs; the list stays empty when there
		// are none.
		getSecondaryCommandsForCreateCommand(mainCmd, commands);

		// only main command or secondary commands too ?
		if (commands.isEmpty())
		{
			// ... only main command
			return CommandExecutor.executeCommand(mainCmd).then(
				result -> result.primaryResult,
				Promise.emptyFailureHandler() );
		}
		else
		{
			// ... secondary commands too: main command goes first, its result is returned
			commands.add(0, mainCmd);
			// Each command runs through CommandExecutor, and the combined promise resolves to the
			// main command's primary result, which index 0 holds because mainCmd was inserted
			// first.
			return Promise.all(
				commands.stream().map(cmd -> CommandExecutor.executeCommand(cmd)).collect(Collectors.toList())
			).then(
				results -> ((CommandResult) results.get(0)).primaryResult,
				Promise.emptyAllAnyFailureHandler() );
		}
	}
	
	/**
	 * Only the target references are synced here; rule and description rebuilding happens in
	 * getCommandsForChanges and only for draft promotions.
	 */
	@Override
	protected Promise<?, ?> persistChanges()
	{
		// Must run before super.persistChanges so any commands built by the superclass see the
		// current reward and benefit target references.
		updateTarget();
		return super.persistChanges();
    }

	/**
	 * Collects the commands for the pending changes.
	 */
	@Override
	protected CommandBatch getCommandsForChanges()
	{
		// promotion holds the edited state and oldPromotion the unchanged baseline; every extra
		// command is created on the baseline and given the edited values.
		LoyaltyProgramPromotion promotion = getPdo();
		LoyaltyProgramPromotion oldPromotion = getImmutablePdo();
		PromotionStatusType status = StatusHelper.toStatusType(promotion.getStatus());
		// Only draft promotions get their benefit, limitations and the other fields below
		// rewritten; any other status just returns the superclass batch.
		if (PromotionStatusType.DRAFT == status)
		{
			boolean benefitChanged = false;
			for (String selector : BENEFIT_CDO_CHANGE_SELECTORS)
			{
				// test actual changes
				if (!m_editSet.hasChangesForPrefix(this, selector))
					continue;
	    		updatePriceRule();
	    		updateCollectionRule();
	    		updateDescriptions();
	    		benefitChanged = true;
	    		break;
			}
				
			// Called after the rebuild so the superclass batch already reflects the regenerated
			// rules and descriptions.
			CommandBatch commands = super.getCommandsForChanges();
			
			if (benefitChanged)
			{
				// Sends the rebuilt collection target, collection conditions, value target and
				// value in one command.
				commands.addCommand(oldPromotion.getUpdatePriceRuleDataCommand(
					promotion.getRewardCollectionTarget(),
					promotion.getConditions(),
					promotion.getValueTarget(),
					promotion.getValue()));
				
				// Limitations were rebuilt by updatePriceRule through setRewardLimitations, so
				// they are sent only when the benefit changed.
				commands.addCommand(oldPromotion.getSetLimitationsCommand(promotion.getLimitations()));
			}
			
			// set correct required number
			if (m_editSet.hasChangesForPrefix(promotion, "requiredNumber"))
				commands.addCommand(oldPromotion.getSetRequiredNumberCommand(promotion.getRequiredNumber()));

			if (m_editSet.hasChangesForPrefix(promotion, "audience"))
				commands.addCommand(oldPromotion.getSetAudienceCommand(promotion.getAudience()));
			
			if (m_editSet.hasChangesForPrefix(promotion, "invitationDeliveryChannel"))
				commands.addCommand(oldPromotion.getSetInvitationDeliveryChannelCommand(promotion.getInvitationDeliveryChannel()));
			
			if (m_editSet.hasChangesForPrefix(promotion, "rewardExpirationPeriod"))
				commands.addCommand(oldPromotion.getSetRewardExpirationPeriodCommand(promotion.getRewardExpirationPeriod()));
			
			return commands;
		}

		CommandBatch commands = super.getCommandsForChanges();
		return commands;
	}
	
	/**
	 * Writes the CDO's target selections into the references of the promotion's reward collection
	 * target and value target. A null target is left alone; a target with a null or unhandled type
	 * gets its reference cleared.
	 */
	private void updateTarget()
	{
		LoyaltyProgramPromotion promotion = getPdo();
		
		// update reward collection target
		RewardCollectionTarget target = promotion.getRewardCollectionTarget();
		if (null != target)
		{
			if (null != target.getType())
			{
				switch (target.getType())
				{
				case SALES_ITEM:
					// For sales items the reward target resources are merged into the target's
					// reference and reference list by the inherited updateTargetReferences, with
					// no separate primary resource.
					updateTargetReferences(
						null,
						getRewardTargetResources(),
						target.getRef(),
						ref -> target.setRef(ref),
						target.getReferences());
					break;

				case SALES_CATEGORY:
					// The reference is reassigned only when it differs under looseEqualsDOOrRef,
					// so an equal object or reference is left as it is.
					if (!CompareHelper.looseEqualsDOOrRef(getRewardTargetCategory(), target.getRef()))
					{
						target.setRef(getRewardTargetCategory());
					}
					break;

				default:
					target.setRef(null);
					break;
				}
			}
			else
			{
				target.setRef(null);
			}
		}
		
		// update benefit target
		PriceRuleTarget valueTarget = promotion.getValueTarget();
		if (null != valueTarget)
		{
			if (null != valueTarget.getType())
			{
				switch (valueTarget.getType())
				{
				case RESOURCE:
					// A special coupon can target a resource with variants, so it uses the
					// multi-reference update; other reward types target the single free resource.
					if (RewardType.SPECIAL_COUPON == promotion.getRewardType())
					{
						updateTargetReferences(
							getTargetResource(),
							getTargetVariants(),
							valueTarget.getRef(),
							ref -> valueTarget.setRef(ref),
							valueTarget.getReferences());
					}
					else
					{
						PDORef ref = getFreeResource();
						if (!CompareHelper.looseEqualsDOOrRef(ref, valueTarget.getRef()))
						{
							valueTarget.setRef(ref);
						}
					}
					break;

				case RESOURCE_CATEGORY:
					if (!CompareHelper.looseEqualsDOOrRef(getTargetCategory(), valueTarget.getRef()))
					{
						valueTarget.setRef(getTargetCategory());
					}
					break;

				default:
					valueTarget.setRef(null);
					break;
				}
			}
			else
			{
				valueTarget.setRef(null);
			}
		}
	}
	

	/**
	 * Creates the reward price rule from the promotion data.
	 */
	private void updatePriceRule()
	{
		// Rebuilds the benefit from scratch. Limitations are regenerated first, then value and
		// value target are chosen by reward type; a null or unhandled reward type leaves both
		// null, which clears them on the promotion.
		LoyaltyProgramPromotion promotion = getPdo();
		
		setRewardLimitations(promotion.getLimitations());
		PriceRuleValue value = null;
		PriceRuleTarget valueTarget = null;
		
		if (promotion.getRewardType() != null)
		{
			switch (promotion.getRewardType())
			{
				// For example, a quantity of 2 with a free resource gives a RESOURCE target on
				// that resource with a quantity value of 2.
				case PRODUCT_VOUCHER:
					// create the price rule: 'n1 * base item'
					valueTarget = PriceRulesHelper.createPriceRuleTarget(PriceRuleTargetType.RESOURCE, getFreeResource());
					value = PriceRulesHelper.createPriceRuleValue(getQuantity());
					break;
				
				case CATEGORY_VOUCHER:
					// create the price rule 'n2 * category'
					valueTarget = PriceRulesHelper.createPriceRuleTarget(PriceRuleTargetType.RESOURCE_CATEGORY, getFreeCategory());
					value = PriceRulesHelper.createPriceRuleValue(getQuantity());
					break;
				
				case CASH_VOUCHER:
					// create the cash discount price rule - 'x euros off'
					valueTarget = PriceRulesHelper.createPriceRuleTarget(PriceRuleTargetType.ANY_ORDER, null);
					// Passes Boolean.TRUE with the amount; updateFromPriceRule mirrors this by
					// setting amountIncludesTaxes to TRUE for cash vouchers.
					value = PriceRulesHelper.createPriceRuleValue(getAmount(), Boolean.TRUE);
					break;
				
				case SPECIAL_COUPON:
				{
					// The coupon target type is derived from the value target currently stored,
					// before it is replaced below. For example, RESOURCE maps to SALES_ITEM and
					// ANY_ORDER maps to BASKET; any other type leaves it null.
					CouponTargetType targetType = null;
					PriceRuleTarget target = promotion.getValueTarget();
					if (null != target && null != target.getType())
					{
						switch (target.getType())
						{
						case RESOURCE:
							targetType = CouponTargetType.SALES_ITEM;
							break;
						case RESOURCE_CATEGORY:
							targetType = CouponTargetType.SALES_CATEGORY;
							break;
						case ANY_ORDER:
							targetType = CouponTargetType.BASKET;
							break;
						default:
							break;
						}
					}
					// One-element arrays act as output parameters: configureCouponBenfitRule fills
					// slot 0, and only the target and value are used here, while the expression is
					// discarded.
					PriceRuleTarget[] targets = new PriceRuleTarget[1];
					PriceRuleValue[] values = new PriceRuleValue[1];
					PriceRuleExpression[] expressions = new PriceRuleExpression[1];
					CouponPromotionCDO.configureCouponBenfitRule(
							this,
							promotion.getSpecialCouponType(),
							targetType,
							null,
							targets,
							expressions,
							values);
					valueTarget = targets[0];
					value = values[0];
					break;
				}
				
				default:
					break;
			}
		}

		promotion.setValue(value);
		promotion.setValueTarget(valueTarget);
	}

	/**
	 * Syncs targets, price rule and collection rule first so the inherited constraint checks run
	 * against current data; descriptions are not rebuilt here.
	 */
	@Override
	public Promise<Void, List<ConstraintFailure>> validateConstraints()
	{
		updateTarget();
		updatePriceRule();
		updateCollectionRule();
		return super.validateConstraints();
	}
	
	@Override
	public void toNFON(SupportsNFON.NFONSerializerAPI serializer) throws IOException
    {
		// The type marker is written before the fields so a reader can pick the class before
		// reading the rest.
		serializer.serializeValue("@type", "n4.cdo.metacompany.promotion.LoyaltyProgramPromotionCDO");
		serializeToNFON(serializer);
    }
	
	/**
     * Returns the wrapped PDO
     *
     * @return the wrapped promotion
     */
	@Override
	public Promotion getPromotionPDO()
	{
		// Returns the editable wrapped object; changes made through it are what the update methods
		// write into.
		return getPdo();
	}

    /**
     * Returns the promotion PDO for all read-only accesses
     *
     * @return the unmodifiable promotion data object
     */
	@Override
	public Promotion getImmutablePDO()
	{
		// This is the baseline on which getCommandsForChanges creates its extra commands.
		return getImmutablePdo();
	}

	@Override
	protected N4Object _createClone(int cloneMode)
	{
        // Delegates to the copy constructor, passing the clone mode through unchanged.
        return new LoyaltyProgramPromotionCDO(this, cloneMode);
    }
	
	// *************************************************************************
    // interface PromotionCDO
	// *************************************************************************
	
	/**
	 * Return a clone of the promotion CDO as new basis for a new promotion.
	 * 
	 * @return a new promotion CDO containing the data of this promotion.
	 */
	@Override
	public PromotionCDO newFromThis()
	{
        // create a basic CDO
		LoyaltyProgramPromotionCDO cdo = new LoyaltyProgramPromotionCDO();

        // turn off edit observing while copying the data
        cdo.observe(false);

        // Runs while observing is off, so the copied values are not recorded as edits;
        // clearChanges then empties the edit set anyway.
        cdo._newFrom(this);

        // re-initialize the edit flags
        cdo.m_editSet.clearChanges();

        // turn edit observing back on
        cdo.observe(true);
        
        return cdo;
	}

	/**
	 * Copies the loyalty-specific data from the given promotion into this CDO's new promotion
	 * object. Audience and limitations are appended to this object's lists, not replacing them.
	 * The two target objects are copied through copyObject, so the new promotion does not share
	 * those mutable objects with the source.
	 */
	protected void _newFrom(LoyaltyProgramPromotionCDO promotion)
	{
		super._newFrom(promotion);
		LoyaltyProgramPromotion p = promotion.getPdo();
		LoyaltyProgramPromotion pro = getPdo();
		pro.getAudience().pushAll(p.getAudience());
		pro.setInvitationDeliveryChannel(p.getInvitationDeliveryChannel());
		pro.getLimitations().pushAll(p.getLimitations());
		pro.setRequiredNumber(p.getRequiredNumber());
		RewardCollectionTarget collectionTarget = p.getRewardCollectionTarget();
		if (null != collectionTarget)
		{
			pro.setRewardCollectionTarget((RewardCollectionTarget)collectionTarget.copyObject());
		}
		PriceRuleTarget valueTarget = p.getValueTarget();
		if (null != valueTarget)
		{
			pro.setValueTarget((PriceRuleTarget)valueTarget.copyObject());
		}
		pro.setRewardExpirationPeriod(p.getRewardExpirationPeriod());
		pro.setRewardType(p.getRewardType());
		pro.setSpecialCouponType(p.getSpecialCouponType());
		pro.setLoyaltyProgramPromotionType(p.getLoyaltyProgramPromotionType());
		
		setRewardTargetCategory(promotion.getRewardTargetCategory());
		getRewardTargetResources().pushAll(promotion.getRewardTargetResources());
		
		// Only one resource is carried over: the first variant if any exist, otherwise the plain
		// target resource. For example, variants [A, B] give target resource A, and B is dropped.
		DataList<PDORef<? extends Resource>> variants = promotion.getTargetVariants();
		if (variants.size() > 0)
		{
			setTargetResource(variants.get(0));
		}
		else
		{
			setTargetResource(promotion.getTargetResource());
		}
	}

	/**
	 * <p>Update CDO for external promotion update.</p>
	 */
	@Override
	protected void updateFromPDO()
	{
		// Reverse direction of updateTarget, updatePriceRule and updateCollectionRule: rebuilds
		// the properties from the wrapped promotion. Target types other than those handled leave
		// the related properties unchanged.
		LoyaltyProgramPromotion pro = getPdo();
		
		// update reward collection
		RewardCollectionTarget rewardTarget = pro.getRewardCollectionTarget();
		if (null != rewardTarget && null != rewardTarget.getType())
		{
			switch (rewardTarget.getType())
			{
			case SALES_ITEM:
				// Cleared before refilling so resources removed on the promotion do not linger in
				// the CDO list.
				getRewardTargetResources().clear();
				getRewardTargetResources().pushAll(
					rewardTarget.getReferences().stream()
						.map(sr -> toResourceRef(sr))
						.collect(Collectors.toList()) );
				break;
			
			case SALES_CATEGORY:
				setRewardTargetCategory(toCategoryRef(rewardTarget.getRef()));
				break;
			}
		}
		
		// update discount target
		PriceRuleTarget valueTarget = pro.getValueTarget();
		if (null != valueTarget && null != valueTarget.getType())
		{
			switch (valueTarget.getType())
			{
			case RESOURCE:
				if (RewardType.SPECIAL_COUPON == pro.getRewardType())
				{
					// Variants are cleared and only the first reference, or the single ref when
					// the list is empty, becomes the target resource.
					getTargetVariants().clear();
					if (valueTarget.getReferences().size() > 0)
					{
						setTargetResource(toResourceRef(valueTarget.getReferences().get(0)));
					}
					else
					{
						setTargetResource(toResourceRef(valueTarget.getRef()));
					}
				}
				else
				{
					setFreeResource(toResourceRef(valueTarget.getRef()));
				}
				break;
			
			case RESOURCE_CATEGORY:
				setTargetCategory(toCategoryRef(valueTarget.getRef()));
				break;
			}
		}
    	
    	// update limitations
    	updateRewardFromLimitations(pro.getLimitations());
		
		// and finally update the price rule from promotion
    	updateFromPriceRule();
    	updateFromCollectionRule();
	}
	
	/**
     * <p>Update the CDO's price rule properties to match the values
     * of the promotion's price rule.</p>
     */
	private void updateFromPriceRule()
	{
		// Inherited condition handling runs first, then the benefit properties are read back by
		// reward type; a missing value or target sets the related property to null.
		LoyaltyProgramPromotion pro = getPdo();
		updateFromConditions(pro.getConditions());

		// update the price rule
		if (pro.getRewardType() != null)
		{
			switch (pro.getRewardType())
			{
				case PRODUCT_VOUCHER:
					setQuantity((pro.getValue() != null) ? pro.getValue().getQuantityAmount() : null);
					setFreeResource((pro.getValueTarget() != null) ? toResourceRef(pro.getValueTarget().getRef()) : null);
					break;
				
				case CATEGORY_VOUCHER:
					setQuantity((pro.getValue() != null) ? pro.getValue().getQuantityAmount() : null);
					setFreeCategory((pro.getValueTarget() != null) ? toCategoryRef(pro.getValueTarget().getRef()) : null);
					break;
				
				case CASH_VOUCHER:
					setAmount((pro.getValue() != null) ? pro.getValue().getAmount() : null);
					setAmountIncludesTaxes(Boolean.TRUE);
					break;
				
				case SPECIAL_COUPON:
				{
					CouponTargetType targetType = null;
					PriceRuleTarget target = pro.getValueTarget();
					if (null != target && null != target.getType())
					{
						switch (target.getType())
						{
						case RESOURCE:
							targetType = CouponTargetType.SALES_ITEM;
							break;
						case RESOURCE_CATEGORY:
							targetType = CouponTargetType.SALES_CATEGORY;
							break;
						case ANY_ORDER:
							targetType = CouponTargetType.BASKET;
							break;
						default:
							break;
						}
					}
					
					// Passes the same target type mapping as updatePriceRule so the coupon
					// properties are read back with the same interpretation used to write them.
					CouponPromotionCDO.updateFromCouponBenefitRule(this, pro.getSpecialCouponType(), targetType);
					break;
				}
				
				default:
					break;
			}
		}
	}

	/**
	 * Creates the collection rule from the promotion data.
	 */
	private void updateCollectionRule()
	{
		// Rebuilds the points earning condition. Only two cases produce a rule: COLLECT_PURCHASES,
		// or COLLECT_ITEMS with a BASKET collection target. Both also need a non-zero required
		// amount; otherwise the promotion ends up with no conditions.
		LoyaltyProgramPromotion promotion = getPdo();
		LoyaltyPointsEarningRuleExpression rule = null;
		
		LoyaltyProgramPromotionType type = promotion.getLoyaltyProgramPromotionType();
		if (null != type)
		{
			switch (promotion.getLoyaltyProgramPromotionType())
			{
				case COLLECT_PURCHASES:
					if (Money.isNotZero(getRequiredAmount()))
					{
						StringBuilder buffer = new StringBuilder(40);
						
						// If getRequiredAmountAsString returns 50.00, the rule text is
						// order.totalAmount >= 50.00, a form updateFromCollectionRule parses back
						// as a required amount including taxes.
						buffer.append("order.totalAmount >= ").append(getRequiredAmountAsString());

						rule = new LoyaltyPointsEarningRuleExpression(buffer.toString());
						rule.setType(LoyaltyPointsEarningRuleExpressionType.ANY_ORDER);
					}
					break;
				
				case COLLECT_ITEMS:
				{
						RewardCollectionTarget target = promotion.getRewardCollectionTarget();
						if (null != target && null != target.getType())
						{
							switch (target.getType())
							{
							case BASKET:
								if (Money.isNotZero(getRequiredAmount()))
								{
									StringBuilder buffer = new StringBuilder(40);
									
									buffer.append("order.totalAmount >= ").append(getRequiredAmountAsString());
	
									rule = new LoyaltyPointsEarningRuleExpression(buffer.toString());
									rule.setType(LoyaltyPointsEarningRuleExpressionType.ANY_ORDER);
								}
								break;
							
							default:
								break;
							}
						}
					
					break;
				}
				
				default:
					break;
			}
		}
		
		// finally set collected rule to promotion
		promotion.getConditions().clear();
		if (null != rule)
		{
			promotion.getConditions().push(rule);
		}
	}

	/**
     * <p>Update the CDO's collection rule properties to match the values
     * of the promotion's collection rule.</p>
     */
	private void updateFromCollectionRule()
	{
		// Parses each condition string back into required quantity, required amount and
		// amountIncludesTaxes. Recognised forms are resourceQty(...) >= quantity, categoryQty(...)
		// >= quantity, order.totalAmount or order.netAmount >= money, numberOfItems() >= integer,
		// and the literal true. The first condition that matches none of them is logged, and
		// parsing stops there, so later conditions are ignored.
		LoyaltyProgramPromotion promotion = getPdo();
		
		// parse existing rules
		for (RuleExpression condition : promotion.getConditions())
		{
			StringScanner scanner = new StringScanner(condition.getExpression());
			if (scanner.scanString("resourceQty(", null))
			{
				// Skips whatever argument text sits inside the call up to the comparison, then
				// consumes the operator so scanQuantity starts at the value.
				if (scanner.scanUpToString(">=", null) && scanner.scanString(">=", null))
				{
					Quantity<?> quantity = scanQuantity(scanner);
					if (null != quantity)
					{
						setRequiredQuantity(quantity);
						continue;
					}
				}
			}

			else if (scanner.scanString("categoryQty(", null))
			{
				if (scanner.scanUpToString(">=", null) && scanner.scanString(">=", null))
				{
					Quantity<?> quantity = scanQuantity(scanner);
					if (null != quantity)
					{
						setRequiredQuantity(quantity);
						continue;
					}
				}
			}

			else if (scanner.scanString("order.", null))
			{
				// amountIncludesTaxes is set as soon as the order prefix is seen, even if the rest
				// of the condition then fails to parse.
				boolean includesTaxes = scanner.scanString("totalAmount", null);
				setAmountIncludesTaxes((includesTaxes) ? Boolean.TRUE : Boolean.FALSE);
				
				if ((includesTaxes || scanner.scanString("netAmount", null))
						&& scanner.scanString(">=", null))
				{
					Money amount = scanMoney(scanner);
					if (null != amount)
					{
						setRequiredAmount(amount);
						continue;
					}
				}
			}

			else if (scanner.scanString("numberOfItems()", null))
			{
				StringBuilder buffer = new StringBuilder();
				if (scanner.scanString(">=", null) && scanner.scanLong(buffer))
				{
					// For example, numberOfItems() >= 3 gives a required quantity of 3 pieces.
					Quantity<UnitOfQuantity> quantity = new Quantity<>(UnitOfQuantity.PIECES, FixedPoint6.fromString(buffer.toString()));
					setRequiredQuantity(quantity);
					continue;
				}
			}

			// accept initial value
			else if ("true".equals(condition.getExpression()))
			{
				// true is accepted as a condition with no requirement and changes nothing.
				continue;
			}
			
			N4Log.i(LOG_TAG, "Failed to parse condition %@", condition.getExpression());
			break;
		}
    }
	
	/**
	 * Set collected price rule limitations.
	 */
	private void setRewardLimitations(DataList<LoyaltyPointsEarningRuleExpression> limitations)
	{
		// Clears the given list and adds one entry each for customers, tags and sales channels, in
		// that order, and only for those that are non-empty. The entries' expression text is
		// false, and the selected items travel in each entry's references; empty selections leave
		// no limitations.
		limitations.clear();
		if (getApplicableCustomer().size() > 0)
		{
			LoyaltyPointsEarningRuleExpression expression = new LoyaltyPointsEarningRuleExpression("false");
			expression.setType(LoyaltyPointsEarningRuleExpressionType.CUSTOMER_COLLECTION);
			expression.getReferences().pushAll(getApplicableCustomer());
			limitations.push(expression);
		}
		if (getApplicableTags().size() > 0)
		{
			LoyaltyPointsEarningRuleExpression expression = new LoyaltyPointsEarningRuleExpression("false");
			expression.setType(LoyaltyPointsEarningRuleExpressionType.TAG);
			getApplicableTags().forEach(tag -> expression.getReferences().push(tag));
			limitations.push(expression);
		}
		if (getApplicableSalesChannel().size() > 0)
		{
			LoyaltyPointsEarningRuleExpression expression = new LoyaltyPointsEarningRuleExpression("false");
			expression.setType(LoyaltyPointsEarningRuleExpressionType.SALES_CHANNEL);
			getApplicableSalesChannel().forEach(tag -> expression.getReferences().push(tag));
			limitations.push(expression);
		}
	}
	
	/**
	 * Update reward limitations from collected price rule limitations. 
	 * 
	 * @param limitations the price rule limitations to use for CDO update
	 */
	private void updateRewardFromLimitations(DataList<LoyaltyPointsEarningRuleExpression> limitations)
	{
		// All three lists are cleared first, so after the call they hold only what the given
		// limitations contain.
		getApplicableCustomer().clear();
		getApplicableTags().clear();
		getApplicableSalesChannel().clear();
		for (LoyaltyPointsEarningRuleExpression expr : limitations)
		{
			LoyaltyPointsEarningRuleExpressionType type = expr.getType();
			if (null != type)
			{
				switch (type)
				{
				// RESOURCE and RESOURCE_CATEGORY entries set the target resource or category from
				// their first reference only; setRewardLimitations itself never writes these
				// types.
				case RESOURCE:
					if (expr.getReferences().size() > 0)
					{
						setTargetResource(toResourceRef(expr.getReferences().get(0)));
					}
					break;

				case RESOURCE_CATEGORY:
					if (expr.getReferences().size() > 0)
					{
						setTargetCategory(toCategoryRef(expr.getReferences().get(0)));
					}
					break;

				case CUSTOMER_COLLECTION:
					getApplicableCustomer().pushAll(expr.getReferences());
					break;

				case TAG:
					expr.getReferences().forEach(ref -> getApplicableTags().push(toCategoryRef(ref)));
					break;
				case SALES_CHANNEL:
					// References are cast to sales channel references without a type check,
					// relying on SALES_CHANNEL entries holding only such references.
					expr.getReferences().forEach(ref -> getApplicableSalesChannel().push((PDORef<SalesChannel>) ref));
					break;
				}
			}
		}
	}
}
