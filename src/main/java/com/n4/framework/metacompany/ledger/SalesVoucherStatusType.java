package com.n4.framework.metacompany.ledger;

/** Defines the enumeration type SalesVoucherStatusType
* @visibility public
*/
public enum SalesVoucherStatusType implements com.n4.framework.lang.N4EnumObject
{
	/**
	 * Constants are declared in order, so inserting one shifts ordinal() for every constant after
	 * it.
	 */
	ISSUED,
	PARTIALLY_REDEEMED,
	REDEEMED,
	EXPIRED,
	CANCELED,
	DEACTIVATED;
}
