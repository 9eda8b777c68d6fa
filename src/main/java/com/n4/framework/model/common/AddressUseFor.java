package com.n4.framework.model.common;

import com.n4.framework.lang.N4EnumObject;

/**
 * Enumeration type AddressUseFor: Use a address just for a special purpose
 */
public enum AddressUseFor implements N4EnumObject {

  /**
   * The address will be used for any purpose
   */
  EVERYTHING,
  /**
   * The address will be used just to ship something to it
   */
  SHIPPING,
  /**
   * The address will be used just for correspondence
   */
  CORRESPONDENCE,
  /**
   * The address will be used to ship invoices or to get incoming invoices
   */
  INVOICES
}
