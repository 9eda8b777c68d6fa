/*
 * Turns a DiscountCDO into two kinds of template value: a register line through getTemplateValue
 * and an ActiveDiscounts card through convertInstanceForTemplate. Both fall back to translated
 * default names when the discount has no name, and both store the amount negated. The
 * ActiveDiscounts card classifies the linked promotion by its target PDO class for the type label.
 * Separately, it uses the concrete class of the promotion's display info to build the target and
 * result lines through PromotionTemplateHelper. Both entry points cast the instance and so expect
 * a DiscountCDO.
 */
package com.n4.framework.ui.templates.cdo.metacompany.jobs;

import com.n4.framework.cdo.metacompany.jobs.DiscountCDO;
import com.n4.framework.metacompany.promotion.CouponPromotion;
import com.n4.framework.metacompany.promotion.CouponPromotionDisplayInfo;
import com.n4.framework.metacompany.promotion.LoyaltyProgramPromotion;
import com.n4.framework.metacompany.promotion.LoyaltyProgramPromotionDisplayInfo;
import com.n4.framework.metacompany.promotion.Offer;
import com.n4.framework.metacompany.promotion.OfferDisplayInfo;
import com.n4.framework.metacompany.promotion.RewardPromotion;
import com.n4.framework.metacompany.promotion.RewardPromotionDisplayInfo;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.TemplateValue;
import com.n4.framework.model.common.Money;
import com.n4.framework.ui.templates.N4TemplateConversionHelper;
import com.n4.framework.ui.templates.N4TemplateConvertAPIConvertInstanceForTemplate;
import com.n4.framework.ui.templates.N4TemplateConvertAPIGetTemplateValue;
import com.n4.framework.ui.templates.RegisterDiscountTemplateValue;
import com.n4.framework.ui.templates.metacompany.promotion.PromotionTemplateHelper;
import com.n4.framework.ui.templates.sales.ActiveDiscountsTemplateValue;
import com.n4.framework.ui.templates.util.TextWithIcon;
import com.n4.framework.util.FormatHelper;
import com.n4.framework.util.I18N;
import com.n4.framework.util.StringHelper;
import com.n4.framework.view.template.N4TemplateValueWithTemplateID;

public class DiscountCDOTemplateConvertAPI implements N4TemplateConvertAPIConvertInstanceForTemplate, N4TemplateConvertAPIGetTemplateValue {
    @Override
    public TemplateValue getTemplateValue(Object instance) {
        DiscountCDO cdo = (DiscountCDO) instance;
        RegisterDiscountTemplateValue value = new RegisterDiscountTemplateValue();

        String name = cdo.getName();
        // An empty name is replaced by a translated label chosen by getCustom, with one key for
        // custom discounts and another for regular ones.
        value.setName(StringHelper.isEmpty(name) ? I18N.translate("n4.applications.enforePOS.register.template.disountCDO." + (cdo.getCustom() ? "customDiscount" : "discount")) : name);
        Money amount = cdo.getAmount();
        // Without an amount, the value keeps neither an amount nor a description.
        if(amount != null) {
            // The stored amount is negated while the description formats the original. For
            // example, an amount of 5.00 gives -5.00 in the amount field and the formatted 5.00
            // inside the "off" text.
            value.setAmount(amount.negate());
            value.setDescription(I18N.translateWithParams("n4.applications.enforePOS.register.template.disountCDO.off",
                    I18N.asParameterMap("discountAmount", FormatHelper.formatMoney(amount))));
        }

        return value;

    }

    private static N4TemplateValueWithTemplateID convertInstanceForTemplateActiveDiscounts(DiscountCDO cdo) {
        ActiveDiscountsTemplateValue value = new ActiveDiscountsTemplateValue();

        // Name
        String name = cdo.getName();
        if (StringHelper.isEmpty(name)) {
            value.setDiscountName(I18N.translate("n4.ui.templates.templatevalues.n4_ui_templates_sales_ActiveDiscountsTemplateValue.name.fallback"));
        } else {
            value.setDiscountName(name);
        }

        // Type and Icon
        PDORef promotion = cdo.getPromotion();
        // The icon lookup receives the promotion reference even when it is null, so the helper
        // chooses the icon for discounts without a promotion.
        String iconID = N4TemplateConversionHelper.getIconForDiscountFromPromotion(promotion);
        String type = I18N.translate("n4.ui.templates.templatevalues.n4_ui_templates_sales_ActiveDiscountsTemplateValue.type.other");
        // The type stays "other" when there is no promotion or when its target class matches none
        // of the four promotion kinds. The checks run in order, so the first matching supertype
        // wins.
        if (promotion != null) {
            Class pdoClass = promotion.getTargetURI().getPdoClass();
            if (Offer.class.isAssignableFrom(pdoClass)) {
                type = I18N.translate("n4.ui.templates.templatevalues.n4_ui_templates_sales_ActiveDiscountsTemplateValue.type.offer");
            } else if (CouponPromotion.class.isAssignableFrom(pdoClass)) {
                type = I18N.translate("n4.ui.templates.templatevalues.n4_ui_templates_sales_ActiveDiscountsTemplateValue.type.coupon");
            } else if (RewardPromotion.class.isAssignableFrom(pdoClass)) {
                type = I18N.translate("n4.ui.templates.templatevalues.n4_ui_templates_sales_ActiveDiscountsTemplateValue.type.reward");
            } else if (LoyaltyProgramPromotion.class.isAssignableFrom(pdoClass)) {
                // Loyalty program promotions share the reward label with reward promotions.
                type = I18N.translate("n4.ui.templates.templatevalues.n4_ui_templates_sales_ActiveDiscountsTemplateValue.type.reward");
            }
        }
        value.setIdentityIconIdentifier(iconID);
        value.setDiscountType(type);

        // Amount
        Money amount = cdo.getAmount();
        // A null amount leaves the discount amount unset rather than zero.
        if (amount != null) {
            value.setDiscountAmount(amount.negate());
        }

        // Target and Result
        TextWithIcon target = null;
        TextWithIcon result = null;
        // This is the same promotion reference as above, read again for its display info.
        PDORef promotionPDORef = cdo.getPromotion();
        if (promotionPDORef != null) {
            DisplayInfo displayInfo = promotionPDORef.getDisplayInfo();
            // The branch is chosen by display info type, not by target class, so the type label
            // and the target/result lines come from independent checks.
            if (displayInfo instanceof OfferDisplayInfo) {
                OfferDisplayInfo offerDisplayInfo = (OfferDisplayInfo)displayInfo;
                target = PromotionTemplateHelper.getOfferTargetInfo(offerDisplayInfo.getOfferTargetType(), offerDisplayInfo.getConditionDescription());
                result = PromotionTemplateHelper.getOfferResultInfo(offerDisplayInfo.getValueDescription());
            } else if (displayInfo instanceof CouponPromotionDisplayInfo) {
                CouponPromotionDisplayInfo couponDisplayInfo = (CouponPromotionDisplayInfo)displayInfo;
                target = PromotionTemplateHelper.getCouponTargetInfo(couponDisplayInfo.getCouponTargetType(), couponDisplayInfo.getConditionDescription());
                result = PromotionTemplateHelper.getCouponResultInfo(couponDisplayInfo.getValueDescription());
            } else if (displayInfo instanceof RewardPromotionDisplayInfo) {
                RewardPromotionDisplayInfo rewardDisplayInfo = (RewardPromotionDisplayInfo)displayInfo;
                result = PromotionTemplateHelper.getRewardResultInfo(rewardDisplayInfo.getRewardType(), rewardDisplayInfo.getValueDescription());
            } else if (displayInfo instanceof LoyaltyProgramPromotionDisplayInfo) {
                LoyaltyProgramPromotionDisplayInfo lprDisplayInfo = (LoyaltyProgramPromotionDisplayInfo)displayInfo;
                target = PromotionTemplateHelper.getLoyaltyProgramEarningInfo(lprDisplayInfo.getRewardcollectionTargetType(), lprDisplayInfo.getConditionDescription());
                result = PromotionTemplateHelper.getLoyaltyProgramRewardInfo(lprDisplayInfo.getRewardType(), lprDisplayInfo.getValueDescription());
            }
        }
        // When no display info branch produced a result, a generic text with the "discount" icon
        // is built from the amount. The card therefore always has a result, while the target may
        // still be null.
        if (result == null) { // fallback case
            String resultText = I18N.translateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_ActiveDiscountsTemplateValue.description.fallback",
                    I18N.asParameterMap("amount", N4TemplateConversionHelper.money2string(cdo.getAmount())));
            result = new TextWithIcon("discount", resultText);
        }
        value.setTarget(target);
        value.setResult(result);

        return new N4TemplateValueWithTemplateID(value, "n4.ui.templates.sales.ActiveDiscountsTemplateValue.ActiveDiscounts");
    }

    @Override
    public N4TemplateValueWithTemplateID convertInstanceForTemplate(String templateName, Object o) {
        // Any other template name returns null, meaning no ActiveDiscounts value is built.
        if ("ActiveDiscounts".equals(templateName)) {
            return convertInstanceForTemplateActiveDiscounts((DiscountCDO)o);
        }
        return null;
    }
}
