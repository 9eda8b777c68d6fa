package com.n4.framework.metacompany.ledger;

import com.n4.framework.lang.N4EnumObject;

/**
 * Defines the purpose of an {@link Account}.
 */
public enum AccountPurpose implements N4EnumObject
{
	/**
	 * A detail account.
	 */
	DETAIL_ACCOUNT,

	/**
	 * A summary account.
	 */
	SUMMARY_ACCOUNT
}
