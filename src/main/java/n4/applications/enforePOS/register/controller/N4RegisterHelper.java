package n4.applications.enforePOS.register.controller;

import com.n4.framework.app.task.N4ApplicationTask;
import com.n4.framework.async.Promise;
import com.n4.framework.cdo.metacompany.jobs.LineItemCDO;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.FixedPoint6;
import com.n4.framework.lang.Identifiable;
import com.n4.framework.metacompany.contacts.ContactBase;
import com.n4.framework.metacompany.contacts.ContactsHelper;
import com.n4.framework.metacompany.contacts.CustomerRole;
import com.n4.framework.metacompany.contacts.IndividualContact;
import com.n4.framework.metacompany.contacts.ProfessionalIdentity;
import com.n4.framework.metacompany.jobs.Order;
import com.n4.framework.metacompany.jobs.OrderSingleton;
import com.n4.framework.metacompany.jobs.OrderSingletonSettings;
import com.n4.framework.metacompany.jobs.orders.Discount;
import com.n4.framework.metacompany.jobs.orders.ExternalPricingInformation;
import com.n4.framework.metacompany.jobs.orders.ExternalPricingStatusType;
import com.n4.framework.metacompany.jobs.orders.Markup;
import com.n4.framework.metacompany.jobs.orders.PriceAdjustment;
import com.n4.framework.metacompany.jobs.orders.PriceAdjustmentApplication;
import com.n4.framework.metacompany.jobs.orders.SalesVoucherAdjustment;
import com.n4.framework.metacompany.ledger.PaymentOption;
import com.n4.framework.metacompany.ledger.PaymentOptionHelper;
import com.n4.framework.metacompany.ledger.PaymentTarget;
import com.n4.framework.metacompany.ledger.SalesVoucher;
import com.n4.framework.metacompany.ledger.SalesVoucherDisplayInfo;
import com.n4.framework.metacompany.ledger.SalesVoucherStatusType;
import com.n4.framework.metacompany.ledger.SalesVoucherType;
import com.n4.framework.metacompany.links.LinkIntent;
import com.n4.framework.metacompany.links.LinkResolver;
import com.n4.framework.metacompany.links.ResolveLinkResult;
import com.n4.framework.metacompany.loyaltyprogram.LoyaltyProgramSubscription;
import com.n4.framework.metacompany.loyaltyprogram.LoyaltyRewardDORef;
import com.n4.framework.metacompany.loyaltyprogram.LoyaltyRewardDisplayInfo;
import com.n4.framework.metacompany.pricerules.PriceRule;
import com.n4.framework.metacompany.promotion.CouponDORef;
import com.n4.framework.metacompany.promotion.CouponPromotion;
import com.n4.framework.metacompany.promotion.GrantedPromotions;
import com.n4.framework.metacompany.promotion.LoyaltyProgramPromotionDisplayInfo;
import com.n4.framework.metacompany.promotion.Offer;
import com.n4.framework.metacompany.promotion.PreIssuedBenefit;
import com.n4.framework.metacompany.promotion.PreIssuedBenefitStatus;
import com.n4.framework.metacompany.promotion.PreIssuedCoupon;
import com.n4.framework.metacompany.promotion.PreIssuedCouponDORef;
import com.n4.framework.metacompany.promotion.PreIssuedReward;
import com.n4.framework.metacompany.promotion.PreIssuedRewardDORef;
import com.n4.framework.metacompany.promotion.Promotion;
import com.n4.framework.metacompany.promotion.PromotionRewardDORef;
import com.n4.framework.metacompany.promotion.PromotionRewardDisplayInfo;
import com.n4.framework.metacompany.promotion.RewardPromotion;
import com.n4.framework.metacompany.promotion.RewardPromotionDisplayInfo;
import com.n4.framework.metacompany.resources.AssemblyLocation;
import com.n4.framework.metacompany.resources.ModelInformation;
import com.n4.framework.metacompany.resources.ProductIdentifier;
import com.n4.framework.metacompany.resources.Resource;
import com.n4.framework.metacompany.resources.ResourceSalesChannelInformation;
import com.n4.framework.metacompany.resources.ResourceStorageLocation;
import com.n4.framework.metacompany.resources.ResourcesHelper;
import com.n4.framework.metacompany.resources.StorageLocation;
import com.n4.framework.metacompany.resources.lots.Lot;
import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.ReferenceableDataObject;
import com.n4.framework.model.command.CommandError;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.command.CommandResult;
import com.n4.framework.model.common.BarcodeType;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.EntityRef;
import com.n4.framework.model.common.ErrorCode;
import com.n4.framework.model.common.IndividualEntityRef;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.OrganizationRepresentative;
import com.n4.framework.model.common.OrganizationalEntityRef;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.model.common.Status;
import com.n4.framework.model.common.StatusHelper;
import com.n4.framework.model.common.UnitOfTime;
import com.n4.framework.text.StructuredText;
import com.n4.framework.ui.controller.barcode.N4BarcodeAction;
import com.n4.framework.ui.controller.barcode.N4BarcodeMode;
import com.n4.framework.ui.controller.barcode.N4BarcodeResult;
import com.n4.framework.ui.controller.util.N4UIActionPromiseSuccessHandler;
import com.n4.framework.ui.controller.util.N4UISyncWithUIThread;
import com.n4.framework.ui.customerprofile.selection.N4ContactSelectionViewController;
import com.n4.framework.ui.customerprofile.selection.N4CustomerSelectionProfileViewController;
import com.n4.framework.ui.templates.N4TemplateConversionHelper;
import com.n4.framework.ui.templates.metacompany.promotion.PromotionTemplateHelper;
import com.n4.framework.ui.templates.sales.register.RegisterBonInlineFooterTemplateValue;
import com.n4.framework.ui.templates.util.TextPair;
import com.n4.framework.ui.templates.util.TextPairWithIcon;
import com.n4.framework.ui.templates.util.TextWithIcon;
import com.n4.framework.ui_api.app.actions.ActionBase;
import com.n4.framework.ui_api.app.navigation.LayerSize;
import com.n4.framework.ui_api.app.notificationsandalerts.PopupAlert;
import com.n4.framework.ui_api.app.notificationsandalerts.PopupAlertAction;
import com.n4.framework.ui_api.app.notificationsandalerts.PopupAlertActions;
import com.n4.framework.ui_api.app.notificationsandalerts.PopupAlertTextAction;
import com.n4.framework.ui_api.ui.CancelActionLabel;
import com.n4.framework.ui_api.ui.async.AsyncFailureInfo;
import com.n4.framework.ui_api.ui.async.NoDisplayAsyncFailureInfo;
import com.n4.framework.ui_api.ui.headerandfooter.AlertSeverity;
import com.n4.framework.ui_api.ui.headerandfooter.HeaderArea;
import com.n4.framework.ui_api.ui.headerandfooter.messages.AlertMessage;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.FormatHelper;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4Config;
import com.n4.framework.util.N4CoreHelper;
import com.n4.framework.util.N4MultiFetchHelper;
import com.n4.framework.util.StringHelper;
import com.n4.framework.view.editorspickers.N4ValueEditorProxy;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

import n4.applications.enforePOS.app.N4ApplicationData;
import n4.applications.enforePOS.customer.N4CustomerHelper;
import n4.applications.enforePOS.register.action.N4SelectCustomerIdentityAction;
import n4.applications.enforePOS.register.controller.coupons.N4RegisterPromotionsSelectionController;
import n4.applications.enforePOS.register.data.N4RegisterData;

/**
 * Helper Class for coupons, rewards, sales vouchers, customers and link resolving in the register.
 */
public class N4RegisterHelper {
    
    /**
     * Hidden Identifier for the message informing the user, that there is an invalid
     * pricing result.
     */
    private static final String INVALID_PRICING_MESSAGE = "invalid_pricing_message";

    /**
     * The handler is the only link to register state; instance methods dereference it for the
     * customer, the controller action and the header area, so it has to be non-null before any of
     * them runs.
     */
    public N4RegisterHelper(N4RegisterHelperHandler handler) {
    
        m_handler = handler;
    }
    
    /**
     * Adjust a payment options datalist based on the available payment options in the order singleton and the default payment
     * options for new orders.
     * 
     * @param orderSingleton - (Optional) OrderSingleton object.
     * @param settings - OrderSingletonSettings object.
     * @return Datalist with (Sorted) available payment options (can be empty!).
     */
    public static final DataList<PaymentOption> adjustPaymentOptions(OrderSingleton orderSingleton, OrderSingletonSettings settings) {

        // A fresh list is returned, so the deletions below never touch the settings' default list
        // or the singleton's list.
        DataList<PaymentOption> adjustedList = new DataList<PaymentOption>();

        DataList<PaymentOption> defaultPaymentOptions = settings.getDefaultPaymentOptions();

        // Defaults take precedence: as soon as the settings hold at least one default option, the
        // order singleton is ignored, even when it is non-null.
        if (defaultPaymentOptions != null && defaultPaymentOptions.size() != 0) {

            // Copying first lets the dedupe loop delete entries by position without altering the
            // default list held by the settings.
            adjustedList.pushAll(defaultPaymentOptions);

            int optionsCount = adjustedList.size();

            // An option is dropped when another option with the same target type makes it
            // redundant: either the same cash discount rate with an equal or longer duration, or
            // the same duration with a higher rate. Example: A is 2% for 10 days and B is 2% for
            // 30 days; A loses against B and is removed, and B, with no partner left, stays.
            for (int position = 0; position < optionsCount; position++) {

                PaymentOption option = adjustedList.get(position);

                boolean unique = true;

                for (int secondPosition = 0; secondPosition < optionsCount; secondPosition++) {

                    if (secondPosition == position) {
                        continue; // Not relevant
                    }

                    PaymentOption secondOption = adjustedList.get(secondPosition);

                    PaymentTarget target = option.getTarget();
                    PaymentTarget secondTarget = secondOption.getTarget();

                    // Options whose targets have different types never compete, so one option per
                    // target type can always survive.
                    if (target.getType() != secondTarget.getType()) {
                        continue; // Still unique
                    }

                    // First step: compare the cash discount rates.

                    FixedPoint6 cashDiscountRate = option.getCashDiscountRate();
                    FixedPoint6 secondCashDiscountRate = secondOption.getCashDiscountRate();

                    // A missing rate counts as 0, so an option without a rate and one with an
                    // explicit rate of 0 compare as equal.
                    if (cashDiscountRate == null) {
                        cashDiscountRate = FixedPoint6.fromInt(0);
                    }
                    if (secondCashDiscountRate == null) {
                        secondCashDiscountRate = FixedPoint6.fromInt(0);
                    }

                    int discountCompare = cashDiscountRate.compareTo(secondCashDiscountRate);

                    // Second step: compare the durations.

                    Quantity duration = target.getDuration();
                    // A missing duration counts as zero days, so an option without a duration
                    // loses against any option of the same type and rate that has a positive
                    // duration.
                    if (duration == null) {
                        duration = new Quantity<UnitOfTime>(UnitOfTime.DAYS, FixedPoint6.fromInt(0));
                    }

                    Quantity secondDuration = secondTarget.getDuration();
                    if (secondDuration == null) {
                        secondDuration = new Quantity<UnitOfTime>(UnitOfTime.DAYS, FixedPoint6.fromInt(0));
                    }

                    int durationCompare = duration.compareTo(secondDuration);

                    // Third step: apply the rules

                    if (discountCompare == 0) {
                        if (durationCompare > 0) {
                            continue; // Still unique
                        }
                    }
                    else if ((durationCompare != 0) || discountCompare > 0) {
                        continue; // Still unique
                    }

                    unique = false;
                    break; // Not unique
                }

                // Deleting shifts later entries one place left, so stepping position back and
                // shrinking the count makes the loop visit the entry now at this index and keeps
                // the bound inside the shorter list.
                if (!unique) {
                    adjustedList.delete(position);
                    position--; // Stay on the same index
                    optionsCount--;
                }
            }

            // Sort

            adjustedList = PaymentOptionHelper.sort(adjustedList);
        }
        else if (orderSingleton != null) {

            // Fallback when there are no defaults: only the first of the singleton's payment
            // options is taken, so the result holds at most one entry and no dedupe is applied.
            DataList<PaymentOption> currentPaymentOptions = orderSingleton.getPaymentOptions();

            if (currentPaymentOptions.size() > 0) {
                adjustedList.push(currentPaymentOptions.get(0));
            }
        }
        // The list is empty when there are no defaults and the singleton is null or has no payment
        // options.
        return adjustedList;
    }
    
    /**
     * Compares two lists by ID only: true when the sizes match and every ID in list2 also occurs
     * in list, so two empty lists are equal. Only membership is checked, so [a, a, b] and [a, b,
     * b] also count as the same. Neither list may be null.
     */
    @SuppressWarnings("unchecked")
    public static final <T extends Identifiable> boolean hasTheSameReferences(DataList<T> list, DataList<T> list2) {

        if (list.size() == list2.size()) {

            if (list.size() == 0) {
                return true;
            }
            else {

                // Collecting list's IDs into a set turns each lookup in the loop below into a
                // constant-time check instead of a scan.
                Set<String> idSet = list.stream().map(object -> object.getID()).collect(Collectors.toSet());

                for (T object : list2) {

                    if (!idSet.contains(object.getID())) {
                        return false;
                    }
                }
                return true;
            }
        }
        else {
            return false;
        }
    }

    /**
     * Keeps the discount's applications that pass filterPriceAdjustment; a null discount gives an
     * empty list rather than null, so callers can iterate the result directly.
     */
    public static final DataList<PriceAdjustmentApplication> getPriceAdjustmentsFromDiscount(Discount discount, DataList<PDORef<PriceRule>> notAppliedFilteredPriceAdjustments, DataList<PDORef<PriceRule>> filteredPriceAdjustments, boolean hideNotSelectedPriceAdjustments, boolean createGeneralPriceAdjustmentsForSelectablePriceAdjustments)
    {
        if (discount != null)
        {
            return discount.getApplications().stream().filter(x -> filterPriceAdjustment(x, notAppliedFilteredPriceAdjustments, filteredPriceAdjustments, hideNotSelectedPriceAdjustments, createGeneralPriceAdjustmentsForSelectablePriceAdjustments)).collect(DataList.toDataList());
        }
        else
        {
            return new DataList<PriceAdjustmentApplication>();
        }
    }

    /**
     * Flattens the applications of every non-null markup into one list and applies the same filter
     * as for discounts; the markups list itself must not be null.
     */
    public static DataList<PriceAdjustmentApplication> getPriceAdjustmentsFromMarkups(List<Markup> markups, DataList<PDORef<PriceRule>> notAppliedFilteredPriceAdjustments, DataList<PDORef<PriceRule>> filteredPriceAdjustments, boolean hideNotSelectedPriceAdjustments, boolean createGeneralPriceAdjustmentsForSelectablePriceAdjustments)
    {
        return markups.stream().filter(x -> Objects.nonNull(x)).map(PriceAdjustment::getApplications).flatMap(x -> x.stream()).filter(x -> filterPriceAdjustment(x, notAppliedFilteredPriceAdjustments, filteredPriceAdjustments, hideNotSelectedPriceAdjustments, createGeneralPriceAdjustmentsForSelectablePriceAdjustments)).collect(DataList.toDataList());
    }

    /**
     * Returns true to keep an application. Without a rule it is dropped unless general adjustments
     * are created for selectable ones. With a rule and the hide flag set, a selected application
     * is dropped when its rule is in filteredPriceAdjustments, and an unselected one is kept only
     * when its rule is in notAppliedFilteredPriceAdjustments. Every other case is kept, including
     * all applications when the hide flag is off.
     */
    private static boolean filterPriceAdjustment(PriceAdjustmentApplication priceAdjustmentApplication, DataList<PDORef<PriceRule>> notAppliedFilteredPriceAdjustments, DataList<PDORef<PriceRule>> filteredPriceAdjustments, boolean hideNotSelectedPriceAdjustments, boolean createGeneralPriceAdjustmentsForSelectablePriceAdjustments)
    {
        PDORef<PriceRule> priceRuleRef = priceAdjustmentApplication.getRule();

        if (!createGeneralPriceAdjustmentsForSelectablePriceAdjustments && priceRuleRef == null)
        {
            return false;
        }
        else
        {
            if (priceRuleRef != null && hideNotSelectedPriceAdjustments)
            {
                if (Boolean.TRUE.equals(priceAdjustmentApplication.getSelected()))
                {
                    if (filteredPriceAdjustments.indexOf(priceRuleRef) >= 0)
                    {
                        return false;
                    }
                }
                else
                {
                    if (notAppliedFilteredPriceAdjustments.indexOf(priceRuleRef) < 0)
                    {
                        return false;
                    }
                }
            }
            return true;
        }

    }

    /**
     * Moves rule references between two lists in place. For each adjustment with a rule, its rule
     * is removed from the second list and, when the adjustment is unselected, added to the first.
     * For each general adjustment, its rule is removed from the first list and, when selected,
     * added to the second. The general pass runs last, so a rule present in both inputs ends up
     * where its general adjustment puts it. Applications without a rule are skipped.
     */
    public static final void updatePriceAdjustments(DataList<PDORef<PriceRule>> notAppliedFilteredPriceAdjustments, DataList<PDORef<PriceRule>> notAppliedFilteredPriceAdjustments2, DataList<PriceAdjustmentApplication> priceAdjustments, DataList<PriceAdjustmentApplication> generalPriceAdjustments)
    {
        // One-element array that getByID fills with the position of the match, so the entry can
        // then be deleted by index.
        int[] index = new int[1];

        for (PriceAdjustmentApplication application : priceAdjustments)
        {
            PDORef<PriceRule> priceRuleRef = application.getRule();

            if (priceRuleRef != null)
            {
                // Remove it from the second list
                Object rule = notAppliedFilteredPriceAdjustments2.getByID(priceRuleRef.getID(), index);
                // A null result means the rule is not in that list and nothing is deleted; a
                // single lookup deletes only one matching entry.
                if (rule != null)
                {
                    notAppliedFilteredPriceAdjustments2.delete(index[0]);
                }
                if (!Boolean.TRUE.equals(application.getSelected()))
                {
                    // Not selected: add it to the first list
                    notAppliedFilteredPriceAdjustments.addUnique(priceRuleRef);
                }
            }
        }

        for (PriceAdjustmentApplication application : generalPriceAdjustments)
        {
            // General price adjustments
            PDORef<PriceRule> priceRuleRef = application.getRule();

            if (priceRuleRef != null)
            {
                // Remove it from the first list
                Object rule = notAppliedFilteredPriceAdjustments.getByID(priceRuleRef.getID(), index);
                if (rule != null)
                {
                    notAppliedFilteredPriceAdjustments.delete(index[0]);
                }
                if (Boolean.TRUE.equals(application.getSelected()))
                {
                    // Selected: add it to the second list
                    notAppliedFilteredPriceAdjustments2.addUnique(priceRuleRef);
                }
            }
        }
    }

    /**
     * Routes a reference to the handler's coupon or reward collection by its class and then starts
     * a price evaluation. The evaluation starts even when the reference matches none of the four
     * branches, in which case nothing was added.
     */
    private void addCouponOrReward(DORef<? extends ReferenceableDataObject> promotionReward)
    {
        if(promotionReward instanceof CouponDORef) {
            m_handler.addCoupon((IDORef)promotionReward);
        }
        else if(promotionReward instanceof PromotionRewardDORef || promotionReward instanceof LoyaltyRewardDORef) {
            m_handler.addReward((IDORef)promotionReward);
        }
        else if(promotionReward instanceof PreIssuedCouponDORef) {
            m_handler.addCoupon(promotionReward);
        }
        else if(promotionReward instanceof PreIssuedRewardDORef) {
            m_handler.addReward(promotionReward);
        }
        
        // Evaluating after the add lets the next evaluation result report the new coupon or reward
        // as applied or not applied.
        m_handler.startEvaluation();
    }
    
    /**
     * Assigns a pre-issued coupon or reward to the order's current customer and adds the result.
     * The handler must already have a customer, because its contact is fetched first; both callers
     * assign one beforehand. Steps: fetch the contact, ensure it has a customer role, run its
     * assign command, and pass the command's primary result to addCouponOrReward. BAD_INPUT
     * command errors become a translated failure, other failures pass through, and references of
     * neither pre-issued type resolve with nothing done.
     */
    final Promise<Void, ?> addPreIssuedCouponOrRewardAndReassignCouponOrReward(PDORef<? extends PreIssuedBenefit> preIssuedBenefitRef)
    {
        return ContactsHelper.getContactRef(m_handler.getCustomer()).getOrFetchObject().then(contactBase -> 
        {
            if(preIssuedBenefitRef instanceof PreIssuedCouponDORef) {
                return ContactsHelper.ensureCustomerRole(contactBase.getDOReference(true))
                    .then(v -> CommandExecutor.executeCommand(contactBase.getAssignCouponCommand((PDORef<PreIssuedCoupon>)preIssuedBenefitRef))
                        .then(commandResult -> {
                                // The assign command's primary result is the reference that gets
                                // added; the add dispatch then picks coupon or reward by that
                                // reference's class.
                                addCouponOrReward((DORef<? extends ReferenceableDataObject>)commandResult.primaryResult);
                                return null;
                            }, e -> {
                                // Only BAD_INPUT is turned into a user message; any other error is
                                // returned unchanged for the caller's failure handling.
                                if(e instanceof CommandError) {
                                    ErrorCode errorCode = e.getCode();
                                    if(ErrorCode.BAD_INPUT == errorCode) {
                                        AsyncFailureInfo failureInfo = new AsyncFailureInfo();
                                        failureInfo.message = I18N.translate("n4.applications.enforePOS.register.controller.coupon.badInput");
                                        return failureInfo;
                                    }
                                }
                                return e;
                            }), Promise.emptyFailureHandler());
            }
            else if(preIssuedBenefitRef instanceof PreIssuedRewardDORef) {
                return ContactsHelper.ensureCustomerRole(contactBase.getDOReference(true))
                        .then(v -> CommandExecutor.executeCommand(contactBase.getAssignRewardCommand((PDORef<PreIssuedReward>)preIssuedBenefitRef))
                                .then(commandResult -> {
                                    addCouponOrReward((DORef<? extends ReferenceableDataObject>)commandResult.primaryResult);
                                    return null;
                                }, e -> {
                                    if(e instanceof CommandError) {
                                        ErrorCode errorCode = e.getCode();
                                        if(ErrorCode.BAD_INPUT == errorCode) {
                                            AsyncFailureInfo failureInfo = new AsyncFailureInfo();
                                            failureInfo.message = I18N.translate("n4.applications.enforePOS.register.controller.reward.badInput");
                                            return failureInfo;
                                        }
                                    }
                                    return e;
                                }), Promise.emptyFailureHandler());
            }
            
            // A reference that is neither a pre-issued coupon nor a pre-issued reward resolves
            // without assigning or adding anything.
            return null;
        }, Promise.emptyFailureHandler());
    }

    /**
     * Order of steps: fetch the benefit, find its type and promotion, reject it with a translated
     * message when expired or redeemed, fetch the promotion, then either add it directly
     * (anonymous redemption allowed or external ID set) or tie it to a customer. With a customer
     * on the order, the contact is fetched, an identity is chosen through getCustomer, the order
     * customer is swapped if it differs and the benefit is assigned. Without one, a contact
     * selection popup opens first.
     */
    private Promise<Void, ?> handlePreIssuedCouponOrReward(ContactBase contactBase, PDORef<? extends PreIssuedBenefit> preIssuedBenefitRef)
    { 
        return preIssuedBenefitRef.getOrFetchObject().then(preIssuedBenefit -> 
        {
            boolean isReward;
            PDORef promotionRef;
                    
            // determine the benefit type and its promotion
            if(preIssuedBenefit instanceof PreIssuedReward) {
                isReward = true;
                PreIssuedReward preIssuedReward = (PreIssuedReward)preIssuedBenefit;
                promotionRef = preIssuedReward.getReward().getPromotion();
            }
            else if(preIssuedBenefit instanceof PreIssuedCoupon) {
                isReward = false;
                PreIssuedCoupon preIssuedCoupon = (PreIssuedCoupon)preIssuedBenefit;
                promotionRef = preIssuedCoupon.getCoupon().getPromotion();
            }
            else {
                // Unknown benefit classes fail with a plain String rather than an
                // AsyncFailureInfo.
                return Promise.failure("Unknown Benefit");
            }

            final boolean isRewardBenefit = isReward;

            // check if the PreIssuedCoupon or Reward is expired or redeemed.
            PreIssuedBenefitStatus status = preIssuedBenefit.getStatus();
            // Only EXPIRED and REDEEMED stop the benefit here; any other status continues to the
            // promotion check.
            if(status == PreIssuedBenefitStatus.EXPIRED || status == PreIssuedBenefitStatus.REDEEMED) {
                String errorMessage;
                
                if(status == PreIssuedBenefitStatus.REDEEMED) {
                    if(isRewardBenefit) {
                        errorMessage = I18N.translate("n4.applications.enforePOS.register.controller.reward.error.redeemed");
                    }
                    else {
                        errorMessage = I18N.translate("n4.applications.enforePOS.register.controller.coupon.error.redeemed");
                    }
                }
                else {
                    if(isRewardBenefit) {
                        errorMessage = I18N.translate("n4.applications.enforePOS.register.controller.reward.error.expired");
                    }
                    else {
                        errorMessage = I18N.translate("n4.applications.enforePOS.register.controller.coupon.error.expired");
                    }
                }
                
                AsyncFailureInfo failureInfo = new AsyncFailureInfo();
                failureInfo.message = errorMessage;
                return Promise.failure(failureInfo);
            }

            // The same controller action wraps both nested success callbacks below through
            // N4UIActionPromiseSuccessHandler.
            ActionBase controllerAction = m_handler.getControllerAction();
            
            // get the promotion object
            return promotionRef.getOrFetchObject().then(new N4UIActionPromiseSuccessHandler<Promotion, Object>(controllerAction, promotion -> 
            {
                // check if anonymous redemption is permitted.
                
                boolean allowAnonymousRedemption;
                
                // Only coupon and reward promotions are accepted; any other promotion type fails
                // with a plain String.
                if(promotion instanceof CouponPromotion) {
                    allowAnonymousRedemption = Boolean.TRUE.equals(((CouponPromotion)promotion).getAllowAnonymousRedemption());
                }
                else if(promotion instanceof RewardPromotion) {
                    allowAnonymousRedemption = Boolean.TRUE.equals(((RewardPromotion)promotion).getAllowAnonymousRedemption());
                }
                else {
                    return Promise.failure("Unknown Promotion");
                }
                
                // In this branch the benefit is added as it is, and the order's customer is left
                // unchanged.
                if(allowAnonymousRedemption || preIssuedBenefit.getExternalID() != null) {
                    // A preIssuedBenefit, which allows anonymous redemption or has an external id,
                    // is added without checking the customer.
                    addCouponOrReward(preIssuedBenefitRef);
                }
                else {
                    // Otherwise the preIssuedBenefit has to be assigned to the order's customer.
                    
                    EntityRef customer = m_handler.getCustomer();
                    PDORef<? extends ContactBase> customerRef = null;
                    if(customer != null) {
                        customerRef = ContactsHelper.getContactRef(customer);
                    }
                    
                    // check if there is a customer for the current order.
                    if(customerRef != null) {
                        return customerRef.getOrFetchObject().then(customer1 -> 
                            {
                                // getCustomer may open an identity selection popup when the
                                // contact has professional identities; the chosen EntityRef
                                // decides whether the order customer changes.
                                return getCustomer(customer1).then(new N4UIActionPromiseSuccessHandler<EntityRef, Object>(controllerAction, usedEntityRef ->
                                {
                                    // The assign command below reads the customer from the
                                    // handler, so a differing identity has to be set on the order
                                    // before the command runs.
                                    if (! N4RegisterHelper.isSameEntityContact(customer, usedEntityRef))
                                    {
                                        m_handler.assignCustomer(usedEntityRef, true);
                                    }
                                    
                                    // add the preIssuedReward or preIssuedCoupon to the order
                                    return addPreIssuedCouponOrRewardAndReassignCouponOrReward(preIssuedBenefitRef);
                                }), Promise.emptyFailureHandler());
                            }, Promise.emptyFailureHandler());
                    }
                    else {
                        // If no customer is associated with the order, the user has to select one first.
                        return new Promise<Void, Object>(new Promise.PromiseExecutor<Void, Object>() { @Override public void execute(Promise<Void, Object> promise, Promise.PromiseFunction<Void> onSuccess, Promise.PromiseFunction<Object> onFailure) {
                            // display the customer selection alert
                            N4ContactSelectionViewController.presentSelectionController(
                                I18N.translate(isRewardBenefit ? "n4.applications.enforePOS.register.controller.reward.customerSelect.alertMessage" : "n4.applications.enforePOS.register.controller.coupon.customerSelect.alertMessage"),
                                true, m_handler.getControllerAction().getNavigation(), usedEntityRef -> 
                                {
                                    if (! usedEntityRef.wasCanceled)
                                    {
                                        m_handler.assignCustomer(usedEntityRef.value, true);
                                        
                                        // add the preIssuedReward or preIssuedCoupon to the order
                                        addPreIssuedCouponOrRewardAndReassignCouponOrReward(preIssuedBenefitRef).then(v -> {
                                            
                                            // set promise as satisfied
                                            onSuccess.call(null);
                                            return null;
                                        }, o -> {
                                            onFailure.call(o);
                                            return null;
                                        });
                                    }
                                    else {
                                        // set promise as satisfied
                                        onSuccess.call(null);
                                    }
                                });
                        }});
                    }
                }

                // Reached after a direct add and resolves with no value.
                return null;
            }), Promise.emptyFailureHandler());
        }, Promise.emptyFailureHandler());
    }
    
    /**
     * Checks a scanned coupon or reward against the customer it belongs to and adds it to the
     * order or sales voucher. The promise resolves once the benefit is added or the wrong-customer
     * question is answered. It fails with a message when the customer has a role and a benefit
     * other than a pre-issued one is not issued to them.
     */
    public Promise<Void, ?> addCouponOrReward(ContactBase customer, DORef<? extends ReferenceableDataObject> reference)
    {
        CustomerRole customerRole = null;

        // With a null customer the blocked check and the status lookups are skipped, because the
        // role stays null and every status check below requires a role.
        if (null != customer)
        {
            // check if the customer is blocked
            String blockedMsg = N4CustomerHelper.checkForBlockedCustomer(customer);
            // For a blocked customer a popup is shown and the promise still resolves successfully,
            // so the caller sees no failure although nothing was added.
            if (null != blockedMsg)
            {
                PopupAlert.createWithMessage(blockedMsg, PopupAlertActions.getActionsConfirm()).present(m_handler.getControllerAction());
                return Promise.success(null);
            }

            customerRole = customer.getCustomerRole();
        }

        boolean isReward = false;
        boolean isIssued = false;
        boolean isExpired = false;
        boolean isRedeemed = false;

        // Check whether the coupon or reward is issued, redeemed or expired for the customer.

        if (reference instanceof CouponDORef)
        {
            // Lookups are by ID in the granted promotion lists and go issued, then redeemed, then
            // expired, so an ID found in the issued list counts as issued even if it also appears
            // in another list.
            if (customerRole != null)
            {
                GrantedPromotions grantedPromotions = customerRole.getGrantedPromotions();

                if (grantedPromotions != null)
                {
                    if (grantedPromotions.getIssuedCoupons().getByID(reference.getID()) != null)
                    {
                        isIssued = true;
                    }
                    else if (grantedPromotions.getRedeemedCoupons().getByID(reference.getID()) != null)
                    {
                        isRedeemed = true;
                    }
                    else if (grantedPromotions.getExpiredCoupons().getByID(reference.getID()) != null)
                    {
                        isExpired = true;
                    }
                }
            }
        }
        else if (reference instanceof PromotionRewardDORef)
        {
            if (customerRole != null)
            {
                // isReward is set only when a role exists; without a role the status failure below
                // is never reached.
                isReward = true;

                GrantedPromotions grantedPromotions = customerRole.getGrantedPromotions();

                if (grantedPromotions != null)
                { 
                    if (grantedPromotions.getIssuedRewards().getByID(reference.getID()) != null)
                    {
                        isIssued = true;
                    }
                    else if (grantedPromotions.getRedeemedRewards().getByID(reference.getID()) != null)
                    {
                        isRedeemed = true;
                    }
                    else if (grantedPromotions.getExpiredRewards().getByID(reference.getID()) != null)
                    {
                        isExpired = true;
                    }
                }
            }
        }
        else if (reference instanceof LoyaltyRewardDORef)
        {
            if (customerRole != null)
            {
                isReward = true;

                // check for all the reward promotions subscriptions
                for (LoyaltyProgramSubscription loyaltyProgramSubscription : customerRole.getLoyaltyProgramSubscriptions())
                {
                    if (Boolean.TRUE.equals(loyaltyProgramSubscription.getActive()))
                    {
                        if (loyaltyProgramSubscription.getSelectedRewards().getByID(reference.getID()) != null)
                        {
                            isIssued = true;
                            break;
                        }
                        else if (loyaltyProgramSubscription.getRedeemedRewards().getByID(reference.getID()) != null)
                        {
                            isRedeemed = true;
                            break;
                        }
                        else if (loyaltyProgramSubscription.getExpiredRewards().getByID(reference.getID()) != null)
                        {
                            isExpired = true;
                            break;
                        }
                    }
                }
            }
        }

        // Pre-issued references are exempt here because handlePreIssuedCouponOrReward checks their
        // status on the benefit itself.
        if (customerRole != null && !(reference instanceof PreIssuedCouponDORef || reference instanceof PreIssuedRewardDORef)) {
            if (!isIssued) 
            {
                String message;

                // The message goes by precedence expired, then redeemed, then not valid; with the
                // else-if chains above at most one of the two flags is set anyway.
                if (isReward) {
                    if (isExpired) {
                        message = I18N.translate("n4.applications.enforePOS.register.controller.reward.error.expired");
                    } else if (isRedeemed) {
                        message = I18N.translate("n4.applications.enforePOS.register.controller.reward.error.redeemed");
                    } else {
                        message = I18N.translate("n4.applications.enforePOS.register.controller.reward.error.notValid");
                    }
                } else {
                    if (isExpired) {
                        message = I18N.translate("n4.applications.enforePOS.register.controller.coupon.error.expired");
                    } else if (isRedeemed) {
                        message = I18N.translate("n4.applications.enforePOS.register.controller.coupon.error.redeemed");
                    } else {
                        message = I18N.translate("n4.applications.enforePOS.register.controller.coupon.error.notValid");
                    }
                }

                AsyncFailureInfo failureInfo = new AsyncFailureInfo();
                failureInfo.message = message;
                return Promise.failure(failureInfo);
            }
        }
            
        // get the current customer set in the order/sales voucher.
        EntityRef usedEntityRef = m_handler.getCustomer();
        
        // Pre-issued benefits leave before the customer comparison, since
        // handlePreIssuedCouponOrReward does its own customer handling and assignment.
        if(reference instanceof PreIssuedCouponDORef || reference instanceof PreIssuedRewardDORef) {
            // If it's a PreIssuedBenefit, handle it in a different method.
            return handlePreIssuedCouponOrReward(customer, (PDORef<? extends PreIssuedBenefit>)reference);
        }
        
        // The entity reference built from the benefit's contact is what gets compared with, and
        // possibly assigned to, the order.
        EntityRef newEntityRef = ContactsHelper.getEntityRefFromContactBase(customer, null, null, false);

        // With no current customer the condition is false and execution falls through to the
        // direct assignment below without a question.
        if(usedEntityRef != null && ! N4RegisterHelper.isSameEntityContact(usedEntityRef, newEntityRef)) {
            // the current customer for the sales voucher or order and the ContactBase from the benefit are not the same.
            
            String referenceName = N4CoreHelper.nameFromDataObject(reference);
            String customerName = N4CoreHelper.nameFromDataObject(customer);
            String message;
            
            if(isReward) {
                message = I18N.translateWithParams("n4.applications.enforePOS.register.controller.reward.error.wrongCustomer", I18N.asParameterMap("customername", customerName));
            }
            else {
                message = I18N.translateWithParams("n4.applications.enforePOS.register.controller.coupon.error.wrongCustomer", I18N.asParameterMap("customername", customerName));
            }
            
            // Only the answer "yes" assigns the customer and adds the benefit; any other answer
            // resolves the promise with no change.
            return PopupAlert.createWithTitleAndMessage(referenceName, message, PopupAlertActions.getActionsYesNo()).present(m_handler.getControllerAction()).then(result -> {
                if("yes".equals(result)) { // user answered yes
                    // set the new customer and add the coupon or reward to the order/sales voucher.
                    m_handler.assignCustomer(newEntityRef, true);
                    
                    addCouponOrReward(reference);
                }
                return null;
            }, Promise.emptyFailureHandler());
        }
         
        // set the new customer and add the coupon OR Reward to the order/sales voucher.
        m_handler.assignCustomer(newEntityRef, true);
        addCouponOrReward(reference);

        return Promise.success(null);
    }
    
    /**
     * Only offers that require redemption are handed to the handler; other offers and non-offer
     * promotions are ignored, and the promise resolves with null in every case.
     */
    public Promise<Void, ?> activateOffer(Promotion promotion)
    {
        if (promotion instanceof Offer)
        {
            Offer offer = (Offer)promotion;

            if (Boolean.TRUE.equals(offer.getRequiresRedemption()))
            {
                DataList<Offer> lst = new DataList<Offer>(offer);

                m_handler.activateOffers(lst);
            }
        }
        return Promise.when(null);
    }

    /**
     * Checks run in this order: balance (plus, for non-product vouchers, whether the receipt
     * allows coupons and vouchers), the expiry prompt, then canceled or deactivated status.
     * Product vouchers go to the handler's addProductSalesVoucher, whose promise is returned;
     * other vouchers are added by reference and followed by an evaluation.
     */
    public Promise<Void, ?> addSalesVoucher(SalesVoucher salesVoucher)
    {
        if (salesVoucher.getType() == SalesVoucherType.PRODUCT_VOUCHER)
        {
            // It is a product voucher 
            Quantity<?> quantityBalance = salesVoucher.getQuantityBalance();
            // A null quantity balance is not treated as redeemed; only a balance whose value is
            // exactly zero is rejected.
            if (quantityBalance != null)
            {
                if (quantityBalance.getValue().isZero())
                {
                    String message = I18N.translate("n4.applications.enforePOS.register.controller.voucher.error.fullyRedeemed");
                    AsyncFailureInfo failureInfo = new AsyncFailureInfo();
                    failureInfo.message = message;
                    return Promise.failure(failureInfo);
                }
            }
        }
        else
        {
            // It is a category voucher or gift card
            
            // check if coupons and vouchers are possible in the current receipt.
            Promise<Void, ?> couponVoucherPromise = checkCouponAndVoucherPossible();
            // A null result means coupons and vouchers are allowed; a non-null one is an already
            // failed promise carrying the handler's message.
            if(couponVoucherPromise != null)
            {
                return couponVoucherPromise;
            }
            
            // A zero value balance rejects the category voucher or gift card as fully redeemed
            // before any prompt is shown.
            if (!Money.isNotZero(salesVoucher.getValueBalance()))
            {
                String message = I18N.translate("n4.applications.enforePOS.register.controller.voucher.error.fullyRedeemed");
                AsyncFailureInfo failureInfo = new AsyncFailureInfo();
                failureInfo.message = message;
                return Promise.failure(failureInfo);
            }
        }

        ActionBase controllerAction = m_handler.getControllerAction();
        
        // The expiry check may prompt; when the user cancels or lacks the access right, its silent
        // failure stops the chain before the status checks.
        return checkOnExpierdSalesVouchers(salesVoucher, controllerAction)
            .then(v -> {

                SalesVoucherStatusType statusType = StatusHelper.toStatusType(salesVoucher.getStatus());

                if (statusType != null)
                {
                    String error = null;

                    // Statuses other than CANCELED and DEACTIVATED leave error null and pass;
                    // expiry is handled by checkOnExpierdSalesVouchers, which may accept it.
                    switch (statusType)
                    {
                        case CANCELED:
                            error = I18N.translate("n4.applications.enforePOS.register.controller.voucher.error.canceled");
                            break;

                        case DEACTIVATED:
                            error = I18N.translate("n4.applications.enforePOS.register.controller.voucher.error.deactivated");
                            break;
                    }

                    if (error != null)
                    {
                        return Promise.failure(new AsyncFailureInfo(error));
                    }
                }

                if (salesVoucher.getType() == SalesVoucherType.PRODUCT_VOUCHER)
                {
                    return m_handler.addProductSalesVoucher(salesVoucher);
                }

                m_handler.addSalesVoucher(salesVoucher.getDOReference(false));
                m_handler.startEvaluation();
                return Promise.when(null);
    
        }, Promise.emptyFailureHandler());
    }

    /**
     * Resolves the EntityRef that represents a contact on the order. An individual with no
     * professional identities maps directly to an individual entity reference; any other contact
     * opens the identity selection popup.
     */
    private static Promise<EntityRef, ?> getCustomer(ContactBase customer) {
        if(customer instanceof IndividualContact) {
            if(((IndividualContact)customer).getProfessionalIdentitySet().size() == 0) {
                return Promise.when(ContactsHelper.getIndividualEntityRef((IndividualContact)customer, null, null, null, false));
            }
        }
        N4SelectCustomerIdentityAction action = new N4SelectCustomerIdentityAction(customer);
        // A canceled or failed selection resolves with null rather than failing, so callers have
        // to treat null as "no identity chosen".
        return action.invokeAsPopup(LayerSize.M, true).then(result -> 
        {
           return (EntityRef)result;
        }, o -> Promise.when(null));
    }

    /**
     * Sets the order customer from a contact found by a customer card, customer ID or loyalty
     * subscription. The chosen identity is checked for a blocked state; a null identity keeps the
     * current customer, an empty order takes the identity without asking, and a different identity
     * asks yes or no with a message that depends on isLoyaltySubscription. The same identity
     * changes nothing.
     */
    public Promise<Void, ?> assignCustomer(ContactBase customer, boolean isLoyaltySubscription)
    {
        return getCustomer(customer).<EntityRef, Object>then((usedEntityRef) -> {
                // The blocked check runs on the chosen identity before any comparison, and the
                // chain continues with the value it resolves to.
                return N4CustomerHelper.checkForBlockedCustomer(usedEntityRef, m_handler.getControllerAction());
            }, Promise.emptyFailureHandler()).then(usedEntityRef -> 
            {
                EntityRef currentEntityRef = m_handler.getCustomer();
                
                if (null == usedEntityRef)
                {
                    // no identity chosen: keep the current customer
                    return null;
                }
                // Without a current customer there is nothing to compare, so the identity is
                // assigned and an evaluation starts at once.
                if (null == currentEntityRef) 
                {
                    // nothing to compare with: assign the customer
                    m_handler.assignCustomer(usedEntityRef, true);
                    m_handler.startEvaluation();
                }
                else 
                {
                    // When the identity matches the current customer nothing is assigned and no
                    // evaluation is started.
                    if (! N4RegisterHelper.isSameEntityContact(currentEntityRef, usedEntityRef))
                    {
                        String titel = I18N.translate("n4.applications.enforePOS.register.controller.error.wrongCustomer.title");
                        String customerName = N4CoreHelper.nameFromDataObject(customer);

                        String message;
                        if (isLoyaltySubscription)
                        {
                            message = I18N.translateWithParams("n4.applications.enforePOS.register.controller.loyaltySubscription.error.wrongCustomer", I18N.asParameterMap("customername", customerName));
                        }
                        else
                        {
                            message = I18N.translateWithParams("n4.applications.enforePOS.register.controller.customerCard.error.wrongCustomer", I18N.asParameterMap("customername", customerName));
                        }

                        return PopupAlert.createWithTitleAndMessage(titel, message, PopupAlertActions.getActionsYesNo()).present(m_handler.getControllerAction()).then(result -> 
                        {
                            if ("yes".equals(result)) 
                            { // user answered yes
                                m_handler.assignCustomer(usedEntityRef, true);
                                m_handler.startEvaluation();
                            }
                            return null;
                        }, Promise.emptyFailureHandler());
                    }
                }
                return null;
            }, o -> {
                // A failure carrying a String is shown in a confirm popup and turned into success;
                // any other failure is handled by returning null.
                if(o instanceof String) {
                    String error = (String)o;
                    PopupAlert.createWithMessage(error, PopupAlertActions.getActionsConfirm()).present(m_handler.getControllerAction());
                    return Promise.success(null);
                }
                return null;
            });
    }

    /**
     * Opens the promotions selection for the current customer, passing either the individual
     * contact or, for an organization, the first representative as a fallback; both stay null when
     * no customer is set.
     */
    public void onIssueCoupounForCustomer()
    {
        EntityRef entityRef = m_handler.getCustomer();
        
        PDORef<IndividualContact> individualContact = null;
        IDORef<IndividualContact, ProfessionalIdentity> professionalIdentity = null;

        if (entityRef != null)
        {
            if (entityRef instanceof IndividualEntityRef)
            {
                individualContact = ((IndividualEntityRef)entityRef).getIndividualContact();
            }
            else if(entityRef instanceof OrganizationalEntityRef)
            {
                    DataList<OrganizationRepresentative> organizationRepresentatives = ((OrganizationalEntityRef)entityRef).getOrganizationRepresentatives();

                    // If there are any representatives associated with the selected organization,
                    // we take the first one and pass it on as a fallback when selecting the individual contact.

                    if(organizationRepresentatives.size() > 0) {
                        professionalIdentity = organizationRepresentatives.get(0).getRepresentative();
                    }
            }
        }

        // The selection controller receives the handler, so benefits picked there go straight to
        // the register.
        m_handler.getControllerAction().getNavigation().presentAsPopup(new N4RegisterPromotionsSelectionController(individualContact, professionalIdentity, m_handler), LayerSize.L, false);
    }
    
    /**
     * Lets the user pick or change the order customer, starting from the current customer when one
     * is known.
     */
    public void onSelectCustomer() {
        
        EntityRef entityRef = m_handler.getCustomer();
        PDORef<IndividualContact> individualContact = null;
        IDORef<IndividualContact, ProfessionalIdentity> professionalIdentity = null;

        if (entityRef != null)
        {
            if (entityRef instanceof IndividualEntityRef)
            {
                individualContact = ((IndividualEntityRef)entityRef).getIndividualContact();
            }
            else if(entityRef instanceof OrganizationalEntityRef)
            {
                    DataList<OrganizationRepresentative> organizationRepresentatives = ((OrganizationalEntityRef)entityRef).getOrganizationRepresentatives();

                    // If there are any representatives associated with the selected organization,
                    // we take the first one and pass it on as a fallback when selecting the individual contact.

                    if(organizationRepresentatives.size() > 0) {
                        professionalIdentity = organizationRepresentatives.get(0).getRepresentative();
                    }
            }
        }
        
        // CRM customer selection

        if (individualContact != null || professionalIdentity != null)
        {
            N4CustomerSelectionProfileViewController.presentSelectionControllerForRegister(m_handler.getControllerAction().getNavigation(), individualContact, professionalIdentity, value -> 
            {
                if (! value.wasCanceled)
                {
                    boolean assignedCustomer;
                    // A different entity is assigned with true and always evaluated. The same
                    // entity is re-assigned with false, and the evaluation then runs only when
                    // CompareHelper.strictOrLooseEquals with false reports the two references as
                    // equal.
                    if (! N4RegisterHelper.isSameEntityContact(entityRef, value.value))
                    {
                        m_handler.assignCustomer(value.value,true);
                        assignedCustomer = true;
                    }
                    else
                    {
                        assignedCustomer = CompareHelper.strictOrLooseEquals((entityRef),(value.value),false);
                        m_handler.assignCustomer(value.value,false);
                    }

                    if (assignedCustomer)
                    {
                        m_handler.startEvaluation();
                    }
                }
            }, ref -> addCouponOrReward(ref));
        }
        else
        {
            // No customer set yet

            N4ContactSelectionViewController.presentSelectionController(m_handler.getControllerAction().getNavigation(), value -> 
            {
                // A cancel, or picking the entity that is already set, leaves the order unchanged.
                if (!value.wasCanceled && ! isSameEntityContact(entityRef, value.value))
                {
                    m_handler.assignCustomer(value.value,true);
                    m_handler.startEvaluation();
                }
            });
        }        
    }

    /**
     * Two entity references match when their contacts loosely match; for organizations, the
     * representative lists must also have the same size and each left representative must loosely
     * equal some right representative, in any order. Example: [r1, r2] against [r2, r1] matches.
     * Only the left side is searched, so [r1, r1] against [r1, r2] also matches. Individual
     * references match on the contact alone.
     */
    public static boolean isSameEntityContact(EntityRef left, EntityRef right)
    {
        if (CompareHelper.looseEqualsDOOrRef(ContactsHelper.getContactRef(left), ContactsHelper.getContactRef(right)))
        {
            if (left instanceof OrganizationalEntityRef)
            {
                OrganizationalEntityRef oLeft = (OrganizationalEntityRef)left;
                OrganizationalEntityRef oRight = (OrganizationalEntityRef)right;
                int numLeft = oLeft.getOrganizationRepresentatives().size();
                // A different number of representatives means a different organizational identity
                // even when the contact is the same.
                if (numLeft != oRight.getOrganizationRepresentatives().size())
                {
                    return false;
                }
                if (numLeft != 0)
                {
                    for (int i = 0; i < numLeft; i++)
                    {
                        boolean foundAlike = false;
                        OrganizationRepresentative or = oLeft.getOrganizationRepresentatives().get(i);
                        for (int j = 0; j < numLeft; j++)
                        {
                            OrganizationRepresentative org = oRight.getOrganizationRepresentatives().get(j);
                            if (or.looseEquals(org))
                            {
                                foundAlike = true;
                                break;
                            }
                        }
                        if (! foundAlike)
                        {
                            return false;
                        }
                    }
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Brings oldDataList in line with newDataList by ID, in place: new IDs are appended at the
     * end, existing entries keep their old instance and position, and IDs missing from the new
     * list are deleted. Example: old [a, b, c] and new [b, d] become [a, b, c, d] and then [b, d].
     * A new ID that appears twice is pushed twice, because the second map lookup finds nothing.
     */
    public static final <T extends Identifiable> void updateDataList(DataList<T> newDataList, DataList<T> oldDataList)
    {
        // The map is sized at twice the old list's size.
        HashMap<String, T> id2ObjMap = new HashMap<String, T>(oldDataList.size() << 1);

        for (T element: oldDataList)
        {
            id2ObjMap.put(element.getID(), element);
        }

        for (T element: newDataList)
        {
            // Removing from the map marks an old ID as still present; whatever is left afterwards
            // is exactly what has to be deleted.
            T removedElement = id2ObjMap.remove(element.getID());
            if(removedElement == null)
            {
                // the new element is not found in oldDataList and so is added
                oldDataList.push(element);
            }
        }

        // delete the elements in the old data list that where not found the new list.
        int[] index = new int[1];
        for (String id : id2ObjMap.keySet())
        { 
            Object elementToDelete = oldDataList.getByID(id, index);
            if(elementToDelete != null)
            {
                oldDataList.delete(index[0]);
            }
        }
    }

    /**
     * Computes the difference by ID without changing either input: IDs only in newDataList are
     * pushed to addedDataList and IDs only in oldDataList to removedDataList. Example: old [a, b,
     * c], new [b, d] gives added [d] and removed a and c.
     */
    public static final <T extends Identifiable> void getDataListChanges(DataList<T> newDataList, DataList<T> oldDataList, DataList<T> addedDataList, DataList<T> removedDataList)
    {
        HashMap<String, T> id2ObjMap = new HashMap<String, T>(oldDataList.size() << 1);

        for (T element: oldDataList)
        {
            id2ObjMap.put(element.getID(), element);
        }

        for (T element: newDataList)
        {
            T removedElement = id2ObjMap.remove(element.getID());

            if(removedElement == null)
            {
                // the new element is not found in oldDataList and so is added
                addedDataList.push(element);
            }
        }

        // Removed entries come out in HashMap iteration order, not in the order of the old list.
        for (T removedElement : id2ObjMap.values())
        {
            removedDataList.push(removedElement);
        }
    }

    /**
     * Shows a header alert for one sales voucher, with an icon chosen from the voucher type in its
     * display info and a gift card icon whenever the type or the display info is something else.
     */
    private void showSalesVoucherAlertMessage(HeaderArea headerArea, PDORef<SalesVoucher> salesVoucherRef, String message, AlertSeverity severity)
    {
        String icon;

        DisplayInfo displayInfo = salesVoucherRef.getDisplayInfo();
        if (displayInfo instanceof SalesVoucherDisplayInfo)
        {
            SalesVoucherType type = ((SalesVoucherDisplayInfo)displayInfo).getType();

            if (type == SalesVoucherType.CATEGORY_VOUCHER) {
                icon = "salesvouchersalescategory";
            } else if (type == SalesVoucherType.PRODUCT_VOUCHER) {
                icon = "salesvouchersalesitem";
            } else {
                icon = "salesvouchergiftcard";
            }
        }
        else
        {
            icon = "salesvouchergiftcard";
        }

        // The voucher's reference string is the alert identifier, so updateAppliedNotifications
        // can later dismiss the alert by the same reference.
        String messageID = salesVoucherRef.getRef();

        AlertMessage alertMessage = new AlertMessage();
        alertMessage.identifier = messageID;
        alertMessage.severity = severity;
        alertMessage.icon = icon;
        alertMessage.body = new StructuredText(message);
        alertMessage.isDismissableByUser = false;

        headerArea.showAlert(alertMessage);

        // The contains check keeps each identifier at most once in the list, so a single remove
        // clears it again.
        if(!m_appliedNotificationMessages.contains(messageID))
        {
            m_appliedNotificationMessages.add(messageID);
        }
    }

    /**
     * Keeps the header in step with user-selected coupons, rewards and sales vouchers. Each pass
     * either confirms an alert identifier that is still current (by removing it from the snapshot
     * of earlier identifiers) or shows a new alert and records it. Alerts for applied items are
     * dismissed, and identifiers left in the snapshot at the end belong to items no longer
     * relevant and are dismissed too.
     */
    private void updateAppliedNotifications()
    {
        HeaderArea headerArea = m_handler.getControllerHeaderArea();

        ArrayList<String> oldMessageList = null;

        // Snapshot of the identifiers shown on the last run; it stays null when there were none,
        // and the code below checks for that.
        if (m_appliedNotificationMessages.size() > 0)
        {
            oldMessageList = new ArrayList<String>(m_appliedNotificationMessages.size());
            oldMessageList.addAll(m_appliedNotificationMessages);
        }

        // When notifications are hidden no alerts are shown and the snapshot stays complete, so
        // every previous alert is dismissed at the end.
        if (m_handler.areAppliedNotificationsVisible())
        {
            int[] pos = new int[1];

            DataList<DORef> notAppliedCoupons;
            DataList<DORef> notAppliedRewards;

            {
                DataList userSelecetedCoupons = m_handler.getUserSelectedCoupons();

                if (userSelecetedCoupons.size() > 0)
                {
                    notAppliedCoupons = new DataList<DORef>();
                    notAppliedCoupons.pushAll(userSelecetedCoupons);

                    DataList appliedCoupons =  m_handler.getAppliedCoupons();
                    if (appliedCoupons.size() > 0)
                    {
                        // An applied coupon leaves the not-applied list and its warning, if one
                        // was shown, is dismissed; removing it from the snapshot too keeps it from
                        // being dismissed a second time at the end.
                        for (DORef appliedCoupon: (DataList<DORef>)appliedCoupons)
                        {
                            Object coupon = notAppliedCoupons.getByID(appliedCoupon.getID(), pos);
                            if (coupon != null)
                            {
                                notAppliedCoupons.delete(pos[0]);
                            }

                            // move message to dismissed messages
                            String messageID = appliedCoupon.getRef();
                            if (m_appliedNotificationMessages.remove(messageID))
                            {
                                if(oldMessageList != null)
                                {
                                    oldMessageList.remove(messageID);
                                }
                                headerArea.dismissMessage(messageID);
                            }
                        }
                    }

                    if (notAppliedCoupons.size() > 0)
                    {
                        for (DORef notAppliedCoupon : notAppliedCoupons)
                        {
                            String messageID = notAppliedCoupon.getRef();
                            // ArrayList.remove returns whether the identifier was present; present
                            // means the warning is already on screen and, now out of the snapshot,
                            // stays; absent means a new warning is shown.
                            Boolean knownMessage = (oldMessageList != null) ?   oldMessageList.remove(messageID) : Boolean.FALSE;

                            if (!knownMessage)
                            {
                                String message = I18N.translateWithParams("n4.applications.enforePOS.register.controller.coupon.notification.info.notUsed", I18N.asParameterMap("name", N4CoreHelper.nameFromDataObject(notAppliedCoupon)));

                                AlertMessage alertMessage = new AlertMessage();
                                alertMessage.identifier = messageID;
                                alertMessage.severity = AlertSeverity.WARN;
                                alertMessage.icon = "coupon";
                                alertMessage.body = new StructuredText(message);
                                alertMessage.isDismissableByUser = false;

                                headerArea.showAlert(alertMessage);

                                m_appliedNotificationMessages.add(messageID);
                            }
                        }
                    }
                }
            }

            {
                DataList userSelecetedRewards = m_handler.getUserSelectedRewards();

                if (userSelecetedRewards.size() > 0)
                {
                    notAppliedRewards = new DataList<DORef>();
                    notAppliedRewards.pushAll(userSelecetedRewards);

                    DataList appliedRewards = m_handler.getAppliedRewards();
                    if (appliedRewards.size() > 0)
                    {
                        for (DORef appliedReward: (DataList<DORef>)appliedRewards)
                        {
                            Object reward = notAppliedRewards.getByID(appliedReward.getID(), pos);
                            if (reward != null)
                            {
                                notAppliedRewards.delete(pos[0]);
                            }

                            // move message to dismissed messages
                            String messageID = appliedReward.getRef();
                            if (m_appliedNotificationMessages.remove(messageID))
                            {
                                if(oldMessageList != null)
                                {
                                    oldMessageList.remove(messageID);
                                }
                                headerArea.dismissMessage(messageID);
                            }
                        }
                    }

                    if (notAppliedRewards.size() > 0)
                    {
                        for (DORef notAppliedReward : notAppliedRewards)
                        {
                            String messageID = notAppliedReward.getRef();
                            Boolean knownMessage = (oldMessageList != null) ?   oldMessageList.remove(messageID) : Boolean.FALSE;

                            if (!knownMessage)
                            {
                                // The reward is named by the value description from its display
                                // info, falling back to the object's name when there is none.
                                String rewardName = null;
                                DisplayInfo displayInfo = notAppliedReward.getDisplayInfo();
                                if (displayInfo instanceof PromotionRewardDisplayInfo)
                                {
                                    rewardName = ((PromotionRewardDisplayInfo)displayInfo).getValueDescription();
                                }
                                else if (displayInfo instanceof LoyaltyRewardDisplayInfo)
                                {
                                    rewardName = ((LoyaltyRewardDisplayInfo)displayInfo).getValueDescription();
                                }
                                if (rewardName == null)
                                {
                                    rewardName = N4CoreHelper.nameFromDataObject(notAppliedReward);
                                }

                                String message = I18N.translateWithParams("n4.applications.enforePOS.register.controller.reward.notification.info.notUsed", I18N.asParameterMap("name", rewardName));

                                AlertMessage alertMessage = new AlertMessage();
                                alertMessage.identifier = messageID;
                                alertMessage.severity = AlertSeverity.WARN;
                                alertMessage.icon = "reward";
                                alertMessage.body = new StructuredText(message);
                                alertMessage.isDismissableByUser = false;

                                headerArea.showAlert(alertMessage);
                                m_appliedNotificationMessages.add(messageID);
                            }
                        }
                    }
                }
            }

            {
                DataList<PDORef<SalesVoucher>> userSelectedSalesVouchers = m_handler.getUserSelectedSalesVouchers();

                if (userSelectedSalesVouchers.size() > 0)
                {
                    DataList<PDORef<SalesVoucher>> notAppliedSalesVouchers = new DataList<PDORef<SalesVoucher>>();
                    notAppliedSalesVouchers.pushAll(userSelectedSalesVouchers);

                    DataList<SalesVoucherAdjustment> appliedSalesVouchers = m_handler.getApplicableSalesVouchers();
                    if (appliedSalesVouchers.size() > 0)
                    {
                        // For each applicable voucher the previous alert is dismissed first and a
                        // new one is chosen from the used and usable amounts, because the amounts
                        // can change between evaluations.
                        for (SalesVoucherAdjustment appliedSalesVoucher: appliedSalesVouchers)
                        {
                            PDORef<SalesVoucher> salesVoucherRef = appliedSalesVoucher.getSalesVoucher();

                            PDORef selectedVoucher = notAppliedSalesVouchers.getByID(salesVoucherRef.getID(), pos);
                            if (selectedVoucher != null)
                            {
                                notAppliedSalesVouchers.delete(pos[0]);
                            }

                            Money usedAmount = appliedSalesVoucher.getUsedAmount();
                            Money currentBalance = appliedSalesVoucher.getUsableAmount();

                            // move message to dismissed messages
                            String messageID = salesVoucherRef.getRef();
                            if (m_appliedNotificationMessages.remove(messageID))
                            {
                                if(oldMessageList != null)
                                {
                                    oldMessageList.remove(messageID);
                                }
                                headerArea.dismissMessage(messageID);
                            }

                            if (Money.isNotZero(usedAmount))
                            {
                                // Used amount non-zero and balance above it gives an INFO alert;
                                // for example used 20 and usable 50 shows the info, while used 50
                                // and usable 50 shows nothing.
                                if (currentBalance.greaterThan(usedAmount))
                                {
                                    String message = I18N.translateWithParams("n4.applications.enforePOS.register.controller.voucher.notification.info.used", I18N.asParameterMap("name", N4CoreHelper.nameFromDataObject(salesVoucherRef), "used", FormatHelper.formatMoney(usedAmount), "usable", FormatHelper.formatMoney(currentBalance)));
                                    showSalesVoucherAlertMessage(headerArea, salesVoucherRef, message, AlertSeverity.INFO);
                                }
                            }
                            else
                            {
                                // Nothing used: a remaining balance gives a WARN alert that the
                                // voucher is still open, and a zero balance gives an ERROR that it
                                // is used up.
                                String name = N4CoreHelper.nameFromDataObject(salesVoucherRef);
                                String message;
                                AlertSeverity severity;
                                if (Money.isNotZero(currentBalance))
                                {
                                    message = I18N.translateWithParams("n4.applications.enforePOS.register.controller.voucher.notification.info.open", I18N.asParameterMap("name", name, "used", FormatHelper.formatMoney(usedAmount), "usable", FormatHelper.formatMoney(currentBalance)));
                                    severity = AlertSeverity.WARN;
                                }
                                else
                                {
                                    message = I18N.translateWithParams("n4.applications.enforePOS.register.controller.voucher.notification.info.usedup", I18N.asParameterMap("name", name, "used", FormatHelper.formatMoney(usedAmount), "usable", FormatHelper.formatMoney(currentBalance)));
                                    severity = AlertSeverity.ERROR;
                                }

                                showSalesVoucherAlertMessage(headerArea, salesVoucherRef, message, severity);
                            }
                        }
                    }

                    // Vouchers selected by the user but missing from the applicable list get an
                    // ERROR alert, shown only once while it stays in the snapshot.
                    if (notAppliedSalesVouchers.size() > 0)
                    {
                        for (PDORef<SalesVoucher> notAppliedSalesVoucher : notAppliedSalesVouchers)
                        {
                            String messageID = notAppliedSalesVoucher.getRef();
                            Boolean knownMessage = (oldMessageList != null) ?   oldMessageList.remove(messageID) : Boolean.FALSE;

                            if (!knownMessage)
                            {
                                String message = I18N.translateWithParams("n4.applications.enforePOS.register.controller.voucher.notification.error", I18N.asParameterMap("name", N4CoreHelper.nameFromDataObject(notAppliedSalesVoucher)));
                                showSalesVoucherAlertMessage(headerArea, notAppliedSalesVoucher, message, AlertSeverity.ERROR);
                            }
                        }
                    }
                }
            }
        }

        // Identifiers still in the snapshot, such as a coupon the user deselected, were not
        // confirmed on this run; they are removed from tracking and dismissed.
        if(oldMessageList != null)
        {
            for (String messageID : oldMessageList)
            {
                m_appliedNotificationMessages.remove(messageID);
                headerArea.dismissMessage(messageID);
            }
        }
    }

    /**
     * Dismissing first means the fixed identifier never shows more than one pricing alert; it is
     * shown again only while the status exists and is not SUCCESS, with the status description as
     * text.
     */
    private void updateInvalidPricing()
    {
        HeaderArea headerArea = m_handler.getControllerHeaderArea();

        headerArea.dismissMessage(INVALID_PRICING_MESSAGE);

        ExternalPricingInformation pricingInfo = m_handler.getExternalPricingInformation();

        if(pricingInfo != null)
        {
            Status<ExternalPricingStatusType> pricingInfoStatus = pricingInfo.getStatus();

            if(pricingInfoStatus != null && pricingInfoStatus.getType() != ExternalPricingStatusType.SUCCESS)
            {
                String messageText = pricingInfoStatus.getDescription();

                AlertMessage alertMessage = new AlertMessage();
                alertMessage.identifier = INVALID_PRICING_MESSAGE;
                alertMessage.severity = AlertSeverity.ERROR;
                alertMessage.icon = "warning";
                alertMessage.body = new StructuredText(messageText);
                alertMessage.isDismissableByUser = false;

                headerArea.showAlert(alertMessage);
            }
        }

        // The checkout actions are refreshed whatever the pricing status is.
        m_handler.updateCheckoutActions(); // Update checkout actions
    }

    /**
     * Builds the footer from markup lines, discount lines and earned rewards, then adds a total
     * label. When there are no discount and no reward lines the footer is cleared and no total is
     * computed.
     */
    private void updateFooter()
    {
        RegisterBonInlineFooterTemplateValue footerTemplate = new RegisterBonInlineFooterTemplateValue();

        // Markup PriceAdjustmentApplications:

        {
            // Add applied markup price adjustments
            DataList<PriceAdjustmentApplication> markupPriceAdjustments = m_handler.getMarkupPriceAdjustments(true, true);
            if (markupPriceAdjustments.size() > 0)
            {
                for (PriceAdjustmentApplication priceAdjustment : markupPriceAdjustments)
                {
                    String priceRuleName = N4RegisterHelper.getNameForPriceAdjustmentApplication(priceAdjustment);

                    // An empty rule name falls back to a translated generic markup label.
                    if (StringHelper.isEmpty(priceRuleName))
                    {
                        priceRuleName = I18N.translate("n4.applications.enforePOS.register.controller.orderbase.markuppriceadjustment.ruleNameFallback");
                    }

                    String priceAdjustmentAmount = FormatHelper.formatMoney(priceAdjustment.getAmount().getGrossAmount());

                    // Markups are placed in the discounts list of the footer, each with the
                    // surcharge icon.
                    footerTemplate.getDiscounts().push(new TextPairWithIcon("surcharge", priceRuleName, priceAdjustmentAmount));
                }
            }
        }
        
        {
            DataList<PriceAdjustmentApplication> priceAdjustments = m_handler.getPriceAdjustments(true, true);

            if (priceAdjustments.size() > 0)
            {
                for (PriceAdjustmentApplication priceAdjustment : priceAdjustments)
                {
                    String rewardValue = N4RegisterHelper.getNameForPriceAdjustmentApplication(priceAdjustment);

                    if (StringHelper.isEmpty(rewardValue))
                    {
                        rewardValue = I18N.translate("n4.applications.enforePOS.register.controller.orderbase.priceadjustment.ruleNameFallback");
                    }

                    // The gross amount is negated for display, and the icon comes from the
                    // promotion behind the application.
                    String priceAdjustmentAmount = FormatHelper.formatMoney(priceAdjustment.getAmount().getGrossAmount().negate());

                    String icon = N4TemplateConversionHelper.getIconForDiscountFromPromotion(LineItemCDO.getPromotionRefFromPriceAdjustmentApplication(priceAdjustment));

                    footerTemplate.getDiscounts().push(new TextPairWithIcon(icon, rewardValue, priceAdjustmentAmount));
                }
            }
        }

        // Held in a local so the forEachOrdered lambda below can push into it.
        DataList<TextPairWithIcon> earnedRewards5 = footerTemplate.getEarnedRewards();

        // Earned rewards: one entry per reward or loyalty program promotion
        m_handler.getEarnedRewards().stream().map(reward -> reward.getPromotion()).map(promotionRef ->
        {
            DisplayInfo displayInfo = promotionRef.getDisplayInfo();
            String icon;
            String text;
            String rewardTypeText;

            if (displayInfo instanceof RewardPromotionDisplayInfo)
            {
                RewardPromotionDisplayInfo info = (RewardPromotionDisplayInfo)displayInfo;
                TextWithIcon rewardResultInfo = PromotionTemplateHelper.getRewardResultInfo(info.getRewardType(), info.getValueDescription());
                icon = rewardResultInfo.getIcon();
                text = rewardResultInfo.getText();
                rewardTypeText = PromotionTemplateHelper.getRewardTypeText(info.getRewardType());
            }
            else if (displayInfo instanceof LoyaltyProgramPromotionDisplayInfo)
            {
                LoyaltyProgramPromotionDisplayInfo info = (LoyaltyProgramPromotionDisplayInfo)displayInfo;
                TextWithIcon rewardInfo = PromotionTemplateHelper.getLoyaltyProgramRewardInfo(info.getRewardType(), info.getValueDescription());
                icon = rewardInfo.getIcon();
                text = rewardInfo.getText();
                rewardTypeText = PromotionTemplateHelper.getRewardTypeText(info.getRewardType());
            }
            else
            {
                rewardTypeText = null;
                text = null;
                icon = null;
            }

            // Display info of any other type yields no reward type text, so the entry becomes null
            // and the filter below drops it.
            return rewardTypeText != null ? new TextPairWithIcon(icon, text, rewardTypeText) : null;
        }).filter(x -> Objects.nonNull(x)).forEachOrdered(x -> earnedRewards5.push(x));

        // Without any lines the footer template is set to null, so nothing is shown.
        if(footerTemplate.getDiscounts().size() == 0 && footerTemplate.getEarnedRewards().size() == 0)
        {
            m_handler.setFooterTemplateValue(null);
            return;
        }

        Money totalFooterPriceAdjustment = m_handler.getTotalFooterPriceAdjustment();

        if(Money.isNotZero(totalFooterPriceAdjustment))
        {
            String totalFooterPriceAdjustmentLabelText;
            String totalFooterPriceAdjustmentValueText;
            // Example: a total of -5.00 takes the savings label and is shown as 5.00; a positive
            // total takes the markup label as it is.
            if(totalFooterPriceAdjustment.isPositive())
            {
                // isPositive == true ==> Surcharge
                totalFooterPriceAdjustmentLabelText = I18N.translate("n4.ui.templates.templatevalues.n4_ui_templates_sales_register_RegisterBonInlineFooterTemplateValue.totalMarkupLabel");
                totalFooterPriceAdjustmentValueText = FormatHelper.formatMoney(totalFooterPriceAdjustment);
            }
            else
            {
                // isPositive == false ==> Savings
                totalFooterPriceAdjustmentLabelText = I18N.translate("n4.ui.templates.templatevalues.n4_ui_templates_sales_register_RegisterBonInlineFooterTemplateValue.totalSavingsLabel");
                totalFooterPriceAdjustmentValueText = FormatHelper.formatMoney(totalFooterPriceAdjustment.negate());
            }
            footerTemplate.setTotal(new TextPair(totalFooterPriceAdjustmentLabelText, totalFooterPriceAdjustmentValueText));
        }

        m_handler.setFooterTemplateValue(footerTemplate);
    }

    /**
     * Externally calculated adjustments show their own description; the others show the name of
     * their price rule.
     */
    private static String getNameForPriceAdjustmentApplication(PriceAdjustmentApplication priceAdjustment)
    {
        if (Boolean.TRUE.equals(priceAdjustment.getCalculatedExternally()))
        {
            return priceAdjustment.getDescription();
        }
        return N4CoreHelper.nameFromDataObject(priceAdjustment.getRule());
    }

    /**
     * 
     * @param result - LinkResolve result.
     * @param applicationData - N4ApplicationData.
     * @param registerData - N4RegisterData.
     * @return Promise of the action started for the result's intent; the failure can contain an AsyncFailureInfo.
     */
    private Promise<?, ?> resolveLinkResult(ResolveLinkResult result, N4ApplicationData applicationData, N4RegisterData registerData) {
        
        // Each intent maps to one action, and the primary object is cast to the type that intent
        // carries; intents not listed resolve with null.
        LinkIntent intent = result.getIntent();
        
        switch(intent) {
            
        case RESOURCE:
            return m_handler.addResource((Resource)result.getPrimaryObject(), null);
            
        case LOT:
            // The lot's resource is fetched first, then added together with the lot.
            Lot lot = (Lot)result.getPrimaryObject();
            return lot.getResource().getOrFetchObject().then(resource ->                
                m_handler.addResource(resource, lot), Promise.emptyFailureHandler());
            
        case SALES_VOUCHER:
            return addSalesVoucher((SalesVoucher)result.getPrimaryObject());
        
        case EXTERNAL_VOUCHER:
            return addSalesVoucher((SalesVoucher)result.getPrimaryObject());
            
        case PROMOTION_ACTIVATION:
            return activateOffer((Promotion)result.getPrimaryObject());
            
        case REWARD_ISSUED:
            
            // Rewards and loyalty subscriptions are refused with the handler's message when the
            // receipt does not allow coupons and vouchers.
            Promise<Void, ?> couponVoucherPromise = checkCouponAndVoucherPossible();
            if(couponVoucherPromise != null) {
                return couponVoucherPromise;
            }
            return addCouponOrReward((ContactBase)result.getPrimaryObject(), result.getReference()); // the Promise can contain an AsyncFailureInfo
            
        case LOYALTY_SUBSCRIPTION:
            
            Promise<Void, ?> couponVoucherPromise1 = checkCouponAndVoucherPossible();
            if(couponVoucherPromise1 != null) {
                return couponVoucherPromise1;
            }
            return assignCustomer((ContactBase)result.getPrimaryObject(), true);
            
        case CUSTOMER_CARD:
            // fall through
        case CUSTOMER_ID:
            // Customer cards and customer IDs share the same assignment path, using the customer
            // card message for a differing customer.
            return assignCustomer((ContactBase)result.getPrimaryObject(), false);
            
        case PICKUP_GOODS_OUT:
            return new N4PickupOrderAction((Order)result.getPrimaryObject(), applicationData, registerData).invokeAsPopup(LayerSize.XL, false);

        default:
            break;
        }
    
        // An intent that reaches here still counts as handled, so resolveLink reports TRUE for it.
        return Promise.when(null);
    }
    
    /**
     * Returns true when the resource has to be excluded: it cannot be ordered, it is not sold on
     * the register's sales channel, or that channel's information blocks sales. registerData is
     * non-null here because filterResultList only reaches this with register data.
     */
    private static boolean filterResource(Resource resource, N4ApplicationData applicationData, N4RegisterData registerData)
    {
        if (!Boolean.TRUE.equals(resource.getCanBeOrdered()))
        {
            return true;
        }
        else
        {
            String salesChannelId = registerData.salesChannel.getID();
            if (!resource.getSoldOn().stream().anyMatch(soldOn -> salesChannelId.equals(soldOn.getID())))
            {
                return true;
            }
            else
            {
                ResourceSalesChannelInformation info = resource.getSoldOnSalesChannels().stream().filter(u -> salesChannelId.equals(u.getSalesChannel().getID())).findAny().orElse(null);
                return info != null && Boolean.TRUE.equals(info.getBlockSales());
            }
        }
    }
    
    /**
     * Narrows a link result list to entries this register can sell. Lists with fewer than two
     * entries, and lists without application or register data, pass through untouched, so a
     * single resource or lot hit is not checked here.
     */
    private static Promise<DataList<ResolveLinkResult>, ?> filterResultList(DataList<ResolveLinkResult> resultList, N4ApplicationData applicationData, N4RegisterData registerData)
    {
        // Single results pass through unchecked, and so does every list resolved without
        // application or register data, which is how resolveVoucherOrCouponID,
        // resolveCustomerCard, resolveResource and resolveBarcode call it.
        if(resultList.size() < 2 || applicationData == null || registerData == null)
        {
            return Promise.success(resultList);
        }
        else
        {
            boolean consistsOfResourceInfo = false;
            boolean consistsOfResourceLotInfo = false;

            for (ResolveLinkResult result : resultList)
            {
                if (result.getIntent() == LinkIntent.LOT) // Lot has a Resource object too, so we need to check it first.
                {
                    consistsOfResourceInfo = true;
                    consistsOfResourceLotInfo = true;
                    // One lot is enough to need both the resource and the location data, so the
                    // scan stops there.
                    break;
                }
                else if (result.getIntent() == LinkIntent.RESOURCE)
                {
                    consistsOfResourceInfo = true;
                }
            }

            if (consistsOfResourceInfo)
            {
                HashMap<String, Resource> fetchedResources = new HashMap<>();
                // The locations map exists only when a lot is present, and it is read only in the
                // lot branch below.
                HashMap<String, AssemblyLocation> fetchedLocations = (consistsOfResourceLotInfo) ? new HashMap<>() : null;

                N4MultiFetchHelper fetchHelper = new N4MultiFetchHelper();
                if (consistsOfResourceLotInfo)
                {
                    //noinspection unchecked
                    for (PDORef<AssemblyLocation> assemblyLocationRef : applicationData.getServiceLocation().getAssemblyLocationsForOTC())
                    {
                        fetchHelper.get(assemblyLocationRef, (AssemblyLocation assemblyLocation) ->
                        {
                            // Each put is synchronized on its map, so fetch callbacks cannot
                            // interleave map writes.
                            synchronized (fetchedLocations)
                            {
                                fetchedLocations.put(assemblyLocation.getID(), assemblyLocation);
                                return null;
                            }
                        });
                    }
                }

                for (ResolveLinkResult result : resultList)
                {
                    if (result.getIntent() == LinkIntent.LOT)
                    {
                        fetchHelper.get(((Lot)result.getPrimaryObject()).getResource(), resource ->
                        {
                            synchronized (fetchedResources)
                            {
                                fetchedResources.put(resource.getID(), resource);
                                return null;
                            }
                        });
                    }
                }

                // Filtering starts only after all registered fetches finish, so fetchedResources
                // holds every lot's resource and fetchedLocations every OTC assembly location.
                return fetchHelper.fetch().then((ignore) ->
                {
                    DataList<ResolveLinkResult> filteredList = new DataList<>();
                    for (ResolveLinkResult result : resultList)
                    {
                        boolean addItem;

                        if (result.getIntent() == LinkIntent.RESOURCE)
                        {
                            addItem = ! filterResource((Resource)result.getPrimaryObject(), applicationData, registerData);
                        }
                        else if (result.getIntent() == LinkIntent.LOT)
                        {
                            Lot lot = (Lot)result.getPrimaryObject();
                            boolean depotLot = false;

                            // A lot counts as local when any of its storage locations is the OTC
                            // storage location or a storage location used by one of the OTC
                            // assembly locations; lots stored elsewhere are dropped.
                            for (ResourceStorageLocation storageLocation: lot.getStorageLocations())
                            {
                                PDORef<StorageLocation> locationRef = storageLocation.getLocation();

                                // Check location of lot respectively location' usage (both references to StorageLocation objects) is the current assembly location
                                // (either serviceLocation.otcStorageLocation or serviceLocation.assemblyLocationsForOTC.usedStorageLocations)
                                if (CompareHelper.looseEqualsDOOrRef(locationRef, applicationData.getServiceLocation().getOtcStorageLocation()))
                                {
                                    depotLot = true;
                                    continue;
                                }

                                for (AssemblyLocation assemblyLocation: fetchedLocations.values())
                                {
                                    for (PDORef<StorageLocation> assemblyLocationStorageLocationRef: assemblyLocation.getUsedStorageLocations())
                                    {
                                        if (CompareHelper.looseEqualsDOOrRef(locationRef, assemblyLocationStorageLocationRef))
                                        {
                                            depotLot = true;
                                            break;
                                        }
                                    }
                                }
                            }

                            if (depotLot)
                            {
                                // The lot's resource is taken from the fetched map by ID and then
                                // checked like a plain resource result.
                                Resource resource = fetchedResources.get(lot.getResource().getID());
                                addItem = ! filterResource(resource, applicationData, registerData);
                            }
                            else
                            {
                                addItem = false;
                            }
                        }
                        else
                        {
                            // Results of every other intent are kept unchanged.
                            addItem = true;
                        }

                        if (addItem)
                        {
                            filteredList.push(result);
                        }
                    }
                    return filteredList;
                }, Promise.emptyFailureHandler());
            }
            else
            {
                return Promise.success(resultList);
            }
        }
    }

    /**
     * Resolves an identifier, optionally limited to the given intents, filters the results, and
     * acts on them: no results gives FALSE, one result is handled directly, and several open a
     * selection editor. TRUE is returned only after the chosen result's action succeeds; a
     * canceled selection fails silently with NoDisplayAsyncFailureInfo.
     */
    public Promise<Boolean, ?> resolveLink(String identifier, List<LinkIntent> intents, N4ApplicationData applicationData, N4RegisterData registerData)
    {
        Promise<CommandResult<DataList<ResolveLinkResult>, Void>, ?> resolvePromise;
        if(intents == null)
        {
            resolvePromise = LinkResolver.resolveIdentifier(identifier);
        }
        else
        {
            DataList<LinkIntent> intentDataList = new DataList<LinkIntent>();
            intentDataList.pushAll(intents);
            resolvePromise = LinkResolver.resolveIdentifier(identifier, intentDataList);
        }

        ActionBase controllerAction = m_handler.getControllerAction();
        
        return resolvePromise.then(commandResult -> 
        {
            DataList<ResolveLinkResult> resultList = commandResult.primaryResult;
            return filterResultList(resultList, applicationData, registerData)
                .then(new N4UIActionPromiseSuccessHandler<DataList<ResolveLinkResult>, Object>(controllerAction, resultList1 ->
                {
                    if(resultList1.size() > 0) {
                        
                        if(resultList1.size() > 1) {
                            
                            // present selection editor in controller
                            N4RegisterLinkResultSelectionEditor editor = new N4RegisterLinkResultSelectionEditor(identifier, resultList1);
                            return controllerAction.getNavigation().presentValueEditor(editor).then(new N4UIActionPromiseSuccessHandler<>(controllerAction, result -> 
                            {
                                if (result.wasCanceled)
                                {
                                    return Promise.failure(new NoDisplayAsyncFailureInfo());
                                }
                                else
                                {
                                    return resolveLinkResult(result.value, applicationData, registerData).then(v -> Boolean.TRUE, Promise.emptyFailureHandler());
                                }
                            }), Promise.emptyFailureHandler());
                        }
                        else {
                            
                            // directly add to order and receipt
                            return resolveLinkResult(resultList1.get(0), applicationData, registerData).then(v -> Boolean.TRUE, Promise.emptyFailureHandler());
                        }
                    }
                    else {
                        // FALSE instead of a failure lets callers choose their own fallback, such
                        // as quick add or a not-found message.
                        return Boolean.FALSE;
                    }
                }), Promise.emptyFailureHandler());
        }, Promise.emptyFailureHandler());
    }
    
    /**
     * Limited to voucher, reward and loyalty intents; without application and register data no
     * filtering applies, and nothing found becomes a translated failure.
     */
    public Promise<Boolean, ?> resolveVoucherOrCouponID(String voucherOrCouponID)
    {
        List<LinkIntent> intents = Arrays.asList(
                LinkIntent.SALES_VOUCHER,
                LinkIntent.EXTERNAL_VOUCHER,
                LinkIntent.REWARD_ISSUED,
                LinkIntent.LOYALTY_SUBSCRIPTION);

        return resolveLink(voucherOrCouponID, intents, null, null).then(found ->
        {
            if (!Boolean.TRUE.equals(found))
            {
                AsyncFailureInfo info = new AsyncFailureInfo();
                info.message = I18N.translate("n4.applications.enforePOS.register.linkResolve.voucher.error.notFound");
                return Promise.failure(info);
            }
            return null;
        }, Promise.emptyFailureHandler());
    }

    public Promise<Void, ?> resolveCustomerCard(String identifier)
    {
        List<LinkIntent> intents = Collections.singletonList(LinkIntent.CUSTOMER_CARD);

        // Only customer card intents are tried; an empty result turns into a not-found failure
        // instead of FALSE.
        return resolveLink(identifier, intents, null, null).then((result) ->
        {
            if (!Boolean.TRUE.equals(result))
            {
                AsyncFailureInfo info = new AsyncFailureInfo();
                info.message = I18N.translate("n4.applications.enforePOS.register.linkResolve.customercard.error.notFound");
                return Promise.failure(info);
            }
            return null;
        }, Promise.emptyFailureHandler());
    }

    /**
     * When no resource or lot is found, the identifier is passed to quick add as an EAN13 barcode.
     */
    public Promise<Void, ?> resolveResource(String identifier)
    {
        List<LinkIntent> intents = Arrays.asList(LinkIntent.RESOURCE, LinkIntent.LOT);

        return resolveLink(identifier, intents, null, null).then((result) ->
        {
            if (!Boolean.TRUE.equals(result))
            {
                return handleQuickAdd(BarcodeType.EAN13, identifier);
            }
            return null;
        }, Promise.emptyFailureHandler());
    }

    /**
     * Only resource intents are tried; a miss falls back to quick add as EAN13, as in
     * resolveResource.
     */
    public Promise<Void, ?> resolveBarcode(String barcode)
    {
        return resolveLink(barcode, Collections.singletonList(LinkIntent.RESOURCE), null, null).then((result) ->
        {
            if (!Boolean.TRUE.equals(result))
            {
                return handleQuickAdd(BarcodeType.EAN13, barcode);
            }
            return null;
        }, Promise.emptyFailureHandler());
    }

    /**
     * Resolve the given identifier and handle the result according to {@link #resolveLinkResult(ResolveLinkResult, N4ApplicationData, N4RegisterData)}.
     * 
     * @param identifier - The identifier.
     * @param isCustomerCard - if true, a customer card mode was used.
     * @param isExplicitInput - if true, a not found failure is returned in case nothing was found.
     * @param applicationData - N4ApplicationData.
     * @param registerData - N4RegisterData.
     * @return Promise that is true if entry was valid, false otherwise.
     */
    private Promise<Boolean, ?> resolveCode(String identifier, boolean isCustomerCard, boolean isExplicitInput, N4ApplicationData applicationData, N4RegisterData registerData) {

        List<LinkIntent> intents;

        if(isCustomerCard)
        {
            // customer card mode;            
            intents = Arrays.asList(
                    LinkIntent.SALES_VOUCHER,
                    LinkIntent.EXTERNAL_VOUCHER,
                    LinkIntent.PROMOTION_ACTIVATION,
                    LinkIntent.REWARD_ISSUED,
                    LinkIntent.LOYALTY_SUBSCRIPTION,
                    LinkIntent.CUSTOMER_CARD);
        }
        else
        {
            // Capacity ten leaves room for the nine fixed intents plus the optional LOT intent.
            intents = new ArrayList<LinkIntent>(10);
            intents.addAll(Arrays.asList(
                    LinkIntent.SALES_VOUCHER,
                    LinkIntent.EXTERNAL_VOUCHER,
                    LinkIntent.REWARD_ISSUED,
                    LinkIntent.PROMOTION_ACTIVATION,
                    LinkIntent.LOYALTY_SUBSCRIPTION,
                    LinkIntent.CUSTOMER_CARD,
                    LinkIntent.RESOURCE,
                    LinkIntent.PICKUP_GOODS_OUT,
                    LinkIntent.CUSTOMER_ID));

            if (N4Config.FEATUREPREVIEW_LOTS)
            {
                intents.add(LinkIntent.LOT);
            }
        }

        return resolveLink(identifier, intents, applicationData, registerData).then(isValidEntry -> 
        {
            // Only explicit input turns an empty result into a failure; otherwise FALSE is
            // returned so the caller can fall back.
            if(isExplicitInput && !Boolean.TRUE.equals(isValidEntry)) {
                AsyncFailureInfo failureInfo = new AsyncFailureInfo();
                failureInfo.message = I18N.translate("n4.applications.enforePOS.register.linkResolve.code.error.notFound");
                return Promise.failure(failureInfo);
            }
            return isValidEntry;
        }, Promise.emptyFailureHandler());
    }
    
    /**
     * Runs resolveCode through the controller action's asyncUI and returns its promise.
     */
    private Promise<Boolean, ?> handleResolveCode(String barcode, boolean isCustomerCard, boolean isExplicitInput, N4ApplicationData applicationData, N4RegisterData registerData) {
        
        ActionBase action = m_handler.getControllerAction();
        
        return action.asyncUI.execute(() ->
            resolveCode(barcode, isCustomerCard, isExplicitInput, applicationData, registerData)
                , null);
    }
    
    /**
     * Dialog to enter the barcode manually.
     */
    public void onEnterBarcode()
    {
        // Without register data the dialog is limited to gift cards and customer cards, and a scan
        // not made by the customer card scanner is handled outside register mode.
        onEnterBarcode(false, null, null);
    }

    /**
     * Dialog to enter the barcode manually.
     */
    public void onEnterBarcode(N4ApplicationData applicationData, N4RegisterData registerData)
    {
        // With register data the dialog accepts all codes, and scans not made by the customer card
        // scanner are handled in register mode with quick add as fallback.
        onEnterBarcode(true, applicationData, registerData);
    }

    private void onEnterBarcode(boolean withAction, N4ApplicationData applicationData, N4RegisterData registerData)
    {
        // Both paths pass true for isCustomerCard and isExplicitInput, so codes from the customer
        // card scanner use the customer card intents and report not-found.
        onEnterBarcode(withAction ? N4BarcodeMode.ALL : N4BarcodeMode.GIFTCARD_AND_CUSTOMER_CARD, withAction, true, true, applicationData, registerData);
    }

    /**
     * Dialog to enter a barcode in the given mode. A code from the customer card scanner is
     * resolved with isCustomerCard and isExplicitInput; any other code goes the way of a scan, in
     * register mode when withAction is set.
     */
    public void onEnterBarcode(N4BarcodeMode barcodeMode, boolean withAction, boolean isCustomerCard, boolean isExplicitInput, N4ApplicationData applicationData, N4RegisterData registerData)
    {
        N4BarcodeAction barcodeAction = new N4BarcodeAction(barcodeMode);
        ActionBase controllerAction = m_handler.getControllerAction();

        barcodeAction.present(controllerAction).then((barcodeResult) -> 
        {
            if (! barcodeResult.wasCanceled)
            {
                // The handling is deferred through N4UISyncWithUIThread with a delay of 100 after
                // the dialog resolves, and only when the dialog was not canceled.
                N4UISyncWithUIThread.syncDelayedWithUIThread(controllerAction, 100, () ->
                {
                    String code = barcodeResult.value.getCode();
                    BarcodeType barcodeType = barcodeResult.value.getBarcodeType();
    
                    // static barcode detection as entered code
                    if(Boolean.TRUE.equals(barcodeResult.value.getIsCustomerCardScanner()))
                    {
                        // customer card mode
                        handleResolveCode(code, isCustomerCard, isExplicitInput, applicationData, registerData);
                    }
                    else
                    {
                        barcodeDetected(barcodeType, code, withAction, applicationData, registerData);
                    }
                });
            }
            return null;
        }, Promise.emptyFailureHandler());
    }
    
    
    public void barcodeDetected(BarcodeType barcodeType, String barcode)
    {
        // Handled outside register mode: customer card intents only, and a miss becomes a
        // not-found failure.
        barcodeDetected(barcodeType, barcode, false, null, null);
    }
    
    
    public void barcodeDetected(BarcodeType barcodeType, String barcode, N4ApplicationData applicationData, N4RegisterData registerData)
    {
        // Handled in register mode: all intents, with quick add when nothing is found.
        barcodeDetected(barcodeType, barcode, true, applicationData, registerData);
    }



    private void barcodeDetected(BarcodeType barcodeType, String barcode, boolean registerMode, N4ApplicationData applicationData, N4RegisterData registerData)
    {
        // Under this feature flag Interleaved 2 of 5 codes longer than 16 characters lose their
        // last 12 characters, and leading zeros are then stripped. Example: "00012345678900000000"
        // has 20 characters, is cut to "00012345" and becomes "12345".
        if(N4Config.FEATUREPREVIEW_KLIER) {
            
            if(barcodeType == BarcodeType.INTERLEAVED2_5) {
                
                // cut the last 12 characters of long codes and strip leading zeros
                int len = barcode.length();
                if(len > 16) {
                    
                    len -= 12;
                    
                    barcode = barcode.substring(0, len);
                    
                    len = barcode.length();
                }
                
                // len > 1 keeps at least one character, so "0000" becomes "0" instead of an empty
                // string.
                while(len > 1 && barcode.charAt(0) == '0') {
                    
                    barcode = barcode.substring(1);
                    
                    len--;
                }
            }
        }
        // Final copy, because the lambda below cannot capture barcode after its reassignment.
        final String code = barcode;
        
        // check the barcode for a valid link identifier including gift cards etc
        m_handler.getControllerAction().asyncUI.execute(() -> {
            
            // Both flags are the inverse of register mode: outside it, customer card intents are
            // used and a miss fails with not-found; inside it, all intents are used and a miss
            // resolves FALSE, which triggers quick add.
            return resolveCode(code, !registerMode, !registerMode, applicationData, registerData).then(isValidEntry ->
                    {
                        if (!Boolean.TRUE.equals(isValidEntry) && registerMode)
                        {
                            // static barcode detection as entered code
                            return handleQuickAdd(barcodeType, code);
                        }
                        else
                        {
                            return null;
                        }
                    }, Promise.emptyFailureHandler());
            
        }, null);
    }

    /**
     * Adds an item directly from a barcode when resolving found nothing. Refund mode refuses it, a
     * barcode that yields no product identifier fails with not-found, and otherwise the cached
     * model information decides what the handler receives.
     */
    private Promise<Void, ?> handleQuickAdd(BarcodeType barcodeType, String barcode)
    {
        if (m_handler.isRefundMode())
        {
            return Promise.failure(new AsyncFailureInfo(I18N.translate("n4.applications.enforePOS.register.linkResolve.error.noAddInRefundMode")));
        }

        ActionBase controllerAction = m_handler.getControllerAction();

        ProductIdentifier identifier = null;

        if (barcodeType != null && !StringHelper.isEmpty(barcode))
        {
            identifier = ResourcesHelper.createWithBarCode(barcode, barcodeType);
        }

        if (identifier != null)
        {
            ProductIdentifier productIdentifier = identifier;
            return ResourcesHelper.getCachedModelInformation(identifier, false, false).then(new N4UIActionPromiseSuccessHandler<ModelInformation, Object>(controllerAction, (ModelInformation modelInformation) ->
            {
                // add item
                m_handler.handleQuickSalesItemsAdd(modelInformation, productIdentifier);
                return null;
            }), o ->
            {
                // NOT_FOUND still adds the item with null model information; BAD_PRODUCT_NUMBER
                // becomes a message carrying the identifier's value; any other error passes
                // through unchanged.
                if (o instanceof CommandError)
                {
                    CommandError error = (CommandError)o;
                    ErrorCode errorCode = error.getCode();
                    if (ErrorCode.NOT_FOUND == errorCode)
                    {
                        // add item
                        m_handler.handleQuickSalesItemsAdd(null, productIdentifier);
                        return null;
                    }
                    else if (ErrorCode.BAD_PRODUCT_NUMBER == errorCode)
                    {
                        AsyncFailureInfo failureInfo = new AsyncFailureInfo();
                        failureInfo.message = I18N.translateWithParams("n4.applications.enforePOS.barcodeScanEditController.error.badProductNumber", I18N.asParameterMap("gtin", productIdentifier.getValue()));
                        return failureInfo;
                    }
                }
                return o;
            });
        }
        else
        {
            AsyncFailureInfo failureInfo = new AsyncFailureInfo();
            failureInfo.message = I18N.translate("n4.applications.enforePOS.register.linkResolve.code.error.notFound");
            return Promise.failure(failureInfo);
        }
    }


    /**
     * Returns null when the handler allows coupons and vouchers, otherwise a failed promise with
     * its message; callers return it as is when non-null.
     */
    private Promise<Void, ?> checkCouponAndVoucherPossible()
    {
        // check if coupons and vouchers are possible in the current receipt.
        String errorMsg = m_handler.checkCouponAndVoucherPossible();
        if(errorMsg != null)
        {
            AsyncFailureInfo failureInfo = new AsyncFailureInfo();
            failureInfo.message = errorMsg;
            return Promise.failure(failureInfo);
        }
        return null;
    }

    /**
     * Refreshes the header alerts for selected benefits, the pricing alert and the footer from the
     * handler's current results.
     */
    public void updateEvaluationResults()
    {
        updateAppliedNotifications();
        updateInvalidPricing();
        updateFooter();
    }

    /**
     * Nothing is released here; alerts tracked in m_appliedNotificationMessages are not dismissed.
     */
    public void dispose()
    {}

    /**
     * Identifiers of header alerts this helper has shown and not yet dismissed; written by
     * showSalesVoucherAlertMessage and updateAppliedNotifications.
     */
    private List<String> m_appliedNotificationMessages = new ArrayList<>();
    /**
     * Package-private and set only by the constructor.
     */
    N4RegisterHelperHandler m_handler;


    /**
     * True for pricing information whose status type is anything but SUCCESS; null information is
     * not a problem.
     */
    public static boolean isPricingProblem(ExternalPricingInformation pricingInfo)
    {
        return pricingInfo != null && StatusHelper.toStatusType(pricingInfo.getStatus()) != ExternalPricingStatusType.SUCCESS;
    }
    
    /**
     * A voucher counts as expired when its expiration date is now or earlier, or when its status
     * is EXPIRED. Expired vouchers need an accept answer and the access right to accept expired
     * vouchers; cancel or a missing right fails with NoDisplayAsyncFailureInfo, so no extra error
     * message is shown. Vouchers that are not expired resolve at once.
     */
    public static Promise<Void, ?> checkOnExpierdSalesVouchers(SalesVoucher salesVoucher, ActionBase controllerAction)
    {
        SalesVoucherStatusType statusType = StatusHelper.toStatusType(salesVoucher.getStatus());

        if ((salesVoucher.getExpirationDate() != null && salesVoucher.getExpirationDate().compareTo(new DateTime()) <= 0) || SalesVoucherStatusType.EXPIRED == statusType)
        {
            PopupAlertTextAction accept = new PopupAlertTextAction();
            accept.identifier = "accept";
            accept.title = I18N.translate("n4.applications.enforePOS.register.controller.voucher.acceptExpired.label");

            PopupAlertTextAction cancel = new PopupAlertTextAction();
            cancel.identifier = "cancel";
            cancel.title = N4ValueEditorProxy.getCancelText(CancelActionLabel.CANCEL);

            PopupAlertActions alertActions = new PopupAlertActions();
            alertActions.primaryAction = accept;
            alertActions.otherActions = new PopupAlertAction[]{cancel};

            return PopupAlert.createWithMessage(I18N.translate("n4.applications.enforePOS.register.controller.voucher.error.expired"), alertActions).present(controllerAction).then((String result) -> {
                if ("accept".equals(result))
                {
                    // The access right is checked only after the user accepts, and the promise
                    // resolves only when the check reports TRUE.
                    return N4ApplicationTask.impl_checkUserAccessRightsFor(controllerAction, "functions_sales_acceptExpiredSalesVouchers").then(new N4UIActionPromiseSuccessHandler<Boolean, Object>(controllerAction, (hasAccess) -> {
                        if (Boolean.TRUE.equals(hasAccess))
                        {
                            return null;
                        }
                        else
                        {
                            return Promise.failure(new NoDisplayAsyncFailureInfo());
                        }
                    }), Promise.emptyFailureHandler());
                }
                else
                {
                    return Promise.failure(new NoDisplayAsyncFailureInfo());
                }
            }, Promise.emptyFailureHandler());
        }
        else
        {
            return Promise.success(null);
        }
    }
}
