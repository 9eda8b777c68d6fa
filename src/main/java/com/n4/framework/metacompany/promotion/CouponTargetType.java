/*
 * Four N4EnumObject constants held in CouponTarget's type field.
 */
package com.n4.framework.metacompany.promotion;

import com.n4.framework.lang.N4EnumObject;

public enum CouponTargetType implements N4EnumObject {
   SALES_ITEM,
   SALES_CATEGORY,
   TAG,
   BASKET
}
