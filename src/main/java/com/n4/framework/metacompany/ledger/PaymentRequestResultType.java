/*
 * Enumerates the outcomes a payment request can report.
 */
package com.n4.framework.metacompany.ledger;

import com.n4.framework.lang.N4EnumObject;

public enum PaymentRequestResultType implements N4EnumObject
{
	UNKNOWN,
	AUTHORIZED,
	NOT_AUTHORIZED,
	REFERRAL,
	CANCELED;
}
