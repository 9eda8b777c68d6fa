package com.n4.framework.metacompany.jobs.query;

import com.n4.framework.lang.N4EnumObject;

/**
 * An enumeration of the possible meanings of a target pointer of a project.
 * @see com.n4.framework.metacompany.jobs.Project
 */
public enum ProjectTargetMeaning implements N4EnumObject {

    /**
     * Reordering these constants changes their ordinal() values.
     */
    INTENDED_FOR,

    OBJECT_OF,

    MC_LOCATION;

}
