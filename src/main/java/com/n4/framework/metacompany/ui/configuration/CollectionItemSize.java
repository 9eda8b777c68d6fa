/*
 * Lists five item sizes, XS through XL, as an N4EnumObject.
 */
package com.n4.framework.metacompany.ui.configuration;

import com.n4.framework.lang.N4EnumObject;

public enum CollectionItemSize implements N4EnumObject
{
	XS,
	S,
	M,
	L,
	XL;
}
