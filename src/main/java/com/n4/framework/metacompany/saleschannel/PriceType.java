/*
 * Price basis constants; PriceListDisplayObject stores one as its priceType property.
 */
package com.n4.framework.metacompany.saleschannel;

import com.n4.framework.lang.N4EnumObject;

public enum PriceType implements N4EnumObject {
	NET, GROSS, BY_RESOURCE
}
