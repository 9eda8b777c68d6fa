/*
 * Lists the status codes a terminal operation can report, each tied to an int from 0x00 to 0x0D.
 * findByValue maps an int back to its constant and returns null for any other value, so callers
 * must check for null.
 */
package com.n4.ServiceMessage.ZVT;

public enum ZVTDeviceStatusCode {
	Unknown(0x00), 
	Success(0x01), 
	DiscoveryFailed(0x02), 
	ConfigurationFailed(0x03), 
	InProgress(0x04), 
	Canceled(0x05), 
	SignatureRequired(0x06), 
	InvalidTransacionId(0x07), 
	DeviceNotFound(0x08), 
	TransactionConfirmationRequired(0x09), 
	ActionRequired(0x0A),
	ConcurrentOperation(0x0B), 
	ReversalNotPossible(0x0C), 
	AlreadyReversed(0x0D);

	private final int value;

	private ZVTDeviceStatusCode(int value) {
		this.value = value;
	}

	public int getValue() {
		return value;
	}

	/**
	 * The lookup matches literal values, not ordinal positions, so reordering the constants leaves
	 * it correct; a new constant needs a case added here too.
	 */
	public static ZVTDeviceStatusCode findByValue(int value) {
		switch (value) {
		case 0x00:
			return Unknown;
		case 0x01:
			return Success;
		case 0x02:
			return DiscoveryFailed;
		case 0x03:
			return ConfigurationFailed;
		case 0x04:
			return InProgress;
		case 0x05:
			return Canceled;
		case 0x06:
			return SignatureRequired;
		case 0x07:
			return InvalidTransacionId;
		case 0x08:
			return DeviceNotFound;
		case 0x09:
			return TransactionConfirmationRequired;
		case 0x0A:
			return ActionRequired;
		case 0x0B:
			return ConcurrentOperation;
		case 0x0C:
			return ReversalNotPossible;
		case 0x0D:
			return AlreadyReversed;
		default:
			return null;
		}
	}
}
