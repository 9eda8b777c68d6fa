/*
 * Nine constants naming reasons to cancel a line item, implementing N4EnumObject without members
 * of their own.
 */
package com.n4.framework.metacompany.jobs;

import com.n4.framework.lang.N4EnumObject;

public enum LineItemCancelationReason implements N4EnumObject
{
    CUSTOMER_COMPLAINT,
    CUSTOMER_CANCEL,
    TYPING_ERROR,
    LOSS,
    BROKEN,
    CORRECTION,
    NO_SHOW,
    PREPAYMENT_MISSED,
    UNAVAILABLE
}
