/*
 * Contract for querying and switching mobile data. Each operation returns a boolean and receives
 * an N4MobileDataConfigurationServiceCallback, whose setters and handleException cover
 * availability, enabled state and connection state.
 */
package com.n4.framework.factory;

public interface N4MobileDataConfigurationService {
    boolean isMobileDataAvailable(N4MobileDataConfigurationServiceCallback callback);

    boolean isMobileDataEnabled(N4MobileDataConfigurationServiceCallback callback);

    boolean getNetworkConnectionState(N4MobileDataConfigurationServiceCallback callback);

    boolean enableMobileData(N4MobileDataConfigurationServiceCallback callback, boolean enabled);
}
