/*
 * Phases of a whole stock taking, from preparation through completion or cancellation.
 */
package com.n4.framework.metacompany.resources;

import com.n4.framework.lang.N4EnumObject;

public enum StockTakingStatusType implements N4EnumObject {
    IN_PREPARATION,
    IN_PROGRESS,
    IN_RECONCILIATION,
    COMPLETED,
    COMPLETED_RECONCILIATION,
    CANCELED
}
