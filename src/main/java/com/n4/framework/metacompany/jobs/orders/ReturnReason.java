package com.n4.framework.metacompany.jobs.orders;

import com.n4.framework.lang.N4EnumObject;

/**
 * Declaration order fixes ordinal() and the natural ordering. Adding constants at the end leaves
 * the ordinals of existing ones unchanged.
 */
public enum ReturnReason
	implements N4EnumObject
{
	ORDERED_WRONG_ITEM,  // Ordered wrong item
	FOUND_BETTER_PRICE,  // Found better price
	NO_REASON_GIVEN,  // No reason given
	QUALITY_UNACCEPTABLE,  // Quality unacceptable
	NOT_COMPATIBLE,  // Not compatible
	DAMAGED_AT_CUSTOMER,  // Damaged at customer
	MISSED_ESTIMATED_DELIVERY,  // Missed estimated delivery date
	MISSING_PARTS,  // Missing parts (but not damaged)
	DAMAGED_BY_CARRIER,  // Damaged by carrier
	WRONG_ITEM_SENT,  // Wrong item was sent
	DEFECTIVE,  // Defective / doesn't work
	EXTRA_ITEM,  // Extra item bought by mistake
	UNWANTED_ITEM,  // Got it as a gift and don't want it
	WARRANTY,  // Warranty replacement
	UNAUTHORIZED_PURCHASE,  // Unauthorized purchase
	MISORDERED,  // Mis-ordered
	NOT_AS_DESCRIBED,  // Not as described
	UNDELIVERABLE_INSUFFICIENT_ADDRESS,  // Undeliverable insufficient address
	UNDELIVERABLE_FAILED_DELIVERY_ATTEMPTS,  // Undeliverable after failed delivery attempts
	UNDELIVERABLE_REFUSED,  // Undeliverable refused
	UNDELIVERABLE_UNKNOWN,  // Undeliverable unknown
	UNDELIVERABLE_UNCLAIMED  // Undeliverable unclaimed
}
