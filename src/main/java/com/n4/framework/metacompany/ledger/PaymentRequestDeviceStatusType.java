/*
 * Ten status values for a payment request device, declared as an N4EnumObject; declaration order
 * fixes each ordinal.
 */
package com.n4.framework.metacompany.ledger;

import com.n4.framework.lang.N4EnumObject;

public enum PaymentRequestDeviceStatusType implements N4EnumObject {

    SUCCESS,
    GENERAL_ERROR,
    OPERATION_IN_PROGRESS,
    INVALID_PARAMETERS,
    TIMEOUT,
    CONNECTION_FAILED,
    BUFFER_OVERFLOW,
    CANCELED,
    DEVICE_LOCKED,
    DUPLICATE_PAYMENT

}
