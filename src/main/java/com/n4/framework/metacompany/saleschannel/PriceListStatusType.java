/*
 * Lifecycle states used as the Status type parameter in price list display classes.
 */
package com.n4.framework.metacompany.saleschannel;

import com.n4.framework.lang.N4EnumObject;

public enum PriceListStatusType implements N4EnumObject {
	DRAFT, ISSUED, CONFIRMED, REJECTED
}
