package com.n4.framework.metacompany.availability;

import com.n4.framework.lang.N4EnumObject;

/**
 * Types for define the availability
 *
 */
public enum AvailabilitySlotType implements N4EnumObject {

    /**
     * Free slot or time space.
     */
    FREE,

    /**
     * Blocked slot or time space.
     */
    BLOCKED
}
