/*
 * Lists the states GetContextInfoResult can report in its state field, stored there as-is.
 */
package com.n4.framework.coreservices.auth.commands;

import com.n4.framework.lang.N4EnumObject;

public enum GetContextInfoState implements N4EnumObject {
	CONTINUE
	, SIGNIN_AS_DIFFERENT_USER_CONTINUE
	, CONTINUE_CLAIMABLE
	, SIGNIN_CONTINUE
	, CONTINUE_SIGNUPABLE
	, SIGNUP_OR_CLAIM_CONTINUE
	, INVITATION_OUTDATED
	, PERMISSIONS_REVOKED
	;
}
