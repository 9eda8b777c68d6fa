/*
 * Kinds of reward invitation rule expression; RewardInvitationRuleExpression registers ANY_ORDER
 * as its default type.
 */
package com.n4.framework.metacompany.promotion;

import com.n4.framework.lang.N4EnumObject;

public enum  RewardInvitationRuleExpressionType
     implements
     	N4EnumObject
{
	ANY_ORDER,
	RESOURCE,
	RESOURCE_CATEGORY,
	CUSTOMER,
	TAG,
	SALES_CHANNEL,
	CUSTOMER_COLLECTION;

	private RewardInvitationRuleExpressionType()
	{
	}

}
