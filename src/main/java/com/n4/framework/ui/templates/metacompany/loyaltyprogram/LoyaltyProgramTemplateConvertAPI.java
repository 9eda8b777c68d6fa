/*
 * Builds the template value for a loyalty program itself, with the "Active" variant and its
 * subscriber count, under the same template ID that subscriptions use. convertInstanceForTemplate
 * handles only "LoyaltyProgram" and casts the instance to LoyaltyProgram. The image, earning,
 * reward and limitation steps follow the subscription converter and depend on the promotion having
 * display info. The earning text here is always the promotion's condition description, since a
 * program has no pending rewards to report progress on. Limitation labels come from the
 * subscription converter's static mapper, so the wording matches.
 */
package com.n4.framework.ui.templates.metacompany.loyaltyprogram;

import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.loyaltyprogram.LoyaltyPointsEarningRuleExpressionType;
import com.n4.framework.metacompany.loyaltyprogram.LoyaltyProgram;
import com.n4.framework.metacompany.promotion.LoyaltyProgramPromotionDisplayInfo;
import com.n4.framework.model.N4IdentityImageDORef;
import com.n4.framework.model.PDORef;
import com.n4.framework.ui.templates.N4TemplateConversionHelper;
import com.n4.framework.ui.templates.N4TemplateConvertAPIConvertInstanceForTemplate;
import com.n4.framework.ui.templates.metacompany.promotion.LoyaltyProgramPromotionTemplateConvertAPI;
import com.n4.framework.ui.templates.metacompany.promotion.PromotionTemplateHelper;
import com.n4.framework.ui.templates.sales.LoyaltyProgramTemplateValue;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4CoreHelper;
import com.n4.framework.view.template.N4TemplateValueWithTemplateID;

import java.util.Set;
import java.util.TreeSet;

public class LoyaltyProgramTemplateConvertAPI implements N4TemplateConvertAPIConvertInstanceForTemplate {

    private static N4TemplateValueWithTemplateID convertInstanceForTemplateLoyaltyProgram(LoyaltyProgram program) {

        LoyaltyProgramTemplateValue templateValue = new LoyaltyProgramTemplateValue();

        templateValue.setVariantID("Active");
        templateValue.setName(N4CoreHelper.nameFromDataObject(program.getName()));
        // The subscriber count is a field only this converter fills. The subscription converter
        // leaves it unset.
        templateValue.setSubscriberCount(program.getNumberOfSubscriptions());

        PDORef rewardCollectionPromotion = program.getPromotion();
        // The display info must be a LoyaltyProgramPromotionDisplayInfo, or the cast throws. A
        // missing promotion or missing display info leaves image, earning, reward and limitation
        // info unset.
        LoyaltyProgramPromotionDisplayInfo promotionDisplayInfo = (rewardCollectionPromotion!=null ? (LoyaltyProgramPromotionDisplayInfo) rewardCollectionPromotion.getDisplayInfo() : null);
        if (promotionDisplayInfo!=null) {
            String identityImagePath = LoyaltyProgramPromotionTemplateConvertAPI.getImagePath(promotionDisplayInfo.getLoyaltyProgramPromotionType(),
                                                                                              promotionDisplayInfo.getRewardcollectionTargetType(),
                                                                                              promotionDisplayInfo.getRewardType());
            if (identityImagePath!=null) {
                templateValue.setIdentityImage(new N4IdentityImageDORef(identityImagePath));
            }
        }

        // The earning text is never replaced by per-reward progress, unlike the subscription
        // variant.
        if (promotionDisplayInfo!=null) {
            templateValue.setEarning(PromotionTemplateHelper.getLoyaltyProgramEarningInfo(promotionDisplayInfo.getRewardcollectionTargetType(), promotionDisplayInfo.getConditionDescription()));
        }

        if (promotionDisplayInfo!=null) {
            templateValue.setReward(PromotionTemplateHelper.getLoyaltyProgramRewardInfo(promotionDisplayInfo.getRewardType(), promotionDisplayInfo.getValueDescription()));
        }

        if (promotionDisplayInfo!=null) {
            DataList<LoyaltyPointsEarningRuleExpressionType> limitations = promotionDisplayInfo.getLimitations();
            
            // convert the limitations into names:
            Set<String> limitationNames = new TreeSet<String>();
            boolean otherLimitations = false;
            for (LoyaltyPointsEarningRuleExpressionType limitationType : limitations) {
                String limitationName = LoyaltyProgramSubscriptionTemplateConvertAPI.getLimitationNameForLoyaltyProgramTemplateValue(limitationType);
                if (limitationName!=null) {
                    limitationNames.add(limitationName);
                } else {
                    otherLimitations = true; 
                }
            }
            // Unnamed limitation types collapse into one "other" label, added once.
            if (otherLimitations) {
                limitationNames.add(I18N.translate("n4.ui.templates.templatevalues.n4_ui_templates_sales_LoyaltyProgramTemplateValue.limitations.type.other"));
            }

            // This is empty only for an empty limitations list. Then the no-limitations text is
            // used.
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



    @Override
    public N4TemplateValueWithTemplateID convertInstanceForTemplate(String templateID, Object instance) {
        // Returns null for other template IDs, so the caller can try another converter.
        if ("LoyaltyProgram".equals(templateID)) {
            return convertInstanceForTemplateLoyaltyProgram((LoyaltyProgram) instance);
        } else {
            return null;
        }
    }

    
}
