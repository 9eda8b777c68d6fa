package com.n4.framework.metacompany.jobs.orders;

import com.n4.framework.lang.N4EnumObject;

/**
 * Different goods out types available for order items.
 */
public enum GoodsOutType implements N4EnumObject {
	/**
	 * Reordering constants changes ordinal values, so append new types at the end.
	 */
	OTC,
	PICKUP,
	DELIVERY,
	ON_PREMISE,
	SERVICE;
}
