package com.n4.framework.metacompany.ledger;

import com.n4.framework.lang.N4EnumObject;

/**
 * Enum for all current {@link DunningLevel}s.
 *
 */
public enum DunningLevel implements N4EnumObject
{
	/**
	 * Declaration order fixes the ordinals: LEVEL_1 is 0 and FIVE is 4.
	 */
	LEVEL_1,
	LEVEL_2,
	LEVEL_3,
	LEVEL_4,
	FIVE
}
