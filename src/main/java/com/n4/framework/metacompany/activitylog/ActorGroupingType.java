package com.n4.framework.metacompany.activitylog;

import com.n4.framework.lang.N4EnumObject;

/**
 * Possible values are: primary, secondary, none.
 */
public enum ActorGroupingType implements N4EnumObject
{
    /**
     * NONE is the platform default for Actor's groupingType property.
     */
    PRIMARY, SECONDARY, NONE;
}
