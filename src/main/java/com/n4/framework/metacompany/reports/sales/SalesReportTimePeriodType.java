/*
 * Lists the time spans a sales report can cover, from an overall total down to a single day.
 */
package com.n4.framework.metacompany.reports.sales;

import com.n4.framework.lang.N4EnumObject;

public enum SalesReportTimePeriodType implements N4EnumObject {
    TOTAL, YEAR, MONTH, WEEK, DAY;
}
