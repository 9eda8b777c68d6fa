/*
 * Lists the ten kinds of cash ledger entry that CashLedgerEntry stores in its type field.
 */
package com.n4.framework.metacompany.ledger;

import com.n4.framework.lang.N4EnumObject;

public enum CashLedgerEntryType implements N4EnumObject
{
   INCOME_CREDIT,
   INCOME_DEBIT,
   MONEY_TRANSFER,
   EXPENSE,
   PERSONAL_DEPOSIT,
   PERSONAL_DRAWING,
   INCOMING_PAYMENT,
   OUTGOING_REFUND,
   CUSTOMER_ACCOUNT_IN,
   CUSTOMER_ACCOUNT_OUT
}
