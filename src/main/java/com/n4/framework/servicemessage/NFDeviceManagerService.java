package com.n4.framework.servicemessage;

import com.n4.framework.async.Promise;
import com.n4.framework.event.ChangeListener;
import com.n4.framework.event.PropertyChangeEvent;
import com.n4.framework.factory.N4Factory;
import com.n4.framework.factory.N4ServiceManagerAPI;
import com.n4.framework.lang.IDataList;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.devices.Device2;
import com.n4.framework.metacompany.devices.Device2Identifier;
import com.n4.framework.metacompany.devices.DeviceType;
import com.n4.framework.metacompany.devices.LocalConnection;
import com.n4.framework.metacompany.devices.query.Device2AllDevicesScope;
import com.n4.framework.metacompany.resources.ServiceLocationAndArea;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.common.BarcodeType;
import com.n4.framework.model.persistence.ObjectState;
import com.n4.framework.organization.devices.BarcodeScanningService;
import com.n4.framework.organization.devices.CashDrawerService;
import com.n4.framework.organization.devices.DeviceService;
import com.n4.framework.organization.devices.DeviceServiceType;
import com.n4.framework.organization.devices.PrintingService;
import com.n4.framework.servicemessage.deviceservice.N4BarcodeDeviceService;
import com.n4.framework.servicemessage.deviceservice.N4DeviceService;
import com.n4.framework.servicemessage.deviceservice.N4IdentitySenseDeviceService;
import com.n4.framework.servicemessage.deviceservice.N4ScaleDeviceService;
import com.n4.framework.ui_api.ui.device.BarcodeDeviceService;
import com.n4.framework.ui_api.ui.device.DeviceServiceState;
import com.n4.framework.ui_api.ui.device.IdentitySenseDeviceService;
import com.n4.framework.ui_api.ui.device.ScaleDeviceService;
import com.n4.framework.util.N4DispatcherMessage;
import com.n4.framework.util.N4Log;
import com.n4.framework.util.N4MessageDispatcherQueue;
import com.n4.framework.util.StringHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.BiPredicate;
import java.util.function.Supplier;

/**
 * Keeps track of the devices that the device bus (SMF) reports on this host, keyed by hardware ID,
 * and ties them to their Device2 records: it finds the local device for a record, creates and
 * stores records for found devices, pairs a host's internal devices with it, and tells
 * listeners when a device comes or goes.
 * The SMF side reports devices through deviceFound and deviceLost.
 */
public class NFDeviceManagerService {

	private static final String LOG_TAG = NFDeviceManagerService.class.getSimpleName();

	static final String DEVICE_FOUND = "DeviceFound_7519347528448498426";
	static final String DEVICE_LOST = "DeviceLost_7519347528448498426";

	/**
	 * Port identifier of the local connection of a device built into its host.
	 */
	public static final String INTERNAL_PORT = "Internal";

	private static final Object s_sync = new Object();

	/** Devices the device bus reports right now, by hardware ID, in the order they were found. */
	private static final Map<String, NFDeviceInstance> s_devices = new LinkedHashMap<>();

	/** Device2 records fetched or stored for hardware IDs. */
	private static final Map<String, Device2> s_cachedDevices = new HashMap<>();

	/** Listeners and the hardware ID each one watches. */
	private static final Map<ChangeListener, String> s_changeListeners = new LinkedHashMap<>();

	/** Device services handed out by the request methods, and the hardware ID each one serves. */
	private static final Map<N4DeviceService, String> s_deviceServices = new LinkedHashMap<>();

	/** Handlers watching the devices of a remote host, and the host each one watches. */
	private static final Map<BiPredicate<List<NFDeviceInstance>, List<NFDeviceInstance>>, NFDeviceIdentifier> s_hostDevicesHandlers = new LinkedHashMap<>();

	/** Printers prepared for printing by postInitDeviceForServiceType, whose notifications count. */
	private static final Set<String> s_printersForNotification = new java.util.HashSet<>();

	private static NFDeviceIdentifier s_cloudDeviceIdentifier;

	/**
	 * Services a device on the device bus can offer. value is the service's number as
	 * N4ServiceManagerAPI.getDeviceServices reports it. CASHREGISTER is the cash drawer service;
	 * a SERIAL_ADAPTER connects a cash drawer over a serial line.
	 */
	public enum ServiceType {
		PAGE_PRINTING(0),
		LABEL_PRINTING(1),
		RECEIPT_PRINTING(2),
		ID_BARCODESCANNING(3),
		RESOURCE_BARCODESCANNING(4),
		CASHREGISTER(5),
		SERIAL_ADAPTER(6);

		private final int value;

		private ServiceType(int value) {
			this.value = value;
		}

		public int getValue() {
			return value;
		}

		public static ServiceType findByValue(int value) {
			return value >= 0 && value < values().length ? values()[value] : null;
		}
	}

	/**
	 * A device of the device bus together with its hardware ID.
	 */
	public static class N4DeviceInstance {
		public final NFDeviceInstance device;
		public final String hardwareID;

		public N4DeviceInstance(NFDeviceInstance device, String hardwareID) {
			this.device = device;
			this.hardwareID = hardwareID;
		}
	}

	//
	// Devices reported by the device bus
	//

	/**
	 * Called by the SMF side when the device bus reports a device. A device without a hardware ID
	 * is ignored. A device not seen before is announced with a DeviceFound message and to the
	 * listeners watching its hardware ID.
	 */
	public static void deviceFound(NFDeviceInstance device) {
		final String hardwareID = getHardwareId(device);
		if (hardwareID == null) {
			return;
		}
		final boolean added;
		synchronized (s_sync) {
			added = s_devices.put(hardwareID, device) == null;
		}
		if (added) {
			final List<ServiceType> serviceTypes = supportedServiceTypes(device.getIdentifier().getDescriptor());
			N4MessageDispatcherQueue.getInstance().enqueue(getDeviceFoundMessge(device, hardwareID, serviceTypes));
			fireDeviceChanged(hardwareID, serviceTypes, null, new N4DeviceInstance(device, hardwareID));
			fireHostDevicesChanged(device, true);
		}
	}

	/**
	 * Called by the SMF side when a device left the device bus. A known device is announced with
	 * a DeviceLost message carrying its hardware ID, and the device services using it go
	 * OFFLINE.
	 */
	public static void deviceLost(NFDeviceInstance device) {
		final String hardwareID = getHardwareId(device);
		if (hardwareID == null) {
			return;
		}
		final NFDeviceInstance removed;
		synchronized (s_sync) {
			removed = s_devices.remove(hardwareID);
		}
		if (removed != null) {
			N4MessageDispatcherQueue.getInstance().enqueue(new N4DispatcherMessage(DEVICE_LOST, hardwareID, null));
			fireDeviceChanged(hardwareID, supportedServiceTypes(removed.getIdentifier().getDescriptor()), new N4DeviceInstance(removed, hardwareID), null);
			fireHostDevicesChanged(removed, false);
		}
	}

	/**
	 * Each listener watching hardwareID gets one PropertyChangeEvent per service type, named after
	 * the type: the new value is the device when it came, the old value when it went.
	 */
	private static void fireDeviceChanged(String hardwareID, List<ServiceType> serviceTypes, N4DeviceInstance oldValue, N4DeviceInstance newValue) {
		final List<ChangeListener> listeners = new ArrayList<>();
		final List<N4DeviceService> services = new ArrayList<>();
		synchronized (s_sync) {
			s_changeListeners.forEach((listener, watched) -> {
				if (hardwareID.equals(watched)) {
					listeners.add(listener);
				}
			});
			s_deviceServices.forEach((service, served) -> {
				if (hardwareID.equals(served)) {
					services.add(service);
				}
			});
		}
		for (ChangeListener listener : listeners) {
			for (ServiceType serviceType : serviceTypes) {
				listener.onChanged(new PropertyChangeEvent(NFDeviceManagerService.class, serviceType.name(), oldValue, newValue));
			}
		}
		if (newValue == null) {
			services.forEach(service -> service.setCurrentState(DeviceServiceState.OFFLINE));
		}
	}

	/**
	 * Tells handler the devices the device bus reports on host now, as found, then each device
	 * that comes to (found) or leaves (lost) the host, for as long as the handler returns true.
	 */
	public static void watchDevicesOfHost(NFDeviceIdentifier host, BiPredicate<List<NFDeviceInstance>, List<NFDeviceInstance>> handler) {
		final List<NFDeviceInstance> found = new ArrayList<>();
		for (NFDeviceInstance device : devices().values()) {
			if (host != null && host.equals(device.getHost())) {
				found.add(device);
			}
		}
		if (handler.test(found, Collections.emptyList())) {
			synchronized (s_sync) {
				s_hostDevicesHandlers.put(handler, host);
			}
		}
	}

	private static void fireHostDevicesChanged(NFDeviceInstance device, boolean found) {
		final List<BiPredicate<List<NFDeviceInstance>, List<NFDeviceInstance>>> handlers = new ArrayList<>();
		synchronized (s_sync) {
			s_hostDevicesHandlers.forEach((handler, host) -> {
				if (host != null && host.equals(device.getHost())) {
					handlers.add(handler);
				}
			});
		}
		final List<NFDeviceInstance> changed = Collections.singletonList(device);
		for (BiPredicate<List<NFDeviceInstance>, List<NFDeviceInstance>> handler : handlers) {
			if (!handler.test(found ? changed : Collections.emptyList(), found ? Collections.emptyList() : changed)) {
				synchronized (s_sync) {
					s_hostDevicesHandlers.remove(handler);
				}
			}
		}
	}

	public static void addDevicesChangeListener(ChangeListener listener, String hardwareID) {
		synchronized (s_sync) {
			s_changeListeners.put(listener, hardwareID);
		}
	}

	public static void removeDevicesChangeListener(ChangeListener listener) {
		synchronized (s_sync) {
			s_changeListeners.remove(listener);
		}
	}

	/**
	 * The hardware ID the SMF daemon gives the device, or null without a service manager.
	 */
	public static String getHardwareId(NFDeviceInstance device) {
		final N4ServiceManagerAPI api = N4Factory.getInstance().getServiceManagerAPI();
		return api != null && device != null ? api.createHardwarIdentifier(device) : null;
	}

	/**
	 * The service types a device of this kind offers; numbers without a ServiceType are left out.
	 * Empty without a service manager.
	 */
	public static List<ServiceType> supportedServiceTypes(NFDeviceDescriptor descriptor) {
		final N4ServiceManagerAPI api = N4Factory.getInstance().getServiceManagerAPI();
		final List<Integer> services = api != null ? api.getDeviceServices(descriptor) : null;
		final List<ServiceType> result = new ArrayList<>();
		if (services != null) {
			for (Integer service : services) {
				final ServiceType serviceType = service != null ? ServiceType.findByValue(service) : null;
				if (serviceType != null && !result.contains(serviceType)) {
					result.add(serviceType);
				}
			}
		}
		return result;
	}

	/**
	 * The service type that serves a Device2 service of the given type, or null when no device of
	 * the device bus serves it. Assembly slips are printed on receipt printers.
	 */
	public static ServiceType deviceService2ServiceType(DeviceServiceType deviceServiceType) {
		if (deviceServiceType == null) {
			return null;
		}
		switch (deviceServiceType) {
			case PAGE_PRINTING:
				return ServiceType.PAGE_PRINTING;
			case LABEL_PRINTING:
				return ServiceType.LABEL_PRINTING;
			case RECEIPT_PRINTING:
			case ASSEMBLY_SLIP_PRINTING:
				return ServiceType.RECEIPT_PRINTING;
			case ID_BARCODESCANNING:
				return ServiceType.ID_BARCODESCANNING;
			case RESOURCE_BARCODESCANNING:
				return ServiceType.RESOURCE_BARCODESCANNING;
			case CASH_DRAWER:
				return ServiceType.CASHREGISTER;
			default:
				return null;
		}
	}

	/**
	 * Reverse of deviceService2ServiceType: the Device2 service types a service type serves.
	 */
	static Set<DeviceServiceType> serviceType2DeviceServices(ServiceType serviceType) {
		switch (serviceType) {
			case PAGE_PRINTING:
				return EnumSet.of(DeviceServiceType.PAGE_PRINTING);
			case LABEL_PRINTING:
				return EnumSet.of(DeviceServiceType.LABEL_PRINTING);
			case RECEIPT_PRINTING:
				return EnumSet.of(DeviceServiceType.RECEIPT_PRINTING, DeviceServiceType.ASSEMBLY_SLIP_PRINTING);
			case ID_BARCODESCANNING:
				return EnumSet.of(DeviceServiceType.ID_BARCODESCANNING);
			case RESOURCE_BARCODESCANNING:
				return EnumSet.of(DeviceServiceType.RESOURCE_BARCODESCANNING);
			default:
				return EnumSet.of(DeviceServiceType.CASH_DRAWER);
		}
	}

	/**
	 * The devices on the device bus that offer the service type.
	 */
	public static List<N4DeviceInstance> getDevicesForService(ServiceType serviceType) {
		final List<N4DeviceInstance> result = new ArrayList<>();
		for (Map.Entry<String, NFDeviceInstance> entry : devices().entrySet()) {
			if (supportedServiceTypes(entry.getValue().getIdentifier().getDescriptor()).contains(serviceType)) {
				result.add(new N4DeviceInstance(entry.getValue(), entry.getKey()));
			}
		}
		return result;
	}

	private static Map<String, NFDeviceInstance> devices() {
		synchronized (s_sync) {
			return new LinkedHashMap<>(s_devices);
		}
	}

	/**
	 * The device on the device bus with this hardware ID, or null.
	 */
	public static N4DeviceInstance getDeviceForHardwareIDWrapper(String hardwareID) {
		if (hardwareID == null) {
			return null;
		}
		final NFDeviceInstance device;
		synchronized (s_sync) {
			device = s_devices.get(hardwareID);
		}
		return device != null ? new N4DeviceInstance(device, hardwareID) : null;
	}

	/**
	 * The device on the device bus that the record stands for (same hardware ID), or null when it
	 * is not connected here.
	 */
	public static N4DeviceInstance getDeviceForPDO(Device2 device) {
		return device != null ? getDeviceForHardwareIDWrapper(device.getHardwareID()) : null;
	}

	/**
	 * Whether the printer's device is connected here, so it can be printed on directly.
	 */
	public static boolean isLocalReachable(IDORef<Device2, PrintingService> printerRef) {
		return printerRef != null && getDeviceForPDO(printerRef.getBase()) != null;
	}

	public static Device2 getCachedDevice2(String hardwareID) {
		synchronized (s_sync) {
			return hardwareID != null ? s_cachedDevices.get(hardwareID) : null;
		}
	}

	private static void cacheDevice(Device2 device) {
		if (device != null && device.getHardwareID() != null && ObjectState.TRANSIENT != device.getObjectState()) {
			synchronized (s_sync) {
				s_cachedDevices.put(device.getHardwareID(), device);
			}
		}
	}

	/**
	 * The printing service, among the cached records of the devices connected here, that prints
	 * the queue with this ID; null when none does.
	 */
	public static PrintingService getCachedPrintingServiceOfPrintQueueID(String printQueueID) {
		final List<Device2> cached;
		synchronized (s_sync) {
			cached = new ArrayList<>(s_cachedDevices.values());
		}
		for (Device2 device : cached) {
			if (getDeviceForPDO(device) == null) {
				continue;
			}
			for (DeviceService service : device.getServices()) {
				if (service instanceof PrintingService && ((PrintingService) service).getPrintQueue() != null
						&& StringHelper.equals(((PrintingService) service).getPrintQueue().getID(), printQueueID)) {
					return (PrintingService) service;
				}
			}
		}
		return null;
	}

	public static boolean isPrinterRegisteredForNotification(String hardwareID) {
		synchronized (s_sync) {
			return s_printersForNotification.contains(hardwareID);
		}
	}

	/**
	 * Prepares the device with this hardware ID for the service type before it is used: its record
	 * is fetched into the cache and, for printing, its printer notifications count from now on.
	 * Resolves with null also when no record exists.
	 */
	public static Promise<Void, ?> postInitDeviceForServiceType(String hardwareID, DeviceServiceType serviceType) {
		if (hardwareID == null) {
			return Promise.success(null);
		}
		if (serviceType == DeviceServiceType.PAGE_PRINTING || serviceType == DeviceServiceType.LABEL_PRINTING
				|| serviceType == DeviceServiceType.RECEIPT_PRINTING || serviceType == DeviceServiceType.ASSEMBLY_SLIP_PRINTING) {
			synchronized (s_sync) {
				s_printersForNotification.add(hardwareID);
			}
		}
		final Device2AllDevicesScope scope = new Device2AllDevicesScope();
		scope.conditionsHardwareID = hardwareID;
		scope.objectState = Collections.singletonList(ObjectState.ACTIVE);
		return fetchDevices(scope).then(devices -> {
			devices.forEach(NFDeviceManagerService::cacheDevice);
			return null;
		}, Promise.emptyFailureHandler());
	}

	private static Promise<List<Device2>, ?> fetchDevices(Device2AllDevicesScope scope) {
		return scope.createDataSource().fetchAll().then(dataSource -> {
			final List<Device2> result = new ArrayList<>();
			for (long i = 0, count = dataSource.getNumberOfItems(); i < count; i++) {
				final Device2 device = dataSource.get(i);
				if (device != null) {
					result.add(device);
				}
			}
			return result;
		}, Promise.emptyFailureHandler());
	}

	/**
	 * References to the services of the given type of all active devices, for choosing one.
	 */
	public static Promise<List<IDORef<Device2, ? extends DeviceService>>, ?> getDevicesByServiceType(DeviceServiceType serviceType) {
		return getDeviceServiceRefs(Collections.singletonList(serviceType), DeviceService.class);
	}

	/**
	 * References to the printing services of the given types of all active devices.
	 */
	public static Promise<List<IDORef<Device2, PrintingService>>, ?> getDevicesByServiceType(List<DeviceServiceType> serviceTypes) {
		return getDeviceServiceRefs(serviceTypes, PrintingService.class);
	}

	@SuppressWarnings("unchecked")
	private static <T extends DeviceService, R> Promise<List<R>, ?> getDeviceServiceRefs(List<DeviceServiceType> serviceTypes, Class<T> serviceClass) {
		final Device2AllDevicesScope scope = new Device2AllDevicesScope();
		scope.objectState = Collections.singletonList(ObjectState.ACTIVE);
		scope.conditionsServiceType = serviceTypes;
		return fetchDevices(scope).then(devices -> {
			final List<R> result = new ArrayList<>();
			for (Device2 device : devices) {
				cacheDevice(device);
				for (DeviceService service : device.getServices()) {
					if (serviceClass.isInstance(service) && serviceTypes.contains(service.getDeviceServiceType())) {
						result.add((R) service.getDOReference(false));
					}
				}
			}
			return result;
		}, Promise.emptyFailureHandler());
	}

	/**
	 * The stored active devices offering any of the service types, followed by new (transient)
	 * records for the devices on the device bus that offer them and have no record yet.
	 */
	public static Promise<IDataList<Device2>, ?> getDevicePDOsByServiceTypes(List<DeviceServiceType> serviceTypes) {
		final Device2AllDevicesScope scope = new Device2AllDevicesScope();
		scope.objectState = Collections.singletonList(ObjectState.ACTIVE);
		scope.conditionsServiceType = serviceTypes;
		return getTransientDevicePDOsByServiceTypes(scope, null, serviceTypes).then(devices -> new DataList<Device2>(devices), Promise.emptyFailureHandler());
	}

	/**
	 * The devices of the scope, followed by new (transient) records for the devices on the device
	 * bus that have no record among them. deviceTypes and usageTypes, when given, limit the new
	 * records to those types.
	 */
	public static Promise<List<Device2>, ?> getTransientDevicePDOsByServiceTypes(Device2AllDevicesScope scope, List<DeviceType> deviceTypes, List<DeviceServiceType> usageTypes) {
		return fetchDevices(scope).then(devices -> {
			final List<Device2> result = new ArrayList<>(devices);
			final Set<N4Device2Key> known = new java.util.HashSet<>();
			for (Device2 device : devices) {
				cacheDevice(device);
				known.add(new N4Device2Key(device));
			}
			for (Map.Entry<String, NFDeviceInstance> entry : devices().entrySet()) {
				final N4DeviceInstance instance = new N4DeviceInstance(entry.getValue(), entry.getKey());
				final List<ServiceType> serviceTypes = supportedServiceTypes(instance.device.getIdentifier().getDescriptor());
				if (usageTypes != null && Collections.disjoint(deviceServiceTypes(serviceTypes), usageTypes)) {
					continue;
				}
				if (!known.add(new N4Device2Key(instance)) || getCachedDevice2(instance.hardwareID) != null) {
					continue;
				}
				final Device2 device = createDevicePDO(instance, serviceTypes);
				if (deviceTypes == null || deviceTypes.contains(device.getDeviceType())) {
					result.add(device);
				}
			}
			return result;
		}, Promise.emptyFailureHandler());
	}

	private static Set<DeviceServiceType> deviceServiceTypes(List<ServiceType> serviceTypes) {
		final Set<DeviceServiceType> result = EnumSet.noneOf(DeviceServiceType.class);
		serviceTypes.forEach(serviceType -> result.addAll(serviceType2DeviceServices(serviceType)));
		return result;
	}

	/**
	 * The DeviceFound message for a device: its object is the set of Device2 service types the
	 * device serves, its user info a Supplier that builds the device's new record.
	 */
	public static N4DispatcherMessage getDeviceFoundMessge(NFDeviceInstance device, String hardwareID, List<ServiceType> serviceTypes) {
		final Supplier<Device2> supplier = () -> createDevicePDO(new N4DeviceInstance(device, hardwareID), serviceTypes);
		return new N4DispatcherMessage(DEVICE_FOUND, deviceServiceTypes(serviceTypes), supplier);
	}

	/**
	 * A new (transient) record for a device of the device bus: named after its product, with its
	 * hardware ID, identifier, vendor and product, and one service per Device2 service type it
	 * serves.
	 */
	public static Device2 createDevicePDO(N4DeviceInstance deviceInstance, List<ServiceType> serviceTypes) {
		final NFDeviceDescriptor descriptor = deviceInstance.device.getIdentifier().getDescriptor();
		final String name = descriptor.isSetProduct() ? descriptor.getProduct() : Integer.toHexString(descriptor.getProductId());
		final Device2 device = new Device2(DeviceType.GENERIC, name);
		device.setHardwareID(deviceInstance.hardwareID);
		device.setDeviceIdentifier(N4DeviceIdentityHelper.deviceToDeviceIdentifier(deviceInstance.device));
		device.setVendor(descriptor.isSetVendor() ? descriptor.getVendor() : Integer.toHexString(descriptor.getVendorId()));
		device.setProduct(name);
		for (DeviceServiceType deviceServiceType : deviceServiceTypes(serviceTypes)) {
			device.getServices().add(createDeviceService(deviceServiceType));
		}
		return device;
	}

	private static DeviceService createDeviceService(DeviceServiceType deviceServiceType) {
		switch (deviceServiceType) {
			case ID_BARCODESCANNING:
			case RESOURCE_BARCODESCANNING:
				return new BarcodeScanningService(deviceServiceType);
			case CASH_DRAWER:
				return new CashDrawerService(deviceServiceType);
			default:
				return new PrintingService(deviceServiceType);
		}
	}

	/**
	 * Prepares a new record for a device connected to hostDevice: it gets the service location
	 * and a local connection to the host. A device on a MagicBox is reached through the box, so
	 * its port is the device's address there; a device built into the host gets the port
	 * "Internal".
	 */
	public static void setupDevicePDO(NFDeviceInstance deviceInstance, Device2 device, Device2 hostDevice, boolean isMagicBox, ServiceLocationAndArea serviceLocation) {
		if (serviceLocation != null) {
			device.setServiceLocation(serviceLocation);
		}
		if (hostDevice == null) {
			return;
		}
		String port = INTERNAL_PORT;
		if (deviceInstance != null && deviceInstance.getConnection() != null
				&& (isMagicBox || NFDeviceConnectionType.LOCAL != deviceInstance.getConnection().getType())) {
			port = deviceInstance.getConnection().getAddress();
		}
		final LocalConnection connection = new LocalConnection(hostDevice.getDOReference(true), port);
		if (hostDevice.getDeviceIdentifier() != null) {
			connection.setHostSerial(hostDevice.getDeviceIdentifier().getSerialNumber());
		}
		if (device.getDeviceIdentifier() == null) {
			device.setDeviceIdentifier(new Device2Identifier());
		}
		device.getDeviceIdentifier().setLocalConnection(connection);
	}

	private static boolean isMagicBox(Device2 device) {
		return device != null && (DeviceType.CUBE == device.getDeviceType() || DeviceType.DONNER_DOCK == device.getDeviceType());
	}

	public static Promise<Device2, ?> addAndConfigureDevicePDO(Device2 device, Device2 hostDevice) {
		return addAndConfigureDevicePDO(null, device, null, hostDevice, isMagicBox(hostDevice));
	}

	public static Promise<Device2, ?> addAndConfigureDevicePDO(Device2 device, Device2 hostDevice, boolean isMagicBox) {
		return addAndConfigureDevicePDO(null, device, null, hostDevice, isMagicBox);
	}

	public static Promise<Device2, ?> addAndConfigureDevicePDO(NFDeviceInstance deviceInstance, Device2 device, ServiceLocationAndArea serviceLocation, Device2 hostDevice) {
		return addAndConfigureDevicePDO(deviceInstance, device, serviceLocation, hostDevice, isMagicBox(hostDevice));
	}

	/**
	 * Stores a new device record, connected to hostDevice when one is given (see setupDevicePDO).
	 * Resolves with the stored record, which the cache then holds.
	 */
	public static Promise<Device2, ?> addAndConfigureDevicePDO(NFDeviceInstance deviceInstance, Device2 device, ServiceLocationAndArea serviceLocation, Device2 hostDevice, boolean isMagicBox) {
		if (hostDevice != null || serviceLocation != null) {
			setupDevicePDO(deviceInstance, device, hostDevice, isMagicBox, serviceLocation);
		}
		return CommandExecutor.executeCommand(device.getCreateCommand()).then(result -> {
			final Device2 stored = result.primaryResult != null ? result.primaryResult : device;
			cacheDevice(stored);
			return stored;
		}, Promise.emptyFailureHandler());
	}

	/**
	 * Provisions the device again: its organization context is set anew, which makes it fetch its
	 * configuration from the cloud. Fails when the device is not connected here or may not take an
	 * organization context.
	 */
	public static Promise<Void, ?> reprovisionDevice(Device2 device) {
		final N4DeviceInstance instance = getDeviceForPDO(device);
		final N4ServiceManagerAPI api = N4Factory.getInstance().getServiceManagerAPI();
		if (instance == null || api == null || !api.maySetOrganizationContextOfDeviceHost(instance.device.getIdentifier())) {
			N4Log.w(LOG_TAG, "reprovisionDevice: %s can't be provisioned from here", device != null ? device.getHardwareID() : null);
			return Promise.failure("Device can't be provisioned from here");
		}
		return api.setOrganizationContextOfDeviceHost(instance.device.getIdentifier());
	}

	//
	// Internal devices
	//

	/**
	 * Whether the device is built into the host: it hangs off that host over a LOCAL connection.
	 */
	public static boolean isInternalDevice(NFDeviceIdentifier host, NFDeviceInstance device) {
		return host != null && device != null && host.equals(device.getHost()) && device.getConnection() != null
				&& NFDeviceConnectionType.LOCAL == device.getConnection().getType();
	}

	/**
	 * The records of the devices built into hostDevice. Without internalDevices they are looked
	 * up: for each internal device of this host on the device bus its stored record, or a new
	 * record connected to hostDevice as "Internal". New records are stored only once hostDevice
	 * itself is stored, so for a host that is still new they come back transient; pass them in
	 * again as internalDevices once the host is stored.
	 */
	public static Promise<List<Device2>, ?> autoPairInternalDevices(Device2 hostDevice, List<Device2> internalDevices) {
		if (internalDevices != null) {
			return storeNewDevices(hostDevice, internalDevices);
		}
		return findInternalDevices(hostDevice).then(devices -> storeNewDevices(hostDevice, devices), Promise.emptyFailureHandler());
	}

	private static Promise<List<Device2>, ?> storeNewDevices(Device2 hostDevice, List<Device2> devices) {
		if (hostDevice == null || ObjectState.TRANSIENT == hostDevice.getObjectState()) {
			return Promise.success(devices);
		}
		final List<Promise<?, ?>> stored = new ArrayList<>();
		final List<Device2> result = new ArrayList<>(devices.size());
		for (Device2 device : devices) {
			if (ObjectState.TRANSIENT == device.getObjectState()) {
				stored.add(addAndConfigureDevicePDO(null, device, hostDevice.getServiceLocation(), hostDevice, false).then(storedDevice -> {
					result.add(storedDevice);
					return storedDevice;
				}, Promise.emptyFailureHandler()));
			} else {
				result.add(device);
			}
		}
		if (stored.isEmpty()) {
			return Promise.success(result);
		}
		return Promise.all(stored).then(ignore -> result, Promise.emptyAllAnyFailureHandler());
	}

	/**
	 * For each internal device on the device bus: its stored record, else a new record connected
	 * to hostDevice.
	 */
	private static Promise<List<Device2>, ?> findInternalDevices(Device2 hostDevice) {
		final NFDeviceIdentifier host = SMFBase.getHostIdentifier();
		final List<N4DeviceInstance> internal = new ArrayList<>();
		for (Map.Entry<String, NFDeviceInstance> entry : devices().entrySet()) {
			if (isInternalDevice(host, entry.getValue())) {
				internal.add(new N4DeviceInstance(entry.getValue(), entry.getKey()));
			}
		}
		final List<Promise<?, ?>> lookups = new ArrayList<>();
		final Device2[] found = new Device2[internal.size()];
		for (int i = 0; i < internal.size(); i++) {
			final int index = i;
			final N4DeviceInstance instance = internal.get(i);
			final Device2AllDevicesScope scope = new Device2AllDevicesScope();
			scope.conditionsHardwareID = instance.hardwareID;
			scope.objectState = Arrays.asList(ObjectState.ACTIVE, ObjectState.DELETED);
			lookups.add(fetchDevices(scope).then(devices -> {
				if (!devices.isEmpty()) {
					found[index] = devices.get(0);
					cacheDevice(found[index]);
				} else {
					final Device2 device = createDevicePDO(instance, supportedServiceTypes(instance.device.getIdentifier().getDescriptor()));
					setupDevicePDO(instance.device, device, hostDevice, false, hostDevice.getServiceLocation());
					found[index] = device;
				}
				return null;
			}, Promise.emptyFailureHandler()));
		}
		final Supplier<List<Device2>> result = () -> new ArrayList<>(Arrays.asList(found));
		if (lookups.isEmpty()) {
			return Promise.success(result.get());
		}
		return Promise.all(lookups).then(ignore -> result.get(), Promise.emptyAllAnyFailureHandler());
	}

	/**
	 * When this device takes over hostDevice's record: the records of the internal devices of
	 * this device, reusing the matching ones among devices (hostDevice's internal records) and
	 * adding new (transient) records for internal devices without one.
	 */
	public static List<Device2> migrateInternalDevices(Device2 hostDevice, List<Device2> devices) {
		final NFDeviceIdentifier host = SMFBase.getHostIdentifier();
		final List<Device2> result = new ArrayList<>();
		final List<Device2> existingDevices = devices != null ? devices : Collections.emptyList();
		for (Map.Entry<String, NFDeviceInstance> entry : devices().entrySet()) {
			if (!isInternalDevice(host, entry.getValue())) {
				continue;
			}
			final N4DeviceInstance instance = new N4DeviceInstance(entry.getValue(), entry.getKey());
			final N4Device2Key key = new N4Device2Key(instance);
			Device2 device = existingDevices.stream().filter(d -> key.equals(new N4Device2Key(d))).findFirst().orElse(null);
			if (device == null) {
				device = createDevicePDO(instance, supportedServiceTypes(instance.device.getIdentifier().getDescriptor()));
				setupDevicePDO(instance.device, device, hostDevice, false, hostDevice.getServiceLocation());
			}
			result.add(device);
		}
		return result;
	}

	/**
	 * The cached record of the ID scanner built into this device, or null.
	 */
	public static Device2 getInternalIDScanner() {
		final NFDeviceIdentifier host = SMFBase.getHostIdentifier();
		for (N4DeviceInstance instance : getDevicesForService(ServiceType.ID_BARCODESCANNING)) {
			if (isInternalDevice(host, instance.device)) {
				final Device2 device = getCachedDevice2(instance.hardwareID);
				if (device != null) {
					return device;
				}
			}
		}
		return null;
	}

	//
	// MagicBox and SMF
	//

	/**
	 * The device bus identifier of a MagicBox from its record: vendor and product ID from the
	 * record's hex vendor and product, the serial number and the UUID.
	 */
	public static NFDeviceIdentifier getMagicBoxDeviceIdentfierFromPDO(Device2 magicBox) {
		if (magicBox == null) {
			return null;
		}
		final NFDeviceDescriptor descriptor = new NFDeviceDescriptor(parseHex(magicBox.getVendor()), parseHex(magicBox.getProduct()), null, false, null, false);
		final String serial = magicBox.getDeviceIdentifier() != null ? magicBox.getDeviceIdentifier().getSerialNumber() : null;
		return new NFDeviceIdentifier(descriptor, magicBox.getUuid(), magicBox.getUuid() != null, serial, serial != null);
	}

	private static int parseHex(String value) {
		try {
			return value != null ? Integer.parseInt(value, 16) : 0;
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	public static void setCloudDeviceIdentifier(NFDeviceIdentifier cloudDeviceIdentifier) {
		s_cloudDeviceIdentifier = cloudDeviceIdentifier;
	}

	/**
	 * The identifier of the SMF daemon on this device, or null before SMF was initialised.
	 */
	public static NFDeviceIdentifier getLocalSMFDaemon() {
		return SMF.getLocalSMFDaemonIdentifier(null);
	}

	//
	// Device services
	//

	public static BarcodeDeviceService requestBarcodeDeviceService(Set<BarcodeType> barcodeTypes, String hardwareID) {
		return register(new N4BarcodeDeviceService(hardwareID, barcodeTypes), hardwareID);
	}

	public static ScaleDeviceService requestScaleDeviceService(String hardwareID) {
		return register(new N4ScaleDeviceService(hardwareID), hardwareID);
	}

	public static IdentitySenseDeviceService requestIdentitySenseDeviceService(String hardwareID) {
		return register(new N4IdentitySenseDeviceService(hardwareID), hardwareID);
	}

	/**
	 * Remembers which device the service uses; it is OFFLINE while that device is not here.
	 */
	private static <T extends N4DeviceService> T register(T service, String hardwareID) {
		synchronized (s_sync) {
			s_deviceServices.put(service, hardwareID);
		}
		if (getDeviceForHardwareIDWrapper(hardwareID) == null) {
			service.setCurrentState(DeviceServiceState.OFFLINE);
		}
		return service;
	}

	public static void removeDeviceService(N4DeviceService service) {
		synchronized (s_sync) {
			s_deviceServices.remove(service);
		}
	}

	/**
	 * Forgets what belongs to the signed-in user before the runtime restarts: cached records,
	 * printer registrations, listeners and device services. The devices on the device bus stay.
	 */
	public static void shutDownRuntime() {
		synchronized (s_sync) {
			s_cachedDevices.clear();
			s_printersForNotification.clear();
			s_changeListeners.clear();
			s_hostDevicesHandlers.clear();
			s_deviceServices.clear();
		}
	}
}
