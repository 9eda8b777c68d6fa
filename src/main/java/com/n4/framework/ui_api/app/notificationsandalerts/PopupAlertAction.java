/*
 * Base for alert buttons; identifier is the value the presenting promise resolves with.
 */
package com.n4.framework.ui_api.app.notificationsandalerts;

public abstract class PopupAlertAction
{
    public String identifier;

}
