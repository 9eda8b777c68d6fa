package com.n4.framework.metacompany.loyaltyprogram;

import com.n4.framework.lang.N4EnumObject;

/**
 * Loyaltypoints rule expression type
 * 
 * Possible values for the type field
 *
 */
public enum LoyaltyPointsEarningRuleExpressionType 
	implements N4EnumObject 
{
	/**
	 * ANY_ORDER is the platform default type for an earning rule expression.
	 */
	ANY_ORDER,
	RESOURCE,
	RESOURCE_CATEGORY,
	CUSTOMER,
	TAG,
	SALES_CHANNEL,
	CUSTOMER_COLLECTION
}
