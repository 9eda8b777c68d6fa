/*
 * Lists six reasons recorded for removing a managed asset.
 */
package com.n4.framework.metacompany.resources;

import com.n4.framework.lang.N4EnumObject;

public enum ManagedAssetRemovalCause implements N4EnumObject
{
	EOL, STOLEN, SOLD, BROKEN, UNUSABLE, LOST;
}
