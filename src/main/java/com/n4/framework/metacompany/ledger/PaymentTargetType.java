/*
 * Enumerates payment target kinds; ON_ACCOUNT_SETTLEMENT is marked deprecated.
 */
package com.n4.framework.metacompany.ledger;

import com.n4.framework.lang.N4EnumObject;

public enum PaymentTargetType implements N4EnumObject
{

	PREPAYMENT,	PREAUTHORIZATION, 	ON_DELIVERY, ON_RECEIPT,ON_DUEDATE, UNSPECIFIED, 
	@Deprecated ON_ACCOUNT_SETTLEMENT;

}
