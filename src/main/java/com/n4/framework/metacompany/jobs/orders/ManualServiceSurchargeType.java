package com.n4.framework.metacompany.jobs.orders;

import com.n4.framework.lang.N4EnumObject;

/**
 * Values for the type property of ManualServiceSurcharge.
 */
public enum ManualServiceSurchargeType implements N4EnumObject
{
	AMOUNT,
	PERCENTAGE
}
