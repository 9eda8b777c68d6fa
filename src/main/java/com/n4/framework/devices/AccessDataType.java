/*
 * Enumerates the three kinds an AccessData type can take.
 */
package com.n4.framework.devices;

import com.n4.framework.lang.N4EnumObject;

public enum AccessDataType implements N4EnumObject
{
	EMAIL,
	FTP,
	OAUTH2
}
