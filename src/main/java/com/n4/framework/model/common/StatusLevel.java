/*
 * Declares six status levels, NONE through RED, as an N4EnumObject enum.
 */
package com.n4.framework.model.common;

import com.n4.framework.lang.N4EnumObject;

public enum StatusLevel implements N4EnumObject
{

	NONE,
	GREY,
	BLUE,
	GREEN,
	ORANGE,
	RED,
}
