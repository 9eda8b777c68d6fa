package com.n4.framework.metacompany.jobs.orders;

import com.n4.framework.lang.N4EnumObject;

/**
 * Status Type for external pricing connectors.
 */
public enum ExternalPricingStatusType implements N4EnumObject {
	SUCCESS,
	/**
	 * Failures are split into rule violations and technical errors.
	 */
	BUSINESS_CONSTRAINT_VIOLATION,
	TECHNICAL_FAILURE;
}
