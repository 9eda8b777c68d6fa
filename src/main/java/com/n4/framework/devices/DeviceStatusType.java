/*
 * Enumerates the seven outcomes a DeviceStatus can report.
 */
package com.n4.framework.devices;

import com.n4.framework.lang.N4EnumObject;

public enum DeviceStatusType implements N4EnumObject
{
	OK,
	BUSY,
	INVALID,
	INIT_FAILURE,
	PROCESS_FAILURE,
	TIMEOUT,
	CANCELLED
}
