/*
 * Builds the invoicing screen as four tabs: drafts, active invoices, dunning and history. The
 * constructor creates each tab's controller and gives the drafts and active tabs a create menu. It
 * then restores the tab last chosen, defaulting to Active, and afterwards records every later tab
 * switch in local storage. Choosing a menu option carries an OrderType name through the option
 * identifier; createAction parses it back, builds a new MOTO sales order and opens a small editor
 * popup. On success the editor's handler opens the order assembly view as an XL popup. Drafts
 * selected from the list also open in the assembly view.
 */
package n4.applications.enforePOS.register.controller.invoicing;

import com.n4.framework.async.Promise;
import com.n4.framework.cdo.metacompany.jobs.OrderCDO;
import com.n4.framework.factory.N4DefaultLocalStorageAccess;
import com.n4.framework.factory.N4Factory;
import com.n4.framework.metacompany.jobs.Order;
import com.n4.framework.metacompany.jobs.OrderClassType;
import com.n4.framework.metacompany.jobs.OrderType;
import com.n4.framework.metacompany.jobs.orders.SalesOrderType;
import com.n4.framework.ui.controller.util.N4UISyncWithUIThread;
import com.n4.framework.ui_api.app.controllers.views.viewswitcher.ViewSwitcherController;
import com.n4.framework.ui_api.app.controllers.views.viewswitcher.ViewSwitcherDisplayMode;
import com.n4.framework.ui_api.app.controllers.views.viewswitcher.ViewSwitcherTab;
import com.n4.framework.ui_api.app.navigation.LayerSize;
import com.n4.framework.ui_api.app.navigation.LayerType;
import com.n4.framework.ui_api.ui.actions.menu.ActionMenu;
import com.n4.framework.ui_api.ui.actions.menu.primary.MultiOptionPrimaryAction;
import com.n4.framework.ui_api.ui.actions.menu.primary.PrimaryActionOption;
import com.n4.framework.ui_api.ui.events.EventDelegateHandler1;
import com.n4.framework.util.I18N;

import java.util.Arrays;
import java.util.List;

import n4.applications.enforePOS.app.N4ApplicationData;
import n4.applications.enforePOS.controller.dunning.N4DunningViewController;
import n4.applications.enforePOS.ordermgmt.N4NewOrderEditViewController;
import n4.applications.enforePOS.ordermgmt.action.N4OrderAssemblyViewAction;
import n4.applications.enforePOS.register.controller.N4OrdersCollectionViewController;
import n4.applications.enforePOS.register.controller.N4OrdersListControllerType;
import n4.applications.enforePOS.register.data.N4RegisterData;

public class N4InvoicingViewSwitcherController extends ViewSwitcherController {

	private static final long serialVersionUID = 5412256347337018925L;
	/**
	 * These identifiers double as the values written under MODE_KEY, so renaming one makes a
	 * previously stored tab unrecognisable.
	 */
	public static final String DRAFTS_ID = "Drafts";
	public static final String HISTORY_ID = "History";
	public static final String ACTIVE_ID = "Active";
	public static final String DUNNING_ID = "Dunning";
	/**
	 * Local storage key holding the identifier of the tab shown last.
	 */
	private static final String MODE_KEY = "N4InvoicingViewSwitcherControllerLastTab";

	private N4ApplicationData m_appData;
	private N4RegisterData m_data;

	public N4InvoicingViewSwitcherController(N4ApplicationData appData, N4RegisterData registerData) {
		m_appData = appData;
		m_data = registerData;

		this.displayMode = ViewSwitcherDisplayMode.ICON_AND_LABEL;

		// The drafts tab merges three draft lists, sales orders, sales returns and sales offers,
		// into one collection.
		List<N4OrdersListControllerType> listTypes = Arrays.asList(N4OrdersListControllerType.DraftSalesOrders,
				N4OrdersListControllerType.DraftSalesReturns, N4OrdersListControllerType.DraftSalesOffers);
		String title = I18N.translate("n4.applications.enforePOS.register.invoicing.viewswitcher.drafts.title");
		N4OrdersCollectionViewController draftController = new N4OrdersCollectionViewController(listTypes, title, null, m_appData,
				m_data, "N4InvoicingDraftsViewController");
		draftController.setOnDemandActionMenu(false);
		// Limits drafts to MOTO sales orders, the same sales order type that createAction assigns
		// to new orders.
		draftController.setSalesOrderType(SalesOrderType.MOTO);
		// Each call builds a fresh menu, so the drafts and active controllers never share one
		// ActionMenu instance.
		draftController.actionMenu = createActionMenu();
		draftController.setSelectionHandler(order -> presentOrder(order));
		String draftsLabel = I18N.translate("n4.applications.enforePOS.register.invoicing.viewswitcher.drafts.label");
		ViewSwitcherTab draftsTab = new ViewSwitcherTab(DRAFTS_ID, "invoicingdrafts", draftsLabel, draftController);

		N4ActiveInvoicesViewController activeInvoicesController = new N4ActiveInvoicesViewController(m_appData, m_data);
		activeInvoicesController.actionMenu = createActionMenu();
		String activeInvoicesLabel = I18N
				.translate("n4.applications.enforePOS.register.invoicing.viewswitcher.active.label");
		ViewSwitcherTab activeInvoicesTab = new ViewSwitcherTab(ACTIVE_ID, "invoicingactive", activeInvoicesLabel,
				activeInvoicesController);

		String historyLabelHistory = I18N
				.translate("n4.applications.enforePOS.register.invoicing.viewswitcher.history.label");
		N4InvoiceHistoryViewController historyController = new N4InvoiceHistoryViewController(m_appData, m_data);
		ViewSwitcherTab historyTab = new ViewSwitcherTab(HISTORY_ID, "invoicinghistory", historyLabelHistory,
				historyController);

		String dunningLabel = I18N.translate("n4.applications.enforePOS.register.invoicing.viewswitcher.dunning.label");
		N4DunningViewController dunningController = new N4DunningViewController(m_data);
		ViewSwitcherTab dunningTab = new ViewSwitcherTab(DUNNING_ID, "dunning", dunningLabel, dunningController);

		// setTabs receives this array order, not the order in which the tabs were built, so
		// dunning comes before history.
		ViewSwitcherTab[] tabs = new ViewSwitcherTab[] { draftsTab, activeInvoicesTab, dunningTab, historyTab };
		this.setTabs(tabs);
		
		N4DefaultLocalStorageAccess localStorage = N4Factory.getInstance().getLocalStorageAccess();
		// A missing entry falls back to Active. A stored value matching no identifier leaves the
		// loop without an explicit switch; for example, a stored "Drafts" switches to draftsTab.
		String lastTab = localStorage.getStringItem(MODE_KEY, null);
		if (lastTab == null)
			lastTab = ACTIVE_ID;
		for (ViewSwitcherTab tab : tabs) {
			if (tab.identifier.equals(lastTab)) {
				switchToTab(tab);
				break;
			}
		}
		// Registered only after the restoring switch above, so restoring the saved tab does not
		// itself write to storage; from here on each switch overwrites the key.
		onSwitchedToTab.add((s, tab, c) -> {
			localStorage.setStringItem(MODE_KEY, tab.identifier);
		});
	}

	@Override
	public Promise<Void, ?> setup() {
		// The switcher's setup completes when the register data has been initialised.
		return m_data.initRegisterData();
	}

	private void presentOrder(Order order) {
		N4OrderAssemblyViewAction action = new N4OrderAssemblyViewAction(order, m_appData, m_data, this.getAction());
		// Same layering rule as item activation: reuse a non-base top layer, otherwise open an XL
		// popup.
		if (getAction().getNavigation().getTopLayer().getType() != LayerType.BASE) {
			action.invokeInSameLayer();
		} else {
			action.invokeAsPopup(LayerSize.XL, false);
		}
	}

	private ActionMenu createActionMenu() {
		PrimaryActionOption salesOrderOption = new PrimaryActionOption();
		salesOrderOption.icon = "invoice";
		salesOrderOption.label = I18N
				.translate("n4.applications.enforePOS.register.invoicing.viewswitcher.actions.createSalesOrder");
		// The identifier holds the enum constant's name so the trigger handler can rebuild the
		// OrderType with valueOf. An identifier that is not an OrderType name would make valueOf
		// throw IllegalArgumentException.
		salesOrderOption.identifier = OrderType.SALES_ORDER.name();

		PrimaryActionOption returnOption = new PrimaryActionOption();
		returnOption.icon = "creditmemo";
		returnOption.label = I18N
				.translate("n4.applications.enforePOS.register.invoicing.viewswitcher.actions.createSalesReturn");
		returnOption.identifier = OrderType.SALES_CREDIT_MEMO.name();

		PrimaryActionOption offersOption = new PrimaryActionOption();
		offersOption.icon = "salesoffer";
		offersOption.label = I18N
				.translate("n4.applications.enforePOS.register.invoicing.viewswitcher.actions.createSalesOffers");
		offersOption.identifier = OrderType.SALES_ESTIMATE.name();

		MultiOptionPrimaryAction primary = new MultiOptionPrimaryAction();
		primary.label = I18N
				.translate("n4.applications.enforePOS.register.invoicing.createAction.label");
		primary.icon = "add";
		primary.options = new PrimaryActionOption[] { salesOrderOption, returnOption, offersOption };
		primary.onTriggered.add(new EventDelegateHandler1<MultiOptionPrimaryAction, PrimaryActionOption>() {

			@Override
			public void onEvent(MultiOptionPrimaryAction action, PrimaryActionOption option) {
				createAction(OrderType.valueOf(option.identifier));
			}
		});

		ActionMenu actionMenu = new ActionMenu();
		actionMenu.primaryAction = primary;
		return actionMenu;
	}

	private void createAction(OrderType type) {
		OrderCDO orderCDO = new OrderCDO();
		// This order object is the one the success handler later opens in the assembly view, so
		// edits made through the CDO reach it.
		Order order = orderCDO.getPdo();
		order.setType(type);
		order.setClassType(OrderClassType.SALES);
		order.setSalesOrderType(SalesOrderType.MOTO);
		order.setDeviceAccount(m_data.applicationData.getDeviceAccountRef());

		String orderName = null;
		// Credit memos use a dedicated translation for their name, and other types use the enum's
		// localized string. A null name becomes an empty string in the title parameter.
		switch (type) {
		case SALES_CREDIT_MEMO:
			orderName = I18N.translate("n4.applications.enforePOS.register.controller.orders.showAddAction.title.salesCreditMemo");
			break;
		default:
			orderName = type.getLocalizedString();
			break;
		}
		String title = I18N.translateWithParams("n4.applications.enforePOS.register.controller.orders.showAddAction.title",
				I18N.asParameterMap("orderName", orderName == null ? "" : orderName));
		N4NewOrderEditViewController controller = new N4NewOrderEditViewController(orderCDO, title, m_appData, m_data);
		// On success the assembly view is opened through a zero-delay sync with the UI thread
		// rather than directly from the callback.
		controller.setSuccessHandler(result -> N4UISyncWithUIThread.syncDelayedWithUIThread(this, 0L, () -> new N4OrderAssemblyViewAction(order, m_appData, m_data, this.getAction()).invokeAsPopup(LayerSize.XL, false)));
		// The editor for a new order opens as a small popup over the current navigation.
		getAction().getNavigation().presentAsPopup(controller, LayerSize.S, false);
	}
}
