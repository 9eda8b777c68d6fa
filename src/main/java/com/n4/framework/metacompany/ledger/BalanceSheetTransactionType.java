package com.n4.framework.metacompany.ledger;

import com.n4.framework.lang.N4EnumObject;

/**
 * The types for the transaction
 *
 * @see BalanceSheetTransaction
 */
public enum BalanceSheetTransactionType implements N4EnumObject
{
	/** Credit */
	CREDIT,

	/** Debit */
	DEBIT
}
