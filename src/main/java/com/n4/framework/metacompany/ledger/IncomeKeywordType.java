/*
 * Kinds of income keyword, stored as the type of IncomeKeyword and of its display classes.
 */
package com.n4.framework.metacompany.ledger;

import com.n4.framework.lang.N4EnumObject;

public enum IncomeKeywordType implements N4EnumObject {
    RESERVATION_FEE,
    CANCELLATION_FEE,
    RETURN_FEE,
    GIFT_WRAP_FEE,
    SHIPMENT_FEE,
    PAYMENT_METHOD_FEE,
    DUNNING_FEE,
    DEFAULT_INTEREST;
}
