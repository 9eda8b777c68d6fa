package com.n4.framework.metacompany.resources;

import com.n4.framework.lang.N4EnumObject;

/**
 * The various types of functions that service locations can have.
 */
public enum ServiceLocationFunction implements N4EnumObject {
	
	/**
	 * Adding or reordering constants changes the ordinal() values.
	 */
	SALE, 
	PICKUP, 
	DELIVERY, 
	RESERVATION;
}
