package com.n4.framework.metacompany.sites;

import com.n4.framework.lang.N4EnumObject;

/**
 * Specifies the privacy level of the site. This determines if the site is visible externally.
 */

public enum SitePrivacyLevelType implements N4EnumObject {

	PRIVATE,
	ORGANIZATION,
	PUBLIC;

}
