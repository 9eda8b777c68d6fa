/*
 * Drives the cart screen of a self-service register for a POS order. It shows the order's line
 * items as one grouped list, a header bound to the order with an optional customer/scan toolbar,
 * and a footer with a single pay button. Change events on the order mark a batch updater whose
 * callback is invalidateFooterAction, which re-evaluates whether the pay button is enabled. Each
 * time the header delegate renders the order, it runs checkLimit, which applies the self-service
 * amount limit and shows or clears a warning alert. Activating an item opens a product
 * configuration controller; scan and customer-card actions go through the shared barcode helper
 * only for an existing order that is not in quarantine.
 */
package n4.applications.enforePOS.register.controller.selfservice;

import com.n4.framework.async.Promise;
import com.n4.framework.cdo.metacompany.jobs.LineItemCDO;
import com.n4.framework.cdo.metacompany.jobs.OrderCDO;
import com.n4.framework.event.ChangeEvent;
import com.n4.framework.event.Event;
import com.n4.framework.metacompany.jobs.orders.SalesOrderType;
import com.n4.framework.metacompany.resources.AssemblyLocation;
import com.n4.framework.metacompany.resources.ModelInformation;
import com.n4.framework.metacompany.resources.ProductIdentifier;
import com.n4.framework.metacompany.resources.Resource;
import com.n4.framework.metacompany.resources.SalesType;
import com.n4.framework.metacompany.resources.lots.Lot;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.EntityRef;
import com.n4.framework.model.common.Money;
import com.n4.framework.text.StructuredText;
import com.n4.framework.ui.controller.barcode.N4BarcodeMode;
import com.n4.framework.ui.controller.util.N4BatchUpdater;
import com.n4.framework.ui.controller.util.N4UIControllerPromiseSuccessHandler;
import com.n4.framework.ui.templates.generic.SingleLineTemplateValue;
import com.n4.framework.ui_api.app.navigation.LayerSize;
import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.ItemSize3;
import com.n4.framework.ui_api.ui.ItemSize3C;
import com.n4.framework.ui_api.ui.actions.generic.ActionType;
import com.n4.framework.ui_api.ui.actions.generic.GenericActionBase;
import com.n4.framework.ui_api.ui.actions.generic.IconAction;
import com.n4.framework.ui_api.ui.actions.generic.TemplateButtonAction;
import com.n4.framework.ui_api.ui.actions.generic.TextButtonAction;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.collections.content.CollectionContent;
import com.n4.framework.ui_api.ui.events.EventDelegateHandler;
import com.n4.framework.ui_api.ui.headerandfooter.AlertSeverity;
import com.n4.framework.ui_api.ui.headerandfooter.FooterArea;
import com.n4.framework.ui_api.ui.headerandfooter.HeaderArea;
import com.n4.framework.ui_api.ui.headerandfooter.HeaderStyle;
import com.n4.framework.ui_api.ui.headerandfooter.header.Header;
import com.n4.framework.ui_api.ui.headerandfooter.header.HeaderDelegate;
import com.n4.framework.ui_api.ui.headerandfooter.header.HeaderSize;
import com.n4.framework.ui_api.ui.headerandfooter.messages.AlertMessage;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.ui_api.ui.toolbar.AbstractToolbarComponent;
import com.n4.framework.ui_api.ui.toolbar.ComponentSize;
import com.n4.framework.ui_api.ui.toolbar.Toolbar;
import com.n4.framework.ui_api.ui.toolbar.ToolbarComponentGroup;
import com.n4.framework.ui_api.ui.toolbar.ToolbarSpacer;
import com.n4.framework.ui_api.ui.toolbar.actions.IconActionComponent;
import com.n4.framework.ui_api.ui.toolbar.actions.TemplateButtonActionComponent;
import com.n4.framework.ui_api.ui.toolbar.actions.TextButtonActionComponent;
import com.n4.framework.util.FormatHelper;
import com.n4.framework.util.I18N;
import com.n4.framework.view.N4GlobalConfig;

import java.util.List;
import java.util.function.Consumer;

import n4.applications.enforePOS.register.controller.N4AbstractRegisterOrderViewController;

class N4SelfServiceRegisterCartViewController
        extends N4AbstractRegisterOrderViewController {

    /**
     * Used both as the group value of every line item and as the group icon, so all items land in
     * one basket group.
     */
    private static final String BASKET_GROUP_VALUE = "basket";
    private static final long serialVersionUID = 2939582072200992605L;

    /**
     * Template the customer toolbar button uses once a customer is set on the order.
     */
    protected static final TemplateConfig<EntityRef> TEMPLATE_ID_CUSTOMER_BUTTON = new TemplateConfig<>("ContactCustomerButton");
    /**
     * Reassigned by updateFooterAction each time the footer is rebuilt. checkLimit and
     * invalidateFooterAction toggle its enabled state.
     */
    private TextButtonAction m_paymentButton;

    private N4SelfServiceRegisterContext m_context;
    private TextButtonAction m_clearButton;
    private TextButtonAction m_payButton;

    /**
     * Read once at construction from the cash register service. A null or non-positive value means
     * no limit applies (see isAmountInsideLimit).
     */
    private final Money m_orderAmountLimit;

    private N4BatchUpdater m_updater;
    private boolean m_checkoutStarted;
    private boolean m_inSuspendCall;

    N4SelfServiceRegisterCartViewController(N4SelfServiceRegisterContext context) {
        super( SalesOrderType.POS, context.getData() );
        m_context = context;
        // Order change events only mark this updater dirty. invalidateFooterAction is the callback
        // it was given for refreshing the pay button.
        m_updater = new N4BatchUpdater( this, this::invalidateFooterAction );
        m_orderAmountLimit = m_context.getData().cashRegisterService.getSelfServiceOrderAmountLimit();
    }

    /**
     * Registers this controller as a listener on the order currently held in m_data, then requests
     * a header refresh and a line item refresh.
     */
    void updateOrder() {
        m_data.data.getOrder().addChangeListener( this );
        requestHeaderUpdate();
        requestLineItemsUpdate( true );
    }

    @Override
    public Promise<Void, ?> setup() {
        // Makes this the context's current controller with no pending self-service action before
        // the header and footer are built.
        m_context.setCurrentController( this, N4SelfServiceRegisterContext.SelfServiceActionType.NONE );
        updateHeader();
        // The footer must exist before the listener is added on the next line, because change
        // events can lead to invalidateFooterAction, which dereferences m_paymentButton.
        updateFooterAction();
        m_data.data.getOrder().addChangeListener( this );
        return super.setup();
    }

    @Override
    public Promise<Void, ?> suspend() {
        // The flag reads true only while the superclass suspend call runs and is cleared again
        // right after it returns.
        m_inSuspendCall = true;
        Promise<Void, ?> result = super.suspend();
        m_inSuspendCall = false;
        return result;
    }

    @Override
    public Promise<Void, ?> resume() {
        // Resuming clears both flags and reclaims the context's current controller, just as setup
        // does.
        m_inSuspendCall = false;
        m_checkoutStarted = false;
        m_context.setCurrentController( this, N4SelfServiceRegisterContext.SelfServiceActionType.NONE );
        return super.resume();
    }

    @Override
    public Promise<Void, ?> dispose() {
        // The order can be null by the time of disposal, so the listener is removed only when an
        // order is present.
        if ( m_data.data.getOrder() != null ) {
            m_data.data.getOrder().removeChangeListener( this );
        }
        return super.dispose();
    }

    @Override
    public void onChanged( Event event ) {
        // Only ChangeEvents mark the updater dirty. Every event, of any kind, is still passed on
        // to the superclass.
        if ( event instanceof ChangeEvent ) {
            m_updater.setNeedsUpdate();
        }
        super.onChanged( event );
    }

    @Override
    public void handleItemActivation( CollectionContent<LineItemCDO> content, LineItemCDO item ) {
        configureLineItem( item );
    }

    @Override
    public Promise<Void, ?> addResource( Resource resource, Lot lot ) {
        return addLineItemWithResource( resource );
    }

    @Override
    public Promise<Void, ?> addLineItemWithResource( Resource resource ) {
        return Promise.failure( "not implemented yet" );
    }

    @Override
    public Promise<Void, ?> configureLineItem( LineItemCDO lineItem ) {
        // The configuration controller receives the line item's resource and the item itself. Its
        // delete handler removes that item from the order.
        N4SelfServiceRegisterProductConfigurationFrameSetViewController productConfigurationVC = new N4SelfServiceRegisterProductConfigurationFrameSetViewController(
                m_context, lineItem.getResource(), lineItem );
        productConfigurationVC.setDeleteHandler( none -> getOrder().removeLineItem( lineItem ) );
        // In mobile mode the configuration screen is pushed onto the UI stack; otherwise it opens
        // as a popup of layer size L.
        if ( N4GlobalConfig.USE_MOBILE_MODE ) {
            getUIStack().push( productConfigurationVC );
        } else {
            getAction().getNavigation().presentAsPopup( productConfigurationVC,
                                                        LayerSize.L, false );
        }
        // Resolves right away, without waiting for the configuration screen to close.
        return Promise.when( null );
    }

    @Override
    public Promise<Void, ?> configureLineItemWithFlow( LineItemCDO lineItemCDO,
                                                              Resource resource,
                                                              SalesType salesType,
                                                              List<PDORef<AssemblyLocation>> assemblyLocations,
                                                              boolean b,
                                                              boolean b1,
                                                              Consumer<LineItemCDO> onSuccessHandler,
                                                              Consumer<LineItemCDO> onFailureHandler ) {
        return Promise.failure( "not implemented yet" );
    }

    @Override
    public Promise<Boolean, ?> onFinishCheckout( OrderCDO order, boolean success ) {
        // Only a successful checkout informs the context, through a callback posted with a delay
        // of 200. The returned promise resolves to true in both cases.
        if ( success ) {
            this.impl_postCallbackDelayed( () -> {
                m_context.onFinishCheckout();
            }, 200 );
        }
        return Promise.when( true );
    }

    @Override
    public void updateCheckoutActions() {

    }

    /**
     * The header value is bound to the "order" property of m_data.data. Its delegate runs
     * checkLimit on every template lookup, so the limit alert and the pay button state follow each
     * header render.
     */
    protected void updateHeader() {
        Header<OrderCDO> header = new Header();
        header.size = HeaderSize.FLEXIBLE;
        header.value = Bindings.bind( m_data.data, "order" );
        header.delegate = new HeaderDelegate<Header<OrderCDO>, OrderCDO>() {
            @Override
            public TemplateConfig<OrderCDO> getTemplateConfigForValue( Header<OrderCDO> header,
                                                                       OrderCDO value ) {
                checkLimit( value );
                return new TemplateConfig<>( "SelfServiceRegisterBonHeader" );
            }
        };
        HeaderArea area = getHeaderArea();
        area.setHeader( header );
        area.setStyle( HeaderStyle.ACTIVE );

        // Existing toolbars are removed first so repeated calls do not stack them. createToolbar
        // can return null, and then the header gets no toolbar.
        area.removeAllToolbars();
        Toolbar toolbar = createToolbar();
        if ( toolbar != null ) {
            area.addToolbar( toolbar );
        }
    }

    void updateFooterAction() {
        FooterArea area = getFooterArea();
        // The footer is rebuilt from scratch, so the previous pay button is dropped and
        // m_paymentButton is replaced.
        area.removeAllToolbars();

        TextButtonAction pay = new TextButtonAction();

        m_paymentButton = pay;
        pay.label = I18N.translate( "n4.applications.enforePOS.register.billing.action.pay" );
        pay.type = ActionType.PRIMARY;
        pay.onTriggered.add( new EventDelegateHandler<GenericActionBase>() {
            @Override
            public void onEvent( GenericActionBase genericActionBase ) {
                m_context.payOrder();
            }
        } );
        // Sets the new button's initial enabled state from the current order before it is shown.
        invalidateFooterAction();

        TextButtonActionComponent footerFlow = new TextButtonActionComponent();
        footerFlow.actions = new TextButtonAction[]{ pay };
        footerFlow.actionSize = ItemSize3.L;
        footerFlow.size = ComponentSize.CONTENT;
        // Spacers on both sides center the single pay button in the footer toolbar.
        area.addToolbar( new Toolbar(
                new ToolbarSpacer(),
                new ToolbarComponentGroup( footerFlow ),
                new ToolbarSpacer()
        ) );
    }

    void invalidateFooterAction() {
        // The pay button is enabled only while the order has at least one root line item and its
        // amount is inside the limit. Needs m_paymentButton, which updateFooterAction assigns
        // before its first call.
        m_paymentButton.setEnabled( m_data.data.getOrder().getRootLineItems().size() > 0 && isAmountInsideLimit() );
    }

    private boolean isAmountInsideLimit() {
        // With no limit configured, or a zero or negative limit, every amount counts as inside the
        // limit.
        if ( m_orderAmountLimit == null || !m_orderAmountLimit.isPositive() ) {
            return true;
        }
        OrderCDO orderCDO = m_data.data.getOrder();
        Money amount = orderCDO.getAmount();
        // A missing, zero or negative order amount is never blocked by the limit.
        if ( amount == null || !amount.isPositive() ) {
            return true;
        }
        // The amount that is checked comes from Money.subtractFrom applied to the order PDO's
        // handled amount and the order amount, not from the raw order amount.
        amount = Money.subtractFrom( orderCDO.getPdo().getHandledAmount(), amount );
        // The comparison is inclusive: a result of exactly 50 against a limit of 50 counts as
        // inside.
        return amount.lessThanOrEqual( m_orderAmountLimit );
    }

    private void checkLimit( OrderCDO order ) {
        // Any earlier limit alert is cleared first, so the alert disappears once the amount falls
        // back inside the limit.
        this.getHeaderArea().dismissMessage( "SelfServiceOutOfLimit" );
        // Starts from the superclass's payment check. Exceeding the limit can only turn payment
        // off, never on.
        boolean allowPayment = isPaymentPossible();
        if ( allowPayment && !isAmountInsideLimit() ) {
            AlertMessage message = new AlertMessage();
            message.severity = AlertSeverity.WARN;
            message.body = new StructuredText( I18N.translateWithParams(
                    "n4.applications.enforePOS.register.selfservice.header.limtationAlert.message",
                    I18N.asParameterMap(
                            "amount",
                            FormatHelper.formatMoney( m_orderAmountLimit ) ) ) );
            // This identifier matches the one dismissed at the start of this method, so only one
            // limit alert exists at a time.
            message.identifier = "SelfServiceOutOfLimit";
            // The user cannot close the alert; it goes away only on a later checkLimit run that
            // finds the amount inside the limit.
            message.isDismissableByUser = false;
            this.getHeaderArea().showAlert( message );
            allowPayment = false;
        }
        // setup builds the header before the footer, so the header can render while the pay button
        // does not exist yet.
        if ( m_paymentButton != null ) {
            m_paymentButton.setEnabled( allowPayment );
        }
    }

    private AbstractToolbarComponent createCustomerToolbarComponent() {
        // With a customer set, the button shows that customer through the customer template.
        // Without one, it shows a translated single-line prompt.
        EntityRef customer = getCustomer();
        TemplateButtonAction customerButton;
        if ( customer != null ) {
            customerButton = new TemplateButtonAction<EntityRef>();
            customerButton.object = customer;
            customerButton.templateConfigProvider = ( ref ) -> TEMPLATE_ID_CUSTOMER_BUTTON;
        } else {
            customerButton = new TemplateButtonAction<SingleLineTemplateValue>();
            customerButton.object = new SingleLineTemplateValue( I18N.translate(
                    "n4.applications.enforePOS.register.toolbar.selfService.selectCustomer" ) );
        }

        customerButton.onTriggered.add( new EventDelegateHandler<GenericActionBase>() {
            @Override
            public void onEvent( GenericActionBase genericActionBase ) {
                // Orders in quarantine ignore the button. onSelfServiceScanCustomerCard also
                // requires that an order exists.
                if ( !m_data.checkIfOrderInQuarantine() ) {
                    onSelfServiceScanCustomerCard();
                }
            }
        } );

        TemplateButtonActionComponent customerComponent = new TemplateButtonActionComponent();
        customerComponent.actionSize = ItemSize3.M;
        customerComponent.size = ComponentSize.FILL;
        customerComponent.actions = new TemplateButtonAction[] { customerButton };

        return customerComponent;
    }

    /**
     * Returns null unless SYSTEM_IS_PRANCER is set, so other systems get a header without a
     * toolbar.
     */
    Toolbar createToolbar() {

        if ( !N4GlobalConfig.SYSTEM_IS_PRANCER ) {
            return null;
        }
        AbstractToolbarComponent customerComponent = createCustomerToolbarComponent();
        IconAction defaultScan = new IconAction();
        defaultScan.icon = "barcode";
        defaultScan.size = ItemSize3C.S;
        defaultScan.label = I18N.translate( "n4.applications.enforePOS.register.toolbar.selfService.scanAction" );
        defaultScan.onTriggered.add( new EventDelegateHandler<GenericActionBase>() {
            @Override
            public void onEvent( GenericActionBase genericActionBase ) {
                onSelfServiceScan();
            }
        } );
        IconActionComponent defaultScanFlow = new IconActionComponent();
        defaultScanFlow.actions = new IconAction[] { defaultScan };

        // The customer button fills the left group, and the scan icon sits at the right after a
        // spacer.
        return new Toolbar(
                new ToolbarComponentGroup( new AbstractToolbarComponent[] { customerComponent } ),
                new ToolbarSpacer(),
                new ToolbarComponentGroup( defaultScanFlow )
        );
    }

    @Override
    protected void updateLineItemList( boolean beAggressive, boolean ignorePresentationMode ) {
        // After the superclass refresh, onUpdateAssemblyPage runs with no item, as it also does
        // after the order closes.
        super.updateLineItemList( beAggressive, ignorePresentationMode );
        onUpdateAssemblyPage( null );
    }

    @Override
    protected String getCollectionDisplayModeEmptyText() {
        return I18N.translate( "n4.applications.enforePOS.register.selfservice.orderController.emptyCollection" );
    }

    @Override
    protected ItemSize3 getCollectionItemDisplaySize() {
        return ItemSize3.L;
    }

    void idleTrashOrder() {
        m_context.idleTrashOrder();
    }

    @Override
    public Promise<Void, ?> onCloseOrder() {
        // The follow-up runs through a success handler tied to this controller. Failures go to an
        // empty failure handler and are not acted on here.
        return super.onCloseOrder().then( new N4UIControllerPromiseSuccessHandler<Void, Void>( this, ( v ) -> {
            this.onUpdateAssemblyPage( null );
            return v;
        } ), Promise.emptyFailureHandler() );
    }

    @Override
    public ActionItem[] getActionsForItem( CollectionContent<LineItemCDO> content,
                                           LineItemCDO item ) {

        // Each line item offers one destructive void action. It trashes the item and then calls
        // onUpdateAssemblyPage with that item.
        ActionItem delete = new ActionItem();
        delete.title = I18N.translate( "n4.applications.enforePOS.register.lineitem.option.void" );
        delete.destructive = true;
        delete.icon = "delete";
        delete.onTriggered.add( ( i ) -> {
            onTrashLineItem( item );
            onUpdateAssemblyPage( item );
        } );
        return new ActionItem[] { delete };
    }

    @Override
    public String getGroupLabel( CollectionContent<LineItemCDO> collection,
                                 Object groupValue ) {
        return I18N.translate( "n4.applications.enforePOS.register.selfservice.orderController.collection.group.header" );
    }

    void onSelfServiceScanCustomerCard() {
        if ( !m_data.checkIfOrderInQuarantine() && hasOrder() ) {
            // Opens barcode entry limited to customer cards, with the same flags as the general
            // scan.
            m_helper.onEnterBarcode( N4BarcodeMode.CUSTOMER_CARD,
                                     true,
                                     true,
                                     false,
                                     m_appData,
                                     m_data );
        }
    }

    void onSelfServiceScan() {
        if ( !m_data.checkIfOrderInQuarantine() && hasOrder() ) {
            // Same entry as for customer cards, but in ALL mode, so any barcode kind is accepted.
            m_helper.onEnterBarcode( N4BarcodeMode.ALL,
                                     true,
                                     true,
                                     false,
                                     m_appData,
                                     m_data );
        }
    }

    @Override
    public boolean canActivateItem( CollectionContent<LineItemCDO> content,
                                    LineItemCDO item ) {
        // Every item can be activated, so a tap always reaches handleItemActivation and opens its
        // configuration.
        return true;
    }

    @Override
    public String getGroupIcon( CollectionContent<LineItemCDO> collection,
                                Object groupValue ) {
        return BASKET_GROUP_VALUE;
    }

    @Override
    public String getGroupValueForItem( CollectionContent<LineItemCDO> collection,
                                        LineItemCDO item ) {
        // Every item gets the same group value; together with shouldPerformCustomGrouping and the
        // constant group label, the list shows one basket group.
        return BASKET_GROUP_VALUE;
    }

    @Override
    public void handleQuickSalesItemsAdd( ModelInformation modelInformation,
                                          ProductIdentifier identifier ) {
    }

    @Override
    public boolean isRefundMode() {
        return false;
    }

    void onUpdateAssemblyPage( LineItemCDO item ) {

    }

    @Override
    public boolean shouldPerformCustomGrouping( CollectionContent<LineItemCDO> collection ) {
        return true;
    }
}
