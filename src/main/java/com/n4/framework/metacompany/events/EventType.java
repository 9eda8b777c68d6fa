/*
 * Six event kinds; EventDisplayObject stores one in its type field.
 */
package com.n4.framework.metacompany.events;

public enum EventType implements com.n4.framework.lang.N4EnumObject {
    EVENT, HOLIDAY, BIRTHDAY, ANNIVERSARY, MEETING, REMINDER
}
