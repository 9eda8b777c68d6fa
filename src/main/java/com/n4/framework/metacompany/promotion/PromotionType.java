/*
 * Enumerates the four kinds of promotion as an N4EnumObject.
 */
package com.n4.framework.metacompany.promotion;

import com.n4.framework.lang.N4EnumObject;

public enum PromotionType implements N4EnumObject {
    OFFER,
    COUPON,
    REWARD,
    LOYALTY_PROGRAM
}
