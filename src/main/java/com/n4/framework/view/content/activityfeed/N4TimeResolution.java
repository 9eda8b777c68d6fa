/*
 * Lists the time resolutions the activity feed navigator offers and maps each one to a time-axis
 * group size, which also supplies its localized label.
 */
package com.n4.framework.view.content.activityfeed;

import com.n4.framework.model.query.TimeAxisGroupSize;

public enum N4TimeResolution {
    HOUR,
    DAY,
    WEEK,
    MONTH,
    MONTH_WITH_QUARTER;

    public String getLocalizedString() {
        return toTimeAxisGroupSize().getLocalizedString();
    }

    public TimeAxisGroupSize toTimeAxisGroupSize() {
        if (this == HOUR) {
            return TimeAxisGroupSize.HOUR;
        }
        if (this == DAY) {
            return TimeAxisGroupSize.DAY;
        }
        if (this == WEEK) {
            return TimeAxisGroupSize.WEEK;
        }
        if (this == MONTH) {
            return TimeAxisGroupSize.MONTH;
        }
        // Only MONTH_WITH_QUARTER gets here, so it uses QUARTER grouping and the QUARTER label.
        return TimeAxisGroupSize.QUARTER;
    }
}
