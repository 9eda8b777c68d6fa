package com.n4.framework.metacompany.documents;

import com.n4.framework.lang.N4EnumObject;

/**
 * Document Link type
 */
public enum DocumentLinkType implements N4EnumObject {
	/**
	 * Standard linked document
	 */
	LINKED_DOCUMENT,

	/**
	 * Document linked as an attachment
	 */
	ATTACHED_DOCUMENT,

	/**
	 * Cross filed document
	 */
	CROSS_FILED_DOCUMENT,

	/**
	 * Authored document
	 */
	AUTHORED_DOCUMENT, 
	
	/**
	 * Shared document
	 */
	SHARED_DOCUMENT,
	
	/**
	 * Linked for a fax job
	 */
	FAX_JOB,
	
	/**
	 * Linked for a print job
	 */
	PRINT_JOB
}
