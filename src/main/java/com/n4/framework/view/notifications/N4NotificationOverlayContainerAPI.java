/*
 * Operations a view hosting notification overlays offers to set, remove and refresh a general
 * notification overlay and an object activity notification.
 */
package com.n4.framework.view.notifications;

public interface N4NotificationOverlayContainerAPI {

    public void removeNotificationOverlay();

    public void removeObjectActivityNotification();

    public void setNotificationOverlay(N4NotificationOverlayView notificationOverlayView);

    public void setObjectActivityNotification(N4NotificationOverlayView activityNotificationOverlayView);

    public void updateNotificationOverlay();

}
