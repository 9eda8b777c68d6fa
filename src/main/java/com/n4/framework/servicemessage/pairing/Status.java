package com.n4.framework.servicemessage.pairing;

/**
 * Each constant has a fixed integer code that is independent of its ordinal. Changing or reusing a
 * number breaks the round trip through findByValue.
 */
public enum Status {
	
	/**
	 *  signals a success; usually a pairing session of this client with the server device
	 was retrieved;
	 */
	SUCCESS(0),
	
	/**
	 *  signals that the client is already paired via an identifier-based pairing (exclusive or bidirectional)
	 */
	SUCCESS_IDENTIFIER_BASED(1),
	
	/**
	 * signals that the pairing session between this client and the server was already established
	 */
	SUCCESS_CONNECTION_BASED(2),
	/**
	 * Codes 0 to 2 are success variants and 3 to 10 are errors. A success check has to accept all
	 * three success values, not only SUCCESS.
	 */
	ERR_FAILED(3),
	//set, if the caller is not allowed to perform an operation on this endpoint.
	ERR_UNAUTHORIZED(4),
	
	/**
	 *  indicates that the given key is invalid and cannot be used by the server device.
	 */
	ERR_INVALID_KEY(5),
	
	/**
	 *  set, if a service was requested that is not available on the target device.
	 */
	ERR_INVALID_SERVICE(6),
	ERR_DEVICE_MISSING(7),
	
	/**
	 *  set, if a pair request was rejected due to an already existing exclusive pairing between the client and the server device, which is still active.
	 */
	ERR_BLOCKED_BY_EXCLUSIVE_PAIRING(8),
	
	/**
	 *  set, if the request was rejected due to an exclusive pairing was requested, but not allowed by the server.
	 */
	ERR_EXCLUSIVENESS_IMPOSSIBLE(9),
	
	/**
	 * Internal error or exception.
	 */
	ERR_INTERNAL(10),
	;
	
	private final int value;
	
	private Status(int value) {
		this.value = value;
	}
	
	public int getValue() {
		return value;
	}
	
	/**
	 * Returns null for any number outside 0 to 10, so callers must handle an unknown code. A new
	 * constant needs a matching case here.
	 */
	public static Status findByValue(int value) {
		switch (value) {
			case 0:
				return SUCCESS;
			case 1:
				return SUCCESS_IDENTIFIER_BASED;
			case 2:
				return SUCCESS_CONNECTION_BASED;
			case 3:
				return ERR_FAILED;
			case 4:
				return ERR_UNAUTHORIZED;
			case 5:
				return ERR_INVALID_KEY;
			case 6:
				return ERR_INVALID_SERVICE;
			case 7:
				return ERR_DEVICE_MISSING;
			case 8:
				return ERR_BLOCKED_BY_EXCLUSIVE_PAIRING;
			case 9:
				return ERR_EXCLUSIVENESS_IMPOSSIBLE;
			case 10:
				return ERR_INTERNAL;
			default:
				return null;
		}
	}
}
