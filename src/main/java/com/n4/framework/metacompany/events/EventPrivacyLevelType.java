/*
 * Three privacy level constants for events, exposed as an N4EnumObject.
 */
package com.n4.framework.metacompany.events;

public enum EventPrivacyLevelType implements com.n4.framework.lang.N4EnumObject {
    PRIVATE, ORGANIZATION, PUBLIC
}
