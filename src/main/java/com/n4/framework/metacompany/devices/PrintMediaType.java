/*
 * Two print media kinds, TRANSFER and THERMAL, as an N4EnumObject enum.
 */
package com.n4.framework.metacompany.devices;

import com.n4.framework.lang.N4EnumObject;

public enum PrintMediaType implements N4EnumObject {
    TRANSFER, THERMAL;
}
