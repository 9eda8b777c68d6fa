/*
 * Kinds of sales channel, as stored in the type fields of the display info and display object.
 */
package com.n4.framework.metacompany.saleschannel;

import com.n4.framework.lang.N4EnumObject;

public enum SalesChannelType implements N4EnumObject {
    WEB_SHOP,
	AMAZON_MARKETPLACE,
	EBAY,
	ETSY,
	SQUARE,
	ZALANDO,
	SHOP,
	POS
}
