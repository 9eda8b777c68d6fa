package com.n4.framework.metacompany.resources;

import com.n4.framework.lang.N4EnumObject;

/**
 * Enumeration containing all standard method for selling inventory indicating how the item gets
 * delivered to the customer
 * 
 */
public enum SalesType implements N4EnumObject {
  /**
   * Declaration order fixes each ordinal(); the trailing comma after the last constant is legal.
   */
  OTC,
  PICKUP,
  DELIVERY,
  ON_PREMISE_DELIVERY,
}
