/*
 * Four invitation policy constants for events, exposed as an N4EnumObject.
 */
package com.n4.framework.metacompany.events;

public enum EventInvitationPolicyType implements com.n4.framework.lang.N4EnumObject {
    CLOSED, PARTICIPANT_CAN_INVITE, REQUESTABLE, OPEN_FOR_SELF_INVITE
}
