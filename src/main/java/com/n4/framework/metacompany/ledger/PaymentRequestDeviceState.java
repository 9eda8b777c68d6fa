package com.n4.framework.metacompany.ledger;

import com.n4.framework.lang.N4EnumObject;

/**
 * States of a payment terminal while a payment request is handled.
 */
public enum PaymentRequestDeviceState implements N4EnumObject {

    /**
     * Unknown device state
     */
    UNKNOWN,

    /**
     * The device is not reachable
     */
    UNREACHABLE,

    /**
     * ordinal() follows declaration order, so inserting a constant shifts the ordinals of all
     * later ones.
     */
    TIMEDOUT,
    /**Terminal processing signature, pin or
            payment/printing etc.
     */
    PROCESSING,
    FINAL,
    UNSUPPORTED_CARD_PRESENT,
    WAITING_FOR_TIP_SELECTION,
    WAITING_FOR_PAYMENT_AMOUNT_CONFIRMATION,
    WAITING_FOR_PRESENTATION_OF_PAYMENT_METHOD_CONTACTLESS_ENABLED,
    WAITING_FOR_PIN_ENTRY,
    WAITING_FOR_SIGNATURE,
    WAITING_FOR_RECEIPT,
    WAITING_FOR_SELECTION_OF_PAYMENT_METHOD,
    WAITING_FOR_PRESENTATION_OF_PAYMENT_METHOD_CONTACTLESS_DISABLED,
    WAITING_FOR_CASHBACK_SELECTION,
    WAITING_FOR_VOUCHER_SELECTION,
    NEED_REFERRAL_CODE,
    NEED_SIGNATURE_VERIFICATION

}
