package com.n4.framework.metacompany.jobs.cuwo;

import com.n4.framework.lang.N4EnumObject;

/**
 * Represents a workflow attempt status.
 */
public enum CustomWorkflowStatus implements N4EnumObject {

    /**
     * Reordering these constants changes their ordinal values.
     */
    PENDING,    // Initial, waiting to start
    RUNNING,    // Waiting for an update
    SUCCEEDED,  // Resolve successful
    FAILED,     // Resolve failed
    SKIPPED,    // Startup failed

}
