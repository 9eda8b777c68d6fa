package n4.applications.enforePOS.register.controller;
import com.n4.framework.async.Promise;
import com.n4.framework.cdo.metacompany.jobs.LineItemCDO;
import com.n4.framework.cdo.metacompany.jobs.OrderCDO;
import com.n4.framework.event.ChangeListener;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.DataSet;
import com.n4.framework.metacompany.devices.cashregister.CashRegisterType;
import com.n4.framework.metacompany.jobs.DeliveryType;
import com.n4.framework.metacompany.jobs.FulfillmentStatusType;
import com.n4.framework.metacompany.jobs.GoodsDelivery;
import com.n4.framework.metacompany.jobs.GoodsPickup;
import com.n4.framework.metacompany.jobs.JobStatusType;
import com.n4.framework.metacompany.jobs.LineItem;
import com.n4.framework.metacompany.jobs.Order;
import com.n4.framework.metacompany.jobs.ReservationConfiguration;
import com.n4.framework.metacompany.jobs.orders.SalesOrderType;
import com.n4.framework.metacompany.resources.AssemblyLocation;
import com.n4.framework.metacompany.resources.ResourceSingleton;
import com.n4.framework.metacompany.resources.SalesType;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.TemplateValue;
import com.n4.framework.model.common.EntityRef;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.model.common.StatusHelper;
import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.controller.barcode.N4RegisterBarcodeScannerHandler;
import com.n4.framework.ui.controller.util.N4UIControllerPromiseFailureHandler;
import com.n4.framework.ui.controller.util.N4UIControllerPromiseSuccessHandler;
import com.n4.framework.ui.templates.generic.SingleLineWithIdentityImageTemplateValue;
import com.n4.framework.ui_api.app.actions.ActionBase;
import com.n4.framework.ui_api.app.controllers.UIController;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherTab;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.app.notificationsandalerts.PopupAlert;
import com.n4.framework.ui_api.app.notificationsandalerts.PopupAlertActions;
import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.CancelActionLabel;
import com.n4.framework.ui_api.ui.UIEventCause;
import com.n4.framework.ui_api.ui.actions.generic.IconAction;
import com.n4.framework.ui_api.ui.actions.generic.TextButtonAction;
import com.n4.framework.ui_api.ui.actions.menu.ActionMenu;
import com.n4.framework.ui_api.ui.actions.menu.primary.PlainPrimaryAction;
import com.n4.framework.ui_api.ui.actions.menu.primary.PrimaryAction;
import com.n4.framework.ui_api.ui.collections.CollectionDisplayModeList;
import com.n4.framework.ui_api.ui.collections.CollectionTemplateUseCase;
import com.n4.framework.ui_api.ui.collections.content.CollectionContent;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.ui_api.ui.content.DetailContent;
import com.n4.framework.ui_api.ui.events.EventDelegateHandler;
import com.n4.framework.ui_api.ui.headerandfooter.HeaderArea;
import com.n4.framework.ui_api.ui.sections.SelectionSection;
import com.n4.framework.ui_api.ui.selections.SelectionDisplayModeList;
import com.n4.framework.ui_api.ui.selections.section.SectionSelection;
import com.n4.framework.ui_api.ui.selections.section.SectionSelectionDelegate;
import com.n4.framework.ui_api.ui.selections.section.SectionSingleSelection;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.ui_api.ui.toolbar.Toolbar;
import com.n4.framework.util.I18N;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import n4.applications.enforePOS.app.N4ApplicationData;
import n4.applications.enforePOS.register.controller.payment.N4RegisterOrderPaymentFlow;
import n4.applications.enforePOS.register.controller.payment.N4RegisterPaymentFlowCDO;
import n4.applications.enforePOS.register.data.N4RegisterData;
import n4.applications.enforePOS.register.data.N4RegisterDataIdleHandler;

public class N4RegisterOrderViewController extends N4AbstractRegisterOrderViewController
        implements ChangeListener, EventDelegateHandler<ActionItem>, N4RegisterBarcodeScannerHandler.BarcodeDetectedHandler {

    public static final int CONFIG_NONE = 0;
    public static final int CONFIG_KEYPAD = 1;
    public static final int CONFIG_FULL = 2;
    public static final int CONFIG_PRE_PRINTED_GIFT_CARD = 4;

    private static final long serialVersionUID = -3305821990144671436L;
    private static final String ALERT_MESSAGE_ID_SPLIT_MERGE = "#split_merge";
    private static final String INFO_MESSAGE_INPUT_MODE = "#input_mode";

    private static final TemplateConfig<EntityRef> TEMPLATE_ID_CUSTOMER_BUTTON = new TemplateConfig<EntityRef>( "ContactCustomerButton" );

    /**
     * which content the view currently displays
     */
    private enum ContentState {
        Empty,
        Order,
        OrderTypeSelection
    }
    private UIController m_mainController;
    private N4RegisterMainViewController m_actionMenuController;
    private PrimaryAction m_checkoutAction;
    private TextButtonAction m_processButton;
    private IconAction m_keyPadAction;
    private Toolbar m_additionalHeaderToolbar;

    private ReservationConfiguration m_reservationConfiguration;
    private ResourceSingleton m_resourceSingleton;
    private boolean m_noInhouseConsumption;

    protected DataSet<PDORef<AssemblyLocation>> m_assemblyAreas = new DataSet<>();

    protected int m_grouping;
    protected Map<String, String> m_groupIdentifierMap = new HashMap<>();
    protected Map<String, Object> m_groupValueMap = new HashMap<>();


    private Runnable m_updateOrderHandler;
    private volatile boolean m_updateOrderRequested;

    protected N4RegisterProcessingManager m_processingManager;
    private N4RegisterDataIdleHandler m_idleHandler;

    private ContentState m_contentState = ContentState.Order;

    private N4RegisterOrderPaymentFlow m_currentPaymentFlow;
    private ActionItem m_menuItemAdd;
    private ActionItem m_menuItemClear;
    private ActionItem m_menuItemHistory;
    private ActionItem m_menuItemMergeOrder;
    private ActionItem m_menuItemSplitOrder;
    private ActionItem m_menuItemPrintReceipt;
    private IconAction m_refundAction;

    private GoodsPickup m_defaultScheduledPickup;
    private GoodsPickup m_defaultAdhocPickup;
    private GoodsDelivery m_defaultDelivery;
    private Order m_assignedGoodsOutOrder;
    private String m_workflowAfterCheckout;
    private Set<String> m_cuwoSkipDetectionSet;
    private boolean m_resumeFromLoadOrder;
    private boolean m_viewOnly;
    private HeaderArea m_headerArea;

    public N4RegisterOrderViewController( SalesOrderType salesOrderType, final UIController uiController, final N4ApplicationData applicationData,
            final N4RegisterData data, boolean viewOnly) {
        super( salesOrderType, data );
        // Without an outer controller this controller acts as its own main controller.
        this.m_mainController = uiController != null ? uiController : this;
        m_viewOnly = viewOnly;
        m_headerArea = getHeaderArea();

        m_updateOrderHandler = new Runnable() {
            @Override
            public void run() {
                if ( !isDisposed() ) {
                    if ( !isContentInitialized() ) {
                        // content not initialized yet, try again later
                        impl_postCallbackDelayed( m_updateOrderHandler, 150L );
                    } else {
                        handleOrderChange();
                    }
                }
            }
        };
    }

    public void initPrimaryAction() {
        final PlainPrimaryAction action;
        String icon;
        String label;

        action = new PlainPrimaryAction();

        // The label is "Payment" in every case. Only the icon tells split orders, collective
        // orders and plain orders apart.
        if (isSplitted()) {
            icon = "splitorder";
            label = "Payment";
        } else if (isPartOfCollective()) {
            icon = "mergeorder";
            label = "Payment";
        } else {
            icon = "checkmark";
            label = "Payment";
        }

        action.icon = icon;
        action.label = label;
        action.onTriggered.add(new EventDelegateHandler<PlainPrimaryAction>() {
            @Override
            public void onEvent(final PlainPrimaryAction source) {
                onStartCheckout();
            }
        });
        m_checkoutAction = action;

        // assign the action menu
        if ( m_actionMenuController != null ) {
            m_actionMenuController.updateActionMenu( m_checkoutAction );
        }
        else {
            final ActionMenu am = new ActionMenu();
            am.primaryAction = m_checkoutAction;
            setActionMenu( am );
        }

        updateMenu();
    }


    @Override
    protected void initCollectionAndDisplayMode(final CollectionContent<LineItemCDO> collection,
                                                final CollectionDisplayModeList<LineItemCDO> displayMode) {
        // Without a processing manager no status level provider is set on the display mode.
        if ( m_processingManager == null )
            return;

        displayMode.statusLevelProvider = (LineItemCDO lineItem) -> {
            LineItem pdo = lineItem.getPdo();
            if ( StatusHelper.toStatusType(pdo.getStatus()) == JobStatusType.CANCELLED ) {
                return StatusLevel.GREY;
            }
            FulfillmentStatusType fulfillmentStatus = StatusHelper.toStatusType(pdo.getFulfillmentStatus());
            if ( fulfillmentStatus == FulfillmentStatusType.CONFIRMED || fulfillmentStatus == FulfillmentStatusType.IN_PROCESS ) {
                Quantity quantity = pdo.getQuantity();
                Quantity handledQuantity = pdo.getHandledQuantity();
                // The identity check covers both quantities being null. equals handles the rest. A
                // confirmed or in-process item whose handled quantity equals its quantity is shown
                // orange.
                if ( quantity == handledQuantity || quantity != null && quantity.equals( handledQuantity ) ) {
                    return StatusLevel.ORANGE;
                }
            }
            return StatusLevel.NONE;
        };
    }

    protected void setContentState( ContentState state ) {
        // Setting the current state again is ignored, which avoids refreshing the menu, process
        // button and content for nothing.
        if ( state == m_contentState )
            return;

        m_contentState = state;
        updateMenu();
        updateProcessButton();
        invalidateContent();
    }

    /**
     * Shows the dining option selection while the order type is to be chosen, otherwise the content of the
     * super class.
     */
    @Override
    public ContentViewContent getContent( final ContentUICapabilities contentCapabilities,
                                          final ContentSwitcherTab switcherTab ) {
        // Keypad and refund are enabled again on every render unless the dining option selection
        // is showing.
        if ( m_keyPadAction != null ) {
            m_keyPadAction.setEnabled( m_contentState != ContentState.OrderTypeSelection );
        }
        if (m_refundAction != null) {
            m_refundAction.setEnabled(m_contentState != ContentState.OrderTypeSelection);
        }

        if ( ContentState.OrderTypeSelection == m_contentState ) {
            SingleLineWithIdentityImageTemplateValue eatInOption = new SingleLineWithIdentityImageTemplateValue();
            eatInOption.setPrimaryInfo( I18N.translate("n4.applications.enforePOS.register.controller.deliveryTypeSelection.options.inhouse.label") );
            eatInOption.setIdentityImageIdentifier( "res://cliparts/n4applications/enforePOS/Sales/DiningOptionInhouse.png" );
            eatInOption.setUseLargeImage( true );

            SingleLineWithIdentityImageTemplateValue takeAwayOption = new SingleLineWithIdentityImageTemplateValue();
            takeAwayOption.setPrimaryInfo( I18N.translate("n4.applications.enforePOS.register.controller.deliveryTypeSelection.options.takeaway.label") );
            takeAwayOption.setIdentityImageIdentifier( "res://cliparts/n4applications/enforePOS/Sales/DiningOptionTakeAway.png" );
            takeAwayOption.setUseLargeImage( true );

            SectionSingleSelection<TemplateValue, TemplateValue> diningOptions = new SectionSingleSelection<TemplateValue, TemplateValue>();
            diningOptions.options = Arrays.asList( eatInOption, takeAwayOption );
            diningOptions.displayMode = new SelectionDisplayModeList();
            diningOptions.delegate = new SectionSelectionDelegate<TemplateValue, TemplateValue>() {
                @Override
                public Promise<TemplateValue, ?> convertToValue(SectionSelection<TemplateValue, TemplateValue> selection, TemplateValue selected) {
                    return Promise.when(selected);
                }
            };

            diningOptions.onSelectionChanged.add(( SectionSingleSelection<TemplateValue, TemplateValue> selection,
                                                   TemplateValue chosenDiningOption,
                                                   UIEventCause cause ) ->
                    asyncUI.execute(() -> {
                        DeliveryType deliveryType;
                        {
                            // The chosen option is compared by reference with the eat-in value.
                            // Any other choice leads to a direct sale.
                            deliveryType = chosenDiningOption == eatInOption ? DeliveryType.INHOUSE_CONSUMPTION : DeliveryType.DIRECT_SALE;
                        }

                        N4CreateOrderSettings createSettings;
                        // Initial create settings carry reservation context, resource, category
                        // and tags into the first order only. Later orders get empty settings with
                        // just the delivery type.
                        N4CreateOrderSettings initialSettings = m_data.initialCreateOrderSettings;
                        if(initialSettings != null) {
                            createSettings = new N4CreateOrderSettings(initialSettings.reservationContext
                                    , initialSettings.initialResourceRef
                                    , initialSettings.categoryRef
                                    , deliveryType
                                    , initialSettings.tags);
                            /* the initial settings are used only once */
                            m_data.initialCreateOrderSettings = null;
                        } else {
                            /* create new empty settings */
                            createSettings = new N4CreateOrderSettings(null, deliveryType, null);
                        }

                        return createNewOrder(createSettings);
                    }, null)
            );

            SelectionSection content = new SelectionSection();
            content.addSelection( diningOptions );

            updateHeader();
            updateHeaderArea();
            updateFooterArea();
            DetailContent detailContent = new DetailContent();
            detailContent.addSection( content );
            return detailContent;
        } else {
            ContentViewContent content = super.getContent(contentCapabilities, switcherTab);
            updateHeader();
            updateHeaderArea();
            updateFooterArea();
            return content;
        }
    }

    /**
     * Returns the template for a line item; items that can still be activated get a template with an actionable
     * identity image.
     */
    @Override
    public TemplateConfig<LineItemCDO> getTemplateConfigForItem( final CollectionContent<LineItemCDO> collection,
                                                                 final LineItemCDO lineItemCDO,
                                                                 final CollectionTemplateUseCase useCase ) {
        LineItem pdo = lineItemCDO.getPdo();
        // A line item without a PDO is the order discount row.
        if ( pdo == null ) {
            // order discount
            return new TemplateConfig<>( "OrderDiscount" );
        }

        String lineItemTemplate = getLineItemTemplateIDBase( lineItemCDO );
        String tid = getLineItemTemplateIDSuffix(lineItemCDO);

        // Only items that can be activated and are not yet processed get the actionable identity
        // image. Its callback reacts to the "identityImage" element only.
        if ( canActivateItem( collection, lineItemCDO ) && isItemNotProcessed( lineItemCDO ) ) {
            return new TemplateConfig<>( lineItemTemplate + "WithActionableIdentityImage" + tid,
                    ( LineItemCDO li, String id ) -> {
                        if ( "identityImage".equals( id ) ) {
                            handleEditIdentityImage( li );
                        }
                    });
        }
        return new TemplateConfig<>( lineItemTemplate + tid );
    }


    /**
     * Triggered by the primary "Payment" action.
     */
    protected void onStartCheckout() {

        // An order in quarantine cannot be checked out.
        if (m_data.checkIfOrderInQuarantine()) {
            return;
        }

        OrderCDO currentOrderCDO = m_data.data.getOrder();
        // When nothing is left to pay, checkout runs without a payment flow. The second argument
        // of onFinishCheckout is true if the order is no longer active afterwards.
        if ( currentOrderCDO.isFullyReconciled() &&
                !currentOrderCDO.hasUnhandledAmount() ) {
            // nothing left to pay, check out right now
            asyncUI.execute( () -> currentOrderCDO.checkout()
                    .then( new N4UIControllerPromiseSuccessHandler<>( this,
                            settled -> onFinishCheckout( currentOrderCDO, !currentOrderCDO.isActiveOrder() ) ),
                            Promise.emptyFailureHandler() ), null );
            return;
        }

        boolean partOfCollective = isPartOfCollective();
        boolean splitted = isSplitted();

        // split orders and orders that are part of a collective go to the settlement
        if (!splitted && !partOfCollective) {
            onStartPayment(1);
            return;
        }

        // A split order passes false. An order that is only part of a collective passes true.
        onSettlement(!splitted);
    }

    /**
     * @param mode payment mode passed on to the payment flow
     */
    protected void onStartPayment(int mode) {
        OrderCDO currentOrderCDO = m_data.data.getOrder();
        DataList<LineItemCDO> lineItems = currentOrderCDO.getLineItems();
        // An order without line items starts no payment.
        if ( lineItems.size() > 0) {
            CashRegisterType currentCashRegisterType = m_data.currentCashRegisterType;
            // Only GASTRO registers check whether checkout is possible for the root line items. If
            // it is not, the user can choose to split instead, which opens the settlement with
            // false.
            boolean checkoutNotPossible = CashRegisterType.GASTRO == currentCashRegisterType
                    && !N4RegisterPaymentFlowCDO.isCheckoutPossible(currentOrderCDO.getRootLineItems() );
            if ( checkoutNotPossible ) {
                final PopupAlertActions actions =  PopupAlertActions.impl_getActions( null,  I18N.translate("n4.applications.enforePOS.register.nocheckoutpossible.split.confirm"), "split",
                        CancelActionLabel.CANCEL, null, "cancel");
                final ActionBase action = getAction();
                PopupAlert.createWithMessage( I18N.translate("n4.applications.enforePOS.register.nocheckoutpossible.message"),  actions)
                        .present( action )
                        .then( (String selectedActionKey) -> {
                            if ( "split".equals(selectedActionKey) )
                                /* allow to perform 'Split' */
                                onSettlement( false );

                            return null;
                        }, Promise.emptyFailureHandler() );
                return;
            }
            asyncUI.execute(() -> {
                return checkOrderBeforePayment();
            }, null)
                    .then( new N4UIControllerPromiseSuccessHandler<>( this, v -> {
                        // Payment possibility is checked again after checkOrderBeforePayment,
                        // since that check runs first and can change the order.
                        if ( isPaymentPossible() ) {
                            m_currentPaymentFlow = m_data.startPaymentFlow( getAction(), mode );
                            // The field is cleared when the flow completes, success or not.
                            m_currentPaymentFlow.setOnCompletionCallback( ( success ) -> m_currentPaymentFlow = null );
                        }
                        return null;
                    } ), Promise.emptyFailureHandler() );
        }
    }

    /**
     * Hook called by {@link #setOrderCDO(OrderCDO)} before a newly set order is finished; does nothing by default.
     *
     * @param currentOrderCDO the previously set order
     * @param orderCDO the new order
     */
    public Promise<Void, ?> setupOrderCDO( OrderCDO currentOrderCDO, OrderCDO orderCDO ) {
        // By default this resolves at once, so finishSetupOrderCDO follows directly.
        return Promise.when(null);
    }

    protected Promise<Void, ?> setOrderCDO( OrderCDO orderCDO ) {
        // nothing to do if the same order is set again
        OrderCDO currentOrderCDO = m_data.data.getOrder();
        // Setting the same order again changes nothing. Setting null again still makes sure the
        // dining option selection is shown.
        if ( currentOrderCDO == orderCDO ) {
            if ( orderCDO == null ) {
                setContentState(ContentState.OrderTypeSelection);
            }
            return Promise.when(null);
        }
        if ( currentOrderCDO != null ) {
            // Stop listening to the old order before it is replaced, so its later changes no
            // longer reach handleOrderChange.
            currentOrderCDO.removeChangeListener( this );
        }
        Order currentOrder = orderCDO != null ? orderCDO.getPdo() : null;
        // An order without a responsible contact gets the current staff member.
        if (currentOrder != null && currentOrder.getResponsibleContact() == null) {
            // default the responsible contact to the current staff member
            currentOrder.setResponsibleContact(m_data.applicationData.getCurrentStaffMemberContactRef());
        }

        // These defaults belong to the previous order. They are cleared here and refilled from the
        // new order's line items in finishSetupOrderCDO.
        m_defaultScheduledPickup = null;
        m_defaultAdhocPickup = null;
        m_defaultDelivery = null;
        m_assignedGoodsOutOrder = null;

        // The order update state is reset before the new order is stored and pushed to the
        // customer display.
        m_data.resetOrderUpdate( orderCDO );
        m_data.data.setOrder( orderCDO );
        sendOrderToCustomerDisplay( m_data );
        updateEvaluationResults();

        // The quantity multiplicator and refund mode apply only to the order they were set for.
        m_multiplicator = null;
        m_refundMode = false;

        // Drop any pending update request and any queued retry of m_updateOrderHandler, so an
        // update meant for the old order does not run against the new one.
        m_updateOrderRequested = false;
        updateInputModeMessage();

        impl_removeCallbacks( m_updateOrderHandler );

        if ( orderCDO != null ) {
            // finishSetupOrderCDO runs whether setupOrderCDO succeeds or fails, so the listener,
            // header, line items and content state are always brought up for the new order. The
            // failure is still passed on to the caller.
            return setupOrderCDO( currentOrderCDO, orderCDO ).then(new N4UIControllerPromiseSuccessHandler<>(this, done -> {

                finishSetupOrderCDO( orderCDO );
                return done;

            }), new N4UIControllerPromiseFailureHandler<>(this, failed -> {

                finishSetupOrderCDO( orderCDO );
                return failed;

            }));
        }
        else {
            // With no order, the view falls back to choosing a dining option.
            requestHeaderUpdate();
            setContentState(ContentState.OrderTypeSelection);
            return Promise.when(null);
        }
    }

    private void finishSetupOrderCDO( final OrderCDO orderCDO ) {

        // take the default pickups and delivery from the line items, stopping after three have been taken
        DataList<LineItemCDO> lineItems = orderCDO.getLineItems();
        // Each of the three defaults (scheduled pickup, ad hoc pickup, delivery) is set at most
        // once, because a branch whose field is already filled skips with continue. So maxCount
        // starts at 3 and drops by one per field set, and the loop ends early once all three are
        // known. For example, a delivery at index 0 and an ad hoc pickup at index 1 leave maxCount
        // at 1, and scanning goes on for a scheduled pickup.
        for (int idx = 0, count = lineItems.size(), maxCount = 3; idx < count && maxCount > 0; idx++) {
            LineItemCDO lineItemCDO = lineItems.get( idx );
            LineItem lineItem = lineItemCDO.getPdo();
            SalesType salesType = lineItem.getSalesType();
            if (SalesType.PICKUP == salesType) {
                GoodsPickup goodsPickup = lineItem.getPickup();
                if (goodsPickup == null)
                    continue;

                boolean noPickupTimeRange = goodsPickup.getPickupTimeRange() == null;
                if (noPickupTimeRange) {
                    /* skip if an adhoc pickup is already known or a processing slot already holds a matching one */
                    boolean alreadyPickedUp = m_defaultAdhocPickup != null
                            || orderCDO.getPdo().getProcessingSlotStatus().stream()
                            .filter(gdNote -> {
                                if (!(gdNote.getGoodsDispatch() instanceof GoodsPickup)) {
                                    return false;
                                }
                                GoodsPickup goodsDispatch = (GoodsPickup) gdNote.getGoodsDispatch();
                                return goodsDispatch.getPickupTimeRange() == null
                                        && OrderCDO.comparePickup(lineItem, goodsDispatch, lineItem.getAssemblyLocation()) == 0;
                            })
                            .findAny().isPresent();
                    if (!alreadyPickedUp) {
                        // The default is stored as the result of cloneObject, not as the line
                        // item's own pickup instance.
                        m_defaultAdhocPickup = (GoodsPickup) goodsPickup.cloneObject();
                    } else {
                        continue;
                    }
                } else {
                    if (m_defaultScheduledPickup != null) {
                        continue;
                    }
                    // Only the first line item with a scheduled pickup (one with a time range)
                    // supplies the default.
                    m_defaultScheduledPickup = (GoodsPickup) goodsPickup.cloneObject();
                }
                maxCount--;
            } else if (SalesType.DELIVERY == salesType) {
                if (m_defaultDelivery != null) {
                    continue;
                }
                GoodsDelivery goodsDelivery = lineItem.getDelivery();
                if (goodsDelivery == null)
                    continue;
                m_defaultDelivery = (GoodsDelivery) goodsDelivery.cloneObject();
                maxCount--;
            }
        }

        // The listener is attached only after the defaults are filled, and it is removed from the
        // previous order in setOrderCDO. So only the current order reports changes here.
        orderCDO.addChangeListener( this );

        requestHeaderUpdate();

        requestLineItemsUpdate(true);
        // Switching to Order also covers the case where the previous order was null and the dining
        // option selection was showing.
        setContentState(ContentState.Order);
    }
}
