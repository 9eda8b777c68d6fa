/*
 * Shows the booking-period history of a register-report account as a selectable list. For a device
 * with a cash register service, when the fiscal memory preview flag is on, the header can also
 * switch between that list and fiscal memory content. setup chains the report data, the account
 * data and the optional fiscal memory setup before initUI builds the title, the action menu and
 * the header. getContent reads the shared flag m_showFiscalMemoryUI to decide which content to
 * return, and the header's identity switcher flips that flag, rebuilds the menu and invalidates
 * the content. The print and email menu actions start a multi-selection on the list and pass the
 * chosen periods to N4PeriodReportHelper.
 */
package n4.applications.enforePOS.register.controller.registerReports.period;

import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.contacts.IndividualContact;
import com.n4.framework.metacompany.devices.Device2;
import com.n4.framework.metacompany.ledger.Account;
import com.n4.framework.metacompany.ledger.BookingPeriod;
import com.n4.framework.metacompany.ledger.BookingPeriodStatusType;
import com.n4.framework.metacompany.ledger.query.BookingPeriodAllBookingPeriodsScope;
import com.n4.framework.metacompany.saleschannel.SalesChannel;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.common.StatusHelper;
import com.n4.framework.model.query.GroupByConfiguration;
import com.n4.framework.model.query.GroupDefinition;
import com.n4.framework.organization.devices.CashRegisterService;
import com.n4.framework.ui.businessaccount.controller.staff.TimeTrackingHelper;
import com.n4.framework.ui.templates.generic.SingleLineTemplateValue;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherTab;
import com.n4.framework.ui_api.app.controllers.views.content.ContentViewController;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.actions.menu.ActionMenu;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.collections.CollectionEditModeDelegate;
import com.n4.framework.ui_api.ui.collections.CollectionTemplateUseCase;
import com.n4.framework.ui_api.ui.collections.content.CollectionContent;
import com.n4.framework.ui_api.ui.collections.content.CollectionContentDelegate;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.ui_api.ui.device.DeviceHelper;
import com.n4.framework.ui_api.ui.events.EventDelegateHandler;
import com.n4.framework.ui_api.ui.headerandfooter.HeaderArea;
import com.n4.framework.ui_api.ui.headerandfooter.HeaderStyle;
import com.n4.framework.ui_api.ui.headerandfooter.header.Header;
import com.n4.framework.ui_api.ui.headerandfooter.header.HeaderDelegate;
import com.n4.framework.ui_api.ui.headerandfooter.header.HeaderSize;
import com.n4.framework.ui_api.ui.headerandfooter.header.IdentitySwitcherDelegate;
import com.n4.framework.ui_api.ui.headerandfooter.header.MultiIdentityHeader;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.ui_api.ui.templates.TemplateSize;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4Config;
import com.n4.framework.util.N4CoreHelper;
import com.n4.framework.util.SortOrder;
import com.n4.framework.view.util.N4UIUtilities;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import n4.applications.enforePOS.register.controller.registerReports.N4RegisterReportData;
import n4.applications.enforePOS.register.controller.registerReports.fiscalMemory.N4FiscalMemoryContent;
import n4.applications.enforePOS.register.controller.reports.UIHelper.N4EmailPickerAndReportHelper;

/**
 * Acts as its own collection delegate and edit-mode delegate, so the list callbacks below decide
 * templates, group labels, which rows open or can be picked, and the prompt texts shown during
 * multi-selection.
 */
public class N4PeriodHistoryViewController extends ContentViewController implements CollectionContentDelegate<BookingPeriod>, CollectionEditModeDelegate<CollectionContent<BookingPeriod>, BookingPeriod> {
    
    private static final long serialVersionUID = -2992543007301993164L;
    /**
     * These header templates are static and shared by all instances; the header delegate picks one
     * by account kind each time it is asked.
     */
    private static final TemplateConfig<Device2> TEMPLATE_ID_DEVICE_HEADER = new TemplateConfig<>("SalesRegisterDeviceHeader");
    private static final TemplateConfig<IndividualContact> TEMPLATE_ID_STAFF_HEADER = new TemplateConfig<>("ContactStaffHeader");
    private static final TemplateConfig<SalesChannel> TEMPLATE_ID_LOCATION_HEADER = new TemplateConfig<>("SalesChannelHeader");
    private static final TemplateConfig<BookingPeriod> BOOKING_PERIOD_LIST_TEMPLATE_ID 
            = new TemplateConfig<>("BookingPeriodList");
    
    /**
     * Set each time getContent builds the period list and used by onPerformAction to start
     * multi-selection; it stays null until getContent has built the list.
     */
    private CollectionContent<BookingPeriod> m_collectionContent;
    /**
     * Remembers which menu action, "print" or "email", started the current multi-selection so the
     * prompt and info texts match it; before any action it is null and the texts default to print.
     */
    private String m_currentActionIdentifier;
    
    /**
     * Created in setup only when the account is not a staff account, the view is not in my-profile
     * mode, the fiscal memory preview flag is on and the device has a cash register service;
     * otherwise it stays null and only the list is ever shown.
     */
    private N4FiscalMemoryContent m_fiscalMemoryContent;
    /**
     * Starts false so the period list is shown first, and only the header identity switcher
     * changes it. getContent and initActionMenu switch to fiscal memory only when this flag is
     * true and m_fiscalMemoryContent is not null.
     */
    private boolean m_showFiscalMemoryUI;
    
    private N4RegisterReportData m_registerReportData;
    private N4PeriodAccountData m_accountData;
    /**
     * When true the list loads all statuses grouped into active and closed; when false it loads
     * only closed and in-reconciliation periods. It also decides the default header style.
     */
    private boolean m_all;
    /**
     * May be null, in which case initHeader derives the style from m_all.
     */
    private HeaderStyle m_headerStyle;
    
    /**
     * In my-profile mode the fiscal memory switch is never offered, opened periods are not in
     * administration mode, and a staff account's header uses the staff profile template.
     */
    private final boolean m_isMyProfile;

    /**
     * Nothing is loaded here; setup must run before the UI is built. A non-null title is kept as
     * given, while a null title makes initUI compose one from the account.
     */
    public N4PeriodHistoryViewController(N4RegisterReportData registerReportData,
            String title, N4PeriodAccountData accountData, boolean all, HeaderStyle headerStyle,
            boolean isMyProfile) {
        
        m_registerReportData = registerReportData;
        m_accountData = accountData;
        m_all = all;
        m_headerStyle = headerStyle;
        m_isMyProfile = isMyProfile;
        
        setTitle(title);
    }

    /**
     * Static so the handlers can be built without instance state; the handler is added to the
     * item's onTriggered list and runs when the entry is triggered.
     */
    protected static ActionItem createActionItem(String label, String icon, EventDelegateHandler<ActionItem> handler) {
        ActionItem actionItem = new ActionItem();
        actionItem.title = label;
        actionItem.icon = icon;
        actionItem.onTriggered.add(handler);
        return actionItem;
    }
    /**
     * Builds the menu for whichever content is showing: print and email entries for the period
     * list, or the fiscal memory content's own menu. It runs from initUI and again after each
     * identity switch, so the menu follows m_showFiscalMemoryUI.
     */
    private void initActionMenu() {
        
        final ActionMenu actionMenu;

        if (m_fiscalMemoryContent == null || !m_showFiscalMemoryUI) {
            // Create ActionItems for ActionMenu
            final List<ActionItem> actionItems = new ArrayList<>();
            
            actionItems.add(createActionItem(
                    I18N.translate("n4.applications.enforePOS.reports.controller.salesReport.actions.print.label"),
                    "print",
                    new EventDelegateHandler<ActionItem>() {

                        @Override
                        public void onEvent(ActionItem actionItem) {
                            // The qualified this reaches the outer controller from inside the
                            // anonymous handler; the "print" identifier is what onPerformAction
                            // and the prompt callbacks later check.
                            N4PeriodHistoryViewController.this.onPerformAction("print");
                        }
                    }));
            
            actionItems.add(createActionItem(
                    I18N.translate("n4.applications.enforePOS.reports.controller.salesReport.actions.email.label"),
                    "email",
                    new EventDelegateHandler<ActionItem>() {

                        @Override
                        public void onEvent(ActionItem actionItem) {
                            N4PeriodHistoryViewController.this.onPerformAction("email");
                        }
                    }));
            // Set the ActionMenu
            actionMenu = new ActionMenu();
            N4EmailPickerAndReportHelper.setActionsAsPrimaryActionOrOtherActionsMenu(actionMenu, actionItems);
        } else {
            // While fiscal memory is shown, its content supplies the whole menu in place of print
            // and email.
            actionMenu = m_fiscalMemoryContent.getActionMenu();
        }
        setActionMenu(actionMenu);
    }
    
    /**
     * Chooses a plain header or a two-identity header, then sets the shown value and the template
     * delegate. The identity switcher is built only when the account is neither staff nor location
     * tracking, the view is not in my-profile mode, the preview flag is on and the device has a
     * cash register service.
     */
    private void initHeader() {
        final boolean isStaffAccount = m_accountData.isStaffAccount();
        final boolean isLocationTrackingAccount = m_accountData.isLocationTrackingAccount();
        
        final HeaderArea headerArea = getHeaderArea();
        HeaderStyle headerStyle = m_headerStyle;
        // Example: with no style passed in and m_all true the header is NEUTRAL; with m_all false
        // it is PASSIVE.
        if (headerStyle == null) {
            headerStyle = m_all ? HeaderStyle.NEUTRAL : HeaderStyle.PASSIVE;
        }
        headerArea.setStyle(headerStyle);
        
        final Header<N4Object> header;
        
        if (isStaffAccount || isLocationTrackingAccount || m_isMyProfile || !N4Config.FEATUREPREVIEW_FISCALMEMORY) {            
            header = new Header<>();
        } else {
            
            final Device2 device = m_accountData.getDevice();
            final CashRegisterService cashRegisterService = DeviceHelper.getCashRegisterService(device);
            
            // Without a cash register service there is nothing to switch to, so even a device
            // account gets a plain header.
            if (cashRegisterService == null) {
                header = new Header<>();
            } else {
                TemplateConfig<Device2> deviceHeaderTemplateConfig
                        = new TemplateConfig<>("SalesRegisterDeviceHeader");
                deviceHeaderTemplateConfig.templateValue = device;
                
                final TemplateConfig<?> fiscalMemoryTemplateConfig = new TemplateConfig<>(
                        new SingleLineTemplateValue(
                                I18N.translate("n4.applications.enforePOS.registerReports.controller.periodViewController.title.fiscalMemory")));
                
                final TemplateConfig<?> reportsTemplateConfig = new TemplateConfig<>(
                        new SingleLineTemplateValue(
                                I18N.translate("n4.applications.enforePOS.registerReports.controller.periodViewController.title.allReports")));
                
                // The device name is read once here and captured by the switcher, so titles set on
                // later switches use this value.
                final String deviceName = m_accountData.getDevice().getName();
                
                
                // The switcher offers two identities, the device for the period list and the cash
                // register service for fiscal memory, each labelled by a single-line template.
                final MultiIdentityHeader multiHeader = new MultiIdentityHeader<>();
                header = multiHeader;
                multiHeader.identitySwitcherDelegate = new IdentitySwitcherDelegate<Header<N4Object>, Object>() {
                    @Override
                    public TemplateConfig<Object> getTemplateConfigForIdentity(Header<N4Object> hdr,
                            Object identity) {
                        // Identities are matched by reference against the captured service; any
                        // other object, here the device, gets the all-reports label.
                        if (identity == cashRegisterService) {
                            @SuppressWarnings("unchecked")
                            final TemplateConfig<Object> templateConfig =
                                    (TemplateConfig<Object>) fiscalMemoryTemplateConfig;
                            return templateConfig;
                        } else {
                            @SuppressWarnings("unchecked")
                            final TemplateConfig<Object> templateConfig =
                                    (TemplateConfig<Object>) reportsTemplateConfig;
                            return templateConfig;
                            
                        }
                    }

                    @Override
                    public Object getIdentities(Header<N4Object> hdr) {
                        // The device is listed first and the cash register service second.
                        return Arrays.asList(device, cashRegisterService);
                    }

                    @Override
                    public Object getCurrentIdentity(Header<N4Object> hdr) {
                        // Mirrors the shared flag, so the header marks the fiscal memory identity
                        // exactly when getContent would return fiscal memory content.
                        return m_showFiscalMemoryUI ? cashRegisterService : device;
                    }

                    @Override
                    public boolean handleSelectIdentity(Header<N4Object> currentHeader, Object identity) {
                        final String titleI18NKey;
                        
                        // Selecting the service turns fiscal memory on and uses its title key;
                        // selecting anything else turns it off and uses the all-reports key.
                        if (identity == cashRegisterService) {
                            m_showFiscalMemoryUI = true;
                            titleI18NKey = "n4.applications.enforePOS.registerReports.controller.periodViewController.title.fiscalMemory";
                        } else {
                            m_showFiscalMemoryUI = false;
                            titleI18NKey = "n4.applications.enforePOS.registerReports.controller.periodViewController.title.allReports";
                            
                        }
                        
                        // The new title follows the pattern initUI uses for a device account: the
                        // group names the device and the item is the label of the chosen view.
                        N4PeriodHistoryViewController.this.setTitle(
                                I18N.translateWithParams("n4.applications.enforePOS.registerReports.controller.registerReportSourceViewController.target.title",
                                        I18N.asParameterMap("group",
                                                I18N.translateWithParams("n4.applications.enforePOS.registerReports.controller.registerReportSourceViewController.group.device",
                                                        I18N.asParameterMap("name", deviceName)),
                                                "item",
                                                I18N.translate(titleI18NKey)))); 
                        
                        // Rebuilding the menu makes it match the flag just set; invalidating the
                        // content then marks the view for rebuilding, and getContent reads the new
                        // flag to return the list or the fiscal memory content.
                        N4PeriodHistoryViewController.this.initActionMenu();

                        N4PeriodHistoryViewController.this.invalidateContent();
                        return true;
                    }
                };

            }
        }

        header.size = HeaderSize.REGULAR;
        
        final N4PeriodAccountData n4PeriodAccountData = m_accountData;
        // The shown value depends on the account kind, checked in this order: a location tracking
        // account shows its sales channel, a staff account its staff member, anything else its
        // device.
        header.value = Bindings.bindConstant(isLocationTrackingAccount ? n4PeriodAccountData.getSalesChannel()
                : (isStaffAccount ? n4PeriodAccountData.getStaffMember()
                        : n4PeriodAccountData.getDevice()));
        header.templateSize = TemplateSize.MEDIUM;
        header.delegate = new HeaderDelegate<Header<N4Object>, N4Object>() {
            
            @Override
            public TemplateConfig<N4Object> getTemplateConfigForValue(Header<N4Object> headerObj, N4Object value) {
                
                // A staff account in my-profile mode uses the staff profile template built from
                // the contact, with the remaining arguments passed as null.
                if (isStaffAccount && m_isMyProfile) {
                    @SuppressWarnings("unchecked")
                    TemplateConfig<N4Object> staffProfileTemplate = (TemplateConfig<N4Object>) (TemplateConfig) TimeTrackingHelper.templateForStaffProfile(
                            (IndividualContact) value, null, null, null);
                    return staffProfileTemplate;
                }
                // Other cases pick a static template in the same order as the value above, so the
                // template fits the object bound to the header.
                return (TemplateConfig) (isLocationTrackingAccount ? TEMPLATE_ID_LOCATION_HEADER
                        : (isStaffAccount ? TEMPLATE_ID_STAFF_HEADER : TEMPLATE_ID_DEVICE_HEADER));
            }
        };
        headerArea.setHeader(header);
    }
    
    /**
     * Composes a default title only when the constructor got none, then builds the menu and the
     * header. It runs at the end of setup, so m_fiscalMemoryContent is already decided when the
     * menu is chosen.
     */
    private void initUI() {
        if (title == null) {
            final String itemName = I18N.translate("n4.applications.enforePOS.registerReports.controller.periodViewController.title.allReports");
            // The group part names the device, the staff member or the sales channel, checked in
            // that order, and falls back to an empty group text when the account is none of these;
            // the item part is always the all-reports label.
            setTitle(I18N.translateWithParams("n4.applications.enforePOS.registerReports.controller.registerReportSourceViewController.target.title",
                    I18N.asParameterMap("group",
                            m_accountData.isDeviceAccount() ? I18N.translateWithParams("n4.applications.enforePOS.registerReports.controller.registerReportSourceViewController.group.device",
                                                            I18N.asParameterMap("name", m_accountData.getDevice().getName()))
                            : (m_accountData.isStaffAccount() ? I18N.translateWithParams("n4.applications.enforePOS.registerReports.controller.registerReportSourceViewController.group.staff",
                                                            I18N.asParameterMap("name", N4CoreHelper.nameFromDataObject(m_accountData.getStaffMember())))
                                : (m_accountData.isLocationTrackingAccount() ?
                                  I18N.translateWithParams("n4.applications.enforePOS.registerReports.controller.registerReportSourceViewController.group.location",
                                                          I18N.asParameterMap("name", m_accountData.getSalesChannel().getName())) : "")),
                            "item",
                            itemName)));
        }
        initActionMenu();
        initHeader();
    }
    
    /**
     * Runs the setups strictly in sequence: report data, then account data, then the optional
     * fiscal memory content, and only then initUI. The order matters because the fiscal memory
     * check reads the account's device and initUI reads m_fiscalMemoryContent.
     */
    @Override
    public Promise<Void,?> setup() {
        
        return m_registerReportData.setup().then(t -> {
            return m_accountData.setup().then(setupResult -> {
                
                final Promise setupResultPromise;
                
                // Fiscal memory content is prepared only for non-staff accounts outside my-profile
                // mode with the preview flag on, and then only if the device has a cash register
                // service.
                if (!m_accountData.isStaffAccount() 
                        && !m_isMyProfile
                        && N4Config.FEATUREPREVIEW_FISCALMEMORY) {
                    final Device2 device = m_accountData.getDevice();
                    final CashRegisterService cashRegisterService = DeviceHelper.getCashRegisterService(device);
                    
                    if (cashRegisterService != null) {
                        // The content receives the register data, this controller and its action,
                        // and setupContent must finish before initUI runs.
                        m_fiscalMemoryContent = new N4FiscalMemoryContent(cashRegisterService,
                                m_registerReportData.getRegisterData(),
                                N4PeriodHistoryViewController.this,
                                getAction());
                        setupResultPromise = m_fiscalMemoryContent.setupContent();
                    } else {
                        // An already resolved promise keeps the chain the same shape, so initUI
                        // still runs when there is no fiscal memory.
                        setupResultPromise = Promise.success(null);
                    }
                } else {
                    setupResultPromise = Promise.success(null);
                }
                
                return setupResultPromise.then(result -> {

                    initUI();

                    return null;
                }, Promise.emptyFailureHandler());
            }, Promise.emptyFailureHandler());
        }, Promise.emptyFailureHandler());
    }
    

    /**
     * Allocates the content object for this controller.
     */
    @Override
    public ContentViewContent getContent(final ContentUICapabilities contentUICapabilities,
            ContentSwitcherTab tab) {
        
        /*
         * Return FiscalMemoryContent if appropriate
         */
        if (m_fiscalMemoryContent != null && m_showFiscalMemoryUI) {
            // Fiscal memory content is returned only when it exists and the switcher has selected
            // it; in that case no list is built and m_collectionContent keeps its earlier value.
            return m_fiscalMemoryContent.getContent(contentUICapabilities, tab);
        }
        
        /*
         * Otherwise show UI with Collection of reports
         */
        
        final Account revenueAccount = m_accountData.getRevenueAccount();
        
        // A new list is built on every call and stored in the field, so onPerformAction always
        // works on the list most recently handed out.
        final CollectionContent<BookingPeriod> collectionContent = new CollectionContent<>();
        m_collectionContent = collectionContent;
        
        collectionContent.displayModes = N4UIUtilities.getListCollectionDisplayModes();
        
        collectionContent.delegate = this;
        
        // Without a revenue account there is nothing to query, so an empty list is shown.
        if (revenueAccount == null) {
            collectionContent.setCollection(new DataList<>());
        } else {
            collectionContent.setEnableScopeChangeNotifications(true);
            
            final BookingPeriodAllBookingPeriodsScope scope = new BookingPeriodAllBookingPeriodsScope();

            // The scope is limited to periods recorded against this account's revenue account.
            scope.targetsRecordedAt = Collections.singletonList(
                    revenueAccount.getDOReference(true));
            
            // Example: with m_all an OPEN period appears in the active group and a CLOSED one in
            // the closed group, each group capped at 90 rows; without m_all the OPEN period is not
            // loaded at all.
            if (m_all) {
                final GroupDefinition activePeriodsGroup = new GroupDefinition(
                        I18N.translate("n4.applications.enforePOS.registerReports.controller.periodHistoryViewController.group.active.label"));
                activePeriodsGroup.getValues().push(BookingPeriodStatusType.NEW);
                activePeriodsGroup.getValues().push(BookingPeriodStatusType.OPEN);
                activePeriodsGroup.getValues().push(BookingPeriodStatusType.IN_RECONCILIATION);
                
                final GroupDefinition closedPeriodsGroupDefinition = new GroupDefinition(
                        I18N.translate("n4.applications.enforePOS.registerReports.controller.periodHistoryViewController.group.closed.label"));
                closedPeriodsGroupDefinition.getValues().push(BookingPeriodStatusType.CLOSED);
                
                final GroupByConfiguration groupByConfig = new GroupByConfiguration();
                // Rows are grouped on the statusType token, so each group's values are status
                // types.
                groupByConfig.setToken("statusType");
                groupByConfig.getGroups().push(activePeriodsGroup);
                groupByConfig.getGroups().push(closedPeriodsGroupDefinition);
                
                scope.groupBy = groupByConfig;
                
                //Only load 90 records per group.
                scope.itemLimitPerGroup = 90;
            } else {
                // The ungrouped view loads only these two statuses and has no per-group limit.
                scope.conditionsStatusType = Arrays.asList(BookingPeriodStatusType.CLOSED, BookingPeriodStatusType.IN_RECONCILIATION);    
            }
            // Both modes put the newest periods first by start date.
            scope.addSort("startDate", SortOrder.DESCENDING);
            collectionContent.setCollection(scope);
            
        }
        
        return collectionContent;
    }

    @Override
    public TemplateConfig<BookingPeriod> getTemplateConfigForItem(
            CollectionContent<BookingPeriod> collectionContent,
            BookingPeriod item, CollectionTemplateUseCase useCase) {
        // Every row uses the same template whatever its status or use case.
        return BOOKING_PERIOD_LIST_TEMPLATE_ID;
    }

    @Override
    public String getGroupLabel(
            CollectionContent<BookingPeriod> collectionContent,
            Object groupValue) {
        // The group label is the plain string form of the group value.
        return groupValue.toString();
    }

    @Override
    public void handleItemActivation(
            CollectionContent<BookingPeriod> collectionContent,
            BookingPeriod item) {
        // Opens the tapped period in a detail controller that shares this controller's report data
        // and account data, and pushes it onto the UI stack.
        final N4PeriodViewController periodViewController = new N4PeriodViewController(m_registerReportData, null, m_accountData, item, 0);
        // Administration mode is on unless this is the my-profile view.
        periodViewController.setAdministrationMode(!m_isMyProfile);
        
        getUIStack().push(periodViewController);
    }

    @Override
    public Promise<Void, ?> handleAddItem(
            CollectionContent<BookingPeriod> collectionContent,
            BookingPeriod preset) {
        // Returns Promise.when(null) without creating a period.
        return Promise.when(null);
    }

    @Override
    public boolean canActivateItem(
            CollectionContent<BookingPeriod> collectionContent,
            BookingPeriod item) {
        // Every row can be opened, whatever its status.
        return true;
    }

    @Override
    public boolean canSelectItem(CollectionContent<BookingPeriod> collectionContent,
            BookingPeriod item) {
        // Only closed periods can be picked for print or email. Example: in the default view an
        // IN_RECONCILIATION period is listed and can be opened but cannot be selected.
        return StatusHelper.toStatusType(item.getStatus()) == BookingPeriodStatusType.CLOSED;
    }

    @Override
    public String getMultiSelectionPrompt(
            CollectionContent<BookingPeriod> collectionContent) {
        // Any identifier other than "email", including null before the first action, gets the
        // print prompt.
        if ("email".equals(m_currentActionIdentifier)) {
            return I18N.translate("n4.applications.enforePOS.reports.controller.salesReport.actions.email.multiSelectionPrompt");
        }
        return I18N.translate("n4.applications.enforePOS.reports.controller.salesReport.actions.print.multiSelectionPrompt");
    }

    @Override
    public String getMultiSelectionInfo(
            CollectionContent<BookingPeriod> collectionContent, int count,
            Iterable<BookingPeriod> items) {
        
        // The selected count fills the text; for example, three chosen periods give count 3.
        final Map<String, Object> parameters = I18N.asParameterMap("count", count);
        if ("email".equals(m_currentActionIdentifier)) {
            return I18N.translateWithParams("n4.applications.enforePOS.reports.controller.salesReport.actions.email.multiSelectionInfo",
                    parameters);
        }
        
        return I18N.translateWithParams("n4.applications.enforePOS.reports.controller.salesReport.actions.print.multiSelectionInfo",
                parameters);
    }

    /**
     * Stores the action before starting multi-selection so the prompt and info callbacks, which
     * run during selection, show the matching text. It needs getContent to have built the list,
     * since it uses m_collectionContent.
     */
    private void onPerformAction(final String actionIdentifier) {
        m_currentActionIdentifier = actionIdentifier;
        
        // start multiselect edit mode
        m_collectionContent.startMultiSelectionEditMode(this, null, false, false).then(result -> {
            // Cancelling ends the action with nothing printed or emailed.
            if (result.wasCanceled) {
                return null;
            }
            // A null or empty selection also does nothing.
            if (result.selectedItems != null && result.selectedItems.size() != 0) {
                if ("email" == actionIdentifier) {
                    onEmailReports(result.selectedItems);    
                } else {
                    onPrintReports(result.selectedItems);
                }
            }
            return null;
        }, Promise.emptyFailureHandler());
    }

    /**
     * Passes the chosen periods, the account's revenue account and this controller's action to the
     * helper that emails them.
     */
    private void onEmailReports(List<BookingPeriod> selectedPeriods) {        
        N4PeriodReportHelper.emailBookingPeriods(m_accountData.getRevenueAccount(), selectedPeriods, getAction());
    }
    
    /**
     * Passes the same arguments to the print helper and returns its promise.
     */
    private Promise<Void, ?> onPrintReports(List<BookingPeriod> selectedPeriods) {
        return N4PeriodReportHelper.printBookingPeriods(m_accountData.getRevenueAccount(), selectedPeriods, getAction());
    }
}
