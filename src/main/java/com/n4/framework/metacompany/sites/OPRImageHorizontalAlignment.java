package com.n4.framework.metacompany.sites;

import com.n4.framework.lang.N4EnumObject;

/**
 * Horizontal alignment of an image
 */
public enum OPRImageHorizontalAlignment implements N4EnumObject
{
	/**
	 * Used for the header logo. An unset alignment stays null rather than defaulting to LEFT.
	 */
	LEFT,
	CENTER,
	RIGHT;
}
