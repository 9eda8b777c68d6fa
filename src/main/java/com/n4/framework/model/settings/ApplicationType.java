/*
 * Declares two enum constants, SALES and REGISTER, that implement N4EnumObject.
 */
package com.n4.framework.model.settings;

import com.n4.framework.lang.N4EnumObject;

public enum ApplicationType implements N4EnumObject {
	SALES, REGISTER;
}
