/*
 * Enumerates eight N4EnumObject constants: PROJECT, MILESTONE, and DEPENDING_ON and DEPENDENCY_FOR
 * each in plain, START and COMPLETION forms.
 */
package com.n4.framework.metacompany.jobs.query;

import com.n4.framework.lang.N4EnumObject;

public enum TaskDependencyTargetMeaning
    implements N4EnumObject
{
    PROJECT,

    MILESTONE,

    DEPENDING_ON,

    DEPENDING_ON_START,

    DEPENDING_ON_COMPLETION,

    DEPENDENCY_FOR,

    DEPENDENCY_FOR_START,

    DEPENDENCY_FOR_COMPLETION
}
