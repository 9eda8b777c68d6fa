/*
 * The three kinds a TaxValue can be; TaxValue defaults to RATE.
 */
package com.n4.framework.graph.taxes;

import com.n4.framework.lang.N4EnumObject;

public enum TaxValueType implements N4EnumObject
{
    RATE,
    FLAT,
    UNSPECIFIED
}
