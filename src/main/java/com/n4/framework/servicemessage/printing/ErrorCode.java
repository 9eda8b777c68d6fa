/*
 * Enumerates error codes, each bound to a fixed int from 0 to 11, and maps such ints back to their
 * constants.
 */
package com.n4.framework.servicemessage.printing;

public enum ErrorCode {
	ERR_NONE (0),
	ERR_INVALID_SETUP_PARAMETERS (1),
	ERR_INVALID_RESOURCE_IDENTIFIER (2),
	ERR_INVALID_NAME (3),
	ERR_INVALID_FILESIZE (4),
	ERR_INVALID_PRINTER (5),
	ERR_INVALID_DIMENSION (6),
	ERR_INSUFFICIENT_STORAGE (7),
	ERR_INTERNAL (8),
	ERR_CUPS (9),
	ERR_NOT_LOCAL (10),
	ERR_COMMUNICATION_ERROR (11);

	private final int value;

	private ErrorCode(int value) {
		this.value = value;
	}

	public int getValue() {
		return value;
	}

	/**
	 * Uses an explicit switch rather than the ordinal, so each number stays tied to its listed
	 * value; any value outside 0 to 11, such as 12 or -1, yields null, which callers must handle.
	 */
	public static ErrorCode findByValue(int value) {
		switch(value) {
			case 0:
				return ERR_NONE;
			case 1:
				return ERR_INVALID_SETUP_PARAMETERS;
			case 2:
				return ERR_INVALID_RESOURCE_IDENTIFIER;
			case 3:
				return ERR_INVALID_NAME;
			case 4:
				return ERR_INVALID_FILESIZE;
			case 5:
				return ERR_INVALID_PRINTER;
			case 6:
				return ERR_INVALID_DIMENSION;
			case 7:
				return ERR_INSUFFICIENT_STORAGE;
			case 8:
				return ERR_INTERNAL;
			case 9:
				return ERR_CUPS;
			case 10:
				return ERR_NOT_LOCAL;
			case 11:
				return ERR_COMMUNICATION_ERROR;
			default:
				return null;
		}
	}
}
