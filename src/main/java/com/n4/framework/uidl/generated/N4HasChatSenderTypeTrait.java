/*
 * Declares a chat sender state field on bits 36 and 37: me is 2^36 and other is 2^37.
 */
package com.n4.framework.uidl.generated;

public interface N4HasChatSenderTypeTrait
{
public static final long STATE_chatSenderType_MASK = 206158430208L;
public static final long STATE_chatSenderType_senderTypeMe = 68719476736L;
public static final long STATE_chatSenderType_senderTypeOther = 137438953472L;
}
