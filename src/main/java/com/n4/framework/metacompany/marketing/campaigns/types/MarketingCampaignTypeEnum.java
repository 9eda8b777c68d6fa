package com.n4.framework.metacompany.marketing.campaigns.types;

import com.n4.framework.lang.N4EnumObject;

/**
 * Represents the various {@link MarketingCampaignType} instances that can be used
 * in a marketing campaign (as perceived by its type).
 */
public enum MarketingCampaignTypeEnum implements N4EnumObject
{

	/**
	 * This held for a generic campaign type that doesn't fall under any other
	 * category.
	 */
	GENERIC,


	/**
	 * This campaign type is used for when a new online store has been created.
	 */
	NEW_ONLINE_STORE,


	/**
	 * This campaign type is used for when a new store is created.
	 */
	NEW_POS_LOCATION,


	/**
	 * This campaign type is used for when the opening hours of existing stores
	 * need to change.
	 */
	NEW_OPENING_HOURS,


	/**
	 * This campaign type is used for when pickup and delivery services are available.
	 */
	PICKUP_AND_DELIVERY_AVAILABLE,


	/**
	 * This campaign type is used for when any product is defined as the perfect
	 * gift.
	 */
	THE_PERFECT_GIFT,


	/**
	 * This campaign type is used for highlighting a specific product during a campaign.
	 */
	FEATURED_PRODUCT,


	/**
	 * This campaign type is used for defining product specials.
	 */
	FEATURED_PRODUCTS,


	/**
	 * This campaign type is used for highlighting an associated product
	 * category during a campaign.
	 */
	FEATURED_PRODUCT_CATEGORY,


	/**
	 * This type should be used when dealing with a campaign that is promoting
	 * an existing offer.
	 */
	PROMOTION;

}
