/*
 * Shows a tabbed device manager for the register, either for all devices or only for the devices
 * hosted by one device. setup() waits for the application data and then builds the tabs. Each
 * getContent() call builds a collection content filtered for its tab and stores it by tab
 * identifier. onActivateTab keeps one content active, so only that content's magic box scanning
 * runs, and suspend, resume and dispose pass on to it. The toolbar's service-location filter
 * re-queries through a closure that each getContent() call replaces. The inner content class
 * builds context menus, onboards scanned boxes that are not yet configured, and turns remote
 * maintenance on or off.
 */
package com.n4.framework.ui.businessaccount.controller.devices;

import com.n4.framework.ui.businessaccount.controller.N4DeviceServiceSettingsViewController;
import com.n4.framework.async.Promise;
import com.n4.framework.factory.N4Factory;
import com.n4.framework.factory.N4RemoteService;
import com.n4.framework.graph.applications.EnforeApplication;
import com.n4.framework.metacompany.contacts.IndividualContact;
import com.n4.framework.metacompany.contacts.StaffRole;
import com.n4.framework.metacompany.devices.Device2;
import com.n4.framework.metacompany.devices.Device2Identifier;
import com.n4.framework.metacompany.devices.DeviceType;
import com.n4.framework.metacompany.devices.PaymentProvider;
import com.n4.framework.metacompany.devices.ZVTTerminalModel;
import com.n4.framework.metacompany.devices.cashregister.CashRegisterServiceStatus;
import com.n4.framework.metacompany.devices.query.Device2AllDevicesScope;
import com.n4.framework.metacompany.resources.ServiceLocation;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.command.CommandBatch;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.persistence.ObjectState;
import com.n4.framework.model.query.Scope;
import com.n4.framework.organization.devices.CashRegisterService;
import com.n4.framework.organization.devices.DeviceServiceType;
import com.n4.framework.organization.devices.PaymentTransactionService;
import com.n4.framework.organization.devices.ZVTPaymentTransactionService;
import com.n4.framework.servicemessage.NFDeviceManagerService;
import com.n4.framework.servicemessage.deviceservice.N4ZVTDevicePaymentTransaction;
import com.n4.framework.servicemessage.remotesupport.RemoteSupportServiceClient;
import com.n4.framework.ui.N4UIBranding;
import com.n4.framework.ui.businesscomponents.controller.magicbox.N4MagicBoxOnboardingFlowController;
import com.n4.framework.ui.businesscomponents.controller.magicbox.N4MagicBoxScanning;
import com.n4.framework.ui.businesscomponents.controller.magicbox.N4MagicBoxScanningHandler;
import com.n4.framework.ui.businesscomponents.controller.network.WifiSetting;
import com.n4.framework.ui.businesscomponents.toolbars.N4ServiceLocationFilterToolbarHelper;
import com.n4.framework.ui.controller.util.N4BatchUpdater;
import com.n4.framework.ui.controller.util.N4UIActionPromiseSuccessHandler;
import com.n4.framework.ui_api.app.actions.ActionBase;
import com.n4.framework.ui_api.app.controllers.UIController;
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
import com.n4.framework.ui_api.ui.actions.inlineadditem.InlineAddItemAction;
import com.n4.framework.ui_api.ui.async.AsyncFailureInfo;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.collections.CollectionTemplateUseCase;
import com.n4.framework.ui_api.ui.collections.content.CollectionContent;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.ui_api.ui.device.DeviceHelper;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.ui_api.ui.toolbar.AbstractToolbarElement;
import com.n4.framework.ui_api.ui.toolbar.ToolbarComponentGroup;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4Config;
import com.n4.framework.util.StringHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;
import java.util.stream.Collectors;

import n4.applications.enforePOS.app.N4ApplicationData;
import n4.applications.enforePOS.register.data.N4RegisterData;

/**
 * A null host device gives the full manager, with cash register and magic box tabs and the
 * service-location toolbar; a non-null host device limits queries to devices hosted by it and
 * hides that toolbar.
 */
public class N4DevicesViewController extends ContentViewController {
	
	private static final long serialVersionUID = 2853711597078351500L;

	/**
	 * Shared by all instances; getContent picks one per tab, and getTemplateConfigForItem returns
	 * it unless an item is a scanned, still unconfigured box.
	 */
	private static TemplateConfig<Device2> s_paymentTemplateConfig = new TemplateConfig<Device2>("DeviceCard_paypad");
	private static TemplateConfig<Device2> s_printerConfiguredTemplateConfig = new TemplateConfig<Device2>("PrinterConfigured");
	private static TemplateConfig<Device2> s_registerTemplateConfig = new TemplateConfig<Device2>("DeviceCard_register");
	private static TemplateConfig<Device2> s_magicBoxConfiguredTemplateConfig = new TemplateConfig<Device2>("DeviceCard_magicBox_configured");
	
	/**
	 * Both are overwritten by every getContent call, so they describe the tab built last, which
	 * need not be the tab on screen; the inner content reads them when it runs.
	 */
	private TemplateConfig<Device2> m_template;
	private N4DevicesViewType m_currentViewType;
	/**
	 * Keyed by the tab identifier (the enum name); building the same tab again replaces its entry.
	 */
	private Map<String, N4DeviceManagerDevicesCollectionContent> m_contents = new HashMap<String, N4DeviceManagerDevicesCollectionContent>();
	/**
	 * The one content whose scanning may be running; null until a tab is activated.
	 */
	private N4DeviceManagerDevicesCollectionContent m_activeContent;
	private N4RegisterData m_registerData;
	private Device2 m_hostDevice;
	/**
	 * Package-private; selectDevice calls it instead of the normal flow when the chosen device is
	 * this application's own device.
	 */
	Consumer<Void> m_selectThisDeviceHandler;
	/**
	 * Re-runs the device query for the content built last, using the current location filter; it
	 * stays null until the first getContent call.
	 */
	private Consumer<Void> m_serviceLocationFilterChanges;
	/**
	 * Starts as the application's service location; null makes getFilterServiceLocations fall back
	 * to the current staff member's locations.
	 */
	private PDORef<ServiceLocation> m_selectedServiceLocation;
	/**
	 * Filled in setup; it limits the cash register query and supplies the application name for the
	 * cash register tab title.
	 */
	private PDORef<EnforeApplication> m_activeApp;
	/**
	 * Created lazily and keyed by device ID, so repeated remote maintenance on the same box reuses
	 * one client.
	 */
	private HashMap<String, RemoteSupportServiceClient> m_magicBoxRemoteSupportServiceClients;

	public void setSelectThisDeviceHandler(Consumer<Void> handler) {
		m_selectThisDeviceHandler = handler;
	}

	/**
	 * Builds the full device manager with no host device and a localized title.
	 */
	public N4DevicesViewController(N4RegisterData registerData) {
		init(null, registerData);
		title = I18N.translate("n4.applications.businessAccount.action.devices.tabs.devicemanager.title");
	}
	
    /**
     * hostDevice must be non-null here because its name becomes the title; the view is then
     * limited to that device's hosted devices.
     */
    public N4DevicesViewController(Device2 hostDevice, N4RegisterData registerData)
    {
        init(hostDevice, registerData);
        this.title = hostDevice.getName();
    }

	private void init(Device2 hostDevice, N4RegisterData registerData) {
		m_registerData = registerData;
		m_hostDevice = hostDevice;
	}
	
    /**
     * Deactivates the old content before activating the new one, so at most one scanner runs. If
     * the tab has no stored content yet, the old content is still stopped and m_activeContent
     * becomes null.
     */
    private void onActivateTab(ContentSwitcherTab tab) {
        N4DeviceManagerDevicesCollectionContent content = m_contents.get(tab.getIdentifier());
        if (m_activeContent != content) {
            if (m_activeContent != null) {
                m_activeContent.deactivate();
            }

            m_activeContent = content;
            if (m_activeContent != null) {
                m_activeContent.activate();
            }
        }
    }

	/**
	 * Maps the tab identifier to a filter and a template. For example, PRINTER filters by four
	 * printing service types, while MAGIC_BOX filters by device type (CUBE, DONNER_DOCK) and
	 * leaves the service type filter null. An unknown identifier leaves both filters, the template
	 * and the view type null.
	 */
	@Override
	public ContentViewContent getContent(ContentUICapabilities canvas, ContentSwitcherTab tab) {
		List<DeviceType> filterDeviceType = null;
		List<DeviceServiceType> filterServiceType = null;

		// The primary action stays enabled only on the payment tab; it is disabled on every other
		// tab.
		if (actionMenu != null)
			actionMenu.primaryAction.setEnabled(N4DevicesViewType.PAYMENT.name().equals(tab.getIdentifier()));

		if (N4DevicesViewType.PAYMENT.name().equals(tab.getIdentifier())) {
			filterServiceType = Collections.singletonList(DeviceServiceType.PAYMENT);
			m_template = s_paymentTemplateConfig;
			m_currentViewType = N4DevicesViewType.PAYMENT;
		} else if (N4DevicesViewType.PRINTER.name().equals(tab.getIdentifier())) {
			filterServiceType = Arrays.asList(DeviceServiceType.RECEIPT_PRINTING,
					DeviceServiceType.ASSEMBLY_SLIP_PRINTING, DeviceServiceType.LABEL_PRINTING,
					DeviceServiceType.PAGE_PRINTING);
			m_template = s_printerConfiguredTemplateConfig;
			m_currentViewType = N4DevicesViewType.PRINTER;
		} else if (N4DevicesViewType.CASH_REGISTER.name().equals(tab.getIdentifier())) {
			filterServiceType = Collections.singletonList(DeviceServiceType.CASH_REGISTER);
			m_template = s_registerTemplateConfig;
			m_currentViewType = N4DevicesViewType.CASH_REGISTER;
		} else if (N4DevicesViewType.MAGIC_BOX.name().equals(tab.getIdentifier())) {
			filterDeviceType = Arrays.asList(DeviceType.CUBE, DeviceType.DONNER_DOCK);
			m_template = s_magicBoxConfiguredTemplateConfig;
			m_currentViewType = N4DevicesViewType.MAGIC_BOX;
		} else {
			m_template = null;
			m_currentViewType = null;
		}
		
		// The view type passed here decides, among other things, whether the new content starts
		// magic box scanning.
		final N4DeviceManagerDevicesCollectionContent content = new N4DeviceManagerDevicesCollectionContent(m_hostDevice, m_currentViewType, getAction(), m_registerData);

		// Final copies so the lambda below can capture the filters.
		final List<DeviceType> finalFilterDeviceType = filterDeviceType; 
		final List<DeviceServiceType> finalFilterServiceType = filterServiceType;
		// Replaces any earlier closure, so after another tab is built, location changes refresh
		// only that newer content.
		m_serviceLocationFilterChanges = (v) -> {
			content.setCollection(getDevices(finalFilterDeviceType, finalFilterServiceType));
		};
		// Runs the query once at once so the content starts with a collection.
		m_serviceLocationFilterChanges.accept(null);

		m_contents.put(tab.getIdentifier(), content);
		
		// Makes this new content the active one and stops the scanning of the one before it.
		onActivateTab(tab);
		
		return content;
	}

	/**
	 * Returns no toolbar when the view is scoped to a host device.
	 */
	@Override
	public Iterable<AbstractToolbarElement> getElementsForRightTopBarToolbar() {

		if (m_hostDevice != null)
			return null;

		final ToolbarComponentGroup serviceLocationToolbarComponentGroup = N4ServiceLocationFilterToolbarHelper
				.getServiceLocationToolbarComponentGroupWithSingleSelectionForCurrentStaff(
						Bindings.bidiBind(this, "selectedServiceLocation"), (m_selectedServiceLocation) -> {
							// The lambda parameter shadows the field, so this. is needed to store
							// the new selection before the query is re-run with it.
							this.m_selectedServiceLocation = m_selectedServiceLocation;
							m_serviceLocationFilterChanges.accept(null);
						});
		return serviceLocationToolbarComponentGroup != null ? Collections.singleton(serviceLocationToolbarComponentGroup)
				: null;
	}

	/**
	 * Runs after the application data setup has resolved. It initializes the register settings,
	 * then fills m_selectedServiceLocation and m_activeApp, which getDevices reads, and only then
	 * builds the content switcher.
	 */
	@Override
	public Promise<Void, ?> setup() {
		// Make sure all register-data is available.
		return N4ApplicationData.getInstance().setup().then(v -> {
			// init register data with initial open data
			m_registerData.initRegisterSettings();

			N4ApplicationData appData = N4ApplicationData.getInstance();
			m_selectedServiceLocation = appData.getServiceLocationRef();
			m_activeApp = appData.getDevice().getActiveApplication();

			// With display info for the active application, the title is built from the branded
			// app title and the application's name; otherwise a generic cash register title is
			// used.
			String cashRegisterTitle = (m_activeApp != null && m_activeApp.getDisplayInfo() != null) ?
			    I18N.translateWithParams("n4.ui.enforeApplications.enforeApplication.template.name",
			        I18N.asParameterMap(
			            "unformattedTitle", N4UIBranding.getBrandedString("n4.applications.enforePOS.app.unformattedTitle", true),
			            "applicationName", m_activeApp.getDisplayInfo().getName()
			        )
			    )
			    : I18N.translate("n4.applications.businessAccount.deviceViewController.tab.cashRegister.title");
			
			List<ContentSwitcherTab> tabs = new ArrayList<ContentSwitcherTab>();
			// Tab order is cash register and magic box (only without a host device), then payment
			// and printer, so a host-scoped view shows just two tabs.
			if (m_hostDevice == null) {
				tabs.add(new ContentSwitcherTab(N4DevicesViewType.CASH_REGISTER.name(), null, null, cashRegisterTitle));
				tabs.add(new ContentSwitcherTab(N4DevicesViewType.MAGIC_BOX.name(), null, null,
						I18N.translate("n4.applications.businessAccount.deviceViewController.tab.magicBox.title")));
			}

			tabs.add(new ContentSwitcherTab(N4DevicesViewType.PAYMENT.name(), null, null,
					I18N.translate("n4.applications.businessAccount.deviceViewController.tab.payment.title")));
			tabs.add(new ContentSwitcherTab(N4DevicesViewType.PRINTER.name(), null, null,
					I18N.translate("n4.applications.businessAccount.deviceViewController.tab.printer.title")));

			// ContentSwitcher takes an array, so the list is copied into one of the same size.
			ContentSwitcherTab[] buffer = new ContentSwitcherTab[tabs.size()];
			tabs.toArray(buffer);
			contentSwitcher = new ContentSwitcher(buffer);
			contentSwitcher.displayMode = ContentSwitcherDisplayMode.TEXT_ONLY;
			contentSwitcher.widthMode = ContentSwitcherWidthMode.CONTENT_WIDTH;

			// User tab switches go through onActivateTab, so scanning follows the visible tab.
			contentSwitcher.onSwitchedToTab.add((tabController, tab, cause) -> {
				onActivateTab(tab);
			});
			// Resolves the Void promise.
			return null;
		}, Promise.emptyFailureHandler());
	}

	/**
	 * Stops the active content's scanning before the base class disposes.
	 */
	@Override
	public Promise<Void, ?> dispose() {
		if (m_activeContent != null) {
			m_activeContent.deactivate();
		}
		return super.dispose();
	}

	/**
	 * Scanning is stopped while the view is suspended and restarted in resume.
	 */
	@Override
	public Promise<Void, ?> suspend() {
		if (m_activeContent != null) {
			m_activeContent.deactivate();
		}
		return super.suspend();
	}

	@Override
	public Promise<Void, ?> resume() {
		if (m_activeContent != null) {
			m_activeContent.activate();
		}
		return super.resume();
	}
	
	/**
	 * An explicit selection wins. Otherwise an owner, a missing staff object, a missing staff role
	 * or an inactive staff member each give an empty list. An active staff member gets their
	 * additional service locations; for example, two additional locations give a list of those
	 * two.
	 */
	private List<PDORef<ServiceLocation>> getFilterServiceLocations() {
		if (m_selectedServiceLocation != null)
			return Collections.singletonList(m_selectedServiceLocation);

		PDORef<IndividualContact> ref = N4Factory.getInstance().getUserConfig().getCurrentStaff();

		if (ref.getObject() == null || Boolean.TRUE.equals(ref.getObject().getOwnerRole()))
			return Collections.emptyList();

		StaffRole staffRole = ref.getObject().getStaffRole();
		if (staffRole == null)
			return Collections.emptyList();

		if (!Boolean.TRUE.equals(staffRole.getIsActiveStaff()))
			return Collections.emptyList();

		List<PDORef<ServiceLocation>> fallbackServiceLocations = staffRole.getAdditionalServiceLocations().stream().collect(Collectors.toList());
		return fallbackServiceLocations;
	}
	
	/**
	 * The service type condition is always assigned, even as null, while the device type condition
	 * is set only when non-null.
	 */
	private Scope<Device2> getDevices(List<DeviceType> filterByType, List<DeviceServiceType> filterByServiceType) {
		Device2AllDevicesScope tmpScope = new Device2AllDevicesScope();
		tmpScope.conditionsServiceType = filterByServiceType;

		if (filterByType != null) {
			tmpScope.type = filterByType;
		}

        // Location and application conditions apply only when the filter is exactly CASH_REGISTER.
        // For example, the printer tab's four-element list skips this block.
        if (filterByServiceType != null && 1 == filterByServiceType.size() && DeviceServiceType.CASH_REGISTER == filterByServiceType.get(0)) {

		    tmpScope.conditionsServiceLocation = getFilterServiceLocations();

		    if (m_activeApp != null) {
		        tmpScope.conditionsEnforeApplication = Collections.singletonList(m_activeApp);
		    }
	    }

        // With a host device, only its hosted devices match; without one, internal devices are
        // left out.
        if (m_hostDevice != null) {
			tmpScope.conditionsHostDevice = m_hostDevice.getDOReference(true);
		} else {
			tmpScope.conditionsIsInternal = false;
		}
		
		// Items are sorted by name, and PDOs are anticipated.
		tmpScope.addSort("name");
        tmpScope.setAnticipatePDOs(true);

		return tmpScope;
	}

    /**
     * Builds a new GENERIC device with a blank identifier and one payment service, preset with a
     * terminal model, a provider and a fixed port. It only hands that device to the settings
     * popup, together with the current view type and host device.
     */
    private void addZVTDevice() {
    	ZVTPaymentTransactionService paymentService = new ZVTPaymentTransactionService(ZVTTerminalModel.CCV_MOBILE_PREMIUM, null, null, PaymentProvider.BSPAYONE, DeviceServiceType.PAYMENT);
    	paymentService.setPortNumber(20007L);
    	Device2 zvtDevice = new Device2(DeviceType.GENERIC, I18N.translate("n4.applications.businessAccount.deviceSettingsViewController.zvtCreateDevice.defaultName"));
    	zvtDevice.setDeviceIdentifier(new Device2Identifier());
    	zvtDevice.getServices().add(paymentService);
		getAction().getNavigation().presentAsPopup(new N4DeviceServiceSettingsViewController(m_currentViewType, zvtDevice, m_hostDevice, I18N.translate("n4.applications.businessAccount.deviceSettingsViewController.zvtCreateDevice.title")), LayerSize.S, false);
    }
    
	/**
	 * Runs the toggle through asyncUI, with null as the second argument.
	 */
	void remoteMaintenanceMagicBoxDevice(Device2 magicBox) {
		asyncUI.execute(() -> implRemoteMaintenanceMagicBoxDevice(magicBox), null);
	}

	/**
	 * Toggles remote access for one box. If access is connected, it disconnects and shows a
	 * "stopped" alert. Otherwise it connects, shows an alert with the returned text and, after
	 * confirmation, starts remote access. Each failing step becomes a localized error that names
	 * the device type. With no remote service, or no client, the result is a failed promise.
	 */
	private Promise<?,?> implRemoteMaintenanceMagicBoxDevice(Device2 magicBox) {
		RemoteSupportServiceClient rssc = null;
		
		N4RemoteService remoteService = N4Factory.getInstance().getRemoteService();
		if (remoteService != null) {
			if (m_magicBoxRemoteSupportServiceClients == null)
				m_magicBoxRemoteSupportServiceClients = new HashMap<String, RemoteSupportServiceClient>();
			
			rssc = m_magicBoxRemoteSupportServiceClients.get(magicBox.getID());
			if (rssc == null) {
				// A null client is stored as well, but get then returns null again, so creation is
				// retried on the next call.
				rssc = remoteService.createServiceClient(NFDeviceManagerService.getMagicBoxDeviceIdentfierFromPDO(magicBox));
				m_magicBoxRemoteSupportServiceClients.put(magicBox.getID(), rssc);
			}

			ActionBase action = getAction();
			if (rssc != null) {
				RemoteSupportServiceClient serviceClient = rssc;
				
				return remoteService.isRemoteServiceConnected(serviceClient).then(new 
						N4UIActionPromiseSuccessHandler<>(action, remoteConnected -> {
							
							if (Boolean.TRUE.equals(remoteConnected)) {
								return remoteService.disconnectRemoteServiceAccess(serviceClient).then(new 
										N4UIActionPromiseSuccessHandler<>(action, s2 -> {
											
											return PopupAlert.createWithMessage(
													I18N.translate("n4.applications.businessAccount.deviceViewController.magicBoxRemote.stopped"),
													PopupAlertActions.getActionsConfirm())
													.present(getAction());
									
								}), failure2 -> new AsyncFailureInfo(
										I18N.translate("n4.ui.generic.sidebar.settings.device.remoteaccess.error.stopnotpossible")));
								
							} else {
								return remoteService.connectRemoteServiceAccess(serviceClient).then(new 
										N4UIActionPromiseSuccessHandler<>(action, s1 -> {
											
											return PopupAlert.createWithTitleAndMessage(
													I18N.translate("n4.ui.generic.sidebar.settings.device.remoteaccess.alert.title"),
													s1,
													PopupAlertActions.getActionsConfirm())
													.present(getAction()).then(new 
															N4UIActionPromiseSuccessHandler<>(action, s2 -> {
														return remoteService.startRemoteServiceAccess(serviceClient);	
													}), failure2 -> new AsyncFailureInfo(
															I18N.translateWithParams("n4.ui.generic.sidebar.settings.device.remoteaccess.error.noconnection", I18N.asParameterMap("name", magicBox.getDeviceType().getLocalizedString()))));
											
								}), failure1 -> new AsyncFailureInfo(
										I18N.translateWithParams("n4.ui.generic.sidebar.settings.device.remoteaccess.error.noconnection", I18N.asParameterMap("name", magicBox.getDeviceType().getLocalizedString()))));
							}
					
						}), failure2 -> new AsyncFailureInfo(
								I18N.translateWithParams("n4.ui.generic.sidebar.settings.device.remoteaccess.error.noconnection", I18N.asParameterMap("name", magicBox.getDeviceType().getLocalizedString()))));
			}
		}
		
		return Promise.failure(new AsyncFailureInfo("This device doesn't supprt remote maintenance."));
	}

	/**
	 * Lets the inner class pass this outer controller as a UIController, where its own this would
	 * be the content.
	 */
	private UIController getController() {
		return this;
	}

	/**
	 * Content for one tab. On the host-less magic box tab it also runs scanning and keeps the
	 * boxes the scanner reports in m_transientMagicBoxes, keyed by serial number. Every access to
	 * that map synchronizes on the map itself.
	 */
	class N4DeviceManagerDevicesCollectionContent extends N4DevicesCollectionContent implements N4MagicBoxScanningHandler {

		/**
		 * Serial number of the box onboarded last; it is left out of transient handling so it
		 * neither reopens onboarding nor shows the unconfigured template.
		 */
		private String m_freshOnboardedMagicBoxSerialNumber;
		private N4MagicBoxScanning m_magicBoxScanning;
		/**
		 * Batches reloadItems calls; it exists only when scanning was started, so it is null on
		 * other tabs.
		 */
		private N4BatchUpdater m_magicBoxUpdater;
		/**
		 * Last Wi-Fi setting from the scanner, passed into the onboarding flow.
		 */
		private WifiSetting m_currentWifiSetting;
		private Map<String, N4MagicBoxScanning.MagicBoxDevice> m_transientMagicBoxes = new HashMap<String, N4MagicBoxScanning.MagicBoxDevice>();

		/**
		 * Set to true while an onboarding popup opened from this content is open.
		 */
		private boolean m_magicBoxConfigurationFlowRunning;

		/**
		 * Scanning starts only for the magic box tab without a host device.
		 */
		public N4DeviceManagerDevicesCollectionContent(Device2 hostDevice, N4DevicesViewType deviceViewType, ActionBase mainAction, N4RegisterData registerData) {
			super(hostDevice, deviceViewType, mainAction, registerData);
			if (hostDevice == null && deviceViewType == N4DevicesViewType.MAGIC_BOX) {
				startMagicBoxScan();
			}
		}

		/**
		 * Offers an add item for printers and magic boxes, and for payment only when ZVT
		 * transactions are supported; cash register tabs get none. The view type is read from the
		 * outer controller when this method runs.
		 */
		@Override
		protected InlineAddItemAction<Device2> createInlineAddItemAction() {
			final N4DevicesViewType deviceViewType = N4DevicesViewController.this.m_currentViewType;

			if (deviceViewType == N4DevicesViewType.PRINTER || deviceViewType == N4DevicesViewType.MAGIC_BOX
					|| (deviceViewType == N4DevicesViewType.PAYMENT && N4ZVTDevicePaymentTransaction.isSupported())) {
				InlineAddItemAction<Device2> action = new InlineAddItemAction<Device2>();
				action.label = I18N.translate("n4.applications.businessAccount.action.devices.actions.connectDevice.label");
				action.editorProvider = () -> {
					// Payment opens the ZVT settings popup and returns no editor. The other types
					// stop scanning while the connect action is shown, and its dispose handler
					// restarts scanning.
					if (deviceViewType == N4DevicesViewType.PAYMENT) {
						N4DevicesViewController.this.addZVTDevice();
						return null;
					} else {
						deactivate();
						N4ConnectDeviceAction connectDevice = new N4ConnectDeviceAction(deviceViewType, m_registerData);
						connectDevice.setDisposeHandler((v) -> activate());
						return connectDevice;
					}
				};
				return action;
			}
			return null;
		}
		
		/**
		 * A magic box whose serial number the scanner reports, and that was not just onboarded,
		 * opens the onboarding flow instead of the default activation.
		 */
		@Override
		public void handleItemActivation(CollectionContent<Device2> content, Device2 activatedItem) {
			
			if (activatedItem.getDeviceType() == DeviceType.CUBE || activatedItem.getDeviceType() == DeviceType.DONNER_DOCK) {
				if (activatedItem.getDeviceIdentifier() != null && activatedItem.getDeviceIdentifier().getSerialNumber() != null) {

					String serialNumber = activatedItem.getDeviceIdentifier().getSerialNumber();
					N4MagicBoxScanning.MagicBoxDevice transientBox;
					synchronized(m_transientMagicBoxes) {
						transientBox = m_transientMagicBoxes.get(serialNumber);
					}

					// A non-null transientBox means scanning was started here, so
					// m_magicBoxUpdater is set for the callback below.
					if (transientBox != null && !serialNumber.equals(m_freshOnboardedMagicBoxSerialNumber)) {
						m_magicBoxConfigurationFlowRunning = true;
						
						N4MagicBoxOnboardingFlowController controller = N4MagicBoxOnboardingFlowController.configureMagicBoxDevice(activatedItem, transientBox, m_currentWifiSetting, m_magicBoxScanning, 
								(flowController, success) -> {
									m_magicBoxConfigurationFlowRunning = false;
									if(Boolean.TRUE.equals(success)) {
										synchronized (m_transientMagicBoxes) {
											m_transientMagicBoxes.remove(transientBox.serialNumber);
										}
										Device2 confDevice = flowController.getDevice();
										if (confDevice != null) {
											m_freshOnboardedMagicBoxSerialNumber = transientBox.serialNumber;
											N4DevicesViewController.this.getAction().impl_postCallbackDelayed(() -> startMagicBoxDeviceConfiguration(confDevice), 150L);
										}
										m_magicBoxUpdater.setNeedsUpdate();
									}
									// A local copy so the null check and the call use the same
									// reference.
									N4MagicBoxScanning magicBoxScanning = m_magicBoxScanning;
									if (magicBoxScanning != null)
										magicBoxScanning.start();
								});
						N4DevicesViewController.this.getAction().getNavigation().presentAsPopup(controller, LayerSize.M, false);
						return;
							
					}
				}
			}
			
			super.handleItemActivation(content, activatedItem);
	}
		
		/**
		 * Re-runs the outer location-filtered query before the default add handling; the closure
		 * targets the content built last.
		 */
		@Override
		public Promise<Void, ?> handleAddItem(CollectionContent<Device2> content, Device2 activatedItem) {
			if (N4DevicesViewController.this.m_serviceLocationFilterChanges != null)
				N4DevicesViewController.this.m_serviceLocationFilterChanges.accept(null);
	
			return super.handleAddItem(content, activatedItem);
		}

		/**
		 * If a handler is set and the device is this application's own device, only the handler
		 * runs. Magic boxes open their details popup, and every other device takes the default
		 * path.
		 */
		@Override
		protected void selectDevice(Device2 device) {
			if (N4DevicesViewController.this.m_selectThisDeviceHandler != null) {
				N4ApplicationData appData = N4ApplicationData.getInstance();

				if (appData.getDevice() != null && appData.getDevice().getID().equals(device.getID())) {
					N4DevicesViewController.this.m_selectThisDeviceHandler.accept(null);
					return;
				}
			}
			
			if (device.getDeviceType() == DeviceType.CUBE || device.getDeviceType() == DeviceType.DONNER_DOCK) {
				startMagicBoxDeviceConfiguration(device);
			} else {
				super.selectDevice(device);
			}
		}

		/**
		 * Opens the magic box details in a large popup.
		 */
		private void startMagicBoxDeviceConfiguration(Device2 device) {
			
			N4EnforeMagicBoxDetailsViewController ctrl = new N4EnforeMagicBoxDetailsViewController(device, m_registerData);
			N4DevicesViewController.this.getAction().getNavigation().presentAsPopup(ctrl, LayerSize.L, false);
		}

		/**
		 * The first matching case wins: magic box, then payment service, then configured and
		 * active register, then deactivated and unconfigured register, then ZVT with a stored PIN,
		 * then the fallback. Delete is offered only when developer options are on.
		 */
		@Override
		public ActionItem[] getContextMenu(CollectionContent<Device2> content, final Device2 device) {

			ActionItem deleteDevice = new ActionItem();
			deleteDevice.icon = "delete";
			deleteDevice.title = I18N.translate("n4.applications.businessAccount.deviceViewController.action.delete.title");
			deleteDevice.destructive = true;
			deleteDevice.onTriggered.add((m) -> deleteDevice(device));

			ActionItem editDevice = new ActionItem();
			editDevice.icon = "edit";
			editDevice.title = I18N.translate("n4.applications.businessAccount.deviceViewController.action.edit.title");
			editDevice.onTriggered.add((m) -> editDevice(device));

			if (device.getDeviceType() == DeviceType.CUBE || device.getDeviceType() == DeviceType.DONNER_DOCK) {
				ActionItem remoteMaintenance = null;
				
				N4RemoteService remoteService = N4Factory.getInstance().getRemoteService();
				if (remoteService != null) {
					remoteMaintenance = new ActionItem();
					remoteMaintenance.icon = "returntyperepair";
					remoteMaintenance.title = I18N.translate("n4.applications.businessAccount.deviceViewController.action.magicBoxRemote.title");
					remoteMaintenance.onTriggered.add((m) -> N4DevicesViewController.this.remoteMaintenanceMagicBoxDevice(device));
				}
				
				// Scanned boxes that have not been saved get no menu.
				if (device.getObjectState() == ObjectState.TRANSIENT) {
					return null;
				}

				if (N4Config.DEVELOPER_OPTIONS_ENABLED)
					if (remoteMaintenance != null)
						return new ActionItem[] { deleteDevice, editDevice, remoteMaintenance };
					else
						return new ActionItem[] { deleteDevice, editDevice };
				else if (remoteMaintenance != null)
					return new ActionItem[] { editDevice, remoteMaintenance };
				else
					return new ActionItem[] { editDevice };
			}

			// Any payment service gets reprovision and edit items; this check runs before any
			// register state is looked at.
			PaymentTransactionService paymentService = (PaymentTransactionService) device.getServices().stream()
					.filter(p -> p instanceof PaymentTransactionService).findAny().orElse(null);

			if (paymentService != null) {
				ActionItem reprovisionDevice = new ActionItem();
				reprovisionDevice.icon = "add";
				reprovisionDevice.title = I18N.translate("n4.applications.businessAccount.deviceViewController.action.provisioning.title");
				reprovisionDevice.onTriggered.add((m) -> NFDeviceManagerService.reprovisionDevice(device));
				return new ActionItem[] { reprovisionDevice, editDevice };
			}

			CashRegisterService cashRegisterService = DeviceHelper.getCashRegisterService(device);
			// Configured means a cash register service exists and its status is not UNCONFIGURED;
			// a device without one counts as not configured.
			final boolean configured = cashRegisterService != null && cashRegisterService.getStatus() != CashRegisterServiceStatus.UNCONFIGURED;

			if (configured && !Boolean.TRUE.equals(device.getDeactivated())) {
				ActionItem decomissionRegister = new ActionItem();
				decomissionRegister.icon = "deactivatesalesregister";
				decomissionRegister.title = I18N.translate("n4.applications.businessAccount.deviceViewController.action.decommission.title");
				decomissionRegister.onTriggered.add((m) -> {
					PopupAlert.createWithTitleAndMessage(
						I18N.translate("n4.applications.businessAccount.deviceViewController.decomissionRegister.title"),
						I18N.translate("n4.applications.businessAccount.deviceViewController.decomissionRegister.message"),
						PopupAlertActions.getActionsYesNo()).present(N4DevicesViewController.this.getAction()).then(s -> { 
							// Only the "yes" answer runs the decommission command; any other
							// answer resolves with null.
							if(s.equals("yes")) {
								return CommandExecutor.executeCommand(cashRegisterService.getDecommissionCommand());
							}
							return null;
						}, Promise.emptyFailureHandler());
				});

				if (N4Config.DEVELOPER_OPTIONS_ENABLED) {
					// Adds a second handler, so delete then runs both deleteDevice and a batch
					// with the device's delete command.
					deleteDevice.onTriggered.add((m) -> {
						CommandBatch batch = new CommandBatch(device);
						batch.addCommand(device.getDeleteObjectCommand());
						CommandExecutor.executeCommand(batch);
					});
					return new ActionItem[] { editDevice, decomissionRegister, deleteDevice };
				} else
					return new ActionItem[] { editDevice, decomissionRegister };
			} 

			// Offered only for a register that is deactivated and not configured.
			if (Boolean.TRUE.equals(device.getDeactivated()) && !configured) {
				ActionItem activateRegister = new ActionItem();
				activateRegister.icon = "activate";
				activateRegister.title = I18N.translate("n4.applications.businessAccount.deviceViewController.action.activate.title");
				activateRegister.onTriggered.add((m) -> {
					// Runs the enable command on the action's async UI.
					N4DevicesViewController.this.getAction().asyncUI.execute(() -> {
						return CommandExecutor.executeCommand(device.getEnableDeviceCommand(true));
					}, null);
				});
				return new ActionItem[] { editDevice, activateRegister };
			}

			ZVTPaymentTransactionService zvtService = (ZVTPaymentTransactionService) device.getServices().stream()
					.filter(p -> p instanceof ZVTPaymentTransactionService).findFirst().orElse(null);

			// Reset is offered only when ZVT is supported and a PIN is stored; the reset sets the
			// PIN to null.
			if (zvtService != null && N4ZVTDevicePaymentTransaction.isSupported()) {
				N4ZVTDevicePaymentTransaction zvtTransaction = new N4ZVTDevicePaymentTransaction(zvtService);
				if (!StringHelper.isEmpty(zvtTransaction.getDevicePIN())) {
					ActionItem resetPIN = new ActionItem();
					resetPIN.icon = "reset";
					resetPIN.title = I18N.translate("n4.applications.businessAccount.deviceViewController.action.resetZVTDevicePIN.title");
					resetPIN.onTriggered.add((m) -> zvtTransaction.setDevicePIN(null));
					return new ActionItem[] { editDevice, resetPIN };
				}
			}
			if (N4Config.DEVELOPER_OPTIONS_ENABLED)
				return new ActionItem[] { deleteDevice, editDevice };
			else
				return new ActionItem[] { editDevice };
		}

		/**
		 * Serial numbers known to the scanner, other than the box just onboarded, get the
		 * "UnconfiguredMagicBox" template; every other item uses the outer current template.
		 */
		@Override
		public TemplateConfig<Device2> getTemplateConfigForItem(CollectionContent<Device2> content,
				final Device2 enforeMagicBox, CollectionTemplateUseCase purpose) {
        	if (m_magicBoxScanning != null) {
		    	String serialNumber = enforeMagicBox.getDeviceIdentifier() != null ? enforeMagicBox.getDeviceIdentifier().getSerialNumber() : null;
        		if (serialNumber != null && !serialNumber.equals(m_freshOnboardedMagicBoxSerialNumber)) {
        			synchronized (m_transientMagicBoxes) {
        				if (m_transientMagicBoxes.containsKey(enforeMagicBox.getDeviceIdentifier().getSerialNumber())) {
        					return new TemplateConfig<Device2>("UnconfiguredMagicBox");
                		}
        			}
        		}
        	}
			return N4DevicesViewController.this.m_template;
		}

		/**
		 * Guarded so it runs once per content; the updater reloads the items whenever the scanning
		 * callbacks ask for an update.
		 */
		private void startMagicBoxScan() {
			if (m_hostDevice == null && m_magicBoxScanning == null) {
				m_magicBoxScanning = new N4MagicBoxScanning(N4DevicesViewController.this.getAction(), this);
				m_magicBoxScanning.start();
				m_magicBoxUpdater = new N4BatchUpdater(N4DevicesViewController.this.getController(), () -> this.reloadItems());
			}
		}

		/**
		 * Does nothing on contents that have no scanner.
		 */
		public void activate() {
			N4MagicBoxScanning magicBoxScanning = m_magicBoxScanning;
			if (magicBoxScanning != null)
				magicBoxScanning.start();
		}
		
		public void deactivate() {
			N4MagicBoxScanning magicBoxScanning = m_magicBoxScanning;
			if (magicBoxScanning != null)
				magicBoxScanning.stop();
		}

		/**
		 * Only the first report of a serial number stores the box and requests a reload; repeated
		 * reports are ignored.
		 */
		@Override
		public void onNewDevice(N4MagicBoxScanning.MagicBoxDevice device) {
			synchronized(m_transientMagicBoxes) {
				String sn = device.serialNumber;
				if (!m_transientMagicBoxes.containsKey(sn)) {
					m_transientMagicBoxes.put(sn, device);
					m_magicBoxUpdater.setNeedsUpdate();
				}
			}
		}

		/**
		 * Updates to known boxes are ignored.
		 */
		@Override
		public void onUpdateDevice(N4MagicBoxScanning.MagicBoxDevice device) {
		}

		/**
		 * Requests a reload even when the serial number was not in the map.
		 */
		@Override
		public void onRemoveDevice(N4MagicBoxScanning.MagicBoxDevice device) {
			synchronized(m_transientMagicBoxes) {
				String sn = device.serialNumber;
				m_transientMagicBoxes.remove(sn);
				m_magicBoxUpdater.setNeedsUpdate();		
			}
		}

		@Override
		public void onScanDone() {
		}

		/**
		 * Stores the Wi-Fi setting for the next onboarding flow.
		 */
		@Override
		public void onScanCurrent(WifiSetting currentWifiSettings) {
			m_currentWifiSetting = currentWifiSettings;
		}
	}

}
