/*
 * Seven tax rate kinds, standard through special, plus UNSPECIFIED.
 */
package com.n4.framework.graph.taxes;

import com.n4.framework.lang.N4EnumObject;

public enum TaxRateType implements N4EnumObject
{
    STANDARD,
    REDUCED_1,
    REDUCED_2,
    SUPER_REDUCED,
    PARKING,
    SPECIAL,
    UNSPECIFIED
}
