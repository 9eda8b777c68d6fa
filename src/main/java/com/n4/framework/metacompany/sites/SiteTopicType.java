/*
 * Lists the kinds a SiteTopic can be, held in its type field and serialized and compared with its
 * other properties.
 */
package com.n4.framework.metacompany.sites;

import com.n4.framework.lang.N4EnumObject;

/**
 * Specifies the type of the site.
 */

public enum SiteTopicType implements N4EnumObject {

	ANSWERS,
	DISCUSSIONS,
	DOCUMENTS,
	EVENTS,
	LISTS,
	PAGE,
	POLLS,
	TICKETS,
	WALL,
	SHOP,
	HOTEL_RESERVATION,
	RESTAURANT_RESERVATION,
	SHORT_TIME_PERSONAL_RESERVATION,
	LONG_TIME_PERSONAL_RESERVATION,
	SERVICE_RESERVATION,
	ABOUTUS,
	HOME,
	HELP,
	MYACCOUNT,
	NEWS,
	CONSULTATION_SPACE_RESERVATION,
	PRODUCT_CATALOG;

}
