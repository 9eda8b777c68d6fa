package com.n4.framework.metacompany.resources;

import com.n4.framework.lang.N4EnumObject;

/**
 * Defines an enum of the valuation method
 */

public enum ValuationMethod implements N4EnumObject {
    /**
     * These three constants are the full set of valuation methods.
     */
    LINEAR, PROGRESSIVE, DEGRESSIVE
}
