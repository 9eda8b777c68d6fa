/*
 * Alert button drawn as text; title becomes its label.
 */
package com.n4.framework.ui_api.app.notificationsandalerts;

public class PopupAlertTextAction extends PopupAlertAction
{
    public String title;

    public PopupAlertTextAction() {
    }
}
