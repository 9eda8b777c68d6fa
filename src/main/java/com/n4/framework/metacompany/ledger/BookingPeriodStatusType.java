/*
 * Lists four booking-period statuses as N4EnumObject constants, from NEW through CLOSED.
 */
package com.n4.framework.metacompany.ledger;

import com.n4.framework.lang.N4EnumObject;

public enum BookingPeriodStatusType implements N4EnumObject
{
  NEW,
  OPEN,
  IN_RECONCILIATION,
  CLOSED
}
