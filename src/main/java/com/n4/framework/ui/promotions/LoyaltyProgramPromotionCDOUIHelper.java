/*
 * Validates and describes loyalty-program promotions through per-combination feature bit masks.
 * getConfigurationForType picks a mask from the reward collection target type and promotion type,
 * and checkFeature tests bits in it. checkCouponFeature does the same for special coupons, using
 * the coupon helper's masks. addConstraints attaches CustomConstraint predicates to a promotion,
 * and each predicate only demands a field when the matching bit or reward type applies.
 * getEarnedInfoForPendingReward and updateConditionAndValueDescription turn a subscription's
 * reward or a promotion's target and reward into translated text through I18N templates.
 */
package com.n4.framework.ui.promotions;

import com.n4.framework.async.Promise;
import com.n4.framework.cdo.metacompany.promotion.CouponPromotionCDO;
import com.n4.framework.cdo.metacompany.promotion.LoyaltyProgramPromotionCDO;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.FixedPoint6;
import com.n4.framework.metacompany.loyaltyprogram.LoyaltyProgramSubscription;
import com.n4.framework.metacompany.loyaltyprogram.LoyaltyReward;
import com.n4.framework.metacompany.pricerules.PriceRuleTarget;
import com.n4.framework.metacompany.pricerules.PriceRuleTargetType;
import com.n4.framework.metacompany.promotion.CouponPromotionType;
import com.n4.framework.metacompany.promotion.CouponTargetType;
import com.n4.framework.metacompany.promotion.LoyaltyProgramPromotion;
import com.n4.framework.metacompany.promotion.LoyaltyProgramPromotionDisplayInfo;
import com.n4.framework.metacompany.promotion.LoyaltyProgramPromotionType;
import com.n4.framework.metacompany.promotion.RewardCollectionTarget;
import com.n4.framework.metacompany.promotion.RewardCollectionTargetType;
import com.n4.framework.metacompany.promotion.RewardType;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.model.constraint.CustomConstraint;
import com.n4.framework.util.FormatHelper;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4CoreHelper;
import com.n4.framework.view.util.N4UIUtilities;

import java.util.Arrays;
import java.util.List;
import java.util.function.BiConsumer;

/**
 * Stateless helper: every member is static, so callers use the class without creating an instance.
 */
public class LoyaltyProgramPromotionCDOUIHelper implements N4PromotionConfig
{
	/**
	 * Lists the same three collection target types that getConfigurationForType has cases for.
	 */
	final static List<RewardCollectionTargetType> supportedTargets = Arrays.asList(RewardCollectionTargetType.SALES_ITEM, RewardCollectionTargetType.SALES_CATEGORY, RewardCollectionTargetType.BASKET);
	
	// Returns the bit mask of features available for the given promotion type and collection target
	static long getConfigurationForType(final LoyaltyProgramPromotionType promotionType, final RewardCollectionTargetType targetType)
	{
		// A missing type yields an empty mask, so checkFeature reports no feature and every
		// feature-gated constraint in addConstraints passes.
		if (promotionType == null || targetType == null)
			return 0;

		// Each target type enables exactly one promotion type; any other pairing, such as BASKET
		// with COLLECT_ITEMS, falls to a default that returns 0.
		switch (targetType)
		{
		case SALES_ITEM:
			switch (promotionType)
			{
			case COLLECT_ITEMS:
				return 292074553664L;
			default:
				return 0;
			} //end switch						

		case SALES_CATEGORY:
			switch (promotionType)
			{
			case COLLECT_ITEMS:
				return 309254422848L;
			default:
				return 0;
			} //end switch		

		case BASKET:
			switch (promotionType)
			{
			case COLLECT_PURCHASES:
				return 206176256320L;
			default:
				return 0;
			} //end switch		

		} //end switch

		// Reached only for target types outside the three handled cases.
		return 0;
	}

	/**
	 * Each constraint gives a message key, the field paths whose current values arrive in values[]
	 * in that same order, and a predicate wrapped in Promise.when. The predicates share one shape:
	 * they pass when the rule does not apply, or when the field holds a usable value. For example,
	 * with target BASKET and type COLLECT_ITEMS the mask is 0, so the resource rule passes even
	 * with an empty list.
	 */
	static void addConstraints(LoyaltyProgramPromotionCDO promotion)
	{
		//Constraints for Target values

		promotion.addCustomConstraint(new CustomConstraint("n4.applications.enforePOS.promotions.constraints.resourceRequired.text", new String[] { "rewardTargetResources", "pdo.loyaltyProgramPromotionType", "pdo.rewardCollectionTarget.type" },
				values -> Promise.when(
					(!checkFeature((LoyaltyProgramPromotionType)values[1], (RewardCollectionTargetType)values[2], 17179869184L))
					|| (((DataList)values[0]).size() > 0) )
		));
		// Same gating as the resource rule above, but here a single category reference only has to
		// be non-null.
		promotion.addCustomConstraint(new CustomConstraint("n4.applications.enforePOS.promotions.constraints.resourceCategoryRequired.text", new String[] { "rewardTargetCategory", "pdo.loyaltyProgramPromotionType", "pdo.rewardCollectionTarget.type" },
				values -> Promise.when(
					(!checkFeature((LoyaltyProgramPromotionType)values[1], (RewardCollectionTargetType)values[2], 34359738368L))					
					|| (values[0] != null) )
		));
		promotion.addCustomConstraint(new CustomConstraint("n4.applications.enforePOS.promotions.constraints.requiredTargetAmountRequired.text", new String[] { "requiredAmount", "pdo.loyaltyProgramPromotionType", "pdo.rewardCollectionTarget.type" },
				values -> Promise.when(
					(!checkFeature((LoyaltyProgramPromotionType)values[1], (RewardCollectionTargetType)values[2], 4L)) 
					|| (values[0] != null) )
		));
		// The count must be set and strictly positive: with the feature enabled, 0 fails and 5
		// passes.
		promotion.addCustomConstraint(new CustomConstraint("n4.applications.enforePOS.promotions.constraints.requiredTargetQuantityRequired.text", new String[] { "pdo.requiredNumber", "pdo.loyaltyProgramPromotionType", "pdo.rewardCollectionTarget.type" },
				values -> Promise.when(
					(!checkFeature((LoyaltyProgramPromotionType)values[1], (RewardCollectionTargetType)values[2], 412316860416L))
					|| ((values[0] != null) && (0l < (Long)values[0]) ) )
		));

		
		//Constraints for VALUE
		promotion.addCustomConstraint(new CustomConstraint("n4.applications.enforePOS.promotions.constraints.freebieRequired.text", new String[] { "freeResource", "pdo.rewardType" },
				values -> Promise.when((RewardType.PRODUCT_VOUCHER != (RewardType)values[1]) || (values[0] != null))
		));
		// Gated on reward type alone, not on the feature masks: a category reference is required
		// only for CATEGORY_VOUCHER rewards.
		promotion.addCustomConstraint(new CustomConstraint("n4.applications.enforePOS.promotions.constraints.freebieCategoryRequired.text", new String[] { "freeCategory", "pdo.rewardType" },
				values -> Promise.when((RewardType.CATEGORY_VOUCHER != (RewardType)values[1]) || (values[0] != null))
		));
		// Required for both voucher kinds, and the quantity must also be above zero after toLong:
		// a quantity of 0 fails.
		promotion.addCustomConstraint(new CustomConstraint("n4.applications.enforePOS.promotions.constraints.quantityRequired.text", new String[] { "quantity", "pdo.rewardType" },
				values -> Promise.when( ((RewardType.PRODUCT_VOUCHER != (RewardType)values[1]) && (RewardType.CATEGORY_VOUCHER != (RewardType)values[1]))
					|| ((values[0] != null) && (0l < ((Quantity)values[0]).getValue().toLong()) ) )
		));



		// From here on the rules concern the special-coupon value, gated by the coupon promotion
		// type and the value target's price-rule type through checkCouponFeature.
		promotion.addCustomConstraint(new CustomConstraint("n4.applications.enforePOS.promotions.constraints.resource.text", new String[] { "targetResource", "pdo.specialCouponType", "pdo.valueTarget.type" },
				values -> Promise.when(
					(!checkCouponFeature((CouponPromotionType)values[1], (PriceRuleTargetType)values[2], 1L)) 
					|| (values[0] != null) )
		));
		promotion.addCustomConstraint(new CustomConstraint("n4.applications.enforePOS.promotions.constraints.resourceCategory.text", new String[] { "targetCategory", "pdo.specialCouponType", "pdo.valueTarget.type" },
				values -> Promise.when(
					(!checkCouponFeature((CouponPromotionType)values[1], (PriceRuleTargetType)values[2], 2L)) 
					|| (values[0] != null) )
		));
		// Unlike the other coupon rules, this one needs a non-empty tag list rather than just a
		// non-null value.
		promotion.addCustomConstraint(new CustomConstraint("n4.applications.enforePOS.promotions.constraints.resourceTagsRequired.text", new String[] { "targetTags", "pdo.specialCouponType", "pdo.valueTarget.type" },
				values -> Promise.when(
					(!checkCouponFeature((CouponPromotionType)values[1], (PriceRuleTargetType)values[2], 549755813888L)) 
					|| ((((DataList)values[0]).size() > 0)) )
		));
		promotion.addCustomConstraint(new CustomConstraint("n4.applications.enforePOS.promotions.constraints.percentageRequired.text", new String[] { "discount", "pdo.specialCouponType", "pdo.valueTarget.type" },
				values -> Promise.when(
					(!checkCouponFeature((CouponPromotionType)values[1], (PriceRuleTargetType)values[2], 131072L)) 
					|| (values[0] != null) )
		));
		// An amount is demanded in two cases: when the reward is a CASH_VOUCHER, or when the
		// coupon mask shares any bit with the given feature value. It is skipped only when neither
		// holds.
		promotion.addCustomConstraint(new CustomConstraint("n4.applications.enforePOS.promotions.constraints.amountRequired.text", new String[] { "amount", "pdo.rewardType", "pdo.specialCouponType", "pdo.valueTarget.type" },
				values -> Promise.when(
					((RewardType.CASH_VOUCHER != ((RewardType)values[1]))
					&& (!checkCouponFeature((CouponPromotionType)values[2], (PriceRuleTargetType)values[3], 78848L)))
					|| (values[0] != null) )
		));
		
	}

	/**
	 * Returns true when the mask for the pair shares at least one bit with feature; null inputs
	 * return false.
	 */
	private static boolean checkFeature(final LoyaltyProgramPromotionType promotionType, final RewardCollectionTargetType targetType, final long feature)
	{
		if ((targetType == null) || (promotionType == null))
			return false;

		final long availableConfig = getConfigurationForType(promotionType, targetType);

		// A plain AND test: if feature has several bits set, any one of them being present counts
		// as enabled.
		if (0 == (availableConfig & feature))
			return false;

		return true;
	}
	
	/**
	 * Coupon counterpart of checkFeature. It reads masks from CouponPromotionCDOUIHelper instead
	 * of this class's own table.
	 */
	private static boolean checkCouponFeature(final CouponPromotionType ctype, final PriceRuleTargetType ttype, final long feature)
	{
		if ((ttype == null) || (ctype == null))
			return false;

		PriceRuleTargetType ptypeusing = ttype;
		// The coupon mask table is keyed by CouponTargetType, so the price-rule type is converted
		// first; a null result means no features.
		CouponTargetType targetType = CouponPromotionCDO.convertPriceRuleTargetTypeToCouponTargetType(ptypeusing);
		if (targetType == null)
			return false;
		final long availableConfig = CouponPromotionCDOUIHelper.getConfigurationForType(ctype, targetType);

		if (0 == (availableConfig & feature))
			return false;

		return true;
	}	

	/**
	 * Builds the progress text for a reward still being collected, or returns null when the
	 * subscription has no promotion, no display info, no target type, or an item or category
	 * target without a reference. For example, 3 of 10 points on a BASKET promotion gives the
	 * basket template with achieved=3 and needed=10.
	 */
	public static String getEarnedInfoForPendingReward(final LoyaltyReward reward, final LoyaltyProgramSubscription subscription)
	{
		final PDORef promotion = subscription.getPromotion();
		
		// The display info is cast to the loyalty-specific type to read its collection target.
		final LoyaltyProgramPromotionDisplayInfo pInfo = promotion != null ? (LoyaltyProgramPromotionDisplayInfo) promotion.getDisplayInfo() : null;
		if (pInfo != null)
		{					
			final RewardCollectionTargetType type = pInfo.getRewardcollectionTargetType();
			final PDORef target = pInfo.getRewardCollectionTargetRef();
			
			if (type != null)
			{
				// 1 and 0 are passed to ensureLong as fallbacks for the needed and achieved
				// counts.
				final Long needed = N4UIUtilities.ensureLong(reward.getPointsNeeded(), 1l);
				final Long achieved = N4UIUtilities.ensureLong(reward.getPointsAchieved(), 0l);
				
				// An item target without a reference skips both named templates. Since it is not
				// BASKET either, the method returns null.
				if (type == RewardCollectionTargetType.SALES_ITEM && target != null)
				{
					return I18N.translateWithParams("n4.applications.enforePOS.promotions.templates.pendingLoyaltyReward.salesItem.text", I18N.asParameterMap("achieved", achieved, "needed", needed, "resource", N4CoreHelper.nameFromDataObject(target)));
				}
				
				if (type == RewardCollectionTargetType.SALES_CATEGORY && target != null)
				{
					return I18N.translateWithParams("n4.applications.enforePOS.promotions.templates.pendingLoyaltyReward.salesCategory.text", I18N.asParameterMap("achieved", achieved, "needed", needed, "category", N4CoreHelper.nameFromDataObject(target)));
				}
				
				if (type == RewardCollectionTargetType.BASKET)
				{
					return I18N.translateWithParams("n4.applications.enforePOS.promotions.templates.pendingLoyaltyReward.basket.text", I18N.asParameterMap("achieved", achieved, "needed", needed));
				}								
			}			
		}
		
		return null;
	}
	
	/**
	 * Computes a condition text and a value text, then hands both to output in one call. Either
	 * text stays null when its part of the promotion is missing or unmatched.
	 */
	public static void updateConditionAndValueDescription(final LoyaltyProgramPromotion pdo, final BiConsumer<String, String> output)
	{
		String condition = null;
		String value = null;
		
		final RewardCollectionTarget collectTarget = pdo.getRewardCollectionTarget();
		// A promotion without a collection target leaves the condition null.
		final RewardCollectionTargetType targetType = collectTarget != null ? collectTarget.getType() : null;
		
		if (targetType != null)
		{
			switch (targetType)
			{
			
			case SALES_ITEM: {
				// The count falls back to 1 when no required number is set. The name comes from
				// the target's single reference or its reference list, through the two accessors
				// passed to getNameFromTarget.
				condition = I18N.translateWithParams("n4.applications.enforePOS.promotions.templates.loyaltyTarget.salesItem.text", I18N.asParameterMap("count", N4UIUtilities.ensureLong(pdo.getRequiredNumber(), 1L), "resource", PromotionCDOUIHelper.getNameFromTarget(collectTarget, t -> t.getRef(), t -> t.getReferences())));
				break;					
			}
			
			case SALES_CATEGORY:	{
				condition = I18N.translateWithParams("n4.applications.enforePOS.promotions.templates.loyaltyTarget.salesCategory.text", I18N.asParameterMap("count", N4UIUtilities.ensureLong(pdo.getRequiredNumber(), 1L), "category", PromotionCDOUIHelper.getNameFromTarget(collectTarget, t -> t.getRef(), t -> t.getReferences())));
				break;
			}
			
			case BASKET:	{
				condition = I18N.translateWithParams("n4.applications.enforePOS.promotions.templates.loyaltyTarget.basket.text", I18N.asParameterMap("count", N4UIUtilities.ensureLong(pdo.getRequiredNumber(), 1L)));
				break;
			}			
			
			}
		}
		
		if (pdo.getRewardType() != null)
		{
			// Read once here, but only the voucher and special-coupon branches use it.
			final PriceRuleTarget valueTarget = pdo.getValueTarget();
			
			switch (pdo.getRewardType())
			{
			case CASH_VOUCHER: {
				Money amount = null;
				if (pdo.getValue() != null)
					amount = pdo.getValue().getAmount();
				// A missing value or amount shows as an empty string in the template instead of a
				// formatted sum.
				value = I18N.translateWithParams("n4.applications.enforePOS.promotions.templates.results.cashVoucher.label", I18N.asParameterMap("amount", amount != null ? FormatHelper.formatMoney(amount) : ""));
				break;					
			}
			case PRODUCT_VOUCHER: {
				Quantity qty = null;
				if (pdo.getValue() != null)
					qty = pdo.getValue().getQuantityAmount();
				// The voucher count falls back to 1 when no quantity is stored.
				value = I18N.translateWithParams("n4.applications.enforePOS.promotions.templates.results.productVoucher.label", I18N.asParameterMap("count", qty != null ? qty.getValue().toLong() : 1l, "resource", PromotionCDOUIHelper.getNameFromTarget(valueTarget, t -> t.getRef(), t -> t.getReferences())));
				break;
			}
			case CATEGORY_VOUCHER:	{
				Quantity qty = null;
				if (pdo.getValue() != null)
					qty = pdo.getValue().getQuantityAmount();
				value = I18N.translateWithParams("n4.applications.enforePOS.promotions.templates.results.categoryVoucher.label", I18N.asParameterMap("count", qty != null ? qty.getValue().toLong() : 1l, "category", PromotionCDOUIHelper.getNameFromTarget(valueTarget, t -> t.getRef(), t -> t.getReferences())));
				break;
			}
			// Text is produced only for a typed value target combined with a defined cash or
			// percentage coupon. Any other combination leaves value null.
			case SPECIAL_COUPON: {
				if (valueTarget != null && valueTarget.getType() != null)
				{
					CouponPromotionType couponType = pdo.getSpecialCouponType();
					switch (valueTarget.getType())
					{
					case RESOURCE: {
						if (CouponPromotionType.DEFINED_CASH_DISCOUNT_ON_PRICE == couponType)
						{
							Money discount = null;
							if (pdo.getValue() != null)
								discount = pdo.getValue().getAmount();
							value = I18N.translateWithParams("n4.applications.enforePOS.promotions.templates.specialCoupon.salesItem.cashDiscount.text", I18N.asParameterMap("discount", discount != null ? FormatHelper.formatMoney(discount) : "", "resource", PromotionCDOUIHelper.getNameFromTarget(valueTarget, t -> t.getRef(), t -> t.getReferences())));
						}
						else if (CouponPromotionType.DEFINED_PERCENTAGE_DISCOUNT_ON_PRICE == couponType)
						{
							FixedPoint6 discount = null;
							if (pdo.getValue() != null)
								discount = pdo.getValue().getPercent();
							// The percentage is passed as toLong of the stored FixedPoint6, with 0
							// when it is absent.
							value = I18N.translateWithParams("n4.applications.enforePOS.promotions.templates.specialCoupon.salesItem.percentageDiscount.text", I18N.asParameterMap("discount", discount != null ? discount.toLong() : 0l, "resource", PromotionCDOUIHelper.getNameFromTarget(valueTarget, t -> t.getRef(), t -> t.getReferences())));
						}
						break;
					}					
					case RESOURCE_CATEGORY: {
						if (CouponPromotionType.DEFINED_CASH_DISCOUNT_ON_PRICE == couponType)
						{
							Money discount = null;
							if (pdo.getValue() != null)
								discount = pdo.getValue().getAmount();
							value = I18N.translateWithParams("n4.applications.enforePOS.promotions.templates.specialCoupon.salesCategory.cashDiscount.text", I18N.asParameterMap("discount", discount != null ? FormatHelper.formatMoney(discount) : "", "category", PromotionCDOUIHelper.getNameFromTarget(valueTarget, t -> t.getRef(), t -> t.getReferences())));
						}
						else if (CouponPromotionType.DEFINED_PERCENTAGE_DISCOUNT_ON_PRICE == couponType)
						{
							FixedPoint6 discount = null;
							if (pdo.getValue() != null)
								discount = pdo.getValue().getPercent();
							value = I18N.translateWithParams("n4.applications.enforePOS.promotions.templates.specialCoupon.salesCategory.percentageDiscount.text", I18N.asParameterMap("discount", discount != null ? discount.toLong() : 0l, "category", PromotionCDOUIHelper.getNameFromTarget(valueTarget, t -> t.getRef(), t -> t.getReferences())));
						}
						
						break;
					}
					// The order-wide coupon templates take only the discount and carry no resource
					// or category name.
					case ANY_ORDER: {
						if (CouponPromotionType.DEFINED_CASH_DISCOUNT_ON_PRICE == couponType)
						{
							Money discount = null;
							if (pdo.getValue() != null)
								discount = pdo.getValue().getAmount();
							value = I18N.translateWithParams("n4.applications.enforePOS.promotions.templates.specialCoupon.basket.cashDiscount.text", I18N.asParameterMap("discount", discount != null ? FormatHelper.formatMoney(discount) : ""));
						}
						else if (CouponPromotionType.DEFINED_PERCENTAGE_DISCOUNT_ON_PRICE == couponType)
						{
							FixedPoint6 discount = null;
							if (pdo.getValue() != null)
								discount = pdo.getValue().getPercent();
							value = I18N.translateWithParams("n4.applications.enforePOS.promotions.templates.specialCoupon.basket.percentageDiscount.text", I18N.asParameterMap("discount", discount != null ? discount.toLong() : 0l));
						}
						
						break;
					}
					} //end switch on value Target
				}				
				
				break;
			}			
			} //end switch
		}
		
		// The consumer is called once, even when both texts are null.
		output.accept(condition, value);
	}	
}
