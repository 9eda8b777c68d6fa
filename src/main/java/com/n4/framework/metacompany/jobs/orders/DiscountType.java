/*
 * Four discount kinds used as the type of a Discount.
 */
package com.n4.framework.metacompany.jobs.orders;

import com.n4.framework.lang.N4EnumObject;

public enum DiscountType implements N4EnumObject
{
  PRIMARY, SECONDARY, LOYALTY, CASH_DISCOUNT
}
