/*
 * Presents one network-configuration service that forwards each call to a WiFi or Ethernet service
 * chosen by network type, creating each on first use and keeping it in a field. WiFi is always
 * treated as present, Ethernet depends on three global hardware flags, and any other type has no
 * service. When no service exists, each method gives the callback a neutral default, such as not
 * supported, not enabled, an empty list, null values or a not-connected status, and still returns
 * true to mean the call completed. Construction only logs whether each queried permission was
 * granted.
 */
package com.n4.android.framework.factory;

import android.Manifest;
import android.content.pm.PackageManager;
import android.util.Log;

import com.n4.android.app.app.N4MainActivity;
import com.n4.framework.factory.N4NetworkConfigurationService;
import com.n4.framework.factory.N4NetworkConfigurationServiceCallback;
import com.n4.framework.servicemessage.networkconfiguration.NetworkInterfaceConfiguration;
import com.n4.framework.servicemessage.networkconfiguration.NetworkInterfaceConfigurationStatus;
import com.n4.framework.servicemessage.networkconfiguration.NetworkInterfaceStatus;
import com.n4.framework.ui.businesscomponents.controller.network.NetworkType;
import com.n4.framework.ui.businesscomponents.controller.network.WifiSetting;
import com.n4.framework.view.N4GlobalConfig;

import java.util.ArrayList;

public class N4AndroidNetworkConfigurationService implements N4NetworkConfigurationService {

	private static final String LOG_TAG = "NetworkConfigService";

	private N4MainActivity m_mainActivity;
	/**
	 * Created by networkServiceForType on first request and reused afterwards; null until then.
	 */
	private N4NetworkConfigurationService wifiConfigService;
	private N4NetworkConfigurationService ethernetConfigService;
	
	/**
	 * Returns null for any type other than WIFI and ETHERNET, and for ETHERNET when the hardware
	 * flags rule it out; callers treat null as "no service". For example, MOBILE_DATA gives null,
	 * so getSupportsNetworkType reports it as unsupported.
	 */
	public N4NetworkConfigurationService networkServiceForType(NetworkType type) {
		if (type == NetworkType.WIFI) {
			if ((wifiConfigService == null) && hardwareSupportsWifi()) {
				wifiConfigService = new N4AndroidWiFiConfigurationService(m_mainActivity);
			}
			return wifiConfigService;
		} else if (type == NetworkType.ETHERNET) {
			if ((ethernetConfigService == null) && hardwareSupportsEthernet()) {
				ethernetConfigService = new N4AndroidEthernetConfigurationService(m_mainActivity);
			}
			return ethernetConfigService;
		} else {
			return null;
		}
	}

	private static boolean hardwareSupportsWifi() {
		// all platforms are assumed to support WiFi
		return true;
	}
	/**
	 * Ethernet is offered only when the new-hardware flag is set and neither the DONNER nor the
	 * ANDROID_NATIVE flag is.
	 */
	private static boolean hardwareSupportsEthernet() {
		boolean result = N4GlobalConfig.SYSTEM_IS_NEW_ENFORE_HARDWARE;
		result = result && !N4GlobalConfig.SYSTEM_IS_DONNER;
		result = result && !N4GlobalConfig.SYSTEM_IS_ANDROID_NATIVE;
		return result;
	}

	public N4AndroidNetworkConfigurationService(N4MainActivity mainActivity) {
		super();
		m_mainActivity = mainActivity;

		// Nothing is requested here; each permission is only checked and logged, at VERBOSE when
		// granted and at ERROR when denied.
		for (String permission : queryPermissions) {
			final int status = mainActivity.checkSelfPermission(permission);
			final boolean granted = (status == PackageManager.PERMISSION_GRANTED);
			final int priority = granted ? Log.VERBOSE : Log.ERROR;
			final String message = String.format("permission %s: %s", permission, granted ? "granted" : "denied");
			Log.println(priority, LOG_TAG, message);
		}
	}


	/**
	 * Permissions whose grant state the constructor logs.
	 */
	static final String[] queryPermissions = {
			Manifest.permission.ACCESS_COARSE_LOCATION,
			Manifest.permission.ACCESS_WIFI_STATE,
			Manifest.permission.ACCESS_NETWORK_STATE,
	};


	/**
	 * The methods' boolean results say whether the call was handled, not whether the feature
	 * exists; NOT_IMPLEMENTED is the false value handed to callbacks.
	 */
	static final boolean IMPLEMENTED = true;
	static final boolean NOT_IMPLEMENTED = false;
	public boolean getSupportsNetworkType(N4NetworkConfigurationServiceCallback cb, NetworkType networkType) {
		N4NetworkConfigurationService networkService = networkServiceForType(networkType);

		// An absent service means the type is unsupported: the callback receives false while the
		// call itself returns true.
		if (networkService == null) {
			cb.setSupportsNetworkTypeResult(networkType, NOT_IMPLEMENTED);
			return IMPLEMENTED;
		} else {
			return networkService.getSupportsNetworkType(cb, networkType);
		}
	}

	@Override
	public boolean getCurrentWifiNetwork(N4NetworkConfigurationServiceCallback cb) {
		N4NetworkConfigurationService networkService = networkServiceForType(NetworkType.WIFI);
		// Without a WiFi service the callback receives null as the current network.
		if (networkService == null) {
			cb.setCurrentWifiNetwork(null);
			return IMPLEMENTED;	// set to null result
		} else {
			return networkService.getCurrentWifiNetwork(cb);
		}
	}

	@Override
	public boolean getCurrentWifiNetworkCredentials(N4NetworkConfigurationServiceCallback cb) {
		N4NetworkConfigurationService networkService = networkServiceForType(NetworkType.WIFI);
		if (networkService == null) {
			cb.setCurrentWifiNetworkCredentials(null, null);
			return IMPLEMENTED;	// nothing known
		} else {
			return networkService.getCurrentWifiNetworkCredentials(cb);
		}
	}

	@Override
	public boolean getAvailableWifiNetworks(N4NetworkConfigurationServiceCallback cb) {
		N4NetworkConfigurationService networkService = networkServiceForType(NetworkType.WIFI);
		if (networkService == null) {
			// A new empty list is passed rather than null.
			cb.setAvaibleWifiNetworks(new ArrayList<>());
			return IMPLEMENTED;	// an empty list is a valid result
		} else {
			return networkService.getAvailableWifiNetworks(cb);
		}
	}

	@Override
	public boolean addWifiConnection(N4NetworkConfigurationServiceCallback cb, WifiSetting ssid, String s, String s1) {
		N4NetworkConfigurationService networkService = networkServiceForType(NetworkType.WIFI);
		if (networkService == null) {
			// Operations that change settings report a not-connected status through noService when
			// no service exists.
			return noService(cb, NetworkType.WIFI);
		} else {
			return networkService.addWifiConnection(cb, ssid, s, s1);
		}
	}

	@Override
	public boolean removeWifiConnection(N4NetworkConfigurationServiceCallback cb, WifiSetting ssid) {
		N4NetworkConfigurationService networkService = networkServiceForType(NetworkType.WIFI);
		if (networkService == null) {
			return noService(cb, NetworkType.WIFI);
		} else {
			return networkService.removeWifiConnection(cb, ssid);
		}
	}

	public boolean getConfigNetworkInterface(N4NetworkConfigurationServiceCallback cb, NetworkType networkType) {
		N4NetworkConfigurationService networkService = networkServiceForType(networkType);
		if (networkService == null) {
			return noService(cb, networkType);
		} else {
			return networkService.getConfigNetworkInterface(cb, networkType);
		}
	}

	public boolean configureNetworkInterface(N4NetworkConfigurationServiceCallback cb, NetworkType networkType,
											 NetworkInterfaceConfiguration networkConf) {
		N4NetworkConfigurationService networkService = networkServiceForType(networkType);
		if (networkService == null) {
			return noService(cb, networkType);
		} else {
			return networkService.configureNetworkInterface(cb, networkType, networkConf);
		}
	}

	/**
	 * setConfigCallback is passed through unchanged; what it does is up to the delegate.
	 */
	public boolean renewLease(N4NetworkConfigurationServiceCallback cb, NetworkType networkType, boolean setConfigCallback) {
		N4NetworkConfigurationService networkService = networkServiceForType(networkType);
		if (networkService == null) {
			return noService(cb, networkType);
		} else {
			return networkService.renewLease(cb, networkType, setConfigCallback);
		}
	}

	public boolean enableNetworkInterface(N4NetworkConfigurationServiceCallback cb, NetworkType networkType,
										  boolean enabled) {
		N4NetworkConfigurationService networkService = networkServiceForType(networkType);
		if (networkService == null) {
			return noService(cb, networkType);
		} else {
			return networkService.enableNetworkInterface(cb, networkType, enabled);
		}
	}

	public boolean isNetworkInterfaceEnabled(N4NetworkConfigurationServiceCallback cb, NetworkType networkType) {
		N4NetworkConfigurationService networkService = networkServiceForType(networkType);
		if (networkService == null) {
			// Reports the interface as disabled by passing false.
			cb.setNetworkInterfaceEnabled(networkType, NOT_IMPLEMENTED);
			return IMPLEMENTED;	// IMPLEMENTED: call completed
		} else {
			return networkService.isNetworkInterfaceEnabled(cb, networkType);
		}
	}

	public boolean configurePersonalNetwork(N4NetworkConfigurationServiceCallback cb, boolean enabled,
			String personalNetworkName, String personalNetworkPassword) {
		// Personal-network calls always look up the WiFi service, and the no-service status below
		// is tagged MOBILE_DATA.
		N4NetworkConfigurationService networkService = networkServiceForType(NetworkType.WIFI); // personal network only supported on WiFi
		if (networkService == null) {
			return noService(cb, NetworkType.MOBILE_DATA);
		} else {
			return networkService.configurePersonalNetwork(cb, enabled, personalNetworkName, personalNetworkPassword);
		}
	}

	public boolean getPersonalNetworkName(N4NetworkConfigurationServiceCallback cb) {
		N4NetworkConfigurationService networkService = networkServiceForType(NetworkType.WIFI); // personal network only supported on WiFi
		if (networkService == null) {
			// Sends a null name first and then the not-connected status, so the callback receives
			// both.
			cb.setPersonalNetworkName(null);
			return noService(cb, NetworkType.MOBILE_DATA);
		} else { 
			return networkService.getPersonalNetworkName(cb);
		}
	}

	public boolean getPersonalNetworkPassword(N4NetworkConfigurationServiceCallback cb) {
		N4NetworkConfigurationService networkService = networkServiceForType(NetworkType.WIFI); // personal network only supported on WiFi
		if (networkService == null) {
			return noService(cb, NetworkType.MOBILE_DATA);
		} else {
			return networkService.getPersonalNetworkPassword(cb);
		}
	}

	public boolean isPersonalNetworkEnabled(N4NetworkConfigurationServiceCallback cb) {
		N4NetworkConfigurationService networkService = networkServiceForType(NetworkType.WIFI); // personal network only supported on WiFi
		if (networkService == null) {
			cb.setPersonalNetworkEnabled(false);		// NOT IMPLEMENTED: not enabled if service is absent
			return IMPLEMENTED;	// IMPLEMENTED: call completed
		} else { 
			return networkService.isPersonalNetworkEnabled(cb);
		}
	}

	/**
	 * Shared fallback: sends a NOT_CONNECTED status with no configuration for the given type, then
	 * setConnected(false), and returns true so callers see the call as completed.
	 */
	private boolean noService(N4NetworkConfigurationServiceCallback cb, NetworkType networkType) {
		NetworkInterfaceConfigurationStatus status = new NetworkInterfaceConfigurationStatus();
		status.setStatus(NetworkInterfaceStatus.NOT_CONNECTED);
		status.setConfiguration(null);
		cb.setNetworkStatus(networkType, status);
		cb.setConnected(NOT_IMPLEMENTED);
		return IMPLEMENTED;
	}
}
