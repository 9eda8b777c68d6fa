package com.n4.framework.metacompany.rsvp;

import com.n4.framework.lang.N4EnumObject;

/**
 * Status type for rsvp approval states.
 *
 */
public enum ApprovalStatusType implements N4EnumObject
{

    /**
     * Approval is pending
     */
    APPROVAL_PENDING,

    /**
     * RSVP was approved.
     */
    APPROVED,

    /**
     * RSVP was rejected.
     */
    REJECTED,

    /**
     * Acknowledgement is pending
     */
    ACKNOWLEDGEMENT_PENDING,

    /**
     * RSVP was acknowledged.
     */
    ACKNOWLEDGED,

    /**
     * Pending execution was retracted.
     */
    RETRACTED

}
