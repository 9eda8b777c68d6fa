/*
 * Lists the widths a time axis can group by, declared from MINUTE up to YEAR.
 */
package com.n4.framework.model.query;

import com.n4.framework.lang.N4EnumObject;

public enum TimeAxisGroupSize implements N4EnumObject
{
    MINUTE,
        
    QUARTER_HOUR,
        
    HALF_HOUR,
        
    HOUR,
        
    DAY,
        
    WEEK,
        
    MONTH,
        
    QUARTER,
        
    HALF_YEAR,
        
    YEAR;
}
