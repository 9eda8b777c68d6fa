/*
 * Shows orders as a list whose rows come from an OrderAllOrdersScope query, chosen by a list type
 * that fixes the order type and the job, fulfilment and sales-order conditions. When more than one
 * list type is given, setup builds one tab and one cached scope per type, and getContent and
 * switchedToTab then read and update the shared m_type, m_orderType and m_orderName. setup must
 * run before getContent, because getContent looks tab scopes up in m_scopes and updateActionMenu
 * uses the menu that setup creates. An optional add action creates a new order through an edit
 * popup and then opens it for assembly. Rows get a template, a context menu with print, trash and
 * clone, and an activation handler.
 */
package n4.applications.enforePOS.register.controller;

import com.n4.framework.async.Promise;
import com.n4.framework.cdo.metacompany.jobs.OrderCDO;
import com.n4.framework.factory.N4Factory;
import com.n4.framework.metacompany.documents.Document;
import com.n4.framework.metacompany.documents.DocumentDORef;
import com.n4.framework.metacompany.jobs.FulfillmentStatusType;
import com.n4.framework.metacompany.jobs.JobStatusType;
import com.n4.framework.metacompany.jobs.Order;
import com.n4.framework.metacompany.jobs.OrderClassType;
import com.n4.framework.metacompany.jobs.OrderType;
import com.n4.framework.metacompany.jobs.orders.SalesOrderType;
import com.n4.framework.metacompany.jobs.query.OrderAllOrdersScope;
import com.n4.framework.model.DORef;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.common.ReferenceKey;
import com.n4.framework.ui.controller.printing.N4PrintingHelper;
import com.n4.framework.ui.controller.util.N4UISyncWithUIThread;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcher;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherDisplayMode;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherTab;
import com.n4.framework.ui_api.app.controllers.views.content.ContentViewController;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.app.navigation.LayerSize;
import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.actions.menu.ActionMenu;
import com.n4.framework.ui_api.ui.actions.menu.primary.PlainPrimaryAction;
import com.n4.framework.ui_api.ui.collections.CollectionDisplayModeList;
import com.n4.framework.ui_api.ui.collections.CollectionTemplateUseCase;
import com.n4.framework.ui_api.ui.collections.content.CollectionContent;
import com.n4.framework.ui_api.ui.collections.content.CollectionContentDelegate;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4Log;
import com.n4.framework.util.SortOrder;
import com.n4.framework.view.util.N4UIUtilities;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import n4.applications.enforePOS.app.N4ApplicationData;
import n4.applications.enforePOS.inventory.controller.purchase.N4PurchasingHelper;
import n4.applications.enforePOS.ordermgmt.N4NewOrderEditViewController;
import n4.applications.enforePOS.ordermgmt.action.N4OrderAssemblyViewAction;
import n4.applications.enforePOS.register.data.N4RegisterData;

public class N4OrdersCollectionViewController extends ContentViewController implements CollectionContentDelegate<Order> {

	private static final long serialVersionUID = 1599955293996093282L;

	private static final String LOG_TAG = N4OrdersCollectionViewController.class.getSimpleName();

	/**
	 * Row templates, one per order kind and draft or active state, picked in
	 * getTemplateConfigForItem from the current list type rather than from the row itself.
	 */
	private final TemplateConfig<Order> m_salesOrderActiveTemplate = new TemplateConfig<>("SalesOrder_Active");
	private final TemplateConfig<Order> m_salesOrderDraftTemplate = new TemplateConfig<>("SalesOrder_Draft");
	private final TemplateConfig<Order> m_salesReturnActiveTemplate = new TemplateConfig<>("SalesReturn_Active");
	private final TemplateConfig<Order> m_salesReturnDraftTemplate = new TemplateConfig<>("SalesReturn_Draft");
	private final TemplateConfig<Order> m_salesOfferActiveTemplate = new TemplateConfig<>("SalesOffer_Active");
	private final TemplateConfig<Order> m_salesOfferDraftTemplate = new TemplateConfig<>("SalesOffer_Draft");
	private final TemplateConfig<Order> m_purchaseOrderActiveTemplate = new TemplateConfig<>("PurchaseOrder_Active");
	private final TemplateConfig<Order> m_purchaseOrderDraftTemplate = new TemplateConfig<>("PurchaseOrder_Draft");
	private final TemplateConfig<Order> m_purchaseReturnTemplate = new TemplateConfig<>("PurchaseReturn");
	private final TemplateConfig<Order> m_requestForQuoteTemplate = new TemplateConfig<>("RequestForQuote");
	private final TemplateConfig<Order> m_officeManagerTemplate = new TemplateConfig<>("OfficeManagerOrderList");

	/**
	 * List types this controller can show, in tab order; the first one is used when no tab is
	 * selected. It stays null when the OrderType constructor gets an order type it does not
	 * handle.
	 */
	private List<N4OrdersListControllerType> m_types;
	/**
	 * List type currently shown, set by getContent and switchedToTab.
	 */
	private N4OrdersListControllerType m_type;
	
	/**
	 * Order type of the current list, derived from m_type each time it changes; drives titles, the
	 * add action and template choice.
	 */
	private OrderType m_orderType;
	private SalesOrderType m_salesOrderType;
	/**
	 * Three-state filter: null adds no fulfilment condition, true keeps orders in progress, false
	 * keeps only fulfilled ones.
	 */
	private Boolean m_conditionIsActiveOrder;

	private OrderAllOrdersScope m_currentScope;
	/**
	 * Scopes built in setup, keyed by tab identifier, which is the list type's enum name. Filled
	 * only when there is more than one tab, and reused whenever that tab is shown again.
	 */
	private Map<String, OrderAllOrdersScope> m_scopes;
	
	private PDORef<?> m_objectOf;
	private DORef<?> m_responsible;

	/**
	 * Localised singular name of the current order kind, used in the add-action label.
	 */
	private String m_orderName;
	/**
	 * Title passed in by the caller; when set, setTitleAndOrderName keeps it and only refreshes
	 * m_orderName.
	 */
	private String m_externalTitle;

	private CollectionContent<Order> m_content;
	/**
	 * When true, setup installs the add action and updateActionMenu enables or disables it per
	 * list.
	 */
	private boolean m_onDemandAddAction;

	private N4ApplicationData m_appData;
	private N4RegisterData m_data;

	/**
	 * Optional callback for activated rows; when set it replaces opening the assembly popup.
	 */
	private Consumer<Order> m_selectionHandler;
	/**
	 * Local-storage key under which the last selected tab identifier is read and saved; null turns
	 * persistence off.
	 */
	private String m_modeKey;

	/**
	 * Picks the fixed tab set for an order type. Any other order type is only logged and leaves
	 * m_types unset. setTitleAndOrderName then derives the title and order name from the same
	 * type.
	 */
	public N4OrdersCollectionViewController(OrderType type, DORef<?> responsible) {
		m_orderType = type;
		m_responsible = responsible;
		switch (type) {
			case SALES_ESTIMATE: {
				m_types = Arrays.asList(N4OrdersListControllerType.PlannedSalesOffers, N4OrdersListControllerType.ActiveSalesOffers,
						N4OrdersListControllerType.ExpiredSalesOffers, N4OrdersListControllerType.AcceptedSalesOffers,
						N4OrdersListControllerType.SalesOfferHistory);
				break;
			}

			case SALES_ORDER: {
				m_types = Arrays.asList(N4OrdersListControllerType.PlannedSalesOrders, N4OrdersListControllerType.ActiveSalesOrders,
						N4OrdersListControllerType.HistorySalesOrders);
				break;
			}

			case SALES_CREDIT_MEMO: {
				m_types = Arrays.asList(N4OrdersListControllerType.PlannedSalesReturns, N4OrdersListControllerType.ActiveSalesReturns,
						N4OrdersListControllerType.ClosedSalesReturns);
				break;
			}

			case PURCHASE_ESTIMATE: {
				m_types = Arrays.asList(N4OrdersListControllerType.PlannedPurchaseOffers, N4OrdersListControllerType.ActivePurchaseOffers,
						N4OrdersListControllerType.ExpiredPurchaseOffers, N4OrdersListControllerType.AcceptedPurchaseOffers,
						N4OrdersListControllerType.PurchaseOfferHistory);
				break;
			}

			case PURCHASE_ORDER: {
				m_types = Arrays.asList(N4OrdersListControllerType.PlannedPurchaseOrders, N4OrdersListControllerType.ActivePurchaseOrders,
						N4OrdersListControllerType.HistoryPurchaseOrders);
				break;
			}

			case PURCHASE_CREDIT_MEMO: {
				m_types = Arrays.asList(N4OrdersListControllerType.DraftPurchaseClaims, N4OrdersListControllerType.ActivePurchaseClaims,
						N4OrdersListControllerType.ClosedPurchaseClaims);
				break;
			}

			case RESERVATION: {
				m_types = Arrays.asList(N4OrdersListControllerType.UnconfirmedReservations, N4OrdersListControllerType.ConfirmedReservations,
						N4OrdersListControllerType.ActiveReservations, N4OrdersListControllerType.HistoryReservations);
				break;
			}

			default: {
				// No tab set exists for this order type, so m_types stays null.
				N4Log.w(LOG_TAG, "Can't handle order type: %s", type);
				break;
			}
		}

		setTitleAndOrderName();
	}

	/**
	 * Uses a caller-chosen list of types and title. No title key lookup runs here, and the stored
	 * external title stops later lookups from replacing it; m_orderName is filled only once
	 * getContent or switchedToTab runs.
	 */
	public N4OrdersCollectionViewController(List<N4OrdersListControllerType> types, String title,
			DORef<?> responsible) {
		this.title = title;
		m_externalTitle = title;
		m_types = types;
		m_responsible = responsible;
	}

	public N4OrdersCollectionViewController(List<N4OrdersListControllerType> types, String title,
			DORef<?> responsible, N4ApplicationData appData, N4RegisterData data, String modeKey) {
		this.title = title;
		m_externalTitle = title;
		m_types = types;
		m_responsible = responsible;
		m_appData = appData;
		m_data = data;
		m_modeKey = modeKey;
	}
	
	/**
	 * Shows a single list type with the add action turned on. The title taken from the type is
	 * followed by setTitleAndOrderName, which passes the order-type title to setTitle because no
	 * external title is set.
	 */
	public N4OrdersCollectionViewController(N4OrdersListControllerType type) {
		m_types = Collections.singletonList(type);
		titleIcon = iconForType(type);
		title = type.getLocalizedString();
		m_orderType = orderTypeForType(type);
		m_onDemandAddAction = true;
		setTitleAndOrderName();
	}

	public N4OrdersCollectionViewController(N4OrdersListControllerType type, DORef<?> responsible) {
		// Scopes are only built in setup or getContent, so setting the responsible here, after the
		// title is set, still takes effect.
		this(type);
		m_responsible = responsible;
	}

	public N4OrdersCollectionViewController(OrderType type, DORef<?> responsible, N4ApplicationData appData, N4RegisterData data) {
		this(type, responsible);
		m_appData = appData;
		m_data = data;
	}

	public N4OrdersCollectionViewController(List<N4OrdersListControllerType> types, String title,
			DORef<?> responsible, N4ApplicationData appData, N4RegisterData data) {
		this(types, title, responsible, appData, data, null);
	}

	/**
	 * Read when scopes are built, so it must be set before setup and getContent to affect the
	 * cached tab scopes; the same holds for setSalesOrderType.
	 */
	public void setConditionActiveOrder(Boolean isActiveOrder) {
		m_conditionIsActiveOrder = isActiveOrder;
	}

	public void setSalesOrderType(SalesOrderType salesOrderType) {
		m_salesOrderType = salesOrderType;
	}

	public void setOnDemandActionMenu(boolean onDemand) {
		m_onDemandAddAction = onDemand;
	}

	/**
	 * Looks up translation keys for m_orderType. For an unhandled type both keys stay null, so
	 * neither the title nor m_orderName changes, and only a warning is logged. A caller-supplied
	 * title is never overwritten, but the order name is always refreshed.
	 */
	private void setTitleAndOrderName() {
		String titleKey = null;
		String orderNameKey = null;

		switch (m_orderType) {
			case SALES_ORDER:
				titleKey = "n4.applications.enforePOS.register.controller.orders.title.salesInvoices";
				orderNameKey = "n4.applications.enforePOS.register.controller.orders.orderName.salesInvoice";
				break;
			case SALES_ESTIMATE:
				titleKey = "n4.applications.enforePOS.register.controller.orders.title.salesEstimates";
				orderNameKey = "n4.applications.enforePOS.register.controller.orders.orderName.salesEstimate";
				break;
			case SALES_CREDIT_MEMO:
				titleKey = "n4.applications.enforePOS.register.controller.orders.title.salesCreditMemos";
				orderNameKey = "n4.applications.enforePOS.register.controller.orders.orderName.salesCreditMemo";
				break;
			case PURCHASE_ORDER:
				titleKey = "n4.applications.enforePOS.register.controller.orders.title.purchaseOrders";
				orderNameKey = "n4.applications.enforePOS.register.controller.orders.orderName.purchaseOrder";
				break;
			case PURCHASE_ESTIMATE:
				titleKey = "n4.applications.enforePOS.register.controller.orders.title.requestsForProposal";
				orderNameKey = "n4.applications.enforePOS.register.controller.orders.orderName.requestForProposal";
				break;
			case PURCHASE_CREDIT_MEMO:
				titleKey = "n4.applications.enforePOS.register.controller.orders.title.purchaseClaims";
				orderNameKey = "n4.applications.enforePOS.register.controller.orders.orderName.purchaseClaim";
				break;
			case RESERVATION:
				titleKey = "n4.applications.enforePOS.register.controller.orders.title.reservation Management";
				orderNameKey = "n4.applications.enforePOS.register.controller.orders.orderName.reservation";
				break;
			default:
				N4Log.w(LOG_TAG, "Can't handle order type: %s", m_orderType);
		}

		if (titleKey != null) {
			if (m_externalTitle == null) {
				setTitle(I18N.translate(titleKey));
			}
			m_orderName = I18N.translate(orderNameKey);
		}
	}

	/**
	 * Builds a new CollectionContent for the selected tab, or for the first type when there is no
	 * switcher. It reuses the cached tab scope so each tab keeps one query object. It then
	 * re-derives the order type, title and order name before setting the empty-list text and the
	 * add-action state.
	 */
	@Override
	public ContentViewContent getContent(ContentUICapabilities capabilities, ContentSwitcherTab selectedTab) {
		if (selectedTab != null) {
			// Tab identifiers are the enum names set in setup, so valueOf maps them back to the
			// same constant.
			m_type = N4OrdersListControllerType.valueOf(selectedTab.identifier);
			m_currentScope = m_scopes.get(selectedTab.identifier);
		} else {
			m_type = m_types.get(0);
			// Without tabs, m_scopes is never filled, so a fresh scope is built for the only or
			// first type.
			m_currentScope = createScopeForIdentifier(m_type);
		}
		m_orderType = orderTypeForType(m_type);
		setTitleAndOrderName();

		m_content = new CollectionContent<>();
		m_content.setCollection(m_currentScope);
		m_content.delegate = this;
		m_content.displayModes = N4UIUtilities.getListCollectionDisplayModes();

		// Assumes the first display mode from N4UIUtilities is a list mode; only its
		// empty-collection text is customised.
		CollectionDisplayModeList listDisplayMode = (CollectionDisplayModeList) m_content.displayModes[0];
		// Only the sales order, sales return and sales offer lists get a specific empty-list text;
		// all other lists keep the default.
		switch (m_type) {
			case DraftSalesOrders:
			case PlannedSalesOrders:
			case ActiveSalesOrders:
			case HistorySalesOrders:
				listDisplayMode.emptyCollectionText = I18N.translate("n4.applications.enforePOS.register.controller.orders.salesOrders.emptyCollectionText");
				break;
			case DraftSalesReturns:
			case PlannedSalesReturns:
			case ActiveSalesReturns:
			case ClosedSalesReturns:
				listDisplayMode.emptyCollectionText = I18N.translate("n4.applications.enforePOS.register.controller.orders.salesCreditMemo.emptyCollectionText");
				break;
			case DraftSalesOffers:
			case PlannedSalesOffers:
			case ActiveSalesOffers:
			case ExpiredSalesOffers:
			case AcceptedSalesOffers:
			case SalesOfferHistory:
				listDisplayMode.emptyCollectionText = I18N.translate("n4.applications.enforePOS.register.controller.orders.salesOffers.emptyCollectionText");
				break;
			default:
				break;
		}
		m_content.setEnableScopeChangeNotifications(true);

		// Must come after m_type is set, because the enabled state depends on the scope of the
		// current type.
		updateActionMenu();

		return m_content;
	}

	/**
	 * Creates the add action and, for more than one type, the tab switcher with its per-tab
	 * scopes. There is no asynchronous work, so it returns Promise.when(null).
	 */
	@Override
	public Promise<Void, ?> setup() {

		if (m_onDemandAddAction) {
			String key = "n4.applications.enforePOS.register.controller.orders.showAddAction.title";
			// The label is built once from the order name known at setup time; with no order name,
			// an empty string is put in place of the name.
			String actionTitle = I18N.translateWithParams(key, I18N.asParameterMap("orderName", m_orderName == null ? "" : m_orderName));
			
			PlainPrimaryAction addItemAction = new PlainPrimaryAction();
			addItemAction.label = actionTitle;
			addItemAction.icon = "add";
			// Runs when the add action is triggered and reads m_orderType at that moment, so the
			// new order matches the tab that is shown, not the tab that was shown at setup.
			addItemAction.onTriggered.add(ae -> {
				OrderCDO orderCDO = new OrderCDO();
				orderCDO.getPdo().setType(m_orderType);
				
				// Sets the order's class from its type: sales-side types, including goods in and
				// out, become SALES, purchase types become PURCHASE, and so on; any type not
				// listed keeps whatever class the new PDO already has.
				switch (m_orderType) {
					case SALES_ORDER:
					case SALES_CREDIT_MEMO:
					case SALES_ESTIMATE:
					case GOODS_IN:
					case GOODS_OUT:
						orderCDO.getPdo().setClassType(OrderClassType.SALES);
						break;
					case PURCHASE_ORDER:
					case PURCHASE_CREDIT_MEMO:
					case PURCHASE_ESTIMATE:
						orderCDO.getPdo().setClassType(OrderClassType.PURCHASE);
						break;
					case RESERVATION:
					case RESERVATION_REQUEST:
						orderCDO.getPdo().setClassType(OrderClassType.RESERVATION);
						break;
					case INVENTORY_SHIPMENT:
					case INVENTORY_SHIPMENT_REQUEST:
						orderCDO.getPdo().setClassType(OrderClassType.INVENTORY);
						break;
					case PRODUCTION_JOB:
						orderCDO.getPdo().setClassType(OrderClassType.PRODUCTION);
						break;
					default:
						// do nothing at moment
						break;	
				}

				N4NewOrderEditViewController editController = new N4NewOrderEditViewController(orderCDO, actionTitle, m_appData, m_data);
				// After a successful save, opens the assembly popup on the UI thread with no delay
				// for the PDO held by orderCDO, not for the handler's newOrder argument.
				editController.setSuccessHandler(newOrder -> N4UISyncWithUIThread.syncDelayedWithUIThread(N4OrdersCollectionViewController.this, 0L, () -> {
					new N4OrderAssemblyViewAction(orderCDO.getPdo(), m_appData, m_data, getAction()).invokeAsPopup(LayerSize.XL, false);
				}));

				getAction().getNavigation().presentAsPopup(editController, LayerSize.S, false);
			});
			
			ActionMenu menu = new ActionMenu();
			menu.primaryAction = addItemAction;
			actionMenu = menu;
		}

		// The stored identifier of the last selected tab, if persistence is on; when it matches no
		// tab, activeTab stays null.
		String activeModeKey = null;
		if (m_modeKey != null) {
			activeModeKey = N4Factory.getInstance().getLocalStorageAccess().getStringItem(m_modeKey, null);
		}

		int tabsCount = m_types != null ? m_types.size() : 0;
		// A single type gets no switcher, which leaves m_scopes null and makes getContent build
		// its own scope.
		if (1 < tabsCount) {
			ContentSwitcherTab[] tabs = new ContentSwitcherTab[tabsCount];
			m_scopes = new HashMap<>(tabsCount);

			ContentSwitcherTab activeTab = null;

			for (int i = 0; i < tabsCount; i++) {
				N4OrdersListControllerType type = m_types.get(i);

				ContentSwitcherTab tab = new ContentSwitcherTab();
				tab.label = type.getLocalizedString();
				tab.identifier = type.name();
				tabs[i] = tab;

				// Each tab's scope is built once here with the filters in place now, so later
				// changes to the condition fields do not reach these cached scopes.
				OrderAllOrdersScope scope = createScopeForIdentifier(type);
				m_scopes.put(tab.identifier, scope);

				if (activeModeKey != null && tab.identifier.equals(activeModeKey)) {
					activeTab = tab;
				}
			}

			contentSwitcher = new ContentSwitcher(tabs, activeTab);
			// Only the tab argument of the switch event is used.
			contentSwitcher.onSwitchedToTab.add((n,tab,c) -> switchedToTab(tab));
			contentSwitcher.displayMode = ContentSwitcherDisplayMode.TEXT_ONLY;
		}

		return Promise.when(null);
	}

	public void removeFromUIStack() {
		this.getUIStack().pop();
	}

	public void setSelectionHandler(Consumer<Order> selectionHandler) {
		m_selectionHandler = selectionHandler;
	}
	
	/**
	 * Maps each list type to the order type it lists; any constant not covered here throws
	 * IllegalArgumentException. For example, ExpiredPurchaseOffers gives PURCHASE_ESTIMATE.
	 */
	private static OrderType orderTypeForType(N4OrdersListControllerType type) {
		switch (type) {
			case DraftSalesOrders:
			case PlannedSalesOrders:
			case ActiveSalesOrders:
			case HistorySalesOrders:
				return OrderType.SALES_ORDER;
			case DraftSalesReturns:
			case PlannedSalesReturns:
			case ActiveSalesReturns:
			case ClosedSalesReturns:
				return OrderType.SALES_CREDIT_MEMO;
			case DraftSalesOffers:
			case PlannedSalesOffers:
			case ActiveSalesOffers:
			case ExpiredSalesOffers:
			case AcceptedSalesOffers:
			case SalesOfferHistory:
				return OrderType.SALES_ESTIMATE;
			case DraftPurchaseOffers:
			case PlannedPurchaseOffers:
			case ActivePurchaseOffers:
			case ExpiredPurchaseOffers:
			case AcceptedPurchaseOffers:
			case PurchaseOfferHistory:
				return OrderType.PURCHASE_ESTIMATE;
			case DraftPurchaseOrders:
			case PlannedPurchaseOrders:
			case ActivePurchaseOrders:
			case HistoryPurchaseOrders:
				return OrderType.PURCHASE_ORDER;
			case DraftPurchaseClaims:
			case PlannedPurchaseClaims:
			case ActivePurchaseClaims:
			case ClosedPurchaseClaims:
				return OrderType.PURCHASE_CREDIT_MEMO;
			case UnconfirmedReservations:
			case ConfirmedReservations:
			case ActiveReservations:
			case HistoryReservations:
				return OrderType.RESERVATION;
		}
		throw new IllegalArgumentException("Called with unknown type: " + type);
	}
	
	/**
	 * Only PlannedSalesOrders and HistorySalesOrders have title icons; every other type returns
	 * null, so the single-type constructor sets no icon.
	 */
	private static String iconForType(N4OrdersListControllerType type) {
		switch (type) {
			case PlannedSalesOrders:
				return "activesales";
			case HistorySalesOrders:
				return "saleshistory";
			default: 
				break;
		}
		
		return null;
	}

	/**
	 * Enables the add action only when the current list's status conditions include PLANNED. For
	 * example, PlannedSalesOrders with [PLANNED, DRAFT] enables it, while ActiveSalesOrders with
	 * PENDING through FAILED disables it. A scope is built afresh just to read those conditions.
	 * actionMenu must already exist from setup whenever m_onDemandAddAction is true.
	 */
	private void updateActionMenu() {
		if(!m_onDemandAddAction){
			return;
		}
		
		OrderAllOrdersScope scope = createScopeForIdentifier(m_type);
		if (scope == null || -1 == scope.conditionsJobStatusType.indexOf(JobStatusType.PLANNED)) {
			actionMenu.primaryAction.setEnabled(false);
		}
		else {
			actionMenu.primaryAction.setEnabled(true);
		}
	}

	/**
	 * Builds the query for one list type. It first sets the job status conditions, plus a
	 * fulfilment filter for reservation lists. It then adds the order type and the optional
	 * sales-order subtype, subject and responsible conditions, newest-first sorting, and the
	 * optional active or fulfilled condition. Every call returns a new scope.
	 */
	private OrderAllOrdersScope createScopeForIdentifier(N4OrdersListControllerType type) {
		OrderAllOrdersScope scope = new OrderAllOrdersScope();
		OrderType orderType;

		switch (type) {
			case DraftSalesOrders:
				orderType = OrderType.SALES_ORDER;
				scope.conditionsJobStatusType = Arrays.asList(JobStatusType.PLANNED, JobStatusType.DRAFT);
				break;

			case PlannedSalesOrders:
				orderType = OrderType.SALES_ORDER;
				scope.conditionsJobStatusType = Arrays.asList(JobStatusType.PLANNED, JobStatusType.DRAFT);
				break;

			case ActiveSalesOrders:
				orderType = OrderType.SALES_ORDER;
				scope.conditionsJobStatusType = Arrays.asList(JobStatusType.PENDING, JobStatusType.SCHEDULED, JobStatusType.ACTIVE, JobStatusType.ON_HOLD, JobStatusType.FAILED);
				break;

			case HistorySalesOrders:
				orderType = OrderType.SALES_ORDER;
				scope.conditionsJobStatusType = Arrays.asList(JobStatusType.COMPLETED, JobStatusType.CANCELLED);
				break;
			case DraftSalesReturns:
				orderType = OrderType.SALES_CREDIT_MEMO;
				scope.conditionsJobStatusType = Collections.singletonList(JobStatusType.PLANNED);
				break;
			case PlannedSalesReturns:
				orderType = OrderType.SALES_CREDIT_MEMO;
				scope.conditionsJobStatusType = Collections.singletonList(JobStatusType.PLANNED);
				break;
			case ActiveSalesReturns:
				orderType = OrderType.SALES_CREDIT_MEMO;
				scope.conditionsJobStatusType = Arrays.asList(JobStatusType.PENDING, JobStatusType.SCHEDULED, JobStatusType.ACTIVE, JobStatusType.ON_HOLD, JobStatusType.FAILED);
				break;
			case ClosedSalesReturns:
				orderType = OrderType.SALES_CREDIT_MEMO;
				scope.conditionsJobStatusType = Arrays.asList(JobStatusType.CANCELLED, JobStatusType.COMPLETED);
				break;

			case DraftSalesOffers:
				orderType = OrderType.SALES_ESTIMATE;
				scope.conditionsJobStatusType = Collections.singletonList(JobStatusType.PLANNED);
				break;

			case PlannedSalesOffers:
				orderType = OrderType.SALES_ESTIMATE;
				scope.conditionsJobStatusType = Collections.singletonList(JobStatusType.PLANNED);
				break;

			case ActiveSalesOffers:
				orderType = OrderType.SALES_ESTIMATE;
				scope.conditionsJobStatusType = Arrays.asList(JobStatusType.PENDING, JobStatusType.SCHEDULED, JobStatusType.ACTIVE, JobStatusType.ON_HOLD);
				break;

			case ExpiredSalesOffers:
				orderType = OrderType.SALES_ESTIMATE;
				scope.conditionsJobStatusType = Collections.singletonList(JobStatusType.FAILED);
				break;

			case AcceptedSalesOffers:
				orderType = OrderType.SALES_ESTIMATE;
				scope.conditionsJobStatusType = Collections.singletonList(JobStatusType.COMPLETED);
				break;

			case SalesOfferHistory:
				orderType = OrderType.SALES_ESTIMATE;
				scope.conditionsJobStatusType = Arrays.asList(JobStatusType.CANCELLED, JobStatusType.COMPLETED);
				break;

			case DraftPurchaseOffers:
				orderType = OrderType.PURCHASE_ESTIMATE;
				scope.conditionsJobStatusType = Arrays.asList(JobStatusType.PLANNED, JobStatusType.DRAFT);
				break;

			case PlannedPurchaseOffers:
				orderType = OrderType.PURCHASE_ESTIMATE;
				scope.conditionsJobStatusType = Arrays.asList(JobStatusType.PLANNED, JobStatusType.DRAFT);
				break;

			case ActivePurchaseOffers:
				orderType = OrderType.PURCHASE_ESTIMATE;
				scope.conditionsJobStatusType = Arrays.asList(JobStatusType.PENDING, JobStatusType.SCHEDULED, JobStatusType.ACTIVE, JobStatusType.ON_HOLD);
				break;

			case ExpiredPurchaseOffers:
				orderType = OrderType.PURCHASE_ESTIMATE;
				scope.conditionsJobStatusType = Collections.singletonList(JobStatusType.FAILED);
				break;

			case AcceptedPurchaseOffers:
				orderType = OrderType.PURCHASE_ESTIMATE;
				scope.conditionsJobStatusType = Collections.singletonList(JobStatusType.COMPLETED);
				break;

			case PurchaseOfferHistory:
				orderType = OrderType.PURCHASE_ESTIMATE;
				scope.conditionsJobStatusType = Collections.singletonList(JobStatusType.CANCELLED);
				break;

			case DraftPurchaseOrders:
				orderType = OrderType.PURCHASE_ORDER;
				scope.conditionsJobStatusType = Arrays.asList(JobStatusType.PLANNED, JobStatusType.DRAFT);
				break;

			case PlannedPurchaseOrders:
				orderType = OrderType.PURCHASE_ORDER;
				scope.conditionsJobStatusType = Arrays.asList(JobStatusType.PLANNED, JobStatusType.DRAFT);
				break;

			case ActivePurchaseOrders:
				orderType = OrderType.PURCHASE_ORDER;
				scope.conditionsJobStatusType = Arrays.asList(JobStatusType.PENDING, JobStatusType.SCHEDULED, JobStatusType.ACTIVE, JobStatusType.ON_HOLD, JobStatusType.FAILED);
				break;

			case HistoryPurchaseOrders:
				orderType = OrderType.PURCHASE_ORDER;
				scope.conditionsJobStatusType = Arrays.asList(JobStatusType.COMPLETED, JobStatusType.CANCELLED);
				break;

			case DraftPurchaseClaims:
				orderType = OrderType.PURCHASE_CREDIT_MEMO;
				scope.conditionsJobStatusType = Arrays.asList(JobStatusType.PLANNED, JobStatusType.DRAFT);
				break;

			case PlannedPurchaseClaims:
				orderType = OrderType.PURCHASE_CREDIT_MEMO;
				scope.conditionsJobStatusType = Arrays.asList(JobStatusType.PLANNED, JobStatusType.DRAFT);
				break;

			case ActivePurchaseClaims:
				orderType = OrderType.PURCHASE_CREDIT_MEMO;
				scope.conditionsJobStatusType = Arrays.asList(JobStatusType.PENDING, JobStatusType.SCHEDULED, JobStatusType.ACTIVE, JobStatusType.ON_HOLD, JobStatusType.FAILED);
				break;

			case ClosedPurchaseClaims:
				orderType = OrderType.PURCHASE_CREDIT_MEMO;
				scope.conditionsJobStatusType = Arrays.asList(JobStatusType.CANCELLED, JobStatusType.COMPLETED);
				break;
			case UnconfirmedReservations:
				orderType = OrderType.RESERVATION;
				scope.conditionsJobStatusType = Arrays.asList(JobStatusType.SCHEDULED, JobStatusType.PENDING);
				// Unconfirmed and confirmed reservations share the same job statuses and differ
				// only in this fulfilment filter, ACKNOWLEDGED against CONFIRMED.
				scope.setFulfillmentStatusFilter(Collections.singletonList(FulfillmentStatusType.ACKNOWLEDGED));
				break;
			case ConfirmedReservations:
				orderType = OrderType.RESERVATION;
				scope.conditionsJobStatusType = Arrays.asList(JobStatusType.SCHEDULED, JobStatusType.PENDING);
				scope.setFulfillmentStatusFilter(Collections.singletonList(FulfillmentStatusType.CONFIRMED));
				break;
			case ActiveReservations:
				orderType = OrderType.RESERVATION;
				scope.conditionsJobStatusType = Arrays.asList(JobStatusType.ACTIVE, JobStatusType.FAILED);
				scope.setFulfillmentStatusFilter(Collections.emptyList());
				break;
			case HistoryReservations:
				orderType = OrderType.RESERVATION;
				scope.conditionsJobStatusType = Arrays.asList(JobStatusType.CANCELLED, JobStatusType.COMPLETED);
				scope.setFulfillmentStatusFilter(Collections.emptyList());
				break;
			default:
				// With no order type, scope.type is left unset below and no sales-order subtype
				// applies, so only the status and the common conditions filter the list.
				orderType = null;
				break;
		}

		if (orderType != null) {
			scope.type = Collections.singletonList(orderType);
		}
		
		// The sales-order subtype condition applies to sales order lists only and is ignored for
		// every other order type.
		if (OrderType.SALES_ORDER == orderType) {
			if (m_salesOrderType != null) {
				scope.conditionsSalesOrderType = Collections.singletonList(m_salesOrderType);
			}
		}

		if (m_objectOf != null) {
			scope.conditionsRecordedFor = Collections.singletonList(m_objectOf);
		}

		if (m_responsible != null) {
			scope.conditionsResponsible = Collections.singletonList(m_responsible);
		}

		// Lists show the most recently created orders first.
		scope.addSort("createdOn", SortOrder.DESCENDING);

		if (m_conditionIsActiveOrder != null) {
			if (m_conditionIsActiveOrder.booleanValue()) {
				// This is a separate condition from the reservation fulfilment filter above, so
				// both can apply to the same scope.
				scope.conditionsFulfillmentStatusType = Arrays.asList(FulfillmentStatusType.ACKNOWLEDGED, FulfillmentStatusType.CONFIRMED, FulfillmentStatusType.IN_PREPARATION,
						FulfillmentStatusType.IN_PROCESS, FulfillmentStatusType.SHIPPED, FulfillmentStatusType.RECEIVED, FulfillmentStatusType.REPLACED);
			}
			else {
				scope.conditionsFulfillmentStatusType = Collections.singletonList(FulfillmentStatusType.FULFILLED);
			}
		}

		return scope;
	}

	/**
	 * Saves the chosen tab identifier, when persistence is on, so a later setup reselects it. It
	 * then moves the shared type state to the new tab and refreshes the title, order name and
	 * add-action state.
	 */
	private void switchedToTab(ContentSwitcherTab selectedTab) {
		if (m_modeKey != null) {
			N4Factory.getInstance().getLocalStorageAccess().setStringItem(m_modeKey, selectedTab.identifier);
		}
		m_type = selectedTab != null ? N4OrdersListControllerType.valueOf(selectedTab.identifier) : m_types.get(0);
		m_orderType = orderTypeForType(m_type);
		setTitleAndOrderName();
		updateActionMenu();
	}

	/**
	 * Prints the first printable document found among the order's outgoing invoice or
	 * delivery-note-invoice references whose target class is a Document. findAny gives no order
	 * between several matches, and nothing happens when none exists. Printing runs through asyncUI
	 * with a progress title.
	 */
	private void printDocument(Order order) {
		DocumentDORef documentDORef = order.getReferences().stream().filter(r -> (ReferenceKey.INVOICE_OUT == r.getKey() || ReferenceKey.DELIVERY_NOTE_INVOICE_OUT == r.getKey()) 
				&& (r.getRef() != null && Document.class.isAssignableFrom(r.getRef().getTargetURI().getPdoClass())))
				.map(r -> (DocumentDORef) r.getRef()).findAny().orElse(null);
		if (documentDORef != null) {
			asyncUI.execute(() -> {
				N4PrintingHelper.printPageDocument(documentDORef, null);
			}, I18N.translate("n4.applications.enforePOS.register.controller.orders.print.action.title"));
		}
	}

	private void trashDocument(Order order) {
		// Deletes the order through its delete command, run asynchronously with no progress title.
		asyncUI.execute(() -> CommandExecutor.executeCommand(order.getDeleteObjectCommand()), null);
	}

	/**
	 * Activating a row goes to the selection handler when one is set; otherwise the order opens as
	 * an XL assembly popup for this controller's action.
	 */
	@Override
	public void handleItemActivation(CollectionContent<Order> content, Order order) {
		if (m_selectionHandler != null) {
			m_selectionHandler.accept(order);
		}
		else {
			new N4OrderAssemblyViewAction(order, m_appData, m_data, this.getAction()).invokeAsPopup(LayerSize.XL, false);
		}
	}

	@Override
	public Object getImageForItem(CollectionContent<Order> content, Order order) {
		return null;
	}

	/**
	 * Chooses the template from the current list, not the item: for example, a sales order in the
	 * DraftSalesOrders list gets the sales order draft template, and any other sales order list
	 * gets the active one. Purchase claims and purchase offers each have one template.
	 * Reservations and an unset order type fall back to the office manager template.
	 */
	@Override
	public TemplateConfig<Order> getTemplateConfigForItem(CollectionContent<Order> content, Order item, CollectionTemplateUseCase requirement) {
		if (m_orderType != null) {
			if (OrderType.SALES_ORDER == m_orderType) {
				if (m_type == N4OrdersListControllerType.DraftSalesOrders) {
					return m_salesOrderDraftTemplate;
				}

				return m_salesOrderActiveTemplate;
			}
			else if (OrderType.PURCHASE_ORDER == m_orderType) {
				if (m_type == N4OrdersListControllerType.DraftPurchaseOrders) {
					return m_purchaseOrderDraftTemplate;
				}

				return m_purchaseOrderActiveTemplate;
			}
			else if (OrderType.SALES_CREDIT_MEMO == m_orderType) {
				if (m_type == N4OrdersListControllerType.DraftSalesReturns) {
					return m_salesReturnDraftTemplate;
				}

				return m_salesReturnActiveTemplate;
			}
			else if (OrderType.PURCHASE_CREDIT_MEMO == m_orderType) {
				return m_purchaseReturnTemplate;
			}
			else if (OrderType.SALES_ESTIMATE == m_orderType) {
				if (m_type == N4OrdersListControllerType.DraftSalesOffers) {
					return m_salesOfferDraftTemplate;
				}

				return m_salesOfferActiveTemplate;
			}
			else if (OrderType.PURCHASE_ESTIMATE == m_orderType) {
				return m_requestForQuoteTemplate;
			}
		}

		return m_officeManagerTemplate;
	}

	/**
	 * Adding items through the collection does nothing and resolves at once; new orders are
	 * created only through the add action from setup.
	 */
	@Override
	public Promise<Void, ?> handleAddItem(CollectionContent<Order> content, Order item) {
		return Promise.when(null);
	}

	/**
	 * Builds the row menu in a fixed order. Print appears when printDocument would find a
	 * document, since it uses the same reference filter. Trash appears only for PLANNED orders,
	 * and clone only for purchase orders. An order matching none of these gets an empty array.
	 */
	@Override
	public ActionItem[] getContextMenu(CollectionContent<Order> content, Order order) {
		List<ActionItem> actions = new ArrayList<>();

		DocumentDORef documentDORef = order.getReferences().stream().filter(r -> (ReferenceKey.INVOICE_OUT == r.getKey() || ReferenceKey.DELIVERY_NOTE_INVOICE_OUT == r.getKey())
				&& (r.getRef() != null && Document.class.isAssignableFrom(r.getRef().getTargetURI().getPdoClass())))
		.map(r -> (DocumentDORef) r.getRef()).findAny().orElse(null);
		if (documentDORef != null) {
			ActionItem item = new ActionItem();
			item.icon = "print";
			item.title = I18N.translate("n4.applications.enforePOS.register.controller.orders.print.action.title");
			item.onTriggered.add(ae -> printDocument(order));

			actions.add(item);
		}

		if (JobStatusType.PLANNED == order.getStatus().getType()) {
			ActionItem item = new ActionItem();
			item.icon = "trash";
			item.title = I18N.translate("n4.applications.enforePOS.register.controller.orders.trash.action.title");
			item.onTriggered.add(ae -> trashDocument(order));

			actions.add(item);
		}

		if (OrderType.PURCHASE_ORDER == order.getType()) {
			ActionItem item = new ActionItem();
			item.title = I18N.translate("n4.applications.enforePOS.register.controller.orders.clone.action.title");
			item.icon = "clone";
			// Cloning runs through asyncUI with its own progress text and hands the controller's
			// action and data to the purchasing helper.
			item.onTriggered.add(ev -> asyncUI.execute(() -> N4PurchasingHelper.clonePurchaseOrder(order, null, getAction(), m_data, m_appData), I18N.translate("n4.applications.enforePOS.register.controller.orders.clone.action.progress")));

			actions.add(item);
		}

		ActionItem[] list = new ActionItem[actions.size()];
		actions.toArray(list);

		return list;
	}

	@Override
	public boolean canActivateItem(CollectionContent<Order> content, Order item) {
		return true;
	}

	@Override
	public Object getImagesForCompoundItem(CollectionContent<Order> content, Order item) {
		return null;
	}
}
