/*
 * Lists five card transaction processing actions as N4EnumObject enum constants.
 */
package com.n4.framework.metacompany.ledger;

import com.n4.framework.lang.N4EnumObject;

public enum CardTransactionProcessingAction implements N4EnumObject
{
  AUTHORIZE, CAPTURE, SALE, REFUND, PAYOUT
}
