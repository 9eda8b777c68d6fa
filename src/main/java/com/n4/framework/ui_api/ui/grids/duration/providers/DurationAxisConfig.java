/*
 * Holds the time axis settings for a duration grid: an origin date-time, a date-time range and the
 * unit size used for grouping.
 */
package com.n4.framework.ui_api.ui.grids.duration.providers;

import com.n4.framework.lang.Range;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.query.TimeAxisGroupSize;

public class DurationAxisConfig {
    public DateTime origin;
    public Range<DateTime> range;
    public TimeAxisGroupSize unitSize;
}
