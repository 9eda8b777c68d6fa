/*
 * Lists five view types a collection can be shown as.
 */
package com.n4.framework.metacompany.ui.configuration;

import com.n4.framework.lang.N4EnumObject;

public enum CollectionViewType implements N4EnumObject
{
	LIST,
	CARDS,
	TILES,
	PREVIEW,
	BUTTON;
}
