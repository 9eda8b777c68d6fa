package com.n4.framework.metacompany.resources;

import com.n4.framework.lang.N4EnumObject;

/**
 * AvailabilityStatus type.
 */
public enum AvailabilityStatusType implements N4EnumObject {
  /**
   * The object will not be produced and sold anymore
   */
  DISCONTINUED,

  /**
   * The object is not available at the time but will be soon
   */
  TEMPORARILY_UNAVAILABLE,

  /**
   * This object is available but cannot be ordered for some reason
   */
  CANNOT_BE_ORDERED,

  /**
   * This object is available and can be ordered
   */
  AVAILABLE;
}
