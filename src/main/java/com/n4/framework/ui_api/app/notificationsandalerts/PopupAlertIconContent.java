/*
 * Alert content drawn as an icon, passed to showIconView.
 */
package com.n4.framework.ui_api.app.notificationsandalerts;

public class PopupAlertIconContent extends PopupAlertContent
{
    public String icon;

    public PopupAlertIconContent() {
    }
}
