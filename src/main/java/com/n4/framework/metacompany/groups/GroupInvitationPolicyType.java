package com.n4.framework.metacompany.groups;

import com.n4.framework.lang.N4EnumObject;

/**
 * How participants are being invited to the group
 */
public enum GroupInvitationPolicyType implements N4EnumObject
{
	/**
	 * Only owner can invite participants
	 */
	 CLOSED,
	/**
	 * Participant can invite others
	 */
	 PARTICIPANT_CAN_INVITE,
	/**
	 * Participation can be requested
	 */
	 REQUESTABLE,
	/**
	 * Participants can invite themselves
	 */
	 OPEN_FOR_SELF_INVITE
}
