/*
 * Alert content drawn as an image; the untyped image goes to showImageView.
 */
package com.n4.framework.ui_api.app.notificationsandalerts;

public class PopupAlertImageContent extends PopupAlertContent
{
    public Object image;

    public PopupAlertImageContent() {
    }
}
