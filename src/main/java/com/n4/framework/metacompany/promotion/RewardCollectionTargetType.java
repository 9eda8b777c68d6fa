/*
 * Lists the three values a RewardCollectionTarget's type field can take.
 */
package com.n4.framework.metacompany.promotion;

import com.n4.framework.lang.N4EnumObject;

public enum RewardCollectionTargetType implements N4EnumObject {

	SALES_ITEM, SALES_CATEGORY, BASKET;

}
