/*
 * Enumerates four expense transaction kinds: debit and credit, each plain or reconciling.
 */
package com.n4.framework.metacompany.ledger;

import com.n4.framework.lang.N4EnumObject;

public enum ExpenseTransactionType implements N4EnumObject {

	EXPENSE_DEBIT, EXPENSE_CREDIT, RECONCILING_EXPENSE_DEBIT,RECONCILING_EXPENSE_CREDIT,
	;

}
