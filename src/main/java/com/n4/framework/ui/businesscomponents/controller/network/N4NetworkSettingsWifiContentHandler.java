/*
 * Implemented by both Wi-Fi controllers, each of which passes itself into its
 * N4NetworkSettingsWifiContent; it covers connection changes and the stored list of known
 * connections.
 */
package com.n4.framework.ui.businesscomponents.controller.network;

import com.n4.framework.lang.DataList;

public interface N4NetworkSettingsWifiContentHandler
{
	public void setWifiEnabled(Boolean wifiEnabled);
	public void setConnected(boolean connected);
	public void onNewConnectionSelected();
	public void setCurrentWifiConnection(WifiSetting currentWifiConnection);
	public DataList<WifiSetting> getLastStoredWifiConnections();
	public void updateWifiConnections(Iterable<WifiSetting> wifiConnections);
}
