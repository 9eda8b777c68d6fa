package com.n4.framework.metacompany.pricerules;

import com.n4.framework.lang.N4EnumObject;

/**
 * Type of a {@link PriceRuleValue}
 *
 */
public enum PriceRuleValueType implements N4EnumObject {
	/**
	 * Evaluate the {@link PriceRuleValue#getAmount() amount} property
	 */
	AMOUNT,
	/**
	 * Evaluate the {@link PriceRuleValue#getPercent() percent} property
	 */
	PERCENTAGE,
	/**
	 * Evaluate the {@link PriceRuleValue#getQuantityAmount() quantityAmount} property
	 */
	QUANTITY,
	/**
	 * Evaluate the {@link PriceRuleValue#getQuantityAmountForEach()
	 * quantityAmountForEach} property
	 */
	QUANTITY_PERCENTAGE,
	
	/**
	* The target price will be set as result directly
	*/
	BUNDLE_PRICE
}
