/*
 * Kinds of change a value can undergo: added, modified or removed.
 */
package com.n4.framework.model.versioning;

public enum ChangeOperation {
    ADDED,
    MODIFIED,
    REMOVED
}
