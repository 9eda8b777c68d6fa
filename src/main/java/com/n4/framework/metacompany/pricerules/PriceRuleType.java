package com.n4.framework.metacompany.pricerules;

import com.n4.framework.lang.N4EnumObject;

/**
 * Kinds of price rule. Discounts and markups come in primary and secondary variants, and markups
 * are also split into discountable and non-discountable.
 */
public enum PriceRuleType implements N4EnumObject {
    /**
     * Primary Discount
     */
    DISCOUNT_PRIMARY, 
    /**
     * Secondary Discount
     */
    DISCOUNT_SECONDARY, 
    /**
     * Loyalty Discount
     */
    DISCOUNT_LOYALTY,
    /**
     * Promotion Discount
     */
    DISCOUNT_PROMOTION,
    /**
     * Cash Discount
     */
    DISCOUNT_CASH,
    /**
     * Primary discountable Markup
     */
    MARKUP_PRIMARY_DISCOUNTABLE,
    /**
     * Secondary discountable Markup
     */
    MARKUP_SECONDARY_DISCOUNTABLE,
    /**
     * Primary non-discountable Markup
     */
    MARKUP_PRIMARY_NON_DISCOUNTABLE,
    /**
     * Secondary non-discountable Markup
     */
    MARKUP_SECONDARY_NON_DISCOUNTABLE,
    /**
     * Price
     */
    PRICE 
}
