package com.n4.framework.metacompany.ledger;

/** Defines the enumeration type SalesVoucherType
* @visibility public
*/
public enum SalesVoucherType implements com.n4.framework.lang.N4EnumObject
{
	/**
	 * Inserting a constant shifts ordinal() for every constant declared after it.
	 */
	GIFT_CARD,
	CATEGORY_VOUCHER,
	PRODUCT_VOUCHER;
}
