/*
 * Defines bit flags, each a distinct power of two in a long. They can be combined into one mask
 * with bitwise OR and tested with AND. Bits 0 through 39 are each used exactly once, by 40 flags.
 * Declaration order does not always follow bit order; for example, the special-price flag at bit
 * 10 is declared after the old-price flag at bit 11.
 */
package com.n4.framework.ui.promotions;

public interface N4PromotionConfig
{
	/**
	 * Combined flags add up. For example, this flag with N4PromotionConfigHasLimitationTimes gives
	 * the mask 1 + 512 = 513. Testing with (mask & flag) != 0 finds each flag again.
	 */
	public static final long N4PromotionConfigHasSalesItemTarget = 1 << 0;
	 
	public static final long N4PromotionConfigHasSalesCategoryTarget = 1 << 1;
	
	public static final long N4PromotionConfigHasRequiredBaskedAmount = 1 << 2;
	
	public static final long N4PromotionConfigHasRequiredBaskedQuantity = 1 << 3;
	
	public static final long N4PromotionConfigHasRequiredUnits = 1 << 4;
	
	public static final long N4PromotionConfigHasRequiredGenericUnits = 1 << 5;
	
	public static final long N4PromotionConfigHasLimitationSalesChannel = 1 << 6;
	
	public static final long N4PromotionConfigHasLimitationCustomer = 1 << 7;
	
	public static final long N4PromotionConfigHasLimitationTags = 1 << 8;
	
	public static final long N4PromotionConfigHasLimitationTimes = 1 << 9;
	
	/**
	 * Bit 11 is declared before bit 10. Tests use the value, not the position, so the declaration
	 * order has no effect.
	 */
	public static final long N4PromotionConfigHasOldPriceValue = 1 << 11;
	
	public static final long N4PromotionConfigHasSpecialPriceValue = 1 << 10;
	
	public static final long N4PromotionConfigHasNewPriceValue = 1 << 12;
	
	public static final long N4PromotionConfigHasBundlePriceValue = 1 << 13;
	
	public static final long N4PromotionConfigHasFreeProduct = 1 << 14;
	
	public static final long N4PromotionConfigHasFreeUnits = 1 << 15;
	
	public static final long N4PromotionConfigHasCashDiscount = 1 << 16;
	
	public static final long N4PromotionConfigHasDiscount = 1 << 17;
	
	public static final long N4PromotionConfigHasAutomaticallyApply = 1 << 18;
	
	public static final long N4PromotionConfigIsAutomaticallyApply = 1 << 19;
	
	public static final long N4PromotionConfigHasAllBasket = 1 << 20;
	
	public static final long N4PromotionConfigHasRequiredAmount = 1 << 22;
	
	public static final long N4PromotionConfigHasExpires = 1 << 21;
	
	public static final long N4PromotionConfigHasReward = 1 << 24;
	
	public static final long N4PromotionConfigHasRewardAudience = 1 << 23;
	
	public static final long N4PromotionConfigHasRequiredNumberOfVisits = 1 << 25;
	
	public static final long N4PromotionConfigHasLastVisit = 1 << 26;
	
	public static final long N4PromotionConfigHasNextVisit = 1 << 27;
	
	public static final long N4PromotionConfigHasRequiredTotalRevenue = 1 << 28;
	
	public static final long N4PromotionConfigHasRevenueTimeSpan = 1 << 29;
	
	/**
	 * This is the last flag built with an int shift. 1 << 30 is still positive as an int, so it
	 * widens to the intended long.
	 */
	public static final long N4PromotionConfigHasRequiredRevenue = 1 << 30;
	
	/**
	 * From bit 31 on, the shifts use 1L. An int 1 << 31 is negative and would widen to a long with
	 * all of its upper 32 bits set.
	 */
	public static final long N4PromotionConfigHasSpecialDate = 1L << 31;
	
	public static final long N4PromotionConfigHasPaidUnits = 1L << 33;
	
	public static final long N4PromotionConfigHasCustomDate = 1L << 32;
	
	public static final long N4PromotionConfigHasRewardTargetSalesItem = 1L << 34;
	
	public static final long N4PromotionConfigHasRewardTargetSalesCategory = 1L << 35;
	
	public static final long N4PromotionConfigHasLimitationMinAmountPerBasket = 1L << 36;
	
	public static final long N4PromotionConfigHasRewardRequiredPurchases = 1L << 37;
	
	public static final long N4PromotionConfigHasRewardRequiredUnits = 1L << 38;
	
	public static final long N4PromotionConfigHasTagsTarget = 1L << 39;
}
