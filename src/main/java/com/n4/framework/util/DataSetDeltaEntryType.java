/*
 * Kinds of change a data set delta entry can record.
 */
package com.n4.framework.util;

public enum DataSetDeltaEntryType {
    ADDED,
    DELETED,
    MOVED,
    CHANGED,
    MARK_DEFAULT,
    CLEAR_DEFAULT;
}
