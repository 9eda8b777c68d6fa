package n4.applications.enforePOS.register.controller;

import com.n4.framework.app.task.N4ApplicationTask;
import com.n4.framework.async.Promise;
import com.n4.framework.async.PromiseHolder;
import com.n4.framework.cdo.metacompany.jobs.LineItemCDO;
import com.n4.framework.cdo.metacompany.jobs.OrderCDO;
import com.n4.framework.event.ChangeListener;
import com.n4.framework.graph.taxes.TaxHelper;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.DataSet;
import com.n4.framework.metacompany.contacts.ContactsHelper;
import com.n4.framework.metacompany.jobs.JobsHelper;
import com.n4.framework.metacompany.jobs.LineItem;
import com.n4.framework.metacompany.jobs.LineItemType;
import com.n4.framework.metacompany.jobs.Order;
import com.n4.framework.metacompany.jobs.ReservationConfiguration;
import com.n4.framework.metacompany.jobs.orders.SalesOrderType;
import com.n4.framework.metacompany.resources.AssemblyLocation;
import com.n4.framework.metacompany.resources.ModelInformation;
import com.n4.framework.metacompany.resources.ProductIdentifier;
import com.n4.framework.metacompany.resources.QuantityBasedResource;
import com.n4.framework.metacompany.resources.QuantityBasedResourceType;
import com.n4.framework.metacompany.resources.Resource;
import com.n4.framework.metacompany.resources.ResourceSingleton;
import com.n4.framework.metacompany.resources.SalesType;
import com.n4.framework.metacompany.resources.lots.Lot;
import com.n4.framework.metacompany.saleschannel.SalesChannel;
import com.n4.framework.metacompany.saleschannel.SalesChannelConfiguration;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.common.BarcodeType;
import com.n4.framework.model.persistence.ObjectState;
import com.n4.framework.organization.devices.BarcodeScanningService;
import com.n4.framework.organization.devices.CashRegisterService;
import com.n4.framework.ui.controller.barcode.N4RegisterBarcodeScannerHandler;
import com.n4.framework.ui.controller.util.N4UIControllerPromiseSuccessHandler;
import com.n4.framework.ui_api.app.Application;
import com.n4.framework.ui_api.app.actions.ActionBase;
import com.n4.framework.ui_api.app.controllers.UIController;
import com.n4.framework.ui_api.app.notificationsandalerts.PopupAlert;
import com.n4.framework.ui_api.app.notificationsandalerts.PopupAlertActions;
import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.async.AsyncFailureInfo;
import com.n4.framework.ui_api.ui.async.NoDisplayAsyncFailureInfo;
import com.n4.framework.ui_api.ui.events.EventDelegateHandler;
import com.n4.framework.ui_api.ui.headerandfooter.HeaderArea;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4Config;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import n4.applications.enforePOS.action.sales.N4RegisterAction;
import n4.applications.enforePOS.app.N4ApplicationData;
import n4.applications.enforePOS.app.N4EnforePOSApplication;
import n4.applications.enforePOS.register.data.N4RegisterDataIdleHandler;

public class N4RegisterOrderViewController extends N4AbstractRegisterOrderViewController implements ChangeListener, EventDelegateHandler<ActionItem>, N4RegisterBarcodeScannerHandler.BarcodeDetectedHandler
{
    /**
     * Delay used when posting the order update callback in notifyOrderChange and resume.
     */
    private static final long UPDATE_DELAY = 250;

    private String m_workflowAfterCheckout;
    private ResourceSingleton m_resourceSingleton;
    private N4RegisterDataIdleHandler m_idleHandler;


    private N4RegisterMainViewController m_actionMenuController;
    private UIController m_mainController;
    private HeaderArea m_headerArea;
    protected DataSet<PDORef<AssemblyLocation>> m_assemblyAreas = new DataSet<>();

    private ReservationConfiguration m_reservationConfiguration;
    private Order m_assignedGoodsOutOrder;
    private boolean m_resumeFromLoadOrder;
    /**
     * Set when an order change is reported. While it is set, further notifications are ignored and
     * resume schedules the update instead of reloading the order.
     */
    private volatile boolean m_updateOrderRequested;
    private Runnable m_updateOrderHandler;

    protected N4RegisterProcessingManager m_processingManager;



    /**
     * Adds a line item for the resource. With a null resource, an empty line item (a refund item
     * in refund mode) goes to configureLineItem. Otherwise the steps run in this order: the CUWO
     * flow, the age rating check, then the configuration mode decides between the flow, the key
     * pad, a pre-printed gift card and a direct add.
     */
    final Promise<Void, ?> addLineItemWithResource(final Resource resource, final Lot lot, final SalesType salesType,
            final Consumer<LineItemCDO> consumer, final boolean ageRatingChecked)
    {
        if (!isLineItemAddingAllowed(resource))
        {
            return Promise.failure(new NoDisplayAsyncFailureInfo());
        }
        // Read once, so every decision below uses the same refund state.
        final boolean refundMode = m_refundMode;
        if (resource != null)
        {
            final PromiseHolder<Void, Object> holder = new PromiseHolder<>();
            // When the resource is handled as a CUWO flow, that flow completes the holder, and
            // nothing else here runs.
            if (addResourceAsCUWOFlow(resource, holder))
            {
                return holder.promise;
            }
            if (!ageRatingChecked && N4Config.FEATUREPREVIEW_VALORA)
            {
                // the item is only added once the age rating has been confirmed
                return checkAgeRating(resource).then(isConfirmed ->
                {
                    if (Boolean.TRUE.equals(isConfirmed))
                    {
                        // Called again with ageRatingChecked set to true so the rating is not
                        // asked twice. The lot is not passed on in this call.
                        return addLineItemWithResource(resource, null, salesType, consumer, true);
                    }
                    // If the rating is not confirmed, nothing is added.
                    return null;
                }, Promise.emptyFailureHandler());
            }
            // 1: key pad, 2: configuration flow, 4: pre-printed gift card
            int configurationMode = resourceNeedsConfiguration(resource, lot, salesType,
                    m_processingManager != null, false, refundMode);
            final List assemblyLocations = getAssemblyLocationsForResource(resource, m_data.serviceLocation);
            // In refund mode, several assembly locations do not force the configuration flow.
            if (!refundMode && assemblyLocations != null && assemblyLocations.size() > 1)
            {
                // several assembly locations have to be chosen in the configuration flow
                configurationMode = 2;
            }
            if (resource instanceof QuantityBasedResource)
            {
                final QuantityBasedResource quantityResource = (QuantityBasedResource) resource;
                // A build-to-order resource that has assembly areas but no location at this
                // service location cannot be sold here. The alert's result is mapped to success
                // after confirmation, and no item is added.
                if (quantityResource.getType() == QuantityBasedResourceType.BUILD_TO_ORDER
                        && quantityResource.getAssemblyAreas() != null && quantityResource.getAssemblyAreas().size() > 0
                        && (assemblyLocations == null || assemblyLocations.size() == 0))
                {
                    return PopupAlert.createWithMessage(I18N.translate("n4.applications.enforePOS.register.addLineItem.message.notAvailbleForSales"),
                            PopupAlertActions.getActionsConfirm()).present(getAction())
                            .then(Promise.emptyVoidSuccessHandler(), Promise.emptyFailureHandler());
                }
            }
            // Only key pad mode is switched to the flow, and only for non-POS orders with a sales
            // type other than OTC. A null sales type keeps the key pad.
            if (configurationMode == 1
                    && m_data.data.getOrder().getPdo().getSalesOrderType() != SalesOrderType.POS && salesType != null
                    && salesType != SalesType.OTC)
            {
                configurationMode = 2;
            }
            // A mode other than 1, 2 or 4 falls through to the direct add below.
            if (configurationMode == 2)
            {
                return configureLineItemWithFlow(null, resource, salesType, assemblyLocations, false,
                        refundMode, null, consumer);
            }
            if (configurationMode == 1)
            {
                return configureLineItemWithKeyPad(resource, salesType, assemblyLocations, consumer);
            }
            if (configurationMode == 4)
            {
                // Mode 4 expects a quantity-based resource; any other resource type fails this
                // cast.
                return configurePrePrintedGiftCardLineItem((QuantityBasedResource) resource)
                        .then(new N4UIControllerPromiseSuccessHandler<>(this, giftCardItem ->
                {
                    // A location is preset only when exactly one exists. With none, or with
                    // several in refund mode, it stays unset.
                    if (assemblyLocations != null && assemblyLocations.size() == 1)
                    {
                        giftCardItem.getPdo().setAssemblyLocation((PDORef) assemblyLocations.get(0));
                    }
                    if (salesType != null)
                    {
                        giftCardItem.getPdo().setSalesType(salesType);
                    }
                    return addLineItem(giftCardItem, null, salesType, null, consumer);
                }), Promise.emptyFailureHandler());
            }
            final LineItemCDO cdo = createLineItemFromResource(resource);
            if (assemblyLocations != null && assemblyLocations.size() == 1)
            {
                cdo.getPdo().setAssemblyLocation((PDORef) assemblyLocations.get(0));
            }
            if (salesType != null)
            {
                cdo.getPdo().setSalesType(salesType);
            }
            // The scanned lot is kept only for OTC or untyped sales, and only when there is no
            // processing manager.
            if (lot != null && (salesType == null || salesType == SalesType.OTC) && m_processingManager == null)
            {
                cdo.getPdo().setLot(lot.getDOReference(false));
            }
            return addLineItem(cdo, null, salesType, null, consumer);
        }
        final LineItemCDO cdo = new LineItemCDO();
        if (salesType != null)
        {
            cdo.getPdo().setSalesType(salesType);
        }
        if (refundMode)
        {
            cdo.getPdo().setType(LineItemType.REFUND);
        }
        return configureLineItem(cdo);
    }

    protected Promise<Void, ?> getAssemblyLocations()
    {
        setAssemblyAreas(m_data.cashRegisterService.getBtoAssemblyLocations());
        // Double cast through the raw PDORef to reach the SalesChannel type parameter.
        return setupFromSalesChannel((PDORef<SalesChannel>) (PDORef) m_data.cashRegisterService.getSalesChannel());
    }

    protected Promise<Void, ?> setupFromSalesChannel(final PDORef<SalesChannel> salesChannelRef)
    {
        // Stored before the channel is set up, so it is already set while the setup is still
        // running.
        m_salesChannelRef = salesChannelRef;
        return m_data.setupFromSalesChannel(salesChannelRef).then(v ->
        {
            final SalesChannel salesChannel = m_data.salesChannel;
            if (salesChannel != null)
            {
                // receipt tracking is switched off in the pickup configuration
                final SalesChannelConfiguration pickupConfiguration = salesChannel.getPickupConfiguration();
                // Receipt tracking is only switched off when it is currently TRUE, so the command
                // is sent only when the value actually changes.
                if (pickupConfiguration != null && Boolean.TRUE.equals(pickupConfiguration.getTrackReceipt()))
                {
                    pickupConfiguration.setTrackReceipt(Boolean.FALSE);
                    CommandExecutor.executeCommand(salesChannel.getSetPickupConfigurationCommand(pickupConfiguration));
                }
            }
            return v;
        }, Promise.emptyFailureHandler());
    }

    protected void setAssemblyAreas(final DataSet<PDORef<AssemblyLocation>> assemblyAreas)
    {
        m_assemblyAreas = assemblyAreas;
    }

    public void setMainHeaderAreaAndActionMenuController(final HeaderArea headerArea,
            final N4RegisterMainViewController actionMenuController)
    {
        m_headerArea = headerArea;
        m_actionMenuController = actionMenuController;
    }

    private void handleBarcodeScanning(final boolean attach, final BarcodeScanningService service)
    {
        final Application application = getAction().getApplication();
        if (application instanceof N4EnforePOSApplication)
        {
            final N4EnforePOSApplication posApplication = (N4EnforePOSApplication) application;
            if (attach)
            {
                posApplication.attachToBarcodeScanner(getAction().getNavigation(), m_mainController, this, service);
            }
            else
            {
                posApplication.detachFromBarcodeScanner(m_mainController, this);
            }
        }
    }

    @Override
    public String checkCouponAndVoucherPossible()
    {
        // Coupons and vouchers are refused for split orders and orders that are part of a
        // collective, and the translated error text is returned instead.
        if (!isSplitted() && !isPartOfCollective())
        {
            return super.checkCouponAndVoucherPossible();
        }
        return I18N.translate("n4.applications.enforePOS.register.controller.coupn.rewards.voucher.split.error");
    }

    /**
     *
     * @see N4RegisterBarcodeScannerHandler
     */
    @Override
    public void barcodeDetected(final BarcodeType barcodeType, final String code)
    {
        m_helper.barcodeDetected(barcodeType, code, m_appData, m_data);
    }

    /**
     *
     * @see UIController
     */
    @Override
    public Promise<Void, ?> setup()
    {
        m_reservationConfiguration = m_data.applicationData.getOrderSingleton().getReservationConfiguration();
        final List<Promise<?, ?>> promises = new ArrayList<>();

        m_idleHandler = new N4RegisterDataIdleHandler(m_data);
        impl_addIdleHandler(m_idleHandler);

        final boolean hasRootOrder = m_salesOrderType == SalesOrderType.POS;
        // super.setup() is only added to the list. It runs alongside the singleton, contact,
        // assembly location and tax fetches, and the order is only loaded after all of them have
        // finished.
        promises.add(super.setup());

        promises.add(JobsHelper.getOrFetchResourceSingleton(30).then(r ->
        {
            m_resourceSingleton = r;
            return null;
        }, Promise.emptyFailureHandler()));

        promises.add(ContactsHelper.getOrFetchContactSingleton(5));
        promises.add(getAssemblyLocations());
        promises.add(TaxHelper.getAllTaxesForAddress(m_data.applicationData.getOrganizationAddress()));

        final CashRegisterService cashRegisterService = N4ApplicationData.getInstance().getCashRegisterService();
        if (cashRegisterService != null && cashRegisterService.getBarcodeScanner() != null)
        {
            promises.add(cashRegisterService.getBarcodeScanner().getOrFetchObject().then(service ->
            {
                handleBarcodeScanning(true, service);
                return null;
            }, Promise.emptyFailureHandler()));
        }

        final N4LoadOrderSettings loadSettings = m_data.initialLoadOrderSettings;
        final N4CreateOrderSettings createSettings = m_data.initialCreateOrderSettings;

        N4CreateOrderSettingsReservationContext rc = null;
        PDORef resourceRef = null;
        if (createSettings != null)
        {
            rc = createSettings.reservationContext;
            resourceRef = createSettings.initialResourceRef;
            // Cleared after being copied into locals, so the create settings apply to this setup
            // only.
            m_data.initialCreateOrderSettings = null;
        }

        PDORef<Order> orderRef = null;

        final ActionBase action = getAction();
        if (action instanceof N4RegisterAction)
        {
            final N4RegisterAction registerAction = (N4RegisterAction) action;
            final SupportsNFON param = registerAction.getWorkflowParameterData();
            if (param != null)
            {
                // The workflow parameter is cleared as soon as it is read, whatever its type, so
                // it is applied to one setup only.
                registerAction.setWorkflowParameterData(null);
                if (param instanceof N4RegisterAction.N4RegisterLoadParams)
                {
                    N4RegisterAction.N4RegisterLoadParams loadParams = (N4RegisterAction.N4RegisterLoadParams) param;
                    // workflow to continue with after checkout
                    m_workflowAfterCheckout = loadParams.getWorkflow();
                    orderRef = loadParams.getSalesOrderRef();
                    // Without an order reference, the returned line item becomes the reservation
                    // root. This context replaces any reservation context taken from the create
                    // settings.
                    if (orderRef == null)
                    {
                        // use returned LineItem as reservation root for new order
                        final LineItem reservationRoot = loadParams.getReservationLineItem();
                        // create new reservation order
                        rc = new N4CreateOrderSettingsReservationContext();
                        rc.setReservationRootLineItem(reservationRoot);
                    }
                }
            }
        }

        // we can do this here because we use local variable for further processing
        m_data.initialLoadOrderSettings = null;
        m_data.closedOrders = null; // reset cache of closed orders

        // Final copies so the values can be captured by the lambdas below.
        final N4CreateOrderSettingsReservationContext reservationContext = rc;
        final PDORef<Order> orderRef2 = orderRef;
        final PDORef resourceRef2 = resourceRef;
        final boolean hasRootOrder2 = hasRootOrder;

        // Only POS orders load or create an order here, and the first matching source wins. The
        // order is: an explicit order reference, the load settings from the transition, a
        // reservation context, the delivery type selection, and otherwise a new order.
        return Promise.all(promises).then(r ->
        {
            if (hasRootOrder2)
            {
                if (orderRef2 != null)
                {
                    // load any order reference
                    return loadOrderRef(orderRef2, true);
                }

                if (loadSettings != null)
                {
                    // load order from transition
                    return loadOrderInternal(loadSettings.order, true, false).then(r2 ->
                    {
                        m_assignedGoodsOutOrder = loadSettings.goodsOutOrder;
                        return null;
                    }, Promise.emptyFailureHandler());
                }

                if (reservationContext != null)
                {
                    // create new reservation order
                    return loadReservation(reservationContext);
                }

                // The delivery type selection opens only when neither a resource nor a delivery
                // type was given in the create settings.
                if ((requiresDeliveryTypeSelection())
                        && // if no delivery type, open delivery type selection window
                        resourceRef2 == null // and no resource defined
                        && (createSettings == null || createSettings.deliveryType == null))
                {
                    return onNewOrder();
                }

                // default create new order
                return createNewOrder(createSettings);
            }
            return null;
        }, Promise.emptyAllAnyFailureHandler()).then(r ->
        {
            final DataList<String> articles;
            if (action instanceof N4RegisterAction)
            {
                final N4RegisterAction registerAction = (N4RegisterAction) action;
                final SupportsNFON param = registerAction.getWorkflowParameterData();
                if (param != null)
                {
                    registerAction.setWorkflowParameterData(null);
                    if (param instanceof N4RegisterAction.N4RegisterParams)
                    {
                        final N4RegisterAction.N4RegisterParams registerParams = (N4RegisterAction.N4RegisterParams) param;
                        articles = registerParams.getArticles();
                        if (articles.size() > 0)
                        {
                            // articles are added with a delay
                            impl_postCallbackDelayed(() -> addArticles(articles), 750);
                        }
                    }
                }
            }
            return null;
        }, Promise.emptyFailureHandler());
    }

    /**
     *
     * @see UIController
     */
    @Override
    public Promise<Void, ?> dispose()
    {
        // Teardown order: create settings are cleared, the idle handler is removed, the barcode
        // scanner is detached, and any pending update callback is cancelled before the order is
        // persisted.
        m_data.initialCreateOrderSettings = null;
        impl_removeIdleHandler(m_idleHandler);
        final List<Promise<?, ?>> promises = new ArrayList<>();
        m_data.prepareDisposeViews(this);
        handleBarcodeScanning(false, null);
        impl_removeCallbacks(m_updateOrderHandler);
        if (m_processingManager != null)
        {
            promises.add(m_processingManager.dispose());
        }

        final OrderCDO cdo = m_data.data.getOrder();
        if (cdo != null)
        {
            cdo.removeChangeListener(this);
        }

        // Only POS orders are persisted on dispose.
        if (m_salesOrderType == SalesOrderType.POS)
        {
            promises.add(safePersistOrder());
        }

        // The processing manager and persist promises are awaited after super.dispose().
        // handleDisposeAsync runs on success and on failure, and the failure is passed on.
        return super.dispose().then(dr -> Promise.all(promises)
            .then(Promise.emptyVoidSuccessHandler(), Promise.emptyAllAnyFailureHandler()), Promise.emptyFailureHandler())
            .then(r ->
            {
                handleDisposeAsync();
                return null;
            }, e ->
            {
                handleDisposeAsync();
                return e;
            });
    }

    private void addArticles(final DataList<String> articles)
    {
        // Each entry of articles is taken as a resource id and passed to resolveResource.
        Promise.forEach(articles.size(), (index, entry) ->
        {
            final String resourceId = articles.get(index);
            return m_helper.resolveResource(resourceId);
        }, articles);
    }

    private void handleDisposeAsync()
    {
        // the views are disposed after a short delay
        final N4RegisterOrderViewController that = this;
        // The views are disposed 50 later through a posted callback rather than inside dispose
        // itself.
        impl_postCallbackDelayed(() -> m_data.disposeViews(that), 50);
    }



    @Override
    public Promise<Void, ?> resume()
    {
        final List<Promise<?, ?>> promises = new ArrayList<>();
        final boolean resumeFromLoadOrder = m_resumeFromLoadOrder;
        // refresh order in case something changed on order
        if (!resumeFromLoadOrder)
        {
            // A pending update means the order will be refreshed by the delayed callback anyway.
            // The queued callback is removed here and re-posted at the end of resume, which avoids
            // a second load.
            if (m_updateOrderRequested)
            {
                // skip load, update will be done in delayed callback
                impl_removeCallbacks(m_updateOrderHandler);
            }
            else
            {
                final OrderCDO cdo = m_data.data.getOrder();
                if (cdo != null)
                {
                    final Order order = cdo.getImmutablePdo();
                    // Transient orders are not reloaded; only an order that is not TRANSIENT is
                    // loaded again to pick up its latest state.
                    if (order.getObjectState() != ObjectState.TRANSIENT)
                    {
                        // we have order and it is not in transient state, so load latest state
                        promises.add(loadOrderInternal(order, false, false));
                    }
                }
            }
        }

        return super.resume().then(r -> Promise.all(promises).then(r2 ->
        {
            // After a resume from loading an order, the header is not updated here.
            if (!resumeFromLoadOrder)
            {
                requestHeaderUpdate();
            }
            if (m_processingManager != null)
            {
                // When an update is pending, false is passed, because the order is refreshed by
                // the delayed callback afterwards.
                return m_processingManager.resume(!m_updateOrderRequested);
            }
            return null;
        }, Promise.emptyAllAnyFailureHandler()).then(r3 ->
        {
            if (m_updateOrderRequested)
            {
                // an order change has happened, we have to refresh the order first
                impl_removeCallbacks(m_updateOrderHandler);
                impl_postCallbackDelayed(m_updateOrderHandler, UPDATE_DELAY);
            }
            return null;
        }, Promise.emptyFailureHandler()), Promise.emptyFailureHandler());
    }

    @Override
    public Promise<Void, ?> suspend()
    {

        // The order is persisted only after super.suspend(), and the processing manager is
        // suspended after that. Failures at any step are passed on.
        return super.suspend().then(sr ->
            // Save data before suspending
            safePersistOrder().then(r ->
            {
                final Promise<?, ?> promise;
                if (m_processingManager != null)
                {
                    promise = m_processingManager.suspend();
                }
                else
                {
                    // An already completed promise keeps the chain the same when there is no
                    // processing manager.
                    promise = Promise.when(null);
                }
                return promise.then(r2 -> null, Promise.emptyFailureHandler());
            }, Promise.emptyFailureHandler()), Promise.emptyFailureHandler());
    }



    @Override
    public void updateCheckoutActions()
    {
        updateMenu();
        updateProcessButton();
    }

    @Override
    public boolean isRefundMode()
    {
        return m_refundMode;
    }

    @Override
    public Promise<Void, ?> addResource(final Resource resource, final Lot specificLot)
    {
        return addLineItemWithResource(resource, specificLot, null);
    }

    @Override
    public void handleQuickSalesItemsAdd(final ModelInformation modelInfo, final ProductIdentifier productId)
    {
        N4ApplicationTask.impl_checkUserAccessRightsFor(getAction(), "workflow_sales_salesItems")
                .then(new N4UIControllerPromiseSuccessHandler<>(this, isAllowed ->
        {
            if (Boolean.TRUE.equals(isAllowed))
            {
                N4SalesItemQuickAddAction action = null;
                if (modelInfo != null)
                {
                    final N4RegisterOrderViewController that = this;
                    action = new N4SalesItemQuickAddAction(m_data, modelInfo, m_processingManager != null, (c, r) -> that.quickAddCompleteHandler(c, r));
                }
                else if (productId != null)
                {
                    final N4RegisterOrderViewController that = this;
                    action = new N4SalesItemQuickAddAction(m_data, productId.getType(), productId.getValue(), m_processingManager != null, (c, r) -> that.quickAddCompleteHandler(c, r));
                }
                if (action != null)
                {
                    action.invokeAsPopup(null, false);
                }
            }
            return null;
        }), Promise.emptyFailureHandler());
    }


    /**
     * Debounces order change notifications. The first call sets m_updateOrderRequested, and later
     * calls return at once while it stays set, so a burst of changes leads to a single delayed
     * update. If the view is suspended, only the flag is set, and resume posts the update callback
     * later.
     */
    public void notifyOrderChange()
    {
        if (isDisposed())
        {
            // view is already disposed
            return;
        }
        if (m_updateOrderRequested)
        {
            return; // skip, we wait anyway for the timeout
        }
        m_updateOrderRequested = true;
        // When the view is suspended, the callback is not posted here. The flag stays set, so
        // resume re-posts m_updateOrderHandler after its own work has finished.
        if (!isSuspended())
        {
            // only update, if view is not suspended
            impl_removeCallbacks(m_updateOrderHandler);
            impl_postCallbackDelayed(m_updateOrderHandler, UPDATE_DELAY);
        }
    }

    /**
     * Refreshes the order and persists it afterwards.
     */
    protected Promise<Void, ?> checkAndPersistOrder()
    {
        // The persist runs only after the refresh succeeds; a failed refresh skips it.
        return checkRefreshOrder(false)
                .then( r -> persistOrderDirect(false), Promise.emptyFailureHandler());
    }

    @Override
    protected Promise<Void, ?> checkRefreshOrder(final boolean force)
    {
        return asyncUI.execute(() -> checkRefreshOrderInternal(force), null);
    }

    @Override
    protected Promise<Void, ?> checkOrderBeforePayment()
    {
        return checkRefreshOrder(false)
            .then(r ->
            {
                // Account incoming and outgoing items need a customer, and payment fails as soon
                // as one is found. Only root line items are checked.
                if (getCustomer() == null)
                {
                    // account line items are not allowed without a customer
                    final OrderCDO cdo = m_data.data.getOrder();
                    if (cdo != null)
                    {
                        for (final LineItemCDO icdo : cdo.getRootLineItems())
                        {
                            final LineItemType li = icdo.getPdo().getType();
                            if (li == LineItemType.ACCOUNT_INCOMING || li == LineItemType.ACCOUNT_OUTGOING)
                            {
                                return Promise.failure(new AsyncFailureInfo(I18N.translate("n4.applications.enforePOS.register.payment.message.error.chargeAccountWithoutCustomer")));
                            }
                        }
                    }
                }
                return null;
            }, Promise.emptyFailureHandler());
    }

    private Promise<Void, ?> checkRefreshOrderInternal(final boolean force)
    {
        final OrderCDO cdo = m_data.data.getOrder();
        // With no order, the refresh completes at once with success.
        if (cdo == null)
        {
            return Promise.when(null);
        }
        return loadOrderInternal(cdo.getImmutablePdo(), false, force);
    }

}
