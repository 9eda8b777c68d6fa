/*
 * Categories of work a ticket can describe, such as bugs or feature requests.
 */
package com.n4.framework.metacompany.jobs;

import com.n4.framework.lang.N4EnumObject;

public enum TicketType implements N4EnumObject {
    BUG,
    SERVICE_CALL,
    REQUEST,
    FEATURE,
    IMPROVEMENT,
    POTENTIAL_PRODUCTION_ISSUE

}
