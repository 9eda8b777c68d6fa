package com.n4.framework.metacompany.jobs;

import com.n4.framework.lang.N4EnumObject;

/**
 * Fulfillment status states
 */
public enum FulfillmentStatusType implements N4EnumObject {

	/**
	 * ACKNOWLEDGED status.
	 */
	ACKNOWLEDGED,

	/**
	 * CONFIRMED status.
	 */
	CONFIRMED,

	/**
	 * IN_PREPARATION status.
	 */
	IN_PREPARATION,

	/**
	 * IN_PROCESS status.
	 */
	IN_PROCESS,

	/**
	 * SHIPPED status.
	 */
	SHIPPED,

	/**
	 * RECEIVED status.
	 */
	RECEIVED,

	/**
	 * FULFILLED status.
	 */
	FULFILLED,

	/**
	 * RETURN_IN_PROCESS status.
	 */
	RETURN_IN_PROCESS,

	/**
	 * RETURN_SHIPPED status.
	 */
	RETURN_SHIPPED,

	/**
	 * RETURN_RECEIVED status.
	 */
	RETURN_RECEIVED,

	/**
	 * REPLACED status.
	 */
	REPLACED
}
