/*
 * Two sort orders for groups, ascending or descending by value.
 */
package com.n4.framework.model.query;

import com.n4.framework.lang.N4EnumObject;

public enum GroupSortBy
	implements
		N4EnumObject
{
	VALUE_ASCENDING, VALUE_DESCENDING;
}
