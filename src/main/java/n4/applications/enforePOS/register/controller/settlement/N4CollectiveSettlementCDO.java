/*
 * Gathers several orders and related unpaid invoices into one settlement backed by a single income
 * transaction. The collective line item list is filled by init from the transaction's order
 * billing info and the builder's related invoices, and is kept in order afterwards: order items
 * first, related invoice items after them. Adding or removing an item rebuilds the description,
 * and removing an order from a settlement that has unit items saves that order's amounts so that
 * createRemoveUpdateDefaultCommands can prepare a command for the order's default invoice.
 * persistCommands turns the current state into delete, change, merge or issue commands in the
 * caller's lists, and evaluateIncome and applyEvaluateIncome run the price rules and copy the
 * resulting billing info back onto the order items. refreshInvoice clears the transient flags and
 * the saved removal data once the transaction has been reloaded.
 */
package n4.applications.enforePOS.register.controller.settlement;

import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.contacts.ContactBase;
import com.n4.framework.metacompany.jobs.FulfillmentUnitItem;
import com.n4.framework.metacompany.jobs.Order;
import com.n4.framework.metacompany.ledger.DueTracking;
import com.n4.framework.metacompany.ledger.EarnedLineItemAmount;
import com.n4.framework.metacompany.ledger.IncomeTransaction;
import com.n4.framework.metacompany.ledger.OrderBillingInfo;
import com.n4.framework.metacompany.pricerules.InvoiceEvaluationResult;
import com.n4.framework.metacompany.pricerules.PriceRuleEngine;
import com.n4.framework.metacompany.pricerules.TransientInvoiceEvaluationResult;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.command.BatchableQueueableCommand;
import com.n4.framework.model.command.PrimaryCommand;
import com.n4.framework.model.command.PrimarySecondaryBatchQueueCommand;
import com.n4.framework.model.command.SecondaryBatchQueueCommand;
import com.n4.framework.model.common.EntityRef;
import com.n4.framework.model.common.Money;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.I18N;
import com.n4.framework.util.StringHelper;

import java.util.ArrayList;
import java.util.List;

import n4.applications.enforePOS.register.controller.N4RegisterHelper;

public class N4CollectiveSettlementCDO extends N4SettlementCDO {
    private static final long serialVersionUID = 4184554341749390916L;

    // saved information needed to remove an order component
    private Order m_removedOrder;
    /**
     * Amounts of the unit items, and of their options, that belonged to m_removedOrder; filled by
     * removeLineItem(Order) and turned into fulfillment items by
     * createRemoveUpdateDefaultCommands.
     */
    private DataList<EarnedLineItemAmount> m_removedLineItemAmounts;
    /**
     * Set by createRemoveUpdateDefaultCommands when the removed order has no default invoice or
     * its default invoice is this settlement's own transaction; persistCommands then adds it to
     * createInvoiceCommands.
     */
    private PrimarySecondaryBatchQueueCommand<IncomeTransaction, DataList<? extends PersistableDataObject>> m_removedCreateDefaultInvoiceCommand;
    /**
     * Set when the removed order's default invoice is some other transaction; persistCommands adds
     * it to primaryChangeCommands, and only if the create command above is null.
     */
    private PrimarySecondaryBatchQueueCommand<Void, Void> m_removedChangeDefaultInvoiceCommand;

    /**
     * Final and never replaced, so the observation registered in observingChanged keeps pointing
     * at the list that every method here changes.
     */
    private final DataList<N4CollectiveSettlementLineItemCDO> m_collectiveLineItems = new DataList<>();

    @Override
    public boolean isEmpty() {
        // Only the collective line items count, so a settlement that still has unit items but no
        // order or invoice item is reported as empty.
        return m_collectiveLineItems.size() == 0;
    }

    public DataList<N4CollectiveSettlementLineItemCDO> getCollectiveLineItems() {
        return m_collectiveLineItems;
    }

    /**
     * Only line items that carry a related invoice count; order line items never make this true.
     */
    public boolean containsUnpaidInvoices() {
        for (N4CollectiveSettlementLineItemCDO item : getCollectiveLineItems()) {
            if (item.getInvoice() != null) {
                // a related invoice is part of this settlement
                return true;
            }
        }
        return false;
    }

    @Override
    protected void observingChanged(final boolean observable) {
        // adds/removes the collective line items to/from the observation
        this.checkForObserving(observable, "collectiveLineItems", m_collectiveLineItems);
        super.observingChanged(observable);
    }

    @Override
    public Promise<Void, ?> init(final N4SettlementBuilderCDO builderCDO) {
        // The base init runs first, and the collective items are built only when it has produced
        // an income transaction: one order item for each billing info, then one item for each
        // related invoice, which keeps orders ahead of invoices.
        return super.init(builderCDO).then((Void) -> {
            final IncomeTransaction incomeTransaction = getIncomeTransaction();
            if (incomeTransaction == null) {
                return null;
            }

            for (OrderBillingInfo billingInfo : incomeTransaction.getOrderBillingInfo()) {
                Order order = builderCDO.findOrder(billingInfo.getOrder());
                N4CollectiveSettlementLineItemCDO lineItem = new N4CollectiveSettlementLineItemCDO(order, billingInfo);
                this.getCollectiveLineItems().push(lineItem);
            }

            // The builder fills this list, and it is read only inside the continuation, after the
            // fetch promise has resolved.
            final ArrayList<IncomeTransaction> relatedInvoices = new ArrayList<>();
            return builderCDO.fetchRelatedInvoices(incomeTransaction, relatedInvoices).then((ignored) -> {
                for (IncomeTransaction invoice : relatedInvoices) {
                    N4CollectiveSettlementLineItemCDO lineItem = new N4CollectiveSettlementLineItemCDO(invoice);
                    this.getCollectiveLineItems().push(lineItem);
                }

                return null;
            }, Promise.<Void>emptyFailureHandler());
        }, Promise.<Void>emptyFailureHandler());
    }

    public void updateAmountsFromRelatedInvoices() {
        // Both sums start as null and stay null when no related invoice has due tracking; they are
        // then handed to Money.addTo unchanged.
        Money totalOfInvoices = null;
        Money paidOfInvoices = null;

        for (N4CollectiveSettlementLineItemCDO lineItem : getCollectiveLineItems()) {
            final IncomeTransaction relatedInvoice = lineItem.getInvoice();
            // Order items and invoices without due tracking add nothing; for example, two tracked
            // invoices grossing 100 and 50 add 150 to the total.
            if (relatedInvoice != null) {
                final DueTracking dueTracking = relatedInvoice.getDue();
                if (dueTracking != null) {
                    Money invoiceTotal = relatedInvoice.getTotalGrossAmount();
                    totalOfInvoices = Money.addTo(invoiceTotal, totalOfInvoices);
                    // The paid share of each invoice is derived from its gross total and the
                    // amount still tracked as due.
                    paidOfInvoices = Money.addTo(Money.subtractFrom(dueTracking.getAmount(), invoiceTotal), paidOfInvoices);
                }
            }
        }

        // The invoice sums are added on top of the amounts already set, which is why both
        // overrides below call this only after the base class has updated them.
        setTotalAmount(Money.addTo(getTotalAmount(), totalOfInvoices));
        setPaidAmount(Money.addTo(getPaidAmount(), paidOfInvoices));
    }

    /**
     * The base text comes from the order items and is always forced; each related invoice name is
     * then appended, with the translated default separator in front of it only when text is
     * already there. Orders describing as "A" plus invoices X and Y give "A", separator, "X",
     * separator, "Y".
     */
    public void updateDescription() {
        List<Order> orders = getOrders();
        boolean forceDescription = true;

        // collect the descriptions from the orders
        String description = N4SettlementGroupLineItemManager.createDescriptionForOrderContext(orders, forceDescription);

        // now append the invoice names
        List<IncomeTransaction> invoices = getInvoices();
        if (!invoices.isEmpty()) {
            StringBuilder sb = new StringBuilder(description);
            for (IncomeTransaction invoice : invoices) {
                String invoiceName = getIncomeTransactionName(invoice, false, false);
                if (sb.length() > 0) {
                    sb.append(I18N.translate("n4.ui.templates.content.join.defaultSeparator"));
                }
                sb.append(invoiceName);
            }

            description = sb.toString();
        }

        setDescription(description);
    }

    /**
     * Linear search that returns the position of the first item whose order ID matches, or -1.
     * Invoice items are counted but never matched, so the index can be used directly with get and
     * delete on the same list.
     */
    private int findCollectiveLineItemIndex(String orderId) {
        int i = 0;
        for (N4CollectiveSettlementLineItemCDO lineItem : this.getCollectiveLineItems()) {
            final Order order = lineItem.getOrder();
            if (order != null && StringHelper.equals(order.getID(), orderId)) {
                return i;
            }
            i++;
        }
        return -1;
    }

    /**
     * Counterpart of the order search, matching by invoice ID; order items are counted but never
     * matched, and -1 means no invoice item has that ID.
     */
    private int findCollectiveLineItemIndexByIncomeTransaction(String invoiceId) {
        int i = 0;
        for (N4CollectiveSettlementLineItemCDO lineItem : this.getCollectiveLineItems()) {
            final IncomeTransaction invoice = lineItem.getInvoice();
            if (invoice != null && StringHelper.equals(invoice.getID(), invoiceId)) {
                return i;
            }
            i++;
        }
        return -1;
    }

    /**
     * Returns null when no order line item has this order's ID.
     */
    public N4CollectiveSettlementLineItemCDO findCollectiveLineItem(final Order order) {
        int index = this.findCollectiveLineItemIndex(order.getID());
        if (index >= 0) {
            return getCollectiveLineItems().get(index);
        }
        return null;
    }

    /**
     * Returns null when no invoice line item has this transaction's ID.
     */
    public N4CollectiveSettlementLineItemCDO findCollectiveLineItem(final IncomeTransaction incomeTransaction) {
        int index = this.findCollectiveLineItemIndexByIncomeTransaction(incomeTransaction.getID());
        if (index >= 0) {
            return getCollectiveLineItems().get(index);
        }
        return null;
    }

    /*
     * The collectiveLineItem list keeps this order:
     * - all orders
     * - all invoices
     * So an order is inserted behind the leading orders, an invoice is appended at the end.
     */
    public void addLineItem(N4SettlementBuilderCDO rootCDO, N4CollectiveSettlementLineItemCDO lineItem) {
        // For an order item, the settlement's own data is filled as well: from the order's
        // existing income transactions when it has any, otherwise from the order itself. The
        // description is rebuilt in both branches.
        final DataList<N4CollectiveSettlementLineItemCDO> collectiveLineItems = this.getCollectiveLineItems();

        if (lineItem.getInvoice() != null) {
            // push invoices behind all orders and invoices
            collectiveLineItems.push(lineItem);
        } else {
            // determine insert position in front of the invoices
            int index = 0;
            int count = collectiveLineItems.size();
            // The scan stops at the first item without an order, which depends on the
            // orders-then-invoices rule; with [O1, O2, I1] the index ends at 2 and the result is
            // [O1, O2, O3, I1].
            while (index < count) {
                final N4CollectiveSettlementLineItemCDO existingLineItem = collectiveLineItems.get(index);
                if (existingLineItem.getOrder() != null) {
                    index++;
                } else {
                    // has to be an invoice, so we found the position
                    break;
                }
            }

            collectiveLineItems.insertAt(index, lineItem);

            // now add the lineItems
            final DataList<IncomeTransaction> orderIncomeTransactions = lineItem.getOrderIncomeTransactions();
            // An order that has already been settled brings in the data of each of its
            // transactions, with no customer passed; an unsettled order brings its own data, with
            // the customer that the builder takes from it.
            if (orderIncomeTransactions.size() > 0) {
                for (IncomeTransaction incomeTransaction : orderIncomeTransactions) {
                    this.addDataFromIncomeTransaction(incomeTransaction, null, true, true);
                }
            } else {
                final Order order = lineItem.getOrder();
                final EntityRef customer = rootCDO.getCustomerFromOrder(order);
                this.addDataFromOrder(order, customer, true, true);
            }
        }

        this.updateDescription();
    }

    /**
     * Returns -1 when the order is not found or its item was deleted at once. A non-negative
     * result means the item stays in the list and the order's unit items were taken out and their
     * amounts saved, so the default-invoice commands can be prepared next.
     */
    public int removeLineItem(Order o) {
        int index = this.findCollectiveLineItemIndex(o.getID());
        if (index >= 0) {
            final N4CollectiveSettlementLineItemCDO lineItem = getCollectiveLineItems().get(index);
            // Transient flags are cleared by refreshInvoice, so an item that is still transient,
            // or a settlement without unit items, needs no saved data and is simply deleted.
            if (lineItem.isTransient() || getUnitItems().size() == 0) {
                getCollectiveLineItems().delete(index);
                index = -1;
            } else {
                // Only one removal is held at a time; a second removal before
                // resetSavedRemovedData overwrites the saved order and amounts.
                m_removedOrder = o;
                m_removedLineItemAmounts = new DataList<>();
                final DataList<N4SettlementLineItemCDO> unitItems = getUnitItems();
                int unitItemIndex = 0;
                int unitItemCount = unitItems.size();
                // The index moves on only when nothing was deleted, because a delete shifts the
                // next element into the current slot. For [a(o), b(o), c], a and b are both
                // removed at index 0, then c is kept and the index becomes 1.
                while (unitItemIndex < unitItemCount) {
                    N4SettlementLineItemCDO unitItem = unitItems.get(unitItemIndex);
                    // A unit item is matched through the object or reference its line item belongs
                    // to, so a plain reference to the order also matches.
                    if (CompareHelper.looseEqualsDOOrRef(unitItem.getLineItem().getBelongsTo(), o)) {
                        m_removedLineItemAmounts.push(unitItem.getAmount());
                        // Option amounts are saved next to the parent's amount so that the whole
                        // unit goes back to the order's default invoice.
                        for (N4SettlementLineItemCDO option : unitItem.getOptions()) {
                            m_removedLineItemAmounts.push(option.getAmount());
                        }
                        unitItems.delete(unitItemIndex);
                        unitItemCount--;
                    } else {
                        unitItemIndex++;
                    }
                }
            }
            // Rebuilt in both branches, since the removed unit items can also change the order
            // part of the text.
            this.updateDescription();
        }
        return index;
    }

    /**
     * Needs the data saved by removeLineItem(Order), because m_removedOrder is used right away. A
     * default invoice other than this transaction is fetched and a change command is built from
     * its items adjusted by the removed amounts; otherwise a tentative invoice for the removed
     * amounts is prepared and the promise resolves at once.
     */
    public Promise<Void, ?> createRemoveUpdateDefaultCommands(final N4SettlementBuilderCDO builderCDO) {
        final PDORef<IncomeTransaction> defaultInvoice = m_removedOrder.getDefaultInvoice();
        if (defaultInvoice != null && !CompareHelper.looseEqualsDOOrRef(defaultInvoice, this.getIncomeTransaction())) {
            return defaultInvoice.getOrFetchObject().then((IncomeTransaction incomeTransaction) -> {
                final DataList<FulfillmentUnitItem> fulfillmentDataList = N4SettlementCDO.createItemListFromEarnedLineItemAmount(incomeTransaction.getLineItemReferences());
                // Starts from the fetched invoice's current earned items and adjusts them by the
                // saved amounts before the change command is created.
                N4RegisterInvoiceHelper.updateFulfillmentDataListFromEarnedLineItemAmounts(fulfillmentDataList, m_removedLineItemAmounts);
                m_removedChangeDefaultInvoiceCommand = incomeTransaction.getChangeInvoiceItemsCommand(fulfillmentDataList, false);
                return null;
            }, Promise.<Void>emptyFailureHandler());
        } else {
            final DataList<FulfillmentUnitItem> fulfillmentDataList = N4SettlementCDO.createItemListFromEarnedLineItemAmount(m_removedLineItemAmounts);
            final EntityRef entity = m_removedOrder.getEntity();
            m_removedCreateDefaultInvoiceCommand = m_removedOrder.getIssueTentativeInvoiceCommand(fulfillmentDataList, entity, null, null, null, null, null, null, null, null, null, Boolean.FALSE, Boolean.TRUE, null, null, null, null, null, null, null, null);
            return Promise.when(null);
        }
    }

    /**
     * Clears all four fields, so later persistCommands calls no longer queue default-invoice
     * commands and no longer count them when deciding whether to delete.
     */
    public void resetSavedRemovedData() {
        m_removedOrder = null;
        m_removedLineItemAmounts = null;
        m_removedCreateDefaultInvoiceCommand = null;
        m_removedChangeDefaultInvoiceCommand = null;
    }

    /**
     * No-op when no invoice item has this ID; the description is rebuilt only after an actual
     * delete.
     */
    public void removeLineItem(IncomeTransaction invoice) {
        int index = this.findCollectiveLineItemIndexByIncomeTransaction(invoice.getID());
        if (index >= 0) {
            getCollectiveLineItems().delete(index);
            this.updateDescription();
        }
    }

    /**
     * Matches by the reference's ID, so the invoice does not have to be loaded first.
     */
    public void removeLineItem(PDORef<IncomeTransaction> invoiceRef) {
        int index = this.findCollectiveLineItemIndexByIncomeTransaction(invoiceRef.getID());
        if (index >= 0) {
            getCollectiveLineItems().delete(index);
            this.updateDescription();
        }
    }

    /**
     * Because order items lead the list, the result keeps the order in which the orders were
     * added.
     */
    public List<Order> getOrders() {
        final ArrayList<Order> orders = new ArrayList<>();
        for (N4CollectiveSettlementLineItemCDO lineItem : this.getCollectiveLineItems()) {
            final Order order = lineItem.getOrder();
            if (order != null) {
                orders.add(order);
            }
        }
        return orders;
    }

    /**
     * Returned in list order, which is also the order in which updateDescription appends the
     * invoice names.
     */
    public List<IncomeTransaction> getInvoices() {
        ArrayList<IncomeTransaction> invoices = new ArrayList<>();
        for (N4CollectiveSettlementLineItemCDO lineItem : this.getCollectiveLineItems()) {
            final IncomeTransaction invoice = lineItem.getInvoice();
            if (invoice != null) {
                invoices.add(invoice);
            }
        }
        return invoices;
    }

    @Override
    public void updateFromIncomeTransaction(final IncomeTransaction incomeTransaction) {
        // Super runs first so the related-invoice totals are added to freshly set amounts.
        super.updateFromIncomeTransaction(incomeTransaction);

        this.updateAmountsFromRelatedInvoices();
    }

    @Override
    protected void updateFromEvaluationResult(N4SettlementEvaluateResult evaluationResult) {
        super.updateFromEvaluationResult(evaluationResult);

        // Same ordering as above: base amounts first, then the related invoices.
        this.updateAmountsFromRelatedInvoices();
    }

    /**
     * Sorts every collective item into one output list. A related invoice gives a reference in
     * relatedInvoices; a settled order gives references to its transactions plus their earned
     * items; a transient unsettled order gives an order reference; a persisted unsettled order
     * gives nothing.
     */
    private void getCollectiveLineItemData(boolean constraintCheckOnly,
                                           Order createdOrder,
                                           final DataList<PDORef<Order>> orders,
                                           final DataList<PDORef<IncomeTransaction>> incomeTransactions,
                                           final DataList<FulfillmentUnitItem> fulfillmentUnitItems,
                                           final DataList<PDORef<IncomeTransaction>> relatedInvoices) {
        for (N4CollectiveSettlementLineItemCDO item : this.getCollectiveLineItems()) {
            final IncomeTransaction invoice = item.getInvoice();
            if (invoice != null) {
                // constraintCheckOnly is passed to every getDOReference call, so evaluation and
                // persisting can request different kinds of reference.
                relatedInvoices.push(invoice.getDOReference(constraintCheckOnly));
                continue;
            }
            final DataList<IncomeTransaction> incomeTransactionsList = item.getOrderIncomeTransactions();
            if (incomeTransactionsList.size() > 0) {
                // case when order has already been settled
                for (IncomeTransaction incomeTransaction : incomeTransactionsList) {
                    incomeTransactions.push(incomeTransaction.getDOReference(constraintCheckOnly));
                    // Compared by object identity, so only the settlement's own transaction
                    // instance is skipped; the earned items of every other transaction are added
                    // as fulfillment items with their quantities.
                    if (incomeTransaction != this.getIncomeTransaction()) {
                        // we skip the current
                        for (EarnedLineItemAmount lineItem : incomeTransaction.getLineItemReferences()) {
                            FulfillmentUnitItem fulfillmentUnitItem = new FulfillmentUnitItem();
                            fulfillmentUnitItem.setFulfilledQuantity(lineItem.getQuantity());
                            fulfillmentUnitItem.setLineItem(lineItem.getLineItem());
                            fulfillmentUnitItems.push(fulfillmentUnitItem);
                        }
                    }
                }
                continue;
            }
            final Order order = item.getOrder();

            // Persisted order items without transactions add no order reference.
            if (item.isTransient()) {
                orders.push(order.getDOReference(constraintCheckOnly));
            }
        }
    }

    @Override
    public void refreshInvoice(final N4SettlementBuilderCDO rootCDO) {
        super.refreshInvoice(rootCDO);

        final IncomeTransaction incomeTransaction = this.getIncomeTransaction();
        if (incomeTransaction != null) {
            for (OrderBillingInfo billingInfo : incomeTransaction.getOrderBillingInfo()) {
                final int index = this.findCollectiveLineItemIndex(billingInfo.getOrder().getID());
                if (index >= 0) {
                    final N4CollectiveSettlementLineItemCDO lineItemCDO = this.getCollectiveLineItems().get(index);
                    lineItemCDO.setOrderBillingInfo(billingInfo);
                }
            }
        }

        for (N4CollectiveSettlementLineItemCDO lineItem : this.getCollectiveLineItems()) {
            lineItem.resetTransient();
        }

        resetSavedRemovedData();
    }

    /**
     * Adds commands to the caller's lists and creates no command of its own beyond them. With an
     * existing transaction it either deletes it or changes and merges it; without one it issues a
     * new invoice when there is anything to bill. orderToSetToDefault is a one-element array that
     * carries the removed order back to the caller.
     */
    @Override
    public void persistCommands(final N4SettlementBuilderCDO rootCDO,
                                final Order createdOrder,
                                ContactBase addressContact,
                                boolean clearDefaultInvoice,
                                Order[] orderToSetToDefault,
                                final List<PrimarySecondaryBatchQueueCommand<IncomeTransaction, DataList<? extends PersistableDataObject>>> createInvoiceCommands,
                                final List<N4SettlementCDO> createdSettlements,
                                final List<PrimaryCommand<IncomeTransaction, DataList<? extends PersistableDataObject>>> issueCommands,
                                final List<N4SettlementCDO> issuedSettlements,
                                final List<SecondaryBatchQueueCommand<Void, Void>> primaryDeleteCommands,
                                final List<N4SettlementCDO> deletedCDOs,
                                final List<PrimarySecondaryBatchQueueCommand<Void, Void>> primaryMergeCommands,
                                final List<PrimarySecondaryBatchQueueCommand<Void, Void>> primaryChangeCommands,
                                final List<N4SettlementCDO> changedCDOs,
                                final List<SecondaryBatchQueueCommand<Void, Void>> secondaryDeleteCommands,
                                final List<N4SettlementCDO> removeCDOsIfCommandGetsExecuted,
                                final List<PrimarySecondaryBatchQueueCommand<InvoiceEvaluationResult, Void>> evaluateCommands,
                                final List<BatchableQueueableCommand<Void, Void>> setRelatedInvoiceCommands) {
        final DataList<PDORef<Order>> orderRefs = new DataList<>();
        final DataList<PDORef<IncomeTransaction>> incomeTransactionRefs = new DataList<>();
        // Starts from the unit items; getCollectiveLineItemData then appends the earned items of
        // the other settled transactions.
        final DataList<FulfillmentUnitItem> fulfillmentUnitItems = this.getFulFillmentUnitItemsFromUnitItems(false);
        final DataList<PDORef<IncomeTransaction>> relatedInvoices = new DataList<>();

        final IncomeTransaction incomeTransaction = this.getIncomeTransaction();

        this.getCollectiveLineItemData(
                false,
                createdOrder,
                orderRefs,
                incomeTransactionRefs,
                fulfillmentUnitItems,
                relatedInvoices
        );

        if (incomeTransaction != null) {

            // The transaction is deleted only when nothing is left to bill or link, it has no
            // payments, and no default-invoice command for a removed order is pending.
            if (orderRefs.size() == 0
                    && incomeTransactionRefs.size() == 0
                    && fulfillmentUnitItems.size() == 0
                    && relatedInvoices.size() == 0
                    && incomeTransaction.getPayments().size() == 0
                    && this.m_removedCreateDefaultInvoiceCommand == null
                    && this.m_removedChangeDefaultInvoiceCommand == null) {
                deletedCDOs.add(this);
                primaryDeleteCommands.add(incomeTransaction.getDeleteObjectCommand());
            } else {
                final DataList<FulfillmentUnitItem> removedWithPaidItems = new DataList<>();
                // removedWithPaidItems is filled by checkItemChanges and is used only in the
                // two-command branch below.
                final int itemState = this.checkItemChanges(fulfillmentUnitItems, removedWithPaidItems);
                PrimarySecondaryBatchQueueCommand<Void, Void> mergerCommand = null;

                if (itemState != 0) {
                    // items have changed
                    changedCDOs.add(this);
                    // Set only when items changed or a new invoice is issued; a pure merge in the
                    // branch further below leaves it unchanged.
                    m_wasUpdated = true;
                    // state 1 adds a change command, state 2 a merge command,
                    // any other state needs both
                    if (itemState == 1) {
                        mergerCommand = incomeTransaction.getChangeMergedInvoiceCommand(fulfillmentUnitItems, incomeTransactionRefs, orderRefs);
                        primaryChangeCommands.add(mergerCommand);
                    } else if (itemState == 2) {
                        mergerCommand = incomeTransaction.getChangeMergedInvoiceCommand(fulfillmentUnitItems, incomeTransactionRefs, orderRefs);
                        primaryMergeCommands.add(mergerCommand);
                    } else {
                        // we first remove the paid items and adapt the unpaid invoice in a second run
                        mergerCommand = incomeTransaction.getChangeMergedInvoiceCommand(removedWithPaidItems, null, null);
                        primaryMergeCommands.add(mergerCommand);
                        PrimarySecondaryBatchQueueCommand<Void, Void> updateUnpaidItemsCommand = incomeTransaction.getChangeMergedInvoiceCommand(fulfillmentUnitItems, incomeTransactionRefs, orderRefs);
                        primaryChangeCommands.add(updateUnpaidItemsCommand);
                    }
                    // The order checked is the removed order when a tentative invoice will be
                    // created for it, otherwise the newly created order; its default invoice is
                    // reset through a secondary command on the merge command when it still points
                    // at this transaction.
                    if (!clearDefaultInvoice) {
                        Order order = m_removedCreateDefaultInvoiceCommand != null ? m_removedOrder : createdOrder;
                        if (order != null) {
                            final PDORef defaultInvoiceRef = order.getDefaultInvoice();
                            if (CompareHelper.looseEqualsDOOrRef(defaultInvoiceRef, this.getIncomeTransaction())) {
                                // reset the default invoice of the order if it points to this invoice
                                mergerCommand.addSecondaryCommand(order.getSetDefaultInvoiceCommand(null));
                            }
                        }
                    }
                    // now if there are items related to the deleted order, we have to create a new invoice if needed
                    if (m_removedCreateDefaultInvoiceCommand != null) {
                        // The caller gets the removed order back, so the newly issued tentative
                        // invoice can be made its default.
                        orderToSetToDefault[0] = m_removedOrder;
                        createInvoiceCommands.add(m_removedCreateDefaultInvoiceCommand);
                    } else if (m_removedChangeDefaultInvoiceCommand != null) {
                        primaryChangeCommands.add(m_removedChangeDefaultInvoiceCommand);
                    }
                } else if (incomeTransactionRefs.size() > 0 || orderRefs.size() > 0) {
                    // in that case the 'incomeTransaction' and orders have to be merged
                    changedCDOs.add(this);
                    mergerCommand = incomeTransaction.getChangeMergedInvoiceCommand(fulfillmentUnitItems, incomeTransactionRefs, orderRefs);
                    primaryChangeCommands.add(mergerCommand);
                }
                // The link command is queued only when the stored related invoices differ from the
                // invoice items now in the list.
                if (!N4RegisterHelper.hasTheSameReferences(incomeTransaction.getRelatedInvoices(), relatedInvoices)) {
                    changedCDOs.add(this);
                    BatchableQueueableCommand<Void, Void> command = incomeTransaction.getSetRelatedInvoicesCommand(relatedInvoices);
                    setRelatedInvoiceCommands.add(command);
                }
                // mergerCommand is still null here when nothing above created one.
                this.addStandardChangedCommands(
                        addressContact,
                        mergerCommand,
                        removeCDOsIfCommandGetsExecuted,
                        evaluateCommands,
                        this.getPricingEvaluationData()
                );
            }
        } else if (orderRefs.size() > 0 || fulfillmentUnitItems.size() > 0 || relatedInvoices.size() > 0) {
            m_wasUpdated = true;
            changedCDOs.add(this);

            issueCommands.add(Order.getIssueInvoiceForOrderContextWithItemsCommand(
                    orderRefs,
                    incomeTransactionRefs,
                    fulfillmentUnitItems,
                    Boolean.FALSE,
                    this.getCustomer(),
                    null,
                    Boolean.FALSE,
                    Boolean.FALSE,
                    this.getDescription(),
                    null,
                    null,
                    null,
                    Boolean.TRUE,
                    relatedInvoices,
                    this.getPricingEvaluationData(),
                    null
            ));
            issuedSettlements.add(this);
        }
    }

    @Override
    public Promise<N4SettlementEvaluateResult, ?> evaluateIncome() {
        final DataList<PDORef<Order>> orderRefs = new DataList<>();
        final DataList<PDORef<IncomeTransaction>> incomeTransactionRefs = new DataList<>();
        final DataList<FulfillmentUnitItem> fulfillmentUnitItems = this.getFulFillmentUnitItemsFromUnitItems(true);
        final DataList<PDORef<IncomeTransaction>> relatedInvoices = new DataList<>();

        this.getCollectiveLineItemData(
                true,
                null,
                orderRefs,
                incomeTransactionRefs,
                fulfillmentUnitItems,
                relatedInvoices
        );
        // Related invoices alone do not trigger an evaluation; the result then has a null
        // transient result, which applyEvaluateIncome skips.
        if (orderRefs.size() == 0 && incomeTransactionRefs.size() == 0 && fulfillmentUnitItems.size() == 0) {
            final N4SettlementEvaluateResult result = new N4SettlementEvaluateResult();
            result.invoice = this;
            result.transientEvaluationResult = null;
            return Promise.when(result);
        }

        final IncomeTransaction incomeTransaction = this.getIncomeTransaction();
        if (incomeTransaction != null) {
            if (orderRefs.size() > 0 || fulfillmentUnitItems.size() > 0) {
                // order has changed or some items have been removed, in that case all items should be evaluated
                incomeTransactionRefs.push(incomeTransaction.getDOReference(true));
            }
        }

        // Only the primary result of the engine's answer is kept in the settlement result.
        return PriceRuleEngine.evaluateTransientInvoiceForItems(this.getCustomer(), fulfillmentUnitItems, orderRefs, incomeTransactionRefs, this.getPricingEvaluationData())
                .then(r -> {
                    final N4SettlementEvaluateResult result = new N4SettlementEvaluateResult();
                    result.invoice = this;
                    result.transientEvaluationResult = r.primaryResult;
                    return result;
                }, Promise.<N4SettlementEvaluateResult>emptyFailureHandler());
    }

    @Override
    public void applyEvaluateIncome(final N4SettlementEvaluateResult evaluateResult) {
        // A null transient result, as produced by the shortcut in evaluateIncome, leaves the
        // billing info of the order items unchanged.
        super.applyEvaluateIncome(evaluateResult);

        final TransientInvoiceEvaluationResult transientEvaluationResult = evaluateResult.transientEvaluationResult;
        if (transientEvaluationResult != null) {
            for (OrderBillingInfo billingInfo : transientEvaluationResult.getOrderBillingInfo()) {
                // Billing infos whose order has no line item in this settlement are ignored.
                final int index = this.findCollectiveLineItemIndex(billingInfo.getOrder().getID());
                if (index >= 0) {
                    final N4CollectiveSettlementLineItemCDO lineItemCDO = this.getCollectiveLineItems().get(index);
                    lineItemCDO.setOrderBillingInfo(billingInfo);
                }
            }
        }
    }

    @Override
    public boolean isCollective() {
        return true;
    }
}
