/*
 * Lists planned income credit transactions from POS orders of the register's sales channel, under
 * two tabs: split and collective. The tab last shown is read from local storage in the constructor
 * and written back in dispose. getContent builds the query for the chosen tab. The split tab
 * groups transactions by order, and its group labels are filled in by fetching each order once,
 * caching it and then refreshing the groups. The add action opens a selection editor that switches
 * tab and starts a new settlement. Context menu entries run through onAction, which sets up a
 * settlement builder and checks access rights before it deletes, prints or starts a payment flow.
 */
package n4.applications.enforePOS.register.controller.settlement;

import com.n4.framework.app.task.N4ApplicationTask;
import com.n4.framework.async.Promise;
import com.n4.framework.coreservices.userenrichments.HighlightColor;
import com.n4.framework.factory.N4Factory;
import com.n4.framework.metacompany.jobs.Order;
import com.n4.framework.metacompany.jobs.OrderDisplayInfo;
import com.n4.framework.metacompany.ledger.BillingType;
import com.n4.framework.metacompany.ledger.IncomeTransaction;
import com.n4.framework.metacompany.ledger.IncomeTransactionType;
import com.n4.framework.metacompany.ledger.TransactionProcessingStatusType;
import com.n4.framework.metacompany.ledger.query.IncomeTransactionAllIncomeTransactionsScope;
import com.n4.framework.model.PDORef;
import com.n4.framework.metacompany.saleschannel.SalesChannel;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.StatusHelper;
import com.n4.framework.model.query.GroupByConfiguration;
import com.n4.framework.ui.controller.util.N4UIActionPromiseSuccessHandler;
import com.n4.framework.ui.controller.util.N4UIControllerPromiseSuccessHandler;
import com.n4.framework.ui.templates.N4TemplateConversionHelper;
import com.n4.framework.ui_api.app.actions.ActionBase;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcher;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherDisplayMode;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherTab;
import com.n4.framework.ui_api.app.controllers.views.content.ContentViewController;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.app.navigation.LayerSize;
import com.n4.framework.ui_api.app.navigation.LayerType;
import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.ItemSize3;
import com.n4.framework.ui_api.ui.actions.menu.ActionMenu;
import com.n4.framework.ui_api.ui.actions.menu.primary.PlainPrimaryAction;
import com.n4.framework.ui_api.ui.async.NoDisplayAsyncFailureInfo;
import com.n4.framework.ui_api.ui.collections.CollectionDisplayMode;
import com.n4.framework.ui_api.ui.collections.CollectionDisplayModeList;
import com.n4.framework.ui_api.ui.collections.CollectionTemplateUseCase;
import com.n4.framework.ui_api.ui.collections.content.CollectionContent;
import com.n4.framework.ui_api.ui.collections.content.CollectionContentDelegate;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.ui_api.ui.events.EventDelegateHandler;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.ui_api.ui.toolbar.AbstractToolbarElement;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4CoreHelper;
import com.n4.framework.util.SortOrder;
import com.n4.framework.util.StringHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import n4.applications.enforePOS.app.N4ApplicationData;
import n4.applications.enforePOS.register.action.N4PrintProformaInvoiceAction;
import n4.applications.enforePOS.register.controller.N4RegisterOrderSwitcherController;
import n4.applications.enforePOS.register.controller.invoicing.N4IncomeTransactionUIHelper;
import n4.applications.enforePOS.register.controller.payment.N4RegisterOrderPaymentFlow;
import n4.applications.enforePOS.register.data.N4RegisterData;

public class N4RegisterActiveSalesSettlementController extends ContentViewController
implements CollectionContentDelegate<IncomeTransaction>, EventDelegateHandler<PlainPrimaryAction> {
	private static final long serialVersionUID = 6573823700170853299L;
	/**
	 * Uses the class name as the storage key, so the remembered tab is shared by every instance of
	 * this controller.
	 */
	private static final String SETTINGS_KEY = N4RegisterActiveSalesSettlementController.class.getName();
	private static final String TAB_SPLIT = "split"; //$NON-NLS-1$
	private static final String TAB_COLLECTIVE = "collective"; //$NON-NLS-1$
	
	/**
	 * Codes passed to onAction to choose what happens after the access rights check.
	 */
	private static final int ACTION_DELETE = 1;
	private static final int ACTION_PRINT = 2;
	private static final int ACTION_PAY = 3;

	private N4ApplicationData m_appData;
	private N4RegisterData m_data;
	protected boolean m_isProcessingRegister;
	/**
	 * Assigned only when the split tab content is built; the order fetch callback in getGroupLabel
	 * uses it to refresh group labels.
	 */
	private CollectionContent<IncomeTransaction> m_collectionContent;
	private PlainPrimaryAction m_actionItemAdd;

	/**
	 * Set in setup; when true, the left toolbar shows the user switcher and lock screen instead of
	 * the default elements.
	 */
	private boolean m_inMainLayer;

	public N4RegisterActiveSalesSettlementController(N4ApplicationData appData, N4RegisterData data, boolean isProcessingRegister) {
		m_appData = appData;
		m_data = data;
		m_isProcessingRegister = isProcessingRegister;

		setTitle(I18N.translate("n4.applications.enforePOS.register.activeSales.settlement.title")); //$NON-NLS-1$
		var host = N4Factory.getInstance().getLocalStorageAccess();
		// Falls back to the split tab when nothing has been stored yet.
		var userTab = host.getStringItem(SETTINGS_KEY, TAB_SPLIT);

		var splitTab = new ContentSwitcherTab();
		splitTab.identifier = TAB_SPLIT;
		splitTab.label = I18N.translate("n4.applications.enforePOS.register.activeSales.tab.settlement.tab.split"); //$NON-NLS-1$
		
		ContentSwitcherTab defaultTab = TAB_SPLIT.equals(userTab) ? splitTab : null;

		var collectiveTab = new ContentSwitcherTab();
		collectiveTab.identifier = TAB_COLLECTIVE;
		collectiveTab.label = I18N.translate("n4.applications.enforePOS.register.activeSales.tab.settlement.tab.collective");  //$NON-NLS-1$
		
		// Example: a stored "collective" selects collectiveTab and a stored "split" selects
		// splitTab. Any other stored value leaves both choices null, so the switcher is given no
		// selected tab.
		ContentSwitcherTab selectedTab = TAB_COLLECTIVE.equals(userTab) ? collectiveTab : defaultTab;
		
		ContentSwitcherTab[] tabs = new ContentSwitcherTab[] { splitTab, collectiveTab };
		contentSwitcher = new ContentSwitcher(tabs, selectedTab);
		contentSwitcher.displayMode = ContentSwitcherDisplayMode.TEXT_ONLY;
	}

	@Override
	public Iterable<AbstractToolbarElement> getElementsForLeftTopBarToolbar() {
		if (m_inMainLayer) {
			return N4RegisterOrderSwitcherController.createUserSwitcherAndLockScreenToolbar(getAction(), this);
		} else {
			return super.getElementsForLeftTopBarToolbar();
		}
	}

	@Override
	public Promise<Void, ?> setup() {
		// The controller counts as being in the main layer only when the topmost navigation layer
		// is of type BASE.
		m_inMainLayer = getAction().getNavigation().getTopLayer().getType() == LayerType.BASE;
		var primaryAction = new PlainPrimaryAction();
		primaryAction.icon = "plus"; //$NON-NLS-1$
		primaryAction.label = I18N.translate("n4.applications.enforePOS.register.activeSales.billing.action.add"); //$NON-NLS-1$
		// Registers this controller as the handler; onEvent compares the incoming action with
		// m_actionItemAdd by identity.
		primaryAction.onTriggered.add(this);
		m_actionItemAdd = primaryAction;
		
		final var actionMenu = new ActionMenu();
		actionMenu.primaryAction = primaryAction;
		setActionMenu(actionMenu);
		// Setup does no asynchronous work and resolves at once.
		return Promise.when(null);
	}

	@Override
	public Promise<Void, ?> dispose() {
		if (contentSwitcher != null) {
			var host = N4Factory.getInstance().getLocalStorageAccess();
			// Saves the identifier of the current tab so the constructor can reopen the same tab
			// next time.
			host.setStringItem(SETTINGS_KEY, contentSwitcher.getCurrentTab().identifier);
		}
		return super.dispose();
	}


	@Override
	public ContentViewContent getContent(ContentUICapabilities capabilities, ContentSwitcherTab tab) {
		var transactions = new IncomeTransactionAllIncomeTransactionsScope();
		transactions.conditionsIsPOSOrder = true; // only in POS orders!
		// The raw cast retypes the register's sales channel reference so it fits the scope's
		// condition list.
		transactions.conditionsSalesChannel = Collections.singletonList((PDORef<SalesChannel>) (PDORef) m_data.cashRegisterService.getSalesChannel());
		transactions.conditionsType = Arrays.asList(IncomeTransactionType.INCOME_CREDIT);
		transactions.conditionsProcessingStatus = Collections.singletonList(TransactionProcessingStatusType.PLANNED);
		// Sort first by date, latest at top
		transactions.addSort("sourceDocumentDate", SortOrder.DESCENDING); //$NON-NLS-1$
		
		// A single list display mode with medium item size is the only mode offered.
		final var displayModes = new CollectionDisplayMode[1];
		final var displayModeList = new CollectionDisplayModeList<IncomeTransaction>();
		displayModeList.itemSize = ItemSize3.M;
		displayModes[0] = displayModeList;
		
		final var listContent = new CollectionContent<IncomeTransaction>();
		listContent.delegate = this;
		listContent.setEnableScopeChangeNotifications(true);
		listContent.setCollection(transactions);
		listContent.displayModes = displayModes;

		// The collective tab only narrows the query to merged billing and neither groups nor
		// highlights. m_collectionContent is not reassigned in this branch.
		if(TAB_COLLECTIVE.equals(tab.identifier)) {
			// only merged invoices
			transactions.conditionsBillingType = Collections.singletonList(BillingType.MERGED);
		} else {
			m_collectionContent = listContent;
			GroupByConfiguration groupByConfig = new GroupByConfiguration();
			// Grouping by the "order" token makes the group value an order reference, which
			// getGroupLabel then casts to PDORef.
			groupByConfig.setToken("order"); //$NON-NLS-1$
			transactions.groupBy = groupByConfig;
			
			// Each order group shows at most 10 transactions.
			transactions.itemLimitPerGroup = 10;
			transactions.conditionsBillingType = Arrays.asList(BillingType.SPLIT);
			// Only a transaction whose default-invoice flag is Boolean.TRUE is highlighted yellow;
			// false or null gives no highlight.
			displayModeList.highlightProvider = transaction -> { if(Boolean.TRUE.equals(transaction.getIsDefaultInvoice())) { return HighlightColor.YELLOW; } else { return HighlightColor.NONE; }};
		}
		
		return listContent;
	}
	
	/**
	 * Joins the parts in this order using appendWithSeparator: the customer name (only for a real
	 * customer), each tag name, and the formatted order number (only when it is not empty).
	 * Example: a real customer with two tags and a number gives four parts; an anonymous order
	 * with no tags and no number gives an empty string.
	 */
	public static final String createGroupLabelFromOrder(Order order) {
		final var sb = new StringBuilder();

		// name of the customer, if it is a real customer, followed by all tag names and the order number
		final var entity = order.getEntity();
		if (N4TemplateConversionHelper.isRealCustomer(entity)) {
			N4TemplateConversionHelper.appendWithSeparator(sb, N4CoreHelper.nameFromDataObject(entity));
		}

		final var tags = order.getTags();
		if (tags.size() > 0) {
			for (final var tag : tags) {
				N4TemplateConversionHelper.appendWithSeparator(sb, N4CoreHelper.nameFromDataObject(tag));
			}
		}

		String orderNumber = order.getNumber();
		if (StringHelper.isEmpty(orderNumber) == false) {
			N4TemplateConversionHelper.appendWithSeparator(sb, I18N.translateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesOfferTemplateValue.order.format", //$NON-NLS-1$
					I18N.asParameterMap("number", orderNumber))); //$NON-NLS-1$
		}

		return sb.toString();
	}
	
	// The group value is the order reference; the order is resolved here and cached to build the group label.
	private HashMap<String, Order> m_orderCache = new HashMap<>();
	// flag to avoid multiple requests for one order
	private HashMap<String, Boolean> m_requestedOrderCache = new HashMap<>();
	
	@Override
	public String getGroupLabel(CollectionContent<IncomeTransaction> content, Object groupValue) {
		final var ref = (PDORef)groupValue;
		Order order;
		// The cache is read under its lock because the fetch callback writes to it.
		synchronized(m_orderCache){
			order = m_orderCache.get(ref.getID());
		}
			
		if (order != null) {
			return createGroupLabelFromOrder(order);
		}
		// put returns the earlier value, so null means this order ID has not been requested
		// before. Each order is therefore fetched at most once, even when the fetch fails, because
		// the ID stays marked as requested.
		Boolean noRequest = m_requestedOrderCache.put(ref.getID(), Boolean.TRUE);
		if(noRequest == null) {
			final var getOrderPromise = ref.getOrFetchObject();
			// Stores the fetched order and asks the list to rebuild its groups, so the next call
			// finds the order in the cache and returns the full label.
			getOrderPromise.then(new N4UIControllerPromiseSuccessHandler<Order, Void>(this, fetchedOrder -> {
				synchronized(m_orderCache){
					m_orderCache.put(ref.getID(), fetchedOrder);
				}
				m_collectionContent.refreshGroupHandling();
				return null;
			}), Promise.emptyFailureHandler());
		}
		// Until the order is cached, the label falls back to the order number from the reference's
		// display info. If that is missing or empty, it falls back to the name derived from the
		// group value.
		final var orderRef = (OrderDisplayInfo)ref.getDisplayInfo();
		if(orderRef != null) {
			final var number = orderRef.getNumber();
			if(!(StringHelper.isEmpty(number))) {
				return number;
			}
		}
		
		
		return N4CoreHelper.nameFromDataObject(groupValue);
	}

	@Override
	public void handleItemActivation(CollectionContent<IncomeTransaction> content, IncomeTransaction income) {
		// Opens the settlement for the activated transaction, passing true where the add flow
		// passes false.
		N4RegisterBaseSettlementController.present(new N4SettlementBuilderCDO(income), true, getAction(), m_data, m_isProcessingRegister, null);
	}

	/**
	 * One shared template config is returned for every item, whatever the use case.
	 */
	private final TemplateConfig<IncomeTransaction> TEMPLATE_ID_SETTLEMENT = new TemplateConfig<>("SalesInvoicePlanned"); //$NON-NLS-1$

	@Override
	public TemplateConfig<IncomeTransaction> getTemplateConfigForItem(CollectionContent<IncomeTransaction> content,IncomeTransaction income, CollectionTemplateUseCase useCase) {
		return TEMPLATE_ID_SETTLEMENT;
	}

	@Override
	public boolean canActivateItem(CollectionContent<IncomeTransaction> content, IncomeTransaction income) {
		return true;
	}

	@Override
	public ActionItem[] getContextMenu(CollectionContent<IncomeTransaction> content, IncomeTransaction income) {
		return N4RegisterActiveSalesSettlementController.createActionsForPlannedIncomeTransaction(getAction(), m_data, income);
	}
	
	/**
	 * Returns null when no current tab has the given identifier.
	 */
	private ContentSwitcherTab getContentSwitcherTab(String identifier) {
		for(ContentSwitcherTab tab : contentSwitcher.getCurrentTabs()) {
			if(StringHelper.equals(identifier, tab.identifier)) {
				return tab;
			}
		}
		return null;
	}
	
	@Override
	public void onEvent(PlainPrimaryAction action) {
		if (action == m_actionItemAdd) {
			N4RegisterNewSettlementSelectionEditor newSettlementSelectionEditor = new N4RegisterNewSettlementSelectionEditor(selection -> {
				// Selection 1 starts a collective settlement and selection 2 a split one; any
				// other value does nothing.
				if(selection == 1) {
					// switch to collective tab
					contentSwitcher.switchToTab(getContentSwitcherTab(TAB_COLLECTIVE));
					
					var builder = new N4SettlementBuilderCDO();
					// The collective flow starts from an empty builder marked for the collective
					// UI.
					builder.markAsCollectiveUI();
					N4RegisterBaseSettlementController.present(builder, false, getAction(), m_data, m_isProcessingRegister, null);
				} else if(selection == 2) {
					// switch to split tab
					contentSwitcher.switchToTab(getContentSwitcherTab(TAB_SPLIT));
					
					// The split flow first lets the user create an order in a popup, and the
					// settlement builder is opened only when the callback delivers the new order.
					var ctrl = new N4RegisterNewSplitSettlementOrderController(m_data, m_isProcessingRegister, newOrder -> {
						N4RegisterBaseSettlementController.present(new N4SettlementBuilderCDO(newOrder), false, getAction(), m_data, m_isProcessingRegister, null);
					});
					getAction().getNavigation().presentAsPopup(ctrl, LayerSize.M, false);
				}
			});
			
			newSettlementSelectionEditor.present(getAction());
		}

	}
	
	public static final ActionItem[] createActionsForPlannedIncomeTransaction(final ActionBase action, final N4RegisterData data, final IncomeTransaction income) {
		final List<ActionItem> actions = new ArrayList<>();

		final var activities = income.getPayments();
		final var totalAmount = income.getAmount();
		final var due = income.getDue();
		// With no due record, the due amount is a zero derived from the total amount, so the pay
		// action is not offered.
		final var totalDue = due != null ? due.getAmount() : Money.zero(totalAmount);

		// Adds up every payment amount, starting from a zero derived from the total amount. With
		// no payments the sum is that zero.
		final var sumPaid = activities.stream().map(payment -> payment.getAmount()).reduce(Money.zero(totalAmount), (acc, m2) -> Money.addTo(acc, m2));

		// remove splits only if not looking at default split AND none paid
		if (Money.isNotZero(sumPaid) == false && (!Boolean.TRUE.equals(income.getIsDefaultInvoice()) || income.getBillingType() != BillingType.SPLIT)) {

			// delete
			var cancelAction = new ActionItem();
			// Reached only when nothing has been paid and the transaction is not the default
			// invoice of a split billing. Example: an unpaid default split invoice gets no delete
			// action, while an unpaid default merged invoice does.
			cancelAction.title = I18N.translate(
					"n4.applications.enforePOS.register.controller.orders.history.cancelAction.title"); //$NON-NLS-1$
			cancelAction.icon = "delete"; //$NON-NLS-1$
			cancelAction
			.onTriggered
			.add(item -> N4RegisterActiveSalesSettlementController.onAction(action, data, income, ACTION_DELETE));
			cancelAction.destructive = true;
			actions.add(cancelAction);
		}

		// print
		actions.add(N4IncomeTransactionUIHelper.createPrintAction(item -> N4RegisterActiveSalesSettlementController.onAction(action, data, income, ACTION_PRINT)));

		// Print is always added, but pay is added only when the due amount is not zero.
		if (Money.isNotZero(totalDue)) {
			// pay
			actions.add(N4IncomeTransactionUIHelper.createPayAction(item -> N4RegisterActiveSalesSettlementController.onAction(action, data, income, ACTION_PAY)));
		}

		if (actions.size() == 0) {
			return null;
		}
		ActionItem[] ret = new ActionItem[actions.size()];
		actions.toArray(ret);
		return ret;
	}
	
	/**
	 * A false grant level asks for an explicit check of the "functions_sales_assignments" right,
	 * while true resolves to TRUE without any check.
	 */
	private static final Promise<Boolean, ?> requestUserAccessRights(ActionBase action, Boolean grantLevel) {
		if (!grantLevel) {
			return N4ApplicationTask.impl_checkUserAccessRightsFor(action, "functions_sales_assignments"); //$NON-NLS-1$
		}
		return Promise.when(Boolean.TRUE);
	}
	
	/**
	 * Runs as one asynchronous UI chain: builder setup, then the initial rights check, then any
	 * further rights request, and only then the chosen action. A failure at any step ends the
	 * chain through the empty failure handlers.
	 */
	public static final void onAction(ActionBase action, N4RegisterData data, IncomeTransaction transaction, int actionType) {
		action.asyncUI.execute(()->{
			var builder = new N4SettlementBuilderCDO(transaction);
			var setupPromise = builder.setup(data);
			return setupPromise.then(v-> {
				var checkRights = builder.checkInitialAccessRights(data);
				return checkRights.then(new N4UIActionPromiseSuccessHandler<>(action, grantLevel-> {
					return N4RegisterActiveSalesSettlementController.requestUserAccessRights(action, grantLevel)
							.then(new N4UIActionPromiseSuccessHandler<>(action, grantHigher-> {
								// Anything other than a TRUE grant, or an unknown action code,
								// ends the chain with a failure that is not displayed.
								if (Boolean.TRUE.equals(grantHigher)) {
									if(actionType == ACTION_DELETE) {
										return CommandExecutor.executeCommand(transaction.getRemoveInvoiceCommand());
									} else if(actionType == ACTION_PRINT) {
										return N4PrintProformaInvoiceAction.printProFormaInvoice(action, data, transaction, true);
									} else if(actionType == ACTION_PAY) {
										final boolean isOrderPayment;
										final int orderPaymentType;
										// Is the current invoice planned or posted?
										if (StatusHelper.toStatusType(transaction.getStatus()) == TransactionProcessingStatusType.PLANNED) {
											isOrderPayment = true;
											orderPaymentType = 1;
										} else {
											isOrderPayment = false;
											orderPaymentType = 2;
										}
										final var nav = action.getNavigation();
										N4RegisterOrderPaymentFlow paymentFlow = new N4RegisterOrderPaymentFlow(data, orderPaymentType, transaction, null, isOrderPayment, null, null, null, null);
										// The flow is shown as a context popup over the top layer,
										// and null is returned at once, so the chain does not wait
										// for the payment to finish.
										nav.presentAsContextPopup(paymentFlow, nav.getTopLayer(), LayerSize.L, false);

										return null;
									}
								}
								return Promise.failure(new NoDisplayAsyncFailureInfo());
							}), Promise.emptyFailureHandler());
				}), Promise.emptyFailureHandler());
			}, Promise.emptyFailureHandler());
		}, null);
	}

	@Override
	public Promise<Void, ?> handleAddItem(CollectionContent<IncomeTransaction> content, IncomeTransaction income) {
		return null;
	}
}
