/*
 * Enumerates four N4EnumObject constants: PROJECT, MILESTONE, OBJECT_OF and MC_LOCATION.
 */
package com.n4.framework.metacompany.jobs.query;

import com.n4.framework.lang.N4EnumObject;

public enum TaskTargetMeaning
    implements N4EnumObject
{
    PROJECT,

    MILESTONE,

    OBJECT_OF,

    MC_LOCATION
}
