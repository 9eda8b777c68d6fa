/*
 * Counting states of a stock-taking count, from not counted through reconciled or canceled.
 */
package com.n4.framework.metacompany.resources;

import com.n4.framework.lang.N4EnumObject;

public enum StockTakingCountStatus implements N4EnumObject {
    NOT_COUNTED,
    PENDING,
    PAUSED,
    COUNTED_UNRECONCILED,
    COUNTED_RECONCILED,
    CANCELED
}
