/*
 * Shows the sales registers (cash register devices) in a split view, with a device list on the
 * source side and a details controller for the selected device on the target side.
 * getSourceViewController builds the nested DevicesViewController, and getTargetViewController
 * asks that same instance for its default target, so the source must be requested first. The
 * nested controller's setup reads the current staff's allowed service locations, adds a
 * service-location filter toolbar, records this device's UUID and then fetches the registers. It
 * sorts them into an optional "this device" group and an "other devices" group. Activating a list
 * item pushes a details controller onto the split target stack, and changing the filter refetches
 * the registers and clears the target if its device dropped out.
 */
package n4.applications.enforePOS.controller.settings;

import com.n4.framework.async.Promise;
import com.n4.framework.factory.N4Factory;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.contacts.IndividualContact;
import com.n4.framework.metacompany.contacts.StaffRole;
import com.n4.framework.metacompany.devices.Device2;
import com.n4.framework.metacompany.devices.cashregister.CashRegisterServiceStatus;
import com.n4.framework.metacompany.devices.query.Device2AllCashRegistersScope;
import com.n4.framework.metacompany.resources.ServiceLocation;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.datasource.DataSource;
import com.n4.framework.model.persistence.ObjectState;
import com.n4.framework.model.query.Group;
import com.n4.framework.ui.businesscomponents.toolbars.N4ServiceLocationFilterToolbarHelper;
import com.n4.framework.ui.controller.util.N4UIControllerPromiseSuccessHandler;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherTab;
import com.n4.framework.ui_api.app.controllers.views.content.ContentViewController;
import com.n4.framework.ui_api.app.controllers.views.split.SplitViewController;
import com.n4.framework.ui_api.app.controllers.views.split.UsableInSplitViewSource;
import com.n4.framework.ui_api.app.controllers.views.split.UsableInSplitViewTarget;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.app.navigation.Layer;
import com.n4.framework.ui_api.app.navigation.UIStack;
import com.n4.framework.ui_api.app.navigation.UIStackType;
import com.n4.framework.ui_api.ui.collections.CollectionTemplateUseCase;
import com.n4.framework.ui_api.ui.collections.content.CollectionContent;
import com.n4.framework.ui_api.ui.collections.content.CollectionContentDelegate;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.ui_api.ui.device.DeviceHelper;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.ui_api.ui.toolbar.AbstractToolbarElement;
import com.n4.framework.ui_api.ui.toolbar.Toolbar;
import com.n4.framework.ui_api.ui.toolbar.ToolbarComponentGroup;
import com.n4.framework.util.I18N;
import com.n4.framework.util.StringHelper;
import com.n4.framework.view.util.N4UIUtilities;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import n4.applications.enforePOS.register.data.N4RegisterData;

public class N4SalesRegisterSettingsViewController extends SplitViewController {

    private static final long serialVersionUID = -4245079069931384169L;

    /**
     * Assigned only in getSourceViewController and read in getTargetViewController, which fails
     * with a null reference if called before it.
     */
    private DevicesViewController m_sourceController;
    private N4RegisterData             m_data;

    public N4SalesRegisterSettingsViewController(N4RegisterData data) {
        m_data = data;
    }

    @Override
    public UsableInSplitViewSource getSourceViewController() {
        m_sourceController = new DevicesViewController(m_data);
        return m_sourceController;
    }

    @Override
    public UsableInSplitViewTarget getTargetViewController() {
        return m_sourceController.createDefaultTargetController();
    }

    @Override
    public Promise<Void, ?> setup() {
        // Resolves at once; loading of devices happens in the nested controller's own setup.
        return Promise.when(null);
    }

    private static class DevicesViewController
            extends ContentViewController
            implements CollectionContentDelegate<Device2> {
        private static final long                              serialVersionUID = -7425999914203237310L;

        /**
         * After the first fetch this holds the "this device" group at index 0 when the device was
         * found, then the "other devices" group, which is always the last entry.
         */
        private List<Group<Device2>>                           m_groups   = new ArrayList<>(2);
        private N4RegisterData                                 m_data;
        private TemplateConfig<Device2>                        m_templateConfig;
        /**
         * Stays null unless the current staff is active and not an owner;
         * getFilterServiceLocations then treats it as an empty list.
         */
        private List<PDORef<ServiceLocation>>                  m_allowedServiceLocations;
        /**
         * Passed to the filter toolbar as its selection list; while empty, filtering falls back to
         * the allowed locations.
         */
        private DataList<PDORef<ServiceLocation>>              m_selectedServiceLocations;
        private CollectionContent<Device2>                     m_content;
        /**
         * Set by createDefaultTargetController so that getContent can preselect the device whose
         * details are shown first.
         */
        private Device2                                        m_defaultDevice;
        /**
         * Set in setup before the first fetch, because fetchDevices and createTargetController
         * compare each device's UUID with it.
         */
        private String                                         m_thisDeviceUUID;

        private DevicesViewController(N4RegisterData data) {
            m_data = data;
            title = I18N.translate("n4.applications.enforePOS.sales.settings.salesRegister.source.title");
            m_templateConfig = new TemplateConfig<>("SalesRegisterDevice");
        }

        /**
         * Picks the first item of the first group, which is this device when it was found, else
         * the first other register; returns null when no group exists or that first group is
         * empty.
         */
        public N4SalesRegisterDetailsViewController createDefaultTargetController() {
            if (m_groups.size() > 0) {
                DataList<Device2> deviceList = m_groups.get(0).getItems();
                if (deviceList.size() > 0) {
                    m_defaultDevice = deviceList.get(0);
                    return createTargetController(m_defaultDevice);
                }
            }
            return null;
        }

        @Override
        public ContentViewContent getContent(ContentUICapabilities uiCaps, ContentSwitcherTab switcherTab) {
            final CollectionContent<Device2> content = new CollectionContent<>();

            final DataList<Device2> deviceList = new DataList<>();
            // Flattens the groups in order, so this device, when present, comes first in the list.
            m_groups.forEach(group -> group.getItems().stream().forEach(ds -> deviceList.push(ds)));
            content.setCollection(deviceList);

            if (m_defaultDevice != null) {
                content.setSelectedItems(Collections.singletonList(m_defaultDevice));
            }

            content.delegate = this;
            content.displayModes = N4UIUtilities.getListCollectionDisplayModes();

            m_content = content;

            return content;
        }

        private N4SalesRegisterDetailsViewController createTargetController(Device2 item) {
            // A device without an identifier is never treated as this device.
            boolean isThisDevice = item.getDeviceIdentifier() != null
                    && StringHelper.equals(item.getDeviceIdentifier().getUuid(), m_thisDeviceUUID);

            N4SalesRegisterDetailsViewController targetController = new N4SalesRegisterDetailsViewController(m_data,
                    item, isThisDevice);

            // The device ID becomes the controller identifier so the filter reload in setup can
            // check whether the shown device is still listed.
            targetController.identifier = item.getID();

            return targetController;
        }

        private void itemActivated(CollectionContent<Device2> collectionContent, Device2 item) {
            N4SalesRegisterDetailsViewController targetController = createTargetController(item);

            Layer topLayer = getAction().getNavigation().getTopLayer();
            // An empty target stack gets a push, while a filled one is replaced so only one
            // details controller is shown at a time; without a split target stack the details go
            // onto the main stack instead.
            UIStack uiStack = topLayer.getUIStackOfType(UIStackType.SPLIT_TARGET);
            if (uiStack != null) {
                if (uiStack.getSize() == 0) {
                    uiStack.push(targetController);
                } else {
                    uiStack.replaceAll(targetController);
                }
            } else {
                uiStack = topLayer.getUIStackOfType(UIStackType.MAIN);
                uiStack.push(targetController);
            }

            // Marks the activated device as selected so the list matches the details shown.
            collectionContent.setSelectedItems(Collections.singleton(item));
        }

        /**
         * Chooses the filter: the toolbar selection if any, otherwise the staff's allowed
         * locations, otherwise an empty list. For example, two picked locations give those two,
         * and an owner with nothing picked gives an empty list.
         */
        private List<PDORef<ServiceLocation>> getFilterServiceLocations() {
            List<PDORef<ServiceLocation>> serviceLocations;
            if (m_selectedServiceLocations.size() > 0) {
                serviceLocations = m_selectedServiceLocations.stream().collect(Collectors.toList());
            } else {
                serviceLocations = m_allowedServiceLocations == null ? Collections.emptyList()
                        : m_allowedServiceLocations;
            }
            return serviceLocations;
        }

        /**
         * Queries registers that are active, in the active object state, have service status
         * ACTIVE, LEGACY or PENDING, and belong to the filter locations, then rebuilds the groups
         * from the result.
         */
        private Promise<Void, ?> fetchDevices(boolean initalization) {
            Device2AllCashRegistersScope scope = new Device2AllCashRegistersScope();

            scope.objectState = Collections.singletonList(ObjectState.ACTIVE);
            scope.conditionsIsActive = Boolean.TRUE;
            scope.conditionsCashRegisterStatus = Arrays.asList(CashRegisterServiceStatus.ACTIVE,
                    CashRegisterServiceStatus.LEGACY, CashRegisterServiceStatus.PENDING);
            scope.conditionsServiceLocation = getFilterServiceLocations();

            DataSource<Device2> ds = scope.createDataSource();
            return ds.fetchAll()
                     .then(new N4UIControllerPromiseSuccessHandler<>(this, (ds2) -> {
                         final DataList<Device2> cashRegisterList = new DataList<>();
                         Device2 thisDevice = null;
                         long numberOfItems = ds2.getNumberOfItems();
                         // Walks the result by index up to its item count and skips null entries.
                         for (long i = 0; i < numberOfItems; i++) {
                             Device2 device = ds2.get(i);
                             if (device != null) {
                                 // The device whose UUID matches this device is kept apart; all
                                 // others go into the "other devices" list.
                                 if (device.getDeviceIdentifier() != null && StringHelper
                                         .equals(device.getDeviceIdentifier().getUuid(), m_thisDeviceUUID)) {
                                     thisDevice = device;
                                 } else {
                                     cashRegisterList.push(device);
                                 }
                             }
                         }// end for

                         // The "this device" group is added only on the first load; on a reload
                         // the matched device is dropped and any group added at first load stays
                         // as it was.
                         if (initalization && thisDevice != null) {
                             m_groups.add(new Group<Device2>(
                                     I18N.translate(
                                             "n4.applications.enforePOS.sales.settings.salesRegister.source.group.thisDevice"),
                                     new DataList<>(thisDevice), Long.valueOf(1)));
                         }

                         if (!initalization && !m_groups.isEmpty()) {
                             // in order to reload it, we need to reset it.
                             m_groups.remove(m_groups.size() - 1);
                         }
                         // Its count is taken from the filtered list, so a filter with no
                         // registers yields an empty group of count 0.
                         m_groups.add(new Group<Device2>(
                                 I18N.translate(
                                         "n4.applications.enforePOS.sales.settings.salesRegister.source.group.otherDevices"),
                                 cashRegisterList, Long.valueOf(cashRegisterList.length)));
                         return null;
                     }), Promise.emptyFailureHandler());
        }

        @Override
        public Promise<Void, ?> setup() {
            // Created before the toolbar so the toolbar helper and getFilterServiceLocations share
            // the same selection list.
            m_selectedServiceLocations = new DataList<>();
            // filter service locations according to additional service locations
            PDORef<IndividualContact> currentStaffRef = N4Factory.getInstance().getUserConfig().getCurrentStaff();
            // Only active staff without the owner role are limited to their role's additional
            // service locations.
            if (currentStaffRef.getObject() != null) {
                StaffRole staffRole = currentStaffRef.getObject().getStaffRole();
                if (staffRole != null && Boolean.TRUE.equals(staffRole.getIsActiveStaff())
                        && !Boolean.TRUE.equals(currentStaffRef.getObject().getOwnerRole())) {
                    m_allowedServiceLocations = staffRole.getAdditionalServiceLocations().stream()
                            .collect(Collectors.toList());
                }
            }

            // On a filter change the registers are refetched as a reload, the collection is
            // rebuilt from the groups, and the target is cleared when its identifier is no longer
            // among the listed IDs. For example, with device X shown and a filter that excludes X,
            // the target stack is replaced with null.
            ToolbarComponentGroup toolbarElement = N4ServiceLocationFilterToolbarHelper
                    .getServiceLocationToolbarComponentGroupWithMultiSelectionForCurrentStaff(
                            m_selectedServiceLocations, (__) -> fetchDevices(false)
                                    .then(new N4UIControllerPromiseSuccessHandler<>(this, (__2) -> {
                                        DataList<Device2> deviceList = new DataList<>();
                                        m_groups.forEach(group -> group.getItems().stream()
                                                .forEach(ds -> deviceList.push(ds)));
                                        m_content.setCollection(deviceList);
                                        // reset target controller, if the selected register is no longer
                                        // selectable
                                        UIStack uiStack = getAction().getNavigation().getTopLayer()
                                                .getUIStackOfType(UIStackType.SPLIT_TARGET);
                                        if (uiStack != null && uiStack.getSize() > 0) {
                                            String id = uiStack.getControllerAtIndex(0).identifier;

                                            if (id != null && !deviceList.stream()
                                                    .anyMatch(device -> id.equals(device.getID()))) {
                                                uiStack.replaceAll(null);
                                            }
                                        }
                                        return null;
                                    }), Promise.emptyFailureHandler()));
            // When the helper returns no component group, no filter toolbar is added.
            if (toolbarElement != null) {
                getHeaderArea().addToolbar(new Toolbar(new AbstractToolbarElement[] { toolbarElement }));
            }

            // save the current device identifier
            m_thisDeviceUUID = DeviceHelper.getThisDeviceUUID();

            // setup completes only after the first fetch, so the groups are filled once it
            // resolves.
            return fetchDevices(true);
        }

        @Override
        public Promise<Void, ?> handleAddItem(CollectionContent<Device2> collectionContent, Device2 item) {
            // Adding items is not supported here; the call resolves at once without changes.
            return Promise.when(null);
        }

        /*
         * # CollectionContentDelegate Methods
         */

        @Override
        public TemplateConfig<Device2> getTemplateConfigForItem(CollectionContent<Device2> collectionContent,
                Device2 item, CollectionTemplateUseCase useCase) {
            return m_templateConfig;
        }

        @Override
        public void handleItemActivation(CollectionContent<Device2> collectionContent, Device2 item) {
            itemActivated(collectionContent, item);
        }

        @Override
        public boolean shouldPerformCustomGrouping(CollectionContent<Device2> collectionContent) {
            // Grouping is used only when a first group exists alongside the other-devices group
            // and holds items, which in practice means this device was found.
            return m_groups.size() > 1 && m_groups.get(0).getItems().size() != 0;
        }

        @Override
        public String getGroupValueForItem(CollectionContent<Device2> collectionContent, Device2 item) {
            // Finds the group containing the item by list membership and returns its group value
            // as text, or null if the item is in no group.
            return m_groups.stream().filter(group -> -1 != group.getItems().indexOf(item))
                    .map(group -> group.getGroupValue().toString()).findAny().orElse(null);
        }

        @Override
        public String getGroupLabel(CollectionContent<Device2> collectionContent, Object groupValue) {
            // The group value's text is also used as the visible label.
            return groupValue.toString();
        }

        @Override
        public boolean canActivateItem(CollectionContent<Device2> collectionContent, Device2 item) {
            return true;
        }
    }

}
