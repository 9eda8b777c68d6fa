/*
 * Turns a LoyaltyProgramPromotion into the template values the UI renders for it: a general
 * PromotionTemplateValue, plus header, collection, promotion-detail and loyalty-program forms that
 * convertInstanceForTemplate picks by template ID. The header and collection forms start from
 * convertInstanceToTemplateValue and then overwrite some of its fields, so they depend on what it
 * sets. The detail and loyalty-program forms build their own value objects from the promotion. The
 * public static helpers map the promotion type, reward-collection target and reward type to a
 * clipart path or a translated label. The class keeps no fields, so each call works only from the
 * promotion it is given.
 */
package com.n4.framework.ui.templates.metacompany.promotion;

import com.n4.framework.N4Environment;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.N4EnumObject;
import com.n4.framework.metacompany.documents.Document;
import com.n4.framework.metacompany.loyaltyprogram.LoyaltyPointsEarningRuleExpression;
import com.n4.framework.metacompany.promotion.LoyaltyProgramPromotion;
import com.n4.framework.metacompany.promotion.LoyaltyProgramPromotionKPIs;
import com.n4.framework.metacompany.promotion.LoyaltyProgramPromotionType;
import com.n4.framework.metacompany.promotion.PromotionKPIs;
import com.n4.framework.metacompany.promotion.PromotionStatusType;
import com.n4.framework.metacompany.promotion.RewardCollectionTarget;
import com.n4.framework.metacompany.promotion.RewardCollectionTargetType;
import com.n4.framework.metacompany.promotion.RewardType;
import com.n4.framework.model.N4IdentityImageDORef;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.TemplateValue;
import com.n4.framework.model.common.Currency;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.Status;
import com.n4.framework.model.common.StatusHelper;
import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.promotions.LoyaltyProgramPromotionCDOUIHelper;
import com.n4.framework.ui.promotions.PromotionCDOUIHelper;
import com.n4.framework.ui.templates.N4TemplateConversionHelper;
import com.n4.framework.ui.templates.N4TemplateConvertAPIConvertInstanceForTemplate;
import com.n4.framework.ui.templates.N4TemplateConvertAPIGetTemplateValue;
import com.n4.framework.ui.templates.metacompany.loyaltyprogram.LoyaltyProgramSubscriptionTemplateConvertAPI;
import com.n4.framework.ui.templates.promotion.PromotionTemplateValue;
import com.n4.framework.ui.templates.sales.LoyaltyProgramTemplateValue;
import com.n4.framework.ui.templates.sales.promotions.PromotionLoyaltyProgramTemplateValue;
import com.n4.framework.ui_api.ui.ComplexLabel;
import com.n4.framework.util.FormatHelper;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4CoreHelper;
import com.n4.framework.view.template.N4TemplateValueWithTemplateID;
import com.n4.framework.view.util.N4UIUtilities;

import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

/**
 * Serves two conversion interfaces: getTemplateValue for the plain list form and
 * convertInstanceForTemplate for the named templates. Both cast their Object argument to
 * LoyaltyProgramPromotion, so any other type fails with a ClassCastException.
 */
public class LoyaltyProgramPromotionTemplateConvertAPI implements N4TemplateConvertAPIGetTemplateValue, N4TemplateConvertAPIConvertInstanceForTemplate {

    public static String getImagePath(LoyaltyProgramPromotionType promotionType, RewardCollectionTargetType rewardCollectionTargetType, RewardType rewardType) {
        if (promotionType == null || rewardCollectionTargetType == null || rewardType == null) {
            return null;
        }
        String rewardTypeImageFolder;
        // Stays null unless the target and the promotion type form one of the supported pairs, and
        // a null here makes the whole method return null.
        String targetImageName = null;
        // Defaults to the sales-item folder, so the SALES_ITEM case only needs to choose the file
        // name.
        String targetImageFolder = "SalesItem";
        switch (rewardCollectionTargetType) {
            case SALES_ITEM:
                switch (promotionType) {
                    case COLLECT_ITEMS:
                        targetImageName = "NumberOfSalesItems.png";
                        break;
                    default:
                        break;
                }
                break;
            case SALES_CATEGORY:
                targetImageFolder = "SalesCategory";
                switch (promotionType) {
                    case COLLECT_ITEMS:
                        targetImageName = "NumberOfSalesItemsInSalesCategory.png";
                        break;
                    default:
                        break;
                }
                break;
            case BASKET:
                targetImageFolder = "Basket";
                switch (promotionType) {
                    case COLLECT_PURCHASES:
                        targetImageName = "NumberOfSalesItemsInBasket.png";
                        break;
                    default:
                        break;
                }
                break;
            default:
                break;
        }
        // The reward type picks the middle folder. Any reward type not listed leaves it null,
        // which also ends in a null path.
        switch (rewardType) {
            case PRODUCT_VOUCHER:
                // product reward
                rewardTypeImageFolder = "ProductReward";
                break;
            case CATEGORY_VOUCHER:
                // category reward
                rewardTypeImageFolder = "CategoryReward";
                break;
            case CASH_VOUCHER:
                // cash reward
                rewardTypeImageFolder = "CashReward";
                break;
            case SPECIAL_COUPON:
                // special reward
                rewardTypeImageFolder = "SpecialCouponReward";
                break;
            default:
                rewardTypeImageFolder = null;
                break;
        }
        if ((targetImageName != null) && (targetImageFolder != null) && (rewardTypeImageFolder != null)) {
            // The capacity of 80 is only an initial size; the builder grows if the joined path is
            // longer.
            StringBuilder builder = new StringBuilder(80);
            return builder.append("res://cliparts/n4ui/").append("Promotion/RewardEarningType/").append(targetImageFolder).append('/').
                    append(rewardTypeImageFolder).append('/').append(targetImageName).toString();
        }
        return null;
    }

    /**
     * Returns a label whose primaryInfo is "???" when either the type or the target is null, or
     * when the two don't form one of the three supported pairs. The currency argument is not read
     * here. additionalInfo is always left null.
     */
    public static ComplexLabel getLabelForType(LoyaltyProgramPromotionType promotionType, RewardCollectionTargetType targetType, Currency currencyType) {
        if (promotionType == null || targetType == null) {
            ComplexLabel fallbackLabel = new ComplexLabel();
            fallbackLabel.primaryInfo = "???";
            return fallbackLabel;
        }

        String theText = null;
        switch (targetType) {
            case SALES_ITEM:
                switch (promotionType) {
                    case COLLECT_ITEMS:
                        // New loyalty program promotion by number of collected sales items
                        theText = I18N.translate("n4.applications.enforePOS.promotions.createPromotion.type.loyalty.salesItem.collectItems.label");
                        break;
                    default:
                        break;
                }
                break;
            case SALES_CATEGORY:
                switch (promotionType) {
                    case COLLECT_ITEMS:
                        // New loyalty promotion by collected number of sales items in sales category
                        theText = I18N.translate("n4.applications.enforePOS.promotions.createPromotion.type.loyalty.salesCategory.collectItems.label");
                        break;
                    default:
                        break;
                }
                break;
            case BASKET:
                switch (promotionType) {
                    case COLLECT_PURCHASES:
                        // New loyalty promotion by collected number of sales items in baskets
                        theText = I18N.translate("n4.applications.enforePOS.promotions.createPromotion.type.loyalty.salesBasket.collectPurchases.label");
                        break;
                    default:
                        break;
                }
                break;
            default:
                break;
        }
        ComplexLabel label = new ComplexLabel();
        // Any pair not matched above leaves theText null, and it falls back to the same "???" text
        // as the null-argument case.
        label.primaryInfo = theText != null ? theText : "???";
        label.additionalInfo = null;
        return label;
    }

    /**
     * Compares the argument by identity against the three target constants, so only those exact
     * enum values get a translated text. Null or any other enum value yields ":-(" and never null,
     * which lets callers pass the result on without a null check.
     */
    public static String getLabelForTarget(N4EnumObject object) {
        return  RewardCollectionTargetType.SALES_ITEM == object ?
                // new loyalty program promotion collect for one selected sales item
                I18N.translate("n4.applications.enforePOS.promotions.createPromotion.target.selection.options.salesItem.label") :
                RewardCollectionTargetType.SALES_CATEGORY == object ? 
                // new loyalty program promotion collect for one selected sales category
                I18N.translate("n4.applications.enforePOS.promotions.createPromotion.target.selection.options.salesCategory.label") :
                RewardCollectionTargetType.BASKET == object ?
                // new loyalty program promotion for any purchases in baskets
                I18N.translate("n4.applications.enforePOS.promotions.createPromotion.target.selection.options.basket.label") :
                // any fallback, should never be reached
                ":-(";
    }

    @Override
    public TemplateValue getTemplateValue(Object o) {
        // Always builds the list form with forEdit false, so active and archived promotions show
        // their KPI figures rather than the edit-time date range.
        return convertInstanceToTemplateValue((LoyaltyProgramPromotion) o, false);
    }
    
    /**
     * Chooses the identity image first, then fills name, context, primary and secondary values
     * according to the promotion status, and finally attaches a Status. Its level is GREY for
     * ACTIVE and ARCHIVED and NONE otherwise. forEdit only matters for ACTIVE and ARCHIVED: when
     * true it writes a date range to additionalInfo instead of the KPI values.
     */
    public static PromotionTemplateValue convertInstanceToTemplateValue(LoyaltyProgramPromotion promotion, boolean forEdit) {
        PromotionTemplateValue templateValue = new PromotionTemplateValue();
        // Image order: the first stored identity image, otherwise the generated clipart from
        // getImagePath, otherwise a reference derived from the promotion's own DO reference. A
        // missing reward-collection target is passed on as a null type, which makes getImagePath
        // return null.
        if (promotion.getIdentityImages().size() > 0) {
            templateValue.setIdentityImage(promotion.getIdentityImages().get(0));
        } else {
            RewardCollectionTarget target =  promotion.getRewardCollectionTarget();
            final String imagePath = getImagePath(promotion.getLoyaltyProgramPromotionType(),
                    target != null ? target.getType() : null, promotion.getRewardType());
            if (imagePath != null) {
                templateValue.setIdentityImage(new N4IdentityImageDORef(imagePath));
            } else {
                templateValue.setIdentityImage(N4CoreHelper.toIdentityImageRefHACK(promotion.getDOReference(false)));
            }
        }
        templateValue.setPrimaryInfo(promotion.getName());
        templateValue.setContext(promotion.getShortDescription());

        StatusLevel level = StatusLevel.NONE;

        // A status that can't be mapped to a PromotionStatusType is shown as DRAFT, so the switch
        // below always receives a value.
        PromotionStatusType theStatusType = StatusHelper.toStatusType(promotion.getStatus());
        if (theStatusType == null) {
            theStatusType = PromotionStatusType.DRAFT;
        }
        switch (theStatusType) {
            case DRAFT:
                // if never saved, updatedOn is not set
                templateValue.setPrimaryValueLabel(I18N.translate("n4.applications.enforePOS.promotions.templates.lastSaved.label"));
                // Falls back to the creation date. If neither date is set, the label is shown
                // without a primary value.
                DateTime dateForDraft = promotion.getUpdatedOn();
                if (dateForDraft == null) {
                    dateForDraft = promotion.getCreatedOn();
                }
                if (dateForDraft != null) {
                    templateValue.setPrimaryValue(N4TemplateConversionHelper.toSmartShort(dateForDraft));
                } 
                break;
            case SCHEDULED:
                DateTime start = promotion.getStartDate();
                templateValue.setPrimaryValueLabel(I18N.translate("n4.ui.templates.templatevalues.n4_ui_templates_sales_promotions_PromotionLoyaltyProgramTemplateValue.startDate.label"));
                // Missing start or end dates show the translated "date not set" text instead of
                // leaving the value empty.
                templateValue.setPrimaryValue(start != null ? N4TemplateConversionHelper.toSmartShort(start) : I18N.translate("n4.applications.enforePOS.promotions.templates.dateNotSet.text"));
                templateValue.setSecondaryValueLabel(I18N.translate("n4.applications.enforePOS.promotions.templates.end.label"));
                DateTime end = promotion.getEndDate();
                templateValue.setSecondaryValue(end != null ? N4TemplateConversionHelper.toSmartShort(end) : I18N.translate("n4.applications.enforePOS.promotions.templates.dateNotSet.text"));
                break;
            case ACTIVE:
            case ARCHIVED:
                if (forEdit) {
                    DateTime theStart = promotion.getStartDate();
                    DateTime theEnd = promotion.getEndDate();
                    // With an end date the "withEnds" text gets both from and end parameters.
                    // Without one, the shorter text gets only from. A missing start becomes an
                    // empty string in either case.
                    if (theEnd != null) {
                        templateValue.setAdditionalInfo(
                                I18N.translateWithParams("n4.applications.enforePOS.promotions.templates.offer.additionalInfo.active_edit_withEnds.text",
                                        I18N.asParameterMap(
                                                "from", theStart != null ? N4TemplateConversionHelper.toSmartShort(theStart) : "",
                                                "end", N4TemplateConversionHelper.toSmartShort(theEnd))));
                    } else {
                        templateValue.setAdditionalInfo(
                                I18N.translateWithParams("n4.applications.enforePOS.promotions.templates.offer.additionalInfo.active_edit.text",
                                        I18N.asParameterMap(
                                                "from", theStart != null ? N4TemplateConversionHelper.toSmartShort(theStart): "")));
                    }
                } else {
                    // KPI branch: the primary value is the subscription count and the secondary
                    // value is the formatted revenue. A null revenue is shown as Money.zero().
                    LoyaltyProgramPromotionKPIs kpis = promotion.getLoyaltyProgramPromotionKPIs();
                    long members = N4UIUtilities.toLong(kpis.getNumberOfSubscriptions());
                    templateValue.setPrimaryValueLabel(I18N.translate("n4.applications.enforePOS.promotions.templates.member.label"));
                    templateValue.setPrimaryValue(Long.toString(members));

                    templateValue.setSecondaryValueLabel(I18N.translate("n4.applications.enforePOS.promotions.templates.revenue.label"));
                    Money revenue = promotion.getPromotionKPIs().getRevenueOfPromotion();
                    templateValue.setSecondaryValue(FormatHelper.formatMoney(revenue != null ? revenue : Money.zero()));
                    long collectedRewards = N4UIUtilities.toLong(kpis.getNumberOfRedeemedRewards());

                    long issuedRewards = N4UIUtilities.toLong(kpis.getNumberOfIssuedRewards());
                    long uncompleted = N4UIUtilities.toLong(kpis.getNumberOfMembersNeverCompleted());

                    // The percentage of members who never completed, rounded down. Example: 3
                    // uncompleted out of 12 members gives floor(300.0 / 12) = 25. With no members
                    // the value is fixed at 100, which avoids dividing by zero.
                    long completedRatio = members > 0L ? (long) Math.floor((uncompleted * 100.0) / members) : 100;

                    // Fills the "used", "count" and "uncompleted" parameters with the redeemed
                    // rewards, the issued rewards and the percentage above.
                    templateValue.setContextValue(I18N.translateWithParams("n4.applications.enforePOS.promotions.templates.loyaltyKPI.text",
                            I18N.asParameterMap("used", collectedRewards, "count", issuedRewards, "uncompleted", completedRatio)));
                }
                level = StatusLevel.GREY;
                break;
        }

        // The status is built from the possibly defaulted type, so a promotion with an unmappable
        // status is shown as DRAFT.
        Status theStatus = new Status(theStatusType);
        theStatus.setLevel(level);
        templateValue.setStatus(theStatus);

        return templateValue;
    }

    private static N4TemplateValueWithTemplateID convertInstanceForTemplateHeader(LoyaltyProgramPromotion promotion) {
        // Starts from the list form and then moves its additionalInfo into the context. This must
        // happen before additionalInfo is overwritten with the target and type text below, or the
        // context would get that text instead. The status is cleared, so the header shows none.
        PromotionTemplateValue headerValue = convertInstanceToTemplateValue(promotion, false);
        headerValue.setContext(headerValue.getAdditionalInfo());
        headerValue.setStatus(null);
        RewardCollectionTarget target = promotion.getRewardCollectionTarget();
        RewardCollectionTargetType targetType = null;
        if (target != null) {
            targetType = target.getType();
        }
        // A null target type still gives a text here (":-("), and getLabelForType then returns its
        // "???" label. Both are still passed through the empty-string guards below.
        String targetInfo = getLabelForTarget(targetType);
        ComplexLabel promotionType = getLabelForType(promotion.getLoyaltyProgramPromotionType(), targetType, N4Environment.getAccountingCurrency());
        String typeInfo = promotionType != null ? promotionType.primaryInfo : null;

        headerValue.setAdditionalInfo(
                I18N.translateWithParams("n4.applications.enforePOS.promotions.createPromotion.header.additional", 
                I18N.asParameterMap("target", targetInfo != null ? targetInfo : "", "type" ,typeInfo != null ? typeInfo : "")));
        // A null template ID is passed with the value.
        return new N4TemplateValueWithTemplateID(headerValue, null);
    }

    private static N4TemplateValueWithTemplateID convertInstanceForTemplateCollection(LoyaltyProgramPromotion promotion) {
        // Copies secondaryInfo into the context before it is replaced below, so the context keeps
        // what the list form left there and not the target-and-value text. The status is removed
        // as in the header form.
        PromotionTemplateValue result = convertInstanceToTemplateValue(promotion, false);
        result.setContext(result.getSecondaryInfo());
        result.setStatus(null);
        // Starts with the stored condition and value descriptions as the target and value
        // parameters.
        Map textForTargetAndValue = I18N.asParameterMap(
                "target", promotion.getConditionDescription(),
                "value", promotion.getValueDescription());
        // Only when both stored descriptions are null does the helper compute them, and its
        // callback overwrites the two entries of the same map used for the translation below. If
        // just one of them is null, that parameter stays null.
        if (promotion.getConditionDescription() == null && promotion.getValueDescription() == null) {
            LoyaltyProgramPromotionCDOUIHelper.updateConditionAndValueDescription(promotion, (target, value) -> {
                textForTargetAndValue.put("target", target);
                textForTargetAndValue.put("value", value);
            });
        }

        result.setSecondaryInfo(
                I18N.translateWithParams("n4.applications.enforePOS.promotions.templates.targetAndValue", textForTargetAndValue));
        // Renders the limitations through the shared promotion helper, with false as its flag.
        result.setAdditionalInfo(PromotionCDOUIHelper.valueForLimitations(promotion.getLimitations(), false));
        return new N4TemplateValueWithTemplateID(result, null);
    }

    /**
     * Builds the detailed promotion card: variant from the status, image, earning and reward
     * texts, a sorted list of limitation kinds, description, KPI figures and formatted dates.
     * Missing values are replaced by 0 or by translated "not set" or "never" texts wherever the
     * code checks for null.
     */
    private static N4TemplateValueWithTemplateID convertInstanceForTemplatePromotionLoyaltyProgram(LoyaltyProgramPromotion promotion) {

        PromotionLoyaltyProgramTemplateValue result = new PromotionLoyaltyProgramTemplateValue();

        // The status type is read with the same DRAFT fallback used in
        // convertInstanceToTemplateValue.
        PromotionStatusType theStatus = StatusHelper.toStatusType(promotion.getStatus());
        if (theStatus == null) {
            theStatus = PromotionStatusType.DRAFT;
        }
        result.setName(promotion.getName());
        // Set before the switch, so any status not handled there still leaves "Draft" as the
        // variant.
        result.setVariantID("Draft");
        // One of "Draft","Active","Scheduled","Archived"
        switch (theStatus) {
            case DRAFT:
                result.setVariantID("Draft");
                break;
            case SCHEDULED:
                result.setVariantID("Scheduled");
                break;
            case ACTIVE:
                result.setVariantID("Active");
                break;
            case ARCHIVED:
                result.setVariantID("Archived");
                break;
        }

        DataList<PDORef<Document>> promotionImages = promotion.getIdentityImages();

        // Unlike the list form, there is no DO-reference fallback: with no stored image and no
        // matching clipart, no identity image is set.
        if ((promotionImages != null) && (promotionImages.size() > 0)) {
            result.setIdentityImage(promotionImages.get(0));
        } else {
            String imagePath = getImagePath(promotion.getLoyaltyProgramPromotionType(),
                    promotion.getRewardCollectionTarget().getType(), promotion.getRewardType());
            if (imagePath != null) {
                result.setIdentityImage(new N4IdentityImageDORef(imagePath));
            }
        }
        
        String theCondition = promotion.getConditionDescription();
        String theValue = promotion.getValueDescription();
        // The stored descriptions are used only when both are present. Otherwise the helper
        // computes the pair and the callback sets target and result from it, passing the target
        // type and reward type to PromotionTemplateHelper in both paths.
        if (theCondition != null && theValue != null) {
            result.setTarget(PromotionTemplateHelper.getLoyaltyProgramEarningInfo(promotion.getRewardCollectionTarget().getType(), theCondition));
            result.setResult(PromotionTemplateHelper.getLoyaltyProgramRewardInfo(promotion.getRewardType(), theValue));
        } else {
            LoyaltyProgramPromotionCDOUIHelper.updateConditionAndValueDescription(promotion,
                    (condition, value) -> {
                        result.setTarget(PromotionTemplateHelper.getLoyaltyProgramEarningInfo(promotion.getRewardCollectionTarget().getType(), condition));
                        result.setResult(PromotionTemplateHelper.getLoyaltyProgramRewardInfo(promotion.getRewardType(), value));
                    });
        }
        
        DataList<LoyaltyPointsEarningRuleExpression> limitations = promotion.getLimitations();
        boolean otherLimitation = false;
        // A TreeSet keeps each limitation name once and sorts the names in natural String order.
        // Example: two CUSTOMER limitations and one of an unmapped type end up as two entries, the
        // customer label and the single "other" label.
        Set<String> uniqueLimitationNames = new TreeSet<>();

        if (limitations != null) {
            for (LoyaltyPointsEarningRuleExpression ele : limitations) {
                String name = getLimitationNameForPromotionLoyaltyProgramTemplateValue(ele);
                if (name != null) {
                    uniqueLimitationNames.add(name);
                } else {
                    // Any number of unmapped limitations collapses into one "other" entry, added
                    // after the loop.
                    otherLimitation = true;
                }
            }
        }
        if (otherLimitation) {
            uniqueLimitationNames.add(I18N.translate("n4.ui.templates.templatevalues." +
                    "n4_ui_templates_sales_promotions_PromotionLoyaltyProgramTemplateValue." +
                    "limitations.type.other"));
        }

        // An empty set, whether from no limitations or a null list, shows the "noLimitations" text
        // instead of an empty joined string.
        if (uniqueLimitationNames.size() > 0) {
            result.setLimitationInfo(I18N.translateWithParams("n4.ui.templates." +
                    "templatevalues.n4_ui_templates_sales_promotions_PromotionLoyaltyProgramTemplateValue.limitations.format",
                    I18N.asParameterMap("text",
                            N4TemplateConversionHelper.joinedStringFor(uniqueLimitationNames.iterator()))));
        } else {
            result.setLimitationInfo(I18N.translate("n4.ui.templates.templatevalues." +
                    "n4_ui_templates_sales_promotions_PromotionLoyaltyProgramTemplateValue.limitations.noLimitations"));
        }

        // The description falls back from the short description to the full description, and then
        // to a translated "no description" text.
        if (promotion.getShortDescription() != null) {
            result.setDescription(promotion.getShortDescription());
        } else {
            if (promotion.getDescription() != null) {
                result.setDescription(promotion.getDescription());
            } else {
                result.setDescription(I18N.translate("n4.ui.templates.templatevalues." +
                        "n4_ui_templates_sales_promotions_PromotionLoyaltyProgramTemplateValue.description.noDescription"));
            }
        }
        // Either KPI object may be null, and each figure read from it then becomes null, to be
        // defaulted below.
        PromotionKPIs kpis = promotion.getPromotionKPIs();
        LoyaltyProgramPromotionKPIs promotionKPIs = promotion.getLoyaltyProgramPromotionKPIs();
        Money revenueAmount = kpis == null ? null : kpis.getRevenueOfPromotion();
        Money costAmount = kpis == null ? null : kpis.getCostOfPromotion();
        Long subscriberCount = promotionKPIs == null ? null : promotionKPIs.getNumberOfSubscriptions();
        Long neverCompletedCount = promotionKPIs == null?null:promotionKPIs.getNumberOfMembersNeverCompleted();
        // The issued-rewards figure is taken from the number of completions, not from the number
        // of issued rewards that the list form reads.
        Long issuedRewardsCount = promotionKPIs == null ? null : promotionKPIs.getNumberOfCompletions();
        Long usedRewardsCount = promotionKPIs == null ? null : promotionKPIs.getNumberOfRedeemedRewards();
        // The rate parameter is a fraction, not a percentage. Example: 3 never-completed of 12
        // subscribers gives 0.25. If either count is missing, the "notSet" text is shown.
        String neverCompletedInfo = neverCompletedCount != null && subscriberCount != null ?
                I18N.translateWithParams("n4.ui.templates.templatevalues." +
                "n4_ui_templates_sales_promotions_PromotionLoyaltyProgramTemplateValue.neverCompletedInfo.format",
                I18N.asParameterMap("rate", (neverCompletedCount.doubleValue()/subscriberCount.doubleValue())))
                :
                I18N.translate("n4.ui.templates.templatevalues." +
                "n4_ui_templates_sales_promotions_PromotionLoyaltyProgramTemplateValue.neverCompletedInfo.notSet");

        result.setRevenueAmount(N4TemplateConversionHelper.money2string(revenueAmount));
        result.setCostAmount(N4TemplateConversionHelper.money2string(costAmount));

        // Null counts are shown as 0, so the template always receives a number.
        result.setSubscriberCount(subscriberCount == null ? 0 : subscriberCount);
        result.setNeverCompletedInfo(neverCompletedInfo);
        result.setIssuedRewardsCount(issuedRewardsCount == null ? 0 : issuedRewardsCount);
        result.setUsedRewardsCount(usedRewardsCount == null ? 0 : usedRewardsCount);

        DateTime theCreatedOn = promotion.getCreatedOn();
        DateTime theUpdatedOn = promotion.getUpdatedOn();
        DateTime theStartDate = promotion.getStartDate();
        DateTime theEndDate = promotion.getEndDate();

        // Show the latest date:
        if (theUpdatedOn != null) {
            result.setLastSavedDate(FormatHelper.formatShortDateTime(theUpdatedOn));
        } else if (theCreatedOn != null) {
            result.setLastSavedDate(FormatHelper.formatShortDateTime(theCreatedOn));
        } else {
            // When the loyalty program has no value set for lastSavedDate
            result.setLastSavedDate(I18N.translate("n4.ui.templates.templatevalues." +
                    "n4_ui_templates_sales_promotions_PromotionLoyaltyProgramTemplateValue.lastSavedDate.never"));
        }

        if (theStartDate != null) {
            result.setStartDate(FormatHelper.formatShortDateTime(theStartDate));
        } else {
            // When the loyalty program has no value set for startDate
            result.setStartDate(I18N.translate("n4.ui.templates.templatevalues." +
                    "n4_ui_templates_sales_promotions_PromotionLoyaltyProgramTemplateValue.startDate.notSet"));
        }
        if (theEndDate != null) {
            result.setEndDate(FormatHelper.formatShortDateTime(theEndDate));
        } else {
            // When the loyalty program has no value set for endDate
            result.setEndDate(I18N.translate("n4.ui.templates.templatevalues." +
                    "n4_ui_templates_sales_promotions_PromotionLoyaltyProgramTemplateValue.endDate.notSet"));
        }

        // This form is the only one here that names an explicit template ID for the renderer.
        return new N4TemplateValueWithTemplateID(result, "n4.ui.templates.sales.promotions.PromotionLoyaltyProgramTemplateValue.PromotionLoyaltyProgram");
    }

    /**
     * Maps a limitation expression type to its translated name for the promotion card. Types not
     * listed return null, which the caller counts as "other" instead of adding a name.
     */
    private static String getLimitationNameForPromotionLoyaltyProgramTemplateValue(LoyaltyPointsEarningRuleExpression expression) {
        switch (expression.getType()) {
            case CUSTOMER:
                return I18N.translate("n4.ui.templates.templatevalues.n4_ui_templates_sales_promotions_PromotionLoyaltyProgramTemplateValue.limitations.type.customer");
            case CUSTOMER_COLLECTION:
                return I18N.translate("n4.ui.templates.templatevalues.n4_ui_templates_sales_promotions_PromotionLoyaltyProgramTemplateValue.limitations.type.customerList");
            case SALES_CHANNEL:
                return I18N.translate("n4.ui.templates.templatevalues.n4_ui_templates_sales_promotions_PromotionLoyaltyProgramTemplateValue.limitations.type.salesChannel");
            case RESOURCE:
                return I18N.translate("n4.ui.templates.templatevalues.n4_ui_templates_sales_promotions_PromotionLoyaltyProgramTemplateValue.limitations.type.salesItem");
            case RESOURCE_CATEGORY:
                return I18N.translate("n4.ui.templates.templatevalues.n4_ui_templates_sales_promotions_PromotionLoyaltyProgramTemplateValue.limitations.type.salesItemCategory");
            case TAG:
                return I18N.translate("n4.ui.templates.templatevalues.n4_ui_templates_sales_promotions_PromotionLoyaltyProgramTemplateValue.limitations.type.tag");
            default:
                return null;
        }
    }

    /**
     * Builds the loyalty-program card. The variant is always "Active" whatever the promotion
     * status, and the earning and reward texts use the stored descriptions as they are, even when
     * they are null.
     */
    private static N4TemplateValueWithTemplateID convertInstanceForTemplateLoyaltyProgram(LoyaltyProgramPromotion promotion) {

        LoyaltyProgramTemplateValue result = new LoyaltyProgramTemplateValue();

        result.setVariantID("Active");
        result.setName(promotion.getName());

        // The subscription count is passed as read, without the null default used in the detail
        // form.
        result.setSubscriberCount(promotion.getLoyaltyProgramPromotionKPIs().getNumberOfSubscriptions());
        String imagePath = getImagePath(promotion.getLoyaltyProgramPromotionType(), promotion.getRewardCollectionTarget().getType(),
                promotion.getRewardType());
        if (imagePath != null) {
            result.setIdentityImage(new N4IdentityImageDORef(imagePath));
        }
        result.setEarning(PromotionTemplateHelper.getLoyaltyProgramEarningInfo(promotion.getRewardCollectionTarget().getType(), promotion.getConditionDescription()));
        result.setReward(PromotionTemplateHelper.getLoyaltyProgramRewardInfo(promotion.getRewardType(), promotion.getValueDescription()));

        DataList<LoyaltyPointsEarningRuleExpression> limitations = promotion.getLimitations();
        boolean otherLimitation = false;
        Set<String> uniqueLimitationNames = new TreeSet<String>();

        // The limitation names come from the subscription converter's mapping. The "other", format
        // and "noLimitations" texts use the LoyaltyProgramTemplateValue keys, not the
        // PromotionLoyaltyProgram ones.
        for (LoyaltyPointsEarningRuleExpression ele : limitations) {
            String name = LoyaltyProgramSubscriptionTemplateConvertAPI.getLimitationNameForLoyaltyProgramTemplateValue(ele.getType());
            if (name != null) {
                uniqueLimitationNames.add(name);
            } else {
                otherLimitation = true;
            }
        }
        if (otherLimitation) {
            uniqueLimitationNames.add(I18N.translate("n4.ui.templates.templatevalues." +
                    "n4_ui_templates_sales_LoyaltyProgramTemplateValue.limitations.type.other"));
        }

        // Same rule as the detail card: if no names were collected, the "noLimitations" text is
        // shown.
        if (uniqueLimitationNames.size() > 0) {
            result.setLimitationInfo(I18N.translateWithParams("n4.ui.templates." +
                    "templatevalues.n4_ui_templates_sales_LoyaltyProgramTemplateValue.limitations.format",
                    I18N.asParameterMap("text",
                            N4TemplateConversionHelper.joinedStringFor(uniqueLimitationNames.iterator()))));
        } else {
            result.setLimitationInfo(I18N.translate("n4.ui.templates.templatevalues." +
                    "n4_ui_templates_sales_LoyaltyProgramTemplateValue.limitations.noLimitations"));
        }

        return new N4TemplateValueWithTemplateID(result, "n4.ui.templates.sales.LoyaltyProgramTemplateValue.LoyaltyProgram");
    }

    @Override
    public N4TemplateValueWithTemplateID convertInstanceForTemplate(String templateID, Object instance) {
        // Template IDs are matched exactly and are case-sensitive, including the spelling
        // "LoyaltyProgam". Any other ID returns null, so the caller gets no value for that
        // template.
        if ("PromotionLoyaltyProgram".equals(templateID)) {
            return convertInstanceForTemplatePromotionLoyaltyProgram((LoyaltyProgramPromotion) instance);
        }
        if ("LoyaltyProgam".equals(templateID)) {
            return convertInstanceForTemplateLoyaltyProgram((LoyaltyProgramPromotion) instance);
        }
        if ("Header".equals(templateID)) {
            return convertInstanceForTemplateHeader((LoyaltyProgramPromotion) instance);
        }
        if ("Collection".equals(templateID)) {
            return convertInstanceForTemplateCollection((LoyaltyProgramPromotion) instance);
        }
        return null;
    }
}
