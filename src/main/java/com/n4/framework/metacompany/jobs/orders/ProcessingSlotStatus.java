package com.n4.framework.metacompany.jobs.orders;

import com.n4.framework.lang.N4EnumObject;

/**
 * Enumeration for processing slot status names.
 */
public enum ProcessingSlotStatus implements N4EnumObject
{
    /**
     * Processing slots in status PLANNED are just planned and may be used for
     * processing.
     */
    PLANNED,

    /**
     * Processing slots in status REQUESTED have been requested but not started.
     */
    REQUESTED,

    /**
     * Processing slots in status STARTED have been started but not prepared.
     */
    STARTED,

    /**
     * Processing slots in status PREPARED have been prepared but not finished.
     */
    PREPARED,

    /**
     * Processing slots in status DONE have been finished.
     */
    DONE,
}
