/*
 * Finds two kinds of box by running two repeating scans side by side: a search for unconfigured
 * hosts through the service manager, and a Wi-Fi listing filtered by a fixed SSID prefix. Both
 * scans feed handleFound, which keeps one MagicBoxDevice per serial number in a map guarded by
 * m_sync and tells the handler whether each device is new or updated. Each scan clears its own
 * found flag before its results arrive. Once both scans are idle, handleRemoved reports every
 * device that neither scan saw. Each scan reschedules itself on the UI thread after a delay and
 * stops when stop() is called or a later start() bumps m_running.
 */
package com.n4.framework.ui.businesscomponents.controller.magicbox;

import com.n4.framework.factory.N4Factory;
import com.n4.framework.factory.N4NetworkConfigurationService;
import com.n4.framework.factory.N4NetworkConfigurationServiceCallback;
import com.n4.framework.factory.N4ServiceManagerAPI;
import com.n4.framework.metacompany.devices.Device2;
import com.n4.framework.metacompany.devices.Device2Identifier;
import com.n4.framework.metacompany.devices.DeviceType;
import com.n4.framework.servicemessage.NFDeviceIdentifier;
import com.n4.framework.servicemessage.UnconfiguredProduct;
import com.n4.framework.servicemessage.UnconfiguredProductCallback;
import com.n4.framework.ui.businesscomponents.controller.network.WifiSetting;
import com.n4.framework.ui.controller.util.N4UISyncWithUIThread;
import com.n4.framework.ui_api.app.actions.ActionBase;
import com.n4.framework.util.N4Log;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class N4MagicBoxScanning {
	private final static String LOG_TAG = N4MagicBoxScanning.class.getSimpleName();

	public static final String MAGIC_BOX_SCAN_PREFIX = "Enfore-";
	
	private N4NetworkConfigurationService m_networkConfigurationService;

	private N4ServiceManagerAPI m_serviceManagerAPI;
	/**
	 * Counts finished Wi-Fi scans to pick the next delay; it is only ever incremented, so it is
	 * never reset by stop() or start().
	 */
	private int m_checkConntectionCount;
	/**
	 * Starts true so the first start() runs; start() returns at once while scanning is already
	 * active.
	 */
	private boolean m_stopRefreshing = true;
	/**
	 * Each in-scan flag is true while its scan is outstanding; handleRemoved acts only when both
	 * are false.
	 */
	private boolean m_inWifiScan;
	private boolean m_inEthernetScan;
	/**
	 * Generation counter: each scan captures it, and callbacks or reschedules whose captured value
	 * differs are dropped. Example: start sets 1, stop, start sets 2; a pending Wi-Fi callback
	 * that captured 1 returns without rescheduling, so only the newest loops continue.
	 */
	private int m_running;
	
	private ActionBase m_action;
	
	private N4MagicBoxScanningHandler m_handler;
	private Object m_sync = new Object();
	/**
	 * Keyed by serial number, or by hostname for Ethernet finds; entries persist across scans and
	 * only their flags and settings change.
	 */
	private Map<String, MagicBoxDevice> m_availableMagicBoxes = new HashMap<>();

	public static final int ENFORE_VENDOR_ID = 0x4E34;
	public static final int CUBE_PRODUCT_ID = 0x1107;
	public static final int DOCK_PRODUCT_ID = 0x1108;

	public static final String MAGIC_BOX_TYPE_CUBE = "Cube";
	public static final String MAGIC_BOX_TYPE_DOCK = "Dock";

	/**
	 * One discovered box, mutated in place; foundWifi and foundEthernet reflect the latest pass of
	 * each scan.
	 */
	public static final class MagicBoxDevice {
		public String serialNumber;
		public String ssid;
		public boolean foundWifi;
		public boolean foundEthernet;
		public WifiSetting wifiSetting;
		public NFDeviceIdentifier hostIdentifier;
		public Device2 transientDevicePDO;
	}

	public N4MagicBoxScanning(
			ActionBase action,
			N4MagicBoxScanningHandler handler)
	{
		m_action = action;
		m_handler = handler;
		
		N4Factory n4Factory = N4Factory.getInstance();
		
		m_networkConfigurationService = n4Factory.getNetworkConfigurationService();
		m_serviceManagerAPI = n4Factory.getServiceManagerAPI();
	}

	/**
	 * Each loop starts only if the factory supplied its service; with neither, the scanner counts
	 * as running but does nothing.
	 */
	public void start() {
		if (!m_stopRefreshing) return;
		m_running++;
		m_stopRefreshing = false;
		if (m_serviceManagerAPI != null) {
			scanNetworkForUnconfiguredProcuts();
		}
		if (m_networkConfigurationService != null) {
			scanConnections();
		}
	}

	public void stop() {
		// Only sets the flag; pending callbacks and scheduled tasks check it and stop
		// rescheduling.
		m_stopRefreshing = true;
	}
	
	public boolean isRunning() {
		return !m_stopRefreshing;
	}

	private void scanNetworkForUnconfiguredProcuts() {
		final int running;
		synchronized (m_sync) {
			running = m_running;
			m_inEthernetScan = true;
			
			Collection<MagicBoxDevice> myMagicBoxes = m_availableMagicBoxes.values();
			for (MagicBoxDevice myDevice :myMagicBoxes) {
				// Clearing the flags up front makes any box not reported again in this pass count
				// as missing.
				myDevice.foundEthernet = false;
			}
		}

	   UnconfiguredProduct[] products = new UnconfiguredProduct[] {
		    		new UnconfiguredProduct(ENFORE_VENDOR_ID, CUBE_PRODUCT_ID),
		    		new UnconfiguredProduct(ENFORE_VENDOR_ID, DOCK_PRODUCT_ID)};

		N4Log.i(LOG_TAG, "searchUnconfiguredHosts");
		m_serviceManagerAPI.searchUnconfiguredHosts(
			    products,
			    new UnconfiguredProductCallback() {
					@Override
					public void discoveryDidFindUnconfiguredHost(
							NFDeviceIdentifier device, 
							String hostname, 
							UnconfiguredProduct[] products) {
						N4Log.i(LOG_TAG, "discoveryDidFindUnconfiguredHost: %s", hostname);
						// Only products with the vendor ID and one of the two product IDs reach
						// handleFound, keyed by hostname.
						for (UnconfiguredProduct product : products) {
							if (product.getVendorId() == ENFORE_VENDOR_ID) {
								DeviceType type = null;
								if (product.getProductId() == CUBE_PRODUCT_ID) {
									type = DeviceType.CUBE;
								} else if (product.getProductId() == DOCK_PRODUCT_ID) {
									type = DeviceType.DONNER_DOCK;
								}
								
								if (type != null) {
									handleFound(
											hostname, 
											type, 
											product.getVendorId(), product.getProductId(),
											null, 
											device);
								}
							}
						}
					}
					
					@Override
					public void unconfiguredHostSearchDone() {
						N4Log.i(LOG_TAG, "unconfiguredHostSearchDone");
						synchronized (m_sync) {
							m_inEthernetScan = false;
							handleRemoved();
							// onScanDone fires even after stop() or a restart, because it runs
							// before the generation checks.
							m_handler.onScanDone();
							if (m_stopRefreshing) return;
							if (running != m_running) return;
						}
						
						// The lambda checks again, since stop() or start() may happen during the
						// delay.
						N4UISyncWithUIThread.syncDelayedWithUIThread(m_action, 
								45000, 
								() -> {
									if (m_stopRefreshing) return;
									if (running != m_running) return;
									scanNetworkForUnconfiguredProcuts();
								});
					}

				}, 15000);
	}

	private void scanConnections() {
		final int running;
		synchronized (m_sync) {
			running = m_running;
			m_inWifiScan = true;
		}

		m_networkConfigurationService.getAvailableWifiNetworks(new N4NetworkConfigurationServiceCallback() {
			@Override
			public void setAvaibleWifiNetworks(List<WifiSetting> avaibleSettings) {
				// A stale or stopped result is dropped whole, including the flag reset and
				// onScanDone.
				if (m_stopRefreshing) return;
				if (running != m_running) return;

				synchronized (m_sync) {
					Collection<MagicBoxDevice> myMagicBoxes = m_availableMagicBoxes.values();
					for (MagicBoxDevice myDevice : myMagicBoxes) {
						myDevice.foundWifi = false;
					}

					for (WifiSetting candiate : avaibleSettings) {
						// Networks with the prefix become devices; other networks go to the
						// handler only if currently connected.
						if (candiate.server != null && candiate.server.startsWith(MAGIC_BOX_SCAN_PREFIX)) {
							handleWifiFound(candiate);
						} else if (candiate.connected) {
							handleCurrent(candiate);
						}
					}

					m_inWifiScan = false;
					handleRemoved();
					m_handler.onScanDone();
					if (m_stopRefreshing) return;
					if (running != m_running) return;
				}

				/*
				 * Delay before the next Wi-Fi scan depends on how many checks were already done
				 */
				int delay = m_checkConntectionCount == 0 ? 10000 : 
						(m_checkConntectionCount == 1 ? 20000 : 
							(m_checkConntectionCount == 2 ? 60000 : 35000)) ;
				
				// Count 0 gives 10000, 1 gives 20000, 2 gives 60000 and any later count 35000. The
				// increment comes after the choice.
				m_checkConntectionCount++;
				N4UISyncWithUIThread.syncDelayedWithUIThread(m_action, 
						delay, 
						() -> {
							if (m_stopRefreshing) return;
							if (running != m_running) return;
							scanConnections();
						});
			}

			@Override
			public void handleException(Exception arg0) {
				synchronized (m_sync) {
					m_inWifiScan = false;
					handleRemoved();
					m_handler.onScanDone();
					if (m_stopRefreshing) return;
					if (running != m_running) return;
				}

				N4UISyncWithUIThread.syncDelayedWithUIThread(m_action, 
						35000, 
						() -> {
							if (m_stopRefreshing) return;
							if (running != m_running) return;
							scanConnections();
						});
			}
		});
	}

	/**
	 * Example: the tail "Cube-box01-20190101-000000" gives type "Cube" and serial "box01". With no
	 * dash, or a leading one, the whole tail is the type and the serial stays empty. Unknown types
	 * are ignored.
	 */
	private void handleWifiFound(WifiSetting candiate) {
		// e.g: Enfore-Cube-box01-20190101-000000
		String enforePairingInfo = candiate.server.substring(MAGIC_BOX_SCAN_PREFIX.length());
		
		String boxType = enforePairingInfo;
		String serialNumber = "";
		DeviceType type = null;
		
		int idx = enforePairingInfo.indexOf('-');
		if (idx > 0) {
			// "Cube"
			boxType = enforePairingInfo.substring(0, idx);
			// box01-20190101-000000
			serialNumber = enforePairingInfo.substring(idx+1);
		}
		
		idx = serialNumber.indexOf('-');
		if (idx > 0) {
			// box01
			serialNumber = serialNumber.substring(0, idx);
		}

		int productId = -1;
		
		if (MAGIC_BOX_TYPE_CUBE.equals(boxType)) {
			productId = CUBE_PRODUCT_ID;
			type = DeviceType.CUBE;
		} else if (MAGIC_BOX_TYPE_DOCK.equals(boxType)) {
			productId = DOCK_PRODUCT_ID;
			type = DeviceType.DONNER_DOCK;
		}

		if (type != null) {
			handleFound(serialNumber, 
					type, 
					ENFORE_VENDOR_ID, 
					productId, 
					candiate, 
					null);
		}
	}

	/**
	 * A new entry gets a transient Device2 whose vendor and product are lowercase hex and whose
	 * hardware ID is vendor-product-serial; product 0x1108 becomes "1108".
	 */
	private void handleFound(String serialNumber, 
			DeviceType type,
			int vendorId,
			int productId,
			WifiSetting candiate,
			NFDeviceIdentifier device) {
		N4Log.i(LOG_TAG, "DeviceFound: %s; Wifi/Identifier: %s",
				serialNumber,
				candiate != null ? candiate.server : device.toString());

		boolean created = false;
		synchronized (m_sync) {
			MagicBoxDevice tmp = m_availableMagicBoxes.get(serialNumber);
			if (tmp == null) {
				Device2 transientDevicePDO = new Device2();
				Device2Identifier devicePDOId = new Device2Identifier();
				devicePDOId.setSerialNumber(serialNumber);

				transientDevicePDO.setDeviceIdentifier(devicePDOId);
				transientDevicePDO.setName(type.getLocalizedString());
				transientDevicePDO.setDeviceType(type);
				transientDevicePDO.setVendor(Integer.toHexString(vendorId));
				transientDevicePDO.setProduct(Integer.toHexString(productId));
				transientDevicePDO.setHardwareID(transientDevicePDO.getVendor() + "-" 
						+ transientDevicePDO.getProduct() + "-"	
						+ serialNumber);

				tmp = new MagicBoxDevice();
				tmp.transientDevicePDO = transientDevicePDO;
				tmp.serialNumber = serialNumber;
				m_availableMagicBoxes.put(serialNumber, tmp);
				created = true;
				
			} else {
				// An existing entry with both flags false, cleared by both scans or already
				// reported lost, is announced as new again rather than updated.
				if (!tmp.foundWifi && !tmp.foundEthernet) created = true;
			}

			if (candiate != null) {
				tmp.foundWifi = true;
				tmp.ssid = candiate.server;
				tmp.wifiSetting = candiate;
			} else if (device != null) {
				tmp.foundEthernet = true;
				tmp.hostIdentifier = device;
			}
			
			if (created) {
				// Handler callbacks run while m_sync is held.
				notifyNew(tmp);
			} else {
				notifyUpdate(tmp);
			}
		}
	}

	private void handleRemoved() {
		synchronized (m_sync) {
			// A device not found again stays in the map and is reported lost each time both scans
			// finish idle.
			if (!m_inWifiScan && !m_inEthernetScan) {
				Collection<MagicBoxDevice> myMagicBoxes = m_availableMagicBoxes.values();
				for (MagicBoxDevice myDevice :myMagicBoxes) {
					if (!myDevice.foundWifi && !myDevice.foundEthernet) {
						notifyDelete(myDevice);
					}
				}
			}
		}
	}

	private void handleCurrent(WifiSetting candiate) {
		// Runs inside m_sync, because its caller holds the lock.
		m_handler.onScanCurrent(candiate);
	}

	private void notifyNew(MagicBoxDevice myDevice) {
		N4Log.i(LOG_TAG, "New Device Found: %s", myDevice.serialNumber);
		// Each notify method logs the serial number and forwards to the matching handler callback.
		m_handler.onNewDevice(myDevice);
	}

	private void notifyUpdate(MagicBoxDevice myDevice) {
		N4Log.i(LOG_TAG, "Update Device Found: %s", myDevice.serialNumber);
		m_handler.onUpdateDevice(myDevice);
	}

	private void notifyDelete(MagicBoxDevice myDevice) {
		N4Log.i(LOG_TAG, "Device Lost: %s", myDevice.serialNumber);
		m_handler.onRemoveDevice(myDevice);
	}
}
