package com.n4.framework.notifications;

import com.n4.framework.coreservices.notifications.Notification;

/**
 * Receiver of change notifications. DelegateRegistryEntry keeps it only through a WeakReference,
 * so the caller must hold a strong reference to keep receiving.
 */
public interface NotificationCenterDelegate {
    /**
     * Change in Registration of scope/doref
     * @param registration old registration (no longer valid)
     * @param identifier new id
     */
    void registrationIdentifierChanged(String registration, String identifier);

    /**
     * Called on re-registration; forwards to registrationIdentifierChanged by default
     */
    default void handleReRegistration(String registration, String identifier) {
        registrationIdentifierChanged(registration, identifier);
    }

    /**
     * External change notification
     * @param sender notification center
     * @param notification notification
     * @param state whether app was running in the background or in the foreground
     */
    void handleNotification(NotificationCenter sender, Notification notification, NotificationCenterApplicationState state);
}
