/*
 * Shows the sales voucher history as one list with three tabs: gift cards, category vouchers and
 * product vouchers. Feature flags can add CSV import and export actions. Each tab keeps its own
 * SearchFilterEntry in m_searchFilters, looked up by the tab's position. getContent rebuilds
 * m_scopeChangeConsumer for the shown tab, and the toolbar from createHeaderToolbar calls it after
 * each filter edit. The consumer gives the shared CollectionContent either the tab's base scope,
 * sorted by issue date, or the filtered scope from getSearchScope. The controller is also the
 * collection delegate: it picks item templates, opens a details popup and offers printing for
 * eligible vouchers.
 */
package n4.applications.enforePOS.register.controller;

import com.n4.framework.async.Promise;
import com.n4.framework.factory.N4Factory;
import com.n4.framework.graph.categories.AbstractCategory;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.ObjectRange;
import com.n4.framework.lang.Range;
import com.n4.framework.metacompany.documents.HasBusinessDocuments;
import com.n4.framework.metacompany.documents.N4BusinessDocumentClassType;
import com.n4.framework.metacompany.ledger.SalesVoucher;
import com.n4.framework.metacompany.ledger.SalesVoucherCharging;
import com.n4.framework.metacompany.ledger.SalesVoucherStatusType;
import com.n4.framework.metacompany.ledger.SalesVoucherType;
import com.n4.framework.metacompany.ledger.query.SalesVoucherAllSalesVouchersScope;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.ReferenceableDataObject;
import com.n4.framework.model.common.Currency;
import com.n4.framework.model.common.Date;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.categories.CategoryType;
import com.n4.framework.model.query.Scope;
import com.n4.framework.model.search.SearchScopeHelper;
import com.n4.framework.search.AutocompleteScope2;
import com.n4.framework.search.BrowseScope2;
import com.n4.framework.search.RangeCondition;
import com.n4.framework.search.SearchResultObject;
import com.n4.framework.search.mainindexwithkeywords.SearchableCategoryVoucher;
import com.n4.framework.search.mainindexwithkeywords.SearchableGiftCard;
import com.n4.framework.search.mainindexwithkeywords.SearchableProductVoucher;
import com.n4.framework.search.mainindexwithkeywords.SearchableSalesVoucher;
import com.n4.framework.ui.controller.printing.N4SendOrPrintHelper;
import com.n4.framework.ui.controller.printing.N4SendOrPrintOptionsController;
import com.n4.framework.ui.controller.printing.N4SendOrPrintStandardHandler;
import com.n4.framework.ui.controller.util.N4UIControllerPromiseFailureHandler;
import com.n4.framework.ui.controller.util.N4UIControllerPromiseSuccessHandler;
import com.n4.framework.ui.controller.util.N4UISyncWithUIThread;
import com.n4.framework.ui.resourcemodule.csvimportexport.N4CSVExporterUI;
import com.n4.framework.ui.resourcemodule.csvimportexport.N4CommonImportCSVGuidedFlowController;
import com.n4.framework.ui_api.app.actions.ActionBase;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcher;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherDisplayMode;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherTab;
import com.n4.framework.ui_api.app.controllers.views.content.ContentViewController;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.app.navigation.LayerSize;
import com.n4.framework.ui_api.app.navigation.Navigation;
import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.ItemSize3;
import com.n4.framework.ui_api.ui.UIEventCause;
import com.n4.framework.ui_api.ui.actions.generic.IconAction;
import com.n4.framework.ui_api.ui.actions.generic.TemplateButtonAction;
import com.n4.framework.ui_api.ui.actions.menu.ActionMenu;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.collections.CollectionTemplateUseCase;
import com.n4.framework.ui_api.ui.collections.content.CollectionContent;
import com.n4.framework.ui_api.ui.collections.content.CollectionContentDelegate;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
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
import com.n4.framework.view.N4GlobalConfig;
import com.n4.framework.view.util.N4UIUtilities;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.Consumer;

import n4.applications.enforePOS.controller.search.N4AmountRangeEditor;
import n4.applications.enforePOS.controller.search.N4DateRangeEditor;
import n4.applications.enforePOS.controller.search.N4FilterBuilderPopupAction;
import n4.applications.enforePOS.controller.search.N4SearchFilterUIHelper;
import n4.applications.enforePOS.register.controller.reports.UIHelper.N4EmailPickerAndReportHelper;
import n4.applications.enforePOS.register.controller.voucher.N4SalesVoucherDetailsAction;

/**
 * UI Controller for History > Sales vouchers page.
 */
public class N4RegisterSalesVoucherHistoryViewController extends ContentViewController
        implements CollectionContentDelegate<ReferenceableDataObject> {

    private static final long serialVersionUID = 4266306546843211291L;

    /**
     * Used for plain SalesVoucher rows of the unfiltered list; getTemplateConfigForItem falls back
     * to it for anything that is not a SearchResultObject.
     */
    private static final TemplateConfig<ReferenceableDataObject> TEMPLATE_ID_SALES_VOUCHER = new TemplateConfig<ReferenceableDataObject>(
            "SalesVoucherHistory");
    /**
     * Used for SearchResultObject rows, which only appear while a filter or search term makes
     * getSearchScope the collection.
     */
    private static final TemplateConfig<ReferenceableDataObject> TEMPLATE_ID_SEARCH_SALES_VOUCHER = new TemplateConfig<ReferenceableDataObject>(
            "SearchResultSalesVoucher");

    /**
     * Created once, on the first getContent call, and then reused for every tab; only its
     * collection is swapped. dispose sets it back to null.
     */
    private CollectionContent<ReferenceableDataObject> m_content;
    /**
     * Replaced on every getContent call so it captures the shown tab's identifier and base scope.
     * The toolbar callbacks read this field when they fire, so any filter edit refreshes the list
     * for the most recently shown tab.
     */
    private Consumer<SearchFilterEntry> m_scopeChangeConsumer;

    private Currency m_defaultCurrency;
    /**
     * The order of these tabs is also the index order of m_searchFilters: gift card 0, category 1,
     * product 2.
     */
    private ContentSwitcherTab[] m_contentSwitcherTabs;
    /**
     * One entry per tab, null until createHeaderToolbar first runs for that tab. Entries stay in
     * place across tab switches, so each tab keeps its own search term and filters.
     */
    private N4RegisterSalesVoucherHistoryViewController.SearchFilterEntry[] m_searchFilters;

    /**
     * Tab identifiers, compared with equals in getSearchFilterIndex, getSearchScope and
     * getContent.
     */
    private static final String CONTENTTAB_GIFTCARD = "giftcard";
    private static final String CONTENTTAB_CATEGORY = "category";
    private static final String CONTENTTAB_PRODUCT = "product";

    public N4RegisterSalesVoucherHistoryViewController(Currency defaultCurrency) {
        m_defaultCurrency = defaultCurrency;

        title = I18N.translate("n4.applications.enforePOS.register.controller.orders.history.salesVouchers.title");
        titleIcon = "saleshistory";

        // Collects the actions allowed by the feature flags; the action menu is built from this
        // list afterwards.
        List<ActionItem> actions = new ArrayList<>();
        if (N4Config.FEATUREPREVIEW_EXPORT_BETA) {
            ActionItem exportVouchers = new ActionItem();
            exportVouchers.title = I18N.translate("n4.applications.enforePOS.list.action.exportVouchers");
            exportVouchers.icon = "export";
            exportVouchers.onTriggered.add(s -> exportVouchers(getAction()));
            actions.add(exportVouchers);
        }
        if (N4Config.FEATUREPREVIEW_IMPORTEXPORT) {
            // The import action is only offered when the factory provides a file chooser. The
            // external export below is added whenever FEATUREPREVIEW_IMPORTEXPORT is set, even
            // without a file chooser.
            if (N4Factory.getInstance().getFileChooser() != null) {
                ActionItem importExternalVouchers = new ActionItem();
                importExternalVouchers.title = I18N.translate("n4.applications.enforePOS.list.action.importExternalVouchers");
                importExternalVouchers.icon = "import";
                importExternalVouchers.onTriggered.add(s -> presentExternalVouchersImportCsvUI());
                actions.add(importExternalVouchers);
            }

            ActionItem exportExternalVouchers = new ActionItem();
            exportExternalVouchers.title = I18N.translate("n4.applications.enforePOS.list.action.exportExternalVouchers");
            exportExternalVouchers.icon = "export";
            exportExternalVouchers.onTriggered.add(s -> exportExternalVouchers(getAction()));
            actions.add(exportExternalVouchers);
        }

        // With both feature flags off the list stays empty and no action menu is set at all.
        if (actions.size() > 0) {
            ActionMenu actionMenu = new ActionMenu();
            N4EmailPickerAndReportHelper.setActionsAsPrimaryActionOrOtherActionsMenu(actionMenu, actions);
            setActionMenu(actionMenu);
        }

        m_contentSwitcherTabs = new ContentSwitcherTab[]{
                new ContentSwitcherTab(CONTENTTAB_GIFTCARD, null, null, I18N.translate(
                        "n4.applications.enforePOS.register.controller.orders.history.salesVouchers.tab.giftcard")),
                new ContentSwitcherTab(CONTENTTAB_CATEGORY, null, null, I18N.translate(
                        "n4.applications.enforePOS.register.controller.orders.history.salesVouchers.tab.categoryVoucher")),
                new ContentSwitcherTab(CONTENTTAB_PRODUCT, null, null, I18N.translate(
                        "n4.applications.enforePOS.register.controller.orders.history.salesVouchers.tab.productVoucher"))
        };

        // The gift card tab is the initially selected tab.
        this.contentSwitcher = new ContentSwitcher(m_contentSwitcherTabs, m_contentSwitcherTabs[0]);
        this.contentSwitcher.displayMode = ContentSwitcherDisplayMode.TEXT_ONLY;
        // Sized to the tab count so getSearchFilterIndex results are always valid indexes; the
        // slots are filled lazily.
        m_searchFilters = new N4RegisterSalesVoucherHistoryViewController.SearchFilterEntry[m_contentSwitcherTabs.length];
    }

    /**
     * Exports through an unfiltered SalesVoucherAllSalesVouchersScope, so active tab filters do
     * not narrow the export. The type key "salesVoucher" and the subject are the only differences
     * from exportExternalVouchers.
     */
    @SuppressWarnings("unchecked")
    private static void exportVouchers(ActionBase action) {
        SalesVoucherAllSalesVouchersScope scope = new SalesVoucherAllSalesVouchersScope();
        N4CSVExporterUI.export(action,
                I18N.translate("n4.applications.enforePOS.sales.history.voucher.export.subject"),
                SalesVoucher.getN4URI(), scope.getTransportObject(), "salesVoucher");
    }

    private void presentExternalVouchersImportCsvUI() {
        // The navigation is resolved now, before the delayed block runs, and the popup is later
        // presented on it.
        Navigation navigation = getAction().getNavigation();
        // Present the import flow on the UI thread after a short delay
        N4UISyncWithUIThread.syncDelayedWithUIThread(this, 100L, () -> {
            // The string arguments are translation keys for the flow title, the success count
            // message and the subject; "externalSalesVoucher" is the same type key the external
            // export uses.
            N4CommonImportCSVGuidedFlowController viewController =
                    new N4CommonImportCSVGuidedFlowController(
                            "n4.applications.enforePOS.sales.externalvoucher.import.flow.guidedFlowController.title",
                            "n4.applications.enforePOS.sales.externalvoucher.import.flow.success.message.count",
                            "n4.applications.enforePOS.sales.externalvoucher.import.subject",
                            "externalSalesVoucher", SalesVoucher.getN4URI());
            navigation.presentAsPopup(viewController, null, false);
        });
    }

    @SuppressWarnings("unchecked")
    private static void exportExternalVouchers(ActionBase action) {
        SalesVoucherAllSalesVouchersScope scope = new SalesVoucherAllSalesVouchersScope();
        N4CSVExporterUI.export(action,
                I18N.translate("n4.applications.enforePOS.sales.externalvoucher.export.subject"),
                SalesVoucher.getN4URI(), scope.getTransportObject(), "externalSalesVoucher");
    }

    /**
     * Linear search over m_contentSwitcherTabs, so "product" gives 2. An identifier that matches
     * no tab returns 0 and so shares the gift card slot.
     */
    private int getSearchFilterIndex(String contentTabIdentifier) {
        int i = 0;
        for (ContentSwitcherTab tab : m_contentSwitcherTabs) {
            if (tab.identifier.equals(contentTabIdentifier)) {
                return i;
            }
            i++;
        }
        return 0;
    }

    private Toolbar createHeaderToolbar(String findTab, String searchCTA) {
        // Finds this tab's filter entry, creating and storing it on first use so later calls for
        // the same tab reuse its state.
        int i = getSearchFilterIndex(findTab);
        SearchFilterEntry filterEntry = m_searchFilters[i];
        if (filterEntry == null) {
            filterEntry = new SearchFilterEntry();
            m_searchFilters[i] = filterEntry;
        }

        // A final copy is needed because the lambdas below capture it and filterEntry is
        // reassigned above.
        final SearchFilterEntry theFilterEntry = filterEntry;
        SearchComponent searchComponent = new SearchComponent();
        // Only changes caused by user interaction update the entry and refresh the list. Other
        // causes are ignored, and these include the setSearchTerm calls this method makes itself.
        searchComponent.onSearchTermChanged.add((SearchComponent source, String query, UIEventCause cause) -> {
            if (UIEventCause.USER_INTERACTION == cause) {
                theFilterEntry.userInput = query;
                m_scopeChangeConsumer.accept(theFilterEntry);
            }
        });
        searchComponent.callToAction = searchCTA;
        // Restores the tab's previous search term when the toolbar is rebuilt after a tab switch.
        searchComponent.setSearchTerm(filterEntry.userInput);

        // Mobile mode uses one filter popup button instead of separate filter buttons and has no
        // clear button. As a result, clearAction stays null for entries built here, and the scope
        // consumer skips enabling it.
        if (N4GlobalConfig.USE_MOBILE_MODE) {
            ActionBase action = getAction();
            IconActionComponent filterComponent = N4FilterBuilderPopupAction.getFilterComponent((restrictionBuilder) -> {
                // Bound by property name, so edits in the popup go through setDateRange and
                // setAmountRange on the entry. The names must match the strings passed to
                // checkAndSetChangedValue.
                restrictionBuilder.addDateRangeFilterField(Bindings.bidiBind(theFilterEntry, "dateRange"));
                restrictionBuilder.addEnumSelectionFilterField(theFilterEntry.redemptionStatus, Arrays.asList(SalesVoucherStatusType.values()),
                        true, I18N.translate("n4.applications.enforePOS.searchFilter.voucherRedemptionType.cta"),
                        I18N.translate("n4.applications.enforePOS.searchFilter.voucherRedemptionType.cta"));
                restrictionBuilder.addAmountRangeFilterField(Bindings.bidiBind(theFilterEntry, "amountRange"), m_defaultCurrency);
                restrictionBuilder.addGenericCategoryFilterField(theFilterEntry.browseCategories, CategoryType.RESOURCE_BROWSE_TYPE, false,
                        I18N.translate("n4.applications.enforePOS.searchFilter.browsecategory.cta"),
                        I18N.translate("n4.applications.enforePOS.searchFilter.browsecategory.cta"),
                        I18N.translate("n4.applications.enforePOS.searchFilter.browsecategory.prompt"));
            }, (r) -> m_scopeChangeConsumer.accept(theFilterEntry), theFilterEntry::hasFilter, action);

            return new Toolbar(new AbstractToolbarElement[]{
                    new ToolbarComponentGroup(searchComponent),
                    new ToolbarSpacer(),
                    new ToolbarComponentGroup(filterComponent),
            });
        }

        ActionBase action = getAction();

        // The desktop toolbar offers status, amount and category filters; a date range can only be
        // edited in the mobile popup.
        TemplateButtonActionComponent filterComponent = new TemplateButtonActionComponent();
        filterComponent.actionSize = ItemSize3.M;
        filterComponent.actions = new TemplateButtonAction[]{
                N4SearchFilterUIHelper.getEnumSelectionFilter(filterEntry.redemptionStatus, Arrays.asList(SalesVoucherStatusType.values()), true,
                        I18N.translate("n4.applications.enforePOS.searchFilter.voucherRedemptionType.cta"),
                        (changedList) -> m_scopeChangeConsumer.accept(theFilterEntry), action),
                N4SearchFilterUIHelper.getAmountRangeFilter(filterEntry, (f) -> f.amountRange,
                        (newRange) -> {
                            // The range goes through the setter rather than a direct field write,
                            // as in the mobile binding.
                            theFilterEntry.setAmountRange(newRange);
                            m_scopeChangeConsumer.accept(theFilterEntry);
                        }, action, m_defaultCurrency),
                N4SearchFilterUIHelper.getGenericCategoryFilter(filterEntry.browseCategories, CategoryType.RESOURCE_BROWSE_TYPE,
                        Boolean.FALSE,
                        I18N.translate("n4.applications.enforePOS.searchFilter.browsecategory.cta"),
                        I18N.translate("n4.applications.enforePOS.searchFilter.browsecategory.prompt"),
                        (changedList) -> m_scopeChangeConsumer.accept(theFilterEntry), action)
        };

        // Does nothing when the entry is already empty, which avoids a needless reload. Otherwise
        // the order matters: the search box is cleared, the entry is reset, and only then does the
        // consumer run. That way it sees an empty entry and switches back to the base scope.
        IconActionComponent clearComponent = N4SearchFilterUIHelper.getClearFilterComponent((action1) -> {
            if (!theFilterEntry.isEmpty()) {
                searchComponent.setSearchTerm(null);
                theFilterEntry.clear();
                m_scopeChangeConsumer.accept(theFilterEntry);
            }
        });
        // Stored on the entry so the scope consumer can enable the clear button only while a
        // search or filter is active.
        filterEntry.clearAction = clearComponent.actions[0];
        // Sets the initial state to match the restored filters, for example enabled when returning
        // to a tab that still has a search term.
        filterEntry.clearAction.setEnabled(!filterEntry.isEmpty());

        return new Toolbar(new AbstractToolbarElement[]{
                new ToolbarComponentGroup(searchComponent),
                new ToolbarSpacer(),
                new ToolbarComponentGroup(filterComponent),
                new ToolbarSpacer(),
                new ToolbarComponentGroup(clearComponent)
        });
    }

    /**
     * Builds the search scope for a tab with active filters. Status values and categories are each
     * combined as OR conditions, the amount range limits valueBalance and the date range
     * otherDateTime. A non-empty term gives
     * an autocomplete search over additional names; otherwise a plain browse is used. An unknown
     * tab type yields an empty list as the collection.
     */
    private static Object getSearchScope(String findType, SearchFilterEntry filterEntry) {
        // The searchable subtype picks which voucher kind the search index is queried for,
        // matching the tab.
        SearchableSalesVoucher searchableObject;
        if (CONTENTTAB_GIFTCARD.equals(findType)) {
            searchableObject = new SearchableGiftCard();
        } else if (CONTENTTAB_CATEGORY.equals(findType)) {
            searchableObject = new SearchableCategoryVoucher();
        } else if (CONTENTTAB_PRODUCT.equals(findType)) {
            searchableObject = new SearchableProductVoucher();
        } else {
            // The return type is Object because this branch hands CollectionContent a list, not a
            // scope.
            return Collections.emptyList();
        }

        SearchScopeHelper.addOrConditionTo(searchableObject.getConditions(), filterEntry.redemptionStatus, "statusType");

        // Ranges are compared by identity with EMPTY_RANGE, so only that exact shared instance
        // counts as empty. This matches the checks in isEmpty and hasFilter.
        if (filterEntry.amountRange != null && N4AmountRangeEditor.EMPTY_RANGE != filterEntry.amountRange) {
            // The helper turns the editor's range into Money bounds, whose lower and upper values
            // become the from and to of the valueBalance condition.
            Range<Money> moneyRange = N4SearchFilterUIHelper.toSearchMoneyRange(filterEntry.amountRange);
            RangeCondition amountRC = new RangeCondition("valueBalance");
            amountRC.setFrom(moneyRange.getLower());
            amountRC.setTo(moneyRange.getUpper());
            searchableObject.getConditions().push(amountRC);
        }
        if (filterEntry.dateRange != null && N4DateRangeEditor.EMPTY_RANGE != filterEntry.dateRange) {
            // Converts the Date range into DateTime bounds, since otherDateTime is compared as a
            // date-time.
            Range<DateTime> dateRange = N4SearchFilterUIHelper.toSearchDateTimeRange(filterEntry.dateRange);
            RangeCondition dateRC = new RangeCondition("otherDateTime");
            dateRC.setFrom(dateRange.getLower());
            dateRC.setTo(dateRange.getUpper());
            searchableObject.getConditions().push(dateRC);
        }

        SearchScopeHelper.addOrConditionTo(searchableObject.getConditions(), filterEntry.browseCategories, "categories");

        Scope scope;
        if (!StringHelper.isEmpty(filterEntry.userInput)) {
            AutocompleteScope2 searchScope = new AutocompleteScope2();
            scope = searchScope;
            searchScope.setSearchTermFilter(filterEntry.userInput);
            searchScope.targets = Collections.singletonList(searchableObject.createAutocompleteScopeTargetForAdditionalNames());
        } else {
            BrowseScope2 browseScope = new BrowseScope2();
            scope = browseScope;
            browseScope.targets = Collections.singletonList(searchableObject.createBrowseTarget());
        }
        // Search results are newest first by otherDateTime, while the unfiltered list in
        // getContent sorts by issueDate.
        scope.addSort("otherDateTime", SortOrder.DESCENDING);
        return scope;
    }

    @Override
    public ContentViewContent getContent(ContentUICapabilities capabilities, ContentSwitcherTab contentSwitcherTab) {
        // getContent runs again on each tab switch, so earlier toolbars are removed before this
        // tab's toolbar is added at the end.
        if (getHeaderArea().getNumberOfToolbars() > 0) {
            getHeaderArea().removeAllToolbars();
        }

        String findType = contentSwitcherTab.identifier;
        int i = getSearchFilterIndex(findType);
        // May be null the first time a tab is shown; the consumer then treats it like an empty
        // filter, and createHeaderToolbar creates the entry afterwards.
        SearchFilterEntry filterEntry = m_searchFilters[i];

        SalesVoucherType voucherType;
        String searchCTA;
        // Any identifier other than category or product, including an unknown one, is treated as
        // the gift card tab.
        if (CONTENTTAB_CATEGORY.equals(contentSwitcherTab.identifier)) {
            voucherType = SalesVoucherType.CATEGORY_VOUCHER;
            searchCTA = I18N.translate(
                    "n4.applications.enforePOS.register.controller.orders.history.salesVouchers.search.category.cta");
        } else if (CONTENTTAB_PRODUCT.equals(contentSwitcherTab.identifier)) {
            voucherType = SalesVoucherType.PRODUCT_VOUCHER;
            searchCTA = I18N.translate(
                    "n4.applications.enforePOS.register.controller.orders.history.salesVouchers.search.product.cta");
        } else {
            // Gift card
            voucherType = SalesVoucherType.GIFT_CARD;
            searchCTA = I18N.translate(
                    "n4.applications.enforePOS.register.controller.orders.history.salesVouchers.search.giftCard.cta");
        }

        // Base scope for the unfiltered list: one voucher type, newest issue date first.
        SalesVoucherAllSalesVouchersScope scope = new SalesVoucherAllSalesVouchersScope();
        scope.addSort("issueDate", SortOrder.DESCENDING);
        scope.conditionsType = Collections.singletonList(voucherType);

        // Captures findType and scope for this tab. A null or empty entry shows the base scope;
        // anything else shows getSearchScope. For example, a single selected status value switches
        // the tab to the search scope with SearchResultObject rows.
        m_scopeChangeConsumer = (SearchFilterEntry searchFilterEntry) -> {
            boolean isSearch = (searchFilterEntry != null && !searchFilterEntry.isEmpty());
            if (isSearch) {
                m_content.setCollection(getSearchScope(findType, searchFilterEntry));
            } else {
                m_content.setCollection(scope);
            }
            // The entry is null on a tab's first display, and clearAction is null until a desktop
            // toolbar sets it, hence both checks.
            if (searchFilterEntry != null && searchFilterEntry.clearAction != null) {
                searchFilterEntry.clearAction.setEnabled(isSearch);
            }
        };

        // Must exist before the consumer runs below, since the consumer writes into m_content.
        if (m_content == null) {
            m_content = new CollectionContent<>();
            m_content.delegate = this;
            // Scope change notifications are turned on for the shared content once, when it is
            // first created.
            m_content.setEnableScopeChangeNotifications(true);
            m_content.displayModes = N4UIUtilities.getListCollectionDisplayModes();
        }
        // Loads the collection for the current filter state before the toolbar is built, so a
        // restored filter shows filtered results at once.
        m_scopeChangeConsumer.accept(filterEntry);

        getHeaderArea().addToolbar(createHeaderToolbar(findType, searchCTA));
        return m_content;
    }

    @Override
    public Promise<Void, ?> setup() {
        // Nothing to prepare; setup resolves immediately.
        return Promise.when(null);
    }

    @Override
    public Promise<Void, ?> dispose() {
        // Only the tabs and the shared content are released; the per-tab filter entries are not
        // touched here.
        m_contentSwitcherTabs = null;
        m_content = null;
        return Promise.when(null);
    }

    @Override
    public void handleItemActivation(CollectionContent<ReferenceableDataObject> content, ReferenceableDataObject obj) {
        final N4RegisterSalesVoucherHistoryViewController uiController = this;
        // Search result rows only carry a display object, so the real SalesVoucher is fetched
        // through its reference before the details popup can open.
        if (obj instanceof SearchResultObject) {
            SearchResultObject searchResult = (SearchResultObject) obj;
            searchResult.getDisplayObject().getReference().getOrFetchObject().then(
                    (value) -> {
                        // After the popup ends, whether it succeeds or fails, the list reloads to
                        // pick up changes made in the details. A failure from the fetch itself is
                        // handled by the empty failure handler, so no popup is opened.
                        new N4SalesVoucherDetailsAction((SalesVoucher) value).invokeAsPopup(LayerSize.M, false).then(
                                // Resume the UI at the end
                                new N4UIControllerPromiseSuccessHandler<>(uiController, (s) -> {
                                    content.reloadItems();
                                    return null;
                                }), new N4UIControllerPromiseFailureHandler<>(uiController, (e) -> {
                                    content.reloadItems();
                                    return e;
                                }));
                        return null;
                    }, Promise.emptyFailureHandler());
        } else {
            // Rows from the base scope are SalesVoucher objects already. Here the popup opens
            // without reloading the list afterwards.
            SalesVoucher voucher = (SalesVoucher) obj;
            new N4SalesVoucherDetailsAction(voucher).invokeAsPopup(LayerSize.M, false);
        }
    }

    @Override
    public Promise<Void, ?> handleAddItem(CollectionContent<ReferenceableDataObject> content,
                                          ReferenceableDataObject obj) {
        // Adding items is not offered; the promise resolves at once.
        return Promise.when(null);
    }

    @Override
    public TemplateConfig<ReferenceableDataObject> getTemplateConfigForItem(
            CollectionContent<ReferenceableDataObject> content,
            ReferenceableDataObject referenceableDataObject, CollectionTemplateUseCase ctuc) {
        // The row type depends on which collection is active: SearchResultObject rows come from
        // getSearchScope, and SalesVoucher rows from the base scope.
        if (referenceableDataObject instanceof SearchResultObject) {
            return TEMPLATE_ID_SEARCH_SALES_VOUCHER;
        }
        return TEMPLATE_ID_SALES_VOUCHER;
    }

    @Override
    public ActionItem[] getContextMenu(CollectionContent<ReferenceableDataObject> content,
                                       ReferenceableDataObject obj) {
        // Printing is offered only when all of these hold: the voucher has no external voucher ID,
        // its balance is not zero, and it is not expired. It must also have a charging history
        // entry or an income item to print from.
        if (obj instanceof SalesVoucher) {
            SalesVoucher vouch = (SalesVoucher) obj;
            if (StringHelper.isEmpty(vouch.getExternalVoucherID())) {
                if (Money.isNotZero(vouch.getValueBalance())) {
                    DateTime expDate = vouch.getExpirationDate();
                    boolean isExpired = false;
                    if (expDate != null) {
                        // An expiration time equal to the current time already counts as expired,
                        // because compareTo returns 0 and the test is less than or equal.
                        isExpired = expDate.compareTo(new DateTime()) <= 0;
                    }
                    // If a voucher is printable
                    if (!isExpired && ((vouch.getChargingHistory() != null && vouch.getChargingHistory().size() != 0)
                            || vouch.getIncomeItem() != null)) {
                        ActionItem ai = new ActionItem();
                        ai.title = I18N.translate("n4.applications.enforePOS.actionItem.print.label");
                        ai.icon = "print";
                        ai.onTriggered.add((s) -> printSalesVoucher(vouch));
                        return new ActionItem[]{ai};
                    }
                }
            }
        } else if (obj instanceof SearchResultObject) {
            // No context menu for search results
        }
        // Null means no context menu. This covers search results, external vouchers and vouchers
        // that fail any of the checks above.
        return null;
    }

    private void printSalesVoucher(SalesVoucher vouch) {
        String subject = I18N.translate("n4.applications.enforePOS.salesHistory.voucher.sendOrPrint.title");
        String sectionTitle = I18N.translate("n4.applications.enforePOS.salesHistory.voucher.sendOrPrint.sectionTitle");
        // The final lambda runs when the user confirms the send or print options. It has to locate
        // the income transaction whose business documents include this voucher.
        N4SendOrPrintOptionsController optionsController = new N4SendOrPrintOptionsController(subject, sectionTitle,
                null, true, false, null, null,
                (p, p1, promiseTag) -> {
                    PDORef<?> incomeTransactionRef;
                    // The first charging entry takes precedence; the income item's base reference
                    // is used only when there is no charging history.
                    if (vouch.getChargingHistory() != null && vouch.getChargingHistory().size() > 0) {
                        SalesVoucherCharging chargeHist = vouch.getChargingHistory()
                                .getFirstValue();
                        incomeTransactionRef = chargeHist.getIncomeTransaction();
                    } else if (vouch.getIncomeItem() != null) {
                        incomeTransactionRef = vouch.getIncomeItem().getBaseReference();
                    } else {
                        // Reached only if the voucher changed since the context menu checked it,
                        // because the menu requires one of the two sources.
                        return Promise.failure("No charging history");
                    }
                    return incomeTransactionRef.getOrFetchObject().then((invoice) -> {

                        // The fetched transaction serves both as the document owner and as the
                        // HasBusinessDocuments source. The voucher's own reference limits which
                        // document is sent.
                        N4SendOrPrintStandardHandler handler = new N4SendOrPrintStandardHandler(invoice, (HasBusinessDocuments) invoice,
                                vouch.getDOReference(true));
                        // Only the SALES_VOUCHER document class is sent or printed. A successful
                        // result is mapped to Boolean.TRUE for the options controller.
                        return N4SendOrPrintHelper.sendOrPrintBusinessDocuments(getAction(), handler,
                                Collections.singletonList(N4BusinessDocumentClassType.SALES_VOUCHER),
                                p, p1, promiseTag).then((r) -> Boolean.TRUE, Promise.emptyFailureHandler());
                    }, Promise.emptyFailureHandler());
                });
        optionsController.present(getAction().getNavigation());
    }

    @Override
    public boolean canActivateItem(CollectionContent<ReferenceableDataObject> content, ReferenceableDataObject obj) {
        // Every row can be activated; handleItemActivation deals with both row types.
        return true;
    }

    /**
     * The SearchFilterEntry embodies one clause in the restriction scope.
     */
    private static class SearchFilterEntry extends N4Object {

        private static final long serialVersionUID = 7075883722455816628L;
        /**
         * Null and N4AmountRangeEditor.EMPTY_RANGE both mean no amount filter.
         */
        private ObjectRange<Money> amountRange;
        private ObjectRange<Date> dateRange;
        /**
         * The clear button's action, set by createHeaderToolbar in desktop mode and enabled by the
         * scope consumer while a search is active.
         */
        private IconAction clearAction;
        private String userInput;
        /**
         * Counted by hasFilter and isEmpty like the other lists.
         */
        private DataList<PDORef<? extends PersistableDataObject>> tags = new DataList<>();
        /**
         * Selected browse categories; getSearchScope adds them as OR conditions on "categories".
         */
        private DataList<PDORef<? extends AbstractCategory>> browseCategories = new DataList<>();
        /**
         * Selected redemption statuses; getSearchScope adds them as OR conditions on "statusType".
         */
        private DataList<SalesVoucherStatusType> redemptionStatus = new DataList<>();

        SearchFilterEntry() {
        }

        @Override
        protected N4Object _createClone(int options) {
            return null;
        }

        /**
         * Unlike isEmpty, this ignores the search term, so the mobile filter button reflects only
         * the popup's filters. A typed search alone gives FALSE here while isEmpty is also false.
         */
        public Boolean hasFilter() {
            return !(null == amountRange || N4AmountRangeEditor.EMPTY_RANGE == amountRange)
                    || !(null == dateRange || N4DateRangeEditor.EMPTY_RANGE == dateRange)
                    || tags.size() != 0
                    || browseCategories.size() != 0
                    || redemptionStatus.size() != 0;
        }

        /**
         * True only when there is no search term, no amount or date range other than null or its
         * EMPTY_RANGE, and no tags, categories or status values. Any one of them switches the list to the
         * search scope.
         */
        boolean isEmpty() {
            // An empty string counts the same as null, so clearing the search box by typing also
            // returns the tab to its base scope.
            return (userInput == null || userInput.isEmpty())
                    && (null == amountRange || N4AmountRangeEditor.EMPTY_RANGE == amountRange)
                    && (null == dateRange || N4DateRangeEditor.EMPTY_RANGE == dateRange)
                    && tags.size() == 0
                    && browseCategories.size() == 0
                    && redemptionStatus.size() == 0;
        }

        /**
         * The amount and date ranges go through their setters so the change is reported like any
         * other edit; the other fields are reset directly.
         */
        void clear() {
            // The search term is reset directly because it has no setter; the search box itself is
            // cleared separately by the caller.
            userInput = null;
            setAmountRange(null);
            setDateRange(null);
            tags.clear();
            browseCategories.clear();
            redemptionStatus.clear();
        }

        public void setAmountRange(ObjectRange<Money> amountRange) {
            // The property name "amountRange" must match the bidiBind name in the mobile popup and
            // the name reported through checkAndSetChangedValue.
            checkAndSetChangedValue("amountRange", this.amountRange, amountRange, (v) -> this.amountRange = v);
        }

        /**
         * The property name "dateRange" matches the name bound in the mobile filter popup.
         */
        public void setDateRange(ObjectRange<Date> dateRange) {
            checkAndSetChangedValue("dateRange", this.dateRange, dateRange, (v) -> this.dateRange = v);
        }
    }
}
