package com.n4.framework.model.common;

import com.n4.framework.lang.N4EnumObject;

/**
 * Enum representing a ParticipantLeftOnType.
 * 
 */
public enum ParticipantLeftOnType implements N4EnumObject {

    /**
     * Participant left willingly
     */
    LEAVING,

    /**
     * Participant was removed
     */
    REMOVED,

    /**
     * These values are stored in ParticipantLeftOnInfo reason, which has no default and stays null
     * unless set.
     */
    ;
}
