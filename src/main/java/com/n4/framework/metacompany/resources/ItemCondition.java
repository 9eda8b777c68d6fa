package com.n4.framework.metacompany.resources;

import com.n4.framework.lang.N4EnumObject;

/**
 * Listed from new through the used grades to damaged. ordinal() follows this order, so inserting a
 * constant shifts later values.
 */
public enum ItemCondition implements N4EnumObject {
    /**
     * Item is new
     */
    NEW,
    /**
     * Item is refurbished
     */
    REFURBISHED,
    /**
     * Item is used in like new condition
     */
    USED_LIKE_NEW,
    /**
     * Item is used in very good condition
     */
    USED_VERY_GOOD,
    /**
     * Item is used in good condition
     */
    USED_GOOD,
    /**
     * Item is used in acceptable condition
     */
    USED_ACCEPTABLE,
    /**
     * Item is damaged
     */
    DAMAGED
}
