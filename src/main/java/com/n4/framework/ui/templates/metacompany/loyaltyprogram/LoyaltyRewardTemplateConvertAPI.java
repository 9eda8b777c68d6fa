/*
 * Builds the template value for a single loyalty reward under the "Reward" template ID. The
 * variant is decided from the reward's dates, with redemption first, then expiration against the
 * current time, and "Issued" otherwise. Name, image, reward type and source label all come from
 * the promotion the reward belongs to, whose display info must be a
 * LoyaltyProgramPromotionDisplayInfo.
 */
package com.n4.framework.ui.templates.metacompany.loyaltyprogram;

import com.n4.framework.metacompany.loyaltyprogram.LoyaltyReward;
import com.n4.framework.metacompany.promotion.LoyaltyProgramPromotionDisplayInfo;
import com.n4.framework.model.N4IdentityImageDORef;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.ui.templates.N4TemplateConvertAPIConvertInstanceForTemplate;
import com.n4.framework.ui.templates.metacompany.promotion.LoyaltyProgramPromotionTemplateConvertAPI;
import com.n4.framework.ui.templates.sales.RewardTemplateValue;
import com.n4.framework.ui.templates.util.TextWithIcon;
import com.n4.framework.util.FormatHelper;
import com.n4.framework.util.N4CoreHelper;
import com.n4.framework.view.template.N4TemplateValueWithTemplateID;

public class LoyaltyRewardTemplateConvertAPI implements N4TemplateConvertAPIConvertInstanceForTemplate {

    private static N4TemplateValueWithTemplateID convertInstanceForTemplateReward(LoyaltyReward reward) {
        RewardTemplateValue templateValue = new RewardTemplateValue();
        
        // The fallback icon is set on every reward, whether or not an identity image is found
        // later.
        templateValue.setIdentityFallbackIcon("reward");
        templateValue.setRewardID(reward.getRewardID());

        // Redemption takes precedence: a redeemed reward shows "Redeemed" even if it has expired,
        // and its expiration date is not copied.
        if (reward.getRedemptionDate()!=null) {
            templateValue.setVariantID("Redeemed");
            templateValue.setRedemptionDate(FormatHelper.formatShortDateTimeNoTime(reward.getRedemptionDate()));
        }
        else if (reward.getExpirationDate()!=null) {
            // An expiration at or before now counts as expired. For example, yesterday gives
            // "Expired", tomorrow gives "Issued", and exactly now gives "Expired".
            if (reward.getExpirationDate().compareTo(new DateTime())<=0) {
                templateValue.setVariantID("Expired");
            } else {
                templateValue.setVariantID("Issued");
            }
            
            templateValue.setExpirationDate(FormatHelper.formatShortDateTimeNoTime(reward.getExpirationDate()));
        }
        else {
            // A reward with neither a redemption nor an expiration date counts as issued.
            templateValue.setVariantID("Issued");
        }
        
        // The issue date is set independently of which variant was chosen.
        if (reward.getIssueDate()!=null) {
            templateValue.setIssueDate(FormatHelper.formatShortDateTimeNoTime(reward.getIssueDate()));
        }
        
        // The reward's promotion and its display info must both be non-null here. The displayed
        // name is the promotion's value description, not its own name.
        LoyaltyProgramPromotionDisplayInfo promotionDisplayInfo = (LoyaltyProgramPromotionDisplayInfo) reward.getPromotion().getDisplayInfo();
        templateValue.setName(promotionDisplayInfo.getValueDescription());
        
        // image:
        String identityImagePath = LoyaltyProgramPromotionTemplateConvertAPI.getImagePath(promotionDisplayInfo.getLoyaltyProgramPromotionType(),
                                                                                          promotionDisplayInfo.getRewardcollectionTargetType(),
                                                                                          promotionDisplayInfo.getRewardType());
        if (identityImagePath!=null) {
            templateValue.setIdentityImage(new N4IdentityImageDORef(identityImagePath));
        }
        
        // reward type:
        if (promotionDisplayInfo.getRewardType()!=null) {
            templateValue.setRewardType(promotionDisplayInfo.getRewardType().getLocalizedString());
        }
        
        // source:
        PDORef rewardCollectionPromotion = reward.getPromotion();
        TextWithIcon rewardSource = new TextWithIcon();
        rewardSource.setText(N4CoreHelper.nameFromDataObject(rewardCollectionPromotion));
        rewardSource.setIcon("loyaltyprogram");
        templateValue.setRewardSource(rewardSource);

        
        return new N4TemplateValueWithTemplateID(templateValue, "n4.ui.templates.sales.RewardTemplateValue.Reward");
    }
    

    @Override
    public N4TemplateValueWithTemplateID convertInstanceForTemplate(String templateID, Object instance) {
        // Only the "Reward" template ID is handled, and the instance must be a LoyaltyReward. Any
        // other ID returns null.
        if ("Reward".equals(templateID)) {
            return convertInstanceForTemplateReward  ((LoyaltyReward)instance);
        }
        else {
            return null;
        }
    }

}
