/*
 * Receiver that network configuration operations report into. handleException is the only abstract
 * method and every result hook has an empty body, so a subclass overrides only the results it asks
 * for. Hooks that carry a NetworkType let one callback serve several interfaces.
 */
package com.n4.framework.factory;

import com.n4.framework.servicemessage.networkconfiguration.NetworkInterfaceConfiguration;
import com.n4.framework.servicemessage.networkconfiguration.NetworkInterfaceConfigurationStatus;
import com.n4.framework.ui.businesscomponents.controller.network.NetworkType;
import com.n4.framework.ui.businesscomponents.controller.network.WifiSetting;

import java.util.List;

public abstract class N4NetworkConfigurationServiceCallback {
    public abstract void handleException(Exception e);

    public void setConnected(boolean connected) {
    }

    public void setNetworkInterfaceEnabled(NetworkType networkType, boolean enabled) {
    }

    public void setNetworkConfiguration(NetworkType networkType, NetworkInterfaceConfiguration config) {
    }

    public void setNetworkStatus(NetworkType networkType, NetworkInterfaceConfigurationStatus networkInterfaceConfigurationStatus) {
    }

    public void setSupportsNetworkTypeResult(NetworkType networkType, boolean supportResult) {
    }

    /**
     * The method name is spelled setAvaibleWifiNetworks; an override must use exactly this
     * spelling, or it becomes a separate method that is never called here.
     */
    public void setAvaibleWifiNetworks(List<WifiSetting> wifiSettingList) {
    }

    public void setCurrentWifiNetwork(WifiSetting wifiSetting) {
    }

    /**
     * Credentials arrive as a username and password pair, to match
     * getCurrentWifiNetworkCredentials on the service.
     */
    public void setCurrentWifiNetworkCredentials(String username, String password) {
    }

    public void setPersonalNetworkName(String name) {
    }

    public void setPersonalNetworkConfigured(boolean configured) {
    }

    public void setPersonalNetworkEnabled(boolean enabled) {
    }
}
