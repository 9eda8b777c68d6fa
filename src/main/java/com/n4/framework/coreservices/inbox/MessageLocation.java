/*
 * Enumerates eight message location constants, usable wherever an N4EnumObject is expected.
 */
package com.n4.framework.coreservices.inbox;

import com.n4.framework.lang.N4EnumObject;

public enum MessageLocation
    implements N4EnumObject
{
    ARCHIVE,
    INBOX,
    SPAM,
    TRASH,
    SCHEDULED,
    CHAT,
    GROUP_CHAT,
    TOPIC_CHAT;
}
