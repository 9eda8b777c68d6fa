/*
 * Message variant adding a severity, which stays null until assigned.
 */
package com.n4.framework.ui_api.ui.headerandfooter.messages;

import com.n4.framework.ui_api.ui.headerandfooter.AlertSeverity;

public class AlertMessage extends AbstractMessage{
    public AlertSeverity severity;
}
