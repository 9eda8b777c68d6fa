/*
 * Drives the register's order switcher: a tabbed list of point-of-sale orders with actions to
 * create, open, reassign and hand out orders, plus a way to resolve scanned pickup codes. setup()
 * builds the action menu and the tabs and restores the last tab. It then attaches the barcode
 * scanner and chains cached-data setup and the injected setup handler; dispose() saves the tab and
 * detaches the scanner. getContent() builds one order query per tab, and the controller acts as
 * the collection delegate, so each callback rereads the current tab. Opening or creating an order
 * first passes static permission and assignment checks, which other controllers can call too, and
 * only then runs the injected selection or new-order handler and afterwards the pop handler.
 */
package n4.applications.enforePOS.register.controller;

import com.n4.framework.N4Environment;
import com.n4.framework.app.task.N4ApplicationTask;
import com.n4.framework.async.Promise;
import com.n4.framework.factory.N4Factory;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.commandqueues.CommandQueue;
import com.n4.framework.metacompany.commandqueues.CommandQueueEntry;
import com.n4.framework.metacompany.commandqueues.CommandQueueStatus;
import com.n4.framework.metacompany.commandqueues.query.CommandQueueAllCommandQueuesScope;
import com.n4.framework.metacompany.commandqueues.query.CommandQueueEntryAllCommandQueueEntriesScope;
import com.n4.framework.metacompany.contacts.ContactsHelper;
import com.n4.framework.metacompany.contacts.IndividualContact;
import com.n4.framework.metacompany.contacts.StaffRole;
import com.n4.framework.metacompany.jobs.DeliveryType;
import com.n4.framework.metacompany.jobs.FulfillmentStatusType;
import com.n4.framework.metacompany.jobs.FulfillmentUnitItem;
import com.n4.framework.metacompany.jobs.JobStatusType;
import com.n4.framework.metacompany.jobs.LineItem;
import com.n4.framework.metacompany.jobs.Order;
import com.n4.framework.metacompany.jobs.OrderClassType;
import com.n4.framework.metacompany.jobs.OrderType;
import com.n4.framework.metacompany.jobs.ShiftTemplate;
import com.n4.framework.metacompany.jobs.orders.ProcessingSlotStatus;
import com.n4.framework.metacompany.jobs.orders.ProcessingSlotStatusInformation;
import com.n4.framework.metacompany.jobs.orders.ResolvePickupIDResult;
import com.n4.framework.metacompany.jobs.query.OrderAllOrdersScope;
import com.n4.framework.metacompany.resources.HumanResource;
import com.n4.framework.metacompany.resources.Resource;
import com.n4.framework.metacompany.resources.SalesType;
import com.n4.framework.metacompany.resources.ServiceLocation;
import com.n4.framework.model.DORef;
import com.n4.framework.model.PDORef;
import com.n4.framework.metacompany.saleschannel.SalesChannel;
import com.n4.framework.model.command.CommandError;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.common.BarcodeType;
import com.n4.framework.model.common.ContactRef;
import com.n4.framework.model.common.ErrorCode;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.Reference;
import com.n4.framework.model.common.ReferenceKey;
import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.model.datasource.DataSource;
import com.n4.framework.model.query.GroupByConfiguration;
import com.n4.framework.organization.devices.BarcodeScanningService;
import com.n4.framework.search.BrowseScope2;
import com.n4.framework.search.SearchResultObject;
import com.n4.framework.search.mainindexwithkeywords.SearchableOrder;
import com.n4.framework.ui.controller.barcode.N4BarcodeAction;
import com.n4.framework.ui.controller.barcode.N4BarcodeMode;
import com.n4.framework.ui.controller.barcode.N4BarcodeResult;
import com.n4.framework.ui.controller.barcode.N4RegisterBarcodeScannerHandler;
import com.n4.framework.ui.controller.util.N4UIActionPromiseSuccessHandler;
import com.n4.framework.ui.controller.util.N4UIControllerPromiseSuccessHandler;
import com.n4.framework.ui.templates.generic.TripleLineTemplateValue;
import com.n4.framework.ui_api.app.Application;
import com.n4.framework.ui_api.app.actions.ActionBase;
import com.n4.framework.ui_api.app.controllers.UIController;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcher;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherDisplayMode;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherTab;
import com.n4.framework.ui_api.app.controllers.views.content.ContentViewController;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.app.navigation.LayerSize;
import com.n4.framework.ui_api.app.navigation.LayerType;
import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.ItemSize3;
import com.n4.framework.ui_api.ui.ItemSize3C;
import com.n4.framework.ui_api.ui.StatusIndicatorConfig;
import com.n4.framework.ui_api.ui.actions.generic.GenericActionBase;
import com.n4.framework.ui_api.ui.actions.generic.IconAction;
import com.n4.framework.ui_api.ui.actions.generic.TextButtonAction;
import com.n4.framework.ui_api.ui.actions.menu.ActionMenu;
import com.n4.framework.ui_api.ui.actions.menu.other.StaticOtherActionsProvider;
import com.n4.framework.ui_api.ui.actions.menu.primary.PlainPrimaryAction;
import com.n4.framework.ui_api.ui.async.AsyncFailureInfo;
import com.n4.framework.ui_api.ui.async.NoDisplayAsyncFailureInfo;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.collections.CollectionDisplayMode;
import com.n4.framework.ui_api.ui.collections.CollectionDisplayModeList;
import com.n4.framework.ui_api.ui.collections.CollectionTemplateUseCase;
import com.n4.framework.ui_api.ui.collections.content.CollectionContent;
import com.n4.framework.ui_api.ui.collections.content.CollectionContentDelegate;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.ui_api.ui.editors.EditorDelegate;
import com.n4.framework.ui_api.ui.editors.value.PopupFieldEditor;
import com.n4.framework.ui_api.ui.events.EventDelegateHandler;
import com.n4.framework.ui_api.ui.fields.input.TextInputField;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.ui_api.ui.toolbar.AbstractToolbarComponent;
import com.n4.framework.ui_api.ui.toolbar.AbstractToolbarElement;
import com.n4.framework.ui_api.ui.toolbar.ComponentSize;
import com.n4.framework.ui_api.ui.toolbar.ToolbarComponentGroup;
import com.n4.framework.ui_api.ui.toolbar.actions.IconActionComponent;
import com.n4.framework.ui_api.ui.toolbar.actions.TextButtonActionComponent;
import com.n4.framework.util.FormatHelper;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4Config;
import com.n4.framework.util.N4CoreHelper;
import com.n4.framework.util.SortOrder;
import com.n4.framework.util.StringHelper;
import com.n4.framework.view.N4GlobalConfig;
import com.n4.framework.view.util.N4UIUtilities;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;
import java.util.stream.Collectors;

import n4.applications.enforePOS.app.N4ApplicationData;
import n4.applications.enforePOS.app.N4EnforePOSApplication;
import n4.applications.enforePOS.register.data.N4RegisterData;

/**
 * Plays three roles at once: it listens for the add button, it receives barcodes from the register
 * scanner and it is the delegate for every order tab's collection content.
 */
public class N4RegisterOrderSwitcherController extends ContentViewController implements EventDelegateHandler<PlainPrimaryAction>, N4RegisterBarcodeScannerHandler.BarcodeDetectedHandler, CollectionContentDelegate<Order> {

	private static final long serialVersionUID = -2828882904822981098L;

	/**
	 * The key is the class's fully qualified name. setup() reads the last selected tab identifier
	 * under it and dispose() writes it back.
	 */
	private static final String SETTINGS_KEY = N4RegisterOrderSwitcherController.class.getName();

	/**
	 * These identifiers are compared against tab.identifier throughout and are persisted under
	 * SETTINGS_KEY, so renaming one makes a stored selection fall back to the default mapping in
	 * setup().
	 */
	private static final String TAB_ID_MY = "my";

	private static final String TAB_ID_OTHERS = "other";

	private static final String TAB_ID_INCOMPLETE_ORDERS = "incomplete";

	private static final String TAB_ID_READY_FOR_PICKUP = "pickup";

	/**
	 * This tab is only built when N4Config.DEVELOPER_OPTIONS_ENABLED is set and a new-order
	 * handler exists. Its content lists failed command queue entries instead of orders.
	 */
	private static final String TAB_ID_COMMAND_QUEUE = "commandQueue";


	/**
	 * getTemplateConfigForItem picks the by-tag or by-customer template from
	 * m_data.manageOrdersByTags, except on the pickup tab, which always uses
	 * ORDER_SWITCHER_READY_FOR_PICKUP.
	 */
	private static final TemplateConfig<Order> ORDER_TEMPLATE_BY_TAG = new TemplateConfig<>("SalesOrderSwitcher_ByTag");

	private static final TemplateConfig<Order> ORDER_TEMPLATE_BY_CUSTOMER = new TemplateConfig<>("SalesOrderSwitcher_ByCustomer");

	private static final TemplateConfig<Order> ORDER_SWITCHER_READY_FOR_PICKUP = new TemplateConfig<>("OrderSwitcherReadyForPickup");

	/**
	 * Static so that other register screens can build the same toolbar. The text button carries
	 * the login contact's name and opens the switch-user flow of the given action's task; the icon
	 * locks the screen through the given controller. Everything is returned as a single component
	 * group.
	 */
	public static final Iterable<AbstractToolbarElement> createUserSwitcherAndLockScreenToolbar(ActionBase action, UIController uiController) {
		TextButtonAction buttonAction = new TextButtonAction();
		// The name is read once when the toolbar is built, so the label is a snapshot of the login
		// at that moment.
		buttonAction.label = N4Factory.getInstance().getUserConfig().getLoginCDO().getName();
		buttonAction.onTriggered.add(new EventDelegateHandler<GenericActionBase>() {

			@Override
			public void onEvent(GenericActionBase event) {
				onSwitchUser(action);

			}
		});
		TextButtonActionComponent switchComponent = new TextButtonActionComponent();
		switchComponent.actionSize = ItemSize3.S;
		switchComponent.size = ComponentSize.CONTENT;
		switchComponent.actions = new TextButtonAction[] { buttonAction };

		IconAction iconAction = new IconAction();
		iconAction.label = I18N.translate("n4.applications.enforePOS.register.toolbar.lockScreen");
		iconAction.icon = "lockscreen";
		iconAction.size = ItemSize3C.M;
		iconAction.onTriggered.add(new EventDelegateHandler<GenericActionBase>() {

			@Override
			public void onEvent(GenericActionBase source) {
				onLockScreen(uiController);
			}
		});
		IconActionComponent lockComponent = new IconActionComponent();
		lockComponent.actions = new IconAction[] { iconAction };

		// Mobile mode leaves out the switch-user button, so only the lock icon is shown there.
		if (N4GlobalConfig.USE_MOBILE_MODE) {
			return Arrays.asList((AbstractToolbarElement) new ToolbarComponentGroup(new AbstractToolbarComponent[] { lockComponent }));
		}
		return Arrays.asList((AbstractToolbarElement) new ToolbarComponentGroup(new AbstractToolbarComponent[] { switchComponent, lockComponent }));
	}

	private static final void onLockScreen(UIController controller) {
		N4ApplicationTask.impl_lock_screen(controller);
	}

	private static final void onSwitchUser(ActionBase action) {
		action.m_impl_task.impl_show_switchUser(false);
	}

	@Override
	public Iterable<AbstractToolbarElement> getElementsForLeftTopBarToolbar() {
		// m_inMainLayer is only computed in setup(). Before that it is false, and the inherited
		// toolbar is returned.
		if (m_inMainLayer) {
			return createUserSwitcherAndLockScreenToolbar(getAction(), this);
		}
		return super.getElementsForLeftTopBarToolbar();
	}

	protected N4ApplicationData m_appData;

	protected N4RegisterData m_data;

	/**
	 * Only the main controller runs the cached-data setup at the end of setup(). The two-argument
	 * constructor makes the instance the main one.
	 */
	private boolean m_isMainController;

	/**
	 * Held so that onEvent can recognise the add button by identity. It stays null when there is
	 * no new-order handler.
	 */
	private PlainPrimaryAction m_actionItemAdd;

	private ContentSwitcherTab[] m_contentSwitcherTabs;

	/**
	 * Points at the order collection of the current tab and is set to null while the command queue
	 * tab is shown. The delayed reload after an order lock check therefore does nothing on that
	 * tab.
	 */
	private CollectionContent<Order> m_content;

	private Supplier<Promise<?, ?>> m_setupHandler;

	/**
	 * Run after an order has been opened or created successfully. It is not run when the
	 * permission check fails or is declined.
	 */
	protected Runnable m_popHandler;

	/**
	 * Besides opening an order, a non-null selection handler is what makes list items activatable
	 * at all (see canActivateItem).
	 */
	protected Function<N4LoadOrderSettings, Promise<?, ?>> m_selectionHandler;

	/**
	 * Whether this is set decides the whole shape of the screen in setup(): an add button and four
	 * or five tabs when set, a single scan button and two tabs when not. It must therefore be set
	 * before setup() runs.
	 */
	protected Function<N4CreateOrderSettings, Promise<?, ?>> m_newOrderHandler;

	private boolean m_inMainLayer;

	/**
	 * Switches the my and other tabs between the active-order and the active-register-order
	 * condition. It is read when getContent() builds a scope, so it has to be set before the tabs
	 * load.
	 */
	private boolean m_isProcessingRegister;

	/**
	 * Stays null unless both take-away and in-house consumption are enabled. In that case no extra
	 * indicator is shown in the list.
	 */
	private StatusIndicatorConfig<Order> m_takeAwayStatusIndicator;

	public N4RegisterOrderSwitcherController(N4ApplicationData appData, N4RegisterData registerData) {
		this(appData, registerData, true);
	}

	public N4RegisterOrderSwitcherController(N4ApplicationData appData, N4RegisterData registerData, boolean isMainController) {
		m_appData = appData;
		m_data = registerData;
		m_isMainController = isMainController;
		// For example, a direct-sale order gets a blue indicator and any other delivery type a
		// grey one, which lets take-away sales stand out when both modes are in use.
		if (m_data.allowTakeAway && m_data.hasInhouseConsumption) {
			m_takeAwayStatusIndicator = new StatusIndicatorConfig<>();
			m_takeAwayStatusIndicator.statusLevelProvider = (o) -> {
				if(o.getDeliveryType() == DeliveryType.DIRECT_SALE) 
					return StatusLevel.BLUE;
				return StatusLevel.GREY; 
			};
		}
		setTitle(I18N.translate("n4.applications.enforePOS.register.activeSales.order.title"));
	}

	/**
	 * The supplier is called as the last step of the setup() promise chain, inside the
	 * controller's success handler. A null handler simply ends the chain.
	 */
	public void setSetupHandler(Supplier<Promise<?, ?>> handler) {
		m_setupHandler = handler;
	}

	public Supplier<Promise<?, ?>> getSetupHandler() {
		return m_setupHandler;
	}

	public void setPopHandler(Runnable handler) {
		m_popHandler = handler;
	}

	public Runnable getPopHandler() {
		return m_popHandler;
	}

	public void setSelectionHandler(Function<N4LoadOrderSettings, Promise<?, ?>> handler) {
		m_selectionHandler = handler;
	}

	public Function<N4LoadOrderSettings, Promise<?, ?>> getSelectionHandler() {
		return m_selectionHandler;
	}

	public void setNewOrderHandler(Function<N4CreateOrderSettings, Promise<?, ?>> handler) {
		m_newOrderHandler = handler;
	}

	public Function<N4CreateOrderSettings, Promise<?, ?>> getNewOrderHandler() {
		return m_newOrderHandler;
	}

	public void setIsProcessingRegister(boolean isProcessingRegister) {
		m_isProcessingRegister = isProcessingRegister;
	}

	@Override
	public Promise<Void, ?> setup() {
		// The controller counts as being in the main layer when the navigation's top layer is the
		// base layer. That decides whether it shows the user-switch and lock toolbar.
		m_inMainLayer = this.getAction().getNavigation().getTopLayer().getType() == LayerType.BASE;
		ActionMenu menu = new ActionMenu();
		// With a new-order handler, the plus button is the primary action and scanning moves into
		// the secondary menu. Without one, scanning becomes the only primary action.
		if (m_newOrderHandler != null) {
			PlainPrimaryAction addAction = new PlainPrimaryAction();
			addAction.icon = "plus";
			addAction.label = I18N.translate("n4.applications.enforePOS.register.activeSales.action.createSalesItem");
			// The controller registers itself here; onEvent ignores every source except
			// m_actionItemAdd.
			addAction.onTriggered.add(this);
			m_actionItemAdd = addAction;
			ActionItem scanBarcodeItem = new ActionItem();
			scanBarcodeItem.title = I18N.translate("n4.applications.enforePOS.register.activeSales.action.scan");
			scanBarcodeItem.icon = "barcode";
			scanBarcodeItem.onTriggered.add(this::scanBarcode);
			StaticOtherActionsProvider leftActionsProvider = new StaticOtherActionsProvider();
			// The manual order-number search is only offered when the developer options flag is
			// set.
			if (N4Config.DEVELOPER_OPTIONS_ENABLED) {
				ActionItem searchOrderNumberItem = new ActionItem();
				searchOrderNumberItem.title = "Search Order";
				searchOrderNumberItem.icon = "search";
				searchOrderNumberItem.onTriggered.add(this::searchOrderByNumber);
				leftActionsProvider.actions = new ActionItem[] {
						scanBarcodeItem,
						searchOrderNumberItem
				};
			} else {
				leftActionsProvider.actions = new ActionItem[] {
						scanBarcodeItem
				};
			}
			menu.primaryAction = addAction;
			menu.otherActionsProvider = leftActionsProvider;
		} else {
			PlainPrimaryAction scanBarcodeAction = new PlainPrimaryAction();
			scanBarcodeAction.icon = "barcode";
			scanBarcodeAction.label = I18N.translate("n4.applications.enforePOS.register.activeSales.action.scan");
			scanBarcodeAction.onTriggered.add(this::scanBarcode);
			menu.primaryAction = scanBarcodeAction;
		}
		setActionMenu(menu);
		ContentSwitcherTab tabMy = new ContentSwitcherTab();
		tabMy.identifier = TAB_ID_MY;
		tabMy.label = I18N.translate("n4.applications.enforePOS.register.activeSales.tab.my");
		ContentSwitcherTab tabOthers = new ContentSwitcherTab();
		tabOthers.identifier = TAB_ID_OTHERS;
		tabOthers.label = I18N.translate("n4.applications.enforePOS.register.activeSales.tab.others");
		ContentSwitcherTab tabIncompleteOrders = new ContentSwitcherTab();
		tabIncompleteOrders.identifier = TAB_ID_INCOMPLETE_ORDERS;
		tabIncompleteOrders.label = I18N.translate("n4.applications.enforePOS.register.activeSales.tab.incomplete");
		ContentSwitcherTab tabRerdyForPickup = new ContentSwitcherTab();
		tabRerdyForPickup.identifier = TAB_ID_READY_FOR_PICKUP;
		tabRerdyForPickup.label = I18N.translate("n4.applications.enforePOS.register.activeSales.tab.pickup");

		// This stays null unless the flag is set, and it is only placed in the array under the
		// same flag, so the switcher never receives a null tab.
		ContentSwitcherTab tabCommandQueueErrors = null;
		if (N4Config.DEVELOPER_OPTIONS_ENABLED) {
			tabCommandQueueErrors = new ContentSwitcherTab();
			tabCommandQueueErrors.identifier = TAB_ID_COMMAND_QUEUE;
			tabCommandQueueErrors.label = "CommandQueue Errors";
		}

		// The resulting tab sets are my, others, incomplete and pickup (plus the command queue tab
		// under the developer flag) when there is a new-order handler, and only my and others
		// otherwise.
		if (m_newOrderHandler != null) {
			if (N4Config.DEVELOPER_OPTIONS_ENABLED) {
				m_contentSwitcherTabs = new ContentSwitcherTab[] { tabMy, tabOthers, tabIncompleteOrders, tabRerdyForPickup, tabCommandQueueErrors };
			} else {
				m_contentSwitcherTabs = new ContentSwitcherTab[] { tabMy, tabOthers, tabIncompleteOrders, tabRerdyForPickup };
			}
		} else {
			m_contentSwitcherTabs = new ContentSwitcherTab[] { tabMy, tabOthers };
		}


		// The last selected tab is restored from local storage under the class name, and dispose()
		// writes it back. A stored id other than my, other or incomplete selects the pickup tab;
		// without a new-order handler any id other than other selects my.
		String initialTab = N4Factory.getInstance().getLocalStorageAccess().getStringItem(SETTINGS_KEY, TAB_ID_MY);
		ContentSwitcherTab tab = (TAB_ID_MY.equals(initialTab) || (m_newOrderHandler == null && !TAB_ID_OTHERS.equals(initialTab))) ? tabMy : (TAB_ID_OTHERS.equals(initialTab) ? tabOthers : (TAB_ID_INCOMPLETE_ORDERS.equals(initialTab) ? tabIncompleteOrders : tabRerdyForPickup));
		// The switcher takes the chosen tab as its initial selection. getContent() is then asked
		// for that tab's content.
		this.contentSwitcher = new ContentSwitcher(m_contentSwitcherTabs, tab);
		this.contentSwitcher.displayMode = ContentSwitcherDisplayMode.TEXT_ONLY;

		// When no scanner is configured, the chain starts from an already resolved null. The
		// scanner is only attached when fetching it yields a service, and the fixed value passed
		// to cachedData.setup is used as it stands.
		return (m_data.cashRegisterService.getBarcodeScanner() != null ? m_data.cashRegisterService.getBarcodeScanner().getOrFetchObject() : Promise.<BarcodeScanningService, Object>when(null))
				.then((service) -> {
					if (service != null) {
						handleBarcodeScanning(true, service);
					}
					return m_isMainController ? (m_data.cachedData.setup(65550)) : null;
				}, Promise.emptyFailureHandler())
				.then(new N4UIControllerPromiseSuccessHandler<>(this, (superVoid) -> m_setupHandler != null ? m_setupHandler.get() : null), Promise.emptyFailureHandler());
	}

	@Override
	public Promise<Void, ?> dispose() {
		// contentSwitcher is null when setup() never ran, and then nothing is stored. Detaching
		// the scanner is attempted either way.
		if (this.contentSwitcher != null) {
			N4Factory.getInstance().getLocalStorageAccess().setStringItem(SETTINGS_KEY, contentSwitcher.getCurrentTab().identifier);
		}

		handleBarcodeScanning(false, null);
		return Promise.when((Void) null);
	}

	/**
	 * Gives the colour for a list row. A prepared processing slot is checked first and wins, so an
	 * order that has both a prepared slot and a payment-request reference shows orange, not grey.
	 * An order with neither gets NONE.
	 */
	public static final StatusLevel getOrderStatusLevel(Order order) {
		// check processing slot status
		for (ProcessingSlotStatusInformation slotStatus : order.getProcessingSlotStatus()) {
			if (slotStatus.getStatus() == ProcessingSlotStatus.PREPARED) {
				return StatusLevel.ORANGE;
			}
		}
		for (Reference ref : order.getReferences()) {
			if (ref.getKey() == ReferenceKey.PAYMENT_REQUEST) {
				return StatusLevel.GREY;
			}
		}
		return StatusLevel.NONE;
	}

	@Override
	public ContentViewContent getContent(ContentUICapabilities capabilities, ContentSwitcherTab tab) {
		// The command queue tab is only served when the flag is still set. Otherwise a stored or
		// requested commandQueue identifier falls through to the order scope below.
		if (N4Config.DEVELOPER_OPTIONS_ENABLED && TAB_ID_COMMAND_QUEUE.equals(tab.identifier)) {
			CollectionContent<CommandQueueEntry> content = new CollectionContent<>();
			m_content = null;
			content.setCollection(Collections.emptyList());
			// Kept as a local consumer so the delete action can run the same query again. It looks
			// for queues with the checkout usage identifier whose status is failed or partially
			// failed, then shows every entry of those queues.
			final Consumer<Void> fetchCommandQueueEntries = $ -> {
				final CommandQueueAllCommandQueuesScope scope = new CommandQueueAllCommandQueuesScope();
				scope.conditionsUsageIdentifier = Collections.singletonList("n4.enforePOS#sales_checkout");
				scope.conditionsStatus = Arrays.asList(CommandQueueStatus.FAILED, CommandQueueStatus.PARTIALLY_FAILED);
				scope.createDataSource().fetchAll().then(new N4UIControllerPromiseSuccessHandler<>(this, (ds) -> {
					List<PDORef<CommandQueue>> refs = new ArrayList<>();
					// The data source counts in long indices, and null items are skipped, so refs
					// can end up shorter than the number of items.
					for (long i=0, n=ds.getNumberOfItems(); i<n; ++i) {
						CommandQueue q = ds.get(i);
						if (q != null) {
							refs.add(q.getDOReference(true));
						}
					}
					// When no queue has failed, an empty list is shown rather than an entry scope
					// with no target queues.
					if (refs.isEmpty()) {
						content.setCollection(Collections.emptyList());
					} else {
						CommandQueueEntryAllCommandQueueEntriesScope queueEntryScope = new CommandQueueEntryAllCommandQueueEntriesScope();
						queueEntryScope.targetsQueue = refs;
						content.setCollection(queueEntryScope);
					}
					return null;
				}), Promise.emptyFailureHandler());
			};
			fetchCommandQueueEntries.accept(null);

			content.displayModes = N4UIUtilities.getListCollectionDisplayModes();
			UIController self = N4RegisterOrderSwitcherController.this;
			content.delegate = new CollectionContentDelegate<CommandQueueEntry>() {

				@Override
				public TemplateConfig<CommandQueueEntry> getTemplateConfigForItem(CollectionContent<CommandQueueEntry> content,
						CommandQueueEntry item, CollectionTemplateUseCase useCase) {
					// Builds three text lines. The first is "Error: <code>, from: <created date>".
					// The second is the error message, or the class name of the error object. The
					// third lists the command types.
					TripleLineTemplateValue tlt = new TripleLineTemplateValue();
					Object errorInfo = item.getError();
					StringBuilder sb = new StringBuilder(80);
					sb.append("Error: ");
					if (errorInfo instanceof CommandError) {
						CommandError error = (CommandError) errorInfo;
						sb.append(error.getCode());
						tlt.setSecondaryInfo(error.getMessage());
					} else {
						sb.append("unknow error");
						tlt.setSecondaryInfo(errorInfo != null ? errorInfo.getClass().getSimpleName() : "null");
					}
					sb.append(", from: ").append(FormatHelper.formatShortDateTime(item.getCreatedOn()));
					tlt.setPrimaryInfo(sb.toString());
					Object commandInfo = item.getCommand();
					sb.setLength(0);
					sb.append("Command: ");
					// For a command batch, the inner @type values are joined with commas, so a
					// batch holding two commands reads "Command: A, B". An empty batch shows the
					// batch type itself, and a plain command map shows its own @type.
					if (commandInfo instanceof HashMap) {
						HashMap<String, Object> commandMap = (HashMap<String, Object>) commandInfo;
						Object type = commandMap.get("@type");
						if ("n4.model.command.CommandBatch".equals(type)) {
							Object innerCommandsInfo = commandMap.get("commands");
							if (innerCommandsInfo instanceof DataList) {
								DataList<HashMap<String, Object>> dataList = (DataList<HashMap<String, Object>>) innerCommandsInfo;
								int nCommands = dataList.size();
								if (nCommands == 0) {
									sb.append(type.toString());
								} else {
									for (int i=0; i<nCommands; ++i) {
										Object innerType = dataList.get(i).get("@type");
										if (i != 0) sb.append(", ");
										if (innerType != null) {
											sb.append(innerType.toString());
										} else {
											sb.append("null");
										}
									}
								}
							}
						} else {
							sb.append(type != null ? type.toString() : "null");
						}
					} else if (commandInfo != null) {
						sb.append(commandInfo.getClass().getSimpleName());
					} else {
						sb.append("null");
					}
					tlt.setAdditionalInfo(sb.toString());
					return new TemplateConfig<>(tlt);
				}

				@Override
				public ActionItem[] getContextMenu(CollectionContent<CommandQueueEntry> content, CommandQueueEntry item) {
					// Deleting discards the whole queue the entry belongs to, not just the single
					// entry. On success the list is cleared and the query runs again so the
					// removed entries disappear.
					ActionItem deleteAllCommandsAction = new ActionItem();
					deleteAllCommandsAction.title = "delete";
					deleteAllCommandsAction.icon = "trash";
					deleteAllCommandsAction.onTriggered.add((event) -> {
						asyncUI.execute(() -> {
							return item.getQueue().getOrFetchObject().then((queue) -> {
								return CommandExecutor.executeCommand(queue.getDiscardCommand())
										.then(new N4UIControllerPromiseSuccessHandler<>(self, (superVoid) -> {
											// clear current content
											content.setCollection(Collections.emptyList());
											// reload
											fetchCommandQueueEntries.accept(null);
											return superVoid;
										}), Promise.emptyFailureHandler());

							}, Promise.emptyFailureHandler());
						}, null);
					});
					return new ActionItem[] { deleteAllCommandsAction };
				}

				@Override
				public Promise<Void, ?> handleAddItem(CollectionContent<CommandQueueEntry> content, CommandQueueEntry item) {
					// Entries cannot be added from this list; the method returns null.
					return null;
				}

			};

			return content;
		}
		// Every tab shows only point-of-sale orders and is sorted newest first further down. Each
		// branch below sets its own type, location and status conditions.
		OrderAllOrdersScope scope = new OrderAllOrdersScope();
		scope.conditionsIsPOSOrder = Boolean.TRUE;
		// Incomplete tab: sales orders at this register's service location that are not active
		// register orders, in any fulfillment status except fulfilled, and still active, pending
		// or on hold.
		if (TAB_ID_INCOMPLETE_ORDERS.equals(tab.identifier)) {
			scope.conditionsServiceLocation = Collections.singletonList(m_data.cachedData.getServiceLocation().getDOReference(true));
			scope.type = Collections.singletonList(OrderType.SALES_ORDER);
			scope.conditionsIsActiveRegisterOrder = Boolean.FALSE;
			scope.conditionsFulfillmentStatusType = Arrays.asList(FulfillmentStatusType.values()).stream()
					.filter((value) -> FulfillmentStatusType.FULFILLED != value).collect(Collectors.toList());
			scope.conditionsJobStatusType = Arrays.asList(JobStatusType.ACTIVE, JobStatusType.PENDING, JobStatusType.ON_HOLD);
		} else if (TAB_ID_READY_FOR_PICKUP.equals(tab.identifier)) {
			scope.conditionsServiceLocation = Collections.singletonList(m_data.cachedData.getServiceLocation().getDOReference(true));
			scope.type = Collections.singletonList(OrderType.GOODS_OUT);
			scope.conditionsFulfillmentStatusType = Arrays.asList(FulfillmentStatusType.IN_PROCESS);
			scope.conditionsClassType = Arrays.asList(OrderClassType.SALES);
			scope.conditionsJobStatusType = Arrays.asList(JobStatusType.ACTIVE, JobStatusType.PENDING, JobStatusType.ON_HOLD);
			scope.conditionsSalesType = Arrays.asList(SalesType.PICKUP);
		} else {
			// The my and others tabs filter by the register's sales channel; the cast through raw
			// PDORef only changes the reference's generic type. These tabs also accept draft and
			// planned orders.
			scope.conditionsSalesChannel = Collections.singletonList((PDORef<SalesChannel>) (PDORef) m_data.cashRegisterService.getSalesChannel());
			scope.type = Collections.singletonList(OrderType.SALES_ORDER);
			scope.conditionsJobStatusType = Arrays.asList(JobStatusType.ACTIVE, JobStatusType.DRAFT, JobStatusType.PENDING, JobStatusType.PLANNED, JobStatusType.ON_HOLD);
			if (m_isProcessingRegister) {
				scope.conditionsIsActiveOrder = Boolean.TRUE;
			} else {
				scope.conditionsIsActiveRegisterOrder = Boolean.TRUE;
			}
		}
		// The my tab keeps orders from the current professional identity. The others tab excludes
		// them and groups the rest by responsible contact, showing at most 10 orders per group.
		if (TAB_ID_MY.equals(tab.identifier)) {
			scope.conditionsOrdersFrom = Collections.singletonList(N4Environment.getCurrentProfessionalIdentity());
		} else if (TAB_ID_OTHERS.equals(tab.identifier)) {
			scope.conditionsOrdersNotFrom = Collections.singletonList(N4Environment.getCurrentProfessionalIdentity());
			GroupByConfiguration groupBy = new GroupByConfiguration();
			groupBy.setToken("responsible");
			scope.groupBy = groupBy;
			scope.itemLimitPerGroup = 10;
		}
		scope.addSort("createdOn", SortOrder.DESCENDING);
		CollectionContent<Order> content = new CollectionContent<>();
		// m_content only ever holds an order collection, which the delayed reload after a lock
		// check relies on.
		m_content = content;
		content.setCollection(scope);
		// With scope change notifications on, the list can follow changes to matching orders
		// without the tab being rebuilt.
		content.setEnableScopeChangeNotifications(true);
		{
			CollectionDisplayMode[] availableDisplayModes = new CollectionDisplayMode[1];
			{
				CollectionDisplayModeList displayMode = new CollectionDisplayModeList<>();
				displayMode.itemSize = ItemSize3.M;
				displayMode.emptyCollectionText = I18N.translate("n4.applications.enforePOS.register.activeSales.emptyCollection");
				// Each row gets the colour from getOrderStatusLevel. The take-away indicator may
				// be null, in which case no second indicator is shown.
				displayMode.statusLevelProvider = (Function<Order, StatusLevel>) (order) -> { return getOrderStatusLevel(order); };
				displayMode.statusIndicatorConfig = m_takeAwayStatusIndicator;
				availableDisplayModes[0] = displayMode;
			}
			content.displayModes = availableDisplayModes;
		}

		content.delegate = this;
		// The list starts with 10 visible items.
		content.impl_initialCountOfVisibleItems = 10;
		return content;
	}

	@Override
	public void onEvent(PlainPrimaryAction source) {
		// The add button is the only primary action registered with this listener, so other
		// sources are ignored.
		if (source == m_actionItemAdd) {
			onNewOrder(null, null);
		}
	}

	/**
	 * The callback handed to the lock check schedules a reload after 2500 ms. m_content is read
	 * when the callback runs, because the user may have switched to the command queue tab by then,
	 * which leaves it null.
	 */
	private Promise<?, ?> onCheckAndLoadOrder(Order order) {
		return onCheckLoadOrder(this.getAction(), order, m_data, () -> {
			impl_postCallbackDelayed(() -> {
				if (m_content != null) {
					m_content.reloadItems();
				}
			}, 2500);
		});
	}

	/**
	 * Nothing happens without a selection handler. A check result other than TRUE becomes a
	 * NoDisplayAsyncFailureInfo, so no message is shown and the pop handler does not run.
	 * relatedOrder carries the goods-out order when a pickup leads to an unpaid sales order.
	 */
	private void onLoadOrder(final Order order, final Order relatedOrder) {
		if (m_selectionHandler != null) {
			asyncUI.execute(() -> {
				return onCheckAndLoadOrder(order)
						.then(new N4UIControllerPromiseSuccessHandler<>(this, (result) -> {
							return Boolean.TRUE.equals(result) ? m_selectionHandler.apply(new N4LoadOrderSettings(order, relatedOrder)) : Promise.failure(new NoDisplayAsyncFailureInfo());
						}), Promise.emptyFailureHandler());
			}, null)
			.then(new N4UIControllerPromiseSuccessHandler<>(this, (value) -> {
				if (m_popHandler != null) {
					m_popHandler.run();
				}
				return null;
			}), Promise.emptyFailureHandler());
		}
	}

	/**
	 * The add button passes two nulls, so the settings are built from a null draft reference, and
	 * onCheckNewOrder answers TRUE at once without setting up cached data. A reservation context
	 * takes precedence over draftRef when both are given.
	 */
	private void onNewOrder(final N4CreateOrderSettingsReservationContext reservationsSettings, final PDORef<? extends Resource> draftRef) {
		if (m_newOrderHandler != null) {
			asyncUI.execute(() -> {
				return onCheckNewOrder(reservationsSettings, draftRef)
						.then(new N4UIControllerPromiseSuccessHandler<>(this, (result) -> {
							return result.booleanValue() ? m_newOrderHandler.apply(reservationsSettings != null ? new N4CreateOrderSettings(reservationsSettings) : new N4CreateOrderSettings(draftRef)) : Promise.failure(new NoDisplayAsyncFailureInfo());
						}), Promise.emptyFailureHandler());
			}, null)
			.then(new N4UIControllerPromiseSuccessHandler<>(this, (value) -> {
				if (m_popHandler != null) {
					m_popHandler.run();
				}
				return null;
			}), Promise.emptyFailureHandler());
		}
	}

	/**
	 * Reassigning one's own order is allowed without a prompt. Anything else goes to the
	 * interactive sales-assignment access check.
	 */
	private Promise<Boolean, ?> onCheckOrderReassignment(Order order) {
		ContactRef responsible = order.getResponsibleContact();
		if (responsible != null && ContactsHelper.isSameContactRefContact(responsible, m_data.cachedData.getStaffMember().getDOReference(true))) {
			return Promise.when(Boolean.TRUE);
		}
		return N4ApplicationTask.impl_checkUserAccessRightsFor(this.getAction(), "functions_sales_assignments");
	}

	/**
	 * The reassignment popup opens at size M only when the check resolves to true.
	 */
	private void onOrderReassignment(Order order) {
		asyncUI.execute(() -> {
			return onCheckOrderReassignment(order);
		}, null)
		.then(new N4UIControllerPromiseSuccessHandler<>(this, (result) -> {
			if (result.booleanValue()) {
				N4RegisterOrderReassignmentController controller = new N4RegisterOrderReassignmentController(m_data, order);
				this.getAction().getNavigation().presentAsPopup(controller, LayerSize.M, false);
			}
			return null;
		}), Promise.emptyFailureHandler());
	}

	/**
	 * Returns null when either argument is null. Otherwise it looks the resource's ID up in the
	 * shift template's assignment map, and the raw cast adapts the map value to the expected list
	 * type.
	 */
	private static final DataList<PDORef<HumanResource>> getResourceAssignments(DORef<?> resource, ShiftTemplate shiftTemplate) {
		if (resource == null || shiftTemplate == null) {
			return null;
		}
		return (DataList) shiftTemplate.getAssignment().get(resource.getID());
	}

	/**
	 * Returns true in any of three cases: the resource has no assigned staff, the user holds the
	 * sales-assignment right, or the staff member's own resource is among the assignments. For
	 * example, with assignments A and B, staff resource B passes; staff resource C without the
	 * right fails.
	 */
	public static final boolean hasResourceAssignments(DORef<?> resource, ShiftTemplate shiftTemplate, IndividualContact staff) {
		DataList<PDORef<HumanResource>> staffAssignments = getResourceAssignments(resource, shiftTemplate);
		if (staffAssignments == null || staffAssignments.size() <= 0) {
			return true;
		}
		if (N4ApplicationTask.impl_checkUserAccessRightsForWithoutStaffSelection("functions_sales_assignments")) {
			return true;
		}
		if (staff != null) {
			StaffRole staffRole = staff.getStaffRole();
			if (staffRole != null) {
				PDORef<HumanResource> staffResourceRef = staffRole.getStaffResource();
				if (staffResourceRef != null && staffAssignments.getByID(staffResourceRef.getID()) != null) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * The responsible contact always passes, and so does a user with the sales-assignment right.
	 * Otherwise the order may only be opened when either no one is responsible or the service
	 * location does not require permission for reassignment, and in addition it has no recorded
	 * resources or the staff member is assigned to one of them. staff is dereferenced, so it must
	 * not be null.
	 */
	public static final boolean allowedOpenWithoutReassignment(Order order, ServiceLocation serviceLocation, ShiftTemplate shiftTemplate, IndividualContact staff) {
		ContactRef responsible = order.getResponsibleContact();
		boolean allowed = responsible != null && ContactsHelper.isSameContactRefContact(responsible, staff.getDOReference(true));
		if (!allowed) {
			if (N4ApplicationTask.impl_checkUserAccessRightsForWithoutStaffSelection("functions_sales_assignments")) {
				return true;
			}
			// A null value from getReassignmentRequiresPermission counts as not required, because
			// only Boolean.TRUE blocks this path.
			if (responsible == null || !Boolean.TRUE.equals(serviceLocation.getReassignmentRequiresPermission())) {
				if (order.getRecordedFor().size() == 0) {
					allowed = true;
				} else {
					// allowed as soon as the staff may work on one of the recorded resources
					for (PDORef<?> resource : order.getRecordedFor()) {
						if (hasResourceAssignments(resource, shiftTemplate, staff)) {
							allowed = true;
							break;
						}
					}
				}
			}
		}
		return allowed;
	}

	/**
	 * With reservation settings, a user who holds the right passes at once. Otherwise the
	 * dependent line items are fetched, and the order is allowed when there are none or when any
	 * item's resource is assigned to the staff member; failing that, the user is asked through the
	 * interactive check. With only a resource reference, the interactive check runs only when the
	 * staff member is not assigned to it. With neither, the result is TRUE.
	 */
	public static final Promise<Boolean, ?> onCheckNewOrder(ActionBase action, N4CreateOrderSettingsReservationContext reservationsSettings, final DORef<? extends Resource> resourceRef, ServiceLocation serviceLocation, ShiftTemplate shiftTemplate, IndividualContact staff) {
		if (reservationsSettings != null) {
			if (N4ApplicationTask.impl_checkUserAccessRightsForWithoutStaffSelection("functions_sales_assignments")) {
				return Promise.when(Boolean.TRUE);
			}
			return reservationsSettings.getOrFetchDependingLineItems()
				.then((lineItems) -> {
					boolean allowed;
					// With no line items there is nothing to restrict, so creation is allowed.
					if (lineItems.size() == 0) {
						allowed = true;
					} else {
						allowed = false;
						for (LineItem lineItem : lineItems) {
							PDORef<?> resource = lineItem.getResource();
							if (resource != null && hasResourceAssignments(resource, shiftTemplate, staff)) {
								allowed = true;
								break;
							}
						}
					}
					return allowed ? Boolean.TRUE : N4ApplicationTask.impl_checkUserAccessRightsFor(action, "functions_sales_assignments");
				}, Promise.emptyFailureHandler());
		} else if (resourceRef != null) {
			if (!hasResourceAssignments(resourceRef, shiftTemplate, staff)) {
				return N4ApplicationTask.impl_checkUserAccessRightsFor(action, "functions_sales_assignments");
			}
		}
		return Promise.when(Boolean.TRUE);
	}

	/**
	 * Sets up the cached data before reading the service location, shift template and staff member
	 * from it. When both inputs are null, that setup is skipped because the result is TRUE anyway.
	 */
	public static final Promise<Boolean, ?> onCheckNewOrder(ActionBase action, N4CreateOrderSettingsReservationContext reservationsSettings, final DORef<? extends Resource> resourceRef, N4RegisterData registerData) {
		if (reservationsSettings == null && resourceRef == null) {
			return Promise.when(Boolean.TRUE);
		}
		return registerData.cachedData.setup(65544)
				.then(new N4UIActionPromiseSuccessHandler<>(action, (superVoid) -> onCheckNewOrder(action, reservationsSettings, resourceRef,
						registerData.cachedData.getServiceLocation(),
						registerData.cachedData.getShiftTemplate(),
						registerData.cachedData.getStaffMember()
						)), Promise.emptyFailureHandler());
	}

	/**
	 * Binds the static check to this controller's action and register data.
	 */
	private Promise<Boolean, ?> onCheckNewOrder(N4CreateOrderSettingsReservationContext reservationsSettings, PDORef<? extends Resource> resourceRef) {
		return onCheckNewOrder(this.getAction(), reservationsSettings, resourceRef, m_data);
	}

	/**
	 * Only a TRUE result from the assignment step moves on to the order lock check in
	 * N4RegisterOrderViewController, which receives the reload callback. Any other result is
	 * passed through unchanged.
	 */
	private static final Promise<Boolean, ?> onCheckLoadOrder(ActionBase action, N4RegisterData registerData, Order order, ServiceLocation serviceLocation, ShiftTemplate shiftTemplate, IndividualContact staff, final Runnable callback) {
		return (allowedOpenWithoutReassignment(order, serviceLocation, shiftTemplate, staff) ? Promise.when(Boolean.TRUE) : N4ApplicationTask.impl_checkUserAccessRightsFor(action, "functions_sales_assignments"))
				.then(new N4UIActionPromiseSuccessHandler<>(action, (result) -> {
					return Boolean.TRUE.equals(result) ? N4RegisterOrderViewController.checkOrderLock(action, registerData, order, null, false, callback) : result;
				}), Promise.emptyFailureHandler());
	}

	/**
	 * The public entry point first makes sure the cached service location, shift template and
	 * staff member are loaded, then runs the private check with them.
	 */
	public static final Promise<Boolean, ?> onCheckLoadOrder(ActionBase action, final Order order, N4RegisterData registerData, final Runnable callback) {
		return registerData.cachedData.setup(65544)
				.then(new N4UIActionPromiseSuccessHandler<>(action, (superVoid) -> onCheckLoadOrder(action, registerData, order,
						registerData.cachedData.getServiceLocation(),
						registerData.cachedData.getShiftTemplate(),
						registerData.cachedData.getStaffMember(),
						callback)), Promise.emptyFailureHandler());

	}

	/*********** BARCODE ***********/

	private void searchOrderByNumber(Object event) {
		// Opens a popup with a text field bound two-way to the editor's value. Confirming searches
		// orders by number and resolves to the fetched order, which is then opened through
		// onLoadOrder.
		PopupFieldEditor<String, Order> orderEditor = new PopupFieldEditor<>();
		TextInputField searchInput = new TextInputField();
		searchInput.label = "Order Number";
		searchInput.binding = Bindings.bidiBind(orderEditor, "value");
		orderEditor.field = searchInput;
		orderEditor.delegate = new EditorDelegate<PopupFieldEditor<String, Order>, Order>() {

			@Override
			public Promise<Order, ?> confirm(PopupFieldEditor<String, Order> editor) {
				final String orderNumber = editor.getValue();
				// An empty input fails the confirm promise with a plain string instead of starting
				// a search.
				if (StringHelper.isEmpty(orderNumber)) {
					return Promise.failure("No order number provided");
				}
				SearchableOrder sOrder = new SearchableOrder();
				sOrder.matchNumber(orderNumber);
				BrowseScope2 scope = new BrowseScope2();
				scope.targets = Collections.singletonList(sOrder.createAutocompleteScopeTargetForAdditionalNames());
				DataSource ds = scope.createDataSource();
				ds.setBlockSize(1);
				// The block size is 1 and the range is 0 to 5, but only the first result is used;
				// a missing first result fails with "Can't find any order".
				return ds.fetchRange(0, 5).then((i) -> {
					SearchResultObject result = (SearchResultObject) ds.get(0);
					if (result == null) {
						return Promise.failure("Can't find any order");
					}
					return result.getDisplayObject().getReference().fetch();			
				}, Promise.emptyFailureHandler());
			}

			@Override
			public Promise<Void, ?> cancel(PopupFieldEditor<String, Order> editor) {
				return Promise.success(null);
			}

			@Override
			public boolean canConfirm(PopupFieldEditor<String, Order> editor) {
				return true;
			}

		};
		this.getAction().getNavigation().presentValueEditor(orderEditor)
		.then(new N4UIControllerPromiseSuccessHandler<>(this, (editorResult) -> {
			if (!editorResult.wasCanceled) {
				onLoadOrder(editorResult.value, null);
			}
			return null;
		}), Promise.emptyFailureHandler());
	}

	private void scanBarcode(Object event) {
		// Opens the manual barcode popup in products-only mode. A confirmed result goes through
		// barcodeDetected, just like a code from the hardware scanner.
		N4BarcodeAction barscanAction = new N4BarcodeAction(N4BarcodeMode.PRODUCTS_ONLY);
		barscanAction.setValue(null);
		barscanAction.present(this.getAction()).then((barcodeResultPopup) -> {
			if (!barcodeResultPopup.wasCanceled) {
				N4BarcodeResult barcodeResult = barcodeResultPopup.value;
				barcodeDetected(barcodeResult.getBarcodeType(), barcodeResult.getCode());
			}
			return null;
		}, Promise.emptyFailureHandler());
	}

	/**
	 * Only an N4EnforePOSApplication supports scanner attachment. In any other application both
	 * attaching and detaching do nothing, and the controller is passed both as the owner and as
	 * the handler.
	 */
	private void handleBarcodeScanning(boolean attach, BarcodeScanningService scanningService) {
		Application application = this.getAction().getApplication();
		if (application instanceof N4EnforePOSApplication) {
			N4EnforePOSApplication enforePOSApplication = (N4EnforePOSApplication) application;
			if (attach) {
				enforePOSApplication.attachToBarcodeScanner(this.getAction().getNavigation(), this, this, scanningService);
			} else {
				enforePOSApplication.detachFromBarcodeScanner(this, this);
			}
		}
	}

	@Override
	public void barcodeDetected(BarcodeType barcodeType, String barcode) {
		asyncUI.execute(() -> {
			// The code is resolved as a pickup ID by a server command. A storage or not-found
			// error is turned into the translated invalid-code message, while any other failure is
			// passed on unchanged.
			return CommandExecutor.executeCommand(Order.getResolvePickupIDCommand(barcode))
			.then((commandResult) -> (ResolvePickupIDResult) commandResult.primaryResult, (failure) -> {
				if (ErrorCode.STORAGE_ERROR == failure.getCode() || ErrorCode.NOT_FOUND == failure.getCode()) {
					return new AsyncFailureInfo(I18N.translate("n4.applications.enforePOS.register.activeSales.action.scan.error.invalidCode"));
				}
				return failure;
			});
		}, null)
		.then((result) -> {
			ResolvePickupIDResult resolveResult = (ResolvePickupIDResult) result;
			// A result with a goods-out order leads to the pickup flow without the payment-request
			// check. A result without one fails with the not-ready-for-pickup message.
			if (resolveResult.getGoodsOut() != null) {
				return resolveResult.getGoodsOut().getOrFetchObject()
						.then(new N4UIControllerPromiseSuccessHandler<>(this, (goodsOut) -> {

					handlePickup(goodsOut, false);
					return null;
				}), Promise.emptyFailureHandler());
			} else {
				return Promise.<Void, AsyncFailureInfo> failure(new AsyncFailureInfo(I18N.translate("n4.applications.enforePOS.register.activeSales.action.scan.error.notReadyForPickup")));
			}
		}, Promise.emptyFailureHandler());
	}

	private void handlePickup(final Order goodsOut, boolean checkIfOutstandingPaymentRequestsExists) {
		// The first branch runs when the FEATUREPREVIEW_OPR flag is set or when no check was asked
		// for. For example, the picked-up row action passes true, so with the flag off it records
		// the delivery at once without loading the sales order.
		if (N4Config.FEATUREPREVIEW_OPR || !checkIfOutstandingPaymentRequestsExists) {
			PDORef<Order> salesOrderRef = null;
			// Only the first reference keyed as a sales order is used.
			for (Reference ref : goodsOut.getReferences()) {
				if (ref.getKey() == ReferenceKey.SALES_ORDER) {
					salesOrderRef = (PDORef<Order>) ref.getRef();
					break;
				}
			}
			if (salesOrderRef != null) {
				final PDORef<Order> finalSalesOrderRef = salesOrderRef;
				asyncUI.execute(() -> {
					return finalSalesOrderRef.getOrFetchObject();
				}, null)
				.then(new N4UIControllerPromiseSuccessHandler<>(this, (order) -> {
					// An unreconciled amount other than zero opens the sales order with the
					// goods-out order as the related order, so the sale can be settled first. A
					// settled order is either recorded as delivered (in the check case) or handed
					// to the pickup popup.
					if (Money.isNotZero(order.getUnreconciledAmount())) {
						onLoadOrder(order, goodsOut);
					} else if (checkIfOutstandingPaymentRequestsExists) {
						asyncUI.execute(() -> {
							// The delivery is tracked with an empty list of fulfillment unit
							// items.
							return CommandExecutor.executeCommand(goodsOut.getTrackGoodsDeliveryCommand(new DataList<FulfillmentUnitItem>()));
						}, null);						
					} else {
						presentPickupAction(goodsOut);
					}
					return null;
				}), Promise.emptyFailureHandler());
			} else {
				// Without a linked sales order there is no payment to check, so the choice is only
				// between tracking the delivery and showing the pickup popup.
				if (checkIfOutstandingPaymentRequestsExists) {
					asyncUI.execute(() -> {
						return CommandExecutor.executeCommand(goodsOut.getTrackGoodsDeliveryCommand(new DataList<FulfillmentUnitItem>()));
					}, null);						
				} else {
					presentPickupAction(goodsOut);
				}
			}
		} else {
			asyncUI.execute(() -> {
				return CommandExecutor.executeCommand(goodsOut.getTrackGoodsDeliveryCommand(new DataList<FulfillmentUnitItem>()));
			}, null);
		}
	}

	private void presentPickupAction(Order goodsOut) {
		// The pickup action runs as an XL popup over the current navigation.
		N4PickupOrderAction pickupAction = new N4PickupOrderAction(goodsOut, m_appData, m_data);
		pickupAction.invokeAsPopup(LayerSize.XL, false);
	}

	/********* BEGIN CollectionContentDelegate *********/

	@Override
	public TemplateConfig<Order> getTemplateConfigForItem(CollectionContent<Order> content, Order item, CollectionTemplateUseCase useCase) {
		// The template depends on the tab shown now, not on the tab the content was built for,
		// which works because each tab switch builds new content.
		if (TAB_ID_READY_FOR_PICKUP.equals(contentSwitcher.getCurrentTab().identifier)) {
			return ORDER_SWITCHER_READY_FOR_PICKUP;
		}
		return m_data.manageOrdersByTags ? ORDER_TEMPLATE_BY_TAG : ORDER_TEMPLATE_BY_CUSTOMER;
	}

	@Override
	public String getGroupLabel(CollectionContent<Order> content, Object groupValue) {
		// Groups only come from the others tab, which groups by responsible contact, so a null
		// group holds unassigned orders.
		if (groupValue == null) {
			return I18N.translate("n4.applications.enforePOS.register.activeSales.unassigned");
		}
		return N4CoreHelper.nameFromDataObject(groupValue);
	}

	@Override
	public boolean canActivateItem(CollectionContent<Order> content, Order item) {
		// This also decides whether incomplete and pickup rows can be activated, even though those
		// tabs do not use the selection handler.
		return m_selectionHandler != null;
	}

	@Override
	public void handleItemActivation(CollectionContent<Order> content, Order item) {
		// Incomplete orders open their own XL popup, pickup orders go into the pickup flow without
		// the payment-request check, and the my and others tabs open the order.
		String tabIdentifier = contentSwitcher.getCurrentTab().identifier;
		if (TAB_ID_INCOMPLETE_ORDERS.equals(tabIdentifier)) {
			N4IncompleteOrderAction incompleteOrderAction = new N4IncompleteOrderAction(item, m_data);
			incompleteOrderAction.invokeAsPopup(LayerSize.XL, false);
		} else if (TAB_ID_READY_FOR_PICKUP.equals(tabIdentifier)) {
			handlePickup(item, false);
		} else {
			onLoadOrder(item, null);
		}
	}

	@Override
	public ActionItem[] getActionsForItem(CollectionContent<Order> content, Order item) {
		// Pickup rows get a single picked-up action, which goes through handlePickup with the
		// payment-request check switched on. Rows on other tabs get no actions.
		if (TAB_ID_READY_FOR_PICKUP.equals(contentSwitcher.getCurrentTab().identifier)) {
			ActionItem closeOrderAction = new ActionItem();
			closeOrderAction.title = I18N.translate("n4.applications.enforePOS.register.activeSales.order.action.pickedUp");
			closeOrderAction.icon = "checkmark";
			closeOrderAction.onTriggered.add((event) -> handlePickup(item, true));
			return new ActionItem[] { closeOrderAction };
		}
		return null;
	}

	@Override
	public ActionItem[] getContextMenu(CollectionContent<Order> content, Order item) {
		// Pickup rows have no context menu. Every other order row offers reassignment, which is
		// permission-checked in onOrderReassignment.
		if (TAB_ID_READY_FOR_PICKUP.equals(contentSwitcher.getCurrentTab().identifier)) {
			return	null;
		}
		ActionItem reassignAction = new ActionItem();
		reassignAction.title = I18N.translate("n4.applications.enforePOS.register.activeSales.order.action.reassign");
		reassignAction.icon = "assign";
		reassignAction.onTriggered.add((event) -> onOrderReassignment(item));
		return new ActionItem[] { reassignAction };
	}

	@Override
	public Promise<Void, ?> handleAddItem(CollectionContent<Order> content, Order item) {
		// Orders cannot be added through the list; new orders come from the add button instead.
		return null;
	}

}
