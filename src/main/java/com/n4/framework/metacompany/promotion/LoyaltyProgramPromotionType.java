package com.n4.framework.metacompany.promotion;

import com.n4.framework.lang.N4EnumObject;

/**
 *
 * LoyaltyProgramPromotionType - Describes the type of a promotion within a loyalty program.
 *
 * Possible values:
 *
 * <ul>
 * <li>COLLECT_ITEMS</li>
 * <li>COLLECT_PURCHASES</li>
 * <li>COLLECT_PURCHASES_MIN_AMOUNT</li>
 * <li>COLLECT_PURCHASES_MIN_QUANTITY</li>
 * </ul>
 *
 */
public enum LoyaltyProgramPromotionType implements N4EnumObject {
    /**
     * Declaration order sets each constant's ordinal, so reordering changes ordinal() and
     * compareTo results.
     */
    COLLECT_ITEMS,
    COLLECT_PURCHASES,
    COLLECT_PURCHASES_MIN_AMOUNT,
    COLLECT_PURCHASES_MIN_QUANTITY;
}
