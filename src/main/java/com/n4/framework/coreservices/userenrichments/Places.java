/*
 * Fixed list of places, from ALL through HOLD_FILE, most of which match an enrichment kind
 * declared alongside.
 */
package com.n4.framework.coreservices.userenrichments;

import com.n4.framework.lang.N4EnumObject;

public enum Places implements N4EnumObject {
    ALL,
    STARRED,
    LIKED,
    ARCHIVED,
    MUTED,
    COMMENTED,
    HAS_TODO,
    HAS_REMINDER,
    PLANNED_EXECUTION_DATE,
    HIGHLIGHT_COLOR,
    HOLD_FILE
}
