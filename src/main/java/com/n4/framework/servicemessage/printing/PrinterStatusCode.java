/*
 * Enumerates printer status codes, each with a fixed int from 0 to 11: one OK state, one warning
 * and several error states.
 */
package com.n4.framework.servicemessage.printing;

public enum PrinterStatusCode {
	STATE_OK (0),
	STATE_WARN_PAPER_NEAR_END (1),
	STATE_ERROR_MEMORY (2),
	STATE_ERROR_COVER (3),
	STATE_ERROR_NO_PAPER (4),
	STATE_ERROR_HEAD_TEMPERATURE (5),
	STATE_ERROR_HEAD (6),
	STATE_ERROR_VOLTAGE (7),
	STATE_ERROR_CUTTER (8),
	STATE_ERROR_PAPER_FEED (9),
	STATE_ERROR_UNKOWN (10),
	STATE_UNKOWN (11);

	private final int value;

	private PrinterStatusCode(int value) {
		this.value = value;
	}

	public int getValue() {
		return value;
	}

	/**
	 * Looks codes up with an explicit switch; a code such as 12 returns null, unlike 10 and 11,
	 * which map to the STATE_ERROR_UNKOWN and STATE_UNKOWN constants.
	 */
	public static PrinterStatusCode findByValue(int value) {
		switch(value) {
			case 0:
				return STATE_OK;
			case 1:
				return STATE_WARN_PAPER_NEAR_END;
			case 2:
				return STATE_ERROR_MEMORY;
			case 3:
				return STATE_ERROR_COVER;
			case 4:
				return STATE_ERROR_NO_PAPER;
			case 5:
				return STATE_ERROR_HEAD_TEMPERATURE;
			case 6:
				return STATE_ERROR_HEAD;
			case 7:
				return STATE_ERROR_VOLTAGE;
			case 8:
				return STATE_ERROR_CUTTER;
			case 9:
				return STATE_ERROR_PAPER_FEED;
			case 10:
				return STATE_ERROR_UNKOWN;
			case 11:
				return STATE_UNKOWN;
			default:
				return null;
		}
	}
}
