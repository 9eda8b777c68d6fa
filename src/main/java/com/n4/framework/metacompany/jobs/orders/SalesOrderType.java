package com.n4.framework.metacompany.jobs.orders;

import com.n4.framework.lang.N4EnumObject;

/**
 * Enum of SalesOrder types.
 */
public enum SalesOrderType
    implements N4EnumObject
{
  /**
   * transactional order at POS.
   */
  POS,
  
  /**
   * Reservation at POS.
   */
  RESERVATION_POS,
  
  /**
   * Mail or telephone order.
   */
  MOTO,
  
  /**
   * Online order through shop.
   */
  ONLINE
}
