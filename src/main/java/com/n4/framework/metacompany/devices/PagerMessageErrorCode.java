package com.n4.framework.metacompany.devices;

import com.n4.framework.lang.N4EnumObject;

/**
 * Separates an unreachable pager from an unreachable device that does the paging.
 */
public enum PagerMessageErrorCode implements N4EnumObject
{
	/**
	 * Pager not reachable
	 */
	PAGER_NOT_REACHABLE,
	/**
	 * Device with the pager capabilities is not reachable
	 */
	PAGING_DEVICE_NOT_REACHABLE
	;
}
