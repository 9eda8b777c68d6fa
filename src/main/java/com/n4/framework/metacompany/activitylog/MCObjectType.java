/*
 * Lists five business object categories passed when posting an external activity.
 */
package com.n4.framework.metacompany.activitylog;

import com.n4.framework.lang.N4EnumObject;

public enum MCObjectType implements N4EnumObject
{	
	LEDGER, CONTACT, RESOURCES, JOBS, DOCUMENTS
}
