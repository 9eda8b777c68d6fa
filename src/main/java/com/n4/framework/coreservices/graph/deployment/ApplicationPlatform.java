/*
 * Fixed set of platforms an application can target.
 */
package com.n4.framework.coreservices.graph.deployment;

import com.n4.framework.lang.N4EnumObject;

public enum ApplicationPlatform implements N4EnumObject {
	WEB,
	IPHONE,
	ANDROID,
	WINDOWS_PHONE;


}
