package com.n4.framework.metacompany.jobs;

import com.n4.framework.lang.N4EnumObject;

/**
 * Fulfillment service level types
 */
public enum FulfillmentServiceLevel implements N4EnumObject {

	/**
	 * GROUND service level type.
	 */
	GROUND,

	/**
	 * THREE_DAY service level type.
	 */
	THREE_DAY,

	/**
	 * TWO_DAY service level type.
	 */
	TWO_DAY,

	/**
	 * TWO_DAY_EARLY service level type.
	 */
	TWO_DAY_EARLY,

	/**
	 * ONE_DAY service level type.
	 */
	ONE_DAY,

	/**
	 * ONE_DAY_EARLY service level type.
	 */
	ONE_DAY_EARLY,

	/**
	 * ONE_DAY_MORNING service level type.
	 */
	ONE_DAY_MORNING,

	/**
	 * FIRST service level type.
	 */
	FIRST,

	/**
	 * SAME_DAY service level type.
	 */
	SAME_DAY,

	/**
	 * INTL_SURFACE service level type.
	 */
	INTL_SURFACE,

	/**
	 * INTL_PRIORITY service level type.
	 */
	INTL_PRIORITY,

	/**
	 * INTL_EXPRESS service level type.
	 */
	INTL_EXPRESS
}
