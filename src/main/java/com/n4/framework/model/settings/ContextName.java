/*
 * Declares six enum constants, ORGANIZATION through LOCATION, that implement N4EnumObject.
 */
package com.n4.framework.model.settings;

import com.n4.framework.lang.N4EnumObject;

public enum ContextName implements N4EnumObject {
	ORGANIZATION,
	USER,
	APPLICATION,
	DEVICE,
	SUBTYPE,
	LOCATION;
}
