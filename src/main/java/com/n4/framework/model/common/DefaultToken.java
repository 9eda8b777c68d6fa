package com.n4.framework.model.common;

import com.n4.framework.lang.N4EnumObject;

/**
 * Tokens that mark the default entry of a set with defaults. The token string is the constant's
 * name, so DEFAULT.toString() is "DEFAULT".
 */
public enum DefaultToken implements N4EnumObject
{
	DEFAULT
}
