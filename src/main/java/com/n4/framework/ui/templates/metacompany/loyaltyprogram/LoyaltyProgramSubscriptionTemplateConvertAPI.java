/*
 * Builds the template value shown for a customer's subscription to a loyalty program.
 * convertInstanceForTemplate answers only the "LoyaltyProgram" template ID and hands the cast
 * subscription to the private builder. The builder sets the variant, program name and start date.
 * When the subscription's promotion has display info, it also adds the image, the earning and
 * reward texts and a sorted limitation summary. getLimitationNameForLoyaltyProgramTemplateValue
 * turns limitation types into labels, and the program converter in this package calls it too, so
 * both show the same wording.
 */
package com.n4.framework.ui.templates.metacompany.loyaltyprogram;

import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.loyaltyprogram.LoyaltyPointsEarningRuleExpressionType;
import com.n4.framework.metacompany.loyaltyprogram.LoyaltyProgramSubscription;
import com.n4.framework.metacompany.loyaltyprogram.LoyaltyReward;
import com.n4.framework.metacompany.promotion.LoyaltyProgramPromotionDisplayInfo;
import com.n4.framework.model.N4IdentityImageDORef;
import com.n4.framework.model.PDORef;
import com.n4.framework.ui.promotions.LoyaltyProgramPromotionCDOUIHelper;
import com.n4.framework.ui.templates.N4TemplateConversionHelper;
import com.n4.framework.ui.templates.N4TemplateConvertAPIConvertInstanceForTemplate;
import com.n4.framework.ui.templates.metacompany.promotion.LoyaltyProgramPromotionTemplateConvertAPI;
import com.n4.framework.ui.templates.metacompany.promotion.PromotionTemplateHelper;
import com.n4.framework.ui.templates.sales.LoyaltyProgramTemplateValue;
import com.n4.framework.ui.templates.util.TextWithIcon;
import com.n4.framework.util.FormatHelper;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4CoreHelper;
import com.n4.framework.view.template.N4TemplateValueWithTemplateID;

import java.util.Set;
import java.util.TreeSet;

public class LoyaltyProgramSubscriptionTemplateConvertAPI implements N4TemplateConvertAPIConvertInstanceForTemplate {

    /**
     * Always uses the "Subscribed" variant and the same template ID as the program converter, so
     * both objects render through one template.
     */
    private static N4TemplateValueWithTemplateID convertInstanceForTemplateLoyaltyProgram(LoyaltyProgramSubscription subscription) {

        LoyaltyProgramTemplateValue templateValue = new LoyaltyProgramTemplateValue();

        templateValue.setVariantID("Subscribed");
        templateValue.setName(N4CoreHelper.nameFromDataObject(subscription.getProgram()));
        // The subscription start is formatted as a date only, without the time of day.
        templateValue.setSubscriptionDate(FormatHelper.formatShortDateTimeNoTime(subscription.getStart()));

        PDORef rewardCollectionPromotion = subscription.getPromotion();
        // The display info is cast, so it must be a LoyaltyProgramPromotionDisplayInfo. A null
        // promotion or null display info skips all three blocks below and leaves image, earning,
        // reward and limitation info unset.
        LoyaltyProgramPromotionDisplayInfo promotionDisplayInfo = (rewardCollectionPromotion!=null ? (LoyaltyProgramPromotionDisplayInfo) rewardCollectionPromotion.getDisplayInfo() : null);
        if (promotionDisplayInfo!=null) {
            String identityImagePath = LoyaltyProgramPromotionTemplateConvertAPI.getImagePath(promotionDisplayInfo.getLoyaltyProgramPromotionType(),
                                                                                              promotionDisplayInfo.getRewardcollectionTargetType(),
                                                                                              promotionDisplayInfo.getRewardType());
            // getImagePath can return null for a combination of promotion, target and reward type,
            // and then no identity image is set.
            if (identityImagePath!=null) {
                templateValue.setIdentityImage(new N4IdentityImageDORef(identityImagePath));
            }
        }

        if (promotionDisplayInfo!=null) {
            TextWithIcon earning = PromotionTemplateHelper.getLoyaltyProgramEarningInfo(promotionDisplayInfo.getRewardcollectionTargetType(), promotionDisplayInfo.getConditionDescription());  // the text may be replaced below
            TextWithIcon reward = PromotionTemplateHelper.getLoyaltyProgramRewardInfo(promotionDisplayInfo.getRewardType(), promotionDisplayInfo.getValueDescription());

            DataList<LoyaltyReward> pendingRewards = subscription.getPendingRewards();
            // Only with exactly one pending reward is the earning text replaced by progress toward
            // that reward. With zero or several pending rewards the promotion's generic condition
            // text stays.
            if (pendingRewards.size()==1) {
                String howManyMoreToAchieve = LoyaltyProgramPromotionCDOUIHelper.getEarnedInfoForPendingReward(pendingRewards.get(0), subscription);
                // If the helper has no progress text, the condition description from the earning
                // info is kept.
                if (howManyMoreToAchieve!=null) {
                    earning.setText(howManyMoreToAchieve);
                }
            }

            templateValue.setEarning(earning);
            templateValue.setReward(reward);
        }

        if (promotionDisplayInfo!=null) {
            DataList<LoyaltyPointsEarningRuleExpressionType> limitations = promotionDisplayInfo.getLimitations();
            
            // convert the limitations into names:
            Set<String> limitationNames = new TreeSet<String>();
            boolean otherLimitations = false;
            for (LoyaltyPointsEarningRuleExpressionType limitationType : limitations) {
                String limitationName = getLimitationNameForLoyaltyProgramTemplateValue(limitationType);
                if (limitationName!=null) {
                    limitationNames.add(limitationName);
                } else {
                    // Every type without its own label sets this flag. However many there are,
                    // they add a single "other" label after the loop.
                    otherLimitations = true; 
                }
            }
            if (otherLimitations) {
                limitationNames.add(I18N.translate("n4.ui.templates.templatevalues.n4_ui_templates_sales_LoyaltyProgramTemplateValue.limitations.type.other"));
            }

            // The set can only be empty when the limitations list itself is empty, because any
            // unnamed type adds "other". Then the no-limitations text is shown instead of the
            // formatted list.
            if (limitationNames.size()>0) {
                // let us put them together to one single string:
                String allLimitationNames = N4TemplateConversionHelper.joinedStringFor(limitationNames.iterator());
                
                String limitations_Info = I18N.translateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_LoyaltyProgramTemplateValue.limitations.format", I18N.asParameterMap("text", allLimitationNames));
                templateValue.setLimitationInfo(limitations_Info);
            } else {
                templateValue.setLimitationInfo(I18N.translate("n4.ui.templates.templatevalues.n4_ui_templates_sales_LoyaltyProgramTemplateValue.limitations.noLimitations"));
            }
        }


        return new N4TemplateValueWithTemplateID(templateValue, "n4.ui.templates.sales.LoyaltyProgramTemplateValue.LoyaltyProgram");
    }


    /**
     * Maps six limitation types to translated labels and returns null for any other constant, so
     * that callers can group those under "other". A null argument throws NullPointerException from
     * the enum switch.
     */
    public static String getLimitationNameForLoyaltyProgramTemplateValue(LoyaltyPointsEarningRuleExpressionType limitationType) {
        switch (limitationType) {
            case CUSTOMER:
                return I18N.translate("n4.ui.templates.templatevalues.n4_ui_templates_sales_LoyaltyProgramTemplateValue.limitations.type.customer");

            case CUSTOMER_COLLECTION:
                return I18N.translate("n4.ui.templates.templatevalues.n4_ui_templates_sales_LoyaltyProgramTemplateValue.limitations.type.customerList");

            case SALES_CHANNEL:
                return I18N.translate("n4.ui.templates.templatevalues.n4_ui_templates_sales_LoyaltyProgramTemplateValue.limitations.type.salesChannel");
                
            case RESOURCE:
                return I18N.translate("n4.ui.templates.templatevalues.n4_ui_templates_sales_LoyaltyProgramTemplateValue.limitations.type.salesItem");
                
            case RESOURCE_CATEGORY:
                return I18N.translate("n4.ui.templates.templatevalues.n4_ui_templates_sales_LoyaltyProgramTemplateValue.limitations.type.salesItemCategory");

            case TAG:
                return I18N.translate("n4.ui.templates.templatevalues.n4_ui_templates_sales_LoyaltyProgramTemplateValue.limitations.type.tag");
                
            default:
                return null;
        }
    }



    @Override
    public N4TemplateValueWithTemplateID convertInstanceForTemplate(String templateID, Object instance) {
        // Any other template ID returns null. For "LoyaltyProgram" the instance must be a
        // LoyaltyProgramSubscription, or the cast throws ClassCastException.
        if ("LoyaltyProgram".equals(templateID)) {
            return convertInstanceForTemplateLoyaltyProgram((LoyaltyProgramSubscription) instance);
        } else {
            return null;
        }
    }

}
