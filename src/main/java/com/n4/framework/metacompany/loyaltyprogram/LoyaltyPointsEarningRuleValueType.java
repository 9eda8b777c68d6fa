/*
 * Enumerates the three ways a LoyaltyPointsEarningRuleValue can be interpreted through its type.
 */
package com.n4.framework.metacompany.loyaltyprogram;

import com.n4.framework.lang.N4EnumObject;

public enum LoyaltyPointsEarningRuleValueType implements N4EnumObject
{
    POINTS,
    POINTS_PER_AMOUNT,
    POINTS_PER_QUANTITY;
}
