/*
 * Lists the kinds of RSVP notification message, each pairing an event such as a new request,
 * approval or retraction with the role that receives it.
 */
package com.n4.framework.metacompany.rsvp;

public enum RSVPNotificationMessageType implements com.n4.framework.lang.N4EnumObject {
	NEW_REQUEST_REQUESTER,
	NEW_REQUEST_APPROVER,
	NEW_REQUEST_ACKNOWLEDGER,
	NEW_REQUEST_FYI,
	EXECUTED_REQUESTER,
	EXECUTED_PARTICIPANT,
	APPROVED_REQUESTER,
	APPROVED_OTHER_IMMEDIATE,
	APPROVED_OTHER_DEPENDENT,
	ACKNOWLEDGED_REQUESTER,
	REJECTED_REQUESTER,
	RETRACTED_PARTICIPANT;
}
