package com.n4.framework.metacompany.resources;

import com.n4.framework.lang.N4EnumObject;

/**
 * The various types of providers of a service location.
 */
public enum ServiceProviderType implements N4EnumObject {

	/**
	 * Adding or reordering constants changes the ordinal() values.
	 */
	PEOPLE,
	EQUIPMENT;
}
