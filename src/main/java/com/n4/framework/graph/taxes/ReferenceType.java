package com.n4.framework.graph.taxes;

import com.n4.framework.lang.N4EnumObject;

/**
 * Defines available tax reference types.
 */
public enum ReferenceType implements N4EnumObject {

    /**
     * Streamlined Sales Tax (SST).
     */
    SST,

    /**
     * United Nations Standard Products and Services Code (UNSPSC).
     */
    UNSPSC
}
