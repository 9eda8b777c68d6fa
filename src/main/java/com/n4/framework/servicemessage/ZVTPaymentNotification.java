package com.n4.framework.servicemessage;

import com.n4.ServiceMessage.ZVT.ZVTDeviceStatusCode;

/**
 * Status notification of a ZVT payment terminal. hardwareId is taken unchanged from the SMF
 * notification.
 */
public class ZVTPaymentNotification extends Notification {

	private final ZVTDeviceStatusCode code;
	private final String hardwareId;

	ZVTPaymentNotification(boolean error, ZVTDeviceStatusCode code, String hardwareId) {
		super(error);
		this.code = code;
		this.hardwareId = hardwareId;
	}

	public ZVTDeviceStatusCode getCode() {
		return this.code;
	}

	public String getHardwareId() {
		return this.hardwareId;
	}
}
