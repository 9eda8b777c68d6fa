/*
 * Fixed set of three channel constants, used as a message's preferred channel.
 */
package com.n4.framework.messaging;

import com.n4.framework.lang.N4EnumObject;

public enum MessageChannel
  implements N4EnumObject
{
  MAIL,  SMS,  WHATS_APP;
}
