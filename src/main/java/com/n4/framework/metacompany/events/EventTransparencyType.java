/*
 * Two transparency constants, AVAILABLE and BUSY, exposed as an N4EnumObject.
 */
package com.n4.framework.metacompany.events;

public enum EventTransparencyType implements com.n4.framework.lang.N4EnumObject {
    AVAILABLE, BUSY
}
