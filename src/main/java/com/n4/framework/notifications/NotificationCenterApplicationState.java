/*
 * Application states reported to delegates with each incoming notification.
 */
package com.n4.framework.notifications;

public enum NotificationCenterApplicationState {
    Background,
    Foreground,
    Launched,
}
