/*
 * Notification carrying a SystemNotificationCode, created by the receiver's SYSTEM case and by
 * SMF's restart failure handling.
 */
package com.n4.framework.servicemessage;

import com.n4.smf.SystemNotificationCode;

public class SystemNotification extends Notification{
	
	private final SystemNotificationCode code;
	
	SystemNotification(boolean error, SystemNotificationCode code) {
		super(error);
		this.code = code;
	}

	public SystemNotificationCode getCode(){
		return this.code;
	}
}
