/*
 * Lists eight transaction scope kinds, from a general transaction to payment transactions, as an
 * N4EnumObject enum.
 */
package com.n4.framework.metacompany.ledger;

import com.n4.framework.lang.N4EnumObject;

public enum TransactionsScopeType implements N4EnumObject {
    TRANSACTION,
    ASSET_VALUATION_TRANSACTION,
    BALANCE_SHEET_TRANSACTION,
    BALANCE_SHEET_TRANSFER,
    EXPENSE_TRANSACTION,
    INCOME_TRANSACTION,
    MONEY_TRANSFER,
    PAYMENT_TRANSACTION
}
