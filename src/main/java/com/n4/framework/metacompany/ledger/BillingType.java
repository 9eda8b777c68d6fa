/*
 * Lists the three billing types as framework enum objects.
 */
package com.n4.framework.metacompany.ledger;

import com.n4.framework.lang.N4EnumObject;

public enum BillingType implements N4EnumObject
{
	SPLIT,
	MERGED,
	STANDARD
}
