package com.n4.framework.metacompany.ledger;

import com.n4.framework.lang.N4EnumObject;

/**
 * Kinds of ledger cost types.
 */
public enum CostTypeTypename implements N4EnumObject
{
	/**
	 * Declaration order fixes the ordinal of each constant.
	 */
	COST_ELEMENT,
	COST_CENTER,
	COST_OBJECT
	;
	
}
