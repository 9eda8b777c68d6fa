/*
 * Three media sensing modes, declared as an N4EnumObject enum.
 */
package com.n4.framework.metacompany.devices;

import com.n4.framework.lang.N4EnumObject;

public enum PrintMediaSensingType implements N4EnumObject {

    CONTINUOUS,

    MARK,

    WEB;

}
