/*
 * Reasons a hold can carry, passed as the reason argument when setting a hold.
 */
package com.n4.framework.coreservices.userenrichments;

import com.n4.framework.lang.N4EnumObject;

public enum HoldFileReason implements N4EnumObject {
    READ,
    REVIEW,
    REPLY,
    COMPLETE
}
