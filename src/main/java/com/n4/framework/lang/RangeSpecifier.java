package com.n4.framework.lang;

/**
 * Specifies which boundaries of a range are open or closed.
 */
public enum RangeSpecifier implements N4EnumObject {

    /**
     * Range with both ends being open. Means range from lower to upper exclusive lower and upper value.
     */
    OPEN,

    /**
     * Range with both ends being closed. Means range from lower to upper inclusive lower and upper
     * value.
     */
    CLOSED,

    /**
     * Range with lower end being closed and upper being open. Means range from lower to upper
     * inclusive lower and exclusive upper value.
     */
    CLOSED_OPEN,

    /**
     * Range with lower end being open and upper being closed. Means range from lower to upper exclusive
     * lower and inclusive upper value.
     */
    OPEN_CLOSED;

}
