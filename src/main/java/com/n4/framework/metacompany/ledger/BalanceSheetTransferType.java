/*
 * Enum of the two constants CREDIT and DEBIT, implementing N4EnumObject.
 */
package com.n4.framework.metacompany.ledger;

import com.n4.framework.lang.N4EnumObject;

public enum BalanceSheetTransferType implements N4EnumObject
{
    CREDIT,
    DEBIT
}
