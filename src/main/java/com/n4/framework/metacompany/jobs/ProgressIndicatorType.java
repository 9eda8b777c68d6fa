/*
 * Five progress levels, as an N4EnumObject.
 */
package com.n4.framework.metacompany.jobs;

import com.n4.framework.lang.N4EnumObject;

public enum ProgressIndicatorType implements N4EnumObject
{
    NOT_STARTED,
    JUST_STARTED,
    HALFWAY,
    ALMOST_DONE,
    DONE;
}
