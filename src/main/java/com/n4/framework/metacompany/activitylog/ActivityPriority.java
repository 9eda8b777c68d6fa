/*
 * Lists four activity priority levels, declared ALERT, HIGH, MEDIUM, LOW.
 */
package com.n4.framework.metacompany.activitylog;

import com.n4.framework.lang.N4EnumObject;

/**
 * N4 Type 'ActivityPriority'
 */
public enum ActivityPriority
	implements
		N4EnumObject
{
	ALERT,
	HIGH,
	MEDIUM,
	LOW
}
