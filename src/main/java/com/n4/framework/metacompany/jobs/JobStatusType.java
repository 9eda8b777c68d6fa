/*
 * Ten job states, used as the type parameter of Status in both display objects.
 */
package com.n4.framework.metacompany.jobs;

import com.n4.framework.lang.N4EnumObject;

public enum JobStatusType implements N4EnumObject
{
    PLANNED,
    SCHEDULED,
    ACTIVE,
    PENDING,
    ON_HOLD,
    COMPLETED,
    CANCELLED,
    FAILED,
    DRAFT,
    CHANGING
}
