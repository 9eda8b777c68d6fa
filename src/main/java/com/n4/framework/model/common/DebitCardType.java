package com.n4.framework.model.common;

import com.n4.framework.lang.N4EnumObject;

/**
 * Debit card types. DEBIT_ADVICE stands for a direct debit (ELV) taken from a card; the others are
 * the card brands a payment terminal reports.
 */
public enum DebitCardType implements N4EnumObject
{
	GIROCARD,
	MAESTRO,
	V_PAY,
	VISA_ELECTRON,
	ECCARD,
	DEBIT_ADVICE
}
