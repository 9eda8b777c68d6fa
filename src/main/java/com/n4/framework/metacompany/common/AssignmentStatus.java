/*
 * Framework enum of assignment states that separates a first assignment from a reassignment, each
 * either pending, accepted or rejected, plus UNASSIGNED.
 */
package com.n4.framework.metacompany.common;

import com.n4.framework.lang.N4EnumObject;

public enum AssignmentStatus implements N4EnumObject {
    UNASSIGNED,
    ASSIGNED_BUT_NOT_ACCEPTED,
    ASSIGNED_AND_ACCEPTED,
    ASSIGNED_AND_REJECTED,
    REASSIGNED_AND_NOT_ACCEPTED,
    REASSIGNED_AND_ACCEPTED,
    REASSIGNED_AND_REJECTED;
}
