package com.n4.framework.metacompany.ledger;

import com.n4.framework.lang.N4EnumObject;

/**
 * Names of the profit types, e.g. to filter types in a generic way.
 */
public enum ProfitTypeTypename implements N4EnumObject {

	/**
	 * The declaration order fixes each constant's ordinal(), so reordering changes those values.
	 */
	PROFIT_ELEMENT, PROFIT_CENTER, PROFIT_OBJECT;

}
