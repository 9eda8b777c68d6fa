/*
 * Fixed set of six project kinds, used as a project's type.
 */
package com.n4.framework.metacompany.jobs;

import com.n4.framework.lang.N4EnumObject;

public enum ProjectType implements N4EnumObject {

    PROJECT,
    BID,
    DEAL,
    CASE,
    JOB,
    TODOLIST;

}
