package com.n4.framework.metacompany.resources;

import com.n4.framework.lang.N4EnumObject;

/**
* Defines level of time tracking on the assembly.
* */
public enum TrackAssemblyLevel implements N4EnumObject
{
	/**
	 * PER_ITEM_WITH_PREPARATION is a separate level. Reordering changes ordinal() values.
	 */
	PER_ORDER,
	PER_ITEM,
	PER_ITEM_WITH_PREPARATION;
};
