/*
 * Lists AMOUNT and PERCENTAGE, the values ManualPriceAdjustment keeps in its type field.
 */
package com.n4.framework.metacompany.jobs.orders;

import com.n4.framework.lang.N4EnumObject;

public enum ManualPriceAdjustmentType implements N4EnumObject
{
	AMOUNT,
	PERCENTAGE
}
