package com.n4.framework.metacompany.ledger;

import com.n4.framework.lang.N4EnumObject;

/**
 *
 * Enumeration CardTransactionProcessingEntryMode
 */
public enum CardTransactionProcessingEntryMode implements N4EnumObject {
	/** 
	 * 
	 * Choice CardTransactionProcessingEntryMode.MANUAL
	 */
	 MANUAL,
	/** 
	 * 
	 * Choice CardTransactionProcessingEntryMode.MAGNETIC_STRIPE
	 */
	 MAGNETIC_STRIPE,
	/** 
	 * 
	 * Choice CardTransactionProcessingEntryMode.ICC
	 */
	 ICC,
	/** 
	 * 
	 * Choice CardTransactionProcessingEntryMode.CONTACTLESS
	 */
	 CONTACTLESS,
	/** 
	 * 
	 * Choice CardTransactionProcessingEntryMode.UNKNOWN
	 */
	 UNKNOWN;	

}
