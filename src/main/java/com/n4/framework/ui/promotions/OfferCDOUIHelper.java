/*
 * Supports editing of promotion offers through three parts: a bit-mask table that maps each offer
 * type and target type pair to a set of feature flags, validation constraints registered on an
 * OfferCDO, and a builder for the display texts of an offer. Each constraint lambda calls
 * checkFeature, which asks getConfigurationForType for the mask and ANDs it with one flag. If the
 * flag is absent the rule passes, so the table alone decides which fields are required for which
 * combination. updateConditionAndValueDescription reads an Offer, formats its parts with
 * PromotionCDOUIHelper, FormatHelper and I18N templates, and hands two strings to a
 * caller-supplied consumer. No mutable state is shared between calls.
 */
package com.n4.framework.ui.promotions;

import com.n4.framework.async.Promise;
import com.n4.framework.cdo.metacompany.promotion.OfferCDO;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.FixedPoint6;
import com.n4.framework.metacompany.promotion.Offer;
import com.n4.framework.metacompany.promotion.OfferTarget;
import com.n4.framework.metacompany.promotion.OfferTargetType;
import com.n4.framework.metacompany.promotion.OfferType;
import com.n4.framework.metacompany.resources.Resource;
import com.n4.framework.model.DORef;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.model.common.UnitOfQuantity;
import com.n4.framework.model.constraint.CustomConstraint;
import com.n4.framework.util.FormatHelper;
import com.n4.framework.util.I18N;

import java.util.Arrays;
import java.util.List;
import java.util.function.BiConsumer;

/**
 * All members are static and none of them write shared state, so callers use the class without
 * creating an instance.
 */
public class OfferCDOUIHelper implements N4PromotionConfig{

	/**
	 * The four target types that have a case in getConfigurationForType; any other target type
	 * gets a zero mask there. Arrays.asList returns a fixed-size list, so adding or removing
	 * entries throws.
	 */
	static final List<OfferTargetType> supportedTargets = Arrays.asList(OfferTargetType.SALES_ITEM, OfferTargetType.SALES_CATEGORY, OfferTargetType.TAG, OfferTargetType.BASKET);

	// Bit mask of the features that apply to the given offer type and target type
	static long getConfigurationForType(OfferType offerType, OfferTargetType offerTargetType)
	{
		// Zero means no feature applies. It is returned for a null argument and for every
		// type/target pair without a case below, and checkFeature then reports false for every
		// flag.
		long result = 0;		
		if(offerTargetType == null || offerType == null)
		{
			return result;
		}

		// Only BASKET, SALES_ITEM, SALES_CATEGORY and TAG have cases here; any other target type
		// leaves the result at zero.
		switch(offerTargetType)
		{

		case BASKET:
			// Offer types listed in empty cases fall through to default and keep zero. A
			// BUY_X_PAY_Y basket offer therefore has every constraint in addConstraints passing.
			switch(offerType)
			{
			case DEFINED_CASH_DISCOUNT_ON_PRICE:
				result = 1901504L;
				break;
			case DEFINED_PERCENTAGE_DISCOUNT_ON_PRICE:
				result = 1967040L;
				break;
			case QUANTITY_BASED_CASH_DISCOUNT:
				result = 1901512L;
				break;
			case QUANTITY_BASED_PERCENTAGE_DISCOUNT:
				result = 1967048L;
				break;
			case AMOUNT_BASED_CASH_DISCOUNT:
				result = 1901508L;
				break;
			case AMOUNT_BASED_PERCENTAGE_DISCOUNT:
				result = 1967044L;
				break;
			case QUANITY_BASED_FREE_PRODUCT:
				result = 1885128L;
				break;
			case AMOUNT_BASED_FREE_PRODUCT:
				result = 1885124L;
				break;
			case BUY_X_PAY_Y:
			case BUY_X_GET_Y_FREE:
			case BUNDLE_PRICE:
			case NEW_PRICE_VS_OLD_PRICE:
			case SPECIAL_PRICE:
			default:
				break;
			}
			break;
		case SALES_ITEM:
			switch(offerType)
			{   
			case QUANTITY_BASED_CASH_DISCOUNT:
				result = 852945L;
				break;
			case QUANTITY_BASED_PERCENTAGE_DISCOUNT:
				result = 918481L;
				break;
			case DEFINED_CASH_DISCOUNT_ON_PRICE:
				result = 852929L;
				break;
			case DEFINED_PERCENTAGE_DISCOUNT_ON_PRICE:
				result = 918465L;
				break;
			case NEW_PRICE_VS_OLD_PRICE:
				result = 531393L;
				break;
			case SPECIAL_PRICE:
				result = 526273L;
				break;
			case BUNDLE_PRICE:
				result = 795601L;
				break;
			case BUY_X_GET_Y_FREE:
				result = 836561L;
				break;
			case BUY_X_PAY_Y:
				// This mask exceeds the int range, so the long type and the L suffix are required
				// here and for the flags it is tested against.
				result = 8590722001L;
				break;
			case AMOUNT_BASED_PERCENTAGE_DISCOUNT:
			case AMOUNT_BASED_CASH_DISCOUNT:
			case QUANITY_BASED_FREE_PRODUCT:
			default:
				break;
			}
			break;
		case SALES_CATEGORY:
		case TAG:
			// The category and tag masks below are identical apart from this offset bit.
			// addConstraints tests exactly these two offset values, 2L for targetCategory and the
			// tag value for targetTags, so the target type alone decides which of those two fields
			// becomes required.
			long offset = getOffsetForTarget(offerTargetType);
			switch(offerType)
			{            
			case QUANTITY_BASED_CASH_DISCOUNT:
				// Worked example: for SALES_CATEGORY the offset is 2, so this mask has bit 2 set.
				// checkFeature(type, SALES_CATEGORY, 2L) is then true and targetCategory becomes
				// required. The tag offset bit is not set, so targetTags stays optional.
				result = offset | 0x10L | 0x40L | 0x80L | 0x100L | 0x200L | 0x10000L | 0x40000L | 0x80000L;
				break;
			case QUANTITY_BASED_PERCENTAGE_DISCOUNT:
				// This percentage variant carries 0x20000L, which equals the 131072L flag the
				// percentage constraint tests. The cash variant above has 0x10000L instead, so
				// discount is required only for the percentage types.
				result = offset | 0x10L | 0x40L | 0x80L | 0x100L | 0x200L | 0x20000L | 0x40000L | 0x80000L;
				break;
			case DEFINED_CASH_DISCOUNT_ON_PRICE:
				result = offset | 0x40L | 0x80L | 0x100L | 0x200L | 0x10000L | 0x40000L | 0x80000L;
				break;
			case DEFINED_PERCENTAGE_DISCOUNT_ON_PRICE:
				result = offset | 0x40L | 0x80L | 0x100L | 0x200L | 0x20000L | 0x40000L | 0x80000L;
				break;
			case BUNDLE_PRICE:
				result = offset | 0x10L | 0x40L | 0x80L | 0x100L | 0x200L | 0x2000L | 0x40000L | 0x80000L;
				break;
			case BUY_X_GET_Y_FREE:
				result = offset | 0x10L | 0x40L | 0x80L | 0x100L | 0x200L | 0x4000L | 0x8000L | 0x40000L | 0x80000L;
				break;
			case NEW_PRICE_VS_OLD_PRICE:
				result = offset | 0x40L | 0x80L | 0x100L | 0x200L | 0x1000L | 0x80000L;
				break;
			case SPECIAL_PRICE:
				result = offset | 0x40L | 0x80L | 0x100L | 0x200L | 0x400L | 0x80000L;
				break;
			case BUY_X_PAY_Y:
				// Like the item-target mask for this type, this one carries a bit beyond the int
				// range.
				result = offset | 0x10L | 0x40L | 0x80L | 0x100L | 0x200L | 0x200000000L | 0x40000L | 0x80000L;
				break;
			case QUANITY_BASED_FREE_PRODUCT:
			case AMOUNT_BASED_PERCENTAGE_DISCOUNT:
			case AMOUNT_BASED_CASH_DISCOUNT:
			case AMOUNT_BASED_FREE_PRODUCT:
			default:
				break;
			}
			break;
		}
		return result;
	}

	/**
	 * Returns 2 for SALES_CATEGORY and the larger value for every other argument, including TAG.
	 * getConfigurationForType calls it only for those two target types, and the same two constants
	 * reappear as flags in addConstraints.
	 */
	private static long getOffsetForTarget(OfferTargetType offerTargetType)
	{
		if(offerTargetType == OfferTargetType.SALES_CATEGORY)
		{
			return 2L;
		}
		return 549755813888L;
	}

	/**
	 * Each CustomConstraint pairs a message key with property paths, and its lambda receives the
	 * values in the same order as the paths. values[i] therefore belongs to the i-th path, and
	 * reordering one array without the other breaks the casts. Every rule resolves to TRUE when
	 * checkFeature says its flag is absent for the current offer type and target type, so a rule
	 * only applies to combinations whose mask contains its flag.
	 */
	static void addConstraints(OfferCDO cdo)
	{

		// Passes when at least one variant is listed or a single resource is set. size() is called
		// on targetVariants without a null check. Since || binds tighter than ?:, the whole
		// disjunction selects TRUE.
		cdo.addCustomConstraint(new CustomConstraint("n4.applications.enforePOS.promotions.constraints.resourceRequired.text", //$NON-NLS-1$
				new String[] {"targetResource", "targetVariants", "pdo.offerType", "pdo.offerTarget.type"}, //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
				(values) -> Promise.when(!checkFeature((OfferType)values[2], (OfferTargetType)values[3], 1L) ||
						((DataList<?>)values[1]).size() > 0 ||
						values[0] != null ?
								Boolean.TRUE : Boolean.FALSE)));

		// The flag 2L is the sales-category offset, so targetCategory is required only for
		// category-targeted offers whose mask includes it.
		cdo.addCustomConstraint(new CustomConstraint("n4.applications.enforePOS.promotions.constraints.resourceCategoryRequired.text", //$NON-NLS-1$
				new String[] {"targetCategory", "pdo.offerType", "pdo.offerTarget.type"}, //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				(values) -> Promise.when(!checkFeature((OfferType)values[1], (OfferTargetType)values[2], 2L) ||
						values[0] != null ? Boolean.TRUE : Boolean.FALSE)));

		// The flag equals the tag offset, and the targetTags list must be non-empty, not merely
		// non-null.
		cdo.addCustomConstraint(new CustomConstraint("n4.applications.enforePOS.promotions.constraints.resourceTagsRequired.text", //$NON-NLS-1$
				new String[] {"targetTags", "pdo.offerType", "pdo.offerTarget.type"}, //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				(values) -> Promise.when(!checkFeature((OfferType)values[1], (OfferTargetType)values[2], 549755813888L) ||
						((DataList<?>)values[0]).size() > 0 ? Boolean.TRUE : Boolean.FALSE)));

		cdo.addCustomConstraint(new CustomConstraint("n4.applications.enforePOS.promotions.constraints.percentageRequired.text", //$NON-NLS-1$
				new String[] {"discount", "pdo.offerType", "pdo.offerTarget.type"},  //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				(values) -> Promise.when(!checkFeature((OfferType)values[1], (OfferTargetType)values[2], 131072L) ||
						values[0] != null ? Boolean.TRUE : Boolean.FALSE)));

		cdo.addCustomConstraint(new CustomConstraint("n4.applications.enforePOS.promotions.constraints.amountRequired.text", //$NON-NLS-1$
				new String[] {"amount", "pdo.offerType", "pdo.offerTarget.type"}, //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				(values) -> Promise.when(!checkFeature((OfferType)values[1], (OfferTargetType)values[2], 78848L) ||
						values[0] != null ? Boolean.TRUE : Boolean.FALSE)));

		// && binds tighter than ||, so when the flag applies the quantity must be both present and
		// positive. A quantity whose toLong() is 0 or negative fails just as a missing one does.
		cdo.addCustomConstraint(new CustomConstraint("n4.applications.enforePOS.promotions.constraints.quantityRequired.text", //$NON-NLS-1$
				new String[] {"quantity", "pdo.offerType", "pdo.offerTarget.type"}, //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				(values) -> Promise.when(!checkFeature((OfferType)values[1], (OfferTargetType)values[2], 32768L) ||
						values[0] != null && 0 < ((Quantity)values[0]).getValue().toLong() ? Boolean.TRUE : Boolean.FALSE)));

		cdo.addCustomConstraint(new CustomConstraint("n4.applications.enforePOS.promotions.constraints.requiredTargetAmountRequired.text", //$NON-NLS-1$
				new String[] {"requiredAmount", "pdo.offerType", "pdo.offerTarget.type"},  //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				(values) -> Promise.when(!checkFeature((OfferType)values[1], (OfferTargetType)values[2], 4L) ||
						values[0] != null ? Boolean.TRUE : Boolean.FALSE)));


		// Same present-and-positive rule as quantity, checked against requiredQuantity under a
		// different flag.
		cdo.addCustomConstraint(new CustomConstraint("n4.applications.enforePOS.promotions.constraints.requiredTargetQuantityRequired.text", //$NON-NLS-1$
				new String[] {"requiredQuantity", "pdo.offerType", "pdo.offerTarget.type"},  //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				(values) -> Promise.when(!checkFeature((OfferType)values[1], (OfferTargetType)values[2], 56L) ||
						values[0] != null && 0 < ((Quantity)values[0]).getValue().toLong() ? Boolean.TRUE : Boolean.FALSE)));

		cdo.addCustomConstraint(new CustomConstraint("n4.applications.enforePOS.promotions.constraints.freebieRequired.text",//$NON-NLS-1$
				new String[] {"freeResource", "pdo.offerType", "pdo.offerTarget.type"},  //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				(values) -> Promise.when(!checkFeature((OfferType)values[1], (OfferTargetType)values[2], 16384L) ||
						values[0] != null ? Boolean.TRUE : Boolean.FALSE)));


		// Returns a Promise directly, rather than wrapping a boolean with Promise.when, because
		// the check may first need to fetch the free resource.
		cdo.addCustomConstraint(new CustomConstraint("n4.applications.enforePOS.promotions.constraints.freebieMustBeInDifferentCategory.text",//$NON-NLS-1$
				new String[] {"freeResource", "pdo.offerType", "pdo.offerTarget.type", "targetCategory"},   //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
				(values) -> {
					// Skips the fetch and passes when the flag is absent or either reference is
					// missing. Missing values are left to the required-field constraints above.
					return (!checkFeature((OfferType)values[1], (OfferTargetType)values[2], 16384L) ||
							values[0]==null || values[3] == null) ? Promise.when(Boolean.TRUE) : 
								((PDORef<Resource>)values[0]).getOrFetchObject().then(resource -> {
									// Passes when the fetched resource's browse categories hold no
									// entry with the target category's ID; a null from getByID
									// counts as not found.
									boolean result = (resource.getBrowseCategories().getByID(((DORef<?>) values[3]).getID())) == null;
									return Promise.when(result);}, Promise.emptyFailureHandler());
				}));
	}

	/**
	 * The null guard turns every feature off while the type or target type is unset, so all
	 * constraints pass until both are chosen.
	 */
	private static boolean checkFeature(OfferType offerType, OfferTargetType offerTargetType, long featureFlag)
	{	
		if(offerTargetType == null || offerType == null)
		{
			return false;
		}

		// A bitwise AND lets a flag with several bits set match when any one of them is in the
		// mask. Example: DEFINED_CASH_DISCOUNT_ON_PRICE on SALES_CATEGORY has 0x10000L but not
		// 0x20000L, so ANDing with 131072L gives 0 and discount is not required.
		return 0 != (getConfigurationForType(offerType, offerTargetType) & featureFlag);
	}

	/**
	 * Builds a condition text from the offer target and the first condition, and a value text from
	 * the offer value, then passes both to the consumer in one call. Either text may be null, and
	 * both are null when the offer type is null. getConditions() is dereferenced without a null
	 * check.
	 */
	public static void updateConditionAndValueDescription(Offer offer, BiConsumer<String, String> descriptionConsumer) {
		OfferTarget target = offer.getOfferTarget();
		OfferType type = offer.getOfferType();
		String condition = null;
		String value = null;
		if(type != null)
		{
			// A null target gives a null target type, which matches none of the comparisons below.
			// Quantity-based offers then take the basket-style branch and price-based ones the
			// category-style branch.
			OfferTargetType targetType = target != null ? target.getType() : null;
			// This first switch sets only condition; the second switch sets value.
			switch(type)
			{
			case QUANITY_BASED_FREE_PRODUCT:
			case QUANTITY_BASED_CASH_DISCOUNT:
			case QUANTITY_BASED_PERCENTAGE_DISCOUNT:
				if(OfferTargetType.SALES_ITEM == targetType)
				{
					Quantity requiredCount = null;
					// The required count comes from the first condition when one exists, otherwise
					// from the offer value's per-each quantity; later conditions are ignored.
					if(offer.getConditions().size() > 0)
					{
						requiredCount = PromotionCDOUIHelper.parseRequiredQuantityFromCondition(offer.getConditions().get(0));
					}
					else if(offer.getValue() != null)
					{
						requiredCount = offer.getValue().getQuantityAmountForEach();
					}

					String targetName = PromotionCDOUIHelper.getNameFromTarget(target, ruleTarget -> ruleTarget.getRef(), ruleTarget -> ruleTarget.getReferences());
					// A non-piece unit uses the quantity template with the formatted quantity. A
					// count of 3 pieces uses the count template with 3, while 1 piece or no count
					// shows only the target name.
					if(requiredCount != null && UnitOfQuantity.PIECES != requiredCount.getUnit())
					{
						condition = I18N.translateWithParams("n4.applications.enforePOS.promotions.templates.target.resourceWithQuantity.label", I18N.asParameterMap("quantity", FormatHelper.formatQuantity(requiredCount), "resource", targetName)); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
					}
					else if(requiredCount != null && 1 < requiredCount.getValue().toLong())
					{
						condition = I18N.translateWithParams("n4.applications.enforePOS.promotions.templates.target.resource.label", I18N.asParameterMap("count", requiredCount.getValue().toLong(), "resource", targetName)); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
					}
					else
					{
						condition = targetName;
					}
				}
				else if(OfferTargetType.SALES_CATEGORY == targetType)
				{
					Quantity requiredCount = null;
					if(offer.getConditions().size() > 0)
					{
						requiredCount = PromotionCDOUIHelper.parseRequiredQuantityFromCondition(offer.getConditions().get(0));
					}
					else if(offer.getValue() != null)
					{
						requiredCount = offer.getValue().getQuantityAmountForEach();
					}

					String targetName = PromotionCDOUIHelper.getNameFromTarget(target, ruleTarget -> ruleTarget.getRef(), ruleTarget -> ruleTarget.getReferences());
					if(requiredCount != null && UnitOfQuantity.PIECES != requiredCount.getUnit())
					{
						condition = I18N.translateWithParams("n4.applications.enforePOS.promotions.templates.target.salesCategoryWithQuantity.text", I18N.asParameterMap("quantity", FormatHelper.formatQuantity(requiredCount), "category", targetName)); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
					}
					else
					{
						// Unlike the item branch, category targets always use a template. The
						// count falls back to 1 when it is missing, zero or negative, so an offer
						// with no conditions and no value shows a count of 1.
						condition = I18N.translateWithParams("n4.applications.enforePOS.promotions.templates.target.salesCategory.text", I18N.asParameterMap("count", requiredCount != null && 0 < requiredCount.getValue().toLong() ? requiredCount.getValue().toLong() : 1, "category", targetName)); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
					}
				}
				else if(OfferTargetType.TAG == targetType)
				{
					// Tag targets reuse the sales-category templates, with the tag target's name
					// filled in as the category.
					Quantity requiredCount = null;
					if(offer.getConditions().size() > 0)
					{
						requiredCount = PromotionCDOUIHelper.parseRequiredQuantityFromCondition(offer.getConditions().get(0));
					}
					else if(offer.getValue() != null)
					{
						requiredCount = offer.getValue().getQuantityAmountForEach();
					}

					String targetName = PromotionCDOUIHelper.getNameFromTarget(target, ruleTarget -> ruleTarget.getRef(), ruleTarget -> ruleTarget.getReferences());

					if(requiredCount != null && UnitOfQuantity.PIECES != requiredCount.getUnit())
					{
						condition = I18N.translateWithParams("n4.applications.enforePOS.promotions.templates.target.salesCategoryWithQuantity.text", I18N.asParameterMap("quantity", FormatHelper.formatQuantity(requiredCount), "category", targetName)); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
					}
					else
					{
						condition = I18N.translateWithParams("n4.applications.enforePOS.promotions.templates.target.salesCategory.text", I18N.asParameterMap("count", requiredCount != null && 0 < requiredCount.getValue().toLong() ? requiredCount.getValue().toLong() : 1, "category", targetName)); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
					}
				}
				else
				{
					Quantity requiredCount = null;
					if(offer.getConditions().size() > 0)
					{
						// The basket-style branch reads only the first condition, through a
						// different parser, and never falls back to the offer value; the count
						// defaults to 1.
						requiredCount = PromotionCDOUIHelper.parseRquiredNumberOfItemsFromCondition(offer.getConditions().get(0));
					}
					condition = I18N.translateWithParams("n4.applications.enforePOS.promotions.templates.target.quantityBasedBasket.label", I18N.asParameterMap("count", requiredCount != null ? requiredCount.getValue().toLong() : 1)); //$NON-NLS-1$ //$NON-NLS-2$
				}
				break;
			case SPECIAL_PRICE:
			case NEW_PRICE_VS_OLD_PRICE:
			case BUNDLE_PRICE:
			case BUY_X_GET_Y_FREE:
			case BUY_X_PAY_Y:
			case DEFINED_PERCENTAGE_DISCOUNT_ON_PRICE:
			case DEFINED_CASH_DISCOUNT_ON_PRICE:
				if(OfferTargetType.BASKET == targetType)
				{
					// Basket offers of these types get a fixed label with no count.
					condition = I18N.translate("n4.applications.enforePOS.promotions.templates.target.anyBasket.label"); //$NON-NLS-1$
				}
				else
				{
					// Here the count comes only from the offer value, never from the conditions.
					Quantity requiredCount = offer.getValue() != null ? offer.getValue().getQuantityAmountForEach() : null;
					condition = PromotionCDOUIHelper.getNameFromTarget(target, ruleTarget -> ruleTarget.getRef(), ruleTarget -> ruleTarget.getReferences());
					if(OfferTargetType.SALES_ITEM == targetType)
					{
						if(requiredCount != null && UnitOfQuantity.PIECES != requiredCount.getUnit())
						{
							condition = I18N.translateWithParams("n4.applications.enforePOS.promotions.templates.target.resourceWithQuantity.label", I18N.asParameterMap("quantity", FormatHelper.formatQuantity(requiredCount), "resource", condition)); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
						}
						else if(requiredCount != null && 1 < requiredCount.getValue().toLong())
						{
							condition = I18N.translateWithParams("n4.applications.enforePOS.promotions.templates.target.resource.label", I18N.asParameterMap("count", requiredCount.getValue().toLong(), "resource", condition)); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
						}
					}
					else
					{
						// Category, tag and null target types land here. Unlike the quantity-based
						// branch, a count of 1 piece or none leaves the plain target name instead
						// of a count-1 template.
						if(requiredCount != null && UnitOfQuantity.PIECES != requiredCount.getUnit())
						{
							condition = I18N.translateWithParams("n4.applications.enforePOS.promotions.templates.target.salesCategoryWithQuantity.text", I18N.asParameterMap("quantity", FormatHelper.formatQuantity(requiredCount), "category", condition)); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
						}
						else if(requiredCount != null && 1 < requiredCount.getValue().toLong())
						{
							condition = I18N.translateWithParams("n4.applications.enforePOS.promotions.templates.target.salesCategory.text", I18N.asParameterMap("count", requiredCount.getValue().toLong(), "category", condition)); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
						}
					}
				}
				break;
			case AMOUNT_BASED_FREE_PRODUCT:
			case AMOUNT_BASED_CASH_DISCOUNT:
			case AMOUNT_BASED_PERCENTAGE_DISCOUNT:
				Money requiredAmount = null;
				// Only the first condition is parsed for the amount; with no conditions the amount
				// parameter becomes an empty string.
				if(offer.getConditions().size() > 0)
				{
					requiredAmount = PromotionCDOUIHelper.parseRequiredAmountFromCondition(offer.getConditions().get(0));
				}
				if(OfferTargetType.SALES_CATEGORY == targetType)
				{
					// Only sales categories mention the target name; items, tags and baskets get
					// the amount-only template.
					condition = I18N.translateWithParams("n4.applications.enforePOS.promotions.templates.target.amountBasedSalesCategory.label", I18N.asParameterMap("amount", requiredAmount != null ? FormatHelper.formatMoney(requiredAmount) : "", "category", PromotionCDOUIHelper.getNameFromTarget(target, ruleTarget -> ruleTarget.getRef(), ruleTarget -> ruleTarget.getReferences()))); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				}
				else
				{
					condition = I18N.translateWithParams("n4.applications.enforePOS.promotions.templates.target.amont.label", I18N.asParameterMap("amount", requiredAmount != null ? FormatHelper.formatMoney(requiredAmount) : "")); //$NON-NLS-1$ //$NON-NLS-2$
				}
			default:
				break;
			}



			// This second switch derives value from offer.getValue(). Each case handles a null
			// value by substituting an empty string or 0.
			switch(type)
			{
			case SPECIAL_PRICE:
				Money price = offer.getValue() != null ? offer.getValue().getAmount() : null;
				value = I18N.translateWithParams("n4.applications.enforePOS.promotions.templates.value.specialPrice.label", I18N.asParameterMap("price", price != null ? FormatHelper.formatMoney(price) : "")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				break;
			case NEW_PRICE_VS_OLD_PRICE:
				Money newPrice = offer.getValue() != null ? offer.getValue().getAmount() : null;
				value = I18N.translateWithParams("n4.applications.enforePOS.promotions.templates.value.newPrice.label", I18N.asParameterMap("price", newPrice != null ? FormatHelper.formatMoney(newPrice) : "")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				break;	
			case BUNDLE_PRICE:
				Money bundlePrice = offer.getValue() != null ? offer.getValue().getAmount() : null;
				value = I18N.translateWithParams("n4.applications.enforePOS.promotions.templates.value.bundlePrice.label", I18N.asParameterMap("price", bundlePrice != null ? FormatHelper.formatMoney(bundlePrice) : "")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				break;
			case BUY_X_GET_Y_FREE:
			case AMOUNT_BASED_FREE_PRODUCT:
			case QUANITY_BASED_FREE_PRODUCT:
				// The free-product types name the offer's value target rather than the offer
				// target, and show the value's total quantity, or 0 when it is absent.
				Quantity freeAmount = offer.getValue() != null ? offer.getValue().getQuantityAmount() : null;
				value = I18N.translateWithParams("n4.applications.enforePOS.promotions.templates.value.buyXGetYFree.label", I18N.asParameterMap("count", freeAmount != null ? freeAmount.getValue().toLong() : 0, "resource", PromotionCDOUIHelper.getNameFromTarget(offer.getValueTarget(), ruleTarget -> ruleTarget.getRef(), ruleTarget -> ruleTarget.getReferences()))); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				break;
			case BUY_X_PAY_Y:
				Quantity payAmount = offer.getValue() != null ? offer.getValue().getQuantityAmountForEach() : null;
				// pAmount is the Quantity.subtractFrom result for the value's total quantity and
				// its per-each quantity. A null result shows count 0, and the named resource is
				// the offer target.
				Quantity pAmount = Quantity.subtractFrom(offer.getValue() != null ? offer.getValue().getQuantityAmount() : null, payAmount);
				value = I18N.translateWithParams("n4.applications.enforePOS.promotions.templates.value.buyXPayY.label", I18N.asParameterMap("count", pAmount != null ? pAmount.getValue().toLong() : 0, "resource", PromotionCDOUIHelper.getNameFromTarget(target, ruleTarget -> ruleTarget.getRef(), ruleTarget -> ruleTarget.getReferences()))); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				break;
			case DEFINED_CASH_DISCOUNT_ON_PRICE:
			case QUANTITY_BASED_CASH_DISCOUNT:
			case AMOUNT_BASED_CASH_DISCOUNT:
				Money discount = offer.getValue() != null ? offer.getValue().getAmount() : null;
				value = I18N.translateWithParams("n4.applications.enforePOS.promotions.templates.value.cashDiscount.label", I18N.asParameterMap("discount", discount != null ? FormatHelper.formatMoney(discount) : "")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				break;
			case DEFINED_PERCENTAGE_DISCOUNT_ON_PRICE:
			case QUANTITY_BASED_PERCENTAGE_DISCOUNT:
			case AMOUNT_BASED_PERCENTAGE_DISCOUNT:
				FixedPoint6 percent = offer.getValue() != null ? offer.getValue().getPercent() : null;
				// A missing percent passes the integer 0, whereas the money cases pass an empty
				// string.
				value = I18N.translateWithParams("n4.applications.enforePOS.promotions.templates.value.discount.label", I18N.asParameterMap("discount", percent != null ? FormatHelper.formatNumber(percent) : 0)); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				break;
			default:

			}
		}
		// The consumer is called on every path through the method, even when neither text could be
		// built.
		descriptionConsumer.accept(condition, value); 	
	}

}
