package com.n4.framework.model.common;

import com.n4.framework.lang.N4EnumObject;

/**
 * The context a contact detail (address, phone, email, web address) is used in. ORGANIZATION is
 * the platform default of these details.
 */
public enum UsageContext implements N4EnumObject
{
	PERSONAL,
	PROFESSIONAL,
	ORGANIZATION
}
