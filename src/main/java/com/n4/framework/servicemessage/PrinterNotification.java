/*
 * Notification for a printer status, carrying a PrinterStatusCode and the sending device's
 * hardware id; built by the receiver's PRINTER case once the code passes the range check.
 */
package com.n4.framework.servicemessage;

import com.n4.framework.servicemessage.printing.PrinterStatusCode;

public class PrinterNotification extends Notification {

	private final PrinterStatusCode code;
	private final String hardwareId;
	
	PrinterNotification(boolean error, PrinterStatusCode code, String hardwareId) {
		super(error);
		this.code = code;
		this.hardwareId = hardwareId;
	}

	public PrinterStatusCode getCode(){
		return this.code;
	}
	
	public String getHardwareId(){
		return this.hardwareId;
	}
}
