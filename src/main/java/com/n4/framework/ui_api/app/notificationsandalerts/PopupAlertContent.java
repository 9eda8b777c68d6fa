/*
 * Base for optional alert content; only its icon, image and template subclasses are rendered.
 */
package com.n4.framework.ui_api.app.notificationsandalerts;

public abstract class PopupAlertContent
{

}
