/*
 * Enumerates the nine origin values an order can carry, from UNSPECIFIED to SALES_CHANNEL.
 */
package com.n4.framework.metacompany.jobs.orders;

import com.n4.framework.lang.N4EnumObject;

public enum OrderOriginType implements N4EnumObject	{
	UNSPECIFIED,
	WALK_IN,
	LETTER,
	FAX,
	PHONE,
	EMAIL,
	ENFORE_ONLINE_PRESENCE,
	COMMUNICATION_CHANNEL,
	SALES_CHANNEL
}
