/*
 * Kinds of target an offer can apply to, as an N4 enum object.
 */
package com.n4.framework.metacompany.promotion;

import com.n4.framework.lang.N4EnumObject;

public enum OfferTargetType
    implements N4EnumObject
{
    SALES_ITEM, SALES_CATEGORY, TAG, BASKET;

} // OfferTargetType
