/*
 * Drives the register's order screen. It owns the order held in m_data.data and shows one of two
 * contents: a dining-option picker while no order exists yet, or the order's line items. Taps on
 * toolbars, menus and items become promise chains that add, configure, void, pay, settle or switch
 * orders. setup decides whether to load, reserve or create an order, and every order then passes
 * through setOrderCDO and finishSetupOrderCDO, which swap the change listener, reset per-order
 * defaults and switch the content state. Outside changes are debounced by notifyOrderChange into
 * handleOrderChange, and the order is persisted on suspend, dispose, switching and settlement.
 */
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
import com.n4.framework.app.task.N4ApplicationTask;
import com.n4.framework.async.PromiseHolder;
import com.n4.framework.graph.taxes.TaxHelper;
import com.n4.framework.metacompany.contacts.ContactsHelper;
import com.n4.framework.metacompany.jobs.JobsHelper;
import com.n4.framework.metacompany.jobs.LineItemType;
import com.n4.framework.metacompany.resources.ModelInformation;
import com.n4.framework.metacompany.resources.ProductIdentifier;
import com.n4.framework.metacompany.resources.QuantityBasedResource;
import com.n4.framework.metacompany.resources.QuantityBasedResourceType;
import com.n4.framework.metacompany.resources.Resource;
import com.n4.framework.metacompany.resources.lots.Lot;
import com.n4.framework.metacompany.saleschannel.SalesChannel;
import com.n4.framework.metacompany.saleschannel.SalesChannelConfiguration;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.common.BarcodeType;
import com.n4.framework.model.persistence.ObjectState;
import com.n4.framework.organization.devices.BarcodeScanningService;
import com.n4.framework.organization.devices.CashRegisterService;
import com.n4.framework.ui_api.app.Application;
import com.n4.framework.ui_api.ui.async.AsyncFailureInfo;
import com.n4.framework.ui_api.ui.async.NoDisplayAsyncFailureInfo;
import com.n4.framework.util.N4Config;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import n4.applications.enforePOS.action.sales.N4RegisterAction;
import n4.applications.enforePOS.app.N4EnforePOSApplication;
import com.n4.framework.lang.DataEnumSet;
import com.n4.framework.lang.DataMap;
import com.n4.framework.lang.FixedPoint6;
import com.n4.framework.metacompany.jobs.orders.CheckoutStatus;
import com.n4.framework.metacompany.jobs.orders.DeliveryTerms;
import com.n4.framework.metacompany.ledger.PaymentData;
import com.n4.framework.metacompany.ledger.PaymentInfo;
import com.n4.framework.metacompany.ledger.PaymentOption;
import com.n4.framework.metacompany.ledger.PaymentTarget;
import com.n4.framework.metacompany.ledger.PaymentTargetType;
import com.n4.framework.metacompany.util.MultiFetch;
import com.n4.framework.metacompany.util.MultiFetchObjectInfo;
import com.n4.framework.model.common.PaymentMethod;
import com.n4.framework.model.common.Reference;
import com.n4.framework.model.common.ReferenceKey;
import com.n4.framework.model.common.UnitOfTime;
import com.n4.framework.model.internal.PersistenceCoordinator;
import com.n4.framework.ui_api.app.navigation.LayerSize;
import com.n4.framework.ui_api.app.navigation.UIStack;
import com.n4.framework.ui_api.app.navigation.UIStackType;
import com.n4.framework.util.UnknownCustomerSupplierSupport;
import java.util.HashSet;
import java.util.function.Function;
import java.util.function.Supplier;
import com.n4.framework.metacompany.categories.Category;
import com.n4.framework.metacompany.ledger.OrderingType;
import com.n4.framework.model.command.CommandBatch;
import com.n4.framework.model.query.Group;
import com.n4.framework.ui.templates.N4TemplateConversionHelper;
import com.n4.framework.ui.templates.SingleLineTemplateValueWithIcon;
import com.n4.framework.ui.templates.generic.SingleLineTemplateValue;
import com.n4.framework.ui_api.app.navigation.Layer;
import com.n4.framework.ui_api.app.navigation.LayerType;
import com.n4.framework.ui_api.app.navigation.Navigation;
import com.n4.framework.ui_api.ui.ItemSize3;
import com.n4.framework.ui_api.ui.ItemSize3C;
import com.n4.framework.ui_api.ui.actions.generic.GenericActionBase;
import com.n4.framework.ui_api.ui.actions.generic.TemplateButtonAction;
import com.n4.framework.ui_api.ui.toolbar.AbstractToolbarComponent;
import com.n4.framework.ui_api.ui.toolbar.AbstractToolbarElement;
import com.n4.framework.ui_api.ui.toolbar.ComponentSize;
import com.n4.framework.ui_api.ui.toolbar.ToolbarComponentGroup;
import com.n4.framework.ui_api.ui.toolbar.ToolbarSpacer;
import com.n4.framework.ui_api.ui.toolbar.actions.IconActionComponent;
import com.n4.framework.ui_api.ui.toolbar.actions.TemplateButtonActionComponent;
import com.n4.framework.util.StringHelper;
import n4.applications.enforePOS.register.controller.cuwo.N4LineItemCUWOHelper;
import n4.applications.enforePOS.register.controller.settlement.N4RegisterBaseSettlementController;
import n4.applications.enforePOS.register.controller.settlement.N4SettlementBuilderCDO;
import com.n4.framework.cdo.metacompany.jobs.ReceiptEDIConverter;
import com.n4.framework.factory.N4Factory;
import com.n4.framework.metacompany.jobs.FulfillmentUnitItem;
import com.n4.framework.metacompany.jobs.LineItemCancelationReason;
import com.n4.framework.metacompany.jobs.LineItemDORef;
import com.n4.framework.metacompany.jobs.OrderDORef;
import com.n4.framework.metacompany.ledger.IncomeTransaction;
import com.n4.framework.metacompany.resources.Service;
import com.n4.framework.metacompany.resources.ServiceLocation;
import com.n4.framework.metacompany.resources.StorageLocation;
import com.n4.framework.model.command.PrimaryBatchQueueCommand;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.TimeSpan;
import com.n4.framework.model.common.TimeSpanHelper;
import com.n4.framework.model.common.UnitOfMass;
import com.n4.framework.model.editing.EditSetThreadLocal;
import com.n4.framework.text.StructuredText;
import com.n4.framework.ui.controller.printing.N4PrintingHelper;
import com.n4.framework.ui.controller.printing.N4PrintingHelperPrinterEntries;
import com.n4.framework.ui_api.app.ApplicationContainer;
import com.n4.framework.ui_api.app.Workflow;
import com.n4.framework.ui_api.ui.headerandfooter.AlertSeverity;
import com.n4.framework.ui_api.ui.headerandfooter.messages.AlertMessage;
import com.n4.framework.util.CompareHelper;
import java.util.Collections;
import n4.applications.enforePOS.register.controller.lineitem.N4ConfigureLineItemFlow;
import n4.applications.enforePOS.register.controller.voidflow.N4RegisterVoidOrderGuidedFlowController;
import n4.applications.enforePOS.service.controller.reservation.common.N4SeatingChartViewControllerCDO;
import com.n4.framework.factory.N4DefaultUserConfig;
import com.n4.framework.lang.DataSetWithDefaults;
import com.n4.framework.metacompany.contacts.IndividualContact;
import com.n4.framework.metacompany.contacts.OrganizationContact;
import com.n4.framework.metacompany.resources.ResourceStorageLocation;
import com.n4.framework.metacompany.resources.ServiceLocationAndArea;
import com.n4.framework.metacompany.resources.ServiceProcessingConfiguration;
import com.n4.framework.metacompany.resources.StockTakingCountStatus;
import com.n4.framework.metacompany.saleschannel.InternalSalesChannel;
import com.n4.framework.metacompany.settings.OrgObjectDefaults;
import com.n4.framework.model.DORef;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.common.ContactRef;
import com.n4.framework.model.common.IndividualEntityRef;
import com.n4.framework.model.settings.SettingValue;
import com.n4.framework.model.settings.SettingValues;
import com.n4.framework.ui.controller.N4SwitchUserViewController;
import com.n4.framework.ui.controller.util.N4UISyncWithUIThread;
import java.util.function.BiConsumer;
import com.n4.framework.metacompany.jobs.OrderClassType;
import com.n4.framework.metacompany.resources.QuantityBasedResourceDisplayInfo;
import com.n4.framework.metacompany.saleschannel.PickupType;
import com.n4.framework.model.common.UnitOfMeasure;
import com.n4.framework.model.common.UnitOfQuantity;
import com.n4.framework.model.common.uri.N4URI;
import com.n4.framework.model.editing.InMemoryEditSet;
import com.n4.framework.util.MongoID;
import com.n4.framework.view.util.N4UIUtilities;
import java.math.BigDecimal;
import n4.applications.enforePOS.register.controller.lineitem.N4CreateOrEditLineItemViewController;
import com.n4.framework.event.ChangeEvent;
import com.n4.framework.event.Event;
import com.n4.framework.model.CDOCommandError;
import com.n4.framework.model.command.CommandError;
import com.n4.framework.model.common.ErrorCode;
import com.n4.framework.ui_api.ui.actions.generic.ActionType;
import com.n4.framework.ui_api.ui.headerandfooter.FooterArea;
import com.n4.framework.ui_api.ui.toolbar.actions.TextButtonActionComponent;
import com.n4.framework.view.N4GlobalConfig;
import n4.applications.enforePOS.register.controller.lineitem.N4DiningOptionForLineItemSelectionEditor;
import com.n4.framework.factory.N4DefaultRuntimeConfig;
import com.n4.framework.metacompany.jobs.orders.OrderBillingStatus;
import com.n4.framework.ui_api.ui.headerandfooter.messages.InfoMessage;
import n4.applications.enforePOS.register.controller.settlement.N4RegisterInvoiceHelper;
import com.n4.framework.cdo.metacompany.jobs.AbstractSecondaryResultHandler;
import com.n4.framework.metacompany.jobs.orders.ProcessingSlotStatus;
import com.n4.framework.metacompany.jobs.orders.ProcessingSlotStatusInformation;
import com.n4.framework.metacompany.resources.ResourceClassType;
import com.n4.framework.metacompany.resources.ResourceSalesChannelInformation;
import com.n4.framework.model.common.AccountingUnit;
import com.n4.framework.model.common.Currency;
import com.n4.framework.model.common.Status;
import com.n4.framework.ui.templates.RegisterBonHeaderTemplateValue;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.headerandfooter.HeaderStyle;
import com.n4.framework.ui_api.ui.headerandfooter.header.Header;
import com.n4.framework.ui_api.ui.headerandfooter.header.HeaderActionDelegate;
import com.n4.framework.ui_api.ui.headerandfooter.header.HeaderDelegate;
import com.n4.framework.ui_api.ui.headerandfooter.header.HeaderSize;
import com.n4.framework.util.FormatHelper;
import n4.applications.enforePOS.register.controller.lineitem.N4LineItemNotesPopup;
import n4.applications.enforePOS.register.controller.voidflow.N4RegisterVoidLineItemGuidedFlowController;
import com.n4.framework.cdo.metacompany.jobs.DirectPrintJobSecondaryResultHandler;
import com.n4.framework.metacompany.ledger.PaymentRequestData;
import com.n4.framework.metacompany.ledger.PaymentRequestDeviceState;
import com.n4.framework.metacompany.ledger.PaymentRequestResultType;
import com.n4.framework.metacompany.ledger.PaymentTransaction;
import com.n4.framework.metacompany.ledger.PaymentTransactionDORef;
import com.n4.framework.metacompany.ledger.TransactionProcessingStatusType;
import com.n4.framework.metacompany.resources.HumanResource;
import com.n4.framework.model.command.Command;
import com.n4.framework.text.NumberFormat;
import com.n4.framework.ui.controller.util.N4UIActionPromiseSuccessHandler;
import com.n4.framework.ui_api.ui.async.AsyncFailureInfoWithRetry;
import com.n4.framework.util.N4MultiFetchHelper;
import com.n4.framework.view.root.container.N4AsyncUI;
import java.util.stream.Collectors;
import com.n4.framework.metacompany.jobs.DiningOptionDefault;
import com.n4.framework.metacompany.jobs.OrderType;
import com.n4.framework.metacompany.saleschannel.SalesOrderConfiguration;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.ui_api.app.notificationsandalerts.PopupAlertAction;
import com.n4.framework.ui_api.app.notificationsandalerts.PopupAlertTextAction;
import com.n4.framework.view.editorspickers.N4ValueEditorProxy;
import n4.applications.enforePOS.register.controller.lineitem.N4LineItemPriceEditorViewController;


/**
 * Listens to the current OrderCDO: finishSetupOrderCDO registers the listener, and setOrderCDO and
 * dispose remove it. Receives the header menu's ActionItem triggers in onEvent. Gets scanned
 * barcodes once handleBarcodeScanning has attached it to the scanner.
 */
public class N4RegisterOrderViewController extends N4AbstractRegisterOrderViewController
        implements ChangeListener, EventDelegateHandler<ActionItem>, N4RegisterBarcodeScannerHandler.BarcodeDetectedHandler {

    /**
     * Configuration modes as returned by resourceNeedsConfiguration: 0 adds the item directly, 1
     * opens the keypad, 2 the configuration flow and 4 the pre-printed gift card dialog.
     * addLineItemWithResource compares against the literal values 1, 2 and 4, so these constants
     * and those literals must stay in step.
     */
    public static final int CONFIG_NONE = 0;
    public static final int CONFIG_KEYPAD = 1;
    public static final int CONFIG_FULL = 2;
    public static final int CONFIG_PRE_PRINTED_GIFT_CARD = 4;

    private static final long serialVersionUID = -3305821990144671436L;
    /**
     * Header message identifiers. updateSplitAndCollectiveStatus and updateInputModeMessage
     * dismiss and show messages under the same literal texts, so a new message with one of these
     * IDs replaces the previous one instead of stacking.
     */
    private static final String ALERT_MESSAGE_ID_SPLIT_MERGE = "#split_merge";
    private static final String INFO_MESSAGE_INPUT_MODE = "#input_mode";

    /**
     * Used for the customer button whenever the order has a customer; without one the button shows
     * a plus icon and a prompt instead.
     */
    private static final TemplateConfig<EntityRef> TEMPLATE_ID_CUSTOMER_BUTTON = new TemplateConfig<EntityRef>( "ContactCustomerButton" );

    /**
     * which content the view currently displays
     */
    private enum ContentState {
        Empty,
        /**
         * Order shows the line item collection built by the super class. OrderTypeSelection shows
         * the eat-in or take-away picker and disables the keypad and refund actions;
         * setOrderCDO(null) is what leads to it.
         */
        Order,
        OrderTypeSelection
    }
    /**
     * Owner handed to the barcode scanner attach and detach calls. The constructor falls back to
     * this controller when no outer controller is given, so the field is never null.
     */
    private UIController m_mainController;
    /**
     * When set, the primary checkout action is placed in this controller's action menu instead of
     * one owned by this view; see initPrimaryAction.
     */
    private N4RegisterMainViewController m_actionMenuController;
    /**
     * Rebuilt on every initPrimaryAction call; updateMenu enables it only when payment is possible
     * and canCheckOut passes.
     */
    private PrimaryAction m_checkoutAction;
    /**
     * Only assigned in createProcessFooterToolbar when a processing manager exists, so
     * updateProcessButton does nothing on plain registers.
     */
    private TextButtonAction m_processButton;
    /**
     * Kept so getContent can disable the keypad while the dining-option picker is shown;
     * m_refundAction is handled the same way.
     */
    private IconAction m_keyPadAction;
    private Toolbar m_additionalHeaderToolbar;

    /**
     * Read from the order singleton in setup; its billReservations flag decides whether
     * createToolbar adds the reservation button.
     */
    private ReservationConfiguration m_reservationConfiguration;
    /**
     * Fetched during setup. Supplies the misc resource, used for keypad price entries and in
     * handleItemActivation, and the customer account resource used by the keypad's account mode.
     */
    private ResourceSingleton m_resourceSingleton;
    /**
     * Mirror of the delivery type pushed to m_data by setNoInhouseConsumption; true stands for
     * direct sale, false for in-house consumption.
     */
    private boolean m_noInhouseConsumption;

    protected DataSet<PDORef<AssemblyLocation>> m_assemblyAreas = new DataSet<>();

    /**
     * Grouping mode chosen by updateLineItemList. 0 means no custom grouping, and then
     * shouldPerformCustomGrouping returns false. 1 is used without a processing manager; 2 and 3
     * are used with one, 3 only when slots are used for groups and seats exist. The group label
     * and icon helpers receive this value.
     */
    protected int m_grouping;
    /**
     * Maps each grouped line item ID to the ID of the first item in its group; that first ID
     * serves as the group's tracked value in the collection.
     */
    protected Map<String, String> m_groupIdentifierMap = new HashMap<>();
    /**
     * Maps a group ID to the value the group was built on; getGroupAction checks it for
     * GoodsDelivery or GoodsPickup to offer group settings. Both maps are rebuilt from scratch on
     * every updateLineItemList.
     */
    protected Map<String, Object> m_groupValueMap = new HashMap<>();


    /**
     * Posted after UPDATE_DELAY by notifyOrderChange and resume. It re-posts itself every 150 ms
     * while the content is not initialized, and ends silently once the view is disposed.
     */
    private Runnable m_updateOrderHandler;
    /**
     * Set by notifyOrderChange; cleared when the change popup is answered or a new order is set.
     * While it is set, further notifications are dropped and resume skips its reload. It is
     * volatile, so a write made on one thread is seen by reads on others.
     */
    private volatile boolean m_updateOrderRequested;

    /**
     * Non-null only on processing registers. Its presence switches on grouping by seats and slots,
     * the process footer, the expedite and finish options, storno assembly slips and the payment
     * defaults of new orders.
     */
    protected N4RegisterProcessingManager m_processingManager;
    private N4RegisterDataIdleHandler m_idleHandler;

    private ContentState m_contentState = ContentState.Order;

    /**
     * The payment flow started by onStartPayment. Its completion callback clears it, and
     * handleOrderChange aborts it when the order changed underneath it.
     */
    private N4RegisterOrderPaymentFlow m_currentPaymentFlow;
    /**
     * Header menu items, recreated on every getHeaderContextMenu call. onEvent identifies the
     * tapped item by reference, so items that are not offered are reset to null and an item from
     * an older menu matches none of them.
     */
    private ActionItem m_menuItemAdd;
    private ActionItem m_menuItemClear;
    private ActionItem m_menuItemHistory;
    private ActionItem m_menuItemMergeOrder;
    private ActionItem m_menuItemSplitOrder;
    private ActionItem m_menuItemPrintReceipt;
    private IconAction m_refundAction;

    /**
     * Pickup and delivery settings of earlier line items, used as starting values when another
     * item is set up for the same kind of fulfillment. setOrderCDO resets them and
     * finishSetupOrderCDO refills them from the new order's items.
     */
    private GoodsPickup m_defaultScheduledPickup;
    private GoodsPickup m_defaultAdhocPickup;
    private GoodsDelivery m_defaultDelivery;
    /**
     * Goods-out order passed in with load settings; when a checkout completes, onFinishCheckout
     * executes its track goods delivery command.
     */
    private Order m_assignedGoodsOutOrder;
    /**
     * Workflow ID from the load parameters; it is started 500 ms after each finished checkout.
     */
    private String m_workflowAfterCheckout;
    /**
     * Created lazily when CUWO items are cancelled or voided and passed to N4LineItemCUWOHelper;
     * createOrderFromSettings sets it back to null for every new order.
     */
    private Set<String> m_cuwoSkipDetectionSet;
    /**
     * True only while the main UI stack is popped after an order was chosen elsewhere, so the
     * resume this pop triggers neither reloads the old order nor forces a header update.
     */
    private boolean m_resumeFromLoadOrder;
    /**
     * View-only mode: the header gets no action delegate or context menu, and
     * updateSplitAndCollectiveStatus does not rebuild the primary action.
     */
    private boolean m_viewOnly;
    /**
     * Header area that receives the built header. It starts as this view's own area and can be
     * replaced through setMainHeaderAreaAndActionMenuController, which is why updateHeaderState
     * styles both.
     */
    private HeaderArea m_headerArea;

    public N4RegisterOrderViewController( SalesOrderType salesOrderType, final UIController uiController, final N4ApplicationData applicationData,
            final N4RegisterData data, boolean viewOnly) {
        super( salesOrderType, data );
        // Falls back to this view when no outer controller is given.
        this.m_mainController = uiController != null ? uiController : this;
        m_viewOnly = viewOnly;
        m_headerArea = getHeaderArea();

        m_updateOrderHandler = new Runnable() {
            @Override
            public void run() {
                // After dispose the runnable simply ends, so a late callback cannot open popups on
                // a disposed view.
                if ( !isDisposed() ) {
                    if ( !isContentInitialized() ) {
                        // content not initialized yet, try again later
                        impl_postCallbackDelayed( m_updateOrderHandler, 150L );
                    } else {
                        // Only reached once content exists, so the popups in handleOrderChange
                        // have a view to present from.
                        handleOrderChange();
                    }
                }
            }
        };
    }

    /**
     * Rebuilds the checkout action on every call, with the split icon for split orders, the merge
     * icon for orders in a collective and a checkmark otherwise; the label is the same in all
     * three cases. updateSplitAndCollectiveStatus calls it each time the header area is refreshed,
     * unless the view is view-only.
     */
    public void initPrimaryAction() {
        final PlainPrimaryAction action;
        String icon;
        String label;

        action = new PlainPrimaryAction();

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
            // With an outer action menu controller the new action replaces the primary action
            // there; otherwise a fresh ActionMenu is built and set for this view.
            m_actionMenuController.updateActionMenu( m_checkoutAction );
        }
        else {
            final ActionMenu am = new ActionMenu();
            am.primaryAction = m_checkoutAction;
            setActionMenu( am );
        }

        // Applies the enabled state right away; otherwise the new action keeps its default state
        // until the next menu update.
        updateMenu();
    }


    @Override
    protected void initCollectionAndDisplayMode(final CollectionContent<LineItemCDO> collection,
                                                final CollectionDisplayModeList<LineItemCDO> displayMode) {
        // Status coloring applies only on processing registers; elsewhere the display mode keeps
        // its defaults.
        if ( m_processingManager == null )
            return;

        // Cancelled items turn grey. Confirmed or in-process items turn orange once the handled
        // quantity equals the ordered one, and both being null also counts as equal. Example:
        // ordered 2 pieces, handled 2 pieces, status CONFIRMED gives ORANGE; handled 1 piece gives
        // NONE.
        displayMode.statusLevelProvider = (LineItemCDO lineItem) -> {
            LineItem pdo = lineItem.getPdo();
            if ( StatusHelper.toStatusType(pdo.getStatus()) == JobStatusType.CANCELLED ) {
                return StatusLevel.GREY;
            }
            FulfillmentStatusType fulfillmentStatus = StatusHelper.toStatusType(pdo.getFulfillmentStatus());
            if ( fulfillmentStatus == FulfillmentStatusType.CONFIRMED || fulfillmentStatus == FulfillmentStatusType.IN_PROCESS ) {
                Quantity quantity = pdo.getQuantity();
                Quantity handledQuantity = pdo.getHandledQuantity();
                if ( quantity == handledQuantity || quantity != null && quantity.equals( handledQuantity ) ) {
                    return StatusLevel.ORANGE;
                }
            }
            return StatusLevel.NONE;
        };
    }

    protected void setContentState( ContentState state ) {
        // Returns early for the current state, so repeated calls do not rebuild content. Otherwise
        // the menu and process button are refreshed before the content is invalidated and rebuilt.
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
        // Keypad and refund stay disabled while the picker is shown, because both act on an order
        // that does not exist yet.
        if ( m_keyPadAction != null ) {
            m_keyPadAction.setEnabled( m_contentState != ContentState.OrderTypeSelection );
        }
        if (m_refundAction != null) {
            m_refundAction.setEnabled(m_contentState != ContentState.OrderTypeSelection);
        }

        if ( ContentState.OrderTypeSelection == m_contentState ) {
            // The option objects are compared by identity in the selection handler below, so the
            // same instances must go into the options list.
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

            // A choice creates the order: the eat-in option maps to INHOUSE_CONSUMPTION and
            // anything else to DIRECT_SALE. Initial create settings left by the order switcher are
            // merged with the chosen type and then cleared, so they apply to one order only.
            diningOptions.onSelectionChanged.add(( SectionSingleSelection<TemplateValue, TemplateValue> selection,
                                                   TemplateValue chosenDiningOption,
                                                   UIEventCause cause ) ->
                    asyncUI.execute(() -> {
                        DeliveryType deliveryType;
                        {
                            deliveryType = chosenDiningOption == eatInOption ? DeliveryType.INHOUSE_CONSUMPTION : DeliveryType.DIRECT_SALE;
                        }

                        N4CreateOrderSettings createSettings;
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

            // Header, header area and footer are rebuilt with each content build, in both
            // branches.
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
        // A row without a line item PDO is the order discount row and gets its own template.
        if ( pdo == null ) {
            // order discount
            return new TemplateConfig<>( "OrderDiscount" );
        }

        // The template ID is the base, an optional marker and the suffix. With this class's
        // defaults, an editable unprocessed item gets
        // SalesOrderLineItemSalesRegisterWithActionableIdentityImage and any other item
        // SalesOrderLineItemSalesRegister. Subclasses change base and suffix through the two hooks
        // at the end of the class.
        String lineItemTemplate = getLineItemTemplateIDBase( lineItemCDO );
        String tid = getLineItemTemplateIDSuffix(lineItemCDO);

        // Only items that can still be activated and have no fulfillment status get a tappable
        // image. Tapping the element with ID identityImage opens the keypad editor through
        // handleEditIdentityImage.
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

        if (m_data.checkIfOrderInQuarantine()) {
            return;
        }

        OrderCDO currentOrderCDO = m_data.data.getOrder();
        // Nothing left to pay: the order is checked out at once. The checkout counts as complete
        // only when the order is no longer active afterwards.
        if ( currentOrderCDO.isFullyReconciled() &&
                !currentOrderCDO.hasUnhandledAmount() ) {
            // nothing left to pay, check out right now
            asyncUI.execute( () -> currentOrderCDO.checkout()
                    .then( new N4UIControllerPromiseSuccessHandler<>( this,
                            settled -> onFinishCheckout( currentOrderCDO, !currentOrderCDO.isActiveOrder() ) ),
                            Promise.emptyFailureHandler() ), null );
            return;
        }

        // Split or collective orders go to the settlement; only plain orders start the payment
        // flow, in mode 1. forceSeat is true only for a collective order that is not split, which
        // marks the settlement as collective UI.
        boolean partOfCollective = isPartOfCollective();
        boolean splitted = isSplitted();

        // split orders and orders that are part of a collective go to the settlement
        if (!splitted && !partOfCollective) {
            onStartPayment(1);
            return;
        }

        onSettlement(!splitted);
    }

    /**
     * @param mode payment mode passed on to the payment flow
     */
    protected void onStartPayment(int mode) {
        OrderCDO currentOrderCDO = m_data.data.getOrder();
        DataList<LineItemCDO> lineItems = currentOrderCDO.getLineItems();
        // Does nothing for an order without line items.
        if ( lineItems.size() > 0) {
            CashRegisterType currentCashRegisterType = m_data.currentCashRegisterType;
            // On gastro registers the root items must pass isCheckoutPossible. Otherwise the user
            // is offered a split instead, which opens the settlement without collective marking;
            // cancelling does nothing.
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
            // The order is refreshed first, and checkOrderBeforePayment rejects account items
            // without a customer. isPaymentPossible is checked again afterwards, since the refresh
            // may have changed the order.
            asyncUI.execute(() -> {
                return checkOrderBeforePayment();
            }, null)
                    .then( new N4UIControllerPromiseSuccessHandler<>( this, v -> {
                        if ( isPaymentPossible() ) {
                            m_currentPaymentFlow = m_data.startPaymentFlow( getAction(), mode );
                            // The field is cleared when the flow completes, whatever the outcome,
                            // so handleOrderChange only aborts a flow that is still running.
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
        // Resolves immediately here. A failure returned by an override still leads to
        // finishSetupOrderCDO; see setOrderCDO.
        return Promise.when(null);
    }

    /**
     * Replaces the current order and resets everything tied to the old one. The returned promise
     * settles after finishSetupOrderCDO or, for null, after switching to the dining-option picker.
     */
    protected Promise<Void, ?> setOrderCDO( OrderCDO orderCDO ) {
        // nothing to do if the same order is set again
        OrderCDO currentOrderCDO = m_data.data.getOrder();
        // Setting the same order again is a no-op, except that null keeps the picker showing.
        if ( currentOrderCDO == orderCDO ) {
            if ( orderCDO == null ) {
                setContentState(ContentState.OrderTypeSelection);
            }
            return Promise.when(null);
        }
        if ( currentOrderCDO != null ) {
            // The old order stops notifying this view before the new one is stored.
            currentOrderCDO.removeChangeListener( this );
        }
        Order currentOrder = orderCDO != null ? orderCDO.getPdo() : null;
        // A new order without a responsible contact gets the current staff member.
        if (currentOrder != null && currentOrder.getResponsibleContact() == null) {
            // default the responsible contact to the current staff member
            currentOrder.setResponsibleContact(m_data.applicationData.getCurrentStaffMemberContactRef());
        }

        // The default pickups and delivery came from the old order's items and must not carry over
        // to the new one.
        m_defaultScheduledPickup = null;
        m_defaultAdhocPickup = null;
        m_defaultDelivery = null;
        m_assignedGoodsOutOrder = null;

        // The order is stored in m_data first; the customer display and evaluation results are
        // then refreshed from it.
        m_data.resetOrderUpdate( orderCDO );
        m_data.data.setOrder( orderCDO );
        sendOrderToCustomerDisplay( m_data );
        updateEvaluationResults();

        // Keypad multiplier and refund mode belong to the previous order's input, so they are
        // cleared.
        m_multiplicator = null;
        m_refundMode = false;

        // Any pending change notification refers to the old order, so the flag is cleared and its
        // delayed callback removed.
        m_updateOrderRequested = false;
        updateInputModeMessage();

        impl_removeCallbacks( m_updateOrderHandler );

        if ( orderCDO != null ) {
            // finishSetupOrderCDO runs on both success and failure of the hook, so the listener is
            // attached and the content switches to Order either way; the hook's failure is still
            // passed on.
            return setupOrderCDO( currentOrderCDO, orderCDO ).then(new N4UIControllerPromiseSuccessHandler<>(this, done -> {

                finishSetupOrderCDO( orderCDO );
                return done;

            }), new N4UIControllerPromiseFailureHandler<>(this, failed -> {

                finishSetupOrderCDO( orderCDO );
                return failed;

            }));
        }
        else {
            requestHeaderUpdate();
            setContentState(ContentState.OrderTypeSelection);
            return Promise.when(null);
        }
    }

    /**
     * Fills the default pickups and delivery from the order's existing line items, attaches the
     * change listener and shows the line items.
     */
    private void finishSetupOrderCDO( final OrderCDO orderCDO ) {

        // take the default pickups and delivery from the line items, stopping after three have been taken
        DataList<LineItemCDO> lineItems = orderCDO.getLineItems();
        // maxCount counts the defaults taken. Each of the three defaults (ad hoc pickup, scheduled
        // pickup, delivery) is taken at most once, so the loop ends as soon as all three are known
        // instead of scanning every item.
        for (int idx = 0, count = lineItems.size(), maxCount = 3; idx < count && maxCount > 0; idx++) {
            LineItemCDO lineItemCDO = lineItems.get( idx );
            LineItem lineItem = lineItemCDO.getPdo();
            SalesType salesType = lineItem.getSalesType();
            if (SalesType.PICKUP == salesType) {
                GoodsPickup goodsPickup = lineItem.getPickup();
                if (goodsPickup == null)
                    continue;

                boolean noPickupTimeRange = goodsPickup.getPickupTimeRange() == null;
                // An ad hoc pickup is taken only if none is known yet and no processing slot
                // status already holds an ad hoc pickup that compares equal for this item and its
                // assembly location.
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
                        m_defaultAdhocPickup = (GoodsPickup) goodsPickup.cloneObject();
                    } else {
                        continue;
                    }
                } else {
                    // Only the first scheduled pickup found is kept.
                    if (m_defaultScheduledPickup != null) {
                        continue;
                    }
                    m_defaultScheduledPickup = (GoodsPickup) goodsPickup.cloneObject();
                }
                maxCount--;
            } else if (SalesType.DELIVERY == salesType) {
                // Only the first delivery found is kept; items without delivery data are skipped.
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

        // The listener is attached only after the order is fully set up, so the setup steps above
        // do not trigger change handling.
        orderCDO.addChangeListener( this );

        requestHeaderUpdate();

        // Line items are refreshed before the state switches to Order. If the state is already
        // Order, setContentState does nothing, and this request is what redraws the list.
        requestLineItemsUpdate(true);
        setContentState(ContentState.Order);
    }

    /**
     * Debounce delay in milliseconds for order change notifications; several notifications within
     * this time lead to one handleOrderChange.
     */
    private static final long UPDATE_DELAY = 250;



    /**
     * Chooses how a resource becomes a line item: CUWO flow, age check, configuration flow,
     * keypad, gift card dialog or direct add. The consumer can customize the item before it is
     * added, and keypad and flow cancels report null to it.
     */
    final Promise<Void, ?> addLineItemWithResource(final Resource resource, final Lot lot, final SalesType salesType,
            final Consumer<LineItemCDO> consumer, final boolean ageRatingChecked)
    {
        if (!isLineItemAddingAllowed(resource))
        {
            // A silent failure: isLineItemAddingAllowed has already decided and shown any message.
            return Promise.failure(new NoDisplayAsyncFailureInfo());
        }
        // Refund mode is read once, so a later toggle does not change this add.
        final boolean refundMode = m_refundMode;
        if (resource != null)
        {
            final PromiseHolder<Void, Object> holder = new PromiseHolder<>();
            // CUWO resources are handled entirely by their own flow; the holder's promise settles
            // when that flow ends.
            if (addResourceAsCUWOFlow(resource, holder))
            {
                return holder.promise;
            }
            // With the preview flag on, the add restarts after confirmation with ageRatingChecked
            // set, so the check runs once. A refused check resolves with nothing added.
            if (!ageRatingChecked && N4Config.FEATUREPREVIEW_VALORA)
            {
                // the item is only added once the age rating has been confirmed
                return checkAgeRating(resource).then(isConfirmed ->
                {
                    if (Boolean.TRUE.equals(isConfirmed))
                    {
                        return addLineItemWithResource(resource, null, salesType, consumer, true);
                    }
                    return null;
                }, Promise.emptyFailureHandler());
            }
            // 1: key pad, 2: configuration flow, 4: pre-printed gift card
            int configurationMode = resourceNeedsConfiguration(resource, lot, salesType,
                    m_processingManager != null, false, refundMode);
            // Assembly locations for this resource at the register's service location. Outside
            // refund mode, more than one forces the configuration flow so the user can choose.
            final List assemblyLocations = getAssemblyLocationsForResource(resource, m_data.serviceLocation);
            if (!refundMode && assemblyLocations != null && assemblyLocations.size() > 1)
            {
                // several assembly locations have to be chosen in the configuration flow
                configurationMode = 2;
            }
            if (resource instanceof QuantityBasedResource)
            {
                final QuantityBasedResource quantityResource = (QuantityBasedResource) resource;
                // A build-to-order resource with assembly areas but no assembly location here
                // cannot be sold at this register. The alert is shown and the promise resolves
                // without an item.
                if (quantityResource.getType() == QuantityBasedResourceType.BUILD_TO_ORDER
                        && quantityResource.getAssemblyAreas() != null && quantityResource.getAssemblyAreas().size() > 0
                        && (assemblyLocations == null || assemblyLocations.size() == 0))
                {
                    return PopupAlert.createWithMessage(I18N.translate("n4.applications.enforePOS.register.addLineItem.message.notAvailbleForSales"),
                            PopupAlertActions.getActionsConfirm()).present(getAction())
                            .then(Promise.emptyVoidSuccessHandler(), Promise.emptyFailureHandler());
                }
            }
            // The keypad handles only counter sales: for non-POS orders with a sales type other
            // than OTC, mode 1 is raised to the configuration flow.
            if (configurationMode == 1
                    && m_data.data.getOrder().getPdo().getSalesOrderType() != SalesOrderType.POS && salesType != null
                    && salesType != SalesType.OTC)
            {
                configurationMode = 2;
            }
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
                return configurePrePrintedGiftCardLineItem((QuantityBasedResource) resource)
                        .then(new N4UIControllerPromiseSuccessHandler<>(this, giftCardItem ->
                {
                    // The gift card item gets the assembly location only when exactly one exists,
                    // then the sales type, before it is added.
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
            // Mode 0: the item is built straight from the resource, with the same single-location
            // and sales type rules.
            final LineItemCDO cdo = createLineItemFromResource(resource);
            if (assemblyLocations != null && assemblyLocations.size() == 1)
            {
                cdo.getPdo().setAssemblyLocation((PDORef) assemblyLocations.get(0));
            }
            if (salesType != null)
            {
                cdo.getPdo().setSalesType(salesType);
            }
            // A specific lot is kept only for counter sales (no sales type or OTC) on registers
            // without a processing manager.
            if (lot != null && (salesType == null || salesType == SalesType.OTC) && m_processingManager == null)
            {
                cdo.getPdo().setLot(lot.getDOReference(false));
            }
            return addLineItem(cdo, null, salesType, null, consumer);
        }
        // No resource: an empty line item is configured through configureLineItem, typed as refund
        // in refund mode.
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
        // Build-to-order assembly locations come from the register service; the sales channel
        // setup follows.
        setAssemblyAreas(m_data.cashRegisterService.getBtoAssemblyLocations());
        return setupFromSalesChannel((PDORef<SalesChannel>) (PDORef) m_data.cashRegisterService.getSalesChannel());
    }

    protected Promise<Void, ?> setupFromSalesChannel(final PDORef<SalesChannel> salesChannelRef)
    {
        // Stored before the data setup runs, so the reference is set even if that setup fails.
        m_salesChannelRef = salesChannelRef;
        return m_data.setupFromSalesChannel(salesChannelRef).then(v ->
        {
            final SalesChannel salesChannel = m_data.salesChannel;
            if (salesChannel != null)
            {
                // receipt tracking is switched off in the pickup configuration
                final SalesChannelConfiguration pickupConfiguration = salesChannel.getPickupConfiguration();
                // If the channel's pickup configuration tracks receipts, tracking is switched off
                // and the change is sent as a command. The command result is not awaited.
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
        // Lets an outer main view own the header and action menu; updateHeader and
        // initPrimaryAction then use these instead of this view's own.
        m_headerArea = headerArea;
        m_actionMenuController = actionMenuController;
    }

    private void handleBarcodeScanning(final boolean attach, final BarcodeScanningService service)
    {
        final Application application = getAction().getApplication();
        // Scanning is only wired up inside the POS application; elsewhere this does nothing.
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
        // Coupons and vouchers are refused for split or collective orders with a translated
        // message; otherwise the super class decides.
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
        // Barcode handling is passed to the helper together with the app and register data.
        m_helper.barcodeDetected(barcodeType, code, m_appData, m_data);
    }

    /**
     *
     * @see UIController
     */
    @Override
    public Promise<Void, ?> setup()
    {
        // Starts independent fetches in parallel: super setup, resource and contact singletons,
        // assembly locations, taxes and the barcode scanner. Once all are done, it decides which
        // order to show.
        m_reservationConfiguration = m_data.applicationData.getOrderSingleton().getReservationConfiguration();
        final List<Promise<?, ?>> promises = new ArrayList<>();

        m_idleHandler = new N4RegisterDataIdleHandler(m_data);
        impl_addIdleHandler(m_idleHandler);

        // Only POS registers open or create an order during setup.
        final boolean hasRootOrder = m_salesOrderType == SalesOrderType.POS;
        promises.add(super.setup());

        // The singleton is stored as soon as it arrives; other entries in the list may still be
        // running.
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

        // Both initial settings are copied to locals. The create settings are cleared from m_data
        // right away so they are used for one setup only.
        final N4LoadOrderSettings loadSettings = m_data.initialLoadOrderSettings;
        final N4CreateOrderSettings createSettings = m_data.initialCreateOrderSettings;

        N4CreateOrderSettingsReservationContext rc = null;
        PDORef resourceRef = null;
        if (createSettings != null)
        {
            rc = createSettings.reservationContext;
            resourceRef = createSettings.initialResourceRef;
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
                // Load parameters may name an order. Without one, their reservation line item
                // becomes the root of a new reservation order, replacing any reservation context
                // from the create settings.
                if (param instanceof N4RegisterAction.N4RegisterLoadParams)
                {
                    // Load parameters are cleared as soon as they are read, so they are applied
                    // to one setup only.
                    registerAction.setWorkflowParameterData(null);
                    N4RegisterAction.N4RegisterLoadParams loadParams = (N4RegisterAction.N4RegisterLoadParams) param;
                    // workflow to continue with after checkout
                    m_workflowAfterCheckout = loadParams.getWorkflow();
                    orderRef = loadParams.getSalesOrderRef();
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

        final N4CreateOrderSettingsReservationContext reservationContext = rc;
        final PDORef<Order> orderRef2 = orderRef;
        final PDORef resourceRef2 = resourceRef;
        final boolean hasRootOrder2 = hasRootOrder;

        // Order choice, first match wins: an explicit order reference, then load settings from a
        // transition, then a reservation context, then the dining-option picker, else a new order
        // from the create settings. Non-POS registers load nothing here.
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

                // The picker is shown only when the register requires it, no initial resource was
                // given and no delivery type is preset.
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
            // Article parameters are read once the order is ready and are cleared so they apply
            // once. The articles are added 750 ms later, each resolved by its ID through the
            // helper.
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
        // Pending create settings are dropped so a later controller does not pick them up.
        m_data.initialCreateOrderSettings = null;
        impl_removeIdleHandler(m_idleHandler);
        final List<Promise<?, ?>> promises = new ArrayList<>();
        // Views are prepared for disposal now; disposeViews runs later in handleDisposeAsync.
        m_data.prepareDisposeViews(this);
        handleBarcodeScanning(false, null);
        // A pending order change callback is removed so it cannot fire after disposal.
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

        // POS orders are persisted on the way out; safePersistOrder turns persistence failures
        // into a resolved promise.
        if (m_salesOrderType == SalesOrderType.POS)
        {
            promises.add(safePersistOrder());
        }

        // After the super dispose, the collected promises are awaited. handleDisposeAsync runs
        // whether that succeeds or fails, so the views get disposed in both cases.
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

    /**
     * Resolves each article ID through the helper, one Promise.forEach step per entry.
     */
    private void addArticles(final DataList<String> articles)
    {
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
        // Disposes the views 50 ms later, after the current dispose chain has returned.
        impl_postCallbackDelayed(() -> m_data.disposeViews(that), 50);
    }



    @Override
    public Promise<Void, ?> resume()
    {
        final List<Promise<?, ?>> promises = new ArrayList<>();
        // Copied because the field is reset as soon as the stack pop that triggered this resume
        // returns.
        final boolean resumeFromLoadOrder = m_resumeFromLoadOrder;
        // refresh order in case something changed on order
        if (!resumeFromLoadOrder)
        {
            // A pending change is handled by the delayed callback posted again at the end, so no
            // reload is started now.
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
                    // Only orders already on the server are reloaded; a transient order has
                    // nothing newer to fetch.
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
            if (!resumeFromLoadOrder)
            {
                requestHeaderUpdate();
            }
            if (m_processingManager != null)
            {
                // The processing manager resumes with a flag telling it whether no change is
                // pending.
                return m_processingManager.resume(!m_updateOrderRequested);
            }
            return null;
        }, Promise.emptyAllAnyFailureHandler()).then(r3 ->
        {
            // A pending change is handled after resume: the callback is posted anew with the
            // debounce delay, since notifyOrderChange does not post while the view is suspended.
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

        // The order is persisted first, then the processing manager is suspended; the result
        // carries no value.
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
        // Resource-only add, without lot or sales type.
        return addLineItemWithResource(resource, specificLot, null);
    }

    @Override
    public void handleQuickSalesItemsAdd(final ModelInformation modelInfo, final ProductIdentifier productId)
    {
        // Requires the sales items right. Model information takes precedence over a product
        // identifier; with neither, nothing opens.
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
     * Debounces outside change notifications. The first one sets the flag and posts the handler
     * after UPDATE_DELAY; later ones are dropped until the popup is answered. Example: three
     * notifications within 250 ms lead to one popup. While suspended, only the flag is set and
     * resume posts the callback.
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
        // The refresh comes first, so the persist starts from the latest server revision; the
        // order is not processed.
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
        // After refreshing, an order without a customer fails if any root item is an incoming or
        // outgoing account item, with a message for the user.
        return checkRefreshOrder(false)
            .then(r ->
            {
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
        // No order means nothing to refresh.
        if (cdo == null)
        {
            return Promise.when(null);
        }
        // Passes reload false and uses force as createNewIfClosed, so a forced refresh of a closed
        // order replaces it with a new one without a popup.
        return loadOrderInternal(cdo.getImmutablePdo(), false, force);
    }

    /**
     * Fetches the order by URI, sending the revision and minor revision already held. When the
     * result map holds exactly one entry and it is this order, that object is refreshed from the
     * read and returned. Otherwise the given object is returned unchanged; transient orders are
     * returned directly.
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
     * Records the order ID, and the ID of every reservation line item it references, in sets kept
     * on m_data; both sets are created on first use.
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
     * Runs after the debounce. A running payment flow is aborted first, because it was built on
     * the old state.
     */
    public void handleOrderChange() {
        if (m_currentPaymentFlow != null) {
            m_currentPaymentFlow.abortFlow();
            m_currentPaymentFlow = null;
        }
        Order order = m_data.data.getOrder().getImmutablePdo();
        JobStatusType status = StatusHelper.toStatusType(order.getStatus());
        // A cancelled or completed order is recorded as closed and, after confirmation, replaced
        // by a new order.
        if (status == JobStatusType.CANCELLED || status == JobStatusType.COMPLETED) {
            addToClosedOrders(order);
            PopupAlertActions actions = PopupAlertActions.getActionsConfirm();
            PopupAlert alert = PopupAlert.createWithMessage(I18N.translate("n4.applications.enforePOS.register.controller.order.closed.message"), actions);
            alert.present(getAction()).then(action -> {
                m_updateOrderRequested = false;
                return onCloseOrder();
            }, failureInfo -> {
                m_updateOrderRequested = false;
                return failureInfo;
            });
        } else {
            // Otherwise the user chooses between reloading the order and starting a new one. The
            // pending flag is cleared in every outcome, so later notifications are accepted again.
            PopupAlertActions actions = PopupAlertActions.impl_getActions(null,
                    I18N.translate("n4.applications.enforePOS.register.controller.order.changed.button.reload"), "reload", null,
                    I18N.translate("n4.applications.enforePOS.register.controller.order.changed.button.new"), "new");
            PopupAlert alert = PopupAlert.createWithMessage(I18N.translate("n4.applications.enforePOS.register.controller.order.changed.message"), actions);
            alert.present(getAction()).then(action -> {
                m_updateOrderRequested = false;
                // The reload choice forces a reload even if the fetched object turns out
                // unchanged.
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
        // Fetches the referenced order, then loads it like any other.
        return orderRef.getOrFetchObject().then(new N4UIControllerPromiseSuccessHandler<>(this, order -> loadOrderInternal(order, reload, false)), Promise.emptyFailureHandler());
    }

    private Promise<Void, ?> loadOrder(Order order, boolean reload) {
        return asyncUI.execute(() -> loadOrderInternal(order, reload, false), null);
    }
    
    /**
     * Fetches the latest revision and shows it. Checked out, cancelled or completed orders are not
     * shown: with createNewIfClosed a new order follows directly, otherwise after a confirmation
     * popup.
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
                // Without reload, an unchanged refresh (the same object back) of the order already
                // shown ends here, and nothing is rebuilt.
                if (!reload && refreshOrder == order) {
                    OrderCDO currentOrderCDO = m_data.data.getOrder();
                    if (currentOrderCDO != null && refreshOrder.getID().equals(currentOrderCDO.getPdo().getID())) {
                        return null;
                    }
                }
                // A changed or different order gets a new CDO. Its line items are loaded, their
                // resources resolved from the cache and invoicing set to on demand, and then it
                // replaces the current order.
                OrderCDO orderCDO = new OrderCDO(order);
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
     * Collects multi-fetch info once per distinct resource reference and lets the resource cache
     * update from it, then gives each item its cached resource. The assignments run without change
     * tracking, so filling in resources does not mark the order as changed.
     */
    private Promise<Void, ?> updateResources(OrderCDO orderCDO) {
        DataList<MultiFetchObjectInfo> multiFetchInfo = new DataList<>();
        ArrayList<String> resolvedRefs = new ArrayList<>();
        Set<String> uniqueRefs = new HashSet<>();
        for (LineItemCDO lineItemCDO : orderCDO.getLineItems()) {
            PDORef<? extends Resource> resourceRef = lineItemCDO.getPdo().getResource();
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
        // Nothing to fetch: all resources are already resolved.
        if (multiFetchInfo.size() == 0) {
            return Promise.when(null);
        }
        return m_data.resourceCache.updateResourcesFromMultiFetchInfo(multiFetchInfo).then(mfr -> {
            orderCDO.executeWithoutChanges(v1 -> {
                for (LineItemCDO lineItemCDO : orderCDO.getLineItems()) {
                    PDORef<? extends Resource> resourceRef = lineItemCDO.getPdo().getResource();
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
     * Builds the order from settings. On processing registers, the order's payment data becomes
     * cash on receipt, and its allowed payment methods cash and credit card.
     */
    private Order createOrderFromSettings(N4CreateOrderSettings settings) {
        Order order = m_data.createSalesOrderFromSettings(settings);
        // A new order starts without CUWO skip detections.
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
     * New orders allow partial delivery, do not track confirmation and invoice on demand;
     * processing registers set to close orders explicitly also track completion. initNewOrderCDO
     * runs before the order is set.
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
     * Hook for subclasses; resolves immediately here.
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
     * Reservation settings load the reservation. If the picker is needed and no delivery type was
     * given, the settings are stored for the picker's selection handler and setOrderCDO(null)
     * shows the picker. Otherwise the order is created now.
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
     * Persists the current order, then resolves with a mode value from the resource check;
     * onSwitchOrder and createOrderSwitcherController read its bits.
     */
    private Promise<Integer, ?> prepareSwitchOrder() {
        return asyncUI.execute(() -> {
            return safePersistOrder().then(v -> m_data.getOrderSwitcherCheckResourcesPromise(), Promise.emptyFailureHandler());
        }, null);
    }

    protected void onSwitchOrder() {
        prepareSwitchOrder().then(new N4UIControllerPromiseSuccessHandler<>(this, i -> {
            // In-place switch when the register starts with an active order or bit 4 of the mode
            // is set.
            boolean inPlaceSwitch = m_data.startWithActiveOrder || (i & 4) != 0;
            boolean newSwitch = inPlaceSwitch;
            Supplier<Promise<?,?>> setupHandler = null;
            // For in-place switching on gastro registers, the switcher's setup handler either
            // shows the picker or creates an order directly.
            if (newSwitch && m_data.currentCashRegisterType == CashRegisterType.GASTRO) {
                boolean requiresDeliveryType = requiresDeliveryTypeSelection();
                if (requiresDeliveryType) {
                    setupHandler = () -> setOrderCDO(null);
                }
                else {
                    setupHandler = () -> createNewOrder(null);
                }
            }
            // The pop handler sets m_resumeFromLoadOrder around the pop, so the resume it triggers
            // does not reload the old order.
            UIController c = createOrderSwitcherController(i, m_appData, m_data, m_processingManager != null, setupHandler, () -> {
                UIStack mainStack = getAction().getNavigation().getTopLayer().getUIStackOfType(UIStackType.MAIN);
                if (mainStack != null) {
                    m_resumeFromLoadOrder = true;
                    mainStack.pop();
                    m_resumeFromLoadOrder = false;
                }
            }, ((N4LoadOrderSettings settings) -> loadOrder(settings.order, false).then(v -> {
                m_assignedGoodsOutOrder = settings.goodsOutOrder;
                return null;
            }, Promise.emptyFailureHandler())),
                    ((N4CreateOrderSettings settings) -> {
                        return newOrder(settings);
                    }));
            // In-place switchers are pushed on this view's stack; others open as a popup.
            if (newSwitch) {
                getUIStack().push(c);
            } else {
                presentAsPopup(c, LayerSize.L, false);
            }
            return null;
        }), Promise.emptyFailureHandler());
    }
    
    /**
     * Used before a register view exists. Choices are only stored in m_data as initial settings,
     * which setup reads later, and the pop handler replaces the main stack with the prior
     * controller.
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
    
    public static final UIController createOrderSwitcherController(int mode, N4ApplicationData appData, N4RegisterData data, boolean isProcessingRegister,
            Supplier<Promise<?,?>> setupHandler, Runnable popHandler,
            Function<N4LoadOrderSettings, Promise<?,?>> selectionHandler,
            Function<N4CreateOrderSettings, Promise<?,?>> newOrderHandler) {
        // Mode bits: a switch view controller is used when switching in place or when any bit is
        // set. It receives (mode & 3) != 0, bit 1 and bit 4 as flags. Example: mode 5 gives true,
        // true, true; mode 2 gives true, false, false; mode 0 without an active-order start uses
        // the classic switcher.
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
     * Opens the reservation picker for the order's customer (unknown customers are dropped), this
     * service location and this sales channel. Plain completion adds the chosen reservations;
     * opening one reservation loads or creates its order and then pops the main stack.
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
            asyncUI.execute(() -> addReservations(result), null);
        });
        c.setCompletionReservationHandler(new Function<PDORef<LineItem>, Promise<?, ?>>() {
            @Override
            public Promise<?, ?> apply(PDORef<LineItem> result) {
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

    private Promise<?, ?> implOpenReservation(PDORef<LineItem> rootLineItem) {
        // The current order is persisted first. If the reservation root already references a sales
        // order, that order is loaded; otherwise a new order is created with the root as
        // reservation context.
        return safePersistOrder().then(new N4UIControllerPromiseSuccessHandler<>(this, v -> {
            return rootLineItem.getOrFetchObject().then(new N4UIControllerPromiseSuccessHandler<>(this, lineItem -> {
                for (Reference ref : lineItem.getReferences()) {
                    if (ref.getKey() == ReferenceKey.SALES_ORDER) {
                        return ref.getRef().getOrFetchObject().then(new N4UIControllerPromiseSuccessHandler<>(this, order -> onLoadOrderFromReservation((Order) order)),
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
        // The switcher's new-order check runs first, and a refused check fails silently. A
        // reservation context is checked in before the order is created.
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
        // Loads the order only when the load check allows it; otherwise fails silently.
        return N4RegisterOrderSwitcherController.onCheckLoadOrder(getAction(), order, m_data, null).then(new N4UIControllerPromiseSuccessHandler<>(this, result -> {
            if (result.booleanValue()) {
                return loadOrder(order, false);
            } else {
                return Promise.failure(new NoDisplayAsyncFailureInfo());
            }
        }), Promise.emptyFailureHandler());
    }
	
	// ---------------------------------------- ui management methods ----------------------------------------

	void presentAsPopup(final UIController controller, LayerSize stepUpLayerSize, boolean addModalContainer)
	{
		// Above a base layer the requested size is ignored: an L or XL top layer gets an M popup,
		// any other gets S. Only on the base layer is stepUpLayerSize used as given.
		final Navigation nav = getAction().getNavigation();
		final Layer top = nav.getTopLayer();
		if (top.getType() != LayerType.BASE)
		{
			if (top.getSize() == LayerSize.L || top.getSize() == LayerSize.XL)
				stepUpLayerSize = LayerSize.M;
			else 
				stepUpLayerSize = LayerSize.S;
		}
		nav.presentAsContextPopup(controller, top, stepUpLayerSize, addModalContainer);
	}
	
	// ---------------------------------------- functional methods ----------------------------------------
	
	/**
	 * Default settlement handler which persists the order and presents the settlement.
	 */
	public void onSettlement(final boolean forceSeat)
	{
		// The order is refreshed and persisted before the settlement opens. While it is open,
		// processing manager notifications are ignored. On close the order state is checked, and
		// on processing registers the order is force-refreshed and notifications resume.
		asyncUI.execute(() -> checkAndPersistOrder(), null)
		.then(new N4UIControllerPromiseSuccessHandler<>(this, noParam -> 
		{
			if (isPaymentPossible())
			{
				final OrderCDO order = m_data.data.getOrder();
				var cdo = new N4SettlementBuilderCDO(order);
				
				// forceSeat marks the settlement as collective UI; the merge menu item and
				// collective orders pass true.
				if (forceSeat)
					cdo.markAsCollectiveUI();
				var manager = m_processingManager;
				if (manager != null)
					manager.setIgnoreNotifiactions(true);
				N4RegisterBaseSettlementController.present(cdo, false, getAction(), m_data, m_processingManager == null ? false : true, closed -> 
					{
						onCheckCloseFromSettlement(order);
						if (m_processingManager != null)
						{
							checkRefreshOrder(true);
							m_processingManager.setIgnoreNotifiactions(false);
						}
					});
			}
			return null;
		}), Promise.emptyFailureHandler());
	}

	private void onCheckCloseFromSettlement(OrderCDO order)
	{
		 // An order still active after the settlement stays open: split state is refreshed and an
		 // order update started, then onFinishCheckout runs with complete false.
		 boolean closed = !order.isActiveOrder();
		 
		 if (!closed)
		 {
			updateSplitAndCollectiveStatus();
			m_data.startOrderUpdate();
		 }
		 onFinishCheckout(order, closed);
	}
	 
	private void onPrintReceipt()
	{
		// present print type selection
		N4RegisterOrderPrintTypeSelection.presentTypeSelection(m_data, this, getAction(), m_processingManager != null);
	}
	
	/**
	 * Default handler for order history which will display the sales history view.
	 */
	protected void onOrderHistory()
	{
		// Requires the register history right; the history opens as an XL popup for POS orders.
		N4ApplicationTask.impl_checkUserAccessRightsFor(getAction(), "functions_sales_register_history").then(new N4UIControllerPromiseSuccessHandler<Boolean, Void>(this, isAllowed -> 
		{
			if (Boolean.TRUE.equals(isAllowed))
			{
		       final N4RegisterSalesHistoryViewController history = new N4RegisterSalesHistoryViewController(m_appData, m_data, true);
		       history.setOrderingType(OrderingType.POS);
		       presentAsPopup(history, LayerSize.XL, false);	
			}
			return null;
		}), Promise.emptyFailureHandler());
	}
	
	/**
	 * Default handler for barcode input.
	 */
	protected void onEnterBarcode()
	{
		// Quarantined orders and views without an order ignore barcode entry.
		if (!m_data.checkIfOrderInQuarantine())
		{
			if (hasOrder())
				m_helper.onEnterBarcode(m_appData, m_data);
		}
	}
	
	/**
	 * An order that can no longer be cancelled has to be voided; this choice selects both the menu
	 * entry and the action behind it.
	 */
	private boolean needDeleteOrderVoidFlow()
	{
		OrderCDO order = m_data.data.getOrder();
		if (order == null)
			return false;
		
		return !order.canBeCanceled();
	}
	
	/**
	 * Default handler which will cancel and close the order.
	 */
	protected void onTrashOrder()
	{
		OrderCDO order = m_data.data.getOrder();
		// Only active persisted orders are cancelled; transient or otherwise non-active orders are
		// simply replaced by a new order.
		if (order != null && order.getPdo().getObjectState() == ObjectState.ACTIVE)
		{			
			List<LineItemCDO> lineItemsOnExplicitCancelEnabled = N4LineItemCUWOHelper.filterLineItemsOnExplicitCancelEnabled(order);
			Promise<?, ?> promise;
			// Items with explicit cancel enabled are cancelled through the CUWO helper first; the
			// order cancel command follows only after that succeeds.
			if (lineItemsOnExplicitCancelEnabled.isEmpty())
			{
				promise = Promise.when(null);
			}
			else
			{
				if (m_cuwoSkipDetectionSet == null)
					m_cuwoSkipDetectionSet = new HashSet<String>();

				promise = asyncUI.execute(() -> N4LineItemCUWOHelper.cancelOrder(lineItemsOnExplicitCancelEnabled, m_cuwoSkipDetectionSet, getAction()), null);
			} 
			promise.then(new N4UIControllerPromiseSuccessHandler<>(this, voidResult -> 
			{				
				return asyncUI.execute(() -> order.cmdCancel(), null).then(new N4UIControllerPromiseSuccessHandler<>(N4RegisterOrderViewController.this, results -> 
				{
					// Recorded as closed before a new order replaces it.
					addToClosedOrders(order.getPdo());
					onCloseOrder();
					return null;
				}), Promise.emptyFailureHandler());	
			}), Promise.emptyFailureHandler());
		}
		else
			onCloseOrder();
	}

	// ---------------------------------------- toolbar creation methods ----------------------------------------
	
	private AbstractToolbarComponent createCustomerToolbarComponent(boolean disabled, boolean allowTakeAway)
	{
		// With a customer the button renders the customer template, otherwise a plus prompt. Taps
		// are ignored while the order is in quarantine.
		EntityRef customer = getCustomer();
		TemplateButtonAction action;
		if (customer != null)
		{
			action = new TemplateButtonAction<EntityRef>();
			action.object = customer;
			action.templateConfigProvider = (Function<EntityRef, TemplateConfig>) (object) -> TEMPLATE_ID_CUSTOMER_BUTTON;
		}
		else
		{
			action = new TemplateButtonAction<Object>();
			action.object = new SingleLineTemplateValueWithIcon("plus", I18N.translate("n4.applications.enforePOS.register.toolbar.selectCustomer"));
		}
		action.setEnabled(!disabled);
		action.onTriggered.add(new EventDelegateHandler<GenericActionBase>()
		{
		
			@Override
			public void onEvent(GenericActionBase src)
			{
				if (!m_data.checkIfOrderInQuarantine())
					m_helper.onSelectCustomer();
			}
		});
		TemplateButtonActionComponent customerComponent = new TemplateButtonActionComponent();
		customerComponent.actionSize = ItemSize3.M;
		customerComponent.size = ComponentSize.FILL;
		customerComponent.actions = new TemplateButtonAction[] {action};
		return customerComponent;
	}
	
	private AbstractToolbarComponent createTagToolbarComponent(boolean disabled, boolean allowTakeAway)
	{
		// The tag list is shared by the button template and the selection handler. For transient
		// orders it is changed in place, so the next render shows the new tags.
		DataList<PDORef> selectedValues = hasOrder() ? (DataList) m_data.data.getOrder().getPdo().getTags() : new DataList<PDORef>();
		
		TemplateButtonAction action = new TemplateButtonAction<DataList>();
		action.object = selectedValues;
		action.setEnabled(!disabled);
		action.templateConfigProvider = (Function<DataList, TemplateConfig>) (object) ->
		{
			TemplateConfig config = new TemplateConfig<>();
			if (selectedValues.size() > 0)
			{
				SingleLineTemplateValue value = new SingleLineTemplateValue();
				value.setPrimaryInfo(N4TemplateConversionHelper.joinedStringFor(new DataList(selectedValues).iterator()));
				config.templateValue = value;
			}
			else
				config.templateValue = new SingleLineTemplateValueWithIcon("plus", I18N.translate("n4.applications.enforePOS.register.toolbar.selectTags"));			
			return config;
		};

		var navi = getAction().getNavigation();
		action.onTriggered.add((GenericActionBase src) -> 
		{
			if (m_data.checkIfOrderInQuarantine())
				return;
			
			N4TagsSelectionViewController tags = new N4TagsSelectionViewController(m_data, (DataList) selectedValues, tagsIn -> 
				{
					var pdo = m_data.data.getOrder().getImmutablePdo();
					// A transient order only changes the list locally, dropping tags missing from
					// the selection and appending the rest; nothing is sent until the order is
					// persisted.
					if (pdo.getObjectState() == ObjectState.TRANSIENT)
					{
						selectedValues.deleteByPredicate((DataList.DeleteByPredicate<PDORef>) (ref, idx) -> tagsIn.remove(ref.getRef()) == null);
						selectedValues.pushAll((Iterable) tagsIn.values());
						internalTagsUpdated();
						asyncUI.execute(() -> onTagsUpdated(), null)
						.then(new N4UIControllerPromiseSuccessHandler<>(N4RegisterOrderViewController.this, results -> 
						{
							m_data.startOrderUpdate();
							if (m_data.mainSelectionViewController != null)
								m_data.mainSelectionViewController.updateHeaderArea();
							
							return null;
						}), Promise.emptyFailureHandler());
					}
					else
					{
						DataList<PDORef> remove = new DataList<>();
						DataList<PDORef> add = new DataList<>();
						
						// The recorded-for list is cloned so the command can carry the full new
						// list.
						DataList<PDORef> recordedFor = (DataList<PDORef>)pdo.getRecordedFor().cloneObject();
						
						// tagsIn.remove consumes each tag that stays, so afterwards tagsIn holds
						// only additions. Example: current A and B, chosen B and C gives remove A
						// and add C.
						for (PDORef tag : selectedValues)
						{
							if (tagsIn.remove(tag.getRef()) == null)
							{
								remove.push(tag);
								if (isRecordedForReference(tag))
									recordedFor.deleteByPredicate((DataList.DeleteByPredicate<PDORef>) (recordedTag, index) -> StringHelper.equals(tag.getTargetURI().toString(), recordedTag.getTargetURI().toString()));
							}
						}
						
						add.pushAll((Iterable) tagsIn.values());
						
						for (PDORef tag : tagsIn.values())
						{
							if (isRecordedForReference(tag))
								recordedFor.push(tag);
						}
						
						// One batch on the order: add and remove commands only when non-empty, the
						// recorded-for command always. It runs after the pending order
						// calculation.
						CommandBatch cmds = new CommandBatch(pdo);
						if (add.size() != 0)
							cmds.addCommand(pdo.getAddTagsCommand((DataList) add));
						if (remove.size() != 0)
							cmds.addCommand(pdo.getRemoveTagsCommand((DataList) remove));
						cmds.addCommand(pdo.getSetRecordedForCommand((DataList) recordedFor));
						
						asyncUI.execute(() -> m_data.waitForCalculateOrderUpdate().then(mVoid -> CommandExecutor.executeCommand(cmds).then(results -> onTagsUpdated(), Promise.emptyFailureHandler()), Promise.emptyFailureHandler()), null)
						.then(new N4UIControllerPromiseSuccessHandler<>(N4RegisterOrderViewController.this, mVoid -> 
						{
							m_data.startOrderUpdate();
							if (m_data.mainSelectionViewController != null)
								m_data.mainSelectionViewController.updateHeaderArea();
							
							return null;
						}), Promise.emptyFailureHandler());
					}
				});
			navi.presentAsPopup(tags, LayerSize.M, false);
		});
		
		TemplateButtonActionComponent component = new TemplateButtonActionComponent();
		component.actions = new TemplateButtonAction[] {action};
		component.size = ComponentSize.FILL;
		component.actionSize = ItemSize3.S;
		return component;
	}
	
	/**
	 * Creates the default toolbar.
	 */
	public Toolbar createToolbar()
	{
		// Customer and tag buttons are disabled when there is no order or it is cancelled.
		final OrderCDO order = m_data.data.getOrder();
		boolean disabled = order == null || order.isCancelled();
		
		boolean allowTakeAway = allowTakeAway();
		AbstractToolbarComponent customerComponent = createCustomerToolbarComponent(disabled, allowTakeAway);
		AbstractToolbarComponent tagsComponent = createTagToolbarComponent(disabled, allowTakeAway);
		
		IconAction orderAction = new IconAction();
		orderAction.icon = "orderswitcher";
		orderAction.size = ItemSize3C.S;
		orderAction.label = I18N.translate("n4.applications.enforePOS.register.toolbar.switchOrder");
		orderAction.onTriggered.add(new EventDelegateHandler<GenericActionBase>()
		{
		
			@Override
			public void onEvent(GenericActionBase src)
			{
				onSwitchOrder();
			}
		});

		IconAction reservationAction = null;
		// The reservation button appears only when reservations are billed, and then comes before
		// the order switch button.
		if (m_reservationConfiguration != null && Boolean.TRUE.equals(m_reservationConfiguration.getBillReservations()))
		{
			reservationAction = new IconAction();
			reservationAction.icon = "calendaradded";
			reservationAction.size = ItemSize3C.S;
			reservationAction.label = I18N.translate("n4.applications.enforePOS.register.toolbar.switchOrder");
			reservationAction.onTriggered.add((GenericActionBase src) -> onSelectReservations());
		}
		
		IconActionComponent iconComponent = new IconActionComponent();
		iconComponent.actions = reservationAction != null ? new IconAction[] {reservationAction, orderAction} : new IconAction[]{orderAction};
		AbstractToolbarElement[] toolbarComponents =
		{
			new ToolbarComponentGroup(new AbstractToolbarComponent[] {customerComponent, tagsComponent}),
			new ToolbarSpacer(),
			new ToolbarComponentGroup(iconComponent)
		};
		return new Toolbar(toolbarComponents);
	}

	// ---------------------------------------- ui content methods ----------------------------------------
	
	private void updateProcessButton()
	{
		// Only set when a processing manager exists. Enabled when an order exists, the manager
		// allows processing and canCheckOut passes.
		if (m_processButton != null)
			m_processButton.setEnabled(hasOrder() && m_processingManager.canBeProcessed() && canCheckOut());
	}
	
	@Override
	protected void updateLineItems(boolean updateHeader, final boolean updateLineItemButtons)
	{
		// Before initialization, updates are skipped unless the view already shows the order.
		if (!isInitialized() && m_contentState != ContentState.Order)
			return;
		
		updateMenu();
		updateProcessButton();
		super.updateLineItems(updateHeader, updateLineItemButtons);
	}

	/**
	 * Updates the root line items shown, grouping them where seats, slots or pickup and delivery items are used.
	 */
	@Override
	protected void updateLineItemList(boolean updateGroups, boolean reload)
	{
		OrderCDO order = m_data.data.getOrder();
		if (order == null)
			return;
			
		// The previous maps are kept to decide below whether the grouped list actually changed.
		Map<String, String> groupIdentifierMap = m_groupIdentifierMap;
		Map<String, Object> groupValueMap = m_groupValueMap;
		m_groupIdentifierMap = new HashMap<>();
		m_groupValueMap = new HashMap<>();
		
		int lastGrouping = m_grouping;

		final DataList<LineItemCDO> lastlines = getRootLineItems();
		DataList<LineItemCDO> lines;
		// unchanged grouped lines always refresh their group handling
		boolean refreshGroups = true;

		DataList<PDORef<Category>> seats = order.getSeats();
		DataList<PDORef<Category>> slots = order.getCourses();

		// Seats and slots group the list only on processing registers that use them; pickup or
		// delivery items group it on any register.
		boolean groupBySeats = seats.size() > 0 && m_processingManager != null && m_processingManager.useSeats(); 
		boolean groupBySlots = slots.size() > 0 && m_processingManager != null && m_processingManager.getUseSlots();
	
		// No grouping: the plain root items are shown and grouping mode 0 is set.
		if (!groupBySeats && !groupBySlots && !order.hasPickupOrDeliveryItems())
		{
			lines = order.getRootLineItems();
			m_grouping = 0; 
			refreshGroups = updateGroups;
		}
		else
		{
			Order orderPDO = order.getPdo(); 
			// update groups
			boolean useSlots;
			// Without a processing manager the grouping mode is 1 and slots are not used for
			// groups.
			if (m_processingManager == null)
			{
				useSlots = false;
				m_grouping = 1;
			}
			else
			{
				// useSlots ends up true only when the manager's getUseSlots is false; then mode 3
				// applies if seats exist, else mode 2 with slots off.
				useSlots = !m_processingManager.getUseSlots() || (!m_processingManager.getUseSlots() && (orderPDO.getObjectState() == ObjectState.TRANSIENT || StatusHelper.toStatusType(orderPDO.getStatus()) == JobStatusType.PLANNED)); 
				if (useSlots && seats.size() > 0)
					m_grouping = 3;
				else
				{
					m_grouping = 2;
					useSlots = false;
				}
			}
					
			lines = new  DataList<LineItemCDO>();
			// Each group's first item ID becomes the group ID. Every item maps to it, and the
			// group value is stored once per group.
			for (Group<LineItemCDO> group : order.createGroups(useSlots))
			{
				String groupId = null;
				for (LineItemCDO line : group.getItems())
				{
					String id = line.getPdo().getID();
					if (groupId == null)
					{
						groupId = id;
						m_groupValueMap.put(groupId, group.getGroupValue());
					}
					m_groupIdentifierMap.put(id, groupId);
					lines.push(line);
				}
			}
			
			// A change of grouping mode, or no previous list, forces a new list.
			if (lastGrouping != m_grouping || lastlines == null)
				refreshGroups = updateGroups;
			else
			{
				
				// Same length, same item IDs in the same order (two null PDOs match) and equal
				// maps keep the old list object, so only group handling is refreshed instead of
				// resetting the collection.
				int count = lines.size();
				if (lastlines.size() == count)
				{
					int idx = 0;
					for (idx = 0; idx < count; ++idx)
					{
						var pdo = lines.get(idx).getPdo();
						var lastPDO =  lastlines.get(idx).getPdo();
						if (pdo != lastPDO)
						{
							if (pdo == null || lastPDO == null)
							{
								break;
							}
							else if (!StringHelper.equals(pdo.getID(), lastPDO.getID()))
							{
								break;
							}
						}
					}
					if (idx == count && groupValueMap.equals(m_groupValueMap) && groupIdentifierMap.equals(m_groupIdentifierMap))
						lines = lastlines;
					else
						refreshGroups = updateGroups;
				}
				else
				{
					refreshGroups = updateGroups;
				}
			}
		}
				
		// A new list object replaces the collection; the same object is refreshed in place, groups
		// and items as requested.
		if (lastlines != lines)
		{
			setRootLineItems(lines);
			if (m_collectionContent != null)
				m_collectionContent.setCollection(lines);
		}
		else
		{
			if (m_collectionContent != null)
			{
				if (refreshGroups)
					m_collectionContent.refreshGroupHandling();
				if (reload)
					m_collectionContent.refreshItems();
			}
		}
	}

	// ---------------------------------------- ui callback methods ----------------------------------------
	
	/**
	 * Rebuilds the header toolbars and updates the header state.
	 */
	@Override
	protected void updateHeaderArea()
	{
    	// Toolbars are removed and rebuilt from scratch; header state and split status are
    	// refreshed afterwards.
    	HeaderArea header = getHeaderArea();
    	header.removeAllToolbars();

    	final Toolbar toolbar = createToolbar();
    	if (toolbar != null)
    	{
    		header.addToolbar(toolbar);
    	}
    	if (m_additionalHeaderToolbar != null)
    		header.addToolbar(m_additionalHeaderToolbar);
    	updateHeaderState();
    	updateSplitAndCollectiveStatus();
	}	

	protected void onTapHeader()
	{
		// Quarantine blocks the header. After the pending order calculation, the discount and
		// voucher popup opens with the order's common dining option.
		if (m_data.checkIfOrderInQuarantine())
			return;
		
		if (m_data.data.getOrder() != null)
		{
			asyncUI.execute(() -> m_data.waitForCalculateOrderUpdate(), null)
			.then(new N4UIControllerPromiseSuccessHandler<Void, Void>(this, mvoid -> 
			{
				DeliveryType globalDeliveryType = null;
				// With dining options, the common delivery type is the one shared by all line
				// items, or null when they differ; an empty order uses its own delivery type.
				// Example: two take-away items give DIRECT_SALE; one take-away plus one eat-in
				// gives null.
				boolean allowTakeAway = m_data.orderHasDinningOptions();
				if (allowTakeAway)
				{
					DataList<LineItemCDO> lineItems = m_data.data.getOrder().getLineItems();
					if (lineItems.size() > 0)
					{
						for (LineItemCDO lineItem : lineItems)
						{
							DeliveryType current = lineItem.isTakeAwayItem() ? DeliveryType.DIRECT_SALE : DeliveryType.INHOUSE_CONSUMPTION; 
							if (globalDeliveryType == null)
							{
								globalDeliveryType = current;
							}
							else if (globalDeliveryType != current)
							{
								globalDeliveryType = null;
								break;
								
							}
						}
					}
					else
					{
						globalDeliveryType = m_data.data.getOrder().getPdo().getDeliveryType();
					}
				}
				final N4RegisterDiscountAndVoucherController discountAndVoucher = new N4RegisterDiscountAndVoucherController(m_data, this, true, allowTakeAway, globalDeliveryType);
				presentAsPopup(discountAndVoucher, LayerSize.M, false);
				return null;
			}), Promise.emptyFailureHandler());
		}
	}

  /**
   * The message is dismissed and shown again so it follows the current state; when both apply, the
   * split text is used. Unless view-only, the primary action is rebuilt to match.
   */
  private void updateSplitAndCollectiveStatus() {
    boolean isPartOfCollective = isPartOfCollective();
    boolean isSplitted = isSplitted();
    getHeaderArea().dismissMessage("#split_merge");

    if (isSplitted || isPartOfCollective) {
      String string = I18N.translate(isSplitted ? "n4.applications.enforePOS.register.controller.notification.split" : "n4.applications.enforePOS.register.controller.notification.collective");
      AlertMessage msg = new AlertMessage();
      msg.identifier = "#split_merge";
      msg.severity = AlertSeverity.WARN;
      msg.icon = "warning";
      msg.body = new StructuredText(string);
      msg.isDismissableByUser = false;
      getHeaderArea().showAlert(msg);
    }

    if (!m_viewOnly) {
      initPrimaryAction();
      updateProcessButton();
    }
  }

  /**
   * Requires the void right. Income transactions are fetched first, since handleCompleteVoidOrder
   * needs them to decide whether money is owed back.
   */
  private void voidOrder() {
    ActionBase action = getAction();
    N4RegisterOrderViewController that = this;
    N4ApplicationTask.impl_checkUserAccessRightsFor(action, "functions_sales_voidPayment").then((success) -> {
      if (Boolean.TRUE.equals(success)) {
        OrderCDO orderCDO = m_data.data.getOrder();
        asyncUI.execute(() -> orderCDO.fetchIncomeTransactions(), null).then(new N4UIControllerPromiseSuccessHandler<>(that, (payments) -> {
          // Items with explicit cancel are cancelled through the CUWO helper, which yields a
          // cancel reason. On processing registers, storno assembly slips are generated before
          // continuing.
          List<LineItemCDO> cancelItems = N4LineItemCUWOHelper.filterLineItemsOnExplicitCancelEnabled(orderCDO);
          Promise cancelPromise;
          if (cancelItems.isEmpty()) {
            cancelPromise = Promise.when(null);
          } else {
            if (m_cuwoSkipDetectionSet == null) {
              m_cuwoSkipDetectionSet = new HashSet<>();
            }
            cancelPromise = N4LineItemCUWOHelper.cancelOrder(cancelItems, m_cuwoSkipDetectionSet, action);
          }
          List<N4PrintingHelperPrinterEntries> assemblySlipEntries = null;
          if (m_processingManager != null) {
            assemblySlipEntries = new ArrayList<>();
            final List<N4PrintingHelperPrinterEntries> _assemblySlipEntries = assemblySlipEntries;
            cancelPromise = cancelPromise.then((Promise.SuccessHandler<LineItemCancelationReason>) cancelReason -> generateStornoAssemblySlips(_assemblySlipEntries, null).then(dummy -> cancelReason, Promise.emptyFailureHandler()), Promise.emptyFailureHandler());
          }
          final List<N4PrintingHelperPrinterEntries> _assemblySlipEntries = assemblySlipEntries;
          return cancelPromise.then((Promise.SuccessHandler<LineItemCancelationReason>) cancelReason -> {
            // If no reason came back, or not every root item was such an item, the guided void
            // flow opens. When it reports false the void is completed here; when it reports true,
            // the CUWO items are voided with the reason.
            if (cancelReason == null || cancelItems.size() != orderCDO.getRootLineItems().size()) {
              Navigation navigation = action.getNavigation();
              navigation.presentAsContextPopup(new N4RegisterVoidOrderGuidedFlowController(m_data, navigation, orderCDO, (voidCompleteOrder) -> {
                if (!voidCompleteOrder) {
                  handleCompleteVoidOrder(payments, _assemblySlipEntries);
                } else if (!cancelItems.isEmpty()) {
                  that.asyncUI.execute(() -> orderCDO.cmdVoidItems(cancelItems, cancelReason, null), null);
                }
              }), navigation.getTopLayer(), LayerSize.S, false);
            } else {
              // All root items were cancelled with a reason, so the whole order is voided with it.
              return orderCDO.cmdVoidOrder(cancelReason).then(dummy -> {
                handleCompleteVoidOrder(payments, _assemblySlipEntries);
                return null;
              }, Promise.emptyFailureHandler());
            }
            return null;
          }, Promise.emptyFailureHandler());
        }), Promise.emptyFailureHandler());
      }
      return null;
    }, Promise.emptyFailureHandler());
  }

  /**
   * Prints the collected storno slips. Any income with a negative due amount opens the payment
   * flow after 125 ms in mode 1; otherwise a new order follows.
   */
  private void handleCompleteVoidOrder(List<IncomeTransaction> payments, List<N4PrintingHelperPrinterEntries> _assemblySlipEntries) {
    if (_assemblySlipEntries != null && !_assemblySlipEntries.isEmpty()) {
      N4PrintingHelper.printPrinterEntries(_assemblySlipEntries);
    }
    boolean anyNegative = false;
    for (IncomeTransaction income : payments) {
      Money amount = income.getDue().getAmount();
      if (amount != null && amount.isNegative()) {
        anyNegative = true;
        break;
      }
    }
    if (anyNegative) {
      updateHeaderState();
      impl_postCallbackDelayed(() -> m_data.startPaymentFlow(getAction(), 1), 125);
    } else {
      onCloseOrder();
    }
  }

  /**
   * Builds assembly slip print entries for voided items; voidOrder passes null for cancelItems.
   * Entries from all documents go into printerEntries under a lock, since their promises may
   * complete concurrently.
   */
  private Promise<?, ?> generateStornoAssemblySlips(List<N4PrintingHelperPrinterEntries> printerEntries, List<LineItemCDO> cancelItems) {
    OrderCDO orderCDO = getOrder();
    return ReceiptEDIConverter.createConverter(orderCDO, m_data.cashRegisterService.getAssemblySlipConfiguration()).then(converter -> {
      List<Promise<?, ?>> promises = new ArrayList<>();
      String stornoTitle = I18N.translate("n4.applications.enforePOS.register.print.assemblyslips.storno");
      CashRegisterService registerService = m_data.cashRegisterService;
      String takeAwayTitle;
      // When the register offers both eat-in and take-away, or the converter finds both kinds
      // among the voided items, titles get an in-house or to-go prefix before the storno text.
      // Otherwise both titles are the plain storno text.
      if ((Boolean.TRUE.equals(registerService.getHasInhouseConsumption()) && Boolean.TRUE.equals(registerService.getAllowTakeAway())) || converter.hasTakeAwayAndInhouseItemsForVoid(orderCDO, cancelItems)) {
        StringBuilder revTitle = new StringBuilder();
        revTitle.append(I18N.translate("n4.applications.enforePOS.register.print.assemblyslips.inhouse"));
        N4TemplateConversionHelper.appendWithSeparator(revTitle, stornoTitle);
        String inhouseTitle = revTitle.toString();
        revTitle = new StringBuilder();
        revTitle.append(I18N.translate("n4.applications.enforePOS.register.print.assemblyslips.toGo"));
        N4TemplateConversionHelper.appendWithSeparator(revTitle, stornoTitle);
        takeAwayTitle = revTitle.toString();
        stornoTitle = inhouseTitle;
      } else {
        takeAwayTitle = stornoTitle;
      }
      converter.assemblyEDIFromOrderForVoid(orderCDO, stornoTitle, takeAwayTitle, cancelItems).forEach(doc -> promises.add(N4PrintingHelper.generateAssemblySlipPrintEntries(doc).then(printEntries -> {
        if (printEntries != null && !printEntries.isEmpty()) {
          synchronized (printerEntries) {
            printerEntries.addAll(printEntries);
          }
        }
        return null;
      }, Promise.emptyFailureHandler())));
      return Promise.all(promises);
    }, Promise.emptyFailureHandler());
  }

  private static Promise<Boolean, ?> endReservation(OrderCDO orderCDO, LineItem reservation) {
    /*
     * End of reservation: the duration of the reservation is corrected to end now, and the depending line items get a timespan up to the calculated end of reservation time.
     */
    return reservation.getResource().getOrFetchObject().then(reservedResource -> {
      DateTime now = new DateTime();
      DateTime end = N4SeatingChartViewControllerCDO.getEndReservationTime(now, (Service) reservedResource);
      // The main command ends the reservation. Secondary commands cut the reservation to run from
      // its start until now and stretch each depending item from the same start to the computed
      // end, all executed as one command.
      PrimaryBatchQueueCommand cmd = ((OrderDORef) reservation.getBelongsTo()).getEndReservationCommand(new DataList<PDORef<Order>>(), new DataList<PDORef<LineItem>>(reservation.getDOReference(false)));
      cmd.addSecondaryCommand(reservation.getSetDurationCommand(TimeSpanHelper.createTimeSpan(reservation.getDuration().getStart(), now)));
      // The new timespan we set in that case
      final TimeSpan timespan = TimeSpanHelper.createTimeSpan(reservation.getDuration().getStart(), end);
      reservation.getDependingLineItems().forEach(dep -> cmd.addSecondaryCommand(((LineItemDORef) dep).getSetDurationCommand(timespan)));
      return CommandExecutor.executeCommand(cmd).then(Promise.emptyVoidSuccessHandler(), Promise.emptyFailureHandler());
    }, Promise.emptyFailureHandler());
  }

  /**
   * A complete checkout records the order as closed, ends its reservation, tracks goods out for an
   * assigned goods-out order and starts a new order. In every case the order is then
   * force-refreshed and any follow-up workflow is started after 500 ms; the result is TRUE.
   */
  @Override
  public Promise<Boolean, ?> onFinishCheckout(final OrderCDO orderCDO, boolean checkoutComplete) {
    Promise promise;
    if (checkoutComplete) {
      addToClosedOrders(orderCDO.getPdo());
      if (m_data.cashRegisterService.getUsesReservations() == Boolean.TRUE) {
        // If there is a reservation we need to handle it on closing the order
        for (Reference reference : orderCDO.getPdo().getReferences()) {
          // The first RESERVATION_LINEITEM reference ends that reservation. A RESERVATION
          // reference instead makes each root item end its first reservation line item. Either
          // kind stops the scan, and the reservation ends are not awaited.
          if (reference.getKey() == ReferenceKey.RESERVATION_LINEITEM) {
            reference.getRef().getOrFetchObject().then(o -> endReservation(orderCDO, (LineItem) o), Promise.emptyFailureHandler());
            break;
          } else {
            if (reference.getKey() == ReferenceKey.RESERVATION) {
              // we have to search all line items for a reservation line item
              for (LineItemCDO li : orderCDO.getRootLineItems()) {
                for (Reference referenceLi : li.getPdo().getReferences()) {
                  if (referenceLi.getKey() == ReferenceKey.RESERVATION_LINEITEM) {
                    referenceLi.getRef().getOrFetchObject().then(o -> endReservation(orderCDO, (LineItem) o), Promise.emptyFailureHandler());
                    break;
                  }
                }
              }
              break;
            }
          }
        }
      }

      if (m_assignedGoodsOutOrder != null) {
        // Sent with an empty item list; the result is not awaited.
        CommandExecutor.executeCommand(m_assignedGoodsOutOrder.getTrackGoodsDeliveryCommand(new DataList<FulfillmentUnitItem>()));
      }

      promise = onCloseOrder();
    } else {
      promise = Promise.when(null);
    }
    return promise.then(new N4UIControllerPromiseSuccessHandler<>(this, (dummy) -> {
      return checkRefreshOrder(true).then((o) -> {
        if (m_workflowAfterCheckout != null) {
          impl_postCallbackDelayed(() -> startWorkflow(m_workflowAfterCheckout), 500);
        }
        return Boolean.TRUE;
      }, Promise.emptyFailureHandler());
    }), Promise.emptyFailureHandler());
  }

  private static final void startWorkflow(String workflowID) {
    ApplicationContainer.invokeWorkflow(new Workflow(workflowID, null), null);
  }

  /**
   * Adds the line items that belong to the current order to it.
   *
   * @param mapLineItemsPerOrder line items per order target URI
   */
  public void handleSplittedLineItems(Map<String, List<LineItem>> mapLineItemsPerOrder) {
    // Picks the items keyed by the current order's target URI; other orders' items are ignored.
    List<LineItem> lineItemList = mapLineItemsPerOrder.get(m_data.data.getOrder().getPdo().getTargetURI().toString());
    if (lineItemList != null) {
      handleSplittedLineItems(lineItemList);
    }
  }

  /**
   * Adds the line items to the current order, merging them into existing compound line items where possible.
   *
   * @param splitLineItems the line items to add
   * @return the added root line items
   */
  public List<LineItemCDO> handleSplittedLineItems(List<LineItem> splitLineItems) {
    // Wraps the given items in CDOs and moves dependent items under the item they depend on, as
    // options. Each remaining item is merged into a matching compound root item or added. Returns
    // the items left after moving.
    int size = splitLineItems.size();
    if (size == 0) {
      return Collections.emptyList();
    }
    List<LineItemCDO> items = new ArrayList<>(size);
    boolean hasDependencies = false;
    for (int i = 0; i < size; i++) {
      LineItem li = splitLineItems.get(i);
      items.add(new LineItemCDO(li));
      if (!hasDependencies && li.getDependsOn() != null) {
        hasDependencies = true;
      }
    }
    // Iterates over a copy because dependent items are removed from items; each one is attached to
    // the first item matching its dependsOn reference.
    if (hasDependencies) {
      // we have to "move" dependencies to their parents
      new ArrayList<>(items).forEach(li -> {
        PDORef<LineItem> dependency = li.getPdo().getDependsOn();
        if (dependency != null) {
          for (int i = 0, t = items.size(); i < t; i++) {
            LineItemCDO item = items.get(i);
            if (CompareHelper.looseEqualsDOOrRef(dependency, item.getPdo())) {
              item.getOptions().push(li);
              items.remove(li);
              break;
            }
          }
        }
      });
    }
    OrderCDO orderCDO = m_data.data.getOrder();
    // Change tracking on the order is off while items are merged or added, and the finally block
    // switches it on again even if merging throws.
    EditSetThreadLocal.addIgnoreForChangeTraking(orderCDO);
    try {
      items.forEach(li -> {
        DataList<LineItemCDO> rootLineItems = new DataList<>(orderCDO.getRootLineItems());
        for (int i = 0, t = rootLineItems.size(); i < t; i++) {
          // The first root item that accepts the merge takes the item; if none does, it is added
          // as a new root item.
          if (orderCDO.mergeCommpoundLineItem(li, rootLineItems.get(i))) {
            return;
          }
        }
        orderCDO.addLineItem(li);
      });
    } finally {
      EditSetThreadLocal.removeIgnoreForChangeTraking(orderCDO);
    }
    m_data.startOrderUpdate();
    requestLineItemsUpdate(true);
    return items;
  }

  /**
   * checks if selecting a resource requires a configuration step.
   *
   * @param resource   the resource to require
   * @param lot        an Optional lot that should be used (can be null)
   * @param saleType   the sales type that would be used for the line item/posting
   * @param isExchange indicates that this is an item exchange
   * @param modifyOnly does this action even allow to configure the resource?
   * @return 0 is not needed, 1 is optional but possible, 2 is required, 4 is for gift card
   */
  public final int resourceNeedsConfiguration(final Resource resource, final Lot lot, final SalesType saleType, final boolean isExchange, final boolean modifyOnly, boolean lineItemHasReservation) {
    // Uses this view's register data.
    return resourceNeedsConfiguration(resource, lot, saleType, isExchange, modifyOnly, lineItemHasReservation, m_data);
  }

  /**
   * checks if selecting a resource requires a configuration step.
   *
   * @param resource   the resource to require
   * @param lot        an Optional lot that should be used (can be null)
   * @param saleType   the sales type that would be used for the line item/posting
   * @param isExchange indicates that this is an item exchange
   * @param modifyOnly does this action even allow to configure the resource?
   * @param data       register data context to use
   * @return 0 is not needed, 1 is optional but possible, 2 is required, 4 is for gift card
   */
  public static int resourceNeedsConfiguration(final Resource resource, final Lot lot, final SalesType saleType, final boolean isExchange, final boolean modifyOnly, boolean lineItemHasReservation, N4RegisterData data) {

    // Checks run in order, first match wins: variants; for sales orders, option groups, options
    // and required related resources; lot requirement; trackable gift cards; then the unit. Mass
    // units need mode 2 when a weighing service and checkout scale exist; otherwise mode 2 without
    // price unless the flag is set, else 1. A non-zero fixed quantity gives 0 with modifyOnly, a
    // price or the flag, else 1. Example: a priced piece item gives 0.
    if (resource.getVariantDefiningFeatureDefinitions().size() > 0) {
      return 2; // config is required
    }
    if (resource.getVariantsCount() > 0) {
      return 2;
    }
    boolean isSalesOrder = isSalesOrder(data);
    if (isSalesOrder) {
      if (resource.getAvailableOptionGroups().size() > 0) {
        return 2;
      }
      if (resource.getAvailableOptions().size() > 0) {
        return 2;
      }
      // check for required relations
      if (!lineItemHasReservation && N4ConfigureLineItemFlow.hasRelatedResources(null, resource)) {
        return 2;
      }
    }

    if (resource instanceof QuantityBasedResource) {
      QuantityBasedResource baseRes = (QuantityBasedResource) resource;
      // Lots are required only for counter sales, when no lot was given and it is not an exchange.
      if (Boolean.TRUE.equals(baseRes.getRequireLotForSalesFulfillment()) && lot == null && !isExchange) {
        if (saleType == null || saleType == SalesType.OTC) {
          return 2; // always require config here
        }
      }
      if (QuantityBasedResourceType.GIFT_CARD == baseRes.getType() && Boolean.TRUE.equals(baseRes.getCanTrackUniqueItems())) {
        return 4; // gift card
      }
    }
    Money price = N4RegisterData.getPricePerUnitFromResource(resource, data);
    Quantity quantity = N4RegisterData.getUnitFromResource(resource, data);
    if (quantity != null && quantity.getUnit() instanceof UnitOfMass) {
      if (N4Factory.getInstance().getWeighingService() != null && data.cashRegisterService.getCheckoutScale() != null) {
        return 2; // required config is for the weighing screen
      } else {
      if (!N4Config.FEATUREPREVIEW_LANDGARD && price == null) {
        return 2;
      } else {
        return 1;
      }
      }
    } else if (quantity != null && !quantity.getValue().isZero()) {
      // fixed amount
      return modifyOnly || (price != null) || N4Config.FEATUREPREVIEW_LANDGARD ? 0 : 1;
    } else {
      if (price != null) {
        return 1; // optional
      }
      // With no or a zero quantity and no price, the flow is required, unless the order needs no
      // prices and a unit exists; then the keypad is enough.
      if (data != null && data.data != null && data.data.getOrder() != null && !N4RegisterData.requiresPrice(data.data.getOrder())) {
        if (quantity != null) {
          return 1;
        }
      }
      // configuration is required
      return 2;
    }
  }

  /**
   * checks if age verification is required for the given resource
   *
   * @param res the resource to check
   * @return true if the register operator has confirmed age
   */
  private Promise<Boolean, ?> checkAgeRating(Resource res) {
    // Only article IDs listed in the feature configuration are checked, and the promise resolves
    // with what the verification popup reports. Every other resource resolves TRUE at once.
    if (res instanceof QuantityBasedResource && N4Config.FEATUREPREVIEW_CHECK_AGE_IDS != null) {
      QuantityBasedResource qbb = (QuantityBasedResource) res;
      if (N4Config.FEATUREPREVIEW_CHECK_AGE_IDS.contains(qbb.getArticleID())) {
        // confirm comes from a popup, so we use a weird async flow
        Navigation navigation = getAction().getNavigation();
        return new Promise<>((promise, onSuccess, onFailure) -> {
          navigation.presentAsContextPopup(new N4AgeVerificationController(e -> onSuccess.call(e)), navigation.getTopLayer(), LayerSize.S, true);
        });
      }
    }
    return Promise.success(Boolean.TRUE);
  }

  /**
   * checks if the given register data is for a sales order; true if no data is given
   */
  public static boolean isSalesOrder(N4RegisterData data) {
    // A missing data context counts as a sales order.
    return data != null ? data.isSalesOrder() : true;
  }

  private static final Promise<PDORef<StorageLocation>, ?> getStorageLocationFromServiceLocation(PDORef<ServiceLocation> _ref) {
    // Resolves with the service location's OTC storage location, or null if it has none.
    return _ref.getOrFetchObject().then(loc -> {
      return loc.getOtcStorageLocation();
    }, Promise.emptyFailureHandler());
  }

  /**
   * Finds the storage location to check stock against, first hit wins: the item's own, the
   * order's, the assembly location's first used storage or its service location's OTC storage, the
   * internal sales channel location's OTC storage, then the order default setting named
   * storageLocation.
   */
  private final Promise<PDORef<StorageLocation>, ?> getStorageLocationForLineItem(LineItem lineItem) {
    PDORef<StorageLocation> lineItemStorageLocation = lineItem.getStorageLocation();
    if (lineItemStorageLocation != null) {
      return Promise.when(lineItemStorageLocation);
    }
    final PDORef<StorageLocation> orderStorageLocation = m_data.data.getOrder().getPdo().getStorageLocation();
    if (orderStorageLocation != null) {
      return Promise.when(orderStorageLocation);
    }
    final PDORef<AssemblyLocation> assemblyLocationRef = lineItem.getAssemblyLocation();
    return (assemblyLocationRef != null
        ? assemblyLocationRef.getOrFetchObject()
        .then(assemblyLocation -> {
          final PDORef<StorageLocation> aResult = assemblyLocation.getUsedStorageLocations().getFirstValue();
          if (aResult != null) {
            return aResult;
          }
          final PDORef<ServiceLocation> serviceLocationRef = assemblyLocation.getServiceLocation();
          if (serviceLocationRef != null) {
            return getStorageLocationFromServiceLocation(serviceLocationRef);
          } else {
            return null;
          }
        }, Promise.emptyFailureHandler())
        : Promise.<PDORef<StorageLocation>, Object>when(null))
        .then(aResult -> {
          if (aResult != null) {
            return aResult;
          }
          return (m_data.salesChannel instanceof InternalSalesChannel
              ? getStorageLocationFromServiceLocation(((InternalSalesChannel)m_data.salesChannel).getLocation())
              : Promise.<PDORef<StorageLocation>, Object>when(null))
              .then(oResult -> {
                if (oResult != null) {
                  return oResult;
                }
                // The defaults are fetched once and cached in m_data; an empty list is cached when
                // the setting is missing, so the fetch is not repeated.
                return (m_data.storageLocationDefaultSettingValues == null
                    ? Order.getDefaults()
                    .then(aoDefaults -> {
                      for(SettingValues value : aoDefaults.primaryResult.getDefaults()) {
                        if ("storageLocation".equals(value.getName())) {
                          m_data.storageLocationDefaultSettingValues = value.getValues();
                          return m_data.storageLocationDefaultSettingValues;
                        }
                      }
                      m_data.storageLocationDefaultSettingValues = new DataList<>();
                      return m_data.storageLocationDefaultSettingValues;
                    }, Promise.emptyFailureHandler())
                    : Promise.when(m_data.storageLocationDefaultSettingValues))
                    .then(values -> {
                      // A value whose SUBTYPE context equals SALES_ORDER_ plus the order's sales
                      // order type wins, e.g. SALES_ORDER_POS. Otherwise the last value without
                      // context is used, else null.
                      final SalesOrderType salesOrderType = m_data.data.getOrder().getPdo().getSalesOrderType();
                      final String salesOrderTypeContext = (salesOrderType == null ? null : ("SALES_ORDER_"+salesOrderType.name()));
                      SettingValue noneContextValue = null;
                      for (SettingValue value : (DataList<SettingValue>) values) {
                        if (value.getContext().size() == 0) {
                          noneContextValue = value;
                        } else if (salesOrderTypeContext != null) {
                          final String context = value.getContext().get("SUBTYPE");
                          if (context != null && context.equals(salesOrderTypeContext)) {
                            return value.getValue();
                          }
                        }
                      }
                      return (noneContextValue != null
                          ? noneContextValue.getValue()
                          : null);
                    }, Promise.emptyFailureHandler());
              }, Promise.emptyFailureHandler());
        }, Promise.emptyFailureHandler());
  }

  @Override
  protected Promise<Void, ?> checkAddLineItem(LineItemCDO lineItemCdo) {
    // Checks before adding a resource line item:
    // - quantity based resources: stock taking state and required responsible
    // - services: required service provider
    final LineItem lineItem = lineItemCdo.getPdo();
    // Only resource items are checked; the resource is read through the cache first.
    if (lineItem.getType() == LineItemType.RESOURCE) {
      final PDORef rRef = lineItem.getResource();
      return m_data.resourceCache
          .getResource(rRef)
          .then(new N4UIControllerPromiseSuccessHandler<>(this, resource -> {
            if (resource instanceof QuantityBasedResource) {
              final QuantityBasedResource qbr = (QuantityBasedResource)resource;
              // Stock taking is checked before the responsible, so an item blocked by stock taking
              // never asks for a responsible.
              return checkQBROnTrackInventory(lineItem, qbr)
                  .then(aVoid -> checkQBROnRequireResponsibleForProductLineItems(lineItem, qbr), Promise.emptyFailureHandler());
            } else if (resource instanceof Service) {
              final ServiceProcessingConfiguration processingConfig = m_data.serviceLocation.getServiceProcessingConfiguration();
              if (processingConfig != null) {
                // A service that requires a provider and has no responsible gets the current staff
                // member when so configured; otherwise the user picks one.
                if (Boolean.TRUE.equals(processingConfig.getRequireServiceProvider()) && lineItem.getResponsibleContact() == null) {
                  final N4DefaultUserConfig config = N4Factory.getInstance().getUserConfig();
                  if (Boolean.TRUE.equals(processingConfig.getCurrentStaffMemberIsDefaultServiceProvider())) {
                    return config.getCurrentStaff().getOrFetchObject().then(new N4UIControllerPromiseSuccessHandler<>(this, staff -> {
                      lineItem.setResponsibleContact(ContactsHelper.getContactRefForCurrentOrganization(staff));
                      return null;
                    }), Promise.emptyFailureHandler());
                  } else {
                    return selectResponsible(lineItem, null, false);
                  }
                }
              }
            }
            return null;
          }), Promise.<Void>emptyFailureHandler());
    }
    return Promise.when(null);
  }

  /**
   * Opens the switch-user picker on the UI thread and resolves when a contact is chosen; choosing
   * none rejects silently. With set-for-all, the contact also goes to every non-cancelled root
   * item that accepts one: quantity based resources of allowed types, and services unless the
   * contact is the staff for unassigned revenue.
   */
  private Promise<Void, ?> selectResponsible(final LineItem lineItem, final String noResponsibleLabel, final boolean showSetForAllLineItemsButton) {
    return new Promise<>(new Promise.PromiseExecutor<Void, Object>() {
      @Override
      public void execute(final Promise<Void, Object> promise, final Promise.PromiseFunction<Void> resolve, final Promise.PromiseFunction<Object> reject) {
        BiConsumer<ContactRef, Boolean> success = new BiConsumer<ContactRef, Boolean>() {
          @Override
          public void accept(ContactRef contactRef, Boolean aBoolean) {
            if (contactRef == null) {
              reject.call(new NoDisplayAsyncFailureInfo());
              return;
            }
            lineItem.setResponsibleContact(contactRef);
            if (Boolean.TRUE.equals(aBoolean)) {
              DORef contactObjRef = contactRef.getContactObjRef();
              contactObjRef = (contactObjRef instanceof IDORef ? ((IDORef) contactObjRef).getBaseReference() : contactObjRef);
              boolean isNotUnassignedRevenue =
                  !CompareHelper.looseEqualsDOOrRef(contactObjRef, ContactsHelper.getCachedStaffForUnassignedRevenue());

              m_data.data.getOrder().getRootLineItems().forEach(lineItemCDO -> {
                final LineItem l = lineItemCDO.getPdo();
                // Don't fill responsible for canceled line items
                if (JobStatusType.CANCELLED == StatusHelper.toStatusType(l.getStatus()))
                  return;

                final Resource r = lineItemCDO.getResource();
                if (r instanceof QuantityBasedResource) {
                  if (isQBROnResponsibleAllowed((QuantityBasedResource)r)) {
                    l.setResponsibleContact(contactRef);
                  }
                } else if (isNotUnassignedRevenue && (r instanceof Service)) {
                  l.setResponsibleContact(contactRef);
                }
              });
            }
            resolve.call(null);
          }
        };
        N4UISyncWithUIThread.syncDelayedWithUIThread(
            N4RegisterOrderViewController.this,
            0L,
            () -> {
              final N4SwitchUserViewController slvc = new N4SwitchUserViewController(
                  false, lineItem.getResponsibleContact(), noResponsibleLabel, showSetForAllLineItemsButton, success
              );
              getAction()
                  .impl_getNavigation().impl_presentInternalPopup(slvc, LayerSize.M, false);
            });
      }
    });
  }

  /**
   * Only inventory-tracked resources with storage locations are checked. If the item's storage
   * location is among them, the resource is refreshed, and the add fails while that location's
   * count is pending or counted but unreconciled.
   */
  private Promise<Void, ?> checkQBROnTrackInventory(final LineItem lineItem, final QuantityBasedResource tgtResource) {
    if (!Boolean.TRUE.equals(tgtResource.getTrackInventory())) {
      return Promise.success(null);
    }
    final DataSetWithDefaults<ResourceStorageLocation> locations = tgtResource.getStorageLocations();
    if (locations.size() == 0) {
      return Promise.success(null);
    }
    return getStorageLocationForLineItem(lineItem)
        .then(storageLocation -> {
          if (storageLocation != null) {
            for(ResourceStorageLocation rsl : locations) {
              if (CompareHelper.looseEqualsDOOrRef(rsl.getLocation(), storageLocation)) {
                // Refresh resource
                return m_data.resourceCache.refreshResource(tgtResource).then(resource -> {
                  // Check for stocktaking status
                  QuantityBasedResource refreshedResource = (QuantityBasedResource) resource;
                  for(ResourceStorageLocation refreshedRsl : refreshedResource.getStorageLocations()) {
                    if (CompareHelper.looseEqualsDOOrRef(refreshedRsl.getLocation(), storageLocation)) {
                      StockTakingCountStatus countStatus = refreshedRsl.getCountStatus();
                      if (countStatus == StockTakingCountStatus.PENDING || countStatus == StockTakingCountStatus.COUNTED_UNRECONCILED) {
                        return Promise.failure(new AsyncFailureInfo(I18N.translate("n4.applications.enforePOS.register.addLineItem.message.inStockTaking")));
                      }
                    }
                  }
                  return null;
                }, Promise.emptyFailureHandler());
              }
            }
          }
          return null;
        }, Promise.emptyFailureHandler());
  }

  /**
   * Escrow, voucher and gift card resources never get a responsible; all other types, and a
   * missing type, do.
   */
  private static boolean isQBROnResponsibleAllowed(final QuantityBasedResource qbr) {
    final QuantityBasedResourceType qbrType = qbr.getType();
    if (qbrType != null) {
      switch (qbrType) {
        case ESCROW:
        case ESCROW_OUT:
        case CATEGORY_VOUCHER:
        case PRODUCT_VOUCHER:
        case GIFT_CARD:
          return false;
        default:
          break;
      }
    }
    return true;
  }

  /**
   * Applies only where the service location requires a responsible for product items. Types that
   * take none pass. Otherwise the current staff is used when configured, else the user picks, with
   * a none option when unassigned revenue is enabled.
   */
  private Promise<Void, ?> checkQBROnRequireResponsibleForProductLineItems(final LineItem lineItem, final QuantityBasedResource qbr) {
    final ServiceLocation serviceLocation = m_data.serviceLocation;
    if (serviceLocation != null &&
        Boolean.TRUE.equals(serviceLocation.getRequireResponsibleForProductLineItems())) {
      if (!isQBROnResponsibleAllowed(qbr)) {
        return Promise.success(null);
      }
      if (Boolean.TRUE.equals(serviceLocation.getCurrentStaffMemberIsDefaultResponsibleForProductLineItems())) {
        final N4DefaultUserConfig config = N4Factory.getInstance().getUserConfig();
        return config.getCurrentStaff().getOrFetchObject().then(new N4UIControllerPromiseSuccessHandler<>(this, staff -> {
          lineItem.setResponsibleContact(ContactsHelper.getContactRefForCurrentOrganization(staff));
          return null;
        }), Promise.emptyFailureHandler());
      } else {
        return selectResponsible(lineItem,
            (Boolean.TRUE.equals(serviceLocation.getEnableUnassignedRevenueForProductLineItems()) ? m_data.lineItemUnassignedRevenueNoneOption : null),
            false);
      }
    }
    return Promise.success(null);
  }

  /**
   * Sets the order customer from a pickup or delivery contact, but only while the order has no
   * entity. Individuals and organizations are kept apart; any other contact type gives an entity
   * ref built with neither.
   */
  private Promise<Void, ?> updateCustomerFromContactRef(ContactRef cr) {
    if (cr != null && cr.getContactObjRef() != null) {
      return cr.getContactObjRef().getOrFetchObject().then(new N4UIControllerPromiseSuccessHandler<>(this, contact -> {
        final Order order = m_data.data.getOrder().getPdo();
        if (!hasEntity(order)) {
          final IndividualContact individual;
          final OrganizationContact organization;
          if (contact instanceof IndividualContact) {
            organization = null;
            individual = (IndividualContact)contact;
          } else if (contact instanceof OrganizationContact) {
            organization = (OrganizationContact)contact;
            individual = null;
          } else {
            organization = null;
            individual = null;
          }
          order.setEntity(ContactsHelper.createEntityRef(individual, organization, false));
          requestHeaderUpdate();
          m_data.startOrderUpdate();
        }
        return null;
      }), Promise.emptyFailureHandler());
    }
    return Promise.when(null);
  }

  /**
   * Opens the delivery editor for an item and, on confirm, turns it into a delivery item. The
   * callback receives TRUE when the editor was cancelled and FALSE when it was confirmed.
   */
  private Promise<Void, ?> configureLineItemForDelivery(final LineItemCDO lineItem, final Function<Boolean, Promise<Void, ?>> callback) {
    final OrderCDO order = m_data.data.getOrder();
    final Order orderPdo = order.getPdo();
    // Mark the line item as take-away
    if (orderPdo.getDeliveryType() == DeliveryType.INHOUSE_CONSUMPTION || lineItem.getPdo().getIsTakeAway() == Boolean.FALSE) {
      lineItem.getPdo().setIsTakeAway(true);
    }

    // Prepare the delivery object for the editor
    final boolean hasDefaultsSet = (m_defaultDelivery != null);
    final boolean hasEntity = hasEntity(orderPdo);

    // Starting value: a copy of the last delivery, else an empty delivery if the order has a
    // customer, else null.
    final GoodsDelivery deliveryForEditor =
        (m_defaultDelivery != null
            ? (GoodsDelivery) m_defaultDelivery.cloneObject()
            : (hasEntity
                ? new GoodsDelivery()
                : null));
    final Promise<Void, ?> prepareDeliveryObject;
    // Without a remembered delivery, an individual customer's contact becomes the delivery
    // contact.
    if (!hasDefaultsSet && hasEntity) {
      final EntityRef customer = orderPdo.getEntity();
      @SuppressWarnings("unchecked")
      final PDORef<IndividualContact> customerICRef;
      if (customer instanceof IndividualEntityRef) {
        customerICRef = ((IndividualEntityRef) customer).getIndividualContact();
      } else {
        customerICRef = null;
      }

      if (customerICRef != null) {
        prepareDeliveryObject = asyncUI.execute(() -> customerICRef.getOrFetchObject().then(contact -> {
          deliveryForEditor.setDeliveryContact(ContactsHelper.getContactRef(contact, null));
          return null;
        }, Promise.emptyFailureHandler()), null);
      } else {
        prepareDeliveryObject = Promise.when(null);
      }
    } else {
      prepareDeliveryObject = Promise.when(null);
    }

    return prepareDeliveryObject.then(new N4UIControllerPromiseSuccessHandler<>(this, value -> {
      final N4RegisterDeliveryDetailsEditor editor =
          new N4RegisterDeliveryDetailsEditor(lineItem, deliveryForEditor);
      return getAction()
          .getNavigation().presentValueEditor(editor).then(new N4UIControllerPromiseSuccessHandler<>(this, result -> {
            final Promise<Void, ?> updatePromise;
            if (!result.wasCanceled) {
              // On confirm the pickup is removed, the sales type becomes DELIVERY, this service
              // location and its first delivery assembly location are set, and the delivery is
              // remembered as default for later items.
              if (lineItem.getPdo().getPickup() != null) {
                lineItem.getPdo().setPickup(null);
              }
              // Set sales type
              lineItem.getPdo().setSalesType(SalesType.DELIVERY);

              // assemblyLocation, servicelocation
              final ServiceLocationAndArea serviceLocActAreaRef = new ServiceLocationAndArea();
              serviceLocActAreaRef.setLocation(m_data.serviceLocation.getDOReference(false));

              lineItem.getPdo().getDelivery().setServiceLocation(serviceLocActAreaRef);
              lineItem.getPdo().setAssemblyLocation(m_data.serviceLocation.getDeliveryAssemblyLocations().getFirstValue());

              // Remember the delivery as default for following line items
              m_defaultDelivery = (GoodsDelivery) lineItem.getPdo().getDelivery().cloneObject();
              updateOptionsForSalesType(lineItem, order);

              // The customer may not be set yet
              if (!hasEntity(orderPdo)) {
                // The delivery contact becomes the order customer if none is set yet.
                updatePromise = updateCustomerFromContactRef(lineItem.getPdo().getDelivery().getDeliveryContact());
              } else {
                updatePromise = Promise.when(null);
              }
            } else {
              updatePromise = Promise.when(null);
            }
            return updatePromise.then(new N4UIControllerPromiseSuccessHandler<>(this, aVoid -> {
              if (callback != null) {
                return callback.apply(result.wasCanceled ? Boolean.TRUE : Boolean.FALSE);
              }
              return null;
            }), Promise.emptyFailureHandler());
          }), Promise.emptyFailureHandler());
    }), Promise.emptyFailureHandler());
  }

	/**
	 * Opens the pickup editor for an item and, on confirm, assigns the pickup through
	 * handlePickupAssgned. Without a pickup type, the type follows the item's pickup: no time
	 * range means ad hoc. An ad hoc request with a remembered ad hoc pickup applies a copy of it
	 * without any editor.
	 */
	private Promise<Void, ?> configureLineItemForPickUp( LineItemCDO _lineItem, PickupType _pickupType,
	                                                     Function<Boolean, Promise<Void, ?>> _alreadyExecuted )
	{
		Order order = m_data.data.getOrder().getPdo();
		if ( _pickupType == null )
		{
			GoodsPickup pickup = _lineItem.getPdo().getPickup();
			if ( pickup != null && ( pickup.getPickupTimeRange() == null ) )
			{
				_pickupType = PickupType.AD_HOC;
			}
			else
			{
				_pickupType = PickupType.SCHEDULED;
			}
		}
		else if ( ( PickupType.AD_HOC == _pickupType ) && ( m_defaultAdhocPickup != null ) )
		{
			_lineItem.getPdo().setPickup( (GoodsPickup) m_defaultAdhocPickup.cloneObject() );
			return handlePickupAssgned( _lineItem, _pickupType, _alreadyExecuted );
		}

		final boolean adhoc = PickupType.AD_HOC == _pickupType;
		GoodsPickup defaultPickup;
		if ( adhoc )
		{
			defaultPickup = m_defaultAdhocPickup;
		}
		else
		{
			defaultPickup = m_defaultScheduledPickup;
		}
		boolean defaultExists = defaultPickup != null;
		boolean isLineItem = hasEntity( order );

		// Starting pickup: a copy of the remembered one for this type; else, when the order has a
		// customer, a new one with a fresh pickup object ID; else null.
		final GoodsPickup gp = defaultExists ? (GoodsPickup) defaultPickup.cloneObject() : ( isLineItem ? new GoodsPickup() : null );

		if ( !defaultExists && isLineItem )
		{
			gp.setPickupObjectID( MongoID.create() );
		}
		final List<Promise<?, ?>> promises = new ArrayList();
		if ( !defaultExists && isLineItem )
		{
			final PDORef<IndividualContact> individualContact;
			if ( order.getEntity() instanceof IndividualEntityRef )
			{
				individualContact = ( (IndividualEntityRef) order.getEntity() ).getIndividualContact();
			}
			else
			{
				individualContact = null;
			}
			if ( individualContact != null )
			{
				// The individual customer becomes collector and, for ad hoc pickups, also pickup
				// contact.
				promises.add( individualContact.getOrFetchObject().then( ( _individualContact ) -> {
					if ( adhoc )
					{
						gp.setPickupContact( ContactsHelper.getContactRef( _individualContact, null ) );
					}
					gp.setCollector( (IndividualEntityRef) ContactsHelper.getIndividualEntityRef( _individualContact, null, null, null, false ) );
					return null;
				}, Promise.emptyFailureHandler() ) );
			}
		}

		// The internal sales channel's location is fetched before the editor opens.
		promises.add( ( (InternalSalesChannel) m_data.salesChannel ).getLocation().getOrFetchObject() );

		final PickupType pickupType = _pickupType;

		return asyncUI.execute( () -> { return Promise.all( promises ); }, null ).then(
				new N4UIControllerPromiseSuccessHandler<>( this, ( _promises ) -> {

					final N4RegisterAdhocPickupEditor editor = new N4RegisterAdhocPickupEditor( pickupType, gp, m_data.cashRegisterService, (InternalSalesChannel) m_data.salesChannel );
					editor.setValue( _lineItem );


					// When editable, the editor opens after 100 ms on the UI thread. Confirm
					// assigns the pickup; cancel calls the callback with TRUE or, without a
					// callback, rejects.
					if ( editor.editPossible() )
					{
						return new Promise<>( ( promise, resolve, reject ) -> {
							final ActionBase action = getAction();
							N4UISyncWithUIThread.syncDelayedWithUIThread( action,
							                                              100,
							                                              () -> action.getNavigation().presentValueEditor( editor ).then(
									                                              ( changed ) -> {
										                                              if ( !changed.wasCanceled )
										                                              {
											                                              resolve.call( handlePickupAssgned( _lineItem, pickupType, _alreadyExecuted ) );
										                                              }
										                                              else if ( _alreadyExecuted != null )
										                                              {
											                                              resolve.call( _alreadyExecuted.apply( changed.wasCanceled ) );
										                                              }
										                                              else
										                                              {
											                                              reject.call( null );
										                                              }
										                                              return null;
									                                              },
									                                              ( err ) -> {
										                                              reject.call( err );
										                                              return err;
									                                              }
							                                              ) );
						} );
					}
					else if ( _lineItem.getPdo().getPickup() != null && _lineItem.getPdo().getPickup().getPickupTimeRange() == null )
					{
						// Not editable and the item already holds an ad hoc pickup: the item is
						// left as it is and the callback is told it was confirmed.
						if ( _alreadyExecuted != null )
						{
							return _alreadyExecuted.apply( false );
						}
					}
					else
					{
						// Otherwise the editor's empty ad hoc pickup is assigned directly.
						_lineItem.getPdo().setPickup( editor.getEmptyAdhocPickup() );
						return handlePickupAssgned( _lineItem, pickupType, _alreadyExecuted );
					}

					return null;
				} ),
				Promise.emptyFailureHandler()
		) .then( Promise.emptyVoidSuccessHandler(), Promise.emptyAllAnyFailureHandler() );
	}

	/**
	 * Turns an item with a pickup into a pickup item: the delivery is removed, the sales type
	 * becomes PICKUP, the assembly location is chosen from the pickup's service location, and the
	 * pickup is remembered as default for its type.
	 */
	private Promise<Void, ?> handlePickupAssgned( LineItemCDO _lineItem, PickupType _pickupType,
	                                              Function<Boolean, Promise<Void, ?>> _executed )
	{
		final OrderCDO orderContext = m_data.data.getOrder();

		Order order = orderContext.getPdo();
		if ( _lineItem.getPdo().getDelivery() != null )
		{

			_lineItem.getPdo().setDelivery( null );
		}
		_lineItem.getPdo().setSalesType( SalesType.PICKUP );

		return _lineItem.getPdo().getPickup().getServiceLocation().getLocation().getOrFetchObject().then(
				new N4UIControllerPromiseSuccessHandler<>( this, ( _loc ) -> {

					_lineItem.getPdo().setAssemblyLocation( null );
					// Ad hoc pickups at this service location use the resource's first assembly
					// location there, else the location's first pickup assembly location; all
					// other cases use the first pickup assembly location.
					if ( ( PickupType.AD_HOC == _pickupType ) )
					{
						if ( StringHelper.equals( _loc.getID(), m_data.serviceLocation.getID() ) )
						{
							List<PDORef<AssemblyLocation>> adhocAssemblyLocations = getAssemblyLocationsForResource( _lineItem.getResource(),
							                                                                                        _loc );
							if ( adhocAssemblyLocations != null && ( adhocAssemblyLocations.size() > 0 ) )
							{
								_lineItem.getPdo().setAssemblyLocation( adhocAssemblyLocations.get( 0 ) );
							}
							else
							{
								_lineItem.getPdo().setAssemblyLocation( _loc.getPickupAssemblyLocations().getFirstValue() );
							}
						}
						else
						{
							_lineItem.getPdo().setAssemblyLocation( _loc.getPickupAssemblyLocations().getFirstValue() );
						}
					}
					else
					{
						_lineItem.getPdo().setAssemblyLocation( _loc.getPickupAssemblyLocations().getFirstValue() );
					}

					if ( PickupType.AD_HOC != _pickupType )
					{
						// scheduled pickups lose the pager
						_lineItem.getPdo().getPickup().getCollector().setPager( null );
					}
					else
					{
						// ad hoc pickups lose the time range
						_lineItem.getPdo().getPickup().setPickupTimeRange( null );
					}

					// remember it
					GoodsPickup gp = (GoodsPickup) _lineItem.getPdo().getPickup().cloneObject();

					if ( PickupType.AD_HOC == _pickupType )
					{
						m_defaultAdhocPickup = gp;
					}
					else
					{
						m_defaultScheduledPickup = gp;
					}
					updateOptionsForSalesType( _lineItem, orderContext );

					// The pickup contact becomes the order customer if none is set, then the
					// callback is told the pickup was confirmed.
					return ( hasEntity( order ) ? Promise.when( null ) :
					 updateCustomerFromContactRef( _lineItem.getPdo().getPickup().getPickupContact() ) ).then(
							new N4UIControllerPromiseSuccessHandler<>( this, ( voi ) -> {
								if ( _executed != null )
								{
									return _executed.apply( false );
								}
								return null;
							} ), Promise.emptyFailureHandler() );

				} ),
				Promise.emptyFailureHandler() );
	}

	/**
	 * Counter sale: pickup and delivery are removed, the assembly location is recomputed and the
	 * sales-type options updated.
	 */
	private void configureLineItemForOTC( LineItemCDO _lineItem )
	{
		LineItem li = _lineItem.getPdo();

		li.setSalesType( SalesType.OTC );
		if ( li.getPickup() != null )
		{
			li.setPickup( null );
		}
		if ( li.getDelivery() != null )
		{
			li.setDelivery( null );
		}

		findAssemblyLocation( _lineItem );
		updateOptionsForSalesType( _lineItem, m_data.data.getOrder() );
		requestLineItemsUpdate( true );
	}

	/**
	 * Edits the delivery of a whole group through its first item; on confirm every other item gets
	 * a copy of that delivery. Quarantine or an empty group resolve at once.
	 */
	private Promise<Void, ?> handleDeliverySettingsForGroup( String _groupIdentifier,
	                                                         GoodsDelivery _pdo )
	{
		if ( m_data.checkIfOrderInQuarantine() )
		{
			return Promise.when(null);
		}

		final OrderCDO orderContext = m_data.data.getOrder();
		List<LineItemCDO> groupItems = new ArrayList();
		for( LineItemCDO li : orderContext.getRootLineItems() )
		{
			// Group membership comes from m_groupIdentifierMap as built by the last
			// updateLineItemList.
			if ( _groupIdentifier.equals( m_groupIdentifierMap.get( li.getPdo().getID() ) ) )
			{
				groupItems.add( li );
			}
		}

		if ( groupItems.size() == 0 )
		{
			return Promise.when(null);
		}

		LineItemCDO config = groupItems.remove( 0 );
		return configureLineItemForDelivery( config, ( _cancel ) -> {
			if ( !Boolean.TRUE.equals( _cancel ) )
			{
				for ( LineItemCDO li : groupItems )
				{
					li.getPdo().setDelivery( (GoodsDelivery) config.getPdo().getDelivery().cloneObject() );
					updateOptionsForSalesType( li, orderContext );
				}
				requestLineItemsUpdate( true );
			}

			return Promise.when(null);
		} );
	}

	/**
	 * Same as the delivery variant, for pickups; the pickup type follows the first item's current
	 * pickup.
	 */
	private Promise<Void, ?> handlePickupSettingsForGroup( String _groupIdentifier,
	                                                       GoodsPickup _pdo )
	{
		if ( m_data.checkIfOrderInQuarantine() )
		{
			return Promise.when(null);
		}

		final OrderCDO orderContext = m_data.data.getOrder();
		List<LineItemCDO> groupItems = new ArrayList();
		for( LineItemCDO li : orderContext.getRootLineItems() )
		{
			if ( _groupIdentifier.equals( m_groupIdentifierMap.get( li.getPdo().getID() ) ) )
			{
				groupItems.add( li );
			}
		}

		if ( groupItems.size() == 0 )
		{
			return Promise.when(null);
		}

		LineItemCDO config = groupItems.remove( 0 );
		return configureLineItemForPickUp( config, null, ( _cancel ) -> {
			if ( !Boolean.TRUE.equals( _cancel ) )
			{
				for ( LineItemCDO li : groupItems )
				{
					li.getPdo().setPickup( (GoodsPickup) config.getPdo().getPickup().cloneObject() );
					updateOptionsForSalesType( li, orderContext );
				}
				requestLineItemsUpdate( true );
			}

			return Promise.when(null);
		} );
	}

	/**
	 * Edits an existing item. A service reference not yet fetched is fetched first, and then the
	 * method runs again.
	 */
	@Override
	public final Promise<Void, ?> configureLineItem( final LineItemCDO _lineItem )
	{
		PDORef resourceRef = ( _lineItem.getPdo() != null ) ? _lineItem.getPdo().getResource() : null;

		if ( ( resourceRef != null ) && !resourceRef.getFetched() )
		{
			N4URI nu = resourceRef.getTargetURI();
			if ( ( nu.getIdoClass() == null ) && Service.class.isAssignableFrom( nu.getPdoClass() ) )
			{
				final PDORef ref = resourceRef;

				return asyncUI.execute( () -> { return ref.getOrFetchObject(); }, null ).then(
						new N4UIControllerPromiseSuccessHandler<>( this, ( service ) -> {
							return configureLineItem( _lineItem );
						} ),
						Promise.emptyFailureHandler()
				);
			}
		}

		QuantityBasedResourceDisplayInfo resourceDInfo = ( resourceRef != null && resourceRef.getDisplayInfo() instanceof QuantityBasedResourceDisplayInfo ) ?
				                                                 (QuantityBasedResourceDisplayInfo) resourceRef.getDisplayInfo() : null;

		Service service = ( resourceRef != null && resourceRef.getObject() instanceof Service ) ? (Service) resourceRef.getObject() : null;

		// Items without options (no build-to-order with options, no gift card, no service options)
		// open the simple editor on a copy held in an in-memory edit set. All others open the
		// configuration flow for the fetched resource.
		if ( ( resourceDInfo == null || !( ( resourceDInfo.getType() == QuantityBasedResourceType.BUILD_TO_ORDER && Boolean.TRUE.equals( resourceDInfo.getHasOptions() ) ) ||
		       ( resourceDInfo.getType() == QuantityBasedResourceType.GIFT_CARD ) ) ) &&
		     ( service == null || ( ( service.getAvailableOptions().size() == 0 ) && ( service.getAvailableOptionGroups().size() == 0 ) ) ) )
		{
			return new Promise<Void, Object>( new Promise.PromiseExecutor<Void, Object>()
			{
				@Override
				public void execute( final Promise<Void, Object> _promise, final Promise.PromiseFunction<Void> _resolve,
				                     final Promise.PromiseFunction<Object> _reject )
				{

					final InMemoryEditSet editSet = new InMemoryEditSet();
					final LineItemCDO editLineItem = editSet.getMutableObject( _lineItem );

					final N4CreateOrEditLineItemViewController vc = new N4CreateOrEditLineItemViewController(
																														m_data,
																														editLineItem,
																														null,
																														!isSplitted() );
					vc.setSourceLineItem( getSourceLineItem( _lineItem ) );
					vc.setConfirmHandler( ( withOptions ) -> {

						final LineItem li = _lineItem.getPdo();

						List changes;
						// For persisted items, special instruction changes go out as their own
						// command and are dropped from the edit set before the rest is committed;
						// transient items just commit.
						if ( ObjectState.TRANSIENT != li.getObjectState() )
						{
							changes = editSet.getChangesForPrefix( editLineItem, "pdo.specialInstructions" );
						}
						else
						{
							changes = Collections.emptyList();
						}


						final Promise promise;
						if ( !changes.isEmpty() )
						{
							promise = asyncUI.execute( () -> { return CommandExecutor.executeCommand( _lineItem.getImmutablePdo().getSetSpecialInstructionsCommand( editLineItem.getPdo().getSpecialInstructions() ) ).then( new N4UIControllerPromiseSuccessHandler<>( N4RegisterOrderViewController.this,
							                                                                                                                                                                                                                                   ( voi ) -> {
								                                                                                                                                                                                                                                   editSet.removeChanges( changes );
								                                                                                                                                                                                                                                   editSet.commitChanges();
								                                                                                                                                                                                                                                   return null;
							                                                                                                                                                                                                                                   } ),
							                                                                                                                                                                                                                   Promise.emptyFailureHandler() );
							}, null );
						}
						else
						{
							editSet.commitChanges();
							promise = Promise.when( null );
						}

						// The promise resolves before updateLineItem runs.
						promise.then( new N4UIControllerPromiseSuccessHandler<>( N4RegisterOrderViewController.this, ( voiid ) -> {
							_resolve.call( null );
							return updateLineItem( _lineItem );
						} ), Promise.emptyFailureHandler() );

					} );
					// Cancel resolves too, so callers cannot tell confirm from cancel by the
					// result.
					vc.setCancelationHandler( () -> _resolve.call( null ) );

					presentAsPopup( vc, LayerSize.M, false );
				}
			} );
		}

		final PDORef finalResource = resourceRef;

		return asyncUI.execute( () -> { return finalResource.getOrFetchObject().then( new N4UIControllerPromiseSuccessHandler<>( N4RegisterOrderViewController.this,
		                                                                                                                         ( object ) -> {
			                                                                                                                         if ( _lineItem.getResource() == null )
			                                                                                                                         {
				                                                                                                                         _lineItem.setResource( (Resource) object );
			                                                                                                                         }
			                                                                                                                         return object;
		                                                                                                                         } ),
		                                                                             Promise.emptyFailureHandler() ); }, null ).then( new N4UIControllerPromiseSuccessHandler<>( this,
		                                                                                                                                                                                    ( object ) -> {

																																																																																	// Gift cards that track unique items are not
																																																																																	// reconfigured.
																																																																																	if ( resourceDInfo != null && QuantityBasedResourceType.GIFT_CARD == resourceDInfo.getType() )
																																																																																	{
																																																																																		if ( Boolean.TRUE.equals( ( (QuantityBasedResource) object ).getCanTrackUniqueItems() ) )
																																																																																		{
																																																																																			return null;
																																																																																		}
																																																																																	}

						return new Promise<>( new Promise.PromiseExecutor<Void, Object>()
						{
							@Override
							public void execute( final Promise<Void, Object> _promise, final Promise.PromiseFunction<Void> _resolve,
							                     final Promise.PromiseFunction<Object> _reject )
							{
								// let the user choose the options of the fetched resource
								final N4ConfigureLineItemFlow flow = new N4ConfigureLineItemFlow( m_data, _lineItem, (Resource) object, null,
								                                                                 m_processingManager != null, null, false, !isSplitted(), false );
								flow.setSourceLineItem( getSourceLineItem( _lineItem ) );
								flow.setConfirmHandler( ( lineItem ) -> {
									updateLineItem( _lineItem );
									_resolve.call( null );
								} );
								flow.setCancelationHandler( () -> _resolve.call( null ) );
								presentAsPopup( flow, LayerSize.L, false );
							}
						} );
					} ), Promise.emptyFailureHandler() );
	}

	/**
	 * Quantity modes use the resource's unit, or pieces when it has none, and a zero value keeps
	 * the item's default quantity. Example: mode 3, value 2.5, unit kilograms gives 2.5 kg. Any
	 * mode other than 2, 3, 5 and 6 fails.
	 */
	protected Promise<Void, ?> addLineItemWithValue( int _mode, BigDecimal _value, Resource _service, SalesType _resourceSalesType,
	                                                 List<PDORef<AssemblyLocation>> _assemblyLocations, final Consumer<LineItemCDO> _addLineItemCallback )
	{
		final LineItemCDO li = createLineItemFromResource( _service );
		// modes 2 and 6 take the value as unit price, modes 3 and 5 as amount
		if ( ( 6 == _mode ) || ( 2 == _mode ) )
		{
			li.setPricePerUnit( new Money( FixedPoint6.fromBigDecimal( _value ), m_data.defaultCurrency ) );
		}
		else if ( ( 5 == _mode ) || ( 3 == _mode ) )
		{
			if ( !N4UIUtilities.isZero( _value ) )
			{
				Quantity<?> q = N4RegisterData.getUnitFromResource( _service, m_data );
				UnitOfMeasure unit = ( q != null ) ? q.getUnit() : UnitOfQuantity.PIECES;
				li.setQuantity( new Quantity<>( unit, FixedPoint6.fromBigDecimal( _value ) ) );
			}
		}
		else
		{
			return Promise.failure( "Unknown Mode" );
		}

		List<PDORef<AssemblyLocation>> assemblyLocations = getAssemblyLocationsForResource( _service, m_data.serviceLocation );
		if ( ( assemblyLocations != null ) && ( assemblyLocations.size() == 1 ) )
		{
			li.getPdo().setAssemblyLocation( assemblyLocations.get( 0 ) );
		}

		if ( _resourceSalesType != null )
		{
			li.getPdo().setSalesType( _resourceSalesType );
		}

		return addLineItem( li, null, _resourceSalesType, null, _addLineItemCallback );
	}

	/**
	 * Mode 3 (value is a quantity) is used for purchase orders that need no price and for priced
	 * resources; mode 2 (value is the unit price) for resources without a price. A pending
	 * multiplier in mode 3 adds the item at once with it and clears it. Price entry needs the
	 * user-defined price right.
	 */
	public final Promise<Void, ?> configureLineItemWithKeyPad( final Resource _service, final SalesType _resourceSalesType,
	                                                           final List<PDORef<AssemblyLocation>> _assemblyLocations,
	                                                           final Consumer<LineItemCDO> _addLineItemCallback )
	{
		// check if this resource has no price
		// Adding a new Resource needs a price to be specified if this field is empty

		Money price = N4RegisterData.getPricePerUnitFromResource( _service, m_data );
		boolean noPrice = ( price == null );

		// mode 2: the entered value is the unit price, mode 3: the entered value is the amount
		final OrderCDO orderEntity = getOrder();

		Order order = orderEntity.getPdo();
		// Example: a sales order with an unpriced resource gives mode 2; the same order with a
		// priced resource gives mode 3.
		int modeToUse = ( !N4RegisterData.requiresPrice( getOrder() ) && ( order.getClassType() == OrderClassType.PURCHASE ) ) ? 3 : 0;
		if ( modeToUse == 0 )
		{
			modeToUse = noPrice ? 2 : 3;
		}

		if ( m_multiplicator != null && ( modeToUse == 3 ) )
		{
			BigDecimal value = m_multiplicator;
			m_multiplicator = null;
			updateInputModeMessage();
			return addLineItemWithValue( 3, value, _service, _resourceSalesType, _assemblyLocations, _addLineItemCallback );
		}

		final UnitOfMeasure unit;
		Promise checkAuthorization;
		if ( ( 2 == modeToUse ) )
		{
			checkAuthorization = N4ApplicationTask.impl_checkUserAccessRightsFor( getAction(), "functions_sales_userDefinedPriceDiscount" );
			unit = null;
		}
		else
		{
			if ( ( 3 == modeToUse ) && ( _service != null ) )
			{
				Quantity<?> q = N4RegisterData.getUnitFromResource( _service, m_data );
				unit = ( ( q != null ) ? q.getUnit() : null );
			}
			else
			{
				unit = null;
			}
			checkAuthorization = Promise.when( Boolean.TRUE );
		}

		final int finalModeToUse = modeToUse;

		return checkAuthorization.then(
				( auth ) -> {
					if ( Boolean.TRUE.equals( auth ) )
					{
						return new Promise<>( new Promise.PromiseExecutor<Void, Object>()
						{
							@Override
							public void execute( final Promise<Void, Object> _promise, final Promise.PromiseFunction<Void> _resolve,
							                     final Promise.PromiseFunction<Object> _reject )
							{
								// ask for the value on the keypad, then add the line item with it
								final N4RegisterCalculatorController vc = new N4RegisterCalculatorController( finalModeToUse, unit, true, ( value, valueMode ) -> {
									addLineItemWithValue( finalModeToUse, value, _service, _resourceSalesType, _assemblyLocations, _addLineItemCallback ).then(
											( voi ) -> {
												_resolve.call( null );
												return null;
											},
											( err ) -> {
												_reject.call( err );
												return err;
											} );
								} );
								// Cancel reports null to the consumer and resolves.
								vc.setCancelationHandler( () -> {
									if ( _addLineItemCallback != null )
									{
										_addLineItemCallback.accept( null );
									}
									_resolve.call( null );
								} );
								presentAsPopup( vc, LayerSize.M, false );
							}
						} );
					}
					else
					{
						// A refused right only reports null to the consumer.
						if ( _addLineItemCallback != null )
						{
							_addLineItemCallback.accept( null );
						}
					}
					return null;
				},
				new N4UIControllerPromiseFailureHandler<>( this, ( err ) -> {
					if ( _addLineItemCallback != null )
					{
						_addLineItemCallback.accept( null );
					}
					return err;
				} ) );
	}

	/**
	 * Opens the configuration flow. On confirm, a given callback receives the configured item
	 * instead of it being added; otherwise the item is added with the chosen optional items.
	 * Cancel reports null to the add consumer and resolves.
	 */
	@Override
	public Promise<Void, ?> configureLineItemWithFlow( final LineItemCDO _lineItem, final Resource _service, final SalesType _resourceSalesType,
	                                                   final List<PDORef<AssemblyLocation>> _assemblyLocations, boolean _isOption,
	                                                   boolean _isRefundMode, final Consumer<LineItemCDO> _callback, final Consumer<LineItemCDO> _addLineItemCallback )
	{
		return new Promise<>(
				new Promise.PromiseExecutor<Void, Object>()
				{
					@Override
					public void execute( final Promise<Void, Object> _promise, final Promise.PromiseFunction<Void> _resolve, final Promise.PromiseFunction<Object> _reject )
					{
						final N4ConfigureLineItemFlow flow = new N4ConfigureLineItemFlow( m_data, _lineItem, _service, _resourceSalesType,
																															 m_processingManager != null, _assemblyLocations, _isOption, !isSplitted(), _isRefundMode );
						flow.setSourceLineItem( getSourceLineItem( _lineItem ) );
						flow.setConfirmHandler( ( lineItem ) -> {
							final LineItemCDO li = flow.getLineItem();
							if ( _callback != null )
							{
								_callback.accept( li );
								_resolve.call( null );
							}
							else
							{
								addLineItem( li, flow.getSelectedOptionalItems(), _resourceSalesType, null, _addLineItemCallback ).then(
										( voi ) -> {
											_resolve.call( null );
											return null;
										},
										( err ) -> {
											_reject.call( err );
											return err;
										} );
							}
						} );
						flow.setCancelationHandler( () -> {

							if ( _addLineItemCallback != null )
							{
								_addLineItemCallback.accept( null );
							}
							_resolve.call( null );

						} );
						presentAsPopup( flow, LayerSize.L, false );
					}
				} );
	}


	/**
	 * The current type follows the item's take-away state. The choice applies either to the whole
	 * order through m_data or to this item alone, which then starts an order update.
	 */
	void switchDinningTypeForLineItem(LineItemCDO cdo)
	{
		DeliveryType currentDeliveryType = m_data.data.getOrder().isTakeAwayItem(cdo) ? DeliveryType.DIRECT_SALE : DeliveryType.INHOUSE_CONSUMPTION;

		BiConsumer<DeliveryType, Boolean> onDeliveryTypeSelected = (selectedDeliveryType, applyToFullyOrder) -> {
			Boolean isTakeAway = selectedDeliveryType == DeliveryType.DIRECT_SALE ? Boolean.TRUE : Boolean.FALSE;

			if (applyToFullyOrder)
			{
				m_data.applyDeliveryTypeForFullOrder(isTakeAway);
			}
			else
			{
				cdo.setIsTakeAway(isTakeAway);
				m_data.startOrderUpdate();
			}
		};
		presentAsPopup(new N4DiningOptionForLineItemSelectionEditor(currentDeliveryType, onDeliveryTypeSelected), LayerSize.S, true);
	}


	/**
	 * A gift card without a price needs the user-defined price right. When approved, the configure
	 * executor builds the item; otherwise the promise resolves with null.
	 */
	public Promise<LineItemCDO, ?> configurePrePrintedGiftCardLineItem(QuantityBasedResource prePrintedGiftCard)
	{
		Promise<Boolean, ?> canSetUserDefinedPrice;
		if (N4RegisterData.getPricePerUnitFromResource(prePrintedGiftCard, m_data) == null)
		{
			canSetUserDefinedPrice = N4ApplicationTask.impl_checkUserAccessRightsFor(this.getAction(), "functions_sales_userDefinedPriceDiscount");
		}
		else
		{
			canSetUserDefinedPrice = Promise.when(Boolean.TRUE);
		}
		return canSetUserDefinedPrice.then(isApproved -> {
			if (Boolean.TRUE.equals(isApproved))
			{
				Navigation navigation = this.getAction().getNavigation();
				return new Promise<>(new GiftCardConfigureExecutor(this, prePrintedGiftCard, navigation));
			}
			else
			{
				return null;
			}
		}, Promise.emptyFailureHandler());
	}


	/**
	 * Switching to delivery, or to a different kind of pickup, opens the matching editor; the same
	 * kind only refreshes options. OTC reconfigures when the type differs or pickup or delivery
	 * data remains.
	 */
	Promise<Void, ?> switchSalesTypeForLineItem(LineItemCDO cdo)
	{
		return N4RegisterSalesTypeConfigureHelper.showChangeSalesType(cdo, m_data.salesChannel, m_data.cashRegisterService, getAction())
				.then(new N4UIControllerPromiseSuccessHandler<>(this, result -> {
					if (!result.wasCanceled && result.value != null)
					{
						LineItem lineItem = cdo.getPdo();
						SalesType currentSalesType = lineItem.getSalesType();
						switch (result.value.salesType)
						{
							case DELIVERY:
								if (SalesType.DELIVERY != currentSalesType)
								{
									return configureLineItemForDelivery(cdo, confirmed -> {
										if (!Boolean.TRUE.equals(confirmed))
										{
											requestLineItemsUpdate(true);
											m_data.startOrderUpdate();
										}
										return Promise.when(null);
									});
								}
								else
								{
									updateOptionsForSalesType(cdo, m_data.data.getOrder());
									requestLineItemsUpdate(true);
									m_data.startOrderUpdate();
								}

								break;
							case PICKUP:
								boolean isAdHocVersusTimeRangePickup = PickupType.AD_HOC == result.value.pickupType;
								// Same kind means the item is already PICKUP and the ad hoc choice
								// matches the absence of a time range.
								if (SalesType.PICKUP == currentSalesType && isAdHocVersusTimeRangePickup == (lineItem.getPickup().getPickupTimeRange() == null))
								{
									updateOptionsForSalesType(cdo, m_data.data.getOrder());
									requestLineItemsUpdate(true);
									m_data.startOrderUpdate();
								}
								else
								{
									return configureLineItemForPickUp(cdo, result.value.pickupType, confirmed -> {
										if (!Boolean.TRUE.equals(confirmed))
										{
											requestLineItemsUpdate(true);
											m_data.startOrderUpdate();
										}
										return Promise.when(null);
									});
								}
								break;
							case OTC:
								if (SalesType.OTC != currentSalesType || lineItem.getPickup() != null || lineItem.getDelivery() != null)
								{
									configureLineItemForOTC(cdo);
									m_data.startOrderUpdate();
								}
								break;
							default:
								break;
						}
					}
					return null;
				}), Promise.emptyFailureHandler());
	}


	/**
	 * The current staff member becomes responsible and the ad hoc default is dropped before
	 * processing.
	 */
	protected Promise<Void, ?> processOrder()
	{
		Order order = getOrder().getPdo();

		order.setResponsibleContact(m_data.applicationData.getCurrentStaffMemberContactRef());

		m_defaultAdhocPickup = null;

		return m_processingManager.processOrder().then(new N4UIControllerPromiseSuccessHandler<>(this, (value -> {
			requestHeaderUpdate();
			requestLineItemsUpdate(true);
			return null;
		})), new N4UIControllerPromiseFailureHandler<>(this, (error -> {
			// For a stored order, some server errors are handled by notifying about the order change
			if (order.getObjectState() != ObjectState.TRANSIENT)
			{
				// For stored orders, conflict, bad input, duplicate key and not found errors are
				// treated as an outside change: notifyOrderChange is called and the promise
				// resolves. Other errors fail through asyncUI.
				ErrorCode errorCode = null;
				if (error instanceof CDOCommandError)
				{
					errorCode = ((CommandError) ((CDOCommandError) error).getErrorValue()).getCode();
				}
				else if (error instanceof CommandError)
				{
					errorCode = ((CommandError) error).getCode();
				}
				if (errorCode != null && (ErrorCode.CONFLICT == errorCode || ErrorCode.BAD_INPUT == errorCode || ErrorCode.DUPLICATE_KEY == errorCode || ErrorCode.NOT_FOUND == errorCode))
				{
					notifyOrderChange();
					return Promise.when(null);
				}
			}

			return asyncUI.execute(() -> {
				return Promise.failure(error);
			}, null);
		})));
	}


	/**
	 * The process button is centered between spacers; taps are ignored in quarantine or without an
	 * order.
	 */
	private final Toolbar createProcessFooterToolbar()
	{
		TextButtonAction processAction = new TextButtonAction();
		processAction.label = I18N.translate("n4.applications.enforePOS.register.gastro.footer.button.process.label");
		processAction.type = ActionType.PRIMARY;
		processAction.onTriggered.add(new EventDelegateHandler<GenericActionBase>()
		{

			@Override
			public void onEvent(GenericActionBase event)
			{
				if (m_data.checkIfOrderInQuarantine())
				{
					return;
				}
				if (!hasOrder())
				{
					return;
				}

				asyncUI.execute(() -> {
					return processOrder();
				}, I18N.translate("n4.applications.enforePOS.register.gastro.notification.processOrder"));
			}

		});
		if (m_processingManager != null)
		{
			processAction.setEnabled(m_processingManager.canBeProcessed());
			m_processButton = processAction;
		}

		TextButtonActionComponent pc = new TextButtonActionComponent();
		pc.actions = new TextButtonAction[] { processAction };
		pc.actionSize = ItemSize3.L;
		pc.size = ComponentSize.CONTENT;

		Toolbar toolbar = new Toolbar(new AbstractToolbarElement[] {
				new ToolbarSpacer(),
				new ToolbarComponentGroup(pc),
				new ToolbarSpacer()
		});

		return toolbar;
	}


	protected Toolbar createFooterToolbar()
	{
		TemplateButtonActionComponent userActionComponent = null;

		// Mobile mode has no switch-user button; the footer then centers the icon group.
		if (!N4GlobalConfig.USE_MOBILE_MODE)
		{
			TemplateButtonAction switchUserAction = new TemplateButtonAction<>();
			switchUserAction.object = N4Factory.getInstance().getUserConfig().getLoginCDO();
			switchUserAction.onTriggered.add(new EventDelegateHandler<GenericActionBase>()
			{

				@Override
				public void onEvent(GenericActionBase event)
				{
					onSwitchUser();
				}
			});

			userActionComponent = new TemplateButtonActionComponent();
			userActionComponent.actionSize = ItemSize3.S;
			userActionComponent.size = ComponentSize.FILL;
			userActionComponent.actions = new TemplateButtonAction[] { switchUserAction };
		}

		IconAction lockScreenAction = new IconAction();
		lockScreenAction.label = I18N.translate("n4.applications.enforePOS.register.toolbar.lockScreen");
		lockScreenAction.icon = "lockscreen";
		lockScreenAction.size = ItemSize3C.S;
		lockScreenAction.onTriggered.add(new EventDelegateHandler<GenericActionBase>()
		{

			@Override
			public void onEvent(GenericActionBase event)
			{
				onLockScreen();
			}

		});

		IconAction keypadAction = new IconAction();
		keypadAction.label = I18N.translate("n4.applications.enforePOS.register.toolbar.numpad");
		keypadAction.icon = "numpad";
		keypadAction.size = ItemSize3C.S;
		keypadAction.onTriggered.add(new EventDelegateHandler<GenericActionBase>()
		{

			@Override
			public void onEvent(GenericActionBase event)
			{
				if (m_data.checkIfOrderInQuarantine())
				{
					return;
				}
				if (!hasOrder())
				{
					return;
				}

				onKeyPad();
			}
		});
		// Kept for getContent, which disables it during dining-option selection.
		m_keyPadAction = keypadAction;

		IconAction refundAction = new IconAction();
		refundAction.label = I18N.translate("n4.applications.enforePOS.register.toolbar.refund");
		refundAction.icon = "negativebooking";
		refundAction.size = ItemSize3C.S;
		refundAction.onTriggered.add(new EventDelegateHandler<GenericActionBase>()
		{

			@Override
			public void onEvent(GenericActionBase event)
			{
				if (m_data.checkIfOrderInQuarantine())
				{
					return;
				}
				if (!hasOrder())
				{
					return;
				}
				onRefundMode();
			}
		});
		m_refundAction = refundAction;

		IconActionComponent comp = new IconActionComponent();
		comp.actions = new IconAction[] { keypadAction, refundAction, lockScreenAction };

		Toolbar toolbar;
		if (userActionComponent != null)
		{
			toolbar = new Toolbar(new AbstractToolbarElement[] {
					new ToolbarComponentGroup(comp),
					new ToolbarComponentGroup(userActionComponent)
			});
		}
		else
		{
			toolbar = new Toolbar(new AbstractToolbarElement[] {
					new ToolbarSpacer(),
					new ToolbarComponentGroup(comp),
					new ToolbarSpacer()
			});
		}

		return toolbar;
	}


	protected void updateFooterArea()
	{
		// The footer is rebuilt in order: the process toolbar on processing registers, then the
		// regular footer.
		FooterArea footerArea = getFooterArea();
		footerArea.removeAllToolbars();

		if (m_processingManager != null)
		{
			footerArea.addToolbar(createProcessFooterToolbar());
		}

		Toolbar t = createFooterToolbar();
		if (t != null)
		{
			footerArea.addToolbar(t);
		}

	}


	@Override
	public void onChanged(Event event)
	{
		// Only change events are handled, and each selector is checked separately.
		if (event instanceof ChangeEvent == false)
		{
			return;
		}

		ChangeEvent.forAllSelectors((ChangeEvent) event, (subEvent, selector) -> {
			checkEvent(subEvent, selector);
		});

	}


	private void checkEvent(ChangeEvent event, String selector)
	{
		if (selector == null)
		{
			return;
		}
		// Root line item changes refresh the list; among order PDO changes, only the entity
		// (customer) refreshes the header.
		if (selector.equals("rootLineItems"))
		{
			requestLineItemsUpdate(true);
		}
		else if (selector.startsWith("pdo."))
		{
			if (selector.equals("pdo.entity"))
			{
				requestHeaderUpdate();
			}
		}

	}


	/**
	 * Can be overridden in subclasses to consider additional rules for delivery types.
	 */
	protected Promise<Void, ?> selectDeliveryType(DeliveryType deliveryType)
	{
		// Sets the delivery type only when it differs, and resolves at once.
		Order order = m_data.data.getOrder().getPdo();
		if (order.getDeliveryType() != deliveryType)
		{
			order.setDeliveryType(deliveryType);
		}

		return Promise.when((Void) null);
	}


	/**
	 * Decides if a line item can be opened.
	 */
	@Override
	public boolean canActivateItem(CollectionContent<LineItemCDO> itemsContent, LineItemCDO item)
	{
		// Checks run in order: CUWO-configured items and quarantined orders are never activatable;
		// transient or draft orders always are; cancelled orders never are; otherwise only items
		// not fully reconciled are.
		if (item.isCUWOConfigured())
		{
			return false;
		}

		if (m_data.isOrderInQuarantine())
		{
			return false;
		}

		final OrderCDO order = m_data.data.getOrder();

		if (order.getPdo().getObjectState() == ObjectState.TRANSIENT)
		{
			return true;
		}

		if (StatusHelper.toStatusType(order.getPdo().getStatus()) == JobStatusType.DRAFT)
		{
			return true;
		}

		if (order.isCancelled())
		{
			return false;
		}

		return isItemNotFullyPaid(item);
	}


	/**
	 * Opens a line item either in configure mode (not processed) or for a processed item.
	 */
	@Override
	public void handleItemActivation(CollectionContent<LineItemCDO> itemsContent, LineItemCDO item)
	{
		LineItem lineItem = item.getPdo();

		// Items without a resource, the misc resource, escrow outgoing and account items use the
		// keypad as write-off. Others open the configuration flow if not processed, else the price
		// editor.
		if (lineItem.getResource() == null)
		{
			// items without a regular resource are configured with the keypad
			this.onConfigureLineItemByKeyPad(item, true);
		}
		else if (CompareHelper.looseEqualsDOOrRef(lineItem.getResource(), this.m_resourceSingleton.getMiscResource()))
		{
			this.onConfigureLineItemByKeyPad(item, true);
		}
		else if (lineItem.getType() == LineItemType.ESCROW_OUTGOING)
		{
			this.onConfigureLineItemByKeyPad(item, true);
		}
		else if (lineItem.getType() == LineItemType.ACCOUNT_INCOMING)
		{
			this.onConfigureLineItemByKeyPad(item, true);
		}
		else if (lineItem.getType() == LineItemType.ACCOUNT_OUTGOING)
		{
			this.onConfigureLineItemByKeyPad(item, true);
		}
		else
		{
			if (isItemNotProcessed(item))
			{
				this.onConfigureLineItem(item);
			}
			else
			{
				this.onConfigureProcessedItem(item);
			}
		}
	}


	/**
	 * Context menu for a line item.
	 */
	@Override
	public ActionItem[] getContextMenu(CollectionContent<LineItemCDO> itemsContent, LineItemCDO item)
	{
		return getItemContextMenu(item);
	}

    /**
     * Builds the item options. Returns null when there is no order, it is quarantined or
     * cancelled, the item is cancelled or no option applies. The count comes first so the array
     * has exact size, filled in fixed order: void or delete, finish, expedite, dining option,
     * sales type, responsible, note.
     */
    protected ActionItem[] getItemContextMenu(final LineItemCDO item) {
        final OrderCDO order = this.m_data.data.getOrder();
        if (order != null && !m_data.isOrderInQuarantine()) {
            if (order.isCancelled()) {
                return null;
            } else {
                final LineItem lineItemPDO = item.getPdo();
                final JobStatusType cancelled = StatusHelper.toStatusType(lineItemPDO.getStatus());
                if (cancelled == JobStatusType.CANCELLED) {
                    return null;
                } else {
                    final boolean hasDelivery;
                    // Refund items are treated as delivered, so their dining option and sales type
                    // cannot be changed.
                    if (LineItemType.REFUND == lineItemPDO.getType()) {
                        hasDelivery = true;
                    } else {
                        hasDelivery = false;
                    }
                    final boolean deliveryChangable;
                    if (!hasDelivery && this.m_data.canChangeDeliveryTypeOnItem(item)) {
                        deliveryChangable = true;
                    } else {
                        deliveryChangable = false;
                    }
                    final boolean salesChangeable;
                    if (!hasDelivery && order.getPdo().getSalesOrderType() == SalesOrderType.POS && N4RegisterSalesTypeConfigureHelper.canChangeSalesType(item, m_data.salesChannel, m_data.cashRegisterService)) {
                        salesChangeable = true;
                    } else {
                        salesChangeable = false;
                    }
                    final boolean responsibleSelectable;

                    if (item.getResource() instanceof Service) {
                        responsibleSelectable = true;
                    } else if (item.getResource() instanceof QuantityBasedResource) {
                        responsibleSelectable = isQBROnResponsibleAllowed((QuantityBasedResource) item.getResource());
                    } else {
                        responsibleSelectable = false;
                    }

                    final boolean canBeVoided;
                    final Quantity rorderedQuantity = lineItemPDO.getQuantity();
                    final Quantity reconciledQuantity = lineItemPDO.getReconciledQuantity();
                    // Items whose ordered quantity equals the reconciled quantity (both null
                    // included) cannot be voided.
                    if (rorderedQuantity == reconciledQuantity || (rorderedQuantity != null && rorderedQuantity.equals(reconciledQuantity))) {
                        canBeVoided = false;
                    } else {
                        canBeVoided = true;
                    }
                    final PDORef<Category> processingSlot = lineItemPDO.getProcessingSlot();
                    boolean canEditNote;

                    final FulfillmentStatusType fulfillmentStatus = StatusHelper.toStatusType(lineItemPDO.getFulfillmentStatus());
                    if (fulfillmentStatus == null) {
                        canEditNote = true;
                    } else {
                        canEditNote = false;
                    }
                    final boolean canBeExpedited;
                    final PDORef<Category> expediteSlot;
                    final boolean canBeReleased;
                    // On processing registers with courses, an item outside the expedite slot can
                    // be expedited to the first course while unprocessed or confirmed. In the
                    // expedite slot or without courses, an item whose ordered quantity is fully
                    // handled can be finished when sold over the counter.
                    if (this.m_processingManager != null) {
                        if (order.getCourses().size() != 0 && !isExpedite(order, processingSlot)) {
                            if (fulfillmentStatus == null || fulfillmentStatus == FulfillmentStatusType.CONFIRMED) {
                                final DataList<PDORef<Category>> destinationSlots = order.getCourses();
                                if (destinationSlots.size() > 0) {
                                    final PDORef<Category> slotRef = destinationSlots.get(0);
                                    expediteSlot = slotRef;
                                    canBeExpedited = true;
                                    canBeReleased = false;
                                    canEditNote = true;
                                } else {
                                    canBeReleased = false;
                                    canBeExpedited = false;
                                    expediteSlot = null;
                                    canEditNote = true;
                                }
                            } else {
                                canBeReleased = false;
                                canBeExpedited = false;
                                expediteSlot = null;
                            }
                        } else {
                            if (fulfillmentStatus == null || fulfillmentStatus == FulfillmentStatusType.SHIPPED || fulfillmentStatus == FulfillmentStatusType.RECEIVED || fulfillmentStatus == FulfillmentStatusType.FULFILLED) {
                                canBeReleased = false;
                                canBeExpedited = false;
                                expediteSlot = null;
                            } else {
                                expediteSlot = null;
                                canBeExpedited = false;
                                final Quantity orderedQuantity = lineItemPDO.getQuantity();
                                final Quantity handledQuantity = lineItemPDO.getHandledQuantity();
                                if (orderedQuantity == handledQuantity || (orderedQuantity != null && orderedQuantity.equals(handledQuantity))) {
                                    if (lineItemPDO.getSalesType() == SalesType.OTC) {
                                        canBeReleased = true;
                                    } else {
                                        canBeReleased = false;
                                    }
                                } else {
                                    canBeReleased = false;
                                    canEditNote = true;
                                }
                            }

                        }
                    } else {
                        expediteSlot = null;
                        canBeExpedited = false;
                        canBeReleased = false;
                    }
                    int optionsCount = 0;
                    if (canBeVoided) {
                        ++optionsCount;
                    }
                    if (canBeExpedited) {
                        ++optionsCount;
                    }
                    if (canBeReleased) {
                        ++optionsCount;
                    }
                    if (canEditNote) {
                        ++optionsCount;
                    }
                    if (deliveryChangable) {
                        ++optionsCount;
                    }
                    if (salesChangeable) {
                        ++optionsCount;
                    }
                    if (responsibleSelectable) {
                        ++optionsCount;
                    }

                    if (optionsCount == 0) {
                        return null;
                    } else {
                        // The array is sized by the count above, and each set flag fills exactly
                        // one slot.
                        final ActionItem[] itemOptions = new ActionItem[optionsCount];
                        int itemOptionIdx = 0;
                        if (canBeVoided) {
                            final ActionItem itemOption = new ActionItem();
                            itemOption.destructive = true;
                            // Deletable items without explicit cancel get delete; all others go
                            // through voidLineItem.
                            if (item.canBeCanceled() && !N4LineItemCUWOHelper.isExplicitCancelEnabled(item.getPdo())) {
                                itemOption.title = I18N.translate("n4.applications.enforePOS.register.lineitem.option.delete");
                                itemOption.icon = "delete";
                                itemOption.onTriggered.add(action -> this.onTrashLineItem(item));
                            } else {
                                itemOption.title = I18N.translate("n4.applications.enforePOS.register.lineitem.option.void");
                                itemOption.icon = "void";
                                itemOption.onTriggered.add(action -> this.voidLineItem(item));
                            }
                            itemOptions[itemOptionIdx++] = itemOption;
                        }
                        if (canBeReleased) {
                            final ActionItem itemOption = new ActionItem();
                            itemOption.title = I18N.translate("n4.applications.enforePOS.register.lineitem.option.finsih");
                            itemOption.icon = "checkmark";
                            itemOption.onTriggered.add(new EventDelegateHandler<ActionItem>() {
                                @Override
                                public void onEvent(final ActionItem action) {
                                    // Finishing tracks goods out after the pending calculation; if
                                    // the order is then no longer active, the checkout completion
                                    // runs.
                                    N4RegisterOrderViewController.this.asyncUI.execute(() -> m_data.
                                            waitForCalculateOrderUpdate()
                                            .then(v -> N4RegisterProcessingManager.trackGoodsOut(order, processingSlot, item, false)
                                                    .then(new N4UIControllerPromiseSuccessHandler<>((UIController) N4RegisterOrderViewController.this, o -> {
                                                        if (order.isActiveOrder()) {
                                                            N4RegisterOrderViewController.this.requestLineItemsUpdate(true);
                                                            return null;
                                                        } else {
                                                            return N4RegisterOrderViewController.this.onFinishCheckout(order, true);
                                                        }
                                                    }), Promise.emptyFailureHandler()), Promise.emptyFailureHandler()), null);
                                }
                            });
                            itemOptions[itemOptionIdx++] = itemOption;
                        }
                        if (canBeExpedited) {
                            final ActionItem itemOption = new ActionItem();
                            itemOption.title = I18N.translate("n4.applications.enforePOS.register.gastro.expedite");
                            itemOption.icon = "expedite";
                            final PDORef<Category> finalExpediteSlot = expediteSlot;
                            itemOption.onTriggered.add(new EventDelegateHandler<ActionItem>() {
                                @Override
                                public void onEvent(final ActionItem action) {
                                    N4RegisterOrderViewController.this.onExpedite(item, finalExpediteSlot);
                                }
                            });
                            itemOptions[itemOptionIdx++] = itemOption;
                        }
                        if (deliveryChangable) {
                            final ActionItem itemOption = new ActionItem();
                            itemOption.title = I18N.translate("n4.applications.enforePOS.register.controller.deliveryTypeSelectionForLineItem.title");
                            itemOption.icon = "diningoption";
                            itemOption.onTriggered.add((action) -> this.switchDinningTypeForLineItem(item));
                            itemOptions[itemOptionIdx++] = itemOption;
                        }
                        if (salesChangeable) {
                            final ActionItem itemOption = new ActionItem();
                            itemOption.title = I18N.translate("n4.applications.enforePOS.register.lineitem.option.salesType.label");
                            itemOption.icon = "salestype";
                            itemOption.onTriggered.add((action) -> this.switchSalesTypeForLineItem(item));
                            itemOptions[itemOptionIdx++] = itemOption;
                        }
                        if (responsibleSelectable) {
                            final ActionItem itemOption = new ActionItem();
                            itemOption.title = I18N.translate("n4.applications.enforePOS.register.lineitem.option.responsible.label");
                            itemOption.icon = "staff";
                            itemOption.onTriggered.add((action) -> {
                                final String unassignedOptionLabel;
                                if (item.getResource() instanceof QuantityBasedResource
                                        && Boolean.TRUE.equals(m_data.serviceLocation.getEnableUnassignedRevenueForProductLineItems())) {
                                    unassignedOptionLabel = m_data.lineItemUnassignedRevenueNoneOption;
                                } else {
                                    unassignedOptionLabel = null;
                                }
                                this.selectResponsible(item.getPdo(), unassignedOptionLabel, true);
                            });
                            itemOptions[itemOptionIdx++] = itemOption;
                        }
                        if (canEditNote) {
                            final ActionItem itemOption = new ActionItem();
                            itemOption.title = I18N.translate("n4.applications.enforePOS.register.lineitem.option.notes");
                            itemOption.icon = "editnote";
                            itemOption.onTriggered.add(action -> this.onEditNote(item));
                            itemOptions[itemOptionIdx] = itemOption;
                        }

                        return itemOptions;
                    }
                }
            }
        } else {
            return null;
        }
    }

    /**
     * Moves the item and its options into the expedite slot. If anything is transient, slots are
     * only set locally, and only when slots exist. Otherwise each slot change is sent as a command
     * and the order is processed after the pending calculation. Afterwards the list refreshes or,
     * if the order closed, checkout completes.
     */
    private void onExpedite(LineItemCDO item, final PDORef<Category> expediteSlot) {

        final LineItem lineItem = item.getPdo();
        final OrderCDO orderCDO = m_data.data.getOrder();

        //check line items status
        final Promise promise;
        final boolean lineItemTransient = lineItem.getObjectState() == ObjectState.TRANSIENT;

        final boolean optionTransient = lineItemTransient ? true :
                item.getOptions().stream().filter(option -> option.getPdo().getObjectState() == ObjectState.TRANSIENT).findAny().isPresent();
        //persist functional changes only when is a active changes..
        if (optionTransient) {
            if (m_appData.allSlots.size() > 0) {
                item.setProcessingSlot(expediteSlot);
                lineItem.setProcessingSlot(expediteSlot);
                for (final LineItemCDO option : item.getOptions()) {
                    option.setProcessingSlot(expediteSlot);
                    option.getPdo().setProcessingSlot(expediteSlot);
                }
            }

            promise = Promise.when(null);
        } else {

            final List setSlotPromises = new ArrayList<>();
            final Promise promise1 = CommandExecutor.executeCommand(item.getImmutablePdo().getSetProcessingSlotCommand(expediteSlot))
                    .then(r -> {
                        item.setProcessingSlot(expediteSlot);
                        return null;
                    }, Promise.emptyFailureHandler());

            setSlotPromises.add(promise1);

            if (item.getOptions().size() != 0) {
                for (final LineItemCDO option : item.getOptions()) {
                    final Promise promiseOption =
                            CommandExecutor.executeCommand(option.getImmutablePdo().getSetProcessingSlotCommand(expediteSlot))
                                    .then(r -> {
                                        option.setProcessingSlot(expediteSlot);
                                        return null;
                                    }, Promise.emptyFailureHandler());
                    setSlotPromises.add(promiseOption);
                }
            }

            promise = m_data.waitForCalculateOrderUpdate()
                    .then(result -> Promise.all(setSlotPromises)
                            .then(r -> CommandExecutor.executeCommand(orderCDO.getImmutablePdo().getProcessOrderCommand(null)), Promise.emptyAllAnyFailureHandler()), Promise.emptyFailureHandler());
        }

        final N4RegisterOrderViewController controller = this;
        asyncUI.execute(() -> promise.then(new N4UIControllerPromiseSuccessHandler<>(controller, o -> {

            if (orderCDO.isActiveOrder()) {
                this.requestLineItemsUpdate(true);
                return null;
            } else {
                return this.onFinishCheckout(orderCDO, true);
            }
        }), Promise.emptyFailureHandler()), null);
    }

    /**
     * Delivery and pickup groups get a settings action that edits the whole group; other groups
     * get none.
     */
    @Override
    public ActionItem getGroupAction(CollectionContent<LineItemCDO> collectionContent, Object trackedValue) {
        Object value = this.m_groupValueMap.get(trackedValue);
        ActionItem option;
        if (value instanceof GoodsDelivery) {
            option = new ActionItem();
            option.icon = "settings";
            option.onTriggered.add(new EventDelegateHandler<ActionItem>() {
                @Override
                public void onEvent(ActionItem actionItem) {
                    N4RegisterOrderViewController.this.handleDeliverySettingsForGroup((String)trackedValue, (GoodsDelivery)value);
                }
            });
            return option;
        } else if (value instanceof GoodsPickup) {
            option = new ActionItem();
            option.icon = "settings";
            option.onTriggered.add(new EventDelegateHandler<ActionItem>() {
                @Override
                public void onEvent(ActionItem actionItem) {
                    N4RegisterOrderViewController.this.handlePickupSettingsForGroup((String)trackedValue, (GoodsPickup)value);
                }
            });
            return option;
        } else {
            return null;
        }
    }

    @Override
    public boolean shouldPerformCustomGrouping(final CollectionContent<LineItemCDO> collectionContent) {
        // Mode 0 means the plain list without custom groups.
        boolean grouping = this.m_grouping != 0;
        return grouping;
    }

    @Override
    public String getGroupValueForItem(final CollectionContent<LineItemCDO> collectionContent, final LineItemCDO lineItem) {
        return this.m_groupIdentifierMap.get(lineItem.getPdo().getID());
    }

    @Override
    public String getGroupLabel(final CollectionContent<LineItemCDO> collectionContent, final Object trackedValue) {
        final Object value = this.m_groupValueMap.get(trackedValue);
        return N4RegisterGroupHelper.getGroupLabel(value, this.m_grouping);
    }

    @Override
    public String getGroupIcon(final CollectionContent<LineItemCDO> collectionContent, final Object trackedValue) {
        final Object value = this.m_groupValueMap.get(trackedValue);
        return N4RegisterGroupHelper.getGroupIcon(value, this.m_grouping);
    }

    /**
     * Uses the billing status split flag when a billing status exists; without one, any income
     * transaction on the order counts as split.
     */
    final boolean isSplitted() {
        if (!this.hasOrder()) {
            return false;
        } else {
            final OrderCDO order = this.m_data.data.getOrder();
            boolean result = false;
            final OrderBillingStatus billingStatus = order.getPdo().getBillingStatus();
            if (billingStatus != null) {
                if (Boolean.TRUE.equals(billingStatus.getSplit())) {
                    result = true;
                }
            } else if (N4RegisterInvoiceHelper.hasOrderIncomeTransactions(order, true)) {
                result = true;
            }
            return result;
        }
    }

    /**
     * Only the billing status merged flag counts; without a billing status the order is not in a
     * collective.
     */
    private boolean isPartOfCollective() {
        if (!this.hasOrder()) {
            return false;
        } else {
            final OrderCDO order = this.m_data.data.getOrder();
            boolean result = false;
            final OrderBillingStatus billingStatus = order.getPdo().getBillingStatus();
            if (billingStatus != null) {
                if (Boolean.TRUE.equals(billingStatus.getMerged())) {
                    result = true;
                }
            }

            return result;
        }
    }

    /**
     * Rebuilds the menu and the item fields onEvent compares against; items not offered are set to
     * null so no outdated item can match.
     */
    protected ActionItem[] getHeaderContextMenu() {
        final OrderCDO order = this.m_data.data.getOrder();
        if (order == null) {
            return null;
        } else {
            final boolean isPartlyPaid = this.isSplitted() || this.isPartOfCollective();
            final boolean isOrderCancelled = (order.isCancelled());
            final boolean isOffline = N4Factory.getInstance().getRuntimeConfig().isInOfflineState();
            final List<ActionItem> options = new ArrayList<>();
            if (!isOrderCancelled) {
                final ActionItem itemOption = new ActionItem();
                itemOption.onTriggered.add(this);
                itemOption.destructive = true;
                // Void or delete entry, depending on whether the order can still be cancelled.
                if (needDeleteOrderVoidFlow()) {
                    itemOption.icon = "void";
                    itemOption.title = I18N.translate("n4.applications.enforePOS.register.gastro.voidActiveOrder.menu");
                } else {
                    itemOption.icon = "delete";
                    itemOption.title = I18N.translate("n4.applications.enforePOS.register.option.deleteOrder");
                }

                this.m_menuItemClear = itemOption;
                options.add(itemOption);
            } else {
                this.m_menuItemClear = null;
            }

            // Receipt, split and merge are offered only when payment is possible and the order is
            // neither partly paid nor cancelled. Split and merge also need online state, and split
            // is left out when the preview flag is set.
            if (this.isPaymentPossible() && !isPartlyPaid && !isOrderCancelled) {
                final ActionItem printReceiptOption = new ActionItem();
                printReceiptOption.onTriggered.add(this);
                printReceiptOption.icon = "printinvoice";
                printReceiptOption.title = I18N.translate("n4.applications.enforePOS.register.option.printReceipt");
                this.m_menuItemPrintReceipt = printReceiptOption;
                options.add(printReceiptOption);
                if (!isOffline) {
                    ActionItem mergeOption;
                    if (N4Config.FEATUREPREVIEW_LANDGARD) {
                        this.m_menuItemSplitOrder = null;
                    } else {
                        mergeOption = new ActionItem();
                        mergeOption.onTriggered.add(this);
                        mergeOption.icon = "splitorder";
                        mergeOption.title = I18N.translate("n4.applications.enforePOS.register.option.splitOrder");
                        this.m_menuItemSplitOrder = mergeOption;
                        options.add(mergeOption);
                    }

                    mergeOption = new ActionItem();
                    mergeOption.onTriggered.add(this);
                    mergeOption.icon = "mergeorder";
                    mergeOption.title = I18N.translate("n4.applications.enforePOS.register.option.mergeOrder");
                    this.m_menuItemMergeOrder = mergeOption;
                    options.add(mergeOption);
                } else {
                    this.m_menuItemSplitOrder = null;
                    this.m_menuItemMergeOrder = null;
                }
            } else {
                this.m_menuItemSplitOrder = null;
                this.m_menuItemMergeOrder = null;
                this.m_menuItemPrintReceipt = null;
            }

            final ActionItem historyOption = new ActionItem();
            historyOption.onTriggered.add(this);
            historyOption.icon = "saleshistory";
            historyOption.title = I18N.translate("n4.applications.enforePOS.register.option.orderHistory");
            this.m_menuItemHistory = historyOption;
            options.add(historyOption);
            final ActionItem addOrderOption = new ActionItem();
            addOrderOption.onTriggered.add(this);
            addOrderOption.icon = "plus";
            addOrderOption.title = I18N.translate("n4.applications.enforePOS.register.option.addOrder");
            this.m_menuItemAdd = addOrderOption;
            options.add(addOrderOption);

            // Developer-only entry toggling offline state; each toggle replaces the info message
            // about the state.
            if (N4Config.FEATUREPREVIEW_OFFLINE_STATE && N4Config.DEVELOPER_OPTIONS_ENABLED) {
                final N4DefaultRuntimeConfig config = (N4DefaultRuntimeConfig) N4Factory.getInstance().getRuntimeConfig();
                final HeaderArea headerArea = this.getHeaderArea();

                final Consumer<Boolean> logState = (on) -> {
                    final InfoMessage infoMessage = new InfoMessage();
                    infoMessage.identifier = "offlineState";
                    infoMessage.body = new StructuredText("Offline state is switched " + (on ? "on" : "off"));
                    infoMessage.isDismissableByUser = true;
                    headerArea.dismissMessage(infoMessage.identifier);
                    headerArea.showInfo(infoMessage);
                };

                final ActionItem switchToOffline = new ActionItem();
                switchToOffline.onTriggered.add((action) -> {
                    final boolean newState = !config.isInOfflineState();
                    config.setIsInOfflineState(newState);
                    logState.accept(newState);
                });
                switchToOffline.icon = "communications";
                switchToOffline.title = I18N.translate("n4.applications.enforePOS.register.option.addOrder");
                options.add(switchToOffline);

                logState.accept(config.isInOfflineState());
            }

            final ActionItem[] items = new ActionItem[options.size()];
            options.toArray(items);
            return items;
        }
    }

	/**
	 * The header is bound to the order property of the register data, so it follows order changes.
	 * Outside view-only mode it can be tapped when an order that is not cancelled, split or merged
	 * has line items or the picker is required.
	 */
	protected void updateHeader() {
    	//
        // define header
		//
    	final Header<OrderCDO> header = new Header<>();

		header.size = HeaderSize.FLEXIBLE;
		
		header.value = Bindings.bind(m_data.data,"order");
		if (!m_viewOnly) {
			header.actionDelegate = new HeaderActionDelegate<Header<OrderCDO>,OrderCDO>() {

				@Override
				public boolean canActivateHeaderValue(Header<OrderCDO> header,
						OrderCDO value) {
					return value != null && !value.isCancelled() && 
						   (hasLineItems() || requiresDeliveryTypeSelection()) &&
						   !isSplitted() && !isPartOfCollective();
				}

				@Override
				public void handleHeaderValueActivation(
						Header<OrderCDO> header, OrderCDO value) {
					onTapHeader();
				}
				
			};
			final TemplateConfig<OrderCDO> m_temlateCfg = new TemplateConfig<OrderCDO>("RegisterBonHeader");
			header.delegate = new HeaderDelegate<Header<OrderCDO>, OrderCDO>() {

				@Override
				public TemplateConfig<OrderCDO> getTemplateConfigForValue(
						Header<OrderCDO> header, OrderCDO value) {
					// Without an order, a generic placeholder with a zero open amount is shown.
					if (value == null) {  // placeholder
						RegisterBonHeaderTemplateValue templateValue = new RegisterBonHeaderTemplateValue();
						templateValue.setVariantID("Generic");
						templateValue.setOpenAmount(FormatHelper.formatMoney(m_data.zeroMoney));
						return new TemplateConfig<>(templateValue, "n4.ui.templates.RegisterBonHeaderTemplateValue.RegisterBonHeader");
					}
					return m_temlateCfg;
				}

				@Override
				public ActionItem[] getContextMenuForValue(
						Header<OrderCDO> header, OrderCDO value) {
					return getHeaderContextMenu();
				}
				
			};
		} else {
			header.delegate = new HeaderDelegate<Header<OrderCDO>, OrderCDO>() {

				@Override
				public TemplateConfig<OrderCDO> getTemplateConfigForValue(
						Header<OrderCDO> header, OrderCDO value) {
					return new TemplateConfig<>("RegisterBonHeader");
				}

				@Override
				public ActionItem[] getContextMenuForValue(
						Header<OrderCDO> header, OrderCDO value) {
					return null;
				}
				
			};
		}
		
		m_headerArea.setHeader(header);
		
		updateHeaderState();
	}

	protected void updateHeaderState() {

		// Passive when there is no order or it is cancelled; applied to this view's header area
		// and, if different, to the outer one.
		OrderCDO order = m_data.data.getOrder();
		
    	boolean passive = order == null || order.isCancelled();
    	
		//
		// update header style
		//
		
		final HeaderArea headerArea = getHeaderArea();
		headerArea.setStyle(passive ? HeaderStyle.PASSIVE : HeaderStyle.ACTIVE);
		if (m_headerArea != headerArea) {
			m_headerArea.setStyle(passive ? HeaderStyle.PASSIVE : HeaderStyle.ACTIVE);
         }
	}
	/**
	 * Header menu dispatch by item identity. Split and merge open the settlement, with merge
	 * marked as collective; clear either voids or trashes the order. Quarantine blocks split,
	 * merge and clear.
	 */
	@Override
	public void onEvent(ActionItem item) {
		if ( item == m_menuItemSplitOrder) {
			// check states
			if (this.m_data.checkIfOrderInQuarantine()) return;

			onSettlement(false);
		} else if (item == m_menuItemMergeOrder) {
			if (this.m_data.checkIfOrderInQuarantine()) return; 

			onSettlement(true);
		} else if (item == m_menuItemPrintReceipt) {
			onPrintReceipt();
		} else if (item == m_menuItemAdd) {
			onNewOrder();
		} else if (item == m_menuItemHistory) {
			onOrderHistory();
		} else if (item == m_menuItemClear) {
			if(this.m_data.checkIfOrderInQuarantine()) return;
			
			if (this.needDeleteOrderVoidFlow()) {
				voidOrder();
			} else {
				onTrashOrder();
			}
		}
	}
	
	/**
	 * A null resource is allowed. Quarantine, and cancelled or completed orders, return false
	 * without a popup from this method; every other refusal shows a popup explaining why.
	 */
	@Override
	public boolean isLineItemAddingAllowed(final Resource resource) {
		if (this.m_data.checkIfOrderInQuarantine()) return false;

		// can act and order present?
		final OrderCDO order = m_data.data.getOrder();
		if (order == null) {
			// disable and show warning that an order type must be chosen before items can be added.
			PopupAlert.createWithMessage(
				I18N.translate("n4.applications.enforePOS.register.addLineItem.message.chooseOrderType"), 
				PopupAlertActions.getActionsConfirm())
				.present(getAction());
			return false;
		}
		// order is not cancelled?
		JobStatusType jobStatusType = StatusHelper.toStatusType(order.getPdo().getStatus());
		boolean canAdd = jobStatusType != JobStatusType.CANCELLED && jobStatusType != JobStatusType.COMPLETED;
		if (order.isCancelled() || !canAdd)
			return false;
		
		if (resource == null)
			return true;
		
		// The resource must be orderable and have a unit; variant roots need variant features; the
		// register's sales channel must be among the sold-on channels and must not block sales;
		// the price currency must equal the order currency where both are known. The last rule
		// that set canAdd to false supplies the message.
		canAdd = (Boolean.TRUE.equals(resource.getCanBeOrdered()) && N4RegisterData.getUnitFromResource(resource, m_data) != null);

		String message = I18N.translate("n4.applications.enforePOS.register.addLineItem.message.notAvailbleForSales");
		
		// check if task will have variants
		if (canAdd) {
			final ResourceClassType classType = resource.getClassType();
			if (classType == ResourceClassType.VARIANT_ROOT && resource.getVariantDefiningFeatureDefinitions().size() <= 0) {
				canAdd = 
				        false;
				message = I18N.translateWithParams("n4.applications.enforePOS.register.addLineItem.message.missingVariantsWithName",I18N.asParameterMap("name", resource.getName()));
			} else {
				// check if item can be sold on sales channel.
				final PDORef sc = m_data.cashRegisterService.getSalesChannel();
				
	    		if (sc != null) {
	    			canAdd = resource.getSoldOn().stream().anyMatch(s->sc.looseEquals(s));
	    			if (canAdd) {
						ResourceSalesChannelInformation soldOnInfo = resource.getSoldOnSalesChannels().stream().filter(
								p -> sc.looseEquals(p.getSalesChannel())).findAny().orElse(null);
						
						if (soldOnInfo != null) {
							canAdd = !Boolean.TRUE.equals(soldOnInfo.getBlockSales());
						}
	    			}
	    			if (!canAdd) {
	    				message = I18N.translate("n4.applications.enforePOS.register.addLineItem.message.notAvailbleForSalesChannel");
	    			}
	    		}
	    		if (canAdd) {
	    			// check if the resource is price is in the order currency
	    			final Money resourcePrice = resource.getPricePerUnit();
	    			if (resourcePrice != null) {
	    				final AccountingUnit resourceUnit = resourcePrice.getUnit();
	    				if (resourceUnit instanceof Currency) {
	    					final Currency resourceCurrency = (Currency)resourceUnit;
	    					// get order amount
	    					final Money orderAmount = m_data.data.getOrder().getAmount();
	    					if (orderAmount != null) {
	    						final AccountingUnit orderUnit = orderAmount.getUnit();
	    						if (orderUnit instanceof Currency) {
	    							// check for equal
	    							canAdd = CompareHelper.strictOrLooseEquals(resourceCurrency, (Currency)orderUnit, true);
	    							if (!canAdd) {
	    								message = I18N.translate("n4.applications.enforePOS.register.addLineItem.message.wrongCurrency");
	    							}
	    						}
	    					}	    							    						
	    				}	    						    					
	    			}
	    		}
			}
		}
		
		 if (!canAdd) {
			 PopupAlert
			  .createWithMessage(message, 
				PopupAlertActions.getActionsConfirm())
			  .present(
				this.getAction()
			  );
			 return false;
		 }
		
		return true;
	}
	
	/**
	 * Requires the void right. Explicit-cancel items are cancelled through the CUWO helper. Others
	 * open the guided void flow, whose merged items are added back through
	 * handleSplittedLineItems; on processing registers they get storno slips, or the voided item
	 * does if nothing was merged.
	 */
	private void voidLineItem(final LineItemCDO item) {
		final ActionBase action = getAction();
		
		// ask for user right
		N4ApplicationTask.impl_checkUserAccessRightsFor(action, "functions_sales_voidPayment")
			.then(hasUserAccessRights -> {
				if (Boolean.TRUE.equals(hasUserAccessRights)) {
					final Navigation nav = action.getNavigation();
					
					//Check if Explicit CancelDcn is enabled then Create CUWO
					if (N4LineItemCUWOHelper.isExplicitCancelEnabled(item.getPdo())) {
						if (null == m_cuwoSkipDetectionSet) {
							m_cuwoSkipDetectionSet = new HashSet<>();
						}

						N4LineItemCUWOHelper.cancelLineItem(m_data.data.getOrder(), item, m_cuwoSkipDetectionSet, action)
							.then(p -> {
								// update header state
								impl_postCallback(() -> {updateHeaderState();});

								return null;
							}, Promise.emptyFailureHandler());

					} else {
						// present storno item view in top layer
						nav.presentAsContextPopup(
								new N4RegisterVoidLineItemGuidedFlowController(
										m_data,
										m_data.data.getOrder(),
										item,
										mergedItems -> {
											final List<LineItemCDO> mergedCDOs = handleSplittedLineItems(mergedItems);
											
											// generate slips for canceled lineitem
											if (m_processingManager != null) {
												final List printEntries = new ArrayList<>();
												final List<LineItemCDO> stornoItems = mergedCDOs.isEmpty() 
														                            ? Collections.singletonList(item) 
														                            : mergedCDOs;
												this.generateStornoAssemblySlips(printEntries, stornoItems)
													.then(assemblySlips -> {
														if (!printEntries.isEmpty()) {
															N4PrintingHelper.printPrinterEntries(printEntries);
														}
														return null;
													},Promise.emptyFailureHandler());
											}

											// update header state
											this.impl_postCallback(() -> this.updateHeaderState());
										}
								),
								nav.getTopLayer(),
								LayerSize.S,
								false
						);
					}
				}
				return null;
			}, Promise.emptyFailureHandler());
	}
	
	/**
	 * Resolves the sales type, routes pickup and delivery items through their editors, and adds
	 * the item. The editors' callbacks call this method again with salesType null and the pickup
	 * type, so the second pass skips the editors and reaches the add.
	 */
	protected Promise<Void, ?> addLineItem(
			final LineItemCDO item, 
			final DataList<LineItemCDO> selectedLineItems, 
			SalesType salesType, 
			PickupType pickupType,
			Consumer<LineItemCDO> customizeLineItem) {
		
		final OrderCDO order = m_data.data.getOrder();

		if (customizeLineItem != null) {
			customizeLineItem.accept(item);
		}
		
		boolean refundMode = m_refundMode;

		
		// sales order handling
		if (salesType == null) {
			// POS quantity based items without a type ask the user. Non-POS items take the
			// resource's first sales type when OTC is not among them, else OTC.
			if (item.getResource() instanceof QuantityBasedResource && item.getPdo().getSalesType() == null) {
				final QuantityBasedResource itemResource = (QuantityBasedResource)item.getResource();						
				// calculate sales type in handler
				if (SalesOrderType.POS == order.getPdo().getSalesOrderType()) {

					// The customizer is not passed on again because it has already run.
					return N4RegisterSalesTypeConfigureHelper.configureSalesType(item, m_data.salesChannel, m_data.cashRegisterService, getAction())
						.then(new N4UIControllerPromiseSuccessHandler<>(this, (configSalesTypeResult) -> {
							if (configSalesTypeResult.wasCanceled)
								return null;
							else 
								return addLineItem(
										item, 
										selectedLineItems, 
										configSalesTypeResult.value.salesType, 
										configSalesTypeResult.value.pickupType,
										null);  // <- if customizeLineItem was processed it was already done
						
						}), error -> {
							// report the failure on the UI thread
							N4UISyncWithUIThread.syncDelayedWithUIThread(getAction(), 0L,
									() -> asyncUI.execute(() -> Promise.failure(error), null));
							return error;
						});
				} else {
					// set sales type to resource default if multi-sales type available
					if (itemResource.getSalesTypes() != null && itemResource.getSalesTypes().size() != 0 &&
						!itemResource.getSalesTypes().has(SalesType.OTC)) {							
						item.getPdo().setSalesType(itemResource.getSalesTypes().iterator().next());
					} else {
						item.getPdo().setSalesType(SalesType.OTC);
					}
				}
			}
		}
		
		if (order.getPdo().getSalesOrderType() == SalesOrderType.POS) {
			if (!refundMode) {
				if (salesType == SalesType.PICKUP) {
					if (pickupType == null) {
						// Pickup type defaults: SCHEDULED when the register lists none, the only
						// one when it lists exactly one, else its configured default or SCHEDULED.
						final CashRegisterService crSvc = m_data.cashRegisterService;
						DataEnumSet<PickupType> pickupTypes = crSvc.getPickupTypes();
						if (pickupTypes == null) {
							// default to scheduled
							pickupType = PickupType.SCHEDULED;
						} else if (pickupTypes.size() == 1) {
							// if we have one explicit option use it
							pickupType = pickupTypes.iterator().next();
						} else {
							// use configured default from service or default to scheduled
							pickupType = crSvc.getDefaultPickupType() != null ? crSvc.getDefaultPickupType() : PickupType.SCHEDULED;
						}
					}
					
					final PickupType pt = pickupType;
					return this.configureLineItemForPickUp(item, pickupType, (x) -> {
						if (!Boolean.TRUE.equals(x)) {
							return this.addLineItem(
									item, 
									selectedLineItems,
									null,
									pt, null);  // <- no customize expected afterwards
						}
						return Promise.when(null);
					});
				}
				if (salesType == SalesType.DELIVERY) {
					final PickupType pt = pickupType;
					return this.configureLineItemForDelivery(item, (x) -> {
						if (!Boolean.TRUE.equals(x)) {
							return this.addLineItem(
									item, 
									selectedLineItems,
									null,
									pt, null);  // <- no customize expected afterwards
						}
						return Promise.when(null);
					});
				}	        	
			}
		} else if (salesType != null) { // SO/SQ
			item.getPdo().setSalesType(salesType);
		}		
		
		// Options are updated for any item that now has a sales type.
		if (item.getPdo().getSalesType() != null) {
			updateOptionsForSalesType(item, order);
		}
						
		// add lineitems logic
		return asyncUI.execute(() -> addLineItem2(item), null)
		.then(new N4UIControllerPromiseSuccessHandler<>(this, (result) -> {
			if (selectedLineItems != null) {
				// A selected item takes over the sales type and the pickup or delivery of a pickup or
				// delivery item, where its resource allows that sales type.
				final boolean isAsync = item.getPdo().getSalesType() == SalesType.PICKUP || item.getPdo().getSalesType() == SalesType.DELIVERY;
					
				// Adds each selected item to the order. Each item's promise settles only after its
				// add has finished; the refund mode of this call applies to each of them.
				return Promise.forEach(selectedLineItems.size(), (idx, entry) -> {
			            return new Promise<Void, Object>(new DelayedLineItemAddExecutor(this, this, selectedLineItems, idx, isAsync, item, order, refundMode, null));
			    	}, selectedLineItems);
			}
			return null;
		}), Promise.emptyFailureHandler());
	}
	
	/**
	 * Persisted items send the new special instructions as a command; transient items keep them on
	 * the PDO until the order is persisted.
	 */
	private void onEditNote(LineItemCDO lineItem) {
		final ActionBase action = getAction();
		N4LineItemNotesPopup.present(lineItem, action.getNavigation())
			.then(p -> {
				if (!p.wasCanceled) {
					LineItem li = lineItem.getPdo();
					if (ObjectState.TRANSIENT != li.getObjectState()) {
						return action.asyncUI.execute(()->{
							return CommandExecutor.executeCommand(lineItem.getImmutablePdo().getSetSpecialInstructionsCommand(li.getSpecialInstructions()))							
								.then(x->{
									return Boolean.TRUE;
								}, Promise.emptyFailureHandler());							
						},null);
					}
				}
				return null;
			}, Promise.emptyFailureHandler());
	}

	
	
	public boolean isQuantityHandled(final LineItem item) {
		Quantity handledQty = item.getHandledQuantity();
		Quantity totalQty = item.getQuantity();
		
		// Handled when handled and ordered quantity are equal or both null.
		return handledQty == totalQty || (handledQty != null && handledQty.equals(totalQty));
	}
	
	
	public boolean itemAlreadyProcessed(LineItemCDO liCdo) {
		LineItem pdo = liCdo.getPdo();
		return isQuantityHandled(pdo);
	}
	
	// check if the fulfillment status is undefined (= not-known/not-required)
	private static boolean isItemNotProcessed(LineItemCDO liCdo) {
		// Used by getTemplateConfigForItem and handleItemActivation to tell editable items from
		// processed ones.
		LineItem pdo = liCdo.getPdo();		
		Status<FulfillmentStatusType> fulfillmentStatus = pdo.getFulfillmentStatus();
		
		return fulfillmentStatus == null || fulfillmentStatus.getType() == null; 
	}
	
	// check if the item is fully reconciled.
	private static boolean isItemNotFullyPaid(LineItemCDO liCdo) {
		return liCdo.isFullyReconciled() == false;
	}
	
	protected static final boolean isExpedite(OrderCDO order, PDORef<Category> procSlot) {
		// A null slot counts as expedite. Otherwise the slot is expedite if it is the first
		// course, by reference or ID; with no courses nothing is expedite.
		if (procSlot == null)
			return true;
		
		final DataList<PDORef<Category>> courses = order.getCourses(); 
		// Identify the expedite processing slot
		boolean isExpedite = false;
		if (courses.size() > 0) {
			final PDORef<Category> expediteSlot = courses.get(0);
			
			if (expediteSlot == procSlot || StringHelper.equals(expediteSlot.getID(), procSlot.getID())) {
				isExpedite = true;
			}				
		}
		
		return isExpedite;
	}
	
	protected static final ProcessingSlotStatus getProcessingSlotStatus(Order order, PDORef<Category> procSlot) {
		
		// Returns the status of the processing slot whose ID matches, or null if none does.
		for (ProcessingSlotStatusInformation ps: order.getProcessingSlotStatus()) {
			if (StringHelper.equals(ps.getProcessingSlot().getID(), procSlot.getID())) {
				return ps.getStatus();
			}
		}
		
		return null;
	}
	
	/**
	 * Returns the first reference with the given key.
	 */

	public static PDORef<Order> findReference(Order order, ReferenceKey referenceType) {
		for (Reference ref : order.getReferences()) {
			if (referenceType == ref.getKey()) {
				return (PDORef<Order>) ref.getRef();
			}
		}
		return null;
	}
	
	public Promise<Void, ?> handleAfterPersistOrder(boolean isNew2Persist) {
		// Processing registers run their after-persist step, told whether the order was new.
		if (m_processingManager != null)
			return m_processingManager.handleAfterPersistOrder(isNew2Persist);
		else
			return Promise.when(null);		
	}	
	
	protected Promise<Void, ?> persistOrderDirect(final boolean processOrder) {
		return persistOrderDirect(processOrder, null, null);
	}
		    
	protected Promise<Void, ?> persistOrderDirect(final boolean processOrder, List<AbstractSecondaryResultHandler> secondaryResultHandlers, Function<Order, Object> onPrePersist) {		
		final OrderCDO order = m_data.data.getOrder();
			
		// Captured before the persist, so the after-persist step learns whether this was the first
		// save.
		final boolean isNew2Persist = order.getPdo().getObjectState() == ObjectState.TRANSIENT;
					
		// Waits for the pending calculation, then persists with or without processing.
		return m_data.waitForCalculateOrderUpdate()
			.then(p -> {
				return (processOrder 
						?	order.cmdPersistAndProcess(secondaryResultHandlers, onPrePersist)
						:	order.cmdPersistWithSeccondaryResultHandlers(secondaryResultHandlers,onPrePersist))
						  .then(o -> {
							  return handleAfterPersistOrder(isNew2Persist);
						  }, Promise.emptyFailureHandler());									
			}, Promise.emptyFailureHandler());
	}	
	
	protected boolean isPersistingNecessary(boolean forceUpdate) {
		// No order or a cancelled order: never. forceUpdate: always. A transient order: only with
		// root items. A stored order: only with changes.
		final OrderCDO order = m_data.data.getOrder();
			
		if (  order  == null )
		  return false;
			
		JobStatusType jobStatusType = StatusHelper.toStatusType(order.getPdo().getStatus());
			
		if ( jobStatusType == JobStatusType.CANCELLED) {
			return false;
		}
		
		if (forceUpdate) {
			return true;
		}
		
		if (order.getPdo().getObjectState() == ObjectState.TRANSIENT) {
			return order.getRootLineItems().size() > 0;		
		} else {
			return order.hasChanges();
		}
	}
		
	protected Promise<Void,?> safePersistOrder() {
		// Skipped in quarantine. Failures end in a resolved promise, so callers such as suspend,
		// dispose and switching always continue; safePersistOrderWithErrorHandling has already
		// turned the error into a retry message.
		if(this.m_data.checkIfOrderInQuarantine()){
			return Promise.when(null);
		}
		
		return asyncUI.execute(()->{
			return safePersistOrderWithErrorHandling();
		}, I18N.translate("n4.applications.enforePOS.register.popupnotification.persistOrder.message"))
		.then(p->{
			return null;
		}, (e)->{
			// catch failure and stop further processing
			return Promise.when(null);
		});
	}

    protected Promise<Void,?> persistOrder (boolean autoOnly, List<AbstractSecondaryResultHandler> arSecondaryResultHandlers, final Function<Order,Object> fctLoaded) {
        // autoOnly is passed both as forceUpdate and as processOrder; with a load callback the
        // persist always runs.
        if ( !isPersistingNecessary(autoOnly) && (fctLoaded == null) ) {
            return Promise.when(null);
        }
        return persistOrderDirect(autoOnly, arSecondaryResultHandlers, fctLoaded);
    }

    protected Promise<Void,?> safePersistOrderWithErrorHandling () {
        // we do the print handling manually here
        DirectPrintJobSecondaryResultHandler printJobs = new DirectPrintJobSecondaryResultHandler();
        // Direct print jobs from the persist are collected and printed here; failures become a
        // retry message whose handler calls this method again.
        return persistOrder(false, Collections.singletonList(printJobs), null)
            .then((v) -> {
                if ( !printJobs.getDirectPrintJobs().isEmpty() ) {
                    N4PrintingHelper.printDirectPrintJobs(printJobs.getDirectPrintJobs());
                }
                return null;
            }, (error) -> {
                String key;
                if ( (error != null) && !Boolean.FALSE.equals(error) ) {
                    key = N4AsyncUI.getErrorMessage(error);
                } else {
                    key = I18N.translate("n4.applications.enforePOS.register.popupnotification.persistOrder.genericFailure");
                }

                AsyncFailureInfoWithRetry<Void, N4RegisterOrderViewController> afi = new AsyncFailureInfoWithRetry<Void, N4RegisterOrderViewController>();
                afi.retryHandler = (controller) -> {
                    return controller.safePersistOrderWithErrorHandling();
                };
                afi.data = this;
                afi.message = key;
                return afi;
            });
    }

    protected Promise<Void,?> onNewOrder () {
        // Persists the current order, then shows the picker or creates a new order directly.
        return this.asyncUI.execute(() -> {
            return safePersistOrder()
                .then(new N4UIControllerPromiseSuccessHandler<Void, Void>(this,(v) -> {
                    if ( this.requiresDeliveryTypeSelection() ) {
                        return this.setOrderCDO(null);
                    } else {
                        return this.createNewOrder(null);
                    }
                }),Promise.emptyFailureHandler());
        }, null);
    }

    /**
     * Opens the payment flow for a locked payment: with an income transaction directly, with an
     * order after loading it and fetching the income referenced by the payment transaction, if
     * any. With neither, nothing opens and the promise resolves.
     */
    private static final Promise<Void,?> startResolvePayment (ActionBase action, N4RegisterData data, final PaymentTransaction ptran, final Order ord, IncomeTransaction income, Runnable doAfterPayment) {
        if ( income != null ) {
            action.getNavigation().presentAsPopup(new N4RegisterOrderPaymentFlow(data,ptran,null,income,(flowCmd) -> {
                if (doAfterPayment != null) {
                    doAfterPayment.run();
                }
                return Promise.success(Boolean.TRUE);
            }), LayerSize.L, false);
            return Promise.when(null);
        }
        if ( ord != null ) {
            OrderCDO orderCDO = new OrderCDO(ord);
            return (orderCDO.cmdLoadOrder()).then((x) -> {
                PDORef<?> incomeRef = null;
                for ( Reference ref : ptran.getReferences() ) {
                    if ( ref.getKey() == ReferenceKey.INCOME ) {
                        incomeRef = ref.getRef();
                        break;
                    }
                }
                Promise<?,?> p = null;
                if ( incomeRef != null ) {
                    p = incomeRef.getOrFetchObject();
                }
                if ( p == null ) {
                    p = Promise.when(null);
                }
                return p.then(new N4UIActionPromiseSuccessHandler<>(action,(prom) -> {
                    action.getNavigation().presentAsPopup(new N4RegisterOrderPaymentFlow(data,ptran,orderCDO,(IncomeTransaction)prom,(flowCmd) -> {
                        if ( doAfterPayment != null ) {
                            doAfterPayment.run();
                        }
                        return Promise.success(Boolean.TRUE);
                    }),LayerSize.L,false);
                    return null;
                }),Promise.emptyFailureHandler());
            },Promise.emptyFailureHandler());
        }
        return Promise.when(null);
    }

    /**
     * Resolves TRUE when no payment request locks the order or income, or the lock can be ignored
     * or is released; FALSE when the user cancels or goes to payment. The order's references are
     * searched when an order is given, the income's otherwise.
     */
    public static final Promise<Boolean,?> checkOrderLock (ActionBase action, N4RegisterData data, Order ord, IncomeTransaction income, boolean forInvoice, Runnable doAfterPayment) {
        PDORef<?> paymentRequestRef = null;
        if (ord != null) {
            loopOverRef:
            {
                for ( Reference ref : ord.getReferences() ) {
                    if ( ref.getKey() == ReferenceKey.PAYMENT_REQUEST ) {
                        paymentRequestRef = ref.getRef();
                        break loopOverRef;
                    }
                }
            }
        } else if (income != null) {
            loopOverRef:
            {
                for ( Reference ref : income.getReferences() ) {
                    if ( ref.getKey() == ReferenceKey.PAYMENT_REQUEST ) {
                        paymentRequestRef = ref.getRef();
                        break loopOverRef;
                    }
                }
            }
        }

        if (paymentRequestRef != null) {
            final PaymentTransactionDORef ptranRef = (PaymentTransactionDORef)paymentRequestRef;
            return ptranRef.getOrFetchObject()
            .then(new N4UIActionPromiseSuccessHandler<>(action, (ptran) -> {

                // Deleted or cancelled payment transactions no longer lock.
                if (ptran.getObjectState() == ObjectState.DELETED) {
                    // automatically ignore the lock
                    return Boolean.TRUE;
                }

                if (StatusHelper.toStatusType(ptran.getStatus()) == TransactionProcessingStatusType.CANCELLED) {
                    // automatically ignore the lock
                    return Boolean.TRUE;
                }

                // The outcome counts as known when the device reached its final state with an
                // authorized or referral result, or waits for a receipt. Then the user can go to
                // payment; otherwise only unlock, which cancels the payment and resolves TRUE.
                boolean approvalTypeKnown = false;
                PaymentRequestData prdata = ptran.getPaymentRequestData();
                if (prdata != null){
                    PaymentRequestDeviceState dst = prdata.getDeviceState();
                    if (dst != null) {
                        if (dst == PaymentRequestDeviceState.FINAL) {
                            PaymentRequestResultType res = prdata.getResult();
                            if (res == null) {
                                approvalTypeKnown = false;
                            } else {
                                switch (res) {
                                    case REFERRAL:
                                    case AUTHORIZED:
                                        approvalTypeKnown = true;
                                        break;
                                    default:
                                        approvalTypeKnown = false;
                                        break;
                                }
                            }
                        } else if (dst == PaymentRequestDeviceState.WAITING_FOR_RECEIPT) {
                            approvalTypeKnown = true;
                        }
                    }
                }

                PopupAlert alert;
                String message;
                String messageParam;
                String cancelBtnTxt;
                String cancelBtnAction;

                if (approvalTypeKnown) {
                    String amountStr = FormatHelper.formatMoney(ptran.getAmount());
                    String incomeOrOrderStr = null;
                    if ( income != null ) {
                        incomeOrOrderStr = income.getNumber();
                        if ( income.getTags().size() > 0 ) {
                            incomeOrOrderStr = incomeOrOrderStr + " (" + N4TemplateConversionHelper.joinedStringFor(income.getTags().iterator()) + ")";
                        }
                    } else if ( ord != null ) {
                        incomeOrOrderStr = ord.getNumber();
                        if ( ord.getTags().size() > 0 ) {
                            incomeOrOrderStr = incomeOrOrderStr + " (" + N4TemplateConversionHelper.joinedStringFor(ord.getTags().iterator()) + ")";
                        }
                    }

                    if ( forInvoice || (income != null) ) {
                        messageParam = I18N.translate("n4.applications.enforePOS.payment.invoice.paid.title");
                        message = I18N.translateWithParams("n4.applications.enforePOS.payment.invoice.paid.message", I18N.asParameterMap("amount", amountStr, "info", incomeOrOrderStr));
                    } else {
                        messageParam = I18N.translate("n4.applications.enforePOS.payment.order.paid.title");
                        message = I18N.translateWithParams("n4.applications.enforePOS.payment.order.paid.message", I18N.asParameterMap("amount", amountStr, "info", incomeOrOrderStr));
                    }
                    cancelBtnTxt = I18N.translate("n4.applications.enforePOS.payment.paid.button.paid.label");
                    cancelBtnAction = "pay";

                } else {
                    if ( forInvoice || (income != null) ) {
                        messageParam = I18N.translate("n4.applications.enforePOS.payment.invoice.locked.title");
                        message = I18N.translate("n4.applications.enforePOS.payment.invoice.locked.message");
                    } else {
                        messageParam = I18N.translate("n4.applications.enforePOS.payment.order.locked.title");
                        message = I18N.translate("n4.applications.enforePOS.payment.order.locked.message");
                    }


                    cancelBtnTxt = I18N.translate("n4.applications.enforePOS.payment.locked.button.unlock.label");
                    cancelBtnAction = "unlock";
                }

                alert = PopupAlert.createWithTitleAndMessage(
                    messageParam,
                    message,
                    PopupAlertActions.impl_getActions(
                        null, // no primary button
                        cancelBtnTxt,
                        cancelBtnAction,
                        CancelActionLabel.CANCEL,
                        null,
                        null
                ));

                final PaymentTransaction f_ptran = ptran;

                return alert.present(action)
                .then((btnTxt) -> {
                    if ("unlock".equals(btnTxt) == true) {
                        return CommandExecutor.executeCommand(f_ptran.getCancelPaymentCommand(null))
                        .then((cmdResult) -> {
                            return Boolean.TRUE;
                        }, Promise.emptyFailureHandler());
                    } else if ("pay".equals(btnTxt) == true) {
                        return startResolvePayment(action, data, f_ptran, ord, income, doAfterPayment).then((x) -> {
                            return Boolean.FALSE;
                        }, Promise.emptyFailureHandler());
                    }
                    return Boolean.FALSE;
                }, Promise.emptyFailureHandler());
            }), Promise.emptyFailureHandler());
        }

        // not locked
        return Promise.when(Boolean.TRUE);
    }

    /**
     * With reservation items, a new order is created and the items added after 750 ms. Otherwise
     * reservation order, depending items and root resource are fetched; a sales-item service root
     * is added as reservation after 750 ms, else the reservation is assigned to the new order and
     * each depending item's resource is recorded and tagged.
     */
    private Promise<Void,?> loadReservation (N4CreateOrderSettingsReservationContext ctx) {
        if (ctx.getReservationItems() != null) {
            return this.createNewOrder(null).then(new N4UIControllerPromiseSuccessHandler<Void, Void>(this, (x) -> {
                this.impl_postCallbackDelayed(() -> {
                    addReservations(ctx.getReservationItems());
                }, 750);
                return null;
            }), Promise.emptyFailureHandler());
        } else {
            N4MultiFetchHelper h = new N4MultiFetchHelper();
            ctx.fetchReservationOrder(h);
            ctx.fetchDependingLineItems(h);
            ctx.fetchRootResource(h);
            return
            h.fetch()
            .then(new N4UIControllerPromiseSuccessHandler<Void, Void>(this, (p) -> {
                return this.createNewOrder(null).then(new N4UIControllerPromiseSuccessHandler<Void, Void>(this, (p2) -> {
                    final LineItem rootLineItem = ctx.getReservationRootLineItem();
                    final Resource rootResource = ctx.getRootResource();

                    if ((rootResource instanceof Service) && ((Service)rootResource).getIsSalesItem()) {
                        // sales items are added to the order as reservations
                        this.impl_postCallbackDelayed(() -> {
                            addReservations(Collections.singletonList(rootLineItem.getDOReference(false)));
                        }, 750);
                        return null;
                    }

                    OrderCDO orderCDO = m_data.data.getOrder();
                    Order ord = orderCDO.getPdo();
                    Order resOrder = ctx.getReservationOrder();
                    DataList<LineItem> depLineItems = ctx.getDependingLineItems();

                    orderCDO.assignReservation(resOrder, rootLineItem);

                    depLineItems.forEach((li) -> {
                        PDORef<?> liResourceRef = li.getResource();
                        ord.getRecordedFor().addUnique(liResourceRef);
                        ord.getTags().addUnique(liResourceRef);
                    });

                    return null;
                }), Promise.emptyFailureHandler());
            }), Promise.emptyFailureHandler());
        }
    }


    /**
     * Fetches in four rounds: reservation items, then their depending items and resources, then
     * human resources, then staff contacts. Items already referenced by an order are skipped. Each
     * item then builds its commands, which run after the order is persisted; without commands
     * nothing is persisted.
     */
    private Promise<Void,?> addReservations (final List<PDORef<LineItem>> reservationLineItems) {
        ServiceProcessingConfiguration spc = m_data.serviceLocation.getServiceProcessingConfiguration();
        final boolean staffResourceRequired = ((spc == null) ? false : Boolean.TRUE.equals(spc.getRequireServiceProvider()));

        N4MultiFetchHelper m1 = new N4MultiFetchHelper();
        N4MultiFetchHelper m2 = new N4MultiFetchHelper();
        N4MultiFetchHelper m3 = new N4MultiFetchHelper();
        N4MultiFetchHelper m4 = new N4MultiFetchHelper();
        final Map<String,IndividualContact> contactsById = new HashMap<>();

        final List<LineItem> lineItems = new ArrayList<LineItem>();

        reservationLineItems.forEach((lineItemRef) -> {
            m1.get(lineItemRef, (lineItem) -> {
                // Synchronized, since fetch callbacks may run concurrently.
                synchronized(lineItems) {
                    if (lineItem.getReferences().stream().anyMatch((x) -> ReferenceKey.ORDER_LINEITEM == x.getKey() || ReferenceKey.SALES_ORDER == x.getKey()) == true) {
                        // this line item is already persisted into some order => we cannot add it here!
                    } else {
                        lineItems.add(lineItem);
                        lineItem.getDependingLineItems().forEach((dependingLineItemRef) -> {
                            m2.get(dependingLineItemRef, (!staffResourceRequired ? null : (depLineItem) -> N4RegisterOrderViewController.humanResourceStaffFetcher(depLineItem, m3, m4, contactsById)));
                        });
                        m2.get(lineItem.getResource(), null);
                    }
                }
                return Promise.success(null);
            });
        });

        final List<Command<?, ?>> cmdList = new ArrayList<Command<?, ?>>();

        final OrderCDO orderCDO = m_data.data.getOrder();

        return m1.fetch()
        .then((o) -> {
            return m2.fetch();
        },Promise.emptyFailureHandler())
        .then((o) -> {
            return m3.fetch();
        },Promise.emptyFailureHandler())
        .then((o) -> {
            return m4.fetch();
        },Promise.emptyFailureHandler())
        .then(new N4UIControllerPromiseSuccessHandler<Object, Void>(this,(o) -> {
            final Order ord = orderCDO.getPdo();
            return Promise.forAll(lineItems.size(), (i, ifc) -> {
                return new Promise<Void,Object>(new ReservationLineItemReferenceExecutor(this, lineItems, i, reservationLineItems, ord, cmdList, staffResourceRequired, contactsById));
            }, null);
        }),Promise.emptyFailureHandler())
        .then(new N4UIControllerPromiseSuccessHandler<Object, Void>(this,(o) -> {
            return m_data.waitForCalculateOrderUpdate()
            .then((x) -> {
                if ((cmdList.size() == 0)) {
                    return null;
                } else {
                    return orderCDO.cmdPersist()
                    .then((o2) -> {
                        return Promise.all(cmdList.stream().map((cmd) -> CommandExecutor.executeCommand(cmd)).collect(Collectors.toList()));
                    },Promise.emptyFailureHandler());
                }
            },Promise.emptyFailureHandler());
        }),Promise.emptyFailureHandler());
    }

    /**
     * The reservation's customer is copied only when the order has no real customer and the
     * reservation has one.
     */
    static void addReservationEntityToSalesOrder (final Order salesOrder, final EntityRef reservationEntityRef) {
        boolean isProperSalesOrder = ( (salesOrder.getEntity() != null) && UnknownCustomerSupplierSupport.isRealCustomer(salesOrder.getEntity()) );
        if (! isProperSalesOrder) {
            if (UnknownCustomerSupplierSupport.isRealCustomer(reservationEntityRef)) {
                salesOrder.setEntity(reservationEntityRef);
            }
        }
    }

    /**
     * Queues a human resource and its staff contact for fetching, each contact once: a null
     * placeholder marks an ID as requested before its fetch completes.
     */
    private static Promise<Void,?> humanResourceStaffFetcher (LineItem lineItem, N4MultiFetchHelper m3, N4MultiFetchHelper m4, Map<String,IndividualContact> contactsById) {
        PDORef<? extends Resource> resRef = lineItem.getResource();
        if ( (resRef != null) && HumanResource.class.isAssignableFrom(resRef.getTargetURI().getPdoClass()) ) {
            synchronized(m3) {
                m3.get(lineItem.getResource(), (fetchedResource) -> {
                    HumanResource liResource = (HumanResource)fetchedResource;
                    PDORef<IndividualContact> staffContactRef = liResource.getStaffContact();
                    if ( staffContactRef != null ) {
                        synchronized(contactsById) {
                            if ( ! contactsById.containsKey(staffContactRef.getID()) ) {
                                contactsById.put(staffContactRef.getID(), null);
                                m4.get(staffContactRef, (contact) -> {
                                    synchronized(contactsById) {
                                        contactsById.put(contact.getID(), contact);
                                    }
                                    return Promise.success(null);
                                });
                            }
                        }
                    }
                    return Promise.success(null);
                });
            }
        }
        return Promise.success(null);
    }

    protected void onSwitchUser () {
        getAction().m_impl_task.impl_show_switchUser(false);
    }

    protected void onLockScreen () {
        N4ApplicationTask.impl_lock_screen(this);
    }

    /**
     * Shows the refund or multiplier message, or the combined one; nothing when neither is active.
     * Example: multiplier 3 in refund mode shows the refund multiply text with count 3.
     */
    @Override
    protected void updateInputModeMessage() {
        HeaderArea headerArea = this.getHeaderArea();
        headerArea.dismissMessage("#input_mode");
        String msg = null;
        if (m_refundMode) {
            if (m_multiplicator != null) {
                msg = I18N.translateWithParams("n4.applications.enforePOS.register.controller.mode.message.refundModeMultiply", I18N.asParameterMap("count", NumberFormat.getEnhancedNumberFormat(0, 6, false, null).format(m_multiplicator)));
            } else {
                msg = I18N.translate("n4.applications.enforePOS.register.controller.mode.message.refundMode");
            }
        } else {
            if (m_multiplicator != null) {
                msg = I18N.translateWithParams("n4.applications.enforePOS.register.controller.mode.message.multiply", I18N.asParameterMap("count", NumberFormat.getEnhancedNumberFormat(0, 6, false, null).format(m_multiplicator)));
            }
        }
        if (msg != null) {
            InfoMessage mi = new InfoMessage();
            mi.identifier = "#input_mode";
            mi.body = new StructuredText(msg);
            mi.isDismissableByUser = false;
            headerArea.showInfo(mi);
        }
    }

    /**
     * Opens the {@link N4RegisterCalculatorController} to input any kind of calculated value.
     * The field {@link #m_multiplicator} will be set depending the defined mode in the {@link N4RegisterCalculatorController}.
     */
    public void onKeyPad() {
        final var controller = this;
        // The lambda parameter shadows the field of the same name; the field is reached with this.
        // Article and barcode modes use the entered number as ID. Price adds the misc resource at
        // that gross unit price, quantity one, counter sale. Customer account adds an incoming
        // account item, ends refund mode and asks for a customer if none. Any other non-zero value
        // becomes the multiplier; zero clears it.
        final var calculatorController = new N4RegisterCalculatorController(1, null, true, (m_multiplicator, mode) -> {
            if (mode == N4RegisterCalculatorController.N4CalculatorKeyPadMode.ARTICLE) {
                handleResolveResource(String.valueOf(m_multiplicator.longValue()));

            } else if (mode == N4RegisterCalculatorController.N4CalculatorKeyPadMode.PRICE) {
                final Promise miscResourceRef;

                final PDORef miscResource = m_resourceSingleton.getMiscResource();
                // The misc resource is requested with a command when the singleton does not hold
                // it yet; the account resource below is handled the same way.
                if (miscResource == null) {
                    miscResourceRef = CommandExecutor.executeCommand(m_resourceSingleton.getGetMiscResourceCommand())
                            .then(result -> result.primaryResult, Promise.emptyFailureHandler());
                } else {
                    miscResourceRef = Promise.when(miscResource);
                }

                asyncUI.execute(() -> miscResourceRef.then((Promise.SuccessHandler<PDORef>) resourceRef1 -> m_data.resourceCache.getResource(resourceRef1)
                        .then(new N4UIControllerPromiseSuccessHandler<>(controller, (Resource resource) -> {
                            final Order order = m_data.data.getOrder().getPdo();
                            final LineItemCDO lineItem = LineItemCDO.orderLineItemFromResource(resource, order.getSalesChannel(), order.getInvoiceNetAmounts());

                            lineItem.setPriceIsGross(true);
                            lineItem.setPricePerUnit(new Money(FixedPoint6.fromBigDecimal(m_multiplicator), m_data.defaultCurrency));
                            lineItem.setQuantity(new Quantity<>(UnitOfQuantity.PIECES, FixedPoint6.fromInt(1)));
                            lineItem.getPdo().setSalesType(SalesType.OTC);

                            return addLineItem2(lineItem);
                        }), Promise.emptyFailureHandler()), Promise.emptyFailureHandler()), null);

            } else if (mode == N4RegisterCalculatorController.N4CalculatorKeyPadMode.CUSTOMER_ACCOUNT) {
                final Promise accountResourceRef;

                // Get account resource
                final PDORef customerAccountResource = m_resourceSingleton.getCustomerAccountResource();
                if (customerAccountResource == null) {
                    accountResourceRef = CommandExecutor.executeCommand(m_resourceSingleton.getGetCustomerAccountResourceCommand())
                            .then(result -> result.primaryResult, Promise.emptyFailureHandler());
                } else {
                    accountResourceRef = Promise.when(customerAccountResource);
                }

                asyncUI.execute(() -> accountResourceRef.then((Promise.SuccessHandler<PDORef>) resourceRef1 -> m_data.resourceCache.getResource(resourceRef1)
                        .then(new N4UIControllerPromiseSuccessHandler<>(controller, (Resource accountResource) -> {
                            if (m_refundMode) {
                                m_refundMode = false;
                                updateInputModeMessage();
                            }

                            final Order order = m_data.data.getOrder().getPdo();

                            // Create and add line item to order
                            final LineItemCDO lineItem = LineItemCDO.orderLineItemFromResource(accountResource, order.getSalesChannel(), order.getInvoiceNetAmounts());

                            lineItem.setPriceIsGross(true);
                            lineItem.setPricePerUnit(new Money(FixedPoint6.fromBigDecimal(m_multiplicator), m_data.defaultCurrency));
                            lineItem.setQuantity(new Quantity<>(UnitOfQuantity.PIECES, FixedPoint6.fromInt(1)));
                            lineItem.getPdo().setType(LineItemType.ACCOUNT_INCOMING);
                            lineItem.getPdo().setSalesType(SalesType.OTC);

                            return addLineItem2(lineItem).then(new N4UIControllerPromiseSuccessHandler<>(controller, v -> {
                                // Select customer if none is selected
                                if (getCustomer() == null) {
                                    m_helper.onSelectCustomer();
                                }
                                return null;
                            }), Promise.emptyFailureHandler());
                        }), Promise.emptyFailureHandler()), Promise.emptyFailureHandler()), null);

            } else if (mode == N4RegisterCalculatorController.N4CalculatorKeyPadMode.BARCODE) {
                handleResolveBarcode(String.valueOf(m_multiplicator.longValue()));

            } else if (!N4UIUtilities.isZero(m_multiplicator)) {
                this.m_multiplicator = m_multiplicator;
                updateInputModeMessage();

            } else if (this.m_multiplicator != null) {
                this.m_multiplicator = null;
                updateInputModeMessage();
            }
        });

        getAction().getNavigation().presentAsPopup(calculatorController, LayerSize.S, false);
    }

    private void handleResolveResource(final String resourceNumber) {
        asyncUI.execute(() -> m_helper.resolveResource(resourceNumber), null);
    }

    private void handleResolveBarcode(final String barcode) {
        m_helper.barcodeDetected(BarcodeType.EAN13, barcode, m_appData, m_data);
    }

    public void onRefundMode() {
        // Turning refund mode off needs no right; turning it on needs the negative booking right.
        if (m_refundMode) {
            m_refundMode = false;
            updateInputModeMessage();

        } else {
            N4ApplicationTask.impl_checkUserAccessRightsFor(getAction(),
                    "functions_sales_negativeBooking").then(b -> {
                if (Boolean.TRUE.equals(b)) {
                    m_refundMode = true;
                    updateInputModeMessage();
                }
                return null;
            }, Promise.emptyFailureHandler());
        }
    }

    public void onAddLineItem() {
        // Check if we can add items
        if (m_data.checkIfOrderInQuarantine()) {
            return;
        }
        if (m_data.data.getOrder() == null) {
            return;
        }
        if (m_refundMode) {
            return;
        }

        final var controller = this;
        N4ApplicationTask.impl_checkUserAccessRightsFor(getAction(),
                "workflow_sales_salesItems").then(
                new N4UIControllerPromiseSuccessHandler<>(controller, (Boolean b) -> {
                    if (Boolean.TRUE.equals(b)) {
                        new N4SalesItemQuickAddAction(m_data, (String) null, m_processingManager != null,
                                (cdo, resource) -> controller.quickAddCompleteHandler(cdo, resource))
                                .invokeAsPopup(null, false);
                    }

                    return null;
                }), Promise.emptyFailureHandler());
    }

    /**
     * Configures each CUWO item with its dimensions through Promise.forEach, then persists the
     * order.
     */
    private Promise<Void, ?> handleCUWOLineItems(List<LineItemCDO> lineItems) {
        final var controller = this;
        return asyncUI.execute(() -> {
            return Promise.forEach(lineItems.size(), (i, x) -> {
                        final LineItemCDO lineItem = lineItems.get(i);
                        return new Promise<>(new N4LineItemAsyncConfigueWithDimensions(this, controller) {
                            protected Promise<Resource, Object> getResourcePromise() {
                                return Promise.when(lineItem.getResource());
                            }

                            @Override
                            protected Promise<LineItemCDO, Object> getLineItem() {
                                return Promise.when(lineItem);
                            }
                        });
                    }, lineItems)
                    .then(new N4UIControllerPromiseSuccessHandler<>(controller, v -> {
                        return m_data.data.getOrder().cmdPersist().then(Promise.emptyVoidSuccessHandler(), Promise.emptyFailureHandler());
                    }), Promise.emptyFailureHandler());
        }, null);
    }

    /**
     * Returns true when the resource belongs to the CUWO flow, which then settles the holder.
     * Refund mode or a multiplier other than one first asks to continue; continuing clears both
     * and starts over, cancelling resolves the holder.
     */
    private boolean addResourceAsCUWOFlow(Resource resource, PromiseHolder<Void, Object> p) {
        // Check if resource has to be configured in case of cuwo
        if (resource instanceof QuantityBasedResource &&
                N4LineItemCUWOHelper.needConfigureFlow((QuantityBasedResource) resource)) {
            if (m_refundMode || (m_multiplicator != null && BigDecimal.ONE.compareTo(m_multiplicator) != 0)) {
                N4UISyncWithUIThread.syncDelayedWithUIThread(this, 0, () -> {
                    String title;
                    String message;
                    if (m_refundMode) {
                        title = I18N.translate("n4.applications.enforePOS.register.controller.mode.cuwo.refundMode.message.title");
                        message = "n4.applications.enforePOS.register.controller.mode.cuwo.refundMode.message.body";
                    } else {
                        title = I18N.translateWithParams("n4.applications.enforePOS.register.controller.mode.cuwo.multiplyMode.message.title", I18N.asParameterMap("count", m_multiplicator.intValue()));
                        message = "n4.applications.enforePOS.register.controller.mode.cuwo.multiplyMode.message.body";
                    }

                    PopupAlertTextAction actionConfirm = new PopupAlertTextAction();
                    actionConfirm.identifier = "confirm";
                    actionConfirm.title = I18N.translate("n4.applications.enforePOS.register.controller.mode.cuwo.multiplyMode.btn.continue");

                    PopupAlertTextAction actionCancel = new PopupAlertTextAction();
                    actionCancel.identifier = "cancel";
                    actionCancel.title = N4ValueEditorProxy.getCancelText(CancelActionLabel.CANCEL);

                    PopupAlertActions actions = new PopupAlertActions();
                    actions.primaryAction = actionConfirm;
                    actions.otherActions = new PopupAlertAction[]{actionCancel};

                    PopupAlert alert = PopupAlert.createWithTitleAndMessage(title, I18N.translate(message), actions);
                    alert.present(getAction()).then(actionIdentifier -> {
                        if ("confirm".equals(actionIdentifier)) {
                            m_multiplicator = null;
                            m_refundMode = false;
                            addResourceAsCUWOFlow(resource, p);
                        } else if (p != null) {
                            p.resolve(null);
                        }
                        return null;

                    }, r2 -> {
                        if (p != null) {
                            p.reject(r2);
                        }
                        return r2;
                    });
                });
                return true;
            } else {
                // The CUWO flow clears multiplier and refund mode. When configureCUWOLineItem
                // returns true, the holder resolves at once.
                N4UISyncWithUIThread.syncDelayedWithUIThread(this, 0, () -> {
                    m_multiplicator = null;
                    m_refundMode = false;
                    updateInputModeMessage();

                    if (!N4LineItemCUWOHelper.configureCUWOLineItem((QuantityBasedResource) resource, l -> {
                                if (!l.isEmpty()) {
                                    handleCUWOLineItems(l).then(r -> {
                                        if (p != null) {
                                            p.resolve(null);
                                        }
                                        return null;
                                    }, r1 -> {
                                        if (p != null) {
                                            p.reject(r1);
                                        }
                                        return r1;
                                    });
                                } else {
                                    if (p != null) {
                                        p.resolve(null);
                                    }
                                }
                            }, r -> {
                                if (p != null) {
                                    p.reject(r);
                                }
                            }, this.getAction()) &&
                            p != null) {
                        p.resolve(null);
                    }
                });
                return true;
            }
        }
        return false;
    }

    /**
     * A picked resource goes through the full resource add. A ready line item is checked, routed
     * to the CUWO flow when needed, and otherwise added.
     */
    private void quickAddCompleteHandler(final LineItemCDO lineItem, final Resource resource) {
        if (resource != null) {
            N4UISyncWithUIThread.syncDelayedWithUIThread(this, 0, () -> {
                addLineItemWithResource(resource, null, null);
            });
        } else if (isLineItemAddingAllowed(lineItem.getResource())) {
            if (addResourceAsCUWOFlow(lineItem.getResource(), null)) {
                return;
            }
            addLineItem(lineItem, null, null, null, null);
        }
    }

    /**
     * Gift cards that track unique items are not edited. An unfetched gift card reference is
     * fetched first, and then the method runs again.
     */
    public void onConfigureLineItemByKeyPad(LineItemCDO lineItem, boolean isWriteOff) {
        final LineItem lineItemPDO = lineItem.getPdo();

        if (lineItem.getResource() != null) {
            final Resource resource = lineItem.getResource();
            if (resource instanceof QuantityBasedResource && QuantityBasedResourceType.GIFT_CARD == ((QuantityBasedResource) resource).getType()) {
                if (Boolean.TRUE.equals(((QuantityBasedResource) resource).getCanTrackUniqueItems())) {
                    return;
                }
            }
        } else {
            final PDORef resourceRef = lineItem.getPdo().getResource();
            if (resourceRef != null) {
                if (resourceRef.getObject() != null) {
                    final Resource resource = (Resource) resourceRef.getObject();
                    if (resource instanceof QuantityBasedResource && QuantityBasedResourceType.GIFT_CARD == ((QuantityBasedResource) resource).getType()) {
                        if (Boolean.TRUE.equals(((QuantityBasedResource) resource).getCanTrackUniqueItems())) {
                            return;
                        }
                    }
                } else {
                    final DisplayInfo displayInfo = resourceRef.getDisplayInfo();
                    if (displayInfo instanceof QuantityBasedResourceDisplayInfo && QuantityBasedResourceType.GIFT_CARD == ((QuantityBasedResourceDisplayInfo) displayInfo).getType()) {
                        // Fetch the gift card first to know whether it tracks unique items
                        asyncUI.execute(() -> resourceRef.fetch()
                                .then(new N4UIControllerPromiseSuccessHandler<>(this, fetchedResource -> {
                                    if (!Boolean.TRUE.equals(((QuantityBasedResource) fetchedResource).getCanTrackUniqueItems())) {
                                        onConfigureLineItemByKeyPad(lineItem, isWriteOff);
                                    }
                                    return null;
                                }), Promise.emptyFailureHandler()), null);
                        return;
                    }
                }
            }
        }

        Quantity quantity = lineItem.getQuantity();
        UnitOfMeasure unit = null;
        if (quantity != null) {
            unit = quantity.getUnit();
        }
        final OrderCDO orderCDO = m_data.data.getOrder();
        // calculator key pad mode
        int mode = 4;
        // Keypad mode 4 allows discounts. Credit memos, purchases, split orders and resources
        // excluded from discounts set noDiscount. noDiscount, or a missing or misc resource, or
        // refund, escrow outgoing and account items, give mode 5; a write-off without noDiscount
        // gives 6 instead.
        boolean noDiscount = orderCDO.getPdo().getType() == OrderType.SALES_CREDIT_MEMO || orderCDO.isPurchase();
        final Resource resource = lineItem.getResource();
        if (resource != null) {
            if (isSplitted() || Boolean.TRUE.equals(resource.getExcludeFromDiscounts())) {
                noDiscount = true;
            } else {
                final PDORef salesChannelRef = m_data.cashRegisterService.getSalesChannel();
                if (salesChannelRef != null) {
                    final ResourceSalesChannelInformation salesChannelInformation = resource.getSoldOnSalesChannels().stream()
                            .filter(info -> salesChannelRef.looseEquals(info.getSalesChannel())).findAny().orElse(null);
                    if (salesChannelInformation != null && Boolean.TRUE.equals(salesChannelInformation.getExcludeFromDiscounts())) {
                        noDiscount = true;
                    }
                }
            }
        }
        if (noDiscount || lineItemPDO.getResource() == null
                || CompareHelper.looseEqualsDOOrRef(lineItemPDO.getResource(), m_resourceSingleton.getMiscResource())
                || lineItemPDO.getType() == LineItemType.REFUND
                || lineItemPDO.getType() == LineItemType.ESCROW_OUTGOING
                || lineItemPDO.getType() == LineItemType.ACCOUNT_INCOMING
                || lineItemPDO.getType() == LineItemType.ACCOUNT_OUTGOING) {
            mode = 5;
            if (isWriteOff && !noDiscount) {
                mode = 6;
            }
        }

        // Price sets the unit price, amount adjusts the discount to reach the entered total, and
        // any other non-zero value sets the quantity. The currency of the current price is kept,
        // else the default currency is used.
        final var calculatorController = new N4RegisterCalculatorController(mode, unit, true, (multiplicator, valueMode) -> {
            if (valueMode == N4RegisterCalculatorController.N4CalculatorKeyPadMode.PRICE) {
                final Money amountPrice = lineItem.getPricePerUnit();
                if (amountPrice != null) {
                    lineItem.setPricePerUnit(new Money(FixedPoint6.fromBigDecimal(multiplicator), amountPrice.getUnit()));
                } else {
                    lineItem.setPricePerUnit(new Money(FixedPoint6.fromBigDecimal(multiplicator), m_data.defaultCurrency));
                }
            } else if (valueMode == N4RegisterCalculatorController.N4CalculatorKeyPadMode.AMOUNT) {
                final Money amountPrice = lineItem.getPricePerUnit();
                if (amountPrice != null) {
                    lineItem.updateDiscountForNewAmount(new Money(FixedPoint6.fromBigDecimal(multiplicator), amountPrice.getUnit()));
                } else {
                    lineItem.updateDiscountForNewAmount(new Money(FixedPoint6.fromBigDecimal(multiplicator), m_data.defaultCurrency));
                }
            } else if (!N4UIUtilities.isZero(multiplicator)) {
                calcLineItemQuantity(lineItem, multiplicator, false);
            }

            // update order
            m_data.data.getOrder().anticipateUpdateLineItem(lineItem);
            m_data.startOrderUpdate();
            onLineItemConfigured(lineItem);
        });
        // Price and amount entry need discounts allowed, custom discounts available and the
        // user-defined price right.
        calculatorController.setHasUserDefinedPriceAmountAccessRights(!noDiscount && m_data.customDiscountsAvailable &&
                N4ApplicationTask.impl_checkUserAccessRightsForWithoutStaffSelection("functions_sales_userDefinedPriceDiscount"));
        calculatorController.showHeader(m_data.data.getOrder(), lineItem);
        getAction().getNavigation().presentAsPopup(calculatorController, LayerSize.M, false);
    }

    private void onConfigureProcessedItem(LineItemCDO lineItem) {
        // Processed items can only have their price edited.
        N4LineItemPriceEditorViewController controller = new N4LineItemPriceEditorViewController(lineItem, m_data, true);
        controller.setCompleteHandler(isCanceled -> {
            if (!Boolean.TRUE.equals(isCanceled)) {
                m_data.startOrderUpdate();
                onLineItemConfigured(lineItem);
            }
        });

        Navigation navigation = this.getAction().getNavigation();
        navigation.presentAsContextPopup(controller, navigation.getTopLayer(), LayerSize.S, true);
    }

    public void onConfigureLineItem(LineItemCDO lineItem) {
        configureLineItem(lineItem);
    }

    public void onIssueCoupons() {
        if (m_data.data.getOrder() != null) {
            m_helper.onIssueCoupounForCustomer();
        }
    }

    /**
     * Fails when the channel requires a customer and none is set, or when the order or any line
     * item reports a pricing problem.
     */
    protected boolean canCheckOut() {
        SalesChannel salesChannel = m_data.salesChannel;

        if (salesChannel != null) {
            SalesOrderConfiguration sOrderConfig = salesChannel.getSalesOrderConfiguration();
            final boolean selectCustomerBeforeProcessing = sOrderConfig != null && Boolean.TRUE.equals(sOrderConfig.getRequireCustomerForProcessing());

            if (selectCustomerBeforeProcessing && getCustomer() == null) {
                return false;
            }
        }

        final OrderCDO orderCDO = m_data.data.getOrder();
        if (orderCDO != null) {
            if (N4RegisterHelper.isPricingProblem(orderCDO.getPdo().getLastExternalPricingInformation())) {
                return false;
            }

            for (LineItemCDO line : orderCDO.getLineItems()) {
                if (N4RegisterHelper.isPricingProblem(line.getPdo().getLastExternalPricingInformation())) {
                    return false;
                }
            }
        }

        return true;
    }

    protected void updateMenu() {
        // The checkout action is enabled only when payment is possible and checkout is allowed.
        boolean isPaymentPossible = isPaymentPossible();

        PrimaryAction checkoutAction = m_checkoutAction;
        if (checkoutAction != null) {
            checkoutAction.setEnabled((isPaymentPossible && canCheckOut()));
        }
    }

    public void setNoInhouseConsumption(Boolean state) {
        // Only a change of state updates the delivery type in m_data.
        boolean newState = Boolean.TRUE.equals(state);
        if (newState != m_noInhouseConsumption) {
            m_noInhouseConsumption = !m_noInhouseConsumption;
            m_data.setDeliveryType(m_noInhouseConsumption ? DeliveryType.DIRECT_SALE : DeliveryType.INHOUSE_CONSUMPTION);
        }
    }

    public Boolean getNoInhouseConsumption() {
        return m_noInhouseConsumption ? true : false;
    }

    protected boolean hasInhouseConsumption() {
        // In-house consumption counts only when offered and take-away is not the default.
        return m_data.hasInhouseConsumption && m_data.diningOptionDefault != DiningOptionDefault.TAKEAWAY_IS_DEFAULT;
    }

    protected boolean allowTakeAway() {
        return m_data.hasInhouseConsumption && m_data.allowTakeAway;
    }

    protected boolean requiresDeliveryTypeSelection() {
        // Hide inhouse consumption / direct sale if this order is not a pos order.
        if (m_salesOrderType != SalesOrderType.POS) {
            return false;
        }

        return m_data.requiresDeliveryTypeSelection();
    }

    protected void handleEditIdentityImage(LineItemCDO lineItem) {
        // Tapping the item's image opens the keypad without write-off.
        onConfigureLineItemByKeyPad(lineItem, false);
    }

    @Override
    public Promise<Void, ?> addLineItemWithResource(Resource resource) {
        return addLineItemWithResource(resource, null, null);
    }

    /**
     * Hooks for subclasses; see getTemplateConfigForItem for how base and suffix form the template
     * ID.
     */
    protected String getLineItemTemplateIDBase(LineItemCDO lineItem) {
        return "SalesOrderLineItemSalesRegister";
    }

    protected String getLineItemTemplateIDSuffix(LineItemCDO lineItem) {
        return "";
    }

    protected LineItemCDO getSourceLineItem(LineItemCDO splitLineItem) {
        return null;
    }
}
