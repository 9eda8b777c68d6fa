package com.n4.framework.servicemessage.documentscanning;

/** Application layer error codes. */

public enum StatusCode {

	/** Operation successful. */

	SUCCESS(0),

	/** Operation failed. Invalid input. */

	ERR_INVALID(1),

	/** Operation failed. Scanner is busy. */

	ERR_BUSY(2),

	/** Operation failed. Permission to access resource denied. */

	ERR_ACCESS_DENIED(3),

	/** Operation failed. Out of memory. */

	ERR_OUT_OF_MEMORY(4),

	/** Operation failed. File IO error. */

	ERR_FILE_IO(5),

	/** Operation failed. FTM connection error. */

	ERR_FTM_CONNECTION(6),

	/** Operation failed. Start FTM error. */

	ERR_FTM_START(7),

	/** Operation failed. Internal error. */

	ERR_INTERNAL(8);

	/**
	 * Integer code for each constant, 0 to 8 in declaration order.
	 */
	private final int value;

	private StatusCode(int value) {
		this.value = value;
	}

	/**
	 * Get the integer value of this enum value.
	 */
	public int getValue() {
		return value;
	}

	/**
	 * Find the enum type by its integer value.
	 *
	 * @return null if the value is not found.
	 */
	public static StatusCode findByValue(int value) {
		// Each code is mapped explicitly, so a new constant also needs a case here. Unknown values
		// such as 9 or -1 return null.
		switch (value) {
		case 0:
			return SUCCESS;
		case 1:
			return ERR_INVALID;
		case 2:
			return ERR_BUSY;
		case 3:
			return ERR_ACCESS_DENIED;
		case 4:
			return ERR_OUT_OF_MEMORY;
		case 5:
			return ERR_FILE_IO;
		case 6:
			return ERR_FTM_CONNECTION;
		case 7:
			return ERR_FTM_START;
		case 8:
			return ERR_INTERNAL;
		default:
			return null;
		}
	}
}
