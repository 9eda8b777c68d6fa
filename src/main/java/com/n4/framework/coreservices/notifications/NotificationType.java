/*
 * Ten notification kinds, spanning reminders, activity, conversations, RSVPs, holds, alerts,
 * system notifications and object or scope changes.
 */
package com.n4.framework.coreservices.notifications;

import com.n4.framework.lang.N4EnumObject;

/**
 * Type of notification.
 */
public enum NotificationType implements N4EnumObject {
  REMINDER,
  ACTIVITY,
  CONVERSATION,
  RSVP,
  HOLD_FILE,
  BUSINESS_OBJECT_ALERT,
  SYSTEM_ALERT,
  SYSTEM_NOTIFICATION,
  OBJECT_CHANGE,
  SCOPE_CHANGE;
}
