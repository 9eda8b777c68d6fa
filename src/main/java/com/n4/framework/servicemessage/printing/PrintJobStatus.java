/*
 * Enumerates print job states with fixed int codes from 0 to 7 and maps codes back to their
 * constants.
 */
package com.n4.framework.servicemessage.printing;

public enum PrintJobStatus {
	STATE_COMPLETED (0),
	STATE_PENDING (1),
	STATE_HELD (2),
	STATE_PROCESSING (3),
	STATE_STOPPED (4),
	STATE_CANCELED (5),
	STATE_ERROR (6),
	STATE_UNKOWN (7);

	private final int value;

	private PrintJobStatus(int value) {
		this.value = value;
	}

	public int getValue() {
		return value;
	}

	/**
	 * Any code outside 0 to 7 returns null rather than STATE_UNKOWN, so callers must handle both
	 * cases.
	 */
	public static PrintJobStatus findByValue(int value) {
		switch(value) {
			case 0:
				return STATE_COMPLETED;
			case 1:
				return STATE_PENDING;
			case 2:
				return STATE_HELD;
			case 3:
				return STATE_PROCESSING;
			case 4:
				return STATE_STOPPED;
			case 5:
				return STATE_CANCELED;
			case 6:
				return STATE_ERROR;
			case 7:
				return STATE_UNKOWN;
			default:
				return null;
		}
	}
}
