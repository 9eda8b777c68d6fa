/*
 * Values choosing whether loyalty points are earned on discounted or nondiscounted amounts.
 */
package com.n4.framework.metacompany.loyaltyprogram;

import com.n4.framework.lang.N4EnumObject;

public enum LoyaltyProgramEarningStrategy implements N4EnumObject
{
	DISCOUNTED_AMOUNTS,
	NONDISCOUNTED_AMOUNTS
}
