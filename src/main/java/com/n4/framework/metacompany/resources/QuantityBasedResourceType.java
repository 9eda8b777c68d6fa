package com.n4.framework.metacompany.resources;

/**
 * N4Enum: Supported types of quantity based resources.
 */
public enum QuantityBasedResourceType implements com.n4.framework.lang.N4EnumObject {

  /**
   * Renaming a constant breaks data that Java serialized under the old name.
   */
  PRODUCT,
  PICKUP_PRODUCT,
  COMMODITY,
  PICKUP_COMMODITY,
  BUILD_TO_ORDER,
  ESCROW,
  ESCROW_OUT,
  GIFT_CARD,
  CATEGORY_VOUCHER,
  PRODUCT_VOUCHER,

  ;
}
