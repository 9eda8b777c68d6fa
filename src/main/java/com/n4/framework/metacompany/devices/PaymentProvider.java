package com.n4.framework.metacompany.devices;

import com.n4.framework.lang.N4EnumObject;

/**
 * UNKNOWN is the fallback for provider values that have no constant of their own; keep it when
 * adding providers.
 */
public enum PaymentProvider implements N4EnumObject
{
	/**
	 * default value for values back from the server that are unknown/not mapped yet
	 */
	UNKNOWN,
	/**
	 * bs payone provider
	 */
	BSPAYONE,
	/**
	 * computop payment provider
	 */
	COMPUTOP,
	/**
	 * concardis payment provider
	 */
	CONCARDIS,
	/**
	 * paysquare payment provider
	 */
	PAYSQUARE,
	/**
	 * the payment provider for the regular Intercard devices
	 */
	INTERCARD,
	/**
	 * payment with stripe
	 */
	STRIPE
	;
}
