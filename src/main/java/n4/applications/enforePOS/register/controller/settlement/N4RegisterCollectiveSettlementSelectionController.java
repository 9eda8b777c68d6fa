/*
 * Lets the user pick orders and open income credit invoices to gather into the collective invoice
 * held in m_currentInvoice. N4RegisterSettlementOrderSelectionHelper builds the order tabs, their
 * collection and their filter toolbar. The invoices tab is a search collection narrowed by sales
 * channel, status, due status and a per-tab filter entry. Each user selection change is diffed
 * against the last accepted selection, and every added or removed item is checked and turned into
 * or out of a line item. The resulting selection is then written back programmatically so the
 * cached previous selection catches up. setup must run before getContent, because both
 * preselection and diffing read m_currentInvoice.
 */
package n4.applications.enforePOS.register.controller.settlement;

import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.Range;
import com.n4.framework.metacompany.jobs.Order;
import com.n4.framework.metacompany.jobs.orders.Discount;
import com.n4.framework.metacompany.jobs.orders.ManualPriceAdjustment;
import com.n4.framework.metacompany.ledger.BillingType;
import com.n4.framework.metacompany.ledger.DueStatusType;
import com.n4.framework.metacompany.ledger.IncomeTransaction;
import com.n4.framework.metacompany.ledger.IncomeTransactionType;
import com.n4.framework.metacompany.ledger.PricingEvaluationData;
import com.n4.framework.metacompany.ledger.SalesVoucher;
import com.n4.framework.metacompany.ledger.TransactionProcessingStatusType;
import com.n4.framework.metacompany.pricerules.PriceRule;
import com.n4.framework.model.DORef;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.ReferenceableDataObject;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.Status;
import com.n4.framework.model.query.Scope;
import com.n4.framework.model.search.SearchScopeHelper;
import com.n4.framework.search.AutocompleteScope2;
import com.n4.framework.search.BrowseScope2;
import com.n4.framework.search.RangeCondition;
import com.n4.framework.search.SearchResultObject;
import com.n4.framework.search.SearchableIncomeTransaction;
import com.n4.framework.ui.controller.util.N4UIControllerPromiseFailureHandler;
import com.n4.framework.ui.controller.util.N4UIControllerPromiseSuccessHandler;
import com.n4.framework.ui.controller.util.N4UISyncWithUIThread;
import com.n4.framework.ui_api.app.actions.ActionBase;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcher;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherTab;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.CollectionUI;
import com.n4.framework.ui_api.ui.ItemSize3;
import com.n4.framework.ui_api.ui.UIEventCause;
import com.n4.framework.ui_api.ui.actions.generic.TemplateButtonAction;
import com.n4.framework.ui_api.ui.collections.CollectionDisplayMode;
import com.n4.framework.ui_api.ui.collections.CollectionDisplayModeList;
import com.n4.framework.ui_api.ui.collections.CollectionEditModeDelegate;
import com.n4.framework.ui_api.ui.collections.CollectionTemplateUseCase;
import com.n4.framework.ui_api.ui.collections.content.CollectionContent;
import com.n4.framework.ui_api.ui.collections.content.CollectionContentDelegate;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.ui_api.ui.events.EventDelegateHandler;
import com.n4.framework.ui_api.ui.events.EventDelegateHandler2;
import com.n4.framework.ui_api.ui.headerandfooter.HeaderArea;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.ui_api.ui.toolbar.AbstractToolbarElement;
import com.n4.framework.ui_api.ui.toolbar.Toolbar;
import com.n4.framework.ui_api.ui.toolbar.ToolbarComponentGroup;
import com.n4.framework.ui_api.ui.toolbar.ToolbarSpacer;
import com.n4.framework.ui_api.ui.toolbar.actions.IconActionComponent;
import com.n4.framework.ui_api.ui.toolbar.actions.TemplateButtonActionComponent;
import com.n4.framework.ui_api.ui.toolbar.search.SearchComponent;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4Config;
import com.n4.framework.util.SortOrder;
import com.n4.framework.util.StringHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.Consumer;
import java.util.stream.Collectors;

import n4.applications.enforePOS.controller.search.N4AmountRangeEditor;
import n4.applications.enforePOS.controller.search.N4DateRangeEditor;
import n4.applications.enforePOS.controller.search.N4SearchFilterUIHelper;
import n4.applications.enforePOS.register.controller.N4RegisterOrderSwitcherController;
import n4.applications.enforePOS.register.data.N4RegisterData;

/**
 * Serves as the edit-mode delegate, the selection-change listener and the content delegate for
 * order collections. The invoice collection uses anonymous delegates built in getContent instead.
 */
public class N4RegisterCollectiveSettlementSelectionController extends N4RegisterBaseSettlementLeftController
        implements CollectionEditModeDelegate<CollectionContent<Order>, Order>,
        EventDelegateHandler2<CollectionUI<Order>, Iterable<Order>, UIEventCause>,
        CollectionContentDelegate<Order> {

    private static final long serialVersionUID = -1267993057155328704L;

    /**
     * Tab identifier compared against everywhere the invoices tab and order tabs branch apart; any
     * other identifier is treated as an order tab and handed to the helper.
     */
    private static final String TAB_INVOICES = "invoices";

    /**
     * Single template used for every item of the invoice search collection, whatever the use case.
     */
    private static final TemplateConfig<SearchResultObject> TEMPLATE_ID_SALES_INVOICE_SEARCH = new TemplateConfig<>(
            "SearchResultSalesInvoice");

    /**
     * Processing states counted as not yet settled; updateCollectionContent adds them as one OR
     * group on the status field, so a transaction in any of these seven states matches.
     */
    private static final List<Status<TransactionProcessingStatusType>> s_unpaidFilterOptionsStatus = Arrays
            .asList(new Status<TransactionProcessingStatusType>(TransactionProcessingStatusType.BOOKED),
                    new Status<TransactionProcessingStatusType>(TransactionProcessingStatusType.CHANGING),
                    new Status<TransactionProcessingStatusType>(TransactionProcessingStatusType.IN_BATCH_PROCESS),
                    new Status<TransactionProcessingStatusType>(TransactionProcessingStatusType.IN_IMPORT),
                    new Status<TransactionProcessingStatusType>(TransactionProcessingStatusType.IN_PROCESS),
                    new Status<TransactionProcessingStatusType>(TransactionProcessingStatusType.ON_HOLD),
                    new Status<TransactionProcessingStatusType>(TransactionProcessingStatusType.PENDING));

    /**
     * Due states added as a second OR group on the dueStatus field, next to the status group, when
     * the invoice search scope is built.
     */
    private static final List<Status<DueStatusType>> s_unpaidDueStatusTypeStatus = Arrays.asList(
            new Status<DueStatusType>(DueStatusType.PAYABLE_ON),
            new Status<DueStatusType>(DueStatusType.PARTIALLY_PAID_ON),
            new Status<DueStatusType>(DueStatusType.SCHEDULED_ON),
            new Status<DueStatusType>(DueStatusType.PARTIALLY_SCHEDULED_ON),
            new Status<DueStatusType>(DueStatusType.ON_HOLD_SINCE),
            new Status<DueStatusType>(DueStatusType.IN_TRANSIT_SINCE));

    /**
     * Owns the order tabs, the order collection content and the order filter toolbar; this class
     * only adds selection handling on top.
     */
    private N4RegisterSettlementOrderSelectionHelper m_orderSelectionHelper;
    /**
     * Used only to reach the invoice controller, whose button state, income evaluation and check
     * message this pane triggers.
     */
    private N4RegisterCollectiveSettlementController m_mainController;
    /**
     * Set in setup from the settlement builder; every add and remove of a line item in this class
     * goes through it.
     */
    private N4CollectiveSettlementCDO m_currentInvoice;
    /**
     * Order selection as of the last accepted change. onEvent updates it only on non-user events
     * or when a user event changes nothing, so a change still in flight keeps diffing against the
     * state before it.
     */
    private List<Order> m_previousSelectedOrders;
    /**
     * Invoice selection as of the last accepted change; set when the invoices tab is built and
     * refreshed by non-user steps of the fetch chain or when a user step changes nothing.
     */
    private List<SearchResultObject> m_previousSelectedInvoices;
    /**
     * Stays null until the invoices tab content is first built; updateSelection checks for that.
     */
    private CollectionContent<SearchResultObject> m_incomeTransactionCollectionContent;
    /**
     * One filter entry per switcher tab, indexed by getSearchFilterIndex and created lazily by
     * createSearchFilterHeaderToolbar.
     */
    private N4SettlementSearchFilterEntry[] m_searchFilters;
    /**
     * Assigned when the invoices tab content is built; the toolbar's search, range and clear
     * callbacks call it to re-query.
     */
    private Consumer<N4SettlementSearchFilterEntry> m_scopeChangeConsumer;
    /**
     * Tail of the chain of invoice selection fetches; a new fetch waits for it, and it is reset to
     * null once the last queued fetch has finished.
     */
    private Promise<Void, ?> m_fetchInvoicePromise;

    /**
     * Builds the order selection helper and adds an extra invoices tab to the switcher it creates.
     * The filter array gets one slot per tab that exists at this point.
     */
    protected N4RegisterCollectiveSettlementSelectionController(N4RegisterCollectiveSettlementController mainController,
            N4SettlementBuilderCDO cdo, N4RegisterData registerData, boolean isProcessingRegister) {
        super(cdo, registerData, isProcessingRegister);
        m_orderSelectionHelper = new N4RegisterSettlementOrderSelectionHelper(registerData, isProcessingRegister,
                false, cdo.isUseAllSalesChannels());
        m_mainController = mainController;

        ContentSwitcherTab tabInvoices = new ContentSwitcherTab();
        tabInvoices.identifier = TAB_INVOICES;
        tabInvoices.label = I18N.translate("n4.applications.enforePOS.register.settlement.collective.tab.invoices");
        // Opens on the invoices tab when the builder already has related invoices preselected;
        // otherwise null is passed and the helper picks the starting tab.
        this.contentSwitcher = m_orderSelectionHelper.createContentSwitcher(tabInvoices,
                !cdo.hasPreselectedRelatedInvoices() ? null : TAB_INVOICES);
        // Every tab switch rebuilds the header toolbar, so invoices show the search filter toolbar
        // and order tabs show the helper's order filter toolbar.
        this.contentSwitcher.onSwitchedToTab.add(new EventDelegateHandler2<ContentSwitcher, ContentSwitcherTab, UIEventCause>() {

            @Override
            public void onEvent(ContentSwitcher oentSwitcher, ContentSwitcherTab tab, UIEventCause cause) {
                updateFilterToolbar(tab);
            }
        });

        // Sized once here; tabs added to the switcher later have no slot of their own.
        m_searchFilters = new N4SettlementSearchFilterEntry[this.contentSwitcher.getCurrentTabs().size()];
    }

    private N4RegisterCollectiveSettlementInvoiceController getInvoiceController() {
        return m_mainController.getInvoiceController();
    }

    /**
     * Decides by the switcher's current tab, not by the tab argument. It removes all toolbars
     * first, so only one filter toolbar is shown at a time.
     */
    protected void updateFilterToolbar(ContentSwitcherTab tab) {
        HeaderArea headerArea = getHeaderArea();
        headerArea.removeAllToolbars();
        if (TAB_INVOICES.equals(this.contentSwitcher.getCurrentTab().identifier)) {
            headerArea.addToolbar(createSearchFilterHeaderToolbar(TAB_INVOICES));
        } else {
            headerArea.addToolbar(m_orderSelectionHelper.getOrderFilterToolbar());
        }
    }

    @Override
    public Promise<Void, ?> setup() {
        // The cast assumes the builder's current invoice is a collective settlement; the helper
        // gets its income transaction so it can show orders relative to it.
        m_currentInvoice = (N4CollectiveSettlementCDO) m_cdo.getCurrentInvoice();
        m_orderSelectionHelper.setCurrentInvoice(m_currentInvoice.getIncomeTransaction());
        // Nothing asynchronous to wait for; resolves at once.
        return Promise.when(null);
    }

    @Override
    public Promise<Void, ?> dispose() {
        // Only an order tab is remembered as the last choice, so the invoices tab is never
        // restored by the helper from a stored choice.
        if (contentSwitcher != null) {
            String identifier = contentSwitcher.getCurrentTab().identifier;
            if (!TAB_INVOICES.equals(identifier)) {
                m_orderSelectionHelper.storeContentSwitcherChoice(identifier);
            }
        }
        return super.dispose();
    }

    /**
     * Refreshes the helper's view of the invoice first, then reloads the collection only when an
     * order tab is showing; the invoices tab is left as is.
     */
    public void updateOrderCollectionContent() {
        m_orderSelectionHelper.setCurrentInvoice(m_currentInvoice.getIncomeTransaction());
        ContentSwitcherTab currentTab = this.contentSwitcher.getCurrentTab();
        if (!TAB_INVOICES.equals(currentTab.identifier)) {
            m_orderSelectionHelper.updateOrderCollectionContent(currentTab);
        }
    }

    /**
     * Builds the invoice search for the invoices tab from fixed conditions plus the tab's filter
     * entry, and sets it as the collection. Any other tab is reloaded by the helper.
     */
    private void updateCollectionContent(ContentSwitcherTab tab) {
        if (TAB_INVOICES.equals(tab.identifier)) {
            int searchFilterIndex = getSearchFilterIndex(tab.identifier);
            Scope searchScope;
            N4SettlementSearchFilterEntry filterEntry = m_searchFilters[searchFilterIndex];
            // All conditions go onto this one SearchableIncomeTransaction; only the scope type
            // that wraps it differs below.
            SearchableIncomeTransaction incomeTransactionSearchScope = new SearchableIncomeTransaction();
            // Unless all sales channels are allowed, only transactions of the register's own sales
            // channel are searched.
            if (!m_cdo.isUseAllSalesChannels()) {
                incomeTransactionSearchScope.matchSalesChannel(
                        (PDORef) m_data.cashRegisterService.getSalesChannel());
            }
            // Only income credits are listed, further limited to the unpaid status and due-status
            // groups.
            incomeTransactionSearchScope.matchType(IncomeTransactionType.INCOME_CREDIT);
            SearchScopeHelper.addOrConditionTo(incomeTransactionSearchScope.getConditions(),
                    s_unpaidFilterOptionsStatus, "status");
            SearchScopeHelper.addOrConditionTo(incomeTransactionSearchScope.getConditions(),
                    s_unpaidDueStatusTypeStatus, "dueStatus");
            // A filter entry exists only after the toolbar has been built for this tab; before
            // that only the fixed conditions apply.
            if (filterEntry != null) {
                // The empty range marker is compared by identity, so only that exact instance
                // counts as no amount filter.
                if ((filterEntry.getAmountRange() != null)
                        && (N4AmountRangeEditor.EMPTY_RANGE != filterEntry.getAmountRange())) {

                    Range<Money> searchMoneyRange = N4SearchFilterUIHelper
                            .toSearchMoneyRange(filterEntry.getAmountRange());
                    RangeCondition amountRangeCondition = new RangeCondition("transactionAmount");
                    amountRangeCondition.setFrom(searchMoneyRange.getLower());
                    amountRangeCondition.setTo(searchMoneyRange.getUpper());
                    incomeTransactionSearchScope.getConditions().push(amountRangeCondition);
                }
                // The date filter is applied to the otherDateTime field, with the same
                // empty-marker check as the amount filter.
                if ((filterEntry.getDateRange() != null)
                        && (N4DateRangeEditor.EMPTY_RANGE != filterEntry.getDateRange())) {
                    Range<DateTime> ssearchDateTimeRange = N4SearchFilterUIHelper
                            .toSearchDateTimeRange(filterEntry.getDateRange());
                    RangeCondition amountRangeCondition = new RangeCondition("otherDateTime");
                    amountRangeCondition.setFrom(ssearchDateTimeRange.getLower());
                    amountRangeCondition.setTo(ssearchDateTimeRange.getUpper());
                    incomeTransactionSearchScope.getConditions().push(amountRangeCondition);
                }
            }
            if ((filterEntry != null) // important: use autocompleteScope only when a text is entered..
                    && !StringHelper.isEmpty(filterEntry.getUserInput())) {
                // Typed text is matched through the additional-names autocomplete target of the
                // income transaction search.
                AutocompleteScope2 autocompleteSearchScope = new AutocompleteScope2();
                searchScope = autocompleteSearchScope;
                autocompleteSearchScope.setSearchTermFilter(filterEntry.getUserInput());
                autocompleteSearchScope.targets = Collections
                        .singletonList(incomeTransactionSearchScope.createAutocompleteScopeTargetForAdditionalNames());
            } else {
                // Without typed text the scope lists every match through a browse target.
                BrowseScope2 browseSearchScope = new BrowseScope2();
                searchScope = browseSearchScope;
                browseSearchScope.targets = Collections
                        .singletonList(incomeTransactionSearchScope.createBrowseTarget());
            }
            // Oldest due date first, for either scope type.
            searchScope.addSort("dueDate", SortOrder.ASCENDING);
            m_incomeTransactionCollectionContent.setCollection(searchScope);
        } else {
            m_orderSelectionHelper.updateOrderCollectionContent(tab);
        }
    }

    @Override
    public ContentViewContent getContent(ContentUICapabilities capabilities, ContentSwitcherTab tab) {
        // For the invoices tab it builds a new multi-selection collection each time, wires its
        // events, preselects the invoices already on m_currentInvoice and runs the first search.
        // Order tabs are built by the helper, with this class attached as the selection listener
        // and edit delegate.
        if (TAB_INVOICES.equals(tab.identifier)) {
            CollectionContent<SearchResultObject> collectionContent = new CollectionContent<>();

            // Kept so updateCollectionContent and updateSelection can reach the invoice collection
            // later.
            m_incomeTransactionCollectionContent = collectionContent;
            // Enables notifications about changes to the collection's scope.
            collectionContent.setEnableScopeChangeNotifications(true);
            // Copies the selection into a list so onHandleSelection can diff it and keep it as the
            // previous selection.
            collectionContent.onSelectionChanged
                    .add(new EventDelegateHandler2<CollectionUI<SearchResultObject>, Iterable<SearchResultObject>, UIEventCause>() {

                        @Override
                        public void onEvent(CollectionUI<SearchResultObject> sender,
                                Iterable<SearchResultObject> selectedItems, UIEventCause cause) {
                            List<SearchResultObject> asList = new ArrayList<>();
                            for (SearchResultObject o : selectedItems) {
                                asList.add(o);
                            }
                            onHandleSelection(asList, cause);
                        }
                    });
            // Current invoices become both the initial selection and the baseline for the first
            // diff in handleSelectedValues.
            m_previousSelectedInvoices = toSearchResultObjects(m_currentInvoice.getInvoices());
            CollectionDisplayMode[] displayModes = new CollectionDisplayMode[1];

            CollectionDisplayModeList displayMode = new CollectionDisplayModeList();

            displayMode.itemSize = ItemSize3.M;
            displayMode.emptyCollectionText = I18N.translate(
                    "n4.applications.enforePOS.register.settlement.collective.selection.invoice.emptyCollection");
            collectionContent.startMultiSelectionEditMode(
                    new CollectionEditModeDelegate<CollectionContent<SearchResultObject>, SearchResultObject>() {

                        @Override
                        public boolean canSelectItem(CollectionContent<SearchResultObject> sender,
                                SearchResultObject item) {
                            // Invoices can be picked only while the collective invoice is active.
                            return m_currentInvoice.isActive();
                        }

                        @Override
                        public String getMultiSelectionPrompt(CollectionContent<SearchResultObject> sender) {
                            return I18N
                                    .translate("n4.applications.enforePOS.register.settlement.collective.selection.invoices.multiSelectionPrompt");
                        }

                        @Override
                        public String getMultiSelectionInfo(CollectionContent<SearchResultObject> sender,
                                int selectionCount, Iterable<SearchResultObject> selectedItems) {
                            return I18N
                                    .translateWithParams(
                                            "n4.applications.enforePOS.register.settlement.collective.selection.invoices.multiSelectionInfo",
                                            I18N.asParameterMap("count", selectionCount));
                        }

                        @Override
                        public boolean canRemoveItem(CollectionContent<SearchResultObject> sender,
                                SearchResultObject item) {
                            // Clicking never deselects an invoice through removal; deselection
                            // happens only through the selection itself.
                            return false;
                        }
                    }, m_previousSelectedInvoices, true, true);
            displayModes[0] = displayMode;
            collectionContent.displayModes = displayModes;

            collectionContent.delegate = new CollectionContentDelegate<SearchResultObject>() {

                @Override
                public Promise<Void, ?> handleAddItem(CollectionContent<SearchResultObject> sender,
                        SearchResultObject item) {
                    // Returns no promise: invoices join the collective invoice only through
                    // selection, never by adding an item.
                    return null;
                }

                @Override
                public TemplateConfig<SearchResultObject> getTemplateConfigForItem(
                        CollectionContent<SearchResultObject> sender, SearchResultObject item,
                        CollectionTemplateUseCase useCase) {
                    return TEMPLATE_ID_SALES_INVOICE_SEARCH;
                }
            };
            // Each filter change re-runs the search for this tab and then enables the clear button
            // only while the filter entry holds something.
            m_scopeChangeConsumer = (filterEntry) -> {
                updateCollectionContent(tab);

                if ((filterEntry != null) && (filterEntry.clearAction != null)) {
                    filterEntry.clearAction.setEnabled(!filterEntry.isEmpty());
                }

            };
            // The toolbar is built after m_scopeChangeConsumer is set, because its callbacks call
            // that consumer.
            updateFilterToolbar(tab);

            // First search runs with whatever filter entry already exists for this tab.
            updateCollectionContent(tab);
            return collectionContent;
        } else {

            // The helper builds the order collection; its content is then fetched back from the
            // helper.
            m_orderSelectionHelper.getContent(this, capabilities, tab);
            CollectionContent<Order> orderCollectionContent = m_orderSelectionHelper.getCollectionContent();

            // onEvent of this class receives the order selection changes.
            orderCollectionContent.onSelectionChanged.add(this);
            List<Order> asList = new ArrayList<>();
            for (Order order : m_currentInvoice.getOrders()) {
                asList.add(order);
            }
            // Same list instance is used as the initial selection and the baseline for onEvent's
            // first diff.
            m_previousSelectedOrders = asList;
            // This class is the edit-mode delegate, so canSelectItem and canRemoveItem below
            // decide what the user may do.
            orderCollectionContent.startMultiSelectionEditMode(this, asList, true, true);

            updateFilterToolbar(tab);
            return orderCollectionContent;
        }
    }

    /**
     * Grouping and templates for order items come from the helper unchanged.
     */
    @Override
    public String getGroupLabel(CollectionContent<Order> sender, Object item) {
        return m_orderSelectionHelper.getGroupLabel(item);
    }

    @Override
    public TemplateConfig<Order> getTemplateConfigForItem(CollectionContent<Order> sender, Order item,
            CollectionTemplateUseCase useCase) {
        return m_orderSelectionHelper.getTemplateConfigForItem(item, useCase);
    }

    /**
     * Offers a single split action with the scissor icon. It returns null, meaning no menu, while
     * the invoice is inactive or when N4Config.FEATUREPREVIEW_LANDGARD is set.
     */
    @Override
    public ActionItem[] getContextMenu(CollectionContent<Order> sender, Order item) {
        if (!m_currentInvoice.isActive()) {
            return null;
        }
        if (N4Config.FEATUREPREVIEW_LANDGARD) {
            return null;
        }
        ActionItem action = new ActionItem();
        action.icon = "scissor";
        action.onTriggered.add(new EventDelegateHandler<ActionItem>() {

            @Override
            public void onEvent(ActionItem handler) {
                startSplit(item);
            }
        });
        return new ActionItem[] { action };
    }

    /**
     * Orders can be picked only while the collective invoice is active.
     */
    @Override
    public boolean canSelectItem(CollectionContent<Order> sender, Order item) {
        return m_currentInvoice.isActive();
    }

    @Override
    public String getMultiSelectionPrompt(CollectionContent<Order> sender) {
        return I18N.translate(
                "n4.applications.enforePOS.register.settlement.collective.selection.orders.multiSelectionPrompt");
    }

    @Override
    public String getMultiSelectionInfo(CollectionContent<Order> sender, int selectionCount,
            Iterable<Order> selectedItems) {
        // The selection count fills the count parameter of the translated info text.
        return I18N.translateWithParams(
                "n4.applications.enforePOS.register.settlement.collective.selection.orders.multiSelectionInfo",
                I18N.asParameterMap("count", selectionCount));
    }

    @Override
    public boolean canRemoveItem(CollectionContent<Order> sender, Order item) {
        // no deselection via clicking in collection

        return false;
    }

    @Override
    public Promise<Void, ?> handleAddItem(CollectionContent<Order> sender, Order item) {
        // do nothing
        // -> only add items via selection in client

        return null;
    }

    /**
     * Linear search by ID using StringHelper.equals. It returns the first matching index, or -1
     * when the list is empty or holds no item with that ID.
     */
    private static final <T extends PersistableDataObject> int find(List<T> list, T data) {
        String id = data.getID();
        int count = list.size();
        for (int i = 0; i < count; i++) {
            if (StringHelper.equals(list.get(i).getID(), id)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Reverts one entry of a selection list. For a vetoed selection (selected true) it removes the
     * first item with the same ID, if any; for a vetoed deselection it appends the item again. For
     * example, list [A, B] with B and true becomes [A], while [A] with B and false becomes [A, B].
     */
    private static <T extends PersistableDataObject> void handleAvoidSelectionChange(List<T> orders, T order,
            boolean selected) {
        if (selected) {
            int index = find(orders, order);
            if (index >= 0) {
                orders.remove(index);
            }
        } else {
            orders.add(order);
        }
    }

    /**
     * Diffs the new order selection against m_previousSelectedOrders by ID. For example, previous
     * [A, B] and current [B, C] leave oldOrders [A] and newOrders [C], and those are handed on for
     * checking.
     */
    @Override
    public void onEvent(CollectionUI<Order> sender, Iterable<Order> selectedItems, UIEventCause cause) {
        List<Order> asList = new ArrayList<>();
        for (Order o : selectedItems) {
            asList.add(o);
        }
        // Only user changes are diffed; programmatic changes, including the one
        // handleOrderSelectionChange sends when it finishes, just replace the cached previous
        // selection.
        if (cause == UIEventCause.USER_INTERACTION) {
            List<Order> oldOrders = new ArrayList<>();
            List<Order> newOrders = new ArrayList<>();
            List<Order> previousSelected = m_previousSelectedOrders;
            if (previousSelected != null) {
                oldOrders.addAll(previousSelected);
            }

            // Items found in both lists are struck from oldOrders, so what remains there was
            // deselected and what lands in newOrders was newly selected.
            for (Order order : asList) {
                int index = find(oldOrders, order);
                if (index >= 0) {
                    oldOrders.remove(index);
                } else {
                    newOrders.add(order);
                }
            }
            // The cache is not updated on this path; it catches up when the async handling ends
            // with a programmatic onEvent.
            if ((newOrders.size() > 0) || (oldOrders.size() > 0)) {
                handleOrderSelectionChange(newOrders, oldOrders, asList);
                return;
            }
        }
        m_previousSelectedOrders = asList;
    }

    /**
     * Processes added orders first and removed orders after that resolves, each through the
     * single-order handler. Vetoed items are reverted inside selectedOrders on the way, and the
     * result is then pushed back to the collection.
     */
    private void handleOrderSelectionChange(List<Order> newOrders, List<Order> oldOrders, List<Order> selectedOrders) {
        asyncUI.execute(() -> {

            // Promise.forEach is given the count of orders, and each step looks an order up by its
            // index in newOrders.
            return Promise
                    .forEach(newOrders.size(),
                            (integer, previousIteratorValue) -> {
                                Order current = newOrders.get(integer);

                                return handleOrderSelectionChange(selectedOrders, current, true);
                            },
                            null)
                    .then((o) -> {
                        // Deselections start only after the promise over all new orders has
                        // resolved.
                        return Promise.forEach(oldOrders.size(), (integer, previousIteratorValue) -> {
                            Order current = oldOrders.get(integer);

                            return handleOrderSelectionChange(selectedOrders, current, false);
                        }, null);
                    }, Promise.emptyFailureHandler());
        }, null).then(new N4UIControllerPromiseSuccessHandler<>(this, (o) -> {
            // selectedOrders may have lost or regained entries through handleAvoidSelectionChange,
            // so the collection is reset to it. The following programmatic onEvent then stores it
            // as the previous selection.
            m_orderSelectionHelper.getCollectionContent().setSelectedItems(selectedOrders);
            // update controller and button states
            this.onEvent(m_orderSelectionHelper.getCollectionContent(), selectedOrders,
                    UIEventCause.PROGRAMMATIC_CHANGE);
            updateUIAfterSelectionChange();
            return null;
        }), new N4UIControllerPromiseFailureHandler<>(this, (o) -> {
            // On failure the collection falls back to the selection from before this change.
            m_orderSelectionHelper.getCollectionContent().setSelectedItems(m_previousSelectedOrders);
            return o;
        }));
    }

    /**
     * Wraps the check and the select or deselect of one order in a promise, run in sync with the
     * UI thread. Declined or failed changes are reverted in selectedOrders through
     * handleAvoidSelectionChange.
     */
    private Promise<Void, ?> handleOrderSelectionChange(List<Order> selectedOrders, Order current, boolean selected) {
        N4RegisterCollectiveSettlementSelectionController self = this;
        return new Promise<>(new Promise.PromiseExecutor<Void, Object>() {

            @Override
            public void execute(Promise<Void, Object> mainPromise,
                    Promise.PromiseFunction<Void> resultFunctionCallResult,
                    Promise.PromiseFunction<Object> errorFunctionCallResult) {

                N4UISyncWithUIThread.syncWithUIThread(self, () -> {
                    N4RegisterOrderSwitcherController
                            .onCheckLoadOrder(getAction(), current, m_data, null)
                            .then(new N4UIControllerPromiseSuccessHandler<>(self, (b) -> {
                                // b is the result of the load check; only a true result goes on to
                                // change the invoice.
                                if (b) {
                                    if (selected) {
                                        return handleSelectOrder(selectedOrders, current)
                                                .then((v) -> {
                                                    resultFunctionCallResult.call(null);
                                                    return v;
                                                }, (e) -> {
                                                    // Selecting failed: the order is dropped from
                                                    // selectedOrders and the step is rejected with null.
                                                    handleAvoidSelectionChange(selectedOrders, current, selected);
                                                    errorFunctionCallResult.call(null);
                                                    return e;
                                                });
                                    } else {
                                        return handleDeselectOrder(current)
                                                .then((v) -> {
                                                    resultFunctionCallResult.call(null);
                                                    return v;
                                                }, (e) -> {
                                                    // Deselecting failed: the order is put back into
                                                    // selectedOrders and the step is rejected with null.
                                                    handleAvoidSelectionChange(selectedOrders, current, selected);
                                                    errorFunctionCallResult.call(null);
                                                    return e;
                                                });
                                    }
                                } else {
                                    // Loading was declined: the change is reverted in
                                    // selectedOrders, but the step still resolves so the remaining
                                    // orders are processed.
                                    handleAvoidSelectionChange(selectedOrders, current, selected);
                                    resultFunctionCallResult.call(null);
                                    return b;
                                }
                            }), (e) -> {
                                // A failing check rejects with the check's own error and leaves
                                // selectedOrders untouched.
                                errorFunctionCallResult.call(e);
                                return e;
                            });
                });

            }
        });
    }

    /**
     * Caches the order, fetches its income transactions and lets the builder split them into a
     * pre-active transaction and preferred ones. If any non-merged preferred transactions remain,
     * the user picks from them in an editor; otherwise a line item is added at once.
     */
    private Promise<Void, ?> handleSelectOrder(List<Order> newOrders, Order order) {
        List<IncomeTransaction> transactions = new ArrayList<>();
        m_cdo.addOrderToCache(order);
        return m_cdo.fetchIncomeTransactionsFromOrder(order, transactions)
                .then(new N4UIControllerPromiseSuccessHandler<>(this, (v) -> {
                    List<IncomeTransaction> preferredTransactions = new ArrayList<>();
                    // The filter fills preferredTransactions from transactions and returns the
                    // pre-active transaction, which can be null.
                    IncomeTransaction preActiveIncomeTransaction = m_cdo.filterIncomeTransactions(transactions,
                            preferredTransactions, true);

                    int size = preferredTransactions.size();
                    if (size > 0) {
                        // check whether we need to show dialog with transactions
                        int index = 0;
                        // Removes merged transactions in place, advancing only when nothing was
                        // removed. For example, [M1, T2, M3] becomes [T2] with size 1.
                        while (index < size) {
                            IncomeTransaction currentTransaction = preferredTransactions.get(index);
                            if (currentTransaction.getBillingType() == BillingType.MERGED) {
                                // never select merged transactions..
                                preferredTransactions.remove(index);
                                size--;
                            } else {
                                index++;
                            }
                        }
                        // Returning the editor promise here skips the direct line-item creation
                        // below for this order.
                        if (size > 0) {
                            // show editor with transactions
                            DataList<IncomeTransaction> allTransactions = new DataList<>();
                            List<IncomeTransaction> preActiveIncomeTransactions = null;
                            // A non-merged pre-active transaction is listed first and passed as
                            // the preselection; otherwise the editor starts with nothing
                            // preselected.
                            if ((preActiveIncomeTransaction != null)
                                    && (preActiveIncomeTransaction.getBillingType() != BillingType.MERGED)) {
                                preActiveIncomeTransactions = Collections.singletonList(preActiveIncomeTransaction);
                                allTransactions.push(preActiveIncomeTransaction);
                            }
                            allTransactions.pushAll(preferredTransactions);
                            N4RegisterIncomeTransactionSelectionEditor transactionsEditor = new N4RegisterIncomeTransactionSelectionEditor(
                                    allTransactions, preActiveIncomeTransactions);
                            // The line item is created only when the user confirms, and it uses
                            // the transactions the editor returns.
                            return getAction().getNavigation().presentValueEditor(transactionsEditor)
                                    .then((result) -> {
                                        if (!result.wasCanceled) {
                                            N4CollectiveSettlementLineItemCDO lineItem = new N4CollectiveSettlementLineItemCDO(
                                                    order, (Iterable) result.value);
                                            m_currentInvoice.addLineItem(m_cdo, lineItem);
                                            showCheckMessageWhenNecessary(lineItem);
                                        } else {

                                            // Cancelling removes the order from the caller's
                                            // selection list, so the final programmatic selection
                                            // unchecks it.
                                            handleAvoidSelectionChange(newOrders, order, true);
                                        }
                                        return null;
                                    }, Promise.emptyFailureHandler());
                        }
                    }
                    N4CollectiveSettlementLineItemCDO lineItem;

                    // Identity check: if the pre-active transaction is the collective invoice's
                    // own transaction, or there is none, the line item is built from the order
                    // alone.
                    if ((preActiveIncomeTransaction != null)
                            && (m_currentInvoice.getIncomeTransaction() != preActiveIncomeTransaction)) {
                        lineItem = new N4CollectiveSettlementLineItemCDO(order,
                                Collections.singletonList(preActiveIncomeTransaction));
                    } else {
                        lineItem = new N4CollectiveSettlementLineItemCDO(order);
                    }
                    m_currentInvoice.addLineItem(m_cdo, lineItem);

                    showCheckMessageWhenNecessary(lineItem);
                    return null;

                }), Promise.emptyFailureHandler());
    }

    /**
     * Removes the order's line item and, when one existed, persists the removal. The entry is
     * deleted from the collective line items only after persist succeeds; either failure resets
     * the saved removal data.
     */
    public Promise<Void, ?> handleDeselectOrder(Order order) {
        int deleteIndex = m_currentInvoice.removeLineItem(order);
        // No transaction list is passed, so only the order's own discounts and vouchers are
        // checked.
        showCheckMessageWhenNecessary(order, null);

        if (deleteIndex >= 0) {
            N4RegisterCollectiveSettlementSelectionController controller = this;
            // deleteIndex from removeLineItem is reused once persisting succeeds, to delete the
            // matching entry from getCollectiveLineItems.
            return m_currentInvoice.createRemoveUpdateDefaultCommands(m_cdo)
                    .then(new N4UIControllerPromiseSuccessHandler<>(this, (v) -> {
                        return m_cdo.persist().then(new N4UIControllerPromiseSuccessHandler<>(controller, (vv) -> {
                            // we can remove this one from old collection of received income transactions
                            m_currentInvoice.getCollectiveLineItems().delete(deleteIndex);
                            return v;
                        }), new N4UIControllerPromiseFailureHandler<>(controller, (e) -> {
                            m_currentInvoice.resetSavedRemovedData();
                            return e;
                        }));
                    }), new N4UIControllerPromiseFailureHandler<>(this, (e) -> {
                        m_currentInvoice.resetSavedRemovedData();
                        return e;
                    }));
        }
        // The order had no line item, so there is nothing to persist and the promise resolves at
        // once.
        return Promise.when(null);
    }

    /**
     * Called after each order or invoice selection change so buttons and the income evaluation
     * reflect the new line items.
     */
    private void updateUIAfterSelectionChange() {
        getInvoiceController().updateButtonState();
        getInvoiceController().startEvaluateIncome();
    }

    /**
     * Pushes the current invoice's orders and invoices into whichever collections already exist; a
     * tab not yet shown has null content and is skipped.
     */
    public void updateSelection() {
        CollectionContent<Order> orderCollectionContent = m_orderSelectionHelper.getCollectionContent();
        if (orderCollectionContent != null) {
            orderCollectionContent.setSelectedItems(m_currentInvoice.getOrders());
        }
        if (m_incomeTransactionCollectionContent != null) {
            m_incomeTransactionCollectionContent.setSelectedItems(toSearchResultObjects(
                    m_currentInvoice.getInvoices()));
        }

    }

    /**
     * Wraps each income transaction as a search result built from its display object and target
     * URI, so preset and searched invoices can be compared by reference ID.
     */
    private static List<SearchResultObject> toSearchResultObjects(List<IncomeTransaction> incomeTransactions) {
        return incomeTransactions.stream()
                .map((incomeTransaction) -> new SearchResultObject(incomeTransaction.createDisplayObject(),
                        incomeTransaction.getTargetURI().toString()))
                .collect(Collectors.toList());

    }

    /**
     * Runs the split through the action's asyncUI, the same way order selection changes run
     * through asyncUI.
     */
    public Promise<Void, ?> startSplit(Order order) {
        return getAction().asyncUI.execute(() -> {
            return handleSplit(order);
        }, null);
    }

    /**
     * After a positive load check it persists the invoice, prepares the split in the builder and
     * presents the split controller as a sheet. A declined check or any failure ends without a
     * split.
     */
    private Promise<Void, ?> handleSplit(Order order) {
        N4RegisterCollectiveSettlementSelectionController controller = this;
        return N4RegisterOrderSwitcherController.onCheckLoadOrder(getAction(), order, m_data, null).then((b) -> {
            if (b) {
                // Persisting comes first so the split is set up from saved collective data.
                return getInvoiceController().doPersist()
                        .then(new N4UIControllerPromiseSuccessHandler<>(controller, (v) -> {
                            return m_cdo.setupSplitFromCollective(m_currentInvoice, order)
                                    .then(new N4UIControllerPromiseSuccessHandler<>(controller, (v2) -> {
                                        ActionBase action = controller.getAction();
                                        N4RegisterSplitSettlementController splitSettlementController = new N4RegisterSplitSettlementController(
                                                m_cdo, m_data, m_isProcessingRegister, (split) -> {
                                                    // When the split reports Boolean.TRUE and the order
                                                    // has lost its collective line item, a fresh one is
                                                    // added. The invoice is refreshed and both the
                                                    // selection and the buttons are updated to match.
                                                    if (Boolean.TRUE.equals(split)) {
                                                        // update has happened
                                                        if (m_currentInvoice.findCollectiveLineItem(
                                                                order) == null) {
                                                            // add the line item to collective invoice
                                                            N4CollectiveSettlementLineItemCDO collectiveLineItem = new N4CollectiveSettlementLineItemCDO(
                                                                    order);
                                                            collectiveLineItem.resetTransient();
                                                            m_currentInvoice
                                                                    .addLineItem(m_cdo,
                                                                            collectiveLineItem);

                                                            m_currentInvoice
                                                                    .refreshInvoice(m_cdo);
                                                            showCheckMessageWhenNecessary(
                                                                    collectiveLineItem);

                                                            // update ui after adding the line item
                                                            updateSelection();
                                                            getInvoiceController().updateButtonState();
                                                        }
                                                    }
                                                }, true);
                                        // The sheet is presented and the promise resolves without
                                        // waiting for the sheet to close; later effects arrive
                                        // only through the callback.
                                        action.getNavigation().presentAsSheet(splitSettlementController);
                                        return null;
                                    }), Promise.emptyFailureHandler());
                        }), Promise.emptyFailureHandler());
            }
            return null;
        }, Promise.emptyFailureHandler());
    }

    /**
     * Runs invoice selection handling as a chain, each step waiting for the one before. Each user
     * step diffs against m_previousSelectedInvoices as the previous step left it, and a slow fetch
     * cannot be overtaken.
     */
    private void onHandleSelection(List<SearchResultObject> selectedValues, UIEventCause cause) {
        // chain the fetches of selected values, as a full fetch
        // might take a long time..
        synchronized (this) {

            // Captured under the lock so this step chains behind whatever step was last
            // registered.
            Promise<Void, ?> oldPromise = m_fetchInvoicePromise;

            N4RegisterCollectiveSettlementSelectionController self = this;
            new Promise<Void, Object>(new Promise.PromiseExecutor<Void, Object>() {

                @Override
                public void execute(Promise<Void, Object> mainPromise,
                        Promise.PromiseFunction<Void> resultFunctionCallResult,
                        Promise.PromiseFunction<Object> errorFunctionCallResult) {
                    synchronized (self) {
                        // The new promise becomes the tail that the next call waits for.
                        m_fetchInvoicePromise = mainPromise;
                        // Waits for the previous step whether it succeeded or failed. If it
                        // failed, this step resolves through handleError without processing its
                        // selection.
                        if (oldPromise != null) {
                            oldPromise.then((v) -> {
                                return fetchReferences(mainPromise, resultFunctionCallResult, errorFunctionCallResult);
                            }, (e) -> {
                                return handleError(mainPromise, resultFunctionCallResult);
                            });
                        } else {
                            fetchReferences(mainPromise, resultFunctionCallResult, errorFunctionCallResult);
                        }
                    }
                }

                private Promise<?, ?> fetchReferences(Promise<Void, Object> mainPromise,
                        Promise.PromiseFunction<Void> resultFunctionCallResult,
                        Promise.PromiseFunction<Object> errorFunctionCallResult) {

                    // Programmatic changes, such as the one handleInvoiceSelectionChange queues,
                    // only refresh the previous-selection cache.
                    if (cause != UIEventCause.USER_INTERACTION) {
                        // update our previous selection cache
                        m_previousSelectedInvoices = selectedValues;
                        handleChain(mainPromise);
                        resultFunctionCallResult.call(null);
                        return Promise.when(null);
                    }
                    // Fetches every selected transaction through Promise.all first, so
                    // handleSelectedValues can read the loaded objects with getObject.
                    return Promise.all(selectedValues
                            .stream()
                            .map(x -> x.getDisplayObject().getReference().getOrFetchObject())
                            .collect(Collectors.toList()))
                            .then(new N4UIControllerPromiseSuccessHandler<>(self, (v) -> {

                                // The diff runs before handleChain, so while it runs this step is
                                // still the tail.
                                handleSelectedValues();
                                handleChain(mainPromise);
                                resultFunctionCallResult.call(null);
                                return null;

                            }), new N4UIControllerPromiseFailureHandler<>(self, (e) -> {
                                return handleError(mainPromise, resultFunctionCallResult);
                            }));
                }

                // Clears the tail only if no newer step has registered since. Otherwise the newer
                // step stays the one to wait for.
                private void handleChain(Promise<Void, Object> mainPromise) {
                    synchronized (self) {
                        if (mainPromise == m_fetchInvoicePromise) {
                            m_fetchInvoicePromise = null;
                        }
                    }
                }

                // Resolves instead of rejecting, so steps queued behind this one still run.
                private Object handleError(Promise<Void, Object> mainPromise,
                        Promise.PromiseFunction<Void> resultFunctionCallResult) {
                    handleChain(mainPromise);
                    resultFunctionCallResult.call(null);
                    return Promise.when(null);
                }

                // Diffs by reference ID. With previous [I1, I2] and selection [I2, I3],
                // removedValues ends as [I1] and addedReferences as [the I3 transaction].
                private void handleSelectedValues() {
                    List<SearchResultObject> removedValues = new ArrayList<>();
                    List<IncomeTransaction> addedReferences = new ArrayList<>();
                    if (m_previousSelectedInvoices != null) {
                        removedValues.addAll(m_previousSelectedInvoices);
                    }

                    for (SearchResultObject selectedValue : selectedValues) {
                        DORef ref = selectedValue.getDisplayObject().getReference();
                        String id = ref.getID();
                        boolean add = true;
                        int removedCount = removedValues.size();
                        for (int i = 0; i < removedCount; i++) {
                            // Removing an item and breaking right away keeps the loop's captured
                            // count from being used on the shortened list.
                            if (id.equals(removedValues.get(i).getDisplayObject().getReference().getID())) {
                                removedValues.remove(i);
                                add = false;
                                break;
                            }
                        }
                        if (add) {
                            // The cast relies on the fetch above having loaded the referenced
                            // object.
                            addedReferences.add((IncomeTransaction) ref.getObject());
                        }
                    }
                    int newCount = addedReferences.size();
                    int removedCount = removedValues.size();
                    // With no difference, only the cache is updated; otherwise the change handler
                    // updates it later through a programmatic step.
                    if (newCount > 0 || removedCount > 0) {
                        handleInvoiceSelectionChange(addedReferences, removedValues, selectedValues);
                    } else {
                        // update our previous selection cache
                        m_previousSelectedInvoices = selectedValues;
                    }
                }
            });
        }

    }

    /**
     * Adds a line item per newly selected invoice and removes the line items of deselected ones.
     * It then resets the collection to the given selection and refreshes the UI.
     */
    private void handleInvoiceSelectionChange(List<IncomeTransaction> newInvoices,
            List<SearchResultObject> oldInvoices, List<SearchResultObject> selectedInvoices) {
        for (IncomeTransaction newInvoice : newInvoices) {
            N4CollectiveSettlementLineItemCDO lineItem = new N4CollectiveSettlementLineItemCDO(newInvoice);
            m_currentInvoice.addLineItem(m_cdo, lineItem);
        }
        for (SearchResultObject oldInvoice : oldInvoices) {
            PDORef reference = (PDORef) oldInvoice
                    .getDisplayObject().getReference();
            m_currentInvoice.removeLineItem(reference);
        }

        m_incomeTransactionCollectionContent.setSelectedItems(selectedInvoices);

        // When called from handleSelectedValues the current step is still the tail, so this
        // programmatic step runs after it and records selectedInvoices as the previous selection.
        onHandleSelection(selectedInvoices, UIEventCause.PROGRAMMATIC_CHANGE);
        updateUIAfterSelectionChange();
    }

    /**
     * Checks the line item's order together with its order income transactions.
     */
    private void showCheckMessageWhenNecessary(N4CollectiveSettlementLineItemCDO lineItem) {
        showCheckMessageWhenNecessary(lineItem.getOrder(), lineItem.getOrderIncomeTransactions());
    }

    /**
     * Asks the invoice controller to show its check message once if the order, or failing that any
     * of its transactions, carries a manual discount or user price choices. A null order never
     * shows the message.
     */
    private void showCheckMessageWhenNecessary(Order order, DataList<IncomeTransaction> oderTransactions) {
        boolean showMessage = false;
        if (order != null) {
            if (!(showMessage = checkForDiscountsAndVouchers(order)) && (oderTransactions != null)) {
                for (IncomeTransaction oderTransaction : oderTransactions) {
                    if (checkForDiscountsAndVouchers(oderTransaction)) {
                        showMessage = true;
                        break;
                    }
                }
            }
        }
        if (showMessage) {
            getInvoiceController().showCheckMessage();
        }
    }

    /**
     * Feeds the order's primary discount and user-selected price rules, coupons, rewards and
     * vouchers into the shared check.
     */
    private static boolean checkForDiscountsAndVouchers(Order order) {
        return checkForDiscountsAndVouchers(
                order.getPrimaryDiscount(),
                order.getUserSelectedPriceRules(),
                order.getUserDeselectedPriceRules(),
                order.getUserSelectedCoupons(),
                order.getUserSelectedRewards(),
                order.getUserSelectedSalesVouchers());
    }

    /**
     * Transactions without pricing evaluation data count as having no discounts or vouchers.
     */
    private static boolean checkForDiscountsAndVouchers(IncomeTransaction incomeTransaction) {
        PricingEvaluationData pricingEvaluationData = incomeTransaction.getPricingEvaluationData();
        if (pricingEvaluationData != null) {

            return checkForDiscountsAndVouchers(pricingEvaluationData.getPrimaryDiscount(),
                    pricingEvaluationData.getUserSelectedPriceRules(),
                    pricingEvaluationData.getUserDeselectedPriceRules(),
                    pricingEvaluationData.getUserSelectedCoupons(),
                    pricingEvaluationData.getUserSelectedRewards(),
                    pricingEvaluationData.getUserSelectedSalesVouchers());
        }
        return false;
    }

    /**
     * True when the primary discount has a manual value with a nonzero amount, or when any of the
     * five user choice lists is non-empty. For example, a zero manual amount with one selected
     * coupon still gives true.
     */
    private static boolean checkForDiscountsAndVouchers(Discount primaryDiscount,
            DataList<PDORef<PriceRule>> userSelectedPriceRules,
            DataList<PDORef<PriceRule>> userDeselectedPriceRules,
            DataList<DORef<? extends ReferenceableDataObject>> userSelectedCoupons,
            DataList<DORef<? extends ReferenceableDataObject>> userSelectedRewards,
            DataList<PDORef<SalesVoucher>> userSelectedSalesVouchers) {
        boolean showMessage = false;

        ManualPriceAdjustment manualDiscount;
        if ((primaryDiscount != null)
                && ((manualDiscount = primaryDiscount.getManualValue()) != null) // if no discount value was set, no discount was given by cashier
                && Money.isNotZero(manualDiscount.getAmount())) { // if discount is zero, no discount was given by cashier

            showMessage = true;
        }
        if (!showMessage) {
            // These five lists are read without null checks, so callers must pass non-null lists.
            if ((userSelectedPriceRules.size() > 0) ||
                    (userDeselectedPriceRules.size() > 0) ||
                    (userSelectedCoupons.size() > 0) ||
                    (userSelectedRewards.size() > 0) ||
                    (userSelectedSalesVouchers.size() > 0)) {
                showMessage = true;
            }
        }
        return showMessage;
    }

    /**
     * Returns the tab's position among the switcher's current tabs, used as the index into
     * m_searchFilters.
     */
    private int getSearchFilterIndex(String tabIdentifier) {
        int index = 0;
        for (ContentSwitcherTab tabs : this.contentSwitcher.getCurrentTabs()) {
            if (tabs.identifier.equals(tabIdentifier)) {
                return index;
            }
            index++;
        }
        // An unknown identifier falls back to slot 0.
        return 0;
    }

    /**
     * Builds the invoices filter toolbar with a search field, date and amount range buttons and a
     * clear button. All of them edit the tab's filter entry and re-query through
     * m_scopeChangeConsumer.
     */
    private Toolbar createSearchFilterHeaderToolbar(String tabIdentifier) {
        int searchFilterIndex = getSearchFilterIndex(tabIdentifier);
        N4SettlementSearchFilterEntry filterEntry = m_searchFilters[searchFilterIndex];
        // Created once per slot and reused, so typed text and ranges survive the toolbar rebuild
        // that comes with every tab switch.
        if (filterEntry == null) {
            filterEntry = new N4SettlementSearchFilterEntry();
            m_searchFilters[searchFilterIndex] = filterEntry;
        }
        String callToAction = I18N
                .translate(TAB_INVOICES.equals(tabIdentifier)
                        ? "n4.applications.enforePOS.register.settlement.searchFilter.invoices.cta"
                        : "n4.applications.enforePOS.register.settlement.searchFilter.orders.cta");
        SearchComponent searchComponent = new SearchComponent();
        N4SettlementSearchFilterEntry searchFilter = filterEntry;
        // Only user-caused term changes update the filter and re-query; other causes are ignored.
        searchComponent.onSearchTermChanged.add((sender, text, cause) -> {
            if (UIEventCause.USER_INTERACTION == cause) {

                searchFilter.setUserInput(text);
                m_scopeChangeConsumer.accept(searchFilter);
            }
        });
        searchComponent.callToAction = callToAction;
        // Shows the term already stored in the reused filter entry.
        searchComponent.setSearchTerm(filterEntry.getUserInput());

        TemplateButtonActionComponent templateActionComponent = new TemplateButtonActionComponent();
        templateActionComponent.actionSize = ItemSize3.M;
        // Each range button reads its current range from the entry. Its setter writes the new
        // range back and re-queries.
        templateActionComponent.actions = new TemplateButtonAction[] {
                N4SearchFilterUIHelper.getDateRangeFilter(filterEntry, (ft) -> ft.getDateRange(), (range) -> {
                    searchFilter.setDateRange(range);
                    m_scopeChangeConsumer.accept(searchFilter);
                }, getAction()),
                N4SearchFilterUIHelper.getAmountRangeFilter(filterEntry, (ft) -> ft.getAmountRange(), (range) -> {
                    searchFilter.setAmountRange(range);
                    m_scopeChangeConsumer.accept(searchFilter);
                }, getAction(), m_data.defaultCurrency) };
        // Clearing empties the search field and the entry, then re-queries. An entry that is
        // already empty leaves everything unchanged.
        IconActionComponent clearFilterComponent = N4SearchFilterUIHelper
                .getClearFilterComponent((action) -> {
                    if (!searchFilter.isEmpty()) {
                        searchComponent.setSearchTerm(null);
                        searchFilter.clear();
                        m_scopeChangeConsumer.accept(searchFilter);
                    }
                });
        // Kept on the entry so m_scopeChangeConsumer can enable or disable it after each filter
        // change.
        filterEntry.clearAction = clearFilterComponent.actions[0];
        filterEntry.clearAction.setEnabled(!filterEntry.isEmpty());
        // Search field, range buttons and clear button, separated by spacers.
        return new Toolbar(new AbstractToolbarElement[] { new ToolbarComponentGroup(searchComponent),
                new ToolbarSpacer(),
                new ToolbarComponentGroup(templateActionComponent),
                new ToolbarSpacer(), new ToolbarComponentGroup(clearFilterComponent) });
    }
}
