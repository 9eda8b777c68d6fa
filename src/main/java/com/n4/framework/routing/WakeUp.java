/*
 * Six N4EnumObject wake-up constants: immediate, long poll, notification and three poll-interval
 * modes.
 */
package com.n4.framework.routing;

import com.n4.framework.lang.N4EnumObject;

/**
 * WakeUp
 */
public enum WakeUp implements N4EnumObject
	{
	IMMEDIATE,
	LONG_POLL,
	APPLE_NOTIFICATION,
	SHORT_POLL_INTERVAL,
	MEDIUM_POLL_INTERVAL,
	BIG_POLL_INTERVAL;
	}
