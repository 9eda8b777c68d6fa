package com.n4.framework.metacompany.sites;

import com.n4.framework.lang.N4EnumObject;

/**
 * Specifies the invitation policy. The policy determines who has rights to invite a participant to a Site.
 */

public enum SiteInvitationPolicyType implements N4EnumObject {

	CLOSED,
	PARTICIPANT_CAN_INVITE,
	REQUESTABLE,
	OPEN_FOR_SELF_INVITE;

}
