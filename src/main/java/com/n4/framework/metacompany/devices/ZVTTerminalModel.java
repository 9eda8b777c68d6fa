/*
 * Enumerates seven terminal model constants, UNKNOWN plus six specific devices, as N4 enum
 * objects.
 */
package com.n4.framework.metacompany.devices;

import com.n4.framework.lang.N4EnumObject;

public enum ZVTTerminalModel
        implements N4EnumObject {
    UNKNOWN,
    CCV_MOBILE_PREMIUM,
    CCV_OPP_C60S,
    CCV_OPP_C60C,
    VERIFONE_H5000,
    INGENICO_MOVE5000,
    WORLDLINE_YOMOVA;
}
