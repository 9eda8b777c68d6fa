package com.n4.framework.graph.taxes;

import com.n4.framework.lang.N4EnumObject;

/**
 * Defines available tax credit types.
 */
public enum TaxCreditType implements N4EnumObject {

    /**
     * No tax credits for taxes with the same country and level.
     */
    NONE,

    /**
     * Credits for all other taxes.
     */
    ALL,

    /**
     * Credits only for taxes with the same level.
     */
    SAME,

    /**
     * Bidirectional credits for high/low differences.
     */
    RECIPROCAL,

    /**
     * Credit for all other taxes from the same country.
     */
    COMPLETE
}
