/*
 * Builds the "Reward" template value for a promotion reward: its ID, a status variant with the
 * matching dates, the promotion's value description as its name, an identity image, a reward type
 * label and a source entry naming the promotion. convertInstanceForTemplate dispatches on the
 * template ID to the private builder, which reads the promotion's reward display info and hands
 * image lookup to RewardPromotionTemplateConvertAPI.
 */
package com.n4.framework.ui.templates.metacompany.promotion;

import com.n4.framework.metacompany.promotion.PromotionReward;
import com.n4.framework.metacompany.promotion.RewardPromotionDisplayInfo;
import com.n4.framework.model.N4IdentityImageDORef;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.ui.templates.N4TemplateConvertAPIConvertInstanceForTemplate;
import com.n4.framework.ui.templates.sales.RewardTemplateValue;
import com.n4.framework.ui.templates.util.TextWithIcon;
import com.n4.framework.util.FormatHelper;
import com.n4.framework.util.N4CoreHelper;
import com.n4.framework.view.template.N4TemplateValueWithTemplateID;

/**
 * template conversion helper for {@link PromotionReward} instance for template
 * "Reward"
 * 
 */

public class PromotionRewardTemplateConvertAPI implements N4TemplateConvertAPIConvertInstanceForTemplate {

	private static N4TemplateValueWithTemplateID convertInstanceForTemplateReward(PromotionReward promotionReward) {

		RewardTemplateValue bean = new RewardTemplateValue();

		PDORef promotionRef = promotionReward.getPromotion();

		// The cast requires display info of type RewardPromotionDisplayInfo and throws for any
		// other type.
		RewardPromotionDisplayInfo dispInfo = (RewardPromotionDisplayInfo) promotionRef.getDisplayInfo();

		bean.setIdentityFallbackIcon("reward");

		bean.setRewardID(promotionReward.getRewardID());

		// "Issued", "Redeemed" or "Expired" depending on given values.
		if (promotionReward.getRedemptionDate() != null) {

			// Redemption wins over expiration, so a redeemed reward shows as redeemed and no
			// expiration date is set.
			bean.setVariantID("Redeemed");
			bean.setRedemptionDate(FormatHelper.formatShortDateTimeNoTime(promotionReward.getRedemptionDate()));

		} else if (promotionReward.getExpirationDate() != null) {

			// An expiration time equal to the current time counts as expired.
			if (promotionReward.getExpirationDate().compareTo(new DateTime()) <= 0) {

				bean.setVariantID("Expired");
			}
			else {

				bean.setVariantID("Issued");
			}

			bean.setExpirationDate(FormatHelper.formatShortDateTimeNoTime(promotionReward.getExpirationDate()));

		} else
		{
			bean.setVariantID("Issued");
		}

		bean.setIssueDate(FormatHelper.formatShortDateTimeNoTime(promotionReward.getIssueDate()));
		// The name shown is the value description, while the promotion's own name goes into the
		// reward source below.
		bean.setName(dispInfo.getValueDescription());

		String imagePath = RewardPromotionTemplateConvertAPI.getImagePath(dispInfo.getRewardPromotionType(),
				dispInfo.getRewardTargetType(),
				dispInfo.getRewardType());

		if (imagePath != null) {

			bean.setIdentityImage(new N4IdentityImageDORef(imagePath));
		}

		// Without a reward type, the reward type label is left unset.
		if (dispInfo.getRewardType() != null) {
			bean.setRewardType(dispInfo.getRewardType().getLocalizedString());
		}

		// The source entry pairs the promotion's name with the same "reward" icon that serves as
		// the identity fallback.
		TextWithIcon source = new TextWithIcon();
		source.setText(N4CoreHelper.nameFromDataObject(promotionRef));
		source.setIcon("reward");
		bean.setRewardSource(source);

		return new N4TemplateValueWithTemplateID(bean, "n4.ui.templates.sales.RewardTemplateValue.Reward");
	}

	@Override
	public N4TemplateValueWithTemplateID convertInstanceForTemplate(String templateID, Object instance) {

		// Only "Reward" is handled, and the instance must then be a PromotionReward; other IDs
		// return null.
		if ("Reward".equals(templateID)) {

			return convertInstanceForTemplateReward((PromotionReward) instance);
		}

		return null;
	}

}
