/*
 * Enumerates three billing states: unbilled, partially billed, and billed.
 */
package com.n4.framework.metacompany.jobs;

import com.n4.framework.lang.N4EnumObject;

public enum BillingStatus implements N4EnumObject
{
	UNBILLED,
	PARTIALLY_BILLED,
	BILLED
}
