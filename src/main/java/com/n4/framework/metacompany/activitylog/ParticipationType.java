/*
 * Three ways of taking part, held in the type field of ParticipationInfo.
 */
package com.n4.framework.metacompany.activitylog;

public enum ParticipationType implements com.n4.framework.lang.N4EnumObject {
    OWNER,
    PARTICIPANT,
    INTERESTED;
}
