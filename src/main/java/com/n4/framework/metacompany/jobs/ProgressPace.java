/*
 * Four pace values, as an N4EnumObject.
 */
package com.n4.framework.metacompany.jobs;

import com.n4.framework.lang.N4EnumObject;

public enum ProgressPace implements N4EnumObject
{
    NORMAL,
    SLOW,
    FAST,
    STUCK;
}
