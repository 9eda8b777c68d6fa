/*
 * Kinds of offer, as an N4 enum object; OfferDisplayInfo and OfferDisplayObject each hold one of
 * these as offerType.
 */
package com.n4.framework.metacompany.promotion;

import com.n4.framework.lang.N4EnumObject;

public enum OfferType
    implements N4EnumObject
{
    SPECIAL_PRICE,
    NEW_PRICE_VS_OLD_PRICE,
    BUNDLE_PRICE,
    BUY_X_GET_Y_FREE,
    BUY_X_PAY_Y,
    DEFINED_CASH_DISCOUNT_ON_PRICE,
    DEFINED_PERCENTAGE_DISCOUNT_ON_PRICE,
    QUANTITY_BASED_CASH_DISCOUNT,
    QUANTITY_BASED_PERCENTAGE_DISCOUNT,
    AMOUNT_BASED_CASH_DISCOUNT,
    AMOUNT_BASED_PERCENTAGE_DISCOUNT,
    QUANITY_BASED_FREE_PRODUCT,
    AMOUNT_BASED_FREE_PRODUCT;

} // OfferType
