/*
 * Lists the contact channels, phone and email, that contact requirements can name.
 */
package com.n4.framework.metacompany.sites;

import com.n4.framework.lang.N4EnumObject;

public enum OPRCustomerContactChannel implements N4EnumObject
{
	PHONE,
	EMAIL;
}
