/*
 * Builds and drives the order list used when picking orders for a settlement. It provides a
 * content switcher with two or three tabs whose last choice is kept in local storage, a toolbar
 * with an all/my/others filter, and the order query handed to a CollectionContent. getContent must
 * run before updateOrderCollectionContent is called directly, because the query is written into
 * the collection content that getContent creates. createContentSwitcher must run before the user
 * changes the filter, because the filter handler reads the switcher's current tab. Every query
 * asks for POS sales orders in the listed job states; the constructor flags and the tab refine it.
 */
package n4.applications.enforePOS.register.controller.settlement;

import com.n4.framework.metacompany.saleschannel.SalesChannel;
import com.n4.framework.model.PDORef;
import com.n4.framework.N4Environment;
import com.n4.framework.factory.N4Factory;
import com.n4.framework.metacompany.jobs.JobStatusType;
import com.n4.framework.metacompany.jobs.Order;
import com.n4.framework.metacompany.jobs.OrderType;
import com.n4.framework.metacompany.jobs.orders.BillingStatusType;
import com.n4.framework.metacompany.jobs.query.OrderAllOrdersScope;
import com.n4.framework.metacompany.ledger.IncomeTransaction;
import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.model.query.GroupByConfiguration;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcher;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherDisplayMode;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherTab;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.ItemSize3;
import com.n4.framework.ui_api.ui.LeftRightAlignment;
import com.n4.framework.ui_api.ui.UIEventCause;
import com.n4.framework.ui_api.ui.collections.CollectionDisplayMode;
import com.n4.framework.ui_api.ui.collections.CollectionDisplayModeList;
import com.n4.framework.ui_api.ui.collections.CollectionTemplateUseCase;
import com.n4.framework.ui_api.ui.collections.content.CollectionContent;
import com.n4.framework.ui_api.ui.collections.content.CollectionContentDelegate;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.ui_api.ui.events.EventDelegateHandler2;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.ui_api.ui.toolbar.AbstractToolbarComponent;
import com.n4.framework.ui_api.ui.toolbar.AbstractToolbarElement;
import com.n4.framework.ui_api.ui.toolbar.Toolbar;
import com.n4.framework.ui_api.ui.toolbar.ToolbarComponentGroup;
import com.n4.framework.ui_api.ui.toolbar.selections.SelectionComponentDisplayMode;
import com.n4.framework.ui_api.ui.toolbar.selections.SelectionOption;
import com.n4.framework.ui_api.ui.toolbar.selections.SingleSelectionComponent;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4CoreHelper;
import com.n4.framework.util.SortOrder;

import java.lang.reflect.Array;
import java.util.Arrays;
import java.util.Collections;

import n4.applications.enforePOS.register.controller.N4RegisterOrderSwitcherController;
import n4.applications.enforePOS.register.data.N4RegisterData;

public class N4RegisterSettlementOrderSelectionHelper {

    /**
     * Local storage key whose value is the identifier of the last chosen tab.
     */
    private static final String SETTINGS_KEY = "settlementOrderTab";

    // Tab identifiers
    public static final String TAB_ORDERS = "orders";
    public static final String TAB_RESOURCES = "resources";

    /**
     * Assigned by createContentSwitcher and read when the user changes the filter; it stays null
     * until createContentSwitcher has run.
     */
    private ContentSwitcher contentSwitcher;

    private CollectionContent<Order> m_collectionContent;
    /**
     * Only consulted when not in split mode, where it replaces the billing-status condition.
     */
    private IncomeTransaction m_currentInvoice;

    private SingleSelectionComponent<Integer> m_orderFilterModeComponent;
    private Toolbar m_orderFilterToolbar;

    public final TemplateConfig<Order> TEMPLATE_ID_ORDER = new TemplateConfig<>("SalesOrderMultiSource");

    /**
     * Filter values are compared with equals, so any Integer holding 1, 2 or 3 matches the
     * corresponding mode.
     */
    public Integer FILTER_MODE_ALL = new Integer(1);
    public Integer FILTER_MODE_MY = new Integer(2);
    public Integer FILTER_MODE_OTHERS = new Integer(3);

    private N4RegisterData m_data;
    private boolean m_isProcessingRegister;
    private boolean m_forSplit;
    private boolean m_useAllSalesChannels;

    public N4RegisterSettlementOrderSelectionHelper(N4RegisterData data, boolean processingRegister, boolean forSplit, boolean allSalesChannels) {
        m_data = data;
        m_isProcessingRegister = processingRegister;
        m_forSplit = forSplit;
        m_useAllSalesChannels = allSalesChannels;
    }
    
    private static String getCurrentTabId() {
        // Returns TAB_ORDERS when nothing has been stored under the key yet.
        return N4Factory.getInstance().getLocalStorageAccess().getStringItem(SETTINGS_KEY, TAB_ORDERS);
    }

    private static ContentSwitcherTab getOrderTab() {
        ContentSwitcherTab tab = new ContentSwitcherTab();
        tab.identifier = TAB_ORDERS;
        tab.label = I18N.translate("n4.applications.enforePOS.register.settlement.collective.tab.orders");
        return tab;
    }

    private static ContentSwitcherTab getResourcesTab() {
        ContentSwitcherTab tab = new ContentSwitcherTab();
        tab.identifier = TAB_RESOURCES;
        tab.label = I18N.translate("n4.applications.enforePOS.register.settlement.collective.tab.resources");
        return tab;
    }

    public void setCurrentInvoice(IncomeTransaction currentInvoice) {
        m_currentInvoice = currentInvoice;
    }

    /**
     * The tab whose identifier equals defaultTabId becomes current, and the extra tab is checked
     * last, so it wins a tie. For example, with null passed and "resources" in storage, the
     * resources tab is current. If no identifier matches, currentTab stays null when the switcher
     * is built. The extra tab, when given, is appended after orders and resources.
     */
    public ContentSwitcher createContentSwitcher(ContentSwitcherTab additionalTab, String defaultTabId) {
        
        if (defaultTabId == null) {
            defaultTabId = getCurrentTabId();
        }

        ContentSwitcherTab orderTab = getOrderTab();
        ContentSwitcherTab currentTab = null;
        
        if (orderTab.identifier.equals(defaultTabId)) {
            currentTab = orderTab;
        }

        ContentSwitcherTab resourcesTab = getResourcesTab();
        if (resourcesTab.identifier.equals(defaultTabId)) {
            currentTab = resourcesTab;
        }

        ContentSwitcherTab[] possibleTabs;
        if (additionalTab != null) {
            if (additionalTab.identifier.equals(defaultTabId)) {
                currentTab = additionalTab;
            }
            possibleTabs = new ContentSwitcherTab[] { orderTab, resourcesTab, additionalTab };
        } else {
            possibleTabs = new ContentSwitcherTab[] { orderTab, resourcesTab };
        }
        
        contentSwitcher = new ContentSwitcher(possibleTabs, currentTab);
        contentSwitcher.displayMode = ContentSwitcherDisplayMode.TEXT_ONLY;
        return contentSwitcher;
    }
    
    /**
     * Overwrites the stored tab identifier that getCurrentTabId falls back on.
     */
    public void storeContentSwitcherChoice(String identifier) {
        N4Factory.getInstance().getLocalStorageAccess().setStringItem(SETTINGS_KEY, identifier);
    }

    private Toolbar createOrderFilterToolbar() {

        // Three options, in display order all, my, others, each carrying one of the filter mode
        // integers as its value.
        SelectionOption[] options = new SelectionOption[3];
        SelectionOption allOption = new SelectionOption<>();
        allOption.label = I18N.translate("n4.applications.enforePOS.register.settlement.collective.filter.all");
        allOption.value = FILTER_MODE_ALL;
        options[0] = allOption;

        SelectionOption myOption = new SelectionOption<>();
        myOption.label = I18N.translate("n4.applications.enforePOS.register.settlement.collective.filter.my");
        myOption.value = FILTER_MODE_MY;
        options[1] = myOption;

        SelectionOption othersOption = new SelectionOption<>();
        othersOption.label = I18N.translate("n4.applications.enforePOS.register.settlement.collective.filter.others");
        othersOption.value = FILTER_MODE_OTHERS;
        options[2] = othersOption;
        
        SingleSelectionComponent<Integer> filterToolbarComponent = new SingleSelectionComponent<>();
        m_orderFilterModeComponent = filterToolbarComponent;
        filterToolbarComponent.displayMode = SelectionComponentDisplayMode.TEXT;
        filterToolbarComponent.itemSize = ItemSize3.S;
        filterToolbarComponent.deselectionEnabled = false;
        filterToolbarComponent.options = options;
        // Selects My as the default. The listener below only reacts to USER_INTERACTION, so
        // setting the value in code does not re-query.
        filterToolbarComponent.setSelectedValue(FILTER_MODE_MY);

        filterToolbarComponent.onSelectionChanged.add(new EventDelegateHandler2<SingleSelectionComponent<Integer>, Integer, UIEventCause>() {
            @Override
            public void onEvent(SingleSelectionComponent<Integer> component, Integer paramT,
                    UIEventCause cause) {
                if (cause == UIEventCause.USER_INTERACTION) {
                    onSwitchOrderFilterMode();
                }
            }
        });

        ToolbarComponentGroup filterGroup = new ToolbarComponentGroup(new AbstractToolbarComponent[] { filterToolbarComponent });

        Toolbar filterToolbar = new Toolbar(new AbstractToolbarElement[] { filterGroup });
        filterToolbar.elementAlignment = LeftRightAlignment.LEFT;

        return filterToolbar;
    }

    public Toolbar getOrderFilterToolbar() {
        // Created once per helper and reused, so getContent and the controller's toolbar setup
        // share the same component and its selection.
        if (m_orderFilterToolbar == null) {
            m_orderFilterToolbar = createOrderFilterToolbar();
        }
        return m_orderFilterToolbar;
    }

    private void onSwitchOrderFilterMode() {
        // Re-runs the query for whichever tab the switcher currently shows, picking up the new
        // filter value.
        updateOrderCollectionContent(contentSwitcher.getCurrentTab());
    }

    public void updateOrderCollectionContent(ContentSwitcherTab tab) {
        OrderAllOrdersScope orderScope = new OrderAllOrdersScope();
        orderScope.type = Collections.singletonList(OrderType.SALES_ORDER);
        orderScope.conditionsJobStatusType = Arrays.asList(JobStatusType.ACTIVE, JobStatusType.DRAFT, JobStatusType.PENDING, JobStatusType.PLANNED, JobStatusType.ON_HOLD);
        orderScope.conditionsIsPOSOrder = true;

        // Orders for a processing register must be active orders; otherwise they must be active
        // register orders.
        if(m_isProcessingRegister) {
            orderScope.conditionsIsActiveOrder = true;
        } else {
            orderScope.conditionsIsActiveRegisterOrder = true;
        }

        // Billing rules by mode: split allows only NOT_BILLED orders. Collective mode with no
        // current invoice allows NOT_BILLED or PARTIALLY_BILLED orders. With an invoice set, there
        // is no billing-status condition; orders must instead be usable for a merged invoice with
        // that invoice's reference.
        if (m_forSplit) {
            orderScope.conditionsBillingStatusType = Collections.singletonList(BillingStatusType.NOT_BILLED);
        } else {
            if (m_currentInvoice == null) {
                orderScope.conditionsBillingStatusType = Arrays.asList(BillingStatusType.NOT_BILLED, BillingStatusType.PARTIALLY_BILLED);
            } else {
                orderScope.conditionsIsUsableForMergedInvoice = m_currentInvoice.getDOReference(false);
            }
        }

        // The sales-channel restriction and the newest-first sort are added together. With all
        // sales channels, no sort is set here.
        if (!m_useAllSalesChannels) {
            orderScope.conditionsSalesChannel = Collections.singletonList((PDORef<SalesChannel>) (PDORef) m_data.cashRegisterService.getSalesChannel());
            orderScope.addSort("createdOn", SortOrder.DESCENDING);
        }

        // The resources tab groups results by tag and shows at most 10 orders per group; the
        // orders tab is ungrouped.
        if (TAB_RESOURCES.equals(tab.identifier)) {
            GroupByConfiguration groupBy = new GroupByConfiguration();
            groupBy.setToken("tag");
            orderScope.groupBy = groupBy;
            orderScope.itemLimitPerGroup = 10;
        }

        // ALL adds no creator condition. MY keeps only orders from the current professional
        // identity, and OTHERS excludes them. The filter component must already exist, which
        // getContent ensures.
        Integer filterMode = m_orderFilterModeComponent.getSelectedValue();
        if (!FILTER_MODE_ALL.equals(filterMode)) {
            if (FILTER_MODE_MY.equals(filterMode)) {
                orderScope.conditionsOrdersFrom = Collections.singletonList(N4Environment.getCurrentProfessionalIdentity());
            } else if (FILTER_MODE_OTHERS.equals(filterMode)) {
                orderScope.conditionsOrdersNotFrom = Collections.singletonList(N4Environment.getCurrentProfessionalIdentity());
            }
        }

        // Replaces the collection's scope with this query; m_collectionContent must already have
        // been set by getContent.
        m_collectionContent.setCollection(orderScope);
    }

    public ContentViewContent getContent(CollectionContentDelegate<Order> delegate, ContentUICapabilities caps, ContentSwitcherTab tab) {
        CollectionContent<Order> col = new CollectionContent<>();
        m_collectionContent = col;
        col.setEnableScopeChangeNotifications(true);

        // A single list display mode with medium items and a text for an empty collection.
        CollectionDisplayMode[] displayModes = (CollectionDisplayMode[]) Array.newInstance(CollectionDisplayMode.class, 1);
        CollectionDisplayModeList<Order> displayMode = new CollectionDisplayModeList<>();
        displayMode.itemSize = ItemSize3.M;
        displayMode.emptyCollectionText = I18N.translate("n4.applications.enforePOS.register.settlement.collective.selection.orders.emptyCollection");
        // Each row's status level comes from getOrderStatusLevel below.
        displayMode.statusLevelProvider = order -> {
            return getOrderStatusLevel(order);
        };
        displayModes[0] = displayMode;

        col.displayModes = displayModes;
        col.delegate = delegate;
        // Starts with 16 visible items.
        col.impl_initialCountOfVisibleItems = 16;

        // Creates the filter toolbar if needed, so the filter component read by the query exists.
        getOrderFilterToolbar();
        updateOrderCollectionContent(tab);

        return col;
    }


    public String getGroupLabel(Object groupBy) {
        // Orders without a tag group get the "unassigned" label; other groups show the group
        // object's name.
        if (groupBy == null) {
            return I18N.translate("n4.applications.enforePOS.register.activeSales.unassigned");
        }
        return N4CoreHelper.nameFromDataObject(groupBy);
    }

    public TemplateConfig<Order> getTemplateConfigForItem(Order item, CollectionTemplateUseCase useCase) {
        // The same template is used for every order and every use case.
        return TEMPLATE_ID_ORDER;
    }

    public CollectionContent<Order> getCollectionContent() {
        return m_collectionContent;
    }

    /**
     * Checks the order against the cached service location, shift template and staff member.
     */
    protected boolean allowedOpenWithoutReassignment(Order order) {
        return N4RegisterOrderSwitcherController.allowedOpenWithoutReassignment(
                order,
                m_data.cachedData.getServiceLocation(),
                m_data.cachedData.getShiftTemplate(),
                m_data.cachedData.getStaffMember());
    }

    private StatusLevel getOrderStatusLevel(Order order) {
        // Orders that cannot be opened without reassignment are shown grey
        if (allowedOpenWithoutReassignment(order)) {
            // Orders that may be opened take their status level from the order switcher
            // controller.
            return N4RegisterOrderSwitcherController.getOrderStatusLevel(order);
        } else {
            return StatusLevel.GREY;
        }
    }
    
}
