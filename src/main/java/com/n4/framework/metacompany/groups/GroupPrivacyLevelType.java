package com.n4.framework.metacompany.groups;

import com.n4.framework.lang.N4EnumObject;

/**
 * Indicates the visibility of a Group
 */
public enum GroupPrivacyLevelType implements N4EnumObject
{
	/**
	 * - Group is private
	 */
	 PRIVATE,
	/**
	 * - Group is visible within an Organization
	 */
	 ORGANIZATION,
	/**
	 * - Group is public
	 */
	 PUBLIC
}
