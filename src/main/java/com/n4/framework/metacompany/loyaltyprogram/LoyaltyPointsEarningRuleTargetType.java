/*
 * Enumerates the three kinds of target a LoyaltyPointsEarningRuleTarget can record.
 */
package com.n4.framework.metacompany.loyaltyprogram;

import com.n4.framework.lang.N4EnumObject;

public enum LoyaltyPointsEarningRuleTargetType implements N4EnumObject
{
    ANY_ORDER,
    RESOURCE,
    RESOURCE_CATEGORY;
}
