/*
 * Six kinds of thing a RewardTarget can be typed as.
 */
package com.n4.framework.metacompany.promotion;

import com.n4.framework.lang.N4EnumObject;

public enum RewardTargetType implements N4EnumObject
{
	SALES_ITEM,
	SALES_CATEGORY,
	BASKET,
	VISIT,
	REVENUE,
	SPECIAL_DATE;
}
