package com.n4.framework.metacompany.documents;

import com.n4.framework.lang.N4EnumObject;

/**
 * Possible fulfillment status of a revision.
 */
public enum RevisionFulfillmentStatusType implements N4EnumObject {

	/**
	 * The document has been received by the supplier.
	 */
	RECEIVED,

	/**
	 * The document revision has been received by the customer.
	 */
	REPLIED,

	/**
	 * The supplier has responded the customer a new revision as a counterproposal
	 */
	COUNTERED,

	/**
	 * The supplier has rejected the customers revision.
	 */
	REJECTED,

	/**
	 * The customer has canceled the revision he has sent.
	 */
	CANCELED,

	/**
	 * The supplier has confirmed the received revision and takes it for becoming fulfilled.
	 */
	CONFIRMED,

	/**
	 * The customer has received the confirmation of a revision he has sent.
	 */
	FULFILLED;

}
