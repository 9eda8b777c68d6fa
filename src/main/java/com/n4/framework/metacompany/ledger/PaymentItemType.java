/*
 * Kinds of payment item, stored by PaymentItem and both display classes.
 */
package com.n4.framework.metacompany.ledger;

import com.n4.framework.lang.N4EnumObject;

public enum PaymentItemType implements N4EnumObject {
	ON_ACCOUNT_PAYMENT,
	PRE_PAYMENT,
	EXPENSE,
	INCOME,
	REFUND,
	CASHBACK,
	PAYMENT_REQUEST;
}
