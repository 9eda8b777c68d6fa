/*
 * Lists the four kinds of paid transaction: outgoing or incoming, each either an invoice or a
 * credit memo.
 */
package com.n4.framework.datainterchangeformat.ledger;

import com.n4.framework.lang.N4EnumObject;

public enum PaidTransactionTypeEDIFormat implements N4EnumObject {
	
	////////////////////////////////////////////////////////////////////
	// Constants
	////////////////////////////////////////////////////////////////////
	
	OUTGOING_INVOICE,
	OUTGOING_CREDIT_MEMO,
	INCOMING_INVOICE,
	INCOMING_CREDIT_MEMO;

}
