/*
 * Enumerates the two kinds of processing job item.
 */
package com.n4.framework.metacompany.jobs;

import com.n4.framework.lang.N4EnumObject;

public enum ProcessingJobItemType implements N4EnumObject
{
    STEP,
    MILESTONE;
}
