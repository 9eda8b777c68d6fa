package n4.applications.enforePOS.register.controller;
import com.n4.framework.async.Promise;
import com.n4.framework.cdo.metacompany.jobs.LineItemCDO;
import com.n4.framework.cdo.metacompany.jobs.OrderCDO;
import com.n4.framework.event.ChangeListener;
import com.n4.framework.lang.DataEnumSet;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.DataMap;
import com.n4.framework.lang.FixedPoint6;
import com.n4.framework.metacompany.contacts.ContactsHelper;
import com.n4.framework.metacompany.devices.cashregister.CashRegisterType;
import com.n4.framework.metacompany.jobs.DeliveryType;
import com.n4.framework.metacompany.jobs.JobStatusType;
import com.n4.framework.metacompany.jobs.LineItem;
import com.n4.framework.metacompany.jobs.Order;
import com.n4.framework.metacompany.jobs.orders.CheckoutStatus;
import com.n4.framework.metacompany.jobs.orders.DeliveryTerms;
import com.n4.framework.metacompany.ledger.PaymentData;
import com.n4.framework.metacompany.ledger.PaymentInfo;
import com.n4.framework.metacompany.ledger.PaymentOption;
import com.n4.framework.metacompany.ledger.PaymentTarget;
import com.n4.framework.metacompany.ledger.PaymentTargetType;
import com.n4.framework.metacompany.resources.Resource;
import com.n4.framework.metacompany.resources.SalesType;
import com.n4.framework.metacompany.resources.lots.Lot;
import com.n4.framework.metacompany.util.MultiFetch;
import com.n4.framework.metacompany.util.MultiFetchObjectInfo;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.PaymentMethod;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.model.common.Reference;
import com.n4.framework.model.common.ReferenceKey;
import com.n4.framework.model.common.StatusHelper;
import com.n4.framework.model.common.UnitOfTime;
import com.n4.framework.model.internal.PersistenceCoordinator;
import com.n4.framework.model.persistence.ObjectState;
import com.n4.framework.ui.controller.barcode.N4RegisterBarcodeScannerHandler;
import com.n4.framework.ui.controller.util.N4UIControllerPromiseSuccessHandler;
import com.n4.framework.ui_api.app.actions.ActionBase;
import com.n4.framework.ui_api.app.controllers.UIController;
import com.n4.framework.ui_api.app.navigation.LayerSize;
import com.n4.framework.ui_api.app.navigation.UIStack;
import com.n4.framework.ui_api.app.navigation.UIStackType;
import com.n4.framework.ui_api.app.notificationsandalerts.PopupAlert;
import com.n4.framework.ui_api.app.notificationsandalerts.PopupAlertActions;
import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.async.NoDisplayAsyncFailureInfo;
import com.n4.framework.ui_api.ui.events.EventDelegateHandler;
import com.n4.framework.util.I18N;
import com.n4.framework.util.UnknownCustomerSupplierSupport;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Function;
import java.util.function.Supplier;
import n4.applications.enforePOS.app.N4ApplicationData;
import n4.applications.enforePOS.register.controller.payment.N4RegisterOrderPaymentFlow;
import n4.applications.enforePOS.register.data.N4RegisterData;

public class N4RegisterOrderViewController extends N4AbstractRegisterOrderViewController implements ChangeListener, EventDelegateHandler<ActionItem>,
        N4RegisterBarcodeScannerHandler.BarcodeDetectedHandler {
    
    protected N4RegisterProcessingManager m_processingManager;
    private boolean m_resumeFromLoadOrder;
    private volatile boolean m_updateOrderRequested;
    private Set<String> m_cuwoSkipDetectionSet;
    private N4RegisterOrderPaymentFlow m_currentPaymentFlow;
    private Order m_assignedGoodsOutOrder;

    /**
     * Transient orders are not on the server yet, so they are returned as they are. The fetch
     * sends the revision we hold. Unless exactly one result comes back for this URI, the order
     * passed in is returned, so callers can compare by identity to see whether a newer copy
     * arrived.
     */
    private static Promise<Order, ?> refreshOrder(Order pdo) {
        if (pdo.getObjectState() == ObjectState.TRANSIENT) {
            return Promise.when(pdo);
        }
        DataList<MultiFetchObjectInfo> multiFetchInfo = new DataList<>();
        MultiFetchObjectInfo orderInfo = new MultiFetchObjectInfo();
        String uri = pdo.getTargetURI().toString();
        orderInfo.setUri(uri);
        orderInfo.setHaveRevision(pdo.getRevision());
        orderInfo.setHaveMinorRevision(pdo.getMinorRevision());
        multiFetchInfo.push(orderInfo);
        return MultiFetch.fetchObjects(multiFetchInfo).then(mfr -> {
            DataMap result = (DataMap) mfr.primaryResult;
            if (result.size() == 1) {
                Order order = (Order) result.get(uri);
                if (order != null) {
                    PersistenceCoordinator.refreshFromRead(order);
                    return order;
                }
            }
            return pdo;
        }, Promise.emptyFailureHandler());
    }
    
    /**
     * Records the order ID and the IDs of its reservation line items. Both sets are created on
     * first use because they may be null.
     */
    private void addToClosedOrders(Order order) {
        if (m_data.closedOrders == null) {
            m_data.closedOrders = new HashSet<>();
        }
        m_data.closedOrders.add(order.getID());
        for (Reference ref : order.getReferences()) {
            if (ref.getKey() == ReferenceKey.RESERVATION_LINEITEM) {
                if (m_data.closedReservations == null) {
                    m_data.closedReservations = new HashSet<>();
                }
                m_data.closedReservations.add(ref.getRef().getID());
            }
        }
    }
    
    /**
     * Any running payment flow is aborted first, because the order it was paying for has changed
     * under it.
     */
    public void handleOrderChange() {
        if (m_currentPaymentFlow != null) {
            m_currentPaymentFlow.abortFlow();
            m_currentPaymentFlow = null;
        }
        Order order = m_data.data.getOrder().getImmutablePdo();
        JobStatusType status = StatusHelper.toStatusType(order.getStatus());
        // A finished order can't be reloaded, so it is recorded as closed and the only way on is a
        // new order.
        if (status == JobStatusType.CANCELLED || status == JobStatusType.COMPLETED) {
            addToClosedOrders(order);
            PopupAlertActions actions = PopupAlertActions.getActionsConfirm();
            PopupAlert alert = PopupAlert.createWithMessage(I18N.translate("n4.applications.enforePOS.register.controller.order.closed.message"), actions);
            alert.present(getAction()).then(action -> {
                // The request flag is cleared whether the alert is confirmed or fails, so a later
                // change can raise the alert again.
                m_updateOrderRequested = false;
                return onCloseOrder();
            }, failureInfo -> {
                m_updateOrderRequested = false;
                return failureInfo;
            });
        } else {
            PopupAlertActions actions = PopupAlertActions.impl_getActions(null,
                    I18N.translate("n4.applications.enforePOS.register.controller.order.changed.button.reload"), "reload", null,
                    I18N.translate("n4.applications.enforePOS.register.controller.order.changed.button.new"), "new");
            PopupAlert alert = PopupAlert.createWithMessage(I18N.translate("n4.applications.enforePOS.register.controller.order.changed.message"), actions);
            alert.present(getAction()).then(action -> {
                m_updateOrderRequested = false;
                // Any answer other than "reload" starts a new order.
                if (action.equals("reload")) {
                    return loadOrder(order, true);
                } else {
                    return onCloseOrder();
                }
            }, failureInfo -> {
                m_updateOrderRequested = false;
                return failureInfo;
            });
        }
    }

    private Promise<Void, ?> loadOrderRef(PDORef<Order> orderRef, boolean reload) {
        return orderRef.getOrFetchObject().then(new N4UIControllerPromiseSuccessHandler<>(this, order -> loadOrderInternal(order, reload, false)), Promise.emptyFailureHandler());
    }

    /**
     * Runs through asyncUI, unlike loadOrderRef, which fetches the order first and then loads it
     * without a reload.
     */
    private Promise<Void, ?> loadOrder(Order order, boolean reload) {
        return asyncUI.execute(() -> loadOrderInternal(order, reload, false), null);
    }
    
    /**
     * Reloads the order, then treats it as closed if it is checked out, cancelled or completed.
     * With createNewIfClosed a new order starts without an alert; otherwise the user confirms
     * first. Resolves to null when nothing needs loading.
     */
    public Promise<Void, ?> loadOrderInternal(Order refreshOrder, boolean reload, boolean createNewIfClosed) {
        return refreshOrder(refreshOrder).then(new N4UIControllerPromiseSuccessHandler<>(this, order -> {
            JobStatusType status = StatusHelper.toStatusType(order.getStatus());
            if (order.getCheckoutStatus() == CheckoutStatus.CHECKED_OUT || status == JobStatusType.CANCELLED || status == JobStatusType.COMPLETED) {
                if (createNewIfClosed) {
                    return newOrder(null);
                }
                PopupAlertActions actions = PopupAlertActions.getActionsConfirm();
                PopupAlert alert = PopupAlert.createWithMessage(I18N.translate("n4.applications.enforePOS.register.controller.order.closed.message"), actions);
                return alert.present(getAction()).then(action -> newOrder(null), Promise.emptyFailureHandler());
            } else {
                // Identity means refreshOrder fetched nothing newer or the order is transient. If
                // that order is already the current one and no reload was asked for, loading stops
                // here.
                if (!reload && refreshOrder == order) {
                    OrderCDO currentOrderCDO = m_data.data.getOrder();
                    if (currentOrderCDO != null && refreshOrder.getID().equals(currentOrderCDO.getPdo().getID())) {
                        return null;
                    }
                }
                OrderCDO orderCDO = new OrderCDO(order);
                // Order of steps: load the order, resolve its line item resources, then install
                // the CDO. Invoice-on-demand is set again because the loaded order may not have
                // it.
                return orderCDO.cmdLoadOrder().then(v -> {
                    return updateResources(orderCDO).then(new N4UIControllerPromiseSuccessHandler<>(this, v2 -> {
                        orderCDO.getSalesOrderSettings().setInvoiceOnDemand(true);
                        return setOrderCDO(orderCDO);
                    }), Promise.emptyFailureHandler());
                }, Promise.emptyFailureHandler());
            }
        }), Promise.emptyFailureHandler());
    }

    /**
     * Each distinct resource ref is queued at most once. When nothing needs fetching, this
     * resolves at once and line items keep the resources they already have.
     */
    private Promise<Void, ?> updateResources(OrderCDO orderCDO) {
        DataList<MultiFetchObjectInfo> multiFetchInfo = new DataList<>();
        ArrayList<String> resolvedRefs = new ArrayList<>();
        Set<String> uniqueRefs = new HashSet<>();
        for (LineItemCDO lineItemCDO : orderCDO.getLineItems()) {
            PDORef<Resource> resourceRef = lineItemCDO.getPdo().getResource();
            if (resourceRef == null) {
                continue;
            }
            String refStr = resourceRef.getRef();
            if (uniqueRefs.contains(refStr)) {
                continue;
            } else {
                uniqueRefs.add(refStr);
            }
            m_data.resourceCache.addMultiFetchInfo(resourceRef, resolvedRefs, multiFetchInfo, true);
        }
        if (multiFetchInfo.size() == 0) {
            return Promise.when(null);
        }
        return m_data.resourceCache.updateResourcesFromMultiFetchInfo(multiFetchInfo).then(mfr -> {
            // Fetched resources are put back on the line items inside executeWithoutChanges, at
            // both order level and line item level.
            orderCDO.executeWithoutChanges(v1 -> {
                for (LineItemCDO lineItemCDO : orderCDO.getLineItems()) {
                    PDORef<Resource> resourceRef = lineItemCDO.getPdo().getResource();
                    if (resourceRef == null) {
                        continue;
                    }
                    lineItemCDO.executeWithoutChanges(v2 -> {
                        lineItemCDO.setResource(m_data.resourceCache.findResource(resourceRef));
                    });
                }
            });
            return null;
        }, Promise.emptyFailureHandler());
    }

    /**
     * The skip-detection set is reset for every new order.
     */
    private Order createOrderFromSettings(N4CreateOrderSettings settings) {
        Order order = m_data.createSalesOrderFromSettings(settings);
        m_cuwoSkipDetectionSet = null;
        if (m_processingManager != null) {
            Quantity duration30Days = new Quantity<>(UnitOfTime.DAYS, FixedPoint6.fromInt(30));
            {
                DeliveryTerms deliveryTerms = new DeliveryTerms();
                deliveryTerms.setDeliveryType(DeliveryType.INHOUSE_CONSUMPTION);
                PaymentTarget paymentTarget = new PaymentTarget(PaymentTargetType.ON_RECEIPT);
                PaymentOption option = new PaymentOption(paymentTarget);
                option.setMethods(new DataEnumSet<>(PaymentMethod.values()));
                deliveryTerms.getPaymentOptions().push(option);
            }
            {
                DeliveryTerms deliveryTerms = new DeliveryTerms();
                deliveryTerms.setDeliveryType(DeliveryType.DIRECT_SALE);
                PaymentTarget paymentTarget = new PaymentTarget(PaymentTargetType.ON_RECEIPT);
                PaymentOption option = new PaymentOption(paymentTarget);
                option.setMethods(new DataEnumSet<>(PaymentMethod.values()));
                deliveryTerms.getPaymentOptions().push(option);
            }
            {
                DeliveryTerms deliveryTerms = new DeliveryTerms();
                deliveryTerms.setDeliveryType(DeliveryType.INHOUSE_CONSUMPTION);
                PaymentTarget paymentTarget = new PaymentTarget(PaymentTargetType.ON_DUEDATE);
                paymentTarget.setDuration(duration30Days);
                PaymentOption option = new PaymentOption(paymentTarget);
                option.setMethods(new DataEnumSet<>(PaymentMethod.values()));
                deliveryTerms.getPaymentOptions().push(option);
            }
            {
                DeliveryTerms deliveryTerms = new DeliveryTerms();
                deliveryTerms.setDeliveryType(DeliveryType.DIRECT_SALE);
                PaymentTarget paymentTarget = new PaymentTarget(PaymentTargetType.ON_DUEDATE);
                paymentTarget.setDuration(duration30Days);
                PaymentOption option = new PaymentOption(paymentTarget);
                option.setMethods(new DataEnumSet<>(PaymentMethod.values()));
                deliveryTerms.getPaymentOptions().push(option);
            }
            
            // A processing register starts each order as cash, payable on receipt, with cash and
            // credit card as the accepted methods.
            PaymentInfo paymentInfo = new PaymentInfo();
            PaymentTarget paymentTarget = new PaymentTarget(PaymentTargetType.ON_RECEIPT);
            PaymentData paymentData = new PaymentData(paymentTarget);
            paymentInfo.setMethod(PaymentMethod.CASH);
            paymentData.setPaymentInfo(paymentInfo);
            order.setPaymentData(paymentData);
            DataEnumSet<PaymentMethod> methods = new DataEnumSet<>(Arrays.asList(new PaymentMethod[]{PaymentMethod.CASH, PaymentMethod.CREDIT_CARD}));
            order.setPaymentMethods(methods);
        }
        return order;
    }
    
    /**
     * Partial delivery and invoice on demand are on and confirmation tracking is off. Completion
     * tracking is on only for a processing register that must close orders explicitly. The
     * initNewOrderCDO hook runs before the CDO is installed.
     */
    protected Promise<Void, ?> createNewOrder(N4CreateOrderSettings settings) {
        Order order = createOrderFromSettings(settings);
        OrderCDO orderCDO = new OrderCDO(order);
        orderCDO.getSalesOrderSettings().setAllowPartialDelivery(true);
        orderCDO.getSalesOrderSettings().setTrackConfirmation(false);
        orderCDO.getSalesOrderSettings().setInvoiceOnDemand(true);
        if (m_processingManager != null && m_data.gastroExplicitlyCloseOrdersInProcessingRegister) {
            orderCDO.getSalesOrderSettings().setTrackCompletion(true);
        }
        return initNewOrderCDO(orderCDO).then(new N4UIControllerPromiseSuccessHandler<>(this, v -> setOrderCDO(orderCDO)), Promise.emptyFailureHandler());
    }
    
    /**
     * Hook for subclasses; by default it adds nothing.
     */
    protected Promise<Void, ?> initNewOrderCDO(OrderCDO orderCDO) {
        return Promise.when(null);
    }

    public final Promise<Void, ?> addLineItemWithResource(Resource resource, Lot lot, SalesType salesType) {
        return addLineItemWithResource(resource, lot, salesType, null, false);
    }

    @Override
    public Promise<Void, ?> onCloseOrder() {
        return newOrder(null);
    }
    
    /**
     * A reservation context takes precedence over all other settings. When a delivery type still
     * has to be chosen, the settings are kept for later and the view is left with no order. An
     * initial resource skips that choice.
     */
    private Promise<Void, ?> newOrder(N4CreateOrderSettings settings) {
        return asyncUI.execute(() -> {
            if (settings != null && settings.reservationContext != null) {
                return loadReservation(settings.reservationContext);
            }
            boolean requiresResource = settings != null && settings.initialResourceRef != null;
            boolean requiresDeliveryType = requiresDeliveryTypeSelection() && !requiresResource;
            if (requiresDeliveryType && (settings == null || settings.deliveryType == null)) {
                m_data.initialCreateOrderSettings = settings;
                return setOrderCDO(null);
            }
            return createNewOrder(settings);
        }, null);
    }

    /**
     * The current order is persisted before the resource check runs. The check's integer is the
     * switcher mode used by onSwitchOrder.
     */
    private Promise<Integer, ?> prepareSwitchOrder() {
        return asyncUI.execute(() -> {
            return safePersistOrder().then(v -> m_data.getOrderSwitcherCheckResourcesPromise(), Promise.emptyFailureHandler());
        }, null);
    }

    protected void onSwitchOrder() {
        prepareSwitchOrder().then(new N4UIControllerPromiseSuccessHandler<>(this, i -> {
            // Mode bit 4 or startWithActiveOrder makes the switcher in-place, pushed on the main
            // stack; otherwise it opens as a popup.
            boolean inPlaceSwitch = m_data.startWithActiveOrder || (i & 4) != 0;
            boolean newSwitch = inPlaceSwitch;
            Supplier<Promise<?,?>> setupHandler = null;
            // Only a gastro register gets a setup handler. It either clears the order so a
            // delivery type can be chosen or creates a new order directly.
            if (newSwitch && m_data.currentCashRegisterType == CashRegisterType.GASTRO) {
                boolean requiresDeliveryType = requiresDeliveryTypeSelection();
                if (requiresDeliveryType) {
                    setupHandler = () -> setOrderCDO(null);
                }
                else {
                    setupHandler = () -> createNewOrder(null);
                }
            }
            UIController c = createOrderSwitcherController(i, m_appData, m_data, m_processingManager != null, setupHandler, () -> {
                UIStack mainStack = getAction().getNavigation().getTopLayer().getUIStackOfType(UIStackType.MAIN);
                if (mainStack != null) {
                    // The flag is true only for the duration of the pop, so code reacting to that
                    // pop can tell it came from loading an order.
                    m_resumeFromLoadOrder = true;
                    mainStack.pop();
                    m_resumeFromLoadOrder = false;
                }
            }, ((N4LoadOrderSettings settings) -> loadOrder(settings.order, false).then(v -> {
                // The goods-out order is recorded only after the selected order has loaded.
                m_assignedGoodsOutOrder = settings.goodsOutOrder;
                return null;
            }, Promise.emptyFailureHandler())),
                    ((N4CreateOrderSettings settings) -> {
                        return newOrder(settings);
                    }));
            if (newSwitch) {
                getUIStack().push(c);
            } else {
                presentAsPopup(c, LayerSize.L, false);
            }
            return null;
        }), Promise.emptyFailureHandler());
    }
    
    /**
     * Used before this controller exists. The handlers only store the chosen settings in data, and
     * popping replaces the main stack with priorController.
     */
    public static final UIController createInitialOrderSwitcherController(ActionBase action, UIController priorController, int mode, N4ApplicationData appData, N4RegisterData data, boolean isProcessingRegister) {
        return createOrderSwitcherController(mode, appData, data, isProcessingRegister, null, () -> {
            action.getNavigation().getTopLayer().getUIStackOfType(UIStackType.MAIN).replaceAll(priorController);
        }, ((N4LoadOrderSettings settings) -> {
            data.initialLoadOrderSettings = settings;
            return Promise.when(null);
        }),
                ((N4CreateOrderSettings settings) -> {
                    data.initialCreateOrderSettings = settings;
                    return Promise.when(null);
                }));
    }
    
    /**
     * Mode is a bit set: 1 and 2 together make the first flag, 1 alone the second, 4 the third.
     * Mode 5 gives true, true, true; mode 2 gives true, false, false. Mode 0 without an in-place
     * switch uses the older switcher controller.
     */
    public static final UIController createOrderSwitcherController(int mode, N4ApplicationData appData, N4RegisterData data, boolean isProcessingRegister,
            Supplier<Promise<?,?>> setupHandler, Runnable popHandler,
            Function<N4LoadOrderSettings, Promise<?,?>> selectionHandler,
            Function<N4CreateOrderSettings, Promise<?,?>> newOrderHandler) {
        boolean inPlaceSwitch = data.startWithActiveOrder || (mode & 4) != 0;
        boolean newSwitch = inPlaceSwitch;
        UIController c;
        if (newSwitch || (mode != 0)) {
            N4RegisterOrderViewSwitcherController c2 = new N4RegisterOrderViewSwitcherController();
            c = c2;
            c2.init(appData, data, isProcessingRegister,
                    (mode & 3) != 0, (mode & 1) != 0, (mode & 4) != 0, inPlaceSwitch,
                    setupHandler, popHandler, selectionHandler, newOrderHandler);
        } else {
            N4RegisterOrderSwitcherController c2 = new N4RegisterOrderSwitcherController(appData, data);
            c = c2;
            c2.setIsProcessingRegister(isProcessingRegister);
            c2.setSetupHandler(setupHandler);
            c2.setPopHandler(popHandler);
            c2.setSelectionHandler(selectionHandler);
            c2.setNewOrderHandler(newOrderHandler);
        }
        return c;
    }

    /**
     * Does nothing without a current order. Placeholder customers are dropped, so the selection is
     * not filtered by customer.
     */
    private void onSelectReservations() {
        OrderCDO orderCDO = m_data.data.getOrder();
        if (orderCDO == null) {
            return;
        }
        PDORef customer = null;
        if (orderCDO != null) {
            customer = ContactsHelper.getContactRef(orderCDO.getPdo().getEntity());
        }
        if (customer != null && !UnknownCustomerSupplierSupport.isRealCustomer(customer)) {
            customer = null;
        }
        PDORef exchange = m_data.salesChannel.getDOReference(false);
        N4ReservationSelectionController c = new N4ReservationSelectionController(false, customer, m_data.serviceLocation.getDOReference(false), exchange);
        c.setCompletionHandler(result -> {
            return asyncUI.execute(() -> addReservations(result), null);
        });
        c.setCompletionReservationHandler(new Function<PDORef<LineItem>, Promise<?, ?>>() {
            @Override
            public Promise<?, ?> apply(PDORef<LineItem> result) {
                // Opening a reservation replaces the current order, so the main stack is popped
                // afterwards with the resume flag set.
                return asyncUI.execute(() -> implOpenReservation(result), null).then(new N4UIControllerPromiseSuccessHandler<>(N4RegisterOrderViewController.this,
                        v -> {
                            UIStack mainStack = getAction().getNavigation().getTopLayer().getUIStackOfType(UIStackType.MAIN);
                            if (mainStack != null) {
                                m_resumeFromLoadOrder = true;
                                mainStack.pop();
                                m_resumeFromLoadOrder = false;
                            }
                            return null;
                        }), Promise.emptyFailureHandler());
            }
        });
        presentAsPopup(c, LayerSize.L, false);
    }

    /**
     * The current order is persisted first. If the reservation's line item already references a
     * sales order, the first such order is loaded; otherwise a new order is built from the
     * reservation.
     */
    private Promise<?, ?> implOpenReservation(PDORef<LineItem> rootLineItem) {
        return safePersistOrder().then(new N4UIControllerPromiseSuccessHandler<>(this, v -> {
            return rootLineItem.getOrFetchObject().then(new N4UIControllerPromiseSuccessHandler<>(this, lineItem -> {
                for (Reference ref : lineItem.getReferences()) {
                    if (ref.getKey() == ReferenceKey.SALES_ORDER) {
                        return ref.getRef().getOrFetchObject().then(new N4UIControllerPromiseSuccessHandler<>(this, order -> onLoadOrderFromReservation(order)),
                                Promise.emptyFailureHandler());
                    }
                }
                N4CreateOrderSettingsReservationContext context = new N4CreateOrderSettingsReservationContext();
                context.setReservationRootLineItem(lineItem);
                return onNewOrderFromReservation(new N4CreateOrderSettings(context));
            }), Promise.emptyFailureHandler());
        }), Promise.emptyFailureHandler());
    }

    private Promise<?, ?> onNewOrderFromReservation(N4CreateOrderSettings settings) {
        // If the check is declined, the chain ends with a NoDisplayAsyncFailureInfo failure.
        // Check-in runs before the order is created.
        return N4RegisterOrderSwitcherController.onCheckNewOrder(getAction(), null, settings.initialResourceRef, m_data).then(new N4UIControllerPromiseSuccessHandler<>(this, result -> {
            if (result.booleanValue()) {
                if (settings.reservationContext != null) {
                    return settings.reservationContext.handleCheckIn(getAction()).then(new N4UIControllerPromiseSuccessHandler<>(this, s2 -> {
                        return newOrder(settings);
                    }), Promise.emptyFailureHandler());
                }
                return newOrder(settings);
            }
            return Promise.failure(new NoDisplayAsyncFailureInfo());
        }), Promise.emptyFailureHandler());
    }

    private Promise<?, ?> onLoadOrderFromReservation(Order order) {
        // If the load check is declined, the chain ends with a NoDisplayAsyncFailureInfo failure
        // instead of loading.
        return N4RegisterOrderSwitcherController.onCheckLoadOrder(getAction(), order, m_data, null).then(new N4UIControllerPromiseSuccessHandler<>(this, result -> {
            if (result.booleanValue()) {
                return loadOrder(order, false);
            } else {
                return Promise.failure(new NoDisplayAsyncFailureInfo());
            }
        }), Promise.emptyFailureHandler());
    }
}
