package com.n4.framework.metacompany.sites;

import com.n4.framework.lang.N4EnumObject;

/**
 * Specifies the type of the Site.
 */

public enum SiteType implements N4EnumObject {

	CLUB,
	COMPANY,
	DEPARTMENT,
	PRODUCT,
	SELF_HELP,
	SPECIAL_INTEREST,
	TEAM,
	WORKING_GROUP,
	OTHER;

}
