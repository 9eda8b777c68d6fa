package com.n4.framework.model.query;

import com.n4.framework.lang.N4EnumObject;

/**
 * 
 * Direction for QueryObjectSet axis
 */
public enum AxisQueryDirection
	implements
		N4EnumObject 
{
	/**
	 * These are the only two directions; there is no neutral value.
	 */
	BEFORE, AFTER;
}
