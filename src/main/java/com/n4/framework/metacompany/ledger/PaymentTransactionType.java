/*
 * Names the five payment transaction kinds a ledger record can carry.
 */
package com.n4.framework.metacompany.ledger;

import com.n4.framework.lang.N4EnumObject;

public enum PaymentTransactionType implements N4EnumObject {
	CREDIT,
	DEBIT,
	BATCH_CREDIT,
	BATCH_DEBIT,
	MONEY_TRANSFER;
}
