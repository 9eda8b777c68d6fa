/*
 * Shows the sales history either for the register's sales channel, for all allowed channels, or
 * for one customer, as switchable tabs of invoices, credit memos, unpaid and overdue invoices,
 * planned collective settlements and orders with canceled items. For each tab, getContent builds a
 * base scope and a collection; the tab's toolbar then feeds search text and filter values into a
 * per-tab SearchFilterEntry. The toolbar callbacks call m_scopeChangeConsumer, which swaps the
 * collection to a search scope from getSearchScope while any input is set, and back to the base
 * scope once it is empty. setup resolves a customer reference and restores the stored sales
 * channel selection, and dispose saves that selection again. Item activation, context menus,
 * multi-selection payment and collective settlement all open other controllers through the
 * register data.
 */
package n4.applications.enforePOS.register.controller;

import com.n4.framework.async.Promise;
import com.n4.framework.factory.N4Factory;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.ObjectRange;
import com.n4.framework.lang.Range;
import com.n4.framework.metacompany.contacts.ContactBase;
import com.n4.framework.metacompany.contacts.CustomerRole;
import com.n4.framework.metacompany.contacts.IndividualContact;
import com.n4.framework.metacompany.contacts.ProfessionalIdentity;
import com.n4.framework.metacompany.jobs.JobStatusType;
import com.n4.framework.metacompany.jobs.LineItemCancelationReason;
import com.n4.framework.metacompany.jobs.Order;
import com.n4.framework.metacompany.jobs.OrderDisplayObject;
import com.n4.framework.metacompany.jobs.OrderType;
import com.n4.framework.metacompany.jobs.orders.SalesOrderType;
import com.n4.framework.metacompany.jobs.query.OrderAllOrdersScope;
import com.n4.framework.metacompany.ledger.BillingType;
import com.n4.framework.metacompany.ledger.DueStatusType;
import com.n4.framework.metacompany.ledger.IncomeTransaction;
import com.n4.framework.metacompany.ledger.IncomeTransactionDisplayObject;
import com.n4.framework.metacompany.ledger.IncomeTransactionType;
import com.n4.framework.metacompany.ledger.OrderingType;
import com.n4.framework.metacompany.ledger.TransactionProcessingStatusType;
import com.n4.framework.metacompany.ledger.query.IncomeTransactionAllIncomeTransactionsScope;
import com.n4.framework.metacompany.saleschannel.InternalSalesChannel;
import com.n4.framework.metacompany.saleschannel.N4SalesChannelHelper;
import com.n4.framework.metacompany.saleschannel.SalesChannel;
import com.n4.framework.model.DisplayObject;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.ReferenceableDataObject;
import com.n4.framework.model.common.Date;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.Status;
import com.n4.framework.model.common.StatusHelper;
import com.n4.framework.model.query.ObjectScopeRange;
import com.n4.framework.model.query.Scope;
import com.n4.framework.model.search.SearchScopeHelper;
import com.n4.framework.search.AutocompleteScope2;
import com.n4.framework.search.BrowseScope2;
import com.n4.framework.search.RangeCondition;
import com.n4.framework.search.SearchResultObject;
import com.n4.framework.search.SearchableIncomeTransaction;
import com.n4.framework.search.ValueCondition;
import com.n4.framework.search.mainindexwithkeywords.SearchableOrderSalesOrder;
import com.n4.framework.ui.businesscomponents.data.N4SalesChannelFilterSingleSelectionData;
import com.n4.framework.ui.controller.util.N4UIControllerPromiseSuccessHandler;
import com.n4.framework.ui_api.app.actions.ActionBase;
import com.n4.framework.ui_api.app.controllers.UIController;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcher;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherDisplayMode;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherTab;
import com.n4.framework.ui_api.app.controllers.views.content.ContentViewController;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.app.navigation.Layer;
import com.n4.framework.ui_api.app.navigation.LayerSize;
import com.n4.framework.ui_api.app.navigation.LayerType;
import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.ItemSize3;
import com.n4.framework.ui_api.ui.UIEventCause;
import com.n4.framework.ui_api.ui.actions.generic.IconAction;
import com.n4.framework.ui_api.ui.actions.generic.TemplateButtonAction;
import com.n4.framework.ui_api.ui.actions.menu.ActionMenu;
import com.n4.framework.ui_api.ui.actions.menu.primary.PlainPrimaryAction;
import com.n4.framework.ui_api.ui.async.NoDisplayAsyncFailureInfo;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.collections.CollectionDisplayMode;
import com.n4.framework.ui_api.ui.collections.CollectionDisplayModeList;
import com.n4.framework.ui_api.ui.collections.CollectionEditModeDelegate;
import com.n4.framework.ui_api.ui.collections.CollectionTemplateUseCase;
import com.n4.framework.ui_api.ui.collections.content.CollectionContent;
import com.n4.framework.ui_api.ui.collections.content.CollectionContentDelegate;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.ui_api.ui.events.EventDelegateHandler;
import com.n4.framework.ui_api.ui.events.EventDelegateHandler2;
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
import com.n4.framework.util.N4CoreHelper;
import com.n4.framework.util.SortOrder;
import com.n4.framework.util.StringHelper;
import com.n4.framework.view.N4GlobalConfig;
import com.n4.framework.view.util.N4UIUtilities;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.Consumer;
import java.util.stream.Collectors;

import n4.applications.enforePOS.app.N4ApplicationData;
import n4.applications.enforePOS.controller.search.N4AmountRangeEditor;
import n4.applications.enforePOS.controller.search.N4DateRangeEditor;
import n4.applications.enforePOS.controller.search.N4FilterBuilderPopupAction;
import n4.applications.enforePOS.controller.search.N4SearchFilterUIHelper;
import n4.applications.enforePOS.register.controller.invoicing.N4IncomeTransactionUIHelper;
import n4.applications.enforePOS.register.controller.invoicing.N4InvoicingIncomeTransactionViewAction;
import n4.applications.enforePOS.register.controller.settlement.N4RegisterActiveSalesSettlementController;
import n4.applications.enforePOS.register.controller.settlement.N4RegisterBaseSettlementController;
import n4.applications.enforePOS.register.controller.settlement.N4SettlementBuilderCDO;
import n4.applications.enforePOS.register.data.N4RegisterData;
import n4.applications.shared.action.N4Action;

/**
 * Acts as the delegate for every non-collective tab's collection, which covers templates,
 * activation, context menu and the selection rules used in multi-select mode. It also listens for
 * the two primary actions and for tab switches, so both onEvent overloads and updateActions run on
 * those events.
 */
public class N4RegisterSalesHistoryViewController extends ContentViewController implements CollectionContentDelegate<ReferenceableDataObject>, EventDelegateHandler<PlainPrimaryAction>, EventDelegateHandler2<ContentSwitcher, ContentSwitcherTab, UIEventCause>, CollectionEditModeDelegate<CollectionContent<ReferenceableDataObject>, ReferenceableDataObject> {

    private static final long serialVersionUID = 2084247564205331993L;
    /**
     * Local-storage key for the selected sales channel reference. dispose writes it and setup
     * reads it back, and both do so only when the controller is not opened from the register.
     */
    private static final String SETTINGS_KEY = N4RegisterSalesHistoryViewController.class.getName();
    /**
     * Tab identifiers are compared against ContentSwitcherTab.identifier in getContent,
     * getSearchScope, createHeaderToolbar and updateActions, so a renamed id must change in all of
     * them.
     */
    private static final String TAB_ID_SALES = "sales";
    private static final String TAB_ID_SALES_RETURNS = "salesReturns";
    private static final String TAB_ID_UNPAID = "unpaid";
    private static final String TAB_ID_DUNNING = "dunning";
    private static final String TAB_ID_COLLECTIVE = "collective";
    private static final String TAB_ID_CANCELED = "canceled";
    /**
     * Templates for items loaded through the base object scopes, such as IncomeTransaction and
     * Order instances.
     */
    private static final TemplateConfig<ReferenceableDataObject> TEMPLATE_ID_SALES_INVOICE = new TemplateConfig<>("SalesInvoice");
    private static final TemplateConfig<ReferenceableDataObject> TEMPLATE_ID_SALES_CREDIT_MEMO = new TemplateConfig<>("SalesCreditMemo");
    private static final TemplateConfig<ReferenceableDataObject> TEMPLATE_ID_ORDER_CANCELEDFULLY = new TemplateConfig<>("SalesOrder_CanceledFully");
    private static final TemplateConfig<ReferenceableDataObject> TEMPLATE_ID_ORDER_CANCELEDPARTLY = new TemplateConfig<>("SalesOrder_CanceledPartly");
    private static final TemplateConfig<ReferenceableDataObject> TEMPLATE_ID_ORDER = new TemplateConfig<>("SalesOrder");
    /**
     * Templates for rows that come back from a search scope as SearchResultObject.
     * getTemplateConfigForItem picks one by the type of the wrapped display object.
     */
    private static final TemplateConfig<ReferenceableDataObject> TEMPLATE_ID_SALES_INVOICE_SEARCH = new TemplateConfig<>("SearchResultSalesInvoice");
    private static final TemplateConfig<ReferenceableDataObject> TEMPLATE_ID_SALES_CREDIT_MEMO_SEARCH = new TemplateConfig<>("SearchResultSalesCreditMemo");
    private static final TemplateConfig<ReferenceableDataObject> TEMPLATE_ID_ORDER_CANCELEDFULLY_SEARCH = new TemplateConfig<>("SearchResultSalesOrder_CanceledFully");
    private static final TemplateConfig<ReferenceableDataObject> TEMPLATE_ID_ORDER_CANCELEDPARTLY_SEARCH = new TemplateConfig<>("SearchResultSalesOrder_CanceledPartly");

    /**
     * Template for planned merged income transactions, which appear only in the collective tab.
     */
    private static final TemplateConfig<IncomeTransaction> TEMPLATE_ID_SETTLEMENT = new TemplateConfig<>("SalesInvoicePlanned");
    /**
     * Processing statuses shown on the sales and sales returns tabs. Unlike the unpaid list below,
     * this one includes CANCELLED.
     */
    private static final List<TransactionProcessingStatusType> s_allFilterOptions = Arrays.asList(
            TransactionProcessingStatusType.BOOKED,
            TransactionProcessingStatusType.CHANGING,
            TransactionProcessingStatusType.IN_BATCH_PROCESS,
            TransactionProcessingStatusType.IN_IMPORT,
            TransactionProcessingStatusType.IN_PROCESS,
            TransactionProcessingStatusType.ON_HOLD,
            TransactionProcessingStatusType.PENDING,
            TransactionProcessingStatusType.CANCELLED);
    /**
     * Processing statuses for the unpaid and dunning tabs. It is the list above without CANCELLED,
     * so canceled invoices never show as outstanding.
     */
    private static final List<TransactionProcessingStatusType> s_unpaidFilterOptions = Arrays.asList(
            TransactionProcessingStatusType.BOOKED,
            TransactionProcessingStatusType.CHANGING,
            TransactionProcessingStatusType.IN_BATCH_PROCESS,
            TransactionProcessingStatusType.IN_IMPORT,
            TransactionProcessingStatusType.IN_PROCESS,
            TransactionProcessingStatusType.ON_HOLD,
            TransactionProcessingStatusType.PENDING);
    /**
     * Due statuses that make an invoice count as outstanding on the unpaid and dunning tabs.
     */
    private static final List<DueStatusType> s_unpaidDueStatusType = Arrays.asList(
            DueStatusType.PAYABLE_ON,
            DueStatusType.PARTIALLY_PAID_ON,
            DueStatusType.SCHEDULED_ON,
            DueStatusType.PARTIALLY_SCHEDULED_ON,
            DueStatusType.ON_HOLD_SINCE,
            DueStatusType.IN_TRANSIT_SINCE);
    /**
     * Cancelation reasons offered by the extra filter, which exists only on the canceled tab.
     */
    private static final List<LineItemCancelationReason> s_cancelationReasons = Arrays.asList(
            LineItemCancelationReason.CUSTOMER_COMPLAINT,
            LineItemCancelationReason.TYPING_ERROR,
            LineItemCancelationReason.LOSS,
            LineItemCancelationReason.BROKEN,
            LineItemCancelationReason.CORRECTION);

    /**
     * Status-wrapped copies of the lists above, built once. The search conditions in
     * getSearchScope take Status values, while the object scopes in getContent take the raw enum
     * lists.
     */
    private static final List<Status<TransactionProcessingStatusType>> s_allFilterOptionsStatus = s_allFilterOptions.stream().map(s -> new Status<>(s)).collect(Collectors.toList());
    private static final List<Status<TransactionProcessingStatusType>> s_unpaidFilterOptionsStatus = s_unpaidFilterOptions.stream().map(s -> new Status<>(s)).collect(Collectors.toList());
    private static final List<Status<DueStatusType>> s_unpaidDueStatusTypeStatus = s_unpaidDueStatusType.stream().map(s -> new Status<>(s)).collect(Collectors.toList());

    /**
     * Null means no restriction by ordering type. POS is applied as the conditionsIsPOSOrder flag,
     * and any other value becomes a conditionsOrderingType list.
     */
    private OrderingType m_orderingType;
    /**
     * When set, it limits income transactions to the customer's debtor account and orders to the
     * customer's contact reference. With the reference constructor it stays null until setup has
     * fetched the contact.
     */
    private ContactBase m_customer;
    private PDORef<? extends ContactBase> m_customerRef;
    private boolean m_fromRegister; // Flag for Register or Customer Directory

    /**
     * Sales channel selection for the top bar. It feeds scopes only when m_fromRegister is false,
     * because register mode filters by the register's own channel instead.
     */
    private N4SalesChannelFilterSingleSelectionData m_salesChannelData;
    /**
     * Replaced each time getContent builds a non-collective tab. The toolbar lambdas read this
     * field when they fire rather than when they are created, so they always reach the consumer of
     * the tab built last.
     */
    private Consumer<SearchFilterEntry> m_scopeChangeConsumer;

    private N4RegisterData m_data;
    private N4ApplicationData m_appData;
    /**
     * Set in getContent when not in register mode and invoked from the sales channel selector in
     * the top bar. It reapplies the selected channels to the current base scope and reloads.
     */
    private Consumer<Void> m_salesChannelFilterChanges;

    /**
     * Collection of the most recently built non-collective tab. The pay action starts
     * multi-selection on it.
     */
    private CollectionContent<ReferenceableDataObject> m_collectionContent;
    /**
     * The pay and collective-settlement actions both register this controller as their listener.
     * onEvent tells them apart by identity.
     */
    private PlainPrimaryAction m_payMultiInvoiceAction;
    private ActionMenu m_payActionMenu;
    private PlainPrimaryAction m_newCollectiveSettlementAction;
    private ActionMenu m_collectiveActionMenu;

    /**
     * Holds one tab's search text and filter values across tab switches. The mobile filter builder
     * binds to dateRange and amountRange by property name, and their setters report changes
     * through checkAndSetChangedValue, while the list filters are edited in place by the toolbar
     * helpers.
     */
    private static class SearchFilterEntry extends N4Object {

        private static final long serialVersionUID = 7075883722455816628L;

        private String userInput;
        private ObjectRange<Date> dateRange;
        private ObjectRange<Money> amountRange;
        private DataList<LineItemCancelationReason> cancelReasons = new DataList<>();
        private DataList<IDORef<IndividualContact, ProfessionalIdentity>> staffMembers = new DataList<>();
        private DataList<PDORef<PersistableDataObject>> providerOrRecordedFor = new DataList<>();
        private IconAction clearAction;

        SearchFilterEntry() {
        }

        /**
         * Counts only the popup filters and ignores the search text, so the mobile filter button
         * reflects the popup's own state. A range counts as unset when it is null or is the very
         * EMPTY_RANGE instance, since the check is by identity and not by equals.
         */
        public Boolean hasFilter() {
            return (dateRange != null && N4DateRangeEditor.EMPTY_RANGE != dateRange) ||
                    (amountRange != null && N4AmountRangeEditor.EMPTY_RANGE != amountRange) ||
                    cancelReasons.size() != 0 ||
                    staffMembers.size() != 0 ||
                    providerOrRecordedFor.size() != 0;
        }

        /**
         * Like hasFilter but also requires empty search text, where null and "" both count as
         * empty. A false result makes the scope consumer switch to a search scope and enables the
         * clear action.
         */
        boolean isEmpty() {
            return (userInput == null || userInput.isEmpty()) && (dateRange == null || N4DateRangeEditor.EMPTY_RANGE == dateRange) && (amountRange == null || N4AmountRangeEditor.EMPTY_RANGE == amountRange) &&
                    cancelReasons.size() == 0 && staffMembers.size() == 0 && providerOrRecordedFor.size() == 0;
        }

        /**
         * The ranges are reset through their setters so the change notification fires. The lists
         * are cleared in place because the toolbar helpers hold these same DataList instances.
         * clearAction is kept, so the button stays wired to this entry.
         */
        void clear() {
            userInput = null;
            setDateRange(null);
            setAmountRange(null);
            cancelReasons.clear();
            staffMembers.clear();
            providerOrRecordedFor.clear();
        }

        public void setAmountRange(ObjectRange<Money> amountRange) {
            this.checkAndSetChangedValue("amountRange", this.amountRange, amountRange, v -> this.amountRange = v);
        }

        public void setDateRange(ObjectRange<Date> dateRange) {
            this.checkAndSetChangedValue("dateRange", this.dateRange, dateRange, v -> this.dateRange = v);
        }

        @Override
        protected N4Object _createClone(int cloneModeType) {
            return null;
        }
    }

    /**
     * Indexed by tab position as found by getSearchFilterIndex, with the same length as
     * m_contentSwitcherTabs. An entry stays null until createHeaderToolbar first builds a toolbar
     * for that tab.
     */
    private SearchFilterEntry[] m_searchFilters;
    private ContentSwitcherTab[] m_contentSwitcherTabs;

    /**
     * Register or global history. fromRegister decides whether lists are limited to the register's
     * sales channel or follow the sales channel selector, and passing false to init keeps the
     * dunning tab.
     */
    public N4RegisterSalesHistoryViewController(N4ApplicationData appData, N4RegisterData data, boolean fromRegister) {
        this.init(appData, data, false);
        this.title = I18N.translate("n4.applications.enforePOS.register.controller.orders.history.title");
        this.m_fromRegister = fromRegister;
    }

    /**
     * History of one known customer. m_fromRegister keeps its default false here, so the sales
     * channel selector is shown and its selection is applied.
     */
    public N4RegisterSalesHistoryViewController(N4ApplicationData appData, N4RegisterData data, ContactBase c) {
        this.init(appData, data, true);

        this.m_customer = c;
        this.title = I18N.translateWithParams("n4.applications.enforePOS.customer.history.title", I18N.asParameterMap("content", N4CoreHelper.nameFromDataObject(c)));
    }

    /**
     * History of a customer given only by reference. The title and m_customer are filled in by
     * setup once the reference resolves.
     */
    public N4RegisterSalesHistoryViewController(N4ApplicationData appData, N4RegisterData data, PDORef<? extends ContactBase> ref) {
        this.init(appData, data, true);

        this.m_customerRef = ref;
    }

    /**
     * Shared by all constructors. customerHistory only changes which tabs are created; the
     * actions, switcher and filter array are built the same way every time.
     */
    private void init(N4ApplicationData appData, N4RegisterData data, boolean customerHistory) {
        this.m_appData = appData;
        this.m_data = data;
        this.m_orderingType = null;
        this.titleIcon = "saleshistory";

        this.m_salesChannelData = new N4SalesChannelFilterSingleSelectionData();

        // Each block builds an action and then the menu that holds it as primary action.
        // updateActions later chooses which menu the view shows.
        this.m_payMultiInvoiceAction = new PlainPrimaryAction();
        {
            final PlainPrimaryAction a = this.m_payMultiInvoiceAction;

            a.icon = "payitem";
            a.label = I18N.translate("n4.applications.enforePOS.register.controller.orders.history.payAction.title");

            a.onTriggered.add(this);
        }
        this.m_payActionMenu = new ActionMenu();
        {
            final ActionMenu m = this.m_payActionMenu;

            m.primaryAction = this.m_payMultiInvoiceAction;
        }

        this.m_newCollectiveSettlementAction = new PlainPrimaryAction();
        {
            final PlainPrimaryAction a = this.m_newCollectiveSettlementAction;

            a.icon = "plus";
            a.label = I18N.translate("n4.applications.enforePOS.register.controller.orders.history.newCollectiveSettlement.title");

            a.onTriggered.add(this);
        }
        this.m_collectiveActionMenu = new ActionMenu();
        {
            final ActionMenu m = this.m_collectiveActionMenu;

            m.primaryAction = this.m_newCollectiveSettlementAction;
        }


        // With the pickup-and-delivery feature enabled only the sales tab exists. updateActions
        // then returns early, so no action menu is set.
        if(N4Config.FEATURE_PICKUP_DELIVERY_N4POS) {
            this.m_contentSwitcherTabs = new ContentSwitcherTab[] {
                    new ContentSwitcherTab(TAB_ID_SALES, null, null, I18N.translate("n4.applications.enforePOS.register.salesHistory.tab.sales"))
            };
        } else {
            // the history of a single customer has no dunning tab
            if(customerHistory) {
                this.m_contentSwitcherTabs = new ContentSwitcherTab[] {
                        new ContentSwitcherTab(TAB_ID_SALES, null, null, I18N.translate("n4.applications.enforePOS.register.salesHistory.tab.sales")),
                        new ContentSwitcherTab(TAB_ID_SALES_RETURNS, null, null, I18N.translate("n4.applications.enforePOS.register.salesHistory.tab.salesReturns")),
                        new ContentSwitcherTab(TAB_ID_UNPAID, null, null, I18N.translate("n4.applications.enforePOS.register.salesHistory.tab.unpaid")),
                        new ContentSwitcherTab(TAB_ID_COLLECTIVE, null, null, I18N.translate("n4.applications.enforePOS.register.salesHistory.tab.collective")),
                        new ContentSwitcherTab(TAB_ID_CANCELED, null, null, I18N.translate("n4.applications.enforePOS.register.salesHistory.tab.canceled"))
                };
            } else {
                this.m_contentSwitcherTabs = new ContentSwitcherTab[] {
                        new ContentSwitcherTab(TAB_ID_SALES, null, null, I18N.translate("n4.applications.enforePOS.register.salesHistory.tab.sales")),
                        new ContentSwitcherTab(TAB_ID_SALES_RETURNS, null, null, I18N.translate("n4.applications.enforePOS.register.salesHistory.tab.salesReturns")),
                        new ContentSwitcherTab(TAB_ID_UNPAID, null, null, I18N.translate("n4.applications.enforePOS.register.salesHistory.tab.unpaid")),
                        new ContentSwitcherTab(TAB_ID_DUNNING, null, null, I18N.translate("n4.applications.enforePOS.register.salesHistory.tab.dunning")),
                        new ContentSwitcherTab(TAB_ID_COLLECTIVE, null, null, I18N.translate("n4.applications.enforePOS.register.salesHistory.tab.collective")),
                        new ContentSwitcherTab(TAB_ID_CANCELED, null, null, I18N.translate("n4.applications.enforePOS.register.salesHistory.tab.canceled"))
                };
            }


        }

        // Starts on the first tab, which is the sales tab in every variant of the tab list.
        this.contentSwitcher = new ContentSwitcher(this.m_contentSwitcherTabs, this.m_contentSwitcherTabs[0]);
        this.contentSwitcher.displayMode = ContentSwitcherDisplayMode.TEXT_ONLY;

        this.contentSwitcher.onSwitchedToTab.add(this);

        // Sized to the tab count of the chosen variant. For example the customer list has five
        // tabs and the register list has six.
        this.m_searchFilters = new SearchFilterEntry[this.m_contentSwitcherTabs.length];
    }

    /**
     * Finds the tab position by a linear scan over the identifiers. An unknown or null id falls
     * back to 0, the sales tab. Positions differ per variant: "collective" is 3 for a customer
     * history and 4 otherwise, which is why the lookup goes through the tab array rather than
     * fixed numbers.
     */
    private int getSearchFilterIndex(String tabId) {
        int i = 0;
        for (ContentSwitcherTab tab : m_contentSwitcherTabs) {
            if (tab.identifier.equals(tabId)) {
                return i;
            }
            i++;
        }
        return 0;
    }

    /**
     * Builds the search and filter toolbar for a tab and creates the tab's SearchFilterEntry on
     * first use. The collective tab gets no toolbar, so it has no filter entry either. Mobile mode
     * shows one popup filter button; otherwise there is one button per filter plus a clear button.
     */
    private Toolbar createHeaderToolbar(String currentTab) {


        if (TAB_ID_COLLECTIVE.equals(currentTab)) {
            return null;
        }

        final int index = getSearchFilterIndex(currentTab);
        SearchFilterEntry filterEntry = this.m_searchFilters[index];
        if (filterEntry == null) {
            filterEntry = new SearchFilterEntry();
            this.m_searchFilters[index] = filterEntry;
        }
        final SearchFilterEntry filterEntryFinal = filterEntry;

        final String searchCallToAction = I18N.translate("n4.applications.enforePOS.register.salesHistory.search.cta");

        SearchComponent searchComponent = new SearchComponent();
        // Only user edits update the entry and reload. Programmatic setSearchTerm calls, such as
        // restoring the text below or clearing it, do not fire a second reload.
        searchComponent.onSearchTermChanged.add((c, searchTerm, source) -> {
            if (UIEventCause.USER_INTERACTION == source) {
                filterEntryFinal.userInput = searchTerm;
                this.m_scopeChangeConsumer.accept(filterEntryFinal);
            }
        });
        searchComponent.callToAction = searchCallToAction;
        // Restores the text typed before the tab was last left, because getContent rebuilds the
        // toolbar on every build.
        searchComponent.setSearchTerm(filterEntry.userInput);


        if (N4GlobalConfig.USE_MOBILE_MODE) {
            ActionBase actionBase = getAction();
            // The first lambda fills the popup, the second applies it by reloading with the
            // current entry, and the third tells the button whether any popup filter is active.
            IconActionComponent filter = N4FilterBuilderPopupAction.getFilterComponent(
                    filterBuilder -> {
                        filterBuilder.addDateRangeFilterField(Bindings.bidiBind(filterEntryFinal, "dateRange"));
                        filterBuilder.addAmountRangeFilterField(Bindings.bidiBind(filterEntryFinal, "amountRange"), m_data.defaultCurrency);
                        // In register mode the provider choice is limited to the register's sales
                        // channel; otherwise null is passed.
                        filterBuilder.addProviderOrRecordedForFilterField(filterEntryFinal.providerOrRecordedFor, m_fromRegister ? m_data.cashRegisterService.getSalesChannel() : null, m_data);
                        filterBuilder.addStaffMemberFilterField(
                                filterEntryFinal.staffMembers,
                                I18N.translate("n4.applications.enforePOS.searchFilter.responsible.label"),
                                I18N.translate("n4.applications.enforePOS.searchFilter.responsible.cta"),
                                I18N.translate("n4.applications.enforePOS.searchFilter.responsible.prompt"));

                        // The cancelation reason filter is added only for the canceled tab,
                        // matching the lastCancelationReason condition in getSearchScope.
                        if (TAB_ID_CANCELED.equals(currentTab)) {
                            filterBuilder.addEnumSelectionFilterField(filterEntryFinal.cancelReasons, s_cancelationReasons, true,
                                    I18N.translate("n4.applications.enforePOS.searchFilter.cancelationReason.label"),
                                    I18N.translate("n4.applications.enforePOS.searchFilter.cancelationReason.cta"));
                        }
                    },
                    action -> m_scopeChangeConsumer.accept(filterEntryFinal),
                    () -> {
                        return filterEntryFinal.hasFilter();
                    },
                    actionBase);
            return new Toolbar(new ToolbarComponentGroup(searchComponent), new ToolbarSpacer(), new ToolbarComponentGroup(filter));
        } else {
            // The array size must match the slots filled below. For example the canceled tab has 5
            // buttons, with the reasons in slot 4, and every other tab has 4, so an added filter
            // needs both changes.
            final int numberOfFilters = TAB_ID_CANCELED.equals(currentTab) ? 5 : 4;

            TemplateButtonActionComponent filterActions = new TemplateButtonActionComponent();
            filterActions.actionSize = ItemSize3.M;
            TemplateButtonAction[] templateButtonActions = new TemplateButtonAction[numberOfFilters];
            ActionBase actionBase = getAction();


            // DateRange Filter
            templateButtonActions[0] = N4SearchFilterUIHelper.getDateRangeFilter(filterEntry, f -> f.dateRange, r -> {
                filterEntryFinal.setDateRange(r);
                m_scopeChangeConsumer.accept(filterEntryFinal);
            }, actionBase);

            // AmountRange Filter
            templateButtonActions[1] = N4SearchFilterUIHelper.getAmountRangeFilter(filterEntry, f -> f.amountRange, r -> {
                filterEntryFinal.setAmountRange(r);
                m_scopeChangeConsumer.accept(filterEntryFinal);
            }, actionBase, m_data.defaultCurrency);

            // ProviderOrRecordedForFilter
            templateButtonActions[2] = N4SearchFilterUIHelper.getProviderOrRecordedForFilter(m_data,
                    m_fromRegister ? m_data.cashRegisterService.getSalesChannel() : null,
                    filterEntry.providerOrRecordedFor, d -> {
                        m_scopeChangeConsumer.accept(filterEntryFinal);
                    }, actionBase);

            // Staff Member Filter
            templateButtonActions[3] = N4SearchFilterUIHelper.getStaffMemberFilter(
                    filterEntry.staffMembers,
                    I18N.translate("n4.applications.enforePOS.searchFilter.responsible.cta"),
                    I18N.translate("n4.applications.enforePOS.searchFilter.responsible.prompt"),
                    r -> {
                        m_scopeChangeConsumer.accept(filterEntryFinal);
                    }, actionBase);

            if (TAB_ID_CANCELED.equals(currentTab)) {
                templateButtonActions[4] = N4SearchFilterUIHelper.getEnumSelectionFilter(filterEntry.cancelReasons, s_cancelationReasons, true,
                        I18N.translate("n4.applications.enforePOS.searchFilter.cancelationReason.cta"), d -> {
                            m_scopeChangeConsumer.accept(filterEntryFinal);
                        }, actionBase);
            }

            filterActions.actions = templateButtonActions;



            // Does nothing when the entry is already empty. Otherwise it resets the search field,
            // which does not trigger the user-input listener, empties the entry and reloads, which
            // brings back the base scope.
            IconActionComponent clearFilter = N4SearchFilterUIHelper.getClearFilterComponent(d -> {
                if (!filterEntryFinal.isEmpty()) {
                    searchComponent.setSearchTerm(null);
                    filterEntryFinal.clear();
                    m_scopeChangeConsumer.accept(filterEntryFinal);
                }
            });
            // Kept on the entry so the scope consumer can enable or disable the clear button
            // whenever the filter state changes.
            filterEntry.clearAction = clearFilter.actions[0];
            // The initial state matches the restored entry, so a tab that comes back with filters
            // offers clearing right away.
            filterEntry.clearAction.setEnabled(!filterEntry.isEmpty());

            return new Toolbar(new ToolbarComponentGroup(searchComponent), new ToolbarSpacer(), new ToolbarComponentGroup(filterActions),
                    new ToolbarSpacer(), new ToolbarComponentGroup(clearFilter));
        }

    }

    /**
     * Applied when getContent or getSearchScope builds a scope, so it takes effect on the next
     * content build or reload.
     */
    public void setOrderingType(OrderingType orderingType) {
        this.m_orderingType = orderingType;
    }

    /**
     * Writes the currently selected sales channels into whichever of the two scope kinds it gets,
     * and ignores any other object, including null. The scope is changed in place, so the caller
     * must set it on the collection again for it to take effect.
     */
    private void setSalesChannels(Scope<?> scope) {
        if (scope instanceof OrderAllOrdersScope) {
            OrderAllOrdersScope orderScope = (OrderAllOrdersScope) scope;
            orderScope.conditionsSalesChannel = this.m_salesChannelData.getFilterSalesChannels();
        } else if (scope instanceof IncomeTransactionAllIncomeTransactionsScope) {
            IncomeTransactionAllIncomeTransactionsScope itScope = (IncomeTransactionAllIncomeTransactionsScope) scope;
            itScope.conditionsSalesChannel = this.m_salesChannelData.getFilterSalesChannels();
        }
    }


    /**
     * Returns Object because, besides a search scope, it may return an empty list when a customer
     * has no account or the tab has no search. setCollection accepts either. The canceled tab
     * searches sales orders; the other tabs search income transactions.
     */
    private Object getSearchScope(String tabID, SearchFilterEntry searchFilterEntry) {
        if (TAB_ID_CANCELED.equals(tabID)) {
            final SearchableOrderSalesOrder search = new SearchableOrderSalesOrder();
            // Limits the search to orders that reference the customer as a contact.
            if (m_customer != null) {
                search.getConditions().push(new ValueCondition("contactReferences", m_customer.getDOReference(false)));
            }
            // Only POS sales orders that have at least one canceled item, matching
            // conditionsHasCancelledItems in the base scope.
            search.matchSalesOrderType(SalesOrderType.POS);
            search.matchHasCancelledItems(true);
            if (m_fromRegister) {
                search.matchSalesChannel((PDORef) m_data.cashRegisterService.getSalesChannel());
            }

            // On this tab the amount filter applies to the canceled amount, while the transaction
            // tabs use transactionAmount.
            if (searchFilterEntry.amountRange != null && N4AmountRangeEditor.EMPTY_RANGE != searchFilterEntry.amountRange) {
                final Range<Money> range = N4SearchFilterUIHelper.toSearchMoneyRange(searchFilterEntry.amountRange);
                final RangeCondition cond = new RangeCondition("canceledAmount");
                cond.setFrom(range.getLower());
                cond.setTo(range.getUpper());
                search.getConditions().push(cond);
            }
            // The picked date range is widened to a DateTime range and matched against
            // otherDateTime.
            if (searchFilterEntry.dateRange != null && N4DateRangeEditor.EMPTY_RANGE != searchFilterEntry.dateRange) {
                final Range<DateTime> range = N4SearchFilterUIHelper.toSearchDateTimeRange(searchFilterEntry.dateRange);
                final RangeCondition cond = new RangeCondition("otherDateTime");
                cond.setFrom(range.getLower());
                cond.setTo(range.getUpper());
                search.getConditions().push(cond);
            }
            // Staff and cancelation reason filters each become one OR condition over the chosen
            // values.
            SearchScopeHelper.addOrConditionTo(search.getConditions(), searchFilterEntry.staffMembers, "responsibleContact");
            SearchScopeHelper.addOrConditionTo(search.getConditions(), searchFilterEntry.cancelReasons, "lastCancelationReason");
            N4SearchFilterUIHelper.setConditionForProviderOrRecordedFor(searchFilterEntry.providerOrRecordedFor, search.getConditions(), "recordedFor", "tags");

            Scope<?> scope;

            // Without search text the scope browses the search target; with text it runs
            // autocomplete over the target's additional names. The same switch appears again for
            // transactions below.
            if (StringHelper.isEmpty(searchFilterEntry.userInput)) {
                final BrowseScope2 fts = new BrowseScope2();
                scope = fts;
                fts.targets = Collections.singletonList(search.createBrowseTarget());
            } else {
                final AutocompleteScope2 a = new AutocompleteScope2();
                scope = a;
                a.setSearchTermFilter(searchFilterEntry.userInput);
                a.targets = Collections.singletonList(search.createAutocompleteScopeTargetForAdditionalNames());
            }

            // Newest canceled orders come first.
            scope.addSort("otherDateTime", SortOrder.DESCENDING);
            return scope;

        } else {
            final SearchableIncomeTransaction search = new SearchableIncomeTransaction();
            if (m_customer != null) {
                final CustomerRole customerRole = m_customer.getCustomerRole();
                // A customer without a role or account has no debtor transactions, so an empty
                // list is shown instead of a search.
                if (customerRole == null || customerRole.getCustomerAccount() == null) {
                    return Collections.emptyList();
                }
                search.matchDebtorAccount(customerRole.getCustomerAccount());
            } else if (m_fromRegister) {
                search.matchSalesChannel((PDORef) m_data.cashRegisterService.getSalesChannel());
            }

            // Defaults are descending for the primary sort and ascending for the secondary one.
            // Only the unpaid and dunning branches change them.
            SortOrder sortOrder = SortOrder.DESCENDING;
            SortOrder secondarySortOrder = SortOrder.ASCENDING;
            String sortField = null;
            String secondarySortField = null;

            // Unpaid invoices are sorted by dueDate ascending, so the earliest due comes first.
            if (TAB_ID_UNPAID.equals(tabID)) {
                sortOrder = SortOrder.ASCENDING;
                search.matchType(IncomeTransactionType.INCOME_CREDIT);
                SearchScopeHelper.addOrConditionTo(search.getConditions(), s_unpaidFilterOptionsStatus, "status");
                SearchScopeHelper.addOrConditionTo(search.getConditions(), s_unpaidDueStatusTypeStatus, "dueStatus");
                sortField = "dueDate";
            } else if (TAB_ID_SALES.equals(tabID)) {
                search.matchType(IncomeTransactionType.INCOME_CREDIT);
                SearchScopeHelper.addOrConditionTo(search.getConditions(), s_allFilterOptionsStatus, "status");
                sortField = "otherDateTime";
            } else if (TAB_ID_SALES_RETURNS.equals(tabID)) {
                search.matchType(IncomeTransactionType.INCOME_DEBIT);
                SearchScopeHelper.addOrConditionTo(search.getConditions(), s_allFilterOptionsStatus, "status");
                sortField = "otherDateTime";
            } else if (TAB_ID_DUNNING.equals(tabID)) {
                search.matchType(IncomeTransactionType.INCOME_CREDIT);
                SearchScopeHelper.addOrConditionTo(search.getConditions(), s_unpaidFilterOptionsStatus, "status");
                SearchScopeHelper.addOrConditionTo(search.getConditions(), s_unpaidDueStatusTypeStatus, "dueStatus");
                search.matchOtherDateRange(new ObjectScopeRange<>(null, new Date(1)));
                sortOrder = SortOrder.ASCENDING;
                secondarySortOrder = SortOrder.DESCENDING;
                sortField = "otherDate";
                secondarySortField = "sortName";
            } else {
                return Collections.emptyList();
            }

            if (m_orderingType != null) {
                search.matchOrderingType(m_orderingType);
            }

            if (searchFilterEntry.amountRange != null && N4AmountRangeEditor.EMPTY_RANGE != searchFilterEntry.amountRange) {
                final Range<Money> range = N4SearchFilterUIHelper.toSearchMoneyRange(searchFilterEntry.amountRange);
                final RangeCondition cond = new RangeCondition("transactionAmount");
                cond.setFrom(range.getLower());
                cond.setTo(range.getUpper());
                search.getConditions().push(cond);
            }
            if (searchFilterEntry.dateRange != null && N4DateRangeEditor.EMPTY_RANGE != searchFilterEntry.dateRange) {
                final Range<DateTime> range = N4SearchFilterUIHelper.toSearchDateTimeRange(searchFilterEntry.dateRange);
                final RangeCondition cond = new RangeCondition("otherDateTime");
                cond.setFrom(range.getLower());
                cond.setTo(range.getUpper());
                search.getConditions().push(cond);
            }
            if (m_fromRegister) { //SalesChannel
                final PDORef<InternalSalesChannel> salesChannel = m_data.cashRegisterService.getSalesChannel();
                SearchScopeHelper.addOrConditionTo(search.getConditions(), Collections.singletonList(salesChannel), "salesChannel");
            }

            // Staff filter values are reduced to their base references before they become the
            // staffMember condition.
            SearchScopeHelper.addOrConditionTo(search.getConditions(), searchFilterEntry.staffMembers.stream().map(r -> r.getBaseReference()).collect(Collectors.toList()), "staffMember");

            // Provider filter values are turned into conditions on recordedFor and tags by the
            // helper.
            N4SearchFilterUIHelper.setConditionForProviderOrRecordedFor(searchFilterEntry.providerOrRecordedFor, search.getConditions(), "recordedFor", "tags");

            Scope<?> scope;

            if (StringHelper.isEmpty(searchFilterEntry.userInput)) {
                final BrowseScope2 fts = new BrowseScope2();
                scope = fts;
                fts.targets = Collections.singletonList(search.createBrowseTarget());
            } else {
                final AutocompleteScope2 a = new AutocompleteScope2();
                scope = a;
                a.setSearchTermFilter(searchFilterEntry.userInput);
                a.targets = Collections.singletonList(search.createAutocompleteScopeTargetForAdditionalNames());
            }

            // Every branch that reaches this point has set sortField. The secondary sort is added
            // only for dunning.
            scope.addSort(sortField, sortOrder);

            if (secondarySortField != null) {
                scope.addSort(secondarySortField, secondarySortOrder);
            }

            return scope;
        }
    }

    /**
     * Builds a tab's content on each switch. The header toolbars are removed first so they do not
     * stack. The canceled tab uses an order scope, and the other tabs use an income-transaction
     * scope, which stays null for a customer without an account. The collective tab gets its own
     * collection and delegate; every other tab uses this controller as delegate and loads through
     * m_scopeChangeConsumer.
     */
    @Override
    public ContentViewContent getContent(final ContentUICapabilities capabilities, ContentSwitcherTab tab) {

        final String currenTabID = tab.identifier;

        if (getHeaderArea().getNumberOfToolbars() > 0) {
            this.getHeaderArea().removeAllToolbars();
        }

        OrderAllOrdersScope orderScope = null;
        IncomeTransactionAllIncomeTransactionsScope invoiceScope = null;
        Scope<?> finalScope = null;
        if (TAB_ID_CANCELED.equals(currenTabID)) {
            // The canceled tab adds its toolbar here because invoiceScope stays null, so the
            // toolbar step below is skipped for it.
            this.getHeaderArea().addToolbar(createHeaderToolbar(currenTabID));
            orderScope = new OrderAllOrdersScope();

            if (m_customer != null) {
                orderScope.conditionsEntity = Collections.singletonList(m_customer.getDOReference(false));
            }
            // Sales orders with any canceled item. Fully and partly canceled orders are told apart
            // only later, by template.
            orderScope.type = Collections.singletonList(OrderType.SALES_ORDER);
            orderScope.conditionsHasCancelledItems = true;

            if (m_fromRegister) {
                // The double cast only changes the generic type of the internal channel reference
                // to match the list type.
                orderScope.conditionsSalesChannel = Collections.singletonList((PDORef<SalesChannel>) (PDORef) m_data.cashRegisterService.getSalesChannel());
            }

            orderScope.addSort("createdOn", SortOrder.DESCENDING);

            finalScope = orderScope;
        } else {

            // For a customer without an account both scopes stay null, so no toolbar is added and
            // the consumer below loads nothing.
            if (m_customer != null) {
                final CustomerRole customerRole = m_customer.getCustomerRole();
                // a customer without account has no transactions to show
                if (customerRole != null && customerRole.getCustomerAccount() != null) {
                    invoiceScope = new IncomeTransactionAllIncomeTransactionsScope();
                    finalScope = invoiceScope;
                    invoiceScope.targetsDebtorAccount = Collections.singletonList(customerRole.getCustomerAccount());
                }
            } else {
                invoiceScope = new IncomeTransactionAllIncomeTransactionsScope();
                finalScope = invoiceScope;
                if (this.m_fromRegister) {
                    invoiceScope.conditionsSalesChannel = Collections.singletonList((PDORef<SalesChannel>) (PDORef) m_data.cashRegisterService.getSalesChannel());
                }
            }
        }

        // prepare also invoiceScope for collective payment
        if(invoiceScope != null) {
            // createHeaderToolbar returns null for the collective tab.
            Toolbar toolbar = createHeaderToolbar(currenTabID);
            if (toolbar != null) {
                this.getHeaderArea().addToolbar(toolbar);
            }
            // These conditions mirror the search conditions in getSearchScope, but use the raw
            // enum lists and the object scope's field names, such as due.date instead of dueDate.
            if (TAB_ID_UNPAID.equals(currenTabID)) {
                invoiceScope.conditionsType = Collections.singletonList(IncomeTransactionType.INCOME_CREDIT);
                invoiceScope.conditionsProcessingStatus = s_unpaidFilterOptions;
                invoiceScope.conditionsDueStatus = s_unpaidDueStatusType;
                invoiceScope.addSort("due.date", SortOrder.ASCENDING);
            } else if (TAB_ID_SALES.equals(currenTabID)) {
                invoiceScope.conditionsType = Collections.singletonList(IncomeTransactionType.INCOME_CREDIT);
                invoiceScope.conditionsProcessingStatus = s_allFilterOptions;
                invoiceScope.addSort("sourceDocumentDate", SortOrder.DESCENDING);
            } else if (TAB_ID_SALES_RETURNS.equals(currenTabID)) {
                invoiceScope.conditionsType = Collections.singletonList(IncomeTransactionType.INCOME_DEBIT);
                invoiceScope.conditionsProcessingStatus = s_allFilterOptions;
                invoiceScope.addSort("transactionDate", SortOrder.DESCENDING);
            } else if (TAB_ID_DUNNING.equals(currenTabID)) {
                invoiceScope.conditionsType = Collections.singletonList(IncomeTransactionType.INCOME_CREDIT);
                invoiceScope.conditionsProcessingStatus = s_unpaidFilterOptions;
                invoiceScope.conditionsDueStatus = s_unpaidDueStatusType;
                // Overdue is expressed as an overdue date range with only an upper bound. Invoices
                // are sorted by overdue date and then by dunning level descending.
                invoiceScope.conditionsOverdueDate = new ObjectScopeRange<>(null, new Date(1));
                invoiceScope.addSort("overdueDate", SortOrder.ASCENDING);
                invoiceScope.addSort("dunningLevel", SortOrder.DESCENDING);
            } else if(TAB_ID_COLLECTIVE.equals(currenTabID)) {
                invoiceScope.conditionsType = Arrays.asList(IncomeTransactionType.INCOME_CREDIT);
                invoiceScope.conditionsProcessingStatus = Collections.singletonList(TransactionProcessingStatusType.PLANNED);
                invoiceScope.addSort("sourceDocumentDate", SortOrder.DESCENDING);
                invoiceScope.conditionsBillingType = Collections.singletonList(BillingType.MERGED);
            }

            // POS is a flag on the scope, while any other ordering type is matched as a
            // one-element list.
            if (m_orderingType != null) {
                if (m_orderingType == OrderingType.POS) {
                    invoiceScope.conditionsIsPOSOrder = true;
                } else {
                    invoiceScope.conditionsOrderingType = Collections.singletonList(m_orderingType);
                }
            }
        }

        if(TAB_ID_COLLECTIVE.equals(currenTabID)) {
            // The collective list has no search or filters, so finalScope is set directly and is
            // never swapped.
            CollectionContent<IncomeTransaction> invoices = new CollectionContent<>();

            invoices.setCollection(finalScope);
            CollectionDisplayModeList<IncomeTransaction> listMode = new CollectionDisplayModeList<>();
            listMode.itemSize = ItemSize3.M;
            invoices.displayModes = new CollectionDisplayMode[] { listMode };

            invoices.setEnableScopeChangeNotifications(true);

            // Activating a planned transaction opens the settlement builder for it. The context
            // menu comes from the active-settlement controller.
            invoices.delegate = new CollectionContentDelegate<IncomeTransaction>() {
                @Override
                public void handleItemActivation (CollectionContent<IncomeTransaction> cnIt, final IncomeTransaction it) {
                    N4RegisterBaseSettlementController.present(new N4SettlementBuilderCDO(it), true, getAction(), m_data, false,null);
                }

                @Override
                public TemplateConfig<IncomeTransaction> getTemplateConfigForItem (CollectionContent<IncomeTransaction> cnIt,
                                                                                   IncomeTransaction it,
                                                                                   CollectionTemplateUseCase ctuc) {
                    return TEMPLATE_ID_SETTLEMENT;
                }

                @Override
                public ActionItem [] getContextMenu(CollectionContent<IncomeTransaction> cnIt, IncomeTransaction item) {
                    return N4RegisterActiveSalesSettlementController.createActionsForPlannedIncomeTransaction(getAction(),  m_data, item);
                }

                @Override
                public boolean canActivateItem(CollectionContent<IncomeTransaction> collectionIncomeTransaction, IncomeTransaction item) {
                    return true;
                }

                @Override
                public Promise<Void, ?> handleAddItem(CollectionContent<IncomeTransaction> collectionContent, IncomeTransaction incomeTransaction) {
                    return null;
                }
            };

            // Switches the action menu to the new-collective-settlement action for this tab.
            this.updateActions();
            return invoices;



        } else {
            final int index = getSearchFilterIndex(currenTabID);
            // May be null when no toolbar was built, for example for a customer without an
            // account. The consumer accepts a null entry.
            SearchFilterEntry filterEntry = this.m_searchFilters[index];


            CollectionContent<ReferenceableDataObject> contentNode = new CollectionContent<>();
            // Kept so the pay action can start multi-selection on the list currently shown.
            m_collectionContent = contentNode;

            contentNode.delegate = this;

            contentNode.setEnableScopeChangeNotifications(true);
            contentNode.displayModes = N4UIUtilities.getListCollectionDisplayModes();

            final Scope<?> finalScopeFinal = finalScope;


            // With no base scope it does nothing. Otherwise any text or filter switches to the
            // search scope, and an empty entry goes back to the base scope. For example, typing
            // "123" on the sales tab loads an autocomplete search, and clearing the field reloads
            // the sales invoices. It then updates the clear button and the pay action.
            m_scopeChangeConsumer = (f) -> {
                if (finalScopeFinal != null) {
                    final boolean hasFilter = f != null && !f.isEmpty();
                    if (hasFilter) {
                        contentNode.setCollection(getSearchScope(currenTabID, f));
                    } else {
                        contentNode.setCollection(finalScopeFinal);
                    }

                    if (f != null && f.clearAction != null) {
                        f.clearAction.setEnabled(hasFilter);
                    }
                    updateActions();
                }
            };

            // The closure captures this tab's scope and filter entry, so a channel change
            // reapplies the selection to that scope and reloads with the tab's current filters.
            if (!this.m_fromRegister) {
                m_salesChannelFilterChanges = v -> {
                    setSalesChannels(finalScopeFinal);
                    m_scopeChangeConsumer.accept(filterEntry);
                };

                // Applies the restored channel selection before the first load.
                setSalesChannels(finalScope);
            }

            // Initial load of the tab, which uses the search scope at once when the tab comes back
            // with a stored filter.
            m_scopeChangeConsumer.accept(filterEntry);

            return contentNode;

        }
    }

    @Override
    public Iterable<AbstractToolbarElement> getElementsForRightTopBarToolbar() {
        // Register mode shows no sales channel selector. Otherwise a new selection runs the
        // handler that getContent set for the current tab.
        if (this.m_fromRegister) {
            return null;
        } else {
            return this.m_salesChannelData.getElementsForRightTopBarToolbar(v -> {
                this.m_salesChannelFilterChanges.accept(null);
            });
        }
    }

    /**
     * Runs up to three independent loads and joins them. These are the allowed sales channels, the
     * stored channel selection, and the customer behind m_customerRef. Each step has its own empty
     * failure handler, and the joined promise always resolves to no value.
     */
    @Override
    public Promise<Void, ?> setup() {
        List<Promise<?, ?>> promises = new ArrayList<>();

        if(!this.m_fromRegister) {
            final Promise<?, ?> fetchSalesChannelsPromise = this.m_salesChannelData.fetchAllowedSalesChannels();
            if (fetchSalesChannelsPromise != null) {
                promises.add(fetchSalesChannelsPromise);
            }

            // The stored value is the channel reference URI written by dispose.
            final String json = N4Factory.getInstance().getLocalStorageAccess().getStringItem(SETTINGS_KEY, null);

            if (!StringHelper.isEmpty(json)) {
                // The stored channel is selected again only if the current staff member may still
                // use it, that is, if the check resolves to a non-null channel.
                Promise<?, ?> promise = N4SalesChannelHelper.checkAllowedSalesChannelOfCurrentStaff((PDORef<SalesChannel>) PDORef.fromURI(json))
                        .then(salesChannel -> {
                            if (salesChannel != null) {
                                final PDORef<SalesChannel> ref = (PDORef<SalesChannel>) salesChannel.getDOReference(false);
                                this.m_salesChannelData.setSelectedSalesChannel(ref);
                            }
                            return null;
                        }, Promise.emptyFailureHandler());

                promises.add(promise);
            }
        }

        if(this.m_customerRef != null) {
            // Sets the customer and the titled heading once the reference resolves, so later
            // content builds filter by that customer.
            promises.add(this.m_customerRef.getOrFetchObject().then(d -> {
                this.m_customer = d;
                this.title = I18N.translateWithParams("n4.applications.enforePOS.customer.history.title", I18N.asParameterMap("content", N4CoreHelper.nameFromDataObject(d)));
                return null;
            }, Promise.emptyFailureHandler()));
        }

        return Promise.all(promises).then(Promise.emptyVoidSuccessHandler(), Promise.emptyFailureHandler());
    }

    @Override
    public Promise<Void, ?> dispose() {
        if (!this.m_fromRegister) {
            // Stores the selected channel's reference, or null when nothing is selected.
            N4Factory.getInstance().getLocalStorageAccess().setStringItem(SETTINGS_KEY, this.m_salesChannelData.getSelectedSalesChannel() != null ? this.m_salesChannelData.getSelectedSalesChannel().getRef() : null);
        }
        return super.dispose();
    }

    /**
     * Debit transactions use the credit memo template and credit transactions the invoice
     * template. Orders in status CANCELLED use the fully-canceled template and all others the
     * partly-canceled one. Search results follow the same rules with their search templates, and
     * anything else falls back to the plain order template.
     */
    @Override
    public TemplateConfig<ReferenceableDataObject> getTemplateConfigForItem(CollectionContent<ReferenceableDataObject> content, ReferenceableDataObject item, CollectionTemplateUseCase templateUseCase) {
        if (item instanceof IncomeTransaction) {
            if (((IncomeTransaction) item).getType() == IncomeTransactionType.INCOME_DEBIT) {
                return TEMPLATE_ID_SALES_CREDIT_MEMO;
            } else {
                return TEMPLATE_ID_SALES_INVOICE;
            }
        } else if (item instanceof Order) {
            Order order = (Order) item;
            if (JobStatusType.CANCELLED == StatusHelper.toStatusType(order.getStatus())) {
                return TEMPLATE_ID_ORDER_CANCELEDFULLY;
            } else {
                return TEMPLATE_ID_ORDER_CANCELEDPARTLY;
            }

        } else if (item instanceof SearchResultObject) {
            DisplayObject displayO = ((SearchResultObject) item).getDisplayObject();
            if (displayO instanceof IncomeTransactionDisplayObject) {
                if (IncomeTransactionType.INCOME_DEBIT == (((IncomeTransactionDisplayObject) displayO).getType())) {
                    return TEMPLATE_ID_SALES_CREDIT_MEMO_SEARCH;
                } else {
                    return TEMPLATE_ID_SALES_INVOICE_SEARCH;
                }
            } else if (displayO instanceof OrderDisplayObject) {
                if (JobStatusType.CANCELLED == StatusHelper.toStatusType(((((OrderDisplayObject) displayO).getStatus())))) {
                    return TEMPLATE_ID_ORDER_CANCELEDFULLY_SEARCH;
                } else {
                    return TEMPLATE_ID_ORDER_CANCELEDPARTLY_SEARCH;
                }
            }
        }

        return TEMPLATE_ID_ORDER;
    }

    /**
     * Builds a promise for the action to open. Then it opens that action in the current layer when
     * a non-base layer is on top, or else as an XL popup. Transactions pass an order lock check
     * first, plain orders open read-only, and search rows fetch their object before opening.
     */
    @Override
    public void handleItemActivation(CollectionContent<ReferenceableDataObject> content, ReferenceableDataObject item) {

        Promise<? extends ActionBase, ?> promise = null;

        if (item instanceof IncomeTransaction) {
            final IncomeTransaction it = (IncomeTransaction) item;
            // If the lock check does not succeed, the chain fails with NoDisplayAsyncFailureInfo,
            // so no action opens and no error is shown.
            promise = N4RegisterOrderViewController.checkOrderLock(getAction(), m_data, null, it, true, null).then(new N4UIControllerPromiseSuccessHandler<>(this, orderLockSuccess -> {
                if(Boolean.TRUE.equals(orderLockSuccess)) {
                    return new N4InvoicingIncomeTransactionViewAction(it, m_data);
                }
                return Promise.failure(new NoDisplayAsyncFailureInfo());
            }), Promise.emptyFailureHandler());

        } else if (item instanceof Order) {
            Order order = (Order) item;
            final ContentSwitcherTab currentTab = this.contentSwitcher.getCurrentTab();
            // The read-only order view is told whether it was opened from the canceled tab.
            promise = Promise.when(new OrderAction(order, TAB_ID_CANCELED.equals(currentTab.identifier)));

        } else if (item instanceof SearchResultObject) {
            DisplayObject displayO = ((SearchResultObject) item).getDisplayObject();
            if (displayO instanceof IncomeTransactionDisplayObject) {
                promise = asyncUI.execute(() -> displayO.getReference().getOrFetchObject().then(new N4UIControllerPromiseSuccessHandler<>(this, it -> {
                    return (new N4InvoicingIncomeTransactionViewAction((IncomeTransaction) it, m_data));
                }), Promise.emptyFailureHandler()), null);
            } else if (displayO instanceof OrderDisplayObject) {
                // Order search rows come only from the canceled tab's search, so the cancel-tab
                // flag is passed as true.
                promise = asyncUI.execute(() -> displayO.getReference().getOrFetchObject().then(new N4UIControllerPromiseSuccessHandler<>(this, orderPDO -> {
                    return new OrderAction((Order) orderPDO, true);
                }), Promise.emptyFailureHandler()), null);
            }
        }

        if (promise != null) {
            final Promise<? extends ActionBase, ?> finalPromise = promise;
            asyncUI.execute(() -> finalPromise, null).then(action -> {
                final Layer topLayer = getAction().getNavigation().getTopLayer();
                if (topLayer != null && LayerType.BASE != topLayer.getType()) {
                    return action.invokeInSameLayer();
                } else {
                    return action.invokeAsPopup(LayerSize.XL, false);
                }
            }, Promise.emptyFailureHandler()).then(v -> {
                // Search rows are reloaded after the action finishes, and also when it ends with
                // NoDisplayAsyncFailureInfo. Rows from object scopes are not reloaded here.
                if(item instanceof SearchResultObject) {
                    content.reloadItems();
                }
                return null;
            }, err -> {
                if(err instanceof NoDisplayAsyncFailureInfo && item instanceof SearchResultObject) {
                    content.reloadItems();
                }
                return null;
            });
        }
    }

    /**
     * A search row gets the menu of its income transaction only when that object is already
     * loaded; otherwise it gets none. Orders never get a context menu.
     */
    @Override
    public ActionItem[] getContextMenu(CollectionContent<ReferenceableDataObject> content, ReferenceableDataObject item) {
        if (item instanceof SearchResultObject) {
            DisplayObject displayO = ((SearchResultObject) item).getDisplayObject();
            if (displayO instanceof IncomeTransactionDisplayObject) {
                IncomeTransactionDisplayObject incomeO = (IncomeTransactionDisplayObject) displayO;
                if ((incomeO).getReference().getObject() != null) {
                    return getContextMenu(content, (incomeO).getReference().getObject());
                }
            }
        } else if (item instanceof IncomeTransaction) {
            return N4IncomeTransactionUIHelper.createActionsForIncomeTransaction((IncomeTransaction) item, getAction(), m_data);
        }

        return null;
    }

    @Override
    public void onEvent(PlainPrimaryAction payMultiInvoiceAction) {
        if (payMultiInvoiceAction == this.m_payMultiInvoiceAction) {
            this.m_collectionContent.startMultiSelectionEditMode(this, null, false, false).then(result -> {
                if (result.wasCanceled) {
                    return null;
                }
                if(result.selectedItems != null && result.selectedItems.size() != 0) {
                    this.onPayInvoices(result.selectedItems);
                }

                return null;
            }, Promise.emptyFailureHandler());
        } else if(payMultiInvoiceAction == this.m_newCollectiveSettlementAction) {
            // Opens the settlement builder as a collective settlement with no invoices
            // preselected. Outside register mode it uses all sales channels.
            final N4SettlementBuilderCDO cdo = new N4SettlementBuilderCDO();
            if(!m_fromRegister) {
                cdo.markUseAllSalesChannels();
            }
            cdo.setPreselectedRelatedInvoices(Collections.emptyList());
            cdo.markAsCollectiveUI();
            N4RegisterBaseSettlementController.present(cdo, false, getAction(), m_data, false, null);
        }
    }

    /**
     * Sets the action menu for the current tab. The collective tab gets the new-settlement menu
     * and all others the pay menu. Pay is enabled only on the unpaid and sales tabs and only while
     * no filter is set. For example, a sales tab with a date range set lists SearchResultObject
     * rows, which canSelectItem rejects, so pay is disabled.
     */
    private void updateActions() {

        // With pickup and delivery enabled no action menu is set at all.
        if(N4Config.FEATURE_PICKUP_DELIVERY_N4POS) {
            return;
        }

        final ContentSwitcherTab currentTab = this.contentSwitcher.getCurrentTab();
        final String tabID = currentTab != null ? currentTab.identifier : null;
        if (TAB_ID_COLLECTIVE.equals(tabID)) {
            this.setActionMenu(this.m_collectiveActionMenu);
        } else {
            final int index = getSearchFilterIndex(tabID);
            final SearchFilterEntry filterEntry = this.m_searchFilters[index];
            final boolean hasFilter = filterEntry != null && !filterEntry.isEmpty();

            this.m_payMultiInvoiceAction.setEnabled(hasFilter == false && (TAB_ID_UNPAID.equals(tabID) || TAB_ID_SALES.equals(tabID)));
            this.setActionMenu(this.m_payActionMenu);
        }
    }

    @Override
    public void onEvent(ContentSwitcher source, ContentSwitcherTab value, UIEventCause cause) {
        this.updateActions();
    }

    /**
     * Keeps only IncomeTransaction rows and preselects them in a collective settlement. Outside
     * register mode that settlement uses all sales channels.
     */
    private void onPayInvoices(List<ReferenceableDataObject> invoices) {
        List<IncomeTransaction> invoiceSet = new ArrayList<>();

        for(ReferenceableDataObject invoice : invoices) {
            if(invoice instanceof IncomeTransaction) {
                invoiceSet.add((IncomeTransaction) invoice);
            }
        }

        N4SettlementBuilderCDO cdo = new N4SettlementBuilderCDO();
        if(!m_fromRegister) {
            cdo.markUseAllSalesChannels();
        }
        cdo.markAsCollectiveUI();
        cdo.setPreselectedRelatedInvoices(invoiceSet);
        N4RegisterBaseSettlementController.present(cdo, false, getAction(), m_data, false, null);
    }

    /**
     * Only payable credit transactions can be selected. Debit transactions, orders and search rows
     * cannot.
     */
    @Override
    public boolean canSelectItem(CollectionContent<ReferenceableDataObject> content, ReferenceableDataObject item) {
        if(item instanceof IncomeTransaction) {
            IncomeTransaction invoice = (IncomeTransaction) item;
            if(N4IncomeTransactionUIHelper.canPayIncomeTransaction(invoice)) {
                return invoice.getType() != IncomeTransactionType.INCOME_DEBIT;
            }
        }

        return false;
    }

    @Override
    public boolean canActivateItem(CollectionContent<ReferenceableDataObject> content, ReferenceableDataObject item) {
        return true;
    }

    @Override
    public Promise<Void, ?> handleAddItem(CollectionContent<ReferenceableDataObject> content, ReferenceableDataObject item) {
        return null;
    }

    /**
     * Opens a read-only order view. Its controller is created along with the action, and the
     * action reports no title or operation description.
     */
    private static class OrderAction extends N4Action {

        private N4RegisterReadOnlyOrderViewController m_controller;


        private OrderAction(Order order, boolean isCancelTab) {
            this.m_controller = new N4RegisterReadOnlyOrderViewController(order, isCancelTab);
        }

        @Override
        public UIController createDefaultController() {
            return this.m_controller;
        }

        @Override
        public String getOperationDescription() {
            return null;
        }

        @Override
        public String getTitle() {
            return null;
        }
    }
}
