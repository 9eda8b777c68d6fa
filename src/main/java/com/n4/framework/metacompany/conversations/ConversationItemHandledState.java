/*
 * Lists three handling states for a conversation item: unhandled, in progress, handled.
 */
package com.n4.framework.metacompany.conversations;

import com.n4.framework.lang.N4EnumObject;

public enum ConversationItemHandledState implements N4EnumObject
{
	UNHANDLED,
	IN_PROGRESS,
	HANDLED;
}
