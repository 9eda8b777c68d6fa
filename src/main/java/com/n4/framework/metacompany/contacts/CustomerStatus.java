/*
 * Two customer status values, STANDARD and VIP, usable where the framework expects an
 * N4EnumObject.
 */
package com.n4.framework.metacompany.contacts;

import com.n4.framework.lang.N4EnumObject;

public enum CustomerStatus implements N4EnumObject
{
	STANDARD,
	VIP;
}
