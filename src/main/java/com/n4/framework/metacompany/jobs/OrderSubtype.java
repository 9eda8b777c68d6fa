/*
 * Lists the order subtypes as an N4EnumObject; several subtypes, such as the GOODS_OUT variants,
 * refine a single OrderType value with the same prefix.
 */
package com.n4.framework.metacompany.jobs;

import com.n4.framework.lang.N4EnumObject;

/**
 * Subtype of an order.
 */
public enum OrderSubtype implements N4EnumObject
{
	SALES_ESTIMATE,
	SALES_ORDER_POS,
	SALES_ORDER_RESERVATION_POS,
	SALES_ORDER_MOTO,
	SALES_ORDER_ONLINE,
	SALES_CREDIT_MEMO,
	PURCHASE_ESTIMATE,
	PURCHASE_ORDER,
	PURCHASE_CREDIT_MEMO,
	GOODS_IN,
	GOODS_OUT,
	GOODS_OUT_OTC,
	GOODS_OUT_PICKUP,
	GOODS_OUT_DELIVERY,
	GOODS_OUT_ON_PREMISE,
	GOODS_OUT_SERVICE,
	RESERVATION,
	RESERVATION_REQUEST,
	PRODUCTION_JOB,
	INVENTORY_SHIPMENT,
	INVENTORY_SHIPMENT_REQUEST;
}
