package com.n4.framework.cdo.metacompany.jobs;
import com.n4.framework.async.Promise;
import com.n4.framework.graph.categories.AbstractCategory;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.FixedPoint6;
import com.n4.framework.metacompany.categories.Category;
import com.n4.framework.metacompany.jobs.GoodsDelivery;
import com.n4.framework.metacompany.jobs.GoodsPickup;
import com.n4.framework.metacompany.jobs.LineItem;
import com.n4.framework.metacompany.jobs.Order;
import com.n4.framework.metacompany.jobs.OrderClassType;
import com.n4.framework.metacompany.jobs.OrderType;
import com.n4.framework.metacompany.jobs.orders.AdditionalInvoiceInformation;
import com.n4.framework.metacompany.jobs.orders.ItemDiscount;
import com.n4.framework.metacompany.jobs.orders.ManualPriceAdjustment;
import com.n4.framework.metacompany.jobs.orders.ManualPriceAdjustmentType;
import com.n4.framework.metacompany.jobs.orders.ProcessingSlotStatus;
import com.n4.framework.metacompany.jobs.orders.ProcessingSlotStatusInformation;
import com.n4.framework.metacompany.resources.AssemblyLocationDORef;
import com.n4.framework.metacompany.resources.QuantityBasedResource;
import com.n4.framework.metacompany.resources.QuantityBasedResourceType;
import com.n4.framework.metacompany.resources.Resource;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.command.CommandBatch;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.command.PrimarySecondaryBatchQueueCommand;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.Reference;
import com.n4.framework.model.common.ReferenceKey;
import com.n4.framework.model.common.StatusHelper;
import com.n4.framework.model.persistence.ObjectState;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.N4Log;
import com.n4.framework.util.StringHelper;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class OrderCDO extends OrderCDO_gen {
    /**
     * Cached reference to class name
     */
    static final String LOG_TAG = OrderCDO.class.getSimpleName();

    /**
     * Applied to every line item added through addLineItem(LineItemCDO).
     */
    private AssemblyLocationDORef m_defaultAssemblyLocation;

    private transient volatile int m_evaluateOrderSeqNo = 0;

    public boolean isLineItemMergePossible(LineItemCDO model, LineItemCDO consumer) {
        LineItem consumerPDO = consumer.getPdo();

        // Only merge into an unhandled consumer without a responsible contact
        if (consumerPDO == null || consumerPDO.getHandledQuantity() != null || consumerPDO.getResponsibleContact() != null) {
            return false;
        }
        LineItem cdoPdo = model.getPdo();

        if (cdoPdo.getResponsibleContact() != null) {
            return false;
        }
        // Line item types must match
        if (consumerPDO.getType() != cdoPdo.getType()) {
            return false;
        }
        // Do not merge if there is a custom workflow status
        if (cdoPdo.getCustomWorkflowStatus() != null || consumerPDO.getCustomWorkflowStatus() != null) {
            return false;
        }
        // Do not merge if the take away flags differ
        if (!CompareHelper.strictOrLooseEquals(cdoPdo.getIsTakeAway(), consumerPDO.getIsTakeAway(), true)) {
            return false;
        }
        // Do not merge into line items which already have a fulfillment status
        if (StatusHelper.toStatusType(consumerPDO.getFulfillmentStatus()) != null) {
            return false;
        }
        // Do not merge line items having different specialInstructions or assemblyLocation
        if (!StringHelper.equals(consumerPDO.getSpecialInstructions(), cdoPdo.getSpecialInstructions())) {
            return false;
        }
        if (!CompareHelper.looseEqualsDOOrRef(cdoPdo.getAssemblyLocation(), consumerPDO.getAssemblyLocation())) {
            return false;
        }
        Resource cdoResource = model.getResource();
        if (cdoResource == null || consumerPDO.getResource() == null) {
            // Merging needs a resource on both items
            return false;
        }
        // Do not merge line items if cdo has a different lot.
        if (!CompareHelper.looseEqualsDOOrRef(cdoPdo.getLot(), consumerPDO.getLot())) {
            return false;
        }
        // Resources must match: by name for a transient resource, otherwise by ID
        if (!(ObjectState.TRANSIENT == cdoResource.getObjectState() && consumerPDO.getResource().getObject() != null && StringHelper.equals(cdoResource.getName(), consumerPDO.getName())) && !cdoResource.getID().equals(consumerPDO.getResource().getID())) {
            return false;
        }
        // Do not merge if pickup or delivery do not match
        GoodsPickup cdoPickup = cdoPdo.getPickup();
        GoodsPickup consumerPickup = consumerPDO.getPickup();
        if (cdoPickup != consumerPickup) {
            if (cdoPickup == null || consumerPickup == null) {
                return false;
            }
            if (comparePickup(cdoPickup, consumerPickup) != 0) {
                return false;
            }
        }
        GoodsDelivery cdoDelivery = cdoPdo.getDelivery();
        GoodsDelivery consumerDelivery = consumerPDO.getDelivery();
        if (cdoDelivery != consumerDelivery) {
            if (cdoDelivery == null || consumerDelivery == null) {
                return false;
            }
            if (compareDelivery(cdoDelivery, consumerDelivery) != 0) {
                return false;
            }
        }
        // Do not merge if processingSlot or lineItemGroup do not match
        if ((consumer.getProcessingSlot() != null && (cdoPdo.getProcessingSlot() == null ||
                !StringHelper.equals(consumer.getProcessingSlot().getID(), model.getProcessingSlot().getID())))
                || (cdoPdo.getLineItemGroup() != null &&
                (consumerPDO.getLineItemGroup() == null ||
                        !StringHelper.equals(cdoPdo.getLineItemGroup().getID(), consumerPDO.getLineItemGroup().getID())))
                ) {
            return false;
        }
        // Do not merge if price per unit is different
        Money cdoPricePerUnit = model.getPricePerUnit();
        Money consumerPricePerUnit = consumerPDO.getSourcePricePerUnit();
        if (consumerPricePerUnit == null) {
            consumerPricePerUnit = consumer.getPricePerUnit();
        }
        if (cdoPricePerUnit != consumerPricePerUnit) {
            if ((cdoPricePerUnit == null) || !cdoPricePerUnit.strictEquals(consumerPricePerUnit)) {
                return false;
            }
        }
        // Do not merge if source price per unit gross flag is different
        Boolean consumerSourcePriceIsGross = consumerPDO.getSourcePriceIsGross();
        Boolean cdoPriceIsGross = model.getPriceIsGross();
        // A null gross flag on the model matches only a null source flag on the consumer.
        if (cdoPriceIsGross != null ? !cdoPriceIsGross.equals(consumerSourcePriceIsGross) : consumerSourcePriceIsGross != null) {
            return false;
        }
        // Potentially do not merge if options do not match
        int consumerOptions = consumer.getOptions().size();
        int cdoOptions = model.getOptions().size();
        if (consumerOptions > 0 || cdoOptions > 0) {
            if (consumerOptions != cdoOptions) {
                // if one items has options and the other hasn't they cannot be merged
                return false;
            }

            FixedPoint6 consumerMultiplicator = consumer.getOptionsMultiplicator();
            FixedPoint6 cdoMultiplicator = model.getOptionsMultiplicator();

            // make a list of consumer options to be able to check if all corresponding cdo options are merge-able
            List<LineItemCDO> consumerOptionsList = new ArrayList<LineItemCDO>(consumerOptions);
            for (LineItemCDO consumerOption : consumer.getOptions()) {
                consumerOptionsList.add(consumerOption);
            }
            // Both lists have the same size here, because the option counts were checked to be
            // equal.
            List<LineItemCDO> cdoOptionsList = new ArrayList<LineItemCDO>(consumerOptions);
            for (LineItemCDO cdoOption : model.getOptions()) {
                cdoOptionsList.add(cdoOption);
            }

            // Each model option must pair with a distinct consumer option. The pair must have
            // equal quantity per multiplicator and must itself pass this check, so nested options
            // are compared recursively.
            for (LineItemCDO cdoOption : cdoOptionsList) {
                boolean found = false;
                for (int i = 0, n = consumerOptionsList.size(); i < n; i++) {
                    LineItemCDO consumerOption = consumerOptionsList.get(i);
                    // To merge two options, the quantity divided by the option multiplicator has to match
                    if (compareQuantityWithDivider(cdoOption.getQuantity(), cdoMultiplicator, consumerOption.getQuantity(), consumerMultiplicator) && isLineItemMergePossible(cdoOption, consumerOption)) {
                        // Removing the matched consumer option stops it from pairing twice. The
                        // break right after keeps the shifted indices from being read.
                        consumerOptionsList.remove(i);
                        found = true;
                        break;
                    }
                }
                if (!found) {
                    return false;
                }
            }
            if (consumerOptionsList.size() > 0) {
                return false;
            }
        }

        // do not merge if line item has a manual amount discount set
        ItemDiscount primaryDiscount = cdoPdo.getPrimaryDiscount();
        if (primaryDiscount != null) {
            ManualPriceAdjustment priceAdjustment = primaryDiscount.getManualValue();
            if (priceAdjustment != null && priceAdjustment.getType() == ManualPriceAdjustmentType.AMOUNT && Money.isNotZero(priceAdjustment.getAmount())) {
                return false;
            }
        }

        // do not merge if consumer line item has a manual amount discount set
        primaryDiscount = consumerPDO.getPrimaryDiscount();
        if (primaryDiscount != null) {
            ManualPriceAdjustment priceAdjustment = primaryDiscount.getManualValue();
            if (priceAdjustment != null && priceAdjustment.getType() == ManualPriceAdjustmentType.AMOUNT && Money.isNotZero(priceAdjustment.getAmount())) {
                return false;
            }
        }
        // Do not merge line items that have price rules selected or de-selected
        if (cdoPdo.getUserSelectedPriceRules().size() > 0) {
            return false;
        }
        if (cdoPdo.getUserDeselectedPriceRules().size() > 0) {
            return false;
        }
        if (consumerPDO.getUserSelectedPriceRules().size() > 0) {
            return false;
        }
        if (consumerPDO.getUserDeselectedPriceRules().size() > 0) {
            return false;
        }
        for (Reference reference : consumerPDO.getReferences()) {
            // Do not merge if consumer is a sales voucher or reservation line item
            if (reference.getKey() == ReferenceKey.SALES_VOUCHER) {
                return false;
            }
            if (reference.getKey() == ReferenceKey.RESERVATION_LINEITEM) {
                return false;
            }
        }
        for (Reference reference : cdoPdo.getReferences()) {
            // Do not merge if cdo is a sales voucher or reservation line item
            if (reference.getKey() == ReferenceKey.SALES_VOUCHER) {
                return false;
            }
            if (reference.getKey() == ReferenceKey.RESERVATION_LINEITEM) {
                return false;
            }
        }
        if (cdoResource instanceof QuantityBasedResource) {
            // Do not merge gift cards that track unique items when both refer to the same resource
            if (QuantityBasedResourceType.GIFT_CARD == ((QuantityBasedResource) cdoResource).getType() && Boolean.TRUE.equals(((QuantityBasedResource) cdoResource).getCanTrackUniqueItems())) {
                // A unique-tracking gift card never merges into a line item on the same resource,
                // so each card stays its own line item.
                if (consumerPDO.getResource().getObject() != null && cdoResource.getID().equals(consumerPDO.getResource().getID())) {
                    return false;
                }
            }
        }

        // additional invoice information must be equal
        int cdoAddInfoCount = cdoPdo.getAdditionalInvoiceInformation().size();
        // Invoice information is compared only when the model has some. Each consumer entry must
        // strictly equal some model entry, and the counts must already be equal.
        if (cdoAddInfoCount > 0) {
            int consumerAddInfoCount = consumerPDO.getAdditionalInvoiceInformation().size();
            if (consumerAddInfoCount != cdoAddInfoCount) {
                return false;
            }
            if (consumerAddInfoCount > 0) {
                for (int i = 0; i < consumerAddInfoCount; i++) {
                    AdditionalInvoiceInformation consumerAddInfo = consumerPDO.getAdditionalInvoiceInformation().get(i);

                    // search for consumerAddInfo in list of cdoPdo AddInfos
                    boolean found = false;
                    // The !found condition ends the inner scan at the first strictly equal entry.
                    for (int j = 0; !found && j < consumerAddInfoCount; j++) {
                        AdditionalInvoiceInformation cdoAddInfo = cdoPdo.getAdditionalInvoiceInformation().get(j);
                        found = consumerAddInfo.strictEquals(cdoAddInfo);
                    }
                    if (!found) {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    public boolean mergeCommpoundLineItem(LineItemCDO cdo, LineItemCDO pdo) {
        if (isLineItemMergePossible(cdo, pdo)) {
            // The sequence number is bumped before the lock on every mutation of the order's line
            // items.
            m_evaluateOrderSeqNo++;
            synchronized (this) {
                // The model's amount, discount and markup are added to the order totals before its
                // quantity is folded into the consumer.
                anticipateAddedItem(cdo);

                // A consumer with a null quantity takes the model's quantity unchanged.
                if (pdo.getQuantity() != null) // quantity may be null here
                    pdo.setQuantity(pdo.getQuantity().add(cdo.getQuantity()));
                else
                    pdo.setQuantity(cdo.getQuantity());

                // A fresh snapshot makes later update anticipations diff against the merged
                // quantity, not the pre-merge one.
                pdo.createSnapShot();
                // As the amount of the merged item has increased, move the selected item to top in order to view it
                moveLineItemToTop(pdo);
            }
            return true;
        }
        return false;
    }

    public void addLineItem(LineItemCDO cdo) {
        Order pdo = getPdo();
        // Line items use the order's net-amount setting, defaulting to gross when the order has
        // none.
        cdo.getPdo().setUseNetAmounts(pdo.getInvoiceNetAmounts() != null ? pdo.getInvoiceNetAmounts() : Boolean.FALSE);
        m_evaluateOrderSeqNo++;
        OrderType orderType = pdo.getType();
        OrderClassType orderClassType = pdo.getClassType();
        cdo.setOrderType(orderType);
        cdo.setOrderClassType(orderClassType);

        // Set default assembly location if one is set
        if (m_defaultAssemblyLocation != null) {
            cdo.getPdo().setAssemblyLocation(m_defaultAssemblyLocation);
        }

        // Set the sales channel from the order
        cdo.setSalesChannel(pdo.getSalesChannel());

        List<LineItemCDO> optionsCdos = null;
        if (cdo.getOptions().size() > 0) { // flatten the item together with its options
            // The flattened list holds the item first, then its options depth-first. All of them
            // get the order types and a snapshot before the lock is taken.
            optionsCdos = getFlatItemsFromLineItems(Collections.singletonList(cdo));
            optionsCdos.forEach((opt) -> {
                opt.setOrderType(orderType);
                opt.setOrderClassType(orderClassType);
                opt.createSnapShot();
            });
        } else {
            cdo.createSnapShot();
        }
        synchronized (this) {
            DataList<LineItemCDO> lineItemList = getLineItems();

            if (optionsCdos != null) {
                int len = optionsCdos.size();
                for (int i = 0; i < len; i++) {
                    lineItemList.push(optionsCdos.get(i));
                }
            } else {
                lineItemList.push(cdo);
            }

            anticipateAddedItem(cdo);
            // Only items that depend on no other item become root line items, and they are
            // inserted at the front.
            if (cdo.getPdo().getDependsOn() == null) {
                getRootLineItems().insertAt(0, cdo);
            }
        }
        N4Log.v(LOG_TAG, "addLineItem end");
    }

    public void addLineItem(LineItemCDO cdo, LineItemCDO parent) {
        N4Log.v(LOG_TAG, "addLineItem+root start");
        m_evaluateOrderSeqNo++;
        synchronized (this) {
            // An option depends on its parent, goes into the parent's options and is inserted at
            // the front of the line items. It is never added to the root line items and is not
            // added to the order totals here.
            cdo.getPdo().setDependsOn(parent.getPdo().getDOReference(false));
            cdo.setOrderType(getPdo().getType());
            cdo.setOrderClassType(getPdo().getClassType());

            cdo.createSnapShot();
            parent.getOptions().push(cdo);
            getLineItems().insertAt(0, cdo);
        }
        N4Log.v(LOG_TAG, "addLineItem+root end");
    }

    public void moveLineItemToTop(LineItemCDO cdo) {
        N4Log.v(LOG_TAG, "moveLineItemToTop start");
        m_evaluateOrderSeqNo++;
        synchronized (this) {
            DataList<LineItemCDO> cdoRoots = getRootLineItems();
            int index = cdoRoots.indexOf(cdo);
            // An index of 0 is already on top, and -1 means the item is not a root, so both are
            // left unchanged.
            if (index > 0) {
                cdoRoots.delete(index);
                cdoRoots.insertAt(0, cdo);
            }
        }
        N4Log.v(LOG_TAG, "moveLineItemToTop end");
    }


    /**
     * @param cdoItem the LineItem to remove
     * @param cdoRoot the CompoundLineItem which contains the LineItem to remove
     */
    public void removeLineItem(LineItemCDO cdoItem, LineItemCDO cdoRoot) {
        N4Log.v(LOG_TAG, "removeLineItem+root start");
        m_evaluateOrderSeqNo++;
        synchronized (this) {
            cdoRoot.getOptions().deleteByValue(cdoItem);
            removeLineItem(cdoItem);
        }
        N4Log.v(LOG_TAG, "removeLineItem+root end");
    }

    /**
     * @param cdo the LineItem to remove
     */
    public void removeLineItem(LineItemCDO cdo) {
        N4Log.v(LOG_TAG, "removeLineItem start");
        m_evaluateOrderSeqNo++;

        synchronized (this) {
            // Amounts are refreshed first so the discount and markup subtracted from the order
            // match the item's current state.
            cdo.anticipateAmount();

            if (cdo.getDiscount() != null && !cdo.getDiscount().isZero()) {
                setDiscount(Money.subtractFrom(cdo.getDiscount(), getDiscount()));
            }
            if (cdo.getMarkup() != null && !cdo.getMarkup().isZero()) {
                setMarkup(Money.subtractFrom(cdo.getMarkup(), getMarkup()));
            }

            DataList<LineItemCDO> cdoList = getLineItems();
            cdoList.deleteByValue(cdo);
            cdoList = getRootLineItems();
            cdoList.deleteByValue(cdo);

            // Each option is removed recursively, so its own subtree is removed from the line
            // items as well.
            for (LineItemCDO optCdo : cdo.getOptions()) {
                if (getDiscount() != null && optCdo.getDiscount() != null && !optCdo.getDiscount().isZero()) {
                    setDiscount(Money.subtractFrom(optCdo.getDiscount(), getDiscount()));
                }
                if (getMarkup() != null && optCdo.getMarkup() != null && !optCdo.getMarkup().isZero()) {
                    setMarkup(Money.subtractFrom(optCdo.getMarkup(), getMarkup()));
                }
                removeLineItem(optCdo);
                optCdo.resetSnapShot();
            }
            cdo.resetSnapShot();

            // The order's amounts drop by the item's gross amount. A null gross amount leaves them
            // unchanged.
            Money oldAmount = cdo.getPdo().getGrossAmount();
            if (oldAmount != null)
                anticipateAmountChange(oldAmount.negate());
        }
        N4Log.v(LOG_TAG, "removeLineItem end");
    }

    public Promise<Order, ?> startProcessingSlot(ProcessingSlotStatusInformation processingSlotStatusInformation) {
        Order orderPdo = getImmutablePdo();
        CommandBatch commandBatch = new CommandBatch(orderPdo);
        commandBatch.addCommand(orderPdo.getSetProcessingSlotStatusCommand(processingSlotStatusInformation.getProcessingSlot(), ProcessingSlotStatus.STARTED));
        PrimarySecondaryBatchQueueCommand primarySecondaryProcessOrderCommand = orderPdo.getProcessOrderCommand(null);
        commandBatch.addCommand(primarySecondaryProcessOrderCommand);
        return CommandExecutor.executeCommand(commandBatch).then((result) -> {
            // The result is the first GOODS_OUT order found in the process command's secondary
            // value, or null when that value is null or holds none.
            DataList<?> secondaryList = (DataList<?>) primarySecondaryProcessOrderCommand.getSecondaryValue();
            if (secondaryList != null) {
                return (Order) secondaryList.stream()
                        .filter((o) -> o instanceof Order && OrderType.GOODS_OUT == ((Order) o).getType())
                        .findFirst().orElse(null);
            }
            return null;
        },
                Promise.emptyFailureHandler());
    }

    public Promise<Void, ?> prepareProcessingSlot(ProcessingSlotStatusInformation processingSlotStatusInformation) {
        Order orderPdo = getImmutablePdo();
        CommandBatch commandBatch = new CommandBatch(orderPdo);
        commandBatch.addCommand(orderPdo.getSetProcessingSlotStatusCommand(processingSlotStatusInformation.getProcessingSlot(), ProcessingSlotStatus.PREPARED));
        PrimarySecondaryBatchQueueCommand primarySecondaryProcessOrderCommand = orderPdo.getProcessOrderCommand(null);
        commandBatch.addCommand(primarySecondaryProcessOrderCommand);
        return CommandExecutor.executeCommand(commandBatch).then(Promise.emptyVoidSuccessHandler(), Promise.emptyFailureHandler());
    }

    public boolean isExpedite(PDORef<? extends AbstractCategory> processingSlot) {
        // A null slot always counts as expedite. Otherwise the slot must be the first course, and
        // an order with no courses is never expedite.
        return (processingSlot == null || (getCourses().size() > 0 &&
                processingSlot.getID().equals(getCourses().get(0).getID())));
    }

    private void anticipateAmountChange(Money diffValue) {
        if (diffValue != null) {
            Order pdo = getPdo();
            Money currentAmount = getAmount();
            // When the current amount is null or zero, the difference itself becomes the new
            // amount.
            setPropertyValue("amount", (currentAmount == null || currentAmount.isZero()
                    ? diffValue
                    : Money.addTo(diffValue, currentAmount)));

            pdo.setPropertyValue("totalAmount", Money.addTo(diffValue, pdo.getTotalAmount()));

            // Only adjust the unreconciled amount when one is set
            if (pdo.getUnreconciledAmount() != null) {
                pdo.setPropertyValue("unreconciledAmount", Money.addTo(diffValue, pdo.getUnreconciledAmount()));
            }
        }
    }

    private void anticipateAddedItem(LineItemCDO cdo) {
        cdo.anticipateAmount();
        anticipateAmountChange(cdo.getAmount());

        if (cdo.getDiscount() != null && !cdo.getDiscount().isZero()) {
            setDiscount(Money.addTo(getDiscount(), cdo.getDiscount()));
        }
        if (cdo.getMarkup() != null && !cdo.getMarkup().isZero()) {
            setMarkup(Money.addTo(getMarkup(), cdo.getMarkup()));
        }
    }

    public void anticipateUpdateLineItem(LineItemCDO cdo) {
        m_evaluateOrderSeqNo++;
        cdo.anticipateAmount();
        // Without a snapshot there is nothing to diff against, so the order totals stay unchanged.
        // Only the line item's amounts are refreshed.
        if (cdo.getSnapShotAmount() != null) {
            Money originalAmount = cdo.getSnapShotAmount();
            Money originalDiscount = cdo.getSnapShotDiscount();
            Money originalMarkup = cdo.getSnapShotMarkup();
            cdo.createSnapShot();
            // The differences are new snapshot minus old one. For example, an amount going from 10
            // to 12 adds 2 to the order, and going from 12 to 10 subtracts 2.
            Money amount = Money.subtractFrom(originalAmount, cdo.getSnapShotAmount());
            Money discount = Money.subtractFrom(originalDiscount, cdo.getSnapShotDiscount());
            Money markup = Money.subtractFrom(originalMarkup, cdo.getSnapShotMarkup());

            if (!amount.isZero())
                anticipateAmountChange(amount);
            if (discount != null && !discount.isZero()) {
                setDiscount(Money.addTo(getDiscount(), discount));
            }
            if (markup != null && !markup.isZero()) {
                setMarkup(Money.addTo(getMarkup(), markup));
            }
        }
    }

    public LineItemCDO findItem(PDORef<LineItem> itemRef) {
        return findItem(itemRef, false);
    }

    public LineItemCDO findItem(PDORef<LineItem> itemRef, boolean acceptCancelledItems) {
        String id = itemRef.getID();

        for (LineItemCDO cdo : getLineItems()) {
            // Cancelled items are skipped unless acceptCancelledItems is set. The first item with
            // a matching ID is returned, and null if none matches.
            if (acceptCancelledItems || !cdo.isCancelled()) {
                if (id.equals(cdo.getPdo().getID())) {
                    return cdo;
                }
            }
        }
        return null;
    }

    /**
     * Depth-first: each item is followed by its options, then by their options, and so on.
     */
    private List<LineItemCDO> getFlatItemsFromLineItems(Iterable<LineItemCDO> cdosList) {
        List<LineItemCDO> result = new ArrayList<LineItemCDO>();
        for (LineItemCDO cdo : cdosList) {
            result.add(cdo);
            if (cdo.getOptions().size() > 0) {
                result.addAll(getFlatItemsFromLineItems(cdo.getOptions()));
            }
        }
        return result;
    }

    private ProcessingSlotStatus getProcessingSlotStatusFor(PDORef<Category> processingSlotRef) {
        String id = processingSlotRef.getID();
        // Returns the status of the first entry for this slot, or null when the order has none for
        // it.
        for (ProcessingSlotStatusInformation information : getPdo().getProcessingSlotStatus()) {
            if (StringHelper.equals(information.getProcessingSlot().getID(), id)) {
                return information.getStatus();
            }
        }
        return null;
    }
}
