/*
 * Four kinds of reward: three voucher kinds and a special coupon.
 */
package com.n4.framework.metacompany.promotion;

import com.n4.framework.lang.N4EnumObject;

public enum RewardType implements N4EnumObject
{
	PRODUCT_VOUCHER,
	CATEGORY_VOUCHER,
	CASH_VOUCHER,
	SPECIAL_COUPON;
}
