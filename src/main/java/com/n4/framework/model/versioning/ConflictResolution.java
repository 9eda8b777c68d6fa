/*
 * Ways to settle a conflicting difference: local, server, or a given value.
 */
package com.n4.framework.model.versioning;

public enum ConflictResolution {
    USE_LOCAL,
    USE_SERVER,
    USE_SPECIFIC
}
