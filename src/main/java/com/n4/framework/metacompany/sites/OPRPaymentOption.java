package com.n4.framework.metacompany.sites;

import com.n4.framework.lang.N4EnumObject;

/**
 * Describes the payment methods or fulfillment models of an order site
 */
public enum OPRPaymentOption implements N4EnumObject
{
	/**
	 * Mixes payment methods and fulfillment models in one enum; order fixes ordinal().
	 */
	CREDIT_CARD,
	INVOICE,
	PICKUP,
	DELIVERY,
	PREPAYMENT;
}
