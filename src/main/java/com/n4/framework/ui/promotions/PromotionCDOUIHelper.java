/*
 * Works out, for a promotion CDO, which targets, images, labels, configuration flags and
 * constraints apply, by reading the type from its PromotionPDO and handing the call to the
 * matching per-type UI helper or template convert API. The caller's generic N4EnumObject type and
 * target are cast to that promotion type's own enums, so they must belong to the same type as the
 * PDO. Every dispatching method checks for a null type first and then falls back to null, zero or
 * a placeholder. resetConfigurationForType relies on getConfigurationForType for its flags, and
 * the parse methods read values that follow ">=" in rule expression strings.
 */
package com.n4.framework.ui.promotions;

import com.n4.framework.cdo.metacompany.promotion.CouponPromotionCDO;
import com.n4.framework.cdo.metacompany.promotion.LoyaltyProgramPromotionCDO;
import com.n4.framework.cdo.metacompany.promotion.OfferCDO;
import com.n4.framework.cdo.metacompany.promotion.PromotionCDO;
import com.n4.framework.cdo.metacompany.promotion.RewardPromotionCDO;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.FixedPoint6;
import com.n4.framework.lang.N4EnumObject;
import com.n4.framework.metacompany.promotion.CouponPromotionType;
import com.n4.framework.metacompany.promotion.CouponTargetType;
import com.n4.framework.metacompany.promotion.LoyaltyProgramPromotion;
import com.n4.framework.metacompany.promotion.LoyaltyProgramPromotionType;
import com.n4.framework.metacompany.promotion.OfferTargetType;
import com.n4.framework.metacompany.promotion.OfferType;
import com.n4.framework.metacompany.promotion.Promotion;
import com.n4.framework.metacompany.promotion.PromotionType;
import com.n4.framework.metacompany.promotion.RewardCollectionTargetType;
import com.n4.framework.metacompany.promotion.RewardPromotion;
import com.n4.framework.metacompany.promotion.RewardPromotionType;
import com.n4.framework.metacompany.promotion.RewardTargetType;
import com.n4.framework.metacompany.resources.ResourceClassType;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.common.Currency;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.model.common.UnitOfMeasure;
import com.n4.framework.model.common.UnitOfQuantity;
import com.n4.framework.rules.RuleExpression;
import com.n4.framework.ui.templates.N4TemplateConversionHelper;
import com.n4.framework.ui.templates.metacompany.promotion.CouponPromotionTemplateConvertAPI;
import com.n4.framework.ui.templates.metacompany.promotion.LoyaltyProgramPromotionTemplateConvertAPI;
import com.n4.framework.ui.templates.metacompany.promotion.OfferTemplateConvertAPI;
import com.n4.framework.ui.templates.metacompany.promotion.RewardPromotionTemplateConvertAPI;
import com.n4.framework.ui_api.ui.ComplexLabel;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4CoreHelper;
import com.n4.framework.util.PathSelector;
import com.n4.framework.util.StringScanner;

import java.util.List;
import java.util.function.Function;

/**
 * User Interface helper for PromotionCDOs
 */
public class PromotionCDOUIHelper implements N4PromotionConfig {

    /**
     * Separator between the left-hand side of a condition and the value it is compared to; all
     * three parse methods scan past it before reading that value.
     */
    private static final String s_delimeter = ">=";

    /**
     * Provides the supported targets for the promotion instance
     * 
     * @param promoCDO -
     *    The promotion CDO
     * @return - A list of supported targets for the promotion
     */
    public static List<? extends N4EnumObject> getSupportedTargets(PromotionCDO promoCDO) {
        // promoCDO and its PDO must be non-null, or this throws NullPointerException before any
        // dispatch.
        PromotionType promoType = promoCDO.getPromotionPDO().getType();
        // Switching on a null enum would throw, so a PDO without a type yields null, and callers
        // must handle a null list.
        if (promoType == null) {
            return null;
        }
        switch (promoType) {
            case OFFER: {
                return OfferCDOUIHelper.supportedTargets;
            }
            case COUPON: {
                return CouponPromotionCDOUIHelper.supportedTargets;
            }
            case LOYALTY_PROGRAM:
            {
                return LoyaltyProgramPromotionCDOUIHelper.supportedTargets;
            }
            case REWARD:
            {
                return RewardPromotionCDOUIHelper.supportedTargets;
            }
        }
        // Reached only for a PromotionType constant that has no case above.
        return null;
    }

    /**
     * Provide the path of the image to use for the given promotion type and target
     * 
     * @param promoCDO -
     *    The promotion CDO
     * 
     * @param type -
     *    The specific promotion type
     * 
     * @param targetType -
     *    The targeted recipients of the promotion
     * 
     * @return - The path and file name where the image is found
     */
    public static String getImagePathForType(PromotionCDO promoCDO, N4EnumObject type, N4EnumObject targetType) {
        PromotionType promoType = promoCDO.getPromotionPDO().getType();
        if (promoType == null) {
            return null;
        }
        switch (promoType) {
            case OFFER: {
                // A type or target from another promotion family fails here with
                // ClassCastException rather than returning null.
                return OfferTemplateConvertAPI.getImagePath((OfferType)type, (OfferTargetType)targetType);
            }
            case COUPON: {
                return CouponPromotionTemplateConvertAPI.getImagePath((CouponPromotionType)type, (CouponTargetType)targetType);
            }
            case LOYALTY_PROGRAM:
            {
                // Loyalty and reward image paths also depend on the reward type, so the PDO is
                // cast to its concrete class to read it.
                return LoyaltyProgramPromotionTemplateConvertAPI.getImagePath((LoyaltyProgramPromotionType)type, (RewardCollectionTargetType)targetType, ((LoyaltyProgramPromotion)promoCDO.getPromotionPDO()).getRewardType());
            }
            case REWARD:
            {
                return RewardPromotionTemplateConvertAPI.getImagePath((RewardPromotionType)type, (RewardTargetType)targetType, ((RewardPromotion)promoCDO.getPromotionPDO()).getRewardType());
            }
        }

        return null;
    }

    /**
     * Provide the label to use for the given promotion type and target
     * 
     * @param promoCDO -
     *    The promotion CDO
     * 
     * @param type -
     *    The specific promotion type
     * 
     * @param targetType -
     *    The targeted recipients of the promotion
     * 
     * @param currencyCode -
     *    The currency to use for displaying monetary values
     * 
     * @return - The label
     */
    public static ComplexLabel getLabelForType(PromotionCDO promoCDO, N4EnumObject type, N4EnumObject targetType, Currency currencyCode) {
        PromotionType promoType = promoCDO.getPromotionPDO().getType();
        // A missing type returns null, while an unmatched type falls through to the placeholder
        // label below, so callers can see either result.
        if (promoType == null) {
            return null;
        }
        switch (promoType) {
            case OFFER: {
                return OfferTemplateConvertAPI.getLabelForType((OfferType)type, (OfferTargetType)targetType, currencyCode);
            }
            case COUPON: {
                return CouponPromotionTemplateConvertAPI.getLabelForType((CouponPromotionType)type, (CouponTargetType)targetType, currencyCode);
            }
            case LOYALTY_PROGRAM:
            {
                return LoyaltyProgramPromotionTemplateConvertAPI.getLabelForType((LoyaltyProgramPromotionType)type, (RewardCollectionTargetType)targetType,currencyCode);
            }
            case REWARD:
            {
                return RewardPromotionTemplateConvertAPI.getLabelForType((RewardPromotionType)type, (RewardTargetType)targetType,currencyCode);
            }
        }

        // Placeholder whose primary text is three question marks, used when the type matches no
        // case.
        ComplexLabel lbl = new ComplexLabel();
        lbl.primaryInfo = "???";
        return lbl;
    }

    /**
     * Provide the label to use for the given target
     * 
     * @param promoCDO -
     *    The promotion CDO
     * 
     * @param targetType -
     *    The targeted recipients of the promotion
     * 
     * @return - The label
     */
    public static String getLabelForTarget(PromotionCDO promoCDO, N4EnumObject targetType) {
        PromotionType promoType = promoCDO.getPromotionPDO().getType();
        if (promoType == null) {
            return null;
        }
        switch (promoType) {
            case OFFER: {
                // The target label needs no cast because the convert APIs take the generic enum.
                return OfferTemplateConvertAPI.getLabelForTarget(targetType);
            }
            case COUPON: {
                return CouponPromotionTemplateConvertAPI.getLabelForTarget(targetType);
            }
            case LOYALTY_PROGRAM:
            {
                return LoyaltyProgramPromotionTemplateConvertAPI.getLabelForTarget(targetType);
            }
            case REWARD:
            {
                return RewardPromotionTemplateConvertAPI.getLabelForTarget(targetType);
            }
        }
        return null;
    }

    /**
     * Provide the configuration which applies for the particular promotion combination.
     * 
     * @param promoCDO - The promotion instance CDO
     * 
     * @param type - The specific promotion type
     * 
     * @param target - The type of target customer.
     * 
     * @return - The configuration flags for the combination
     */
    public static long getConfigurationForType(PromotionCDO promoCDO, N4EnumObject type, N4EnumObject target) {
        PromotionType promoType = promoCDO.getPromotionPDO().getType();
        if (promoType == null) {
            return 0L;
        }
        switch (promoType) {
            case OFFER: {
                // Flags come from the offer helper first and are only adjusted afterwards, so the
                // redemption rule overrides whatever that helper returns.
                long config = OfferCDOUIHelper.getConfigurationForType((OfferType)type, (OfferTargetType)target);
                // offers requiring redemption drop the 0x40000 flag
                if (promoCDO instanceof OfferCDO && ((OfferCDO)promoCDO).requiresRedemption()) {
                    // Clears only that one bit, for example config 0xC0000 becomes 0x80000 and
                    // 0x50000 becomes 0x10000, which later turns hideCoupon off in
                    // resetConfigurationForType.
                    return config & ~0x40000L;
                }
                return config;
            }
            case COUPON: {
                return CouponPromotionCDOUIHelper.getConfigurationForType((CouponPromotionType)type, (CouponTargetType)target);
            }
            case LOYALTY_PROGRAM:
            {
                return LoyaltyProgramPromotionCDOUIHelper.getConfigurationForType((LoyaltyProgramPromotionType)type, (RewardCollectionTargetType)target);
            }
            case REWARD:
            {
                return RewardPromotionCDOUIHelper.getConfigurationForType((RewardPromotionType)type, (RewardTargetType)target);
            }
        }
        // Zero means no flags set, the same result as a missing type.
        return 0L;

    }

    /**
     * Add the constraints to the promotion instance
     * 
     * @param promoCDO - <code>PromotionCDO</code> instance
     * 
     */
    public static void addConstraints(PromotionCDO promoCDO) {
        PromotionType promoType = promoCDO.getPromotionPDO().getType();
        if (promoType == null) {
            return;
        }
        switch (promoType) {
            case OFFER: {
                // Each branch casts promoCDO to the concrete CDO class for its type, so a CDO
                // whose class does not match its PDO type throws ClassCastException; a null type
                // adds nothing.
                OfferCDOUIHelper.addConstraints((OfferCDO)promoCDO);
                break;
            }
            case COUPON: {
                CouponPromotionCDOUIHelper.addConstraints((CouponPromotionCDO)promoCDO);
                break;
            }
            case LOYALTY_PROGRAM:
            {
                LoyaltyProgramPromotionCDOUIHelper.addConstraints((LoyaltyProgramPromotionCDO)promoCDO);
                break;
            }
            case REWARD:
            {
                RewardPromotionCDOUIHelper.addConstraints((RewardPromotionCDO)promoCDO);
                break;
            }
        }
    }

    /**
     * Reset the configuration of the promotion instance, setting the default for applying automatically
     * from the flags retrieved by getConfigurationForType
     * 
     * @param promoCDO -
     *    The promotion CDO
     * 
     * @param type -
     *    The specific promotion type
     * 
     * @param target -
     *    The type of target customer.
     */
    public static void resetConfigurationForType(PromotionCDO promoCDO, N4EnumObject type, N4EnumObject target) {
        Promotion promotion = promoCDO.getPromotionPDO();
        // Clears every target, amount, quantity and applicability field, so values entered for the
        // previous type or target do not carry over into the new combination.
        promoCDO.setTargetCategory(null);
        promoCDO.setTargetResource(null);
        promoCDO.getTargetVariants().clear();
        promoCDO.setAmount(null);
        promoCDO.setDiscount(null);
        promoCDO.setRequiredAmount(null);
        promoCDO.setRequiredQuantity(null);
        // Tax inclusion is reset to TRUE rather than null, unlike the other fields.
        promoCDO.setAmountIncludesTaxes(Boolean.TRUE);
        promoCDO.setFreeResource(null);
        promoCDO.setQuantity(null);
        promoCDO.setOldPrice(null);
        promoCDO.getApplicableTags().clear();
        promoCDO.getApplicableCustomer().clear();
        promoCDO.getApplicableSalesChannel().clear();
        // Time constraints are cleared through the generic property setter by name.
        promotion.setPropertyValue("timeConstraints", null);

        // Flags are read only after the fields are cleared, using the new type and target.
        long applicableConfig = getConfigurationForType(promoCDO, type, target);
        boolean hideAutomatic = (0L != (applicableConfig & 0x80000L));
        boolean hideCoupon = (0L != (applicableConfig & 0x40000L));

        // The default is FALSE only when bit 0x80000 is clear and bit 0x40000 is set: config
        // 0x40000 gives FALSE, 0xC0000 gives TRUE, and 0 gives TRUE.
        Boolean defaultValue = (!hideAutomatic && hideCoupon) ? Boolean.FALSE : Boolean.TRUE;
        promotion.setDefaultFor("applyAutomatically", defaultValue);
        // Runs after the default is installed and clears any explicit value the promotion held for
        // this property.
        promotion.setPropertyValue("applyAutomatically", null);
    }

    /**
     * Format the limitations stored in applicableConditions for user display
     */
    public static String valueForLimitations(DataList<? extends RuleExpression> conditions, boolean hasLimit) {
        // The no-limitations label is chosen only when the list is empty and hasLimit is false;
        // one condition or a limit alone gives the conditions-apply label. A null list throws.
        final String KEY =
                (conditions.size() <= 0 && !hasLimit) ? "n4.applications.enforePOS.promotions.templates.noLimitations" +
                        ".label" : "n4.applications.enforePOS.promotions.templates.conditionsApply.label";
        return I18N.translate(KEY);
    }

    /**
     * Extract the amount from a rulevalue which is compared to the total
     * 
     */
    public static Money parseRequiredAmountFromCondition(RuleExpression condition) {
        StringScanner scanner = new StringScanner(condition.getExpression());
        // The scan results are not checked here, unlike in parseRquiredNumberOfItemsFromCondition,
        // so PromotionCDO.scanMoney alone decides what is read from the scanner's current
        // position.
        scanner.scanUpToString(s_delimeter, null);
        scanner.scanString(s_delimeter, null);
        return PromotionCDO.scanMoney(scanner);
    }

    /**
     * Extract the quantity compared to the bought quantity.
     */
    public static Quantity<? extends UnitOfMeasure> parseRequiredQuantityFromCondition(RuleExpression condition) {
        StringScanner scanner = new StringScanner(condition.getExpression());
        // Same scanning sequence as the amount parser, but the remainder is read as a quantity by
        // PromotionCDO.scanQuantity.
        scanner.scanUpToString(s_delimeter, null);
        scanner.scanString(s_delimeter, null);
        return PromotionCDO.scanQuantity(scanner);
    }

    /**
     * Extract the number of items from a rule value
     */
    public static Quantity<? extends UnitOfMeasure> parseRquiredNumberOfItemsFromCondition(RuleExpression condition) {
        StringScanner scanner = new StringScanner(condition.getExpression());
        // Each failed scan returns null, so an expression without the delimiter or without a
        // number after it yields no quantity.
        if (!scanner.scanUpToString(s_delimeter, null))
            return null;
        if (!scanner.scanString(s_delimeter, null))
            return null;
        StringBuilder decimalString = new StringBuilder();
        // scanLong writes the digits it reads into decimalString, which is then converted to a
        // fixed-point value.
        if (!scanner.scanLong(decimalString))
            return null;
        FixedPoint6 fpt = FixedPoint6.fromString(decimalString.toString());
        // A zero count returns null, so ">= 0" is treated as no item requirement, while ">= 3"
        // gives a quantity of 3 PIECES.
        if (fpt.isZero())
            return null;
        return new Quantity<>(UnitOfQuantity.PIECES, fpt);
    }

    /**
     * Generate name for the target resource
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static <T> String getNameFromTarget(final T promoCDO, Function<T, PDORef<? extends PersistableDataObject>> resourceRefMethod, final Function<T,
            DataList<PDORef<? extends PersistableDataObject>>> methodRef) {
        // Stays empty when promoCDO is null, or when the list is empty and the single resource ref
        // is also null.
        String targetName = "";
        if (promoCDO != null) {
            DataList<PDORef<? extends PersistableDataObject>> dataList = methodRef.apply(promoCDO);
            final int size = dataList.size();
            PDORef<? extends PersistableDataObject> ref = null;
            // With exactly one listed ref, that ref is named; with none, the single resource ref
            // from resourceRefMethod is used instead.
            if (1 == size) {
                ref = dataList.get(0);
            } else if (0 == size) {
                ref = resourceRefMethod.apply(promoCDO);
            } else {
                // Several refs are joined into one string and ref stays null, so the null check
                // below returns that joined text.
                targetName = N4TemplateConversionHelper.joinedStringFor(dataList.iterator());
            }
            if (ref == null) {
                return targetName;
            }

            String refName = N4CoreHelper.nameFromDataObject(ref);
            // The class type is read from the ref's display info and compared by identity with the
            // enum constant.
            Object classType = PathSelector.select(ref.getDisplayInfo(), "classType");
            if (ResourceClassType.VARIANT_ROOT == classType) {
                // For a variant root the plain name is wrapped in the translated all-variants
                // text, with the name passed as its parameter.
                refName = I18N.translateWithParams("n4.applications.enforePOS.promotions.detailContent.targetResource.allVariants",
                        I18N.asParameterMap("name", refName));
            }

            targetName = refName;

        }
        return targetName;
    }
}
