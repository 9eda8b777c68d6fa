/*
 * Three reduction pricing modes held by default option configuration objects.
 */
package com.n4.framework.metacompany.resources.options;

import com.n4.framework.lang.N4EnumObject;

public enum ReductionPricingMode
implements N4EnumObject
{
  REDUCE_PRICE,
  INCREMENT_CREDIT,
  NO_CHANGE;
}
