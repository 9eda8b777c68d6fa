/*
 * Lists the five categories a ledger account can have.
 */
package com.n4.framework.metacompany.ledger;

import com.n4.framework.lang.N4EnumObject;

public enum AccountType implements N4EnumObject
{
	ASSET,

	LIABILITY,

	OWNERS_EQUITY,

	REVENUE,

	EXPENSE
}
