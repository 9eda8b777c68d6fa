package com.n4.framework.model.common;

import com.n4.framework.lang.N4EnumObject;

/**
 * Enum representing a ParticipantUsageType.
 * 
 */
public enum ParticipantUsageType implements N4EnumObject {

    /**
     * Standard messaging participant
     */
    MESSAGING,

    /**
     * RSVP participant
     */
    RSVP,

    /**
     * MESSAGING is the Participant default, applied when no usageType is given.
     */
    ;
}
