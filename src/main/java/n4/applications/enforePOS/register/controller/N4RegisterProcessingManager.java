/*
 * Keeps a register's open order in step with server change notifications and drives sending the
 * order to processing. The manager registers itself as a NotificationCenter delegate for the order
 * and for a scope covering the order's line items, applies incoming changes only when their
 * revision matches the local copy, and tells the order view controller what to redraw.
 * setupOrderCDO runs whenever the shown order changes: it drops the old registrations, decides
 * whether processing slots are used, seeds slot status and registers again. processOrder builds
 * slip print entries and identifiers, persists and processes the order, applies the expected
 * status changes locally at once and rolls them back if the command fails. Static helpers find the
 * next slot index and track delivery on goods-out orders.
 */
package n4.applications.enforePOS.register.controller;

import com.n4.framework.async.Promise;
import com.n4.framework.cdo.metacompany.jobs.DirectPrintJobSecondaryResultHandler;
import com.n4.framework.cdo.metacompany.jobs.LineItemCDO;
import com.n4.framework.cdo.metacompany.jobs.N4ClientAssemblySlipEDIs;
import com.n4.framework.cdo.metacompany.jobs.OrderCDO;
import com.n4.framework.cdo.metacompany.jobs.ReceiptEDIConverter;
import com.n4.framework.coreservices.notifications.Notification;
import com.n4.framework.datainterchangeformat.jobs.PickupSlipEDIFormat;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.DataSet;
import com.n4.framework.metacompany.categories.Category;
import com.n4.framework.metacompany.devices.Device2;
import com.n4.framework.metacompany.documents.DocumentDistribution;
import com.n4.framework.metacompany.documents.N4BusinessDocumentClassType;
import com.n4.framework.metacompany.jobs.FulfillmentStatusType;
import com.n4.framework.metacompany.jobs.FulfillmentUnitItem;
import com.n4.framework.metacompany.jobs.GoodsPickup;
import com.n4.framework.metacompany.jobs.JobStatusType;
import com.n4.framework.metacompany.jobs.LineItem;
import com.n4.framework.metacompany.jobs.Order;
import com.n4.framework.metacompany.jobs.orders.ProcessingSlotStatus;
import com.n4.framework.metacompany.jobs.orders.ProcessingSlotStatusInformation;
import com.n4.framework.metacompany.jobs.query.LineItemAllLineItemsScope;
import com.n4.framework.metacompany.resources.ServiceLocation;
import com.n4.framework.metacompany.saleschannel.InternalSalesChannel;
import com.n4.framework.metacompany.saleschannel.SalesChannel;
import com.n4.framework.metacompany.util.IDGenerator;
import com.n4.framework.metacompany.util.IdentifierType;
import com.n4.framework.metacompany.util.TypedIdentifier;
import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.command.CommandBatch;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.common.NewPosition;
import com.n4.framework.model.common.PositionType;
import com.n4.framework.model.common.Reference;
import com.n4.framework.model.common.ReferenceKey;
import com.n4.framework.model.common.Status;
import com.n4.framework.model.common.StatusHelper;
import com.n4.framework.model.editing.EditSetThreadLocal;
import com.n4.framework.model.persistence.Change;
import com.n4.framework.model.persistence.ChangeType;
import com.n4.framework.model.persistence.ObjectState;
import com.n4.framework.notifications.NotificationCenter;
import com.n4.framework.notifications.NotificationCenterApplicationState;
import com.n4.framework.notifications.NotificationCenterDelegate;
import com.n4.framework.organization.devices.CashRegisterService;
import com.n4.framework.organization.devices.PrintingService;
import com.n4.framework.ui.controller.printing.N4PrintingHelper;
import com.n4.framework.ui.controller.printing.N4PrintingHelperPrinterEntries;
import com.n4.framework.ui.controller.util.N4UIControllerPromiseFailureHandler;
import com.n4.framework.ui.controller.util.N4UIControllerPromiseSuccessHandler;
import com.n4.framework.ui_api.app.actions.ActionBase;
import com.n4.framework.util.I18N;
import com.n4.framework.util.StringHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.Function;
import java.util.stream.Collectors;

import n4.applications.enforePOS.app.N4ApplicationData;
import n4.applications.enforePOS.register.data.N4RegisterData;

@SuppressWarnings("squid:S134") // Code Smells "Control flow statements "if", "for", "while", "switch" and "try" should not be nested too deeply" - all are complex listener methods dependent on the fired events
public class N4RegisterProcessingManager implements NotificationCenterDelegate {

    protected N4ApplicationData m_appData;
    protected N4RegisterData m_data;
    private N4RegisterOrderViewController m_controller;
    private ActionBase m_action;
    /**
     * Identifier returned by registering for the line-item scope; kept so unregisterForChanges can
     * remove exactly that registration, and replaced in registrationIdentifierChanged.
     */
    private String m_scopeChangeNotificationIdentifier;
    /**
     * Identifier returned by registering for the order object itself; handled like the scope
     * identifier.
     */
    private String m_changeNotificationIdentifier;
    /**
     * Set once by dispose; from then on handleNotification drops every notification.
     */
    private boolean m_disposed;
    private boolean m_useSlots;
    private boolean m_useSeats;
    /**
     * System.nanoTime() of the last completed registration, or of setup for a transient order;
     * resume compares against it to limit how often it re-registers.
     */
    private long m_registerTime;
    /**
     * While true, incoming notifications are dropped, not queued, so changes arriving in that
     * window are never applied.
     */
    private boolean m_ignoreNotifications;
    /**
     * Configured slot setting, kept apart from m_useSlots because setupOrderCDO overwrites
     * m_useSlots from the order's line items and falls back to this value only for orders without
     * root line items.
     */
    private boolean m_useSlotsSetting;

    public N4RegisterProcessingManager(N4ApplicationData appData, N4RegisterData data, N4RegisterOrderViewController controller, ActionBase action) {
        m_appData = appData;
        m_data = data;
        m_controller = controller;
        m_action = action;
    }

    /**
     * Sets both the effective value and the configured fallback, so the next setupOrderCDO on an
     * empty order keeps it.
     */
    public void setUseSlots(boolean use) {
        m_useSlots = use;
        m_useSlotsSetting = use;
    }

    public boolean getUseSlots() {
        return m_useSlots;
    }

    public void setUseSeats(boolean use) {
        m_useSeats = use;
    }

    public boolean useSeats() {
        return m_useSeats;
    }

    /**
     * Resolves at once when there is no order. A transient order is not yet known to the server,
     * so only the time is stamped and nothing is registered; handleAfterPersistOrder registers
     * once it is persisted. Otherwise two registrations run in parallel and store their
     * identifiers as they arrive.
     */
    private Promise<Void, ?> registerForChanges() {

        NotificationCenter center = NotificationCenter.getInstance();
        OrderCDO orderCDO = m_data.data.getOrder();
        if (orderCDO == null) {
            return Promise.when(null);
        }

        Order order = orderCDO.getPdo();
        if (order.getObjectState() == ObjectState.TRANSIENT){
            m_registerTime = System.nanoTime();
            return Promise.when(null);
        } else {
            List<Promise<String, ?>> registrations = new ArrayList<Promise<String,?>>(2);

            LineItemAllLineItemsScope lineItemLineItemsScope = new LineItemAllLineItemsScope();
            // Limits the scope to line items of this one order, so notifications for other orders'
            // items do not reach this delegate.
            lineItemLineItemsScope.targetsOrder = Collections.singletonList(order.getDOReference(false));

            registrations.add(center.registerDelegate(this, lineItemLineItemsScope, false).then((String t) -> {
                m_scopeChangeNotificationIdentifier = t;
                return null;
            }, Promise.emptyFailureHandler()));

            registrations.add(center.registerDelegate(this, order.getDOReference(true), false).then((String t) -> {
                m_changeNotificationIdentifier = t;
                return null;
            }, Promise.emptyFailureHandler()));

            // The time is stamped only after both registrations have succeeded, so resume measures
            // from a complete registration.
            return Promise.all(registrations).then(l -> {
                m_registerTime = System.nanoTime();
                return null;
            }, Promise.emptyAllAnyFailureHandler());
        }

    }

    /**
     * Removes whichever registrations currently exist, in parallel. Each identifier is captured
     * first, and the field is cleared on success or failure only if it still holds that same
     * string, so an identifier set meanwhile by registrationIdentifierChanged or a newer
     * registration is not wiped. Failures are turned into success so the combined promise always
     * resolves.
     */
    private Promise<Void, ?> unregisterForChanges() {

        List<Promise<Void, ?>> unregistrations = new ArrayList<Promise<Void,?>>(2);
        final String scopeChangeNotificationIdentifier = m_scopeChangeNotificationIdentifier;
        if (scopeChangeNotificationIdentifier != null) {
            unregistrations.add(NotificationCenter.getInstance().unregisterDelegate(this, scopeChangeNotificationIdentifier).then(v -> {
                if (m_scopeChangeNotificationIdentifier == scopeChangeNotificationIdentifier) {
                    m_scopeChangeNotificationIdentifier = null;
                }
                return null;
            }, e -> {
                if (m_scopeChangeNotificationIdentifier == scopeChangeNotificationIdentifier) {
                    m_scopeChangeNotificationIdentifier = null;
                }
                return Promise.when(null);
            }));
        }

        final String changeNotificationIdentifier = m_changeNotificationIdentifier;
        if (changeNotificationIdentifier != null) {
            unregistrations.add(NotificationCenter.getInstance().unregisterDelegate(this, changeNotificationIdentifier).then(v -> {
                if (m_changeNotificationIdentifier == changeNotificationIdentifier) {
                    m_changeNotificationIdentifier = null;
                }
                return null;
            }, e -> {
                if (m_changeNotificationIdentifier == changeNotificationIdentifier) {
                    m_changeNotificationIdentifier = null;
                }
                return Promise.when(null);
            }));
        }

        // With no registrations there is nothing to wait for, so an already-resolved promise is
        // returned.
        return unregistrations.isEmpty() ? Promise.<Void, Error>when(null) : Promise.all(unregistrations).then(l -> null, Promise.emptyAllAnyFailureHandler());

    }

    void setIgnoreNotifiactions(boolean ignore) {
        m_ignoreNotifications = ignore;
    }

    @Override
    public void handleNotification(NotificationCenter center, Notification notification, NotificationCenterApplicationState applicationState) {

        if (m_disposed || m_ignoreNotifications) {
            return;
        }

        DORef notifiedFor = notification.getNotifiedForObject();
        if (notifiedFor == null) {
            return;
        }

        DisplayInfo displayInfo = notifiedFor.getDisplayInfo();
        if (displayInfo == null) {
            return;
        }

        long revision = displayInfo.getRevision();
        long minorRevision = displayInfo.getMinorRevision();
        String identifier = notifiedFor.getID();

        OrderCDO orderCDO = m_data.data.getOrder();
        if (orderCDO == null) {
            return;
        }

        boolean orderNotification = false;
        boolean refresh = false;
        Order order = orderCDO.getPdo();
        boolean lineItem = false;
        // Notifications are routed by object ID: the order's own ID takes the order path, any
        // other ID is searched among the order's line items.
        if (identifier.equals(order.getID())) {
            if (order.getRevision() == revision && order.getMinorRevision() == minorRevision) {
                if (notification.getChanges().size() > 0) {
                    Long updateRevision = notification.getUpdateRevision();
                    Long updateMinorRevision = notification.getUpdateMinorRevision();
                    if (updateRevision != null && updateMinorRevision != null) {
                        orderCDO.applyNotificationChanges(notification.getChanges(), updateRevision, updateMinorRevision);
                        orderNotification = true;
                        JobStatusType jobStatus = StatusHelper.toStatusType(order.getStatus());
                        // For an order still in progress, only changes to amounts, entity or
                        // summary need a full refresh; for a cancelled or completed order, any
                        // applied change forces one. For example, a single "paidAmount" change on
                        // a pending order sets refresh.
                        if (jobStatus != JobStatusType.CANCELLED && jobStatus != JobStatusType.COMPLETED) {
                            for (Change c : notification.getChanges()) {
                                String selector = c.getSelector();
                                if (StringHelper.equals(selector, "totalAmount") || StringHelper.equals(selector, "invoicedAmount") || StringHelper.equals(selector,
                                        "paidAmount") ||
                                        StringHelper.equals(selector, "unreconciledAmount") || StringHelper.equals(selector, "partialPaymentsAmount") ||
                                        StringHelper.equals(selector, "entity") ||
                                        StringHelper.equals(selector, "summary")) {
                                    refresh = true;
                                    break;
                                }
                            }
                        } else {
                            refresh = true;
                        }
                    }
                }
            }
        } else {
            // Change tracking is suspended for the order while line item changes are applied, and
            // the finally block restores it even if applying throws.
            EditSetThreadLocal.addIgnoreForChangeTraking(orderCDO);
            try {
                loop: for (LineItemCDO lineItemCDO : orderCDO.getLineItems()) {
                    LineItem li = lineItemCDO.getPdo();
                    if (identifier.equals(li.getID())) {
                        if (li.getRevision() == revision && li.getMinorRevision() == minorRevision) {
                            if (notification.getChanges().size() > 0) {
                                Long updateRevision = notification.getUpdateRevision();
                                Long updateMinorRevision = notification.getUpdateMinorRevision();
                                if (updateRevision != null && updateMinorRevision != null) {
                                    lineItemCDO.applyNotificationChanges(notification.getChanges(), updateRevision, updateMinorRevision);
                                    lineItem = true;
                                }
                            }
                        }
                        // The search stops at the first line item with the notified ID, even when
                        // its revisions differ and nothing was applied.
                        break loop;
                    }
                }
            } finally {
                EditSetThreadLocal.removeIgnoreForChangeTraking(orderCDO);
            }
        }

        // An order change with refresh calls notifyOrderChange; without refresh it asks for header
        // and line item updates. On this path lineItem is still false, so requestLineItemsUpdate
        // gets false. A line item change alone asks for a line item update with true.
        if (orderNotification) {
            if (refresh) {
                m_controller.notifyOrderChange();
            } else {
                m_controller.requestHeaderUpdate();
                m_controller.requestLineItemsUpdate(lineItem);
            }
        } else if (lineItem) {
                m_controller.requestLineItemsUpdate(true);
        }

    }

    @Override
    public void registrationIdentifierChanged(String oldIdentifier, String newIdentifier) {

        if (StringHelper.equals(m_scopeChangeNotificationIdentifier, oldIdentifier)) {
            m_scopeChangeNotificationIdentifier = newIdentifier;
        }
        if (StringHelper.equals(m_changeNotificationIdentifier, oldIdentifier)) {
            m_changeNotificationIdentifier = newIdentifier;
        }

    }

    /**
     * Re-registers only when forced and at least 60 seconds (60,000,000,000 ns) have passed since
     * the last registration; for example, a forced resume 30 seconds after registering does
     * nothing. Registration is chained after unregistration so the two never overlap.
     */
    public Promise<Void, ?> resume(boolean force) {
        Promise<Void, ?> promise;
        if (force && System.nanoTime() - m_registerTime >= 60000000000L) {
            promise = unregisterForChanges().then((Void v) -> {
                return registerForChanges();
            }, Promise.emptyFailureHandler());
        } else {
            promise = Promise.when(null);
        }
        return promise;
    }

    /**
     * Keeps all registrations while suspended; notifications arriving meanwhile are still handled.
     */
    public Promise<Void, ?> suspend() {
        Promise<Void, ?> promise;
        promise = Promise.when(null);
        return promise;
    }

    /**
     * The flag is set before unregistering so notifications delivered during unregistration are
     * already ignored.
     */
    public Promise<Void, ?> dispose() {
        m_disposed = true;
        return unregisterForChanges();
    }

    /**
     * An order can be processed when it has root line items and is either still PLANNED or has at
     * least one root line item without a fulfillment status. An order without root line items
     * always gives false.
     */
    public boolean canBeProcessed() {
        OrderCDO orderCDO = m_data.data.getOrder();
        if (orderCDO == null) {
            return false;
        }

        DataList<LineItemCDO> lineItems = orderCDO.getRootLineItems();
        if (lineItems.size() > 0) {

            Order order = orderCDO.getPdo();
            JobStatusType jobStatus = StatusHelper.toStatusType(order.getStatus());
            if (jobStatus == JobStatusType.PLANNED) {
                return true;
            }

            for (LineItemCDO lineItemCDO : lineItems) {
                LineItem lineItem = lineItemCDO.getPdo();
                if (lineItem != null) {
                    if (lineItem.getFulfillmentStatus() == null) {
                        return true;
                    }
                }
            }
        }

        return false;
    }

    /**
     * Scans all line items, not only root ones, for the smallest slot index strictly above
     * currentSlotIndex. For example, with current index 1 and items in slots 0, 2 and 3 the result
     * is 2. If no item is in a later slot, Integer.MAX_VALUE is returned, which callers can read
     * as "no next slot".
     */
    private static final int checkNextSlot(int currentSlotIndex, OrderCDO orderCDO) {

        int idx = 0;
        int nextSlotIdx = Integer.MAX_VALUE;

        for (LineItemCDO lineItemCDO : orderCDO.getLineItems()) {

            PDORef<Category> slot = lineItemCDO.getPdo().getProcessingSlot();
            idx = orderCDO.getSlotIndex(slot);

            if (idx > currentSlotIndex && idx < nextSlotIdx) {
                nextSlotIdx = idx;
            }

        }

        return nextSlotIdx;

    }

    /**
     * Starts from the order's current processing slot, or index 0 when it has none; because the
     * search is strictly greater, slot 0 itself is never returned.
     */
    public static final int checkNextSlot(OrderCDO orderCDO) {

        int currentSlotIndex = 0;
        PDORef<Category> processingSlot = orderCDO.getPdo().getCurrentProcessingSlot();
        if (processingSlot != null) {
            currentSlotIndex = orderCDO.getSlotIndex(processingSlot);
        }

        return checkNextSlot(currentSlotIndex, orderCDO);

    }

    /**
     * Unregistration starts first and is awaited only at the end. Slots are used when any root
     * line item has a processing slot; an order without root line items uses the configured
     * setting. A null order returns at once, without waiting for the unregistration and without
     * registering again.
     */
    public Promise<Void, ?> setupOrderCDO(OrderCDO oldOrderCDO, OrderCDO orderCDO) {

        Promise<Void, ?> promise = unregisterForChanges();

        m_useSlots = false;
        if (orderCDO != null && orderCDO.getRootLineItems().size() != 0) {
            for (LineItemCDO lineItem : orderCDO.getRootLineItems()) {

                PDORef<Category> course = lineItem.getPdo().getProcessingSlot();
                if (course != null) {
                    m_useSlots = true;
                    break;
                }

            }
        } else {
            m_useSlots = m_useSlotsSetting;
        }

        boolean useSlots;
        if (orderCDO == null) {
            return Promise.when(null);
        } else {

            useSlots = m_useSlots;
            // useSlots was copied into a local before this call so the lambda sees the value
            // decided above.
            orderCDO.executeWithoutChanges((Void v) -> {

                if (useSlots) {
                    Order order = orderCDO.getPdo();
                    DataSet<ProcessingSlotStatusInformation> slots = order.getProcessingSlotStatus();
                    // Seeds one PLANNED status entry per configured slot, in configured order, but
                    // only when the order has none yet, so existing slot progress is kept.
                    if (slots.size() == 0) {
                        for (PDORef<Category> slot : m_appData.allSlots) {
                            ProcessingSlotStatusInformation e = new ProcessingSlotStatusInformation();
                            e.setStatus(ProcessingSlotStatus.PLANNED);
                            e.setProcessingSlot(slot);
                            slots.add(e, new NewPosition(PositionType.AT_END));
                        }
                    }

                    // Moves the current slot one step forward and wraps after the last. With three
                    // slots, current index 1 becomes 2 and index 2 becomes 0; with no current
                    // slot, -1 becomes 0. Courses are refilled from allSlots, so its size equals
                    // the slot count.
                    int currentSlotIndex = -1;
                    PDORef<Category> processingSlot = order.getCurrentProcessingSlot();
                    DataList<PDORef<Category>> courses = orderCDO.getCourses();
                    courses.clear();
                    courses.pushAll(m_appData.allSlots);

                    if (processingSlot != null) {
                        currentSlotIndex = orderCDO.getSlotIndex(processingSlot);
                    }

                    if (currentSlotIndex == courses.size() - 1) {
                        currentSlotIndex = 0;
                    } else {
                        currentSlotIndex++;
                    }

                    // Catches an index past the configured slots, for example when the order's
                    // current slot is not among allSlots, and restarts at the first slot.
                    if (currentSlotIndex >= m_appData.allSlots.size()) {
                        currentSlotIndex = 0;
                    }

                    if (currentSlotIndex < m_appData.allSlots.size()) {
                        orderCDO.setCurrentProcessingSlot(m_appData.allSlots.get(currentSlotIndex));
                    }

                    // The first course is asked to move to STARTED; requestProcessingSlot changes
                    // it only while it is still PLANNED.
                    if (courses.length > 0) { requestProcessingSlot(order, courses.get(0).getID(), ProcessingSlotStatus.STARTED); }

                }

                // Runs whether or not slots are used, so line items always receive the order's
                // slot status.
                orderCDO.addSlotStatusToLineItems();

            });
        }

        // Registration runs after unregistration finishes, whether it succeeded or failed, so the
        // manager ends up registered for the new order.
        return promise.then((Void vv) -> registerForChanges(), (Object e) -> registerForChanges());

    }

    /**
     * Updates every order linked from this one by a GOODS_OUT reference. Orders that are
     * completed, or whose fulfillment is RECEIVED or FULFILLED, are left alone. With
     * markAsCompleted each remaining order gets an empty delivery tracking command. Otherwise only
     * orders whose current processing slot matches slot are tracked: with a main line item, its
     * full quantity and each option's quantity are delivered in one batch; without one, empty
     * tracking is sent. Fetch failures are absorbed and the combined promise resolves to null.
     */
    public static Promise<?, ?> trackGoodsOut(OrderCDO orderCDO, PDORef<Category> slot, LineItemCDO mainLineItem, boolean markAsCompleted) {

        Order order = orderCDO.getPdo();
        List<Promise<?, ?>> proms = new ArrayList<Promise<?, ?>>();
        for (Reference ref : order.getReferences()) {
            if ( ref.getKey() == ReferenceKey.GOODS_OUT) {
                Promise<?, ?> prom = ref.getRef().getOrFetchObject().then((Object o) -> {

                    Order jobPDO = (Order) o;
                    JobStatusType jobStatusType = StatusHelper.toStatusType(jobPDO.getStatus());
                    if (jobStatusType != JobStatusType.COMPLETED) {

                        FulfillmentStatusType fulfillmentStatusType = null;
                        Status<FulfillmentStatusType> fulfillmentStatus = jobPDO.getFulfillmentStatus();
                        if (fulfillmentStatus != null) {
                            fulfillmentStatusType = fulfillmentStatus.getType();
                        }

                        if (fulfillmentStatusType != FulfillmentStatusType.RECEIVED && fulfillmentStatusType != FulfillmentStatusType.FULFILLED) {

                            boolean activeFulfillmentSlot = markAsCompleted;
                            if (!activeFulfillmentSlot) {
                                PDORef<Category> currentProcessingSlot = jobPDO.getCurrentProcessingSlot();
                                // Slots match when both references are the same object, which
                                // includes both being null, or when both are present with equal
                                // IDs.
                                activeFulfillmentSlot = currentProcessingSlot == slot || (currentProcessingSlot != null && slot != null && StringHelper.equals(currentProcessingSlot.getID(), slot.getID()));
                                if (activeFulfillmentSlot && mainLineItem != null) {

                                    CommandBatch commandBatch = new CommandBatch(jobPDO);
                                    // An order without a fulfillment status type has not been
                                    // processed yet, so the process command is placed in the batch
                                    // ahead of delivery tracking.
                                    if (fulfillmentStatusType == null) {
                                        commandBatch.addCommand(jobPDO.getProcessOrderCommand(null));
                                    }

                                    DataList<FulfillmentUnitItem> fulfill = new DataList<FulfillmentUnitItem>();

                                    LineItem lineItem = mainLineItem.getPdo();
                                    FulfillmentUnitItem fulfillmentUnitItem = new FulfillmentUnitItem();
                                    fulfillmentUnitItem.setFulfilledQuantity(lineItem.getQuantity());
                                    fulfillmentUnitItem.setLineItem(lineItem.getDOReference(false));
                                    fulfill.push(fulfillmentUnitItem);

                                    // Options are delivered with their own quantities alongside
                                    // the main item, so a main item and its components are
                                    // completed together.
                                    for (LineItemCDO componentItemCDO : mainLineItem.getOptions()) {
                                        LineItem componentItem = componentItemCDO.getPdo();
                                        fulfillmentUnitItem = new FulfillmentUnitItem();
                                        fulfillmentUnitItem.setFulfilledQuantity(componentItem.getQuantity());
                                        fulfillmentUnitItem.setLineItem(componentItem.getDOReference(false));
                                        fulfill.push(fulfillmentUnitItem);
                                    }

                                    commandBatch.addCommand(jobPDO.getTrackGoodsDeliveryCommand(fulfill, Boolean.TRUE));
                                    return CommandExecutor.executeCommand(commandBatch);

                                }
                            }

                            if (activeFulfillmentSlot) {
                                return CommandExecutor.executeCommand(jobPDO.getTrackGoodsDeliveryCommand(new DataList<FulfillmentUnitItem>()));
                            }

                        }

                    }

                    // Returns null for orders that are skipped, so each fetched order resolves
                    // either way.
                    return null;

                }, Promise.emptyFailureHandler());

                proms.add(prom);
            }
        }

        return Promise.all(proms).then(l -> null, Promise.emptyAllAnyFailureHandler());

    }

    /**
     * Only a persisted order is registered; an unsaved one would be skipped as transient anyway.
     */
    public Promise<Void, ?> handleAfterPersistOrder(boolean persisted) {
        return persisted ? registerForChanges() : Promise.when(null);
    }

    /**
     * Sends the current order to processing. A receipt converter is built from the register's
     * assembly slip configuration, then a slip handler fetches identifiers for pickup slips and
     * the order number. Print entry generation and the pending order calculation are awaited
     * together; then the order is persisted and processed, its assembly slips attached through
     * orderTransformer. The returned promise completes once the command has been issued, not when
     * it finishes.
     */
    public Promise<Void, ?> processOrder() {

        OrderCDO orderCDO = m_data.data.getOrder();
        DirectPrintJobSecondaryResultHandler secondary = new DirectPrintJobSecondaryResultHandler();

        Order order = orderCDO.getPdo();
        // Client-side printing is requested because the slips are printed locally by printSlips
        // after processing succeeds.
        order.setUseClientSidePrinting(Boolean.TRUE);

        return ReceiptEDIConverter.createConverter(orderCDO, m_data.cashRegisterService.getAssemblySlipConfiguration()).<LocalPrintSlipsHandler, Object>then((ReceiptEDIConverter ediConverter) -> {

            LocalPrintSlipsHandler localPrintSlipsHandler = new LocalPrintSlipsHandler(orderCDO, m_data, ediConverter);
            return localPrintSlipsHandler.fetchIDs(m_data.cashRegisterService.getPickupSlipPrinters()).then(v -> localPrintSlipsHandler, Promise.emptyFailureHandler());

        }, Promise.emptyFailureHandler()).then((LocalPrintSlipsHandler localPrintSlipsHandler) -> {

            // When no slip handler came through, an already-successful promise takes its place so
            // the order calculation is still awaited.
            return Promise.all(Arrays.asList(localPrintSlipsHandler != null ? localPrintSlipsHandler.generateSlipPrintOuts() : Promise.success(null), m_data.waitForCalculateOrderUpdate())).then(new N4UIControllerPromiseSuccessHandler<List<Object>, Void>(m_controller, l -> {

                Function<Order, Object> orderTransformer = localPrintSlipsHandler != null ? (Order o) -> localPrintSlipsHandler.getSendAssemblySlips(o) : null;
                Promise processOrderCommand = orderCDO.cmdPersistAndProcess(Collections.singletonList(secondary), orderTransformer);
                // Expected server changes are applied right after the command starts, so the view
                // shows the order as confirmed and pending at once; the recorded changes are kept
                // for rollback.
                List<Change> serverChanges = anticipateServerChanges(orderCDO);
                processOrderCommand.then(new N4UIControllerPromiseSuccessHandler<Void, Void>(m_controller, (Void v) -> {

                    // After success the line items take the slot status from the processed order
                    // before slips are printed.
                    orderCDO.executeWithoutChanges((Void vv) -> orderCDO.addSlotStatusToLineItems());

                    final LocalPrintSlipsHandler printLocalPrintSlipsHandler = localPrintSlipsHandler;
                    if (printLocalPrintSlipsHandler != null) {
                        printLocalPrintSlipsHandler.printSlips();
                    }

                    return v;

                }), new N4UIControllerPromiseFailureHandler<Error>(m_controller, (Error e) -> {
                    // On failure the anticipated statuses are rolled back and the line items
                    // redrawn, so the view no longer shows a processing that did not happen.
                    undoAnticipateServerChanges(orderCDO, serverChanges);
                    m_controller.requestLineItemsUpdate(true);
                    return e;
                }));

                m_data.addToQuarantine(processOrderCommand, false);

                return null;

            }), Promise.emptyFailureHandler());

        }, Promise.emptyFailureHandler());

    }

    /**
     * Only the first status entry whose slot ID matches is considered, and it changes only from
     * PLANNED; an entry already STARTED or beyond keeps its status.
     */
    private static void requestProcessingSlot(Order order, String id, ProcessingSlotStatus newSlotStatus) {

        for (ProcessingSlotStatusInformation slot : order.getProcessingSlotStatus()) {
            if (StringHelper.equals(slot.getProcessingSlot().getID(), id)) {
                if (slot.getStatus() == ProcessingSlotStatus.PLANNED) {
                    slot.setStatus(newSlotStatus);
                }
                break;
            }
        }

    }

    /**
     * Mirrors locally what processing is expected to do: fulfillment status that is missing,
     * untyped or ACKNOWLEDGED becomes CONFIRMED, and status that is missing, untyped or PLANNED
     * becomes PENDING, first on the order, then on each root line item in index order. Each edit
     * is recorded as a Change with its old and new value, CREATED when the old status was null and
     * MODIFIED otherwise, so undoAnticipateServerChanges can reverse it.
     */
    private static List<Change> anticipateServerChanges(OrderCDO orderCDO) {

        final List<Change> changes = new ArrayList<Change>();
        final Order order = orderCDO.getPdo();

        orderCDO.executeWithoutChanges((Void v) -> {

            Status<FulfillmentStatusType> fulfillmentStatus = order.getFulfillmentStatus();
            if (fulfillmentStatus == null || fulfillmentStatus.getType() == null || FulfillmentStatusType.ACKNOWLEDGED == fulfillmentStatus.getType()) {
                Status<FulfillmentStatusType> newFulfillmentStatus = new Status<FulfillmentStatusType>(FulfillmentStatusType.CONFIRMED);
                order.setPropertyValue("fulfillmentStatus", newFulfillmentStatus);
                changes.add(new Change(fulfillmentStatus == null ? ChangeType.CREATED : ChangeType.MODIFIED, "pdo.fulfillmentStatus", fulfillmentStatus, newFulfillmentStatus));
            }

            Status<JobStatusType> status = order.getStatus();
            if (status == null || status.getType() == null || JobStatusType.PLANNED == status.getType()) {
                Status<JobStatusType> newStatus = new Status<JobStatusType>(JobStatusType.PENDING);
                order.setPropertyValue("status", newStatus);
                changes.add(new Change(status == null ? ChangeType.CREATED : ChangeType.MODIFIED, "pdo.status", status, newStatus));
            }

            DataList<LineItemCDO> rootLineItems = orderCDO.getRootLineItems();
            for (int i = 0, l = rootLineItems.size(); i < l; ++i) {
                LineItemCDO lineItemCDO = rootLineItems.get(i);
                LineItem lineItem = lineItemCDO.getPdo();
                // The selector prefix carries the root index; for item 2 the recorded selectors
                // are "rootLineItems[2].pdo.fulfillmentStatus" and "rootLineItems[2].pdo.status".
                // The builder is made once and reused for both.
                final StringBuilder pathBuilder = new StringBuilder(60).append("rootLineItems[").append(i).append("].pdo.");
                lineItemCDO.executeWithoutChanges((Void vv) -> {

                    Status<FulfillmentStatusType> lineFulfillmentStatus = lineItem.getFulfillmentStatus();
                    if (lineFulfillmentStatus == null || lineFulfillmentStatus.getType() == null || FulfillmentStatusType.ACKNOWLEDGED == lineFulfillmentStatus.getType()) {
                        Status<FulfillmentStatusType> newFulfillmentStatus = new Status<FulfillmentStatusType>(FulfillmentStatusType.CONFIRMED);
                        lineItem.setPropertyValue("fulfillmentStatus", newFulfillmentStatus);
                        changes.add(new Change(lineFulfillmentStatus == null ? ChangeType.CREATED : ChangeType.MODIFIED, pathBuilder.toString() + "fulfillmentStatus", lineFulfillmentStatus, newFulfillmentStatus));
                    }

                    Status<JobStatusType> lineStatus = lineItem.getStatus();
                    if (lineStatus == null || lineStatus.getType() == null || JobStatusType.PLANNED == lineStatus.getType()) {
                        Status<JobStatusType> newStatus = new Status<JobStatusType>(JobStatusType.PENDING);
                        lineItem.setPropertyValue("status", newStatus);
                        changes.add(new Change(lineStatus == null ? ChangeType.CREATED : ChangeType.MODIFIED, pathBuilder.toString() + "status", lineStatus, newStatus));
                    }

                });
            }

        });

        return changes;

    }

    /**
     * Reverses the recorded changes in the opposite order of recording. Line item changes are
     * undone inside that item's executeWithoutChanges, found by the index parsed from the
     * selector, so the root line items must still have the same order as when the changes were
     * recorded.
     */
    private static void undoAnticipateServerChanges(OrderCDO orderCDO, List<Change> serverChanges) {

        final DataList<?> rootLineItems = orderCDO.getRootLineItems();
        orderCDO.executeWithoutChanges((Void v) -> {
            for (int i = serverChanges.size(); i > 0;) {
                Change change = serverChanges.get(--i);
                String selector = change.getSelector();
                if (selector.startsWith("rootLineItems[")) {
                    // 14 is the length of "rootLineItems["; for "rootLineItems[3].pdo.status" the
                    // rest is "3].pdo.status" and the digits before "]" give index 3.
                    String remaining = selector.substring(14);
                    int idx = Integer.parseInt(remaining.substring(0, remaining.indexOf("]")));
                    ((LineItemCDO) rootLineItems.get(idx)).executeWithoutChanges((Void vv) -> change.applyAsUndoTo(orderCDO));
                } else {
                    change.applyAsUndoTo(orderCDO);
                }
            }
        });

    }

    /**
     * Holds the slip state of one processOrder run. Calls must come in order: fetchIDs assigns the
     * order number and pickup codes, generateSlipPrintOuts builds assembly and pickup print
     * entries, getSendAssemblySlips attaches the assembly slips during persisting, and printSlips
     * prints after success.
     */
    private static class LocalPrintSlipsHandler {

        private N4RegisterData m_data;
        /**
         * Pickup slip printers used for this order; empty unless the order's sales channel is set
         * to print pickup slips.
         */
        private List<IDORef<Device2, PrintingService>> m_localReachablePickupSlipPrinters;
        /**
         * Pickups reported by the converter for the root line items, in the same order as the
         * PICKUP_SLIP identifiers it requests.
         */
        private List<GoodsPickup> m_pickups;
        private List<N4ClientAssemblySlipEDIs> m_clientAssemblySlips;
        private List<N4PrintingHelperPrinterEntries> m_printOuts;
        private final OrderCDO orderCDO;
        private final ReceiptEDIConverter ediConverter;

        private LocalPrintSlipsHandler(OrderCDO orderCDO, N4RegisterData data, ReceiptEDIConverter ediConverter) {
            m_data = data;
            this.orderCDO = orderCDO;
            this.ediConverter = ediConverter;
        }

        /**
         * Asks the converter which identifiers are needed: an order number only for a transient
         * order that has none, plus the pickup slip types returned by the converter while it fills
         * m_pickups and pickupGroups. With nothing to request it resolves at once; otherwise all
         * identifiers are generated in one call.
         */
        private Promise<?, ?> fetchIDs(DataSet<IDORef<Device2, PrintingService>> pickupSlipPrinters) {

            final Order order = orderCDO.getPdo();
            final PDORef<SalesChannel> salesChannelRef = order.getSalesChannel();
            if (pickupSlipPrinters != null && pickupSlipPrinters.size() != 0) {
                SalesChannel salesChannel = salesChannelRef != null ? salesChannelRef.getObject() : null;
                DocumentDistribution pickupSlip = salesChannel != null && salesChannel.getPickupConfiguration() != null ? salesChannel.getPickupConfiguration().getPickupSlip() : null;
                if (pickupSlip != null && Boolean.TRUE.equals(pickupSlip.getPrint())) {
                    m_localReachablePickupSlipPrinters = pickupSlipPrinters.stream().collect(Collectors.toList());
                } else {
                    m_localReachablePickupSlipPrinters = Collections.emptyList();
                }
            } else {
                m_localReachablePickupSlipPrinters = Collections.emptyList();
            }

            List<List<GoodsPickup>> pickupGroups = new ArrayList<List<GoodsPickup>>();
            m_pickups = new ArrayList<GoodsPickup>();
            DataList<IdentifierType> identifierTypes = new DataList<IdentifierType>();
            if (ObjectState.TRANSIENT == order.getObjectState()) {
                if (order.getNumber() == null) {
                    identifierTypes.push(IdentifierType.ORDER_NUMBER);
                }
            }

            identifierTypes.pushAll(ediConverter.fillPickupSlipIdentifierTypeFromRootLineItems(orderCDO.getRootLineItems(), order.getProcessingSlotStatus(), m_pickups, pickupGroups));
            if (identifierTypes.size() == 0) {
                return Promise.success(null);
            } else {

                return IDGenerator.createIDs(identifierTypes).then(result -> {

                    int pickupNumber = 0;
                    // Results are matched by position: the n-th PICKUP_SLIP code goes to
                    // m_pickups.get(n) and to every pickup in pickupGroups.get(n). For example,
                    // the second pickup code is set on m_pickups.get(1) and all of group 1. The
                    // order number is set without a change event.
                    for (TypedIdentifier typedIdentifier : (DataList<TypedIdentifier>) (DataList) result.primaryResult) {

                        switch (typedIdentifier.getType()) {
                            case ORDER_NUMBER:
                                order.setPropertyValueWithoutChangeEvent("number", typedIdentifier.getIdentifier());
                                break;
                            case PICKUP_SLIP:
                                String pickupCode = typedIdentifier.getIdentifier();
                                m_pickups.get(pickupNumber++).setPickupCode(pickupCode);
                                pickupGroups.get(pickupNumber - 1).forEach((GoodsPickup goodsPickup) -> goodsPickup.setPickupCode(pickupCode));
                                break;
                        }

                    }

                    return null;

                }, Promise.emptyFailureHandler());

            }

        }

        /**
         * Assembly slips get in-house and to-go labels when the register allows both in-house
         * consumption and take-away, or when the order mixes both kinds of items. Print entries
         * for each assembly slip and each pickup slip are generated asynchronously and gathered in
         * m_printOuts, under a lock because their callbacks can add entries concurrently. Pickup
         * slips are built only after fetchIDs has filled m_pickups.
         */
        private Promise<?, ?> generateSlipPrintOuts() {

            CashRegisterService cashRegisterService = m_data.cashRegisterService;
            boolean takeAwayAndInhouse = Boolean.TRUE.equals(cashRegisterService.getHasInhouseConsumption()) && Boolean.TRUE.equals(cashRegisterService.getAllowTakeAway()) || ediConverter.hasTakeAwayAndInhouseItems(orderCDO, null);

            if (takeAwayAndInhouse) {
                m_clientAssemblySlips = ediConverter.assemblyEDIFromOrder(orderCDO, I18N.translate("n4.applications.enforePOS.register.print.assemblyslips.inhouse"), I18N.translate("n4.applications.enforePOS.register.print.assemblyslips.toGo"));
            } else {
                m_clientAssemblySlips = ediConverter.assemblyEDIFromOrder(orderCDO, null, null);
            }

            List<Promise<?, ?>> proms = new ArrayList<Promise<?, ?>>();
            m_printOuts = new ArrayList<N4PrintingHelperPrinterEntries>();
            m_clientAssemblySlips.forEach((N4ClientAssemblySlipEDIs clientSlip) -> {
                proms.add(N4PrintingHelper.generateAssemblySlipPrintEntries(clientSlip).then((List<N4PrintingHelperPrinterEntries> printEntries) -> {
                if (printEntries != null && !printEntries.isEmpty()) {
                    synchronized(m_printOuts) {
                        m_printOuts.addAll(printEntries);
                    }
                }
                return null;
            }, Promise.emptyFailureHandler()));
            });

            if (m_pickups != null) {
                PDORef<SalesChannel> salesChannelRef = orderCDO.getPdo().getSalesChannel();
                SalesChannel salesChannel = salesChannelRef != null ? salesChannelRef.getObject() : null;
                ServiceLocation internalPickupLocation = null;
                // An internal sales channel with a location supplies that location as the pickup
                // place printed on pickup slips; any other channel passes null.
                if (salesChannel instanceof InternalSalesChannel && ((InternalSalesChannel) salesChannel).getLocation() != null) {
                    internalPickupLocation = ((InternalSalesChannel) salesChannel).getLocation().getObject();
                }
                List<PickupSlipEDIFormat> pickups = ediConverter.pickupSlipsFromRootLineItems(orderCDO, m_pickups, internalPickupLocation);
                pickups.forEach((PickupSlipEDIFormat pickup) -> {
                    Promise<List<N4PrintingHelperPrinterEntries>, ?> printEntries = N4PrintingHelper.generateEDIPrintEntries(
                        m_localReachablePickupSlipPrinters,
                        pickup,
                        N4BusinessDocumentClassType.PICKUP_SLIP,
                        false);
                    printEntries.then((List<N4PrintingHelperPrinterEntries> p) -> {
                        synchronized(m_printOuts) {
                            m_printOuts.addAll(p);
                        }
                        return null;
                    }, Promise.emptyFailureHandler());
                    proms.add(printEntries);
                });
            }

            return Promise.all(proms);

        }

        /**
         * Prints the gathered entries only when there are any, so an order without slips prints
         * nothing.
         */
        private void printSlips() {

            final List<N4PrintingHelperPrinterEntries> lPrintOuts = m_printOuts;
            if (lPrintOuts != null && !lPrintOuts.isEmpty()) {
                N4PrintingHelper.printPrinterEntries(m_printOuts);
            }

        }

        /**
         * Flattens the EDIs of all client assembly slips into one list and wraps it in the order's
         * add-assembly-slips command; generateSlipPrintOuts must have run first to set
         * m_clientAssemblySlips.
         */
        private Object getSendAssemblySlips(Order order) {

            DataList assemblySlips = new DataList<>();
            List<N4ClientAssemblySlipEDIs> clientAssemblySlips = m_clientAssemblySlips;
            clientAssemblySlips.forEach((N4ClientAssemblySlipEDIs clientSlip) -> {
                assemblySlips.pushAll(clientSlip.assemblySlipEDIs);
            });

            return order.getAddAssemblySlipsCommand(assemblySlips);

        }

    }

}
