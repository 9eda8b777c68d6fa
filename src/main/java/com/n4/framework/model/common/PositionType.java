package com.n4.framework.model.common;

import com.n4.framework.lang.N4EnumObject;

/**
 * Placement relative to referenced assets or movements.
 */
public enum PositionType implements N4EnumObject {
	/**
	 * before a referenced asset or movement etc
	 **/
	BEFORE,
	/**
	 * after a referenced asset or movement etc
	 **/
	AFTER,
	/**
	 * between 2 referenced assets or movements etc
	 **/
	BETWEEN,
	/**
	 * at the beginning (or start), no asset or movement is referenced
	 **/
	AT_START,
	/**
	 * at the ending (or end), no asset or movement is referenced
	 **/
	AT_END
}
