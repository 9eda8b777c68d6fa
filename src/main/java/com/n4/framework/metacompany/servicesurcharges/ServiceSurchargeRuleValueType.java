package com.n4.framework.metacompany.servicesurcharges;

import com.n4.framework.lang.N4EnumObject;

/**
 * Value type of the application
 */
public enum ServiceSurchargeRuleValueType implements N4EnumObject
{

	/**
	 * Reordering these constants changes the ordinal() of each one.
	 */
	AMOUNT,

	PERCENTAGE,

	/**
	 * Possible values for quantity
	 */
	QUANTITY,

	/**
	 * Possible values for quantity percentage
	 */
	QUANTITY_PERCENTAGE


}
