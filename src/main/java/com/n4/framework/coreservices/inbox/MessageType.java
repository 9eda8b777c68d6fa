/*
 * Enumerates seven message kinds; MessageDisplayObject stores one in its messageType field.
 */
package com.n4.framework.coreservices.inbox;

import com.n4.framework.lang.N4EnumObject;

public enum MessageType
    implements N4EnumObject
{
    CONVERSATION,
    ACTIVITY,
    USER_ALERT,
    RSVP,
    HOLD_FILE, 
    SYSTEM_ALERT, 
    SYSTEM_INFO;
}
