/*
 * Six actions that a payment request notification can carry, declared as an N4EnumObject.
 */
package com.n4.framework.metacompany.ledger;

import com.n4.framework.lang.N4EnumObject;

public enum PaymentRequestNotificationActionType implements N4EnumObject {

    START_TRANSACTION,
    CANCEL_TRANSACTION,
    OPTIONS_CHANGED,
    SIGNATURE_CONFIRMED,
    SIGNATURE_REJECTED,
    REFERRAL_CODE_ENTERED

}
