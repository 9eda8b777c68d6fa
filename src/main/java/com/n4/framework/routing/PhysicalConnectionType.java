/*
 * Connection kinds that Routing and RoutingProtocol hold as their physical connection.
 */
package com.n4.framework.routing;

import com.n4.framework.lang.N4EnumObject;

/**
 * PhysicalConnectionType
 */
public enum PhysicalConnectionType implements N4EnumObject
	{
    LOCAL,
	USB,
	LAN,
	WLAN,
	WAN,
	BLE,
	MULTIPLE;
	}
