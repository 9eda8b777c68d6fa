/*
 * Notification purposes; ABC, its only constant, is NotificationMeaning's default purpose.
 */
package com.n4.framework.coreservices.notifications;

import com.n4.framework.lang.N4EnumObject;

public enum NotificationPurpose implements N4EnumObject {
  ABC;
}
