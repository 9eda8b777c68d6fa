package com.n4.framework.metacompany.resources;

import com.n4.framework.lang.N4EnumObject;

/**
 * Enumeration containing all the standard sales items
 * 
 */
public enum SalesItemType implements N4EnumObject {
  /**
   * Declaration order fixes each constant's ordinal(); keep it if anything relies on ordinals.
   */
  INVENTORY,
  BUILD_TO_ORDER,
  SERVICE,
  ESCROW,
  SALES_VOUCHER
}
