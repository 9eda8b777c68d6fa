package com.n4.framework.model.common;

import com.n4.framework.lang.N4EnumObject;

/**
 * Enum representing a ParticipantRole.
 * 
 */
public enum ParticipantRole implements N4EnumObject {

    /**
     * Owner
     */
    OWNER,

    /**
     * Moderator
     */
    MODERATOR,

    /**
     * Attendee
     */
    ATTENDEE,

    /**
     * Mentioned
     */
    MENTIONED,

    /**
     * RSVP needs acknowledgement
     */
    RSVP_ACKNOWLEDGER,

    /**
     * RSVP For your information (no acknowledgement)
     */
    RSVP_FYI,

    /**
     * These values are stored in Participant role, which has no default and stays null unless set
     * or supplied in the map.
     */
    ;
}
