package com.n4.framework.cdo.metacompany.jobs;

import com.n4.framework.async.DeferredCommand;
import com.n4.framework.async.Promise;
import com.n4.framework.cdo.metacompany.resources.QuantityBasedResourceCDO;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.FixedPoint6;
import com.n4.framework.metacompany.categories.Category;
import com.n4.framework.metacompany.common.HasMCLocations;
import com.n4.framework.metacompany.contacts.ContactsHelper;
import com.n4.framework.metacompany.jobs.FulfillmentStatusType;
import com.n4.framework.metacompany.jobs.JobStatusType;
import com.n4.framework.metacompany.jobs.LineItem;
import com.n4.framework.metacompany.jobs.LineItemType;
import com.n4.framework.metacompany.jobs.Order;
import com.n4.framework.metacompany.jobs.OrderType;
import com.n4.framework.metacompany.jobs.orders.Tip;
import com.n4.framework.metacompany.resources.QuantityBasedResource;
import com.n4.framework.metacompany.resources.QuantityBasedResourceDisplayInfo;
import com.n4.framework.metacompany.resources.QuantityBasedResourceType;
import com.n4.framework.metacompany.util.IDGenerator;
import com.n4.framework.metacompany.util.IdentifierType;
import com.n4.framework.metacompany.util.TypedIdentifier;
import com.n4.framework.model.CDOCommandError;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.command.Command;
import com.n4.framework.model.command.CommandBatch;
import com.n4.framework.model.command.CommandError;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.command.CommandResult;
import com.n4.framework.model.command.IBatchableCommand;
import com.n4.framework.model.command.IPrimaryCommand;
import com.n4.framework.model.command.ISecondaryCommand;
import com.n4.framework.model.command.PrimarySecondaryBatchQueueCommand;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.EntityRef;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.model.common.StatusHelper;
import com.n4.framework.model.common.TimeSpanHelper;
import com.n4.framework.model.persistence.ObjectState;
import com.n4.framework.util.N4Log;
import com.n4.framework.util.UnknownCustomerSupplierSupport;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.function.Function;

public class OrderCDO extends OrderCDO_gen {
    static final String LOG_TAG = OrderCDO.class.getSimpleName();

    /**
     * Augmentation types left out when building the create command for a transient order.
     */
    private static final Set<Class<?>> s_ignoreTransientAugmentations =
        Collections.singleton(HasMCLocations.class);

    /**
     * Number of persist calls in flight, used only for the overlap warning.
     */
    private int m_inPersistOrEvaluate;

    /**
     * When either of these is set, persisting also writes the order reference to the assigned
     * reservation.
     */
    private Order m_reservationOrder;
    private LineItem m_reservationServiceItem;

    public Promise<OrderCDO,CDOCommandError> cmdPersistReservationAndCheckIn(
        LineItem item, boolean persistServiceLineItem) {

        Order orderPdo = getPdo();
        // Only already-persisted orders can be checked in.
        if (ObjectState.TRANSIENT == orderPdo.getObjectState()) {
            throw new IllegalArgumentException("Not allowed");
        }

        // This stays null when no item is given, and the null is passed to each command as the
        // item list.
        DataList itemRefs = null;
        int actionType;

        if (item != null) {
            itemRefs = new DataList<>(item.getDOReference(false));
        }

        JobStatusType jobStatus = StatusHelper.toStatusType(orderPdo.getStatus());
        FulfillmentStatusType fulfillmentStatus =
            StatusHelper.toStatusType(orderPdo.getFulfillmentStatus());

        // Action codes: 1 means scheduled, so start the reservation and the service. 2 means no or
        // acknowledged fulfillment, so confirm first and then start. 0 means already shipped,
        // received or fulfilled, so no extra commands are added. 3 means any other state, so only
        // the service is started.
        if (JobStatusType.SCHEDULED == jobStatus) {
            actionType = 1;
        } else if (fulfillmentStatus == null ||
            FulfillmentStatusType.ACKNOWLEDGED == fulfillmentStatus) {
            actionType = 2;
        } else if (FulfillmentStatusType.SHIPPED == fulfillmentStatus
            || FulfillmentStatusType.RECEIVED == fulfillmentStatus
            || FulfillmentStatusType.FULFILLED == fulfillmentStatus) {
            actionType = 0;
        } else {

            actionType = 3;
        }

        if (item != null && actionType != 0) {
            final String itemId = item.getID();
            // Start time is now, truncated to the whole minute, for example 10:42:37.512 becomes
            // 10:42:00.000.
            Calendar start = Calendar.getInstance();
            start.set(Calendar.MILLISECOND, 0);
            start.set(Calendar.SECOND, 0);
            final DateTime startTime = DateTime.fromCalendar(start);

            getLineItems().forEach(liCDO -> {
                if (!liCDO.isCancelled()) {
                    LineItem li = liCDO.getPdo();

                    PDORef<LineItem> dependsOn = li.getDependsOn();
                    // Because && binds tighter than ||, this matches time reservations depending
                    // on the item, or the item itself when persistServiceLineItem is set.
                    // Cancelled items are skipped, and each matched item keeps its end.
                    if (dependsOn != null && LineItemType.TIME_RESERVATION == li.getType()
                        && itemId.equals(dependsOn.getID())
                        ||
                        (persistServiceLineItem && itemId.equals(li.getID()))) {
                        li.setDuration(TimeSpanHelper.createTimeSpan(startTime, li.getDuration().getEnd()));
                    }
                }
            });
        }

        final DataList itemRefsCenter = itemRefs;
        final int actionCenter = actionType;

        return _cmdPersistImpl((Order o) -> {
            List<Command<?,?>> finalCommands = null;
            switch(actionCenter) {
                case 1: {
                    Command<?,?> startReservationCommand =
                        o.getStartReservationCommand(null, itemRefsCenter, Boolean.FALSE);
                    Command<?,?> startServiceCommand =
                        o.getStartServiceCommand(itemRefsCenter, Boolean.FALSE);

                    // The reservation is started before the service. In case 2 it is confirmed
                    // before either.
                    finalCommands = Arrays.asList(startReservationCommand, startServiceCommand);
                    break;
                }
                case 2: {
                    Command<?,?> confirmReservationCommand =
                        o.getConfirmReservationCommand(itemRefsCenter);
                    Command<?,?> startReservationCommand =
                        o.getStartReservationCommand(null, itemRefsCenter, Boolean.FALSE);
                    Command<?,?> startServiceCommand =
                        o.getStartServiceCommand(itemRefsCenter, Boolean.FALSE);

                    finalCommands = Arrays.asList(confirmReservationCommand, startReservationCommand,
                        startServiceCommand);
                    break;
                }
                case 3: {

                    Command<?,?> startServiceCommand =
                        o.getStartServiceCommand(itemRefsCenter, Boolean.FALSE);

                    finalCommands = Collections.singletonList(startServiceCommand);
                    break;
                }
            }
            return finalCommands;
        }, null).then(result -> this, t -> new CDOCommandError(
            Promise.emptyAllAnyFailureHandler().failure(t)));
    }

    public Promise<OrderCDO,CDOCommandError> cmdPersistWithSeccondaryResultHandlers(
        List<AbstractSecondaryResultHandler> secondaryResultsHandlers,
        final Function<Order, Object> commandCollector) {

        return _cmdPersistImpl(commandCollector, secondaryResultsHandlers)
            .then(r -> this, Promise.emptyFailureHandler());
    }

    public Promise<OrderCDO,CDOCommandError> cmdPersistAndProcess(
        List<AbstractSecondaryResultHandler> secondaryResultsHandlers,
        final Function<Order, Object> commandCollector) {

        Function<Order, Object> commandCollectorCenter = null;

        if (ObjectState.TRANSIENT != getPdo().getObjectState()) {
            // For a persisted order, the process-order command goes first, followed by the
            // collector's command or list. A result that is neither yields the process command
            // alone. A transient order instead gets create-and-process through the flag below.
            commandCollectorCenter = (Order e) -> {
                Object cmdObj = null;
                if (commandCollector != null) {
                    cmdObj = commandCollector.apply(e);
                }

                List finalCommands = null;
                PrimarySecondaryBatchQueueCommand processOrderCommand = e.getProcessOrderCommand(null);
                if (cmdObj != null) {
                    if (cmdObj instanceof IBatchableCommand)
                    {
                        finalCommands = new ArrayList<>();

                        finalCommands.add(processOrderCommand);
                        finalCommands.add((IBatchableCommand)cmdObj);
                    }
                    else if (cmdObj instanceof List)
                    {
                        List cmdList = (List)cmdObj;
                        finalCommands = new ArrayList<>(cmdList);
                        finalCommands.add(0, processOrderCommand);
                    }
                }

                if (finalCommands != null)
                {
                    return finalCommands;
                }

                return processOrderCommand;
            };
        } else {
            commandCollectorCenter = commandCollector;
        }

        return _cmdPersistImpl( commandCollectorCenter,
            secondaryResultsHandlers, true, null).then(r-> {
                // Pending sync changes are applied to the immutable order once the persist
                // succeeds.
                getImmutablePdo().tryApplySyncChanges();
                return this;
            }, Promise.emptyFailureHandler());
    }

    @Override
    protected Promise<OrderCDO,CDOCommandError> cmdPersistAndProcessImpl()
    {
        return _cmdPersistImpl((Order e) -> {
            PrimarySecondaryBatchQueueCommand processOrderCommand = e.getProcessOrderCommand(null);
            return processOrderCommand;
        }, null).then(r-> {
            getImmutablePdo().tryApplySyncChanges();
            return this;
        }, Promise.emptyFailureHandler());
    }

    @Override
    protected Promise<OrderCDO,CDOCommandError> cmdPersistAndConfirmReservationImpl()
    {
        return _cmdPersistImpl((Order e) -> {
            return e.getConfirmReservationCommand(new DataList<>());
        }, null).then(r-> {
            getImmutablePdo().tryApplySyncChanges();
            return this;
        }, Promise.emptyFailureHandler());
    }

    @Override
    protected Promise<OrderCDO,CDOCommandError> cmdPersistImpl()
    {
        return _cmdPersistImpl(null, null).then(r-> this, Promise.emptyFailureHandler());
    }

    public Promise<OrderCDO,CDOCommandError> cmdPersistWithAdditionalCommands(
        final Function<Order, Object> commandCollector,
        List<AbstractSecondaryResultHandler> secondaryResultsHandlers) {

        return _cmdPersistImpl(commandCollector, secondaryResultsHandlers).then(r-> this, Promise.emptyFailureHandler());
    }

    private Promise<EntityRef,?> setDefaultEntity()
    {
        // Purchases take the default creditor, and all other orders take the default debtor.
        return(isPurchase() ? UnknownCustomerSupplierSupport.getOrFetchDefaultCreditor() :
            UnknownCustomerSupplierSupport.getOrFetchDefaultDebtor())
            .then(c -> ContactsHelper.getEntityRefFromContactRef(c, null, null, false)
                .then(e -> {
                    getPdo().setEntity(e);
                    return e;
                }, Promise.emptyFailureHandler()), Promise.emptyFailureHandler());
    }

    private Promise<Void, ?> handleTransientResources() {
        List<Promise<?,?>> toPromise = new ArrayList<>();

        synchronized (this) {
            // Transient resources are persisted only when the edit set has changes under
            // "transientResources".
            if (m_editSet.hasChangesForPrefix(this, "transientResources")) {
                getTransientResources().forEach(qbrCDO -> toPromise.add(qbrCDO.cmdPersist()));
            }
        }

        return Promise.all(toPromise).then(res->null, err -> {

            DataList<QuantityBasedResourceCDO> resources = getTransientResources();
            // On failure, resources that did get persisted are removed from the list, and the
            // error is still propagated. The loop walks backwards so that a delete does not shift
            // indexes not yet visited.
            for (int i = resources.size(); i > 0; ) {
                i--;
                QuantityBasedResourceCDO qbrCDO = resources.get(i);

                if (ObjectState.TRANSIENT != qbrCDO.getPdo().getObjectState()) {
                    resources.delete(i);
                }
            }

            return Promise.emptyAllAnyFailureHandler().failure(err);
        });
    }

    private List<Command<?, ?>> getCommandsForTransientOrder(Function<Order, Object> commandCollector, boolean addProcessOrder) {

        Order order = getPdo();

        IPrimaryCommand baseCommand = null;
        if (addProcessOrder) {
            baseCommand = order.getCreateAndProcessCommand(getLineItemPDOs());
        } else {
            baseCommand = order.getCreateCommand(getLineItemPDOs(), null);
        }

        // Augmentation commands ride as secondaries of the create command, except those of the
        // types in s_ignoreTransientAugmentations.
        order.addAugmentationCommandsAsSecondaryToCreateCommand(baseCommand, null, s_ignoreTransientAugmentations);

        List<Command<?, ?>> executionCommands = new ArrayList<>();

        if (commandCollector != null) {

            Object additionalCommandsCollectorResult = commandCollector.apply(order);

            // The collector result is routed as follows. A secondary command attaches to the
            // create command. Any other Command runs on its own ahead of it. List elements are
            // routed one by one, and other types are ignored. The secondary check must come first,
            // since a secondary command may also be a Command.
            if (additionalCommandsCollectorResult instanceof ISecondaryCommand) {

                baseCommand.addSecondaryCommand((ISecondaryCommand) additionalCommandsCollectorResult);
            } else if (additionalCommandsCollectorResult instanceof Command) {

                executionCommands.add(((Command) additionalCommandsCollectorResult));
            } else if (additionalCommandsCollectorResult instanceof List) {

                List<?> list = (List<?>) additionalCommandsCollectorResult;
                IPrimaryCommand baseCommandLocal = baseCommand;
                list.forEach(o -> {
                    if (o instanceof ISecondaryCommand) {
                        baseCommandLocal.addSecondaryCommand((ISecondaryCommand) o);
                    } else if (o instanceof Command) {
                        executionCommands.add(((Command) o));
                    }
                });
            }
        }

        // The create command is always added last, after any standalone collector commands.
        executionCommands.add((Command) baseCommand);

        return executionCommands;
    }

    private Promise<?, ?> createManufacturerIDsForSalesVouchers() {
        final List<LineItemCDO> vouchersWithoutId = new ArrayList<>();
        final DataList<IdentifierType> types = new DataList<>();

        // Only root line items that are not cancelled are considered.
        for (final LineItemCDO liCDO : getRootLineItems()) {
            final LineItem li = liCDO.getPdo();
            @SuppressWarnings("RedundantCast")
                JobStatusType status = (JobStatusType) StatusHelper.toStatusType(li.getStatus());
            if (JobStatusType.CANCELLED == status) {
                continue;
            }
            if (QuantityBasedResource.class.isAssignableFrom(li.getResource().getTargetURI().getPdoClass())) {

                QuantityBasedResourceType type = null;
                PDORef resourceRef = li.getResource();
                if (resourceRef.getDisplayInfo() != null) {
                    type = ((QuantityBasedResourceDisplayInfo) resourceRef.getDisplayInfo()).getType();
                }

                if (null != type) {
                    switch (type) {
                        case PRODUCT_VOUCHER:
                        case CATEGORY_VOUCHER:
                        case GIFT_CARD:
                            // For voucher and gift-card items, the ID list is trimmed to the
                            // quantity and one SALES_VOUCHER ID is requested per missing slot. For
                            // example, quantity 3 with 1 ID requests 2, and quantity 2 with 4 IDs
                            // drops the last 2.
                            DataList<String> ids = li.getManufacturerIds();
                            int quantity = li.getQuantity().getValue().toInt();

                            while (ids.size() > quantity) {
                                ids.delete(quantity);
                            }

                            if (ids.size() < quantity) {
                                vouchersWithoutId.add(liCDO);
                                for (int i = ids.size(); i < quantity; i++) {
                                    types.push(IdentifierType.SALES_VOUCHER);
                                }
                            }
                            break;
                    }
                }
            }
        }

        if (types.size() > 0) {
            return IDGenerator.createIDs(types).then(result -> {
                @SuppressWarnings("RedundantCast")
                    DataList<TypedIdentifier> ids = (DataList<TypedIdentifier>) result.primaryResult;
                List<String> finalIds = new ArrayList<>(ids.size());

                for (TypedIdentifier i : ids) {
                    final String val = i.getIdentifier();
                    switch (i.getType()) {
                        case SALES_VOUCHER:
                            finalIds.add(val);
                            break;
                    }
                }

                // Generated IDs are handed out in request order. vouchersWithoutId follows the
                // same item order as the requests, so pos walks finalIds in step. This relies on
                // the generator returning at least as many SALES_VOUCHER IDs as were requested.
                int pos = 0;

                for (final LineItemCDO liCDO : vouchersWithoutId) {
                    final LineItem li = liCDO.getPdo();
                    int quantity = li.getQuantity().getValue().toInt();
                    DataList<String> manufacturerIds = li.getManufacturerIds();
                    int currentSize = manufacturerIds.size();
                    for (int i = currentSize; i < quantity; i++) {
                        manufacturerIds.push(finalIds.get(pos++));
                    }
                }
                return null;
            }, Promise.emptyFailureHandler());
        } else {
            return Promise.success(null);
        }
    }

    private Promise<Void, ?> prepareOrderForPersist() {

        final OrderCDO orderCDO = this;

        // Resource persistence and voucher ID generation run in parallel, and both must succeed
        // before the order itself is prepared.
        return Promise.all(Arrays.asList(new Promise[] {
            handleTransientResources(),
            createManufacturerIDsForSalesVouchers()
        })).then(results -> {
            // This uses the same monitor as handleTransientResources and the change removal after
            // persist.
            synchronized (orderCDO) {
                Order order = getPdo();

                if (m_editSet.hasChangesForPrefix(this, "tip")) {

                    order.setTip(new Tip(getTip()));
                }

                getLineItems().forEach(li -> li.perpareForOrderPersist());

                if (ObjectState.TRANSIENT == order.getObjectState()) {
                    prepareTransientOrder();
                }

                OrderType type = order.getType();

                // An order without an entity gets the default creditor for purchases and the
                // default debtor otherwise. Goods-in and goods-out orders skip entityChanged.
                if (order.getEntity() == null) {

                    return setDefaultEntity().then(r -> null, Promise.emptyFailureHandler());
                } else if (OrderType.GOODS_IN != type && OrderType.GOODS_OUT != type) {

                    return entityChanged();
                } else {

                    return null;
                }
            }
        }, Promise.emptyFailureHandler());
    }

    private Promise<CommandResult<Void, Object>, CDOCommandError> _cmdPersistImpl(
            final Function<Order, Object> commandCollector,
            List<AbstractSecondaryResultHandler> secondaryTypeResultsHandlers) {

        return _cmdPersistImpl(commandCollector, secondaryTypeResultsHandlers, false, null);
    }

    private Promise<CommandResult<Void, Object>, CDOCommandError> _cmdPersistImpl(
        final Function<Order, Object> commandCollector,
        List<AbstractSecondaryResultHandler> secondaryTypeResultsHandlers,
        N4AbstractCommandsCollector commandCollectorObject) {

        return _cmdPersistImpl(commandCollector, secondaryTypeResultsHandlers, false, commandCollectorObject);
    }

    private Promise<CommandResult<Void, Object>, CDOCommandError> _cmdPersistImpl(
            final Function<Order, Object> commandCollector,
            final List<AbstractSecondaryResultHandler> secondaryTypeResultsHandlers,
            final boolean processOrderCommand,
            final N4AbstractCommandsCollector collector) {

        // A completed order with no extra commands has nothing to persist, so it resolves at once
        // with null.
        if (getPdo().getStatus().getType() == JobStatusType.COMPLETED &&
            commandCollector == null) {
            return Promise.when(null);
        }

        // This only logs a warning; overlapping persists still go ahead.
        if (m_inPersistOrEvaluate > 0) {
            N4Log.w(LOG_TAG, "Concurrent running persist/evaluation calls");
        }
        m_inPersistOrEvaluate++;
        OrderCDO orderCDO = this;

        Promise<CommandResult<Void, Object>,CDOCommandError> cmdPersistAndEvalutePromise =

            prepareOrderForPersist().then(res -> {
                Order order = getPdo();
                DataList<LineItemCDO> lineItems = new DataList<>(getLineItems());
                // This works on a copy of the line items and keeps only the transient ones.
                // Non-transient items go out through getCommands instead.
                lineItems.deleteByPredicate((e,i) -> ObjectState.TRANSIENT != e.getPdo().getObjectState());

                boolean isTransient =
                    (ObjectState.TRANSIENT == order.getObjectState());

                Promise<CommandResult<Void, Object>, CommandError> promise;
                if (isTransient) {
                    List<Command<?, ?>> commands = getCommandsForTransientOrder(commandCollector, processOrderCommand);

                    if (collector != null) {
                        promise = (Promise)collector.addCommands(commands);
                    } else {
                        List<Promise<CommandResult<Order, Void>, CommandError>> promises = new ArrayList<>(commands.size());

                        commands.forEach(cmd -> {

                            Promise<CommandResult<Order, Void>, CommandError> p = CommandExecutor.executeCommand(cmd);
                            promises.add(p);

                            if (secondaryTypeResultsHandlers != null) {
                                secondaryTypeResultsHandlers.forEach(sh -> sh.handleCommand(cmd, p, order));
                            }
                        });

                        @SuppressWarnings("unchecked") Promise<CommandResult<Void, Object>, CommandError> rp =
                            (Promise) Promise.all(promises)
                                .then(results -> results.get(0), Promise.emptyAllAnyFailureHandler());
                        promise = rp;

                    }
                } else {
                    List<CommandBatch> basecommandBatches = null;
                    if(order.getStatus().getType() == JobStatusType.COMPLETED)
                    {

                        basecommandBatches = new ArrayList<>();
                    }
                    else
                    {
                        basecommandBatches = getCommands(lineItems);
                    }
                    List<CommandBatch> commandBatches = basecommandBatches;

                    if (commandCollector != null) {

                        // On this path the collector receives the immutable order. On the
                        // transient path it receives the mutable PDO.
                        Order immOrder = m_editSet.getImmutableObject(order);

                        Object e = commandCollector.apply(immOrder);

                        if (e != null) {
                            CommandBatch internalBatch = null;

                            // Collector commands join the first batch. If there is none, as for
                            // completed orders, they go into a new batch built on the immutable
                            // order.
                            if (commandBatches.isEmpty()) {
                                internalBatch = new CommandBatch(immOrder);
                                commandBatches.add(internalBatch);
                            } else {
                                internalBatch = commandBatches.get(0);
                            }

                            // List elements that are not IBatchableCommand are ignored here.
                            if (e instanceof IBatchableCommand) {
                                internalBatch.addCommand((IBatchableCommand) e);
                            } else if (e instanceof List) {
                                List<?> list = (List<?>) e;
                                CommandBatch internalBatchLocal = internalBatch;
                                list.forEach((t) -> {
                                    if (t instanceof IBatchableCommand) {
                                        internalBatchLocal.addCommand(((IBatchableCommand) t));
                                    }
                                });
                            }
                        }
                    }

                    if (collector != null) {
                        promise = (Promise)collector.addBatchCommands(commandBatches);
                    } else {
                        List<Promise<CommandResult<Order, Void>, CommandError>> promises = new ArrayList<>(commandBatches.size());

                        for (CommandBatch batch : commandBatches) {
                            Promise<CommandResult<Order, Void>, CommandError> p = CommandExecutor.executeCommand(batch);
                            promises.add(p);

                            if (secondaryTypeResultsHandlers != null) {
                                secondaryTypeResultsHandlers.forEach(sh -> sh.handleCommand(batch, p, order));
                            }
                        }

                        @SuppressWarnings("unchecked") Promise<CommandResult<Void, Object>, CommandError> rp =
                            (Promise) Promise.all(promises)
                                .then(results -> results.isEmpty() ? null : results.get(0), Promise.emptyAllAnyFailureHandler());
                        promise = rp;
                    }
                }

                // The edit-set changes are snapshotted before the commands run. Only these are
                // removed afterwards, so edits made while the commands execute stay pending.
                List appliedChanges = new ArrayList<>(m_editSet.getChanges());

                return promise.then(result -> {
                    return new Promise<CommandResult<Void, Object>,CDOCommandError>(new DeferredCommand<CommandResult<Void, Object>,CDOCommandError>(new DeferredCommand.IDeferredBody<CommandResult<Void, Object>,CDOCommandError>() {
                        @Override
                        public Promise<CommandResult<Void, Object>,CDOCommandError> evaluate() {
                            // Changes are dropped only if the PDO was not replaced while the
                            // commands ran.
                            if (order == getPdo()) {
                                synchronized (orderCDO) {
                                    m_editSet.removeChanges(appliedChanges);
                                }
                            }

                            lineItems.forEach(lcdo -> {
                                boolean lItransient = (ObjectState.TRANSIENT == lcdo.getPdo().getObjectState());

                                if (lItransient) {
                                    // Items still reporting transient are handed their view path.
                                    // Any other item triggers a sync of the order.
                                    lcdo.persisted(viewPath(lcdo.getPdo()));
                                } else {
                                    getImmutablePdo().tryApplySyncChanges();
                                }
                            });

                            // The transient order is swapped for the persisted one only when the
                            // passed-on result is an Order.
                            if (isTransient && result.primaryResult instanceof Order) {
                                viewPath(order);

                                transientMutablePersisted(order, (Order) result.primaryResult);
                            } else if (!isTransient) {
                                getImmutablePdo().tryApplySyncChanges();
                            }

                            return Promise.success(new CommandResult<Void, Object>(result.primaryResult, null, null));
                        }

                    }));
                }, err -> new CDOCommandError(err));
            }, error -> new CDOCommandError(error));

        // When a reservation order or reservation service item is held, the order reference is
        // written to the assigned reservation after the main persist succeeds. A failure in that
        // step is swallowed, and the persist result is still returned.
        return ((m_reservationServiceItem != null || m_reservationOrder != null) ?

            cmdPersistAndEvalutePromise.then(res -> {
                return persistOrderReferenceAtAssignedReservation().then((e) -> {
                    return res;
                }, t -> {
                    return Promise.success(res);
                });
            }, Promise.emptyFailureHandler()) :

            cmdPersistAndEvalutePromise).then(res -> {
                // The counter is decremented on both the success and failure paths to balance the
                // increment above. The early return for completed orders happens before the
                // increment, so it has nothing to undo.
                m_inPersistOrEvaluate--;
                return res;
            }, error -> {
                m_inPersistOrEvaluate--;
                return error;
            });
    }

    public Promise<OrderCDO,CDOCommandError> cmdPersistReservationWithOrder(OrderCDO order, LineItemCDO service, boolean checkIn) {

        Order orderPdo = getPdo();

        return prepareOrderForPersist().then(a -> {

            List<Command<?, ?>> commands = getCommandsForTransientOrder((o)-> {
                return (((Order) o).getConfirmReservationCommand(new DataList<>()));
            }, false);

            // Exactly one command is expected: the confirm-reservation command must have attached
            // as a secondary of the create command. Anything else throws inside the promise chain.
            if (1 == commands.size()) {
                Promise<CommandResult<Void, Object>, CommandError> promise =
                    CommandExecutor.executeCommand(commands.get(0));
                List appliedChanges = new ArrayList<>(m_editSet.getChanges());
                //noinspection unchecked
                return promise.then(r -> {
                    m_editSet.removeChanges(appliedChanges);
                    @SuppressWarnings("RedundantCast") Order order1 =
                        (Order) ((CommandResult) r).primaryResult;
                    getLineItems().forEach(li -> li.clearChanges());
                    transientMutablePersisted(orderPdo, order1);
                    return this;
                }, (err) -> {
                    CDOCommandError cdoCommandError = new CDOCommandError(err);
                    return cdoCommandError;
                });
            } else {
                throw new IllegalArgumentException("Not expected commands collected");
            }
        }, f -> new CDOCommandError(Promise.emptyAllAnyFailureHandler().failure(f)));
    }

    public Promise<CommandResult<Void, Void>, CommandError> cmdCancel() {
        Order o = getPdo();
        Order immOrder = m_editSet.getImmutableObject(getPdo());

        @SuppressWarnings("RedundantCast") JobStatusType status =
            (JobStatusType) StatusHelper.toStatusType(o.getStatus());
        // Planned orders are deleted outright, and orders in any other state are cancelled.
        if (JobStatusType.PLANNED == status) {

            return CommandExecutor.executeCommand(immOrder.getDeleteObjectCommand());
        } else {
            Promise<CommandResult<Void, Void>, CommandError> fn = CommandExecutor.executeCommand(
                immOrder.getCancelCommand(null));

            return fn;
        }
    }

    public Promise<CommandResult<Void, Void>, CommandError> cmdSendReceipt(String printerName, String formTypePath) {

        return CommandExecutor.executeCommand(m_editSet.getImmutableObject(getPdo()).getSendReceiptCommand(printerName, formTypePath));
    }

    public Promise<CommandResult<Order, Void>, CommandError> cmdStartAssembly(PDORef<Category> assemblyCategory) {
        return CommandExecutor.executeCommand(m_editSet.getImmutableObject(getPdo()).getStartAssemblyCommand(assemblyCategory, null));
    }

    /**
     * This returns true for the same reference, including both null, and false if only one is
     * null. Units are compared by identity. Each value is divided by its own divider, so 10 with
     * divider 2 equals 15 with divider 3, since 5 equals 5.
     */
    public static boolean compareQuantityWithDivider(
        Quantity<?> q1, FixedPoint6 divider1, Quantity<?> q2, FixedPoint6 divider2) {

        if (q1 == q2) {
            return true;
        }

        if (q1 == null) {
            return false;
        }

        if (q2 == null) {
            return false;
        }

        if (q1.getUnit() != q2.getUnit()) {
            return false;
        }

        FixedPoint6 r1 = q1.getValue();
        FixedPoint6 r2 = q2.getValue();

        if (!r1.divide(divider1).equals(r2.divide(divider2))) {
            return false;
        } else {
            return true;
        }
    }

}
