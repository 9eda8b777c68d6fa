/*
 * Maps the integer status codes of the CashGuard service to named constants, each holding its raw
 * value for getValue and for reverse lookup through findByValue.
 */
package com.n4.ServiceMessage.ServiceMessage.CashGuard;

/**
 * The status codes returned by the CashGuard service
 *
 */
public enum CashGuardStatusCode {
	STATUS_OK(0),
	STATUS_BUSY(0x1),
	STATUS_ERROR(0x2),
	STATUS_WARNING(0x3),
	STATUS_INPUT_PARAM_ERROR(0x4),
	STATUS_CLOSED(0x5),
	STATUS_TIMEOUT(0x6),
	STATUS_SENDFAILED(0x7),
	STATUS_PAYOUT_REST(0x8),
	STATUS_PORT_ERROR(0x9),
	STATUS_PAYCLEAR_ERROR(0x0a),
	STATUS_PAYOUT_LIMIT(0x0B),
	STATUS_NOT_SUPPORTED(0x0c),
	STATUS_NOT_INITIALIZED(0x40),
	;
	
	private CashGuardStatusCode(int value) {
		this.value = value;
	}

	public int getValue() {
		return this.value;
	}

	/**
	 * Looks a constant up by raw value with a switch, so each new constant also needs a case here.
	 * Any value without a case, such as 0x0D or 0x41, returns null rather than throwing, and
	 * callers must check for it.
	 */
	public static CashGuardStatusCode findByValue(int value) {
		switch (value) {
		  case 0x40: return STATUS_NOT_INITIALIZED;
		  case 0: return STATUS_OK;
		  case 0x02: return STATUS_ERROR;
		  case 0x03: return STATUS_WARNING;
		  case 0x04: return STATUS_INPUT_PARAM_ERROR;
		  case 0x05: return STATUS_CLOSED;
		  case 0x06: return STATUS_TIMEOUT;
		  case 0x07: return STATUS_SENDFAILED;
		  case 0x08: return STATUS_PAYOUT_REST;
		  case 0x09: return STATUS_PORT_ERROR;
		  case 0x0a: return STATUS_PAYCLEAR_ERROR;
		  case 0x0b: return STATUS_PAYOUT_LIMIT;
		  case 0x01: return STATUS_BUSY;
		  case 0x0c: return STATUS_NOT_SUPPORTED;
		  default: return null;  
		}
	}

	private final int value;

}
