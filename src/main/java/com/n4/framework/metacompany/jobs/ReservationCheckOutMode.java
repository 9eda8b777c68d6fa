/*
 * Lists three reservation check-out modes: on settlement, at end, manual.
 */
package com.n4.framework.metacompany.jobs;

import com.n4.framework.lang.N4EnumObject;

public enum ReservationCheckOutMode implements N4EnumObject
{
  ON_ORDER_SETTLEMENT,

  ON_RESERVATION_END,

  MANUAL
}
