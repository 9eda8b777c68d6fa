/*
 * Enumerates the two gender values, female and male.
 */
package com.n4.framework.model.common;

import com.n4.framework.lang.N4EnumObject;

public enum Gender
implements N4EnumObject
{
	FEMALE,
	MALE;

}
