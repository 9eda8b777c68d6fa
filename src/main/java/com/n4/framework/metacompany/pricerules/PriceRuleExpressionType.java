package com.n4.framework.metacompany.pricerules;

import com.n4.framework.lang.N4EnumObject;

/**
 * Price Rule Expression Type
 */
public enum PriceRuleExpressionType implements N4EnumObject {

  /** Rule applies to any order. */
  ANY_ORDER,

  /** Rule applies to any line item. */
  ANY_LINE_ITEM,

  /** Rule applies to a resource. */
  RESOURCE,

  /** Rule applies to a resource category. */
  RESOURCE_CATEGORY,

  /** Rule applies to a customer. */
  CUSTOMER,

  /** Rule applies to a tag. */
  TAG,

  /** Rule applies to a sales channel. */
  SALES_CHANNEL,

  /** Rule applies to a customer collection. */
  CUSTOMER_COLLECTION
}
