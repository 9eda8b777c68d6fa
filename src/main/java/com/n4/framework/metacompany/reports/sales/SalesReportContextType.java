/*
 * Six values that pick the context kind a SalesReport keeps in its contextType property.
 */
package com.n4.framework.metacompany.reports.sales;

import com.n4.framework.lang.N4EnumObject;

public enum SalesReportContextType implements N4EnumObject {
	TOTAL,
	SALES_ITEM_SIMPLE,
	SALES_ITEM_ROOT,
	SALES_CATEGORY,
	SALES_CHANNEL,
	STAFF_MEMBER;

}
