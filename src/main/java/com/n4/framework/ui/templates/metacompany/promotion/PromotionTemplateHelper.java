/*
 * Maps promotion target types and reward types to icon names and pairs them with a caller-supplied
 * description in TextWithIcon values for coupon, offer, loyalty program and reward templates. Each
 * icon lookup falls back to "missingicon" for a null or unmatched type, and getRewardTypeText
 * falls back to a translated "other" label. The coupon and offer result helpers use fixed icons
 * whatever the type.
 */
package com.n4.framework.ui.templates.metacompany.promotion;

import com.n4.framework.metacompany.promotion.CouponTargetType;
import com.n4.framework.metacompany.promotion.OfferTargetType;
import com.n4.framework.metacompany.promotion.RewardCollectionTargetType;
import com.n4.framework.metacompany.promotion.RewardTargetType;
import com.n4.framework.metacompany.promotion.RewardType;
import com.n4.framework.ui.templates.util.TextWithIcon;
import com.n4.framework.util.I18N;

public class PromotionTemplateHelper {

	/**
	 * A null target type keeps the missingicon default; the switch has no default branch, so any
	 * unlisted constant also keeps it.
	 */
	public static TextWithIcon getCouponTargetInfo(CouponTargetType targetType, String description) {

		String icon = "missingicon";

		if (targetType != null) {

			switch (targetType) {

			case BASKET:
				icon = "promotiontargetbasket";
				break;
			case SALES_CATEGORY:
				icon = "promotiontargetsalescategory";
				break;
			case SALES_ITEM:
				icon = "promotiontargetsalesitem";
				break;
			case TAG:
				// Tag coupons use the sales category icon, whereas getOfferTargetInfo gives tags
				// their own tag icon.
				icon = "promotiontargetsalescategory";
				break;
			}

		}

		return new TextWithIcon(icon, description);
	}

	/**
	 * The icon is always "coupon"; only the description changes.
	 */
	public static TextWithIcon getCouponResultInfo(String description) {

		return new TextWithIcon("coupon", description);
	}

	public static TextWithIcon getOfferTargetInfo(OfferTargetType targetType, String description) {

		String icon = "missingicon";

		if (targetType != null) {

			switch (targetType) {

			case BASKET:
				icon = "promotiontargetbasket";
				break;
			case SALES_CATEGORY:
				icon = "promotiontargetsalescategory";
				break;
			case SALES_ITEM:
				icon = "promotiontargetsalesitem";
				break;
			case TAG:
				icon = "promotiontargettag";
				break;
			}

		}

		return new TextWithIcon(icon, description);
	}

	public static TextWithIcon getOfferResultInfo(String description) {

		// The icon is always "offer"; only the description changes.
		return new TextWithIcon("offer", description);
	}

	public static TextWithIcon getLoyaltyProgramEarningInfo(RewardCollectionTargetType targetType, String description) {

		TextWithIcon txt = new TextWithIcon();
		// The icon comes from the reward collection target mapping, so a null target type gives
		// missingicon.
		txt.setIcon(getIconForRewardCollectionTargetType(targetType));
		txt.setText(description);

		return txt;
	}

	/**
	 * Uses the same icon mapping as getRewardResultInfo, so CASH_VOUCHER gives rewardvouchercash
	 * in both.
	 */
	public static TextWithIcon getLoyaltyProgramRewardInfo(RewardType rewardType, String description) {

		TextWithIcon txt = new TextWithIcon();
		txt.setIcon(getIconForRewardType(rewardType));
		txt.setText(description);

		return txt;
	}

	public static TextWithIcon getRewardEarningInfo(RewardTargetType targetType, String description) {

		TextWithIcon txt = new TextWithIcon();
		txt.setIcon(getIconForRewardTargetType(targetType));
		txt.setText(description);

		return txt;
	}

	public static TextWithIcon getRewardResultInfo(RewardType rewardType, String description) {

		TextWithIcon txt = new TextWithIcon();
		txt.setIcon(getIconForRewardType(rewardType));
		txt.setText(description);

		return txt;
	}

	/**
	 * Returns a translated label for the four voucher and coupon reward types; null or any other
	 * type gives the translated "other" label.
	 */
	public static String getRewardTypeText(RewardType rewardType) {

		if (rewardType != null) {

			switch (rewardType) {

			case CASH_VOUCHER:
				return I18N.translate("n4.ui.templates.helpers.n4_ui_templates_sales_promotions_PromotionTemplateHelper.rewardTypeString.cashVoucher");
			case CATEGORY_VOUCHER:
				return I18N.translate("n4.ui.templates.helpers.n4_ui_templates_sales_promotions_PromotionTemplateHelper.rewardTypeString.categoryVoucher");
			case PRODUCT_VOUCHER:
				return I18N.translate("n4.ui.templates.helpers.n4_ui_templates_sales_promotions_PromotionTemplateHelper.rewardTypeString.productVoucher");
			case SPECIAL_COUPON:
				return I18N.translate("n4.ui.templates.helpers.n4_ui_templates_sales_promotions_PromotionTemplateHelper.rewardTypeString.specialCoupon");

			default:
				break;
			}

		}

		return I18N.translate("n4.ui.templates.helpers.n4_ui_templates_sales_promotions_PromotionTemplateHelper.rewardTypeString.other");
	}

	/**
	 * Only basket, sales category and sales item get icons; null and every other constant fall
	 * back to missingicon.
	 */
	private static String getIconForRewardCollectionTargetType(RewardCollectionTargetType targetType) {

		if (targetType != null) {

			switch (targetType) {

			case BASKET:
				return "promotiontargetbasket";
			case SALES_CATEGORY:
				return "promotiontargetsalescategory";
			case SALES_ITEM:
				return "promotiontargetsalesitem";

			default:
				break;
			}

		}

		return "missingicon";
	}

	/**
	 * Uses the same three mappings as the reward collection lookup, applied to RewardTargetType,
	 * with missingicon for null or any other constant.
	 */
	private static String getIconForRewardTargetType(RewardTargetType targetType) {

		if (targetType != null) {

			switch (targetType) {

			case BASKET:
				return "promotiontargetbasket";
			case SALES_CATEGORY:
				return "promotiontargetsalescategory";
			case SALES_ITEM:
				return "promotiontargetsalesitem";

			default:
				break;
			}

		}

		return "missingicon";
	}

	/**
	 * Gives the four reward types that getRewardTypeText labels an icon each; null or anything
	 * else gets missingicon.
	 */
	private static String getIconForRewardType(RewardType rewardType) {

		if (rewardType != null) {

			switch (rewardType) {

			case CASH_VOUCHER:
				return "rewardvouchercash";
			case CATEGORY_VOUCHER:
				return "rewardvouchersalescategory";
			case PRODUCT_VOUCHER:
				return "rewardvouchersalesitem";
			case SPECIAL_COUPON:
				return "rewardspecialcoupon";

			default:
				break;
			}

		}

		return "missingicon";
	}

}
