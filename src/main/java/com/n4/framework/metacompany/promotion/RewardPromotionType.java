/*
 * Lists the nine kinds of reward promotion as plain constants implementing N4EnumObject.
 */
package com.n4.framework.metacompany.promotion;

import com.n4.framework.lang.N4EnumObject;

public enum RewardPromotionType implements N4EnumObject {
    NUMBER_OF_ITEMS,
    AMOUNT_SPENT,
    NUMBER_OF_VISITS,
    LAST_VISIT,
    NEXT_VISIT,
    REVENUE,
    REVENUE_WITHIN_TIME_SPAN,
    SPECIAL_DATE,
    CUSTOM_DATE
}
