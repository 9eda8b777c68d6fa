package com.n4.framework.factory;

import com.n4.framework.servicemessage.networkconfiguration.NetworkInterfaceConfiguration;
import com.n4.framework.ui.businesscomponents.controller.network.NetworkType;
import com.n4.framework.ui.businesscomponents.controller.network.WifiSetting;

/**
 * Configures network interfaces, Wi-Fi connections and the personal network. Results are delivered
 * through the setters of the passed callback, and exceptions through its handleException.
 */
public interface N4NetworkConfigurationService {
    boolean configureNetworkInterface(N4NetworkConfigurationServiceCallback callback, NetworkType networkType, NetworkInterfaceConfiguration interfaceConfiguration);

    boolean enableNetworkInterface(N4NetworkConfigurationServiceCallback callback, NetworkType networkType, boolean enabled);

    boolean isNetworkInterfaceEnabled(N4NetworkConfigurationServiceCallback callback, NetworkType networkType);

    boolean getConfigNetworkInterface(N4NetworkConfigurationServiceCallback callback, NetworkType networkType);

    boolean getSupportsNetworkType(N4NetworkConfigurationServiceCallback callback, NetworkType networkType);

    boolean renewLease(N4NetworkConfigurationServiceCallback callback, NetworkType networkType, boolean ipOnly);

    /**
     * The Wi-Fi key and its key management are passed as separate strings next to the setting they
     * apply to.
     */
    boolean addWifiConnection(N4NetworkConfigurationServiceCallback callback, WifiSetting wifiSetting, String key, String keyManagement);

    boolean removeWifiConnection(N4NetworkConfigurationServiceCallback callback, WifiSetting wifiSetting);

    boolean getCurrentWifiNetwork(N4NetworkConfigurationServiceCallback callback);

    /**
<<<<<<< HEAD
     * Hands the credentials of the current Wi-Fi network to callback.setCurrentWifiNetworkCredentials.
     * A service that cannot read them returns false, as for any action it cannot start.
=======
     * Hands the user name and password of the current Wi-Fi network to
     * setCurrentWifiNetworkCredentials. Like the other calls, false means the request was not
     * made; a service that cannot read the stored credentials keeps this default.
>>>>>>> wt-l
     */
    default boolean getCurrentWifiNetworkCredentials(N4NetworkConfigurationServiceCallback callback) {
        return false;
    }

    boolean getAvailableWifiNetworks(N4NetworkConfigurationServiceCallback callback);

    boolean getPersonalNetworkName(N4NetworkConfigurationServiceCallback callback);

    boolean getPersonalNetworkPassword(N4NetworkConfigurationServiceCallback callback);

    boolean isPersonalNetworkEnabled(N4NetworkConfigurationServiceCallback callback);

    boolean configurePersonalNetwork(N4NetworkConfigurationServiceCallback callback, boolean enabled, String name, String password);
}
