package com.n4.framework.metacompany.jobs;

import com.n4.framework.lang.N4EnumObject;

/**
 * Reordering these constants changes ordinal() and compareTo() results.
 */
public enum ReservationCancelationReason implements N4EnumObject
{

  //@formatter:off
  /** auto-canceled, canceled by reservation business logic */
  CANCELED,
  /** canceled by the customer */
  CUSTOMER_CANCELED,
  /** Customer did not show up. */
  NO_SHOW,
  /** canceled by the provider */
  PROVIDER_CANCELED
  //@formatter:on
}
