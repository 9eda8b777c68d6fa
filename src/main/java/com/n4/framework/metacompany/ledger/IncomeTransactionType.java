/*
 * Lists the kinds of income transaction: debit and credit, each either plain or reconciling.
 */
package com.n4.framework.metacompany.ledger;

import com.n4.framework.lang.N4EnumObject;

public enum IncomeTransactionType implements N4EnumObject {
	
	INCOME_DEBIT,
	INCOME_CREDIT,
	RECONCILING_INCOME_DEBIT,
	RECONCILING_INCOME_CREDIT;

}
