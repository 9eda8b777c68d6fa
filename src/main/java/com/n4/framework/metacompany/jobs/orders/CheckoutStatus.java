package com.n4.framework.metacompany.jobs.orders;

import com.n4.framework.lang.N4EnumObject;

/**
 * The checkout status of the order
 */
public enum CheckoutStatus implements N4EnumObject
{
  /**
   * Reordering these constants changes their ordinal() values.
   */
  ACTIVE,
  /**
   * The order is ready for checkout
   */
  CAN_CHECK_OUT,
  /**
   * The order has been checked out
   */
  CHECKED_OUT;
}
