package com.n4.framework.metacompany.ledger;

import com.n4.framework.lang.N4EnumObject;

/**
 * {@link DueStatusType} describes the status of a {@link DueTracking} at a given date.
 *
 */
public enum DueStatusType implements N4EnumObject
{
	/** The invoice/debit has been paid. */
	PAID_ON,
	/** The invoice/debit has been partially paid. */
	PARTIALLY_PAID_ON,
	/** The invoice/debit has been payable. */
	PAYABLE_ON,
	/** The invoice/debit has been scheduled for payment. */
	SCHEDULED_ON,
	/** The invoice/debit has been partially scheduled for payment. */
	PARTIALLY_SCHEDULED_ON,
	/** The invoice/debit has been on hold since the status date. */
	ON_HOLD_SINCE,
	/** The invoice/debit has been in transit since the status date. */
	IN_TRANSIT_SINCE
}
