/*
 * Lists the kinds of extra charge an ExtraChargeConfigurationDisplayObject can record.
 */
package com.n4.framework.metacompany.resources;

import com.n4.framework.lang.N4EnumObject;

public enum ExtraChargeType implements N4EnumObject {
	DEPOSIT,
	WRAPPING,
	TRANSPORT_PACKAGING, 
	SHIPPING, 
	HANDLING,
	OTHER,
	NONE
}
