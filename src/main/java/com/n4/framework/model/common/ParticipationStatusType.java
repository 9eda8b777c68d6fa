package com.n4.framework.model.common;

import com.n4.framework.lang.N4EnumObject;

/**
 * Enum representing a ParticipationStatusType.
 * 
 */
public enum ParticipationStatusType implements N4EnumObject {

    /**
     * Accepted by participant
     */
    ACCEPTED,

    /**
     * Declined by participant
     */
    DECLINED,

    /**
     * Pending response by participant
     */
    PENDING,

    /**
     * Set to tentative by participant
     */
    TENTATIVE,

    /**
     * Type argument of the Participant status property, which has no default and starts null.
     */
    ;
}
