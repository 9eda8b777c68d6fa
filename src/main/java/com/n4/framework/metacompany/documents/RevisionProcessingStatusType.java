package com.n4.framework.metacompany.documents;

import com.n4.framework.lang.N4EnumObject;

/**
 * All possible values for status.processingStatus.
 */
public enum RevisionProcessingStatusType implements N4EnumObject {

	/**
	 * The document revision is 'under construction' on the customer side and has not been sent to the supplier yet.
	 */
	DRAFT,

	/**
	 * The document revision has been sent to another party.
	 */
	ISSUED,

	/**
	 * The revision of the document has been recorded by the document handling module.
	 */
	RECORDED;

}
