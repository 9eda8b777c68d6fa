/*
 * Single-method sink that receives each decoded or delivered Notification.
 */
package com.n4.framework.servicemessage;

public interface NotificationCallback {

	public void handleNotification(Notification notification);
}
