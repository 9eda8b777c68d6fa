/*
 * Lists the processing-result stages that ProcessingJobItemDisplayObject holds inside a Status.
 */
package com.n4.framework.metacompany.jobs;

import com.n4.framework.lang.N4EnumObject;

public enum ProcessingResultStatusType implements N4EnumObject
{
    RESOURCES_CONFIRMED,
    STARTED,
    WORK_DONE,
    WORK_SUSPENDED,
    QUALITY_VERIFICATION,
    QUALITY_CONFIRMED,
    QUALITY_CONFIRMATION_FAILED,
    FINISHED;
}
