package com.n4.framework.cdo.metacompany.jobs;
import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.DataSet;
import com.n4.framework.lang.EditSetChange;
import com.n4.framework.lang.IDataList;
import com.n4.framework.metacompany.jobs.ChangedOrder;
import com.n4.framework.metacompany.jobs.FulfillmentStatusType;
import com.n4.framework.metacompany.jobs.FulfillmentUnitItem;
import com.n4.framework.metacompany.jobs.JobStatusType;
import com.n4.framework.metacompany.jobs.LineItem;
import com.n4.framework.metacompany.jobs.LineItemPart;
import com.n4.framework.metacompany.jobs.LineItemType;
import com.n4.framework.metacompany.jobs.Order;
import com.n4.framework.metacompany.jobs.OrderChangeIntent;
import com.n4.framework.metacompany.jobs.OrderClassType;
import com.n4.framework.metacompany.jobs.OrderType;
import com.n4.framework.metacompany.jobs.orders.DiscountType;
import com.n4.framework.metacompany.jobs.orders.ManualPrice;
import com.n4.framework.metacompany.jobs.orders.MarkupType;
import com.n4.framework.metacompany.jobs.orders.ReturnReason;
import com.n4.framework.metacompany.ledger.IncomeTransaction;
import com.n4.framework.metacompany.ledger.TransactionProcessingStatusType;
import com.n4.framework.metacompany.resources.ItemCondition;
import com.n4.framework.metacompany.resources.Resource;
import com.n4.framework.metacompany.resources.SalesType;
import com.n4.framework.model.CDOCommandError;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.command.Command;
import com.n4.framework.model.command.CommandBatch;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.model.common.Reference;
import com.n4.framework.model.common.ReferenceKey;
import com.n4.framework.model.common.StatusHelper;
import com.n4.framework.model.common.TimeSpan;
import com.n4.framework.model.common.UnitOfMeasure;
import com.n4.framework.model.common.UnitOfQuantity;
import com.n4.framework.model.editing.EditSetMultipleMappingException;
import com.n4.framework.model.persistence.ObjectState;
import com.n4.framework.util.DataListDelta;
import com.n4.framework.util.DataListDeltaEntry;
import com.n4.framework.util.N4Log;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

public class OrderCDO extends OrderCDO_gen
{
    static final String LOG_TAG = OrderCDO.class.getSimpleName();

    /**
     * Persists the order and executes the appropriate command to process the order.
     *
     * @param secondaryResultPromiseClosure The promise closure collecting secondary command results.
     * @return Returns a promise to the persisted order.
     */
    public Promise<OrderCDO, CDOCommandError> cmdPersistAndProcessWithSecondaryResults(final Consumer<Object> secondaryResultPromiseClosure)
    {
        // A one-element array lets the persist lambda store the command it built, so the success
        // handler can read its secondary value afterwards.
        final Command[] processOrderCommand = new Command[]{null};

        return _cmdPersistImpl(pdo -> {
                processOrderCommand[0] = pdo.getProcessOrderCommand(null);
                return processOrderCommand[0];
            }, null).then(result -> {
                    try
                    {
                        Object secondaryResultPromise = processOrderCommand[0].getSecondaryValue();
                        secondaryResultPromiseClosure.accept(secondaryResultPromise);
                    }
                    catch (Throwable ex)
                    {
                        // Any failure while reading the secondary value or running the closure is
                        // only logged. The returned promise still resolves to this order.
                        N4Log.e(LOG_TAG, ex);
                    }
                    return this;
                }, Promise.emptyFailureHandler());
    }

    /**
     * Adds a return line item (or, for goods in and goods out orders, a delivery line item) for <code>lineItem</code>
     * to this order.
     * 
     * @return the newly created lineItem.
     */
    public LineItemCDO addReturnForItem(LineItemCDO lineItem, LineItemType type, Quantity<UnitOfMeasure> itemQuantity,
	    ItemCondition condition, ReturnReason returnReason, OrderCDO refundedOrder, ManualPrice markup,
	    ManualPrice discount, DataList<LineItemCDO> existingProblemItems, SalesType salesType)
    {
	LineItemCDO itemDelivery;
	// GOODS_IN and GOODS_OUT orders get a delivery item. Every other type gets a return line item.
	switch (getPdo().getType())
	{
	case GOODS_IN:
	case GOODS_OUT:
	    itemDelivery = lineItem.createDeliveryItem(type, itemQuantity, condition, returnReason, refundedOrder, markup,
		    discount, existingProblemItems, salesType);
	    break;
	default:
	    itemDelivery = lineItem.createReturnLineItem(type, itemQuantity, condition, returnReason, refundedOrder,
		    markup, discount, existingProblemItems, salesType);
	    break;
	}
	addLineItem(itemDelivery);
	// Records itemQuantity as referenced from lineItem.
	updateReferencedQuantity(lineItem, itemQuantity);
	return itemDelivery;
    }
    /**
     * 
     * Adds a copy of the provided original line item with the provided quantity to this order, bound to the original
     * line item. Nothing is added if the original line item is already bound or not enough quantity is left.
     * 
     * @param refundOrder The order the new line item part is bound to
     * @param orignalLineItem The lineItem to be handled
     * @param itemQuantity The desired quantity
     */
    public void handleItem(LineItemCDO orignalLineItem, OrderCDO refundOrder, Quantity<UnitOfMeasure> itemQuantity)
    {

	final LineItem lineItem = orignalLineItem.getPdo();
	String itemId = lineItem.getID();

	// check if item is not already bound to a part of a root line item
	for (LineItemCDO rootItem : getRootLineItems())
	{
	    for (LineItemPart part : rootItem.getPdo().getParts())
	    {
		if (null != part.getBoundTo())
		{
		    // Already bound to a part of a root line item, so return without adding anything.
		    if (itemId.equals(part.getBoundTo().getID())) { return; }
		}
	    }
	}

	// abort if not enough quantity is left to be referenced
	Quantity<UnitOfMeasure> leftOriginalQuantity = getReferencableQuantity(orignalLineItem);
	// A null referencable quantity means no limit applies, and the check is skipped.
	if (leftOriginalQuantity != null && leftOriginalQuantity.lessThan(itemQuantity)) 
	    return;

	// copy the original line item
	LineItem handledItem = (LineItem) lineItem.copyObject();

	// reset the fulfillment properties of the copy
	String[] resetQue = new String[]
	{ "shippedOn", "receivedOn", "invoicedOn", "fulfillmentStatus", "handledQuantity", "shippedQuantity", "receivedQuantity",
		"invoicedQuantity", "paidQuantity", "reconciledQuantity", "claimedQuantity", "failedQuantity", "invoicedAmount", "paidAmount",
		"reconciledAmount", "dependsOn", "dependingLineItems", "hasDependingLineItems", "boundTo", "status", };

	// Clearing these gives the copy no fulfillment, status, dependency or binding carried over
	// from the original.
	for (String resetProp : resetQue)
	    handledItem.setPropertyValueWithoutChangeEvent(resetProp, null);

	handledItem.setQuantity(itemQuantity);

	LineItemPart part = new LineItemPart();
	part.setQuantity(itemQuantity);
	// The part ties the copy to the original line item and to refundOrder.
	part.setBoundTo(lineItem.getDOReference(false));

	part.setBoundToOrder(refundOrder.getPdo().getDOReference(false));

	handledItem.getParts().push(part);

	LineItemCDO returnItemCdo = new LineItemCDO(handledItem);

	updateReferencedQuantity(orignalLineItem, itemQuantity);
	addLineItem(returnItemCdo);

    }

    public Promise<Void, ?> recordSalesReturn()
    {
	// Only sales credit memos can record a return. Every other type fails with a null error.
	if (OrderType.SALES_CREDIT_MEMO != (getPdo().getType())) { return Promise.failure(null); }

	final DataList<FulfillmentUnitItem> unitItems = new DataList<FulfillmentUnitItem>();

	for (LineItemCDO lineItem : getLineItems())
	{
	    if (lineItem.isCancelled()) continue;
	    LineItem item = lineItem.getPdo();
	    if (LineItemType.RETURN == item.getType())
	    {
		unitItems.push(new FulfillmentUnitItem(item.getQuantity(), item.getDOReference(false)));
	    }
	}

	return _cmdPersistImpl(pdo -> {
		List<Command> cmds = new ArrayList<>(2);
		cmds.add(pdo.getProcessOrderCommand(null));
		// The process order command always runs first. The return receipt command is added only
		// when non-cancelled RETURN items exist.
		if (unitItems.size() > 0)
		{
		    cmds.add(pdo.getRecordReturnReceiptCommand(unitItems));
		}
		return cmds;
	}, null).then(Promise.emptyVoidSuccessHandler(), Promise.emptyFailureHandler());
    }

    public PDORef<? extends PersistableDataObject> getOrderReference()
    {
	Order pdo = getPdo();
	// Sales orders and inventory shipments return their first GOODS_OUT reference, and goods out
	// orders their first SALES_ORDER reference. Every other case returns null.
	switch (pdo.getType())
	{
	    case SALES_ORDER:
	    case INVENTORY_SHIPMENT:
	    {
		for (Reference ref : pdo.getReferences())
		    if (ReferenceKey.GOODS_OUT == ref.getKey()) return ref.getRef();
	    }
	    break;
	    case GOODS_OUT:
	    {
		for (Reference ref : pdo.getReferences())
		    if (ReferenceKey.SALES_ORDER == ref.getKey()) return ref.getRef();
	    }
	    break;
	    default:
		return null;
	}
	return null;
    }

    /**
     * Checks if the {@link OrderCDO} has at least one root {@link LineItem} with a delivery or a pickup.
     */
    public boolean hasPickupOrDeliveryItems()
    {

	for (LineItemCDO cdo : getRootLineItems())
	{
	    LineItem pdo = cdo.getPdo();
	    if (pdo.getDelivery() != null) { return true; }
	    if (pdo.getPickup() != null) { return true; }
	}
	return false;
    }

    public boolean isFullyReconciled()
    {
	// Unlike isFullyInvoiced, cancelled items are checked too. An order without line items counts
	// as fully reconciled.
	for (LineItemCDO cdo : getLineItems())
	{
	    if (!cdo.isFullyReconciled()) return false;
	}
	return true;
    }

    /**
     * The order is fully invoiced when all not cancelled order lines are fully invoiced.
     * 
     * @return When all not cancelled order lines are fully invoiced
     */
    public boolean isFullyInvoiced()
    {
	for (LineItemCDO cdo : getLineItems())
	{
	    if (cdo.isCancelled()) continue;
	    LineItem pdo = cdo.getPdo();
	    // Items without a quantity are ignored, and the others need an invoiced quantity equal to
	    // their quantity.
	    Quantity invQty = pdo.getQuantity();
	    if (invQty != null)
	    {
		if (!invQty.equals(pdo.getInvoicedQuantity())) { return false; }
	    }
	}
	return true;
    }

    public boolean hasUnhandledAmount()
    {
	Money orderAmount = getAmount();
	// Null counts as zero on either side. Both null, the same instance, or null against a zero
	// amount all give false. Otherwise the result is true when the amounts are not equal.
	Money handledAmount = getPdo().getHandledAmount();

	// "is different?"
	return ((orderAmount != handledAmount) && !((orderAmount == null) && handledAmount.isZero()) && !((handledAmount == null) && orderAmount.isZero()) && ((orderAmount == null) || !orderAmount.equals(handledAmount)));
    }

    private static final Money getPaidOrHandledAmount(Order pdo)
    {
	Money result;

	if (StatusHelper.toStatusType(pdo.getFulfillmentStatus()) == FulfillmentStatusType.FULFILLED)
	{
	    // the order fully fulfilled to we cannot use the handled amount
	    result = pdo.getPaidAmount();
	}
	else
	{
	    result = pdo.getHandledAmount();
	    if (result == null)
	    {
		// if no handled amount is available we use the paid amount
		result = pdo.getPaidAmount();
	    }
	}
	return result;
    }

    public boolean canBeCanceled()
    {
	Order pdo = getPdo();

	// An unsaved order can always be cancelled.
	if (pdo.getObjectState() == ObjectState.TRANSIENT) { return true; }

	// Any paid amount, or a handled amount before full fulfillment, blocks cancelling.
	if (Money.isNotZero(getPaidOrHandledAmount(pdo)))
	{
	    return false;
	}

	// Without a total amount, the order can be cancelled without checking line items.
	if (pdo.getTotalAmount() == null) { return true; }

	Money unreconciledAmount = pdo.getUnreconciledAmount();

	// a partly reconciled order cannot be canceled
	if (unreconciledAmount != null)
	{
	    // For example, a total of 100 with 40 unreconciled means 60 is reconciled, so cancelling
	    // is refused.
	    boolean partlyReonciled = unreconciledAmount.lessThan(pdo.getTotalAmount());

	    if (partlyReonciled) { return false; }
	}

	boolean onHold = false;

	// the line items are on hold only if every referenced income transaction is known and planned
	List<IncomeTransaction> incomes = getCachedIncomeTransactions();
	// onHold is set only when income transactions are cached. With no INCOME references at all it
	// stays true.
	if ((incomes != null) && (incomes.size() != 0))
	{
	    onHold = true;
	    for (Reference reference : pdo.getReferences())
	    {
		if (reference.getKey() == ReferenceKey.INCOME)
		{
		    IncomeTransaction paymentTransRef = null;
		    for (IncomeTransaction paymentTrans : incomes)
		    {
			if (paymentTrans.getID().equals(reference.getRef().getID()))
			{
			    paymentTransRef = paymentTrans;
			    break;
			}
		    }

		    // An income reference not found in the cache clears onHold, and the line items decide
		    // with onHold false.
		    if (paymentTransRef == null)
		    {
			onHold = false;
			break;
		    }
		    onHold = StatusHelper.toStatusType(paymentTransRef.getStatus()) == TransactionProcessingStatusType.PLANNED;
		    // A known income transaction that is not PLANNED refuses cancelling at once.
		    if (!onHold) return false;
		}
	    }
	}

	for (LineItemCDO li : getLineItems())
	{
	    if (!li.canBeCanceled(onHold)) return false;
	}
	return true;
    }

    public boolean isCancelled()
    { return (StatusHelper.toStatusType(getPdo().getStatus()) == JobStatusType.CANCELLED); }

    public static OrderCDO createReservation()
    {
	Order resv = new Order();
	resv.setType(OrderType.RESERVATION);
	resv.setClassType(OrderClassType.RESERVATION);
	return new OrderCDO(resv);
    }

    public static OrderCDO createTrackableReservation()
    {
	OrderCDO resv = createReservation();
	// Same as a reservation, but with confirmation and email notification turned on.
	resv.getPdo().setSendConfirmation(true);
	resv.getPdo().setEmailNotifications(true);
	return resv;
    }

    public LineItemCDO addReservationFor(Resource resource, TimeSpan reserveFor)
    {
	LineItem li = new LineItem();
	li.setType(LineItemType.TIME_RESERVATION);
	Quantity unit = resource.getUnit();

	// A resource counted in PIECES reserves its own unit quantity. Otherwise the quantity is the
	// reserved duration.
	if (unit != null && UnitOfQuantity.PIECES == unit.getUnit())
	    li.setQuantity(unit);

	else
	    li.setQuantity(reserveFor.getDuration());

	li.setResource(resource.getDOReference(false));
	li.setDuration(reserveFor);
	LineItemCDO liCDO = new LineItemCDO(li);
	addLineItem(liCDO);
	return liCDO;
    }

    public LineItemCDO addReservationFor(PDORef<? extends Resource> resource, TimeSpan reserveFor, LineItemCDO asideOf)
    {
	LineItem pdo = asideOf.getPdo();

	LineItem li = new LineItem();
	li.setType(LineItemType.TIME_RESERVATION);

	li.setResource(resource);
	// Service location and area are taken from asideOf, and the new item is added next to it.
	li.setServiceLocation(pdo.getServiceLocation());
	li.setServiceArea(pdo.getServiceArea());
	// An unresolved resource reference falls back to the duration as quantity.
	if (resource.getObject() != null)
	{
	    Quantity unit = resource.getObject().getUnit();
	    if (unit != null && UnitOfQuantity.PIECES == unit.getUnit())
		li.setQuantity(unit);

	    else
		li.setQuantity(reserveFor.getDuration());
	}
	else
	    li.setQuantity(reserveFor.getDuration());

	li.setDuration(reserveFor);
	LineItemCDO cdo = new LineItemCDO(li);
	addLineItem(cdo, asideOf);
	return cdo;
    }

    public void reassignReservationLineItem(LineItemCDO lineItemCDO, PDORef<? extends Resource> resource)
    { lineItemCDO.getPdo().setResource(resource); }

    /**
     * Drops every pending edit-set change under "lineItems". getCommands then builds no line item
     * changes from the edit set, and only transient items passed to it still count.
     */
    public void clearLineItemsChanges()
    { m_editSet.removeChanges(m_editSet.getChangesForPrefix(this, "lineItems")); }

    private List<CommandBatch> getCommands(DataList<LineItemCDO> lineItemsToPersist)
    {
	Order pdo = m_editSet.getImmutableObject(getPdo()); // get command receiver from editSet to keep the same object
							    // instance in every command batch

	List<CommandBatch> commandBatchList = new ArrayList<CommandBatch>();

	// With no pending edit-set changes and no transient line items, no batch is built and an empty
	// list is returned.
	if (!m_editSet.getChanges().isEmpty() || lineItemsToPersist.size() > 0)
	{
	    List<String> fields = new ArrayList<String>();
	    CommandBatch mainBatch = new CommandBatch(pdo);

	    boolean hasSalesOrderSettingsChanges = m_editSet.hasChangesForPrefix(this, "salesOrderSettings");
	    if (hasSalesOrderSettingsChanges)
	    {
		SalesOrderSettingsCDO salesSettings = getSalesOrderSettings();

		mainBatch.addCommand(pdo.getUpdateProcessingSettingsCommand(salesSettings.getAllowPartialDelivery(),
			salesSettings.getTrackDelivery(), salesSettings.getTrackReceipt(),
			salesSettings.getTrackReturnDelivery(), salesSettings.getTrackReturnReceipt(),
			salesSettings.getWaitForReturn(), salesSettings.getEmailNotifications(),
			salesSettings.getPrintNotifications(), salesSettings.getPutTransactionsOnHold(),
			salesSettings.getPutPaymentsOnHold(), salesSettings.getSendAcknowledgement(),
			salesSettings.getSendConfirmation(), salesSettings.getSendReturnConfirmation(),
			salesSettings.getAvailabilityTracking(), salesSettings.getTrackDispatchReadiness(),

			salesSettings.getCombineGoodsOut(), salesSettings.getSeparateDeliveryNote(),

			salesSettings.getInvoiceAfterReceipt(), salesSettings.getInvoiceAfterReturnReceipt(),
			salesSettings.getTrackConfirmation(), salesSettings.getTrackClaimConfirmation(),
			salesSettings.getExplicitGoodsOutCreation(), salesSettings.getInvoiceOnDemand(),
			salesSettings.getInvoiceNetAmounts(), salesSettings.getTrackCompletion(),
			salesSettings.getTrackAssembly(), salesSettings.getSendDeliveryAdvice(),
			salesSettings.getRevenueToAccountRep()));

		// These names must cover exactly the settings passed to
		// getUpdateProcessingSettingsCommand. They are handed to m_editSet.getCommands keyed by
		// the order PDO.
		fields.addAll(Arrays.asList("allowPartialDelivery", "trackDelivery", "trackReceipt", "trackReturnDelivery",
			"trackReturnReceipt", "waitForReturn", "emailNotifications", "printNotifications",
			"putTransactionsOnHold", "putPaymentsOnHold", "sendAcknowledgement", "sendConfirmation",
			"sendReturnConfirmation", "availabilityTracking", "trackDispatchReadiness", "combineGoodsOut",
			"separateDeliveryNote", "invoiceAfterReceipt", "invoiceAfterReturnReceipt", "trackConfirmation",
			"trackClaimConfirmation", "explicitGoodsOutCreation", "invoiceOnDemand", "invoiceNetAmounts",
			"trackCompletion", "trackAssembly", "sendDeliveryAdvice", "revenueToAccountRep"));
	    }

	    // regenerate the order discount commands if necessary
	    if (m_editSet.hasChangesForPrefix(this, "selectedDiscounts"))
	    {
		DataSet<IDORef> selectDiscounts = new DataSet<IDORef>();
		DataSet<IDORef> deselectDiscounts = new DataSet<IDORef>();
		DataSet<IDORef> collection = null;
		for (DiscountCDO discInfo : this.getAvailableDiscounts())
		{
		    // Every available discount lands in exactly one set, depending on whether it is
		    // currently selected.
		    collection = ((LineItemCDO.findIndexOf(getSelectedDiscounts(), discInfo) != -1) ? selectDiscounts
			    : deselectDiscounts);
		    // Custom discounts are set through the manual discount command, and a deselected one
		    // passes null. Only non-custom discounts with an application reference go into the
		    // sets.
		    if (Boolean.TRUE.equals(discInfo.getCustom()))
		    {
			DiscountType discountableType = DiscountType.PRIMARY;
			ManualPrice mdpPDO = (collection == selectDiscounts) ? DiscountCDOHelper.getManualPriceAdjustment(discInfo)
				: null;
			Command command = pdo.getSetManualDiscountCommand(discountableType, mdpPDO);
			mainBatch.addCommand(command);
		    }
		    else
		    {
			IDORef discountRef = discInfo.getApplication();
			if ((discountRef != null))
			{
			    collection.add(discountRef);
			}
		    }
		}
		// Sent whenever the selection changed, even if both sets are empty.
		Command command = pdo.getChangeSelectedPriceAdjustmentsCommand(selectDiscounts, deselectDiscounts);
		mainBatch.addCommand(command);
	    }
	    // regenerate the order markup commands if necessary
	    if (m_editSet.hasChangesForPrefix(this, "selectedMarkups"))
	    {
		DataSet<IDORef> selectMarkups = new DataSet<IDORef>();
		DataSet<IDORef> deselectMarkups = new DataSet<IDORef>();
		DataSet<IDORef> collection = null;
		for (DiscountCDO discInfo : this.getAvailableMarkups())
		{
		    collection = ((LineItemCDO.findIndexOf(getSelectedMarkups(), discInfo) != -1) ? selectMarkups : deselectMarkups);
		    if (Boolean.TRUE.equals(discInfo.getCustom()))
		    {
			MarkupType discountableType = MarkupType.PRIMARY_DISCOUNTABLE;
			ManualPrice mdpPDO = (collection == selectMarkups) ? DiscountCDOHelper.getManualPriceAdjustment(discInfo)
				: null;
			Command command = pdo.getSetManualMarkupCommand(discountableType, mdpPDO);
			mainBatch.addCommand(command);
		    }
		    else
		    {
			IDORef discountRef = discInfo.getApplication();
			if ((discountRef != null))
			{
			    collection.add(discountRef);
			}
		    }
		}
		// Markups use the same price adjustment command as discounts.
		Command command = pdo.getChangeSelectedPriceAdjustmentsCommand(selectMarkups, deselectMarkups);
		mainBatch.addCommand(command);
	    }

	    List<EditSetChange> lineItemsChanges = m_editSet.getChangesForPrefix(this, "lineItems");
	    if (!lineItemsChanges.isEmpty() || lineItemsToPersist.size() > 0)
	    {
		DataList<LineItemCDO> liCDOs = getLineItems();
		// 9 is the length of the prefix "lineItems", so each change path is made relative to the
		// list. If the prefix string changes, this number must change with it.
		DataListDelta delta = DataListDelta.createDelta(liCDOs, EditSetChange.mapChangeAndRemovePrefix(lineItemsChanges, 9));

		DataList<LineItem> liEntries = new DataList<LineItem>();
		for (DataListDeltaEntry entry : (List<DataListDeltaEntry>) delta.getAddEntries())
		{
		    final String id = ((LineItemCDO) entry.value).getPdo().getID();
		    // Resolves the delta entry by ID to the instance currently held in getLineItems().
		    liEntries.push(liCDOs.get(liCDOs.findIndex((IDataList.Predicate<LineItemCDO>) (lineItemCDO, idx) -> id.equals(lineItemCDO.getPdo().getID()))).getPdo());
		}

		// Transient items are added only if the delta has not already produced an entry with the
		// same ID.
		if (lineItemsToPersist.size() > 0) // add new (transient) line items to persist later
		{
		    for (LineItemCDO cdo : lineItemsToPersist)
		    {
			final String id = cdo.getPdo().getID();

			// check that transient item isn't already to be added
			if (liEntries.findIndex((IDataList.Predicate<LineItem>) (li, idx) -> id.equals(li.getID())) == -1)
			{
			    // add line item to the added line items
			    liEntries.push(cdo.getPdo());
			    N4Log.d(LOG_TAG, "Persist", "Transient LineItem found!");
			}
		    }
		}

		DataList<PDORef<LineItem>> lineItemsToRemove = new DataList<PDORef<LineItem>>();
		for (DataListDeltaEntry entry : (List<DataListDeltaEntry>) delta.getDelEntries())
		{
		    LineItem item = ((LineItemCDO) entry.value).getPdo();
		    lineItemsToRemove.push(item.getDOReference(false));
		}

		ChangedOrder changedOrderPDO = null;
		if (!delta.getChgEntries().isEmpty())
		{
		    DataList<LineItem> lineItemsToChange = new DataList<LineItem>();
		    for (DataListDeltaEntry entry : (List<DataListDeltaEntry>) delta.getChgEntries())
		    {
			final String id = ((LineItemCDO) entry.value).getPdo().getID();
			LineItemCDO cdo = liCDOs.get(liCDOs.findIndex((IDataList.Predicate<LineItemCDO>) (lineItemCDO, idx) -> id.equals(lineItemCDO.getPdo().getID())));

			// Don't add amendments of cancelled line items for change, so they won't be re-persisted.
			if (cdo.isCancelled()) continue;

			lineItemsToChange.push(cdo.getPdo());
		    }
		    if (lineItemsToChange.size() > 0)
		    {
			changedOrderPDO = new ChangedOrder();
			changedOrderPDO.setLineItems(lineItemsToChange);
		    }
		}

		// add the change order command only if any line item is added, removed or changed
		if (liEntries.size() > 0 || lineItemsToRemove.size() > 0 || changedOrderPDO != null)
		{
		    Command command = pdo.getChangeOrderCommand(liEntries, lineItemsToRemove, changedOrderPDO, OrderChangeIntent.PROCESS_REQUIREMENT);
		    mainBatch.addCommand(command);
		}
	    }

	    try
	    {
		// Stays null when no sales order settings changed.
		Map<Object, List<String>> changedFields = null;
		if (!fields.isEmpty())
		{
		    changedFields = new HashMap<Object, List<String>>();
		    changedFields.put(getPdo(), fields);
		}

		commandBatchList.addAll(m_editSet.getCommands(changedFields, null));

		if (!mainBatch.isEmpty())
		{
		    int index = 0;
		    boolean mainBatchMerged = false;
		    for (; index < commandBatchList.size(); ++index)
		    {
			CommandBatch commandBatch = commandBatchList.get(index);
			// This identity test works only because pdo came from m_editSet.getImmutableObject.
			// The order's own commands are appended to the edit set's batch for the same receiver
			// instead of forming a second batch.
			if (commandBatch.getCommandReceiver() == mainBatch.getCommandReceiver())
			{
			    commandBatch.addAllCommands(mainBatch);
			    mainBatchMerged = true;
			    break;
			}
		    }
		    if (!mainBatchMerged)
		    {
			commandBatchList.add(mainBatch);
		    }
		}
	    }
	    catch (EditSetMultipleMappingException e)
	    {
		// If m_editSet.getCommands throws, nothing has been added yet. The list stays empty and
		// mainBatch is dropped with it.
		N4Log.e(LOG_TAG, e, "any error detected during calculate the commands");
	    }
	}
	return commandBatchList;
    }

}
