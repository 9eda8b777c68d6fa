/*
 * Two values for the type property that Entry stores and serializes.
 */
package com.n4.framework.metacompany.ledger;

import com.n4.framework.lang.N4EnumObject;

public enum EntryType implements N4EnumObject{

	NORMAL,
	RECONCILING;
}
