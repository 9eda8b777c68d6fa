/*
 * Maps payment device result codes to names. Success is 0, and each error is a negative number
 * from -1 to -9.
 */
package com.n4.framework.servicemessage.payment;

public enum PaymentDeviceError {
	
	Success(0),
	GeneralError(-1),
	OperationInProgress(-2),
	InvalidParameters(-3),
	Timeout(-4),
	ConnectionFailed(-5),
	BufferOverflow(-6),
	Canceled(-7),
	DeviceLocked(-8),
	DuplicatePayment(-9);
	
	private final int value;
	
	private PaymentDeviceError(int value) {
		this.value = value;
	}
	
	public int getValue() {
		return value;
	}
	
	/**
	 * Reverse lookup of getValue. Any code outside 0 to -9, such as 1 or -10, returns null rather
	 * than throwing.
	 */
	public static PaymentDeviceError findByValue(int value) {
		switch (value) {
			case 0:
				return Success;
			case -1:
				return GeneralError;
			case -2:
				return OperationInProgress;
			case -3:
				return InvalidParameters;
			case -4:
				return Timeout;
			case -5:
				return ConnectionFailed;
			case -6:
				return BufferOverflow;
			case -7:
				return Canceled;
			case -8:
				return DeviceLocked;
			case -9:
				return DuplicatePayment;
			default:
				return null;
		}
	}
}
