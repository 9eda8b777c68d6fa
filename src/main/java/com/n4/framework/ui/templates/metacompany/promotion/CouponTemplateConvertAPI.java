/*
 * Builds the "Coupon" template value for a coupon: its name and ID, a status variant with the
 * matching dates, an identity image, target and result texts, and a translated summary of its
 * limitations. convertInstanceForTemplate dispatches on the template ID to the private builder.
 * The builder reads the promotion's display info and hands image lookup to
 * CouponPromotionTemplateConvertAPI and target and result texts to PromotionTemplateHelper.
 * Limitation names are gathered in a sorted set and joined into one translated string.
 */
package com.n4.framework.ui.templates.metacompany.promotion;

import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.pricerules.PriceRuleExpressionType;
import com.n4.framework.metacompany.promotion.Coupon;
import com.n4.framework.metacompany.promotion.CouponPromotionDisplayInfo;
import com.n4.framework.model.N4IdentityImageDORef;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.ui.templates.N4TemplateConversionHelper;
import com.n4.framework.ui.templates.N4TemplateConvertAPIConvertInstanceForTemplate;
import com.n4.framework.ui.templates.sales.CouponTemplateValue;
import com.n4.framework.util.FormatHelper;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4CoreHelper;
import com.n4.framework.view.template.N4TemplateValueWithTemplateID;

import java.util.Set;
import java.util.TreeSet;

/**
 * template conversion helper for {@link Coupon} instance for template
 * "Coupon"
 * 
 */

public class CouponTemplateConvertAPI implements N4TemplateConvertAPIConvertInstanceForTemplate {

	/**
	 * Requires the coupon's promotion to carry display info of type CouponPromotionDisplayInfo,
	 * since the cast further down throws for any other type.
	 */
	private static N4TemplateValueWithTemplateID convertInstanceForTemplateCoupon(Coupon coupon) {

		CouponTemplateValue bean = new CouponTemplateValue();

		bean.setName(N4CoreHelper.nameFromDataObject(coupon.getPromotion()));
		bean.setCouponID(coupon.getCouponID());

		// "Issued", "Redeemed" or "Expired" depending on given values.
		if (coupon.getRedemptionDate() != null) {

			// A redemption date takes precedence, so a redeemed coupon shows as redeemed even if
			// it has expired, and its expiration date is then not put on the bean.
			bean.setVariantID("Redeemed");
			bean.setRedemptionDate(FormatHelper.formatShortDateTimeNoTime(coupon.getRedemptionDate()));

		} else if (coupon.getExpirationDate() != null) {

			// An expiration time equal to the current time already counts as expired, because
			// compareTo returns 0 and the test is less than or equal.
			if (coupon.getExpirationDate().compareTo(new DateTime()) <= 0) {

				bean.setVariantID("Expired");
			}
			else {

				bean.setVariantID("Issued");
			}

			bean.setExpirationDate(FormatHelper.formatShortDateTimeNoTime(coupon.getExpirationDate()));

		} else
		{
			// With neither a redemption nor an expiration date, the coupon is shown as issued with
			// no expiration date.
			bean.setVariantID("Issued");
		}

		// The issue date is optional here; without it, the bean's issue date is left unset.
		if (coupon.getIssueDate() != null) {

			bean.setIssueDate(FormatHelper.formatShortDateTimeNoTime(coupon.getIssueDate()));
		}

		CouponPromotionDisplayInfo dispInfo = (CouponPromotionDisplayInfo) coupon.getPromotion().getDisplayInfo();

		String imagePath = CouponPromotionTemplateConvertAPI.getImagePath(dispInfo.getCouponPromotionType(),
				dispInfo.getCouponTargetType());

		// A null image path leaves the bean without an identity image.
		if (imagePath != null) {

			bean.setIdentityImage(new N4IdentityImageDORef(imagePath));
		}

		bean.setTarget(PromotionTemplateHelper.getCouponTargetInfo(dispInfo.getCouponTargetType(), dispInfo.getConditionDescription()));
		bean.setResult(PromotionTemplateHelper.getCouponResultInfo(dispInfo.getValueDescription()));

		// This is a Boolean object, so null counts as no time constraint through the
		// Boolean.TRUE.equals check below.
		Boolean hasTimeConstraint = dispInfo.getHasTimeConstraints();
		DataList<PriceRuleExpressionType> priceExpressionsRefs = dispInfo
			.getLimitations();

		boolean hasOtherConstraint = false;
		// A TreeSet drops duplicate names and keeps them in string order, so two CUSTOMER
		// expressions give a single customer entry and the joined text has a stable order.
		Set<String> limitationNames = new TreeSet<String>();
		if (priceExpressionsRefs != null) {

			for (PriceRuleExpressionType singlePriceExpressionType : priceExpressionsRefs) {
				String limitationName = getLimitationNameForCouponTemplateValue(singlePriceExpressionType);

				if (limitationName != null) {
					limitationNames.add(limitationName);
				} else {
					// Expression types without a name of their own are merged into one translated
					// "other" entry instead of being listed one by one.
					hasOtherConstraint = true;
				}
			}
		}

		if (Boolean.TRUE.equals(hasTimeConstraint)) {

			limitationNames.add(
					I18N.translate("n4.ui.templates.templatevalues.n4_ui_templates_sales_CouponTemplateValue.limitations.type.time"));
		}

		if (hasOtherConstraint) {

			limitationNames
				.add(I18N.translate("n4.ui.templates.templatevalues.n4_ui_templates_sales_CouponTemplateValue.limitations.type.other"));
		}

		// For example, one SALES_CHANNEL expression plus a time constraint gives a set of two
		// translated names, which are joined and passed as the "text" parameter of the format
		// string.
		if (limitationNames.size() > 0) {

			String translatedLimitationsString = I18N
				.translateWithParams(
					"n4.ui.templates.templatevalues.n4_ui_templates_sales_CouponTemplateValue.limitations.format",
					I18N.asParameterMap(
						"text",
						N4TemplateConversionHelper.joinedStringFor(limitationNames
							.iterator())));
			bean.setLimitationInfo(
				translatedLimitationsString);
		}
		else {
			// An empty set, as with a null limitations list and no time constraint, shows the
			// no-limitations text instead.
			bean.setLimitationInfo(I18N.translate(
					"n4.ui.templates.templatevalues.n4_ui_templates_sales_CouponTemplateValue.limitations.noLimitations"));
		}

		return new N4TemplateValueWithTemplateID(bean, "n4.ui.templates.sales.CouponTemplateValue.Coupon");
	}

	/**
	 * Returns the translated name for the six expression types listed, or null for any other type,
	 * which the coupon builder counts as an other constraint.
	 */
	final static String getLimitationNameForCouponTemplateValue(PriceRuleExpressionType priceRuleExpressionType) {
		switch (priceRuleExpressionType) {
		case CUSTOMER:
			return I18N
				.translate("n4.ui.templates.templatevalues.n4_ui_templates_sales_CouponTemplateValue.limitations.type.customer");
		case CUSTOMER_COLLECTION:
			return I18N
				.translate("n4.ui.templates.templatevalues.n4_ui_templates_sales_CouponTemplateValue.limitations.type.customerList");
		case SALES_CHANNEL:
			return I18N
				.translate("n4.ui.templates.templatevalues.n4_ui_templates_sales_CouponTemplateValue.limitations.type.salesChannel");
		case RESOURCE:
			return I18N
				.translate("n4.ui.templates.templatevalues.n4_ui_templates_sales_CouponTemplateValue.limitations.type.salesItem");
		case RESOURCE_CATEGORY:
			return I18N
				.translate("n4.ui.templates.templatevalues.n4_ui_templates_sales_CouponTemplateValue.limitations.type.salesItemCategory");
		case TAG:
			return I18N
				.translate("n4.ui.templates.templatevalues.n4_ui_templates_sales_CouponTemplateValue.limitations.type.tag");
		default:
			break;
		}

		return null;
	}

	@Override
	public N4TemplateValueWithTemplateID convertInstanceForTemplate(String templateID, Object instance) {

		// Only the "Coupon" template ID is handled, and the instance must then be a Coupon; any
		// other ID returns null.
		if ("Coupon".equals(templateID)) {

			return convertInstanceForTemplateCoupon((Coupon) instance);
		}

		return null;
	}

}
