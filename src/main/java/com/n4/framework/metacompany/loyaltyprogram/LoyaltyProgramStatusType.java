/*
 * Values held in the Status field of the loyalty program display classes.
 */
package com.n4.framework.metacompany.loyaltyprogram;

import com.n4.framework.lang.N4EnumObject;

/**
 * All possible status.
 */
public enum LoyaltyProgramStatusType implements N4EnumObject
{
	DRAFT,
	ACTIVE,
	ARCHIVED
}
