package com.n4.framework.metacompany.resources;

import com.n4.framework.lang.N4EnumObject;

/**
 * Enum for all possible option group types.
 */
public enum OptionGroupType implements N4EnumObject
{
	/**
	 * Declaration order fixes ordinal() and the order of values().
	 */
	BUILD_TO_ORDER,
	CUSTOM_SERVICE,
	OPTIONAL_SERVICES,
	OPTIONAL_RESOURCES;
}
