/*
 * States reported through getCurrentState and the state-change delegate.
 */
package com.n4.framework.ui_api.ui.device;

public enum DeviceServiceState {
    UNCONFIGURED,
    OFFLINE,
    ACTIVE,
    BLOCKED,
    SUSPENDED,
    ERROR
}
