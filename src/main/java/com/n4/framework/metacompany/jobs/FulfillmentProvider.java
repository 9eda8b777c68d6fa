package com.n4.framework.metacompany.jobs;

import com.n4.framework.lang.N4EnumObject;

/**
 * Fulfillment service provider types
 */
public enum FulfillmentProvider implements N4EnumObject {

	/**
	 * AMAZON provider type.
	 */
	AMAZON,

	/**
	 * DHL provider type.
	 */
	DHL,

	/**
	 * UPS provider type.
	 */
	UPS,

	/**
	 * FEDEX provider type.
	 */
	FEDEX,

	/**
	 * USPS provider type.
	 */
	USPS,

	/**
	 * INLINEKURIER provider type.
	 */
	INLINEKURIER,

	/**
	 * MYTAXI provider type.
	 */
	MYTAXI,

	/**
	 * TIRAMIZOO provider type.
	 */
	TIRAMIZOO,

	/**
	 * OTHER provider type.
	 */
	OTHER
}
