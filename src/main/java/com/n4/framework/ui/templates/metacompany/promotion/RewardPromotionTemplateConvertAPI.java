/*
 * Turns a reward promotion into display values for the UI's promotion templates. There are two
 * entry points: getTemplateValue builds a generic PromotionTemplateValue, and
 * convertInstanceForTemplate picks a header, collection or PromotionReward conversion from a
 * template id. The header and collection conversions start from the generic value and then
 * overwrite some of its fields. The PromotionReward conversion builds a
 * PromotionRewardTemplateValue from scratch. Static helpers map the promotion type, target type
 * and reward type to a bundled clipart path and to translated labels, with placeholders when a
 * combination is not mapped.
 */
package com.n4.framework.ui.templates.metacompany.promotion;

import com.n4.framework.N4Environment;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.N4EnumObject;
import com.n4.framework.metacompany.documents.Document;
import com.n4.framework.metacompany.promotion.PromotionKPIs;
import com.n4.framework.metacompany.promotion.PromotionStatusType;
import com.n4.framework.metacompany.promotion.RewardInvitationRuleExpression;
import com.n4.framework.metacompany.promotion.RewardPromotion;
import com.n4.framework.metacompany.promotion.RewardPromotionKPIs;
import com.n4.framework.metacompany.promotion.RewardPromotionType;
import com.n4.framework.metacompany.promotion.RewardTarget;
import com.n4.framework.metacompany.promotion.RewardTargetType;
import com.n4.framework.metacompany.promotion.RewardType;
import com.n4.framework.model.N4IdentityImageDORef;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.TemplateValue;
import com.n4.framework.model.common.Currency;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.StatusHelper;
import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.model.common.TimeConstraints;
import com.n4.framework.ui.promotions.PromotionCDOUIHelper;
import com.n4.framework.ui.promotions.RewardPromotionCDOUIHelper;
import com.n4.framework.ui.templates.N4TemplateConversionHelper;
import com.n4.framework.ui.templates.N4TemplateConvertAPIConvertInstanceForTemplate;
import com.n4.framework.ui.templates.N4TemplateConvertAPIGetTemplateValue;
import com.n4.framework.ui.templates.promotion.PromotionTemplateValue;
import com.n4.framework.ui.templates.sales.promotions.PromotionRewardTemplateValue;
import com.n4.framework.ui_api.ui.ComplexLabel;
import com.n4.framework.util.FormatHelper;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4CoreHelper;
import com.n4.framework.util.StringHelper;
import com.n4.framework.view.template.N4TemplateValueWithTemplateID;
import com.n4.framework.view.util.N4UIUtilities;

import java.util.Map;
import java.util.TreeSet;

/**
 * Holds no fields, so every call works only from its arguments. Both interface methods cast the
 * incoming Object to RewardPromotion, so any other type throws ClassCastException.
 */
public class RewardPromotionTemplateConvertAPI
implements N4TemplateConvertAPIGetTemplateValue,
N4TemplateConvertAPIConvertInstanceForTemplate {
    public static String getImagePath(RewardPromotionType promotion, RewardTargetType target, RewardType reward) {
        if (promotion == null || target == null || reward == null) {
            return null;
        }
        // Starts non-null, so the final check never fails on the directory. Only a missing file
        // name or a missing reward directory makes the method return null.
        String promotionDirectory = "Visit";
        String promotionType = null;
        // The target is matched first and the promotion type inside it. A type that is valid for
        // another target, such as AMOUNT_SPENT under SALES_ITEM, leaves promotionType null.
        switch (target) {
            case VISIT: {
                switch (promotion) {
                    case NUMBER_OF_VISITS: {
                        promotionDirectory = "Visit";
                        promotionType = "NumberOfVisits.png";
                        break;
                    }
                    case LAST_VISIT: {
                        promotionDirectory = "Visit";
                        promotionType = "LastVisit.png";
                        break;
                    }
                    case NEXT_VISIT: {
                        promotionDirectory = "Visit";
                        // Each inner switch's last case needs no break, because control leaves the
                        // inner switch there anyway and the outer break follows.
                        promotionType = "NextVisit.png";
                    }
                }
                break;
            }
            case BASKET: {
                switch (promotion) {
                    case NUMBER_OF_ITEMS: {
                        promotionDirectory = "Basket";
                        promotionType = "NumberOfSalesItemsInBasket.png";
                        break;
                    }
                    case AMOUNT_SPENT: {
                        promotionDirectory = "Basket";
                        promotionType = "TotalAmountInBasket.png";
                    }
                }
                break;
            }
            case REVENUE: {
                // Set before the inner match, so it stays "Revenue" even when the promotion type
                // is not listed. The null file name alone then yields null.
                promotionDirectory = "Revenue";
                switch (promotion) {
                    case REVENUE: {
                        promotionType = "TotalRevenue.png";
                        break;
                    }
                    case REVENUE_WITHIN_TIME_SPAN: {
                        promotionType = "RevenueWithinTimeSpan.png";
                    }
                }
                break;
            }
            case SALES_ITEM: {
                promotionDirectory = "SalesItem";
                switch (promotion) {
                    case NUMBER_OF_ITEMS: {
                        promotionType = "NumberOfSalesItems.png";
                    }
                }
                break;
            }
            case SALES_CATEGORY: {
                promotionDirectory = "SalesCategory";
                switch (promotion) {
                    case NUMBER_OF_ITEMS: {
                        promotionType = "NumberOfSalesItemsInSalesCategory.png";
                        break;
                    }
                    case AMOUNT_SPENT: {
                        promotionType = "AmountSpentInSalesCategory.png";
                    }
                }
                break;
            }
            // This is the last outer case, so no break is needed when it falls off the end.
            case SPECIAL_DATE: {
                promotionDirectory = "Date";
                switch (promotion) {
                    case SPECIAL_DATE: {
                        promotionType = "SpecialDate.png";
                        break;
                    }
                    case CUSTOM_DATE: {
                        promotionType = "CustomDate.png";
                    }
                }
            }
        }
        // Stays null for any reward type not listed below, which forces a null result.
        String rewardDirectory = null;
        switch (reward) {
            case PRODUCT_VOUCHER: {
                rewardDirectory = "ProductReward";
                break;
            }
            case CATEGORY_VOUCHER: {
                rewardDirectory = "CategoryReward";
                break;
            }
            case CASH_VOUCHER: {
                rewardDirectory = "CashReward";
                break;
            }
            case SPECIAL_COUPON: {
                rewardDirectory = "SpecialCouponReward";
            }
        }
        if (promotionType == null || promotionDirectory == null || rewardDirectory == null) {
            return null;
        }
        // 120 is only the builder's starting capacity; it grows if the path is longer.
        return new StringBuilder(120).append("res://cliparts/n4ui/").append("Promotion/RewardEarningType/").append(promotionDirectory).append('/').append(rewardDirectory).append('/').append(promotionType).toString();
    }

    /**
     * Uses the same target-then-type matching as getImagePath, but looks up a translated label and
     * description instead of a file. A null promotion type or target gives a label of "???" with
     * no additional info.
     */
    public static ComplexLabel getLabelForType(RewardPromotionType promotion, RewardTargetType target, Currency currency) {
        if (promotion == null || target == null) {
            ComplexLabel result = new ComplexLabel();
            result.primaryInfo = "???";
            return result;
        }
        String promotionType = null;
        String promotionDescription = null;
        switch (target) {
            case VISIT: {
                switch (promotion) {
                    case NUMBER_OF_VISITS: {
                        promotionType = I18N.translate("n4.applications.enforePOS.promotions.createPromotion.type.reward.visit.numberOfVisits.label");
                        promotionDescription = I18N.translate("n4.applications.enforePOS.promotions.createPromotion.type.reward.visit.numberOfVisits.description");
                        break;
                    }
                    case LAST_VISIT: {
                        promotionType = I18N.translate("n4.applications.enforePOS.promotions.createPromotion.type.reward.visit.lastVisit.label");
                        promotionDescription = I18N.translate("n4.applications.enforePOS.promotions.createPromotion.type.reward.visit.lastVisit.description");
                        break;
                    }
                    case NEXT_VISIT: {
                        promotionType = I18N.translate("n4.applications.enforePOS.promotions.createPromotion.type.reward.visit.nextVisit.label");
                        promotionDescription = I18N.translate("n4.applications.enforePOS.promotions.createPromotion.type.reward.visit.nextVisit.description");
                    }
                }
                break;
            }
            case BASKET: {
                switch (promotion) {
                    case NUMBER_OF_ITEMS: {
                        promotionType = I18N.translate("n4.applications.enforePOS.promotions.createPromotion.type.reward.basket.numberOfItems.label");
                        promotionDescription = I18N.translate("n4.applications.enforePOS.promotions.createPromotion.type.reward.basket.numberOfItems.description");
                        break;
                    }
                    case AMOUNT_SPENT: {
                        promotionType = I18N.translate("n4.applications.enforePOS.promotions.createPromotion.type.reward.basket.totalAmount.label");
                        promotionDescription = I18N.translate("n4.applications.enforePOS.promotions.createPromotion.type.reward.basket.totalAmount.description");
                    }
                }
                break;
            }
            case REVENUE: {
                switch (promotion) {
                    case REVENUE: {
                        promotionType = I18N.translate("n4.applications.enforePOS.promotions.createPromotion.type.reward.revenue.totalRevenue.label");
                        promotionDescription = I18N.translate("n4.applications.enforePOS.promotions.createPromotion.type.reward.revenue.totalRevenue.description");
                        break;
                    }
                    case REVENUE_WITHIN_TIME_SPAN: {
                        promotionType = I18N.translate("n4.applications.enforePOS.promotions.createPromotion.type.reward.revenue.totalRevenueWithTimeSpan.label");
                        promotionDescription = I18N.translate("n4.applications.enforePOS.promotions.createPromotion.type.reward.revenue.totalRevenueWithTimeSpan.description");
                    }
                }
                break;
            }
            case SALES_ITEM: {
                switch (promotion) {
                    case NUMBER_OF_ITEMS: {
                        promotionType = I18N.translate("n4.applications.enforePOS.promotions.createPromotion.type.reward.salesItem.numberOfItems.label");
                        promotionDescription = I18N.translate("n4.applications.enforePOS.promotions.createPromotion.type.reward.salesItem.numberOfItems.description");
                    }
                }
                break;
            }
            case SALES_CATEGORY: {
                switch (promotion) {
                    case NUMBER_OF_ITEMS: {
                        promotionType = I18N.translate("n4.applications.enforePOS.promotions.createPromotion.type.reward.salesCategory.numberofItems.label");
                        promotionDescription = I18N.translate("n4.applications.enforePOS.promotions.createPromotion.type.reward.salesCategory.numberofItems.description");
                        break;
                    }
                    case AMOUNT_SPENT: {
                        promotionType = I18N.translate("n4.applications.enforePOS.promotions.createPromotion.type.reward.salesCategory.amountSpent.label");
                        promotionDescription = I18N.translate("n4.applications.enforePOS.promotions.createPromotion.type.reward.salesCategory.amountSpent.description");
                    }
                }
                break;
            }
            case SPECIAL_DATE: {
                switch (promotion) {
                    case SPECIAL_DATE: {
                        promotionType = I18N.translate("n4.applications.enforePOS.promotions.createPromotion.type.reward.date.specialDate.label");
                        promotionDescription = I18N.translate("n4.applications.enforePOS.promotions.createPromotion.type.reward.date.specialDate.description");
                        break;
                    }
                    case CUSTOM_DATE: {
                        promotionType = I18N.translate("n4.applications.enforePOS.promotions.createPromotion.type.reward.date.customDate.label");
                        promotionDescription = I18N.translate("n4.applications.enforePOS.promotions.createPromotion.type.reward.date.customDate.description");
                    }
                }
            }
        }
        // When no combination matched, both strings are still null, so the caller sees "???" as
        // primaryInfo and null as additionalInfo.
        ComplexLabel result = new ComplexLabel();
        result.primaryInfo = promotionType == null ? "???" : promotionType;
        result.additionalInfo = promotionDescription;
        return result;
    }

    /**
     * Compares by identity against each RewardTargetType constant, so null or a constant of
     * another enum falls through to the literal ":-(" text. The header conversion passes null when
     * a promotion has no target.
     */
    public static String getLabelForTarget(N4EnumObject target) {
        return RewardTargetType.SALES_ITEM == target ? I18N.translate("n4.applications.enforePOS.promotions.createPromotion.target.selection.options.salesItem.label") : (RewardTargetType.SALES_CATEGORY == target ? I18N.translate("n4.applications.enforePOS.promotions.createPromotion.target.selection.options.salesCategory.label") : (RewardTargetType.BASKET == target ? I18N.translate("n4.applications.enforePOS.promotions.createPromotion.target.selection.options.basket.label") : (RewardTargetType.VISIT == target ? I18N.translate("n4.applications.enforePOS.promotions.createPromotion.target.selection.options.visit.label") : (RewardTargetType.REVENUE == target ? I18N.translate("n4.applications.enforePOS.promotions.createPromotion.target.selection.options.revenue.label") : (RewardTargetType.SPECIAL_DATE == target ? I18N.translate("n4.applications.enforePOS.promotions.createPromotion.target.selection.options.date.label") : ":-(")))));
    }

    /**
     * Always builds the display variant; forEdit false keeps the usage and revenue figures instead
     * of the from/to sentence.
     */
    public TemplateValue getTemplateValue(Object promotion) {
        return RewardPromotionTemplateConvertAPI.convertInstanceToTemplateValue((RewardPromotion)promotion, false);
    }

    /**
     * Sets the image, name and short description, then fills the value fields according to the
     * status. forEdit matters only for ACTIVE and ARCHIVED, where it replaces the KPI fields with
     * a single availability sentence in additionalInfo. The header and collection conversions call
     * this with false and then overwrite fields.
     */
    public static PromotionTemplateValue convertInstanceToTemplateValue(RewardPromotion promotion, boolean forEdit) {
        PromotionTemplateValue templateValue = new PromotionTemplateValue();
        // An attached identity image takes priority, and only the first is used. The list is
        // dereferenced directly, so it must be non-null here.
        if (promotion.getIdentityImages().size() > 0) {
            templateValue.setIdentityImage((PDORef)promotion.getIdentityImages().get(0));
        } else {
            // With no target, getImagePath receives a null type and returns null, so the
            // promotion's own reference becomes the image.
            RewardTarget target = promotion.getRewardTarget();
            String iconURI = RewardPromotionTemplateConvertAPI.getImagePath(promotion.getRewardPromotionType(), target != null ? target.getType() : null, promotion.getRewardType());
            if (iconURI != null) {
                templateValue.setIdentityImage(new N4IdentityImageDORef(iconURI));
            } else {
                // This is the last fallback: an identity image reference derived from the
                // promotion's own DO reference.
                templateValue.setIdentityImage(N4CoreHelper.toIdentityImageRefHACK(promotion.getDOReference(false)));
            }
        }
        templateValue.setPrimaryInfo(promotion.getName());
        templateValue.setContext(promotion.getShortDescription());
        StatusLevel level = StatusLevel.NONE;
        // A missing or unconvertible status is shown as DRAFT.
        PromotionStatusType type = StatusHelper.toStatusType(promotion.getStatus());
        type = type != null ? type : PromotionStatusType.DRAFT;
        switch (type) {
            case DRAFT: {
                templateValue.setPrimaryValueLabel(I18N.translate("n4.applications.enforePOS.promotions.templates.lastSaved.label"));
                DateTime lastUpdated = promotion.getUpdatedOn();
                // Last-saved uses the update time, or the creation time if there is none. If both
                // are missing, the label is set but the value is left unset.
                lastUpdated = lastUpdated != null ? lastUpdated : promotion.getCreatedOn();
                if (lastUpdated == null) break;
                templateValue.setPrimaryValue(N4TemplateConversionHelper.toSmartShort(lastUpdated));
                break;
            }
            case SCHEDULED: {
                DateTime startDate = promotion.getStartDate();
                templateValue.setPrimaryValueLabel(I18N.translate("n4.ui.templates.templatevalues.n4_ui_templates_sales_promotions_PromotionRewardTemplateValue.startDate.label"));
                // A missing start or end date shows the translated "date not set" text instead of
                // being left empty.
                templateValue.setPrimaryValue(startDate != null ? N4TemplateConversionHelper.toSmartShort(startDate) : I18N.translate("n4.applications.enforePOS.promotions.templates.dateNotSet.text"));
                templateValue.setSecondaryValueLabel(I18N.translate("n4.applications.enforePOS.promotions.templates.end.label"));
                DateTime endDate = promotion.getEndDate();
                templateValue.setSecondaryValue(endDate != null ? N4TemplateConversionHelper.toSmartShort(endDate) : I18N.translate("n4.applications.enforePOS.promotions.templates.dateNotSet.text"));
                break;
            }
            // ACTIVE and ARCHIVED share this branch. They differ only in the time-span text key
            // chosen at the end.
            case ACTIVE: 
            case ARCHIVED: {
                // In edit mode only additionalInfo is filled, and the break skips all KPI fields.
                // A missing start date becomes an empty "from" parameter. An end date switches to
                // the withEnds key, which also takes an "end" parameter.
                if (forEdit) {
                    DateTime startDate = promotion.getStartDate();
                    DateTime endDate = promotion.getEndDate();
                    String startString = startDate != null ? N4TemplateConversionHelper.toSmartShort(startDate) : "";
                    if (endDate != null) {
                        String endString = N4TemplateConversionHelper.toSmartShort(endDate);
                        templateValue.setAdditionalInfo(I18N.translateWithParams("n4.applications.enforePOS.promotions.templates.offer.additionalInfo.active_edit_withEnds.text", I18N.asParameterMap("from", startString, "end", endString)));
                        break;
                    }
                    templateValue.setAdditionalInfo(I18N.translateWithParams("n4.applications.enforePOS.promotions.templates.offer.additionalInfo.active_edit.text", I18N.asParameterMap("from", startString)));
                    break;
                }
                templateValue.setPrimaryValueLabel(I18N.translate("n4.applications.enforePOS.promotions.templates.used.label"));
                // Both KPI objects are dereferenced without checks in display mode, so they must
                // be present. The redeemed-reward count is shown as a decimal string.
                templateValue.setPrimaryValue(Long.toString(N4UIUtilities.toLong(promotion.getRewardPromotionKPIs().getNumberOfRedeemedRewards())));
                templateValue.setSecondaryValueLabel(I18N.translate("n4.applications.enforePOS.promotions.templates.revenue.label"));
                Money revenue = promotion.getPromotionKPIs().getRevenueOfPromotion();
                // A null revenue or cost is shown as formatted zero money rather than left blank.
                templateValue.setSecondaryValue(FormatHelper.formatMoney(revenue == null ? Money.zero() : revenue));
                templateValue.setAdditionalValueLabel(I18N.translate("n4.applications.enforePOS.promotions.templates.cost.label"));
                Money cost = promotion.getPromotionKPIs().getCostOfPromotion();
                templateValue.setAdditionalValue(FormatHelper.formatMoney(cost == null ? Money.zero() : cost));
                DateTime startDate = promotion.getStartDate();
                DateTime endDate = promotion.getEndDate();
                // ACTIVE uses the activeTimeSpan text and ARCHIVED uses inactiveTimeSpan. Each
                // takes start and end parameters, with "date not set" for a missing date.
                templateValue.setContextValue(I18N.translateWithParams(PromotionStatusType.ACTIVE == type ? "n4.applications.enforePOS.promotions.templates.activeTimeSpan.text" : "n4.applications.enforePOS.promotions.templates.inactiveTimeSpan.text", I18N.asParameterMap("start", startDate != null ? N4TemplateConversionHelper.toSmartShort(startDate) : I18N.translate("n4.applications.enforePOS.promotions.templates.dateNotSet.text"), "end", endDate != null ? N4TemplateConversionHelper.toSmartShort(endDate) : I18N.translate("n4.applications.enforePOS.promotions.templates.dateNotSet.text"))));
                level = StatusLevel.GREY;
            }
        }
        return templateValue;
    }

    /**
     * Reuses the generic display value, copies its additionalInfo into the context and clears the
     * status. It then overwrites additionalInfo with a sentence naming the target and the
     * promotion type. The null template id is passed through unchanged.
     */
    private static N4TemplateValueWithTemplateID convertInstanceForTemplateHeader(RewardPromotion instance) {
        PromotionTemplateValue templateValue = RewardPromotionTemplateConvertAPI.convertInstanceToTemplateValue(instance, false);
        templateValue.setContext(templateValue.getAdditionalInfo());
        templateValue.setStatus(null);
        RewardTarget rewardTarget = instance.getRewardTarget();
        RewardTargetType rewardTargetType = rewardTarget != null ? rewardTarget.getType() : null;
        String targetLabel = RewardPromotionTemplateConvertAPI.getLabelForTarget(rewardTargetType);
        // getLabelForType always returns a label, so the type parameter is its primaryInfo, which
        // is "???" for an unmapped combination.
        ComplexLabel typeLabel = RewardPromotionTemplateConvertAPI.getLabelForType(instance.getRewardPromotionType(), rewardTargetType, N4Environment.getAccountingCurrency());
        String targetPrimary = typeLabel != null ? typeLabel.primaryInfo : null;
        templateValue.setAdditionalInfo(I18N.translateWithParams("n4.applications.enforePOS.promotions.createPromotion.header.additional", I18N.asParameterMap("target", StringHelper.ensureString(targetLabel), "type", StringHelper.ensureString(targetPrimary))));
        return new N4TemplateValueWithTemplateID(templateValue, null);
    }

    /**
     * Reuses the generic display value, copies its secondaryInfo into the context and clears the
     * status. It then replaces secondaryInfo with a "target and value" sentence and additionalInfo
     * with a limitations summary.
     */
    private static N4TemplateValueWithTemplateID convertInstanceForTemplateCollection(RewardPromotion instance) {
        PromotionTemplateValue temp = RewardPromotionTemplateConvertAPI.convertInstanceToTemplateValue(instance, false);
        temp.setContext(temp.getSecondaryInfo());
        temp.setStatus(null);
        // The map is built from the stored descriptions first, so the callback below can overwrite
        // its two entries. The helper runs only when both descriptions are missing. If just one is
        // missing, null is passed as that parameter.
        Map<String, Object> targetAndValueParams = I18N.asParameterMap("target", instance.getConditionDescription(), "value", instance.getValueDescription());
        if (instance.getConditionDescription() == null && instance.getValueDescription() == null) {
            // The map is read right after this call, so the generated descriptions appear only if
            // the helper invokes the callback before returning.
            RewardPromotionCDOUIHelper.updateConditionAndValueDescription(instance, (targetDescription, valueDescription) -> {
                targetAndValueParams.put("target", targetDescription);
                targetAndValueParams.put("value", valueDescription);
            });
        }
        temp.setSecondaryInfo(I18N.translateWithParams("n4.applications.enforePOS.promotions.templates.targetAndValue", targetAndValueParams));
        // The second argument tells the limitations text whether time constraints exist.
        temp.setAdditionalInfo(PromotionCDOUIHelper.valueForLimitations(instance.getLimitations(), instance.getTimeConstraints() == null ? false : true));
        return new N4TemplateValueWithTemplateID(temp, null);
    }

    /**
     * Builds the full reward card: a variant from the status, then image, earning target and
     * result, a sorted limitations summary, description, KPI figures and dates. It is returned
     * with the PromotionReward template id.
     */
    private static N4TemplateValueWithTemplateID convertInstanceForTemplatePromotionReward(RewardPromotion instance) {
        PromotionRewardTemplateValue templateValue = new PromotionRewardTemplateValue();
        // The status and its type must be non-null here; switching on a null enum throws
        // NullPointerException.
        PromotionStatusType pst = instance.getStatus().getType();
        templateValue.setName(instance.getName());
        // "Draft" is the default and remains for any status constant not listed below.
        templateValue.setVariantID("Draft");
        switch (pst) {
            case DRAFT: {
                templateValue.setVariantID("Draft");
                break;
            }
            case SCHEDULED: {
                templateValue.setVariantID("Scheduled");
                break;
            }
            case ACTIVE: {
                templateValue.setVariantID("Active");
                break;
            }
            case ARCHIVED: {
                templateValue.setVariantID("Archived");
            }
        }
        DataList<PDORef<Document>> identityImages = instance.getIdentityImages();
        // Unlike the generic path, a null image list is tolerated here.
        if (identityImages != null && identityImages.size() > 0) {
            templateValue.setIdentityImage(identityImages.get(0));
        } else {
            // The reward target is dereferenced directly, so it must be present. If no clipart
            // matches, no identity image is set at all, with no fallback to the DO reference.
            String rewardPromotionIconUri = RewardPromotionTemplateConvertAPI.getImagePath(instance.getRewardPromotionType(), instance.getRewardTarget().getType(), instance.getRewardType());
            if (rewardPromotionIconUri != null) {
                templateValue.setIdentityImage(new N4IdentityImageDORef(rewardPromotionIconUri));
            }
        }
        String conditionDescription = instance.getConditionDescription();
        String rewardDescription = instance.getValueDescription();
        // The helper is used when either description is missing, not only when both are. Its
        // callback then supplies both texts, replacing any stored one.
        if (conditionDescription == null || rewardDescription == null) {
            RewardPromotionCDOUIHelper.updateConditionAndValueDescription(instance, (conditionDescName, rewardDescName) -> {
                // The target text is formatted for the target's type and the result text for the
                // reward type, using the callback's descriptions.
                templateValue.setTarget(PromotionTemplateHelper.getRewardEarningInfo(instance.getRewardTarget().getType(), conditionDescName));
                templateValue.setResult(PromotionTemplateHelper.getRewardResultInfo(instance.getRewardType(), rewardDescName));
            });
        } else {
            templateValue.setTarget(PromotionTemplateHelper.getRewardEarningInfo(instance.getRewardTarget().getType(), conditionDescription));
            templateValue.setResult(PromotionTemplateHelper.getRewardResultInfo(instance.getRewardType(), rewardDescription));
        }
        DataList<RewardInvitationRuleExpression> limitations = instance.getLimitations();
        TimeConstraints timeConstraints = instance.getTimeConstraints();
        // A TreeSet removes duplicates and sorts names in natural String order. Two CUSTOMER rules
        // therefore give one entry, and the rule order does not affect the output.
        TreeSet<String> limitationNames = new TreeSet<String>();
        boolean hasUnmappedLimitation = false;
        if (limitations != null) {
            for (RewardInvitationRuleExpression rule : limitations) {
                // Every rule type without a name is folded into one translated "other" entry,
                // added once after the loop.
                String limitationName = RewardPromotionTemplateConvertAPI.getLimitationNameForPromotionRewardTemplateValue(rule);
                if (limitationName != null) {
                    limitationNames.add(limitationName);
                    continue;
                }
                hasUnmappedLimitation = true;
            }
        }
        // Time constraints appear as one more named entry, sorted with the rest.
        if (timeConstraints != null) {
            limitationNames.add(I18N.translate("n4.ui.templates.templatevalues.n4_ui_templates_sales_promotions_PromotionRewardTemplateValue.limitations.type.time"));
        }
        if (hasUnmappedLimitation) {
            limitationNames.add(I18N.translate("n4.ui.templates.templatevalues.n4_ui_templates_sales_promotions_PromotionRewardTemplateValue.limitations.type.other"));
        }
        // For example, rules CUSTOMER, TAG and CUSTOMER plus time constraints give three distinct
        // names, which are joined and wrapped by the limitations format text. An empty set shows
        // the "no limitations" text instead.
        if (limitationNames.size() > 0) {
            templateValue.setLimitationInfo(I18N.translateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_promotions_PromotionRewardTemplateValue.limitations.format", I18N.asParameterMap("text", N4TemplateConversionHelper.joinedStringFor(limitationNames.iterator()))));
        } else {
            templateValue.setLimitationInfo(I18N.translate("n4.ui.templates.templatevalues.n4_ui_templates_sales_promotions_PromotionRewardTemplateValue.limitations.noLimitations"));
        }
        // The short description is preferred, then the full description, then a translated
        // placeholder.
        if (instance.getShortDescription() != null) {
            templateValue.setDescription(instance.getShortDescription());
        } else if (instance.getDescription() != null) {
            templateValue.setDescription(instance.getDescription());
        } else {
            templateValue.setDescription(I18N.translate("n4.ui.templates.templatevalues.n4_ui_templates_sales_promotions_PromotionRewardTemplateValue.description.noDescription"));
        }
        // Both KPI objects are null-checked here. Missing money values go to money2string as null,
        // and missing counts default to 0.
        PromotionKPIs promotionKPIs = instance.getPromotionKPIs();
        RewardPromotionKPIs rewardPromotionKPIs = instance.getRewardPromotionKPIs();
        Money rewardPromotionRevenue = promotionKPIs == null ? null : promotionKPIs.getRevenueOfPromotion();
        Money rewardPromotionCost = promotionKPIs == null ? null : promotionKPIs.getCostOfPromotion();
        Long issuedRewards = rewardPromotionKPIs == null ? null : rewardPromotionKPIs.getNumberOfIssuedRewards();
        Long redeemedRewards = rewardPromotionKPIs == null ? null : rewardPromotionKPIs.getNumberOfRedeemedRewards();
        templateValue.setRevenueAmount(N4TemplateConversionHelper.money2string(rewardPromotionRevenue));
        templateValue.setCostAmount(N4TemplateConversionHelper.money2string(rewardPromotionCost));
        templateValue.setIssuedCount(issuedRewards == null ? Long.valueOf(0L) : issuedRewards);
        templateValue.setUsedCount(redeemedRewards == null ? Long.valueOf(0L) : redeemedRewards);
        DateTime createdOn = instance.getCreatedOn();
        DateTime updatedOn = instance.getUpdatedOn();
        DateTime startDate = instance.getStartDate();
        DateTime endDate = instance.getEndDate();
        // Last-saved falls back from the update time to the creation time and then to the
        // translated "never". These dates use formatShortDateTime, not the smart short format used
        // by the generic path.
        if (updatedOn != null) {
            templateValue.setLastSavedDate(FormatHelper.formatShortDateTime(updatedOn));
        } else if (createdOn != null) {
            templateValue.setLastSavedDate(FormatHelper.formatShortDateTime(createdOn));
        } else {
            templateValue.setLastSavedDate(I18N.translate("n4.ui.templates.templatevalues.n4_ui_templates_sales_promotions_PromotionRewardTemplateValue.lastSavedDate.never"));
        }
        if (startDate != null) {
            templateValue.setStartDate(FormatHelper.formatShortDateTime(startDate));
        } else {
            templateValue.setStartDate(I18N.translate("n4.ui.templates.templatevalues.n4_ui_templates_sales_promotions_PromotionRewardTemplateValue.startDate.notSet"));
        }
        if (endDate != null) {
            templateValue.setEndDate(FormatHelper.formatShortDateTime(endDate));
        } else {
            templateValue.setEndDate(I18N.translate("n4.ui.templates.templatevalues.n4_ui_templates_sales_promotions_PromotionRewardTemplateValue.endDate.notSet"));
        }
        // This id selects the PromotionReward template for the returned value.
        return new N4TemplateValueWithTemplateID(templateValue, "n4.ui.templates.sales.promotions.PromotionRewardTemplateValue.PromotionReward");
    }

    /**
     * Maps a limitation rule's type to a translated category name. Any other type returns null,
     * which the caller counts under "other".
     */
    private static String getLimitationNameForPromotionRewardTemplateValue(RewardInvitationRuleExpression rule) {
        switch (rule.getType()) {
            case CUSTOMER: {
                return I18N.translate("n4.ui.templates.templatevalues.n4_ui_templates_sales_promotions_PromotionRewardTemplateValue.limitations.type.customer");
            }
            case CUSTOMER_COLLECTION: {
                return I18N.translate("n4.ui.templates.templatevalues.n4_ui_templates_sales_promotions_PromotionRewardTemplateValue.limitations.type.customerList");
            }
            case RESOURCE: {
                return I18N.translate("n4.ui.templates.templatevalues.n4_ui_templates_sales_promotions_PromotionRewardTemplateValue.limitations.type.salesItem");
            }
            case RESOURCE_CATEGORY: {
                return I18N.translate("n4.ui.templates.templatevalues.n4_ui_templates_sales_promotions_PromotionRewardTemplateValue.limitations.type.salesItemCategory");
            }
            case TAG: {
                return I18N.translate("n4.ui.templates.templatevalues.n4_ui_templates_sales_promotions_PromotionRewardTemplateValue.limitations.type.tag");
            }
            case SALES_CHANNEL: {
                return I18N.translate("n4.ui.templates.templatevalues.n4_ui_templates_sales_promotions_PromotionRewardTemplateValue.limitations.type.salesChannel");
            }
        }
        return null;
    }

    /**
     * Matches the template id exactly and case-sensitively against three names. Any other id,
     * including null, returns null, and the instance is cast without a type check.
     */
    public N4TemplateValueWithTemplateID convertInstanceForTemplate(String templateId, Object instance) {
        if ("PromotionReward".equals(templateId)) {
            return RewardPromotionTemplateConvertAPI.convertInstanceForTemplatePromotionReward((RewardPromotion)instance);
        }
        if ("Header".equals(templateId)) {
            return RewardPromotionTemplateConvertAPI.convertInstanceForTemplateHeader((RewardPromotion)instance);
        }
        if ("Collection".equals(templateId)) {
            return RewardPromotionTemplateConvertAPI.convertInstanceForTemplateCollection((RewardPromotion)instance);
        }
        return null;
    }
}
