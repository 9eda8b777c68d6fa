/*
 * Callback that the owner of N4NetworkSettingsMobileDataContent implements to receive connection
 * state and signal level, plus the availability and use flags, either of which may be null.
 */
package com.n4.framework.ui.businesscomponents.controller.network;

import com.n4.framework.factory.N4MobileDataConfigurationServiceCallback;

public interface N4NetworkSettingsMobileDataContentHandler
{
	public void updateConnectionState(N4MobileDataConfigurationServiceCallback.ConnectionState connectionState, N4MobileDataConfigurationServiceCallback.SignalLevel signalLevel);

	public void updateMobileData(Boolean available, Boolean useMobileData);
}
