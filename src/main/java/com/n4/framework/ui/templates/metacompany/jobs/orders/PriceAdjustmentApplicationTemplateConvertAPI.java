/*
 * Turns a price adjustment application into template values for display. getTemplateValue produces
 * a register discount entry: the rule's name (or a translated default) and, when a gross amount
 * exists, that amount negated with an "off" description. For the "ActiveDiscounts" output mode,
 * convertInstanceForTemplate builds an active-discounts value. Its type label, icon, target text
 * and result text come from the promotion reference on the line item. Neither path keeps state;
 * both only read the given instance.
 */
package com.n4.framework.ui.templates.metacompany.jobs.orders;

import com.n4.framework.cdo.metacompany.jobs.LineItemCDO;
import com.n4.framework.metacompany.jobs.orders.PriceAdjustmentAmount;
import com.n4.framework.metacompany.jobs.orders.PriceAdjustmentApplication;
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
import com.n4.framework.util.N4CoreHelper;
import com.n4.framework.util.StringHelper;
import com.n4.framework.view.template.N4TemplateValueWithTemplateID;

public class PriceAdjustmentApplicationTemplateConvertAPI
  implements N4TemplateConvertAPIConvertInstanceForTemplate, N4TemplateConvertAPIGetTemplateValue
{
  /**
   * The name falls back to a translated default when the rule's name is empty. Amount and
   * description are set only when a gross amount exists; otherwise they stay unset.
   */
  public TemplateValue getTemplateValue(Object cdoInstance)
  {
    PriceAdjustmentApplication instance_PriceAdjustmentApplication = (PriceAdjustmentApplication)cdoInstance;
    RegisterDiscountTemplateValue templateValue = new RegisterDiscountTemplateValue();
    
    String discountCdoName = N4CoreHelper.nameFromDataObject(instance_PriceAdjustmentApplication.getRule());
    
    templateValue.setName(StringHelper.isEmpty(discountCdoName) ? 
        I18N.translate("n4.applications.enforePOS.register.template.disountCDO.discount"): 
        discountCdoName);
    
    PriceAdjustmentAmount amount = instance_PriceAdjustmentApplication.getAmount();
    // A missing amount object and a missing gross amount are treated the same: both leave
    // totalAmountMoney null.
    Money totalAmountMoney = (amount != null)? amount.getGrossAmount() : null;

    if (totalAmountMoney != null)
    {
      // The amount is stored negated so it reads as a reduction. For example, a gross amount of
      // 5.00 is stored as -5.00, while the description is formatted from the original positive
      // 5.00.
      templateValue.setAmount(totalAmountMoney.negate());
      templateValue.setDescription(I18N.translateWithParams(
          "n4.applications.enforePOS.register.template.disountCDO.off", 
          I18N.asParameterMap("discountAmount", 
          FormatHelper.formatMoney(totalAmountMoney))));
    }

    return templateValue;
  }

  private static N4TemplateValueWithTemplateID convertInstanceForTemplateActiveDiscounts(PriceAdjustmentApplication instance_PriceAdjustmentApplication)
  {
    ActiveDiscountsTemplateValue templateValue = new ActiveDiscountsTemplateValue();

    // The promotion reference can be null. Both later uses are guarded, and the defaults set here
    // (the "other" type and a null target) stay in place.
    PDORef refProperty = LineItemCDO.getPromotionRefFromPriceAdjustmentApplication(instance_PriceAdjustmentApplication);
    PriceAdjustmentAmount amount = instance_PriceAdjustmentApplication.getAmount();
    Money totalAmountMoney = (amount != null) ? amount.getGrossAmount() : null;
    Money totalDiscountMoney = totalAmountMoney;
    String discountCdoName = N4CoreHelper.nameFromDataObject(instance_PriceAdjustmentApplication.getRule());
    if (StringHelper.isEmpty(discountCdoName))
      templateValue.setDiscountName(I18N.translate("n4.ui.templates.templatevalues.n4_ui_templates_sales_ActiveDiscountsTemplateValue.name.fallback"));
    else {
      templateValue.setDiscountName(discountCdoName);
    }

    TextWithIcon target = null;
    TextWithIcon result = null;

    String promotionicon = N4TemplateConversionHelper.getIconForDiscountFromPromotion(refProperty);
    // The "other" label stays when there is no reference or the reference's class matches none of
    // the checks below.
    String discountType = I18N.translate("n4.ui.templates.templatevalues.n4_ui_templates_sales_ActiveDiscountsTemplateValue.type.other");

    if (refProperty != null) {
      Class clazz = refProperty.getTargetURI().getPdoClass();

      // isAssignableFrom also matches subclasses, and the first matching branch wins, so the order
      // of the checks decides the label.
      if (Offer.class.isAssignableFrom(clazz)) {
        discountType = I18N.translate("n4.ui.templates.templatevalues.n4_ui_templates_sales_ActiveDiscountsTemplateValue.type.offer");
      }
      else if (CouponPromotion.class.isAssignableFrom(clazz))
        discountType = I18N.translate("n4.ui.templates.templatevalues.n4_ui_templates_sales_ActiveDiscountsTemplateValue.type.coupon");
      else if (RewardPromotion.class.isAssignableFrom(clazz))
        discountType = I18N.translate("n4.ui.templates.templatevalues.n4_ui_templates_sales_ActiveDiscountsTemplateValue.type.reward");
      else if (LoyaltyProgramPromotion.class.isAssignableFrom(clazz)) {
        // Loyalty program promotions deliberately reuse the reward label rather than having a
        // label of their own.
        discountType = I18N.translate("n4.ui.templates.templatevalues.n4_ui_templates_sales_ActiveDiscountsTemplateValue.type.reward");
      }

    }

    String icon = promotionicon;
    templateValue.setIdentityIconIdentifier(icon);
    templateValue.setDiscountType(discountType);

    if (totalAmountMoney != null)
    {
      // Negated in the same way as the register value, and only when a gross amount exists.
      templateValue.setDiscountAmount(totalDiscountMoney.negate());
    }

    if (refProperty != null)
    {
      // Target and result come from the display-info subtype. Reward display info sets only the
      // result, so its target stays null. Display info of any other type sets neither.
      DisplayInfo displayInfo = refProperty.getDisplayInfo();
      if ((displayInfo instanceof OfferDisplayInfo)) {
        OfferDisplayInfo offerDisplayInfo = (OfferDisplayInfo)displayInfo;
        target = PromotionTemplateHelper.getOfferTargetInfo(offerDisplayInfo.getOfferTargetType(), offerDisplayInfo.getConditionDescription());
        result = PromotionTemplateHelper.getOfferResultInfo(offerDisplayInfo.getValueDescription());
      } else if ((displayInfo instanceof CouponPromotionDisplayInfo)) {
        CouponPromotionDisplayInfo couponPromotionDisplayInfo = (CouponPromotionDisplayInfo)displayInfo;
        target = PromotionTemplateHelper.getCouponTargetInfo(couponPromotionDisplayInfo.getCouponTargetType(), couponPromotionDisplayInfo.getConditionDescription());
        result = PromotionTemplateHelper.getCouponResultInfo(couponPromotionDisplayInfo.getValueDescription());
      } else if ((displayInfo instanceof RewardPromotionDisplayInfo)) {
        RewardPromotionDisplayInfo rewardPromotionDisplayInfo = (RewardPromotionDisplayInfo)displayInfo;
        result = PromotionTemplateHelper.getRewardResultInfo(rewardPromotionDisplayInfo.getRewardType(), rewardPromotionDisplayInfo.getValueDescription());
      } else if ((displayInfo instanceof LoyaltyProgramPromotionDisplayInfo)) {
        LoyaltyProgramPromotionDisplayInfo loyaltyPromotionDisplayInfo = (LoyaltyProgramPromotionDisplayInfo)displayInfo;
        target = PromotionTemplateHelper.getLoyaltyProgramEarningInfo(loyaltyPromotionDisplayInfo.getRewardcollectionTargetType(), loyaltyPromotionDisplayInfo.getConditionDescription());
        result = PromotionTemplateHelper.getLoyaltyProgramRewardInfo(loyaltyPromotionDisplayInfo.getRewardType(), loyaltyPromotionDisplayInfo.getValueDescription());
      }
    }

    // When no branch supplied a result, including the case of a null reference, a "discount" icon
    // line with the formatted amount takes its place. Target can still be null at this point.
    if (result == null)
    {
      String description = I18N.translateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_ActiveDiscountsTemplateValue.description.fallback", 
        I18N.asParameterMap("amount", N4TemplateConversionHelper.money2string(totalDiscountMoney)));
      TextWithIcon textWithIcon = new TextWithIcon("discount", description);
      result = textWithIcon;
    }

    templateValue.setTarget(target);
    templateValue.setResult(result);

    // The value is paired with a fixed template ID, so callers get the ActiveDiscounts layout
    // whatever the promotion type.
    return new N4TemplateValueWithTemplateID(templateValue, "n4.ui.templates.sales.ActiveDiscountsTemplateValue.ActiveDiscounts");
  }

  /**
   * Only the "ActiveDiscounts" output mode is handled; any other mode returns null.
   */
  public N4TemplateValueWithTemplateID convertInstanceForTemplate(String outputMode, Object cdoInstance)
  {
    if ("ActiveDiscounts".equals(outputMode))
      return convertInstanceForTemplateActiveDiscounts((PriceAdjustmentApplication)cdoInstance);
    return null;
  }
}
