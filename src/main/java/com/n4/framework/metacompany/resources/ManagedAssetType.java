/*
 * Two constants separating tangible from intangible managed assets.
 */
package com.n4.framework.metacompany.resources;

import com.n4.framework.lang.N4EnumObject;

public enum ManagedAssetType implements N4EnumObject
{
	TANGIBLE, INTANGIBLE;
}
