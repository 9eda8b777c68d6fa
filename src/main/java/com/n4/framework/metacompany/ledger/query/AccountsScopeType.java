/*
 * Lists the thirteen account categories that an AccountAllAccountsScope's type list can hold.
 */
package com.n4.framework.metacompany.ledger.query;

import com.n4.framework.lang.N4EnumObject;

public enum AccountsScopeType implements N4EnumObject
{
    MONEY,
    DEBTOR,
    CREDITOR,
    EXPENSE,
    INCOME,
    BALANCE_SHEET,
    BANK,
    ONLINE_BANK,
    CASH,
    CREDIT_CARD,
    PAYPAL,
    STORED_VALUE,
    DEVICE
}
