/*
 * Lists the six identifier kinds that IDGenerator.createIDs can be asked for.
 */
package com.n4.framework.metacompany.util;

import com.n4.framework.lang.N4EnumObject;

public enum IdentifierType implements N4EnumObject
{
	SALES_VOUCHER,
	REWARD,
	PICKUP_SLIP,
	TRANSACTION,
	ORDER_NUMBER,
	INVOICE_NUMBER;
}
