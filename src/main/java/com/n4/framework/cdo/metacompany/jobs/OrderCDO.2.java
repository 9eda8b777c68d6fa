package com.n4.framework.cdo.metacompany.jobs;

import com.n4.framework.N4Environment;
import com.n4.framework.async.Promise;
import com.n4.framework.event.PropertyChangeEvent;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.FixedPoint6;
import com.n4.framework.metacompany.contacts.ContactBase;
import com.n4.framework.metacompany.jobs.FulfillmentStatusType;
import com.n4.framework.metacompany.jobs.JobStatusType;
import com.n4.framework.metacompany.jobs.JobsHelper;
import com.n4.framework.metacompany.jobs.LineItem;
import com.n4.framework.metacompany.jobs.Order;
import com.n4.framework.metacompany.jobs.orders.CheckoutStatus;
import com.n4.framework.metacompany.jobs.orders.Discount;
import com.n4.framework.metacompany.jobs.orders.ManualPriceAdjustment;
import com.n4.framework.metacompany.jobs.orders.Markup;
import com.n4.framework.metacompany.jobs.orders.PriceAdjustmentApplication;
import com.n4.framework.metacompany.pricerules.OrderEvaluationContext;
import com.n4.framework.metacompany.pricerules.OrderEvaluationResult;
import com.n4.framework.metacompany.pricerules.PriceRule;
import com.n4.framework.metacompany.pricerules.PriceRuleEngine;
import com.n4.framework.metacompany.resources.SalesType;
import com.n4.framework.model.CDOCommandError;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.StatusHelper;
import com.n4.framework.util.CollectionHelper;
import com.n4.framework.util.N4Log;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class OrderCDO extends OrderCDO_gen
{
    static final String LOG_TAG = OrderCDO.class.getSimpleName();

    public void updateDiscountOrMarkupRulesSelections(DataList<DiscountCDO> existingDiscounts, DataList<DiscountCDO> effectiveDiscounts)
    {
        Order pdo = getPdo();

        // An empty existing list leaves both rule lists untouched.
        if (existingDiscounts.size() > 0) {
            // A one-element array lets the lambda receive the index that getByID writes out,
            // because a captured local cannot be assigned.
            final int[] deletedIndex = new int[1];

            existingDiscounts.forEach(cdo -> {
                // A discount counts as selected exactly when it is found among the effective
                // discounts.
                Boolean newSelected =
                        (-1 != LineItemCDO.findIndexOf(effectiveDiscounts, cdo))
                                ? Boolean.TRUE
                                : Boolean.FALSE;

                IDORef<PriceAdjustmentApplication> application = cdo.getApplication();
                PriceAdjustmentApplication app = application != null ? application.resolveReference(pdo) : null;
                if (app != null) {
                    Boolean oldSelected = app.getSelected();
                    // Lists change only when the selection actually flips and the application has
                    // a rule. A null old value counts as different from both TRUE and FALSE.
                    if ((!newSelected.equals(oldSelected)) && (app.getRule() != null)) {
                        app.setSelected(newSelected);
                        // Reset before each lookup so a stale index from an earlier rule is never
                        // used for delete.
                        deletedIndex[0] = -1;

                        //update reference lists
                        if (newSelected) {
                            //remove rule from userDeselectedPriceRules if it was in the list
                            DataList<PDORef<PriceRule>> priceRuleRefs =
                                    pdo.getUserDeselectedPriceRules();
                            if (priceRuleRefs.getByID(app.getRule().getID(), deletedIndex) != null) {
                                priceRuleRefs.delete(deletedIndex[0]);
                            } else {
                                pdo.getUserSelectedPriceRules().push(app.getRule());
                            }
                        } else {
                            //remove rule from userSelectedPriceRules if it was in the list
                            DataList<PDORef<PriceRule>> priceRuleRefs =
                                    pdo.getUserSelectedPriceRules();
                            if (priceRuleRefs.getByID(app.getRule().getID(), deletedIndex) != null) {
                                priceRuleRefs.delete(deletedIndex[0]);
                            } else {
                                pdo.getUserDeselectedPriceRules().push(app.getRule());
                            }
                        }
                    }
                }
            });
        }
    }

    private void anticipateManualDiscountChange(final PropertyChangeEvent ev)
    {
        Object oldValue = ev.oldValue;
        Object newValue = ev.value;
        ManualPriceAdjustment oldMan =
                (oldValue instanceof Discount)
                        ? ((Discount) oldValue).getManualValue()
                        : (
                        (oldValue instanceof ManualPriceAdjustment)
                         ? (ManualPriceAdjustment) oldValue
                         : null);
        ManualPriceAdjustment newMan =
                (newValue instanceof Discount)
                        ? ((Discount) newValue).getManualValue()
                        : (
                        (newValue instanceof ManualPriceAdjustment)
                         ? (ManualPriceAdjustment) newValue
                         : null);
        Money oldAmount = null;
        if (oldMan != null) {
            oldAmount = oldMan.getAmount();
        }
        Money newAmount = null;
        if (newMan != null) {
            newAmount = newMan.getAmount();
        }

        // The amounts are passed in the same order as paid and total in getUnpaidAmount. Either
        // side is null when the value is neither a Discount nor a ManualPriceAdjustment.
        Money diff = Money.subtractFrom(newAmount, oldAmount);

        anticipateAmountChange(diff);
    }

    public void updateDiscountRules()
    {
        Order pdo = getPdo();
        DataList<DiscountCDO> availDiscounts = getAvailableDiscounts();
        DataList<DiscountCDO> selectedDiscounts = getSelectedDiscounts();

        // This copy tracks discounts not yet matched. Whatever is still in it after the loop is
        // deleted from both the available and the selected lists below.
        List<DiscountCDO> remainedDiscounts = CollectionHelper.dataList2ArrayList(availDiscounts);
        //remainedDiscounts are all discounts after handling

        //update discounts from order context
        if (pdo.getPrimaryDiscount() != null) {
            DataList<PriceAdjustmentApplication> discountApplications =
                    pdo.getPrimaryDiscount().getApplications();
            discountApplications.forEach(this_application -> {
                // ignore manual discount
                if (LineItemCDO.isManualDiscountOrMarkup(this_application)) {
                    return;
                }

                //create or select prices
                boolean isMonetary = pdo.getInvoiceNetAmounts() == null || !pdo.getInvoiceNetAmounts();

                LineItemCDO.updateListsForDiscountOrMarkupApplication(this_application,
                        availDiscounts,
                        selectedDiscounts,
                        remainedDiscounts,
                        isMonetary);
            });
        }

        boolean updateLineItems = getLineItems().size() > 0;

        remainedDiscounts.forEach(lineItem -> {
            //clean up lists
            availDiscounts.deleteByValue(lineItem);
            if (selectedDiscounts.size() > 0) {
                // deleteByValue can miss an entry the selected list holds under another instance.
                // findIndexOf is the fallback that removes it by match.
                if (!selectedDiscounts.deleteByValue(lineItem)) {
                    int indexToDelete =
                            LineItemCDO.findIndexOf(selectedDiscounts, lineItem);
                    if (-1 != indexToDelete) {
                        selectedDiscounts.delete(indexToDelete);
                    }
                }
            }
        });

        //update line items
        if (updateLineItems) {
            getLineItems().forEach(cdo -> {
                if (!cdo.isCancelled()) {
                    // Change handling is suppressed so per-item updates don't trigger order-level
                    // handlers while the order is being recalculated.
                    cdo.executeWithoutOnChangeHandling(v -> cdo.updateDiscountRules());
                }
            });
        }

        // This runs after the line items are updated and reads the selected flags left on the
        // order's discount and markup applications.
        updateAppliedPriceAdjustments();

        setAmount(pdo.getTotalAmount());
        // With no line items the discount is cleared, even if the order still reports a gross
        // discount.
        if (updateLineItems && (pdo.getGrossDiscount() != null)) {
            setDiscount(pdo.getGrossDiscount());
        } else {
            setDiscount(null);
        }
    }

    public void updateMarkupRules()
    {
        Order pdo = getPdo();
        DataList<DiscountCDO> availMarkups = getAvailableMarkups();
        DataList<DiscountCDO> selectedMarkups = getSelectedMarkups();

        List<DiscountCDO> remainedMarkups = CollectionHelper.dataList2ArrayList(availMarkups);

        //update markups from order context
        List<PriceAdjustmentApplication> priMarkupPriceAdjustments =
                JobsHelper.getMarkupPriceAdjustmentApplications(pdo);
        priMarkupPriceAdjustments.forEach(this_application -> {
            //ignore manual markup
            if (LineItemCDO.isManualDiscountOrMarkup(this_application)) {
                return;
            }
            //create or select prices
            boolean isMonetary = pdo.getInvoiceNetAmounts() == null || !pdo.getInvoiceNetAmounts();

            LineItemCDO.updateListsForDiscountOrMarkupApplication(this_application,
                    availMarkups,
                    selectedMarkups,
                    remainedMarkups,
                    isMonetary);
        });

        remainedMarkups.forEach(lineItem -> {
            //clean up lists
            availMarkups.deleteByValue(lineItem);
            if (selectedMarkups.size() > 0) {
                if (!selectedMarkups.deleteByValue(lineItem)) {
                    int indexToDelete =
                            LineItemCDO.findIndexOf(selectedMarkups, lineItem);
                    if (-1 != indexToDelete) {
                        selectedMarkups.delete(indexToDelete);
                    }
                }
            }
        });

        //update line items
        getLineItems().forEach(cdo -> {
            if (!cdo.isCancelled()) {
                cdo.executeWithoutOnChangeHandling(v -> cdo.updateMarkupRules());
            }
        });

        updateAppliedPriceAdjustments();

        setAmount(pdo.getTotalAmount());


        // The gross amounts of up to four markups are summed. Example: 10 on the primary
        // discountable markup and 5 on the secondary non-discountable one give 15. The total stays
        // null when no markup has an amount.
        Money totalMarkup = null;
        Markup primaryDiscountableMarkup = pdo.getPrimaryDiscountableMarkup();
        if ((primaryDiscountableMarkup != null) && (primaryDiscountableMarkup.getAmount() != null)) {
            totalMarkup = primaryDiscountableMarkup.getAmount().getGrossAmount();
        }

        Markup primaryNonDiscountableMarkup = pdo.getPrimaryNonDiscountableMarkup();
        if ((primaryNonDiscountableMarkup != null) && (primaryNonDiscountableMarkup.getAmount() != null)) {
            totalMarkup = Money.addTo(primaryNonDiscountableMarkup.getAmount().getGrossAmount(), totalMarkup);
        }

        Markup secondaryDiscountableMarkup = pdo.getSecondaryDiscountableMarkup();
        if ((secondaryDiscountableMarkup != null) && (secondaryDiscountableMarkup.getAmount() != null)) {
            totalMarkup = Money.addTo(secondaryDiscountableMarkup.getAmount().getGrossAmount(), totalMarkup);
        }

        Markup secondaryNonDiscountableMarkup = pdo.getSecondaryNonDiscountableMarkup();
        if ((secondaryNonDiscountableMarkup != null) && (secondaryNonDiscountableMarkup.getAmount() != null)) {
            totalMarkup = Money.addTo(secondaryNonDiscountableMarkup.getAmount().getGrossAmount(), totalMarkup);
        }
        setMarkup(totalMarkup);
    }

    private void updateAppliedPriceAdjustments()
    {
        Order pdo = getPdo();
        boolean updateLineItems = getLineItems().size() > 0;
        List<PriceAdjustmentApplication> newAppliedPriceAdjustments = new ArrayList<>();
        if (updateLineItems) {
            // The array is sized for primary plus loyalty. i counts the filled slots, so absent
            // discounts are skipped.
            Discount[] discounts = new Discount[2];
            int i = 0;
            if (pdo.getPrimaryDiscount() != null)
                discounts[i++] = pdo.getPrimaryDiscount();
            if (pdo.getLoyaltyDiscount() != null)
                discounts[i++] = pdo.getLoyaltyDiscount();

            for (int discountIdx = 0; discountIdx < i; discountIdx++) {
                DataList<PriceAdjustmentApplication> paa = discounts[discountIdx].getApplications();
                for (PriceAdjustmentApplication app : paa) {
                    // Only an explicit TRUE counts, so a null selected flag is treated as
                    // unselected.
                    if (Boolean.TRUE.equals(app.getSelected()))
                        newAppliedPriceAdjustments.add(app);
                }
            }

            int mkpCount = 0;
            Markup[] markups = new Markup[4];//two primaries and two secondaries
            if (pdo.getPrimaryDiscountableMarkup() != null)
                markups[mkpCount++] = pdo.getPrimaryDiscountableMarkup();
            if (pdo.getPrimaryNonDiscountableMarkup() != null)
                markups[mkpCount++] = pdo.getPrimaryNonDiscountableMarkup();
            if (pdo.getSecondaryDiscountableMarkup() != null)
                markups[mkpCount++] = pdo.getSecondaryDiscountableMarkup();
            if (pdo.getSecondaryNonDiscountableMarkup() != null)
                markups[mkpCount++] = pdo.getSecondaryNonDiscountableMarkup();

            for (int markupIdx = 0; markupIdx < mkpCount; markupIdx++) {
                DataList<PriceAdjustmentApplication> paa = markups[markupIdx].getApplications();
                for (PriceAdjustmentApplication app : paa) {
                    if (Boolean.TRUE.equals(app.getSelected()))
                        newAppliedPriceAdjustments.add(app);
                }
            }
        }
        DataList<PriceAdjustmentApplication>
                appliedPriceAdjustments = getAppliedPriceAdjustments();
        // The existing list is cleared and refilled in place. With no line items it ends up empty.
        appliedPriceAdjustments.clear();
        appliedPriceAdjustments.pushAll(newAppliedPriceAdjustments);
    }

    public Money getOpenAmount()
    {
        Order pdo = getPdo();
        return Money.subtractFrom(pdo.getHandledAmount(), getAmount());
    }

    public Money getUnpaidAmount()
    {
        Order pdo = getPdo();
        return Money.subtractFrom(pdo.getPaidAmount(), pdo.getTotalAmount());
    }

    public Money getUnreconciledAmount()
    {
        Order pdo = getPdo();
        // A stored unreconciled amount wins. An order never invoiced is unreconciled in full.
        // Otherwise the result is zero.
        Money ret = pdo.getUnreconciledAmount();
        if (ret != null)
            return ret;
        if (pdo.getInvoicedAmount() == null)
            return getAmount();
        return zeroMoney();
    }

    private Money zeroMoney()
    {
        Money ret = null;
        Money pdoAmount = getPdo().getTotalAmount();
        // Zero takes the order total's unit when one is known and falls back to the accounting
        // currency.
        if (pdoAmount != null && pdoAmount.getUnit() != null)
            ret = Money.zero(pdoAmount);
        else
            ret = new Money(FixedPoint6.fromInt(0),
                    N4Environment.getAccountingCurrency());
        return ret;
    }

    private FulfillmentStatusType getOTCFulfillmentStatus()
    {
        List<FulfillmentStatusType> order = Arrays.asList(new FulfillmentStatusType[]{
                FulfillmentStatusType.ACKNOWLEDGED,
                FulfillmentStatusType.CONFIRMED,
                FulfillmentStatusType.IN_PREPARATION,
                FulfillmentStatusType.IN_PROCESS,
                FulfillmentStatusType.SHIPPED,
                FulfillmentStatusType.RECEIVED,
                FulfillmentStatusType.FULFILLED,
                null
        });

        // Statuses are listed from least to most advanced. The search starts at FULFILLED and
        // keeps the least advanced status among active OTC items. Example: items IN_PROCESS and
        // SHIPPED give IN_PROCESS, and no OTC items give FULFILLED. A null status sits after
        // FULFILLED, so it never lowers the result.
        int index = order.indexOf(FulfillmentStatusType.FULFILLED);

        for (LineItemCDO lineItem : getLineItems()) {
            if (lineItem.isCancelled()) {
                continue;
            }

            if (lineItem.getPdo().getSalesType() == null
                    || lineItem.getPdo().getSalesType() != SalesType.OTC) {
                continue;
            }

            FulfillmentStatusType fulfillmentSelected =
                    StatusHelper.toStatusType(lineItem.getPdo().getFulfillmentStatus());
            int idx = order.indexOf(fulfillmentSelected);
            if (idx < index) {
                index = idx;
            }
        }

        // A status missing from the list makes indexOf return -1. index then becomes -1 and the
        // method returns null.
        if (index >= 0 && index < order.size()) {
            return order.get(index);
        } else {
            return null;
        }
    }

    public boolean isActiveOrder()
    {
        // The order of checks matters. A checked-out order is inactive whatever its status.
        // PLANNED or an unhandled amount makes the order active before m_isProcessing is
        // consulted.
        if ((getPdo().getCheckoutStatus() != null) && getPdo().getCheckoutStatus().equals(CheckoutStatus.CHECKED_OUT)) {
            return false;
        }
        JobStatusType status = StatusHelper.toStatusType(getPdo().getStatus());
        if (status == JobStatusType.CANCELLED ||
                status == JobStatusType.COMPLETED
        ) {
            return false;
        } else if (status == JobStatusType.PLANNED) {
            return true;
        } else if (hasUnhandledAmount()) {
            return true;
        } else if (!m_isProcessing) {
            return false;
        }
        FulfillmentStatusType otc_fulfillmentStatus = StatusHelper.toStatusType(getPdo().getFulfillmentStatus());
        if (otc_fulfillmentStatus == null) {
            return true;
        }

        switch (otc_fulfillmentStatus) {
            case IN_PROCESS:
            case SHIPPED:
            case RECEIVED:
            case IN_PREPARATION:
                // m_isProcessing is always true at this point, because the false case returned
                // above.
                return m_isProcessing;
            case FULFILLED:
                return false;
            default:
                break;
        }
        // ACKNOWLEDGED, CONFIRMED and any other status not listed above count as active.
        return true;
    }

    // m_evaluateOrderSeqNo identifies the latest evaluateOrder run;
    // invalidateCalculateOrder bumps it so that older runs stop early
    private transient volatile int m_evaluateOrderSeqNo = 0;
    /**
     * Counts calculate calls that are still in flight.
     */
    private int m_inPersistOrEvaluate;
    private boolean m_isProcessing;

    public void invalidateCalculateOrder()
    {
        ++m_evaluateOrderSeqNo;
    }

    @Override
    protected Promise<Void, CDOCommandError> cmdCalculateOrderImpl(LineItemCDO additionalLineItem)
    {
    	// This only warns. Overlapping calls still run, and the sequence number decides which
    	// one's result counts.
    	if (this.m_inPersistOrEvaluate > 0)
    	{
    		N4Log.w(LOG_TAG, "Concurrent running persist/evaluation calls");
    	}
    	++this.m_inPersistOrEvaluate;
        return cmdCalculateOrderImplInternal(additionalLineItem).then(
                v0 -> {
                	// The counter is decremented on both success and failure, so it returns to
                	// zero after every call.
                	--this.m_inPersistOrEvaluate;
                	return v0;
                }, e -> {
                	--this.m_inPersistOrEvaluate;
                	return new CDOCommandError(e);
                });
    }

    private Promise<Void, ?> cmdCalculateOrderImplInternal(LineItemCDO additionalLineItem)
    {
        // Each run claims the next sequence number before any async work starts. Every later stage
        // compares its own number with the field and gives up when a newer run or
        // invalidateCalculateOrder has moved it on.
        final int seqNo = m_evaluateOrderSeqNo + 1;
        m_evaluateOrderSeqNo = seqNo;

        return prepareEvaluateOrderContext(additionalLineItem, seqNo).then(
                context -> PriceRuleEngine.evaluateOrder(context, false).then(
                        res -> applyOrderEvaluationResult((OrderEvaluationResult) res.primaryResult, additionalLineItem, seqNo)
                , Promise.emptyFailureHandler())
            , Promise.emptyFailureHandler());
    }

    protected Promise<OrderEvaluationContext, ?> prepareEvaluateOrderContext(LineItemCDO additionalLineItem, final int seqNo)
    {
        N4Log.v(LOG_TAG, "prepareEvaluateOrderContext start");
        final List<Promise<?, ?>> pPromises = new ArrayList<>();
        final OrderEvaluationContext orderEvalContext = new OrderEvaluationContext();
        final Order pdo;
        synchronized (this) {
            pdo = getPdo();

            updateDiscountRulesSelections();
            updateMarkupRulesSelections();

            //prepare line items
            HashMap<String, LineItemCDO> additionalLineItemsMap = null;
            if (null != additionalLineItem) {
                additionalLineItemsMap = additionalLineItem.getLineItemMap();
            }

            final List<LineItemCDO> lineItems = new ArrayList<>();
            for (LineItemCDO lineItemCDO: getLineItems()) {
                if (lineItemCDO.isCancelled()) {
                    continue;
                }
                if (null != additionalLineItemsMap) {
                    // Additional line items are keyed by line item ID. A match replaces the
                    // order's own item in place. remove() leaves only the unmatched ones in the
                    // map, and those are appended after the loop.
                    LineItemCDO replaceWith = additionalLineItemsMap.remove(lineItemCDO.getPdo().getID());
                    if (null != replaceWith) {
                        lineItems.add(replaceWith);
                    } else {
                        lineItems.add(lineItemCDO);
                    }
                } else {
                    //take the original line item of the order
                    lineItems.add(lineItemCDO);
                }
            }
            if (null != additionalLineItemsMap) {
                //append the additional line items that replaced none of the order's
                for (LineItemCDO lineItemCDO: additionalLineItemsMap.values()) {
                    lineItems.add(lineItemCDO);
                }
            }

            //calculate with cloned pdo
            synchronized (pdo) {
                // The context gets a clone taken under the order's lock, so the evaluation reads a
                // snapshot rather than the live order.
                orderEvalContext.setOrder((Order) pdo.cloneObject());
            }

            for (LineItemCDO lineItemCDO: lineItems) {
            	LineItem pdoLn = lineItemCDO.getPdo();
                synchronized (pdoLn) {
                    // Unowned line items are linked to this order on the live object before
                    // cloning, so the clone carries the link.
                    if (pdoLn.getBelongsTo() == null) {
                        pdoLn.setBelongsTo(pdo.getDOReference(false));
                    }
                    //add pdo to result
                    orderEvalContext.getLineItems().push((LineItem) pdoLn.cloneObject());
                }
            }

            //refresh the entity contact whenever an entity is set
            if (null != pdo.getEntity()) {
                // The entity contact is refreshed before the contact is read in a later stage.
                pPromises.add(entityChanged());
            }
        }

        N4Log.v(LOG_TAG, "cmdCalculateOrderImpl end");

        return Promise.all(pPromises).then((value) -> {
            // A run whose number is no longer current returns null here and skips the rest of its
            // work. Passing -1 as seqNo turns this check off, here and in the two stages below.
            if (seqNo != -1 && seqNo != m_evaluateOrderSeqNo)
                return null;

            N4Log.v(LOG_TAG, "cmdCalculateOrderImpl handle category");

            //For now do nothing

            return Promise.all(new ArrayList<>());
        }, Promise.emptyAllAnyFailureHandler()).
                then((value) -> {
                    if (seqNo != -1 && seqNo != m_evaluateOrderSeqNo)
                        return null;
                    N4Log.v(LOG_TAG, "prepareEvaluateOrderContext handle categoryRef");


                    //handle entity
                    PDORef<? extends ContactBase> contact = getEntityContact();
                    if (contact != null)
                        return contact.getOrFetchObject();
                    else
                        return null;
                }, Promise.emptyAllAnyFailureHandler()).
                then((value) -> {
                    if (seqNo != -1 && seqNo != m_evaluateOrderSeqNo)
                        return null;
                    N4Log.v(LOG_TAG, "prepareEvaluateOrderContext call evaluateOrder");

                    // value is the fetched contact, or null when the order has no entity contact.
                    orderEvalContext.setCustomer((ContactBase) value);
                    // The entity comes from the live order after the awaited steps, not from the
                    // clone taken earlier.
                    orderEvalContext.getOrder().setEntity(pdo.getEntity());

                    return orderEvalContext;

                } , Promise.emptyFailureHandler())
                ;
    }
}
