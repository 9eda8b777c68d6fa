/*
 * Alert button drawn as an icon; icon goes to setIconIdentifier.
 */
package com.n4.framework.ui_api.app.notificationsandalerts;

public class PopupAlertIconAction extends PopupAlertAction
{
    public String icon;

    public PopupAlertIconAction() {
    }
}
