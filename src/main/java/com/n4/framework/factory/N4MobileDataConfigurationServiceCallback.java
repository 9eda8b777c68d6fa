/*
 * Receiver for mobile data results. Subclasses must handle exceptions and may override the
 * availability, enabled and connection-state hooks, which do nothing by default. The nested enums
 * describe connection state and signal strength, and each signal level maps to its own icon
 * identifier.
 */
package com.n4.framework.factory;

public abstract class N4MobileDataConfigurationServiceCallback {
    public abstract void handleException(Exception e);

    public void setMobileDataAvailable(boolean available) {
    }

    public void setMobileDataEnabled(boolean enabled) {
    }

    public enum ConnectionState {
        DISCONNECTED,
        DISCONNECTING,
        CONNECTING,
        CONNECTED,
    }

    public enum SignalLevel {
        NONE,
        LOW,
        MEDIUM,
        STRONG,
        FULL,
        ;

        /**
         * Each of the five constants has its own case, so the trailing null is reached only for a
         * constant that has no case.
         */
        public String getIconIdentifier() {
            switch (this) {
                case NONE:
                    return "ltesignalnone";
                case LOW:
                    return "ltesignallow";
                case MEDIUM:
                    return "ltesignalmedium";
                case STRONG:
                    return "ltesignalstrong";
                case FULL:
                    return "ltesignalfull";
            }
            return null;
        }
    }

    /**
     * The default body returns false for every state and level.
     */
    public boolean setMobileConnectionState(ConnectionState newState, SignalLevel signalLevel) {
        return false;
    }
}
