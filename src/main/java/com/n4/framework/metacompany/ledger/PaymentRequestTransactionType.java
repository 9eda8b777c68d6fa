/*
 * Enumerates the kinds of transaction a payment request can ask for.
 */
package com.n4.framework.metacompany.ledger;

import com.n4.framework.lang.N4EnumObject;

public enum PaymentRequestTransactionType implements N4EnumObject
{
	SALE,
	REFUND,
	PREAUTHORIZE,
	PREAUTHORIZE_COMPLETE,
	PREAUTHORIZE_CANCEL,
	VERIFICATION;
}
