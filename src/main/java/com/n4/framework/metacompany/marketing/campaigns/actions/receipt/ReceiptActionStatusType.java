/*
 * Lists four status values, DRAFT, ACTIVE, PAUSED and ARCHIVED, as an enum object.
 */
package com.n4.framework.metacompany.marketing.campaigns.actions.receipt;

import com.n4.framework.lang.N4EnumObject;

public enum ReceiptActionStatusType implements N4EnumObject {

	DRAFT,
	ACTIVE,
	PAUSED,
	ARCHIVED;
}
