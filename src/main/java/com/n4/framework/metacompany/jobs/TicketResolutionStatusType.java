/*
 * Possible outcomes for a ticket, used as TicketResolutionStatus values.
 */
package com.n4.framework.metacompany.jobs;

import com.n4.framework.lang.N4EnumObject;

public enum TicketResolutionStatusType implements N4EnumObject {
    SOLVED,
    INSOLVABLE,
    INVALID,
    NOT_REPRODUCIBLE,
    REJECTED,
    DUPLICATE
}
