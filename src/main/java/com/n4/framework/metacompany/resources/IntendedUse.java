/*
 * Lists the intended uses of a resource, as N4EnumObject constants.
 */
package com.n4.framework.metacompany.resources;

import com.n4.framework.lang.N4EnumObject;

public enum IntendedUse 
implements 
	N4EnumObject
{
	SELL,
	RESELL,
	INTERNAL_USE,
	SOURCE_MATERIAL
}
