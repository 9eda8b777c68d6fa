/*
 * Enumerates the two price list kinds as N4EnumObject constants for the framework.
 */
package com.n4.framework.metacompany.saleschannel;

import com.n4.framework.lang.N4EnumObject;

public enum PriceListType implements N4EnumObject {
	BY_SALES_CHANNEL, WITH_CUSTOM_RESOURCES
}
