package com.n4.framework.datainterchangeformat.jobs;

import com.n4.framework.lang.N4EnumObject;

/**
 * com.n4.framework.datainterchangeformat.jobs.PackagingType
 *
 * Delivers the different types of packaging used for packages
 *
 */
public enum PackagingType  implements N4EnumObject {
	/**
	 * Reordering these constants changes each one's ordinal() and their compareTo order.
	 */
	PARCEL,
	PAK,
	PALLET,
	TUBE,
	LETTER,
	CARRIER_BOX_SMALL,
	CARRIER_BOX_MEDIUM,
	CARRIER_BOX_LARGE,
	OTHER;
}
