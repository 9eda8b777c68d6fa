/*
 * Lists four VAT categories as an enum usable wherever N4EnumObject is expected.
 */
package com.n4.framework.marketplace.external.fill.edi;

import com.n4.framework.lang.N4EnumObject;

public enum VatType
    implements N4EnumObject
{
    STANDARD_VAT, 
    NO_VAT, 
    REDUCED_VAT, 
    REDUCED_VAT_TAKE_AWAY;
}
