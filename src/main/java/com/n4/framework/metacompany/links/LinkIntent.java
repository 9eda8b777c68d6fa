package com.n4.framework.metacompany.links;

import com.n4.framework.lang.N4EnumObject;

/**
 * Kinds of target a link or identifier can resolve to; ResolveLinkResult carries one of these as
 * its intent.
 */
public enum LinkIntent implements N4EnumObject {
	/**
	 * Reward issued to the customer.
	 */
	REWARD_ISSUED,
	
	/**
	 * Sales voucher
	 */
	SALES_VOUCHER,
	
	/**
	 * External voucher
	 */
	EXTERNAL_VOUCHER,

	/**
	 * Promotion activation
	 */
	PROMOTION_ACTIVATION,
	
	/**
	 * Customer Card 
	 */
	CUSTOMER_CARD,

	/**
	 * customer ID used to identify existing customers
	 */
	CUSTOMER_ID,
	
	/**
	 * Loyalty Subscription
	 */
	LOYALTY_SUBSCRIPTION,
	
	/**
	 * Resource 
	 */
	RESOURCE,
	
	/**
	 * Lot
	 */
	LOT,
	
	/**
	 * PickupSlot of a CustomerOrderDelivery
	 */
	PICKUP_SLOT,
	
	/**
	 * the goods out, belonging to a CustomerOrderDelivery
	 */
	PICKUP_GOODS_OUT;
}
