package com.n4.framework.metacompany.reports;

import com.n4.framework.lang.N4EnumObject;

/**
 * SalesReportTimePeriodType (Sales report time period type).<br />
 * <em>The type of sales report time period.</em>
 * 
 */
public enum SalesReportTimePeriodType implements N4EnumObject
{
                
	/** Report for total sales time period. */              
	TOTAL,
	/** Report for a sales year time period. */              
	YEAR,
	/** Report for a sales month time period. */              
	MONTH,
	/** Report for a sales week time period. */              
	WEEK,
	/** Report for a sales day time period. */              
	DAY;
}
