/*
 * Where the image sits relative to the text in a PopupNotification; passed to the popup view's
 * constructor.
 */
package com.n4.framework.ui_api.app.notificationsandalerts;

public enum PopupNotificationLayout
{
    IMAGE_BELOW,
    IMAGE_ABOVE,
    IMAGE_LEFT;
}
