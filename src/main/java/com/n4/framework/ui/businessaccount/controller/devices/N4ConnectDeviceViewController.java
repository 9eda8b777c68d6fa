/*
 * Lists the devices that can be connected for one view type (payment, printers, magic boxes or
 * all) as grouped, sorted cards, and opens the right onboarding or configuration popup when a card
 * is activated. setup subscribes to dispatcher messages and starts scanning, either through a
 * given host device or by asking remote hosts to scan, and for the magic box view also starts a
 * local magic box scan. getContent then builds the collection through getDevices, which registers
 * with the NotificationCenter and fills m_transientDevices. From then on, found and lost events
 * from the dispatcher, the host scan and the magic box scanner are moved to the UI thread and edit
 * that sorted list under m_deviceSync. dispose stops scanning, removes the observers and
 * unregisters before handing over to the superclass.
 */
package com.n4.framework.ui.businessaccount.controller.devices;

import com.n4.framework.async.Promise;
import com.n4.framework.coreservices.notifications.Notification;
import com.n4.framework.coreservices.notifications.NotificationType;
import com.n4.framework.factory.N4Factory;
import com.n4.framework.factory.N4ServiceManagerAPI;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.IDataList;
import com.n4.framework.metacompany.devices.Device2;
import com.n4.framework.metacompany.devices.Device2DORef;
import com.n4.framework.metacompany.devices.Device2Identifier;
import com.n4.framework.metacompany.devices.DeviceType;
import com.n4.framework.metacompany.devices.query.Device2AllDevicesScope;
import com.n4.framework.metacompany.resources.ServiceLocationAndArea;
import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.persistence.Change;
import com.n4.framework.model.persistence.ObjectState;
import com.n4.framework.model.query.InMemoryScope;
import com.n4.framework.model.query.Scope;
import com.n4.framework.notifications.NotificationCenter;
import com.n4.framework.notifications.NotificationCenterApplicationState;
import com.n4.framework.notifications.NotificationCenterDelegate;
import com.n4.framework.organization.devices.DeviceServiceType;
import com.n4.framework.servicemessage.N4Device2Key;
import com.n4.framework.servicemessage.NFDeviceIdentifier;
import com.n4.framework.servicemessage.NFDeviceInstance;
import com.n4.framework.servicemessage.NFDeviceManagerService;
import com.n4.framework.servicemessage.NFDeviceManagerService.N4DeviceInstance;
import com.n4.framework.servicemessage.NFDeviceManagerService.ServiceType;
import com.n4.framework.ui.businessaccount.controller.devices.configureflow.N4ConfigureDeviceGuidedFlowController;
import com.n4.framework.ui.businesscomponents.controller.magicbox.N4MagicBoxOnboardingFlowController;
import com.n4.framework.ui.businesscomponents.controller.magicbox.N4MagicBoxScanning;
import com.n4.framework.ui.businesscomponents.controller.magicbox.N4MagicBoxScanning.MagicBoxDevice;
import com.n4.framework.ui.businesscomponents.controller.magicbox.N4MagicBoxScanningHandler;
import com.n4.framework.ui.businesscomponents.controller.network.WifiSetting;
import com.n4.framework.ui.controller.util.N4UIControllerPromiseSuccessHandler;
import com.n4.framework.ui.controller.util.N4UISyncWithUIThread;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherTab;
import com.n4.framework.ui_api.app.controllers.views.content.ContentViewController;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.app.navigation.LayerSize;
import com.n4.framework.ui_api.ui.AspectRatio;
import com.n4.framework.ui_api.ui.ItemSize5;
import com.n4.framework.ui_api.ui.collections.CollectionDisplayMode;
import com.n4.framework.ui_api.ui.collections.CollectionDisplayModeCards;
import com.n4.framework.ui_api.ui.collections.CollectionTemplateUseCase;
import com.n4.framework.ui_api.ui.collections.content.CollectionContent;
import com.n4.framework.ui_api.ui.collections.content.CollectionContentDelegate;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4DispatcherMessage;
import com.n4.framework.util.N4Log;
import com.n4.framework.util.N4MessageDispatcher;
import com.n4.framework.util.N4MessageDispatcherConsumer;
import com.n4.framework.util.StringHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeoutException;
import java.util.function.Consumer;
import java.util.function.Supplier;

import n4.applications.enforePOS.app.N4ApplicationData;
import n4.applications.enforePOS.register.data.N4RegisterData;

/**
 * Acts as its own collection delegate, persistence notification delegate, dispatcher consumer and
 * magic box scan handler, so list building, object change events, broadcast device events and
 * scanner callbacks all reach one object and share its state.
 */
public class N4ConnectDeviceViewController extends ContentViewController implements CollectionContentDelegate<Device2>, NotificationCenterDelegate, N4MessageDispatcherConsumer, N4MagicBoxScanningHandler
{
	//
	// Constants
	//
	private static final long serialVersionUID = 6059756982877864053L;
	private static final String LOG_TAG = N4DevicesViewController.class.getSimpleName();
	/**
	 * Message IDs observed in setup for every view type; a message is only handled when its object
	 * is a Device2.
	 */
	static final String DEVICE_CREATED = "DeviceCreated_803706486972268470";
	static final String DEVICE_RENAMED = "DeviceRenamed_803706486972268470";

	//
	// Member Variables
	//
	private String m_notificationID;
	/**
	 * The list given to the collection, kept ordered by m_deviceComparator through binary-search
	 * inserts; it is null until the fetch in getDevices resolves, and the found and lost handlers
	 * do nothing while it is null.
	 */
	private DataList<Device2> m_transientDevices;
	/**
	 * Lock for the device list and the maps below, which scanner and notification callbacks touch
	 * from other threads while UI-thread handlers also edit them.
	 */
	private Object m_deviceSync = new Object();
	private N4DevicesViewType m_viewType;
	private Device2 m_hostDevice;
	private Consumer<Device2> m_resolveHandler;
	private N4RegisterData m_data;
	private PDORef<Device2> m_thisDeviceRef;
	/**
	 * m_deviceTypes and m_serviceTypes are the filters fixed by the view type, where null means no
	 * filter; the m_current pair records the filters last passed to getDevices and is what
	 * incoming found-device messages are checked against.
	 */
	private List<DeviceType> m_deviceTypes, m_currentDeviceTypes;
	private List<DeviceServiceType> m_serviceTypes, m_currentServiceTypes;
	private Comparator<Device2> m_deviceComparator;
	/**
	 * Hardware ID to device instance, as reported by the host device scan; it is created in setup
	 * only when a host device is given, and while it is null getAvailableDevicesForService returns
	 * an empty list.
	 */
	private HashMap<String, NFDeviceInstance> m_availableDevices;
	private N4MagicBoxScanning m_magicBoxScanning;
	/**
	 * Magic boxes reported by the scanner, keyed by the ID of their transient PDO, so a tapped
	 * card can be mapped back to its scan record.
	 */
	private Map<String, MagicBoxDevice> m_transientMagicBoxes = new HashMap<>();
	/**
	 * Set while an onboarding popup is open so that resume and suspend leave the scanner alone;
	 * the flow's completion callback clears it and restarts scanning.
	 */
	private boolean m_magicBoxConfigurationFlowRunning;
	private N4MagicBoxOnboardingFlowController m_magicBoxOnboardingController;
	private WifiSetting m_currentWifiSetting;
	/**
	 * Serial number of a box that has just been onboarded; onNewDevice ignores a box with this
	 * serial and checkDeactivateMagicBoxDevice does not delete its stored device, until
	 * onRemoveDevice clears the marker.
	 */
	private String m_freshOnboardedMagicBoxSerialNumber;
	/**
	 * Becomes true after the first getContent; before that, host scan results only update
	 * m_availableDevices and are not announced as found or lost.
	 */
	private boolean m_initialized;
	private NFDeviceIdentifier m_hostDeviceIdentifier;
	/**
	 * Set by dispose; the host scan callback returns its negation.
	 */
	private boolean m_disposed;

	//
	// Constructor
	//
	public N4ConnectDeviceViewController(N4DevicesViewType viewType, List<DeviceServiceType> deviceServiceTypes, Device2 hostDevice, N4RegisterData data, Consumer<Device2> resolveHandler)
	{
		m_viewType = viewType;
		m_hostDevice = hostDevice;
		m_resolveHandler = resolveHandler;
		m_data = data;
		m_thisDeviceRef = N4ApplicationData.getInstance().getDeviceRef();
		// The view type picks the filters: PAYMENT keeps the payment service, PRINTER keeps the
		// four printing services, MAGIC_BOX keeps the CUBE and DONNER_DOCK device types, and any
		// other type applies no filter.
		if (m_viewType == N4DevicesViewType.PAYMENT)
		{
			m_deviceTypes = null;
			m_serviceTypes = Collections.singletonList(DeviceServiceType.PAYMENT);
		}
		else if (m_viewType == N4DevicesViewType.PRINTER)
		{
			m_deviceTypes = null;
			m_serviceTypes = Arrays.asList(DeviceServiceType.RECEIPT_PRINTING, DeviceServiceType.ASSEMBLY_SLIP_PRINTING,
					DeviceServiceType.LABEL_PRINTING, DeviceServiceType.PAGE_PRINTING);
		}
		else if (m_viewType == N4DevicesViewType.MAGIC_BOX)
		{
			m_deviceTypes = Arrays.asList(DeviceType.CUBE, DeviceType.DONNER_DOCK);
			m_serviceTypes = null;
		}
		else
		{
			m_deviceTypes = null;
			m_serviceTypes = null;
		}
		title = I18N.translate("n4.applications.businessAccount.action.devices.actions.connectDevice.title");
		// Orders devices by group in GroupValue declaration order, then by name after
		// StringHelper.ensureString, then by ID, so that the binary-search inserts find a
		// deterministic position; for example, a CONNECTED device named "Z" sorts before a NETWORK
		// device named "A".
		m_deviceComparator = (a,b)->
		{
			int result = groupValueForDevice(a).compareTo(groupValueForDevice(b));
			if (result != 0)
			{
				return result;
			}

			result = StringHelper.ensureString(a.getName()).compareTo(StringHelper.ensureString(b.getName()));
			if (result != 0)
			{
				return result;
			}

			return a.getID().compareTo(b.getID());
		};
	}

	/**
	 * The declaration order here is the order of the groups in the list, because the comparator
	 * compares these constants.
	 */
	private enum GroupValue
	{
		CONNECTED,
		ADDONS,
		NETWORK
	}

	/**
	 * Classifies a device by the host of its local connection: no identifier, no local connection
	 * or no host gives NETWORK. Without m_hostDevice, a device hosted by this app's device is
	 * CONNECTED and any other is NETWORK. With m_hostDevice, a device hosted by it is CONNECTED
	 * and any other hosted device is ADDONS, so ADDONS appears only when a host device was given.
	 */
	private GroupValue groupValueForDevice(Device2 device)
	{
		PDORef<Device2> hostDeviceRef = device.getDeviceIdentifier() != null && device.getDeviceIdentifier().getLocalConnection() != null ? device.getDeviceIdentifier().getLocalConnection().getHostDevice() : null;
		if (hostDeviceRef == null)
		{
			return GroupValue.NETWORK;
		}
		else if (m_hostDevice == null)
		{
			if (hostDeviceRef.getID().equals(m_thisDeviceRef.getID()))
			{
				return GroupValue.CONNECTED;
			}
			else
			{
				return GroupValue.NETWORK;
			}
		}
		else if (hostDeviceRef.getID().equals(m_hostDevice.getID()))
		{

			return GroupValue.CONNECTED;
		}
		else
		{
			return GroupValue.ADDONS;
		}
	}

	//
	// NotificationCenterDelegate Method
	//
	@Override
	public void handleNotification(NotificationCenter notificationCenter, Notification notification, NotificationCenterApplicationState applicationState)
	{
		// Only notifications about device objects are handled.
		DORef ref = notification.getNotifiedForObject();
		if (ref != null && ref instanceof Device2DORef)
		{
			synchronized (m_deviceSync)
			{
				// Checked inside the lock because getDevices can swap the registration, and events
				// from an older registration must not touch the new list.
				if (!StringHelper.equals(m_notificationID, notification.getRegistrationIdentifier()))
				{
					return;
				}

				NotificationType notificationType = notification.getType();
				if (NotificationType.SCOPE_CHANGE == notificationType)
				{
					switch (notification.getScopeChangeType())
					{
						// New devices are fetched first, then passed to handledCreatedDevice on
						// the controller's thread through the success handler; fetch failures are
						// ignored.
						case ADDED:
							((Device2DORef) ref).getOrFetchObject().then(new N4UIControllerPromiseSuccessHandler<>(this, (device) ->
							{
								handledCreatedDevice(device);
								return null;
							}), Promise.emptyFailureHandler());
							break;
						case CHANGED:
							DisplayInfo displayInfo = ref.getDisplayInfo();
							DataList<Change> changes = notification.getChanges();
							// A change is only considered when it carries display info and at
							// least one change, and the device is in the current list by ID.
							if (displayInfo != null && changes.size() > 0)
							{
								Device2 device = m_transientDevices != null ? m_transientDevices.getByID(ref.getID()) : null;
								if (device != null)
								{
									// The deltas are applied only when the local copy is at
									// exactly the revision and minor revision the notification was
									// computed from. The copy is then moved to the update revision
									// and its out-of-sync delta cleared; on a mismatch the copy
									// stays untouched, but the rename check below still runs.
									if (displayInfo.getRevision() == device.getRevision() &&
											displayInfo.getMinorRevision() == device.getMinorRevision())
									{
										Change.applyToObjects(changes, device, null);
										device.setPropertyValueWithoutChangeEvent("revision", notification.getUpdateRevision());
										device.setPropertyValueWithoutChangeEvent("minorRevision", notification.getUpdateMinorRevision());
										device.setOutOfSyncDelta(null);
									}
									// A change whose selector is "name" counts as a rename.
									if (changes.stream().filter(c -> "name".equals(c.getSelector())).findAny().isPresent())
									{
										handledRenamedDevice(device);
									}
								}
							}
							break;
						case REMOVED:
							handledRemovedDevice(ref.getID());
							break;
						default:
							break;
					}
				}
			}
		}
	}

	@Override
	public void registrationIdentifierChanged(String oldRegistrationIdentifier, String newRegistrationIdentifier)
	{
		// Keeps the filter in handleNotification matched to the NotificationCenter's current
		// identifier.
		m_notificationID = newRegistrationIdentifier;
	}

	//
	// N4MessageDispatcherConsumer Method
	//
	@Override
	public void handleDispatcherMessage(N4DispatcherMessage message)
	{
		// Device handling is moved to the UI thread because dispatcher messages can arrive on
		// other threads.
		if (DEVICE_CREATED.equals(message.messageID))
		{
			if (message.object instanceof Device2)
			{
				N4UISyncWithUIThread.syncWithUIThread(this, () -> handledCreatedDevice((Device2) message.object));
			}
		}
		else if (DEVICE_RENAMED.equals(message.messageID))
		{
			if (message.object instanceof Device2)
			{
				N4UISyncWithUIThread.syncWithUIThread(this, () -> handledRenamedDevice((Device2) message.object));
			}
		}
		else if ("DeviceFound_7519347528448498426".equals(message.messageID))
		{
			if (message.userInfo instanceof Supplier)
			{
				// optimize: read supported service types, to filter out device not supporting registered serviceTypes
				boolean process = true;
				if (m_currentServiceTypes != null)
				{
					// With a service filter set, a message whose object is not a Set, or is an
					// empty Set, is dropped.
					if (!(message.object instanceof Set) || ((Set) message.object).isEmpty() || Collections.disjoint((Set) message.object, m_currentServiceTypes))
					{
						process = false;
					}
				}

				if (process)
				{
					Device2 device = ((Supplier<Device2>) (message.userInfo)).get();

					// The device type filter needs the built device, so it runs after the
					// supplier.
					if (m_currentDeviceTypes != null && !m_currentDeviceTypes.contains(device.getDeviceType()))
					{
						process = false;
					}

					if (process)
					{
						N4UISyncWithUIThread.syncWithUIThread(this, () -> handleDeviceFound(device));
					}
				}
			}
		}
		else if ("DeviceLost_7519347528448498426".equals(message.messageID))
		{
			// DeviceLost carries the hardware ID as its object.
			if (message.object instanceof String)
			{
				N4UISyncWithUIThread.syncWithUIThread(this, () -> handleDeviceLost((String) message.object));
			}
		}
	}

	//
	// N4MagicBoxScanningHandler Methods
	//
	@Override
	public void onNewDevice(MagicBoxDevice magicBoxDevice)
	{
		// The box is recorded under the lock even when the current type filter hides it, so a
		// later getDevices or a tap on its card can still find it. A box whose serial was just
		// onboarded is skipped, so it does not reappear as a new transient card.
		N4Log.i(LOG_TAG, "onNewDevice: %s / %s", magicBoxDevice.transientDevicePDO.getHardwareID(), magicBoxDevice.serialNumber);
		final Device2 transientDevice;
		synchronized (m_deviceSync)
		{
			if (StringHelper.equals(m_freshOnboardedMagicBoxSerialNumber, magicBoxDevice.serialNumber))
			{
				N4Log.i(LOG_TAG, "onNewDevice: ignore, because we have onboarded this device short before");
				return;
			}
			transientDevice = magicBoxDevice.transientDevicePDO;
			m_transientMagicBoxes.put(transientDevice.getID(), magicBoxDevice);
		}

		// When no device type filter is set, the box is recorded but not shown.
		if (m_currentDeviceTypes != null && m_currentDeviceTypes.contains(transientDevice.getDeviceType()))
		{
			N4UISyncWithUIThread.syncWithUIThread(this, () ->
			{
				// A running onboarding flow is told about the box before it is added to the list.
				if (m_magicBoxOnboardingController != null)
				{
					m_magicBoxOnboardingController.notifyNewMagicBox(magicBoxDevice);
				}
				handleDeviceFound(transientDevice);
			});
		}
	}

	@Override
	public void onUpdateDevice(MagicBoxDevice magicBoxDevice)
	{
		// Updates go only to a running onboarding flow; the list is not changed.
		N4Log.i(LOG_TAG, "onUpdateDevice: %s / %s", magicBoxDevice.transientDevicePDO.getHardwareID(), magicBoxDevice.serialNumber);
		N4UISyncWithUIThread.syncWithUIThread(this, () ->
		{
			if (m_magicBoxOnboardingController != null)
			{
				m_magicBoxOnboardingController.notifyUpdateMagicBox(magicBoxDevice);
			}
		});
	}

	@Override
	public void onRemoveDevice(MagicBoxDevice magicBoxDevice)
	{
		N4Log.i(LOG_TAG, "onRemoveDevice: %s / %s", magicBoxDevice.transientDevicePDO.getHardwareID(), magicBoxDevice.serialNumber);
		final String hardwareID;
		synchronized (m_deviceSync)
		{
			// Clearing the marker here lets the same box be offered again once it has left the
			// scan and comes back.
			if (StringHelper.equals(m_freshOnboardedMagicBoxSerialNumber, magicBoxDevice.serialNumber))
			{
				m_freshOnboardedMagicBoxSerialNumber = null;
			}

			// The hardware ID is read under the lock, because the UI-thread step removes list
			// entries by hardware ID.
			hardwareID = magicBoxDevice.transientDevicePDO.getHardwareID();
			m_transientMagicBoxes.remove(magicBoxDevice.transientDevicePDO.getID());
		}

		N4UISyncWithUIThread.syncWithUIThread(this, () ->
		{
			if (m_magicBoxOnboardingController != null)
			{
				m_magicBoxOnboardingController.notifyRemoveMagicBox(magicBoxDevice);
			}
			handleDeviceLost(hardwareID);
		});
	}

	@Override
	public void onScanCurrent(WifiSetting currentWifi)
	{
		// Kept for the next onboarding flow, which receives it in handleItemActivation.
		m_currentWifiSetting = currentWifi;
		N4UISyncWithUIThread.syncWithUIThread(this, () ->
		{
			if (m_magicBoxOnboardingController != null)
			{
				m_magicBoxOnboardingController.notifyScanCurrentNetwork(currentWifi);
			}
		});
	}

	@Override
	public void onScanDone()
	{
		// nothing to do
	}

	//
	// CollectionContentDelegate Methods
	//
	@Override
	public ContentViewContent getContent(ContentUICapabilities ui, ContentSwitcherTab tab)
	{
		// Builds a card collection with the empty-list text and uses this object as its delegate.
		CollectionContent<Device2> result = new CollectionContent<>();
		result.delegate = this;

		CollectionDisplayModeCards<Device2> cards = new CollectionDisplayModeCards<>();
		cards.aspectRatio = AspectRatio.RATIO_3_1;
		cards.itemSize = ItemSize5.L;
		cards.emptyCollectionText = I18N.translate("n4.applications.businessAccount.action.devices.actions.connectDevice.emptyCollectionText");

		result.displayModes = new CollectionDisplayMode[] { cards };

		// set collection
		result.setCollection(getDevices(m_deviceTypes, m_serviceTypes));
		// Set after the collection has been created, so host scan results arriving from now on are
		// announced as found or lost.
		m_initialized = true;
		return result;
	}

	@Override
	public boolean canActivateItem(CollectionContent<Device2> collection, Device2 device)
	{
		return true;
	}

	@Override
	public void handleItemActivation(CollectionContent<Device2> collection, Device2 device)
	{
		// Magic boxes take one of two paths; every other device type opens the guided
		// configuration flow.
		if (device.getDeviceType() == DeviceType.CUBE || device.getDeviceType() == DeviceType.DONNER_DOCK)
		{
			// A transient box can only be onboarded if its scan record still exists; without one,
			// the tap does nothing.
			if (device.getObjectState() == ObjectState.TRANSIENT)
			{
				final MagicBoxDevice magicBoxDevice;
				synchronized (m_deviceSync)
				{
					magicBoxDevice = m_transientMagicBoxes.get(device.getID());
				}

				if (magicBoxDevice != null)
				{
					m_magicBoxConfigurationFlowRunning = true;
					// The flow receives the box, the last scanned Wi-Fi setting and the scanner.
					m_magicBoxOnboardingController = N4MagicBoxOnboardingFlowController.configureMagicBoxDevice(null,
							magicBoxDevice, m_currentWifiSetting, m_magicBoxScanning,
							(ctrl, resolved) ->
							{
								// The completion callback clears the controller only if it is
								// still the one this flow created.
								m_magicBoxConfigurationFlowRunning = false;
								if (m_magicBoxOnboardingController == ctrl)
								{
									m_magicBoxOnboardingController = null;
								}
								// On success, the box's serial is marked as freshly onboarded, and
								// its details configuration is posted with a delay. Scanning is
								// then restarted whether or not the flow succeeded.
								if (Boolean.TRUE.equals(resolved))
								{
									Device2 newDevice = ctrl.getDevice();
									if (newDevice != null)
									{
										m_freshOnboardedMagicBoxSerialNumber = magicBoxDevice.serialNumber;
										getAction().impl_postCallbackDelayed(() -> startMagicBoxDeviceConfiguration(newDevice), 0x96);
									}
								}
								if (m_magicBoxScanning != null)
								{
									m_magicBoxScanning.start();
								}
							});
					getAction().getNavigation().presentAsPopup(m_magicBoxOnboardingController, LayerSize.M, false);
				}
			}
			else
			{
				// A box that is already stored skips onboarding and opens its details popup
				// directly.
				startMagicBoxDeviceConfiguration(device);
			}
		}
		else
		{
			// The guided flow also receives the host device and view type, and reports its result
			// through m_resolveHandler.
			N4ConfigureDeviceGuidedFlowController deviceConfiguration = new N4ConfigureDeviceGuidedFlowController(device, m_hostDevice, m_viewType);
			deviceConfiguration.setCompletionHandler(m_resolveHandler);
			getAction().getNavigation().presentAsPopup(deviceConfiguration, LayerSize.L, false);
		}
	}

	@Override
	public Promise<Void, ?> handleAddItem(CollectionContent<Device2> collection, Device2 device)
	{
		// Resolves at once without adding anything.
		return Promise.when(null);
	}

	@Override
	public boolean shouldPerformCustomGrouping(CollectionContent<Device2> collection)
	{
		return true;
	}

	@Override
	public String getGroupValueForItem(CollectionContent<Device2> collection, Device2 device)
	{
		// The translated group label itself serves as the group value, which is why getGroupLabel
		// only casts it back.
		switch (groupValueForDevice(device))
		{
			case CONNECTED:
			{
				return I18N.translate("n4.applications.businessAccount.action.devices.actions.connectDevice.groups.conected.label");
			}
			case ADDONS:
			{
				return I18N.translate("n4.applications.businessAccount.action.devices.actions.connectDevice.groups.addons.label");
			}
			case NETWORK:
			{
				return I18N.translate("n4.applications.businessAccount.action.devices.actions.connectDevice.groups.network.label");
			}
		}
		return "";
	}

	@Override
	public String getGroupLabel(CollectionContent<Device2> collection, Object groupValue)
	{
		return (String) groupValue;
	}

	@Override
	public TemplateConfig<Device2> getTemplateConfigForItem(CollectionContent<Device2> collection, Device2 device, CollectionTemplateUseCase useCase)
	{
		// Every item uses the "DeviceLocal" template.
		return new TemplateConfig<>("DeviceLocal");
	}

	//
	// Methods
	//
	@Override
	public Promise<Void, ?> setup()
	{
		// The magic box view starts local scanning first; startMagicBoxScan does nothing when a
		// host device is given.
		if (m_viewType == N4DevicesViewType.MAGIC_BOX)
		{
			startMagicBoxScan();
		}
		N4MessageDispatcher messageDispatcher = N4MessageDispatcher.getInstance();
		messageDispatcher.addObserver(this, this, DEVICE_CREATED);
		messageDispatcher.addObserver(this, this, DEVICE_RENAMED);

		N4ServiceManagerAPI serviceManagerAPI = N4Factory.getInstance().getServiceManagerAPI();
		if (serviceManagerAPI != null)
		{
			// With a host device, its scan results are collected into m_availableDevices. A
			// timeout is logged as an unreachable box, and any other error with full detail.
			if (m_hostDevice != null)
			{
				m_hostDeviceIdentifier = NFDeviceManagerService.getMagicBoxDeviceIdentfierFromPDO(m_hostDevice);

				m_availableDevices = new HashMap<>();
				serviceManagerAPI.searchForAvailableDevices(m_hostDeviceIdentifier, (list1, list2) ->
				{
					handleScanDeviceList(list1, list2);
					return !m_disposed;
				}, error ->
				{
					if (error instanceof TimeoutException)
					{
						N4Log.e(LOG_TAG, "Couldn't reach MagicBox Device");
					}
					else
					{
						N4Log.wtf(LOG_TAG, "Couldn't scan MagicBox Device devices", error);
					}
				});
			}
			else
			{
				// Without a host device, devices arrive as DeviceFound and DeviceLost messages
				// after remote hosts are asked to scan.
				messageDispatcher.addObserver(this, this, "DeviceFound_7519347528448498426");
				messageDispatcher.addObserver(this, this, "DeviceLost_7519347528448498426");
				serviceManagerAPI.tellRemoteHostsToScanForDevices();
			}
		}
		return Promise.when(null);
	}

	@Override
	public Promise<Void, ?> dispose()
	{
		// Set first so the next host scan callback returns false.
		m_disposed = true;
		if (m_magicBoxScanning != null)
		{
			m_magicBoxScanning.stop();
		}

		{
			N4MessageDispatcher messageDispatcher = N4MessageDispatcher.getInstance();
			messageDispatcher.removeObserver(this, DEVICE_CREATED);
			messageDispatcher.removeObserver(this, DEVICE_RENAMED);
			messageDispatcher.removeObserver(this, "DeviceFound_7519347528448498426");
			messageDispatcher.removeObserver(this, "DeviceLost_7519347528448498426");
		}

		// super.dispose runs only after unregistering; unregisterNoitification turns its own
		// failure into success, so this chain goes on in either case.
		return unregisterNoitification().then(res -> super.dispose(), Promise.emptyFailureHandler());
	}

	@Override
	public Promise<Void, ?> resume()
	{
		// While an onboarding flow is running the scanner is left as it is, because that flow
		// holds the scanner and its completion callback restarts it.
		if (!m_magicBoxConfigurationFlowRunning && m_magicBoxScanning != null)
		{
			m_magicBoxScanning.start();
		}
		return super.resume();
	}

	@Override
	public Promise<Void, ?> suspend()
	{
		if (!m_magicBoxConfigurationFlowRunning && m_magicBoxScanning != null)
		{
			m_magicBoxScanning.stop();
		}
		return super.suspend();
	}

	private void startMagicBoxScan()
	{
		// At most one scanner is created, and only when no host device is given.
		if (m_hostDevice == null && m_magicBoxScanning == null)
		{
			m_magicBoxScanning = new N4MagicBoxScanning(getAction(), this);
			m_magicBoxScanning.start();
		}
	}

	private void startMagicBoxDeviceConfiguration(Device2 device)
	{
		// Opens the magic box details popup, which reports back through m_resolveHandler.
		N4EnforeMagicBoxDetailsViewController deviceConfiguration = new N4EnforeMagicBoxDetailsViewController(device, m_data);
		deviceConfiguration.setCompletionHandler(m_resolveHandler);
		getAction().getNavigation().presentAsPopup(deviceConfiguration, LayerSize.L, false);
	}

	private Promise<List<Device2>, ?> getDevicePDOsByServiceTypesFromHostDevice(Device2AllDevicesScope scope, List<DeviceType> deviceTypes, List<DeviceServiceType> serviceTypes)
	{
		// The host counts as a magic box when it is a CUBE or DONNER_DOCK; this flag is passed on
		// to setupDevicePDO.
		boolean isMagicBox = m_hostDevice != null && (m_hostDevice.getDeviceType() == DeviceType.CUBE ||
				m_hostDevice.getDeviceType() == DeviceType.DONNER_DOCK);
		// Without a host device, this app's own device supplies the service location.
		Device2 actualHostDevice = m_hostDevice == null ? N4ApplicationData.getInstance().getDevice() : m_hostDevice;

		ServiceLocationAndArea serviceLocation = actualHostDevice.getServiceLocation();
		// The stored devices in the scope are fetched first, only to build the set of keys already
		// present.
		return scope.createDataSource().fetchAll().then((dataSource) ->
		{
			List<Device2> result = new ArrayList<>();
			Set<N4Device2Key> alreadyThere = new HashSet<>();

			for (long i = 0, count = dataSource.getNumberOfItems(); i < count; i++)
			{
				Device2 device = dataSource.get(i);
				if (device != null)
				{
					alreadyThere.add(new N4Device2Key(device));
				}
			}

			// Set.add returns false for a key it already holds, so the filters below drop stored
			// devices and any device already taken for an earlier service type. A printer offering
			// both receipt and label printing therefore appears once. Devices already in the
			// NFDeviceManagerService cache are dropped as well.
			if (serviceTypes != null)
			{
				serviceTypes.forEach((t) ->
				{
					ServiceType serviceType = NFDeviceManagerService.deviceService2ServiceType(t);
					if (serviceType == null)
					{
						return;
					}
					List<N4DeviceInstance> list = getAvailableDevicesForService(serviceType);
					list.stream()
							.filter((a) -> alreadyThere.add(new N4Device2Key(a)) && NFDeviceManagerService.getCachedDevice2(a.hardwareID) == null)
							.forEach((figure) ->
							{
								Device2 device = NFDeviceManagerService.createDevicePDO(figure, NFDeviceManagerService.supportedServiceTypes(figure.device.getIdentifier().getDescriptor()));
								if (m_hostDevice != null)
								{
									NFDeviceManagerService.setupDevicePDO(figure.device, device, m_hostDevice, isMagicBox, serviceLocation);
								}
								result.add(device);
							});
					// The cash register service also takes in devices offered as serial adapters.
					if (ServiceType.CASHREGISTER == serviceType)
					{
						list = getAvailableDevicesForService(ServiceType.SERIAL_ADAPTER);
						list.stream()
								.filter((a) -> alreadyThere.add(new N4Device2Key(a)) && NFDeviceManagerService.getCachedDevice2(a.hardwareID) == null)
								.forEach((figure) ->
								{
									Device2 device = NFDeviceManagerService.createDevicePDO(figure, NFDeviceManagerService.supportedServiceTypes(figure.device.getIdentifier().getDescriptor()));
									if (m_hostDevice != null)
									{
										NFDeviceManagerService.setupDevicePDO(figure.device, device, m_hostDevice, isMagicBox, serviceLocation);
									}
									result.add(device);
								});
					}
				});
			}
			else
			{
				// With no service filter, every available device is taken except the host's
				// internal ones.
				List<N4DeviceInstance> list = getAvailableDevicesForService(null);
				list.stream()
						.filter((a) -> !NFDeviceManagerService.isInternalDevice(m_hostDeviceIdentifier, a.device) && alreadyThere.add(new N4Device2Key(a)) && NFDeviceManagerService.getCachedDevice2(a.hardwareID) == null)
						.forEach((figure) ->
						{
							Device2 device = NFDeviceManagerService.createDevicePDO(figure, NFDeviceManagerService.supportedServiceTypes(figure.device.getIdentifier().getDescriptor()));
							if (m_hostDevice != null)
							{
								NFDeviceManagerService.setupDevicePDO(figure.device, device, m_hostDevice, isMagicBox, serviceLocation);
							}
							result.add(device);
						});
			}

			// Removes devices of unlisted types in place; i and size are stepped back together.
			// For example, removing index 0 of three entries sets i to -1, which the loop raises
			// back to 0, with size now 2.
			if (deviceTypes != null)
			{
				for (int i = 0, size = result.size(); i < size; i++)
				{
					if (!deviceTypes.contains(result.get(i).getDeviceType()))
					{
						result.remove(i--);
						size--;
					}
				}
			}

			return result;
		}, Promise.emptyFailureHandler());
	}

	/**
	 * Copies matching entries under the lock, so callers can stream over the result without
	 * holding it. A null service type matches every device.
	 */
	private List<N4DeviceInstance> getAvailableDevicesForService(ServiceType serviceType)
	{
		if (m_availableDevices == null)
		{
			return Collections.emptyList();
		}

		List<N4DeviceInstance> rv = new ArrayList<>();
		synchronized (m_deviceSync)
		{
			for (Map.Entry<String, NFDeviceInstance> entry : m_availableDevices.entrySet())
			{
				NFDeviceInstance device = entry.getValue();
				String hardwareID = entry.getKey();
				List<ServiceType> services = NFDeviceManagerService.supportedServiceTypes(device.getIdentifier().getDescriptor());
				if (serviceType == null)
				{
					rv.add(new N4DeviceInstance(device, hardwareID));
				}
				else
				{
					for (ServiceType st : services)
					{
						if (st.equals(serviceType))
						{
							rv.add(new N4DeviceInstance(device, hardwareID));
						}
					}
				}
			}
		}
		return rv;
	}

	/**
	 * Records the filters as current, then builds a scope with the service and type conditions,
	 * sorted by name.
	 */
	private Scope<Device2> getDevices(List<DeviceType> deviceTypes, List<DeviceServiceType> usageTypes)
	{
		m_currentDeviceTypes = deviceTypes;
		m_currentServiceTypes = usageTypes;
		Device2AllDevicesScope scope = new Device2AllDevicesScope();
		scope.conditionsServiceType = usageTypes;
		if (deviceTypes != null)
		{
			scope.type = deviceTypes;
		}
		scope.addSort("name");
		scope.setAnticipatePDOs(true);

		// Chain: unregister any previous registration, register this delegate for the new scope
		// and store its ID, then fetch the PDOs and insert them into a new list that replaces
		// m_transientDevices. Failures at each step go to empty handlers.
		return InMemoryScope.createWithPromiseOfDataList((m_notificationID != null ? unregisterNoitification() : Promise.success(null))
				.then(s -> NotificationCenter.getInstance().registerDelegate(this, scope, false)
						.then(notificationID ->
						{
							m_notificationID = notificationID;
							return null;
						}, Promise.emptyFailureHandler()), Promise.emptyFailureHandler())
				.then(s ->
				{
					return getDevicePDOsByServiceTypes(scope, deviceTypes, usageTypes).then((items) ->
					{
						synchronized (m_deviceSync)
						{
							DataList<Device2> rv = new DataList<>();
							items.forEach((item) ->
							{
								// binarySearch returns -(insertion point + 1) when no equal item
								// exists; for example, -3 means insert at 2. On an equal item, the
								// new one goes at that item's index.
								int index = rv.binarySearch(item, m_deviceComparator);
								if (index < 0)
								{
									index = -(index + 1);
								}
								rv.insertAt(index, item);
							});
							m_transientDevices = rv;
							return rv;
						}
					}, Promise.emptyFailureHandler());
				}, Promise.emptyFailureHandler()), null);
	}

	private Promise<List<Device2>, ?> getDevicePDOsByServiceTypes(Device2AllDevicesScope scope, List<DeviceType> deviceTypes, List<DeviceServiceType> usageTypes)
	{
		// With a host device, the list comes from that host's scan; otherwise the service's
		// transient PDOs are combined with the magic boxes known from scanning.
		if (m_hostDevice != null)
		{
			return getDevicePDOsByServiceTypesFromHostDevice(scope, deviceTypes, usageTypes);
		}
		else
		{
			return NFDeviceManagerService.getTransientDevicePDOsByServiceTypes(scope, deviceTypes, usageTypes).then(devices ->
			{
				synchronized (m_deviceSync)
				{
					for (MagicBoxDevice magicBoxDevice : m_transientMagicBoxes.values())
					{
						// Called for every known box, including boxes that the type filter keeps
						// out of the list below.
						checkDeactivateMagicBoxDevice(devices, magicBoxDevice);

						Device2 device = magicBoxDevice.transientDevicePDO;
						// Boxes are added only when a device type filter is set and contains their
						// type.
						if (deviceTypes != null && deviceTypes.contains(device.getDeviceType()))
						{
							devices.add(device);
						}
					}
				}
				return devices;
			}, Promise.emptyFailureHandler());
		}
	}

	/**
	 * Finds the first listed device with the same type and serial as the scanned box. Unless the
	 * box was freshly onboarded, it runs that device's delete command and removes it from the
	 * list. The loop returns right after the removal, so its stale count is never used.
	 */
	private void checkDeactivateMagicBoxDevice(List<Device2> devices, MagicBoxDevice magicBoxDevice)
	{
		for (int i = 0, count = devices.size(); i < count; i++)
		{
			Device2 device2 = devices.get(i);
			if (device2.getDeviceType() == magicBoxDevice.transientDevicePDO.getDeviceType() &&
					StringHelper.equals(device2.getDeviceIdentifier().getSerialNumber(),
							magicBoxDevice.serialNumber))
			{
				if (!StringHelper.equals(m_freshOnboardedMagicBoxSerialNumber, magicBoxDevice.serialNumber))
				{
					CommandExecutor.executeCommand(device2.getDeleteObjectCommand());
					devices.remove(i);
				}
				return;
			}
		}
	}

	/**
	 * The ID is cleared whether unregistering succeeds or fails, and a failure is turned into
	 * success so callers chaining on this keep running.
	 */
	private Promise<Void, ?> unregisterNoitification()
	{
		return NotificationCenter.getInstance().unregisterDelegate(this, m_notificationID).then(result ->
		{
			m_notificationID = null;
			return null;
		}, reason ->
		{
			m_notificationID = null;
			return Promise.when(null);
		});
	}

	/**
	 * If the running onboarding flow recognizes the created device as its own, the device's serial
	 * is marked as freshly onboarded, so the matching transient box is not shown again and the
	 * stored device is not deleted.
	 */
	private void handledCreatedDevice(Device2 device)
	{
		synchronized (m_deviceSync)
		{
			if (m_magicBoxOnboardingController != null)
			{
				if (m_magicBoxOnboardingController.notifyDeviceCreated(device))
				{
					Device2Identifier deviceIdentifier = device.getDeviceIdentifier();
					if (deviceIdentifier != null)
					{
						m_freshOnboardedMagicBoxSerialNumber = deviceIdentifier.getSerialNumber();
					}
				}
			}
			return;
		}
	}

	private void handledRenamedDevice(Device2 device) {
		synchronized (m_deviceSync) {

		}
	}

	private void handledRemovedDevice(String id) {
		synchronized (m_deviceSync) {

		}
	}

	/**
	 * Ignored until getDevices has produced the list; a device whose hardware ID is already listed
	 * is not added twice; otherwise it is inserted at its sorted position.
	 */
	private void handleDeviceFound(Device2 device)
	{
		synchronized (m_deviceSync)
		{
			if (m_transientDevices == null)
			{
				return;
			}
			String deviceID = device.getHardwareID();

			IDataList.Predicate<Device2> comparatorHost = (d, i) -> d.getHardwareID().equals(deviceID);
			DataList<Device2> transientDevices = m_transientDevices;
			if (-1 != m_transientDevices.findIndex(comparatorHost))
			{
				return;
			}
			if (-1 != transientDevices.findIndex(comparatorHost))
			{
				return;
			}
			else
			{
				int index = transientDevices.binarySearch(device, m_deviceComparator);
				if (index < 0)
				{
					index = -(index + 1);
				}
				transientDevices.insertAt(index, device);
			}
			return;
		}
	}

	/**
	 * Removes every entry with the given hardware ID; does nothing before the list exists.
	 */
	private void handleDeviceLost(String deviceID)
	{
		synchronized (m_deviceSync)
		{
			if (m_transientDevices == null)
			{
				return;
			}
			m_transientDevices.deleteByPredicate((d, i) -> StringHelper.equals(d.getHardwareID(), deviceID));
			return;
		}
	}

	/**
	 * Merges a host scan report into m_availableDevices. Before getContent only the map changes,
	 * and getContent later reads it through getAvailableDevicesForService.
	 */
	private void handleScanDeviceList(List<NFDeviceInstance> foundDevices, List<NFDeviceInstance> lostDevices)
	{
		synchronized (m_deviceSync)
		{
			for (NFDeviceInstance device : foundDevices)
			{
				// Entries without a hardware ID cannot be keyed and are skipped.
				String hardwareID = NFDeviceManagerService.getHardwareId(device);
				if (hardwareID == null)
				{
					continue;
				}

				// put returns null only for a hardware ID not seen before, so a device reported
				// again is not announced twice. The announcement goes through
				// handleDispatcherMessage so the same service and type filters apply.
				if (m_availableDevices.put(hardwareID, device) == null)
				{
					if (m_initialized)
					{
						handleDispatcherMessage(NFDeviceManagerService.getDeviceFoundMessge(device, hardwareID, NFDeviceManagerService.supportedServiceTypes(device.getIdentifier().getDescriptor())));
					}
				}
			}

			for (NFDeviceInstance device : lostDevices)
			{
				String hardwareID = NFDeviceManagerService.getHardwareId(device);
				if (hardwareID == null)
				{
					continue;
				}

				// A loss is announced only for a device that was in the map.
				if (m_availableDevices.remove(hardwareID) != null)
				{
					if (m_initialized)
					{
						handleDispatcherMessage(new N4DispatcherMessage("DeviceLost_7519347528448498426", hardwareID, null));
					}
				}
			}
		}
	}

}
