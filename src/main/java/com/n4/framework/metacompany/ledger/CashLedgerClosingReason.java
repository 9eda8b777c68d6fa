/*
 * Reason for closing a cash ledger: a new period or deactivation.
 */
package com.n4.framework.metacompany.ledger;

import com.n4.framework.lang.N4EnumObject;

public enum CashLedgerClosingReason implements N4EnumObject {
  NEW_PERIOD,
  DEACTIVATION
}
