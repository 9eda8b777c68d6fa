package com.n4.framework.metacompany.groups;

import com.n4.framework.lang.N4EnumObject;

/**
 * This defines what kind of group is this.
 */
public enum GroupType implements N4EnumObject
{
	/**
	 * Declaration order fixes each constant's ordinal, so reordering changes ordinal() and
	 * compareTo results.
	 */
	CLUB,
	DEPARTMENT,
	SELF_HELP,
	SPECIAL_INTEREST,
	TEAM,
	WORKING_GROUP,
	/**
	 * - Any other type of group, in case you cannot find the right fit
	 */
	 OTHER
}
