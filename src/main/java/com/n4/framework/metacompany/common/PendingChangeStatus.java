package com.n4.framework.metacompany.common;

import com.n4.framework.lang.N4EnumObject;

/**
 * Describes the current status of a pendingChange.
 */

public enum PendingChangeStatus implements N4EnumObject
{
    /**
     * A change that has been requested but not yet allowed or disallowed.
     */
    PENDING,

    /**
     * A change that has been approved.
     */
    APPROVED,

    /**
     * A change that has been denied.
     */
    REJECTED

}
