package com.n4.framework.metacompany.resources;

/**
 * Possible Allocation status types of Resources.
 */
public enum AllocationStatusType implements com.n4.framework.lang.N4EnumObject {

	/**
	 * The order of these constants fixes ordinal() and compareTo, so reordering changes both.
	 */
	AVAILABLE,

	BUSY,

	OUT_OF_ORDER,

}
