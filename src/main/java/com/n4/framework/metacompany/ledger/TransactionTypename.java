/*
 * Enumerates ledger transaction kinds; income and expense each have a plain and a reconciling
 * variant.
 */
package com.n4.framework.metacompany.ledger;

import com.n4.framework.lang.N4EnumObject;

public enum TransactionTypename implements N4EnumObject {
   TRANSACTION,
   INCOME_TRANSACTION,
   RECONCILING_INCOME_TRANSACTION,
   EXPENSE_TRANSACTION,
   RECONCILING_EXPENSE_TRANSACTION,
   PAYMENT_TRANSACTION
}
