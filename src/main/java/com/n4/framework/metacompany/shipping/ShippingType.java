package com.n4.framework.metacompany.shipping;

import com.n4.framework.lang.N4EnumObject;

/**
 * Allowed types of shipping requests.
 */
public enum ShippingType implements N4EnumObject
{
  /**
   * Stored in ShippingRequest, where null means no type set.
   */
  POINT_TO_POINT,
  SAME_DAY,
  NEXT_DAY,
  SCHEDULED,
  UNSCHEDULED,
  ;
}
