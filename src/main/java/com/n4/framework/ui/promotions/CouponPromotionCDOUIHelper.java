/*
 * Decides which coupon-promotion form fields apply to each pairing of promotion type and target
 * type, enforces them as validation rules, and builds short text summaries of a promotion.
 * getConfigurationForType maps a pair to a long bit mask, and checkFeature tests one bit or bit
 * group of that mask. addConstraints registers one constraint per field: it passes when its bit is
 * off and otherwise checks the field's value. updateConditionAndValueDescription reads a
 * CouponPromotion without using the masks and hands a condition text and a value text to a
 * caller-supplied callback. Every method is static, and the only shared state is the two static
 * fields.
 */
package com.n4.framework.ui.promotions;

import com.n4.framework.async.Promise;
import com.n4.framework.cdo.metacompany.promotion.CouponPromotionCDO;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.FixedPoint6;
import com.n4.framework.metacompany.promotion.CouponPromotion;
import com.n4.framework.metacompany.promotion.CouponPromotionType;
import com.n4.framework.metacompany.promotion.CouponTarget;
import com.n4.framework.metacompany.promotion.CouponTargetType;
import com.n4.framework.metacompany.resources.Resource;
import com.n4.framework.model.DORef;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.model.common.UnitOfQuantity;
import com.n4.framework.model.constraint.CustomConstraint;
import com.n4.framework.rules.RuleExpression;
import com.n4.framework.util.FormatHelper;
import com.n4.framework.util.I18N;

import java.util.Arrays;
import java.util.List;
import java.util.function.BiConsumer;

/**
 * Holder of static helpers; nothing in this code creates an instance.
 */
public class CouponPromotionCDOUIHelper implements N4PromotionConfig {

    /**
     * The target types for which getConfigurationForType has a case; any other target type falls
     * to the outer default there and gets MISSING_TEMPLATE.
     */
    static final List<CouponTargetType> supportedTargets = Arrays.asList(
            CouponTargetType.SALES_ITEM, CouponTargetType.SALES_CATEGORY, CouponTargetType.TAG, CouponTargetType.BASKET);

    /**
     * Mask returned for unsupported or incomplete combinations. It has no bits set, so
     * checkFeature reports every feature as off for such pairs and none of the field constraints
     * becomes mandatory.
     */
    static long MISSING_TEMPLATE = 0L;

    // returns the bit mask of enabled features for the given promotion and target type
    static long getConfigurationForType(CouponPromotionType promotionType, CouponTargetType targetType) {

        // A null argument returns the empty mask before any switch runs, which also keeps the enum
        // switches below from receiving null, since switching on a null enum throws.
        if (targetType == null) {
            return MISSING_TEMPLATE;
        }

        if (promotionType == null) {
            return MISSING_TEMPLATE;
        }

        // Masks for SALES_ITEM and BASKET are written as decimal literals, while category and tag
        // masks are built from hexadecimal bits plus a per-target selection bit. addConstraints
        // tests these masks with its own bit constants, so adding a bit here can make another
        // field mandatory.
        switch (targetType) {
            case SALES_ITEM: {
                switch (promotionType) {
                    case BUY_X_PAY_Y:
                        return 8592032721L;
                    case NEW_PRICE_VS_OLD_PRICE:
                        return 2104257L;
                    case BUNDLE_PRICE:
                        return 2106321L;
                    case BUY_X_GET_Y_FREE:
                        return 2147281L;
                    case SPECIAL_PRICE:
                        return 2099137L;
                    case DEFINED_CASH_DISCOUNT_ON_PRICE:
                        return 2163649L;
                    case DEFINED_PERCENTAGE_DISCOUNT_ON_PRICE:
                        return 2229185L;
                    case QUANTITY_BASED_PERCENTAGE_DISCOUNT:
                        return 2229201L;
                    case QUANTITY_BASED_CASH_DISCOUNT:
                        return 2163665L;
                    // Promotion types without a SALES_ITEM entry, such as the amount-based and
                    // free-product ones, get the empty mask.
                    default:
                        return MISSING_TEMPLATE;
                }
            }
            case TAG:
            case SALES_CATEGORY:
                // category targets and tag targets differ only in the target selection flag
                long TARGET_FEATURE = 0L;
                // Only SALES_CATEGORY and TAG reach this switch, so TARGET_FEATURE is always set.
                // 2L is the bit the category constraint checks, and 549755813888L is the exact
                // value the tag constraint checks.
                switch (targetType) {
                    case SALES_CATEGORY:
                        TARGET_FEATURE = 2L;
                        break;
                    case TAG:
                        TARGET_FEATURE = 549755813888L;
                        break;
                }

                switch (promotionType) {
                    case BUY_X_PAY_Y:
                        // Worked example for a category target: BUY_X_PAY_Y gives 2 | 0x10 | 0x40
                        // | 0x80 | 0x100 | 0x200 | 0x200000000 | 0x200000. checkFeature with 2L is
                        // non-zero, so a category is required. With 56L it matches 0x10, so a
                        // positive required quantity is demanded. With 131072L (0x20000) it finds
                        // nothing, so no percentage is needed.
                        return TARGET_FEATURE | 0x10L | 0x40L | 0x80L | 0x100L | 0x200L | 0x200000000L | 0x200000L;
                    case NEW_PRICE_VS_OLD_PRICE:
                        // Bits 0x400, 0x1000, 0x2000 and 0x10000 each fall inside the 78848L group
                        // that the amount constraint checks, so the price and cash-discount types
                        // in this block all demand an amount.
                        return TARGET_FEATURE | 0x40L | 0x80L | 0x100L | 0x200L | 0x1000L | 0x200000L;
                    case BUNDLE_PRICE:
                        return TARGET_FEATURE | 0x10L | 0x40L | 0x80L | 0x100L | 0x200L | 0x2000L | 0x200000L;
                    case BUY_X_GET_Y_FREE:
                        // Among the category and tag masks only this type carries 0x4000 and
                        // 0x8000, the bits behind the free-resource, different-category and
                        // free-quantity constraints.
                        return TARGET_FEATURE | 0x10L | 0x40L | 0x80L | 0x100L | 0x200L | 0x4000L | 0x8000L | 0x200000L;
                    case SPECIAL_PRICE:
                        return TARGET_FEATURE | 0x40L | 0x80L | 0x100L | 0x200L | 0x400L | 0x200000L;
                    case DEFINED_CASH_DISCOUNT_ON_PRICE:
                        return TARGET_FEATURE | 0x40L | 0x80L | 0x100L | 0x200L | 0x10000L | 0x200000L;
                    case DEFINED_PERCENTAGE_DISCOUNT_ON_PRICE:
                        return TARGET_FEATURE | 0x40L | 0x80L | 0x100L | 0x200L | 0x20000L | 0x200000L;
                    case QUANTITY_BASED_PERCENTAGE_DISCOUNT:
                        return TARGET_FEATURE | 0x10L | 0x40L | 0x80L | 0x100L | 0x200L | 0x20000L | 0x200000L;
                    case QUANTITY_BASED_CASH_DISCOUNT:
                        return TARGET_FEATURE | 0x10L | 0x40L | 0x80L | 0x100L | 0x200L | 0x10000L | 0x200000L;
                    case AMOUNT_BASED_CASH_DISCOUNT:
                        // The two amount-based types add 0x400000, which the required-amount
                        // constraint tests together with 4L. They lack 0x10, so no required
                        // quantity is enforced for them.
                        return TARGET_FEATURE | 0x400000L | 0x40L | 0x80L | 0x100L | 0x200L | 0x10000L | 0x200000L;
                    case AMOUNT_BASED_PERCENTAGE_DISCOUNT:
                        return TARGET_FEATURE | 0x400000L | 0x40L | 0x80L | 0x100L | 0x200L | 0x20000L | 0x200000L;
                    default:
                        return MISSING_TEMPLATE;
                }
            // Basket masks cover eight promotion types. An unlisted type breaks out of the inner
            // switch, falls through into the outer default and ends at the final MISSING_TEMPLATE
            // return.
            case BASKET:
                switch (promotionType) {
                    case QUANTITY_BASED_CASH_DISCOUNT:
                        return 3212232L;
                    case QUANITY_BASED_FREE_PRODUCT:
                        return 3195848L;
                    case QUANTITY_BASED_PERCENTAGE_DISCOUNT:
                        return 3277768L;
                    case AMOUNT_BASED_CASH_DISCOUNT:
                        return 3212228L;
                    case AMOUNT_BASED_FREE_PRODUCT:
                        return 3195844L;
                    case AMOUNT_BASED_PERCENTAGE_DISCOUNT:
                        return 3277764L;
                    case DEFINED_CASH_DISCOUNT_ON_PRICE:
                        return 3212224L;
                    case DEFINED_PERCENTAGE_DISCOUNT_ON_PRICE:
                        return 3277760L;
                    default:
                        break;
                }
            default:
                break;
        }
        // Reached only from the BASKET and outer default paths, since every SALES_ITEM, TAG and
        // SALES_CATEGORY branch returns directly.
        return MISSING_TEMPLATE;
    }

    /**
     * Registers ten custom constraints on the CDO. Each names a message key and the field paths
     * whose values it receives, in order, as the values array. The pdo.couponPromotionType and
     * pdo.couponTarget.type paths feed checkFeature. Every rule resolves to TRUE when its feature
     * bit is off for the current pair, so changing the type or target changes which fields are
     * mandatory without re-registering anything.
     */
    static void addConstraints(CouponPromotionCDO cdo) {

        // ensure that a required resource is set if required
        cdo.addCustomConstraint(new CustomConstraint("n4.applications.enforePOS.promotions.constraints.resourceRequired.text",
                new String[]{"targetResource", "targetVariants", "pdo.couponPromotionType", "pdo.couponTarget.type"}, values -> {
            // Bit 1L gates this rule. Once it is on, either a non-empty targetVariants list or a
            // non-null targetResource satisfies it, and the variants list is tested first. No
            // category or tag mask contains bit 1, so for those targets this rule always passes.
            return Promise.when(!checkFeature(((CouponPromotionType) values[2]), (CouponTargetType) values[3], 1L) ? Boolean.TRUE : (
                    (DataList) values[1]).size() > 0 ? Boolean.TRUE : values[0] != null ? Boolean.TRUE : Boolean.FALSE);
        }));

        // ensure that a required product category is set if required
        cdo.addCustomConstraint(new CustomConstraint("n4.applications.enforePOS.promotions.constraints.resourceCategoryRequired.text",
                new String[]{"targetCategory", "pdo.couponPromotionType", "pdo.couponTarget.type"}, values -> {
            // Bit 2L is the SALES_CATEGORY selection bit from getConfigurationForType, so a
            // category must be chosen whenever that bit is in the pair's mask.
            return Promise.when(!checkFeature(((CouponPromotionType) values[1]), (CouponTargetType) values[2], 2L) ? Boolean.TRUE : values[
                    0] != null ? Boolean.TRUE : Boolean.FALSE);
        }));

        // ensure that a required tags is set if required
        cdo.addCustomConstraint(new CustomConstraint("n4.applications.enforePOS.promotions.constraints.resourceTagsRequired.text",
                new String[]{"targetTags", "pdo.couponPromotionType", "pdo.couponTarget.type"}, values -> {
            // Checks the tag selection bit. Unlike the single-valued fields, it requires at least
            // one entry in the targetTags list rather than a non-null value.
            return Promise.when(!checkFeature(((CouponPromotionType) values[1]), (CouponTargetType) values[2], 549755813888L) ? Boolean.TRUE : ((
                    DataList) values[0]).size() > 0 ? Boolean.TRUE : Boolean.FALSE);
        }));

        // ensure that a discount percentage is set if required
        cdo.addCustomConstraint(new CustomConstraint("n4.applications.enforePOS.promotions.constraints.percentageRequired.text",
                new String[]{"discount", "pdo.couponPromotionType", "pdo.couponTarget.type"}, values -> {
            // 131072L equals 0x20000, the bit the percentage-discount types carry in the category
            // and tag masks. Only the presence of the discount is checked, not its range.
            return Promise.when(
                    !checkFeature((CouponPromotionType) values[1], (CouponTargetType) values[2], 131072L) ? Boolean.TRUE : values[0] != null ?
                            Boolean.TRUE : Boolean.FALSE);
        }));

        // ensure that an amount value is set if required
        cdo.addCustomConstraint(new CustomConstraint("n4.applications.enforePOS.promotions.constraints.amountRequired.text",
                new String[]{"amount", "pdo.couponPromotionType", "pdo.couponTarget.type"}, values -> {
            // 78848L is 0x13400, so it matches any of 0x400, 0x1000, 0x2000 or 0x10000. For
            // example, SPECIAL_PRICE on a category has 0x400 and therefore needs an amount, while
            // a percentage type has none of these bits.
            return Promise.when(!checkFeature((CouponPromotionType) values[1], (CouponTargetType) values[2],
                    78848L) ? Boolean.TRUE : values[0] != null ? Boolean.TRUE : Boolean.FALSE);
        }));


        // ensure that a required quantity for free items or to be ignored for paying is set
        cdo.addCustomConstraint(new CustomConstraint("n4.applications.enforePOS.promotions.constraints.quantityRequired.text",
                new String[]{"quantity", "pdo.couponPromotionType", "pdo.couponTarget.type"}, values -> {
            // 32768L is 0x8000. A value passes only when present and its toLong() result is above
            // zero, so a zero quantity fails like a missing one.
            return Promise.when(
                    !checkFeature((CouponPromotionType) values[1], (CouponTargetType) values[2], 32768L) ?
                            Boolean.TRUE : values[0] != null && 0 < ((Quantity) values[0]).getValue().toLong() ? Boolean.TRUE : Boolean.FALSE);
        }));


        // ensure that a required amount is set if required
        cdo.addCustomConstraint(new CustomConstraint("n4.applications.enforePOS.promotions.constraints.requiredTargetAmountRequired.text",
                new String[]{"requiredAmount", "pdo.couponPromotionType", "pdo.couponTarget.type"}, values -> {
            // The mask 4L | 0x400000L passes the feature test if either bit is in the pair's mask,
            // so one rule serves every mask that carries either bit.
            return Promise.when(
                    !checkFeature((CouponPromotionType) values[1], (CouponTargetType) values[2], 4L | 0x400000L) ? Boolean.TRUE : values[0] != null ?
                            Boolean.TRUE : Boolean.FALSE);
        }));


        // ensure that a quantity value is set if required
        cdo.addCustomConstraint(new CustomConstraint("n4.applications.enforePOS.promotions.constraints.requiredTargetQuantityRequired.text",
                new String[]{"requiredQuantity", "pdo.couponPromotionType", "pdo.couponTarget.type"}, values -> {
            // 56L is 0x38, covering bits 0x8, 0x10 and 0x20. Like the free-quantity rule, it
            // rejects null and non-positive values; a required quantity of 0 fails.
            return Promise.when(!checkFeature((CouponPromotionType) values[1], (CouponTargetType) values[2],
                    56L) ? Boolean.TRUE : (values[0] != null && 0 < ((Quantity) values[0]).getValue().toLong() ?
                    Boolean.TRUE : Boolean.FALSE));
        }));

        // ensure that a free resource is set if required
        cdo.addCustomConstraint(new CustomConstraint("n4.applications.enforePOS.promotions.constraints.freebieRequired.text",
                new String[]{"freeResource", "pdo.couponPromotionType", "pdo.couponTarget.type"}, values -> {
            // 16384L is 0x4000, the same bit that gates the different-category rule below.
            return Promise.when(
                    !checkFeature((CouponPromotionType) values[1], (CouponTargetType) values[2], 16384L) ? Boolean.TRUE : values[0] != null ?
                            Boolean.TRUE : Boolean.FALSE);
        }));

        // Ensure that the freebie does not belong to the target category
        cdo.addCustomConstraint(new CustomConstraint("n4.applications.enforePOS.promotions.constraints.freebieMustBeInDifferentCategory.text",
                new String[]{"freeResource", "pdo.couponPromotionType", "pdo.couponTarget.type", "targetCategory"}, values -> {
            // Uses the same 0x4000 gate as the free-resource rule, so this check runs only where a
            // free resource is expected.
            if (!checkFeature((CouponPromotionType) values[1], (CouponTargetType) values[2], 16384L)) {
                return Promise.when(Boolean.TRUE);
            }
            // A missing free resource or category passes here. Those gaps are reported by the
            // free-resource and category rules, so this rule does not repeat their messages.
            if (values[0] == null || values[3] == null) {
                return Promise.when(Boolean.TRUE);
            }
            // Obtains the free resource through its reference and fails when its browse categories
            // contain an entry with the target category's ID; a resource outside that category
            // passes.
            return ((PDORef<Resource>) values[0]).getOrFetchObject()
                    .then(resource -> {
                        return resource.
                                getBrowseCategories().
                                getByID(((DORef) values[3]).getID()) != null ?
                                Promise.when(Boolean.FALSE) :
                                Promise.when(Boolean.TRUE);
                    }, Promise.<Resource, Boolean>emptyFailureHandler());
        }));

    }

    /**
     * A null type or target returns false before getConfigurationForType runs. Otherwise the
     * result is true when the mask shares at least one bit with feature, so a multi-bit argument
     * such as 56L acts as an any-of test.
     */
    private static boolean checkFeature(CouponPromotionType type, CouponTargetType targetType, long feature) {
        return targetType != null && type != null && 0 != (getConfigurationForType(type, targetType) & feature);
    }

    /**
     * Builds a condition text from the promotion's target and first condition rule, and a value
     * text from its value, then passes both to textFieldsUpdater in that order.
     */
    public static void updateConditionAndValueDescription(CouponPromotion promotion, BiConsumer<String, String> textFieldsUpdater) {

        // Both stay null when the promotion type is null or reaches a default case, and are then
        // handed to the callback as null.
        String valueDescription = null;
        String conditionDescription = null;

        CouponPromotionType couponPromotionType = promotion.getCouponPromotionType();
        if (couponPromotionType != null) {

            CouponTarget couponTarget = promotion.getCouponTarget();
            CouponTargetType targetType = null;
            if (couponTarget != null) {
                targetType = couponTarget.getType();
            }
            // Declared before both switches because the second switch's BUY_X_PAY_Y case assigns
            // quantityAmountForEach again.
            Quantity quantityAmount;
            Quantity quantityAmountForEach;


            Quantity requiredQuantity;

            // This first switch sets only conditionDescription; the second switch below sets only
            // valueDescription.
            switch (couponPromotionType) {
                case SPECIAL_PRICE:
                case NEW_PRICE_VS_OLD_PRICE:
                case BUNDLE_PRICE:
                case BUY_X_GET_Y_FREE:
                case BUY_X_PAY_Y:
                case DEFINED_CASH_DISCOUNT_ON_PRICE:
                case DEFINED_PERCENTAGE_DISCOUNT_ON_PRICE:
                    // Basket targets get a fixed label without any quantity. Other targets,
                    // including a null target type, name the target and may wrap it with a
                    // quantity.
                    if (CouponTargetType.BASKET == targetType) {
                        conditionDescription = I18N.translate("n4.applications.enforePOS.promotions.templates.target.anyBasket.label");
                    } else {
                        quantityAmountForEach = null;
                        if (promotion.getValue() != null) {
                            quantityAmountForEach = promotion.getValue().getQuantityAmountForEach();
                        }
                        // The target's name from PromotionCDOUIHelper becomes the base text, later
                        // wrapped by a quantity template when one applies.
                        conditionDescription = PromotionCDOUIHelper.getNameFromTarget(couponTarget, target -> target.getRef(), target -> target.getReferences());

                        // Worked example for an item: a per-item quantity of 3 pieces uses the
                        // count template with count 3, 1 piece leaves the bare name, and any unit
                        // other than PIECES uses the quantity template with the formatted
                        // quantity.
                        if (CouponTargetType.SALES_ITEM == targetType) {
                            if (quantityAmountForEach != null && UnitOfQuantity.PIECES != quantityAmountForEach.getUnit()) {
                                conditionDescription = I18N.translateWithParams("n4.applications.enforePOS.promotions.templates.target.resourceWithQuantity.label", I18N.asParameterMap(
                                        "quantity", FormatHelper.formatQuantity(quantityAmountForEach),
                                        "resource", conditionDescription
                                ));
                            } else if (quantityAmountForEach != null && 1 < quantityAmountForEach.getValue().toLong()) {
                                conditionDescription = I18N.translateWithParams("n4.applications.enforePOS.promotions.templates.target.resource.label", I18N.asParameterMap(
                                        "count", quantityAmountForEach.getValue().toLong(),
                                        "resource", conditionDescription
                                ));
                            }
                        } else if (quantityAmountForEach != null && UnitOfQuantity.PIECES != quantityAmountForEach.getUnit()) {
                            // Non-item targets follow the same three cases with the sales-category
                            // templates, so a tag target is also rendered with category wording.
                            conditionDescription = I18N.translateWithParams("n4.applications.enforePOS.promotions.templates.target.salesCategoryWithQuantity.text", I18N.asParameterMap(
                                    "quantity", FormatHelper.formatQuantity(quantityAmountForEach),
                                    "category", conditionDescription
                            ));
                        } else if (quantityAmountForEach != null && 1 < quantityAmountForEach.getValue().toLong()) {
                            conditionDescription = I18N.translateWithParams("n4.applications.enforePOS.promotions.templates.target.salesCategory.text", I18N.asParameterMap(
                                    "count", quantityAmountForEach.getValue().toLong(),
                                    "category", conditionDescription
                            ));

                        }
                    }
                    break;
                // The quantity-based types read the required quantity from the first rule in
                // getConditions when one exists, and otherwise from the value's per-item quantity.
                case QUANTITY_BASED_CASH_DISCOUNT:
                case QUANTITY_BASED_PERCENTAGE_DISCOUNT:
                case QUANITY_BASED_FREE_PRODUCT:
                    if (CouponTargetType.SALES_ITEM == targetType) {
                        requiredQuantity = null;
                        // Only the first condition is parsed; further conditions do not affect the
                        // text.
                        if (promotion.getConditions().size() > 0) {
                            requiredQuantity = PromotionCDOUIHelper.parseRequiredQuantityFromCondition((RuleExpression) promotion.getConditions().get(0));
                        } else if (promotion.getValue() != null) {
                            requiredQuantity = promotion.getValue().getQuantityAmountForEach();
                        }
                        conditionDescription = PromotionCDOUIHelper.getNameFromTarget(couponTarget, target -> target.getRef(), target -> target.getReferences());

                        if (requiredQuantity != null && UnitOfQuantity.PIECES != requiredQuantity.getUnit()) {
                            conditionDescription = I18N.translateWithParams("n4.applications.enforePOS.promotions.templates.target.resourceWithQuantity.label", I18N.asParameterMap(
                                    "quantity", FormatHelper.formatQuantity(requiredQuantity),
                                    "resource", conditionDescription
                            ));
                        } else if (requiredQuantity != null && 1 < requiredQuantity.getValue().toLong()) {
                            conditionDescription = I18N.translateWithParams("n4.applications.enforePOS.promotions.templates.target.resource.label", I18N.asParameterMap(
                                    "count", requiredQuantity.getValue().toLong(),
                                    "resource", conditionDescription
                            ));
                        }
                    } else if (CouponTargetType.SALES_CATEGORY == targetType) {
                        requiredQuantity = null;
                        if (promotion.getConditions().size() > 0) {
                            requiredQuantity = PromotionCDOUIHelper.parseRequiredQuantityFromCondition((RuleExpression) promotion.getConditions().get(0));
                        } else if (promotion.getValue() != null) {
                            requiredQuantity = promotion.getValue().getQuantityAmountForEach();
                        }
                        String categoryName = PromotionCDOUIHelper.getNameFromTarget(couponTarget, target -> target.getRef(), target -> target.getReferences());
                        if (requiredQuantity != null && UnitOfQuantity.PIECES != requiredQuantity.getUnit()) {
                            conditionDescription = I18N.translateWithParams("n4.applications.enforePOS.promotions.templates.target.salesCategoryWithQuantity.text", I18N.asParameterMap(
                                    "quantity", FormatHelper.formatQuantity(requiredQuantity),
                                    "category", categoryName
                            ));
                        } else {
                            // A missing or non-positive count falls back to 1 here: no conditions
                            // and no value gives count 1. The item branch above shows the bare
                            // name in that case instead.
                            conditionDescription = I18N.translateWithParams("n4.applications.enforePOS.promotions.templates.target.salesCategory.text", I18N.asParameterMap(
                                    "count", requiredQuantity != null && 0 < requiredQuantity.getValue().toLong() ? requiredQuantity.getValue().toLong() : 1L,
                                    "category", categoryName
                            ));
                        }

                    } else if (CouponTargetType.TAG == targetType) {
                        // Handled the same way as the category branch, including the category
                        // templates.
                        requiredQuantity = null;
                        if (promotion.getConditions().size() > 0) {
                            requiredQuantity = PromotionCDOUIHelper.parseRequiredQuantityFromCondition((RuleExpression) promotion.getConditions().get(0));
                        } else if (promotion.getValue() != null) {
                            requiredQuantity = promotion.getValue().getQuantityAmountForEach();
                        }
                        String categoryName = PromotionCDOUIHelper.getNameFromTarget(couponTarget, target -> target.getRef(), target -> target.getReferences());
                        if (requiredQuantity != null && UnitOfQuantity.PIECES != requiredQuantity.getUnit()) {
                            conditionDescription = I18N.translateWithParams("n4.applications.enforePOS.promotions.templates.target.salesCategoryWithQuantity.text", I18N.asParameterMap(
                                    "quantity", FormatHelper.formatQuantity(requiredQuantity),
                                    "category", categoryName
                            ));
                        } else {
                            conditionDescription = I18N.translateWithParams("n4.applications.enforePOS.promotions.templates.target.salesCategory.text", I18N.asParameterMap(
                                    "count", requiredQuantity != null && 0 < requiredQuantity.getValue().toLong() ? requiredQuantity.getValue().toLong() : 1L,
                                    "category", categoryName
                            ));
                        }
                    } else {
                        // Any remaining target, basket or null, parses a number of items instead
                        // and has no fallback to the promotion value; a missing result shows a
                        // count of 1.
                        requiredQuantity = null;
                        if (promotion.getConditions().size() > 0) {
                            requiredQuantity = PromotionCDOUIHelper.parseRquiredNumberOfItemsFromCondition((RuleExpression) promotion.getConditions().get(0));
                        }
                        conditionDescription = I18N.translateWithParams("n4.applications.enforePOS.promotions.templates.target.quantityBasedBasket.label", I18N.asParameterMap(
                                "count", requiredQuantity != null ? requiredQuantity.getValue().toLong() : 1L
                        ));
                    }
                    break;
                case AMOUNT_BASED_CASH_DISCOUNT:
                case AMOUNT_BASED_PERCENTAGE_DISCOUNT:
                case AMOUNT_BASED_FREE_PRODUCT:
                    // Only the first condition supplies the threshold. With no condition, the
                    // amount placeholder becomes an empty string; the text is still built.
                    Money requiredAmount = null;
                    if (promotion.getConditions().size() > 0) {
                        requiredAmount = PromotionCDOUIHelper.parseRequiredAmountFromCondition((RuleExpression) promotion.getConditions().get(0));
                    }
                    // Only SALES_CATEGORY names its target in the amount text; items, tags,
                    // baskets and a null target share the generic amount label.
                    if (CouponTargetType.SALES_CATEGORY == targetType) {
                        conditionDescription = I18N.translateWithParams("n4.applications.enforePOS.promotions.templates.target.amountBasedSalesCategory.label", I18N.asParameterMap(
                                "amount", requiredAmount != null ? FormatHelper.formatMoney(requiredAmount) : "",
                                "category", PromotionCDOUIHelper.getNameFromTarget(couponTarget, target -> target.getRef(), target -> target.getReferences())
                        ));
                    } else {
                        conditionDescription = I18N.translateWithParams("n4.applications.enforePOS.promotions.templates.target.amont.label", I18N.asParameterMap(
                                "amount", requiredAmount != null ? FormatHelper.formatMoney(requiredAmount) : ""
                        ));
                    }
                    break;

                default:
                    break;
            }

            // Value texts fall into five groups: a price, a free count, a buy-X-pay-Y count, a
            // cash discount or a percentage. A missing amount is shown as an empty string and a
            // missing count or percentage as 0.
            switch (couponPromotionType) {
                case SPECIAL_PRICE:
                    Money newPrice = promotion.getValue() != null ? promotion.getValue().getAmount() : null;
                    valueDescription = I18N.translateWithParams("n4.applications.enforePOS.promotions.templates.value.specialPrice.label", I18N.asParameterMap(
                            "price", newPrice != null ? FormatHelper.formatMoney(newPrice) : ""
                    ));
                    break;
                case NEW_PRICE_VS_OLD_PRICE:
                    // newPrice is declared in the SPECIAL_PRICE case and stays in scope for the
                    // later cases of this switch, so here it is only assigned.
                    newPrice = promotion.getValue() != null ? promotion.getValue().getAmount() : null;
                    valueDescription = I18N.translateWithParams("n4.applications.enforePOS.promotions.templates.value.newPrice.label", I18N.asParameterMap(
                            "price", newPrice != null ? FormatHelper.formatMoney(newPrice) : ""
                    ));
                    break;
                case BUNDLE_PRICE:
                    newPrice = promotion.getValue() != null ? promotion.getValue().getAmount() : null;
                    valueDescription = I18N.translateWithParams("n4.applications.enforePOS.promotions.templates.value.bundlePrice.label", I18N.asParameterMap(
                            "price", newPrice != null ? FormatHelper.formatMoney(newPrice) : ""
                    ));
                    break;
                case BUY_X_GET_Y_FREE:
                case QUANITY_BASED_FREE_PRODUCT:
                case AMOUNT_BASED_FREE_PRODUCT:
                    // Free-product types show the count from the value's quantity amount,
                    // defaulting to 0, and name the value target rather than the coupon target.
                    long freeQuantity = 0L;
                    Quantity quantity = promotion.getValue() != null ? promotion.getValue().getQuantityAmount() : null;
                    if (quantity != null) {
                        freeQuantity = quantity.getValue().toLong();
                    }
                    valueDescription = I18N.translateWithParams("n4.applications.enforePOS.promotions.templates.value.buyXGetYFree.label", I18N.asParameterMap(
                            "count", freeQuantity,
                            "resource", PromotionCDOUIHelper.getNameFromTarget(promotion.getValueTarget(), target -> target.getRef(), target -> target.getReferences())
                    ));
                    break;
                case BUY_X_PAY_Y:
                    // The count shown is what Quantity.subtractFrom returns for the quantity
                    // amount and the per-item quantity, or 0 when it returns null; the resource
                    // named is the coupon target.
                    quantityAmountForEach = (promotion.getValue() != null ? promotion.getValue().getQuantityAmountForEach() : null);
                    quantityAmount = (promotion.getValue() != null ? promotion.getValue().getQuantityAmount() : null);
                    Quantity valueAmount = Quantity.subtractFrom(quantityAmount, quantityAmountForEach);
                    valueDescription = I18N.translateWithParams("n4.applications.enforePOS.promotions.templates.value.buyXPayY.label", I18N.asParameterMap(
                            "count", valueAmount != null ? valueAmount.getValue().toLong() : 0L,
                            "resource", PromotionCDOUIHelper.getNameFromTarget(couponTarget, target -> target.getRef(), target -> target.getReferences())
                    ));
                    break;
                case DEFINED_CASH_DISCOUNT_ON_PRICE:
                case QUANTITY_BASED_CASH_DISCOUNT:
                case AMOUNT_BASED_CASH_DISCOUNT:
                    Money discount = promotion.getValue() != null ? promotion.getValue().getAmount() : null;
                    valueDescription = I18N.translateWithParams("n4.applications.enforePOS.promotions.templates.value.cashDiscount.label", I18N.asParameterMap(
                            "discount", discount != null ? FormatHelper.formatMoney(discount) : ""
                    ));
                    break;
                case DEFINED_PERCENTAGE_DISCOUNT_ON_PRICE:
                case QUANTITY_BASED_PERCENTAGE_DISCOUNT:
                case AMOUNT_BASED_PERCENTAGE_DISCOUNT:
                    // The percentage is shown as the toLong() result of the FixedPoint6 value, or
                    // 0 when no percentage is set.
                    FixedPoint6 fixedPoint6 = promotion.getValue() != null ? promotion.getValue().getPercent() : null;
                    valueDescription = I18N.translateWithParams("n4.applications.enforePOS.promotions.templates.value.discount.label", I18N.asParameterMap(
                            "discount", fixedPoint6 != null ? fixedPoint6.toLong() : 0L
                    ));
                    break;
                default:
                    break;
            }
        }

        // Runs on every path, including a null promotion type, so each call produces exactly one
        // callback.
        textFieldsUpdater.accept(conditionDescription, valueDescription);
    }
}
