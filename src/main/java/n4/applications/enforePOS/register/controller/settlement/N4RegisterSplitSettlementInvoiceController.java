/*
 * Shows one invoice of a split settlement as a list of its line items, under a header that either
 * shows only the current invoice (split from a collective) or lets the user switch between
 * invoices and add new ones. Change events from the builder CDO schedule a single posted
 * refreshUI, which re-filters the items and either rebinds the collection or merges into the bound
 * list. Every removal goes through the builder CDO and is followed by income evaluation, a button
 * update and a refresh of the remaining controller's list. After payment the current invoice is
 * refetched, and if it is no longer active while the remaining invoice still has items, a fresh
 * invoice becomes current. setup registers this controller as a change listener and dispose
 * removes it.
 */
package n4.applications.enforePOS.register.controller.settlement;

import com.n4.framework.async.Promise;
import com.n4.framework.event.ChangeEvent;
import com.n4.framework.event.Event;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.DataMap;
import com.n4.framework.metacompany.jobs.Order;
import com.n4.framework.metacompany.ledger.IncomeTransaction;
import com.n4.framework.metacompany.util.MultiFetch;
import com.n4.framework.metacompany.util.MultiFetchObjectInfo;
import com.n4.framework.ui.controller.util.N4UIControllerPromiseSuccessHandler;
import com.n4.framework.ui.templates.sales.register.RegisterBonInlineFooterTemplateValue;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherTab;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.ItemSize3;
import com.n4.framework.ui_api.ui.actions.additem.AddItemAction;
import com.n4.framework.ui_api.ui.actions.additem.AddItemActionType;
import com.n4.framework.ui_api.ui.actions.additem.AddItemOption;
import com.n4.framework.ui_api.ui.actions.additem.PlainAddItemAction;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.collections.CollectionDisplayMode;
import com.n4.framework.ui_api.ui.collections.CollectionDisplayModeList;
import com.n4.framework.ui_api.ui.collections.CollectionTemplateUseCase;
import com.n4.framework.ui_api.ui.collections.content.CollectionContent;
import com.n4.framework.ui_api.ui.collections.content.CollectionContentDelegate;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.ui_api.ui.events.EventDelegateHandler;
import com.n4.framework.ui_api.ui.headerandfooter.header.Header;
import com.n4.framework.ui_api.ui.headerandfooter.header.HeaderActionDelegate;
import com.n4.framework.ui_api.ui.headerandfooter.header.HeaderDelegate;
import com.n4.framework.ui_api.ui.headerandfooter.header.HeaderSize;
import com.n4.framework.ui_api.ui.headerandfooter.header.IdentitySwitcherDelegate;
import com.n4.framework.ui_api.ui.headerandfooter.header.MultiIdentityHeader;
import com.n4.framework.ui_api.ui.inlinefooter.ObjectInlineFooter;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.I18N;
import com.n4.framework.util.StringHelper;

import n4.applications.enforePOS.register.data.N4RegisterData;

/**
 * Forwards confirmation and confirm status to the main split controller, and refreshes the
 * remaining controller's list state after each change to this invoice's items.
 */
public class N4RegisterSplitSettlementInvoiceController
    extends N4RegisterBaseSettlementInvoiceController {
    private static final long serialVersionUID = 8031442060947113239L;
    /**
     * Owner of both sides of the split; it supplies the remaining controller and receives confirm
     * requests and confirm status.
     */
    private N4RegisterSplitSettlementController m_mainController;
    /**
     * Set only in getContent; refreshUI is only posted after that, and updateCollection
     * dereferences it without a null check.
     */
    private CollectionContent<N4SettlementLineItemCDO> m_collectionContent;
    /**
     * Either the current invoice's own unit item list or a filtered copy from getFilterList;
     * onClearInvoice compares it by identity with unitItems to tell which.
     */
    private DataList<N4SettlementLineItemCDO>          m_filteredLineItemList;
    /**
     * Stays false until getContent has bound the collection, so earlier change events never post a
     * refresh.
     */
    private boolean                                    m_contentInitialized;
    /**
     * Set when the current invoice is swapped, so the next refreshUI rebinds the collection
     * instead of merging into the old list.
     */
    private boolean                                    m_needFullUpdate;
    /**
     * Keeps at most one refresh pending: cleared when a refresh is posted, and set again when
     * refreshUI runs or when getContent builds the collection.
     */
    private boolean                                    m_needUpdate;
    /**
     * True when this split started from a collective settlement; it picks the header kind, the
     * customer field and the confirm footer, and keeps multi invoices active.
     */
    private boolean                                    m_splitFromCollective;

    protected N4RegisterSplitSettlementInvoiceController(N4RegisterSplitSettlementController main, N4SettlementBuilderCDO cdo,
                                                         N4RegisterData data, boolean needConfirmation, boolean splitFromCollective) {
        super(cdo, data, needConfirmation, main);
        m_mainController = main;
        m_splitFromCollective = splitFromCollective;
        // The base class always treats a split invoice view as non-collective.
        m_collective = false;
    }

    public N4RegisterSplitSettlementRemainingController getRemainingController() {
        return m_mainController.getRemainingController();
    }

    @Override
    protected boolean isActive() {
        // Needs the base to be active and then either a split from a collective or a current
        // invoice that is not multi; for a multi invoice outside a collective split, item removal
        // and header activation are turned off.
        if (super.isActive()) { return (m_splitFromCollective || !m_cdo.getCurrentInvoice().isMulti()) ? true : false; }
        return false;
    }

    // If the invoice contains items of other orders, only the items of the initial order are shown
    private DataList<N4SettlementLineItemCDO> getFilterList() {
        DataList<N4SettlementLineItemCDO> list = m_cdo.getCurrentInvoice().getUnitItems();
        Order order = m_cdo.getInitialOrder();
        if (order != null) {
            for (N4SettlementLineItemCDO item : list) {
                if (!CompareHelper.looseEqualsDOOrRef(item.getLineItem().getBelongsTo(), order)) {
                    DataList<N4SettlementLineItemCDO> filteredList = new DataList<>();
                    for (N4SettlementLineItemCDO filterItem : list) {
                        if (CompareHelper.looseEqualsDOOrRef(filterItem.getLineItem().getBelongsTo(), order)) {
                            filteredList.push(filterItem);
                        }
                    }
                    return filteredList;
                }
            }
        }
        return list;
    }

    private void updateLineItemList(CollectionContent<N4SettlementLineItemCDO> content, boolean reset) {
        DataList<N4SettlementLineItemCDO> list = getFilterList();
        // When reset or not yet built, the new list is bound to the collection; otherwise the
        // bound list is updated in place from the new one, so the collection keeps its binding.
        if (reset || m_filteredLineItemList == null) {
            m_filteredLineItemList = list;
            content.setCollection(m_filteredLineItemList);
        } else {
            N4SettlementBuilderCDO.updateDataList(m_filteredLineItemList, list, true);
        }
        updateButtonState();
    }

    private final void refreshUI() {
        // The full-update flag is read and cleared before the update, and m_needUpdate is reopened
        // so a later change event can post another refresh.
        boolean needFullUpdate = m_needFullUpdate;
        m_needFullUpdate = false;
        m_needUpdate = true;
        updateLineItemList(m_collectionContent, needFullUpdate);
    }

    @Override
    protected boolean hasCustomerField() {
        return !m_splitFromCollective;
    }

    @Override
    protected boolean hasConfirmFooter() {
        return m_splitFromCollective;
    }

    @Override
    protected void updateHeader() {
        // From a collective split a plain header is used, bound to the currentInvoice property,
        // with no invoice switcher.
        if (m_splitFromCollective) {
            Header<N4SettlementCDO> header = new Header<N4SettlementCDO>();
            header.size = HeaderSize.FLEXIBLE;
            header.value = Bindings.bind(m_cdo, "currentInvoice");
            header.delegate = new HeaderDelegate<Header<N4SettlementCDO>, N4SettlementCDO>() {
                @Override
                public TemplateConfig<N4SettlementCDO> getTemplateConfigForValue(Header<N4SettlementCDO> headerU, N4SettlementCDO value) {
                    return value.getHeaderTemplateConfig(m_cdo, false, true);
                }
            };
            header.actionDelegate = new HeaderActionDelegate<Header<N4SettlementCDO>, N4SettlementCDO>() {
                @Override
                public boolean canActivateHeaderValue(Header<N4SettlementCDO> headerU, N4SettlementCDO value) {
                    return isActive();
                }

                @Override
                public void handleHeaderValueActivation(Header<N4SettlementCDO> headerU, N4SettlementCDO value) {
                    onHeaderClick();
                }
            };
            getHeaderArea().setHeader(header);
            return;
        }
        // Otherwise a multi-identity header over the whole builder lists all invoices in its
        // switcher and can add new ones.
        MultiIdentityHeader<N4SettlementBuilderCDO, N4SettlementCDO> header = new MultiIdentityHeader<N4SettlementBuilderCDO, N4SettlementCDO>();
        header.size = HeaderSize.FLEXIBLE;
        header.value = Bindings.bindConstant(m_cdo);
        header.delegate = new HeaderDelegate<Header<N4SettlementBuilderCDO>, N4SettlementBuilderCDO>() {
            @Override
            public TemplateConfig<N4SettlementBuilderCDO> getTemplateConfigForValue(Header<N4SettlementBuilderCDO> headerU, N4SettlementBuilderCDO value) {
                // Only the template id and value are copied from the current invoice's header
                // config into a new config for the builder value.
                TemplateConfig config = m_cdo.getCurrentInvoice().getHeaderTemplateConfig(m_cdo, false, true);
                TemplateConfig result = new TemplateConfig<>();
                result.templateID = config.templateID;
                result.templateValue = config.templateValue;
                return result;
            }
        };
        header.identitySwitcherDelegate = new IdentitySwitcherDelegate<Header<N4SettlementBuilderCDO>, N4SettlementCDO>() {
            @Override
            public TemplateConfig<N4SettlementCDO> getTemplateConfigForIdentity(Header<N4SettlementBuilderCDO> headerU, N4SettlementCDO value) {
                return value.getSwitcherTemplateConfig(m_cdo);
            }

            @Override
            public Object getIdentities(Header<N4SettlementBuilderCDO> headerU) {
                return m_cdo.getInvoices();
            }

            @Override
            public N4SettlementCDO getCurrentIdentity(Header<N4SettlementBuilderCDO> headerU) {
                return m_cdo.getCurrentInvoice();
            }

            @Override
            public String getIdentitySelectionListLabel(Header<N4SettlementBuilderCDO> headerU) {
                return I18N.translate("n4.applications.enforePOS.register.settlement.split.selectInvoice");
            }

            @Override
            public boolean handleSelectIdentity(Header<N4SettlementBuilderCDO> headerU, N4SettlementCDO value) {
                // The chosen invoice becomes current, evaluation results and the header parts are
                // refreshed, the remaining list is updated, and evaluation is started last.
                m_cdo.setCurrentInvoice(value);
                m_helper.updateEvaluationResults();
                updateHeaderArea();
                updateHeaderToolbar();
                getRemainingController().updateListState();
                startEvaluation();
                return true;
            }

            @Override
            public boolean handleAddIdentity(Header<N4SettlementBuilderCDO> headerU, N4SettlementCDO newIdentity) {
                // Receives the invoice made by getIdentityForAddIdentity and appends it to the
                // invoice list; this method does not make it current.
                m_cdo.getInvoices().push(newIdentity);
                return true;
            }

            @Override
            public Promise<N4SettlementCDO, ?> getIdentityForAddIdentity(Header<N4SettlementBuilderCDO> headerU, AddItemOption selectedOption) {
                // The invoice is created synchronously and wrapped in an already resolved promise.
                return Promise.when(m_cdo.createNewInvoice());
            }

            @Override
            public AddItemAction getAddIdentityAction(Header<N4SettlementBuilderCDO> headerU) {
                // From a collective split no add action is offered, so no invoices can be added
                // there.
                if (m_splitFromCollective) { return null; }
                PlainAddItemAction result = new PlainAddItemAction();
                result.label = I18N.translate("n4.applications.enforePOS.register.settlement.split.addAction.label");
                result.type = AddItemActionType.CUSTOM;
                return result;
            }
        };
        header.actionDelegate = new HeaderActionDelegate<Header<N4SettlementBuilderCDO>, N4SettlementBuilderCDO>() {
            @Override
            public boolean canActivateHeaderValue(Header<N4SettlementBuilderCDO> headerU, N4SettlementBuilderCDO value) {
                return isActive();
            }

            @Override
            public void handleHeaderValueActivation(Header<N4SettlementBuilderCDO> headerU, N4SettlementBuilderCDO value) {
                onHeaderClick();
            }
        };
        getHeaderArea().setHeader(header);
    }

    @Override
    public void onChanged(Event event) {
        if (event instanceof ChangeEvent) {
            ChangeEvent change = (ChangeEvent) event;
            if (change.selector != null) {
                boolean update = false;
                if (change.selector.equals("currentInvoice")) {
                    // A new current invoice needs a full rebind, but only once content exists;
                    // before that getContent binds a fresh list anyway.
                    m_needFullUpdate = m_contentInitialized;
                    update = true;
                } else if (change.selector.equals("currentInvoice.unitItems")) {
                    // Changes to the current invoice's items only need a merge into the bound
                    // list.
                    update = true;
                }
                if (update && m_contentInitialized) {
                    // While a refresh is pending m_needUpdate stays false, so further events do
                    // not post another refreshUI; that one refresh picks up every change.
                    if (m_needUpdate) {
                        m_needUpdate = false;
                        impl_postCallback(() -> refreshUI());
                    }
                }
            }
        }
        // The base class receives every event, whether or not a refresh was posted here.
        super.onChanged(event);
    }

    @Override
    public Promise<Void, ?> setup() {
        // Header, toolbars and buttons are set up and income evaluation is started before the
        // controller starts listening to CDO changes; dispose removes the listener again.
        updateHeader();
        updateHeaderArea();
        updateHeaderToolbar();
        updateFooterToolbar();
        updateButtonState();
        startEvaluateIncome();
        m_cdo.addChangeListener(this);
        return super.setup();
    }

    @Override
    public Promise<Void, ?> dispose() {
        m_cdo.removeChangeListener(this);
        return super.dispose();
    }

    @Override
    public ContentViewContent getContent(ContentUICapabilities capabilities, ContentSwitcherTab tab) {
        CollectionContent<N4SettlementLineItemCDO> collection = new CollectionContent<>();
        m_collectionContent = collection;
        // The first binding uses reset, and m_contentInitialized is set only afterwards, so later
        // change events go through refreshUI.
        updateLineItemList(m_collectionContent, true);
        m_contentInitialized = true;

        ObjectInlineFooter<RegisterBonInlineFooterTemplateValue, Object> footer = new ObjectInlineFooter<>();
        footer.templateConfigProvider = (value, useCase) -> {
            TemplateConfig<RegisterBonInlineFooterTemplateValue> result = new TemplateConfig<RegisterBonInlineFooterTemplateValue>();
            result.templateID = "n4.ui.templates.sales.register.RegisterBonInlineFooterTemplateValue.RegisterBonInlineFooter";
            result.templateValue = (RegisterBonInlineFooterTemplateValue) value;
            return result;
        };
        // Binds the footer both ways to the builder's footerTemplateValue property.
        footer.object = Bindings.bidiBind(m_cdo, "footerTemplateValue");

        CollectionDisplayModeList<N4SettlementLineItemCDO> listDisplayMode = new CollectionDisplayModeList<>();
        listDisplayMode.itemSize = ItemSize3.M;
        listDisplayMode.emptyCollectionText = I18N.translate("n4.applications.enforePOS.register.settlement.split.current.emptyCollection");
        listDisplayMode.footer = footer;

        collection.displayModes = new CollectionDisplayMode[] {
            listDisplayMode
        };
        collection.delegate = new CollectionContentDelegate<N4SettlementLineItemCDO>() {

            private boolean canBeRemoved() {
                return isActive();
            }

            @Override
            public TemplateConfig<N4SettlementLineItemCDO> getTemplateConfigForItem(CollectionContent<N4SettlementLineItemCDO> item, N4SettlementLineItemCDO value,
                                                                                    CollectionTemplateUseCase useCase) {
                return value.getTemplateConfig(false, false);
            }

            // Order grouping is off, so custom grouping depends only on the builder's grouping,
            // and group titles are always requested with false.
            private boolean needOrderGrouping() {
                return false;
            }

            @Override
            public boolean shouldPerformCustomGrouping(CollectionContent<N4SettlementLineItemCDO> item) {
                if (m_cdo.hasGrouping()) { return true; }
                return needOrderGrouping();
            }

            @Override
            public String getGroupValueForItem(CollectionContent<N4SettlementLineItemCDO> item, N4SettlementLineItemCDO value) {
                // Items without a group get a null group value.
                N4SettlementGroup group = m_cdo.getGroupForLineItem(value);
                if (group != null) { return group.groupValue; }
                return null;
            }

            @Override
            public String getGroupLabel(CollectionContent<N4SettlementLineItemCDO> item, Object value) {
                N4SettlementGroup group = m_cdo.getGroupForGroupValue(value);
                if (group != null) { return group.getGroupTitle(needOrderGrouping()); }
                return null;

            }

            @Override
            public String getGroupIcon(CollectionContent<N4SettlementLineItemCDO> item, Object value) {
                N4SettlementGroup group = m_cdo.getGroupForGroupValue(value);
                if (group != null) { return group.groupIcon; }
                return null;

            }

            @Override
            public boolean canActivateItem(CollectionContent<N4SettlementLineItemCDO> item, N4SettlementLineItemCDO value) {
                return false;
            }

            @Override
            public void handleItemActivation(CollectionContent<N4SettlementLineItemCDO> item, N4SettlementLineItemCDO value) {
            }

            @Override
            public ActionItem getGroupAction(CollectionContent<N4SettlementLineItemCDO> item, Object value) {
                // While active, each known group gets a delete action that removes all of the
                // group's items from the current invoice.
                if (canBeRemoved()) {
                    N4SettlementGroup group = m_cdo.getGroupForGroupValue(value);
                    if (group != null) {
                        ActionItem result = new ActionItem();
                        result.icon = "delete";
                        result.onTriggered.add(new EventDelegateHandler<ActionItem>() {
                            @Override
                            public void onEvent(ActionItem eventObject) {
                                removeAllInGroupFromInvoice(group);
                            }
                        });
                        return result;
                    }
                }
                return null;
            }

            @Override
            public ActionItem[] getContextMenu(CollectionContent<N4SettlementLineItemCDO> item, N4SettlementLineItemCDO value) {
                if (canBeRemoved()) {
                    ActionItem remove = new ActionItem();
                    remove.icon = "delete";
                    remove.onTriggered.add(new EventDelegateHandler<ActionItem>() {
                        @Override
                        public void onEvent(ActionItem eventObject) {
                            // Removes the single item, then restarts income evaluation and updates
                            // the buttons and the remaining list, as a group removal does.
                            handleItemRemoveFromInvoice(value);
                            startEvaluateIncome();
                            updateButtonState();
                            getRemainingController().updateListState();
                        }
                    });
                    return new ActionItem[] {
                        remove
                    };
                }
                return null;
            }

            @Override
            public Promise<Void, ?> handleAddItem(CollectionContent<N4SettlementLineItemCDO> item, N4SettlementLineItemCDO newItem) {
                return null;
            }
        };
        // Lets the first change event after the content is built post a refresh.
        m_needUpdate = true;
        return collection;
    }

    @Override
    protected void onClearInvoice() {
        DataList<N4SettlementLineItemCDO> unitItems = m_cdo.getCurrentInvoice().getUnitItems();
        // When a filtered copy is shown, only its items are removed, so items of other orders stay
        // on the invoice.
        if (m_filteredLineItemList != null && m_filteredLineItemList != unitItems) {
            for (N4SettlementLineItemCDO lineItemCdo : m_filteredLineItemList) {
                handleItemRemoveFromInvoice(lineItemCdo);
            }
        } else {
            // Always takes index 0 and loops until the list is empty, so it ends only if each
            // removal takes the item out of unitItems.
            while (unitItems.size() > 0) {
                N4SettlementLineItemCDO lineItemCdo = unitItems.get(0);
                handleItemRemoveFromInvoice(lineItemCdo);
            }
        }
        updateButtonState();
        getRemainingController().updateListState();
        startEvaluateIncome();
    }

    private void removeAllInGroupFromInvoice(N4SettlementGroup group) {
        DataList<N4SettlementLineItemCDO> unitItems = m_cdo.getCurrentInvoice().getUnitItems();
        boolean removed = false;
        // For each group id the first item with that id is removed, and the inner loop breaks
        // right after the live list changes.
        for (String id : group.itemIds) {
            for (N4SettlementLineItemCDO li : unitItems) {
                if (StringHelper.equals(id, li.getLineItem().getID())) {
                    handleItemRemoveFromInvoice(li);
                    removed = true;
                    break;
                }
            }
        }
        // The follow-up work runs once, and only if at least one item was removed.
        if (removed) {
            startEvaluateIncome();
            updateButtonState();
            getRemainingController().updateListState();
        }
    }

    private void handleItemRemoveFromInvoice(N4SettlementLineItemCDO lineItemCdo) {
        m_cdo.removeInvoicedItem(lineItemCdo);
    }

    @Override
    protected boolean hasContainingItems() {
        // The base must report items; beyond that an empty bound list counts as no items, while a
        // list that is not built yet counts as having items.
        if (super.hasContainingItems() == false) { return false; }
        return m_filteredLineItemList == null || m_filteredLineItemList.size() != 0;
    }

    @Override
    protected boolean isConfirmPossible() {
        // From a collective split, confirming needs at least one shown item.
        if (m_splitFromCollective && !hasContainingItems()) { return false; }
        return super.isConfirmPossible();
    }

    private boolean isMulti() {
        if (m_cdo.getCurrentInvoice().isMulti()) { return true; }
        return false;
    }

    @Override
    protected boolean isPayPossible() {
        // Multi invoices cannot be paid here, and isPrintPossible blocks printing in the same way.
        if (isMulti()) { return false; }
        return super.isPayPossible();
    }

    @Override
    protected boolean isPrintPossible() {
        if (isMulti()) { return false; }
        return super.isPrintPossible();
    }

    @Override
    public void updateButtonState() {
        // Confirm status is pushed to the main controller before the base updates its own buttons.
        m_mainController.updateConfirmStatus(isConfirmPossible());
        super.updateButtonState();
    }

    @Override
    protected void updateCollection() {
        m_collectionContent.refreshItems();
        m_collectionContent.refreshGroupHandling();
    }

    @Override
    protected void onConfirm() {
        m_mainController.onConfirm();
    }

    @Override
    protected void onAfterEvaluate() {
        // Both headers are rebuilt only when updateSavings reports a change.
        if (m_cdo.updateSavings()) {
            updateHeader();
            getRemainingController().updateHeader();
        }
    }

    @Override
    protected Promise<Boolean, ?> onAfterPayment() {
        return super.onAfterPayment().then(finished -> {
            // A finished result from the base is passed through unchanged.
            if (finished) { return finished; }
            N4SettlementCDO currentInvoice = m_cdo.getCurrentInvoice();
            Promise<Boolean, ?> promise;
            // An inactive invoice resolves to false at once; an active one is refetched by its
            // income transaction URI, updated from the fetched transaction, and its active state
            // is read again.
            if (currentInvoice.isActive() == false) {
                promise = Promise.success(false);
            } else {
                MultiFetchObjectInfo info = new MultiFetchObjectInfo();
                String uriString = currentInvoice.getIncomeTransaction().getTargetURI().toString();
                info.setUri(uriString);
                promise = MultiFetch.fetchObjects(new DataList<>(info)).then(new N4UIControllerPromiseSuccessHandler<>(this, result -> {
                    // The result map is keyed by the URI string; a missing entry leaves the
                    // invoice as it was.
                    IncomeTransaction transaction = (IncomeTransaction) ((DataMap) result.primaryResult).get(uriString);
                    if (transaction != null) {
                        currentInvoice.updateFromIncomeTransaction(transaction);
                    }
                    return currentInvoice.isActive();
                }), Promise.emptyFailureHandler());
            }
            return promise.then(new N4UIControllerPromiseSuccessHandler<>(this, active -> {
                // Once the invoice is no longer active and the remaining invoice still has items,
                // a new invoice is created, appended and made current so the rest can be settled;
                // the promise always resolves to false.
                if (active == false) {
                    N4SettlementCDO newInvoice = m_cdo.getRemainingInvoice();
                    if (newInvoice != null && newInvoice.getUnitItems().size() > 0) {
                        newInvoice = m_cdo.createNewInvoice();
                        m_cdo.getInvoices().push(newInvoice);
                        m_cdo.setCurrentInvoice(newInvoice);
                        getRemainingController().updateListState();
                    }
                }
                return false;
            }), Promise.emptyFailureHandler());
        }, Promise.emptyFailureHandler());
    }

    @Override
    public void onAfterPersist() {
        // Persisting can change what confirm, pay and print allow, so the buttons are updated.
        updateButtonState();
    }
}
