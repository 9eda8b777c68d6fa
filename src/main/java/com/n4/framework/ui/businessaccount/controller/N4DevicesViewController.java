/*
 * Shows devices in a tabbed card view, one tab per device category, and keeps the list current
 * while it is open. getContent picks the service types, card templates and view type for the
 * selected tab, and getDevices builds the query scope that fills an N4DevicesCollectionContent.
 * Where detected but unsaved devices can occur, the scope is an in-memory list with two groups,
 * saved and detected. The controller changes those groups itself from notification-center scope
 * changes and message-dispatcher events, posting each update to the UI thread. setup must run
 * before the content is used because it loads register data and the default service location, and
 * dispose removes the observers and the notification registration.
 */
package com.n4.framework.ui.businessaccount.controller;

import com.n4.framework.async.Promise;
import com.n4.framework.coreservices.notifications.Notification;
import com.n4.framework.coreservices.notifications.NotificationType;
import com.n4.framework.factory.N4Factory;
import com.n4.framework.factory.N4ServiceManagerAPI;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.IDataList;
import com.n4.framework.metacompany.contacts.IndividualContact;
import com.n4.framework.metacompany.contacts.StaffRole;
import com.n4.framework.metacompany.devices.Device2;
import com.n4.framework.metacompany.devices.Device2DORef;
import com.n4.framework.metacompany.devices.Device2Identifier;
import com.n4.framework.metacompany.devices.DeviceType;
import com.n4.framework.metacompany.devices.PaymentProvider;
import com.n4.framework.metacompany.devices.ZVTTerminalModel;
import com.n4.framework.metacompany.devices.cashregister.CashRegisterServiceStatus;
import com.n4.framework.metacompany.devices.query.Device2AllDevicesScope;
import com.n4.framework.metacompany.resources.ServiceLocation;
import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.command.CommandBatch;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.model.persistence.Change;
import com.n4.framework.model.persistence.ObjectState;
import com.n4.framework.model.query.Group;
import com.n4.framework.model.query.GroupDefinition;
import com.n4.framework.model.query.InMemoryGroupScope;
import com.n4.framework.model.query.Scope;
import com.n4.framework.notifications.NotificationCenter;
import com.n4.framework.notifications.NotificationCenterApplicationState;
import com.n4.framework.notifications.NotificationCenterDelegate;
import com.n4.framework.organization.devices.CashRegisterService;
import com.n4.framework.organization.devices.DeviceServiceType;
import com.n4.framework.organization.devices.PaymentTransactionService;
import com.n4.framework.organization.devices.ZVTPaymentTransactionService;
import com.n4.framework.servicemessage.NFDeviceManagerService;
import com.n4.framework.servicemessage.deviceservice.N4ZVTDevicePaymentTransaction;
import com.n4.framework.ui.businesscomponents.toolbars.N4ServiceLocationFilterToolbarHelper;
import com.n4.framework.ui.controller.util.N4UIControllerPromiseSuccessHandler;
import com.n4.framework.ui.controller.util.N4UISyncWithUIThread;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcher;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherDisplayMode;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherTab;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherWidthMode;
import com.n4.framework.ui_api.app.controllers.views.content.ContentViewController;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.app.navigation.LayerSize;
import com.n4.framework.ui_api.app.notificationsandalerts.PopupAlert;
import com.n4.framework.ui_api.app.notificationsandalerts.PopupAlertActions;
import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.AspectRatio;
import com.n4.framework.ui_api.ui.ItemSize5;
import com.n4.framework.ui_api.ui.actions.menu.ActionMenu;
import com.n4.framework.ui_api.ui.actions.menu.primary.PlainPrimaryAction;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.collections.CollectionDisplayMode;
import com.n4.framework.ui_api.ui.collections.CollectionDisplayModeCards;
import com.n4.framework.ui_api.ui.collections.CollectionTemplateUseCase;
import com.n4.framework.ui_api.ui.collections.content.CollectionContent;
import com.n4.framework.ui_api.ui.collections.content.CollectionContentDelegate;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.ui_api.ui.device.DeviceHelper;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.ui_api.ui.toolbar.AbstractToolbarElement;
import com.n4.framework.ui_api.ui.toolbar.ToolbarComponentGroup;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4Config;
import com.n4.framework.util.N4DispatcherMessage;
import com.n4.framework.util.N4MessageDispatcher;
import com.n4.framework.util.N4MessageDispatcherConsumer;
import com.n4.framework.util.StringHelper;
import com.n4.framework.view.N4GlobalConfig;

import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Optional;
import java.util.Set;
import java.util.function.Consumer;
import java.util.function.Supplier;
import java.util.stream.Collectors;

import n4.applications.enforePOS.app.N4ApplicationData;
import n4.applications.enforePOS.controller.settings.N4SalesRegisterDetailsViewController;
import n4.applications.enforePOS.register.data.N4RegisterData;

/**
 * The same instance is the notification-center delegate and the dispatcher consumer, so scope
 * changes and device messages both arrive here and are applied to the groups built in getDevices.
 */
public class N4DevicesViewController extends ContentViewController implements NotificationCenterDelegate, N4MessageDispatcherConsumer {

    private static final long serialVersionUID = 2853711597078351500L;

    /**
     * Sort property for the plain scope and the in-memory scope; s_deviceComparator orders the
     * in-memory lists by the same name so both agree.
     */
    private static final String DEVICE2_SORT_SELECTOR = "name";
    /**
     * Card templates per tab; only printers use different templates for saved and detected
     * devices, and every other tab uses one template for both.
     */
    private static TemplateConfig<Device2> s_paymentTemplateConfig = new TemplateConfig<>("DeviceCard_paypad");
    private static TemplateConfig<Device2> s_printerConfiguredTemplateConfig = new TemplateConfig<>("PrinterConfigured");
    private static TemplateConfig<Device2> s_printerDetectedTemplateConfig = new TemplateConfig<>("PrinterDetected");
    private static TemplateConfig<Device2> s_scaleTemplateConfig = new TemplateConfig<>("DeviceCard_scale");
    private static TemplateConfig<Device2> s_scannerTemplateConfig = new TemplateConfig<>("DeviceCard_scanner");
    private static TemplateConfig<Device2> s_cashDrawerPadTemplateConfig = new TemplateConfig<>("DeviceCard_cashDrawer");
    private static TemplateConfig<Device2> s_registerTemplateConfig = new TemplateConfig<>("DeviceCard_register");
    private static TemplateConfig<Device2> s_pagingTemplateConfig = new TemplateConfig<>("DeviceCard_paging");

    /**
     * True only on system type 1 when not running as a native Android app; it decides whether
     * detected devices are listed, which observers setup adds and which kind of scope getDevices
     * builds.
     */
    private boolean m_canHaveTransientDevice;
    /**
     * Registration id from the notification center for the current device scope;
     * handleNotification drops notifications carrying a different id, and null means there is
     * nothing to unregister.
     */
    private String m_notificationID;
    /**
     * Saved and detected device groups of the in-memory scope; they are null until the latest
     * device load finishes, and every handler returns early while m_devicesGroup is null.
     */
    private Group<Device2> m_devicesGroup;
    private Group<Device2> m_transientDevicesGroup;
    /**
     * Translated labels that are also the group keys: getDevices defines the groups with them and
     * getGroupValueForItem returns them, so a device is placed in a group only if both use the
     * same strings.
     */
    private String m_groupValueTransient;

    private String m_groupValuePeristet;

    /**
     * Created in setup and handed to the register details popup when a cash register is edited.
     */
    private N4RegisterData m_registerData;
    /**
     * Name order used for binary-search insertion into the group lists; every list is built and
     * updated with this comparator, so binarySearch always searches a list sorted the same way.
     */
    private static final Comparator<Device2> s_deviceComparator = (d1, d2) -> StringHelper.ensureString(d1.getName())
            .compareTo(StringHelper.ensureString(d2.getName()));

    /**
     * Dispatcher message ids observed for saved devices that were created or renamed elsewhere.
     */
    static final String DEVICE_CREATED = "DeviceCreated_803706486972268470";
    static final String DEVICE_RENAMED = "DeviceRenamed_803706486972268470";

    /**
     * Service types of the last in-memory scope; a DeviceFound message is accepted only if its
     * service set overlaps this list.
     */
    private List<DeviceServiceType> m_currentServiceTypes;

    /**
     * Templates chosen by the latest getContent call and read by the content's
     * getTemplateConfigForItem.
     */
    private TemplateConfig<Device2> m_templatePersisted;
    private TemplateConfig<Device2> m_templateTransient;
    private N4DevicesViewType m_currentViewType;
    /**
     * Service location chosen in the toolbar filter, first taken from application data in setup;
     * when non-null it alone restricts the cash register list.
     */
    private PDORef<ServiceLocation> m_selectedServiceLocation;
    /**
     * Reloads the current tab's collection; getContent creates it and the toolbar filter callback
     * invokes it, so it always refers to the content built by the latest getContent.
     */
    private Consumer<Void> m_serviceLocationFilterChanges;

    public N4DevicesViewController() {
        super();

        // Computed once per instance; later changes to the global config do not affect an existing
        // controller.
        m_canHaveTransientDevice = 1 == N4GlobalConfig.SYSTEM_TYPE && !N4GlobalConfig.SYSTEM_IS_ANDROID_NATIVE;

        // Tab identifiers are the enum names of the view types, which getContent compares with
        // selected.identifier; the array order is the tab order.
        ContentSwitcherTab[] defaultTabs = new ContentSwitcherTab[] {
                new ContentSwitcherTab(N4DevicesViewType.CASH_REGISTER.name(), null, null,
                        I18N.translate("n4.applications.businessAccount.deviceViewController.tab.cashRegister.title")),
                new ContentSwitcherTab(N4DevicesViewType.PAYMENT.name(), null, null,
                        I18N.translate("n4.applications.businessAccount.deviceViewController.tab.payment.title")),
                new ContentSwitcherTab(N4DevicesViewType.CASH_DEVICE.name(), null, null,
                        I18N.translate("n4.applications.businessAccount.deviceViewController.tab.cashDevices.title")),
                new ContentSwitcherTab(N4DevicesViewType.PRINTER.name(), null, null,
                        I18N.translate("n4.applications.businessAccount.deviceViewController.tab.printer.title")),
                new ContentSwitcherTab(N4DevicesViewType.BARCODE_SCANNER.name(), null, null,
                        I18N.translate("n4.applications.businessAccount.deviceViewController.tab.barcodeScanner.title")),
                new ContentSwitcherTab(N4DevicesViewType.SCALE.name(), null, null,
                        I18N.translate("n4.applications.businessAccount.deviceViewController.tab.scale.title")),
                new ContentSwitcherTab(N4DevicesViewType.PAGING_DEVICE.name(), null, null,
                        I18N.translate("n4.applications.businessAccount.deviceViewController.tab.pager.title")) };
        this.contentSwitcher = new ContentSwitcher(defaultTabs);
        this.contentSwitcher.displayMode = ContentSwitcherDisplayMode.TEXT_ONLY;
        this.contentSwitcher.widthMode = ContentSwitcherWidthMode.CONTENT_WIDTH;

        m_groupValuePeristet = I18N.translate("n4.applications.businessAccount.deviceViewController.groupValue.persisted");
        m_groupValueTransient = I18N.translate("n4.applications.businessAccount.deviceViewController.groupValue.transient");

        // The add button exists only where ZVT payment transactions are supported; it creates a
        // ZVT device, and getContent enables it only on the payment tab.
        if (N4ZVTDevicePaymentTransaction.isSupported()) {
            PlainPrimaryAction action = new PlainPrimaryAction();
            action.icon = "add";
            action.isAddAction = true;
            action.onTriggered.add((d) -> {
                addZVTDevice();
            });
            ActionMenu actionMenu = new ActionMenu();
            actionMenu.primaryAction = action;
            this.actionMenu = actionMenu;
        }
    }

    @Override
    public ContentViewContent getContent(ContentUICapabilities capabilities, ContentSwitcherTab selected) {
        // actionMenu stays null when ZVT is unsupported, so the enable toggle is skipped then.
        if (actionMenu != null) {
            actionMenu.primaryAction.setEnabled(N4DevicesViewType.PAYMENT.name().equals(selected.identifier));
        }
        List<DeviceServiceType> services;

        // Each branch sets the services to query and the templates and view type that the content
        // and the menu actions read later; for example the printer tab queries four printing
        // service types and uses separate saved and detected templates.
        if (N4DevicesViewType.PAYMENT.name().equals(selected.identifier)) {
            services = Collections.singletonList(DeviceServiceType.PAYMENT);
            m_templatePersisted = s_paymentTemplateConfig;
            m_templateTransient = s_paymentTemplateConfig;
            m_currentViewType = N4DevicesViewType.PAYMENT;
        }
        else if (N4DevicesViewType.PRINTER.name().equals(selected.identifier)) {
            services = Arrays.asList(DeviceServiceType.RECEIPT_PRINTING, DeviceServiceType.ASSEMBLY_SLIP_PRINTING,
                    DeviceServiceType.LABEL_PRINTING, DeviceServiceType.PAGE_PRINTING);
            m_templatePersisted = s_printerConfiguredTemplateConfig;
            m_templateTransient = s_printerDetectedTemplateConfig;
            m_currentViewType = N4DevicesViewType.PRINTER;
        }
        else if (N4DevicesViewType.SCALE.name().equals(selected.identifier)) {
            services = Arrays.asList(DeviceServiceType.PACKAGE_WEIGHING, DeviceServiceType.CHECKOUT_WEIGHING);
            m_templatePersisted = s_scaleTemplateConfig;
            m_templateTransient = s_scaleTemplateConfig;
            m_currentViewType = N4DevicesViewType.SCALE;
        }
        else if (N4DevicesViewType.BARCODE_SCANNER.name().equals(selected.identifier)) {
            services = Arrays.asList(DeviceServiceType.RESOURCE_BARCODESCANNING, DeviceServiceType.ID_BARCODESCANNING);
            m_templatePersisted = s_scannerTemplateConfig;
            m_templateTransient = s_scannerTemplateConfig;
            m_currentViewType = N4DevicesViewType.BARCODE_SCANNER;
        }
        else if (N4DevicesViewType.CASH_DEVICE.name().equals(selected.identifier)) {
            services = Collections.singletonList(DeviceServiceType.CASH_DRAWER);
            m_templatePersisted = s_cashDrawerPadTemplateConfig;
            m_templateTransient = s_cashDrawerPadTemplateConfig;
            m_currentViewType = N4DevicesViewType.CASH_DEVICE;
        }
        else if (N4DevicesViewType.CASH_REGISTER.name().equals(selected.identifier)) {
            services = Collections.singletonList(DeviceServiceType.CASH_REGISTER);
            m_templatePersisted = s_registerTemplateConfig;
            m_templateTransient = s_registerTemplateConfig;
            m_currentViewType = N4DevicesViewType.CASH_REGISTER;
        }
        else if (N4DevicesViewType.PAGING_DEVICE.name().equals(selected.identifier)) {
            services = Collections.singletonList(DeviceServiceType.PAGING_DEVICE);
            m_templatePersisted = s_pagingTemplateConfig;
            m_templateTransient = s_pagingTemplateConfig;
            m_currentViewType = N4DevicesViewType.PAGING_DEVICE;
        }
        else {
            // An unknown tab id gives an empty service list and null templates and view type.
            services = Collections.emptyList();
            m_templatePersisted = null;
            m_templateTransient = null;
            m_currentViewType = null;
        }
        // The content receives the view type by value and keeps it after another tab is selected,
        // but the template fields it reads are replaced by every getContent call.
        N4DevicesCollectionContent c = new N4DevicesCollectionContent(m_currentViewType, m_canHaveTransientDevice);

        // Effectively final copy so the lambda below can capture the chosen list.
        List<DeviceServiceType> serviceTypes = services;
        // Wrapping the scope build in a stored consumer lets the toolbar filter rebuild the scope
        // with a new service location and put it into the same content object; the consumer runs
        // once right away to fill the content.
        m_serviceLocationFilterChanges = p -> {
            c.setCollection(getDevices(serviceTypes));
        };

        m_serviceLocationFilterChanges.accept(null);
        return c;
    }

    @Override
    public Iterable<AbstractToolbarElement> getElementsForRightTopBarToolbar() {
        // Binds the filter both ways to this controller's selectedServiceLocation property; the
        // change callback stores the choice and reloads through the consumer, which exists only
        // after getContent has run.
        ToolbarComponentGroup filter = N4ServiceLocationFilterToolbarHelper.getServiceLocationToolbarComponentGroupWithSingleSelectionForCurrentStaff(
                Bindings.bidiBind(this, "selectedServiceLocation"), p -> {
                    m_selectedServiceLocation = p;
                    m_serviceLocationFilterChanges.accept(null);
                });
        if (filter != null) {
            return Collections.singleton(filter);
        }
        // Returns null rather than an empty collection when the helper offers no filter for the
        // current staff.
        return null;
    }

    @Override
    public Promise<Void, ?> setup() {
        // Observers for created and renamed devices are always added; found and lost messages are
        // observed only when detected devices can be listed.
        N4MessageDispatcher messageDispatcher = N4MessageDispatcher.getInstance();
        messageDispatcher.addObserver(this, this, DEVICE_CREATED);
        messageDispatcher.addObserver(this, this, DEVICE_RENAMED);
        if (m_canHaveTransientDevice) {
            messageDispatcher.addObserver(this, this, "DeviceFound_7519347528448498426");
            messageDispatcher.addObserver(this, this, "DeviceLost_7519347528448498426");
        }

        // Asks remote hosts to scan for devices so found messages can arrive; the request is
        // skipped when there is no service manager.
        N4ServiceManagerAPI serviceManagerAPI = N4Factory.getInstance().getServiceManagerAPI();
        if (serviceManagerAPI != null) {
            serviceManagerAPI.tellRemoteHostsToScanForDevices();
        }

        N4ApplicationData data = N4ApplicationData.getInstance();
        m_registerData = new N4RegisterData(data);

        // Register settings and the default service location are set only after the application
        // data has finished its own setup.
        return data.setup().then(ign -> {
            m_registerData.initRegisterSettings();
            m_selectedServiceLocation = data.getServiceLocationRef();
            return null;
        }, Promise.emptyFailureHandler());
    }

    @Override
    public Promise<Void, ?> dispose() {
        // With the labels cleared, getGroupValueForItem returns null after dispose.
        m_groupValuePeristet = null;
        m_groupValueTransient = null;
        N4MessageDispatcher messageDispatcher = N4MessageDispatcher.getInstance();
        messageDispatcher.removeObserver(this, DEVICE_CREATED);
        messageDispatcher.removeObserver(this, DEVICE_RENAMED);
        if (m_canHaveTransientDevice) {
            messageDispatcher.removeObserver(this, "DeviceFound_7519347528448498426");
            messageDispatcher.removeObserver(this, "DeviceLost_7519347528448498426");
        }
        // super.dispose runs after the notification registration is removed;
        // unregisterNoitification maps a failed unregistration to a resolved promise, so that
        // failure does not stop super.dispose.
        return unregisterNoitification().then(ign -> super.dispose(), Promise.emptyFailureHandler());
    }

    /**
     * Picks the service locations that restrict the cash register list. The toolbar selection wins
     * when set. Otherwise a staff member who is not an owner and whose role is active staff gets
     * the role's additional service locations, and every other case gets an empty list. Example:
     * with no selection and a non-owner active staff role holding two extra locations, the result
     * holds those two.
     */
    private List<PDORef<ServiceLocation>> getFilterServiceLocations() {
        if (m_selectedServiceLocation != null) {
            return Collections.singletonList(m_selectedServiceLocation);
        }

        PDORef<IndividualContact> staffRef = N4Factory.getInstance().getUserConfig().getCurrentStaff();
        // A null staff object skips the role check and falls through to the empty list.
        IndividualContact staff = staffRef.getObject();
        if (staff != null && !Boolean.TRUE.equals(staff.getOwnerRole())) {
            StaffRole currentRole = staff.getStaffRole();
            if (currentRole != null && Boolean.TRUE.equals(currentRole.getIsActiveStaff())) {
                return currentRole.getAdditionalServiceLocations().stream().collect(Collectors.toList());
            }
        }
        return Collections.emptyList();
    }

    /**
     * Builds the query for one tab. Without detected devices it returns a plain device scope
     * sorted by name. Otherwise it returns an in-memory scope whose loader first drops any earlier
     * notification registration. It then registers for scope changes and fetches devices by
     * service type in parallel, and finally splits the devices into saved and detected groups
     * sorted by name.
     */
    private Scope<Device2> getDevices(List<DeviceServiceType> services) {
        Device2AllDevicesScope deviceScope = new Device2AllDevicesScope();
        deviceScope.conditionsServiceType = services;
        // Only the cash register tab is filtered by service location, and only when its service
        // list holds exactly that one type.
        if (services.size() == 1 && DeviceServiceType.CASH_REGISTER == services.get(0)) {
            deviceScope.conditionsServiceLocation = getFilterServiceLocations();
        }

        // This path uses no groups, notifications or in-memory lists; the scope is sorted by name
        // and queried directly.
        if (!m_canHaveTransientDevice) {
            deviceScope.addSort(DEVICE2_SORT_SELECTOR);
            deviceScope.setAnticipatePDOs(true);
            return deviceScope;
        }

        // Clearing the groups makes the notification and message handlers ignore events until the
        // new load completes, so they never write into the lists of a previous tab.
        m_devicesGroup = m_transientDevicesGroup = null;
        m_currentServiceTypes = services;
        // Unregistering before registering keeps one registration at a time, and a failed
        // registration is mapped to success so that the device fetch result is still used.
        Scope<Device2> collectionScope = new InMemoryGroupScope<>(
                (m_notificationID != null ? unregisterNoitification() : Promise.when((Void) null)).then(
                        ign -> Promise.all(
                                Arrays.asList(
                                        NotificationCenter.getInstance()
                                                .registerDelegate(this, deviceScope, false)
                                                .then((nid) -> {
                                                    // The id is stored before the groups exist;
                                                    // handleNotification still ignores events until
                                                    // m_devicesGroup is set.
                                                    m_notificationID = nid;
                                                    return null;
                                                }, f -> Promise.when((Void) null)),
                                        NFDeviceManagerService.getDevicePDOsByServiceTypes(services)))
                                .then(
                                list -> {
                                    // Promise.all keeps the order of its input list, so index 1
                                    // holds the device fetch result and index 0 the registration
                                    // result.
                                    IDataList<Device2> devices = (IDataList<Device2>) list.get(1);
                                    DataList<Device2> persisted = new DataList<>();
                                    DataList<Device2> transient_devices = new DataList<>();
                                    devices.forEach((d) -> {
                                        // Transient object state marks a detected but unsaved
                                        // device; every other state counts as saved.
                                        DataList<Device2> targetList = ObjectState.TRANSIENT == d.getObjectState() ? transient_devices
                                                : persisted;
                                        // When no equal name exists, binarySearch returns minus
                                        // the insertion point minus one; example: with names A and
                                        // C, inserting B gives -2, so index becomes 1 and B lands
                                        // between them. When a device with an equal name is found,
                                        // the new one goes at that match's index, in front of it.
                                        int index = targetList.binarySearch(d, s_deviceComparator);
                                        if (index < 0) {
                                            index = -(index + 1);
                                        }
                                        targetList.insertAt(index, d);
                                    });
                                    // Totals start as the list sizes; the handlers below reset
                                    // them after every insertion or removal so the grouped view
                                    // shows the right counts.
                                    m_devicesGroup = new Group<>(m_groupValuePeristet, persisted, new Long(persisted.size()));
                                    m_transientDevicesGroup = new Group<>(m_groupValueTransient, transient_devices,
                                            new Long(transient_devices.size()));
                                    return Arrays.asList(m_devicesGroup, m_transientDevicesGroup);
                                },
                                Promise.emptyAllAnyFailureHandler()),
                        Promise.emptyFailureHandler()),
                new String[] { DEVICE2_SORT_SELECTOR });

        // Groups are defined saved first, then detected, using the same labels that
        // getGroupValueForItem returns.
        collectionScope.addSort(DEVICE2_SORT_SELECTOR);
        DataList<GroupDefinition> groups = new DataList<>();
        groups.push((new GroupDefinition(m_groupValuePeristet)));
        groups.push((new GroupDefinition(m_groupValueTransient)));

        collectionScope.getGroupByConfiguration().setGroups(groups);

        return collectionScope;
    }

    /**
     * Clears the stored id whether unregistering succeeds or fails, and turns a failure into a
     * resolved promise so callers chaining on it continue.
     */
    private Promise<Void, ?> unregisterNoitification() {
        return NotificationCenter.getInstance().unregisterDelegate(N4DevicesViewController.this, m_notificationID).then(s -> {
            m_notificationID = null;
            return null;
        }, e -> {
            m_notificationID = null;
            return Promise.when(null);
        });
    }

    /**
     * Moves a newly saved device into the saved group. Detected entries with the same hardware ID
     * are removed first, then the device is inserted in name order. Locking the group read at
     * entry keeps this from running at the same time as the other handlers that lock the same
     * group.
     */
    private void handledCreatedDevice(Device2 device) {
        Group<Device2> devicesGroup = m_devicesGroup;
        if (devicesGroup == null) {
            return;
        }

        synchronized (devicesGroup) {
            String hardwareID = device.getHardwareID();
            // The detected total is updated only when something was removed.
            int oldCount = m_transientDevicesGroup.getItems().size();
            m_transientDevicesGroup.getItems().deleteByPredicate((d, i) -> {
                return StringHelper.equals(d.getHardwareID(), hardwareID);
            });
            int newCount = m_transientDevicesGroup.getItems().size();
            if (oldCount != newCount) {
                m_transientDevicesGroup.setTotal(new Long(newCount));
            }

            DataList<Device2> deviceList = m_devicesGroup.getItems();
            int index = deviceList.binarySearch(device, s_deviceComparator);
            if (index < 0) {
                index = -(index + 1);
            }
            deviceList.insertAt(index, device);
            m_devicesGroup.setTotal(new Long(deviceList.size()));
        }
    }

    /**
     * Re-sorts a renamed saved device by removing it by value and inserting it at the position for
     * its new name. With zero or one item the order cannot change, so nothing is done, and a
     * device that is not in the list is not added.
     */
    private void handledRenamedDevice(Device2 device) {
        Group<Device2> devicesGroup = m_devicesGroup;
        if (devicesGroup == null) {
            return;
        }

        synchronized (devicesGroup) {
            DataList<Device2> deviceList = m_devicesGroup.getItems();
            if (1 < deviceList.size()) {
                if (deviceList.deleteByValue(device)) {
                    int index = deviceList.binarySearch(device, s_deviceComparator);
                    if (index < 0) {
                        index = -(index + 1);
                    }
                    deviceList.insertAt(index, device);
                }
            }
        }
    }

    /**
     * Adds a detected device to the detected group in name order unless its hardware ID is already
     * in either group, so repeated found messages and hardware that is already saved create no
     * duplicates.
     */
    private void handleDeviceFound(Device2 device) {
        Group<Device2> devicesGroup = m_devicesGroup;
        if (devicesGroup == null) {
            return;
        }

        synchronized (devicesGroup) {
            final String hardwareID = device.getHardwareID();
            IDataList.Predicate<Device2> filter = (d, i) -> {
                return StringHelper.equals(d.getHardwareID(), hardwareID);
            };

            DataList<Device2> deviceList = m_transientDevicesGroup.getItems();
            // findIndex returns -1 when no entry matches, so both groups must miss before the
            // device is inserted.
            if (-1 == m_devicesGroup.getItems().findIndex(filter) && -1 == deviceList.findIndex(filter)) {
                int index = deviceList.binarySearch(device, s_deviceComparator);
                if (index < 0) {
                    index = -(index + 1);
                }
                deviceList.insertAt(index, device);
                m_transientDevicesGroup.setTotal(new Long(deviceList.size()));
            }
        }
    }

    /**
     * Removes detected entries with the given hardware ID and updates the total only if something
     * was removed; saved devices with that ID stay listed.
     */
    private void handleDeviceLost(String deviceHardwareID) {
        Group<Device2> devicesGroup = m_devicesGroup;
        if (devicesGroup == null) {
            return;
        }

        synchronized (devicesGroup) {
            int oldCount = m_transientDevicesGroup.getItems().size();
            m_transientDevicesGroup.getItems().deleteByPredicate((d, i) -> {
                return StringHelper.equals(d.getHardwareID(), deviceHardwareID);
            });
            int newCount = m_transientDevicesGroup.getItems().size();
            if (oldCount != newCount) {
                m_transientDevicesGroup.setTotal(new Long(newCount));
            }
        }
    }

    /**
     * Builds an unsaved generic device with a ZVT payment service set to a default model, provider
     * and port 20007, gives it a new identifier, and opens the settings popup for it with the
     * current view type.
     */
    private void addZVTDevice() {
        // pre-populate the zvt service fields with default values
        ZVTPaymentTransactionService zvtService = new ZVTPaymentTransactionService(ZVTTerminalModel.CCV_MOBILE_PREMIUM, null,
                null, PaymentProvider.BSPAYONE, DeviceServiceType.PAYMENT);

        zvtService.setPortNumber(20007L);
        Device2 zvtDevice = new Device2(DeviceType.GENERIC,
                I18N.translate("n4.applications.businessAccount.deviceSettingsViewController.zvtCreateDevice.defaultName"));
        zvtDevice.setDeviceIdentifier(new Device2Identifier());
        zvtDevice.getServices().add(zvtService);

        this.getAction().getNavigation()
                .presentAsPopup(new N4DeviceServiceSettingsViewController(m_currentViewType, zvtDevice,
                        I18N.translate("n4.applications.businessAccount.deviceSettingsViewController.zvtCreateDevice.title")),
                        LayerSize.S, false);
    }

    /**
     * Applies scope changes from the notification center to the saved group only. It ignores
     * anything that is not a device reference, anything that arrives before the groups exist,
     * notifications with another registration id, and every type other than a scope change.
     */
    @Override
    public void handleNotification(NotificationCenter center, Notification notification, NotificationCenterApplicationState state) {
        DORef doRef = notification.getNotifiedForObject();

        if (!(doRef != null && doRef instanceof Device2DORef) || m_devicesGroup == null) {
            return;
        }

        // Notifications from an earlier registration, such as one made for a previous tab, carry
        // an old id and are dropped.
        if (!StringHelper.equals(m_notificationID, notification.getRegistrationIdentifier())) {
            return;
        }

        NotificationType type = notification.getType();

        if (NotificationType.SCOPE_CHANGE != type) {
            return;
        }

        switch (notification.getScopeChangeType()) {
        // Removal matches by object id, and the total is reset only when an entry was actually
        // deleted.
        case REMOVED:
            String objectIdToRemove = doRef.getID();

            DataList<Device2> deviceList = m_devicesGroup.getItems();
            int oldCount = deviceList.size();
            deviceList.deleteByPredicate((d, i) -> {
                return StringHelper.equals(d.getID(), objectIdToRemove);
            });
            int newCount = deviceList.size();
            if (newCount != oldCount) {
                m_devicesGroup.setTotal(new Long(newCount));
            }
        break;

        case ADDED:
            // The device object is fetched first, and the success handler inserts it into the
            // saved group in name order.
            Device2DORef deviceDORef = (Device2DORef) doRef;

            deviceDORef.getOrFetchObject().then(new N4UIControllerPromiseSuccessHandler<>(this, (d) -> {
                handledCreatedDevice(d);
                return null;
            }), Promise.emptyFailureHandler());
        break;

        case CHANGED:
            DisplayInfo displayInfo = doRef.getDisplayInfo();
            DataList<Change> changes = notification.getChanges();

            // After the changes are applied, the object takes the notification's update revision
            // and minor revision and its out-of-sync delta is cleared; setting these without
            // change events applies them quietly.
            if (displayInfo != null && changes.size() > 0) {
                Device2 device2Object = m_devicesGroup.getItems().getByID(doRef.getID());
                if (device2Object != null) {
                    // only apply the notification changes if our local object
                    // is the latest
                    if (displayInfo.getRevision() == device2Object.getRevision()
                            && displayInfo.getMinorRevision() == device2Object.getMinorRevision()) {
                        Change.applyToObjects(changes, device2Object, null);
                        device2Object.setPropertyValueWithoutChangeEvent("revision", notification.getUpdateRevision());
                        device2Object.setPropertyValueWithoutChangeEvent("minorRevision",
                                notification.getUpdateMinorRevision());
                        device2Object.setOutOfSyncDelta(null);
                    }
                    // A change to the name property triggers re-sorting, whether or not the
                    // changes were applied above.
                    Optional<Change> any = changes.stream().filter((c) -> {
                        return "name".equals(c.getSelector());
                    }).findAny();
                    if (any.isPresent()) {
                        handledRenamedDevice(device2Object);
                    }
                }
            }
        break;
        default:
        }
    }

    @Override
    public void registrationIdentifierChanged(String oldRegistrationIdentifier, String newRegistrationIdentier) {
        // Keeps the stored id current when the notification center replaces a registration, so the
        // id check in handleNotification keeps matching.
        m_notificationID = newRegistrationIdentier;
    }

    @Override
    public void handleDispatcherMessage(N4DispatcherMessage message) {
        // Checks the message id and payload type on the calling thread, then posts the group
        // update to the UI thread; messages with an unexpected payload type are ignored.
        if (DEVICE_CREATED.equals(message.messageID)) {
            if (message.object instanceof Device2) {
                N4UISyncWithUIThread.syncWithUIThread(this, () -> handledCreatedDevice((Device2) message.object));
            }
        }
        else if (DEVICE_RENAMED.equals(message.messageID)) {
            if (message.object instanceof Device2) {
                N4UISyncWithUIThread.syncWithUIThread(this, () -> handledRenamedDevice((Device2) message.object));
            }
        }
        else if ("DeviceFound_7519347528448498426".equals(message.messageID)) {
            // A found device is accepted only if its service set is non-empty and shares a type
            // with the current tab's services, and a supplier is attached. m_currentServiceTypes
            // is null until an in-memory scope has been built, so earlier messages are dropped.
            // The supplier is called here, before the switch to the UI thread.
            if (m_currentServiceTypes != null && message.object instanceof Set<?> && message.userInfo instanceof Supplier<?>
                    && !((Set<?>) message.object).isEmpty() && !Collections.disjoint((Set<?>) message.object, m_currentServiceTypes)) {
                @SuppressWarnings("unchecked")
                Device2 deviceToAdd = ((Supplier<Device2>) message.userInfo).get();
                N4UISyncWithUIThread.syncWithUIThread(this, () -> handleDeviceFound(deviceToAdd));
            }
        }
        else if ("DeviceLost_7519347528448498426".equals(message.messageID)) {
            if (message.object instanceof String) {
                N4UISyncWithUIThread.syncWithUIThread(this, () -> handleDeviceLost((String) message.object));
            }
        }
    }

    private void deleteDevice(Device2 device) {
    }

    /**
     * Collection content that is also its own delegate for one tab: it renders cards, picks
     * templates and group values per device, and opens popups or builds context menus for the view
     * type fixed at construction.
     */
    private class N4DevicesCollectionContent extends CollectionContent<Device2> implements CollectionContentDelegate<Device2> {
        private N4DevicesViewType m_currentViewType;
        private boolean m_shouldGroup;

        public N4DevicesCollectionContent(N4DevicesViewType viewType, boolean canHaveTransientDevice) {
            super();

            m_currentViewType = viewType;
            // Cash register and payment tabs are never grouped; every other tab is grouped only
            // when detected devices can occur.
            if (m_currentViewType == N4DevicesViewType.CASH_REGISTER || m_currentViewType == N4DevicesViewType.PAYMENT) {
                m_shouldGroup = false;
            }
            else {
                m_shouldGroup = canHaveTransientDevice;
            }

            CollectionDisplayModeCards<Device2> c = new CollectionDisplayModeCards<>();
            c.aspectRatio = AspectRatio.RATIO_3_1;
            c.itemSize = ItemSize5.L;
            // Deactivated devices are shown with grey status, all others with none.
            c.statusLevelProvider = (d) -> {
                return Boolean.TRUE.equals(d.getDeactivated()) ? StatusLevel.GREY : StatusLevel.NONE;
            };

            if (m_shouldGroup) {
                // When grouping is on, each group shows at most 16 cards.
                c.maxItemsShownPerGroup = 16;
            }
            this.displayModes = new CollectionDisplayMode[] { c };
            this.delegate = this;
        }

        /**
         * Printers open their print queue; every other type goes straight to the settings editor.
         */
        private void selectDevice(Device2 device) {
            if (N4DevicesViewType.PRINTER == m_currentViewType) {
                N4DevicePrintQueueViewController vc = new N4DevicePrintQueueViewController(device);
                N4DevicesViewController.this.getAction().getNavigation().presentAsPopup(vc, LayerSize.S, false);
            }
            else {
                editDevice(device);
            }
        }

        private void editDevice(Device2 device) {
            if (N4DevicesViewType.CASH_REGISTER == m_currentViewType) {

                // The last argument tells the details view whether this device is the one the
                // application data refers to.
                N4SalesRegisterDetailsViewController vc = new N4SalesRegisterDetailsViewController(m_registerData, device,
                        CompareHelper.looseEqualsDOOrRef(m_registerData.applicationData.getDeviceRef(), device));
                N4DevicesViewController.this.getAction().getNavigation().presentAsPopup(vc, LayerSize.L, false);
            }
            else {
                // Printers get their own header text, and all other types share the generic
                // settings title.
                String headerString = I18N.translate(
                        N4DevicesViewType.PRINTER == m_currentViewType
                                ? "n4.applications.businessAccount.deviceSettingsViewController.title.printer"
                                : "n4.applications.businessAccount.deviceSettingsViewController.title");

                N4DeviceServiceSettingsViewController vc = new N4DeviceServiceSettingsViewController(m_currentViewType, device,
                        headerString);
                N4DevicesViewController.this.getAction().getNavigation().presentAsPopup(vc, LayerSize.S, false);
            }
        }

        @Override
        public boolean canActivateItem(CollectionContent<Device2> content, Device2 item) {
            // in the printer view only active devices can be activated
            return N4DevicesViewType.PRINTER != m_currentViewType || ObjectState.ACTIVE == item.getObjectState();
        }

        @Override
        public Promise<Void, ?> handleAddItem(CollectionContent<Device2> content, Device2 item) {
            // Resolves immediately without adding anything to the collection.
            return Promise.when((Void) null);
        }

        @Override
        public void handleItemActivation(CollectionContent<Device2> content, Device2 item) {
            selectDevice(item);
        }

        @Override
        public String getGroupLabel(CollectionContent<Device2> content, Object group) {
            // Group keys are the label strings from getGroupValueForItem, so the key is returned
            // as its own label.
            return (String) group;
        }

        /**
         * Builds the menu from the first rule that matches, in this order: a device with a payment
         * service gets provisioning and edit; an active configured register gets edit and
         * decommission, plus delete when developer options are on; a deactivated device that is
         * not a configured register gets edit and reactivate; a ZVT device with a stored PIN gets
         * edit and PIN reset; anything else gets edit only.
         */
        @Override
        public ActionItem[] getContextMenu(CollectionContent<Device2> content, Device2 item) {
            ActionItem deleteAction = new ActionItem();
            deleteAction.icon = "delete";
            deleteAction.title = I18N.translate("n4.applications.businessAccount.deviceViewController.action.delete.title");
            deleteAction.destructive = true;
            deleteAction.onTriggered.add((i) -> deleteDevice(item));

            ActionItem editAction = new ActionItem();
            editAction.icon = "edit";
            editAction.title = I18N.translate("n4.applications.businessAccount.deviceViewController.action.edit.title");
            editAction.onTriggered.add((i) -> editDevice(item));

            {
                // If several payment services exist, findAny may return any of them; only whether
                // one is present matters here.
                PaymentTransactionService paymentService = (PaymentTransactionService) item.getServices().stream()
                        .filter((s) -> s instanceof PaymentTransactionService)
                        .findAny()
                        .orElse(null);
                if (paymentService != null) {
                    ActionItem provisioningAction = new ActionItem();
                    provisioningAction.icon = "add";
                    provisioningAction.title = I18N.translate("n4.applications.businessAccount.deviceViewController.action.provisioning.title");
                    provisioningAction.onTriggered.add((i) -> NFDeviceManagerService.reprovisionDevice(item));
                    return new ActionItem[] { provisioningAction, editAction };
                }
            }

            {
                CashRegisterService c = DeviceHelper.getCashRegisterService(item);
                // A device counts as a register when it has a cash register service whose status
                // is anything but UNCONFIGURED.
                boolean isRegister = c != null && c.getStatus() != CashRegisterServiceStatus.UNCONFIGURED;
                if (isRegister && !Boolean.TRUE.equals(item.getDeactivated())) {
                    ActionItem decommissionAction = new ActionItem();
                    decommissionAction.icon = "deactivatesalesregister";
                    decommissionAction.title = I18N.translate(
                            "n4.applications.businessAccount.deviceViewController.action.decommission.title");
                    // Decommissioning asks for confirmation and executes the service's
                    // decommission command only when the answer is yes.
                    decommissionAction.onTriggered.add((i) -> PopupAlert.createWithTitleAndMessage(
                            I18N.translate("n4.applications.businessAccount.deviceViewController.decomissionRegister.title"),
                            I18N.translate("n4.applications.businessAccount.deviceViewController.decomissionRegister.message"),
                            PopupAlertActions.getActionsYesNo())
                            .present(N4DevicesViewController.this.getAction())
                            .then((r) -> {
                                if (r.equals("yes")) {
                                    return CommandExecutor.executeCommand(c.getDecommissionCommand());
                                }
                                else {
                                    return null;
                                }
                            }, Promise.emptyFailureHandler()));

                    if (N4Config.DEVELOPER_OPTIONS_ENABLED) {
                        // The delete entry is returned only with developer options on, and
                        // triggering it executes the device's delete command inside a command
                        // batch.
                        deleteAction.onTriggered.add((i) -> {
                            CommandBatch batch = new CommandBatch(item);
                            batch.addCommand(item.getDeleteObjectCommand());
                            CommandExecutor.executeCommand(batch);
                        });
                        return new ActionItem[] { editAction, decommissionAction, deleteAction };
                    }
                    else {
                        return new ActionItem[] { editAction, decommissionAction };
                    }
                }

                if (Boolean.TRUE.equals(item.getDeactivated()) && !isRegister) {
                    ActionItem reenableAction = new ActionItem();
                    reenableAction.icon = "activate";
                    reenableAction.title = I18N.translate("n4.applications.businessAccount.deviceViewController.action.activate.title");
                    // Re-enabling executes the device's enable command through the controller's
                    // asyncUI executor.
                    reenableAction.onTriggered.add((i) -> {
                        N4DevicesViewController.this.asyncUI.execute(() -> CommandExecutor
                                .executeCommand(item.getEnableDeviceCommand(Boolean.TRUE)), null);
                    });
                    return new ActionItem[] { editAction, reenableAction };
                }
            }

            {
                ZVTPaymentTransactionService zvtService = (ZVTPaymentTransactionService) item.getServices()
                        .stream()
                        .filter((s) -> s instanceof ZVTPaymentTransactionService)
                        .findFirst()
                        .orElse(null);
                if (zvtService != null && N4ZVTDevicePaymentTransaction.isSupported()) {
                    // The PIN is read through a transaction context built on the ZVT service, and
                    // the reset entry sets it to null.
                    N4ZVTDevicePaymentTransaction zvtContext = new N4ZVTDevicePaymentTransaction(zvtService);

                    if (!StringHelper.isEmpty(zvtContext.getDevicePIN())) {
                        ActionItem resetDevicePinAction = new ActionItem();
                        resetDevicePinAction.icon = "reset";
                        resetDevicePinAction.title = I18N.translate("n4.applications.businessAccount.deviceViewController.action.resetZVTDevicePIN.title");
                        resetDevicePinAction.onTriggered.add((i) -> zvtContext.setDevicePIN(null));
                        return new ActionItem[] { editAction, resetDevicePinAction };
                    }
                }
            }

            return new ActionItem[] { editAction };
        }

        @Override
        public TemplateConfig<Device2> getTemplateConfigForItem(CollectionContent<Device2> content, Device2 item,
                CollectionTemplateUseCase useCase) {
            // Detected devices use the transient template and all others the persisted one, read
            // from the fields set by the latest getContent.
            return item.getObjectState() == ObjectState.TRANSIENT ? m_templateTransient : m_templatePersisted;
        }

        @Override
        public boolean shouldPerformCustomGrouping(CollectionContent<Device2> content) {
            return m_shouldGroup;
        }

        @Override
        public String getGroupValueForItem(CollectionContent<Device2> content, Device2 item) {
            // Must return the same strings that getDevices used for the group definitions, so each
            // device lands in a defined group.
            return item.getObjectState() == ObjectState.TRANSIENT ? m_groupValueTransient : m_groupValuePeristet;
        }
    }
}
