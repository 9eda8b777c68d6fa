/*
 * Route kinds held in a Routing's type set, so one route can have several.
 */
package com.n4.framework.routing;

import com.n4.framework.lang.N4EnumObject;

/**
 * RoutingType
 */
public enum RoutingType implements N4EnumObject
	{
	ENDPOINT,
	RELAY,
	CLOUD;
	}
