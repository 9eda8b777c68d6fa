/*
 * Enumerates three tracking account purposes: sales channel, device and staff.
 */
package com.n4.framework.metacompany.ledger;

import com.n4.framework.lang.N4EnumObject;

public enum TrackingAccountPurpose implements N4EnumObject
{
	SALES_CHANNEL, DEVICE, STAFF;
}
