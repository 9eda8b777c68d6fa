/*
 * Maps the integer codes 0 to 7 to error constants and back: getValue gives a constant's number,
 * and findByValue does the reverse.
 */
package com.n4.framework.servicemessage.identity;

public enum ErrorCode
{
	ERR_INVALID(0),
	ERR_BUSY(1),
	ERR_ACCESS_DENIED(2),
	ERR_OUT_OF_MEMORY(3),
	ERR_FILE_IO(4),
	ERR_FTM_CONNECTION(5),
	ERR_FTM_START(6),
	ERR_INTERNAL(7);

	private final int value;
	ErrorCode(int value)
	{
		this.value = value;
	}
	public int getValue()
	{
		return this.value;
	}

	public static ErrorCode findByValue(int value)
	{
		switch (value)
		{
			case 0:
				return ERR_INVALID;
			case 1:
				return ERR_BUSY;
			case 2:
				return ERR_ACCESS_DENIED;
			case 3:
				return ERR_OUT_OF_MEMORY;
			case 4:
				return ERR_FILE_IO;
			case 5:
				return ERR_FTM_CONNECTION;
			case 6:
				return ERR_FTM_START;
			case 7:
				return ERR_INTERNAL;
		}
		// Any value outside 0 to 7, such as 8 or -1, ends up here and yields null, so callers must
		// check the result.
		return null;
	}

}
