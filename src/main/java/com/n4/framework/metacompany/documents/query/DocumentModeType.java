/*
 * Lists the two version choices: every version, or only the newest.
 */
package com.n4.framework.metacompany.documents.query;

import com.n4.framework.lang.N4EnumObject;

public enum DocumentModeType implements N4EnumObject
{
	ALL_VERSIONS,
	NEWEST_VERSION_ONLY;
}
