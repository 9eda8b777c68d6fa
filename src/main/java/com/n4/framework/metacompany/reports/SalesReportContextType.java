package com.n4.framework.metacompany.reports;

import com.n4.framework.lang.N4EnumObject;

/**
 * Kind of entity a SalesReport's data refers to; also the parameter when requesting current
 * reports.
 */
public enum SalesReportContextType implements N4EnumObject {
	/**
	 * Display the number of all items sold
	 */
	TOTAL,
	/**
	 * Display number of items sold by item
	 */
	SALES_ITEM,
	/**
	 * Display number of items sold by category
	 */
	SALES_CATEGORY,
	/**
	 * Display number of items sold by sales channel
	 */
	SALES_CHANNEL,
	/**
	 * Display number of items sold by staff member
	 */
	STAFF_MEMBER, 
	/**
	 * Display number of items sold according to accounting data
	 */
	ACCOUNTING
	
}
