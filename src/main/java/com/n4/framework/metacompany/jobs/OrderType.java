package com.n4.framework.metacompany.jobs;

import com.n4.framework.lang.N4EnumObject;

/**
 * Type of order
 */
public enum OrderType implements N4EnumObject
{
	/**
	 * Reordering changes ordinal() and renaming changes name(), so keep both stable wherever
	 * values are stored.
	 */
	SALES_ESTIMATE,			// Quotation
	SALES_ORDER,
	SALES_CREDIT_MEMO,		// Credit/return ..
	PURCHASE_ESTIMATE,		// Purchase quotation
	PURCHASE_ORDER,
	PURCHASE_CREDIT_MEMO,	// Purchase credit
	GOODS_IN,
	GOODS_OUT,
	RESERVATION,
	RESERVATION_REQUEST,
	PRODUCTION_JOB,
	INVENTORY_SHIPMENT,
	INVENTORY_SHIPMENT_REQUEST;
}
