/*
 * Two constants telling whether a managed asset is in use.
 */
package com.n4.framework.metacompany.resources;

import com.n4.framework.lang.N4EnumObject;

public enum ManagedAssetUsageStatus implements N4EnumObject
{
	IN_USE, NOT_IN_USE;
}
