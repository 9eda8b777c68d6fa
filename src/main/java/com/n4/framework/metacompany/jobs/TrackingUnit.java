/*
 * Lists time units from MINUTE to MONTH, plus an INHERIT constant.
 */
package com.n4.framework.metacompany.jobs;

import com.n4.framework.lang.N4EnumObject;

public enum TrackingUnit implements N4EnumObject {
    MINUTE,
    HOUR,
    DAY,
    WEEK,
    MONTH,
    INHERIT
}
