package com.n4.framework.devices;

import com.n4.framework.lang.N4EnumObject;

/**
 * Purpose a scale is used for, stored in the Scale type property.
 */
public enum ScaleType implements N4EnumObject {
	PACKAGE,    //e.g. a scale to be used to package ordered goods
	CHECKOUT    //e.g. a scale to be used to capture weight at check out
}
