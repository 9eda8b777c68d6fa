/*
 * Lists fixed delivery delay choices, from next day up to five to seven days.
 */
package com.n4.framework.metacompany.shipping.times;

import com.n4.framework.lang.N4EnumObject;

public enum ComputedDurationBasedShippingDelayType implements N4EnumObject {
    NEXT_DAY,
    NEXT_WORK_DAY,
    IN_2_TO_3_DAYS,
    IN_3_TO_5_DAYS,
    IN_5_TO_7_DAYS,

}
